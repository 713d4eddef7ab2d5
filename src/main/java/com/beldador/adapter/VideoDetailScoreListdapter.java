/*
 * Fills the fixed detail_score_item row with one attitude entry from the video detail data,
 * putting its name in tv_score and its picture in img_cover.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.VideoDetailBeen;
import com.beldador.utils.Glidelode;

public class VideoDetailScoreListdapter extends BaseQuickAdapter<VideoDetailBeen.DataBean.FooterBean.AttitudeBean, BaseViewHolder> {

    public VideoDetailScoreListdapter() {
        // The layout is fixed, so callers construct the adapter without arguments; convert fills
        // rows as the list binds them.
        super(R.layout.detail_score_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoDetailBeen.DataBean.FooterBean.AttitudeBean item) {
        helper.setText(R.id.tv_score, item.getName());

        ImageView img_cover = helper.getView(R.id.img_cover);

        Glidelode.Glideimg(mContext,item.getPic(),img_cover);
    }
}
