/*
 * Home screen linking to the app's calculators and other links. onCreate sets up the drawer
 * toggle, loads two banner ads, and gives each menu card a MainMenuClickListener with its own
 * index: cards use 0–6 and 8–16, and 7 goes to nav_home in onOptionsItemSelected, so each index
 * from 0 to 16 is used exactly once. It then fills the ad HTML template with a link, shows it in a
 * JavaScript-enabled WebView, and binds the share and Telegram rows and buttons to listeners
 * distinguished by 0 or 1. The static helpers manage loadingDialog on the activity they are given,
 * and shareText sends plain text through the system chooser.
 */
package com.melsafen.caculator;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import base.BaseActivity;
import base.DrawerToggle;

import app.calculator.ui.MainActionClickListener;
import app.calculator.ui.TelegramOpenClickListener;
import app.calculator.ui.MainMenuClickListener;

import java.util.TimeZone;

import util.CalculatorSettings;

public class MainActivity extends BaseActivity {
    public static final int ZERO = 0;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;
    /**
     * Null until showLoadingDialog first runs; each call to it replaces this field with a new
     * Dialog.
     */
    public Dialog loadingDialog;
    public WebView amzWebView;
    public StringBuilder initalAmazCovHTMLDataFromAssets;
    public final String playStoreUrl;

