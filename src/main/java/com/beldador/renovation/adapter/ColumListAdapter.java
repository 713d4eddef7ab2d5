/*
 * Binds each record to a row: user name, display time and title go to TextViews, and the avatar
 * URL with the row's ImageView goes to Glidelode.Glideimg.
 */
package com.beldador.renovation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.ColumnBeen;
import com.beldador.utils.Glidelode;

/**
 * ColumnBeen.RecordsBean names the nested class ColumnBeen inherits from BuildingMateriaHomeBeen;
 * Java resolves inherited member classes through the subclass name.
 */
public class ColumListAdapter extends BaseQuickAdapter<ColumnBeen.RecordsBean, BaseViewHolder> {

    public ColumListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnBeen.RecordsBean item) {
        helper.setText(R.id.tv_user_name, item.getUser_name());
        helper.setText(R.id.tv_time, item.getDisplay_time());
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.img_user_head);
        Glidelode.Glideimg(mContext, item.getUser_avatar(), imageView);
    }
}
