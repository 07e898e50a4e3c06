/*
 * Gives one button press feedback by swapping its colours on touch, reading the highlight, text
 * and tab colours from static strings on TileviewwithLogoandbigbuttonforBurgerEm.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class EventsTouchListener2 implements View.OnTouchListener {
    final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
    private final Button events;

    EventsTouchListener2(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment, Button button) {
        this.fragment = fragment;
        this.events = button;
    }

    /**
     * Any action but ACTION_DOWN, ACTION_UP and ACTION_CANCEL leaves the button untouched.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor == null || TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor.equalsIgnoreCase(""))) {
                // Color.parseColor accepts forms such as "#FF0000" and throws
                // IllegalArgumentException on text it cannot read.
                this.events.setBackgroundColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor));
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !TileviewwithLogoandbigbuttonforBurgerEm.TabColor.equalsIgnoreCase("")) {
            // Only emptiness is tested here, so TabColor and ButtonTextColor must be non-null by
            // the time a release arrives.
            if (!TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor.equalsIgnoreCase("")) {
                this.events.setTextColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor));
            }
            // Reloading the resource replaces the flat colour set on ACTION_DOWN; the cast below
            // needs it to inflate to a GradientDrawable.
            this.events.setBackgroundResource(R.drawable.sample_btn_selector);
            ((GradientDrawable) this.events.getBackground()).setColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.TabColor));
        }
        // False leaves the event unconsumed, so the button's click handling still runs.
        return false;
    }
}
