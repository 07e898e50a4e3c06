/*
 * Stand-in for socialauth-android's SocialAuthAdapter (not served by any registry): a plain
 * sign-in. authorize() signs in the local account of stubs/java/signin.properties and reports it
 * to the listener on the main looper; getUserProfile() hands its profile (socialauth core's
 * Profile). No real sign-in takes place.
 */
package org.brickred.socialauth.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Properties;

import org.brickred.socialauth.Profile;
import org.brickred.socialauth.util.BirthDate;

public class SocialAuthAdapter {

	public enum Provider {
		FACEBOOK
	}

	private final DialogListener listener;
	private Profile profile;

	public SocialAuthAdapter(DialogListener listener) {
		this.listener = listener;
	}

	public void authorize(Context context, final Provider provider) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Properties a = GoogleApiClient.localAccount();
				profile = new Profile();
				profile.setValidatedId(a.getProperty("validatedId"));
				profile.setFirstName(a.getProperty("firstName"));
				profile.setLastName(a.getProperty("lastName"));
				profile.setEmail(a.getProperty("email"));
				profile.setGender(a.getProperty("gender"));
				profile.setCountry(a.getProperty("country"));
				profile.setLanguage(a.getProperty("language"));
				profile.setLocation(a.getProperty("location"));
				String[] dob = a.getProperty("dob").split("-");
				BirthDate birthDate = new BirthDate();
				birthDate.setYear(Integer.parseInt(dob[0]));
				birthDate.setMonth(Integer.parseInt(dob[1]));
				birthDate.setDay(Integer.parseInt(dob[2]));
				profile.setDob(birthDate);
				profile.setProfileImageURL(a.getProperty("imageUrl"));
				profile.setProviderId(provider.name().toLowerCase());
				Bundle values = new Bundle();
				values.putString("provider", provider.name().toLowerCase());
				listener.onComplete(values);
			}
		});
	}

	public Profile getUserProfile() {
		return profile;
	}
}
