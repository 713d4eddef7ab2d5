/*
 * Binds product category entries to list rows, each showing only the category name in
 * tv_classify_name.
 */
package com.beldador.conduit.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.conduit.been.CoduitClassifyListBeen;

public class ConduitClassifyListAdapter extends BaseQuickAdapter<CoduitClassifyListBeen.ListBean.CategoryBean, BaseViewHolder> {

    /**
     * The row layout resource is supplied by the caller rather than fixed here.
     */
    public ConduitClassifyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, CoduitClassifyListBeen.ListBean.CategoryBean item) {
        helper.setText(R.id.tv_classify_name,item.getName());

    }
}
