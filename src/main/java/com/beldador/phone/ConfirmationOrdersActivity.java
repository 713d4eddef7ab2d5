/*
 * Order form for a chosen repair. initData shows the name, content and money extras passed from
 * the option screen. comitOrder checks four input fields in order and stops with a toast at the
 * first empty one. It then builds an OrderBeen, appends it to the static mList and restarts
 * MainActivity in a cleared task. initData writes into views found in initView, so initView must
 * run first.
 */
package com.beldador.phone;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.phone.been.OrderBeen;
import com.beldador.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationOrdersActivity extends BaseActivity {
    private TextView mTv_phone_model, mTv_content, mTv_meney;
    private EditText mEd_name, mEd_phone, mEd_pleace, mEd_describe;
    private String mName, mContent, mMoney;
    /**
     * Being static, the list lives for as long as the process does and is shared by every reader
     * of this class. Nothing here writes it to storage, so the orders are gone when the process
     * ends.
     */
    public static List<OrderBeen> mList=new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_confirmation_orders;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> {
            finish();
        });
        mTv_phone_model = findViewById(R.id.tv_phone_model);
        mTv_content = findViewById(R.id.tv_content);
        mTv_meney = findViewById(R.id.tv_meney);
        mEd_name = findViewById(R.id.ed_name);
        mEd_phone = findViewById(R.id.ed_phone);
        mEd_pleace = findViewById(R.id.ed_pleace);
        mEd_describe = findViewById(R.id.ed_describe);
        findViewById(R.id.tv_comit).setOnClickListener(view -> {
            comitOrder();
        });
    }
    public void comitOrder(){
        // Only an exactly empty string fails, so input made only of spaces passes. The checks run
        // in field order: name, phone, address, then description.
        if (mEd_name.getText().toString().equals("")) {
            ToastUtils.show(this, "请填写姓名");
            return;
        }
        if (mEd_phone.getText().toString().equals("")) {
            ToastUtils.show(this, "请填写联系电话");
            return;
        }
        if (mEd_pleace.getText().toString().equals("")) {
            ToastUtils.show(this, "请填写上门地址");
            return;
        }
        if (mEd_describe.getText().toString().equals("")) {
            ToastUtils.show(this, "请填写问题描述");
            return;
        }
        OrderBeen orderBeen = new OrderBeen();
        orderBeen.setName(mEd_name.getText().toString());
        orderBeen.setPlace(mEd_pleace.getText().toString());
        // The phone model field gets the joined model and option name. mMoney is shown on screen
        // but not stored on the order.
        orderBeen.setPhoneModel(mName);
        orderBeen.setDescribe(mEd_describe.getText().toString());
        orderBeen.setContent(mContent);
        orderBeen.setCallPhone(mEd_phone.getText().toString());
        mList.add(orderBeen);
        ToastUtils.show(this,"提交成功");
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK finishes every activity in the task, this form included, so
        // Back does not return to it after submitting.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // These keys match the extras that ChoseProjectActivity puts on its intent.
        mName = getIntent().getStringExtra("name");
        mContent = getIntent().getStringExtra("content");
        mMoney = getIntent().getStringExtra("money");
        mTv_phone_model.setText(mName);
        mTv_content.setText(mContent);
        mTv_meney.setText(mMoney);
    }
}
