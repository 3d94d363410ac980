/*
 * Turns a month's income and spending, typed into twenty-four number fields, into group totals,
 * each group's share of income as a percentage, a coloured status for each share, and a pie chart
 * of the five shares. The fields fall into income, essential expenses, lifestyle expenses, EMIs
 * and investments. Each update method parses its group with BigDecimal, writes the sum to its
 * views and, except for income, computes that sum's share of totalIncome. Totals and percentages
 * live in shared fields, so income must be summed before any share, the four outflow groups before
 * the amount left out, and every percentage before the chart is drawn. onCreate runs that sequence
 * once, attaches a watcher to each input field, and sets up the drawer, a banner ad, an HTML ad in
 * a WebView and a back-press callback.
 */
package com.melsafen.caculator;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdView;

import base.BaseActivity;
import base.DrawerToggle;

import app.calculator.ui.NavClickListener;
import app.calculator.ui.EmptyFieldResetWatcher;
import app.calculator.ui.BackToHomeCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.TimeZone;

import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.PieModel;

import com.google.android.gms.ads.initialization.InitializationStatus;

import util.CalculatorSettings;

public class MonthlyBudgetPlanningCalculator extends BaseActivity {
    /**
     * One CalculatorSettings bound to this activity at construction; below it supplies loadHtml
     * for the ad template and show for every error message the update methods raise.
     */
    public final CalculatorSettings toastHelper = new CalculatorSettings(this);
    public EditText monthlyIncomeEdit, additionalIncomeEdit, rentalIncomeEdit, spouseIncomeEdit;
    public EditText houseRentMaintenanceEdit, insurancePremiumsEdit, propertyTaxEdit, utilitiesEdit, groceriesEdit, transportationEdit, medicalExpensesEdit, childrenSchoolFeesEdit;
    public EditText maidEdit, shoppingEdit, travelEdit, dineEntertainmentEdit;
    public EditText homeLoanEmiEdit, carLoanEmiEdit, personalLoanEmiEdit, otherEmisEdit;
    public EditText mutualFundsEdit, stocksEdit, fixedDepositsEdit, otherInvestmentsEdit;
    public TextView totalMonthlyInflowText, totalEssentialExpensesText, totalLifestyleExpensesText, totalEmisText, totalInvestmentsText, totalOutflowsText, leftOutForMonthText;
    public TextView totalLifestylePercentText, totalEssentialExpensesPercentText, totalEmisPercentText, totalInvestmentsPercentText, leftOutForMonthPercentText;
    public TextView lifestyleExpensesPercentText, lifestyleExpensesValueText, lifestyleExpensesStatusText,
            essentialExpensesPercentText, essentialExpensesValueText, essentialExpensesStatusText, emisPercentText, emisValueText, emisStatusText,
            investmentsPercentText, investmentsValueText, investmentsStatusText, leftOutPercentText, leftOutValueText, leftOutStatusText;
    /**
     * Shared results of the update methods: each total is written by its own method and read by
     * later ones, so a null here means its method has not run yet and any reader would throw
     * NullPointerException. Percentages are share-of-income values at scale 4, such as 35.0000 for
     * 35 %.
     */
    public BigDecimal totalIncome, totalEssentialExpenses, totalLifestyleExpenses, totalEmis, totalInvestments, totalOutflows, leftOutAmount, leftOutPercent,emiPercent, investmentsPercent, lifestyleExpensesPercent, essentialExpensesPercent;
    /**
     * Backgrounds for the group percentage views: green, red, or light orange for the middle
     * investment band. They are loaded once in onCreate and the same instance is set on several
     * views.
     */
    public Drawable greenBackground, redBackground, lightOrangeBackground;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;
    public PieChart pieChart;
    public static final int DEFAULT_STATE = 0;
    /**
     * Filled by the callback handed to CalculatorSettings.init in onCreate and null until that
     * callback runs.
     */
    public InitializationStatus adInitStatus;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monthly_budget_planning);
        // The lambda only stores the status it receives in the adInitStatus field.
        CalculatorSettings.init(this,adInitStatus -> {this.adInitStatus = adInitStatus;});
        drawerLayout = findViewById(R.id.my_drawer_layout_Monthly_Budget_Planning);
        drawerToggle = new DrawerToggle(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Shows the up affordance in the action bar; presses on it arrive in
        // onOptionsItemSelected, which offers them to drawerToggle first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Initialize the AdView and load the ad
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Called right after init, without waiting for the init callback to deliver its status.
        CalculatorSettings.loadAd(this, mAdView);
        // Initialize View objects Income
        monthlyIncomeEdit = findViewById(R.id.monthlyIncomeAmtEdit);
        additionalIncomeEdit = findViewById(R.id.additionalIncomeAmtEdit);
        rentalIncomeEdit = findViewById(R.id.rentalIncomeAmtEdit);
        spouseIncomeEdit = findViewById(R.id.spouseAmtEdit);
        totalMonthlyInflowText = findViewById(R.id.totalMonthlyInflowAmtEdit);
        //Initialize View Objects outflow
        houseRentMaintenanceEdit = findViewById(R.id.house_rent_maintenance_edit);
        propertyTaxEdit = findViewById(R.id.property_tax_Edit);
        utilitiesEdit = findViewById(R.id.utilities_Edit);
        groceriesEdit = findViewById(R.id.groceries_Edit);
        transportationEdit = findViewById(R.id.transportation_Edit);
        medicalExpensesEdit = findViewById(R.id.medical_expenses_Edit);
        childrenSchoolFeesEdit = findViewById(R.id.children_school_fees_Edit);
        insurancePremiumsEdit = findViewById(R.id.insurance_premiums_Edit);
        totalEssentialExpensesText = findViewById(R.id.total_essential_expenses_Edit);
        totalEssentialExpensesPercentText = findViewById(R.id.total_essential_expenses_percentage_textview);
        //Initialize View objects Lifestyle Expenses
        maidEdit = findViewById(R.id.maid_Edit);
        shoppingEdit = findViewById(R.id.shopping_Edit);
        travelEdit = findViewById(R.id.travel_Edit);
        dineEntertainmentEdit = findViewById(R.id.dine_entertainment_Edit);
        totalLifestyleExpensesText = findViewById(R.id.total_lifestyle_expenses_Edit);
        totalLifestylePercentText = findViewById(R.id.total_lifestyle_expenses_percentage_textview);
        //Initializing View objects EMIs
        homeLoanEmiEdit = findViewById(R.id.home_loan_emi_edit);
        carLoanEmiEdit = findViewById(R.id.car_loan_emi_Edit);
        personalLoanEmiEdit = findViewById(R.id.personal_loan_emi_Edit);
        otherEmisEdit = findViewById(R.id.other_emis_Edit);
        totalEmisText = findViewById(R.id.total_emis_Edit);
        totalEmisPercentText = findViewById(R.id.total_emis_percentage_textview);
        //Initializing View objects Investments
        mutualFundsEdit = findViewById(R.id.mutual_funds_Edit);
        stocksEdit = findViewById(R.id.stocks_Edit);
        fixedDepositsEdit = findViewById(R.id.fixed_deposits_Edit);
        otherInvestmentsEdit = findViewById(R.id.others_investments_Edit);
        totalInvestmentsText = findViewById(R.id.total_investments_Edit);
        totalInvestmentsPercentText = findViewById(R.id.total_investments__percentage_textview);
        // Initialize view objects of the bottom summary
        totalOutflowsText = findViewById(R.id.total_out_flows_TextView);
        leftOutForMonthText = findViewById(R.id.left_out_for_the_month_edit);
        leftOutForMonthPercentText = findViewById(R.id.left_out_for_the_month_percentage_textview);
        // Initialize views for the summary section
        essentialExpensesValueText = findViewById(R.id.essential_expenses_value_textview);
        essentialExpensesPercentText = findViewById(R.id.essential_expenses_percentage_textview);
        essentialExpensesStatusText = findViewById(R.id.essential_expenses_the_current_status_textview);
        lifestyleExpensesValueText = findViewById(R.id.life_style_expenses_value_textview);
        lifestyleExpensesPercentText = findViewById(R.id.life_style_expenses_percentage_textview);
        lifestyleExpensesStatusText = findViewById(R.id.life_style_expenses_the_current_status_textview);
        emisValueText = findViewById(R.id.emis_value_textview);
        emisPercentText = findViewById(R.id.emis_percentage_textview);
        emisStatusText = findViewById(R.id.emis_the_current_status_textview);
        investmentsValueText = findViewById(R.id.investments_value_textview);
        investmentsPercentText = findViewById(R.id.investments_percentage_textview);
        investmentsStatusText = findViewById(R.id.investments_the_current_status_textview);
        leftOutValueText = findViewById(R.id.left_out_value_textview);
        leftOutPercentText = findViewById(R.id.left_out_percentage_textview);
        leftOutStatusText = findViewById(R.id.left_out_the_current_status_textview);
        // Initialize background color resources
        greenBackground = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_green, null);
        redBackground = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_red, null);
        lightOrangeBackground = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_light_orange, null);

        // PieChart initialization
        pieChart = findViewById(R.id.pieChart);
        // Adding listener for changes in input fields
        monthlyIncomeEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 13));
        additionalIncomeEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 14));
        rentalIncomeEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 15));
        spouseIncomeEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 16));
        // Calculate and display the total income
        updateTotalIncome();
        // Adding listener for changes in Essential Expenses
        houseRentMaintenanceEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 5));
        insurancePremiumsEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 6));
        propertyTaxEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 7));
        utilitiesEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 8));
        groceriesEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 9));
        transportationEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 10));
        medicalExpensesEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 11));
        childrenSchoolFeesEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 12));
        // Updating the total Essential Expenses after each significant edit in Essential Expenses fields
        updateTotalEssentialExpenses();
        // Adding listener for changes in Lifestyle Expenses
        maidEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 1));
        shoppingEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 2));
        travelEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 3));
        dineEntertainmentEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 4));
        // Updating the total Lifestyle Expenses after each significant edit in Lifestyle Expenses fields
        updateTotalLifestyleExpenses();
        // Initialize EditText fields and set listener for EMI changes
        homeLoanEmiEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 21));
        carLoanEmiEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 22));
        personalLoanEmiEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 23));
        // Within the EMI group the numbers are 21, 22, 23 and then 0 for the last field.
        otherEmisEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 0));
        // Calculate and display total EMI
        updateTotalEmis();
        // Add text change listeners to update calculations automatically
        mutualFundsEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 17));
        stocksEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 18));
        fixedDepositsEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 19));
        otherInvestmentsEdit.addTextChangedListener(new EmptyFieldResetWatcher(this, 20));
        // Updating the total investment & status after each significant edit in investment fields
        updateTotalInvestments();
        // Updating the left out & status after each significant edit
        updateLeftOut();
        // PieChart updation for the summary section
        updatePieChart();
        // The same listener type is used with number 0 for the switch-layout button and with
        // number 1 for the nav_home view in onOptionsItemSelected.
        NavClickListener navigateBack = new NavClickListener(this, 0);
        // Set the click listener for the switch layout button
        Button switchLayoutButton = findViewById(R.id.btnSwitchLayout);
        switchLayoutButton.setOnClickListener(navigateBack);
        // Load AmazMoneyDoubleAdd ad into the WebView
        WebView amazMoneyDoubleAdd = findViewById(R.id.amazMoneyDoubleAdd);
        StringBuilder html_amazMoneyDoubleAdd;
        // Load the ad HTML template from the assets
        html_amazMoneyDoubleAdd = toastHelper.loadHtml("amazAdUI.html");
        //Storing Time zone city name
        String[] timeZoneParts = TimeZone.getDefault().getID().split("/");
        String deviceCity = timeZoneParts.length > 1 ? timeZoneParts[1] : timeZoneParts[0];
        // The named placeholder is replaced in place inside the StringBuilder with an outbound
        // link; this must happen before the builder is turned into a String for
        // loadDataWithBaseURL.
        CalculatorSettings.replaceToken(html_amazMoneyDoubleAdd, "amazHrefDynamicLnk_Response", "https://amzn.to/3JMawYh");
        WebSettings adSettings = amazMoneyDoubleAdd.getSettings();
        // JavaScript is enabled for the template, and overview mode together with a wide viewport
        // makes the page scale down to fit the WebView's width.
        adSettings.setJavaScriptEnabled(true);
        adSettings.setLoadWithOverviewMode(true);
        adSettings.setUseWideViewPort(true);
        // An all-zero ARGB colour has zero alpha, so the layout behind the WebView shows through;
        // a hardware layer is set for drawing that view.
        amazMoneyDoubleAdd.setBackgroundColor(0x00000000);
        amazMoneyDoubleAdd.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The asset images folder is the base URL, so relative image paths in the template resolve
        // against it.
        amazMoneyDoubleAdd.loadDataWithBaseURL("file:///android_asset/images/", String.valueOf(html_amazMoneyDoubleAdd), "text/html", "utf-8", null);
        // Passing this activity as the LifecycleOwner ties the callback to the activity's
        // lifecycle, so it does not need to be removed by hand.
        getOnBackPressedDispatcher().addCallback(this, new BackToHomeCallback(this, true, 4));
    }

    /**
     * Sums the eight essential fields into totalEssentialExpenses and grades their share against a
     * 40 % line. Needs totalIncome from updateTotalIncome, and each field's text must parse as a
     * plain decimal, or the BigDecimal constructor throws NumberFormatException before anything is
     * displayed.
     */
    public final void updateTotalEssentialExpenses() {
        BigDecimal houseRentMaintenance = new BigDecimal(houseRentMaintenanceEdit.getText().toString());
        BigDecimal insurancePremiums = new BigDecimal(insurancePremiumsEdit.getText().toString());
        BigDecimal propertyTax = new BigDecimal(propertyTaxEdit.getText().toString());
        BigDecimal utilities = new BigDecimal(utilitiesEdit.getText().toString());
        BigDecimal groceries = new BigDecimal(groceriesEdit.getText().toString());
        BigDecimal transportation = new BigDecimal(transportationEdit.getText().toString());
        BigDecimal medicalExpenses = new BigDecimal(medicalExpensesEdit.getText().toString());
        BigDecimal childrenSchoolFees = new BigDecimal(childrenSchoolFeesEdit.getText().toString());
        // Summing up
        totalEssentialExpenses = houseRentMaintenance.add(insurancePremiums).add(propertyTax)
                .add(utilities).add(groceries).add(transportation)
                .add(medicalExpenses).add(childrenSchoolFees);
        // Update the UI
        String formattedTotalEssentials = String.format(Locale.getDefault(), "%.2f", totalEssentialExpenses);
        // One two-decimal string fills both the section total and the summary row; %.2f follows
        // the default locale, so the decimal separator can be a comma.
        totalEssentialExpensesText.setText(formattedTotalEssentials);
        essentialExpensesValueText.setText(formattedTotalEssentials);

        //Calculate and display the percentage
        if (totalIncome.compareTo(BigDecimal.ZERO) > 0 && totalEssentialExpenses.compareTo(BigDecimal.ZERO) > 0) {
            // Dividing at scale 4 with HALF_UP and then multiplying by 100 keeps two decimal
            // places of percent: 17500 of 50000 gives 0.3500, then 35.0000, shown as 35.00%.
            essentialExpensesPercent = totalEssentialExpenses.divide(totalIncome, 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100));
            String essentialExpensesPercentage = String.format(Locale.getDefault(), "%.2f%%", essentialExpensesPercent);
            totalEssentialExpensesPercentText.setText(essentialExpensesPercentage);
            essentialExpensesPercentText.setText(essentialExpensesPercentage);
            // Determine the background based on Essential Expenses & PieChart
            if (essentialExpensesPercent.compareTo(BigDecimal.valueOf(40)) < 0) {
                // Below 40 % is green; exactly 40 % or more is red. The 35.0000 example therefore
                // gets the expense_status_message string and a green background.
                essentialExpensesStatusText.setText(R.string.expense_status_message);
                totalEssentialExpensesPercentText.setBackground(greenBackground);
            } else {
                essentialExpensesStatusText.setText(R.string.cut_the_unnecessary_expenses);
                totalEssentialExpensesPercentText.setBackground(redBackground);
            }
        } else {
            // Reached when income or the group sum is zero or less. The percent is reset to zero
            // so the chart draws an empty slice, while the status text and background keep
            // whatever they last showed.
            totalEssentialExpensesPercentText.setText("0 %");
            essentialExpensesPercentText.setText("0 %");
            essentialExpensesPercent = BigDecimal.ZERO;
            toastHelper.show("Error, please insert all required values in total essential expenses & monthly in flows");
        }

    }

    /**
     * Sums the four investment fields into totalInvestments and grades their share of income in
     * three bands instead of two. Same preconditions as the other share methods: totalIncome
     * already set and every field parseable.
     */
    public final void updateTotalInvestments() {
        BigDecimal mutualFunds = new BigDecimal(mutualFundsEdit.getText().toString());
        BigDecimal stocks = new BigDecimal(stocksEdit.getText().toString());
        BigDecimal fixedDeposits = new BigDecimal(fixedDepositsEdit.getText().toString());
        BigDecimal otherInvestments = new BigDecimal(otherInvestmentsEdit.getText().toString());
        // Calculate total investments
        totalInvestments = mutualFunds.add(stocks)
                .add(fixedDeposits).add(otherInvestments);

        // Update the total investments amount display
        String formattedTotalInvestment = String.format(Locale.getDefault(), "%.2f", totalInvestments);
        totalInvestmentsText.setText(formattedTotalInvestment);
        investmentsValueText.setText(formattedTotalInvestment);

        // Calculate and display the total investments percent
        if (totalIncome.compareTo(BigDecimal.ZERO) > 0 && totalInvestments.compareTo(BigDecimal.ZERO) > 0) {
            // For example 9000 of 50000 gives 0.1800, then 18.0000, which falls in the lowest
            // band.
            investmentsPercent = totalInvestments.divide(totalIncome, 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100));
            String investmentsStatus = String.format(Locale.getDefault(), "%.2f%%", investmentsPercent);
            totalInvestmentsPercentText.setText(investmentsStatus);
            investmentsPercentText.setText(investmentsStatus);
            // Determine the background based on Investment status & PieChart
            if (investmentsPercent.compareTo(BigDecimal.valueOf(20)) < 0) {
                // Below 20 % is red, above 40 % green, and 20 % through 40 % inclusive light
                // orange; the two upper bands share one status string and differ only in
                // background.
                investmentsStatusText.setText(R.string.increase_the_investment);
                totalInvestmentsPercentText.setBackground(redBackground);
            } else if (investmentsPercent.compareTo(BigDecimal.valueOf(40)) > 0) {
                investmentsStatusText.setText(R.string.maintain_the_investment_if_possible_increase);
                totalInvestmentsPercentText.setBackground(greenBackground);
            } else {
                investmentsStatusText.setText(R.string.maintain_the_investment_if_possible_increase);
                totalInvestmentsPercentText.setBackground(lightOrangeBackground);
            }
        } else {
            // Same fallback as the other share methods: zero percent for the chart and a toast,
            // with the previous status and background left in place.
            totalInvestmentsPercentText.setText("0 %");
            investmentsPercentText.setText("0 %");
            investmentsPercent = BigDecimal.ZERO;
            toastHelper.show("Error, please insert all required values in total lifestyle expenses & total investments ");
        }
    }

    /**
     * Sums maid, shopping, travel and dining into totalLifestyleExpenses and grades the share
     * against a 20 % line; totalIncome must already be set.
     */
    public final void updateTotalLifestyleExpenses() {
        // Parse and sum up the values from the EditText fields
        BigDecimal maid = new BigDecimal(maidEdit.getText().toString());
        BigDecimal shopping = new BigDecimal(shoppingEdit.getText().toString());
        BigDecimal travel = new BigDecimal(travelEdit.getText().toString());
        BigDecimal dineEntertainment = new BigDecimal(dineEntertainmentEdit.getText().toString());
        // Summing up
        totalLifestyleExpenses = maid.add(shopping).add(travel).add(dineEntertainment);
        // Update the UI
        String formattedTotalLifestyles = String.format(Locale.getDefault(), "%.2f", totalLifestyleExpenses);
        totalLifestyleExpensesText.setText(formattedTotalLifestyles);
        lifestyleExpensesValueText.setText(formattedTotalLifestyles);

        //Calculate and display the percentage
        if (totalIncome.compareTo(BigDecimal.ZERO) > 0 && totalLifestyleExpenses.compareTo(BigDecimal.ZERO) > 0) {
            // For example 8000 of 50000 gives 0.1600, then 16.0000, shown as 16.00%.
            lifestyleExpensesPercent = totalLifestyleExpenses.divide(totalIncome, 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100));
            String lifestyleExpensesPercentage = String.format(Locale.getDefault(), "%.2f%%", lifestyleExpensesPercent);
            totalLifestylePercentText.setText(lifestyleExpensesPercentage);
            lifestyleExpensesPercentText.setText(lifestyleExpensesPercentage);
            // Determine the background based on Lifestyle Expenses & PieChart
            if (lifestyleExpensesPercent.compareTo(BigDecimal.valueOf(20)) < 0) {
                // Below 20 % is green, 20 % or more red, so the 16.0000 example is green.
                lifestyleExpensesStatusText.setText(R.string.expense_status_message);
                totalLifestylePercentText.setBackground(greenBackground);
            } else {
                lifestyleExpensesStatusText.setText(R.string.cut_the_unnecessary_expenses);
                totalLifestylePercentText.setBackground(redBackground);
            }
        } else {
            // Reached when income or the lifestyle sum is zero or less; the percent becomes zero
            // for the chart and earlier status and background stay as they were.
            totalLifestylePercentText.setText("0 %");
            lifestyleExpensesPercentText.setText("0 %");
            lifestyleExpensesPercent = BigDecimal.ZERO;
            toastHelper.show("Error, please insert all required values in total lifestyle expenses & monthly in flows");
        }
    }

    /**
     * Sums the four income fields into totalIncome, which every share method divides by and
     * updateLeftOut subtracts from; it has no percentage or status of its own and fills only the
     * inflow total view.
     */
    public final void updateTotalIncome() {
        // Parse and sum up the values from the EditText fields
        BigDecimal monthlyIncome = new BigDecimal(monthlyIncomeEdit.getText().toString());
        BigDecimal additionalIncome = new BigDecimal(additionalIncomeEdit.getText().toString());
        BigDecimal rentalIncome = new BigDecimal(rentalIncomeEdit.getText().toString());
        BigDecimal spouseIncome = new BigDecimal(spouseIncomeEdit.getText().toString());
        // Summing up
        totalIncome = monthlyIncome.add(additionalIncome).add(rentalIncome).add(spouseIncome);
        // Update the UI
        String formattedTotalIncome = String.format(Locale.getDefault(), "%.2f", totalIncome);
        totalMonthlyInflowText.setText(formattedTotalIncome);
    }

    /**
     * Sums the four EMI fields into totalEmis and grades their share against a 30 % line;
     * totalIncome must already be set.
     */
    public final void updateTotalEmis() {
        // Parse and sum up the values from the EditText fields for EMIs
        BigDecimal homeLoanEmi = new BigDecimal(homeLoanEmiEdit.getText().toString());
        BigDecimal carLoanEmi = new BigDecimal(carLoanEmiEdit.getText().toString());
        BigDecimal personalLoanEmi = new BigDecimal(personalLoanEmiEdit.getText().toString());
        BigDecimal otherEmis = new BigDecimal(otherEmisEdit.getText().toString());
        // Summing up
        totalEmis = homeLoanEmi.add(carLoanEmi).add(personalLoanEmi).add(otherEmis);
        // Update the UI text view for total EMIs
        String formattedTotalEmis = String.format(Locale.getDefault(), "%.2f", totalEmis);
        totalEmisText.setText(formattedTotalEmis);
        emisValueText.setText(formattedTotalEmis);

        //Calculate and display the percentage
        if (totalIncome.compareTo(BigDecimal.ZERO) > 0 && totalEmis.compareTo(BigDecimal.ZERO) > 0) {
            // For example 12000 of 50000 gives 0.2400, then 24.0000, shown as 24.00%.
            emiPercent = totalEmis.divide(totalIncome, 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100));
            String emisPercentage = String.format(Locale.getDefault(), "%.2f%%", emiPercent);
            totalEmisPercentText.setText(emisPercentage);
            emisPercentText.setText(emisPercentage);
            // Determine the background based on EMI status & PieChart
            if (emiPercent.compareTo(BigDecimal.valueOf(30)) < 0) {
                // Below 30 % is green with the good-leverage string; 30 % or more is red. The
                // 24.0000 example is green.
                emisStatusText.setText(R.string.the_leverage_utilisation_is_good);
                totalEmisPercentText.setBackground(greenBackground);
            } else {
                emisStatusText.setText(R.string.need_to_close_the_loans_with_higher_rate_asap);
                totalEmisPercentText.setBackground(redBackground);
            }
        } else {
            // Reached when income or the EMI sum is zero or less; the percent becomes zero and the
            // earlier status and background remain.
            totalEmisPercentText.setText("0 %");
            emisPercentText.setText("0 %");
            emiPercent = BigDecimal.ZERO;
            toastHelper.show("Error, please insert all required values in total lifestyle expenses & total emi's");
        }
    }

    /**
     * Combines the four outflow totals with totalIncome, so all five earlier update methods must
     * have run. Unlike the share methods it still computes a percentage when the amount left is
     * zero or negative, as long as income is positive.
     */
    public final void updateLeftOut() {
        // Calculate the total outflows
        totalOutflows = totalEssentialExpenses.add(totalLifestyleExpenses).add(totalEmis).add(totalInvestments);
        // Display the total outflows in the UI
        String formattedTotalOutflows = String.format(Locale.getDefault(), "%.2f", totalOutflows);
        totalOutflowsText.setText(formattedTotalOutflows);
        // Calculate left out funds for the month
        leftOutAmount = totalIncome.subtract(totalOutflows);
        // Can be negative when outflows exceed income. Example: income 50000 and outflows 17500 +
        // 8000 + 12000 + 9000 = 46500 leave 3500.
        String formattedLeftOut = String.format(Locale.getDefault(), "%.2f", leftOutAmount);
        leftOutForMonthText.setText(formattedLeftOut);
        leftOutValueText.setText(formattedLeftOut);
        // Calculate & display left out percent & status
        if (totalIncome.compareTo(BigDecimal.ZERO) > 0) {
            // 3500 of 50000 gives 0.0700, then 7.0000, shown as 7.00%; outflows of 55000 would
            // instead give -10.0000.
            leftOutPercent = leftOutAmount.divide(totalIncome, 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100));
            String leftOutStatus = String.format(Locale.getDefault(), "%.2f%%", leftOutPercent);
            leftOutForMonthPercentText.setText(leftOutStatus);
            leftOutPercentText.setText(leftOutStatus);
            // Determine the background based on left out percent & PieChart
            if (leftOutPercent.compareTo(BigDecimal.valueOf(10)) > 0) {
                // Above 10 % is green with the move-to-investment string; 10 % or less, negatives
                // included, is red, so the 7.0000 example is red.
                leftOutStatusText.setText(R.string.move_some_funds_to_investment);
                leftOutForMonthPercentText.setBackground(greenBackground);
            } else {
                leftOutStatusText.setText(R.string.fill_the_bucket_of_emergency_fund);
                leftOutForMonthPercentText.setBackground(redBackground);
            }
        } else {
            // Only reached when income is zero or less; leftOutPercent becomes zero so the chart
            // still gets a value.
            leftOutForMonthPercentText.setText("0 %");
            leftOutPercentText.setText("0 %");
            leftOutPercent = BigDecimal.ZERO;
            toastHelper.show("Error, please insert all required values in total lifestyle expenses ");
        }
    }

    /**
     * Adds five slices in a fixed order, each with a fixed colour: essential, lifestyle, EMIs,
     * investments, left out. A group with no share has a zero percent, and a negative
     * leftOutPercent is drawn as an empty slice.
     */
    public final void updatePieChart() {
        // Old slices are removed first; without this each call would append five more slices to
        // those already drawn.
        pieChart.clearChart();
        pieChart.addPieSlice(new PieModel(
                Float.parseFloat(essentialExpensesPercent.toString()),
                getResources().getColor(R.color.CyanBlueDark)));
        pieChart.addPieSlice(new PieModel(
                Float.parseFloat(lifestyleExpensesPercent.toString()),
                getResources().getColor(R.color.OrangeAandBrown)));
        pieChart.addPieSlice(new PieModel(
                Float.parseFloat(emiPercent.toString()),
                getResources().getColor(R.color.Grey)));
        pieChart.addPieSlice(new PieModel(
                Float.parseFloat(investmentsPercent.toString()),
                getResources().getColor(R.color.Yellow)));
        // The other four percentages need no such clamp: each is computed only when its sum and
        // income are both positive, and is zero otherwise.
        pieChart.addPieSlice(new PieModel(
                Float.parseFloat(leftOutPercent.max(BigDecimal.ZERO).toString()),
                getResources().getColor(R.color.CyanBlue)));
        pieChart.startAnimation();

    }

    /**
     * Offers every menu item to drawerToggle first and returns true if it handled the item;
     * anything else falls through to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // A new NavClickListener with number 1 is set on the nav_home view on every menu
        // selection, replacing the previous one; before the first selection this class has set no
        // listener on it.
        findViewById(R.id.nav_home).setOnClickListener(new NavClickListener(this, 1));

        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Handle other menu items here
        return super.onOptionsItemSelected(item);
    }
}
