/*
 * Builds an article address from a fixed prefix, the "id" extra and a fixed query suffix, then
 * requests that JSON via Okhttp. The Gson-parsed NewsBeen content is shown as sanitized HTML in a
 * WebView with its title above it. initView configures the WebView and creates the LoadingDialog,
 * which initData shows, so initView must run first. Each branch of both callbacks dismisses the
 * dialog.
 */
package com.beldador.webview;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.been.NewsBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.RichTextUtils;
import com.beldador.utils.ToastUtils;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import java.util.HashMap;
import java.util.Map;

public class LoadRichTextBannerWebViewActivity extends BaseActivity {

    private WebView mWebview;
    private TextView mTv_title;
    private LoadingDialog mDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_load_rich_text_web_view;
    }

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(this);
        mTv_title = findViewById(R.id.tv_title);
        mWebview = findViewById(R.id.webview);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setBuiltInZoomControls(true); // 显示放大缩小 controler
        mWebview.getSettings().setDisplayZoomControls(false); // 隐藏webview缩放按钮
        mWebview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); // 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        // A plain WebViewClient keeps link clicks inside this WebView rather than opening an
        // external browser.
        mWebview.setWebChromeClient(new WebChromeClient());
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebview.getSettings().setBlockNetworkImage(false);
        // The mixed-content setting needs API 21, hence the guard; it lets http resources load
        // inside https content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void initData() {
        mDialog.showDialog();
        // For an id of 123 the final address is the prefix, then 123, then the suffix starting
        // with "?ver="; a null id is concatenated as the text "null".
        String url = "http://api.startvshow.com/v16/news/";
        String urlSuffix = "?ver=5.4.3&client=android&app=mobile&jwt_token=";
        String id = getIntent().getStringExtra("id");
        getInterfaceData(url + id + urlSuffix, id);
    }

    public void back(View v) {
        finish();
    }

    public void getInterfaceData(final String url, String id) {
        Map<String, String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String st) {
                NewsBeen been = new Gson().fromJson(st, NewsBeen.class);
                // The check reads the code field of the JSON body as a string, separate from the
                // HTTP status.
                if (been.getCode().equals("200")) {
                    String  html = been.getData().getContent();
                    // Unlike the url-extra variant, content goes straight to Jsoup.clean with no
                    // empty check. The relaxed whitelist strips tags such as script, and relative
                    // links stay as written. The request url is used as the base for checking
                    // them.
                    String htmlData = RichTextUtils.getHtmlData(
                            Jsoup.clean(html, url, Whitelist.relaxed().preserveRelativeLinks(true)));
                    mWebview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
                    mTv_title.setText(been.getData().getTitle());
                    mDialog.dismissDialog();
                } else {
                    mDialog.dismissDialog();
                    ToastUtils.show(LoadRichTextBannerWebViewActivity.this, "请求结果出错");
                }
            }

            @Override
            public void onFalia(int code, String errst) {
                // The failure toast appends the raw errst text to the fixed message.
                mDialog.dismissDialog();
                ToastUtils.show(LoadRichTextBannerWebViewActivity.this, "请求出错,请稍后再试" + errst);
            }
        });
    }


}
