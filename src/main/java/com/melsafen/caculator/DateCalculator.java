package com.melsafen.caculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import base.BaseActivity;
import base.ClickHandler;
import base.DrawerToggle;

import app.calculator.ui.NavClickListener;
import app.calculator.ui.ColoredSpinnerAdapter;
import app.calculator.ui.DateModeListener;
import app.calculator.ui.DateSetListener;
import app.calculator.ui.DatePickerClickListener;
import app.calculator.ui.InitCallback;
import app.calculator.ui.DateAmountWatcher;
import app.calculator.ui.DateUnitSelectListener;
import app.calculator.ui.BackToHomeCallback;

import model.AgeDetails;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ads.AdLoader;

import util.DateUtil;

import util.CalculatorSettings;

import androidx.core.content.ContextCompat;

/**
 * Screen with three layouts: age from a date of birth, days between two dates, and a date moved by
 * an amount. All dates shown or stored use dateFormat (Locale.US), so every string read back must
 * match "MMM dd, yyyy".
 */
public class DateCalculator extends BaseActivity {

    public static final int PREFS_MODE = Context.MODE_PRIVATE;
    public final CalculatorSettings htmlHelper = new CalculatorSettings(this);

    public final DateUtil dateUtil = new DateUtil(24);

    // Shared date format
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);

    // Reusable Calendar instances
    public final Calendar daysCalendar = Calendar.getInstance();
    /**
     * restoreDates formats these two into prefs and the inputs, so they must already hold the
     * picked dates when it runs.
     */
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();
    public final Calendar spareCalendar = Calendar.getInstance();

    // UI Components
    public TextView daysResultView;

    public EditText startDateInput, endDateInput, startDayInput, endDayInput, daysInput, dobInput;
    public WebView ageWebView;
    public WebView adWebView;
    public ColoredSpinnerAdapter unitAdapter;

    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;

    public RadioGroup switchGroup;
    public Spinner unitSpinner;
    public LinkedHashMap unitMap;
    public AdLoader adLoader;
    /**
     * Indexed with Calendar.DAY_OF_WEEK - 1, where SUNDAY is 1 and SATURDAY is 7, so the order
     * must start at Sunday; for example 7 maps to index 6, "Saturday".
     */
    public final String[] dayNames = {"Sunday", "Monday", "Tuesday", "Wednesday",
            "Thursday", "Friday", "Saturday"};

    public TextView dayOfWeekView;
    public StringBuilder adHtml;
    public StringBuilder ageHtml;

    /**
     * A missing saved string falls back to the formatted DateUtil.offsetDate(11058), and
     * startCalendar and endCalendar are set to the dates shown, so a picker opens on them and
     * restoreDates keeps the one not picked. The ids 1
     * (start) and 2 (end) are passed to both the DateSetListener and the DatePickerClickListener
     * and must stay matched.
     */
    public final void setupDatePickers() {
        SharedPreferences prefs = getPreferences(PREFS_MODE);

        // Setup start date
        String startDateStr = prefs.getString("sample_dateCaleStartDate", null);
        if (startDateStr != null) {
            startDateInput.setText(startDateStr);
        } else {
            startDateInput.setText(dateFormat.format(DateUtil.offsetDate(11058)));
        }
        DateSetListener startListener = new DateSetListener(this, 1);
        startDateInput.setOnClickListener(new DatePickerClickListener(this, startListener, 1));

        // Setup end date
        String endDateStr = prefs.getString("sample_dateCaleEndDate", null);
        if (endDateStr != null) {
            endDateInput.setText(endDateStr);
        } else {
            endDateInput.setText(dateFormat.format(DateUtil.offsetDate(11058)));
        }
        DateSetListener endListener = new DateSetListener(this, 2);
        endDateInput.setOnClickListener(new DatePickerClickListener(this, endListener, 2));
        try {
            startCalendar.setTime(dateFormat.parse(startDateInput.getText().toString()));
            endCalendar.setTime(dateFormat.parse(endDateInput.getText().toString()));
        } catch (ParseException pe) {
            pe.printStackTrace();
        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_calculator);




        CalculatorSettings.init(this, new InitCallback(this, 1));

        // Initialize ActionBarDrawerToggle
        drawerLayout = findViewById(R.id.my_drawer_layout);
        drawerToggle = new DrawerToggle(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Load Ad
        CalculatorSettings.loadAd(this, (AdView) findViewById(R.id.adView));

        // Initialize TextView
        TextView tv = findViewById(R.id.plus_minus_textview);

        // Create a SpannableString for colored text
        SpannableString spannable = new SpannableString("+/-");

        // Set color for each character
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.green)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each span covers one character of "+/-": [0,1) is '+' in green, [1,2) is '/' in black,
        // [2,3) is '-' in red. EXCLUSIVE_EXCLUSIVE keeps text inserted at an edge from taking a
        // span's color.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set the colored text to the TextView
        tv.setText(spannable);

        // Initialize UI components
        startDateInput = findViewById(R.id.mdyDCCalStartSltDatePicker);
        endDateInput = findViewById(R.id.mdyDCCalEndSltDatePicker);
        daysResultView = findViewById(R.id.txtViewRespDateCalInDays);


        startDayInput = findViewById(R.id.mdyDCCalStartSltDayPicker);
        endDayInput = findViewById(R.id.mdyDCCalEndSltDayPicker);
        dayOfWeekView = findViewById(R.id.dayOfWeekTextView);
        daysInput = findViewById(R.id.txtEditRespDayCalInDays);

        dobInput = findViewById(R.id.mdyDOBCalSltDatePicker);

        switchGroup = findViewById(R.id.dc_switch_button_view);

        unitSpinner = findViewById(R.id.input_days_weeks_months_years);

        // True shows the age layout (lay1); false shows the days-between layout (lay2). lay3
        // starts hidden in both cases.
        boolean mode = CalculatorSettings.ageMode;

        final View layout1 = findViewById(R.id.lay1);
        final View layout2 = findViewById(R.id.lay2);
        final View layout3 = findViewById(R.id.lay3);


        // Set initial visibility
        if (mode) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
            switchGroup.check(R.id.dc_radio0);
            setupDobAndButtons();
        } else {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.GONE);
            switchGroup.check(R.id.dc_radio1);
            setupDatePickers();
            showDaysBetween();
        }

        // Runs in both modes, so the DOB input and the buttons get their listeners even when day
        // mode starts.
        setupDobAndButtons();


        // The listener is given all three layouts so it can switch their visibility when the radio
        // choice changes.
        switchGroup.setOnCheckedChangeListener(new DateModeListener(this,layout1,layout2,layout3));

        // Watch the amount input
        daysInput.addTextChangedListener(new DateAmountWatcher(this, 1));

        // Handle spinner selection
        unitSpinner.setOnItemSelectedListener(new DateUnitSelectListener(2, this));

        BackToHomeCallback callback = new BackToHomeCallback(this, true, 2);
        getOnBackPressedDispatcher().addCallback(this, callback);

    }





    /**
     * The millisecond gap is rounded to whole days, so an hour gained or lost to daylight saving
     * does not change the count, and an end date before the start gives a negative count; for
     * example Jan 01 to Jan 11 gives 10. If either date fails to parse, only
     * the stack trace is printed, and neither the result nor the ad changes.
     */
    public final void showDaysBetween() {
        String s1 = startDateInput.getText().toString();
        String s2 = endDateInput.getText().toString();
        try {
            Date d1 = dateFormat.parse(s1);
            Date d2 = dateFormat.parse(s2);
            long mils_diff = d2.getTime() - d1.getTime();
            long days = Math.round(mils_diff / 86400000.0);
            daysResultView.setText(MessageFormat.format("{0}  days ", days));

            adWebView = findViewById(R.id.amazAdd2);
            // to load Add
            adHtml = htmlHelper.loadHtml("amazAdUI.html");
            // The token is replaced before loading, since loadDataWithBaseURL takes the builder's
            // content at the moment of the call.
            CalculatorSettings.replaceToken(adHtml,"amazHrefDynamicLnk_Response", "https://amzn.to/3pCIQ1q");

            adWebView.setBackgroundColor(Color.TRANSPARENT);
            adWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            // The base URL lets relative image paths in the HTML resolve under assets/images.
            adWebView.loadDataWithBaseURL("file:///android_asset/images/", String.valueOf(adHtml), "text/html", "utf-8", null);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
    }

        /**
         * Adds the typed amount, in the unit picked in the spinner, to the start date. unitMap
         * turns the spinner label into one of the keys used below.
         */
        public final void calcEndDate () {
            String dateStr = startDayInput.getText().toString(); // Get start date from input
            String daysStr = daysInput.getText().toString(); // Get number as a string
            String unit = unitSpinner.getSelectedItem().toString(); // Get value from spinner (days, weeks, months, years)
            unit = (String) unitMap.get(unit);

            // The minus sign counts toward the length. This only warns; the calculation still
            // runs.
            if (daysStr.length() >= 9) {
                htmlHelper.show("allowed only 9 digits");
            }

        try {
            // daysCalendar is reset from the start date on every call, so repeated taps don't add
            // up.
            daysCalendar.setTime(dateFormat.parse(dateStr)); // Parse to Date

            if (!daysStr.equals("")) {
                switch (unit) {
                    case "days":
                        // Accepts only an optional leading minus followed by digits, so negative
                        // amounts move backward. Plus signs, spaces and decimals are rejected.
                        if (daysStr.matches("-?\\d+")) {
                            daysCalendar.add(Calendar.DATE, Integer.parseInt(daysStr)); // Directly add days
                        } else {
                            htmlHelper.show("Invalid input: " + daysStr);
                        }
                        break;
                    case "weeks":
                        if (daysStr.matches("-?\\d+")) {
                            // For add(), DAY_OF_WEEK acts as a plain day count; for example 3
                            // weeks adds 21 days.
                            daysCalendar.add(Calendar.DAY_OF_WEEK, Integer.parseInt(daysStr) * 7); // Directly add days
                        } else {
                            htmlHelper.show("Invalid input: " + daysStr);
                        }
                        break;
                    case "months":
                        if (daysStr.matches("-?\\d+")) {
                            // Calendar clamps the day to the target month's length; for example
                            // Jan 31 plus 1 month gives Feb 28, or Feb 29 in a leap year.
                            daysCalendar.add(Calendar.MONTH, Integer.parseInt(daysStr)); // Directly add months
                        } else {
                            htmlHelper.show("Invalid input: " + daysStr);
                        }
                        break;

                    case "years":
                        // Feb 29 plus 1 year becomes Feb 28, through the same clamping.
                        if (daysStr.matches("-?\\d+")) {
                            daysCalendar.add(Calendar.YEAR, Integer.parseInt(daysStr)); // Directly add years
                        } else {
                            htmlHelper.show("Invalid input: " + daysStr);
                        }
                        break;
                    default:
                        if (daysStr.matches("-?\\d+")) {
                            htmlHelper.show("Select any value from the dropdown");
                        } else {
                            htmlHelper.show("Invalid input: " + daysStr);
                        }
                }


            } else {
                htmlHelper.show("please Enter valid no. of days !");
            }
            // With empty or rejected input the calendar still holds the parsed start date, so the
            // start date is shown as the result.
            String s2 = dateFormat.format(daysCalendar.getTime());

            // Get the full day name from the day-of-week index
            String s3 = dayNames[daysCalendar.get(Calendar.DAY_OF_WEEK) - 1];
            endDayInput.setText(MessageFormat.format("{0}", s2));
            dayOfWeekView.setText(MessageFormat.format("{0}", s3));

            adWebView = findViewById(R.id.amazAdd1);
            // to load Add
            adHtml = htmlHelper.loadHtml("amazAdUI.html");
            CalculatorSettings.replaceToken(adHtml,"amazHrefDynamicLnk_Response", "https://amzn.to/3pCIQ1q");
            adWebView.setBackgroundColor(Color.TRANSPARENT);
            adWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            adWebView.loadDataWithBaseURL("file:///android_asset/images/", String.valueOf(adHtml), "text/html", "utf-8", null);

        } catch (ParseException pe) {
            pe.printStackTrace();
        }
    }





    /**
     * A missing DOB falls back to the formatted DateUtil.offsetDate(-11058), and picker id 0 marks
     * the DOB. showAgeDetails must run after the text is set, because it parses dobInput.
     */
    public final void setupDobAndButtons() {
        SharedPreferences prefs = getPreferences(PREFS_MODE);

        // Setup Date of Birth
        String dobStr = prefs.getString("sample_dob", null);
        if (dobStr != null) {
            dobInput.setText(dobStr);
        } else {
            dobInput.setText(dateFormat.format(DateUtil.offsetDate(-11058)));
        }
        DateSetListener dobListener = new DateSetListener(this, 0);
        dobInput.setOnClickListener(new DatePickerClickListener(this, dobListener, 0));
        showAgeDetails();
        // Set button listeners
        Button calculateDay = findViewById(R.id.dCalculateBtn);
        calculateDay.setOnClickListener(new ClickHandler(4,this));

        // One listener instance serves all three switch buttons.
        NavClickListener switchListener = new NavClickListener(this, 1);
        Button buttonSwitch = findViewById(R.id.btnSwitchLayout);
        buttonSwitch.setOnClickListener(switchListener);

        Button bttonSwitch1 = findViewById(R.id.btnSwitchLayout1);
        bttonSwitch1.setOnClickListener(switchListener);

        Button bttonSwitch2 = findViewById(R.id.btnSwitchLayout2);
        bttonSwitch2.setOnClickListener(switchListener);
    }
    /**
     * Years, months and days come from DateUtil.ageBetween. The hour, minute, second and day
     * totals come from the raw millisecond gap and are truncated.
     */
    public final void showAgeDetails(){
        long days;
        long hours;
        long minutes;
        long seconds;
        int year_age;
        int month_age;
        int day_age;
        int total_months;
        int day_of_week;
        String dobStr = dobInput.getText().toString();

        ageWebView = findViewById(R.id.yourExactAgeImg);

        //LOAD HTML RESPONSE
        String sdr1="yourExactAgeImg.html";
        // Templates are reloaded on each call, because replaceToken edits the builder in place,
        // and a builder already filled no longer holds its tokens.
        ageHtml=htmlHelper.loadHtml(sdr1);
        adHtml=htmlHelper.loadHtml("amazAdUI.html");

        adWebView = findViewById(R.id.amazAdd);

        try {
            Date dob = dateFormat.parse(dobStr);

            // =======================================gettting the difference=======================================
            Date currentDate = DateUtil.offsetDate(0);

            AgeDetails ageDetails = DateUtil.ageBetween(dob, currentDate);


            day_age = ageDetails.days; // int days
            month_age = ageDetails.months; // int months
            year_age = ageDetails.years; // int years

            // For example, 30 years 5 months gives 365.
            total_months = (year_age * 12) + month_age;
            day_of_week= ageDetails.dayOfWeek;


            // for full hours
            long diff = currentDate.getTime() - dob.getTime();

            seconds = TimeUnit.MILLISECONDS.toSeconds(diff); // no. of seconds from difference
            minutes = TimeUnit.MILLISECONDS.toMinutes(diff); // no. of minutes from difference
            hours = TimeUnit.MILLISECONDS.toHours(diff);


            days= TimeUnit.MILLISECONDS.toDays(diff);//no. of days from difference



            //====================================================== days to birthday =======================================================
            long days_to_bdd = 0L;
            // Extract month and day from the user's date of birth
            SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMMM dd", Locale.US);
            // The full month name still parses with the MMM pattern, since SimpleDateFormat
            // parsing accepts both the short and the long form.
            String dobMonthDay = monthDayFormat.format(dob.getTime());
            // fetching year from currentDate
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
            String currentYear = yearFormat.format(currentDate.getTime());
            // Combine current year with the user's dob's month and day to create next birthday
            String nextBirthday = dobMonthDay + ", " + currentYear;
            // Parse the constructed date string
            Date nextBirthdayDate = dateFormat.parse(nextBirthday);

            //  to check the condition the  birthday already occurred  that means nextBirthdayDate < current date
            Objects.requireNonNull(nextBirthdayDate);
            // Formatting today and parsing it back drops the time of day, so only calendar dates
            // are compared. A Feb 29 birthday in a non-leap year parses leniently to Mar 1.
            int compare_next_bdd_with_current_date = nextBirthdayDate.compareTo(dateFormat.parse(dateFormat.format(currentDate)));

            // A negative result means this year's birthday has passed, so next year's date is
            // built instead.
            if (compare_next_bdd_with_current_date < 0) {

                // CASE 1 : if the   birthday already occurred  that means nextBirthdayDate < current date

                CalculatorSettings.replaceToken(ageHtml, "display_happyBDYMsg_Balloon_img", "none");

                monthDayFormat = new SimpleDateFormat("MMMM dd, ", Locale.US);
                dobMonthDay = monthDayFormat.format(dob.getTime());

                yearFormat = new SimpleDateFormat("yyyy", Locale.US);

                // Add 1 year to the current year
                Calendar nextYearCalendar = Calendar.getInstance(); // Current date
                // The next year is taken from the current clock, not from currentDate.
                nextYearCalendar.add(Calendar.YEAR, 1); // Increment by 1 year
                currentYear = yearFormat.format(nextYearCalendar.getTime());  // bdd for next year

                nextBirthday = dobMonthDay + currentYear;

                // Parse the constructed date string
                nextBirthdayDate = dateFormat.parse(nextBirthday);
                // Calculate the difference to find the days to the next birthday
                long diff_for_nxt_bdd = nextBirthdayDate.getTime() - currentDate.getTime();

                // Days to next birthday
                days_to_bdd = TimeUnit.MILLISECONDS.toDays(diff_for_nxt_bdd) + 1;

            } else {


                // parse the birthday in the current year
                nextBirthdayDate = dateFormat.parse(nextBirthday);
                //  case 2 : when next date of birthday is equal to current date of birthday
                Objects.requireNonNull(nextBirthdayDate);
                // Equal means today is the birthday: the balloon is shown and the count is 0.
                if (nextBirthdayDate.compareTo(dateFormat.parse(dateFormat.format(currentDate))) == 0) {

                    // If today is the birthday, show the happy birthday balloon
                    CalculatorSettings.replaceToken(ageHtml, "display_happyBDYMsg_Balloon_img", "block");

                    days_to_bdd = 0;
                } else {
                    // parse the birthday in the current year
                    CalculatorSettings.replaceToken(ageHtml, "display_happyBDYMsg_Balloon_img", "none");
                    nextBirthdayDate = dateFormat.parse(nextBirthday);
                    // Calculate the difference to find the days to the next birthday
                    long diff_for_nxt_bdd = Objects.requireNonNull(nextBirthdayDate).getTime() - currentDate.getTime();

                    // Days to next birthday
                    days_to_bdd  = TimeUnit.MILLISECONDS.toDays(diff_for_nxt_bdd) + 1;
                }
            }


            // day_of_week is used as a 1-based index, so it must be 1 to 7 with 1 for Sunday.
            String day_of_bdd = dayNames[day_of_week - 1];
                CalculatorSettings.replaceToken(ageHtml, "Full_hours_html", hours + "");
                CalculatorSettings.replaceToken(ageHtml, "Full_days_html", days + "");
                CalculatorSettings.replaceToken(ageHtml, "Full_months_html", total_months + "");
                CalculatorSettings.replaceToken(ageHtml, "Full_years_html", ageDetails.years + "");
                CalculatorSettings.replaceToken(ageHtml, "Full_minutes_html", minutes + "");
                CalculatorSettings.replaceToken(ageHtml, "Full_seconds_html", seconds + "");


                // day year month -  both less than one year and above than one year

                CalculatorSettings.replaceToken(ageHtml, "dob_birth_days", day_age + "");
                CalculatorSettings.replaceToken(ageHtml, "dob_birth_months", month_age + "");
                CalculatorSettings.replaceToken(ageHtml, "dob_birth_years", year_age + "");

                CalculatorSettings.replaceToken(ageHtml, "day_of_birth_week_name_in_html", day_of_bdd);

                CalculatorSettings.replaceToken(ageHtml, "number_of_days_for_nxt_bdd_html", days_to_bdd + "");
                // The singular label is used only when the count is exactly 1.
                CalculatorSettings.replaceToken(ageHtml,"day_or_days_dob_html",days_to_bdd == 1 ? "day " :  "days");

                ageWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                ageWebView.loadDataWithBaseURL("file:///android_asset/images/", String.valueOf(ageHtml), "text/html", "utf-8", null);


                // Amazon ad part
                CalculatorSettings.replaceToken(adHtml,"amazHrefDynamicLnk_Response", "https://amzn.to/3pCIQ1q");
                adWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                adWebView.loadDataWithBaseURL("file:///android_asset/images/", String.valueOf(adHtml), "text/html", "utf-8", null);

            } catch(ParseException pe){
                pe.printStackTrace();
            }

    }
    /**
     * Each calendar is saved under its own key, then the inputs are set from the same calendars.
     * apply() updates the in-memory prefs at once, so the getString calls right after it already
     * see the new values.
     */
    public final void restoreDates() {
        SharedPreferences prefs = getPreferences(PREFS_MODE);
        SharedPreferences.Editor startEditor = prefs.edit();
        SharedPreferences.Editor endEditor = prefs.edit();

        startEditor.putString("sample_dateCaleStartDate", dateFormat.format(startCalendar.getTime()));
        endEditor.putString("sample_dateCaleEndDate", dateFormat.format(endCalendar.getTime()));
        startEditor.apply();
        endEditor.apply();
        String startDateStr = prefs.getString("sample_dateCaleStartDate", null);
        if (startDateStr != null) {
            startDateInput.setText(startDateStr);
        } else {
            startDateInput.setText(dateFormat.format(startCalendar.getTime()));

        }
        //restoring state of datepicker dialog
        startDateInput.setText(dateFormat.format(startCalendar.getTime()));
        String endDateStr = prefs.getString("sample_dateCaleEndDate", null);
        if (endDateStr != null) {
            endDateInput.setText(endDateStr);
        } else {
            endDateInput.setText(dateFormat.format(endCalendar.getTime()));
        }
        //restoring state of datepicker dialog
        endDateInput.setText(dateFormat.format(endCalendar.getTime()));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        Handler mHandler;
        mHandler = CalculatorSettings.handler;


        View m_contentView;
        m_contentView = findViewById(R.id.nav_home);
        // Click Event of Nav Home
        m_contentView.setOnClickListener(new NavClickListener(this,0));

        // The drawer toggle handles the home item first; anything else goes to the base class. The
        // nav_home click listener is attached again on every menu selection.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



}
