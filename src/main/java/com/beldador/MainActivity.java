/*
 * Builds the app's single screen: a tab strip over a ViewPager whose pages are fragments from
 * several feature packages. initView first fills mFragments with 23 fragment instances. It then
 * gives the ViewPager a MyPagerAdapter and hands the pager to the SlidingTabLayout. MyPagerAdapter
 * reads the activity's own mFragments and mTitles, so page i shows mFragments.get(i) under the tab
 * mTitles[i]. initData does nothing, so all setup happens in initView.
 */
package com.beldador;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.beldador.api.StringUrl;
import com.beldador.base.BaseActivity;
import com.beldador.buildingmaterial.fragment.BuildingHome1Fragment;
import com.beldador.buildingmaterial.fragment.BuildingMaterialFragment;
import com.beldador.conduit.fragment.CoduitClassifyFragment;
import com.beldador.conduit.fragment.CoduitHomeFragment;
import com.beldador.conduit.fragment.InformationFragment;
import com.beldador.fragment.ClassificationFragment;
import com.beldador.fragment.FashionFragment;
import com.beldador.fragment.FirstFragment;
import com.beldador.fragment.FourthFragment;
import com.beldador.fragment.SecondFragment;
import com.beldador.fragment.ThirdFragment;
import com.beldador.fragment.yule.HotFragment;
import com.beldador.fragment.yule1.HomeJuZiFragment;
import com.beldador.fragment.yule1.VideoJuZiFragment;
import com.beldador.fragment.yule2.HomeVIdeoFragment;
import com.beldador.fragment.yule2.MyFragment;
import com.beldador.fragment.yule2.YuLeNewsFragment;
import com.beldador.fragment.yule3.VIdeoHomeFragment;
import com.beldador.renovation.fragment.CaseFragment;
import com.beldador.renovation.fragment.EffectFragment;
import com.beldador.renovation.fragment.StrategyFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * The hub: every top-level fragment is a page of one ViewPager under the tab strip.
 */
public class MainActivity extends BaseActivity {

    /**
     * Must match mFragments in length and order.
     */
    private final String[] mTitles = {"电影", "资讯", "明星", "关注", "时尚", "娱乐", "活动", "橘子",
            "视频", "视频分类", "娱乐新闻", "微影", "装修", "案例", "效果图", "攻略", "建材", "选材",
            "管道", "分类", "行业资讯", "我的", "个人中心"};
    /**
     * Filled in initView and afterwards only read by MyPagerAdapter, which hands out these same
     * instances instead of creating new ones.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setContentView() {
        // initView looks up R.id.tablayout and R.id.viewpage, so both views must be in this
        // layout.
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Fragments are added in tab order, and index i here pairs with mTitles[i]; for example,
        // index 4 is the FashionFragment, shown under the fifth title.
        mFragments.add(new FirstFragment());
        mFragments.add(new SecondFragment());
        mFragments.add(new ThirdFragment());
        mFragments.add(new ClassificationFragment());
        mFragments.add(FashionFragment.getInstance(StringUrl.FISHION_BANNER));
        // Two classes named HomeFragment, from the yule and renovation packages, are written with
        // full names because a simple import can bring in only one of them.
        mFragments.add(new com.beldador.fragment.yule.HomeFragment());
        mFragments.add(new HotFragment());
        mFragments.add(new HomeJuZiFragment());
        mFragments.add(new VideoJuZiFragment());
        mFragments.add(new HomeVIdeoFragment());
        mFragments.add(new YuLeNewsFragment());
        mFragments.add(new VIdeoHomeFragment());
        mFragments.add(new com.beldador.renovation.fragment.HomeFragment());
        mFragments.add(new CaseFragment());
        mFragments.add(new EffectFragment());
        mFragments.add(new StrategyFragment());
        mFragments.add(new BuildingHome1Fragment());
        mFragments.add(new BuildingMaterialFragment());
        mFragments.add(new CoduitHomeFragment());
        mFragments.add(new CoduitClassifyFragment());
        mFragments.add(new InformationFragment());
        mFragments.add(new FourthFragment());
        mFragments.add(new MyFragment());

        SlidingTabLayout tablayout = findViewById(R.id.tablayout);
        ViewPager viewpage = findViewById(R.id.viewpage);
        // Every page keeps its view: the fragments build their pages in initView.
        viewpage.setOffscreenPageLimit(mFragments.size());
        // The adapter must be set before setViewPager, because the tab strip builds one tab per
        // page from the adapter's count and titles.
        viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tablayout.setViewPager(viewpage);
    }

    @Override
    protected void initData() {

    }

    /**
     * Inner rather than static, so it reads the activity's mFragments and mTitles directly.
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
            // Indexes mTitles by pager position, so a position at or beyond mTitles.length (23)
            // throws ArrayIndexOutOfBoundsException.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager does not yet hold a
            // fragment for the position, and it keeps the instance it gets, so each prebuilt
            // fragment is handed out once per manager.
            return mFragments.get(position);
        }
    }
}
