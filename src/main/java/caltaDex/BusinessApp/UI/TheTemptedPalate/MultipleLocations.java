/*
 * Lists the locations from a background NearbyLocations search, nearest first, and turns a tap
 * into the app's chosen location. onCreate reads the launch extras and starts SearchTask with the
 * device position; onPostExecute sorts the rows into the shared list and sets a NearByAdapter over
 * it, so a tapped position indexes the same row. pick writes that row into five preference files,
 * hands the launch intent on to the home that homeFor chooses, and closes the picker. homeFor and
 * homeIntent are static, so other screens can reach the same home from the stored settings alone.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * The location picker of a multi-location app: lists the locations (nearest first, or those whose
 * name matches NameSEO), and on a pick stores it as the app's location (ThemeLocationId) and opens
 * the home the settings name.
 */
public class MultipleLocations extends FragmentActivity {

	/**
	 * The element names of each location in the service's response, so the row maps use them as
	 * keys; OrderSuccess and its listeners read rows through the same names.
	 */
	public static String KEY_APPlINE1 = "Line1";
	public static String KEY_APPlINE2 = "Line2";
	public static String KEY_APPCITY = "City";
	public static String KEY_APPSTATE = "State";
	public static String KEY_APPZIP = "Zip";
	public static String KEY_APPLATITUDE = "Latitude";
	public static String KEY_APPLONGITUDE = "Longitude";
	public static String KEY_APPDESCRIPTION = "Description";
	public static String KEY_APPCUISINTYPE = "CuisineTypes";
	public static String KEY_APPTIMESTATUS = "AppTimeStatus";
	public static String KEY_DELIVERYMILES = "DeliveryMiles";
	public static String KEY_DELIVERYMIN = "DeliveryMinimum";
	public static String KEY_COMPANYID = "CompanyId";
	public static String KEY_COMPANYID1 = "CompanyId";
	public static String KEY_LOCATIONID = "LocationId";
	public static String KEY_MILES = "Miles";
	public static String KEY_APPICON = "CustomAppIconUrl";
	public static String KEY_CURRENCY = "Currency";

