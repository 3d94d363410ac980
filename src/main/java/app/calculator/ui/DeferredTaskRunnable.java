package app.calculator.ui;

import adbase.AdController;

import adclient.AdLoadListener;
import adclient.PendingAdListener;
import adclient.PendingAdLoad;
import adclient.PendingQueryListener;

import adutil.AdLog;
import adutil.BackgroundTask;
import adutil.ScheduledTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.e0_2;

import appset.AppSetIdStore;

import com.melsafen.caculator.SpeedCalculator;
import com.google.android.gms.internal.ads.aq;
import com.google.android.gms.internal.ads.qj;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import drag.DragHelper;

import java.util.Collections;

import sheets.SheetSettler;

/**
 * Runs one deferred action chosen by kind. target must have the type the chosen case casts to, or
 * run() throws ClassCastException. Only case 4 checks for a null target.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This constructor always sets kind 8, the app set ID expiry check.
     */
    public DeferredTaskRunnable(AppSetIdStore provider) {
        this.kind = 8;
        this.target = provider;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                SpeedCalculator speedCalc = (SpeedCalculator) ((e0_2) target).e;
                speedCalc.finish();
                return;
            }
            case 1: {
                PendingAdLoad adLoader = (PendingAdLoad) target;
                AdLoadListener xListener = adLoader.request.listener;
                if (xListener != null) {
                    try {
                        // Failure is reported with code 1. A RemoteException is only logged, so
                        // the posting thread keeps running.
                        xListener.notifyLoadFailed(1);
                    } catch (RemoteException ex) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", ex);
                    }
                }
                return;
            }
            case 2: {
                PendingAdListener adListener = (PendingAdListener) target;
                AdLoadListener listener = adListener.listener;
                if (listener != null) {
                    try {
                        listener.notifyLoadFailed(1);
                    } catch (RemoteException ex) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", ex);
                    }
                }
                return;
            }
            case 3: {
                PendingQueryListener adListener = (PendingQueryListener) target;
                qj listener = adListener.callback;
                if (listener != null) {
                    try {
                        // The callback gets an empty list, so it still completes when there are no
                        // results.
                        listener.X2(Collections.emptyList());
                    } catch (RemoteException ex) {
                        AdLog.warn("Could not notify onComplete event.", ex);
                    }
                }
                return;
            }
            case 4: {
                aq listener = (aq) target;
                if (listener != null) {
                    try {
                        listener.G(1);
                    } catch (RemoteException ex) {
                        AdLog.error("#007 Could not call remote method.", ex);
                    }
                }
                return;
            }
            case 5: {
                AdController playBilling = (AdController) target;
                playBilling.start();
                return;
            }
            case 6: {
                BackgroundTask runnable = (BackgroundTask) target;
                Thread.currentThread();
                runnable.perform();
                return;
            }
            case 7: {
                ScheduledTask promo = (ScheduledTask) target;
                promo.execute();
                return;
            }
            case 8: {
                // Clears the stored app set ID once it has not been used for 390 days
                AppSetIdStore provider = (AppSetIdStore) target;
                SharedPreferences sharedPreferences = provider.context.getSharedPreferences("app_set_id_storage", 0);
                long lastUsedTimeMs = sharedPreferences.getLong("app_set_id_last_used_time", -1);

                // A stored time of -1 means no last-use time was ever saved, and nothing is
                // cleared. Otherwise the value is an epoch-millisecond deadline: 390 days ×
                // 86,400,000 ms = 33,696,000,000 ms after last use.
                final long appSetIdLifespanNs =
                        lastUsedTimeMs != -1
                                ? lastUsedTimeMs + 33696000000L
                                : -1;

                if (appSetIdLifespanNs != -1) {
                    if (System.currentTimeMillis() > appSetIdLifespanNs) {
                        // commit() writes synchronously and returns false on failure. The ID and
                        // its time are removed in separate commits, so one can succeed while the
                        // other fails, and each failure is logged on its own.
                        if (!provider.context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                            String valueOf = String.valueOf(provider.context.getPackageName());
                            Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                        }
                        if (!provider.context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                            String valueOf = String.valueOf(provider.context.getPackageName());
                            Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf) : new String("Failed to clear app set ID last used time for App "));
                        }
                    }
                }
                return;
            }
            case 9: {
                SheetSettler wrapper = (SheetSettler) target;
                wrapper.posted = false;
                DragHelper dragHelper = ((BottomSheetBehavior) wrapper.behavior).M;
                // While the drag helper is still settling, settling continues toward targetState.
                // Otherwise targetState is applied only when L equals 2.
                if (dragHelper != null && dragHelper.isSettling()) {
                    wrapper.settleTo(wrapper.targetState);
                } else if (((BottomSheetBehavior) wrapper.behavior).L == 2) {
                    ((BottomSheetBehavior) wrapper.behavior).C(wrapper.targetState);
                }
                return;
            }
            default: {
                // target must be a View. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                View anchor = (View) target;
                ((InputMethodManager) anchor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(anchor, 1);
            }
        }
    }
}
