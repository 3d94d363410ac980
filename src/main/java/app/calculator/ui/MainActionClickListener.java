/*
 * Sends a fixed share message followed by the activity's store URL through the activity's
 * shareText.
 */
package app.calculator.ui;

import android.view.View;

import com.melsafen.caculator.MainActivity;

/**
 * The share row (0) and share button (1) of the home screen: both share the app's store link.
 */
public final class MainActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainActionClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Mode is stored but not read, so both modes send identical text.
        activity.shareText("Plan loans, interest, savings and budgets with this finance calculator: "
                + activity.playStoreUrl);
    }
}
