/*
 * Writes the date picked in a DatePickerDialog into the EMI screen's shared calendar and shows it,
 * formatted with calculator.dateFormat, in startDateInput; the picker's zero-based month goes
 * straight into Calendar.MONTH, which is zero-based too.
 */
package app.calculator.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.melsafen.caculator.EmiCalculator;

import java.util.Calendar;

public final class EmiDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EmiCalculator calculator;

    public EmiDateSetListener(EmiCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calculator.calendar.set(Calendar.YEAR, year);
        calculator.calendar.set(Calendar.MONTH, month);
        calculator.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calculator.startDateInput.setText(calculator.dateFormat.format(calculator.calendar.getTime()));
    }
}
