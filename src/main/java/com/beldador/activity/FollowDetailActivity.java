/*
 * Shows a user profile for an id from the Intent. initView finds the views and sets up a
 * three-column works grid. initData shows a loading dialog, fills title, follower line and cover
 * from Intent extras, then GETs the profile. On success Gson turns the JSON into FollowDetailBeen;
 * its social info fills the labelled rows and its works feed the adapter. On failure only the
 * dialog closes. initData needs initView to have run first, because it uses mDialog, tv_title and
 * the other view fields set there.
 */
package com.beldador.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.WorksAdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.been.FollowDetailBeen;
import com.beldador.utils.Glidelode;
import com.beldador.utils.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class FollowDetailActivity extends BaseActivity {

    private WorksAdapter mAdapter;
    private TextView mTv_name;
    private TextView mTv_id;
    private TextView mTv_fans;
    private ImageView mImg_cover;
    private LoadingDialog mDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_follow_detail;
    }

    @Override
    protected void initView() {

        // Created here, shown at the start of initData and dismissed in both request callbacks.
        mDialog = new LoadingDialog(this);

        findViewById(R.id.img_back).setOnClickListener(view -> finish());




        mTv_name = findViewById(R.id.tv_name);
        mTv_id = findViewById(R.id.tv_id);
        mTv_fans = findViewById(R.id.tv_fans);
        mImg_cover = findViewById(R.id.img_cover);


        // These row fields are declared at the end of the class and assigned only here.
        tv_china_name = findViewById(R.id.tv_china_name);
        tv_outside_name = findViewById(R.id.tv_outside_name);
        tv_other_name = findViewById(R.id.tv_other_name);
        tv_from = findViewById(R.id.tv_from);
        tv_minzu = findViewById(R.id.tv_minzu);
        tv_birthday = findViewById(R.id.tv_birthday);
        tv_job = findViewById(R.id.tv_job);
        tv_company = findViewById(R.id.tv_company);
        tv_title = findViewById(R.id.tv_title);

        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        // Three works per row; the adapter is bound here and filled only when the response has
        // works.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new WorksAdapter(R.layout.works_item);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mDialog.showDialog();

        String id = getIntent().getStringExtra("id");
        String fans_number = getIntent().getStringExtra("fans_number");
        String head_url = getIntent().getStringExtra("head_url");
        String name = getIntent().getStringExtra("name");
        // A missing name extra is concatenated as the text null, e.g. "null的资料"; the same holds
        // for fans_number below.
        tv_title.setText(name+"的资料");
        mTv_fans.setText(fans_number + "关注");
        Glidelode.Glideimg(this, head_url, mImg_cover);

        // Request URL is url + id + urlSuffix, e.g. id 42 gives
        // .../v16/user/42/introductions?app=mobile...
        String url = "http://api.startvshow.com/v16/user/";
        String urlSuffix = "/introductions?app=mobile&ver=5.4.3&client=android&jwt_token=&ver=5.4.3&client=android&app=mobile&jwt_token=";
        Map<String, String> map = new HashMap<>();
        Okhttp.get(url + id + urlSuffix, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {

                // Dismissing before parsing keeps the dialog from staying open if parsing or a
                // missing data object throws below.
                mDialog.dismissDialog();
                FollowDetailBeen been = new Gson().fromJson(data, FollowDetailBeen.class);
                FollowDetailBeen.DataBean.SocialInfoBean info = been.getData().getSocial_info();
                mTv_name.setText(info.getReal_name());
                mTv_id.setText("ID:" + info.getUser_id());

                // Each row is a fixed label padded with spaces, then the value. A null field is
                // concatenated as the text null, and the checks below test for that text.
                tv_china_name.setText("中文名        " + info.getReal_name());
                tv_outside_name.setText("外文名        " + info.getEn_name());
                tv_other_name.setText("别名            " + info.getAlias());
                tv_from.setText("国籍            " + info.getCountry());
                tv_minzu.setText("民族            " + info.getNation());
                tv_birthday.setText("出生日期    " + info.getBorn_date());
                tv_job.setText("职业            " + info.getJob());
                tv_company.setText("经纪公司    " + info.getCompany());
                // Without a works object the grid keeps whatever data it already had.
                if (been.getData().getWorks() != null) {

                    mAdapter.setNewData(been.getData().getWorks().get_$1());
                }
                // Each check hides a row whose shown text is its label followed by null. For
                // example, a missing job gives "职业            null", and that row becomes GONE.
                // The label and spacing here must stay identical to the ones set above, or the row
                // will not be hidden.
                if (tv_job.getText().equals("职业            null")) {
                    tv_job.setVisibility(View.GONE);
                }
                if (tv_minzu.getText().equals("民族            null")) {
                    tv_minzu.setVisibility(View.GONE);
                }
                if (tv_from.getText().equals("国籍            null")) {
                    tv_from.setVisibility(View.GONE);
                }
                if (tv_china_name.getText().equals("中文名        null")) {
                    tv_china_name.setVisibility(View.GONE);
                }
                if (tv_other_name.getText().equals("别名            null")) {
                    tv_other_name.setVisibility(View.GONE);
                }
                if (tv_outside_name.getText().equals("外文名        null")) {
                    tv_outside_name.setVisibility(View.GONE);
                }
                if (tv_birthday.getText().equals("出生日期    null")) {
                    tv_birthday.setVisibility(View.GONE);
                }
                if (tv_company.getText().equals("经纪公司    null")) {
                    tv_company.setVisibility(View.GONE);
                }



            }

            @Override
            public void onFalia(int code, String message) {
                // On failure the rows keep their layout defaults; only the extras-based title,
                // follower line and cover were set.
                mDialog.dismissDialog();


            }
        });
    }


    private TextView tv_china_name;
    private TextView tv_outside_name;
    private TextView tv_other_name;
    private TextView tv_from;
    private TextView tv_minzu;
    private TextView tv_birthday;
    private TextView tv_job;
    private TextView tv_company;
    private TextView tv_title;
}
