/*
 * Checks RuleSeventyTwoCalculator, which divides 72 by a rate to get years to double and by years
 * to get the rate, each side with an edit field tied to a slider. The starting results, 9 Yrs and
 * 7.2 %, match a rate of 8 and 10 years. Setting text recomputes and moves the slider, touching a
 * slider writes its field, and out-of-range or blank text brings a toast. Results are matched only
 * by their endings.
 */
package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RuleSeventyTwoCalculatorTest {
    /**
     * Opened through the home card, so the screen gets the same intent the app gives it.
     */
    private final RuleSeventyTwoCalculator screen =
            UserActions.open(R.id.ruleSeventyTwoActivityCal, RuleSeventyTwoCalculator.class);

    private String years() {
        return screen.yearsResultView.getText().toString();
    }

    private String rate() {
        return screen.rateResultView.getText().toString();
    }

    @Test
    public void yearsToDoubleFromRate() {
        // The message argument prints the actual text if the ending does not match.
        assertTrue(years(), years().endsWith(" 9 Yrs"));
        UserActions.type(screen.rateEdit, "7.5");
        assertEquals("7.5", screen.rateEdit.getText().toString());
        // 72 / 7.5 = 9.6, and the typed keys also move the slider to 7.5.
        assertTrue(years(), years().endsWith(" 9.6 Yrs"));
        assertEquals(7.5f, screen.rateSlider.getValue(), 0f);
    }

    @Test
    public void rateToDoubleFromYears() {
        assertTrue(rate(), rate().endsWith(" 7.2 %"));
        // setText alone, with no key events, recomputes: 72 / 8 = 9.
        screen.yearsEdit.setText("8");
        assertTrue(rate(), rate().endsWith(" 9 %"));
        assertEquals(8f, screen.yearsSlider.getValue(), 0f);
    }

    @Test
    public void slidersWriteTheirFields() {
        // Fraction 1 is the slider's end, 50, written to the field as the float text "50.0"; 72 /
        // 50 = 1.44.
        UserActions.touch(screen.rateSlider, 1f);
        assertEquals("50.0", screen.rateEdit.getText().toString());
        assertTrue(years(), years().endsWith(" 1.44 Yrs"));
        // Fraction 0 is the years slider's start, 0.1, so 72 / 0.1 = 720.
        UserActions.touch(screen.yearsSlider, 0f);
        assertEquals("0.1", screen.yearsEdit.getText().toString());
        assertTrue(rate(), rate().endsWith(" 720 %"));
    }

    @Test
    public void rangeAndEmptyText() {
        // 75 is past the slider's top of 50: the slider is pinned at 50 while the field keeps 75,
        // and a toast states the range.
        screen.rateEdit.setText("75");
        assertEquals(50f, screen.rateSlider.getValue(), 0f);
        assertEquals("75", screen.rateEdit.getText().toString());
        assertEquals("Please input interest rate greater than zero (or) less than or equal to 50!",
                ShadowToast.getTextOfLatestToast());
        screen.rateEdit.setText("");
        assertEquals("Please input interest rate!", ShadowToast.getTextOfLatestToast());
        // 0.05 is below the years slider's start, so the slider clamps to 0.1.
        screen.yearsEdit.setText("0.05");
        assertEquals(0.1f, screen.yearsSlider.getValue(), 0f);
        assertEquals("Please input Year greater than zero (or) less than or equal to 50!",
                ShadowToast.getTextOfLatestToast());
        screen.yearsEdit.setText("");
        assertEquals("Please input Years !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyIconsCopyThenComeBack() {
        // Each icon copies its own form's result; the second click overwrites the first on the
        // clipboard.
        screen.copyIconForm1.performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith(" 9 Yrs"));
        screen.copyIconForm2.performClick();
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith(" 7.2 %"));
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
        // Read after both clicks, so both icons are in their done state together until the looper
        // advances.
        assertSame(screen.doneDrawable, screen.copyIconForm1.getDrawable());
        assertFalse(screen.copyIconForm2.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(screen.copyDrawable, screen.copyIconForm1.getDrawable());
        assertSame(screen.copyDrawable, screen.copyIconForm2.getDrawable());
        assertTrue(screen.copyIconForm1.isEnabled() && screen.copyIconForm2.isEnabled());
    }
}
