// Stand-in for Xiaomi's MiMo mediation SDK (an ad service, not rebuilt): loads an ad once the SDK is initialised.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdRewardVideo {

    public interface RewardVideoAdListener {

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    private final Context context;
    private final String unitId;

    public MMAdRewardVideo(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void onCreate() {
    }

    /**
     * This stub answers inside load at once; the real SDK answers later, after a network request.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        Log.d("MMAdRewardVideo", "load " + unitId);
        if (MiMoNewSdk.isInitialized(context)) {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        } else {
            listener.onRewardVideoAdLoadError(new MMAdError("sdk not initialized"));
        }
    }
}
