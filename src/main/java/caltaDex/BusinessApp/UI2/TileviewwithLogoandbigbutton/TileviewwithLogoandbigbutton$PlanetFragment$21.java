package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class TileviewwithLogoandbigbutton$PlanetFragment$21
  implements GoogleMap.OnInfoWindowClickListener
{
  final TileviewwithLogoandbigbutton.PlanetFragment fragment;

  TileviewwithLogoandbigbutton$PlanetFragment$21(TileviewwithLogoandbigbutton.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }

  /**
   * Tapping an open info window starts ProgressTaskList. The marker itself is not passed on.
   */
  public void onInfoWindowClick(Marker marker)
  {
    this.fragment.new ProgressTaskList().execute(new Void[0]);
  }
}
