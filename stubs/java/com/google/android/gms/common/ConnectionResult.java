/*
 * Stand-in for Google Play services' ConnectionResult (not served by any registry): the failure
 * of a stand-in GoogleApiClient connect. Its resolution chooses the local account and connects
 * again; no real sign-in takes place.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

public class ConnectionResult {

	public static final int SIGN_IN_REQUIRED = 4;

	private final int errorCode;
	private final GoogleApiClient client;

	public ConnectionResult(int errorCode, GoogleApiClient client) {
		this.errorCode = errorCode;
		this.client = client;
	}

	public boolean hasResolution() {
		return errorCode == SIGN_IN_REQUIRED;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void startResolutionForResult(Activity activity, int requestCode)
			throws IntentSender.SendIntentException {
		GoogleApiClient.defaultAccount = GoogleApiClient.localAccount();
		client.connect();
	}
}
