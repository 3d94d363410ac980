/*
 * Compound-interest calculator screen. onCreate binds the input fields and fills the two spinners
 * with fixed labels. It also wires the drawer, the ad, navigation and back handling, then runs
 * calculateInterest once. calculateInterest reads principal, rate, term and currency from those
 * bound views, turns the rate into an annual percentage using the rate-period spinner, and takes
 * the compounding count from the interval spinner. It writes the future value and interest into
 * three TextViews and into an HTML template shown in a WebView. The spinner labels set in onCreate
 * are the exact strings the switch statements in calculateInterest match on, so the two must
 * change together.
 */
package com.melsafen.caculator;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import base.BaseActivity;
import base.ClickHandler;
import base.DrawerToggle;

import app.calculator.ui.NavClickListener;
import app.calculator.ui.InitCallback;
import app.calculator.ui.SingleStyleSpinnerAdapter;
import app.calculator.ui.BackToHomeCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

import store.ResultStore;

import util.CalculatorSettings;

import util.InputValidator;

/**
 * Its public view fields are assigned in onCreate and read by calculateInterest, so
 * calculateInterest must not run before they are bound.
 */
public class CompoundInterest extends BaseActivity {

    public static final int INITIAL_INDEX = 0;

    public SingleStyleSpinnerAdapter periodAdapter;
    public SingleStyleSpinnerAdapter intervalAdapter;
    public Spinner percentPeriodSpinner;
    public Spinner compoundIntervalSpinner;
    public EditText principalInput;
    public EditText rateInput;
    public EditText yearsInput;
    public EditText monthsInput;
    public Button calculateButton;
    public RadioGroup currencyRadioGroup;
    public TextView totalInterestView;
    public TextView initialBalanceView;
    public TextView totalPayView;
    public ResultStore resultStore;
    public WebView resultWebView;
    /**
     * Holds the HTML last rendered into resultWebView: the StringBuilder returned by loadHtml in
     * that run, with its placeholders already replaced.
     */
    public StringBuilder resultHtml;
    /**
     * Created at construction with this activity; calculateInterest replaces it with a new
     * instance on each run before loading the template.
     */
    public CalculatorSettings appHelper = new CalculatorSettings(this);
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;


