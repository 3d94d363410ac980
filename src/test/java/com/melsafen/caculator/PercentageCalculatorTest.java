/*
 * Exercises the six forms of PercentageCalculator through calculate(), which fills a form's two
 * fields, clicks its button and returns the shown number and the full sentence. Each form has its
 * own ids for the two inputs, button, result and sentence, passed in that order. Results drop
 * trailing zeros and keep at most three decimals, as 10, 33.333 and 66.667 show. Besides the
 * formulas, tests cover a blank field, zero divisors on forms 2 to 5, the increase/decrease
 * spinner of form 6 and the copy icon, which shows a done image and stays disabled until the
 * looper is advanced.
 */
package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PercentageCalculatorTest {
    private final PercentageCalculator screen = Robolectric.buildActivity(PercentageCalculator.class).setup().get();

    /** Types both values, clicks the form's button and returns its result and sentence. */
    private String[] calculate(int first, String a, int second, String b, int button, int result, int sentence) {
        ((EditText) screen.findViewById(first)).setText(a);
        ((EditText) screen.findViewById(second)).setText(b);
        // No looper idle follows the click, so these tests rely on the views being written during
        // it; the array holds {number, sentence}.
        screen.findViewById(button).performClick();
        return new String[]{((TextView) screen.findViewById(result)).getText().toString(),
                ((TextView) screen.findViewById(sentence)).getText().toString()};
    }

    @Test
    public void percentOfNumber() {
        String[] r = calculate(R.id.inputInPercentage1Form1, "12.5", R.id.inputInNumber1Form1, "80",
                R.id.calculate1Form1, R.id.outputResponse1Form1, R.id.resultTextViewForm1);
        // 80 × 12.5 / 100 = 10, shown with no decimal part.
        assertEquals("10", r[0]);
        assertEquals("Result:  12.5% of 80 is 10", r[1]);
    }

    @Test
    public void whatPercentOneIsOfAnother() {
        String[] r = calculate(R.id.inputInNumber1Form2, "30", R.id.inputInNumber2Form2, "120",
                R.id.percentageCalBtnForm2, R.id.outputResponse2Form2, R.id.resultTextViewForm2);
        // 30 / 120 × 100 = 25.
        assertEquals("25", r[0]);
        assertEquals("Result:  30 is 25% of 120", r[1]);
    }

    @Test
    public void wholeFromPartAndPercent() {
        String[] r = calculate(R.id.inputInNumber1Form3, "30", R.id.inputInNumber2Form3, "25",
                R.id.percentageCalBtn3Form3, R.id.outputResponse3Form3, R.id.resultTextViewForm3);
        // 30 / 25 × 100 = 120; this form's sentence has a space before the % sign, unlike form 2.
        assertEquals("120", r[0]);
        assertEquals("Result:  30 is 25 % of 120", r[1]);
    }

    @Test
    public void percentageChange() {
        int[] ids = {R.id.inputInNumber1Form4, R.id.inputInNumber2Form4, R.id.percentageCalBtn4Form4,
                R.id.outputResponse4Form4, R.id.resultTextViewForm4};
        // Change is measured from the first value: (4 − 3) / 3 × 100 = 33.333 increase, (4 − 3) /
        // 4 × 100 = 25 decrease, and equal values give a sentence with no number.
        assertEquals("Result:  33.333% increase from 3 to 4", calculate(ids[0], "3", ids[1], "4", ids[2], ids[3], ids[4])[1]);
        assertEquals("Result:  25% decrease from 4 to 3", calculate(ids[0], "4", ids[1], "3", ids[2], ids[3], ids[4])[1]);
        assertEquals("Result:  There is no percentage change from 5 to 5", calculate(ids[0], "5", ids[1], "5", ids[2], ids[3], ids[4])[1]);
    }

    @Test
    public void percentageDifference() {
        String[] r = calculate(R.id.inputInNumber1Form5, "10", R.id.inputInNumber2Form5, "20",
                R.id.percentageCalBtn5Form5, R.id.outputResponse5Form5, R.id.resultTextViewForm5);
        // |10 − 20| divided by their mean 15, times 100, is 66.667.
        assertEquals("66.667", r[0]);
        assertEquals("Result:  Percentage Difference of 10 and 20 are :66.667% ", r[1]);
    }

    @Test
    public void increaseOrDecreaseByPercent() {
        int[] ids = {R.id.inputInNumber1Form6, R.id.inputInNumber2Form6, R.id.percentageCalBtn6Form6,
                R.id.outputResponse6Form6, R.id.resultTextViewForm6};
        // 200 + 15 % of 200 = 230; after the spinner change below, 200 − 30 = 170.
        assertEquals("Result:  200 Increase 15% = 230", calculate(ids[0], "200", ids[1], "15", ids[2], ids[3], ids[4])[1]);
        // Index 1 of the mode spinner turns the same inputs into a decrease.
        screen.modeSpinner.setSelection(1);
        assertEquals("Result:  200 Decrease 15% = 170", calculate(ids[0], "200", ids[1], "15", ids[2], ids[3], ids[4])[1]);
    }

    @Test
    public void emptyFieldChangesNothing() {
        String[] r = calculate(R.id.inputInPercentage1Form1, "", R.id.inputInNumber1Form1, "80",
                R.id.calculate1Form1, R.id.outputResponse1Form1, R.id.resultTextViewForm1);
        // A blank field only toasts; the result view stays empty.
        assertEquals("Please provide two numeric values.", ShadowToast.getTextOfLatestToast());
        assertEquals("", r[0]);
    }

    @Test
    public void zeroDivisorShowsAMessage() {
        int[][] forms = {
                {R.id.inputInNumber1Form2, R.id.inputInNumber2Form2, R.id.percentageCalBtnForm2, R.id.outputResponse2Form2, R.id.resultTextViewForm2},
                {R.id.inputInNumber1Form3, R.id.inputInNumber2Form3, R.id.percentageCalBtn3Form3, R.id.outputResponse3Form3, R.id.resultTextViewForm3},
                {R.id.inputInNumber1Form4, R.id.inputInNumber2Form4, R.id.percentageCalBtn4Form4, R.id.outputResponse4Form4, R.id.resultTextViewForm4},
                {R.id.inputInNumber1Form5, R.id.inputInNumber2Form5, R.id.percentageCalBtn5Form5, R.id.outputResponse5Form5, R.id.resultTextViewForm5}};
        // Each row feeds the form at the same index: forms 2 and 3 divide by their second value
        // and form 4 by its first, so the zero sits there, while form 5 divides by the mean, which
        // is only zero with two zeros.
        String[][] inputs = {{"30", "0"}, {"30", "0"}, {"0", "5"}, {"0", "0"}};
        for (int i = 0; i < forms.length; i++) {
            // Clearing toasts first means a form that showed none would read null here instead of
            // passing on the previous form's message.
            ShadowToast.reset();
            int[] ids = forms[i];
            String[] r = calculate(ids[0], inputs[i][0], ids[1], inputs[i][1], ids[2], ids[3], ids[4]);
            assertEquals("Can not divide by zero.", ShadowToast.getTextOfLatestToast());
            assertEquals("", r[0]);
        }
    }

    @Test
    public void copyIconCopiesThenComesBack() {
        calculate(R.id.inputInNumber1Form2, "30", R.id.inputInNumber2Form2, "120",
                R.id.percentageCalBtnForm2, R.id.outputResponse2Form2, R.id.resultTextViewForm2);
        ImageButton icon = screen.findViewById(R.id.copyIconPCForm2);
        icon.performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        // The copy holds the sentence without its "Result:  " prefix.
        assertEquals("30 is 25% of 120", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
        assertSame(screen.doneDrawable, icon.getDrawable());
        assertFalse(icon.isEnabled());
        // Two seconds on the looper's clock run the delayed restore.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(screen.copyDrawable, icon.getDrawable());
        assertTrue(icon.isEnabled());
    }
}
