/*
 * Shows one order passed in the intent as a serialized OrderBeen and lets the user cancel it.
 * Cancelling removes the entry at the "position" extra from the static
 * ConfirmationOrdersActivity.mList, so the caller must pass the index that matches that list. If
 * the extra is absent, the default 0 removes the first entry.
 */
package com.beldador.phone;

import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.phone.been.OrderBeen;
import com.beldador.utils.ToastUtils;

public class OrderDetailActivity extends BaseActivity {
    private TextView mTv_name, mTv_phone_model, mTv_content, mTv_contacts, mTv_phone_number, mTv_place;

    @Override
    protected int setContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        mTv_name = findViewById(R.id.tv_name);
        mTv_phone_model = findViewById(R.id.tv_phone_model);
        mTv_content = findViewById(R.id.tv_content);
        mTv_contacts = findViewById(R.id.tv_contacts);
        mTv_phone_number = findViewById(R.id.tv_phone_number);
        mTv_place = findViewById(R.id.tv_place);
        findViewById(R.id.tv_cancle_order).setOnClickListener(view -> {
            int position = getIntent().getIntExtra("position", 0);
            // remove(int) with an index outside the list throws IndexOutOfBoundsException.
            ConfirmationOrdersActivity.mList.remove(position);
            ToastUtils.show(OrderDetailActivity.this,"取消成功" );
            finish();
        });
    }

    @Override
    protected void initData() {
        // The "orderBeen" extra is required, since every field below is read from it.
        OrderBeen orderBeen = (OrderBeen) getIntent().getSerializableExtra("orderBeen");

        mTv_name.setText(orderBeen.getName());
        mTv_phone_model.setText(orderBeen.getPhoneModel());
        mTv_content.setText(orderBeen.getContent());
        // The contacts field is filled from the same name as tv_name.
        mTv_contacts.setText(orderBeen.getName());
        mTv_phone_number.setText(orderBeen.getCallPhone());
        mTv_place.setText(orderBeen.getPlace());
    }
}
