/*
 * Fills each row of the fixed list_item layout with one picture set from the show data: its cover
 * is loaded into img_cover and a label shows how many pictures it holds.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.StartShowBeen;
import com.beldador.utils.Glidelode;

public class MovieHorzontalListdapter extends BaseQuickAdapter<StartShowBeen.DataBean.PicturesBean, BaseViewHolder> {

    public MovieHorzontalListdapter() {
        super(R.layout.list_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, StartShowBeen.DataBean.PicturesBean item) {
        ImageView img_cover = helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext, item.getCover(), img_cover);

        // The count is wrapped in a fixed prefix and suffix, so a count of 8 shows as "共8张".
        helper.setText(R.id.tv_number, "共" + item.getCount() + "张");

    }
}
