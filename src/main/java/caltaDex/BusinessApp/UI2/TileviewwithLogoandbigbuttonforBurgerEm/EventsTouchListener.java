/*
 * Recolours the events button during a touch from colour strings kept as statics on
 * TileviewwithLogoandbigbuttonforBurgerEm. On press its background becomes a flat colour, and on
 * release or cancel it becomes the tinted selector drawable. Other actions, such as ACTION_MOVE,
 * leave the button unchanged.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class EventsTouchListener implements View.OnTouchListener {
    final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
    private final Button events;

    EventsTouchListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment, Button button) {
        this.fragment = fragment;
        this.events = button;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN applies the highlight only when ButtonHighlightColor is set; ACTION_UP
        // restores only when TabColor is non-empty.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor == null || TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor.equalsIgnoreCase(""))) {
                // setBackgroundColor replaces the background drawable, so the release branch must
                // reload the selector and not only recolour it.
                this.events.setBackgroundColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor));
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !TileviewwithLogoandbigbuttonforBurgerEm.TabColor.equalsIgnoreCase("")) {
            // TabColor and a set ButtonTextColor must both parse as colours here or Color.parseColor
            // throws.
            if (!TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor.equalsIgnoreCase("")) {
                this.events.setTextColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor));
            }
            // The reloaded background is cast to GradientDrawable on the next line, which holds
            // only if sample_btn_selector inflates to one.
            this.events.setBackgroundResource(R.drawable.sample_btn_selector);
            ((GradientDrawable) this.events.getBackground()).setColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.TabColor));
        }
        // The event is left unconsumed, so the click listener for this button still fires after
        // the recolouring.
        return false;
    }
}