	/**
	 * One list object for the whole activity: the adapter shows it and the click handler indexes
	 * it, so it is refilled in place rather than replaced.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	ListView listview3;
	/**
	 * AppId, NameSEO and UserId stay null when their extras are missing; a null AppId searches
	 * every app's locations and a null NameSEO searches by distance alone.
	 */
	String AppId, NameSEO, UserId, ForeColor, HeaderTextColor, FontStyle, HeaderFontStyle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_picker);
		Intent in = getIntent();
		AppId = in.getStringExtra("AppId");
		NameSEO = in.getStringExtra("NameSEO");
		UserId = in.getStringExtra("UserId");
		// Missing colour and font extras become "", so NearByAdapter gets empty text, not null.
		// The colour extra's key is spelled "ForeColour", as OrderSuccess also reads it.
		ForeColor = orEmpty(in.getStringExtra("ForeColour"));
		HeaderTextColor = orEmpty(in.getStringExtra("HeaderTextColor"));
		FontStyle = orEmpty(in.getStringExtra("FontStyle"));
		HeaderFontStyle = orEmpty(in.getStringExtra("HeaderFontStyle"));
		((TextView) findViewById(R.id.companyname)).setText(orEmpty(in.getStringExtra("AppName")));
		listview3 = (ListView) findViewById(R.id.listView3);
		listview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				pick(list.get(position));
			}
		});
		GPSTracker gps = new GPSTracker(this);
		// The position is read once here on the main thread and handed to the task, which makes
		// the network request off it.
		new SearchTask(gps.getLatitude(), gps.getLongitude()).execute();
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}

	/** Runs the search, by distance for NameSEO "Nearby" (or none), else by the typed name. */
	class SearchTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
		final double latitude, longitude;

		SearchTask(double latitude, double longitude) {
			this.latitude = latitude;
			this.longitude = longitude;
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {
			// NearbyLocations logs any failure and returns the rows read so far, so onPostExecute
			// gets a possibly empty list rather than an exception.
			return NearbyLocations.search(AppId, latitude, longitude, NameSEO);
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> rows) {
			// Sorted on the main thread by numeric Miles, nearest first: "2.5" comes before "10",
			// where a text sort would put "10" first. Each row needs a numeric Miles value for
			// Double.valueOf.
			Collections.sort(rows, new Comparator<HashMap<String, String>>() {
				public int compare(HashMap<String, String> m1, HashMap<String, String> m2) {
					return Double.valueOf(m1.get(KEY_MILES)).compareTo(Double.valueOf(m2.get(KEY_MILES)));
				}
			});
			list.clear();
			list.addAll(rows);
			// A new adapter on each search, over the same list, with the styling values read in
			// onCreate.
			listview3.setAdapter(new NearByAdapter(MultipleLocations.this, list, UserId, ForeColor, HeaderTextColor,
					FontStyle, HeaderFontStyle));
		}
	}

	/** Stores the picked location as the app's location and opens the home with it. */
	void pick(HashMap<String, String> row) {
		// The keys here are the literal texts "KEY_LOCATIONID" and "KEY_CURRENCY", not the values
		// of the KEY_ constants. commit writes synchronously, so every value is stored before the
		// home starts.
		SharedPreferences.Editor editor = getSharedPreferences("ThemeLocationId", Context.MODE_PRIVATE).edit();
		editor.putString("KEY_LOCATIONID", row.get(KEY_LOCATIONID));
		editor.putString("KEY_CURRENCY", row.get(KEY_CURRENCY));
		editor.commit();
		SharedPreferences.Editor name = android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit();
		name.putInt("SEARCHCOUNT", 1);
		name.putString("LOCATIONNAME", row.get("LocationName"));
		name.commit();
		SharedPreferences.Editor icon = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE).edit();
		icon.putString("locationid", row.get(KEY_LOCATIONID));
		// Joins two fields with " - ": AppName "Palate" and LocationName "Downtown" give "Palate -
		// Downtown", which OrderSuccess reads back as Restaurant.
		icon.putString("Restaurant", row.get("AppName") + " - " + row.get("LocationName"));
		icon.commit();
		SharedPreferences.Editor phone = getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE).edit();
		// OrderSuccessCallClickListener dials the number stored here.
		phone.putString("phoneno", row.get("ContactNumber1"));
		phone.commit();
		// The location's position, which the reservation and order screens' directions read.
		SharedPreferences.Editor position = getSharedPreferences("Lat&Long", Context.MODE_PRIVATE).edit();
		position.putString("LATITUDE", row.get(KEY_APPLATITUDE));
		position.putString("LONGITUDE", row.get(KEY_APPLONGITUDE));
		position.commit();

		// Copying the launch intent carries all its extras (AppId, NameSEO, UserId, colours) on to
		// the home; only the target class changes and LocationId is added.
		Intent intent = new Intent(getIntent());
		intent.setClass(this, homeFor(this));
		intent.putExtra("LocationId", row.get(KEY_LOCATIONID));
		startActivity(intent);
		// finish drops the picker from the back stack, so Back from the home does not return here.
		finish();
	}

	/**
	 * The home the start (ECloudBiz) opens for the stored settings, in its order: AppThemeName
	 * Theme1-Theme6, then CustomTheme1 with a ThemeStyle, then the UI2 ThemeStyles; with icons
	 * disabled, or when nothing matches, BusinessHomeList.
	 */
	static Class<? extends Activity> homeFor(Context context) {
		// The theme name comes from MyTheme1, the icon switch and style from Homesettings; any
		// missing value reads as "".
		SharedPreferences settings = context.getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		String AppThemeName = context.getSharedPreferences("MyTheme1", Context.MODE_PRIVATE).getString("AppThemeName", "");
		String ThemeStyle = settings.getString("ThemeStyle", "");
		boolean custom = AppThemeName.equals("CustomTheme1");
		// The first matching test wins. Unless IconsEnable is "true" in any case, including when
		// it is absent, the list home opens whatever the theme. Example: IconsEnable "TRUE" with
		// AppThemeName "Theme4" gives BusinessHomeiphonelistview.
		if (!settings.getString("IconsEnable", "").equalsIgnoreCase("true")) {
			return BusinessHomeList.class;
		} else if (AppThemeName.equals("Theme2")) {
			return BusinessHomeFirstTheme.class;
		} else if (AppThemeName.equals("Theme3")) {
			return BusinessHomeIconTheme.class;
		} else if (AppThemeName.equals("Theme1")) {
			return BusinessHomeFifthTheme.class;
		} else if (AppThemeName.equals("Theme5")) {
			return BusinessHomeiphoneIconTheme.class;
		} else if (AppThemeName.equals("Theme4")) {
			return BusinessHomeiphonelistview.class;
		} else if (AppThemeName.equals("Theme6")) {
			return CustomListMain.class;
		} else if (custom && ThemeStyle.equals("IconView")) {
			return BusinessHomeIconColorBg.class;
		} else if (custom && ThemeStyle.equals("ListView")) {
			return BusinessHomeListColorBg.class;
		} else if (custom && ThemeStyle.equals("TileView")) {
			return BusinessHomeTileColorBg.class;
		} else if (custom && (ThemeStyle.equals("Scroll X") || ThemeStyle.equals("Scroll XLower"))) {
			return BusinessHomeHorizontalLower.class;
		} else if (custom && ThemeStyle.equals("Manorama")) {
			return SingleLocation.class;
		} else if (ThemeStyle.equals("TileviewwithLogoandbigbutton")) {
			return TileviewwithLogoandbigbutton.class;
		} else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
			return TileviewwithLogoandbigbuttonforBurgerEm.class;
		} else if (ThemeStyle.equals("ListViewWithoutIcon") || ThemeStyle.equals("ListViewWithoutLogo")) {
			return ListViewWithoutIcon.class;
		} else if (ThemeStyle.equals("TileViewwithLogo")) {
			return TileViewwithLogo.class;
		}
		return BusinessHomeList.class;
	}

	/** That home, with the app's extras the start gives it, as the start saved them (MyTheme1). */
	static Intent homeIntent(Context context) {
		SharedPreferences app = context.getSharedPreferences("MyTheme1", Context.MODE_PRIVATE);
		Intent in = new Intent(context.getApplicationContext(), homeFor(context));
		for (String key : new String[] { "AppId", "CompanyName", "AppName", "Title", "Logo" }) {
			// getString defaults to null, so a key that was never saved gives a null extra.
			in.putExtra(key, app.getString(key, null));
		}
		// Stored as "CompanyId" but passed under the extra "KEY_COMPANYID", the name OrderSuccess
		// reads.
		return in.putExtra("KEY_COMPANYID", app.getString("CompanyId", null));
	}
}
