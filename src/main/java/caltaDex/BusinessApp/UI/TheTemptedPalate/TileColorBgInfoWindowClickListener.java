/*
 * Starts a new ProgressTaskList on the fragment when any marker's info window is tapped; nothing
 * about the tapped marker is passed to the task.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class TileColorBgInfoWindowClickListener
  implements GoogleMap.OnInfoWindowClickListener
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  
  TileColorBgInfoWindowClickListener(final BusinessHomeTileColorBg.PlanetFragment fragment) {
    this.fragment = fragment;
  }
  
  public void onInfoWindowClick(final Marker marker) {
    fragment.new ProgressTaskList().execute();
  }
}
