/*
 * Sets up a screen of six percentage forms, each with number fields, a calculate button, result
 * views and a copy icon, plus a spinner offering Increase or Decrease. onCreate keeps the same
 * start-up order as the other calculator screens here: layout, settings init with a callback,
 * drawer, banner, then the form views. Each calculate button gets a PercentageButtonListener with
 * its own code, and the public fields expose every form's views and result strings to other
 * classes. buildResultSpan styles a result line with a highlighted label and a green result. The
 * static copyResult copies text and confirms through the activity's toaster.
 */
package com.melsafen.caculator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import base.BaseActivity;
import base.DrawerToggle;

import app.calculator.ui.ColoredSpinnerAdapter;
import app.calculator.ui.InitCallback;
import app.calculator.ui.PercentageButtonListener;
import app.calculator.ui.NavClickListener;
import app.calculator.ui.BackToHomeCallback;

import helpers.LayoutSwitcher;

import java.math.BigDecimal;

import util.CalculatorSettings;

public class PercentageCalculator extends BaseActivity {
    public EditText percentInput1Form1;
    public EditText numberInput1Form1;
    public Button calculateButton1Form1;
    public EditText numberInput1Form2, numberInput2Form2;
    public Button calculateButton2Form2;
    public EditText numberInput1Form3, numberInput2Form3;
    public Button calculateButton3Form3;
    public EditText numberInput1Form4, numberInput2Form4;
    public Button calculateButton4Form4;
    public EditText numberInput1Form5, numberInput2Form5;
    public Button calculateButton5Form5;
    public EditText numberInput1Form6, numberInput2Form6;
    public Button calculateButton6Form6;
    public TextView result1Form1;
    public TextView result2Form1;
    public TextView result1Form2;
    public TextView result1Form3;
    public TextView result1Form4;
    public TextView result1Form5;
    public TextView result1Form6;
    public TextView result2Form2;
    public TextView result2Form3;
    public TextView result2Form4;
    public TextView result2Form5;
    public TextView result2Form6;


    public String result1Text, result2Text, result3Text, result4Text, result5Text, result6Text;
    public LayoutSwitcher layoutSwitcher;
    public Spinner modeSpinner;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;
    public ImageButton copyIcon1Form1, copyIcon2Form2, copyIcon3Form3, copyIcon4Form4,copyIcon5Form5,copyIcon6Form6;
    public Drawable copyDrawable, doneDrawable;
    public ColoredSpinnerAdapter coloredAdapter;

    /**
     * Created when the activity object is constructed, before onCreate runs; copyResult shows its
     * confirmation toast through it.
     */
    public final CalculatorSettings toaster = new CalculatorSettings(this);

    /**
     * Static, so everything comes from the calculator passed in: both its clipboard service and
     * its toaster are used. The clip carries resultText as plain text under the label "label".
     */
    public static void copyResult(PercentageCalculator calculator, String resultText) {
        ClipboardManager clipboard = (ClipboardManager) calculator.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", resultText); // resultText should hold the value
        clipboard.setPrimaryClip(clip);
        calculator.toaster.show("Text copied to clipboard");
    }

