/*
 * Runs two investment calculators on one screen: a monthly SIP and a one-time lumpsum, each with
 * amount, rate and period edit texts paired with sliders. onCreate binds every view, gives each
 * slider a label formatter and change listener and each edit text a watcher, and fixes the slider
 * ranges. It then computes both results once, shows one of the two layouts, loads the ad page, and
 * only after that attaches the radio group listeners. updateSipResults and updateLumpsumResults
 * each parse the three edit texts as BigDecimal and compute the results. Each writes two-decimal
 * amounts, followed by the checked currency label, to text views and to a two-slice pie chart, and
 * keeps its raw input strings in public fields.
 */
package com.melsafen.caculator;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.slider.Slider;

import base.BaseActivity;
import base.DrawerToggle;

import format.RateLabelFormatter;

import app.calculator.ui.InitCallback;
import app.calculator.ui.InputTextWatcher;
import app.calculator.ui.LayoutSwitchListener;
import app.calculator.ui.RadioCheckListener;
import app.calculator.ui.NavClickListener;
import app.calculator.ui.SliderChangeListener;
import app.calculator.ui.BackToHomeCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.eazegraph.lib.charts.PieChart;

import com.google.android.gms.ads.initialization.InitializationStatus;

import org.eazegraph.lib.models.PieModel;

import util.CalculatorSettings;

/**
 * Views and last input strings live in public fields that are assigned in onCreate or by the
 * update methods, so they are null until onCreate has run.
 */
public class SIPCalculator extends BaseActivity  {
    public Slider sliderMonthlySIPAmount, sliderExpected_Return_Rate_PAAmount, sliderSIPPeriod;
    public Slider slider_lumpsum_MonthlySIPAmount, slider_lumpsum_Expected_Return_Rate_PAAmount, slider_lumpsum_Period;
    public InitializationStatus adInitStatus;

    public EditText SIPPeriodEdit, monthlySIPinvestedAmountEdit, expected_Return_Rate_PAEdit;
    public EditText lumpsumAmountEdit, lumpsumRateEdit, lumpsumPeriodEdit;
    public TextView amount_Invested_textview, est_Returns_result_textview, totalWealth_result_textview;
    public TextView lumpsumEstReturnsText;
    public TextView lumpsumTotalWealthText;
    public TextView lumpsumInvestedAmountText;
    public TextView lumpsumPieTotalInterestText;
    public TextView lumpsumPieInvestedAmountText;
    public PieChart lumpsumPieChart;
    public  WebView amazonWebView;
    /**
     * Constructed during field initialization with this activity; onCreate uses it once to load
     * the ad page template.
     */
    public final CalculatorSettings htmlHelper = new CalculatorSettings(this);
    /**
     * The ad page HTML after its link placeholder has been replaced; this is the content handed to
     * amazonWebView.
     */
    public StringBuilder adHtml;

    /**
     * Raw SIP field texts as last read by updateSipResults, overwritten on every call.
     */
    public String monthlySIPinvestedAmount, sliderSIPPeriodValue, expected_Annualized_Return_Rate_PA;
    /**
     * Raw lumpsum field texts as last read by updateLumpsumResults, overwritten on every call.
     */
    public String lumpsumAmount, lumpsumPeriod, lumpsumRate;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;

    public RadioGroup currencyGroup;
    public PieChart sipPieChart;
    public TextView sipPieTotalInterestText;
    public TextView sipPieInvestedAmountText;

    public RadioGroup dcSwitchGroup;
    public static final int DEFAULT_VALUE = 0;

    public SIPCalculator() {
        new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sip_main_calculator);

        CalculatorSettings.init(this , new InitCallback(this, 7));
        DrawerLayout drawerLayout = findViewById(R.id.sip_main_drawer_layout);
        this.drawerLayout = drawerLayout;
        DrawerToggle drawerToggle = new DrawerToggle(this, this.drawerLayout);
        this.drawerToggle = drawerToggle;
        drawerLayout.addDrawerListener(drawerToggle);
        this.drawerToggle.syncState();

