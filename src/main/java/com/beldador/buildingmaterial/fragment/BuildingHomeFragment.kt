/*
 * A fragment showing the fragment_building_home layout that, in initData, posts a fixed set of
 * product-list query parameters through Okhttp.post with an anonymous Objectcallback, and in
 * initView hooks a click listener onto one TextView.
 */
package com.beldador.buildingmaterial.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.beldador.R
import com.beldador.api.Okhttp
import com.beldador.base.BaseFragment

class BuildingHomeFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_building_home
    }

    override fun initData() {

        // The map is typed String to String, so numeric values such as the page size 20 and page 1
        // are written as text.
        val map = HashMap<String, String>()

        map["type"] = "1"
        map["timeFlag"] = "1"
        map["pagesize"] = "20"
        map["cFlag"] = "1"
        map["currentPage"] = "1"
        map["isRecommend"] = "1"


        Okhttp.post("http://app.eastjiancai.com/product/queryProductList.do?type=1&timeFlag=1&pageSize=20&cFlag=1&currentPage=1&isRecommend=1",
                map,object : Okhttp.Objectcallback {
            override fun onsuccess(data: String?) {
            }

            override fun onFalia(code: Int, message: String?) {
            }

        })
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {

        // Safe calls mean no listener is set when the view is null or the id is absent.
        view?.findViewById<TextView>(R.id.tv_building_1)?.setOnClickListener {

        }

    }

}
