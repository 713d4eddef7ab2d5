/*
 * Loads an article as JSON from the address in the "url" extra and shows its sanitized HTML in a
 * WebView, with its title above it. initView configures the WebView and creates the LoadingDialog;
 * initData needs that dialog, so initView must run first. initData shows the dialog and calls
 * getInterfaceData, whose Okhttp callback parses the body with Gson into NewsBeen. Each branch of
 * both callbacks dismisses the dialog and either loads content or shows a toast.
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

public class LoadRichTextBanner1WebViewActivity extends BaseActivity {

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
        mWebview.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebview.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21; allowing mixed content lets http images
        // load inside an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void initData() {
        mDialog.showDialog();
        String url = getIntent().getStringExtra("url");
        getInterfaceData(url);
    }

    public void back(View v) {
        finish();
    }


    /**
     * The map passed to Okhttp is empty, so the request carries only what the url itself contains.
     */
    public void getInterfaceData(final String url) {
        Map<String, String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String st) {
                NewsBeen been = new Gson().fromJson(st, NewsBeen.class);
                // "200" is the code field inside the JSON body, compared as a string, not the HTTP
                // status.
                if (been.getCode().equals("200")) {
                    String html = been.getData().getContent();
                    // Only an exactly empty string triggers the "content lost" toast; the dialog
                    // is dismissed before returning.
                    if (html.equals("")) {
                        mDialog.dismissDialog();
                        ToastUtils.show(LoadRichTextBanner1WebViewActivity.this, "咦...内容丢失了");
                        return;
                    }
                    // Jsoup.clean with the relaxed whitelist removes tags such as script and keeps
                    // common formatting, links and images. preserveRelativeLinks(true) keeps a src
                    // like "/img/a.png" as written instead of making it absolute.
                    // RichTextUtils.getHtmlData then wraps the cleaned fragment before it is
                    // loaded.
                    String htmlData = RichTextUtils.getHtmlData(
                            Jsoup.clean(html, url, Whitelist.relaxed().preserveRelativeLinks(true)));
                    mWebview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
                    mTv_title.setText(been.getData().getTitle());
                    mDialog.dismissDialog();
                } else {
                    mDialog.dismissDialog();
                    ToastUtils.show(LoadRichTextBanner1WebViewActivity.this, "请求结果出错");
                }
            }

            @Override
            public void onFalia(int code, String errst) {
                mDialog.dismissDialog();
                ToastUtils.show(LoadRichTextBanner1WebViewActivity.this, "请求出错,请稍后再试" + errst);
            }
        });
    }


}
