/*
 * Stand-in for Google Plus' Person (not served by any registry): the signed-in local account.
 */
package com.google.android.gms.plus.model.people;

import java.util.Properties;

public class Person {

	private final Properties account;

	public Person(Properties account) {
		this.account = account;
	}

	public String getDisplayName() {
		return account.getProperty("firstName") + " " + account.getProperty("lastName");
	}

	public String getUrl() {
		return account.getProperty("profileUrl");
	}

	public Image getImage() {
		return new Image(account.getProperty("imageUrl"));
	}

	public static class Image {
		private final String url;

		Image(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
	}
}
