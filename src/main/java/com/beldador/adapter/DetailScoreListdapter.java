/*
 * Fills each row of a fixed detail_score_item list with one attitude entry from the detail data,
 * showing its name as text and loading its picture into the cover view. The adapter library calls
 * convert once per bound row, and mContext is the adapter's context.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.HomeJuZiDetailBeen;
import com.beldador.utils.Glidelode;

public class DetailScoreListdapter extends BaseQuickAdapter<HomeJuZiDetailBeen.DataBean.FooterBean.AttitudeBean, BaseViewHolder> {

    public DetailScoreListdapter() {
        // The layout is fixed, so callers pass none; it must define tv_score and img_cover for
        // convert to find.
        super(R.layout.detail_score_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeJuZiDetailBeen.DataBean.FooterBean.AttitudeBean item) {
        helper.setText(R.id.tv_score, item.getName());
        ImageView img_cover = helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext, item.getPic(), img_cover);

    }
}
