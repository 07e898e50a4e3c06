/*
 * Switches the screen to map mode: shows List and mapView, hides listview3 and the given icon,
 * sets ismap, then asks the fragment to place the entries of list on the map.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.View;
import android.widget.ImageView;

class MapToggleClickListener
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
  private final ImageView mapIcon;

  MapToggleClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment, ImageView imageView)
  {
    this.fragment = fragment;
    this.mapIcon = imageView;
  }

  public void onClick(View view)
  {
    TileviewwithLogoandbigbuttonforBurgerEm.List.setVisibility(View.VISIBLE);
    TileviewwithLogoandbigbuttonforBurgerEm.listview3.setVisibility(View.GONE);
    this.mapIcon.setVisibility(View.GONE);
    TileviewwithLogoandbigbuttonforBurgerEm.mapView.setVisibility(View.VISIBLE);
    TileviewwithLogoandbigbuttonforBurgerEm.ismap = true;
    try
    {
      // Any exception from getPlacesonMap is printed and swallowed, so the view switch above stays
      // even if the markers fail to load.
      this.fragment.getPlacesonMap(TileviewwithLogoandbigbuttonforBurgerEm.list);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
