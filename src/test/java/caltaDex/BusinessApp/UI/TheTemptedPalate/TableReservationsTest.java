/*
 * Robolectric tests for table reservations against the stub service. The @Before method writes the
 * app, location and page style preferences the reservation pages read. TableListActivity is driven
 * through its day, guests and time lists, and the booking intent is recorded on the application.
 * The tests build TableBookAppointment from that intent and poll until it confirms. Bookings stay
 * in the service, so a later pick in the same test sees fewer free times. The tests rely on the
 * seed tables, periods and locations, such as location 21 and tables named Window, Garden and
 * Family.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

/** Part I: table reservations, against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class TableReservationsTest {

	private Context app;

	/**
	 * Runs before each test and resets the preferences, so a change one test makes, such as the
	 * location id, does not carry over. An empty ThemeStyle selects no particular home style.
	 */
	@Before
	public void prefs() {
		app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("Homesettings", 0).edit().putString("AppName", "Sample Bistro")
				.putString("AppId", "YOUR_APP_ID").putString("CompanyId", "11").putString("ThemeStyle", "").commit();
		app.getSharedPreferences("RestaurantName&Icon", 0).edit().putString("locationid", "21")
				.putString("Restaurant", "Sample Bistro").commit();
		app.getSharedPreferences("PageStyles", 0).edit().putString("PageStylesBackgroundColor", "#FFFFFF")
				.putString("PageStylesBodyTextColor", "#333333").putString("PageStylesButtonColor", "#7BC272")
				.putString("PageStylesButtonHighlightColor", "#5A9E52").putString("PageStylesButtonOpacity", "1")
				.putString("PageStylesButtonShadowColor", "NoShadow").putString("PageStylesButtonTextColor", "#FFFFFF")
				.putString("PageStylesShowTitle", "true").putString("PageStylesTextColor", "#FFFFFF")
				.putString("PageStylesTitleBarColor", "#7BC272").commit();
	}

	/** The reservations page as a home screen opens it, for a signed-in user (or a guest: null). */
	private TableListActivity open(String userId) {
		// Passing null leaves out the user extras, so the page opens as it would for a guest.
		return open(userId, new Intent(app, TableListActivity.class));
	}

	private TableListActivity open(String userId, Intent in) {
		// These are the extras a home screen passes. User extras are added only when a user id is
		// given.
		in.putExtra("KEY_COMPANYID", "11")
				.putExtra("CompanyName", "Sample Bistro").putExtra("AppId", "YOUR_APP_ID").putExtra("Logo", "")
				.putExtra("PageName", "Reserve Table").putExtra("PAGECONTENT", "[CompanyTables]");
		if (userId != null) {
			in.putExtra("UserId", userId).putExtra("FirstName", "Lena").putExtra("LastName", "Fox")
					.putExtra("UserEmail", "lena@mail.example");
		}
		return Robolectric.buildActivity(TableListActivity.class, in).setup().get();
	}

	private static void tap(ListView list, int position) {
		// Builds a row view that is not attached to the list and sends an item click with the
		// position used as the id too.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Picks the day (0 = first open day), the guests (1-based count) and shows the free times. */
	private static List<String> pick(TableListActivity a, int day, int guests) {
		// The three buttons open the day, guests and time lists in that order. The guests list is
		// zero-based, so 3 guests taps index 2.
		a.findViewById(R.id.button1).performClick();
		tap((ListView) a.findViewById(R.id.listView1), day);
		a.findViewById(R.id.button2).performClick();
		tap((ListView) a.findViewById(R.id.listView2), guests - 1);
		a.findViewById(R.id.button3).performClick();
		ListView times = a.findViewById(R.id.listView3);
		List<String> free = new ArrayList<String>();
		// A null time adapter yields an empty list instead of failing. Each entry is the tablesize
		// label of a row.
		for (int i = 0; times.getAdapter() != null && i < times.getAdapter().getCount(); i++) {
			free.add(((TextView) times.getAdapter().getView(i, null, times).findViewById(R.id.tablesize)).getText().toString());
		}
		return free;
	}

	private static void yes() throws Exception {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Presses the positive button of the latest dialog, then settles briefly so its click work
		// can run.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.settle(100);
	}

	@Test
	public void reserveATableForTomorrowAndSeeTheConfirmation() throws Exception {
		TableListActivity a = open("700");
		// Day index 1 is the second open day in the list. With 3 guests, the seed offers three
		// times.
		List<String> free = pick(a, 1, 3);
		assertEquals("3 People", ((Button) a.findViewById(R.id.button2)).getText().toString());
		assertEquals(3, free.size());
		// Index 1 of the free times is 07:00 PM, which the button then shows.
		tap((ListView) a.findViewById(R.id.listView3), 1);
		assertEquals("07:00 PM", ((Button) a.findViewById(R.id.button3)).getText().toString());
		a.findViewById(R.id.button4).performClick();
		yes();
		// The booking intent is recorded on the application, not on the activity.
		Intent booking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(TableBookAppointment.class.getName(), booking.getComponent().getClassName());

		Activity done = Robolectric.buildActivity(TableBookAppointment.class, booking).setup().get();
		AppRun.until(() -> text(done, R.id.dearmsg).equals("Your Reservation was successfully booked"), 20);
		assertEquals("Dear Lena", text(done, R.id.dearname));
		assertEquals("07:00 PM", text(done, R.id.appTime));
		assertEquals("Garden table", text(done, R.id.pname));

		// The service keeps it: the same table, day and party no longer get that time.
		List<String> after = pick(open("700"), 1, 3);
		assertEquals(2, after.size());
		assertFalse(after.contains("07:00 PM"));
	}

	@Test
	public void aTimeTooSoonIsRefused() throws Exception {
		TableListActivity a = open("700");
		pick(a, 0, 2);
		tap((ListView) a.findViewById(R.id.listView3), 2);
		// A refused time resets the time button to its placeholder.
		assertEquals("-Time-", ((Button) a.findViewById(R.id.button3)).getText().toString());
		// The refusal text may appear in the warning label or in a toast, so both are joined and
		// either message is accepted.
		String said = text(a, R.id.WarningMesseage) + " " + ShadowToast.getTextOfLatestToast();
		assertTrue(said, said.contains("You cant Reserve Table within 1440 miniutes")
				|| said.contains("You cannot Reserve Table At past Time"));
		a.findViewById(R.id.button4).performClick();
		// Confirming without a valid time starts nothing.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** The seven-day grid of the location's third table, opened from the reservations page. */
	private Activity grid() throws Exception {
		// Index 2 of the tables list is the location's third table, and its details intent names
		// it Family table.
		TableListActivity a = Robolectric.buildActivity(TableListActivity.class, AppointmentsTest.fromHome("700", "Reserve Table")).setup().get();
		tap((ListView) a.findViewById(R.id.tablesList), 2);
		Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(TableDetailsActivity.class.getName(), in.getComponent().getClassName());
		assertEquals("Family table", in.getStringExtra("TABLE_NAME"));
		return Robolectric.buildActivity(TableDetailsActivity.class, in).setup().get();
	}

	private static List<String> times(Activity a, int grid) {
		// A null adapter yields an empty list, so a caller can poll until the count is right.
		android.widget.GridView g = a.findViewById(grid);
		List<String> times = new ArrayList<String>();
		for (int i = 0; g.getAdapter() != null && i < g.getAdapter().getCount(); i++) {
			times.add(((TextView) g.getAdapter().getView(i, null, g).findViewById(R.id.time)).getText().toString());
		}
		return times;
	}

	@Test
	public void aTablesWeekGridOffersFreeTimesAndBooksOne() throws Exception {
		Activity a = grid();
		// Tomorrow's grid starts with three free times.
		AppRun.until(() -> times(a, R.id.grid_view_2).size() == 3, 20);
		android.widget.GridView tomorrow = a.findViewById(R.id.grid_view_2);
		tomorrow.performItemClick(tomorrow.getAdapter().getView(0, null, tomorrow), 0, 0);
		yes();
		Intent booking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("06:00 PM", booking.getStringExtra("FromHour"));
		assertEquals("Family table", booking.getStringExtra("TABLE_NAME"));
		Activity done = Robolectric.buildActivity(TableBookAppointment.class, booking).setup().get();
		AppRun.until(() -> text(done, R.id.dearmsg).equals("Your Reservation was successfully booked"), 20);

		Activity again = grid();
		// After the 06:00 PM booking, a fresh grid for the same day shows two times and no longer
		// offers it.
		AppRun.until(() -> times(again, R.id.grid_view_2).size() == 2, 20);
		assertFalse(times(again, R.id.grid_view_2).contains("06:00 PM"));
		// with the day's earliest period taken, the header for that date still reads the location's hours
		again.findViewById(R.id.bookDate).performClick();
		android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		// Picks tomorrow in the date dialog, so the main grid shows that day's two remaining
		// times.
		java.util.Calendar next = java.util.Calendar.getInstance();
		next.add(java.util.Calendar.DATE, 1);
		date.updateDate(next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH), next.get(java.util.Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.until(() -> times(again, R.id.grid_view).size() == 2, 20);
		assertEquals("06:00 PM-08:00 PM", text(again, R.id.providerTimings));
	}

	@Test
	public void aGuestGoesToSignInWithTheTableAndATakenTimeIsRefused() throws Exception {
		TableListActivity a = Robolectric.buildActivity(TableListActivity.class,
				ThemesTest.tap(ThemesTest.open(StartTest.start(), R.id.gridView1), R.id.gridView1, "Reserve Table")).setup().get();
		pick(a, 1, 1);
		tap((ListView) a.findViewById(R.id.listView3), 2);
		a.findViewById(R.id.button4).performClick();
		yes();
		Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(UserLogin.class.getName(), login.getComponent().getClassName());
		assertEquals("Table", login.getStringExtra("Table"));
		assertEquals("Window table", login.getStringExtra("TABLE_NAME"));

		// The guest gives contact details on the sign-in; the second booking of the same time is refused.
		Intent guest = asGuest(login, "Sam");
		Activity first = Robolectric.buildActivity(TableBookAppointment.class, guest).setup().get();
		AppRun.until(() -> text(first, R.id.dearname).equals("Dear Sam"), 20);
		Robolectric.buildActivity(TableBookAppointment.class, guest).setup();
		AppRun.until(() -> "Reservation was not successfull..".equals(ShadowToast.getTextOfLatestToast()), 20);

		// A guest's booking on a table's grid is stored with the location's id.
		tap((ListView) a.findViewById(R.id.tablesList), 0);
		Activity g = Robolectric.buildActivity(TableDetailsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		AppRun.until(() -> times(g, R.id.grid_view_4).size() == 3, 20);
		android.widget.GridView day = g.findViewById(R.id.grid_view_4);
		day.performItemClick(day.getAdapter().getView(0, null, day), 0, 0);
		yes();
		Activity done = Robolectric.buildActivity(TableBookAppointment.class, asGuest(shadowOf(g).getNextStartedActivity(), "Ines")).setup().get();
		AppRun.until(() -> text(done, R.id.dearname).equals("Dear Ines"), 20);
		// The guest's stored reservation must carry location 21, the location set in @Before.
		assertEquals("21", AccountTest.record("I_reservations", "Guestname", "Ines").get("LocationId"));
	}

	/** Goes on as a guest with contact details on the sign-in the intent opens; returns the booking it starts. */
	private static Intent asGuest(Intent login, String name) {
		// Only the guest name varies; the email and phone are fixed.
		UserLogin l = Robolectric.buildActivity(UserLogin.class, login).setup().get();
		l.findViewById(R.id.Guestlogin).performClick();
		android.app.Dialog details = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((TextView) details.findViewById(R.id.guestName)).setText(name);
		((TextView) details.findViewById(R.id.guestEmail)).setText("sam@mail.example");
		((TextView) details.findViewById(R.id.guestPhone)).setText("2175550142");
		details.findViewById(R.id.guestOk).performClick();
		return shadowOf(l).getNextStartedActivity();
	}

	@Test
	public void anEmployeeReservesUnderTheirOwnId() throws Exception {
		// No user id is given. The employee extras alone must be enough to book, and the
		// confirmation greets the employee's name.
		TableListActivity a = open(null, new Intent(app, TableListActivity.class).putExtra("EMPLOYEEUSERID", "201")
				.putExtra("EMPLOYEENAME", "Anna").putExtra("EMPLOYEEMAILID", "anna@clinic.example"));
		pick(a, 2, 4);
		tap((ListView) a.findViewById(R.id.listView3), 0);
		a.findViewById(R.id.button4).performClick();
		yes();
		Intent booking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity done = Robolectric.buildActivity(TableBookAppointment.class, booking).setup().get();
		AppRun.until(() -> text(done, R.id.dearname).equals("Dear Anna"), 20);
	}

	@Test
	public void fromTheLauncherATablesGridBooksATimeWithItsPeriod() throws Exception {
		TableListActivity list = Robolectric.buildActivity(TableListActivity.class, AppointmentsTest.fromHome("700", "Reserve Table"))
				.setup().get();
		tap((ListView) list.findViewById(R.id.tablesList), 2);
		// a 05:45 PM period added after the seed's evening ones is answered first
		for (java.time.DayOfWeek d : java.time.DayOfWeek.values()) {
			HomeThemesTest.stub("POST", "records/I_periods?LocationId=21&WeekDay="
					+ d.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US) + "&FromHour=05:45%20PM&TimePeriodId=699");
		}
		Activity a = Robolectric.buildActivity(TableDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// With the added period, each day offers four times, starting at 05:45 PM.
		AppRun.until(() -> times(a, R.id.grid_view_7).size() == 4, 20);
		HomeThemesTest.stub("DELETE", "records/I_periods?TimePeriodId=699");
		assertEquals("05:45 PM-08:00 PM", text(a, R.id.providerTimings));
		assertEquals(java.util.Arrays.asList("05:45 PM", "06:00 PM", "07:00 PM", "08:00 PM"), times(a, R.id.grid_view_7));
		android.widget.GridView day = a.findViewById(R.id.grid_view_3);
		// Index 2 on that grid is 07:00 PM, the time the search below looks for.
		day.performItemClick(day.getAdapter().getView(2, null, day), 2, 2);
		yes();
		Activity done = Robolectric.buildActivity(TableBookAppointment.class, shadowOf(a).getNextStartedActivity()).setup().get();
		AppRun.until(() -> text(done, R.id.dearmsg).equals("Your Reservation was successfully booked"), 20);
		// the stored period is the one of that time on the booked date's week day
		org.json.JSONObject held = null;
		// Keeps the last reservation for table 503 at 07:00 PM. If none matches, held stays null
		// and the next step fails with a NullPointerException.
		org.json.JSONArray reservations = new org.json.JSONArray(StartTest.stub("/stub/records/I_reservations", false));
		for (int i = 0; i < reservations.length(); i++) {
			if (reservations.getJSONObject(i).getString("TableId").equals("503")
					&& reservations.getJSONObject(i).getString("StartTime").trim().equals("07:00 PM")) {
				held = reservations.getJSONObject(i);
			}
		}
		// Turns the stored date into its English week day name, for example a date falling on a
		// Monday gives Monday.
		String weekDay = new java.text.SimpleDateFormat("EEEE", java.util.Locale.US)
				.format(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(held.getString("Date")));
		org.json.JSONArray periods = new org.json.JSONArray(StartTest.stub("/stub/records/I_periods", false));
		String period = null;
		// Looks up the period id for 07:00 PM on that week day, which the reservation must have
		// stored.
		for (int i = 0; i < periods.length(); i++) {
			if (periods.getJSONObject(i).getString("WeekDay").equals(weekDay)
					&& periods.getJSONObject(i).getString("FromHour").equals("07:00 PM")) {
				period = periods.getJSONObject(i).getString("TimePeriodId");
			}
		}
		assertEquals(period, held.getString("TimePeriodId"));
	}

	/** Reserves the first free time of the day and guests picked; returns the confirmation once it is booked. */
	private static Activity book(TableListActivity a, int day, int guests) throws Exception {
		// Books the first free time of the pick and waits until the confirmation reports success.
		pick(a, day, guests);
		tap((ListView) a.findViewById(R.id.listView3), 0);
		a.findViewById(R.id.button4).performClick();
		yes();
		Intent booking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity done = Robolectric.buildActivity(TableBookAppointment.class, booking).setup().get();
		AppRun.until(() -> text(done, R.id.dearmsg).equals("Your Reservation was successfully booked"), 20);
		return done;
	}

	@Test
	public void aLocationOpenOnNoneOfTheNextSevenDaysStillOpensThePage() throws Exception {
		// the second location has no reservation periods
		app.getSharedPreferences("RestaurantName&Icon", 0).edit().putString("locationid", "22").commit();
		TableListActivity a = open("700");
		// The guests button keeps its placeholder, which shows the page opened without failing.
		assertEquals("-Number of Guests-", ((Button) a.findViewById(R.id.button2)).getText().toString());
	}

	@Test
	public void aStoredFontNameOutsideTheSixStillReservesATable() throws Exception {
		// The title, body and button fonts are all set to a name the app does not bundle, and a
		// booking must still go through.
		app.getSharedPreferences("PageStyles", 0).edit().putString("PageStylesTitleBarFont", "Helvetica")
				.putString("PageStylesBodyFont", "Helvetica").putString("PageStylesButtonTextFont", "Helvetica").commit();
		Activity done = book(open("700"), 5, 3);
		assertEquals("Dear Lena", text(done, R.id.dearname));
	}

	@Test
	public void theBackKeyOnTheConfirmationOpensTheListWithoutIconHome() throws Exception {
		// The ListViewWithoutIcon style makes the confirmation's back key open that home class.
		app.getSharedPreferences("Homesettings", 0).edit().putString("ThemeStyle", "ListViewWithoutIcon").commit();
		Activity done = book(open("700"), 6, 3);
		done.onBackPressed();
		assertEquals(caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
