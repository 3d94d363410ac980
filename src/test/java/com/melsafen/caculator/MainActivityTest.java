/*
 * Checks the home screen: it walks the layout for card titles, then clicks cards and buttons. Each
 * click's started intent is read from Robolectric's shadow. Cards for the date and SIP screens are
 * followed into the opened activity to check which of its two layouts is shown. Other cards are
 * checked only by their intent's component, action or data.
 */
package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Each call takes the next started intent, so an earlier click's intent never leaks into a
     * later check.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Starts the screen a card opened, as Android would, and returns it. */
    private <T extends Activity> T open(int cardId, Class<T> screen) {
        return UserActions.open(cardId, screen);
    }

    /**
     * A card's first child supplies its title. Cards are not descended into, so cards nested in
     * cards are not counted.
     */
    private static void collectCardTitles(View view, List<String> titles) {
        if (view instanceof CardView) {
            titles.add(((TextView) ((CardView) view).getChildAt(0)).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCardTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void startShowsHomeScreen() {
        List<String> titles = new ArrayList<>();
        collectCardTitles(home.findViewById(R.id.my_drawer_layout), titles);
        System.out.println("Home screen cards:\n  " + String.join("\n  ", titles));
        // There must be exactly 16 cards.
        assertEquals(16, titles.size());
        assertTrue(titles.contains("EMI Calculator"));
        assertEquals("Ad", ((TextView) home.findViewById(R.id.adView1)).getText().toString());
        // The ad is HTML loaded into a WebView and must carry its outbound link.
        String ad = shadowOf((WebView) home.findViewById(R.id.amazAdd)).getLastLoadDataWithBaseURL().data;
        assertTrue(ad.contains("href=\"https://amzn.to/46lmjqf\""));
    }

    @Test
    public void cardsOpenTheirScreens() {
        assertEquals(EmiCalculator.class.getName(), click(R.id.emiCal).getComponent().getClassName());
        assertEquals(SimpleInterest.class.getName(), click(R.id.siCal).getComponent().getClassName());
        assertEquals(NumberToWordConvertor.class.getName(), click(R.id.ntwConvertor).getComponent().getClassName());
        assertEquals(CompoundInterest.class.getName(), click(R.id.ciCal).getComponent().getClassName());
        assertEquals(PercentageCalculator.class.getName(), click(R.id.percentageCalBtn).getComponent().getClassName());
        assertEquals(RuleSeventyTwoCalculator.class.getName(), click(R.id.ruleSeventyTwoActivityCal).getComponent().getClassName());
        assertEquals(SpeedCalculator.class.getName(), click(R.id.speedActivityCal).getComponent().getClassName());
        assertEquals(MonthlyBudgetPlanningCalculator.class.getName(),
                click(R.id.MonthlyBudgetPlanningActivityMain).getComponent().getClassName());
        // None of these card clicks may leave the loading dialog showing.
        assertFalse(home.loadingDialog.isShowing());
    }

    @Test
    public void dateAndSipCardsPickTheLayout() {
        // The same activity class shows lay1 or lay2 depending on which card opened it.
        DateCalculator age = open(R.id.dobCal, DateCalculator.class);
        assertEquals(View.VISIBLE, age.findViewById(R.id.lay1).getVisibility());
        assertEquals(View.GONE, age.findViewById(R.id.lay2).getVisibility());
        DateCalculator days = open(R.id.dcCal, DateCalculator.class);
        assertEquals(View.GONE, days.findViewById(R.id.lay1).getVisibility());
        assertEquals(View.VISIBLE, days.findViewById(R.id.lay2).getVisibility());
        SIPCalculator sip = open(R.id.SIPCalculatorActivityMain, SIPCalculator.class);
        assertEquals(View.VISIBLE, sip.findViewById(R.id.lay1).getVisibility());
        assertEquals(View.GONE, sip.findViewById(R.id.lay2).getVisibility());
        SIPCalculator lumpsum = open(R.id.LumpsumCalculatorActivityMain, SIPCalculator.class);
        assertEquals(View.GONE, lumpsum.findViewById(R.id.lay1).getVisibility());
        assertEquals(View.VISIBLE, lumpsum.findViewById(R.id.lay2).getVisibility());
    }

    @Test
    public void appCardsOpenStoreListings() {
        int[] cards = {R.id.CountryAndInfoAppLnk, R.id.HealthAndFitnessCalculatorLnk,
                R.id.PregnancyDueDateCalculatorAppLnk, R.id.QRCodeAppLnk};
        for (int card : cards) {
            Intent intent = click(card);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString(), intent.getDataString().startsWith("https://play.google.com/store/"));
        }
    }

    @Test
    public void shareAndTelegram() {
        // The share button wraps an ACTION_SEND in a chooser, and its text must carry
        // playStoreUrl. The surrounding layout must open a chooser too.
        Intent chooser = click(R.id.share_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.playStoreUrl));
        assertEquals(Intent.ACTION_CHOOSER, click(R.id.share_linearLayout).getAction());
        // The join button and its layout must open the same URL.
        Intent telegram = click(R.id.join_telegram_button);
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://telegram.me/samplechannel", telegram.getDataString());
        assertEquals(telegram.getDataString(), click(R.id.join_telegram_linearLayout).getDataString());
    }

    @Test
    public void loadingDialogAndDrawerHome() {
        // The static helpers take the activity whose loadingDialog they show or dismiss.
        MainActivity.showLoadingDialog(home);
        assertTrue(home.loadingDialog.isShowing());
        MainActivity.dismissLoadingDialog(home);
        assertFalse(home.loadingDialog.isShowing());
        // After the home menu item, the drawer's home entry must restart MainActivity.
        home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), click(R.id.nav_home).getComponent().getClassName());
    }
}
