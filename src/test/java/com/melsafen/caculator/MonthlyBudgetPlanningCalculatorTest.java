/*
 * Checks the monthly budget screen after it is opened from its home card with its start-up
 * amounts. The test types into income and expense fields, then reads the recalculated totals, each
 * group's share of income, that share's background drawable and status text, and the pie slices.
 * Changing a field with setText updates everything at once, without a button. Group totals are
 * two-decimal amounts, and shares are percentages of total monthly inflow.
 */
package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.TextView;

import org.eazegraph.lib.models.PieModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonthlyBudgetPlanningCalculatorTest {
    private final MonthlyBudgetPlanningCalculator screen =
            UserActions.open(R.id.MonthlyBudgetPlanningActivityMain, MonthlyBudgetPlanningCalculator.class);

    /** Types a value and checks the share, its background and the status text that follow. */
    private void assertShare(EditText field, String value, TextView share, String percent, Drawable background,
                             TextView status, int statusText) {
        field.setText(value);
        assertShown(share, percent, background, status, statusText);
    }

    private void assertShown(TextView share, String percent, Drawable background, TextView status, int statusText) {
        assertEquals(percent, share.getText().toString());
        assertSame(background, share.getBackground());
        assertEquals(screen.getString(statusText), status.getText().toString());
    }

    @Test
    public void totalsAndShares() {
        // Start-up outflows are 1,234 + 500 + 1,000 + 1,000 = 3,734 against an inflow of 5,000.
        assertEquals("5000.00", screen.totalMonthlyInflowText.getText().toString());
        assertEquals("1234.00", screen.totalEssentialExpensesText.getText().toString());
        assertEquals("24.68%", screen.essentialExpensesPercentText.getText().toString());
        UserActions.type(screen.monthlyIncomeEdit, "10000");
        // With income 10,000, 10,000 − 3,734 = 6,266 is left, or 62.66 %.
        assertEquals("6266.00", screen.leftOutForMonthText.getText().toString());
        assertEquals("62.66%", screen.leftOutPercentText.getText().toString());
        assertShown(screen.totalEssentialExpensesPercentText, "12.34%", screen.greenBackground,
                screen.essentialExpensesStatusText, R.string.expense_status_message);
        assertShown(screen.totalLifestylePercentText, "5.00%", screen.greenBackground,
                screen.lifestyleExpensesStatusText, R.string.expense_status_message);
        assertShown(screen.totalEmisPercentText, "10.00%", screen.greenBackground,
                screen.emisStatusText, R.string.the_leverage_utilisation_is_good);
        assertShown(screen.totalInvestmentsPercentText, "10.00%", screen.redBackground,
                screen.investmentsStatusText, R.string.increase_the_investment);
        // The slices hold the four group shares and then the share left over, in that order.
        float[] shares = {12.34f, 5f, 10f, 10f, 62.66f};
        for (int i = 0; i < shares.length; i++) {
            assertEquals(shares[i], screen.pieChart.getData().get(i).getValue(), 0.001f);
        }
        // Groceries starts at 0 here, so 500 raises essentials from 1,234 to 1,734.
        assertShare(screen.groceriesEdit, "500", screen.totalEssentialExpensesPercentText, "17.34%",
                screen.greenBackground, screen.essentialExpensesStatusText, R.string.expense_status_message);
        assertEquals("1734.00", screen.essentialExpensesValueText.getText().toString());
    }

    @Test
    public void eachThresholdBothSides() {
        TextView essential = screen.totalEssentialExpensesPercentText;
        // Essentials turn red at 40 % and lifestyle at 20 %. EMIs turn red at 30 %. Investments
        // are red below 20 %, light orange from 20 % to 40 % inclusive, and green above 40 % with
        // the same message. Each value lands just either side of a limit on the 5,000 inflow.
        assertShare(screen.houseRentMaintenanceEdit, "1999", essential, "39.98%", screen.greenBackground,
                screen.essentialExpensesStatusText, R.string.expense_status_message);
        assertShare(screen.houseRentMaintenanceEdit, "2000", essential, "40.00%", screen.redBackground,
                screen.essentialExpensesStatusText, R.string.cut_the_unnecessary_expenses);
        TextView lifestyle = screen.totalLifestylePercentText;
        assertShare(screen.maidEdit, "999", lifestyle, "19.98%", screen.greenBackground,
                screen.lifestyleExpensesStatusText, R.string.expense_status_message);
        assertShare(screen.maidEdit, "1000", lifestyle, "20.00%", screen.redBackground,
                screen.lifestyleExpensesStatusText, R.string.cut_the_unnecessary_expenses);
        TextView emis = screen.totalEmisPercentText;
        assertShare(screen.carLoanEmiEdit, "499", emis, "29.98%", screen.greenBackground,
                screen.emisStatusText, R.string.the_leverage_utilisation_is_good);
        assertShare(screen.carLoanEmiEdit, "500", emis, "30.00%", screen.redBackground,
                screen.emisStatusText, R.string.need_to_close_the_loans_with_higher_rate_asap);
        TextView investments = screen.totalInvestmentsPercentText;
        assertShare(screen.mutualFundsEdit, "999", investments, "19.98%", screen.redBackground,
                screen.investmentsStatusText, R.string.increase_the_investment);
        assertShare(screen.mutualFundsEdit, "1000", investments, "20.00%", screen.lightOrangeBackground,
                screen.investmentsStatusText, R.string.maintain_the_investment_if_possible_increase);
        assertShare(screen.mutualFundsEdit, "2000", investments, "40.00%", screen.lightOrangeBackground,
                screen.investmentsStatusText, R.string.maintain_the_investment_if_possible_increase);
        assertShare(screen.mutualFundsEdit, "2001", investments, "40.02%", screen.greenBackground,
                screen.investmentsStatusText, R.string.maintain_the_investment_if_possible_increase);
    }

    @Test
    public void leftOutForTheMonth() {
        assertEquals("3734.00", screen.totalOutflowsText.getText().toString());
        assertEquals("1266.00", screen.leftOutForMonthText.getText().toString());
        assertEquals("25.32%", screen.leftOutPercentText.getText().toString());
        assertSame(screen.greenBackground, screen.leftOutForMonthPercentText.getBackground());
        // 1,266 − 766 leaves 500, exactly 10 %, which is red. One unit less in stocks leaves 501,
        // 10.02 %, which is green.
        assertShare(screen.stocksEdit, "766", screen.leftOutForMonthPercentText, "10.00%", screen.redBackground,
                screen.leftOutStatusText, R.string.fill_the_bucket_of_emergency_fund);
        assertShare(screen.stocksEdit, "765", screen.leftOutForMonthPercentText, "10.02%", screen.greenBackground,
                screen.leftOutStatusText, R.string.move_some_funds_to_investment);
        // Stocks still hold 765, so 501 − 1,767 = −1,266. A negative remainder keeps its minus
        // sign in both amount and percent.
        screen.fixedDepositsEdit.setText("1767");
        assertEquals("-1266.00", screen.leftOutForMonthText.getText().toString());
        assertEquals("-25.32%", screen.leftOutPercentText.getText().toString());
    }

    @Test
    public void pieHasFiveSlicesInOrder() {
        // Travel 500 lifts lifestyle to 1,000, 20 % of 5,000. The remainder drops to 766, which is
        // 15.32 %.
        screen.travelEdit.setText("500");
        List<PieModel> slices = screen.pieChart.getData();
        assertEquals(5, slices.size());
        float[] shares = {24.68f, 20f, 20f, 20f, 15.32f};
        for (int i = 0; i < shares.length; i++) {
            assertEquals(shares[i], slices.get(i).getValue(), 0.001f);
        }
    }

    @Test
    public void groupThatComesToZeroDrawsNoSlice() {
        UserActions.type(screen.homeLoanEmiEdit, "0");
        // A zero group uses the "0 %" text form instead of two decimals, and its slice value is 0.
        assertEquals("0 %", screen.totalEmisPercentText.getText().toString());
        assertEquals(0f, screen.pieChart.getData().get(2).getValue(), 0f);
    }

    @Test
    public void clearedFieldGoesBackToZero() {
        // A cleared field is reset to "0". Maid was the whole 500 of lifestyle, so outflows drop
        // to 3,234 and 1,766, or 35.32 %, is left.
        screen.maidEdit.setText("");
        assertEquals("0", screen.maidEdit.getText().toString());
        assertEquals("0.00", screen.totalLifestyleExpensesText.getText().toString());
        assertEquals("3234.00", screen.totalOutflowsText.getText().toString());
        assertEquals("35.32%", screen.leftOutPercentText.getText().toString());
    }
}
