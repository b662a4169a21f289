/*
 * Opens a rewarded video for one ad unit and tells the Unity game when the reward is earned. The
 * unit key and ad unit id come from the launch intent. An adapter already in AdCachePool is reused
 * only if it holds a video ad; otherwise a new adapter is registered in the pool, then loaded, and
 * shown when ready. A failed load or a closed ad removes the unit's pool entry and finishes the
 * activity. Only a reward with the send invoke type forwards a message to Unity.
 */
package com.jaldemex.xiaomi.boot.ad.rewardAd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaldemex.xiaomi.boot.ad.adapter.reward.RewardAdapter;
import com.jaldemex.xiaomi.boot.ad.adapter.reward.RewardLoadListener;
import com.jaldemex.xiaomi.boot.ad.adapter.reward.RewardShowListener;
import com.jaldemex.xiaomi.boot.ad.cache.AdCachePool;
import com.jaldemex.xiaomi.boot.ad.utils.LogUtils;
import com.unity3d.player.UnityPlayer;

/**
 * 激励广告页：加载并展示激励视频，奖励后通知游戏
 */
public class RewardAdActivity extends Activity {

    private static final String TAG = "RewardAdActivity";

    /**
     * Key under which this activity's adapter is kept in AdCachePool; a null extra becomes a null
     * key.
     */
    private String unit;
    /**
     * Read from the extra named key_amount and passed as the ad unit id to both load and showAd.
     */
    private String adUnitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unit = getIntent().getStringExtra("key_unit");
        adUnitId = getIntent().getStringExtra("key_amount");

        RewardAdapter adapter = AdCachePool.instance().getRewardAd(unit);
        // An entry with no video ad yet fails this check and is replaced by a fresh adapter below.
        if (adapter != null && adapter.getRewardVideoAd() != null) {
            show(adapter);
            return;
        }
        final RewardAdapter newAdapter = new RewardAdapter();
        // The adapter is registered before loading starts, so the pool already holds it while the
        // load is pending.
        AdCachePool.instance().addRewardAd(unit, newAdapter);
        newAdapter.load(this, null, adUnitId, adUnitId, new RewardLoadListener() {
            @Override
            public void onAdReady() {
                show(newAdapter);
            }

            @Override
            public void onAdFailed() {
                LogUtils.e(TAG, "load failed " + unit);
                AdCachePool.instance().removeRewardAd(unit);
                // The activity finishes without showing anything, so no reward is sent.
                finish();
            }
        });
    }

    private void show(RewardAdapter adapter) {
        adapter.showAd(this, null, adUnitId, null, new RewardShowListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                // The entry is dropped on close, so the next launch for this unit finds no adapter
                // and loads again.
                AdCachePool.instance().removeRewardAd(unit);
                finish();
            }

            @Override
            public void onReward() {
                Intent intent = getIntent();
                if ("key_invoke_type_send".equals(intent.getStringExtra("key_invoke_type"))) {
                    // All three values are read from the launch intent at reward time; for example
                    // class Util, method GetAndroidMsg and params RewardGetItem give the Unity
                    // call Util.GetAndroidMsg(RewardGetItem).
                    UnityPlayer.UnitySendMessage(intent.getStringExtra("key_invoke_class"),
                            intent.getStringExtra("key_invoke_method"), intent.getStringExtra("key_invoke_params"));
                }
            }
        });
    }
}
