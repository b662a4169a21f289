/*
 * Loads and shows one rewarded video ad for a single ad unit through the Xiaomi mediation SDK.
 * load builds an ad config, starts loading on the UI thread and, on success, keeps the returned ad
 * in a field. showAd then attaches callbacks to that stored ad and shows it, forwarding events to
 * a RewardShowListener. showAd does nothing until a load has succeeded, because it returns early
 * while no ad is stored. The appId, high_level and showOrder arguments are not read.
 */
package com.jaldemex.xiaomi.boot.ad.adapter.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.jaldemex.xiaomi.boot.ad.utils.LogUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardAdapter {

    private static final String TAG = "RewardAdapter";

    private MMRewardVideoAd rewardVideoAd;


    /**
     * Returns without calling either listener method when activity is null or unitId is empty, so
     * a caller waiting for a result hears nothing. Otherwise the listener gets onAdReady or
     * onAdFailed later, when the SDK reports back.
     */
    public void load(final Activity activity, String appId, final String unitId, String high_level, final RewardLoadListener loadListener) {
        if (activity == null || TextUtils.isEmpty(unitId)) {
            return;
        }

        final MMAdConfig adConfig = new MMAdConfig();

        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;

        // The activity is set on the config as the host for the reward video.
        adConfig.setRewardVideoActivity(activity);
        final MMAdRewardVideo rewardVideo = new MMAdRewardVideo(activity, unitId);
        // onCreate runs on the calling thread before the load, which is posted to the UI thread.
        rewardVideo.onCreate();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
                    @Override
                    public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                        // A loaded callback with a null ad counts as no fill and is reported as a
                        // failure. Any ad stored by an earlier load is kept in that case.
                        if (ad != null) {
                            rewardVideoAd = ad;
                            LogUtils.e(TAG, "onRewardedVideoAdLoaded");
                            if (loadListener != null)
                                loadListener.onAdReady();
                        } else {
                            LogUtils.e(TAG, "广告请求成功，但无填充");
                            if (loadListener != null)
                                loadListener.onAdFailed();
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoadError(MMAdError adError) {
                        LogUtils.e(TAG, "adError=" + adError.toString());
                        if (loadListener != null)
                            loadListener.onAdFailed();
                    }
                });
            }
        });

    }

    /**
     * Does nothing, and calls no listener method, when activity is null, no ad has been loaded, or
     * unitId is empty.
     */
    public void showAd(final Activity activity, String appId, String unitId, String showOrder, final RewardShowListener showListener) {
        if (activity == null || rewardVideoAd == null || TextUtils.isEmpty(unitId)) {
            return;
        }
        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                LogUtils.e(TAG, "onRewardedVideoAdPlayStart");
                if (showListener != null)
                    showListener.onAdShow();
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                LogUtils.e(TAG, "onRewardedVideoAdPlayClicked");
                if (showListener != null)
                    showListener.onAdClick();
            }

            // Completion and skip events are not forwarded; only shown, clicked, closed, rewarded
            // and error events reach the listener.
            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                LogUtils.e(TAG, "onRewardedVideoAdClosed");
                if (showListener != null)
                    showListener.onAdClose();
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                LogUtils.e(TAG, "onReward");
                if (showListener != null)
                    showListener.onReward();
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError adError) {
                // A playback error is reported as a close, so callers see the same end event as
                // for a normal dismissal.
                LogUtils.e(TAG, "onRewardedVideoAdError " + adError);
                if (showListener != null)
                    showListener.onAdClose();
            }
        });

        rewardVideoAd.showAd(activity);
    }


    public MMRewardVideoAd getRewardVideoAd() {
        return rewardVideoAd;
    }
}
