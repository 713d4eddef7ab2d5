package com.beldador.activity;

import com.beldador.R;
import com.beldador.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Only sets its layout; initData builds an empty map and sends nothing.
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
        Map<String,String> map=new HashMap<>();

    }
}
