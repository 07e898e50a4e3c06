/*
 * Gives the profile button press feedback from OrderSuccess's shared colour settings. On press it
 * sets the highlight colour as a flat background. On release or cancel it sets the text colour and
 * a selector background tinted with TabColor.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class OrderSuccessProfileTouchListener implements View.OnTouchListener {
    private final Button profile;

    OrderSuccessProfileTouchListener(OrderSuccess.PlanetFragment fragment, Button profile) {
        this.fragment = fragment;
        this.profile = profile;
    }

    final OrderSuccess.PlanetFragment fragment;

    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN applies the highlight colour only when one is configured.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(OrderSuccess.ButtonHighlightColor != null && !OrderSuccess.ButtonHighlightColor.equalsIgnoreCase("")) {
                this.profile.setBackgroundColor(Color.parseColor(OrderSuccess.ButtonHighlightColor));
            }
        } else if((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !OrderSuccess.TabColor.equalsIgnoreCase("")) {
            // Release styling runs only when TabColor is non-empty. Each colour goes through
            // Color.parseColor, so a malformed value throws IllegalArgumentException.
            if(!OrderSuccess.ButtonTextColor.equalsIgnoreCase("")) {
                this.profile.setTextColor(Color.parseColor(OrderSuccess.ButtonTextColor));
            }
            // Restores the shaped selector background, which the flat press colour replaced,
            // before it is tinted.
            this.profile.setBackgroundResource(R.drawable.sample_btn_selector);
            GradientDrawable drawable = (GradientDrawable)this.profile.getBackground();
            drawable.setColor(Color.parseColor(OrderSuccess.TabColor));
        }

        // Returning false lets the button still handle the touch as a click.
        return false;
    }
}
