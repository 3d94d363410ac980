/*
 * Opens a fixed Telegram channel URL through ACTION_VIEW when the row or the button is tapped.
 */
package app.calculator.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melsafen.caculator.MainActivity;

/**
 * The Telegram row (0) and button (1) of the home screen: both open the app's Telegram channel.
 */
public final class TelegramOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public TelegramOpenClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Mode is stored but not read, so both modes open the same link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/samplechannel")));
    }
}
