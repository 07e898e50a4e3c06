/*
 * Handles the tap that hides OrderSuccess's List control and map view, and shows listview3 with
 * the mapview image given to the constructor.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.ImageView;

class OrderSuccessShowListClickListener implements View.OnClickListener {
	private final ImageView mapview;

	OrderSuccessShowListClickListener(OrderSuccess.PlanetFragment fragment, ImageView mapview) {
		this.fragment = fragment;
		this.mapview = mapview;
	}

	final OrderSuccess.PlanetFragment fragment;

	/**
	 * Switches back to list mode. Unlike the map switch, this leaves ismap unchanged.
	 */
	public void onClick(View v) {
		OrderSuccess.List.setVisibility(View.GONE);
		this.mapview.setVisibility(View.VISIBLE);
		// Only visibility changes here; no list data or search state is touched.
		OrderSuccess.mapView.setVisibility(View.GONE);
		OrderSuccess.listview3.setVisibility(View.VISIBLE);
	}
}
