package app.calculator.ui;

import android.content.Intent;
import android.view.View;

import com.melsafen.caculator.MainActivity;
import com.melsafen.caculator.SpeedCalculator;

/**
 * Click handler that starts MainActivity from the speed calculator screen. Every value of mode
 * reaches the same call, so mode does not change the outcome, and the speed calculator activity is
 * not finished here.
 */
public final class MainNavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final SpeedCalculator calculator;

    public MainNavigationClickListener(SpeedCalculator calculator, int mode) {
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
