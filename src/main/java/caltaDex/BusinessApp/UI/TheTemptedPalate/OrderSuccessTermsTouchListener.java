/*
 * Gives the terms and conditions button press feedback from static OrderSuccess colors:
 * ButtonHighlightColor while pressed if it is non-null and non-empty, then on release or cancel
 * the shared selector background tinted with TabColor.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class OrderSuccessTermsTouchListener implements View.OnTouchListener {
    private final Button TermsandConditions;

    OrderSuccessTermsTouchListener(OrderSuccess.PlanetFragment fragment, Button termsandConditions) {
        this.TermsandConditions = termsandConditions;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // On release, a set ButtonTextColor must also parse.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A null or empty highlight skips the press change, so the button keeps its current
            // look while held.
            if ((OrderSuccess.ButtonHighlightColor != null)
                    && (!OrderSuccess.ButtonHighlightColor.equalsIgnoreCase("")))
                this.TermsandConditions.setBackgroundColor(Color
                        .parseColor(OrderSuccess.ButtonHighlightColor));
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !OrderSuccess.TabColor.equalsIgnoreCase("")) {
            if (!OrderSuccess.ButtonTextColor.equalsIgnoreCase(""))
                this.TermsandConditions.setTextColor(Color
                        .parseColor(OrderSuccess.ButtonTextColor));

            this.TermsandConditions
                    .setBackgroundResource(R.drawable.sample_btn_selector);

            // The selector resource is set before the tint so the tint lands on that background;
            // the cast requires it to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) this.TermsandConditions
                    .getBackground();
            drawable.setColor(Color.parseColor(OrderSuccess.TabColor));
        }
        return false;
    }
}
