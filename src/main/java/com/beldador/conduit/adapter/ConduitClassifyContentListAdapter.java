/*
 * Renders the child categories of CoduitClassifyListBeen, one row per ChildBean.
 */
package com.beldador.conduit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.conduit.been.CoduitClassifyListBeen;

public class ConduitClassifyContentListAdapter extends BaseQuickAdapter<CoduitClassifyListBeen.ListBean.CategoryBean.ChildBean, BaseViewHolder> {
    public ConduitClassifyContentListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoduitClassifyListBeen.ListBean.CategoryBean.ChildBean item) {
        // The layout given to the constructor must contain R.id.tv_name; the child's cid is not
        // shown.
        helper.setText(R.id.tv_name, item.getName());
    }
}
