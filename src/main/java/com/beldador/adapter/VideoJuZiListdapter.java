/*
 * Binds list entries of the video data to caller-supplied rows, each showing the entry's title in
 * tv_name and its picture in img_cover.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.VideoListJuZiBeen;
import com.beldador.utils.Glidelode;

public class VideoJuZiListdapter extends BaseQuickAdapter<VideoListJuZiBeen.DataBean.ListBean, BaseViewHolder> {

    public VideoJuZiListdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoListJuZiBeen.DataBean.ListBean item) {
        // The title goes into tv_name, so the row layout needs that id rather than tv_title.
        helper.setText(R.id.tv_name, item.getTitle());

        ImageView img_pic = helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getPic(),img_pic);

    }
}
