package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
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

/**
 * A ListActivity, so the iphonelistview layout has to contain a ListView with the id
 * android.R.id.list for getListView to find it. No instance state is saved here, so the list is
 * rebuilt from cache or network each time onCreate runs.
 */
public class BusinessHomeiphonelistview extends ListActivity {

	/**
	 * These keys serve as intent extra names, as names passed to XMLParser.getValue when reading
	 * service replies (page and address keys), and as keys of the row maps given to the adapter,
	 * so renaming one changes every role it plays at once.
	 */
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_ID = "Id";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	static final String KEY_ZIP = "Zip";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_PAGEID = "PageId";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGEICON = "PageIcon";
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";

	/**
	 * KEY_TITLE is read only as an extra and shown in the header; KEY_PAGETYPE and KEY_PAGECONTENT
	 * are also element names given to getValue and keys in the per-page preferences files.
	 */
	static final String KEY_TITLE = "Title";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_PAGETYPE = "PageType";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_COMPANYNAME = "CompanyName";

	static int shared_count = 0;

	/**
	 * Fields for the page being handled. ProgressTask overwrites them for each parsed element,
	 * ProgressTask2 sets them to the tapped page, and preferencesMethodInternetOff may replace
	 * PageName and PageContent from a snapshot, so their values depend on which of these ran last.
	 */
	String PageId;
	String PageType;
	String PageName;
	String PageContent;
	String PageIcon;
	/**
	 * User and employee details taken from the intent. They are forwarded to the target screens
	 * and may be replaced by values from a snapshot file when a page is opened offline.
	 */
	String userId;
	String firstName;
	String lastName;
	String emailid;
	String logo;
	String useraddid;
	String Title;
	/**
	 * Created in onCreate just before ProgressTask runs; that task's onPreExecute shows it and
	 * onPostExecute dismisses it, so it must be set before the task starts. The cache path in
	 * displayfromShared never creates it.
	 */
	ProgressDialog dialog;
	/**
	 * Replaced on every row click before ProgressTask2 is executed; the task shows and dismisses
	 * whichever dialog the field holds at that moment.
	 */
	ProgressDialog dialog1;
	String cname;
	String AppId;
	String AppName;
	/**
	 * Prefix of every preferences file name in this class, e.g. id 42 gives files named
	 * 42Sharedcount, 42MyTheme3 and 42Providerspage. It can be replaced by a cached Shared_cid or
	 * a snapshot's KEY_COMPANYID, which changes the files read afterwards.
	 */
	String Companyid;
	/**
	 * Set by checkPages on a worker thread and read by ProgressTask2.onPostExecute on the UI
	 * thread: 0 means no message, 1 means an employee without a user id chose a loyalty page, 2
	 * means neither id is present. It is reset to 0 after each tap's task finishes.
	 */
	int loyaltyCount;
	TextView CompanyName;

	int intIndex;

	String emp_user_id;
	String emp_name;
	String emp_email_id;
	String emp_addr_id;
	/**
	 * Static, so it outlives this activity instance within the same process. Only ProgressTask
	 * sets it to 1, once it finds a connection; because onCreate needs it to be 1, a fresh process
	 * runs ProgressTask on its first open even when a cache exists.
	 */
	private static int count_value = 0;

	String Shared_cid;

	/**
	 * Bracketed markers searched for with contains inside a page's content. checkPages tests
	 * ProvidersString, CompanyDirectionsString, ProductsString and CompanyServices to pick a
	 * branch; content made of nothing but such a marker is skipped by the default branch's
	 * patterns.
	 */
	String ProvidersString = "[CompanyProviders]";
	String SurveysString = "[CompanySurveys]";
	String AboutString = "[CompanyDescription]";
	String PreferencesString = "[CompanyPreferences]";
	String CompanyDirectionsString = "[CompanyDirections]";
	String DirectionsString = "[CompanyLocations]";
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

	ListView lview3;
	private ArrayList<Object> itemList;

	ListViewCustomAdapteriphonelist adapter;
	/**
	 * Rows for the adapter, one HashMap per page with the keys PageName, PageIcon, PageType and
	 * PageId. ProgressTask fills it on its worker thread before any adapter exists, and the
	 * adapter is built from it only in onPostExecute.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * Scratch map reassigned for each parsed page; every row added to list is a new instance, so
	 * reassigning the field does not alter earlier rows.
	 */
	HashMap<String, String> map;
	private ItemBean bean;

