// Small replacement for the privacy SDK's PolicyManager (not available): a panel of policy links on the activity.
package org.trade.saturn.stark.privacy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PolicyManager {

    public interface PolicyListener {

        void onPolicyOpen();

        void onPolicyClose();

        void onTermsClick();

        void onPrivacyClick();

        void onContactClick();

        void onMoreClick();
    }

    private static PolicyManager instance;

    private final Activity activity;
    private PolicyListener listener;

    private PolicyManager(Activity activity) {
        this.activity = activity;
    }

    public static PolicyManager getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new PolicyManager(activity);
        }
        return instance;
    }

    public PolicyManager setPolicyListener(PolicyListener listener) {
        this.listener = listener;
        return this;
    }

    public void showPolicy(int gravity, int left, int top, int right, int bottom) {
        LinearLayout panel = new LinearLayout(activity);
        addLink(panel, "Terms", v -> listener.onTermsClick());
        addLink(panel, "Privacy", v -> listener.onPrivacyClick());
        addLink(panel, "Contact", v -> listener.onContactClick());
        addLink(panel, "More", v -> listener.onMoreClick());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(left, top, right, bottom);
        activity.addContentView(panel, params);
        listener.onPolicyOpen();
    }

    private void addLink(LinearLayout panel, String text, View.OnClickListener onClick) {
        TextView link = new TextView(activity);
        link.setText(text);
        link.setPadding(16, 8, 16, 8);
        link.setOnClickListener(onClick);
        panel.addView(link);
    }
}
