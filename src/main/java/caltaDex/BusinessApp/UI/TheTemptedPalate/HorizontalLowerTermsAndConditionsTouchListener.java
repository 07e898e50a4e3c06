/*
 * Gives the terms button touch feedback: pressing paints it with the highlight colour, and release
 * or cancel restores its text colour and tab-coloured background.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class HorizontalLowerTermsAndConditionsTouchListener implements View.OnTouchListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;
    private final Button termsButton;

    HorizontalLowerTermsAndConditionsTouchListener(BusinessHomeHorizontalLower.PlanetFragment planetFragment, Button button) {
        this.fragment = planetFragment;
        this.termsButton = button;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Any other action changes nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Skipped when the highlight string is null or empty; otherwise Color.parseColor must
            // accept it, for example "#FF0000", or it throws.
            if (!(BusinessHomeHorizontalLower.ButtonHighlightColor == null || BusinessHomeHorizontalLower.ButtonHighlightColor.equalsIgnoreCase(""))) {
                this.termsButton.setBackgroundColor(Color.parseColor(BusinessHomeHorizontalLower.ButtonHighlightColor));
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !BusinessHomeHorizontalLower.TabColor.equalsIgnoreCase("")) {
            if (!BusinessHomeHorizontalLower.ButtonTextColor.equalsIgnoreCase("")) {
                this.termsButton.setTextColor(Color.parseColor(BusinessHomeHorizontalLower.ButtonTextColor));
            }
            // The selector is reset before the cast below, which needs the background to be a
            // GradientDrawable.
            this.termsButton.setBackgroundResource(R.drawable.sample_btn_selector);
            ((GradientDrawable) this.termsButton.getBackground()).setColor(Color.parseColor(BusinessHomeHorizontalLower.TabColor));
        }
        // Returning false leaves the event unconsumed, so the button's normal press and click
        // handling still runs.
        return false;
    }
}
