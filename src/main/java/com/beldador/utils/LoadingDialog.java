/*
 * Shows a modal loading indicator that the back key, the search key and outside touches can't
 * dismiss. The work is done by a separate AlertDialog built in showDialog, not by this Dialog
 * itself. dismissDialog closes it and must only follow showDialog, since mAlertDialog is null
 * until then.
 */
package com.beldador.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.Window;

import com.beldador.R;

public class LoadingDialog extends Dialog {
    public Context context;
    public AlertDialog mAlertDialog;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    /*** 获取等待框*/
    public void showDialog() {
        // A new AlertDialog is built on each call, so a second call without a dismiss replaces the
        // reference while the first dialog stays on screen.
        mAlertDialog = new AlertDialog.Builder(context).create();
        Window window = mAlertDialog.getWindow();
        // A ColorDrawable with no color is transparent, so only the loading layout is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        mAlertDialog.setCancelable(false);
        mAlertDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        });
        mAlertDialog.show();
        // Set after show() so the custom layout replaces the content that AlertDialog installs
        // when it is first shown.
        mAlertDialog.setContentView(R.layout.loading_dialog);
        mAlertDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissDialog() {
        mAlertDialog.dismiss();
    }
}
