/*
 * Shows an article's video detail in two parts, both fetched with the same id from the launching
 * intent. getData fills the title, author, avatar, publish time, lead text and a five-column grid
 * of attitude choices. getVideoUrl sets up the player with the first video's URL and thumbnail.
 * The two requests are independent and update separate views, so their callbacks may arrive in
 * either order. Tapping any grid item shows a vote-success toast and closes the screen.
 */
package com.beldador.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.VideoDetailScoreListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.been.VideoDetailBeen;
import com.beldador.been.VideoUrlBeen;
import com.beldador.utils.Glidelode;
import com.beldador.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoDetailJuZiActivity extends BaseActivity {

    private TextView mTv_title;
    private TextView mTv_article_name;
    private TextView mTv_from;
    private TextView mTv_time;
    private TextView mTv_watch_num;
    private TextView mTv_content;
    private ImageView mImg_auther_head;
    private VideoDetailScoreListdapter mScoreListdapter;
    private JzvdStd mJz_video;
    private TextView tv_content;


    @Override
    protected int setContentView() {
        return R.layout.activity_video_detail_ju_zi;
    }

    @Override
    protected void initView() {

        mTv_title = findViewById(R.id.tv_title);
        ImageView img_back = findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(view -> finish());
        mTv_article_name = findViewById(R.id.tv_article_name);
        mTv_from = findViewById(R.id.tv_from);
        mTv_time = findViewById(R.id.tv_time);
        mTv_watch_num = findViewById(R.id.tv_watch_num);
        tv_content = findViewById(R.id.tv_content);
        mImg_auther_head = findViewById(R.id.img_head);
        mJz_video= findViewById(R.id.jz_video);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Five columns per row, so attitude entries wrap after every fifth item.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(manager);
        mScoreListdapter = new VideoDetailScoreListdapter();
        mScoreListdapter.bindToRecyclerView(recyclerView);

        // Every item behaves the same: the position is ignored, a success toast is shown and the
        // activity finishes.
        mScoreListdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ToastUtils.show(VideoDetailJuZiActivity.this,"投票成功");
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        // The same "id" extra feeds both requests; both are started here and run in parallel.
        String id = getIntent().getStringExtra("id");
        getData(id);
        getVideoUrl(id);

    }

    /**
     * Fetches the article's video info and configures the player from the first entry of the video
     * list.
     */
    public void getVideoUrl(String id) {
        String url = "http://api.app.happyjuzi.com/article/info?id=" + id + "&categoryid=0&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=ACCESS_TOKEN_PLACEHOLDER&mac=00-00-00-00-00-00&uid=0000000000000000&carrier=1&system=8.0.0&pf=android&imei=000000000000000&model=MI%206&net=wifi&android_id=0000000000000000&brand=Xiaomi";
        Map<String, String> map = new HashMap<>();
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                VideoUrlBeen urlBeen = new Gson().fromJson(data, VideoUrlBeen.class);
                // Only index 0 of the video list is used, so the reply must contain at least one
                // video or get(0) throws.
                mJz_video.setUp(urlBeen.getData().getVideo().get(0).getUrl()
                        , ""
                        , 1);
                Glide.with(VideoDetailJuZiActivity.this)
                        .load(urlBeen.getData().getVideo().get(0).getImg())
                        .into(mJz_video.thumbImageView );
                // A width ratio of 4 and a height ratio of 3 give the player a 4:3 shape, as on
                // the banner detail screen.
                mJz_video.widthRatio = 4;
                mJz_video.heightRatio = 3;
            }

            @Override
            public void onFalia(int code, String message) {
                LogUtils.i("datadatadata", message);
            }
        });
    }

    /**
     * Fetches the article detail and fills the text views, the author avatar and the attitude
     * grid.
     */
    public void getData(String id) {

        String url = "http://api.app.happyjuzi.com/article/detail?id=" + id + "&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=ACCESS_TOKEN_PLACEHOLDER&mac=00-00-00-00-00-00&uid=0000000000000000&carrier=1&system=8.0.0&pf=android&imei=000000000000000&model=MI%206&net=wifi&android_id=0000000000000000&brand=Xiaomi";
        Map<String, String> map = new HashMap<>();
        Okhttp.post(url, map, new Okhttp.Objectcallback() {

            @Override
            public void onsuccess(String data) {
                VideoDetailBeen detailBeen = new Gson().fromJson(data, VideoDetailBeen.class);
                VideoDetailBeen.DataBean beenData = detailBeen.getData();
                // The heading uses the category name, while the article's own title goes to the
                // article-name view on the next line.
                mTv_title.setText(beenData.getInfo().getCat().getName());
                mTv_article_name.setText(beenData.getInfo().getTitle());
                mTv_from.setText(beenData.getInfo().getAuthor().getName());
                Glidelode.Glidelode(VideoDetailJuZiActivity.this, beenData.getInfo().getAuthor().getPic(), mImg_auther_head);
                mTv_time.setText(beenData.getInfo().getPublish_time());
                // The count label joins the info's id to the "people have watched" suffix.
                mTv_watch_num.setText(beenData.getInfo().getId() + "人观看过");
                tv_content.setText(beenData.getInfo().getTxtlead());

                // setNewData replaces the grid's contents with the attitude list from the footer.
                mScoreListdapter.setNewData(beenData.getFooter().getAttitude());

            }

            // As in getVideoUrl, a failure is only logged and the views keep their defaults.
            @Override
            public void onFalia(int code, String message) {

                LogUtils.i("datadatadata", message);
            }
        });
    }

}
