/*
 * Connects a screen's DrawerLayout to its action-bar home button, with fixed open and close
 * strings.
 */
package base;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melsafen.caculator.R;

/**
 * The action bar's drawer toggle of every screen.
 */
public class DrawerToggle extends ActionBarDrawerToggle {

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        // These two strings are the accessibility descriptions announced when the drawer opens and
        // closes.
        super(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close);
    }
}
