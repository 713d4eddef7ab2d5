/*
 * Shows one video's detail: its title, type, description, uploader avatar and player. initView
 * looks up the views, then initData derives a key from the intent's id and posts a request for the
 * video. The success callback parses the reply with Gson and fills those views. It also gives the
 * player its stream URL, its thumbnail and a 4:3 aspect ratio.
 */
package com.beldador.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.been.BannerDetailBeen;
import com.beldador.utils.Glidelode;

import java.util.HashMap;
import java.util.Map;

public class VideoBannerDetailActivity extends BaseActivity {

    private TextView mTv_title;
    private TextView mTv_auther;
    private TextView mTv_content;
    private ImageView mImg_head;
    private JzvdStd mJz_video;


    @Override
    protected int setContentView() {
        return R.layout.activity_video_banner_detail;
    }

    @Override
    protected void initView() {

        mTv_title = findViewById(R.id.tv_title);
        ImageView img_back = findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(view -> finish());
        mTv_auther = findViewById(R.id.tv_auther);
        mTv_content = findViewById(R.id.tv_content);
        mImg_head = findViewById(R.id.img_head);
        mJz_video = findViewById(R.id.jz_video);

    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        // The key is the 19 characters at indices 8 to 26 of the id, so the id must be at least 27
        // characters long; for example, a 30-character id yields characters 9 through 27 counted
        // from one.
        String key = id.substring(8, 27);
        String url = "http://api.choujuvideo.com/uglyorange/api/v2/video/get/" + key;
        Map<String, String> map = new HashMap<>();
        // The callback writes to the views found in initView, so initView must run before
        // initData.
        Okhttp.post(url, map, new Okhttp.Objectcallback() {

            @Override
            public void onsuccess(String data) {
                BannerDetailBeen videoBeen = new Gson().fromJson(data, BannerDetailBeen.class);
                BannerDetailBeen.ResultBean result = videoBeen.getResult();
                mTv_title.setText(result.getViName());
                mTv_auther.setText(result.getViType());
                mTv_content.setText(result.getViRemark());
                Glidelode.Glidelode(VideoBannerDetailActivity.this, result.getViUserHeadImg(), mImg_head);
                // The player gets an empty title and screen mode 1, and the thumbnail is loaded
                // separately into its thumbImageView.
                mJz_video.setUp(result.getViUrl(), "", 1);

                Glide.with(VideoBannerDetailActivity.this)

                        .load(result.getViFirstPhotoUrl())
                        .into(mJz_video.thumbImageView);
                // A width ratio of 4 and a height ratio of 3 make the player keep a 4:3 shape.
                mJz_video.widthRatio = 4;
                mJz_video.heightRatio = 3;

            }

            @Override
            public void onFalia(int code, String message) {
                // Failures are only logged, so on error the views keep their layout defaults.
                LogUtils.i("substringmessage", message);
            }
        });
    }

}
