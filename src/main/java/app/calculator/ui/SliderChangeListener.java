package app.calculator.ui;

import android.widget.EditText;

import com.melsafen.caculator.RuleSeventyTwoCalculator;
import com.melsafen.caculator.SIPCalculator;
import com.google.android.material.slider.Slider;

import java.math.BigDecimal;

/**
 * Type 0 mirrors the slider into rateEdit, and any other type mirrors it into yearsEdit.
 * Built with a SIPCalculator, type picks the SIP field instead: 2 amount, 3 rate, 4 period, 5 lump
 * sum, 0 lump-sum rate, 1 lump-sum period.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int type;
    public final RuleSeventyTwoCalculator calculator;
    public final SIPCalculator sipCalculator;

    public SliderChangeListener(RuleSeventyTwoCalculator calculator, int type) {
        this.type = type;
        this.calculator = calculator;
        this.sipCalculator = null;
    }

    public SliderChangeListener(SIPCalculator sipCalculator, int type) {
        this.type = type;
        this.calculator = null;
        this.sipCalculator = sipCalculator;
    }

    // Called when the slider value changes. Only a move the user made is written into the field;
    // the moves that the field's own watcher makes from the typed text leave that text alone.
    @Override
    public final void onValueChange(Slider obj, float f, boolean z) {
        if (!z) {
            return;
        }
        if (sipCalculator != null) {
            updateSipInput(f);
            return;
        }
        switch (this.type) {
            case 0:
                updateInputText(f);
                return;
            default:
                updateInputText(f);
                return;
        }
    }

    // Writes the slider value into the matching input, keeping the cursor where it was.
    public final void updateInputText(float f) {
        switch (this.type) {
            case 0:
                int selectionStart = this.calculator.rateEdit.getSelectionStart();
                // String.valueOf(f) writes the float form, so 7.5 becomes "7.5" and 10 becomes
                // "10.0".
                this.calculator.rateEdit.setText(String.valueOf(f));
                // getSelectionStart returns -1 when there is no cursor, and the new text may be
                // shorter than the old one. setSelection throws outside 0..length, hence the range
                // check.
                if (selectionStart >= 0 && selectionStart <= this.calculator.rateEdit.length()) {
                    this.calculator.rateEdit.setSelection(selectionStart);
                    return;
                }
                return;
            default:
                int selectionStart2 = this.calculator.yearsEdit.getSelectionStart();
                this.calculator.yearsEdit.setText(String.valueOf(f));
                if (selectionStart2 >= 0 && selectionStart2 <= this.calculator.yearsEdit.length()) {
                    this.calculator.yearsEdit.setSelection(selectionStart2);
                    return;
                }
                return;
        }
    }

    // Writes the slider value into the SIP field of this type as a plain number (10,000,000 is
    // "10000000", not "1.0E7"), keeping the cursor as above.
    public final void updateSipInput(float f) {
        EditText[] inputs = {sipCalculator.lumpsumRateEdit, sipCalculator.lumpsumPeriodEdit,
                sipCalculator.monthlySIPinvestedAmountEdit, sipCalculator.expected_Return_Rate_PAEdit,
                sipCalculator.SIPPeriodEdit, sipCalculator.lumpsumAmountEdit};
        EditText input = inputs[this.type];
        int selectionStart = input.getSelectionStart();
        input.setText(new BigDecimal(String.valueOf(f)).toPlainString());
        if (selectionStart >= 0 && selectionStart <= input.length()) {
            input.setSelection(selectionStart);
        }
    }
}
