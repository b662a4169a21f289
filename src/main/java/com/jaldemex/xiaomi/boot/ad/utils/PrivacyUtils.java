/*
 * Shows the terms, privacy and contact texts from string resources, each in a plain dialog whose
 * only button is OK.
 */
package com.jaldemex.xiaomi.boot.ad.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.jaldemex.xiaomi.boot.R;

public class PrivacyUtils {

    public static void showUserTerms(Activity activity) {
        show(activity, R.string.user_terms_title, R.string.user_terms_text);
    }

    public static void showPrivacy(Activity activity) {
        show(activity, R.string.privacy_title, R.string.privacy_text);
    }

    public static void showContactUs(Activity activity) {
        show(activity, R.string.contact_us_title, R.string.contact_us_text);
    }

    /**
     * Title and text are string resource ids. The null listener on the OK button means a tap only
     * closes the dialog. The activity must still be alive to host it.
     */
    private static void show(Activity activity, int title, int text) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
