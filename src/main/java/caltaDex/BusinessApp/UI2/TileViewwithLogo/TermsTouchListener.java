/*
 * Shows the terms button in the highlight color while it is held, then restores the themed
 * selector shape, fill and text color on release or cancel.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class TermsTouchListener
  implements View.OnTouchListener
{
  final TileViewwithLogo.PlanetFragment fragment;
  private final Button termsAndConditions;
  
  TermsTouchListener(TileViewwithLogo.PlanetFragment fragment, Button button)
  {
    this.fragment = fragment;
    this.termsAndConditions = button;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    // Move events change nothing.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      // Touch-down does nothing if the highlight color is null or empty.
      if ((TileViewwithLogo.ButtonHighlightColor != null) && (!TileViewwithLogo.ButtonHighlightColor.equalsIgnoreCase("")))
      {
        this.termsAndConditions.setBackgroundColor(Color.parseColor(TileViewwithLogo.ButtonHighlightColor));
        return false;
      }
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && (!TileViewwithLogo.TabColor.equalsIgnoreCase("")))
    {
      // TabColor and ButtonTextColor must be non-null on release, as both are used without a null
      // check. An empty text color keeps the current one.
      if (!TileViewwithLogo.ButtonTextColor.equalsIgnoreCase("")) {
        this.termsAndConditions.setTextColor(Color.parseColor(TileViewwithLogo.ButtonTextColor));
      }
      // The selector resource replaces the flat touch-down color, and it must inflate to a
      // GradientDrawable for the cast. Its fill is then set from TabColor, such as "#3366CC".
      this.termsAndConditions.setBackgroundResource(R.drawable.sample_btn_selector);
      GradientDrawable drawable = (GradientDrawable)this.termsAndConditions.getBackground();
      drawable.setColor(Color.parseColor(TileViewwithLogo.TabColor));
    }
    // The touch is never consumed, so the click listener still receives the tap.
    return false;
  }
}
