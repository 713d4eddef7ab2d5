/*
 * Hosts two tabs, each an EffectSubclassFragment built for one search URL, inside a ViewPager
 * linked to a SlidingTabLayout. mTitles and mUrl are index-matched: the page built from mUrl[i]
 * shows under mTitles[i]. The pager adapter only serves the prebuilt mFragments list, so its count
 * follows that list.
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
import com.beldador.base.BaseFragment;

import java.util.ArrayList;

/**
 * 效果图
 */

public class EffectFragment extends BaseFragment {
    private final String[] mTitles = {
            "美图", "套图"
    };
    /**
     * One child page per URL, in the same order as mTitles.
     */
    private final String[] mUrl = {
            "http://zxtt.jia.com/picture/v2/single/search", "http://zxtt.jia.com/picture/v2/multi/search"
    };

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The pages are built before the adapter is set, so getCount already sees them.
        for (String str : mUrl) {
            mFragments.add(EffectSubclassFragment.getInstance(str));
        }

        SlidingTabLayout tablayout = view.findViewById(R.id.tablayout);
        ViewPager viewpage = view.findViewById(R.id.viewpage);
        // Pages are managed by this fragment's child manager.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);
        tablayout.setViewPager(viewpage);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_effect;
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
            // Indexing mTitles relies on it having as many entries as mFragments.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
