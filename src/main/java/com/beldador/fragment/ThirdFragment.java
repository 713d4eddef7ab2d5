/*
 * Shows a three-column grid of accounts fetched from a fixed address and opens a detail screen for
 * the one tapped. initView builds the grid and its click handler, and initData then sends a single
 * GET request. The JSON reply is parsed with Gson and its un_follows list is handed to the
 * adapter. A loading dialog stays up while the request runs and is dismissed on both success and
 * failure.
 */
package com.beldador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.activity.FollowDetailActivity;
import com.beldador.adapter.TypeListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.TypeListBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ReportItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdFragment extends BaseFragment {

    /**
     * Created in initView and shown by getData, so getData needs initView to have run first.
     */
    private LoadingDialog mDialog;
    private TypeListdapter mAdapter;



    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mDialog = new LoadingDialog(getActivity());

        RecyclerView news_recyclerview = view.findViewById(R.id.recyclerView);
        news_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        news_recyclerview.addItemDecoration(new ReportItemDecoration(getContext()));
        mAdapter = new TypeListdapter(R.layout.movie_list_item);
        mAdapter.bindToRecyclerView(news_recyclerview);

        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            TypeListBeen.DataBean.UnFollowsBean item = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), FollowDetailActivity.class);
            // Each extra is joined to "" so it is sent as a String; a null field becomes the text
            // "null" rather than a missing extra.
            intent.putExtra("id", "" + item.getId());
            intent.putExtra("fans_number", "" + item.getFollowers_count());
            intent.putExtra("head_url", "" + item.getHead_pic());
            intent.putExtra("name", "" + item.getName());
            startActivity(intent);
        });

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        mDialog.showDialog();
        String mUrl = "http://api.startvshow.com/v16/user/startFollows?jwt_token=&type=2&client_id=YOUR_CLIENT_ID&ver=5.4.3&client=android&app=mobile&jwt_token=";
        Map<String, String> map = new HashMap<>();
        Okhttp.get(mUrl, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String st) {
                // Dismissed before parsing, so the dialog is already gone if the reply does not
                // fit TypeListBeen.
                mDialog.dismissDialog();
                TypeListBeen been = new Gson().fromJson(st, TypeListBeen.class);
                List<TypeListBeen.DataBean.UnFollowsBean> follows = been.getData().getUn_follows();
                // setNewData replaces the whole list; there is no paging, so only the latest reply
                // is shown.
                mAdapter.setNewData(follows);
            }

            @Override
            public void onFalia(int code, String errst) {
                mDialog.dismissDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third;
    }

    /**
     * Finishes the host activity held by BaseFragment.
     */
    public void back(View v){
        _mActivity.finish();
    }
}
