/*
 * Hosts a SlidingTabLayout above a ViewPager that pages through five child fragments, one per
 * entry in mTitles, each made by BuildingSubclassFragment.getInstance. initView fills mFragments
 * once, gives the ViewPager a MyPagerAdapter on the child fragment manager, then binds the tab
 * layout to the pager.
 */
package com.beldador.buildingmaterial.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import com.flyco.tablayout.SlidingTabLayout
import com.beldador.R
import com.beldador.base.BaseFragment

class BuildingMaterialFragment : BaseFragment() {

    private val mFragments = ArrayList<Fragment>()

    /**
     * The adapter reads this array and mFragments by the same index, so both must keep the same
     * length and order.
     */
    private val mTitles = arrayOf("推荐", "选材", "瓷砖", "家电", "地板")

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_building_material2
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {

        // initView runs again when the view is rebuilt; the child fragment manager keeps the pages.
        if (mFragments.isEmpty()) {
            // Pages are added in title order, so mFragments[i] belongs to mTitles[i].
            for (title in mTitles){
                mFragments.add(BuildingSubclassFragment.getInstance(title))
            }
        }

        val tablayout = view?.findViewById<SlidingTabLayout>(R.id.tablayout)
        val viewpage = view?.findViewById<ViewPager>(R.id.viewpage)

        // childFragmentManager throws while this fragment is not attached.
        viewpage?.adapter = MyPagerAdapter(childFragmentManager)

        // The tab layout takes its tab count and titles from the pager's adapter, so the adapter
        // is set first.
        tablayout?.setViewPager(viewpage)

    }

    /**
     * Declared inner so it can read the outer fragment's mFragments and mTitles.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return mFragments.size
        }

        /**
         * The page count comes from mFragments, so a title array shorter than mFragments would
         * throw here.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }

}
