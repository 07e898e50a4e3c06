/*
 * Switches the screen to map mode and draws the shared result list as places on the fragment's
 * map.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeIconColorBg.*;

import android.view.View;
import android.widget.ImageView;

class ShowMapClickListener implements View.OnClickListener {
private final BusinessHomeIconColorBg.PlanetFragment fragment;
private final ImageView mapview;

	ShowMapClickListener(BusinessHomeIconColorBg.PlanetFragment fragment, ImageView mapview2) {
		this.fragment = fragment;
		this.mapview = mapview2;
	}
	
	@Override
	public void onClick(View v) {
		List.setVisibility(View.VISIBLE);
		listview3.setVisibility(View.GONE);
		mapview.setVisibility(View.GONE);
		mapView.setVisibility(View.VISIBLE);
		// Marks the shared state as map mode for other code that reads ismap.
		ismap = true;
		try {
		
			// Any exception while placing markers is only printed, so the map stays visible even
			// if it ends up empty.
			fragment.getPlacesonMap(list);

		}

		catch (Exception e) {

			e.printStackTrace();
		}
	}
}
