/*
 * Reacts to the date calculator's three-way radio group: each recognized button shows its own
 * panel, hides the other two, then hands off to the calculator. The first runs the age setup, and
 * the second sets up the date pickers and shows the days between. The third builds the unit
 * spinner, restores or defaults the start date, wires its picker and computes the end date. Any
 * other checked id leaves the panels untouched.
 */
package app.calculator.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.melsafen.caculator.DateCalculator;
import com.melsafen.caculator.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class DateModeListener implements RadioGroup.OnCheckedChangeListener {
    public final DateCalculator calculator;
    public final View firstPanel;
    public final View secondPanel;
    public final View thirdPanel;

    public DateModeListener(
            DateCalculator calculator,
            View firstPanel,
            View secondPanel,
            View thirdPanel
    ) {
        this.calculator = calculator;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.dc_radio0) {
            firstPanel.setVisibility(View.VISIBLE);
            secondPanel.setVisibility(View.GONE);
            thirdPanel.setVisibility(View.GONE);
            calculator.setupDobAndButtons();
        } else if (checkedId == R.id.dc_radio1) {
            firstPanel.setVisibility(View.GONE);
            secondPanel.setVisibility(View.VISIBLE);
            thirdPanel.setVisibility(View.GONE);
            calculator.setupDatePickers();
            calculator.showDaysBetween();
        } else if (checkedId == R.id.dc_radio2) {
            firstPanel.setVisibility(View.GONE);
            secondPanel.setVisibility(View.GONE);
            thirdPanel.setVisibility(View.VISIBLE);
            // Spinner labels mapped to the unit keys used by the calculation
            calculator.unitMap = new LinkedHashMap<>();
            calculator.unitMap.put("Days", "days");
            calculator.unitMap.put("Weeks", "weeks");
            calculator.unitMap.put("Months", "months");
            calculator.unitMap.put("Years", "years");
            // A LinkedHashMap keeps insertion order, so the spinner lists Days, Weeks, Months,
            // Years and position 0 is Days; the map and the adapter are rebuilt every time this
            // button is selected.
            calculator.unitAdapter = new ColoredSpinnerAdapter(
                    calculator,
                    calculator,
                    new ArrayList<>(calculator.unitMap.keySet())
            );
            calculator.unitAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
            calculator.unitSpinner.setAdapter(calculator.unitAdapter);
            // Mode 0 opens the activity's private preferences; the key read here is the one
            // DateSetListener's default branch writes.
            SharedPreferences sharedPreferences = calculator.getPreferences(0);
            String startDate = sharedPreferences.getString("sample_dayCaleStartDate", null);

            if (startDate != null) {
                calculator.startDayInput.setText(startDate);
            } else {
                calculator.startDayInput.setText(calculator.dateFormat.format(calculator.dateUtil.offsetDate(-1058)));
            }

            // Kind 3 and mode 3 both fall to the default branches, so the picker opens on
            // spareCalendar and writes back to it.
            DateSetListener spinnerDateListener = new DateSetListener(calculator, 3);

            calculator.startDayInput.setOnClickListener(new DatePickerClickListener(
                    calculator,
                    spinnerDateListener,
                    3
            ));

            calculator.calcEndDate();
        }
    }
}
