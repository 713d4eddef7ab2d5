/*
 * Shows a two-column grid of pictures from one search endpoint, ten per page, with load-more
 * paging. getInstance stores the endpoint URL in the arguments, initView reads it back into mUrl,
 * and getData posts a JSON request to it. The OkHttp callback parks the parsed records in mRecords
 * and posts runnableUi to mHandler, which replaces the grid when pageIndex is 0 and appends
 * otherwise. Tapping a cell opens EffectDetailActivity with the picture's id.
 */
package com.beldador.renovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.base.BaseFragment;
import com.beldador.renovation.activity.EffectDetailActivity;
import com.beldador.renovation.adapter.EffectListAdapter;
import com.beldador.renovation.been.EffectBeen;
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

public class EffectSubclassFragment extends BaseFragment {
    private List<EffectBeen.RecordsBean> mRecords;
    private EffectListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private Handler mHandler;
    private RecyclerView mRecyclerView;
    /**
     * Given to getInstance and kept in the arguments, so that a fragment the system rebuilds has it
     * too. It stays null when the fragment is created with the constructor.
     */
    private String mUrl;

    /**
     * Zero-based page last asked for; raised by load-more, lowered on failure and reset to 0 by
     * initData.
     */
    private int pageIndex = 0;

    /**
     * Factory for tab pages; the URL is passed through the arguments bundle.
     */
    public static EffectSubclassFragment getInstance(String url) {
        EffectSubclassFragment sf = new EffectSubclassFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_effect_subclass;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mHandler = new Handler();
        // Read from the arguments at view creation, so it holds the URL whether the fragment came
        // from getInstance or was rebuilt by the system.
        mUrl = getArguments() != null ? getArguments().getString("url") : null;

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new EffectListAdapter(R.layout.effect_list_item);
        //要先绑定
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            EffectBeen.RecordsBean item = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), EffectDetailActivity.class);
            // The id is sent as a String.
            intent.putExtra("id",""+item.getId());
            startActivity(intent);
        });

        mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //此处去请求更多数据
                pageIndex++;
                // The page sent is the value just raised in the pageIndex field.
                getData(pageIndex);
                // The footer is ended right after enqueueing, before the response arrives;
                // runnableUi and onFailure end it again.
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected void initData() {
        // Resets paging so the first response replaces the grid.
        pageIndex = 0;
        getData(pageIndex);
    }

    /**
     * The parameter hides the pageIndex field; runnableUi and onFailure read the field, not this
     * parameter.
     */
    public void getData(int pageIndex) {
        RequestBeen been = new RequestBeen();
        been.setPage_index(pageIndex);
        been.setPage_size(10);
        //new Gson 解析json
        final Gson gson = new Gson();
        String json = gson.toJson(been);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        // fragments created without a URL fall back to the multi-picture search
        String url = mUrl != null ? mUrl : "http://zxtt.jia.com/picture/v2/multi/search";
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // Callbacks run on an OkHttp worker thread, so UI work goes through mHandler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "请求失败,请稍候再试");
                // pageIndex steps back, so the next load-more asks for this page again.
                mRefreshLayout.finishLoadmore();
                // Qualified with the outer class because the getData parameter of the same name
                // would otherwise be meant.
                EffectSubclassFragment.this.pageIndex--;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                //new Gson 解析json
                final EffectBeen effectBeen = response.isSuccessful() ? gson.fromJson(string, EffectBeen.class) : null;
                // an error status or an empty body is a failed request
                if (effectBeen == null) {
                    // Error statuses follow the same path as network failures.
                    onFailure(call, new IOException(response.message()));
                    return;
                }
                mRecords = effectBeen.getRecords();
                mHandler.post(runnableUi);
            }
        });
    }

    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            // Example: pageIndex 0 shows the first ten pictures; after one load-more it is 1 and
            // ten more are appended, twenty in all.
            if (pageIndex > 0) {
                mAdapter.addData(mRecords);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadmore();
            } else {
                mAdapter.setNewData(mRecords);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadmore();
            }
        }
    };
}
