// Stand-in for Xiaomi's MiMo mediation SDK (an ad service, not rebuilt): only the members called here.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {

    void onSuccess();

    void onFailed(int code);
}
