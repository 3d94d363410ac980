package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import app.calculator.ui.DeferredTaskRunnable;

import com.melsafen.caculator.MainActivity;

import util.CalculatorSettings;

/**
 * System back of the calculator screens, chosen by kind: 0 (SpeedCalculator) finishes the screen
 * through a posted DeferredTaskRunnable; 1 to 9 (CompoundInterest, DateCalculator, EmiCalculator,
 * the budget, number-to-words, percentage, rule-of-72, SIP and simple interest screens) bring back
 * the home screen beneath them, closing the calculator with no new copy of home.
 */
public final class e0_2 extends OnBackPressedCallback {
    public final Activity e;
    public final int kind;

    public e0_2(Activity activity, boolean enabled, int kind) {
        super(enabled);
        this.e = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 0) {
            CalculatorSettings.handler.post(new DeferredTaskRunnable(0, this));
            return;
        }
        e.startActivity(new Intent(e, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
