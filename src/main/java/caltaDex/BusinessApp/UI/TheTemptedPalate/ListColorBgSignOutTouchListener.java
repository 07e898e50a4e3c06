/*
 * Recolours the sign-out button as it is touched, using the colour strings kept in static fields
 * of BusinessHomeListColorBg. On press it shows ButtonHighlightColor, and on release or cancel it
 * resets the text colour and restores sample_btn_selector tinted with TabColor. Returning false
 * lets the button's normal click handling go ahead.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class ListColorBgSignOutTouchListener implements View.OnTouchListener {
    final BusinessHomeListColorBg.PlanetFragment fragment;
    private final Button signout;

    ListColorBgSignOutTouchListener(BusinessHomeListColorBg.PlanetFragment planetfragment, Button button) {
        fragment = planetfragment;
        signout = button;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A missing or empty highlight colour leaves the background unchanged during the
            // press.
            if (BusinessHomeListColorBg.ButtonHighlightColor != null) {
                if (!BusinessHomeListColorBg.ButtonHighlightColor.equalsIgnoreCase(""))
                    signout.setBackgroundColor(Color
                            .parseColor(BusinessHomeListColorBg.ButtonHighlightColor));
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // When TabColor is non-empty, a set ButtonTextColor must parse, and the selector background
            // must be a GradientDrawable.
            if (!BusinessHomeListColorBg.TabColor.equalsIgnoreCase("")) {
                if (!BusinessHomeListColorBg.ButtonTextColor.equalsIgnoreCase(""))
                    signout.setTextColor(Color.parseColor(BusinessHomeListColorBg.ButtonTextColor));
                // Replaces the flat highlight colour with the selector again before the tint is
                // applied.
                signout.setBackgroundResource(R.drawable.sample_btn_selector);
                GradientDrawable drawable = (GradientDrawable) signout
                        .getBackground();
                drawable.setColor(Color.parseColor(BusinessHomeListColorBg.TabColor));
            }
        }

        return false;
    }
}
