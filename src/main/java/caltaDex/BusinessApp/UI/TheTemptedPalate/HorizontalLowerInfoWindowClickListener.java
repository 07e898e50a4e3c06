/*
 * Handles a tap on a map marker's info window by starting a new ProgressTaskList on the fragment
 * given at construction; the tapped marker itself is never read.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class HorizontalLowerInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;

    HorizontalLowerInfoWindowClickListener(BusinessHomeHorizontalLower.PlanetFragment planetFragment) {
        this.fragment = planetFragment;
    }

    public void onInfoWindowClick(Marker marker) {
        // The qualified new builds a fresh inner task bound to this fragment on every tap, so no
        // task object is reused between taps.
        this.fragment.new ProgressTaskList().execute();
    }
}
