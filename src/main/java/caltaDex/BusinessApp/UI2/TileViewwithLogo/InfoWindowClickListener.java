/*
 * Reacts to a tap on a map marker's info window by starting a new ProgressTaskList on the owning
 * fragment.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class InfoWindowClickListener  implements GoogleMap.OnInfoWindowClickListener {
		final TileViewwithLogo.PlanetFragment fragment;

		InfoWindowClickListener( TileViewwithLogo.PlanetFragment planetFragment)
		{
			this.fragment = planetFragment;
		}

		/**
		 * The marker argument is not read, and a fresh task object is built on every tap.
		 */
		@Override
		public void onInfoWindowClick(Marker marker) {
			// Runs the list task when the info window is tapped.
			fragment.new ProgressTaskList().execute();
		}

	}
