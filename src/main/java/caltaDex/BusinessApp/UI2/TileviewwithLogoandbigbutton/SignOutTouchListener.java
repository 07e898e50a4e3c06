/*
 * Gives the sign-out button pressed-state colors: on touch down it takes the shared highlight
 * color, and on release or cancel it gets back the sample_btn_selector background tinted with the
 * shared tab color, plus the shared text color. The same static color strings drive the addresses
 * and profile buttons, so all of them change together.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class SignOutTouchListener
  implements View.OnTouchListener
{
  final TileviewwithLogoandbigbutton.PlanetFragment fragment;
  private final Button signout;

  SignOutTouchListener(TileviewwithLogoandbigbutton.PlanetFragment fragment, Button signout)
  {
    this.fragment = fragment;
    this.signout = signout;
  }

  /**
   * Never consumes the event: returning false lets the button's normal touch and click handling
   * run after the recoloring.
   */
  public boolean onTouch(View view, MotionEvent event)
  {
    // The highlight is applied only when a non-empty highlight color is set.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      if ((TileviewwithLogoandbigbutton.ButtonHighlightColor != null) && (!TileviewwithLogoandbigbutton.ButtonHighlightColor.equalsIgnoreCase("")))
        this.signout.setBackgroundColor(Color.parseColor(TileviewwithLogoandbigbutton.ButtonHighlightColor));
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && (!TileviewwithLogoandbigbutton.TabColor.equalsIgnoreCase("")))
    {
      // Reached on ACTION_UP. TabColor must not be null, and both colors, when set, must parse with
      // Color.parseColor, or it throws IllegalArgumentException.
      if (!TileviewwithLogoandbigbutton.ButtonTextColor.equalsIgnoreCase("")) {
        this.signout.setTextColor(Color.parseColor(TileviewwithLogoandbigbutton.ButtonTextColor));
      }
      // The selector is set again because touch down replaced the background with a plain color;
      // the cast below throws ClassCastException unless the resulting background is a
      // GradientDrawable.
      this.signout.setBackgroundResource(R.drawable.sample_btn_selector);
      GradientDrawable drawable = (GradientDrawable)this.signout.getBackground();
      drawable.setColor(Color.parseColor(TileviewwithLogoandbigbutton.TabColor));
    }
    return false;
  }
}
