/*
 * Builds the home screen: an image banner whose pages open web detail pages, an auto-scrolling
 * text ticker, and a two-column product grid with paging. initData sends the first page request
 * and fills the banner from fixed lists. getData handles every page: page 1 fills the grid and the
 * ticker, and later pages append to the grid. The load-more listener and getData's failure path
 * share mPage, and the failure path rolls it back so a failed page is asked for again. onDestroy
 * stops the banner and the ticker.
 */
package com.beldador.conduit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.banner.GlideImageLoader;
import com.beldador.base.BaseFragment;
import com.beldador.conduit.activity.CoduitDetailActivity;
import com.beldador.conduit.activity.MoreGoodsListActivity;
import com.beldador.conduit.adapter.ConduitHomeListAdapter;
import com.beldador.conduit.been.ConduitHomeListBeen;
import com.beldador.renovation.activity.SearchActivity;
import com.beldador.utils.AutoVerticalTextview;
import com.beldador.webview.LoadUrlWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoduitHomeFragment extends BaseFragment {

    private Banner mBanner;
    private ConduitHomeListAdapter mAdapter;
    private AutoVerticalTextview mAutoVerticalTextview;
    private RecyclerView mRecycleView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Parallel to bannerDetailList: banner page i shows localImages[i], and a tap on it opens
     * bannerDetailList[i].
     */
    private ArrayList<String> localImages = new ArrayList<>();
    private ArrayList<String> bannerDetailList = new ArrayList<>();
    private ArrayList<String> autoTextList = new ArrayList<>();
    /**
     * Holds only the items from the latest successful page reply, not the whole list the grid
     * shows.
     */
    private List<ConduitHomeListBeen.ListBean.SectionBean.SectionDatasBean> mSection_datas;
    /**
     * Last page requested. It starts at 1 and rises by one on each load-more.
     */
    private int mPage = 1;
    private List<ConduitHomeListBeen.ListBean.SectionBean.SectionDatasBean> mBannerDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_coduit;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRecycleView = view.findViewById(R.id.recyclerView);
        // GridLayoutManager extends LinearLayoutManager, so it fits this variable, and the grid
        // gets two columns.
        LinearLayoutManager manager = new GridLayoutManager(getActivity(),2);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setNestedScrollingEnabled(false);
        mAdapter = new ConduitHomeListAdapter(R.layout.conduit_home_list_item);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConduitHomeListBeen.ListBean.SectionBean.SectionDatasBean item = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), CoduitDetailActivity.class);
                intent.putExtra("id",""+item.getData_id());
                startActivity(intent);
            }
        });


        mBanner = view.findViewById(R.id.banner);
        mBanner.setOnBannerListener(position -> {
            // bannerDetailList is indexed by the banner position, so it needs an entry for every
            // image.
            String url = bannerDetailList.get(position);
            Intent intent = new Intent(getActivity(), LoadUrlWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "详情");
            startActivity(intent);
        });

        mAutoVerticalTextview = view.findViewById(R.id.autoVerticalTextview);
        mAutoVerticalTextview.setOnItemClickListener(v -> {

        });

        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // mPage advances before the request is sent. onFalia steps it back and closes the
                // load-more state.
                mPage++;
                getData(mPage);
            }
        });

        view.findViewById(R.id.tv_more).setOnClickListener(v -> {
            Intent intent =  new Intent(getActivity(), MoreGoodsListActivity.class);
            startActivity(intent);
        });

        view.findViewById(R.id.tv_search).setOnClickListener(v -> {
            Intent  intent = new Intent(getActivity(),SearchActivity.class);
            startActivity(intent);
        });

    }

    @Override
    protected void initData() {
        // The request is asynchronous, so the banner lists below are filled and the banner starts
        // before the reply arrives.
        getData(mPage);
        localImages.add("https://img.conduit.example/Uploads/Admin/upload/image/20171114/1510670585228839.png");
        localImages.add("https://img.conduit.example/Uploads/Admin/upload/image/20171114/1510668401879937.png");
        localImages.add("https://img.conduit.example/Uploads/Admin/upload/image/20171114/1510666788941907.png");
        localImages.add("https://img.conduit.example/Uploads/Admin/upload/image/20171114/1510667296231712.png");

        bannerDetailList.add("http://web.conduit.example/?g=app&m=apps&a=product_detail&id=36");
        bannerDetailList.add("http://web.conduit.example/?g=app&m=apps&a=product_detail&id=28");
        bannerDetailList.add("http://web.conduit.example/?g=app&m=apps&a=product_detail&id=20");
        bannerDetailList.add("http://web.conduit.example/?g=app&m=apps&a=product_detail&id=22");
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(localImages);
        mBanner.start();
    }

    private void getData(final int page) {
        String url = "http://api.conduit.example/apps/index/index?page="+page+"&token=";
        Map<String,String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                ConduitHomeListBeen been = new Gson().fromJson(data, ConduitHomeListBeen.class);
                if (been.getCode().equals("40000")){
                    if (page == 1){
                        // Page 1 replaces the grid's data with the section at index 6 and takes
                        // ticker titles from the section at index 2 of the same reply.
                        mSection_datas = been.getList().getSection().get(6).getSection_datas();
                        mAdapter.setNewData(mSection_datas);
                        List<ConduitHomeListBeen.ListBean.SectionBean.SectionDatasBean> autoTextBeen = been.getList().getSection().get(2).getSection_datas();
                        for (int i = 0; i <autoTextBeen.size() ; i++) {
                            autoTextList.add(autoTextBeen.get(i).getTitle());
                        }
                        mAutoVerticalTextview.setTextList(autoTextList);
                        mAutoVerticalTextview.setTextStillTime(2000);
                        mAutoVerticalTextview.setAnimTime(300);
                        mAutoVerticalTextview.startAutoScroll();
                    }else {
                        // Later pages read their items from the section at index 0 and append them
                        // after the existing ones.
                        mSection_datas = been.getList().getSection().get(0).getSection_datas();
                        mAdapter.addData(mSection_datas);
                        // The load-more indicator is closed here, or in onFalia when the reply fails.
                        mSmartRefreshLayout.finishLoadmore();
                    }
                }else {
                    // A reply with any other code goes through onFalia with the code as its
                    // message, so mPage is rolled back just as for a network failure.
                    onFalia(0, been.getCode());
                }
            }

            @Override
            public void onFalia(int code, String message) {
                // Page 1 comes from initData, not load-more, so it has no counter to roll back and
                // no indicator to close. Example: load-more raises mPage to 3, the request fails,
                // mPage returns to 2, and the next pull asks for 3 again.
                if (page != 1){
                    mPage--;
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both auto-scrolls are stopped so they do not keep running after the fragment is
        // destroyed.
        mBanner.stopAutoPlay();
        mAutoVerticalTextview.stopAutoScroll();
    }
}
