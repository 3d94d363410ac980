/*
 * Drives NumberToWordConvertor through its views: convert() types a number into mEdit, clicks
 * btnConvert and reads tv, so each assertion sees the text left by the last click. Before any
 * input the screen already shows the words for 12345 in Rupees. The static
 * NumberWordsConverter.toWords is also checked on its own, with no currency name, using the lakh
 * and crore grouping the cases show.
 */
package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Looper;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.time.Duration;

import numbers.NumberWordsConverter;

@RunWith(RobolectricTestRunner.class)
public class NumberToWordConvertorTest {
    /**
     * JUnit makes a new test instance per test method, so each test builds its own activity and
     * none share screen state.
     */
    private final NumberToWordConvertor screen = Robolectric.buildActivity(NumberToWordConvertor.class).setup().get();

    private String convert(String number) {
        screen.mEdit.setText(number);
        screen.btnConvert.performClick();
        return screen.tv.getText().toString();
    }

    @Test
    public void convertsWithTheCurrencyName() {
        assertEquals("Twelve Thousand Three Hundred Forty Five Rupees", screen.tv.getText().toString());
        // 0 and 1 get no currency name while 42, 999 and -7 do.
        assertEquals("Zero", convert("0"));
        assertEquals("One", convert("1"));
        assertEquals("Forty Two Rupees", convert("42"));
        assertEquals("Nine Hundred Ninety Nine Rupees", convert("999"));
        assertEquals("Ten Crore Rupees", convert("100000000"));
        assertEquals("Minus Seven Rupees", convert("-7"));
        // Buttons are clicked by position, so this order must match the group's children: child 0
        // gives Rupees, child 4 Yens.
        String[] names = {"Rupees", "Dollars", "Pounds", "Euros", "Yens"};
        RadioGroup currencies = screen.findViewById(R.id.currency_weekly_button_view);
        for (int i = 0; i < names.length; i++) {
            currencies.getChildAt(i).performClick();
            // 2 is converted because 0 and 1 would show no currency name.
            assertEquals("Two " + names[i], convert("2"));
        }
    }

    @Test
    public void blankInputAsksForANumber() {
        convert("42");
        // Blank input leaves the words for 42 in place and only shows a toast.
        assertEquals("Forty Two Rupees", convert(""));
        assertEquals("Please enter a whole number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void numberNames() {
        // Worked grouping: 100005 is one lakh and five, 10^12 is one lakh crore, and 1230000045
        // splits into 123 crore and 45 with the empty lakh and thousand groups left out.
        String[][] cases = {{"13", "Thirteen"}, {"19", "Nineteen"}, {"20", "Twenty"}, {"90", "Ninety"},
                {"101", "One Hundred One"}, {"1000", "One Thousand"}, {"100005", "One Lakh Five"},
                {"9999999", "Ninety Nine Lakh Ninety Nine Thousand Nine Hundred Ninety Nine"},
                {"10000000", "One Crore"}, {"1000000000000", "One Lakh Crore"},
                {"1230000045", "One Hundred Twenty Three Crore Forty Five"}, {"-110", "Minus One Hundred Ten"}};
        for (String[] c : cases) {
            assertEquals(c[1], NumberWordsConverter.toWords(new BigInteger(c[0])));
        }
    }

    @Test
    public void copiesTheWords() {
        convert("42");
        screen.copyButton.performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals("Forty Two Rupees", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
        // assertSame checks the very drawable objects the screen holds, not an equal image.
        assertSame(screen.doneDrawable, screen.copyButton.getDrawable());
        assertFalse(screen.copyButton.isEnabled());
        // Advancing the main looper's clock two seconds lets the screen's delayed restore of icon
        // and enabled state run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(screen.copyDrawable, screen.copyButton.getDrawable());
        assertTrue(screen.copyButton.isEnabled());
    }
}
