/*
 * Binds each list entry of the home data to a fixed home_juzi_list_item row. The row shows the
 * title, the category's name in the author slot, the entry's picture as the cover and the
 * category's picture as the author head. Both pictures go through Glidelode.Glidelode rather than
 * Glideimg.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.HomeListJuZiBeen;
import com.beldador.utils.Glidelode;

public class HomeJuZIListdapter extends BaseQuickAdapter<HomeListJuZiBeen.DataBean.ListBean, BaseViewHolder> {

    public HomeJuZIListdapter() {
        super(R.layout.home_juzi_list_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeListJuZiBeen.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The author name and head picture both come from the entry's cat object, not from the
        // entry itself.
        helper.setText(R.id.tv_auther, item.getCat().getName());

        ImageView img_cover = helper.getView(R.id.img_cover);
        Glidelode.Glidelode(mContext, item.getPic(), img_cover);

        ImageView img_authorhead = helper.getView(R.id.img_auther_head);
        Glidelode.Glidelode(mContext, item.getCat().getPic(), img_authorhead);

    }
}
