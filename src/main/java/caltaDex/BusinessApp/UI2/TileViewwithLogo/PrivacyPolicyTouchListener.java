/*
 * Highlights the privacy policy button on touch-down and restores its themed shape, fill and text
 * color when the touch is released or cancelled.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class PrivacyPolicyTouchListener
  implements View.OnTouchListener
{
  final TileViewwithLogo.PlanetFragment fragment;
  private final Button privacyPolicy;
  
  PrivacyPolicyTouchListener(TileViewwithLogo.PlanetFragment fragment, Button button)
  {
    this.fragment = fragment;
    this.privacyPolicy = button;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    // Other actions leave the colors as they are.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      // With no highlight color configured, touch-down leaves the button unchanged.
      if ((TileViewwithLogo.ButtonHighlightColor != null) && (!TileViewwithLogo.ButtonHighlightColor.equalsIgnoreCase("")))
      {
        this.privacyPolicy.setBackgroundColor(Color.parseColor(TileViewwithLogo.ButtonHighlightColor));
        return false;
      }
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && (!TileViewwithLogo.TabColor.equalsIgnoreCase("")))
    {
      // TabColor and ButtonTextColor are read without a null check, so both must be set before a
      // release is handled.
      if (!TileViewwithLogo.ButtonTextColor.equalsIgnoreCase("")) {
        this.privacyPolicy.setTextColor(Color.parseColor(TileViewwithLogo.ButtonTextColor));
      }
      // Resetting the resource undoes the flat touch-down color. Casting to GradientDrawable
      // requires sample_btn_selector to produce one, and an unparsable color string makes
      // parseColor throw.
      this.privacyPolicy.setBackgroundResource(R.drawable.sample_btn_selector);
      GradientDrawable drawable = (GradientDrawable)this.privacyPolicy.getBackground();
      drawable.setColor(Color.parseColor(TileViewwithLogo.TabColor));
    }
    // False leaves the event unconsumed, so the click listener still opens the policy screen.
    return false;
  }
}
