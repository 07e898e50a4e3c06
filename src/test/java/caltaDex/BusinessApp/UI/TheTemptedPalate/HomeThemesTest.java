/*
 * Robolectric tests that drive the app's home screens against the HTTP stub service. They check
 * which home each theme style opens, that it lists the app's pages in the service's order, where a
 * tapped page leads (online, offline and for guests), and the drawer's location search, map,
 * location picker and account entries. Tests change the service's settings or records through
 * stub(...), and each test that switches theme posts Theme3 with an empty style back in a finally
 * block, because the service's state outlives a test. The geocoder shadow answers a single address
 * so the nearby search can run without a device geocoder. root() lays the window out and texts()
 * gathers TextView texts by id, and the assertions compare these with the page records read
 * through MenuAndOrdersTest.records.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import caltaDex.BusinessApp.UI2.Ui2ThemesTest;

/** Part C: the fragment homes, their location search, map, and the location picker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeThemesTest.TownGeocoder.class)
public class HomeThemesTest {

	/** Geocodes the address the tests type (the device's geocoder is not reachable here). */
	@Implements(Geocoder.class)
	public static class TownGeocoder {
		/**
		 * Returns a single US Address with fixed coordinates only when the trimmed name matches
		 * the one expected address, ignoring case. Any other name gets an empty list, and max is
		 * never read. The nearby-search test waits for latitude 39.7505, which only this branch
		 * supplies, so it passes only if the text the home geocodes trims down to that address.
		 */
		@Implementation
		protected List<Address> getFromLocationName(String name, int max) {
			Address a = new Address(Locale.US);
			if (name.trim().equalsIgnoreCase("Lake Shore Drive, Springfield")) {
				a.setLatitude(39.7505);
				a.setLongitude(-89.6005);
				return Collections.singletonList(a);
			}
			return new ArrayList<Address>();
		}
	}

	/** A second location of the seed's app, added to the stand-in's one table of locations. */
	public static final String LAKESIDE = "records/appLocations?AppId=YOUR_APP_ID&LocationId=22&LocationName=Lakeside"
			+ "&AppName=Sample%20Bistro&CompanyId=11&Line1=400%20Lake%20Shore%20Drive&Line2=Suite%204&City=Springfield"
			+ "&State=IL&Zip=62712&Latitude=39.7500&Longitude=-89.6000&AppStatus=Closed%20Now&AppTimeStatus=11:00%20AM"
			+ "&ContactNumber1=5550200&ContactNumber2=%2B1&Country=USA&CheckCoupons=false&CheckDelivery=false&CheckPickUp=false"
			+ "&CheckTables=false&CuisineTypes=American&Description=Bistro%20by%20the%20lake&CustomAppIconUrl="
			+ "&DeliveryMiles=&DeliveryMinimum=&Currency=$";

	/** A service and a product of our own for the seed's company (11, Sample Bistro), listed by its Services and Products pages. */
	public static final String SERVICE = "records/H_services?CompanyId=11&ServiceId=9&ServiceName=Knife%20sharpening"
			+ "&ServiceDescription=While%20you%20dine&Duration=15&Price=5";
	/**
	 * Cost 40.00 and SalePrice 30.00 agree with ProductDiscount 25: 10 off 40 is 25%. Spaces are
	 * written as %20 because the string goes straight into the stub URL.
	 */
	public static final String PRODUCT = "records/H_products?CompanyId=11&ProductName=Chef%20knife&Description=Forged%20steel"
			+ "&productimage=&Cost=40.00&SalePrice=30.00&ProductDiscount=25";

	/**
	 * The application context, set again before every test; the preference files written through
	 * it are the ones the screens under test read.
	 */
	Context context;

	/**
	 * Runs after every test, including tests that never posted location 22. Because stub() asserts
	 * a 200 reply, the service must answer 200 to a delete that matches nothing.
	 */
	@After
	public void removeAddedLocations() throws Exception {
		stub("DELETE", "records/appLocations?LocationId=22");
	}

	@Before
	public void setUp() {
		// The page list holds two entries, About Us of type About first and Menu second, which is
		// why the grid test below expects position 0 to open AboutUs with PageName "About Us".
		context = RuntimeEnvironment.getApplication();
		// What the start (ECloudBiz) stores before it opens a home: the pages and the theme.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("LISTICONS", "[{\"PageName\":\"About Us\",\"PageIcon\":\"\",\"PageType\":\"About\",\"PageId\":\"1\",\"PageContent\":\"<p>About</p>\"},"
						+ "{\"PageName\":\"Menu\",\"PageIcon\":\"\",\"PageType\":\"Menu\",\"PageId\":\"2\",\"PageContent\":\"[CompanyMenu]\"}]")
				.commit();
		context.getSharedPreferences("Homesettings", 0).edit().putString("CheckTables", "true").commit();
	}

	/**
	 * Builds the intent a home gets when the test opens it directly instead of through ECloudBiz.
	 * Colours are hex strings and NameSEO is "Nearby", the value the nearby search uses.
	 */
	private Intent startExtras(Class<?> home) {
		Intent in = new Intent(context, home);
		in.putExtra("CompanyName", "Sample Bistro");
		in.putExtra("KEY_COMPANYID", "11");
		in.putExtra("Title", "Sample Bistro");
		in.putExtra("AppId", "YOUR_APP_ID");
		in.putExtra("AppName", "Sample Bistro");
		in.putExtra("bgColor", "#FFFFFF");
		in.putExtra("ForeColour", "#000000");
		in.putExtra("HeaderTextColor", "#000000");
		in.putExtra("ButtonTextColor", "#FFFFFF");
		in.putExtra("TabColor", "#2E4053");
		in.putExtra("NameSEO", "Nearby");
		return in;
	}

	/**
	 * Gathers in depth-first, parent-before-children order, so the list follows the view tree's
	 * child order, which for laid-out rows is top to bottom; the assertions compare these lists in
	 * order.
	 */
	private static List<String> texts(View v, int id) {
		List<String> out = new ArrayList<String>();
		collect(v, id, out);
		return out;
	}

	private static void collect(View v, int id, List<String> out) {
		// Only TextViews (Buttons included, as subclasses) with the id are read; a view of another
		// kind with that id is skipped, but its children are still searched.
		if (v.getId() == id && v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), id, out);
			}
		}
	}

	/** The screen laid out tall enough to hold every row. */
	private static View root(Activity a) {
		View root = a.getWindow().getDecorView();
		// Exact 480 by 4000 specs followed by layout() make list and grid views create a child for
		// every row; without a layout pass an adapter view has no children and texts() finds
		// nothing.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 4000);
		return root;
	}

	/** Sets the stand-in's app settings (POST /stub/app) or records (/stub/records/<table>). */
	public static void stub(String method, String pathAndQuery) throws Exception {
		// Each call sends the method to the service path with every parameter in the query and no
		// body. getResponseCode() performs the request and fails the test on any reply but 200,
		// and closing the stream releases the connection.
		HttpURLConnection c = (HttpURLConnection) new URL("https://api.example/stub/" + pathAndQuery).openConnection();
		c.setRequestMethod(method);
		assertEquals(200, c.getResponseCode());
		c.getInputStream().close();
	}

	/** Puts a table of the stand-in back to the records read from it before a test changed it. */
	static void putBack(String table, List<Map<String, String>> records) throws Exception {
		// The whole table is emptied first, then each saved record is posted back as a query
		// string with every key and value URL-encoded in UTF-8. For example, {PageName=Our Story}
		// becomes records/appPages?PageName=Our+Story. The parameter order follows the map's
		// iteration order, and an empty list leaves the table empty.
		stub("DELETE", "records/" + table);
		for (Map<String, String> record : records) {
			StringBuilder q = new StringBuilder();
			for (Map.Entry<String, String> f : record.entrySet()) {
				q.append(q.length() == 0 ? "?" : "&").append(URLEncoder.encode(f.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(f.getValue(), "UTF-8"));
			}
			stub("POST", "records/" + table + q);
		}
	}

	/** The names of the app's pages in the stand-in's records. */
	private static List<String> servicePages() throws Exception {
		List<String> names = new ArrayList<String>();
		for (Map<String, String> page : MenuAndOrdersTest.records("appPages")) {
			// Only pages of this AppId count. The order is the service's record order, and the
			// theme test compares it in order with what each home shows.
			if ("YOUR_APP_ID".equals(page.get("AppId"))) {
				names.add(page.get("PageName"));
			}
		}
		return names;
	}

	/** Runs the start (ECloudBiz) against the stand-in and opens the screen it starts. */
	public static Activity fromTheStart() throws Exception {
		Activity start = Robolectric.buildActivity(ECloudBiz.class).setup().get();
		Intent[] next = new Intent[1];
		// The lambda cannot assign a local, so the one-slot array holds the latest intent.
		// getNextStartedActivity() removes each intent it returns, so a GCMNDisplay start is
		// dropped and polling goes on until another screen starts or the limit of 30 is reached.
		AppRun.until(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null
				&& !next[0].getComponent().getClassName().endsWith("GCMNDisplay"), 30);
		// The raw Class cast is needed because the class name is only known at run time; the
		// screen is built with the very intent the start sent, so it gets the same extras.
		return (Activity) Robolectric.buildActivity((Class) Class.forName(next[0].getComponent().getClassName()), next[0]).setup().get();
	}

	@Test
	public void eachThemeOpensFromTheStartAndListsThePages() throws Exception {
		// Parallel to homes: styles[i] must open homes[i]. Both Scroll styles open
		// BusinessHomeHorizontalLower and Manorama opens SingleLocation. Spaces are written as %20
		// because each style goes into the stub query.
		String[] styles = { "IconView", "ListView", "TileView", "Scroll%20X", "Scroll%20XLower", "Manorama" };
		Class<?>[] homes = { BusinessHomeIconColorBg.class, BusinessHomeListColorBg.class, BusinessHomeTileColorBg.class,
				BusinessHomeHorizontalLower.class, BusinessHomeHorizontalLower.class, SingleLocation.class };
		try {
			for (int i = 0; i < styles.length; i++) {
				stub("POST", "app?theme=CustomTheme1&ThemeStyle=" + styles[i]);
				final Activity home = fromTheStart();
				assertEquals(homes[i], home.getClass());
				// Each home layout shows a page name under a different id: txtViewDescription in
				// the list home, txtNewsSource in the horizontal home, and textView1 in the
				// others.
				final int id = home instanceof BusinessHomeListColorBg ? R.id.txtViewDescription
						: home instanceof BusinessHomeHorizontalLower ? R.id.txtNewsSource : R.id.textView1;
				AppRun.until(() -> texts(root(home), id).size() > 0, 10);
				// The style is passed as the assertion message so a failure names the iteration it
				// happened in.
				assertEquals(styles[i], servicePages(), texts(root(home), id));
				if (home instanceof SingleLocation) {
					// Its row opens a tapped page through HorizontalTopAdapter.
					((ViewGroup) ((ViewGroup) home.findViewById(R.id.scrollView)).getChildAt(0)).getChildAt(0).performClick();
					AppRun.until(() -> shadowOf(home).peekNextStartedActivity() != null, 10);
					assertEquals(AboutUs.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
				}
			}
		} finally {
			stub("POST", "app?theme=Theme3&ThemeStyle=");
		}
		// The start opens BusinessHomeList for IconsEnable other than "true" (it always sends "true").
		final Activity list = Robolectric.buildActivity(BusinessHomeList.class, startExtras(BusinessHomeList.class)).setup().get();
		AppRun.until(() -> texts(root(list), R.id.textView1).size() > 0, 10);
		assertEquals(servicePages(), texts(root(list), R.id.textView1));

		// A tapped page opens its screen by PageType, with the page and the home's extras.
		final Activity home = Robolectric.buildActivity(BusinessHomeIconColorBg.class, startExtras(BusinessHomeIconColorBg.class)).setup().get();
		AppRun.until(() -> texts(root(home), R.id.textView1).size() > 0, 10);
		// measure(0, 0) passes UNSPECIFIED specs; the layout that follows gives the grid a child
		// at position 0, which performItemClick needs.
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		grid.measure(0, 0);
		grid.layout(0, 0, 480, 800);
		shadowOf(grid).performItemClick(0);
		AppRun.until(() -> shadowOf(home).peekNextStartedActivity() != null, 10);
		Intent page = shadowOf(home).getNextStartedActivity();
		assertEquals(AboutUs.class.getName(), page.getComponent().getClassName());
		// Only the presence of PAGECONTENT is checked, not its text.
		assertTrue(page.hasExtra("PAGECONTENT"));
		assertEquals("About Us", page.getStringExtra("PageName"));
		assertEquals("Sample Bistro", page.getStringExtra("CompanyName"));
	}

	@Test
	public void offlineAPageOfTheIconThemeOpensByItsTypeOnAHomeShownFromTheCache() throws Exception {
		Intent start = StartTest.start();
		assertEquals(BusinessHomeIconTheme.class.getName(), start.getComponent().getClassName());
		// The home fetches its pages, as on its first open in a process, and caches each page.
		context.getSharedPreferences("11Sharedcount", 0).edit().clear().commit();
		// This first, online open is what stores the pages; the second open after going offline
		// must be served from those stored pages.
		ThemesTest.open(start, R.id.gridView1);
		StartTest.offline();
		Intent page = ThemesTest.tap(ThemesTest.open(start, R.id.gridView1), R.id.gridView1, "Our Story");
		assertEquals(DefualtClass.class.getName(), page.getComponent().getClassName());
		assertEquals("Our Story", page.getStringExtra("PageName"));
	}

	@Test
	public void aGuestTappingLoyaltyOnTheFirstThemeIsToldToSignInOnThatTapOnly() throws Exception {
		// Theme2 gives a home that lists its pages in android.R.id.list instead of a grid.
		stub("POST", "app?theme=Theme2");
		try {
			Activity home = ThemesTest.open(StartTest.start(), android.R.id.list);
			ListView list = (ListView) home.findViewById(android.R.id.list);
			int at = ThemesTest.PAGES.indexOf("Loyalty");
			// The position comes from the order of ThemesTest.PAGES, and the row view the adapter
			// builds for it is passed along, with the position also used as the row id.
			list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
			AppRun.until(() -> "Please Login to check the Loyalities".equals(ShadowToast.getTextOfLatestToast()), 30);
			// The count is taken after the Loyalty toast; after another page is tapped and 300 is
			// allowed to pass, an unchanged count shows the sign-in toast belongs to the Loyalty
			// tap only.
			int toasts = ShadowToast.shownToastCount();
			assertEquals(DefualtClass.class.getName(), ThemesTest.tap(home, android.R.id.list, "Our Story").getComponent().getClassName());
			AppRun.settle(300);
			assertEquals(toasts, ShadowToast.shownToastCount());
		} finally {
			stub("POST", "app?theme=Theme3&ThemeStyle=");
		}
	}

	@Test
	public void offlineAGuestTappingAPageASignedInUserOpenedOnlineIsNotGivenThatUser() throws Exception {
		// A fresh process: the home fetches its pages (and stores each for offline taps) on its first open.
		ReflectionHelpers.setStaticField(BusinessHomeIconTheme.class, "count_value", 0);
		// The signed-in flag and the user's details are written where the home reads them, so the
		// online Surveys tap carries UserId 501.
		context.getSharedPreferences("Signindetails", 0).edit().putString("signinval", "Usertrue").commit();
		context.getSharedPreferences("SigninUserdetails", 0).edit().putString("UserId", "501").putString("FirstName", "Ann")
				.putString("LastName", "Lee").commit();
		Intent page = ThemesTest.tap(ThemesTest.open(StartTest.start(), R.id.gridView1), R.id.gridView1, "Surveys");
		assertEquals("501", page.getStringExtra("UserId"));
		// Sign-out's own writes; the start then opens the home as a guest's.
		context.getSharedPreferences("Signindetails", 0).edit().putString("signinval", "false").commit();
		context.getSharedPreferences("SigninUserdetails", 0).edit().clear().commit();
		Intent guest = StartTest.start();
		// Offline is switched on after the start has run, so the second home shows pages it cached
		// during the signed-in run; the nulls below show none of that user's extras are reused for
		// the guest.
		StartTest.offline();
		page = ThemesTest.tap(ThemesTest.open(guest, R.id.gridView1), R.id.gridView1, "Surveys");
		assertEquals(SurveysList.class.getName(), page.getComponent().getClassName());
		assertEquals(null, page.getStringExtra("UserId"));
		assertEquals(null, page.getStringExtra("FirstName"));
		assertEquals(null, page.getStringExtra("LastName"));
	}

	@Test
	public void offlineATapOnAHomeShownFromTheStartsPageListEndsWithoutACrash() throws Exception {
		stub("POST", "app?theme=Theme2");
		try {
			// The start caches the page list; the home, opened offline, shows it without ever
			// having fetched (and so cached) a page itself.
			Intent start = StartTest.start();
			StartTest.offline();
			Activity home = ThemesTest.open(start, android.R.id.list);
			ListView list = (ListView) home.findViewById(android.R.id.list);
			int at = ThemesTest.PAGES.indexOf("Our Story");
			list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
			// The test passes once the latest dialog (shown by the tap) is dismissed without an
			// exception; no screen is expected to start.
			AppRun.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 30);
		} finally {
			stub("POST", "app?theme=Theme3&ThemeStyle=");
		}
	}

	@Test
	public void anAppLeftWithNoPagesIsSaidSoOnTheIphoneListHomeInsteadOfListingItsCachedPages() throws Exception {
		// The records are read before any change so the finally block can put the table back
		// exactly as read.
		List<Map<String, String>> pages = MenuAndOrdersTest.records("appPages");
		stub("POST", "app?theme=Theme4");
		try {
			// The start caches the pages; then the app's pages are all taken down.
			Intent start = StartTest.start();
			// Deleting after the start has run leaves its cached page list in place while the
			// service has none.
			stub("DELETE", "records/appPages?AppId=YOUR_APP_ID");
			// A fresh process: the home asks the service for its pages.
			ReflectionHelpers.setStaticField(BusinessHomeiphonelistview.class, "count_value", 0);
			// Built with the start's own intent, as the start would open it.
			Activity home = Robolectric.buildActivity(BusinessHomeiphonelistview.class, start).setup().get();
			ListView list = (ListView) home.findViewById(android.R.id.list);
			AppRun.until(() -> list.getAdapter() != null, 30);
			assertEquals("This Company didn't have any providers", ShadowToast.getTextOfLatestToast());
			// The list is empty even though the start cached pages: on a fresh fetch the service's
			// empty answer wins, together with the toast.
			assertEquals(0, list.getAdapter().getCount());
		} finally {
			putBack("appPages", pages);
			stub("POST", "app?theme=Theme3&ThemeStyle=");
		}
	}

	/** Opens the list screen a page tap started and returns the texts of that id in its rows. */
	public static List<String> listed(Intent page, int id) throws Exception {
		// The started screen must be a ListActivity. The wait allows up to 20 for at least one
		// row, and getView(i, null, list) inflates each row fresh, so rows beyond the visible area
		// are read too and no layout pass is needed.
		ListView list = ((android.app.ListActivity) Robolectric.buildActivity((Class) Class.forName(page.getComponent().getClassName()), page)
				.setup().get()).getListView();
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 20);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			collect(list.getAdapter().getView(i, null, list), id, out);
		}
		return out;
	}

	/** Taps the page of that name on a TileView or Scroll X home and returns the screen it starts. */
	static Intent tapPage(Activity home, String name) throws Exception {
		if (home instanceof BusinessHomeHorizontalLower) {
			// Waits until the name is on screen; the index of the name among the row's texts is
			// then used as the child index, which works because each child of the row holds one
			// txtNewsSource.
			AppRun.until(() -> texts(root(home), R.id.txtNewsSource).contains(name), 10);
			ViewGroup row = (ViewGroup) ((ViewGroup) home.findViewById(R.id.scrollView)).getChildAt(0);
			row.getChildAt(texts(row, R.id.txtNewsSource).indexOf(name)).performClick();
			return Ui2ThemesTest.started(home);
		}
		// Tile homes show their pages in gridView1, so the grid tap helper is used instead.
		return Ui2ThemesTest.tapPage(home, R.id.gridView1, name);
	}

	@Test
	public void servicesAndProductsPagesListTheCompanysServicesAndProducts() throws Exception {
		// The service and product are added before any home opens and are deleted in the finally
		// block by ServiceId and ProductName.
		stub("POST", SERVICE);
		stub("POST", PRODUCT);
		try {
			// TileView opens a page through PageScreens, Scroll X through HorizontalTopAdapter.
			for (String style : new String[] { "TileView", "Scroll%20X" }) {
				stub("POST", "app?theme=CustomTheme1&ThemeStyle=" + style);
				Activity home = fromTheStart();
				Intent services = tapPage(home, "Services");
				assertEquals(style, CompanyServices.class.getName(), services.getComponent().getClassName());
				assertTrue(listed(services, R.id.lblListHeader).contains("Knife sharpening"));
				Intent products = tapPage(home, "Products");
				assertEquals(style, BusinessProducts.class.getName(), products.getComponent().getClassName());
				assertTrue(listed(products, R.id.productname).contains("Chef knife"));
				// Its header sits in the title bar, which the TabColor fills.
				Activity shown = Robolectric.buildActivity(BusinessProducts.class, products).setup().get();
				View title = root(shown).findViewById(R.id.title);
				assertEquals(style, title, shown.findViewById(R.id.Header).getParent());
				assertTrue(style, title.getHeight() > 0);
			}
		} finally {
			stub("POST", "app?theme=Theme3&ThemeStyle=");
			stub("DELETE", "records/H_services?ServiceId=9");
			stub("DELETE", "records/H_products?ProductName=Chef%20knife");
		}
	}

	/** Opens the screen the intent starts; it shows this Header in its title bar, with a back control (ThemesTest.titled). */
	private static Activity titled(Intent in, String header) throws Exception {
		// MenuAndOrdersTest.next builds the screen the intent starts, and ThemesTest.titled checks
		// its title bar and back control before the Header text is compared.
		Activity a = MenuAndOrdersTest.next(in);
		ThemesTest.titled(a);
		assertEquals(header, ((TextView) a.findViewById(R.id.Header)).getText().toString());
		return a;
	}

	@Test
	public void orderItemAndMenuPagesOfAUi2AppShowTheirHeaderAndBackInTheTitleBarAndTheOrderPagesCart() throws Exception {
		// TileViewwithLogo is a tile home as well, so tapPage uses the grid.
		stub("POST", "app?theme=CustomTheme1&ThemeStyle=TileViewwithLogo");
		try {
			Activity home = fromTheStart();
			Activity order = titled(tapPage(home, "Order"), "Order");
			Activity details = MenuAndOrdersTest.item(order, 0, 0);
			ThemesTest.titled(details);
			// Both show a cart icon and a count that reads, and no "Back" that does nothing.
			for (Activity a : new Activity[] { order, details }) {
				ImageView cart = (ImageView) a.findViewById(R.id.cartimage);
				// The cart icon must have an image, a laid-out height and be visible on screen,
				// not merely present in the layout.
				assertTrue(cart.getDrawable() != null && cart.getHeight() > 0 && cart.isShown());
				TextView count = (TextView) a.findViewById(R.id.cartsize);
				// ThemesTest.contrast must be at least 3 for the count to be readable against what
				// lies behind it.
				assertTrue(count.isShown() && ThemesTest.contrast(count) >= 3);
				assertFalse(a.findViewById(R.id.dbackbtn).isShown());
			}
			// The cart reached from the order page is a SubmitOrder screen.
			assertEquals(SubmitOrder.class, ThemesTest.cartFrom(order).getClass());
			details.findViewById(R.id.imgView1).performClick();
			titled(Ui2ThemesTest.started(details), "Classic Burger");
			ListView menu = ((android.app.ListActivity) titled(tapPage(home, "Menu"), "Menu")).getListView();
			// The menu fills after it opens, so the test waits for a first row before tapping it;
			// that row's screen must be headed Burgers.
			AppRun.until(() -> menu.getAdapter().getCount() > 0, 20);
			menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
			titled(Ui2ThemesTest.started((Activity) menu.getContext()), "Burgers");
		} finally {
			stub("POST", "app?theme=Theme3&ThemeStyle=");
		}
	}

	/** Opens the drawer's first entry (the location) of a started home and waits for its search. */
	private static void openLocation(Activity home) throws Exception {
		// Adding Lakeside gives the search three rows; the @After method deletes it again.
		stub("POST", LAKESIDE);
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		shadowOf(drawer).performItemClick(0);
		AppRun.until(() -> home.findViewById(R.id.listView3) != null, 10);
		final ListView rows = (ListView) home.findViewById(R.id.listView3);
		// The wait is for exactly 3 rows so later index lookups see every location.
		AppRun.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3, 10);
		// The rows are laid out so texts() and performItemClick have child views to use.
		rows.measure(0, 0);
		rows.layout(0, 0, 480, 1600);
	}

	@Test
	public void changingTheNearbyAddressListsTheNearestLocationsFirst() throws Exception {
		Activity home = Robolectric.buildActivity(BusinessHomeTileColorBg.class, startExtras(BusinessHomeTileColorBg.class)).setup().get();
		openLocation(home);
		// The first click switches the control to edit mode, shown by its text turning to Update,
		// and the second click submits the typed address.
		BusinessHomeTileColorBg.nearbyeditandupdatebtn.performClick();
		assertEquals("Update", BusinessHomeTileColorBg.nearbyeditandupdatebtn.getText().toString());
		BusinessHomeTileColorBg.nearbyeditandupdateedittxt.setText("Home: Lake Shore Drive, Springfield");
		BusinessHomeTileColorBg.nearbyeditandupdatebtn.performClick();
		final ListView rows = BusinessHomeTileColorBg.listview3;
		// All three conditions are polled together: the geocoded latitude, the full row count and
		// the search flag, so the rows read below come from the new search.
		AppRun.until(() -> BusinessHomeTileColorBg.latitude == 39.7505 && rows.getAdapter().getCount() == 3
				&& BusinessHomeTileColorBg.clickboolsearch, 10);
		rows.measure(0, 0);
		rows.layout(0, 0, 480, 1600);
		assertEquals("[Lakeside, Main Street, Capitol]", texts(rows, R.id.Locationname).toString());
		// The rows are sorted by distance from the geocoded point. Lakeside, at 39.7500/-89.6000,
		// is about 0.0005 degrees off in each direction, roughly 0.04 mi, which shows as "0.0 mi"
		// with one decimal.
		assertEquals("[0.0 mi, 4.2 mi, 4.4 mi]", texts(rows, R.id.miles).toString());
		assertEquals("[Closed Now, Open Now, Open Now]", texts(rows, R.id.openclose).toString());
		// Lakeside's AppStatus of Closed Now and AppTimeStatus of 11:00 AM give "Closed until
		// 11:00 AM"; the other two rows are open.
		assertEquals("[Closed until 11:00 AM, Open until 10:00 PM, Open until 9:00 PM]", texts(rows, R.id.openclose1).toString());
	}

	@Test
	public void pickingALocationRowMakesItTheCurrentLocation() throws Exception {
		final Activity home = Robolectric.buildActivity(BusinessHomeListColorBg.class, startExtras(BusinessHomeListColorBg.class)).setup().get();
		openLocation(home);
		ListView rows = BusinessHomeListColorBg.listview3;
		// The row's position is found from the laid-out texts, so the click does not depend on the
		// order the search returned.
		shadowOf(rows).performItemClick(texts(rows, R.id.Locationname).indexOf("Main Street"));
		SharedPreferences chosen = context.getSharedPreferences("RestaurantName&Icon", 0);
		assertEquals("21", chosen.getString("locationid", null));
		assertEquals("Sample Bistro", chosen.getString("Restaurant", null));
		assertEquals("12 Main Street", chosen.getString("Line1", null));
		assertEquals("Springfield IL 62701", chosen.getString("citysatarzip", null));
		assertEquals("Open Now", chosen.getString("openclose", null));
		// The phone stored is the one shown in the picked row, compared by the same index.
		assertEquals(texts(rows, R.id.contactno).get(texts(rows, R.id.Locationname).indexOf("Main Street")),
				context.getSharedPreferences("RestaurantPhone", 0).getString("phoneno", null));
		assertEquals("Main Street", PreferenceManager.getDefaultSharedPreferences(context).getString("LOCATIONNAME", null));
		assertEquals("Sample Bistro", GlobalClass.getRestaurant());
		assertEquals("Main Street", GlobalClass.getRestaurantLocation());
		// The home then shows the pages again, the drawer naming the location.
		AppRun.until(() -> texts(root(home), R.id.txtViewDescription).size() == 2, 10);
		assertEquals("Main Street", BusinessHomeListColorBg.mPlanetTitles[0]);
	}

	@Test
	public void theMapShowsTheLocationsAsMarkersAndItsPopupPicksOne() throws Exception {
		final Activity home = Robolectric.buildActivity(BusinessHomeList.class, startExtras(BusinessHomeList.class)).setup().get();
		openLocation(home);
		home.findViewById(R.id.mapicon).performClick();
		// The map icon swaps the list for the map: the map becomes visible and the rows are gone.
		assertEquals(View.VISIBLE, BusinessHomeList.mapView.getVisibility());
		assertEquals(View.GONE, BusinessHomeList.listview3.getVisibility());
		GoogleMap map = BusinessHomeList.mapView.getMap();
		Marker grill = null;
		List<String> titles = new ArrayList<String>();
		for (Marker m : map.getMarkers()) {
			titles.add(m.getTitle());
			if (m.getTitle().equals("Capitol Grill")) {
				grill = m;
			}
		}
		Collections.sort(titles);
		// The sorted titles hold one other app's location and two markers titled with the app's
		// own name.
		assertEquals("[Capitol Grill, Sample Bistro, Sample Bistro]", titles.toString());
		// The marker's popup shows the location and makes it the current one; tapping it opens the pages.
		View popup = map.tapMarker(grill);
		assertEquals("Capitol Grill", ((TextView) popup.findViewById(R.id.AppName)).getText().toString());
		assertEquals("31", context.getSharedPreferences("RestaurantName&Icon", 0).getString("locationid", null));
		map.tapInfoWindow();
		// The info window tap closes the search, and the home shows its two pages again.
		AppRun.until(() -> texts(root(home), R.id.textView1).size() == 2, 10);
		// Back from the map to the list.
		shadowOf((ListView) home.findViewById(R.id.left_drawer)).performItemClick(0);
		AppRun.until(() -> home.findViewById(R.id.listicon) != null, 10);
		home.findViewById(R.id.mapicon).performClick();
		home.findViewById(R.id.listicon).performClick();
		assertEquals(View.GONE, BusinessHomeList.mapView.getVisibility());
		assertEquals(View.VISIBLE, BusinessHomeList.listview3.getVisibility());
	}

	@Test
	public void withSeveralLocationsTheStartAsksForOneAndOpensItsHome() throws Exception {
		// A location added to the one table of locations: the start counts it and the picker offers it.
		String second = LAKESIDE.replace("LocationId=22&LocationName=Lakeside", "LocationId=23&LocationName=Riverside");
		stub("POST", second);
		stub("POST", "app?theme=CustomTheme1&ThemeStyle=TileView");
		try {
			Activity picker = fromTheStart();
			assertEquals(MultipleLocations.class, picker.getClass());
			final ListView rows = (ListView) picker.findViewById(R.id.listView3);
			// Counting child views, not adapter rows, waits for the picker's own layout so the
			// rows can be read on screen.
			AppRun.until(() -> rows.getChildCount() == 2, 10);
			// Only the app's own locations are offered, each row showing the app and the location.
			List<String> names = new ArrayList<String>();
			for (int i = 0; i < rows.getChildCount(); i++) {
				TextView app = (TextView) rows.getChildAt(i).findViewById(R.id.restaurantname1);
				TextView location = (TextView) rows.getChildAt(i).findViewById(R.id.restaurantname);
				assertTrue(app.isShown() && location.isShown());
				names.add(app.getText() + " " + location.getText());
			}
			Collections.sort(names);
			assertEquals("[Sample Bistro Main Street, Sample Bistro Riverside]", names.toString());
			// Picking Riverside stores its id, currency and latitude, starts its home with
			// LocationId 23 and finishes the picker.
			shadowOf(rows).performItemClick(texts(rows, R.id.Locationname).indexOf("Riverside"));
			SharedPreferences theme = context.getSharedPreferences("ThemeLocationId", 0);
			assertEquals("23", theme.getString("KEY_LOCATIONID", null));
			assertEquals("$", theme.getString("KEY_CURRENCY", null));
			assertEquals("39.7500", context.getSharedPreferences("Lat&Long", 0).getString("LATITUDE", null));
			Intent next = shadowOf(picker).getNextStartedActivity();
			assertEquals(BusinessHomeTileColorBg.class.getName(), next.getComponent().getClassName());
			assertEquals("23", next.getStringExtra("LocationId"));
			assertTrue(picker.isFinishing());
			// The next start opens that location's home directly, with the app's logo.
			Activity home = fromTheStart();
			assertEquals(BusinessHomeTileColorBg.class, home.getClass());
			assertEquals("23", home.getIntent().getStringExtra("LocationId"));
			assertTrue(home.getIntent().getStringExtra("Logo").startsWith("iVBOR"));
		} finally {
			stub("DELETE", "records/appLocations?LocationId=23");
			stub("POST", "app?theme=Theme3&ThemeStyle=");
		}
	}

	@Test
	public void theAccountEntriesOpenTheirScreensAndSignOutReopensTheHome() throws Exception {
		// The signed-in flag lets the drawer's account entry offer the account screens.
		context.getSharedPreferences("Signindetails", 0).edit().putString("signinval", "Usertrue").commit();
		Intent in = startExtras(BusinessHomeList.class);
		in.putExtra("UserId", "701");
		in.putExtra("FirstName", "Ann");
		in.putExtra("LastName", "Lee");
		in.putExtra("UserEmail", "ann@mail.example");
		final Activity home = Robolectric.buildActivity(BusinessHomeList.class, in).setup().get();
		// Drawer position 2 shows the account controls; the wait is for the sign-out control to
		// appear.
		shadowOf((ListView) home.findViewById(R.id.left_drawer)).performItemClick(2);
		AppRun.until(() -> home.findViewById(R.id.signout) != null, 10);

		home.findViewById(R.id.profile).performClick();
		Intent profile = shadowOf(home).getNextStartedActivity();
		assertEquals(UserProfile.class.getName(), profile.getComponent().getClassName());
		assertEquals("701", profile.getStringExtra("UserId"));
		assertEquals("ann@mail.example", profile.getStringExtra("UserEmail"));
		home.findViewById(R.id.privacypolicy).performClick();
		// Privacy and terms both open MunchEmPolicies, and only the extra's value tells them
		// apart.
		assertEquals("PrivacyPolicy", shadowOf(home).getNextStartedActivity().getStringExtra("MunchEmPolicies"));
		home.findViewById(R.id.termsandconditions).performClick();
		Intent terms = shadowOf(home).getNextStartedActivity();
		assertEquals(MunchEmPolicies.class.getName(), terms.getComponent().getClassName());
		assertEquals("TermsandConditions", terms.getStringExtra("MunchEmPolicies"));

		home.findViewById(R.id.signout).performClick();
		android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to Signout?", shadowOf(ask).getMessage().toString());
		// Confirming the dialog signs out; after a short settle the flag reads "false" and the
		// home restarts itself.
		ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.settle(100);
		assertEquals("false", context.getSharedPreferences("Signindetails", 0).getString("signinval", null));
		Intent again = shadowOf(home).getNextStartedActivity();
		assertEquals(BusinessHomeList.class.getName(), again.getComponent().getClassName());
		// The reopened home (no extras) has no user any more: Profile opens nothing.
		final Activity after = Robolectric.buildActivity(BusinessHomeList.class, again).setup().get();
		shadowOf((ListView) after.findViewById(R.id.left_drawer)).performItemClick(2);
		AppRun.until(() -> after.findViewById(R.id.profile) != null, 10);
		after.findViewById(R.id.profile).performClick();
		assertEquals(null, shadowOf(after).getNextStartedActivity());
	}
}
