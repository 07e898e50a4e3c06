/*
 * Starts the fragment's ProgressTaskList with no arguments when a marker's info window is tapped;
 * the tapped marker itself is not passed on.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MapInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    final BusinessHomeListColorBg.PlanetFragment fragment;

    MapInfoWindowClickListener(BusinessHomeListColorBg.PlanetFragment planetfragment) {
        fragment = planetfragment;
    }

    public void onInfoWindowClick(Marker arg0) {
        fragment.new ProgressTaskList().execute();
    }
}
