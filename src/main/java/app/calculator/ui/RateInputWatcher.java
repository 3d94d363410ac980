/*
 * Text watcher for the rate field (type 0) or the years field (any other type) of the
 * RuleSeventyTwoCalculator. After each edit it parses the text. For a value above 0.1 and up to
 * 50, it runs the matching calculation, rate to years or years to rate, and then moves the slider
 * to that value. A value outside that range is clamped for the slider only, with a warning toast
 * and no calculation.
 */
package app.calculator.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.melsafen.caculator.RuleSeventyTwoCalculator;

public final class RateInputWatcher implements TextWatcher {
    public final int type;
    public final RuleSeventyTwoCalculator calculator;

    public RateInputWatcher(RuleSeventyTwoCalculator calculator, int type) {
        this.type = type;
        this.calculator = calculator;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (type) {
            case 0:
                String editable = s.toString();
                // An empty field or a lone "." would make Float.parseFloat throw, so these cases
                // only toast and return.
                if (editable.isEmpty() || editable.equals(".")) {
                    calculator.toaster.show("Please input interest rate!");
                    return;
                }
                float parseFloat = Float.parseFloat(editable);
                // The lower bound compares a float with the double 0.1. Typed "0.1" parses to
                // 0.1f, which is slightly above 0.1d, so it passes as in range.
                if (parseFloat > 0.1d && parseFloat <= 50.0f) {
                    calculator.calculateYears();
                    calculator.rateSlider.setValue(parseFloat);
                    return;
                }
                if (parseFloat < 0.1d) {
                    parseFloat = 0.1f;
                } else if (parseFloat > 50.0f) {
                    parseFloat = 50.0f;
                }
                // The field keeps the text as typed; only the slider moves to the clamped value.
                calculator.rateSlider.setValue(parseFloat);
                calculator.toaster.show("Please input interest rate greater than zero (or) less than or equal to 50!");
                return;
            default:
                String editable2 = s.toString();
                if (editable2.isEmpty() || editable2.equals(".")) {
                    calculator.toaster.show("Please input Years !");
                    return;
                }
                float parseFloat2 = Float.parseFloat(editable2);
                if (parseFloat2 > 0.1d && parseFloat2 <= 50.0f) {
                    calculator.calculateRate();
                    calculator.yearsSlider.setValue(parseFloat2);
                    return;
                }
                if (parseFloat2 < 0.1d) {
                    parseFloat2 = 0.1f;
                } else if (parseFloat2 > 50.0f) {
                    parseFloat2 = 50.0f;
                }
                calculator.yearsSlider.setValue(parseFloat2);
                calculator.toaster.show("Please input Year greater than zero (or) less than or equal to 50!");
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
