/*
 * Click listener for a copy icon on the RuleSeventyTwoCalculator screen. It puts its fixed text on
 * the system clipboard as plain text and toasts a confirmation. It then swaps the icon to
 * doneDrawable, disables the icon and schedules a DeferredTaskRunnable two seconds later on a
 * Handler. Type 0 works on copyIconForm2 with code 25, and every other type works on copyIconForm1
 * with code 27.
 */
package app.calculator.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.melsafen.caculator.RuleSeventyTwoCalculator;

public final class CopyClickListener implements View.OnClickListener {
    public final int type;
    public final RuleSeventyTwoCalculator calculator;
    public final String text;

    public CopyClickListener(RuleSeventyTwoCalculator calculator, String text, int type) {
        this.type = type;
        this.calculator = calculator;
        // The text is fixed when the listener is built, so copying a newer result needs a new
        // listener.
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((ClipboardManager) calculator.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", text));
                calculator.toaster.show("Text copied to clipboard");
                calculator.copyIconForm2.setImageDrawable(calculator.doneDrawable);
                calculator.copyIconForm2.setEnabled(false);
                new Handler().postDelayed(new DeferredTaskRunnable(25, this), 2000L);
                return;
            default:
                ((ClipboardManager) calculator.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", text));
                calculator.toaster.show("Text copied to clipboard");
                calculator.copyIconForm1.setImageDrawable(calculator.doneDrawable);
                calculator.copyIconForm1.setEnabled(false);
                new Handler().postDelayed(new DeferredTaskRunnable(27, this), 2000L);
                return;
        }
    }
}
