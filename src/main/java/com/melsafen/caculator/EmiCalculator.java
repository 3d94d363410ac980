/*
 * Computes a fixed monthly installment for a loan and shows it three ways: summary text views with
 * a principal-versus-interest pie chart, a month-by-month repayment table, and an HTML summary
 * filled from an asset template into a WebView. onCreate binds the layout's views to public
 * fields, wires the listeners, and runs calculateEmi once; later runs come through the listener on
 * the calculate button. calculateEmi reads the amount, annual rate, years, months, start date and
 * checked currency button, derives the installment, totals and effective annual rate with
 * BigDecimal, and calls computePrincipalPart for each table row. setupTableToggle then resets the
 * table card after every rebuild. calculateEmi reads the view fields directly, so it can only run
 * after onCreate has assigned them.
 */
package com.melsafen.caculator;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import base.BaseActivity;
import base.DrawerToggle;

import app.calculator.ui.ColoredSpinnerAdapter;
import app.calculator.ui.InitCallback;
import app.calculator.ui.EmiActionClickListener;
import app.calculator.ui.EmiDateSetListener;
import app.calculator.ui.EmiMainNavigationListener;
import app.calculator.ui.ExpandToggleClickListener;
import app.calculator.ui.EmiStartDateClickListener;
import app.calculator.ui.BackToHomeCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.PieModel;

import charts.ChartHelper;

import util.DateUtil;

import util.CalculatorSettings;

public class EmiCalculator extends BaseActivity {

    public final Calendar calendar = Calendar.getInstance();
    /**
     * Fixed to Locale.US so the start-date text and the payoff date are written and parsed back
     * with the same English month abbreviations on any device locale; calculateEmi uses it for
     * both parsing and formatting.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    public EditText loanAmountInput, interestRateInput, yearsInput, monthsInput, startDateInput;
    public TextView monthlyEmiText, principalText, interestText, totalPayableText, rateText;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;
    public TableLayout invoicesTable;
    public PieChart pieChart;
    public RadioGroup radioGroup;
    public Button calculatBtn;
    public Button btnSwitchLayout;
    public WebView sampleWebView;
    public WebView amzWebView;
    /**
     * Holds the summary template as filled by the most recent successful calculation.
     */
    public StringBuilder contentHTMLPFromAssets;
    public StringBuilder initalAmazCovHTMLDataFromAssets;
    public ChartHelper chartHelper;
    public final String playStoreUrl;
    public final CalculatorSettings assetLoader;
    public final DateUtil dateHelper;
    /**
     * Start index of the table loop in calculateEmi, where row 0 is the header row.
     */
    public static final int ZERO = 0;


    public EmiCalculator() {
        Handler handler = CalculatorSettings.handler;
        playStoreUrl = "https://play.google.com/store/apps/details?id=com.melsafen.caculator";
        assetLoader = new CalculatorSettings(this);
        dateHelper = new DateUtil(24);
    }

    // Principal share of the installment for the given month of the tenure
    public static BigDecimal computePrincipalPart(BigDecimal monthlyPayment, int totalTenureInMonths,
                                                  BigDecimal annualInterestRate, int month) {
        // Principal part = payment × (1/(1+r))^(n − month + 1), with r = annual rate / 1200
        // turning percent per year into a fraction per month. The discount factor is rounded to 8
        // places, raised to the power, then cut to 5 places before multiplying. Example at 12%, n
        // = 12, payment 8884.88: r = 0.01, month 1 gives 0.99009901^12 ≈ 0.88745, so about 7884.9
        // principal and about 1000 interest, which is 1% of 100000. Month n uses power 1, the
        // largest share. A zero rate gives factor 1, so the whole payment is principal.
        BigDecimal one = BigDecimal.ONE;
        return one.divide(one.add(annualInterestRate.divide(new BigDecimal(1200), 8, RoundingMode.HALF_UP)), 8,
                RoundingMode.HALF_UP).pow(totalTenureInMonths - month + 1).setScale(5, RoundingMode.HALF_UP)
                .multiply(monthlyPayment);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emi_calculator);

