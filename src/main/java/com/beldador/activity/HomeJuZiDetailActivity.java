/*
 * Shows an article by id. initView finds the views and sets up a five-column grid of attitude
 * items; tapping an item shows a toast and closes the screen. initData sets the title from the
 * Intent and calls getData, which POSTs to an article-detail URL with the id in its query. The
 * parsed HomeJuZiDetailBeen fills article name, author name and picture, publish time and a count
 * line. It loads the HTML contents into the WebView and gives the footer attitudes to the grid.
 */
package com.beldador.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.DetailScoreListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.been.HomeJuZiDetailBeen;
import com.beldador.utils.Glidelode;
import com.beldador.utils.RichTextUtils;
import com.beldador.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeJuZiDetailActivity extends BaseActivity {
    private WebView mWebview;
    private TextView mTv_title;
    private TextView mTv_article_name;
    private TextView mTv_from;
    private TextView mTv_time;
    private TextView mTv_watch_num;
    private TextView mTv_content;
    private ImageView mImg_auther_head;
    private DetailScoreListdapter mScoreListdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_home_ju_zi_detail;
    }

    @Override
    protected void initView() {

        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        mTv_title = findViewById(R.id.tv_title);
        mTv_article_name = findViewById(R.id.tv_article_name);
        mTv_from = findViewById(R.id.tv_from);
        mTv_time = findViewById(R.id.tv_time);
        mTv_watch_num = findViewById(R.id.tv_watch_num);
        mWebview = findViewById(R.id.webview);
        mImg_auther_head = findViewById(R.id.img_head);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Five attitude items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        mScoreListdapter = new DetailScoreListdapter();
        mScoreListdapter.bindToRecyclerView(recyclerView);
        // Every item tap, whatever its position, shows the vote toast and finishes the activity.
        mScoreListdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.show(HomeJuZiDetailActivity.this, "投票成功");
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        mTv_title.setText(title);
        // getData must come after initView, since its callback writes into the view fields set
        // there.
        getData(id);

    }

    public void getData(String id) {
        // The id is spliced straight into the query string; the map passed with the request is
        // empty.
        String url = "http://api.app.happyjuzi.com/article/detail?id=" + id + "&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=YOUR_ACCESS_TOKEN&mac=00-00-00-00-00-00&uid=YOUR_UID&carrier=1&system=8.0.0&pf=android&imei=000000000000000&model=MI%206&net=wifi&android_id=YOUR_ANDROID_ID&brand=Xiaomi";
        Map<String, String> map = new HashMap<>();
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                // Logs the raw response body under the tag datadata.
                LogUtils.i("datadata", data);
                HomeJuZiDetailBeen detailBeen = new Gson().fromJson(data, HomeJuZiDetailBeen.class);
                HomeJuZiDetailBeen.DataBean beenData = detailBeen.getData();
                mTv_article_name.setText(beenData.getInfo().getTitle());
                mTv_from.setText(beenData.getInfo().getAuthor().getName());
                Glidelode.Glidelode(HomeJuZiDetailActivity.this, beenData.getInfo().getAuthor().getPic(), mImg_auther_head);
                mTv_time.setText(beenData.getInfo().getPublish_time());
                // The number before 人观看过 is the info id, e.g. id 57 shows "57人观看过".
                mTv_watch_num.setText(beenData.getInfo().getId() + "人观看过");
                String html = beenData.getContents();
                // Null contents show a toast instead. Otherwise the markup is prepared by
                // RichTextUtils and loaded with a null base URL, so relative paths in it have no
                // site to resolve against.
                if (html != null) {
                    String htmlData = RichTextUtils.getHtmlData(html);
                    mWebview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
                } else {
                    ToastUtils.show(HomeJuZiDetailActivity.this, "咦,内容丢失了...");
                }

                // The footer's attitude list replaces the grid's data on every successful load.
                mScoreListdapter.setNewData(beenData.getFooter().getAttitude());

            }

            @Override
            public void onFalia(int code, String message) {

            }
        });
    }

}