        /* show back button */
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Three separate ad views, each loaded through the same helper call.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        CalculatorSettings.loadAd(this , mAdView);
        AdView sadView = (AdView) findViewById(R.id.adViewSIP);
        CalculatorSettings.loadAd(this , sadView);
        AdView ladView = (AdView) findViewById(R.id.adViewLumsum);
        CalculatorSettings.loadAd(this , ladView);
        //SIP layout vaiables
        monthlySIPinvestedAmountEdit = (EditText) findViewById(R.id.monthlySIPAmountAmtEdit);
        expected_Return_Rate_PAEdit = (EditText) findViewById(R.id.expected_Return_Rate_PA_AmtEdit);
        SIPPeriodEdit = (EditText) findViewById(R.id.SIPPeriodEdit);
        est_Returns_result_textview = (TextView) findViewById(R.id.est_Returns_result_textview);
        totalWealth_result_textview = (TextView) findViewById(R.id.totalWealth_result_textview);
        amount_Invested_textview = (TextView) findViewById(R.id.investedAmountResultTextView);
        sliderMonthlySIPAmount = (Slider) findViewById(R.id.sliderMonthlySIPAmount);
        sliderExpected_Return_Rate_PAAmount = (Slider) findViewById(R.id.sliderExpected_Return_Rate_PAAmount);
        sliderSIPPeriod = (Slider) findViewById(R.id.sliderSIPPeriod);
        currencyGroup = findViewById(R.id.currency_symbol_button_view);
        sipPieChart = (PieChart)findViewById(R.id.pieChartSIP);
        sipPieTotalInterestText = (TextView) findViewById(R.id.piChartTotalInterest);
        sipPieInvestedAmountText = (TextView) findViewById(R.id.piChartInvestedAmount);
        // Across the six sliders the change listener codes 0 to 5 are each used once, and the text
        // watchers below likewise get 0 to 5 once each.
        sliderMonthlySIPAmount.setLabelFormatter(new RateLabelFormatter(0, this));
        sliderMonthlySIPAmount.addOnChangeListener(new SliderChangeListener(this, 2));
        sliderExpected_Return_Rate_PAAmount.setLabelFormatter(new RateLabelFormatter(14, this));
        sliderExpected_Return_Rate_PAAmount.addOnChangeListener(new SliderChangeListener(this, 3));
        sliderSIPPeriod.setLabelFormatter( new RateLabelFormatter( 17 , this ));
        sliderSIPPeriod.addOnChangeListener(new SliderChangeListener(this, 4));

        //Lumpsum layout vaiables
        lumpsumAmountEdit = (EditText) findViewById(R.id.totalLumpsumAmountAmtEdit);
        lumpsumRateEdit = (EditText) findViewById(R.id.expected_Lumpsum_Return_Rate_PA_AmtEdit);
        lumpsumPeriodEdit = (EditText) findViewById(R.id.lumpsumPeriodEdit);
        lumpsumEstReturnsText = (TextView) findViewById(R.id.est_lumsum_Returns_result_textview);
        lumpsumTotalWealthText = (TextView) findViewById(R.id.total_lumsum_Wealth_result_textview);
        lumpsumInvestedAmountText = (TextView) findViewById(R.id.invested_lumsum_AmountResultTextView);
        slider_lumpsum_MonthlySIPAmount = (Slider) findViewById(R.id.slider_lumpsum_MonthlySIPAmount);
        slider_lumpsum_Expected_Return_Rate_PAAmount = (Slider) findViewById(R.id.slider_lumpsum_Expected_Return_Rate_PAAmount);
        slider_lumpsum_Period = (Slider) findViewById(R.id.slider_lumpsum_Period);
        lumpsumPieChart = (PieChart)findViewById(R.id.pieChartLumsum);
        lumpsumPieTotalInterestText = (TextView) findViewById(R.id.piChartLumsumTotalInterest);
        lumpsumPieInvestedAmountText = (TextView) findViewById(R.id.piChartLumsumInvestedAmount);
        slider_lumpsum_MonthlySIPAmount.setLabelFormatter(new RateLabelFormatter(1, this));
        slider_lumpsum_MonthlySIPAmount.addOnChangeListener(new SliderChangeListener(this, 5));
        slider_lumpsum_Expected_Return_Rate_PAAmount.setLabelFormatter(new RateLabelFormatter(14, this));
        slider_lumpsum_Expected_Return_Rate_PAAmount.addOnChangeListener(new SliderChangeListener(this, 0));
        slider_lumpsum_Period.setLabelFormatter(new RateLabelFormatter(15, this));
        slider_lumpsum_Period.addOnChangeListener(new SliderChangeListener(this, 1));

