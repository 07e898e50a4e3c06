/*
 * Switches the screen from the map to the list: hides List and mapView, and shows listview3 and
 * the given icon.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.View;
import android.widget.ImageView;

class ListToggleClickListener
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
  /**
   * Icon that is made visible while the list is on screen.
   */
  private final ImageView mapIcon;

  ListToggleClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment, ImageView imageView)
  {
    this.fragment = fragment;
    this.mapIcon = imageView;
  }

  public void onClick(View view)
  {
    TileviewwithLogoandbigbuttonforBurgerEm.List.setVisibility(View.GONE);
    this.mapIcon.setVisibility(View.VISIBLE);
    TileviewwithLogoandbigbuttonforBurgerEm.mapView.setVisibility(View.GONE);
    TileviewwithLogoandbigbuttonforBurgerEm.listview3.setVisibility(View.VISIBLE);
  }
}
