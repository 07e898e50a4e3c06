/*
 * Gives the nearby-order button a pressed look, with the highlight color on touch-down and the
 * themed shape and colors again on release or cancel.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class NearbyOrderTouchListener
  implements View.OnTouchListener
{
  final TileViewwithLogo.PlanetFragment fragment;
  private final Button orderNow;
  
  NearbyOrderTouchListener(TileViewwithLogo.PlanetFragment fragment, Button button)
  {
    this.fragment = fragment;
    this.orderNow = button;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    // Any other action leaves the colors unchanged.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      // A null or empty highlight color means touch-down changes nothing.
      if ((TileViewwithLogo.ButtonHighlightColor != null) && (!TileViewwithLogo.ButtonHighlightColor.equalsIgnoreCase("")))
      {
        this.orderNow.setBackgroundColor(Color.parseColor(TileViewwithLogo.ButtonHighlightColor));
        return false;
      }
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && (!TileViewwithLogo.TabColor.equalsIgnoreCase("")))
    {
      // TabColor and ButtonTextColor are dereferenced without a null check, so both must be
      // non-null when a release arrives.
      if (!TileViewwithLogo.ButtonTextColor.equalsIgnoreCase("")) {
        this.orderNow.setTextColor(Color.parseColor(TileViewwithLogo.ButtonTextColor));
      }
      // Reapplying the drawable replaces the flat color set on touch-down. The cast needs this
      // resource to yield a GradientDrawable, whose fill then becomes TabColor, such as "#3366CC".
      this.orderNow.setBackgroundResource(R.drawable.sample_btn_selector);
      GradientDrawable drawable = (GradientDrawable)this.orderNow.getBackground();
      drawable.setColor(Color.parseColor(TileViewwithLogo.TabColor));
    }
    // Returning false leaves the event unconsumed, so the click listener still fires.
    return false;
  }
}
