/*
 * Starts ProgressTaskList whenever a map marker's info window is tapped; the tapped marker itself
 * is not passed to the task.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.PlanetFragment;

class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
	final PlanetFragment planetFragment;
	InfoWindowClickListener(PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}
	public void onInfoWindowClick(Marker marker) 
	{
		planetFragment.new ProgressTaskList().execute();
	}
}
