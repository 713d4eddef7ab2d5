/*
 * Shows one design case. initView builds the views and a list adapter whose header holds the
 * introduction text and a floor-plan image. initData then reads the case id from the intent and
 * fetches its JSON detail. The success callback parses the detail with Gson and fills the title,
 * the four info fields, the header and the list of effect images. Both callbacks close the loading
 * dialog that is opened before the request.
 */
package com.beldador.renovation.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.renovation.adapter.CaseDetailAdapter;
import com.beldador.renovation.been.CaseDetailBeen;
import com.beldador.utils.Glidelode;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

//装修渠道---案例详情
public class CaseDetailActivity extends BaseActivity {

    /**
     * Adapter for the effect-image list. Its header view carries mTv_introduction and mImg_2d, so
     * those two fields are only usable after initView has added the header.
     */
    private CaseDetailAdapter mAdapter;
    private TextView mTv_info_1;
    private TextView mTv_info_2;
    private TextView mTv_info_3;
    private TextView mTv_info_4;
    private LoadingDialog mDialog;
    private TextView mTv_title;
    private TextView mTv_introduction;
    private ImageView mImg_2d;

    @Override
    protected int setContentView() {
        return R.layout.activity_case_detail;
    }

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(this);
        mTv_info_1 = findViewById(R.id.tv_info_1);
        mTv_info_2 = findViewById(R.id.tv_info_2);
        mTv_info_3 = findViewById(R.id.tv_info_3);
        mTv_info_4 = findViewById(R.id.tv_info_4);

        mTv_title = findViewById(R.id.tv_title);

        findViewById(R.id.img_back).setOnClickListener(view -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new CaseDetailAdapter(R.layout.case_detail_item);
        mAdapter.bindToRecyclerView(recyclerView);


        // Inflated with no parent and then handed to the adapter as a header, so it scrolls as the
        // first row above the effect images.
        View head_view = getLayoutInflater().inflate(R.layout.head_view, null);

        mTv_introduction = head_view.findViewById(R.id.tv_introduction);

        mImg_2d = head_view.findViewById(R.id.img_2d);

        mAdapter.addHeaderView(head_view);

    }

    @Override
    protected void initData() {
        mDialog.showDialog();
        // The id is appended to the URL as is, so a missing extra puts the text "null" in the
        // query.
        String id = getIntent().getStringExtra("id");
        getData(id);

    }

    private void getData(String id) {
        String url = "http://zxtt.jia.com/design-case/detail?id=" + id;
        Map<String, String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                mDialog.dismissDialog();
                Gson gson = new Gson();
                CaseDetailBeen detailBeen = gson.fromJson(data, CaseDetailBeen.class);
                mTv_title.setText(detailBeen.getTitle());
                mTv_info_1.setText(detailBeen.getBuild_area());
                // Only the first style is shown, and an empty list gives an empty field rather
                // than an index error.
                mTv_info_2.setText(detailBeen.getDecorate_style_list().isEmpty() ? "" : detailBeen.getDecorate_style_list().get(0));
                mTv_info_3.setText(detailBeen.getHouse_type());
                mTv_info_4.setText(detailBeen.getDecorate_budget());

                mTv_introduction.setText(detailBeen.getDescription());

                // An empty plan-image list passes a null URL to the loader instead of reading
                // index 0.
                Glidelode.Glideimg(CaseDetailActivity.this, detailBeen.getHouse_image_info_list().isEmpty() ? null
                        : detailBeen.getHouse_image_info_list().get(0).getImage_url(), mImg_2d);


                // Replaces whatever rows the adapter held, so the list mirrors the latest
                // response.
                mAdapter.setNewData(detailBeen.getEffect_image_info_list());

            }

            @Override
            public void onFalia(int code, String message) {
                // A failure only closes the dialog and shows a retry-later toast, and the fields
                // keep their layout defaults.
                mDialog.dismissDialog();
                ToastUtils.show(CaseDetailActivity.this, "请求失败,请稍后再试");
            }
        });


    }


}
