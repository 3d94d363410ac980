/*
 * Opens a DatePickerDialog on the date calculator, seeded from one of its calendars chosen by
 * mode: 0 uses daysCalendar, 1 startCalendar, 2 endCalendar and any other value spareCalendar. The
 * picked date goes to dateListener, which should be a DateSetListener with the matching kind so
 * the result lands in the same calendar the dialog was seeded from.
 */
package app.calculator.ui;

import android.app.DatePickerDialog;
import android.view.View;

import com.melsafen.caculator.DateCalculator;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final DateCalculator calculator;
    /**
     * Typed as the platform interface, though the constructor only accepts a DateSetListener.
     */
    public final DatePickerDialog.OnDateSetListener dateListener;

    public DatePickerClickListener(DateCalculator calculator, DateSetListener dateListener, int mode) {
        this.mode = mode;
        this.calculator = calculator;
        this.dateListener = dateListener;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                Calendar calendar = calculator.daysCalendar;
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month passes
                // through unchanged; a new dialog is built on every click.
                new DatePickerDialog(
                        calculator,
                        this.dateListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                ).show();
                return;
            case 1:
                Calendar startCal = calculator.startCalendar;
                new DatePickerDialog(
                        calculator,
                        this.dateListener,
                        startCal.get(Calendar.YEAR),
                        startCal.get(Calendar.MONTH),
                        startCal.get(Calendar.DAY_OF_MONTH)
                ).show();
                return;
            case 2:
                Calendar endCal = calculator.endCalendar;
                new DatePickerDialog(
                        calculator,
                        this.dateListener,
                        endCal.get(Calendar.YEAR),
                        endCal.get(Calendar.MONTH),
                        endCal.get(Calendar.DAY_OF_MONTH)
                ).show();
                return;
            default:
                // Any mode outside 0 to 2, such as the 3 used for the unit panel, opens on
                // spareCalendar.
                Calendar scheduleCal = calculator.spareCalendar;
                new DatePickerDialog(
                        calculator,
                        this.dateListener,
                        scheduleCal.get(Calendar.YEAR),
                        scheduleCal.get(Calendar.MONTH),
                        scheduleCal.get(Calendar.DAY_OF_MONTH)
                ).show();
        }
    }
}
