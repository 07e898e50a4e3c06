package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class OrderSuccessInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener { 
	final OrderSuccess.PlanetFragment this$1;

	OrderSuccessInfoWindowClickListener(OrderSuccess.PlanetFragment fragment) {
		this.this$1 = fragment;
	}

	/**
	 * Tapping a marker's info window starts a new ProgressTaskList run on the owning fragment.
	 */
	public void onInfoWindowClick(Marker arg0) {
		this.this$1.new ProgressTaskList().execute(new Void[0]);
	}
}
