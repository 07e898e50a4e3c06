/*
 * Reads the order's and user's extras into static fields that PlanetFragment and the OrderSuccess*
 * listener classes share, decides from PayuMoneyStatus whether the order counts, and copies the
 * cart's lines so they survive the cart reset in onStop. PlanetFragment shows the status, number,
 * total and lines, shows register or account buttons by guest state, and runs a nearby search
 * whose rows fill the list and, with ismap set, the map. The static views are bound to the visible
 * page in onResume and cleared in onDestroyView only while they still belong to it.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;


import android.content.Intent;
import android.content.SharedPreferences;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shown once an order is placed (by OrderView, or by PayUMoneyActivity when the payment page
 * returns). The order number comes from the extras and its lines from the cart, which is emptied
 * when the screen is left, since the order now stands in the service. The PlanetFragment holds
 * the screen and the OrderSuccess* listeners, which read the statics below.
 */
public class OrderSuccess extends FragmentActivity {

	/**
	 * Static so the listener classes can read them without a reference to the activity; each
	 * OrderSuccess overwrites them in onCreate, and they keep their last values after it closes.
	 * The call and touch listeners read Currency, ButtonHighlightColor, ButtonTextColor and
	 * TabColor.
	 */
	static String GuestName, GuestEmail, GuestPhone, Currency, ButtonHighlightColor,
			ButtonTextColor, TabColor, userId, emp_user_id, emp_name, emp_email_id,
			emp_addr_id, firstName, lastName, emailid, useraddid, imgtxt, Restaurant, AppId,
			CompanyId, Line1, citysatarzip, miles, locationid, openclose, contactno,
			appcuisintypes, appdescription;
	static String[] mPlanetTitles;
	/**
	 * Replaced in onCreate by the Name extra, or by an empty list when that extra is missing.
	 */
	static ArrayList<String> itemname = new ArrayList<String>();
	/**
	 * The nearby rows on screen; NearByAdapter is given this same object, and showRows refills it
	 * in place.
	 */
	static ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * 1 for a placed order and 0 for a cancelled payment; it picks the status text and decides
	 * whether onStop empties the cart.
	 */
	static int successCount;
	/**
	 * latitude and longitude are set once from GPSTracker in onCreateView, and both searches read
	 * them.
	 */
	static double total, total2, Taxamount, latitude, longitude;
	/**
	 * While ismap is true, showRows also redraws the rows as map markers.
	 */
	static boolean ismap, clickboolsearch = true, listclick;
	/**
	 * These views belong to one page at a time; onResume rebinds them and onDestroyView releases
	 * them.
	 */
	static Button nearbyeditandupdatebtn;
	static TextView nearbyeditandupdatetxt;
	static EditText nearbyeditandupdateedittxt;
	static ListView listview3;
	static View List;
	static MapView mapView;

	// The keys of NearbyLocations' rows.
	static final String KEY_APPNAME = "AppName";
	static final String KEY_APPID = "AppId";
	/**
	 * The same key texts as in MultipleLocations, so OrderSuccess.KEY_MILES in the comparators
	 * names the rows' Miles field.
	 */
	static String KEY_APPICON = MultipleLocations.KEY_APPICON;
	static String KEY_COMPANYID = MultipleLocations.KEY_COMPANYID;
	static String KEY_APPlINE1 = MultipleLocations.KEY_APPlINE1;
	static String KEY_APPCITY = MultipleLocations.KEY_APPCITY;
	static String KEY_APPSTATE = MultipleLocations.KEY_APPSTATE;
	static String KEY_APPZIP = MultipleLocations.KEY_APPZIP;
	static String KEY_MILES = MultipleLocations.KEY_MILES;
	static String KEY_LOCATIONID = MultipleLocations.KEY_LOCATIONID;
	static String KEY_APPCUISINTYPE = MultipleLocations.KEY_APPCUISINTYPE;
	static String KEY_APPDESCRIPTION = MultipleLocations.KEY_APPDESCRIPTION;

