/*
 * Switches to map mode, reversing each visibility change the show-list listener makes. It then
 * sets BusinessHomeList.ismap and plots the current shared result list on the map.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.ImageView;

class PlanetFragmentShowMapClickListener implements View.OnClickListener {
	final BusinessHomeList.PlanetFragment planetFragment;

	PlanetFragmentShowMapClickListener(BusinessHomeList.PlanetFragment planetFragment,
			ImageView mapViewIcon) {
		this.planetFragment = planetFragment;
		this.mapViewIcon = mapViewIcon;
	}

	private final ImageView mapViewIcon;

	public void onClick(View v) {

		BusinessHomeList.List.setVisibility(View.VISIBLE);

		BusinessHomeList.listview3.setVisibility(View.GONE);
		mapViewIcon.setVisibility(View.GONE);
		BusinessHomeList.mapView.setVisibility(View.VISIBLE);
		BusinessHomeList.ismap = true;

		try {

			// Any exception while plotting is printed and swallowed, so the click never crashes.
			// The map stays shown even if nothing was drawn.
			planetFragment.getPlacesonMap(BusinessHomeList.list);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
