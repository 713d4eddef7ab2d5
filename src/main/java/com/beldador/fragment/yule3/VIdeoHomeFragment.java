/*
 * Video home screen: a banner carousel above a tab strip, with one ClassificationVideoFragment
 * page per entry in mTypes. initView wires the banner click, builds the child fragments and
 * attaches the pager adapter to the tab layout. initData loads the banner list and fills
 * localImages and mBannerId side by side before starting the banner. The click handler looks up
 * mBannerId by banner position, so it depends on both lists keeping the reply's order.
 */
package com.beldador.fragment.yule3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.activity.VideoBannerDetailActivity;
import com.beldador.api.Okhttp;
import com.beldador.banner.GlideImageLoader;
import com.beldador.base.BaseFragment;
import com.beldador.been.VideoBannerBeen;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VIdeoHomeFragment extends BaseFragment {
    private Banner mBanner;
    /**
     * Image URLs for the banner. Index i here and index i in mBannerId come from the same reply
     * entry.
     */
    private ArrayList<String> localImages = new ArrayList<>();
    private ArrayList<String> mBannerId = new ArrayList<>();
    private ArrayList<Fragment> mFragments=new ArrayList<>();
    /**
     * These are the tab labels. getPageTitle indexes them by fragment position, so this array
     * needs at least as many entries as mTypes.
     */
    private final String[] mTitles = {
            "预告", "花絮", "综艺", "微影"
    };
    /**
     * Each entry becomes the type of one child page, so four entries give four pages. mTitles must
     * stay at least this long.
     */
    private final String[] mTypes = {
            "预告", "花絮", "综艺", "微影"
    };

    private MyPagerAdapter mAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mBanner = view.findViewById(R.id.banner);
        mBanner.setOnBannerListener(position ->{
            Intent intent = new Intent(getActivity(), VideoBannerDetailActivity.class);  //跳转页面
            // The "id" extra carries the entry's bcUrl value, looked up by banner position.
            intent.putExtra("id",mBannerId.get(position));
            startActivity(intent);
        });
        // Clearing first means that running initView again on the same instance rebuilds the pages
        // instead of appending a second set.
        mFragments.clear();
        for (String type : mTypes) {
            mFragments.add(ClassificationVideoFragment.getInstance(type));
        }
        SlidingTabLayout tablayout = view.findViewById(R.id.tablayout);
        ViewPager viewpage = view.findViewById(R.id.viewpage);
        // The child fragment manager keeps the pages nested inside this fragment's lifecycle.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);
        tablayout.setViewPager(viewpage);
    }

    @Override
    protected void initData() {
        getBanner();
    }
    public void getBanner(){
        Map<String, String> map = new HashMap<>();
        Okhttp.get("http://api.choujuvideo.com/uglyorange/api/v1/system/getBanner", map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                VideoBannerBeen been = new Gson().fromJson(data, VideoBannerBeen.class);
                List<VideoBannerBeen.ResultBean.DataBean> beanList = been.getResult().getData();
                // Both lists are filled in lockstep, anew for each reply.
                localImages.clear();
                // The lists are cleared together so a second reply replaces the banner entries
                // instead of appending to them.
                mBannerId.clear();
                for (int i = 0; i < beanList.size(); i++) {
                    localImages.add(beanList.get(i).getBcImgUrl());
                    mBannerId.add(beanList.get(i).getBcUrl());
                }
                //设置图片加载器
                mBanner.setImageLoader(new GlideImageLoader());
                mBanner.setImages(localImages);
                //banner设置方法全部调用完毕时最后调用
                mBanner.start();
            }

            @Override
            public void onFalia(int code, String message) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_home;
    }
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // The page count comes from mFragments, not from mTitles.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // This indexes mTitles by page position and throws if mTypes ever has more entries
            // than mTitles.
            return mTitles[position];
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
