package app.calculator.ui;

import com.melsafen.caculator.RuleSeventyTwoCalculator;
import com.google.android.material.slider.Slider;

/**
 * Type 0 mirrors the slider into interestAmountEdit, and any other type mirrors it into yearsEdit.
 */
public final class SliderChangeListener implements p4.a_2 {
    public final int type;
    public final RuleSeventyTwoCalculator calculator;

    public SliderChangeListener(RuleSeventyTwoCalculator ruleSeventyTwoCalculator, int i) {
        this.type = i;
        this.calculator = ruleSeventyTwoCalculator;
    }

    // Called when the slider value changes.
    @Override // p4.a_2
    public final void a(Object obj, float f, boolean z) {
        switch (this.type) {
            case 0:
                Slider slider = (Slider) obj;
                updateInputText(f);
                return;
            default:
                Slider slider2 = (Slider) obj;
                updateInputText(f);
                return;
        }
    }

    // Writes the slider value into the matching input, keeping the cursor where it was.
    public final void updateInputText(float f) {
        switch (this.type) {
            case 0:
                int selectionStart = this.calculator.interestAmountEdit.getSelectionStart();
                // String.valueOf(f) writes the float form, so 7.5 becomes "7.5" and 10 becomes
                // "10.0".
                this.calculator.interestAmountEdit.setText(String.valueOf(f));
                // getSelectionStart returns -1 when there is no cursor, and the new text may be
                // shorter than the old one. setSelection throws outside 0..length, hence the range
                // check.
                if (selectionStart >= 0 && selectionStart <= this.calculator.interestAmountEdit.length()) {
                    this.calculator.interestAmountEdit.setSelection(selectionStart);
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
}
