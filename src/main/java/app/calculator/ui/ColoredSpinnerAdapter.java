/*
 * Spinner adapter that centers dropdown rows and sets the closed view's text to size 16, with one
 * extra rule: when kind is above 2, the first two dropdown rows get the green and red color
 * resources, read through the host activity. The first constructor takes the kind and a string
 * array on the platform dropdown layout. The second, used by the date calculator with a list,
 * fixes kind at 0 and uses the app's own item layout.
 */
package app.calculator.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import base.BaseActivity;

import com.melsafen.caculator.DateCalculator;
import com.melsafen.caculator.PercentageCalculator;
import com.melsafen.caculator.R;

import java.util.ArrayList;

public final class ColoredSpinnerAdapter extends ArrayAdapter {
    /**
     * 0, 1 and 2 behave the same; only other values turn on the row colors in getDropDownView.
     */
    public final int kind;
    /**
     * Read only in the colored branch, where it is cast to PercentageCalculator, so an adapter
     * built with kind above 2 needs that activity as target or the cast throws ClassCastException.
     */
    public final BaseActivity calculator;

    public ColoredSpinnerAdapter(BaseActivity target, Context context, String[] items, int selector) {
        super(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                items
        );
        this.kind = selector;
        this.calculator = target;
    }

    /**
     * Target and context are the same activity here. The item layout must have a TextView root,
     * because both view methods cast the inflated row.
     */
    public ColoredSpinnerAdapter(DateCalculator target, DateCalculator context, ArrayList items) {
        super(
                context,
                R.layout.simple_spinner_item_layout,
                items
        );
        this.kind = 0;
        this.calculator = target;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (kind) {
            case 0: {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setGravity(Gravity.CENTER);

                return view;
            }
            case 1: {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setGravity(Gravity.CENTER);

                return view;
            }
            case 2: {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setGravity(Gravity.CENTER);

                return view;
            }
            default: {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setGravity(Gravity.CENTER);
                // Reached only for kinds outside 0 to 2.
                // First entry is shown in green, second in red
                switch (position) {
                    // Only positions 0 and 1 are given a color; higher positions are returned with
                    // whatever color the inflated or reused row already has.
                    case 0:
                        ((TextView) view).setTextColor(((PercentageCalculator) calculator).getResources().getColor(R.color.green));
                        return view;
                    case 1:
                        ((TextView) view).setTextColor(((PercentageCalculator) calculator).getResources().getColor(R.color.red));
                        return view;
                    default:
                        return view;
                }
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (kind) {
            case 0: {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextSize(16);

                return view;
            }
            case 1: {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextSize(16);

                return view;
            }
            case 2: {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextSize(16);

                return view;
            }
            default: {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextSize(16);

                return view;
            }
        }
    }
}
