/*
 * Lists the posts of one forum column page by page. initData shows the title from the intent and
 * loads page 0, and each load-more bumps mPage and loads the next page. getData posts a JSON
 * search body through the shared OkHttp client. Its callback runs off the UI thread, so it stores
 * the records in mRecords and posts runnableUi to mHandler, which replaces the list on page 0 and
 * appends on later pages. A failed call rolls mPage back. Tapping a row opens ColumnDetailActivity
 * with the post's id and title.
 */
package com.beldador.renovation.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.renovation.adapter.ColumListAdapter;
import com.beldador.renovation.been.ColumnBeen;
import com.beldador.renovation.been.ColumnRequestBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//论坛栏目
public class ColumnActivity extends BaseActivity {

    private ColumListAdapter mAdapter;
    private TextView mTv_title;
    private LoadingDialog mDialog;
    private String mId;
    private List<ColumnBeen.RecordsBean> mRecords;
    /**
     * Created in initView with no looper argument, so it binds to the looper of the thread that
     * runs initView, and runnableUi runs there.
     */
    private Handler mHandler;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Zero-based page index. It is both the page sent to the server and, in runnableUi, the switch
     * between replacing (0) and appending (above 0).
     */
    private int mPage = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_column;
    }

    @Override
    protected void initView() {
        mHandler = new Handler();
        mDialog = new LoadingDialog(this);
        mTv_title = findViewById(R.id.tv_title);
        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(view -> finish());

        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        mAdapter = new ColumListAdapter(R.layout.colunm_list_item);
        mAdapter.bindToRecyclerView(recyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ColumnBeen.RecordsBean item = mAdapter.getItem(position);
                Intent intent = new Intent(ColumnActivity.this, ColumnDetailActivity.class);
                // Id and title are sent as strings built by concatenation, so a null title arrives
                // as the text "null".
                intent.putExtra("id", "" + item.getId());
                intent.putExtra("title", "" + item.getTitle());
                startActivity(intent);
            }
        });

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; onFailure undoes it.
                mPage++;
                getData(mPage);
            }
        });

    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        mTv_title.setText(title);

        mId = getIntent().getStringExtra("id");
        getData(mPage);
    }

    private void getData(int page) {
        mDialog.showDialog();
        String url = "http://zxtt.jia.com/forum/note/community/search";
        // The body asks for sort mode 0, the column id taken from the intent, the requested page
        // and ten rows per page.
        ColumnRequestBeen been = new ColumnRequestBeen();
        been.setSort_by(0);
        been.setCommunity_new_id(mId);
        been.setPage_index(page);
        been.setPage_size(10);

        Gson gson = new Gson();
        String json = gson.toJson(been);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        Request request = new Request.Builder()
                .url(url)

                .post(requestBody)
                .build();

        // enqueue runs the call asynchronously, so both callbacks come back off the main thread.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDialog.dismissDialog();
                ToastUtils.show(ColumnActivity.this, "请求失败,请稍候再试");
                // the next load-more asks for this page again
                mSmartRefreshLayout.finishLoadmore();
                // Example: a load-more that moves mPage from 2 to 3 and then fails puts it back to
                // 2.
                mPage--;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mDialog.dismissDialog();
                String string = response.body().string();
                ColumnBeen columnBeen = response.isSuccessful() ? gson.fromJson(string, ColumnBeen.class) : null;
                // an error status or an empty body is a failed request
                if (columnBeen == null) {
                    onFailure(call, new IOException(response.message()));
                    return;
                }
                // Handed over through a field, so runnableUi reads whatever the latest response
                // stored.
                mRecords = columnBeen.getRecords();
                mHandler.post(runnableUi);
            }
        });
    }


    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            // Example: the first load has mPage 0 and replaces the list with its ten rows; after
            // one load-more mPage is 1 and the next ten rows are appended below.
            if (mPage > 0) {
                mAdapter.addData(mRecords);
                mSmartRefreshLayout.finishLoadmore();
            } else {
                mAdapter.setNewData(mRecords);
                mSmartRefreshLayout.finishLoadmore();
            }

        }
    };

}
