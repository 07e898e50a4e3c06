/*
 * Restyles the addresses button through a press: on touch-down it paints the highlight color from
 * OrderSuccess, and on release or cancel it reapplies the shared button drawable tinted with
 * TabColor, plus the text color. All colors come from static OrderSuccess fields, so they must be
 * set before the first touch.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class OrderSuccessAddressesTouchListener implements View.OnTouchListener {
    private final Button addresses;

    OrderSuccessAddressesTouchListener(OrderSuccess.PlanetFragment fragment, Button addresses) {
        this.addresses = addresses;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The release branch applies only when
        // TabColor is non-empty.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if ((OrderSuccess.ButtonHighlightColor != null)
                    && (!OrderSuccess.ButtonHighlightColor
                    .equalsIgnoreCase("")))
                this.addresses.setBackgroundColor(Color.parseColor(OrderSuccess.ButtonHighlightColor));
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !OrderSuccess.TabColor.equalsIgnoreCase("")) {
            if (!OrderSuccess.ButtonTextColor.equalsIgnoreCase(""))
                this.addresses.setTextColor(Color.parseColor(OrderSuccess.ButtonTextColor));

            this.addresses
                    .setBackgroundResource(R.drawable.sample_btn_selector);

            // The cast assumes the selector resource inflates to a GradientDrawable; any other
            // drawable type would throw ClassCastException here.
            GradientDrawable drawable = (GradientDrawable) this.addresses
                    .getBackground();
            drawable.setColor(Color.parseColor(OrderSuccess.TabColor));
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
