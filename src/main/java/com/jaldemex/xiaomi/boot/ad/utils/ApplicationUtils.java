/*
 * Stores the Application handed to onCreate in a static field and logs its package name.
 */
package com.jaldemex.xiaomi.boot.ad.utils;

import android.app.Application;

public class ApplicationUtils {

    private static final String TAG = "ApplicationUtils";

    private static Application application;

    public static void onCreate(Application app) {
        application = app;
        LogUtils.d(TAG, "onCreate " + app.getPackageName());
    }
}
