/*
 * Shows one category's video list, loaded a page at a time. getInstance stores the category id in
 * the fragment arguments, initView reads it back, builds the list and wires pull-to-refresh and
 * load-more, and initData requests page 1. getData sends each request, and its callback replaces
 * the list for page 1 or appends for later pages. mPage is shared by the two listeners and the
 * failure callback, and it tracks the last page asked for. Tapping a row opens the detail screen
 * with that row's id.
 */
package com.beldador.fragment.yule2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.activity.VideoDetailJuZiActivity;
import com.beldador.adapter.VideoJuZiListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.VideoListJuZiBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * One paged video list for the category id in mCategoryId, fetched with the loading dialog shown during
 * each request.
 */
public class VideoClassificationFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private VideoJuZiListdapter mListdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private int mPage = 1;
    private String mCategoryId;
    private LoadingDialog mDialog;


    /**
     * The key "url" holds the category id here and must match the lookup in initView. Because it
     * is kept in the arguments, the id survives when the framework recreates the fragment.
     */
    public static VideoClassificationFragment getInstance(String categoryId) {
        VideoClassificationFragment sf = new VideoClassificationFragment();

        Bundle args = new Bundle();
        args.putString("url", categoryId);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // This needs the fragment to have been made through getInstance. Otherwise there are no
        // arguments to read.
        mCategoryId = getArguments().getString("url");
        mDialog = new LoadingDialog(getActivity());
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.VERTICAL));
        mListdapter = new VideoJuZiListdapter(R.layout.video_juzi_list_item);
        mListdapter.bindToRecyclerView(mRecyclerView);

        mListdapter.setOnItemClickListener((adapter, itemView, position) -> {
            VideoListJuZiBeen.DataBean.ListBean item = mListdapter.getItem(position);
            Intent intent = new Intent(getActivity(), VideoDetailJuZiActivity.class);
            // The id is concatenated with "" so it goes as a String extra, for example id 42
            // becomes "42".
            intent.putExtra("id",""+item.getId());
            startActivity(intent);
        });


        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resetting to page 1 makes getData replace the list instead of appending to it.
            mPage = 1;
            getData(mPage);
            mSmartRefreshLayout.finishRefresh();
        });

        // mPage is advanced before the request, so the response for that page is appended. A
        // failure steps it back.
        mSmartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            mPage++;
            getData(mPage);
            mSmartRefreshLayout.finishLoadmore();

        });

    }

    @Override
    protected void initData() {
        mPage = 1;
        getData(mPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_classification;
    }

    /**
     * Shows the loading dialog, puts the category id and page into the query string and posts an
     * empty form map. Both callbacks dismiss the dialog. For example, category "283" and page 2
     * give a URL containing id=283&page=2, and the result is appended.
     */
    public void getData(int page) {
        mDialog.showDialog();
        String videoUrl = "http://api.app.happyjuzi.com/video/category?id=" + mCategoryId + "&page=" + page + "&ts=0&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=YOUR_ACCESS_TOKEN&mac=00-00-00-00-00-00&uid=YOUR_UID&carrier=1&system=8.0.0&pf=android&imei=YOUR_IMEI&model=MI%206&net=wifi&android_id=YOUR_ANDROID_ID&brand=Xiaomi";

        Map<String, String> map = new HashMap<>();

        Okhttp.post(videoUrl, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                mDialog.dismissDialog();
                VideoListJuZiBeen videoListJuZiBeen = new Gson().fromJson(data, VideoListJuZiBeen.class);
                // The captured parameter page is tested, not mPage, so a refresh that resets mPage
                // while this request is in flight does not change how its result is applied.
                if (page > 1) {
                    mListdapter.addData(videoListJuZiBeen.getData().getList());
                } else {
                    mListdapter.setNewData(videoListJuZiBeen.getData().getList());
                }

            }

            @Override
            public void onFalia(int code, String message) {
                mDialog.dismissDialog();
                // If load-more moved mPage to 3 and the request fails, mPage goes back to 2, so
                // the next load-more asks for page 3 again. A failed page 1 leaves mPage at 1.
                if (page > 1) {
                    mPage = page - 1;
                }
            }
        });

    }
}
