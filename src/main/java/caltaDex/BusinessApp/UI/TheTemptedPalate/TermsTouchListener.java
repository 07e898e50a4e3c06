/*
 * Gives the terms-and-conditions button a pressed colour, taken from the static colour strings in
 * BusinessHomeListColorBg. A touch-down paints ButtonHighlightColor. A touch-up or cancel restores
 * the sample_btn_selector background tinted with TabColor, plus the ButtonTextColor text colour.
 * Because it returns false, the separate click listener that opens the terms screen still receives
 * the touch.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class TermsTouchListener implements View.OnTouchListener {
    final BusinessHomeListColorBg.PlanetFragment fragment;
    private final Button termsAndConditions;

    TermsTouchListener(BusinessHomeListColorBg.PlanetFragment planetfragment, Button button) {
        fragment = planetfragment;
        termsAndConditions = button;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Pressing without a highlight colour (null or empty) keeps the current background.
            if (BusinessHomeListColorBg.ButtonHighlightColor != null) {
                if (!BusinessHomeListColorBg.ButtonHighlightColor.equalsIgnoreCase(""))
                    termsAndConditions.setBackgroundColor(Color
                            .parseColor(BusinessHomeListColorBg.ButtonHighlightColor));
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // The restore runs only for a non-empty TabColor. TabColor and a set ButtonTextColor must
            // then both be parsable colour strings.
            if (!BusinessHomeListColorBg.TabColor.equalsIgnoreCase("")) {
                if (!BusinessHomeListColorBg.ButtonTextColor.equalsIgnoreCase(""))
                    termsAndConditions.setTextColor(Color
                            .parseColor(BusinessHomeListColorBg.ButtonTextColor));
                // The selector replaces the flat highlight colour set on press, and getBackground
                // then returns that drawable for tinting.
                termsAndConditions
                        .setBackgroundResource(R.drawable.sample_btn_selector);
                GradientDrawable drawable = (GradientDrawable) termsAndConditions
                        .getBackground();
                drawable.setColor(Color.parseColor(BusinessHomeListColorBg.TabColor));
            }
        }

        return false;
    }
}
