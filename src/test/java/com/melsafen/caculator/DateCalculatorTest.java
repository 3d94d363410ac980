/*
 * Drives DateCalculator through its real widgets under Robolectric: it opens it from a home card,
 * picks dates in the DatePickerDialog, types amounts and picks units. Each interaction ends by
 * idling the main looper, so posted work has run before the asserts. Results are read from text
 * views, stored preferences and the HTML last loaded into the age WebView. Tests that change the
 * default locale or time zone rely on the fields and the @After method to restore them.
 */
package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateCalculatorTest {

    /** Opens the date calculator from one of the home screen's two date cards. */
    private static DateCalculator openFromCard(int cardId) {
        return UserActions.open(cardId, DateCalculator.class);
    }

    /**
     * JUnit builds a new instance for every test method, so these hold the defaults as they were
     * before that test changed them.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreLocaleAndZone() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    /**
     * month is zero-based, as DatePicker uses it, so 4 means May. Confirming through the positive
     * button runs the screen's own date-set listener.
     */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String ageHtml(DateCalculator screen) {
        return shadowOf(screen.ageWebView).getLastLoadDataWithBaseURL().data;
    }

    /** Types the amount, picks the unit and returns the moved date and its weekday. */
    private static String move(DateCalculator screen, String amount, int unit) {
        screen.daysInput.setText(amount);
        screen.unitSpinner.setSelection(unit);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.endDayInput.getText() + " " + screen.dayOfWeekView.getText();
    }

    @Test
    public void ageFromDateOfBirth() {
        DateCalculator screen = openFromCard(R.id.dobCal);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay1).getVisibility());
        pickDate(screen.dobInput, 1990, 4, 20);
        assertEquals("May 20, 1990", screen.dobInput.getText().toString());
        // The picked date must also persist in the activity's private preferences, under
        // "sample_dob", in the same text form.
        assertEquals("May 20, 1990", screen.getPreferences(0).getString("sample_dob", null));
        LocalDate dob = LocalDate.of(1990, 5, 20);
        LocalDate today = LocalDate.now();
        Period age = Period.between(dob, today);
        // isBefore is strict, so when today is the birthday, next stays today and the expected
        // wait is 0 days.
        LocalDate next = dob.withYear(today.getYear());
        if (next.isBefore(today)) {
            next = next.plusYears(1);
        }
        String html = ageHtml(screen);
        assertTrue(html.contains(age.getYears() + " years, " + age.getMonths() + " months, " + age.getDays() + " days"));
        assertTrue(html.contains(ChronoUnit.DAYS.between(dob, today) + " days</li>"));
        assertTrue(html.contains((age.getYears() * 12 + age.getMonths()) + " months</li>"));
        assertTrue(html.contains("Born on a Sunday"));
        assertTrue(html.contains("Next birthday in " + ChronoUnit.DAYS.between(today, next) + " "));
        // On an ordinary day the birthday block is hidden. The second pick below makes today the
        // 28th birthday, which must show it and report a wait of 0 days.
        assertTrue(html.contains("display:none"));

        LocalDate birthday = today.minusYears(28);
        pickDate(screen.dobInput, birthday.getYear(), birthday.getMonthValue() - 1, birthday.getDayOfMonth());
        html = ageHtml(screen);
        assertTrue(html.contains("28 years, 0 months, 0 days"));
        assertTrue(html.contains("display:block") && html.contains("Next birthday in 0 days"));
    }

    @Test
    public void ageOnAPhoneInAnotherLanguage() {
        // Under a German default locale the page must still use these English words and counts.
        Locale.setDefault(Locale.GERMANY);
        DateCalculator screen = openFromCard(R.id.dobCal);
        pickDate(screen.dobInput, 1990, 0, 31);
        LocalDate dob = LocalDate.of(1990, 1, 31);
        LocalDate today = LocalDate.now();
        LocalDate next = dob.withYear(today.getYear());
        if (next.isBefore(today)) {
            next = dob.withYear(today.getYear() + 1);
        }
        String html = ageHtml(screen);
        assertTrue(html.contains(Period.between(dob, today).getYears() + " years, "));
        assertTrue(html.contains("Next birthday in " + ChronoUnit.DAYS.between(today, next) + " "));
    }

    @Test
    public void daysBetweenTwoDatesAreKept() {
        DateCalculator screen = openFromCard(R.id.dcCal);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay2).getVisibility());
        pickDate(screen.startDateInput, 2024, 0, 1);
        pickDate(screen.endDateInput, 2024, 0, 11);
        // The exact text has two spaces before "days" and one after. Dec 22, 2023 is 10 days
        // before Jan 1, 2024, so the sign turns negative.
        assertEquals("10  days ", screen.daysResultView.getText().toString());
        pickDate(screen.endDateInput, 2023, 11, 22);
        assertEquals("-10  days ", screen.daysResultView.getText().toString());
        // A second visit must restore both dates and the result from storage. It must also preset
        // the end picker to the stored end date.
        DateCalculator nextVisit = openFromCard(R.id.dcCal);
        assertEquals("Jan 01, 2024", nextVisit.startDateInput.getText().toString());
        assertEquals("Dec 22, 2023", nextVisit.endDateInput.getText().toString());
        assertEquals("-10  days ", nextVisit.daysResultView.getText().toString());
        nextVisit.endDateInput.performClick();
        DatePickerDialog endPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2023, endPicker.getDatePicker().getYear());
        assertEquals(22, endPicker.getDatePicker().getDayOfMonth());
        endPicker.dismiss();
        pickDate(nextVisit.endDateInput, 2001, 0, 1);
        assertEquals("Jan 01, 2024", nextVisit.startDateInput.getText().toString());
        // From 2024 back to 2001 is 23 years with five leap days: −(23·365 + 5) = −8,400. The
        // result is shown with a grouping comma.
        long days = ChronoUnit.DAYS.between(LocalDate.of(2024, 1, 1), LocalDate.of(2001, 1, 1));
        assertEquals(String.format(Locale.US, "%,d  days ", days), nextVisit.daysResultView.getText().toString());
    }

    @Test
    public void daysBetweenAcrossAClockChange() {
        // Between Mar 1 and Apr 1, 2026 New York springs forward one hour, so the span is an hour
        // short of 31 whole days. It must still count 31 both ways.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        DateCalculator screen = openFromCard(R.id.dcCal);
        pickDate(screen.startDateInput, 2026, 2, 1);
        pickDate(screen.endDateInput, 2026, 3, 1);
        assertEquals("31  days ", screen.daysResultView.getText().toString());
        pickDate(screen.startDateInput, 2026, 3, 1);
        pickDate(screen.endDateInput, 2026, 2, 1);
        assertEquals("-31  days ", screen.daysResultView.getText().toString());
    }

    @Test
    public void dateMovedByAnAmount() {
        DateCalculator screen = openFromCard(R.id.dcCal);
        // The second radio button swaps the two-date layout for the move-by-amount layout.
        screen.findViewById(R.id.dc_radio2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay3).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lay2).getVisibility());
        pickDate(screen.startDayInput, 2024, 0, 31);
        // With the amount already on the screen, Jan 31 moves to Feb 10. One month from Jan 31,
        // 2024 is clamped to the leap-year end, Feb 29.
        assertEquals("Feb 10, 2024 Saturday", screen.endDayInput.getText() + " " + screen.dayOfWeekView.getText());
        assertEquals("Feb 29, 2024 Thursday", move(screen, "1", 2));
    }

    @Test
    public void unitsMonthEndsAndMessages() {
        // Move mode is reachable even when the screen was opened from the birth-date card.
        DateCalculator screen = openFromCard(R.id.dobCal);
        screen.findViewById(R.id.dc_radio2).performClick();
        pickDate(screen.startDayInput, 2024, 0, 31);
        // −31 days crosses the year; 2 weeks gives Feb 14; 3 months clamps to Apr 30; 1 year keeps
        // Jan 31.
        assertEquals("Dec 31, 2023 Sunday", move(screen, "-31", 0));
        assertEquals("Feb 14, 2024 Wednesday", move(screen, "2", 1));
        assertEquals("Apr 30, 2024 Tuesday", move(screen, "3", 2));
        assertEquals("Jan 31, 2025 Friday", move(screen, "1", 3));
        // An empty or non-whole amount leaves the moved date at the start date and explains the
        // problem in a toast.
        assertEquals("Jan 31, 2024 Wednesday", move(screen, "", 3));
        assertEquals("please Enter valid no. of days !", ShadowToast.getTextOfLatestToast());
        assertEquals("Jan 31, 2024 Wednesday", move(screen, "1.5", 0));
        assertEquals("Invalid input: 1.5", ShadowToast.getTextOfLatestToast());
        screen.daysInput.setText("7");
        // The calculate button applies the typed amount without waiting for the looper. The unit
        // is still days from the last move, so 7 gives Feb 07.
        screen.findViewById(R.id.dCalculateBtn).performClick();
        assertEquals("Feb 07, 2024", screen.endDayInput.getText().toString());
    }
}
