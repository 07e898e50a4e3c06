/*
 * Gives the addresses button a pressed look using theme colours kept as strings in static fields
 * of BusinessHomeTileColorBg. Each non-empty colour must be in a form Color.parseColor accepts,
 * such as "#3F51B5", or the touch throws IllegalArgumentException.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class TileColorBgAddressesTouchListener
  implements View.OnTouchListener
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  private final Button addresses;
  
  TileColorBgAddressesTouchListener(final BusinessHomeTileColorBg.PlanetFragment fragment, final Button addresses) {
    this.fragment = fragment;
    this.addresses = addresses;
  }
  
  /**
   * Pressing applies the highlight colour if set. Releasing restores the selector tinted with
   * TabColor. Returning false lets the click still fire.
   */
  public boolean onTouch(final View view, final MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      // A null or empty ButtonHighlightColor leaves the press unstyled.
      if (BusinessHomeTileColorBg.ButtonHighlightColor != null && !BusinessHomeTileColorBg.ButtonHighlightColor.equalsIgnoreCase("")) {
        addresses.setBackgroundColor(Color.parseColor(BusinessHomeTileColorBg.ButtonHighlightColor));
      }
    }
    else if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && !BusinessHomeTileColorBg.TabColor.equalsIgnoreCase("")) {
      // Cancel restores too, so sliding off the button never leaves the highlight on. Nothing is
      // restored when TabColor is empty, and TabColor and ButtonTextColor must not be null here.
      if (!BusinessHomeTileColorBg.ButtonTextColor.equalsIgnoreCase("")) {
        addresses.setTextColor(Color.parseColor(BusinessHomeTileColorBg.ButtonTextColor));
      }
      // Resetting the selector undoes the press colour, and its drawable must be a
      // GradientDrawable to take the TabColor tint.
      addresses.setBackgroundResource(R.drawable.sample_btn_selector);
      ((GradientDrawable)addresses.getBackground()).setColor(Color.parseColor(BusinessHomeTileColorBg.TabColor));
    }
    return false;
  }
}
