/*
 * Reads an "id" string extra and turns on JavaScript in the layout's WebView. It then shows a
 * progress dialog that a Handler closes after a fixed 1500 ms, so the dialog's lifetime is a timer
 * and is not tied to any page event.
 */
package com.beldador.webview;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ProgressDialogUtils;

public class Details1Activity extends BaseActivity {

    private String id;
    private String imgurl;
    private TextView title;
    private WebView webview;

    @Override
    protected int setContentView() {
        return R.layout.activity_detailweb1;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        webview = findViewById(R.id.webview);
        //设置好webview
        webview.getSettings().setJavaScriptEnabled(true);
        ProgressDialogUtils.Show();
        // Handler() binds to the Looper of the thread running initView, so Cancel runs on that
        // same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtils.Cancel();
            }
        }, 1500);
    }


    @Override
    protected void initData() {

    }

    public void back(View view) {
        _mActivity.finish();
    }


}
