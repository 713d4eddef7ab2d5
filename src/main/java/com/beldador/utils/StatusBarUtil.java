/*
 * Sets an activity's status bar to a colour resource; Window.setStatusBarColor exists only from
 * API 21, so on older versions the call does nothing.
 */
package com.beldador.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

public class StatusBarUtil {
    public static void setStatusBarColor(Activity activity, @ColorRes int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        }
    }
}
