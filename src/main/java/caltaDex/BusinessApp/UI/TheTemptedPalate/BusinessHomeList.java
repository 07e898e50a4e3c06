/*
 * Runs a business app's home screen as a drawer with three entries: a nearby-location search (list
 * or map), the app's pages as a text list, and account buttons. onCreate resolves theme and user
 * values from intent extras, falling back to preference files, then builds the drawer titles and
 * opens the pages entry. Each drawer click creates a new PlanetFragment, which inflates one of
 * three layouts based on its argument number and starts the matching AsyncTask. Many static fields
 * hold state shared by the activity, the fragment, its tasks and the row click listeners. When a
 * location is picked, ProgressTaskList sets LocationId and switches back to the pages entry.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import caltaDex.BusinessApp.UI2.PageScreens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Plain list home (IconsEnable not "true"): a drawer whose first entry is the chosen location
 * (nearby search, list or map), then the app's pages as a text list, then the account buttons.
 */
public class BusinessHomeList extends FragmentActivity {

	/**
	 * These user and employee fields are static, so every instance of this class shares them. Each
	 * onCreate overwrites them, and pageExtras reads them.
	 */
	static String userId, firstName, lastName, emailid, useraddid, emp_user_id, emp_name, emp_email_id, emp_addr_id;
	/**
	 * The row click handlers write the selected location's values here. onCreate also writes AppId
	 * and CompanyId. Because the fields are static, the last writer wins.
	 */
	static String AppId, CompanyId, Restaurant, imgtxt, Line1, citysatarzip, miles, locationid, openclose, contactno,
			appcuisintypes, appdescription, CheckTables;
	/**
	 * These are the drawer labels. selectItem builds a new adapter from this array on every call,
	 * so a change to slot 0 appears the next time an entry is selected.
	 */
	static String[] mPlanetTitles;
	/**
	 * ProgressTask2 sets clickicon to false while it loads and back to true when it finishes.
	 * ProgressTask5 does the same with clickboolsearch. The address search handler starts
	 * ProgressTaskList only when listclick is true. showRows also draws map markers when ismap is
	 * true.
	 */
	static boolean clickicon = true, listclick = true, clickboolsearch = true, ismap;
	/**
	 * These are read once from GPSTracker when the location entry opens. Both nearby searches use
	 * them.
	 */
	static double latitude, longitude;
	/**
	 * This is the one list that showRows refills and hands to both the adapter and the map.
	 */
	static ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * These views of the location entry are bound in onCreateView and onResume, and cleared in
	 * onDestroyView by the fragment that owns them.
	 */
	static ListView listview3;
	static View List;
	static MapView mapView;
	static Button nearbyeditandupdatebtn;
	static TextView nearbyeditandupdatetxt;
	static EditText nearbyeditandupdateedittxt;
	static String KEY_MILES = MultipleLocations.KEY_MILES, KEY_APPICON = MultipleLocations.KEY_APPICON,
			KEY_COMPANYID = MultipleLocations.KEY_COMPANYID, KEY_APPlINE1 = MultipleLocations.KEY_APPlINE1,
			KEY_APPCITY = MultipleLocations.KEY_APPCITY, KEY_APPSTATE = MultipleLocations.KEY_APPSTATE,
			KEY_APPZIP = MultipleLocations.KEY_APPZIP, KEY_APPCUISINTYPE = MultipleLocations.KEY_APPCUISINTYPE,
			KEY_APPDESCRIPTION = MultipleLocations.KEY_APPDESCRIPTION;

