/*
 * Builds a restaurant app's home screen from settings that arrive as Intent extras or, when
 * absent, from SharedPreferences, and keeps them in static fields that the fragment, its
 * AsyncTasks and this package's button listeners all read. onCreate must fill those fields before
 * the fragment is added, because PlanetFragment's onCreateView at once reads TabColor and
 * ButtonTextColor to style every button. PlanetFragment then loads the page tiles over HTTP on a
 * background task. For apps set to multiple locations, it also looks up the locations near the
 * device and shows them as a list or as map markers. Picking a page finds it in the saved page
 * list and hands it, with the home's values as extras, to the page screen opener.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GPSTracker;
import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalcalssService;
import caltaDex.BusinessApp.UI.TheTemptedPalate.NearByAdapter;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;
import caltaDex.BusinessApp.UI.TheTemptedPalate.XMLParser;
import caltaDex.BusinessApp.UI2.PageScreens;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbuttonAdapter;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Home screen of the "TileviewwithLogoandbigbuttonforBurgerEm" theme: the logo, the big Order,
 * Loyalty, Events, My Orders and Reserve Table buttons, the app's pages as tiles, the nearby locations with their map, and the account buttons. Started
 * with no extras it takes its values from MyTheme1, Homesettings and SigninUserdetails.
 */
public class TileviewwithLogoandbigbuttonforBurgerEm extends FragmentActivity {

	/**
	 * Read by the touch listeners on each press and release. onCreate leaves TabColor,
	 * ButtonTextColor and ButtonHighlightColor at "" rather than null when nothing is set, and the
	 * listeners and onCreateView call equalsIgnoreCase on TabColor and ButtonTextColor without a
	 * null check.
	 */
	static String ButtonHighlightColor, ButtonTextColor, TabColor, CheckTables, AppId, CompanyId;
	static String Restaurant, imgtxt, Line1, citysatarzip, miles, locationid, openclose, contactno,
			appcuisintypes, appdescription;
	/**
	 * Taken from the extras. When UserId is missing and the user is signed in, the first five are
	 * taken from SigninUserdetails instead; the employee fields are never restored that way.
	 */
	static String userId, firstName, lastName, emailid, useraddid, emp_user_id, emp_name,
			emp_email_id, emp_addr_id;
	static String cname, Title, Logo, AppName, bgColor, ForeColor, HeaderTextColor, FontStyle,
			ButtonFontStyle, ThemeStyle, Locationid;
	static String Companyid, fontpath, HeaderFontStyle, FontSize, FontWeight, ButtonFontSize,
			ButtonFontWeight, HeaderFontSize, HeaderFontWeight, PageContent, PageName, TitleVisible,
			LogoVisible;
	/**
	 * Assigned in onCreate from getActivity's own action bar, which exists because
	 * FEATURE_ACTION_BAR was requested before setContentView.
	 */
	static android.app.ActionBar actionBar;
	static Typeface typeface;

	// Keys of the location rows, the same as the rows NearByAdapter shows
	static final String KEY_APPICON = "CustomAppIconUrl";
	static final String KEY_COMPANYID = "CompanyId";
	/**
	 * Also used as the snippet key of each map marker in getPlacesonMap.
	 */
	static final String KEY_APPlINE1 = "Line1";
	static final String KEY_APPCITY = "City";
	static final String KEY_APPSTATE = "State";
	static final String KEY_APPZIP = "Zip";
	static final String KEY_MILES = "Miles";
	static final String KEY_APPCUISINTYPE = "CuisineTypes";
	static final String KEY_APPDESCRIPTION = "Description";

	/**
	 * Entry 0 is the label that ProgressTaskList puts in front of the picked location's address.
	 */
	static String[] mPlanetTitles;
	/**
	 * clickicon is false while a ProgressTask2 runs and listclick while a ProgressTaskList runs.
	 * ismap decides whether showLocations also draws markers.
	 */
	static boolean clickicon = true, listclick = true, clickboolsearch = true, ismap = false;
	static int count_value = 0;
	/**
	 * Filled once from GPSTracker in showNearby, and read by both nearby searches.
	 */
	static double latitude, longitude;
	/**
	 * One list shared by every instance. The nearby tasks empty and refill it on the UI thread,
	 * after their background fetch is done, so the adapter and map never read it half built.
	 */
	static ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

