/*
 * Loads a page of items from the URL passed to getInstance and lists them one per row. Tapping a
 * row opens LoadRichTextBannerWebViewActivity with the item's id as a string extra. The request
 * runs once from initData with no loading indicator, and its reply fills the adapter that initView
 * built.
 */
package com.beldador.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.Fashionadapter;
import com.beldador.adapter.TypeListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.FashionBeen;
import com.beldador.utils.ReportItemDecoration;
import com.beldador.webview.LoadRichTextBannerWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class FashionFragment extends BaseFragment {

    /**
     * Read in onCreate from the arguments that getInstance sets, so an instance the system
     * recreates has it too.
     */
    private String mUrl;
    private Fashionadapter mFashionAdapter;
    private TypeListdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * This is the only place the url argument is set. onCreate reads it through getArguments(),
     * which is null for an instance built with the bare constructor, so the fragment has to be
     * created here.
     */
    public static FashionFragment getInstance(String url) {
        FashionFragment sf = new FashionFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getArguments().getString("url");
    }

    /**
     * The reply fills mFashionAdapter, which initView creates, so initView must run before the response
     * is handled.
     */
    @Override
    protected void initData() {

        Map<String, String> map = new HashMap<>();
        // The empty map adds no parameters, so the whole query comes from mUrl.
        Okhttp.get(mUrl, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                FashionBeen fashionBeen = new Gson().fromJson(data, FashionBeen.class);
                // Only a "200" code replaces the list. Any other code, and any transport failure,
                // leave the rows unchanged and show nothing to the user.
                if (fashionBeen.getCode().equals("200")) {
                    List<FashionBeen.DataBean.PageDataBean> dataBeanList = fashionBeen.getData().getPage_data();
                    mFashionAdapter.setNewData(dataBeanList);
                }
            }

            @Override
            public void onFalia(int code, String message) {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fashion;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        RecyclerView peopleRecyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager peopleMannger = new LinearLayoutManager(getActivity());
        peopleRecyclerView.setLayoutManager(peopleMannger);
        ReportItemDecoration decoration = new ReportItemDecoration(getContext());
        peopleRecyclerView.addItemDecoration(decoration);
        // Rows are FashionBeen.DataBean.PageDataBean items, which the click listener below reads
        // back by position.
        mFashionAdapter = new Fashionadapter(R.layout.people_item);
        mFashionAdapter.bindToRecyclerView(peopleRecyclerView);
        mFashionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                FashionBeen.DataBean.PageDataBean item = mFashionAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), LoadRichTextBannerWebViewActivity.class);
                // + "" turns the id into text, so a null id is sent as "null".
                intent.putExtra("id", item.getId() + "");
                startActivity(intent);
            }
        });

    }


}
