/*
 * Receives a date from DatePickerDialog and writes it into one of the date calculator's calendars,
 * chosen by kind, then asks the calculator to refresh. Kind 0 sets the birth date, saves it and
 * shows the age. Kinds 1 and 2 set the start or end of a range and recompute the days between. Any
 * other kind sets the start date for adding units, saves it and recomputes the end date.
 */
package app.calculator.ui;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.widget.DatePicker;

import com.melsafen.caculator.DateCalculator;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final DateCalculator calculator;

    public DateSetListener(DateCalculator calculator, int kind) {
        this.kind = kind;
        this.calculator = calculator;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 0: {
                Calendar calendar = calculator.daysCalendar;
                // The picker's month is zero-based like Calendar.MONTH, so it is stored as given;
                // the calendar is updated before anything formats or reads it.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SharedPreferences sharedPreferences = calculator.getPreferences(0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("sample_dob", calculator.dateFormat.format(calendar.getTime()));
                // apply() updates the in-memory preferences at once and writes to disk later, so a
                // read right after it already sees the new value.
                editor.apply();

                String dob = sharedPreferences.getString("sample_dob", null);

                calculator.dobInput.setText(calculator.dateFormat.format(calendar.getTime()));
                calculator.showAgeDetails();
                return;
            }
            case 1: {
                Calendar startCal = calculator.startCalendar;
                startCal.set(Calendar.YEAR, year);
                startCal.set(Calendar.MONTH, month);
                startCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calculator.restoreDates();
                calculator.showDaysBetween();
                return;
            }
            case 2: {
                Calendar endCal = calculator.endCalendar;
                endCal.set(Calendar.YEAR, year);
                endCal.set(Calendar.MONTH, month);
                endCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calculator.restoreDates();
                calculator.showDaysBetween();
                return;
            }
            default: {
                Calendar calendar = calculator.spareCalendar;
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SharedPreferences sharedPreferences = calculator.getPreferences(0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Saved under the key DateModeListener reads when the unit panel opens, so the
                // chosen start date is still shown after switching panels.
                editor.putString("sample_dayCaleStartDate", calculator.dateFormat.format(calendar.getTime()));
                editor.apply();

                String startDate = sharedPreferences.getString("sample_dayCaleStartDate", null);

                if (startDate != null) {
                    calculator.startDayInput.setText(startDate);
                } else {
                    calculator.startDayInput.setText(calculator.dateFormat.format(calendar.getTime()));
                }

                // Whatever the preference read returned, the field ends up showing the calendar's
                // formatted date before calcEndDate runs.
                calculator.startDayInput.setText(calculator.dateFormat.format(calendar.getTime()));
                calculator.calcEndDate();
            }
        }
    }
}
