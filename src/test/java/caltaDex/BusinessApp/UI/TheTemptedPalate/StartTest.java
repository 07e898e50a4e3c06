/*
 * Robolectric tests for the start sequence and the pages around it: push messages, the
 * notifications list, the crash report screen, the default page and the inactivity return. They
 * run against a stub HTTP service that stub() reaches with GET or POST. Several tests change the
 * service's records or settings and put them back in finally blocks, so every test relies on the
 * seed data being restored. The helpers build ECloudBiz and poll until it records a started
 * intent. They then build that intent's activity and read the rows of its list or grid through
 * StartApp.texts. SharedPreferences written by signedIn and by the tests decide which home class a
 * back press or the Waiter opens.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI2.Ui2ThemesTest;

import com.google.android.gcm.GCMRegistrar;

/** The start, push, notifications, crash report, default page and the inactivity return. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * The app id the home intent is expected to carry. The tests also pass it to pages and use it
	 * in service record queries.
	 */
	static final String APP_ID = "YOUR_APP_ID";

	// ---- helpers -------------------------------------------------------------------------

	/** The stand-in's answer to a GET (or a POST when post is true) of a path on api.example. */
	static String stub(String path, boolean post) throws Exception {
		// The path is appended to the service base. A POST through the same helper changes service
		// settings, as the theme and splash tests do. A GET reads records back as JSON text.
		HttpURLConnection c = (HttpURLConnection) new URL("https://api.example" + path).openConnection();
		c.setRequestMethod(post ? "POST" : "GET");
		try (InputStream in = c.getInputStream()) {
			// readAllBytes reads the whole body before decoding, so a multi-byte UTF-8 character
			// is never split.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static void offline() {
		// Both network types are marked disconnected and the active network is cleared, so
		// getActiveNetworkInfo returns null for the code under test.
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0,
					true, NetworkInfo.State.DISCONNECTED));
		}
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Runs ECloudBiz as the launcher does until it starts a home; returns that intent. */
	static Intent start() throws Exception {
		Activity start = Robolectric.buildActivity(ECloudBiz.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		Intent[] home = new Intent[1];
		// Unlike StartApp, this returns the first recorded intent whatever its class.
		AppRun.until(() -> (home[0] = shadowOf(start).getNextStartedActivity()) != null, 60);
		return home[0];
	}

	/** Opens a screen with the intent and waits until its list or grid holds rows; returns their texts. */
	static List<String> rows(Intent intent, int viewId) throws Exception {
		// The class comes from the intent's component, so an intent with no component fails with a
		// NullPointerException here.
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		android.widget.AbsListView list = (android.widget.AbsListView) screen.findViewById(viewId);
		// Polls until the adapter exists and has at least one row, because the rows arrive
		// asynchronously from the service.
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 60);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A fresh row view is built for each position with no convertView. Only its first
			// visible text is kept, so a row with no visible text throws
			// IndexOutOfBoundsException.
			android.view.View row = list.getAdapter().getView(i, null, list);
			texts.add(StartApp.texts(row).get(0));
		}
		return texts;
	}

	static void signedIn() {
		// Sets the signed-in flag, user id 501 and first name, the icon home style and
		// single-location mode. The later asserts on UserId 501 and on the BusinessHomeIconColorBg
		// class depend on these values.
		app().getSharedPreferences("Signindetails", 0).edit().putString("signinval", "Usertrue").commit();
		app().getSharedPreferences("SigninUserdetails", 0).edit().putString("UserId", "501").putString("FirstName", "Ann")
				.commit();
		app().getSharedPreferences("Homesettings", 0).edit().putString("IconsEnable", "true").putString("ThemeStyle", "IconView")
				.commit();
		app().getSharedPreferences("NumberOfLocations", 0).edit().putString("NumberOfLocation", "Single").commit();
	}

	// ---- jobs ------------------------------------------------------------------------------

	@Test
	public void startOnlineOpensTheHomeTheSettingsNameWithThePages() throws Exception {
		Intent home = start();
		assertEquals(BusinessHomeIconTheme.class.getName(), home.getComponent().getClassName());
		assertEquals("Sample Bistro", home.getStringExtra("CompanyName"));
		assertEquals("11", home.getStringExtra("KEY_COMPANYID"));
		assertEquals(APP_ID, home.getStringExtra("AppId"));
		assertEquals("Single", app().getSharedPreferences("NumberOfLocations", 0).getString("NumberOfLocation", ""));
		assertEquals("+12175550100", app().getSharedPreferences("RestaurantPhone", 0).getString("phoneno", ""));
		assertEquals("$", app().getSharedPreferences("RestaurantCurrency", 0).getString("Currency", ""));
		assertEquals("21", app().getSharedPreferences("RestaurantName&Icon", 0).getString("locationid", ""));
		assertEquals("Sample Bistro - Main Street",
				app().getSharedPreferences("RestaurantName&Icon", 0).getString("Restaurant", ""));
		// The home grid must list ThemesTest.PAGES in the same order.
		assertEquals(ThemesTest.PAGES, rows(home, R.id.gridView1));
		// a second start in the same process lists each page once
		start();
		// The feature list lives in static GlobalClass state that outlives one start. An equal
		// size after the second start shows the pages were not appended again.
		assertEquals(ThemesTest.PAGES.size(), GlobalClass.getAppfeatureList().size());
	}

	@Test
	public void startOfflineShowsTheInternetAlertAndOpensNoHome() throws Exception {
		offline();
		Activity start = Robolectric.buildActivity(ECloudBiz.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		// No intent is expected, so a fixed settle is used instead of polling for one.
		AppRun.settle(500);
		List<String> titles = new ArrayList<String>();
		for (android.app.Dialog d : ShadowAlertDialog.getShownDialogs()) {
			titles.add(String.valueOf(shadowOf((AlertDialog) d).getTitle()));
		}
		// Both dialog titles must appear, in the order they were shown.
		assertEquals(List.of("Internet Services Disabled", "Confirm..."), titles);
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void pushRegistersTheDeviceAndAMessageOpensGCMNDisplay() throws Exception {
		GCMRegistrar.register(app(), "YOUR_GCM_SENDER_ID");
		// register records a service intent, and that intent drives GCMIntentService so the
		// registration path runs.
		Robolectric.buildService(GCMIntentService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
		String[] regId = new String[1];
		// Waits until an id is stored locally and the service's appDevices records contain it, up
		// to a limit of 30.
		AppRun.until(() -> !(regId[0] = app().getSharedPreferences("REG_FREFRENCES", 0).getString("REG_ID", "")).isEmpty()
				&& stub("/stub/records/appDevices", false).contains(regId[0]), 30);
		assertTrue(stub("/stub/records/appDevices", false).contains("\"AppId\":\"YOUR_BUSINESS_APP_ID\""));

		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// One message names another device and one names this device. Only the second may produce
		// a notification, as the count check below shows.
		for (String deviceId : new String[] { "another-device", regId[0] }) {
			Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Soup of the day: " + deviceId)
					.putExtra("AppId", "YOUR_BUSINESS_APP_ID").putExtra("DeviceId", deviceId).putExtra("Type", "Offer");
			Robolectric.buildService(GCMIntentService.class, message).create().startCommand(0, 2);
		}
		AppRun.until(() -> shadowOf(nm).getAllNotifications().size() > 0, 30);
		// Settles after the first notification so that a late second one would be counted too.
		AppRun.settle(300);
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Sample Bistro", n.extras.getString(Notification.EXTRA_TITLE));
		// The saved intent of the content PendingIntent is what a tap on the notification would
		// start.
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(GCMNDisplay.class.getName(), tap.getComponent().getClassName());
		Activity shown = Robolectric.buildActivity(GCMNDisplay.class, tap).setup().get();
		// The text shown must be the message addressed to this device's id.
		assertEquals("Soup of the day: " + regId[0], ((TextView) shown.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void notificationsPageListsTheAppsNotificationsOrSaysThereAreNone() throws Exception {
		Intent page = new Intent(app(), NotificationList.class).putExtra("AppId", APP_ID).putExtra("CompanyName", "Sample Bistro");
		// The two notifications must appear in this order.
		List<String> rows = rows(page, android.R.id.list);
		assertEquals(List.of("Half-price desserts every Tuesday this month.", "We are open on the holidays from 11 AM to 9 PM."), rows);

		// page styles without a title and without a title colour: the bar takes the background colour
		app().getSharedPreferences("PageStyles", 0).edit().putString("PageStylesShowTitle", "false")
				.putString("PageStylesBackgroundColor", "#FFF3E0").commit();
		Activity untitled = Robolectric.buildActivity(NotificationList.class, page).setup().get();
		// The bar's GradientDrawable must have the background colour as its first colour.
		assertEquals(Color.parseColor("#FFF3E0"),
				((GradientDrawable) untitled.findViewById(R.id.title).getBackground()).getColors()[0]);

		// putExtra changes the same page intent, so the unknown app id replaces the real one.
		Robolectric.buildActivity(NotificationList.class, page.putExtra("AppId", "NO_SUCH_APP")).setup();
		assertEquals("Sample Bistro doesn't have any Notifications", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void notificationsListWithATitleAndBodyFontTheAppDoesNotBundle() throws Exception {
		app().getSharedPreferences("PageStyles", 0).edit().putString("PageStylesShowTitle", "true")
				.putString("PageStylesTitleBarFont", "Helvetica").putString("PageStylesBodyFont", "Helvetica").commit();
		Intent page = new Intent(app(), NotificationList.class).putExtra("AppId", APP_ID).putExtra("CompanyName", "Sample Bistro");
		assertEquals(List.of("Half-price desserts every Tuesday this month.", "We are open on the holidays from 11 AM to 9 PM."),
				rows(page, android.R.id.list));
	}

	@Test
	public void crashOpensExceptionClassWithTheTraceAndItsBackOpensTheHome() throws Exception {
		offline();
		// The current handler is saved so it can be put back after the crash screen is built.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		SecurityManager previous = System.getSecurityManager();
		Activity start = Robolectric.buildActivity(ECloudBiz.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		// Allows every permission but turns System.exit into a SecurityException that carries the
		// status, so the handler's exit does not end the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// Calls the default handler in place after the offline start, as an uncaught crash
			// would.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
					new IllegalStateException("menu table missing"));
		} catch (SecurityException exit) {
			// This check runs only if the handler exits; if it returns normally, nothing fails at
			// this point.
			assertEquals("exit 2", exit.getMessage());
		} finally {
			// Puts the earlier security manager back even if the assert fails, so later tests can
			// exit normally.
			System.setSecurityManager(previous);
		}
		Intent report = shadowOf(start).getNextStartedActivity();
		assertEquals(ExceptionClass.class.getName(), report.getComponent().getClassName());
		assertTrue(report.getStringExtra("STACK_TRACE").contains("IllegalStateException: menu table missing"));
		// The exception name extra holds the Class toString form, including the word "class".
		assertEquals("class java.lang.IllegalStateException", report.getStringExtra("EXCEPTION_NAME"));

		signedIn();
		Activity screen = Robolectric.buildActivity(ExceptionClass.class, report).setup().get();
		// Puts the saved handler back as soon as the screen is set up.
		Thread.setDefaultUncaughtExceptionHandler(before);
		screen.findViewById(R.id.tbackbtn).performClick();
		Intent home = shadowOf(screen).getNextStartedActivity();
		// With the signed-in IconView style from signedIn, the back button opens
		// BusinessHomeIconColorBg, which is compared by name.
		assertEquals(ECloudBiz.class.getPackage().getName() + ".BusinessHomeIconColorBg", home.getComponent().getClassName());
		assertEquals("501", home.getStringExtra("UserId"));
	}

	@Test
	public void defaultPageShowsThePageNameAndItsHtml() throws Exception {
		app().getSharedPreferences("Homesettings", 0).edit().putString("AppName", "Sample Bistro").commit();
		app().getSharedPreferences("PageStyles", 0).edit().putString("PageStylesBodyFont", "Helvetica").commit();
		Intent page = new Intent(app(), DefualtClass.class).putExtra("PageName", "Our Story")
				.putExtra("PAGECONTENT", "<p>Fresh food since 1998.</p>").putExtra("AppId", APP_ID);
		Activity screen = Robolectric.buildActivity(DefualtClass.class, page).setup().get();
		// The header shows the page name and the app name on two lines.
		assertEquals("Our Story\nSample Bistro", ((TextView) screen.findViewById(R.id.dHeader)).getText().toString());
		// The page HTML is loaded unchanged through loadDataWithBaseURL.
		assertEquals("<p>Fresh food since 1998.</p>",
				shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void waiterReopensTheHomeForASignedInUserAfterItsTime() throws Exception {
		signedIn();
		Activity screen = Robolectric.buildActivity(GCMNDisplay.class).setup().get();
		// join waits up to 20 seconds. If the Waiter has not started the home by then, the next
		// intent is null and the asserts fail.
		Waiter waiter = new Waiter(1, screen);
		waiter.start();
		waiter.join(20000);
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(ECloudBiz.class.getPackage().getName() + ".BusinessHomeIconColorBg", home.getComponent().getClassName());
		assertEquals("501", home.getStringExtra("UserId"));
		assertEquals("Ann", home.getStringExtra("FirstName"));
	}

	// ---- fault paths and rules the start rests on --------------------------------------------

	@Test
	public void theSplashIsFetchedAgainOnlyWhenTheServiceReportsANewChange() throws Exception {
		android.content.SharedPreferences refresh = app().getSharedPreferences("SplashRefreshCheck", 0);
		android.content.SharedPreferences splash = app().getSharedPreferences("SplashImageURL", 0);
		start();
		// The status is stored as True or False, a comma, and the change time the service
		// reported.
		assertEquals("True,12/01/2026 10:00:00 AM", refresh.getString("SplashRefreshStatusList", ""));
		assertEquals("https://api.example/files/app/splash.png", splash.getString("SplashImageURL", ""));

		// With the URL cleared, a second start with an unchanged change time records False and
		// leaves the URL empty, which shows no fetch took place.
		splash.edit().clear().commit();
		start();
		assertEquals("False,12/01/2026 10:00:00 AM", refresh.getString("SplashRefreshStatusList", ""));
		assertEquals("", splash.getString("SplashImageURL", ""));

		// Posting a newer change time makes the next start fetch again. The finally block posts
		// the seed time back for other tests.
		stub("/stub/app?SplashUpdated=12/15/2026%2009:00:00%20AM", true);
		try {
			start();
		} finally {
			stub("/stub/app?SplashUpdated=12/01/2026%2010:00:00%20AM", true);
		}
		assertEquals("True,12/15/2026 09:00:00 AM", refresh.getString("SplashRefreshStatusList", ""));
		assertEquals("https://api.example/files/app/splash.png", splash.getString("SplashImageURL", ""));
	}

	@Test
	public void withSeveralLocationsTheStartOpensThePickerUntilOneIsChosen() throws Exception {
		String second = "/stub/records/appLocations?AppId=YOUR_APP_ID&LocationId=22&LocationName=Riverside&ContactNumber1=5550199&Country=India";
		// Adds a second location record. The finally block deletes it with the same query string.
		stub(second, true);
		try {
			Intent picker = start();
			assertEquals(ECloudBiz.class.getPackage().getName() + ".MultipleLocations", picker.getComponent().getClassName());
			assertEquals("Multiple", app().getSharedPreferences("NumberOfLocations", 0).getString("NumberOfLocation", ""));

			// Choosing location 22 in preferences makes the next start skip the picker and open
			// the home with that location id.
			app().getSharedPreferences("ThemeLocationId", 0).edit().putString("KEY_LOCATIONID", "22").commit();
			Intent home = start();
			assertEquals(BusinessHomeIconTheme.class.getName(), home.getComponent().getClassName());
			assertEquals("22", home.getStringExtra("LocationId"));
		} finally {
			HttpURLConnection c = (HttpURLConnection) new URL("https://api.example" + second).openConnection();
			c.setRequestMethod("DELETE");
			c.getInputStream().close();
		}
	}

	@Test
	public void aThemeNoBranchNamesOrNoLocationOpensNoHome() throws Exception {
		stub("/stub/app?theme=Theme9", true);
		try {
			Activity start = Robolectric.buildActivity(ECloudBiz.class, new Intent(Intent.ACTION_MAIN)).setup().get();
			android.view.View progress = start.findViewById(R.id.Progressbar);
			// No intent is expected, so the hidden progress bar is taken as the sign that the
			// start has finished.
			AppRun.until(() -> progress.getVisibility() == android.view.View.GONE, 60);
			assertEquals("Theme9", app().getSharedPreferences("MyTheme1", 0).getString("AppThemeName", ""));
			assertNull(shadowOf(start).getNextStartedActivity());
		} finally {
			// Puts the seed theme back even if an assert fails.
			stub("/stub/app?theme=Theme3", true);
		}

		// nor does a start whose location list comes back empty
		List<java.util.Map<String, String>> locations = MenuAndOrdersTest.records("appLocations");
		HomeThemesTest.stub("DELETE", "records/appLocations?AppId=" + APP_ID);
		try {
			Activity start = Robolectric.buildActivity(ECloudBiz.class, new Intent(Intent.ACTION_MAIN)).setup().get();
			android.view.View progress = start.findViewById(R.id.Progressbar);
			AppRun.until(() -> progress.getVisibility() == android.view.View.GONE, 60);
			assertNull(shadowOf(start).getNextStartedActivity());
		} finally {
			HomeThemesTest.putBack("appLocations", locations);
		}
	}

	/** Taps Services on the Theme3 home that intent opens; returns the services it lists. */
	static List<String> services(Intent home) throws Exception {
		// Opens the home from the intent, taps the Services tile and returns the list headers of
		// the screen that opens.
		return HomeThemesTest.listed(ThemesTest.tap(ThemesTest.open(home, R.id.gridView1), R.id.gridView1, "Services"), R.id.lblListHeader);
	}

	@Test
	public void forANumberedThemeTheCrashScreensBackAndTheWaiterOpenTheStartsHome() throws Exception {
		// Adds service 26 to company 11. Its name in the services list shows which home each later
		// step reaches. It is deleted at the end, outside any finally block.
		HomeThemesTest.stub("POST", "records/H_services?CompanyId=11&ServiceId=26&ServiceName=Back%20home%20tasting&Duration=20&Price=9");
		signedIn();
		Intent first = start();
		String home = first.getComponent().getClassName();
		assertEquals(BusinessHomeIconTheme.class.getName(), home);
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Intent report = new Intent(app(), ExceptionClass.class).putExtra("STACK_TRACE", "java.lang.IllegalStateException")
				.putExtra("EXCEPTION_NAME", "class java.lang.IllegalStateException");
		Activity screen = Robolectric.buildActivity(ExceptionClass.class, report).setup().get();
		Thread.setDefaultUncaughtExceptionHandler(before);
		screen.findViewById(R.id.tbackbtn).performClick();
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(home, back.getComponent().getClassName());
		assertEquals("501", back.getStringExtra("UserId"));
		assertEquals(ThemesTest.PAGES, rows(back, R.id.gridView1));
		assertTrue(services(back).contains("Back home tasting"));
		// The system back key opens the same home as the back button does.
		screen.onBackPressed();
		assertEquals(home, shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		Activity page = Robolectric.buildActivity(GCMNDisplay.class).setup().get();
		// The Waiter on an unrelated page must return to the same home the start chose.
		Waiter waiter = new Waiter(1, page);
		waiter.start();
		waiter.join(20000);
		Intent again = shadowOf(page).getNextStartedActivity();
		assertEquals(home, again.getComponent().getClassName());
		assertEquals("Ann", again.getStringExtra("FirstName"));

		// signed out from the start's home through UserMenu's Signout tab (YES), then the crash screen's back again
		Activity providers = Robolectric.buildActivity(ProvidersList.class,
				ThemesTest.tap(ThemesTest.open(first, R.id.gridView1), R.id.gridView1, "Providers")).setup().get();
		// The logo on the providers list opens the user menu.
		providers.findViewById(R.id.cplogo).performClick();
		Activity menu = Robolectric.buildActivity(UserMenu.class, shadowOf(providers).getNextStartedActivity()).setup().get();
		Activity out = Robolectric.buildActivity(Signout.class, shadowOf(shadowOf((android.widget.TabHost) menu.findViewById(android.R.id.tabhost))
				.getSpecByTag("Signout")).getContentAsIntent()).setup().get();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// After signing out, the home reached from Signout must still list the added service.
		assertTrue(services(Ui2ThemesTest.started(out)).contains("Back home tasting"));
		// The same crash report is opened again, now signed out.
		screen = Robolectric.buildActivity(ExceptionClass.class, report).setup().get();
		Thread.setDefaultUncaughtExceptionHandler(before);
		screen.findViewById(R.id.tbackbtn).performClick();
		assertTrue(services(shadowOf(screen).getNextStartedActivity()).contains("Back home tasting"));
		HomeThemesTest.stub("DELETE", "records/H_services?ServiceId=26");
	}
}
