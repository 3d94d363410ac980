package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen. The app theme gives each one an action bar, which the screens use for the
 * drawer toggle.
 */
public class BaseActivity extends AppCompatActivity {
}
