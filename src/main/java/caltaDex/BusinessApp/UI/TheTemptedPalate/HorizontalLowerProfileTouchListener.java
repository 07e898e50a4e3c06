/*
 * Colours the profile button while it is pressed, using theme colours from static fields of
 * BusinessHomeHorizontalLower. A press paints ButtonHighlightColor; a release or cancel restores
 * ButtonTextColor and a sample_btn_selector background tinted with TabColor. It returns false, so
 * the touch still reaches the button's own handling.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class HorizontalLowerProfileTouchListener implements View.OnTouchListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;
    private final Button profileButton;

    HorizontalLowerProfileTouchListener(BusinessHomeHorizontalLower.PlanetFragment planetFragment, Button button) {
        this.fragment = planetFragment;
        this.profileButton = button;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Other actions leave the colours as they are.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A null or empty highlight colour leaves the press unmarked; other values must be
            // strings Color.parseColor accepts, such as "#336699".
            if (BusinessHomeHorizontalLower.ButtonHighlightColor != null && !BusinessHomeHorizontalLower.ButtonHighlightColor.equalsIgnoreCase("")) {
                this.profileButton.setBackgroundColor(Color.parseColor(BusinessHomeHorizontalLower.ButtonHighlightColor));
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !BusinessHomeHorizontalLower.TabColor.equalsIgnoreCase("")) {
            // Reached only when TabColor is non-empty; the text colour is applied only if
            // ButtonTextColor is non-empty as well.
            if (!BusinessHomeHorizontalLower.ButtonTextColor.equalsIgnoreCase("")) {
                this.profileButton.setTextColor(Color.parseColor(BusinessHomeHorizontalLower.ButtonTextColor));
            }
            // Restoring the selector undoes the flat colour set on press, and the tint cast
            // requires its drawable to be a GradientDrawable.
            this.profileButton.setBackgroundResource(R.drawable.sample_btn_selector);
            ((GradientDrawable) this.profileButton.getBackground()).setColor(Color.parseColor(BusinessHomeHorizontalLower.TabColor));
        }
        return false;
    }
}
