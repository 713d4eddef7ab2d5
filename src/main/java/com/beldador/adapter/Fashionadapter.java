/*
 * Binds one page entry of the fashion data per row: a title, a read-count label and a cover
 * picture. The caller chooses the row layout, which must contain tv_title, tv_number and
 * img_cover.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.FashionBeen;
import com.beldador.utils.Glidelode;

public class Fashionadapter extends BaseQuickAdapter<FashionBeen.DataBean.PageDataBean, BaseViewHolder> {

    public Fashionadapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, FashionBeen.DataBean.PageDataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // A fixed suffix is appended to the count, so a watch_num of 120 shows as "120人阅读".
        helper.setText(R.id.tv_number, item.getWatch_num() + "人阅读");
        ImageView img_cover = helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getCover(),img_cover);

    }
}
