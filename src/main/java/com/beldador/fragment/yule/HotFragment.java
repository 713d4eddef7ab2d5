/*
 * Shows a pull-to-refresh, load-more list of activities, five per page, and opens a tapped one in
 * a web screen. mPageIndex holds the page last asked for: initData and refresh set it to 0, and
 * load-more raises it. getData keeps the index of its own request, and its callbacks compare that
 * value with mPageIndex. A reply for a page past the current one is dropped, and a failed
 * load-more steps the index back. Page 0 replaces the list, while later pages are appended.
 */
package com.beldador.fragment.yule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.HotListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.HotBeen;
import com.beldador.webview.LoadUrlWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class HotFragment extends BaseFragment {

    private HotListdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Page most recently asked for, starting at 0; the callbacks may read it after the listeners
     * have moved it on.
     */
    private int mPageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        RecyclerView news_recyclerview = view.findViewById(R.id.news_recyclerview);
        news_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new HotListdapter(R.layout.hot_list_item);
        mAdapter.bindToRecyclerView(news_recyclerview);

        mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageIndex = 0;
                getData(mPageIndex);
                // finishRefresh runs right after the request is sent, not when the reply arrives,
                // so the spinner ends before the data shows.
                mRefreshLayout.finishRefresh();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The index moves on before the request. A failure steps it back, so the next
                // load-more asks for the failed page again.
                mPageIndex = mPageIndex + 1;
                getData(mPageIndex);
                mRefreshLayout.finishLoadmore();
            }
        });


        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            HotBeen.DatasBean item = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), LoadUrlWebViewActivity.class);
            String thumbnailUrls = item.getActivityThumbnailUrls();
            // Drops the last character of the thumbnail string; an empty or missing one gives "".
            String imgUrl = TextUtils.isEmpty(thumbnailUrls) ? "" : thumbnailUrls.substring(0, thumbnailUrls.length() - 1);
            // The trimmed thumbnail string is what the web screen gets as its url.
            intent.putExtra("url", imgUrl);
            intent.putExtra("title", item.getActivityName());
            startActivity(intent);
        });

    }


    @Override
    protected void initData() {
        mPageIndex = 0;
        getData(mPageIndex);
    }

    private void getData(int pageIndex) {
        // Every request asks for pageSize=5, and page 0 is the first page in both initData and
        // refresh.
        String url = "http://app.htaiyule.com/act/queryActivity?appType=2&pageIndex=" + pageIndex + "&pageSize=5";
        Map<String, String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String st) {
                HotBeen been = new Gson().fromJson(st, HotBeen.class);
                // pageIndex is the value captured when the request was made. A page after the one
                // now asked for was asked for before a refresh, so it is dropped.
                if (pageIndex > mPageIndex) {
                    return;
                }
                // Example: pages 0 and 1 are loaded, then a refresh sets mPageIndex to 0; a late
                // reply for page 1 is dropped above, and the reply for page 0 replaces the list
                // here.
                if (pageIndex > 0) {
                    mAdapter.addData(been.getDatas());
                } else {
                    mAdapter.setNewData(been.getDatas());
                }
            }

            @Override
            public void onFalia(int code, String errst) {
                // Example: with mPageIndex at 2, a failed page 2 sets it to 1. A failure for page
                // 0, or for a page that is no longer current, changes nothing.
                if (pageIndex > 0 && pageIndex == mPageIndex) {
                    mPageIndex = pageIndex - 1;
                }
            }
        });
    }
}
