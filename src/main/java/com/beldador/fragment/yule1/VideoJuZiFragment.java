/*
 * Shows a paged video list from one fixed endpoint, with the page number written into the query.
 * initView creates one adapter and binds it, then wires row taps to VideoDetailJuZiActivity along
 * with the refresh and load-more listeners. getData posts the request and parses the JSON with
 * Gson. Page 1 replaces the rows and higher pages are appended. The one-based mPage is shared by
 * the listeners and the failure callback, which rolls it back when a page fails.
 */
package com.beldador.fragment.yule1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.activity.VideoDetailJuZiActivity;
import com.beldador.adapter.VideoJuZiListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.VideoListJuZiBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class VideoJuZiFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private VideoJuZiListdapter mListdapter;
    private LoadingDialog mDialog;
    private SmartRefreshLayout mSmartRefreshLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_ju_zi;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        mDialog = new LoadingDialog(getActivity());
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        // The adapter is created and bound once here, so later pages are added to it in place
        // instead of replacing it.
        mListdapter = new VideoJuZiListdapter(R.layout.video_juzi_list_item);
        mListdapter.bindToRecyclerView(mRecyclerView);

        // Passes the tapped row's id to the detail screen as a String extra named "id".
        mListdapter.setOnItemClickListener((adapter, itemView, position) -> {
            VideoListJuZiBeen.DataBean.ListBean item = mListdapter.getItem(position);
            Intent intent = new Intent(getActivity(), VideoDetailJuZiActivity.class);
            intent.putExtra("id",""+item.getId());
            startActivity(intent);
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh returns to page 1, which replaces the rows.
                mPage = 1 ;
                getData(mPage);
                // Closes the indicator at once; the loading dialog covers the request until a
                // callback arrives.
                mSmartRefreshLayout.finishRefresh();
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request; onFalia steps it back if this page fails.
                mPage++ ;
                getData(mPage);
                mSmartRefreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected void initData() {
        mPage = 1;
        getData(mPage);
    }
    /**
     * One-based page counter; getData's parameter page shadows it inside that method and its
     * callbacks.
     */
    private int mPage = 1;
    public void getData(int page) {
        mDialog.showDialog();
        // The page goes straight into the query, for example page 3 gives "video/home?page=3&...".
        final String url = "http://api.app.happyjuzi.com/video/home?page="+page+"&ts=0&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=ACCESS_TOKEN_PLACEHOLDER&mac=00-00-00-00-00-00&uid=UID_PLACEHOLDER&carrier=1&system=8.0.0&pf=android&imei=IMEI_PLACEHOLDER&model=MI%206&net=wifi&android_id=ANDROID_ID_PLACEHOLDER&brand=Xiaomi";
        // The body is empty because every parameter is in the query.
        Map<String,String> map = new HashMap<>();
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {

                mDialog.dismissDialog();
                VideoListJuZiBeen videoListJuZiBeen = new Gson().fromJson(data, VideoListJuZiBeen.class);
                // page is the captured parameter: page 1 replaces the rows with setNewData, and
                // any higher page appends them with addData.
                if (page > 1) {
                    mListdapter.addData(videoListJuZiBeen.getData().getList());
                } else {
                    mListdapter.setNewData(videoListJuZiBeen.getData().getList());
                }
            }

            @Override
            public void onFalia(int code, String message) {
                mDialog.dismissDialog();
                // the page that failed is asked for again by the next load-more
                if (page > 1) {
                    // Example: if page 3 fails mPage goes back to 2, so the next load-more
                    // requests 3 again; a failed page 1 leaves mPage at 1.
                    mPage = page - 1;
                }
            }
        });
    }

}
