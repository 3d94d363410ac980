/*
 * Computes simple interest from a principal, a rate per chosen period and a duration in chosen
 * units. It shows the results both in three text views and in an HTML page rendered by a WebView.
 * onCreate sets up the drawer, the ad, the spinners and the calculate button, then runs
 * recalculate once so results appear at start. recalculate loads a fresh template each time and
 * turns both spinner choices into month counts. From those it derives the interest, the totals, a
 * payoff month and an effective annual rate, then fills the template placeholders with them.
 */
package com.melsafen.caculator;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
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
import base.DrawerToggle;

import app.calculator.ui.CenteredSpinnerAdapter;
import app.calculator.ui.InitCallback;
import app.calculator.ui.NavClickListener;
import app.calculator.ui.BackToHomeCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.google.android.gms.ads.initialization.InitializationStatus;

import util.CalculatorSettings;

public class SimpleInterest extends BaseActivity
{
	public Spinner monthYearSpinner, timeUnitsSpinner;
	public InitializationStatus adInitStatus;
	public static final int DEFAULT_VALUE = 0;
	public Button calculateButton;
	public EditText principalAmountEdit, interestRateEdit , desiredTimeEdit;
	public TextView monthlyPaymentText, totalInterestText, totalPaymentText;
	public WebView resultWebView;
	/**
	 * The last filled result page, as loaded into resultWebView.
	 */
	public StringBuilder resultHtml;
	public RadioGroup currencyGroup;
	public CenteredSpinnerAdapter monthYearAdapter;
	public CenteredSpinnerAdapter timeUnitsAdapter;
	/**
	 * Formats the estimated payoff as a short month and year; the fixed US locale keeps month
	 * names in English whatever the device locale.
	 */
	public final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM, yyyy", Locale.US);
	public DrawerLayout drawerLayout;
	public DrawerToggle drawerToggle;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_interest);

		CalculatorSettings.init(this , new InitCallback(this, 8));
		DrawerLayout drawerLayout = findViewById(R.id.my_drawer_layout);
		this.drawerLayout = drawerLayout;
		DrawerToggle drawerToggle = new DrawerToggle(this, this.drawerLayout);
		this.drawerToggle = drawerToggle;
		drawerLayout.addDrawerListener(drawerToggle);
		this.drawerToggle.syncState();
		/* show back button */
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		AdView mAdView = (AdView) findViewById(R.id.adView);

		CalculatorSettings.loadAd(this ,  mAdView);
		currencyGroup = (RadioGroup) findViewById(R.id.currency_weekly_button_view);
		RadioButton currencyRadioPound=(RadioButton) findViewById(R.id.radio0);
		TextView siImageView = (TextView) findViewById(R.id.siImageView);
		// Wraps the whole existing text of siImageView in an underline span and sets it back.
		SpannableString content = new SpannableString(siImageView.getText());
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		siImageView.setText(content);

		monthYearSpinner = (Spinner) findViewById(R.id.monthYearSltSpinner);
		timeUnitsSpinner = (Spinner) findViewById(R.id.desiredTimeUnits);

		String[] items = new String[]{"₹", "$", "£", "€", "¥"};
		new CenteredSpinnerAdapter(this, items, 0).setDropDownViewResource(android.R.layout.select_dialog_item);

		// The rate period labels are matched by their lowercase text in recalculate, so these
		// labels and its case strings must change together.
		items = new String[]{"Month", "6 month period (semiannually)", "Year (annual interest)"};
		monthYearAdapter = new CenteredSpinnerAdapter(this, items, 1);
		monthYearAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
		monthYearSpinner.setGravity(10000);
		monthYearSpinner.setAdapter(monthYearAdapter);

		// The time unit labels are matched the same way; "Month(s)" has no case of its own and
		// takes the default of 1 month.
		items = new String[]{"Day/s", "Month(s)", "6 month periods (semiannually)", "Year(s) (annually)"};
		timeUnitsAdapter = new CenteredSpinnerAdapter(this, items, 2);
		timeUnitsAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
		timeUnitsSpinner.setGravity(10000);
		timeUnitsSpinner.setAdapter(timeUnitsAdapter);
		// Index 3 preselects years as the time unit.
		timeUnitsSpinner.setSelection(3);

		principalAmountEdit = (EditText) findViewById(R.id.siPrincipalAmt);
		interestRateEdit = (EditText) findViewById(R.id.siInterestRateInPer);
		desiredTimeEdit = (EditText) findViewById(R.id.desiredTime);

		calculateButton = (Button) findViewById(R.id.siCalculateBtn);

		// Each press recomputes from the current field contents.
		calculateButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						recalculate();
					}
				});

		// Runs once at start so the views and page show results for the initial field contents; if
		// those don't parse, only the message is shown.
		recalculate();

		NavClickListener onSwitchLayoutClick2 = new NavClickListener(this, 0);

		((Button)findViewById(R.id.btnSwitchLayout)).setOnClickListener(onSwitchLayoutClick2);

		BackToHomeCallback backCallback = new BackToHomeCallback(this,true,9);
		getOnBackPressedDispatcher().addCallback(this,backCallback);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		Handler handler = CalculatorSettings.handler;
		View nbtn = findViewById(R.id.nav_home);
		nbtn.setOnClickListener(new NavClickListener(this, 1));
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public final void recalculate()
	{
		// A fresh template copy is needed on each call, because the placeholders get replaced and
		// would no longer be found in an already filled page.
		StringBuilder sbHtml = new CalculatorSettings(this).loadHtml("siCalculatedResponse.html");
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the soft keyboard, using the calculate button's window token.
		imm.hideSoftInputFromWindow(calculateButton.getWindowToken(), 0);

		// The currency group must have a checked button, and its label is put before each amount.
		RadioButton selectedRadioButton = (RadioButton) findViewById(currencyGroup.getCheckedRadioButtonId());
		String currency = selectedRadioButton.getText().toString();
		String monthYearSlt = monthYearSpinner.getSelectedItem().toString();
		String desiredDte = timeUnitsSpinner.getSelectedItem().toString();

		resultWebView = (WebView) findViewById(R.id.sampleWebView);
		BigDecimal principalAmount, interestRate, timePeriod;
		// An empty or partly typed field only shows a message and leaves the last results.
		try {
			String principalAmt = principalAmountEdit.getText().toString();
			principalAmount = new BigDecimal(principalAmt);
			String interestInPer = interestRateEdit.getText().toString();
			interestRate = new BigDecimal(interestInPer);
			String desTime = desiredTimeEdit.getText().toString();
			timePeriod = new BigDecimal(desTime);
		} catch (NumberFormatException e) {
			new CalculatorSettings(this).show("please fill all required values!");
			return;
		}
		totalInterestText = (TextView) findViewById(R.id.txtViewRespTotalInterest);
		totalPaymentText = (TextView) findViewById(R.id.txtViewRespTotalPayment);
		monthlyPaymentText = (TextView) findViewById(R.id.txtViewRespMonthlyPayment);

		// nAnnual is the number of months in one rate period: 1 for a monthly rate, 6 for a half
		// year, 12 for a year; any unmatched label falls back to 1.
		BigDecimal nAnnual;
		switch (monthYearSlt.toLowerCase()) {
			case "month":
				nAnnual = new BigDecimal(1);
				break;
			case "year (annual interest)":
				nAnnual = new BigDecimal(12);
				break;
			case "6 month period (semiannually)":
				nAnnual = new BigDecimal(6);
				break;
			default:
				nAnnual = new BigDecimal(1);
				break;
		}
		// noOfP is the number of months in one unit of the entered time; "Month(s)" reaches 1
		// through the default.
		BigDecimal noOfP;
		switch (desiredDte.toLowerCase()) {
			case "6 month periods (semiannually)":
				noOfP = new BigDecimal(6);
				break;
			case "year(s) (annually)":
				noOfP = new BigDecimal(12);
				break;
			case "day/s":
				noOfP = new BigDecimal("0.032877");
				break;
			default:
				noOfP = new BigDecimal(1);
				break;
		}

		// Interest for one rate period is the principal times rate/100 rounded to 6 places, so
		// 10000 at 5% gives 500.
		BigDecimal interestPerPeriod = principalAmount.multiply(interestRate.divide(new BigDecimal(100), 6, RoundingMode.HALF_UP));
		// The result is scaled from rate periods to time units by noOfP / nAnnual at 6 places. A
		// yearly 5% over 3 years gives a factor of 12/12 = 1 and total interest 1500; a monthly 5%
		// over 3 years gives 12/1 = 12 and 18000.
		BigDecimal totalInterest = interestPerPeriod.multiply(noOfP.divide(nAnnual, 6, RoundingMode.HALF_UP)).multiply(timePeriod);

		DateFormat dateformatJava = monthYearFormat;
		Calendar calendar = Calendar.getInstance();
		// The date moves forward by the entered time times the months in one time unit (12 for
		// years, 6 for half years, 12/365 for days), counted in whole months.
		calendar.add(Calendar.MONTH, Integer.parseInt(""+noOfP.multiply(timePeriod).setScale(0, RoundingMode.FLOOR)));
		// For days the month count is tiny: 10 days gives 0.32877, which floors to 0, so the
		// payoff shows the current month.
		String estimatedPayoffNew = dateformatJava.format(calendar.getTime());

		// Effective annual rate = ((1 + r/(nAnnual*100))^12 - 1) * 100, the monthly rate compounded
		// over a year. For a yearly choice, 12% gives 1.01^12 - 1, which is 12.68%; so do 1% a month
		// and 6% a half year.
		BigDecimal effectiveAR = new BigDecimal(1).add((interestRate.divide(nAnnual.multiply(new BigDecimal(100)), 10, RoundingMode.HALF_UP))).
				pow(12).subtract(new BigDecimal(1)).multiply(new BigDecimal(100));

		// Rounding to cents comes only after totalInterest has been computed from the unrounded
		// per-period value. totalPayment is likewise taken from the unrounded totalInterest before
		// that is rounded.
		interestPerPeriod = interestPerPeriod.setScale(2, RoundingMode.HALF_UP);
		BigDecimal totalPayment = principalAmount.add(totalInterest).setScale(2, RoundingMode.HALF_UP);
		totalInterest = totalInterest.setScale(2, RoundingMode.HALF_UP);

		monthlyPaymentText.setText(currency + CalculatorSettings.formatAmount(interestPerPeriod.toString()));
		totalInterestText.setText(currency + CalculatorSettings.formatAmount(totalInterest.toString()));
		totalPaymentText.setText(currency + CalculatorSettings.formatAmount(totalPayment.toString()));

		String Monthly_payment_From_Response = "Monthly_payment_From_Response";
		// Each placeholder must be in the template: only its first match is replaced, and a
		// missing one gives index -1, which makes replace throw StringIndexOutOfBoundsException.
		int index = sbHtml.indexOf(Monthly_payment_From_Response);
		String replacement = currency + CalculatorSettings.formatAmount(interestPerPeriod.toString());
		sbHtml.replace(index, index + Monthly_payment_From_Response.length(), replacement);

		String TotalInterest_From_Response = "TotalInterest_From_Response";
		int index1 = sbHtml.indexOf(TotalInterest_From_Response);
		String replacement1 = currency + CalculatorSettings.formatAmount(totalInterest.toString());
		sbHtml.replace(index1, index1 + TotalInterest_From_Response.length(), replacement1);

		String TotalToBeRepaid_From_Response = "TotalToBeRepaid_From_Response";
		int index2 = sbHtml.indexOf(TotalToBeRepaid_From_Response);
		String replacement2 = currency + CalculatorSettings.formatAmount(totalPayment.toString());
		sbHtml.replace(index2, index2 + TotalToBeRepaid_From_Response.length(), replacement2);

		String NoOfPayments_From_Response = "NoOfPayments_From_Response";
		int index3 = sbHtml.indexOf(NoOfPayments_From_Response);
		// The number of monthly payments is the months in the entered time, for example "36" for 3
		// years.
		String replacement3 = ""+noOfP.multiply(timePeriod);
		// The count is not rounded, so day inputs show decimals: 30 days becomes 0.986310.
		sbHtml.replace(index3, index3 + NoOfPayments_From_Response.length(), replacement3);

		String EstimatedPayoff_From_Response = "EstimatedPayoff_From_Response";
		int index4 = sbHtml.indexOf(EstimatedPayoff_From_Response);
		String replacement4 = ""+estimatedPayoffNew;
		sbHtml.replace(index4, index4 + EstimatedPayoff_From_Response.length(), replacement4);

		String EffectiveAnnual_From_Response = "EffectiveAnnual_From_Response";
		int index5 = sbHtml.indexOf(EffectiveAnnual_From_Response);
		// Half-even rounding to 2 places turns 12.6825... into 12.68.
		effectiveAR = effectiveAR.setScale(2, RoundingMode.HALF_EVEN);
		String replacement5 = ""+effectiveAR.toString();
		sbHtml.replace(index5, index5 + EffectiveAnnual_From_Response.length(), replacement5);
		resultHtml = sbHtml;
		resultWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// With the assets images folder as base URL, relative image references in the template
		// resolve to bundled files.
		resultWebView.loadDataWithBaseURL("file:///android_asset/images/", String.valueOf(resultHtml), "text/html", "utf-8", null);
	}
}
