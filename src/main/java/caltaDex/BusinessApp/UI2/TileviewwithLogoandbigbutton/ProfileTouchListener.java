package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class ProfileTouchListener
  implements View.OnTouchListener
{
  final TileviewwithLogoandbigbutton.PlanetFragment fragment;
  private final Button profile;

  ProfileTouchListener(TileviewwithLogoandbigbutton.PlanetFragment fragment, Button profile)
  {
    this.fragment = fragment;
    this.profile = profile;
  }

  /**
   * Returning false lets the button's click listener still receive the touch.
   */
  public boolean onTouch(View view, MotionEvent event)
  {
    // The highlight is applied only when a highlight color is set.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      if ((TileviewwithLogoandbigbutton.ButtonHighlightColor != null) && (!TileviewwithLogoandbigbutton.ButtonHighlightColor.equalsIgnoreCase("")))
        this.profile.setBackgroundColor(Color.parseColor(TileviewwithLogoandbigbutton.ButtonHighlightColor));
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && (!TileviewwithLogoandbigbutton.TabColor.equalsIgnoreCase("")))
    {
      // Reached on ACTION_UP with a non-empty TabColor. TabColor must not be null, and each
      // color set must be in a form Color.parseColor accepts, or it throws IllegalArgumentException.
      if (!TileviewwithLogoandbigbutton.ButtonTextColor.equalsIgnoreCase("")) {
        this.profile.setTextColor(Color.parseColor(TileviewwithLogoandbigbutton.ButtonTextColor));
      }
      this.profile.setBackgroundResource(R.drawable.sample_btn_selector);
      // The cast requires sample_btn_selector to yield a GradientDrawable.
      GradientDrawable drawable = (GradientDrawable)this.profile.getBackground();
      drawable.setColor(Color.parseColor(TileviewwithLogoandbigbutton.TabColor));
    }
    return false;
  }
}
