/*
 * Recolours the sign-out button by hand as it is pressed and released. The colour strings come
 * from statics on BusinessHomeTileColorBg, so a change of theme there shows up on the next touch.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class TileColorBgSignOutTouchListener
  implements View.OnTouchListener
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  private final Button signOut;
  
  TileColorBgSignOutTouchListener(final BusinessHomeTileColorBg.PlanetFragment fragment, final Button signOut) {
    this.fragment = fragment;
    this.signOut = signOut;
  }
  
  /**
   * Pressing applies the highlight colour if set. Releasing restores the selector tinted with
   * TabColor. Returning false lets the click still fire.
   */
  public boolean onTouch(final View view, final MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      if (BusinessHomeTileColorBg.ButtonHighlightColor != null && !BusinessHomeTileColorBg.ButtonHighlightColor.equalsIgnoreCase("")) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // other text, so a non-empty highlight string must be in such a form.
        signOut.setBackgroundColor(Color.parseColor(BusinessHomeTileColorBg.ButtonHighlightColor));
      }
    }
    else if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && !BusinessHomeTileColorBg.TabColor.equalsIgnoreCase("")) {
      // This branch is reached only when TabColor is non-empty. TabColor has no null check, unlike
      // ButtonHighlightColor, so it must be non-null whenever UP or CANCEL arrives.
      if (!BusinessHomeTileColorBg.ButtonTextColor.equalsIgnoreCase("")) {
        signOut.setTextColor(Color.parseColor(BusinessHomeTileColorBg.ButtonTextColor));
      }
      // The drawable is reloaded because setBackgroundColor on press replaced it. The cast on the
      // next line holds only if sample_btn_selector inflates to a GradientDrawable.
      signOut.setBackgroundResource(R.drawable.sample_btn_selector);
      ((GradientDrawable)signOut.getBackground()).setColor(Color.parseColor(BusinessHomeTileColorBg.TabColor));
    }
    return false;
  }
}
