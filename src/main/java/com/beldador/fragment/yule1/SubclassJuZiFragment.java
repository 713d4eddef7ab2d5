/*
 * Shows one paged article list whose endpoint comes in through getInstance and is kept in the
 * fragment arguments. initView reads the URL and sets up the list and the refresh and load-more
 * listeners. initData then fetches page 0. getData puts the page number into the URL, posts the
 * request, parses the JSON with Gson, merges the rows into mListBeans, and posts runnableUi to a
 * main-thread Handler to redraw. The field pageIndex is shared by the listeners and the failure
 * callback, and tapping a row opens HomeJuZiDetailActivity.
 */
package com.beldador.fragment.yule1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.activity.HomeJuZiDetailActivity;
import com.beldador.adapter.HomeJuZIListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.HomeListJuZiBeen;
import com.beldador.been.MultipleItem;
import com.beldador.utils.Glidelode;
import com.beldador.utils.LoadingDialog;
import com.beldador.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubclassJuZiFragment extends BaseFragment {

    private String mUrl;
    /**
     * The URL goes into the arguments Bundle rather than a constructor because the framework
     * re-creates fragments through the no-argument constructor and restores only their arguments.
     */
    public static SubclassJuZiFragment getInstance(String url){
        SubclassJuZiFragment sf  = new SubclassJuZiFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        sf.setArguments(args);
        return sf;
    }


    private TextView tv_name;
    private ImageView mImg_cover;
    private RecyclerView mRecyclerView;
    private HomeJuZIListdapter mAdapter;
    private Handler mHandler;
    private LoadingDialog mDialog;
    private List<MultipleItem> mList;
    private List<HomeListJuZiBeen.DataBean.ListBean> mListBeans;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subclass_juzi;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only works for instances made by getInstance; without arguments getArguments() returns
        // null and this throws.
        mUrl = getArguments().getString("url");
        mDialog = new LoadingDialog(getActivity());
        // Created on the main thread, so the Handler is bound to its Looper and runnableUi posted
        // from the network callback runs there.
        mHandler = new Handler();
        mImg_cover = view.findViewById(R.id.img_cover);
        tv_name = view.findViewById(R.id.tv_name);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setNestedScrollingEnabled(false);


        SmartRefreshLayout mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh returns to page 0, which makes getData replace the rows instead of
                // appending.
                pageIndex =0;
                getData(pageIndex);
                // Called at once rather than when the request ends, so the indicator closes while
                // the loading dialog stays up until a callback arrives.
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request; onFalia steps it back if this page fails.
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

    /**
     * Zero-based page counter shared by the listeners and the failure callback; getData's
     * parameter of the same name shadows it.
     */
    private int pageIndex = 0;
    public void getData(int pageIndex) {
        mDialog.showDialog();
        // The body is empty because every parameter is in the query. Example: pageIndex 2 turns
        // "page=1&" into "page=3&"; a URL without that exact text is sent unchanged for every
        // page.
        Map<String, String> map = new HashMap<>();
        // mUrl asks for page 1; pageIndex counts from 0.
        Okhttp.post(mUrl.replace("page=1&", "page=" + (pageIndex + 1) + "&"), map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                mDialog.dismissDialog();
                // Inside this callback pageIndex is the captured getData parameter, not the field,
                // so later changes to the field do not affect how this response is merged.
                HomeListJuZiBeen columnBeen = new Gson().fromJson(data, HomeListJuZiBeen.class);
                // A later page goes after the rows shown; page 0 replaces them.
                if (pageIndex > 0 && mListBeans != null) {
                    // mListBeans keeps growing across pages, and runnableUi always receives the
                    // whole list.
                    mListBeans.addAll(columnBeen.getData().getList());
                } else {
                    mListBeans  = columnBeen.getData().getList();
                }
                // The list redraw is posted to the Handler, while the header below is set directly
                // in this callback.
                mHandler.post(runnableUi);

                // The header uses only the first info entry; when info is empty the previous title
                // and cover stay.
                if (!columnBeen.getData().getInfo().isEmpty()) {
                    tv_name.setText(columnBeen.getData().getInfo().get(0).getTitle());
                    Glidelode.Glidelode(getActivity(),columnBeen.getData().getInfo().get(0).getPic(),mImg_cover);
                }
            }

            @Override
            public void onFalia(int code, String message) {
                mDialog.dismissDialog();
                // the page that failed is asked for again by the next load-more
                if (pageIndex > 0) {
                    // Example: load-more moves the field to 3; if that page fails the field goes
                    // back to 2, so the next load-more requests 3 (page=4 in the URL) again. A
                    // failed page 0 leaves it at 0.
                    SubclassJuZiFragment.this.pageIndex = pageIndex - 1;
                }
            }
        });
    }

    /**
     * Each run builds a new adapter, binds it to the RecyclerView and gives it all of mListBeans,
     * so a load-more redraws the full list instead of appending rows to the old adapter.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            //更新界面
            mAdapter = new HomeJuZIListdapter();
            mAdapter.bindToRecyclerView(mRecyclerView);
            mAdapter.setNewData(mListBeans);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeListJuZiBeen.DataBean.ListBean item = mAdapter.getItem(position);
                    Intent intent = new Intent(getActivity(), HomeJuZiDetailActivity.class);
                    // The id is passed as a String, and the category name is passed under "title".
                    intent.putExtra("id", item.getId() + "");
                    intent.putExtra("title", item.getCat().getName());
                    startActivity(intent);


                }
            });

        }
    };

}
