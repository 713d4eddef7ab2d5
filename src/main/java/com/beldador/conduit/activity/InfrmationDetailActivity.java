/*
 * Shows one news item. The author and time come straight from the launching intent, while the
 * title and body are fetched from the server using the "id" extra. initView finds the views, sets
 * the header title and makes the back button close the screen. initData then fills them, so the
 * views must already be found before any data arrives.
 */
package com.beldador.conduit.activity;

import android.widget.TextView;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.conduit.been.InformationDetailBeen;

import java.util.HashMap;
import java.util.Map;

public class InfrmationDetailActivity extends BaseActivity {

    private TextView mTv_information_title;
    private TextView mTv_auther;
    private TextView mTv_time;
    private TextView mTv_content;
    @Override
    protected int setContentView() {
        return R.layout.activity_infrmation_detail;

    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v->finish());
        ((TextView)findViewById(R.id.tv_title)).setText("咨询详情");
        mTv_information_title = findViewById(R.id.tv_information_title);
        mTv_auther = findViewById(R.id.tv_auther);
        mTv_time = findViewById(R.id.tv_time);
        mTv_content = findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // Author and time are shown before the request is sent, so they appear even if the fetch
        // fails.
        String auther = getIntent().getStringExtra("auther");
        String time = getIntent().getStringExtra("time");
        mTv_auther.setText(auther);
        mTv_time.setText(time);
        String id = getIntent().getStringExtra("id");
        // The id is appended as given, and no extra parameters are put in the map.
        String url = "http://shop.example/apps/news/detail?id=" + id + "&page=1&token=";
        Map<String, String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                InformationDetailBeen been = new Gson().fromJson(data, InformationDetailBeen.class);
                // Only code "40000" fills the title and content. Any other code, like onFalia,
                // leaves those two views as they were.
                if (been.getCode().equals("40000")) {
                    mTv_information_title.setText(been.getList().getNews().getTitle());
                    mTv_content.setText(been.getList().getNews().getContent());
                }
            }

            @Override
            public void onFalia(int code, String error) {

            }
        });
    }

}
