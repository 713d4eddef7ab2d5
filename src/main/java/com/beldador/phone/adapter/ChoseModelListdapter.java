/*
 * RecyclerView adapter that binds each ChoseModelBeen to a row by writing its model string into
 * tv_name. The caller chooses the row layout.
 */
package com.beldador.phone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.phone.been.ChoseModelBeen;

public class ChoseModelListdapter extends BaseQuickAdapter<ChoseModelBeen, BaseViewHolder> {

    public ChoseModelListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ChoseModelBeen item) {
        helper.setText(R.id.tv_name,item.getModel());
    }
}
