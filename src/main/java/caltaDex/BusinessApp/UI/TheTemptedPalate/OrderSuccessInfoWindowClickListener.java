/*
 * Starts a new ProgressTaskList on the owning fragment whenever a map marker's info window is
 * tapped; the marker itself is never inspected.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class OrderSuccessInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener { 
	final OrderSuccess.PlanetFragment fragment;

	OrderSuccessInfoWindowClickListener(OrderSuccess.PlanetFragment fragment) {
		this.fragment = fragment;
	}

	public void onInfoWindowClick(Marker marker) {
		this.fragment.new ProgressTaskList().execute();
	}
}
