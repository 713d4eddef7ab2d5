/*
 * Shows one news category as a paged vertical list. getInstance stores the category id in the
 * arguments. initData reads it into categoryid, sets mPage to 1 and loads the first page.
 * getInformation serves both that first load and each load-more: it replaces the list on page 1,
 * appends on later pages and rolls mPage back when a request fails. Tapping an item opens the
 * detail screen with its id, source and time sent as strings.
 */
package com.beldador.conduit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.conduit.activity.InfrmationDetailActivity;
import com.beldador.conduit.adapter.InformationListAdapter;
import com.beldador.conduit.been.InformationBeen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

public class InformationSubFragment extends BaseFragment {

    private InformationListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_sub;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        RecyclerView mRecycleView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setNestedScrollingEnabled(false);
        mAdapter = new InformationListAdapter(R.layout.information_list_item);
        mAdapter.bindToRecyclerView(mRecycleView);

        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            InformationBeen.ListBean.NewslistBean item = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), InfrmationDetailActivity.class);
            // Each value is prefixed with an empty string so it is sent as text, and a null source
            // or time becomes "null".
            intent.putExtra("id",""+item.getId());
            intent.putExtra("auther",""+item.getSource());
            intent.putExtra("time",""+item.getAddtime());
            startActivity(intent);

        });

        mSmartRefreshLayout  = view.findViewById(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page counter advances before the request; onFalia steps it back if the
                // request fails.
                mPage ++ ;
                getInformation(mPage);
            }
        });
    }
    @Override
    protected void initData() {
        // Reads back the type that getInstance put into the arguments.
        mType = getArguments().getString("type");
        if (mType != null){
            // Integer.valueOf parses the type, so a non-numeric type throws NumberFormatException.
            // Each listed id sets categoryid to the same text, and an id with no case leaves
            // categoryid null.
            switch (Integer.valueOf(mType)){
                case 3 :
                    mPage = 1;
                    categoryid = "3";//最新

                    break;
                case 19:
                    mPage = 1;
                    categoryid = "19";
                    break;
                case 17:
                    mPage = 1;
                    categoryid = "17";
                    break;
                case 15:
                    mPage = 1;
                    categoryid = "15";
                    break;
                case 18:
                    mPage = 1;
                    categoryid = "18";
                    break;
                case 16:
                    mPage = 1;
                    categoryid = "16";
                    break;
                case 11:
                    mPage = 1;
                    categoryid = "11";
                    break;
            }
        }
        // The first load runs whether or not a case matched.
        getInformation(mPage);
    }
    public static InformationSubFragment getInstance(String type){
        InformationSubFragment sf = new InformationSubFragment();
        // The type is kept in the arguments, so a fragment that the system re-creates keeps it.
        Bundle args = new Bundle();
        args.putString("type", type);
        sf.setArguments(args);
        return sf;
    }

    /**
     * Category id sent in every request's query. Only initData sets it.
     */
    private String categoryid;
    private String mType;
    /**
     * Last page requested. A failed later page rolls it back by one.
     */
    private int mPage = 1;
    private SmartRefreshLayout mSmartRefreshLayout;
    private void getInformation(final int page){

        // Only page and categoryid vary. For example, the second page of type "19" sends page=2
        // and categoryid=19, while type, flags and token stay empty.
        String url = "http://api.conduit.example/apps/news/index?type=&flags=&page="+page+"&categoryid="+categoryid+"&token=";
        Map<String,String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                InformationBeen informationBeen = new Gson().fromJson(data, InformationBeen.class);
                if (informationBeen.getCode().equals("40000")){
                    if (page == 1){
                        // Page 1 replaces whatever the list held. Later pages append below it.
                        mAdapter.setNewData(informationBeen.getList().getNewslist());
                    }else {
                        mAdapter.addData(informationBeen.getList().getNewslist());
                        // Only later pages come from load-more, so only they (or onFalia) close its
                        // indicator.
                        mSmartRefreshLayout.finishLoadmore();
                    }
                }else {
                    // Any other code is passed to onFalia as the message, so it takes the same
                    // rollback as a network failure.
                    onFalia(0, informationBeen.getCode());
                }
            }

            @Override
            public void onFalia(int code, String message) {
                // Page 1 comes from initData rather than load-more, so there is no counter to roll
                // back and no indicator to close.
                if (page != 1){
                    mPage--;
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
        });
    }
}
