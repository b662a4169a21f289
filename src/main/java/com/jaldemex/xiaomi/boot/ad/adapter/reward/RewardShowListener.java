/*
 * Callbacks that a RewardAdapter sends while its loaded reward ad is shown.
 */
package com.jaldemex.xiaomi.boot.ad.adapter.reward;

/**
 * 激励广告展示回调
 */
public interface RewardShowListener {

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onReward();
}
