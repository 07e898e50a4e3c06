/*
 * Robolectric tests that open the coupon, loyalty, survey, talk, event and club screens with the
 * extras and shared preferences their callers supply, then check what each screen shows and which
 * screen it starts next. The @Before step writes the Homesettings and RestaurantName&Icon
 * preferences that every test starts from. Screens are reached in one of two ways: page builds a
 * home screen's extras directly, while fromHome and tapped click the matching cell on the home
 * grid. Rows are read by asking a list's adapter for fresh views, and view trees are searched with
 * all and shows. Several tests change preferences, network state or server records partway through
 * (offline, pageStyles, records, AppId), so their later steps depend on the order of those calls.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Part J's jobs, run from the screens their callers open, with the callers' extras and
 * preferences, against the stand-in service (seed "part_J").
 */
@RunWith(RobolectricTestRunner.class)
public class EngagementTest {

	Context app;

	@Before
	public void prefs() {
		app = RuntimeEnvironment.getApplication();
		// AppId, AppName and CompanyId hold the same values that page puts into its extras, so a
		// screen reads the same app whether it takes them from preferences or from the intent.
		app.getSharedPreferences("Homesettings", 0).edit().putString("AppId", "YOUR_APP_ID")
				.putString("AppName", "Sample Bistro").putString("CompanyId", "11").commit();
		// Location 21 is the default here; couponsNoneAtLocation overwrites it with 22 to reach
		// the empty-list case. commit writes synchronously, so the values are stored before the
		// test body runs.
		app.getSharedPreferences("RestaurantName&Icon", 0).edit().putString("locationid", "21").commit();
	}

	/** The standard extras that the home screens send for a page. */
	Intent page(Class<?> screen, String pageType, String userId) {
		// Explicit intent that names the screen class. Robolectric.buildActivity can therefore
		// launch it without going through a home screen.
		Intent in = new Intent(app, screen);
		in.putExtra("PageType", pageType);
		// PageName is given the same value as PageType.
		in.putExtra("PageName", pageType);
		in.putExtra("CompanyName", "Sample Bistro");
		in.putExtra("KEY_COMPANYID", "11");
		in.putExtra("AppId", "YOUR_APP_ID");
		in.putExtra("AppName", "Sample Bistro");
		in.putExtra("LocationId", "21");
		// A null userId leaves out every user extra, which is how a signed-out caller is modelled;
		// talkSignedOutGoesToLogin depends on this to reach UserLogin.
		if (userId != null) {
			in.putExtra("UserId", userId);
			in.putExtra("FirstName", "Jo");
			in.putExtra("LastName", "Smith");
			in.putExtra("UserEmail", "jo@example.com");
		}
		return in;
	}

	static String text(View root, int id) {
		// Throws ClassCastException if the id is not a TextView and NullPointerException if it is
		// absent from root. EditText and Button ids also work because both are TextViews.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static View row(ListView list, int position) {
		// A null convertView makes the adapter build a new row that is not attached to the list.
		// recycledCouponRowsShowTheirOwnCoupon passes a convertView itself to exercise reuse.
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Opens the named page as the user does: the start opens its home (the seed's Theme3 home
	 * unless a test sets another theme), and the page is tapped there.
	 */
	static Activity fromHome(String page) throws Exception {
		// Launches the class named in the tapped intent's component, loaded by reflection, and
		// passes the intent so the screen gets the home's extras. asSubclass throws if that class
		// is not an Activity.
		Intent opened = tapped(page);
		return Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
				.setup().get();
	}

	/** The intent that the home the start opens sends when the named page is tapped in its grid. */
	static Intent tapped(String page) throws Exception {
		// The home comes from StartTest.start and ThemesTest.open, so its theme follows whatever
		// the service stub currently returns; loyalty() switches that theme before calling here.
		Activity home = ThemesTest.open(StartTest.start(), R.id.gridView1);
		android.widget.AbsListView list = (android.widget.AbsListView) home.findViewById(R.id.gridView1);
		// Scans the cells in position order and clicks the first whose name equals page. If two
		// cells share a label, the lowest position wins.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View cell = list.getAdapter().getView(i, null, list);
			if (ThemesTest.name(cell).equals(page)) {
				list.performItemClick(cell, i, i);
				// One-element array because the lambda can capture only effectively final locals;
				// the condition stores each intent it reads into the array.
				Intent[] opened = new Intent[1];
				// getNextStartedActivity removes the intent from the shadow's queue, so the value
				// kept in opened[0] is the only copy left, and it is the one returned.
				AppRun.until(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null, 30);
				return opened[0];
			}
		}
		// Reached only when no grid cell has the requested name.
		throw new AssertionError("no page " + page);
	}

