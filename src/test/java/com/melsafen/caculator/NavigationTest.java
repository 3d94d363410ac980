package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Every calculator's back button, drawer home item and system back.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static String next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    private static void assertReturnsHome(Class<? extends Activity> type, int backButtonId, boolean systemBackToHome) {
        Activity screen = Robolectric.buildActivity(type).setup().get();
        String home = MainActivity.class.getName();
        screen.findViewById(backButtonId).performClick();
        assertEquals(type.getSimpleName() + " back button", home, next(screen));
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        screen.findViewById(R.id.nav_home).performClick();
        assertEquals(type.getSimpleName() + " drawer home", home, next(screen));
        ((androidx.activity.ComponentActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        if (systemBackToHome) {
            assertEquals(type.getSimpleName() + " system back", home, next(screen));
        } else {
            assertTrue(type.getSimpleName() + " system back finishes", screen.isFinishing());
        }
    }

    @Test
    public void everyScreenReturnsHome() {
        assertReturnsHome(EmiCalculator.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(SimpleInterest.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(CompoundInterest.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(NumberToWordConvertor.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(DateCalculator.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(DateCalculator.class, R.id.btnSwitchLayout2, true);
        assertReturnsHome(PercentageCalculator.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(RuleSeventyTwoCalculator.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(SIPCalculator.class, R.id.btnSwitchLayoutSIP, true);
        assertReturnsHome(MonthlyBudgetPlanningCalculator.class, R.id.btnSwitchLayout, true);
        assertReturnsHome(SpeedCalculator.class, R.id.btnSwitchLayout, false);
    }
}
