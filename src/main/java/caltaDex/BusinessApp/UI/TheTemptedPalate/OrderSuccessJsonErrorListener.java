/*
 * Volley error callback for the fragment; onErrorResponse does nothing with the error it receives.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderSuccessJsonErrorListener implements Response.ErrorListener {
	final OrderSuccess.PlanetFragment fragment;

	OrderSuccessJsonErrorListener(OrderSuccess.PlanetFragment fragment) {
		this.fragment = fragment;
	}

	public void onErrorResponse(VolleyError error) {
	}
}
