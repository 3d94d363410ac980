package app.calculator.ui;

import android.content.Intent;
import android.view.View;

import com.melsafen.caculator.EmiCalculator;
import com.melsafen.caculator.MainActivity;

/**
 * Click handler that starts MainActivity from the EMI screen. Both branches of mode run the same
 * call, so mode does not change the outcome, and this listener does not finish the EMI activity.
 */
public final class EmiMainNavigationListener implements View.OnClickListener {
    public final int mode;
    public final EmiCalculator calculator;

    public EmiMainNavigationListener(EmiCalculator calculator, int mode) {
        this.mode = mode;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {

        switch (mode) {
            case 0:
                calculator.startActivity(new Intent(calculator, MainActivity.class));
                return;
            default:
                calculator.startActivity(new Intent(calculator, MainActivity.class));
        }
    }
}
