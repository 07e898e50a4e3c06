/*
 * Shows the signed-in customer's or employee's appointments, fetched from a remote appointment
 * service, and lets the user check in, cancel or reschedule one through a context menu. onCreate
 * reads identity and styling extras from the launching intent, themes the views, wires the back
 * button and logo, then starts ProgressTask. ProgressTask posts an XML request off the main
 * thread, parses each returned appointment into a map in appolist, and on the UI thread binds the
 * list and a click handler. The click handler copies the tapped row's fields into the a-prefixed
 * fields and opens the context menu, and both menu callbacks read those fields, so a row must be
 * tapped before either runs. Check-in and cancel post update or delete requests on the main
 * thread, while reschedule searches for the provider by name and calls getWorkdays and
 * getSpecilist before opening the reschedule screen. onStop and onRestart start or interrupt the
 * waiter depending on whether this app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityManager;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A ListActivity, so getListView returns the list declared in the user_appointments layout, and
 * the context menu registered on it drives every appointment action.
 */
public class UserAppointments extends ListActivity {
	
	/**
	 * These strings serve two roles: XML element names passed to the parser when reading service
	 * replies, and keys for intent extras passed to other screens. Several share one value, for
	 * example KEY_CITY and KEY_APPOINTMENT_CITY are both "City", KEY_PROVIDERID and
	 * KEY_EPROVIDERID are both "EmployeeId", and KEY_SPECALITIES and KEY_WORKDAYS are both "Code".
	 */
	static final String KEY_ADDRESS = "Address";
	static final String KEY_ALLEMPLIST = "AllEmployeesListbyEmpName";
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_APPOINTMENT_CITY = "City";
	static final String KEY_APPOINTMENT_CNAME = "CompanyName";
	static final String KEY_APPOINTMENT_DATE = "Date";
	static final String KEY_APPOINTMENT_FNAME = "FirstName";
	static final String KEY_APPOINTMENT_GENDER = "Gender";
	static final String KEY_APPOINTMENT_ID = "AppointmentId";
	static final String KEY_APPOINTMENT_LINE1 = "Line1";
	static final String KEY_APPOINTMENT_LIST = "Appointment";
	static final String KEY_APPOINTMENT_LNAME = "LastName";
	static final String KEY_APPOINTMENT_NAME = "Name";
	static final String KEY_APPOINTMENT_STATE = "State";
	static final String KEY_APPOINTMENT_STATUS = "Status";
	static final String KEY_APPOINTMENT_TIME = "TimeStart";
	static final String KEY_APPOINTMENT_ZIP = "Zip";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_CANCELACCESS = "CancelAccess";
	static final String KEY_CITY = "City";
	static final String KEY_CODETYPE = "CodeType";
	static final String KEY_COMPANY = "Company";
	static final String KEY_COMPANYLIST = "CompanyallProvidersList";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYTIMELIST = "CompanyTimeList";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_EMPLOYEE = "User";
	static final String KEY_EPROVIDERID = "EmployeeId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_ID = "Id";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_LOOKUP = "lookup";
	static final String KEY_NAME = "Name";
	static final String KEY_PROVIDER = "Provider";
	static final String KEY_PROVIDERID = "EmployeeId";
	static final String KEY_PROVIDERREVIEW = "ProviderReview";
	static final String KEY_RATING = "RecommendRating";
	static final String KEY_RESCHEDULEACCESS = "RescheduleAccess";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_SPECALITIES = "Code";
	static final String KEY_STATE = "State";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_TIMESTART = "TimeStart";
	static final String KEY_USER = "User";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_USERID = "UserId";
	static final String KEY_WORKDAYS = "Code";
	/**
	 * Holds null, so doInBackground stores each appointment's full provider name in the row map
	 * under the null key, which HashMap accepts; any reader of that value has to look it up with
	 * null.
	 */
	static final String KEY_APPOINTMENT_PNAME = null;
	/**
	 * Empty string appended between key and value in getWorkdays and getSpecilist, so each key and
	 * value are joined with nothing in between.
	 */
	static final Object MAP_KEYVALUE_SEPERATOR = "";
	
