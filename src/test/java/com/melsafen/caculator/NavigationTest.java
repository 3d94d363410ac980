/*
 * Opens each calculator from its home screen card and checks that three ways back all reach
 * MainActivity: the on-screen back button, the toolbar home item followed by the drawer's nav_home
 * entry, and the system back dispatcher. Each check pops the next intent the screen started from
 * Robolectric's shadow, so the steps must run in this order or one step would read another's
 * intent. SpeedCalculator is the one screen whose system back finishes the activity instead of
 * starting the home screen.
 */
package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Every calculator's back button, drawer home item and system back.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Pops the next started intent from the shadow's queue; if nothing was started it is null and
     * getComponent throws, so a missing navigation fails the test here.
     */
    private static String next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    private static void assertReturnsHome(int cardId, Class<? extends Activity> type, int backButtonId,
                                          boolean systemBackToHome) {
        Activity screen = UserActions.open(cardId, type);
        String home = MainActivity.class.getName();
        // The back button must start MainActivity; the started intent is consumed so the next
        // check reads a fresh one.
        screen.findViewById(backButtonId).performClick();
        assertEquals(type.getSimpleName() + " back button", home, next(screen));
        // Selects the toolbar home item, then clicks nav_home; the assertion below reads only the
        // next started intent after the pair.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        screen.findViewById(R.id.nav_home).performClick();
        assertEquals(type.getSimpleName() + " drawer home", home, next(screen));
        ((androidx.activity.ComponentActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        // Back dispatch may post work to the main looper, so the looper is drained before the
        // outcome is read.
        shadowOf(Looper.getMainLooper()).idle();
        if (systemBackToHome) {
            Intent back = shadowOf(screen).getNextStartedActivity();
            assertEquals(type.getSimpleName() + " system back", home, back.getComponent().getClassName());
            // Masking with the pair keeps only these two flags, so extra flags on the intent are
            // ignored, while an intent carrying CLEAR_TOP alone gives a masked value unequal to
            // the pair and fails.
            int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            assertEquals(type.getSimpleName() + " system back to the home beneath", flags, back.getFlags() & flags);
        } else {
            // When no home intent is expected, system back must finish the screen instead.
            assertTrue(type.getSimpleName() + " system back finishes", screen.isFinishing());
        }
    }

    @Test
    public void everyScreenReturnsHome() {
        assertReturnsHome(R.id.emiCal, EmiCalculator.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(R.id.siCal, SimpleInterest.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(R.id.ciCal, CompoundInterest.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(R.id.ntwConvertor, NumberToWordConvertor.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(R.id.dobCal, DateCalculator.class, R.id.btnSwitchLayout, true);
        // DateCalculator is reached from two cards, and from dcCal its back button is
        // btnSwitchLayout2.
        assertReturnsHome(R.id.dcCal, DateCalculator.class, R.id.btnSwitchLayout2, true);
        assertReturnsHome(R.id.percentageCalBtn, PercentageCalculator.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(R.id.ruleSeventyTwoActivityCal, RuleSeventyTwoCalculator.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(R.id.SIPCalculatorActivityMain, SIPCalculator.class, R.id.btnSwitchLayoutSIP, true);
        assertReturnsHome(R.id.MonthlyBudgetPlanningActivityMain, MonthlyBudgetPlanningCalculator.class, R.id.btnSwitchLayout, true);
        // False: SpeedCalculator's system back only finishes the screen.
        assertReturnsHome(R.id.speedActivityCal, SpeedCalculator.class, R.id.btnSwitchLayout, false);
    }
}
