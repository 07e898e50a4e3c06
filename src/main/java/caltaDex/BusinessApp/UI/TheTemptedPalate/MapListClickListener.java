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

    /**
     * Reverses ListMapClickListener and shows the list again. ismap keeps its current value here.
     */
    public void onClick(View v) {
        BusinessHomeListColorBg.List.setVisibility(8);
        mapview.setVisibility(0);
        BusinessHomeListColorBg.mapView.setVisibility(8);
        BusinessHomeListColorBg.listview3.setVisibility(0);
    }
}