        CalculatorSettings.init((this), new InitCallback((this), 2));

        monthlyEmiText = findViewById(R.id.tvMonthlyHLEMI);
        principalText = findViewById(R.id.tvPrinciple);
        interestText = findViewById(R.id.tvInterest);
        totalPayableText = findViewById(R.id.tvTotalAmountPayable);
        rateText = findViewById(R.id.rateOfInterestPi);
        invoicesTable = findViewById(R.id.tableInvoices);
        pieChart = findViewById(R.id.piechart);
        drawerLayout = findViewById(R.id.my_drawer_layout);
        drawerToggle = new DrawerToggle(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdView adView = findViewById(R.id.adView);
        CalculatorSettings.loadAd((this), adView);

        // Currency symbols for the dropdown adapter
        final String[] currencySymbols = {"\u20b9", "$", "\u00a3", "\u20ac", "\u00a5"};
        ColoredSpinnerAdapter arrayAdapter = new ColoredSpinnerAdapter(this, this,
                currencySymbols, 1);
        arrayAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);

        // calculateEmi appends the checked button's label to every amount as the currency, so one
        // button must be checked whenever it runs.
        radioGroup = (RadioGroup) findViewById(R.id.currency_weekly_button_view);
        startDateInput = findViewById(R.id.lonStartDateEditTxt);
        startDateInput.setOnClickListener(new EmiStartDateClickListener((this), new EmiDateSetListener((this)), 2));

        loanAmountInput = findViewById(R.id.editTextLoneAmountEMI);
        interestRateInput = findViewById(R.id.editEMIInterest);
        yearsInput = findViewById(R.id.edtYears);
        monthsInput = findViewById(R.id.edtMonths);
        calculatBtn = findViewById(R.id.btn);
        sampleWebView = findViewById(R.id.sampleWebView);
        amzWebView = findViewById(R.id.amazAddEmiCal);
        // Assigned before calculateEmi runs at the next steps, because calculateEmi uses this
        // button's window token to hide the keyboard.
        btnSwitchLayout = findViewById(R.id.btnSwitchLayout);

        calculatBtn.setOnClickListener(new EmiActionClickListener(this, 0));

        // Runs on whatever the layout's inputs hold. The start-date field is still empty here
        // because its default is only written just below, so this first table is dated from the
        // current time.
        calculateEmi();

        EmiMainNavigationListener mainNavigationListener = new EmiMainNavigationListener((this), 0);

        // Later calculations parse this text back with the same dateFormat.
        startDateInput.setText(dateFormat.format(
                DateUtil.offsetDate(1))); // default start date

        // Listener of the switch layout button
        Button btnSwitchLayout = findViewById(R.id.btnSwitchLayout);
        btnSwitchLayout.setOnClickListener(mainNavigationListener);

