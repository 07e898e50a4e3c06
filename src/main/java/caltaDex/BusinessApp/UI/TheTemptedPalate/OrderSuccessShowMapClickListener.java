/*
 * Switches the results view from list to map. It shows the map and OrderSuccess.List, hides the
 * list view and the given image view, and sets ismap before plotting OrderSuccess.list.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.ImageView;

class OrderSuccessShowMapClickListener implements View.OnClickListener {
	private final ImageView mapview;

	OrderSuccessShowMapClickListener(OrderSuccess.PlanetFragment fragment, ImageView mapview) {
		this.fragment = fragment;
		this.mapview = mapview;
	}

	final OrderSuccess.PlanetFragment fragment;

	public void onClick(View v) {
		OrderSuccess.List.setVisibility(View.VISIBLE);
		OrderSuccess.listview3.setVisibility(View.GONE);
		this.mapview.setVisibility(View.GONE);
		OrderSuccess.mapView.setVisibility(View.VISIBLE);
		OrderSuccess.ismap = true;

		try {
			// Any exception while plotting is printed and dropped; the views stay switched to map
			// mode.
			this.fragment.getPlacesonMap(OrderSuccess.list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
