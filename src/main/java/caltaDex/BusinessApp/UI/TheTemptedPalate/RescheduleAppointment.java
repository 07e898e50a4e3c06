/*
 * Shows a provider's details for an existing appointment, lets the user pick a new date and start
 * time, and posts the change to a remote appointment service. onCreate copies everything it needs
 * from the launching Intent, styles the views according to the theme number, and then runs three
 * blocking web calls in turn: company permissions, visit reasons and the free start times for the
 * current date. The date button opens the DatePickerDialog built in onCreateDialog, and its
 * listener repeats the schedule lookup and refills the time grid. Tapping a time checks it against
 * the device's current date and time, asks for confirmation, sends an UpdateAppointmentRequest,
 * and on success returns to UserMenu. Shared state is kept in Cdate and Cday, which every request
 * reads, and in year, month and day, which seed the picker; onStop and onRestart start or
 * interrupt a Waiter depending on whether the app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.annotation.SuppressLint;
import android.app.ActivityGroup;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Extending ActivityGroup is what gives replaceContentView access to getLocalActivityManager, so
 * child activities can be hosted inside this screen.
 */
public class RescheduleAppointment extends ActivityGroup {
	/**
	 * typeface1 styles the header, typeface2 the body text and date fields, and typeface3 the
	 * buttons; each is built from the matching fontpath field.
	 */
	Typeface typeface1, typeface2, typeface3;
	TextView ProviderName,ProviderAddress,StateCity,CompanyName1,Workdays,Specialities,Header,AdminPermissions,Warning,ProviderTimings;
	Button ChangeDate,backBtn,btn;
	EditText CurrentDate;
	Spinner VisitReasons;
	GridView TimesGridView,TimesGridView1,TimesGridView2,TimesGridView3,TimesGridView4,TimesGridView5,TimesGridView6,TimesGridView7;
	/**
	 * Both constants hold the same tag name; onCreate reads workdays and specialities through the
	 * literal extras "WORKDAYS" and "SPECALITIES" rather than these keys.
	 */
	static final String KEY_WORKDAYS="Code";
	static final String KEY_SPECALITIES="Code";
	/**
	 * KEY_PROVIDERID and KEY_EPROVIDERID hold the same string, so Provider_Id and
	 * EmployeeProvider_Id in onCreate always read the same Intent extra.
	 */
	static final String KEY_PROVIDERID="EmployeeId";
	static final String KEY_PROVIDER="Provider";
	static final String KEY_RATING="RecommendRating";
	static final String KEY_CANCELACCESS="CancelAccess";
	static final String KEY_RESCHEDULEACCESS="RescheduleAccess";
	/**
	 * The number of LookUp elements in a ProviderWeeks response decides which follow-up time
	 * request getAppointmentTimings and onDateSet send.
	 */
	static final String KEY_LOOKUP="LookUp";
	static final String KEY_USERID="UserId";
	static final String KEY_APPOINTMENT_ID="AppointmentId";
	static final String KEY_TIMEINTERVAL="Interval";
	/**
	 * Serves both as the XML tag of each free slot and as the map key that the grid adapters bind
	 * to R.id.time, so the two uses must keep the same spelling.
	 */
	static final String KEY_TIMESTART="TimeStart";
	static final String KEY_TIMINGS="a:User";
	static final String KEY_COMPANYTIMELIST="CompanyTimeList";
	/**
	 * Start and end tags read from each UserList entry to build the provider-hours text, for
	 * example "9:00-17:00".
	 */
	static final String KEY_PSTARTTIME="ProviderStartTime";
	static final String KEY_PENDTIME="ProviderEndTime";
	static final String KEY_ID="Id";
	static final String KEY_NAME="Name";
	static final String KEY_CODETYPE="CodeType";
	static final String KEY_STATE="State";
	static final String KEY_CITY="City";
	static final String KEY_LINE1="Line1";
	static final String KEY_LINE2="Line2";
	static final String KEY_ZIP="Zip";
	static final String KEY_COMPANYNAME="CompanyName";
	static final String KEY_VISITREASON="VisitReason";
	static final String KEY_CPROVIDERLIST="CompanyProviderList";
	static final String KEY_FIRSTNAME="FirstName";
	static final String KEY_LASTNAME="LastName";
	static final String KEY_EMAIL="UserEmail";
	static final String KEY_APPNAME="AppName";
	static final String KEY_APPID="AppId";
	static final String KEY_TABCOLOR="TabColor";
	static final String KEY_BUTTONTEXTCOLOR="ButtonTextColor";
	static final String KEY_COMPANYLOGO="Logo";
	static final String KEY_ROLENAME="RoleName";
	static final String KEY_EPROVIDERID="EmployeeId";
	static final String KEY_USERADDRID="AddressId";
	static final String KEY_BGCOLOR="bgColor";
	static final String KEY_FORECOLOR="ForeColour";
	static final String KEY_HEADERTEXTCOLR="HeaderTextColor";
	static final String KEY_FONTSIZE="FontSize";
	static final String KEY_FONTSTYLE="FontStyle";
	static final String KEY_FONTWEIGHT="FontWeight";
	static final String KEY_BUTTONFONTSIZE="ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE="ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT="ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE="HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE="HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT="HeaderFontWeight";
	
	/**
	 * Most of these strings come straight from Intent extras in onCreate and are forwarded
	 * unchanged to UserMenu, so a new style setting has to be added both where it is read and in
	 * every hand-off Intent.
	 */
	String  UserId,FirstName,LastName,useraddid,rolename,AppId,
	AppName,ButtonTextColor,TabColor,LogoVisible,emailid,bgColor,ForeColor,HeaderTextColor,FontSize,FontStyle,FontWeight,
	ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,TitleVisible;
	
	
	ImageView Logo,providerImage;
	TextView Cday,Cdate,date1,date2,date3,date4,date5,date6,date7,Changedate;
	private ActivityGroup activity;
	/**
	 * Static, so one instance would be shared by every RescheduleAppointment.
	 */
	protected static LocalActivityManager mLocalActivityManager;
	String[] wdays;
	
	/**
	 * Weekday name for the appointment's original date, computed by getweekDay in onCreate.
	 */
	String week = null;
	/**
	 * Request code passed to showDialog by the change-date button and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 999;
	static final int DATE_DIALOG_ID_RETURN = 1;
	/**
	 * year, month and day hold the date the picker opens on; month is zero-based as in
	 * Calendar.MONTH, so March is 2. onCreate seeds them from the appointment date and onDateSet
	 * overwrites them with each selection.
	 */
	private int year;
	private int month;

	private int day;

	String emp_userid,emp_name,emp_emailid;
	/**
	 * Started in onStop when the app leaves the foreground and interrupted in onRestart when it
	 * comes back.
	 */
	Waiter waiter = new Waiter(1800000L,this);
	/**
	 * Asset paths chosen from the header, body and button font names; each stays null when the
	 * name matches none of the six known fonts.
	 */
	String fontpath1,fontpath2,fontpath3;
	String week2 = null;
	/**
	 * The appointment date reformatted to yyyy-MM-dd; onDateSet declares its own local with this
	 * name, so only onCreate writes this field.
	 */
	String newDateStr = null;
	
