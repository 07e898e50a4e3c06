package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderSuccessJsonErrorListener implements Response.ErrorListener {
	final OrderSuccess.PlanetFragment this$1;

	OrderSuccessJsonErrorListener(OrderSuccess.PlanetFragment fragment) {
		this.this$1 = fragment;
	}

	/**
	 * Request errors end here, with no message, retry or state change.
	 */
	public void onErrorResponse(VolleyError error) {
	}
}
