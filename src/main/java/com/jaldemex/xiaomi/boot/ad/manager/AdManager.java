/*
 * Singleton that drives ad and privacy handling for the app. At application start it sets up
 * utilities and initialises the Xiaomi mediation SDK only if the user has agreed to the privacy
 * policy. showAd maps a key to a reward unit and launches RewardAdActivity, passing the unit and
 * invoke details as intent extras. onPostCreate waits 15 seconds on the main thread, then shows a
 * policy bar whose links open the terms, privacy and contact pages. Both entry points remember the
 * first live activity through a weak reference.
 */
package com.jaldemex.xiaomi.boot.ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.jaldemex.xiaomi.boot.R;
import com.jaldemex.xiaomi.boot.ad.rewardAd.RewardAdActivity;
import com.jaldemex.xiaomi.boot.ad.utils.ApplicationUtils;
import com.jaldemex.xiaomi.boot.ad.utils.LogUtils;
import com.jaldemex.xiaomi.boot.ad.utils.PrivacyUtils;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.lang.ref.WeakReference;

import org.trade.saturn.stark.privacy.PolicyManager;
import org.trade.saturn.stark.privacy.PrivacyClient;

public class AdManager {

    private static final float ALPHA = 0.02F;
    private static final float ALPHA1 = 1.0F;
    private static final int DELAY_TIME_0 = 500;
    private static final int DELAY_TIME_1 = 1000;
    private static final int DELAY_TIME_2 = 2000;

    private static final String TAG = "AdManager";

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile AdManager mInstance;

    private boolean bannerTop = true;//baner位置，默认为顶部
    private boolean bannerClose = true;//banner能否关闭，默认为true
    /**
     * Weak so the manager does not keep a finished activity alive; it is set only through
     * initWeakRef.
     */
    private WeakReference<Activity> mRef;
    private View mLoading;//加载中占位UI



    private AdManager() {
    }

    public static AdManager getInstance() {
        if (mInstance == null) {
            synchronized (AdManager.class) {
                if (mInstance == null) {
                    mInstance = new AdManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * ApplicationUtils is set up even when privacy is not agreed. In that case the SDK is left
     * uninitialised here, and the public initMiMoSdk has to be called separately.
     */
    public void fakerAppOnCreate(Application application) {

        ApplicationUtils.onCreate(application);

        if (PrivacyClient.isPrivacyAgreed(application)) {
            //初始化
            initMiMoSdk(application);
        }
    }

    public void initMiMoSdk(Application application) {
        // Debug and staging are both off. The init result is only logged, so a failed init is not
        // retried here.
        MiMoNewSdk.init(application, "YOUR_MIMO_APP_ID", application.getString(R.string.app_name), new MIMOAdSdkConfig.Builder().setDebug(false)
                .setStaging(false).build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "mimo ad config init success");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.e(TAG, "mimo ad config init failed" + code);
            }
        });
    }


    /**
     * Only the key RewardGetItem does anything; any other key only updates the weak reference. A
     * null key throws, because a switch on a String calls hashCode.
     */
    public void showAd(Activity activity, String key) {
        initWeakRef(activity);

        switch (key) {
            case "RewardGetItem"://激励广告
                showRewardVideoAd(activity, key, "unit_game_gk_reward_video", "YOUR_REWARD_AD_UNIT_ID");
                break;
        }
    }

    /**
     * Keeps the existing reference while its activity is still alive. A later activity replaces it
     * only after the first one has been collected.
     */
    private void initWeakRef(Activity activity) {
        if (mRef == null || mRef.get() == null)
            mRef = new WeakReference<>(activity);
    }

    public void onPostCreate(Activity activity) {
        initWeakRef(activity);

        // The runnable captures the activity strongly and holds it for the full 15000 ms delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showMore(activity);
            }
        }, 15000);
    }


    /**
     * The unit goes under key_unit and the high_level argument under key_amount. The key passed to
     * showAd travels as key_invoke_params, beside the fixed class and method names.
     */
    private void showRewardVideoAd(Activity activity, String invokeType, String unit, String high_level) {
        Intent intent = new Intent(activity, RewardAdActivity.class);
        intent.putExtra("key_invoke_type", "key_invoke_type_send");

        intent.putExtra("key_invoke_class", "Util");
        intent.putExtra("key_invoke_method", "GetAndroidMsg");
        intent.putExtra("key_invoke_params", invokeType);

        intent.putExtra("key_unit", unit);
        intent.putExtra("key_amount", high_level);

        activity.startActivity(intent);
    }


    private void showMore(final Activity activity) {
        // Policy open, close and more events are ignored; only the terms, privacy and contact
        // links open pages through PrivacyUtils.
        PolicyManager.getInstance(activity)
                .setPolicyListener(new PolicyManager.PolicyListener() {
                    @Override
                    public void onPolicyOpen() {

                    }

                    @Override
                    public void onPolicyClose() {

                    }

                    @Override
                    public void onTermsClick() {
                        PrivacyUtils.showUserTerms(activity);
                    }

                    @Override
                    public void onPrivacyClick() {
                        PrivacyUtils.showPrivacy(activity);
                    }

                    @Override
                    public void onContactClick() {
                        PrivacyUtils.showContactUs(activity);
                    }

                    @Override
                    public void onMoreClick() {

                    }
                });
        PolicyManager.getInstance(activity).showPolicy(Gravity.BOTTOM, 170, 0, 0, 0);
    }

    public static final int TIMING_TASK = 256;
    public static boolean nativeInsertLoading;

    public static final int THIRTY_TIMING_TASK = 768;

    /**
     * Thirty seconds in milliseconds: 30 * 1000 = 30000.
     */
    public static final int THIRTY_TIMING_DIGGING_TASK = 30 * 1000;

    public static final int THIRTY_TIMING_INSRERT_TASK = 1280;

    public Handler mHandler = new Handler(Looper.getMainLooper()) {

    };
}
