/*
 * Switches from list to map: shows List and mapView, hides listview3 and the map icon, sets ismap,
 * then redraws the places from the static list through the fragment's getPlacesonMap.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.ImageView;

class HorizontalLowerShowMapClickListener implements View.OnClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;
    private final ImageView mapIcon;

    HorizontalLowerShowMapClickListener(BusinessHomeHorizontalLower.PlanetFragment planetFragment, ImageView imageView) {
        this.fragment = planetFragment;
        this.mapIcon = imageView;
    }

    public void onClick(View v) {
        BusinessHomeHorizontalLower.List.setVisibility(View.VISIBLE);
        BusinessHomeHorizontalLower.listview3.setVisibility(View.GONE);
        this.mapIcon.setVisibility(View.GONE);
        BusinessHomeHorizontalLower.mapView.setVisibility(View.VISIBLE);
        // Set before drawing, so ismap stays true even when getPlacesonMap fails.
        BusinessHomeHorizontalLower.ismap = true;
        // Any exception from drawing is printed and dropped; the views stay switched to the map.
        try {
            this.fragment.getPlacesonMap(BusinessHomeHorizontalLower.list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
