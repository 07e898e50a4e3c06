/*
 * Reacts to a tap on a map marker's info window by starting a new ProgressTaskList on the
 * fragment.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener 
{
	/**
	 * Enclosing fragment that owns ProgressTaskList; it is needed to create the inner-class
	 * instance.
	 */
	final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

	InfoWindowClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
	  fragment.new ProgressTaskList().execute();

	}
}
