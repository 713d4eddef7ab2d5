/*
 * Reads a picture id from the launching intent and requests that picture's detail with a GET. It
 * parses the reply with Gson into PhotoBannerBeen. The only visible behaviour is the back button.
 */
package com.beldador.activity;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.been.PhotoBannerBeen;

import java.util.HashMap;
import java.util.Map;

public class PhotoBannerActivity extends BaseActivity {


    @Override
    protected int setContentView() {
        return R.layout.activity_photo_banner;
    }

    @Override
    protected void initView() {

        findViewById(R.id.img_back).setOnClickListener(view -> finish());

    }

    @Override
    protected void initData() {

        // The id comes from the "id" string extra and is concatenated straight into the request
        // path.
        String id = getIntent().getStringExtra("id");

        String url = "http://api.startvshow.com/v16/picture/" + id + "/detail" +
                "?type=8&ver=5.4.3&client=android&app=mobile&jwt_token=";
        Map<String, String> map = new HashMap<>();
        // The parameter map is empty, so every query value travels in the URL itself.
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {

                PhotoBannerBeen photoBannerBeen = new Gson().fromJson(data, PhotoBannerBeen.class);
                // The status code is compared as a String, so only the exact text "200" counts as
                // success.
                if (photoBannerBeen.getCode().equals("200")) {
                    photoBannerBeen.getData().getPictures();

                }

            }

            @Override
            public void onFalia(int code, String message) {

            }
        });
    }
}
