/*
 * Gives the addresses button a pressed look using colour strings held in static fields of
 * BusinessHomeListColorBg. A touch-down paints the flat ButtonHighlightColor, and a release or
 * cancel restores the sample_btn_selector background tinted with TabColor and resets the text
 * colour. Returning false leaves the event unconsumed, so the button's own click handling still
 * runs.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class ListColorBgAddressesTouchListener implements View.OnTouchListener {
    final BusinessHomeListColorBg.PlanetFragment fragment;
    private final Button addresses;

    ListColorBgAddressesTouchListener(BusinessHomeListColorBg.PlanetFragment planetfragment, Button button) {
        fragment = planetfragment;
        addresses = button;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ButtonHighlightColor is null-checked here. An empty value leaves the current
            // background in place while the finger is down.
            if (BusinessHomeListColorBg.ButtonHighlightColor != null) {
                if (!BusinessHomeListColorBg.ButtonHighlightColor.equalsIgnoreCase(""))
                    addresses.setBackgroundColor(Color
                            .parseColor(BusinessHomeListColorBg.ButtonHighlightColor));
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // The restore needs a non-empty TabColor. ButtonTextColor must parse when set, and the
            // background must cast to GradientDrawable.
            if (!BusinessHomeListColorBg.TabColor.equalsIgnoreCase("")) {
                if (!BusinessHomeListColorBg.ButtonTextColor.equalsIgnoreCase(""))
                    addresses.setTextColor(Color.parseColor(BusinessHomeListColorBg.ButtonTextColor));
                // Reloading the selector replaces the flat colour set on touch-down, and
                // getBackground then returns that drawable so it can be tinted with TabColor.
                addresses.setBackgroundResource(R.drawable.sample_btn_selector);
                GradientDrawable drawable = (GradientDrawable) addresses
                        .getBackground();
                drawable.setColor(Color.parseColor(BusinessHomeListColorBg.TabColor));
            }
        }

        return false;
    }
}
