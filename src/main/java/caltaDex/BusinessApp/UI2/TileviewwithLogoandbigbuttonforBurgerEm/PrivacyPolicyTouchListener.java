/*
 * Gives the privacy-policy button press feedback. A touch down paints it with
 * ButtonHighlightColor; a release or cancel, when TabColor is non-empty, sets ButtonTextColor and
 * reloads sample_btn_selector tinted with TabColor. Every colour is a static string on
 * TileviewwithLogoandbigbuttonforBurgerEm, read afresh on each event.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.MotionEvent;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class PrivacyPolicyTouchListener implements android.view.View.OnTouchListener
{
	final caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
	private final android.widget.Button privacyPolicy;
	
    PrivacyPolicyTouchListener(caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment, android.widget.Button button) {
        super();
        this.fragment = fragment;
        this.privacyPolicy = button;
    }
	
    /**
     * ACTION_DOWN shows the highlight and ACTION_UP restores the normal look. Returning
     * false leaves the event unconsumed, so the click listener still fires.
     */
    public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!(caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor == null || caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor
                    .equalsIgnoreCase(""))) {
                // parseColor reads strings such as "#FFCC00" or "#80FFCC00" (with alpha) and
                // throws IllegalArgumentException on anything else.
                privacyPolicy.setBackgroundColor(android.graphics.Color.parseColor(caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor));
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Only TabColor gates this block, and only for emptiness: it must be non-null, and
            // ButtonTextColor must parse whenever it is set.
            if (!(caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.TabColor
                    .equalsIgnoreCase(""))) {
                this.privacyPolicy.setTextColor(android.graphics.Color.parseColor(caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor));
                // The ACTION_DOWN path left a flat colour drawable, so the shaped resource is
                // loaded again before tinting.
                this.privacyPolicy.setBackgroundResource(R.drawable.sample_btn_selector);
                // ClassCastException is thrown here if the resource does not inflate to a
                // GradientDrawable.
                android.graphics.drawable.GradientDrawable drawable = (android.graphics.drawable.GradientDrawable) this.privacyPolicy.getBackground();
                drawable.setColor(android.graphics.Color.parseColor(caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.TabColor));
            }
        }
        return false;
    }
}
