/*
 * Starts ProgressTaskList on the owning fragment whenever a map marker's info window is tapped.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
	private final BusinessHomeIconColorBg.PlanetFragment fragment;

	InfoWindowClickListener(BusinessHomeIconColorBg.PlanetFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onInfoWindowClick(Marker marker) {
			// The marker is not used, so every info window starts the same task.
			fragment.new ProgressTaskList().execute();
	}

	
}
