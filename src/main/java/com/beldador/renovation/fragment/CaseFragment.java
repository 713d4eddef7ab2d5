/*
 * Shows two lists fed by JSON POST requests: a sideways strip of column records fetched once, and
 * a two-column grid of design cases fetched page by page through the refresh layout's load-more.
 * Each request's OkHttp callback stores the parsed records in a field, then posts a Runnable to
 * mHandler, which pushes those records into the matching adapter. The page counter mPage is shared
 * by the load-more listener, the failure callback and the grid's Runnable, which appends when it
 * is above zero and replaces otherwise. Tapping a strip item opens ColumnActivity; tapping a grid
 * item opens CaseDetailActivity.
 */
package com.beldador.renovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.base.BaseFragment;
import com.beldador.renovation.activity.CaseDetailActivity;
import com.beldador.renovation.activity.ColumnActivity;
import com.beldador.renovation.adapter.CaseListAdapter;
import com.beldador.renovation.adapter.RecordsListAdapter;
import com.beldador.renovation.been.CaseListBeen;
import com.beldador.renovation.been.CaseRequestBeen;
import com.beldador.renovation.been.Discovery;
import com.beldador.renovation.been.RequestBeen;
import com.beldador.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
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

public class CaseFragment extends BaseFragment {
    /**
     * Grid adapter for design cases, filled by runnableUiV.
     */
    private CaseListAdapter mAdapter;

    /**
     * Built in initView; the strip and the grid both post their UI Runnables through this one.
     */
    private Handler mHandler;
    private Handler mHandlerH;
    /**
     * Hand-off from the network thread to runnableUiV; each successful response overwrites it.
     */
    private List<CaseListBeen.RecordsBean> mRecords;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Zero-based page of cases last asked for; load-more raises it before the request and a
     * failure lowers it again.
     */
    private int mPage = 0;
    private RecyclerView mRecycleView;
    private RecordsListAdapter mRecordsListAdapter;
    /**
     * Column records from the single strip request, read by runnableUi.
     */
    private List<Discovery.RecordsBean> mRecordsBeans;
    /**
     * 装修案例
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A Handler built with no looper argument binds to the looper of the thread running
        // initView, so Runnables posted from OkHttp callbacks run on that thread.
        mHandler = new Handler();
        mHandlerH = new Handler();

        mRecycleView = view.findViewById(R.id.recycleView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Horizontal orientation turns the column list into a sideways-scrolling strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleView.setLayoutManager(manager);
        mRecordsListAdapter = new RecordsListAdapter(R.layout.records_list_item);
        mRecordsListAdapter.bindToRecyclerView(mRecycleView);
        mRecordsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Discovery.RecordsBean item = mRecordsListAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), ColumnActivity.class);
                intent.putExtra("title", item.getTitle());
                // Concatenation sends the id as a String, so the receiving activity has to read it
                // with getStringExtra.
                intent.putExtra("id", "" + item.getId());
                startActivity(intent);
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);//设置平滑无卡顿滑动
        recyclerView.setHasFixedSize(true);//使RecyclerView保持固定的大小
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CaseListAdapter(R.layout.case_list_item);
        //要先绑定
        mAdapter.bindToRecyclerView(recyclerView);
        // Same String id convention as the strip, but using the case's design_case_id.
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            CaseListBeen.RecordsBean item = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), CaseDetailActivity.class);
            intent.putExtra("id",""+item.getDesign_case_id());
            startActivity(intent);
        });

        mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so runnableUiV sees a value above zero and appends;
                // onFailure steps it back.
                mPage++;
                getData(mPage);
            }
        });

    }

    @Override
    protected void initData() {
        // The strip and the first grid page are requested together; each callback writes its own
        // field and posts its own Runnable, so either may return first.
        getHData();
        getData(mPage);
    }

    /**
     * Sends pIndex as page_index, but the append-or-replace choice in runnableUiV reads mPage, not
     * pIndex.
     */
    private void getData(final int pIndex) {
        String url = "http://zxtt.jia.com/design-case/list";
        CaseRequestBeen been = new CaseRequestBeen();
        been.setPage_index(pIndex);
        // Fixed filters: one city, sort code 6, ten cases per page.
        been.setCity("上海");
        been.setSort(6);
        been.setPage_size(10);
        //new Gson 解析json
        final Gson gson = new Gson();
        String json = gson.toJson(been);
        // Gson turns the bean into the JSON body of the POST.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // Uses the shared client held by OkHttpUtils rather than building a new one per request.
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // enqueue runs the call on OkHttp's worker threads, so both callbacks run off the UI
        // thread and UI work goes through mHandler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "请求失败,请稍候再试");
                // the next load-more asks for this page again
                mRefreshLayout.finishLoadmore();
                mPage--;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body, so it is read only once, before the status check.
                String string = response.body().string();
                //new Gson 解析json
                final CaseListBeen caseListBeen = response.isSuccessful() ? gson.fromJson(string, CaseListBeen.class) : null;
                // an error status or an empty body is a failed request
                if (caseListBeen == null) {
                    // Error statuses take the same path as network errors: toast, footer ended and
                    // mPage stepped back.
                    onFailure(call, new IOException(response.message()));
                    return;
                }
                // Kept in a field for runnableUiV, which runs later on the handler's thread.
                mRecords = caseListBeen.getRecords();
                mHandler.post(runnableUiV);
            }
        });
    }

    private void getHData() {
        String url = "http://zxtt.jia.com/forum/community/search";
        RequestBeen been = new RequestBeen();
        been.setPage_index(0);
        been.setPage_size(20);
        //new Gson 解析json
        final Gson gson = new Gson();
        String json = gson.toJson(been);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "请求失败,请稍候再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                //new Gson 解析json
                final Discovery discovery = response.isSuccessful() ? gson.fromJson(string, Discovery.class) : null;
                // an error status or an empty body is a failed request
                if (discovery == null) {
                    onFailure(call, new IOException(response.message()));
                    return;
                }
                mRecordsBeans = discovery.getRecords();
                mHandler.post(runnableUi);
            }
        });
    }

    /**
     * Example: the first load with mPage 0 replaces the grid with ten cases; after one load-more,
     * mPage is 1 and the next ten are appended, twenty in all.
     */
    Runnable runnableUiV = new Runnable() {
        @Override
        public void run() {
            if (mPage > 0) {
                mAdapter.addData(mRecords);
                mAdapter.notifyDataSetChanged();
                // Ends the load-more footer so the listener can fire again.
                mRefreshLayout.finishLoadmore();
            } else {
                mAdapter.setNewData(mRecords);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadmore();
            }
        }
    };

    /**
     * The strip is loaded only once, so it replaces its data and has no paging.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            mRecordsListAdapter.setNewData(mRecordsBeans);
        }
    };

    @Override
    protected int getLayoutId() {
        // The layout must hold the views looked up in initView: recycleView, recyclerView and
        // smartRefreshLayout.
        return R.layout.fragment_building_material;
    }
}
