/*
 * Shows the user's followed accounts as a list backed by the shared static list and wires two
 * kinds of row clicks. A click on a child view inside a row asks whether to unfollow, and
 * confirming removes that row from the adapter. A click on the row itself opens
 * FollowDetailActivity with the item's id, fan count, picture and name as string extras. The list
 * must be filled before initView runs for rows to appear.
 */
package com.beldador.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.beldador.R;
import com.beldador.adapter.MyFollowListAdapter;
import com.beldador.base.BaseActivity;
import com.beldador.been.MyFollowBeen;
import com.beldador.utils.ReportItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseActivity {

    /**
     * Public and static, so it belongs to the class rather than to one screen and can be filled by
     * other code before this activity starts; initView hands it to the adapter as its data.
     */
    public static List<MyFollowBeen> list = new ArrayList<>();
    private MyFollowListAdapter mAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ReportItemDecoration(this));
        // The adapter is bound to the RecyclerView before data and listeners are set, and each row
        // is inflated from my_follow_list_item.
        mAdapter = new MyFollowListAdapter(R.layout.my_follow_list_item);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setNewData(list);
        // Fires for clicks on child views inside a row and asks for confirmation before anything
        // is removed.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyFollowBeen item = mAdapter.getItem(position);
            showDialog(item.getName(), position);
        });
        // A click on the row itself, as opposed to one of its child views, opens the detail screen
        // for that entry.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyFollowBeen item = mAdapter.getItem(position);
            Intent intent = new Intent(MyFollowActivity.this, FollowDetailActivity.class);
            // Prefixing each value with "" turns it into a String extra, so a null field is stored
            // as the text "null".
            intent.putExtra("id", "" + item.getId());
            intent.putExtra("fans_number", "" + item.getFans_number());
            intent.putExtra("head_url", "" + item.getPic());
            intent.putExtra("name", "" + item.getName());
            startActivity(intent);
        });
    }

    /**
     * The position is captured when the dialog is built, so confirming removes the row that was at
     * that index then.
     */
    public void showDialog(String name, int position) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("是否要取消关注" + name);
        normalDialog.setPositiveButton("确定",
                (dialog, which) -> mAdapter.remove(position));
        normalDialog.setNegativeButton("关闭",
                (dialog, which) -> {
                });
        // 显示
        normalDialog.show();
    }

    @Override
    protected void initData() {

    }
}
