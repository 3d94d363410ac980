/*
 * Applies the rule of 72 both ways: 72 divided by an interest rate gives the years needed to
 * double an investment, and 72 divided by a number of years gives the rate needed. Each direction
 * has a slider, a text field, a result view and a copy icon. calculateYears or calculateRate fills
 * the result view and hands the full result sentence to the copy listener. Both run once in
 * onCreate from the fields' initial text, and they store their inputs and results in public
 * fields. The screen also shows an ad page in a WebView, loaded from an asset HTML template after
 * a placeholder token in it is replaced.
 */
package com.melsafen.caculator;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.slider.Slider;

import format.RateLabelFormatter;

import base.BaseActivity;
import base.DrawerToggle;

import app.calculator.ui.ActivityNavigationListener;
import app.calculator.ui.CopyClickListener;
import app.calculator.ui.InitCallback;
import app.calculator.ui.RateInputWatcher;
import app.calculator.ui.SliderChangeListener;
import app.calculator.ui.BackToHomeCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.TimeZone;

import helpers.LayoutSwitcher;

import util.CalculatorSettings;

public class RuleSeventyTwoCalculator extends BaseActivity {

    /**
     * rateText and yearsText hold the raw field text last read; doublingYears and doublingRate
     * hold the formatted quotients computed from them.
     */
    public String rateText, yearsText, doublingYears, doublingRate;
    public LayoutSwitcher layoutSwitcher;
    public Slider rateSlider, yearsSlider;
    public EditText rateEdit, yearsEdit;
    public TextView yearsResultView, rateResultView;
    public ImageButton copyIconForm1, copyIconForm2;
    public Drawable copyDrawable, doneDrawable;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;

    /**
     * Created with the activity object before onCreate; onCreate uses it to read the ad page
     * template.
     */
    public final CalculatorSettings toaster = new CalculatorSettings(this);

    public static final BigDecimal SEVENTY_TWO = new BigDecimal("72");

