/*
 * Switches the tile home screen from map mode to list mode on a click. It hides the shared List
 * and mapView statics on BusinessHomeTileColorBg, then shows listview3 and the map icon passed in.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.ImageView;

class TileColorBgShowListClickListener
  implements View.OnClickListener
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  private final ImageView mapIcon;
  
  TileColorBgShowListClickListener(final BusinessHomeTileColorBg.PlanetFragment fragment, final ImageView mapIcon) {
    this.fragment = fragment;
    this.mapIcon = mapIcon;
  }
  
  public void onClick(final View view) {
    BusinessHomeTileColorBg.List.setVisibility(View.GONE);
    mapIcon.setVisibility(View.VISIBLE);
    BusinessHomeTileColorBg.mapView.setVisibility(View.GONE);
    BusinessHomeTileColorBg.listview3.setVisibility(View.VISIBLE);
  }
}
