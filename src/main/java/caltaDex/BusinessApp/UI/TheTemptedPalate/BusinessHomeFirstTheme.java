/*
 * Shows a list of one app's pages and opens the screen for whichever page the user taps.
 * ProgressTask fetches the page rows for the AppId field from the mobile-app web service. It saves
 * each page to its own preference file and the whole list to a per-company cache, and
 * onPostExecute binds the rows to the ListView; when offline, on failure, or when onCreate finds
 * the cache already flagged, the rows come from that cache. A tap starts ProgressTask2, which
 * finds the tapped page by name in a fresh reply or in its saved file and hands it to checkPages.
 * checkPages picks the target screen, saves or restores session fields in a per-screen preference
 * file and starts it, all on the task's worker thread, while both tasks overwrite the activity's
 * shared fields.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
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
import java.util.Iterator;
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
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Keeps the screen's state in plain fields: the caller's identity taken from the intent, the
 * current page's name, content, type and id, and the rows behind the list. PageName, PageContent,
 * PageType and PageId are rewritten by whichever task ran last, so they reflect the most recent
 * parse or cache read rather than one fixed page.
 */
public class BusinessHomeFirstTheme extends ListActivity {

	static int shared_count = 0;
	int intIndex;
	// All static variables
	static final String KEY_APPNAME = "AppName";
	/**
	 * The KEY_ constants serve as intent extra names, as XML element names passed to
	 * XMLParser.getValue, and as keys of the row maps in list. The caching loops read rows back
	 * with the literals "PageName", "PageIcon", "PageType" and "PageId", so KEY_PAGENAME,
	 * KEY_PAGEICON, KEY_PAGETYPE and KEY_PAGEID must keep exactly those values or cached rows come
	 * back with missing entries.
	 */
	static final String KEY_PAGETYPE = "PageType";

	static final String KEY_PAGEICON = "PageIcon";

	static final String KEY_ID = "Id";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_TITLE = "Title";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_PAGEID = "PageId";
	static final String KEY_APPID = "AppId";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_ZIP = "Zip";
	static final String KEY_STATE = "State";
	static final String KEY_CITY = "City";
	/**
	 * The user's email is forwarded to most screens as an extra, but neither preference helper in
	 * ProgressTask2 writes or restores it, so an offline launch keeps whatever emailid came in
	 * with the intent.
	 */
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_DESCRIPTION = "Description";
	/**
	 * Static, so it survives across instances of this activity for as long as the process lives;
	 * only ProgressTask2 sets it, to 1, when a tap finds a network. onCreate needs it at 1 and the
	 * per-company "secondtime" flag at 1 before it shows the cached list without a request.
	 */
	private static int count_value = 0;

	/**
	 * Shown by ProgressTask.onPreExecute and dismissed in its onPostExecute, so onCreate must
	 * create it before executing that task.
	 */
	ProgressDialog dialog;
	/**
	 * Recreated on every tap before ProgressTask2 runs; that task shows and dismisses whatever
	 * instance the field holds at the time.
	 */
	ProgressDialog dialog1;
	/**
	 * Rows behind the adapter, each a map with PageName, PageIcon, PageType and PageId.
	 * ProgressTask appends to it on a worker thread and only the failure path clears it; the
	 * adapter receives it in onPostExecute or displayfromShared after filling has finished.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * Bracketed markers looked for inside a page's content. checkPages uses ProvidersString,
	 * ProductsString and CompanyServices on Html pages and CompanyDirectionsString on Directions
	 * pages; for example, an Html page whose content contains [CompanyProducts] opens
	 * BusinessProducts.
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
	String userId;
	String AppId;
	String logo;
	String Companyid;
	TextView CompanyName;
	String cname;
	/**
	 * PageName, PageContent, PageType and PageId are overwritten by every parsed row and every
	 * cache read, from worker threads; checkPages forwards the PageName field, so it must still
	 * hold the matched name when checkPages runs.
	 */
	String PageName;
	String PageContent;
	/**
	 * Replaced by a new HashMap for each parsed row, so rows already added to list are not altered
	 * by later rows.
	 */
	HashMap<String, String> map;
	String Shared_cid;
	ListView lview3;

	String useraddid;
	String emailid;
	String lastName;
	String firstName;
	String Title;
	String PageId;
	String AppName;
	String PageType;
	/**
	 * Passed to ListViewCustomAdapter in both places the list is bound; no shown code assigns it,
	 * so it holds the int default of 0.
	 */
	int theme;

