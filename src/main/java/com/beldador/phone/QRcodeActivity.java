/*
 * Static screen showing the activity_qrcode layout; only the back button is wired up, and there is
 * no data to load.
 */
package com.beldador.phone;

import com.beldador.R;
import com.beldador.base.BaseActivity;

public class QRcodeActivity extends BaseActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());

    }

    @Override
    protected void initData() {

    }
}
