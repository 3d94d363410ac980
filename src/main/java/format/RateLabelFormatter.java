/*
 * Turns a slider value into its label text. Rates and years are printed as exact plain decimals,
 * and every other kind is rounded to a whole amount with Indian grouping commas.
 */
package format;

import android.app.Activity;

import com.google.android.material.slider.LabelFormatter;

import java.math.BigDecimal;

import util.CalculatorSettings;

/**
 * Label of a calculator's slider, chosen by kind: 14 a rate in percent, 15 and 17 years, any
 * other kind an amount with grouping commas.
 */
public final class RateLabelFormatter implements LabelFormatter {
    public final int kind;
    public final Activity activity;

    public RateLabelFormatter(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        // String.valueOf gives the float's shortest decimal form, so 7.5f stays 7.5. Stripping
        // zeros turns 10.0 into 10, giving "10 %". Exponent strings like 1.0E7 also parse, and
        // they print plain.
        String plain = new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
        switch (kind) {
            case 14:
                return plain + " %";
            case 15:
            case 17:
                return plain + " Yrs";
            default:
                // The value is rounded to the nearest whole number first, so 250000f becomes
                // "2,50,000".
                return CalculatorSettings.formatAmount(String.valueOf(Math.round(value)));
        }
    }
}
