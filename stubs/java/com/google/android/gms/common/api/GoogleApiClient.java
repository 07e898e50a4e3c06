/*
 * Stand-in for Google Play services' GoogleApiClient (not served by any registry): a plain
 * sign-in client. connect() answers on the main looper: connected when an account has been chosen
 * (ConnectionResult.startResolutionForResult chooses the local account of stubs/java/signin.properties),
 * else a failure with a resolution. No real sign-in takes place.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	/** The account chosen on this device; cleared by Plus.AccountApi.clearDefaultAccount. */
	public static Properties defaultAccount;

	private final ConnectionCallbacks callbacks;
	private final OnConnectionFailedListener failedListener;
	private boolean connecting, connected;

	GoogleApiClient(Builder b) {
		callbacks = b.callbacks;
		failedListener = b.failedListener;
	}

	public static Properties localAccount() {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(
				System.getProperty("stub.signin", "stubs/java/signin.properties"))) {
			p.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("sign-in stand-in: no account file", e);
		}
		return p;
	}

	public void connect() {
		if (connected || connecting) {
			return;
		}
		connecting = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				connecting = false;
				if (defaultAccount != null) {
					connected = true;
					callbacks.onConnected(null);
				} else {
					failedListener.onConnectionFailed(new ConnectionResult(
							ConnectionResult.SIGN_IN_REQUIRED, GoogleApiClient.this));
				}
			}
		});
	}

	public void disconnect() {
		connected = false;
		connecting = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isConnecting() {
		return connecting;
	}

	public static final class Builder {
		ConnectionCallbacks callbacks;
		OnConnectionFailedListener failedListener;

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks c) {
			callbacks = c;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener l) {
			failedListener = l;
			return this;
		}

		public Builder addApi(Object api) {
			return this;
		}

		public Builder addScope(Object scope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}
}
