/*
 * Shows an article passed in through Intent extras: a title, HTML text under the key url and an
 * optional image address. initView fills every view from those extras; initData does nothing.
 */
package com.beldador.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.Glidelode;

public class DetailsActivity extends BaseActivity {


    @Override
    protected int setContentView() {

        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        TextView tv_title = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            // Falls back to a fixed heading when the title extra is missing or empty.
            tv_title.setText("资讯详情");
        }
        String html = getIntent().getStringExtra("url");
        String imgurl = getIntent().getStringExtra("imgurl");
        ImageView detailsImage = findViewById(R.id.details_image);
        TextView detail_tv_details = findViewById(R.id.detail_tv_details);
        // The url extra is parsed as HTML markup, not fetched; five spaces are put in front to
        // indent the first line.
        detail_tv_details.setText(TextUtils.concat("     ", Html.fromHtml(html)));
        if (!TextUtils.isEmpty(imgurl)) {
            Glidelode.Glideimg(_mActivity, imgurl, detailsImage);
        } else {
            // With no image address the image view is removed from layout rather than left as an
            // empty box.
            detailsImage.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View so it fits the signature of a click handler.
     */
    public void back(View v) {
        _mActivity.finish();
    }


    @Override
    protected void initData() {

    }
}
