/*
 * Tints the reserve button with ButtonHighlightColor while it is pressed, and on release or cancel
 * puts back a TabColor-filled shape with ButtonTextColor text, reading all three strings from
 * static fields of TileviewwithLogoandbigbuttonforBurgerEm.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class ReserveTouchListener implements View.OnTouchListener {
   private final Button reserve;
   final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

   ReserveTouchListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment, Button reserve) {
      this.fragment = fragment;
      this.reserve = reserve;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // With no ButtonHighlightColor the press changes
      // nothing.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         if(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor != null && !TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor.equalsIgnoreCase("")) {
            // The string must be in a form Color.parseColor accepts, such as "#1E90FF". Otherwise
            // the call throws inside the touch callback.
            this.reserve.setBackgroundColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor));
         }
      } else if((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !TileviewwithLogoandbigbuttonforBurgerEm.TabColor.equalsIgnoreCase("")) {
         if(!TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor.equalsIgnoreCase("")) {
           this.reserve.setTextColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor));
         }
         // setBackgroundColor on press left a plain colour drawable, so the shape resource is
         // reapplied before the GradientDrawable cast and fill.
         reserve.setBackgroundResource(R.drawable.sample_btn_selector);
         GradientDrawable bgShape = (GradientDrawable) reserve.getBackground();
         bgShape.setColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.TabColor));
      }

      // Returning false lets the click listener on the same button receive the tap.
      return false;
   }
}
