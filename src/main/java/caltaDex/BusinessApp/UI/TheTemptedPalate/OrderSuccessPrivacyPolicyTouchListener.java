/*
 * Gives the privacy policy button press feedback. Touch-down paints ButtonHighlightColor when it
 * is non-null and non-empty, and release or cancel restores the shared selector background tinted
 * with TabColor, applying ButtonTextColor when set. Every color is read from static OrderSuccess
 * fields at the moment of the touch.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class OrderSuccessPrivacyPolicyTouchListener implements View.OnTouchListener {
    private final Button PrivacyPolicy;

    OrderSuccessPrivacyPolicyTouchListener(OrderSuccess.PlanetFragment fragment, Button privacyPolicy) {
        this.PrivacyPolicy = privacyPolicy;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if ((OrderSuccess.ButtonHighlightColor != null)
                    && (!OrderSuccess.ButtonHighlightColor.equalsIgnoreCase("")))
                this.PrivacyPolicy.setBackgroundColor(Color
                        .parseColor(OrderSuccess.ButtonHighlightColor));
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !OrderSuccess.TabColor.equalsIgnoreCase("")) {
            // ButtonTextColor has no null check, so it must be non-null whenever TabColor is
            // non-empty.
            if (!OrderSuccess.ButtonTextColor.equalsIgnoreCase(""))
                this.PrivacyPolicy.setTextColor(Color
                        .parseColor(OrderSuccess.ButtonTextColor));

            this.PrivacyPolicy
                    .setBackgroundResource(R.drawable.sample_btn_selector);

            GradientDrawable drawable = (GradientDrawable) this.PrivacyPolicy
                    .getBackground();
            drawable.setColor(Color.parseColor(OrderSuccess.TabColor));
        }
        // False lets the click listener on this button still fire.
        return false;
    }
}
