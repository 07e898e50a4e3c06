/*
 * Gives the addresses button a pressed look. On touch-down it takes the highlight colour, and on
 * release or cancel it goes back to the selector background tinted with the tab colour. Each
 * colour is applied only when its configured string is non-empty.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class HorizontalLowerAddressesTouchListener implements View.OnTouchListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;
    private final Button addressesButton;

    HorizontalLowerAddressesTouchListener(BusinessHomeHorizontalLower.PlanetFragment planetFragment, Button button) {
        this.fragment = planetFragment;
        this.addressesButton = button;
    }

    /**
     * Only down, up and cancel change the button.
     */
    public boolean onTouch(View v, MotionEvent event) {
        // Move does nothing here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The highlight is skipped when ButtonHighlightColor is null or empty, leaving the
            // current background.
            if (BusinessHomeHorizontalLower.ButtonHighlightColor != null && !BusinessHomeHorizontalLower.ButtonHighlightColor.equalsIgnoreCase("")) {
                this.addressesButton.setBackgroundColor(Color.parseColor(BusinessHomeHorizontalLower.ButtonHighlightColor));
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !BusinessHomeHorizontalLower.TabColor.equalsIgnoreCase("")) {
            // The restore runs only when TabColor is non-empty, and the text colour changes only
            // when ButtonTextColor is also non-empty. Touch-down never changes the text colour.
            if (!BusinessHomeHorizontalLower.ButtonTextColor.equalsIgnoreCase("")) {
                this.addressesButton.setTextColor(Color.parseColor(BusinessHomeHorizontalLower.ButtonTextColor));
            }
            // The selector resource is set again before tinting, so the highlight colour from
            // touch-down is replaced with the tab colour.
            this.addressesButton.setBackgroundResource(R.drawable.sample_btn_selector);
            ((GradientDrawable) this.addressesButton.getBackground()).setColor(Color.parseColor(BusinessHomeHorizontalLower.TabColor));
        }
        // Returning false leaves the event unconsumed, so the button's click listener still gets
        // the tap.
        return false;
    }
}
