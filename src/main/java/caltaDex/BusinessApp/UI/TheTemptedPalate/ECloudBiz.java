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

@SuppressWarnings("unused")
public class ECloudBiz extends Activity {
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	static String AppId ;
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
	static final String KEY_EMPADDRESSID = "AddressId";
	/**
	 * This holds the same key text as KEY_EMPADDRESSID, so both read and write the same
	 * "AddressId" entry.
	 */
	public static final String KEY_USERADDRID = "AddressId";
	public static final String KEY_RESTAURANT_COUNTRY = "Country";
	static final String KEY_CHECKTABLES = "CheckTables";
	static final String KEY_USERID = "UserId";
    Waiter waiter = new Waiter(1800000,ECloudBiz.this);

	private static final String PROJECT_ID = "YOUR_GCM_PROJECT_ID";
	String AppName, AppThemeName, Title, FontStyle, FontWeight, ThemeStyle,
			FontSize, BgImage, IconsEnable, Line1, city,
			Locationid, TitleVisible, PageName, pagecontent, ButtonTextColor,
			ButtonFontStyle, ButtonFontWeight, ButtonFontSize, state, zipcode,
			Locations, ButtonHighlightColor, ButtonShadowColor, ButtonOpacity;
	/**
	 * Static, so the list is shared by all instances and survives activity recreation while the
	 * process lives.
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
	static final String BusinessAppId = "YOUR_BUSINESS_APP_ID";
	String Facebook;
	String Twitter;
	String LinkedIn;
	String BusinessEmail;
	static int bgcount = 0;
	String AppIcon, AppLogo, bgColor, AboutContent, Description, ForeColor,
			SurveysContent, CheckTables, userId, firstName, lastName, emailid;
    int Theme;
    String ThemeLocationid,ThemeCurrency,SplashImageURL;
	String CompanyId;
	String restaurant_country;
    
	private ProgressDialog dialog;
	private ProgressDialog dialog1;
	ProgressBar Progressbar1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// StrictMode exists from API level 9, so the relaxed thread policy is applied only on
		// platforms above that. permitAll lets the disk and network work started from onCreate run
		// on the main thread without StrictMode penalties.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		if (isInternetOn() == true) {
			RefreshClass gs = new RefreshClass();
			gs.SplashRefreshCheck(ECloudBiz.this, BusinessAppId);
			SharedPreferences RefreshValue = getSharedPreferences(
					"SplashRefreshCheck", MODE_PRIVATE);
			// This is read right after SplashRefreshCheck so any value that call stores under
			// "SplashRefreshCheck" is picked up. When nothing is stored, "".split(",") gives [""],
			// so index 0 still exists and no splash is shown. For "true,false", the first element
			// "true" triggers the splash.
			String SplashRefreshStatusList = RefreshValue.getString(
					"SplashRefreshStatusList", "");
			String[] SplashRefreshStatusList1 = SplashRefreshStatusList
					.split(",");
			System.out.println("GetRefreshStatusList "
					+ SplashRefreshStatusList1[0]);
			if (SplashRefreshStatusList1[0].equalsIgnoreCase("true")) {
	
				GlobalSplashScreen sp = new GlobalSplashScreen(BusinessAppId,
						ECloudBiz.this);
			}
		} else {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					ECloudBiz.this);

			alertDialog
					.setTitle("Internet Services Disabled");
			alertDialog
					.setMessage("App needs access to Internet. Please turn on Internet.");
			// Not cancelable, so the dialog can only be left through one of its two buttons.
			alertDialog.setCancelable(false);
			// On pressing Settings button
			alertDialog.setPositiveButton("Settings",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(
									Settings.ACTION_SETTINGS);
							// Settings is opened and then this process is killed, so the user has
							// to relaunch the app after turning the connection on.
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

							// Only closes the dialog. show() does not block, so onCreate has
							// already gone on, and the second connectivity check below shows its
							// own dialog.
							dialog.cancel();

						}
					});

 

			alertDialog.show();
		}
        
		// This replaces the default handler for every thread in the process. Exceptions thrown
		// before this point in onCreate are not routed here.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
		    { 
		        @Override
		        public void uncaughtException(Thread arg0, Throwable arg1)
		        {
		            Log.e("LOG_TAG", "OMG! Uncaught Exception!");
		            System.out.println("EXCEPTION RAISED IN SAMPLEAPP");
		            arg1.printStackTrace();
		            
		            Intent crashReportIntentService = new Intent(ECloudBiz.this, ExceptionClass.class);
		        	Writer writer = new StringWriter();
		    	    PrintWriter printWriter = new PrintWriter(writer);
		    	    arg1.printStackTrace(printWriter);
		    	    // The full trace is flattened to a string so it can travel as an Intent extra
		    	    // to ExceptionClass.
		    	    String s = writer.toString(); 
		    	    crashReportIntentService.putExtra("STACK_TRACE", s);
		    	    crashReportIntentService.putExtra("EXCEPTION_NAME", arg1.getClass().toString());
		    	    
		    	    startActivity(crashReportIntentService);
		            // The process exits with status 2 right after starting the report screen.
		            System.exit(2);        
		        }
		    }
		    ); 
		
		setContentView(R.layout.ecloudbiz);
		ImageView Splash = (ImageView)findViewById(R.id.Splash);
		Progressbar1 = (ProgressBar) findViewById(R.id.Progressbar);
		SharedPreferences Navigation = getSharedPreferences("SplashImageURL", MODE_PRIVATE);
		
		SplashImageURL = Navigation.getString("SplashImageURL",
				"");
		System.out.println("SplashImageURL "+SplashImageURL);
		
		 AQuery aquery = new AQuery(ECloudBiz.this);
		// With no stored URL the path is empty. Both AQuery caches are off, so the image is
		// fetched again on each launch.
		aquery.id(Splash).image(SplashImageURL, false, false);
		
		 // FEATURE_NO_TITLE was requested, so the title view may not exist, hence the null check
		 // before tinting its parent.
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

		// When the system brings an existing task forward, this new instance finishes instead of
		// running the startup sequence again on top of it.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
		} else {
	         if(isInternetOn() == true)
             {
			SharedPreferences sharedPrefs = getSharedPreferences(
					"LocationFoodOrder", MODE_PRIVATE);
			SharedPreferences.Editor edt = sharedPrefs.edit();
			// Stored food-order state is wiped on every online start.
			edt.clear();
			edt.commit();
			SharedPreferences Signindetails = getSharedPreferences(
					"Signindetails", MODE_PRIVATE);
			String signinval = Signindetails.getString("signinval", "");
			System.out.println("SIGNIN VAL IS in apptheme:" + signinval);
			Map<String, ?> SiginId = Signindetails.getAll();
			System.out.println("VALUES IN PREF: " + SiginId);
			// Only "Usertrue" loads the signed-in user's fields. Any other value, including an
			// empty one, leaves userId, firstName, lastName and emailid null.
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

			// AppId is static and set before getAppSettings runs, so it is already populated
			// during that call.
			AppId = BusinessAppId;
			getAppSettings(BusinessAppId);
			
             }
             else
             {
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
 	 	               // Cancel sends the user to the home screen and then kills the process.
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
	 * Passes the installed package's versionName to ForceUpdateAsync. Flags 0 asks the package
	 * manager for no extra package details.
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
}