	/**
	 * Employee identity from the intent, forwarded to every screen and saved to or restored from
	 * the per-screen preference files together with the user fields.
	 */
	String emp_user_id;
	String emp_name;
	String emp_addr_id;
	String emp_email_id;
	/**
	 * Started by onStop when the app is no longer in the foreground and interrupted by onRestart
	 * when it is again. onStop replaces it with a new Waiter built from the same arguments if
	 * start throws.
	 */
	Waiter waiter = new Waiter(1800000, this);
	private ItemBean bean;
	private ArrayList<Object> itemList;
	/**
	 * Built anew each time the list is bound; both binding paths pass the same list and theme.
	 */
	ListViewCustomAdapter adapter;
	String PageIcon;
	/**
	 * Result of the last Loyalty tap: 0 for nothing to report, 1 when only an employee id is
	 * present, 2 when neither id is present. ProgressTask2 clears it in onPreExecute, checkPages
	 * sets it on the worker thread, and onPostExecute turns 1 or 2 into a toast.
	 */
	int loyaltyCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.themeonelayout);
		CompanyName = (TextView) findViewById(R.id.companyname);

		Intent in = getIntent();
		cname = in.getStringExtra(KEY_COMPANYNAME);
		AppName = in.getStringExtra(KEY_APPNAME);
		Title = in.getStringExtra(KEY_TITLE);
		// The header shows the Title extra, not the company name; cname is used only in messages,
		// extras and the directions lookup.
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
		// The company id travels under the literal extra name "KEY_COMPANYID" rather than a
		// constant, and every forwarded intent uses the same literal, so sender and receivers must
		// agree on it. It also prefixes every preference file name this class uses.
		Companyid = in.getStringExtra("KEY_COMPANYID");
		logo = in.getStringExtra(KEY_COMPANYLOGO);
		AppId = in.getStringExtra(KEY_APPID);

		System.out.println("Business Home COMPANY NAME " + cname);

		// Holds the per-company "secondtime" flag that ProgressTask sets to 1 after storing at
		// least one parsed row.
		SharedPreferences Shares = getSharedPreferences(Companyid + "Sharedcount",
				Context.MODE_PRIVATE);
		// The cached list is shown without any request only when both conditions hold. On a first
		// launch count_value is 0, so ProgressTask runs; after the page list has been parsed once
		// and a tap has found a network, a later creation of this activity in the same process
		// reads the cache instead.
		if (count_value == 1 && Shares.getInt("secondtime", 0) == 1) {
			displayfromShared();
		}

		else {
			// The dialog message uses cname, so a missing company-name extra shows the word null
			// in it.
			dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
			dialog.setMessage("Loading " + cname + " icons..");
			dialog.setCancelable(false);
			// The constructor keeps nothing; doInBackground reads the AppId field directly.
			new ProgressTask(AppId).execute();
		}

	}

	/**
	 * Only when no process of this app is in the foreground after the stop does the Waiter start;
	 * moving between this app's own screens leaves it idle.
	 */
	@Override
	protected void onStop() {

		super.onStop();
		System.out.println("onStop");

		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		if (!foreground) {
			try {
				// If start throws, the catch starts a fresh Waiter with the same arguments and
				// keeps it in the field so onRestart interrupts the running one.
				waiter.start();
			}

			catch (Exception e) {
				Waiter wait = new Waiter(1800000, this);
				wait.start();
				waiter = wait;

			}
		}
	}

	/**
	 * Interrupts the waiting Waiter when the app is back in the foreground, which cancels whatever
	 * it was waiting to do.
	 */
	@Override
	protected void onRestart() {

		super.onRestart();
		System.out.println("onStop");

		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);

		if (foreground) {
			waiter.interrupt();
		}

	}

	/**
	 * Walks the running processes and returns true at the first one that has this app's uid and
	 * IMPORTANCE_FOREGROUND; if no process matches, the result stays false.
	 */
	private boolean isAppForground() {

		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();

		boolean isForeground = false;
		RunningAppProcessInfo info;

		while (i.hasNext()) {

			info = i.next();
			if (info.uid == getApplicationInfo().uid
					&& info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				isForeground = true;
				break;

			}

		}

		return isForeground;

	}

	/**
	 * Rebuilds the rows from the "<Companyid>MyTheme3" cache written by ProgressTask and binds
	 * them without a network request. ListLength says how many indexed entries to read; with
	 * ListLength 0 the list stays empty.
	 */
	private void displayfromShared() {
		SharedPreferences Shared = getSharedPreferences(Companyid + "MyTheme3", Context.MODE_PRIVATE);
		int listlen = Shared.getInt("ListLength", 0);
		// Companyid is read back from the "Shared_cid" key that the page list was cached with.
		Companyid = Shared.getString("Shared_cid", Companyid);
		// Entries are read by index, so ListLength 2 reads PageName0, PageIcon0, PageId0,
		// PageType0, then the same names ending in 1. A missing key falls back to its own name, so
		// an absent PageName1 shows as the text "PageName1".
		for (int k = 0; k < listlen; k++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("PageName", Shared.getString("PageName" + k, "PageName" + k));
			map.put("PageIcon", Shared.getString("PageIcon" + k, "PageIcon" + k));
			map.put("PageId", Shared.getString("PageId" + k, "PageId" + k));
			map.put("PageType", Shared.getString("PageType" + k, "PageType" + k));
			list.add(map);

		}
		// Binding and the click listener match ProgressTask.onPostExecute; a change to one path
		// must be repeated in the other.
		lview3 = getListView();
		ListView lview = getListView();
		getListView().setCacheColorHint(Color.TRANSPARENT);

		adapter = new ListViewCustomAdapter(this, list, theme);
		lview.setAdapter(adapter);

		// listening to single list item on click
		lview.setOnItemClickListener(new OnItemClickListener() {

			// The text shown in txtViewDescription becomes the page name that ProgressTask2
			// compares, with equals, against PageName in the reply and in the per-page file, so
			// the adapter must show PageName unchanged there.
			public void onItemClick(AdapterView<?> arg0, View view, int arg2,
					long arg3) {

				// selected item
				String PageName = ((TextView) view.findViewById(R.id.txtViewDescription))
						.getText().toString();

				// A new dialog is created for each tap because ProgressTask2 shows and dismisses
				// the instance held in dialog1.
				dialog1 = new ProgressDialog(BusinessHomeFirstTheme.this,
						ProgressDialog.THEME_HOLO_LIGHT);
				dialog1.setMessage("Loading " + PageName);
				dialog1.setCancelable(false);

				new ProgressTask2(PageName).execute();

			}

		});

	}

	/**
	 * Checks Wi-Fi first, then mobile data, then the active network, returning true at the first
	 * one that is connected; a null NetworkInfo for a type is skipped.
	 */
	private boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// ARE WE CONNECTED TO THE NET

		NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			return true;
		}
		NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected()) {
			return true;
		}
		NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			return true;
		}

		return false;
	}

	/**
	 * Fetches or restores the page list on a worker thread and binds it on the UI thread; the
	 * dialog field must already exist when it executes.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {

		public ProgressTask(String appId) {

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();

		}

		/**
		 * Takes one of three paths: online parsing, the offline cache, or, after any exception,
		 * the cache again with the list cleared first. All three leave list ready for
		 * onPostExecute.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				// The connectivity test decides the path once; a connection that drops during the
				// request is handled by the catch instead.
				if (isInternetOn()) {
					XMLParser parser = new XMLParser();

					HttpClient httpClient = new DefaultHttpClient();
					String APIKEY;

					/**
					 * Creating string entity using <GetMobileAppRequest> data contract
					 **/

					String xmlData = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"
							+ AppId
							+ "</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";
					// The request asks the service for the page details of the AppId field, with
					// the action name carried inside the XML body.
					String serverurl = "https://www.appservice.example/Services/MobileAppservice.svc/json/";
					String APIName = "GetXml";
					APIKEY = "YOUR_MOBILE_APP_SERVICE_API_KEY";

					// The API key rides as a query parameter; the XML body goes as a UTF-8 POST
					// entity.
					String myurl = serverurl + APIName + "?APIKEY=" + APIKEY;
					HttpPost request = new HttpPost(myurl);
					Log.i("WCFS", serverurl + APIName);
					StringEntity se;
					se = new StringEntity(xmlData, HTTP.UTF_8);
					se.setContentType("text/xml");
					request.setHeader("Content-Type",
							"application/xml;charset=UTF-8");
					request.setEntity(se);

					// Execute and get the response.
					HttpResponse response;
					response = httpClient.execute(request);
					Log.i("WCFS", response.getStatusLine().toString());
					// The whole reply body is read into one string before parsing.
					String stringResponse = EntityUtils.toString(response
							.getEntity());

					/**
					 * parsing the response
					 **/
					Element Root = parser.getDomElement(stringResponse)
							.getDocumentElement();
					// Each appPageDetails element holds one child per page. Every child is cast to
					// Element, so a child node of another kind raises a ClassCastException, which
					// the catch turns into the cached fallback.
					NodeList nodelist = Root.getElementsByTagName("appPageDetails");
					System.out.println(nodelist.getLength());

					for (int i = 0; i < nodelist.getLength(); i++) {
						NodeList ActualValues = nodelist.item(i).getChildNodes();
						System.out.println(ActualValues.getLength());
						if (ActualValues.getLength() != 0) {
							for (int j = 0; j < ActualValues.getLength(); j++) {

								map = new HashMap<String, String>();
								Element e = (Element) ActualValues.item(j);

								// getValue is followed by toString here, so a value that cannot be
								// read ends the loop through the catch, which then rebuilds the
								// list from the cache.
								PageName = parser.getValue(e, KEY_PAGENAME)
										.toString();
								PageContent = parser.getValue(e, KEY_PAGECONTENT)
										.toString();
								PageType = parser.getValue(e, "PageType");
								PageId = parser.getValue(e, "PageId");

								// One preference file per page name, via Utils.pagePrefsName,
								// holding its name, content, type and id; ProgressTask2 reads it
								// when offline or when its own request fails.
								SharedPreferences Shared = getSharedPreferences(
										Utils.pagePrefsName(PageName), Context.MODE_PRIVATE);
								Editor editor = Shared.edit();
								editor.putString("PageName", PageName);
								editor.putString("PageContent", PageContent);
								editor.putString("PageType", PageType);
								editor.putString("PageId", PageId);
								editor.commit();
								System.out.println("PageName " + PageName);
								PageIcon = parser.getValue(e, "PageIcon")
										.toString();
								// The row map repeats the name, icon, type and id under the keys
								// the caching loop and displayfromShared use.
								map.put(KEY_PAGENAME,
										parser.getValue(e, KEY_PAGENAME));
								map.put(KEY_PAGEICON,
										parser.getValue(e, KEY_PAGEICON));
								map.put(KEY_PAGETYPE,
										parser.getValue(e, KEY_PAGETYPE));
								map.put(KEY_PAGEID, parser.getValue(e, "PageId"));

								list.add(map);
								// mark that the pages have been loaded once
								SharedPreferences Shared1 = getSharedPreferences(
										Companyid + "Sharedcount", Context.MODE_PRIVATE);
								Editor editor1 = Shared1.edit();
								// onCreate reads this flag together with count_value to decide
								// whether to skip the request.
								editor1.putInt("secondtime", 1);
								editor1.commit();

								// Adding the values to the Shared preferences
								// for display
								// offline
								SharedPreferences Shared2 = getSharedPreferences(
										Companyid + "MyTheme3", Context.MODE_PRIVATE);
								// The whole list is rewritten after every row, so with three rows
								// the file is committed with ListLength 1, then 2, then 3. The
								// last commit holds every row parsed so far, and a failure
								// mid-loop leaves the rows committed before it.
								Editor editor2 = Shared2.edit();
								// Storing the company id lets cache readers restore Companyid from
								// the same file.
								editor2.putString("Shared_cid", Companyid);
								editor2.putInt("ListLength", list.size());
								for (int k = 0; k < list.size(); k++) {
									editor2.putString("PageName" + k,
											list.get(k).get("PageName"));
									editor2.putString("PageIcon" + k,
											list.get(k).get("PageIcon"));
									editor2.putString("PageType" + k,
											list.get(k).get("PageType"));
									editor2.putString("PageId" + k,
											list.get(k).get("PageId"));
								}
								editor2.commit();

							}

						}
					}
				} else {

					// Same read as displayfromShared and the catch below, except that binding is
					// left to onPostExecute.
					SharedPreferences Shares = getSharedPreferences(Companyid
							+ "MyTheme3", Context.MODE_PRIVATE);
					int listlen = Shares.getInt("ListLength", 0);
					Companyid = Shares.getString("Shared_cid", Companyid);
					for (int k = 0; k < listlen; k++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("PageName",
								Shares.getString("PageName" + k, "PageName" + k));
						map.put("PageIcon",
								Shares.getString("PageIcon" + k, "PageIcon" + k));
						map.put("PageId", Shares.getString("PageId" + k, "PageId"
								+ k));
						map.put("PageType",
								Shares.getString("PageType" + k, "PageType" + k));
						list.add(map);

					}

				}

			} catch (Exception e) {
				// Any failure in the online path lands here, including network errors, parse
				// errors and casts, so the screen falls back to whatever the cache holds.
				System.out.println("SERVICE ERROR in BusinessHomeFirstTheme");

				// Rows the online path added before it failed are removed first, so the cached
				// rows replace them.
				list.clear();
				// With no cache yet, ListLength reads as 0 and the list stays empty, so the screen
				// shows no rows.
				SharedPreferences Shares = getSharedPreferences(Companyid
						+ "MyTheme3", Context.MODE_PRIVATE);
				int listlen = Shares.getInt("ListLength", 0);
				Companyid = Shares.getString("Shared_cid", Companyid);
				for (int k = 0; k < listlen; k++) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("PageName",
							Shares.getString("PageName" + k, "PageName" + k));
					map.put("PageIcon",
							Shares.getString("PageIcon" + k, "PageIcon" + k));
					map.put("PageId", Shares.getString("PageId" + k, "PageId" + k));
					map.put("PageType", Shares.getString("PageType" + k,
							"PageType" + k));
					list.add(map);

				}

			}

			// onPostExecute then runs on the UI thread whatever path was taken.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// The dialog is dismissed before binding, then the list is bound exactly as in
			// displayfromShared.
			dialog.dismiss();
			lview3 = getListView();
			ListView lview = getListView();
			getListView().setCacheColorHint(Color.TRANSPARENT);

			// The adapter receives the list only after the worker thread has stopped writing to
			// it.
			adapter = new ListViewCustomAdapter(BusinessHomeFirstTheme.this, list,
					theme);
			lview.setAdapter(adapter);

			// listening to single list item on click
			lview.setOnItemClickListener(new OnItemClickListener() {

				// Same handler as in displayfromShared: the row's visible name is what
				// ProgressTask2 matches.
				public void onItemClick(AdapterView<?> arg0, View view, int arg2,
						long arg3) {

					// selected item
					String PageName = ((TextView) view
							.findViewById(R.id.txtViewDescription)).getText()
							.toString();

					dialog1 = new ProgressDialog(BusinessHomeFirstTheme.this,
							ProgressDialog.THEME_HOLO_LIGHT);
					dialog1.setMessage("Loading " + PageName);
					dialog1.setCancelable(false);

					new ProgressTask2(PageName).execute();

				}

			});

		}

	}

	/**
	 * Called from checkPages, so it runs on ProgressTask2's worker thread, where the network
	 * request and geocoding do not block the UI. It looks up the company's address by name, turns
	 * the device position into a street address and opens a maps activity with both as route
	 * endpoints.
	 */
	protected void getDirections(String companyName) {

		System.out.println("COMPANY NAME " + companyName);

		String completeAddress = null;
		String UserAddress = null;
		XMLParser parser = new XMLParser();
		// The company name is HTML-encoded before going into the XML body, so a name such as A&B
		// is sent as A&amp;B; a null name is concatenated as the text null.
		String cid = companyName;

		/**
		 * creating http client instance
		 **/
		HttpClient httpClient = new DefaultHttpClient();

		/**
		 * Creating string element of xml
		 **/
		String xmlData = "<GetCompanyRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><CompanyName>"
				+ (cid == null ? null : TextUtils.htmlEncode(cid))
				+ "</CompanyName><GetAction>Getcompanynamedetail</GetAction></GetCompanyRequest>";

		String serverurl = "https://www.appservice.example/Services/CompanyService.svc/json/";
		String service = "GetXml";
		String APIKEY = "YOUR_COMPANY_SERVICE_API_KEY";

		String myurl = serverurl + service + "?APIKEY=" + APIKEY;
		HttpPost request = new HttpPost(myurl);
		Log.i("WCFS", serverurl + service);

		StringEntity se = null;
		// Java guarantees UTF-8 support, so this catch is not reached and the entity is always
		// built.
		try {
			se = new StringEntity(xmlData, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		se.setContentType("text/xml");
		request.setHeader("Content-Type", "application/xml;charset=UTF-8");
		request.setEntity(se);

		HttpResponse response = null;
		try {
			response = httpClient.execute(request);

			Log.i("WCFS", response.getStatusLine().toString());

			String stringResponse = EntityUtils.toString(response.getEntity());

			/**
			 * parsing the response
			 **/
			Element Root = parser.getDomElement(stringResponse)
					.getDocumentElement();
			// Each child of each Getcompanynamedetails element overwrites completeAddress, so the
			// last child wins. Line1 L, City C, State S and Zip Z give "L,C,S,Z"; with no children
			// completeAddress stays null.
			NodeList nodelist = Root.getElementsByTagName("Getcompanynamedetails");
			System.out.println(nodelist.getLength());

			for (int i = 0; i < nodelist.getLength(); i++) {
				NodeList ActualValues = nodelist.item(i).getChildNodes();
				System.out.println(ActualValues.getLength());

				if (ActualValues.getLength() != 0) {
					for (int j = 0; j < ActualValues.getLength(); j++) {

						HashMap<String, String> map = new HashMap<String, String>();
						Element e = (Element) ActualValues.item(j);

						String companyline1 = parser.getValue(e, KEY_LINE1)
								.toString();
						String companycity = parser.getValue(e, KEY_CITY)
								.toString();
						String companystate = parser.getValue(e, KEY_STATE)
								.toString();
						String companyZip = parser.getValue(e, KEY_ZIP).toString();

						completeAddress = companyline1 + "," + companycity + ","
								+ companystate + "," + companyZip;

					}
				}
			}
		} catch (ClientProtocolException e) {

			e.printStackTrace();
			return;
		} catch (IOException e) {

			e.printStackTrace();
			return;
		}

		// To get the user current address coordinates
		try {
			// The position comes from GPSTracker and is turned into at most one address by the
			// platform Geocoder.
			GPSTracker gps = new GPSTracker(BusinessHomeFirstTheme.this);
			double latitude = gps.getLatitude();
			double longitude = gps.getLongitude();
			System.out.println("LATITUDE " + gps.getLatitude());
			System.out.println("LONGITUDE " + gps.getLongitude());

			Geocoder geocoder = new Geocoder(BusinessHomeFirstTheme.this,
					Locale.getDefault());
			List<Address> addresses = geocoder.getFromLocation(latitude,
					longitude, 1);
			// The first three address lines are joined with spaces; with no result UserAddress
			// stays null.
			if (addresses.size() > 0) {
				String addr = addresses.get(0).getAddressLine(0);
				String city = addresses.get(0).getAddressLine(1);
				String country = addresses.get(0).getAddressLine(2);

				UserAddress = addr + " " + city + " " + country;
			}

		} catch (NullPointerException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("USERADDRESS " + UserAddress);

		System.out.println("COMPANY ADDRESS " + completeAddress);

		// If the position lookup failed, or the company reply held no address, that value is null
		// and left empty in the link.
		String uri = "http://maps.google.com/maps?saddr=" + (UserAddress == null ? "" : Uri.encode(UserAddress, " ,"))
				+ "&daddr=" + (completeAddress == null ? "" : Uri.encode(completeAddress, " ,"));
		// The link above escapes each address with Uri.encode but keeps spaces and commas literal,
		// so "L,C,S,Z" stays as is. The intent names one maps package and activity explicitly; if
		// that app is not installed, startActivity throws ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		intent.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		startActivity(intent);

	}

	/**
	 * Handles one tap: it finds the tapped page by name, online in a fresh reply and otherwise in
	 * the page's own preference file, and passes its content, type and id to checkPages on the
	 * worker thread.
	 */
	class ProgressTask2 extends AsyncTask<Void, Void, Void> {
		private String PageName1;
		/**
		 * Set once checkPages has run in the online path, so a failure later in the same loop does
		 * not make the catch dispatch the page a second time.
		 */
		private boolean launched = false;

		public ProgressTask2(String pageName) {
			this.PageName1 = pageName;

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog1.show();

			// loyaltyCount is set only inside checkPages, so it is cleared here and reported in
			// onPostExecute once this tap has been checked.
			loyaltyCount = 0;

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {

				if (isInternetOn()) {

					// Set as soon as a connection is seen, before the request succeeds; onCreate
					// relies on it to prefer the cache.
					BusinessHomeFirstTheme.count_value = 1;

					XMLParser parser = new XMLParser();
					HttpClient httpClient = new DefaultHttpClient();
					String APIKEY;

					/**
					 * Creating string entity using <GetMobileAppRequest> data contract
					 **/

					String xmlData = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"
							+ AppId
							+ "</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";
					String serverurl = "https://www.appservice.example/Services/MobileAppservice.svc/json/";
					String APIName = "GetXml";
					APIKEY = "YOUR_MOBILE_APP_SERVICE_API_KEY";

					String myurl = serverurl + APIName + "?APIKEY=" + APIKEY;
					HttpPost request = new HttpPost(myurl);
					Log.i("WCFS", serverurl + APIName);
					StringEntity se;
					se = new StringEntity(xmlData, HTTP.UTF_8);
					se.setContentType("text/xml");
					request.setHeader("Content-Type",
							"application/xml;charset=UTF-8");
					request.setEntity(se);

					// Execute and get the response.
					HttpResponse response;
					response = httpClient.execute(request);
					Log.i("WCFS", response.getStatusLine().toString());
					String stringResponse = EntityUtils.toString(response
							.getEntity());

					/**
					 * parsing the response
					 **/
					Element Root = parser.getDomElement(stringResponse)
							.getDocumentElement();
					NodeList nodelist = Root.getElementsByTagName("appPageDetails");
					System.out.println(nodelist.getLength());

					for (int i = 0; i < nodelist.getLength(); i++) {
						NodeList ActualValues = nodelist.item(i).getChildNodes();
						System.out.println(ActualValues.getLength());
						if (ActualValues.getLength() != 0) {
							for (int j = 0; j < ActualValues.getLength(); j++) {

								map = new HashMap<String, String>();
								Element e = (Element) ActualValues.item(j);

								// Every row's name is written to the PageName field, matched or
								// not; checkPages is called while the field still holds the
								// matched name, which it forwards in the extras.
								PageName = parser.getValue(e, KEY_PAGENAME)
										.toString();
								// The match is exact and case-sensitive. If two rows carry the
								// same name, checkPages runs for each, and each run can open a
								// screen.
								if (PageName.equals(PageName1)) {

									PageContent = parser.getValue(e,
											KEY_PAGECONTENT).toString();
									PageType = parser.getValue(e, "PageType")
											.toString();
									PageId = parser.getValue(e, "PageId")
											.toString();
									checkPages(PageContent, PageType, PageId);
									launched = true;

								}

							}

						}
					}
				} else {
					// A page file that was never written leaves the fields as they were, so
					// dispatch happens only if the PageName field already equals the tapped name.
					SharedPreferences Shared = getSharedPreferences(Utils.pagePrefsName(PageName1), Context.MODE_PRIVATE);

					PageContent = Shared
							.getString("PageContent", PageContent);
					PageName = Shared.getString("PageName", PageName);
					PageType = Shared.getString("PageType", PageType);
					PageId = Shared.getString("PageId", PageId);

					if (PageName1.equals(PageName)) {
						checkPages(PageContent, PageType, PageId);

					}

				}

			} catch (Exception e) {
				System.out.println("SERVICE ERROR");
				e.printStackTrace();
				// Same fallback as the offline branch; the launched guard keeps a page that
				// already opened online from opening again.
				SharedPreferences Shared = getSharedPreferences(Utils.pagePrefsName(PageName1), Context.MODE_PRIVATE);

				PageContent = Shared.getString("PageContent", PageContent);
				PageName = Shared.getString("PageName", PageName);
				PageType = Shared.getString("PageType", PageType);
				PageId = Shared.getString("PageId", PageId);

				if (!launched && PageName1.equals(PageName)) {
					checkPages(PageContent, PageType, PageId);

				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Toasts are shown here because onPostExecute runs on the UI thread, while checkPages
			// only records the result in loyaltyCount.
			dialog1.dismiss();

			if (loyaltyCount == 1) {

				Toast.makeText(getApplicationContext(),
						"You can't access Loyalty", Toast.LENGTH_LONG).show();
			}
			if (loyaltyCount == 2) {

				Toast.makeText(getApplicationContext(),
						"Please Login to check the Loyalities", Toast.LENGTH_LONG)
						.show();
			}

		}

		/**
		 * Picks a target by testing branches in order, and the first match wins. The Providers
		 * marker test comes before any type test, Directions with the CompanyDirections marker
		 * comes before plain Directions, and the Products and Services marker tests are reached
		 * only after every earlier type has failed. Most branches save the session fields to a
		 * per-screen file when online or restore them when offline, then start the screen.
		 */
		private void checkPages(String PageContent, String PageType1, String PageId1) {

			// The PageContent parameter shadows the field of the same name, while PageName in the
			// extras below is the field.
			if (PageContent.contains(ProvidersString)
					&& PageType1.equalsIgnoreCase("Html")) {

				// Restoring happens before the intent is built, so an offline launch carries the
				// restored values rather than the ones from the activity's intent.
				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "Providerspage", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "Providerspage", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
				Intent in = new Intent(getApplicationContext(), ProvidersList.class);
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
			} else if (PageType1.equalsIgnoreCase("Surveys")) {
				// surveys page
				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "SurveysString", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "SurveysString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
				Intent in = new Intent(getApplicationContext(), SurveysList.class);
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
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			} else if (PageType1.equalsIgnoreCase("About")) {
				// about page
				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "AboutString", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "AboutString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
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
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				// Of these branches only About forwards the page id here, taken from the
				// parameter; Menu sends the PageId field under the literal "PageId" instead.
				in.putExtra(KEY_PAGEID, PageId1);
				startActivity(in);

			}

			else if (PageType1.equalsIgnoreCase("Careers")) {
				// Careers uses the same AboutString file as the About branch, so each overwrites
				// the session the other saved.
				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "AboutString", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "AboutString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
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
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			else if (PageType1.equalsIgnoreCase("Events")) {
				// events page
				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "EventActivity", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
				Intent in = new Intent(getApplicationContext(), EventActivity.class);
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
				startActivity(in);

			}

			else if (PageType1.equalsIgnoreCase("Loyalty")
					|| PageType1.equalsIgnoreCase("Loyalties")) {

				// No screen is opened from here. For a signed-in user, only the session is saved.
				// An employee without a user id sets loyaltyCount to 1 and anyone else sets it to
				// 2; this ProgressTask2 reports this in a toast when it finishes.
				if (userId != null) {
					if (isInternetOn()) {
						SharedPreferences Shared = getSharedPreferences(Companyid
								+ "LoyaltyActivity", Context.MODE_PRIVATE);

						preferencesMethodInternetOn(Shared);
					} else {
						SharedPreferences Shared = getSharedPreferences(Companyid
								+ "LoyaltyActivity", Context.MODE_PRIVATE);
						preferencesMethodInternetOff(Shared);
					}

				} else if (emp_user_id != null) {

					loyaltyCount = 1;
				} else {
					loyaltyCount = 2;
				}

			}

			else if (PageType1.equalsIgnoreCase("Notifications")) {
				// notifications page

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "Notifications", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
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

			}

			else if (PageType1.equalsIgnoreCase("Text Club")) {
				// Text Club page

				if (isInternetOn()) {
					// Text Club and Email Club both reuse the Notifications file, so the three
					// branches share one saved session.
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "Notifications", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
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

			}

			else if (PageType1.equalsIgnoreCase("Email Club")) {
				// Email Club page

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "Notifications", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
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
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			else if (PageType1.equalsIgnoreCase("RssFeed")) {
				// RssFeed page

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "RssActivity", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "RssActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
				Intent in = new Intent(getApplicationContext(), RssActivity.class);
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

			else if (PageType1.equalsIgnoreCase("Preferences")) {
				// preferences page

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "PreferencesString", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "PreferencesString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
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

			else if (PageType1.equalsIgnoreCase("Directions") && PageContent.contains(CompanyDirectionsString)) {
				// Opens the route directly instead of a screen of this app; no session file is
				// written or read for it.
				getDirections(cname);
			}
			else if (PageType1.equalsIgnoreCase("Directions")) {
				// directions page

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "DirectionsString", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "DirectionsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
				Intent in = new Intent(getApplicationContext(),
						DirectionsClass.class);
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

			}

			else if (PageType1.equalsIgnoreCase("Reserve Table")) {
				// reserve table

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "CompanyTable", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "CompanyTable", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
				Intent in = new Intent(getApplicationContext(),
						TableListActivity.class);
				// Reserve Table forwards the same extras as most other screens, with the session
				// file named CompanyTable.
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

			}

			else if (PageType1.equalsIgnoreCase("Contact")) {
				// contact page

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "ContactString", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "ContactString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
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

			else if (PageType1.equalsIgnoreCase("Videos")) {
				// videos page

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "CompanyVideos", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "CompanyVideos", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
				Intent in = new Intent(getApplicationContext(), VideoActivity.class);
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
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			else if (PageType1.equalsIgnoreCase("Order")) {
				// order page: only the shared preferences are updated

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "FoodOrder", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "FoodOrder", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
			}

			else if (PageType1.equalsIgnoreCase("Menu")) {

				// menu page

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "CompanyMenu", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "CompanyMenu", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
				Intent in = new Intent(getApplicationContext(), MenuActivity.class);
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
				in.putExtra("PageId", PageId);
				startActivity(in);

			}

			else if (PageType1.equalsIgnoreCase("Photos")) {
				// photos page

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "CompanyImages", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "CompanyImages", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
				Intent in = new Intent(getApplicationContext(), ImageActivity.class);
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
				startActivity(in);

			}

			else if (PageContent.contains(ProductsString)
					&& PageType1.equalsIgnoreCase("Html")) {

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "ProductsString", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "ProductsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
				Intent in = new Intent(getApplicationContext(),
						BusinessProducts.class);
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

			}

			else if (PageType1.equalsIgnoreCase("Get Your Own App")) {
				// get your own app page

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "GetMyOwnMobileApp", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "GetMyOwnMobileApp", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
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

			}

			else if (PageType1.equalsIgnoreCase("Talk")) {
				// talk page

				if (isInternetOn()) {
					// Talk reuses the GetMyOwnMobileApp session file of the branch above.
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "GetMyOwnMobileApp", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "GetMyOwnMobileApp", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
				Intent in = new Intent(getApplicationContext(), TalkActivity.class);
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

			}

			else if (PageContent.contains(CompanyServices)
					&& PageType1.equalsIgnoreCase("Html")) {

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "CompanyServices", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "CompanyServices", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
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
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			else if (PageType1.equalsIgnoreCase("Coupons")
					|| PageType1.equalsIgnoreCase("Special Offers")) {
				// coupons and special offers page

				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "CompanyCoupons", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "CompanyCoupons", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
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
				// The matched type is passed on under "PageType", so the coupons screen receives
				// which of the two names was tapped.
				in.putExtra("PageType", PageType1);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);

			}

			else {

				// Every page reaching the fallback saves or restores the DefualtClass session
				// first, even the social types that also use the SocialNetwork file below.
				if (isInternetOn()) {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "DefualtClass", Context.MODE_PRIVATE);

					preferencesMethodInternetOn(Shared);
				} else {
					SharedPreferences Shared = getSharedPreferences(Companyid
							+ "DefualtClass", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(Shared);
				}
				if (PageType1.equalsIgnoreCase("Facebook")
						|| PageType1.equalsIgnoreCase("LinkedIn")
						|| PageType1.equalsIgnoreCase("Youtube")
						|| PageType1.equalsIgnoreCase("Twitter")) {

					if (isInternetOn()) {
						SharedPreferences Shared = getSharedPreferences(Companyid
								+ "SocialNetwork", Context.MODE_PRIVATE);

						preferencesMethodInternetOn(Shared);
					} else {
						SharedPreferences Shared = getSharedPreferences(Companyid
								+ "SocialNetwork", Context.MODE_PRIVATE);
						preferencesMethodInternetOff(Shared);
					}
					// The social-network screen receives only the content, company name and app
					// name.
					Intent in = new Intent(getApplicationContext(),
							SocialNetwork.class);
					in.putExtra("PAGECONTENT", PageContent);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPNAME, AppName);
					startActivity(in);

				} else {
					// Matches trimmed content that is a bracketed tag between a one-character
					// opening and closing tag, such as "<p>[CompanyImages]</p>". Because . takes
					// exactly one character, "<div>[CompanyImages]</div>" does not match and would
					// open DefualtClass.
					Pattern p = Pattern.compile("^<.>\\[.*]</.>$");
					Matcher m = p.matcher(PageContent.trim());

					boolean patternMatch = m.matches();
					System.out.println("PATTERNMATCH " + patternMatch);

					// Matches trimmed content that is a bare bracketed tag, such as
					// "[CompanySurveys]"; content with any text outside the brackets does not
					// match.
					Pattern p1 = Pattern.compile("^\\[.*]$");
					Matcher m1 = p1.matcher(PageContent.trim());

					boolean patternMatch1 = m1.matches();
					System.out.println("PATTERNMATCH " + patternMatch1);

					// content that is only a placeholder tag opens nothing
					if (patternMatch || patternMatch1) {

					} else {

						Intent in = new Intent(getApplicationContext(),
								DefualtClass.class);
						in.putExtra("PAGECONTENT", PageContent);
						in.putExtra(KEY_PAGENAME, PageName);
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

				}

			}

		}

		/**
		 * This overwrites the activity's fields, not locals, so Companyid, AppId and the rest stay
		 * changed for every later tap; a file saved for another user id or employee id restores
		 * nothing. A key that is absent keeps the field's present value.
		 */
		private void preferencesMethodInternetOff(SharedPreferences Shared) {
			if (!Utils.savedFor(Shared, userId, emp_user_id)) {
				return;
			}

			// Keys here are the same fourteen that preferencesMethodInternetOn writes. They use
			// literal names such as "KEY_PAGENAME", not the constants' values, so the two methods
			// must change together.
			PageContent = Shared.getString("PAGECONTENT", PageContent);
			PageName = Shared.getString("KEY_PAGENAME", PageName);
			cname = Shared.getString("KEY_COMPANYNAME", cname);
			emp_user_id = Shared.getString("EMPLOYEEUSERID", emp_user_id);
			emp_name = Shared.getString("EMPLOYEENAME", emp_name);
			emp_email_id = Shared.getString("EMPLOYEEMAILID", emp_email_id);
			userId = Shared.getString("KEY_USERID", userId);
			firstName = Shared.getString("KEY_FIRSTNAME", firstName);
			lastName = Shared.getString("KEY_LASTNAME", lastName);
			logo = Shared.getString("KEY_COMPANYLOGO", logo);
			useraddid = Shared.getString("KEY_USERADDRID", useraddid);
			Companyid = Shared.getString("KEY_COMPANYID", Companyid);
			AppId = Shared.getString("KEY_APPID", AppId);
			AppName = Shared.getString("KEY_APPNAME", AppName);
		}

		/**
		 * Saves the current session fields under fixed key names before a screen opens online, so
		 * a later offline tap on the same screen can restore them. SharedPreferences treats a null
		 * value as a removal, so a null field leaves no key and an offline read keeps the field's
		 * present value.
		 */
		private void preferencesMethodInternetOn(SharedPreferences Shared) {
			Editor editor = Shared.edit();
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
			// commit writes synchronously on this worker thread, so the file is complete before
			// the screen starts.
			editor.commit();
		}

	}

	/**
	 * Back sends the user to the home screen instead of finishing this activity, which stays in
	 * the back stack with its list.
	 */
	@Override
	public void onBackPressed() {
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
	}

}
