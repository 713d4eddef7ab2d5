/*
 * Binds each product row of the goods grid: its name, its price with a per-piece suffix, and a
 * cover image loaded with Glidelode from the product's picture string.
 */
package com.beldador.buildingmaterial.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.buildingmaterial.been.BuildingHomeBeen;
import com.beldador.utils.Glidelode;

public class BuildingHomeListdapter extends BaseQuickAdapter<BuildingHomeBeen.DataBeanX.DataBean, BaseViewHolder> {
    public BuildingHomeListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingHomeBeen.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_gooods_name, item.getName());
        helper.setText(R.id.tv_price, item.getCPrice() + "/件");
        ImageView imageView = helper.getView(R.id.img_cover);
        String pictsUrl = item.getPicts();
        // show only the first of several '|'-separated pictures
        if (pictsUrl.contains("|")) {
            // For "a.jpg|b.jpg" the cover is "a.jpg". A string with no pipe is loaded whole.
            String[] startImgArray = pictsUrl.split("\\|");
            Glidelode.Glideimg(mContext, startImgArray[0], imageView);
        }else {
            Glidelode.Glideimg(mContext, item.getPicts(), imageView);
        }

    }
}
