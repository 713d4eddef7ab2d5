// Small stand-in for hss01248's StyledDialog (its loading dialog only), written for this app.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * One loading dialog at a time, shown on the newest created or resumed activity. The app never
 * initialises the library, so activities are tracked from the first buildLoading on; a loading
 * shown before any is known (the first one, made inside an activity's onCreate) waits for that
 * activity's onResume.
 */
public class StyledDialog {

    private static boolean sTracking;
    private static Activity sActivity;
    private static String sPendingText;
    private static ProgressDialog sLoading;

    public static Loading buildLoading(String text) {
        if (!sTracking) {
            sTracking = true;
            application().registerActivityLifecycleCallbacks(new Tracker());
        }
        return new Loading(text);
    }

    public static void dismissLoading() {
        sPendingText = null;
        if (sLoading != null) {
            sLoading.dismiss();
            sLoading = null;
        }
    }

    private static void show(Activity activity, String text) {
        dismissLoading();
        sLoading = new ProgressDialog(activity);
        sLoading.setMessage(text);
        sLoading.show();
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Loading {
        private final String mText;

        Loading(String text) {
            mText = text;
        }

        public void show() {
            if (sActivity != null) {
                StyledDialog.show(sActivity, mText);
            } else {
                sPendingText = mText;
            }
        }
    }

    private static class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sActivity = activity;
            if (sPendingText != null) {
                show(activity, sPendingText);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (sActivity == activity) {
                sActivity = null;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