    /**
     * setContentView must come before the lookups below. The drawer toggle is synced after being
     * added as a listener so its icon reflects the drawer's initial state.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.percentage_calculator);

        // 1. init ads
        CalculatorSettings.init(this, new InitCallback(this,5));

        // 2. setup drawer
        drawerLayout = findViewById(R.id.my_drawer_layout);
        drawerToggle = new DrawerToggle(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 3. load banner
        AdView adView = findViewById(R.id.adView);
        CalculatorSettings.loadAd(this, adView);

        //spinner
        modeSpinner = findViewById(R.id.spinnerPercentageCalIncDec);
        String[] stringArray = {
                "Increase",
                "Decrease",
        };
        // The adapter gets the two mode labels and code 3; the open list uses the platform's
        // dialog item layout.
        coloredAdapter = new ColoredSpinnerAdapter(this, this, stringArray, 3);
        coloredAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        modeSpinner.setAdapter(coloredAdapter);

        // Starts on "Increase", index 0 of stringArray, so reordering the array changes the
        // default mode.
        modeSpinner.setSelection(0);

        // Initialize views
        percentInput1Form1 = findViewById(R.id.inputInPercentage1Form1);
        numberInput1Form1 = findViewById(R.id.inputInNumber1Form1);
        calculateButton1Form1 = findViewById(R.id.calculate1Form1);
        // The codes are not in form order: forms one to four use 2 to 5, and forms five and six
        // use 0 and 1. Keep each button paired with its code when editing.
        calculateButton1Form1.setOnClickListener(new PercentageButtonListener(this, 2));

        numberInput1Form2 = findViewById(R.id.inputInNumber1Form2);
        numberInput2Form2 = findViewById(R.id.inputInNumber2Form2);
        calculateButton2Form2 = findViewById(R.id.percentageCalBtnForm2);
        calculateButton2Form2.setOnClickListener(new PercentageButtonListener(this, 3));

        numberInput1Form3 = findViewById(R.id.inputInNumber1Form3);
        numberInput2Form3 = findViewById(R.id.inputInNumber2Form3);
        calculateButton3Form3 = findViewById(R.id.percentageCalBtn3Form3);
        calculateButton3Form3.setOnClickListener(new PercentageButtonListener(this, 4));

        numberInput1Form4 = findViewById(R.id.inputInNumber1Form4);
        numberInput2Form4 = findViewById(R.id.inputInNumber2Form4);
        calculateButton4Form4 = findViewById(R.id.percentageCalBtn4Form4);
        calculateButton4Form4.setOnClickListener(new PercentageButtonListener(this, 5));

        numberInput1Form5 = findViewById(R.id.inputInNumber1Form5);
        numberInput2Form5 = findViewById(R.id.inputInNumber2Form5);
        calculateButton5Form5 = findViewById(R.id.percentageCalBtn5Form5);
        calculateButton5Form5.setOnClickListener(new PercentageButtonListener(this, 0));

        numberInput1Form6 = findViewById(R.id.inputInNumber1Form6);
        numberInput2Form6 = findViewById(R.id.inputInNumber2Form6);
        calculateButton6Form6 = findViewById(R.id.percentageCalBtn6Form6);
        calculateButton6Form6.setOnClickListener(new PercentageButtonListener(this, 1));

        // Code 1 is the same back-navigation code the number-to-word screen gives its back button.
        Button backButton = findViewById(R.id.btnSwitchLayout);
        NavClickListener navigateBack = new NavClickListener(this, 1);
        backButton.setOnClickListener(navigateBack);

        // 8. Handle back press
        BackToHomeCallback callback = new BackToHomeCallback(this, true, 6);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Built from strings, so both are exact with scale zero; public and static so other classes
     * can share them.
     */
    public static final BigDecimal HUNDRED = new BigDecimal("100");
    public static final BigDecimal TWO     = new BigDecimal("2");

    /**
     * Prefixes sb with "Result:  " (nine characters) and bolds the whole line. The first eight
     * characters, "Result:" and one space, are painted white on green. The first match of
     * resultText in sb is coloured green, so sb must not contain that text before the actual
     * result.
     */
    public final SpannableStringBuilder buildResultSpan(String sb, String resultText) {
        SpannableStringBuilder spannable = new SpannableStringBuilder("Result:  " + sb);
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(style, 0 ,spannable.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        BackgroundColorSpan bgSpan = new BackgroundColorSpan(getResources().getColor(R.color.resultGreen));
        spannable.setSpan(bgSpan, 0 ,8,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
        spannable.setSpan(whiteSpan, 0 ,8,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Inside the spannable, sb starts at index 9, so the result sits at startIndex + 9. The
        // green range starts one earlier and ends exactly at the result's end. Example: sb "A 50"
        // with resultText "50" gives startIndex 2 and the spannable "Result:  A 50" of length 13;
        // green covers 10 to 13, which is the space and "50".
        int startIndex = sb.indexOf(resultText);
        ForegroundColorSpan greenSpan;
        try {
            int startIndexExceptZeros = startIndex + 8;
            int endIndexExcptZeros = startIndexExceptZeros + resultText.length() + 1;
            greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.resultGreen));
            spannable.setSpan(greenSpan, startIndexExceptZeros, endIndexExcptZeros,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            int startIndexExceptZeros = startIndex + 8;
            int endIndexExcptZeros = startIndexExceptZeros + resultText.length();
            greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.resultGreen));
            spannable.setSpan(greenSpan, startIndexExceptZeros, endIndexExcptZeros,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * The home entry's listener is replaced on each menu selection; the item then goes to the
     * drawer toggle and falls back to the superclass if the toggle does not consume it.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        Handler handler = CalculatorSettings.handler;
        findViewById(R.id.nav_home).setOnClickListener(new NavClickListener(this, 0));
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
