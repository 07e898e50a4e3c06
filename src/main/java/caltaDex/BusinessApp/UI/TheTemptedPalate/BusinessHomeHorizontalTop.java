/*
 * Shows a company's pages as a horizontal strip and opens the screen for the page the user picks.
 * onCreate reads company, user and style values from the launching Intent, styles the background
 * and title, then fills the page list either from a per-company cache or through ProgressTask,
 * which posts an XML request, parses the appPageDetails rows and rewrites that cache. prepareList
 * wraps the list in a HorizontalTopAdapter for the CenterLockHorizontalScrollview. setCustom runs
 * ProgressTask2, which finds the named page again and hands its content and type to checkPages,
 * and checkPages picks one screen from them. The Waiter is started in onStop when the app leaves
 * the foreground and interrupted in onRestart when it is back.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import caltaDex.BusinessApp.UI.TheBurgerSpot.Local.CenterLockHorizontalScrollview;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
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
 * Every value the child screens need is kept as a field. ProgressTask and ProgressTask2 read and
 * overwrite these fields from background threads, and checkPages copies them into each Intent it
 * starts.
 */
@SuppressWarnings("deprecation")
public class BusinessHomeHorizontalTop extends FragmentActivity  {
	/**
	 * Header label; it shows the Title extra, not the company name held in cname.
	 */
	TextView CompanyName;
	/**
	 * Page rows shown in the strip, each map holding the PageName, PageIcon, PageType and PageId
	 * keys. Rows are only appended, except for the clear in ProgressTask's catch, so the list must
	 * start empty for each load.
	 */
	ArrayList<HashMap<String, String>> list=new ArrayList<HashMap<String, String>>();
	/**
	 * Row being built by ProgressTask's parse loop; a new map is created for each child element.
	 */
	HashMap<String, String> map;
	CenterLockHorizontalScrollview centerLockHorizontalScrollview ;
	/**
	 * cname comes from the CompanyName extra and is passed on as the CompanyName extra of each
	 * child screen; an offline restore in checkPages can replace it.
	 */
	String cname,emailid,useraddid;
	/**
	 * Employee identity from the EMPLOYEE extras; emp_user_id also decides the Loyalties outcome
	 * in checkPages when no userId is set.
	 */
	String emp_name,emp_user_id,emp_addr_id,emp_email_id;
	/**
	 * Companyid prefixes every preference file name in this class, so replacing it, from
	 * Shared_cid or an offline restore, changes which files later reads and writes use.
	 */
	String userId,firstName,lastName,logo,Companyid;
	String AppId,bgColor,ForeColor;
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_LOCATIONID = "LocationId";
	/**
	 * Address child tags read by getDirections to build the destination address.
	 */
	static final String KEY_LINE1 = "Line1";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	static final String KEY_ZIP = "Zip";
	static final String KEY_LOGOVISIBLE="LogoVisible";
	static final String KEY_PAGEID="PageId";
	/**
	 * These four values are the keys of each row map and, with the row index appended, the keys of
	 * the cached list: the name of row 2 is stored under PageName2.
	 */
	static final String KEY_PAGENAME="PageName";
	static final String KEY_PAGEICON="PageIcon";
	static final String KEY_PAGETYPE="PageType";
	static final String KEY_TITLE="Title";
	static final String KEY_ID="Id";
	static final String KEY_APPID="AppId";
	static final String KEY_BGCOLOR="bgColor";
	static final String KEY_FORECOLOR="ForeColour";
	static final String KEY_HEADERTEXTCOLR="HeaderTextColor";
	static final String KEY_BGIMAGE="BgImage";
	static final String KEY_BUTTONTEXTCOLOR="ButtonTextColor";
	static final String KEY_TABCOLOR="TabColor";
	static final String KEY_FONTSIZE="FontSize";
	static final String KEY_FONTSTYLE="FontStyle";
	static final String KEY_FONTWEIGHT="FontWeight";
	static final String KEY_BUTTONFONTSIZE="ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE="ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT="ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE="HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE="HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT="HeaderFontWeight";
	static final String KEY_TITLEVISIBLE="TitleVisible";
	static final String KEY_APPNAME="AppName";
	static final String KEY_PAGECONTENT = "PageContent";
	/**
	 * Null until prepareList runs, so prepareList must come before every setAdapter call.
	 */
	private HorizontalTopAdapter mAdapter;
	String PageId,PageName,PageIcon,PageType;
	/**
	 * Placeholder tags that checkPages looks for inside page content; content containing
	 * [CompanyProviders] with type Html opens the providers list. PageContent holds the content of
	 * the page being opened and is shared by ProgressTask2 and the restore code.
	 */
	String ProvidersString="[CompanyProviders]",PageContent;
	String AboutContent,ProvidersContent,SurveysContent;
	String SurveysString="[CompanySurveys]";
	String AboutString="[CompanyDescription]";
	String PreferencesString="[CompanyPreferences]";
	String DirectionsString="[CompanyLocations]";
	String CompanyDirectionsString="[CompanyDirections]";
	String ContactString="[CompanyContact]";
	String ProductsString="[CompanyProducts]";
	String GetMyOwnMobileApp="[GetMyOwnApp]";
	String CompanyServices="[CompanyServices]";
	String CompanyCoupons="[CompanyCoupons]";
	String CompanyImages="[CompanyImages]";
	String CompanyVideos="[CompanyVideos]";
	String CompanyTable="[TableReservation]";   
	/**
	 * FoodOrder is the one tag checkPages tests without any page type condition.
	 */
	String FoodOrder="[FoodOrdering]";
	String Menu="[RestaurantMenu]";
	/**
	 * Built with the activity itself; onStop starts it when the app leaves the foreground and
	 * onRestart interrupts it when the app is back.
	 */
	Waiter waiter=new Waiter(1800000, BusinessHomeHorizontalTop.this);
	/**
	 * theme is the number returned by Utils.onActivityCreateSetTheme; values 7 to 11 turn on the
	 * custom background, fonts and header color. loyaltyCount carries the Loyalties result from
	 * ProgressTask2's background work to its onPostExecute: 0 for nothing to report, 1 when only
	 * an employee id is set, 2 when neither id is set.
	 */
	int intIndex,loyaltyCount,theme;
	/**
	 * dialog belongs to ProgressTask and dialog1 to ProgressTask2; each is built before its task
	 * runs, because the task's onPreExecute shows it and onPostExecute dismisses it.
	 */
	ProgressDialog dialog,dialog1;
	/**
	 * Static, so it outlives this activity instance: it becomes 1 when a ProgressTask finds a
	 * network, and together with the stored secondtime flag lets a later onCreate in the same
	 * process draw the list from the cache with no request.
	 */
	private static int count_value=0;
	ImageLoader2 imageloader;
	int loader=R.drawable.loader;
	String Locationid,Shared_cid;
	boolean sharedvalue;
	static int shared_count=0;
	String BgImage,Title,TitleVisible,LogoVisible;		
	String TabColor,FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight;
	String HeaderFontSize,HeaderFontStyle,HeaderFontWeight,HeaderTextColor,AppName,ButtonTextColor;
	/**
	 * Asset path chosen from HeaderFontStyle; the six accepted names each map to one file under
	 * fonts/.
	 */
	String fontpath;
	Typeface typeface;
	LinearLayout linear;
	private ArrayList<String> listCountry;
	private ArrayList<String> listFlag;

