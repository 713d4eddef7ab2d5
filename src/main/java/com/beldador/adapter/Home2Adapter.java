/*
 * Shows a list of home posts, each with a title, a date and a thumbnail, falling back to a bundled
 * image when a post has no thumbnail url.
 */
package com.beldador.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.HomeListModel;
import com.beldador.utils.Glidelode;

public class Home2Adapter extends BaseQuickAdapter<HomeListModel, BaseViewHolder> {

    public Home2Adapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeListModel item) {
        helper.setText(R.id.tv_title, item.getPost_title());
        helper.setText(R.id.tv_time, item.getPost_date());
        ImageView imageView = helper.getView(R.id.img_pic);
        // TextUtils.isEmpty treats null and "" alike, so either case takes the fallback image.
        // Setting that image explicitly also replaces whatever picture a recycled row showed
        // before.
        if (!TextUtils.isEmpty(item.getPost_thumbnail())) {
            Glidelode.Glideimg(mContext, item.getPost_thumbnail(), imageView);
        } else {
            imageView.setImageResource(R.mipmap.licai);
        }
    }
}
