/*
 * Switches the screen to list mode by hiding List and mapView and showing listview3 and the map
 * icon. It is the reverse of MapToggleClickListener, which also sets ismap.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.view.View;
import android.widget.ImageView;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.PlanetFragment;

	class ListToggleClickListener implements View.OnClickListener {
		final PlanetFragment planetFragment;
		private final ImageView mapIcon;
		ListToggleClickListener(PlanetFragment planetFragment, ImageView mapIcon) {
			this.planetFragment = planetFragment;
			this.mapIcon = mapIcon;
		}
		public void onClick(View v) {	
			ListViewWithoutIcon.List.setVisibility(View.GONE);
			mapIcon.setVisibility(View.VISIBLE);
			ListViewWithoutIcon.mapView.setVisibility(View.GONE);
			ListViewWithoutIcon.listview3.setVisibility(View.VISIBLE);
		}
	}
