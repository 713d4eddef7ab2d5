/*
 * Shows one channel page: a header image with a title from one request, and a pull-to-refresh,
 * load-more list from another. Both requests are addressed by the type code given to getInstance.
 * initData loads page 0 and the header. Refresh resets pageIndex to 0 and load-more raises it,
 * while each getData callback holds the index of its own request. Parsed rows collect in mList,
 * and the runnable posted through mHandler builds a new adapter over that list each time. Tapping
 * the header or a row opens its link in a web screen.
 */
package com.beldador.fragment.yule;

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
import com.beldador.adapter.HomeListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.HeadColumnBeen;
import com.beldador.been.HomeListBeen;
import com.beldador.been.MultipleItem;
import com.beldador.utils.Glidelode;
import com.beldador.webview.LoadUrlWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubclassFragment extends BaseFragment {
    /**
     * Type code from the arguments, put after "01-" in both channel request addresses.
     */
    private String mType;
    private ImageView mImg_cover;
    private TextView tv_name;
    private HomeListdapter mAdapter;
    private RecyclerView mRecyclerView;
    // Posts list updates from the network callback to the UI thread
    private Handler mHandler;

    /**
     * Rows shown so far across pages: a new list on page 0, appended to on later pages, then given
     * whole to a new adapter.
     */
    private List<MultipleItem> mList;

    /**
     * The getData parameter has the same name and hides this field, so the callbacks reach it as
     * SubclassFragment.this.pageIndex.
     */
    private int pageIndex = 0;


    /**
     * Create this fragment only through here. The type goes into the arguments, which an instance
     * the system recreates gets back.
     */
    public static SubclassFragment getInstance(String type) {
        SubclassFragment sf = new SubclassFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        sf.setArguments(args);
        return sf;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subclass;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mType = getArguments().getString("type");
        // A Handler made without arguments uses the looper of the thread that runs initView.
        mHandler = new Handler();

        mImg_cover = view.findViewById(R.id.img_cover);
        tv_name = view.findViewById(R.id.tv_name);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off for this list, so it does not pass scroll events to a
        // nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);


        SmartRefreshLayout mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 0;
                getData(pageIndex);
                // As in load-more, the spinner ends as soon as the request is sent, not when the
                // reply arrives.
                mRefreshLayout.finishRefresh();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances the shared page index. The response's rows go after those shown.
                pageIndex = pageIndex + 1;
                getData(pageIndex);
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected void initData() {
        pageIndex = 0;
        getData(pageIndex);
        // The header and list requests go out together and do not depend on each other, so they
        // may complete in either order.
        getheadData();
    }

    public void getheadData() {
        // Only the first entry of the response is used. An empty datas list leaves the header as
        // it is.
        String url = "http://app.htaiyule.com/cms/queryChannelFocus?appType=2&channelNo=01-" + mType;
        Map<String, String> map = new HashMap<>();
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                HeadColumnBeen columnBeen = new Gson().fromJson(data, HeadColumnBeen.class);
                if (columnBeen.getDatas().isEmpty()) {
                    return;
                }
                // Glidelode gets the activity, the first entry's image url and the cover view.
                Glidelode.Glidelode(getActivity(), columnBeen.getDatas().get(0).getFocusImageUrl(), mImg_cover);
                tv_name.setText(columnBeen.getDatas().get(0).getFocusImageTitle());
                // Each successful header reply sets a new listener, and that listener keeps the
                // columnBeen of that reply.
                mImg_cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LoadUrlWebViewActivity.class);
                        intent.putExtra("url", columnBeen.getDatas().get(0).getLinkUrl());
                        intent.putExtra("title", columnBeen.getDatas().get(0).getFocusImageTitle());
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onFalia(int code, String message) {

            }
        });
    }


    public void getData(int pageIndex) {
        Map<String, String> map = new HashMap<>();
        // pageSize is 50 here, and channelNo is "01-" followed by mType; for example, type "03"
        // gives channelNo=01-03.
        Okhttp.post("http://app.htaiyule.com/cms/queryInfo?appType=2&channelNo=01-" + mType + "&pageIndex=" + pageIndex + "&pageSize=50", map
                , new Okhttp.Objectcallback() {
                    @Override
                    public void onsuccess(String data) {
                        HomeListBeen columnBeen = new Gson().fromJson(data, HomeListBeen.class);
                        List<HomeListBeen.DatasBean> datasBeans = columnBeen.getDatas();
                        // A page after the one now asked for was asked for before a refresh.
                        if (pageIndex > SubclassFragment.this.pageIndex) {
                            return;
                        }
                        // Page 0 starts a new list; a later page goes after the rows shown.
                        if (pageIndex == 0 || mList == null) {
                            mList = new ArrayList<>();
                        }
                        // A row whose infoType parses to 0, 1 or 2 is added with that number as
                        // its item type; any other number is skipped, and text that is not an
                        // integer makes parseInt throw NumberFormatException.
                        for (int i = 0; i < datasBeans.size(); i++) {
                            if (Integer.parseInt(datasBeans.get(i).getInfoType()) == 0) {
                                mList.add(new MultipleItem(Integer.parseInt(datasBeans.get(i).getInfoType()), datasBeans.get(i)));
                            } else if (Integer.parseInt(datasBeans.get(i).getInfoType()) == 1) {
                                mList.add(new MultipleItem(Integer.parseInt(datasBeans.get(i).getInfoType()), datasBeans.get(i)));
                            }
                            if (Integer.parseInt(datasBeans.get(i).getInfoType()) == 2) {
                                mList.add(new MultipleItem(Integer.parseInt(datasBeans.get(i).getInfoType()), datasBeans.get(i)));
                            }
                        }
                        // The adapter work is handed to mHandler, so it runs on the handler's
                        // thread whatever thread runs this callback.
                        mHandler.post(runnableUi);

                    }

                    @Override
                    public void onFalia(int code, String message) {
                        // the page that failed is asked for again by the next load-more
                        if (pageIndex > 0 && pageIndex == SubclassFragment.this.pageIndex) {
                            SubclassFragment.this.pageIndex = pageIndex - 1;
                        }
                    }
                });
    }

    /**
     * Runs after every successful page and replaces the adapter and its click listener with new
     * ones over the current mList, so mAdapter stays null until the first reply.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            mAdapter = new HomeListdapter(mList);
            mAdapter.bindToRecyclerView(mRecyclerView);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // getItem reads the list that this adapter was built over, which is mList as
                    // it was when the runnable ran.
                    MultipleItem item = mAdapter.getItem(position);
                    Intent intent = new Intent(getActivity(), LoadUrlWebViewActivity.class);
                    intent.putExtra("url", item.getContentBean().getInfoUrl());
                    intent.putExtra("title", item.getContentBean().getInfoTitle());
                    startActivity(intent);

                }
            });

        }
    };

}
