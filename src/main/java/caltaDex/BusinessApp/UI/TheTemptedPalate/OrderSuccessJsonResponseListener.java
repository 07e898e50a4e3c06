/*
 * Volley JSON success callback for the fragment; onResponse does nothing with the object it
 * receives.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import com.android.volley.Response;

import org.json.JSONObject;

class OrderSuccessJsonResponseListener implements Response.Listener<JSONObject> {
	final OrderSuccess.PlanetFragment fragment;

	OrderSuccessJsonResponseListener(OrderSuccess.PlanetFragment fragment) {
		this.fragment = fragment;
	}

	public void onResponse(JSONObject response) {
	}
}
