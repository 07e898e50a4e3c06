/*
 * Shows the result of a restaurant table reservation. onCreate copies the booking, user, guest and
 * theme values from the launching Intent into fields, styles the screen from them, wires four
 * buttons, and starts ProgressTask. ProgressTask builds a PostRestaurantAppRequest XML body from
 * those fields on a background thread, posts it to the reservation service, and sets successCount
 * from the response status line; back on the UI thread it either fills the confirmation views or
 * shows a failure toast. The back button and onBackPressed read a ThemeStyle from the Homesettings
 * preferences and open the activity matching it, forwarding the fields and the stored restaurant
 * details as extras. onStop and onRestart start and interrupt a Waiter as the app leaves or
 * returns to the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The data fields filled from the launching Intent in onCreate are only read afterwards, by the
 * click handlers, ProgressTask and both back paths. successCount, waiter and the font fields are
 * the only ones written later.
 */
public class TableBookAppointment extends Activity {
	//For Direct customer to Employee Appointment
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_USEREMAIL  = "UserEmail";
	static final String KEY_NAME = "Name";
	static final String KEY_BODY = "UserAppointmentBookingResult";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_ADDRESSID = "AddressId";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	static final String KEY_ZIP = "Zip";
	static final String KEY_COMPANYNAME = "CompanyName";
	/**
	 * Has the same value as KEY_ADDRESSID, so both constants name the one AddressId extra. The
	 * back routing writes useraddid under the literal "AddressId" rather than through either
	 * constant.
	 */
	static final String KEY_USERADDRID = "AddressId";
	
	//For Employee to Direct Customer Appointment
	static final String KEY_EPROVIDERID = "UserId";
	static final String KEY_PROVIDERNO = "PhoneNo";
	/**
	 * KEY_PROVIDERNO and KEY_PHONENO both name the PhoneNo extra, so changing one string leaves
	 * the other key pointing at the old extra.
	 */
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_PROVIDEREMAIL = "Email";
	static final String KEY_BODY1 = "AppointmentforProviderResult";
	static final String KEY_IMAGE = "Image";
	static final String KEY_PROVIDERSUBSCRIPTION = "AppointmentMail";
	static final String KEY_VISITREASON = "VisitReason";
	/**
	 * The back routing sends the table id (Provider_Id) under this EmployeeId key, so a screen
	 * reading EmployeeId from that Intent receives the table id.
	 */
	static final String KEY_PROVIDERID = "EmployeeId";
	static final String KEY_TIMESTART = "FromHour";
	static final String KEY_TIMEPERIODID = "TimePeriodId";
	static final String KEY_LOCATIONID = "LocationId";
	static final String KEY_ID = "Id";
	static final String KEY_INTERVAL = "Interval";
	
	  static final String KEY_APPNAME = "AppName";
	  static final String KEY_APPID = "AppId";
	  static final String KEY_BGCOLOR = "bgColor";
	  static final String KEY_FORECOLOR = "ForeColour";
	  static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";

	    static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	    static final String KEY_TABCOLOR = "TabColor";
	    /**
	     * Same string as KEY_USEREMAIL; onCreate reads the user's email through this constant, and
	     * the back routing forwards it under the same key.
	     */
	    static final String KEY_EMAIL = "UserEmail";

	    static final String KEY_FONTSIZE = "FontSize";
	    static final String KEY_FONTSTYLE = "FontStyle";
	    static final String KEY_FONTWEIGHT = "FontWeight";
	    static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	    static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	    static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	    static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	    static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	    static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";

	    static final String KEY_LOGOVISIBLE = "LogoVisible";
	    static final String KEY_TITLEVISIBLE = "TitleVisible";

	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_SUBSCRIPTION = "Subscription";
	/**
	 * onCreate reads the reserved table's id through this key into Provider_Id, which ProgressTask
	 * sends as the TableId element of the request.
	 */
	static final String KEY_TABLEID="TableId";
	
	//	Theme fonts
	String FontStyle,FontWeight,FontSize,ButtonTextColor,bgColor,ForeColor,AppId,HeaderTextColor,TabColor,
			ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,
			LogoVisible,TitleVisible,AppName;
	/**
	 * typeface1 styles the header TextView1, typeface2 the confirmation texts in onPostExecute and
	 * typeface3 the four buttons. Each stays null when its style name matches none of the six font
	 * names.
	 */
	Typeface typeface1,typeface2,typeface3;
	/**
	 * Asset paths chosen from the matching style strings; each is set only when its style names a
	 * known font, and only then handed to Typeface.createFromAsset.
	 */
	String fontpath1,fontpath2,fontpath3;
	// To differ between Theme Style
	String ThemeStyle;

	/**
	 * Built with the product 30*60*1000, that is 1,800,000. onStop starts it when no process of
	 * the app is in the foreground and onRestart interrupts it once one is; onStop may replace it
	 * with a fresh Waiter built with the same value.
	 */
	Waiter waiter = new Waiter(30*60*1000, this);
	
	Button back;
	/**
	 * Reservation start time as received; it is shown on the confirmation screen, written into the
	 * share text and sent as StartTime.
	 */
	String TimeStart;
	String LocationId;
	String specialities;
	String EmailId;
	String EmailId1;
	String Company_Id;
	String Company_Name;
	String Address_Line1;
	String Address_Line2;
	/**
	 * Sent unchanged as the TimePeriodId element of the request.
	 */
	String Timeperiodid;
	/**
	 * Filled from the extra named KEY_ADDRESS, a literal key rather than one of the constants, and
	 * shown in the appcity view.
	 */
	String Provider_City;
	/**
	 * Holds the PARY_SIZE extra: it is sent as PartySize, shown in the partysize view and
	 * forwarded under KEY_STATE by the back routing.
	 */
	String Provider_State;
	/**
	 * Holds the TABLE_NAME extra; it is shown in the pname view and forwarded under KEY_NAME.
	 */
	String Provider_Name;
	String Provider_Id;
	String LastName;
	String FirstName;
	/**
	 * Null when the caller is a guest or an employee; together with EmpUser_Id and GuestLogin it
	 * picks the request body ProgressTask builds and the greeting onPostExecute shows.
	 */
	String User_Id;
	String GuestPhone;
	String GuestEmail;
	String GuestName;
	/**
	 * Only tested for null: a non-null value with neither a user id nor an employee id selects the
	 * guest request body and the guest greeting.
	 */
	String GuestLogin;
	/**
	 * TextView1 is the AppDetails header view that takes HeaderTextColor and the header font.
	 */
	TextView Success, TextView1;
	String BookDate;
	String workingdays;
	String useraddid;
	String rolename;
	/**
	 * Sent as UserId when User_Id is null, so an employee's booking is filed under the employee's
	 * own id.
	 */
	String EmpUser_Id;
	/**
	 * Used in the greeting only when FirstName and LastName are both null.
	 */
	String EmployeeName;
	String EmpAddr_Id;
	String EmpEmail_Id;
	/**
	 * Created in onCreate before ProgressTask runs, shown by onPreExecute and dismissed by
	 * onPostExecute.
	 */
	ProgressDialog dialog;
	/**
	 * Zero until ProgressTask finishes, then 1 when the status line was exactly HTTP/1.1 200 OK
	 * and 2 otherwise. It is written on the background thread and read on the UI thread by
	 * onPostExecute and the share button.
	 */
	int successCount;
	String logo1;
	ImageView logo;
	String user_phoneNo,emp_phoneNo;
	int theme;
	int hrs;
	int min;
	
