/*
 * Copies one percentage form's sentence and briefly swaps the tapped icon for a done icon. A
 * deferred task with kind 26 is handed this listener so it can reach the stored icon.
 */
package app.calculator.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.melsafen.caculator.PercentageCalculator;

/**
 * Copy icon of one percentage form (type 0 to 5, as PercentageButtonListener passes it): copies
 * that form's sentence, then shows the done icon until the copy icon is restored 2 s later.
 */
public final class PercentageCopyListener implements View.OnClickListener {
    public final PercentageCalculator calculator;
    public final String text;
    public final int type;
    /**
     * This field is not final because it is filled on each click, before the deferred task runs
     * and reads it.
     */
    public ImageButton icon;

    public PercentageCopyListener(PercentageCalculator calculator, String text, int type) {
        this.calculator = calculator;
        this.text = text;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        PercentageCalculator.copyResult(calculator, text);
        icon = (ImageButton) view;
        icon.setImageDrawable(calculator.doneDrawable);
        // While it is disabled, extra taps cannot queue more restore tasks.
        icon.setEnabled(false);
        // A Handler made without a looper uses the current one, which is the UI thread here.
        new Handler().postDelayed(new DeferredTaskRunnable(26, this), 2000L);
    }
}
