/*
 * Binds news entries from the show data to caller-supplied rows that show a title, a read-count
 * label and a cover picture.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.StartShowBeen;
import com.beldador.utils.Glidelode;

public class Peopleadapter extends BaseQuickAdapter<StartShowBeen.DataBean.NewsBean, BaseViewHolder> {

    public Peopleadapter(int layoutResId) {
        super(layoutResId);
    }



    @Override
    protected void convert(BaseViewHolder helper, StartShowBeen.DataBean.NewsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The count is concatenated with a fixed suffix, so 7 gives "7人阅读".
        helper.setText(R.id.tv_number,item.getWatch_num()+"人阅读");
        ImageView img_cover   = helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getCover(),img_cover);

        }
}
