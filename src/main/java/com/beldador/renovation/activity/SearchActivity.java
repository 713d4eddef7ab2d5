/*
 * Searches products by keyword with paged loading. Tapping search with a non-empty box resets
 * mPage to 1 and calls getSearchResult, and each load-more bumps mPage and requests the next page
 * with the box's current text. A response with code 40000 replaces the list on page 1 and appends
 * on later pages, while any other code or a failed call rolls mPage back. Tapping a result opens
 * CoduitDetailActivity with the product id.
 */
package com.beldador.renovation.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.conduit.activity.CoduitDetailActivity;
import com.beldador.conduit.adapter.Seachdapter;
import com.beldador.conduit.been.SearchBeen;
import com.beldador.renovation.been.SeachBeen;
import com.beldador.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private Seachdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private List<SeachBeen> mList = new ArrayList<>();
    private List<SeachBeen> mLatelyList = new ArrayList<>();
    private EditText mEd_search;
    /**
     * One-based. 1 is both the first page requested and the value that makes the callback replace
     * rather than append.
     */
    private int mPage = 1;

    @Override
    protected int setContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {

        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        mEd_search = findViewById(R.id.ed_search);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new Seachdapter(R.layout.seach_item);
        mAdapter.bindToRecyclerView(recyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) ->{
            // The product id is passed as a string built by concatenation.
            SearchBeen.ListBean.ProductListBean item = mAdapter.getItem(position);
            Intent intent = new Intent(SearchActivity.this, CoduitDetailActivity.class);
            intent.putExtra("id", "" + item.getProduct_id());
            startActivity(intent);
        });


        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh is off, so the layout is only used for load-more.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPage++;
                // Reads the keyword from the box again, so editing the box before a load-more
                // changes the keyword that the next page is searched for.
                getSearchResult(mPage, mEd_search.getText().toString().trim());
            }
        });

    }

    @Override
    protected void initData() {

    }



    /**
     * page is final, so the callback decides between replace and append from the page this request
     * asked for, not from mPage at reply time.
     */
    protected void getSearchResult(final int page, String title) {
        String url = "http://zggd.m.huisou.com/apps/product/index?page=" + page;
        Map<String, String> map = new HashMap<>();
        // a query parameter, so that the keyword is encoded
        map.put("title", title);
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                Gson gson = new Gson();
                SearchBeen searchBeen = gson.fromJson(data, SearchBeen.class);
                // Called before the code check so that the footer stops in both outcomes.
                mSmartRefreshLayout.finishLoadmore();
                if (searchBeen.getCode().equals("40000")) {

                    if (page == 1) {
                        mAdapter.setNewData(searchBeen.getList().getProduct_list());
                    } else {
                        mAdapter.addData(searchBeen.getList().getProduct_list());
                    }
                } else {
                    // Example: a load-more that moves mPage from 2 to 3 and gets a code other than
                    // 40000 puts mPage back to 2.
                    mPage--;
                }
            }
            @Override
            public void onFalia(int code, String message) {
                // the next load-more asks for this page again
                mSmartRefreshLayout.finishLoadmore();
                mPage--;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // An empty or whitespace-only keyword sends no request and shows a prompt to enter
                // one.
                if (!mEd_search.getText().toString().trim().equals("")) {
                    // a new search starts again from the first page
                    mPage = 1;
                    getSearchResult(mPage, mEd_search.getText().toString().trim());
                }else {
                    ToastUtils.show(this,"请输入关键字");
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

}
