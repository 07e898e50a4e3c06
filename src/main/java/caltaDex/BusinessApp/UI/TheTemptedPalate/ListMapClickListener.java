/*
 * Switches the screen from the list to the map and asks the fragment to plot the shared list of
 * places.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.ImageView;

class ListMapClickListener implements View.OnClickListener {
    final BusinessHomeListColorBg.PlanetFragment fragment;
    private final ImageView mapview;

    ListMapClickListener(BusinessHomeListColorBg.PlanetFragment planetfragment, ImageView imageview) {
        fragment = planetfragment;
        mapview = imageview;
    }

    /**
     * Switches to map mode. ismap is set before the places are plotted.
     */
    public void onClick(View v) {
        BusinessHomeListColorBg.List.setVisibility(View.VISIBLE);
        BusinessHomeListColorBg.listview3.setVisibility(View.GONE);
        // The ImageView given at construction is hidden while the map shows, and
        // MapListClickListener makes it visible again.
        mapview.setVisibility(View.GONE);
        BusinessHomeListColorBg.mapView.setVisibility(View.VISIBLE);
        BusinessHomeListColorBg.ismap = true;

        // Any exception while plotting is only printed, and the map stays visible.
        try {
            fragment.getPlacesonMap(BusinessHomeListColorBg.list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
