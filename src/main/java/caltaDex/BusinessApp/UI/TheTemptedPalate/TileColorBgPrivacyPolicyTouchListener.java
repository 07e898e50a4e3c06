/*
 * Styles the privacy policy button while it is held, using theme colours read as strings from
 * static fields of BusinessHomeTileColorBg. Non-empty colours must parse with Color.parseColor,
 * for example "#009688", or the touch throws IllegalArgumentException.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class TileColorBgPrivacyPolicyTouchListener
  implements View.OnTouchListener
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  private final Button privacyPolicy;
  
  TileColorBgPrivacyPolicyTouchListener(final BusinessHomeTileColorBg.PlanetFragment fragment, final Button privacyPolicy) {
    this.fragment = fragment;
    this.privacyPolicy = privacyPolicy;
  }
  
  /**
   * Pressing paints ButtonHighlightColor if it is set. Releasing restores the tinted selector.
   * Returning false lets the click listener still run.
   */
  public boolean onTouch(final View view, final MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      // A null or empty ButtonHighlightColor means no press styling.
      if (BusinessHomeTileColorBg.ButtonHighlightColor != null && !BusinessHomeTileColorBg.ButtonHighlightColor.equalsIgnoreCase("")) {
        privacyPolicy.setBackgroundColor(Color.parseColor(BusinessHomeTileColorBg.ButtonHighlightColor));
      }
    }
    else if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && !BusinessHomeTileColorBg.TabColor.equalsIgnoreCase("")) {
      // Cancel is handled like release, so an aborted press still resets. An empty TabColor skips
      // the reset, and TabColor and ButtonTextColor must be non-null.
      if (!BusinessHomeTileColorBg.ButtonTextColor.equalsIgnoreCase("")) {
        privacyPolicy.setTextColor(Color.parseColor(BusinessHomeTileColorBg.ButtonTextColor));
      }
      // The reloaded selector must yield a GradientDrawable for the TabColor tint that follows.
      privacyPolicy.setBackgroundResource(R.drawable.sample_btn_selector);
      ((GradientDrawable)privacyPolicy.getBackground()).setColor(Color.parseColor(BusinessHomeTileColorBg.TabColor));
    }
    return false;
  }
}
