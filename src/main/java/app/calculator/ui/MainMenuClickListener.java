/*
 * Turns a tap on a home-screen card into either a store search for another app or the launch of a
 * calculator screen. Each instance carries one code, and the switch maps it to a target. Screen
 * launches go through the static loading-dialog helpers.
 */
package app.calculator.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melsafen.caculator.CompoundInterest;
import com.melsafen.caculator.DateCalculator;
import com.melsafen.caculator.EmiCalculator;
import com.melsafen.caculator.MainActivity;
import com.melsafen.caculator.MonthlyBudgetPlanningCalculator;
import com.melsafen.caculator.NumberToWordConvertor;
import com.melsafen.caculator.PercentageCalculator;
import com.melsafen.caculator.RuleSeventyTwoCalculator;
import com.melsafen.caculator.SIPCalculator;
import com.melsafen.caculator.SimpleInterest;
import com.melsafen.caculator.SpeedCalculator;

import util.CalculatorSettings;

/**
 * The home screen's cards. Codes 2, 4, 5 and 6 open another app's store listing; every other code
 * opens a screen behind the loading dialog, first setting the layout flag that the date and SIP
 * screens read. Code 7 is the drawer's home item.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int code;

    public MainMenuClickListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Store codes return from the switch early, so only screen launches reach the loading
        // dialog below.
        Class<?> screen;
        switch (code) {
            case 0:
                // The flags are static and only codes 0, 1, 12 and 13 write them, so each flag
                // keeps its last value until one of those codes runs again. For example, after
                // code 12, ageMode stays true until code 13 is tapped.
                CalculatorSettings.dcSwitchEnabled = true;
                screen = SIPCalculator.class;
                break;
            case 1:
                CalculatorSettings.dcSwitchEnabled = false;
                screen = SIPCalculator.class;
                break;
            case 2:
                openStoreListing("Country and Info");
                return;
            case 3:
                screen = MonthlyBudgetPlanningCalculator.class;
                break;
            case 4:
                openStoreListing("Health and Fitness Calculator");
                return;
            case 5:
                openStoreListing("Pregnancy Due Date Calculator");
                return;
            case 6:
                openStoreListing("QR Code");
                return;
            case 8:
                screen = EmiCalculator.class;
                break;
            case 9:
                screen = SimpleInterest.class;
                break;
            case 10:
                screen = NumberToWordConvertor.class;
                break;
            case 11:
                screen = CompoundInterest.class;
                break;
            case 12:
                CalculatorSettings.ageMode = true;
                screen = DateCalculator.class;
                break;
            case 13:
                CalculatorSettings.ageMode = false;
                screen = DateCalculator.class;
                break;
            case 14:
                screen = PercentageCalculator.class;
                break;
            case 15:
                screen = RuleSeventyTwoCalculator.class;
                break;
            case 16:
                screen = SpeedCalculator.class;
                break;
            // Code 7 and any code not listed here open MainActivity.
            default:
                screen = MainActivity.class;
        }
        // Show, start and dismiss all run in this single click, on the UI thread.
        MainActivity.showLoadingDialog(activity);
        activity.startActivity(new Intent(activity, screen));
        MainActivity.dismissLoadingDialog(activity);
    }

    /**
     * The maker's app of that name on the store, found by a store search.
     */
    public final void openStoreListing(String appName) {
        // Uri.encode percent-encodes the name, so "QR Code" becomes "QR%20Code" in the query.
        Uri listing = Uri.parse("https://play.google.com/store/search?c=apps&q=" + Uri.encode(appName));
        // ACTION_VIEW on an https link goes to whichever installed app handles it, such as the
        // store app or a browser.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, listing));
    }
}
