/*
 * Shows a vertical list of note records loaded ten at a time from a JSON POST endpoint, with
 * further pages fetched by the refresh layout's load-more. getVData sends the request; its OkHttp
 * callback stores the parsed records in mRecordsV and posts runnableUiV to mHandlerV, which
 * appends or replaces depending on mPage. mPage is raised by the load-more listener and lowered on
 * failure. Tapping a row opens ColumnDetailActivity with the row's id and title as String extras.
 */
package com.beldador.renovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.base.BaseFragment;
import com.beldador.renovation.activity.ColumnDetailActivity;
import com.beldador.renovation.adapter.HomeVerticalListAdapter;
import com.beldador.renovation.been.HomeVerticalBeen;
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

public class DynamicFragment extends BaseFragment {
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Zero-based page last asked for; shared by the load-more listener, the failure callback and
     * runnableUiV.
     */
    private int mPage = 0;
    private HomeVerticalListAdapter mAdapterV;
    /**
     * Hand-off from the network thread to runnableUiV; each successful response replaces it.
     */
    private List<HomeVerticalBeen.RecordsBean> mRecordsV;
    private Handler mHandlerV;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binds to the looper of the thread calling initView; used to get back there from OkHttp
        // callbacks.
        mHandlerV = new Handler();

        RecyclerView recycleView_vertical = view.findViewById(R.id.recycleView_vertical);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);//设置平滑无卡顿滑动
        recycleView_vertical.setHasFixedSize(true);//使RecyclerView保持固定的大小
        recycleView_vertical.setNestedScrollingEnabled(false);
        layoutManager.setAutoMeasureEnabled(true);
        recycleView_vertical.setLayoutManager(layoutManager);
        mAdapterV = new HomeVerticalListAdapter(R.layout.vertical_list_item);
        //要先绑定
        mAdapterV.bindToRecyclerView(recycleView_vertical);
        mAdapterV.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeVerticalBeen.RecordsBean item = mAdapterV.getItem(position);
                Intent intent = new Intent(getActivity(), ColumnDetailActivity.class);
                // Concatenation turns both values into Strings; a null title would arrive as the
                // text "null".
                intent.putExtra("id",""+item.getId());
                intent.putExtra("title",""+item.getTitle());
                startActivity(intent);
            }
        });

        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so runnableUiV sees a value above zero and appends.
                mPage++;
                getVData(mPage);
            }
        });
    }

    @Override
    protected void initData() {
        // First load with mPage at 0, so the response replaces the adapter data.
        getVData(mPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    /**
     * pIndex goes into the request body, but the callbacks and runnableUiV work with mPage, not
     * pIndex.
     */
    private void getVData(final int pIndex){
        String url = "http://zxtt.jia.com/forum/note/index/search";
        RequestBeen been = new RequestBeen();
        been.setPage_index(pIndex);
        been.setPage_size(10);
        //new Gson 解析json
        final Gson gson = new Gson();
        String json = gson.toJson(been);
        // Gson turns the bean into the JSON body of the POST.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // Callbacks run on OkHttp's worker threads, hence the Handler post for UI work.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "请求失败,请稍候再试");
                // This ends the footer so that a later pull can retry. mPage steps back, so the
                // next pull asks for the failed page again (page 0 too, which then replaces).
                mSmartRefreshLayout.finishLoadmore();
                mPage--;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body, so it is read only once.
                String string = response.body().string();
                //new Gson 解析json
                final HomeVerticalBeen homeVerticalBeen = response.isSuccessful() ? gson.fromJson(string, HomeVerticalBeen.class) : null;
                // an error status or an empty body is a failed request
                if (homeVerticalBeen == null) {
                    // Error statuses go through the same path as network errors.
                    onFailure(call, new IOException(response.message()));
                    return;
                }
                mRecordsV = homeVerticalBeen.getRecords();
                mHandlerV.post(runnableUiV);
            }
        });
    }


    /**
     * Example: the first load, mPage 0, sets ten rows; after one load-more, mPage 1, ten more are
     * appended for twenty.
     */
    Runnable runnableUiV = new Runnable() {
        @Override
        public void run() {
            if (mPage > 0) {
                mAdapterV.addData(mRecordsV);
                mAdapterV.notifyDataSetChanged();
                // Ends the footer so another load-more can start.
                mSmartRefreshLayout.finishLoadmore();
            } else {
                mAdapterV.setNewData(mRecordsV);
                mAdapterV.notifyDataSetChanged();
                mSmartRefreshLayout.finishLoadmore();
            }
        }
    };
}
