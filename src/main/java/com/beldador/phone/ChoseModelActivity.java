/*
 * Lets the user pick a phone model from a fixed list, then opens the repair-option screen for it.
 * initData fills the adapter with thirteen hard-coded models and reads the "position" extra into
 * mPosition. Tapping a row passes the model name as "title" and mPosition unchanged to
 * ChoseProjectActivity. Only positions 1 to 8 lead anywhere; for any other value, including the
 * default 0 when the extra is absent, taps do nothing.
 */
package com.beldador.phone;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.phone.adapter.ChoseModelListdapter;
import com.beldador.phone.been.ChoseModelBeen;
import com.beldador.utils.ReportItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChoseModelActivity extends BaseActivity {
    private ChoseModelListdapter mAdapter;
    private List<ChoseModelBeen> mList=new ArrayList<>();

    /**
     * The category number passed in by the previous screen. It is read in initData and forwarded
     * as-is, and ChoseProjectActivity uses it to pick its option list.
     */
    private int mPosition;

    @Override
    protected int setContentView() {
        return R.layout.activity_chose_codel;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> {
            finish();
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ReportItemDecoration(this));
        mAdapter = new ChoseModelListdapter(R.layout.chose_model_item);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's item at the tapped position, which is the model to forward.
                ChoseModelBeen choseModelBeen = mAdapter.getItem(position);
                // Cases 1 to 8 all make the same call, and any other value matches no case, so the
                // tap is ignored. For example, with mPosition 3, tapping "iphone 7" sends title
                // "iphone 7" and position 3.
                switch (mPosition) {
                    case 1:
                        staActivity(choseModelBeen.getModel(), mPosition);
                        break;
                    case 2:
                        staActivity(choseModelBeen.getModel(), mPosition);
                        break;
                    case 3:
                        staActivity(choseModelBeen.getModel(), mPosition);
                        break;
                    case 4:
                        staActivity(choseModelBeen.getModel(), mPosition);
                        break;
                    case 5:
                        staActivity(choseModelBeen.getModel(), mPosition);
                        break;
                    case 6:
                        staActivity(choseModelBeen.getModel(), mPosition);
                        break;
                    case 7:
                        staActivity(choseModelBeen.getModel(), mPosition);
                        break;
                    case 8:
                        staActivity(choseModelBeen.getModel(), mPosition);
                        break;
                }
            }
        });


    }

    /**
     * ChoseProjectActivity reads these extras under the same "title" and "position" keys.
     */
    public void staActivity(String title, int position) {
        Intent intent = new Intent(this, ChoseProjectActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // A new bean is created before each add, so every row holds its own object. Reusing one
        // instance would make all rows show the last model set.
        ChoseModelBeen choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone 6");
        mList.add(choseModelBeen);
         choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone 6 plsu");
        mList.add(choseModelBeen);
         choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone 6s");
        mList.add(choseModelBeen);
         choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone 6s plsu");
        mList.add(choseModelBeen);
         choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone 7");
        mList.add(choseModelBeen);
         choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone 7 plus");
        mList.add(choseModelBeen);
         choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone 8");
        mList.add(choseModelBeen);
         choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone 8 plus");
        mList.add(choseModelBeen);
         choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone se");
        mList.add(choseModelBeen);
         choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone X");
        mList.add(choseModelBeen);
         choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone Xs");
        mList.add(choseModelBeen);
         choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone Xs Max");
        mList.add(choseModelBeen);
         choseModelBeen = new ChoseModelBeen();
        choseModelBeen.setModel("iphone XR");
        mList.add(choseModelBeen);
        // The adapter receives the list only after all thirteen entries are added.
        mAdapter.setNewData(mList);
         // This is read after the list is shown, but taps are handled only after initData returns,
         // so the click handler always sees the value from the intent.
         mPosition = getIntent().getIntExtra("position", 0);
    }
}
