/*
 * Robolectric tests that drive the app's start flow against a stubbed backend and check what each
 * themed home shows and opens. The pattern is that stub(...) sets the app record the start reads,
 * start() returns the home intent, open builds that home and polls until its list holds every
 * entry of PAGES, and then rows and assertPages read names and icon colours while tap clicks a
 * position and polls for the next started activity. Fragment homes are built directly by
 * fragmentHome with a fixed set of extras and reached through drawer entries via entry. Tests that
 * change the stubbed app or add records restore a Theme3 app in their finally blocks, and the
 * @After hook does so again, so the next test always starts from that record.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static caltaDex.BusinessApp.UI.TheTemptedPalate.StartTest.app;
import static caltaDex.BusinessApp.UI.TheTemptedPalate.StartTest.offline;
import static caltaDex.BusinessApp.UI.TheTemptedPalate.StartTest.start;
import static caltaDex.BusinessApp.UI.TheTemptedPalate.StartTest.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import caltaDex.BusinessApp.UI2.Ui2ThemesTest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/** The home themes that the start opens, their cached lists, and opening pages from them; page title bars. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemesTest {

	/**
	 * Row order matters: assertPages compares the whole name list with equals, so adding, removing
	 * or reordering an entry changes every theme test. tap turns a page into a position with
	 * indexOf, and a page not listed here maps to PAGES.size(), the first row after these 24.
	 */
	static final List<String> PAGES = List.of("About Us", "Menu", "Reserve Table", "Our Story", "Notifications", "Contact",
			"Directions", "Coupons", "Find Us", "Order", "Events", "Loyalty", "Talk", "Surveys", "Photos", "Videos", "Careers", "Email Club", "Text Club", "Providers", "Services", "Products", "Preferences", "Get Your Own App");
	/**
	 * Parallel to PAGES: entry i is parsed with Color.parseColor and must equal the centre pixel
	 * of row i's first bitmap. Both lists hold 24 entries, and assertPages indexes this one by the
	 * row index, so they must stay the same length.
	 */
	static final List<String> ICONS = List.of("#E53935", "#FB8C00", "#8E24AA", "#3949AB", "#00897B", "#6D4C41", "#1E88E5",
			"#C0CA33", "#F4511E", "#43A047", "#D81B60", "#5E35B1", "#039BE5", "#7CB342", "#FDD835", "#546E7A", "#8D6E63", "#26A69A", "#EC407A", "#AB47BC", "#5C6BC0", "#FFA726", "#78909C", "#9CCC65");
	/** Theme name -> the home the start opens for it and the id of its page list. */
	static final Map<String, Object[]> THEMES = new LinkedHashMap<String, Object[]>();
	static {
		// LinkedHashMap keeps insertion order, so the loops visit Theme1 to Theme6 in turn. Each
		// value is {home class, Integer list id}, read back by casts in the tests. The id must
		// belong to the AbsListView that home inflates, or open's lookup and cast fail.
		THEMES.put("Theme1", new Object[] { BusinessHomeFifthTheme.class, R.id.gridView1 });
		THEMES.put("Theme2", new Object[] { BusinessHomeFirstTheme.class, android.R.id.list });
		THEMES.put("Theme3", new Object[] { BusinessHomeIconTheme.class, R.id.gridView1 });
		THEMES.put("Theme4", new Object[] { BusinessHomeiphonelistview.class, android.R.id.list });
		THEMES.put("Theme5", new Object[] { BusinessHomeiphoneIconTheme.class, R.id.gridView1 });
		THEMES.put("Theme6", new Object[] { CustomListMain.class, android.R.id.list });
	}

	/**
	 * Runs after every test, so a test that relies on start() opening the Theme3 icon home with
	 * gridView1 sees it whatever ran before.
	 */
	@After
	public void seedTheme() throws Exception {
		stub("/stub/app?theme=Theme3", true);
	}

	/**
	 * Registers one connected Wi-Fi NetworkInfo both as the Wi-Fi entry and as the active network.
	 * It undoes StartTest.offline, which otherwise stays in force for later steps of the same
	 * test.
	 */
	static void online() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
	}

	/** Opens the home and waits for its page rows; returns the screen. */
	static Activity open(Intent intent, int listId) throws Exception {
		// The home class is taken from the intent's component name, so whichever home start()
		// chose is built. setup() takes it through create, start and resume. A null component
		// would throw here.
		Activity home = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
		AbsListView list = (AbsListView) home.findViewById(listId);
		// Pages load asynchronously, so this polls for up to 60 units of AppRun's wait. Using >=
		// rather than == lets homes that carry extra pages, such as the appended Our Kitchen page,
		// pass.
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= PAGES.size(), 60);
		return home;
	}

	/**
	 * Each row is made fresh by getView with a null convertView. The views are therefore detached
	 * copies, not the children on screen, and each call inflates a new set.
	 */
	static List<View> rows(Activity home, int listId) {
		AbsListView list = (AbsListView) home.findViewById(listId);
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	/**
	 * The row's label is the first text StartApp.texts finds in it.
	 */
	static String name(View row) {
		return StartApp.texts(row).get(0);
	}

	/** The colour at the centre of the row's first image. */
	static int iconColour(View row) {
		// Depth-first search: an ImageView holding a bitmap returns its centre pixel. A group
		// returns the first nonzero result among its children in order, and 0 means nothing was
		// found. A fully transparent centre is also 0, so for a row with a transparent image
		// followed by a coloured one, the search moves on and returns the second image's colour.
		if (row instanceof ImageView && ((ImageView) row).getDrawable() instanceof BitmapDrawable) {
			android.graphics.Bitmap b = ((BitmapDrawable) ((ImageView) row).getDrawable()).getBitmap();
			return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
		}
		if (row instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
				Integer c = iconColour(((ViewGroup) row).getChildAt(i));
				if (c != 0) {
					return c;
				}
			}
		}
		return 0;
	}

	/**
	 * The names are checked before the colours, so a wrong count fails on the name list first. The
	 * rows passed in must be exactly the 24 pages, with no extras.
	 */
	static void assertPages(List<View> rows) {
		List<String> names = new ArrayList<String>();
		for (View row : rows) {
			names.add(name(row));
		}
		assertEquals(PAGES, names);
		for (int i = 0; i < rows.size(); i++) {
			// The page name is the failure message, so a colour mismatch reports which row it was.
			assertEquals(PAGES.get(i), Color.parseColor(ICONS.get(i)), iconColour(rows.get(i)));
		}
	}

	/** Taps the named page and returns the intent of the screen it opens. */
	static Intent tap(Activity home, int listId, String page) throws Exception {
		AbsListView list = (AbsListView) home.findViewById(listId);
		// For example, "Our Story" gives position 3, while "Our Kitchen", which is absent from
		// PAGES, gives 24, the row appended after them.
		int position = PAGES.contains(page) ? PAGES.indexOf(page) : PAGES.size();
		// The row view is built fresh for the click, and the position doubles as the item id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Intent[] opened = new Intent[1];
		// The one-element array lets the lambda store the intent it polls for.
		// getNextStartedActivity removes that intent from the shadow's queue, so each tap consumes
		// exactly one start.
		AppRun.until(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null, 30);
		return opened[0];
	}

	@Test
	public void eachThemeTheSettingsNameListsThePagesWithIconsAndOfflineItsCache() throws Exception {
		// For every theme, the pages are listed once online and then once more after going
		// offline. The second open must still show the same names and colours, so the home has to
		// work from what it kept from the first load.
		for (Map.Entry<String, Object[]> theme : THEMES.entrySet()) {
			// Resets the network that the previous iteration left offline.
			online();
			stub("/stub/app?theme=" + theme.getKey(), true);
			Intent intent = start();
			// The theme key is the message, so a failure names the theme whose home class differs.
			assertEquals(theme.getKey(), ((Class<?>) theme.getValue()[0]).getName(), intent.getComponent().getClassName());
			int listId = (Integer) theme.getValue()[1];
			assertPages(rows(open(intent, listId), listId));

			// Stays offline until online() runs at the top of the next iteration.
			offline();
			assertPages(rows(open(intent, listId), listId));
		}
	}

	@Test
	public void tappingAPageOpensItsScreenByPageType() throws Exception {
		for (Map.Entry<String, Object[]> theme : THEMES.entrySet()) {
			stub("/stub/app?theme=" + theme.getKey(), true);
			Intent intent = start();
			int listId = (Integer) theme.getValue()[1];
			Activity home = open(intent, listId);

			// An Our Story page must open DefualtClass, carrying its page name and its content
			// text in PageName and PAGECONTENT.
			Intent page = tap(home, listId, "Our Story");
			assertEquals(theme.getKey(), DefualtClass.class.getName(), page.getComponent().getClassName());
			assertEquals("Our Story", page.getStringExtra("PageName"));
			assertTrue(page.getStringExtra("PAGECONTENT").contains("since 1998"));

			// Theme6 is checked only for Our Story here. Its Directions route and its offline
			// alert are covered by the next test.
			if (!theme.getKey().equals("Theme6")) {
				page = tap(home, listId, "Notifications");
				assertEquals(theme.getKey(), NotificationList.class.getName(), page.getComponent().getClassName());
				assertEquals("YOUR_APP_ID", page.getStringExtra("AppId"));
				assertEquals("Sample Bistro", page.getStringExtra("CompanyName"));

				// a Directions page holding the company tag routes to the company in the Maps app
				Intent route = tap(home, listId, "Find Us");
				// The route is a VIEW intent whose data carries a daddr parameter built from the
				// company's stubbed address.
				assertEquals(Intent.ACTION_VIEW, route.getAction());
				assertTrue(route.getDataString(), route.getDataString().contains("daddr=12 Main Street,Springfield,IL,62701"));
			}
		}
	}

	@Test
	public void customListDirectionsRoutesToTheCompanyAndOfflineShowsTheAlert() throws Exception {
		stub("/stub/app?theme=Theme6", true);
		Intent intent = start();
		Activity home = open(intent, android.R.id.list);
		Intent route = tap(home, android.R.id.list, "Directions");
		assertEquals(Intent.ACTION_VIEW, route.getAction());
		assertTrue(route.getDataString(), route.getDataString().contains("daddr=12 Main Street,Springfield,IL,62701"));

		// Going offline after the first route makes the same tap show the connection alert
		// instead.
		offline();
		AbsListView list = (AbsListView) home.findViewById(android.R.id.list);
		int position = PAGES.indexOf("Directions");
		// Clicks directly rather than through tap, because tap waits for a started activity and
		// here none must start.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		assertEquals("Please check your connection/signal to the internet.",
				String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		// Null means the offline click queued no route intent.
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	/** A fragment home (CustomTheme1) as the start opens it, with these extras changed. */
	static Activity fragmentHome(Class<? extends Activity> theme, String... extras) {
		// These extras are the base values. Each pair passed in is applied afterwards with
		// putExtra, so it replaces a base key; for example, ("ButtonTextColor", "") replaces the
		// white value. An odd number of extras throws at extras[i + 1].
		Intent in = new Intent(app(), theme).putExtra("CompanyName", "Sample Bistro").putExtra("KEY_COMPANYID", "11")
				.putExtra("Title", "Sample Bistro").putExtra("AppId", "YOUR_APP_ID").putExtra("AppName", "Sample Bistro")
				.putExtra("ForeColour", "#000000").putExtra("HeaderTextColor", "#000000").putExtra("ButtonTextColor", "#FFFFFF")
				.putExtra("TabColor", "#2E4053").putExtra("NameSEO", "Nearby");
		for (int i = 0; i < extras.length; i += 2) {
			in.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(theme, in).setup().get();
	}

	/** Opens the drawer entry (0 the location, 1 the pages, 2 the account) and waits for the view of that id. */
	static View entry(Activity home, int position, int id) throws Exception {
		// Clicks the drawer row at that position through the ListView shadow. The entry's view
		// appears after the click, so the code polls for up to 10 units before looking it up.
		shadowOf((ListView) home.findViewById(R.id.left_drawer)).performItemClick(position);
		AppRun.until(() -> home.findViewById(id) != null, 10);
		return home.findViewById(id);
	}

	/** "Home:", a label with no address after it, is searched again instead of crashing the home. */
	@Test
	@Config(shadows = HomeThemesTest.TownGeocoder.class)
	public void anAddressEndingInAColonSearchesAgainOnTheTileAndIconHomes() throws Exception {
		// start() runs for its effect on the stored app settings, and its intent is not used. The
		// loop then builds each fragment home itself.
		stub("/stub/app?theme=CustomTheme1&ThemeStyle=TileView", true);
		start();
		for (Class<? extends Activity> theme : List.of(BusinessHomeTileColorBg.class, BusinessHomeIconColorBg.class)) {
			Activity home = fragmentHome(theme);
			Button button = (Button) entry(home, 0, R.id.nearbyeditandupdatebtn);
			ListView rows = (ListView) home.findViewById(R.id.listView3);
			// Waits for the first location rows before editing, so the later wait checks that rows
			// come back after the search.
			AppRun.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0, 20);
			// The first click switches the location row into editing, and the second submits
			// "Home:". The button must read Edit again afterwards, showing the search completed
			// instead of failing.
			button.performClick();
			((EditText) home.findViewById(R.id.nearbyeditandupdateedittxt)).setText("Home:");
			button.performClick();
			assertEquals(theme.getSimpleName(), "Edit", button.getText().toString());
			AppRun.until(() -> rows.getAdapter().getCount() > 0, 20);
		}
	}

	/** A font name the tiles do not know leaves the default font; the pages still show. */
	@Test
	public void anUnknownFontStyleStillShowsThePagesOnTheIconAndTileHomes() throws Exception {
		stub("/stub/app?theme=CustomTheme1&ThemeStyle=TileView", true);
		start();
		for (Class<? extends Activity> theme : List.of(BusinessHomeIconColorBg.class, BusinessHomeTileColorBg.class)) {
			// The FontStyle pair is added to the base extras. The first tile must still read About
			// Us, the first entry of PAGES.
			Activity home = fragmentHome(theme, "FontStyle", "Comic Sans MS");
			GridView grid = (GridView) home.findViewById(R.id.gridView1);
			AppRun.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 20);
			TextView name = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.textView1);
			assertEquals(theme.getSimpleName(), "About Us", name.getText().toString());
		}
	}

	static void touch(View button, int action) {
		// Sends one event at (5, 5) in the view's coordinates with zero down and event times. It
		// goes through dispatchTouchEvent, so any touch listener on the button sees it.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
	}

	/** A second home of the same kind (UserMenu's Home tab) takes the shared location views and releases
	 * them when it closes; the first home takes its own back when it shows again and still searches from its page. */
	@Test
	@Config(shadows = HomeThemesTest.TownGeocoder.class)
	public void aHomeShownAgainAfterASecondOfItsKindClosedStillSearchesFromItsLocationPage() throws Exception {
		stub("/stub/app?theme=CustomTheme1&ThemeStyle=TileView", true);
		start();
		// The intent of a fully built home is reused, so both controllers below get identical
		// extras.
		Intent in = fragmentHome(BusinessHomeIconColorBg.class).getIntent();
		ActivityController<BusinessHomeIconColorBg> first = Robolectric.buildActivity(BusinessHomeIconColorBg.class, in).setup();
		Button button = (Button) entry(first.get(), 0, R.id.nearbyeditandupdatebtn);
		// The first home is only paused and stopped, not destroyed, so it can be restarted after
		// the second home is gone.
		first.pause().stop();
		ActivityController<BusinessHomeIconColorBg> second = Robolectric.buildActivity(BusinessHomeIconColorBg.class, in).setup();
		entry(second.get(), 0, R.id.nearbyeditandupdatebtn);
		// The second home is taken all the way to destroy, which is the step that releases the
		// location views.
		second.pause().stop().destroy();
		first.restart().start().resume();
		// The button was looked up in the first home before the second one existed. After restart,
		// a click must turn it to Update, then submit the typed text and turn back to Edit.
		button.performClick();
		assertEquals("Update", button.getText().toString());
		((EditText) first.get().findViewById(R.id.nearbyeditandupdateedittxt)).setText("12 Main Street, Springfield");
		button.performClick();
		assertEquals("Edit", button.getText().toString());
		assertEquals("12 Main Street, Springfield", ((TextView) first.get().findViewById(R.id.nearbyeditandupdatetxt)).getText().toString());
		ListView rows = (ListView) first.get().findViewById(R.id.listView3);
		// clickboolsearch is a static flag on the home class, so it is shared by both instances.
		// The wait needs it set and the list refilled.
		AppRun.until(() -> BusinessHomeIconColorBg.clickboolsearch && rows.getAdapter().getCount() > 0, 20);
	}

	/** A press that ends in a cancel (the finger slides off) gives the account button its tab colour back. */
	@Test
	public void aCancelledPressGivesTheAccountButtonItsTabColourBack() throws Exception {
		// A highlight colour is stored so that a press has something to undo. The finally block
		// removes it so later tests do not inherit it.
		app().getSharedPreferences("Homesettings", 0).edit().putString("ButtonHighlightColor", "#FF0000").commit();
		Map<Class<? extends Activity>, Integer> buttons = new LinkedHashMap<Class<? extends Activity>, Integer>();
		buttons.put(BusinessHomeIconColorBg.class, R.id.profile);
		buttons.put(BusinessHomeHorizontalLower.class, R.id.addresses);
		buttons.put(BusinessHomeListColorBg.class, R.id.privacypolicy);
		try {
			for (Map.Entry<Class<? extends Activity>, Integer> b : buttons.entrySet()) {
				// Drawer position 2 is the account entry, and each home is checked with a
				// different button in it.
				View button = entry(fragmentHome(b.getKey()), 2, b.getValue());
				touch(button, MotionEvent.ACTION_DOWN);
				touch(button, MotionEvent.ACTION_CANCEL);
				// After DOWN then CANCEL, the background must be a GradientDrawable again, filled
				// with the TabColor extra.
				assertTrue(b.getKey().getSimpleName(), button.getBackground() instanceof GradientDrawable);
				assertEquals(b.getKey().getSimpleName(), Color.parseColor("#2E4053"),
						((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
			}
		} finally {
			app().getSharedPreferences("Homesettings", 0).edit().remove("ButtonHighlightColor").commit();
		}
	}

	/** With a tab colour but no button text colour, releasing Privacy Policy keeps the text colour and opens nothing wrong. */
	@Test
	public void releasingPrivacyPolicyWithNoButtonTextColourKeepsTheHomeUp() throws Exception {
		// The empty ButtonTextColor replaces the base value. The test passes only if the home
		// survives DOWN then UP and the background returns to the TabColor fill.
		Activity home = fragmentHome(BusinessHomeIconColorBg.class, "ButtonTextColor", "");
		View privacy = entry(home, 2, R.id.privacypolicy);
		touch(privacy, MotionEvent.ACTION_DOWN);
		touch(privacy, MotionEvent.ACTION_UP);
		assertEquals(Color.parseColor("#2E4053"), ((GradientDrawable) privacy.getBackground()).getColor().getDefaultColor());
	}

	/** With a tab colour but no button text colour, releasing an account button keeps the tile, horizontal and list homes up. */
	@Test
	public void releasingAnAccountButtonWithNoButtonTextColourKeepsTheOtherHomesUp() throws Exception {
		Map<Class<? extends Activity>, Integer> buttons = new LinkedHashMap<Class<? extends Activity>, Integer>();
		buttons.put(BusinessHomeTileColorBg.class, R.id.profile);
		buttons.put(BusinessHomeHorizontalLower.class, R.id.addresses);
		buttons.put(BusinessHomeListColorBg.class, R.id.termsandconditions);
		for (Map.Entry<Class<? extends Activity>, Integer> b : buttons.entrySet()) {
			// Same empty ButtonTextColor as above, this time checked against the tile, horizontal
			// and list homes with one account button each.
			View button = entry(fragmentHome(b.getKey(), "ButtonTextColor", ""), 2, b.getValue());
			touch(button, MotionEvent.ACTION_DOWN);
			touch(button, MotionEvent.ACTION_UP);
			assertEquals(b.getKey().getSimpleName(), Color.parseColor("#2E4053"),
					((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
		}
	}

	/** Removes the records the stand-in path names. */
	static void delete(String path) throws Exception {
		// Sends an HTTP DELETE for the same path that stub registered. getInputStream makes the
		// request run, and HttpURLConnection throws on an error status, so a failed delete fails
		// the test or its cleanup.
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("https://api.example" + path).openConnection();
		c.setRequestMethod("DELETE");
		c.getInputStream().close();
	}

	/** A page of our own that the Theme6 and HorizontalTop homes open as About; appended after PAGES. */
	static final String KITCHEN = "/stub/records/appPages?AppId=YOUR_APP_ID&PageId=190&PageName=Our+Kitchen&PageType=Html"
			+ "&PageContent=%5BCompanyDescription%5D%3Cp%3EWood-fired+since+2001%3C%2Fp%3E&IconColor=%23000000";

	/** The About screen the intent opens, once its page is loaded; returns the HTML it shows. */
	static String aboutHtml(Intent about) throws Exception {
		// Builds the About screen from the tap's intent and polls until its WebView has received
		// loadDataWithBaseURL. It then returns the data string passed to that call.
		Activity page = Robolectric.buildActivity(AboutUs.class, about).setup().get();
		android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.aboutUs_webview);
		AppRun.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 20);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void customListAboutShowsThePagesHtml() throws Exception {
		// The page record is stubbed before the app is reopened, so the list includes it. The
		// finally block deletes it even when an assertion fails.
		stub(KITCHEN, true);
		try {
			stub("/stub/app?theme=Theme6", true);
			// "Our Kitchen" is not in PAGES, so tap clicks position 24, the row right after the
			// standard pages.
			Intent about = tap(open(start(), android.R.id.list), android.R.id.list, "Our Kitchen");
			assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());
			assertTrue(aboutHtml(about).contains("<p>Wood-fired since 2001</p>"));
		} finally {
			delete(KITCHEN);
		}
	}

	@Test
	public void horizontalTopShowsThePagesInItsScrollerAsUserMenusHomeTab() throws Exception {
		// ECloudBiz keeps theme 10 for a CustomTheme1 "Scroll X" app; UserMenu's Home tab then opens HorizontalTop
		StartTest.signedIn();
		// %23 encodes '#', so the app record carries a colour that must reach the home's window.
		stub("/stub/app?theme=CustomTheme1&ThemeStyle=Scroll+X&BackgroundColor=%23FFF3E0", true);
		stub(KITCHEN, true);
		try {
			// UserMenu receives the extras from start(), and its Home tab's content intent is then
			// read from the TabHost shadow without building that tab.
			Activity menu = Robolectric.buildActivity(UserMenu.class, new Intent(app(), UserMenu.class).putExtras(start())).setup().get();
			Intent tab = shadowOf(shadowOf((android.widget.TabHost) menu.findViewById(android.R.id.tabhost)).getSpecByTag("Home"))
					.getContentAsIntent();
			assertEquals(BusinessHomeHorizontalTop.class.getName(), tab.getComponent().getClassName());
			Activity home = Robolectric.buildActivity(BusinessHomeHorizontalTop.class, tab).setup().get();
			// the app's background colour, as UserMenu sends it, fills the home's window
			android.graphics.drawable.Drawable background = home.getWindow().getDecorView().getBackground();
			assertTrue(String.valueOf(background), background instanceof android.graphics.drawable.ColorDrawable
					&& ((android.graphics.drawable.ColorDrawable) background).getColor() == Color.parseColor("#FFF3E0"));
			ViewGroup scroller = (ViewGroup) home.findViewById(R.id.scrollView);
			// The scroller's first child holds one view per page. The wait needs at least the 24
			// standard ones, and the Kitchen page may be one beyond them.
			AppRun.until(() -> scroller.getChildCount() > 0 && ((LinearLayout) scroller.getChildAt(0)).getChildCount() >= PAGES.size(),
					60);
			LinearLayout icons = (LinearLayout) scroller.getChildAt(0);
			List<View> rows = new ArrayList<View>();
			// Only the first PAGES.size() children are compared, because the appended Kitchen page
			// would make the name list longer than PAGES.
			for (int i = 0; i < PAGES.size(); i++) {
				rows.add(icons.getChildAt(i));
			}
			assertPages(rows);

			// The child at index 24 is the appended page, and clicking it must start About with
			// that page's HTML.
			icons.getChildAt(PAGES.size()).performClick();
			Intent[] about = new Intent[1];
			AppRun.until(() -> (about[0] = shadowOf(home).getNextStartedActivity()) != null, 30);
			assertEquals(AboutUs.class.getName(), about[0].getComponent().getClassName());
			assertTrue(aboutHtml(about[0]).contains("<p>Wood-fired since 2001</p>"));
		} finally {
			delete(KITCHEN);
			// Resets ThemeStyle and BackgroundColor as well as the theme, since this test changed
			// all three.
			stub("/stub/app?theme=Theme3&ThemeStyle=&BackgroundColor=%23FFFFFF", true);
		}
	}

	@Test
	public void aLocationPickOpensTheHomeTheStartOpens() throws Exception {
		// A second location, which makes start() hand back the MultipleLocations picker this test
		// builds.
		String second = "/stub/records/appLocations?AppId=YOUR_APP_ID&LocationId=22&LocationName=Riverside&ContactNumber1=5550199&Line1=3+River+Road&City=Springfield&State=IL&Zip=62702";
		stub(second, true);
		Map<String, Class<?>> homes = new LinkedHashMap<String, Class<?>>();
		homes.put("theme=Theme3&ThemeStyle=", BusinessHomeIconTheme.class);
		homes.put("theme=CustomTheme1&ThemeStyle=TileViewwithLogo", caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo.class);
		try {
			for (Map.Entry<String, Class<?>> home : homes.entrySet()) {
				stub("/stub/app?" + home.getKey(), true);
				// Cleared before each start, so a location picked in the previous iteration does
				// not carry over.
				app().getSharedPreferences("ThemeLocationId", 0).edit().clear().commit();
				Intent picker = start();
				Activity locations = Robolectric.buildActivity(MultipleLocations.class, picker).setup().get();
				AbsListView rows = (AbsListView) locations.findViewById(R.id.listView3);
				AppRun.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0, 60);
				// Picking the first location must start the same home class that the theme maps
				// to, for both a classic theme and a UI2 CustomTheme1 style.
				rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
				assertEquals(home.getKey(), home.getValue().getName(),
						shadowOf(locations).getNextStartedActivity().getComponent().getClassName());
			}
		} finally {
			delete(second);
			stub("/stub/app?theme=Theme3&ThemeStyle=", true);
		}
	}

	@Test
	public void signOutFromAThemedHomeSignsTheUserOutAndOpensTheStartsHome() throws Exception {
		StartTest.signedIn();
		Intent intent = start();
		// The signed-in start must pass the user's id along to the home.
		assertEquals("501", intent.getStringExtra("UserId"));
		Intent providers = tap(open(intent, R.id.gridView1), R.id.gridView1, "Providers");
		Activity page = Robolectric.buildActivity(ProvidersList.class, providers).setup().get();
		// The provider page's logo opens UserMenu, and its Signout tab intent is read from the
		// TabHost shadow.
		page.findViewById(R.id.cplogo).performClick();
		Activity menu = Robolectric.buildActivity(UserMenu.class, shadowOf(page).getNextStartedActivity()).setup().get();
		Intent signout = shadowOf(shadowOf((android.widget.TabHost) menu.findViewById(android.R.id.tabhost)).getSpecByTag("Signout"))
				.getContentAsIntent();
		Activity out = Robolectric.buildActivity(Signout.class, signout).setup().get();
		((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
				.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the sign-out work after the dialog's positive button finish before its started
		// activity is read.
		AppRun.settle(100);
		Intent home = shadowOf(out).getNextStartedActivity();
		assertEquals(BusinessHomeIconTheme.class.getName(), home.getComponent().getClassName());
		// After sign-out the icon home opens with the full page list, the stored sign-in value is
		// "false", and a fresh start carries no UserId.
		assertEquals(PAGES, StartTest.rows(home, R.id.gridView1));
		assertEquals("false", app().getSharedPreferences("Signindetails", 0).getString("signinval", ""));
		assertEquals(null, start().getStringExtra("UserId"));
	}

	/** A picked-up order of two lines, of our own user 731. */
	static final String[] ORDER = { "G_orders?NewOrderId=9731&GenerateId=ORD9731&UserId=731&AppId=YOUR_APP_ID&CompanyId=11"
			+ "&LocationId=21&TotalPrice=12.10&SubTotal=11.00&TaxesByOrder=0.88&OrderTip=0&DeliveryFee=0&PromotionCode="
			+ "&PromotionDiscountAmount=0&PaymentMode=Cash&ItemName=Lemonade&ItemState=Pending&CreatedDate=2026-12-01T10:00:00"
			+ "&DeliveryDate=2026-12-01T00:00:00&Time=10:30%20AM&EntityType=PickUp&PhoneNumber=5035550731&UserDeleted=false",
			"G_orderItems?NewOrderId=9731&GenerateId=ORD9731&ItemId=1002&ItemName=Lemonade&Price=2.50&Quantity=2&TimePeriodId=1"
					+ "&Description=&Image=&Line=0",
			"G_orderItems?NewOrderId=9731&GenerateId=ORD9731&ItemId=1001&ItemName=Classic%20Burger&Price=6.00&Quantity=1"
					+ "&TimePeriodId=1&Description=&Image=&Line=1" };

	/** The screen shows its Header inside the coloured title bar, which has a height, with a back control that shows. */
	static void titled(Activity screen) {
		// Decor views are not laid out without a window, so a fixed 480 by 800 measure and layout
		// gives the title bar a height and makes isShown meaningful.
		View root = screen.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		String name = screen.getClass().getSimpleName();
		View title = screen.findViewById(R.id.title);
		TextView header = (TextView) screen.findViewById(R.id.Header);
		// The Header must sit directly in the title view, not merely somewhere on the screen.
		assertEquals(name, title, header.getParent());
		assertTrue(name, header.getText().length() > 0 && header.isShown());
		assertTrue(name, title.getHeight() > 0 && title.getBackground() != null);
		boolean back = false;
		// Either back id counts. A Button needs text, and any other view found here is cast to
		// ImageView and needs a drawable, so a view of another type throws.
		for (int id : new int[] { R.id.tbackbtn, R.id.dbackbtn }) {
			View b = title.findViewById(id);
			back |= b != null && b.isShown()
					&& (b instanceof Button ? ((Button) b).getText().length() > 0 : ((ImageView) b).getDrawable() != null);
		}
		assertTrue(name, back);
	}

	/** Puts the Veggie Burger in the cart from the Order page's menu, then opens the cart from its icon. */
	static Activity cartFrom(Activity menu) throws Exception {
		// The add arguments select the menu entry and quantity, as defined in MenuAndOrdersTest.
		// The cart icon then starts the cart screen, which next builds.
		MenuAndOrdersTest.add(menu, 0, 1);
		menu.findViewById(R.id.cartimage).performClick();
		return MenuAndOrdersTest.next(Ui2ThemesTest.started(menu));
	}

	@Test
	public void onAUi2HomeTheCartMyOrdersOrderDetailsAndServicesShowTheirHeaderInTheTitleBarWithABackControl() throws Exception {
		// Each order record is stubbed under the records path, and the finally block deletes the
		// same paths.
		for (String record : ORDER) {
			stub("/stub/records/" + record, true);
		}
		stub("/stub/app?theme=CustomTheme1&ThemeStyle=TileviewwithLogoandbigbuttonforBurgerEm", true);
		// Marks user 731, the order's owner, as signed in, so My Orders lists this order.
		app().getSharedPreferences("Signindetails", 0).edit().putString("signinval", "Usertrue").commit();
		app().getSharedPreferences("SigninUserdetails", 0).edit().putString("UserId", "731").putString("FirstName", "Kim").commit();
		// Resets the order state FoodOrderAddtoMyOrder keeps before the home is built.
		new FoodOrderAddtoMyOrder().resetValues();
		try {
			Activity home = MenuAndOrdersTest.home();
			// Lets the home finish loading before its pages and buttons are used.
			AppRun.settle(500);
			titled(MenuAndOrdersTest.next(Ui2ThemesTest.tapPage(home, R.id.gridView1, "Services")));

			home.findViewById(R.id.reorderbtn).performClick();
			Activity orders = MenuAndOrdersTest.next(Ui2ThemesTest.started(home));
			ListView list = (ListView) orders.findViewById(R.id.orderslist);
			AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 20);
			titled(orders);
			// Opens the details of the first listed order, the one stubbed above.
			list.getAdapter().getView(0, null, list).findViewById(R.id.OrderDetails).performClick();
			Activity details = MenuAndOrdersTest.next(Ui2ThemesTest.started(orders));
			titled(details);
			// Its back empties the cart that the details filled with the order's lines.
			details.findViewById(R.id.tbackbtn).performClick();

			// After leaving the details, the Order button leads to the menu, and the cart built
			// from it must also show its titled header.
			home.findViewById(R.id.orderbtn).performClick();
			titled(cartFrom(MenuAndOrdersTest.next(Ui2ThemesTest.started(home))));
		} finally {
			for (String record : ORDER) {
				delete("/stub/records/" + record);
			}
			stub("/stub/app?theme=Theme3&ThemeStyle=", true);
		}
	}

	/** Services > a service opens the provider chooser, whose names read on what they are drawn on. */
	@Test
	public void theServicesProviderChooserDrawsItsNamesInAColourThatReadsOnItsRows() throws Exception {
		// The chooser comes from the Services page of the default Theme3 home that the @After hook
		// restores.
		ListView providers = AppointmentsTest.chooser(Robolectric.buildActivity(CompanyServices.class,
				tap(open(start(), R.id.gridView1), R.id.gridView1, "Services")).setup().get());
		AppRun.until(() -> providers.getChildCount() > 0, 20);
		TextView name = (TextView) providers.getChildAt(0).findViewById(R.id.textView1);
		// 4.5 is the WCAG minimum contrast ratio for normal text. The message shows the text
		// colour in hex.
		assertTrue(Integer.toHexString(name.getCurrentTextColor()), contrast(name) >= 4.5);
	}

	/** The contrast ratio of a text's colour on the first background drawn under its centre, from the text up to the window's. */
	static double contrast(TextView name) {
		// under starts fully transparent, so the loop runs at least once. It climbs from the text
		// towards the window until it samples a pixel with nonzero alpha. If none is found, under
		// stays 0 and counts as black.
		int under = 0;
		for (View v = name; Color.alpha(under) == 0 && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getBackground() != null) {
				android.graphics.Rect r = new android.graphics.Rect(0, 0, name.getWidth(), name.getHeight());
				// offsetDescendantRectToMyCoords maps the text's bounds into v's coordinates, so
				// the sample is taken under the text's centre. This needs v to be an ancestor
				// ViewGroup of the text.
				if (v != name) {
					((ViewGroup) v).offsetDescendantRectToMyCoords(name, r);
				}
				// Bitmap.createBitmap rejects a zero width or height, so the views must be laid
				// out before this runs.
				android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(),
						android.graphics.Bitmap.Config.ARGB_8888);
				v.getBackground().setBounds(0, 0, v.getWidth(), v.getHeight());
				v.getBackground().draw(new android.graphics.Canvas(b));
				under = b.getPixel(r.centerX(), r.centerY());
			}
		}
		// WCAG ratio on relative luminance: (lighter + 0.05) / (darker + 0.05). For example, white
		// text on black gives 1.05 / 0.05 = 21, and identical colours give 1.
		float text = Color.luminance(name.getCurrentTextColor()), back = Color.luminance(under);
		return (Math.max(text, back) + 0.05) / (Math.min(text, back) + 0.05);
	}
}
