/*
 * Shows a tabbed screen where each tab is a SubclassJuZiFragment list built from one entry of mUrl
 * and labelled by the entry of mTitles with the same index. initView rebuilds mFragments, gives
 * them to MyPagerAdapter on a ViewPager, and binds that pager to a SlidingTabLayout tab strip. The
 * adapter takes its page count from mFragments and its titles from mTitles. initData does nothing,
 * so each child fragment loads its own data.
 */
package com.beldador.fragment.yule1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldador.R;
import com.beldador.base.BaseFragment;

import java.util.ArrayList;

public class HomeJuZiFragment extends BaseFragment {


    /**
     * Entry i labels the page built from mUrl[i]. getCount uses the fragment count while
     * getPageTitle indexes this array directly, so a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles = {
            "推荐", "娱乐", "影视", "时尚", "美妆"
    };
    /**
     * Each string goes unchanged to a child fragment, which swaps its "page=1&" text for other
     * page numbers, so every entry needs that exact substring for paging to change pages.
     */
    private final String[] mUrl = {
            "http://api.app.happyjuzi.com/article/list/home?page=1&ts=0&startup=0&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=ACCESS_TOKEN_PLACEHOLDER&mac=00-00-00-00-00-00&uid=UID_PLACEHOLDER&carrier=1&system=8.0.0&pf=android&imei=IMEI_PLACEHOLDER&model=MI%206&net=wifi&android_id=ANDROID_ID_PLACEHOLDER&brand=Xiaomi",
            "http://api.app.happyjuzi.com/article/list/channel?id=27&page=1&ts=0&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=ACCESS_TOKEN_PLACEHOLDER&mac=00-00-00-00-00-00&uid=UID_PLACEHOLDER&carrier=1&system=8.0.0&pf=android&imei=IMEI_PLACEHOLDER&model=MI%206&net=wifi&android_id=ANDROID_ID_PLACEHOLDER&brand=Xiaomi",
            "http://api.app.happyjuzi.com/article/list/channel?id=32&page=1&ts=0&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=ACCESS_TOKEN_PLACEHOLDER&mac=00-00-00-00-00-00&uid=UID_PLACEHOLDER&carrier=1&system=8.0.0&pf=android&imei=IMEI_PLACEHOLDER&model=MI%206&net=wifi&android_id=ANDROID_ID_PLACEHOLDER&brand=Xiaomi",
            "http://api.app.happyjuzi.com/article/list/channel?id=26&page=1&ts=0&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=ACCESS_TOKEN_PLACEHOLDER&mac=00-00-00-00-00-00&uid=UID_PLACEHOLDER&carrier=1&system=8.0.0&pf=android&imei=IMEI_PLACEHOLDER&model=MI%206&net=wifi&android_id=ANDROID_ID_PLACEHOLDER&brand=Xiaomi",
            "http://api.app.happyjuzi.com/article/list/channel?id=102&page=1&ts=0&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=ACCESS_TOKEN_PLACEHOLDER&mac=00-00-00-00-00-00&uid=UID_PLACEHOLDER&carrier=1&system=8.0.0&pf=android&imei=IMEI_PLACEHOLDER&model=MI%206&net=wifi&android_id=ANDROID_ID_PLACEHOLDER&brand=Xiaomi"
    };

    /**
     * Pages in tab order; filled in initView and read only through MyPagerAdapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_juzi;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Clearing first keeps one fragment per URL if initView runs again on this instance,
        // instead of appending a second set.
        mFragments.clear();
        for (String url : mUrl) {
            mFragments.add(SubclassJuZiFragment.getInstance(url));
        }
        SlidingTabLayout tablayout = view.findViewById(R.id.tablayout);
        ViewPager viewpage = view.findViewById(R.id.viewpage);
        // The child fragment manager is used because the pages are nested inside this fragment;
        // FragmentPagerAdapter calls getItem only for a position whose fragment that manager does
        // not already hold.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);
        // The tab strip reads its titles and count from the pager's adapter, so setAdapter has to
        // come before this call.
        tablayout.setViewPager(viewpage);
    }


    @Override
    protected void initData() {

    }

    private MyPagerAdapter mAdapter;

    /**
     * Non-static inner class, so it reads the outer fragment's mFragments and mTitles directly.
     */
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
            // position runs from 0 to getCount() - 1 and indexes mTitles without a check.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

}