    /**
     * Reads every input from the views on each call, so the result always reflects the current
     * screen. Principal and rate go through new BigDecimal, which throws NumberFormatException on
     * empty or non-numeric text. Years and months fall back to "0" when InputValidator.textEquals
     * matches them against "". When both are 0 nothing is computed, and the result views and
     * WebView keep their earlier content.
     */
    public final void calculateInterest() {
        BigDecimal totalInterest, bigPrincipal, bigRate, bigInterestRateInPer,
                bigNumOfCompoundPerYear, bigResultRate, bigCurrentRate;
        int years, months, numOfCompoundPerYear;
        String currencySymbol, percentPeriodSltValue, compoundIntervalSltValue,
                yearsValue, monthsValue, principalAmtValue, interestRateInPerValue;
        Calendar.getInstance();
        appHelper = new CalculatorSettings(this);
        StringBuilder htmlBuilder = appHelper.loadHtml("ciCalculatedResponse.html");

        // The keyboard is hidden through the calculate button's window token, so calculateButton
        // must already be bound.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(calculateButton.getWindowToken(), 0);
        // With no currency button checked the id is -1, findViewById returns null and reading its
        // text throws. The checked button's text is prefixed to every displayed amount.
        int selectedId = currencyRadioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = findViewById(selectedId);
        currencySymbol = radioButton.getText().toString();

        percentPeriodSltValue = percentPeriodSpinner.getSelectedItem().toString();
        compoundIntervalSltValue = compoundIntervalSpinner.getSelectedItem().toString();
        resultWebView = findViewById(R.id.sampleWebView);

        principalAmtValue = principalInput.getText().toString();
        interestRateInPerValue = rateInput.getText().toString();

        // This parse runs before any check, so an empty principal or rate field throws here
        // instead of reaching the years/months test below.
        bigPrincipal = new BigDecimal(principalAmtValue);
        bigInterestRateInPer = new BigDecimal(interestRateInPerValue);
        bigRate = bigInterestRateInPer;
        yearsValue = InputValidator.textEquals(yearsInput,"") ? "0" : yearsInput.getText().toString();
        years = Integer.parseInt(yearsValue);
        monthsValue = InputValidator.textEquals(monthsInput,"") ? "0" : monthsInput.getText().toString();
        months = Integer.parseInt(monthsValue);

        totalInterestView = findViewById(R.id.txtCIRespTotalInt);
        totalPayView = findViewById(R.id.txtCIRespTotalPay);
        initialBalanceView = findViewById(R.id.txtCIRespInitialBal);

       // Turns the entered rate into an annual percentage. For example, 1 entered as monthly
       // becomes 12, and 0.1 entered as weekly becomes 5.2. For daily rates the day count follows
       // the compounding label: 360 only when that label contains "360", otherwise 365. An unknown
       // period is logged, and bigRate keeps the raw input assigned above.
       switch (percentPeriodSltValue) {
            case "weekly": // 52 weeks in 1 year
                bigCurrentRate = new BigDecimal("52");
                bigRate = bigInterestRateInPer.multiply(bigCurrentRate);
                break;
            case "monthly":
                bigCurrentRate = new BigDecimal("12");
                bigRate = bigInterestRateInPer.multiply(bigCurrentRate);
                break;
            case "daily":
                // eg. "Daily (360/yr)" or "Daily (365/yr)"
                BigDecimal bigDayCount;
                if (compoundIntervalSltValue.contains("360")) {
                    bigDayCount = new BigDecimal("360");
                } else {
                    bigDayCount = new BigDecimal("365");
                }
                bigRate = bigInterestRateInPer.multiply(bigDayCount);
                break;
            case "yearly":
                // already the annual rate
                bigRate = bigInterestRateInPer;
                break;
            default:
                appHelper.logError("Unexpected value: " + percentPeriodSltValue);
                break;
        }

        // Sets n, the compounding periods per year, from the exact interval label. These strings
        // must match spinnerIntervalItems in onCreate character for character. An unmatched label
        // is logged and treated as yearly, n = 1.
        switch (compoundIntervalSltValue) {
            case "Yearly (1/yr)":
                numOfCompoundPerYear = 1;
                bigNumOfCompoundPerYear = new BigDecimal(numOfCompoundPerYear);
                break;
            case "Half-Yearly (2/yr)":
                numOfCompoundPerYear = 2;
                bigNumOfCompoundPerYear = new BigDecimal(numOfCompoundPerYear);
                bigResultRate = bigRate.divide(bigNumOfCompoundPerYear, 6, RoundingMode.HALF_UP);
                break;
            case "Quarterly (4/yr)":
                numOfCompoundPerYear = 4;
                bigNumOfCompoundPerYear = new BigDecimal(numOfCompoundPerYear);
                bigResultRate = bigRate.divide(bigNumOfCompoundPerYear, 6, RoundingMode.HALF_UP);
                break;
            case "Bi-Monthly (6/yr)":
                numOfCompoundPerYear = 6;
                bigNumOfCompoundPerYear = new BigDecimal(numOfCompoundPerYear);
                bigResultRate = bigRate.divide(bigNumOfCompoundPerYear, 6, RoundingMode.HALF_UP);
                break;
            case "Monthly (12/yr)":
                numOfCompoundPerYear = 12;
                bigNumOfCompoundPerYear = new BigDecimal("12");
                bigResultRate = bigRate.divide(bigNumOfCompoundPerYear, 6, RoundingMode.HALF_UP);
                break;
            case "Bi-Weekly (26/yr)":
                numOfCompoundPerYear = 26;
                bigNumOfCompoundPerYear = new BigDecimal(numOfCompoundPerYear);
                bigResultRate = bigRate.divide(bigNumOfCompoundPerYear, 6, RoundingMode.HALF_UP);
                break;
            case "Weekly (52/yr)":
                numOfCompoundPerYear = 52;
                bigNumOfCompoundPerYear = new BigDecimal(numOfCompoundPerYear);
                bigResultRate = bigRate.divide(bigNumOfCompoundPerYear, 6, RoundingMode.HALF_UP);
                break;
            case "Half-Monthly (24/yr)":
                numOfCompoundPerYear = 24;
                bigNumOfCompoundPerYear = new BigDecimal(numOfCompoundPerYear);
                bigResultRate = bigRate.divide(bigNumOfCompoundPerYear, 6, RoundingMode.HALF_UP);
                break;
            case "Daily (360/yr)":
                numOfCompoundPerYear = 360;
                bigNumOfCompoundPerYear = new BigDecimal(numOfCompoundPerYear);
                bigResultRate = bigRate.divide(bigNumOfCompoundPerYear, 6, RoundingMode.HALF_UP);
                break;
            case "Daily (365/yr)":
                numOfCompoundPerYear = 365;
                bigNumOfCompoundPerYear = new BigDecimal(numOfCompoundPerYear);
                bigResultRate = bigRate.divide(bigNumOfCompoundPerYear, 6, RoundingMode.HALF_UP);
                break;
            default:
                appHelper.logError("Unexpected value: " + compoundIntervalSltValue);
                numOfCompoundPerYear = 1;
                bigNumOfCompoundPerYear = new BigDecimal(numOfCompoundPerYear);
                break;
        }


        // Worked example: principal 1000, rate 12 yearly, "Monthly (12/yr)", 1 year 0 months. This
        // gives ratePerYear 0.120000, interestPerCompound 0.010000 and 12 periods, so 1000 ×
        // 1.01^12 = 1126.8250…, rounded to 1126.83, interest 126.83. A term shorter than one
        // period truncates to 0 periods: 1 month compounded yearly gives 1 × 1 / 12 = 0, so the
        // future value equals the principal. Both divisions round to six decimals, so 5%
        // compounded 365 times becomes 0.000137 per period.
        if ((years > 0) || (months > 0)) {
            // Convert rate to decimal:
            BigDecimal ratePerYear = bigRate.divide(new BigDecimal("100"), 6, RoundingMode.HALF_UP);

            // Calculate interest rate per compounding period:
            BigDecimal interestPerCompound = ratePerYear.divide(bigNumOfCompoundPerYear, 6, RoundingMode.HALF_UP);

            // Calculate total number of compounding periods over the whole term, in whole periods:
            // 2 years 6 months compounded half-yearly gives 2 * 30 / 12 = 5.
            int totalPeriods = numOfCompoundPerYear * (years * 12 + months) / 12;

            // Calculate future value using the compound interest formula:
            // Future Value = Principal (1 + interestPerCompound)^(totalPeriods)
            BigDecimal futureValue = bigPrincipal.multiply(
                    BigDecimal.ONE.add(interestPerCompound).pow(totalPeriods)
            );

            // Round the future value to 2 decimal places:
            futureValue = futureValue.setScale(2, RoundingMode.HALF_UP);

            // Calculate total interest accrued:
            totalInterest = futureValue.subtract(bigPrincipal);

            // Each shown amount is the radio button text followed by
            // CalculatorSettings.formatAmount of the value. The initial balance is the principal
            // as entered, and total interest is the rounded future value minus that principal.
            initialBalanceView.setText(currencySymbol + CalculatorSettings.formatAmount(bigPrincipal.toString()));
            totalInterestView.setText(currencySymbol + CalculatorSettings.formatAmount(totalInterest.toString()));
            totalPayView.setText(currencySymbol + CalculatorSettings.formatAmount(futureValue.toString()));
            // Replaces only the first occurrence of each placeholder. The offsets 27 and 29 are
            // the lengths of "TotalInterest_From_Response" and "TotalToBeRepaid_From_Response". If
            // the template lacks a placeholder, indexOf gives -1 and replace throws
            // StringIndexOutOfBoundsException.
            htmlBuilder.replace(htmlBuilder.indexOf("TotalInterest_From_Response"), htmlBuilder.indexOf("TotalInterest_From_Response") + 27, InputValidator.startBuilder(currencySymbol).append(CalculatorSettings.formatAmount(totalInterest.toString())).toString());
            htmlBuilder.replace(htmlBuilder.indexOf("TotalToBeRepaid_From_Response"), htmlBuilder.indexOf("TotalToBeRepaid_From_Response") + 29, InputValidator.startBuilder(currencySymbol).append(CalculatorSettings.formatAmount(futureValue.toString())).toString());
            resultHtml = htmlBuilder;
            resultWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // The asset base URL makes relative paths in the template resolve against the app's
            // assets images folder.
            resultWebView.loadDataWithBaseURL("file:///android_asset/images/", String.valueOf(resultHtml), "text/html", "utf-8", null);

        } else {
            // Only logs; the user sees no message and any earlier results stay on screen.
            appHelper.logError("Sum of years and months should be >= 1");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.compound_interest);
        CalculatorSettings.init(this, new InitCallback(this, 0));
        drawerLayout = findViewById(R.id.my_drawer_layout);
        drawerToggle = new DrawerToggle(this,drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The ad is requested into the layout's AdView as part of setup, before the calculator
        // inputs are bound.
        CalculatorSettings.loadAd(this,(AdView) findViewById(R.id.adView));


        currencyRadioGroup = findViewById(R.id.currency_weekly_button_view);

        // Find the first radio button
        RadioButton defaultRadioButton = findViewById(R.id.radio0);

        percentPeriodSpinner = findViewById(R.id.ciPercentPeriodSltSpinner);
        compoundIntervalSpinner = findViewById(R.id.ciCompoundIntervalsSltSpinner);
        Spinner spinnerPeriod = percentPeriodSpinner;
        Spinner spinnerInterval = compoundIntervalSpinner;

        // Spinner elements
        String[] spinnerPeriodItems = {"daily", "weekly", "monthly", "yearly"};
        // calculateInterest's interval switch matches these labels exactly, and the number in
        // parentheses is the n it uses. A daily label containing "360" also sets the day count
        // used to annualise a daily rate.
        String[] spinnerIntervalItems = {"Daily (365/yr)", "Daily (360/yr)", "Weekly (52/yr)", "Bi-Weekly (26/yr)", "Half-Monthly (24/yr)", "Monthly (12/yr)", "Bi-Monthly (6/yr)", "Quarterly (4/yr)", "Half-Yearly (2/yr)", "Yearly (1/yr)"};
        periodAdapter = new SingleStyleSpinnerAdapter(this, spinnerPeriodItems, 0);
        intervalAdapter = new SingleStyleSpinnerAdapter(this, spinnerIntervalItems, 1);
        periodAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        intervalAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        spinnerPeriod.setGravity(0x2710);
        spinnerPeriod.setAdapter(periodAdapter);
        // Starts on the last period, "yearly", so by default the entered rate is taken as already
        // annual.
        spinnerPeriod.setSelection(spinnerPeriodItems.length - 1);
        spinnerInterval.setGravity(0x2710);
        spinnerInterval.setAdapter(intervalAdapter);
        // Index 3 selects "Bi-Weekly (26/yr)" as the initial compounding interval.
        spinnerInterval.setSelection(3);

        principalInput = findViewById(R.id.ciPrincipalAmt);
        rateInput = findViewById(R.id.ciInterestRateInPer);
        yearsInput = findViewById(R.id.edtYears);
        monthsInput = findViewById(R.id.edtMonths);

        calculateButton = findViewById(R.id.ciCalculateBtn);
        calculateButton.setOnClickListener(new ClickHandler(3,this));

        // Runs once with whatever text the layout supplies, after every field it reads has been
        // bound. It throws if the layout leaves principal or rate empty or non-numeric, or leaves
        // no currency button checked.
        calculateInterest();

        NavClickListener navClickListener = new NavClickListener(this, 0);
        Button navBtn = findViewById(R.id.btnSwitchLayout);
        navBtn.setOnClickListener(
                navClickListener);
        BackToHomeCallback backCallback = new BackToHomeCallback(this, true, 1);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Handler handler = CalculatorSettings.handler;
        findViewById(R.id.nav_home).setOnClickListener( new NavClickListener(this, 1));
        // The drawer toggle sees the item first; only items it does not consume reach the default
        // handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
