/*
 * Static about screen with the activity_about layout; its back image only finishes the activity,
 * and initData loads nothing.
 */
package com.beldador.activity;

import com.beldador.R;
import com.beldador.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {

    }
}
