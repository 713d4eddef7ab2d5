/*
 * Shows one themed, paged list of records. The type label passed through getInstance picks a theme
 * id, getData posts a JSON page request, and the reply fills the list. The OkHttp callback runs
 * off the main thread, so it stores the records in mRecords and posts runnableUi through mHandler.
 * The runnable then replaces or appends depending on the field pageIndex. Load-more advances
 * pageIndex before asking for the next page, and a failed request steps it back.
 */
package com.beldador.buildingmaterial.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.base.BaseFragment;
import com.beldador.buildingmaterial.adapter.BuildingMateriaHomeListAdapter;
import com.beldador.buildingmaterial.been.BuildingMateriaHomeBeen;
import com.beldador.buildingmaterial.been.BuildingMaterialRequestBeen;
import com.beldador.renovation.activity.ColumnDetailActivity;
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

public class BuildingSubclassFragment extends BaseFragment {
    private String type;
    private BuildingMateriaHomeListAdapter mAdapter;
    /**
     * Zero-based: initData asks for page 0, and each load-more adds one.
     */
    private int pageIndex = 0;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    public static BuildingSubclassFragment getInstance(String type) {
        BuildingSubclassFragment sf = new BuildingSubclassFragment();
        // Kept in the arguments, which the system hands back to a fragment it re-creates.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        sf.setArguments(bundle);
        return sf;
    }

    private Handler mHandler;
    private List<BuildingMateriaHomeBeen.RecordsBean> mRecords;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_building_subclass;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The fragment must come from getInstance, since the type is read from its arguments.
        type = getArguments().getString("type");
        // Created in initView on the main thread, so runnables posted from the network thread run
        // on the main thread.
        mHandler = new Handler();
        mRecyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new BuildingMateriaHomeListAdapter(R.layout.building_home_list_item);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            BuildingMateriaHomeBeen.RecordsBean recordsBean = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), ColumnDetailActivity.class);
            intent.putExtra("id", "" + recordsBean.getId());
            intent.putExtra("title", "" + recordsBean.getTitle());
            startActivity(intent);
        });
        mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number advances before the request. finishLoadmore is called right
                // away, so the spinner stops before the reply arrives, and runnableUi calls it
                // again later.
                pageIndex++;
                getData(pageIndex);
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected void initData() {
        pageIndex = 0;
        getData(pageIndex);
    }

    // Applies the loaded records on the main thread: appends for later pages, replaces for the first
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            // Any page after 0 appends its rows; for example, pageIndex 2 adds the third batch of
            // ten. Page 0 replaces the whole list.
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

    public void getData(int pageIndex) {
        String url = "http://zxtt.jia.com/forum/note/theme/search";
        BuildingMaterialRequestBeen materialRequestBeen = new BuildingMaterialRequestBeen();
        // Each of the five type labels maps to a fixed theme id. Any other label leaves theme_id
        // null, and Gson drops null fields by default, so the request then carries no theme.
        if (type.equals("推荐")) {
            materialRequestBeen.setTheme_id("3");
        } else if (type.equals("选材")) {
            materialRequestBeen.setTheme_id("17");
        } else if (type.equals("瓷砖")) {
            materialRequestBeen.setTheme_id("4");
        } else if (type.equals("家电")) {
            materialRequestBeen.setTheme_id("5");
        } else if (type.equals("地板")) {
            materialRequestBeen.setTheme_id("8");
        }
        materialRequestBeen.setPage_index(pageIndex);
        // For example, page 2 serializes to a JSON object with page_index 2, page_size 10 and the
        // chosen theme_id.
        materialRequestBeen.setPage_size(10);
        Gson gson = new Gson();
        String json = gson.toJson(materialRequestBeen);
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, json);
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // the next load-more asks for the failed page again
                if (pageIndex > 0) {
                    // The check reads the parameter, which shadows the field, but only the field
                    // is decremented. A failed page 0 therefore leaves pageIndex at 0.
                    BuildingSubclassFragment.this.pageIndex--;
                }
                ToastUtils.show(getActivity(), "请求失败,请稍候再试");
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // Reuses the Gson instance from the enclosing getData call, which the anonymous
                // callback can capture because it is effectively final.
                BuildingMateriaHomeBeen materiaHomeBeen = gson.fromJson(data, BuildingMateriaHomeBeen.class);
                mRecords = materiaHomeBeen.getRecords();
                // mRecords is a shared field, so the runnable shows whatever records were stored
                // last when it finally runs on the main thread.
                mHandler.post(runnableUi);
            }
        });
    }
}