	@SuppressLint("CommitPrefEdits")
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		// The layout must be set before the findViewById calls below, which look up views in it.
		setContentView(R.layout.horizontal_scroll_view_top);
		// All page and style values come from the launching Intent; an extra that is absent leaves
		// its field null.
		Intent in=getIntent();

		cname=in.getStringExtra("CompanyName");
		AppName=in.getStringExtra("AppName");
		userId=in.getStringExtra("UserId");
		CompanyName=(TextView) findViewById(R.id.companyname);
		Title=in.getStringExtra("Title");
		TitleVisible=in.getStringExtra("TitleVisible");
		CompanyName.setText(Title);
		System.out.println("USER ID "+userId);
		firstName=in.getStringExtra("FirstName");
		lastName=in.getStringExtra("LastName");
		emailid=in.getStringExtra("UserEmail");
		useraddid=in.getStringExtra("AddressId");
		emp_user_id=in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id=in.getStringExtra("EMPLOYEEMAILID");
		emp_name=in.getStringExtra("EMPLOYEENAME");
		emp_addr_id=in.getStringExtra("EMPLOYEEADDRID");
		// The company id arrives under the literal extra name KEY_COMPANYID, the same name
		// checkPages uses when passing it on.
		Companyid=in.getStringExtra("KEY_COMPANYID");
		logo=in.getStringExtra("Logo");
		AppId=in.getStringExtra("AppId");
		bgColor=in.getStringExtra("bgColor");
		ForeColor=in.getStringExtra("ForeColour");
		HeaderTextColor=in.getStringExtra("HeaderTextColor");
		BgImage=in.getStringExtra("BgImage");
		ButtonTextColor=in.getStringExtra("ButtonTextColor");
		TabColor=in.getStringExtra("TabColor");
		FontSize=in.getStringExtra("FontSize");
		FontStyle=in.getStringExtra("FontStyle");
		FontWeight=in.getStringExtra("FontWeight");
		ButtonFontSize=in.getStringExtra("ButtonFontSize");
		ButtonFontStyle=in.getStringExtra("ButtonFontStyle");
		ButtonFontWeight=in.getStringExtra("ButtonFontWeight");
		HeaderFontSize=in.getStringExtra("HeaderFontSize");
		HeaderFontStyle=in.getStringExtra("HeaderFontStyle");
		HeaderFontWeight=in.getStringExtra("HeaderFontWeight");
		Locationid=in.getStringExtra("LocationId");
		// The returned number selects the styling branches below.
		theme = Utils.onActivityCreateSetTheme(this);
		View   bgColrview     = findViewById(R.id.randomViewInMainLayout); 
		// The root of the content view receives the background color or image, so the whole screen
		// is covered rather than one child view.
		View rootView         = bgColrview.getRootView(); 

		
		linear=(LinearLayout) findViewById(R.id.linear);
		
		

