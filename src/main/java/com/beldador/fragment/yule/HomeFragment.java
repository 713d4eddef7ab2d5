/*
 * Builds a swipeable set of tabbed pages, one SubclassFragment for each entry of mTypes, and links
 * a sliding tab strip to the pager. Each page takes its title from mTitles at the same index. The
 * pages are created once in initView, kept in mFragments and served from there by position.
 */
package com.beldador.fragment.yule;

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

/**
 * 首页Fragment
 */

public class HomeFragment extends BaseFragment {
    /**
     * Titles pair with mTypes by index, so both arrays must keep the same length and order.
     */
    private final String[] mTitles = {
            "推荐", "电影", "电视", "综艺", "音乐", "明星"
    };

    /**
     * Each code is passed to SubclassFragment.getInstance, which puts it into that page's request
     * addresses.
     */
    private final String[] mTypes = {
            "01", "02", "03", "04", "05", "06"
    };

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Cleared first, so running initView again rebuilds the pages instead of appending another
        // set of six.
        mFragments.clear();
        for (String type : mTypes) {
            mFragments.add(SubclassFragment.getInstance(type));
        }
        SlidingTabLayout tablayout = view.findViewById(R.id.tablayout);
        ViewPager viewpage = view.findViewById(R.id.viewpage);

        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);
        // Called after setAdapter so the tab strip can read the page count and titles from the
        // adapter.
        tablayout.setViewPager(viewpage);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home2;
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
            // Indexes mTitles by page position. A longer mTypes than mTitles would throw here.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


}
