/*
 * Helpers the screen tests share to act as a user. open builds a home screen, clicks a card and
 * starts the screen from the exact intent the card produced; type sends key events over a selected
 * field; touch sends a press and release to a slider. type and touch drain the main looper
 * afterwards, so posted updates have run before the caller asserts.
 */
package com.melsafen.caculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.android.material.slider.Slider;

import org.robolectric.Robolectric;

/**
 * What a user does: open a screen from a home screen card, type on the keyboard, touch a slider.
 */
final class UserActions {
    private UserActions() {
    }

    /** Taps a card on a new home screen and starts the screen it opened, as Android would. */
    static <T extends Activity> T open(int cardId, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(cardId).performClick();
        // The card must start exactly this class, or the test stops before the wrong screen is
        // built.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building with the card's intent passes on any extras the home screen put on it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Selects what the field holds, then types the text over it one key at a time. */
    static void type(EditText field, String text) {
        field.requestFocus();
        // With all text selected, the first key replaces the old value instead of adding to it.
        field.selectAll();
        for (char key : text.toCharArray()) {
            // Only digits, '.' and '-' are mapped; another character would give a code offset from
            // KEYCODE_0 that is not a digit key.
            int code = key == '.' ? KeyEvent.KEYCODE_PERIOD
                    : key == '-' ? KeyEvent.KEYCODE_MINUS : KeyEvent.KEYCODE_0 + (key - '0');
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the slider's track at a fraction of its length (0 the start, 1 the end) and lets go. */
    static void touch(Slider slider, float fraction) {
        // A slider never laid out has zero width and no track to touch, so it gets a 1000 × 100
        // box first.
        if (slider.getWidth() == 0) {
            slider.layout(0, 0, 1000, 100);
        }
        // The track begins after the side padding: fraction 0.5 lands at padding plus half the
        // track width.
        float x = slider.getTrackSidePadding() + fraction * slider.getTrackWidth();
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Released 50 ms after the press at the same point.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
