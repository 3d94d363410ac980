/*
 * Checks SIPCalculator's two layouts, monthly SIP and lump sum, each with amount, rate and period
 * fields tied to sliders and results written with two decimals and a currency suffix. The results
 * also fill two pie charts whose entry at index 1 holds the estimated returns. The starting SIP
 * figures match 1000 a month for one year at 12 % a year, and the lump-sum ones 100000 compounded
 * yearly at 10 %. Tests also cover clamping out-of-range text, blank text, the currency radio
 * group and the radio that swaps layouts.
 */
package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SIPCalculatorTest {
    private final SIPCalculator screen = UserActions.open(R.id.SIPCalculatorActivityMain, SIPCalculator.class);

    @Test
    public void monthlySip() {
        // Only the last value, 1 year, is reflected in the results below.
        screen.SIPPeriodEdit.setText("2");
        screen.SIPPeriodEdit.setText("1");
        // 1000 a month at 1 % a month, each payment compounding from its month's start: 1000 ×
        // ((1.01^12 − 1) / 0.01) × 1.01 = 12809.33, so returns are 12809.33 − 12000 = 809.33.
        assertEquals("12809.33₹", screen.totalWealth_result_textview.getText().toString());
        assertEquals("12000.00₹", screen.amount_Invested_textview.getText().toString());
        assertEquals("809.33₹", screen.est_Returns_result_textview.getText().toString());
        assertEquals("Estimated returns: 809.33₹", screen.sipPieTotalInterestText.getText().toString());
        assertEquals("Invested amount: 12000.00₹", screen.sipPieInvestedAmountText.getText().toString());
        // Two slices, with the returns, 809.33, at index 1.
        assertEquals(2, screen.sipPieChart.getData().size());
        assertEquals(809.33f, screen.sipPieChart.getData().get(1).getValue(), 0.001f);
    }

    @Test
    public void lumpSum() {
        screen.lumpsumPeriodEdit.setText("3");
        screen.lumpsumPeriodEdit.setText("2");
        // 100000 × 1.1² = 121000, of which 21000 is returns.
        assertEquals("121000.00₹", screen.lumpsumTotalWealthText.getText().toString());
        assertEquals("21000.00₹", screen.lumpsumEstReturnsText.getText().toString());
        assertEquals("100000.00₹", screen.lumpsumInvestedAmountText.getText().toString());
        assertEquals(2, screen.lumpsumPieChart.getData().size());
        assertEquals(21000f, screen.lumpsumPieChart.getData().get(1).getValue(), 0f);
    }

    @Test
    public void fieldsAndSlidersFollowEachOther() {
        // Typing 2500 moves the slider and invests 2500 × 12 = 30000, which shows a one-year
        // period.
        UserActions.type(screen.monthlySIPinvestedAmountEdit, "2500");
        assertEquals("2500", screen.monthlySIPinvestedAmountEdit.getText().toString());
        assertEquals(2500f, screen.sliderMonthlySIPAmount.getValue(), 0f);
        assertEquals("30000.00₹", screen.amount_Invested_textview.getText().toString());
        // Fraction 0 is the period slider's start, 1, written as "1.0", giving 100000 × 1.1 =
        // 110000.
        UserActions.touch(screen.slider_lumpsum_Period, 0f);
        assertEquals("1.0", screen.lumpsumPeriodEdit.getText().toString());
        assertEquals("110000.00₹", screen.lumpsumTotalWealthText.getText().toString());
        UserActions.touch(screen.slider_lumpsum_MonthlySIPAmount, 1f);
        // Fraction 1 is the amount slider's end, written with no decimal part, unlike the period
        // field.
        assertEquals("10000000", screen.lumpsumAmountEdit.getText().toString());
        assertEquals("10000000.00₹", screen.lumpsumInvestedAmountText.getText().toString());
    }

    @Test
    public void rangeAndEmptyText() {
        screen.monthlySIPinvestedAmountEdit.setText("50");
        // 50 is below the slider's 100 minimum, so the slider clamps to 100 and a toast gives the
        // range.
        assertEquals(100f, screen.sliderMonthlySIPAmount.getValue(), 0f);
        assertEquals("Please input monthly investment from 100 to 1,000,000!", ShadowToast.getTextOfLatestToast());
        screen.lumpsumRateEdit.setText("45");
        // 45 is past the rate range, so the slider is pinned at 30.
        assertEquals(30f, screen.slider_lumpsum_Expected_Return_Rate_PAAmount.getValue(), 0f);
        assertEquals("Please input expected return rate from 1 to 30!", ShadowToast.getTextOfLatestToast());
        screen.SIPPeriodEdit.setText("");
        assertEquals("Please input time period!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void currencyRelabelsEveryAmount() {
        ((RadioGroup) screen.findViewById(R.id.currency_symbol_button_view)).getChildAt(1).performClick();
        // Child 1 switches the suffix to $ on both layouts and leaves the numbers as they were.
        assertEquals("12809.33$", screen.totalWealth_result_textview.getText().toString());
        assertEquals("Estimated returns: 809.33$", screen.sipPieTotalInterestText.getText().toString());
        assertEquals("121000.00$", screen.lumpsumTotalWealthText.getText().toString());
        assertEquals("Invested amount: 100000.00$", screen.lumpsumPieInvestedAmountText.getText().toString());
    }

    @Test
    public void radioSwitchesLayouts() {
        // dc_radio1 shows lay2 and hides lay1, and dc_radio0 turns them back.
        screen.findViewById(R.id.dc_radio1).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.lay1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay2).getVisibility());
        screen.findViewById(R.id.dc_radio0).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lay2).getVisibility());
    }
}
