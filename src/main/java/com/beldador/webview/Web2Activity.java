/*
 * Reads "id" and "imgurl" extras and shows a header image. The image is loaded through Glidelode
 * when imgurl is non-empty, and the bundled mipmap licai is used otherwise. It enables JavaScript
 * in the layout's WebView and shows a progress dialog that a Handler closes after a fixed 1500 ms,
 * independent of any page event.
 */
package com.beldador.webview;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.Glidelode;
import com.beldador.utils.ProgressDialogUtils;

public class Web2Activity extends BaseActivity {

    private String id;
    private String imgurl;
    private TextView title;
    private WebView webview;

    @Override
    protected int setContentView() {
        return R.layout.activity_web2;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        imgurl = getIntent().getStringExtra("imgurl");
        webview = findViewById(R.id.webview);
        title = findViewById(R.id.title);
        ImageView imageView = findViewById(R.id.img_pic);
        // TextUtils.isEmpty treats both a missing (null) and an empty imgurl as absent, so either
        // case falls back to the local mipmap.
        if (!TextUtils.isEmpty(imgurl)) {
            Glidelode.Glideimg(_mActivity, imgurl, imageView);
        } else {
            imageView.setImageResource(R.mipmap.licai);
        }
        //设置好webview
        webview.getSettings().setJavaScriptEnabled(true);
        ProgressDialogUtils.Show();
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

    /**
     * The View parameter gives the method the click-handler shape; it only finishes _mActivity.
     */
    public void back(View view) {
        _mActivity.finish();
    }
}