	/**
	 * Employee identity from the intent. The code expects exactly one of emp_userId and userId to
	 * be non-null: when only this one is set the screen lists a provider's appointments, and later
	 * screens receive the EMPLOYEE* extras instead of the customer ones.
	 */
	String emp_userId;
	String emp_name;
	String emp_emailId;
	/**
	 * aid through aaddr, astatus and the lowercase adminCancel and adminReschedule are filled only
	 * by the list's item click handler, from the tapped row's TextViews, and are read by the
	 * context menu callbacks.
	 */
	String aid;
	String acname;
	String aaddr;
	String astatus;
	/**
	 * Overwritten for every appointment parsed in doInBackground, so after loading they hold the
	 * last appointment's values; the cancel and reschedule checks use the per-row lowercase fields
	 * instead.
	 */
	String AdminCancel;
	String AdminReschedule;
	String adminCancel;
	String adminReschedule;
	/**
	 * Start time of the tapped row in the "h:mm AM/PM" form expected by getFinalTime.
	 */
	String atime;
	String aname;
	String adate;
	/**
	 * Written from the background thread once per parsed appointment, so each ends up holding the
	 * last appointment's value.
	 */
	String time;
	String date;
	String status;
	String Line1;
	String address1;
	String address;
	String companyName;
	String pname;
	String app_id;
	String userId;
	/**
	 * Filled only by the cancel branch: date12 is the appointment's date, date2 today's date,
	 * time1 the appointment's start time and time2 the current time, each parsed with the patterns
	 * used there.
	 */
	Date date12;
	Date time2;
	Date time1;
	Date date2;
	String firstName;
	String lastName;
	String emailId;
	String CompanyName;
	String logo;
	String useraddid;
	UserAppoinmentsCustomAdapter adapter;
	ImageView logoimg;
	Bitmap bmp;
	String rolename;
	ListView lv;
	TextView noAppointments;
	/**
	 * Created in onCreate before the task is executed; ProgressTask shows it in onPreExecute and
	 * dismisses it in onPostExecute.
	 */
	private ProgressDialog dialog;
	String AppId;
	String bgColor;
	/**
	 * line1, Line2, CodeType, City1, State, EmployeeProviderId and Company_Name are set from the
	 * matching provider record during reschedule and forwarded to the reschedule screen.
	 */
	String line1=null;
	String Line2=null;
	String CodeType=null;
	String City1=null;
	/**
	 * Set by getWorkdays only when its request is parsed without error, and read by the reschedule
	 * branch as the WORKDAYS extra.
	 */
	String workdaysString=null;
	String State=null;
	String specialityString=null;
	String CompanyId=null;
	String EmployeeProviderId=null;
	/**
	 * Result of getSpecilist; reset to empty at the start of each call, then set to the decoded,
	 * comma-separated specialities.
	 */
	String FinalString =null;
	String Company_Name=null;
	String ForeColor;
	String HeaderTextColor;
	/**
	 * Theme number returned by Utils. Values 7 to 11 enable the colour and font customisation
	 * below; values 1 to 5 pick fixed background drawables on old API levels.
	 */
	int theme;
	TextView header;
	
	
	/**
	 * One map per appointment, filled by doInBackground and shown by the adapter; onPostExecute
	 * uses its size to decide between the list and the empty-list message.
	 */
	ArrayList<HashMap<String, String>> appolist = new ArrayList<HashMap<String, String>>();
	 String TabColor;
	 String TitleVisible;
	 String LogoVisible;
	 String AppName;
	 String ButtonTextColor;
	 String FontSize;
	 String FontStyle;
	 String FontWeight;
	 String ButtonFontSize;
	 String ButtonFontStyle;
	 String ButtonFontWeight;
	 String HeaderFontSize;
	 String HeaderFontStyle;
	 String HeaderFontWeight;
	 /**
	  * Asset paths chosen from the header and button style names; they stay null when a style name
	  * matches none of the six known names, and then the typeface is null too.
	  */
	 String fontpath1,fontpath3;
	 Typeface typeface1;
	 Typeface typeface3;
	// inactivity timeout of 30 minutes, in milliseconds
	Waiter waiter = new Waiter(30*60*1000L, this);
	/**
	 * Sets up the whole screen in one pass. Colour work for themes 7 to 11 runs before the try
	 * block, so for those themes the bgColor and HeaderTextColor extras must be present;
	 * everything from the back button onward sits inside one try, so any exception there, such as
	 * an unparseable colour string, skips the remaining steps including the appointment load.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		   super.onCreate(savedInstanceState);
		   setContentView(R.layout.user_appointments);
		   
		   // Animation loaded from a resource id and played on the logo each time it is tapped,
		   // just before navigating away.
		   final Animation logoAnimation = AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		    
			Intent in = getIntent();
			//Receiving the Values from previous activity
			userId = in.getStringExtra("UserId");
			
			firstName=in.getStringExtra("FirstName");
			lastName=in.getStringExtra("LastName");
			emailId = in.getStringExtra(KEY_EMAIL);
			emp_userId = in.getStringExtra("EMPLOYEEUSERID");
			emp_name= in.getStringExtra("EMPLOYEENAME");
			emp_emailId = in.getStringExtra("EMPLOYEEMAILID");
			useraddid = in.getStringExtra(KEY_USERADDRID);
			CompanyName =in.getStringExtra(KEY_COMPANYNAME);
			// The company id travels under the literal key "KEY_COMPANYID", not under one of the
			// constants, and is forwarded under that same key.
			CompanyId=in.getStringExtra("KEY_COMPANYID");
			logo = in.getStringExtra(KEY_COMPANYLOGO);	
			rolename=in.getStringExtra(KEY_ROLENAME);
			AppId=in.getStringExtra("AppId");	
			bgColor=in.getStringExtra("bgColor");
			ForeColor=in.getStringExtra("ForeColour");
			HeaderTextColor=in.getStringExtra("HeaderTextColor");
			AppName=in.getStringExtra("AppName");
			 
			 ButtonTextColor=in.getStringExtra("ButtonTextColor");
			 //Fonts
			 TabColor = in.getStringExtra("TabColor");
			 FontSize = in.getStringExtra("FontSize");
			 FontStyle = in.getStringExtra("FontStyle");
			 FontWeight = in.getStringExtra("FontWeight");
			 ButtonFontSize = in.getStringExtra("ButtonFontSize");
			 ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
			 ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
			 HeaderFontSize = in.getStringExtra("HeaderFontSize");
			 HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
			 HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
			 theme = Utils.onActivityCreateSetTheme(this);
			 // Missing keys default to empty. With themes 7 to 11 and both values empty, none of
			 // the visibility branches below matches, so the logo is never decoded, gets no click
			 // listener, and both views keep their layout defaults.
			 LogoVisible = in.getExtras().getString("LogoVisible", "");
			 TitleVisible = in.getExtras().getString("TitleVisible", "");
			 
			 //Applying Color For New Themes Only Text Color and BackGround Color
             View bgColrview = findViewById(R.id.randomViewInMainLayout);
			 header = (TextView)findViewById(R.id.header);
          //Root view whose background is themed
    		 View Rootview = bgColrview.getRootView();
    		// For themes 7 to 11 an empty bgColor falls back to white, while an empty
    		// HeaderTextColor leaves the header's layout colour untouched.
    		if(theme==7||theme==8||theme==9||theme==10||theme==11)
    		 {
    			 if(!bgColor.equalsIgnoreCase("")){
						Rootview.setBackgroundColor(Color.parseColor(bgColor));
						}
						else{
						Rootview.setBackgroundColor(Color.WHITE);}
						
				 if(!HeaderTextColor.equalsIgnoreCase("")){
					 header.setTextColor(Color.parseColor(HeaderTextColor));
					 }
    		 }
    		// On API level 13 and below, themes 1 to 5 get fixed backgrounds, with themes 2 and 3
    		// both using the white drawable. This cannot override the block above because it only
    		// covers themes outside 7 to 11.
    		int sdkVersion = Build.VERSION.SDK_INT;
    		if (sdkVersion <= 13 && theme==1) {
    			Rootview.setBackgroundResource(R.drawable.iconview_theme);
    		} else if (sdkVersion <= 13 && theme==2) {
    			Rootview.setBackgroundResource(R.drawable.white);
    		} else if (sdkVersion <= 13 && theme==3) {
    			Rootview.setBackgroundResource(R.drawable.white);
    		} else if (sdkVersion <= 13 && theme==4) {
    			Rootview.setBackgroundResource(R.drawable.theme3);
    		}else if (sdkVersion <= 13 && theme==5) {
    			Rootview.setBackgroundResource(R.drawable.themetile);
    		} 
			try
		   	 {
			  //back button
         Button backBtn=(Button)findViewById(R.id.apbackbtn);
		//Applying Color For New Themes Only Text Color and Tab Color
				 if(theme==7||theme==8||theme==9||theme==10||theme==11)
				 {
					 // TabColor is checked only for being empty, while ButtonTextColor is also
					 // checked for null. The text colour is applied only when a tab colour is set
					 // as well.
					 if(!TabColor.equalsIgnoreCase(""))
					 {
						backBtn.setBackgroundColor(Color.parseColor(TabColor));
						if(ButtonTextColor != null && !ButtonTextColor.equalsIgnoreCase(""))
						{
							backBtn.setTextColor(Color.parseColor(ButtonTextColor));
						}
					 }
					 // Maps six known header style names to bundled font files; comparison ignores
					 // case, so "verdana" and "Verdana" load the same file.
					 if(!HeaderFontStyle.equalsIgnoreCase(""))
					 {
						 if(HeaderFontStyle.equalsIgnoreCase("Arial"))
							{
								 fontpath1 = "fonts/arial.ttf";
							}	 
							else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
							 {
								  fontpath1 = "fonts/courier new.ttf";
							 } 
							else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
							  {
								fontpath1 = "fonts/georgia regular.ttf";
							  }  
							
							else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
							{
								fontpath1 = "fonts/times new roman regular.ttf";
							}  
							else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
							{
								fontpath1 = "fonts/Trebuchet MS.ttf";
							}   
							else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
							{
								fontpath1 = "fonts/verdana regular.ttf";
							}
						 // With no match the header gets a null typeface rather than a font.
						 // createFromAsset throws when the asset file is missing, which lands in
						 // the catch below and stops the list from loading.
						 typeface1 = fontpath1 == null ? null : Typeface.createFromAsset(getAssets(), fontpath1);
						 header.setTypeface(typeface1);	
					 }
					 // Same name-to-file mapping as for the header, applied to the back button's
					 // typeface.
					 if(!ButtonFontStyle.equalsIgnoreCase(""))
					 {
						 if(ButtonFontStyle.equalsIgnoreCase("Arial"))
							{
								 fontpath3 = "fonts/arial.ttf";
							}	 
							else if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
							 {
								  fontpath3 = "fonts/courier new.ttf";
							 } 
							else if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
							  {
								fontpath3 = "fonts/georgia regular.ttf";
							  }  
							
							else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
							{
								fontpath3 = "fonts/times new roman regular.ttf";
							}  
							else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
							{
								fontpath3 = "fonts/Trebuchet MS.ttf";
							}   
							else if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
							{
								fontpath3 = "fonts/verdana regular.ttf";
							}
						 typeface3 = fontpath3 == null ? null : Typeface.createFromAsset(getAssets(), fontpath3);
						 backBtn.setTypeface(typeface3);
					 }
					
				 }
				
			// Finishing returns to whichever screen started this one; no result is set.
			backBtn.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					finish();
					
				}
			});
			logoimg = (ImageView)findViewById(R.id.aplogo);
			// Themes outside 7 to 11 always show the logo. The logo extra must be a Base64 string.
			// When the decoded bytes are not an image, decodeByteArray returns null and the
			// ImageView keeps its layout drawable.
			if(theme!=7&&theme!=8&&theme!=9&&theme!=10&&theme!=11){
				
				byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
		        bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		        if (bmp != null)
					logoimg.setImageBitmap(bmp);
		        // The three logo listeners in this method behave the same. Each plays the
		        // animation, then with no one signed in opens the home screen chosen by stored
		        // preferences, and otherwise opens UserMenu with every identity and style extra.
		        logoimg.setOnClickListener(new View.OnClickListener() {
					

					@Override
					public void onClick(View arg0) 
					{
						logoimg.startAnimation(logoAnimation);
						
						System.out.println("HOMEPAGE");
						// Neither a customer nor an employee id came with the intent, so the home
						// screen is chosen from the "Homesettings" preferences; missing
						// preferences read as empty strings.
						if(userId==null && emp_userId==null)
						{
							// no one is logged in: go to the home page of the configured theme
							SharedPreferences Homesettings = getSharedPreferences("Homesettings", MODE_PRIVATE);
							String IconsEnable = Homesettings.getString("IconsEnable", "");
							String ThemeStyle = Homesettings.getString("ThemeStyle", "");
							// IconsEnable must equal "true", ignoring case, for ThemeStyle to be
							// consulted. Some style names are compared case-sensitively and others
							// ignoring case, and a style matching no branch starts nothing,
							// leaving the user on this screen.
							if(IconsEnable.equalsIgnoreCase("true"))
							{
								if(ThemeStyle.equalsIgnoreCase("IconView"))
								{
									Intent in = new Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileviewwithLogoandbigbutton"))
								{
									Intent in = new Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
								{
									Intent in = new Intent(getApplicationContext(),TileviewwithLogoandbigbuttonforBurgerEm.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("ListViewWithoutIcon")||ThemeStyle.equals("ListViewWithoutLogo"))
								{
									Intent in = new Intent(getApplicationContext(),ListViewWithoutIcon.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileViewwithLogo"))
								{
									Intent in = new Intent(getApplicationContext(),TileViewwithLogo.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("ListView"))
								{
									Intent in = new Intent(getApplicationContext(),BusinessHomeListColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("TileView"))
								{
									Intent in = new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("Scroll X")||ThemeStyle.equalsIgnoreCase("Scroll XLower"))
								{
									Intent in = new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("Manorama"))
								{
									Intent in = new Intent(getApplicationContext(),SingleLocation.class);
									startActivity(in);
								}
							}
							else
							{
								// Icons disabled, or the preference absent, always leads to the
								// plain list home screen.
								Intent in = new Intent(getApplicationContext(),BusinessHomeList.class);
								startActivity(in);
							}
						}
						else
						{
							// Both the employee and customer extras are put in the intent;
							// whichever identity is absent is passed as null, which UserMenu can
							// use to tell the two apart.
							Intent in = new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("EMPLOYEEUSERID", emp_userId);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("EMPLOYEEMAILID", emp_emailId);
			  				in.putExtra(KEY_USERID, userId);
			  				in.putExtra(KEY_FIRSTNAME, firstName);
			  				in.putExtra("AppId", AppId);
			  				in.putExtra("bgColor", bgColor);
			  				in.putExtra(KEY_LASTNAME, lastName);
			  				in.putExtra(KEY_EMAIL, emailId);
			  				in.putExtra(KEY_COMPANYNAME, CompanyName);
		  					in.putExtra("KEY_COMPANYID", CompanyId);
			  				in.putExtra(KEY_COMPANYLOGO, logo);
			  				in.putExtra("ForeColour", ForeColor);
			  				in.putExtra("HeaderTextColor", HeaderTextColor);
			  				in.putExtra(KEY_USERADDRID, useraddid);
			  				in.putExtra("AppName", AppName);
			  				in.putExtra("ButtonTextColor", ButtonTextColor);
			  				in.putExtra("TabColor", TabColor);
							in.putExtra("FontSize", FontSize);
							in.putExtra("FontStyle", FontStyle);
							in.putExtra("FontWeight", FontWeight);
							in.putExtra("ButtonFontSize", ButtonFontSize);
							in.putExtra("ButtonFontStyle", ButtonFontStyle);
							in.putExtra("ButtonFontWeight",	ButtonFontWeight);
							in.putExtra("HeaderFontSize", HeaderFontSize);
							in.putExtra("HeaderFontStyle", HeaderFontStyle);
							in.putExtra("HeaderFontWeight",	HeaderFontWeight);
							startActivity(in);
						}
					}
					
				});
			}else if(LogoVisible.equalsIgnoreCase("true")&&TitleVisible.equalsIgnoreCase("true")){	
				
				// Themes 7 to 11 with both logo and title visible: the logo is decoded as for the
				// other themes and the header stays shown.
				byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
		        bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		        if (bmp != null)
					logoimg.setImageBitmap(bmp);
		        // Identical to the first logo listener, including the stored-preference lookup for
		        // guests.
		        logoimg.setOnClickListener(new View.OnClickListener() {
					

					@Override
					public void onClick(View arg0) 
					{
						logoimg.startAnimation(logoAnimation);
						
						System.out.println("HOMEPAGE");
						if(userId==null && emp_userId==null)
						{
							// no one is logged in: go to the home page of the configured theme
							SharedPreferences Homesettings = getSharedPreferences("Homesettings", MODE_PRIVATE);
							String IconsEnable = Homesettings.getString("IconsEnable", "");
							String ThemeStyle = Homesettings.getString("ThemeStyle", "");
							if(IconsEnable.equalsIgnoreCase("true"))
							{
								if(ThemeStyle.equalsIgnoreCase("IconView"))
								{
									Intent in = new Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileviewwithLogoandbigbutton"))
								{
									Intent in = new Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
								{
									Intent in = new Intent(getApplicationContext(),TileviewwithLogoandbigbuttonforBurgerEm.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("ListViewWithoutIcon")||ThemeStyle.equals("ListViewWithoutLogo"))
								{
									Intent in = new Intent(getApplicationContext(),ListViewWithoutIcon.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileViewwithLogo"))
								{
									Intent in = new Intent(getApplicationContext(),TileViewwithLogo.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("ListView"))
								{
									Intent in = new Intent(getApplicationContext(),BusinessHomeListColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("TileView"))
								{
									Intent in = new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("Scroll X")||ThemeStyle.equalsIgnoreCase("Scroll XLower"))
								{
									Intent in = new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("Manorama"))
								{
									Intent in = new Intent(getApplicationContext(),SingleLocation.class);
									startActivity(in);
								}
							}
							else
							{
								Intent in = new Intent(getApplicationContext(),BusinessHomeList.class);
								startActivity(in);
							}
						}
						else
						{
							Intent in = new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("EMPLOYEEUSERID", emp_userId);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("EMPLOYEEMAILID", emp_emailId);
			  				in.putExtra(KEY_USERID, userId);
			  				in.putExtra(KEY_FIRSTNAME, firstName);
			  				in.putExtra("AppId", AppId);
			  				in.putExtra("bgColor", bgColor);
			  				in.putExtra(KEY_LASTNAME, lastName);
			  				in.putExtra(KEY_EMAIL, emailId);
			  				in.putExtra(KEY_COMPANYNAME, CompanyName);
		  					in.putExtra("KEY_COMPANYID", CompanyId);
			  				in.putExtra(KEY_COMPANYLOGO, logo);
			  				in.putExtra("ForeColour", ForeColor);
			  				in.putExtra("HeaderTextColor", HeaderTextColor);
			  				in.putExtra(KEY_USERADDRID, useraddid);
			  				in.putExtra("AppName", AppName);
			  				in.putExtra("ButtonTextColor", ButtonTextColor);
			  				in.putExtra("TabColor", TabColor);
							in.putExtra("FontSize", FontSize);
							in.putExtra("FontStyle", FontStyle);
							in.putExtra("FontWeight", FontWeight);
							in.putExtra("ButtonFontSize", ButtonFontSize);
							in.putExtra("ButtonFontStyle", ButtonFontStyle);
							in.putExtra("ButtonFontWeight",	ButtonFontWeight);
							in.putExtra("HeaderFontSize", HeaderFontSize);
							in.putExtra("HeaderFontStyle", HeaderFontStyle);
							in.putExtra("HeaderFontWeight",	HeaderFontWeight);
							startActivity(in);
						}
					}
					
				});
			}else if(LogoVisible.equals("true")){
				
				// Hiding the Companyname textview
				header.setVisibility(View.GONE);
				// Placing the Company logo in the Imageview
				byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
		        bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		        if (bmp != null)
					logoimg.setImageBitmap(bmp);
				
		        // This branch is reached when LogoVisible equals "true" exactly, case-sensitively,
		        // and TitleVisible is not "true"; only the logo is shown, with the same navigation
		        // listener.
		        logoimg.setOnClickListener(new View.OnClickListener() {
					

					@Override
					public void onClick(View arg0) {
					logoimg.startAnimation(logoAnimation);
						
						System.out.println("HOMEPAGE");
						if(userId==null && emp_userId==null)
						{
							// no one is logged in: go to the home page of the configured theme
							SharedPreferences Homesettings = getSharedPreferences("Homesettings", MODE_PRIVATE);
							String IconsEnable = Homesettings.getString("IconsEnable", "");
							String ThemeStyle = Homesettings.getString("ThemeStyle", "");
							if(IconsEnable.equalsIgnoreCase("true"))
							{
								if(ThemeStyle.equalsIgnoreCase("IconView"))
								{
									Intent in = new Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileviewwithLogoandbigbutton"))
								{
									Intent in = new Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
								{
									Intent in = new Intent(getApplicationContext(),TileviewwithLogoandbigbuttonforBurgerEm.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("ListViewWithoutIcon")||ThemeStyle.equals("ListViewWithoutLogo"))
								{
									Intent in = new Intent(getApplicationContext(),ListViewWithoutIcon.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileViewwithLogo"))
								{
									Intent in = new Intent(getApplicationContext(),TileViewwithLogo.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("ListView"))
								{
									Intent in = new Intent(getApplicationContext(),BusinessHomeListColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("TileView"))
								{
									Intent in = new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("Scroll X")||ThemeStyle.equalsIgnoreCase("Scroll XLower"))
								{
									Intent in = new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("Manorama"))
								{
									Intent in = new Intent(getApplicationContext(),SingleLocation.class);
									startActivity(in);
								}
							}
							else
							{
								Intent in = new Intent(getApplicationContext(),BusinessHomeList.class);
								startActivity(in);
							}
						}
						else
						{
							Intent in = new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("EMPLOYEEUSERID", emp_userId);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("EMPLOYEEMAILID", emp_emailId);
			  				in.putExtra(KEY_USERID, userId);
			  				in.putExtra(KEY_FIRSTNAME, firstName);
			  				in.putExtra("AppId", AppId);
			  				in.putExtra("bgColor", bgColor);
			  				in.putExtra(KEY_LASTNAME, lastName);
			  				in.putExtra(KEY_EMAIL, emailId);
			  				in.putExtra(KEY_COMPANYNAME, CompanyName);
		  					in.putExtra("KEY_COMPANYID", CompanyId);
			  				in.putExtra(KEY_COMPANYLOGO, logo);
			  				in.putExtra("ForeColour", ForeColor);
			  				in.putExtra("HeaderTextColor", HeaderTextColor);
			  				in.putExtra(KEY_USERADDRID, useraddid);
			  				in.putExtra("AppName", AppName);
			  				in.putExtra("ButtonTextColor", ButtonTextColor);
			  				in.putExtra("TabColor", TabColor);
							in.putExtra("FontSize", FontSize);
							in.putExtra("FontStyle", FontStyle);
							in.putExtra("FontWeight", FontWeight);
							in.putExtra("ButtonFontSize", ButtonFontSize);
							in.putExtra("ButtonFontStyle", ButtonFontStyle);
							in.putExtra("ButtonFontWeight",	ButtonFontWeight);
							in.putExtra("HeaderFontSize", HeaderFontSize);
							in.putExtra("HeaderFontStyle", HeaderFontStyle);
							in.putExtra("HeaderFontWeight",	HeaderFontWeight);
							startActivity(in);
						}
					}
					
				});
			    				
				
			}else if(TitleVisible.equalsIgnoreCase("true")){
				
				// Hiding the logo ImageView
				logoimg.setVisibility(View.GONE);
				
			}else if(LogoVisible.equalsIgnoreCase("false")&&TitleVisible.equalsIgnoreCase("false")){
				
				// Both flags explicitly "false" hides logo and header; any other combination not
				// matched above leaves both as laid out.
				logoimg.setVisibility(View.GONE);
				header.setVisibility(View.GONE);
			}
			 			
		    lv = getListView();
			// A transparent cache colour hint stops the list from painting a solid colour behind
			// rows while scrolling, so the themed background stays visible.
			getListView().setCacheColorHint(Color.TRANSPARENT);
			if(theme==7||theme==8||theme==9||theme==10||theme==11)
			{
				
			 // Themes 7 to 11 make the list itself transparent so the root background colour set
			 // earlier shows through the rows.
			 lv.setBackgroundColor(Color.TRANSPARENT);
			}
		
			dialog = new ProgressDialog(this);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        dialog.setMessage("Loading Appointments...");
	        // Cancelable means the back key dismisses the spinner, but the task keeps running and
	        // still fills the list when it finishes.
	        dialog.setCancelable(true);
	        // load the appointments in the background
	        ProgressTask downloadTask = new ProgressTask();
	        // The task reads the intent again in its own fields, so it must be created after the
	        // intent is in place, which it is by onCreate.
	        downloadTask.execute();
		   	 }catch (Exception e) {
		   		// Any exception during setup is only printed; the activity stays open, possibly
		   		// without listeners or a loaded list.
		   		e.printStackTrace();
			}
			
	}
	/**
	 * Runs each time this screen stops being visible. The waiter is started only when no process
	 * of this app's uid reports foreground importance, so moving to another screen of the same app
	 * leaves it idle.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foreground = isAppForground();
 		System.out.println("foregroun"+foreground);
		if(!foreground)
		{
			try 
			{
			    this.waiter.start();					
			}
			catch(Exception e)
			{
				// a waiter can only be started once, so start a fresh one
				Waiter waiter1 = new Waiter(30*60*1000L, this);
				//starting again
				waiter1.start();
				// The replacement is kept in the field so the next onRestart interrupts the
				// running one.
				this.waiter = waiter1;
			}
		}
	}
	/**
	 * On return, the waiter is interrupted only if the app process is reported in the foreground;
	 * the log label printed here reads "onStop".
	 */
	@Override
	protected void onRestart() 
	{
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
 		System.out.println("foregroun"+foreground);
		if(foreground)
		{
			this.waiter.interrupt();
		}			  
	}
	/**
	 * Scans every running process and matches on the app's uid rather than its package name, so
	 * any process sharing the uid counts. Returns true if at least one match has foreground
	 * importance and false otherwise, including when none match.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
	    List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
	    Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
	    boolean isInForground = false;
	    while (i.hasNext()) 
	    {
	          ActivityManager.RunningAppProcessInfo info = i.next();

	          if(info.uid == getApplicationInfo().uid)
	          {
	               if(info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
	               {
	                     isInForground = true;                         
	               }
	          }
	    }
	    return isInForground;
	}
	 /**
	  * Inflates the appointment menu each time it opens. A status of "CheckedIn" hides the
	  * check-in item and "CheckIn" hides the other status item; any other status shows all items.
	  * astatus must already be set by a row tap, because a long press on the registered list also
	  * reaches this method.
	  */
	 @Override
		public void onCreateContextMenu(ContextMenu menu, View v,
				ContextMenu.ContextMenuInfo menuInfo) {
			super.onCreateContextMenu(menu, v, menuInfo);
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.user_appoinments_menu, menu);
			menu.setHeaderTitle("Select");
			
