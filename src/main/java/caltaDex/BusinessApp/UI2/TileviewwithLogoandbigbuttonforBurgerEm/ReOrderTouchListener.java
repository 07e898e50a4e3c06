/*
 * Gives the reorder button press feedback from colour strings kept in static fields of
 * TileviewwithLogoandbigbuttonforBurgerEm. A press paints ButtonHighlightColor, and release or
 * cancel restores a shape background filled with TabColor and applies ButtonTextColor to the text.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class ReOrderTouchListener implements View.OnTouchListener {
   private final Button reOrder;
   final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

   ReOrderTouchListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment, Button reOrder) {
      this.fragment = fragment;
      this.reOrder = reOrder;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // The highlight applies only when
      // ButtonHighlightColor is set.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         if(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor != null && !TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor.equalsIgnoreCase("")) {
            // Color.parseColor reads forms such as "#FF8800" or "#80FF8800", and throws
            // IllegalArgumentException for a string it cannot read.
            this.reOrder.setBackgroundColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor));
         }
      } else if((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && !TileviewwithLogoandbigbuttonforBurgerEm.TabColor.equalsIgnoreCase("")) {
         if(!TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor.equalsIgnoreCase("")) {
           this.reOrder.setTextColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor));
         }
         // The press replaced the background with a plain colour, so the resource is loaded again
         // before its drawable is cast to GradientDrawable and filled.
         reOrder.setBackgroundResource(R.drawable.sample_btn_selector);
         GradientDrawable bgShape = (GradientDrawable) reOrder.getBackground();
         bgShape.setColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.TabColor));
      }

      // Returning false leaves the touch unconsumed, so the button's click listener still runs.
      return false;
   }
}
