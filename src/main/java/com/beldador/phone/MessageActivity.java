/*
 * Lists a single fixed welcome message in a RecyclerView, with a back button. initView binds the
 * adapter to mList, and initData appends the one message and hands the list to the adapter again
 * so the row is shown.
 */
package com.beldador.phone;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.phone.adapter.MessageListdapter;
import com.beldador.phone.been.MessageBeen;
import com.beldador.utils.ReportItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    private MessageListdapter mAdapter;
    private List<MessageBeen> mList = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ReportItemDecoration(this));

        mAdapter = new MessageListdapter(R.layout.message_item);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setNewData(mList);

    }

    @Override
    protected void initData() {
        // MessageListdapter renders only the content; the id is set but never displayed.
        MessageBeen messageBeen = new MessageBeen();
        messageBeen.setContent("亲爱的用户,欢迎来到诚信手机维修宝.它能够提供精诚服务,用我们的信心保证.");
        messageBeen.setId("0");
        mList.add(messageBeen);
        mAdapter.setNewData(mList);
    }
}
