/*
 * Switches the EMI schedule card between expanded and collapsed on each tap. The visibility of the
 * down arrow is the only record of which state the card is in, and the card's height and both
 * arrows change together.
 */
package app.calculator.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

/**
 * Toggles the EMI schedule card between its full height (up arrow shown) and the 1050 px that
 * EmiCalculator.setupTableToggle sets (down arrow shown, table scrolled back to its top).
 */
public final class ExpandToggleClickListener implements View.OnClickListener {
    public final ScrollView scrollView;
    public final ImageView arrowUp;
    public final CardView cardView;
    public final ImageView arrowDown;

    public ExpandToggleClickListener(ScrollView scrollView, ImageView arrowUp, CardView cardView, ImageView arrowDown) {
        this.scrollView = scrollView;
        this.arrowUp = arrowUp;
        this.cardView = cardView;
        this.arrowDown = arrowDown;
    }

    @Override
    public void onClick(View view) {
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        // A visible down arrow means the card is collapsed now, so this tap expands it.
        if (arrowDown.getVisibility() == View.VISIBLE) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            arrowDown.setVisibility(View.GONE);
            arrowUp.setVisibility(View.VISIBLE);
        } else {
            // LayoutParams heights are in pixels, so 1050 is not scaled to the screen density.
            layoutParams.height = 1050;
            arrowUp.setVisibility(View.GONE);
            arrowDown.setVisibility(View.VISIBLE);
            // Scrolling to the top means a collapsed card shows the start of the table.
            scrollView.scrollTo(0, 0);
        }
        // Setting the params again asks for a new layout. Changing the height field alone would
        // not redraw the card.
        cardView.setLayoutParams(layoutParams);
    }
}
