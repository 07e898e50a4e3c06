/*
 * Switches from list mode to map mode and marks the map as active through ismap. It then has the
 * fragment place the shared list's entries on the map.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.view.View;
import android.widget.ImageView;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.PlanetFragment;

	class MapToggleClickListener implements View.OnClickListener {
	final PlanetFragment planetFragment;
	private final ImageView mapIcon;
	MapToggleClickListener(PlanetFragment planetFragment, ImageView mapIcon) {
		this.planetFragment = planetFragment;
		this.mapIcon = mapIcon;
	}
	public void onClick(View v) {	
		ListViewWithoutIcon.List.setVisibility(View.VISIBLE);
		ListViewWithoutIcon.listview3.setVisibility(View.GONE);
		mapIcon.setVisibility(View.GONE);
		ListViewWithoutIcon.mapView.setVisibility(View.VISIBLE);
		ListViewWithoutIcon.ismap=true;
		// A failure while placing markers is only printed; the views have already switched and
		// ismap stays true.
		try {
				planetFragment.getPlacesonMap(ListViewWithoutIcon.list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
