package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.View;
import android.widget.ImageView;

/**
 * Switches back from the map to the list. It hides the map and List, and shows the map icon and
 * the results list.
 */
class ListToggleClickListener
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
  private final ImageView Mapview;

  ListToggleClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment paramPlanetFragment, ImageView paramImageView)
  {
    this.fragment = paramPlanetFragment;
    this.Mapview = paramImageView;
  }

  public void onClick(View view)
  {
    TileviewwithLogoandbigbuttonforBurgerEm.List.setVisibility(View.GONE);
    this.Mapview.setVisibility(View.VISIBLE);
    TileviewwithLogoandbigbuttonforBurgerEm.mapView.setVisibility(View.GONE);
    TileviewwithLogoandbigbuttonforBurgerEm.listview3.setVisibility(View.VISIBLE);
  }
}
