/*
 * Shows a company's app pages as a grid of icons and opens the screen that matches the tapped
 * page. onCreate either rebuilds the grid from a SharedPreferences snapshot or runs ProgressTask.
 * ProgressTask posts an AppPageDetailsByAppId request, parses the appPageDetails XML, caches each
 * page and the whole list, and falls back to the snapshot when offline or when anything fails. A
 * tap runs ProgressTask2, which fetches the list again (or reads the per-page cache when offline),
 * finds the page by its label and hands it to checkPages. checkPages chooses the target screen
 * from the page type and content markers, saves or restores the session fields in a per-section
 * preferences file, and starts the target with those fields as extras.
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
import android.os.Bundle;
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
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Session fields (user, employee, company, app) come from the launching intent. The section caches
 * can replace them when offline, and they are copied into every intent this activity starts.
 */
public class BusinessHomeIconTheme extends Activity {

	String cname, AppId, AppName , Title;
	String userId, emailid, firstName, lastName, logo, useraddid,
			emp_user_id, emp_email_id, emp_name, emp_addr_id;
	/**
	 * Set by checkPages on the worker thread for Loyalty pages. ProgressTask2.onPostExecute turns
	 * the value into a toast on the UI thread and resets it to 0.
	 */
	int loyaltyCount;
	TextView CompanyName;
	/**
	 * These two keys, with KEY_PAGETYPE and KEY_PAGEID, name the entries of each grid row map.
	 * With the row index appended they also name the keys of the MyTheme3 snapshot. The readers
	 * spell them as literals such as "PageName"+k, so a rename here has to be made there too.
	 */
	public static final String KEY_PAGENAME = "PageName";
	public static final String KEY_PAGEICON = "PageIcon";
	/**
	 * Rows behind the grid, one map per page. ProgressTask or displayfromShared fill it, and it is
	 * handed to GridviewAdapterIconTheme as is.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	private GridView gridView;
	private GridviewAdapterIconTheme mAdapter;
	/**
	 * Holder for the row being parsed. Each child element gets a fresh map, so rows already added
	 * to list are not changed by the next iteration.
	 */
	HashMap<String, String> map;
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_COMPANYNAME = "CompanyName";
	/**
	 * Scratch value for the page being processed. ProgressTask and ProgressTask2 overwrite it per
	 * parsed child, and the preferences helpers in ProgressTask2 read and replace it.
	 */
	String PageContent;
	static final String KEY_PAGECONTENT = "PageContent";
	

	/**
	 * checkPages puts this activity field, not an argument, into every KEY_PAGENAME extra. It must
	 * therefore hold the matched page's name, or the name restored from a section cache, when
	 * checkPages builds its intent.
	 */
	String PageName;
	/**
	 * Bracketed markers searched for inside page content. checkPages tests the Providers,
	 * Products, Services and CompanyDirections markers with contains, so a marker anywhere in the
	 * text counts.
	 */
	String ProvidersString = "[CompanyProviders]";
	String SurveysString = "[CompanySurveys]";
	String AboutString = "[CompanyDescription]";
	String PreferencesString = "[CompanyPreferences]";
	String DirectionsString ="[CompanyLocations]";
	String CompanyDirectionsString="[CompanyDirections]";
	String ContactString ="[CompanyContact]" ;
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
	
	private ArrayList<String> listFlag;
	private ArrayList<String> listCountry;
	static final String KEY_ID = "Id";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	static final String KEY_ZIP = "Zip";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_PAGEID = "PageId";
	static final String KEY_PAGETYPE = "PageType";
	ProgressDialog dialog;
	ProgressDialog dialog1;
	int intIndex;
	/**
	 * Static, so it lives as long as the process, not just this activity instance. ProgressTask
	 * sets it to 1 before an online fetch and its catch resets it to 0. onCreate uses the cached
	 * grid only while it is 1.
	 */
	private static int count_value = 0;
	static int shared_count = 0;
	static final String KEY_APPID="AppId";
	static final String KEY_APPNAME="AppName";
	static final String KEY_DESCRIPTION="Description";
	static final String KEY_EMAIL="UserEmail";
	static final String KEY_TITLE="Title";
	String Companyid;
	 String Shared_cid;
	String ProvidersContent;
	String SurveysContent;
	String AboutContent;
	  String  PageIcon, PageType,PageId ;
	  
