// Small replacement for the privacy SDK's PrivacyClient (not available): the user's recorded consent.
package org.trade.saturn.stark.privacy;

import android.content.Context;

public class PrivacyClient {

    public static boolean isPrivacyAgreed(Context context) {
        return context.getSharedPreferences("privacy_client", Context.MODE_PRIVATE)
                .getBoolean("privacy_agreed", false);
    }
}