	/**
	 * All extras are read before any view is styled. The checks below call equalsIgnoreCase on
	 * TabColor, ButtonTextColor, bgColor, HeaderTextColor, HeaderFontStyle and ButtonFontStyle, so
	 * the launching Intent must supply all six, possibly as empty strings, or a
	 * NullPointerException is thrown. The reservation post is started last, once the dialog it
	 * shows exists.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Window.requestFeature throws an
		// AndroidRuntimeException once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tablebooked_success);
		
		//Animation Demonstaration
		AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		
		// permitAll lifts StrictMode's checks for the main thread, so disk or network calls made
		// on the UI thread by this activity are neither logged nor turned into exceptions by
		// StrictMode.
		if (Build.VERSION.SDK_INT > 9) {
	      StrictMode.ThreadPolicy policy = 
	            new StrictMode.ThreadPolicy.Builder().permitAll().build();
	      StrictMode.setThreadPolicy(policy);
	    }
	 
		// This Intent is the only source of the booking, user, guest and theme data;
		// getStringExtra returns null for any extra the sender did not put.
		Intent in = getIntent();
		
		// Get User Info
		User_Id = in.getStringExtra(KEY_USERID);
		FirstName = in.getStringExtra(KEY_FIRSTNAME);
		LastName = in.getStringExtra(KEY_LASTNAME);
		TimeStart = in.getStringExtra(KEY_TIMESTART);
		EmailId = in.getStringExtra(KEY_EMAIL);
		
		// Get Employee Details
		EmployeeName = in.getStringExtra("EMPLOYEENAME");
		// EMPLOYEEUSERID, EMPLOYEEMAILID and EMPLOYEENAME are literal keys rather than constants,
		// so a sender must use exactly these spellings.
		EmpUser_Id = in.getStringExtra("EMPLOYEEUSERID");
		EmpEmail_Id = in.getStringExtra("EMPLOYEEMAILID");
		
		//get locationid
				LocationId = in.getStringExtra("LocationId");
				
		// Get the employee address
		EmpAddr_Id = in.getStringExtra("EMPLOYEEADDRID");
		
		// Parsing Method Logo
		logo1 = in.getStringExtra(KEY_COMPANYLOGO);
		
		//Get Table Booked Date
		BookDate = in.getStringExtra("BOOKEDDATE");
		// Company_Name is only displayed and forwarded; the request identifies the company by
		// Company_Id, read from the Id extra below.
		Company_Name = in.getStringExtra(KEY_COMPANYNAME);
		
		// SPECIALITIES, like WORKDAYS further down, is passed on unchanged by the back routing
		// under the same key.
		specialities = in.getStringExtra("SPECIALITIES");
		String visitReason = in.getStringExtra("VisitReason");
		in.getStringExtra("KEY_ENDTIME");
		in.getStringExtra(KEY_IMAGE);
		// The user address id is not part of the request; it is only forwarded as AddressId by the
		// back routing.
		useraddid = in.getStringExtra(KEY_USERADDRID);
		rolename = in.getStringExtra(KEY_ROLENAME);
		AppId = in.getStringExtra(KEY_APPID);
		// The theme colors, font settings, AppName and visibility flags read from here on are
		// forwarded unchanged by the back routing, so the next screen receives the same styling
		// values.
		bgColor=in.getStringExtra(KEY_BGCOLOR);
		ForeColor=in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor=in.getStringExtra(KEY_HEADERTEXTCOLR);
		emp_phoneNo = in.getStringExtra("EMPLOYEEPHONENO");
		user_phoneNo = in.getStringExtra("USERPHONENO");
		AppName = in.getStringExtra(KEY_APPNAME);
        ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
        TabColor = in.getStringExtra(KEY_TABCOLOR);
        FontSize = in.getStringExtra(KEY_FONTSIZE);
        FontStyle = in.getStringExtra(KEY_FONTSTYLE);
        FontWeight = in.getStringExtra(KEY_FONTWEIGHT);
        ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
        ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);
        ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);
        HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
        HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);
        HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
        LogoVisible = in.getStringExtra(KEY_LOGOVISIBLE);
        TitleVisible = in.getStringExtra(KEY_TITLEVISIBLE);
        // The ThemeStyle extra is kept in a field, but the back routing reads its own ThemeStyle
        // from the Homesettings preferences instead and forwards that.
        ThemeStyle = in.getStringExtra("ThemeStyle");
		System.out.println("TabColor table appointment"+TabColor);
        
		in.getStringExtra(KEY_PHONENO);
		// Company_Id comes from the plain Id extra and is sent as CompanyId; the back routing
		// forwards it under the literal key KEY_COMPANYID.
		Company_Id= in.getStringExtra("Id");
		Address_Line1 = in.getStringExtra(KEY_LINE1);
		Address_Line2= in.getStringExtra(KEY_LINE2);
		// KEY_ADDRESS, TABLE_NAME and PARY_SIZE are literal extra names with those exact
		// spellings, not the constants declared above.
		Provider_City = in.getStringExtra("KEY_ADDRESS");
		workingdays = in.getStringExtra("WORKDAYS");
		Provider_Name = in.getStringExtra("TABLE_NAME");
		Provider_State= in.getStringExtra("PARY_SIZE");
		Timeperiodid = in.getStringExtra(KEY_TIMEPERIODID);
		
		//get Guest Details
		GuestLogin = in.getStringExtra("GuestLogin");
		// Guest name, email and phone reach the request only in the guest branch; when a user or
		// employee id is present those elements are sent empty.
		GuestName = in.getStringExtra("GuestName");
		GuestEmail = in.getStringExtra("GuestEmail");
		GuestPhone = in.getStringExtra("GuestPhone");
		System.out.println("GuestPhone,GuestEmail,GuestName,GuestLogin "+GuestPhone+" "+GuestEmail+" "+ GuestName+" "+GuestLogin);
	
		in.getStringExtra(KEY_IMAGE);
		// Identifies the reserved table; the request carries it as TableId.
		Provider_Id = in.getStringExtra(KEY_TABLEID);
		System.out.println("User_Id" + User_Id);
		System.out.println("emp_user_id" +EmpUser_Id);
		System.out.println("emp_email_id"+EmpEmail_Id);
		System.out.println("emp_name"+EmployeeName);
		System.out.println("Company_Id"+Company_Id);
		System.out.println("Address_Line1"+Address_Line1);
		System.out.println("Address_Line2"+Address_Line2);
		System.out.println("Provider_City zip"+Provider_City);
		System.out.println("tablename "+Provider_Name);
		System.out.println("partysize "+Provider_State);
		System.out.println("tableid"+Provider_Id);
		System.out.println("BookDate"+BookDate);	
		System.out.println("TimeStart"+TimeStart);
		System.out.println("Locationid"+LocationId);
		System.out.println("Timeperiodid"+Timeperiodid);

		// getRootView climbs to the topmost view of the window, so the background color set below
		// covers the whole screen, not just this placeholder view.
		View bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		View root = bgColrview.getRootView();

		back = (Button) findViewById(R.id.back);
		Button Sharetocontact = (Button)findViewById(R.id.Sharetocontact);
	
		Button directions = (Button)findViewById(R.id.directions);
		Button callRestaurant = (Button)findViewById(R.id.callRestaurant);
		// TODO Buttons background color
		if(!TabColor.equalsIgnoreCase("")){
			// One rounded drawable with corner radius 8 is built and reused as the background of
			// all four buttons.
			GradientDrawable buttonenabled1 = new GradientDrawable();
			  // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
			  // IllegalArgumentException on text it cannot parse; for example #FF0000 gives opaque
			  // red.
			  buttonenabled1.setColor(Color.parseColor(TabColor));
			buttonenabled1.setCornerRadius(8);

			StateListDrawable state1 = new StateListDrawable();
			// An empty state set matches every state, so the buttons keep the same TabColor
			// background when pressed or focused.
			state1.addState(new int[]{},buttonenabled1);

			Sharetocontact.setBackgroundDrawable(state1);
			directions.setBackgroundDrawable(state1);
			callRestaurant.setBackgroundDrawable(state1);
			back.setBackgroundDrawable(state1);
		}
		// An empty ButtonTextColor leaves the layout's text colors on the four buttons.
		if(!ButtonTextColor.equalsIgnoreCase("")){
			Sharetocontact.setTextColor(Color.parseColor(ButtonTextColor));
			directions.setTextColor(Color.parseColor(ButtonTextColor));
			callRestaurant.setTextColor(Color.parseColor(ButtonTextColor));
			back.setTextColor(Color.parseColor(ButtonTextColor));
		}

		// An empty bgColor falls back to white, replacing whatever background the layout defines.
		if(!bgColor.equalsIgnoreCase("")){
			root.setBackgroundColor(Color.parseColor(bgColor));
		}else{
			root.setBackgroundColor(Color.WHITE);
		}
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.tabsLayout);
		RelativeLayout titlevisible = (RelativeLayout)findViewById(R.id.title);

		// Both gradient stops are TabColor, so the title bar gets a solid fill of that color.
		if(!TabColor.equalsIgnoreCase("")){
			GradientDrawable gradient11 = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
					new int[] { Color.parseColor(TabColor), Color.parseColor(TabColor) });
			gradient11.setShape(GradientDrawable.RECTANGLE);
			titlevisible.setBackgroundDrawable(gradient11);
		}
		ImageView tbackbtn=(ImageView)findViewById(R.id.tbackbtn);

		
		//Set Header Values
		TextView1 = (TextView)findViewById(R.id.AppDetails);
		// HeaderTextColor affects only the AppDetails header view.
		if(!HeaderTextColor.equalsIgnoreCase(""))
			TextView1.setTextColor(Color.parseColor(HeaderTextColor));
		// Only six names map to a font asset, and the match ignores case. Any other non-empty
		// HeaderFontStyle leaves fontpath1 null, and the text keeps its font.
		if(!HeaderFontStyle.equalsIgnoreCase("")){
			if(HeaderFontStyle.equalsIgnoreCase("Arial")){
				fontpath1="fonts/arial.ttf";
			}else if(HeaderFontStyle.equalsIgnoreCase("Courier New")){
				fontpath1="fonts/courier new.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Georgia")){
				fontpath1="fonts/georgia regular.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman")){
				fontpath1="fonts/times new roman regular.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")){
				fontpath1="fonts/Trebuchet MS.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Verdana")){
				fontpath1="fonts/verdana regular.ttf";
			}
			// createFromAsset needs a real asset path, so it runs only when one of the six names
			// matched.
			if(fontpath1!=null)
				typeface1= Typeface.createFromAsset(getAssets(), fontpath1);
			TextView1.setTypeface(typeface1);
		}
        // Button fonts use the same six-name table as the header, matched ignoring case; for
        // example "verdana" maps to fonts/verdana regular.ttf.
        if(!ButtonFontStyle.equalsIgnoreCase("")){
            if(ButtonFontStyle.equalsIgnoreCase("Arial")){
                fontpath3="fonts/arial.ttf";
            }else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){
                fontpath3="fonts/courier new.ttf";
            }
            else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
                fontpath3="fonts/georgia regular.ttf";
            }
            else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){
                fontpath3="fonts/times new roman regular.ttf";
            }
            else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){
                fontpath3="fonts/Trebuchet MS.ttf";
            }
            else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){
                fontpath3="fonts/verdana regular.ttf";
            }
            // An unmatched name leaves typeface3 null, and that null is what the four setTypeface
            // calls below receive.
            if(fontpath3!=null)
            	typeface3= Typeface.createFromAsset(getAssets(), fontpath3);
            Sharetocontact.setTypeface(typeface3);
            directions.setTypeface(typeface3);
            callRestaurant.setTypeface(typeface3);
            back.setTypeface(typeface3);
        }

		System.out.println("Pro Details USER ID:+"+User_Id);
		
		
// The image back control only finishes this activity, unlike the back button and onBackPressed,
// which also open a screen chosen from the stored ThemeStyle.
tbackbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});
logo=(ImageView)findViewById(R.id.apblogo);		  

		// Opens ContactsListActivity with a ready-made reservation message built from TimeStart
		// and the restaurant name stored in the RestaurantName&Icon preferences.
		Sharetocontact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String Restaurant=null;
					// If "Restaurant" was never stored, the default null
					// is kept and the shared message reads "null" in its place.
					SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
					
					Restaurant=preferences2.getString("Restaurant",Restaurant);
					
				if (successCount == 1) {
					//Share to contact list
					String ShareMsg = "Hey I made a reservation for ["+TimeStart+"] at ["+Restaurant+"] on TableTime! Check it out at www.tabletime.example";
					System.out.println("ShareMsg "+ShareMsg);
					// The TABLE extra carries the fixed marker OrderSuccess alongside ShareMsg.
					String value = "OrderSuccess";
					Intent in = new Intent(TableBookAppointment.this,ContactsListActivity.class);
					in.putExtra("ShareMsg", ShareMsg);
					in.putExtra("TABLE", value);
					startActivity(in);
				}
			}
		});
	
		// TODO for fetching user current address

		directions.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Builds a map route from the device's current street address to the restaurant
				// address stored in the RestaurantName&Icon preferences.
				String  Restaurant =null, imgtxt =null, Line11 =null, citysatarzip=null, miles =null, UserAddress =null,openclose =null,appdescription =null,appcuisintypes =null;
			SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
			
				Restaurant = preferences2.getString("Restaurant",Restaurant);
				imgtxt = preferences2.getString("imgtxt", imgtxt);
				Line11 = preferences2.getString("Line1", Line11);
				citysatarzip = preferences2.getString("citysatarzip",citysatarzip );
				miles = preferences2.getString("Miles",miles );
				
				openclose = preferences2.getString("openclose",openclose );
				appdescription = preferences2.getString("appdescription",appdescription );
				appcuisintypes = preferences2.getString("appcuisintypes",appcuisintypes );
				
					String lat=null;
							String longi=null;
					SharedPreferences preferences21 = getSharedPreferences("Lat&Long", Context.MODE_PRIVATE);
					
					lat=preferences21.getString("LATITUDE",lat);
					longi=preferences21.getString("LONGITUDE",longi);
					
					double latitude=Double.parseDouble(lat);
						double longitude=Double.parseDouble(longi);

				// The try covers the GPS read and the reverse geocoding; a NullPointerException or
				// IOException from them leaves UserAddress null, and the route is still opened
				// with only a destination.
				try {


					// GPSTracker class
					GPSTracker gps = new GPSTracker(TableBookAppointment.this);
					// Start coordinates come from GPSTracker for the device's current position.
					double latitude1 = gps.getLatitude();
					double longitude1 = gps.getLongitude();

					System.out.println("LATITUDE " + gps.getLatitude());
					System.out.println("LONGITUDE " + gps.getLongitude());


					Geocoder geocoder;
					List<Address> addresses;
					// Addresses come back in the device's default locale.
					geocoder = new Geocoder(TableBookAppointment.this, Locale.getDefault());

					// At most one address is requested; getFromLocation throws IOException when
					// the geocoding service cannot be reached, which the catch below absorbs.
					addresses = geocoder.getFromLocation(latitude1, longitude1, 1);

					// An empty result list skips the assignment, so UserAddress stays null.
					if(addresses.size()>0){

						// The first three address lines are joined with single spaces;
						// getAddressLine returns null for an index past the address's last line,
						// and concatenation writes that as the text null.
						String addr = addresses.get(0).getAddressLine(0);
						String city = addresses.get(0).getAddressLine(1);
						String country = addresses.get(0).getAddressLine(2);
						UserAddress = addr+" "+city+" "+country;
					}
				}catch (NullPointerException e){
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

                // A missing Line1 or citysatarzip preference is concatenated as the text null in
                // the destination.
                String companyAddress =Line11+" "+citysatarzip;
				System.out.println("USERADDRESS "+UserAddress);
				System.out.println("COMPANY ADDRESS "+companyAddress);
			
				// If geocoding gave nothing, saddr is left empty and only daddr is a real address.
				String uri="http://maps.google.com/maps?saddr="+(UserAddress == null ? "" : Uri.encode(UserAddress, " ,"))+"&daddr="+Uri.encode(companyAddress, " ,");
				// Uri.encode with space and comma as allowed characters keeps those two as they
				// are and percent-encodes the rest that need it; for example 12 Main St #4,
				// Springfield becomes 12 Main St %234, Springfield.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
				// setClassName pins the intent to the Google Maps app's MapsActivity; if that
				// component is not installed, startActivity throws ActivityNotFoundException.
				intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
				startActivity(intent);
			}
		});

		
		
		// Dials the restaurant number stored under phoneno in the RestaurantPhone preferences.
		callRestaurant.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                String phoneno=null;
				SharedPreferences preferences6 = getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
				
				 phoneno = preferences6.getString("phoneno",phoneno );
				System.out.println("Restaurant Phone no: "+phoneno);
				// ACTION_CALL places the call directly instead of opening the dialer, and needs
				// the CALL_PHONE permission; without it startActivity throws a SecurityException.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
	            // The stored "phoneno" is dialled as it is; for example, digits 123 become
	            // "tel:123". A missing value gives "tel:null".
	            callIntent.setData(Uri.parse("tel:"+
	            		phoneno));
	            startActivity(callIntent);
     
			}
		});

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		String currentDate = sdf.format(cal.getTime());
		System.out.println(currentDate);

		System.out.println("EMPLOYEE NAME " + EmployeeName);
		System.out.println("EMPOLYEE ID " + EmpUser_Id);
		System.out.println("EMPLOYEE MAIL " + EmpEmail_Id);
		System.out.println("USER ID " + User_Id);
		System.out.println("CID " + Company_Id);
		System.out.println("BookDate " + BookDate);
		System.out.println("Provider_Id " + Provider_Id);
		System.out.println("visitReason " + visitReason);
		System.out.println("TimeStart " + TimeStart);
		System.out.println("Jordan");
		System.out.println("Company_Id"+Company_Id);
		System.out.println("BookDate"+BookDate);
		System.out.println("LocationId"+LocationId);
		System.out.println("TimeStart"+TimeStart);
		System.out.println("Table id "+Provider_Id);
		System.out.println("Timeperiodid"+Timeperiodid);
		System.out.println("User_Id"+User_Id);
		
		
		// Showing Progress dialog
		dialog = new ProgressDialog(this);
		dialog.setMessage("Loading..");
		// Not cancelable, so the back key cannot dismiss it; it stays up until onPostExecute
		// dismisses it.
		dialog.setCancelable(false);
		// Must run after the dialog is created, since onPreExecute shows it; the post itself then
		// runs off the UI thread.
		new ProgressTask().execute();
		
		// Reads ThemeStyle from the Homesettings preferences and starts the activity for it,
		// forwarding this screen's fields, the stored restaurant details and a BackString marker.
		// This activity is not finished, and a ThemeStyle matching none of the branches, including
		// the empty default, starts nothing.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
                   GlobalClass.getInstance();
			    SharedPreferences GB = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
	       // This local ThemeStyle shadows the field read from the Intent, so the preference value
	       // alone picks the target and is what gets forwarded as ThemeStyle.
	       String ThemeStyle = GB.getString("ThemeStyle", "");

				// IconView, ListView, TileView, Scroll X and Scroll XLower are matched ignoring
				// case, while the other five names use equals and must match exactly; for example
				// iconview opens BusinessHomeIconColorBg but tileviewwithlogoandbigbutton opens
				// nothing.
				if(ThemeStyle.equalsIgnoreCase("IconView")) {
					String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
							miles = null, openclose = null,
							appdescription = null, appcuisintypes = null;
					// Every branch rereads the same eight RestaurantName&Icon values, getting null
					// for any key not stored, and forwards them under the same key names.
					SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);

					Restaurant = preferences2.getString("Restaurant", Restaurant);
					imgtxt = preferences2.getString("imgtxt", imgtxt);
					Line11 = preferences2.getString("Line1", Line11);

					citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
					miles = preferences2.getString("Miles", miles);

					openclose = preferences2.getString("openclose", openclose);
					appdescription = preferences2.getString("appdescription", appdescription);
					appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
					// The BackString extra uses the same text as both key and value.
					String Value = "BackString";
					// The application context only supplies the package for the explicit
					// component; the launch itself goes through this activity's startActivity.
					Intent in1 = new Intent(getApplicationContext(),
							BusinessHomeIconColorBg.class);

					in1.putExtra("LocationId", LocationId);
					in1.putExtra(KEY_USERID, User_Id);
					// KEY_PROVIDERID is the EmployeeId key, but the value sent is the table id.
					in1.putExtra(KEY_PROVIDERID, Provider_Id);
					in1.putExtra(KEY_FIRSTNAME, FirstName);
					in1.putExtra(KEY_LASTNAME, LastName);
					in1.putExtra(KEY_EMAIL, EmailId);
					// KEY_CITY carries the KEY_ADDRESS value and KEY_STATE the party size, while
					// KEY_NAME below carries the table name.
					in1.putExtra(KEY_CITY, Provider_City);
					in1.putExtra(KEY_STATE, Provider_State);
					in1.putExtra(KEY_LINE1, Address_Line1);
					in1.putExtra(KEY_LINE2, Address_Line2);
					in1.putExtra(KEY_COMPANYNAME, Company_Name);
					in1.putExtra(KEY_NAME, Provider_Name);
					in1.putExtra("WORKDAYS", workingdays);
					in1.putExtra("SPECIALITIES", specialities);
					in1.putExtra("AddressId", useraddid);
					in1.putExtra("Logo", logo1);
					// CompanyName is put a second time with the same value; an Intent holds one
					// value per key, so this just overwrites the first.
					in1.putExtra(KEY_COMPANYNAME, Company_Name);
					// The company id goes out under the literal key KEY_COMPANYID, not under the
					// Id key it arrived with.
					in1.putExtra("KEY_COMPANYID", Company_Id);
					in1.putExtra(KEY_APPID, AppId);
					in1.putExtra(KEY_BGCOLOR, bgColor);
					in1.putExtra(KEY_FORECOLOR, ForeColor);
					in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in1.putExtra(KEY_APPNAME, AppName);
					in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in1.putExtra(KEY_TABCOLOR, TabColor);
					in1.putExtra(KEY_FONTSIZE, FontSize);
					in1.putExtra(KEY_FONTSTYLE, FontStyle);
					in1.putExtra(KEY_FONTWEIGHT, FontWeight);
					in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in1.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in1.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in1.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in1.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in1.putExtra("Restaurant", Restaurant);
					in1.putExtra("imgtxt", imgtxt);
					in1.putExtra("Line1", Line11);
					in1.putExtra("citysatarzip", citysatarzip);
					in1.putExtra("Miles", miles);
					in1.putExtra("openclose", openclose);
					in1.putExtra("BackString", Value);
					in1.putExtra("appcuisintypes", appcuisintypes);
					in1.putExtra("appdescription", appdescription);
					in1.putExtra("ThemeStyle", ThemeStyle);
					// This screen stays on the back stack beneath the started one, since the
					// handler does not finish it.
					startActivity(in1);
				}
		else if (ThemeStyle.equals("TileviewwithLogoandbigbutton"))
				  {
                  
                  
				  // Same payload as the IconView branch, sent to TileviewwithLogoandbigbutton; the
				  // stored name must match this spelling and case exactly.
				  String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
                  miles = null, openclose = null,
                  appdescription = null, appcuisintypes = null;
                  SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
                  
                  Restaurant = preferences2.getString("Restaurant", Restaurant);
                  imgtxt = preferences2.getString("imgtxt", imgtxt);
                  Line11 = preferences2.getString("Line1", Line11);
                  
                  citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
                  miles = preferences2.getString("Miles", miles);
                  
		  			openclose = preferences2.getString("openclose", openclose);
		  				appdescription = preferences2.getString("appdescription", appdescription);
		  				appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
		  				String Value = "BackString";  
		         Intent in1 = new Intent(getApplicationContext(),
		         		TileviewwithLogoandbigbutton.class);

		         in1.putExtra("LocationId", LocationId);
		         in1.putExtra(KEY_USERID, User_Id);
		         in1.putExtra(KEY_PROVIDERID, Provider_Id);
		         in1.putExtra(KEY_FIRSTNAME, FirstName);
		         in1.putExtra(KEY_LASTNAME, LastName);
		         in1.putExtra(KEY_EMAIL, EmailId);
		         in1.putExtra(KEY_CITY, Provider_City);
		         in1.putExtra(KEY_STATE, Provider_State);
		         in1.putExtra(KEY_LINE1, Address_Line1);
		         in1.putExtra(KEY_LINE2, Address_Line2);
		         in1.putExtra(KEY_COMPANYNAME, Company_Name);
		         in1.putExtra(KEY_NAME, Provider_Name);
		         in1.putExtra("WORKDAYS", workingdays);
		         in1.putExtra("SPECIALITIES", specialities);
		         in1.putExtra("AddressId", useraddid);
		         in1.putExtra("Logo", logo1);
		         in1.putExtra(KEY_COMPANYNAME, Company_Name);
		         in1.putExtra("KEY_COMPANYID", Company_Id);
		         in1.putExtra(KEY_APPID, AppId);
		         in1.putExtra(KEY_BGCOLOR, bgColor);
		         in1.putExtra(KEY_FORECOLOR, ForeColor);
		         in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
		         in1.putExtra(KEY_APPNAME, AppName);
		         in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
		         in1.putExtra(KEY_TABCOLOR, TabColor);
		         in1.putExtra(KEY_FONTSIZE, FontSize);
		         in1.putExtra(KEY_FONTSTYLE, FontStyle);
		         in1.putExtra(KEY_FONTWEIGHT, FontWeight);
		         in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
		         in1.putExtra(KEY_BUTTONFONTSTYLE,  ButtonFontStyle);
		         in1.putExtra(KEY_BUTTONFONTWEIGHT,  ButtonFontWeight);
		         in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
		         in1.putExtra( KEY_HEADERFONTSTYLE,  HeaderFontStyle);
		         in1.putExtra(KEY_HEADERFONTWEIGHT,  HeaderFontWeight);
		         in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
		         in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
		         
		         in1.putExtra("Restaurant", Restaurant);
                  in1.putExtra("imgtxt", imgtxt);
                  in1.putExtra("Line1", Line11);
                  in1.putExtra("citysatarzip", citysatarzip);
                  in1.putExtra("Miles", miles);
                  in1.putExtra("openclose", openclose);
                  in1.putExtra("BackString", Value);
						in1.putExtra("appcuisintypes", appcuisintypes);
						in1.putExtra("appdescription", appdescription);
		         in1.putExtra("ThemeStyle", ThemeStyle);
		         
		         startActivity(in1);
	}else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
	  {
    
    
	  // Identical extras sent to TileviewwithLogoandbigbuttonforBurgerEm; the name is compared
	  // case-sensitively.
	  String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
    miles = null, openclose = null,
    appdescription = null, appcuisintypes = null;
    SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
    
    Restaurant = preferences2.getString("Restaurant", Restaurant);
    imgtxt = preferences2.getString("imgtxt", imgtxt);
    Line11 = preferences2.getString("Line1", Line11);

    citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
    miles = preferences2.getString("Miles", miles);
    
			openclose = preferences2.getString("openclose", openclose);
				appdescription = preferences2.getString("appdescription", appdescription);
				appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
				String Value = "BackString";  
         Intent in1 = new Intent(getApplicationContext(),
         		TileviewwithLogoandbigbuttonforBurgerEm.class);
         in1.putExtra("LocationId", LocationId);
         in1.putExtra(KEY_USERID, User_Id);
         in1.putExtra(KEY_PROVIDERID, Provider_Id);
         in1.putExtra(KEY_FIRSTNAME, FirstName);
         in1.putExtra(KEY_LASTNAME, LastName);
         in1.putExtra(KEY_EMAIL, EmailId);
         in1.putExtra(KEY_CITY, Provider_City);
         in1.putExtra(KEY_STATE, Provider_State);
         in1.putExtra(KEY_LINE1, Address_Line1);
         in1.putExtra(KEY_LINE2, Address_Line2);
         in1.putExtra(KEY_COMPANYNAME, Company_Name);
         in1.putExtra(KEY_NAME, Provider_Name);
         in1.putExtra("WORKDAYS", workingdays);
         in1.putExtra("SPECIALITIES", specialities);
         in1.putExtra("AddressId", useraddid);
         in1.putExtra("Logo", logo1);
         in1.putExtra(KEY_COMPANYNAME, Company_Name);
         in1.putExtra("KEY_COMPANYID", Company_Id);
         in1.putExtra(KEY_APPID, AppId);
         in1.putExtra(KEY_BGCOLOR, bgColor);
         in1.putExtra(KEY_FORECOLOR, ForeColor);
         in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
         in1.putExtra(KEY_APPNAME, AppName);
         in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
         in1.putExtra(KEY_TABCOLOR, TabColor);
         in1.putExtra(KEY_FONTSIZE, FontSize);
         in1.putExtra(KEY_FONTSTYLE, FontStyle);
         in1.putExtra(KEY_FONTWEIGHT, FontWeight);
         in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
         in1.putExtra(KEY_BUTTONFONTSTYLE,  ButtonFontStyle);
         in1.putExtra(KEY_BUTTONFONTWEIGHT,  ButtonFontWeight);
         in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
         in1.putExtra( KEY_HEADERFONTSTYLE,  HeaderFontStyle);
         in1.putExtra(KEY_HEADERFONTWEIGHT,  HeaderFontWeight);
         in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
         in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
         in1.putExtra("Restaurant", Restaurant);
         in1.putExtra("imgtxt", imgtxt);
         in1.putExtra("Line1", Line11);
         in1.putExtra("citysatarzip", citysatarzip);
         in1.putExtra("Miles", miles);
         in1.putExtra("openclose", openclose);
         in1.putExtra("BackString", Value);
				in1.putExtra("appcuisintypes", appcuisintypes);
				in1.putExtra("appdescription", appdescription);
         in1.putExtra("ThemeStyle", ThemeStyle);
		         
		         startActivity(in1);
	}
				
				else if (ThemeStyle.equals("ListViewWithoutIcon")||ThemeStyle.equals("ListViewWithoutLogo"))
				{
					// Both ListViewWithoutIcon and ListViewWithoutLogo open the
					// ListViewWithoutIcon screen, and neither is matched ignoring case.
					String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
		  			miles = null, openclose = null,
		  			appdescription = null, appcuisintypes = null;
		  				SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
		  				
		  				Restaurant = preferences2.getString("Restaurant", Restaurant);
		  				imgtxt = preferences2.getString("imgtxt", imgtxt);
		  				Line11 = preferences2.getString("Line1", Line11);

		  				citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
		  				miles = preferences2.getString("Miles", miles);
		  				
    			openclose = preferences2.getString("openclose", openclose);
					appdescription = preferences2.getString("appdescription", appdescription);
					appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
					String Value = "BackString";  
			         Intent in1 = new Intent(getApplicationContext(),
			         		ListViewWithoutIcon.class);
			         
			         in1.putExtra("LocationId", LocationId);
			         in1.putExtra(KEY_USERID, User_Id);
			         in1.putExtra(KEY_PROVIDERID, Provider_Id);
			         in1.putExtra(KEY_FIRSTNAME, FirstName);
			         in1.putExtra(KEY_LASTNAME, LastName);
			         in1.putExtra(KEY_EMAIL, EmailId);
			         in1.putExtra(KEY_CITY, Provider_City);
			         in1.putExtra(KEY_STATE, Provider_State);
			         in1.putExtra(KEY_LINE1, Address_Line1);
			         in1.putExtra(KEY_LINE2, Address_Line2);
			         in1.putExtra(KEY_COMPANYNAME, Company_Name);
			         in1.putExtra(KEY_NAME, Provider_Name);
			         in1.putExtra("WORKDAYS", workingdays);
			         in1.putExtra("SPECIALITIES", specialities);
			         in1.putExtra("AddressId", useraddid);
			         in1.putExtra("Logo", logo1);
			         in1.putExtra(KEY_COMPANYNAME, Company_Name);
			         in1.putExtra("KEY_COMPANYID", Company_Id);
			         in1.putExtra(KEY_APPID, AppId);
			         in1.putExtra(KEY_BGCOLOR, bgColor);
			         in1.putExtra(KEY_FORECOLOR, ForeColor);
			         in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			         in1.putExtra(KEY_APPNAME, AppName);
			         in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			         in1.putExtra(KEY_TABCOLOR, TabColor);
			         in1.putExtra(KEY_FONTSIZE, FontSize);
			         in1.putExtra(KEY_FONTSTYLE, FontStyle);
			         in1.putExtra(KEY_FONTWEIGHT, FontWeight);
			         in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			         in1.putExtra(KEY_BUTTONFONTSTYLE,  ButtonFontStyle);
			         in1.putExtra(KEY_BUTTONFONTWEIGHT,  ButtonFontWeight);
			         in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			         in1.putExtra( KEY_HEADERFONTSTYLE,  HeaderFontStyle);
			         in1.putExtra(KEY_HEADERFONTWEIGHT,  HeaderFontWeight);
			         in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
			         in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
			         in1.putExtra("Restaurant", Restaurant);
		  				in1.putExtra("imgtxt", imgtxt);
		  				in1.putExtra("Line1", Line11);
		  				in1.putExtra("citysatarzip", citysatarzip);
		  				in1.putExtra("Miles", miles);
		  				in1.putExtra("openclose", openclose);
		  				in1.putExtra("BackString", Value);
						in1.putExtra("appcuisintypes", appcuisintypes);
						in1.putExtra("appdescription", appdescription);
			         in1.putExtra("ThemeStyle", ThemeStyle);
		  				
			         startActivity(in1);
				}
				else if (ThemeStyle.equals("TileViewwithLogo"))
				{
					// TileViewwithLogo is matched exactly and opens TileViewwithLogo with the same
					// extras.
					String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
		  			miles = null, openclose = null,
		  			appdescription = null, appcuisintypes = null;
		  				SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
		  				
		  				Restaurant = preferences2.getString("Restaurant", Restaurant);
		  				imgtxt = preferences2.getString("imgtxt", imgtxt);
		  				Line11 = preferences2.getString("Line1", Line11);

		  				citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
		  				miles = preferences2.getString("Miles", miles);
		  				
    			openclose = preferences2.getString("openclose", openclose);
					appdescription = preferences2.getString("appdescription", appdescription);
					appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
					String Value = "BackString";  
			         Intent in1 = new Intent(getApplicationContext(),
			         		TileViewwithLogo.class);
			         
			         in1.putExtra("LocationId", LocationId);
			         in1.putExtra(KEY_USERID, User_Id);
			         in1.putExtra(KEY_PROVIDERID, Provider_Id);
			         in1.putExtra(KEY_FIRSTNAME, FirstName);
			         in1.putExtra(KEY_LASTNAME, LastName);
			         in1.putExtra(KEY_EMAIL, EmailId);
			         in1.putExtra(KEY_CITY, Provider_City);
			         in1.putExtra(KEY_STATE, Provider_State);
			         in1.putExtra(KEY_LINE1, Address_Line1);
			         in1.putExtra(KEY_LINE2, Address_Line2);
			         in1.putExtra(KEY_COMPANYNAME, Company_Name);
			         in1.putExtra(KEY_NAME, Provider_Name);
			         in1.putExtra("WORKDAYS", workingdays);
			         in1.putExtra("SPECIALITIES", specialities);
			         in1.putExtra("AddressId", useraddid);
			         in1.putExtra("Logo", logo1);
			         in1.putExtra(KEY_COMPANYNAME, Company_Name);
			         in1.putExtra("KEY_COMPANYID", Company_Id);
			         in1.putExtra(KEY_APPID, AppId);
			         in1.putExtra(KEY_BGCOLOR, bgColor);
			         in1.putExtra(KEY_FORECOLOR, ForeColor);
			         in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			         in1.putExtra(KEY_APPNAME, AppName);
			         in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			         in1.putExtra(KEY_TABCOLOR, TabColor);
			         in1.putExtra(KEY_FONTSIZE, FontSize);
			         in1.putExtra(KEY_FONTSTYLE, FontStyle);
			         in1.putExtra(KEY_FONTWEIGHT, FontWeight);
			         in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			         in1.putExtra(KEY_BUTTONFONTSTYLE,  ButtonFontStyle);
			         in1.putExtra(KEY_BUTTONFONTWEIGHT,  ButtonFontWeight);
			         in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			         in1.putExtra( KEY_HEADERFONTSTYLE,  HeaderFontStyle);
			         in1.putExtra(KEY_HEADERFONTWEIGHT,  HeaderFontWeight);
			         in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
			         in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
			         in1.putExtra("Restaurant", Restaurant);
		  				in1.putExtra("imgtxt", imgtxt);
		  				in1.putExtra("Line1", Line11);
		  				in1.putExtra("citysatarzip", citysatarzip);
		  				in1.putExtra("Miles", miles);
		  				in1.putExtra("openclose", openclose);
		  				in1.putExtra("BackString", Value);
						in1.putExtra("appcuisintypes", appcuisintypes);
						in1.putExtra("appdescription", appdescription);
			         in1.putExtra("ThemeStyle", ThemeStyle);
		  				
			         startActivity(in1);
				}
					else  if(ThemeStyle.equalsIgnoreCase("ListView")){
						// equalsIgnoreCase compares whole strings, so ListView in any case opens
						// BusinessHomeListColorBg while ListViewWithoutIcon is never taken for it.
						String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
				                miles = null, openclose = null,
				                appdescription = null, appcuisintypes = null;
				                SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
				                
				                Restaurant = preferences2.getString("Restaurant", Restaurant);
				                imgtxt = preferences2.getString("imgtxt", imgtxt);
				                Line11 = preferences2.getString("Line1", Line11);

				                citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
				                miles = preferences2.getString("Miles", miles);
				                
    						openclose = preferences2.getString("openclose", openclose);
							appdescription = preferences2.getString("appdescription", appdescription);
							appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
							String Value = "BackString";  
					         Intent in1 = new Intent(getApplicationContext(),
					         		BusinessHomeListColorBg.class);
					         
					         in1.putExtra("LocationId", LocationId);
					         in1.putExtra(KEY_USERID, User_Id);
					         in1.putExtra(KEY_PROVIDERID, Provider_Id);
					         in1.putExtra(KEY_FIRSTNAME, FirstName);
					         in1.putExtra(KEY_LASTNAME, LastName);
					         in1.putExtra(KEY_EMAIL, EmailId);
					         in1.putExtra(KEY_CITY, Provider_City);
					         in1.putExtra(KEY_STATE, Provider_State);
					         in1.putExtra(KEY_LINE1, Address_Line1);
					         in1.putExtra(KEY_LINE2, Address_Line2);
					         in1.putExtra(KEY_COMPANYNAME, Company_Name);
					         in1.putExtra(KEY_NAME, Provider_Name);
					         in1.putExtra("WORKDAYS", workingdays);
					         in1.putExtra("SPECIALITIES", specialities);
					         in1.putExtra("AddressId", useraddid);
					         in1.putExtra("Logo", logo1);
					         in1.putExtra(KEY_COMPANYNAME, Company_Name);
					         in1.putExtra("KEY_COMPANYID", Company_Id);
					         in1.putExtra(KEY_APPID, AppId);
					         in1.putExtra(KEY_BGCOLOR, bgColor);
					         in1.putExtra(KEY_FORECOLOR, ForeColor);
					         in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					         in1.putExtra(KEY_APPNAME, AppName);
					         in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					         in1.putExtra(KEY_TABCOLOR, TabColor);
					         in1.putExtra(KEY_FONTSIZE, FontSize);
					         in1.putExtra(KEY_FONTSTYLE, FontStyle);
					         in1.putExtra(KEY_FONTWEIGHT, FontWeight);
					         in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					         in1.putExtra(KEY_BUTTONFONTSTYLE,  ButtonFontStyle);
					         in1.putExtra(KEY_BUTTONFONTWEIGHT,  ButtonFontWeight);
					         in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					         in1.putExtra( KEY_HEADERFONTSTYLE,  HeaderFontStyle);
					         in1.putExtra(KEY_HEADERFONTWEIGHT,  HeaderFontWeight);
					         in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					         in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					         in1.putExtra("Restaurant", Restaurant);
				                  in1.putExtra("imgtxt", imgtxt);
				                  in1.putExtra("Line1", Line11);
				                  in1.putExtra("citysatarzip", citysatarzip);
				                  in1.putExtra("Miles", miles);
				                  in1.putExtra("openclose", openclose);
				                  in1.putExtra("BackString", Value);
									in1.putExtra("appcuisintypes", appcuisintypes);
									in1.putExtra("appdescription", appdescription);
					         in1.putExtra("ThemeStyle", ThemeStyle);
				                  
					         startActivity(in1);
						}else if(ThemeStyle.equalsIgnoreCase("TileView")){
							 // TileView in any letter case opens BusinessHomeTileColorBg with the
							 // same extras.
							 String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
					                  miles = null, openclose = null,
					                  appdescription = null, appcuisintypes = null;
					                  SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
					                  
					                  Restaurant = preferences2.getString("Restaurant", Restaurant);
					                  imgtxt = preferences2.getString("imgtxt", imgtxt);
					                  Line11 = preferences2.getString("Line1", Line11);

					                  citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
					                  miles = preferences2.getString("Miles", miles);
					                  
			    						openclose = preferences2.getString("openclose", openclose);
										appdescription = preferences2.getString("appdescription", appdescription);
										appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
										String Value = "BackString";  
								         Intent in1 = new Intent(getApplicationContext(),
								         		BusinessHomeTileColorBg.class);
								         
								         in1.putExtra("LocationId", LocationId);
								         in1.putExtra(KEY_USERID, User_Id);
								         in1.putExtra(KEY_PROVIDERID, Provider_Id);
								         in1.putExtra(KEY_FIRSTNAME, FirstName);
								         in1.putExtra(KEY_LASTNAME, LastName);
								         in1.putExtra(KEY_EMAIL, EmailId);
								         in1.putExtra(KEY_CITY, Provider_City);
								         in1.putExtra(KEY_STATE, Provider_State);
								         in1.putExtra(KEY_LINE1, Address_Line1);
								         in1.putExtra(KEY_LINE2, Address_Line2);
								         in1.putExtra(KEY_COMPANYNAME, Company_Name);
								         in1.putExtra(KEY_NAME, Provider_Name);
								         in1.putExtra("WORKDAYS", workingdays);
								         in1.putExtra("SPECIALITIES", specialities);
								         in1.putExtra("AddressId", useraddid);
								         in1.putExtra("Logo", logo1);
								         in1.putExtra(KEY_COMPANYNAME, Company_Name);
								         in1.putExtra("KEY_COMPANYID", Company_Id);
								         in1.putExtra(KEY_APPID, AppId);
								         in1.putExtra(KEY_BGCOLOR, bgColor);
								         in1.putExtra(KEY_FORECOLOR, ForeColor);
								         in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
								         in1.putExtra(KEY_APPNAME, AppName);
								         in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
								         in1.putExtra(KEY_TABCOLOR, TabColor);
								         in1.putExtra(KEY_FONTSIZE, FontSize);
								         in1.putExtra(KEY_FONTSTYLE, FontStyle);
								         in1.putExtra(KEY_FONTWEIGHT, FontWeight);
								         in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
								         in1.putExtra(KEY_BUTTONFONTSTYLE,  ButtonFontStyle);
								         in1.putExtra(KEY_BUTTONFONTWEIGHT,  ButtonFontWeight);
								         in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
								         in1.putExtra( KEY_HEADERFONTSTYLE,  HeaderFontStyle);
								         in1.putExtra(KEY_HEADERFONTWEIGHT,  HeaderFontWeight);
								         in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
								         in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
								         in1.putExtra("Restaurant", Restaurant);
							                  in1.putExtra("imgtxt", imgtxt);
							                  in1.putExtra("Line1", Line11);
							                  in1.putExtra("citysatarzip", citysatarzip);
							                  in1.putExtra("Miles", miles);
							                  in1.putExtra("openclose", openclose);
							                  in1.putExtra("BackString", Value);
												in1.putExtra("appcuisintypes", appcuisintypes);
												in1.putExtra("appdescription", appdescription);
								         in1.putExtra("ThemeStyle", ThemeStyle);
							                  
								         startActivity(in1);
							}else if(ThemeStyle.equalsIgnoreCase("Scroll X")){
								// Scroll X and Scroll XLower both open BusinessHomeHorizontalLower
								// with identical extras; only the forwarded ThemeStyle value tells
								// the two apart.
								String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
	  					                  miles = null, openclose = null,
	  					                  appdescription = null, appcuisintypes = null;
	  					                  SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
	  					                  
	  					                  Restaurant = preferences2.getString("Restaurant", Restaurant);
	  					                  imgtxt = preferences2.getString("imgtxt", imgtxt);
	  					                  Line11 = preferences2.getString("Line1", Line11);

	  					                  citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
	  					                  miles = preferences2.getString("Miles", miles);
		
    					  					openclose = preferences2.getString("openclose", openclose);
    											appdescription = preferences2.getString("appdescription", appdescription);
    											appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
								String Value = "BackString";
		         Intent in1 = new Intent(getApplicationContext(),
		         		BusinessHomeHorizontalLower.class);
		         
		         in1.putExtra("LocationId", LocationId);
		         in1.putExtra(KEY_USERID, User_Id);
		         in1.putExtra(KEY_PROVIDERID, Provider_Id);
		         in1.putExtra(KEY_FIRSTNAME, FirstName);
		         in1.putExtra(KEY_LASTNAME, LastName);
		         in1.putExtra(KEY_EMAIL, EmailId);
		         in1.putExtra(KEY_CITY, Provider_City);
		         in1.putExtra(KEY_STATE, Provider_State);
		         in1.putExtra(KEY_LINE1, Address_Line1);
		         in1.putExtra(KEY_LINE2, Address_Line2);
		         in1.putExtra(KEY_COMPANYNAME, Company_Name);
		         in1.putExtra(KEY_NAME, Provider_Name);
		         in1.putExtra("WORKDAYS", workingdays);
		         in1.putExtra("SPECIALITIES", specialities);
		         in1.putExtra("AddressId", useraddid);
		         in1.putExtra("Logo", logo1);
		         in1.putExtra(KEY_COMPANYNAME, Company_Name);
		         in1.putExtra("KEY_COMPANYID", Company_Id);
		         in1.putExtra(KEY_APPID, AppId);
		         in1.putExtra(KEY_BGCOLOR, bgColor);
		         in1.putExtra(KEY_FORECOLOR, ForeColor);
		         in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
		         in1.putExtra(KEY_APPNAME, AppName);
		         in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
		         in1.putExtra(KEY_TABCOLOR, TabColor);
		         in1.putExtra(KEY_FONTSIZE, FontSize);
		         in1.putExtra(KEY_FONTSTYLE, FontStyle);
		         in1.putExtra(KEY_FONTWEIGHT, FontWeight);
		         in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
		         in1.putExtra(KEY_BUTTONFONTSTYLE,  ButtonFontStyle);
		         in1.putExtra(KEY_BUTTONFONTWEIGHT,  ButtonFontWeight);
		         in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
		         in1.putExtra( KEY_HEADERFONTSTYLE,  HeaderFontStyle);
		         in1.putExtra(KEY_HEADERFONTWEIGHT,  HeaderFontWeight);
		         in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
		         in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
		         in1.putExtra("Restaurant", Restaurant);
 					in1.putExtra("imgtxt", imgtxt);
 					in1.putExtra("Line1", Line11);
 					in1.putExtra("citysatarzip", citysatarzip);
 					in1.putExtra("Miles", miles);
 					in1.putExtra("openclose", openclose);
 					in1.putExtra("BackString", Value);
 					in1.putExtra("appcuisintypes", appcuisintypes);
 					in1.putExtra("appdescription", appdescription);
		         in1.putExtra("ThemeStyle", ThemeStyle);
	  					
		         startActivity(in1);
							}
							else if(ThemeStyle.equalsIgnoreCase("Scroll XLower")){
								// Same target and extras as the Scroll X branch; the forwarded
								// ThemeStyle is the stored Scroll XLower text.
								String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
		  					                  miles = null, openclose = null,
		  					                  appdescription = null, appcuisintypes = null;
		  					                  SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
		  					                  
		  					                  Restaurant = preferences2.getString("Restaurant", Restaurant);
		  					                  imgtxt = preferences2.getString("imgtxt", imgtxt);
		  					                  Line11 = preferences2.getString("Line1", Line11);

		  					                  citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
		  					                  miles = preferences2.getString("Miles", miles);
			
        					  					openclose = preferences2.getString("openclose", openclose);
        											appdescription = preferences2.getString("appdescription", appdescription);
        											appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
									String Value = "BackString";
			         Intent in1 = new Intent(getApplicationContext(),
			         		BusinessHomeHorizontalLower.class);
			         
			         in1.putExtra("LocationId", LocationId);
			         in1.putExtra(KEY_USERID, User_Id);
			         in1.putExtra(KEY_PROVIDERID, Provider_Id);
			         in1.putExtra(KEY_FIRSTNAME, FirstName);
			         in1.putExtra(KEY_LASTNAME, LastName);
			         in1.putExtra(KEY_EMAIL, EmailId);
			         in1.putExtra(KEY_CITY, Provider_City);
			         in1.putExtra(KEY_STATE, Provider_State);
			         in1.putExtra(KEY_LINE1, Address_Line1);
			         in1.putExtra(KEY_LINE2, Address_Line2);
			         in1.putExtra(KEY_COMPANYNAME, Company_Name);
			         in1.putExtra(KEY_NAME, Provider_Name);
			         in1.putExtra("WORKDAYS", workingdays);
			         in1.putExtra("SPECIALITIES", specialities);
			         in1.putExtra("AddressId", useraddid);
			         in1.putExtra("Logo", logo1);
			         in1.putExtra(KEY_COMPANYNAME, Company_Name);
			         in1.putExtra("KEY_COMPANYID", Company_Id);
			         in1.putExtra(KEY_APPID, AppId);
			         in1.putExtra(KEY_BGCOLOR, bgColor);
			         in1.putExtra(KEY_FORECOLOR, ForeColor);
			         in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			         in1.putExtra(KEY_APPNAME, AppName);
			         in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			         in1.putExtra(KEY_TABCOLOR, TabColor);
			         in1.putExtra(KEY_FONTSIZE, FontSize);
			         in1.putExtra(KEY_FONTSTYLE, FontStyle);
			         in1.putExtra(KEY_FONTWEIGHT, FontWeight);
			         in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			         in1.putExtra(KEY_BUTTONFONTSTYLE,  ButtonFontStyle);
			         in1.putExtra(KEY_BUTTONFONTWEIGHT,  ButtonFontWeight);
			         in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			         in1.putExtra( KEY_HEADERFONTSTYLE,  HeaderFontStyle);
			         in1.putExtra(KEY_HEADERFONTWEIGHT,  HeaderFontWeight);
			         in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
			         in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
			         in1.putExtra("Restaurant", Restaurant);
	 					in1.putExtra("imgtxt", imgtxt);
	 					in1.putExtra("Line1", Line11);
	 					in1.putExtra("citysatarzip", citysatarzip);
	 					in1.putExtra("Miles", miles);
	 					in1.putExtra("openclose", openclose);
	 					in1.putExtra("BackString", Value);
	 					in1.putExtra("appcuisintypes", appcuisintypes);
	 					in1.putExtra("appdescription", appdescription);
			         in1.putExtra("ThemeStyle", ThemeStyle);
		  					
			         startActivity(in1);
								}
				
			}
		});

	}

	/**
	 * Repeats the back button's routing for the system back key. super.onBackPressed runs first,
	 * which by default finishes this activity, so afterwards only the chosen screen is started;
	 * with no matching ThemeStyle the user just leaves this screen.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		               GlobalClass.getInstance();
		    SharedPreferences GB = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
	// As in the button handler, the Homesettings value decides the target and an empty or unknown
	// value starts nothing further.
	String ThemeStyle = GB.getString("ThemeStyle", "");

		// These branches list the same ten style names, the same comparisons and the same targets
		// as the back button handler, so a change to one list needs the same change in the other.
		if(ThemeStyle.equalsIgnoreCase("IconView")) {
			String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
					miles = null, openclose = null,
					appdescription = null, appcuisintypes = null;
			// The same eight restaurant values are read here; any key missing from
			// RestaurantName&Icon is forwarded as a null extra.
			SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);

			Restaurant = preferences2.getString("Restaurant", Restaurant);
			imgtxt = preferences2.getString("imgtxt", imgtxt);
			Line11 = preferences2.getString("Line1", Line11);

			citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
			miles = preferences2.getString("Miles", miles);

			openclose = preferences2.getString("openclose", openclose);
			appdescription = preferences2.getString("appdescription", appdescription);
			appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
			String Value = "BackString";
			Intent in1 = new Intent(getApplicationContext(),
					BusinessHomeIconColorBg.class);

			// The extras mirror the button handler key for key, including the table id under
			// EmployeeId and the duplicate CompanyName put.
			in1.putExtra("LocationId", LocationId);
			in1.putExtra(KEY_USERID, User_Id);
			in1.putExtra(KEY_PROVIDERID, Provider_Id);
			in1.putExtra(KEY_FIRSTNAME, FirstName);
			in1.putExtra(KEY_LASTNAME, LastName);
			in1.putExtra(KEY_EMAIL, EmailId);
			in1.putExtra(KEY_CITY, Provider_City);
			in1.putExtra(KEY_STATE, Provider_State);
			in1.putExtra(KEY_LINE1, Address_Line1);
			in1.putExtra(KEY_LINE2, Address_Line2);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra(KEY_NAME, Provider_Name);
			in1.putExtra("WORKDAYS", workingdays);
			in1.putExtra("SPECIALITIES", specialities);
			in1.putExtra("AddressId", useraddid);
			in1.putExtra("Logo", logo1);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra("KEY_COMPANYID", Company_Id);
			in1.putExtra(KEY_APPID, AppId);
			in1.putExtra(KEY_BGCOLOR, bgColor);
			in1.putExtra(KEY_FORECOLOR, ForeColor);
			in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			in1.putExtra(KEY_APPNAME, AppName);
			in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			in1.putExtra(KEY_TABCOLOR, TabColor);
			in1.putExtra(KEY_FONTSIZE, FontSize);
			in1.putExtra(KEY_FONTSTYLE, FontStyle);
			in1.putExtra(KEY_FONTWEIGHT, FontWeight);
			in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			in1.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			in1.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			in1.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			in1.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
			in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
			in1.putExtra("Restaurant", Restaurant);
			in1.putExtra("imgtxt", imgtxt);
			in1.putExtra("Line1", Line11);
			in1.putExtra("citysatarzip", citysatarzip);
			in1.putExtra("Miles", miles);
			in1.putExtra("openclose", openclose);
			in1.putExtra("BackString", Value);
			in1.putExtra("appcuisintypes", appcuisintypes);
			in1.putExtra("appdescription", appdescription);
			in1.putExtra("ThemeStyle", ThemeStyle);
			startActivity(in1);
		}
		else if (ThemeStyle.equals("TileviewwithLogoandbigbutton"))
		{


			// Exact, case-sensitive match; opens TileviewwithLogoandbigbutton with the shared
			// extras.
			String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
					miles = null, openclose = null,
					appdescription = null, appcuisintypes = null;
			SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);

			Restaurant = preferences2.getString("Restaurant", Restaurant);
			imgtxt = preferences2.getString("imgtxt", imgtxt);
			Line11 = preferences2.getString("Line1", Line11);

			citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
			miles = preferences2.getString("Miles", miles);

			openclose = preferences2.getString("openclose", openclose);
			appdescription = preferences2.getString("appdescription", appdescription);
			appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
			String Value = "BackString";
			Intent in1 = new Intent(getApplicationContext(),
					TileviewwithLogoandbigbutton.class);

			in1.putExtra("LocationId", LocationId);
			in1.putExtra(KEY_USERID, User_Id);
			in1.putExtra(KEY_PROVIDERID, Provider_Id);
			in1.putExtra(KEY_FIRSTNAME, FirstName);
			in1.putExtra(KEY_LASTNAME, LastName);
			in1.putExtra(KEY_EMAIL, EmailId);
			in1.putExtra(KEY_CITY, Provider_City);
			in1.putExtra(KEY_STATE, Provider_State);
			in1.putExtra(KEY_LINE1, Address_Line1);
			in1.putExtra(KEY_LINE2, Address_Line2);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra(KEY_NAME, Provider_Name);
			in1.putExtra("WORKDAYS", workingdays);
			in1.putExtra("SPECIALITIES", specialities);
			in1.putExtra("AddressId", useraddid);
			in1.putExtra("Logo", logo1);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra("KEY_COMPANYID", Company_Id);
			in1.putExtra(KEY_APPID, AppId);
			in1.putExtra(KEY_BGCOLOR, bgColor);
			in1.putExtra(KEY_FORECOLOR, ForeColor);
			in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			in1.putExtra(KEY_APPNAME, AppName);
			in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			in1.putExtra(KEY_TABCOLOR, TabColor);
			in1.putExtra(KEY_FONTSIZE, FontSize);
			in1.putExtra(KEY_FONTSTYLE, FontStyle);
			in1.putExtra(KEY_FONTWEIGHT, FontWeight);
			in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			in1.putExtra(KEY_BUTTONFONTSTYLE,  ButtonFontStyle);
			in1.putExtra(KEY_BUTTONFONTWEIGHT,  ButtonFontWeight);
			in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			in1.putExtra( KEY_HEADERFONTSTYLE,  HeaderFontStyle);
			in1.putExtra(KEY_HEADERFONTWEIGHT,  HeaderFontWeight);
			in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
			in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);

			in1.putExtra("Restaurant", Restaurant);
			in1.putExtra("imgtxt", imgtxt);
			in1.putExtra("Line1", Line11);
			in1.putExtra("citysatarzip", citysatarzip);
			in1.putExtra("Miles", miles);
			in1.putExtra("openclose", openclose);
			in1.putExtra("BackString", Value);
			in1.putExtra("appcuisintypes", appcuisintypes);
			in1.putExtra("appdescription", appdescription);
			in1.putExtra("ThemeStyle", ThemeStyle);

			startActivity(in1);
		}else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
		{


			// Exact, case-sensitive match; opens TileviewwithLogoandbigbuttonforBurgerEm.
			String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
					miles = null, openclose = null,
					appdescription = null, appcuisintypes = null;
			SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);

			Restaurant = preferences2.getString("Restaurant", Restaurant);
			imgtxt = preferences2.getString("imgtxt", imgtxt);
			Line11 = preferences2.getString("Line1", Line11);

			citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
			miles = preferences2.getString("Miles", miles);

			openclose = preferences2.getString("openclose", openclose);
			appdescription = preferences2.getString("appdescription", appdescription);
			appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
			String Value = "BackString";
			Intent in1 = new Intent(getApplicationContext(),
					TileviewwithLogoandbigbuttonforBurgerEm.class);
			in1.putExtra("LocationId", LocationId);
			in1.putExtra(KEY_USERID, User_Id);
			in1.putExtra(KEY_PROVIDERID, Provider_Id);
			in1.putExtra(KEY_FIRSTNAME, FirstName);
			in1.putExtra(KEY_LASTNAME, LastName);
			in1.putExtra(KEY_EMAIL, EmailId);
			in1.putExtra(KEY_CITY, Provider_City);
			in1.putExtra(KEY_STATE, Provider_State);
			in1.putExtra(KEY_LINE1, Address_Line1);
			in1.putExtra(KEY_LINE2, Address_Line2);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra(KEY_NAME, Provider_Name);
			in1.putExtra("WORKDAYS", workingdays);
			in1.putExtra("SPECIALITIES", specialities);
			in1.putExtra("AddressId", useraddid);
			in1.putExtra("Logo", logo1);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra("KEY_COMPANYID", Company_Id);
			in1.putExtra(KEY_APPID, AppId);
			in1.putExtra(KEY_BGCOLOR, bgColor);
			in1.putExtra(KEY_FORECOLOR, ForeColor);
			in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			in1.putExtra(KEY_APPNAME, AppName);
			in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			in1.putExtra(KEY_TABCOLOR, TabColor);
			in1.putExtra(KEY_FONTSIZE, FontSize);
			in1.putExtra(KEY_FONTSTYLE, FontStyle);
			in1.putExtra(KEY_FONTWEIGHT, FontWeight);
			in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			in1.putExtra(KEY_BUTTONFONTSTYLE,  ButtonFontStyle);
			in1.putExtra(KEY_BUTTONFONTWEIGHT,  ButtonFontWeight);
			in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			in1.putExtra( KEY_HEADERFONTSTYLE,  HeaderFontStyle);
			in1.putExtra(KEY_HEADERFONTWEIGHT,  HeaderFontWeight);
			in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
			in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
			in1.putExtra("Restaurant", Restaurant);
			in1.putExtra("imgtxt", imgtxt);
			in1.putExtra("Line1", Line11);
			in1.putExtra("citysatarzip", citysatarzip);
			in1.putExtra("Miles", miles);
			in1.putExtra("openclose", openclose);
			in1.putExtra("BackString", Value);
			in1.putExtra("appcuisintypes", appcuisintypes);
			in1.putExtra("appdescription", appdescription);
			in1.putExtra("ThemeStyle", ThemeStyle);

			startActivity(in1);
		}

		else if (ThemeStyle.equals("ListViewWithoutIcon")||ThemeStyle.equals("ListViewWithoutLogo"))
		{
			// Either ListViewWithoutIcon or ListViewWithoutLogo, matched exactly, opens the
			// ListViewWithoutIcon screen.
			String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
					miles = null, openclose = null,
					appdescription = null, appcuisintypes = null;
			SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);

			Restaurant = preferences2.getString("Restaurant", Restaurant);
			imgtxt = preferences2.getString("imgtxt", imgtxt);
			Line11 = preferences2.getString("Line1", Line11);

			citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
			miles = preferences2.getString("Miles", miles);

			openclose = preferences2.getString("openclose", openclose);
			appdescription = preferences2.getString("appdescription", appdescription);
			appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
			String Value = "BackString";
			Intent in1 = new Intent(getApplicationContext(),
					ListViewWithoutIcon.class);

			in1.putExtra("LocationId", LocationId);
			in1.putExtra(KEY_USERID, User_Id);
			in1.putExtra(KEY_PROVIDERID, Provider_Id);
			in1.putExtra(KEY_FIRSTNAME, FirstName);
			in1.putExtra(KEY_LASTNAME, LastName);
			in1.putExtra(KEY_EMAIL, EmailId);
			in1.putExtra(KEY_CITY, Provider_City);
			in1.putExtra(KEY_STATE, Provider_State);
			in1.putExtra(KEY_LINE1, Address_Line1);
			in1.putExtra(KEY_LINE2, Address_Line2);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra(KEY_NAME, Provider_Name);
			in1.putExtra("WORKDAYS", workingdays);
			in1.putExtra("SPECIALITIES", specialities);
			in1.putExtra("AddressId", useraddid);
			in1.putExtra("Logo", logo1);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra("KEY_COMPANYID", Company_Id);
			in1.putExtra(KEY_APPID, AppId);
			in1.putExtra(KEY_BGCOLOR, bgColor);
			in1.putExtra(KEY_FORECOLOR, ForeColor);
			in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			in1.putExtra(KEY_APPNAME, AppName);
			in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			in1.putExtra(KEY_TABCOLOR, TabColor);
			in1.putExtra(KEY_FONTSIZE, FontSize);
			in1.putExtra(KEY_FONTSTYLE, FontStyle);
			in1.putExtra(KEY_FONTWEIGHT, FontWeight);
			in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			in1.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			in1.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			in1.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			in1.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
			in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
			in1.putExtra("Restaurant", Restaurant);
			in1.putExtra("imgtxt", imgtxt);
			in1.putExtra("Line1", Line11);
			in1.putExtra("citysatarzip", citysatarzip);
			in1.putExtra("Miles", miles);
			in1.putExtra("openclose", openclose);
			in1.putExtra("BackString", Value);
			in1.putExtra("appcuisintypes", appcuisintypes);
			in1.putExtra("appdescription", appdescription);
			in1.putExtra("ThemeStyle", ThemeStyle);
			startActivity(in1);

		}
		else  if(ThemeStyle.equalsIgnoreCase("ListView")){
			// ListView in any letter case opens BusinessHomeListColorBg.
			String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
					miles = null, openclose = null,
					appdescription = null, appcuisintypes = null;
			SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);

			Restaurant = preferences2.getString("Restaurant", Restaurant);
			imgtxt = preferences2.getString("imgtxt", imgtxt);
			Line11 = preferences2.getString("Line1", Line11);

			citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
			miles = preferences2.getString("Miles", miles);

			openclose = preferences2.getString("openclose", openclose);
			appdescription = preferences2.getString("appdescription", appdescription);
			appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
			String Value = "BackString";
			Intent in1 = new Intent(getApplicationContext(),
					BusinessHomeListColorBg.class);

			in1.putExtra("LocationId", LocationId);
			in1.putExtra(KEY_USERID, User_Id);
			in1.putExtra(KEY_PROVIDERID, Provider_Id);
			in1.putExtra(KEY_FIRSTNAME, FirstName);
			in1.putExtra(KEY_LASTNAME, LastName);
			in1.putExtra(KEY_EMAIL, EmailId);
			in1.putExtra(KEY_CITY, Provider_City);
			in1.putExtra(KEY_STATE, Provider_State);
			in1.putExtra(KEY_LINE1, Address_Line1);
			in1.putExtra(KEY_LINE2, Address_Line2);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra(KEY_NAME, Provider_Name);
			in1.putExtra("WORKDAYS", workingdays);
			in1.putExtra("SPECIALITIES", specialities);
			in1.putExtra("AddressId", useraddid);
			in1.putExtra("Logo", logo1);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra("KEY_COMPANYID", Company_Id);
			in1.putExtra(KEY_APPID, AppId);
			in1.putExtra(KEY_BGCOLOR, bgColor);
			in1.putExtra(KEY_FORECOLOR, ForeColor);
			in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			in1.putExtra(KEY_APPNAME, AppName);
			in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			in1.putExtra(KEY_TABCOLOR, TabColor);
			in1.putExtra(KEY_FONTSIZE, FontSize);
			in1.putExtra(KEY_FONTSTYLE, FontStyle);
			in1.putExtra(KEY_FONTWEIGHT, FontWeight);
			in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			in1.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			in1.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			in1.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			in1.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
			in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
			in1.putExtra("Restaurant", Restaurant);
			in1.putExtra("imgtxt", imgtxt);
			in1.putExtra("Line1", Line11);
			in1.putExtra("citysatarzip", citysatarzip);
			in1.putExtra("Miles", miles);
			in1.putExtra("openclose", openclose);
			in1.putExtra("BackString", Value);
			in1.putExtra("appcuisintypes", appcuisintypes);
			in1.putExtra("appdescription", appdescription);
			in1.putExtra("ThemeStyle", ThemeStyle);
			startActivity(in1);
		}else if(ThemeStyle.equalsIgnoreCase("TileView")){
			// TileView in any letter case opens BusinessHomeTileColorBg.
			String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
					miles = null, openclose = null,
					appdescription = null, appcuisintypes = null;
			SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);

			Restaurant = preferences2.getString("Restaurant", Restaurant);
			imgtxt = preferences2.getString("imgtxt", imgtxt);
			Line11 = preferences2.getString("Line1", Line11);

			citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
			miles = preferences2.getString("Miles", miles);

			openclose = preferences2.getString("openclose", openclose);
			appdescription = preferences2.getString("appdescription", appdescription);
			appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
			String Value = "BackString";
			Intent in1 = new Intent(getApplicationContext(),
					BusinessHomeTileColorBg.class);

			in1.putExtra("LocationId", LocationId);
			in1.putExtra(KEY_USERID, User_Id);
			in1.putExtra(KEY_PROVIDERID, Provider_Id);
			in1.putExtra(KEY_FIRSTNAME, FirstName);
			in1.putExtra(KEY_LASTNAME, LastName);
			in1.putExtra(KEY_EMAIL, EmailId);
			in1.putExtra(KEY_CITY, Provider_City);
			in1.putExtra(KEY_STATE, Provider_State);
			in1.putExtra(KEY_LINE1, Address_Line1);
			in1.putExtra(KEY_LINE2, Address_Line2);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra(KEY_NAME, Provider_Name);
			in1.putExtra("WORKDAYS", workingdays);
			in1.putExtra("SPECIALITIES", specialities);
			in1.putExtra("AddressId", useraddid);
			in1.putExtra("Logo", logo1);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra("KEY_COMPANYID", Company_Id);
			in1.putExtra(KEY_APPID, AppId);
			in1.putExtra(KEY_BGCOLOR, bgColor);
			in1.putExtra(KEY_FORECOLOR, ForeColor);
			in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			in1.putExtra(KEY_APPNAME, AppName);
			in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			in1.putExtra(KEY_TABCOLOR, TabColor);
			in1.putExtra(KEY_FONTSIZE, FontSize);
			in1.putExtra(KEY_FONTSTYLE, FontStyle);
			in1.putExtra(KEY_FONTWEIGHT, FontWeight);
			in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			in1.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			in1.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			in1.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			in1.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
			in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
			in1.putExtra("Restaurant", Restaurant);
			in1.putExtra("imgtxt", imgtxt);
			in1.putExtra("Line1", Line11);
			in1.putExtra("citysatarzip", citysatarzip);
			in1.putExtra("Miles", miles);
			in1.putExtra("openclose", openclose);
			in1.putExtra("BackString", Value);
			in1.putExtra("appcuisintypes", appcuisintypes);
			in1.putExtra("appdescription", appdescription);
			in1.putExtra("ThemeStyle", ThemeStyle);
			startActivity(in1);
		}else if(ThemeStyle.equalsIgnoreCase("Scroll X")){
			// Scroll X and, below, Scroll XLower both open BusinessHomeHorizontalLower; the
			// forwarded ThemeStyle distinguishes them.
			String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
					miles = null, openclose = null,
					appdescription = null, appcuisintypes = null;
			SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);

			Restaurant = preferences2.getString("Restaurant", Restaurant);
			imgtxt = preferences2.getString("imgtxt", imgtxt);
			Line11 = preferences2.getString("Line1", Line11);

			citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
			miles = preferences2.getString("Miles", miles);

			openclose = preferences2.getString("openclose", openclose);
			appdescription = preferences2.getString("appdescription", appdescription);
			appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
			String Value = "BackString";
			Intent in1 = new Intent(getApplicationContext(),
					BusinessHomeHorizontalLower.class);

			in1.putExtra("LocationId", LocationId);
			in1.putExtra(KEY_USERID, User_Id);
			in1.putExtra(KEY_PROVIDERID, Provider_Id);
			in1.putExtra(KEY_FIRSTNAME, FirstName);
			in1.putExtra(KEY_LASTNAME, LastName);
			in1.putExtra(KEY_EMAIL, EmailId);
			in1.putExtra(KEY_CITY, Provider_City);
			in1.putExtra(KEY_STATE, Provider_State);
			in1.putExtra(KEY_LINE1, Address_Line1);
			in1.putExtra(KEY_LINE2, Address_Line2);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra(KEY_NAME, Provider_Name);
			in1.putExtra("WORKDAYS", workingdays);
			in1.putExtra("SPECIALITIES", specialities);
			in1.putExtra("AddressId", useraddid);
			in1.putExtra("Logo", logo1);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra("KEY_COMPANYID", Company_Id);
			in1.putExtra(KEY_APPID, AppId);
			in1.putExtra(KEY_BGCOLOR, bgColor);
			in1.putExtra(KEY_FORECOLOR, ForeColor);
			in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			in1.putExtra(KEY_APPNAME, AppName);
			in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			in1.putExtra(KEY_TABCOLOR, TabColor);
			in1.putExtra(KEY_FONTSIZE, FontSize);
			in1.putExtra(KEY_FONTSTYLE, FontStyle);
			in1.putExtra(KEY_FONTWEIGHT, FontWeight);
			in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			in1.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			in1.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			in1.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			in1.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
			in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
			in1.putExtra("Restaurant", Restaurant);
			in1.putExtra("imgtxt", imgtxt);
			in1.putExtra("Line1", Line11);
			in1.putExtra("citysatarzip", citysatarzip);
			in1.putExtra("Miles", miles);
			in1.putExtra("openclose", openclose);
			in1.putExtra("BackString", Value);
			in1.putExtra("appcuisintypes", appcuisintypes);
			in1.putExtra("appdescription", appdescription);
			in1.putExtra("ThemeStyle", ThemeStyle);
			startActivity(in1);

		}
		else if(ThemeStyle.equalsIgnoreCase("Scroll XLower")){
			String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
					miles = null, openclose = null,
					appdescription = null, appcuisintypes = null;
			SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);

			Restaurant = preferences2.getString("Restaurant", Restaurant);
			imgtxt = preferences2.getString("imgtxt", imgtxt);
			Line11 = preferences2.getString("Line1", Line11);

			citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
			miles = preferences2.getString("Miles", miles);

			openclose = preferences2.getString("openclose", openclose);
			appdescription = preferences2.getString("appdescription", appdescription);
			appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
			String Value = "BackString";
			Intent in1 = new Intent(getApplicationContext(),
					BusinessHomeHorizontalLower.class);

			in1.putExtra("LocationId", LocationId);
			in1.putExtra(KEY_USERID, User_Id);
			in1.putExtra(KEY_PROVIDERID, Provider_Id);
			in1.putExtra(KEY_FIRSTNAME, FirstName);
			in1.putExtra(KEY_LASTNAME, LastName);
			in1.putExtra(KEY_EMAIL, EmailId);
			in1.putExtra(KEY_CITY, Provider_City);
			in1.putExtra(KEY_STATE, Provider_State);
			in1.putExtra(KEY_LINE1, Address_Line1);
			in1.putExtra(KEY_LINE2, Address_Line2);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra(KEY_NAME, Provider_Name);
			in1.putExtra("WORKDAYS", workingdays);
			in1.putExtra("SPECIALITIES", specialities);
			in1.putExtra("AddressId", useraddid);
			in1.putExtra("Logo", logo1);
			in1.putExtra(KEY_COMPANYNAME, Company_Name);
			in1.putExtra("KEY_COMPANYID", Company_Id);
			in1.putExtra(KEY_APPID, AppId);
			in1.putExtra(KEY_BGCOLOR, bgColor);
			in1.putExtra(KEY_FORECOLOR, ForeColor);
			in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			in1.putExtra(KEY_APPNAME, AppName);
			in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			in1.putExtra(KEY_TABCOLOR, TabColor);
			in1.putExtra(KEY_FONTSIZE, FontSize);
			in1.putExtra(KEY_FONTSTYLE, FontStyle);
			in1.putExtra(KEY_FONTWEIGHT, FontWeight);
			in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			in1.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			in1.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			in1.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			in1.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
			in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
			in1.putExtra("Restaurant", Restaurant);
			in1.putExtra("imgtxt", imgtxt);
			in1.putExtra("Line1", Line11);
			in1.putExtra("citysatarzip", citysatarzip);
			in1.putExtra("Miles", miles);
			in1.putExtra("openclose", openclose);
			in1.putExtra("BackString", Value);
			in1.putExtra("appcuisintypes", appcuisintypes);
			in1.putExtra("appdescription", appdescription);
			in1.putExtra("ThemeStyle", ThemeStyle);
			startActivity(in1);
		}

	}

	/**
	 * Starts the waiter when, after this activity stops, no process of the app is reported in the
	 * foreground.
	 */
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		// Checked after super.onStop; moving to another screen of this app normally keeps its
		// process in the foreground, so the waiter is not started then.
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if (!foreground) {
			try{
				waiter.start();
			}catch (Exception e) {
				// A finished thread cannot be restarted, so use a fresh one
				Waiter waiter1=new Waiter(30*60*1000, this);
				waiter1.start();
				// Storing the new Waiter in the field lets onRestart interrupt the one that is
				// actually running.
				waiter = waiter1;
			}

		}

	}

	/**
	 * On return to this screen, interrupts the waiter started by onStop if the app now has a
	 * foreground process; otherwise the waiter is left running.
	 */
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if (foreground) {
			waiter.interrupt();

		}

	}

	/**
	 * Scans getRunningAppProcesses for an entry with this app's uid whose importance is
	 * IMPORTANCE_FOREGROUND and returns true at the first one; an empty list, or only entries with
	 * other uids or importances, gives false. Matching is by uid, so any process sharing the app's
	 * uid counts.
	 */
	@SuppressWarnings("deprecation")
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		ActivityManager.RunningAppProcessInfo info;

		while(i.hasNext()){
			info = i.next();
			if(info.uid == getApplicationInfo().uid && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
				return true;
			}
		}
		return false;
	}

	// Escapes text placed inside the request XML
	private static String xmlEscape(String value) {
		// htmlEncode replaces &, <, >, double and single quotes with entities, so A&B <x> is sent
		// as A&amp;B &lt;x&gt;. A null value stays null, and the concatenation then writes the
		// text null into the element.
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	// WCF Code

	class ProgressTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Runs on the UI thread before doInBackground and shows the dialog built in onCreate, so
		 * that dialog must exist before execute is called.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();

		}

		/**
		 * Builds the XML body from the activity's fields, posts it once, and records the outcome
		 * in successCount instead of returning a value.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			// myxml stays null when User_Id, EmpUser_Id and GuestLogin are all null. The
			// StringEntity constructor below then throws IllegalArgumentException on the null
			// text, so one of them must be set.
			String myxml = null;
			// The guest body is chosen only when there is neither a user id nor an employee id;
			// with either id the user body is sent, taking User_Id first and EmpUser_Id otherwise
			// as UserId.
			if(User_Id==null && EmpUser_Id==null){
				// The guest body fills GuestContactNumber, GuestEmail and Guestname, and sends a
				// fixed UserId instead of a field value.
				if(GuestLogin!=null){
					// For Guest
					myxml = "<PostRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><PostAction>EmailForTableReservation</PostAction><RestaurantTableReservations><CompanyId>"
			+ xmlEscape(Company_Id)
			+ "</CompanyId><Date>"
			+ xmlEscape(BookDate)
			+ "</Date><GuestContactNumber>"
			+ xmlEscape(GuestPhone)
			+ "</GuestContactNumber><GuestEmail>"
			+ xmlEscape(GuestEmail)
			+ "</GuestEmail><Guestname>"
			+ xmlEscape(GuestName)
			+ "</Guestname><LocationId>"
			+ xmlEscape(LocationId)
			+ "</LocationId><PartySize>"
			+ xmlEscape(Provider_State)
			+ "</PartySize><Reason></Reason><RestaurantCategory>Munchem</RestaurantCategory><StartTime>"
			+ xmlEscape(TimeStart)
			+ "</StartTime><TableId>"
			+ xmlEscape(Provider_Id)
			+ "</TableId><TimePeriodId>"
			+ xmlEscape(Timeperiodid)
			+ "</TimePeriodId><UserId>00000000-0000-0000-0000-000000000000</UserId></RestaurantTableReservations></PostRestaurantAppRequest>";
				}
			}else{
				// For User, or an employee reserving under their own user id
				myxml = "<PostRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
				+ "<PostAction>"
				+ "EmailForTableReservation"
				+ "</PostAction>"
				+ "<RestaurantTableReservations><CompanyId>"
				+ xmlEscape(Company_Id)+"</CompanyId><Date>"
				+ xmlEscape(BookDate)
				+ "</Date><GuestContactNumber></GuestContactNumber><GuestEmail></GuestEmail><Guestname></Guestname><LocationId>"
				+ xmlEscape(LocationId)+"</LocationId><PartySize>"
				+ xmlEscape(Provider_State)
				+ "</PartySize><Reason></Reason><RestaurantCategory>Munchem</RestaurantCategory><StartTime>"
				+ xmlEscape(TimeStart)
				+ "</StartTime><TableId>"
				+ xmlEscape(Provider_Id)+"</TableId><TimePeriodId>"
				+ xmlEscape(Timeperiodid)+"</TimePeriodId><UserId>"
				+ xmlEscape(User_Id != null ? User_Id : EmpUser_Id)
				+ "</UserId></RestaurantTableReservations></PostRestaurantAppRequest>";
			}

			// A new client is created for each run, and its connection manager is shut down once
			// the response has been read.
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(
					"https://www.services.example/Services/RestaurantAppService.svc/json/PostXml?APIKEY=YOUR_API_KEY");
			  // Only the URI path is logged, so the query string is kept out of the log.
			  Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

			StringEntity se = null;

			try {
				// UTF-8 here matches the charset declared in the Content-Type header set below.
				se = new StringEntity(myxml, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}

			se.setContentType("text/xml");
			// The entity is tagged text/xml while this request header declares application/xml
			// with UTF-8.
			httpPost.setHeader("Content-Type",
					"application/xml;charset=UTF-8");

			httpPost.setEntity(se);
			HttpResponse httpResponse = null;
			try {
				// A protocol or I/O failure is printed and leaves httpResponse null, which the
				// status check below treats as a failure.
				httpResponse = httpClient.execute(httpPost);
				 Log.i("WCFS", httpResponse.getStatusLine().toString());
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// A missing response becomes the empty string, so the comparison below fails and
			// successCount becomes 2.
			String rerturnData = httpResponse != null ? httpResponse.getStatusLine().toString() : "";
			if (httpResponse != null && httpResponse.getEntity() != null) {
				try {
					// consumeContent reads the response body to its end so the connection is
					// released before the manager is shut down.
					httpResponse.getEntity().consumeContent();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			httpClient.getConnectionManager().shutdown();

			// Success requires the whole status line to equal HTTP/1.1 200 OK; for example
			// HTTP/1.1 201 Created or HTTP/1.0 200 OK sets successCount to 2.
			if (rerturnData.equals("HTTP/1.1 200 OK")) {
				successCount = 1;
			} else {
				successCount = 2;
			}
			
			// The task result is carried only by successCount, which onPostExecute reads after
			// this returns.
			return null;
		}

		/**
		 * Runs on the UI thread after doInBackground: dismisses the dialog, then either fills the
		 * confirmation views or shows a toast.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// The confirmation views are filled only on success; on failure they keep whatever the
			// layout defines.
			if (successCount == 1) {
				TextView Providername;
				Providername = (TextView) findViewById(R.id.pname);
				TextView CompanyName;
				CompanyName = (TextView) findViewById(R.id.cnames);
				TextView AppointmentDate;
				AppointmentDate = (TextView) findViewById(R.id.appDate);
				TextView AppointmentTime;
				AppointmentTime = (TextView) findViewById(R.id.appTime);
				TextView RestaurantName;
				
				RestaurantName= (TextView) findViewById(R.id.RestaurantName);
				 TextView partysize;
				partysize = (TextView) findViewById(R.id.partysize);
				
				TextView Phone;
				Phone = (TextView) findViewById(R.id.Phone);
				TextView ProviderCity;
				ProviderCity = (TextView) findViewById(R.id.appcity);
				TextView AddressLine1;
				AddressLine1 = (TextView) findViewById(R.id.appLine1);
				TextView Addressline2;
				Addressline2 = (TextView) findViewById(R.id.appLine2);
				TextView MessageName;
				MessageName = (TextView) findViewById(R.id.dearname);
				TextView Message;
				Message = (TextView) findViewById(R.id.dearmsg);

				TextView line2;
				line2 = (TextView) findViewById(R.id.line2);
				//Setting Font Style Inside Appointment success Page
				 if(!FontStyle.equalsIgnoreCase("")) {
					 // Body text uses the same six-name font table, matched ignoring case, and the
					 // typeface goes to all thirteen confirmation views, including the greeting
					 // and message.
					 if (FontStyle.equalsIgnoreCase("Arial")) {
						 fontpath2 = "fonts/arial.ttf";
					 } else if (FontStyle.equalsIgnoreCase("Courier New")) {
						 fontpath2 = "fonts/courier new.ttf";
					 } else if (FontStyle.equalsIgnoreCase("Georgia")) {
						 fontpath2 = "fonts/georgia regular.ttf";
					 } else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
						 fontpath2 = "fonts/times new roman regular.ttf";
					 } 
					 else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
						 fontpath2 = "fonts/Trebuchet MS.ttf";
					 } else if (FontStyle.equalsIgnoreCase("Verdana")) {
						 fontpath2 = "fonts/verdana regular.ttf";
					 }

					 // Unknown names skip createFromAsset and pass a null typeface2 to each of the
					 // setTypeface calls.
					 if(fontpath2!=null)
					 	typeface2 = Typeface.createFromAsset(getAssets(), fontpath2);
						Providername.setTypeface(typeface2);
						CompanyName.setTypeface(typeface2);
						AppointmentDate.setTypeface(typeface2);
						AppointmentTime.setTypeface(typeface2);
						RestaurantName.setTypeface(typeface2);
						partysize.setTypeface(typeface2);
						Phone.setTypeface(typeface2);
						ProviderCity.setTypeface(typeface2);
						AddressLine1.setTypeface(typeface2);
						Addressline2.setTypeface(typeface2);
						MessageName.setTypeface(typeface2);
						Message.setTypeface(typeface2);
						line2.setTypeface(typeface2);
				 }

				// ForeColor colors eleven of the views; MessageName and Message keep their layout
				// colors. ForeColor must be non-null here, as with the colors checked in onCreate.
				if(!ForeColor.equalsIgnoreCase("")){
					Providername.setTextColor(Color.parseColor(ForeColor));
					CompanyName.setTextColor(Color.parseColor(ForeColor));
					AppointmentDate.setTextColor(Color.parseColor(ForeColor));
					AppointmentTime.setTextColor(Color.parseColor(ForeColor));
					RestaurantName.setTextColor(Color.parseColor(ForeColor));
					partysize.setTextColor(Color.parseColor(ForeColor));
					Phone.setTextColor(Color.parseColor(ForeColor));
					ProviderCity.setTextColor(Color.parseColor(ForeColor));
					AddressLine1.setTextColor(Color.parseColor(ForeColor));
					Addressline2.setTextColor(Color.parseColor(ForeColor));
					line2.setTextColor(Color.parseColor(ForeColor));

				}
				
				// Provider_Name holds the table name and Provider_City the KEY_ADDRESS extra;
				// setText with null shows empty text.
				Providername.setText(Provider_Name);
				CompanyName.setText(Company_Name);
				AppointmentDate.setText(BookDate);
				AppointmentTime.setText(TimeStart);
				ProviderCity.setText(Provider_City);
				AddressLine1.setText(Address_Line1);
				Addressline2.setText(Address_Line2);
				
				// The restaurant name shown comes from the RestaurantName&Icon preferences rather
				// than from the Intent; a missing key leaves Restaurant null.
				String  Restaurant = null, imgtxt = null, Line11 = null, citysatarzip = null,
		               miles = null, openclose = null,
		               appdescription = null, appcuisintypes = null;
		               SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
		               
		               Restaurant = preferences2.getString("Restaurant", Restaurant);
		               imgtxt = preferences2.getString("imgtxt", imgtxt);
		               Line11 = preferences2.getString("Line1", Line11);

		               citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
		               miles = preferences2.getString("Miles", miles);
		               
 						openclose = preferences2.getString("openclose", openclose);
							appdescription = preferences2.getString("appdescription", appdescription);
							appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
				RestaurantName.setText(Restaurant);
				
				// The partysize view shows Provider_State, which holds the PARY_SIZE extra.
				partysize.setText(Provider_State);	
				
				// When the second address line shows no text, both it and the line2 view are
				// hidden; the check compares getText() with the empty String.
				if (Addressline2.getText().equals("")) {
					line2.setVisibility(View.GONE);
					Addressline2.setVisibility(View.GONE);
				}

				// With a User_Id or an employee's id, the greeting uses FirstName unless both
				// FirstName and LastName are null, in which case it uses EmployeeName. Otherwise it
				// greets GuestName, and leaves the layout text as it is when GuestLogin is null.
				if(User_Id==null && EmpUser_Id==null){
					if(GuestLogin!=null){
						// For GuestUser
						MessageName.setText("Dear "+GuestName);
						Message.setText("Your Reservation was successfully booked");
					}
				}else{
					System.out.println("EMPLOYEE NAME2 "+EmployeeName);
					if (FirstName == null && LastName == null) {
						MessageName.setText("Dear " + EmployeeName);
						Message.setText("Your Reservation was successfully booked");
					} else {
						MessageName.setText("Dear " + FirstName);
						Message.setText("Your Reservation was successfully booked");
					}
				}

			}else{

				// Any outcome other than successCount 1 lands here, including a network failure;
				// the toast is the only feedback, as the progress dialog was already dismissed
				// above.
				Toast.makeText(getBaseContext(), "Reservation was not successfull..", Toast.LENGTH_LONG).show();
			}
		}
	}

}