    /**
     * Uses the four-character prefix "=>  ". Its first three characters are white on green, and
     * the result gets green colour and a 25 dp size (the true flag selects device-independent
     * pixels). The result sentences built in this class contain no digits before the number, so
     * the first indexOf match is the result itself.
     */
    public final SpannableStringBuilder buildResultSpan(String sb, String resultText) {
        SpannableStringBuilder spannable = new SpannableStringBuilder("=>  " + sb);
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(style, 0 ,spannable.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        BackgroundColorSpan bgSpan = new BackgroundColorSpan(getResources().getColor(R.color.resultGreen));
        spannable.setSpan(bgSpan, 0 ,3,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
        spannable.setSpan(whiteSpan, 0 ,3,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spannable holds sb from index 4, so the range from startIndex + 3 takes in the
        // character before the result and ends at its last character. Example: rate 8 gives
        // resultText "9", and the span covers the space before "9" and the "9".
        int startIndex = sb.indexOf(resultText);
        ForegroundColorSpan greenSpan;
        AbsoluteSizeSpan sizeSpan;
        try {
            int startIndexExceptZeros = startIndex + 3;
            int endIndexExcptZeros = startIndexExceptZeros + resultText.length() + 1;
            greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.resultGreen));
            spannable.setSpan(greenSpan, startIndexExceptZeros, endIndexExcptZeros,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sizeSpan = new AbsoluteSizeSpan(25, true);
            spannable.setSpan(sizeSpan, startIndexExceptZeros, endIndexExcptZeros, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            int startIndexExceptZeros = startIndex + 3;
            int endIndexExcptZeros = startIndexExceptZeros + resultText.length();
            greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.resultGreen));
            spannable.setSpan(greenSpan, startIndexExceptZeros, endIndexExcptZeros,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sizeSpan = new AbsoluteSizeSpan(25, true);
            spannable.setSpan(sizeSpan, startIndexExceptZeros, endIndexExcptZeros, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rule_seven_two);

        // 1. init ads
        CalculatorSettings.init(this, new InitCallback(this,6));

        // 2. setup drawer
        drawerLayout = findViewById(R.id.my_drawer_layout_rule_seventy_two);
        drawerToggle = new DrawerToggle(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 3. load banner
        AdView adView = findViewById(R.id.adView);
        CalculatorSettings.loadAd(this, adView);

        // 4. underline heading
        TextView tvTopHeading = findViewById(R.id.ruleSeventyTwoCalImageView);
        SpannableString spannableString = new SpannableString(tvTopHeading.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        tvTopHeading.setText(spannableString);

        // 5. initialize year <-> interest
        rateSlider = findViewById(R.id.sliderInterestRate1);
        yearsSlider = findViewById(R.id.sliderYears1);
        rateEdit = findViewById(R.id.ruleInterestAmtEdit);
        yearsResultView = findViewById(R.id.resultRuleInterestTextViewInYears);

        yearsEdit = findViewById(R.id.ruleYearsEdit);
        rateResultView = findViewById(R.id.resultRuleInterestTextViewInInterestRate);

        // Codes 14 and 15 select the label format for the rate and years sliders. The change
        // listeners and text watchers use 0 for the rate direction and 1 for the years direction.
        rateSlider.setLabelFormatter(new RateLabelFormatter(14, this));
        rateSlider.addOnChangeListener(new SliderChangeListener(this, 0));
        yearsSlider.setLabelFormatter(new RateLabelFormatter(15, this));
        yearsSlider.addOnChangeListener(new SliderChangeListener(this, 1));
        rateEdit.addTextChangedListener(new RateInputWatcher(this, 0));
        // Both sliders run from 0.1 to 50, so their lower bound stays above zero.
        rateSlider.setValueTo(50.0F);
        rateSlider.setValueFrom(0.1F);
        // Fills the years result once at start-up. rateEdit and yearsResultView must
        // already be looked up, and the field's initial text must be a nonzero number.
        calculateYears();
        yearsEdit.addTextChangedListener(new RateInputWatcher(this, 1));
        yearsSlider.setValueTo(50.0F);
        yearsSlider.setValueFrom(0.1F);
        // The same holds here: yearsEdit and rateResultView must be looked up, and the years field
        // must start with a nonzero number.
        calculateRate();

        // 8. nav button
        Button backButton = findViewById(R.id.btnSwitchLayout);
        // Code 0 goes to the back button here, and code 1 to the home entry in
        // onOptionsItemSelected.
        ActivityNavigationListener navigateBack = new ActivityNavigationListener(this, 0);
        backButton.setOnClickListener(navigateBack);

        // 9. Amazon advertisement
        WebView amazonWebView = findViewById(R.id.amazMoneyDoubleAdd);
        // loadHtml returns the template as a StringBuilder. The placeholder must be replaced
        // before the content is handed to the WebView below.
        StringBuilder htmlContent = toaster.loadHtml("amazAdUI.html");
        TimeZone timeZone = TimeZone.getDefault();
        String[] zoneParts = timeZone.getID().split("/");
        // zone IDs such as "UTC" have no region part
        String countryCode = zoneParts.length > 1 ? zoneParts[1] : "";
        // JavaScript is enabled for the ad page; overview mode with a wide viewport scales the
        // page to fit the view's width.
        amazonWebView.getSettings().setJavaScriptEnabled(true);
        amazonWebView.getSettings().setLoadWithOverviewMode(true);
        amazonWebView.getSettings().setUseWideViewPort(true);
        CalculatorSettings.replaceToken(htmlContent, "amazHrefDynamicLnk_Response", "https://amzn.to/3JMawYh");
        // A transparent background lets the layout behind show through, and a hardware layer draws
        // the view on the GPU.
        amazonWebView.setBackgroundColor(Color.TRANSPARENT);
        amazonWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The base URL makes relative references in the HTML resolve against the app's assets
        // images folder; the builder becomes a String only here, after the replacement.
        amazonWebView.loadDataWithBaseURL("file:///android_asset/images/",
                String.valueOf(htmlContent), "text/html", "utf-8", null);

        // 10. Handle back press
        BackToHomeCallback callback = new BackToHomeCallback(this, true, 7);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Divides 72 by the rate to two decimals, rounding half up, then strips trailing zeros.
     * toPlainString keeps large results out of exponent form. Examples: rate 8 gives 9.00, shown
     * as "9"; rate 7 gives 10.29; rate 0.1 gives 720.00, which stripTrailingZeros makes 7.2E+2 and
     * toPlainString prints as "720".
     */
    public final void calculateYears() {
        rateText = rateEdit.getText().toString();

        copyIconForm1 = findViewById(R.id.copyIconPCForm1);
        // copyDrawable and doneDrawable are shared with calculateRate, so copyDrawable holds the
        // icon of whichever copy button was read last.
        copyDrawable = copyIconForm1.getDrawable();
        doneDrawable = getResources().getDrawable(R.drawable.baseline_done_24);

        // Empty or non-numeric text throws NumberFormatException here, and a zero rate makes
        // divide throw ArithmeticException; neither is caught in this method.
        BigDecimal rate = new BigDecimal(rateText);

        doublingYears = SEVENTY_TWO
                .divide(rate, 2, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString();

        String sb = " No. of Years Required to Double Investment \n \n " + doublingYears.toString() + " Yrs";
        SpannableStringBuilder spannable = buildResultSpan(sb, doublingYears);

        yearsResultView.setText(spannable);
        // The copy listener gets the whole sentence sb, not just the number, with code 1 for this
        // form.
        copyIconForm1.setOnClickListener(new CopyClickListener(this, sb, 1));
    }

    /**
     * Mirrors calculateYears with years as the divisor and five decimal places. Example: 7 years
     * gives 72/7 = 10.285714..., rounded half up to 10.28571; 8 years gives 9.00000, shown as "9".
     * A zero or unparsable years value throws the same exceptions as the rate path.
     */
    public final void calculateRate() {
        yearsText = yearsEdit.getText().toString();

        copyIconForm2 = findViewById(R.id.copyIconPCForm2);
        copyDrawable = copyIconForm2.getDrawable();
        doneDrawable = getResources().getDrawable(R.drawable.baseline_done_24);

        BigDecimal years = new BigDecimal(yearsText);

        doublingRate = SEVENTY_TWO
                .divide(years, 5, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString();

        String sb = " Rate of Interest Required to Double Investment \n \n " +doublingRate.toString() + " %";
        SpannableStringBuilder spannable = buildResultSpan(sb, doublingRate);

        rateResultView.setText(spannable);
        // Code 0 marks this as the rate form's copy listener.
        copyIconForm2.setOnClickListener(new CopyClickListener(this, sb, 0));
    }

    /**
     * The home entry gets a fresh ActivityNavigationListener with code 1 on each menu selection
     * before the drawer toggle is asked to handle the item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        Handler handler = CalculatorSettings.handler;
        findViewById(R.id.nav_home).setOnClickListener(new ActivityNavigationListener(this, 1));
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
