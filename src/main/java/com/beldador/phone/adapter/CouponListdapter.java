/*
 * Binds CouponBeen fields to the coupon row's name, type, explanation and claim label, and
 * registers the claim label as a child click target.
 */
package com.beldador.phone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.phone.been.CouponBeen;

public class CouponListdapter extends BaseQuickAdapter<CouponBeen, BaseViewHolder> {
    public CouponListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBeen item) {
        helper.setText(R.id.tv_name,item.getCouponName());
        helper.setText(R.id.tv_type,item.getType());
        helper.setText(R.id.tv_explain,item.getExplain());
        helper.setText(R.id.tv_is_use,item.getIsUse());
        helper.setText(R.id.tv_is_use,item.getIsUse());

        // CouPonActivity's OnItemChildClickListener needs this to receive taps on the claim label;
        // without it, only the whole-row click fires.
        helper.addOnClickListener(R.id.tv_is_use);

    }
}
