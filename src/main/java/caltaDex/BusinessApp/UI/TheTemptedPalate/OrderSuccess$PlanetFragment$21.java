package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderSuccess$PlanetFragment$21 implements Response.ErrorListener {
	final OrderSuccess.PlanetFragment this$1;

	OrderSuccess$PlanetFragment$21(OrderSuccess.PlanetFragment fragment) {
		this.this$1 = fragment;
	}

	/**
	 * Request errors end here, with no message, retry or state change.
	 */
	public void onErrorResponse(VolleyError error) {
	}
}
