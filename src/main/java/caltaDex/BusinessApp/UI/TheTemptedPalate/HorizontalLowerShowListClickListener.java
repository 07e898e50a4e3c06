/*
 * Switches from map to list: hides the static List view and mapView, and shows the map icon and
 * listview3.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.ImageView;

class HorizontalLowerShowListClickListener implements View.OnClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;
    private final ImageView mapIcon;

    HorizontalLowerShowListClickListener(BusinessHomeHorizontalLower.PlanetFragment planetFragment, ImageView imageView) {
        this.fragment = planetFragment;
        this.mapIcon = imageView;
    }

    public void onClick(View v) {
        // These are static views of BusinessHomeHorizontalLower, so they must be assigned before
        // any click arrives.
        BusinessHomeHorizontalLower.List.setVisibility(View.GONE);
        this.mapIcon.setVisibility(View.VISIBLE);
        BusinessHomeHorizontalLower.mapView.setVisibility(View.GONE);
        BusinessHomeHorizontalLower.listview3.setVisibility(View.VISIBLE);
    }
}