	/** Adds (POST) or removes (DELETE) the stand-in's records that the query names. */
	static void records(String method, String tableAndQuery) throws Exception {
		// tableAndQuery is appended unchanged, so callers must URL-encode it, as offersPage does
		// with + and %-escapes.
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
				"https://api.example/stub/records/" + tableAndQuery).openConnection();
		c.setRequestMethod(method);
		// Opening the input stream sends the request; HttpURLConnection throws an IOException here
		// for an error status. The response body is discarded.
		c.getInputStream().close();
	}

	@Test
	public void couponsListAndDetails() throws Exception {
		// Later steps expect UserId 501 on the details intent, so this sign-in must happen before
		// the home is opened.
		StartTest.signedIn();
		final Activity a = fromHome("Coupons");
		final ListView list = (ListView) a.findViewById(R.id.list);
		// The adapter being set is the signal that the coupon load has finished; the count is read
		// only after it.
		AppRun.until(() -> list.getAdapter() != null, 20);
		assertEquals(2, list.getAdapter().getCount());
		AppRun.until(() -> list.getChildCount() > 0, 20); // the rows are on screen
		View first = row(list, 0);
		assertEquals("Burger Tuesday", text(first, R.id.CouponName));
		assertEquals("20% OFF", text(first, R.id.pastprice));
		assertEquals("BURGER20", text(first, R.id.pricedetails));
		// The click goes to the detached row view itself, so the adapter must give each row its
		// own click listener. The started intent is then read from the coupons activity.
		first.performClick();
		Intent details = shadowOf(a).getNextStartedActivity();
		assertEquals(CouponsDetails.class.getName(), details.getComponent().getClassName());
		assertEquals("501", details.getStringExtra("UserId"));
		Activity d = Robolectric.buildActivity(CouponsDetails.class, details).setup().get();
		assertEquals("Burger Tuesday", text(d.getWindow().getDecorView(), R.id.eventname));
		assertEquals("BURGER20", text(d.getWindow().getDecorView(), R.id.eventdate));
		assertEquals("2027-01-31", text(d.getWindow().getDecorView(), R.id.eventhost));
		// Checks that an image was decoded into the view, by comparing its intrinsic width with 8.
		assertEquals(8, ((ImageView) d.findViewById(R.id.eventimage)).getDrawable().getIntrinsicWidth());

		// Offline, every coupon of the last load comes back from the cache.
		offline();
		// Reuses the first screen's own intent, so the cached load sees the same extras as the
		// online one, with only the network state changed.
		final ListView cached = (ListView) Robolectric.buildActivity(CompanyCoupons.class, a.getIntent()).setup().get().findViewById(R.id.list);
		AppRun.until(() -> cached.getAdapter() != null, 20);
		assertEquals(2, cached.getAdapter().getCount());
	}

	/** Every view of a type under a view, in order. */
	static <T extends View> List<T> all(View v, Class<T> type, List<T> found) {
		// Pre-order, depth-first: a matching parent comes before its children, and children are
		// taken in index order. The root itself counts when it matches.
		if (type.isInstance(v)) {
			found.add(type.cast(v));
		}
		// Only ViewGroups are descended into; other views end the recursion.
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				all(((ViewGroup) v).getChildAt(i), type, found);
			}
		}
		return found;
	}

	static <T extends View> List<T> all(View v, Class<T> type) {
		// Starts from a new list, so results of separate calls never mix.
		return all(v, type, new ArrayList<T>());
	}

	static boolean shows(View v, String text) {
		for (TextView t : all(v, TextView.class)) {
			// Requires an exact whole-string match. Any TextView subclass in the subtree, such as
			// an EditText or Button, counts.
			if (t.getText().toString().equals(text)) {
				return true;
			}
		}
		return false;
	}

	static String toast() {
		// Text of the most recent toast, or null if none was shown. Callers write
		// "...".equals(toast()) so that a null result is simply false.
		return ShadowToast.getTextOfLatestToast();
	}

	/** Sets the page styles that the start stores from the service, as named key/value pairs. */
	void pageStyles(String... keysAndValues) {
		// Keys are stored with a PageStyles prefix, so ("ShowTitle","true") writes
		// PageStylesShowTitle=true. Pairs are read two at a time; an odd count throws
		// ArrayIndexOutOfBoundsException on the last key. Keys that a call does not name keep
		// their earlier values.
		android.content.SharedPreferences.Editor e = app.getSharedPreferences("PageStyles", 0).edit();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			e.putString("PageStyles" + keysAndValues[i], keysAndValues[i + 1]);
		}
		e.commit();
	}

	/** Loyalty's reward and history rows, with the rewards list on screen. */
	static Activity loyaltyRows(Intent in) throws Exception {
		// Waits only for the rewards adapter. Callers read historylist afterwards on the
		// assumption that it is filled by then.
		Activity a = Robolectric.buildActivity(LoyaltyActivity.class, in).setup().get();
		final ListView rewards = (ListView) a.findViewById(R.id.rewardslist);
		AppRun.until(() -> rewards.getAdapter() != null, 20);
		return a;
	}

	@Test
	public void fontNamesOutsideTheSixKeepTheDefaultFont() throws Exception {
		// loyalty() signs in and changes the home theme, so it runs before the styles are set, and
		// every screen built below sees the styles.
		Intent loyalty = loyalty();
		// Helvetica is set for the title bar, body and button fonts. Each screen below must still
		// build and show its text.
		pageStyles("ShowTitle", "true", "TitleBarFont", "Helvetica", "BodyFont", "Helvetica", "ButtonTextFont", "Helvetica");
		// User U1, with the title shown under these styles; the first survey row must still carry
		// its name.
		Activity list = Robolectric.buildActivity(SurveysList.class, page(SurveysList.class, "Surveys", "U1")).setup().get();
		final ListView lv = ((android.app.ListActivity) list).getListView();
		AppRun.until(() -> lv.getAdapter() != null, 20);
		assertEquals("Dinner feedback", text(row(lv, 0), R.id.surveyName));

		Activity a = loyaltyRows(loyalty);
		assertEquals("Free dessert", text(row((ListView) a.findViewById(R.id.rewardslist), 0), R.id.RedeemGift));
		assertEquals("Free starter", text(row((ListView) a.findViewById(R.id.historylist), 0), R.id.RedeemGift));
		Activity post = Robolectric.buildActivity(TalkPostActivity.class, page(TalkPostActivity.class, "Talk", "U1")).setup().get();
		assertEquals("Talk Post", text(post.getWindow().getDecorView(), R.id.Header));
		// Talk is opened for user 501; the condition waits until at least one post row has loaded.
		final ListView talk = ((android.app.ListActivity) Robolectric.buildActivity(TalkActivity.class, page(TalkActivity.class, "Talk", "501")).setup().get()).getListView();
		AppRun.until(() -> talk.getAdapter() != null && talk.getAdapter().getCount() > 0, 20);
		Activity club = Robolectric.buildActivity(EmailClub.class, page(EmailClub.class, "Email Club", null)).setup().get();
		// Email Club is opened with no user extras; its first-name hint must still appear.
		assertEquals("First name", ((EditText) club.findViewById(R.id.firstname)).getHint().toString());
		// The bill is entered on the loyalty screen that was built under the same styles.
		assertEquals("$25", billSubmitted(a, "25"));
	}

	@Test
	public void hiddenTitleWithoutTitleTextColourStillLoadsTheSurveyEventAndProgress() throws Exception {
		Intent loyalty = loyalty();
		// Hides the title and gives a background colour while TextColor is blank. The survey,
		// event and loyalty flows below must still load under these styles.
		pageStyles("ShowTitle", "false", "BackgroundColor", "#FFFFFF", "TextColor", "");
		Activity list = Robolectric.buildActivity(SurveysList.class, page(SurveysList.class, "Surveys", "U1")).setup().get();
		final ListView lv = ((android.app.ListActivity) list).getListView();
		AppRun.until(() -> lv.getAdapter() != null, 20);
		// The detached row and its position are passed, and the started intent is read from the
		// list activity's shadow.
		lv.performItemClick(row(lv, 0), 0, 0);
		Activity q = Robolectric.buildActivity(SurveyQuestions.class, shadowOf(list).getNextStartedActivity()).setup().get();
		final View table = q.findViewById(R.id.surveytable);
		// Three radio buttons in the table means the questions have been built.
		AppRun.until(() -> all(table, RadioButton.class).size() == 3, 30);

		Activity events = Robolectric.buildActivity(EventActivity.class, page(EventActivity.class, "Events", null)).setup().get();
		final ListView elv = ((android.app.ListActivity) events).getListView();
		AppRun.until(() -> elv.getAdapter() != null && elv.getAdapter().getCount() > 0, 20);
		elv.performItemClick(row(elv, 0), 0, 0);
		Activity d = Robolectric.buildActivity(EventDetails.class, shadowOf(events).getNextStartedActivity()).setup().get();
		assertTrue(shows(d.getWindow().getDecorView(), "1 Main St, Springfield"));

		assertEquals("$25", billSubmitted(loyaltyRows(loyalty), "25"));

		// Overwrites only ShowTitle; the background and text colour keys from the earlier call
		// remain.
		pageStyles("ShowTitle", "");
		final ListView coupons = (ListView) Robolectric.buildActivity(CompanyCoupons.class, page(CompanyCoupons.class, "Coupons", "501")).setup().get().findViewById(R.id.list);
		AppRun.until(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 2, 20);
	}

	/** Submits a bill on loyalty's screen and gives the pending amount that LoyaltySubmit shows for it. */
	static String billSubmitted(Activity b, String bill) throws Exception {
		((EditText) b.findViewById(R.id.todaysbill)).setText(bill);
		b.findViewById(R.id.loyaltysubmit).performClick();
		// peek leaves the intent queued, so the wait does not consume it, and
		// getNextStartedActivity on the next line can still take it.
		AppRun.until(() -> shadowOf(b).peekNextStartedActivity() != null, 20);
		// Opens LoyaltySubmit with the submitted intent and returns the text of its amountpending
		// view, for example "$25" for a bill of "25".
		return text(Robolectric.buildActivity(LoyaltySubmit.class, shadowOf(b).getNextStartedActivity()).setup().get().getWindow().getDecorView(), R.id.amountpending);
	}

	@Test
	public void buttonColourWithoutButtonTextColourStillShowsRedeem() throws Exception {
		Intent loyalty = loyalty();
		// Sets a button colour with a blank ButtonTextColor; the redeem button on an earned reward
		// must stay visible.
		pageStyles("ButtonColor", "#7BC272", "ButtonTextColor", "");
		Activity a = loyaltyRows(loyalty);
		View earned = row((ListView) a.findViewById(R.id.rewardslist), 0);
		// Row 0 of rewards is an earned reward, whose redeem button is shown.
		assertEquals(View.VISIBLE, earned.findViewById(R.id.ReddemReward).getVisibility());
	}

	@Test
	public void recycledCouponRowsShowTheirOwnCoupon() throws Exception {
		// No user extras; coupons load without a sign-in.
		Activity a = Robolectric.buildActivity(CompanyCoupons.class, page(CompanyCoupons.class, "Coupons", null)).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.list);
		AppRun.until(() -> list.getAdapter() != null, 20);
		View free = list.getAdapter().getView(1, null, list); // Free Coffee: no code, no image
		// The Free Coffee row is passed back as the view for position 0. The burger's code must
		// become visible again with its own text, even though the recycled row showed a coupon
		// with no code.
		View burger = list.getAdapter().getView(0, free, list);
		assertEquals(View.VISIBLE, burger.findViewById(R.id.pricedetails).getVisibility());
		assertEquals("BURGER20", text(burger, R.id.pricedetails));
		// Now the burger row is recycled for position 1, so anything the burger set must not carry
		// over to the coffee.
		View coffee = list.getAdapter().getView(1, burger, list);
		assertEquals("Free Coffee", text(coffee, R.id.CouponName));
		coffee.performClick();
		// The click on the recycled row must send the coffee's empty Image extra, not the burger's
		// image.
		assertEquals("", shadowOf(a).getNextStartedActivity().getStringExtra("Image"));
	}

	@Test
	public void emailClubSignUp() throws Exception {
		Activity a = fromHome("Email Club");
		EditText first = (EditText) a.findViewById(R.id.firstname);
		EditText last = (EditText) a.findViewById(R.id.lastname);
		EditText email = (EditText) a.findViewById(R.id.email);
		assertEquals(List.of("First name", "Last name", "Email"),
				List.of(first.getHint().toString(), last.getHint().toString(), email.getHint().toString()));
		// First and last names stay empty and the email is malformed. A single tap must set an
		// error on all three fields at once.
		email.setText("not-an-email");
		a.findViewById(R.id.subscribe).performClick();
		assertEquals("Enter First Name", first.getError().toString());
		assertEquals("Enter Last Name", last.getError().toString());
		assertEquals("Enter Valid Emailid", email.getError().toString());
		first.setText("Jo");
		last.setText("Smith");
		email.setText("jo.club@example.com");
		a.findViewById(R.id.subscribe).performClick();
		AppRun.until(() -> "You have been added to our email club. Thanks for being part of our club.".equals(toast()), 20);
		// Reads the stub's subscribers records and checks that the new email was stored.
		assertTrue(StartTest.stub("/stub/records/subscribers", false).contains("\"Email\":\"jo.club@example.com\""));
		// A second tap with the same email must be reported as a duplicate, not added again.
		a.findViewById(R.id.subscribe).performClick();
		AppRun.until(() -> "Given EmailId Already Exists".equals(toast()), 20);
	}

	@Test
	public void textClubSignUp() throws Exception {
		Activity a = fromHome("Text Club");
		EditText phone = (EditText) a.findViewById(R.id.phonenumber);
		assertEquals("First name", ((EditText) a.findViewById(R.id.firstname)).getHint().toString());
		assertEquals("Last name", ((EditText) a.findViewById(R.id.lastname)).getHint().toString());
		assertEquals("Phone number", phone.getHint().toString());
		((EditText) a.findViewById(R.id.firstname)).setText("Jo");
		((EditText) a.findViewById(R.id.lastname)).setText("Smith");
		// A short, partly punctuated number fails validation.
		phone.setText("555-12");
		a.findViewById(R.id.subscribe).performClick();
		assertEquals("Enter Valid Phone Number", phone.getError().toString());
		// Ten digits pass validation, and a second tap with the same number is reported as
		// existing.
		phone.setText("5551234567");
		a.findViewById(R.id.subscribe).performClick();
		AppRun.until(() -> "You have been added to our text club. Thanks for being part of our club.".equals(toast()), 20);
		a.findViewById(R.id.subscribe).performClick();
		AppRun.until(() -> "Given Phone Number Already Exists".equals(toast()), 20);
	}

	/**
	 * What user 501 signed in gets on tapping Loyalty on a CustomTheme1 home (the Theme1-6 homes
	 * open no screen for it).
	 */
	static Intent loyalty() throws Exception {
		StartTest.signedIn();
		// Switches the stubbed home theme to CustomTheme1 with IconView, because the Theme1-6
		// homes open nothing for Loyalty.
		HomeThemesTest.stub("POST", "app?theme=CustomTheme1&ThemeStyle=IconView");
		try {
			Intent in = tapped("Loyalty");
			assertEquals(LoyaltyActivity.class.getName(), in.getComponent().getClassName());
			return in;
		} finally {
			// The finally block restores the Theme3 home even if tapping or the assertion fails,
			// so later homes open with the default theme.
			HomeThemesTest.stub("POST", "app?theme=Theme3&ThemeStyle=");
		}
	}

	@Test
	public void loyaltyRewardsRedeemAndBill() throws Exception {
		Activity a = Robolectric.buildActivity(LoyaltyActivity.class, loyalty()).setup().get();
		final ListView rewards = (ListView) a.findViewById(R.id.rewardslist);
		ListView history = (ListView) a.findViewById(R.id.historylist);
		AppRun.until(() -> rewards.getAdapter() != null, 20);
		assertEquals("Spend $100 and get Free dessert", text(a.getWindow().getDecorView(), R.id.loyaltyprogram));
		// The history list is read right after the rewards adapter appears and must already hold
		// one redeemed reward.
		assertEquals(1, history.getAdapter().getCount());
		View done = row(history, 0);
		assertEquals("Free starter", text(done, R.id.RedeemGift));
		assertEquals("11/20/2026 07:30", text(done, R.id.RedeemedDate));
		// Row 1 is a reward that is still pending: its pending text is shown and its redeem button
		// is gone.
		View pending = row(rewards, 1);
		assertEquals(View.VISIBLE, pending.findViewById(R.id.RedeemPendingText).getVisibility());
		assertEquals(View.GONE, pending.findViewById(R.id.ReddemReward).getVisibility());
		View earned = row(rewards, 0);
		assertEquals("Free dessert", text(earned, R.id.RedeemGift));
		earned.findViewById(R.id.ReddemReward).performClick();
		// Redeeming finishes the screen, and it restarts itself with a new LoyaltyActivity intent,
		// checked below.
		AppRun.until(() -> a.isFinishing(), 20);
		Intent again = shadowOf(a).getNextStartedActivity();
		assertEquals(LoyaltyActivity.class.getName(), again.getComponent().getClassName());
		Activity b = Robolectric.buildActivity(LoyaltyActivity.class, again).setup().get();
		final ListView rewards2 = (ListView) b.findViewById(R.id.rewardslist);
		AppRun.until(() -> rewards2.getAdapter() != null, 20);
		// On the restarted screen the reward just redeemed in row 0 now shows as pending.
		assertEquals(View.VISIBLE, row(rewards2, 0).findViewById(R.id.RedeemPendingText).getVisibility());

		// Submitting with an empty bill sets an error on the field and starts nothing.
		b.findViewById(R.id.loyaltysubmit).performClick();
		assertEquals("Enter Today's Bill", ((EditText) b.findViewById(R.id.todaysbill)).getError().toString());
		((EditText) b.findViewById(R.id.todaysbill)).setText("25");
		b.findViewById(R.id.loyaltysubmit).performClick();
		AppRun.until(() -> shadowOf(b).peekNextStartedActivity() != null, 20);
		Intent submitted = shadowOf(b).getNextStartedActivity();
		assertEquals(LoyaltySubmit.class.getName(), submitted.getComponent().getClassName());
		View s = Robolectric.buildActivity(LoyaltySubmit.class, submitted).setup().get().getWindow().getDecorView();
		assertEquals("Ann's Progress", text(s, R.id.usernametext));
		assertEquals("Total purchases", text(s, R.id.totalpurchasetext));
		assertEquals("Spend for the reward", text(s, R.id.totalamtrewardtext));
		assertEquals("Today's bill", text(s, R.id.amountpendingtxt));
		assertEquals("Reward", text(s, R.id.rewardtext));
		// Totals on the progress screen: $120 purchased toward a $100 reward, with today's $25
		// bill shown as pending.
		assertEquals("$120", text(s, R.id.totalpurchases));
		assertEquals("$100", text(s, R.id.totalamtreward));
		assertEquals("$25", text(s, R.id.amountpending));
		assertEquals("Free dessert", text(s, R.id.reward));
	}

	@Test
	public void loyaltyVisit() throws Exception {
		Intent in = loyalty();
		// The AppId preference is changed after loyalty() has produced its intent. The program
		// text changes with it, so the loyalty screen reads AppId from preferences.
		app.getSharedPreferences("Homesettings", 0).edit().putString("AppId", "J_VISIT_APP").commit();
		Activity a = Robolectric.buildActivity(LoyaltyActivity.class, in).setup().get();
		AppRun.until(() -> text(a.getWindow().getDecorView(), R.id.loyaltyprogram).length() > 0, 20);
		assertEquals("Visit 10 times and get Free lunch", text(a.getWindow().getDecorView(), R.id.loyaltyprogram));
		// On this visit program, submit proceeds with no bill entered and leads to
		// LoyaltyVisitSubmit instead of LoyaltySubmit.
		a.findViewById(R.id.loyaltysubmit).performClick();
		AppRun.until(() -> shadowOf(a).peekNextStartedActivity() != null, 20);
		Intent visit = shadowOf(a).getNextStartedActivity();
		assertEquals(LoyaltyVisitSubmit.class.getName(), visit.getComponent().getClassName());
		View s = Robolectric.buildActivity(LoyaltyVisitSubmit.class, visit).setup().get().getWindow().getDecorView();
		assertEquals("Ann's Progress", text(s, R.id.usernametext));
		// For a visit program, the totalpurchases view shows a visit count rather than a dollar
		// amount.
		assertEquals("4", text(s, R.id.totalpurchases));
		assertEquals("Free lunch", text(s, R.id.reward));
	}

	@Test
	public void surveyAnswerAndProgress() throws Exception {
		Activity list = Robolectric.buildActivity(SurveysList.class, page(SurveysList.class, "Surveys", "U1")).setup().get();
		final ListView lv = ((android.app.ListActivity) list).getListView();
		AppRun.until(() -> lv.getAdapter() != null, 20);
		View r = row(lv, 0);
		assertEquals("Dinner feedback", text(r, R.id.surveyName));
		lv.performItemClick(r, 0, 0);
		Intent q = shadowOf(list).getNextStartedActivity();
		assertEquals(SurveyQuestions.class.getName(), q.getComponent().getClassName());
		// The survey's type travels to the questions screen as the SurveyType extra.
		assertEquals("Feedback", q.getStringExtra("SurveyType"));

		Activity a = Robolectric.buildActivity(SurveyQuestions.class, q).setup().get();
		final View table = a.findViewById(R.id.surveytable);
		AppRun.until(() -> all(table, RadioButton.class).size() == 3, 30);
		// Answers one question of each kind: the first radio button, the first check box and the
		// first text field.
		all(table, RadioButton.class).get(0).setChecked(true);
		all(table, CheckBox.class).get(0).setChecked(true);
		all(table, EditText.class).get(0).setText("More salt");
		a.findViewById(R.id.submit).performClick();
		// Waits with peek so that the SurveyProgress intent stays queued for the next line.
		AppRun.until(() -> shadowOf(a).peekNextStartedActivity() != null, 20);
		Intent progress = shadowOf(a).getNextStartedActivity();
		assertEquals(SurveyProgress.class.getName(), progress.getComponent().getClassName());

		// Answered before from this device: the stored answers come back checked.
		Activity again = Robolectric.buildActivity(SurveyQuestions.class, q).setup().get();
		// The second questions screen reuses intent q, so it asks for the same survey that was
		// just answered.
		final View table2 = again.findViewById(R.id.surveytable);
		AppRun.until(() -> all(table2, RadioButton.class).size() == 3, 30);
		assertTrue(all(table2, RadioButton.class).get(0).isChecked());
		assertTrue(all(table2, CheckBox.class).get(0).isChecked());
		assertEquals("More salt", all(table2, EditText.class).get(0).getText().toString());

		// Built from the progress intent saved before the second questions screen was opened.
		Activity p = Robolectric.buildActivity(SurveyProgress.class, progress).setup().get();
		AppRun.until(() -> text(p.getWindow().getDecorView(), R.id.SurveyPeriod).startsWith("Survey Period"), 20);
		// The period line joins the label and both dates with no space after the colon.
		assertEquals("Survey Period :2026-12-01 to 2027-03-31", text(p.getWindow().getDecorView(), R.id.SurveyPeriod));
		p.findViewById(R.id.SurveyProgress).performClick();
		final View ptable = p.findViewById(R.id.surveytable);
		AppRun.until(() -> shows(ptable, "(100%)"), 20);
		assertTrue(shows(ptable, "(0%)"));
		// a second tap shows the same table again
		List<String> once = new ArrayList<String>();
		// Collects the text of every TextView in order; any duplicated or reordered rows after a
		// second tap would make the two lists differ.
		for (TextView t : all(ptable, TextView.class)) {
			once.add(t.getText().toString());
		}
		p.findViewById(R.id.SurveyProgress).performClick();
		List<String> twice = new ArrayList<String>();
		for (TextView t : all(ptable, TextView.class)) {
			twice.add(t.getText().toString());
		}
		assertEquals(once, twice);
	}

	@Test
	public void talkPostsPictureAndComments() throws Exception {
		Activity talk = Robolectric.buildActivity(TalkActivity.class, page(TalkActivity.class, "Talk", "501")).setup().get();
		final ListView lv = ((android.app.ListActivity) talk).getListView();
		AppRun.until(() -> lv.getAdapter() != null, 20);
		View seeded = row(lv, 0);
		assertEquals("Lovely brunch today", text(seeded, R.id.UserComment));
		// Post dates show month/day and then time, with two spaces between them.
		assertEquals("12/05  10:15", text(seeded, R.id.CreatedDateandTime));
		// With a user present, button1 opens the posting screen rather than the login.
		talk.findViewById(R.id.button1).performClick();
		Intent postIntent = shadowOf(talk).getNextStartedActivity();
		assertEquals(TalkPostActivity.class.getName(), postIntent.getComponent().getClassName());

		Activity post = Robolectric.buildActivity(TalkPostActivity.class, postIntent).setup().get();
		// Writes a real 80-by-80 PNG to a temp file, so the posting screen has an actual image
		// file to load.
		File picture = File.createTempFile("talk", ".png");
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
		javax.imageio.ImageIO.write(image, "png", picture);
		Uri uri = Uri.parse("content://gallery.test/images/7");
		final String path = picture.getAbsolutePath();
		// For the gallery uri, the fake cursor answers moveToFirst with true and returns the temp
		// file's path for any column. Any path lookup on that uri therefore resolves to the PNG.
		shadowOf(post.getContentResolver()).setCursor(uri, new org.robolectric.fakes.BaseCursor() {
			@Override
			public boolean moveToFirst() {
				return true;
			}

			@Override
			public String getString(int column) {
				return path;
			}

			@Override
			public void close() {
			}
		});
		// Choosing the gallery item starts a picker activity. The next line consumes that started
		// intent and feeds back RESULT_OK with the gallery uri.
		post.onContextItemSelected(new RoboMenuItem(R.id.gallery));
		shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
		((EditText) post.findViewById(R.id.Commenttext)).setText("Great burgers tonight");
		post.findViewById(R.id.Post).performClick();
		// Read right after the click with no wait, so the post must complete and raise its toast
		// during the click.
		assertEquals("Posted Successfully", toast());

		Activity talk2 = Robolectric.buildActivity(TalkActivity.class, page(TalkActivity.class, "Talk", "501")).setup().get();
		final ListView lv2 = ((android.app.ListActivity) talk2).getListView();
		AppRun.until(() -> lv2.getAdapter() != null, 20);
		// The new post is listed first, ahead of the seeded post.
		View mine = row(lv2, 0);
		assertEquals("Great burgers tonight", text(mine, R.id.UserComment));
		assertEquals("Pat Lee", text(mine, R.id.UserName));
		// The picture posted with it gives the row non-empty image text and a visible image view.
		assertTrue(text(mine, R.id.imgtext).length() > 0);
		assertEquals(View.VISIBLE, mine.findViewById(R.id.imageView1).getVisibility());

		// A post's row opens its comments.
		shadowOf(lv2).performItemClick(1);
		// Position 1 is now the seeded post, whose comments are checked next.
		Intent comments = shadowOf(talk2).getNextStartedActivity();
		assertEquals(TalkDetailsComment.class.getName(), comments.getComponent().getClassName());
		Activity c = Robolectric.buildActivity(TalkDetailsComment.class, comments).setup().get();
		ListView clv = ((android.app.ListActivity) c).getListView();
		assertEquals("Lovely brunch today", text(c.getWindow().getDecorView(), R.id.UserComment));
		// The seeded post starts with one comment.
		assertEquals(1, clv.getAdapter().getCount());
		assertEquals("Agreed!", text(row(clv, 0), R.id.commentercomment));
		all(c.getWindow().getDecorView(), EditText.class).get(0).setText("Count me in");
		c.findViewById(R.id.done).performClick();
		// The added comment appears in the same list right after done, without reopening the
		// screen.
		assertEquals(2, clv.getAdapter().getCount());
		assertEquals("Count me in", text(row(clv, 1), R.id.commentercomment));
	}

	@Test
	public void eventsListAndDetails() throws Exception {
		Activity a = Robolectric.buildActivity(EventActivity.class, page(EventActivity.class, "Events", null)).setup().get();
		final ListView lv = ((android.app.ListActivity) a).getListView();
		AppRun.until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0, 20);
		View r = row(lv, 0);
		assertEquals("Jazz Night", text(r, R.id.eventname));
		// The row shows the start and end, each as month, day and time, joined by " - ".
		assertEquals("March 3  7pm - March 3  9:30pm", text(r, R.id.eventdate));
		lv.performItemClick(r, 0, 0);
		Intent details = shadowOf(a).getNextStartedActivity();
		assertEquals(EventDetails.class.getName(), details.getComponent().getClassName());
		Activity d = Robolectric.buildActivity(EventDetails.class, details).setup().get();
		assertTrue(shows(d.getWindow().getDecorView(), "1 Main St, Springfield"));
		d.findViewById(R.id.SavetoCalender).performClick();
		Intent calendar = shadowOf(d).getNextStartedActivity();
		// Save to calendar opens an edit intent typed as a calendar event item.
		assertEquals(Intent.ACTION_EDIT, calendar.getAction());
		assertEquals("vnd.android.cursor.item/event", calendar.getType());
	}

	@Test
	public void directionsToAnEventFromAnUnknownPlaceKeepTheVenue() throws Exception {
		Activity a = Robolectric.buildActivity(EventActivity.class, page(EventActivity.class, "Events", null)).setup().get();
		final ListView lv = ((android.app.ListActivity) a).getListView();
		AppRun.until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0, 20);
		lv.performItemClick(row(lv, 0), 0, 0);
		Activity d = Robolectric.buildActivity(EventDetails.class, shadowOf(a).getNextStartedActivity()).setup().get();
		d.findViewById(R.id.Directions).performClick();
		// The directions intent's data carries the route in its saddr and daddr query parameters.
		android.net.Uri route = shadowOf(d).getNextStartedActivity().getData();
		// With no known start place, saddr stays empty while daddr still holds the venue address.
		assertEquals("", route.getQueryParameter("saddr"));
		assertEquals("1 Main St, Springfield", route.getQueryParameter("daddr"));
	}

	void offline() {
		// Clears the active network and the Wi-Fi and mobile network infos on the shadow manager.
		// It stays offline for the rest of the test.
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
	}

	@Test
	public void couponsOffersNoneAndOffline() throws Exception {
		// Query for an extra app page that is not part of the seed; its values are already
		// URL-encoded for records.
		String offersPage = "appPages?AppId=YOUR_APP_ID&PageId=190&PageName=Offers&PageType=Special+Offers&PageContent=%5BCompanyCoupons%5D";
		// IconColor is sent only when adding. The DELETE uses the query without it to remove the
		// same page.
		records("POST", offersPage + "&IconColor=%23FFA726");
		Activity offers;
		try {
			// finally removes the added page even if opening it fails, so later homes show the
			// seeded pages only.
			offers = fromHome("Offers");
		} finally {
			records("DELETE", offersPage);
		}
		final ListView list = (ListView) offers.findViewById(R.id.list);
		AppRun.until(() -> list.getAdapter() != null, 20);
		// The Offers page lists a single coupon.
		assertEquals(1, list.getAdapter().getCount());
		AppRun.until(() -> list.getChildCount() > 0, 20);
		assertEquals("Family Feast", text(row(list, 0), R.id.CouponName));

		// Offline, the rows come from the cache the last load wrote, start date included.
		offline();
		// Opened with the Coupons page extras, yet offline it must show the Offers load that was
		// cached last.
		Activity cached = Robolectric.buildActivity(CompanyCoupons.class, page(CompanyCoupons.class, "Coupons", null)).setup().get();
		final ListView list2 = (ListView) cached.findViewById(R.id.list);
		AppRun.until(() -> list2.getAdapter() != null, 20);
		View r = row(list2, 0);
		assertEquals("Family Feast", text(r, R.id.CouponName));
		// The cached row keeps its start date as well as its name.
		assertEquals("2026-12-10", text(r, R.id.fromdate));
	}

	@Test
	public void couponsNoneAtLocation() throws Exception {
		// Location 22 has no coupons, so the screen fills its NoProducts message instead of rows.
		app.getSharedPreferences("RestaurantName&Icon", 0).edit().putString("locationid", "22").commit();
		Activity a = Robolectric.buildActivity(CompanyCoupons.class, page(CompanyCoupons.class, "Coupons", null)).setup().get();
		AppRun.until(() -> text(a.getWindow().getDecorView(), R.id.NoProducts).length() > 0, 20);
		assertEquals("This Restaurant doesn't contain any Coupons.", text(a.getWindow().getDecorView(), R.id.NoProducts));
	}

	@Test
	public void talkSignedOutGoesToLogin() throws Exception {
		Activity talk = Robolectric.buildActivity(TalkActivity.class, page(TalkActivity.class, "Talk", null)).setup().get();
		final ListView lv = ((android.app.ListActivity) talk).getListView();
		AppRun.until(() -> lv.getAdapter() != null, 20);
		// With no user extras, the post button leads to login instead of the posting screen.
		talk.findViewById(R.id.button1).performClick();
		Intent login = shadowOf(talk).getNextStartedActivity();
		assertEquals(UserLogin.class.getName(), login.getComponent().getClassName());
		// The login intent is told to come back to Talk through both the Table and Main extras.
		assertEquals("Talk", login.getStringExtra("Table"));
		assertEquals("Talk", login.getStringExtra("Main"));
	}

	@Test
	public void talkCommentsGoThroughSignInAndKeepTheSignedInUser() throws Exception {
		Activity talk = fromHome("Talk");
		final ListView lv = ((android.app.ListActivity) talk).getListView();
		AppRun.until(() -> lv.getAdapter() != null, 20);
		// Signed out, tapping a post's row leads to login rather than to its comments.
		shadowOf(lv).performItemClick(0);
		Intent login = shadowOf(talk).getNextStartedActivity();
		assertEquals(UserLogin.class.getName(), login.getComponent().getClassName());
		assertEquals("Talk", login.getStringExtra("Table"));

		// Signs in and reopens Talk from the home, so the user comes from the home's intent and
		// not from page.
		StartTest.signedIn();
		Activity signedIn = fromHome("Talk");
		final ListView lv2 = ((android.app.ListActivity) signedIn).getListView();
		AppRun.until(() -> lv2.getAdapter() != null, 20);
		shadowOf(lv2).performItemClick(0);
		Activity c = Robolectric.buildActivity(TalkDetailsComment.class, shadowOf(signedIn).getNextStartedActivity()).setup().get();
		// The comment screen labels the signed-in user's input with that user's name.
		assertTrue(shows(c.getWindow().getDecorView(), "Ann :"));
		all(c.getWindow().getDecorView(), EditText.class).get(0).setText("See you Friday");
		c.findViewById(R.id.done).performClick();
		// Read before the cleanup DELETE on the next line, so the new comment is still in the
		// returned records.
		String stored = StartTest.stub("/stub/records/talkComments", false);
		records("DELETE", "talkComments?Comments=See+you+Friday"); // the seed's comments stay as other tests read them
		// Requires the fields in this order: the comment, any non-empty TalkId, then UserId 501.
		// The full stored text is passed as the failure message.
		assertTrue(stored, java.util.regex.Pattern.compile("\"Comments\":\"See you Friday\",\"TalkId\":\"[^\"]+\",\"UserId\":\"501\"")
				.matcher(stored).find());
	}

	@Test
	public void talkPostEmptyOrRejected() throws Exception {
		Activity post = Robolectric.buildActivity(TalkPostActivity.class, page(TalkPostActivity.class, "Talk", "U1")).setup().get();
		// An empty box is caught before anything is posted.
		post.findViewById(R.id.Post).performClick();
		assertEquals("Please Enter The Comment in Box", toast());
		((EditText) post.findViewById(R.id.Commenttext)).setText("   ");
		// Text of spaces only passes the empty check, but the post is reported as unsuccessful.
		post.findViewById(R.id.Post).performClick();
		assertEquals("Posted UnSuccessfully", toast());
	}

	@Test
	public void surveysNoneAndOffline() throws Exception {
		// The J_VISIT_APP app has no surveys. Only the toast, which names AppName, is awaited, so
		// setup() is used without get().
		app.getSharedPreferences("Homesettings", 0).edit().putString("AppId", "J_VISIT_APP").commit();
		Robolectric.buildActivity(SurveysList.class, page(SurveysList.class, "Surveys", null)).setup();
		AppRun.until(() -> "Sample Bistro doesn't have any Surveys".equals(toast()), 20);

		// Restores the seeded AppId so that the second list loads surveys.
		app.getSharedPreferences("Homesettings", 0).edit().putString("AppId", "YOUR_APP_ID").commit();
		Activity list = Robolectric.buildActivity(SurveysList.class, page(SurveysList.class, "Surveys", null)).setup().get();
		final ListView lv = ((android.app.ListActivity) list).getListView();
		AppRun.until(() -> lv.getAdapter() != null, 20);
		// The list loaded online first; only then is the network cut off.
		offline();
		lv.performItemClick(row(lv, 0), 0, 0);
		// Offline, tapping a survey starts nothing and shows an alert dialog instead.
		assertEquals(null, shadowOf(list).getNextStartedActivity());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
