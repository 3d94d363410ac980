/*
 * Groups shared static state and helpers used by the screens. A main-thread handler and two layout
 * flags are static, while asset reading, toasts and logging need an instance bound to a Context.
 * loadHtml returns a builder that replaceToken then edits in place. init starts the ad service and
 * loadAd requests an ad, and the screens call them in that order.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Helpers the screens share: HTML templates from the assets, their placeholders, toasts, amount
 * formatting and the ad service. The home screen sets the two flags before it opens a screen.
 */
public class CalculatorSettings {
    /**
     * This handler is bound to the main looper, so anything posted to it runs on the UI thread,
     * from whichever thread posts it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True opens DateCalculator on its age layout, false on its days-between layout.
     */
    public static boolean ageMode;
    /**
     * True opens SIPCalculator on its SIP layout, false on its lump-sum layout.
     */
    public static boolean dcSwitchEnabled;

    public final Context context;

    public CalculatorSettings(Context context) {
        this.context = context;
    }

    /**
     * Reads an asset file, line by line. A file that cannot be read gives what was read so far.
     */
    public StringBuilder loadHtml(String fileName) {
        StringBuilder html = new StringBuilder();
        // Try-with-resources closes the reader and the asset stream, even when reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line gets a '\n', the last line included, and a "\r\n" ending becomes a
                // bare '\n'.
                html.append(line).append('\n');
            }
        } catch (IOException e) {
            // The error is only logged, so a missing file yields an empty builder rather than an
            // exception.
            logError("Cannot read " + fileName + ": " + e);
        }
        return html;
    }

    /**
     * Replaces every occurrence of token in html with value.
     */
    public static void replaceToken(StringBuilder html, String token, String value) {
        // The search resumes after the inserted value, so a value that contains the token is never
        // rescanned. For example, a token "{x}" with the value "{x}{x}" ends after one pass.
        for (int i = html.indexOf(token); i >= 0; i = html.indexOf(token, i + value.length())) {
            html.replace(i, i + token.length(), value);
        }
    }

    public void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void logError(String message) {
        Log.e("CalculatorSettings", message);
    }

    /**
     * Adds Indian grouping commas to the whole part of a plain number: "10000000.5" gives
     * "1,00,00,000.5" (the last three digits, then groups of two). The sign and decimals stay.
     */
    public static String formatAmount(String amount) {
        int dot = amount.indexOf('.');
        String whole = dot < 0 ? amount : amount.substring(0, dot);
        String sign = whole.startsWith("-") ? "-" : "";
        StringBuilder grouped = new StringBuilder(whole.substring(sign.length()));
        // The loop stops before index 0, so there is never a leading comma. For example, "123456"
        // gets a comma at 3 and then at 1, giving "1,23,456", and "-12345.6" gives "-12,345.6".
        for (int i = grouped.length() - 3; i > 0; i -= 2) {
            grouped.insert(i, ',');
        }
        return sign + grouped + (dot < 0 ? "" : amount.substring(dot));
    }

    public static void init(Activity activity, OnInitializationCompleteListener listener) {
        // The SDK calls the listener once initialization finishes.
        MobileAds.initialize(activity, listener);
    }

    public static void loadAd(Activity activity, AdView adView) {
        // Each call sends a new, default ad request to the given view.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
