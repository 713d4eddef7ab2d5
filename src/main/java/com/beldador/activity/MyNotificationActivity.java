/*
 * Shows a loading dialog when the notification screen opens, then after a fixed delay reports that
 * there are no messages. It shows the message text view, shows a toast and dismisses the dialog.
 * No data is fetched in between.
 */
package com.beldador.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.LoadingDialog;

public class MyNotificationActivity extends BaseActivity {


    private TextView mTv_message;

    @Override
    protected int setContentView() {
        return R.layout.activity_my_notification;
    }

    @Override
    protected void initView() {

        mTv_message = findViewById(R.id.tv_message);

        LoadingDialog dialog = new LoadingDialog(this);
        //显示
        dialog.showDialog();
        // The Handler posts to the thread creating it, here the UI thread, so after 1000 ms the
        // toast, the visibility change and the dismiss all run where views may be touched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort("暂时没有消息！");
                mTv_message.setVisibility(View.VISIBLE);
                dialog.dismissDialog();
            }
        }, 1000);

    }

    public void back(View v) {
        _mActivity.finish();
    }

    @Override
    protected void initData() {

    }
}