	String [] apptimes = null;
	/**
	 * Set by Utils.onActivityCreateSetTheme. Themes 7 to 11 apply the colours and fonts passed in
	 * as extras; themes 1 to 5 only choose a background drawable on old SDKs.
	 */
	int theme;
	/** Called when the activity is first created. */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call below, or they return null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.provider_details);
		// Played on the logo each time it is tapped, just before navigating away.
		final Animation anim = AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		Intent in = getIntent();
		// Throughout this class a non-null UserId with a null emp_userid marks a customer session,
		// and the reverse marks an employee session; each branch sends a different set of extras.
		UserId = in.getStringExtra(KEY_USERID);
		// Reads the same extra as EmployeeProvider_Id on the next line; this value goes into the
		// update request, while EmployeeProvider_Id drives the first schedule lookup.
		final String Provider_Id = in.getStringExtra(KEY_PROVIDERID);
		String EmployeeProvider_Id =in.getStringExtra(KEY_EPROVIDERID);
		final String  Company_Id = in.getStringExtra(KEY_ID);
		String Provider_Name = in.getStringExtra(KEY_NAME);
		in.getStringExtra(KEY_CODETYPE);
		String Provider_State = in.getStringExtra(KEY_STATE);
		String Provider_City = in.getStringExtra(KEY_CITY);
		String Address_Line1=in.getStringExtra(KEY_LINE1);
		in.getStringExtra(KEY_LINE2);
		String Provider_ZipCode = in.getStringExtra(KEY_ZIP);
		// Expected as a list of day names separated by a comma and a space; it is split and
		// shortened to three-letter forms further down.
		String Provider_WorkDays = in.getStringExtra("WORKDAYS");
		String Provider_Speciality = in.getStringExtra("SPECALITIES");
		String Provider_CompanyName = in.getStringExtra(KEY_COMPANYNAME);	
		FirstName = in.getStringExtra(KEY_FIRSTNAME);
		LastName = in.getStringExtra(KEY_LASTNAME);
		useraddid = in.getStringExtra(KEY_USERADDRID);
		rolename = in.getStringExtra(KEY_ROLENAME);
		AppId = in.getStringExtra(KEY_APPID);
		AppName = in.getStringExtra(KEY_APPNAME);
		ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
		TabColor = in.getStringExtra(KEY_TABCOLOR);
		final String emp_email_id=in.getStringExtra("EMPLOYEEMAILID");
		emailid = in.getStringExtra(KEY_EMAIL);
		bgColor = in.getStringExtra(KEY_BGCOLOR);
		ForeColor=in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor=in.getStringExtra(KEY_HEADERTEXTCOLR);
		FontSize=in.getStringExtra(KEY_FONTSIZE);
		FontStyle=in.getStringExtra(KEY_FONTSTYLE);
		FontWeight=in.getStringExtra(KEY_FONTWEIGHT);
		ButtonFontSize=in.getStringExtra(KEY_BUTTONFONTSIZE);
		ButtonFontStyle=in.getStringExtra(KEY_BUTTONFONTSTYLE);
		ButtonFontWeight=in.getStringExtra(KEY_BUTTONFONTWEIGHT);
		HeaderFontSize=in.getStringExtra(KEY_HEADERFONTSIZE);
		HeaderFontStyle=in.getStringExtra(KEY_HEADERFONTSTYLE);
		HeaderFontWeight=in.getStringExtra(KEY_HEADERFONTWEIGHT);
		// Must run before the colour checks below, which branch on the theme number it returns.
		theme = Utils.onActivityCreateSetTheme(this);
		// The "" default means a missing flag behaves like neither "true" nor "false" in the logo
		// and title checks.
		LogoVisible = in.getExtras().getString("LogoVisible", "");
		TitleVisible = in.getExtras().getString("TitleVisible", "");
		// getRootView climbs to the window's top view, so the colour fills the whole screen rather
		// than one child layout.
		View bgColrview = findViewById(R.id.randomViewInMainLayout);
		View root = bgColrview.getRootView();
		TextView header = (TextView) findViewById(R.id.Header);
		
		// For server-styled themes an empty bgColor falls back to white. Color.parseColor expects
		// a form such as "#1A2B3C" and throws IllegalArgumentException on anything else, and this
		// code runs before the try block.
		if (theme==7||theme==8||theme==9||theme==10||theme==11)
		{
			if(!bgColor.equalsIgnoreCase(""))
				root.setBackgroundColor(Color.parseColor(bgColor));
			else
				root.setBackgroundColor(Color.WHITE);
			if(!HeaderTextColor.equalsIgnoreCase(""))
				header.setTextColor(Color.parseColor(HeaderTextColor));
		}
		
        // Only SDK 13 and below get a drawable background for themes 1 to 5; newer devices keep
        // whatever the applied theme provides.
        int sdkVersion = Build.VERSION.SDK_INT;
 	    
	    if (sdkVersion <= 13 && theme == 1 ){ 
	        root.setBackgroundResource(R.drawable.iconview_theme);                            
	    } else if (sdkVersion <= 13 && theme == 2) {
	    	  root.setBackgroundResource(R.drawable.white);                         
	    }else if (sdkVersion <= 13 && theme == 3) {
	    	  root.setBackgroundResource(R.drawable.white);                         
	    }else if (sdkVersion <= 13 && theme == 4) {
	    	  root.setBackgroundResource(R.drawable.theme3);                         
	    }else if (sdkVersion <= 13 && theme == 5) {
	    	  root.setBackgroundResource(R.drawable.themetile);                         
	    }
		
		// The whole reschedule setup below runs only when this id is present; without it the
		// screen shows only the header, back button and logo handling.
		final String Appointment_Id = in.getStringExtra(KEY_APPOINTMENT_ID);
		String Appointment_Date = in.getStringExtra("APPOINTMENT_DATE");
		
			// Employee-session values, kept in fields because the logo handler and
			// updateAppointment read them later.
			emp_userid = in.getStringExtra("EMPLOYEEUSERID");
			emp_emailid = in.getStringExtra("EMPLOYEEMAILID");
			emp_name = in.getStringExtra("EMPLOYEENAME");
			final String emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
			final String CompanyName =in.getStringExtra(KEY_COMPANYNAME);
			// Read under the literal key "KEY_COMPANYID" and forwarded under that same literal, so
			// both screens agree on the spelling.
			final String CompanyId = in.getStringExtra("KEY_COMPANYID");
			// Base64 text of the company logo, decoded below and passed on to the next screen
			// unchanged.
			final String logo = in.getStringExtra(KEY_COMPANYLOGO);
			
		// Any exception thrown during the rest of setup is printed and stops setup at that point,
		// leaving the screen partly configured.
		try
		{
			// A local variable with the same name as the backBtn field; the click handler and
			// colours below apply to this local.
			Button backBtn =(Button)findViewById(R.id.pbackbtn);
			if ((theme==7||theme==8||theme==9||theme==10||theme==11)&&(!TabColor.equalsIgnoreCase("")))
			{
				backBtn.setBackgroundColor(Color.parseColor(TabColor));
				if (ButtonTextColor!=null && !ButtonTextColor.equalsIgnoreCase(""))
				{
					backBtn.setTextColor(Color.parseColor(ButtonTextColor));
				}
			}
			// Finishing pops this activity and returns to whichever screen launched it.
			backBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				RescheduleAppointment.this.finish();
				}
			});
	Logo=(ImageView)findViewById(R.id.plogo);
	
	//checking for themestyle & logovisible & titlevisible then decide what is displayed(Logo&TitleName,Logo,TitleName)
	
	if(theme!=7&&theme!=8&&theme!=9&&theme!=10&&theme!=11){
					// BitmapFactory returns null when the decoded bytes are not an image, in which
					// case the view keeps whatever the layout gave it.
					byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
					Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
							if(bmp!=null){
							Logo.setImageBitmap(bmp);
							}
					// A logo tap plays the animation and then navigates: an employee session goes
					// to UserMenu with employee extras, a customer session goes to UserMenu with
					// user extras, and a session with neither goes to a home screen chosen from
					// Homesettings.
					Logo.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Logo.startAnimation(anim);
							// The three conditions do not cover the case where both ids are set,
							// so a tap then only plays the animation.
							if( UserId==null && emp_userid!=null){
							Intent in = new Intent(getApplicationContext(), UserMenu.class);
							in.putExtra("EMPLOYEEUSERID",emp_userid);
							in.putExtra("EMPLOYEEMAILID",emp_emailid);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("AppId", AppId);
							in.putExtra("AddressId", useraddid);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							in.putExtra("CompanyName", CompanyName);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("EMPLOYEEMAILID", emp_email_id);
							in.putExtra("AppName", AppName);
							in.putExtra("ButtonTextColor", ButtonTextColor);
							in.putExtra("TabColor", TabColor);
							in.putExtra("Logo", logo);
							in.putExtra(KEY_BGCOLOR,bgColor);
							in.putExtra(KEY_FORECOLOR,ForeColor);
							in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
							in.putExtra(KEY_FONTSIZE,FontSize);
							in.putExtra(KEY_FONTSTYLE,FontStyle);
							in.putExtra(KEY_FONTWEIGHT,FontWeight);
							in.putExtra(KEY_BUTTONFONTSIZE,ButtonFontSize);
							in.putExtra(KEY_BUTTONFONTSTYLE,ButtonFontStyle);
							in.putExtra(KEY_BUTTONFONTWEIGHT,ButtonFontWeight);
							in.putExtra(KEY_HEADERFONTSIZE,HeaderFontSize);
							in.putExtra(KEY_HEADERFONTSTYLE,HeaderFontStyle);
							in.putExtra(KEY_HEADERFONTWEIGHT,HeaderFontWeight);
							startActivity(in);
							}else if(UserId!=null && emp_userid==null){
							Intent in = new Intent(getApplicationContext(), UserMenu.class);
							in.putExtra(KEY_USERID,UserId);
							in.putExtra(KEY_FIRSTNAME, FirstName);
							in.putExtra(KEY_LASTNAME, LastName);
							in.putExtra(KEY_USERADDRID, useraddid);
							in.putExtra(KEY_APPID, AppId);
							in.putExtra(KEY_COMPANYNAME, CompanyName);
							in.putExtra(KEY_EMAIL,emailid);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra(KEY_COMPANYLOGO, logo);
							in.putExtra(KEY_BGCOLOR,bgColor);
							in.putExtra(KEY_FORECOLOR,ForeColor);
							in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
							in.putExtra("AppName", AppName);
							in.putExtra("ButtonTextColor", ButtonTextColor);
							in.putExtra("TabColor", TabColor);
							in.putExtra(KEY_FONTSIZE,FontSize);
							in.putExtra(KEY_FONTSTYLE,FontStyle);
							in.putExtra(KEY_FONTWEIGHT,FontWeight);
							in.putExtra(KEY_BUTTONFONTSIZE,ButtonFontSize);
							in.putExtra(KEY_BUTTONFONTSTYLE,ButtonFontStyle);
							in.putExtra(KEY_BUTTONFONTWEIGHT,ButtonFontWeight);
							in.putExtra(KEY_HEADERFONTSIZE,HeaderFontSize);
							in.putExtra(KEY_HEADERFONTSTYLE,HeaderFontStyle);
							in.putExtra(KEY_HEADERFONTWEIGHT,HeaderFontWeight);
							startActivity(in);
							}
							else if(UserId==null && emp_userid==null){
							// With IconsEnable "true" the ThemeStyle string picks the home screen
							// and an unmatched style starts nothing; any other IconsEnable value
							// opens BusinessHomeList.
							SharedPreferences Homesettings = getSharedPreferences("Homesettings", MODE_PRIVATE);
							String IconsEnable = Homesettings.getString("IconsEnable", "");
							String ThemeStyle = Homesettings.getString("ThemeStyle", "");
						if(IconsEnable.equalsIgnoreCase("true")){
							// Some style names are compared case-insensitively and others exactly,
							// so keep the stored spelling as it is when adding a case.
							if(ThemeStyle.equalsIgnoreCase("IconView")){
							Intent in = new Intent(getApplicationContext(), BusinessHomeIconColorBg.class);
							startActivity(in);
							}else
							if(ThemeStyle.equals("TileviewwithLogoandbigbutton")){
							Intent in = new Intent(getApplicationContext(), TileviewwithLogoandbigbutton.class);                        	
							startActivity(in);
							}else
							if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")){
							Intent in = new Intent(getApplicationContext(), TileviewwithLogoandbigbuttonforBurgerEm.class);
							startActivity(in);
							} 
							else
							if(ThemeStyle.equals("ListViewWithoutIcon") || ThemeStyle.equals("ListViewWithoutLogo")){
							Intent in = new Intent(getApplicationContext(), ListViewWithoutIcon.class);
							startActivity(in);
							
							}
							else
							if(ThemeStyle.equals("TileViewwithLogo")){
							Intent in = new Intent(getApplicationContext(), TileViewwithLogo.class);
							startActivity(in);
							}
							else
							if(ThemeStyle.equalsIgnoreCase("ListView")){
							Intent in = new Intent(getApplicationContext(), BusinessHomeListColorBg.class);
							startActivity(in);
							}else
							if(ThemeStyle.equalsIgnoreCase("TileView")){
							Intent in = new Intent(getApplicationContext(), BusinessHomeTileColorBg.class);
							startActivity(in);
							}else
							if(ThemeStyle.equalsIgnoreCase("Scroll X")|| ThemeStyle.equalsIgnoreCase("Scroll XLower")){
								Intent in = new Intent(getApplicationContext(), BusinessHomeHorizontalLower.class);
								startActivity(in);
								}
							else
							if(ThemeStyle.equalsIgnoreCase("Manorama"))
							{
								Intent in = new Intent(getApplicationContext(), SingleLocation.class);
								startActivity(in);
							}
							}else{
								Intent in = new Intent(getApplicationContext(), BusinessHomeList.class);
								startActivity(in);
							}
							}
					} 	});
	}
		   else if (LogoVisible.equalsIgnoreCase("true") && TitleVisible.equalsIgnoreCase("true"))
		   {
					   
					// Logo-and-title mode: the header stays visible and the logo gets the same
					// decode and tap handling as the non-server themes.
					byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
					Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
							if(bmp!=null){
							Logo.setImageBitmap(bmp);
							}
					// The navigation here is identical to the handler above; a change to one needs
					// the same change in the other two copies.
					Logo.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Logo.startAnimation(anim);
							if( UserId==null && emp_userid!=null){
							Intent in = new Intent(getApplicationContext(), UserMenu.class);
							in.putExtra("EMPLOYEEUSERID",emp_userid);
							in.putExtra("EMPLOYEEMAILID",emp_emailid);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("AppId", AppId);
							in.putExtra("AddressId", useraddid);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							in.putExtra("CompanyName", CompanyName);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("EMPLOYEEMAILID", emp_email_id);
							in.putExtra("AppName", AppName);
							in.putExtra("ButtonTextColor", ButtonTextColor);
							in.putExtra("TabColor", TabColor);
							in.putExtra("Logo", logo);
							in.putExtra(KEY_BGCOLOR,bgColor);
							in.putExtra(KEY_FORECOLOR,ForeColor);
							in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
							in.putExtra(KEY_FONTSIZE,FontSize);
							in.putExtra(KEY_FONTSTYLE,FontStyle);
							in.putExtra(KEY_FONTWEIGHT,FontWeight);
							in.putExtra(KEY_BUTTONFONTSIZE,ButtonFontSize);
							in.putExtra(KEY_BUTTONFONTSTYLE,ButtonFontStyle);
							in.putExtra(KEY_BUTTONFONTWEIGHT,ButtonFontWeight);
							in.putExtra(KEY_HEADERFONTSIZE,HeaderFontSize);
							in.putExtra(KEY_HEADERFONTSTYLE,HeaderFontStyle);
							in.putExtra(KEY_HEADERFONTWEIGHT,HeaderFontWeight);
							startActivity(in);
							}else if(UserId!=null && emp_userid==null){
							Intent in = new Intent(getApplicationContext(), UserMenu.class);
							in.putExtra(KEY_USERID,UserId);
							in.putExtra(KEY_FIRSTNAME, FirstName);
							in.putExtra(KEY_LASTNAME, LastName);
							in.putExtra(KEY_USERADDRID, useraddid);
							in.putExtra(KEY_APPID, AppId);
							in.putExtra(KEY_COMPANYNAME, CompanyName);
							in.putExtra(KEY_EMAIL,emailid);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra(KEY_COMPANYLOGO, logo);
							in.putExtra(KEY_BGCOLOR,bgColor);
							in.putExtra(KEY_FORECOLOR,ForeColor);
							in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
							in.putExtra("AppName", AppName);
							in.putExtra("ButtonTextColor", ButtonTextColor);
							in.putExtra("TabColor", TabColor);
							in.putExtra(KEY_FONTSIZE,FontSize);
							in.putExtra(KEY_FONTSTYLE,FontStyle);
							in.putExtra(KEY_FONTWEIGHT,FontWeight);
							in.putExtra(KEY_BUTTONFONTSIZE,ButtonFontSize);
							in.putExtra(KEY_BUTTONFONTSTYLE,ButtonFontStyle);
							in.putExtra(KEY_BUTTONFONTWEIGHT,ButtonFontWeight);
							in.putExtra(KEY_HEADERFONTSIZE,HeaderFontSize);
							in.putExtra(KEY_HEADERFONTSTYLE,HeaderFontStyle);
							in.putExtra(KEY_HEADERFONTWEIGHT,HeaderFontWeight);
							startActivity(in);
							}
							else if(UserId==null && emp_userid==null){
							SharedPreferences Homesettings = getSharedPreferences("Homesettings", MODE_PRIVATE);
							String IconsEnable = Homesettings.getString("IconsEnable", "");
							String ThemeStyle = Homesettings.getString("ThemeStyle", "");
						if(IconsEnable.equalsIgnoreCase("true")){
							if(ThemeStyle.equalsIgnoreCase("IconView")){
							Intent in = new Intent(getApplicationContext(), BusinessHomeIconColorBg.class);
							startActivity(in);
							}else
							if(ThemeStyle.equals("TileviewwithLogoandbigbutton")){
							Intent in = new Intent(getApplicationContext(), TileviewwithLogoandbigbutton.class);                        	
							startActivity(in);
							}else
							if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")){
							Intent in = new Intent(getApplicationContext(), TileviewwithLogoandbigbuttonforBurgerEm.class);
							startActivity(in);
							} 
							else
							if(ThemeStyle.equals("ListViewWithoutIcon") || ThemeStyle.equals("ListViewWithoutLogo")){
							Intent in = new Intent(getApplicationContext(), ListViewWithoutIcon.class);
							startActivity(in);
							
							}
							else
							if(ThemeStyle.equals("TileViewwithLogo")){
							Intent in = new Intent(getApplicationContext(), TileViewwithLogo.class);
							startActivity(in);
							}
							else
							if(ThemeStyle.equalsIgnoreCase("ListView")){
							Intent in = new Intent(getApplicationContext(), BusinessHomeListColorBg.class);
							startActivity(in);
							}else
							if(ThemeStyle.equalsIgnoreCase("TileView")){
							Intent in = new Intent(getApplicationContext(), BusinessHomeTileColorBg.class);
							startActivity(in);
							}else
							if(ThemeStyle.equalsIgnoreCase("Scroll X")|| ThemeStyle.equalsIgnoreCase("Scroll XLower")){
								Intent in = new Intent(getApplicationContext(), BusinessHomeHorizontalLower.class);
								startActivity(in);
								}
							else
							if(ThemeStyle.equalsIgnoreCase("Manorama"))
							{
								Intent in = new Intent(getApplicationContext(), SingleLocation.class);
								startActivity(in);
							}
							}else{
								Intent in = new Intent(getApplicationContext(), BusinessHomeList.class);
								startActivity(in);
							}
							}
					} 	});
					                       	
			
		   }
		   else if (LogoVisible.equals("true"))
		   {
			   // Logo-only mode requires LogoVisible to be exactly "true" (case-sensitive),
			   // because "true" in any case with a "true" title was already taken by the branch
			   // above.
			   header.setVisibility(View.GONE);
					byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
					Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
							if(bmp!=null){
							Logo.setImageBitmap(bmp);
							}
					// Same tap navigation as the other two logo handlers.
					Logo.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Logo.startAnimation(anim);
							if( UserId==null && emp_userid!=null){
							Intent in = new Intent(getApplicationContext(), UserMenu.class);
							in.putExtra("EMPLOYEEUSERID",emp_userid);
							in.putExtra("EMPLOYEEMAILID",emp_emailid);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("AppId", AppId);
							in.putExtra("AddressId", useraddid);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							in.putExtra("CompanyName", CompanyName);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("EMPLOYEEMAILID", emp_email_id);
							in.putExtra("AppName", AppName);
							in.putExtra("ButtonTextColor", ButtonTextColor);
							in.putExtra("TabColor", TabColor);
							in.putExtra("Logo", logo);
							in.putExtra(KEY_BGCOLOR,bgColor);
							in.putExtra(KEY_FORECOLOR,ForeColor);
							in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
							in.putExtra(KEY_FONTSIZE,FontSize);
							in.putExtra(KEY_FONTSTYLE,FontStyle);
							in.putExtra(KEY_FONTWEIGHT,FontWeight);
							in.putExtra(KEY_BUTTONFONTSIZE,ButtonFontSize);
							in.putExtra(KEY_BUTTONFONTSTYLE,ButtonFontStyle);
							in.putExtra(KEY_BUTTONFONTWEIGHT,ButtonFontWeight);
							in.putExtra(KEY_HEADERFONTSIZE,HeaderFontSize);
							in.putExtra(KEY_HEADERFONTSTYLE,HeaderFontStyle);
							in.putExtra(KEY_HEADERFONTWEIGHT,HeaderFontWeight);
							startActivity(in);
							}else if(UserId!=null && emp_userid==null){
							Intent in = new Intent(getApplicationContext(), UserMenu.class);
							in.putExtra(KEY_USERID,UserId);
							in.putExtra(KEY_FIRSTNAME, FirstName);
							in.putExtra(KEY_LASTNAME, LastName);
							in.putExtra(KEY_USERADDRID, useraddid);
							in.putExtra(KEY_APPID, AppId);
							in.putExtra(KEY_COMPANYNAME, CompanyName);
							in.putExtra(KEY_EMAIL,emailid);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra(KEY_COMPANYLOGO, logo);
							in.putExtra(KEY_BGCOLOR,bgColor);
							in.putExtra(KEY_FORECOLOR,ForeColor);
							in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
							in.putExtra("AppName", AppName);
							in.putExtra("ButtonTextColor", ButtonTextColor);
							in.putExtra("TabColor", TabColor);
							in.putExtra(KEY_FONTSIZE,FontSize);
							in.putExtra(KEY_FONTSTYLE,FontStyle);
							in.putExtra(KEY_FONTWEIGHT,FontWeight);
							in.putExtra(KEY_BUTTONFONTSIZE,ButtonFontSize);
							in.putExtra(KEY_BUTTONFONTSTYLE,ButtonFontStyle);
							in.putExtra(KEY_BUTTONFONTWEIGHT,ButtonFontWeight);
							in.putExtra(KEY_HEADERFONTSIZE,HeaderFontSize);
							in.putExtra(KEY_HEADERFONTSTYLE,HeaderFontStyle);
							in.putExtra(KEY_HEADERFONTWEIGHT,HeaderFontWeight);
							startActivity(in);
							}
							else if(UserId==null && emp_userid==null){
							SharedPreferences Homesettings = getSharedPreferences("Homesettings", MODE_PRIVATE);
							String IconsEnable = Homesettings.getString("IconsEnable", "");
							String ThemeStyle = Homesettings.getString("ThemeStyle", "");
						if(IconsEnable.equalsIgnoreCase("true")){
							if(ThemeStyle.equalsIgnoreCase("IconView")){
							Intent in = new Intent(getApplicationContext(), BusinessHomeIconColorBg.class);
							startActivity(in);
							}else
							if(ThemeStyle.equals("TileviewwithLogoandbigbutton")){
							Intent in = new Intent(getApplicationContext(), TileviewwithLogoandbigbutton.class);                        	
							startActivity(in);
							}else
							if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")){
							Intent in = new Intent(getApplicationContext(), TileviewwithLogoandbigbuttonforBurgerEm.class);
							startActivity(in);
							}
							
							else
							if(ThemeStyle.equals("ListViewWithoutIcon") || ThemeStyle.equals("ListViewWithoutLogo")){
							Intent in = new Intent(getApplicationContext(), ListViewWithoutIcon.class);
							startActivity(in);
							
							}
							else
							if(ThemeStyle.equals("TileViewwithLogo")){
							Intent in = new Intent(getApplicationContext(), TileViewwithLogo.class);
							startActivity(in);
							}
							else
							if(ThemeStyle.equalsIgnoreCase("ListView")){
							Intent in = new Intent(getApplicationContext(), BusinessHomeListColorBg.class);
							startActivity(in);
							}else
							if(ThemeStyle.equalsIgnoreCase("TileView")){
							Intent in = new Intent(getApplicationContext(), BusinessHomeTileColorBg.class);
							startActivity(in);
							}else
							if(ThemeStyle.equalsIgnoreCase("Scroll X")|| ThemeStyle.equalsIgnoreCase("Scroll XLower")){
									Intent in = new Intent(getApplicationContext(), BusinessHomeHorizontalLower.class);
									startActivity(in);
									}
							else
							if(ThemeStyle.equalsIgnoreCase("Manorama"))
							{
								Intent in = new Intent(getApplicationContext(), SingleLocation.class);
								startActivity(in);
							}
							}else{
								Intent in = new Intent(getApplicationContext(), BusinessHomeList.class);
								startActivity(in);
							}
							}
					} 	
			});
		   }else if (TitleVisible.equalsIgnoreCase("true")){
			   // Title-only mode hides the logo, which therefore gets no tap handler.
			   Logo.setVisibility(View.GONE);
		   }else if (LogoVisible.equalsIgnoreCase("false") && TitleVisible.equalsIgnoreCase("false")){
			   // With both flags "false" nothing is shown; any other combination of values leaves
			   // both views visible and the logo without a tap handler.
			   Logo.setVisibility(View.GONE);
			   header.setVisibility(View.GONE);
		   }
		// The grid of free start times; getAppointmentTimings and onDateSet each install its
		// adapter.
		TimesGridView=(GridView)findViewById(R.id.grid_view);
		Header = (TextView)findViewById(R.id.Header);
		// The same header view as the local header above, now also kept in a field for the colour
		// and font steps.
		Header.setText("Reschedule Appointment");
		Cdate=(TextView)findViewById(R.id.cDate);
		Cday=(TextView)findViewById(R.id.cDay);
		Changedate=(TextView)findViewById(R.id.changeDate1);
		// date1 and Changedate point at the same view.
		date1=(TextView)findViewById(R.id.changeDate1);
		date2=(TextView)findViewById(R.id.changeDate2);
		date3=(TextView)findViewById(R.id.changeDate3);
		date4=(TextView)findViewById(R.id.changeDate4);
		date5=(TextView)findViewById(R.id.changeDate5);
		date6=(TextView)findViewById(R.id.changeDate6);
		date7=(TextView)findViewById(R.id.changeDate7);
		ChangeDate=(Button)findViewById(R.id.bookDate);
		// Everything from here to the end of onCreate needs an appointment id to reschedule.
		if(Appointment_Id!=null)
		{
			System.out.println("APPOINTMENT RESCHEDULE...");
			System.out.println(Appointment_Id+" "+Appointment_Date+" "+UserId+" "+Provider_Id);
			
		String delemeter = ", ";
		
		// For example "Monday, Tuesday" splits into ["Monday", "Tuesday"]; a separator without the
		// space would leave the whole string as one entry.
		String[]wdays = Provider_WorkDays.split(delemeter);
		
		
		for(int i=0;i<wdays.length;i++)
		{
			// Each entry must have at least three characters, or substring throws and the outer
			// catch ends setup here.
			System.out.println("WORKDAYS "+wdays[i].substring(0,3));
		}
			
		
		new ProviderDetails();
		// For ["Monday", "Tuesday"] the helper returns "Mon, Tue, " (ten characters), and dropping
		// the last character gives "Mon, Tue," for the workdays label.
		String result1 = ConvertStringArrayToString(wdays);
		String s = result1.substring(0,result1.length()-1); 
		// Passing 0 makes getAppointmentTimings fill the time grid or show the fully-booked
		// message.
		final int count=0;
			ProviderName=(TextView)findViewById(R.id.providername);
			ProviderName.setText(Provider_Name);
			ProviderAddress=(TextView)findViewById(R.id.provideraddress);
			ProviderAddress.setText(Address_Line1);	
			StateCity=(TextView)findViewById(R.id.statecity);
			// Renders as city, comma, state, space, zip.
			StateCity.setText(Provider_City+", "+Provider_State+" "+Provider_ZipCode);
			CompanyName1=(TextView)findViewById(R.id.providerCompanyName);
			CompanyName1.setText(Provider_CompanyName);
			Workdays=(TextView)findViewById(R.id.providerWorkingDays);
			Workdays.setText(s);
			Specialities=(TextView)findViewById(R.id.providerSpecialities);
			Specialities.setText(Provider_Speciality);
			Warning=(TextView)findViewById(R.id.warning);
			ProviderTimings=(TextView)findViewById(R.id.providerTimings);
			
			
			// The server-provided colours and fonts apply only to themes 7 to 11.
			if (theme==7||theme==8||theme==9||theme==10||theme==11)
			{
				// An empty string skips recolouring, while null would throw here; the extras are
				// expected to be present for these themes.
				if(!HeaderTextColor.equalsIgnoreCase(""))
				{
					ProviderName.setTextColor(Color.parseColor(HeaderTextColor));
					Header.setTextColor(Color.parseColor(HeaderTextColor));
					Cdate.setTextColor(Color.parseColor(HeaderTextColor));
					Cday.setTextColor(Color.parseColor(HeaderTextColor));
				}
				
				//Company Name
				TextView TextView1=(TextView)findViewById(R.id.textViewCompanyName);
				//Company Timings
				TextView TextView2=(TextView)findViewById(R.id.textViewCompantTimings);
				//Working Days
				TextView TextView3=(TextView)findViewById(R.id.textViewWorkingDays);
				//Specialities
				TextView TextView4=(TextView)findViewById(R.id.textViewSpecialites);
				//Visit Reason
				TextView TextView5=(TextView)findViewById(R.id.textViewVisitReason);
				// Gives the five static labels and the provider details the foreground colour; the
				// layout ids name the labels as company name, company timings, working days,
				// specialities and visit reason.
				if(!ForeColor.equalsIgnoreCase("")){
					TextView1.setTextColor(Color.parseColor(ForeColor));
					TextView2.setTextColor(Color.parseColor(ForeColor));
					TextView3.setTextColor(Color.parseColor(ForeColor));
					TextView4.setTextColor(Color.parseColor(ForeColor));
					TextView5.setTextColor(Color.parseColor(ForeColor));
					ProviderAddress.setTextColor(Color.parseColor(ForeColor));
					StateCity.setTextColor(Color.parseColor(ForeColor));
					CompanyName1.setTextColor(Color.parseColor(ForeColor));
					Workdays.setTextColor(Color.parseColor(ForeColor));
					Specialities.setTextColor(Color.parseColor(ForeColor));
				}
				
				// Maps the six known font names to asset files; an unmatched name leaves fontpath1
				// null and typeface1 null, so setTypeface receives null.
				if(!HeaderFontStyle.equalsIgnoreCase("")){
					
					if(HeaderFontStyle.equalsIgnoreCase("Arial"))
					fontpath1 ="fonts/arial.ttf";
					else
					if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
					fontpath1="fonts/courier new.ttf";
					else
					if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
					fontpath1="fonts/georgia regular.ttf";
					else
					if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
					fontpath1="fonts/times new roman regular.ttf";
					else
					if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
					fontpath1="fonts/Trebuchet MS.ttf";
					else	
					if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
					fontpath1="fonts/verdana regular.ttf";
					// Typeface.createFromAsset throws at runtime if the asset file does not exist.
					typeface1 =fontpath1 == null ? null : Typeface.createFromAsset(getAssets(),fontpath1);
					Header.setTypeface(typeface1);
				}
				// The body font covers the labels, provider details, date and day text, provider
				// timings, warning and the seven date fields.
				if(!FontStyle.equalsIgnoreCase("")){
					
					if(FontStyle.equalsIgnoreCase("Arial"))
					fontpath2 ="fonts/arial.ttf";
					else
					if(FontStyle.equalsIgnoreCase("Courier New"))
					fontpath2="fonts/courier new.ttf";
					else
					if(FontStyle.equalsIgnoreCase("Georgia"))
					fontpath2="fonts/georgia regular.ttf";
					else
					if(FontStyle.equalsIgnoreCase("Times New Roman"))
					fontpath2="fonts/times new roman regular.ttf";
					else
					if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
					fontpath2="fonts/Trebuchet MS.ttf";
					else	
					if(FontStyle.equalsIgnoreCase("Verdana"))
					fontpath2="fonts/verdana regular.ttf";
					typeface2 =fontpath2 == null ? null : Typeface.createFromAsset(getAssets(),fontpath2);
					TextView1.setTypeface(typeface2);
					TextView2.setTypeface(typeface2);
					TextView3.setTypeface(typeface2);
					TextView4.setTypeface(typeface2);
					TextView5.setTypeface(typeface2);
					ProviderName.setTypeface(typeface2);
					ProviderAddress.setTypeface(typeface2);
					StateCity.setTypeface(typeface2);
					Workdays.setTypeface(typeface2);
					Specialities.setTypeface(typeface2);
					Cdate.setTypeface(typeface2);
					Cday.setTypeface(typeface2);
					ProviderTimings.setTypeface(typeface2);
					Warning.setTypeface(typeface2);
					date1.setTypeface(typeface2);
					date2.setTypeface(typeface2);
					date3.setTypeface(typeface2);
					date4.setTypeface(typeface2);
					date5.setTypeface(typeface2);
					date6.setTypeface(typeface2);
					date7.setTypeface(typeface2);
				}
				// The button font is applied to the backBtn field and the change-date button.
				if(!ButtonFontStyle.equalsIgnoreCase("")){
					
					if(ButtonFontStyle.equalsIgnoreCase("Arial"))
					fontpath3 ="fonts/arial.ttf";
					else
					if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
					fontpath3="fonts/courier new.ttf";
					else
					if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
					fontpath3="fonts/georgia regular.ttf";
					else
					if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
					fontpath3="fonts/times new roman regular.ttf";
					else
					if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
					fontpath3="fonts/Trebuchet MS.ttf";
					else	
					if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
					fontpath3="fonts/verdana regular.ttf";
					typeface3 =fontpath3 == null ? null : Typeface.createFromAsset(getAssets(),fontpath3);
					backBtn.setTypeface(typeface3);
					ChangeDate.setTypeface(typeface3);
				}
			}
			
			// APPOINTMENT_DATE arrives as MM/dd/yyyy and is rewritten as yyyy-MM-dd, the format
			// that getweekDay and every later request expect.
			SimpleDateFormat curFormater = new SimpleDateFormat("MM/dd/yyyy"); 
		    Date dateObj;
			try {
				dateObj = curFormater.parse(Appointment_Date);
				SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd"); 
			    newDateStr = postFormater.format(dateObj); 
			    
			    // Parsed a second time only to fill a Calendar; Calendar.MONTH is zero-based, so a
			    // "03" month becomes 2 in the month field that seeds the picker.
			    Date yourDate = postFormater.parse(newDateStr);
			    Calendar c = Calendar.getInstance();
			    c.setTime(yourDate);
			    year = c.get(Calendar.YEAR);
				month = c.get(Calendar.MONTH);
				day = c.get(Calendar.DAY_OF_MONTH);
						
			} catch (ParseException e) {
				e.printStackTrace();
			}
			System.out.println("new Date format "+newDateStr);
			
			// From here on Cdate is where the selected date is kept; getweekDay, the schedule
			// requests and the update request all read its text.
			Cdate.setText(newDateStr);
			String strDate = Cdate.getText().toString();
			System.out.println("strDate "+strDate);
			// getweekDay returns Object, so the result is cast back to String.
			week = (String) getweekDay(strDate);
			System.out.println("week"+week);
			Cday.setText(week);
			
			if ((theme==7||theme==8||theme==9||theme==10||theme==11)&&(!TabColor.equalsIgnoreCase("")))
			{
				ChangeDate.setBackgroundColor(Color.parseColor(TabColor));
				if (ButtonTextColor!=null && !ButtonTextColor.equalsIgnoreCase(""))
				{
					ChangeDate.setTextColor(Color.parseColor(ButtonTextColor));
				}
			}
			// showDialog with DATE_DIALOG_ID reaches onCreateDialog, whose listener refreshes the
			// times for the chosen date.
			ChangeDate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					showDialog(DATE_DIALOG_ID);
				}
			});
			
			// permitAll lifts the main-thread network restriction, so the three calls below run
			// synchronously and the screen waits for each of them in turn.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
			// Passes the company name shown on screen so it can be quoted in the permission
			// message.
			getAdminIdList(Company_Id, CompanyName1.getText());
			
			getVisitReasons(Company_Id);
			
			// Snapshots of the current date and weekday text, used only for this first lookup.
			final String newDate1 = Cdate.getText().toString();
			final String newDay1 = Cday.getText().toString();
            getAppointmentTimings(Company_Id, EmployeeProvider_Id, newDate1, newDay1,count);
			
			
			
			// A tap on a time checks it against now and, if it is in the future, offers to move
			// the appointment to it.
			TimesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{	
			@Override
			@SuppressLint("NewApi")
			public void onItemClick(AdapterView<?> Table, View view,int position, long id) 
			{
				// The slot text as shown in the grid, for example "2:30 PM"; it is sent back
				// unchanged in the update request.
				final String TimeStart = ((TextView) view.findViewById(R.id.time)).getText().toString();
				
				// Reads Cdate at tap time, so a date chosen in the picker is the one checked and
				// booked.
				final String bookedDate = Cdate.getText().toString();
				
				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String currentdate = df.format(c.getTime()).toString(); 
				
				
				System.out.println("bdate "+bookedDate);
				System.out.println("cdate "+currentdate);
				System.out.println("timeStart "+TimeStart);
				
				// Converts to 24-hour form: "2:30 PM" splits into ["2", "30 PM"] and then ["30",
				// "PM"], giving 2 + 12 = 14 and "14:30". "12:15 PM" and "9:00 AM" keep their hour
				// and become "12:15" and "9:00".
				String [] time=TimeStart.split(":");
				// Expects exactly one whitespace character between minutes and the AM/PM marker;
				// text without a colon or a marker makes the indexing below throw.
				String [] tm=time[1].split("\\s");
				String fstring = null;
				
			    if(tm[1].toString().equals("PM") && !time[0].equals("12")){
			    	int i=Integer.parseInt(time[0].toString());
			    	i+=12;
			    	System.out.println(i);
			    	fstring=new Integer(i).toString()+":"+tm[0].toString();
			    	Log.i("fstring", fstring);
			    }else{
			    	fstring=time[0].toString()+":"+tm[0].toString();
			    	Log.i("fstring", fstring);
			    }
				System.out.println("Fstring "+fstring);
				
				// The "kk" pattern counts hours from 1 to 24, so just after midnight the current
				// time reads as "24:05".
				long tim= System.currentTimeMillis();
				SimpleDateFormat df1 = new SimpleDateFormat("kk:mm");
				String  curTime = df1.format(tim);
				System.out.println("Time : "+curTime);
				
				String pattern1="kk:mm";
		        String pattern="yyyy-MM-dd";
		        // Both times are parsed with no date, so they land on the same day and before()
		        // compares only the time of day.
		        try {
		        	SimpleDateFormat sdf1=new SimpleDateFormat(pattern1);
		         java.util.Date time1 =sdf1.parse(fstring);
		         java.util.Date time2 = sdf1.parse(curTime);
		         
				SimpleDateFormat sdf=new SimpleDateFormat(pattern);
				// Both dates are parsed at midnight, so before() compares whole days only.
				java.util.Date date1 = sdf.parse(bookedDate);
				java.util.Date date2 = sdf.parse(currentdate);
					
					// The checks run in order: a past date is rejected, then a past time on
					// today's date, and only otherwise does the confirmation appear.
					if(date1.before(date2))
					{
						Warning.setTextColor(Color.RED);
						Warning.setText("You cannot Make Appointment At past date");
					}
					else
					{
						// A later date passes whatever the clock time, because the time is
						// compared only when the booked date is today.
						if(currentdate.equals(bookedDate) && time1.before(time2))
						{
							Warning.setTextColor(Color.RED);
							Warning.setText("You cannot Make Appointment At past Time");
						}
						else
						{
							Warning.setText("Please click on time to make an Appointment");
							// Server-styled themes use ForeColor for the normal hint text; the
							// others use black.
							if(theme==7||theme==8||theme==9||theme==10||theme==11)
							{
								Warning.setTextColor(Color.parseColor(ForeColor));
							}
							else
							{
								Warning.setTextColor(Color.parseColor("#000000"));
							}
							// setCancelable(false) means the dialog closes only through Yes or No.
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RescheduleAppointment.this);
							alertDialogBuilder.setTitle("Make an Appointment");
							alertDialogBuilder.setMessage("Do you want to book the appointment at "+TimeStart).setCancelable(false).setPositiveButton("Yes",new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog,int id)
								{
									System.out.println(Cdate.getText().toString());
									// Sends the current Cdate text, so a date picked after the
									// grid was filled is the one booked.
									updateAppointment(Appointment_Id,Cdate.getText(),TimeStart,UserId,Provider_Id);
								}

								// Chooses the user id the same way as the logo handler, builds the
								// update XML with an empty TimeEnd, and posts it. Success is
								// decided by comparing the whole status line with "HTTP/1.1 200
								// OK", so another protocol version or reason phrase counts as an
								// error even when the code is 200.
								private void updateAppointment(final String Appointment_Id,final CharSequence date, String timestart,
										String userId, String provider_Id) {
									
									System.out.println("TIMESTART " + timestart);
									System.out.println("DATE " + date.toString());
									System.out.println("APPID " + Appointment_Id);
									System.out.println("USERID " + userId);
									String myxml1 = null;
									// Each branch embeds the values by plain string concatenation,
									// so their text goes into the XML exactly as held.
									if(userId==null && emp_userid!=null){
									 myxml1 = "<UpdateAppointmentRequest xmlns " +
										"= 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
										"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><appointment><AppointmentId>"
										+Appointment_Id+"</AppointmentId>" +
										"<Date>"+date+"</Date>"
										+"<ProviderId>"+provider_Id+"</ProviderId>"
										+"<TimeEnd></TimeEnd>"
										+"<TimeStart>"+TimeStart+"</TimeStart>"+
										"<UserId>"+emp_userid+"</UserId></appointment></UpdateAppointmentRequest>";
									}else if(userId!=null && emp_userid==null)
									{
									// Uses the captured TimeStart rather than the timestart
									// parameter; the caller passes the same value for both.
									myxml1 = "<UpdateAppointmentRequest xmlns " +
										"= 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
										"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><appointment><AppointmentId>"
										+Appointment_Id+"</AppointmentId>" +
										"<Date>"+date+"</Date>"
										+"<ProviderId>"+provider_Id+"</ProviderId>"
										+"<TimeEnd></TimeEnd>"
										+"<TimeStart>"+TimeStart+"</TimeStart>"+
										"<UserId>"+userId+"</UserId></appointment></UpdateAppointmentRequest>";
									}
									
									// A new DefaultHttpClient per call; this request goes to the
									// appointment update endpoint rather than one of the lookup
									// services.
									HttpClient httpClient1 = new DefaultHttpClient();
									HttpPost httpPost1 =new HttpPost("https://www.bookings.example/Services/Appointmentservice.svc/json/"
									+ "UpdateXml?APIKEY=YOUR_API_KEY");
									Log.i("WCFS", httpPost1.getURI().getPath());
									StringEntity se1 = null;
									try {
										se1 = new StringEntity(myxml1,"UTF-8");
									} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
									}
									// setContentType fixes the entity's own type, while setHeader
									// below adds the request header that is actually sent.
									se1.setContentType("text/xml");
									httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
									httpPost1.setEntity(se1);
									HttpResponse response1 = null;
									try {
									 // On a network failure response1 stays null, and the null
									 // check below turns that into the ERROR toast.
									 response1 = httpClient1.execute(httpPost1);
									 Log.i("WCFS", response1.getStatusLine().toString());
									} catch (ClientProtocolException e) {
									e.printStackTrace();
									} catch (IOException e) {
									e.printStackTrace();
									}
									
									// Only an exact match of the whole status line counts as
									// success.
									if (response1 != null && response1.getStatusLine().toString().equals("HTTP/1.1 200 OK")) {
										Toast.makeText(getBaseContext(), "Update was successfull", Toast.LENGTH_SHORT).show();
										// On success the user leaves through UserMenu with the
										// same session extras used elsewhere, so the update is
										// never shown on this screen.
										if(userId==null && emp_userid!=null){
											Intent in = new Intent(getApplicationContext(), UserMenu.class);
											in.putExtra("EMPLOYEEUSERID",emp_userid);
											in.putExtra("EMPLOYEEMALE", emp_name);
											in.putExtra("CompanyName", CompanyName);
											in.putExtra("KEY_COMPANYID", CompanyId);
											in.putExtra("Logo", logo);
											in.putExtra(KEY_APPID,AppId);
											in.putExtra("EMPLOYEEMAILID",emp_email_id);
											in.putExtra(KEY_BGCOLOR,bgColor);
											in.putExtra(KEY_FORECOLOR,ForeColor);
											in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
											in.putExtra("AppName", AppName);
											in.putExtra("ButtonTextColor", ButtonTextColor);
											in.putExtra("TabColor", TabColor);
											in.putExtra(KEY_FONTSIZE,FontSize);
											in.putExtra(KEY_FONTSTYLE,FontStyle);
											in.putExtra(KEY_FONTWEIGHT,FontWeight);
											in.putExtra(KEY_BUTTONFONTSIZE,ButtonFontSize);
											in.putExtra(KEY_BUTTONFONTSTYLE,ButtonFontStyle);
											in.putExtra(KEY_BUTTONFONTWEIGHT,ButtonFontWeight);
											in.putExtra(KEY_HEADERFONTSIZE,HeaderFontSize);
											in.putExtra(KEY_HEADERFONTSTYLE,HeaderFontStyle);
											in.putExtra(KEY_HEADERFONTWEIGHT,HeaderFontWeight);
											startActivity(in);
										}else if(emp_userid==null && userId!=null)
										{
										// Customer-session hand-off; KEY_COMPANYLOGO is put twice
										// with the same value, so the second put changes nothing.
										Intent in = new Intent(getApplicationContext(), UserMenu.class);
										in.putExtra(KEY_USERID,userId);
										in.putExtra(KEY_FIRSTNAME, FirstName);
										in.putExtra(KEY_LASTNAME, LastName);
										in.putExtra(KEY_COMPANYLOGO, logo);
										in.putExtra(KEY_EMAIL,emailid);
										in.putExtra(KEY_USERADDRID, useraddid);
										in.putExtra(KEY_COMPANYNAME, CompanyName);
										in.putExtra("KEY_COMPANYID",CompanyId);
										in.putExtra(KEY_APPID, AppId);
										in.putExtra(KEY_COMPANYLOGO, logo);
										in.putExtra(KEY_BGCOLOR,bgColor);
										in.putExtra(KEY_FORECOLOR,ForeColor);
										in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
										in.putExtra("AppName", AppName);
										in.putExtra("ButtonTextColor", ButtonTextColor);
										in.putExtra("TabColor", TabColor);
										in.putExtra(KEY_FONTSIZE,FontSize);
										in.putExtra(KEY_FONTSTYLE,FontStyle);
										in.putExtra(KEY_FONTWEIGHT,FontWeight);
										in.putExtra(KEY_BUTTONFONTSIZE,ButtonFontSize);
										in.putExtra(KEY_BUTTONFONTSTYLE,ButtonFontStyle);
										in.putExtra(KEY_BUTTONFONTWEIGHT,ButtonFontWeight);
										in.putExtra(KEY_HEADERFONTSIZE,HeaderFontSize);
										in.putExtra(KEY_HEADERFONTSTYLE,HeaderFontStyle);
										in.putExtra(KEY_HEADERFONTWEIGHT,HeaderFontWeight);
										startActivity(in);
										}
									} else {
										// Covers both a failed request and any status line other
										// than the exact success text.
										Toast.makeText(getBaseContext(), "ERROR",Toast.LENGTH_SHORT).show();
									}
									}

								// Starts the given Intent inside this ActivityGroup under the
								// given id with FLAG_ACTIVITY_CLEAR_TOP and shows that child's
								// window as this screen's content.
								@SuppressWarnings("deprecation")
								public void replaceContentView(String id, Intent newIntent) {
									   View view = getLocalActivityManager().startActivity(id, newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
									   // Replaces the whole content view, so views found earlier
									   // with findViewById are no longer shown.
									   setContentView(view);
									}
									
							}).setNegativeButton("No",new DialogInterface.OnClickListener() 
							{
								 public void onClick(DialogInterface dialog,int id)
								 {
									 // Closes the dialog and leaves the appointment as it was.
									 dialog.cancel();
								 }
							});
							AlertDialog alertDialog = alertDialogBuilder.create();
							alertDialog.show();
						}
					}
				} catch (android.net.ParseException e) {
					// sdf.parse throws java.text.ParseException, caught separately below;
					// android.net.ParseException is an unchecked type with its own catch.
					e.printStackTrace();
				} catch (ParseException e) {
					e.printStackTrace();
				}              
			}
		});
		}
		}
		catch(Exception e)
		{
			// Ends setup for any exception thrown in the try above, including those from
			// parseColor, substring or the network helpers.
			e.printStackTrace();
		}
}
	
	/**
	 * Runs whenever this activity stops, including when another of the app's screens covers it;
	 * the Waiter starts only when no process of this app is in the foreground.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if(!foreground){
			try {
				// If start throws, a new Waiter with the same 1800000 value and this activity
				// replaces the old one and is started instead.
				waiter.start();
			} catch (Exception e) {
				waiter = new Waiter(1800000,this);
				waiter.start();
			}
		}	
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		// Coming back in the foreground interrupts the Waiter started in onStop.
		if(foreground){
			waiter.interrupt();
		}
	}

	/**
	 * Scans the running processes for one that has this app's uid and foreground importance; any
	 * such process counts, not only the one running this activity.
	 */
	private boolean isAppForground(){
		    ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> k;
		    k=  mActivityManager.getRunningAppProcesses();
		    Iterator<ActivityManager.RunningAppProcessInfo> i = k.iterator();
		    while(i.hasNext()){
		        ActivityManager.RunningAppProcessInfo it = i.next();
		       // Reads the application uid on each pass through the loop.
		       if(it.uid ==getApplicationInfo().uid && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
		           return true;
		       }
		    }
		    return false;
		}

	/**
	 * Fetches the company's cancel and reschedule flags and, when either is denied, shows a
	 * message that names the company; when both are allowed the message stays hidden.
	 */
	private void getAdminIdList(String Company_Id, final CharSequence text) {
		try{
			AdminPermissions = (TextView)findViewById(R.id.adminPermissions);
			// Hidden first so the text appears only when a restriction is found in the response.
			AdminPermissions.setVisibility(View.GONE);
			XMLParser parser= new XMLParser();
			// Company_Id is concatenated straight into the request body.
			String myxml1 = "<GetCompanyRequest xmlns " +
				"= 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
				"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"+Company_Id+"</CompanyId><GetAction>CompanyDescSelect</GetAction></GetCompanyRequest>";
			HttpClient httpClient1 = new DefaultHttpClient();
			HttpPost httpPost1 =new HttpPost("https://www.bookings.example/Services/CompanyService.svc/json/"
			+ "GetXml?APIKEY=YOUR_API_KEY");
			Log.i("WCFS", httpPost1.getURI().getPath());
			StringEntity se1 = null;
			try {
				se1 = new StringEntity(myxml1,"UTF-8");
			} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			}
			se1.setContentType("text/xml");
			httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
			httpPost1.setEntity(se1);
			HttpResponse response1 = null;
			try {
			 response1 = httpClient1.execute(httpPost1);
			 Log.i("WCFS", response1.getStatusLine().toString());
			
			// Reads the whole response body as text, which the XML parser then turns into a DOM
			// Document.
			String xml1 = EntityUtils.toString(response1.getEntity());
			Document doc1 = parser.getDomElement(xml1);
			Element e11 = doc1.getDocumentElement();
            // getElementsByTagName finds matches at any depth below the root element.
            NodeList nl11 = e11.getElementsByTagName("CompanyDescList");
            System.out.println("CompanyDescList "+nl11.getLength());
            for (int i = 0; i < nl11.getLength(); i++)
            {
            	// Every child of a CompanyDescList is treated as one entry; later entries
            	// overwrite the message set by earlier ones.
            	NodeList idList = nl11.item(i).getChildNodes();
            	System.out.println("list length "+idList.getLength());
            	for(int j=0; j<idList.getLength(); j++)
            	{
            		// Each child must be an element; a text node such as whitespace makes the cast
            		// throw, and the outer catch ends the scan.
            		Element e111 = (Element) idList.item(j);
            		String cancelAccess = parser.getValue(e111, KEY_CANCELACCESS).toString();
            		System.out.println("KEY_CANCELACCESS"+cancelAccess);
            		String recheduleAccess= parser.getValue(e111,KEY_RESCHEDULEACCESS).toString();
            		System.out.println("KEY_RESCHEDULEACCESS "+recheduleAccess);
            		// The values are compared with exact lowercase "true" and "false", so any
            		// other spelling matches none of the three messages.
            		if(cancelAccess.equals("false") && recheduleAccess.equals("true"))
            		{
            			AdminPermissions.setVisibility(View.VISIBLE);
            			AdminPermissions.setText(text+" doesn't allows users to Cancel Appointments");	
            		}		
            		if(cancelAccess.equals("false") && recheduleAccess.equals("false"))
            		{
            			AdminPermissions.setVisibility(View.VISIBLE);
            			AdminPermissions.setText(text+" doesn't allows users to Reschedule/Cancel Appointments");	
            		}
            		if(cancelAccess.equals("true") && recheduleAccess.equals("false"))
            		{
            			AdminPermissions.setVisibility(View.VISIBLE);
            			AdminPermissions.setText(text+" doesn't allows users to Reschedule Appointments");	
            		}
            	}
            }
			} catch (ClientProtocolException e) {
			e.printStackTrace();
			} catch (IOException e) {
			e.printStackTrace();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Loads the company's visit reasons into the spinner; when a reason list is present but empty,
	 * the reason array from resources is used instead.
	 */
	private void getVisitReasons(String Company_Id) {
			try
			{
				XMLParser parser= new XMLParser();
				// The visit-reason request goes to its own service endpoint, with Company_Id
				// concatenated into the body.
				String myxml1 = "<GetCompanyVisitReasonRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"+Company_Id+"</CompanyId><GetAction>GetCompanyVisitReasons</GetAction></GetCompanyVisitReasonRequest>";
				HttpClient httpClient1 = new DefaultHttpClient();
				HttpPost httpPost1 =new HttpPost("https://www.bookings.example/Services/CompanyVisitReasonService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost1.getURI().getPath());
				StringEntity se1 = null;
				try {
					se1 = new StringEntity(myxml1,"UTF-8");
				} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				}
				se1.setContentType("text/xml");
				httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
				httpPost1.setEntity(se1);
				HttpResponse response1 = null;
				try {
				 response1 = httpClient1.execute(httpPost1);
				 Log.i("WCFS", response1.getStatusLine().toString());
				String xml1 = EntityUtils.toString(response1.getEntity());
				Document doc1 = parser.getDomElement(xml1);
				Element e11 = doc1.getDocumentElement();
	            NodeList nl11 = e11.getElementsByTagName("CompanyVisitReasonList");
	            System.out.println(nl11.getLength());
	            
	            // One list is kept across all CompanyVisitReasonList elements, so if there are
	            // several, each later adapter also contains the reasons gathered before it.
	            ArrayList<String> reasons = new ArrayList<String>();
	            for (int i = 0; i < nl11.getLength(); i++)
	            {
	            	NodeList idList = nl11.item(i).getChildNodes();
	            	System.out.println("list length "+idList.getLength());
	            	// An empty list falls back to R.array.reason; when the response has no list
	            	// element at all, the spinner gets no adapter.
	            	if(idList.getLength()!=0)
	            	{
	            		for(int j=0; j<idList.getLength(); j++)
	            		{
	            			Element e111 = (Element) idList.item(j);
		            		reasons.add(parser.getValue(e111,KEY_VISITREASON ));
		            		System.out.println("Reason "+parser.getValue(e111,KEY_VISITREASON ));
	            		}
	            		
	            		// This local array hides the Spinner field of the same name, which is why
	            		// the field is reached through this.VisitReasons below.
	            		String[] VisitReasons = new String[reasons.size()];
	        			reasons.toArray(VisitReasons);
	        			
	        			
	        			this.VisitReasons = (Spinner)findViewById(R.id.providerVisitReason);
	        		    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, 
	        		    android.R.layout.simple_spinner_item, VisitReasons);
	        		    spinnerArrayAdapter.setDropDownViewResource(
	        		    android.R.layout.simple_spinner_dropdown_item);
	        		    this.VisitReasons.setAdapter(spinnerArrayAdapter);
	                }
	            	else
	            	{
	                	// The local array exists only inside the if block, so here the name refers
	                	// to the Spinner field.
	                	VisitReasons = (Spinner)findViewById(R.id.providerVisitReason);
	                	ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
	                	this, R.array.reason, android.R.layout.simple_spinner_item);
	                	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	                	VisitReasons.setAdapter(adapter);	
	                }
	            }
				} catch (ClientProtocolException e) {
				e.printStackTrace();
				} catch (IOException e) {
				e.printStackTrace();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();    
			}
	}

	/**
	 * First asks ProviderWeeks for the provider's schedule, then requests the free times for the
	 * given date and weekday; both branches below send the same ProviderCompanyTimesSelectByUser
	 * request. Start times go into timelist and the provider's hours into ProviderTimings, and
	 * when count is 0 the grid is filled or the fully-booked warning is shown.
	 */
	private void getAppointmentTimings(String Company_Id,String EmployeeProvider_Id, String newDate1, String newDay1,int count) {
		try{
			XMLParser parser= new XMLParser();
				
				// Both ids and later the date and weekday are concatenated into the XML as they
				// are.
				String myxml = "<GetProviderScheduleRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
						"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
						"<CompanyId>"+Company_Id+"</CompanyId><GetAction>ProviderWeeks</GetAction><ProviderId>"+EmployeeProvider_Id+"</ProviderId></GetProviderScheduleRequest>";
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost =new HttpPost("https://www.bookings.example/Services/ProviderScheduleService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost.getURI().getPath());
				StringEntity se = null;
				try {
					se = new StringEntity(myxml,"UTF-8");
				} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				}
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
				httpPost.setEntity(se);
				HttpResponse response = null;
				// Collects one map per free slot, each holding a single TimeStart entry; declared
				// outside the try so the grid step at the end still sees it after a failure.
				ArrayList<HashMap<String , String>> timelist = new ArrayList<HashMap<String, String>>();
					try {
						response = httpClient.execute(httpPost);
						Log.i("WCFS", response.getStatusLine().toString());
						
						String xml = EntityUtils.toString(response.getEntity());
						Document doc3 = parser.getDomElement(xml);
						// Looked up on the Document, so LookUp elements at any depth are counted.
						NodeList nl3 = doc3.getElementsByTagName(KEY_LOOKUP);
						
						System.out.println("No of working days= "+ nl3.getLength());
						// No LookUp elements leads to the same time request as the else branch;
						// only the debug output differs between them.
						if(nl3.getLength()==0)
						{
							String myxml11 = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
							"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
							+Company_Id+"</CompanyId><Date>"+newDate1+"</Date>"
							+"<GetAction>ProviderCompanyTimesSelectByUser</GetAction><ProviderId>"+EmployeeProvider_Id+"</ProviderId>"
							+"<Week>"+newDay1+"</Week></GetUserRequest>";
							HttpClient httpClient11 = new DefaultHttpClient();
							HttpPost httpPost11 =new HttpPost("https://www.bookings.example/Services/UserService.svc/json/"
							+ "GetXml?APIKEY=YOUR_API_KEY");
							Log.i("WCFS", httpPost11.getURI().getPath());
							StringEntity se11 = null;
							try {
								se11 = new StringEntity(myxml11,"UTF-8");
							} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
							}
							se11.setContentType("text/xml");
							httpPost11.setHeader("Content-Type", "application/xml;charset=UTF-8");
							httpPost11.setEntity(se11);
							HttpResponse response11 = null;
							try {
							 response11 = httpClient11.execute(httpPost11);
							 Log.i("WCFS", response11.getStatusLine().toString());
							 System.out.println(Company_Id+" "+EmployeeProvider_Id+" "+newDay1+" "+newDate1);
							
							String xml11 = EntityUtils.toString(response11.getEntity());
							Document doc11 = parser.getDomElement(xml11);
							Element e111 = doc11.getDocumentElement();
				            // Each CompanyTimeList holds the day's slots; one with no children
				            // means the weekday is not worked.
				            NodeList nl111 = e111.getElementsByTagName("CompanyTimeList");
				            System.out.println("KEY_COMPANYTIMELIST "+nl111.getLength());
				            
				            for (int i1 = 0; i1 < nl111.getLength(); i1++)
				            {
				            	NodeList idList1 = nl111.item(i1).getChildNodes();
				            	int listlength1 = idList1.getLength();
				            	System.out.println("list length "+ idList1.getLength());
				            	if(listlength1!=0)
				            	{
				            		Warning.setText("Please click on time to make an Appointment");
				            		if(theme==7||theme==8||theme==9||theme==10||theme==11)
									{
				            			Warning.setTextColor(Color.parseColor(ForeColor));
									}
				            		else
									{
				            			Warning.setTextColor(Color.parseColor("#000000"));
									}
				            		
				            		// Walks each child's own children and keeps only those named
				            		// TimeStart, case-insensitively.
				            		for(int j=0; j<listlength1; j++)
					            	{
				            			Node property =idList1.item(j);
										String name1= property.getNodeName();
										System.out.println("Name "+ name1);
										NodeList times = property.getChildNodes();
										System.out.println("time length "+ times.getLength());
										times.getLength();
										for(int l=0; l<times.getLength();l++)
										{
											Node ptime = times.item(l);
											String name2= ptime.getNodeName();
											if(name2.equalsIgnoreCase(KEY_TIMESTART))
											{
												// Appointments list
												HashMap<String, String> map = new HashMap<String, String>();
												// An empty TimeStart element has no child node, so
												// this call throws and the outer catch skips the
												// rest of the parsing and the grid step.
												map.put(KEY_TIMESTART, ptime.getFirstChild().getNodeValue());
												Log.i("KEY_TIMESTART",ptime.getFirstChild().getNodeValue());
												timelist.add(map);
											}
										}
					            	}
				            		NodeList nl112 = e111.getElementsByTagName("UserList");
						            System.out.println("KEY_USERLIST "+nl112.getLength());
						            for (int i4 = 0; i4 < nl112.getLength(); i4++)
						            {
						            	NodeList idList = nl112.item(i4).getChildNodes();
						            	int listlength = idList.getLength();
						            	System.out.println("list length "+ idList.getLength());
						            	// Only the last UserList entry's start and end survive the
						            	// loop; with no entries the label reads "null-null".
						            	String starttime = null;
										String endtime =null;
										// Each child must be an element; a non-element child makes
										// the cast throw and ends the method through the outer
										// catch.
										for(int j=0; j<listlength; j++)
										{
											e111 = (Element) idList.item(j);
											starttime=parser.getValue(e111,KEY_PSTARTTIME).toString();
											System.out.println(starttime);
											endtime=parser.getValue(e111,KEY_PENDTIME).toString();
											System.out.println(endtime);
										}
										ProviderTimings.setText(starttime+"-"+endtime);
										if(theme==7||theme==8||theme==9||theme==10||theme==11)
										{
											ProviderTimings.setTextColor(Color.parseColor(ForeColor));
										}
						            }
				            	}
				            	else
				            	{
				            		// A day without slots shows placeholder hours and names the
				            		// weekday from Cday in the warning.
				            		ProviderTimings.setText("hrs - hrs");
				            		Warning.setText(Cday.getText()+" is not a working day, please select a working day.");
				            	}
				            }
							} catch (ClientProtocolException e) {
							e.printStackTrace();
							} catch (IOException e) {
							e.printStackTrace();
							}
						}else
						{
							// Reads an extra whose value is discarded.
							Intent in = getIntent();
							in.getStringExtra("WORKDAYS");
							XMLParser parser2= new XMLParser();
							System.out.println(Company_Id+" "+EmployeeProvider_Id+" "+newDay1+" "+newDate1);

							// The same ProviderCompanyTimesSelectByUser request as the other
							// branch, sent with the date and weekday passed in.
							String myxml1 = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
							"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
							+Company_Id+"</CompanyId><Date>"+newDate1+"</Date>"
							+"<GetAction>ProviderCompanyTimesSelectByUser</GetAction>" +
							"<ProviderId>"+EmployeeProvider_Id+"</ProviderId>"
							+"<Week>"+newDay1+"</Week>" +
							"</GetUserRequest>";
							HttpClient httpClient1 = new DefaultHttpClient();
							HttpPost httpPost1 =new HttpPost("https://www.bookings.example/Services/UserService.svc/json/"
							+ "GetXml?APIKEY=YOUR_API_KEY");
							Log.i("WCFS", httpPost1.getURI().getPath());
							StringEntity se1 = null;
							try {
								se1 = new StringEntity(myxml1,"UTF-8");
							} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
							}
							se1.setContentType("text/xml");
							httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
							httpPost1.setEntity(se1);
							HttpResponse response1 = null;
							try {
							 response1 = httpClient1.execute(httpPost1);
							 Log.i("WCFS", response1.getStatusLine().toString());
							 System.out.println(Company_Id+" "+EmployeeProvider_Id+" "+newDay1+" "+newDate1);
							
							String xml1 = EntityUtils.toString(response1.getEntity());
							Document doc1 = parser2.getDomElement(xml1);
							Element e11 = doc1.getDocumentElement();
				            NodeList nl11 = e11.getElementsByTagName("CompanyTimeList");
				            System.out.println("KEY_COMPANYTIMELIST "+nl11.getLength());
				           
				            // Same parsing as in the other branch: collect TimeStart values, then
				            // set the provider hours from the last UserList entry.
				            for (int i = 0; i < nl11.getLength(); i++)
				            {
				            	NodeList idList = nl11.item(i).getChildNodes();
				            	int listlength = idList.getLength();
				            	System.out.println("list length "+ idList.getLength());
				            	Cday.getText().toString();
				            	if(listlength!=0)
				            	{
				            		Warning.setText("Please click on time to make an Appointment");
				            		if(theme==7||theme==8||theme==9||theme==10||theme==11)
									{
				            			Warning.setTextColor(Color.parseColor(ForeColor));
									}
				            		else
									{
				            			Warning.setTextColor(Color.parseColor("#000000"));
									}
				            		
				            		for(int j=0; j<listlength; j++)
					            	{
				            			Node property =idList.item(j);
										String name1= property.getNodeName();
										System.out.println("Name "+ name1);
										NodeList times = property.getChildNodes();
										System.out.println("time length "+ times.getLength());
										times.getLength();
										for(int l=0; l<times.getLength();l++)
										{
											Node ptime = times.item(l);
											String name2= ptime.getNodeName();
											if(name2.equalsIgnoreCase(KEY_TIMESTART))
											{
												// Appointments list
												HashMap<String, String> map = new HashMap<String, String>();
												map.put(KEY_TIMESTART, ptime.getFirstChild().getNodeValue());
												Log.i("KEY_TIMESTART",ptime.getFirstChild().getNodeValue());
												timelist.add(map);
											}
										}
					            	}
				            		NodeList nl112 = e11.getElementsByTagName("UserList");
						            System.out.println("KEY_USERLIST "+nl112.getLength());
						            for (int i4 = 0; i4 < nl112.getLength(); i4++)
						            {
						            	NodeList idList11 = nl112.item(i4).getChildNodes();
						            	int listlength11 = idList11.getLength();
						            	System.out.println("list length "+ idList11.getLength());
						            	String starttime = null;
										String endtime =null;
										for(int j=0; j<listlength11; j++)
										{
											e11 = (Element) idList11.item(j);
											starttime=parser.getValue(e11,KEY_PSTARTTIME).toString();
											System.out.println(starttime);
											endtime=parser.getValue(e11,KEY_PENDTIME).toString();
											System.out.println(endtime);
										}
										// Recoloured only for server-styled themes; the other
										// themes keep the layout colour.
										ProviderTimings.setText(starttime+"-"+endtime);
										if(theme==7||theme==8||theme==9||theme==10||theme==11)
										{
											ProviderTimings.setTextColor(Color.parseColor(ForeColor));
										}
						            }
				            	}
				            	else
				            	{
				            		ProviderTimings.setText("hrs - hrs");
				            		if(theme==7||theme==8||theme==9||theme==10||theme==11)
									{
				            			ProviderTimings.setTextColor(Color.parseColor(ForeColor));
									}
				            		// This branch also recolours the placeholder hours for
				            		// server-styled themes, which the other branch does not.
				            		Warning.setText(Cday.getText()+" is not a working day, please select a working day.");
				            	}
				            } 
							} catch (ClientProtocolException e) {
							e.printStackTrace();
							} catch (IOException e) {
							e.printStackTrace();
							}
						}  
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Other count values leave the grid untouched and return after updating the
					// labels.
					if(count==0){
				if(timelist.size()==0)
				{
					
					// Overwrites any earlier warning, including the not-a-working-day message,
					// whenever no slot was collected.
					Warning.setText("All Appointments have been booked for this day..");
				}else{
					TimesGridView.setVisibility(View.VISIBLE);
					// ProListViewCustomAdapter receives the theme, ForeColor and FontStyle here,
					// while onDateSet later uses a plain SimpleAdapter.
					ProListViewCustomAdapter adapter = new ProListViewCustomAdapter(this,timelist,theme,ForeColor,FontStyle);
					TimesGridView.setAdapter(adapter);
				}
					}
		}catch(Exception e)
		{
			// Catches anything the inner handlers did not, such as null pointers or failed casts,
			// and skips the grid step.
			e.printStackTrace();
		}
			
	}

	/**
	 * Turns "yyyy-MM-dd" text into an English weekday name by splitting on "-", so the text must
	 * have three numeric parts or parseInt and the indexing throw.
	 */
	private Object getweekDay(String strDate) {
		
		String [] datesplit = strDate.split("-");
		int year = Integer.parseInt(datesplit[0]);
		int month= Integer.parseInt(datesplit[1]);
		// Calendar months are zero-based, so the "03" of March becomes 2 before it is set.
		month=month-1;
		
		int day= Integer.parseInt(datesplit[2]);
		// Calendar.getInstance keeps the current time of day, which has no effect on the weekday
		// read below.
		Calendar cal = Calendar.getInstance();
		cal.set(year,month,day);
		
		System.out.println();
		System.out.println(year+" "+ month+" "+day);
		int weekday;
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the chain below.
		weekday = cal.get(Calendar.DAY_OF_WEEK);
		System.out.println("weekday "+weekday);
		String dayOfTheWeek = null;
		
		// Because Calendar is lenient by default, an out-of-range day such as 32 rolls into the
		// next month before the weekday is read.
		if(weekday==1)
		{
			dayOfTheWeek="Sunday";
		}
		else if(weekday==2)
		{
			dayOfTheWeek="Monday";
		}
		else if(weekday==3)
		{
			dayOfTheWeek="Tuesday";
		}
		else if(weekday==4)
		{
			dayOfTheWeek="Wednesday";
		}
		else if(weekday==5)
		{
			dayOfTheWeek="Thursday";
		}
		else if(weekday==6)
		{
			dayOfTheWeek="Friday";
		}
		else if(weekday==7)
		{
			dayOfTheWeek="Saturday";
		}
		System.out.println(dayOfTheWeek);
		// Returned as Object, so callers cast it to String.
		return dayOfTheWeek;
	}

	/**
	 * Stores the chosen date, rewrites Cdate and Cday, and repeats the schedule lookup for the new
	 * day. Unlike getAppointmentTimings it uses Provider_Id, changes the time action by branch,
	 * and installs a SimpleAdapter.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener 
	= new DatePickerDialog.OnDateSetListener() {

	// when dialog box is closed, below method will be called.
	@SuppressLint("NewApi")
	public void onDateSet(DatePicker view, int selectedYear,
			int selectedMonth, int selectedDay) {
		// Saving the selection means the picker opens on this date next time.
		year = selectedYear;
		month = selectedMonth;
		day = selectedDay;
		
		// The picker's month is zero-based, hence the +1; for month 2 and day 5 this builds "-3-5"
		// after the year.
		String DTR = new StringBuilder().append(year)
		.append("-").append(month + 1)
		.append("-").append(day).toString();
		System.out.println("DTR "+ DTR);
		
		// A local that hides the field of the same name, so the field keeps the date from
		// onCreate.
		String newDateStr = null;
		
		// The parse accepts one-digit fields and the format pads them, so the "-3-5" example
		// becomes "-03-05".
		SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd"); 
	    Date dateObj;
		try {
			dateObj = curFormater.parse(DTR);
			System.out.println("dateObj "+ dateObj);
			SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd"); 
		    newDateStr = postFormater.format(dateObj);
		    System.out.println("newdateObject "+ newDateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	
		
		System.out.println();
		// Cdate and Cday must be updated before the requests below, which read their text.
		Cdate.setText(newDateStr);
		
		String changeDate = Cdate.getText().toString();
		
		// Recomputed from the new Cdate text so the weekday sent to the server matches the chosen
		// date.
		String week = (String) getweekDay(changeDate);
		
		System.out.println("changeweek"+week);
		Cday.setText(week);
		Intent in = getIntent();
		// KEY_PROVIDERID holds the same key as KEY_EPROVIDERID, so this is the same provider id
		// onCreate used.
		final String Provider_Id = in.getStringExtra(KEY_PROVIDERID);
		final String  Company_Id = in.getStringExtra(KEY_ID);
		
		in.getStringExtra("WORKDAYS");
		
		System.out.println("Provider_Id "+ Provider_Id);
		System.out.println("Company_Id "+ Company_Id);
		XMLParser parser= new XMLParser();
		// Same ProviderWeeks request as getAppointmentTimings; the LookUp count again chooses the
		// follow-up action.
		String myxml = "<GetProviderScheduleRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
				"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
				"<CompanyId>"+Company_Id+"</CompanyId><GetAction>ProviderWeeks</GetAction><ProviderId>"+Provider_Id+"</ProviderId></GetProviderScheduleRequest>";
		
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost =new HttpPost("https://www.bookings.example/Services/ProviderScheduleService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
		Log.i("WCFS", httpPost.getURI().getPath());
		StringEntity se = null;
		try {
			se = new StringEntity(myxml,"UTF-8");
		} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
		}
		se.setContentType("text/xml");
		httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
		httpPost.setEntity(se);
		HttpResponse response = null;
		
		ArrayList<HashMap<String , String>> timelist = new ArrayList<HashMap<String, String>>();
		
	try {
			response = httpClient.execute(httpPost);
			Log.i("WCFS", response.getStatusLine().toString());
			
			String xml = EntityUtils.toString(response.getEntity());
			
			Document doc3 = parser.getDomElement(xml);
			NodeList nl3 = doc3.getElementsByTagName(KEY_LOOKUP);
			
			System.out.println("No of working days= "+ nl3.getLength());
			// No LookUp elements leads to ProviderCompanyTimesSelectByUser; otherwise the else
			// branch asks for ProviderTimesSelectByUser.
			if(nl3.getLength()==0)
			{
			// Reads the date and weekday straight from the text views updated above.
			String myxml11 = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"+Company_Id+"</CompanyId><Date>"+Cdate.getText()+"</Date><GetAction>ProviderCompanyTimesSelectByUser</GetAction><ProviderId>"+Provider_Id+"</ProviderId><Week>"+Cday.getText()+"</Week></GetUserRequest>";
			HttpClient httpClient11 = new DefaultHttpClient();
			HttpPost httpPost11 =new HttpPost("https://www.bookings.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			Log.i("WCFS", httpPost11.getURI().getPath());
			StringEntity se11 = null;
			try {
				se11 = new StringEntity(myxml11,"UTF-8");
			} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			}
			se11.setContentType("text/xml");
			httpPost11.setHeader("Content-Type", "application/xml;charset=UTF-8");
			httpPost11.setEntity(se11);
			HttpResponse response11 = null;
			try {
			 response11 = httpClient11.execute(httpPost11);
			 Log.i("WCFS", response11.getStatusLine().toString());
			
			String xml11 = EntityUtils.toString(response11.getEntity());
			
			Document doc11 = parser.getDomElement(xml11);
			
			Element e111 = doc11.getDocumentElement();
            
            NodeList nl111 = e111.getElementsByTagName("CompanyTimeList");
            System.out.println("KEY_COMPANYTIMELIST "+nl111.getLength());
            
            // One pass per CompanyTimeList: a list with children adds its slots, and an empty one
            // marks the day as not worked.
            for (int i = 0; i < nl111.getLength(); i++)
            {
            	NodeList idList1 = nl111.item(i).getChildNodes();
            	int listlength1 = idList1.getLength();
            	System.out.println("list length "+ idList1.getLength());
            	Cday.getText().toString();
            	if(listlength1!=0)
            	{
            		// Runs exactly once, with i1 equal to i, so it revisits the same list the
            		// outer loop is on.
            		for (int i1 = i; i1 <= i; i1++)
            		{
            			NodeList idList11 = nl111.item(i1).getChildNodes();
            			int listlength11 = idList11.getLength();
            			System.out.println("list length "+ idList11.getLength());
            			Warning.setText("Please click on time to make an Appointment");
            			if(theme==7||theme==8||theme==9||theme==10||theme==11)
						{
            				Warning.setTextColor(Color.parseColor(ForeColor));
						}
            			else
						{
            				Warning.setTextColor(Color.parseColor("#000000"));
						}
            			for(int j=0; j<listlength11; j++)
	            		{
            				Node property =idList11.item(j);
							String name= property.getNodeName();
							System.out.println("Name "+ name);
							NodeList times = property.getChildNodes();
							System.out.println("time length "+ times.getLength());
							for(int l=0; l<times.getLength();l++)
							{
								Node ptime = times.item(l);
								String name2= ptime.getNodeName();
								if(name2.equalsIgnoreCase(KEY_TIMESTART))
								{
									// Appointments list
									HashMap<String, String> map = new HashMap<String, String>();
									map.put(KEY_TIMESTART, ptime.getFirstChild().getNodeValue());
									Log.i("KEY_TIMESTART",ptime.getFirstChild().getNodeValue());
									timelist.add(map);
								}
							}
	            		}
            		}
	            	
	            	// Keeps the last UserList entry's hours, as in getAppointmentTimings; this
	            	// branch does not recolour them.
	            	NodeList nl112 = e111.getElementsByTagName("UserList");
		            System.out.println("KEY_USERLIST "+nl112.getLength());
		            for (int i4 = 0; i4 < nl112.getLength(); i4++)
		            {
		            	NodeList idList = nl112.item(i4).getChildNodes();
		            	int listlength = idList.getLength();
		            	System.out.println("list length "+ idList.getLength());
		            	String starttime = null;
						String endtime =null;
						for(int j=0; j<listlength; j++)
						{
							e111 = (Element) idList.item(j);
							starttime=parser.getValue(e111,KEY_PSTARTTIME).toString();
							System.out.println(starttime);
							endtime=parser.getValue(e111,KEY_PENDTIME).toString();
							System.out.println(endtime);
						}
						// With no UserList children this shows "null-null".
						ProviderTimings.setText(starttime+"-"+endtime);
		            }
            	}
            	else
            	{
            		
            		// Placeholder hours when the day has no slots.
            		ProviderTimings.setText("hrs - hrs");
            		if(theme==7||theme==8||theme==9||theme==10||theme==11)
					{
            			ProviderTimings.setTextColor(Color.parseColor(ForeColor));
					}
            		Warning.setText(Cday.getText()+" is not a working day, please select a working day.");
            		// The not-working warning is black in this branch, while the other branch
            		// below shows it in red.
            		Warning.setTextColor(Color.parseColor("#000000"));
            	}
            } 
			} catch (ClientProtocolException e) {
			e.printStackTrace();
			} catch (IOException e) {
			e.printStackTrace();
			} catch (Exception e) {
			// A catch-all at this level keeps a parsing failure from skipping the grid update at
			// the end of the method.
			e.printStackTrace();
			}
			}else
			{
				XMLParser parser2= new XMLParser();

				// The only request in this class that uses the ProviderTimesSelectByUser action.
				String myxml1 = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
				"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
				+Company_Id+"</CompanyId><Date>"+Cdate.getText()+"</Date>"
				+"<GetAction>ProviderTimesSelectByUser</GetAction>" +
				"<ProviderId>"+Provider_Id+"</ProviderId>"
				+"<Week>"+Cday.getText()+"</Week>" +
				"</GetUserRequest>";
				HttpClient httpClient1 = new DefaultHttpClient();
				HttpPost httpPost1 =new HttpPost("https://www.bookings.example/Services/UserService.svc/json/"
				+ "GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost1.getURI().getPath());
				StringEntity se1 = null;
				try {
					se1 = new StringEntity(myxml1,"UTF-8");
				} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				}
				se1.setContentType("text/xml");
				httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
				httpPost1.setEntity(se1);
				HttpResponse response1 = null;
				try {
				 response1 = httpClient1.execute(httpPost1);
				 Log.i("WCFS", response1.getStatusLine().toString());
				String xml1 = EntityUtils.toString(response1.getEntity());
				Document doc1 = parser2.getDomElement(xml1);
				Element e11 = doc1.getDocumentElement();
	            // Parsed the same way as the other branch.
	            NodeList nl11 = e11.getElementsByTagName("CompanyTimeList");
	            System.out.println("KEY_COMPANYTIMELIST "+nl11.getLength());
	            for (int i = 0; i < nl11.getLength(); i++)
	            {
	            	NodeList idList = nl11.item(i).getChildNodes();
	            	int listlength = idList.getLength();
	            	System.out.println("list length "+ idList.getLength());
	            	
	            	if(listlength!=0)
	            	{
	            		Warning.setText("Please click on time to make an Appointment");
	            		if(theme==7||theme==8||theme==9||theme==10||theme==11)
						{
	            			Warning.setTextColor(Color.parseColor(ForeColor));
						}
	            		else
						{
	            			Warning.setTextColor(Color.parseColor("#000000"));
						}
	            		for(int j=0; j<listlength; j++)
		            	{
	            			Node property =idList.item(j);
							String name= property.getNodeName();
							System.out.println("Name "+ name);
							NodeList times = property.getChildNodes();
							System.out.println("time length "+ times.getLength());
							times.getLength();
							for(int l=0; l<times.getLength();l++)
							{
								Node ptime = times.item(l);
								String name2= ptime.getNodeName();
								if(name2.equalsIgnoreCase(KEY_TIMESTART))
								{
									// Appointments list
									HashMap<String, String> map = new HashMap<String, String>();
									map.put(KEY_TIMESTART, ptime.getFirstChild().getNodeValue());
									Log.i("KEY_TIMESTART",ptime.getFirstChild().getNodeValue());
									timelist.add(map);
								}
							}
		            	}
	            		NodeList nl112 = e11.getElementsByTagName("UserList");
			            System.out.println("KEY_USERLIST "+nl112.getLength());
			            for (int i4 = 0; i4 < nl112.getLength(); i4++)
			            {
			            	NodeList idList1 = nl112.item(i4).getChildNodes();
			            	int listlength1 = idList1.getLength();
			            	System.out.println("list length "+ idList1.getLength());
			            	String starttime = null;
							String endtime =null;
							for(int j=0; j<listlength1; j++)
							{
								e11 = (Element) idList1.item(j);
								starttime=parser.getValue(e11,KEY_PSTARTTIME).toString();
								System.out.println(starttime);
								endtime=parser.getValue(e11,KEY_PENDTIME).toString();
								System.out.println(endtime);
							}
							ProviderTimings.setText(starttime+"-"+endtime);
							if(theme==7||theme==8||theme==9||theme==10||theme==11)
							{
								ProviderTimings.setTextColor(Color.parseColor(ForeColor));
							}
			            }
	            	}
	            	else
	            	{
	            		// Same placeholder as the other branch; this branch colours the warning
	            		// red.
	            		ProviderTimings.setText("hrs - hrs");
	            		if(theme==7||theme==8||theme==9||theme==10||theme==11)
						{
	            			ProviderTimings.setTextColor(Color.parseColor(ForeColor));
						}
	            		Warning.setText(Cday.getText()+" is not a working day, please select a working day.");
	            		// "#ff0000" is pure red.
	            		Warning.setTextColor(Color.parseColor("#ff0000"));
	            	}
	            } 
				} catch (ClientProtocolException e) {
				e.printStackTrace();
				} catch (IOException e) {
				e.printStackTrace();
				} catch (Exception e) {
				e.printStackTrace();
				}
			}  
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	// Shown first and hidden again when no slots were found; unlike getAppointmentTimings, no
	// fully-booked message is written.
	TimesGridView.setVisibility(View.VISIBLE);
	if(timelist.size()==0)
	{
		TimesGridView.setVisibility(View.GONE);
	}else{
		// Each slot's TimeStart value is bound to R.id.time in the gettime_list row layout, the
		// same view the grid click handler reads.
		SimpleAdapter adapter = new SimpleAdapter(RescheduleAppointment.this, timelist, R.layout.gettime_list,
				new String[] { KEY_TIMESTART }, new int[] { R.id.time });
		TimesGridView.setAdapter(adapter);
	}

	}

	};

	/**
	 * The Activity keeps the dialog after creating it once, so later showDialog calls reuse it
	 * instead of calling this again with new values.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
	switch (id) {
	case DATE_DIALOG_ID:
		// Opens on year, month and day, which onCreate seeded from the appointment date.
		return new DatePickerDialog(RescheduleAppointment.this, datePickerListener, 
		year, month,day);
	}
	// Any other id gets no dialog.
	return null;
	}
	
	/**
	 * Joins the first three characters of each entry with a ", " after every one, so the result
	 * always ends in ", "; for ["Friday"] it returns "Fri, " and for an empty array "".
	 */
	private String ConvertStringArrayToString(String[] array) {
        
	         StringBuilder builder = new StringBuilder();
	         // Each entry must have at least three characters, or substring throws
	         // StringIndexOutOfBoundsException.
	         for (int i = 0; i < array.length; i++) {
	             // Append the three-letter day abbreviation
	             builder.append(array[i].substring(0, 3));
	             // Append separator
	             builder.append(", ");
	         }
	         return builder.toString();
	   } 

	}
