/*
 * Lists products in a two-column grid with paging, either browsing everything or filtering by the
 * search box text. Browse and search keep separate page counters, mPage and mSearchPage. Each
 * refresh, load-more or search press picks a counter by whether the box is empty, then calls
 * getData. getData builds the request from the page and query, and its callback either replaces or
 * appends adapter rows, rolling the counter back on failure. Tapping a row opens
 * CoduitDetailActivity for that product.
 */
package com.beldador.conduit.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreGoodsListActivity extends BaseActivity {

    private EditText mEd_search;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Current browse page: incremented before a browse load-more request and decremented again if
     * that request fails.
     */
    private int mPage = 1;
    /**
     * Holds only the rows of the most recent successful response, not the whole list shown.
     */
    private List<MoreGoodsListBeen.ListBean.ProductListBean> mList;
    private MOreGoodsListAdapter mAdapter;
    /**
     * Search-mode counterpart of mPage, reset to 1 by each new search or by a refresh while the
     * box has text.
     */
    private int mSearchPage =1;

    @Override
    protected int setContentView() {
        return R.layout.activity_more_goods_list;
    }

    @Override
    protected void initView() {

        findViewById(R.id.img_back).setOnClickListener(v -> finish());

        mEd_search = findViewById(R.id.ed_search);

        RecyclerView mRecycleView = findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setNestedScrollingEnabled(false);

        mAdapter = new MOreGoodsListAdapter(R.layout.conduit_home_list_item);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MoreGoodsListBeen.ListBean.ProductListBean item = mAdapter.getItem(position);
            Intent intent = new Intent(this, CoduitDetailActivity.class);
            // The product id is passed as a String extra, built by concatenating it onto an empty
            // string.
            intent.putExtra("id", "" + item.getProduct_id());
            startActivity(intent);
        });

        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The untrimmed text decides the mode, while the query sent is trimmed.
                if (mEd_search.getText().toString().equals("")){
                    mPage ++;
                    getData(mPage,"");
                }else {
                    mSearchPage++;
                    getData(mSearchPage,mEd_search.getText().toString().trim());
                }

            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                if (mEd_search.getText().toString().equals("")){
                    mPage =1;
                    getData(mPage,"");
                    // A refresh, browse or search, is closed as soon as the request is sent, not
                    // when the response arrives.
                    mSmartRefreshLayout.finishRefresh();
                }else {
                    mSearchPage = 1;
                    getData(mSearchPage,mEd_search.getText().toString().trim());
                    mSmartRefreshLayout.finishRefresh();
                }

            }
        });

        findViewById(R.id.tv_search).setOnClickListener(v->search());
    }

    /**
     * A new search starts again at page 1 of its results.
     */
    private void search() {
        String searchName = mEd_search.getText().toString().trim();
        mSearchPage = 1;
        getData(mSearchPage,searchName);
    }

    @Override
    protected void initData() {
        // The first load is a browse of page 1 with no query.
        getData(mPage,"");

    }

    /**
     * The callback captures page and name, so each response is handled by the page it asked for,
     * even if the counters change meanwhile.
     */
    private void getData(int page, String name) {
        String url = null;
        if (name.equals("")) {
            url = "http://shop.example/apps/product/index?title=&cid=&company_id=&page=" + page;
        }else {
            // Uri.encode percent-escapes the query, so spaces or non-ASCII keywords stay inside
            // the title parameter.
            url = "http://shop.example/apps/product/index?title=" + Uri.encode(name) + "&cid=&company_id=&page=" + page;
        }
        Map<String, String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                MoreGoodsListBeen been = new Gson().fromJson(data, MoreGoodsListBeen.class);
                if (been.getCode().equals("40000")) {
                    mList = been.getList().getProduct_list();

                    // Page 1 replaces the adapter contents, and an empty page 1 shows a toast and
                    // keeps the old rows. Later pages append and close load-more; another code or
                    // a failure closes it in onFalia.
                    if (page == 1) {
                        if (mList.size() == 0){
                            ToastUtils.show(MoreGoodsListActivity.this,"没搜到相关产品,请换个关键词");
                        }else {
                            mAdapter.setNewData(mList);
                        }
                    } else {
                        mAdapter.addData(mList);
                        mSmartRefreshLayout.finishLoadmore();
                    }
                }else {
                    // A server code other than "40000" goes through the same rollback as a network
                    // failure, with the code string passed as the error.
                    onFalia(0, been.getCode());
                }

            }

            @Override
            public void onFalia(int code, String error) {
                // Rollback example: while browsing at mPage 3, load-more raises it to 4. If page 4
                // fails, mPage returns to 3, so the next load-more asks for page 4 again. Page 1
                // is never rolled back, and no message is shown for the failure.
                if (page != 1) {
                    if (name.equals("")) {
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
