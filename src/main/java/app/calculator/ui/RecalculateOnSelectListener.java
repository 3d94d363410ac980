package app.calculator.ui;

import android.view.View;
import android.widget.AdapterView;

import com.melsafen.caculator.SpeedCalculator;

/**
 * Spinner listener that calls calculator.recalculate() on every selection, whatever mode holds.
 * Spinners also report their initial selection, so recalculate can run before the user picks
 * anything, and a cleared selection does nothing.
 */
public final class RecalculateOnSelectListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final SpeedCalculator calculator;

    public RecalculateOnSelectListener(SpeedCalculator calculator, int mode) {
        this.mode = mode;
        this.calculator = calculator;
    }

    @Override
    public void onItemSelected(AdapterView<?> view, View selected, int i, long l) {
        switch (mode) {
            case 0:
                calculator.recalculate();
                return;
            default:
                calculator.recalculate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> view) {

    }
}