        BackToHomeCallback backCallback = new BackToHomeCallback((EmiCalculator.this), true, 3);
        // Registering with the activity as lifecycle owner ties the callback to this activity's
        // lifecycle, so the dispatcher drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback((EmiCalculator.this), backCallback);
    }

    /**
     * Rebuilds every output from the current inputs: summary texts, pie chart, table, and both
     * WebViews. A tenure above 480 months shows a message through CalculatorSettings and returns;
     * a tenure of zero or less shows a toast. In both cases the earlier results stay on screen.
     */
    public final void calculateEmi() {
        DateFormat df = dateFormat;
        String dfString;
        Calendar cal = Calendar.getInstance();
        Date startDate = null;
        CalculatorSettings calaculatorSettingHTMLData = new CalculatorSettings((this));
        // Loaded before validation, but its tokens are filled only on the success path further
        // down.
        StringBuilder loanResponseHTML = calaculatorSettingHTMLData.loadHtml("loneCalculatedResponse.html");

        InputMethodManager imm = (InputMethodManager) EmiCalculator.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Every view in the window shares the same window token, so this button's token hides the
        // keyboard opened by any of the inputs.
        imm.hideSoftInputFromWindow(btnSwitchLayout.getWindowToken(), 0);

        RadioButton radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
        String currency = radioButton.getText().toString();

        //Start Date
        try {
            // If the field is empty or a ParseException is caught, startDate stays null and cal
            // stays at the current time. The payoff date then counts from now, and the table later
            // falls back to the current time for a null startDate.
            if (!startDateInput.getText().toString().equals("")) {
                startDate = df.parse(startDateInput.getText().toString());
                Date date = df.parse(startDateInput.getText().toString());
                cal.setTime(Objects.requireNonNull(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Value Fetching from UI preparation.
        final BigDecimal TWELVE = new BigDecimal(12);
        BigDecimal hundred = new BigDecimal(100);
        // new BigDecimal needs plain numeric text; an empty or non-numeric amount or rate throws
        // NumberFormatException, which is not caught here.
        BigDecimal principal = new BigDecimal(loanAmountInput.getText().toString());
        BigDecimal annualInterestRate = new BigDecimal(interestRateInput.getText().toString());

        // String to Integer conversion.
        String yearsStr = yearsInput.getText().toString();
        // An empty years or months field counts as 0; any other non-numeric text throws
        // NumberFormatException.
        int years = Integer.parseInt(yearsStr.isEmpty() ? "0" : yearsStr);
        String monthsStr = monthsInput.getText().toString();
        int months = Integer.parseInt(monthsStr.isEmpty() ? "0" : monthsStr);

        // Example: 2 years and 6 months give 30 months.
        int totalTenureInMonths = years * 12 + months;

        // Payoff date = start date (or now) plus the whole tenure, formatted before validation; it
        // is only used on the success path.
        cal.add(Calendar.MONTH, totalTenureInMonths);
        dfString = df.format(cal.getTime());
        String endDateString = dfString;

        // Tenure is limited to 480 months.
        if (totalTenureInMonths > 480) {
            calaculatorSettingHTMLData.show("Tenure can not be greater then 40");
            return;
        }

        // Rejecting zero here also keeps the zero-rate branch below from dividing by zero months.
        if (totalTenureInMonths <= 0) {
            Toast.makeText(EmiCalculator.this, "Sum of years and months should be >= 1",
                    Toast.LENGTH_SHORT).show();
        } else {

            // Percent per year to a fraction per month at 10 places: 12 becomes 1, then 0.01.
            BigDecimal monthlyInterestRate = annualInterestRate.divide(TWELVE, 10, RoundingMode.HALF_UP)
                    .divide(hundred, 10, RoundingMode.HALF_UP);
            // EMI = P·i·(1+i)^n / ((1+i)^n − 1), rounded to 3 places. Example: P = 100000 at 12%
            // over n = 12 gives about 8884.879. A 0% rate would make the divisor zero, so the EMI is
            // then P / n.
            BigDecimal emi = monthlyInterestRate.signum() == 0
                    ? principal.divide(new BigDecimal(totalTenureInMonths), 3, RoundingMode.HALF_UP)
                    : principal.multiply(monthlyInterestRate).multiply(
                            new BigDecimal(1).add(monthlyInterestRate).pow(totalTenureInMonths))
                    .divide(new BigDecimal(1).add(monthlyInterestRate).pow(totalTenureInMonths)
                            .subtract(new BigDecimal(1)), 3, RoundingMode.HALF_UP);

            // Total repaid uses the 3-place installment times n, not the 2-place payment shown:
            // 8884.879 × 12 = 106618.548.
            BigDecimal emiAmount = emi.multiply(new BigDecimal(totalTenureInMonths));
            // HALF_EVEN to 2 places turns 8884.879 into 8884.88. This value feeds the summary
            // text, the HTML template and each table row's split.
            BigDecimal monthlyPayment = emi.setScale(2, RoundingMode.HALF_EVEN);
            // Rounded up to a whole number: 106618.548 − 100000 = 6618.548 becomes 6619. The total
            // payable is rounded the same way, 106619.
            BigDecimal finalInterest = emiAmount.subtract(principal).setScale(0, RoundingMode.CEILING);

            //total amount which will be paid
            String totalPayable = emiAmount.setScale(0, RoundingMode.CEILING).toString();

            // Effective annual rate = (1 + rate/1200)^12 − 1, then × 100. At 12%: 1.01^12 − 1 ≈
            // 0.126825, so 12.6825, written to the template as 12.68.
            BigDecimal effectiveAnnualInterest = new BigDecimal(1)
                    .add(annualInterestRate.divide(TWELVE.multiply(hundred), 10, RoundingMode.HALF_UP))
                    .pow(12).subtract(new BigDecimal(1));
            effectiveAnnualInterest = effectiveAnnualInterest.multiply(new BigDecimal(100));

            // Removes the previous run's slices so that repeated calculations do not stack slices.
            pieChart.clearChart();

            //Gives Total Month EMI in text
            monthlyEmiText.setText(String.format("%s%s",
                    CalculatorSettings.formatAmount(monthlyPayment.toString()), currency));

            //Gives Total Principle Amount
            principalText.setText(String.format("%s%s",
                    CalculatorSettings.formatAmount(principal.toString()), currency));

            //Gives Total Interest
            interestText.setText(String.format("%s%s",
                    CalculatorSettings.formatAmount(finalInterest.toString()), currency));

            //Total Amount Due
            totalPayableText.setText(String.format("%s%s",
                    CalculatorSettings.formatAmount(totalPayable), currency));

            //Annual interest rate.
            rateText.setText(String.format("%s%%", annualInterestRate.toString()));

            //Showing Pie Chart of Principle Vs Interest calculation
            pieChart.addPieSlice(new PieModel(
                    Float.parseFloat(principal.toString()), Color.parseColor("#66BB6A")));
            pieChart.addPieSlice(new PieModel(
                    Float.parseFloat(finalInterest.toString()), Color.parseColor("#EF5350")));
            pieChart.startAnimation();
            TableRow row;
            TextView month, pie, intr, total, balanceAmt;
            BigDecimal prp;
            BigDecimal inr;
            // Running balance starts at the full principal. Each installment row subtracts that
            // month's unrounded principal part; only the displayed text is rounded to whole
            // numbers.
            BigDecimal balance = principal;

            invoicesTable.setStretchAllColumns(true);
            invoicesTable.bringToFront();

            //To avoid Duplication
            invoicesTable.removeAllViews();

            // Runs n + 1 times: i = 0 builds the header row and i = 1..n build one row per
            // installment. Odd rows get the LightGrayishBlue background and even rows keep the
            // default, which alternates the shading.
            for (int i = ZERO; i <= totalTenureInMonths; i++) {
                row = new TableRow(this);

                month = new TextView(this);
                pie = new TextView(this);
                intr = new TextView(this);
                total = new TextView(this);
                balanceAmt = new TextView(this);

                // Each cell is capped at 150 pixels and allowed to wrap, centered within the
                // stretched columns.
                month.setMaxWidth(150);
                month.setSingleLine(false);
                month.setEllipsize(TextUtils.TruncateAt.END);
                month.setGravity(Gravity.CENTER);

                pie.setMaxWidth(150);
                pie.setSingleLine(false);
                pie.setEllipsize(TextUtils.TruncateAt.END);
                pie.setGravity(Gravity.CENTER);

                intr.setMaxWidth(150);
                intr.setSingleLine(false);
                intr.setEllipsize(TextUtils.TruncateAt.END);
                intr.setGravity(Gravity.CENTER);

                total.setMaxWidth(150);
                total.setSingleLine(false);
                total.setEllipsize(TextUtils.TruncateAt.END);
                total.setGravity(Gravity.CENTER);

                balanceAmt.setMaxWidth(150);
                balanceAmt.setSingleLine(false);
                balanceAmt.setEllipsize(TextUtils.TruncateAt.END);
                balanceAmt.setGravity(Gravity.CENTER);

                // Set once to the current time when the field gave no date, then reused by every
                // later row.
                if (startDate == null) {
                    Calendar today = Calendar.getInstance();
                    today.add(Calendar.MONTH, 0);
                    startDate = today.getTime();
                }

                //Date fetch till date.
                Calendar installementDate = Calendar.getInstance();
                installementDate.setTime(startDate);
                // Row i is dated i months after the start date, so the first installment falls one
                // month after it. The header row computes a date too but never shows it.
                installementDate.add(Calendar.MONTH, i);
                Date resultdate = installementDate.getTime();

                // The doubled quote prints a literal apostrophe: month abbreviation, then an
                // apostrophe and a two-digit year.
                String pattern2 = "MMM ''yy";
                SimpleDateFormat sdf2 = new SimpleDateFormat(pattern2, Locale.US);
                String dateInstallment = sdf2.format(resultdate);

                // The header's principal and interest colors match the green and red pie slices.
                // Line breaks pad the labels so the header cells line up.
                if (i == 0) {
                    String monthHead = "Month \n \n";
                    month.setText(monthHead);
                    month.setBackgroundColor(Color.parseColor("#80878d"));
                    month.setTextColor(getResources().getColor(R.color.white));
                    month.setTypeface(null, Typeface.BOLD);

                    String pie1 = "Principle \n (A) \n ";
                    pie.setText(pie1);
                    pie.setBackgroundColor(Color.parseColor("#66BB6A"));
                    pie.setTextColor(getResources().getColor(R.color.white));
                    pie.setTypeface(null, Typeface.BOLD);

                    String interest1 = "Interest \n (B) \n ";
                    intr.setText(interest1);
                    intr.setBackgroundColor(Color.parseColor("#EF5350"));
                    intr.setTextColor(getResources().getColor(R.color.white));
                    intr.setTypeface(null, Typeface.BOLD);

                    String total1 = "Total Payment \n (A+B) ";
                    total.setText(total1);
                    total.setBackgroundColor(Color.parseColor("#FFA726"));
                    total.setTextColor(getResources().getColor(R.color.white));
                    total.setTypeface(null, Typeface.BOLD);

                    String balance1 = "Balance \n \n ";
                    balanceAmt.setText(balance1);
                    balanceAmt.setBackgroundColor(Color.parseColor("#b8204c"));
                    balanceAmt.setTextColor(getResources().getColor(R.color.white));
                    balanceAmt.setTypeface(null, Typeface.BOLD);

                } else if (i % 2 != 0) {
                    month.setText(String.valueOf(dateInstallment));
                    month.setBackgroundColor(getResources().getColor(R.color.LightGrayishBlue));
                    month.setTextColor(getResources().getColor(R.color.blackAndWhite));

                    // Interest is the rest of the 2-place payment, so principal plus interest
                    // always equals monthlyPayment. The Total column shows that sum rounded.
                    prp = computePrincipalPart(monthlyPayment,
                            totalTenureInMonths, annualInterestRate, i);
                    pie.setText(CalculatorSettings.formatAmount(String.valueOf(
                            prp.setScale(0, RoundingMode.HALF_UP))));
                    pie.setBackgroundColor(getResources().getColor(R.color.LightGrayishBlue));

                    inr = monthlyPayment.subtract(prp);
                    intr.setText(CalculatorSettings.formatAmount(String.valueOf(
                            inr.setScale(0, RoundingMode.HALF_UP))));
                    intr.setTextColor(getResources().getColor(R.color.blackAndWhite));
                    intr.setBackgroundColor(getResources().getColor(R.color.LightGrayishBlue));

                    total.setText(
                            CalculatorSettings.formatAmount(String.valueOf(prp.add(inr).setScale(
                                    0, RoundingMode.HALF_UP))));
                    total.setBackgroundColor(getResources().getColor(R.color.LightGrayishBlue));

                    balance = balance.subtract(prp);
                    balanceAmt.setText(CalculatorSettings.formatAmount(
                            String.valueOf(balance.setScale(0, RoundingMode.HALF_UP))));
                    balanceAmt.setTextColor(getResources().getColor(R.color.blackAndWhite));
                    balanceAmt.setBackgroundColor(getResources().getColor(R.color.LightGrayishBlue));
                } else {
                    month.setText(String.valueOf(dateInstallment));
                    month.setTextColor(getResources().getColor(R.color.blackAndWhite));

                    prp = computePrincipalPart(monthlyPayment,
                            totalTenureInMonths, annualInterestRate, i);
                    pie.setText(CalculatorSettings.formatAmount(String.valueOf(
                            prp.setScale(0, RoundingMode.HALF_UP))));

                    inr = monthlyPayment.subtract(prp);
                    intr.setText(CalculatorSettings.formatAmount(String.valueOf(
                            inr.setScale(0, RoundingMode.HALF_UP))));
                    intr.setTextColor(getResources().getColor(R.color.blackAndWhite));

                    total.setText(
                            CalculatorSettings.formatAmount(String.valueOf(prp.add(inr).setScale(
                                    0, RoundingMode.HALF_UP))));
                    balance = balance.subtract(prp);
                    balanceAmt.setText(CalculatorSettings.formatAmount(
                            String.valueOf(balance.setScale(0, RoundingMode.HALF_UP))));
                    balanceAmt.setTextColor(getResources().getColor(R.color.blackAndWhite));
                }

                row.addView((month));
                row.addView((pie));
                row.addView((intr));
                row.addView((total));
                row.addView((balanceAmt));
                invoicesTable.addView(row);
            }
            // Runs after every rebuild, so each new calculation starts with the table card
            // collapsed.
            setupTableToggle();

            // Same listener class as the calculate button, constructed here with 1 instead of 0.
            EmiActionClickListener listener = new EmiActionClickListener((this), 1);
            findViewById(R.id.share_table_button).setOnClickListener(listener);

            String monthlyPaymentFromResponese = "Monthly_payment_From_Response";
            // Each token is replaced over the range indexOf to indexOf + length, so only its first
            // occurrence changes. A token missing from the template makes indexOf return −1 and
            // replace throw StringIndexOutOfBoundsException, so the template must contain every
            // token.
            loanResponseHTML.replace(loanResponseHTML.
                            indexOf(monthlyPaymentFromResponese), loanResponseHTML
                            .indexOf(monthlyPaymentFromResponese)
                            + monthlyPaymentFromResponese.length(),
                    new StringBuilder(currency)
                            .append(CalculatorSettings.formatAmount(monthlyPayment.toString()))
                            .toString());

            String interestFromResponese = "TotalInterest_From_Response";
            loanResponseHTML.replace(loanResponseHTML.indexOf(interestFromResponese),
                    loanResponseHTML.indexOf(interestFromResponese) + interestFromResponese
                            .length(), new StringBuilder(currency).
                            append(CalculatorSettings.formatAmount(finalInterest.toString()))
                            .toString());

            String tobePaidFromResponese = "TotalToBeRepaid_From_Response";
            loanResponseHTML.replace(loanResponseHTML.indexOf(tobePaidFromResponese),
                    loanResponseHTML.indexOf(tobePaidFromResponese)
                            + tobePaidFromResponese.length(), new StringBuilder(currency).
                            append(CalculatorSettings.formatAmount(totalPayable)).toString());

            String noOfPaymentStr = "NoOfPayments_From_Response";
            // The number of payments is simply the tenure in months.
            loanResponseHTML.replace(loanResponseHTML.indexOf(noOfPaymentStr),
                    loanResponseHTML.indexOf(
                            noOfPaymentStr) + noOfPaymentStr.length(),
                    totalTenureInMonths + "");

            String annualRateFromResponese = "EffectiveAnnual_From_Response";
            // Written to 2 places with HALF_EVEN, for example 12.68 at a 12% rate.
            loanResponseHTML.replace(
                    loanResponseHTML.indexOf(annualRateFromResponese),
                    loanResponseHTML.indexOf(annualRateFromResponese)
                            + annualRateFromResponese.length(),
                    effectiveAnnualInterest.setScale(2, RoundingMode.HALF_EVEN).toString() + "");

            //Estimated payoff date
            String payOffTxt = "EstimatedPayoff_From_Response";
            // Uses the payoff date computed from the start date plus the tenure, in the "MMM dd,
            // yyyy" format.
            loanResponseHTML.replace(
                    loanResponseHTML.indexOf(payOffTxt), loanResponseHTML
                            .indexOf(payOffTxt) + payOffTxt.length(), endDateString + "");

            //Load the filled HTML to WEB view
            contentHTMLPFromAssets = loanResponseHTML;
            sampleWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // The base URL makes relative image paths in the HTML resolve under the app's
            // assets/images folder.
            sampleWebView.loadDataWithBaseURL("file:///android_asset/images/",
                    String.valueOf(contentHTMLPFromAssets), "text/html", "utf-8", null);

            //Amazon Dynamic link add
            initalAmazCovHTMLDataFromAssets = calaculatorSettingHTMLData.loadHtml("amazAdUI.html");

            String amz_linkWhirlwindWarp = "https://amzn.to/44sgplu";

            CalculatorSettings.replaceToken(initalAmazCovHTMLDataFromAssets, "amazHrefDynamicLnk_Response", amz_linkWhirlwindWarp);
            //Load Amaz tap covetDate to WEB view
            amzWebView.setBackgroundColor(Color.TRANSPARENT);
            amzWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            amzWebView.loadDataWithBaseURL("file:///android_asset/images/",
                    String.valueOf(initalAmazCovHTMLDataFromAssets), "text/html", "utf-8", null);

        }
    }
    /**
     * Scrolls the filled summary into view after a calculation.
     */
    public final void showResults() {
        // The rectangle is in the view's own coordinates, so (0, 0, width, height) covers the
        // whole text view, and ancestors such as a ScrollView scroll until it is visible.
        monthlyEmiText.requestRectangleOnScreen(new Rect(0, 0, monthlyEmiText.getWidth(), monthlyEmiText.getHeight()));
    }

    /**
     * Sets the table card to a fixed 1050-pixel height with the down arrow visible and the up
     * arrow hidden. It then hands the scroll view, card and arrows to ExpandToggleClickListener,
     * which runs on clicks of the collapse/expand row.
     */
    public final void setupTableToggle() {

        LinearLayout linearLayout= findViewById(R.id.collapseExpandLayout);
        ScrollView scrollView = findViewById(R.id.tableScrollViewTable);
        ImageView arrowDownImageView= findViewById(R.id.arrowDownImageView);
        ImageView arrowUpImageView= findViewById(R.id.arrowUpImageView);
        CardView cardView= findViewById(R.id.tableDetails);

        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.height = 1050;
        cardView.setLayoutParams(layoutParams);

        arrowUpImageView.setVisibility(View.GONE);
        arrowDownImageView.setVisibility(View.VISIBLE);

        linearLayout.setOnClickListener(new ExpandToggleClickListener(scrollView, arrowUpImageView, cardView, arrowDownImageView));
    }
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Rebinds nav_home's click listener each time a menu item is selected, before the drawer
        // toggle is asked to handle the item. Returns true when the toggle reports it handled the
        // item; otherwise the superclass decides.
        findViewById(R.id.nav_home).setOnClickListener(new EmiMainNavigationListener((this), 1));

        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
