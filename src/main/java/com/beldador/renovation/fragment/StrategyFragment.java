/*
 * Shows a paged list of strategy articles fetched from a remote search endpoint and opens a tapped
 * article in StrategyWebViewActivity. initView wires up the list, item clicks, and the
 * pull-to-refresh and load-more gestures. initData and both gestures call getStrategyData with
 * mPage, which posts a JSON request on OkHttp's background thread. A successful response stores
 * its records in mStrategyListBeenRecords and posts strategyRunnable to mHandlerStrategy, which
 * replaces the list when mPage is 0 and appends otherwise. mPage is shared by the gestures, the
 * failure path and the runnable, so its value when the runnable runs decides between replacing and
 * appending.
 */
package com.beldador.renovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.base.BaseFragment;
import com.beldador.renovation.adapter.StrategyListAdapter;
import com.beldador.renovation.been.RequestStrategyBeen;
import com.beldador.renovation.been.StrategyListBeen;
import com.beldador.renovation.been.UrlJson;
import com.beldador.utils.ToastUtils;
import com.beldador.webview.StrategyWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StrategyFragment extends BaseFragment {
    private Handler mHandlerStrategy;
    private StrategyListAdapter mStrategyListAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private int mPage = 0;
    private List<StrategyListBeen.RecordsBean> mStrategyListBeenRecords;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Created here, on the thread running initView, so the Handler is bound to that thread's
        // looper and strategyRunnable later runs there rather than on the network thread.
        mHandlerStrategy = new Handler();

        RecyclerView recyclerView_strategy = view.findViewById(R.id.recyclerView_strategy);
        LinearLayoutManager strategyLayoutManager = new LinearLayoutManager(getActivity());
        strategyLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView_strategy.setHasFixedSize(true);
        recyclerView_strategy.setNestedScrollingEnabled(false);
        strategyLayoutManager.setAutoMeasureEnabled(true);
        recyclerView_strategy.setLayoutManager(strategyLayoutManager);
        mStrategyListAdapter = new StrategyListAdapter(R.layout.strategy_list_item);
        mStrategyListAdapter.bindToRecyclerView(recyclerView_strategy);
        mStrategyListAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            StrategyListBeen.RecordsBean item = mStrategyListAdapter.getItem(position);
            // Drops the first 26 characters of the link and parses the rest as JSON into UrlJson;
            // the page actually opened is the link inside its data, not the item's raw link.
            String json = item.getLink().substring(26);
            Gson gson = new Gson();
            UrlJson urlJson = gson.fromJson(json, UrlJson.class);
            Intent intent = new Intent(getActivity(), StrategyWebViewActivity.class);
            intent.putExtra("url", urlJson.getData().getLink());
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
        });

        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 0;
                getStrategyData(mPage);
                // Ends the refresh indicator as soon as the request is queued, without waiting for
                // the response.
                mSmartRefreshLayout.finishRefresh();
            }
        });

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances the page before requesting it, e.g. from 0 to 1 on the first load-more,
                // so strategyRunnable sees mPage > 0 and appends instead of replacing.
                mPage++;
                getStrategyData(mPage);
            }
        });
    }

    @Override
    protected void initData() {
        getStrategyData(mPage);
    }

    /**
     * Builds a request for the given page index, serializes it to JSON with Gson and posts it
     * asynchronously; results reach the list only through strategyRunnable.
     */
    private void getStrategyData(int page) {
        String url = "http://zxtt.jia.com/strategy/article/search";
        RequestStrategyBeen been = new RequestStrategyBeen();
        been.setPage_index(page);
        // Ten records per page with a fixed catid of 4; page_index is the only field that changes
        // between calls.
        been.setPage_size(10);
        been.setCatid(4);

        Gson gson = new Gson();
        String json = gson.toJson(been);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        // Reuses the shared OkHttpClient held by OkHttpUtils rather than building a client per
        // request.
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "请求失败,请稍候再试");
                // the next load-more asks for this page again
                mSmartRefreshLayout.finishLoadmore();
                mPage--;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                StrategyListBeen strategyListBeen = response.isSuccessful() ? gson.fromJson(string, StrategyListBeen.class) : null;
                // an error status or an empty body is a failed request
                if (strategyListBeen == null) {
                    onFailure(call, new IOException(response.message()));
                    return;
                }
                // Kept in a field because strategyRunnable takes no arguments and reads the
                // records from here on the handler's thread.
                mStrategyListBeenRecords = strategyListBeen.getRecords();
                mHandlerStrategy.post(strategyRunnable);
            }
        });
    }

    Runnable strategyRunnable = new Runnable() {
        @Override
        public void run() {
            // Decided by mPage at run time: page 0 (first load or refresh) replaces the list, and
            // any later page appends to it.
            if (mPage > 0) {
                mStrategyListAdapter.addData(mStrategyListBeenRecords);
                mStrategyListAdapter.notifyDataSetChanged();
                // Both branches end the load-more indicator; the refresh indicator was already
                // finished in onRefresh.
                mSmartRefreshLayout.finishLoadmore();
            } else {
                mStrategyListAdapter.setNewData(mStrategyListBeenRecords);
                mStrategyListAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishLoadmore();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_strategy;
    }

}
