/*
 * Drives the reorder button's look from the shared colour fields of
 * TileviewwithLogoandbigbuttonforBurgerEm: it tints the button while pressed and rebuilds its
 * TabColor shape on release.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class ReOrderTouchListener2 implements View.OnTouchListener {
    final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
    private final Button reOrder;

    ReOrderTouchListener2(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment, Button button) {
        this.fragment = fragment;
        this.reOrder = button;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP are handled; the press tint needs a non-null,
        // non-empty ButtonHighlightColor.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor == null || TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor.equalsIgnoreCase(""))) {
                this.reOrder.setBackgroundColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor));
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !TileviewwithLogoandbigbuttonforBurgerEm.TabColor.equalsIgnoreCase("")) {
            // ACTION_CANCEL is handled here the same way as ACTION_UP, but only when TabColor is
            // non-empty. An empty ButtonTextColor leaves the text colour as it is, while the
            // background is still restored.
            if (!TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor.equalsIgnoreCase("")) {
                this.reOrder.setTextColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor));
            }
            // Setting the resource again swaps out the plain colour set on press, so getBackground
            // yields the shape drawable that the next line recolours.
            this.reOrder.setBackgroundResource(R.drawable.sample_btn_selector);
            ((GradientDrawable) this.reOrder.getBackground()).setColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.TabColor));
        }
        // The event is not consumed, so the click handling that follows the touch still takes
        // place.
        return false;
    }
}
