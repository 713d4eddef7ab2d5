/*
 * Hosts two news tabs in a ViewPager under a SlidingTabLayout. Each tab is one WangzFragment per
 * entry of mUrl, titled from mTitles at the same index.
 */
package com.beldador.fragment;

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

public class SecondFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Must have at least as many entries as mUrl. The page count comes from mFragments, built one
     * per URL, and getPageTitle indexes this array, so a missing title throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles = {"娱乐", "时尚"
    };
    private final String[] mUrl = {"http://v.juhe.cn/toutiao/index?type=yule&key=YOUR_JUHE_KEY",
            "http://v.juhe.cn/toutiao/index?type=shishang&key=YOUR_JUHE_KEY",

    };
    private MyPagerAdapter mAdapter;
    /**
     * initView fills it anew each time the view is rebuilt.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mFragments.clear();
        for (String url : mUrl) {
            mFragments.add(WangzFragment.getInstance(url));
        }
        SlidingTabLayout tablayout = view.findViewById(R.id.tablayout);
        ViewPager viewpage = view.findViewById(R.id.viewpage);
        // Pages are held by this fragment's child manager.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);
        // The tab strip reads its count and titles from the pager's adapter, so the adapter must
        // be set first.
        tablayout.setViewPager(viewpage);

    }


    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    public void onClick(View v) {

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

        /**
         * FragmentPagerAdapter calls this only when the child manager holds no page for the
         * position yet. Otherwise the existing page is reused and the instance from mFragments is
         * not attached.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


}
