/*
 * Shows one product's detail. initView binds the views and the back button, then initData reads
 * the "id" extra and getDetail fetches the product with a GET request. On success, the reply's
 * carousel images feed the banner and the detail fields fill the text views, logo and web view. On
 * failure, nothing is shown or changed.
 */
package com.beldador.conduit.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.banner.GlideImageLoader;
import com.beldador.base.BaseActivity;
import com.beldador.conduit.been.CoduitDetailBeen;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoduitDetailActivity extends BaseActivity {
    private Banner mBanner;
    private TextView mTv_title1, mTv_title, mTv_price, mTv_stock_number, mTv_sell_out_number, mTv_shop_name, mTv_introduce;
    private ImageView mImg_logo;
    private WebView mWebview;
    /**
     * getDetail appends to this list and never clears it, so it holds the images of every
     * successful reply in this activity.
     */
    private ArrayList<String> bannerList = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_coduit_detail;
    }

    @Override
    protected void initView() {
        mBanner = findViewById(R.id.banner);
        mTv_title1 = findViewById(R.id.tv_title1);
        mTv_title = findViewById(R.id.tv_title);
        mTv_price = findViewById(R.id.tv_price);
        mTv_stock_number = findViewById(R.id.tv_stock_number);
        mTv_sell_out_number = findViewById(R.id.tv_sell_out_number);
        mTv_shop_name = findViewById(R.id.tv_shop_name);
        mTv_introduce = findViewById(R.id.tv_introduce);
        mImg_logo = findViewById(R.id.img_logo);
        mWebview = findViewById(R.id.webview);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        getDetail(id);
    }

    private void getDetail(String id) {
        // The id goes into the query unencoded, and the token parameter is sent empty.
        String url = "http://zggd.m.huisou.com/apps/product/detail?id=" + id + "&token=";
        Map<String, String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                CoduitDetailBeen detailBeen = new Gson().fromJson(data, CoduitDetailBeen.class);
                // The reply is used without checking any code. getList and getCarousel must return
                // non-null, because their results are dereferenced directly.
                List<String> carousel = detailBeen.getList().getCarousel();
                for (int i = 0; i < carousel.size(); i++) {
                    bannerList.add(carousel.get(i));
                }
                mBanner.setImageLoader(new GlideImageLoader());
                mBanner.setImages(bannerList);
                mBanner.start();
                CoduitDetailBeen.ListBean.DetailBean detailBean = detailBeen.getList().getDetail();
                mTv_title.setText(detailBean.getTitle());
                mTv_title1.setText(detailBean.getTitle());
                // Builds one line: getPrice after a currency sign, then a run of spaces and a
                // label, then getOprice.
                mTv_price.setText("¥" + detailBean.getPrice() + "                原价" + detailBean.getOprice());
                mTv_sell_out_number.setText(detailBean.getSale_num());
                mTv_stock_number.setText(detailBean.getNum());
                mTv_shop_name.setText(detailBean.getCompany_name());
                mTv_introduce.setText(detailBean.getBusiness());
                // Glide ties the logo request to this activity's lifecycle.
                Glide.with(CoduitDetailActivity.this).load(detailBean.getLogo()).into(mImg_logo);
                // Loads the detail page from the URL given in the reply.
                mWebview.loadUrl(detailBean.getWeburl());
            }

            // Failures are ignored: the screen keeps its layout defaults, and no message appears.
            @Override
            public void onFalia(int code, String msg) {

            }
        });

    }
}
