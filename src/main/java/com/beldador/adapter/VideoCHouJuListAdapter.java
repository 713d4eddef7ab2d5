/*
 * Binds video rows, each showing the video's name and a JzvdStd player. The player is set up with
 * the video url, uses the row's photo url as its thumbnail, and is sized at a 4:3 ratio.
 */
package com.beldador.adapter;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.ClassificationVideoList;

public class VideoCHouJuListAdapter extends BaseQuickAdapter<ClassificationVideoList.ResultBean.RowsBean, BaseViewHolder> {

    public VideoCHouJuListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassificationVideoList.ResultBean.RowsBean item) {



        helper.setText(R.id.tv_name, item.getViName());
        JzvdStd jz_video = helper.getView(R.id.jz_video);
        // The player is bound to this row's url each time the row is bound, because recycled rows
        // reuse the same player view.
        jz_video.setUp(item.getViUrl(), "",
                1);
        // The picture loads straight through Glide into the player's own thumbImageView, not
        // through Glidelode.
        Glide.with(mContext).load(item.getViFirstPhotoUrl()).into(jz_video.thumbImageView);
        // With both ratios set, the player sizes its height from its width, so a 400 px wide
        // player is 300 px tall.
        jz_video.widthRatio = 4;
        jz_video.heightRatio = 3;

    }
}
