/*
 * Shows one swipeable page per news category under a sliding tab strip, each page an
 * InformationSubFragment made with its category id. The pager adapter reads mFragments and mTitles
 * by position.
 */
package com.beldador.conduit.fragment;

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

public class InformationFragment extends BaseFragment {

    /**
     * mTitles and mCategoryIds are parallel arrays: tab i shows mTitles[i] and loads category mCategoryIds[i].
     * Both need the same length and order.
     */
    private final String[]  mTitles = {"最新","技术应用","设备百科","管道百科","原料百科","施工技术","国家标准"};
    private final  String[] mCategoryIds = {"3","19","17","15","18","16","11"};
    /**
     * Filled once in initView in mCategoryIds order, so page i loads category mCategoryIds[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Each category id becomes the sub-fragment's type.
        for (String categoryId : mCategoryIds) {
            mFragments.add(InformationSubFragment.getInstance(categoryId));
        }

        SlidingTabLayout tablayout = view.findViewById(R.id.tablayout);
        ViewPager viewpage = view.findViewById(R.id.viewpage);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);
        // The tab strip takes its labels from the adapter's getPageTitle.
        tablayout.setViewPager(viewpage);

    }

    @Override
    protected void initData() {

    }

    /**
     * A non-static inner class, so it reads this fragment's mFragments and mTitles directly.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows mFragments, so if mTitles were shorter, getPageTitle would
            // throw for the extra pages.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }
}
