/*
 * Fetches the web page named by the "url" extra with Jsoup on a background thread and keeps only
 * its div.pageContent elements. It makes their images fit the screen width and posts the HTML to
 * the WebView on the UI thread. The title comes from the "title" extra, with a fixed fallback
 * text. A progress dialog closes after a fixed 1000 ms, independent of whether the fetch has
 * finished.
 */
package com.beldador.webview;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ProgressDialogUtils;
import com.beldador.utils.ToastUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class InfoDetailActivity extends BaseActivity {

    private String url;
    private String title;
    private TextView tv_title;
    private WebView webview;

    @Override
    protected int setContentView() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        webview = findViewById(R.id.webview);
        tv_title = findViewById(R.id.tv_title);
        // TextUtils.isEmpty is true for both null and "", so either case gets the fallback title.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setText("公告详情");
        }
        ProgressDialogUtils.Show();
        // The timer can close the dialog before the page arrives, or long after a fast fetch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtils.Cancel();
            }
        }, 1000);
        //执行耗时操作
        new Thread(new Runnable() {
            // Network work must stay off the main thread, hence the raw Thread; the replace only
            // matches the exact text `<img src="`, so `<img src="a.png">` becomes `<img
            // style='max-width:100%;height:auto;'src="a.png">` while a tag with another attribute
            // before src is left as is.
            @Override
            public void run() {
                // Any exception, from a missing url to a failed connection, ends the thread with a
                // toast and the WebView stays empty.
                try {
                    //获取网页
                    Document document = Jsoup.connect(url).get();
                    //取出pageContent
                    Elements select = document.select("div.pageContent");
                    //将elements转换成String
                    final String content = select.toString()
                            .replace("<img src=\"", "<img style='max-width:100%;height:auto;'src=\"");
                    //切换到UI线程
                    webview.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null base URL means relative src or href values in the fragment
                            // are not resolved against the fetched page's address.
                            webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    ToastUtils.show(InfoDetailActivity.this, "请求失败,请稍候再试");
                }
            }
        }).start();
    }

    @Override
    protected void initData() {

    }

    public void back(View view) {
        _mActivity.finish();

    }
}
