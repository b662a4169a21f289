package com.jaldemex.xiaomi.boot.ad.adapter.reward;

/**
 * 激励广告加载回调
 */
public interface RewardLoadListener {

    //准备好了  显示
    void onAdReady();

    //加载失败
    void onAdFailed();
}
