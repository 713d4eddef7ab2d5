/*
 * Shows the images of one effect picture set in a swipeable pager. initData fetches the detail by
 * the intent's id, collects each image URL in order into mImageUrlList and hands that list to a
 * PhotoPagerAdapter on the ViewPager.
 */
package com.beldador.renovation.activity;

import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.renovation.been.EffectDetailBeen;
import com.beldador.renovation.photoview.PhotoPagerAdapter;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//装修渠道---美图中的效果图的详情
public class EffectDetailActivity extends BaseActivity {

    private LoadingDialog mDialog;
    private ViewPager mPhotoView;
    /**
     * Filled by the success callback without being cleared first, so the URLs from a second
     * response would be appended.
     */
    ArrayList<String> mImageUrlList = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_effect_detail;
    }

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(this);
        mPhotoView = findViewById(R.id.photoView);
    }

    @Override
    protected void initData() {
        mDialog.showDialog();
        String id = getIntent().getStringExtra("id");
        String url = "http://zxtt.jia.com/picture/v2/detail?id=" + id;
        Map<String, String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                mDialog.dismissDialog();
                Gson gson = new Gson();
                EffectDetailBeen detailBeen = gson.fromJson(data, EffectDetailBeen.class);

                List<EffectDetailBeen.ImgListBean> list = detailBeen.getImg_list();
                // A null or empty image list leaves the pager without an adapter, so nothing is
                // shown.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mImageUrlList.add(list.get(i).getUrl());
                    }
                    // Set once, after all URLs are collected, so the pages follow the order of
                    // img_list.
                    mPhotoView.setAdapter(new PhotoPagerAdapter(EffectDetailActivity.this, mImageUrlList));
                }
            }

            @Override
            public void onFalia(int code, String message) {
                mDialog.dismissDialog();
                ToastUtils.show(EffectDetailActivity.this, "请求失败,请稍后再试");
            }
        });
    }

}
