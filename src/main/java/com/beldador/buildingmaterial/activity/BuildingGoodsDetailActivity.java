/*
 * Shows one building-material product, fetched by the id in the launching intent. The id is posted
 * to the product endpoint. On success the Gson-parsed reply fills the name and attribute labels,
 * the HTML detail goes into the WebView, and the '|'-separated picture list feeds the banner.
 * initView stores the banner reference, and the reply callback uses it later.
 */
package com.beldador.buildingmaterial.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.banner.GlideImageLoader;
import com.beldador.base.BaseActivity;
import com.beldador.buildingmaterial.been.GoodsDetailBeen;
import com.beldador.utils.RichTextUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BuildingGoodsDetailActivity extends BaseActivity {


    private ArrayList<String> localImages = new ArrayList<>();
    private Banner mBanner;

    @Override
    protected int setContentView() {
        return R.layout.activity_building_goods_detail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener((View view) -> {
            finish();
        });
        mBanner = findViewById(R.id.banner);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("详情");
    }

    @Override
    protected void initData() {
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_price = findViewById(R.id.tv_price);
        TextView tv_number = findViewById(R.id.tv_number);
        TextView tv_type = findViewById(R.id.tv_type);
        TextView tv_brand = findViewById(R.id.tv_brand);
        TextView tv_model = findViewById(R.id.tv_model);
        TextView tv_specifications = findViewById(R.id.tv_specifications);
        TextView tv_build_place = findViewById(R.id.tv_build_place);
        WebView webview = findViewById(R.id.webview);
        // Both extras are strings, as GoodListActivity puts them. The price is shown as given and
        // is never read from the reply.
        String id = getIntent().getStringExtra("id");
        String price = getIntent().getStringExtra("price");
        String url = "http://app.materials.example/product/get.do";
        Map<String, String> map = new HashMap<>();
        map.put("Id", id);
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                Gson gson = new Gson();
                GoodsDetailBeen goodsDetailBeen = gson.fromJson(data, GoodsDetailBeen.class);
                GoodsDetailBeen.DataBean detailBeenData = goodsDetailBeen.getData();
                tv_name.setText(detailBeenData.getName());
                tv_price.setText("¥"+price);
                // The quantity range is fixed text, not taken from the reply.
                tv_number.setText("1-10000件");
                tv_type.setText("材料类别:    "+detailBeenData.getCategoryName());
                tv_brand.setText("品牌:    "+detailBeenData.getBrandName());
                tv_model.setText("型号:    "+detailBeenData.getModel());
                tv_specifications.setText("规格:    "+detailBeenData.getSku());
                tv_build_place.setText("产地:    "+detailBeenData.getBirthArea());

                String content = detailBeenData.getDetail();
                String htmlData = RichTextUtils.getHtmlData(content);
                // The detail passes through RichTextUtils.getHtmlData twice, and the second call
                // takes the first call's output as its input.
                String htmlData1 = RichTextUtils.getHtmlData(htmlData);
                // The HTML is rendered from the string itself in UTF-8, with no base URL and no
                // history URL.
                webview.loadDataWithBaseURL(null, "" + htmlData1, "text/html", "utf-8", null);

                // picture URLs are separated by '|'
                String[] startImgArray = detailBeenData.getPicts().split("\\|");

                // Each piece becomes one banner image in order, so "a.jpg|b.jpg" gives two images.
                // The pipe is escaped because split takes a regex.
                for (int i = 0; i < startImgArray.length; i++) {
                    localImages.add(startImgArray[i]);
                }
                // The image loader and list are set before start(), which builds the banner from
                // them.
                mBanner.setImageLoader(new GlideImageLoader());
                mBanner.setImages(localImages);
                mBanner.start();
            }

            // A failure is ignored: the views keep their layout contents and the banner is never
            // started.
            @Override
            public void onFalia(int code, String message) {

            }
        });
    }
}
