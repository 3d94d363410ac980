/*
 * Opens a date picker on the EMI screen's calendar when the start-date field is tapped. The
 * calculator serves as the dialog's context and the EmiDateSetListener receives the picked date.
 */
package app.calculator.ui;

import android.app.DatePickerDialog;
import android.view.View;

import com.melsafen.caculator.EmiCalculator;

import java.util.Calendar;

/**
 * The EMI start-date field: opens a date picker on the calculator's calendar, and the picked date
 * goes to the EmiDateSetListener.
 */
public final class EmiStartDateClickListener implements View.OnClickListener {
    public final EmiCalculator calculator;
    public final EmiDateSetListener listener;
    public final int kind;

    public EmiStartDateClickListener(EmiCalculator calculator, EmiDateSetListener listener, int kind) {
        this.calculator = calculator;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The calendar is read at click time, so the picker opens on the date the calculator holds
        // now.
        Calendar calendar = calculator.calendar;
        // Calendar.MONTH and DatePickerDialog both count months from 0 (March is 2), so the month
        // passes unchanged.
        new DatePickerDialog(calculator, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
