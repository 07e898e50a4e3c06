/*
 * Launch screen that loads the app's remote configuration, caches it in shared preferences and
 * then opens the home screen that configuration selects. onCreate checks connectivity and, when
 * online, calls getAppSettings; its Volley response writes navigation, page and app settings into
 * fields and preferences and then starts ProgressTask. ProgressTask fetches home settings,
 * locations and the page list with blocking HTTP calls on its worker thread, falling back to a
 * cached page list. Its onPostExecute saves the results and picks the next activity from the
 * location count, AppThemeName and ThemeStyle. Instance fields carry values between these steps,
 * so they must run in this order.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.androidquery.AQuery;
import caltaDex.BusinessApp.UI.TheBurgerSpot.Local.RefreshClass;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Menu;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import android.preference.PreferenceManager;
import org.apache.http.HttpEntity;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.Gson;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

/**
 * The activity keeps its configuration in many loosely typed String fields that the network
 * callbacks write and the intent-building code reads. A field that nothing in this class assigns
 * stays null and is passed on as a null extra.
 */
@SuppressWarnings("unused")
public class ECloudBiz extends Activity {
	/**
	 * Location entries for the location picker. getLocationid first adds an "All Locations" entry
	 * with id "0", then one map per location in multi-location mode, and onPostExecute stores the
	 * whole list as JSON under "LIST". As an instance field it starts empty for every new activity
	 * instance.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * Static, so it outlives this activity instance. onCreate sets it to BusinessAppId, and
	 * getAppSettings and getAppHomeDetails then overwrite it with the AppId the server returns.
	 */
	static String AppId ;
	/**
	 * Scratch map shared by getLocationid and by the page loop in doInBackground. Each of them
	 * creates a fresh map before filling and adding it, so maps already in a list are not changed
	 * afterwards.
	 */
	HashMap<String, String> map;
	// All static variables
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_APPTHEME = "theme";
	static final String KEY_PAGEID = "PageId";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGEICON = "PageIcon";
	static final String KEY_PAGETYPE = "PageType";
	static final String KEY_THEMESTYLE = "ThemeStyle";
	static final String KEY_APPICON = "CustomAppIconUrl";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_BGIMAGE = "BgImageURL";
	static final String KEY_ICONSENABLE = "IconsEnable";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_TITLE = "Title";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_LOCATIONNAME = "LocationName";
	static final String KEY_LOCATIONID = "LocationId";
	static final String KEY_CITY = "City";
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_USER = "User";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_BUSINESSEMAIL = "ContactEmail";
	static final String KEY_FACEBOOK = "Facebook";
	static final String KEY_TWITTER = "Twitter";
	static final String KEY_LINKEDIN = "LinkedIn";
	static final String KEY_STATE= "State";
	static final String KEY_ZIP="Zip";
	static final String KEY_COMPANYID = "CompanyId";
	static final String KEY_EMPNAME = "Name";
	static final String KEY_EMPEMAILID = "Email";
	static final String KEY_EMPUSERID = "EmployeeId";
	/**
	 * KEY_EMPADDRESSID and KEY_USERADDRID hold the same value, "AddressId", so they name the same
	 * key wherever either is used.
	 */
	static final String KEY_EMPADDRESSID = "AddressId";
	public static final String KEY_USERADDRID = "AddressId";
	public static final String KEY_RESTAURANT_COUNTRY = "Country";
	static final String KEY_CHECKTABLES = "CheckTables";
	static final String KEY_USERID = "UserId";
    /**
     * Built with this activity instance when the activity is constructed. onStop starts it once
     * the app leaves the foreground and onRestart interrupts it once the app is in front again;
     * onStop builds a replacement with the same arguments if starting this one throws.
     */
    Waiter waiter = new Waiter(1800000,ECloudBiz.this);

	private static final String PROJECT_ID = "YOUR_GCM_PROJECT_ID";
	String AppName, AppThemeName, Title, FontStyle, FontWeight, ThemeStyle,
			FontSize, BgImage, IconsEnable, Line1, city,
			Locationid, TitleVisible, PageName, pagecontent, ButtonTextColor,
			ButtonFontStyle, ButtonFontWeight, ButtonFontSize, state, zipcode,
			Locations, ButtonHighlightColor, ButtonShadowColor, ButtonOpacity;
	/**
	 * Page list shared by every instance in the process, because it is static. doInBackground
	 * clears and refills it, and onPostExecute hands it to GlobalClass and stores it as JSON under
	 * "LISTICONS". Each entry holds PageName, PageIcon, PageType and PageId, and also PageContent
	 * when it came from the network rather than the cache.
	 */
	static ArrayList<HashMap<String, String>> appfeaturelist = new ArrayList<HashMap<String, String>>();
	String ProvidersContent;
	String TabColor;
	String HeaderTextColor;
	String HeaderFontStyle;
	String HeaderFontWeight;
	String HeaderFontSize;
	String LogoVisible;
	String CompanyName;
	String Logo;
	String logo;
	/**
	 * Passed to the splash refresh check, the splash screen and getAppSettings, and copied into
	 * AppId in onCreate before any settings load.
	 */
	static final String BusinessAppId = "YOUR_BUSINESS_APP_ID";
	String Facebook;
	String Twitter;
	String LinkedIn;
	String BusinessEmail;
	static int bgcount = 0;
	String AppIcon, AppLogo, bgColor, AboutContent, Description, ForeColor,
			SurveysContent, CheckTables, userId, firstName, lastName, emailid;
    int Theme;
    /**
     * onPostExecute reads ThemeLocationid and ThemeCurrency from the "ThemeLocationId"
     * preferences. In multi-location mode a null ThemeLocationid opens the location list instead
     * of a home screen.
     */
    String ThemeLocationid,ThemeCurrency,SplashImageURL;
	String CompanyId;
	String restaurant_country;
    
	private ProgressDialog dialog;
	private ProgressDialog dialog1;
	/**
	 * Looked up in onCreate, made visible in ProgressTask.onPreExecute and hidden at the end of
	 * onPostExecute. onCreate must therefore run before the task starts.
	 */
	ProgressBar Progressbar1;
	/**
	 * Runs the splash flow: an optional splash refresh, the crash handler, the splash image, and
	 * then either finishing at once or, when online, resetting order and sign-in state and
	 * starting getAppSettings. Nothing here waits for the settings request; the next screen is
	 * opened later from ProgressTask.onPostExecute.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it. It is also why the title view lookup further down normally finds nothing.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// permitAll lifts StrictMode's thread checks, so blocking network and disk work on this
		// thread is not flagged or stopped. StrictMode exists from API level 9, and this test
		// applies the policy from level 10 up.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		if (isInternetOn() == true) {
			// The stored status list is read right after SplashRefreshCheck returns. Its first
			// comma-separated entry decides whether GlobalSplashScreen is created.
			RefreshClass gs = new RefreshClass();
			gs.SplashRefreshCheck(ECloudBiz.this, BusinessAppId);
			SharedPreferences RefreshValue = getSharedPreferences(
					"SplashRefreshCheck", MODE_PRIVATE);
			String SplashRefreshStatusList = RefreshValue.getString(
					"SplashRefreshStatusList", "");
			// A stored value of "true,false" splits into ["true", "false"] and creates the splash
			// screen. The empty default splits into a single empty string, so index 0 exists and
			// the test is false.
			String[] SplashRefreshStatusList1 = SplashRefreshStatusList
					.split(",");
			System.out.println("GetRefreshStatusList "
					+ SplashRefreshStatusList1[0]);
			if (SplashRefreshStatusList1[0].equalsIgnoreCase("true")) {
	
				GlobalSplashScreen sp = new GlobalSplashScreen(BusinessAppId,
						ECloudBiz.this);
			}
		} else {
			// Offline path of the first check. When there is no connection this dialog appears,
			// and the second connectivity check further down shows its own dialog as well.
			// Settings opens the system settings and then ends the process; Ignore only closes
			// this dialog and the rest of onCreate keeps running.
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					ECloudBiz.this);

			alertDialog
					.setTitle("Internet Services Disabled");
			alertDialog
					.setMessage("App needs access to Internet. Please turn on Internet.");
			// Not cancelable, so Back does not dismiss it and the user has to press one of its two
			// buttons.
			alertDialog.setCancelable(false);
			// On pressing Settings button
			alertDialog.setPositiveButton("Settings",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(
									Settings.ACTION_SETTINGS);
							startActivity(intent);
							// Ensure to end the current app's process!
							android.os.Process
									.killProcess(android.os.Process.myPid());
						}
					});

			// on pressing cancel button
			alertDialog.setNegativeButton("Ignore",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							dialog.cancel();

						}
					});

 

			alertDialog.show();
		}
        
		// The handler is installed for the whole process, and only after the connectivity branch
		// above. Exceptions thrown earlier in onCreate reach whatever handler was installed
		// before. Every onCreate replaces the handler with one bound to the new instance.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
		    { 
		        @Override
		        public void uncaughtException(Thread arg0, Throwable arg1)
		        {
		            Log.e("LOG_TAG", "OMG! Uncaught Exception!");
		            System.out.println("EXCEPTION RAISED IN SAMPLEAPP");
		            arg1.printStackTrace();
		            
		            Intent crashReportIntentService = new Intent(ECloudBiz.this, ExceptionClass.class);
		        	// The full stack trace is printed into a StringWriter so it can travel as a
		        	// String extra. EXCEPTION_NAME carries the throwable's class as Class.toString
		        	// formats it, for example "class java.lang.NullPointerException".
		        	Writer writer = new StringWriter();
		    	    PrintWriter printWriter = new PrintWriter(writer);
		    	    arg1.printStackTrace(printWriter);
		    	    String s = writer.toString(); 
		    	    crashReportIntentService.putExtra("STACK_TRACE", s);
		    	    crashReportIntentService.putExtra("EXCEPTION_NAME", arg1.getClass().toString());
		    	    
		    	    startActivity(crashReportIntentService);
		            // Ends the VM with status 2 right after asking for the report screen, so no
		            // code on the failed thread resumes.
		            System.exit(2);        
		        }
		    }
		    ); 
		
		setContentView(R.layout.ecloudbiz);
		ImageView Splash = (ImageView)findViewById(R.id.Splash);
		Progressbar1 = (ProgressBar) findViewById(R.id.Progressbar);
		// The splash image URL comes from the "SplashImageURL" preferences; with nothing stored,
		// the empty default is passed to AQuery as is.
		SharedPreferences Navigation = getSharedPreferences("SplashImageURL", MODE_PRIVATE);
		
		SplashImageURL = Navigation.getString("SplashImageURL",
				"");
		System.out.println("SplashImageURL "+SplashImageURL);
		
		 AQuery aquery = new AQuery(ECloudBiz.this);
		// AQuery's image(url, memCache, fileCache) with both flags false loads the image without
		// using its memory or file cache.
		aquery.id(Splash).image(SplashImageURL, false, false);
		
		 // FEATURE_NO_TITLE was requested above, so the title view is normally absent and the null
		 // checks keep this block from throwing. When a title view does exist, its parent gets the
		 // fixed colour #7BC272.
		 View title = getWindow().findViewById(android.R.id.title);
         if(title !=null)
         {
               ViewParent parent = title.getParent();
               if ( parent != null && parent instanceof View ) 
               {
                      View parentView = (View)parent;
                      parentView.setBackgroundColor(Color.parseColor("#7BC272"));
               }
         }

		// FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when the launch only brought an existing task
		// forward. This new instance then finishes at once, and settings are not loaded a second
		// time.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
		} else {
	         if(isInternetOn() == true)
             {
			// The "LocationFoodOrder" preferences are wiped on every fresh online launch, so
			// nothing stored there survives an app start.
			SharedPreferences sharedPrefs = getSharedPreferences(
					"LocationFoodOrder", MODE_PRIVATE);
			SharedPreferences.Editor edt = sharedPrefs.edit();
			edt.clear();
			edt.commit();
			SharedPreferences Signindetails = getSharedPreferences(
					"Signindetails", MODE_PRIVATE);
			// signinval selects the signed-in role. "Emptrue" changes nothing here. "Usertrue"
			// loads the user's id, names and email into fields that are later passed to the home
			// screen as extras. Any other value, including the empty default, leaves those fields
			// null.
			String signinval = Signindetails.getString("signinval", "");
			System.out.println("SIGNIN VAL IS in apptheme:" + signinval);
			Map<String, ?> SiginId = Signindetails.getAll();
			System.out.println("VALUES IN PREF: " + SiginId);
			if (signinval.equalsIgnoreCase("Emptrue")) {

			} else if (signinval.equalsIgnoreCase("Usertrue")) {
				SharedPreferences SignId = getSharedPreferences(
						"SigninUserdetails", MODE_PRIVATE);
				userId = SignId.getString("UserId", "");
				System.out.println("USER ID " + userId);
				firstName = SignId.getString("FirstName", "");
				lastName = SignId.getString("LastName", "");
				emailid = SignId.getString("UserEmail", "");
			}

			// AppId gets a value before the request, so it is set even if no response ever
			// arrives. The response overwrites it with the server's AppId.
			AppId = BusinessAppId;
			getAppSettings(BusinessAppId);
			
             }
             else
             {
 	 	    	 // Offline path of the second check. Both buttons end the process, and Cancel
 	 	    	 // first sends the user to the launcher home screen. This dialog is cancelable, so
 	 	    	 // Back just dismisses it and leaves the splash screen showing with no settings
 	 	    	 // loaded.
 	 	    	 AlertDialog.Builder alertDialog = new AlertDialog.Builder(ECloudBiz.this);

 	 	            // Setting Dialog Title
 	 	            alertDialog.setTitle("Confirm...");
 	 	 
 	 	            // Setting Dialog Message
 	 	            alertDialog.setMessage("Internet is not available");
 	 	           
 	 	 
 	 	            // On pressing Settings button
 	 	            alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
 	 	                public void onClick(DialogInterface dialog, int which) {
 	 	                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
 	 	                    // Ensure to end the current app's process!
 	 	                    android.os.Process.killProcess(android.os.Process.myPid());                 
 	 	                }
 	 	        });
 	 	 
 	 	        // on pressing cancel button
 	 	        alertDialog.setNegativeButton("Cancel",
 	 	                new DialogInterface.OnClickListener() {
 	 	            public void onClick(DialogInterface dialog, int which) {
 	 	                dialog.cancel();
 	 	               // An ACTION_MAIN intent with CATEGORY_HOME and FLAG_ACTIVITY_NEW_TASK opens
 	 	               // the launcher home screen before the process is ended.
 	 	               Intent intent = new Intent(Intent.ACTION_MAIN);
 	 	                                intent.addCategory(Intent.CATEGORY_HOME);
 	 	                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
 	 	                                startActivity(intent);
 	 	                    // Ensure to end the current app's process!
 	 	                    android.os.Process.killProcess(android.os.Process.myPid());   
 	 	                 
 	 	            }
 	 	        });
 	 	 
 	 	        // Showing Alert Message
 	 	        alertDialog.show();
 	 	    }
		}
	}

	/**
	 * Reads this package's versionName and hands it to ForceUpdateAsync. That task compares it
	 * with the store listing and either loads settings through getAppSettings or shows the update
	 * dialog.
	 */
	public void forceUpdate() {
		PackageManager packageManager = this.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		String currentVersion = packageInfo.versionName;
		new ForceUpdateAsync(currentVersion, ECloudBiz.this).execute();

	}

