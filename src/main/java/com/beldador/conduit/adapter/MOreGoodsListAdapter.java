/*
 * Binds product entries to grid rows: title, short title and a cover image loaded through
 * Glidelode.Glideimg. MoreGoodsListActivity creates it with the conduit_home_list_item layout.
 */
package com.beldador.conduit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.conduit.been.MoreGoodsListBeen;
import com.beldador.utils.Glidelode;

public class MOreGoodsListAdapter extends BaseQuickAdapter<MoreGoodsListBeen.ListBean.ProductListBean, BaseViewHolder> {
    public MOreGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreGoodsListBeen.ListBean.ProductListBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // The short title fills tv_content, the row's second text line.
        helper.setText(R.id.tv_content,item.getShort_title());
        ImageView img_cover = helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext, item.getImg(), img_cover);
    }
}
