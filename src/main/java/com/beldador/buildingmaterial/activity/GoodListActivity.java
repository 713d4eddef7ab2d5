package com.beldador.buildingmaterial.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.buildingmaterial.adapter.BuildingHomeListdapter;
import com.beldador.buildingmaterial.been.BuildingHomeBeen;
import com.beldador.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Two-column product grid, paged 20 items at a time. It is filtered by the category ids for the
 * "type" extra and by an optional search keyword.
 */
public class GoodListActivity extends BaseActivity {
    private SmartRefreshLayout mSmartRefreshLayout;
    private int mType;
    private BuildingHomeListdapter mAdapter;
    /**
     * 1-based page number. Refresh and search reset it to 1, and load-more increments it (a
     * failed load-more steps it back).
     */
    private int mPage = 1;
    /**
     * Stays null unless type is 1 to 5.
     */
    private String mPrdcategoryid = null;
    /**
     * The keyword of the search whose results are shown, or null when the list is not a search's.
     */
    private String mGoodName = null;

    @Override
    protected int setContentView() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void initView() {

        findViewById(R.id.img_back).setOnClickListener((View view) -> {
            finish();
        });
        EditText ed_good_name = findViewById(R.id.ed_good_name);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BuildingHomeListdapter(R.layout.building_home_item);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {

            BuildingHomeBeen.DataBeanX.DataBean item = mAdapter.getItem(position);
            Intent intent = new Intent(this, BuildingGoodsDetailActivity.class);
            // Sent as strings because the detail screen reads them with getStringExtra.
            intent.putExtra("id", "" + item.getProductId());
            intent.putExtra("price", "" + item.getCPrice());
            startActivity(intent);
        });
        // Load-more pages the list shown, by its search keyword if any. Refresh passes no keyword,
        // so it reloads the unfiltered-by-name list.
        mSmartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            mPage++;
            getGoodList(mPage, mGoodName);
        });
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1;
            getGoodList(mPage, null);
        });
        findViewById(R.id.tv_search).setOnClickListener(view -> {
            mPage = 1;
            String goodName = ed_good_name.getText().toString().trim();
            getGoodList(mPage, goodName);
        });

    }

    @Override
    protected void initData() {
        // The default 0 means no category filter.
        mType = getIntent().getIntExtra("type", 0);
        // each type maps to a set of product category ids
        switch (mType) {
            case 1:
                mPrdcategoryid = "111164,111180";
                break;
            case 2:
                mPrdcategoryid = "111244,111251,111256,111264,111270,111274,111283,111288,111293,111297,111300,111305,111311,111314,111317,111320,111324";
                break;
            case 3:
                mPrdcategoryid = "111160,111370,111473,111505,111577,111699";
                break;
            case 4:
                mPrdcategoryid = "111339,111884,111885,111888,111890,111892,111894,111896,111898,111899,111901,111903,111905";
                break;
            case 5:
                mPrdcategoryid = "111335,111361,111377";
                break;
        }
        getGoodList(mPage, null);

    }

    private void getGoodList(int page, String goodName) {
        String url = "http://app.materials.example/product/queryProductList.do";
        Map<String, String> map = new HashMap<>();
        // The filter is keyed on mType, not on mPrdcategoryid. An unlisted nonzero type sends a
        // null value.
        if (mType != 0) {
            map.put("prdcategoryid", mPrdcategoryid);
        }
        if (goodName != null) {
            map.put("queryKey", goodName);
        }
        map.put("type", "1");
        map.put("timeFlag", "2");
        map.put("pagesize", "20");
        map.put("cFlag", "1");
        // For example, the third load-more after the first page sends currentPage "4".
        map.put("currentPage", "" + page);
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                Gson gson = new Gson();
                BuildingHomeBeen buildingHomeBeen = gson.fromJson(data, BuildingHomeBeen.class);
                // "000000" marks success. Any other code leaves the list and is handled as a failure.
                if (buildingHomeBeen.getCode().equals("000000")) {
                    // Page 1 replaces the list. Later pages append and end load-more. A reply
                    // without data lists nothing.
                    if (page == 1) {
                        if (goodName != null) {
                            // A search miss shows a toast and keeps the current list.
                            if (buildingHomeBeen.getData() == null) {
                                ToastUtils.show(GoodListActivity.this, "没找到该商品信息");
                            } else {
                                mGoodName = goodName;
                                mAdapter.setNewData(buildingHomeBeen.getData().getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mGoodName = null;
                            mAdapter.setNewData(buildingHomeBeen.getData() == null ? null : buildingHomeBeen.getData().getData());
                            mSmartRefreshLayout.finishRefresh();
                        }
                    } else {
                        if (buildingHomeBeen.getData() != null) {
                            mAdapter.addData(buildingHomeBeen.getData().getData());
                        }
                        mSmartRefreshLayout.finishLoadmore();
                    }
                } else {
                    onFalia(0, buildingHomeBeen.getCode());
                }
            }

            @Override
            public void onFalia(int code, String message) {
                // Ends the indicator; a failed load-more page is asked for again by the next one.
                if (page == 1) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mPage--;
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
        });
    }
}
