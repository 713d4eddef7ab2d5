// Small stand-in for blankj utilcode's SPUtils (the app only fetches the instance), written for this app.
package com.blankj.utilcode.util;

public final class SPUtils {

    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }
}
