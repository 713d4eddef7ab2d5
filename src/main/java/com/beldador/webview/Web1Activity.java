/*
 * Reads an int "id" extra and looks up the layout's WebView. It then shows a progress dialog that
 * a Handler closes after a fixed 2000 ms, so the dialog's lifetime does not depend on any page
 * loading.
 */
package com.beldador.webview;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ProgressDialogUtils;

public class Web1Activity extends BaseActivity {

    private int id;
    private WebView webview;

    @Override
    protected int setContentView() {
        return R.layout.activity_web1;
    }

    @Override
    protected void initView() {
       // getIntExtra returns 0 when the extra is absent.
       id = getIntent().getIntExtra("id",0);
        webview = findViewById(R.id.webview);
        ProgressDialogUtils.Show();
        // Handler() posts to the Looper of the thread that runs initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtils.Cancel();
            }
        }, 2000);
    }

    @Override
    protected void initData() {

    }

    public void back(View view) {
        _mActivity.finish();
    }
}
