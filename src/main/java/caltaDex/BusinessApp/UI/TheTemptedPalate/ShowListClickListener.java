/*
 * Switches the screen from map mode to list mode by flipping the visibility of four shared views.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeIconColorBg.*;

import android.view.View;
import android.widget.ImageView;

class ShowListClickListener implements View.OnClickListener {
private final ImageView mapview;

	ShowListClickListener(ImageView mapview2) {
		this.mapview = mapview2;
	}
	
	@Override
	public void onClick(View v) {
		// This is the reverse of ShowMapClickListener. The map and its toggle hide, and the list
		// and the other toggle show.
		List.setVisibility(View.GONE);
		mapview.setVisibility(View.VISIBLE);
		mapView.setVisibility(View.GONE);
		listview3.setVisibility(View.VISIBLE);
	}
}
