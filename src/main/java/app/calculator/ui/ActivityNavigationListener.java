/*
 * Click listener that opens MainActivity from the RuleSeventyTwoCalculator screen. That activity
 * is both the Intent's context and the one that starts it, and the same Intent is started for
 * every type value.
 */
package app.calculator.ui;

import android.content.Intent;
import android.view.View;

import com.melsafen.caculator.MainActivity;
import com.melsafen.caculator.RuleSeventyTwoCalculator;

public final class ActivityNavigationListener implements View.OnClickListener {
    public final int type;
    public final RuleSeventyTwoCalculator calculator;

    /**
     * type is kept only to choose a branch of the switch in onClick.
     */
    public ActivityNavigationListener(RuleSeventyTwoCalculator calculator, int type) {
        this.type = type;
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                calculator.startActivity(new Intent(calculator, MainActivity.class));
                return;
            default:
                calculator.startActivity(new Intent(calculator, MainActivity.class));
                return;
        }
    }
}
