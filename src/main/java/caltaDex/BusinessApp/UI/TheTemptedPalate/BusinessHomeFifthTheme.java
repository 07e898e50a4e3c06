/*
 * Shows a company's app pages as a grid of icons and opens the screen that each page type calls
 * for. onCreate either rebuilds the grid from the page list cached in shared preferences or runs
 * ProgressTask, which posts an AppId request to the mobile-app service, parses the appPageDetails
 * elements, caches them and fills the grid. Tapping a cell runs ProgressTask2 with the cell's
 * text. That task fetches the page list again, or reads the per-page cache when offline, and hands
 * the matching page to checkPages, which routes by PageType and by markers in PageContent. The
 * static count_value and the per-company "secondtime" flag together decide whether the next
 * onCreate uses the cache.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds the state that both inner AsyncTasks and checkPages share: the intent extras, the current
 * page's fields and the grid list. The tasks and the restore method read and overwrite these
 * fields, so at any moment their values depend on which task ran last.
 */
public class BusinessHomeFifthTheme extends Activity {
	/**
	 * Most KEY_ constants name Intent extras that onCreate reads or that are passed on to the page
	 * activities; KEY_LINE1, KEY_CITY, KEY_STATE and KEY_ZIP are instead used as XML tag names
	 * when getDirections reads the company address.
	 */
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_CITY = "City";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_ID = "Id";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGEICON = "PageIcon";
	static final String KEY_PAGEID = "PageId";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGETYPE = "PageType";
	static final String KEY_STATE = "State";
	static final String KEY_TITLE = "Title";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_USERID = "UserId";
	static final String KEY_ZIP = "Zip";
	/**
	 * ProgressTask shows and dismisses dialog, and ProgressTask2 does the same with dialog1. Each
	 * dialog must be assigned before its task executes, because that task's onPreExecute calls
	 * show on it.
	 */
	ProgressDialog dialog,dialog1;
	String cname,emp_user_id, emp_name, emp_email_id, userId,AppName,AppId,Title;
	String firstName;
	String emailid;
	String lastName, useraddid,emp_addr_id,Shared_cid;
	String PageContent, PageId,PageName,PageType,PageIcon;
	static int shared_count=0;
	int intIndex;
	/**
	 * ProgressTask sets this to 1 whenever it finds a connection. Because it is static, it lasts
	 * as long as the process and is shared by every instance and every company, so in a fresh
	 * process the first onCreate always takes the network path.
	 */
	private static int count_value=0;
	String 	Companyid;
	HashMap<String, String> map;
	String logo;
	/**
	 * checkPages writes this on the background thread, and ProgressTask2.onPostExecute reads it on
	 * the main thread to choose a toast.
	 */
	int loyaltyCount;
	TextView CompanyName;
	Animation animation;
	/**
	 * Created together with the activity. onStop starts it when the app leaves the foreground, and
	 * onRestart interrupts it when the app is back in the foreground.
	 */
	Waiter waiter = new Waiter(1800000L, this);
	/**
	 * Grid data, with one map per page holding PageName, PageIcon, PageType and PageId.
	 * ProgressTask fills it on a background thread, or displayfromShared fills it on the main
	 * thread, and it is handed to the adapter only after filling is done.
	 */
	ArrayList<HashMap<String, String>> list= new ArrayList<HashMap<String, String>>();
	// page content markers
	String ProvidersString = "[CompanyProviders]";
	String SurveysString = "[CompanySurveys]";
	String AboutString = "[CompanyDescription]";
	String PreferencesString = "[CompanyPreferences]";
	String DirectionsString = "[CompanyLocations]";
	/**
	 * In checkPages this marker decides whether a Directions page opens a map route through
	 * getDirections or opens DirectionsClass.
	 */
	String CompanyDirectionsString = "[CompanyDirections]";
	String ContactString = "[CompanyContact]";
	String ProductsString = "[CompanyProducts]";
	String GetMyOwnMobileApp = "[GetMyOwnApp]";
	String CompanyServices = "[CompanyServices]";
	String CompanyCoupons = "[CompanyCoupons]";
	String SpecialOffers = "[CompanySpecialOffers]";
	String CompanyImages = "[CompanyImages]";
	String CompanyVideos = "[CompanyVideos]";
	String CompanyTable="[TableReservation]";
	String FoodOrder = "[FoodOrdering]";
	String Menu = "[RestaurantMenu]";
	private GridviewAdapterFifthTheme mAdapter;	
	private GridView gridView;
	private ArrayList<String> listCountry,listFlag;
	String ProvidersContent,AboutContent,SurveysContent;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.themefivelayout);
		animation = AnimationUtils.loadAnimation(this, R.drawable.scalable);
		CompanyName = (TextView)findViewById(R.id.companyname);
		
		// The values read here are passed on to every page activity, or replaced by cached values
		// when offline. getStringExtra returns null for any extra the caller did not supply.
		Intent in = getIntent();
		cname = in.getStringExtra(KEY_COMPANYNAME);
		AppName = in.getStringExtra(KEY_APPNAME);
		userId = in.getStringExtra(KEY_USERID);
		System.out.println("USER ID "+userId);
		firstName = in.getStringExtra(KEY_FIRSTNAME);
		lastName = in.getStringExtra(KEY_LASTNAME);
		emailid = in.getStringExtra(KEY_EMAIL);
		useraddid = in.getStringExtra(KEY_USERADDRID);
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		Companyid = in.getStringExtra("KEY_COMPANYID");
		logo = in.getStringExtra(KEY_COMPANYLOGO);
		AppId = in.getStringExtra(KEY_APPID);
		AppName = in.getStringExtra(KEY_APPNAME);
		Title = in.getStringExtra(KEY_TITLE);		
		System.out.println("Business Home COMPANY NAME "+cname);
		// The header shows the Title extra. cname is used only in the dialog text, in the
		// directions lookup and as an extra.
		CompanyName.setText(Title);		
		//get the sharedpreferences and check count value;
		SharedPreferences pref1 = this.getSharedPreferences(Companyid+"Sharedcount",Context.MODE_PRIVATE);
		// getInt falls back to 0 when the file or the key is absent, so a company that was never
		// loaded online reads 0 and goes to the network path.
		int count_shared = pref1.getInt("secondtime", 0);
		//check the count values
		if(BusinessHomeFifthTheme.count_value==1 && count_shared==1)
		{
			// The cache is used only when both the in-process flag and the stored flag are 1. For
			// example, after the process restarts count_value is 0, so even a company that is
			// already cached is loaded online once more.
			displayfromShared();
		}
		else
		{
			// ProgressTask.onPreExecute shows this dialog and onPostExecute dismisses it, so it
			// must exist before execute. Because it is not cancelable, the user waits until the
			// task ends.
			dialog=new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
			dialog.setMessage("Loading "+ cname+" icons..");
			dialog.setCancelable(false);
			new ProgressTask(AppId).execute();
		}
	}

	
	// Starts the inactivity timer when the app is no longer in the foreground
		@Override
		protected void onStop() {
			super.onStop();
			System.out.println("onStop");
			// onStop also runs when another screen of this app covers this one, so the waiter
			// starts only if no process of this app reports foreground importance.
			boolean foreground = isAppForground();
			System.out.println("foregroun"+foreground);
			if (!foreground){
				try {
					waiter.start();
				} catch (Exception e) {
					// If start throws, a new Waiter with the same arguments replaces the field and
					// is started, so a later onRestart interrupts the waiter that is actually
					// running.
					Waiter waiter1 =new Waiter(1800000L,BusinessHomeFifthTheme.this);
					waiter1.start();
					waiter = waiter1;
				}

			}
		}

		@Override
		protected void onRestart() {
			super.onRestart();
			System.out.println("onStop");
			boolean foreground = isAppForground();
			System.out.println("foregroun"+foreground);
			if (foreground){
				// The waiter is interrupted only when the app is back in the foreground; otherwise
				// it keeps running.
				waiter.interrupt();
			}

		}

		/**
		 * Scans the running processes for one that has this app's uid and IMPORTANCE_FOREGROUND,
		 * returning true at the first match and false when none is found.
		 */
		private boolean isAppForground() {
			ActivityManager mActivityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);    
			List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
			Iterator<RunningAppProcessInfo> i = l.iterator();
			while (i.hasNext()) {
				ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) i.next();
				if(info.uid == getApplicationInfo().uid && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
					return true;
				}
			}return false;
		}	
	/**
	 * Rebuilds the grid from the Companyid+"MyTheme3" file without any network access. Entries 0
	 * to ListLength-1 are read, and a missing key gets a placeholder made from its name and index;
	 * for example, a missing PageIcon at k=2 becomes "PageIcon2". ListLength defaults to 0, which
	 * gives an empty grid.
	 */
	private void displayfromShared() {
		SharedPreferences pref = this.getSharedPreferences(Companyid+"MyTheme3",Context.MODE_PRIVATE);  
		int listlen = pref.getInt("ListLength", 0);  
		// Companyid is replaced by the id that was saved with the list, or kept when none was
		// saved. Every preference file name built later in this activity uses the resulting value.
		this.Companyid = pref.getString("Shared_cid", Companyid);
		for(int k=0;k<listlen;k++)
		{
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("PageName", pref.getString("PageName" + k, "PageName" + k));
			map.put("PageIcon", pref.getString("PageIcon" + k, "PageIcon" + k));
			map.put("PageType", pref.getString("PageType" + k, "PageType" + k));
			map.put("PageId", pref.getString("PageId" + k, "PageId" + k));
			list.add(map);	
		}
		mAdapter=new GridviewAdapterFifthTheme(this, list);
		// set the loaded data to the grid view
		gridView = (GridView)findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The page is identified by the text shown in the cell, not by its position.
				// ProgressTask2 compares this text with each PageName, so two pages with the same
				// name both match.
				String pageName=((TextView)view.findViewById(R.id.textView1)).getText().toString();
				dialog1=new ProgressDialog(BusinessHomeFifthTheme.this, ProgressDialog.THEME_HOLO_LIGHT);
				dialog1.setMessage("Loading "+pageName);
				dialog1.setCancelable(false);
				new ProgressTask2(pageName).execute();
			}
		});
	}
	// To check internet connectivity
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
		// Connected networks that are neither Wi-Fi nor mobile are caught through the active
		// network.
		NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}
	/**
	 * Loads the page list online and caches it, or reads the cache when offline or after any
	 * failure. The grid itself is built in onPostExecute on the main thread.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		public ProgressTask(String appId) {
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();
		}
		@Override
		protected Void doInBackground(Void... params) {
			try{
				if(isInternetOn())
				{
					// count_value is set before the request is sent, so it stays 1 even if the
					// request then fails.
					count_value=1;
					XMLParser parser = new XMLParser();
					HttpClient client = new DefaultHttpClient();	
					// AppId is concatenated into the XML body with GetAction
					// AppPageDetailsByAppId. ProgressTask2 sends the same body.
					String myxml = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/AppBackend.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
							"<AppId>" + AppId + "</AppId>"+
							"<GetAction>AppPageDetailsByAppId</GetAction>"+
							"</GetMobileAppRequest>";
					HttpPost post = new HttpPost("https://api.appbackend.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILE_APP_SERVICE_API_KEY");
					Log.i("WCFS", "" + post.toString());
					StringEntity se = new StringEntity(myxml, HTTP.UTF_8);
					se.setContentType("text/xml");
					post.setHeader("Content-Type", "application/xml;charset=UTF-8");
					post.setEntity(se);
					HttpResponse response = client.execute(post);
					Log.i("WCFS", "" + response.getStatusLine());
					String xml = EntityUtils.toString(response.getEntity());
					// The response body is read as one string and parsed by
					// XMLParser.getDomElement. Every appPageDetails element under the root is
					// searched, and each of its child nodes is treated as one page.
					Document doc = parser.getDomElement(xml); // getting DOM element
					Element e = doc.getDocumentElement();
					NodeList nl = e.getElementsByTagName("appPageDetails");
					System.out.println(nl.getLength());
					for (int i = 0; i < nl.getLength(); i++) {
						NodeList idList = nl.item(i).getChildNodes();
						System.out.println(idList.getLength());
						if (idList.getLength() != 0) {
							for (int j = 0; j < idList.getLength(); j++) {
								map = new HashMap<String, String>();
								// A child node that is not an Element makes this cast throw. The
								// catch below then replaces whatever was already added to list
								// with the cached pages.
								Element e1 = (Element) idList.item(j);
								PageName = parser.getValue(e1, "PageName").toString();
								PageContent = parser.getValue(e1, "PageContent").toString();
								PageType = parser.getValue(e1, "PageType");
								PageId = parser.getValue(e1, "PageId");
								// Each page's fields are also stored in a file of its own, named
								// by Utils.pagePrefsName(PageName). ProgressTask2 reads that file
								// when it is offline or after a failure.
								SharedPreferences.Editor editor = getSharedPreferences(Utils.pagePrefsName(PageName), Context.MODE_PRIVATE).edit();
								editor.putString("PageName", PageName);
								editor.putString("PageContent", PageContent);
								editor.putString("PageType", PageType);
								editor.putString("PageId", PageId);
								editor.commit();
								System.out.println("PageName " + PageName);
								PageIcon = parser.getValue(e1, "PageIcon").toString();
								map.put("PageName",parser.getValue(e1, "PageName"));
								map.put("PageIcon", parser.getValue(e1, "PageIcon"));
								map.put("PageType", parser.getValue(e1, "PageType"));
								map.put("PageId", parser.getValue(e1, "PageId"));
								list.add(map);
								// secondtime becomes 1 as soon as the first page is parsed, so a
								// later onCreate in the same process reads the cache.
								SharedPreferences.Editor edit_shared = BusinessHomeFifthTheme.this.getSharedPreferences(Companyid+"Sharedcount",Context.MODE_PRIVATE).edit();
								edit_shared.putInt("secondtime", 1);
								edit_shared.commit();
								//SHARED FOR SECOND TIME DOWNLOAD
								SharedPreferences.Editor edit1= getSharedPreferences(Companyid+"MyTheme3",Context.MODE_PRIVATE).edit();
								edit1.putString("Shared_cid", Companyid);
								edit1.putInt("ListLength", list.size());    
								for(int k=0;k<list.size();k++)    
								{    
									edit1.putString("PageName" + k,list.get(k).get("PageName"));
									edit1.putString("PageIcon" + k,list.get(k).get("PageIcon"));
									edit1.putString("PageType" + k,list.get(k).get("PageType"));
									edit1.putString("PageId" + k,list.get(k).get("PageId"));
								}
								edit1.commit();
							}
						}
					}
				}
				else
				{
					// Offline, the cached entries are appended to list without clearing it.
					// secondtime and count_value are left as they are.
					SharedPreferences pref = BusinessHomeFifthTheme.this.getSharedPreferences(Companyid+"MyTheme3",Context.MODE_PRIVATE);
					int listlen = pref.getInt("ListLength", 0);  
					BusinessHomeFifthTheme.this.Companyid = pref.getString("Shared_cid", Companyid);
					for(int k=0;k<listlen;k++)
					{
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("PageName", pref.getString("PageName" + k, "PageName" + k));
						map.put("PageIcon", pref.getString("PageIcon" + k, "PageIcon" + k));
						map.put("PageId", pref.getString("PageId" + k, "PageId" + k));
						map.put("PageType", pref.getString("PageType" + k, "PageType" + k));
						list.add(map);
					}					
				}
			}catch (Exception e) {					
				System.out.println("SERVICE ERROR IN BusinessHomeFifthTheme");
				// Network, parsing and cast errors all end here. list is cleared because the cache
				// already holds the pages parsed before the failure, and keeping them in list
				// would show them twice.
				list.clear();
				SharedPreferences pref = BusinessHomeFifthTheme.this.getSharedPreferences(Companyid+"MyTheme3",Context.MODE_PRIVATE);
				int listlen = pref.getInt("ListLength", 0);  
				BusinessHomeFifthTheme.this.Companyid = pref.getString("Shared_cid", Companyid);
				for(int k=0;k<listlen;k++)
				{
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("PageName", pref.getString("PageName" + k, "PageName" + k));
					map.put("PageIcon", pref.getString("PageIcon" + k, "PageIcon" + k));
					map.put("PageId", pref.getString("PageId" + k, "PageId" + k));
					map.put("PageType", pref.getString("PageType" + k, "PageType" + k));
					list.add(map);
				}
				
			}			
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the main thread after doInBackground has finished, so list is complete
			// before the adapter reads it. An empty list gives an empty grid.
			dialog.dismiss();
			mAdapter=new GridviewAdapterFifthTheme(BusinessHomeFifthTheme.this, list);
			// set the loaded data to the grid view
			gridView = (GridView)findViewById(R.id.gridView1);
			gridView.setAdapter(mAdapter);
			gridView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Same listener as in displayfromShared: the tapped cell's text is the key for
					// the page.
					String pageName=((TextView)view.findViewById(R.id.textView1)).getText().toString();
					dialog1=new ProgressDialog(BusinessHomeFifthTheme.this, ProgressDialog.THEME_HOLO_LIGHT);
					dialog1.setMessage("Loading "+pageName);
					dialog1.setCancelable(false);
					new ProgressTask2(pageName).execute();
				}
			});
		}
	}
	/**
	 * Finds the tapped page and hands it to checkPages, which may start another activity, then
	 * shows any loyalty message in onPostExecute.
	 */
	class ProgressTask2 extends AsyncTask<Void, Void, Void> {
		private String PageName1 = null;
		/**
		 * Set after checkPages has run on the online path, so that a failure later in the scan
		 * does not open the page a second time from the cache.
		 */
		private boolean launched = false;
		public ProgressTask2(String pageName) {
			this.PageName1=pageName;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// loyaltyCount is a field that outlives each task, so it is reset here; without this,
			// a message from an earlier tap would be shown again.
			loyaltyCount = 0;
			dialog1.show();
		}
		@Override
		protected Void doInBackground(Void... params) {
			try{
				if(isInternetOn())
				{
					// Fetches the same full page list that ProgressTask loads, rather than a
					// single page, and then scans it for the tapped name.
					XMLParser parser = new XMLParser();
					HttpClient client = new DefaultHttpClient();	
					String myxml = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/AppBackend.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
							"<AppId>" + AppId + "</AppId>"+
							"<GetAction>AppPageDetailsByAppId</GetAction>"+
							"</GetMobileAppRequest>";
					HttpPost post = new HttpPost("https://api.appbackend.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILE_APP_SERVICE_API_KEY");
					Log.i("WCFS", "" + post.toString());
					StringEntity se = new StringEntity(myxml, HTTP.UTF_8);
					se.setContentType("text/xml");
					post.setHeader("Content-Type", "application/xml;charset=UTF-8");
					post.setEntity(se);
					HttpResponse response = client.execute(post);
					Log.i("WCFS", "" + response.getStatusLine());
					String xml = EntityUtils.toString(response.getEntity());
					Document doc = parser.getDomElement(xml); // getting DOM element
					Element e = doc.getDocumentElement();
					NodeList nl = e.getElementsByTagName("appPageDetails");
					System.out.println(nl.getLength());
					for (int i = 0; i < nl.getLength(); i++) {
						NodeList idList = nl.item(i).getChildNodes();
						System.out.println(idList.getLength());
						if (idList.getLength() != 0) {
							for (int j = 0; j < idList.getLength(); j++) {
								map = new HashMap<String, String>();
								Element e1 = (Element) idList.item(j);
								PageName = parser.getValue(e1, "PageName").toString();
								// Every page whose name equals the tapped text is passed to
								// checkPages, not only the first one, because the loop continues
								// after a match.
								if(PageName.equals(PageName1))
								{
									PageContent = parser.getValue(e1, "PageContent").toString();
									PageType = parser.getValue(e1, "PageType").toString();
									PageId = parser.getValue(e1, "PageId").toString();
									// checkPages runs on this background thread, so the activity
									// starts and the blocking network and geocoder calls in
									// getDirections happen off the main thread.
									checkPages(PageContent,PageType,PageId);
									launched = true;
								}
							}
						}
					}
				}
				else
				{
					// Offline, the page's own file written by ProgressTask is read. Each default
					// is the field's current value, so if the file holds nothing, the page opens
					// only when PageName already equals the tapped name from an earlier lookup.
					SharedPreferences pref = BusinessHomeFifthTheme.this.getSharedPreferences(Utils.pagePrefsName(PageName1),Context.MODE_PRIVATE); 
					PageContent = pref.getString("PageContent",PageContent);
					PageType = pref.getString("PageType", PageType);
					PageName = pref.getString("PageName", PageName);
					PageId = pref.getString("PageId", PageId);
					if(PageName1.equals(PageName))
					{
						checkPages(PageContent,PageType,PageId);
					}
				}
			}catch (Exception e) {					
				System.out.println("SERVICE FAIL");
				// Also reached after a failure partway through the online scan; the launched check
				// stops a page that already opened from opening again.
				SharedPreferences pref = BusinessHomeFifthTheme.this.getSharedPreferences(Utils.pagePrefsName(PageName1),Context.MODE_PRIVATE); 
				PageContent = pref.getString("PageContent",PageContent);
				PageType = pref.getString("PageType", PageType);
				PageName = pref.getString("PageName", PageName);
				PageId = pref.getString("PageId", PageId);
				if(!launched && PageName1.equals(PageName))
				{
					checkPages(PageContent,PageType,PageId);
				}
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog1.dismiss();
			// A value of 1 means an employee id is present without a user id, and 2 means neither
			// id is present; 0 shows nothing.
			if(loyaltyCount==1)
			{
				Toast.makeText(getApplicationContext(), "You can't access Loyalty", Toast.LENGTH_LONG).show();
			}
			if(loyaltyCount==2)
			{
				Toast.makeText(getApplicationContext(), "Please Login to check the Loyalities", Toast.LENGTH_LONG).show();
			}
		}
		/**
		 * Chooses a destination from pageType, compared without regard to case, and, for Html and
		 * Directions pages, from markers inside the content; the first branch that matches wins.
		 * Most branches save the shared fields to a preference file for that branch when online,
		 * or restore them from it when offline, before building the Intent. Inside this method
		 * PageContent is the parameter, which hides the field. Because the restore changes only
		 * the field, PAGECONTENT extras carry the content passed in, while PageName, cname and the
		 * ids carry the restored values.
		 */
		private void checkPages(String PageContent, String pageType, String pageId) {
			// Html pages are split by marker. A page containing both [CompanyProviders] and
			// [CompanyProducts] opens ProvidersList, because this test comes before the Products
			// test.
			if (PageContent.contains(ProvidersString)&& pageType.equalsIgnoreCase("Html")) 
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"Providerspage",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{	
					SharedPreferences pref = getSharedPreferences(Companyid+"Providerspage",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), ProvidersList.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent );
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			} 
			else if(pageType.equalsIgnoreCase("Surveys"))
			{
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"SurveysString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{	
					SharedPreferences pref = getSharedPreferences(Companyid+"SurveysString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), SurveysList.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);			
				in.putExtra("PAGECONTENT", PageContent );
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}
			else if(pageType.equalsIgnoreCase("About"))
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"AboutString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{	
					SharedPreferences pref = getSharedPreferences(Companyid+"AboutString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), AboutUs.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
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
				in.putExtra(KEY_PAGEID, pageId);
				startActivity(in);
			}
			else if(pageType.equalsIgnoreCase("Careers"))
			{
				//Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					// Careers uses the same AboutString file as About, so when offline either page
					// restores whatever the last online visit to either of them saved.
					SharedPreferences pref = getSharedPreferences(Companyid+"AboutString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{	
					SharedPreferences pref = getSharedPreferences(Companyid+"AboutString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), RestaurantCareers.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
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
			}
			else if(pageType.equalsIgnoreCase("Preferences"))
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())			
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"PreferencesString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{	
					SharedPreferences pref = getSharedPreferences(Companyid+"PreferencesString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				// This intent carries no PAGECONTENT or page name extra.
				Intent in = new Intent(getApplicationContext(), Preferences.class);
			
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);			
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_APPID, AppId);
				startActivity(in);
			}
			else if(pageType.equalsIgnoreCase("Directions") && PageContent.contains(CompanyDirectionsString))
			{
				// A Directions page whose content has [CompanyDirections] opens a route through
				// getDirections. Other Directions pages fail this test and reach the next branch,
				// so this test must stay above the plain Directions branch.
				getDirections(cname);
			}
			else if(pageType.equalsIgnoreCase("Directions"))
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"DirectionsString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{	
					SharedPreferences pref = getSharedPreferences(Companyid+"DirectionsString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), DirectionsClass.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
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
			else if(pageType.equalsIgnoreCase("Reserve Table"))
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"CompanyTable",Context.MODE_PRIVATE);
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"CompanyTable",Context.MODE_PRIVATE); 					
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(),TableListActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent );
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}

			else if(pageType.equalsIgnoreCase("Contact"))
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"ContactString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"ContactString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), ContactUs.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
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
			else if(pageType.equalsIgnoreCase("Videos"))
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"CompanyVideos",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"CompanyVideos",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), VideoActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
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
			else if(pageType.equalsIgnoreCase("Events"))
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"EventActivity",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"EventActivity",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), EventActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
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
			else if(pageType.equalsIgnoreCase("Loyalty")||pageType.equalsIgnoreCase("Loyalties"))
			{
				// Only a request with a user id gets the save or restore; otherwise loyaltyCount
				// records which id was missing.
				if(userId != null)
				{
					///Store parameters to preference, or restore them when offline
					if(isInternetOn())
					{
						SharedPreferences pref = getSharedPreferences(Companyid+"LoyaltyActivity",Context.MODE_PRIVATE); 
						preferencesMethodInternetOn(pref);
					}
					else
					{
						SharedPreferences pref = getSharedPreferences(Companyid+"LoyaltyActivity",Context.MODE_PRIVATE); 
						preferencesMethodInternetOff(pref);
					}
				}
				else if(emp_user_id != null)
				{
					loyaltyCount = 1;
				}
				else
				{
					loyaltyCount = 2;
				}
			}
			else if(pageType.equalsIgnoreCase("Notifications"))
			{
				if(isInternetOn())
				{
					// Notifications, Email Club and Text Club all use the
					// Companyid+"Notifications" file.
					SharedPreferences pref = getSharedPreferences(Companyid+"Notifications",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"Notifications",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), NotificationList.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent );
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);  
				startActivity(in);
			}
			else if(pageType.equalsIgnoreCase("Email Club"))
			{
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"Notifications",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"Notifications",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), EmailClub.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent );
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}
			else if(pageType.equalsIgnoreCase("Text Club"))
			{
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"Notifications",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"Notifications",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), TextClub.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent );
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}
			else if(pageType.equalsIgnoreCase("RssFeed"))
			{
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"RssActivity",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"RssActivity",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), RssActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent );
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}
			else if(pageType.equalsIgnoreCase("Menu"))
			{
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"CompanyMenu",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"CompanyMenu",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), MenuActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_PAGEID, pageId);
				startActivity(in);
			}
			else if(pageType.equalsIgnoreCase("Order"))
			{
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"FoodOrder",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"FoodOrder",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
			}
			else if(pageType.equalsIgnoreCase("Photos"))
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"CompanyImages",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"CompanyImages",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), ImageActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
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
			else if (PageContent.contains(ProductsString)&& pageType.equalsIgnoreCase("Html"))
			{				

				// Reached only by Html pages without [CompanyProviders], because that test comes
				// earlier.
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"ProductsString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"ProductsString",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), BusinessProducts.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent );
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}
			else if (pageType.equalsIgnoreCase("Get Your Own App"))
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					// Get Your Own App and Talk both use the GetMyOwnMobileApp file.
					SharedPreferences pref = getSharedPreferences(Companyid+"GetMyOwnMobileApp",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"GetMyOwnMobileApp",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), GetMyOwnMobileApp.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent );
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}
			else if (pageType.equalsIgnoreCase("Talk"))
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"GetMyOwnMobileApp",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"GetMyOwnMobileApp",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), TalkActivity.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent );
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}
			else if (PageContent.contains(CompanyServices)&& pageType.equalsIgnoreCase("Html"))
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					// Reached only by Html pages that contain neither [CompanyProviders] nor
					// [CompanyProducts].
					SharedPreferences pref = getSharedPreferences(Companyid+"CompanyServices",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"CompanyServices",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), CompanyServices.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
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
			}

			else if(pageType.equalsIgnoreCase("Coupons")||pageType.equalsIgnoreCase("Special Offers"))
			{
				///Store parameters to preference, or restore them when offline
				if(isInternetOn())
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"CompanyCoupons",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"CompanyCoupons",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				Intent in = new Intent(getApplicationContext(), CompanyCoupons.class);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				// Only this branch passes pageType on, which lets the target tell Coupons from
				// Special Offers.
				in.putExtra(KEY_PAGETYPE, pageType);
				in.putExtra(KEY_PAGENAME, PageName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				startActivity(in);
			}
			else 
			{
				//////Pref for DefualtClass
				if(isInternetOn())
				{
					// Every type that no earlier branch matched saves or restores the DefualtClass
					// file first. This includes Html pages that have none of the Providers,
					// Products or Services markers.
					SharedPreferences pref = getSharedPreferences(Companyid+"DefualtClass",Context.MODE_PRIVATE); 
					preferencesMethodInternetOn(pref);
				}
				else
				{
					SharedPreferences pref = getSharedPreferences(Companyid+"DefualtClass",Context.MODE_PRIVATE); 
					preferencesMethodInternetOff(pref);
				}
				// Social types then also save or restore the SocialNetwork file. When both
				// restores apply offline, values from SocialNetwork replace those from
				// DefualtClass wherever that file holds a key.
				if(pageType.equalsIgnoreCase("Facebook")||pageType.equalsIgnoreCase("LinkedIn")||pageType.equalsIgnoreCase("Youtube")||pageType.equalsIgnoreCase("Twitter"))
				{
					if(isInternetOn())
					{
						SharedPreferences pref = getSharedPreferences(Companyid+"SocialNetwork",Context.MODE_PRIVATE); 
						preferencesMethodInternetOn(pref);
					}
					else
					{
						SharedPreferences pref = getSharedPreferences(Companyid+"SocialNetwork",Context.MODE_PRIVATE); 
						preferencesMethodInternetOff(pref);
					}
					
					// SocialNetwork receives only the content, the company name and the app name.
					Intent in = new Intent(getApplicationContext(), SocialNetwork.class);
					in.putExtra("PAGECONTENT", PageContent);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPNAME, AppName);
					startActivity(in);
				}
				else
				{
						// Both patterns are tested on the trimmed content. h5 matches bracketed
						// text wrapped in tags of one character, such as "<p>[CompanyImages]</p>",
						// but not "<div>[CompanyImages]</div>", whose tag is longer. h6 matches
						// any text that starts with [ and ends with ], including "[A] text [B]",
						// because .* spans the middle.
						Pattern h5 = Pattern.compile("^<.>\\[.*]</.>$");
						Matcher hm5 = h5.matcher(PageContent.trim());
						boolean emailcheck5 = hm5.matches();
						System.out.println("PATTERNMATCH "+emailcheck5);
						Pattern h6 = Pattern.compile("^\\[.*]$");
						Matcher hm6 = h6.matcher(PageContent.trim());
						boolean emailcheck6 = hm6.matches();
						System.out.println("PATTERNMATCH "+emailcheck6);
						// content made up of a single [Marker] tag is not opened as a page
						
						if(!emailcheck5 && !emailcheck6)
						{
							
					// Content that matches neither pattern, such as ordinary HTML, opens in
					// DefualtClass.
					Intent in = new Intent(getApplicationContext(), DefualtClass.class);
							in.putExtra("PAGECONTENT", PageContent);
							in.putExtra(KEY_PAGENAME, PageName);
							in.putExtra(KEY_COMPANYNAME, cname);
							in.putExtra("EMPLOYEEUSERID", emp_user_id);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra(KEY_EMAIL, emailid);
							in.putExtra("EMPLOYEEMAILID",emp_email_id);
							in.putExtra(KEY_USERID, userId);
							in.putExtra(KEY_FIRSTNAME, firstName);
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
		 * Restores the shared fields from pref, each key falling back to the field's current
		 * value. This happens only when Utils.savedFor accepts the file for the current userId and
		 * emp_user_id; otherwise nothing changes. The restore also overwrites userId, emp_user_id
		 * and Companyid, and later preference file names are built from Companyid.
		 */
		private void preferencesMethodInternetOff(SharedPreferences pref) {
			if (!Utils.savedFor(pref, userId, emp_user_id)) {
				return;
			}
			PageContent = pref.getString("PAGECONTENT", PageContent);
			PageName = pref.getString("KEY_PAGENAME", PageName);
			cname = pref.getString("KEY_COMPANYNAME", cname);
			emp_user_id = pref.getString("EMPLOYEEUSERID", emp_user_id);
			emp_name = pref.getString("EMPLOYEENAME", emp_name);
			emp_email_id = pref.getString("EMPLOYEEMAILID",emp_email_id);
			userId = pref.getString("KEY_USERID", userId);
			firstName = pref.getString("KEY_FIRSTNAME", firstName);
			lastName = pref.getString("KEY_LASTNAME", lastName);
			logo = pref.getString("KEY_COMPANYLOGO", logo);
			useraddid = pref.getString("KEY_USERADDRID", useraddid);
			Companyid = pref.getString("KEY_COMPANYID", Companyid);
			AppId = pref.getString("KEY_APPID", AppId);
			AppName = pref.getString("KEY_APPNAME", AppName);
		}
		/**
		 * Writes the same 14 keys that the restore reads, using the current field values. A field
		 * that is null removes its key, so a later restore keeps the in-memory value for that key.
		 * commit blocks until the write is done, and the callers run on ProgressTask2's background
		 * thread.
		 */
		private void preferencesMethodInternetOn(SharedPreferences pref) {
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("KEY_COMPANYNAME", cname);
			editor.putString("EMPLOYEEUSERID",emp_user_id);
			editor.putString("EMPLOYEENAME", emp_name);
			editor.putString("EMPLOYEEMAILID", emp_email_id);
			editor.putString("KEY_USERID", userId);
			editor.putString("KEY_FIRSTNAME", firstName);
			editor.putString("KEY_LASTNAME", lastName);
			editor.putString("KEY_COMPANYLOGO", logo);
			editor.putString("KEY_USERADDRID", useraddid);
			editor.putString("KEY_COMPANYID", Companyid);
			editor.putString("PAGECONTENT", PageContent );
			editor.putString("KEY_PAGENAME", PageName);
			editor.putString("KEY_APPID", AppId);
			editor.putString("KEY_APPNAME", AppName);
			editor.commit();
		}
	}

	/**
	 * Builds a route from the device's current place to the company's address and opens it in the
	 * maps app. The company address comes from posting the name to the company service and reading
	 * Line1, City, State and Zip. The user's address comes from GPSTracker coordinates passed
	 * through the Geocoder. A failure in either lookup only leaves that address null, which leaves
	 * that end of the route empty.
	 */
	protected void getDirections(String companyName) {
		String UserAddress = null,companyAddress = null,Line1,City,State,Zip;
		System.out.println("COMPANY NAME "+companyName);
		XMLParser parser = new XMLParser();
		HttpClient client = new DefaultHttpClient();	
		// htmlEncode escapes characters such as & and < so the name cannot break the XML. A null
		// name is concatenated as the text null.
		String myxml = "<GetCompanyRequest xmlns='http://schemas.datacontract.org/2004/07/AppBackend.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
				+ "<CompanyName>" + (companyName == null ? null : TextUtils.htmlEncode(companyName)) + "</CompanyName>"
				+ "<GetAction>Getcompanynamedetail</GetAction></GetCompanyRequest>";

		HttpPost post = new HttpPost("https://api.appbackend.example/Services/CompanyService.svc/json/GetXml?APIKEY=YOUR_COMPANY_SERVICE_API_KEY");
		Log.i("WCFS", "" + post.toString());
		StringEntity se = null;
		try {
			se = new StringEntity(myxml, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		se.setContentType("text/xml");	
		post.setHeader("Content-Type", "application/xml;charset=UTF-8");
		post.setEntity(se);
		try {
			HttpResponse response = client.execute(post);
			Log.i("WCFS", "" + response.getStatusLine());
			String xml = EntityUtils.toString(response.getEntity());
			Document doc = parser.getDomElement(xml); // getting DOM element
			Element e = doc.getDocumentElement();
			NodeList nl = e.getElementsByTagName("Getcompanynamedetails");
			System.out.println(nl.getLength());
			for (int i = 0; i < nl.getLength(); i++) {
				NodeList idList = nl.item(i).getChildNodes();
				System.out.println(idList.getLength());
				if (idList.getLength() != 0) {
					// Each child of each Getcompanynamedetails element overwrites companyAddress,
					// so the last child wins. For example, Line1 "L", City "C", State "S" and Zip
					// "Z" give "L,C,S,Z".
					for (int j = 0; j < idList.getLength(); j++) {
						HashMap<String, String> map = new HashMap<String, String>();
						Element e1 = (Element) idList.item(j);

						Line1 =  parser.getValue(e1, KEY_LINE1).toString();
						City =  parser.getValue(e1, KEY_CITY).toString();
						State = parser.getValue(e1, KEY_STATE).toString();
						Zip =parser.getValue(e1, KEY_ZIP).toString();
						companyAddress = Line1+","+City+","+State+","+Zip;
					}
				}
			}
		} catch (ClientProtocolException e) {
			// Only protocol and I/O errors are caught here. They leave companyAddress null, and
			// the method still goes on to find the user's location.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// A NullPointerException or IOException from this block leaves UserAddress null.
			GPSTracker gps = new GPSTracker(this);

			///get Default location
			double latitude = gps.getLatitude();
			double longitude = gps.getLongitude();

			System.out.println("LATITUDE "+gps.getLatitude());
			System.out.println("LONGITUDE "+gps.getLongitude()); 

			// Get the location name from the latitude and longitude information 

			Geocoder geocoder = new Geocoder(this, Locale.getDefault());
			// Asks for at most one result; an empty list leaves UserAddress null.
			List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

			if(addresses.size() > 0) {

				//assemble address informations
				String locatedAt = addresses.get(0).getAddressLine(0);
				String locality =addresses.get(0).getAddressLine(1);
				String location = addresses.get(0).getAddressLine(2);
				// The first three address lines are joined with single spaces.
				UserAddress = locatedAt+" "+locality+" "+location;
			}
		}
		catch (NullPointerException ne) {
			ne.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		System.out.println("USERADDRESS "+UserAddress);
		System.out.println("COMPANY ADDRESS "+companyAddress);

		// Both addresses are encoded into the query, keeping spaces and commas. A null address is
		// left empty.
		String uri = "http://maps.google.com/maps?saddr="+(UserAddress == null ? "" : Uri.encode(UserAddress, " ,"))+"&daddr="+(companyAddress == null ? "" : Uri.encode(companyAddress, " ,")) ;
		// For example, "A B,C&D" is encoded as "A B,C%26D": the space and comma are kept, but the
		// ampersand is escaped so it cannot split the query.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		// setClassName sends the intent straight to that package's maps activity instead of
		// letting the system choose a handler.
		intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
		startActivity(intent);
	}
	@Override
	public void onBackPressed () {

		// Back opens the home screen instead of finishing, so this activity stays in its task.
		// While it survives, returning to it goes through onRestart, not onCreate.
		Intent intent = new Intent ( Intent.ACTION_MAIN );
		intent.addCategory ( Intent.CATEGORY_HOME ); 
		intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK ); 
		startActivity ( intent ); 
	}
}
