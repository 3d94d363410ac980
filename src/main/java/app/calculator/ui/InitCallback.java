/*
 * Gives MobileAds.initialize a listener to call once the ad service has started. The status it
 * receives is dropped.
 */
package app.calculator.ui;

import android.app.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion listener of the ad service's start, one per screen (kind). No screen waits for it,
 * so it has nothing to do.
 */
public final class InitCallback implements OnInitializationCompleteListener {
    public final Activity activity;
    public final int kind;

    public InitCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
