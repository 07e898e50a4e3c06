/*
 * Robolectric tests for the information pages (about, policies, more info, contact, directions,
 * careers, RSS, videos, photos, get-your-own-app and location search), checking what each shows,
 * starts or sends against the stub service. Before each test, prefs() seeds Homesettings, current
 * location 21 and a full PageStyles set, and individual tests clear or override these. Pages are
 * either built directly from the extras page() assembles or reached from the home through
 * EngagementTest.fromHome. Helpers read the last HTML loaded into a WebView, a TextView's text and
 * the next started intent, and tests that add service records delete them in a finally block.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

/** Part K: the information pages, against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class InfoMediaTest {

	/**
	 * The application context; prefs() sets it again before each test.
	 */
	private Context app;

	@Before
	public void prefs() {
		app = RuntimeEnvironment.getApplication();
		// An empty ThemeStyle is stored alongside the app and company ids the pages use when they
		// query the service.
		app.getSharedPreferences("Homesettings", 0).edit().putString("AppName", "Sample Bistro")
				.putString("AppId", "YOUR_APP_ID").putString("CompanyId", "11").putString("ThemeStyle", "").commit();
		// Location 21 is the current location that pages such as Contact and Directions resolve.
		app.getSharedPreferences("RestaurantName&Icon", 0).edit().putString("locationid", "21").commit();
		app.getSharedPreferences("PageStyles", 0).edit().putString("PageStylesBackgroundColor", "#FFFFFF")
				.putString("PageStylesBodyTextColor", "#333333").putString("PageStylesButtonColor", "#7BC272")
				.putString("PageStylesButtonHighlightColor", "#5A9E52").putString("PageStylesButtonOpacity", "1")
				.putString("PageStylesButtonShadowColor", "NoShadow").putString("PageStylesButtonTextColor", "#FFFFFF")
				.putString("PageStylesShowTitle", "true").putString("PageStylesTextColor", "#FFFFFF")
				.putString("PageStylesTitleBarColor", "#7BC272").commit();
	}

	/** The extras a home screen sends with a page. */
	private Intent page(Class<? extends Activity> screen, String pageName, String pageContent) {
		// Every style extra is set to an empty string, so screens reading them get "" rather than
		// a colour or font and must fall back on their own.
		Intent in = new Intent(app, screen);
		in.putExtra("CompanyName", "Sample Bistro").putExtra("KEY_COMPANYID", "11").putExtra("AppId", "YOUR_APP_ID")
				.putExtra("AppName", "Sample Bistro").putExtra("PageName", pageName).putExtra("PAGECONTENT", pageContent)
				.putExtra("LocationId", "21");
		for (String style : new String[] { "bgColor", "ForeColour", "HeaderTextColor", "ButtonTextColor", "TabColor",
				"FontSize", "FontStyle", "FontWeight", "ButtonFontSize", "ButtonFontStyle", "ButtonFontWeight",
				"HeaderFontSize", "HeaderFontStyle", "HeaderFontWeight", "TitleVisible", "LogoVisible", "Logo" }) {
			in.putExtra(style, "");
		}
		return in;
	}

	private static String html(Activity a, int webView) {
		// Returns "" until the first loadDataWithBaseURL, so the polling lambdas can call
		// contains() on it before the page has loaded.
		org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL last = shadowOf((WebView) a.findViewById(webView))
				.getLastLoadDataWithBaseURL();
		return last == null ? "" : last.data;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Opens the named page from the home the start opens, on a device that kept no page styles. */
	private Activity fromHome(String page) throws Exception {
		// Clearing PageStyles undoes prefs() for this test only; the @Before method seeds them
		// again for the next one.
		app.getSharedPreferences("PageStyles", 0).edit().clear().commit();
		return EngagementTest.fromHome(page);
	}

	@Test
	public void aboutShowsThePageAndOfflineItsCachedCopy() throws Exception {
		Activity online = fromHome("About Us");
		AppRun.until(() -> html(online, R.id.aboutUs_webview).contains("<h2>About Sample Bistro</h2>"), 20);

		// Clearing every network makes the second AboutUs, built with the same intent, show the
		// copy the online open stored.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
		Activity offline = Robolectric.buildActivity(AboutUs.class, online.getIntent()).setup().get();
		AppRun.until(() -> html(offline, R.id.aboutUs_webview).contains("<h2>About Sample Bistro</h2>"), 20);
	}

	@Test
	public void policiesShowPrivacyAndTermsPages() throws Exception {
		Activity privacy = Robolectric.buildActivity(MunchEmPolicies.class,
				new Intent(app, MunchEmPolicies.class).putExtra("MunchEmPolicies", "PrivacyPolicy")).setup().get();
		AppRun.until(() -> html(privacy, R.id.mwebview).contains("<h2>Privacy Policy</h2>"), 20);
		assertEquals("Privacy Policy", text(privacy, R.id.Header));

		Activity terms = Robolectric.buildActivity(MunchEmPolicies.class,
				new Intent(app, MunchEmPolicies.class).putExtra("MunchEmPolicies", "TermsandConditions")).setup().get();
		AppRun.until(() -> html(terms, R.id.mwebview).contains("<h2>Terms and Conditions</h2>"), 20);
	}

	@Test
	public void moreInfoShowsPriceRangeAndServices() throws Exception {
		Activity a = Robolectric.buildActivity(MoreInfoActivity.class, page(MoreInfoActivity.class, "more info", ""))
				.setup().get();
		// The price range arrives after the screen opens, so the test waits for it before reading
		// the service flags, each shown as "Yes" or "No".
		AppRun.until(() -> text(a, R.id.Pricerange).contains("$$"), 20);
		assertEquals("Free Wifi: Yes", text(a, R.id.FreeWifi));
		assertEquals("Waiter Service: Yes", text(a, R.id.WaiterService));
		assertEquals("Kid Freindly: No", text(a, R.id.KidsFrendly));
	}

	/** Taps a list or grid row as the user would, through the row view the adapter makes. */
	private static void tap(AdapterView<?> list, int position) {
		// A null convertView makes the adapter build a new row view, which is then passed to
		// performItemClick with the position as the id.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
	}

	private static Intent started(Activity a) {
		// getNextStartedActivity removes the intent it returns, so each call sees the next start.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void contactKeepsTheAddressAndSendsAMessage() throws Exception {
		Activity a = fromHome("Contact");
		// Opening the page stores the location's first address line under Contact.
		assertEquals("12 Main Street", app.getSharedPreferences("Contact", 0).getString("KEY_LINE1", ""));
		assertEquals("Call Now +1 (217) 555-0100", text(a, R.id.cphoneno));
		a.findViewById(R.id.call).performClick();
		// The tel: URI carries only the digits and the plus sign, without the spaces and brackets
		// of the shown number.
		assertEquals("tel:+12175550100", started(a).getDataString());
		((EditText) a.findViewById(R.id.name)).setText("Ann Lee");
		((EditText) a.findViewById(R.id.email)).setText("ann@mail.example");
		((EditText) a.findViewById(R.id.phoneno)).setText("2175550199");
		((EditText) a.findViewById(R.id.subject)).setText("Birthday");
		((EditText) a.findViewById(R.id.comments)).setText("Table for eight?");
		a.findViewById(R.id.submit).performClick();
		// The success message appearing shows the send has finished; the service's H_emails table
		// is then read back as JSON text.
		AppRun.until(() -> a.findViewById(R.id.successMessage).getVisibility() == View.VISIBLE, 20);
		String mails = StartTest.stub("/stub/records/H_emails", false);
		assertTrue(mails, mails.contains("\"Subject\":\"Birthday\",\"ToEmail\":\"contact@bistro.example\""));
		// the business can answer: the sender's name, email and phone come with the comment
		assertTrue(mails, mails.contains("\"Body\":\"Name: Ann Lee\\nEmail: ann@mail.example\\nPhone: 2175550199\\n\\nTable for eight?\""));
	}

	@Test
	public void contactRefusesAnIncompleteForm() throws Exception {
		Activity a = Robolectric.buildActivity(ContactUs.class, page(ContactUs.class, "Contact", "")).setup().get();
		((EditText) a.findViewById(R.id.email)).setText("not an address");
		a.findViewById(R.id.submit).performClick();
		assertEquals("Enter Name", ((EditText) a.findViewById(R.id.name)).getError().toString());
		assertEquals("Enter Valid Emailid", ((EditText) a.findViewById(R.id.email)).getError().toString());
		assertEquals("Enter Comment", ((EditText) a.findViewById(R.id.comments)).getError().toString());
		// After a settle the success message must still be hidden, showing an incomplete form
		// sends nothing.
		AppRun.settle(300);
		assertTrue(a.findViewById(R.id.successMessage).getVisibility() != View.VISIBLE);
	}

	@Test
	public void directionsListTheLocationsAndOpenTheRoute() throws Exception {
		Activity a = fromHome("Directions");
		ListView list = a.findViewById(android.R.id.list);
		// The seed app has one location, so the list settles at one row.
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 20);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Sample Bistro", ((TextView) row.findViewById(R.id.companyname)).getText().toString());
		assertEquals("12 Main Street", ((TextView) row.findViewById(R.id.companyline1)).getText().toString());
		row.findViewById(R.id.directions).performClick();
		// The directions button starts an intent whose data holds the address as the destination
		// (daddr).
		assertTrue(started(a).getData().toString().contains("daddr=12 Main Street"));
	}

	@Test
	public void careersListThePosts() throws Exception {
		Activity a = Robolectric.buildActivity(RestaurantCareers.class, page(RestaurantCareers.class, "Careers", ""))
				.setup().get();
		ListView list = a.findViewById(R.id.listview);
		// Both posts must load, and in this order.
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 20);
		assertEquals("Line cook", text(list.getAdapter().getView(0, null, list), R.id.careertitle));
		assertEquals("Server", text(list.getAdapter().getView(1, null, list), R.id.careertitle));
	}

	@Test
	public void rssListsTheFeedAndOpensAnItem() throws Exception {
		// the seed's pages hold no feed: a Theme1 home (which opens feeds) with a page of one, its
		// styles stored as a CustomTheme1 home stores them for the page it opens
		String news = "appPages?AppId=YOUR_APP_ID&PageId=191&PageName=News&PageType=RssFeed";
		// Each change to the service is undone in the finally block before the assertions run, so
		// a failed assertion cannot leave the News page or Theme1 behind.
		StartTest.stub("/stub/app?theme=Theme1", true);
		EngagementTest.records("POST", news + "&PageContent=https://www.upload-service.example/files/k/feed.xml&IconColor=%23FFA726");
		Activity a;
		try {
			// Themevalues runs with a plain activity to store the News page's styles before the
			// home is opened.
			new GlobalcalssService().Themevalues("YOUR_APP_ID", "News", Robolectric.setupActivity(Activity.class));
			a = EngagementTest.fromHome("News");
		} finally {
			EngagementTest.records("DELETE", news);
			StartTest.stub("/stub/app?theme=Theme3", true);
		}
		ListView list = a.findViewById(android.R.id.list);
		// The wait is for both feed items before row 1's title and colour are read.
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 20);
		TextView title = list.getAdapter().getView(1, null, list).findViewById(R.id.rsstitle);
		assertEquals("Holiday hours", title.getText().toString());
		assertEquals(android.graphics.Color.parseColor("#333333"), title.getCurrentTextColor());
		// Tapping the first item passes its link as the URL extra, and RSSwebView loads that same
		// URL into the WebView at the root of its content view.
		tap(list, 0);
		Intent in = started(a);
		assertEquals("https://www.upload-service.example/files/k/news-1.html", in.getStringExtra("URL"));
		Activity item = Robolectric.buildActivity(RSSwebView.class, in).setup().get();
		WebView web = (WebView) ((android.view.ViewGroup) item.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://www.upload-service.example/files/k/news-1.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void videosListAndPlayOne() throws Exception {
		Activity a = Robolectric.buildActivity(VideoActivity.class, page(VideoActivity.class, "Videos", "")).setup().get();
		ListView list = a.findViewById(android.R.id.list);
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 20);
		assertEquals("Our kitchen", text(list.getAdapter().getView(0, null, list), R.id.txtViewDescription));
		tap(list, 0);
		// The player is built from the intent the tap started, and its VideoView must hold the
		// item's video path.
		Activity play = Robolectric.buildActivity(URLVideoActivity.class, started(a)).setup().get();
		assertEquals("https://www.upload-service.example/files/k/kitchen.mp4",
				shadowOf((VideoView) play.findViewById(R.id.videoView)).getVideoPath());
	}

	@Test
	public void videosOpenOfflineUnderAPageNameWithASlash() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network and both the Wi-Fi and mobile entries are set to null so the page
		// sees no connection at all.
		shadowOf(cm).setActiveNetworkInfo(null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		Activity a = Robolectric.buildActivity(VideoActivity.class, page(VideoActivity.class, "Videos/Clips", "")).setup().get();
		ListView list = a.findViewById(android.R.id.list);
		// Read without waiting: the adapter must already exist, with no rows, once setup finishes,
		// even under a page name that contains a slash.
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void photosShowAGridThenFullScreenPages() throws Exception {
		Activity a = Robolectric.buildActivity(ImageActivity.class, page(ImageActivity.class, "Photos", "")).setup().get();
		GridView grid = a.findViewById(R.id.gridView);
		AppRun.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3, 20);
		// The click is on the image inside the row, not the row itself, and the grid position
		// travels as the position extra.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.grid_image).performClick();
		Intent in = started(a);
		assertEquals(1, in.getIntExtra("position", -1));
		Activity full = Robolectric.buildActivity(FullScreenViewActivity.class, in).setup().get();
		ViewPager pager = full.findViewById(R.id.pager);
		// The full-screen pager holds all three photos, opens at the tapped one, and moves to
		// another when asked.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(2);
		AppRun.settle(200);
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void getYourOwnAppNeedsAPhoneNumberThenSendsIt() throws Exception {
		Activity a = Robolectric.buildActivity(GetMyOwnMobileApp.class, page(GetMyOwnMobileApp.class, "Get Your Own App", ""))
				.setup().get();
		EditText phone = a.findViewById(R.id.phoneno);
		// The first click, with no number, only sets the error; the second, with a number, sends
		// it and the Thank You toast appears.
		a.findViewById(R.id.get_app).performClick();
		assertEquals("Enter Phone Number", phone.getError().toString());
		phone.setText("2175550123");
		a.findViewById(R.id.get_app).performClick();
		AppRun.until(() -> "Thank You".equals(ShadowToast.getTextOfLatestToast()), 20);
	}

	@Test
	public void searchLocationsNearMeOrByName() throws Exception {
		Activity a = Robolectric.buildActivity(SearchMultipleLocations.class,
				page(SearchMultipleLocations.class, "Locations", "").putExtra("Title", "Find us").putExtra("ForeColour", "#336699"))
				.setup().get();
		// Near-me starts MultipleLocations with NameSEO "Nearby", and its rows use the ForeColour
		// passed to the search page.
		a.findViewById(R.id.NearBySearchBtn).performClick();
		Intent near = started(a);
		assertEquals(MultipleLocations.class.getName(), near.getComponent().getClassName());
		assertEquals("Nearby", near.getStringExtra("NameSEO"));
		ListView rows = Robolectric.buildActivity(MultipleLocations.class, near).setup().get().findViewById(R.id.listView3);
		AppRun.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0, 20);
		TextView address = rows.getAdapter().getView(0, null, rows).findViewById(R.id.address);
		assertEquals(Color.parseColor("#336699"), address.getCurrentTextColor());
		((TextView) a.findViewById(R.id.autocomplete)).setText("Springfield");
		// A search by name passes the typed text as NameSEO instead.
		a.findViewById(R.id.FindBtn).performClick();
		assertEquals("Springfield", started(a).getStringExtra("NameSEO"));
	}

	@Test
	public void aGalleryWithoutPhotosSaysSoAndAFeedThatFailsOpensInTheBrowser() throws Exception {
		// Company 12 has no gallery images, so the gallery's toast names the app.
		app.getSharedPreferences("Homesettings", 0).edit().putString("CompanyId", "12").commit();
		Robolectric.buildActivity(ImageActivity.class, page(ImageActivity.class, "Photos", "")).setup();
		AppRun.until(() -> "Sample Bistro doesn't have any Gallery Images".equals(ShadowToast.getTextOfLatestToast()), 20);

		String missing = "https://www.upload-service.example/files/k/no-feed.xml";
		Activity rss = Robolectric.buildActivity(RssActivity.class, page(RssActivity.class, "News", missing)).setup().get();
		// The browser intent is read straight after setup, without polling, and carries the feed
		// URL that failed.
		Intent browser = started(rss);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(missing, browser.getDataString());
	}

	@Test
	public void photosOpenWithTheTitleHiddenAndNoTitleTextColour() throws Exception {
		// The title is hidden and the text colour is empty; the test only requires the grid to
		// load all three photos despite these styles.
		app.getSharedPreferences("PageStyles", 0).edit().putString("PageStylesShowTitle", "false")
				.putString("PageStylesTextColor", "").commit();
		Activity a = Robolectric.buildActivity(ImageActivity.class, page(ImageActivity.class, "Photos", "")).setup().get();
		GridView grid = a.findViewById(R.id.gridView);
		AppRun.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3, 20);
	}

	@Test
	public void videosAndAboutOpenWithTheTitleHiddenAndTheBarInTheBackgroundColour() throws Exception {
		app.getSharedPreferences("PageStyles", 0).edit().putString("PageStylesShowTitle", "false")
				.putString("PageStylesTextColor", "").putString("PageStylesBackgroundColor", "#F0E0D0").commit();
		Activity a = Robolectric.buildActivity(VideoActivity.class, page(VideoActivity.class, "Videos", "")).setup().get();
		ListView list = a.findViewById(android.R.id.list);
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 20);
		// With the title hidden, the title bar's gradient takes the page background colour; the
		// RSS page below does the same when ShowTitle is an empty string.
		assertEquals(Color.parseColor("#F0E0D0"), ((GradientDrawable) a.findViewById(R.id.title).getBackground()).getColors()[0]);

		Activity about = Robolectric.buildActivity(AboutUs.class, page(AboutUs.class, "About Us", "")).setup().get();
		assertEquals(Color.parseColor("#F0E0D0"), ((GradientDrawable) about.findViewById(R.id.title).getBackground()).getColors()[0]);
		app.getSharedPreferences("PageStyles", 0).edit().putString("PageStylesShowTitle", "").commit();
		Activity rss = Robolectric.buildActivity(RssActivity.class, page(RssActivity.class, "RSS", "")).setup().get();
		assertEquals(Color.parseColor("#F0E0D0"), ((GradientDrawable) rss.findViewById(R.id.title).getBackground()).getColors()[0]);
	}

	@Test
	public void pagesOpenWithAFontNameOutsideTheSix() throws Exception {
		// Font names the pages do not know are passed through three routes in turn, as intent
		// extras, in Homesettings and in PageStyles, and each screen must still load its rows.
		Intent in = page(DirectionsClass.class, "Directions", "").putExtra("HeaderFontStyle", "Helvetica")
				.putExtra("FontStyle", "Helvetica").putExtra("ButtonFontStyle", "Helvetica");
		ListView list = Robolectric.buildActivity(DirectionsClass.class, in).setup().get().findViewById(android.R.id.list);
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 20);

		app.getSharedPreferences("Homesettings", 0).edit().putString("HeaderFontStyle", "Helvetica")
				.putString("FontStyle", "Helvetica").commit();
		Activity a = Robolectric.buildActivity(MoreInfoActivity.class, page(MoreInfoActivity.class, "more info", ""))
				.setup().get();
		AppRun.until(() -> text(a, R.id.Pricerange).contains("$$"), 20);

		app.getSharedPreferences("PageStyles", 0).edit().putString("PageStylesTitleBarFont", "Helvetica")
				.putString("PageStylesBodyFont", "Helvetica").putString("PageStylesButtonTextFont", "Helvetica").commit();
		ListView careers = Robolectric.buildActivity(RestaurantCareers.class, page(RestaurantCareers.class, "Careers", ""))
				.setup().get().findViewById(R.id.listview);
		AppRun.until(() -> careers.getAdapter() != null && careers.getAdapter().getCount() == 2, 20);
	}

	@Test
	public void directionsToAnAddressWithAnAmpersandKeepTheWholeAddress() throws Exception {
		String corner = "appLocations?AppId=YOUR_APP_ID&LocationId=23&LocationName=Corner&AppName=Sample%20Bistro"
				+ "&CompanyId=11&Line1=5th%20%26%20Main&Line2=&City=Springfield&State=IL&Zip=62702";
		EngagementTest.records("POST", corner);
		try {
			Activity a = Robolectric.buildActivity(DirectionsClass.class, page(DirectionsClass.class, "Directions", ""))
					.setup().get();
			ListView list = a.findViewById(android.R.id.list);
			AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 20);
			View row = list.getAdapter().getView(1, null, list);
			assertEquals("5th & Main", text(row, R.id.companyline1));
			row.findViewById(R.id.directions).performClick();
			assertEquals("5th & Main,Springfield,IL,62702", started(a).getData().getQueryParameter("daddr"));
		} finally {
			EngagementTest.records("DELETE", "appLocations?LocationId=23");
		}
	}
}
