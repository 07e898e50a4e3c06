/*
 * Shows an app's pages as a grid of icon tiles and opens the screen for the tapped page. onCreate
 * either rebuilds the grid from a SharedPreferences copy or runs ProgressTask. ProgressTask posts
 * an XML request with AppId to a web service, parses one row per page into list, caches the rows
 * and each page's details, and builds the grid in onPostExecute. A tap runs ProgressTask2, which
 * finds the page by name online or in the cache and calls checkPages on the worker thread.
 * checkPages picks a screen from the page type and content, saves or restores the user and company
 * fields, and starts that screen with them as extras.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BusinessHomeiphoneIconTheme extends Activity {

	/**
	 * Only used to reach the root view whose background onCreate sets.
	 */
	View bgColrview, root;
	TextView CompanyName;
	/**
	 * Number returned by Utils.onActivityCreateSetTheme; onCreate maps the values 1 to 5 to a
	 * background drawable.
	 */
	int theme;
	String Title;
	private ArrayList<String> listCountry, listFlag;
	/**
	 * dialog belongs to ProgressTask and dialog1 to ProgressTask2. Each must be created before its
	 * task runs, because onPreExecute shows it and onPostExecute dismisses it.
	 */
	ProgressDialog dialog, dialog1;
	private GridviewAdapteriphoneIconTheme mAdapter;
	/**
	 * Reused by the page loops in both tasks; each parsed page gets a new map assigned here.
	 */
	HashMap<String, String> map;
	private GridView gridView;

	/**
	 * Rows for the grid adapter, one map per page with the keys PageName, PageIcon, PageType and
	 * PageId. ProgressTask and displayfromShared append to it, and only the failure path in
	 * ProgressTask clears it.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	static int shared_count = 0;

	/**
	 * Filled from the starting intent in onCreate and copied into the screens checkPages starts.
	 * preferencesMethodInternetOff can overwrite them from a saved file, and displayfromShared and
	 * ProgressTask can replace Companyid from the grid cache.
	 */
	String emailid, cname, useraddid, firstName, lastName, userId, logo,
			Companyid, AppId, AppName;
	String emp_user_id, emp_email_id, emp_name, emp_addr_id;
	String Shared_cid;

	/**
	 * Intent extra keys shared with the screens this activity starts; the company id extra instead
	 * uses the literal key "KEY_COMPANYID".
	 */
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_ID = "Id";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	static final String KEY_ZIP = "Zip";

	/**
	 * Placeholder tags that may appear in page content. checkPages tests PageContent for the
	 * providers, products, services and company directions tags to choose a screen.
	 */
	String ProvidersString = "[CompanyProviders]";
	String SurveysString = "[CompanySurveys]";
	String AboutString = "[CompanyDescription]";
	String PreferencesString = "[CompanyPreferences]";
	String DirectionsString = "[CompanyLocations]";
	String CompanyDirectionsString = "[CompanyDirections]";
	String ContactString = "[CompanyContact]";
	String ProductsString = "[CompanyProducts]";
	String GetMyOwnMobileApp = "[GetMyOwnApp]";
	String CompanyServices = "[CompanyServices]";
	String CompanyCoupons = "[CompanyCoupons]";
	String CompanyImages = "[CompanyImages]";
	String CompanyVideos = "[CompanyVideos]";
	String CompanyTable = "[TableReservation]";
	String FoodOrder = "[FoodOrdering]";
	String Menu = "[RestaurantMenu]";
	String SpecialOffers = "[CompanySpecialOffers]";
	/**
	 * Static, so it outlives this activity instance for the life of the process. ProgressTask sets
	 * it to 1 as soon as it sees a connection, even if the request then fails, and onCreate uses
	 * it to choose the cached grid.
	 */
	private static int count_value = 0;

	/**
	 * Details of the page handled last. ProgressTask leaves them on the final page it parsed;
	 * ProgressTask2 sets them to the tapped page before calling checkPages, which passes
	 * PageContent and PageName on as extras.
	 */
	String ProvidersContent, SurveysContent, AboutContent, PageContent,
			PageIcon, PageName, PageType, PageId;
	int intIndex;
	/**
	 * Set by checkPages for a loyalty page: 1 when only an employee id is present, 2 when neither
	 * a user id nor an employee id is. ProgressTask2.onPostExecute shows a toast for 1 or 2 and
	 * resets it to 0.
	 */
	int loyaltyCount;
	/**
	 * Element names in the service's page XML, and also the keys used in list rows and in the page
	 * caches.
	 */
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGEICON = "PageIcon";
	static final String KEY_PAGETYPE = "PageType";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_PAGEID = "PageId";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_TITLE = "Title";

	/**
	 * All extras are read before choosing how to load, because Companyid names the preference
	 * files consulted next.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iphoneicontheme_main);

		bgColrview = findViewById(R.id.randomViewInMainLayout);
		root = bgColrview.getRootView();
		theme = Utils.onActivityCreateSetTheme(this);
		int sdkVersion = Build.VERSION.SDK_INT;
		// A background is set only on SDK 13 or lower; on newer versions, and for theme numbers
		// outside 1 to 5, the layout's own background stays. Themes 2 and 3 both give white.
		if (sdkVersion <= 13 && theme == 1) {
			root.setBackgroundResource(R.drawable.iconview_theme);
		} else if (sdkVersion <= 13 && theme == 2) {
			root.setBackgroundResource(R.drawable.white);
		} else if (sdkVersion <= 13 && theme == 3) {
			root.setBackgroundResource(R.drawable.white);
		}

		else if (sdkVersion <= 13 && theme == 4) {
			root.setBackgroundResource(R.drawable.theme3);
		} else if (sdkVersion <= 13 && theme == 5) {
			root.setBackgroundResource(R.drawable.themetile);
		}

		CompanyName = (TextView) findViewById(R.id.companyname);

		Intent in = getIntent();
		// cname appears in the loading message and is passed on to every started screen.
		cname = in.getStringExtra(KEY_COMPANYNAME);

		AppName = in.getStringExtra(KEY_APPNAME);
		Title = in.getStringExtra(KEY_TITLE);

		// The header shows the Title extra, not the company name.
		CompanyName.setText(Title);

		userId = in.getStringExtra(KEY_USERID);
		System.out.println("USER ID " + userId);
		firstName = in.getStringExtra(KEY_FIRSTNAME);
		lastName = in.getStringExtra(KEY_LASTNAME);
		emailid = in.getStringExtra(KEY_EMAIL);
		useraddid = in.getStringExtra(KEY_USERADDRID);

		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");

		// Read with the literal key "KEY_COMPANYID", which every started screen also receives
		// under the same key.
		Companyid = in.getStringExtra("KEY_COMPANYID");
		logo = in.getStringExtra(KEY_COMPANYLOGO);

		AppId = in.getStringExtra(KEY_APPID);

		System.out.println("Business Home COMPANY NAME " + cname);

		// This file only holds the "secondtime" flag written by
		// ProgressTask.
		SharedPreferences preferences2 = getSharedPreferences(Companyid
				+ "Sharedcount", Context.MODE_PRIVATE);

		// Once the pages were loaded in this process, show the cached icons
		if (count_value == 1 && preferences2.getInt("secondtime", 0) == 1) {
			// count_value is 1 only after a ProgressTask in this process found a connection, and
			// secondtime is written only once a page row was parsed. Requiring both means the
			// first launch in a new process always runs ProgressTask, even when a cached list
			// exists.
			displayfromShared();
		} else {
			// Created here because ProgressTask.onPreExecute shows this dialog and onPostExecute
			// dismisses it.
			dialog = new ProgressDialog(this, 3);
			dialog.setMessage("Loading " + cname + " icons..");
			dialog.setCancelable(false);
			// The task reads the AppId field itself; the constructor argument is not stored.
			new ProgressTask(AppId).execute();
		}

	}

	/**
	 * Rebuilds list from the MyTheme3 file written by ProgressTask, with no network call. Keys
	 * carry the row index: with ListLength 3 it reads PageName0, PageName1 and PageName2, and
	 * likewise for the icon, type and id. A missing key yields the key name itself, such as
	 * "PageIcon1". A ListLength of 0 or an absent file gives an empty grid.
	 */
	private void displayfromShared() {
		SharedPreferences preferences2 = getSharedPreferences(Companyid
				+ "MyTheme3", Context.MODE_PRIVATE);

		int listlen = preferences2.getInt("ListLength", 0);
		// Shared_cid was stored with the same Companyid that names this file, so this leaves
		// Companyid unchanged when the key is present.
		Companyid = preferences2.getString("Shared_cid", Companyid);

		for (int k = 0; k < listlen; k++) {

			HashMap<String, String> map = new HashMap<String, String>();
			map.put(KEY_PAGENAME,
					preferences2.getString(KEY_PAGENAME + k, KEY_PAGENAME + k));
			map.put(KEY_PAGEICON,
					preferences2.getString(KEY_PAGEICON + k, KEY_PAGEICON + k));
			map.put(KEY_PAGETYPE,
					preferences2.getString(KEY_PAGETYPE + k, KEY_PAGETYPE + k));
			map.put(KEY_PAGEID,
					preferences2.getString(KEY_PAGEID + k, KEY_PAGEID + k));
			list.add(map);

		}

		mAdapter = new GridviewAdapteriphoneIconTheme(
				BusinessHomeiphoneIconTheme.this, list);
		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);
		// The tapped tile's label is read back from textView1 and used as the page name; the
		// position is ignored. ProgressTask2 finds the page only if this label equals a PageName
		// from the service or a page cache.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				String pageName = ((TextView) view.findViewById(R.id.textView1))
						.getText().toString();
				// Created before execute because ProgressTask2.onPreExecute shows it.
				dialog1 = new ProgressDialog(BusinessHomeiphoneIconTheme.this,
						3);
				dialog1.setMessage("Loading " + pageName);
				dialog1.setCancelable(false);
				new ProgressTask2(pageName).execute();

			}

		});

	}

	/**
	 * Returns false only when Wi-Fi, mobile and the active network are each missing or not
	 * connected; the first connected one makes it true. It does not test whether the service can
	 * be reached, so the tasks' catch blocks handle a failed request.
	 */
	private boolean isInternetOn() {
		boolean inetFlag = true;
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetwork = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork == null || !wifiNetwork.isConnected()) {
			NetworkInfo mobileNetwork = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobileNetwork == null || !mobileNetwork.isConnected()) {
				NetworkInfo activeNetwork = connectivityManager
						.getActiveNetworkInfo();
				if (activeNetwork == null || !activeNetwork.isConnected()) {
					inetFlag = false; // neither wifi, mobile data nor any
										// other connection is present
				}
			}
		}
		return inetFlag;
	}

	// Opens Google Maps with directions from the user's location to the
	// company's address
	protected void getDirections(String companyName) {

		// checkPages calls this on ProgressTask2's worker thread, so the blocking HTTP request and
		// the geocoding below run off the UI thread. These values stay null if the lookup fails or
		// finds no Getcompanynamedetails children.
		String companyline1 = null;
		String companycity = null;
		String companystate = null;
		String companyZip = null;

		String companyAddress = null;
		String UserAddress = null;
		System.out.println("COMPANY NAME " + companyName);
		XMLParser parser = new XMLParser();

		String m_url = "https://service.example/Services/CompanyService.svc/json/GetXml?APIKEY=YOUR_COMPANY_SERVICE_API_KEY";
		// The company name is HTML-encoded so characters such as & or < cannot break the XML; a
		// null name is written into the request as the text "null".
		String m_requestXML = "<GetCompanyRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><CompanyName>"
				+ (companyName == null ? null : TextUtils.htmlEncode(companyName))
				+ "</CompanyName>"
				+ "<GetAction>Getcompanynamedetail</GetAction></GetCompanyRequest>";
		HttpClient httpclient = new DefaultHttpClient();

		HttpPost httppost = new HttpPost(m_url);
		Log.i("WCFS", httppost.getURI().getPath());
		StringEntity entity = null;
		// UTF-8 is a charset every Java platform must support, so this catch does not run in
		// practice.
		try {
			entity = new StringEntity(m_requestXML, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		entity.setContentType("text/xml");
		// The request carries this header as application/xml in UTF-8, alongside the text/xml type
		// set on the entity.
		httppost.setHeader("Content-Type",
				"application/xml;charset=" + HTTP.UTF_8);
		httppost.setEntity(entity);
		try {

			HttpResponse response = httpclient.execute(httppost);

			Log.i("WCFS", response.getStatusLine().toString());

			// The body is parsed whatever the status code; the status line is only logged.
			String result = EntityUtils.toString(response.getEntity());
			Document doc = parser.getDomElement(result);
			Element root = doc.getDocumentElement();

			// Each child of a Getcompanynamedetails element overwrites companyAddress, so the last
			// child read wins. Fields are joined with commas and no spaces, for example "12 Main
			// St,Springfield,IL,62701".
			NodeList nl = root.getElementsByTagName("Getcompanynamedetails");
			System.out.println(nl.getLength());
			for (int i = 0; i < nl.getLength(); i++) {

				NodeList nl1 = nl.item(i).getChildNodes();
				System.out.println(nl1.getLength());

				if (nl1.getLength() != 0) {

					for (int j = 0; j < nl1.getLength(); j++) {

						HashMap<String, String> map = new HashMap<String, String>();
						Element e = (Element) nl1.item(j);

						companyline1 = parser.getValue(e, KEY_LINE1).toString();
						companycity = parser.getValue(e, KEY_CITY).toString();
						companystate = parser.getValue(e, KEY_STATE)
								.toString();
						companyZip = parser.getValue(e, KEY_ZIP).toString();
						companyAddress = companyline1 + "," + companycity + ","
								+ companystate + "," + companyZip;

					}

				}

			}

		} catch (ClientProtocolException e) {

			// Network failures are only printed; the method goes on with companyAddress still
			// null.
			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		}

		// Current address of the user
		try {
			GPSTracker gps;
			// GPSTracker supplies the coordinates, and the Geocoder then asks for at most one
			// address for them.
			gps = new GPSTracker(this);

			double latitude = gps.getLatitude();
			double longitude = gps.getLongitude();
			System.out.println("LATITUDE " + gps.getLatitude());
			System.out.println("LONGITUDE " + gps.getLongitude());

			Geocoder geocoder = new Geocoder(this, Locale.getDefault());
			List<Address> addresses = geocoder.getFromLocation(latitude,
					longitude, 1);

			// The first result's first three address lines are joined with single spaces, for
			// example "12 Main St Springfield USA".
			if (addresses.size() > 0) {

				String addr = addresses.get(0).getAddressLine(0);
				String city = addresses.get(0).getAddressLine(1);
				String country = addresses.get(0).getAddressLine(2);
				UserAddress = addr + " " + city + " " + country;
			}

		} catch (NullPointerException e) {
			// A null result list or other null reference lands here, as does a geocoder I/O error
			// below, leaving UserAddress null.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Now for displaying google map for directions

		System.out.println("USERADDRESS " + UserAddress);
		System.out.println("COMPANY ADDRESS " + companyAddress);

		// Both addresses are URL-encoded, keeping spaces and commas. A null one is left
		// empty in the query.
		String uri = "http://maps.google.com/maps?saddr=" + (UserAddress == null ? "" : Uri.encode(UserAddress, " ,"))
				+ "&daddr=" + (companyAddress == null ? "" : Uri.encode(companyAddress, " ,"));

		// setClassName targets the Maps app's activity directly, so the link opens there rather
		// than through a chooser; startActivity throws ActivityNotFoundException when that
		// activity cannot be resolved.
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse(uri));

		intent.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");

		startActivity(intent);

	}

	// On back press, go to the device home screen
	public void onBackPressed() {
		// super is not called, so this activity is not finished; it stays in its task behind the
		// home screen.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

	}

	/**
	 * Runs the first load. Online it fetches and caches the page list; offline or on any exception
	 * it reads the cached list. onPostExecute then builds the grid on the UI thread.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {

		public ProgressTask(String appId) {
		}

		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				if (isInternetOn()) {

					// Set before the request, so a later onCreate in this process can show the
					// cached grid even if this request fails.
					count_value = 1;

					// Fetch the app's pages from the service
					XMLParser parser = new XMLParser();

					String m_url2 = "https://service.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILE_APP_SERVICE_API_KEY";

					// AppId is inserted as it is, and the action asks the service for every page
					// of that app.
					String m_requestXML2 = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel'"
							+ " xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"
							+ AppId
							+ "</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";
					HttpClient httpclient2 = new DefaultHttpClient();
					HttpPost httppost2 = new HttpPost(m_url2);
					Log.i("WCFS", httppost2.getURI().getPath());
					StringEntity entity2 = null;

					entity2 = new StringEntity(m_requestXML2, HTTP.UTF_8);

					entity2.setContentType("text/xml");
					httppost2.setHeader("Content-Type",
							"application/xml;charset=" + HTTP.UTF_8);
					httppost2.setEntity(entity2);

					HttpResponse response2 = httpclient2.execute(httppost2);

					Log.i("WCFS", response2.getStatusLine().toString());
					// As in getDirections, the body is parsed whatever the status code.
					String result2 = EntityUtils.toString(response2.getEntity());

					Document doc2 = parser.getDomElement(result2); // getting
																	// DOM
																	// element

					Element root = doc2.getDocumentElement();
					// Each appPageDetails element holds one child element per page, and every
					// child becomes one grid row.
					NodeList nl = root.getElementsByTagName("appPageDetails");
					System.out.println(nl.getLength());

					for (int i = 0; i < nl.getLength(); i++) {

						NodeList nl1 = nl.item(i).getChildNodes();
						System.out.println(nl1.getLength());

						if (nl1.getLength() != 0) {

							for (int j = 0; j < nl1.getLength(); j++) {

								map = new HashMap<String, String>();
								Element e = (Element) nl1.item(j);

								// Stored in the activity's Page fields, so after the loop they
								// hold the last page's values.
								PageName = parser.getValue(e, KEY_PAGENAME)
										.toString();

								PageContent = parser.getValue(e, KEY_PAGECONTENT)
										.toString();

								PageType = parser.getValue(e, "PageType");
								PageId = parser.getValue(e, "PageId");

								// Per-page cache, used when offline
								final SharedPreferences.Editor Editor1 = getSharedPreferences(
										Utils.pagePrefsName(PageName), Context.MODE_PRIVATE).edit();

								// The cache file is named by the page name, with any slash
								// replaced. Two pages with
								// the same name share one file, and the later one overwrites it.
								// ProgressTask2 reads these four keys back when offline.
								Editor1.putString(KEY_PAGENAME, PageName);

								Editor1.putString(KEY_PAGECONTENT, PageContent);
								Editor1.putString("PageType", PageType);

								Editor1.putString("PageId", PageId);

								// Committed per page, so pages written before a later failure keep
								// their offline cache.
								Editor1.commit();

								System.out.println("PageName " + PageName);

								PageIcon = parser.getValue(e, KEY_PAGEICON)
										.toString();

								// Values are read again from the element. The literal keys equal
								// the KEY_PAGE constants, which displayfromShared and the cache
								// writer below rely on.
								map.put("PageName",
										parser.getValue(e, KEY_PAGENAME));
								map.put("PageIcon",
										parser.getValue(e, KEY_PAGEICON));
								map.put("PageType",
										parser.getValue(e, KEY_PAGETYPE));
								map.put("PageId",
										parser.getValue(e, KEY_PAGEID));

								list.add(map);

								// Written inside the loop, so secondtime becomes 1 only once at
								// least one page row has been parsed.
								final SharedPreferences.Editor Editor2 = getSharedPreferences(
										Companyid + "Sharedcount", Context.MODE_PRIVATE).edit();

								Editor2.putInt("secondtime", 1);
								Editor2.commit();

								// Cached copy of the icon list
								final SharedPreferences.Editor Editor3 = getSharedPreferences(
										Companyid + "MyTheme3", Context.MODE_PRIVATE).edit();

								Editor3.putString("Shared_cid", Companyid);
								// The whole list is rewritten and committed after each page, so
								// the cache matches the rows parsed so far. If the fourth of five
								// pages throws, the cache holds ListLength 3 with rows 0 to 2;
								// older keys with higher indexes stay in the file but are ignored
								// because reads stop at ListLength.
								Editor3.putInt("ListLength", list.size());
								for (int k = 0; k < list.size(); k++) {
									Editor3.putString(KEY_PAGENAME + k,
											list.get(k).get(KEY_PAGENAME));
									Editor3.putString(KEY_PAGEICON + k, list
											.get(k).get(KEY_PAGEICON));
									Editor3.putString(KEY_PAGETYPE + k,
											list.get(k).get(KEY_PAGETYPE));
									Editor3.putString(KEY_PAGEID + k, list
											.get(k).get(KEY_PAGEID));
								}
								Editor3.commit();

							}

						}

					}

				}

				else {
					// Offline: rebuild the icon list from the cached copy
					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "MyTheme3", Context.MODE_PRIVATE);

					// Same reading as displayfromShared. onCreate runs this task once on a fresh
					// activity, so list is still empty here and the grid shows exactly the cached
					// rows.
					int listlen = preferences2.getInt("ListLength", 0);
					Companyid = preferences2.getString("Shared_cid", Companyid);

					for (int k = 0; k < listlen; k++) {

						HashMap<String, String> map = new HashMap<String, String>();
						map.put(KEY_PAGENAME, preferences2.getString(
								KEY_PAGENAME + k, KEY_PAGENAME + k));
						map.put(KEY_PAGEICON, preferences2.getString(
								KEY_PAGEICON + k, KEY_PAGEICON + k));
						map.put(KEY_PAGETYPE, preferences2.getString(
								KEY_PAGETYPE + k, KEY_PAGETYPE + k));
						map.put(KEY_PAGEID, preferences2.getString(KEY_PAGEID
								+ k, KEY_PAGEID + k));
						list.add(map);

					}

				}

			}

			catch (Exception e) {
				// Runs for any failure, including one partway through parsing. The list is
				// cleared first, so only the cached pages are shown.
				list.clear();
				System.out.println("SERVICE ERROR");

				SharedPreferences preferences2 = getSharedPreferences(
						Companyid + "MyTheme3", Context.MODE_PRIVATE);

				// An absent cache gives ListLength 0, so a failure with nothing cached leaves an
				// empty grid.
				int listlen = preferences2.getInt("ListLength", 0);
				Companyid = preferences2.getString("Shared_cid", Companyid);

				for (int k = 0; k < listlen; k++) {

					HashMap<String, String> map = new HashMap<String, String>();
					map.put(KEY_PAGENAME, preferences2.getString(KEY_PAGENAME
							+ k, KEY_PAGENAME + k));
					map.put(KEY_PAGEICON, preferences2.getString(KEY_PAGEICON
							+ k, KEY_PAGEICON + k));
					map.put(KEY_PAGETYPE, preferences2.getString(KEY_PAGETYPE
							+ k, KEY_PAGETYPE + k));
					map.put(KEY_PAGEID, preferences2.getString(KEY_PAGEID + k,
							KEY_PAGEID + k));

					list.add(map);

				}

			}

			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread after doInBackground, so the adapter is built from the
			// finished list whichever branch filled it.
			dialog.dismiss();

			mAdapter = new GridviewAdapteriphoneIconTheme(
					BusinessHomeiphoneIconTheme.this, list);
			gridView = (GridView) findViewById(R.id.gridView1);
			gridView.setAdapter(mAdapter);
			// Same tap handling as displayfromShared: the label text names the page ProgressTask2
			// opens.
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View view,
						int position, long arg3) {
					String pageName = ((TextView) view
							.findViewById(R.id.textView1)).getText().toString();
					dialog1 = new ProgressDialog(
							BusinessHomeiphoneIconTheme.this, 3);
					dialog1.setMessage("Loading " + pageName);
					dialog1.setCancelable(false);
					new ProgressTask2(pageName).execute();

				}

			});

		}

	}

	/**
	 * Opens the page whose name was tapped. Online it fetches the whole page list again and picks
	 * the page by name. Offline, or after an exception before a page was opened, it reads the per-page cache that
	 * ProgressTask wrote under that name.
	 */
	class ProgressTask2 extends AsyncTask<Void, Void, Void> {

		/**
		 * The tapped tile's label, compared with PageName from the service or the cache.
		 */
		private String requestedPageName = null;

		public ProgressTask2(String pageName) {
			requestedPageName = pageName;
		}

		protected void onPreExecute() {
			super.onPreExecute();
			dialog1.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Set just before checkPages runs online, so an exception thrown later in the loop or
			// inside checkPages does not open the page a second time from the cache.
			boolean pageOpened = false;
			try {

				if (isInternetOn()) {

					// Fetch the app's pages from the service
					XMLParser parser = new XMLParser();

					// Same request as ProgressTask; the whole page list is fetched again to get
					// the tapped page's current content.
					String m_url2 = "https://service.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILE_APP_SERVICE_API_KEY";

					String m_requestXML2 = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel'"
							+ " xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"
							+ AppId
							+ "</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";
					HttpClient httpclient2 = new DefaultHttpClient();
					HttpPost httppost2 = new HttpPost(m_url2);
					Log.i("WCFS", httppost2.getURI().getPath());
					StringEntity entity2 = null;

					entity2 = new StringEntity(m_requestXML2, HTTP.UTF_8);

					entity2.setContentType("text/xml");
					httppost2.setHeader("Content-Type",
							"application/xml;charset=" + HTTP.UTF_8);
					httppost2.setEntity(entity2);

					HttpResponse response2 = httpclient2.execute(httppost2);

					Log.i("WCFS", response2.getStatusLine().toString());
					// The body is parsed whatever the status code; any failure goes to the catch
					// below.
					String result2 = EntityUtils.toString(response2.getEntity());

					Document doc2 = parser.getDomElement(result2); // getting
																	// DOM
																	// element

					Element root = doc2.getDocumentElement();
					NodeList nl = root.getElementsByTagName("appPageDetails");

					System.out.println(nl.getLength());

					for (int i = 0; i < nl.getLength(); i++) {

						NodeList nl1 = nl.item(i).getChildNodes();
						System.out.println(nl1.getLength());

						if (nl1.getLength() != 0) {

							for (int j = 0; j < nl1.getLength(); j++) {

								map = new HashMap<String, String>();
								Element e = (Element) nl1.item(j);

								// PageName is overwritten for every page, but checkPages is called
								// right after a match, so it sees the tapped page's name, content,
								// type and id.
								PageName = parser.getValue(e, KEY_PAGENAME)
										.toString();

								// Exact, case-sensitive match. Every page with this name calls
								// checkPages, so duplicate names start one screen each.
								if (PageName.equals(requestedPageName)) {

									PageContent = parser.getValue(e,
											KEY_PAGECONTENT).toString();

									PageId = parser.getValue(e, "PageId")
											.toString();

									PageType = parser.getValue(e, "PageType")
											.toString();

									pageOpened = true;
									checkPages(PageContent, PageType, PageId);

								}

							}

						}

					}

				}

				else {
					// Offline: use the page cached when it was last loaded
					SharedPreferences preferences = getSharedPreferences(
							Utils.pagePrefsName(requestedPageName), Context.MODE_PRIVATE);

					// Defaults are the current fields, so a missing cache file leaves whatever
					// ProgressTask or an earlier tap put in them.
					PageContent = preferences.getString(KEY_PAGECONTENT,
							PageContent);
					PageName = preferences.getString(KEY_PAGENAME, PageName);
					PageType = preferences.getString(KEY_PAGETYPE, PageType);

					PageId = preferences.getString(KEY_PAGEID, PageId);

					// The name check keeps those leftover values from opening a different page
					// when this page has no cache file.
					if (requestedPageName.equals(PageName)) {
						checkPages(PageContent, PageType, PageId);
					}

				}

			}

			catch (Exception e) {
				System.out.println("Service error");
				e.printStackTrace();

				SharedPreferences preferences = getSharedPreferences(
						Utils.pagePrefsName(requestedPageName), Context.MODE_PRIVATE);

				PageContent = preferences.getString(KEY_PAGECONTENT,
						PageContent);
				PageName = preferences.getString(KEY_PAGENAME, PageName);
				PageType = preferences.getString(KEY_PAGETYPE, PageType);
				PageId = preferences.getString(KEY_PAGEID, PageId);

				if (!pageOpened && requestedPageName.equals(PageName)) {
					checkPages(PageContent, PageType, PageId);
				}

			}

			return null;
		}

		protected void onPostExecute(Void params) {

			super.onPostExecute(params);
			// Back on the UI thread: the loyalty toast is shown here because checkPages ran on the
			// worker thread, and the flag is reset so the next tap starts at 0.
			dialog1.dismiss();
			if (loyaltyCount == 1)
				Toast.makeText(getApplicationContext(),
						"You can't access Loyalty", Toast.LENGTH_LONG).show();
			if (loyaltyCount == 2)
				Toast.makeText(getApplicationContext(),
						"Please Login to check the Loyalities",
						Toast.LENGTH_LONG).show();
			loyaltyCount = 0;

		}

		// Saves or restores the page context for the page type, then opens
		// the matching screen
		private void checkPages(String PageContent, String pageType,
				String pageId) {

			// Branches are tried in order and the first match wins. Type names compare without
			// case, while the tag checks on PageContent are case-sensitive. An Html page goes to
			// providers, products or services only when its content holds that tag, providers
			// first; otherwise it falls through to the final else.
			if (PageContent.contains(ProvidersString)
					&& pageType.equalsIgnoreCase("Html")) {
				// Online, the current fields are saved to a file named Companyid plus a suffix;
				// offline they are restored from it before the intent is built, so the extras
				// carry the restored values. Most branches below repeat this with their own
				// suffix.
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "Providerspage", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "Providerspage", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				// Every screen gets the user, employee, company and app fields; only some also get
				// the page content, the page name or the page id.
				Intent in = new Intent(getApplicationContext(),
						ProvidersList.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);

				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_APPID, AppId);
				startActivity(in);

			} else if (pageType
					.equalsIgnoreCase("Surveys")) {
				// Surveys is chosen by type alone, unlike the Html branches.
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "SurveysString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "SurveysString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				Intent in = new Intent(getApplicationContext(),
						SurveysList.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);

				in.putExtra("UserEmail", emailid);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_APPID, AppId);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("RssFeed")) {

				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "RssActivity", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "RssActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}
				Intent in = new Intent(getApplicationContext(),
						RssActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			else if (pageType.equalsIgnoreCase("About")) {
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "AboutString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "AboutString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				Intent in = new Intent(getApplicationContext(), AboutUs.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra("UserEmail", emailid);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_APPID, AppId);
				// About and Menu are the only screens that also receive the page id.
				in.putExtra(KEY_PAGEID, pageId);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("Careers")) {
				// Careers neither saves nor restores the context, so it starts with the fields as
				// they are.
				Intent in = new Intent(getApplicationContext(),
						RestaurantCareers.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra("UserEmail", emailid);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_APPID, AppId);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("Preferences")) {

				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "PreferencesString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "PreferencesString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}
				Intent in = new Intent(getApplicationContext(),
						Preferences.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_EMAIL, emailid);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("Events")) {

				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}
				Intent in = new Intent(getApplicationContext(),
						EventActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_EMAIL, emailid);

				in.putExtra(KEY_PAGENAME, PageName);

				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			} else if (pageType.equalsIgnoreCase("Notifications")) {

				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}
				Intent in = new Intent(getApplicationContext(),
						NotificationList.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_EMAIL, emailid);

				in.putExtra(KEY_PAGENAME, PageName);

				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("Email Club")) {

				// Email Club and Text Club use the Notifications file, as the Notifications page
				// does, so each save replaces the context the others saved.
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}
				Intent in = new Intent(getApplicationContext(),
						EmailClub.class);

				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_EMAIL, emailid);

				in.putExtra(KEY_PAGENAME, PageName);

				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("Text Club")) {

				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}
				Intent in = new Intent(getApplicationContext(), TextClub.class);

				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_EMAIL, emailid);

				in.putExtra(KEY_PAGENAME, PageName);

				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("Loyalty")
					|| pageType.equalsIgnoreCase("Loyalties")) {

				// With a user id the context is saved or restored here; otherwise loyaltyCount
				// records which toast onPostExecute shows.
				if (userId != null) {

					if (isInternetOn()) {

						SharedPreferences preferences = getSharedPreferences(
								Companyid + "LoyaltyActivity", Context.MODE_PRIVATE);
						preferencesMethodInternetOn(preferences);

					} else {

						SharedPreferences preferences2 = getSharedPreferences(
								Companyid + "LoyaltyActivity", Context.MODE_PRIVATE);
						preferencesMethodInternetOff(preferences2);

					}

				} else if (emp_user_id != null) {
					loyaltyCount = 1;
				} else {
					loyaltyCount = 2;
				}

			}

			else if (pageType.equalsIgnoreCase("Videos")) {

				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "CompanyVideos", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "CompanyVideos", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}
				Intent in = new Intent(getApplicationContext(),
						VideoActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_EMAIL, emailid);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_APPID, AppId);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("Order")) {

				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "FoodOrder", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "FoodOrder", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

			} else if (pageType.equalsIgnoreCase("Talk")) {

				// Talk uses the GetMyOwnMobileApp file, the same one as the Get Your Own App page.
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "GetMyOwnMobileApp", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "GetMyOwnMobileApp", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				Intent in = new Intent(getApplicationContext(),
						TalkActivity.class);

				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);

				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_PAGENAME, PageName);

				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("Menu")) {
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "CompanyMenu", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "CompanyMenu", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				Intent in = new Intent(getApplicationContext(),
						MenuActivity.class);

				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_PAGEID, pageId);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("Photos")) {
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "CompanyImages", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "CompanyImages", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}
				Intent in = new Intent(getApplicationContext(),
						ImageActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_EMAIL, emailid);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);

				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}

			else if (pageType.equalsIgnoreCase("Contact")) {
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "ContactString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "ContactString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				Intent in = new Intent(getApplicationContext(),
						ContactUs.class);

				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("KEY_COMPANYID", Companyid);

				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_APPID, AppId);
				startActivity(in);
			}

			else if (PageContent.contains(ProductsString)
					&& pageType.equalsIgnoreCase("Html")) {
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "ProductsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "ProductsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				Intent in = new Intent(getApplicationContext(),
						BusinessProducts.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			} else if (pageType.equalsIgnoreCase("Get Your Own App")) {
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "GetMyOwnMobileApp", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "GetMyOwnMobileApp", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				Intent in = new Intent(getApplicationContext(),
						GetMyOwnMobileApp.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("Directions") && PageContent.contains(CompanyDirectionsString)) {
				getDirections(cname);
			} else if (pageType.equalsIgnoreCase("Directions")) {

				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "DirectionsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "DirectionsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				Intent in = new Intent(getApplicationContext(),
						DirectionsClass.class);
				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("Reserve Table")) {
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "CompanyTable", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "CompanyTable", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				Intent in = new Intent(getApplicationContext(),
						TableListActivity.class); // Table
				// Reservation

				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			} else if (PageContent.contains(CompanyServices)
					&& pageType.equalsIgnoreCase("Html")) {
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "CompanyServices", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "CompanyServices", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				Intent in = new Intent(getApplicationContext(),
						CompanyServices.class);

				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			} else if (pageType.equalsIgnoreCase("Coupons")
					|| pageType.equalsIgnoreCase("Special Offers")) {

				// Coupons and Special Offers share one screen; the PageType extra tells it which
				// of the two was tapped.
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "CompanyCoupons", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "CompanyCoupons", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				Intent in = new Intent(getApplicationContext(),
						CompanyCoupons.class);

				in.putExtra(KEY_COMPANYNAME, cname);

				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageType", pageType);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			} else {

				// Every type not matched above, including Html without a known tag, first saves or
				// restores the DefualtClass file.
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "DefualtClass", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {

					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "DefualtClass", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				// Social types then also use the SocialNetwork file, so offline the second restore
				// wins for any key present in both files.
				if (pageType.equalsIgnoreCase("Facebook")
						|| pageType.equalsIgnoreCase("LinkedIn")
						|| pageType.equalsIgnoreCase("Youtube")
						|| pageType.equalsIgnoreCase("Twitter")) {

					if (isInternetOn()) {

						SharedPreferences preferences = getSharedPreferences(
								Companyid + "SocialNetwork", Context.MODE_PRIVATE);
						preferencesMethodInternetOn(preferences);

					} else {

						SharedPreferences preferences2 = getSharedPreferences(
								Companyid + "SocialNetwork", Context.MODE_PRIVATE);
						preferencesMethodInternetOff(preferences2);

					}

					// The social screen gets only the content, the company name and the app name.
					Intent in = new Intent(getApplicationContext(),
							SocialNetwork.class);
					in.putExtra("PAGECONTENT", PageContent);

					in.putExtra(KEY_COMPANYNAME, cname);

					in.putExtra(KEY_APPNAME, AppName);

					startActivity(in);
				} else {
					// Content that is only a placeholder tag such as
					// "[CompanyX]" or "<p>[CompanyX]</p>" is not opened
					Pattern pattern = Pattern.compile("^<.>\\[.*]</.>$");
					// The first pattern allows exactly one character as the tag name, so
					// "<p>[CompanyImages]</p>" matches but "<div>[CompanyImages]</div>" does not.
					// Content is trimmed before matching.
					Matcher mat = pattern.matcher(PageContent.trim());
					boolean words = mat.matches();
					System.out.println("PATTERNMATCH " + words);
					
					// This one matches any content that starts with [ and ends with ], so "[Intro]
					// welcome [End]" also counts as a placeholder. Neither pattern matches across
					// line breaks, since . does not match a newline.
					Pattern pattern1 = Pattern.compile("^\\[.*]$");
					Matcher mat1 = pattern1.matcher(PageContent.trim());
					boolean words1 = mat1.matches();
					System.out.println("PATTERNMATCH " + words1);
					
					// When either matches, no screen opens and the tap only shows and dismisses
					// the loading dialog.
					if(words || words1){
						// placeholder only: nothing to show
					}
					else{
					
						// The default screen receives the raw page content to display.
						Intent in1 = new Intent(getApplicationContext(),  DefualtClass.class);
						in1.putExtra("PAGECONTENT", PageContent);
						in1.putExtra(KEY_PAGENAME, PageName);
						in1.putExtra(KEY_COMPANYNAME, cname);
						in1.putExtra("EMPLOYEEUSERID", emp_user_id);
						in1.putExtra("EMPLOYEENAME", emp_name);
						in1.putExtra("EMPLOYEEMAILID", emp_email_id);
	
						in1.putExtra(KEY_USERID, userId);
						in1.putExtra(KEY_FIRSTNAME, firstName);
						in1.putExtra(KEY_EMAIL, emailid);
						in1.putExtra(KEY_LASTNAME, lastName);
						in1.putExtra(KEY_COMPANYLOGO, logo);
						in1.putExtra(KEY_USERADDRID, useraddid);
						in1.putExtra("KEY_COMPANYID", Companyid);
						in1.putExtra(KEY_APPNAME, AppName);
						in1.putExtra(KEY_APPID, AppId);
						startActivity(in1);
				}
				}

			}
		}

		/**
		 * Restores the context saved by preferencesMethodInternetOn for the same file, if it was
		 * saved for the current user id and employee id. The restored values overwrite the
		 * activity fields for the rest of its life, including Companyid and the names.
		 */
		private void preferencesMethodInternetOff(SharedPreferences preferences) {
			// When Utils.savedFor rejects the file nothing is restored, and the intent carries the
			// fields as they are.
			if (!Utils.savedFor(preferences, userId, emp_user_id)) {
				return;
			}

			// Keys are this file's own names, such as "KEY_USERID", not the intent extra names; a
			// key absent from the file keeps the field's current value.
			PageContent = preferences.getString("PAGECONTENT", PageContent);
			PageName = preferences.getString("KEY_PAGENAME", PageName);
			cname = preferences.getString("KEY_COMPANYNAME", cname);

			emp_user_id = preferences.getString("EMPLOYEEUSERID",
					emp_user_id);
			emp_name = preferences.getString("EMPLOYEENAME", emp_name);
			emp_email_id = preferences.getString("EMPLOYEEMAILID",
					emp_email_id);

			userId = preferences.getString("KEY_USERID", userId);
			firstName = preferences.getString("KEY_FIRSTNAME", firstName);
			lastName = preferences.getString("KEY_LASTNAME", lastName);
			logo = preferences.getString("KEY_COMPANYLOGO", logo);
			useraddid = preferences.getString("KEY_USERADDRID", useraddid);
			// Restoring Companyid changes every file name later built from it, including the grid
			// cache and the page-type files.
			Companyid = preferences.getString("KEY_COMPANYID", Companyid);
			AppId = preferences.getString("KEY_APPID", AppId);
			AppName = preferences.getString("KEY_APPNAME", AppName);

		}

		/**
		 * Writes the 14 values that preferencesMethodInternetOff reads back. A null field stores
		 * nothing for its key, since SharedPreferences treats a null string as a removal, so a
		 * later restore keeps the field's own value for that key.
		 */
		private void preferencesMethodInternetOn(SharedPreferences preferences2) {
			final SharedPreferences.Editor Editor4 = preferences2.edit();

			Editor4.putString("KEY_COMPANYNAME", cname);

			Editor4.putString("EMPLOYEEUSERID", emp_user_id);
			Editor4.putString("EMPLOYEENAME", emp_name);
			Editor4.putString("EMPLOYEEMAILID", emp_email_id);

			Editor4.putString("KEY_USERID", userId);
			Editor4.putString("KEY_FIRSTNAME", firstName);
			Editor4.putString("KEY_LASTNAME", lastName);
			Editor4.putString("KEY_COMPANYLOGO", logo);
			Editor4.putString("KEY_USERADDRID", useraddid);
			Editor4.putString("KEY_COMPANYID", Companyid);
			Editor4.putString("PAGECONTENT", PageContent);
			Editor4.putString("KEY_PAGENAME", PageName);

			Editor4.putString("KEY_APPID", AppId);
			Editor4.putString("KEY_APPNAME", AppName);

			// commit writes synchronously, so the file is complete before checkPages starts the
			// next screen.
			Editor4.commit();

		}

	}

}
