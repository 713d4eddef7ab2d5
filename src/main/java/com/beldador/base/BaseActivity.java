/*
 * Gives each activity a fixed startup sequence: onCreate stores itself and the SPUtils instance,
 * sets the layout the subclass names, then calls initView and initData. A status bar color helper
 * and a default list layout manager are shared too.
 */
package com.beldador.base;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.beldador.utils.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 一些公用的方法和参数封装
     */
    protected BaseActivity _mActivity;
    // 退出时间
    protected long mExitTime = 0L;
    protected static final long EXIT_TIME = 2000;

    //全局缓存
    protected SPUtils spUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _mActivity = this;
        spUtils = SPUtils.getInstance();

        // Passes the layout id from the subclass's no-arg setContentView to the framework overload
        // that takes an int.
        setContentView(setContentView());
        // Runs after the layout is set, so initView can look up views; initData follows it.
        initView();
        initData();
    }


    /**
     * 修改状态栏的颜色
     *
     * @param id
     */
    public void changeStatusBarColor(@ColorRes int id) {
        StatusBarUtil.setStatusBarColor(_mActivity, id);
    }


    /**
     * 设置View
     */
    protected abstract int setContentView();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化Data
     */
    protected abstract void initData();


    /**
     * 创建默认布局管理器
     *
     * @return LayoutManager
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Builds a new manager on each call, since one LayoutManager can serve only one
        // RecyclerView.
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
