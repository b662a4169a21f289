/*
 * Runs the parent application startup, then hands the application to AdManager for ad setup.
 */
package com.jaldemex.xiaomi.boot;

import com.android.boot.faker.InvokeApp;
import com.jaldemex.xiaomi.boot.ad.manager.AdManager;

public class FakerApp extends InvokeApp {
    @Override
    public void onCreate() {
        super.onCreate();

        //广告的初始化
        AdManager.getInstance().fakerAppOnCreate(this);
    }
}
