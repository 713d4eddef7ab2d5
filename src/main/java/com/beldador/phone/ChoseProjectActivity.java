/*
 * Lists the repair options for the model picked on the previous screen and hands the chosen one to
 * the order form. initData reads "title" (the model name) and "position", shows the title, and
 * calls exactly one projectN method to fill mList with hard-coded options. Each option's price and
 * warranty are display strings. A tap opens ConfirmationOrdersActivity with the model plus the
 * option name, the option's content and its price text. For a position outside 1 to 8, no method
 * runs and the list stays empty.
 */
package com.beldador.phone;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.phone.adapter.ChoseProjectListdapter;
import com.beldador.phone.been.ChoseProjectBeen;
import com.beldador.utils.ReportItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChoseProjectActivity extends BaseActivity {
    private ChoseProjectListdapter mAdapter;
    private List<ChoseProjectBeen> mList = new ArrayList<>();
    /**
     * Set in initData and read later by the click handler, which is why it is a field and not a
     * local.
     */
    private String mTitle;

    @Override
    protected int setContentView() {
        return R.layout.activity_chose_project;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ReportItemDecoration(this));
        mAdapter = new ChoseProjectListdapter(R.layout.chose_project_item);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ChoseProjectActivity.this, ConfirmationOrdersActivity.class);
                ChoseProjectBeen choseProjectBeen = mAdapter.getItem(position);
                // The strings are joined with no separator: title "iphone 7" plus "更换电池" gives
                // "iphone 7更换电池". If the title extra was absent, mTitle is null and the result
                // starts with "null".
                intent.putExtra("name", mTitle+choseProjectBeen.getName());
                intent.putExtra("content",choseProjectBeen.getContent());
                // Only name, content and price are passed on. The warranty text set with setDate
                // stays on this screen's beans.
                intent.putExtra("money",choseProjectBeen.getMeney_number());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra("title");
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(mTitle);
        // This is the same number ChoseModelActivity received and forwarded unchanged.
        int position = getIntent().getIntExtra("position", 0);
        // Each case fills the list for one category. With no default branch, the value 0 (a
        // missing extra) shows an empty list.
        switch (position){
            case 1:
                project1();
                break;
            case 2:
                project2();
                break;
            case 3:
                project3();
                break;
            case 4:
                project4();
                break;
            case 5:
                project5();
                break;
            case 6:
                project6();
                break;
            case 7:
                project7();
                break;
            case 8:
                project8();
                break;
        }

    }

    /**
     * Category 8 has two options, each on its own bean. Like every projectN, it appends to mList
     * and then hands the whole list to the adapter, so calling a second method would show both
     * sets.
     */
    public void project8(){
        ChoseProjectBeen choseProjectBeen = new ChoseProjectBeen();
        choseProjectBeen.setName("更换摄像头模组");
        choseProjectBeen.setContent("适用于摄像头损坏");
        choseProjectBeen.setDate("保修期300天");
        choseProjectBeen.setMeney_number("¥ 560");
        mList.add(choseProjectBeen);
        choseProjectBeen = new ChoseProjectBeen();
        choseProjectBeen.setName("更换摄像头镜片");
        choseProjectBeen.setContent("适用于摄像头镜片磨损");
        choseProjectBeen.setDate("保修期0天");
        choseProjectBeen.setMeney_number("¥ 160");
        mList.add(choseProjectBeen);
        mAdapter.setNewData(mList);
    }

    /**
     * Category 7 has two options, priced "¥ 360" and "¥ 460". The price is kept as text and
     * forwarded unchanged, not parsed as a number.
     */
    public void project7(){
        ChoseProjectBeen choseProjectBeen = new ChoseProjectBeen();
        choseProjectBeen.setName("更换振动器");
        choseProjectBeen.setContent("适用于振动器失效或者异常");
        choseProjectBeen.setDate("保修期300天");
        choseProjectBeen.setMeney_number("¥ 360");
        mList.add(choseProjectBeen);
       choseProjectBeen = new ChoseProjectBeen();
        choseProjectBeen.setName("更换感应线");
        choseProjectBeen.setContent("适用于打电话黑屏");
        choseProjectBeen.setDate("保修期300天");
        choseProjectBeen.setMeney_number("¥ 460");
        mList.add(choseProjectBeen);
        mAdapter.setNewData(mList);
    }

    /**
     * Category 6 has a single option.
     */
    public void project6(){
        ChoseProjectBeen choseProjectBeen = new ChoseProjectBeen();
        choseProjectBeen.setName("更换WiFi天线");
        choseProjectBeen.setContent("适用于无网络信号");
        choseProjectBeen.setDate("保修期300天");
        choseProjectBeen.setMeney_number("¥ 230");
        mList.add(choseProjectBeen);
        mAdapter.setNewData(mList);
    }

    /**
     * Category 5 has a single option, with a warranty string of 500 days.
     */
    public void project5(){
        ChoseProjectBeen choseProjectBeen = new ChoseProjectBeen();
        choseProjectBeen.setName("更换开机排线");
        choseProjectBeen.setContent("适用于开机失灵");
        choseProjectBeen.setDate("保修期500天");
        choseProjectBeen.setMeney_number("¥ 232");
        mList.add(choseProjectBeen);
        mAdapter.setNewData(mList);
    }

    /**
     * Category 4 has a single option.
     */
    public void project4(){
        ChoseProjectBeen choseProjectBeen = new ChoseProjectBeen();
        choseProjectBeen.setName("更换扬声器");
        choseProjectBeen.setContent("适用于扬声器外放无声");
        choseProjectBeen.setDate("保修期90天");
        choseProjectBeen.setMeney_number("¥ 249");
        mList.add(choseProjectBeen);
        mAdapter.setNewData(mList);
    }

    /**
     * Category 3 has a single option, priced "¥ 168".
     */
    public void project3(){
        ChoseProjectBeen choseProjectBeen = new ChoseProjectBeen();
        choseProjectBeen.setName("更换电池");
        choseProjectBeen.setContent("适用于无法充电/续航时间短/膨胀");
        choseProjectBeen.setDate("保修期90天");
        choseProjectBeen.setMeney_number("¥ 168");
        mList.add(choseProjectBeen);
        mAdapter.setNewData(mList);
    }

    /**
     * Category 2 has a single option, with a warranty string of 0 days.
     */
    public void project2(){
        ChoseProjectBeen choseProjectBeen = new ChoseProjectBeen();
        choseProjectBeen.setName("更换外壳");
        choseProjectBeen.setContent("适用于外壳变化");
        choseProjectBeen.setDate("保修期0天");
        choseProjectBeen.setMeney_number("¥ 259");
        mList.add(choseProjectBeen);
        mAdapter.setNewData(mList);
    }

    /**
     * Category 1 has two options, and both carry the same warranty string.
     */
    public void project1() {
        ChoseProjectBeen choseProjectBeen = new ChoseProjectBeen();
        choseProjectBeen.setName("折价换屏");
        choseProjectBeen.setContent("适用于外壳变化");
        choseProjectBeen.setDate("保修期180天");
        choseProjectBeen.setMeney_number("¥ 259");
        mList.add(choseProjectBeen);
        choseProjectBeen = new ChoseProjectBeen();
        choseProjectBeen.setName("更换全屏");
        choseProjectBeen.setContent("适用于内外屏破碎或接触不良");
        choseProjectBeen.setDate("保修期180天");
        choseProjectBeen.setMeney_number("¥ 359");
        mList.add(choseProjectBeen);
        mAdapter.setNewData(mList);
    }


}
