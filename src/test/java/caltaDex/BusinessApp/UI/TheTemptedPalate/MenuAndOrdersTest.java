/*
 * Drives the ordering screens end to end under Robolectric: the menu lists, the item details
 * screen with its option dialogs, the cart (SubmitOrder), checkout (OrderView), the payment and
 * success screens, and the order history. Every test starts from the shared preferences and empty
 * cart that prefs() sets up. Small helpers open screens from intents, read visible texts and list
 * rows, and wait through AppRun. Higher helpers (add, addToCart, cart, signIn, payAtRestaurant,
 * myOrder) chain those steps in the order the screens require. Placed orders and their lines and
 * choices are checked by reading JSON records back over HTTP.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/** Parts F and G: the menu, the item details and the cart, checkout, payment and order history. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndOrdersTest {

	/**
	 * Application context from RuntimeEnvironment, set in prefs() before each test and used to
	 * write the shared preferences that the screens read.
	 */
	Context app;

	/**
	 * Runs before each test, so every test starts from the same location, app and page-style
	 * preferences, an empty cart and no promotion code.
	 */
	@Before
	public void prefs() {
		app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("RestaurantName&Icon", 0).edit().putString("locationid", "21")
				.putString("Restaurant", "Sample Bistro").commit();
		app.getSharedPreferences("Homesettings", 0).edit().putString("AppId", "YOUR_APP_ID")
				.putString("AppName", "Sample Bistro").putString("CompanyId", "11").commit();
		app.getSharedPreferences("PageStyles", 0).edit().putString("PageStylesButtonColor", "#8B0000")
				.putString("PageStylesButtonTextColor", "#FFFFFF").putString("PageStylesBackgroundColor", "#FFFFFF")
				.putString("PageStylesBodyTextColor", "#222222").putString("PageStylesTextColor", "#FFFFFF").commit();
		// Each test reads the cart through a fresh FoodOrderAddtoMyOrder and still sees lines
		// added on other screens, so the cart's contents outlive any one instance; resetValues
		// empties them so no test sees the previous test's lines.
		new FoodOrderAddtoMyOrder().resetValues();
		// The promotion code, discount and count live in GlobalClass, so a code redeemed in one
		// test would otherwise still lower the next test's totals.
		GlobalClass.setPromotionCode(null);
		GlobalClass.setDiscountAmountValue(null);
		GlobalClass.setPromocount(0);
	}

	/**
	 * setup() runs the activity through create, start and resume, so its views and any work begun
	 * in onCreate exist when this returns.
	 */
	static <T extends Activity> T open(Class<T> screen, Intent in) {
		return Robolectric.buildActivity(screen, in).setup().get();
	}

	/**
	 * Throws ClassCastException if the id names a view that is not a TextView, and
	 * NullPointerException if the activity has no view with that id.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Works only for explicit intents; an intent with no component makes getComponent() return
	 * null and this throws.
	 */
	static String screen(Intent in) {
		return in.getComponent().getClassName();
	}

	/**
	 * Extras come as name, value, name, value; an odd count throws ArrayIndexOutOfBoundsException
	 * on the last name. A null value is stored as is, which is how a test gives the cart a null
	 * UserId.
	 */
	static Intent put(Intent in, String... extras) {
		for (int i = 0; i < extras.length; i += 2) {
			in.putExtra(extras[i], extras[i + 1]);
		}
		return in;
	}

	/**
	 * Collects text depth first, a view's own text before its children's, so the order follows the
	 * layout. For example, a row holding a name and a price gives [name, price].
	 */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		// Only the TextView's own visibility flag is checked, not its parents', and buttons count
		// too because Button extends TextView.
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}

	/**
	 * Each row is flattened to its visible texts joined with "|", so a row with four empty labels
	 * before name, quantity and price reads "||||Veggie Burger|1|$7.25".
	 */
	static List<String> rows(ListAdapter a, ViewGroup parent) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < a.getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row each time, so no row reuses
			// another's views.
			out.add(String.join("|", texts(a.getView(i, null, parent))));
		}
		return out;
	}

	@Test
	public void browseMenuCategoriesThenItemsWithPrices() throws Exception {
		MenuActivity menu = open(MenuActivity.class, new Intent());
		ListView cats = menu.getListView();
		// The category list fills after loading, so the test waits for at least one row before
		// reading it.
		AppRun.until(() -> cats.getAdapter() != null && cats.getAdapter().getCount() > 0, 20);
		assertTrue(rows(cats.getAdapter(), cats).get(0).contains("Burgers"));
		// The click is given the adapter's own view for row 0; the activity's item-click handler
		// then starts the items screen, which Robolectric records instead of launching.
		cats.performItemClick(cats.getAdapter().getView(0, null, cats), 0, 0);
		// getNextStartedActivity removes the intent it returns, so a second call would see the
		// next start or null.
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(MenuItems.class.getName(), screen(next));
		MenuItems items = open(MenuItems.class, next);
		ListView list = items.getListView();
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 20);
		List<String> lines = rows(list.getAdapter(), list);
		assertTrue(lines.toString(), lines.toString().contains("Classic Burger") && lines.toString().contains("8.50"));
	}

	/** The page styles a start stored, with `pairs` changed. */
	void styles(String... pairs) {
		// Changes only the named keys, on top of the page styles that prefs() stored. Pairs come
		// as key, value, like put(); an odd count throws.
		android.content.SharedPreferences.Editor e = app.getSharedPreferences("PageStyles", 0).edit();
		for (int i = 0; i < pairs.length; i += 2) {
			e.putString(pairs[i], pairs[i + 1]);
		}
		e.commit();
	}

	@Test
	public void anItemIsOrderedWhenTheStyleFontsAreNoneOfTheSix() throws Exception {
		// Sets title, body and button fonts to a name other than the six the code is expected to
		// know, then checks that ordering still works.
		styles("PageStylesShowTitle", "true", "PageStylesTitleBarFont", "Helvetica", "PageStylesBodyFont", "Helvetica",
				"PageStylesButtonTextFont", "Helvetica");
		// Group 0, row 1 of the Order page is the Veggie Burger, as the assertion that follows
		// shows.
		add(open(FoodOrdering.class, new Intent()), 0, 1);
		assertEquals("[Veggie Burger]", new FoodOrderAddtoMyOrder().getItemName().toString());
	}

	@Test
	public void menuAndOrderPagesWorkWithTheTitleHiddenAndNoTitleTextColour() throws Exception {
		// An empty title text colour goes through the menu, the items list and the Order page in
		// one run.
		styles("PageStylesShowTitle", "false", "PageStylesTextColor", "");
		MenuActivity menu = open(MenuActivity.class, new Intent());
		ListView cats = menu.getListView();
		AppRun.until(() -> cats.getAdapter() != null && cats.getAdapter().getCount() > 0, 20);
		cats.performItemClick(cats.getAdapter().getView(0, null, cats), 0, 0);
		MenuItems items = open(MenuItems.class, shadowOf(menu).getNextStartedActivity());
		ListView list = items.getListView();
		AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 20);
		add(open(FoodOrdering.class, new Intent()), 0, 1);
		assertEquals("[Veggie Burger]", new FoodOrderAddtoMyOrder().getItemName().toString());
	}

	@Test
	public void theCartOpensWithTheTitleHiddenAndNoTitleTextColour() throws Exception {
		// Checks that the cart still opens and prices its one line with the title hidden and no
		// title text colour.
		styles("PageStylesShowTitle", "false", "PageStylesTextColor", "");
		addToCart("1002", "Lemonade", "2.50");
		assertEquals("$2.50", text(cart(), R.id.Subtotal));
	}

	@Test
	public void anItemIsOrderedWithAButtonColourButNoButtonTextColour() throws Exception {
		// Only the button text colour is cleared; the button colour from prefs() stays.
		styles("PageStylesButtonTextColor", "");
		add(open(FoodOrdering.class, new Intent()), 0, 1);
		assertEquals("[Veggie Burger]", new FoodOrderAddtoMyOrder().getItemName().toString());
	}

	@Test
	public void orderMenuExpandsCategoriesAndOpensAnItemWithItsHours() throws Exception {
		FoodOrdering menu = open(FoodOrdering.class, new Intent());
		// The Order page's categories sit in an expandable list whose groups appear after loading,
		// hence the wait.
		ExpandableListView lv = (ExpandableListView) menu.findViewById(R.id.listview1);
		AppRun.until(() -> lv.getExpandableListAdapter() != null && lv.getExpandableListAdapter().getGroupCount() > 0, 20);
		MenuCategoryAdapter cats = (MenuCategoryAdapter) lv.getExpandableListAdapter();
		List<String> names = new ArrayList<String>();
		for (int g = 0; g < cats.getGroupCount(); g++) {
			// Each group row is flattened like rows() does, giving a category name and its status
			// such as "Burgers Order Now".
			names.add(String.join("|", texts(cats.getGroupView(g, false, null, lv))));
		}
		// The category with no TimeStatus is dropped.
		assertEquals("[Burgers Order Now, Drinks Order Later]", names.toString());
		// "Drinks" is ordered later: its items come with the "Advance Only" banner.
		cats.onGroupClick(lv, cats.getGroupView(1, false, null, lv), 1, 1);
		// The adapter's click handler runs before expandGroup, so the nested list of items exists
		// by the time the child view is asked for.
		lv.expandGroup(1);
		// Child 0 of a category is itself an ExpandableListView of items, filled after loading;
		// the loop rebuilds it until it has a group.
		AppRun.until(() -> ((ExpandableListView) cats.getChildView(1, 0, true, null, lv)).getExpandableListAdapter().getGroupCount() > 0, 20);
		ExpandableListView items = (ExpandableListView) cats.getChildView(1, 0, true, null, lv);
		Adapter2 drinks = (Adapter2) items.getExpandableListAdapter();
		View row = drinks.getGroupView(0, false, null, items);
		String shown = String.join("|", texts(row));
		assertTrue(shown, shown.contains("Lemonade") && shown.contains("Advance Only: Dinner"));
		// Tapping the item row starts the details screen; its extras carry the item's id, price
		// and the hours the screen shows.
		drinks.onGroupClick(items, row, 0, 0);
		Intent details = shadowOf(menu).getNextStartedActivity();
		assertEquals(FoodOrderingCategeryItemDetails.class.getName(), screen(details));
		assertEquals("1002", details.getStringExtra("Id"));
		assertEquals("2.50", details.getStringExtra("Price"));
		// No working time on the category: tomorrow's dinner hours are looked up.
		assertEquals("5:00 PM", details.getStringExtra("StartTime"));
	}

	/**
	 * Base intent for the details screen of a plain item; tests override Id, Name, Price, ViewOnly
	 * or Image with put() or putExtra. The empty Image asks the screen to load no picture.
	 */
	static Intent burger() {
		return put(new Intent(RuntimeEnvironment.getApplication(), FoodOrderingCategeryItemDetails.class), "Name",
				"Classic Burger", "Description", "Beef, lettuce, tomato", "Id", "1001", "Price", "8.50", "Image", "",
				"TimePeriodId", "1", "ViewOnly", "false", "ItemStatus", "Order Now", "StartTime", "11:00 AM", "EndTime",
				"03:00 PM", "PopularItem", "true", "SpicyItem", "false", "Vegetarian", "false", "GlutenFreeItem", "false",
				"RawItem", "false", "LocationId", "21", "AppId", "YOUR_APP_ID", "KEY_COMPANYID", "11", "TabColor",
				"#8B0000", "FontStyle", "");
	}

	/**
	 * Tapping row `position` of the item's options opens an AlertDialog holding an
	 * ExpandableListView with id lvExp; the wait covers both the dialog showing and that list
	 * being in it. Row 1 is Size and row 2 is Toppings in the tests here.
	 */
	public static ExpandableListView openOption(FoodOrderingCategeryItemDetails d, ListView lv, int position) throws Exception {
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lvExp) != null, 20);
		return (ExpandableListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lvExp);
	}

	/**
	 * Selects group `group` of an option list the way a tap would: the adapter's own click handler
	 * first, then expandGroup.
	 */
	static void pick(ExpandableListView list, int group) {
		View row = list.getExpandableListAdapter().getGroupView(group, false, null, list);
		((ExpandableListView.OnGroupClickListener) list.getExpandableListAdapter()).onGroupClick(list, row, group, group);
		list.expandGroup(group);
		// The list redraws the row as expanded, with its children.
		list.getExpandableListAdapter().getGroupView(group, true, null, list);
		for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(group); c++) {
			list.getExpandableListAdapter().getChildView(group, c, false, null, list);
		}
	}

	/** Size "Double" (+3.00), with its child option Cook answered "Well done" (+0.75), saved. */
	static void doubleWellDone(FoodOrderingCategeryItemDetails d, ListView options) throws Exception {
		// Option row 1 is Size, and its group 1 is Double.
		ExpandableListView size = openOption(d, options, 1);
		pick(size, 1);
		// Child 0 of the expanded Double group is the nested ExpandableListView for its child
		// option Cook.
		ExpandableListView cook = (ExpandableListView) size.getExpandableListAdapter().getChildView(1, 0, true, null, size);
		pick(cook, 0);
		// Cook's group 0 is expanded by pick(); its child 1 holds the Well done check box.
		cook.getExpandableListAdapter().getChildView(0, 1, false, null, cook).findViewById(R.id.checkBox1).performClick();
		save();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Ticks a choice's check box. */
	static void check(ExpandableListView list, int group) {
		// Ticking goes through performClick on the row's checkBox1, so the adapter's listener and
		// its limits run just as for a tap.
		list.getExpandableListAdapter().getGroupView(group, false, null, list).findViewById(R.id.checkBox1).performClick();
	}

	/**
	 * Presses the positive button of the newest AlertDialog, which must be the option dialog, then
	 * lets posted work run for 200 ms so prices and toasts are updated before the caller reads
	 * them.
	 */
	static void save() throws Exception {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.settle(200);
	}

	/** Opens the Order page's category `group` until it lists more than `row` items; its nested list of items. */
	public static ExpandableListView items(Activity menu, int group, int row) throws Exception {
		// Waits for more than `group` categories, so getGroupView(group) is in range.
		ExpandableListView lv = (ExpandableListView) menu.findViewById(R.id.listview1);
		AppRun.until(() -> lv.getExpandableListAdapter() != null && lv.getExpandableListAdapter().getGroupCount() > group, 20);
		MenuCategoryAdapter cats = (MenuCategoryAdapter) lv.getExpandableListAdapter();
		// The click handler runs before expandGroup, as in
		// orderMenuExpandsCategoriesAndOpensAnItemWithItsHours.
		cats.onGroupClick(lv, cats.getGroupView(group, false, null, lv), group, group);
		lv.expandGroup(group);
		// The child view is rebuilt on each poll until its nested list has more than `row` items,
		// so the caller can use index `row`.
		AppRun.until(() -> ((ExpandableListView) cats.getChildView(group, 0, true, null, lv)).getExpandableListAdapter().getGroupCount() > row, 20);
		return (ExpandableListView) cats.getChildView(group, 0, true, null, lv);
	}

	/** Taps row `row` of the Order page's category `group`; the item's details screen that the tap opens. */
	static Activity item(Activity menu, int group, int row) throws Exception {
		ExpandableListView items = items(menu, group, row);
		Adapter2 rows = (Adapter2) items.getExpandableListAdapter();
		rows.onGroupClick(items, rows.getGroupView(row, false, null, items), row, row);
		// started() waits for the intent the tap records, and next() builds that screen as Android
		// would.
		return next(started(menu, 20));
	}

	/** Adds an item without options to the cart from the Order page, through the details screen its row opens. */
	static void add(Activity menu, int group, int row) throws Exception {
		Activity d = item(menu, group, row);
		// The count is taken before the click, so the wait below can tell when exactly one more
		// line has been added.
		int before = new FoodOrderAddtoMyOrder().getItemName().size();
		// Gives the details screen half a second to finish its own loading before Add is pressed.
		AppRun.settle(500);
		d.findViewById(R.id.button1).performClick();
		// Waits for the cart to grow by one; if the click is refused, for instance by a required
		// option, the wait runs out instead.
		AppRun.until(() -> new FoodOrderAddtoMyOrder().getItemName().size() == before + 1, 20);
	}

	/** Adds an item without options to the cart through its details screen. */
	static void addToCart(String id, String name, String price) throws Exception {
		// Builds from burger(), so the new Id, Name and Price replace the burger's while its
		// hours, LocationId and ViewOnly "false" stay.
		FoodOrderingCategeryItemDetails d = open(FoodOrderingCategeryItemDetails.class,
				put(burger(), "Id", id, "Name", name, "Price", price));
		int before = new FoodOrderAddtoMyOrder().getItemName().size();
		AppRun.settle(500);
		d.findViewById(R.id.button1).performClick();
		AppRun.until(() -> new FoodOrderAddtoMyOrder().getItemName().size() == before + 1, 20);
	}

	/**
	 * Extras of a signed-in user with colours set and every font field empty; tests override
	 * UserId with put() to act as a guest.
	 */
	static Intent user(Class<?> screen) {
		Intent in = put(new Intent(RuntimeEnvironment.getApplication(), screen), "UserId", "701", "FirstName", "Max",
				"LastName", "Nophone", "UserEmail", "max.nophone@mail.example", "AddressId", "", "KEY_COMPANYID", "11", "AppId",
				"YOUR_APP_ID", "LocationId", "21", "CompanyName", "Sample Bistro", "TabColor", "#8B0000",
				"HeaderTextColor", "#FFFFFF", "ForeColour", "#222222", "bgColor", "#FFFFFF", "ButtonTextColor", "#FFFFFF");
		// Each font setting is passed as an empty string, so the screens go through their no-font
		// case.
		for (String f : new String[] { "FontStyle", "FontSize", "FontWeight", "ButtonFontStyle", "ButtonFontSize",
				"ButtonFontWeight", "HeaderFontStyle", "HeaderFontSize", "HeaderFontWeight" }) {
			in.putExtra(f, "");
		}
		return in;
	}

	/**
	 * Opens the cart for the user() extras and returns once the total text is filled, which the
	 * tests take to mean the totals are computed.
	 */
	static SubmitOrder cart() throws Exception {
		SubmitOrder s = open(SubmitOrder.class, user(SubmitOrder.class));
		AppRun.until(() -> ((TextView) s.findViewById(R.id.totalsum)).getText().length() > 0, 20);
		return s;
	}

	@Test
	public void cartShowsLinesAndTotalsRemovesALineAndNeedsPickUpOrDelivery() throws Exception {
		addToCart("1002", "Lemonade", "2.50");
		addToCart("1003", "Veggie Burger", "7.25");
		SubmitOrder s = cart();
		// Subtotal of the two lines: 2.50 + 7.25 = 9.75.
		assertEquals("$9.75", text(s, R.id.Subtotal));
		// TaxesByState 8 percent.
		assertEquals("$0.78", text(s, R.id.ServiceTax));
		// 9.75 + 0.78 = 10.53.
		assertEquals("$10.53", text(s, R.id.totalsum));

		// Submitting with neither PickUp nor Delivery chosen is refused with a toast.
		s.findViewById(R.id.conformOrder).performClick();
		assertEquals("Please Select Your Order PickUp/Delivery", toast());

		// PickUp at a time, then Submit opens one checkout for the two lines.
		pickUpAt(s, 18, 30);
		// 18:30 from the picker shows on the twelve-hour clock as 06:30 PM.
		assertEquals("PickUp: 06:30 PM", text(s, R.id.OrderSuccess));
		s.findViewById(R.id.conformOrder).performClick();
		AppRun.settle(300);
		Intent checkout = shadowOf(s).getNextStartedActivity();
		assertEquals(OrderView.class.getName(), screen(checkout));
		assertEquals("PickUp", checkout.getStringExtra("OrderType"));
		assertEquals("06:30 PM", checkout.getStringExtra("DeliveryTime"));
		// A second read returns null, so one Submit started exactly one checkout.
		assertEquals(null, shadowOf(s).getNextStartedActivity());
		// A long press on the lemonade, then "Delete Item" and YES.
		ListView lv = s.getListView();
		// The long press is called on the listener directly before showContextMenu, and
		// onContextItemSelected with R.id.cancel stands in for picking Delete Item from the menu.
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(0, null, lv), 0, 0);
		lv.showContextMenu();
		s.onContextItemSelected(new RoboMenuItem(R.id.cancel));
		AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to delete the item Lemonade", shadowOf(sure).getMessage().toString());
		// YES on the confirmation removes the line; settle lets the removal finish before the cart
		// is read.
		sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.settle(200);
		assertEquals("[Veggie Burger]", new FoodOrderAddtoMyOrder().getItemName().toString());
		// After the deletion the cart screen starts SubmitOrder again, which this checks as the
		// next started intent.
		assertEquals(SubmitOrder.class.getName(), screen(shadowOf(s).getNextStartedActivity()));

	}

	/** PickUp, at the time picked in the dialog it opens. */
	static void pickUpAt(SubmitOrder s, int hour, int minute) throws Exception {
		// PickUp opens a TimePickerDialog; updateTime sets the 24-hour time and its positive
		// button applies it.
		s.findViewById(R.id.PickUpBtn).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(hour, minute);
		time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.settle(200);
	}

	/** The records the stand-in holds in a table. */
	static List<Map<String, String>> records(String table) throws Exception {
		// GETs a JSON array of records for `table`, each record being field name to string value.
		URLConnection c = new URL("https://api.example/stub/records/" + table).openConnection();
		try (Reader r = new InputStreamReader(c.getInputStream(), "UTF-8")) {
			// The anonymous TypeToken subclass keeps the generic type List<Map<String, String>>
			// for Gson at run time; try-with-resources closes the reader even when parsing fails.
			return new Gson().fromJson(r,
					new TypeToken<List<Map<String, String>>>() {}.getType());
		}
	}

	/** The checkout as SubmitOrder opens it for the cart's lines. */
	static Intent checkout() {
		// The cart's lists are copied into ArrayLists, since putStringArrayListExtra takes only
		// ArrayList.
		FoodOrderAddtoMyOrder cart = new FoodOrderAddtoMyOrder();
		// Order type, total, date and time are fixed values; the line lists come from whatever the
		// cart holds when this is called.
		Intent in = put(user(OrderView.class), "Guestlogin", "Guest", "USERPHONENO", "5551234567", "OrderType",
				"PickUp", "TotalSum", "$10.53", "Deliverydate", "2026-12-18", "DeliveryTime", "06:30 PM");
		in.putStringArrayListExtra("Name", new ArrayList<String>(cart.getItemName()));
		in.putStringArrayListExtra("Price", new ArrayList<String>(cart.getItemprice()));
		in.putStringArrayListExtra("Quantity", new ArrayList<String>(cart.getQuantity()));
		in.putStringArrayListExtra("Id", new ArrayList<String>(cart.getItempid()));
		in.putStringArrayListExtra("TimePeriodId", new ArrayList<String>(cart.gettimePeriodId()));
		return in;
	}

	static Intent placeOrder(int button) throws Exception {
		// Opens checkout for the current cart, taps the payment button given, and returns what the
		// closing screen starts next.
		OrderView v = open(OrderView.class, checkout());
		// The PayOnline button's visibility is used as the sign that the order screen is ready for
		// either payment button.
		AppRun.until(() -> v.findViewById(R.id.PayOnline).getVisibility() == View.VISIBLE, 20);
		v.findViewById(button).performClick();
		// The screen finishes after the order is placed, so waiting for isFinishing means its
		// started intent is already recorded.
		AppRun.until(() -> v.isFinishing(), 20);
		return shadowOf(v).getNextStartedActivity();
	}

	static String page(String url) throws Exception {
		// Delimiter "\\A" matches only at the start of input, so next() returns the whole body as
		// one token; an empty body makes next() throw NoSuchElementException.
		try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}

	@Test
	public void payOnlineAnswersUnpaidAndItsCancelDropsTheOrder() throws Exception {
		addToCart("1002", "Lemonade", "2.50");
		Intent pay = placeOrder(R.id.PayOnline);
		assertEquals(PayUMoneyActivity.class.getName(), screen(pay));
		// The order id the payment screen carries is kept to check later that Cancel removes that
		// order.
		String id = pay.getStringExtra("NewOrderId");
		PayUMoneyActivity payu = open(PayUMoneyActivity.class, pay);
		WebView web = (WebView) payu.findViewById(R.id.webview1);
		// The WebView does not load pages under Robolectric; the test fetches the last URL itself
		// and checks that the page it gets does not report success.
		String html = page(shadowOf(web).getLastLoadedUrl());
		assertTrue(html, !html.contains("PaymentSuccess"));
		// The first href on the page is the unpaid return and the second the cancel; "&amp;" is
		// unescaped so the URLs match what a browser would follow.
		Matcher links = Pattern.compile("href='([^']*)'").matcher(html);
		links.find();
		String unpaid = links.group(1).replace("&amp;", "&");
		links.find();
		String cancel = links.group(1).replace("&amp;", "&");

		// The page's return: the order stays unpaid.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, unpaid);
		Intent back = shadowOf(payu).getNextStartedActivity();
		assertEquals("PaymentCancel", back.getStringExtra("PayuMoneyStatus"));
		// The success screen shows, for the PaymentCancel status, that the order is unpaid.
		OrderSuccess unpaidScreen = open(OrderSuccess.class, back);
		assertTrue(texts(unpaidScreen.getWindow().getDecorView()).contains("Payment cancelled. Your order is not paid."));

		// Its Cancel: the order is deleted and the screen closes.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, cancel);
		assertTrue(payu.isFinishing());
		// The order must be absent from every stored order; a record with no NewOrderId would
		// throw here.
		for (Map<String, String> o : records("G_orders")) {
			assertTrue(!o.get("NewOrderId").equals(id));
		}
	}

	static ListAdapter history() throws Exception {
		// Opens My Orders for the user() extras and waits until the list has an adapter.
		UserFoodOrdersList list = open(UserFoodOrdersList.class, user(UserFoodOrdersList.class));
		ListView orders = (ListView) list.findViewById(R.id.orderslist);
		AppRun.until(() -> orders.getAdapter() != null, 20);
		return orders.getAdapter();
	}

	/** Opens the screen an intent names, as the system would. */
	static Activity next(Intent in) {
		// The raw Class cast lets a class found only by name be passed to buildActivity, whose
		// parameter must be an Activity subclass.
		return (Activity) Robolectric.buildActivity((Class) intentClass(in), in).setup().get();
	}

	static Class<?> intentClass(Intent in) {
		try {
			// The class name comes from the intent's component, so only explicit intents work.
			return Class.forName(screen(in));
		} catch (ClassNotFoundException e) {
			// ClassNotFoundException is checked, so it is wrapped to keep next() free of a throws
			// clause; the test then fails with the cause attached.
			throw new AssertionError(e);
		}
	}

	/** Waits for the screen to start another; returns that intent. */
	static Intent started(Activity a, int seconds) throws Exception {
		// One-element array so the lambda can store the intent it reads.
		Intent[] in = new Intent[1];
		// Each poll removes one started intent; intents for a screen whose name ends in
		// GCMNDisplay are dropped and the wait goes on, so the caller gets the first other start.
		AppRun.until(() -> (in[0] = shadowOf(a).getNextStartedActivity()) != null
				&& !screen(in[0]).endsWith("GCMNDisplay"), seconds);
		return in[0];
	}

	/** The launcher's start; the CustomTheme1 home with the Order and My Orders buttons. */
	static Activity home() throws Exception {
		// Starts the launcher with ACTION_MAIN and opens the first screen it starts; the 60-second
		// limit is the longest wait in this class.
		return next(started(Robolectric.buildActivity(ECloudBiz.class, new Intent(Intent.ACTION_MAIN)).setup().get(), 60));
	}

	/** The Order page that the launcher's home opens from its Order button. */
	static FoodOrdering orderPage() throws Exception {
		Activity home = home();
		// The home is given half a second to finish its loading before its Order button is tapped.
		AppRun.settle(500);
		home.findViewById(R.id.orderbtn).performClick();
		return (FoodOrdering) next(started(home, 20));
	}

	@Test
	public void orderFromTheLauncherSignsInAtCheckoutAndKeepsTimeNoteChoicesAndTotals() throws Exception {
		// StartTest.stub is called with the CustomTheme1 app settings before the launcher starts;
		// the finally block calls it again with the Theme3 settings, even when an assertion fails.
		StartTest.stub("/stub/app?theme=CustomTheme1&ThemeStyle=TileviewwithLogoandbigbuttonforBurgerEm", true);
		try {
			// A last known GPS fix is set before the order is placed; OrderSuccess.latitude is
			// compared with it near the end.
			android.location.Location here = new android.location.Location("gps");
			here.setLatitude(39.75);
			here.setLongitude(-104.99);
			android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
			shadowOf(lm).setLastKnownLocation("gps", here);
			FoodOrdering menu = orderPage();
			// Category 0, row 0 of the Order page is the Classic Burger, whose details screen this
			// is.
			FoodOrderingCategeryItemDetails d = (FoodOrderingCategeryItemDetails) item(menu, 0, 0);
			ListView options = d.getListView();
			// More than two option rows means Size (row 1) and Toppings (row 2) are there to open.
			AppRun.until(() -> options.getAdapter().getCount() > 2, 20);
			assertEquals("$8.50", text(d, R.id.itemcost));
			// Size is a required radio option: adding without it is refused.
			d.findViewById(R.id.button1).performClick();
			assertEquals("Please select Required Choices", toast());
			// Size "Double" (+3.00) with its child option Cook "Well done" (+0.75); Cheese and Bacon.
			doubleWellDone(d, options);
			// Toppings groups 0 and 1 are Cheese and Bacon.
			ExpandableListView toppings = openOption(d, options, 2);
			check(toppings, 0);
			check(toppings, 1);
			save();
			// 8.50 + 3.00 Double + 0.75 Well done + 1.00 Cheese + 1.50 Bacon = 14.75.
			assertEquals("$14.75", text(d, R.id.itemcost));
			d.findViewById(R.id.image_plus).performClick();
			// The plus raises the quantity to 2: 2 × 14.75 = 29.50.
			assertEquals("$29.50", text(d, R.id.itemcost));
			d.findViewById(R.id.button1).performClick();
			// The screen closes at once; the task it leaves running adds the line, then closes its dialog.
			Dialog adding = ShadowDialog.getLatestDialog();
			AppRun.until(() -> d.isFinishing() && !adding.isShowing(), 20);
			// The child choice goes on the cart line with the others.
			assertEquals("[Classic Burger,1001,8.50,2,Item, Double,602,3,2,Choice, Cheese,603,1,2,Choice, Bacon,604,1.5,2,Choice, "
					+ "Well done,607,0.75,2,Choice]", FoodOrderAddtoMyOrder.getItem_choices_details().get(0).toString());
			addToCart("1002", "Lemonade", "2.50");

			menu.findViewById(R.id.cartimage).performClick();
			SubmitOrder s = (SubmitOrder) next(started(menu, 20));
			TextView total = (TextView) s.findViewById(R.id.totalsum);
			AppRun.until(() -> total.getText().length() > 0, 20);
			assertEquals("$32.00", text(s, R.id.Subtotal));
			// 10 percent off; the tax stays on the subtotal: 32.00 + 2.56 - 3.20.
			redeem(s, "WELCOME10");
			assertEquals("$31.36", total.getText().toString());
			pickUpAt(s, 12, 45);
			assertEquals("-$3.20", text(s, R.id.PromoFee));
			assertEquals("$31.36", total.getText().toString());
			((EditText) s.findViewById(R.id.note1)).setText("No onions please");
			// Submit with no one signed in leads to the sign-in screen, which signIn() waits for.
			s.findViewById(R.id.conformOrder).performClick();

			// No one is signed in: the checkout asks for it first.
			OrderView view = signIn(s, "ida.moss@mail.example", "secret4");
			assertEquals("PickUp: 12:45 PM", text(view, R.id.OrderType));
			Intent done = payAtRestaurant(view);
			String id = done.getStringExtra("NewOrderId");
			// Reads back the stored order by its id; null here would make the next line throw.
			Map<String, String> order = stored(id);
			assertEquals("702", order.get("UserId"));
			// Only the date's form is checked, since the date comes from the current day.
			assertTrue(order.get("DeliveryDate"), order.get("DeliveryDate").matches("\\d{4}-\\d{2}-\\d{2}.*"));
			assertEquals("12:45 PM|No onions please|31.36|32.00|2.56|0|WELCOME10|3.20",
					String.join("|", order.get("Time"), order.get("Note"), order.get("TotalPrice"), order.get("SubTotal"),
							order.get("TaxesByOrder"), order.get("DeliveryFee"), order.get("PromotionCode"),
							order.get("PromotionDiscountAmount")));
			// Every stored line of this order, not only the first, must keep time period 1.
			for (Map<String, String> line : records("G_orderItems")) {
				if (line.get("NewOrderId").equals(id)) {
					// The menu's time period goes with the line through the sign-in.
					assertEquals("1", line.get("TimePeriodId"));
				}
			}
			List<String> choices = new ArrayList<String>();
			for (Map<String, String> c : records("G_orderChoices")) {
				if (c.get("NewOrderId").equals(id)) {
					choices.add(c.get("ChoiceName") + " " + c.get("Price"));
				}
			}
			// The choices are stored in the same order as on the cart line, Double before Cheese
			// and Bacon even though Well done was chosen with Double.
			assertEquals("[Double 3, Cheese 1, Bacon 1.5, Well done 0.75]", choices.toString());

			// The controller is kept so the screen can be paused and stopped later, which is when
			// the cart is expected to empty.
			org.robolectric.android.controller.ActivityController<OrderSuccess> placed = Robolectric
					.buildActivity(OrderSuccess.class, done).setup();
			OrderSuccess success = placed.get();
			List<String> shown = texts(success.getWindow().getDecorView());
			assertTrue(shown.toString(), shown.contains("Order No: " + id) && shown.contains("Total: $31.36"));
			ListView lines = (ListView) success.findViewById(R.id.orderslist);
			String rows = rows(lines.getAdapter(), lines).toString();
			// The line's unit price counts the child choice once.
			assertTrue(rows, rows.contains("Classic Burger|2|$14.75") && rows.contains("Well done"));
			// OrderSuccess.latitude is a static field, set to the fix placed on the location
			// manager above.
			assertEquals(39.75, OrderSuccess.latitude, 0.001);
			// Once the screen is left, the cart is empty again.
			placed.pause().stop();
			assertEquals(0, new FoodOrderAddtoMyOrder().getItemName().size());

			// Starts the launcher again, as the next start would, and finds the order's row in My
			// Orders.
			View row = myOrder(id);
			// The row was inflated by the list screen, so its context is that activity, whose
			// started intents are read below.
			Activity list = (Activity) row.getContext();
			String listed = String.join("|", texts(row));
			assertTrue(listed, listed.contains("PickUp: 12:45 PM") && listed.contains("$31.36"));
			// Two burgers and a lemonade.
			assertEquals("3", ((TextView) row.findViewById(R.id.Quantity)).getText().toString());
			// Order Details opens UserFoodOrderDetails, showing subtotal 32.00, total 31.36 and
			// the pickup time.
			row.findViewById(R.id.OrderDetails).performClick();
			UserFoodOrderDetails details = (UserFoodOrderDetails) next(started(list, 20));
			List<String> detail = texts(details.getWindow().getDecorView());
			assertTrue(detail.toString(), detail.contains("$32.00") && detail.contains("$31.36")
					&& detail.toString().contains("PickUp by: 12:45 PM on"));

			// ReOrder fills the cart again from the order and opens the cart screen.
			row.findViewById(R.id.ReOrder).performClick();
			assertEquals(SubmitOrder.class.getName(), screen(started(list, 20)));
			FoodOrderAddtoMyOrder cart = new FoodOrderAddtoMyOrder();
			// The reordered line costs what it cost the first time.
			assertEquals("[Classic Burger, Lemonade]", cart.getItemName().toString());
			// substring(1) drops the currency sign; 29.50 is the two burgers at 14.75, as first
			// ordered.
			assertEquals(29.50, Double.parseDouble(cart.getItemprice().get(0).substring(1)), 0.001);
		} finally {
			StartTest.stub("/stub/app?theme=Theme3&ThemeStyle=", true);
		}
	}

	/** At the checkout's sign-in, signs in and keeps the phone number it shows; returns the order screen. */
	static OrderView signIn(SubmitOrder s, String email, String password) throws Exception {
		// The cart screen starts the sign-in screen; AccountTest.type is used to fill its email
		// and password fields.
		MenuLogin login = (MenuLogin) next(started(s, 20));
		AccountTest.type(login, R.id.username, email);
		AccountTest.type(login, R.id.password, password);
		login.findViewById(R.id.login).performClick();
		// After sign-in a dialog titled "User PhoneNo" shows; its positive button keeps the number
		// it shows and starts the order screen.
		AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "User PhoneNo".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())), 20);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return (OrderView) next(started(login, 20));
	}

	/** Pays at the restaurant once the order screen offers it; the order's success screen that it starts. */
	static Intent payAtRestaurant(OrderView view) throws Exception {
		// PayAtRestaurant is used only once visible, since the order screen shows its payment
		// buttons after loading.
		AppRun.until(() -> view.findViewById(R.id.PayAtRestaurant).getVisibility() == View.VISIBLE, 20);
		view.findViewById(R.id.PayAtRestaurant).performClick();
		return started(view, 20);
	}

	/** My Orders, from the home that the next start opens for the signed-in user: the order's row. */
	static View myOrder(String id) throws Exception {
		// Starts from the launcher, which this test's user is signed into, and taps the My Orders
		// button.
		Activity home = home();
		AppRun.settle(500);
		home.findViewById(R.id.reorderbtn).performClick();
		UserFoodOrdersList list = (UserFoodOrdersList) next(started(home, 20));
		ListView orders = (ListView) list.findViewById(R.id.orderslist);
		AppRun.until(() -> orders.getAdapter() != null, 20);
		View row = null;
		// Every row is scanned and the last whose texts contain exactly "ORD" followed by the id
		// is kept; null is returned when no row matches.
		for (int i = 0; i < orders.getAdapter().getCount(); i++) {
			View r = orders.getAdapter().getView(i, null, orders);
			if (texts(r).contains("ORD" + id)) {
				row = r;
			}
		}
		return row;
	}

	/** With two lines in the cart, My Orders > Order Details lists an earlier order's three lines. */
	@Test
	public void orderDetailsListTheOrdersLinesWhileTheCartHoldsFewer() throws Exception {
		// StartTest.stub is called with a user record for the sign-in below and then with the
		// CustomTheme1 app settings; the finally block calls it again with the Theme3 settings.
		StartTest.stub("/stub/records/users?UserId=710&FirstName=Rita&LastName=Vance&UserEmail=rita.vance@mail.example"
				+ "&Password=secret10&PhoneNo=5035550710&Code=&Active=true&RoleName=User&AddressId=", true);
		StartTest.stub("/stub/app?theme=CustomTheme1&ThemeStyle=TileviewwithLogoandbigbuttonforBurgerEm", true);
		try {
			FoodOrdering menu = orderPage();
			// Three lines: the Veggie Burger (category 0, row 1), the Lemonade (category 1, row
			// 0), then the Veggie Burger again.
			add(menu, 0, 1);
			add(menu, 1, 0);
			add(menu, 0, 1);
			menu.findViewById(R.id.cartimage).performClick();
			SubmitOrder s = (SubmitOrder) next(started(menu, 20));
			AppRun.until(() -> text(s, R.id.totalsum).length() > 0, 20);
			pickUpAt(s, 12, 15);
			s.findViewById(R.id.conformOrder).performClick();
			OrderView view = signIn(s, "rita.vance@mail.example", "secret10");
			Intent done = payAtRestaurant(view);
			// Pausing and stopping the success screen empties the cart, as the launcher test
			// checks.
			Robolectric.buildActivity(OrderSuccess.class, done).setup().pause().stop();
			// The cart is refilled with two lines, so the details must come from the stored order
			// and not from the cart.
			add(menu, 0, 1);
			add(menu, 1, 0);

			View row = myOrder(done.getStringExtra("NewOrderId"));
			row.findViewById(R.id.OrderDetails).performClick();
			UserFoodOrderDetails details = (UserFoodOrderDetails) next(started((Activity) row.getContext(), 20));
			ListView lines = details.getListView();
			assertEquals("[||||Veggie Burger|1|$7.25, ||||Lemonade|1|$2.50, ||||Veggie Burger|1|$7.25]",
					rows(lines.getAdapter(), lines).toString());
			// Subtotal, tax and total.
			List<String> shown = texts(details.getWindow().getDecorView());
			// 7.25 + 2.50 + 7.25 = 17.00; 8 percent tax is 1.36; 17.00 + 1.36 = 18.36.
			assertTrue(shown.toString(), shown.contains("$17.00") && shown.contains("$1.36") && shown.contains("$18.36"));
			// Its buttons in the button font that the start stored (Verdana).
			Typeface verdana = Typeface.createFromAsset(details.getAssets(), "fonts/verdana regular.ttf");
			for (int id : new int[] { R.id.feedback, R.id.CallRestaurant, R.id.Review, R.id.shareOrder, R.id.Directions }) {
				assertEquals(verdana, ((TextView) details.findViewById(id)).getTypeface());
			}
		} finally {
			StartTest.stub("/stub/app?theme=Theme3&ThemeStyle=", true);
		}
	}

	/**
	 * On a 480x800 screen, from the launcher of a CustomTheme1 and of a UI2 app, the cart shows both its lines,
	 * each amount beside its label and adding up, no row the code keeps hidden, its count in the bar, no idle "Back", and
	 * Submit Order scrolls into reach.
	 */
	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void onA480x800ScreenTheCartShowsItsLinesAndAmountsAndSubmitOrderIsReached() throws Exception {
		// One app settings style opened through orderPage(), the other through HomeThemesTest's
		// start and its Order page.
		String[] styles = { "TileviewwithLogoandbigbuttonforBurgerEm", "TileViewwithLogo" };
		try {
			for (String style : styles) {
				StartTest.stub("/stub/app?theme=CustomTheme1&ThemeStyle=" + style, true);
				// The cart is emptied at the start of each pass, so the second style does not see
				// the first one's lines.
				new FoodOrderAddtoMyOrder().resetValues();
				FoodOrdering menu = style.equals(styles[0]) ? orderPage()
						: (FoodOrdering) next(HomeThemesTest.tapPage(HomeThemesTest.fromTheStart(), "Order"));
				// The Veggie Burger is added here; ThemesTest.cartFrom opens the cart from the
				// Order page, and the two lines checked below are the burger and a lemonade.
				add(menu, 1, 0);
				SubmitOrder s = (SubmitOrder) ThemesTest.cartFrom(menu);
				AppRun.until(() -> text(s, R.id.totalsum).length() > 0, 20);
				Rect r = new Rect();
				for (int i = 0; i < 2; i++) {
					View line = s.getListView().getChildAt(i);
					// Laid out and wholly on screen.
					assertTrue("line " + i, line != null && line.getHeight() > 0 && line.getGlobalVisibleRect(r) && r.height() == line.getHeight());
				}
				// Each pair is a label view and its amount view, in the order Subtotal, Tax,
				// Delivery Fee, Convenience Fee, Total.
				int[][] rows = { { R.id.text5, R.id.Subtotal }, { R.id.tax, R.id.ServiceTax }, { R.id.delfee, R.id.Deliveryfee },
						{ R.id.Conveniencerowtxt, R.id.Conveniencerfee }, { R.id.total, R.id.totalsum } };
				String[] labels = { "Subtotal", "Tax", "Delivery Fee", "Convenience Fee", "Total" };
				double[] amounts = new double[rows.length];
				for (int i = 0; i < rows.length; i++) {
					View label = s.findViewById(rows[i][0]), amount = s.findViewById(rows[i][1]);
					assertEquals(labels[i], text(s, rows[i][0]));
					// Label and amount must share a parent, line up on one baseline (top plus
					// baseline offset) and have the label wholly left of the amount.
					assertTrue(labels[i], label.isShown() && amount.isShown() && label.getParent() == amount.getParent()
							&& label.getTop() + label.getBaseline() == amount.getTop() + amount.getBaseline() && label.getRight() <= amount.getLeft());
					// substring(1) drops the leading "$" before parsing; a negative amount shown
					// as "-$" would not parse.
					amounts[i] = Double.parseDouble(text(s, rows[i][1]).substring(1));
				}
				// Veggie Burger $7.25 and Lemonade $2.50, 8% tax.
				assertEquals("$9.75 $0.78 $10.53", text(s, R.id.Subtotal) + " " + text(s, R.id.ServiceTax) + " " + text(s, R.id.totalsum));
				// Total must equal the sum of the other four, within 0.001.
				assertEquals(amounts[4], amounts[0] + amounts[1] + amounts[2] + amounts[3], 0.001);
				// Service tax, promotion and redeem-message rows must all be hidden when no code
				// is in use.
				for (int id : new int[] { R.id.taxsvc, R.id.TaxService, R.id.PromoTitle, R.id.PromoFee, R.id.RemovePromo, R.id.NoRedemeTxt, R.id.RemovePromo1 }) {
					assertTrue(!s.findViewById(id).isShown());
				}
				TextView count = (TextView) s.findViewById(R.id.cartsize);
				// In the bar, in the header's colour on the bar's: white on the white page would read 1.
				assertTrue(count.getParent() == s.findViewById(R.id.title) && count.isShown() && ThemesTest.contrast(count) > 2);
				assertTrue(((ImageView) s.findViewById(R.id.cartimage)).getDrawable() != null);
				assertTrue(!s.findViewById(R.id.dbackbtn).isShown());
				if (style.equals(styles[0])) {
					pickUpAt(s, 12, 15);
					View submit = s.findViewById(R.id.conformOrder);
					// Asks the scroll container to bring the whole Submit button on screen; settle
					// lets the scroll finish before its visible rect is compared with its height.
					submit.requestRectangleOnScreen(new Rect(0, 0, submit.getWidth(), submit.getHeight()), true);
					AppRun.settle(100);
					assertTrue(submit.getGlobalVisibleRect(r) && r.height() == submit.getHeight());
					submit.performClick();
					OrderView view = signIn(s, "ida.moss@mail.example", "secret4");
					// The stored total must be 10.53, the same 9.75 + 0.78 the cart showed.
					assertEquals("10.53", stored(payAtRestaurant(view).getStringExtra("NewOrderId")).get("TotalPrice"));
				} else {
					// Clearing the cart hides the redeem row, and its code field and button with it.
					s.findViewById(R.id.ClearCart).performClick();
					ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
					AppRun.settle(200);
					assertTrue(!s.findViewById(R.id.PromotionCode).isShown() && !s.findViewById(R.id.Redeem).isShown());
				}
			}
		} finally {
			StartTest.stub("/stub/app?theme=Theme3&ThemeStyle=", true);
		}
	}

	/**
	 * Returns the first stored order with that NewOrderId, or null if none has it.
	 */
	static Map<String, String> stored(String id) throws Exception {
		for (Map<String, String> o : records("G_orders")) {
			if (o.get("NewOrderId").equals(id)) {
				return o;
			}
		}
		return null;
	}

	/** Picks an entry of an order row's menu. */
	static void menu(ListAdapter orders, View row, String entry) {
		// The row's imageView1 opens a popup list of actions; its ListView comes from the
		// adapter's popupWindowList field.
		row.findViewById(R.id.imageView1).performClick();
		UserFoodOrderCustomAdapter adapter = (UserFoodOrderCustomAdapter) orders;
		ListView items = (ListView) adapter.popupWindowList.getContentView();
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			View item = items.getAdapter().getView(i, null, items);
			// Each entry is expected to be a plain TextView; every entry whose text equals `entry`
			// is clicked.
			if (((TextView) item).getText().toString().equals(entry)) {
				items.performItemClick(item, i, i);
			}
		}
	}

	@Test
	public void orderHistoryEditsAndDeletesAnOrder() throws Exception {
		addToCart("1002", "Lemonade", "2.50");
		String id = placeOrder(R.id.PayAtRestaurant).getStringExtra("NewOrderId");
		ListAdapter orders = history();
		// A FrameLayout parent only gives the adapter a ViewGroup to inflate into; the row is not
		// attached to a screen.
		View row = orders.getView(0, null, new FrameLayout(app));
		Activity list = (Activity) row.getContext();

		menu(orders, row, "Edit Order");
		Intent edit = shadowOf(list).getNextStartedActivity();
		assertEquals(FoodOrderingEdit.class.getName(), screen(edit));
		FoodOrderingEdit e = open(FoodOrderingEdit.class, edit);
		assertTrue(!e.findViewById(R.id.dbackbtn).isShown());
		((TextView) e.findViewById(R.id.DeliveryTime)).setText("07:15 PM");
		e.findViewById(R.id.save).performClick();
		assertEquals("Order Updated", toast());
		assertEquals("07:15 PM", stored(id).get("Time"));

		menu(orders, row, "Delete");
		assertEquals("Your Order is Deleted", toast());
		// Delete keeps the stored order and sets its UserDeleted field to "true".
		assertEquals("true", stored(id).get("UserDeleted"));
		UserFoodOrdersList after = open(UserFoodOrdersList.class, user(UserFoodOrdersList.class));
		ListView left = (ListView) after.findViewById(R.id.orderslist);
		// The reopened list either has an adapter or shows the noAppointments view when nothing is
		// left; both end the wait.
		AppRun.until(() -> left.getAdapter() != null || after.findViewById(R.id.noAppointments).getVisibility() == View.VISIBLE, 20);
		if (left.getAdapter() != null) {
			// The trailing "|" stops the match at the end of the id, so a longer id starting with
			// the same digits does not match.
			assertTrue(!rows(left.getAdapter(), left).toString().contains("ORD" + id + "|"));
		}
	}

	static void redeem(SubmitOrder s, String code) throws Exception {
		((EditText) s.findViewById(R.id.PromotionCode)).setText(code);
		// Clearing toasts first makes toast() after the wait return this redemption's message, or
		// null if none.
		ShadowToast.reset();
		s.findViewById(R.id.Redeem).performClick();
		// Redeem shows a progress dialog while the code is checked; its closing marks the end of
		// the check.
		AppRun.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 20);
		AppRun.settle(200);
	}

	@Test
	public void promotionCodeLowersTheTotalAndUnknownOrUsedUpCodesAreRefused() throws Exception {
		addToCart("1003", "Veggie Burger", "7.25");
		addToCart("1003", "Veggie Burger", "7.25");
		SubmitOrder s = cart();
		TextView total = (TextView) s.findViewById(R.id.totalsum);
		// 7.25 × 2 = 14.50; 8 percent tax 1.16; 14.50 + 1.16 = 15.66.
		assertEquals("$15.66", total.getText().toString());
		redeem(s, "NOPE");
		assertEquals("Invalid Promotion Code", toast());
		assertEquals("$15.66", total.getText().toString());
		// 10 percent off the 14.50 subtotal; the tax stays on the subtotal.
		redeem(s, "WELCOME10");
		assertEquals("-$1.45", text(s, R.id.PromoFee));
		// 14.50 + 1.16 − 1.45 = 14.21.
		assertEquals("$14.21", total.getText().toString());

		// Once an order used it, the same user is refused the code.
		placeOrder(R.id.PayAtRestaurant);
		SubmitOrder next = cart();
		redeem(next, "WELCOME10");
		assertEquals("You have already used this Promotion Code", toast());
	}

	/** A guest's first code is a donation: the cart thanks them and its total stays as it was. */
	@Test
	public void aDonationCodeRedeemedFirstThanksTheGuestAndKeepsTheTotal() throws Exception {
		// StartTest.stub is called with a promotion record of type Donation worth 5, usable once
		// per user, for the app id prefs() stored.
		StartTest.stub("/stub/records/G_promotions?AppId=YOUR_APP_ID&PromoCode=GIVE5&PromotionName=Food+Bank"
				+ "&OrderMinimum=0&OrderMaximum=&PromotionType=Donation&DiscountAmount=5&MaxDiscountAmount="
				+ "&DiscountType=%24+Amount&MaxDiscountType=&UserFirstorder=false&MaxUsesPerUser=1"
				+ "&FromDate=2026-01-01&ToDate=2099-12-31", true);
		addToCart("1003", "Veggie Burger", "7.25");
		// UserId is set to null, so the cart is opened for a guest.
		SubmitOrder s = open(SubmitOrder.class, put(user(SubmitOrder.class), "UserId", null));
		TextView total = (TextView) s.findViewById(R.id.totalsum);
		AppRun.until(() -> total.getText().length() > 0, 20);
		// 7.25 + 0.58 tax = 7.83.
		assertEquals("$7.83", total.getText().toString());
		redeem(s, "GIVE5");
		assertTrue(text(s, R.id.NoRedemeTxt), text(s, R.id.NoRedemeTxt).contains("A donation of -$5.00 will be made in your name to:"));
		assertEquals("$7.83", total.getText().toString());
	}

	/** A location with a convenience fee and a commission charges both, before and after a code. */
	@Test
	public void aLocationsCommissionIsChargedWithItsConvenienceFee() throws Exception {
		String fees = "records/G_paymentSettings?LocationId=21&InPersonPayments=true&OnlinePayments=true"
				+ "&ConvenienceFeePercentage=2&ConvenienceType=%25+Convenience&CommissionPercentage=3";
		// The fee settings are sent with POST through HomeThemesTest.stub before the cart opens
		// and removed with DELETE in the finally block.
		HomeThemesTest.stub("POST", fees);
		try {
			addToCart("1003", "Veggie Burger", "7.25");
			addToCart("1003", "Veggie Burger", "7.25");
			SubmitOrder s = open(SubmitOrder.class, put(user(SubmitOrder.class), "UserId", null));
			TextView total = (TextView) s.findViewById(R.id.totalsum);
			AppRun.until(() -> total.getText().length() > 0, 20);
			// 14.50, tax 1.16, convenience 0.29, and 3 percent of those 15.95 (0.48).
			assertEquals("$16.43", total.getText().toString());
			redeem(s, "WELCOME10");
			// The code's 1.45 comes off the 16.43 total, leaving 14.98; the fees are not
			// recomputed on the lower total.
			assertEquals("$14.98", total.getText().toString());
		} finally {
			HomeThemesTest.stub("DELETE", fees);
		}
	}

	@Test
	public void editingACartLineOpensItsChoicesAndReplacesTheLine() throws Exception {
		FoodOrderingCategeryItemDetails d = open(FoodOrderingCategeryItemDetails.class, burger());
		ListView lv = d.getListView();
		AppRun.until(() -> lv.getAdapter().getCount() > 2, 20);
		// Size group 0 is Regular, which has no child option and adds nothing to the price.
		pick(openOption(d, lv, 1), 0);
		save();
		d.findViewById(R.id.button1).performClick();
		// The cart was empty from prefs(), so one line means the burger was added.
		AppRun.until(() -> new FoodOrderAddtoMyOrder().getItemName().size() == 1, 20);

		SubmitOrder s = cart();
		ListView lines = s.getListView();
		lines.getOnItemLongClickListener().onItemLongClick(lines, lines.getAdapter().getView(0, null, lines), 0, 0);
		lines.showContextMenu();
		// Picking Edit from the line's context menu starts the details screen, with KEY_FORM
		// "Order" marking it as an edit of a cart line.
		s.onContextItemSelected(new RoboMenuItem(R.id.edititem));
		Intent edit = shadowOf(s).getNextStartedActivity();
		assertEquals("Order", edit.getStringExtra("KEY_FORM"));
		FoodOrderingCategeryItemDetails e = open(FoodOrderingCategeryItemDetails.class, edit);
		ListView options = e.getListView();
		AppRun.until(() -> options.getAdapter().getCount() > 2, 20);
		// Row 1 of the reopened options shows the saved Regular choice.
		assertTrue(rows(options.getAdapter(), options).get(1).startsWith("Size:|Regular"));
		assertEquals("Update Item", text(e, R.id.button1));
		// To "Double", whose child option Cook is answered "Well done".
		doubleWellDone(e, options);
		e.findViewById(R.id.image_plus).performClick();
		e.findViewById(R.id.button1).performClick();
		// peek waits without removing the intent; get then takes it for the check.
		AppRun.until(() -> shadowOf(e).peekNextStartedActivity() != null, 20);
		assertEquals(SubmitOrder.class.getName(), screen(shadowOf(e).getNextStartedActivity()));
		FoodOrderAddtoMyOrder cart = new FoodOrderAddtoMyOrder();
		// 8.50 + 3.00 + 0.75 = 12.25, and 2 × 12.25 = 24.50 for the single replaced line.
		assertEquals("[Classic Burger] [2] [$24.50]", cart.getItemName() + " " + cart.getQuantity() + " " + cart.getItemprice());
		String line = FoodOrderAddtoMyOrder.getItem_choices_details().toString();
		// Double replaces Regular: the list's later layouts do not mark the saved choice again.
		assertTrue(line, line.contains("Double,602,3,2,Choice") && line.contains("Well done,607,0.75,2,Choice")
				&& !line.contains("Regular"));
	}

	@Test
	public void itemImageEnlarges() throws Exception {
		FoodOrderingCategeryItemDetails d = Robolectric.buildActivity(FoodOrderingCategeryItemDetails.class,
				burger().putExtra("Image", "https://api.example/files/menu/1001.png")).setup().get();
		d.findViewById(R.id.imgView1).performClick();
		Intent big = shadowOf(d).getNextStartedActivity();
		ItemImageEnlarge e = open(ItemImageEnlarge.class, big);
		assertEquals("Classic Burger", text(e, R.id.Header));
		ImageView image = (ImageView) e.findViewById(R.id.itemimage1);
		// The bitmap width of 160 is what the image at that URL is expected to load as.
		AppRun.until(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 160, 20);
	}

	@Test
	public void optionRulesLimitChoicesAndNeedChildOptions() throws Exception {
		FoodOrderingCategeryItemDetails d = open(FoodOrderingCategeryItemDetails.class, burger());
		ListView lv = d.getListView();
		AppRun.until(() -> lv.getAdapter().getCount() > 2, 20);
		// "Double" needs its child option "Cook": saving without it keeps the dialog open.
		ExpandableListView size = openOption(d, lv, 1);
		pick(size, 1);
		save();
		assertEquals("Please select Double's options", toast());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The negative button closes the Size dialog without saving, so no size is kept.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppRun.settle(200);
		// Toppings allow two.
		ExpandableListView toppings = openOption(d, lv, 2);
		// Ticking a third topping is refused with the toast below, and the third stays unticked.
		for (int i = 0; i < 3; i++) {
			check(toppings, i);
		}
		assertEquals("This Option allows  between 0 and 2 choices", toast());
		save();
		// Cheese and Bacon only.
		assertEquals("$11.00", text(d, R.id.itemcost));
	}

	@Test
	public void priceAndTotalRules() throws Exception {
		// A zero price cannot be ordered.
		FoodOrderingCategeryItemDetails free = Robolectric.buildActivity(FoodOrderingCategeryItemDetails.class,
				burger().putExtra("Id", "1003").putExtra("Price", "0")).setup().get();
		AppRun.settle(500);
		free.findViewById(R.id.button1).performClick();
		assertEquals("This item is not selectable. Please choose other items", toast());
		// Dine-in only items cannot be saved.
		FoodOrderingCategeryItemDetails dine = Robolectric.buildActivity(FoodOrderingCategeryItemDetails.class,
				burger().putExtra("Id", "1003").putExtra("ViewOnly", "true")).setup().get();
		// The toast shows during setup, before any tap, and the Add button is removed from the
		// layout.
		assertEquals("DineIn only. Not available for ordering", toast());
		assertEquals(View.GONE, dine.findViewById(R.id.button1).getVisibility());
		// Delivery: the zone's fee is added, and an order under its minimum is refused.
		GlobalClass.setDeliveryZoneFee("3.00");
		GlobalClass.setDeliveryZoneMinimumOrder("10.00");
		addToCart("1002", "Lemonade", "2.50");
		SubmitOrder s = cart();
		s.findViewById(R.id.DeliveryBtn).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// The picker's own time is kept, since only the choice of Delivery matters here.
		time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.settle(200);
		assertEquals("$3.00", text(s, R.id.Deliveryfee));
		// 2.50 + 0.20 tax + 3.00 delivery fee = 5.70.
		assertEquals("$5.70", text(s, R.id.totalsum));
		s.findViewById(R.id.conformOrder).performClick();
		// The minimum is compared with the order amount, which is under 10.00 here.
		assertEquals("This Restaurant accepts Delivery Orders beyond $10.00", toast());
		GlobalClass.setDeliveryZoneFee(null);
		GlobalClass.setDeliveryZoneMinimumOrder(null);
	}

	/** Long-presses a cart line and picks an entry of its menu. */
	static void lineMenu(SubmitOrder s, int line, int entry) {
		// Uses the same long press and context-menu calls as the delete and edit steps; `entry` is
		// the menu item id, such as R.id.cancel or R.id.edititem.
		ListView lv = s.getListView();
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(line, null, lv), line, line);
		lv.showContextMenu();
		s.onContextItemSelected(new RoboMenuItem(entry));
	}

	@Test
	public void afterAnEarlierCartLineIsDeletedEditingALaterOneKeepsItsOwnPrice() throws Exception {
		addToCart("1002", "Lemonade", "2.50");
		addToCart("1003", "Veggie Burger", "7.25");
		SubmitOrder s = cart();
		lineMenu(s, 0, R.id.cancel);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.settle(200);
		// A fresh cart screen is opened because the delete restarts the cart.
		SubmitOrder left = cart();
		lineMenu(left, 0, R.id.edititem);
		Intent edit = shadowOf(left).getNextStartedActivity();
		// The one line left is the Veggie Burger, so its edit intent must carry its own name and
		// price, not those of the deleted Lemonade at position 0.
		assertEquals("Veggie Burger 7.25", edit.getStringExtra("Name") + " " + edit.getStringExtra("Price"));
		FoodOrderingCategeryItemDetails e = open(FoodOrderingCategeryItemDetails.class, edit);
		AppRun.settle(500);
		assertEquals("$7.25", text(e, R.id.itemcost));
	}

	@Test
	public void aPlacedOrderStillListsItsLinesWhenItsScreenIsRecreated() throws Exception {
		addToCart("1002", "Lemonade", "2.50");
		Intent done = placeOrder(R.id.PayAtRestaurant);
		org.robolectric.android.controller.ActivityController<OrderSuccess> placed = Robolectric
				.buildActivity(OrderSuccess.class, done).setup();
		// A turn of the device: the screen is stopped, which empties the cart, and made again.
		OrderSuccess again = placed.recreate().get();
		ListView lines = (ListView) again.findViewById(R.id.orderslist);
		String rows = rows(lines.getAdapter(), lines).toString();
		// The new screen must still list the Lemonade line with quantity 1.
		assertTrue(rows, rows.contains("Lemonade|1"));
	}

	@Test
	public void aSubCategoryListKeepsItsHoursWhenItsScreenIsRecreated() throws Exception {
		// A Kids item without a price yet, after the Mini Burger.
		HomeThemesTest.stub("POST", "records/F_items?CategoryId=103&Id=1005&Name=Kids%20Fries&Description=&Price="
				+ "&Image=&EntityType=Item&PopularItem=false&SpicyItem=false&Vegetarian=true&GlutenFreeItem=false&RawItem=false");
		try {
			// Opens the Burgers sub-list with its time period and hours passed as extras.
			FoodOrderingMenuItems burgers = open(FoodOrderingMenuItems.class, put(user(FoodOrderingMenuItems.class), "Name",
					"Burgers", "Id", "101", "TimePeriodId", "1", "StartTime", "11:00 AM", "EndTime", "03:00 PM", "ItemStatus",
					"Order Now", "ViewOnly", "false"));
			ListView rows = burgers.getListView();
			AppRun.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2, 20);
			// The Kids row opens its own list with the hours of the Burgers.
			rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
			org.robolectric.android.controller.ActivityController<FoodOrderingMenuItems> kids = Robolectric
					.buildActivity(FoodOrderingMenuItems.class, shadowOf(burgers).getNextStartedActivity()).setup();
			// The unpriced item ends the reading; the list falls back on the rows stored so far, each once.
			ListView kidsRows = kids.get().getListView();
			AppRun.until(() -> kidsRows.getAdapter() != null, 20);
			List<String> shown = rows(kidsRows.getAdapter(), kidsRows);
			// Exactly one row, the Mini Burger, shows; the unpriced Kids item is not listed.
			assertTrue(shown.toString(), shown.size() == 1 && shown.get(0).contains("Mini Burger"));
			// A turn of the device: the screen is made again from its saved state.
			FoodOrderingMenuItems again = kids.recreate().get();
			// The recreated screen must still show the Burgers hours, 11:00 AM to 03:00 PM.
			assertEquals("Available: NOW  (11:00 AM - 03:00 PM)", text(again, R.id.ItemName));
			assertEquals(View.VISIBLE, again.findViewById(R.id.ItemName).getVisibility());
		} finally {
			HomeThemesTest.stub("DELETE", "records/F_items?Id=1005");
		}
	}

	@Test
	public void aBodyFontTheAppDoesNotShipStillShowsTheCartAndItsLines() throws Exception {
		addToCart("1002", "Lemonade", "2.50");
		// The body font is changed after the line is added, so only the cart's own drawing uses
		// the font name the app has no file for.
		styles("PageStylesBodyFont", "Tahoma");
		SubmitOrder s = cart();
		ListView lv = s.getListView();
		assertTrue(rows(lv.getAdapter(), lv).get(0).contains("Lemonade"));
	}
}
