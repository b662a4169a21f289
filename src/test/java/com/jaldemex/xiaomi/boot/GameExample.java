/*
 * Walks through the game's calls and prints what happens, without asserting anything. It records
 * consent and relaunches, then asks for RewardGetItem twice and an unknown key once, each time
 * running whatever activity was started. Then it waits 15 s for the policy panel and taps each
 * link, printing the dialog that link opens.
 */
package com.jaldemex.xiaomi.boot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

/**
 * Plays the Unity game's part: Robolectric is Android, this class calls AdManager as the game does.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        Application app = RuntimeEnvironment.getApplication();
        // The application was created before this test ran, without consent, so no SDK init took
        // place at that point.
        System.out.println("== first launch, no consent: " + app.getClass().getSimpleName() + " created above");
        System.out.println("== user agreed to the privacy policy; next launch");
        app.getSharedPreferences("privacy_client", 0).edit().putBoolean("privacy_agreed", true).commit();
        app.onCreate();

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // The second RewardGetItem shows how a repeat launch behaves after the first ad closed.
        // UnknownKey is expected to start nothing.
        for (String key : new String[]{"RewardGetItem", "RewardGetItem", "UnknownKey"}) {
            System.out.println("== game: showAd " + key);
            AdManager.getInstance().showAd(game, key);
            // Takes the intent showAd started. A null value means no activity was started.
            Intent intent = shadowOf(game).getNextStartedActivity();
            if (intent == null) {
                System.out.println("nothing started");
                continue;
            }
            // With the stubs, setup() runs the load, show, reward and close synchronously, so the
            // printed isFinishing reflects the whole ad flow.
            Activity ad = Robolectric.buildActivity(RewardAdActivity.class, intent).setup().get();
            System.out.println(intent.getComponent().getShortClassName() + " finished: " + ad.isFinishing());
        }

        System.out.println("== game: onPostCreate, 15 s pass");
        AdManager.getInstance().onPostCreate(game);
        // 15 s is past the point at which AdManagerTest expects the panel to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        for (String link : new String[]{"Terms", "Privacy", "Contact", "More"}) {
            ArrayList<View> found = new ArrayList<>();
            game.getWindow().getDecorView().findViewsWithText(found, link, View.FIND_VIEWS_WITH_TEXT);
            // This throws if no view shows that text, so each link must be on the panel.
            found.get(0).performClick();
            // The result is null if no dialog was shown since the last reset, which is printed as
            // no dialog.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("tap " + link + ": " + (dialog == null ? "no dialog" :
                    shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage()));
            if (dialog != null) {
                dialog.dismiss();
                // Resetting here means the next link's null check reflects only that link's own
                // dialog.
                ShadowAlertDialog.reset();
            }
        }
    }
}