	/**
	 * These static views point at the views of the fragment that was last created or resumed.
	 * onDestroyView clears them only when they are still that fragment's own.
	 */
	static View List;
	static ListView listview3;
	static View mapView;
	static Button nearbyeditandupdatebtn;
	static TextView nearbyeditandupdatetxt;
	static EditText nearbyeditandupdateedittxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The My Orders buttons restyle the action bar, so this screen has one
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.ui2_home);

		Intent in = getIntent();
		// A value comes first from the extra, then from Homesettings where that is consulted, then
		// from MyTheme1, and last from "" or null.
		SharedPreferences theme = getSharedPreferences("MyTheme1", Context.MODE_PRIVATE);
		SharedPreferences home = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		cname = extra(in, "CompanyName", theme.getString("CompanyName", null));
		// The extra key is the literal string "KEY_COMPANYID", the same key pageExtras writes.
		CompanyId = extra(in, "KEY_COMPANYID", theme.getString("CompanyId", null));
		// Same value under a second name, as with locationid below.
		Companyid = CompanyId;
		Title = extra(in, "Title", theme.getString("Title", null));
		Logo = extra(in, "Logo", theme.getString("AppIcon", null));
		AppId = extra(in, "AppId", theme.getString("AppId", null));
		AppName = extra(in, "AppName", theme.getString("AppName", null));
		bgColor = extra(in, "bgColor", theme.getString("bgColor", null));
		// The extra is spelled "ForeColour" while the pref keys are "ForeColor". For example, with
		// no extra and no Homesettings entry, MyTheme1's ForeColor is used, and "" if that is
		// missing too.
		ForeColor = extra(in, "ForeColour", home.getString("ForeColor", theme.getString("ForeColor", "")));
		ButtonTextColor = extra(in, "ButtonTextColor", home.getString("ButtonTextColor", theme.getString("ButtonTextColor", "")));
		TabColor = extra(in, "TabColor", home.getString("TabColor", theme.getString("TabColor", "")));
		FontStyle = extra(in, "FontStyle", home.getString("FontStyle", ""));
		ButtonFontStyle = extra(in, "ButtonFontStyle", home.getString("ButtonFontStyle", ""));
		ThemeStyle = extra(in, "ThemeStyle", theme.getString("ThemeStyle", null));
		Locationid = extra(in, "LocationId", getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE).getString("locationid", null));
		// ProgressTaskList copies locationid back into Locationid, so that the location picked
		// from the list is what pageExtras passes on.
		locationid = Locationid;
		HeaderFontStyle = extra(in, "HeaderFontStyle", home.getString("HeaderFontStyle", ""));
		HeaderTextColor = extra(in, "HeaderTextColor", home.getString("HeaderTextColor", theme.getString("HeaderTextColor", "")));
		// These come only from the extras and stay null when the caller didn't send them.
		FontSize = in.getStringExtra("FontSize");
		FontWeight = in.getStringExtra("FontWeight");
		ButtonFontSize = in.getStringExtra("ButtonFontSize");
		ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
		HeaderFontSize = in.getStringExtra("HeaderFontSize");
		HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
		PageName = in.getStringExtra("PageName");
		TitleVisible = extra(in, "TitleVisible", theme.getString("TitleVisible", null));
		LogoVisible = extra(in, "LogoVisible", theme.getString("LogoVisible", null));
		actionBar = getActionBar();
		// Read only from Homesettings, defaulting to "" so that the touch listeners skip the
		// highlight.
		ButtonHighlightColor = home.getString("ButtonHighlightColor", "");
		// Only the exact text "false", ignoring case, selects planets_array4; any other value,
		// including "", selects planets_array.
		CheckTables = home.getString("CheckTables", "");
		// The nearby line names the location, as the first drawer entry of the fragment homes does
		mPlanetTitles = getResources().getStringArray(
				CheckTables.equalsIgnoreCase("false") ? R.array.planets_array4 : R.array.planets_array);
		String locationName = PreferenceManager.getDefaultSharedPreferences(this).getString("LOCATIONNAME", "");
		// A saved location name replaces the first title. Without one, the array's own first entry
		// stays.
		if (!locationName.equals("")) {
			mPlanetTitles[0] = locationName;
		}

		userId = in.getStringExtra("UserId");
		firstName = in.getStringExtra("FirstName");
		lastName = in.getStringExtra("LastName");
		emailid = in.getStringExtra("UserEmail");
		useraddid = in.getStringExtra("AddressId");
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		// Started with no extras (sign-out, home buttons): the signed-in user comes from the prefs
		if (userId == null && getSharedPreferences("Signindetails", Context.MODE_PRIVATE).getString("signinval", "").equalsIgnoreCase("Usertrue")) {
			SharedPreferences signin = getSharedPreferences("SigninUserdetails", Context.MODE_PRIVATE);
			userId = signin.getString("UserId", null);
			firstName = signin.getString("FirstName", null);
			lastName = signin.getString("LastName", null);
			emailid = signin.getString("UserEmail", null);
			useraddid = signin.getString("AddressId", null);
		}

		TextView companyName = (TextView) findViewById(R.id.companyname);
		companyName.setText(Title);

		// On recreation the fragment manager restores the earlier PlanetFragment itself, so adding
		// a new one here would stack a second fragment.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, new PlanetFragment()).commit();
		}
	}

	/**
	 * An extra that is present wins even when it is empty. For example, an extra "" beats a stored
	 * "#FF0000".
	 */
	private static String extra(Intent in, String key, String stored) {
		String value = in.getStringExtra(key);
		return value != null ? value : stored;
	}

	/**
	 * The home's content: the page list, the nearby locations (list or map) and the account
	 * buttons.
	 */
	public static class PlanetFragment extends Fragment {

		GridView pageGrid;
		/**
		 * Replaced by ProgressTask's result, and by ProgressTaskList's when that is non-empty.
		 * ProgressTask2 searches it when LISTICONS holds nothing.
		 */
		ArrayList<HashMap<String, String>> pages = new ArrayList<HashMap<String, String>>();

		/**
		 * The framework recreates fragments through a public no-argument constructor, so this one
		 * must stay.
		 */
		public PlanetFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// attachToRoot is false because the fragment manager adds the returned view to
			// content_frame itself.
			View rootView = inflater.inflate(R.layout.ui2_tiles_fragment, container, false);
			pageGrid = (GridView) rootView.findViewById(R.id.gridView1);
			List = rootView.findViewById(R.id.maplayout);
			listview3 = (ListView) rootView.findViewById(R.id.listview3);
			mapView = rootView.findViewById(R.id.mapView);
			((MapView) mapView).onCreate(savedInstanceState);
			nearbyeditandupdatebtn = (Button) rootView.findViewById(R.id.nearbyeditandupdatebtn);
			nearbyeditandupdatetxt = (TextView) rootView.findViewById(R.id.nearbyeditandupdatetxt);
			nearbyeditandupdateedittxt = (EditText) rootView.findViewById(R.id.nearbyeditandupdateedittxt);
			ImageView mapIcon = (ImageView) rootView.findViewById(R.id.mapicon);
			ImageView listIcon = (ImageView) rootView.findViewById(R.id.listicon);
			Button orderNow = (Button) rootView.findViewById(R.id.orderbtn);
			Button loyalty = (Button) rootView.findViewById(R.id.loyaltybtn);
			Button events = (Button) rootView.findViewById(R.id.eventsbtn);
			Button reOrder = (Button) rootView.findViewById(R.id.reorderbtn);
			Button reserve = (Button) rootView.findViewById(R.id.reservebtn);
			Button orderNow2 = (Button) rootView.findViewById(R.id.orderbtn2);
			Button loyalty2 = (Button) rootView.findViewById(R.id.loyaltybtn2);
			Button events2 = (Button) rootView.findViewById(R.id.eventsbtn2);
			Button reOrder2 = (Button) rootView.findViewById(R.id.reorderbtn2);
			Button reserve2 = (Button) rootView.findViewById(R.id.reservebtn2);
			Button profile = (Button) rootView.findViewById(R.id.profile);
			Button addresses = (Button) rootView.findViewById(R.id.addresses);
			Button signout = (Button) rootView.findViewById(R.id.signout);
			Button privacyPolicy = (Button) rootView.findViewById(R.id.privacypolicy);
			Button terms = (Button) rootView.findViewById(R.id.terms);

			// nearbyeditandupdatebtn is the static just assigned above, so this array needs those
			// lookups to run first.
			Button[] buttons = { orderNow, loyalty, events, reOrder, reserve, orderNow2, loyalty2, events2,
					reOrder2, reserve2, profile, addresses, signout, privacyPolicy, terms, nearbyeditandupdatebtn };
			// The buttons take the page settings' colours, as the page buttons of the adapters do
			for (Button button : buttons) {
				// An empty TabColor leaves the layout's own background. Otherwise the selector
				// resource must inflate to a GradientDrawable for the cast, and TabColor must be
				// text that Color.parseColor accepts, or it throws.
				if (!TabColor.equalsIgnoreCase("")) {
					button.setBackgroundResource(R.drawable.sample_btn_selector);
					GradientDrawable drawable = (GradientDrawable) button.getBackground();
					drawable.setColor(Color.parseColor(TabColor));
				}
				if (!ButtonTextColor.equalsIgnoreCase("")) {
					button.setTextColor(Color.parseColor(ButtonTextColor));
				}
			}

			// The touch listeners return false, so each button's click listener below still runs
			// after the colour swap.
			orderNow.setOnTouchListener(new OrderNowTouchListener(this, orderNow));
			loyalty.setOnTouchListener(new LoyaltyTouchListener(this, loyalty));
			events.setOnTouchListener(new EventsTouchListener(this, events));
			reOrder.setOnTouchListener(new ReOrderTouchListener(this, reOrder));
			reserve.setOnTouchListener(new ReserveTouchListener(this, reserve));
			orderNow.setOnClickListener(new OrderClickListener(this));
			loyalty.setOnClickListener(new LoyaltyClickListener(this));
			events.setOnClickListener(new EventsClickListener(this));
			reserve.setOnClickListener(new ReserveClickListener(this));
			orderNow2.setOnTouchListener(new OrderNowTouchListener2(this, orderNow2));
			loyalty2.setOnTouchListener(new LoyaltyTouchListener2(this, loyalty2));
			events2.setOnTouchListener(new EventsTouchListener2(this, events2));
			reOrder2.setOnTouchListener(new ReOrderTouchListener2(this, reOrder2));
			reserve2.setOnTouchListener(new ReserveTouchListener2(this, reserve2));
			orderNow2.setOnClickListener(new OrderClickListener2(this));
			loyalty2.setOnClickListener(new LoyaltyClickListener2(this));
			events2.setOnClickListener(new EventsClickListener2(this));
			reserve2.setOnClickListener(new ReserveClickListener2(this));
			nearbyeditandupdatebtn.setOnClickListener(new EditUpdateClickListener(this));
			mapIcon.setOnClickListener(new MapToggleClickListener(this, mapIcon));
			listIcon.setOnClickListener(new ListToggleClickListener(this, mapIcon));
			profile.setOnTouchListener(new ProfileTouchListener(this, profile));
			addresses.setOnTouchListener(new AddressesTouchListener(this, addresses));
			signout.setOnTouchListener(new SignOutTouchListener(this, signout));
			privacyPolicy.setOnTouchListener(new PrivacyPolicyTouchListener(this, privacyPolicy));
			terms.setOnTouchListener(new TermsTouchListener(this, terms));
			profile.setOnClickListener(new ProfileClickListener(this));
			reOrder.setOnClickListener(new ReOrderClickListener(this));
			reOrder2.setOnClickListener(new ReOrderClickListener2(this));
			addresses.setOnClickListener(new AddressesClickListener(this));
			signout.setOnClickListener(new SignOutClickListener(this));
			privacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));
			terms.setOnClickListener(new TermsClickListener(this));

			// Must come after the nearby views are looked up, since showNearby writes into
			// nearbyeditandupdatetxt.
			showNearby(rootView);
			new ProgressTask().execute();
			return rootView;
		}

		@Override
		public void onResume() {
			super.onResume();
			// Another home of this class may have taken the shared views since, and released them
			// when it closed: they point at this page's own views again.
			View root = getView();
			List = root.findViewById(R.id.maplayout);
			listview3 = (ListView) root.findViewById(R.id.listview3);
			mapView = root.findViewById(R.id.mapView);
			nearbyeditandupdatebtn = (Button) root.findViewById(R.id.nearbyeditandupdatebtn);
			nearbyeditandupdatetxt = (TextView) root.findViewById(R.id.nearbyeditandupdatetxt);
			nearbyeditandupdateedittxt = (EditText) root.findViewById(R.id.nearbyeditandupdateedittxt);
			((MapView) mapView).onResume();
		}

		@Override
		public void onPause() {
			((MapView) mapView).onPause();
			super.onPause();
		}

		@Override
		public void onDestroyView() {
			// Only the fragment whose listview3 is still the static one destroys the map and
			// clears the statics. For example, if home B was created after home A, then A's own
			// list differs from the static one when A closes, and B's views are left in place.
			if (listview3 != null && getView() != null && getView().findViewById(R.id.listview3) == listview3) {
				((MapView) mapView).onDestroy();
				List = null;
				listview3 = null;
				mapView = null;
				nearbyeditandupdatebtn = null;
				nearbyeditandupdatetxt = null;
				nearbyeditandupdateedittxt = null;
			}
			super.onDestroyView();
		}

		/** The pages as big buttons, as in the TileviewwithLogoandbigbutton theme. */
		void showPages() {
			// A new adapter is built from the current pages and colours on every call, so it can
			// follow a change to pages.
			pageGrid.setAdapter(new TileviewwithLogoandbigbuttonAdapter(getActivity(), pages, ForeColor, FontStyle,
					TabColor, ButtonTextColor, ButtonFontStyle));
		}

		/**
		 * An app with several locations shows them, nearest first, around the device's position;
		 * the Order button then sits under them.
		 */
		void showNearby(View rootView) {
			// Only the stored text "Multiple", ignoring case, shows the nearby part; otherwise the
			// home buttons stay and no search runs.
			if (getActivity().getSharedPreferences("NumberOfLocations", Context.MODE_PRIVATE).getString("NumberOfLocation", "").equalsIgnoreCase("Multiple")) {
				rootView.findViewById(R.id.nearbylayout).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.homebuttons).setVisibility(View.GONE);
				GPSTracker gps = new GPSTracker(getActivity());
				latitude = gps.getLatitude();
				longitude = gps.getLongitude();
				// Shows the raw position. For example, a fix at 40.5, -3.25 reads
				// "Nearby:40.5,-3.25".
				nearbyeditandupdatetxt.setText("Nearby:" + latitude + "," + longitude);
				nearbyeditandupdateedittxt.setText(nearbyeditandupdatetxt.getText());
				new ProgressTaskNearbySearch().execute();
			}
		}

		/** The locations found, nearest first, in their list and, while it shows, on the map. */
		void showLocations() {
			// The adapter gets the shared list itself, not a copy, along with the header font
			// style read fresh from Homesettings.
			listview3.setAdapter(new NearByAdapter(getActivity(), list, userId, ForeColor, HeaderTextColor, FontStyle,
					getActivity().getSharedPreferences("Homesettings", Context.MODE_PRIVATE).getString("HeaderFontStyle", "")));
			if (ismap) {
				getPlacesonMap(list);
			}
		}

		/** Puts a marker for every location of the list on the map; a tap on a popup picks it. */
		public void getPlacesonMap(ArrayList<HashMap<String, String>> searchList) {
			GoogleMap googleMap = ((MapView) mapView).getMap();
			// Clearing first keeps the markers of an earlier search from piling up.
			googleMap.clear();
			googleMap.setInfoWindowAdapter(new MapInfoWindowAdapter(this, searchList));
			googleMap.setOnInfoWindowClickListener(new InfoWindowClickListener(this));
			for (HashMap<String, String> item : searchList) {
				// Every row needs Latitude and Longitude text; a missing value makes parseDouble
				// throw and stops the remaining markers.
				double lat = Double.parseDouble(item.get("Latitude"));
				double lng = Double.parseDouble(item.get("Longitude"));
				googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng))
						.title(item.get("AppName")).snippet(item.get(KEY_APPlINE1)));
			}
		}

		/** Loads the page list from the service. */
		class ProgressTask extends AsyncTask<Void, Void, Void> {
			final PlanetFragment fragment = PlanetFragment.this;

			@Override
			protected Void doInBackground(Void... params) {
				// Set on the background thread as soon as the load begins.
				count_value = 1;
				pages = getPages(AppId);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// The fragment may be detached by the time the fetch ends, and without an activity
				// there is no UI to update.
				if (getActivity() == null) {
					return;
				}
				showPages();
				pageGrid.setOnItemClickListener(new PageItemClickListener(this));
			}
		}

		/**
		 * Opens a page by its name: finds it in the page list saved at the start (LISTICONS),
		 * fetches its look (PageStyles) and starts the screen of its PageType.
		 */
		class ProgressTask2 extends AsyncTask<Void, Void, Void> {
			String PageName1, PageId;
			HashMap<String, String> page;

			public ProgressTask2(String pageName) {
				PageName1 = pageName;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Cleared before the background work starts and set again in onPostExecute.
				clickicon = false;
			}

			@Override
			protected Void doInBackground(Void... params) {
				SharedPreferences db = PreferenceManager.getDefaultSharedPreferences(getActivity());
				// LISTICONS holds the page list as Gson JSON; a missing key gives null.
				ArrayList<HashMap<String, String>> applist = new Gson().fromJson(db.getString("LISTICONS", null),
						new PageListTypeToken(this).getType());
				if (applist == null) {
					applist = pages;
				}
				for (HashMap<String, String> item : applist) {
					// The first row whose name matches wins, and the loop stops there. Themevalues
					// runs on this background thread before the screen opens.
					if (item.get("PageName").equals(PageName1)) {
						page = item;
						PageId = item.get("PageId");
						new GlobalcalssService().Themevalues(AppId, PageName1, getActivity());
						break;
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// Restored before the detached check so it can't stay false when the activity is
				// gone.
				clickicon = true;
				if (getActivity() == null) {
					return;
				}
				// No matching name in the list leads to the dialog instead of a screen.
				if (page == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(PageName1 + " is not available");
					builder.setPositiveButton("OK", new PageUnavailableOkListener(this));
					builder.show();
				} else {
					PageScreens.open(getActivity(), page, pageExtras());
				}
			}
		}

		/** What the page screens read of the home: the user, the company, the location and the look. */
		Bundle pageExtras() {
			// The keys are those that onCreate reads, such as "ForeColour" and "KEY_COMPANYID".
			// The font sizes, weights and PageName are left out.
			Bundle extras = new Bundle();
			extras.putString("CompanyName", cname);
			extras.putString("KEY_COMPANYID", CompanyId);
			extras.putString("AppId", AppId);
			extras.putString("AppName", AppName);
			extras.putString("Logo", Logo);
			extras.putString("Title", Title);
			extras.putString("UserId", userId);
			extras.putString("FirstName", firstName);
			extras.putString("LastName", lastName);
			extras.putString("UserEmail", emailid);
			extras.putString("AddressId", useraddid);
			extras.putString("EMPLOYEEUSERID", emp_user_id);
			extras.putString("EMPLOYEENAME", emp_name);
			extras.putString("EMPLOYEEMAILID", emp_email_id);
			extras.putString("EMPLOYEEADDRID", emp_addr_id);
			extras.putString("bgColor", bgColor);
			extras.putString("ForeColour", ForeColor);
			extras.putString("HeaderTextColor", HeaderTextColor);
			extras.putString("ButtonTextColor", ButtonTextColor);
			extras.putString("TabColor", TabColor);
			extras.putString("FontStyle", FontStyle);
			extras.putString("ButtonFontStyle", ButtonFontStyle);
			extras.putString("LocationId", Locationid);
			extras.putString("ThemeStyle", ThemeStyle);
			return extras;
		}

		/** Finds the locations near latitude/longitude (after an address change). */
		class ProgressTask5 extends AsyncTask<Context, Void, Void> {
			final PlanetFragment fragment = PlanetFragment.this;
			ArrayList<HashMap<String, String>> found;

			@Override
			protected Void doInBackground(Context... params) {
				// Uses the latitude and longitude held at the time it runs, which may have changed
				// since showNearby set them.
				found = getNearby(latitude, longitude);
				// Sorted in the background, so the UI thread only copies the result.
				Collections.sort(found, new ProgressTask5MilesComparator(this));
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				if (getActivity() == null) {
					return;
				}
				// The same static list object is emptied and refilled, not replaced, so anything
				// still holding it sees the new rows.
				list.clear();
				list.addAll(found);
				showLocations();
				listview3.setOnItemClickListener(new ProgressTask5ItemClickListener(this));
			}
		}

		/** Finds the locations near the device's own position. */
		class ProgressTaskNearbySearch extends AsyncTask<Void, Void, Void> {
			ArrayList<HashMap<String, String>> found;

			@Override
			protected Void doInBackground(Void... params) {
				found = getNearby(latitude, longitude);
				Collections.sort(found, new ProgressTaskNearbySearchMilesComparator());
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				if (getActivity() == null) {
					return;
				}
				list.clear();
				list.addAll(found);
				showLocations();
				listview3.setOnItemClickListener(new ProgressTaskNearbySearchItemClickListener(PlanetFragment.this));
			}
		}

		/** Reloads the home for the location just picked: its pages, and its name in the nearby row. */
		class ProgressTaskList extends AsyncTask<Void, Void, Void> {
			ArrayList<HashMap<String, String>> locationPages;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Set back to true in onPostExecute, before the detached check.
				listclick = false;
			}

			@Override
			protected Void doInBackground(Void... params) {
				locationPages = getPages(AppId);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				listclick = true;
				// Done before the detached check, so the picked location is kept even when the
				// screen is gone.
				Locationid = locationid;
				if (getActivity() == null) {
					return;
				}
				// An empty result, which includes a failed request, keeps the pages already shown.
				if (locationPages.size() > 0) {
					pages = locationPages;
				}
				showPages();
				pageGrid.setOnItemClickListener(new LocationPageItemClickListener(PlanetFragment.this));
				// For example, a title "Home" with Line1 "<line>" and citysatarzip "<city>" reads
				// "Home:<line> <city>".
				nearbyeditandupdatetxt.setText(mPlanetTitles[0] + ":" + Line1 + " " + citysatarzip);
			}
		}

		/** The app's pages from the service (AppPageDetailsByAppId); empty when it can't be reached. */
		ArrayList<HashMap<String, String>> getPages(String appId) {
			ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
			// Each call makes its own client, and the finally block shuts it down whether or not
			// the request worked.
			HttpClient httpClient = new DefaultHttpClient();
			try {
				XMLParser parser = new XMLParser();
				// The AppId is pasted into the XML as it is.
				String myxml = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"
						+ appId + "</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";
				HttpPost httpPost = new HttpPost(
						"https://www.appbackend.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILEAPP_API_KEY");
				StringEntity se = new StringEntity(myxml, "UTF-8");
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
				httpPost.setEntity(se);
				HttpResponse response = httpClient.execute(httpPost);
				String xml = EntityUtils.toString(response.getEntity());
				// Each child node under an appPageDetails element becomes one page row with five
				// fields.
				NodeList nl = parser.getDomElement(xml).getDocumentElement().getElementsByTagName("appPageDetails");
				for (int i = 0; i < nl.getLength(); i++) {
					NodeList rows = nl.item(i).getChildNodes();
					for (int j = 0; j < rows.getLength(); j++) {
						Element e = (Element) rows.item(j);
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("PageName", parser.getValue(e, "PageName"));
						map.put("PageContent", parser.getValue(e, "PageContent"));
						map.put("PageId", parser.getValue(e, "PageId"));
						map.put("PageType", parser.getValue(e, "PageType"));
						map.put("PageIcon", parser.getValue(e, "PageIcon"));
						result.add(map);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			return result;
		}

		/**
		 * The locations of all the apps with their distance from lat/lng (RestaurantAppService
		 * GetNearbyLocations, no app or name given); empty when the service can't be reached.
		 */
		ArrayList<HashMap<String, String>> getNearby(double lat, double lng) {
			ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
			HttpClient httpClient = new DefaultHttpClient();
			try {
				XMLParser parser = new XMLParser();
				// AppId and LocationName are sent empty. The coordinates are written with Java's
				// double-to-text conversion, such as 40.5.
				String myxml = "<GetRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><AppId></AppId><Latitude>"
						+ lat + "</Latitude><Longitude>" + lng
						+ "</Longitude><LocationName></LocationName><GetAction>GetNearbyLocations</GetAction></GetRestaurantAppRequest>";
				HttpPost httpPost = new HttpPost(
						"https://www.appservices.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				StringEntity se = new StringEntity(myxml, "UTF-8");
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
				httpPost.setEntity(se);
				HttpResponse response = httpClient.execute(httpPost);
				String xml = EntityUtils.toString(response.getEntity());
				// Each child of AppLocationsList is one location, and each of its child elements
				// becomes a key named after the element, holding its text. This is where keys such
				// as Line1, Miles, Latitude and Longitude come from.
				NodeList nl = parser.getDomElement(xml).getDocumentElement().getElementsByTagName("AppLocationsList");
				for (int i = 0; i < nl.getLength(); i++) {
					NodeList rows = nl.item(i).getChildNodes();
					for (int j = 0; j < rows.getLength(); j++) {
						NodeList fields = rows.item(j).getChildNodes();
						HashMap<String, String> map = new HashMap<String, String>();
						for (int k = 0; k < fields.getLength(); k++) {
							map.put(fields.item(k).getNodeName(), fields.item(k).getTextContent());
						}
						result.add(map);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			return result;
		}
	}
}