	/**
	 * Runs on every creation of this activity. The choice between cache and network depends on
	 * both the static count_value and a flag in the Companyid-named Sharedcount file, so the same
	 * company id must arrive in the intent for the cache to be found.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iphonelistview);
		CompanyName = (TextView) findViewById(R.id.companyname);

		Intent in = getIntent();

		// Extras are read without defaults; any the caller leaves out stay null and are passed on
		// as null to the screens opened later.
		cname = in.getStringExtra(KEY_COMPANYNAME);
		AppName = in.getStringExtra(KEY_APPNAME);
		Title = in.getStringExtra(KEY_TITLE);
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
		// The extra name is the literal text KEY_COMPANYID, not a constant of this class; the
		// intents built in checkPages use the same literal.
		Companyid = in.getStringExtra("KEY_COMPANYID");
		logo = in.getStringExtra(KEY_COMPANYLOGO);
		AppId = in.getStringExtra(KEY_APPID);
		System.out.println("Business Home COMPANY NAME " + cname);

		// The file name is Companyid plus a suffix, so a missing
		// KEY_COMPANYID extra gives a file named "nullSharedcount".
		SharedPreferences preferences2 = getSharedPreferences(Companyid
				+ "Sharedcount", Context.MODE_PRIVATE);
		
			
		// Example: on the first open in a process count_value is 0, so ProgressTask runs even if
		// the file already holds secondtime 1; once that task has found a network and stored at
		// least one page, a later open of the same company reads the cached list without any
		// request.
		if (count_value==1 && (preferences2.getInt("secondtime", 0) == 1)) {
			
			displayfromShared();
		} else {
			// The dialog has to exist before execute, since ProgressTask.onPreExecute calls show
			// on this field.
			dialog = new ProgressDialog(this,
					ProgressDialog.THEME_HOLO_LIGHT);
			dialog.setMessage("Loading " + cname + " icons..");
			dialog.setCancelable(false);

			// The constructor does not keep its argument; the task reads the AppId field, which is
			// already set above.
			new ProgressTask(AppId).execute();
		}
	}

	/**
	 * Rebuilds the list from the Companyid MyTheme3 file alone and attaches the same click
	 * handling as ProgressTask.onPostExecute, with no network call and no progress dialog. It runs
	 * on the UI thread inside onCreate.
	 */
	private void displayfromShared() {
		SharedPreferences preferences2 = getSharedPreferences(Companyid
				+ "MyTheme3", Context.MODE_PRIVATE);

		// ListLength 0, which is also what a missing file gives, leaves the list empty and the
		// screen shows no rows.
		int listlen = preferences2.getInt("ListLength", 0);
		// Companyid is read back from the "Shared_cid" key that the list was cached with.
		Companyid = preferences2.getString("Shared_cid", Companyid);

		// Missing keys fall back to their own key text, e.g. k = 2 with no PageName2 entry yields
		// a row named PageName2, so a partly written cache still produces ListLength rows.
		for (int k = 0; k < listlen; k++) {
			HashMap<String, String> map1 = new HashMap<String, String>();

			map1.put("PageName",
					preferences2.getString("PageName" + k, "PageName" + k));
			map1.put("PageIcon",
					preferences2.getString("PageIcon" + k, "PageIcon" + k));
			map1.put("PageType",
					preferences2.getString("PageType" + k, "PageType" + k));
			map1.put("PageId", preferences2.getString("PageId" + k, "PageId"
					+ k));

			list.add(map1);
		}

		// The transparent cache colour hint lets the window background show through while the list
		// scrolls.
		lview3 = (ListView) getListView();
		getListView().setCacheColorHint(Color.TRANSPARENT);

		adapter = new ListViewCustomAdapteriphonelist(this, list);

		// Set up the adapter
		lview3.setAdapter(adapter);
	
		lview3.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The page is identified by the text shown in the row's txtViewDescription view,
				// not by position; ProgressTask2 compares this text with page names, so the
				// adapter must show the PageName there for a tap to open anything.
				TextView textView = (TextView) view
						.findViewById(R.id.txtViewDescription);
				String value = textView.getText().toString();

				// Must be assigned before execute, because ProgressTask2.onPreExecute shows
				// dialog1.
				dialog1 = new ProgressDialog(BusinessHomeiphonelistview.this,
						ProgressDialog.THEME_HOLO_LIGHT);
				dialog1.setMessage("Loading " + value);
				dialog1.setCancelable(false);

				new ProgressTask2(value).execute();
			}
		});
	}

	/**
	 * Returns true as soon as Wi-Fi, then mobile data, then the active network reports connected,
	 * and needs the ACCESS_NETWORK_STATE permission. A connected network does not mean the service
	 * answers, so both tasks still fall back to their caches when an exception occurs.
	 */
	private boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections: wifi, then mobile, then the active one
		NetworkInfo wifiNetwork = connec
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			return true;
		}
		NetworkInfo mobileNetwork = connec
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected()) {
			return true;
		}
		NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();

	}

	/**
	 * Opens a map route from the device's present address to the company's address from the
	 * company service. It is called from checkPages inside ProgressTask2.doInBackground, so the
	 * blocking HTTP request, location read and geocoder lookup all happen off the UI thread.
	 * Either address stays null when its step fails, and that side of the route is then left
	 * empty.
	 */
	protected void getDirections(String companyName) {

		String UserAddress = null;
		String companyAddress = null;
		System.out.println("COMPANY NAME " + companyName);

		XMLParser parser1 = new XMLParser();
		// htmlEncode escapes characters such as & and < in the company name, so a name like A&B
		// still yields well-formed XML.
		String myxml1 = "<GetCompanyRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><CompanyName>"
				+ TextUtils.htmlEncode(String.valueOf(companyName))
				+ "</CompanyName><GetAction>Getcompanynamedetail</GetAction></GetCompanyRequest>";
		HttpClient httpClient1 = new DefaultHttpClient();
		HttpPost httpPost1 = new HttpPost(
				"https://www.services.example/Services/CompanyService.svc/json/GetXml?APIKEY=YOUR_COMPANY_SERVICE_API_KEY");
		Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
		StringEntity se1 = null;
		try {
			se1 = new StringEntity(myxml1, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		se1.setContentType("text/xml");
		httpPost1.setHeader("Content-Type",
				"application/xml;charset=UTF-8");
		httpPost1.setEntity(se1);
		try {

			// execute blocks until the reply arrives; a protocol or I/O failure lands in the
			// catches below and leaves companyAddress null.
			HttpResponse response1 = httpClient1.execute(httpPost1);

			Log.i("WCFS", response1.getStatusLine().toString());
			// EntityUtils.toString decodes with the charset the reply declares, or ISO-8859-1 when
			// none is given.
			String xml1 = EntityUtils.toString(response1.getEntity());
			Document doc1 = parser1.getDomElement(xml1);
			Element e1 = doc1.getDocumentElement();
			// Only Getcompanynamedetails elements are read; a reply without them leaves
			// companyAddress null.
			NodeList nl1 = e1.getElementsByTagName("Getcompanynamedetails");
			System.out.println(nl1.getLength());

			for (int i = 0; i < nl1.getLength(); i++) {

				NodeList idList = nl1.item(i).getChildNodes();
				System.out.println(idList.getLength());

				if (idList.getLength() == 0) {

					;
				} else {
					// Each child element overwrites companyAddress, so with several children the
					// last one's address is used.
					for (int j = 0; j < idList.getLength(); j++) {

						HashMap<String, String> contacts_M = new HashMap<String, String>();
						Element e11 = (Element) idList.item(j);
						String companyline1 = parser1.getValue(e11,
								KEY_LINE1).toString();
						String companycity = parser1.getValue(e11, KEY_CITY)
								.toString();
						String companystate = parser1.getValue(e11, KEY_STATE)
								.toString();
						String companyZip = parser1.getValue(e11, KEY_ZIP)
								.toString();
						// Parts are joined with bare commas, e.g. Line1 10 Main St, City
						// Springfield, State IL and Zip 62701 give 10 Main
						// St,Springfield,IL,62701.
						companyAddress = companyline1 + "," + companycity + ","
								+ companystate + "," + companyZip;
					}
				}

			}

		} catch (ClientProtocolException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

		// A missing location or a geocoder failure is caught here and leaves UserAddress null; the
		// route is still launched afterwards.
		try {
			GPSTracker gps = new GPSTracker(BusinessHomeiphonelistview.this);
			double latitude = gps.getLatitude();
			double longitude = gps.getLongitude();

			System.out.println("LATITUDE " + gps.getLatitude());
			System.out.println("LONGITUDE " + gps.getLongitude());
			Geocoder geocoder = new Geocoder(
					BusinessHomeiphonelistview.this, Locale.getDefault());
			// At most one result is asked for, and only the first three lines of that result are
			// used.
			List<Address> addresses = geocoder.getFromLocation(latitude,
					longitude, 1);
			if (addresses.size() > 0) {

				// getAddressLine returns null for an index past the last line, and string
				// concatenation turns that into the text null inside UserAddress.
				String addr = addresses.get(0).getAddressLine(0);
				String city = addresses.get(0).getAddressLine(1);
				String country = addresses.get(0).getAddressLine(2);

				UserAddress = addr + " " + city + " " + country;
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
		System.out.println("USERADDRESS " + UserAddress);
		System.out.println("COMPANY ADDRESS " + companyAddress);

		// Uri.encode leaves spaces and commas as they are and escapes other reserved characters,
		// e.g. & in an address becomes %26 so it cannot split the query; a null address gives an
		// empty saddr or daddr.
		String uri = "http://maps.google.com/maps?saddr=" + (UserAddress == null ? "" : Uri.encode(UserAddress, " ,"))
				+ "&daddr=" + (companyAddress == null ? "" : Uri.encode(companyAddress, " ,"));
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse(uri));

		// setClassName targets one maps activity explicitly; if that activity is not installed,
		// startActivity throws ActivityNotFoundException, which reaches the catch block in
		// ProgressTask2.doInBackground.
		intent.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		startActivity(intent);

	}

	/**
	 * Back does not finish this activity here: it starts the home screen in a new task, leaving
	 * this activity in its own task.
	 */
	@Override
	public void onBackPressed() {
		Intent HomeIntent = new Intent(Intent.ACTION_MAIN);
		HomeIntent.addCategory(Intent.CATEGORY_HOME);
		HomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(HomeIntent);
	}

	/**
	 * Loads the page list for AppId, filling list and the caches on a worker thread, then binds
	 * the adapter on the UI thread.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		/**
		 * The argument is ignored; doInBackground reads the outer AppId field.
		 */
		public ProgressTask(String appId) {

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog.show();

		}

		/**
		 * Three outcomes: online success fills list from the service and rewrites the caches,
		 * offline fills it from the MyTheme3 cache, and any exception clears list and fills it
		 * from the same cache. No view is touched here; only the toast is posted to the UI thread.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			try {
				if (isInternetOn()) {
					// Set before the request is made, so even when the request then fails, later
					// opens in this process take the cache path once a secondtime flag exists for
					// this company.
					count_value = 1;
					XMLParser parser1 = new XMLParser();
					HttpClient httpClient1 = new DefaultHttpClient();
					// The request names the AppId and the action AppPageDetailsByAppId;
					// ProgressTask2 sends the identical body.
					String myxml1 = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"
							+ AppId
							+ "</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";
					HttpPost httpPost1 = new HttpPost(
							"https://www.services.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILE_APP_SERVICE_API_KEY");
					Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
					StringEntity se1 = new StringEntity(myxml1, HTTP.UTF_8);
					se1.setContentType("text/xml");
					httpPost1.setHeader("Content-Type",
							"application/xml;charset=UTF-8");
					httpPost1.setEntity(se1);

					// A network, protocol or parsing exception from here on jumps to the catch
					// below, which discards rows already added.
					HttpResponse response1 = httpClient1.execute(httpPost1);

					Log.i("WCFS", response1.getStatusLine().toString());
					// EntityUtils.toString decodes with the charset the reply declares, or
					// ISO-8859-1 when none is given.
					String xml1 = EntityUtils.toString(response1.getEntity());
					Document doc1 = parser1.getDomElement(xml1);
					Element e1 = doc1.getDocumentElement();
					// Each appPageDetails element holds one child element per page; a reply with
					// no such element adds nothing and shows no toast, leaving the list empty.
					NodeList nl1 = e1.getElementsByTagName("appPageDetails");
					System.out.println(nl1.getLength());
					for (int i = 0; i < nl1.getLength(); i++) {

						NodeList idList = nl1.item(i).getChildNodes();
						System.out.println(idList.getLength());

						// An appPageDetails element with no children adds nothing to the list.
						// The toast must be made on the UI thread, not on this worker thread.
						if (idList.getLength() == 0) {

							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast toast = Toast.makeText(getBaseContext(),
											"This Company didn't have any providers",
											Toast.LENGTH_LONG);
									toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
									toast.show();
								}
							});

						} else {
							// Each child is one page: its fields go to a per-page preferences
							// file, to a row in list and to the numbered list cache.
							for (int j = 0; j < idList.getLength(); j++) {

								map = new HashMap<String, String>();
								Element e11 = (Element) idList.item(j);
								// The values are assigned to the shared page fields, which
								// ProgressTask2 later overwrites as well.
								PageName = parser1.getValue(e11, KEY_PAGENAME)
										.toString();
								PageContent = parser1
										.getValue(e11, KEY_PAGECONTENT)
										.toString();
								PageType = parser1.getValue(e11, KEY_PAGETYPE);
								PageId = parser1.getValue(e11, KEY_PAGEID);
								// This per-page file, named by Utils.pagePrefsName from the page
								// name, is what ProgressTask2 reads for the tapped page when
								// offline or after an exception.
								Editor editor1 = getSharedPreferences(Utils.pagePrefsName(PageName),
										Context.MODE_PRIVATE).edit();
								editor1.putString("PageName", PageName);
								editor1.putString("PageContent", PageContent);
								editor1.putString("PageType", PageType);
								editor1.putString("PageId", PageId);
								editor1.commit();

								System.out.println("PageName " + PageName);
								PageIcon = parser1.getValue(e11, KEY_PAGEICON)
										.toString();

								// Row values are fetched again from the element rather than taken
								// from the fields above; the map keys match those that
								// displayfromShared and the cache loops use.
								map.put(KEY_PAGENAME,
										parser1.getValue(e11, KEY_PAGENAME));
								map.put(KEY_PAGEICON,
										parser1.getValue(e11, KEY_PAGEICON));
								map.put(KEY_PAGETYPE,
										parser1.getValue(e11, KEY_PAGETYPE));
								map.put(KEY_PAGEID,
										parser1.getValue(e11, KEY_PAGEID));
								list.add(map);
								// Marks that a page list has been stored for this company;
								// onCreate checks this flag together with count_value. It is
								// written once per page, always with the value 1.
								SharedPreferences preferences2 = getSharedPreferences(
										Companyid + "Sharedcount", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor11 = preferences2
										.edit();
								editor11.putInt("secondtime", 1);
								editor11.commit();
							

								// The whole numbered cache is rewritten after every page, so after
								// n pages it holds ListLength n and entries 0 to n-1; e.g. with 3
								// pages it is written 3 times and the last write holds PageName0
								// to PageName2. Entries left from an earlier, longer list stay in
								// the file but are ignored, since readers stop at ListLength.
								SharedPreferences preferences6 = getSharedPreferences(
										Companyid + "MyTheme3", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor6 = preferences6
										.edit();
								// Shared_cid records the company id the list belongs to; readers
								// replace Companyid with it, which is the same id the file was
								// found under.
								editor6.putString("Shared_cid", Companyid);
								editor6.putInt("ListLength", list.size());
								for (int k = 0; k < list.size(); k++) {
									editor6.putString(
											"PageName" + k,
											list.get(k).get(KEY_PAGENAME));
									editor6.putString(
											"PageIcon" + k,
											list.get(k).get(KEY_PAGEICON));
									editor6.putString(
											"PageType" + k,
											list.get(k).get(KEY_PAGETYPE));
									editor6.putString("PageId" + k, list
											.get(k).get(KEY_PAGEID));
								}

								editor6.commit();

							}
						}

					}
				} else {

					// Offline, the list comes only from the numbered cache; with no cache
					// ListLength is 0 and the list stays empty.
					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "MyTheme3", Context.MODE_PRIVATE);

					int listlen = preferences2.getInt("ListLength", 0);
					Companyid = preferences2.getString("Shared_cid", Companyid);

					for (int k = 0; k < listlen; k++) {
						HashMap<String, String> map1 = new HashMap<String, String>();

						map1.put("PageName",
								preferences2.getString("PageName" + k,
										"PageName" + k));
						map1.put("PageIcon",
								preferences2.getString("PageIcon" + k,
										"PageIcon" + k));
						map1.put("PageType",
								preferences2.getString("PageType" + k,
										"PageType" + k));
						map1.put("PageId",
								preferences2.getString("PageId" + k, "PageId"
										+ k));

						list.add(map1);
					}
				}

			} catch (Exception e) {
				System.out.println("Service error");
				// Clearing first drops rows the failed online pass had already added, so they are
				// not shown beside their cached copies. Per-page files and cache entries written
				// before the failure are kept.
				list.clear();

				// Same loading as displayfromShared, but without touching any views, since this
				// runs on the worker thread.
				SharedPreferences preferences2 = getSharedPreferences(
						Companyid + "MyTheme3", Context.MODE_PRIVATE);

				int listlen = preferences2.getInt("ListLength", 0);
				Companyid = preferences2.getString("Shared_cid", Companyid);

				for (int k = 0; k < listlen; k++) {
					HashMap<String, String> map1 = new HashMap<String, String>();

					map1.put("PageName",
							preferences2.getString("PageName" + k, "PageName"
									+ k));
					map1.put("PageIcon",
							preferences2.getString("PageIcon" + k, "PageIcon"
									+ k));
					map1.put("PageType",
							preferences2.getString("PageType" + k, "PageType"
									+ k));
					map1.put("PageId", preferences2.getString("PageId" + k,
							"PageId" + k));

					list.add(map1);
				}
			}

			return null;

		}

		/**
		 * Runs on the UI thread after doInBackground returns, so list is complete before the
		 * adapter reads it. The row click handling matches displayfromShared.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();

			lview3 = (ListView) getListView();
			getListView().setCacheColorHint(Color.TRANSPARENT);

			adapter = new ListViewCustomAdapteriphonelist(
					BusinessHomeiphonelistview.this, list);

			// Set up the adapter
			lview3.setAdapter(adapter);

			lview3.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					TextView textView = (TextView) view
							.findViewById(R.id.txtViewDescription);
					String value = textView.getText().toString();

					dialog1 = new ProgressDialog(
							BusinessHomeiphonelistview.this,
							ProgressDialog.THEME_HOLO_LIGHT);
					dialog1.setMessage("Loading " + value);
					dialog1.setCancelable(false);

					new ProgressTask2(value).execute();
				}
			});

		}

	}

	/**
	 * Handles one tap: finds the tapped page's content, type and id, then calls checkPages, which
	 * may open a screen or set loyaltyCount for onPostExecute to report.
	 */
	class ProgressTask2 extends AsyncTask<Void, Void, Void> {

		/**
		 * The text from the tapped row, compared with page names by equals, so case and spacing
		 * must match exactly.
		 */
		private String PageName1 = null;
		/**
		 * Set only after checkPages returns, so an exception thrown inside checkPages leaves it
		 * false and the catch block may call checkPages again from the per-page file.
		 */
		private boolean launched = false;

		public ProgressTask2(String value) {
			PageName1 = value;

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog1.show();

		}

		/**
		 * Online, the full page list is requested again and scanned for the tapped name; offline,
		 * the per-page file for that name is read. Any exception falls back to that file as well.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			try {
				if (isInternetOn()) {

					XMLParser parser1 = new XMLParser();
					HttpClient httpClient1 = new DefaultHttpClient();
					// The page content is not kept in the row maps, which hold only name, icon,
					// type and id, so it is fetched again with the same request as ProgressTask.
					String myxml1 = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"
							+ AppId
							+ "</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";
					HttpPost httpPost1 = new HttpPost(
							"https://www.services.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILE_APP_SERVICE_API_KEY");
					Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
					StringEntity se1 = new StringEntity(myxml1, HTTP.UTF_8);
					se1.setContentType("text/xml");
					httpPost1.setHeader("Content-Type",
							"application/xml;charset=UTF-8");
					httpPost1.setEntity(se1);

					HttpResponse response1 = httpClient1.execute(httpPost1);

					Log.i("WCFS", response1.getStatusLine().toString());
					String xml1 = EntityUtils.toString(response1.getEntity());
					Document doc1 = parser1.getDomElement(xml1);
					Element e1 = doc1.getDocumentElement();
					NodeList nl1 = e1.getElementsByTagName("appPageDetails");
					System.out.println(nl1.getLength());
					for (int i = 0; i < nl1.getLength(); i++) {

						NodeList idList = nl1.item(i).getChildNodes();
						System.out.println(idList.getLength());

						if (idList.getLength() == 0) {
							;
						} else {
							for (int j = 0; j < idList.getLength(); j++) {

								map = new HashMap<String, String>();
								Element e11 = (Element) idList.item(j);
								PageName = parser1.getValue(e11, KEY_PAGENAME)
										.toString();
								// Every element whose name equals the tapped text calls
								// checkPages, so pages that share a name each lead to a call.
								if (PageName.equals(PageName1)) {
									PageContent = parser1
											.getValue(e11, KEY_PAGECONTENT)
											.toString();
									PageType = parser1.getValue(e11,
											KEY_PAGETYPE).toString();
									PageId = parser1.getValue(e11, KEY_PAGEID)
											.toString();

									// checkPages, and with it startActivity and getDirections,
									// runs on this worker thread.
									checkPages(PageContent, PageType, PageId);
									launched = true;
								} else {
									;
								}

							}
						}

					}
				} else {

					// The page fields serve as defaults, so a key missing from the file leaves the
					// field as it was, possibly from an earlier page.
					SharedPreferences preferences2 = getSharedPreferences(
							Utils.pagePrefsName(PageName1), Context.MODE_PRIVATE);
					PageContent = preferences2.getString(KEY_PAGECONTENT,
							PageContent);
					PageName = preferences2.getString(KEY_PAGENAME, PageName);
					PageType = preferences2.getString(KEY_PAGETYPE, PageType);
					PageId = preferences2.getString(KEY_PAGEID, PageId);

					// Nothing opens unless the stored name equals the tapped text; with no
					// per-page file the name field keeps its earlier value and matches only if
					// that value happens to equal the tapped text.
					if (PageName1.equals(PageName)) {
						checkPages(PageContent, PageType, PageId);
					} else {

						;
					}

				}

			} catch (Exception e) {
				System.out.println("Service error");
				e.printStackTrace();

				SharedPreferences preferences2 = getSharedPreferences(
						Utils.pagePrefsName(PageName1), Context.MODE_PRIVATE);
				PageContent = preferences2.getString(KEY_PAGECONTENT,
						PageContent);
				PageName = preferences2.getString(KEY_PAGENAME, PageName);
				PageType = preferences2.getString(KEY_PAGETYPE, PageType);
				PageId = preferences2.getString(KEY_PAGEID, PageId);

				// launched blocks a second launch when checkPages had already returned before a
				// later exception, e.g. a failure while scanning elements after the match.
				if (!launched && PageName1.equals(PageName)) {
					checkPages(PageContent, PageType, PageId);
				} else {

					;
				}

			}

			return null;
		}

		/**
		 * Dismisses dialog1 and turns loyaltyCount into a toast; this belongs here because
		 * checkPages sets the count on the worker thread, where a toast cannot be shown directly.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog1.dismiss();

			if (loyaltyCount == 1) {

				Toast.makeText(getApplicationContext(),
						"You can't access Loyalty", Toast.LENGTH_LONG).show();
			}

			if (loyaltyCount == 2) {

				Toast.makeText(getApplicationContext(),
						"Please Login to check the Loyalities",
						Toast.LENGTH_LONG).show();
			}

			// Reset so the message is not repeated on the next tap.
			loyaltyCount = 0;

		}

		/**
		 * Chooses a target screen from the page type, compared ignoring case, testing the branches
		 * in order so the first match wins; e.g. an Html page whose content holds both
		 * [CompanyProviders] and [CompanyProducts] opens the providers list. The PageContent
		 * parameter hides the PageContent field, so extras carry the value passed in, while
		 * preferencesMethodInternetOff restores only the field.
		 */
		private void checkPages(String PageContent, String pageType,
				String pageId) {
			/************************ PROVIDERS ************************************/
			if (PageContent.contains(ProvidersString)
					&& pageType.equalsIgnoreCase("Html")) {

				// The step repeated in most branches: online, the present fields are saved to this
				// file; offline, they are restored from it before the intent is filled, so
				// PageName and the user extras then come from the snapshot. The file name is
				// Companyid plus a fixed suffix.
				if (isInternetOn()) {
					SharedPreferences preferences = getSharedPreferences(
							Companyid + "Providerspage", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {
					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "Providerspage", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				// Most targets get the same set of extras: company name, employee and user
				// details, logo, address id, company id, page content, page name and app id and
				// name. Branches that differ are noted at their own tests.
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
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}
			/************************ SURVEY ************************************/
			else if (pageType.equalsIgnoreCase("Surveys")) {

				// Surveys is matched by type alone, with no content marker, unlike the providers,
				// products and services branches.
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
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}
			/************************ ABOUT ************************************/
			else if (pageType.equalsIgnoreCase("About")) {

				// About is one of two targets, with Menu, that also receive the page id.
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

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_PAGEID, pageId);
				startActivity(in);
			}

			/************************ CAREERS ************************************/
			else if (pageType.equalsIgnoreCase("Careers")) {
				// Careers neither saves nor restores a snapshot, so its extras are the current
				// fields as they are.
				Intent in = new Intent(getApplicationContext(),
						RestaurantCareers.class);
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
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			/************************ PREFERENCES ************************************/
			else if (pageType.equalsIgnoreCase("Preferences")) {
				// This target gets no PAGECONTENT or PageName extra; the email extra is put twice
				// with the same value.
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
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);

				startActivity(in);

			}

			/************************ DIRECTIONS ************************************/
			else if (pageType.equalsIgnoreCase("Directions") && PageContent.contains(CompanyDirectionsString)) {
				// Placed before the plain Directions branch: a directions page whose content holds
				// [CompanyDirections] starts a map route instead of DirectionsClass, with no
				// snapshot saved or restored.
				getDirections(cname);
			}
			else if (pageType.equalsIgnoreCase("Directions")) {
				// Any other Directions page saves or restores its snapshot and opens
				// DirectionsClass.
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
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			/************************ Reserve Table ************************************/
			else if (pageType.equalsIgnoreCase("Reserve Table")) {

				// The type text contains a space and is compared ignoring case, so Reserve table
				// also matches but ReserveTable does not.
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
						TableListActivity.class);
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
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			/************************ RSS FEED ************************************/
			else if (pageType.equalsIgnoreCase("RssFeed")) {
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
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}
			/************************ CONTACT ************************************/
			else if (pageType.equalsIgnoreCase("Contact")) {
				// The contact target gets no PAGECONTENT or PageName extra.
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "ContactString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {
					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "ContactString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}
				Intent in = new Intent(getApplicationContext(), ContactUs.class);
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
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			/************************ TALK ************************************/
			else if (pageType.equalsIgnoreCase("Talk")) {
				// Talk uses the GetMyOwnMobileApp snapshot file, the same one as the Get Your Own
				// App branch, so each overwrites the fields the other saved.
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
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}

			/************************ EVENTS ************************************/
			else if (pageType.equalsIgnoreCase("Events")) {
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
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			/************************ NOTIFICATION ************************************/

			else if (pageType.equalsIgnoreCase("Notifications")) {
				// Notifications, Email Club and Text Club all use the Notifications snapshot file.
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
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			/************************ EMAIL CLUB ************************************/

			else if (pageType.equalsIgnoreCase("Email Club")) {
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {
					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				Intent in = new Intent(getApplicationContext(), EmailClub.class);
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
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			/************************ TEXT CLUB ************************************/

			else if (pageType.equalsIgnoreCase("Text Club")) {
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
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			/************************ LOYALITY ************************************/

			else if (pageType.equalsIgnoreCase("Loyalty")
					|| pageType.equalsIgnoreCase("Loyalties")) {
				// Loyalty opens no screen here. With a user id it only saves or restores the
				// LoyaltyActivity snapshot; without one it sets loyaltyCount to 1 when an employee
				// id is present and to 2 otherwise, for ProgressTask2.onPostExecute to show.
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

				}
				// Display Toast Please login to check the Loyalties
				else {

					if (emp_user_id != null) {
						loyaltyCount = 1;
					} else {
						loyaltyCount = 2;
					}
				}
			}

			/************************ VIDEOS ************************************/

			else if (pageType.equalsIgnoreCase("Videos")) {

				// The videos target receives neither page content nor page name.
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

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			/************************ ORDER ************************************/

			else if (pageType.equalsIgnoreCase("Order")) {

				// Order only saves or restores the FoodOrder snapshot; no screen is started in
				// this branch.
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "FoodOrder", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {
					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "FoodOrder", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}
			}

			/************************ Menu ************************************/
			else if (pageType.equalsIgnoreCase("Menu")) {

				// The menu snapshot file suffix is CompanyMenu, and the page id is passed along
				// with the usual extras except page content.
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

				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_PAGEID, pageId);
				startActivity(in);
			}

			/************************ PHOTOS ************************************/
			else if (pageType.equalsIgnoreCase("Photos")) {
				// The image target gets no PAGECONTENT extra.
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

				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}

			/************************ BUSINESS PRODUCTS ************************************/

			else if (PageContent.contains(ProductsString)
					&& pageType.equalsIgnoreCase("Html")) {
				// An Html page reaches this test only if it lacked the providers marker; the
				// products marker is searched with contains, so it may sit anywhere in the
				// content.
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
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			/************************ GET YOUR OWN APP ************************************/

			else if (pageType.equalsIgnoreCase("Get Your Own App")) {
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
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			/************************ COMPANY SERVICES ************************************/

			else if (PageContent.contains(CompanyServices)
					&& pageType.equalsIgnoreCase("Html")) {

				// Services is the last Html check; an Html page with none of the providers,
				// products or services markers falls through to the default branch.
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
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);

				startActivity(in);

			}

			/************************ COUPONS ************************************/

			else if ((pageType.equalsIgnoreCase("Coupons") || pageType
					.equalsIgnoreCase("Special Offers"))) {
				// Coupons and Special Offers share one target and one snapshot file; this is the
				// only branch that passes the page type as KEY_PAGETYPE.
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
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_PAGETYPE, pageType);
				in.putExtra("PageName", PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			/************************ DEFAULT CLASS ************************************/

			else {
				// Every type not matched above, including Html pages without a known marker, saves
				// or restores the DefualtClass snapshot before the social check below, so social
				// pages also touch that file.
				if (isInternetOn()) {

					SharedPreferences preferences = getSharedPreferences(
							Companyid + "DefualtClass", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);

				} else {
					SharedPreferences preferences2 = getSharedPreferences(
							Companyid + "DefualtClass", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences2);

				}

				// Social types open SocialNetwork with only the page content, company name and app
				// name.
				if (pageType.equalsIgnoreCase("Facebook")
						|| pageType.equalsIgnoreCase("LinkedIn")
						|| pageType.equalsIgnoreCase("Youtube")
						|| pageType.equalsIgnoreCase("Twitter")) {

					Intent in = new Intent(getApplicationContext(),
							SocialNetwork.class);
					in.putExtra("PAGECONTENT", PageContent);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPNAME, AppName);
					startActivity(in);

				} else {
					// Pages whose content is only a placeholder tag are not opened
					Pattern pattern5 = Pattern.compile("^<.>\\[.*]</.>$");
					Matcher matcher5 = pattern5.matcher(PageContent.trim());

					boolean emailcheck5 = matcher5.matches();
					System.out.println("PATTERNMATCH " + emailcheck5);
					Pattern pattern6 = Pattern.compile("^\\[.*]$");

					Matcher matcher6 = pattern6.matcher(PageContent.trim());

					boolean emailcheck6 = matcher6.matches();
					System.out.println("PATTERNMATCH " + emailcheck6);

					// A match opens nothing and leaves loyaltyCount at 0, so the tap only shows
					// and dismisses the progress dialog.
					if ((emailcheck5 || emailcheck6)) {
						// Do Nothing
					} else {

						// Remaining pages open in DefualtClass with their content and the usual
						// user and company extras.
						Intent in1 = new Intent(getApplicationContext(),
								DefualtClass.class);
						in1.putExtra("PAGECONTENT", PageContent);
						in1.putExtra("PageName", PageName);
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
						in1.putExtra(KEY_APPID, AppId);
						in1.putExtra(KEY_APPNAME, AppName);

						startActivity(in1);

					}
				}
			}

		}

		/**
		 * Restores the snapshot written by preferencesMethodInternetOn into the outer fields, each
		 * keeping its current value when its key is missing. The restored values, Companyid
		 * included, stay in effect for later taps.
		 */
		private void preferencesMethodInternetOff(SharedPreferences preferences2) {
			// When Utils.savedFor returns false for this file with the current user and employee
			// ids, nothing is restored and the current fields are used as they are.
			if (!Utils.savedFor(preferences2, userId, emp_user_id)) {
				return;
			}
			// Snapshot keys are literal strings such as KEY_PAGENAME and KEY_USERID, not the
			// values of the KEY_ constants, so they differ from the intent extra names.
			PageContent = preferences2.getString("PAGECONTENT", PageContent);
			PageName = preferences2.getString("KEY_PAGENAME", PageName);
			cname = preferences2.getString("KEY_COMPANYNAME", cname);
			emp_user_id = preferences2.getString("EMPLOYEEUSERID", emp_user_id);
			emp_name = preferences2.getString("EMPLOYEENAME", emp_name);
			emp_email_id = preferences2.getString("EMPLOYEEMAILID",
					emp_email_id);

			userId = preferences2.getString("KEY_USERID", userId);
			firstName = preferences2.getString("KEY_FIRSTNAME", firstName);
			lastName = preferences2.getString("KEY_LASTNAME", lastName);
			logo = preferences2.getString("KEY_COMPANYLOGO", logo);
			useraddid = preferences2.getString("KEY_USERADDRID", useraddid);
			// Replacing Companyid here changes the prefix of every preferences file opened
			// afterwards, the list cache included.
			Companyid = preferences2.getString("KEY_COMPANYID", Companyid);
			AppId = preferences2.getString("KEY_APPID", AppId);
			AppName = preferences2.getString("KEY_APPNAME", AppName);

		}

		/**
		 * Writes the present outer fields as a snapshot. SharedPreferences treats putString with
		 * null as a removal, so a null field deletes its key and a later restore keeps the
		 * then-current value for it.
		 */
		private void preferencesMethodInternetOn(SharedPreferences preferences) {
			Editor editor = preferences.edit();

			editor.putString("KEY_COMPANYNAME", cname);
			editor.putString("EMPLOYEEUSERID", emp_user_id);
			editor.putString("EMPLOYEENAME", emp_name);
			editor.putString("EMPLOYEEMAILID", emp_email_id);

			editor.putString("KEY_USERID", userId);
			editor.putString("KEY_FIRSTNAME", firstName);
			editor.putString("KEY_LASTNAME", lastName);
			editor.putString("KEY_COMPANYLOGO", logo);
			editor.putString("KEY_USERADDRID", useraddid);
			editor.putString("KEY_COMPANYID", Companyid);

			editor.putString("PAGECONTENT", PageContent);
			editor.putString("KEY_PAGENAME", PageName);

			editor.putString("KEY_APPID", AppId);
			editor.putString("KEY_APPNAME", AppName);

			// commit writes synchronously on this worker thread, so the snapshot is on disk before
			// checkPages goes on to build the intent.
			editor.commit();

		}

	}

}
