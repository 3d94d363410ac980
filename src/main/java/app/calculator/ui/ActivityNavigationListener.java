package app.calculator.ui;

import android.content.Intent;
import android.view.View;

import com.melsafen.caculator.MainActivity;

/**
 * Leaves the rule-of-72 screen for MainActivity. Both type values start the same Intent with no
 * flags, so type has no effect on behaviour.
 */
public final class ActivityNavigationListener implements View.OnClickListener {
    public final int type;
    public final com.melsafen.caculator.RuleSeventyTwoCalculator calculator;

    public ActivityNavigationListener(com.melsafen.caculator.RuleSeventyTwoCalculator ruleSeventyTwoCalculator, int i) {
        this.type = i;
        this.calculator = ruleSeventyTwoCalculator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.type;
        com.melsafen.caculator.RuleSeventyTwoCalculator ruleSeventyTwoCalculator = this.calculator;
        switch (i) {
            case 0:
                ruleSeventyTwoCalculator.getClass();
                ruleSeventyTwoCalculator.startActivity(new Intent(ruleSeventyTwoCalculator, (Class<?>) MainActivity.class));
                return;
            default:
                ruleSeventyTwoCalculator.getClass();
                ruleSeventyTwoCalculator.startActivity(new Intent(ruleSeventyTwoCalculator, (Class<?>) MainActivity.class));
                return;
        }
    }
}
