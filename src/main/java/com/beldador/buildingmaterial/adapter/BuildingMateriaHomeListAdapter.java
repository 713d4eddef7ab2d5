/*
 * Binds each post record to a feed row: author name, display time, title, avatar and up to three
 * pictures. The size of the record's image list picks one of four branches. Each branch loads that
 * many image slots and sets the visibility of both cards that hold the extra slots, since rows are
 * recycled.
 */
package com.beldador.buildingmaterial.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.buildingmaterial.been.BuildingMateriaHomeBeen;
import com.beldador.utils.Glidelode;

public class BuildingMateriaHomeListAdapter extends BaseQuickAdapter<BuildingMateriaHomeBeen.RecordsBean, BaseViewHolder> {

    public BuildingMateriaHomeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingMateriaHomeBeen.RecordsBean item) {
        // The text fields are set on every bind, so a recycled row never keeps the previous post's
        // texts.
        helper.setText(R.id.tv_user_name, item.getUser_name());
        helper.setText(R.id.tv_time, item.getDisplay_time());
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.img_user_head);
        Glidelode.Glideimg(mContext, item.getUser_avatar(), imageView);
        CardView card_1 = helper.getView(R.id.card_1);
        CardView card_2 = helper.getView(R.id.card_2);

        // The image count decides which slots get loaded. Zero or more than three images load no
        // slot and show no card. Rows are reused, so the cards a post fills are shown again.
        if (item.getImage_list().size() == 1) {
            ImageView img_0 = helper.getView(R.id.img_0);
            Glidelode.Glideimg(mContext, item.getImage_list().get(0).getUrl(), img_0);
            // INVISIBLE hides the card but keeps its space, so rows with one, two or three images
            // keep the same layout.
            card_1.setVisibility(View.INVISIBLE);
            card_2.setVisibility(View.INVISIBLE);
        } else if (item.getImage_list().size() == 2) {
            ImageView img_0 = helper.getView(R.id.img_0);
            ImageView img_1 = helper.getView(R.id.img_1);
            Glidelode.Glideimg(mContext, item.getImage_list().get(0).getUrl(), img_0);
            Glidelode.Glideimg(mContext, item.getImage_list().get(1).getUrl(), img_1);
            // With two images card_1 is shown and card_2 stays hidden. With three, both are shown.
            card_1.setVisibility(View.VISIBLE);
            card_2.setVisibility(View.INVISIBLE);
        } else if (item.getImage_list().size() == 3) {
            ImageView img_0 = helper.getView(R.id.img_0);
            ImageView img_1 = helper.getView(R.id.img_1);
            ImageView img_2 = helper.getView(R.id.img_2);
            Glidelode.Glideimg(mContext, item.getImage_list().get(0).getUrl(), img_0);
            Glidelode.Glideimg(mContext, item.getImage_list().get(1).getUrl(), img_1);
            Glidelode.Glideimg(mContext, item.getImage_list().get(2).getUrl(), img_2);
            card_1.setVisibility(View.VISIBLE);
            card_2.setVisibility(View.VISIBLE);
        } else {
            // The clear also stops a load still pending for this reused row.
            ImageView img_0 = helper.getView(R.id.img_0);
            // Clearing also removes the picture that a previous post left in this reused row's
            // first slot.
            Glide.clear(img_0);
            card_1.setVisibility(View.INVISIBLE);
            card_2.setVisibility(View.INVISIBLE);
        }

    }
}
