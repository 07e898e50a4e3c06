package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.View;
import android.widget.ImageView;

/**
 * Switches back from the map to the list. It hides the map and List, and shows the map icon and
 * the results list.
 */
class TileviewwithLogoandbigbuttonforBurgerEm$PlanetFragment$13
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
  private final ImageView Mapview;

  TileviewwithLogoandbigbuttonforBurgerEm$PlanetFragment$13(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment paramPlanetFragment, ImageView paramImageView)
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
