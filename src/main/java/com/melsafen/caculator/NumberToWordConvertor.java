/*
 * Turns a whole number typed into the input field into words followed by a currency name, shows
 * the result and lets it be copied. onCreate sets up settings, the drawer, the banner and the
 * underlined title, attaches listeners to the convert and back buttons, and registers the
 * back-press callback. It then runs convert() once, so the output matches the field's initial
 * text. convert() parses the input, takes the currency name from the checked radio button, builds
 * the words and stores them in resultText, which copyToClipboard later reads. convert() also
 * attaches the copy button's listener after each successful conversion.
 */
package com.melsafen.caculator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import base.BaseActivity;
import base.ClickHandler;
import base.DrawerToggle;

import app.calculator.ui.ColoredSpinnerAdapter;
import app.calculator.ui.InitCallback;
import app.calculator.ui.NavClickListener;
import app.calculator.ui.BackToHomeCallback;

import text.TextJoiner;

import java.math.BigInteger;

import numbers.NumberWordsConverter;

import helpers.LayoutSwitcher;

import util.CalculatorSettings;

public class NumberToWordConvertor extends BaseActivity {

    public RadioGroup radioGroup;
    public Button btnConvert;
    public TextView tv;
    public EditText mEdit;
    /**
     * Written by convert() only after a parse succeeds and read by copyToClipboard, so it keeps
     * the last valid result even when the field now holds something else.
     */
    public String resultText;
    public static final int DEFAULT_POSITION = 0;
    public LayoutSwitcher spinnerHelper;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;
    public ImageButton copyButton;
    /**
     * Both drawables are captured in convert(): the copy button's current icon and the shared done
     * icon.
     */
    public Drawable copyDrawable;
    public Drawable doneDrawable;

    /**
     * setContentView must run before any findViewById here. The drawer toggle is registered as a
     * listener and then synced, so its icon matches the drawer's state at start-up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number_to_word);

        // 1. init ads
        CalculatorSettings.init(this, new InitCallback(this,4));

        // 2. setup drawer
        drawerLayout = findViewById(R.id.my_drawer_layout);
        drawerToggle = new DrawerToggle(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 3. load banner
        AdView adView = findViewById(R.id.adView);
        CalculatorSettings.loadAd(this, adView);

        // 4. currency buttons
        radioGroup = findViewById(R.id.currency_weekly_button_view);
        RadioButton rbCurrencyRupee = findViewById(R.id.radio0);

        // 5. underline title
        TextView tvTopHeading = findViewById(R.id.ntwImageView);
        SpannableString spannableString = new SpannableString(tvTopHeading.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        tvTopHeading.setText(spannableString);

        // 6. currency adapter
        String[] stringArray = {
                "₹",
                "$",
                "£",
                "€",
                "¥",
        };
        ColoredSpinnerAdapter coloredAdapter = new ColoredSpinnerAdapter(
                this, this, stringArray, 2
        );
        coloredAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);

        // 7. input/text + convert
        mEdit = findViewById(R.id.ntwInputNumber);
        btnConvert = findViewById(R.id.ntwConvert);
        // The listener codes in this class are 2 for the convert button, 1 for the back button and
        // 0 for the home navigation entry.
        btnConvert.setOnClickListener(new NavClickListener(this, 2));
        // convert() reads mEdit, btnConvert and radioGroup, so this call must stay after all three
        // are looked up.
        convert();

        // 8. Back Button
        Button backButton = findViewById(R.id.btnSwitchLayout);
        NavClickListener navigateBack = new NavClickListener(this, 1);
        backButton.setOnClickListener(navigateBack);

        // 9. Handle back press
        BackToHomeCallback callback = new BackToHomeCallback(this, true, 5);
        // The activity is passed as lifecycle owner, so the dispatcher removes this callback when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * tv and copyButton are looked up on every call, so those fields hold views only once
     * convert() has run at least once.
     */
    public final void convert() {
        tv = findViewById(R.id.ntwOutputWord);

        copyButton = findViewById(R.id.copyIcon);
        copyDrawable = copyButton.getDrawable();
        doneDrawable = getResources().getDrawable(R.drawable.baseline_done_24);

        // Parses an arbitrary-size whole number: digits with an optional sign only. Empty text,
        // spaces or a decimal point only show a message and leave the last words in place.
        BigInteger number;
        try {
            number = new BigInteger(mEdit.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter a whole number", Toast.LENGTH_SHORT).show();
            return;
        }

        // The keyboard is hidden only after a successful parse, so invalid input leaves it open
        // for correcting.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(btnConvert.getWindowToken(),0);

        RadioButton selectedRadioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
        String selectedCurrencySymbol = selectedRadioButton.getText().toString();
        String currencyName= "";
        // Zero and one take no currency word, and every other value, including negatives such as
        // -1, gets the plural name. Example: 5 with "$" checked gives the words for 5 joined by a
        // space to "Dollars", while 1 gives the words alone. A symbol matching no case also leaves
        // the name empty.
        if(!number.equals(BigInteger.ONE) && !number.equals(BigInteger.ZERO)) {
            switch (selectedCurrencySymbol) {
                case "₹":
                    currencyName = "Rupees";
                    break;
                case "$":
                    currencyName = "Dollars";
                    break;
                case "£":
                    currencyName = "Pounds";
                    break;
                case "€":
                    currencyName = "Euros";
                    break;
                case "¥":
                    currencyName = "Yens";
                    break;
            }
        } else {
            currencyName="";
        }

        // number to word conversion
        String numberWords = NumberWordsConverter.toWords(number);
        numberWords = TextJoiner.join(numberWords, " ", currencyName);
        resultText = numberWords;
        tv.setText(numberWords);
        // A new ClickHandler replaces the copy button's listener after every successful
        // conversion.
        copyButton.setOnClickListener(new ClickHandler(5, this));
    }

    /**
     * Puts resultText on the system clipboard as a plain-text clip labelled "label" and confirms
     * with a short toast. Changing the input without converting again copies the older result.
     */
    public void copyToClipboard(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", resultText); // resultText should hold the value
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
    }


    /**
     * On every menu selection, the home navigation entry first gets a fresh NavClickListener with
     * code 0. The drawer toggle then gets the item; if it consumes it the method returns true,
     * otherwise the superclass decides.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Handler handler = CalculatorSettings.handler;
        findViewById(R.id.nav_home).setOnClickListener(new NavClickListener(this, 0));
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
