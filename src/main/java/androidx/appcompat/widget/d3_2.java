package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.melsafen.caculator.DateCalculator;

/**
 * The date calculator's amount field: every change moves the date again.
 */
public final class d3_2 implements TextWatcher {
    public final DateCalculator calculator;
    public final int kind;

    public d3_2(DateCalculator calculator, int kind) {
        this.calculator = calculator;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable s) {
        calculator.calcEndDate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
