/*
 * Switches from map mode to list mode. It hides the List button and the map, shows listview3, and
 * shows the map icon again so the user can switch back. This is the reverse of each visibility
 * change made by the show-map listener.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.view.View;
import android.widget.ImageView;

class PlanetFragmentShowListClickListener implements View.OnClickListener {
	final BusinessHomeList.PlanetFragment planetFragment;

	PlanetFragmentShowListClickListener(BusinessHomeList.PlanetFragment planetFragment,
			ImageView mapViewIcon) {
		this.planetFragment = planetFragment;
		this.mapViewIcon = mapViewIcon;
	}

	private final ImageView mapViewIcon;

	public void onClick(View v) {

		BusinessHomeList.List.setVisibility(View.GONE);

		mapViewIcon.setVisibility(View.VISIBLE);

		BusinessHomeList.mapView.setVisibility(View.GONE);
		BusinessHomeList.listview3.setVisibility(View.VISIBLE);

	}

}
