/*
 * Dispatches one click to a screen action according to the kind chosen at construction. The
 * activity is cast to the screen that kind expects. The copy path also swaps the copy icon and
 * schedules it to be restored.
 */
package base;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import app.calculator.ui.DeferredTaskRunnable;

import com.melsafen.caculator.CompoundInterest;
import com.melsafen.caculator.DateCalculator;
import com.melsafen.caculator.NumberToWordConvertor;

/**
 * Click listener chosen by kind: 3 calculates compound interest, 4 moves the date on the date
 * calculator, and any other kind copies the number-to-words result.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ClickHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ((CompoundInterest) activity).calculateInterest();
                return;
            case 4:
                ((DateCalculator) activity).calcEndDate();
                return;
            default:
                NumberToWordConvertor convertor = (NumberToWordConvertor) activity;
                // The tapped view itself is passed on to the copy.
                convertor.copyToClipboard(view);
                // Shows the done icon and ignores taps until the copy icon is restored 2 s later.
                convertor.copyButton.setImageDrawable(convertor.doneDrawable);
                convertor.copyButton.setEnabled(false);
                // The runnable is given the convertor, which holds copyButton and so the icon to
                // restore.
                new Handler().postDelayed(new DeferredTaskRunnable(28, convertor), 2000L);
        }
    }
}
