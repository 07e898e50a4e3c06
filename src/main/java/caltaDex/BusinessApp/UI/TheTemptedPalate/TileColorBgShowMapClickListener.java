package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.ImageView;

class TileColorBgShowMapClickListener
  implements View.OnClickListener
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  private final ImageView mapIcon;
  
  TileColorBgShowMapClickListener(final BusinessHomeTileColorBg.PlanetFragment fragment, final ImageView mapIcon) {
    this.fragment = fragment;
    this.mapIcon = mapIcon;
  }
  
  /**
   * Switches to map mode. It sets ismap, then plots the shared list. A plotting exception is only
   * logged, and the map stays shown.
   */
  public void onClick(final View view) {
    BusinessHomeTileColorBg.List.setVisibility(View.VISIBLE);
    BusinessHomeTileColorBg.listview3.setVisibility(View.GONE);
    mapIcon.setVisibility(View.GONE);
    BusinessHomeTileColorBg.mapView.setVisibility(View.VISIBLE);
    BusinessHomeTileColorBg.ismap = true;
    try {
      fragment.getPlacesonMap(BusinessHomeTileColorBg.list);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
