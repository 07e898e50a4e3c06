/*
 * Switches the screen to list mode: hides the List view and the map view and shows the map image
 * and listview3. MapToggleClickListener reverses each of these, but this listener leaves the
 * shared ismap flag unchanged.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.view.View;
import android.widget.ImageView;

class ListToggleClickListener
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbutton.PlanetFragment fragment;
  private final ImageView mapImage;

  ListToggleClickListener(TileviewwithLogoandbigbutton.PlanetFragment fragment, ImageView mapImage)
  {
    this.fragment = fragment;
    this.mapImage = mapImage;
  }

  public void onClick(View view)
  {
    TileviewwithLogoandbigbutton.List.setVisibility(View.GONE);
    this.mapImage.setVisibility(View.VISIBLE);
    TileviewwithLogoandbigbutton.mapView.setVisibility(View.GONE);
    TileviewwithLogoandbigbutton.listview3.setVisibility(View.VISIBLE);
  }
}
