/*
 * Undoes ListMapClickListener: hides List and mapView and shows listview3 and the map icon again.
 * The ismap flag is left as it was.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.ImageView;

class MapListClickListener implements View.OnClickListener {
    final BusinessHomeListColorBg.PlanetFragment fragment;
    private final ImageView mapview;

    MapListClickListener(BusinessHomeListColorBg.PlanetFragment planetfragment, ImageView imageview) {
        fragment = planetfragment;
        mapview = imageview;
    }

    public void onClick(View v) {
        BusinessHomeListColorBg.List.setVisibility(View.GONE);
        mapview.setVisibility(View.VISIBLE);
        BusinessHomeListColorBg.mapView.setVisibility(View.GONE);
        BusinessHomeListColorBg.listview3.setVisibility(View.VISIBLE);
    }
}
