// Stand-in for Xiaomi's MiMo mediation SDK (an ad service, not rebuilt): init always succeeds for the
// application it is given; ads load only in that application.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    private static Context initialized;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.d("MiMoNewSdk", "init " + appId + " " + appName);
        initialized = context.getApplicationContext();
        listener.onSuccess();
    }

    public static boolean isInitialized(Context context) {
        return initialized == context.getApplicationContext();
    }
}
