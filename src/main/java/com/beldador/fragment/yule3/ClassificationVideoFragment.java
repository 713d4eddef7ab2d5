/*
 * Shows one page of videos of a single type, fetched from a JSON API. initView reads the type from
 * the arguments and binds the adapter to a vertical RecyclerView. initData then posts a paging
 * query for that type, newest first by make time, and sends it asynchronously on the shared OkHttp
 * client. A reply that parses is stored in mRowsBeans, and runnableUi is posted through mHandler
 * to push it into the adapter. initData relies on mType and mHandler, so it must run after
 * initView.
 */
package com.beldador.fragment.yule3;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.VideoCHouJuListAdapter;
import com.beldador.base.BaseFragment;
import com.beldador.been.ClassificationVideoList;
import com.beldador.been.VideoBodyBeen;
import com.beldador.view.RecycleViewDivider;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ClassificationVideoFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private VideoCHouJuListAdapter mAdapter;
    private List<ClassificationVideoList.ResultBean.RowsBean> mRowsBeans;
    private Handler mHandler;
    private int mPage=1;
    String mType;

    /**
     * Puts the type in the arguments bundle under "type", which is the key initView reads back.
     * Arguments are restored when the system re-creates the fragment, unlike constructor
     * parameters.
     */
    public static ClassificationVideoFragment getInstance(String type){
        ClassificationVideoFragment sf = new ClassificationVideoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments() is null for an instance made without getInstance, and this line then
        // throws.
        mType = getArguments().getString("type");
        // A no-argument Handler binds to the Looper of the thread running initView, and that is
        // where runnableUi will later execute.
        mHandler = new Handler();
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        mAdapter = new VideoCHouJuListAdapter(R.layout.video_chouju_list_item);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }
    /**
     * Runs the adapter update on the Handler's thread instead of OkHttp's callback thread. It
     * reads mRowsBeans when it runs, not when it is posted.
     */
    Runnable runnableUi=new  Runnable(){
        @Override
        public void run() {
            mAdapter.setNewData(mRowsBeans);
        }
    };

    @Override
    protected void initData() {
        final String url = "http://api.choujuvideo.com/uglyorange/api/v2/video/list";
        VideoBodyBeen been = new VideoBodyBeen();
        been.setVideoType(mType);
        been.setOrders("a.make_time desc");
        // Nothing in this class changes mPage, so every request asks for page 1 with 10 rows.
        been.setPage(mPage);
        been.setRows(10);
        Gson gson = new Gson();
        String json = gson.toJson(been);
        MediaType  mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, json);
         OkHttpClient okHttpClient=OkHttpUtils.getInstance().getOkHttpClient();
          Request request=new Request.Builder()
                 .url(url)
                 .post(requestBody)
                 .build();
        // enqueue returns at once. onFailure only logs, so a failed request leaves the list as it
        // was, which is empty on the first load.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("sss","onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once. It is read before the status check, so error
                // replies are logged too.
                String string = response.body().string();
                LogUtils.e("sss",string);
                // A non-2xx status gives null here, and the adapter is then left untouched.
                ClassificationVideoList videoListBeen = response.isSuccessful() ? gson.fromJson(string, ClassificationVideoList.class) : null;
                // An error status or a reply without a result leaves the list as a failure does.
                if (videoListBeen != null && videoListBeen.getResult() != null) {
                    mRowsBeans= videoListBeen.getResult().getRows();
                    mHandler.post(runnableUi);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification_video;
    }
}
