/*
 * Sets up a titled list screen from the url and title extras. initView shows the title and
 * attaches a Homedapter built on home_rv_item to the RecyclerView. initData adds no rows, so the
 * list starts empty.
 */
package com.beldador.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.adapter.Homedapter;
import com.beldador.base.BaseActivity;
import com.beldador.been.HomeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JumpActivity extends BaseActivity {

    private RecyclerView wangzRvview;
    private String url;
    private String title;
    private SmartRefreshLayout refreshLayout;
    protected boolean iSrefreshLayout;

    private List<HomeModel> homeList = new ArrayList<>();
    private Homedapter homeAdapter;
    /**
     * Page counter starting at 1; pageCount has no value until set elsewhere.
     */
    protected int pageNo = 1;
    protected int pageCount;

    @Override
    protected int setContentView() {
        return R.layout.activity_jump;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        wangzRvview = findViewById(R.id.wangz_rv_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        // The layout manager comes from createLayoutManager rather than being fixed here.
        wangzRvview.setLayoutManager(createLayoutManager());
        homeAdapter = new Homedapter(R.layout.home_rv_item);
        wangzRvview.setAdapter(homeAdapter);


    }

    @Override
    protected void initData() {

    }

    /**
     * Takes a View so it fits the signature of a click handler; it only closes the screen.
     */
    public void back(View v) {
        _mActivity.finish();
    }

}
