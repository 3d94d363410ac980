/*
 * Shows either the SIP layout or the lump-sum layout, depending on which radio button is checked,
 * by toggling the visibility of the two views.
 */
package app.calculator.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.melsafen.caculator.R;
import com.melsafen.caculator.SIPCalculator;

/**
 * The SIP screen's layout switch: dc_radio0 shows the SIP layout, dc_radio1 the lump-sum one.
 */
public final class LayoutSwitchListener implements RadioGroup.OnCheckedChangeListener {
    public final SIPCalculator calculator;
    public final View sipLayout;
    public final View lumpsumLayout;

    public LayoutSwitchListener(SIPCalculator calculator, View sipLayout, View lumpsumLayout) {
        this.calculator = calculator;
        this.sipLayout = sipLayout;
        this.lumpsumLayout = lumpsumLayout;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as the -1 a RadioGroup reports when its check is cleared, leaves both
        // layouts as they were.
        if (checkedId == R.id.dc_radio0) {
            // GONE also frees the hidden layout's space, so exactly one layout takes up room.
            sipLayout.setVisibility(View.VISIBLE);
            lumpsumLayout.setVisibility(View.GONE);
        } else if (checkedId == R.id.dc_radio1) {
            sipLayout.setVisibility(View.GONE);
            lumpsumLayout.setVisibility(View.VISIBLE);
        }
    }
}
