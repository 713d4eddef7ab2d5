/*
 * Home screen: an image banner above a ViewPager with two tabs, a picture grid and a feed of
 * notes, linked to a SlidingTabLayout. initView builds the two pages and wires the pager, and
 * initData then fills and starts the banner. The pager adapter only serves the prebuilt mFragments
 * list, taking titles from mTitles by index.
 */
package com.beldador.renovation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldador.R;
import com.beldador.banner.GlideImageLoader;
import com.beldador.base.BaseFragment;
import com.beldador.renovation.been.StrategyListBeen;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    private Banner mBanner;
    /**
     * Image URLs for the banner, added in initData.
     */
    private ArrayList<String> localImages = new ArrayList<>();

    private final String[] mTitles = {
            "精选图片", "装友动态"
    };

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<StrategyListBeen.RecordsBean> mStrategyListBeenRecords;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mBanner = view.findViewById(R.id.banner);

        // Built with the constructor, not getInstance, so this grid has no URL argument and
        // EffectSubclassFragment falls back to its default endpoint.
        mFragments.add(new EffectSubclassFragment());
        mFragments.add(new DynamicFragment());


        SlidingTabLayout tablayout = view.findViewById(R.id.tablayout);
        ViewPager viewpage = view.findViewById(R.id.viewpage);
        // Pages are held by this fragment's child manager.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);
        tablayout.setViewPager(viewpage);
    }

    @Override
    protected void initData() {
        localImages.add("http://imgmall.tg.com.cn/luntan/2019/09/03/1410/b51b494ef5bafc50235d8c66133e.jpg?imageView2/2/w/500");
        localImages.add("http://imgmall.tg.com.cn/kol/2019/07/17/1535/yAJJZ3Hwe38SX4x5Kt2c6e5M3H2N.png");
        // The loader and the image list are set before start(), so the banner has both when it
        // begins.
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(localImages);
        //开始启动
        mBanner.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home3;
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // mTitles must have as many entries as mFragments, two here.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
