/*
 * Decides what system back does on each calculator screen. A screen registers one instance with
 * its back dispatcher, and the kind fixed at construction picks between a deferred finish and a
 * return to the home screen.
 */
package app.calculator.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.melsafen.caculator.MainActivity;

import util.CalculatorSettings;

/**
 * System back of the calculator screens, chosen by kind: 0 (SpeedCalculator) finishes the screen
 * through a posted DeferredTaskRunnable; 1 to 9 (CompoundInterest, DateCalculator, EmiCalculator,
 * the budget, number-to-words, percentage, rule-of-72, SIP and simple interest screens) bring back
 * the home screen beneath them, closing the calculator with no new copy of home.
 */
public final class BackToHomeCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackToHomeCallback(Activity activity, boolean enabled, int kind) {
        // The enabled flag goes to the base callback. While it is false, the dispatcher passes
        // back presses on to other callbacks or to the default behaviour.
        super(enabled);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 0) {
            // Posting to the shared main-thread handler makes the runnable run after this back
            // event has returned, not inside it.
            CalculatorSettings.handler.post(new DeferredTaskRunnable(0, this));
            return;
        }
        // Every kind other than 0 lands here, negative ones and ones above 9 included. With
        // CLEAR_TOP, a task that holds no home screen gets a new one instead.
        activity.startActivity(new Intent(activity, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
