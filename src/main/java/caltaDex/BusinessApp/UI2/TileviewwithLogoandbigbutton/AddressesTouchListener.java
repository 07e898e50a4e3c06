/*
 * Recolors the addresses button on touch: touch down paints it with the shared highlight color,
 * and release or cancel restores the sample_btn_selector background, tints it with the shared tab
 * color and applies the shared text color. The colors are static strings on
 * TileviewwithLogoandbigbutton, read again at every event, so a change to them shows on the next
 * touch.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class AddressesTouchListener
  implements View.OnTouchListener
{
  final TileviewwithLogoandbigbutton.PlanetFragment fragment;
  private final Button addresses;

  AddressesTouchListener(TileviewwithLogoandbigbutton.PlanetFragment fragment, Button addresses)
  {
    this.fragment = fragment;
    this.addresses = addresses;
  }

  /**
   * Returns false on every path, so the button's own touch handling and its click listener still
   * receive the event.
   */
  public boolean onTouch(View view, MotionEvent event)
  {
    // The highlight is applied only when a non-empty highlight color is set.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      if ((TileviewwithLogoandbigbutton.ButtonHighlightColor != null) && (!TileviewwithLogoandbigbutton.ButtonHighlightColor.equalsIgnoreCase("")))
        this.addresses.setBackgroundColor(Color.parseColor(TileviewwithLogoandbigbutton.ButtonHighlightColor));
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && (!TileviewwithLogoandbigbutton.TabColor.equalsIgnoreCase("")))
    {
      // Reached on ACTION_UP. TabColor must not be null, and TabColor and a set ButtonTextColor must
      // parse with Color.parseColor, or IllegalArgumentException is thrown.
      if (!TileviewwithLogoandbigbutton.ButtonTextColor.equalsIgnoreCase("")) {
        this.addresses.setTextColor(Color.parseColor(TileviewwithLogoandbigbutton.ButtonTextColor));
      }
      this.addresses.setBackgroundResource(R.drawable.sample_btn_selector);
      // Resetting the resource first undoes the flat color set on touch down; the cast throws
      // ClassCastException if the background from that resource is not a GradientDrawable.
      GradientDrawable drawable = (GradientDrawable)this.addresses.getBackground();
      drawable.setColor(Color.parseColor(TileviewwithLogoandbigbutton.TabColor));
    }
    return false;
  }
}
