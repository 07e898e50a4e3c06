/*
 * Drives the app's booking screens under Robolectric, each test building an activity from an
 * Intent whose extras mirror what the app passes between screens. AppRun.until then idles the main
 * looper until the screen's adapters are filled from the service. The main path is: providers
 * list, tap a provider, ProviderDetails with one slot grid per working day, tap a slot and
 * confirm, BookAppointment, and finally UserAppointments, whose context actions cancel, reschedule
 * or check in. Bookings persist in the service between screen loads within a test, so a reload
 * reflects earlier steps. Sign-in state and settings are set through SharedPreferences before the
 * screens that read them are built.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Part H: providers, slots, booking, appointments, services, products, hours and UserMenu. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

	/**
	 * Collects the text of every TextView in the subtree, depth first, each followed by a newline;
	 * for example, a row with two TextViews showing "A" and "B" yields "A\nB\n", and a view with
	 * no TextView yields "". Tests check it with contains, so neither layout nor text order
	 * matters.
	 */
	private static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		// A ViewGroup is walked even when it is also a TextView, so nested children are never
		// skipped.
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				sb.append(texts(g.getChildAt(i)));
			}
		}
		return sb.toString();
	}

	@Test
	public void providersPageListsTheCompanysProviders() throws Exception {
		// Company id and user id select which records the service returns; the assertion below
		// expects exactly one provider for this company.
		Intent in = new Intent().putExtra("CompanyName", "Sample Bistro").putExtra("KEY_COMPANYID", "11")
				.putExtra("AppName", "Sample Bistro").putExtra("UserId", "700");
		ProvidersList screen = Robolectric.buildActivity(ProvidersList.class, in).setup().get();
		ListView list = screen.getListView();
		// The adapter is set only after the background load, so both the null check and the row
		// count are polled; reading them once right after setup could see no adapter yet.
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 20);
		// getView with a null convertView builds the row straight from the adapter, so no measure
		// or layout pass is needed to read its text.
		View row = list.getAdapter().getView(0, null, list);
		// The row text is passed as the failure message so that a failed check shows what was
		// actually rendered.
		assertTrue(texts(row), texts(row).contains("Anna"));
		assertTrue(texts(row), texts(row).contains("Berg"));
	}

	@Test
	public void aProvidersPageWithNoProvidersSaysSo() throws Exception {
		// Unlike the other intents, this one carries no KEY_COMPANYID, and PAGECONTENT ends in the
		// bracketed marker that home themes send for this page.
		Intent in = new Intent().putExtra("CompanyName", "Empty Studio").putExtra("AppName", "Empty Studio").putExtra("Logo", "")
				.putExtra("UserId", "700").putExtra("PageName", "Providers").putExtra("PAGECONTENT", "<p>Our team</p>[CompanyProviders]");
		ProvidersList screen = Robolectric.buildActivity(ProvidersList.class, in).setup().get();
		TextView message = (TextView) screen.findViewById(R.id.noProviders);
		// Waiting only for an adapter, empty or not, marks the end of the load; the empty message
		// is checked after that point, not in the screen's initial state.
		AppRun.until(() -> screen.getListView().getAdapter() != null, 20);
		assertEquals(View.VISIBLE, message.getVisibility());
		assertEquals("This Company didn't have any providers", message.getText().toString());
	}

	/** Taps the first provider of the providers page and returns the intent that opens ProviderDetails. */
	private static Intent providerTap(String userId) throws Exception {
		// Delegates with the default company name; the three overloads narrow down to the Intent
		// form.
		return providerTap(userId, "Sample Bistro");
	}

	private static Intent providerTap(String userId, String company) throws Exception {
		// KEY_COMPANYID stays "11" whatever company name is passed; only the name and the user
		// change.
		return providerTap(new Intent().putExtra("CompanyName", company).putExtra("KEY_COMPANYID", "11")
				.putExtra("AppName", "Sample Bistro").putExtra("Logo", "").putExtra("UserId", userId));
	}

	/** Taps the first provider of the providers page that the intent opens. */
	private static Intent providerTap(Intent in) throws Exception {
		ProvidersList screen = Robolectric.buildActivity(ProvidersList.class, in).setup().get();
		ListView list = screen.getListView();
		// At least one row must exist before row 0 can be tapped.
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 20);
		// Position 0 and id 0 go to the list's item-click listener as if the user tapped the first
		// row.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// A one-element array lets the lambda, which can only capture effectively final locals,
		// both test for and keep the started intent.
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent from the shadow's queue, so it is stored on
		// the same call that finds it; a second call would return the following intent or null.
		AppRun.until(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null, 20);
		return next[0];
	}

	/**
	 * Returns 0 while the grid has no adapter, so callers can poll with it before the slots load.
	 */
	private static int slots(ProviderDetails d, int grid) {
		android.widget.GridView g = (android.widget.GridView) d.findViewById(grid);
		return g.getAdapter() == null ? 0 : g.getAdapter().getCount();
	}

	@Test
	public void providerDetailsOffersTheNextDaysFreeSlots() throws Exception {
		Intent tap = providerTap("700");
		assertEquals(ProviderDetails.class.getName(), tap.getComponent().getClassName());
		// The working days reach ProviderDetails as one comma-separated string of short day names:
		// six days, Monday to Saturday.
		assertEquals("Mon, Tue, Wed, Thu, Fri, Sat", tap.getStringExtra("WORKDAYS"));
		ProviderDetails d = Robolectric.buildActivity(ProviderDetails.class, tap).setup().get();
		// One GridView per working day, in the order the six day columns appear.
		int[] grids = { R.id.grid_view_1, R.id.grid_view_2, R.id.grid_view_3, R.id.grid_view_4, R.id.grid_view_5, R.id.grid_view_6 };
		// Counts the grids that already hold slots and waits for all six; each day loads
		// separately, so the limit is 30 seconds rather than 20.
		AppRun.until(() -> { int n = 0; for (int g : grids) n += slots(d, g) > 0 ? 1 : 0; return n == 6; }, 30);
		// 9:00 to 11:00 every 30 minutes: four slots a working day
		assertEquals(4, slots(d, R.id.grid_view_1));
	}

	/** Opens the first provider's slots for this user and waits until the six working days' columns are filled. */
	static ProviderDetails slotsFor(String userId) throws Exception {
		return slotsFor(userId, "Sample Bistro");
	}

	private static ProviderDetails slotsFor(String userId, String company) throws Exception {
		return slotsOpenedBy(providerTap(userId, company));
	}

	/**
	 * Builds ProviderDetails from whatever intent the tap produced, so this also serves intents
	 * started from home pages and the services chooser.
	 */
	private static ProviderDetails slotsOpenedBy(Intent tap) throws Exception {
		ProviderDetails d = Robolectric.buildActivity(ProviderDetails.class, tap).setup().get();
		int[] grids = { R.id.grid_view_1, R.id.grid_view_2, R.id.grid_view_3, R.id.grid_view_4, R.id.grid_view_5, R.id.grid_view_6 };
		// Same wait as above, written as an early false for the first empty grid.
		AppRun.until(() -> { for (int g : grids) if (slots(d, g) == 0) return false; return true; }, 30);
		return d;
	}

	/** Taps a slot of a day's column, confirms, and returns the screen started next. */
	static Intent bookSlot(ProviderDetails d, int grid, int position) throws Exception {
		// Position and id are both the slot index; the grid's adapter must already be filled, as
		// slotsOpenedBy ensures.
		android.widget.GridView g = (android.widget.GridView) d.findViewById(grid);
		g.performItemClick(g.getAdapter().getView(position, null, g), position, position);
		// The slot tap opens a confirmation AlertDialog, which is taken here as the latest one
		// Robolectric recorded.
		android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the work posted by the confirm button run before the started activity is read.
		AppRun.settle(200);
		// Returns null when the app started nothing, as when it refuses the booking and shows a
		// warning instead.
		return shadowOf(d).getNextStartedActivity();
	}

	@Test
	public void bookingStoresTheSlotWhichIsThenNoLongerOffered() throws Exception {
		ProviderDetails d = slotsFor("700");
		// The second working day has four slots: 9:00, 9:30, 10:00 and 10:30.
		assertEquals(4, slots(d, R.id.grid_view_2));
		// Position 1 in that order is the 9:30 AM slot, which the next assertion checks.
		Intent book = bookSlot(d, R.id.grid_view_2, 1);
		assertEquals(BookAppointment.class.getName(), book.getComponent().getClassName());
		assertEquals("9:30 AM", book.getStringExtra("TimeStart"));
		BookAppointment done = Robolectric.buildActivity(BookAppointment.class, book).setup().get();
		AppRun.until(() -> texts(done.getWindow().getDecorView()).contains("Your Appointment was successfully booked"), 20);
		assertTrue(texts(done.getWindow().getDecorView()).contains("9:30 AM"));
		// A fresh ProviderDetails reloads from the service; the booked 9:30 slot is gone, leaving
		// 3 of 4.
		ProviderDetails again = slotsFor("700");
		assertEquals(3, slots(again, R.id.grid_view_2));
	}

	@Test
	public void aFiveMinuteSlotIsBookedWithATwoDigitEndMinute() throws Exception {
		// Adds a company whose provider works 9:00 to 9:20 AM in 5-minute steps, so the first slot
		// runs 9:00 to 9:05. The end minute 5 must be written as "05", giving "9:05 AM" and not
		// "9:5 AM".
		HomeThemesTest.stub("POST", "records/H_companies?CompanyId=13&CompanyName=Quick+Care&CancelAccess=true&RescheduleAccess=true&Logo=&WorkDays=Monday");
		HomeThemesTest.stub("POST", "records/H_providers?EmployeeId=203&UserId=203&AddressId=303&Id=13&Salutation=Dr&Name=ella&LastName=Kim"
				+ "&Code=Dentist&speciality=Checkups&State=OR&City=Portland&Line1=1+Elm+St&Line2=&Zip=97201&PhoneNo=5035550301&FaxNo=&Image="
				+ "&Email=ella.kim%40clinic.example&AppointmentMail=false&WorkDays=Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday"
				+ "&StartTime=9:00+AM&EndTime=9:20+AM&Interval=5&Services=");
		// The finally block issues the DELETE calls for appointment, provider and company in that
		// order, even when an assertion fails.
		try {
			// Position 0 of the second day's grid is the 9:00 AM slot of this 5-minute provider.
			BookAppointment done = Robolectric.buildActivity(BookAppointment.class, bookSlot(slotsFor("700", "Quick Care"), R.id.grid_view_2, 0)).setup().get();
			AppRun.until(() -> texts(done.getWindow().getDecorView()).contains("successfully booked"), 20);
			// Reads the stored appointment of provider 203 and checks its TimeEnd as written by
			// the app.
			assertEquals("9:05 AM", AccountTest.record("H_appointments", "ProviderId", "203").get("TimeEnd"));
		} finally {
			HomeThemesTest.stub("DELETE", "records/H_appointments?ProviderId=203");
			HomeThemesTest.stub("DELETE", "records/H_providers?EmployeeId=203");
			HomeThemesTest.stub("DELETE", "records/H_companies?CompanyId=13");
		}
	}

	/**
	 * With rows at 0, it waits for the noAppointments view to become visible; otherwise it waits
	 * for exactly that many list rows. Calling it with 0 after a cancel asserts that the list
	 * emptied.
	 */
	private static UserAppointments myAppointments(String userId, int rows) throws Exception {
		Intent in = new Intent().putExtra("UserId", userId).putExtra("Logo", "").putExtra("CompanyName", "Sample Bistro")
				.putExtra("KEY_COMPANYID", "11").putExtra("AppName", "Sample Bistro");
		UserAppointments a = Robolectric.buildActivity(UserAppointments.class, in).setup().get();
		AppRun.until(() -> rows == 0 ? a.findViewById(R.id.noAppointments).getVisibility() == View.VISIBLE
				: a.getListView().getAdapter() != null && a.getListView().getAdapter().getCount() == rows, 20);
		return a;
	}

	/** The My Account tab of the UserMenu that the screen opened. */
	private static UserAccount accountTab(android.app.Activity opener) {
		// The opener's next started intent must be the UserMenu intent; it is consumed here.
		UserMenu menu = Robolectric.buildActivity(UserMenu.class, shadowOf(opener).getNextStartedActivity()).setup().get();
		// The My Account tab's content is an Intent, read from the TabHost shadow and built into
		// its own activity, since Robolectric does not start tab contents.
		Intent account = shadowOf(shadowOf((android.widget.TabHost) menu.findViewById(android.R.id.tabhost)).getSpecByTag("My Account"))
				.getContentAsIntent();
		return Robolectric.buildActivity(UserAccount.class, account).setup().get();
	}

	/** My Appointments as My Account opens it, once its one appointment is listed. */
	private static UserAppointments appointmentsOf(UserAccount u) throws Exception {
		// The imageView2 tap on My Account starts My Appointments; that intent is taken from the
		// account screen's shadow.
		u.findViewById(R.id.imageView2).performClick();
		UserAppointments a = Robolectric.buildActivity(UserAppointments.class, shadowOf(u).getNextStartedActivity()).setup().get();
		// These callers always have exactly one appointment listed.
		AppRun.until(() -> a.getListView().getAdapter() != null && a.getListView().getAdapter().getCount() == 1, 20);
		return a;
	}

	/** Taps the first row and picks an item of its context menu. */
	private static void choose(UserAppointments a, int item) throws Exception {
		ListView list = a.getListView();
		// The list has no children until it is measured and laid out; without this, getChildAt(0)
		// returns null.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		// Taps the laid-out first row before the context action is sent.
		list.performItemClick(list.getChildAt(0), 0, 0);
		// A RoboMenuItem with the action's id is handed straight to onContextItemSelected,
		// bypassing the long-press menu.
		a.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(item));
		// Lets the cancel, reschedule or check-in request and its result post back before the
		// caller checks toasts or messages.
		AppRun.settle(200);
	}

	@Test
	public void myAppointmentsListsTheBookingAndCancelsIt() throws Exception {
		ProviderDetails d = slotsFor("702");
		// The third working day at position 0 is its 9:00 AM slot, which the row check below
		// expects.
		BookAppointment done = Robolectric.buildActivity(BookAppointment.class, bookSlot(d, R.id.grid_view_3, 0)).setup().get();
		AppRun.until(() -> texts(done.getWindow().getDecorView()).contains("successfully booked"), 20);
		UserAppointments a = myAppointments("702", 1);
		ListView list = a.getListView();
		String row = texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("9:00 AM") && row.contains("Sample Bistro"));
		choose(a, R.id.cancel);
		// The cancel result is reported in a toast; the assertion below then waits for the list to
		// become empty.
		assertEquals("Your Appointment was Cancelled Succesfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		myAppointments("702", 0);
	}

	@Test
	public void bookingWithoutAPhoneNumberIsRefused() throws Exception {
		// This user's profile has no phone number, so the slot tap below starts no activity.
		ProviderDetails d = slotsFor("701");
		// bookSlot returns null because nothing was started; the refusal text appears in the
		// warning view instead.
		assertEquals(null, bookSlot(d, R.id.grid_view_2, 0));
		assertEquals("Please Update your contact number in your profile before booking appointment",
				((TextView) d.findViewById(R.id.warning)).getText().toString());
	}

	/** The extras a home theme sends with a page tap (no style extras). */
	private static Intent page(String pageName) {
		// PAGECONTENT is the bracketed page marker, for example "[CompanyProducts]" for
		// "Products".
		return new Intent().putExtra("CompanyName", "Sample Bistro").putExtra("KEY_COMPANYID", "11").putExtra("AppName", "Sample Bistro")
				.putExtra("Logo", "").putExtra("UserId", "700").putExtra("PageName", pageName).putExtra("PAGECONTENT", "[Company" + pageName + "]");
	}

	@Test
	public void productsPageShowsTheServicesProducts() throws Exception {
		BusinessProducts p = Robolectric.buildActivity(BusinessProducts.class, page("Products")).setup().get();
		// No AppRun wait: the count is read straight after setup, so the list must already have
		// its adapter by then.
		ListView list = p.getListView();
		assertEquals(1, list.getAdapter().getCount());
		String row = texts(list.getAdapter().getView(0, null, list));
		// A single row must show the product's name, its description and the 4.50 price together.
		assertTrue(row, row.contains("Soft toothbrush") && row.contains("Extra soft bristles") && row.contains("4.50"));
	}

	@Test
	public void hoursPageShowsTheLocationsDefaultPeriodHours() throws Exception {
		android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
		// The hours screen reads the location from this preference; location 1 holds the
		// default-period hours checked below.
		app.getSharedPreferences("RestaurantName&Icon", 0).edit().putString("locationid", "1").commit();
		app.getSharedPreferences("Homesettings", 0).edit().putString("AppName", "Sample Bistro").commit();
		// A hidden title with a background colour but no title text colour
		app.getSharedPreferences("PageStyles", 0).edit().putString("PageStylesShowTitle", "false")
				.putString("PageStylesBackgroundColor", "#FFF8E7").commit();
		HoursActivity h = Robolectric.buildActivity(HoursActivity.class, page("Hours")).setup().get();
		ListView list = (ListView) h.findViewById(R.id.listview2);
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 20);
		// Both rows are read so the day, period and hour checks can match across either one.
		String rows = texts(list.getAdapter().getView(0, null, list)) + texts(list.getAdapter().getView(1, null, list));
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(rows, rows.contains("Lunch") && rows.contains("Monday") && rows.contains("Tuesday") && rows.contains("11"));
	}

	@Test
	public void hoursPageShowsASingleDigitMinuteWithALeadingZero() throws Exception {
		// A Sunday brunch period from 9 AM with minute 5 to 1 PM with minute 0 must appear as
		// "9:05AM" and "1:00PM", each minute padded to two digits.
		HomeThemesTest.stub("POST", "records/H_hours?LocationId=5&TimePeriodName=Brunch&DefaultTimePeriod=true&WeekDay=Sunday"
				+ "&FromHour=9+AM&FromMinute=5&ToHour=1+PM&ToMinute=0");
		try {
			android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
			// Points the hours screen at location 5, where the record above was added.
			app.getSharedPreferences("RestaurantName&Icon", 0).edit().putString("locationid", "5").commit();
			app.getSharedPreferences("Homesettings", 0).edit().putString("AppName", "Sample Bistro").commit();
			HoursActivity h = Robolectric.buildActivity(HoursActivity.class, page("Hours")).setup().get();
			ListView list = (ListView) h.findViewById(R.id.listview2);
			AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 20);
			String row = texts(list.getAdapter().getView(0, null, list));
			assertTrue(row, row.contains("9:05AM") && row.contains("1:00PM"));
		} finally {
			// Removes the location 5 hours even when the assertion fails.
			HomeThemesTest.stub("DELETE", "records/H_hours?LocationId=5");
		}
	}

	/** Taps the services page's first service (Teeth cleaning); the list of its providers in the chooser that opens. */
	static ListView chooser(CompanyServices c) throws Exception {
		ListView services = c.getListView();
		// The services page must list exactly two services, with the first one checked by name
		// below.
		AppRun.until(() -> services.getAdapter() != null && services.getAdapter().getCount() == 2, 20);
		assertTrue(texts(services.getAdapter().getView(0, null, services)).contains("Teeth cleaning"));
		services.performItemClick(services.getAdapter().getView(0, null, services), 0, 0);
		AppRun.settle(200);
		// The service tap opens a provider chooser dialog; its list inside is listView1.
		android.app.Dialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		ListView providers = (ListView) d.findViewById(R.id.listView1);
		// The chooser fills asynchronously and must end with one provider.
		AppRun.until(() -> providers.getAdapter() != null && providers.getAdapter().getCount() == 1, 20);
		return providers;
	}

	/** Opens the services page, taps its first service (Teeth cleaning) and that service's provider in the chooser. */
	private static Intent serviceProvider(Intent page) throws Exception {
		CompanyServices c = Robolectric.buildActivity(CompanyServices.class, page).setup().get();
		ListView providers = chooser(c);
		// Tapping that provider starts ProviderDetails; the started intent is returned through
		// Ui2ThemesTest.started.
		providers.performItemClick(providers.getAdapter().getView(0, null, providers), 0, 0);
		return caltaDex.BusinessApp.UI2.Ui2ThemesTest.started(c);
	}

	@Test
	public void servicesPageLeadsThroughAServicesProviderToTheirSlots() throws Exception {
		Intent next = serviceProvider(fromHome("700", "Services"));
		assertEquals(ProviderDetails.class.getName(), next.getComponent().getClassName());
		// Coming through a service, the intent carries both the provider's employee id and the
		// service id, plus the working days.
		assertEquals("201", next.getStringExtra("EmployeeId"));
		assertEquals("1", next.getStringExtra("SERVICEID"));
		assertEquals("Mon, Tue, Wed, Thu, Fri, Sat", next.getStringExtra("WORKDAYS"));
	}

	@Test
	public void aServicesPageWithAButtonColourButNoButtonTextColourOpens() throws Exception {
		// A tab colour with an empty ButtonTextColor; the test passes if the page opens and the
		// chooser still lists its one provider.
		Intent page = fromHome("700", "Services").putExtra("TabColor", "#7BC272").putExtra("ButtonTextColor", "");
		assertEquals(1, chooser(Robolectric.buildActivity(CompanyServices.class, page).setup().get()).getAdapter().getCount());
	}

	@Test
	public void fromTheLauncherOfTileAppsAServicesProviderIsBookedByAGuestWhoSignsInAndByAUser() throws Exception {
		try {
			for (String style : new String[] { "TileView", "TileViewwithLogo" }) {
				// Clears user 501's appointments so each iteration starts without the previous
				// one's booking, and the lookup below finds a single booking.
				HomeThemesTest.stub("DELETE", "records/H_appointments?UserId=501");
				// Switches the app's home theme to the tile style under test before starting from
				// the launcher.
				HomeThemesTest.stub("POST", "app?theme=CustomTheme1&ThemeStyle=" + style);
				Intent services = caltaDex.BusinessApp.UI2.Ui2ThemesTest.tapPage(HomeThemesTest.fromTheStart(), R.id.gridView1, "Services");
				// Position 2 of the second day is 10:00 AM.
				Intent book = bookSlot(slotsOpenedBy(serviceProvider(services)), R.id.grid_view_2, 2);
				// In the first iteration the slot tap opens sign-in for a guest; in the second the
				// booking intent is used directly, after StartTest.signedIn() at the end of the
				// first iteration.
				BookAppointment done = Robolectric.buildActivity(BookAppointment.class, style.equals("TileView") ? signInToBook(book) : book).setup().get();
				AppRun.until(() -> texts(done.getWindow().getDecorView()).contains("successfully booked"), 20);
				// The style is the failure message; the stored TimeStart must match the slot the
				// booking intent carried.
				assertEquals(style, book.getStringExtra("TimeStart"), AccountTest.record("H_appointments", "UserId", "501").get("TimeStart"));
				StartTest.signedIn();
			}
		} finally {
			// Restores the default theme and removes the test's bookings, even after a failure.
			HomeThemesTest.stub("POST", "app?theme=Theme3&ThemeStyle=");
			HomeThemesTest.stub("DELETE", "records/H_appointments?UserId=501");
		}
	}

	@Test
	public void rescheduleMovesTheAppointmentToAnotherFreeSlot() throws Exception {
		// Booked and moved from a colour home (theme 7) whose settings give the body text and the buttons fonts (Arial, Verdana)
		android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
		// Marks a user as signed in through the same preferences the app reads, so the booking
		// needs no login.
		app.getSharedPreferences("Signindetails", 0).edit().putString("signinval", "Usertrue").commit();
		app.getSharedPreferences("SigninUserdetails", 0).edit().putString("UserId", "703").putString("FirstName", "Lena").commit();
		android.app.Activity home;
		// The theme change is undone as soon as the home screen is built, even if building it
		// fails.
		try {
			HomeThemesTest.stub("POST", "app?theme=CustomTheme1&ThemeStyle=IconView");
			home = HomeThemesTest.fromTheStart();
		} finally {
			HomeThemesTest.stub("POST", "app?theme=Theme3&ThemeStyle=");
		}
		Intent providers = caltaDex.BusinessApp.UI2.Ui2ThemesTest.tapPage(home, R.id.gridView1, "Providers");
		// The fourth working day at position 0 is its 9:00 AM slot, which the reschedule grid
		// below leaves out.
		BookAppointment done = Robolectric.buildActivity(BookAppointment.class, bookSlot(slotsOpenedBy(providerTap(providers)), R.id.grid_view_4, 0))
				.setup().get();
		AppRun.until(() -> texts(done.getWindow().getDecorView()).contains("successfully booked"), 20);
		// Back from the confirmation starts UserMenu, which accountTab reads from this screen.
		done.findViewById(R.id.back).performClick();
		UserAccount u = accountTab(done);
		UserAppointments a = appointmentsOf(u);
		choose(a, R.id.reschedule);
		Intent move = shadowOf(a).getNextStartedActivity();
		assertEquals(RescheduleAppointment.class.getName(), move.getComponent().getClassName());
		RescheduleAppointment r = Robolectric.buildActivity(RescheduleAppointment.class, move).setup().get();
		android.widget.GridView g = (android.widget.GridView) r.findViewById(R.id.grid_view);
		AppRun.until(() -> g.getAdapter() != null && g.getAdapter().getCount() > 0, 20);
		// 9:00 is this appointment's own slot: the others are offered
		assertEquals(3, g.getAdapter().getCount());
		// The first offered slot is 9:30 AM, and confirming moves the appointment there.
		g.performItemClick(g.getAdapter().getView(0, null, g), 0, 0);
		((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
				.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.settle(200);
		assertEquals("Update was successfull", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// Reopening My Appointments reloads the list from the service, so it shows the moved time.
		ListView list = appointmentsOf(u).getListView();
		assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("9:30 AM"));
	}

	@Test
	public void checkInMarksTheAppointmentCheckedIn() throws Exception {
		// Position 3 of the fifth day is the 10:30 AM slot.
		BookAppointment done = Robolectric.buildActivity(BookAppointment.class, bookSlot(slotsFor("704"), R.id.grid_view_5, 3)).setup().get();
		AppRun.until(() -> texts(done.getWindow().getDecorView()).contains("successfully booked"), 20);
		UserAppointments a = myAppointments("704", 1);
		choose(a, R.id.checkin);
		// Check-in starts UserMenu rather than staying on the list.
		assertEquals(UserMenu.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		ListView list = myAppointments("704", 1).getListView();
		// A fresh load shows the appointment's status as checked in.
		assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("CheckedIn"));
	}

	/** Signs in as Pat Lee on the sign-in that a guest's slot tap opened; returns the booking it starts. */
	private static Intent signInToBook(Intent login) throws Exception {
		// A guest's slot tap must have opened UserLogin; the booking intent is then the one
		// started after login.
		assertEquals(UserLogin.class.getName(), login.getComponent().getClassName());
		UserLogin l = Robolectric.buildActivity(UserLogin.class, login).setup().get();
		AccountTest.type(l, R.id.username, "pat.lee@mail.example");
		AccountTest.type(l, R.id.password, "secret1");
		l.findViewById(R.id.login).performClick();
		return caltaDex.BusinessApp.UI2.Ui2ThemesTest.started(l);
	}

	@Test
	public void aGuestSignsInToBook() throws Exception {
		// A null UserId makes the user a guest, so bookSlot returns the sign-in intent, which
		// already carries the chosen 9:30 slot.
		Intent login = bookSlot(slotsFor(null), R.id.grid_view_6, 1);
		assertEquals("9:30 AM", login.getStringExtra("TimeStart"));
		BookAppointment done = Robolectric.buildActivity(BookAppointment.class, signInToBook(login)).setup().get();
		AppRun.until(() -> texts(done.getWindow().getDecorView()).contains("successfully booked"), 20);
		// The signed-in account is user 501, whose list must now hold the booked slot.
		ListView list = myAppointments("501", 1).getListView();
		assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("9:30 AM"));
	}

	@Test
	public void aSlotTakenMeanwhileIsRefusedByTheService() throws Exception {
		// The last slot of the sixth day, booked once and then submitted again with the same
		// intent.
		Intent book = bookSlot(slotsFor("700"), R.id.grid_view_6, 3);
		BookAppointment first = Robolectric.buildActivity(BookAppointment.class, book).setup().get();
		AppRun.until(() -> texts(first.getWindow().getDecorView()).contains("successfully booked"), 20);
		// The second BookAppointment is built only for its request; the service refuses the taken
		// slot.
		Robolectric.buildActivity(BookAppointment.class, book).setup();
		// The refusal reaches the user as a toast holding the HTTP status line.
		AppRun.until(() -> "HTTP/1.1 400 Bad Request".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 20);
	}

	@Test
	public void aCompanyThatForbidsChangesRefusesCancelAndReschedule() throws Exception {
		// This company forbids users from changing appointments, which both context actions below
		// must respect.
		BookAppointment done = Robolectric.buildActivity(BookAppointment.class,
				bookSlot(slotsFor("705", "Harbor Clinic"), R.id.grid_view_3, 0)).setup().get();
		AppRun.until(() -> texts(done.getWindow().getDecorView()).contains("successfully booked"), 20);
		UserAppointments a = myAppointments("705", 1);
		TextView message = (TextView) a.findViewById(R.id.noAppointments);
		choose(a, R.id.cancel);
		// The refusal is written into the noAppointments view, which also serves as the list's
		// message area.
		assertEquals("Harbor Clinic doesn't allows users to Cancel Appointments", message.getText().toString());
		// The row chosen by choose is reused, so reschedule is sent without another tap.
		a.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.reschedule));
		assertEquals("Harbor Clinic doesn't allows users to Reschedule Appointments", message.getText().toString());
		// The appointment is still listed, since neither action changed it.
		myAppointments("705", 1);
	}

	@Test
	public void userMenuShowsItsTabsWithTheHomeOfTheSettings() throws Exception {
		// Sets theme 1 through a throwaway Activity before UserMenu is built; the Home tab's
		// target depends on it.
		Utils.changeToTheme(Robolectric.buildActivity(android.app.Activity.class).setup().get(), 1);
		Intent in = new Intent().putExtra("UserId", "700").putExtra("Logo", "").putExtra("CompanyName", "Sample Bistro")
				.putExtra("KEY_COMPANYID", "11").putExtra("AppName", "Sample Bistro");
		UserMenu menu = Robolectric.buildActivity(UserMenu.class, in).setup().get();
		org.robolectric.shadows.ShadowTabHost tabs = shadowOf((android.widget.TabHost) menu.findViewById(android.R.id.tabhost));
		// Each pair is a tab tag and the activity its content intent opens.
		String[][] expected = { { "Home", BusinessHomeIconTheme.class.getName() }, { "My Account", UserAccount.class.getName() },
				{ "Signout", Signout.class.getName() } };
		for (String[] tab : expected) {
			org.robolectric.shadows.ShadowTabHost.ShadowTabSpec spec = shadowOf(tabs.getSpecByTag(tab[0]));
			// The tab indicator's text must equal its tag.
			assertEquals(tab[0], ((TextView) spec.getIndicatorAsView()).getText().toString());
			assertEquals(tab[1], spec.getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void userMenuHandsASignedInUsersAddressToMyAccountAndSignout() throws Exception {
		Utils.changeToTheme(Robolectric.buildActivity(android.app.Activity.class).setup().get(), 1);
		Intent in = new Intent().putExtra("UserId", "700").putExtra("AddressId", "601").putExtra("Logo", "")
				.putExtra("CompanyName", "Sample Bistro").putExtra("KEY_COMPANYID", "11").putExtra("AppName", "Sample Bistro");
		UserMenu menu = Robolectric.buildActivity(UserMenu.class, in).setup().get();
		org.robolectric.shadows.ShadowTabHost tabs = shadowOf((android.widget.TabHost) menu.findViewById(android.R.id.tabhost));
		for (String tab : new String[] { "My Account", "Signout" }) {
			// The AddressId extra passed to UserMenu must reach both the My Account and Signout
			// tab intents.
			assertEquals(tab, "601", shadowOf(tabs.getSpecByTag(tab)).getContentAsIntent().getStringExtra("AddressId"));
		}
	}

	@Test
	public void userMenuOfAColourThemeOpensWithAButtonFontItDoesNotShip() throws Exception {
		// Theme 7 is a colour home; the menu receives colours and a button font the app does not
		// ship.
		Utils.changeToTheme(Robolectric.buildActivity(android.app.Activity.class).setup().get(), 7);
		Intent in = new Intent().putExtra("UserId", "700").putExtra("Logo", "").putExtra("CompanyName", "Sample Bistro")
				.putExtra("KEY_COMPANYID", "11").putExtra("AppName", "Sample Bistro").putExtra("AppId", "12").putExtra("bgColor", "#FFFFFF")
				.putExtra("ForeColour", "#000000").putExtra("ButtonFontStyle", "Tahoma");
		UserMenu menu = Robolectric.buildActivity(UserMenu.class, in).setup().get();
		org.robolectric.shadows.ShadowTabHost tabs = shadowOf((android.widget.TabHost) menu.findViewById(android.R.id.tabhost));
		// The test passes if the menu builds and its Home tab targets the colour-background home.
		assertEquals(BusinessHomeIconColorBg.class.getName(), shadowOf(tabs.getSpecByTag("Home")).getContentAsIntent().getComponent().getClassName());
	}

	@Test
	public void changingTheDateToADayOffOffersNoSlots() throws Exception {
		ProviderDetails d = slotsFor("700");
		java.util.Calendar sunday = java.util.Calendar.getInstance();
		// The do-while adds at least one day, so when today is a Sunday the next Sunday, a week
		// later, is used.
		do {
			sunday.add(java.util.Calendar.DATE, 1);
		} while (sunday.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.SUNDAY);
		// The date field opens a DatePickerDialog, which is set to the Sunday and confirmed.
		d.findViewById(R.id.bookDate).performClick();
		android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		picker.updateDate(sunday.get(java.util.Calendar.YEAR), sunday.get(java.util.Calendar.MONTH), sunday.get(java.util.Calendar.DAY_OF_MONTH));
		picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.settle(200);
		String warning = ((TextView) d.findViewById(R.id.warning)).getText().toString();
		assertTrue(warning, warning.startsWith("Sunday is not a working day, please select a working day."));
		// After a day off is chosen, the single-date grid grid_view holds no slots.
		assertEquals(0, slots(d, R.id.grid_view));
	}

	@Test
	public void aPastAppointmentCanNeitherBeCancelledNorMoved() throws Exception {
		// User 706 already has one appointment in the past, and the app refuses to change it.
		UserAppointments a = myAppointments("706", 1);
		TextView message = (TextView) a.findViewById(R.id.noAppointments);
		choose(a, R.id.cancel);
		assertEquals("You Can't Cancel This Appointment", message.getText().toString());
		a.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.reschedule));
		assertEquals("You Can't Reschedule This Appointment", message.getText().toString());
		// Both refusals leave the one past appointment listed.
		myAppointments("706", 1);
	}

	/** Signs the user in as the app keeps it, starts the app from the launcher and taps a page of the seed's home. */
	static Intent fromHome(String userId, String page) throws Exception {
		android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
		// Writes the signed-in user into the preferences the app reads at start, before the
		// launcher is opened.
		app.getSharedPreferences("Signindetails", 0).edit().putString("signinval", "Usertrue").commit();
		app.getSharedPreferences("SigninUserdetails", 0).edit().putString("UserId", userId).putString("FirstName", "Lena").commit();
		// Starts the app, opens the home with gridView1 and taps the named page, returning the
		// intent that the tap starts.
		return ThemesTest.tap(ThemesTest.open(StartTest.start(), R.id.gridView1), R.id.gridView1, page);
	}

	@Test
	public void fromTheLauncherABookingStoresTheVisitReasonsText() throws Exception {
		ProviderDetails d = slotsOpenedBy(providerTap(fromHome("700", "Providers")));
		android.widget.Spinner reasons = (android.widget.Spinner) d.findViewById(R.id.providerVisitReason);
		// The visit-reason spinner fills from the service with two reasons; index 1 is the one
		// looked up at the end.
		AppRun.until(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 2, 20);
		reasons.setSelection(1);
		// The day's fourth and last slot, 10:30 AM, is laid out in its grid (not cut off after the first row).
		android.widget.GridView day = (android.widget.GridView) d.findViewById(R.id.grid_view_3);
		// Lets the grid's posted layout run before its children are measured below.
		AppRun.settle(100);
		View last = day.getChildAt(3);
		// The fourth child must have real height and sit within the grid's bottom, so a grid cut
		// off after its first row fails here.
		assertTrue(day.getChildCount() + " laid out", last != null && last.getHeight() > 0 && last.getBottom() <= day.getHeight());
		assertEquals("10:30 AM", ((TextView) last.findViewById(R.id.time)).getText().toString());
		BookAppointment done = Robolectric.buildActivity(BookAppointment.class, bookSlot(d, R.id.grid_view_3, 3)).setup().get();
		AppRun.until(() -> texts(done.getWindow().getDecorView()).contains("successfully booked"), 20);
		// The stored appointment is found by its reason text, proving the spinner's selected text
		// was sent with the 10:30 AM slot.
		assertEquals("10:30 AM", AccountTest.record("H_appointments", "Reason", "Braces check").get("TimeStart"));
	}

	@Test
	public void fromTheLauncherRescheduleShowsTheAppointmentsAddressWithItsZip() throws Exception {
		java.util.Calendar day = java.util.Calendar.getInstance();
		// Two weeks from today keeps the weekday; when today is Saturday one more day is added.
		day.add(java.util.Calendar.DATE, day.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SATURDAY ? 15 : 14);
		// Creates appointment 950 for user 707 with provider 201, at 9:00 to 9:30 AM on that date,
		// with the date formatted as yyyy-MM-dd.
		StartTest.stub("/stub/records/H_appointments?AppointmentId=950&UserId=707&CreatedUser=707&ProviderId=201&CompanyId=11&Date="
				+ new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime())
				+ "&TimeStart=9:00%20AM&TimeEnd=9:30%20AM&Reason=Cleaning&Status=CheckIn", true);
		ProvidersList providers = Robolectric.buildActivity(ProvidersList.class, fromHome("707", "Providers")).setup().get();
		// The company logo opens UserMenu, whose My Account tab leads to this user's appointments.
		providers.findViewById(R.id.cplogo).performClick();
		UserAppointments a = appointmentsOf(accountTab(providers));
		choose(a, R.id.reschedule);
		RescheduleAppointment r = Robolectric.buildActivity(RescheduleAppointment.class, shadowOf(a).getNextStartedActivity()).setup().get();
		String shown = texts(r.getWindow().getDecorView());
		// The reschedule screen must show the appointment's address line with its zip.
		assertTrue(shown, shown.contains("Portland, OR 97201"));
		// A field that is missing and concatenated into the text would appear as the word "null".
		assertFalse(shown, shown.contains("null"));
	}
}
