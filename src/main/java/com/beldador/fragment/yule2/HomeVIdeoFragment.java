package com.beldador.fragment.yule2;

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

public class HomeVIdeoFragment extends BaseFragment {

    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Parallel to mCategoryIds by index: tab i shows mTitles[i] and loads category mCategoryIds[i]. Both arrays
     * must stay the same length, because the page count comes from mCategoryIds and getPageTitle indexes
     * this array.
     */
    private final String[] mTitles = {
            "新青年", "星座故事", "明星故事", "体感故事", "尬访", "情报", "测评", "推片", "推剧"
    };
    private final String[] mCategoryIds = {
            "283", "247", "188", "285", "287", "344", "347", "346", "345"


    };
    private MyPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_video;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The loop variable holds a category id from mCategoryIds. Each id gets one page fragment, in
        // array order.
        mFragments.clear();
        for (String categoryId : mCategoryIds) {
            mFragments.add(VideoClassificationFragment.getInstance(categoryId));
        }


        SlidingTabLayout tablayout = view.findViewById(R.id.tablayout);
        ViewPager viewpage = view.findViewById(R.id.viewpage);

        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);

        // Must follow setAdapter, since the tab layout builds its tabs from the adapter's count
        // and titles.
        tablayout.setViewPager(viewpage);
    }

    @Override
    protected void initData() {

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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
