/*
 * Gives BaseActivity the activity_movie_detail layout id; initView wires no views, so only the
 * layout's static content appears.
 */
package com.beldador.activity;

import com.beldador.R;
import com.beldador.base.BaseActivity;

/**
 * Only sets its layout; initData sends nothing.
 */
public class MovieDetailActivity extends BaseActivity {



    @Override
    protected int setContentView() {
        return R.layout.activity_movie_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
