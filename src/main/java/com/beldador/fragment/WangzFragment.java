/*
 * Lists articles from a url given at creation and opens a tapped one in a web screen. getInstance
 * stores the url in the arguments, and initView reads it back and builds a vertical list. initData
 * posts an empty form to that url and parses the reply with Gson. Rows are shown only when the
 * reason field equals one fixed text; any other reason, or a failure, leaves the list as it was.
 * The loading dialog is dismissed either way.
 */
package com.beldador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.phone.adapter.FashionNewsListAdapter;
import com.beldador.phone.been.FashionBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ReportItemDecoration;
import com.beldador.webview.WebActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WangzFragment extends BaseFragment {

    private LoadingDialog mDialog;
    private FashionNewsListAdapter mAdapter;
    /**
     * Set in initView from the arguments that getInstance fills; initData sends its request to
     * this address.
     */
    private String mUrl;

    /**
     * Create this fragment only through here. The url goes into the arguments, which an instance
     * the system recreates gets back.
     */
    public static WangzFragment getInstance(String url) {
        WangzFragment sf = new WangzFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mUrl = getArguments().getString("url");
        mDialog = new LoadingDialog(getActivity());

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ReportItemDecoration(getActivity()));
        mAdapter = new FashionNewsListAdapter(R.layout.chose_project_item);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FashionBeen.ResultBean.DataBean item = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", item.getTitle());
                // The web screen gets the row's title and url unchanged.
                intent.putExtra("url", item.getUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mDialog.showDialog();
        Map<String, String> map = new HashMap<>();
        // Posted with an empty parameter map, so anything the server needs must already be in
        // mUrl.
        Okhttp.post(mUrl, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                mDialog.dismissDialog();
                FashionBeen been = new Gson().fromJson(data, FashionBeen.class);
                // A reply with any other reason is ignored without a message; the dialog has
                // already been dismissed above.
                if (been.getReason().equals("成功的返回")) {
                    List<FashionBeen.ResultBean.DataBean> beanList = been.getResult().getData();
                    // Replaces the whole list, so each initData call shows only the newest reply.
                    mAdapter.setNewData(beanList);
                }

            }

            @Override
            public void onFalia(int code, String message) {
                mDialog.dismissDialog();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wangz;
    }

}
