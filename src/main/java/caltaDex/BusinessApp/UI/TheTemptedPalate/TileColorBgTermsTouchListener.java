/*
 * Repaints the terms-and-conditions button during a touch, using the theme colour strings kept as
 * statics on BusinessHomeTileColorBg. On press it gets a flat colour, and on release or cancel it
 * gets the tinted drawable. Any other action, such as a move, leaves it unchanged.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class TileColorBgTermsTouchListener
  implements View.OnTouchListener
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  private final Button termsAndConditions;
  
  TileColorBgTermsTouchListener(final BusinessHomeTileColorBg.PlanetFragment fragment, final Button termsAndConditions) {
    this.fragment = fragment;
    this.termsAndConditions = termsAndConditions;
  }
  
  /**
   * Pressing paints ButtonHighlightColor when it is non-empty. Releasing re-tints the selector
   * with TabColor. Returning false keeps the click listener running.
   */
  public boolean onTouch(final View view, final MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      if (BusinessHomeTileColorBg.ButtonHighlightColor != null && !BusinessHomeTileColorBg.ButtonHighlightColor.equalsIgnoreCase("")) {
        // Throws IllegalArgumentException if the stored string is not a colour that
        // Color.parseColor understands, for example "#FF8800".
        termsAndConditions.setBackgroundColor(Color.parseColor(BusinessHomeTileColorBg.ButtonHighlightColor));
      }
    }
    else if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && !BusinessHomeTileColorBg.TabColor.equalsIgnoreCase("")) {
      // With TabColor empty, this branch is skipped, so the highlight colour painted on press
      // stays after release.
      if (!BusinessHomeTileColorBg.ButtonTextColor.equalsIgnoreCase("")) {
        termsAndConditions.setTextColor(Color.parseColor(BusinessHomeTileColorBg.ButtonTextColor));
      }
      // The press branch replaced the background with a plain colour, so it is reloaded here. The
      // cast that follows requires sample_btn_selector to inflate to a GradientDrawable.
      termsAndConditions.setBackgroundResource(R.drawable.sample_btn_selector);
      ((GradientDrawable)termsAndConditions.getBackground()).setColor(Color.parseColor(BusinessHomeTileColorBg.TabColor));
    }
    return false;
  }
}
