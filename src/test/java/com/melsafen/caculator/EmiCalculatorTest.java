/*
 * Exercises the EMI screen, opened from its home card for each test. The test fills the four loan
 * fields, presses calculate, and reads the result texts, the pie chart, the schedule table, the
 * HTML panel and the shared CSV. All amounts use Indian digit grouping, as in 1,00,000. Only the
 * last successful calculation may be shown.
 */
package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EmiCalculatorTest {
    private final EmiCalculator emi = UserActions.open(R.id.emiCal, EmiCalculator.class);

    /**
     * No looper idling follows the click, so each calculation must update the views synchronously.
     */
    private void calculate(String amount, String rate, String years, String months) {
        ((EditText) emi.findViewById(R.id.editTextLoneAmountEMI)).setText(amount);
        ((EditText) emi.findViewById(R.id.editEMIInterest)).setText(rate);
        ((EditText) emi.findViewById(R.id.edtYears)).setText(years);
        ((EditText) emi.findViewById(R.id.edtMonths)).setText(months);
        emi.findViewById(R.id.btn).performClick();
    }

    private String text(int id) {
        return ((TextView) emi.findViewById(id)).getText().toString();
    }

    /**
     * The table holds one more row than there are months, so month n is row n. Column 0 is the
     * month label, 1 the principal part, 2 the interest part and 4 the balance left.
     */
    private String cell(int row, int column) {
        return ((TextView) ((TableRow) emi.invoicesTable.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void calculatesEmiTotalsPieScheduleAndPanel() {
        // A second run must replace the first one's output completely. The 13 rows checked below
        // belong to the 12-month loan only.
        calculate("200000", "10", "2", "0");
        calculate("100000", "12", "1", "0");
        // At 1 % a month over 12 months the EMI is 8,884.88. Twelve of those make 1,06,618.56, so
        // interest rounds to 6,619.
        assertEquals("8,884.88₹", text(R.id.tvMonthlyHLEMI));
        assertEquals("1,00,000₹", text(R.id.tvPrinciple));
        assertEquals("6,619₹", text(R.id.tvInterest));
        assertEquals("1,06,619₹", text(R.id.tvTotalAmountPayable));
        assertEquals("12%", text(R.id.rateOfInterestPi));
        assertEquals(2, emi.pieChart.getData().size());
        assertEquals(100000f, emi.pieChart.getData().get(0).getValue(), 0f);
        assertEquals(6619f, emi.pieChart.getData().get(1).getValue(), 0f);
        assertEquals(13, emi.invoicesTable.getChildCount());
        // Month 1 interest is 1 % of 1,00,000 = 1,000, so principal is 8,884.88 − 1,000 ≈ 7,885.
        // After the twelfth payment the balance is 0.
        assertEquals("7,885", cell(1, 1));
        assertEquals("1,000", cell(1, 2));
        assertEquals("0", cell(12, 4));
        String html = shadowOf((WebView) emi.findViewById(R.id.sampleWebView)).getLastLoadDataWithBaseURL().data;
        // 12.68 is the effective yearly rate of 1 % a month: 1.01¹² − 1 ≈ 12.68 %.
        assertTrue(html.contains("₹8,884.88") && html.contains("₹1,06,619") && html.contains("12.68"));
    }

    @Test
    public void rejectsMissingOrOutOfRangeInputs() {
        // Each rejected input shows its own toast. The limits are below 10,00,00,000, a rate of at
        // most 20, and a tenure of at most 40 years and at least one month.
        calculate("", "12", "1", "0");
        assertEquals("please fill all required values!", ShadowToast.getTextOfLatestToast());
        calculate("1000000000", "12", "1", "0");
        assertEquals("Loan amount should be max 10,00,00,000", ShadowToast.getTextOfLatestToast());
        calculate("100000", "20.5", "1", "0");
        assertEquals("Interest can not be greater then 20", ShadowToast.getTextOfLatestToast());
        calculate("100000", "12", "40", "1");
        assertEquals("Tenure can not be greater then 40", ShadowToast.getTextOfLatestToast());
        calculate("100000", "12", "0", "0");
        assertEquals("Sum of years and months should be >= 1", ShadowToast.getTextOfLatestToast());
        // Neither tenure touched the results of the start-up calculation.
        assertEquals("8,884.88₹", text(R.id.tvMonthlyHLEMI));
        assertEquals(13, emi.invoicesTable.getChildCount());
    }

    @Test
    public void zeroRateRepaysThePrincipalInEqualParts() {
        // With no interest, 1,20,000 over 12 months is 10,000 each month.
        calculate("120000", "0", "1", "0");
        assertEquals("10,000.00₹", text(R.id.tvMonthlyHLEMI));
        assertEquals("0₹", text(R.id.tvInterest));
        assertEquals("10,000", cell(1, 1));
        assertEquals("0", cell(1, 2));
    }

    @Test
    public void pickedStartDateDatesTheSchedule() {
        // A picked start date dates the schedule from the following month, so a Jan 15, 2030 start
        // runs Feb '30 to Jan '31.
        emi.findViewById(R.id.lonStartDateEditTxt).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2030, 0, 15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jan 15, 2030", text(R.id.lonStartDateEditTxt));
        calculate("100000", "12", "1", "0");
        assertEquals("Feb '30", cell(1, 0));
        assertEquals("Jan '31", cell(12, 0));
    }

    @Test
    public void tableCardExpandsAndCollapses() {
        View card = emi.findViewById(R.id.tableDetails);
        View toggle = emi.findViewById(R.id.collapseExpandLayout);
        // The collapsed height is a fixed pixel value. Each toggle switches between it and
        // WRAP_CONTENT and swaps which arrow is visible.
        assertEquals(1050, card.getLayoutParams().height);
        toggle.performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, card.getLayoutParams().height);
        assertEquals(View.VISIBLE, emi.findViewById(R.id.arrowUpImageView).getVisibility());
        assertEquals(View.GONE, emi.findViewById(R.id.arrowDownImageView).getVisibility());
        toggle.performClick();
        assertEquals(1050, card.getLayoutParams().height);
        assertEquals(View.GONE, emi.findViewById(R.id.arrowUpImageView).getVisibility());
        assertEquals(View.VISIBLE, emi.findViewById(R.id.arrowDownImageView).getVisibility());
    }

    @Test
    public void exportsScheduleAsSharedCsv() throws Exception {
        // The share sends a content URI from a FileProvider with read permission granted. The
        // file's name is the URI's last segment inside the app's external files directory.
        calculate("250000", "9.5", "3", "0");
        emi.findViewById(R.id.share_table_button).performClick();
        Intent share = shadowOf(emi).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/csv", share.getType());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.melsafen.caculator.fileprovider", uri.getAuthority());
        File csv = new File(emi.getExternalFilesDir(null), uri.getLastPathSegment());
        String body = new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8);
        // Values that contain commas are quoted, so the grouping stays inside one CSV field.
        assertTrue(body.contains("Monthly EMI,\"8,008.24\""));
        assertTrue(body.contains("Loan Amount,\"2,50,000\""));
        assertTrue(body.contains("*Rate of Interest*,\"9.5\""));
        // Each of the first 12 table rows must appear in the CSV with its label, principal and
        // interest, exactly as shown.
        for (int row = 1; row <= 12; row++) {
            assertTrue(body.contains("\"" + cell(row, 0) + "\",\"" + cell(row, 1) + "\",\"" + cell(row, 2) + "\""));
        }
    }
}
