/*
 * Switches the screen to map mode, the reverse of ListToggleClickListener: shows the List and map
 * views, hides listview3 and the map image, sets the shared ismap flag, and asks the fragment to
 * place the shared list's entries on the map.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.view.View;
import android.widget.ImageView;

class MapToggleClickListener
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbutton.PlanetFragment fragment;
  private final ImageView mapImage;

  MapToggleClickListener(TileviewwithLogoandbigbutton.PlanetFragment fragment, ImageView mapImage)
  {
    this.fragment = fragment;
    this.mapImage = mapImage;
  }

  public void onClick(View view)
  {
    TileviewwithLogoandbigbutton.List.setVisibility(View.VISIBLE);
    TileviewwithLogoandbigbutton.listview3.setVisibility(View.GONE);
    this.mapImage.setVisibility(View.GONE);
    TileviewwithLogoandbigbutton.mapView.setVisibility(View.VISIBLE);
    TileviewwithLogoandbigbutton.ismap = true;
    // Any exception from getPlacesonMap is printed and swallowed, so the map stays visible even if
    // no places were drawn.
    try
    {
      this.fragment.getPlacesonMap(TileviewwithLogoandbigbutton.list);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
