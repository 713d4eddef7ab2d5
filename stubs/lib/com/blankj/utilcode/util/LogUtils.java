// Small stand-in for blankj utilcode's LogUtils, written for this app.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(Object... contents) {
        Log.i(TAG, TextUtils.join(" ", contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, TextUtils.join(" ", contents));
    }
}
