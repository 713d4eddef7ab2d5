package com.beldador.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.HotBeen;
import com.beldador.utils.Glidelode;

public class HotListdapter extends BaseQuickAdapter<HotBeen.DatasBean, BaseViewHolder> {

    public HotListdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, HotBeen.DatasBean item) {
        helper.setText(R.id.tv_name, item.getActivityName());

        ImageView img_pic = helper.getView(R.id.img_cover);

        String urls = item.getActivityThumbnailUrls();
        // Drops the last character as a trailing separator, so "x.jpg;" becomes "x.jpg". A null or
        // empty urls is passed on as it is.
        String url = TextUtils.isEmpty(urls) ? urls : urls.substring(0, urls.length() - 1);

        Glidelode.Glideimg(mContext, url, img_pic);

    }
}