	/**
	 * Reads the session from the launching intent, then chooses between showing the cached grid
	 * and fetching the page list.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.icontheme_main);
		CompanyName = (TextView)findViewById(R.id.companyname);
		// Any missing extra leaves its field null. Later code copies those nulls into caches and
		// intents unchanged.
		Intent in = getIntent();
		cname = in.getStringExtra(KEY_COMPANYNAME);
		AppName = in.getStringExtra(KEY_APPNAME);
		Title = in.getStringExtra(KEY_TITLE);
		CompanyName.setText(Title);
		userId = in.getStringExtra(KEY_USERID);
		System.out.println("USER ID " + userId);
		firstName = in.getStringExtra(KEY_FIRSTNAME);
		lastName = in.getStringExtra(KEY_LASTNAME);
		emailid= in.getStringExtra(KEY_EMAIL);
		useraddid = in.getStringExtra(KEY_USERADDRID);
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		// The extra key is the literal text "KEY_COMPANYID", the same literal used in every intent
		// this class starts.
		Companyid = in.getStringExtra("KEY_COMPANYID");
		logo = in.getStringExtra(KEY_COMPANYLOGO);
		AppId = in.getStringExtra(KEY_APPID);
		System.out.println("Business Home COMPANY NAME " + cname);

		// Companyid prefixes every preferences file name this class uses. A null id gives the
		// prefix "null" by string concatenation, so every launch without an id shares the same
		// files.
		final SharedPreferences spref = getSharedPreferences(Companyid+"Sharedcount", Context.MODE_PRIVATE);
		// Page list already loaded once in this process: show it from the cache
		if(( count_value==1)&&(spref.getInt("secondtime",0)==1))
		
		{
			displayfromShared();
			
		}
		else
		{ dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		// The dialog must exist before ProgressTask runs, because its onPreExecute shows it and
		// its onPostExecute dismisses it.
		dialog.setMessage("Loading " + cname + " icons..");
		dialog.setCancelable(false);

		// The constructor ignores its argument; the request uses the AppId field.
		new ProgressTask(AppId).execute();
		}
	}

	/**
	 * Rebuilds the grid with no network use from the Companyid+"MyTheme3" snapshot that
	 * ProgressTask writes. The loop is the same one the task uses on its offline and failure
	 * paths.
	 */
	private void displayfromShared() {
		
				final SharedPreferences spref = getSharedPreferences(Companyid+"MyTheme3", Context.MODE_PRIVATE);
				// A missing file or key gives ListLength 0 and an empty grid.
				int listlen=spref.getInt("ListLength",0);
				// Companyid is read back from the "Shared_cid" key that the list was cached with.
				Companyid=spref.getString("Shared_cid", Companyid);
				for(int k=0;k<listlen;k++)
				{
					 HashMap<String, String> map1 = new HashMap<String, String>();
					
					 // A missing entry falls back to its own key text. For example, row 2 with no
					 // stored name shows the label "PageName2".
					 map1.put(KEY_PAGENAME, spref.getString("PageName"+k,"PageName"+k));
					 map1.put(KEY_PAGEICON,
					 spref.getString("PageIcon"+k,"PageIcon"+k));
					  map1.put(KEY_PAGETYPE, spref.getString("PageType"+k,"PageType"+k));
					  map1.put(KEY_PAGEID,spref.getString("PageId"+k,"PageId"+k));
					list.add(map1);
				}
				mAdapter = new GridviewAdapterIconTheme(BusinessHomeIconTheme.this, list);
				gridView = (GridView) findViewById(R.id.gridView1);
				gridView.setAdapter(mAdapter);

				// The tap is resolved by the label text shown in the cell, not by grid position.
				// ProgressTask2 therefore matches on page name, and pages that share a name cannot
				// be told apart.
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
						String PageName = ((TextView) arg1.findViewById(R.id.textView1))
								.getText().toString();

						// dialog1 is created before ProgressTask2 starts, because the task's
						// onPreExecute shows it.
						dialog1 = new ProgressDialog(BusinessHomeIconTheme.this,
								ProgressDialog.THEME_HOLO_LIGHT);
						dialog1.setMessage("Loading " + PageName);
						dialog1.setCancelable(false);

						new ProgressTask2(PageName).execute();
					}
				});

		
		
	}

	/**
	 * Loads the page list off the UI thread. doInBackground only fills list and writes
	 * preferences, and onPostExecute builds the grid from whatever list then holds, so the grid is
	 * always replaced, possibly with an empty one.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		
		public ProgressTask(String appId) {
		}

		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();
		}

		/**
		 * There are three outcomes. An online success fills list from the response and refreshes
		 * both caches. Offline, the MyTheme3 snapshot is appended to list. Any exception clears
		 * list and reloads the snapshot.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				if (isInternetOn()) {
					// Set before the request. Because the outer catch resets it, it stays 1 only
					// when the whole online path finishes without an exception.
					count_value = 1;
					XMLParser parser1 = new XMLParser();
					HttpClient httpClient1 = new DefaultHttpClient();
					// AppId is escaped before it goes into the request body, so markup characters
					// in it cannot change the XML structure. A null AppId is sent as the text
					// "null".
					String myxml1 = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"
							+ escapeXml(AppId)
							+ "</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";
					HttpPost httpPost1 = new HttpPost(
							"https://www.appbackend.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILEAPP_API_KEY");
					Log.i("WCFS", "" + httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
					StringEntity se1;
					se1 = new StringEntity(myxml1, "UTF-8");
					se1.setContentType("text/xml");
					httpPost1.setHeader("Content-Type",
							"application/xml;charset=UTF-8");
					httpPost1.setEntity(se1);
					try {

						// A transport failure is printed and rethrown, so it reaches the outer
						// catch, which switches to the cached list.
						HttpResponse response1 = httpClient1.execute(httpPost1);
						Log.i("WCFS", "" + response1.getStatusLine());
						String xml1 = EntityUtils.toString(response1.getEntity());
						org.w3c.dom.Document doc1 = parser1.getDomElement(xml1);
						Element e1 = doc1.getDocumentElement();
						// Every element named appPageDetails anywhere under the root is read, and
						// each of its child nodes is treated as one page.
						NodeList nl1 = e1.getElementsByTagName("appPageDetails");
						System.out.println(nl1.getLength());
						for (int i = 0; i < nl1.getLength(); i++) {
							NodeList idList = nl1.item(i).getChildNodes();
							System.out.println(idList.getLength());
							if (idList.getLength() != 0) {
								for (int j = 0; j < idList.getLength(); j++) {
									map = new HashMap<String, String>();
									// Any child of appPageDetails that is not an Element throws
									// ClassCastException. That lands in the outer catch, which
									// replaces any pages already added from this response with
									// the cached pages.
									Element e11 = (Element) idList.item(j);
									// If getValue returns null here, toString throws a
									// NullPointerException, which also sends the task down the
									// cached path.
									PageName = parser1.getValue(e11, KEY_PAGENAME)
											.toString();
									PageContent = parser1
											.getValue(e11, KEY_PAGECONTENT).toString();
									PageId = parser1.getValue(e11, KEY_PAGEID);
									PageType = parser1.getValue(e11, KEY_PAGETYPE);
									// Each page gets its own preferences file, named by its
									// PageName. ProgressTask2 reads it back offline by the tapped
									// label, including its PageType. Two pages
									// with the same name share one file.
									SharedPreferences preferences1 = getSharedPreferences(
											Utils.pagePrefsName(PageName), Context.MODE_PRIVATE);
									SharedPreferences.Editor editor1 = preferences1.edit();
									editor1.putString(KEY_PAGENAME, PageName);
									editor1.putString(KEY_PAGECONTENT, PageContent);
									editor1.putString(KEY_PAGEID, PageId);
									editor1.putString(KEY_PAGETYPE, PageType);
									editor1.commit();

									System.out.println("PageName " + PageName);
									PageIcon = parser1.getValue(e11, KEY_PAGEICON)
											.toString();

									map.put(KEY_PAGENAME, parser1.getValue(e11,
											KEY_PAGENAME));
									map.put(KEY_PAGEICON, parser1.getValue(e11,
											KEY_PAGEICON));
									map.put(KEY_PAGETYPE, parser1.getValue(e11,
											KEY_PAGETYPE));
									map.put(KEY_PAGEID, parser1.getValue(e11,
											KEY_PAGEID));
									
									// Added to list before the snapshot is written, so the stored
									// ListLength counts this page.
									list.add(map);
									// Marks this company's list as cached. onCreate needs this
									// flag as well as count_value to skip the fetch.
									SharedPreferences spref = getSharedPreferences(
											Companyid+"Sharedcount", Context.MODE_PRIVATE);
								    SharedPreferences.Editor editor = spref.edit();
								    editor.putInt("secondtime", 1);
								    editor.commit();
								    
								    
								    // The whole list is rewritten after every page, so the
								    // snapshot always holds exactly the pages parsed so far.
								    // Example: if the third child of a five-child response throws,
								    // the snapshot has ListLength 2, and the outer catch reloads
								    // just those two pages.
								    final SharedPreferences RecentAds = getSharedPreferences(
											Companyid+"MyTheme3", Context.MODE_PRIVATE);
									SharedPreferences.Editor editor2 = RecentAds.edit();
									// Records the id the snapshot was written under. Every reader
									// copies it back into Companyid.
									editor2.putString("Shared_cid", Companyid);
									editor2.putInt("ListLength", list.size());
									// The row index names each entry, so row 0 is stored as
									// PageName0, PageIcon0, PageType0 and PageId0. Entries past
									// ListLength left over from a longer earlier list stay in the
									// file, but readers never reach them.
									for (int k = 0; k < list.size(); k++) {
										editor2.putString(KEY_PAGENAME+k,
												list.get(k).get(KEY_PAGENAME));
										editor2.putString(KEY_PAGEICON+k,
												list.get(k).get(KEY_PAGEICON));
										editor2.putString(KEY_PAGETYPE+k,
												list.get(k).get(KEY_PAGETYPE));
										editor2.putString(KEY_PAGEID+k,
												list.get(k).get(KEY_PAGEID));

									}
									
									editor2.commit();
									
								}

							}

						}

					} catch (ClientProtocolException e) {

						e.printStackTrace();
						throw e;
					} catch (IOException e) {

						e.printStackTrace();
						throw e;
					} finally {
						// Runs both on success and on rethrow, releasing the client's connections
						// before the outer catch runs.
						httpClient1.getConnectionManager().shutdown();
					}

				}

				else {

					// Offline, the snapshot is appended without clearing list, and count_value
					// keeps its previous value.
					final SharedPreferences spref = getSharedPreferences(Companyid+"MyTheme3", Context.MODE_PRIVATE);
					int listlen=spref.getInt("ListLength",0);
					Companyid=spref.getString("Shared_cid", Companyid);
					for(int k=0;k<listlen;k++)
					{
						 HashMap<String, String> map1 = new HashMap<String, String>();
						
						 map1.put(KEY_PAGENAME, spref.getString("PageName"+k,"PageName"+k));
						 map1.put(KEY_PAGEICON,
						 spref.getString("PageIcon"+k,"PageIcon"+k));
						  map1.put(KEY_PAGETYPE, spref.getString("PageType"+k,"PageType"+k));
						  map1.put(KEY_PAGEID,spref.getString("PageId"+k,"PageId"+k));
						list.add(map1);
					}
					
				}
			} catch (Exception e) {
				// Any exception from the online path ends here, including the rethrown network
				// failures, XML parse errors and ClassCastException.
				System.out.println("SERVICE FAIL IN BusinessHomeIconTheme");
				e.printStackTrace();
				// Reset so that the next onCreate in this process fetches again instead of using
				// the cache.
				count_value = 0;
				// Cleared first so that pages already added from the failed response are not
				// listed twice next to the reloaded snapshot.
				list.clear();
				final SharedPreferences spref = getSharedPreferences(Companyid+"MyTheme3", Context.MODE_PRIVATE);
				int listlen=spref.getInt("ListLength",0);
				Companyid=spref.getString("Shared_cid", Companyid);
				for(int k=0;k<listlen;k++)
				{
					 HashMap<String, String> map1 = new HashMap<String, String>();
					
					 map1.put(KEY_PAGENAME, spref.getString("PageName"+k,"PageName"+k));
					 map1.put(KEY_PAGEICON,
					 spref.getString("PageIcon"+k,"PageIcon"+k));
					  map1.put(KEY_PAGETYPE, spref.getString("PageType"+k,"PageType"+k));
					  map1.put(KEY_PAGEID,spref.getString("PageId"+k,"PageId"+k));
					list.add(map1);
				}

			}

			return null;
		}

		/**
		 * Runs on the UI thread after doInBackground has finished with list. The adapter and the
		 * click handler are created only here, so a tap cannot start ProgressTask2 before the list
		 * exists.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();
			
			mAdapter = new GridviewAdapterIconTheme(BusinessHomeIconTheme.this, list);
			gridView = (GridView) findViewById(R.id.gridView1);
			gridView.setAdapter(mAdapter);

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {
					String PageName = ((TextView) arg1.findViewById(R.id.textView1))
							.getText().toString();

					dialog1 = new ProgressDialog(BusinessHomeIconTheme.this,
							ProgressDialog.THEME_HOLO_LIGHT);
					dialog1.setMessage("Loading " + PageName);
					dialog1.setCancelable(false);

					new ProgressTask2(PageName).execute();
				}
			});

		}

	}
	
	/**
	 * Resolves a tapped label to its page and opens it. checkPages is called from doInBackground,
	 * so the section caches, the directions lookup and startActivity all run on the worker thread.
	 * onPostExecute only closes dialog1 and reports loyalty results.
	 */
	class ProgressTask2 extends AsyncTask<Void, Void, Void> {
		private String PageName1 = null;
		/**
		 * Set after checkPages returns for an online match, so the catch below does not open the
		 * page a second time after a later failure. An exception thrown inside checkPages leaves
		 * it false, and the catch then tries again from the cache.
		 */
		private boolean launched = false;

		public ProgressTask2(String pageName) {
			PageName1 = pageName;
		}

		protected void onPreExecute() {
			super.onPreExecute();
			dialog1.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				 // Online, the whole page list is requested again rather than read from the
				 // per-page cache.
				 if (isInternetOn()) {
				XMLParser parser1 = new XMLParser();
				HttpClient httpClient1 = new DefaultHttpClient();
				String myxml1 = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"
						+ escapeXml(AppId)
						+ "</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";
				HttpPost httpPost1 = new HttpPost(
						"https://www.appbackend.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILEAPP_API_KEY");
				Log.i("WCFS", "" + httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
				StringEntity se1 = null;
				try {
					se1 = new StringEntity(myxml1, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				se1.setContentType("text/xml");
				httpPost1.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost1.setEntity(se1);
				try {
					HttpResponse response1 = httpClient1.execute(httpPost1);
					Log.i("WCFS", "" + response1.getStatusLine());

					String xml1 = EntityUtils.toString(response1.getEntity());

					org.w3c.dom.Document doc1 = parser1.getDomElement(xml1);
					Element e1 = doc1.getDocumentElement();

					NodeList nl1 = e1.getElementsByTagName("appPageDetails");
					System.out.println(nl1.getLength());
					for (int i = 0; i < nl1.getLength(); i++) {

						NodeList idList = nl1.item(i).getChildNodes();
						System.out.println(idList.getLength());
						if (idList.getLength() != 0) {
							for (int j = 0; j < idList.getLength(); j++) {

								map = new HashMap<String, String>();
								Element e11 = (Element) idList.item(j);

								// PageName is overwritten for every child, so after the loop it
								// holds the last child's name. At each match it equals PageName1,
								// which checkPages relies on for its KEY_PAGENAME extra.
								PageName = parser1.getValue(e11, KEY_PAGENAME)
										.toString();

								// The match is exact and case-sensitive. checkPages is called once
								// for every child with this name, so duplicate names trigger it
								// more than once.
								if (PageName.equals(PageName1)) {

									PageContent = parser1
											.getValue(e11, KEY_PAGECONTENT).toString();
									PageId = parser1.getValue(e11, KEY_PAGEID).toString();
									PageType = parser1.getValue(e11, KEY_PAGETYPE)
											.toString();


									// PageContent, PageType and PageId were just set from this
									// child, so the arguments and the activity fields agree when
									// checkPages runs.
									checkPages(PageContent,PageType,PageId);
									launched = true;

								}

							}

						}
					}

				}

				catch (ClientProtocolException e1) {
					e1.printStackTrace();
					throw e1;
				} catch (IOException e1) {
					e1.printStackTrace();
					throw e1;
				} finally {
					httpClient1.getConnectionManager().shutdown();
				}

				
				 }
				 else {
					    // Reads the file that ProgressTask wrote under this label. Each value
					    // defaults to the field's current value, so with no file the page opens
					    // only if the PageName field already holds the tapped label.
					    SharedPreferences SharedPageContent = getSharedPreferences(Utils.pagePrefsName(PageName1), Context.MODE_PRIVATE);
						PageContent = SharedPageContent.getString(
								KEY_PAGECONTENT, PageContent);
						PageName = SharedPageContent.getString(KEY_PAGENAME,
								PageName);
						PageType = SharedPageContent.getString(KEY_PAGETYPE,
								PageType);
						PageId = SharedPageContent.getString(KEY_PAGEID,
								PageId);

						if (PageName1.equals(PageName)) {

							

							checkPages(PageContent,PageType,PageId);

						}
				 }
			}

			catch (Exception e) {
				// Reached from network, parse and checkPages failures. It uses the same per-page
				// cache and the same name check as the offline branch.
				System.out
						.println("SERVICE FAILED IN SECOND SERVICE OF BusinessHomeIconTheme");
				e.printStackTrace();

				SharedPreferences SharedPageContent = getSharedPreferences(Utils.pagePrefsName(PageName1), Context.MODE_PRIVATE);
				PageContent = SharedPageContent.getString(
						KEY_PAGECONTENT, PageContent);
				PageName = SharedPageContent.getString(KEY_PAGENAME,
						PageName);
				PageType = SharedPageContent.getString(KEY_PAGETYPE,
						PageType);
				PageId = SharedPageContent.getString(KEY_PAGEID,
						PageId);

				// launched blocks a second open when the failure came after a successful online
				// match.
				if (!launched && PageName1.equals(PageName)) {

					

					checkPages(PageContent,PageType,PageId);

				}
			}

			return null;
		}
		
	    @Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// dialog1 is dismissed on every path. The toasts below are shown here, on the UI
			// thread, from the value checkPages left in loyaltyCount.
			dialog1.dismiss();
			if(loyaltyCount == 1)
			{
				Toast.makeText(getApplicationContext(),"You can't access Loyalty", Toast.LENGTH_LONG).show();
				// Reset so that a later tap does not repeat the toast.
				loyaltyCount = 0;
			}
			if(loyaltyCount ==	2)
			{
				Toast.makeText(getApplicationContext(),"Please Login to check the Loyalities", Toast.LENGTH_LONG).show();
				loyaltyCount = 0;
			}
		}

		/**
		 * Picks the target from pageType, ignoring case, and for Html pages from markers inside
		 * the content. The first matching branch wins, so an Html page containing both
		 * [CompanyProviders] and [CompanyProducts] opens ProvidersList. The PageContent parameter
		 * hides the activity field of the same name. The marker checks and PAGECONTENT extras use
		 * the argument, while preferencesMethodInternetOn and preferencesMethodInternetOff use the
		 * field.
		 */
		@SuppressWarnings("deprecation")
		private void checkPages(String PageContent, String pageType,String pageId) {

			// Comes before the type branches, but only Html pages can match it, so it competes
			// only with the later Products and Services Html branches.
			if (PageContent.contains(ProvidersString)
					&& pageType.equalsIgnoreCase("Html")) {
				// The cache step runs before the intent is built. Online it saves the current
				// session. Offline it may replace cname, userId, Companyid and the rest with the
				// saved copy, and the extras below read those fields.
				if(isInternetOn()){
					SharedPreferences SharedPageContent = getSharedPreferences(
							Companyid+"Providerspage", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(SharedPageContent);

				}

				else {
					SharedPreferences SharedPageContent = getSharedPreferences(
							Companyid+"Providerspage", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(SharedPageContent);

				}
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
				// This is the activity field, set by ProgressTask2 or restored by
				// preferencesMethodInternetOff, not the tapped label itself.
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_APPID, AppId);
				startActivity(in);

			}

			else if (pageType.equalsIgnoreCase("Surveys")) {
				if(isInternetOn()){
					SharedPreferences SurveysSharedPageContent = getSharedPreferences(
							Companyid+"SurveysString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(SurveysSharedPageContent);

				}

				else {
					SharedPreferences SurveysSharedPageContent = getSharedPreferences(
							Companyid+"SurveysString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(SurveysSharedPageContent);

				}
				Intent in = new Intent(getApplicationContext(),
						SurveysList.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_EMAIL,emailid);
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
			} else if (pageType.equalsIgnoreCase("About")) {
				if(isInternetOn()){
					SharedPreferences AboutSharedPageContent = getSharedPreferences(
							Companyid+"AboutString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(AboutSharedPageContent);

				}

				else {
					SharedPreferences AboutSharedPageContent = getSharedPreferences(
							Companyid+"AboutString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(AboutSharedPageContent);

				}
				Intent in = new Intent(getApplicationContext(), AboutUs.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_EMAIL,emailid);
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
				// About and Menu are the targets that also receive the page id.
				in.putExtra(KEY_PAGEID, pageId);
				startActivity(in);
			} else if (pageType.equalsIgnoreCase("Careers")) {
				// Careers has no cache step, so offline it sends the session fields exactly as
				// they are.
				Intent in = new Intent(getApplicationContext(),
						RestaurantCareers.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_EMAIL,emailid);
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
				if(isInternetOn()){
					SharedPreferences PreferencesSharedPageContent = getSharedPreferences(
							Companyid+"PreferencesString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(PreferencesSharedPageContent);

				}

				else {
					SharedPreferences PreferencesSharedPageContent = getSharedPreferences(
							Companyid+"PreferencesString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(PreferencesSharedPageContent);

				}
				Intent in = new Intent(getApplicationContext(),
						Preferences.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_EMAIL,emailid);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_APPID, AppId);
				startActivity(in);
			} else if (pageType.equalsIgnoreCase("Directions") && PageContent.contains(CompanyDirectionsString)) {
				// getDirections makes its own blocking network and geocoder calls, here on the
				// worker thread, and starts the Maps activity itself.
				getDirections(cname);
			} else if (pageType.equalsIgnoreCase("Directions")) {
				if(isInternetOn()){
					SharedPreferences DirectionsSharedPageContent = getSharedPreferences(
							Companyid+"DirectionsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(DirectionsSharedPageContent);

				}

				else {
					SharedPreferences DirectionsSharedPageContent = getSharedPreferences(
							Companyid+"DirectionsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(DirectionsSharedPageContent);

				}
				Intent in = new Intent(getApplicationContext(),
						DirectionsClass.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_EMAIL,emailid);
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
			} else if (pageType.equalsIgnoreCase("Reserve Table")) 
			{
				if(isInternetOn()){
					
					SharedPreferences CompanyTableSharedPageContent = getSharedPreferences(
							Companyid+"CompanyTable", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(CompanyTableSharedPageContent);

				}

				else {
					SharedPreferences CompanyTableSharedPageContent = getSharedPreferences(
							Companyid+"CompanyTable", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(CompanyTableSharedPageContent);

				}
				Intent in = new Intent(getApplicationContext(),
						TableListActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra(KEY_EMAIL,emailid);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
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
			} else if (pageType.equalsIgnoreCase("Videos")) {
				if(isInternetOn()){
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"CompanyVideos", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(CompanyVideosSharedPageContent);

				}

				else {
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"CompanyVideos", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(CompanyVideosSharedPageContent);

				}
				Intent in = new Intent(getApplicationContext(),
						VideoActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra(KEY_EMAIL,emailid);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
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
				if(isInternetOn()){
					
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"FoodOrder", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(CompanyVideosSharedPageContent);

				}

				else {
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"FoodOrder", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(CompanyVideosSharedPageContent);

				}
			} else if (pageType.equalsIgnoreCase("Menu")) {
				if(isInternetOn()){
					
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"CompanyMenu", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(CompanyVideosSharedPageContent);

				}

				else {
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"CompanyMenu", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(CompanyVideosSharedPageContent);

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
			} else if (pageType.equalsIgnoreCase("Events")) {
				if(isInternetOn()){
					SharedPreferences eventSharedPageContent = getSharedPreferences(
							Companyid+"EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(eventSharedPageContent);

				}

				else {
					SharedPreferences eventSharedPageContent = getSharedPreferences(
							Companyid+"EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(eventSharedPageContent);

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
				if(isInternetOn()){
					
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(CompanyVideosSharedPageContent);

				}

				else {
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(CompanyVideosSharedPageContent);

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
				if(isInternetOn()){
					
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(CompanyVideosSharedPageContent);

				}

				else {
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(CompanyVideosSharedPageContent);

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
				if(isInternetOn()){
					
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(CompanyVideosSharedPageContent);

				}

				else {
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(CompanyVideosSharedPageContent);

				}
				Intent in = new Intent(getApplicationContext(),
						TextClub.class);
				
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
			else if (pageType.equalsIgnoreCase("Loyalty")||pageType.equalsIgnoreCase("Loyalties")) {
				if(userId!=null)
				{
				if(isInternetOn()){
					
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"LoyaltyActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(CompanyVideosSharedPageContent);

				}

				else {
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"LoyaltyActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(CompanyVideosSharedPageContent);

				}		
				}
				else if(emp_user_id!= null)
				{
					// An employee id without a user id gives 1, the access-denied toast. Neither
					// id gives 2, the login prompt.
					loyaltyCount = 1;
				}
				else 
				{
					loyaltyCount = 2;
				}
				

			}
			else if (pageType.equalsIgnoreCase("Talk")) {
				if(isInternetOn()){
					
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"GetMyOwnMobileApp", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(CompanyVideosSharedPageContent);

				}

				else {
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"GetMyOwnMobileApp", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(CompanyVideosSharedPageContent);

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
			} else if (pageType.equalsIgnoreCase("Photos")) {
				if(isInternetOn()){
					
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"CompanyImages", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(CompanyVideosSharedPageContent);

				}

				else {
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"CompanyImages", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(CompanyVideosSharedPageContent);

				}
				// Photos, Videos, Contact, Menu and Preferences are the targets that receive no
				// PAGECONTENT extra.
				Intent in = new Intent(getApplicationContext(),
						ImageActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL,emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				
				
				startActivity(in);
			} else if (pageType.equalsIgnoreCase("Contact")) {
				if(isInternetOn()){
					
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"ContactString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(CompanyVideosSharedPageContent);

				}

				else {
					SharedPreferences CompanyVideosSharedPageContent = getSharedPreferences(
							Companyid+"ContactString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(CompanyVideosSharedPageContent);

				}
				Intent in = new Intent(getApplicationContext(),
						ContactUs.class);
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
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_APPID, AppId);
				startActivity(in);
			}

			else if (PageContent.contains(ProductsString)
					&& pageType.equalsIgnoreCase("Html")) {
				if(isInternetOn()){
					SharedPreferences ProductsSharedPageContent = getSharedPreferences(
							Companyid+"ProductsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(ProductsSharedPageContent);

				}

				else {
					SharedPreferences ProductsSharedPageContent = getSharedPreferences(
							Companyid+"ProductsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(ProductsSharedPageContent);

				}
				Intent in = new Intent(getApplicationContext(),
						BusinessProducts.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_EMAIL,emailid);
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

			} else if (pageType.equalsIgnoreCase("Get Your Own App")) {
				if(isInternetOn()){
					SharedPreferences GetMyOwnMobileAppSharedPageContent = getSharedPreferences(
							Companyid+"GetMyOwnMobileApp", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(GetMyOwnMobileAppSharedPageContent);

				}

				else {
					SharedPreferences GetMyOwnMobileAppSharedPageContent = getSharedPreferences(
							Companyid+"GetMyOwnMobileApp", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(GetMyOwnMobileAppSharedPageContent);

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
			
			
			else if (PageContent.contains(CompanyServices)
					&& pageType.equalsIgnoreCase("Html")) {
				if(isInternetOn()){
					SharedPreferences GetMyOwnMobileAppSharedPageContent = getSharedPreferences(
							Companyid+"CompanyServices", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(GetMyOwnMobileAppSharedPageContent);

				}

				else {
					SharedPreferences GetMyOwnMobileAppSharedPageContent = getSharedPreferences(
							Companyid+"CompanyServices", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(GetMyOwnMobileAppSharedPageContent);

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

			} 
			
			
			

			else if (pageType.equalsIgnoreCase("Coupons")||pageType.equalsIgnoreCase("Special Offers"))
			{
				if(isInternetOn()){
					SharedPreferences CompanyCouponsSharedPageContent = getSharedPreferences(
							Companyid+"CompanyCoupons", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(CompanyCouponsSharedPageContent);

				}

				else {
					SharedPreferences CompanyCouponsSharedPageContent = getSharedPreferences(
							Companyid+"CompanyCoupons", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(CompanyCouponsSharedPageContent);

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
					// The only branch that sends the page type, so CompanyCoupons learns which of
					// the two types was tapped.
					in.putExtra("PageType", pageType);
					in.putExtra(KEY_PAGENAME, PageName);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_APPNAME, AppName);
					startActivity(in);
				}
			else
				{if(isInternetOn()){
					SharedPreferences DefualtClassSharedPageContent = getSharedPreferences(
							Companyid+"DefualtClass", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(DefualtClassSharedPageContent);

				}

				else {
					SharedPreferences DefualtClassSharedPageContent = getSharedPreferences(
							Companyid+"DefualtClass", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(DefualtClassSharedPageContent);

				}
					
					
					
					// Social types also use the SocialNetwork file and send only the content, the
					// company name and the app name.
					if(pageType.equalsIgnoreCase("Facebook")||(pageType.equalsIgnoreCase("LinkedIn"))||(pageType.equalsIgnoreCase("Youtube"))||(pageType.equalsIgnoreCase("Twitter")))
					{
						SharedPreferences SocialNetworkSharedPageContent = getSharedPreferences(
								Companyid+"SocialNetwork", Context.MODE_PRIVATE);
						if(isInternetOn()){
							preferencesMethodInternetOn(SocialNetworkSharedPageContent);

						}

						else {
							preferencesMethodInternetOff(SocialNetworkSharedPageContent);

						}
							
							
						Intent in = new Intent(getApplicationContext(),
								SocialNetwork.class);
						in.putExtra("PAGECONTENT", PageContent);
						in.putExtra(KEY_COMPANYNAME, cname);
					
						in.putExtra(KEY_APPNAME, AppName);
						startActivity(in);
					}
					else
					{
						// Content that is only a bracketed placeholder (optionally in one tag) opens nothing
						Pattern pattern5 = Pattern.compile("^<.>\\[.*]</.>$");
						Matcher matcher5 =pattern5.matcher(PageContent.trim());
						boolean emailcheck5 = matcher5.matches();
						System.out.println("PATTERNMATCH "+emailcheck5);
						// A bare placeholder after trimming, such as "  [CompanyVideos] ", matches
						// and opens nothing.
						Pattern pattern6 = Pattern.compile("^\\[.*]$");
						Matcher matcher6 =pattern6.matcher(PageContent.trim());
						boolean emailcheck6 = matcher6.matches();
						
						System.out.println("PATTERNMATCH "+emailcheck6);
						// Only content that matches neither pattern opens DefualtClass.
						if(!emailcheck5 && !emailcheck6)
						{
					    
					
					Intent in = new Intent(getApplicationContext(),DefualtClass.class);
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
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_APPID, AppId);
					startActivity(in);
				}
					}


			}

		}



		/**
		 * Restores the session fields that preferencesMethodInternetOn saved in this file, each
		 * falling back to its current value when its key is absent. Utils.savedFor first checks
		 * the file against the current userId and emp_user_id, and when it returns false no field
		 * changes. The "KEY_..." literals must match the ones the save method writes.
		 */
		private void preferencesMethodInternetOff(
				final SharedPreferences spref) {
			if (!Utils.savedFor(spref, userId, emp_user_id)) {
				return;
			}
			// This writes the activity field. The checkPages parameter of the same name is not
			// changed, so PAGECONTENT extras keep the argument's value.
			PageContent = spref
					.getString("PAGECONTENT", PageContent);
			
			PageName = spref.getString("KEY_PAGENAME",
					PageName);
			cname = spref.getString("KEY_COMPANYNAME",
					cname);
			emp_user_id = spref.getString("EMPLOYEEUSERID",
					emp_user_id);
			emp_name = spref.getString("EMPLOYEENAME",
					emp_name);
			emp_email_id = spref.getString("EMPLOYEEMAILID",
					emp_email_id);

			// userId and emp_user_id can be replaced here, after savedFor has already made its
			// check with their old values.
			userId = spref.getString("KEY_USERID", userId);
			firstName = spref.getString("KEY_FIRSTNAME",
					firstName);
			lastName = spref.getString("KEY_LASTNAME",
					lastName);
			logo = spref.getString("KEY_COMPANYLOGO",
					logo);

			useraddid = spref.getString("KEY_USERADDRID",
					useraddid);
			Companyid = spref
					.getString("KEY_COMPANYID", Companyid);
			AppId = spref
					.getString("KEY_APPID", AppId);
			AppName = spref
					.getString("KEY_APPNAME", AppName);
		}

		/**
		 * Saves every session field plus the current page content and name into the section file,
		 * under the literal "KEY_..." names that preferencesMethodInternetOff reads back. commit
		 * writes before it returns, so the file is complete before checkPages starts the intent.
		 */
		@SuppressWarnings("deprecation")
		private void preferencesMethodInternetOn(
				final SharedPreferences spref) {
			// On Android, putString with a null value removes the key. A null field therefore
			// erases the saved value, and a later offline restore keeps that field's current
			// value.
			SharedPreferences.Editor editor = spref.edit();

			editor.putString("KEY_COMPANYNAME",cname);
			editor.putString("EMPLOYEEUSERID",
					emp_user_id);
			editor.putString("EMPLOYEENAME",
					emp_name);
			editor.putString("EMPLOYEEMAILID",
					emp_email_id);

			editor.putString("KEY_USERID",
					userId);
			editor.putString("KEY_FIRSTNAME",
					firstName);
			editor.putString("KEY_LASTNAME",
					lastName);
			editor.putString("KEY_COMPANYLOGO",
					logo);
			editor.putString("KEY_USERADDRID",
					useraddid);
			editor.putString("KEY_COMPANYID",
					Companyid);
			editor.putString("PAGECONTENT",
					PageContent);
			editor.putString("KEY_PAGENAME",PageName);
			editor.putString("KEY_APPID",
					AppId);
			editor.putString("KEY_APPNAME",
					AppName);
			editor.commit();
		}
		   
	}

	/**
	 * Returns true as soon as Wi-Fi, mobile or the active network reports connected, checked in
	 * that order, and false otherwise. It reflects only the device's connection state, not whether
	 * the backend answers, so callers still need their exception fallbacks.
	 */
	private boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections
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

	// Escapes a value placed inside the XML request body
	private static String escapeXml(String value) {
		// null becomes the four-letter text "null" in the request, not an empty element.
		if (value == null) {
			return "null";
		}
		// "&" must be replaced first. Otherwise the "&" inside the entities added by the later
		// replacements would be escaped again. Example: a<b&c becomes a&lt;b&amp;c.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Builds a route from the device location to the company address and opens it in the Maps
	 * activity. The company address comes from a Getcompanynamedetail lookup by company name and
	 * is cached in Companyid+"Directions". On any failure the cached value is used instead.
	 */
	protected void getDirections(String companyName) {
		 String UserAddress = null;
		String companyAddress = null;
		System.out.println("COMPANY NAME " + companyName);
		try {

			

			XMLParser parser1 = new XMLParser();

			String myxml1 = "<GetCompanyRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><CompanyName>"
					+ escapeXml(companyName)
					+ "</CompanyName><GetAction>Getcompanynamedetail</GetAction></GetCompanyRequest>";

			HttpClient httpClient1 = new DefaultHttpClient();

			HttpPost httpPost1 = new HttpPost("https://www.appbackend.example/Services/CompanyService.svc/json/GetXml?APIKEY=YOUR_COMPANY_API_KEY");

			Log.i("WCFS", "" + httpPost1.getMethod() + " " + httpPost1.getURI().getPath());

			StringEntity se1 = new StringEntity(myxml1, "UTF-8");

			se1.setContentType("text/xml");

			httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");

			httpPost1.setEntity(se1);

			HttpResponse response1 = httpClient1.execute(httpPost1);

			Log.i("WCFS", "" + response1.getStatusLine());

			String xml1 = EntityUtils.toString(response1.getEntity());
			// The client is released as soon as the body has been read, before parsing.
			httpClient1.getConnectionManager().shutdown();

			org.w3c.dom.Document doc1 = parser1.getDomElement(xml1);

			Element e1 = doc1.getDocumentElement();

			NodeList nl1 = e1.getElementsByTagName("Getcompanynamedetails");

			System.out.println(nl1.getLength());

			for (int i = 0; i < nl1.getLength(); i++)

			{
				NodeList idList = nl1.item(i).getChildNodes();
				System.out.println(idList.getLength());

				if (idList.getLength() != 0) {

					for (int j = 0; j < idList.getLength(); j++) 
					{

						Element e11 = (Element) idList.item(j);
				
						String companyline1 = parser1.getValue(e11,KEY_LINE1).toString();
						String companycity = parser1.getValue(e11,KEY_CITY).toString();
						String companystate = parser1.getValue(e11,KEY_STATE).toString();
						String companyZip = parser1.getValue(e11,KEY_ZIP).toString();
						
						// The parts are joined with bare commas: line "1 A St", city "B", state
						// "C" and zip "9" give "1 A St,B,C,9". Each child overwrites the previous
						// one, so the last child is both used and cached.
						companyAddress = companyline1+ ","+ companycity+ ","+companystate+","+companyZip;
						
						// Written on every iteration, so the cache ends up with the same last
						// address.
						SharedPreferences spref = getSharedPreferences(Companyid+ "Directions", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = spref.edit();
						editor.putString("companyAddress",companyAddress);
						editor.commit();

					}

				}

			}

		}

		catch (Exception e) {
			e.printStackTrace();
			
			// The default is companyAddress's current value. If nothing is cached, an address
			// built before the failure is kept; otherwise it stays null.
			SharedPreferences SharedPageContent = getSharedPreferences(Companyid+ "Directions", Context.MODE_PRIVATE);
			companyAddress = SharedPageContent.getString("companyAddress",companyAddress);
			
		}

		try {

			
			// GPSTracker supplies the device position. A NullPointerException or geocoder
			// IOException in this block leaves UserAddress null.
			GPSTracker gps = new GPSTracker(this);
			double latitude = gps.getLatitude();
			double longitude = gps.getLongitude();
			System.out.println("LATITUDE " + gps.getLatitude());
			System.out.println("LONGITUDE " + gps.getLongitude());
			Geocoder geocoder;
			geocoder = new Geocoder(this, Locale.getDefault());
			// At most one address is requested, and an empty result also leaves UserAddress null.
			List<Address> addresses = geocoder.getFromLocation(latitude,longitude, 1);
			
			if (addresses.size() > 0) {
				// The first three address lines are joined with spaces to form the start point.
				String addr = addresses.get(0).getAddressLine(0);
				String city = addresses.get(0).getAddressLine(1);
				String country = addresses.get(0).getAddressLine(2);
				UserAddress = addr + " " + city + " " + country;
				

			}
			
			

			

		}

		catch (NullPointerException e) {

			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		}
		
		System.out.println("USERADDRESS "+UserAddress);
		System.out.println("COMPANY ADDRESS "+companyAddress);
		// A null address on either side is left empty in the URI.
		String uri = "http://maps.google.com/maps?saddr=" + (UserAddress == null ? "" : Uri.encode(UserAddress, " ,")) + "&daddr="+ (companyAddress == null ? "" : Uri.encode(companyAddress, " ,"));
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,	Uri.parse(uri));
		// Targets the Maps app's MapsActivity directly instead of letting the system choose a
		// handler for the URI.
		intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
		startActivity(intent);

	}

	public void prepareList()
	{
		
		
   
	}
	/**
	 * Sends the user to the home screen instead of calling super, so Back never finishes this
	 * activity; it stays in its task.
	 */
	@Override
	public void onBackPressed() {

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

	}
}
