/*
 * Static wrappers that show a StyledDialog loading indicator, with a default or a given message,
 * and dismiss it.
 */
package com.beldador.utils;

import com.hss01248.dialog.StyledDialog;

public class ProgressDialogUtils {
    public static void Show() {
        StyledDialog.buildLoading("加载中").show();
    }

    public static void Show(String str) {
        StyledDialog.buildLoading(str).show();
    }

    public static void Cancel() {
        StyledDialog.dismissLoading();
    }

}
