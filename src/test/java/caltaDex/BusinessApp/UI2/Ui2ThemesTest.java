/*
 * Robolectric tests that open the four UI2 home themes with saved preferences and intent extras,
 * drive taps, touches, dialogs and map markers, and check which screen each home starts and with
 * what extras. The @Before method seeds three preference files and fromStart builds the matching
 * intent, so each home finds both. The helpers tapPage and started poll through AppRun.until until
 * a list fills or an activity is started, because loading runs in the background. Each test that
 * adds records or switches the app's theme through HomeThemesTest.stub undoes it in a finally
 * block or in the @After method.
 */
package caltaDex.BusinessApp.UI2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import caltaDex.BusinessApp.UI.TheTemptedPalate.AppRun;
import caltaDex.BusinessApp.UI.TheTemptedPalate.FoodOrdering;
import caltaDex.BusinessApp.UI.TheTemptedPalate.FoodOrderingCategeryItemDetails;
import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.HomeThemesTest;
import caltaDex.BusinessApp.UI.TheTemptedPalate.MenuAndOrdersTest;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

/**
 * The four UI2 home themes, started as ECloudBiz starts them (its extras, and the MyTheme1,
 * Homesettings and LISTICONS it saved), against the stand-in service.
 */
@RunWith(RobolectricTestRunner.class)
public class Ui2ThemesTest {

	/**
	 * Six pages saved as LISTICONS, so a home can list them without loading any. Tests depend on
	 * these names and ids: Menu is PageId 2 and Order is PageId 3, which the order buttons must
	 * forward too. The "About Us" entry comes first, which the font test checks.
	 */
	static final String PAGES = "[{\"PageName\":\"About Us\",\"PageType\":\"About\",\"PageId\":\"1\",\"PageIcon\":\"\",\"PageContent\":\"[CompanyDescription]\"},"
			+ "{\"PageName\":\"Menu\",\"PageType\":\"Menu\",\"PageId\":\"2\",\"PageIcon\":\"\",\"PageContent\":\"\"},"
			+ "{\"PageName\":\"Order\",\"PageType\":\"Order\",\"PageId\":\"3\",\"PageIcon\":\"\",\"PageContent\":\"\"},"
			+ "{\"PageName\":\"Loyalty\",\"PageType\":\"Loyalty\",\"PageId\":\"4\",\"PageIcon\":\"\",\"PageContent\":\"\"},"
			+ "{\"PageName\":\"Events\",\"PageType\":\"Events\",\"PageId\":\"5\",\"PageIcon\":\"\",\"PageContent\":\"\"},"
			+ "{\"PageName\":\"Reserve Table\",\"PageType\":\"Reserve Table\",\"PageId\":\"6\",\"PageIcon\":\"\",\"PageContent\":\"\"}]";

	/**
	 * The Robolectric application, set before every test and used for every preference read or
	 * write here.
	 */
	Context context;

	@Before
	public void savedAtStart() {
		// Mode 0 is Context.MODE_PRIVATE, and commit writes synchronously, so each value is stored
		// before any home is built.
		context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("MyTheme1", 0).edit().putString("AppId", "YOUR_APP_ID").putString("CompanyId", "11")
				.putString("Title", "Sample Bistro").putString("CompanyName", "Sample Bistro").commit();
		// TabColor #2E4053 is the colour the touch tests expect a button to return to.
		context.getSharedPreferences("Homesettings", 0).edit().putString("TabColor", "#2E4053")
				.putString("ButtonTextColor", "#FFFFFF").putString("ForeColor", "#000000").commit();
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("LISTICONS", PAGES).commit();
	}

	@After
	public void removeAddedLocations() throws Exception {
		// Location 22 is the one HomeThemesTest.LAKESIDE adds (a test that picks Lakeside reads
		// locationid 22). It is deleted after every test, whether or not that test posted it, so
		// each test that posts it starts from the same locations.
		HomeThemesTest.stub("DELETE", "records/appLocations?LocationId=22");
	}

	/**
	 * The extras repeat the values saved in MyTheme1, so a home gets the same company and app from
	 * either source. ThemeStyle is the bare class name, for example "ListViewWithoutIcon".
	 */
	Intent fromStart(Class<? extends Activity> theme) {
		Intent in = new Intent(context, theme);
		in.putExtra("CompanyName", "Sample Bistro");
		in.putExtra("KEY_COMPANYID", "11");
		in.putExtra("Title", "Sample Bistro");
		in.putExtra("AppId", "YOUR_APP_ID");
		in.putExtra("ThemeStyle", theme.getSimpleName());
		return in;
	}

