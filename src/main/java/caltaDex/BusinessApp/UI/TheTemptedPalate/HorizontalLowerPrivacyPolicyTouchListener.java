/*
 * Gives the privacy policy button press feedback from theme colours held in static fields of
 * BusinessHomeHorizontalLower. On press it fills the background with ButtonHighlightColor; on
 * release or cancel it restores the text colour and a sample_btn_selector background tinted with
 * TabColor. Returning false lets the button's click handling still run.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class HorizontalLowerPrivacyPolicyTouchListener implements View.OnTouchListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;
    private final Button privacyPolicyButton;

    HorizontalLowerPrivacyPolicyTouchListener(BusinessHomeHorizontalLower.PlanetFragment planetFragment, Button button) {
        this.fragment = planetFragment;
        this.privacyPolicyButton = button;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Move and cancel events leave the colours
        // unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Skipped when the highlight colour is null or empty; any other text must parse with
            // Color.parseColor, e.g. "#FF8800", or it throws.
            if (!(BusinessHomeHorizontalLower.ButtonHighlightColor == null || BusinessHomeHorizontalLower.ButtonHighlightColor.equalsIgnoreCase(""))) {
                this.privacyPolicyButton.setBackgroundColor(Color.parseColor(BusinessHomeHorizontalLower.ButtonHighlightColor));
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !BusinessHomeHorizontalLower.TabColor.equalsIgnoreCase("")) {
            // This branch needs TabColor non-empty, and the text colour changes only when
            // ButtonTextColor is non-empty too.
            if (!BusinessHomeHorizontalLower.ButtonTextColor.equalsIgnoreCase("")) {
                this.privacyPolicyButton.setTextColor(Color.parseColor(BusinessHomeHorizontalLower.ButtonTextColor));
            }
            // The selector drawable is set back first because the press replaced the background
            // with a plain colour; the cast needs that drawable to be a GradientDrawable.
            this.privacyPolicyButton.setBackgroundResource(R.drawable.sample_btn_selector);
            ((GradientDrawable) this.privacyPolicyButton.getBackground()).setColor(Color.parseColor(BusinessHomeHorizontalLower.TabColor));
        }
        return false;
    }
}
