/*
 * Validates typed SIP and lump-sum values against their sliders. Each edit picks its slider and
 * label by type, then either recomputes that side's results and moves the slider, or clamps the
 * slider and shows a message.
 */
package app.calculator.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.slider.Slider;
import com.melsafen.caculator.SIPCalculator;

import java.util.Locale;

/**
 * The SIP twin of RateInputWatcher, one per field: 0 SIP amount, 1 SIP rate, 2 SIP period, 3 lump
 * sum, 4 lump-sum rate, 5 lump-sum period. A value inside the field's slider range recomputes its
 * calculator and moves the slider to it; outside it the slider goes to the nearest end and a
 * message shows, as it does for empty text.
 */
public final class InputTextWatcher implements TextWatcher {
    public final SIPCalculator calculator;
    public final int type;

    public InputTextWatcher(SIPCalculator calculator, int type) {
        this.calculator = calculator;
        this.type = type;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both arrays are rebuilt on each edit and indexed by type, so type must be 0 to 5. The
        // two arrays share one order.
        Slider[] sliders = {calculator.sliderMonthlySIPAmount, calculator.sliderExpected_Return_Rate_PAAmount,
                calculator.sliderSIPPeriod, calculator.slider_lumpsum_MonthlySIPAmount,
                calculator.slider_lumpsum_Expected_Return_Rate_PAAmount, calculator.slider_lumpsum_Period};
        String[] names = {"monthly investment", "expected return rate", "time period",
                "total investment", "expected return rate", "time period"};
        Slider slider = sliders[type];
        String text = s.toString();
        // Float.parseFloat throws on both of these, so they are caught before parsing.
        if (text.isEmpty() || text.equals(".")) {
            calculator.htmlHelper.show("Please input " + names[type] + "!");
            return;
        }
        float value = Float.parseFloat(text);
        float from = slider.getValueFrom();
        float to = slider.getValueTo();
        // For example, if a slider runs from 1 to 30, typing 45 moves it to 30 and shows "Please
        // input expected return rate from 1 to 30!". Bigger ends get US commas, as in 100,000.
        if (value >= from && value <= to) {
            // Types 0 to 2 belong to the SIP side and 3 to 5 to the lump-sum side.
            if (type < 3) {
                calculator.updateSipResults();
            } else {
                calculator.updateLumpsumResults();
            }
            // Only values already checked to be within the range reach setValue.
            slider.setValue(value);
            return;
        }
        // An out-of-range value leaves the field's text as typed and skips the recompute.
        slider.setValue(value < from ? from : to);
        calculator.htmlHelper.show(String.format(Locale.US, "Please input %s from %,.0f to %,.0f!",
                names[type], from, to));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
