package app.calculator.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Array adapter for string spinners that centers each dropdown row and sets the closed view's text
 * to 16 scaled pixels, named explicitly through TypedValue.COMPLEX_UNIT_SP.
 */
public final class SingleStyleSpinnerAdapter extends ArrayAdapter {

    /**
     * Both view methods branch on it, but 0 and any other value run identical code, so it does not
     * change the output.
     */
    public final int style;

    public SingleStyleSpinnerAdapter(Context context, String[] data, int style) {
        super(context, android.R.layout.simple_spinner_dropdown_item, data);
        this.style = style;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (style) {
            case 0:
                // The inflated row is cast to TextView, so the platform dropdown layout passed to
                // super must have a TextView root.
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
                return v;
            default:
                View v1 = super.getDropDownView(position, convertView, parent);
                ((TextView) v1).setGravity(Gravity.CENTER);
                return v1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (style) {
            case 0:
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                return v;
            default:
                View v2 = super.getView(position, convertView, parent);
                ((TextView) v2).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                return v2;
        }
    }
}
