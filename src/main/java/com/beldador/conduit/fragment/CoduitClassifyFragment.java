/*
 * Shows a two-pane category browser: a vertical list of top-level categories fetched once in
 * initData, and beside it one of two grids that share the same area. Tapping a category does one
 * of two things. It fills the three-column sub-category grid from data the category already holds,
 * or, for five fixed list positions, it calls getOther to fetch a product list and switch to the
 * two-column product grid. Only one grid is visible at a time. A sub-category tap opens a goods
 * list with the child's cid, and a product tap opens a detail screen with the product id.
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
import com.beldador.base.BaseFragment;
import com.beldador.conduit.activity.ClassifyMoreGoodsListActivity;
import com.beldador.conduit.activity.CoduitDetailActivity;
import com.beldador.conduit.adapter.ConduitClassifyContentListAdapter;
import com.beldador.conduit.adapter.ConduitClassifyListAdapter;
import com.beldador.conduit.adapter.OtherConduitClassifyContentListAdapter;
import com.beldador.conduit.been.CoduitClassifyListBeen;
import com.beldador.conduit.been.OtherClassifyBeen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoduitClassifyFragment extends BaseFragment {

    private RecyclerView mContentRecyclerView;
    private ConduitClassifyContentListAdapter mClassifyContentListAdapter;
    private ConduitClassifyListAdapter mClassifyListAdapter;
    private OtherConduitClassifyContentListAdapter mOtherConduitClassifyContentListAdapter;
    private RecyclerView mOtherRecyclerView;
    /**
     * Top-level categories from the last successful category reply in initData, also given to the
     * category list adapter.
     */
    private List<CoduitClassifyListBeen.ListBean.CategoryBean> mCategoryBeans;
    /**
     * Products from the latest successful getOther reply, given to the product grid adapter.
     */
    private List<OtherClassifyBeen.ListBean.ProductListBean> mOtherProductListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coduit_classify;
    }

    @Override
    protected void initView(View view,  Bundle savedInstanceState) {
        RecyclerView classifyRecyclerView = view.findViewById(R.id.classifyRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        classifyRecyclerView.setLayoutManager(manager);
        classifyRecyclerView.setNestedScrollingEnabled(false);
        mClassifyListAdapter = new ConduitClassifyListAdapter(R.layout.conduit_classify_list_item);
        mClassifyListAdapter.bindToRecyclerView(classifyRecyclerView);
        // Clicks arrive only after initView returns, so this listener can use mContentRecyclerView
        // and mOtherRecyclerView even though they are assigned further down.
        mClassifyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CoduitClassifyListBeen.ListBean.CategoryBean item = mClassifyListAdapter.getItem(position);
                // These categories load a product list from the server instead of sub-categories
                if (position ==2 || position ==3 || position ==4 || position ==7 || position ==8){
                    getOther(position);
                }else {
                    mContentRecyclerView.setVisibility(View.VISIBLE);
                    mOtherRecyclerView.setVisibility(View.GONE);
                    mClassifyContentListAdapter.setNewData(item.getChild());
                    mClassifyContentListAdapter.notifyDataSetChanged();
                }
            }
        });
        mContentRecyclerView = view.findViewById(R.id.contentRecyclerView);
        // Three columns for sub-categories, while the product grid below uses two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mContentRecyclerView.setLayoutManager(gridLayoutManager);
        mContentRecyclerView.setNestedScrollingEnabled(false);
        mClassifyContentListAdapter = new ConduitClassifyContentListAdapter(R.layout.conduit_classify_content_list_item);
        mClassifyContentListAdapter.bindToRecyclerView(mContentRecyclerView);
        mClassifyContentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoduitClassifyListBeen.ListBean.CategoryBean.ChildBean item = mClassifyContentListAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), ClassifyMoreGoodsListActivity.class);
                // Stores the child's cid under the key "city_id" for the goods list screen.
                intent.putExtra("city_id",item.getCid());
                startActivity(intent);
            }
        });

        mOtherRecyclerView = view.findViewById(R.id.otherRecyclerView);
        GridLayoutManager otherGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mOtherRecyclerView.setLayoutManager(otherGridLayoutManager);
        mOtherRecyclerView.setNestedScrollingEnabled(false);
        mOtherConduitClassifyContentListAdapter = new OtherConduitClassifyContentListAdapter(R.layout.other_conduit_classify_content_list_item);
        mOtherConduitClassifyContentListAdapter.bindToRecyclerView(mOtherRecyclerView);
        mOtherConduitClassifyContentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OtherClassifyBeen.ListBean.ProductListBean item = mOtherConduitClassifyContentListAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), CoduitDetailActivity.class);
                // Prefixing an empty string turns the product id into its text form, since the
                // extra is sent as a string.
                intent.putExtra("id",""+item.getProduct_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

        // Fetches all top-level categories, and the map adds no query parameters.
        String url = "http://api.conduit.example/apps/product/category";
        Map<String,String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                CoduitClassifyListBeen coduitClassifyListBeen = new Gson().fromJson(data, CoduitClassifyListBeen.class);
                // The reply is used only when its code equals "40000". Any other code, or a call
                // to the empty onFalia, leaves both lists as they were.
                if (coduitClassifyListBeen.getCode().equals("40000")){
                    mCategoryBeans = coduitClassifyListBeen.getList().getCategory();
                    mClassifyListAdapter.setNewData(mCategoryBeans);
                    // Preselects the first category's children in the grid, so an empty category
                    // list makes get(0) throw IndexOutOfBoundsException.
                    mClassifyContentListAdapter.setNewData(mCategoryBeans.get(0).getChild());
                }
            }

            @Override
            public void onFalia(int code, String message) {

            }
        });

    }

    /**
     * Maps a category list position to a fixed product query, always page 1 with an empty title.
     * Only positions 2, 3, 4, 7 and 8 have a case, and any other position leaves url empty.
     */
    public void getOther(int position){
        String url = "";
        switch (position)
        {
            case 2:
                url = "http://api.conduit.example/apps/product/index?page=1&title=&cid=36";
                break;
            case 3:
                url = "http://api.conduit.example/apps/product/index?page=1&title=&cid=11";
                break;
            case 4:
                url = "http://api.conduit.example/apps/product/index?page=1&title=&cid=31";
                break;
            case 7:
                url = "http://api.conduit.example/apps/product/index?page=1&title=&cid=35";
                break;
            case 8:
                url = "http://api.conduit.example/apps/product/index?page=1&title=&cid=36";
                break;
        }
        Map<String,String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                OtherClassifyBeen otherClassifyBeen = new Gson().fromJson(data, OtherClassifyBeen.class);
                if (otherClassifyBeen.getCode().equals("40000")){
                    mOtherProductListBean = otherClassifyBeen.getList().getProduct_list();
                    // The grids are swapped only after a successful reply, so after a failure the
                    // grid shown before the tap stays visible.
                    mContentRecyclerView.setVisibility(View.GONE);
                    mOtherRecyclerView.setVisibility(View.VISIBLE);
                    mOtherConduitClassifyContentListAdapter.setNewData(mOtherProductListBean);
                }
            }

            @Override
            public void onFalia(int code, String message) {

            }
        });
    }
}
