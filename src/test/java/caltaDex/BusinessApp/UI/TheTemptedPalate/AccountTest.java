/*
 * Robolectric tests drive the app's account screens: sign-in from several callers, sign-up with
 * activation, profile, addresses, email and notification preferences, sign-out, SMS sharing and a
 * users report. For the whole class, a shadow geocoder answers every lookup with one fixed
 * address. One test adds a shadow that makes the state-list HTTP request fail, and another
 * registers a content provider holding two fixed contacts. Static helpers build activities from
 * intents with paired string extras, type into fields, read texts and errors, and take the next
 * started activity or latest toast. `record` reads a table from the records endpoint as JSON to
 * check what the app stored. Screens read sign-in state and page styles from shared preferences
 * when they are created, so tests write these first, and records or theme stubs a test adds are
 * undone in finally blocks.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.android.gms.plus.Plus;
import com.google.gson.Gson;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Part E (account): sign-in, sign-up, profile, addresses, preferences, sign-out, sharing, users report. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountTest.DeviceGeocoder.class)
public class AccountTest {

	/** The device's geocoder: every place is found in Springfield, IL. */
	@Implements(Geocoder.class)
	public static class DeviceGeocoder {
		/**
		 * The name and max are ignored, so every forward lookup gets a one-element mutable list
		 * holding the same US-locale address, with fixed coordinates, locality and admin area, and
		 * no network is needed.
		 */
		@Implementation
		protected List<Address> getFromLocationName(String name, int max) {
			Address a = new Address(Locale.US);
			a.setLatitude(39.78);
			a.setLongitude(-89.65);
			a.setLocality("Springfield");
			a.setAdminArea("IL");
			return new ArrayList<Address>(Arrays.asList(a));
		}

		@Implementation
		protected List<Address> getFromLocation(double lat, double lng, int max) {
			// A reverse lookup delegates with an empty name, which the forward shadow ignores, so
			// any coordinates also resolve to that same single address.
			return getFromLocationName("", max);
		}
	}

	/** No network for the state list: its request fails as off line, the others are sent. */
	@Implements(value = AbstractHttpClient.class, isInAndroidSdk = false)
	public static class StatesDown {
		/**
		 * Robolectric injects the client instance being shadowed, so requests that are let through
		 * can be handed back to that instance's own execute.
		 */
		@RealObject
		AbstractHttpClient client;

		@Implementation
		public HttpResponse execute(HttpUriRequest request) throws IOException {
			// Only requests whose URI path contains "LookupService" fail, with an IOException as
			// if offline. A request to any other path, such as the sign-up or address calls,
			// passes through.
			if (request.getURI().getPath().contains("LookupService")) {
				throw new IOException("Network is unreachable");
			}
			// The reflector's @Direct call runs the real AbstractHttpClient.execute and bypasses
			// this shadow. Calling client.execute plainly would land back in this method and
			// recurse.
			return reflector(Client.class, client).execute(request);
		}

		/**
		 * This interface declares the one method the reflector invokes directly on the real client
		 * type.
		 */
		@ForType(AbstractHttpClient.class)
		interface Client {
			@Direct
			HttpResponse execute(HttpUriRequest request) throws IOException;
		}
	}

	/** The device's contacts. */
	public static class DeviceContacts extends ContentProvider {
		/**
		 * Each row is id, display name and phone number. A phone query's first selection argument
		 * is matched against the id column.
		 */
		static final String[][] PEOPLE = { { "1", "Zoe Park", "5551110001" }, { "2", "Al Stone", "5551110002" } };

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// A query on the phone URI returns only the NUMBER column, for rows whose id equals
			// args[0]. For example, args {"2"} gives one row holding 5551110002, and an unknown id
			// gives an empty cursor. args must be non-null here.
			if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
				MatrixCursor c = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				for (String[] p : PEOPLE) {
					if (p[0].equals(args[0])) {
						c.addRow(new Object[] { p[2] });
					}
				}
				return c;
			}
			// Any other URI gets every contact with id, name and HAS_PHONE_NUMBER "1". Projection,
			// selection and order are ignored, so rows come in array order.
			MatrixCursor c = new MatrixCursor(new String[] { ContactsContract.Contacts._ID,
					ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER });
			for (String[] p : PEOPLE) {
				c.addRow(new Object[] { p[0], p[1], "1" });
			}
			return c;
		}

		/**
		 * Returning true marks the provider as loaded. The type lookup and the write operations
		 * below do nothing and report no rows changed.
		 */
		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * The extras are key, value pairs in order, e.g. ("UserId", "700") puts UserId=700. An odd
	 * count throws on the last key. setup() takes the activity through create, start and resume
	 * before it is returned.
	 */
	static <T extends Activity> T start(Class<T> screen, String... extras) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int i = 0; i < extras.length; i += 2) {
			in.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(screen, in).setup().get();
	}

	static void type(Object screen, int id, String text) {
		// The screen may be an Activity or a Dialog, and the view found must be an EditText;
		// anything else fails with ClassCastException.
		EditText e = (EditText) (screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id));
		e.setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String error(Activity a, int id) {
		// This returns null when no error is set, so tests can assertNull it or poll until it
		// becomes non-null once an asynchronous check answers.
		CharSequence e = ((EditText) a.findViewById(id)).getError();
		return e == null ? null : e.toString();
	}

	static Intent next(final Activity a) throws Exception {
		// peek leaves the start queued while waiting, and getNextStartedActivity then consumes it,
		// so a second call on the same activity returns the start after this one.
		AppRun.until(() -> shadowOf(a).peekNextStartedActivity() != null, 20);
		return shadowOf(a).getNextStartedActivity();
	}

	static String toast() throws Exception {
		// Because this reads the test's latest toast, a toast shown earlier in the same test ends
		// the wait at once.
		AppRun.until(() -> ShadowToast.getTextOfLatestToast() != null, 20);
		return ShadowToast.getTextOfLatestToast();
	}

	static void yes() throws Exception {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The latest dialog must be an AlertDialog. After its positive button is clicked, the work
		// the click starts is given time to run before the test goes on.
		AppRun.settle(100);
	}

	@SuppressWarnings("unchecked")
	static Map<String, String> record(String table, String field, String value) throws Exception {
		// The whole table is fetched and parsed by Gson as a list of maps. The first row whose
		// field equals value is returned, and null if none does; value must not be null. The
		// try-with-resources block closes the reader on both paths.
		try (InputStreamReader r = new InputStreamReader(new URL("https://api.example/stub/records/" + table).openStream(), "UTF-8")) {
			for (Map<String, String> row : (List<Map<String, String>>) new Gson().fromJson(r, List.class)) {
				if (value.equals(row.get(field))) {
					return row;
				}
			}
		}
		return null;
	}

	/** Table booking path: signed in, the session kept, on to the booking with the caller's extras. */
	@Test
	public void userLoginGoesOnToTheCallersScreen() throws Exception {
		// The extras tell UserLogin where to go after sign-in. Here that is the table booking
		// screen, with TableId handed on unchanged.
		UserLogin login = start(UserLogin.class, "Table", "Table", "Main", "MainTable", "TableId", "T7");
		type(login, R.id.username, "pat.lee@mail.example");
		type(login, R.id.password, "secret1");
		login.findViewById(R.id.login).performClick();
		Intent next = next(login);
		assertEquals(TableBookAppointment.class.getName(), next.getComponent().getClassName());
		assertEquals("501", next.getStringExtra("UserId"));
		assertEquals("T7", next.getStringExtra("TableId"));
		// "Usertrue" under signinval is the signed-in flag, the same value `profile` writes before
		// opening Profile as a user.
		assertEquals("Usertrue", login.getSharedPreferences("Signindetails", 0).getString("signinval", ""));
	}

	/** MenuLogin as SubmitOrder opens it: a delivery order with its cart. */
	static MenuLogin menuLogin(String... signIn) {
		// The delivery order type is the only difference from a general order sign-in.
		return orderLogin("Delivery", signIn);
	}

	/**
	 * Passing no sign-in strings only opens the screen, and two strings are typed as username and
	 * password before login is tapped; a single string throws. The extras stand in for a one-item
	 * cart with address 601.
	 */
	static MenuLogin orderLogin(String orderType, String... signIn) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), MenuLogin.class);
		in.putExtra("OrderType", orderType);
		in.putExtra("ORDER", "Order");
		in.putExtra("BACKDUMMY", "Cart");
		in.putExtra("AddressId1", "601");
		in.putStringArrayListExtra("Name", new ArrayList<String>(Arrays.asList("Burger")));
		MenuLogin login = Robolectric.buildActivity(MenuLogin.class, in).setup().get();
		if (signIn.length > 0) {
			type(login, R.id.username, signIn[0]);
			type(login, R.id.password, signIn[1]);
			login.findViewById(R.id.login).performClick();
		}
		return login;
	}

	@Test
	public void menuSignInGoesOnToTheOrder() throws Exception {
		// The seeded user 700 signs in, and the order screen receives that user's id, stored phone
		// number and the cart's item names.
		Intent next = next(menuLogin("lena.fox@mail.example", "secret2"));
		assertEquals(OrderView.class.getName(), next.getComponent().getClassName());
		assertEquals("700", next.getStringExtra("UserId"));
		assertEquals("5035550700", next.getStringExtra("USERPHONENO"));
		assertEquals(Arrays.asList("Burger"), next.getStringArrayListExtra("Name"));
	}

	/** Wrong password refused; an account without phone number is sent to update it first. */
	@Test
	public void menuSignInRefusesWrongPasswordAndMissingPhone() throws Exception {
		MenuLogin wrong = menuLogin("lena.fox@mail.example", "secret");
		// The expected text matches the app's toast character for character, spelling included,
		// and nothing must have been started.
		assertEquals("Invalid Username / Passoword", toast());
		assertNull(shadowOf(wrong).getNextStartedActivity());

		// A user with no stored phone number is sent to UserMenu instead of the order, with a
		// toast explaining why.
		Intent next = next(menuLogin("max.nophone@mail.example", "secret3"));
		assertEquals(UserMenu.class.getName(), next.getComponent().getClassName());
		assertEquals("Please Update your contact number in your profile before Menu Ordering", toast());
	}

	/**
	 * Waits for a showing AlertDialog titled "User PhoneNo" that is a different object from
	 * before. Passing null accepts the first such dialog. Passing the cancelled one makes the
	 * second sign-in's new dialog required, instead of returning the old one again.
	 */
	static Dialog phoneDialog(final Dialog before) throws Exception {
		AppRun.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
				&& "User PhoneNo".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle())), 20);
		return ShadowDialog.getLatestDialog();
	}

	/** A pick-up order asks for the phone number; backed out of, a second sign-in asks again and OK goes on. */
	@Test
	public void menuSignInAsksForThePhoneAgainAfterBack() throws Exception {
		MenuLogin login = orderLogin("PickUp", "lena.fox@mail.example", "secret2");
		Dialog first = phoneDialog(null);
		// Cancelling is the back path. The second login tap must raise a fresh phone dialog.
		first.cancel();
		login.findViewById(R.id.login).performClick();
		phoneDialog(first);
		yes();
		// yes() has already settled after OK, so the started activity is read without polling.
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(OrderView.class.getName(), next.getComponent().getClassName());
		assertEquals("5035550700", next.getStringExtra("USERPHONENO"));
	}

	/** A page font other than the six bundled ones keeps the default font: the sign-in and its forgot-password dialog open. */
	@Test
	public void menuSignInOpensWithAnUnbundledFont() throws Exception {
		// commit writes synchronously, before menuLogin creates the screen, which reads the page
		// styles when it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("PageStyles", 0).edit().putString("PageStylesButtonTextFont", "Helvetica")
				.putString("PageStylesBodyFont", "Helvetica").commit();
		menuLogin().findViewById(R.id.Forgot).performClick();
		// Finding the email field shows the forgot-password dialog's layout was inflated despite
		// the unknown font name.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.forgotemail) != null);
	}

	/** A button colour with no button text colour: the sign-in opens and still goes on to the order. */
	@Test
	public void menuSignInWorksWithAButtonColourButNoButtonTextColour() throws Exception {
		// The button colour is a valid hex string, but the text colour is empty, which the screen
		// must tolerate.
		RuntimeEnvironment.getApplication().getSharedPreferences("PageStyles", 0).edit().putString("PageStylesButtonColor", "#8B0000")
				.putString("PageStylesButtonTextColor", "").commit();
		Intent next = next(menuLogin("lena.fox@mail.example", "secret2"));
		assertEquals(OrderView.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void guestGoesOnToTheOrderWithoutSignIn() throws Exception {
		MenuLogin login = menuLogin();
		// Guest sign-in starts the order directly, with no service call, so the start is read
		// without polling.
		login.findViewById(R.id.Guestlogin).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(OrderView.class.getName(), next.getComponent().getClassName());
		assertEquals("Guestlogin", next.getStringExtra("Guestlogin"));
	}

	/** A provider's slot: a user without a phone number is asked for it and not booked. */
	@Test
	public void slotSignInWithoutPhoneAsksForIt() throws Exception {
		// The booking intent comes from AppointmentsTest's slot grid, tapping the first cell of
		// grid_view_6 with no provider filter.
		Intent in = AppointmentsTest.bookSlot(AppointmentsTest.slotsFor(null), R.id.grid_view_6, 0);
		UserLogin login = Robolectric.buildActivity(UserLogin.class, in).setup().get();
		type(login, R.id.username, "max.nophone@mail.example");
		type(login, R.id.password, "secret3");
		login.findViewById(R.id.login).performClick();
		assertEquals("Please Update your contact number in your profile before booking appointment", toast());
		assertNull(shadowOf(login).getNextStartedActivity());
		// On this slot-booking path the guest button is hidden.
		assertEquals(View.GONE, login.findViewById(R.id.Guestlogin).getVisibility());
	}

	/** Forgot password from a page's sign-in: the mail names the user and gives the code. */
	@Test
	public void pageForgotPasswordMailsTheCode() throws Exception {
		UserLogin login = start(UserLogin.class, "Table", "Talk");
		login.findViewById(R.id.Forgot).performClick();
		Dialog forgot = ShadowDialog.getLatestDialog();
		type(forgot, R.id.forgotemail, "pat.lee@mail.example");
		forgot.findViewById(R.id.ok).performClick();
		assertEquals("Please check your email to reset your password", toast());
		// The mail is read back from the H_emails table. The regex requires the greeting plus
		// exactly six alphanumeric characters, since the code itself varies.
		String body = record("H_emails", "ToEmail", "pat.lee@mail.example").get("Body");
		assertTrue(body, body.matches("Dear Pat, your code is [A-Za-z0-9]{6}"));
	}

	@Test
	public void forgotPasswordSendsTheMail() throws Exception {
		menuLogin().findViewById(R.id.Forgot).performClick();
		Dialog forgot = ShadowDialog.getLatestDialog();
		type(forgot, R.id.forgotemail, "pat.lee@mail.example");
		forgot.findViewById(R.id.ok).performClick();
		assertEquals("Please check your email to reset your password", toast());
	}

	@Test
	public void googleSignInGoesOnToTheOrder() throws Exception {
		// The default account is cleared first, and the screen's startup work is allowed to finish
		// before the button is tapped.
		Plus.AccountApi.clearDefaultAccount(null);
		MenuLogin login = menuLogin();
		AppRun.settle(300);
		login.findViewById(R.id.gmail).performClick();
		Intent next = next(login);
		assertEquals(OrderView.class.getName(), next.getComponent().getClassName());
		assertEquals("jamie.rivera@mail.example", next.getStringExtra("UserEmail"));
		// Signing in this way creates or updates the account's users row as active.
		assertEquals("true", record("users", "UserEmail", "jamie.rivera@mail.example").get("Active"));
	}

	/** Facebook: registered on first sign-in, found on the next, which hands on the order's extras. */
	@Test
	public void facebookSignInGoesOnToTheOrder() throws Exception {
		// The first tap registers the account, and its start is consumed by next. The second call
		// then sees only the second tap's start, which must carry the order extras.
		MenuLogin login = menuLogin();
		login.findViewById(R.id.facebook).performClick();
		next(login);
		login.findViewById(R.id.facebook).performClick();
		Intent again = next(login);
		assertEquals(OrderView.class.getName(), again.getComponent().getClassName());
		assertEquals(record("users", "UserEmail", "jamie.rivera@mail.example").get("UserId"), again.getStringExtra("UserId"));
		assertEquals("Cart", again.getStringExtra("BACKDUMMY"));
		assertEquals("601", again.getStringExtra("AddressId1"));
	}

	/**
	 * Extras mark the sign-up as coming from the delivery order's sign-in as a guest registration.
	 */
	static UserSignUp signUp(String email, String password, String again, String phone) {
		return signUp(start(UserSignUp.class, "GuestRegister", "", "Menulogin", "Menulogin", "OrderType", "Delivery"), email, password, again, phone);
	}

	/**
	 * Field order is email, first name, last name, password, password again and phone. Tapping
	 * imageView1 submits the form.
	 */
	static UserSignUp signUp(UserSignUp s, String email, String password, String again, String phone) {
		type(s, R.id.editText1, email);
		type(s, R.id.editText2, "Sam");
		type(s, R.id.editText3, "Ortiz");
		type(s, R.id.editText4, password);
		type(s, R.id.editText5, again);
		type(s, R.id.editText6, phone);
		s.findViewById(R.id.imageView1).performClick();
		return s;
	}

	/**
	 * Sign up: the account waits for its activation code; once entered it is active, the order goes
	 * on and Profile opens, as an employee's does, though the state list can't be loaded: only its
	 * placeholder is offered.
	 */
	@Test
	@Config(shadows = StatesDown.class, instrumentedPackages = "org.apache.http.impl.client")
	public void signUpActivatesTheAccount() throws Exception {
		// The method-level Config adds StatesDown and instruments the apache client package, so
		// the shadow applies to that library's real classes during this test only.
		UserSignUp s = signUp("sam.ortiz@mail.example", "pw2024", "pw2024", "5552223333");
		AppRun.until(() -> ShadowDialog.getLatestDialog() != null, 20);
		Map<String, String> stored = record("users", "UserEmail", "sam.ortiz@mail.example");
		assertEquals("false", stored.get("Active"));
		// The phone is stored with the +1 prefix: 5552223333 typed becomes +15552223333.
		assertEquals("+15552223333", stored.get("PhoneNo"));

		// the code as the kept activation mail gives it
		String mail = record("H_emails", "ToEmail", "sam.ortiz@mail.example").get("Body");
		assertEquals("Dear Sam, your activation code is " + stored.get("Code"), mail);
		Dialog activation = ShadowDialog.getLatestDialog();
		// The code is whatever follows the mail's last space, e.g. "… activation code is X" gives
		// X, which the assertion above showed equals the stored Code.
		type(activation, R.id.ActivationCode, mail.substring(mail.lastIndexOf(' ') + 1));
		activation.findViewById(R.id.Activate).performClick();
		assertEquals(UserAddresses.class.getName(), next(s).getComponent().getClassName());
		assertEquals("true", record("users", "UserEmail", "sam.ortiz@mail.example").get("Active"));

		// the new user, with no address yet, opens Profile without the state list and saves a first one
		UserProfile p = profile(stored.get("UserId"), "Sam", "Ortiz", "sam.ortiz@mail.example");
		// A count of one means only the placeholder entry, because the state-list request failed
		// under StatesDown.
		assertEquals(1, ((Spinner) p.findViewById(R.id.userState)).getCount());
		type(p, R.id.userLine1, "5 Pine Road");
		type(p, R.id.userCity, "Chicago");
		p.findViewById(R.id.userProfileSave).performClick();
		AppRun.until(() -> "Profile Updated".equals(ShadowToast.getTextOfLatestToast()), 20);
		// The first stored address row for the new user id must have the typed city.
		assertEquals("Chicago", record("addresses", "UserId", stored.get("UserId")).get("City"));

		// so does an employee, whose stored state isn't in the list either
		assertEquals("Lee", text(employeeProfile(), R.id.userLastName));
	}

	/** Sign up from a page's sign-in (the seed's Theme3 app: Talk > a post > UserLogin > Sign Up): once activated, the start's home opens with its pages. */
	@Test
	public void pageSignUpGoesHomeOnceActivated() throws Exception {
		// The Talk page is opened from the seed app's home, and its post list must be filled
		// before the first post is tapped.
		Activity talk = EngagementTest.fromHome("Talk");
		final ListView posts = ((android.app.ListActivity) talk).getListView();
		AppRun.until(() -> posts.getAdapter() != null, 20);
		shadowOf(posts).performItemClick(0);
		// UserLogin is built from the intent the post tap started, so it carries whatever extras
		// the page passed.
		UserLogin login = Robolectric.buildActivity(UserLogin.class, next(talk)).setup().get();
		login.findViewById(R.id.signupbtn).performClick();
		UserSignUp s = signUp(Robolectric.buildActivity(UserSignUp.class, next(login)).setup().get(),
				"kim.ng@mail.example", "pw2025", "pw2025", "5552224444");
		// The wait also requires the ActivationCode field, so the activation dialog is not
		// confused with any earlier dialog.
		AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ActivationCode) != null, 20);
		String mail = record("H_emails", "ToEmail", "kim.ng@mail.example").get("Body");
		Dialog activation = ShadowDialog.getLatestDialog();
		type(activation, R.id.ActivationCode, mail.substring(mail.lastIndexOf(' ') + 1));
		activation.findViewById(R.id.Activate).performClick();
		// The activity started after activation is opened, its gridView1 rows are read, and
		// ThemesTest checks they are the home's pages.
		ThemesTest.assertPages(ThemesTest.rows(ThemesTest.open(next(s), R.id.gridView1), R.id.gridView1));
	}

	/** Fields are checked in order, one error a tap; a used email or phone is refused by the service. */
	@Test
	public void signUpRefusesBadOrUsedDetails() throws Exception {
		// Each call opens a fresh sign-up, and only the first failing field gets an error. The
		// cases are: an email without a domain, passwords differing only in case, and a nine-digit
		// phone number.
		assertEquals("Enter Valid Emailid", error(signUp("sam.ortiz", "pw", "pw", "5552223333"), R.id.editText1));
		assertEquals("Password must match", error(signUp("new@mail.example", "pw", "PW", "5552223333"), R.id.editText4));
		assertEquals("Please Enter Valid Phone Number", error(signUp("new@mail.example", "pw", "pw", "555222333"), R.id.editText6));
		// This email belongs to a seeded user. The refusal comes from the service asynchronously,
		// so the error is polled for.
		final UserSignUp used = signUp("pat.lee@mail.example", "pw", "pw", "5559990000");
		AppRun.until(() -> error(used, R.id.editText1) != null, 20);
		assertEquals("This email already exists. Please use another email to register", error(used, R.id.editText1));
		// This number is given in the +1 form that stored phone numbers use, so it matches an
		// existing user.
		final UserSignUp phone = signUp("new@mail.example", "pw", "pw", "+15551234567");
		AppRun.until(() -> error(phone, R.id.editText6) != null, 20);
		assertEquals("This Phone Number already exists. Please use another Phone Number to register", error(phone, R.id.editText6));
	}

	/**
	 * My Account of a colour theme: the app starts with one, a page opened from its home keeps the
	 * page styles, and an order's sign-in sends a user without phone number to UserMenu, whose My
	 * Account tab shows its labels in the app's text colour.
	 */
	@Test
	public void myAccountOfAColourThemeShowsTheAppsTextColour() throws Exception {
		// The theme stub is swapped only to start the app in a colour theme. The finally block
		// restores the default stub even if the tap fails, so later tests see it.
		HomeThemesTest.stub("POST", "app?theme=CustomTheme1&ThemeStyle=TileView");
		try {
			HomeThemesTest.tapPage(HomeThemesTest.fromTheStart(), "Menu");
		} finally {
			HomeThemesTest.stub("POST", "app?theme=Theme3&ThemeStyle=");
		}
		UserMenu menu = Robolectric.buildActivity(UserMenu.class, next(menuLogin("max.nophone@mail.example", "secret3"))).setup().get();
		// The My Account tab's content intent is taken from the TabHost spec and started
		// separately, because the test host does not launch tab content itself.
		Intent account = shadowOf(shadowOf((TabHost) menu.findViewById(android.R.id.tabhost)).getSpecByTag("My Account")).getContentAsIntent();
		UserAccount u = Robolectric.buildActivity(UserAccount.class, account).setup().get();
		assertEquals(Color.parseColor("#333333"), ((TextView) u.findViewById(R.id.textView1)).getCurrentTextColor());
	}

	/** Profile as a signed-in user opens it from the launcher: the ListView home's drawer, Account > Profile. */
	static UserProfile profile(String userId, String first, String last, String email) throws Exception {
		// The signed-in flag and user details are written first, so the home's drawer offers
		// Account and Profile opens for this user.
		RuntimeEnvironment.getApplication().getSharedPreferences("Signindetails", 0).edit().putString("signinval", "Usertrue").commit();
		RuntimeEnvironment.getApplication().getSharedPreferences("SigninUserdetails", 0).edit().putString("UserId", userId)
				.putString("FirstName", first).putString("LastName", last).putString("UserEmail", email).commit();
		// The ListView colour theme is needed because `profile(Activity)` works through that
		// home's drawer, and the default stub is restored in the finally block.
		HomeThemesTest.stub("POST", "app?theme=CustomTheme1&ThemeStyle=ListView");
		final Activity home;
		try {
			home = HomeThemesTest.fromTheStart();
		} finally {
			HomeThemesTest.stub("POST", "app?theme=Theme3&ThemeStyle=");
		}
		return profile(home);
	}

	/** Profile as an employee (the seed's 501) from the ListView home, given the extras that UserMenu's Home tab passes. */
	static UserProfile employeeProfile() throws Exception {
		// Clearing Signindetails stops a sign-in left by an earlier call from taking over, so
		// Profile goes by the employee extras.
		RuntimeEnvironment.getApplication().getSharedPreferences("Signindetails", 0).edit().clear().commit();
		return profile(start(BusinessHomeListColorBg.class, "EMPLOYEEUSERID", "501", "EMPLOYEENAME", "Pat",
				"EMPLOYEEMAILID", "pat.lee@mail.example", "AddressId", "601"));
	}

	/** Profile from a ListView home: its drawer, Account > Profile. */
	static UserProfile profile(final Activity home) throws Exception {
		// Drawer item 2 opens the Account section. Its profile button appears afterwards and is
		// polled for before it is tapped.
		shadowOf((ListView) home.findViewById(R.id.left_drawer)).performItemClick(2);
		AppRun.until(() -> home.findViewById(R.id.profile) != null, 10);
		home.findViewById(R.id.profile).performClick();
		final UserProfile p = Robolectric.buildActivity(UserProfile.class, next(home)).setup().get();
		// Profile's loading dialog hiding marks its data as loaded, so callers can read the fields
		// at once.
		AppRun.until(() -> !p.dialog.isShowing(), 20);
		return p;
	}

	/**
	 * Profile, from the home's drawer: UserAdressForDelivery's screen shows the stored details, city
	 * and salutation included, and saves the edited ones, shown again on reopening. The user and the
	 * address are the test's own, so the seed's stay as other tests read them. An employee's Profile
	 * shows the stored state and city too.
	 */
	@Test
	public void profileShowsAndSavesTheUsersDetails() throws Exception {
		// The test seeds its own user 510 and address 610 through the records endpoint, with
		// URL-encoded values: %40 for @, %2B for + and + for a space.
		EngagementTest.records("POST", "users?UserId=510&FirstName=Rae&LastName=Hill&UserEmail=rae.hill%40mail.example&PhoneNo=%2B15557654321"
				+ "&Active=true&RoleName=User&AddressId=610&Salutation=Ms.&Image=");
		EngagementTest.records("POST", "addresses?AddressId=610&UserId=510&AddressType=Home&Line1=9+Birch+Lane&Line2=&City=Springfield"
				+ "&State=IL&Zip=62701&Country=United+States");
		try {
			UserProfile p = profile("510", "Rae", "Hill", "rae.hill@mail.example");
			assertEquals("Rae", text(p, R.id.userFirstName));
			assertEquals("9 Birch Lane", text(p, R.id.userLine1));
			assertEquals("IL", ((Spinner) p.findViewById(R.id.userState)).getSelectedItem());
			assertEquals("Springfield", text(p, R.id.userCity));
			assertEquals("+15557654321", text(p, R.id.userPhoneNo));
			assertEquals("Ms.", ((Spinner) p.findViewById(R.id.spinner1)).getSelectedItem());

			type(p, R.id.userLine1, "40 Oak Avenue");
			type(p, R.id.userZipCode, "62704");
			p.findViewById(R.id.userProfileSave).performClick();
			assertEquals("Profile Updated", toast());
			assertEquals("Ms.", record("users", "UserId", "510").get("Salutation"));
			p = profile("510", "Rae", "Hill", "rae.hill@mail.example");
			assertEquals("40 Oak Avenue", text(p, R.id.userLine1));
			assertEquals("62704", text(p, R.id.userZipCode));
			assertEquals("Springfield", text(p, R.id.userCity));
			// a state the user picks empties the city and offers that state's cities
			((Spinner) p.findViewById(R.id.userState)).setSelection(3);
			AppRun.settle(100);
			AutoCompleteTextView city = (AutoCompleteTextView) p.findViewById(R.id.userCity);
			assertEquals("", city.getText().toString());
			assertEquals("Albany", city.getAdapter().getItem(0));
			// an employee's stored state and city show too
			p = employeeProfile();
			assertEquals("IL", ((Spinner) p.findViewById(R.id.userState)).getSelectedItem());
			assertEquals("Springfield", text(p, R.id.userCity));
		} finally {
			// Both seeded records are deleted even when an assertion fails, so later runs start
			// without them.
			EngagementTest.records("DELETE", "users?UserId=510");
			EngagementTest.records("DELETE", "addresses?AddressId=610");
		}
	}

	/**
	 * Opens the address list for user 700 and returns once its loading dialog has gone.
	 */
	static UserAddresses addresses() throws Exception {
		final UserAddresses a = start(UserAddresses.class, "UserId", "700");
		AppRun.until(() -> !a.dialog1.isShowing(), 20);
		return a;
	}

	static String row(ListView list, int id) {
		// Only position 0 is read, by asking the adapter for a fresh row view.
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
	}

	/** Delivery: a saved address within the location's delivery miles goes on to the checkout. */
	@Test
	public void deliveryToASavedAddressInRangeGoesToCheckout() throws Exception {
		// With ORDER and LocationId set, tapping a saved address checks it against that location's
		// delivery range instead of opening it for editing.
		final UserAddresses a = start(UserAddresses.class, "UserId", "501", "ORDER", "Order", "LocationId", "21");
		AppRun.until(() -> !a.dialog1.isShowing() && a.getListView().getAdapter() != null
				&& a.getListView().getAdapter().getCount() > 0, 20);
		ListView list = a.getListView();
		shadowOf(list).performItemClick(0);
		AppRun.until(() -> shadowOf(a).peekNextStartedActivity() != null, 20);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(OrderView.class.getName(), next.getComponent().getClassName());
		assertEquals("12 Elm Street", next.getStringExtra(UserAddresses.KEY_LINE1));
	}

	/** Delivery for a staff member's order: the in-range address goes on to the checkout as the employee's. */
	@Test
	public void employeeDeliveryGoesToCheckoutAsTheEmployee() throws Exception {
		// The same flow keyed by EMPLOYEEUSERID instead of UserId must hand the employee id on to
		// the checkout.
		final UserAddresses a = start(UserAddresses.class, "EMPLOYEEUSERID", "501", "ORDER", "Order", "LocationId", "21");
		AppRun.until(() -> !a.dialog1.isShowing() && a.getListView().getAdapter() != null
				&& a.getListView().getAdapter().getCount() > 0, 20);
		shadowOf(a.getListView()).performItemClick(0);
		Intent next = next(a);
		assertEquals(OrderView.class.getName(), next.getComponent().getClassName());
		assertEquals("501", next.getStringExtra("EMPLOYEEUSERID"));
		assertEquals("12 Elm Street", next.getStringExtra(UserAddresses.KEY_LINE1));
	}

	/** Other with no name given: the type is asked for and nothing is stored. */
	@Test
	public void addressOfTypeOtherNeedsItsName() throws Exception {
		UserAddresses list = addresses();
		list.findViewById(R.id.AddAddress).performClick();
		UserAddressEdit add = Robolectric.buildActivity(UserAddressEdit.class, shadowOf(list).getNextStartedActivity()).setup().get();
		((CompoundButton) add.findViewById(R.id.OtherRadiobtn)).setChecked(true);
		type(add, R.id.addressLine1, "7 Lake Drive");
		type(add, R.id.addressZip, "62703");
		add.findViewById(R.id.SaveAddress).performClick();
		// Nothing is started on this failure, so a fixed settle is used instead of polling, and
		// the latest toast is then read directly.
		AppRun.settle(500);
		assertEquals("Please enter AddressType", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(add).getNextStartedActivity());
		// A null record proves the refused address was never stored.
		assertNull(record("addresses", "Line1", "7 Lake Drive"));
	}

	/** Addresses: one added, then listed and edited through UserAddressEdit. */
	@Test
	public void addressesAreAddedListedAndEdited() throws Exception {
		UserAddresses list = addresses();
		list.findViewById(R.id.AddAddress).performClick();
		UserAddressEdit add = Robolectric.buildActivity(UserAddressEdit.class, shadowOf(list).getNextStartedActivity()).setup().get();
		((CompoundButton) add.findViewById(R.id.WorkRadiobtn)).setChecked(true);
		type(add, R.id.addressLine1, "1 Market Plaza");
		type(add, R.id.addressZip, "62702");
		add.findViewById(R.id.SaveAddress).performClick();
		assertEquals(UserAddresses.class.getName(), next(add).getComponent().getClassName());
		assertEquals("Address Inserted", toast());

		// Reopening the list reloads it from the service. Exactly one row means user 700 has no
		// other stored address at this point.
		ListView lv = addresses().getListView();
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("Work", row(lv, R.id.addressName));
		// The list's own click is used. The edit screen's intent is then taken from the activity
		// that owns the list.
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		UserAddressEdit edit = Robolectric.buildActivity(UserAddressEdit.class,
				shadowOf((Activity) lv.getContext()).getNextStartedActivity()).setup().get();
		type(edit, R.id.addressLine1, "2 Market Plaza");
		edit.findViewById(R.id.SaveAddress).performClick();
		next(edit);
		assertEquals("Address updated", toast());
		assertEquals("2 Market Plaza", row(addresses().getListView(), R.id.AddresLine1));
	}

	/** Email list: a guest subscribes by email, and unsubscribes again. */
	@Test
	public void emailListSubscribesAndUnsubscribes() throws Exception {
		// The screen is started with no extras, as a guest.
		Preferences p = start(Preferences.class);
		type(p, R.id.firstName, "Ann");
		type(p, R.id.lastName, "Reed");
		type(p, R.id.editText1, "ann.reed@mail.example");
		p.findViewById(R.id.subscribeBtn).performClick();
		assertEquals("Your Successfully Subscribed", toast());
		assertEquals("true", record("contacts", "Email", "ann.reed@mail.example").get("Subscription"));

		// editText4 is the unsubscribe form's email field, separate from the subscribe form's
		// editText1.
		type(p, R.id.editText4, "ann.reed@mail.example");
		p.findViewById(R.id.unsubscribeBtn).performClick();
		AppRun.until(() -> "Your Successfully UnSubscribed".equals(ShadowToast.getTextOfLatestToast()), 20);
		assertEquals("false", record("contacts", "Email", "ann.reed@mail.example").get("Subscription"));
	}

	static boolean checked(Activity a, int id) {
		return ((CheckBox) a.findViewById(id)).isChecked();
	}

	/** Notification choices: saved (inserted, then updated) and shown again. */
	@Test
	public void notificationChoicesAreStoredAndShownAgain() throws Exception {
		// Saving finishes the screen. Reopening for the same user must read back checkBox1 and
		// checkBox3 checked and checkBox2 not, and a second save updates the stored choices.
		UserPreferences p = start(UserPreferences.class, "UserId", "700");
		((CheckBox) p.findViewById(R.id.checkBox1)).setChecked(true);
		((CheckBox) p.findViewById(R.id.checkBox3)).setChecked(true);
		p.findViewById(R.id.savepreferences).performClick();
		assertEquals(true, p.isFinishing());

		p = start(UserPreferences.class, "UserId", "700");
		assertEquals(true, checked(p, R.id.checkBox1));
		assertEquals(false, checked(p, R.id.checkBox2));
		assertEquals(true, checked(p, R.id.checkBox3));
		((CheckBox) p.findViewById(R.id.checkBox1)).setChecked(false);
		p.findViewById(R.id.savepreferences).performClick();
		assertEquals(true, p.isFinishing());
		assertEquals(false, checked(start(UserPreferences.class, "UserId", "700"), R.id.checkBox1));
	}

	/** Sign out: YES wipes the app's stored data (the signed-in state with it) and opens the home. */
	@Test
	public void signOutClearsTheSessionAndGoesHome() throws Exception {
		// The flag is committed, so its preferences file exists on disk before sign-out.
		RuntimeEnvironment.getApplication().getSharedPreferences("Signindetails", 0).edit().putString("signinval", "Usertrue").commit();
		// Shared preferences live in shared_prefs next to the cache directory under the app's data
		// directory, so this is the file for Signindetails.
		File prefs = new File(RuntimeEnvironment.getApplication().getCacheDir().getParent(), "shared_prefs/Signindetails.xml");
		assertEquals(true, prefs.exists());
		Signout out = start(Signout.class, "UserId", "700");
		assertEquals("Confirm Signout...", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
		yes();
		// The file being gone, rather than the flag merely being cleared, shows the stored data
		// was wiped.
		assertEquals(false, prefs.exists());
		assertEquals(BusinessHomeList.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
	}

	/** Share by SMS: the contacts are listed by name; the picked one gets the booking message. */
	@Test
	public void shareListsContactsAndTextsThePickedOne() throws Exception {
		// DeviceContacts is registered under the contacts authority, so the screen's contact
		// queries reach it.
		Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
		ContactsListActivity share = start(ContactsListActivity.class, "TABLE", "TABLE", "RestaurantName", "Sample Bistro",
				"BookDate", "12/24/2026", "BookTime", "7:00 PM");
		final ListView list = (ListView) share.findViewById(R.id.listView1);
		AppRun.until(() -> list.getAdapter() != null, 20);
		assertEquals(2, list.getAdapter().getCount());
		// The provider returns id 1 before id 2, yet the contact with id 2 is the first row, so
		// the list is ordered by name.
		assertEquals("Al Stone", row(list, R.id.checkBox1));

		((States) list.getAdapter().getItem(0)).setSelected(true);
		share.findViewById(R.id.findSelected).performClick();
		yes();
		// Selecting row 0 sends to id 2's number, found through the phone query with that id.
		assertEquals("5551110002", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
	}

	/** Users report: the app's users who ordered. */
	@Test
	public void usersReportListsTheUsersWhoOrdered() throws Exception {
		// An order for user 700 is posted first, so at least one user has ordered under this app
		// id.
		HttpURLConnection c = (HttpURLConnection) new URL(
				"https://api.example/stub/records/G_orders?UserId=700&AppId=YOUR_APP_ID&NewOrderId=R1").openConnection();
		c.setRequestMethod("POST");
		assertEquals(200, c.getResponseCode());
		// The report takes its app id from Homesettings, and the page styles are set with an empty
		// title flag and text colour.
		RuntimeEnvironment.getApplication().getSharedPreferences("Homesettings", 0).edit().putString("AppId", "YOUR_APP_ID").commit();
		RuntimeEnvironment.getApplication().getSharedPreferences("PageStyles", 0).edit().putString("PageStylesShowTitle", "")
				.putString("PageStylesBackgroundColor", "#F0E0D0").putString("PageStylesTextColor", "").commit();
		final ListView list = (ListView) start(UsersList.class).findViewById(R.id.list);
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 20);
		// other tests' orders may list other users too: the one who ordered here is among them
		List<String> users = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Each row becomes name, space, email, so one string can be checked against the
			// ordering user.
			users.add(((TextView) row.findViewById(R.id.CustomerName)).getText() + " " + ((TextView) row.findViewById(R.id.Email)).getText());
		}
		assertTrue(users.toString(), users.contains("Lena Fox lena.fox@mail.example"));
	}
}
