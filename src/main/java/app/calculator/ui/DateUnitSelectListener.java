/*
 * Recomputes the date calculator's result whenever its unit spinner reports a selection, by
 * calling the calculator's end-date method.
 */
package app.calculator.ui;

import android.view.View;
import android.widget.AdapterView;

import com.melsafen.caculator.DateCalculator;

/**
 * The date calculator's unit spinner: picking Days, Weeks, Months or Years moves the date again.
 */
public final class DateUnitSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final DateCalculator calculator;

    public DateUnitSelectListener(int kind, DateCalculator calculator) {
        this.kind = kind;
        this.calculator = calculator;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A spinner also reports its first selection once an adapter is set. Picking the item
        // already selected reports nothing.
        calculator.calcEndDate();
    }

    /**
     * When nothing is selected, the date is left as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