        /*init SIP Start*/
        monthlySIPinvestedAmountEdit.addTextChangedListener(new InputTextWatcher(this, 0));
        // Slider bounds: monthly amount 100 to 1,000,000, rate 1 to 30, period 1 to 40. Only the
        // sliders are bounded; the update methods parse whatever text the edit fields hold.
        sliderMonthlySIPAmount.setValueTo(1000000f);
        sliderMonthlySIPAmount.setValueFrom(100f);

        expected_Return_Rate_PAEdit.addTextChangedListener(new InputTextWatcher(this, 1));
        sliderExpected_Return_Rate_PAAmount.setValueTo(30f);
        sliderExpected_Return_Rate_PAAmount.setValueFrom(1f);

        SIPPeriodEdit.addTextChangedListener(new InputTextWatcher(this, 2));
        sliderSIPPeriod.setValueTo(40f);
        sliderSIPPeriod.setValueFrom(1f);
        /*init SIP End*/

        /*init Lumpsum Start*/
        lumpsumAmountEdit.addTextChangedListener(new InputTextWatcher(this, 3));
        // The lumpsum amount goes ten times higher than the monthly SIP amount, 100 to 10,000,000,
        // while its rate and period share the SIP ranges.
        slider_lumpsum_MonthlySIPAmount.setValueTo(10000000f);
        slider_lumpsum_MonthlySIPAmount.setValueFrom(100f);

        lumpsumRateEdit.addTextChangedListener(new InputTextWatcher(this, 4));
        slider_lumpsum_Expected_Return_Rate_PAAmount.setValueTo(30f);
        slider_lumpsum_Expected_Return_Rate_PAAmount.setValueFrom(1f);

        lumpsumPeriodEdit.addTextChangedListener(new InputTextWatcher(this, 5));
        slider_lumpsum_Period.setValueTo(40f);
        slider_lumpsum_Period.setValueFrom(1f);
        /*init Lumpsum End*/
        updateSipResults();
        // Together with the SIP call above, this fills both panels from the edit texts' initial
        // contents before any input. Those texts must already parse as numbers, and a currency
        // button must already be checked.
        updateLumpsumResults();

