/*
 * Starts a new ProgressTaskList of the fragment each time a map marker's info window is tapped;
 * the marker is not passed on, so the task can only work from shared state, such as the fields
 * MapInfoWindowAdapter sets.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class InfoWindowClickListener
  implements GoogleMap.OnInfoWindowClickListener
{
  final TileviewwithLogoandbigbutton.PlanetFragment fragment;

  InfoWindowClickListener(TileviewwithLogoandbigbutton.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onInfoWindowClick(Marker marker)
  {
    this.fragment.new ProgressTaskList().execute();
  }
}
