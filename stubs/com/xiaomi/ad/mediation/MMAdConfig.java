// Stand-in for Xiaomi's MiMo mediation SDK (an ad service, not rebuilt): only the members called here.
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {

    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;

    public void setRewardVideoActivity(Activity activity) {
    }
}
