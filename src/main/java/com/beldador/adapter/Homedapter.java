/*
 * Binds home models to rows showing a title, a formatted publish date and a picture. Only the
 * first entry of the model's image url list is shown, and a bundled image is used when Utils
 * reports that list as empty.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.HomeModel;
import com.beldador.utils.Glidelode;
import com.beldador.utils.Utils;

public class Homedapter extends BaseQuickAdapter<HomeModel, BaseViewHolder> {

    public Homedapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getPublishDateStr());
        ImageView imageView = helper.getView(R.id.img_pic);
        // When the list has content, get(0) takes the first url and the rest are ignored;
        // otherwise the placeholder also replaces any picture left on a recycled row.
        boolean collectionEmpty = Utils.isCollectionEmpty(item.getImageUrls());
        if (!collectionEmpty ){
            Glidelode.Glideimg(mContext,item.getImageUrls().get(0),imageView);
        }else {
            imageView.setImageResource(R.mipmap.licai);
        }
    }
}
