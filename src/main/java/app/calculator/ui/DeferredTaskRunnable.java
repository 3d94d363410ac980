/*
 * Carries small UI follow-ups for several calculator screens in one Runnable: kind picks the
 * action and target supplies the objects it needs. Kind 0 closes the speed calculator, kinds 25 to
 * 28 re-enable a copy control, and every other kind asks the input method to show the keyboard for
 * a view.
 */
package app.calculator.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melsafen.caculator.NumberToWordConvertor;
import com.melsafen.caculator.RuleSeventyTwoCalculator;
import com.melsafen.caculator.SpeedCalculator;

/**
 * Runs one deferred action chosen by kind. target must have the type the chosen case casts to, or
 * run() throws ClassCastException. Kinds 25 to 28 put a copy icon back after its done icon.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // target is a BackToHomeCallback here, and its activity field must hold a
                // SpeedCalculator.
                SpeedCalculator speedCalc = (SpeedCalculator) ((BackToHomeCallback) target).activity;
                speedCalc.finish();
                return;
            }
            case 25: {
                // Kinds 25 and 27 both take a CopyClickListener but restore different icons: form
                // 2 here, form 1 in kind 27.
                RuleSeventyTwoCalculator calculator = ((CopyClickListener) target).calculator;
                calculator.copyIconForm2.setImageDrawable(calculator.copyDrawable);
                calculator.copyIconForm2.setEnabled(true);
                return;
            }
            case 26: {
                // The icon comes from the listener itself, while the drawable comes from its
                // calculator.
                PercentageCopyListener listener = (PercentageCopyListener) target;
                listener.icon.setImageDrawable(listener.calculator.copyDrawable);
                listener.icon.setEnabled(true);
                return;
            }
            case 27: {
                RuleSeventyTwoCalculator calculator = ((CopyClickListener) target).calculator;
                calculator.copyIconForm1.setImageDrawable(calculator.copyDrawable);
                calculator.copyIconForm1.setEnabled(true);
                return;
            }
            case 28: {
                // Unlike the other copy kinds, target is the NumberToWordConvertor itself rather
                // than a listener.
                NumberToWordConvertor convertor = (NumberToWordConvertor) target;
                convertor.copyButton.setImageDrawable(convertor.copyDrawable);
                convertor.copyButton.setEnabled(true);
                return;
            }
            default: {
                // target must be a View.
                View anchor = (View) target;
                ((InputMethodManager) anchor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(anchor, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
