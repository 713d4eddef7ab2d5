/*
 * Shows a single, non-paged list of entertainment news. initView sets the header text, binds the
 * list and makes each row open a web view with that item's url and title. initData posts one
 * request and puts the parsed result data into the list. A failed request is only logged, and
 * there is no refresh or paging, so the list is loaded once for each initData call.
 */
package com.beldador.fragment.yule2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.NewsYuLeListAdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.YuLeNewsBeen;
import com.beldador.view.RecycleViewDivider;
import com.beldador.webview.LoadUrlWebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YuLeNewsFragment extends BaseFragment {
    private NewsYuLeListAdapter mAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("娱乐消息");

        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.VERTICAL));
        mAdapter = new NewsYuLeListAdapter(R.layout.yule_list_item);
        mAdapter.bindToRecyclerView(mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            YuLeNewsBeen.ResultBean.DataBean item = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), LoadUrlWebViewActivity.class);
            // Concatenating with "" means a null url or title arrives as the text "null" rather
            // than as a missing extra.
            intent.putExtra("url",""+item.getUrl());
            intent.putExtra("title",""+item.getTitle());
            startActivity(intent);
        });


    }

    @Override
    protected void initData() {
        // Every parameter is in the query string, which is why the posted map stays empty.
        String url = "http://v.juhe.cn/toutiao/index?type=yule&key=YOUR_JUHE_KEY";
        Map<String, String> map = new HashMap<>();
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                // Gson maps the whole reply onto YuLeNewsBeen, and fields missing from the reply
                // are left null.
                YuLeNewsBeen been = new Gson().fromJson(data, YuLeNewsBeen.class);
                // An error reply (bad key, used-up quota) has no result: the list stays as it is.
                if (been.getResult() != null) {
                    List<YuLeNewsBeen.ResultBean.DataBean> dataBeans = been.getResult().getData();
                    mAdapter.setNewData(dataBeans);
                }
            }

            @Override
            public void onFalia(int code, String message) {
                // A failure only logs the message at info level under the tag "data". There is no
                // retry and the list is not touched.
                LogUtils.i("data", message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yu_le_news;
    }
}
