/*
 * Shows one movie's details on a screen laid out by activity_banner_detail. initData takes the
 * request URL from the launching Intent's "url" extra, fetches it with Okhttp.get behind a loading
 * dialog, and parses the reply with Gson into BannerDetailBeen. On status 1 it fills the text
 * views and feeds the original poster URLs into a Banner carousel. initData depends on initView
 * having run, because it and its callbacks use the dialog, views and banner that initView looks
 * up. The two buttons give local feedback only: one shows a toast and the other opens a rating
 * dialog.
 */
package com.beldador.banner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ToastUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerDetailActivity extends BaseActivity {


    /**
     * Created in initView; shown when the request starts and dismissed in both the success and
     * failure callbacks.
     */
    private LoadingDialog mDialog;
    private Banner mBanner;
    private TextView mTv_title;
    private TextView mTv_score;
    private TextView mTv_info;
    private TextView mTv_introduce;
    private TextView mTv_director;
    private TextView mTv_performer;
    private TextView tv_other_info;
    /**
     * Poster URLs for the banner, added in the success callback in the order the server lists the
     * posters.
     */
    private ArrayList<String> localImages = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_banner_detail;
    }

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(this);
        mBanner = findViewById(R.id.banner);
        mTv_title = findViewById(R.id.tv_title);
        mTv_score = findViewById(R.id.tv_score);
        mTv_info = findViewById(R.id.tv_info);
        mTv_introduce = findViewById(R.id.tv_introduce);
        mTv_director = findViewById(R.id.tv_director);
        mTv_performer = findViewById(R.id.tv_performer);
        tv_other_info = findViewById(R.id.tv_other_info);

        // Only shows a toast; no request is made and nothing is stored.
        findViewById(R.id.tv_want).setOnClickListener(view ->{
            ToastUtils.show(this,"标记成功");
        });
        //评论事件
        findViewById(R.id.tv_comment).setOnClickListener(view ->{
                showSingleChoiceDialog();
        });

    }
    /**
     * Index of the rating item selected in the dialog: the preselected item 0 until the user taps
     * another.
     */
    int yourChoice;
    private void showSingleChoiceDialog(){
        // Labels only; the dialog reports the tapped index, 0 to 3, not a numeric score.
        final String[] items = {"10分","8分","6分","6分以下"};
        // Reset on every open to the preselected item, so a pick from an earlier dialog is not
        // counted.
        yourChoice=0;
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(BannerDetailActivity.this);
        singleChoiceDialog.setTitle("评分");
        // 第二个参数是默认选项，此处设置为0
        singleChoiceDialog.setSingleChoiceItems(items, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        yourChoice = which;
                    }
                });
        singleChoiceDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Confirming without tapping an item counts the preselected item 0. Nothing is
                // sent in either case.
                if (yourChoice != -1) {
                    ToastUtils.show(BannerDetailActivity.this,"提交成功,感觉您的评价");
                }
            }
        });
        singleChoiceDialog.show();

    }

    @Override
    protected void initData() {
        mDialog.showDialog();
        // The whole request URL comes from the launching Intent, and an empty map is passed as
        // parameters.
        String url = getIntent().getStringExtra("url");
        Map<String, String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                // Dismissed before parsing, so the dialog closes even when the status is not 1.
                mDialog.dismissDialog();
                BannerDetailBeen detailBeen = new Gson().fromJson(data, BannerDetailBeen.class);
                // Only status 1 fills the screen; any other status leaves the views unchanged.
                if (detailBeen.getStatus() == 1) {
                    BannerDetailBeen.DataBean.MovieDataBean movie_data = detailBeen.getData().getMovie_data();
                    mTv_title.setText(movie_data.getMovie_name() + "    " + movie_data.getMovie_show_date() + "上映");
                    mTv_score.setText("评分"+" : "+movie_data.getMovie_score());
                    // Example: length 120, country 中国 and type 动作 give 120分钟|中国|动作.
                    mTv_info.setText(movie_data.getMovie_length() + "分钟" + "|" + movie_data.getMovie_country() + "|" + movie_data.getMovie_type());
                    mTv_introduce.setText("简介"+" : "+movie_data.getMovie_desc());
                    mTv_director.setText("导演"+" : "+movie_data.getMovie_director());
                    mTv_performer.setText("演员"+" : "+movie_data.getMovie_cast());
                    // Example: presale 35, cinema_num 12 and show_num 80 give 35元起, 有12家影院上映80场.
                    tv_other_info.setText(movie_data.getMovie_presale()+"元起, 有"+movie_data.getCinema_num()+"家影院上映"+movie_data.getShow_num()+"场");

                    // Each poster contributes its original_poster_url, not the small one.
                    List<BannerDetailBeen.DataBean.MovieDataBean.PosterDataBean> poster_data = detailBeen.getData().getMovie_data().getPoster_data();
                    for (int i = 0; i < poster_data.size(); i++) {
                        localImages.add(poster_data.get(i).getOriginal_poster_url());
                    }
                    mBanner.setImageLoader(new GlideImageLoader());
                    mBanner.setImages(localImages);
                    //banner设置方法全部调用完毕时最后调用
                    mBanner.start();
                }

            }

            @Override
            public void onFalia(int code, String message) {
                // Only the dialog is closed; no message is shown and the views are left unchanged.
                mDialog.dismissDialog();
            }
        });
    }
}