	/**
	 * These theme values belong to each instance, and the fragment reads them through home().
	 */
	String CompanyName, Title, AppName, bgColor, ForeColor, HeaderTextColor, FontStyle, HeaderFontStyle, NameSEO, LocationId;
	ListView mDrawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_drawer);

		// Return-home screens start this with no extras: the theme values come from MyTheme1 then.
		Intent in = getIntent();
		SharedPreferences theme = getSharedPreferences("MyTheme1", Context.MODE_PRIVATE);
		CompanyName = extra(in, "CompanyName", theme.getString("CompanyName", ""));
		Title = extra(in, "Title", theme.getString("Title", ""));
		AppName = extra(in, "AppName", theme.getString("AppName", ""));
		// The fallback is AppId itself. With no "AppId" extra and no stored AppId, the static
		// field keeps the value an earlier home or click handler gave it.
		AppId = extra(in, "AppId", theme.getString("AppId", AppId));
		CompanyId = extra(in, "KEY_COMPANYID", theme.getString("CompanyId", CompanyId));
		bgColor = extra(in, "bgColor", theme.getString("bgColor", ""));
		ForeColor = extra(in, "ForeColour", theme.getString("ForeColor", ""));
		HeaderTextColor = extra(in, "HeaderTextColor", theme.getString("HeaderTextColor", ""));
		SharedPreferences settings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		FontStyle = extra(in, "FontStyle", settings.getString("FontStyle", ""));
		// HeaderFontStyle has no stored fallback, so it is empty unless an extra supplies it.
		HeaderFontStyle = extra(in, "HeaderFontStyle", "");
		// NameSEO is passed to both nearby searches and defaults to "Nearby".
		NameSEO = extra(in, "NameSEO", "Nearby");
		// LocationId falls back to the "locationid" that the address search handler stores. If
		// nothing was ever stored, it is null.
		LocationId = extra(in, "LocationId", getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE).getString("locationid", null));
		// Without user extras, the user is the one signed in (as the start reads it), or none.
		boolean signedIn = getSharedPreferences("Signindetails", Context.MODE_PRIVATE).getString("signinval", "").equalsIgnoreCase("Usertrue");
		// Only a signinval equal to "Usertrue", ignoring case, loads the stored user. An empty or
		// missing value leaves these fields null unless extras supply them.
		SharedPreferences user = getSharedPreferences("SigninUserdetails", Context.MODE_PRIVATE);
		userId = extra(in, "UserId", signedIn ? user.getString("UserId", null) : null);
		firstName = extra(in, "FirstName", signedIn ? user.getString("FirstName", null) : null);
		lastName = extra(in, "LastName", signedIn ? user.getString("LastName", null) : null);
		emailid = extra(in, "UserEmail", signedIn ? user.getString("UserEmail", null) : null);
		// The address and employee ids come only from extras, so they are null when the intent
		// lacks them.
		useraddid = in.getStringExtra("AddressId");
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		// CheckTables defaults to "true". Only "false", in any letter case, selects planets_array4
		// below.
		CheckTables = settings.getString("CheckTables", "true");

		TextView companyname = (TextView) findViewById(R.id.companyname);
		// An empty Title falls back to the company name. For example, Title "" and CompanyName
		// "Cafe" show "Cafe".
		companyname.setText(Title.equals("") ? CompanyName : Title);
		// Color.parseColor throws on an unparsable string, so only non-empty colour values are
		// applied.
		if (!HeaderTextColor.equals("")) {
			companyname.setTextColor(Color.parseColor(HeaderTextColor));
		}
		String TitleBarColor = settings.getString("TitleBarColor", "");
		if (!TitleBarColor.equals("")) {
			companyname.setBackgroundColor(Color.parseColor(TitleBarColor));
		}
		if (!bgColor.equals("")) {
			findViewById(R.id.home_root).setBackgroundColor(Color.parseColor(bgColor));
		}

		mPlanetTitles = getResources().getStringArray(
				CheckTables.equalsIgnoreCase("false") ? R.array.planets_array4 : R.array.planets_array);
		// The address search handler writes LOCATIONNAME. Once it is set, the first drawer title
		// shows the chosen location instead of the array's own label.
		String locationName = PreferenceManager.getDefaultSharedPreferences(this).getString("LOCATIONNAME", "");
		if (!locationName.equals("")) {
			mPlanetTitles[0] = locationName;
		}
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);
			}
		});
		// The pages entry opens at start. The location and account entries open only from a drawer
		// click.
		selectItem(1);
	}

	/**
	 * The fallback is used only when the extra is absent. An extra that is present but empty wins:
	 * an empty "Title" extra beats a stored "Title".
	 */
	private static String extra(Intent in, String key, String fallback) {
		String value = in.getStringExtra(key);
		return value != null ? value : fallback;
	}

	/** What a page screen reads besides the page: the home's own extras and the session's user. */
	Bundle pageExtras() {
		// The intent's own extras are copied first, so any extra the home received passes through
		// to the page. The resolved values below then overwrite them, and null values are written
		// when the user is not signed in. EMPLOYEEADDRID is not put again, so it reaches the page
		// only through the copied extras.
		Bundle extras = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
		extras.putString("CompanyName", CompanyName);
		extras.putString("AppName", AppName);
		extras.putString("AppId", AppId);
		extras.putString("KEY_COMPANYID", CompanyId);
		extras.putString("LocationId", LocationId);
		extras.putString("UserId", userId);
		extras.putString("FirstName", firstName);
		extras.putString("LastName", lastName);
		extras.putString("UserEmail", emailid);
		extras.putString("AddressId", useraddid);
		extras.putString("EMPLOYEEUSERID", emp_user_id);
		extras.putString("EMPLOYEENAME", emp_name);
		extras.putString("EMPLOYEEMAILID", emp_email_id);
		return extras;
	}

	/** Shows the drawer entry at position: 0 the location search, 1 the pages, 2 the account. */
	void selectItem(int position) {
		mDrawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mPlanetTitles));
		// A new fragment replaces the old one. The old fragment's onDestroyView then releases the
		// shared views if it still owns them.
		Fragment fragment = new PlanetFragment();
		Bundle args = new Bundle();
		args.putInt(PlanetFragment.ARG_PLANET_NUMBER, position);
		fragment.setArguments(args);
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
		mDrawerList.setItemChecked(position, true);
	}

	/**
	 * The fragment is a static nested class with a public no-argument constructor, so the
	 * framework can recreate it. Its number comes only from the arguments.
	 */
	public static class PlanetFragment extends Fragment {
		public static final String ARG_PLANET_NUMBER = "planet_number";
		ListView pagesList;

		public PlanetFragment() {
		}

		/**
		 * The cast is valid only while the fragment is attached. The tasks check getActivity()
		 * before calling it.
		 */
		BusinessHomeList home() {
			return (BusinessHomeList) getActivity();
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Any number other than 0 or 1 shows the account layout.
			int number = getArguments().getInt(ARG_PLANET_NUMBER);
			View rootView;
			if (number == 0) {
				rootView = inflater.inflate(R.layout.home_nearby, container, false);
				nearbyeditandupdatebtn = (Button) rootView.findViewById(R.id.nearbyeditandupdatebtn);
				nearbyeditandupdatetxt = (TextView) rootView.findViewById(R.id.nearbyeditandupdatetxt);
				nearbyeditandupdateedittxt = (EditText) rootView.findViewById(R.id.nearbyeditandupdateedittxt);
				listview3 = (ListView) rootView.findViewById(R.id.listView3);
				List = rootView.findViewById(R.id.maplayout);
				mapView = (MapView) rootView.findViewById(R.id.mapView);
				// MapView needs its lifecycle forwarded. onCreate is called here, and onResume,
				// onPause and onDestroy are called in the matching fragment callbacks.
				mapView.onCreate(savedInstanceState);
				ImageView mapIcon = (ImageView) rootView.findViewById(R.id.mapicon);
				ImageView listIcon = (ImageView) rootView.findViewById(R.id.listicon);
				nearbyeditandupdatebtn.setOnClickListener(new PlanetFragmentEditClickListener(this));
				mapIcon.setOnClickListener(new PlanetFragmentShowMapClickListener(this, mapIcon));
				listIcon.setOnClickListener(new PlanetFragmentShowListClickListener(this, mapIcon));
				// The coordinates are read on the UI thread before the search task starts, and the
				// task reads them from the static fields.
				GPSTracker gps = new GPSTracker(getActivity());
				latitude = gps.getLatitude();
				longitude = gps.getLongitude();
				new ProgressTaskNearbySearch().execute();
			} else if (number == 1) {
				rootView = inflater.inflate(R.layout.home_pages_list, container, false);
				pagesList = (ListView) rootView.findViewById(R.id.listview);
				// This first listener is replaced by ProgressTask's own listener once the pages
				// load.
				pagesList.setOnItemClickListener(new PlanetFragmentItemClickListener(this));
				new ProgressTask().execute();
			} else {
				rootView = inflater.inflate(R.layout.home_account, container, false);
				Button profile = (Button) rootView.findViewById(R.id.profile);
				Button addresses = (Button) rootView.findViewById(R.id.addresses);
				Button signout = (Button) rootView.findViewById(R.id.signout);
				Button privacyPolicy = (Button) rootView.findViewById(R.id.privacypolicy);
				Button terms = (Button) rootView.findViewById(R.id.termsandconditions);
				addresses.setVisibility(View.GONE);
				profile.setOnClickListener(new PlanetFragmentProfileClickListener(this));
				privacyPolicy.setOnClickListener(new PlanetFragmentPrivacyPolicyClickListener(this));
				terms.setOnClickListener(new PlanetFragmentTermsClickListener(this));
				signout.setOnClickListener(new PlanetFragmentSignoutClickListener(this));
			}
			return rootView;
		}

		@Override
		public void onResume() {
			super.onResume();
			if (getArguments().getInt(ARG_PLANET_NUMBER) == 0) {
				// Another home of this class may have taken the shared views since, and released them
				// when it closed: they point at this page's own views again.
				View root = getView();
				// The views are re-read from this fragment's own view, so the statics point at the
				// visible page before the map resumes.
				nearbyeditandupdatebtn = (Button) root.findViewById(R.id.nearbyeditandupdatebtn);
				nearbyeditandupdatetxt = (TextView) root.findViewById(R.id.nearbyeditandupdatetxt);
				nearbyeditandupdateedittxt = (EditText) root.findViewById(R.id.nearbyeditandupdateedittxt);
				listview3 = (ListView) root.findViewById(R.id.listView3);
				List = root.findViewById(R.id.maplayout);
				mapView = (MapView) root.findViewById(R.id.mapView);
				mapView.onResume();
			}
		}

		@Override
		public void onPause() {
			if (getArguments().getInt(ARG_PLANET_NUMBER) == 0) {
				mapView.onPause();
			}
			super.onPause();
		}

		@Override
		public void onDestroyView() {
			// Only the fragment whose view still holds the current listview3 destroys the map and
			// clears the statics. A fragment whose views another home has taken over leaves them
			// alone.
			if (listview3 != null && getView() != null && getView().findViewById(R.id.listView3) == listview3) {
				mapView.onDestroy();
				listview3 = null;
				List = null;
				mapView = null;
				nearbyeditandupdatebtn = null;
				nearbyeditandupdatetxt = null;
				nearbyeditandupdateedittxt = null;
			}
			super.onDestroyView();
		}

		/** Puts one marker per location row on the map, titled with its AppName. */
		void getPlacesonMap(ArrayList<HashMap<String, String>> places) {
			GoogleMap map = mapView.getMap();
			// Clearing first means each call shows only the given places.
			map.clear();
			for (HashMap<String, String> place : places) {
				// Each row must carry a numeric latitude and longitude. A missing value makes
				// parseDouble throw.
				LatLng position = new LatLng(Double.parseDouble(place.get(MultipleLocations.KEY_APPLATITUDE)),
						Double.parseDouble(place.get(MultipleLocations.KEY_APPLONGITUDE)));
				map.addMarker(new MarkerOptions().position(position).title(place.get("AppName")));
			}
			map.setInfoWindowAdapter(new PlanetFragmentInfoWindowAdapter(this, places));
			map.setOnInfoWindowClickListener(new PlanetFragmentInfoWindowClickListener(this));
		}

		/** Reads the app's pages that the start stored (LISTICONS) and shows them as a list. */
		class ProgressTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
			/**
			 * The context is captured on the UI thread when the task is created, and
			 * doInBackground uses this capture.
			 */
			final Context context = getActivity();
			final PlanetFragment fragment = PlanetFragment.this;

			@Override
			protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {
				return pages(context, new TypeToken<ArrayList<HashMap<String, String>>>() {
				}.getType());
			}

			@Override
			protected void onPostExecute(ArrayList<HashMap<String, String>> pages) {
				// If the fragment has left its activity, the loaded pages are dropped.
				if (getActivity() == null) {
					return;
				}
				pagesList.setAdapter(new GridviewAdapterList(getActivity(), pages, home().ForeColor, home().FontStyle));
				pagesList.setOnItemClickListener(new PlanetFragmentProgressTaskItemClickListener(fragment, this));
			}
		}

		/** Opens the tapped page: looks it up by name in LISTICONS and starts its screen by PageType. */
		class ProgressTask2 extends AsyncTask<Void, Void, HashMap<String, String>> {
			final String PageName;
			final FragmentActivity activity = getActivity();
			ProgressDialog dialog;

			ProgressTask2(String PageName) {
				this.PageName = PageName;
			}

			@Override
			protected void onPreExecute() {
				clickicon = false;
				dialog = ProgressDialog.show(getActivity(), "", "Loading " + PageName + "...");
			}

			@Override
			protected HashMap<String, String> doInBackground(Void... params) {
				// The pages are scanned in order and the first row whose PageName matches wins, so
				// a duplicate name opens the first page. Themevalues runs on the background thread
				// only for that match.
				for (HashMap<String, String> page : pages(activity, new TypeToken<ArrayList<HashMap<String, String>>>() {
				}.getType())) {
					if (PageName.equals(page.get("PageName"))) {
						new GlobalcalssService().Themevalues(AppId, PageName, activity);
						return page;
					}
				}
				// null means no stored page has that name, and onPostExecute then shows the alert.
				return null;
			}

			@Override
			protected void onPostExecute(HashMap<String, String> page) {
				// The flag is reset before the detach check, so it is restored even when the
				// fragment has gone.
				clickicon = true;
				if (getActivity() == null) {
					return;
				}
				dialog.dismiss();
				// The alert shows both when no page matched and when PageScreens.open returns
				// false.
				if (page == null || !PageScreens.open(getActivity(), page, home().pageExtras())) {
					new AlertDialog.Builder(getActivity()).setMessage(PageName + " is not available.")
							.setPositiveButton("OK", new PlanetFragmentProgressTask2CancelListener(this)).show();
				}
			}
		}

		/** Searches the locations near latitude/longitude (the address typed after Edit). */
		class ProgressTask5 extends AsyncTask<Context, Void, ArrayList<HashMap<String, String>>> {
			/**
			 * home() needs an attached fragment, so this task must be created while attached.
			 * NameSEO is captured then.
			 */
			final String NameSEO = home().NameSEO;
			final PlanetFragment fragment = PlanetFragment.this;

			@Override
			protected void onPreExecute() {
				clickboolsearch = false;
			}

			@Override
			protected ArrayList<HashMap<String, String>> doInBackground(Context... params) {
				return NearbyLocations.search(null, latitude, longitude, NameSEO);
			}

			@Override
			protected void onPostExecute(ArrayList<HashMap<String, String>> rows) {
				clickboolsearch = true;
				if (getActivity() == null) {
					return;
				}
				// The rows are sorted before showRows, so the list and the map markers use the
				// same order.
				Collections.sort(rows, new PlanetFragmentProgressTask5Comparator(this));
				showRows(rows);
				// Row clicks then go to the address search handler, which stores the selection and
				// may start ProgressTaskList.
				listview3.setOnItemClickListener(new BusinessHomeListAddressSearchItemClickListener(this));
			}
		}

		/** Searches the locations near the device when the location entry opens. */
		class ProgressTaskNearbySearch extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
			final String NameSEO = home().NameSEO;
			final PlanetFragment fragment = PlanetFragment.this;

			@Override
			protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {
				return NearbyLocations.search(null, latitude, longitude, NameSEO);
			}

			@Override
			protected void onPostExecute(ArrayList<HashMap<String, String>> rows) {
				if (getActivity() == null) {
					return;
				}
				// The rows are ordered with BusinessHomeListNearbySearchMilesComparator before
				// display.
				Collections.sort(rows, new BusinessHomeListNearbySearchMilesComparator(this));
				showRows(rows);
				listview3.setOnItemClickListener(new BusinessHomeListNearbySearchItemClickListener(this));
			}
		}

		void showRows(ArrayList<HashMap<String, String>> rows) {
			// The list is refilled in place, so the adapter and the map get the same object. For
			// example, a 3-row search after a 5-row search leaves exactly 3 rows.
			list.clear();
			list.addAll(rows);
			listview3.setAdapter(new NearByAdapter(getActivity(), list, userId, home().ForeColor, home().HeaderTextColor,
					home().FontStyle, home().HeaderFontStyle));
			if (ismap) {
				getPlacesonMap(list);
			}
		}

		/** After a location is picked: the drawer shows its name and the pages open. */
		class ProgressTaskList extends AsyncTask<Void, Void, Void> {
			/**
			 * There is no background work. onPostExecute runs later on the UI thread, after the
			 * click handler that started the task has returned.
			 */
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				if (getActivity() != null) {
					// The static locationid set by the click handler is copied to the home, so
					// pageExtras sends it as LocationId.
					home().LocationId = locationid;
					// Reselecting entry 1 rebuilds the drawer adapter, so the new location name in
					// slot 0 appears, and the pages list opens.
					home().selectItem(1);
				}
			}
		}
	}

	/** The pages the start stored under LISTICONS (default preferences), or none. */
	static ArrayList<HashMap<String, String>> pages(Context context, java.lang.reflect.Type type) {
		// A missing LISTICONS key, or JSON that parses to null, gives an empty list. Malformed
		// JSON throws from Gson.
		String json = PreferenceManager.getDefaultSharedPreferences(context).getString("LISTICONS", null);
		ArrayList<HashMap<String, String>> pages = json == null ? null
				: new Gson().<ArrayList<HashMap<String, String>>>fromJson(json, type);
		return pages != null ? pages : new ArrayList<HashMap<String, String>>();
	}
}
