/*
 * Tapping a marker's info window creates and runs a fresh ProgressTaskList on the fragment, since
 * each AsyncTask instance can execute only once.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class PlanetFragmentInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
	final BusinessHomeList.PlanetFragment planetFragment;

	PlanetFragmentInfoWindowClickListener(BusinessHomeList.PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}

	public void onInfoWindowClick(Marker marker) {

		planetFragment.new ProgressTaskList().execute();

	}

}
