/*
 * Gives the privacy-policy button press feedback from the shared colour settings of
 * BusinessHomeListColorBg. On ACTION_DOWN it fills the button with ButtonHighlightColor when that
 * is set. On ACTION_UP or ACTION_CANCEL it resets the text colour and background to the selector
 * tinted with TabColor. It always returns false, so a click listener on the same button still
 * fires.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class ListColorBgPrivacyPolicyTouchListener implements View.OnTouchListener {
    final BusinessHomeListColorBg.PlanetFragment fragment;
    private final Button privacyPolicy;

    ListColorBgPrivacyPolicyTouchListener(BusinessHomeListColorBg.PlanetFragment planetfragment, Button button) {
        fragment = planetfragment;
        privacyPolicy = button;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A null or empty ButtonHighlightColor skips the highlight and keeps the existing
            // background.
            if (BusinessHomeListColorBg.ButtonHighlightColor != null) {
                if (!BusinessHomeListColorBg.ButtonHighlightColor.equalsIgnoreCase(""))
                    privacyPolicy.setBackgroundColor(Color
                            .parseColor(BusinessHomeListColorBg.ButtonHighlightColor));
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // When TabColor is non-empty, a set ButtonTextColor must also parse. Otherwise
            // Color.parseColor throws IllegalArgumentException.
            if (!BusinessHomeListColorBg.TabColor.equalsIgnoreCase("")) {
                if (!BusinessHomeListColorBg.ButtonTextColor.equalsIgnoreCase(""))
                    privacyPolicy.setTextColor(Color.parseColor(BusinessHomeListColorBg.ButtonTextColor));
                // The selector is loaded again because setBackgroundColor on touch-down replaced
                // it with a flat colour.
                privacyPolicy.setBackgroundResource(R.drawable.sample_btn_selector);
                GradientDrawable drawable = (GradientDrawable) privacyPolicy
                        .getBackground();
                drawable.setColor(Color.parseColor(BusinessHomeListColorBg.TabColor));
            }
        }

        return false;
    }
}