	/** Waits for the page list, taps the page of that name and returns the screen it starts. */
	public static Intent tapPage(Activity home, int listId, String pageName) throws Exception {
		// The cast to AbsListView covers both the ListView (pagelist) and the grid (gridView1) the
		// themes use.
		AbsListView pages = (AbsListView) home.findViewById(listId);
		// The rows load in the background, so this polls until the adapter has at least one row.
		AppRun.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0, 20);
		for (int i = 0; i < pages.getAdapter().getCount(); i++) {
			// Each row is built fresh with a null convertView and only its textView1 text is
			// compared. Every matching row is clicked, with i passed as both position and id; if
			// none matches, nothing is clicked and started has nothing to find.
			View row = pages.getAdapter().getView(i, null, pages);
			if (((TextView) row.findViewById(R.id.textView1)).getText().toString().equals(pageName)) {
				pages.performItemClick(row, i, i);
			}
		}
		// Returns the first activity the home started after the click.
		return started(home);
	}

	public static Intent started(Activity home) throws Exception {
		// A one-element array lets the lambda store the intent, because a lambda cannot assign a
		// local variable. getNextStartedActivity removes the intent it returns, so successive
		// calls give successive starts, and a null keeps the poll going.
		Intent[] next = new Intent[1];
		AppRun.until(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null, 20);
		return next[0];
	}

	static String screen(Intent in) {
		// Only screens in the TheTemptedPalate package lose their prefix, so a started UI2 theme
		// keeps its full class name, as the sign-out test expects.
		return in.getComponent().getClassName().replace("caltaDex.BusinessApp.UI.TheTemptedPalate.", "");
	}

	@Test
	public void eachThemeListsThePagesAndOpensTheTappedOne() throws Exception {
		// The list theme uses pagelist and both tile themes use gridView1. The Menu intent must
		// carry PageId 2 from PAGES and company 11 from fromStart.
		Activity list = Robolectric.buildActivity(ListViewWithoutIcon.class, fromStart(ListViewWithoutIcon.class)).setup().get();
		Intent menu = tapPage(list, R.id.pagelist, "Menu");
		assertEquals("MenuActivity", screen(menu));
		assertEquals("2", menu.getStringExtra("PageId"));
		assertEquals("11", menu.getStringExtra("KEY_COMPANYID"));

		Activity tiles = Robolectric.buildActivity(TileviewwithLogoandbigbutton.class, fromStart(TileviewwithLogoandbigbutton.class)).setup().get();
		assertEquals("AboutUs", screen(tapPage(tiles, R.id.gridView1, "About Us")));

		Activity burgerEm = Robolectric.buildActivity(TileviewwithLogoandbigbuttonforBurgerEm.class,
				fromStart(TileviewwithLogoandbigbuttonforBurgerEm.class)).setup().get();
		assertEquals("TableListActivity", screen(tapPage(burgerEm, R.id.gridView1, "Reserve Table")));
	}

	@Test
	public void servicesAndProductsOnAHomeFromTheLauncherListTheCompanysOwn() throws Exception {
		// The service and product records are added to the server, and the app's theme is switched
		// so that HomeThemesTest.fromTheStart lands on TileViewwithLogo. The finally block
		// restores Theme3 and deletes both records.
		HomeThemesTest.stub("POST", HomeThemesTest.SERVICE);
		HomeThemesTest.stub("POST", HomeThemesTest.PRODUCT);
		HomeThemesTest.stub("POST", "app?theme=CustomTheme1&ThemeStyle=TileViewwithLogo");
		try {
			Activity home = HomeThemesTest.fromTheStart();
			assertEquals(TileViewwithLogo.class, home.getClass());
			// Services and Products are not in PAGES, so these two pages must come from the
			// service.
			Intent services = tapPage(home, R.id.gridView1, "Services");
			assertEquals("CompanyServices", screen(services));
			assertTrue(HomeThemesTest.listed(services, R.id.lblListHeader).contains("Knife sharpening"));
			Intent products = tapPage(home, R.id.gridView1, "Products");
			assertEquals("BusinessProducts", screen(products));
			assertTrue(HomeThemesTest.listed(products, R.id.productname).contains("Chef knife"));
		} finally {
			HomeThemesTest.stub("POST", "app?theme=Theme3&ThemeStyle=");
			HomeThemesTest.stub("DELETE", "records/H_services?ServiceId=9");
			HomeThemesTest.stub("DELETE", "records/H_products?ProductName=Chef%20knife");
		}
	}

	@Test
	public void startedWithNoExtrasTheHomeTakesTheSavedAppAndUser() throws Exception {
		// The home below gets no intent extras, so the company name and the user must come from
		// these saved files and MyTheme1.
		context.getSharedPreferences("Signindetails", 0).edit().putString("signinval", "Usertrue").commit();
		context.getSharedPreferences("SigninUserdetails", 0).edit().putString("UserId", "501").putString("FirstName", "Ann")
				.putString("UserEmail", "ann@mail.example").commit();
		Activity home = Robolectric.buildActivity(ListViewWithoutIcon.class).setup().get();
		assertEquals("Sample Bistro", ((TextView) home.findViewById(R.id.companyname)).getText().toString());
		Intent about = tapPage(home, R.id.pagelist, "About Us");
		// The About page gets UserId 501 from SigninUserdetails and AppId from MyTheme1.
		assertEquals("501", about.getStringExtra("UserId"));
		assertEquals("YOUR_APP_ID", about.getStringExtra("AppId"));
	}

	@Test
	public void orderButtonsOpenTheOrderPage() throws Exception {
		for (Class<? extends Activity> theme : new Class[] { TileViewwithLogo.class, TileviewwithLogoandbigbutton.class }) {
			Activity home = Robolectric.buildActivity(theme, fromStart(theme)).setup().get();
			// Lets the home's startup loading finish before the button is clicked.
			AppRun.settle(300);
			home.findViewById(R.id.orderbtn).performClick();
			Intent order = started(home);
			assertEquals("FoodOrdering", screen(order));
			assertEquals("3", order.getStringExtra("PageId"));
		}
	}

	@Test
	public void burgerEmButtonsOpenTheirPages() throws Exception {
		Activity home = Robolectric.buildActivity(TileviewwithLogoandbigbuttonforBurgerEm.class,
				fromStart(TileviewwithLogoandbigbuttonforBurgerEm.class)).setup().get();
		AppRun.settle(300);
		// The arrays run in parallel: button i must start screen i. Loyalty opens UserLogin here
		// because the intent carries no UserId.
		int[] buttons = { R.id.orderbtn, R.id.eventsbtn, R.id.reservebtn, R.id.loyaltybtn };
		String[] screens = { "FoodOrdering", "EventActivity", "TableListActivity", "UserLogin" };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i], screen(started(home)));
		}
		// Each click started exactly one screen, so nothing else is queued.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	/** The home of an app with a second location (HomeThemesTest.LAKESIDE), listing the locations near by. */
	Activity multipleLocations(Class<? extends Activity> theme) throws Exception {
		// Posting LAKESIDE and saving "Multiple" makes the home list nearby locations. It waits
		// for three rows: the app's locations plus Lakeside.
		HomeThemesTest.stub("POST", HomeThemesTest.LAKESIDE);
		context.getSharedPreferences("NumberOfLocations", 0).edit().putString("NumberOfLocation", "Multiple").commit();
		Activity home = Robolectric.buildActivity(theme, fromStart(theme)).setup().get();
		ListView locations = (ListView) home.findViewById(R.id.listview3);
		AppRun.until(() -> locations.getAdapter() != null && locations.getAdapter().getCount() == 3, 20);
		return home;
	}

	@Test
	public void nearbyAddressChangeSearchesAgain() throws Exception {
		Activity home = multipleLocations(TileViewwithLogo.class);
		ListView locations = (ListView) home.findViewById(R.id.listview3);
		TextView near = (TextView) home.findViewById(R.id.nearbyeditandupdatetxt);
		EditText edit = (EditText) home.findViewById(R.id.nearbyeditandupdateedittxt);
		Button button = (Button) home.findViewById(R.id.nearbyeditandupdatebtn);
		// The first click switches to editing: the button reads Update and the field shows. The
		// second click copies the text to the label and the button reads Edit again.
		button.performClick();
		assertEquals("Update", button.getText().toString());
		assertEquals(View.VISIBLE, edit.getVisibility());
		edit.setText("Near:1 Capitol Avenue, Springfield");
		button.performClick();
		assertEquals("Edit", button.getText().toString());
		assertEquals("Near:1 Capitol Avenue, Springfield", near.getText().toString());
		// the old rows go at once; the search fills the list again, nearest first
		AppRun.until(() -> locations.getAdapter().getCount() == 3, 20);
		double previous = 0;
		for (int i = 0; i < 3; i++) {
			View row = locations.getAdapter().getView(i, null, locations);
			// Each row's miles text loses its " mi" suffix before parsing. For rows "0.4 mi", "1.2
			// mi" and "3.0 mi" the values 0.4, 1.2 and 3.0 each pass miles >= previous, so the
			// order is checked to be nearest first.
			double miles = Double.parseDouble(((TextView) row.findViewById(R.id.miles)).getText().toString().replace(" mi", ""));
			assertTrue(miles >= previous);
			previous = miles;
		}
	}

	@Test
	public void pickingALocationStoresItAndReloadsTheHome() throws Exception {
		Activity home = multipleLocations(TileviewwithLogoandbigbutton.class);
		ListView locations = (ListView) home.findViewById(R.id.listview3);
		for (int i = 0; i < 3; i++) {
			View row = locations.getAdapter().getView(i, null, locations);
			// Clicking the Lakeside row must store its id, the company name, its phone and its
			// name, and then the home reloads.
			if (((TextView) row.findViewById(R.id.Locationname)).getText().toString().equals("Lakeside")) {
				locations.performItemClick(row, i, i);
			}
		}
		assertEquals("22", context.getSharedPreferences("RestaurantName&Icon", 0).getString("locationid", null));
		assertEquals("Sample Bistro", context.getSharedPreferences("RestaurantName&Icon", 0).getString("Restaurant", null));
		assertEquals("5550200", context.getSharedPreferences("RestaurantPhone", 0).getString("phoneno", null));
		assertEquals("Lakeside", PreferenceManager.getDefaultSharedPreferences(context).getString("LOCATIONNAME", null));
		TextView near = (TextView) home.findViewById(R.id.nearbyeditandupdatetxt);
		// The label is set again after the reload, so this polls until it shows Lakeside's
		// address.
		AppRun.until(() -> near.getText().toString().startsWith("Lakeside:400 Lake Shore Drive"), 20);
		home.findViewById(R.id.orderbtn2).performClick();
		// The second order button forwards the picked location's id.
		assertEquals("22", started(home).getStringExtra("LocationId"));
	}

	@Test
	public void aMapPopupPickOnAHomeFromTheLauncherNamesThePickedLocation() throws Exception {
		HomeThemesTest.stub("POST", HomeThemesTest.LAKESIDE);
		HomeThemesTest.stub("POST", "app?theme=CustomTheme1&ThemeStyle=TileViewwithLogo");
		try {
			// The start asks for one of the app's two locations; the next start opens its home.
			Activity picker = HomeThemesTest.fromTheStart();
			ListView rows = (ListView) picker.findViewById(R.id.listView3);
			AppRun.until(() -> rows.getChildCount() == 2, 20);
			shadowOf(rows).performItemClick(0);
			shadowOf(picker).getNextStartedActivity();
			Activity home = HomeThemesTest.fromTheStart();
			assertEquals(TileViewwithLogo.class, home.getClass());
			// The logo reaches the home as an intent extra, checked only by its fixed opening
			// characters.
			assertTrue(home.getIntent().getStringExtra("Logo").startsWith("iVBOR"));
			ListView locations = (ListView) home.findViewById(R.id.listview3);
			AppRun.until(() -> locations.getAdapter() != null && locations.getAdapter().getCount() == 3, 20);
			// A marker's popup, before any row is tapped, makes its location the current one.
			home.findViewById(R.id.mapicon).performClick();
			GoogleMap map = ((MapView) home.findViewById(R.id.mapView)).getMap();
			for (Marker marker : map.getMarkers()) {
				if (marker.getTitle().equals("Capitol Grill")) {
					map.tapMarker(marker);
				}
			}
			map.tapInfoWindow();
			TextView near = (TextView) home.findViewById(R.id.nearbyeditandupdatetxt);
			// The label changes after the pick is handled, so this polls until it shows the
			// location's name and address.
			AppRun.until(() -> near.getText().toString().equals("Capitol:1 Capitol Avenue Springfield IL 62701"), 20);
		} finally {
			HomeThemesTest.stub("POST", "app?theme=Theme3&ThemeStyle=");
		}
	}

	@Test
	public void mapShowsTheLocationsAndListComesBack() throws Exception {
		Activity home = multipleLocations(TileviewwithLogoandbigbuttonforBurgerEm.class);
		View mapIcon = home.findViewById(R.id.mapicon);
		mapIcon.performClick();
		MapView map = (MapView) home.findViewById(R.id.mapView);
		// The map icon swaps the location list for the map. Its three markers match the three
		// rows, and the first marker carries the company name.
		assertEquals(View.VISIBLE, map.getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.listview3).getVisibility());
		assertEquals(3, map.getMap().getMarkers().size());
		assertEquals("Sample Bistro", map.getMap().getMarkers().get(0).getTitle());
		// The list icon swaps back and shows the map icon again.
		home.findViewById(R.id.listicon).performClick();
		assertEquals(View.GONE, map.getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.listview3).getVisibility());
		assertEquals(View.VISIBLE, mapIcon.getVisibility());
	}

	@Test
	public void profileAndAddressesOpenForTheSignedInUser() throws Exception {
		Intent in = fromStart(ListViewWithoutIcon.class);
		// The home forwards the signed-in user's extras to both screens.
		in.putExtra("UserId", "501");
		in.putExtra("FirstName", "Ann");
		Activity home = Robolectric.buildActivity(ListViewWithoutIcon.class, in).setup().get();
		home.findViewById(R.id.profile).performClick();
		Intent profile = started(home);
		assertEquals("UserProfile", screen(profile));
		assertEquals("501", profile.getStringExtra("UserId"));
		assertEquals("Ann", profile.getStringExtra("FirstName"));
		home.findViewById(R.id.addresses).performClick();
		Intent addresses = started(home);
		assertEquals("UserAddresses", screen(addresses));
		assertEquals("501", addresses.getStringExtra("UserId"));
	}

	@Test
	public void privacyAndTermsOpenThePolicies() throws Exception {
		Activity home = Robolectric.buildActivity(TileViewwithLogo.class, fromStart(TileViewwithLogo.class)).setup().get();
		home.findViewById(R.id.privacypolicy).performClick();
		// Privacy Policy and Terms open the same MunchEmPolicies screen and differ only in the
		// MunchEmPolicies extra.
		assertEquals("PrivacyPolicy", started(home).getStringExtra("MunchEmPolicies"));
		home.findViewById(R.id.terms).performClick();
		Intent terms = started(home);
		assertEquals("MunchEmPolicies", screen(terms));
		assertEquals("TermsandConditions", terms.getStringExtra("MunchEmPolicies"));
	}

	@Test
	public void signOutForgetsTheUserAndOpensTheSavedTheme() throws Exception {
		context.getSharedPreferences("Signindetails", 0).edit().putString("signinval", "Usertrue").commit();
		// The saved ThemeStyle names the theme that sign-out must open, which is not the theme
		// being signed out of.
		context.getSharedPreferences("Homesettings", 0).edit().putString("IconsEnable", "true")
				.putString("ThemeStyle", "TileViewwithLogo").commit();
		// Sign-out must also clear this promotion code, which is set before the home starts.
		GlobalClass.setPromotionCode("SAVE10");
		Intent in = fromStart(ListViewWithoutIcon.class);
		in.putExtra("UserId", "501");
		Activity home = Robolectric.buildActivity(ListViewWithoutIcon.class, in).setup().get();
		home.findViewById(R.id.signout).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Confirm Signout...", shadowOf(confirm).getTitle().toString());
		// Pressing the confirm dialog's positive button must store "false" for signinval, clear
		// the code and start the saved theme.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.settle(100);
		assertEquals("false", context.getSharedPreferences("Signindetails", 0).getString("signinval", null));
		assertNull(GlobalClass.getPromotionCode());
		// The full class name is compared because screen() strips only the TheTemptedPalate
		// package.
		assertEquals("caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo", started(home).getComponent().getClassName());
	}

	@Test
	public void myOrdersAsksAGuestToLogInAndShowsAUsersOrdersOfThePickedLocation() throws Exception {
		Activity guest = Robolectric.buildActivity(TileviewwithLogoandbigbuttonforBurgerEm.class,
				fromStart(TileviewwithLogoandbigbuttonforBurgerEm.class)).setup().get();
		// With no UserId, My Orders opens UserLogin, naming the table and the theme to come back
		// to.
		guest.findViewById(R.id.reorderbtn).performClick();
		Intent login = started(guest);
		assertEquals("UserLogin", screen(login));
		assertEquals("My Orders", login.getStringExtra("Table"));
		assertEquals("TileviewwithLogoandbigbuttonforBurgerEm", login.getStringExtra("Main"));

		Intent in = fromStart(TileviewwithLogoandbigbuttonforBurgerEm.class);
		in.putExtra("UserId", "501");
		// This user starts at location 21 of company 11. Picking Capitol below must change both
		// values.
		in.putExtra("LocationId", "21");
		context.getSharedPreferences("NumberOfLocations", 0).edit().putString("NumberOfLocation", "Multiple").commit();
		HomeThemesTest.stub("POST", HomeThemesTest.LAKESIDE);
		Activity user = Robolectric.buildActivity(TileviewwithLogoandbigbuttonforBurgerEm.class, in).setup().get();
		ListView locations = (ListView) user.findViewById(R.id.listview3);
		AppRun.until(() -> locations.getAdapter() != null && locations.getAdapter().getCount() == 3, 20);
		for (int i = 0; i < 3; i++) {
			View row = locations.getAdapter().getView(i, null, locations);
			if (((TextView) row.findViewById(R.id.Locationname)).getText().toString().equals("Capitol")) {
				locations.performItemClick(row, i, i);
			}
		}
		// The location pick starts a screen of its own, which is dropped so the next call to
		// started returns the orders screen.
		shadowOf(user).getNextStartedActivity();
		user.findViewById(R.id.reorderbtn2).performClick();
		Intent orders = started(user);
		assertEquals("UserFoodOrdersList", screen(orders));
		assertEquals("501", orders.getStringExtra("UserId"));
		// Company 12 and location 31 come from the picked Capitol location, not from the intent's
		// 11 and 21.
		assertEquals("12", orders.getStringExtra("KEY_COMPANYID"));
		assertEquals("31", orders.getStringExtra("LocationId"));
	}

	/** Pages the service gave (none saved at the start) list again when the home is opened anew. */
	@Test
	public void pagesFromTheServiceListAgainWhenTheHomeOpensAnew() throws Exception {
		// With no LISTICONS saved, the pages must come from the service.
		PreferenceManager.getDefaultSharedPreferences(context).edit().remove("LISTICONS").commit();
		// count_value is a static field, so its value carries from one activity and test to the
		// next within the same run. It is set to 0 before two homes are built one after another,
		// and both must fill their page lists.
		ReflectionHelpers.setStaticField(ListViewWithoutIcon.class, "count_value", 0);
		for (int i = 0; i < 2; i++) {
			Activity home = Robolectric.buildActivity(ListViewWithoutIcon.class, fromStart(ListViewWithoutIcon.class)).setup().get();
			ListView pages = (ListView) home.findViewById(R.id.pagelist);
			AppRun.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0, 20);
		}
	}

	/**
	 * Each home closed while its pages and nearby locations still load takes them calmly
	 * when they come: nothing reads the gone screen, in the background or after.
	 */
	@Test
	public void aHomeClosedWhileItsPagesAndLocationsLoadDoesNotCrash() throws Exception {
		HomeThemesTest.stub("POST", HomeThemesTest.LAKESIDE);
		context.getSharedPreferences("NumberOfLocations", 0).edit().putString("NumberOfLocation", "Multiple").commit();
		// The executor holds each AsyncTask instead of running it, so every home is set up,
		// paused, stopped and destroyed before any of its loading runs.
		List<Runnable> held = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		for (Class<? extends Activity> theme : new Class[] { ListViewWithoutIcon.class, TileViewwithLogo.class,
				TileviewwithLogoandbigbutton.class, TileviewwithLogoandbigbuttonforBurgerEm.class }) {
			// count_value is set to 0 for each theme so a value left by another test does not
			// carry into this home.
			ReflectionHelpers.setStaticField(theme, "count_value", 0);
			Robolectric.buildActivity(theme, fromStart(theme)).setup().pause().stop().destroy();
		}
		// Eight held tasks means two per theme across the four themes: its pages and its nearby
		// locations.
		assertEquals(8, held.size());
		// The tasks run only now, after every home is gone, and idling the main looper delivers
		// their results. The test passes if none of this throws.
		for (Runnable task : held) {
			task.run();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** "Near:", a label with no address after it, searches again instead of crashing the home. */
	@Test
	@Config(shadows = HomeThemesTest.TownGeocoder.class)
	public void nearbyAddressEndingInAColonSearchesAgain() throws Exception {
		Activity home = multipleLocations(TileViewwithLogo.class);
		ListView locations = (ListView) home.findViewById(R.id.listview3);
		Button button = (Button) home.findViewById(R.id.nearbyeditandupdatebtn);
		button.performClick();
		((EditText) home.findViewById(R.id.nearbyeditandupdateedittxt)).setText("Near:");
		button.performClick();
		assertEquals("Edit", button.getText().toString());
		AppRun.until(() -> locations.getAdapter().getCount() == 3, 20);
	}

	/** A font the app doesn't ship leaves the default one: the list home lists its pages and My Orders opens. */
	@Test
	public void anUnknownFontKeepsThePageListAndMyOrdersWorking() throws Exception {
		// Neither font is shipped with the app, so each home must fall back to the default font.
		context.getSharedPreferences("Homesettings", 0).edit().putString("FontStyle", "Comic Sans MS")
				.putString("HeaderFontStyle", "Comic Sans MS").commit();
		Activity list = Robolectric.buildActivity(ListViewWithoutIcon.class, fromStart(ListViewWithoutIcon.class)).setup().get();
		ListView pages = (ListView) list.findViewById(R.id.pagelist);
		AppRun.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0, 20);
		assertEquals("About Us", ((TextView) pages.getAdapter().getView(0, null, pages).findViewById(R.id.textView1)).getText().toString());
		// fontpath is static, so it is set to null first so a font path left by an earlier
		// activity does not carry into this home.
		ReflectionHelpers.setStaticField(TileviewwithLogoandbigbuttonforBurgerEm.class, "fontpath", null);
		Activity burger = Robolectric.buildActivity(TileviewwithLogoandbigbuttonforBurgerEm.class,
				fromStart(TileviewwithLogoandbigbuttonforBurgerEm.class)).setup().get();
		burger.findViewById(R.id.reorderbtn).performClick();
		assertEquals("UserLogin", screen(started(burger)));
	}

	/** A press that ends in a cancel gives Privacy Policy its tab colour back. */
	@Test
	public void aCancelledPressGivesPrivacyPolicyItsTabColourBack() throws Exception {
		// A red highlight is saved so a press visibly changes the button. DOWN and then CANCEL at
		// (5, 5) must restore the TabColor #2E4053 saved at the start.
		context.getSharedPreferences("Homesettings", 0).edit().putString("ButtonHighlightColor", "#FF0000").commit();
		Activity home = Robolectric.buildActivity(ListViewWithoutIcon.class, fromStart(ListViewWithoutIcon.class)).setup().get();
		View privacy = home.findViewById(R.id.privacypolicy);
		privacy.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		privacy.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5, 5, 0));
		assertTrue(privacy.getBackground() instanceof GradientDrawable);
		assertEquals(android.graphics.Color.parseColor("#2E4053"), ((GradientDrawable) privacy.getBackground()).getColor().getDefaultColor());
	}

	/** With no button text colour set, BurgerEm's My Orders and Reserve buttons take their tab colour back on release. */
	@Test
	public void burgerEmButtonsReleasedWithNoTextColourTakeTheirTabColourBack() throws Exception {
		// An empty button text colour must still leave each button's tab colour in place after a
		// full press, DOWN and then UP.
		context.getSharedPreferences("Homesettings", 0).edit().putString("ButtonTextColor", "").commit();
		Activity burger = Robolectric.buildActivity(TileviewwithLogoandbigbuttonforBurgerEm.class,
				fromStart(TileviewwithLogoandbigbuttonforBurgerEm.class)).setup().get();
		for (int id : new int[] { R.id.reorderbtn, R.id.reservebtn }) {
			View button = burger.findViewById(id);
			button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
			button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
			assertEquals(android.graphics.Color.parseColor("#2E4053"), ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
		}
	}

	/** Draws the nested list 480 wide; each row's shown views of those ids must start right of its group indicator. */
	static void clearOfTheIndicator(ExpandableListView list, int... ids) {
		// The width is exactly 480 and the height spec 0 means UNSPECIFIED, so the list takes the
		// height its rows need.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
		list.layout(0, 0, 480, list.getMeasuredHeight());
		// Drawing into a bitmap is what sets the group indicator's bounds, which is why the test
		// then requires its right edge to be above 0.
		list.draw(new Canvas(Bitmap.createBitmap(480, list.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
		// mGroupIndicator is a private field of ExpandableListView, read through reflection.
		int indicatorRight = ((Drawable) ReflectionHelpers.getField(list, "mGroupIndicator")).getBounds().right;
		assertTrue(indicatorRight > 0);
		for (int i = 0; i < list.getChildCount(); i++) {
			for (int id : ids) {
				TextView text = (TextView) list.getChildAt(i).findViewById(id);
				Rect r = new Rect();
				// An empty rect at the view's origin, moved into the list's coordinates, gives the
				// view's left edge. For an indicator ending at 48, a view at 40 fails and one at
				// 56 passes. A view that is not visible passes whatever its position.
				list.offsetDescendantRectToMyCoords(text, r);
				assertTrue(text.getText() + " starts at " + r.left + ", under the indicator to " + indicatorRight,
						text.getVisibility() != View.VISIBLE || r.left >= indicatorRight);
			}
		}
	}

	@Test
	public void orderPageMenuAndChoiceRowsStartRightOfTheGroupIndicator() throws Exception {
		// The chowder item is added to category 101 at price 6.4, and a Sauces child option is
		// added under choice 602 and option 501. The finally block deletes both records and
		// restores Theme3.
		HomeThemesTest.stub("POST", "records/F_items?CategoryId=101&Id=1091&Name=Clam%20Chowder&Description=New%20England%20style"
				+ "&Price=6.4&Image=&EntityType=Item&PopularItem=false&SpicyItem=false&Vegetarian=false&GlutenFreeItem=false&RawItem=false");
		HomeThemesTest.stub("POST", "records/F_childOptions?ParentChoiceId=602&ParentOptionId=501&OptionId=591&OptionName=Sauces"
				+ "&OptionPrice=0&MultipleSelections=CheckBoxes&MinSize=0&MaxSize=2");
		HomeThemesTest.stub("POST", "app?theme=CustomTheme1&ThemeStyle=TileViewwithLogo");
		try {
			Intent order = tapPage(HomeThemesTest.fromTheStart(), R.id.gridView1, "Order");
			Activity menu = Robolectric.buildActivity(FoodOrdering.class, order).setup().get();
			// The Burgers, with the chowder of our own as a fourth item.
			ExpandableListView items = MenuAndOrdersTest.items(menu, 0, 3);
			// The category holds four groups, and the chowder is group 3. Its price 6.4 must show
			// as "$6.40".
			assertEquals(4, items.getExpandableListAdapter().getGroupCount());
			View chowder = items.getExpandableListAdapter().getGroupView(3, false, null, items);
			assertEquals("$6.40", ((TextView) chowder.findViewById(R.id.pastprice)).getText().toString());
			clearOfTheIndicator(items, R.id.productname, R.id.producydesc, R.id.pastprice);

			// The burger's Size "Double" lists its child options (Cook, Sauces) in a nested list too.
			((ExpandableListView.OnGroupClickListener) items.getExpandableListAdapter()).onGroupClick(items,
					items.getExpandableListAdapter().getGroupView(0, false, null, items), 0, 0);
			Intent details = started(menu);
			FoodOrderingCategeryItemDetails d = Robolectric.buildActivity(FoodOrderingCategeryItemDetails.class, details).setup().get();
			ListView options = d.getListView();
			// The options load in the background, so this polls until there are more than two.
			AppRun.until(() -> options.getAdapter().getCount() > 2, 20);
			ExpandableListView size = MenuAndOrdersTest.openOption(d, options, 1);
			ExpandableListAdapter sizes = size.getExpandableListAdapter();
			((ExpandableListView.OnGroupClickListener) sizes).onGroupClick(size, sizes.getGroupView(1, false, null, size), 1, 1);
			ExpandableListView childOptions = (ExpandableListView) sizes.getChildView(1, 0, true, null, size);
			assertEquals(2, childOptions.getExpandableListAdapter().getGroupCount());
			clearOfTheIndicator(childOptions, R.id.code, R.id.Optionname, R.id.checkBox1);
		} finally {
			HomeThemesTest.stub("POST", "app?theme=Theme3&ThemeStyle=");
			HomeThemesTest.stub("DELETE", "records/F_items?Id=1091");
			HomeThemesTest.stub("DELETE", "records/F_childOptions?OptionId=591");
		}
	}
}
