/*
 * Handles the touch states of the profile button, recolouring it from static colour strings in
 * BusinessHomeListColorBg. Pressing shows ButtonHighlightColor, and lifting or cancelling the
 * touch puts back the TabColor-tinted sample_btn_selector and the ButtonTextColor text. The
 * listener does not consume events, since it returns false, so the profile click action still
 * runs.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class ListColorBgProfileTouchListener implements View.OnTouchListener {
    final BusinessHomeListColorBg.PlanetFragment fragment;
    private final Button profile;

    ListColorBgProfileTouchListener(BusinessHomeListColorBg.PlanetFragment planetfragment, Button button) {
        fragment = planetfragment;
        profile = button;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The highlight is skipped when ButtonHighlightColor is null or empty.
            if (BusinessHomeListColorBg.ButtonHighlightColor != null) {
                if (!BusinessHomeListColorBg.ButtonHighlightColor.equalsIgnoreCase(""))
                    profile.setBackgroundColor(Color
                            .parseColor(BusinessHomeListColorBg.ButtonHighlightColor));
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // On release, TabColor and a set ButtonTextColor must parse, and the selector
            // background must be a GradientDrawable.
            if (!BusinessHomeListColorBg.TabColor.equalsIgnoreCase("")) {
                if (!BusinessHomeListColorBg.ButtonTextColor.equalsIgnoreCase(""))
                    profile.setTextColor(Color.parseColor(BusinessHomeListColorBg.ButtonTextColor));
                // The button background is swapped back from the flat highlight to the selector
                // drawable, which the next step tints.
                profile.setBackgroundResource(R.drawable.sample_btn_selector);
                GradientDrawable drawable = (GradientDrawable) profile
                        .getBackground();
                drawable.setColor(Color.parseColor(BusinessHomeListColorBg.TabColor));
            }
        }

        return false;
    }
}
