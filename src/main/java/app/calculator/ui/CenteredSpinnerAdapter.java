/*
 * Array adapter for string spinners. The closed spinner's text is drawn at size 16, which
 * setTextSize(float) reads as scaled pixels, and each dropdown row is centered. Every branch of
 * style does the same thing, so style does not change the output.
 */
package app.calculator.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class CenteredSpinnerAdapter extends ArrayAdapter {

    /**
     * Kept from the constructor and switched on in both view methods; 0, 1 and any other value all
     * reach identical code.
     */
    public final int style;

    public CenteredSpinnerAdapter(Context context, String[] data, int style) {
        super(context, android.R.layout.simple_spinner_dropdown_item, data);
        this.style = style;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The inflated row is cast to TextView, so the layout passed to super must have a TextView
        // as its root.
        switch (style) {
            case 0:
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
                return v;
            case 1:
                View v1 = super.getDropDownView(position, convertView, parent);
                ((TextView) v1).setGravity(Gravity.CENTER);
                return v1;
            default:
                View v2 = super.getDropDownView(position, convertView, parent);
                ((TextView) v2).setGravity(Gravity.CENTER);
                return v2;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (style) {
            case 0:
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            case 1:
                View v1 = super.getView(position, convertView, parent);
                ((TextView) v1).setTextSize(16);
                return v1;
            default:
                View v2 = super.getView(position, convertView, parent);
                ((TextView) v2).setTextSize(16);
                return v2;
        }
    }
}