	String Guestlogin, NewOrderId, GenerateId, PayuMoneyStatus, OrderType, ForeColor, FontStyle, HeaderTextColor;
	ArrayList<String> itemprice, itemquan;
	/**
	 * A copy of the cart's choice lines, owned by this activity, which the fragment's adapter
	 * reads.
	 */
	ArrayList<ArrayList<String>> lines;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_success);

		Intent in = getIntent();
		userId = in.getStringExtra("UserId");
		firstName = in.getStringExtra("FirstName");
		lastName = in.getStringExtra("LastName");
		emailid = in.getStringExtra("UserEmail");
		useraddid = in.getStringExtra("AddressId");
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		Guestlogin = in.getStringExtra("Guestlogin");
		GuestName = in.getStringExtra("GuestName");
		GuestEmail = in.getStringExtra("GuestEmail");
		GuestPhone = in.getStringExtra("GuestPhone");
		AppId = in.getStringExtra("AppId");
		// The company id comes from the "KEY_COMPANYID" extra, the one
		// MultipleLocations.homeIntent sets.
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		locationid = in.getStringExtra("LocationId");
		ButtonTextColor = in.getStringExtra("ButtonTextColor");
		TabColor = in.getStringExtra("TabColor");
		ForeColor = in.getStringExtra("ForeColour");
		HeaderTextColor = in.getStringExtra("HeaderTextColor");
		FontStyle = in.getStringExtra("FontStyle");
		NewOrderId = in.getStringExtra("NewOrderId");
		GenerateId = in.getStringExtra("GenerateId");
		PayuMoneyStatus = in.getStringExtra("PayuMoneyStatus");
		OrderType = in.getStringExtra("OrderType");
		// The buttons' colours, as the home screens take them.
		ButtonHighlightColor = getSharedPreferences("Homesettings", Context.MODE_PRIVATE).getString("ButtonHighlightColor", "");
		// Fallbacks: a missing button text colour takes the page style or white "#FFFFFF", and a
		// missing TabColor or FontStyle becomes "", which the touch listeners treat as no tint.
		if (ButtonTextColor == null)
			ButtonTextColor = getSharedPreferences("PageStyles", Context.MODE_PRIVATE).getString("PageStylesButtonTextColor", "#FFFFFF");
		if (TabColor == null)
			TabColor = "";
		if (FontStyle == null)
			FontStyle = "";
		itemname = in.getStringArrayListExtra("Name");
		itemprice = in.getStringArrayListExtra("Price");
		itemquan = in.getStringArrayListExtra("Quantity");
		// All three lists are reset to empty only when Name is missing; when Name is present, the
		// price and quantity lists are kept as given.
		if (itemname == null) {
			itemname = new ArrayList<String>();
			itemprice = new ArrayList<String>();
			itemquan = new ArrayList<String>();
		}
		SharedPreferences RestaurantCurrency = getSharedPreferences("RestaurantCurrency", Context.MODE_PRIVATE);
		// "$" when no currency was stored; it is put before the formatted total.
		Currency = RestaurantCurrency.getString("Currency", "$");
		SharedPreferences restaurant = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
		// With no stored name, the static keeps whatever an earlier OrderSuccess left there, or
		// null.
		Restaurant = restaurant.getString("Restaurant", Restaurant);

		// A cancelled payment leaves the order unpaid: it is not counted as a success.
		successCount = "PaymentCancel".equalsIgnoreCase(PayuMoneyStatus) ? 0 : 1;
		// The order's total as the checkout showed it ("$38.07"), tax and fees in.
		total = Double.parseDouble(OrderView.num(in.getStringExtra("TotalSum")));
		// On recreation, such as a rotation, onStop has already emptied the cart, so the lines
		// come back from the saved state instead.
		if (savedInstanceState != null)
			lines = (ArrayList<ArrayList<String>>) savedInstanceState.getSerializable("lines");
		if (lines == null) {
			lines = new ArrayList<ArrayList<String>>();
			// Each line is copied into a new list, so later changes to the cart's lists do not
			// reach the rows shown here.
			for (ArrayList<String> line : FoodOrderAddtoMyOrder.getItem_choices_details())
				lines.add(new ArrayList<String>(line));
		}
		mPlanetTitles = getResources().getStringArray(R.array.planets_array1);

		// replace, not add, so content_frame holds one PlanetFragment even after the activity is
		// recreated.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new PlanetFragment()).commit();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the snapshot for the recreation case that onCreate reads back.
		outState.putSerializable("lines", lines);
	}

	/** The order stands in the service now: once this screen is left, the cart starts empty again. */
	@Override
	protected void onStop() {
		super.onStop();
		// The rows read their choices from the cart until then.
		if (successCount == 1)
			new FoodOrderAddtoMyOrder().resetValues();
	}

	/**
	 * Public, static and with an empty constructor so the framework can rebuild it after
	 * recreation; it reaches its data through getActivity and the statics.
	 */
	public static class PlanetFragment extends Fragment {
		public PlanetFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.order_success_fragment, container, false);
			// The fragment is hosted only by OrderSuccess, whose instance fields it reads.
			OrderSuccess activity = (OrderSuccess) getActivity();

			TextView status = (TextView) rootView.findViewById(R.id.OrderSuccess);
			TextView orderid = (TextView) rootView.findViewById(R.id.OrderId);
			TextView totaltxt = (TextView) rootView.findViewById(R.id.OrderAmount);
			ListView orderslist = (ListView) rootView.findViewById(R.id.orderslist);
			if (successCount == 1)
				status.setText("Thank you! Your order has been placed.");
			else
				status.setText("Payment cancelled. Your order is not paid.");
			// NewOrderId is shown when it is set; otherwise GenerateId is shown.
			orderid.setText("Order No: " + (activity.NewOrderId != null ? activity.NewOrderId
					: activity.GenerateId));
			// Two fixed decimals: a total of 12.5 shows as "Total: $12.50", and 38.07 as "Total:
			// $38.07".
			DecimalFormat df = new DecimalFormat("0.00");
			totaltxt.setText("Total: " + Currency + df.format(total));
			orderslist.setAdapter(new OrderItemsAdapter1(activity, itemname, activity.lines,
					activity.ForeColor, 0, activity.FontStyle));

			Button register = (Button) rootView.findViewById(R.id.register);
			TextView registerlink = (TextView) rootView.findViewById(R.id.registerlink);
			Button share = (Button) rootView.findViewById(R.id.shareOrder);
			Button directions = (Button) rootView.findViewById(R.id.Directions);
			Button call = (Button) rootView.findViewById(R.id.callRestaurant);
			Button profile = (Button) rootView.findViewById(R.id.profile);
			Button addresses = (Button) rootView.findViewById(R.id.addresses);
			Button signout = (Button) rootView.findViewById(R.id.signout);
			Button PrivacyPolicy = (Button) rootView.findViewById(R.id.PrivacyPolicy);
			Button TermsandConditions = (Button) rootView.findViewById(R.id.TermsandConditions);

			// A guest has no account: it is offered to register, not the profile or sign-out.
			boolean guest = activity.Guestlogin != null
					&& activity.Guestlogin.equalsIgnoreCase("Guestlogin");
			// Guestlogin must equal "Guestlogin", in any case, to count as a guest; a null or any
			// other value shows the account buttons.
			register.setVisibility(guest ? View.VISIBLE : View.GONE);
			registerlink.setVisibility(guest ? View.VISIBLE : View.GONE);
			profile.setVisibility(guest ? View.GONE : View.VISIBLE);
			addresses.setVisibility(guest ? View.GONE : View.VISIBLE);
			signout.setVisibility(guest ? View.GONE : View.VISIBLE);

			// Each listener gets the fragment and reaches the shared statics through it.
			register.setOnClickListener(new OrderSuccessRegisterClickListener(this));
			registerlink.setOnClickListener(new OrderSuccessRegisterLinkClickListener(this));
			share.setOnClickListener(new OrderSuccessShareClickListener(this));
			directions.setOnClickListener(new OrderSuccessDirectionsClickListener(this));
			call.setOnClickListener(new OrderSuccessCallClickListener(this));
			// Profile and sign-out get both a touch and a click listener; addresses gets only the
			// touch one here.
			profile.setOnTouchListener(new OrderSuccessProfileTouchListener(this, profile));
			profile.setOnClickListener(new OrderSuccessProfileClickListener(this));
			addresses.setOnTouchListener(new OrderSuccessAddressesTouchListener(this, addresses));
			signout.setOnTouchListener(new OrderSuccessSignOutTouchListener(this, signout));
			signout.setOnClickListener(new OrderSuccessSignOutClickListener(this));
			PrivacyPolicy.setOnTouchListener(new OrderSuccessPrivacyPolicyTouchListener(this, PrivacyPolicy));
			TermsandConditions.setOnTouchListener(new OrderSuccessTermsTouchListener(this,
					TermsandConditions));
			PrivacyPolicy.setOnClickListener(new OrderSuccessPrivacyPolicyClickListener(this));
			TermsandConditions.setOnClickListener(new OrderSuccessTermsClickListener(this));

			// Nearby restaurants: an address to search from, shown as a list or on the map.
			nearbyeditandupdatebtn = (Button) rootView.findViewById(R.id.nearbyeditandupdatebtn);
			nearbyeditandupdatetxt = (TextView) rootView.findViewById(R.id.nearbyeditandupdatetxt);
			nearbyeditandupdateedittxt = (EditText) rootView
					.findViewById(R.id.nearbyeditandupdateedittxt);
			listview3 = (ListView) rootView.findViewById(R.id.listview3);
			List = rootView.findViewById(R.id.List);
			mapView = (MapView) rootView.findViewById(R.id.mapView);
			// MapView needs its host to forward the lifecycle to it: onCreate here, then onResume,
			// onPause and onDestroy below.
			mapView.onCreate(savedInstanceState);
			ImageView mapview = (ImageView) rootView.findViewById(R.id.mapview);
			nearbyeditandupdatebtn.setOnClickListener(new OrderSuccessEditUpdateClickListener(this));
			mapview.setOnClickListener(new OrderSuccessShowMapClickListener(this, mapview));
			List.setOnClickListener(new OrderSuccessShowListClickListener(this, mapview));
			// The device position is read once per view and stored in the statics that both search
			// tasks read.
			GPSTracker gps = new GPSTracker(getActivity());
			latitude = gps.getLatitude();
			longitude = gps.getLongitude();
			// The opening search; clicks on its rows go through a ProgressTask5.
			new ProgressTaskNearbySearch().execute();
			return rootView;
		}

		@Override
		public void onResume() {
			super.onResume();
			// Another home of this class may have taken the shared views since, and released them
			// when it closed: they point at this page's own views again.
			View root = getView();
			nearbyeditandupdatebtn = (Button) root.findViewById(R.id.nearbyeditandupdatebtn);
			nearbyeditandupdatetxt = (TextView) root.findViewById(R.id.nearbyeditandupdatetxt);
			nearbyeditandupdateedittxt = (EditText) root.findViewById(R.id.nearbyeditandupdateedittxt);
			listview3 = (ListView) root.findViewById(R.id.listview3);
			List = root.findViewById(R.id.List);
			mapView = (MapView) root.findViewById(R.id.mapView);
			// Forwards the resume to the map after the views are rebound.
			mapView.onResume();
		}

		@Override
		public void onPause() {
			((MapView) getView().findViewById(R.id.mapView)).onPause();
			super.onPause();
		}

		@Override
		public void onDestroyView() {
			((MapView) getView().findViewById(R.id.mapView)).onDestroy();
			// An identity check: the statics are cleared only when listview3 is this page's own
			// list, so closing an older page leaves a newer page's views in place.
			if (listview3 != null && getView() != null && getView().findViewById(R.id.listview3) == listview3) {
				listview3 = null;
				List = null;
				mapView = null;
				nearbyeditandupdatebtn = null;
				nearbyeditandupdatetxt = null;
				nearbyeditandupdateedittxt = null;
			}
			super.onDestroyView();
		}

		/** Puts one marker per listed restaurant on the map, titled with its name. */
		void getPlacesonMap(ArrayList<HashMap<String, String>> searchlist) {
			// clear removes earlier markers, so a redraw does not stack them. Each row needs
			// numeric Latitude and Longitude values for parseDouble.
			GoogleMap map = mapView.getMap();
			map.clear();
			for (HashMap<String, String> row : searchlist) {
				map.addMarker(new MarkerOptions()
						.position(new LatLng(Double.parseDouble(row.get(MultipleLocations.KEY_APPLATITUDE)),
								Double.parseDouble(row.get(MultipleLocations.KEY_APPLONGITUDE))))
						.title(row.get(KEY_APPNAME)));
			}
			// The info window adapter is given the same row list the markers came from.
			map.setInfoWindowAdapter(new OrderSuccessInfoWindowAdapter(this, searchlist));
			map.setOnInfoWindowClickListener(new OrderSuccessInfoWindowClickListener(this));
		}

		/** Searches the restaurants near the address typed in (latitude/longitude). */
		class ProgressTask5 extends AsyncTask<Context, Void, ArrayList<HashMap<String, String>>> {
			final PlanetFragment fragment = PlanetFragment.this;

			@Override
			protected ArrayList<HashMap<String, String>> doInBackground(Context... params) {
				// A null appId searches every app's locations, and "Nearby" becomes an empty name,
				// so this is a pure distance search around the static position.
				return NearbyLocations.search(null, latitude, longitude, "Nearby");
			}

			@Override
			protected void onPostExecute(ArrayList<HashMap<String, String>> rows) {
				// A detached fragment has no activity; returning leaves the views and the shared
				// list untouched.
				if (getActivity() == null)
					return;
				// Nearest first, before the rows are shown.
				Collections.sort(rows, new OrderSuccessAddressSearchMilesComparator(this));
				showRows(rows);
				// Set after showRows, so the listener serves the list just filled.
				listview3.setOnItemClickListener(new OrderSuccessNearbyItemClickListener(this));
			}
		}

		/** The same search when the screen opens. */
		class ProgressTaskNearbySearch extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
			@Override
			protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {
				return NearbyLocations.search(null, latitude, longitude, "Nearby");
			}

			@Override
			protected void onPostExecute(ArrayList<HashMap<String, String>> rows) {
				if (getActivity() == null)
					return;
				Collections.sort(rows, new OrderSuccessNearbySearchMilesComparator(this));
				showRows(rows);
				// The item listener takes a ProgressTask5, so a new one is built here for it.
				listview3.setOnItemClickListener(new OrderSuccessNearbyItemClickListener(new ProgressTask5()));
			}
		}

		void showRows(ArrayList<HashMap<String, String>> rows) {
			OrderSuccess activity = (OrderSuccess) getActivity();
			// Refilled in place because the adapter and the listeners hold this same list object.
			list.clear();
			list.addAll(rows);
			// The font style is passed twice, for the body and for the header alike.
			listview3.setAdapter(new NearByAdapter(activity, list, userId, activity.ForeColor,
					activity.HeaderTextColor, activity.FontStyle, activity.FontStyle));
			// Markers are drawn only while the map is the chosen view.
			if (ismap)
				getPlacesonMap(list);
		}

		/** Opens the home of the restaurant picked from the list or the map. */
		class ProgressTaskList extends AsyncTask<Void, Void, Void> {
			@Override
			protected Void doInBackground(Void... params) {
				// There is no background work: onPostExecute then runs on the main thread and
				// reads locationid, AppId and CompanyId as they stand at that moment.
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Opens SingleLocation for that location, passing the ids under the same extra
				// names this activity reads.
				Intent in = new Intent(getActivity(), SingleLocation.class);
				in.putExtra("LocationId", locationid);
				in.putExtra("AppId", AppId);
				in.putExtra("KEY_COMPANYID", CompanyId);
				startActivity(in);
			}
		}
	}
}
