/*
 * Lists one city's products in a two-column grid and lets the user search them by title, reading
 * both page by page. Browsing and searching keep separate page counters, and whether the search
 * box is empty decides which counter load-more and refresh use. getData builds the GET URL from
 * the title, mCid and the page. It replaces the grid for page 1 or appends for later pages, and a
 * failure on a later page steps the matching counter back. Tapping a product opens
 * CoduitDetailActivity with its id as a string extra.
 */
package com.beldador.conduit.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.conduit.adapter.MOreGoodsListAdapter;
import com.beldador.conduit.been.MoreGoodsListBeen;
import com.beldador.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyMoreGoodsListActivity extends BaseActivity {
    private MOreGoodsListAdapter mAdapter;
    private List<MoreGoodsListBeen.ListBean.ProductListBean> mList;
    /**
     * One-based page counters: mPage for the plain list, mSearchPage for the current search term.
     */
    private int mPage = 1;
    private int mSearchPage = 1;
    private String mCid;
    private EditText mEd_search;
    private SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected int setContentView() {
        return R.layout.activity_more_goods_classify_list;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        mEd_search = findViewById(R.id.ed_search);
        RecyclerView mRecycleView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new GridLayoutManager(this, 2);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setNestedScrollingEnabled(false);
        mAdapter = new MOreGoodsListAdapter(R.layout.conduit_home_list_item);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MoreGoodsListBeen.ListBean.ProductListBean productListBean = mAdapter.getItem(position);
            Intent intent = new Intent(ClassifyMoreGoodsListActivity.this, CoduitDetailActivity.class);
            intent.putExtra("id", "" + productListBean.getProduct_id());
            startActivity(intent);
        });
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        //  上拉加载
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The search box text chooses the counter. For example, after a search and two
                // load-mores mSearchPage is 3, while mPage keeps its own value.
                if (mEd_search.getText().toString().equals("")) {
                    mPage++;
                    getData(mPage, "");
                } else {
                    //  搜索分页
                    mSearchPage++;
                    getData(mSearchPage, mEd_search.getText().toString().trim());
                }
            }
        });
        //  下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mEd_search.getText().toString().equals("")) {
                    // Refresh restarts the active counter at 1, so getData replaces the grid.
                    // finishRefresh is called at once, before the reply arrives.
                    mPage = 1;
                    getData(mPage, "");
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSearchPage = 1;
                    getData(mSearchPage, mEd_search.getText().toString().trim());
                    mSmartRefreshLayout.finishRefresh();
                }

            }
        });

        findViewById(R.id.tv_search).setOnClickListener(view -> {
            search();
        });
    }

    private void search() {
        String searchName = mEd_search.getText().toString().trim();
        // A new search always starts at page 1, so its results replace the grid instead of joining
        // the old list.
        mSearchPage = 1;
        getData(mSearchPage, searchName);
    }

    @Override
    protected void initData() {
        // mCid must be set before the first getData. A missing extra is concatenated into the URL
        // as the text "null".
        mCid = getIntent().getStringExtra("city_id");
        getData(mPage, "");
    }

    private void getData(int page, String searchName) {
        String url;
        // An empty name keeps the title parameter empty. Other names are URL-encoded as UTF-8 so
        // spaces and non-ASCII characters survive in the query; for example, "a b" becomes "a+b".
        if (searchName.equals("")) {
            url = "http://zggd.m.huisou.com/apps/product/index?title=&cid=" + mCid + "&company_id=&page=" + page;
        } else {
            String encodedName;
            try {
                encodedName = URLEncoder.encode(searchName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedName = searchName;
            }
            url = "http://zggd.m.huisou.com/apps/product/index?title=" + encodedName + "&cid=" + mCid + "&company_id=&page=" + page;
        }
        Map<String, String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                MoreGoodsListBeen goodsListBeen = new Gson().fromJson(data, MoreGoodsListBeen.class);
                // Only the code "40000" counts as success here. Any other code is handed to
                // onFalia with code 0 and the reply code as the message.
                if (goodsListBeen.getCode().equals("40000")) {
                    mList = goodsListBeen.getList().getProduct_list();
                    if (page == 1) {
                        // An empty first page only shows a toast and leaves the grid unchanged, so
                        // the previous list stays visible.
                        if (mList.size() == 0) {
                            ToastUtils.show(ClassifyMoreGoodsListActivity.this, "没搜到相关产品,请换个关键词");
                        } else {
                            mAdapter.setNewData(mList);
                        }
                    } else {
                        mAdapter.addData(mList);
                        mSmartRefreshLayout.finishLoadmore();
                    }
                } else {
                    onFalia(0, goodsListBeen.getCode());
                }
            }

            @Override
            public void onFalia(int code, String msg) {
                // Only later pages roll back: the counter chosen by the captured searchName loses
                // one, so the next load-more asks for the same page again. A failed page 1 leaves
                // the grid and both counters untouched.
                if (page != 1) {
                    if (searchName.equals("")) {
                        mPage--;
                    } else {
                        mSearchPage--;
                    }
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
        });
    }
}
