package app.calculator.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.view.View;

/**
 * Copies the given text to the clipboard under the label "label". Type 0 updates copyIconForm2,
 * and any other type updates copyIconForm1.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final int type;
    public final com.melsafen.caculator.RuleSeventyTwoCalculator calculator;
    public final String text;

    public CopyClickListener(com.melsafen.caculator.RuleSeventyTwoCalculator ruleSeventyTwoCalculator, String str, int i) {
        this.type = i;
        this.calculator = ruleSeventyTwoCalculator;
        this.text = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        com.melsafen.caculator.RuleSeventyTwoCalculator ruleSeventyTwoCalculator = this.calculator;
        String str = this.text;
        switch (i) {
            case 0:
                ((ClipboardManager) ruleSeventyTwoCalculator.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", str));
                ruleSeventyTwoCalculator.toaster.show("Text copied to clipboard");
                ruleSeventyTwoCalculator.copyIconForm2.setImageDrawable(ruleSeventyTwoCalculator.doneDrawable);
                // The icon shows doneDrawable and is disabled, so further taps are ignored at
                // least until the posted task runs 2000 ms later.
                ruleSeventyTwoCalculator.copyIconForm2.setEnabled(false);
                // Handler() binds to the looper of the calling thread, which here is the UI thread
                // handling the click.
                new Handler().postDelayed(new DeferredTaskRunnable(25, this), 2000L);
                return;
            default:
                ((ClipboardManager) ruleSeventyTwoCalculator.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", str));
                ruleSeventyTwoCalculator.toaster.show("Text copied to clipboard");
                ruleSeventyTwoCalculator.copyIconForm1.setImageDrawable(ruleSeventyTwoCalculator.doneDrawable);
                ruleSeventyTwoCalculator.copyIconForm1.setEnabled(false);
                new Handler().postDelayed(new DeferredTaskRunnable(27, this), 2000L);
                return;
        }
    }
}
