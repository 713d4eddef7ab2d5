/*
 * Shows the body of one forum post as a mixed list of text and image blocks. initData sets the
 * title from the intent and requests the post detail by id. The success callback walks the post's
 * content list, wraps the text and image entries in DetailItem with their type, and posts
 * runnableUi, which builds a new adapter over mList and binds it to the RecyclerView.
 */
package com.beldador.renovation.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.renovation.adapter.ColumnDetailListdapter;
import com.beldador.renovation.been.ColumDetailBeen;
import com.beldador.renovation.been.DetailItem;
import com.beldador.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//论坛---栏目赛句的详情内容的列表
public class ColumnDetailActivity extends BaseActivity {

    private TextView mTv_title;
    private RecyclerView mRecyclerView;
    private LoadingDialog mDialog;
    private Handler mHandler;
    /**
     * Rebuilt on every successful response and read by runnableUi on the handler's thread.
     */
    private List<DetailItem> mList;

    @Override
    protected int setContentView() {
        return R.layout.activity_column_detail;
    }

    @Override
    protected void initView() {
        mHandler = new Handler();
        mDialog = new LoadingDialog(this);
        mTv_title = findViewById(R.id.tv_title);
        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(view -> finish());

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        mTv_title.setText(title);

        String id = getIntent().getStringExtra("id");
        getData(id);
    }

    private void getData(String id) {
        mDialog.showDialog();
        // commentId is fixed at -1 in the query.
        String url = "http://zxtt.jia.com/forum/note/detail?id=" + id + "&commentId=-1";
        Map<String, String> map = new HashMap<>();
        Okhttp.get(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                mDialog.dismissDialog();
                Gson gson = new Gson();
                ColumDetailBeen been = gson.fromJson(data, ColumDetailBeen.class);
                List<ColumDetailBeen.NoteNewItemBean.ContentListBean> list = been.getNote_new_item().getContent_list();

                // Example: content entries of type text, image and then any other type give a
                // two-item list, because other types are dropped.
                mList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    int type = list.get(i).getType();
                    if (type == ColumDetailBeen.NoteNewItemBean.ContentListBean.TYPE_TEXT){
                        mList.add(new DetailItem(type,list.get(i)));
                    }else if (type == ColumDetailBeen.NoteNewItemBean.ContentListBean.TYPE_IMAGE){
                        mList.add(new DetailItem(type,list.get(i)));
                    }
                }

                // The adapter is created in the posted runnable, not in the callback, so the view
                // work goes through the handler.
                mHandler.post(runnableUi);
            }

            @Override
            public void onFalia(int code, String message) {
                // A failure only closes the dialog, and the list stays empty.
                mDialog.dismissDialog();
            }
        });
    }


    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            // A fresh adapter is made on each run and bound here, because initView sets only the
            // layout manager.
            ColumnDetailListdapter adapter = new ColumnDetailListdapter(mList);
            adapter.bindToRecyclerView(mRecyclerView);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
    };

}
