/*
 * Radio-group listener that, on any checked change, recomputes first the SIP results and then the
 * lump-sum results on the SIPCalculator, whichever button was checked.
 */
package app.calculator.ui;

import android.widget.RadioGroup;

import com.melsafen.caculator.SIPCalculator;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SIPCalculator calculator;

    public RadioCheckListener(SIPCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.calculator.updateSipResults();
        this.calculator.updateLumpsumResults();
    }
}
