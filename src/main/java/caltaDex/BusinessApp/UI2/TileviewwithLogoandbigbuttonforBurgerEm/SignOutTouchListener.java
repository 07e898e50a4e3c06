/*
 * Recolours the sign-out button during a touch: ButtonHighlightColor while pressed, then a shape
 * filled with TabColor and text in ButtonTextColor once released or cancelled, all read from
 * static fields of TileviewwithLogoandbigbuttonforBurgerEm.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class SignOutTouchListener
  implements View.OnTouchListener
{
  final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
  private final Button signout;

  SignOutTouchListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment, Button button)
  {
    this.fragment = fragment;
    this.signout = button;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    // With no highlight colour set, the background stays as it is.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      if ((TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor != null) && (!TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor.equalsIgnoreCase("")))
        this.signout.setBackgroundColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor));
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && (!TileviewwithLogoandbigbuttonforBurgerEm.TabColor.equalsIgnoreCase("")))
    {
      // This branch runs only with a non-empty TabColor, and release and cancel are treated alike.
      // An empty ButtonTextColor keeps the current text colour.
      if (!TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor.equalsIgnoreCase("")) {
        this.signout.setTextColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor));
      }
      // The press replaced the background with a plain colour, so the resource is reapplied before
      // its drawable is cast to GradientDrawable and given the TabColor fill.
      this.signout.setBackgroundResource(R.drawable.sample_btn_selector);
      GradientDrawable drawable = (GradientDrawable)this.signout.getBackground();
      drawable.setColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.TabColor));
    }
    // Returning false keeps the tap available to the button's click listener.
    return false;
  }
}