    public MainActivity() {
        Handler handler = CalculatorSettings.handler;
        playStoreUrl = "https://play.google.com/store/apps/details?id=com.melsafen.caculator";
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.my_drawer_layout);
        drawerToggle = new DrawerToggle(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdView adView1 = findViewById(R.id.adView);
        // Two separate banners, adView and adView1, are each loaded.
        CalculatorSettings.loadAd((this), adView1);
        AdView adView2 = findViewById(R.id.adView1);
        CalculatorSettings.loadAd((this), adView2);
        final CardView emiCal = findViewById(R.id.emiCal);
        MainMenuClickListener emiClick = new MainMenuClickListener(this, 8);
        emiCal.setOnClickListener(emiClick);
        final CardView siCal = findViewById(R.id.siCal);
        MainMenuClickListener siClick = new MainMenuClickListener(this, 9);
        siCal.setOnClickListener(siClick);
        final CardView ntwConvertor = findViewById(R.id.ntwConvertor);
        MainMenuClickListener ntwClick = new MainMenuClickListener(this, 10);
        ntwConvertor.setOnClickListener(ntwClick);
        final CardView ciCal = findViewById(R.id.ciCal);
        MainMenuClickListener ciClick = new MainMenuClickListener(this, 11);
        ciCal.setOnClickListener(ciClick);

        final CardView dobCal = findViewById(R.id.dobCal);
        MainMenuClickListener dobClick = new MainMenuClickListener(this, 12);
        dobCal.setOnClickListener(dobClick);

        final CardView dcCal = findViewById(R.id.dcCal);
        MainMenuClickListener dcClick = new MainMenuClickListener(this, 13);
        dcCal.setOnClickListener(dcClick);

        final CardView percentageCalBtn = findViewById(R.id.percentageCalBtn);
        percentageCalBtn.setOnClickListener(new MainMenuClickListener(MainActivity.this, 14));


        final CardView ruleSeventyTwoActivityCal = findViewById(R.id.ruleSeventyTwoActivityCal);

        MainMenuClickListener ruleSeventyClick = new MainMenuClickListener(MainActivity.this, 15);

        ruleSeventyTwoActivityCal.setOnClickListener(ruleSeventyClick);

        final CardView speedActivityCal = findViewById(R.id.speedActivityCal);

        MainMenuClickListener speedClick = new MainMenuClickListener(MainActivity.this, 16);

        speedActivityCal.setOnClickListener(speedClick);

        final CardView SIPCalculatorActivityMain = findViewById(R.id.SIPCalculatorActivityMain);

        MainMenuClickListener SIPCalculatorMainClick = new MainMenuClickListener(MainActivity.this, 0);

        SIPCalculatorActivityMain.setOnClickListener(SIPCalculatorMainClick);

        final CardView LumpsumCalculatorActivityMain = findViewById(R.id.LumpsumCalculatorActivityMain);

        MainMenuClickListener LumpsumCalculatorActivityMainClick = new MainMenuClickListener(MainActivity.this, 1);

        LumpsumCalculatorActivityMain.setOnClickListener(LumpsumCalculatorActivityMainClick);

        final CardView CountryAndInfoAppLnk = findViewById(R.id.CountryAndInfoAppLnk);

        MainMenuClickListener CountryAndInfoAppLnkClick = new MainMenuClickListener(MainActivity.this, 2);

        CountryAndInfoAppLnk.setOnClickListener(CountryAndInfoAppLnkClick);

        final CardView MonthlyBudgetPlanningActivityMain = findViewById(R.id.MonthlyBudgetPlanningActivityMain);

        MainMenuClickListener MonthlyBudgetPlanningActivityMainClick = new MainMenuClickListener(MainActivity.this, 3);

        MonthlyBudgetPlanningActivityMain.setOnClickListener(MonthlyBudgetPlanningActivityMainClick);

        final CardView HealthAndFitnessCalculatorLnk = findViewById(R.id.HealthAndFitnessCalculatorLnk);

        MainMenuClickListener HealthAndFitnessCalLnClck = new MainMenuClickListener(MainActivity.this, 4);

        HealthAndFitnessCalculatorLnk.setOnClickListener(HealthAndFitnessCalLnClck);

        final CardView PregnancyDueDateCalculatorAppLnk = findViewById(R.id.PregnancyDueDateCalculatorAppLnk);

        MainMenuClickListener PregnancyDueDateCalculatorAppLnkClick = new MainMenuClickListener(MainActivity.this, 5);

        PregnancyDueDateCalculatorAppLnk.setOnClickListener(PregnancyDueDateCalculatorAppLnkClick);

        final CardView QRCodeAppLnk = findViewById(R.id.QRCodeAppLnk);

        MainMenuClickListener QRCodeAppLnkClick = new MainMenuClickListener(MainActivity.this, 6);

        QRCodeAppLnk.setOnClickListener(QRCodeAppLnkClick);


        CalculatorSettings calaculatorSettingHTMLData = new CalculatorSettings((this));
        // Same asset template the EMI screen loads; each screen fills its link token with its own
        // link.
        StringBuilder amazAdHTML = calaculatorSettingHTMLData.loadHtml("amazAdUI.html");
        StringBuilder contentHTMLPFromAssetsOne = calaculatorSettingHTMLData.loadHtml("Morphing_Power_Cubes.html");

        amzWebView = (WebView) findViewById(R.id.amazAdd);
        String countryAndTimeZone = TimeZone.getDefault().getID();

        // Example: "Europe/London" gives "London", while a three-part ID such as
        // "America/Argentina/Buenos_Aires" keeps only "Argentina".
        String[] currentTimeZones = countryAndTimeZone.split("/");
        // Zone IDs such as "UTC" have no "/" part
        String currentTimeZone = currentTimeZones.length > 1 ? currentTimeZones[1] : currentTimeZones[0];
        // Applied before loadDataWithBaseURL below so the first load uses them. Overview mode with
        // a wide viewport zooms the page out to fit the view's width.
        amzWebView.getSettings().setJavaScriptEnabled(true);
        amzWebView.getSettings().setLoadWithOverviewMode(true);
        amzWebView.getSettings().setUseWideViewPort(true);

        String amz__linkElevenWagyonsatsu = "https://amzn.to/46lmjqf";
        CalculatorSettings.replaceToken((amazAdHTML), "amazHrefDynamicLnk_Response", amz__linkElevenWagyonsatsu);
        // The field refers to the same StringBuilder that was just passed to replaceToken.
        initalAmazCovHTMLDataFromAssets = amazAdHTML;

        //Load Amaz tap covetDate to WEB view
        amzWebView.setBackgroundColor(Color.TRANSPARENT);
        amzWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The base URL makes relative paths in the ad HTML resolve under the assets/images folder.
        amzWebView.loadDataWithBaseURL("file:///android_asset/images/",
                String.valueOf(initalAmazCovHTMLDataFromAssets), "text/html", "utf-8", null);

        View shareselectLnk = findViewById(R.id.share_linearLayout);
        View shareselectBtn = findViewById(R.id.share_button);
        // The share row and the share button each get their own listener instance, with 0 for the
        // row and 1 for the button.
        MainActionClickListener shareListener1 = new MainActionClickListener(this, 0);
        shareselectLnk.setOnClickListener(shareListener1);
        MainActionClickListener shareListener2 = new MainActionClickListener(this, 1);
        shareselectBtn.setOnClickListener(shareListener2);

        View telegramLnk = findViewById(R.id.join_telegram_linearLayout);
        View telegramBtn = findViewById(R.id.join_telegram_button);
        TelegramOpenClickListener telegramListener1 = new TelegramOpenClickListener(MainActivity.this, 0);
        telegramLnk.setOnClickListener(telegramListener1);

        TelegramOpenClickListener telegramListener2 = new TelegramOpenClickListener(MainActivity.this, 1);
        telegramBtn.setOnClickListener(telegramListener2);

    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Rebinds nav_home to the home-screen index 7 on every menu selection, then lets the
        // drawer toggle claim the item before the superclass sees it.
        findViewById(R.id.nav_home).setOnClickListener(new MainMenuClickListener((this), 7));

        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void dismissLoadingDialog(MainActivity mainActivity) {
        // Does nothing before showLoadingDialog has first run, or when the dialog is no longer
        // showing.
        if (mainActivity.loadingDialog != null && mainActivity.loadingDialog.isShowing()) {
            mainActivity.loadingDialog.dismiss();
        }
    }

    public static void showLoadingDialog(MainActivity mainActivity) {
        // Holo light theme with no action bar. Because setCancelable(false) keeps the back key and
        // outside touches from closing the dialog, it stays until code dismisses it, as
        // dismissLoadingDialog does.
        int style = android.R.style.Theme_Holo_Light_NoActionBar_Overscan;
        mainActivity.loadingDialog = new Dialog(mainActivity, style);
        // Must come before setContentView, which Android requires for window features.
        mainActivity.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mainActivity.loadingDialog.setCancelable(false);
        mainActivity.loadingDialog.setContentView(R.layout.loading_dialog);
        mainActivity.loadingDialog.show();
    }

    public final void shareText(final String text) {
        // ACTION_SEND with text/plain lets any app that accepts shared text receive it;
        // createChooser shows the picker every time instead of using a default app.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Check out my \" C Finance calculator\"");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "Share via"));
    }

}
