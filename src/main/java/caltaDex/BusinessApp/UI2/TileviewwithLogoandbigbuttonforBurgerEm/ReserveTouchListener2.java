/*
 * Supplies touch feedback for the reserve button, switching between a flat highlight while pressed
 * and a recoloured shape background once the finger lifts or the gesture is cancelled.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

/**
 * Press and release feedback for the reserve button, driven by the home's shared colour fields.
 */
class ReserveTouchListener2 implements View.OnTouchListener {
    final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
    private final Button reserve;

    ReserveTouchListener2(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment, Button button) {
        this.fragment = fragment;
        this.reserve = button;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN applies ButtonHighlightColor only when that field is non-null and non-empty.
        // Otherwise the press leaves the button unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor == null || TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor.equalsIgnoreCase(""))) {
                this.reserve.setBackgroundColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor));
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !TileviewwithLogoandbigbuttonforBurgerEm.TabColor.equalsIgnoreCase("")) {
            // Release and cancel share this branch, and it runs only when TabColor is non-empty.
            // An empty ButtonTextColor skips just the text colour.
            if (!TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor.equalsIgnoreCase("")) {
                this.reserve.setTextColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor));
            }
            // The background set on press is a plain colour, so the shape resource is set again
            // before getBackground is cast and filled with TabColor.
            this.reserve.setBackgroundResource(R.drawable.sample_btn_selector);
            ((GradientDrawable) this.reserve.getBackground()).setColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.TabColor));
        }
        // Not consuming the event lets the button's own click handling run.
        return false;
    }
}
