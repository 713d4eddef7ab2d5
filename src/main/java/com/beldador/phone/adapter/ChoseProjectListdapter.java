/*
 * Binds each ChoseProjectBeen to one row of the layout passed to the constructor, which must
 * contain the four TextViews that convert fills.
 */
package com.beldador.phone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.phone.been.ChoseProjectBeen;

public class ChoseProjectListdapter extends BaseQuickAdapter<ChoseProjectBeen, BaseViewHolder> {
    public ChoseProjectListdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Runs once per bound row; a null field shows as empty text, since TextView treats null as "".
     */
    @Override
    protected void convert(BaseViewHolder helper, ChoseProjectBeen item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_price, item.getMeney_number());
    }
}
