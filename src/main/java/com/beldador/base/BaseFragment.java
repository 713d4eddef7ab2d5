/*
 * Gives fragments a fixed view setup: onCreateView records the host activity, inflates the layout
 * id the subclass returns, keeps the soft keyboard hidden, copies the network flag, fetches
 * SPUtils and then calls initView and initData. It also holds paging counters and builds list or
 * grid layout managers on the host activity.
 */
package com.beldador.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.SPUtils;

public abstract class BaseFragment extends Fragment {
    /**
     * 是否能下拉，默认不可以
     */
    protected boolean iSrefreshLayout;
    /**
     * 网络状态  true:有网  false:无网
     */
    protected boolean netWorkState;
    /**
     * 网络是否重新
     */
    private boolean lastNetWorkState;
    /**
     * 总页数
     */
    protected int pageCount;
    /**
     * 当前页数
     */
    protected int pageNo = 1;
    protected Activity _mActivity;
    protected View rootView;


    // 全局缓存
    protected SPUtils spUtils;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // _mActivity is only set here, so it is null until the first onCreateView; a
        // createLayoutManager call made earlier would get a null context.
        _mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Applies to the host activity's whole window, not just this fragment.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Taken each time the view is created, so it matches netWorkState at that moment.
        lastNetWorkState = netWorkState;

        spUtils = SPUtils.getInstance();

        initView(rootView, savedInstanceState);
        initData();
        return rootView;
    }

    /**
     * 初始化View
     */
    protected abstract void initView(View rootView, Bundle savedInstanceState);

    /**
     * 初始化Data
     */
    protected abstract void initData();

    /**
     * 获取布局id
     *
     * @return
     */
    protected abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * 创建默认布局管理器
     *
     * @return LayoutManager
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /**
     * 创建默认宫格布局管理器
     *
     * @return LayoutManager
     */
    protected RecyclerView.LayoutManager createLayoutManager(int spanCount) {
        // spanCount is the number of columns in the vertical grid.
        return new GridLayoutManager(_mActivity, spanCount);
    }


}
