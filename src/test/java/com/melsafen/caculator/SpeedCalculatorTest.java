/*
 * Checks SpeedCalculator: distance divided by time in the units picked on two spinners, shown with
 * at most two decimals and starting at 50 km/h. speed() sets both fields and both spinners, then
 * drains the main looper before reading the result. Zero or blank input must leave the last result
 * in place and only toast.
 */
package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedCalculatorTest {
    private final SpeedCalculator screen = UserActions.open(R.id.speedActivityCal, SpeedCalculator.class);

    private String speed(String distance, String time, int distanceUnit, int timeUnit) {
        screen.distanceInput.setText(distance);
        screen.timeInput.setText(time);
        screen.distanceUnitSpinner.setSelection(distanceUnit);
        screen.timeUnitSpinner.setSelection(timeUnit);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.speedResultView.getText().toString();
    }

    @Test
    public void speedInThePickedUnits() {
        assertEquals("50 km/h", screen.speedResultView.getText().toString());
        UserActions.type(screen.distanceInput, "120");
        UserActions.type(screen.timeInput, "3");
        // After typing, the button click gives 120 / 3 = 40.
        screen.findViewById(R.id.speedCalculateBtn).performClick();
        assertEquals("40 km/h", screen.speedResultView.getText().toString());
        // Distance index 1 with time index 2 gives m/s: 100 / 2 = 50.
        assertEquals("50 m/s", speed("100", "2", 1, 2));
        // 7 / 3 = 2.333…, shown as 2.33.
        assertEquals("2.33 mi/min", speed("7", "3", 2, 1));
    }

    @Test
    public void emptyOrZeroTimeOnlyShowsAMessage() {
        // Zero time keeps 50 km/h and toasts; a blank distance does the same with another message.
        assertEquals("50 km/h", speed("100", "0", 1, 0));
        assertEquals("Time should be greater than zero!", ShadowToast.getTextOfLatestToast());
        assertEquals("50 km/h", speed("", "2", 0, 1));
        assertEquals("Please input distance and time!", ShadowToast.getTextOfLatestToast());
    }
}
