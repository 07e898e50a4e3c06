/*
 * Stand-in for Google Plus (not served by any registry): the current person and account name
 * come from the local account chosen through the stand-in GoogleApiClient.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {

	public static final Object API = new Object();
	public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";

	public static final PeopleApi PeopleApi = new PeopleApi();
	public static final AccountApi AccountApi = new AccountApi();

	public static final class PeopleApi {
		public Person getCurrentPerson(GoogleApiClient client) {
			if (!client.isConnected() || GoogleApiClient.defaultAccount == null) {
				return null;
			}
			return new Person(GoogleApiClient.defaultAccount);
		}
	}

	public static final class AccountApi {
		public String getAccountName(GoogleApiClient client) {
			return GoogleApiClient.defaultAccount == null ? null
					: GoogleApiClient.defaultAccount.getProperty("email");
		}

		public void clearDefaultAccount(GoogleApiClient client) {
			GoogleApiClient.defaultAccount = null;
		}
	}
}
