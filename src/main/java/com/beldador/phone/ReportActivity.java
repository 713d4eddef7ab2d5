/*
 * Report form whose submit button shows a loading dialog and schedules a confirmation toast one
 * second later on the main thread. It then dismisses the dialog and finishes at once, without
 * waiting for the toast.
 */
package com.beldador.phone;

import android.os.Handler;

import com.blankj.utilcode.util.ToastUtils;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.LoadingDialog;

public class ReportActivity extends BaseActivity {
    private LoadingDialog mDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        // The dialog is created here, so onDestroy checks for null in case initView never ran.
        mDialog = new LoadingDialog(this);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        findViewById(R.id.btn_commit).setOnClickListener(view -> {
            mDialog.showDialog();
            new Handler().postDelayed(() -> ToastUtils.showShort("已提交系统审核！"), 1000);
            mDialog.dismissDialog();
            finish();
        });


    }
    @Override
    protected void onDestroy() {
        // The dialog is dismissed only if it was created, before the activity is torn down.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }
    @Override
    protected void initData() {

    }
}
