/*
 * Recolours the order-now button on touch: highlight on press, and on release or cancel the text
 * colour plus a sample_btn_selector background tinted with TabColor, all read from static strings.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class OrderNowTouchListener
  implements View.OnTouchListener
{
  final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
  private final Button OrderNow;

  OrderNowTouchListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment, Button button)
  {
    this.fragment = fragment;
    this.OrderNow = button;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    // The highlight is skipped when no highlight colour is set, so the
    // button keeps its current background.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      if ((TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor != null) && (!TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor.equalsIgnoreCase("")))
        this.OrderNow.setBackgroundColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonHighlightColor));
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && (!TileviewwithLogoandbigbuttonforBurgerEm.TabColor.equalsIgnoreCase("")))
    {
      // ButtonTextColor is applied only when non-empty; TabColor's emptiness already gated the
      // whole branch.
      if (!TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor.equalsIgnoreCase("")) {
        // Color.parseColor takes forms like "#00FF00" and throws IllegalArgumentException on
        // unreadable text.
        this.OrderNow.setTextColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.ButtonTextColor));
      }
      // This reload undoes the flat colour from ACTION_DOWN, giving back the shaped drawable that
      // the next cast needs to be a GradientDrawable.
      this.OrderNow.setBackgroundResource(R.drawable.sample_btn_selector);
      GradientDrawable drawable = (GradientDrawable)this.OrderNow.getBackground();
      drawable.setColor(Color.parseColor(TileviewwithLogoandbigbuttonforBurgerEm.TabColor));
    }
    // Not consuming the event lets the button still register the click.
    return false;
  }
}