		// Custom background styling applies only for themes 7 to 11; other themes keep the
		// layout's own look.
		if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11 )
		{
			//to load the background image if it is not present then color set to background from theme 1
			SharedPreferences preferences49 = getSharedPreferences("MyTheme1", Context.MODE_PRIVATE);
			// The image stored in MyTheme1 replaces the BgImage extra; a missing entry gives an
			// empty string, which selects the color path below.
			BgImage = preferences49.getString("BgImage", "");
			System.out.println("B Main BgImage"+BgImage);
		if(BgImage.equalsIgnoreCase("")){
			// Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
			// IllegalArgumentException for text it cannot parse, so bgColor must hold such a
			// value; an empty bgColor gives a white background.
			if(!bgColor.equalsIgnoreCase("")){
				rootView.setBackgroundColor(Color.parseColor(bgColor));
			}
			else{
				rootView.setBackgroundColor(Color.WHITE);
			}
		}
		else{
			// ImageLoader2 loads the image onto the root view, with the loader drawable passed
			// along with the image address.
			imageloader=new ImageLoader2(getApplicationContext());
			imageloader.DisplayImage(BgImage, loader,rootView);

		}
		}
		
				
		//show the title only when it is enabled
		if("true".equalsIgnoreCase(TitleVisible)){

			// Reached only when TitleVisible is true in any letter case; a null TitleVisible goes
			// to the branch that hides the title, because the literal is the receiver of
			// equalsIgnoreCase.
			if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11){
				//setting custom fonts to Title
				if(!HeaderFontStyle.equalsIgnoreCase("")){

					// Font names compare without case, so arial and ARIAL both give
					// fonts/arial.ttf.
					if (HeaderFontStyle.equalsIgnoreCase("Arial")) {

						fontpath="fonts/arial.ttf";

					}
					else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {

						fontpath="fonts/courier new.ttf";

					}

					else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {

						fontpath="fonts/georgia regular.ttf";

					}
					else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {

						fontpath="fonts/times new roman regular.ttf";

					}
					else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {

						fontpath="fonts/Trebuchet MS.ttf";

					}
					else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {

						fontpath="fonts/verdana regular.ttf";

					}


					// createFromAsset reads the font file at the path chosen above from the app's
					// assets; the typeface is then applied only to the header label.
					typeface=Typeface.createFromAsset(getAssets(),fontpath);

					CompanyName.setTypeface(typeface);

				}
				
				// The header color is applied only when HeaderTextColor is not empty, and it must
				// then be a value Color.parseColor accepts.
				if (!HeaderTextColor.equalsIgnoreCase("")) {
					CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
				}
			}
		}
		else{
			// GONE also removes the label's space from the layout, unlike INVISIBLE.
			CompanyName.setVisibility(View.GONE);
		}

		System.out.println("Business Home COMPANY NAME "+cname);
		// The flag file name is Companyid followed by Sharedcount, so each company keeps its own
		// flag; a null Companyid gives the name nullSharedcount, since string concatenation turns
		// a null reference into null.
		SharedPreferences preferences=getSharedPreferences(Companyid+"Sharedcount", Context.MODE_PRIVATE);
		// secondtime is written as 1 by ProgressTask after the first parsed row; 0 means this
		// company's cache was never written.
		int shared_count=preferences.getInt("secondtime", 0);
		// Both conditions are needed: count_value of 1 shows a ProgressTask found a network
		// earlier in this process, and secondtime of 1 shows a cached list exists. After a process
		// restart count_value is 0 again, so the list is fetched anew.
		if(count_value==1 && shared_count==1)
		{
			displayfromShared();
		}
		else
		{
			// The dialog must exist before execute, because ProgressTask.onPreExecute shows it. It
			// is not cancelable, so the user waits until onPostExecute dismisses it.
			dialog=new ProgressDialog(BusinessHomeHorizontalTop.this,ProgressDialog.THEME_HOLO_LIGHT);		
			dialog.setMessage("Loading "+cname+" icons..");
			dialog.setCancelable(false);
		new ProgressTask(AppId).execute();		
		}

	}

	protected void onStop() {
		super.onStop();

		System.out.println("onStop");
		// Checked after super.onStop; the waiter is started only when no process of this app
		// reports foreground importance.
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if(!foreground)
		{
			try
			{

				// If start throws, the catch puts a new Waiter with the same arguments into the
				// field and starts that one instead.
				waiter.start();
			}
			catch(Exception e)
			{
				waiter = new Waiter (1800000, BusinessHomeHorizontalTop.this);
				waiter.start();

			}

		}

	}

	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		// When the app is in the foreground again the waiter is interrupted; otherwise onRestart
		// leaves it running.
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if(foreground)
		{
			waiter.interrupt();//then cancel the Timer
		}
	}

	/**
	 * Returns true as soon as a running process with this app's uid reports IMPORTANCE_FOREGROUND,
	 * and false when no entry matches.
	 */
	private boolean isAppForground()
	{
		boolean foreground=false;
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();

		while(i.hasNext())
		{
			RunningAppProcessInfo info = i.next();
			if(info.uid == this.getApplicationInfo().uid && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
			{
				foreground=true;
				break;
			}
		}
		return foreground;
	}

	/**
	 * Rebuilds the page list from the MyTheme3 cache written by ProgressTask. A missing entry
	 * falls back to its own key name: index 2 with no PageName gives "PageName2". Companyid is read back
	 * from the "Shared_cid" key that the list was cached with.
	 */
	private void displayfromShared()
	{

		// Reads the same Companyid+MyTheme3 file that ProgressTask writes; an absent file or a
		// ListLength of 0 leaves the strip empty.
		SharedPreferences preferences=getSharedPreferences(Companyid+"MyTheme3", Context.MODE_PRIVATE);
		int listlen=preferences.getInt("ListLength",0);
		Companyid = preferences.getString("Shared_cid", Companyid);
		for(int k=0;k<listlen;k++)
		{
			HashMap<String,String> map1=new HashMap<String,String>();


			map1.put(KEY_PAGENAME, preferences.getString(KEY_PAGENAME+k, (KEY_PAGENAME+k)));

			map1.put(KEY_PAGEICON, preferences.getString(KEY_PAGEICON+k, KEY_PAGEICON+k));

			map1.put(KEY_PAGETYPE, preferences.getString(KEY_PAGETYPE+k,KEY_PAGETYPE+k));

			map1.put(KEY_PAGEID, preferences.getString(KEY_PAGEID+k,KEY_PAGEID+k));
			// Rows are appended to list, which is still empty when onCreate takes this path, so
			// the strip shows exactly the cached rows.
			list.add(map1);
		}

		// prepareList builds mAdapter, which setAdapter needs, so this order must be kept.
		prepareList();
		centerLockHorizontalScrollview=(CenterLockHorizontalScrollview)findViewById(R.id.scrollView);        
		centerLockHorizontalScrollview.setAdapter(BusinessHomeHorizontalTop.this, mAdapter);

	}


	/**
	 * Loads the page list in the background and attaches the adapter afterwards. The request is
	 * built from the AppId field.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void>
	{
		public ProgressTask(String appId) {

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows the dialog onCreate built just before execute; onPreExecute runs on the UI
			// thread before doInBackground starts.
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try
			{

				// The request, parse and cache writes below run only when a network reports
				// connected; otherwise the cached list is read.
				if(isInternetOn())
				{
					// Set before the request, so it stays 1 even when the request then fails and
					// the catch falls back to the cache.
					count_value=1;
					XMLParser parser = new XMLParser();

					HttpClient httpClient = new DefaultHttpClient();
					// Asks the service for AppPageDetailsByAppId, with the AppId field placed
					// inside the AppId element.
					String requestXml= "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"+AppId+"</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";

					String serviceURL = "https://www.cloudservice.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILE_APP_SERVICE_API_KEY";

					HttpPost httpPost = new HttpPost(serviceURL);
					Log.i("WCFS",httpPost.toString());
					StringEntity se = new StringEntity(requestXml,HTTP.UTF_8);
					se.setContentType("text/xml");  
					httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");                              
					httpPost.setEntity(se);

					HttpResponse httpResponse = httpClient.execute(httpPost);  
					Log.i("WCFS",httpResponse.getStatusLine().toString());

					HttpEntity httpEntity = httpResponse.getEntity();
					// Reads the whole response body into one string before parsing.
					String xml = EntityUtils.toString(httpEntity);

					// Any exception thrown from here to the end of the loop, in parsing or in the
					// casts below, lands in the catch.
					Document doc = parser.getDomElement(xml); 
					Element root =doc.getDocumentElement(); //RootNode
					// getElementsByTagName finds appPageDetails elements at any depth under the
					// root, in document order.
					NodeList nl = root.getElementsByTagName("appPageDetails");
					//Nodelist of app page details
					System.out.println(nl.getLength());
					// Each child of each appPageDetails element becomes one row: one
					// appPageDetails with three children gives three rows.
					for (int i = 0; i < nl.getLength(); i++) 
					{
						NodeList secondNodelist = nl.item(i).getChildNodes();  
						System.out.println(secondNodelist.getLength());
						if(secondNodelist.getLength()!=0)
						{
							for(int j=0; j<secondNodelist.getLength(); j++)	
							{
								map = new HashMap<String, String>();
								// Every child of appPageDetails must be an element. A text child,
								// such as whitespace between elements, makes this cast throw. The
								// catch then replaces any pages already added with the cached
								// pages.
								Element e2 = (Element) secondNodelist.item(j);
								// The PageName, PageIcon, PageId and PageType fields end up
								// holding the last parsed row's values; prepareList passes
								// PageName on to the adapter.
								PageName = parser.getValue(e2, "PageName").toString();
								System.out.println("PageName "+PageName);
								PageIcon = parser.getValue(e2, "PageIcon").toString();
								PageId=parser.getValue(e2, "PageId");
								PageType=parser.getValue(e2, "PageType");
								// The row map reads the four values from the element again rather
								// than from the fields set above.
								map.put(KEY_PAGENAME, parser.getValue(e2, "PageName"));
								map.put(KEY_PAGEICON, parser.getValue(e2, "PageIcon"));
								map.put(KEY_PAGETYPE,parser.getValue(e2, "PageType"));
								map.put(KEY_PAGEID,parser.getValue(e2, "PageId"));
								list.add(map);
								// The flag and the whole list are rewritten after every row, so
								// the cache matches the rows added so far: after rows 0 and 1,
								// ListLength is 2 and the keys PageName0 and PageName1 hold their
								// names.
								SharedPreferences preferences=getSharedPreferences(Companyid+"Sharedcount", Context.MODE_PRIVATE);
								Editor editor=preferences.edit();
								editor.putInt("secondtime", 1);
								editor.commit();
								SharedPreferences preferences1=getSharedPreferences(Companyid+"MyTheme3", Context.MODE_PRIVATE);
								Editor editor1=preferences1.edit();
								// Shared_cid records the company id the list was stored with;
								// displayfromShared and the fallbacks below read it back into
								// Companyid.
								editor1.putString("Shared_cid", Companyid);
								editor1.putInt("ListLength",list.size());
								// Writes the index-suffixed keys for every row below list.size();
								// entries with a higher index left by a longer earlier list stay
								// in the file but are never read, since readers stop at
								// ListLength.
								for(int k=0;k<list.size();k++)
								{
									editor1.putString(KEY_PAGENAME+k,list.get(k).get(KEY_PAGENAME));
									editor1.putString(KEY_PAGEICON+k,list.get(k).get(KEY_PAGEICON));
									editor1.putString(KEY_PAGETYPE+k,list.get(k).get(KEY_PAGETYPE));
									editor1.putString(KEY_PAGEID+k,list.get(k).get(KEY_PAGEID));		
								}
								// commit writes to storage before returning; this runs on the
								// task's background thread.
								editor1.commit();

							}
						}

					}

				}
				else
				{

					// Offline, the rows come from the cache the online path writes; each missing
					// key falls back to its own key name, as in displayfromShared.
					SharedPreferences preferences1=getSharedPreferences(Companyid+"MyTheme3", Context.MODE_PRIVATE);
					int listlen=preferences1.getInt("ListLength",0);
					Companyid = preferences1.getString("Shared_cid", Companyid);
					for(int k=0;k<listlen;k++)
					{
						HashMap<String,String> map1=new HashMap<String,String>();
						map1.put(KEY_PAGENAME, preferences1.getString(KEY_PAGENAME+k, (KEY_PAGENAME+k)));
						map1.put(KEY_PAGEICON, preferences1.getString(KEY_PAGEICON+k, KEY_PAGEICON+k));
						map1.put(KEY_PAGETYPE, preferences1.getString(KEY_PAGETYPE+k,KEY_PAGETYPE+k));
						map1.put(KEY_PAGEID, preferences1.getString(KEY_PAGEID+k,KEY_PAGEID+k));
						list.add(map1);
					}
				}
			}
			catch(Exception e)
			{
				System.out.println("Service error");
				// The cache may already hold the rows added in this run, since it is rewritten
				// after each row: a failure at the third child element restores the first two
				// rows, and a failure before any row restores the previously cached list.
				list.clear();
				e.printStackTrace();
				SharedPreferences preferences1=getSharedPreferences(Companyid+"MyTheme3", Context.MODE_PRIVATE);
				int listlen=preferences1.getInt("ListLength",0);
				Companyid = preferences1.getString("Shared_cid", Companyid);
				for(int k=0;k<listlen;k++)
				{
					HashMap<String,String> map1=new HashMap<String,String>();
					map1.put(KEY_PAGENAME, preferences1.getString(KEY_PAGENAME+k, (KEY_PAGENAME+k)));
					map1.put(KEY_PAGEICON, preferences1.getString(KEY_PAGEICON+k, KEY_PAGEICON+k));
					map1.put(KEY_PAGETYPE, preferences1.getString(KEY_PAGETYPE+k,KEY_PAGETYPE+k));
					map1.put(KEY_PAGEID, preferences1.getString(KEY_PAGEID+k,KEY_PAGEID+k));
					list.add(map1);
				}
			}



			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// onPostExecute runs on the UI thread after doInBackground, so the list is complete
			// before prepareList reads it and the adapter is attached.
			dialog.dismiss();
			prepareList();
			centerLockHorizontalScrollview=(CenterLockHorizontalScrollview)findViewById(R.id.scrollView);
			centerLockHorizontalScrollview.setAdapter(BusinessHomeHorizontalTop.this, mAdapter);

		}

	}

	/**
	 * Wraps the current list and the style and identity fields in a new HorizontalTopAdapter; it
	 * must run after the list is filled and before setAdapter, and each call replaces mAdapter.
	 */
	public void prepareList()
	{
		mAdapter = new HorizontalTopAdapter(this, list, ForeColor, FontStyle, cname, emp_user_id, emp_name,
				emp_email_id, userId, firstName, lastName, logo, useraddid, Companyid, emailid, PageName, AppId,
				bgColor, HeaderTextColor, AppName, ButtonTextColor, TabColor, FontSize, FontWeight, ButtonFontSize,
				ButtonFontStyle, ButtonFontWeight, HeaderFontSize, HeaderFontStyle, HeaderFontWeight, TitleVisible,
				LogoVisible, null);

	}

	/**
	 * Reports true when the Wi-Fi network, the mobile network or the active network is connected,
	 * checked in that order; with none connected, or no such network info, it returns false. It
	 * tests the connection state only, not whether the service answers.
	 */
	private boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check wifi, then mobile, then the active network
		NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected())
		{
			return true;
		}
		NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected())
		{
			return true;
		}
		NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}

	@Override
	public void onBackPressed() // method to handle back button click
	{
		// Back starts the home screen instead of calling super, so the back key does not finish
		// this activity.
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i); 
	}


	/**
	 * Looks up the company's address from the company service, then the device's address through
	 * GPSTracker and Geocoder, and opens a maps directions Intent from one to the other. Both
	 * lookups run on the calling thread before the map starts.
	 */
	protected void getDirections(String requestedCompany) 
	{
		String CompanyName=requestedCompany;
		System.out.println("COMPANY NAME "+CompanyName);
		String UserAddress = null;
		XMLParser parser = new XMLParser();

		// The company name is HTML-encoded inside the request, so A&B is sent as A&amp;B; a null
		// name becomes the text null, since string concatenation turns a null reference into null.
		String requestXml= "<GetCompanyRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><CompanyName>"+(CompanyName==null ? null : TextUtils.htmlEncode(CompanyName))+"</CompanyName><GetAction>Getcompanynamedetail</GetAction></GetCompanyRequest>";
		HttpClient httpClient = new DefaultHttpClient();

		String serviceURL = "https://www.cloudservice.example/Services/CompanyService.svc/json/GetXml?APIKEY=YOUR_COMPANY_SERVICE_API_KEY";

		HttpPost httpPost = new HttpPost(serviceURL);
		Log.i("WCFS",httpPost.toString());
		StringEntity se = null;
		try {
			se = new StringEntity(requestXml,HTTP.UTF_8);

		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		se.setContentType("text/xml");  
		httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");                              
		httpPost.setEntity(se);
		// Stays null when the request fails or no address element is found; the map URI then gets
		// an empty destination.
		String CompanyAdd = null;
		try {
			HttpResponse httpResponse = httpClient.execute(httpPost);                
			Log.i("WCFS",httpResponse.getStatusLine().toString());

			HttpEntity httpEntity = httpResponse.getEntity();
			String xml = EntityUtils.toString(httpEntity);
			Document doc = parser.getDomElement(xml); 
			Element root =doc.getDocumentElement();
			// Every Getcompanynamedetails element in the response is scanned.
			NodeList nl = root.getElementsByTagName("Getcompanynamedetails");
			System.out.println(nl.getLength());

			for ( int i = 0; i < nl.getLength(); i++) 
			{
				NodeList secondNodelist = nl.item(i).getChildNodes();  
				System.out.println(secondNodelist.getLength());
				if(secondNodelist.getLength()!=0)
				{
					for(int j=0; j<secondNodelist.getLength(); j++)
					{
						new HashMap<String, String>();
						Element e2 = (Element) secondNodelist.item(j);
						// Each child element gives one address; a later child overwrites
						// CompanyAdd, so the last child wins.
						String companyline1 = parser.getValue(e2, KEY_LINE1).toString();
						String companycity = parser.getValue(e2, KEY_CITY).toString();
						String companystate = parser.getValue(e2, KEY_STATE).toString();
						String companyZip = parser.getValue(e2, KEY_ZIP).toString();

						// Parts are joined with commas and no spaces: Line1, City, State and Zip
						// values a, b, c and d give a,b,c,d.
						CompanyAdd =companyline1+","+companycity+","+companystate+","+companyZip;

					}
				}
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}  

		try{

			// A NullPointerException or IOException from the location or geocoder steps is printed
			// and leaves UserAddress null.
			GPSTracker gps = new GPSTracker(BusinessHomeHorizontalTop.this);
			double latitude = gps.getLatitude();
			double longitude = gps.getLongitude();
			System.out.println("LATITUDE "+gps.getLatitude());
			System.out.println("LONGITUDE "+gps.getLongitude());
			Geocoder geocoder = new Geocoder(BusinessHomeHorizontalTop.this, Locale.getDefault());
			List<Address> addresses;

			// Asks for at most one address near the GPS position; an empty result leaves
			// UserAddress null.
			addresses = geocoder.getFromLocation(latitude,longitude, 1);

			if (addresses.size() > 0) {

				// The first three address lines of the first result are joined with single spaces.
				String address = addresses.get(0).getAddressLine(0);
				String city = addresses.get(0).getAddressLine(1);
				String country = addresses.get(0).getAddressLine(2);
				UserAddress = address+" "+city+" "+country;

			}

		}catch(NullPointerException e)
		{
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}  
		System.out.println("USERADDRESS "+UserAddress);
		System.out.println("COMPANY ADDRESS "+CompanyAdd);
		// An address left null by a failed lookup is left empty in the URI.
		String uri = "http://maps.google.com/maps?saddr="+(UserAddress == null ? "" : Uri.encode(UserAddress, " ,"))+"&daddr="+(CompanyAdd == null ? "" : Uri.encode(CompanyAdd, " ,"));

		// Uri.encode with space and comma as allowed characters keeps those two as they are, so
		// a,b,c,d reaches the map unchanged, while a character such as & becomes %26.
		Intent i = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(uri));            
		// setClassName fixes the target to the maps activity; startActivity throws
		// ActivityNotFoundException when that activity is not installed.
		i.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");                                
		startActivity(i);

	}

	/**
	 * Opens the named page: builds dialog1, which ProgressTask2 shows and dismisses, then starts
	 * the task. The name is matched exactly against the PageName values from the service or the
	 * per-page cache.
	 */
	public void setCustom(String PageName) 
	{
		dialog1=new ProgressDialog(BusinessHomeHorizontalTop.this,ProgressDialog.THEME_HOLO_LIGHT);		
		dialog1.setMessage("Loading "+PageName);
		dialog1.setCancelable(false);
		new ProgressTask2(PageName).execute();			

	}

	/**
	 * Finds the requested page, opens its screen through checkPages and, in onPostExecute, reports
	 * a Loyalties result. launched records that the online pass already reached checkPages for the
	 * page, so the catch does not open it a second time.
	 */
	class ProgressTask2 extends AsyncTask<Void, Void, Void>
	{
		public ProgressTask2(String pageName_) {
			this.requestedPageName=pageName_;
		}

		private String requestedPageName=null;
		private boolean launched=false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Reset before each run so a Loyalties message from an earlier task is not shown
			// again.
			loyaltyCount=0;
			dialog1.show();
		}

		
		@Override
		protected Void doInBackground(Void... params) {
			try
			{
				
				// Online, the whole page list is fetched again and searched for the requested
				// name.
				if(isInternetOn()){

					XMLParser parser = new XMLParser();

					HttpClient httpClient = new DefaultHttpClient();
					String requestXml= "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"+AppId+"</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";

					String serviceURL = "https://www.cloudservice.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILE_APP_SERVICE_API_KEY";

					HttpPost httpPost = new HttpPost(serviceURL);
					Log.i("WCFS",httpPost.toString());
					StringEntity se = new StringEntity(requestXml,HTTP.UTF_8);
					se.setContentType("text/xml");  
					httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");                              
					httpPost.setEntity(se);

					HttpResponse httpResponse = httpClient.execute(httpPost);                
					Log.i("WCFS",httpResponse.getStatusLine().toString());

					HttpEntity httpEntity = httpResponse.getEntity();
					String xml = EntityUtils.toString(httpEntity);

					Document doc = parser.getDomElement(xml); 
					Element root =doc.getDocumentElement(); 
					NodeList nl = root.getElementsByTagName("appPageDetails");
					//Nodelist of app page details
					System.out.println(nl.getLength());
					for (int i = 0; i < nl.getLength(); i++) 
					{
						NodeList secondNodelist = nl.item(i).getChildNodes();  
						System.out.println(secondNodelist.getLength());
						if(secondNodelist.getLength()!=0)
						{
							for(int j=0; j<secondNodelist.getLength(); j++)	
							{
								map = new HashMap<String, String>();
								Element e2 = (Element) secondNodelist.item(j);
								// The PageName field is overwritten with each child's name; after
								// the loop it holds the last child's name, which need not be the
								// requested one.
								PageName = parser.getValue(e2, KEY_PAGENAME).toString();
								// equals is case-sensitive: a request for menu does not match a
								// page named Menu. When two pages share the requested name, each
								// match runs checkPages and can start a screen.
								if(PageName.equals(requestedPageName))
								{
									// Content, id and type are read only for the matching page,
									// into the shared fields that checkPages and the save code
									// also use.
									PageContent=parser.getValue(e2, "PageContent").toString();
									PageId=parser.getValue(e2, KEY_PAGEID).toString();
									PageType=parser.getValue(e2, KEY_PAGETYPE).toString();
									checkPages(PageContent,PageType,PageId);
									// Set only after checkPages returns; if checkPages throws
									// first, launched stays false and the catch may open the
									// cached page.
									launched=true;
								}

							}
						}

					}

				}
				else
				{
					// Offline, the page comes from the file named by Utils.pagePrefsName for the
					// requested name; each missing key keeps the field's current value.
					SharedPreferences preferences=getSharedPreferences(Utils.pagePrefsName(requestedPageName), Context.MODE_PRIVATE);
					PageContent = preferences.getString("PageContent", PageContent);
					PageType=preferences.getString(KEY_PAGETYPE, PageType);
					PageName=preferences.getString(KEY_PAGENAME, PageName);
					PageId=preferences.getString("PageId", PageId);



					// The cached page opens only when its stored name equals the requested one;
					// otherwise nothing opens and onPostExecute just closes the dialog.
					if(requestedPageName.equals(PageName))
					{
						checkPages(PageContent, PageType, PageId);
					}
				}


			}
			catch (Exception e) 
			{	
				System.out.println("SERVICE ERROR");
				// The catch reads the same per-page file as the offline path.
				SharedPreferences preferences=getSharedPreferences(Utils.pagePrefsName(requestedPageName), Context.MODE_PRIVATE);
				PageContent = preferences.getString("PageContent", PageContent);
				PageName=preferences.getString(KEY_PAGENAME, PageName);
				PageType=preferences.getString(KEY_PAGETYPE, PageType);
				PageId=preferences.getString("PageId", PageId);

				// !launched keeps a failure after a successful match from opening a second screen.
				if(!launched && requestedPageName.equals(PageName))
				{
					checkPages(PageContent, PageType, PageId);
				}
			}
			return null;

		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// onPostExecute runs on the UI thread, so the toasts for loyaltyCount 1 and 2 are
			// shown here and not from checkPages.
			dialog1.dismiss();
			if(loyaltyCount==1)
			{
				Toast.makeText(getApplicationContext(),"You can't access Loyalty", Toast.LENGTH_LONG).show();
			}
			if(loyaltyCount==2)
			{
				Toast.makeText(getApplicationContext(),"Please Login to check the Loyalities", Toast.LENGTH_LONG).show();
			}
		}

		/**
		 * Picks the screen for one page by testing branches in order; the first match wins, so
		 * content holding both [CompanyProviders] and [CompanySurveys] opens the providers list.
		 * Most branches need type Html plus a placeholder; Videos, Photos, Events, Notifications,
		 * Text Club, Email Club, Loyalties and RssFeed test the type alone, Coupons needs type
		 * Coupons, FoodOrder tests content alone. Each branch saves fields to its feature file
		 * online or restores them offline. The PageContent parameter shadows the field, so the
		 * restore never changes the content this method tests or sends.
		 */
		private void checkPages(String PageContent,String pageType,String pageId)
		{

			// Html is compared without case, so html also matches; contains finds the tag anywhere
			// in the content, including inside surrounding markup.
			if(PageContent.contains(ProvidersString) && pageType.equalsIgnoreCase("Html"))
			{
				if(isInternetOn()) // Condition to call preferenceMethodInternetOn() method
				{
					// The feature file name is Companyid plus a fixed suffix, so each company and
					// feature keep separate saved values.
					SharedPreferences preferences=getSharedPreferences(Companyid+"Providerspage", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"Providerspage", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				// Extras are built after the save or restore, so offline they carry the restored
				// identity, color and PageName values; PAGECONTENT is the content passed in.
				Intent in=new Intent(getApplicationContext(),ProvidersList.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("UserEmail", emailid);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else if(PageContent.contains(SurveysString) && pageType.equalsIgnoreCase("Html"))
			{
				if(isInternetOn())
				{
					// Surveys follow the same save or restore step with the
					// Companyid+SurveysString file before the survey list starts.
					SharedPreferences preferences=getSharedPreferences(Companyid+"SurveysString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"SurveysString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),SurveysList.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra("UserEmail", emailid);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageName", PageName);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else if(PageContent.contains(AboutString) && pageType.equalsIgnoreCase("Html"))
			{

				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"AboutString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"AboutString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				// The about screen also receives PageId, taken from the pageId argument, which the
				// restore does not touch.
				Intent in=new Intent(getApplicationContext(),AboutUs.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("UserEmail", emailid);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageName", PageName);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				in.putExtra("PageId", pageId);
				startActivity(in);
			}
			else if(PageContent.contains(PreferencesString) && pageType.equalsIgnoreCase("Html"))
			{

				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"PreferencesString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"PreferencesString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				// The preferences screen gets no PAGECONTENT extra.
				Intent in=new Intent(getApplicationContext(),Preferences.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("UserEmail", emailid);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("UserEmail", emailid);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else if((PageContent.contains(DirectionsString) || PageContent.contains(CompanyDirectionsString)) && pageType.equalsIgnoreCase("Html"))
			{
					// Either the locations tag or the directions tag opens the same directions
					// screen.
					if(isInternetOn())
					{
						SharedPreferences preferences=getSharedPreferences(Companyid+"DirectionsString", Context.MODE_PRIVATE);
						preferencesMethodInternetOn(preferences);
					}
					else
					{
						SharedPreferences preferences=getSharedPreferences(Companyid+"DirectionsString", Context.MODE_PRIVATE);
						preferencesMethodInternetOff(preferences);	
					}
					Intent in=new Intent(getApplicationContext(),DirectionsClass.class);
					in.putExtra("CompanyName", cname);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra(KEY_USERID, userId);
					in.putExtra("FirstName",firstName);
					in.putExtra("UserEmail", emailid);
					in.putExtra("LastName", lastName);
					in.putExtra("Logo", logo);
					in.putExtra("AddressId", useraddid);
					in.putExtra("KEY_COMPANYID", Companyid);
					in.putExtra("PAGECONTENT", PageContent);
					in.putExtra("PageName", PageName);
					in.putExtra("AppId", AppId);
					in.putExtra("bgColor", bgColor);
					in.putExtra("ForeColour", ForeColor);
					in.putExtra("HeaderTextColor", HeaderTextColor);
					in.putExtra("AppName", AppName);
					in.putExtra("ButtonTextColor", ButtonTextColor);
					in.putExtra("TabColor", TabColor);
					in.putExtra("FontSize", FontSize);
					in.putExtra("FontStyle", FontStyle);
					in.putExtra("FontWeight", FontWeight);
					in.putExtra("ButtonFontSize", ButtonFontSize);
					in.putExtra("ButtonFontStyle", ButtonFontStyle);
					in.putExtra("ButtonFontWeight", ButtonFontWeight);
					in.putExtra("HeaderFontSize", HeaderFontSize);
					in.putExtra("HeaderFontStyle", HeaderFontStyle);
					in.putExtra("HeaderFontWeight", HeaderFontWeight);
					in.putExtra("TitleVisible", TitleVisible);
					in.putExtra("LogoVisible", LogoVisible);
					startActivity(in);
			}
			else if(pageType.equalsIgnoreCase("Videos"))
			{

				// Chosen by type alone, so a Videos page opens the video screen whatever its
				// content; that screen gets no PAGECONTENT extra.
				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"CompanyVideos", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"CompanyVideos", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),VideoActivity.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("UserEmail", emailid);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else if(PageContent.contains(FoodOrder)){

				// This branch saves or restores the Companyid+FoodOrder file and starts no screen;
				// with no type test, any page whose content holds [FoodOrdering] ends here unless
				// an earlier branch matched.
				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"FoodOrder", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"FoodOrder", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
			
			}
			else if(PageContent.contains(Menu) && pageType.equalsIgnoreCase("Html")){

				// Reached only when no earlier branch matched; the menu tag must appear with type
				// Html.
				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"CompanyMenu", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"CompanyMenu", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),MenuActivity.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("UserEmail", emailid);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				// The menu screen gets PageId but no PAGECONTENT extra.
				in.putExtra("PageId", pageId);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			
			}
			else if(PageContent.contains(CompanyTable)&& pageType.equalsIgnoreCase("Html")){

				if(isInternetOn())
				{
					// Table reservation uses the Companyid+CompanyTable file and passes the
					// content on to the table list.
					SharedPreferences preferences=getSharedPreferences(Companyid+"CompanyTable", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"CompanyTable", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),TableListActivity.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("UserEmail", emailid);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			
			
			}
			else if(pageType.equalsIgnoreCase("Photos"))
			{
				// Type alone selects the image screen; it gets no PAGECONTENT extra.
				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"CompanyImages", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"CompanyImages", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),ImageActivity.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("UserEmail", emailid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else if(PageContent.contains(ContactString) && pageType.equalsIgnoreCase("Html"))
			{

				// Example: type Html with content <p>[CompanyContact]</p> fails every earlier test
				// and opens ContactUs, which gets no PAGECONTENT extra.
				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"ContactString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"ContactString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),ContactUs.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("UserEmail", emailid);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else if(PageContent.contains(ProductsString) && pageType.equalsIgnoreCase("Html"))
			{

				if(isInternetOn())
				{
					// Products use the Companyid+ProductsString file and pass the content on to
					// the products screen.
					SharedPreferences preferences=getSharedPreferences(Companyid+"ProductsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"ProductsString", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),BusinessProducts.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("UserEmail", emailid);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);

			}else if(pageType.equalsIgnoreCase("Events"))
			{
				// Events use the Companyid+EventActivity file, the same file the Text Club and
				// Email Club branches use, so offline each of the three can restore values saved
				// by another.
				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),EventActivity.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("UserEmail", emailid);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else if(pageType.equalsIgnoreCase("Notifications"))
			{
				// Notifications save or restore the Companyid+Notifications file and start no
				// screen.
				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"Notifications", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
			}
			else if(pageType.equalsIgnoreCase("Text Club"))
			{
				// The type is compared without case but with its space, so text club matches and
				// TextClub does not.
				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),TextClub.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("UserEmail", emailid);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else if(pageType.equalsIgnoreCase("Email Club"))
			{
				// Same rule as Text Club: Email Club in any case, with the space.
				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"EventActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),EmailClub.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("UserEmail", emailid);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else if(pageType.equalsIgnoreCase("Loyalties"))
			{

				// userId is tested first: with a user id the loyalty file is saved or restored and
				// no screen starts; with only an employee id loyaltyCount becomes 1, with neither
				// it becomes 2, and onPostExecute shows the matching toast.
				if(userId!=null)
				{
					if(isInternetOn())
					{
						SharedPreferences preferences=getSharedPreferences(Companyid+"LoyaltyActivity", Context.MODE_PRIVATE);
						preferencesMethodInternetOn(preferences);
					}
					else
					{
						SharedPreferences preferences=getSharedPreferences(Companyid+"LoyaltyActivity", Context.MODE_PRIVATE);
						preferencesMethodInternetOff(preferences);	
					}
				}
				else if(emp_user_id!=null)
				{
					//to check the employee login.
					loyaltyCount=1;
				}
				else	
				{
					loyaltyCount=2;
				}
			}
			else if(pageType.equalsIgnoreCase("RssFeed"))
			{

				// RssFeed is chosen by type alone and passes the content on to the feed screen.
				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"RssActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"RssActivity", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),RssActivity.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("UserEmail", emailid);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else if(PageContent.contains(GetMyOwnMobileApp) && pageType.equalsIgnoreCase("Html")){
				// Needs the [GetMyOwnApp] tag with type Html; the file suffix is
				// GetMyOwnMobileApp.
				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"GetMyOwnMobileApp", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"GetMyOwnMobileApp", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),GetMyOwnMobileApp.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("UserEmail", emailid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else if(PageContent.contains(CompanyServices) && pageType.equalsIgnoreCase("Html"))
			{

				if(isInternetOn())
				{
					// Services use the Companyid+CompanyServices file and pass the content on.
					SharedPreferences preferences=getSharedPreferences(Companyid+"CompanyServices", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"CompanyServices", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}
				Intent in=new Intent(getApplicationContext(),CompanyServices.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("UserEmail", emailid);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else if(PageContent.contains(CompanyCoupons) && pageType.equalsIgnoreCase("Coupons"))
			{

				// Needs type Coupons and the coupons tag together; a Coupons page without the tag
				// falls through to the final branch.
				if(isInternetOn())
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"CompanyCoupons", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"CompanyCoupons", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	


				}
				Intent in=new Intent(getApplicationContext(),CompanyCoupons.class);
				in.putExtra("CompanyName", cname);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra(KEY_USERID, userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("LastName", lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId", useraddid);
				in.putExtra("UserEmail", emailid);
				in.putExtra("KEY_COMPANYID", Companyid);
				in.putExtra("PAGECONTENT", PageContent);
				in.putExtra("PageName", PageName);
				in.putExtra("AppId", AppId);
				in.putExtra("AppName", AppName);
				in.putExtra("ButtonTextColor", ButtonTextColor);
				in.putExtra("TabColor", TabColor);
				in.putExtra("bgColor", bgColor);
				in.putExtra("ForeColour", ForeColor);
				in.putExtra("HeaderTextColor", HeaderTextColor);
				in.putExtra("FontSize", FontSize);
				in.putExtra("FontStyle", FontStyle);
				in.putExtra("FontWeight", FontWeight);
				in.putExtra("ButtonFontSize", ButtonFontSize);
				in.putExtra("ButtonFontStyle", ButtonFontStyle);
				in.putExtra("ButtonFontWeight", ButtonFontWeight);
				in.putExtra("HeaderFontSize", HeaderFontSize);
				in.putExtra("HeaderFontStyle", HeaderFontStyle);
				in.putExtra("HeaderFontWeight", HeaderFontWeight);
				in.putExtra("TitleVisible", TitleVisible);
				in.putExtra("LogoVisible", LogoVisible);
				startActivity(in);
			}
			else
			{
				// Offline, the restore runs before the URL checks below, so they test the restored
				// PageContent (when the file was saved for the same user id and employee id).
				if(isInternetOn())
				{
					// Every page not matched above saves to or restores from the
					// Companyid+DefualtClass file first. The checks below read the PageContent
					// parameter, which this restore does not change.
					SharedPreferences preferences=getSharedPreferences(Companyid+"DefualtClass", Context.MODE_PRIVATE);
					preferencesMethodInternetOn(preferences);
				}
				else
				{
					SharedPreferences preferences=getSharedPreferences(Companyid+"DefualtClass", Context.MODE_PRIVATE);
					preferencesMethodInternetOff(preferences);	
				}

				// matches needs the whole content to fit the pattern, and the unescaped dot before
				// com matches any character.
				Pattern facebook = Pattern.compile("^http.*://.*facebook.com/.*$");
				Matcher fbMatcher = facebook.matcher(PageContent);
				boolean b=fbMatcher.matches();

				Pattern twitter=Pattern.compile("^http.*://.*twitter.com/.*$");
				Matcher twitterMatcher = twitter.matcher(PageContent);
				boolean t=twitterMatcher.matches();

				Pattern linkedin=Pattern.compile("^http.*://.*linkedin.com/.*$");
				Matcher linkedinMatcher = linkedin.matcher(PageContent);
				boolean l=linkedinMatcher.matches();

				Pattern youtube=Pattern.compile("^http.*://.*youtube.com/.*$");
				Matcher youtubeMatcher = youtube.matcher(PageContent);
				boolean y=youtubeMatcher.matches(); 

				System.out.println("boolean"+b);
				Pattern http = Pattern.compile("^http.*$");
				Matcher m = http.matcher(PageContent);
				boolean c = m.matches();
				System.out.println("boolean"+b);
				// The branch is taken when the content is a single line starting with http, which
				// each of the five patterns needs; content with a line break fails all five,
				// because . does not match line terminators.
				if(b==true || t ==true || l==true || y==true || c == true ){
					if(isInternetOn())
					{
						// Online the DefualtClass and SocialNetwork files get the same values;
						// offline the SocialNetwork restore runs second, so its values win when
						// both files pass the Utils.savedFor check.
						SharedPreferences preferences=getSharedPreferences(Companyid+"SocialNetwork", Context.MODE_PRIVATE);
						preferencesMethodInternetOn(preferences);
					}
					else
					{
						SharedPreferences preferences=getSharedPreferences(Companyid+"SocialNetwork", Context.MODE_PRIVATE);
						preferencesMethodInternetOff(preferences);	
					}
					/*If the content is a URL, it is shown on the web content display page.*/

					Intent in=new Intent(getApplicationContext(),SocialNetwork.class);
					// The web screen gets only the content, the company name and the app name.
					in.putExtra("PAGECONTENT", PageContent);
					in.putExtra("CompanyName", cname);
					in.putExtra("AppName", AppName);
					startActivity(in);

				}


				else
				{

					boolean checkString2;
					// Matches trimmed content that is a one-character tag around bracketed text:
					// <p>[CompanyImages]</p> matches and opens nothing, while <p>Welcome</p>,
					// <div>[X]</div> or a bare [X] fail and open DefualtClass with the content.
					Pattern p3 = Pattern.compile("^<.>\\[.*]</.>$");
					Matcher m3 = p3.matcher(PageContent.trim());
					checkString2 = m3.matches();
					System.out.println("PATTERNMATCH "+checkString2);

					if(checkString2 == false)
					{  /*If the Page Contents coming from sevrice is a normal text rather it is not a predefined string.*/

						// Plain content is shown by DefualtClass, which receives the full identity
						// and style extras.
						Intent in=new Intent(getApplicationContext(),DefualtClass.class);
						in.putExtra("PAGECONTENT", PageContent);
						in.putExtra("PageName", PageName);
						in.putExtra("CompanyName", cname);
						in.putExtra("EMPLOYEEUSERID", emp_user_id);
						in.putExtra("UserEmail", emailid);				
						in.putExtra("EMPLOYEENAME", emp_name);
						in.putExtra("EMPLOYEEMAILID", emp_email_id);		
						in.putExtra(KEY_USERID, userId);
						in.putExtra("FirstName",firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("Logo", logo);
						in.putExtra("AddressId", useraddid);
						in.putExtra("KEY_COMPANYID", Companyid);
						in.putExtra("AppName", AppName);
						in.putExtra("ButtonTextColor", ButtonTextColor);
						in.putExtra("TabColor", TabColor);
						in.putExtra("AppId", AppId);
						in.putExtra("bgColor", bgColor);
						in.putExtra("ForeColour", ForeColor);
						in.putExtra("HeaderTextColor", HeaderTextColor);
						in.putExtra("FontSize", FontSize);
						in.putExtra("FontStyle", FontStyle);
						in.putExtra("FontWeight", FontWeight);
						in.putExtra("ButtonFontSize", ButtonFontSize);
						in.putExtra("ButtonFontStyle", ButtonFontStyle);
						in.putExtra("ButtonFontWeight", ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight", HeaderFontWeight);
						in.putExtra("TitleVisible", TitleVisible);
						in.putExtra("LogoVisible", LogoVisible);
						startActivity(in);
					}
					else
					{
						/*The content is an unhandled placeholder tag such as <p>[...]</p>; nothing is opened.*/
					}
				}



			}
		}

		/**
		 * Restores the 19 values preferencesMethodInternetOn writes, but only when Utils.savedFor
		 * accepts the file for the current userId and emp_user_id; otherwise every field keeps its
		 * value, and each missing key keeps the field's current value. PageId, the font settings,
		 * TitleVisible and LogoVisible are never saved or restored. Because userId, emp_user_id
		 * and Companyid can be replaced here, a later restore in the same checkPages call checks
		 * and names files with the restored values.
		 */
		private void preferencesMethodInternetOff(SharedPreferences preferences)
		{
			if (!Utils.savedFor(preferences, userId, emp_user_id)) {
				return;
			}

			// The restored values replace the fields before the caller builds its Intent. Offline,
			// the next screen therefore gets whatever was saved for this feature file by the same
			// user id and employee id, including the saved PageContent and PageName, not those of
			// the page just requested.
			PageContent = preferences.getString("PAGECONTENT", PageContent);
			// Keys are the literal texts such as KEY_PAGENAME, not the values of the KEY_
			// constants, and must stay identical to the names written in
			// preferencesMethodInternetOn.
			PageName = preferences.getString("KEY_PAGENAME", PageName);
			cname = preferences.getString("KEY_COMPANYNAME", cname);
			emp_user_id = preferences.getString("EMPLOYEEUSERID",emp_user_id);
			emp_name = preferences.getString("EMPLOYEENAME", emp_name);
			emp_email_id = preferences.getString("EMPLOYEEMAILID", emp_email_id);
			userId = preferences.getString("KEY_USERID", userId);
			firstName = preferences.getString("KEY_FIRSTNAME", firstName);
			lastName = preferences.getString("KEY_LASTNAME", lastName);
			logo = preferences.getString("KEY_COMPANYLOGO", logo);
			useraddid = preferences.getString("KEY_USERADDRID", useraddid);
			// Replacing Companyid changes the prefix of every later preference file name,
			// including the cache files ProgressTask and displayfromShared read.
			Companyid = preferences.getString("KEY_COMPANYID", Companyid);
			AppId = preferences.getString("KEY_APPID", AppId);
			bgColor = preferences.getString("KEY_BGCOLOR", bgColor);
			ForeColor = preferences.getString("KEY_FORECOLOR", ForeColor);
			HeaderTextColor = preferences.getString("KEY_HEADERTEXTCOLR", HeaderTextColor);
			ButtonTextColor = preferences.getString("KEY_BUTTONTEXTCOLOR", ButtonTextColor);
			TabColor = preferences.getString("KEY_TABCOLOR", TabColor);
			AppName = preferences.getString("KEY_APPNAME", AppName);
		}

		/**
		 * Writes the current identity, page and color values under literal key names. A null field
		 * removes its key, since putString with null acts as remove, so a later restore keeps the
		 * current value for it: a save made with no employee id leaves emp_user_id unchanged on
		 * restore.
		 */
		private void preferencesMethodInternetOn(SharedPreferences preferences)
		{
			Editor editor=preferences.edit();
			editor.putString("KEY_COMPANYNAME",cname);
			editor.putString("EMPLOYEEUSERID",emp_user_id );
			editor.putString("EMPLOYEENAME",emp_name );
			editor.putString("EMPLOYEEMAILID",emp_email_id );
			editor.putString("KEY_USERID", userId);
			editor.putString("KEY_FIRSTNAME",firstName);
			editor.putString("KEY_LASTNAME", lastName);
			editor.putString("KEY_COMPANYLOGO", logo);
			editor.putString("KEY_USERADDRID", useraddid);
			editor.putString("KEY_COMPANYID", Companyid);
			editor.putString("PAGECONTENT", PageContent);
			editor.putString("KEY_PAGENAME", PageName);
			editor.putString("KEY_APPID", AppId);
			editor.putString("KEY_BGCOLOR", bgColor);
			editor.putString("KEY_FORECOLOR", ForeColor);
			editor.putString("KEY_HEADERTEXTCOLR", HeaderTextColor);
			editor.putString("KEY_APPNAME", AppName);		
			editor.putString("KEY_BUTTONTEXTCOLOR", ButtonTextColor);
			editor.putString("KEY_TABCOLOR", TabColor);
			// commit writes before returning; checkPages calls this from ProgressTask2's
			// background thread, so the saved values are on disk before the Intent is built.
			editor.commit();
		}
		
	}



}
