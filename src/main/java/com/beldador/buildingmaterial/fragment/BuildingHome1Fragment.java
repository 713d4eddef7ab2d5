/*
 * Builds the building-material home screen from three parts: a banner with three fixed images,
 * five category shortcuts and a two-column grid of recommended products. initView wires the views
 * and every click target, each of which starts GoodListActivity or the product detail screen.
 * initData then posts one fixed request for the first page and fills the grid from the reply. The
 * adapter created in initView is the only state the two methods share, so initView must run before
 * initData's callback can arrive.
 */
package com.beldador.buildingmaterial.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.banner.GlideImageLoader;
import com.beldador.base.BaseFragment;
import com.beldador.buildingmaterial.activity.BuildingGoodsDetailActivity;
import com.beldador.buildingmaterial.activity.GoodListActivity;
import com.beldador.buildingmaterial.adapter.BuildingHomeListdapter;
import com.beldador.buildingmaterial.been.BuildingHomeBeen;
import com.beldador.utils.ToastUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BuildingHome1Fragment extends BaseFragment {
    private BuildingHomeListdapter mAdapter;

    /**
     * Cleared before it is refilled, so a repeated initView does not show each image twice.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_building_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BuildingHomeListdapter(R.layout.building_home_item);
        mAdapter.bindToRecyclerView(recyclerView);
        // Both extras are built by string concatenation, so the detail screen receives them as
        // strings. A null product id or price arrives as the text "null".
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            BuildingHomeBeen.DataBeanX.DataBean dataBean = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), BuildingGoodsDetailActivity.class);
            intent.putExtra("id", "" + dataBean.getProductId());
            intent.putExtra("price", "" + dataBean.getCPrice());
            startActivity(intent);
        });
        view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GoodListActivity.class);
                startActivity(intent);
            }
        });
        // Each category button passes its own number, 1 to 5, as the int extra "type". The more
        // link and the banner send no type.
        view.findViewById(R.id.tv_building_1).setOnClickListener(v -> startGoodListActivity(1));
        view.findViewById(R.id.tv_building_2).setOnClickListener(v -> startGoodListActivity(2));
        view.findViewById(R.id.tv_building_3).setOnClickListener(v -> startGoodListActivity(3));
        view.findViewById(R.id.tv_building_4).setOnClickListener(v -> startGoodListActivity(4));
        view.findViewById(R.id.tv_building_5).setOnClickListener(v -> startGoodListActivity(5));

        Banner banner = view.findViewById(R.id.banner);
        bannerImages.clear();
        bannerImages.add("https://wmb2b-bucket.oss.aliyuncs.com/upload/prize/20190911141003809hodcvl.png");
        bannerImages.add("https://wmb2b-bucket.oss.aliyuncs.com/upload/prize/20190902104817722ojtacd.png");
        bannerImages.add("https://wmb2b-bucket.oss.aliyuncs.com/upload/prize/20190902104549290bdqrbr.png");
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerImages);
        banner.start();
        banner.setOnBannerListener(position -> {
            Intent intent = new Intent(getActivity(), GoodListActivity.class);
            startActivity(intent);
        });

    }

    /**
     * Opens the product list with the given category number as an int extra.
     */
    private void startGoodListActivity(int type) {
        Intent intent = new Intent(getActivity(), GoodListActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);

    }

    @Override
    protected void initData() {
        // 分页参数：pagesize：每页展示数据条数；currentPage：当前页
        String b2b_url = "http://app.eastjiancai.com/product/queryProductList.do";
        // Asks for page 1 of 20 recommended products, sent as form fields. This screen never
        // requests later pages.
        Map<String, String> b2b_map = new HashMap<>();
        b2b_map.put("type", "1");
        b2b_map.put("timeFlag", "1");
        b2b_map.put("pagesize", "20");
        b2b_map.put("cFlag", "1");
        b2b_map.put("currentPage", "1");
        b2b_map.put("isRecommend", "1");
        Okhttp.post(b2b_url, b2b_map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                Gson gson = new Gson();
                BuildingHomeBeen homeBeen = gson.fromJson(data, BuildingHomeBeen.class);
                // Only the reply code "000000" fills the grid, and setNewData replaces the grid
                // contents with the list inside the reply's data object. Any other code leaves the
                // grid as it was, with no message.
                if (homeBeen.getCode().equals("000000")) {
                    mAdapter.setNewData(homeBeen.getData().getData());
                }
            }

            @Override
            public void onFalia(int code, String msg) {
                // A network or server failure only shows a toast, and the grid keeps whatever it
                // already held.
                ToastUtils.show(getActivity(), "请求失败,请稍候再试");
            }
        });

    }

}
