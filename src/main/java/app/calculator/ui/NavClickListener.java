/*
 * Handles navigation taps on calculator screens. The mode chosen at construction either runs the
 * number-to-words conversion or opens the home screen.
 */
package app.calculator.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melsafen.caculator.MainActivity;
import com.melsafen.caculator.NumberToWordConvertor;

/**
 * Back button and drawer home item of the calculator screens: every mode opens MainActivity,
 * except mode 2, the number-to-words Convert button, which runs the conversion.
 */
public final class NavClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public NavClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 2:
                ((NumberToWordConvertor) activity).convert();
                return;
            default:
                // Unlike BackToHomeCallback, no flags are set, so how this stacks depends on
                // MainActivity's launch mode.
                activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }
}
