/*
 * Binds each strategy article record to a list row: title, source and a view count as text, and
 * the cover image URL passed with its view to Glidelode.Glideimg.
 */
package com.beldador.renovation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.StrategyListBeen;
import com.beldador.utils.Glidelode;

public class StrategyListAdapter extends BaseQuickAdapter<StrategyListBeen.RecordsBean, BaseViewHolder> {

    public StrategyListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, StrategyListBeen.RecordsBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_auther,item.getSource());
        // Appends a fixed suffix to the count, so 35 views shows as "35人观看过".
        helper.setText(R.id.tv_views,item.getViews()+"人观看过");

        ImageView imageView=helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getCover_img(),imageView);

    }


}
