/*
 * Views are found in initView and filled in initData, so initView must run first; initData reads
 * the "title" and "url" Intent extras.
 */
package com.beldador.webview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;

/**
 * Shows the "title" extra and loads the "url" extra inside the screen's WebView.
 */
public class LoadUrlWebViewActivity extends BaseActivity {

    private WebView mWebview;
    private TextView mTv_title;

    @Override
    protected int setContentView() {
        return R.layout.activity_load_rich_text_web_view;
    }

    @Override
    protected void initView() {
        mTv_title = findViewById(R.id.tv_title);
        mWebview = findViewById(R.id.webview);
        mWebview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // handing them to another app.
        mWebview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        mTv_title.setText(getIntent().getStringExtra("title"));
        mWebview.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Public with a View parameter, the signature an android:onClick layout attribute needs.
     */
    public void back(View v) {
        finish();
    }
}
