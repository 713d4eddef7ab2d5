/*
 * Binds news items from the nested FashionBeen result to rows: title, author name and date as
 * text, plus a cover image loaded through Glidelode.
 */
package com.beldador.phone.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.phone.been.FashionBeen;
import com.beldador.utils.Glidelode;

public class FashionNewsListAdapter extends BaseQuickAdapter<FashionBeen.ResultBean.DataBean, BaseViewHolder> {
    public FashionNewsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FashionBeen.ResultBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        // tv_content shows the author name, not the article text.
        helper.setText(R.id.tv_content,item.getAuthor_name());
        helper.setText(R.id.tv_date,item.getDate());


        ImageView img_cover = helper.getView(R.id.img_cover);
        // Only the third thumbnail URL field is used for the cover; mContext is the context held
        // by BaseQuickAdapter.
        Glidelode.Glideimg(mContext, item.getThumbnail_pic_s03(),img_cover);
    }



}