        dcSwitchGroup =  findViewById(R.id.dc_switch_button_view);
        View sipLayout  = findViewById(R.id.lay1);
        View lumpsumLayout  = findViewById(R.id.lay2);
        // When dcSwitchEnabled is false, the lumpsum layout is shown with dc_radio1 checked; when
        // true, the SIP layout is shown with dc_radio0. The check is made before
        // LayoutSwitchListener is attached below, so this initial selection never reaches that
        // listener.
        if (!CalculatorSettings.dcSwitchEnabled) {
            lumpsumLayout.setVisibility(View.VISIBLE);
            sipLayout.setVisibility(View.GONE);
            dcSwitchGroup.check(R.id.dc_radio1);
        } else {
            sipLayout.setVisibility(View.VISIBLE);
            lumpsumLayout.setVisibility(View.GONE);
            dcSwitchGroup.check(R.id.dc_radio0);
        }
        // The link placeholder in the template is replaced in adHtml before the page is loaded
        // into the WebView.
        adHtml = this.htmlHelper.loadHtml("amazAdUI.html");
        amazonWebView = findViewById(R.id.amazAdd);
        CalculatorSettings.replaceToken(adHtml , "amazHrefDynamicLnk_Response", "https://amzn.to/3pCIQ1q");
        amazonWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // With the assets images folder as base URL, relative image paths in the HTML resolve to
        // files bundled there.
        amazonWebView.loadDataWithBaseURL("file:///android_asset/images/", String.valueOf(adHtml), "text/html", "utf-8", null);
        // The currency and layout listeners are attached last, after the first results and the
        // initial layout check are already in place.
        currencyGroup.setOnCheckedChangeListener(new RadioCheckListener( this ));
        dcSwitchGroup.setOnCheckedChangeListener(new LayoutSwitchListener(this, sipLayout, lumpsumLayout));
        NavClickListener onSwitchLayoutClick2 = new NavClickListener(this, 0);
        ((Button)findViewById(R.id.btnSwitchLayoutSIP)).setOnClickListener(onSwitchLayoutClick2);
        BackToHomeCallback backCallback = new BackToHomeCallback(this,true,8);
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is dropped when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this,backCallback);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Handler handler = CalculatorSettings.handler;
        View nbtn = findViewById(R.id.nav_home);
        // The nav_home click listener is attached again on every menu selection, before the drawer
        // toggle sees the item.
        nbtn.setOnClickListener(new NavClickListener(this, 1));
        // If the toggle consumes the item, it returns true; any other item falls through to the
        // base activity.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //lumpsum

    public final void updateLumpsumResults(){
        // Each field must hold a decimal number: new BigDecimal throws NumberFormatException on
        // empty or non-numeric text, and this method does not catch it.
        lumpsumAmount = lumpsumAmountEdit.getText().toString();
        BigDecimal totalAmount = new BigDecimal(lumpsumAmount);

        lumpsumPeriod = lumpsumPeriodEdit.getText().toString();
        BigDecimal period = new BigDecimal(lumpsumPeriod);

        lumpsumRate = lumpsumRateEdit.getText().toString();
        BigDecimal interestRate = new BigDecimal(lumpsumRate);

        // Findviewbyid(-1) yields null, so the currency group must have a checked button; its
        // label is appended after each amount.
        String currencyLabel = ((RadioButton)findViewById(currencyGroup.getCheckedRadioButtonId())).getText().toString();
        // The annual percent becomes a fraction at 15 decimal places, so 12 gives 0.12; the second
        // divide by 1 leaves the value unchanged.
        BigDecimal yearlyInterestRate = interestRate.divide(BigDecimal.valueOf(100), 15, RoundingMode.HALF_UP).divide(BigDecimal.valueOf(1), 15, RoundingMode.HALF_UP);
        // Compounding is yearly, and intValue drops any fraction of the period, so 2.5 years
        // compounds for 2. For 100000 at 12% over 10 years the factor is 1.12^10, about 3.1058482.
        BigDecimal compoundFactor = new BigDecimal(1).add(yearlyInterestRate).pow(period.intValue());
        // Returns are the growth above the principal, 310584.82 - 100000 = 210584.82 in the
        // example; total wealth adds the principal back, giving 310584.82 again.
        BigDecimal estReturn = totalAmount.multiply(compoundFactor).subtract(totalAmount);
        BigDecimal totalWealth = estReturn.add(totalAmount);
        String totalWealthResult = String.format(Locale.getDefault() , "%.2f", totalWealth.doubleValue());
        lumpsumTotalWealthText.setText(totalWealthResult + currencyLabel);

        String investedAmount = String.format(Locale.getDefault() , "%.2f", totalAmount.doubleValue());
        lumpsumInvestedAmountText.setText(investedAmount + currencyLabel);

        String est_lumpsumReturnPie = String.format(Locale.getDefault() , "%.2f", estReturn.doubleValue());
        lumpsumEstReturnsText.setText(est_lumpsumReturnPie + currencyLabel);

        // Old slices are cleared first, so each update leaves exactly the two new slices on the
        // chart.
        lumpsumPieChart.clearChart();
        String resultEstReturns = getString(R.string.estimated_returns_label, est_lumpsumReturnPie) + currencyLabel;
        lumpsumPieTotalInterestText.setText(resultEstReturns);
        String resultTotalAmount = getString(R.string.invested_Amount_label, investedAmount) + currencyLabel;
        lumpsumPieInvestedAmountText.setText(resultTotalAmount);
        // Both slices are built from the same two-decimal strings shown in the text views:
        // invested first, returns second.
        lumpsumPieChart.addPieSlice(new PieModel(Float.parseFloat(investedAmount), Color.parseColor("#1678C2")));
        lumpsumPieChart.addPieSlice(new PieModel(Float.parseFloat(est_lumpsumReturnPie), Color.parseColor("#66BB6A")));
        lumpsumPieChart.startAnimation();
    }

    //sip
    public final void updateSipResults() {
        // As in the lumpsum method, all three texts must parse as decimals, or new BigDecimal
        // throws NumberFormatException.
        monthlySIPinvestedAmount = monthlySIPinvestedAmountEdit.getText().toString();
        BigDecimal monthlySIPGoal = new BigDecimal(monthlySIPinvestedAmount);

        sliderSIPPeriodValue = SIPPeriodEdit.getText().toString();
        BigDecimal yearlyPeriod = new BigDecimal(sliderSIPPeriodValue);

        expected_Annualized_Return_Rate_PA = expected_Return_Rate_PAEdit.getText().toString();
        BigDecimal annualInterestRate = new BigDecimal(expected_Annualized_Return_Rate_PA);

        // Years become whole months through intValue, so 2.5 years gives 30 and 1.05 years gives
        // 12 after the fractional month is dropped.
        int totalMonths = yearlyPeriod.multiply(new BigDecimal(12)).intValue();
        String currencyLabel = ((RadioButton)findViewById(currencyGroup.getCheckedRadioButtonId())).getText().toString();
        // The annual percent becomes a monthly fraction at 15 places: 12 gives 0.01.
        BigDecimal monthlyInterestRate = annualInterestRate.divide(BigDecimal.valueOf(100), 15, RoundingMode.HALF_UP).divide(BigDecimal.valueOf(12), 15, RoundingMode.HALF_UP);
        // This is the future value of deposits made at the start of each month: P * ((1 + i)^n -
        // 1) / i * (1 + i), with the quotient rounded to 7 places. For 1000 a month at 12% for 1
        // year, i = 0.01 and n = 12, giving 1000 * 12.6825030 * 1.01 = 12809.33. A rate of 0 makes
        // this divide throw ArithmeticException.
        BigDecimal futureValue = monthlySIPGoal.multiply(new BigDecimal(1).add(monthlyInterestRate).pow(totalMonths).subtract(new BigDecimal(1)).divide(monthlyInterestRate, 7, RoundingMode.HALF_UP)).multiply(new BigDecimal(1).add(monthlyInterestRate));

        String totalWealthRaw = String.format(Locale.getDefault() , "%.2f", futureValue.doubleValue());

        String totalWealth = totalWealthRaw + currencyLabel;
        totalWealth_result_textview.setText(totalWealth);

        // The invested amount counts the same truncated months as the growth.
        BigDecimal totalInvested = monthlySIPGoal.multiply(new BigDecimal(totalMonths));
        String totalInvestedRaw = String.format(Locale.getDefault() , "%.2f", totalInvested.doubleValue());
        String invested = totalInvestedRaw + currencyLabel;
        amount_Invested_textview.setText(invested);

        // Estimated returns are future value minus deposits; in the example, 12809.33 - 12000 =
        // 809.33.
        BigDecimal es = futureValue.subtract(totalInvested);
        String estimatedReturns = String.format(Locale.getDefault() , "%.2f", es.doubleValue());
        String est_Returns = estimatedReturns + currencyLabel;
        est_Returns_result_textview.setText(est_Returns);

        // Old slices are removed before the new pair is added, so repeated updates don't pile up
        // slices.
        sipPieChart.clearChart();
        String estimatedReturnPie = estimatedReturns;
        String resultEstimatedReturn = getString(R.string.estimated_returns_label, estimatedReturnPie) + currencyLabel;
        sipPieTotalInterestText.setText(resultEstimatedReturn);

        String resultTotalAmount = getString(R.string.invested_Amount_label, totalInvestedRaw) + currencyLabel;
        sipPieInvestedAmountText.setText(resultTotalAmount);
        // The slices use the same formatted invested and returns strings as the labels above, so
        // the chart matches the displayed figures.
        sipPieChart.addPieSlice(new PieModel(Float.parseFloat(totalInvestedRaw), Color.parseColor("#1678C2")));
        sipPieChart.addPieSlice(new PieModel(Float.parseFloat(estimatedReturnPie), Color.parseColor("#66BB6A")));
        sipPieChart.startAnimation();
    }
}
