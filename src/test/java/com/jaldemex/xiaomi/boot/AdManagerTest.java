/*
 * Robolectric tests that call AdManager as the game does and check the results through the stubs'
 * logs, the intents the game activity starts, and AdCachePool. launchWithConsent records consent
 * and then runs the application's onCreate again. showRewardAd asks AdManager for an ad and builds
 * RewardAdActivity from the intent that was started. The stub SDK answers synchronously, so
 * loading, showing, the reward and closing all happen inside setup(). Each test then reads the
 * outcome right away.
 */
package com.jaldemex.xiaomi.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.jaldemex.xiaomi.boot.ad.adapter.reward.RewardAdapter;
import com.jaldemex.xiaomi.boot.ad.cache.AdCachePool;
import com.jaldemex.xiaomi.boot.ad.manager.AdManager;
import com.jaldemex.xiaomi.boot.ad.rewardAd.RewardAdActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Pool key that the tests expect the RewardGetItem launch to use, both when reading and when
     * pre-filling the pool.
     */
    private static final String UNIT = "unit_game_gk_reward_video";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setup() brings the activity to the resumed state, so it can start activities and host the
     * privacy panel.
     */
    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

    private void launchWithConsent() {
        // The preference file and key are the ones the PrivacyClient stub reads. commit writes
        // synchronously, so the value is set before onCreate runs.
        app.getSharedPreferences("privacy_client", 0).edit().putBoolean("privacy_agreed", true).commit();
        // Robolectric already created the application without consent. This second onCreate is the
        // launch that sees the consent.
        app.onCreate();
    }

    private long logged(String tag, String msg) {
        // Counts only exact message matches, so a repeated log line shows up as a count above 1.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
    }

    private Activity showRewardAd() {
        AdManager.getInstance().showAd(game, "RewardGetItem");
        // getNextStartedActivity takes the intent AdManager started, with the extras
        // RewardAdActivity reads.
        return Robolectric.buildActivity(RewardAdActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    @Test
    public void appStartInitialisesSdkOnlyWithConsent() {
        assertTrue(app instanceof FakerApp);
        // The application as Robolectric created it has no consent, so no init log is expected
        // until the relaunch, and then exactly one.
        assertEquals(0, logged("AdManager", "mimo ad config init success"));
        launchWithConsent();
        assertEquals(1, logged("AdManager", "mimo ad config init success"));
    }

    @Test
    public void rewardedAdSendsRewardToGame() {
        launchWithConsent();
        AdManager.getInstance().showAd(game, "UnknownKey");
        // An unknown key is expected to start no activity at all.
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(showRewardAd().isFinishing());
        assertEquals(1, logged("Unity", "UnitySendMessage Util.GetAndroidMsg(RewardGetItem)"));
        // Closing the ad should have removed the unit's pool entry.
        assertNull(AdCachePool.instance().getRewardAd(UNIT));
    }

    @Test
    public void loadedAdapterInPoolIsShownWithoutLoading() {
        launchWithConsent();
        RewardAdapter adapter = new RewardAdapter();
        // The SDK stub is initialized for this application, so the adapter loads now. The single
        // load log checked below shows the activity reused it instead of loading again.
        adapter.load(game, null, "YOUR_REWARD_AD_UNIT_ID", null, null);
        AdCachePool.instance().addRewardAd(UNIT, adapter);
        showRewardAd();
        assertEquals(1, logged("MMAdRewardVideo", "load YOUR_REWARD_AD_UNIT_ID"));
        assertEquals(1, logged("Unity", "UnitySendMessage Util.GetAndroidMsg(RewardGetItem)"));
        // The same adapter goes back in after its ad has shown, and the stub ad reports an error
        // on a second show. The test still expects the activity to finish.
        AdCachePool.instance().addRewardAd(UNIT, adapter);
        assertTrue(showRewardAd().isFinishing());
    }

    @Test
    public void failedLoadFinishesWithoutReward() {
        // No consent was given here, so the stub SDK was never initialized for this test's
        // application and the load fails. The test expects the activity to finish, nothing to
        // reach Unity and no pool entry left behind.
        assertTrue(showRewardAd().isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
        assertNull(AdCachePool.instance().getRewardAd(UNIT));
    }

    @Test
    public void cachePoolKeepsOneAdapterPerUnit() {
        AdCachePool pool = AdCachePool.instance();
        RewardAdapter first = new RewardAdapter();
        RewardAdapter second = new RewardAdapter();
        pool.addRewardAd("", first);
        // A value stored under the empty key is expected to be dropped.
        assertNull(pool.getRewardAd(""));
        pool.addRewardAd("unit", first);
        pool.addRewardAd("unit", second);
        pool.addRewardAd("unit", null);
        // A later add is expected to replace the earlier one, and adding null is expected to leave
        // the stored adapter in place.
        assertSame(second, pool.getRewardAd("unit"));
        pool.removeRewardAd("unit");
        assertNull(pool.getRewardAd("unit"));
    }

    @Test
    public void privacyPanelLinkOpensItsDialog() {
        AdManager.getInstance().onPostCreate(game);
        ArrayList<View> links = new ArrayList<>();
        // The panel is expected to be absent after 14 s of main-looper time and present one second
        // later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        game.getWindow().getDecorView().findViewsWithText(links, "Privacy", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(links.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        game.getWindow().getDecorView().findViewsWithText(links, "Privacy", View.FIND_VIEWS_WITH_TEXT);
        // The click goes through the PolicyListener that AdManager registered and should open the
        // privacy dialog.
        links.get(0).performClick();
        assertEquals(app.getString(R.string.privacy_text),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
