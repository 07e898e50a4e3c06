package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Part E (account): sign-in, profile, addresses, preferences, sign-up and sign-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/** Table booking path: sign in, keep the session, go on to the table booking with the booking extras. */
	@Test
	public void signInGoesOnToTheCallersScreen() throws Exception {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), UserLogin.class);
		in.putExtra("Table", "Table");
		in.putExtra("Main", "MainTable");
		in.putExtra("TableId", "T7");
		final UserLogin login = Robolectric.buildActivity(UserLogin.class, in).setup().get();
		((EditText) login.findViewById(R.id.username)).setText("pat.lee@mail.example");
		((EditText) login.findViewById(R.id.password)).setText("secret1");
		login.findViewById(R.id.login).performClick();
		AppRun.until(() -> shadowOf(login).peekNextStartedActivity() != null, 20);

		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(UserLogin.class.getPackage().getName() + ".TableBookAppointment",
				next.getComponent().getClassName());
		assertEquals("501", next.getStringExtra("UserId"));
		assertEquals("T7", next.getStringExtra("TableId"));
		assertEquals("Usertrue", login.getSharedPreferences("Signindetails", 0).getString("signinval", ""));
		assertEquals("Pat", login.getSharedPreferences("SigninUserdetails", 0).getString("FirstName", ""));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), UserLogin.class);
		in.putExtra("Table", "Talk");
		final UserLogin login = Robolectric.buildActivity(UserLogin.class, in).setup().get();
		((EditText) login.findViewById(R.id.username)).setText("pat.lee@mail.example");
		((EditText) login.findViewById(R.id.password)).setText("wrong");
		login.findViewById(R.id.login).performClick();
		AppRun.until(() -> ShadowToast.getTextOfLatestToast() != null, 20);

		assertEquals("Invalid Username / Passoword", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	/** Profile: shows the stored details and saves the edited ones; shown again on reopening. */
	@Test
	public void profileShowsAndSavesTheUsersDetails() throws Exception {
		final UserProfile profile = openProfile();
		assertEquals("Pat", text(profile, R.id.userFirstName));
		assertEquals("12 Elm Street", text(profile, R.id.userLine1));
		assertEquals("IL", ((Spinner) profile.findViewById(R.id.userState)).getSelectedItem());
		assertEquals("+15551234567", text(profile, R.id.userPhoneNo));

		((EditText) profile.findViewById(R.id.userLine1)).setText("40 Oak Avenue");
		((EditText) profile.findViewById(R.id.userPhoneNo)).setText("5559876543");
		profile.findViewById(R.id.userProfileSave).performClick();
		AppRun.until(() -> "Profile Updated".equals(ShadowToast.getTextOfLatestToast()), 20);

		UserProfile again = openProfile();
		assertEquals("40 Oak Avenue", text(again, R.id.userLine1));
		assertEquals("5559876543", text(again, R.id.userPhoneNo));
	}

	private UserProfile openProfile() throws Exception {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), UserProfile.class);
		in.putExtra("UserId", "501");
		in.putExtra("FirstName", "Pat");
		in.putExtra("LastName", "Lee");
		in.putExtra("UserEmail", "pat.lee@mail.example");
		in.putExtra("AddressId", "601");
		final UserProfile profile = Robolectric.buildActivity(UserProfile.class, in).setup().get();
		AppRun.until(() -> !profile.dialog.isShowing(), 20);
		return profile;
	}

	private static String text(android.app.Activity a, int id) {
		return ((EditText) a.findViewById(id)).getText().toString();
	}
}