			if(astatus.equals("CheckedIn")){
				menu.findItem(R.id.checkin).setVisible(false);
			}else if(astatus.equals("CheckIn")){
				
				menu.findItem(R.id.checkedin).setVisible(false);
			}
			
		}
	 
	 
	 
	 /**
	  * Handles the chosen action synchronously using the tapped row's fields. Every request is
	  * posted on the main thread, so the screen is frozen until each reply arrives.
	  */
	 @Override
		public boolean onContextItemSelected(MenuItem item) {
			

		 String cdate = null;
		 String fstring;
			// Permitting everything for the UI thread is what stops Android from throwing
			// NetworkOnMainThreadException for the blocking HTTP calls below.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
			switch (item.getItemId()) {
			case R.id.checkin:
				String myxml = null;
				// The update request is built only for status "CheckIn"; the menu already hides
				// this item for "CheckedIn", and for any other status myxml stays null.
				if (astatus.equals("CheckIn")) {
					myxml = "<UpdateAppointmentRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><appointment><AppointmentId>"+ aid+ "</AppointmentId><Status>CheckedIn</Status></appointment></UpdateAppointmentRequest>";
				}
						
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost("https://api.example/Services/Appointmentservice.svc/json/UpdateXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost.getURI().getPath());
				StringEntity se = null;
				 
				try {
					se = new StringEntity(myxml, "UTF-8");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				// The entity is typed text/xml, but the explicit request header declares
				// application/xml with UTF-8.
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(se);
				
				HttpResponse response = null;
				try {
					response = httpClient.execute(httpPost);
					Log.i("WCFS", response.getStatusLine().toString());// displays in Log the response status line
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Success is the exact status line text, so a 200 reported with a different
				// protocol version or reason phrase, for example "HTTP/1.0 200 OK", shows the
				// error toast instead.
				if (response != null && response.getStatusLine().toString().equals("HTTP/1.1 200 OK")){

					// After a successful check-in the user is sent to UserMenu rather than back to
					// a refreshed list. The employee variant passes the address id as
					// "EMPLOYEEADDRID" and the customer variant as "AddressId".
					if (userId == null && emp_userId != null) {
						Intent in = new Intent(getApplicationContext(),UserMenu.class);

						in.putExtra("EMPLOYEEUSERID", emp_userId);
						in.putExtra("EMPLOYEENAME", emp_name);
						in.putExtra("EMPLOYEEMAILID", emp_emailId);
						in.putExtra("EMPLOYEEADDRID", useraddid);
						in.putExtra("CompanyName", CompanyName);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra("AppId", AppId);
						  in.putExtra("bgColor", bgColor);
						in.putExtra("Logo", logo);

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
						in.putExtra("ButtonFontWeight",	ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight",	HeaderFontWeight);
						
						startActivity(in);
					} else if (emp_userId == null && userId != null) {
						
						Intent in = new Intent(getApplicationContext(),UserMenu.class);
						in.putExtra("UserId", userId);
						in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("UserEmail", emailId);
						in.putExtra("AddressId", useraddid);
						in.putExtra("CompanyName", CompanyName);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra("AppId", AppId);
						  in.putExtra("bgColor", bgColor);
						in.putExtra("Logo", logo);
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
						in.putExtra("ButtonFontWeight",	ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight",	HeaderFontWeight);
						
						startActivity(in);
					}
				} else {
					Toast.makeText(getBaseContext(), "ERROR",
							Toast.LENGTH_SHORT).show();
				}
				break;
			// Cancellation is refused when the company disallows it, when the appointment date is
			// before today, or when it is today and its start time is before the current time.
			// Otherwise a delete request is posted.
			case R.id.cancel:
				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
				cdate = df.format(c.getTime()).toString();
				System.out.println("bdate " + adate);
				System.out.println("Cdate " + cdate);
				System.out.println("timeStart " + time);
				 // Converts the row's displayed time to 24-hour text so it can be parsed with the
				 // same pattern as the current time, for example "2:30 PM" becomes "14:30".
				 fstring = getFinalTime(atime);
				long tim = System.currentTimeMillis();
				// The "kk" pattern counts hours 1 to 24, so just after midnight the current time
				// formats as "24:15"; when parsed back with the same pattern, hour 24 is treated
				// as hour 0.
				SimpleDateFormat df1 = new SimpleDateFormat("kk:mm");
				String curTime = df1.format(tim);
				System.out.println("Time : "+curTime);
				
				String pattern = "kk:mm";
				String pattern1 = "MM/dd/yyyy";
				SimpleDateFormat sdf1 ;
				SimpleDateFormat sdf11 ;
				
				// Times are parsed without a date, so time1 and time2 share the same base day and
				// compare by time of day only. On a ParseException the Date fields keep whatever
				// they held before.
				try {
					 sdf1 = new SimpleDateFormat(pattern);
					 time1 = sdf1.parse(fstring);
					 time2 = sdf1.parse(curTime);
					
					 sdf11 = new SimpleDateFormat(pattern1);
					 date12 = sdf11.parse(adate);
					date2 = sdf11.parse(cdate);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				 // The lowercase flag read from the tapped row is compared with the text "false";
				 // any other text, including empty, allows cancelling. The break leaves the switch
				 // without posting anything.
				 if(adminCancel.equals("false")){
					 noAppointments = (TextView)findViewById(R.id.noAppointments);
			         noAppointments.setVisibility(View.VISIBLE);
			         noAppointments.setText(acname+" doesn't allows users to Cancel Appointments");
			         break;
				 }else{

				 // Example: for an appointment today at "2:30 PM" while the clock reads 15:00, the
				 // dates are equal and 14:30 is before 15:00, so cancellation is refused; at 14:00
				 // it would proceed.
				 if(date12.before(date2)){
					 noAppointments = (TextView)findViewById(R.id.noAppointments);
			         noAppointments.setVisibility(View.VISIBLE);
			         noAppointments.setText("You Can't Cancel This Appointment");
			        break;
				 }else if(date12.equals(date2) && time1.before(time2)){ 
					 noAppointments = (TextView)findViewById(R.id.noAppointments);
			         noAppointments.setVisibility(View.VISIBLE);
			         noAppointments.setText("You Can't Cancel This Appointment");
			        break;
				 }else{
					 
				
				// The delete request carries only the appointment id from the tapped row.
				myxml = "<DeleteAppointmentRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><AppointmentId>"+aid+"</AppointmentId></DeleteAppointmentRequest>";
				
				HttpClient httpClient2 = new DefaultHttpClient();
				HttpPost httpPost2 = new HttpPost("https://api.example/Services/Appointmentservice.svc/json/DeleteXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost2.getURI().getPath());
				StringEntity se2 = null;
 
				try {
					se2 = new StringEntity(myxml, "UTF-8");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				se2.setContentType("text/xml");
				httpPost2.setHeader("Content-Type", "application/xml;charset=UTF-8");
				httpPost2.setEntity(se2);
				
				HttpResponse response2 = null;
				try {
					response2 = httpClient2.execute(httpPost2);
					Log.i("WCFS", response2.getStatusLine().toString());// displays in Log the response status line
           
				} catch (ClientProtocolException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				// The same exact status-line test as check-in; only then is the success toast
				// shown and the user moved to UserMenu.
				if(response2 != null && response2.getStatusLine().toString().equals("HTTP/1.1 200 OK"))
				{
				Toast.makeText(getBaseContext(), "Your Appointment was Cancelled Succesfully",
						Toast.LENGTH_LONG).show();
				if (userId == null && emp_userId != null) {
					Intent in = new Intent(getApplicationContext(),UserMenu.class);

					in.putExtra("EMPLOYEEUSERID", emp_userId);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra("EMPLOYEEMAILID", emp_emailId);
					in.putExtra("EMPLOYEEADDRID", useraddid);
					in.putExtra("CompanyName", CompanyName);
					in.putExtra("AppId", AppId);
					  in.putExtra("bgColor", bgColor);
					 in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("Logo", logo);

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
					in.putExtra("ButtonFontWeight",	ButtonFontWeight);
					in.putExtra("HeaderFontSize", HeaderFontSize);
					in.putExtra("HeaderFontStyle", HeaderFontStyle);
					in.putExtra("HeaderFontWeight",	HeaderFontWeight);
					
					startActivity(in);

				} else if (userId != null && emp_userId == null) {

					Intent in = new Intent(getApplicationContext(),UserMenu.class);
					in.putExtra("UserId", userId);
					in.putExtra("FirstName", firstName);
					in.putExtra("LastName", lastName);
					in.putExtra("UserEmail", emailId);
					in.putExtra("AddressId", useraddid);
					in.putExtra("CompanyName", CompanyName);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("AppId", AppId);
					in.putExtra("bgColor", bgColor);
					in.putExtra("Logo", logo);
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
					in.putExtra("ButtonFontWeight",	ButtonFontWeight);
					in.putExtra("HeaderFontSize", HeaderFontSize);
					in.putExtra("HeaderFontStyle", HeaderFontStyle);
					in.putExtra("HeaderFontWeight",	HeaderFontWeight);
					
					startActivity(in);

				}
		    	} else{
		    		// Any reply other than an exact "HTTP/1.1 200 OK", or no reply at all, keeps
		    		// the user on this screen with this toast.
		    		Toast.makeText(getBaseContext(), "Unable to Cancel the Appointment",
							Toast.LENGTH_LONG).show();
		   }
		}
				}
		         break;
			// Rescheduling compares whole days between today and the appointment date, both parsed
			// from "MM/dd/yyyy" text so each sits at local midnight.
			case R.id.reschedule:
				 Date date1 = new Date(); 
			     SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			     final String currentDateandTime = sdf.format(date1); 
			     System.out.println("currentDateandTime " + currentDateandTime);
			     Calendar cal1 = new GregorianCalendar();
			     Calendar cal2 = new GregorianCalendar();
			     double Days = 0.0;
			     try {
			    	 Date date2 = sdf.parse(currentDateandTime);
						cal1.setTime(date2);
					    date2 = sdf.parse(adate);
						cal2.setTime(date2);
					    // Arguments are in the order today, appointment, so an appointment three
					    // days ahead gives -3.0 and one in the past gives a positive value.
					    Days = daysBetween(cal1.getTime(),cal2.getTime());
					  System.out.println("Daya "+Days);
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			     
			     // The reschedule flag works like the cancel flag: only the exact text "false"
			     // blocks it, and then the company name from the row is shown in the message.
			     if(adminReschedule.equals("false")){
			    	 noAppointments = (TextView)findViewById(R.id.noAppointments);
				     noAppointments.setVisibility(View.VISIBLE);
				     noAppointments.setText(acname+" doesn't allows users to Reschedule Appointments");
				    break;
			    	 
			     }else{
			     // Days of 0, meaning today, and of -2 or less, meaning two or more days ahead,
			     // are allowed. Tomorrow, at -1, and every past date, which is positive, are
			     // refused.
			     if(Days > -2 && Days != 0.0){
			    	 noAppointments = (TextView)findViewById(R.id.noAppointments);
				     noAppointments.setVisibility(View.VISIBLE);
				     noAppointments.setText("You Can't Reschedule This Appointment");
				    break;
			     }else{
					String myxml2 = null;
					String FirstName = null;
					String LastName = null;
					// The provider's displayed name is split on single whitespace characters and
					// only the first two pieces are used, so "Ann Marie Lee" searches first name
					// "Ann" and last name "Marie".
					String[] name = aname.split("\\s");
					if(name.length > 1){
						  FirstName = name[0];
						  LastName = name[1];
					}else{
						FirstName = name[0];
						LastName = "";
					}
					
					// A one-word name uses the search action by first name only; otherwise both
					// names are sent. Each name is escaped with htmlEncode so characters such as
					// '&' and '<' cannot break the XML.
					if(LastName.equalsIgnoreCase("")){
						myxml2 = "<SearchRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><FirstName>"+ TextUtils.htmlEncode(FirstName)+ "</FirstName><GetAction>GetAllEmployeesByEmpName</GetAction><TypeOfSearch>AdvancedSearch</TypeOfSearch></SearchRequest>";
					}else{
						myxml2 = "<SearchRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><FirstName>"+ TextUtils.htmlEncode(FirstName)+ "</FirstName><GetAction>GetAllEmployeesByEmpNameandLastName</GetAction><LastName>"+ TextUtils.htmlEncode(LastName)+ "</LastName><TypeOfSearch>AdvancedSearch</TypeOfSearch></SearchRequest>";
					}
				XMLParser parser1 = new XMLParser();
				HttpClient httpClient1 = new DefaultHttpClient();
				HttpPost httpPost1 = new HttpPost("https://api.example/Services/Searchservice.svc/json/Search?APIKEY=YOUR_SEARCH_API_KEY");
				Log.i("WCFS", httpPost1.getURI().getPath());
				StringEntity se1 = null;
				try {
					se1 = new StringEntity(myxml2, "UTF-8");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				se1.setContentType("text/xml");
				httpPost1.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost1.setEntity(se1);
				
				try {
					HttpResponse response1 = httpClient1.execute(httpPost1);
					Log.i("WCFS", response1.getStatusLine().toString());
					String xml1 = EntityUtils.toString(response1.getEntity());
					
					// The reply is parsed into a DOM, and every element named
					// AllEmployeesListbyEmpName anywhere under the root is scanned.
					Document e = parser1.getDomElement(xml1); // getting DOM element
					Element root = e.getDocumentElement();
					NodeList nl1 = root.getElementsByTagName(KEY_ALLEMPLIST);
					System.out.println(nl1.getLength());
					for (int i = 0; i < nl1.getLength(); i++) {
						
						NodeList idList = nl1.item(i).getChildNodes();
						System.out.println(idList.getLength());
						
						int length1 = idList.getLength();
						for (int j = 0; j < length1; j++) {
							
							HashMap<String, String> map = new HashMap<String, String>();
							// Each child node of a list element is cast to Element, so this
							// expects the list to contain only element children.
							Element e1 = (Element) idList.item(j);
							
							// adding each child node to HashMap key => value
							map.put(KEY_COMPANYNAME,parser1.getValue(e1, KEY_COMPANYNAME));
							Company_Name =parser1.getValue(e1, KEY_COMPANYNAME).toString();
							System.out.println("COMPANYNAME "+Company_Name);
							// Only providers whose company name equals the tapped row's company
							// name are used. Each match starts its own RescheduleAppointment
							// activity, so two matches would open two screens.
							if(acname.equals(Company_Name)){
								System.out.println(Company_Name);
								map.put(KEY_COMPANYNAME,parser1.getValue(e1, KEY_COMPANYNAME));
								Company_Name =parser1.getValue(e1, KEY_COMPANYNAME).toString();
								System.out.println("COMPANYNAME2 "+Company_Name);
								
								String name1 = parser1.getValue(e1, KEY_NAME).toString();
								// Capitalises only the first letter and lowercases the rest, for
								// example "jOHN" becomes "John".
								String Provider_Name = name1.substring(0, 1).toUpperCase() + name1.substring(1).toLowerCase();
								map.put(KEY_NAME, Provider_Name);
								System.out.println("Name " + parser1.getValue(e1, KEY_NAME).toString());
								map.put(KEY_ID,parser1.getValue(e1, KEY_ID));
								// The outer CompanyId field is overwritten with this provider's
								// Id, so from here on the "KEY_COMPANYID" extra sent by this
								// screen carries that value.
								CompanyId = parser1.getValue(e1, KEY_ID).toString().toString();
								System.out.println("COMPANY ID "+CompanyId);
								map.put(KEY_PROVIDERID,parser1.getValue(e1, KEY_PROVIDERID));
								EmployeeProviderId = parser1.getValue(e1, KEY_PROVIDERID).toString();
								System.out.println("COMPANY PROVIDERID "+EmployeeProviderId);
								map.put(KEY_CODETYPE,parser1.getValue(e1, KEY_CODETYPE));
								CodeType = parser1.getValue(e1, KEY_CODETYPE).toString();
								System.out.println("specilaty " + parser1.getValue(e1, KEY_CODETYPE));
								map.put(KEY_STATE,parser1.getValue(e1, KEY_STATE));
								State = parser1.getValue(e1, KEY_STATE).toString();
								System.out.println("State " + parser1.getValue(e1, KEY_STATE));
								map.put(KEY_CITY,parser1.getValue(e1, KEY_CITY));
								City1 = parser1.getValue(e1, KEY_CITY).toString();
								System.out.println("City " + parser1.getValue(e1, KEY_CITY));
								map.put(KEY_LINE1,parser1.getValue(e1, KEY_LINE1));
								line1 = parser1.getValue(e1, KEY_LINE1).toString();
								System.out.println("Line1 " + parser1.getValue(e1, KEY_LINE1));
								map.put(KEY_LINE2,parser1.getValue(e1, KEY_LINE2));
								Line2 = parser1.getValue(e1, KEY_LINE2).toString();
								System.out.println("Line2 " + parser1.getValue(e1, KEY_LINE2));
								
								// Both lookups are extra blocking requests made per matching
								// provider. The WORKDAYS extra is read from workdaysString, which
								// getWorkdays updates only on success, while SPECALITIES takes
								// getSpecilist's return value directly.
								String urlworkdays = getWorkdays(CompanyId);
								System.out.println("urlworkdays "+urlworkdays);
								
								String urlspecilist = getSpecilist(EmployeeProviderId);
								System.out.println("urlspecilist "+urlspecilist);
								String urlworkdays1 = workdaysString;
								String urlspecilist1 = FinalString;
								System.out.println("working days:- "+urlworkdays1);
								System.out.println("Speciality :- "+urlspecilist1);	
								
								// The reschedule screen receives the same provider, address and
								// style extras in both branches; only the identity extras differ,
								// EMPLOYEEUSERID and EMPLOYEEMAILID for an employee versus UserId
								// and UserEmail for a customer.
								if (userId == null && emp_userId != null) {
									
									Intent in = new Intent(getApplicationContext(),RescheduleAppointment.class);
									 System.out.println(CompanyId + " "+EmployeeProviderId + " "+ Company_Name + " "+CodeType+ " "+State + " "+City1 + " "+ Line1 +" "+ Line2);
									in.putExtra("EMPLOYEEUSERID", emp_userId);
									in.putExtra("AppointmentId", aid);
									in.putExtra(KEY_ID, CompanyId);
									in.putExtra(KEY_PROVIDERID, EmployeeProviderId);
									in.putExtra(KEY_NAME, Provider_Name);
									in.putExtra(KEY_COMPANYNAME, Company_Name);
									in.putExtra(KEY_CODETYPE, CodeType);
									in.putExtra(KEY_STATE, State);
									in.putExtra(KEY_CITY, City1);
									in.putExtra(KEY_LINE1, line1);
									in.putExtra(KEY_LINE2, Line2);  
									// The zip code is read straight from the provider element
									// rather than from a field set above.
									in.putExtra(KEY_APPOINTMENT_ZIP, parser1.getValue(e1, KEY_APPOINTMENT_ZIP));
									in.putExtra("AppId", AppId);
									  in.putExtra("bgColor", bgColor);
									in.putExtra("WORKDAYS", urlworkdays1);
									in.putExtra("SPECALITIES", urlspecilist);
									in.putExtra("APPOINTMENT_DATE", adate);

									in.putExtra("EMPLOYEEMAILID", emp_emailId);
									in.putExtra("AddressId", useraddid);
									in.putExtra("CompanyName", CompanyName);
									in.putExtra("KEY_COMPANYID", CompanyId);
									in.putExtra("Logo", logo);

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
									in.putExtra("ButtonFontWeight",	ButtonFontWeight);
									in.putExtra("HeaderFontSize", HeaderFontSize);
									in.putExtra("HeaderFontStyle", HeaderFontStyle);
									in.putExtra("HeaderFontWeight",	HeaderFontWeight);
									
									startActivity(in);
			
								} else if (userId != null && emp_userId == null) {
			
									Intent in = new Intent(getApplicationContext(),RescheduleAppointment.class);
									 System.out.println(CompanyId + " "+EmployeeProviderId + " "+ Company_Name + " "+CodeType+ " "+State + " "+City1 + " "+ Line1 +" "+ Line2);
									in.putExtra("UserId", userId);
									in.putExtra("AppointmentId", aid);
									in.putExtra(KEY_ID, CompanyId);
									in.putExtra(KEY_PROVIDERID, EmployeeProviderId);
									in.putExtra(KEY_NAME, Provider_Name);
									in.putExtra(KEY_COMPANYNAME, Company_Name);
									in.putExtra(KEY_CODETYPE, CodeType);
									in.putExtra(KEY_STATE, State);
									in.putExtra(KEY_CITY, City1);
									in.putExtra(KEY_LINE1, line1);
									in.putExtra(KEY_LINE2, Line2);
									in.putExtra(KEY_APPOINTMENT_ZIP, parser1.getValue(e1, KEY_APPOINTMENT_ZIP));
									in.putExtra("WORKDAYS", urlworkdays1);
								    in.putExtra("SPECALITIES", urlspecilist);
									    
								    in.putExtra("AppId", AppId);
								    in.putExtra("bgColor", bgColor);
									in.putExtra("UserEmail", emailId);
									in.putExtra("APPOINTMENT_DATE", adate);
									in.putExtra("AddressId", useraddid);
									in.putExtra("CompanyName", CompanyName);
									in.putExtra("KEY_COMPANYID", CompanyId);
									in.putExtra("Logo", logo);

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
									in.putExtra("ButtonFontWeight",	ButtonFontWeight);
									in.putExtra("HeaderFontSize", HeaderFontSize);
									in.putExtra("HeaderFontStyle", HeaderFontStyle);
									in.putExtra("HeaderFontWeight",	HeaderFontWeight);
			
									startActivity(in);
									
								}	
							}
						}
					}
					
				} catch (ClientProtocolException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				break;
			      }
				  }
			// The checked-in item and any other menu item fall through to here and do nothing.
			default:
				break;
			}
			// All handled branches end by returning the superclass result.
			return super.onContextItemSelected(item);
		}

	// converts a "h:mm AM/PM" time into 24-hour "kk:mm"
	private String getFinalTime(String time) {
		// Splits on ':' and then the minutes part on a whitespace character, so the input must
		// look like "7:05 PM". PM hours other than 12 gain twelve, so "7:05 PM" becomes "19:05",
		// while "12:15 PM" stays "12:15" and AM times keep their hour, so "9:00 AM" becomes
		// "9:00".
		String fstring = null;
		String[] time1 = time.split(":");

		String[] tm = time1[1].split("\\s");

		if (tm[1].toString().equals("PM") && !time1[0].equals("12")) {
			int i = Integer.parseInt(time1[0].toString()) + 12;
			System.out.println(i);
			fstring = new Integer(i).toString() + ":" + tm[0].toString();
			Log.i("fstring", fstring);
		} else {
			fstring = time1[0].toString() + ":" + tm[0].toString();
			Log.i("fstring", fstring);
		}

		System.out.println("Fstring " + fstring);

		return fstring;
	}
	
	/**
	 * Posts a provider request with CodeType Category for the given provider id, then joins the
	 * Code value of every Provider element into one comma-separated string. Blocking network call,
	 * made on the main thread from the reschedule branch.
	 */
	private String getSpecilist(String providerId) {
		System.out.println("specalitis providerid "+providerId);
		FinalString = "";
		XMLParser parser = new XMLParser();
		String myxml = "<GetProviderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CodeType>Category</CodeType><UserId>"+providerId+"</UserId></GetProviderRequest>";
		  HttpClient httpClient = new DefaultHttpClient();
          HttpPost httpPost = new HttpPost("https://api.example/Services/Providerservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
          Log.i("WCFS", httpPost.getURI().getPath());
          StringEntity se = null;

          try 
          {
              se = new StringEntity(myxml, "UTF-8");
          } 
          catch (UnsupportedEncodingException e) 
          {
              e.printStackTrace();
          }
          se.setContentType("text/xml");
          httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
          httpPost.setEntity(se);
         
          try
          {
        	  HttpResponse response = httpClient.execute(httpPost);
        	  Log.i("WCFS", response.getStatusLine().toString());//displays in Log the response status line
              String xml = EntityUtils.toString(response.getEntity());
      		Document doc4 = parser.getDomElement(xml); // getting DOM element
      		// Searches the whole document, so a Provider element at any depth contributes a value.
      		NodeList nl4 = doc4.getElementsByTagName(KEY_PROVIDER);
      		System.out.println("Specalities" + nl4.getLength());
      		StringBuilder stringBuilder2 = new StringBuilder();
      		
      		for (int i = 0; i < nl4.getLength(); i++) {
      			// creating new HashMap
      			HashMap<String, String> specality = new HashMap<String, String>();
      			Element e = (Element) nl4.item(i);
      			// adding each child node to HashMap key => value
      			specality.put(KEY_SPECALITIES,parser.getValue(e, KEY_SPECALITIES));
      			// Each map holds one entry, so this loop runs once per Provider element; ", " goes
      			// before every value except the first appended.
      			for (String key : specality.keySet()){
      		           if (stringBuilder2.length() > 0) {
      		        	   stringBuilder2.append(", ");
      		           }
      		           String value = specality.get(key);
      		          
      		           System.out.println(value);
      		           try {
      		        	   // URL-encoding "Code" gives "Code", and dropping its first four
      		        	   // characters leaves an empty string, so only the encoded value is
      		        	   // actually appended.
      		        	   stringBuilder2.append((key != null ? URLEncoder.encode(key,"UTF-8").substring(4): ""));
      		               stringBuilder2.append(MAP_KEYVALUE_SEPERATOR).append(value != null ? URLEncoder .encode(value, "UTF-8") : "");
      		                 }
      		         catch (UnsupportedEncodingException e1) {
      		        	 // This RuntimeException is caught by the generic handler of the enclosing
      		        	 // try, so FinalString stays empty.
      		        	 throw new RuntimeException("Exception Occured", e1);
      		                  }
      		             }
      			
      		}
      		
      		specialityString = stringBuilder2.toString();
      		String output = specialityString.replace("+", " ");
      		// Reverses only two of the encodings: '+' back to space and "%2F" back to '/'.
      		// Example: values "Hair Cut" and "Spa/Nails" are joined as "Hair+Cut, Spa%2FNails" and
      		// returned as "Hair Cut, Spa/Nails"; other escapes such as "%26" for '&' remain.
      		FinalString = output.replace("%2F", "/");
      		  System.out.println("OUTPUT " + FinalString);
      		System.out.println(specialityString);
          }
          catch (ClientProtocolException e) 
          {
              e.printStackTrace();
          } 
          catch (IOException e) 
          {
              e.printStackTrace();
          } 
          catch (Exception e) 
          {
              e.printStackTrace();
          }
		
		// A failed request returns an empty string.
		return FinalString;
	}
	
	/**
	 * Posts a provider request with the given company id and joins the Code of every lookup
	 * element into a comma-separated string. Returns that string on success, the raw reply text if
	 * parsing fails after the body was read, and null if the request itself fails.
	 */
	private String getWorkdays(String cid) {
		System.out.println("WORKING DAYS CID "+cid);
		XMLParser parser = new XMLParser();
		String myxml = "<GetProviderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"+cid+"</CompanyId></GetProviderRequest>";
		 HttpClient httpClient = new DefaultHttpClient();
         HttpPost httpPost = new HttpPost("https://api.example/Services/Providerservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
         Log.i("WCFS", httpPost.getURI().getPath());
         StringEntity se = null;

         try 
         {
             se = new StringEntity(myxml, "UTF-8");
         } 
         catch (UnsupportedEncodingException e) 
         {
             e.printStackTrace();
         }
         se.setContentType("text/xml");
         httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
         httpPost.setEntity(se);
         String xml = null;
         try
         {
       	  HttpResponse response = httpClient.execute(httpPost);
       	  Log.i("WCFS", response.getStatusLine().toString());//displays in Log the response status line
             xml = EntityUtils.toString(response.getEntity());
     		Document doc3 = parser.getDomElement(xml); // getting DOM element
     		NodeList nl3 = doc3.getElementsByTagName(KEY_LOOKUP);
     		System.out.println("No of working days= " + nl3.getLength());
     		StringBuilder stringBuilder = new StringBuilder();
     		
     		for (int i = 0; i < nl3.getLength(); i++) {
     			// creating new HashMap
     			HashMap<String, String> workdays = new HashMap<String, String>();
     			Element e = (Element) nl3.item(i);
     			// adding each child node to HashMap key => value
     			workdays.put(KEY_WORKDAYS,parser.getValue(e, KEY_WORKDAYS));
     			for (String key : workdays.keySet()){
     		           if (stringBuilder.length() > 0) {
     		        	   stringBuilder.append(", ");
     		           }
     		           String value = workdays.get(key);
     		          // The three-letter prefix is only logged. A value shorter than three
     		          // characters throws here, which skips to the generic catch and makes the
     		          // method return the raw reply.
     		          String val = value.substring(0,3);
     		           System.out.println(val);
     		           try {
     		        	   // As in getSpecilist, the encoded key minus four characters is empty,
     		        	   // so only the URL-encoded value is appended. Codes "Monday" and
     		        	   // "Tuesday" give "Monday, Tuesday", while a space inside a value stays
     		        	   // encoded as '+'.
     		        	   stringBuilder.append((key != null ? URLEncoder.encode(key,"UTF-8").substring(4): ""));
     		               stringBuilder.append(MAP_KEYVALUE_SEPERATOR).append(value != null ? URLEncoder .encode(value, "UTF-8") : "");
     		                 }
     		         catch (UnsupportedEncodingException e1) {
     		        	 throw new RuntimeException("Exception Occured", e1);
     		                  }
     		             }
     			
     		}
     		
     		workdaysString = stringBuilder.toString();
     		System.out.println(workdaysString);
     		// Reusing the variable makes the method return the joined string, the same text now
     		// held in workdaysString.
     		xml = workdaysString;
         }
         catch (ClientProtocolException e) 
         {
             e.printStackTrace();
         } 
         catch (IOException e) 
         {
             e.printStackTrace();
         } 
         catch (Exception e) 
         {
             e.printStackTrace();
         }
		return xml;
	}
    
	/**
	 * Loads the appointment list off the main thread. Its fields are read from the activity's
	 * intent when the task is constructed, on the UI thread in onCreate, and they shadow the
	 * activity's fields of the same names, so doInBackground uses these copies. Results go into
	 * the activity's appolist and per-appointment fields.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		
		Intent in = getIntent();
		final String userId = in.getStringExtra(KEY_USERID);
		final String rolename = in.getStringExtra(KEY_ROLENAME);
		final String firstName=in.getStringExtra(KEY_FIRSTNAME);
		final String lastName=in.getStringExtra(KEY_LASTNAME);
		final String emailId = in.getStringExtra(KEY_EMAIL);
		final String emp_userId = in.getStringExtra("EMPLOYEEUSERID");
		final String emp_name= in.getStringExtra("EMPLOYEENAME");
		final String emp_emailId = in.getStringExtra("EMPLOYEEMAILID");
		final String logo =in.getStringExtra(KEY_COMPANYLOGO);
		final String useraddid = in.getStringExtra(KEY_USERADDRID);
		final String description = in.getStringExtra(KEY_DESCRIPTION);
	                
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before the background work, so the spinner appears before any
			// request is made.
			dialog.show();
		}

		/**
		 * Chooses the request by identity: an employee gets the provider's not-checked-in
		 * appointments read from ProviderBookedAppointmentList elements, a customer gets those
		 * returned for the CheckedIn action read from AppointmentList. With both or neither id set
		 * myxml stays null, the entity cannot be built, the generic catch is reached, and the list
		 * stays empty so the no-appointments message appears.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			
			 try
           	 {
           	 XMLParser parser = new XMLParser();
           	 String myxml = null;
        	 String tag=null;
           	 if(userId == null && emp_userId!=null)
         	 {
         		  myxml = "<GetAppointmentRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetProvidernotCheckedInAppointments</GetAction><ProviderId>"+emp_userId+"</ProviderId></GetAppointmentRequest>";
         		  tag ="ProviderBookedAppointmentList";
         	 }
	             
	            else if(userId != null && emp_userId==null)
         	 {
         		 myxml = "<GetAppointmentRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><UserId>"+userId+"</UserId><GetAction>CheckedIn</GetAction></GetAppointmentRequest>";
         		 tag ="AppointmentList";
         	 }
           	 HttpClient httpClient = new DefaultHttpClient();
	         HttpPost httpPost = new HttpPost("https://api.example/Services/Appointmentservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
	         Log.i("WCFS", httpPost.getURI().getPath());
	         StringEntity se = null;

	         try 
	         {
	             se = new StringEntity(myxml, "UTF-8");
	         } 
	         catch (UnsupportedEncodingException e) 
	         {
	             e.printStackTrace();
	         }
	         se.setContentType("text/xml");
	         httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
	         httpPost.setEntity(se);
	        
	         try
	         {
	       	  HttpResponse response = httpClient.execute(httpPost);
	       	  Log.i("WCFS", response.getStatusLine().toString());//displays in Log the response status line
	             String xml = EntityUtils.toString(response.getEntity());
	     		Document doc = parser.getDomElement(xml); // getting DOM element
	     		// Every element with the chosen tag is a list; each of its child nodes becomes one
	     		// row map, cast to Element.
	     		NodeList nl = doc.getElementsByTagName(tag);
	     		System.out.println("length of the app list " + nl.getLength());
	     		if(nl.getLength()!=0){
	     		for (int i = 0; i < nl.getLength(); i++) {
	     			NodeList idList = nl.item(i).getChildNodes();
		     		System.out.println(idList.getLength());
		     		if(idList.getLength()!=0){
		     		for (int j = 0; j < idList.getLength(); j++) {
		     			// creating new HashMap
		     			HashMap<String, String> map = new HashMap<String, String>();
		     			Element e = (Element) idList.item(j);
		     			// adding each child node to HashMap key => value
		     			map.put(KEY_APPOINTMENT_ID,parser.getValue(e, KEY_APPOINTMENT_ID));
		     			app_id= parser.getValue(e, KEY_APPOINTMENT_ID).toString();
		     			System.out.println("app_id "+ app_id);
		     			map.put(KEY_APPOINTMENT_DATE,parser.getValue(e,KEY_APPOINTMENT_DATE));
		     			date = parser.getValue(e, KEY_APPOINTMENT_DATE).toString();
		     			// The provider's display name joins the Name and LastName values with one
		     			// space, for example "Jane" and "Doe" give "Jane Doe".
		     			pname= parser.getValue(e, KEY_APPOINTMENT_NAME).toString()+ " " + parser.getValue(e, KEY_APPOINTMENT_LNAME).toString();
		     			map.put(KEY_APPOINTMENT_PNAME,pname);
		     			System.out.println("Name " + pname);
		     			map.put(KEY_APPOINTMENT_STATUS,parser.getValue(e, KEY_APPOINTMENT_STATUS));
		     			status = parser.getValue(e, KEY_APPOINTMENT_STATUS).toString();
		     			map.put(KEY_APPOINTMENT_LINE1,parser.getValue(e, KEY_APPOINTMENT_LINE1));
		     			Line1= parser.getValue(e, KEY_APPOINTMENT_LINE1).toString();
		     			map.put(KEY_APPOINTMENT_CITY,parser.getValue(e, KEY_APPOINTMENT_CITY));
		     			address =parser.getValue(e, KEY_APPOINTMENT_CITY).toString();
		     			map.put(KEY_APPOINTMENT_STATE,parser.getValue(e, KEY_APPOINTMENT_STATE));
		     			// address1 becomes "City, State Zip", for example "Springfield, ST 12345",
		     			// but only the separate City, State and Zip values go into the map.
		     			address1 = address + ", "+parser.getValue(e, KEY_APPOINTMENT_STATE).toString();
		     			map.put(KEY_APPOINTMENT_ZIP,parser.getValue(e, KEY_APPOINTMENT_ZIP));
		     			address1 = address1 + " " +parser.getValue(e, KEY_APPOINTMENT_ZIP).toString();
		     			map.put(KEY_TIMESTART,parser.getValue(e, KEY_TIMESTART));
		     		    time= parser.getValue(e, KEY_TIMESTART).toString();
		     			map.put(KEY_COMPANYNAME,parser.getValue(e, KEY_COMPANYNAME));
		     			companyName= parser.getValue(e, KEY_COMPANYNAME).toString();
		     			map.put(KEY_CANCELACCESS,parser.getValue(e, KEY_CANCELACCESS));
		     			// Both access flags are stored per row in the map as well, which is where
		     			// the row's hidden AdminCancel and AdminReschedule views get the values
		     			// later copied into the lowercase fields.
		     			AdminCancel= parser.getValue(e, KEY_CANCELACCESS).toString();
		     			map.put(KEY_RESCHEDULEACCESS,parser.getValue(e, KEY_RESCHEDULEACCESS));
		     			AdminReschedule= parser.getValue(e, KEY_RESCHEDULEACCESS);
		     			// adding HashList to ArrayList
		     			  appolist.add(map);
		     			
		     		}
		     		
		     	}
     } 
  }
  
}
	         catch (ClientProtocolException e1) 
	         {
	             e1.printStackTrace();
	         } 
	         catch (IOException e1) 
	         {
	             e1.printStackTrace();
	         } 
	        
          }
	         catch (Exception e) 
	         {
	          e.printStackTrace();
	          }
	         // Nothing is returned; results travel through appolist and the activity's fields.
	         return null;
	         }

		/**
		 * Runs on the UI thread after loading. An empty appolist, whether there were no
		 * appointments or the request failed, shows the no-appointments view; otherwise the list
		 * is bound and made interactive.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		        try
		        {
		        	 dialog.dismiss();
		        	 if(appolist.size()==0)
				     {
		        		 System.out.println("SIZEZERO");
				    	 noAppointments = (TextView)findViewById(R.id.noAppointments);
				    	 noAppointments.setVisibility(View.VISIBLE);
				    	  
				     }
				     else
				     {
				    	 // Registering the list also makes a long press open the context menu
				    	 // without going through the click handler below, so the a-prefixed fields
				    	 // then keep the values of the last tapped row.
				    	 registerForContextMenu(lv);
		        // The adapter receives the theme number and colour and font values so rows can be
		        // styled to match the header and buttons.
		        adapter = new UserAppoinmentsCustomAdapter(UserAppointments.this, appolist,theme,ForeColor,HeaderTextColor,FontStyle);
				
				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							final int position, long id) 
				{
					
						// Values are read back from the row's TextViews rather than from appolist,
						// so they carry whatever text the adapter displayed, including the hidden
						// id and access-flag views.
						aid = ((TextView)view.findViewById((R.id.appid))).getText().toString();
						acname =((TextView)view.findViewById((R.id.uappCName))).getText().toString();
						aname =((TextView)view.findViewById((R.id.uappName))).getText().toString();
						adate=((TextView)view.findViewById((R.id.uappDate))).getText().toString();
						atime=((TextView)view.findViewById((R.id.uappTime))).getText().toString();
						astatus=((TextView)view.findViewById((R.id.uappStatus))).getText().toString();
						aaddr=((TextView)view.findViewById((R.id.uappAddr))).getText().toString();
						adminCancel =((TextView)view.findViewById((R.id.AdminCancel))).getText().toString();
						adminReschedule =((TextView)view.findViewById((R.id.AdminReschedule))).getText().toString();
                       // Opening the menu last matters: onCreateContextMenu reads astatus, which
                       // has to be set first.
                       openContextMenu(view);
				}
				});
				     }

		        }
		        
		        
		        catch (Exception e) 
		        {
		        	e.printStackTrace();
				}
		}
	}
	
	// whole days from d2 to d1 (negative when d2 is later)
	private double daysBetween(Date d1, Date d2){
	       // Long division truncates before the conversion to double, so the result never has a
	       // fraction; midnight today against midnight three days later gives -259200000 /
	       // 86400000 = -3.0.
	       return ((d1.getTime() - d2.getTime())/(1000 * 60 * 60 * 24));
	}
}
