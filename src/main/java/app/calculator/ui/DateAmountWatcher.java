/*
 * Recomputes the date calculator's result whenever the amount field's text changes, through a
 * TextWatcher that calls the calculator's end-date method.
 */
package app.calculator.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.melsafen.caculator.DateCalculator;

/**
 * The date calculator's amount field: every change moves the date again.
 */
public final class DateAmountWatcher implements TextWatcher {
    public final DateCalculator calculator;
    public final int kind;

    public DateAmountWatcher(DateCalculator calculator, int kind) {
        this.calculator = calculator;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs once for every edit, including a deletion that leaves the field empty and text
        // set by code.
        calculator.calcEndDate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
