/*
 * Loads a list from mUrl, parses it into TypeListBeen and shows its un_follows entries one per
 * row, with a loading dialog while the request runs. Tapping a row opens FollowDetailActivity with
 * that entry's fields as string extras. Tapping a child view inside a row copies the entry into
 * MyFollowActivity's static list and drops the row. The right-hand title view opens
 * MyFollowActivity. initView must run before initData, because getData uses the dialog and the
 * adapter that initView creates.
 */
package com.beldador.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.activity.FollowDetailActivity;
import com.beldador.activity.MyFollowActivity;
import com.beldador.adapter.TypeListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.FollowBeen;
import com.beldador.been.MyFollowBeen;
import com.beldador.been.TypeListBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ReportItemDecoration;
import com.beldador.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class ClassificationFragment extends BaseFragment {

    private TypeListdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * getData sends this query unchanged, since the map it passes is empty and no parameters are
     * added at runtime.
     */
    private String mUrl = "http://api.startvshow.com/v16/user/startFollows?jwt_token=&type=2&client_id=YOUR_CLIENT_ID&ver=5.4.3&client=android&app=mobile&jwt_token=";
    private LoadingDialog mDialog;


    public static ClassificationFragment getInstance(String url) {
        return new ClassificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        getData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fr_simple_card;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        mDialog = new LoadingDialog(getActivity());
        view.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyFollowActivity.class);
                startActivity(intent);
            }
        });
        RecyclerView news_recyclerview = view.findViewById(R.id.news_recyclerview);
        news_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        ReportItemDecoration decoration = new ReportItemDecoration(getContext());
        news_recyclerview.addItemDecoration(decoration);
        // Rows are TypeListBeen.DataBean.UnFollowsBean items, and both click listeners below read
        // them back by adapter position.
        mAdapter = new TypeListdapter(R.layout.movie_list_item);
        mAdapter.bindToRecyclerView(news_recyclerview);
        mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setEnableRefresh(true);   //是否启用下拉刷新功能
        mRefreshLayout.setEnableLoadmore(true);  //是否启用上拉加载功能

        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            TypeListBeen.DataBean.UnFollowsBean item = mAdapter.getItem(position);

            Intent intent = new Intent(getActivity(), FollowDetailActivity.class);
            // Each value becomes a String through + "", so a null field arrives as the text "null"
            // rather than as a missing extra.
            intent.putExtra("id", item.getId() + "");
            intent.putExtra("fans_number", item.getFollowers_count() + "");
            intent.putExtra("head_url", item.getHead_pic() + "");
            intent.putExtra("name", item.getName() + "");
            startActivity(intent);
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                TypeListBeen.DataBean.UnFollowsBean unFollowsBean = mAdapter.getItem(position);
                MyFollowBeen been = new MyFollowBeen();
                been.setId(unFollowsBean.getId());
                been.setName(unFollowsBean.getName());
                been.setPic(unFollowsBean.getHead_pic());
                been.setFans_number(unFollowsBean.getFollowers_count());
                // No request is sent here. The follow is recorded only by adding the copied entry
                // to the static MyFollowActivity.list, so it is kept in memory and shared through
                // that field.
                MyFollowActivity.list.add(been);
                ToastUtils.show(getActivity(), "关注成功");
                // The row is removed at the position just tapped, so the entry is not offered
                // again in this list.
                mAdapter.remove(position);

            }
        });
    }


    /**
     * Posts an empty form to the follow endpoint for id. The row at position is removed only when
     * code is "200" and followStatus is "1". Any other code shows a failure toast, code "200" with
     * another status does nothing, and a transport failure shows nothing. position is captured
     * when the call is made, so it must still index the same row when the reply arrives.
     */
    public void follow(String id, final int position) {
        String FOLLOW_API = "http://api.startvshow.com/v16/user/" + id + "/follow";
        Map<String, String> map = new HashMap<>();
        Okhttp.post(FOLLOW_API, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                FollowBeen been = new Gson().fromJson(data, FollowBeen.class);
                if (been.getCode().equals("200")) {
                    if (been.getData().getFollowStatus().equals("1")) {
                        ToastUtils.show(getActivity(), "关注成功");
                        mAdapter.remove(position);

                    }
                } else {
                    ToastUtils.show(getActivity(), "关注失败,请稍后再试");
                }
            }

            @Override
            public void onFalia(int code, String message) {
            }
        });
    }


    /**
     * The dialog is dismissed on both success and failure, so it does not stay open after a reply.
     * On success the whole list is replaced by un_follows with no check of a response code. A
     * failure leaves the current rows as they are.
     */
    private void getData() {
        mDialog.showDialog();
        Map<String, String> map = new HashMap<>();
        Okhttp.get(mUrl, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                mDialog.dismissDialog();
                TypeListBeen been = new Gson().fromJson(data, TypeListBeen.class);
                List<TypeListBeen.DataBean.UnFollowsBean> follows = been.getData().getUn_follows();
                mAdapter.setNewData(follows);
            }

            @Override
            public void onFalia(int code, String errst) {
                mDialog.dismissDialog();
            }
        });
    }
}
