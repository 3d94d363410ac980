/*
 * Computes a speed from two text fields and two unit spinners. onCreate wires the drawer, the ad,
 * the spinners, the buttons and the back callback. recalculate reads the fields and writes the
 * result text, and it runs from the Calculate button and from unit selections. Ad setup comes
 * before the views are looked up, and the spinner adapters are set before their listeners.
 */
package com.melsafen.caculator;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import base.BaseActivity;
import base.DrawerToggle;

import app.calculator.ui.CenteredSpinnerAdapter;
import app.calculator.ui.InitCallback;
import app.calculator.ui.MainNavigationClickListener;
import app.calculator.ui.RecalculateOnSelectListener;
import app.calculator.ui.BackToHomeCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;

import util.CalculatorSettings;

/**
 * Speed from a distance and a time, each in the unit its spinner picks; the speed is shown in
 * those units, for example km/h or m/s. The Calculate button and picking a unit recalculate.
 */
public class SpeedCalculator extends BaseActivity {
    public EditText distanceInput, timeInput;
    public Spinner distanceUnitSpinner, timeUnitSpinner;
    public TextView speedResultView;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;
    /**
     * This is bound to this activity and is used here only for toast messages.
     */
    public final CalculatorSettings toaster = new CalculatorSettings(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_calculator);

        // Kind 9 is this screen's number for its ad-init listener.
        CalculatorSettings.init(this, new InitCallback(this, 9));
        drawerLayout = findViewById(R.id.my_drawer_layout);
        drawerToggle = new DrawerToggle(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState after attaching the listener makes the toggle icon match the drawer's current
        // state.
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The ad is requested right after init without waiting for it to complete.
        CalculatorSettings.loadAd(this, (AdView) findViewById(R.id.adView));

        distanceInput = findViewById(R.id.speedDistanceInput);
        timeInput = findViewById(R.id.speedTimeInput);
        speedResultView = findViewById(R.id.speedResultTextView);
        distanceUnitSpinner = findViewById(R.id.speedDistanceUnitSpinner);
        timeUnitSpinner = findViewById(R.id.speedTimeUnitSpinner);
        // The first selection after the adapters are set also fills the result once.
        distanceUnitSpinner.setAdapter(new CenteredSpinnerAdapter(this, new String[]{"km", "m", "mi"}, 0));
        timeUnitSpinner.setAdapter(new CenteredSpinnerAdapter(this, new String[]{"h", "min", "s"}, 1));
        distanceUnitSpinner.setOnItemSelectedListener(new RecalculateOnSelectListener(this, 0));
        timeUnitSpinner.setOnItemSelectedListener(new RecalculateOnSelectListener(this, 1));

        Button calculateButton = findViewById(R.id.speedCalculateBtn);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recalculate();
            }
        });

        Button backButton = findViewById(R.id.btnSwitchLayout);
        backButton.setOnClickListener(new MainNavigationClickListener(this, 0));

        // Passing this activity as the owner removes the callback when the activity is destroyed.
        // Kind 0 defers finishing to a posted runnable.
        getOnBackPressedDispatcher().addCallback(this, new BackToHomeCallback(this, true, 0));
    }

    /**
     * Distance divided by time, to two decimals. An empty field or a time of 0 only shows a
     * message and leaves the last result.
     */
    public final void recalculate() {
        String distance = distanceInput.getText().toString();
        String time = timeInput.getText().toString();
        if (distance.isEmpty() || time.isEmpty()) {
            toaster.show("Please input distance and time!");
            return;
        }
        // Any time that compares equal to zero, such as "0", "0.0" or "00", has signum 0 and is
        // refused below.
        BigDecimal bigTime = new BigDecimal(time);
        if (bigTime.signum() == 0) {
            toaster.show("Time should be greater than zero!");
            return;
        }
        // The quotient is rounded HALF_UP to two places, so 10 and 3 give 3.33. 100 and 0.5 give
        // 200.00, which strips to 2E+2. toPlainString then prints that as 200 rather than in
        // exponent form.
        BigDecimal speed = new BigDecimal(distance).divide(bigTime, 2, RoundingMode.HALF_UP).stripTrailingZeros();
        // The units are just appended and nothing is converted. For example, 5 km in 30 min shows
        // 0.17 km/min.
        speedResultView.setText(speed.toPlainString() + " " + distanceUnitSpinner.getSelectedItem()
                + "/" + timeUnitSpinner.getSelectedItem());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Handler handler = CalculatorSettings.handler;
        // The drawer's home item gets its listener (mode 1) here, each time an action-bar item is
        // selected, before the toggle sees the item.
        findViewById(R.id.nav_home).setOnClickListener(new MainNavigationClickListener(this, 1));
        // The toggle returns true for the home button and opens or closes the drawer itself.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
