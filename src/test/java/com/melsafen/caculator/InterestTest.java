/*
 * Runs the simple and compound interest screens through their fields, spinners, currency radio
 * buttons and calculate buttons. The tests check the formatted totals, toasts and the HTML summary
 * panel. Spinner positions are passed as bare indexes. The traced numbers in the tests show which
 * period each index means.
 */
package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Simple interest and compound interest screens.
 */
@RunWith(RobolectricTestRunner.class)
public class InterestTest {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void pick(Activity screen, int spinnerId, int position) {
        ((Spinner) screen.findViewById(spinnerId)).setSelection(position);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String html(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.sampleWebView)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * ratePer is the rate-period spinner position and timeUnit the time-unit position. The method
     * returns the total-interest text after the click.
     */
    private static String simple(SimpleInterest si, String principal, String rate, String time, int ratePer, int timeUnit) {
        type(si, R.id.siPrincipalAmt, principal);
        type(si, R.id.siInterestRateInPer, rate);
        type(si, R.id.desiredTime, time);
        pick(si, R.id.monthYearSltSpinner, ratePer);
        pick(si, R.id.desiredTimeUnits, timeUnit);
        si.findViewById(R.id.siCalculateBtn).performClick();
        return text(si, R.id.txtViewRespTotalInterest);
    }

    private static String compound(CompoundInterest ci, String principal, String rate, int ratePer, int interval,
                                   String years, String months) {
        type(ci, R.id.ciPrincipalAmt, principal);
        type(ci, R.id.ciInterestRateInPer, rate);
        type(ci, R.id.edtYears, years);
        type(ci, R.id.edtMonths, months);
        pick(ci, R.id.ciPercentPeriodSltSpinner, ratePer);
        pick(ci, R.id.ciCompoundIntervalsSltSpinner, interval);
        ci.findViewById(R.id.ciCalculateBtn).performClick();
        return text(ci, R.id.txtCIRespTotalPay);
    }

    @Test
    public void simpleInterestOfTenPercentAYearForThreeYears() {
        SimpleInterest si = UserActions.open(R.id.siCal, SimpleInterest.class);
        // 10 % a year for 3 years on 10,000 is 3,000 of interest. The panel must name the month
        // and year 36 months from now.
        assertEquals("₹3,000.00", simple(si, "10000", "10", "3", 2, 3));
        assertEquals("₹13,000.00", text(si, R.id.txtViewRespTotalPayment));
        assertEquals("₹1,000.00", text(si, R.id.txtViewRespMonthlyPayment));
        Calendar payoff = Calendar.getInstance();
        payoff.add(Calendar.MONTH, 36);
        String html = html(si);
        assertTrue(html.contains("₹13,000.00") && html.contains("₹3,000.00") && html.contains("10.47"));
        assertTrue(html.contains(new SimpleDateFormat("MMM, yyyy", Locale.US).format(payoff.getTime())));
        ((RadioGroup) si.findViewById(R.id.currency_weekly_button_view)).getChildAt(1).performClick();
        assertEquals("$3,000.00", simple(si, "10000", "10", "3", 2, 3));
    }

    @Test
    public void simpleInterestRatePeriodsAndTimeUnits() {
        SimpleInterest si = Robolectric.buildActivity(SimpleInterest.class).setup().get();
        // The start-up values: 10 % a month for 3 years.
        assertEquals("₹36,000.00", text(si, R.id.txtViewRespTotalInterest));
        // These results match index 0 as a rate per month, index 2 as per year, time unit 1 as
        // months and unit 3 as years. 30 days gives 986.31 = 1,000 · 30 ÷ (365 ÷ 12), which
        // matches unit 0 as days with a month of 365 ÷ 12 days.
        assertEquals("₹3,000.00", simple(si, "10000", "10", "3", 0, 1));
        assertEquals("₹3,000.00", simple(si, "10000", "10", "3", 1, 2));
        assertEquals("₹986.31", simple(si, "10000", "10", "30", 0, 0));
        assertEquals("₹1,000.00", simple(si, "10000", "10", "12", 2, 1));
    }

    @Test
    public void simpleInterestEffectiveRateAndPayments() {
        SimpleInterest si = Robolectric.buildActivity(SimpleInterest.class).setup().get();
        simple(si, "10000", "1", "3", 0, 3);
        // 1 % a month gives an effective 1.01¹² − 1 ≈ 12.68 % and 36 payments over 3 years. 6 % at
        // index 1 yields the same 12.68, as six months per period would.
        assertTrue(html(si).contains(">12.68<") && html(si).contains(">36<"));
        simple(si, "10000", "6", "3", 1, 3);
        assertTrue(html(si).contains(">12.68<"));
    }

    @Test
    public void simpleInterestClearedFieldAsksForValues() {
        SimpleInterest si = Robolectric.buildActivity(SimpleInterest.class).setup().get();
        // A cleared principal keeps the previous result and asks for values in a toast.
        assertEquals("₹36,000.00", simple(si, "", "10", "3", 0, 3));
        assertEquals("please fill all required values!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compoundInterestMonthlyCompounding() {
        CompoundInterest ci = UserActions.open(R.id.ciCal, CompoundInterest.class);
        // 12 % a year compounded monthly on 1,000 for a year is 1,000 · 1.01¹² ≈ 1,126.83.
        assertEquals("₹1,126.83", compound(ci, "1000", "12", 3, 5, "1", "0"));
        assertEquals("₹126.83", text(ci, R.id.txtCIRespTotalInt));
        assertEquals("₹1,000", text(ci, R.id.txtCIRespInitialBal));
        String html = html(ci);
        assertTrue(html.contains("₹126.83") && html.contains("₹1,126.83"));
        ((RadioGroup) ci.findViewById(R.id.currency_weekly_button_view)).getChildAt(3).performClick();
        assertEquals("€1,126.83", compound(ci, "1000", "12", 3, 5, "1", "0"));
        ((RadioGroup) ci.findViewById(R.id.currency_weekly_button_view)).getChildAt(1).performClick();
        // 1 % a month with interval 8 over 2.5 years: 20,000 · 1.06⁵ ≈ 26,764.51, which matches
        // half-yearly compounding.
        assertEquals("$26,764.51", compound(ci, "20000", "1", 2, 8, "2", "6"));
    }

    @Test
    public void compoundInterestRatePeriodsIntervalsAndTerm() {
        CompoundInterest ci = Robolectric.buildActivity(CompoundInterest.class).setup().get();
        assertEquals("₹1,126.83", compound(ci, "1000", "1", 2, 5, "1", "0"));
        // Six months at 1 % a month is 1,000 · 1.01⁶ ≈ 1,061.52.
        assertEquals("₹1,061.52", compound(ci, "1000", "12", 3, 5, "0", "6"));
        assertEquals("₹1,120.00", compound(ci, "1000", "12", 3, 9, "0", "18"));
        // 0.5 % a week compounded weekly gives 1.005⁵² ≈ 1.2961. 0.1 % a day gives 1.001³⁶⁰ ≈
        // 1.4331 with interval 1. With interval 0 over two years it gives 1.001⁷³⁰ ≈ 2.0743.
        assertEquals("₹1,296.09", compound(ci, "1000", "0.5", 1, 2, "1", "0"));
        assertEquals("₹1,433.07", compound(ci, "1000", "0.1", 0, 1, "1", "0"));
        assertEquals("₹2,074.32", compound(ci, "1000", "0.1", 0, 0, "2", ""));
        // No term leaves the last result.
        assertEquals("₹2,074.32", compound(ci, "1000", "12", 3, 5, "0", "0"));
    }
}
