/*
 * Process-wide store of RewardAdapter objects keyed by ad unit name, created lazily as a
 * singleton.
 */
package com.jaldemex.xiaomi.boot.ad.cache;

import android.text.TextUtils;

import com.jaldemex.xiaomi.boot.ad.adapter.reward.RewardAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告缓存池
 */
public class AdCachePool {

    /**
     * Volatile so that the double-checked locking in instance hands other threads a fully built
     * pool.
     */
    private static volatile AdCachePool adCachePool = null;

    private Map<String, RewardAdapter> rewardAdMap = new ConcurrentHashMap<>();


    public static AdCachePool instance() {
        if (adCachePool == null) {
            synchronized (AdCachePool.class) {
                if (adCachePool == null) {
                    adCachePool = new AdCachePool();
                }
            }
        }
        return adCachePool;
    }

    /**
     * An empty unit or a null adapter is ignored. A unit that is already present has its adapter
     * replaced by the new one.
     */
    public void addRewardAd(String unit, RewardAdapter adapter) {
        if (!TextUtils.isEmpty(unit) && adapter != null) {
            if (rewardAdMap.containsKey(unit)) {
                rewardAdMap.remove(unit);
            }
            rewardAdMap.put(unit, adapter);
        }
    }

    /**
     * Returns null for an empty unit, or for one that was never added or has been removed.
     */
    public RewardAdapter getRewardAd(String unit) {
        if (!TextUtils.isEmpty(unit) && rewardAdMap.containsKey(unit)) {
            return rewardAdMap.get(unit);
        }
        return null;
    }

    public void removeRewardAd(String unit) {
        if (!TextUtils.isEmpty(unit) && rewardAdMap.containsKey(unit)) {
            rewardAdMap.remove(unit);
        }
    }
}
