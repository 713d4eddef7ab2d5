/*
 * Shows a title taken from the launching intent above a list of two fixed coupons. Tapping a row
 * opens the QR code screen, and tapping a row's claim label marks that coupon as claimed. initView
 * builds the RecyclerView and gives the adapter mList, then initData fills mList and sets the
 * title. initView therefore has to run first, or mTv_title is still null. The claimed state is
 * kept only in the label's text, not in CouponBeen.
 */
package com.beldador.phone;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.phone.adapter.CouponListdapter;
import com.beldador.phone.been.CouponBeen;
import com.beldador.utils.ReportItemDecoration;
import com.beldador.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CouPonActivity extends BaseActivity {
    private CouponListdapter mAdapter;
    /**
     * This is the list handed to the adapter in initView; initData appends the coupons to it
     * later.
     */
    private List<CouponBeen> mList = new ArrayList<>();
    private TextView mTv_title;


    @Override
    protected int setContentView() {
        return R.layout.activity_cou_pon;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        mTv_title = findViewById(R.id.tv_title);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ReportItemDecoration(this));
        mAdapter = new CouponListdapter(R.layout.coupon_item);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setNewData(mList);

        // Every row opens the same screen: position is ignored and no extras are sent.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(CouPonActivity.this,QRcodeActivity.class);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are registered only for tv_is_use in CouponListdapter, so view is
                // that label, and findViewById returns it because its own id matches.
                TextView tv_is_use = view.findViewById(R.id.tv_is_use);
                // A label that already shows the claimed text only produces a once-per-person
                // reminder toast; otherwise it is switched to that text. Because convert rebinds
                // from getIsUse, a row that is redrawn shows the unclaimed label again.
                if (tv_is_use.getText().equals("已领取")){
                    ToastUtils.show(CouPonActivity.this,"已领取成功,每个人只能领取一次");
                }else {
                    tv_is_use.setText("已领取");
                    ToastUtils.show(CouPonActivity.this,"领取成功");
                }

            }
        });
    }

    @Override
    protected void initData() {

        // The title comes from the "title" extra of the starting intent.
        String title = getIntent().getStringExtra("title");
        mTv_title.setText(title);
        // Both coupons start with the unclaimed label that the child click handler compares
        // against.
        CouponBeen couponBeen = new CouponBeen();
        couponBeen.setCouponName("109元全场通用");
        couponBeen.setExplain("领取十五天内有效,iphoneX一下机型有效");
        couponBeen.setIsUse("领取");
        couponBeen.setType("无门槛");
        mList.add(couponBeen);


        CouponBeen couponBeen1 = new CouponBeen();
        couponBeen1.setCouponName("52元全场通用");
        couponBeen1.setExplain("领取十五天内有效,iphoneX一下机型有效");
        couponBeen1.setIsUse("领取");
        couponBeen1.setType("无门槛");
        mList.add(couponBeen1);

    }
}
