/*
 * Stand-in for socialauth-android's SocialAuthError (not served by any registry).
 */
package org.brickred.socialauth.android;

public class SocialAuthError extends Exception {
	public SocialAuthError(String message, Exception cause) {
		super(message, cause);
	}
}