	/**
	 * Posts a fixed JSON body to the app-details service through Volley and returns at once. The
	 * listener later refills the "Navigation" and "Homesettings" preferences, sets the theme
	 * fields and starts ProgressTask. Volley delivers responses on the main thread, so these
	 * fields are set before ProgressTask's worker thread reads them.
	 */
	private void getAppSettings(final String businessAppId) {
		{
			String XmlUrl = null;
			JSONObject jsonObject1 = null;
			final SharedPreferences Navigation = getSharedPreferences(
					"Navigation", Context.MODE_PRIVATE);
			final SharedPreferences.Editor Navigationeditor = Navigation.edit();
			// Both files are cleared before the request is sent, so until the response arrives
			// other screens reading them find no values. A failed request leaves them empty apart
			// from the AppId put below.
			Navigationeditor.clear();
			Navigationeditor.commit();
			final SharedPreferences Homesettings = getSharedPreferences(
					"Homesettings", Context.MODE_PRIVATE);
			final SharedPreferences.Editor Homesettingseditor = Homesettings
					.edit();
			Homesettingseditor.clear();
			Homesettingseditor.commit();
			XmlUrl = "https://www.appservices.example/Services/MobileAppservice.svc/json/getAppDetailsByAppId?APIKEY=YOUR_API_KEY";
			Homesettingseditor.putString("AppId", "YOUR_APP_ID");
			Homesettingseditor.commit();
			
			try {
				{

					// The body is a fixed JSON string holding AppId and DeviceName; JSONObject
					// parses it into the object Volley sends.
					String jsonObject = "{\"AppId\":\"YOUR_APP_ID\",\"DeviceName\":\"iPhone\"}";
					jsonObject1 = new JSONObject(jsonObject);

					JsonObjectRequest jsonObjReq = new JsonObjectRequest(
							Request.Method.POST, XmlUrl, jsonObject1,
							new Response.Listener<JSONObject>() {

								@Override
								public void onResponse(
										JSONObject response) {
									try {
										// getJSONArray throws when its key is missing, which ends
										// the handler in the catch below before ProgressTask
										// starts. The same holds for the other two arrays read
										// after this one.
										JSONArray GetNavigationMenuDetails = new JSONArray();
										GetNavigationMenuDetails = response
												.getJSONArray("GetNavigationMenuDetails");
										// Every element writes the same six keys, so with several
										// elements the last one's values stay in "Navigation".
										// isNull is true both for a missing key and for a JSON
										// null, and either case stores the empty string.
										for (int i = 0; i < GetNavigationMenuDetails
												.length(); i++) {
											JSONObject jsonObject = GetNavigationMenuDetails
													.getJSONObject(i);
											if (!jsonObject
													.isNull("NavigationBgColor")) {
												Navigationeditor
														.putString(
																"NavigationBgColor",
																jsonObject
																		.getString("NavigationBgColor"));
												Navigationeditor.commit();
											} else {
												Navigationeditor
														.putString(
																"NavigationBgColor",
																"");
												Navigationeditor.commit();
											}
											if (!jsonObject
													.isNull("NavigationDividerLineColor")) {
												Navigationeditor
														.putString(
																"NavigationDividerLineColor",
																jsonObject
																		.getString("NavigationDividerLineColor"));
												Navigationeditor.commit();
											} else {
												Navigationeditor
														.putString(
																"NavigationDividerLineColor",
																"");
												Navigationeditor.commit();
											}
											if (!jsonObject
													.isNull("NavigationDividerLineThickness")) {
												Navigationeditor
														.putString(
																"NavigationDividerLineThickness",
																jsonObject
																		.getString("NavigationDividerLineThickness"));
												Navigationeditor.commit();
											} else {
												Navigationeditor
														.putString(
																"NavigationDividerLineThickness",
																"");
												Navigationeditor.commit();
											}
											if (!jsonObject
													.isNull("NavigationTextFont")) {
												Navigationeditor
														.putString(
																"NavigationTextFont",
																jsonObject
																		.getString("NavigationTextFont"));
												Navigationeditor.commit();
											} else {
												Navigationeditor
														.putString(
																"NavigationTextFont",
																"");
												Navigationeditor.commit();
											}
											if (!jsonObject
													.isNull("NavigationTextcolor")) {
												Navigationeditor
														.putString(
																"NavigationTextcolor",
																jsonObject
																		.getString("NavigationTextcolor"));
												Navigationeditor.commit();
											} else {
												Navigationeditor
														.putString(
																"NavigationTextcolor",
																"");
												Navigationeditor.commit();
											}
											if (!jsonObject
													.isNull("NavigationHighlightColor")) {
												Navigationeditor
														.putString(
																"NavigationHighlightColor",
																jsonObject
																		.getString("NavigationHighlightColor"));
												Navigationeditor.commit();
											} else {
												Navigationeditor
														.putString(
																"NavigationHighlightColor",
																"");
												Navigationeditor.commit();
											}
										}
										JSONArray GetPageSettingsDetails = new JSONArray();
										GetPageSettingsDetails = response
												.getJSONArray("GetPageSettingsDetails");
										for (int i = 0; i < GetPageSettingsDetails
												.length(); i++) {
											JSONObject jsonObject = GetPageSettingsDetails
													.getJSONObject(i);
											// AppId is read with getString, which throws when the
											// key is absent and so aborts the handler. The
											// optional fields below test isNull first and fall
											// back to the empty string. As with the navigation
											// array, the last entry's values win.
											AppId = jsonObject
													.getString("AppId");
											if (!jsonObject
													.isNull("BackgroundColor")) {
												bgColor = jsonObject
														.getString("BackgroundColor");
											} else {
												bgColor = "";
											}

											if (!jsonObject
													.isNull("BackgroundImageUrl")) {
												BgImage = jsonObject
														.getString("BackgroundImageUrl");
											} else {
												BgImage = "";
											}

											if (!jsonObject
													.isNull("ButtonColor")) {
												TabColor = jsonObject
														.getString("ButtonColor");
											} else {
												TabColor = "";
											}
											if (!jsonObject
													.isNull("ButtonTextColor")) {
												ButtonTextColor = jsonObject
														.getString("ButtonTextColor");
											} else {
												ButtonTextColor = "";
											}
											if (!jsonObject
													.isNull("ButtonTextFont")) {
												ButtonFontStyle = jsonObject
														.getString("ButtonTextFont");
											} else {
												ButtonFontStyle = "";
											}
											if (!jsonObject
													.isNull("ButtonShadowColor")) {
												ButtonShadowColor = jsonObject
														.getString("ButtonShadowColor");
											} else {
												ButtonShadowColor = "";
											}
											if (!jsonObject
													.isNull("BodyTextColor")) {
												ForeColor = jsonObject
														.getString("BodyTextColor");
											} else {
												ForeColor = "";
											}
											if (!jsonObject.isNull("BodyFont")) {
												FontStyle = jsonObject
														.getString("BodyFont");
											} else {
												FontStyle = "";
											}
											if (!jsonObject
													.isNull("ButtonOpacity")) {
												ButtonOpacity = jsonObject
														.getString("ButtonOpacity");
											} else {
												ButtonOpacity = "";
											}
											if (!jsonObject
													.isNull("ButtonHighlightColor")) {
												ButtonHighlightColor = jsonObject
														.getString("ButtonHighlightColor");
											} else {
												ButtonHighlightColor = "";
											}
											// ShowTitle counts as on only when its text equals
											// "true", ignoring case. Then TextColor, TitleBarColor
											// and TitleBarFont are stored under HeaderTextColor,
											// TitleBarColor and HeaderFontStyle, with defaults
											// "#000000", "#7F7F7F" and "". Any other value, or a
											// missing one, stores "false" and blank header
											// entries.
											if (!jsonObject.isNull("ShowTitle")) {
												if (jsonObject
														.getString("ShowTitle")
														.equalsIgnoreCase("true")) {
													// The server's own spelling is stored, so a
													// ShowTitle of "TRUE" is saved as "TRUE" and is not
													// lower-cased.
													Homesettingseditor
															.putString(
																	"ShowTitle",
																	jsonObject
																			.getString("ShowTitle"));
													Homesettingseditor
															.commit();
													if (!jsonObject
															.isNull("TextColor")) {
														Homesettingseditor
																.putString(
																		"HeaderTextColor",
																		jsonObject
																				.getString("TextColor"));
														Homesettingseditor
																.commit();
													} else {
														Homesettingseditor
																.putString(
																		"HeaderTextColor",
																		"#000000");
														Homesettingseditor
																.commit();
													}

													if (!jsonObject
															.isNull("TitleBarColor")) {
														Homesettingseditor
																.putString(
																		"TitleBarColor",
																		jsonObject
																				.getString("TitleBarColor"));
														Homesettingseditor
																.commit();
													} else {
														Homesettingseditor
																.putString(
																		"TitleBarColor",
																		"#7F7F7F");
														Homesettingseditor
																.commit();
													}
													if (!jsonObject
															.isNull("TitleBarFont")) {
														Homesettingseditor
																.putString(
																		"HeaderFontStyle",
																		jsonObject
																				.getString("TitleBarFont"));
														Homesettingseditor
																.commit();
													} else {
														Homesettingseditor
																.putString(
																		"HeaderFontStyle",
																		"");
														Homesettingseditor
																.commit();
													}
												} else {
													Homesettingseditor
															.putString(
																	"ShowTitle",
																	"false");
													Homesettingseditor
															.putString(
																	"TitleBarColor",
																	"");
													Homesettingseditor
															.putString(
																	"HeaderFontStyle",
																	"");
													Homesettingseditor
															.putString(
																	"HeaderTextColor",
																	"");
													Homesettingseditor.commit();
												}
											} else {
												Homesettingseditor.putString(
														"ShowTitle", "false");
												Homesettingseditor.putString(
														"TitleBarColor", "");
												Homesettingseditor.putString(
														"HeaderFontStyle", "");
												Homesettingseditor.putString(
														"HeaderTextColor", "");
												Homesettingseditor.commit();
											}
											// The page fields are written to "Homesettings" on
											// every pass, after the ShowTitle block.
											// getAppHomeDetails later rewrites these keys and the
											// two header keys with values from the Home service.
											Homesettingseditor.putString(
													"AppId", AppId);
											Homesettingseditor.putString(
													"bgColor", bgColor);
											Homesettingseditor.putString(
													"BgImage", BgImage);
											Homesettingseditor.putString(
													"TabColor", TabColor);
											Homesettingseditor
													.putString(
															"ButtonTextColor",
															ButtonTextColor);
											Homesettingseditor.putString(
													"ButtonFontStyle",
													ButtonFontStyle);
											Homesettingseditor
													.putString(
															"ButtonShadowColor",
															ButtonShadowColor);
											Homesettingseditor.putString(
													"ForeColor", ForeColor);
											Homesettingseditor.putString(
													"FontStyle", FontStyle);
											Homesettingseditor.putString(
													"ButtonOpacity",
													ButtonOpacity);
											Homesettingseditor
													.putString(
															"ButtonHighlightColor",
															ButtonHighlightColor);
											Homesettingseditor.commit();
										}
										JSONArray appDetailsList = new JSONArray();
										appDetailsList = response
												.getJSONArray("appDetailsList");
										for (int i = 0; i < appDetailsList
												.length(); i++) {
											JSONObject jsonObject = appDetailsList
													.getJSONObject(i);
											// theme, CompanyId, AppName, CompanyName, Title and
											// CustomAppIconUrl are read with getString and are
											// required. A missing one throws, and nothing after it
											// runs, including ProgressTask.
											AppThemeName = jsonObject
													.getString("theme");
											CompanyId = jsonObject
													.getString("CompanyId");
											AppName = jsonObject
													.getString("AppName");
											CompanyName = jsonObject
													.getString("CompanyName");
											Title = jsonObject
													.getString("Title");
											AppIcon = jsonObject
													.getString("CustomAppIconUrl");
											if (!jsonObject
													.isNull("ThemeStyle")) {
												ThemeStyle = jsonObject
														.getString("ThemeStyle");
											} else {
												ThemeStyle = "";
											}
											if (!jsonObject
													.isNull("Logo")) {
												Logo = jsonObject
														.getString("Logo");
											} else {
												Logo = "";
											}

											// ThemeStyle and Logo fall back to the empty string,
											// but a missing CheckTables becomes "false".
											if (!jsonObject
													.isNull("CheckTables")) {
												CheckTables = jsonObject
														.getString("CheckTables");
											} else {
												CheckTables = "false";
											}
										}
										// IconsEnable is fixed to "true" here, which sends
										// onPostExecute into its theme branches. The values put
										// below come from the last appDetailsList entry; with an
										// empty array the fields keep whatever they held before.
										IconsEnable = "true";
										Homesettingseditor.putString(
												"ThemeStyle", ThemeStyle);
										Homesettingseditor.putString("BgImage",
												BgImage);
										Homesettingseditor.putString(
												"CompanyId", CompanyId);
										Homesettingseditor.putString("AppName",
												AppName);
										Homesettingseditor.putString("Title",
												Title);
										Homesettingseditor.putString(
												"CheckTables", CheckTables);
										Homesettingseditor.putString(
												"IconsEnable", IconsEnable);
										Homesettingseditor.commit();
										// ProgressTask starts only after all three arrays were
										// parsed without an exception. CompanyId and ThemeStyle
										// then hold the values read above, and its worker thread
										// depends on both.
										new ECloudBiz.ProgressTask()
												.execute();
									} catch (JSONException e) {
										e.printStackTrace();
									}

								}
							}, new Response.ErrorListener() {

								// A network or server error is only printed. ProgressTask never
								// starts, the progress bar stays hidden and the splash screen
								// remains.
								@Override
								public void onErrorResponse(VolleyError error) {
									error.printStackTrace();
								}
							});
					// Adding request to volley request queue
					AppController.getInstance().addToRequestQueue(jsonObjReq);

					// DefaultRetryPolicy takes the initial timeout in milliseconds, the number of
					// retries and the backoff multiplier, in that order.
					jsonObjReq
							.setRetryPolicy(new DefaultRetryPolicy(
									0,
									1,
									1));

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * Reports whether any network is connected. It checks Wi-Fi first, then mobile, then whatever
	 * network is active, and returns true at the first connected one. A network type the device
	 * lacks gives null from getNetworkInfo and is skipped.
	 */
	private boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		// Check wifi, then mobile, then the active network
		NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			return true;
		}
		NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected()) {
			return true;
		}
		NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();

	}


	/**
	 * Starts the waiter only when the app as a whole has left the foreground. Stopping this
	 * activity while another of the app's screens is in front starts nothing.
	 */
	@Override
	protected void onStop() {
		super.onStop();
         System.out.println("onStop");
         boolean foreground=isAppForground();
         System.out.println("foregroun"+foreground);
             if(!foreground)
           { 
  
             try{
             waiter.start();
             }catch (Exception e) {
            	
            	 // If starting the existing waiter throws, a new Waiter with the same arguments is
            	 // started and replaces it in the field. The next onRestart then interrupts the
            	 // one that is running.
            	 Waiter w1=new Waiter(1800000, this);
            	 w1.start();
    waiter=w1;
			}
         }	
		
	}

	/**
	 * Counterpart of onStop: when the app is in the foreground again, the waiter is interrupted.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
        boolean foreground=isAppForground();
        System.out.println("foregroun"+foreground);
        if(foreground)
       
        {  
       	 waiter.interrupt();
        	
        	
        }	
		
	}
	 /**
	  * Scans the running processes for one with this app's uid marked IMPORTANCE_FOREGROUND. A
	  * matching process at any lower importance does not count, and no match gives false.
	  */
	 private boolean isAppForground(){
	        ActivityManager mActivityManager = (ActivityManager)this.getSystemService(ACTIVITY_SERVICE);
	        List<RunningAppProcessInfo> runningProcesses = mActivityManager.getRunningAppProcesses();
	        for (RunningAppProcessInfo appProcess : runningProcesses) {
	            if (appProcess.uid == getApplicationInfo().uid) {
	                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	                    return true;
	                }
	            }
	        }
	        return false;
	        
}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ecloudbiz, menu);
		return true;
	}

	/**
	 * Sends a device registration ID to the notification service as an XML request and waits for
	 * the reply on the calling thread. On the main thread this blocking call is allowed only
	 * because onCreate relaxed StrictMode.
	 */
	@SuppressWarnings("deprecation")
	void insertRegid(String appId, String regId) {
		// htmlEncode escapes characters such as <, > and & in both values, so an ID containing
		// them cannot break the XML; for example "a&b" is sent as "a&amp;b".
		String myxml = "<PostAppNotificationRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><Action>InsertDeviceInfo</Action><AppNotificationDeviceInfo><AppId>"
				+ TextUtils.htmlEncode(appId)
				+ "</AppId><DeviceReqId>"
				+ TextUtils.htmlEncode(regId)
				+ "</DeviceReqId></AppNotificationDeviceInfo></PostAppNotificationRequest>";

		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(
				"https://www.appservices.example/Services/AppNotificationservice.svc/json/PostXml?APIKEY=YOUR_API_KEY");
		HttpResponse response = null;
		// log without the query string, which carries the API key
		Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
		System.out.println("myxml " + myxml);
		StringEntity se = null;
		try {
			// If the encoding were unsupported, se would stay null and the next line would throw.
			// UTF-8 support is required on every Java platform, so this catch is not reached in
			// practice.
			se = new StringEntity(myxml, HTTP.UTF_8);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		se.setContentType("text/xml");
		httpPost.setHeader("Content-Type",
				"application/xml;charset=UTF-8");
		httpPost.setEntity(se);
		try {
			response = httpClient.execute(httpPost);
			Log.i("WCFS", response.getStatusLine().toString());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Success is judged by the whole status line text. Only exactly "HTTP/1.1 200 OK" prints
		// the message; a 200 with another reason phrase or protocol version prints nothing.
		// Failures are only printed and never reported to the caller.
		if (response != null && response.getStatusLine().toString().equals("HTTP/1.1 200 OK"))

			System.out.println("REGISTRATION ID INSERTED SUCCESSFULL");
	}
	
	
	/**
	 * Runs the launch's blocking service calls off the main thread, then saves the results and
	 * opens the next screen on the main thread. It shares the activity's fields with
	 * getAppSettings and reads the CompanyId and ThemeStyle set there. Each instance can be
	 * executed only once.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {

		Dialog dialog;

		/**
		 * Runs on the main thread before doInBackground, so the progress bar is visible while the
		 * blocking calls run.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Progressbar1.setVisibility(View.VISIBLE);

		}

		/**
		 * Order matters here: home settings and locations load first, then GCM registration when
		 * no ID is stored, then the page list. The page list is rebuilt on every run; when
		 * offline, or after any exception, it comes from the per-company cache instead.
		 */
		@Override
		protected Void doInBackground(Void... params) {

			getAppHomeDetails(AppId);
			getLocationid(AppId);
			SharedPreferences regPrefs = getSharedPreferences("REG_FREFRENCES", MODE_PRIVATE);

			String reg_id = regPrefs.getString("REG_ID", "");

			System.out.println("reg_id in BusinessApptheme " + reg_id);

			// An empty or absent REG_ID starts registration. RegisterGcm returns nothing, and the
			// ItemBean lookup after it only prints the RegId it reads.
			if (reg_id.equalsIgnoreCase("")) {
				RegisterGcm();
				ItemBean user = new ItemBean();
				user.setAppId(AppId);
				String RegId = user.getRegId();
				System.out.println("REGID IS:" + RegId);
			}

			// The static list outlives this start: a later start in the same process refills it.
			appfeaturelist.clear();
			// Connectivity is checked again on this thread; when offline, the cache branch below
			// runs instead of the request.
			try {

				if (isInternetOn() == true) {

					XMLParser parser = new XMLParser();
					HttpClient client = new DefaultHttpClient();

					String data = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
							+ "<AppId>"
							+ "YOUR_APP_ID"
							+ "</AppId>"
							+ "<GetAction>AppPageDetailsByAppId</GetAction>"
							+ "</GetMobileAppRequest>";

					HttpPost post = new HttpPost(
							"https://services.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
					Log.i("WCFS", post.toString());

					StringEntity reqxml = new StringEntity(data, "UTF-8");
					reqxml.setContentType("text/xml");

					post.setHeader("Content-Type", "application/xml;charset=UTF-8");

					post.setEntity(reqxml);

					HttpResponse response = client.execute(post);
					Log.i("WCFS", response.getStatusLine().toString());

					// The response body is read in full as a string and parsed into a DOM before
					// any page is read.
					String simpleString = EntityUtils.toString(response.getEntity());
					Element root = parser.getDomElement(simpleString).getDocumentElement();

					// appPageDetails holds one child per page. Every child is cast to Element, so
					// a non-element child, such as whitespace text, throws a ClassCastException
					// and control moves to the cached list in the catch below.
					NodeList nl = root.getElementsByTagName("appPageDetails");
					System.out.println(nl.getLength());
					for (int i = 0; i < nl.getLength(); i++) {

						NodeList nl2 = nl.item(i).getChildNodes();
						System.out.println(nl2.getLength());

						if (nl2.getLength() != 0) {
							for (int j = 0; j < nl2.getLength(); j++) {
								map = new HashMap<String, String>();

								Element e = (Element) nl2.item(j);

								// PageName is also kept in the field. Several multi-location
								// branches of onPostExecute pass it as an extra, so they receive
								// the last page's name.
								PageName = parser.getValue(e, "PageName").toString();
								System.out.println("PageName " + PageName);
								parser.getValue(e, "PageIcon").toString();

								parser.getValue(e, "PageId");
								parser.getValue(e, "PageType");

								// Both branches store the same five keys, so ThemeStyle does not
								// change what is collected. ThemeStyle must be non-null here
								// because equalsIgnoreCase is called on it.
								if (ThemeStyle.equalsIgnoreCase("TileviewwithLogoandbigbuttonforBurgerEm")) {

									map.put("PageName", parser.getValue(e, "PageName"));
									map.put("PageIcon", parser.getValue(e, "PageIcon"));
									map.put("PageType", parser.getValue(e, "PageType"));
									map.put("PageId", parser.getValue(e, "PageId"));
									map.put("PageContent", parser.getValue(e, "PageContent"));

									appfeaturelist.add(map);

								} else {
									map.put("PageName", parser.getValue(e, "PageName"));
									map.put("PageIcon", parser.getValue(e, "PageIcon"));
									map.put("PageType", parser.getValue(e, "PageType"));
									map.put("PageId", parser.getValue(e, "PageId"));
									map.put("PageContent", parser.getValue(e, "PageContent"));

									appfeaturelist.add(map);

								}

								// The file name joins CompanyId with a suffix; for CompanyId "42"
								// it is "42Sharedcount". "secondtime" is set to 1 for each page,
								// and with no pages nothing is written.
								SharedPreferences shart = getSharedPreferences(CompanyId + "Sharedcount",
										MODE_PRIVATE);
								SharedPreferences.Editor editor = shart.edit();

								editor.putInt("secondtime", 1);

								editor.commit();

								// The cache file "<CompanyId>MyTheme3" is rewritten in full after
								// every page, so after the last page it holds them all. With three
								// pages, ListLength ends at 3 and the keys run from PageName0 to
								// PageName2, and likewise for PageIcon, PageType and PageId.
								SharedPreferences myshare3 = getSharedPreferences(CompanyId + "MyTheme3",
										MODE_PRIVATE);
								SharedPreferences.Editor editor3 = myshare3.edit();

								editor3.putString("Shared_cid", CompanyId);
								editor3.putInt("ListLength", appfeaturelist.size());

								// PageContent is not written to the cache, so entries rebuilt from
								// it have no PageContent key.
								for (int k = 0; k < appfeaturelist.size(); k++) {
									editor3.putString("PageName" + k, appfeaturelist.get(k).get("PageName"));
									editor3.putString("PageIcon" + k, appfeaturelist.get(k).get("PageIcon"));
									editor3.putString("PageType" + k, appfeaturelist.get(k).get("PageType"));
									editor3.putString("PageId" + k, appfeaturelist.get(k).get("PageId"));

								}

								editor3.commit();

							}
						}
					}

				} else {

					// Offline: load the cached page list
					SharedPreferences myshare = getSharedPreferences(CompanyId + "MyTheme3", MODE_PRIVATE);

					// ListLength defaults to 0, so with no cache the list stays empty. A missing
					// per-index key falls back to the key name itself, e.g. "PageName2".
					int listlen = myshare.getInt("ListLength", 0);

					// Shared_cid falls back to the current CompanyId. The file name already
					// depends on CompanyId, and a null CompanyId selects the file named
					// "nullMyTheme3" through string concatenation.
					CompanyId = myshare.getString("Shared_cid", CompanyId);

					for (int k = 0; k < listlen; k++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("PageName", myshare.getString("PageName" + k, "PageName" + k));
						map.put("PageIcon", myshare.getString("PageIcon" + k, "PageIcon" + k));
						map.put("PageType", myshare.getString("PageType" + k, "PageType" + k));
						map.put("PageId", myshare.getString("PageId" + k, "PageId" + k));

						appfeaturelist.add(map);

					}

				}

			} catch (Exception e) {
				// Any exception in the block above lands here, including one from a bad response.
				// Entries added before the failure stay in appfeaturelist, and the cached entries
				// are appended after them.
				System.out.println("Service error");
				e.printStackTrace();

				// On failure fall back to the cached page list
				SharedPreferences myshare = getSharedPreferences(CompanyId + "MyTheme3", MODE_PRIVATE);

				// Same cache read as the offline branch: ListLength defaults to 0, and missing
				// per-index keys fall back to their own key names.
				int listlen = myshare.getInt("ListLength", 0);

				CompanyId = myshare.getString("Shared_cid", CompanyId);

				for (int k = 0; k < listlen; k++) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("PageName", myshare.getString("PageName" + k, "PageName" + k));
					map.put("PageIcon", myshare.getString("PageIcon" + k, "PageIcon" + k));
					map.put("PageType", myshare.getString("PageType" + k, "PageType" + k));
					map.put("PageId", myshare.getString("PageId" + k, "PageId" + k));

					appfeaturelist.add(map);

				}

			}

			// The result type is Void; onPostExecute reads the shared fields instead of a returned
			// value.
			return null;
		}


		/**
		 * Posts the Home request on the calling thread and copies the last GetPageSettingsDetails
		 * element's values into the fields and into "Homesettings". This overwrites what
		 * getAppSettings stored, including the header values, which here come from TitleBarFont
		 * and TextColor whatever ShowTitle says. Any exception is swallowed, so the earlier values
		 * stay.
		 */
		private void getAppHomeDetails(String businessappid) {
			SharedPreferences Homesettings = getSharedPreferences(
					"Homesettings", Context.MODE_PRIVATE);
			SharedPreferences.Editor Homesettingseditor = Homesettings.edit();

			try {
				XMLParser parser = new XMLParser();
				String requestxml = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><AppId>YOUR_APP_ID</AppId><GetAction>Home</GetAction></GetMobileAppRequest>";
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(
						"https://www.appservices.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				// Log without the query string, which carries the API key
				Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

				StringEntity se = new StringEntity(requestxml, HTTP.UTF_8);
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");

				httpPost.setEntity(se);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				Log.i("WCFS", httpResponse.getStatusLine().toString());
				HttpEntity resEntity = httpResponse.getEntity();

				String xml = EntityUtils.toString(resEntity);
				Document doc = parser.getDomElement(xml); // getting DOM
															// element
				NodeList nl = doc.getDocumentElement().getElementsByTagName(
						"GetPageSettingsDetails");
				System.out.println(nl.getLength());
				// Each element overwrites the same fields, so the last one wins. With no elements,
				// the fields keep their earlier values, and HeaderFontStyle and HeaderTextColor,
				// which getAppSettings never assigns, stay null.
				for (int i = 0; i < nl.getLength(); i++) {
					Element e = (Element) nl.item(i);
					AppId = parser.getValue(e, "AppId");
					bgColor = parser.getValue(e, "BackgroundColor");
					BgImage = parser.getValue(e, "BackgroundImageUrl");
					TabColor = parser.getValue(e, "ButtonColor");
					ButtonTextColor = parser.getValue(e, "ButtonTextColor");
					ButtonFontStyle = parser.getValue(e, "ButtonTextFont");
					HeaderFontStyle = parser.getValue(e, "TitleBarFont");
					HeaderTextColor = parser.getValue(e, "TextColor");
					ButtonShadowColor = parser.getValue(e, "ButtonShadowColor");
					ForeColor = parser.getValue(e, "BodyTextColor");
					FontStyle = parser.getValue(e, "BodyFont");
					ButtonOpacity = parser.getValue(e, "ButtonOpacity");
					ButtonHighlightColor = parser.getValue(e,
							"ButtonHighlightColor");

				}
				// These puts run even when no element was found, writing whatever the fields hold
				// at that point.
				Homesettingseditor.putString("AppId", AppId);
				Homesettingseditor.putString("bgColor", bgColor);
				Homesettingseditor.putString("BgImage", BgImage);
				Homesettingseditor.putString("TabColor", TabColor);
				Homesettingseditor.putString("ButtonTextColor", ButtonTextColor);
				Homesettingseditor.putString("ButtonFontStyle", ButtonFontStyle);
				// putString with a null value removes the key. A null HeaderFontStyle or
				// HeaderTextColor therefore deletes the entry getAppSettings wrote instead of
				// keeping it.
				Homesettingseditor
						.putString("HeaderFontStyle", HeaderFontStyle);
				Homesettingseditor.putString("HeaderTextColor", HeaderTextColor);
				Homesettingseditor.putString("ButtonShadowColor",
						ButtonShadowColor);
				Homesettingseditor.putString("ForeColor", ForeColor);
				Homesettingseditor.putString("FontStyle", FontStyle);
				Homesettingseditor.putString("ButtonOpacity", ButtonOpacity);
				Homesettingseditor.putString("ButtonHighlightColor",
						ButtonHighlightColor);
				Homesettingseditor.commit();

			} catch (Exception xml) {
			}
		}

		/**
		 * Builds the location list and decides between single and multiple locations from the
		 * GetAppLocations reply. A lone location is stored with its id, phone, name and currency.
		 * Several locations are added to list, and only the first one's country sets the currency.
		 * Exceptions from the outer request are swallowed.
		 */
		private void getLocationid(String businessappid) {
			// The "All Locations" entry with id "0" is added first on every call, before any
			// network work, so list holds at least this entry even when the request fails.
			map = new HashMap<String, String>();
			map.put("LOCATIONNAME", "All Locations");
			map.put("LOCATIONID", "0");
			// Adding HashList to ArrayList
			list.add(map);
			SharedPreferences Numberoflocation = getSharedPreferences(
					"NumberOfLocations", Context.MODE_PRIVATE);
			SharedPreferences.Editor loceditor = Numberoflocation.edit();
			// NumberOfLocations is cleared up front. If no location is read it stays empty, and
			// onPostExecute then falls back to the Locations field.
			loceditor.clear();
			loceditor.commit();
			try {
				XMLParser parser = new XMLParser();
				HttpClient httpClient = new DefaultHttpClient();
				String requestxml = "<GetRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><AppId>YOUR_APP_ID</AppId><GetAction>GetAppLocations</GetAction></GetRestaurantAppRequest>";
				HttpPost httpPost = new HttpPost(
						"https://www.appservices.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				// Log without the query string, which carries the API key
				Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

				StringEntity se = new StringEntity(requestxml, HTTP.UTF_8);
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");

				httpPost.setEntity(se);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				Log.i("WCFS", httpResponse.getStatusLine().toString());
				HttpEntity resEntity = httpResponse.getEntity();

				String xml = EntityUtils.toString(resEntity);

				Document doc = parser.getDomElement(xml); // getting DOM
															// element
				Element docElement = doc.getDocumentElement();

				NodeList locatioNodelist = docElement
						.getElementsByTagName("AppLocationsList");
				System.out.println(locatioNodelist.getLength());
				for (int i = 0; i < locatioNodelist.getLength(); i++) {
					Node locationNode = locatioNodelist.item(i);
					NodeList locationchild = locationNode.getChildNodes();
					System.out.println(locationchild.getLength());
					// An AppLocationsList node with no children is skipped. The node's child count
					// picks the mode, not the loop index: exactly one child means a single
					// location, two or more mean multiple.
					if (locationchild.getLength() == 0) {

						continue;
					} else {
						for (int n = 0; n < locationchild.getLength(); n++) {
							Element e = (Element) locationchild.item(n);
							// Single mode: the location id goes to "RestaurantName&Icon", the
							// phone number to "RestaurantPhone" and the mode "Single" to
							// NumberOfLocations.
							if (locationchild.getLength() == 1) {
								Locationid = parser.getValue(e, "LocationId")
										.toString();
								SharedPreferences RestaurantNameAndIcon = getSharedPreferences(
										"RestaurantName&Icon",
										Context.MODE_PRIVATE);
								SharedPreferences.Editor Rest_icon_editor = RestaurantNameAndIcon
										.edit();
								Rest_icon_editor.putString("locationid",
										Locationid);
								Rest_icon_editor.commit();
								String contactno;
								// A ContactNumber1 containing "+" is taken as complete. Otherwise
								// ContactNumber2 is put in front of it, so ContactNumber2 "12"
								// with ContactNumber1 "3456" gives "123456".
								if (parser.getValue(e, "ContactNumber1")
										.contains("+"))
									contactno = parser.getValue(e,
											"ContactNumber1");

								else
									contactno = parser.getValue(e,
											"ContactNumber2")
											+ parser.getValue(e,
													"ContactNumber1");

								SharedPreferences RestaurantPhone = getSharedPreferences(
										"RestaurantPhone", Context.MODE_PRIVATE);
								SharedPreferences.Editor phoneno_editor = RestaurantPhone
										.edit();

								phoneno_editor.putString("phoneno", contactno);
								phoneno_editor.commit();

								// Locations is set both in the field and in NumberOfLocations;
								// onPostExecute prefers the stored value.
								Locations = "Single";
								loceditor.putString("NumberOfLocation",
										Locations);
								loceditor.commit();
								String Locationname = parser
										.getValue(e, "LocationName").toString();
								System.out.println("Locationid" + Locationid
										+ " " + Locationname);
								GlobalClass.getInstance();
								// SEARCHCOUNT is set to 1 and LOCATIONNAME to this location's name
								// in the default preferences. onPostExecute reads LOCATIONNAME to
								// build the "Restaurant" title.
								int position = 1;

								GlobalClass.setRestaurantLocation(Locationname);
								SharedPreferences prefs = PreferenceManager
										.getDefaultSharedPreferences(ECloudBiz.this);
								SharedPreferences.Editor editor = prefs.edit();
								editor.putInt("SEARCHCOUNT", position);
								editor.putString("LOCATIONNAME", Locationname);
								editor.commit();

								// Getting Country Settings
								try {
									// Looks up the single location's country with a second
									// blocking request. Its own try keeps a failure here from
									// skipping the rest of the location handling.
									XMLParser xmlParser = new XMLParser();
									DefaultHttpClient hClient = new DefaultHttpClient();
									String reqXML = "<GetAdminRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' "
											+ "xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetCountrySettingsByLocation</GetAction>"
											+ "<LocationId>"
											+ Locationid
											+ "</LocationId>"
											+ "</GetAdminRequest>";
									HttpPost hPost = new HttpPost(
											"https://www.appservices.example/Services/AdminService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
									// Log without the query string, which carries the API key
									Log.i("WCFS", hPost.getMethod() + " " + hPost.getURI().getPath());

									StringEntity reqEntity = new StringEntity(
											reqXML, HTTP.UTF_8);
									reqEntity.setContentType("text/xml");
									hPost.setHeader("Content-Type",
											"application/xml;charset=UTF-8");

									hPost.setEntity(reqEntity);
									HttpResponse httpRes = hClient
											.execute(hPost);
									Log.i("WCFS", httpRes.getStatusLine()
											.toString());
									HttpEntity resC = httpRes.getEntity();

									String res = EntityUtils.toString(resC);

									Document xmlDoc = xmlParser
											.getDomElement(res);
									Element eElement = xmlDoc
											.getDocumentElement();

									NodeList nodes = eElement
											.getElementsByTagName("CountrySettingsListByLocationId");
									System.out.println(nodes.getLength());
									// For each CountrySettingsListByLocationId node, the Country
									// of its last child is kept, and a node with no children sets
									// the country to null. The currency file is cleared and
									// rewritten once per node, so the last node decides.
									for (int j = 0; j < nodes.getLength(); j++) {
										Node Node = nodes.item(j);
										NodeList childNodes = Node
												.getChildNodes();
										System.out.println(childNodes
												.getLength());
										if (childNodes.getLength() == 0) {
											restaurant_country = null;
										} else {
											for (int m = 0; m < childNodes
													.getLength(); m++) {
												Element e11 = (Element) childNodes
														.item(m);

												restaurant_country = xmlParser
														.getValue(e11, "Country")
														.toString();
												System.out
														.println("restaurant_country "
																+ restaurant_country);
											}
										}
										// The currency file is cleared before each write, so it
										// never holds a stale Currency from an earlier launch once
										// a node is read.
										SharedPreferences Restaurant_currency = getSharedPreferences(
												"RestaurantCurrency",
												Context.MODE_PRIVATE);
										SharedPreferences.Editor cur_editor = Restaurant_currency
												.edit();
										cur_editor.clear();
										cur_editor.commit();
										GlobalClass.getInstance();
										// The country test ignores case: "India" or "INDIA" stores
										// "₹". Any other country, or none, stores "$".
										if (restaurant_country != null) {
											if (restaurant_country
													.equalsIgnoreCase("India")) {
												cur_editor.putString(
														"Currency", "₹");
												cur_editor.commit();
											} else {
												cur_editor.putString(
														"Currency", "$");
												cur_editor.commit();
											}
										} else {
											cur_editor.putString("Currency",
													"$");
											cur_editor.commit();
										}
									}
								} catch (Exception fault) {
									System.out.println("Service error");
									fault.printStackTrace();
								}

							} else {
								// Multiple mode: every child adds a name and id entry to list, and
								// Locationid ends as the last child's id. Children A with id 7 and
								// B with id 9 give list [All Locations/0, A/7, B/9] and Locationid
								// "9".
								Locations = "Multiple";
								map = new HashMap<String, String>();
								map.put(
										"LOCATIONNAME",
										parser.getValue(e, "LocationName")
												.toString());
								Locationid = parser.getValue(e, "LocationId")
										.toString();
								map.put(
										"LOCATIONID",
										parser.getValue(e, "LocationId")
												.toString());
								// Adding HashList to ArrayList
								list.add(map);
								loceditor.putString("NumberOfLocation",
										Locations);
								loceditor.commit();
								// Getting Country Settings for the first location

								if (n == 0) {
									// This runs while the first child is handled, when Locationid
									// still holds that child's id, so the first location's country
									// sets the currency for all of them.
									try {

										XMLParser xmlParser = new XMLParser();
										DefaultHttpClient hClient = new DefaultHttpClient();
										String reqXML = "<GetAdminRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' "
												+ "xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetCountrySettingsByLocation</GetAction>"
												+ "<LocationId>"
												+ Locationid
												+ "</LocationId>"
												+ "</GetAdminRequest>";
										HttpPost hPost = new HttpPost(
												"https://www.appservices.example/Services/AdminService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
										// Log without the query string, which carries the API key
										Log.i("WCFS", hPost.getMethod() + " " + hPost.getURI().getPath());

										StringEntity reqEntity = new StringEntity(
												reqXML, HTTP.UTF_8);
										reqEntity.setContentType("text/xml");
										hPost.setHeader("Content-Type",
												"application/xml;charset=UTF-8");

										hPost.setEntity(reqEntity);
										HttpResponse httpRes = hClient
												.execute(hPost);
										Log.i("WCFS", httpRes.getStatusLine()
												.toString());
										HttpEntity resC = httpRes.getEntity();

										String res = EntityUtils.toString(resC);

										Document xmlDoc = xmlParser
												.getDomElement(res);
										Element eElement = xmlDoc
												.getDocumentElement();

										NodeList nodes = eElement
												.getElementsByTagName("CountrySettingsListByLocationId");
										System.out.println(nodes.getLength());
										for (int j = 0; j < nodes.getLength(); j++) {
											Node Node = nodes.item(j);
											NodeList childNodes = Node
													.getChildNodes();
											System.out.println(childNodes
													.getLength());
											if (childNodes.getLength() == 0) {
												restaurant_country = null;
											} else {
												for (int m = 0; m < childNodes
														.getLength(); m++) {
													Element e11 = (Element) childNodes
															.item(m);

													restaurant_country = xmlParser
															.getValue(e11,
																	"Country")
															.toString();
													System.out
															.println("restaurant_country "
																	+ restaurant_country);
												}
											}
											SharedPreferences Restaurant_currency = getSharedPreferences(
													"RestaurantCurrency",
													Context.MODE_PRIVATE);
											SharedPreferences.Editor cur_editor = Restaurant_currency
													.edit();
											cur_editor.clear();
											cur_editor.commit();
											GlobalClass.getInstance();
											if (restaurant_country != null) {
												if (restaurant_country
														.equalsIgnoreCase("India")) {
													cur_editor.putString(
															"Currency", "₹");
													cur_editor.commit();
												} else {
													cur_editor.putString(
															"Currency", "$");
													cur_editor.commit();
												}
											} else {
												cur_editor.putString(
														"Currency", "$");
												cur_editor.commit();
											}
										}
									} catch (Exception fault) {

										System.out.println("Service error");
										fault.printStackTrace();

									}
								}
							}
						}
					}

				}
			} catch (Exception xml) {
			}

		}



		/**
		 * Runs on the main thread after doInBackground. It saves the theme fields to "MyTheme1"
		 * and publishes the page and location lists. It then opens one screen, chosen first by
		 * Locations, then by AppThemeName and last by ThemeStyle. This activity is not finished
		 * after it starts the next one.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			System.out.println("Themestyle "+ThemeStyle+" "+AppThemeName);

			// Save the theme settings for the other screens

			SharedPreferences sharedPreferences1 = getSharedPreferences("MyTheme1", Context.MODE_PRIVATE);			
			SharedPreferences.Editor	editor=sharedPreferences1.edit();			
			
			// putString with a null value removes that key, so a field still null at this point,
			// such as LogoVisible or TitleVisible, leaves no entry in "MyTheme1".
			editor.putString("AppId", AppId);
			editor.putString("AppThemeName",AppThemeName);
			editor.putString("BgImage", BgImage);
			editor.putString("bgColor", bgColor);
			editor.putString("ForeColor", ForeColor);
			editor.putString("HeaderTextColor", HeaderTextColor);
			editor.putString("ThemeStyle", ThemeStyle);
			editor.putString("CompanyName", CompanyName);
			editor.putString("AppName", AppName);
			editor.putString("AppIcon", AppIcon);
			editor.putString("ButtonTextColor", ButtonTextColor);
			editor.putString("TabColor", TabColor);
			editor.putString("CompanyId", CompanyId);
			// Nothing in this class assigns LogoVisible or TitleVisible before this point.
			editor.putString("LogoVisible", LogoVisible);
			editor.putString("TitleVisible", TitleVisible);
			editor.putString("Title", Title);
			editor.putString("Logo", Logo);
			editor.commit();

			GlobalClass ap = GlobalClass.getInstance();

			SharedPreferences sharedPreferencesnumberoflocations = getSharedPreferences("NumberOfLocations", Context.MODE_PRIVATE);
			// The stored value wins, and the field's own value is only the default when the key is
			// absent. If both are null (no location was read), no branch below runs.
			Locations = sharedPreferencesnumberoflocations.getString("NumberOfLocation", Locations);

			SharedPreferences sharedpreferencesnumberoflocations = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
			SharedPreferences.Editor	editornumberoflocations=sharedpreferencesnumberoflocations.edit();

			// Single mode stores a display title built as AppName + " - " + LOCATIONNAME, so
			// "Deli" and "Main Street" give "Deli - Main Street". An empty LOCATIONNAME leaves a
			// trailing " - ".
			if("Single".equalsIgnoreCase(Locations)){
				SharedPreferences setbusinessname=PreferenceManager.getDefaultSharedPreferences(ECloudBiz.this);
				String LOCATIONNAME=setbusinessname.getString("LOCATIONNAME", "");
				String Locationname=AppName+" - "+LOCATIONNAME;

				SharedPreferences sharedpreferences1= getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor17=sharedpreferences1.edit();
				editor17.putString("Restaurant",Locationname);
				editor17.commit();
			}

			// appfeaturelist is passed to GlobalClass and also serialized by Gson into a JSON
			// array of objects under "LISTICONS" in the default preferences.
			ap.setAppfeatureList(appfeaturelist);

			SharedPreferences db1 = PreferenceManager.getDefaultSharedPreferences(ECloudBiz.this);
			SharedPreferences.Editor collection1 = db1.edit();
			Gson gson1 = new Gson();
			String arrayList11 = gson1.toJson(appfeaturelist);
			collection1.putString("LISTICONS", arrayList11);
			collection1.commit();

			SharedPreferences db = PreferenceManager.getDefaultSharedPreferences(ECloudBiz.this);
			SharedPreferences.Editor collection = db.edit();
			Gson gson =new Gson();
			// list is stored under "LIST" as a JSON array of objects with LOCATIONNAME and
			// LOCATIONID. When no location was read, it holds only the "All Locations" entry with
			// id "0".
			String arrayList = gson.toJson(list);
			collection.putString("LIST", arrayList);
			collection.commit();

			ap.setAppLogo(AppIcon);

			// Only the copy stored in "Homesettings" is renamed. The ThemeStyle field keeps the
			// old name, so none of the ThemeStyle-only branches below match it in this run.
			if(ThemeStyle.equalsIgnoreCase("TileviewwithLogoandOrderNowbutton")){

				// Store the newer name of this theme style
				editornumberoflocations.putString("ThemeStyle","TileviewwithLogoandbigbutton");
				editornumberoflocations.commit();
			}

			// A Locations value that is neither "Single" nor "Multiple", ignoring case, or none
			// starts no screen.
			if("Single".equalsIgnoreCase(Locations))
			{
				// Branches are tried in order and the first match wins: the Theme1 to Theme6
				// names, then CustomTheme1 paired with a style, then style names alone. All
				// comparisons are case-sensitive, and a combination matching none of them opens no
				// screen.
				if(IconsEnable.equalsIgnoreCase("true"))
				{
					if(AppThemeName.equals("Theme2")){

						// Each AppThemeName branch calls Utils.changeToTheme with its own number
						// before starting its screen. The style-only branches further down make no
						// such call.
						Utils.changeToTheme(ECloudBiz.this, 2);
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeFirstTheme.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("PROVIDER_PAGECONTENT", ProvidersContent);
						intent.putExtra("SURVEY_PAGECONTENT", SurveysContent);
						intent.putExtra("ABOUT_PAGECONTENT", AboutContent);
						intent.putExtra("AppId", AppId);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("AppName", AppName);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);

					}
					else if(AppThemeName.equals("Theme3")){

						Utils.changeToTheme(ECloudBiz.this, 1);
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeIconTheme.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("PROVIDER_PAGECONTENT", ProvidersContent);
						intent.putExtra("SURVEY_PAGECONTENT", SurveysContent);
						intent.putExtra("ABOUT_PAGECONTENT", AboutContent);
						intent.putExtra("AppId", AppId);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("AppName", AppName);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					} 
					else if(AppThemeName.equals("Theme1")){
						
						Utils.changeToTheme(ECloudBiz.this, 3);
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeFifthTheme.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("PROVIDER_PAGECONTENT", ProvidersContent);
						intent.putExtra("SURVEY_PAGECONTENT", SurveysContent);
						intent.putExtra("ABOUT_PAGECONTENT", AboutContent);
						intent.putExtra("AppId", AppId);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("AppName", AppName);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}

					else if(AppThemeName.equals("Theme5")){

						// The Theme5, Theme4 and Theme6 branches pass no user or page-content
						// extras, so those screens get only the company, app and location values.
						Utils.changeToTheme(ECloudBiz.this, 5);
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeiphoneIconTheme.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("AppName", AppName);
						intent.putExtra("LocationId", Locationid);
						startActivity(intent);

					} 
					else if(AppThemeName.equals("Theme4")){

						Utils.changeToTheme(ECloudBiz.this, 4);
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeiphonelistview.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("AppName", AppName);
						intent.putExtra("LocationId", Locationid);
						startActivity(intent);
					}
					else if(AppThemeName.equals("Theme6")){

						Utils.changeToTheme(ECloudBiz.this, 6);
						Intent intent=new  Intent(getApplicationContext(),CustomListMain.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("AppName", AppName);
						intent.putExtra("LocationId", Locationid);
						startActivity(intent);
					}

					else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("IconView")){

						Utils.changeToTheme(ECloudBiz.this, 7);

						// nameSeo is the fixed text "Nearby" in every branch that sends it.
						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						// Nothing in this class assigns FontSize, FontWeight, ButtonFontSize,
						// ButtonFontWeight, HeaderFontSize or HeaderFontWeight, so these extras
						// carry null.
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						intent.putExtra("NameSEO", nameSeo);
						startActivity(intent);
					}
					else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("ListView")){

						Utils.changeToTheme(ECloudBiz.this, 8);

						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeListColorBg.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						intent.putExtra("NameSEO", nameSeo);
						startActivity(intent);
					}
					else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("TileView")){

						Utils.changeToTheme(ECloudBiz.this, 9);

						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						intent.putExtra("NameSEO", nameSeo);
						startActivity(intent);
					}

					else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("Scroll X")){

						// "Scroll X" and "Scroll XLower" open the same BusinessHomeHorizontalLower
						// screen and differ only in the theme number, 10 or 11. The ThemeStyle
						// extra lets the target tell them apart.
						Utils.changeToTheme(ECloudBiz.this, 10);

						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}

					else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("Scroll XLower")){

						Utils.changeToTheme(ECloudBiz.this, 11);

						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}

					else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("Manorama")){

						// This style reuses theme number 11 but opens SingleLocation instead of
						// the horizontal screen.
						Utils.changeToTheme(ECloudBiz.this, 11);

						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),SingleLocation.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}

					else if(ThemeStyle.equals("TileviewwithLogoandbigbutton")){

						// Style-only branches are reached only when AppThemeName matched none of
						// the names above. For example, AppThemeName "Theme2" with ThemeStyle
						// "TileViewwithLogo" opens BusinessHomeFirstTheme, not TileViewwithLogo.
						String nameSeo = "Nearby";
						Intent intent=new  Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);  
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}
					else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")){
						String nameSeo = "Nearby";
						Intent intent= new Intent(getApplicationContext(), TileviewwithLogoandbigbuttonforBurgerEm.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);  
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);

					}
					else if(ThemeStyle.equals("ListViewWithoutIcon") ||  ThemeStyle.equals("ListViewWithoutLogo"))
					{

						// Two style names, "ListViewWithoutIcon" and "ListViewWithoutLogo", lead
						// to the same ListViewWithoutIcon screen.
						String nameSeo = "Nearby";
						Intent intent = new Intent(getApplicationContext(), ListViewWithoutIcon.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}

					else if(ThemeStyle.equals("TileViewwithLogo"))
					{

						String nameSeo = "Nearby";
						Intent intent = new Intent(getApplicationContext(), TileViewwithLogo.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);  
						intent.putExtra("BgImageURL",BgImage);
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}
				}
				else
				{

					// Fallback for an IconsEnable other than "true", ignoring case; getAppSettings
					// sets it to "true" before it starts this task.
					String nameSeo = "Nearby";
					Intent intent = new Intent(getApplicationContext(), BusinessHomeList.class);
					intent.putExtra("CompanyName", CompanyName);
					intent.putExtra("KEY_COMPANYID",CompanyId);
					intent.putExtra("Title", Title);
					intent.putExtra("Logo",Logo);
					intent.putExtra("ContactEmail", BusinessEmail);
					intent.putExtra("AppId", AppId);
					intent.putExtra("bgColor", bgColor);  
					intent.putExtra("BgImageURL",BgImage); 
					intent.putExtra("ForeColour", ForeColor);
					intent.putExtra("HeaderTextColor", HeaderTextColor);
					intent.putExtra("Facebook", Facebook);  
					intent.putExtra("Twitter", Twitter);
					intent.putExtra("LinkedIn", LinkedIn);
					intent.putExtra("ButtonTextColor", ButtonTextColor);
					intent.putExtra("TabColor", TabColor);
					intent.putExtra("AppName", AppName);
					intent.putExtra("FontSize", FontSize);
					intent.putExtra("FontStyle", FontStyle);
					intent.putExtra("FontWeight", FontWeight);
					intent.putExtra("ButtonFontSize", ButtonFontSize);
					intent.putExtra("ButtonFontStyle", ButtonFontStyle);
					intent.putExtra("ButtonFontWeight", ButtonFontWeight);
					intent.putExtra("HeaderFontSize", HeaderFontSize);
					intent.putExtra("HeaderFontStyle", HeaderFontStyle);
					intent.putExtra("HeaderFontWeight", HeaderFontWeight);
					intent.putExtra("LocationId", Locationid);
					intent.putExtra("ThemeStyle", ThemeStyle);
					intent.putExtra("NameSEO", nameSeo);
					intent.putExtra("UserId",userId);
					intent.putExtra("FirstName",firstName);
					intent.putExtra("LastName",lastName);
					intent.putExtra("UserEmail",emailid);
					startActivity(intent);
				}
			}


			else if("Multiple".equalsIgnoreCase(Locations)){

				// LOCATION SELECTION

				SharedPreferences locationthemename=getSharedPreferences("ThemeLocationId", Context.MODE_PRIVATE); 
				// Multiple mode first looks for a location chosen earlier, stored under
				// KEY_LOCATIONID in "ThemeLocationId", with the field's current value as the
				// default. KEY_CURRENCY is read into ThemeCurrency the same way.
				ThemeLocationid=(locationthemename.getString("KEY_LOCATIONID", ThemeLocationid));
				ThemeCurrency=(locationthemename.getString("KEY_CURRENCY", ThemeCurrency));
				System.out.println("ThemeLocationid "+ThemeLocationid);

				ap=GlobalClass.getInstance();
				// With a stored location, the same theme dispatch as in single mode runs; without
				// one, the MultipleLocations screen opens instead.
				if(ThemeLocationid!=null)
				{
					Locationid=ThemeLocationid;	

					// The branch order and the case-sensitive comparisons match the
					// single-location dispatch above.
					if(IconsEnable.equalsIgnoreCase("true"))
					{
						if(AppThemeName.equals("Theme2")){

							Utils.changeToTheme(ECloudBiz.this, 2);
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeFirstTheme.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("PROVIDER_PAGECONTENT", ProvidersContent);
							intent.putExtra("SURVEY_PAGECONTENT", SurveysContent);
							intent.putExtra("ABOUT_PAGECONTENT", AboutContent);
							intent.putExtra("AppId", AppId);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("AppName", AppName);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							startActivity(intent);

						}
						else if(AppThemeName.equals("Theme3")){

							Utils.changeToTheme(ECloudBiz.this, 1);
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeIconTheme.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("PROVIDER_PAGECONTENT", ProvidersContent);
							intent.putExtra("SURVEY_PAGECONTENT", SurveysContent);
							intent.putExtra("ABOUT_PAGECONTENT", AboutContent);
							intent.putExtra("AppId", AppId);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("AppName", AppName);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							startActivity(intent);
						} 
						else if(AppThemeName.equals("Theme1")){

							Utils.changeToTheme(ECloudBiz.this, 3);
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeFifthTheme.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("PROVIDER_PAGECONTENT", ProvidersContent);
							intent.putExtra("SURVEY_PAGECONTENT", SurveysContent);
							intent.putExtra("ABOUT_PAGECONTENT", AboutContent);
							intent.putExtra("AppId", AppId);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("AppName", AppName);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							startActivity(intent);
						}

						else if(AppThemeName.equals("Theme5")){

							Utils.changeToTheme(ECloudBiz.this, 5);
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeiphoneIconTheme.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("AppName", AppName);
							intent.putExtra("LocationId", Locationid);
							startActivity(intent);

						} 
						else if(AppThemeName.equals("Theme4")){

							Utils.changeToTheme(ECloudBiz.this, 4);
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeiphonelistview.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("AppName", AppName);
							intent.putExtra("LocationId", Locationid);
							startActivity(intent);
						}
						else if(AppThemeName.equals("Theme6")){

							Utils.changeToTheme(ECloudBiz.this, 6);
							Intent intent=new  Intent(getApplicationContext(),CustomListMain.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("AppName", AppName);
							intent.putExtra("LocationId", Locationid);
							startActivity(intent);
						}

						else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("IconView")){

							Utils.changeToTheme(ECloudBiz.this, 7);

							String nameSeo = "Nearby";
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("BgImageURL",BgImage);
							intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							intent.putExtra("NameSEO", nameSeo);
							startActivity(intent);
						}

						else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("ListView")){

							Utils.changeToTheme(ECloudBiz.this, 8);

							String nameSeo = "Nearby";
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeListColorBg.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("BgImageURL",BgImage);
							intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							intent.putExtra("NameSEO", nameSeo);
							startActivity(intent);
						}

						else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("TileView")){

							Utils.changeToTheme(ECloudBiz.this, 9);

							String nameSeo = "Nearby";
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("BgImageURL",BgImage);
							intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							intent.putExtra("NameSEO", nameSeo);
							startActivity(intent);
						}

						else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("Scroll X")){

							Utils.changeToTheme(ECloudBiz.this, 10);

							String nameSeo = "Nearby";
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("BgImageURL",BgImage);
							intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("ThemeStyle", ThemeStyle);
							intent.putExtra("NameSEO", nameSeo);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							startActivity(intent);
						}

						else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("Scroll XLower")){

							Utils.changeToTheme(ECloudBiz.this, 11);

							String nameSeo = "Nearby";
							Intent intent=new  Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("BgImageURL",BgImage);
							intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("ThemeStyle", ThemeStyle);
							intent.putExtra("NameSEO", nameSeo);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							startActivity(intent);
						}

						else if(AppThemeName.equals("CustomTheme1") && ThemeStyle.equals("Manorama")){

							Utils.changeToTheme(ECloudBiz.this, 11);

							String nameSeo = "Nearby";
							Intent intent=new  Intent(getApplicationContext(),SingleLocation.class);
							intent.putExtra("CompanyName", CompanyName);
							intent.putExtra("KEY_COMPANYID",CompanyId);
							intent.putExtra("Title", Title);
							intent.putExtra("Logo",Logo);
							intent.putExtra("ContactEmail", BusinessEmail);
							intent.putExtra("AppId", AppId);
							intent.putExtra("bgColor", bgColor);
							intent.putExtra("BgImageURL",BgImage);
							intent.putExtra("ForeColour", ForeColor);
							intent.putExtra("HeaderTextColor", HeaderTextColor);
							intent.putExtra("Facebook", Facebook);  
							intent.putExtra("Twitter", Twitter);
							intent.putExtra("LinkedIn", LinkedIn);
							intent.putExtra("ButtonTextColor", ButtonTextColor);
							intent.putExtra("TabColor", TabColor);
							intent.putExtra("AppName", AppName);
							intent.putExtra("FontSize", FontSize);
							intent.putExtra("FontStyle", FontStyle);
							intent.putExtra("FontWeight", FontWeight);
							intent.putExtra("ButtonFontSize", ButtonFontSize);
							intent.putExtra("ButtonFontStyle", ButtonFontStyle);
							intent.putExtra("ButtonFontWeight", ButtonFontWeight);
							intent.putExtra("HeaderFontSize", HeaderFontSize);
							intent.putExtra("HeaderFontStyle", HeaderFontStyle);
							intent.putExtra("HeaderFontWeight", HeaderFontWeight);
							intent.putExtra("LocationId", Locationid);
							intent.putExtra("ThemeStyle", ThemeStyle);
							intent.putExtra("NameSEO", nameSeo);
							intent.putExtra("UserId",userId);
							intent.putExtra("FirstName",firstName);
							intent.putExtra("LastName",lastName);
							intent.putExtra("UserEmail",emailid);
							startActivity(intent);
						}
						else if(ThemeStyle.equals("TileviewwithLogoandbigbutton"))
						{

							// In multiple mode the style-only branches build a smaller intent with
							// no CompanyName, social links or background image. They add Line1,
							// which nothing here assigns, and PageName, which holds the last
							// page's name. A repeated putExtra with the same key overwrites the
							// earlier value.
							Intent i = new Intent();
							i.setClass(ECloudBiz.this, TileviewwithLogoandbigbutton.class);
							
							i.putExtra("KEY_COMPANYID",CompanyId);
							i.putExtra("AppId", AppId);
							i.putExtra("FirstName",firstName);
							i.putExtra("LastName",lastName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("UserId",userId);

							i.putExtra("Line1",Line1);
							i.putExtra("ThemeStyle",ThemeStyle);
							i.putExtra("UserId",userId);
							i.putExtra("FirstName",firstName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("LastName",lastName);
							i.putExtra("Logo",Logo);
							i.putExtra("PageName",PageName);

							i.putExtra("AppName", AppName);
							i.putExtra("ButtonTextColor", ButtonTextColor);
							i.putExtra("TabColor", TabColor);

							i.putExtra("AppId", AppId);
							i.putExtra("bgColor", bgColor);  
							i.putExtra("ForeColour", ForeColor);
							i.putExtra("HeaderTextColor", HeaderTextColor);
							i.putExtra("FontSize", FontSize);
							i.putExtra("FontStyle", FontStyle);
							i.putExtra("FontWeight", FontWeight);
							i.putExtra("ButtonFontSize", ButtonFontSize);
							i.putExtra("ButtonFontStyle", ButtonFontStyle);
							i.putExtra("ButtonFontWeight", ButtonFontWeight);
							i.putExtra("HeaderFontSize", HeaderFontSize);
							i.putExtra("HeaderFontStyle", HeaderFontStyle);
							i.putExtra("HeaderFontWeight", HeaderFontWeight);
							i.putExtra("LocationId", Locationid);
							i.putExtra("ThemeStyle", ThemeStyle);

							i.putExtra("Title",Title);

							startActivity(i);
						}
						else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
						{
							Intent i = new Intent();
							i.setClass(ECloudBiz.this, TileviewwithLogoandbigbuttonforBurgerEm.class);
							
							i.putExtra("KEY_COMPANYID",CompanyId);
							i.putExtra("AppId", AppId);
							i.putExtra("FirstName",firstName);
							i.putExtra("LastName",lastName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("UserId",userId);

							i.putExtra("Line1",Line1);
							i.putExtra("ThemeStyle",ThemeStyle);
							i.putExtra("UserId",userId);
							i.putExtra("FirstName",firstName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("LastName",lastName);
							i.putExtra("Logo",Logo);
							i.putExtra("PageName",PageName);

							i.putExtra("AppName", AppName);
							i.putExtra("ButtonTextColor", ButtonTextColor);
							i.putExtra("TabColor", TabColor);

							i.putExtra("AppId", AppId);
							i.putExtra("bgColor", bgColor);  
							i.putExtra("ForeColour", ForeColor);
							i.putExtra("HeaderTextColor", HeaderTextColor);
							i.putExtra("FontSize", FontSize);
							i.putExtra("FontStyle", FontStyle);
							i.putExtra("FontWeight", FontWeight);
							i.putExtra("ButtonFontSize", ButtonFontSize);
							i.putExtra("ButtonFontStyle", ButtonFontStyle);
							i.putExtra("ButtonFontWeight", ButtonFontWeight);
							i.putExtra("HeaderFontSize", HeaderFontSize);
							i.putExtra("HeaderFontStyle", HeaderFontStyle);
							i.putExtra("HeaderFontWeight", HeaderFontWeight);
							i.putExtra("LocationId", Locationid);
							i.putExtra("ThemeStyle", ThemeStyle);

							i.putExtra("Title",Title);

							startActivity(i);
						}

						else if(ThemeStyle.equals("ListViewWithoutIcon") ||  ThemeStyle.equals("ListViewWithoutLogo"))
						{

							Intent i = new Intent();
							i.setClass(ECloudBiz.this, ListViewWithoutIcon.class);

							i.putExtra("KEY_COMPANYID",CompanyId);
							i.putExtra("AppId", AppId);
							i.putExtra("FirstName",firstName);
							i.putExtra("LastName",lastName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("UserId",userId);

							i.putExtra("Line1",Line1);
							i.putExtra("ThemeStyle",ThemeStyle);
							i.putExtra("UserId",userId);
							i.putExtra("FirstName",firstName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("LastName",lastName);
							i.putExtra("Logo",Logo);
							i.putExtra("PageName",PageName);

							i.putExtra("AppName", AppName);
							i.putExtra("ButtonTextColor", ButtonTextColor);
							i.putExtra("TabColor", TabColor);

							i.putExtra("AppId", AppId);
							i.putExtra("bgColor", bgColor);  
							i.putExtra("ForeColour", ForeColor);
							i.putExtra("HeaderTextColor", HeaderTextColor);
							i.putExtra("FontSize", FontSize);
							i.putExtra("FontStyle", FontStyle);
							i.putExtra("FontWeight", FontWeight);
							i.putExtra("ButtonFontSize", ButtonFontSize);
							i.putExtra("ButtonFontStyle", ButtonFontStyle);
							i.putExtra("ButtonFontWeight", ButtonFontWeight);
							i.putExtra("HeaderFontSize", HeaderFontSize);
							i.putExtra("HeaderFontStyle", HeaderFontStyle);
							i.putExtra("HeaderFontWeight", HeaderFontWeight);
							i.putExtra("LocationId", Locationid);
							i.putExtra("ThemeStyle", ThemeStyle);

							i.putExtra("Title",Title);

							startActivity(i);
						}

						else if(ThemeStyle.equals("TileViewwithLogo"))
						{
							Intent i = new Intent();
							i.setClass(ECloudBiz.this, TileViewwithLogo.class);
							
							i.putExtra("KEY_COMPANYID",CompanyId);
							i.putExtra("AppId", AppId);
							i.putExtra("FirstName",firstName);
							i.putExtra("LastName",lastName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("UserId",userId);

							i.putExtra("Line1",Line1);
							i.putExtra("ThemeStyle",ThemeStyle);
							i.putExtra("UserId",userId);
							i.putExtra("FirstName",firstName);
							i.putExtra("UserEmail",emailid);
							i.putExtra("LastName",lastName);
							i.putExtra("Logo",Logo);
							i.putExtra("PageName",PageName);

							i.putExtra("AppName", AppName);
							i.putExtra("ButtonTextColor", ButtonTextColor);
							i.putExtra("TabColor", TabColor);

							i.putExtra("AppId", AppId);
							i.putExtra("bgColor", bgColor);  
							i.putExtra("ForeColour", ForeColor);
							i.putExtra("HeaderTextColor", HeaderTextColor);
							i.putExtra("FontSize", FontSize);
							i.putExtra("FontStyle", FontStyle);
							i.putExtra("FontWeight", FontWeight);
							i.putExtra("ButtonFontSize", ButtonFontSize);
							i.putExtra("ButtonFontStyle", ButtonFontStyle);
							i.putExtra("ButtonFontWeight", ButtonFontWeight);
							i.putExtra("HeaderFontSize", HeaderFontSize);
							i.putExtra("HeaderFontStyle", HeaderFontStyle);
							i.putExtra("HeaderFontWeight", HeaderFontWeight);
							i.putExtra("LocationId", Locationid);
							i.putExtra("ThemeStyle", ThemeStyle);

							i.putExtra("Title",Title);

							startActivity(i);
						}
					}
					else
					{

						String nameSeo = "Nearby";
						Intent intent = new Intent(getApplicationContext(), BusinessHomeList.class);
						intent.putExtra("CompanyName", CompanyName);
						intent.putExtra("KEY_COMPANYID",CompanyId);
						intent.putExtra("Title", Title);
						intent.putExtra("Logo",Logo);
						intent.putExtra("ContactEmail", BusinessEmail);
						intent.putExtra("AppId", AppId);
						intent.putExtra("bgColor", bgColor);  
						intent.putExtra("BgImageURL",BgImage);  
						intent.putExtra("ForeColour", ForeColor);
						intent.putExtra("HeaderTextColor", HeaderTextColor);
						intent.putExtra("Facebook", Facebook);  
						intent.putExtra("Twitter", Twitter);
						intent.putExtra("LinkedIn", LinkedIn);
						intent.putExtra("ButtonTextColor", ButtonTextColor);
						intent.putExtra("TabColor", TabColor);
						intent.putExtra("AppName", AppName);
						intent.putExtra("FontSize", FontSize);
						intent.putExtra("FontStyle", FontStyle);
						intent.putExtra("FontWeight", FontWeight);
						intent.putExtra("ButtonFontSize", ButtonFontSize);
						intent.putExtra("ButtonFontStyle", ButtonFontStyle);
						intent.putExtra("ButtonFontWeight", ButtonFontWeight);
						intent.putExtra("HeaderFontSize", HeaderFontSize);
						intent.putExtra("HeaderFontStyle", HeaderFontStyle);
						intent.putExtra("HeaderFontWeight", HeaderFontWeight);
						intent.putExtra("LocationId", Locationid);
						intent.putExtra("ThemeStyle", ThemeStyle);
						intent.putExtra("NameSEO", nameSeo);
						intent.putExtra("UserId",userId);
						intent.putExtra("FirstName",firstName);
						intent.putExtra("LastName",lastName);
						intent.putExtra("UserEmail",emailid);
						startActivity(intent);
					}
				}

				else

				{

					// No location chosen yet: open the location list
					Intent intent=new  Intent(getApplicationContext(),MultipleLocations.class);
					// The location list gets the full set of theme and user extras, so it can pass
					// them on once a location is picked.
					intent.putExtra("CompanyName", CompanyName);
					intent.putExtra("KEY_COMPANYID",CompanyId);
					intent.putExtra("Title", Title);
					intent.putExtra("Logo",Logo);
					intent.putExtra("ContactEmail", BusinessEmail);
					intent.putExtra("AppId", AppId);
					intent.putExtra("bgColor", bgColor);
					intent.putExtra("BgImageURL",BgImage);  
					intent.putExtra("ForeColour", ForeColor);
					intent.putExtra("HeaderTextColor", HeaderTextColor);
					intent.putExtra("Facebook", Facebook);  
					intent.putExtra("Twitter", Twitter);
					intent.putExtra("LinkedIn", LinkedIn);
					intent.putExtra("ButtonTextColor", ButtonTextColor);
					intent.putExtra("TabColor", TabColor);
					intent.putExtra("AppName", AppName);
					intent.putExtra("FontSize", FontSize);
					intent.putExtra("FontStyle", FontStyle);
					intent.putExtra("FontWeight", FontWeight);
					intent.putExtra("ButtonFontSize", ButtonFontSize);
					intent.putExtra("ButtonFontStyle", ButtonFontStyle);
					intent.putExtra("ButtonFontWeight", ButtonFontWeight);
					intent.putExtra("HeaderFontSize", HeaderFontSize);
					intent.putExtra("HeaderFontStyle", HeaderFontStyle);
					intent.putExtra("HeaderFontWeight", HeaderFontWeight);
					intent.putExtra("LocationId", Locationid);
					intent.putExtra("ThemeStyle", ThemeStyle);
					intent.putExtra("UserId",userId);
					intent.putExtra("FirstName",firstName);
					intent.putExtra("LastName",lastName);
					intent.putExtra("UserEmail",emailid);

					startActivity(intent);
				}

			}

			// The bar is hidden only here, after a screen may already have been started. If an
			// exception escapes earlier in this method, the bar stays visible.
			Progressbar1.setVisibility(View.GONE);

		}

		

		/**
		 * checkDevice and checkManifest throw when the device or the manifest cannot support GCM,
		 * and the catch then only prints. The resulting ID is printed and kept nowhere.
		 */
		private void RegisterGcm() {
			String regId="";
			try {
				// Make sure the device has the proper dependencies.
				GCMRegistrar.checkDevice(ECloudBiz.this);

				// Make sure the manifest was properly set.
				GCMRegistrar.checkManifest(ECloudBiz.this);

				regId = GCMRegistrar.getRegistrationId(ECloudBiz.this);

				// get the current registration ID from device, if not success do
				// request for registration
				System.out.println("Reg Id got is :"+GCMRegistrar.getRegistrationId(ECloudBiz.this));
				// register requests an ID asynchronously, so reading it straight after may still
				// give the empty string.
				if (regId.equalsIgnoreCase(""))
				{

					// Register the device when it has no registration ID yet.
					GCMRegistrar.register(ECloudBiz.this, "YOUR_GCM_SENDER_ID");
					regId = GCMRegistrar.getRegistrationId(ECloudBiz.this);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("Returning reg id is :"+regId);
		}
	}


	/**
	 * Fetches the latest version name from the store listing in the background. On the main thread
	 * it then either loads settings through getAppSettings or shows an update dialog that cannot
	 * be dismissed with Back.
	 */
	public class ForceUpdateAsync extends AsyncTask<String, String, JSONObject> {

		private String latestVersion;
		private String currentVersion;

		/**
		 * Only currentVersion is kept; the Context argument is not stored.
		 */
		public ForceUpdateAsync(String currentVersion, Context context) {
			this.currentVersion = currentVersion;
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			try {
				String PACKAGE_NAME = getPackageName();

				// Jsoup loads the listing page with a 30000 ms timeout and the given user agent
				// and referrer, then takes the own text of the first
				// div[itemprop=softwareVersion]. When no such element exists, first() returns null
				// and ownText throws, which the catch handles like a network error.
				latestVersion = Jsoup
						.connect("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME + "&hl=en")
						.timeout(30000)
						.userAgent(
								"Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
						.referrer("http://www.google.com").get()
						.select("div[itemprop=softwareVersion]").first()
						.ownText();

			} catch (Exception e) {
				e.printStackTrace();

				// Load settings anyway if the version check fails
				getAppSettings("YOUR_APP_ID");

			}

			// After a failure, getAppSettings runs from this worker thread, and because
			// latestVersion stays null, onPostExecute calls it again. The returned JSONObject is
			// empty.
			return new JSONObject();
		}

		@Override
		protected void onPostExecute(JSONObject jsonObject) {
			System.out.println("latestVersion " + latestVersion);
			// Versions are compared as plain strings, character by character. "1.2" against "1.10"
			// compares '2' with '1' and counts as newer, so settings load. Only a current version
			// that sorts lower shows the update dialog, and a null latestVersion just loads
			// settings.
			if (latestVersion != null) {
				if (currentVersion.compareTo(latestVersion) == 0) {
					getAppSettings("YOUR_APP_ID");

				} else if (currentVersion.compareTo(latestVersion) > 0) {
					getAppSettings("YOUR_APP_ID");

				} else if (currentVersion.compareTo(latestVersion) < 0) {
					showForceUpdateDialog();
				}
			} else {
				getAppSettings("YOUR_APP_ID");
			}
			super.onPostExecute(jsonObject);
		}

		public void showForceUpdateDialog() {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ECloudBiz.this);
			alertDialogBuilder.setTitle("Update Available");
			alertDialogBuilder.setMessage("A new version of " + getResources().getString(R.string.app_name)
					+ " is available. Please update to version  " + latestVersion + " now.");
			alertDialogBuilder.setCancelable(false);

			alertDialogBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					String PACKAGE_NAME = getPackageName();

					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));

					dialog.cancel();
				}
			});

			// Declining is the only way past the dialog that continues the launch in this
			// activity, through getAppSettings.
			alertDialogBuilder.setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();

					getAppSettings("YOUR_APP_ID");
				}
			});

			alertDialogBuilder.show();
		}

	}
}
