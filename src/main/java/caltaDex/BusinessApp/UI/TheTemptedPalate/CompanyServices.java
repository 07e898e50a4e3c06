/*
 * Android list screen that loads a company's services from a web service, lets the user pick a
 * provider for a service, and then opens ProviderDetails with that provider's data. onCreate
 * styles the header and back button from Intent extras, posts an XML page request on the UI
 * thread, and turns each ServiceList child into a row for ServicesAdapter; tapping a row opens a
 * cached dialog of provider names loaded by the same request. Picking a provider runs
 * ProgressTask, which searches employees by name, keeps those of the current company and stores
 * the last match in activity fields. Its onPostExecute chains ProgressTask1, which fetches work
 * days and specialities and then starts ProviderDetails. The extras each started screen receives
 * depend on whether userId, the employee id or neither came in the launching Intent, and onStop
 * and onRestart start or interrupt a Waiter depending on whether the app process is in the
 * foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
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
 * ListActivity supplies getListView, so services_main must contain a ListView with the id
 * android:id/list or setContentView fails. Most fields below are shared mutable state. onCreate
 * fills the styling and identity fields, the click listeners set sserviceid and sprovider,
 * ProgressTask writes the provider fields, and ProgressTask1 and the logo listeners read them back
 * when they build Intents.
 */
public class CompanyServices extends ListActivity 
{
/**
 * Typefaces for the header text and the back button. Each stays null when its style name matches
 * none of the known fonts, which leaves that widget on the default font.
 */
Typeface typeface1, typeface3;
	

	/**
	 * map holds the service row being built in onCreate, and map1 holds the provider row being
	 * built for the dialog. Each loop iteration replaces the reference with a new HashMap, so rows
	 * already added to list or list1 do not change afterwards.
	 */
	HashMap<String, String> map1, map;
	/**
	 * Filled by ProgressTask with one map per employee whose company matches cname. It is never
	 * cleared, so repeated provider searches keep adding to it.
	 */
	ArrayList<HashMap<String, String>> providerlist = new ArrayList<HashMap<String,String>>();
	/**
	 * Sent to ProviderDetails as the VALUE extra in every branch of ProgressTask1.onPostExecute.
	 */
	String Value = "Services";

	String Str1 = null, Str2 = null;
	View view = null;
	ListView lv1;
	/**
	 * Service rows from the ServiceList response, read by ServicesAdapter. The list is complete
	 * before the adapter is created because the request in onCreate runs synchronously.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * Provider rows for the selection dialog. They are loaded only on the first service tap,
	 * because later taps reuse the cached dialog.
	 */
	ArrayList<HashMap<String, String>> list1 = new ArrayList<HashMap<String, String>>();
	String[] values = new String[40];
	/**
	 * Name text of the provider tapped in the dialog. ProgressTask splits it into a first and a
	 * last name for the search request.
	 */
	String sprovider = null;
	// static for services
	static final String KEY_SERVICENAME = "ServiceName";
	static final String KEY_SERVICEDESCRIPTION = "ServiceDescription";
	static final String KEY_SERVICEDURATION = "Duration";
	static final String KEY_SERVICEPRICE = "Price";
	static final String KEY_SERVICEID = "ServiceId";

	/**
	 * Extra keys for styling and app identity. The same keys are used to read the launching Intent
	 * and to write the Intents this screen starts, so the values pass through unchanged.
	 */
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";

	/**
	 * Identity extras of a signed-in user, forwarded to UserMenu, ProviderDetails and
	 * ExceptionClass.
	 */
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERID = "UserId";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";

	/**
	 * Several keys here share their text. KEY_EMPLOYEE and KEY_USER are both User, both provider
	 * id keys are EmployeeId, KEY_PROVIDERNAME and KEY_NAME are both Name, and KEY_CODETYPE,
	 * KEY_SPECALITIES and KEY_WORKDAYS are all Code. Writing an extra with one of these keys
	 * overwrites any other extra with the same text.
	 */
	static final String KEY_EMPLOYEE = "User";
	static final String KEY_USER = "User";

	static final String KEY_PROVIDERID = "EmployeeId";
	static final String KEY_EPROVIDERID = "EmployeeId";
	static final String KEY_PROVIDERNAME = "Name";
	static final String KEY_NAME = "Name";
	static final String KEY_SALUTATION = "Salutation";
	static final String KEY_PROVIDERREVIEW = "ProviderReview";
	static final String KEY_RATING = "RecommendRating";
	static final String KEY_COMPANYTIMELIST = "CompanyTimeList";
	static final String KEY_TIMESTART = "TimeStart";
	static final String KEY_LNAME = "LastName";
	/**
	 * KEY_CATEGORY is the CodeType tag and KEY_CODETYPE is the Code tag. The lookup parsing in
	 * ProgressTask and the work-day and speciality parsing in ProgressTask1 both depend on this
	 * split.
	 */
	static final String KEY_CATEGORY = "CodeType";
	static final String KEY_CODETYPE = "Code";
	static final String KEY_SPECALITIES = "Code";
	static final String KEY_WORKDAYS = "Code";
	static final String KEY_IMAGE = "Image";
	static final String KEY_ID = "Id";
	static final String KEY_ADDRESS = "Address";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_STATE = "State";
	static final String KEY_CITY = "City";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";

	static final String KEY_PHONENO= "PhoneNo";
	static final String KEY_FAXNO = "FaxNo";
	static final String KEY_ZIP= "Zip";
	/**
	 * The two lookup keys differ only in case. getElementsByTagName matches names exactly, so
	 * getWorkdays reads LookUp in the schedule response and lookup in the company fallback.
	 * ProgressTask, by contrast, compares child names ignoring case.
	 */
	static final String KEY_LOOKUP = "LookUp";
	static final String KEY_LOOKUP1 = "lookup";
	
	/**
	 * Keys of the cached page stored in the per-page SharedPreferences file. That file is read
	 * when the service request is skipped or fails.
	 */
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGEICON = "PageIcon";
	static final String KEY_PAGENAME = "PageName";
	static final Object MAP_KEYVALUE_SEPERATOR = "";
	/**
	 * Provider details written by ProgressTask.doInBackground and read by its onPostExecute and by
	 * ProgressTask1. category holds the last CodeType found under a lookup node and is sent as
	 * both the category and the code extra.
	 */
	String category, servicId,state,image_id, city, Salutation,sserviceid;
	/**
	 * p_city combines city, state and zip. c_id and p_id are the company and provider ids used for
	 * the schedule and speciality requests, and urlworkdays and urlspecilist hold the two strings
	 * ProgressTask1 builds for ProviderDetails.
	 */
	String p_line1, p_line2, p_city,p_id,p_phoneNo,c_id,urlworkdays,urlspecilist;
	String Fname, Lname;
	String Faxno,Zip;
	String PageName, PageContent, PageIcon;
	String cname;
	String company_name, provider_name, provider_spec;
	String CompanyAddress;
	String FinalString;
	/**
	 * userId and emp_user_id decide the role everywhere they are tested: only userId set means a
	 * signed-in user, only emp_user_id set means an employee, and neither means a guest.
	 * ProgressTask later overwrites CompanyId with the provider's Id value.
	 */
	String userId, useraddid, emailid, CompanyId, logo,
			AppId, AppName, ButtonTextColor, TabColor, bgColor, TitleVisible, LogoVisible, ForeColor, firstName,
			lastName, HeaderTextColor ;
	/**
	 * Set from Utils.onActivityCreateSetTheme in onCreate and passed to ServicesAdapter.
	 */
	int theme;
	
	TextView CompanyName;
	/**
	 * Loaded once in onCreate and replayed on every logo tap before navigation.
	 */
	Animation logoAnimation;
    String ProvidersContent;
    String emp_email_id, emp_user_id, emp_name, emp_addr_id;
  	String FontSize, FontStyle, FontWeight,ButtonFontSize, ButtonFontStyle, ButtonFontWeight,
	  	  HeaderFontSize,HeaderFontStyle,HeaderFontWeight,SurveysContent,AboutContent;
	
  	String fontpath1;
	String fontpath3;
	/**
	 * Each dialog is replaced with a new ProgressDialog right before the task that shows it is
	 * executed: dialog before ProgressTask and dialog2 before ProgressTask1. The tasks'
	 * onPreExecute methods call show on these fields.
	 */
	private ProgressDialog dialog, dialog2;
	/**
	 * Provider dialog, built on the first service tap and shown again on later taps. It is paired
	 * with view, which stays non-null once inflated and so marks that the dialog exists.
	 */
	AlertDialog alertDialog2;
	
	
	 /**
	  * root is the top of the view hierarchy containing the marker view, and it receives the
	  * background images.
	  */
	 View bgColrview,root;
		Context context;
	/**
	 * Everything for the screen runs here in order: layout and styling from Intent extras, logo
	 * handling, the blocking service fetch, and the list and dialog listeners. The network work
	 * happens directly on the UI thread, so the screen does not appear until the request finishes
	 * or fails.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Kept so the anonymous listeners can build dialogs and inflate views with the activity as
		// context.
		context=this;
		
		setContentView(R.layout.services_main);
		
		// AnimationUtils parses whatever resource this id names as animation XML, so that resource
		// has to be one even though it lives under drawable.
		logoAnimation = AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);

		bgColrview = this.findViewById(R.id.randomViewInMainLayout);

		root = bgColrview.getRootView();
		
		// Final so the item-click listener can inflate the provider dialog layout later.
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2 && theme==1)
		{
			root.setBackgroundResource(R.drawable.iconview_theme);
		}
		else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2 && theme==2)
		{
			            
					root.setBackgroundResource(R.drawable.white);
		}
		
		else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2 && theme==3)
		{
			            
					root.setBackgroundResource(R.drawable.white);
		}
		else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2 && theme==4)
		{
			root.setBackgroundResource(R.drawable.theme3);
			
		}
		else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2 && theme==5)
		{
			
			root.setBackgroundResource(R.drawable.themetile);
		}
		
		// The same Header view is looked up again further down under the name Header. Both
		// references point to one widget.
		CompanyName = (TextView) findViewById(R.id.Header);

		// getStringExtra returns null for an absent extra, and the role tests rely on that null.
		// The getExtras().getString(key, "") reads below return an empty string instead, which is
		// what the style tests compare against.
		Intent in = getIntent();
		PageName = in.getStringExtra("PageName");
		cname = in.getStringExtra(KEY_COMPANYNAME);
		userId = in.getStringExtra(KEY_USERID);
		System.out.println("USER ID "+userId);
		firstName = in.getStringExtra(KEY_FIRSTNAME);
		lastName = in.getStringExtra(KEY_LASTNAME);
		emailid = in.getStringExtra(KEY_EMAIL);
		useraddid = in.getStringExtra(KEY_USERADDRID);

		// Employee extras use literal keys rather than constants, and every Intent built in this
		// class uses the same literals.
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");

		// The key is the literal text KEY_COMPANYID, not the value of a constant. Callers and the
		// logo Intents below use the same literal.
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		logo = in.getStringExtra(KEY_COMPANYLOGO);
		AppId = in.getStringExtra(KEY_APPID);
		AppName = in.getStringExtra(KEY_APPNAME);
		// Bundle.getString with a default returns the default when the key is missing. An absent
		// colour therefore skips the styling below instead of reaching Color.parseColor.
		ButtonTextColor = in.getExtras().getString(KEY_BUTTONTEXTCOLOR, "");
		TabColor = in.getExtras().getString(KEY_TABCOLOR, "");
		bgColor = in.getExtras().getString(KEY_BGCOLOR, "");

		// A null AppName or PageName appears in the header as the text null.
		CompanyName.setText(AppName+" "+PageName);
		ForeColor = in.getExtras().getString(KEY_FORECOLOR, "");
		FontSize= in.getExtras().getString(KEY_FONTSIZE, "");
		FontStyle= in.getExtras().getString(KEY_FONTSTYLE, "");
		FontWeight= in.getExtras().getString(KEY_FONTWEIGHT, "");
		ButtonFontSize= in.getExtras().getString(KEY_BUTTONFONTSIZE, "");
		ButtonFontStyle= in.getExtras().getString(KEY_BUTTONFONTSTYLE, "");
		ButtonFontWeight= in.getExtras().getString(KEY_BUTTONFONTWEIGHT, "");
		HeaderFontSize= in.getExtras().getString(KEY_HEADERFONTSIZE, "");
		HeaderFontStyle= in.getExtras().getString(KEY_HEADERFONTSTYLE, "");
		HeaderFontWeight= in.getExtras().getString(KEY_HEADERFONTWEIGHT, "");
		theme = Utils.onActivityCreateSetTheme(this);
		// LogoVisible and TitleVisible select one of the header layouts below. Missing extras give
		// empty strings, which fall through to the final else branch.
		LogoVisible = in.getExtras().getString("LogoVisible", "");
		TitleVisible = in.getExtras().getString("TitleVisible", "");
		HeaderTextColor = in.getExtras().getString(KEY_HEADERTEXTCOLR, "");

		// Back only finishes this activity, returning to whichever screen started it.
		Button backbtn = (Button) findViewById(R.id.dbackbtn);
		TextView Header = (TextView) findViewById(R.id.Header);

		
		// TabColor, HeaderFontStyle, ButtonFontStyle and HeaderTextColor must be present in the
		// Intent, since equalsIgnoreCase on a null field throws. Color.parseColor accepts #RRGGBB,
		// #AARRGGBB or a named colour and throws IllegalArgumentException on anything else.
		// ButtonTextColor, when set, is parsed only when TabColor is non-empty.
		if (!TabColor.equalsIgnoreCase("")) 
		{
			// TabColor colours both the back button and the title bar.
			backbtn.setBackgroundColor(Color.parseColor(TabColor));
			if (!ButtonTextColor.equalsIgnoreCase(""))
			{
				backbtn.setTextColor(Color.parseColor(ButtonTextColor));
			}
			findViewById(R.id.title).setBackgroundColor(Color.parseColor(TabColor));
			
		}
	  	   if (!HeaderFontStyle.equalsIgnoreCase("")) 
		   {

    		// Names match ignoring case, and each maps to a font file under assets/fonts. Any
    		// other name keeps the default font.
    		if (HeaderFontStyle.equalsIgnoreCase("Arial")) 
    		{
    			fontpath1 = "fonts/arial.ttf";
    		} 

    		else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) 
    		{

    			fontpath1 = "fonts/courier new.ttf";
    		} 
    		else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) 
    		{

    			fontpath1 = "fonts/georgia regular.ttf";
    		} 
    		else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) 
    		{

    			fontpath1 = "fonts/times new roman regular.ttf";
    		} 
    		else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) 
    		{

    			fontpath1 = "fonts/Trebuchet MS.ttf";
    		} 
    		else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) 
    		{

    			fontpath1 = "fonts/verdana regular.ttf";
    		} 

    		// With no match, fontpath1 stays null and setTypeface(null) resets the header to the
    		// default typeface. A matched file must exist in assets, or createFromAsset throws.
    		typeface1 = fontpath1 == null ? null : Typeface.createFromAsset(getAssets(), fontpath1);
    		CompanyName.setTypeface(typeface1);
		   }

    	   
    	   // Uses the same name-to-asset table as the header, applied to the back button through
    	   // fontpath3 and typeface3.
    	   if (!ButtonFontStyle.equalsIgnoreCase("")) 
		   {

    		if (ButtonFontStyle.equalsIgnoreCase("Arial")) 
    		{
    			fontpath3 = "fonts/arial.ttf";
    		} 

    		else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) 
    		{

    			fontpath3 = "fonts/courier new.ttf";
    		} 
    		else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) 
    		{

    			fontpath3 = "fonts/georgia regular.ttf";
    		} 
    		else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) 
    		{

    			fontpath3 = "fonts/times new roman regular.ttf";
    		} 
    		else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) 
    		{

    			fontpath3 = "fonts/Trebuchet MS.ttf";
    		} 
    		else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) 
    		{

    			fontpath3 = "fonts/verdana regular.ttf";
    		} 

    		typeface3 = fontpath3 == null ? null : Typeface.createFromAsset(getAssets(), fontpath3);
    		backbtn.setTypeface(typeface3);
		   }

    	   
    	   if(!HeaderTextColor.equalsIgnoreCase(""))
    	   {
      		// Colours the header text. Header and CompanyName are the same view, so this applies
      		// to the text set earlier.
      		Header.setTextColor(Color.parseColor(HeaderTextColor));
    	   } 
    	   
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// clogo shows the Base64 company logo. In each branch that shows it, tapping it plays the
		// animation and then routes by role.
		final ImageView clogo = (ImageView) findViewById(R.id.dlogo);

		// Traced branch selection: true and true shows the logo and the header. LogoVisible true
		// with any other TitleVisible hides the header, TitleVisible true alone hides the logo,
		// and false and false hides both. The second test is case-sensitive, so LogoVisible TRUE
		// with TitleVisible false fails the first four tests and lands in the else branch, which
		// shows the logo and keeps the header.
		if (LogoVisible.equalsIgnoreCase("true")
				&& TitleVisible.equalsIgnoreCase("true")) 
		{

			// BitmapFactory returns null when the bytes are not a decodable image. The null check
			// then leaves the layout's own image in place.
			byte[] decodedString = Base64.decode(logo,
					Base64.DEFAULT);
			Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0,
					decodedString.length);
			if (bmp != null) 
			{
				clogo.setImageBitmap(bmp);
			}

			// Employees and users go to UserMenu with their own identity extras plus all styling
			// extras, and a guest goes to a home screen chosen from Homesettings. When both ids
			// are set, no branch matches and the tap only plays the animation. This listener body
			// is repeated in the other two logo branches, so any routing change has to be made in
			// every copy.
			clogo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) 
				{
					clogo.startAnimation(logoAnimation);
					// Employee branch: sends the employee id, email and name, but not
					// EMPLOYEEADDRID, along with the company and styling extras.
					if (userId == null && emp_user_id != null) 
					{

						Intent in = new Intent(getApplicationContext(),
								UserMenu.class);

						in.putExtra("EMPLOYEEUSERID", emp_user_id);
						in.putExtra("EMPLOYEEMAILID", emp_email_id);
						in.putExtra("EMPLOYEENAME", emp_name);

						in.putExtra(KEY_COMPANYLOGO, logo);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra(KEY_BGCOLOR, bgColor);
						in.putExtra(KEY_COMPANYNAME, cname);
						in.putExtra(KEY_FORECOLOR, ForeColor);

						in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
						in.putExtra(KEY_APPID, AppId);
						in.putExtra(KEY_APPNAME, AppName);
						in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
						in.putExtra(KEY_TABCOLOR, TabColor);
						in.putExtra(KEY_FONTSIZE, FontSize);
						in.putExtra(KEY_FONTSTYLE, FontStyle);
						in.putExtra(KEY_FONTWEIGHT, FontWeight);
						in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
						in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
						in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
						in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
						in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
						startActivity(in);

					} 
					else if (userId != null && emp_user_id == null) 
					{

						// User branch: forwards the user's id, names, email and address id in
						// place of the employee extras.
						Intent in = new Intent(getApplicationContext(),
								UserMenu.class);

						in.putExtra(KEY_USERID, userId);
						in.putExtra(KEY_FIRSTNAME, firstName);
						in.putExtra(KEY_LASTNAME, lastName);
						in.putExtra(KEY_EMAIL, emailid);
						in.putExtra(KEY_USERADDRID, useraddid);
						in.putExtra(KEY_COMPANYLOGO, logo);
						in.putExtra(KEY_BGCOLOR, bgColor);
						in.putExtra(KEY_COMPANYNAME, cname);
						in.putExtra(KEY_FORECOLOR, ForeColor);
						in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);

						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra(KEY_APPID, AppId);
						in.putExtra(KEY_APPNAME, AppName);
						in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
						in.putExtra(KEY_TABCOLOR, TabColor);
						in.putExtra(KEY_FONTSIZE, FontSize);
						in.putExtra(KEY_FONTSTYLE, FontStyle);
						in.putExtra(KEY_FONTWEIGHT, FontWeight);
						in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
						in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
						in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
						in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
						in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
						startActivity(in);
					} 
					else if (userId == null && emp_user_id == null) 
					{

						// Guest branch. ThemeStyle is used only when IconsEnable equals true
						// ignoring case; otherwise BusinessHomeList opens. Some style names are
						// compared with equals and some with equalsIgnoreCase, so tileview matches
						// TileView but tileviewwithlogo matches nothing and starts no screen. None
						// of the home-screen Intents carry extras.
						SharedPreferences Homesettings = getSharedPreferences(
								"Homesettings", Context.MODE_PRIVATE);

						String IconsEnable = Homesettings.getString(
								"IconsEnable", "");
						String ThemeStyle = Homesettings.getString(
								"ThemeStyle", "");

						if (IconsEnable.equalsIgnoreCase("true")) 
						{
							if (ThemeStyle.equalsIgnoreCase("IconView")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeIconColorBg.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equals("TileviewwithLogoandbigbutton")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										TileviewwithLogoandbigbutton.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										TileviewwithLogoandbigbuttonforBurgerEm.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equals("ListViewWithoutIcon")
									|| ThemeStyle
											.equals("ListViewWithoutLogo")) 
							{
								// Either ListViewWithoutIcon or ListViewWithoutLogo opens this
								// screen.
								Intent in = new Intent(
										getApplicationContext(),
										ListViewWithoutIcon.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equals("TileViewwithLogo")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										TileViewwithLogo.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equalsIgnoreCase("ListView")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeListColorBg.class);
								startActivity(in);

							} 
							else if (ThemeStyle.equalsIgnoreCase("TileView")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeTileColorBg.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equalsIgnoreCase("Scroll X")
									|| ThemeStyle
											.equalsIgnoreCase("Scroll XLower")) 
							{
								// Scroll X and Scroll XLower, compared ignoring case, both open
								// BusinessHomeHorizontalLower.
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeHorizontalLower.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equalsIgnoreCase("Manorama")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										SingleLocation.class);
								startActivity(in);

							}
						} 
						else 
						{
							Intent in = new Intent(getApplicationContext(),
									BusinessHomeList.class);
							startActivity(in);
						}

					}

				}
			});

	
			
		} 
		else if (LogoVisible.equals("true"))
		{
			// Logo-only header: the title text is removed, and the logo gets the same decoding and
			// tap routing as in the branch above.
			Header.setVisibility(View.GONE);
			byte[] decodedString = Base64.decode(logo,
					Base64.DEFAULT);
			Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0,
					decodedString.length);
			if (bmp != null) {

				clogo.setImageBitmap(bmp);
			}

			clogo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					clogo.startAnimation(logoAnimation);
					if (userId == null && emp_user_id != null) 
					{

						Intent in = new Intent(getApplicationContext(),
								UserMenu.class);

						in.putExtra("EMPLOYEEUSERID", emp_user_id);
						in.putExtra("EMPLOYEEMAILID", emp_email_id);
						in.putExtra("EMPLOYEENAME", emp_name);
						in.putExtra(KEY_COMPANYLOGO, logo);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra(KEY_BGCOLOR, bgColor);
						in.putExtra(KEY_COMPANYNAME, cname);
						in.putExtra(KEY_FORECOLOR, ForeColor);
						in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);

						in.putExtra(KEY_APPID, AppId);
						in.putExtra(KEY_APPNAME, AppName);
						in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
						in.putExtra(KEY_TABCOLOR, TabColor);
						
						in.putExtra(KEY_FONTSIZE, FontSize);
						in.putExtra(KEY_FONTSTYLE, FontStyle);
						in.putExtra(KEY_FONTWEIGHT, FontWeight);
						in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
						in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
						in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
						in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
						in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
						
						startActivity(in);
					} 
					else if (userId != null && emp_user_id == null) {

						Intent in = new Intent(getApplicationContext(),
								UserMenu.class);

						in.putExtra(KEY_USERID, userId);
						in.putExtra(KEY_FIRSTNAME, firstName);
						in.putExtra(KEY_LASTNAME, lastName);
						in.putExtra(KEY_EMAIL, emailid);
						in.putExtra(KEY_USERADDRID, useraddid);
						in.putExtra(KEY_COMPANYLOGO, logo);
						in.putExtra(KEY_BGCOLOR, bgColor);
						in.putExtra(KEY_COMPANYNAME, cname);
						in.putExtra(KEY_FORECOLOR, ForeColor);
						in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra(KEY_APPID, AppId);
						in.putExtra(KEY_APPNAME, AppName);
						in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
						in.putExtra(KEY_TABCOLOR, TabColor);
						
						in.putExtra(KEY_FONTSIZE, FontSize);
						in.putExtra(KEY_FONTSTYLE, FontStyle);
						in.putExtra(KEY_FONTWEIGHT, FontWeight);
						in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
						in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
						in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
						in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
						in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
						
						startActivity(in);
					} 
					else if (userId == null && emp_user_id == null) 
					{

						SharedPreferences Homesettings = getSharedPreferences(
								"Homesettings", Context.MODE_PRIVATE);

						String IconsEnable = Homesettings.getString(
								"IconsEnable", "");
						String ThemeStyle = Homesettings.getString(
								"ThemeStyle", "");

						if (IconsEnable.equalsIgnoreCase("true")) 
						{
							if (ThemeStyle.equalsIgnoreCase("IconView")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeIconColorBg.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equals("TileviewwithLogoandbigbutton")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										TileviewwithLogoandbigbutton.class);
								startActivity(in);
							} 
							else if (ThemeStyle
									.equals("TileviewwithLogoandbigbuttonforBurgerEm")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										TileviewwithLogoandbigbuttonforBurgerEm.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equals("ListViewWithoutIcon")
									|| ThemeStyle
											.equals("ListViewWithoutLogo")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										ListViewWithoutIcon.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equals("TileViewwithLogo")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										TileViewwithLogo.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equalsIgnoreCase("ListView")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeListColorBg.class);
								startActivity(in);

							} 
							else if (ThemeStyle.equalsIgnoreCase("TileView")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeTileColorBg.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equalsIgnoreCase("Scroll X")
									|| ThemeStyle
											.equalsIgnoreCase("Scroll XLower")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeHorizontalLower.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equalsIgnoreCase("Manorama")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										SingleLocation.class);
								startActivity(in);

							}
						} 
						else 
						{
							Intent in = new Intent(getApplicationContext(),
									BusinessHomeList.class);
							startActivity(in);
						}

					}

				}
			});
		} 
		else if (TitleVisible.equalsIgnoreCase("true")) 
		{
			// Title-only header: the logo is removed and gets no click listener, so this layout
			// has no logo navigation.
			clogo.setVisibility(View.GONE);

		}	 
		else if (LogoVisible.equalsIgnoreCase("false") && TitleVisible.equalsIgnoreCase("false")) 
		{
			// Neither logo nor title: both views are removed from the layout.
			clogo.setVisibility(View.GONE);
			Header.setVisibility(View.GONE);

		} 
		else 
		{
			// Fallback for every other combination, missing extras included. It behaves like the
			// logo-and-title branch, because the header stays visible.
			byte[] decodedString = Base64.decode(logo,
					Base64.DEFAULT);
			Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0,
					decodedString.length);
			if (bmp != null) 
			{
				clogo.setImageBitmap(bmp);
			}

			clogo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) 
				{
					clogo.startAnimation(logoAnimation);
					if (userId == null && emp_user_id != null) 
					{

						Intent in = new Intent(getApplicationContext(),
								UserMenu.class);

						in.putExtra("EMPLOYEEUSERID", emp_user_id);
						in.putExtra("EMPLOYEEMAILID", emp_email_id);
						in.putExtra("EMPLOYEENAME", emp_name);
						in.putExtra(KEY_COMPANYLOGO, logo);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra(KEY_BGCOLOR, bgColor);
						in.putExtra(KEY_COMPANYNAME, cname);
						in.putExtra(KEY_FORECOLOR, ForeColor);
						in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);

						in.putExtra(KEY_APPID, AppId);
						in.putExtra(KEY_APPNAME, AppName);
						in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
						in.putExtra(KEY_TABCOLOR, TabColor);
						
						in.putExtra(KEY_FONTSIZE, FontSize);
						in.putExtra(KEY_FONTSTYLE, FontStyle);
						in.putExtra(KEY_FONTWEIGHT, FontWeight);
						in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
						in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
						in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
						in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
						in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
						
						startActivity(in);

					} 
					else if (userId != null && emp_user_id == null) 
					{

						Intent in = new Intent(getApplicationContext(),
								UserMenu.class);

						in.putExtra(KEY_USERID, userId);
						in.putExtra(KEY_FIRSTNAME, firstName);
						in.putExtra(KEY_LASTNAME, lastName);
						in.putExtra(KEY_EMAIL, emailid);
						in.putExtra(KEY_USERADDRID, useraddid);
						in.putExtra(KEY_COMPANYLOGO, logo);
						in.putExtra(KEY_BGCOLOR, bgColor);
						in.putExtra(KEY_COMPANYNAME, cname);
						in.putExtra(KEY_FORECOLOR, ForeColor);
						in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra(KEY_APPID, AppId);
						in.putExtra(KEY_APPNAME, AppName);
						in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
						in.putExtra(KEY_TABCOLOR, TabColor);
						
						in.putExtra(KEY_FONTSIZE, FontSize);
						in.putExtra(KEY_FONTSTYLE, FontStyle);
						in.putExtra(KEY_FONTWEIGHT, FontWeight);
						in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
						in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
						in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
						in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
						in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
						
						startActivity(in);
					} 
					else if (userId == null && emp_user_id == null) 
					{

						SharedPreferences Homesettings = getSharedPreferences(
								"Homesettings", Context.MODE_PRIVATE);

						String IconsEnable = Homesettings.getString(
								"IconsEnable", "");
						String ThemeStyle = Homesettings.getString(
								"ThemeStyle", "");

						if (IconsEnable.equalsIgnoreCase("true")) 
						{
							if (ThemeStyle.equalsIgnoreCase("IconView")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeIconColorBg.class);
								startActivity(in);
							} 
							else if (ThemeStyle
									.equals("TileviewwithLogoandbigbutton")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										TileviewwithLogoandbigbutton.class);
								startActivity(in);
							} 
							else if (ThemeStyle
									.equals("TileviewwithLogoandbigbuttonforBurgerEm")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										TileviewwithLogoandbigbuttonforBurgerEm.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equals("ListViewWithoutIcon")
									|| ThemeStyle
											.equals("ListViewWithoutLogo")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										ListViewWithoutIcon.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equals("TileViewwithLogo")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										TileViewwithLogo.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equalsIgnoreCase("ListView")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeListColorBg.class);
								startActivity(in);

							} 
							else if (ThemeStyle.equalsIgnoreCase("TileView")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeTileColorBg.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equalsIgnoreCase("Scroll X")
									|| ThemeStyle
											.equalsIgnoreCase("Scroll XLower")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeHorizontalLower.class);
								startActivity(in);
							} 
							else if (ThemeStyle.equalsIgnoreCase("Manorama")) 
							{
								Intent in = new Intent(
										getApplicationContext(),
										SingleLocation.class);
								startActivity(in);

							}
						} 
						else 
						{
							Intent in = new Intent(getApplicationContext(),
									BusinessHomeList.class);
							startActivity(in);
						}

					}

				}
			});
		}


// Fetches the page's service list. Any exception in this block falls back to the cached page
// preferences, whether it comes from the connection, the XML or a non-element child. Rows added
// before the failure stay in list.
try 
{
	
	// When no network is reported, the request is skipped and cached page values are read instead,
	// so the list shows no rows.
	if (isInternetOn())
	{
	XMLParser  parser1 = new XMLParser();
	
	HttpClient httpClient1 = new DefaultHttpClient();
	// Request body naming the company and the page. The same body is sent again for the provider
	// list in the item-click listener.
	String myxml1 = "<GetWebPageRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>WebPageByCompanynameAndPageName</GetAction><WebPage><CompanyName>"+cname+"</CompanyName><DeviceName>Android</DeviceName><WebPageName>"+PageName+"</WebPageName></WebPage></GetWebPageRequest>";

	HttpPost httpPost1 = new HttpPost(
			"https://www.appbackend.example/Services/WebPageService.svc/json/GetXml?APIKEY=YOUR_WEBPAGE_API_KEY");
	
	Log.i("WCFS", httpPost1.toString());
	StringEntity se1 = new StringEntity(myxml1, "UTF-8");
	se1.setContentType("text/xml");
	// The entity carries text/xml, but HttpClient adds the entity's type only when the request has
	// no Content-Type header, so the header set here is the one sent.
	httpPost1
			.setHeader("Content-Type", "application/xml;charset=UTF-8");
	httpPost1.setEntity(se1);
	// permitAll lifts StrictMode's ban on network use for this thread, which is the UI thread, so
	// execute below runs here instead of throwing NetworkOnMainThreadException. The policy stays
	// in force for later calls on this thread.
	StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
	HttpResponse response1 = httpClient1.execute(httpPost1);
	Log.i("WCFS", response1.getStatusLine().toString());
	
	// EntityUtils.toString decodes the body with the charset the response declares, falling back
	// to ISO-8859-1 when none is given.
	String xml1 = EntityUtils.toString(response1.getEntity());
	
	
				Document document1 = parser1.getDomElement(xml1);
		
				Element e1 = document1.getDocumentElement();
				// Every ServiceList element is scanned, and each of its children is treated as one
				// service. The cast to Element below throws ClassCastException for any child that
				// is not an element, which sends control to the catch.
				NodeList nl1 = e1.getElementsByTagName("ServiceList");
				System.out.println(nl1.getLength());
				
				for (int i = 0; i < nl1.getLength(); i++) 
				{
					Node property1 = nl1.item(i);

					NodeList idList = property1.getChildNodes();
System.out.println(idList.getLength());
					
					int len = idList.getLength();
	if (len != 0)
	{
					for (int j = 0; j < idList.getLength(); j++) 
					{
						// A new map per service holding the five tag values, added to list in
						// response order.
						map = new HashMap<String, String>();
						Element e = (Element) idList.item(j);

						map.put(KEY_SERVICENAME,parser1.getValue(e, KEY_SERVICENAME));
						System.out.println("KEY_SERVICENAME "+parser1.getValue(e, KEY_SERVICENAME));
						
						map.put(KEY_SERVICEDESCRIPTION,parser1.getValue(e, KEY_SERVICEDESCRIPTION));
						System.out.println("KEY_SERVICEDESCRIPTION "+parser1.getValue(e, KEY_SERVICEDESCRIPTION));
						
						map.put(KEY_SERVICEDURATION,parser1.getValue(e, KEY_SERVICEDURATION));
						System.out.println("KEY_SERVICEDURATION "+parser1.getValue(e, KEY_SERVICEDURATION));
						
						map.put(KEY_SERVICEPRICE,parser1.getValue(e, KEY_SERVICEPRICE));
						String pline2 = parser1.getValue(e, KEY_SERVICEPRICE).toString();
						System.out.println("KEY_SERVICEPRICE "+pline2);
						
						map.put(KEY_SERVICEID,parser1.getValue(e, KEY_SERVICEID));
						String serviceid = parser1.getValue(e, KEY_SERVICEID).toString();
						System.out.println("KEY_SERVICEID "+serviceid);
						
					
						list.add(map);
					
					}
	}
				}
	}
	else 
	{
		// Reads the page's stored content and name, keeping the current values when the keys are
		// missing. A changed PageName is the one used later by the provider request.
		SharedPreferences preferences2 = getSharedPreferences(Utils.pagePrefsName(PageName), Context.MODE_PRIVATE);
		PageContent = preferences2.getString(KEY_PAGECONTENT, PageContent);
		PageName = preferences2.getString(KEY_PAGENAME, PageName);
	}

	
}
catch (Exception e) 
{
	System.out.println("Service error");
	e.printStackTrace();
	// Same fallback as the offline case.
	SharedPreferences preferences2 = getSharedPreferences(Utils.pagePrefsName(PageName), Context.MODE_PRIVATE);
	PageContent = preferences2.getString(KEY_PAGECONTENT, PageContent);
	PageName = preferences2.getString(KEY_PAGENAME, PageName);
}

      
		// The adapter is built after the fetch, so it sees the final list. Nothing adds to list
		// afterwards.
		final ListView lv = getListView();
    	
		// A transparent cache colour hint stops the list from drawing a solid colour behind rows
		// while scrolling over a styled background.
		getListView().setCacheColorHint(Color.TRANSPARENT);
    		
		ServicesAdapter listAdapter = new ServicesAdapter(CompanyServices.this,
    				list,
    				theme, 
    				ForeColor,
    				HeaderTextColor, 
    				FontStyle);
    	    lv.setAdapter(listAdapter);
    	    
 
		// Tapping a service stores its id and opens the provider dialog. The first tap inflates
		// the dialog, loads provider names with a blocking request and creates alertDialog2. Later
		// taps only show that same dialog again, so the provider list is not reloaded, but
		// sserviceid is updated on every tap and is read when a provider is picked.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
    	 
    	    @Override
    	    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
    	            long arg3) 
    	    {
    	 
	   
    	// The service id is read back from the tapped row's serviecid view rather than from list,
    	// so it depends on the adapter filling that view.
    	TextView serviceid = (TextView) arg1.findViewById(R.id.serviecid);
    	sserviceid = serviceid.getText().toString();
    	
    	// A builder is created on every tap but used only on the first tap, when the dialog is
    	// built.
    	AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
    	
    	// view doubles as the marker that the dialog has already been built.
    	if (view == null) 
    	{
     	    
			view = inflater.inflate(R.layout.services_alert, null);
			lv1 = (ListView) view.findViewById(R.id.listView1); 
			
			
    	XMLParser  parser1 = new XMLParser();
    	
    	HttpClient httpClient1 = new DefaultHttpClient();
    	// Same page request as in onCreate, but this time the ProviderList elements of the
    	// response are read. PageName may hold the cached value if onCreate fell back.
    	String myxml1 = "<GetWebPageRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>WebPageByCompanynameAndPageName</GetAction><WebPage><CompanyName>"+cname+"</CompanyName><DeviceName>Android</DeviceName><WebPageName>"+PageName+"</WebPageName></WebPage></GetWebPageRequest>";

    	HttpPost httpPost1 = new HttpPost(
    			"https://www.appbackend.example/Services/WebPageService.svc/json/GetXml?APIKEY=YOUR_WEBPAGE_API_KEY");
    	
    	Log.i("WCFS", httpPost1.toString());
	StringEntity se1 = null;
	try {
		se1 = new StringEntity(myxml1, "UTF-8");
	} catch (UnsupportedEncodingException e2) {

		e2.printStackTrace();
	}
	se1.setContentType("text/xml");
	httpPost1
			.setHeader("Content-Type", "application/xml;charset=UTF-8");
	httpPost1.setEntity(se1);
	// Only ClientProtocolException and IOException are caught here. Anything else thrown while
	// parsing propagates out of the click handler.
	try {
		HttpResponse response1 = httpClient1.execute(httpPost1);
		Log.i("WCFS", response1.getStatusLine().toString());
		
		String xml1 = EntityUtils.toString(response1.getEntity());
		
               
			
					Document document1 = parser1.getDomElement(xml1);
			
					Element e1 = document1.getDocumentElement();
					// Each child of every ProviderList element becomes one dialog row holding only
					// its Name value.
					NodeList nl1 = e1.getElementsByTagName("ProviderList");
					System.out.println(nl1.getLength());
					
					for (int i = 0; i < nl1.getLength(); i++) 
					{
						Node property1 = nl1.item(i);

						NodeList idList = property1.getChildNodes();
System.out.println(idList.getLength());
						
						int len = idList.getLength();
		if (len != 0)
		{
						for (int j = 0; j < idList.getLength(); j++) 
						{
							map1 = new HashMap<String, String>();
							Element e = (Element) idList.item(j);

							map1.put(KEY_PROVIDERNAME, parser1.getValue(e,KEY_PROVIDERNAME));
							System.out.println("KEY_PROVIDERNAME" +parser1.getValue(e, KEY_PROVIDERNAME));
						
							list1.add(map1);

							
						}
		}
					}
		
					
		
	} catch (ClientProtocolException e2) {
		
		e2.printStackTrace();
	} catch (IOException e2) {
	
		e2.printStackTrace();
	}
	
	
    		// SimpleAdapter binds the Name value of each list1 map to textView1 of
    		// service_alert_items, and the provider click listener reads the name back from that
    		// same view.
    		SimpleAdapter adapter1 = new SimpleAdapter(context,list1,
    				R.layout.service_alert_items, 
    				 new String [] {KEY_PROVIDERNAME}, 
    				 new int []{R.id.textView1});
    		
    		
    	 
    		
    	    lv1.setAdapter(adapter1);
    	    
    	 
    	    

    	    // Picking a provider records its name, prepares the progress dialog and starts the
    	    // search. The provider dialog itself stays open.
    	    lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
   	    	 
   	    	    @Override
   	    	    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
   	    	            long arg3) 
   	    	    {
   	    	    	TextView provider = (TextView) arg1.findViewById(R.id.textView1);
   	    	    	sprovider = provider.getText().toString();
   	    	    	
   	    	     System.out.println("provider"+sprovider);
   	    	     System.out.println("serviec id"+sserviceid);
   	    	     
   	    	  
				// Must be assigned before execute, because ProgressTask.onPreExecute calls
				// dialog.show.
				dialog = new ProgressDialog(CompanyServices.this);
					dialog.setMessage("Loading...");
					dialog.setCancelable(true);
					
   	    	     // The current service id is handed to the task when it is created.
   	    	     new ProgressTask(sserviceid).execute();
   	    	    	   }
			});
    	    
    	    
    		alertDialogBuilder2
    			
    			
    			.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
    				// Here dialog is the listener's parameter, the alert itself, not the
    				// ProgressDialog field. cancel only closes the alert, which a later tap
    				// reopens with show.
    				public void onClick(DialogInterface dialog,int id) {
    					dialog.cancel();
    				}
    			  })
    		    .setView(view);
    			 

    		
    			
    		
    			// create alert dialog
    		  alertDialog2 = alertDialogBuilder2.create();
 
    			// show it
    		  alertDialog2.show();
		}
    	
    	else
    	{
			alertDialog2.show();
    	}
    				    
    		}
		
    	});	
    
	}

	
	/**
	 * When the screen stops and the app's process is no longer in the foreground, the waiter is
	 * started, and onRestart interrupts it once the app is in front again. If starting the current
	 * waiter throws, a new Waiter with the same arguments replaces it and is started, so later
	 * onRestart calls interrupt the new one.
	 */
	@Override
	protected void onStop() {

		super.onStop();
		System.out.println("onStop");

		boolean forground = isAppForground();
		System.out.println("foregroun"+forground);

		if (!forground) 
		{
			try 
			{
				waiter.start();
			} 
			catch (Exception e) 
			{
				Waiter waiter1 = new Waiter(1800000,this);
				waiter1.start();
				waiter = waiter1;
			}
		}
	}

	/**
	 * Java runs this field initializer when the activity object is constructed, before onCreate,
	 * even though it is declared after onStop.
	 */
	Waiter waiter = new Waiter(1800000,this);

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean forground = isAppForground();
		System.out.println("foregroun"+forground);

		// Interrupts only when the process is reported as foreground; otherwise the waiter keeps
		// running.
		if (forground) 
		{
			waiter.interrupt();
		}
	}

	/**
	 * Returns true at the first running process that has this app's uid and importance 100, the
	 * value of RunningAppProcessInfo.IMPORTANCE_FOREGROUND. The uid test skips processes of other
	 * apps.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();

		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		boolean tag = false;
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = i.next();

			if (info.uid == this.getApplicationInfo().uid && info.importance == 100)
			{
				tag = true;
				return tag;

			}

		}

		return tag;

	}

/**
 * Checks Wi-Fi, then mobile, then the active network, and reports false only when all three are
 * missing or disconnected. For example, with Wi-Fi off and mobile connected it returns true at the
 * second check without looking at the active network. A connected network does not mean the server
 * answers, which is why onCreate also catches exceptions.
 */
private boolean isInternetOn() 
{
	boolean connected = true;

	// get Connectivity Manager object to check connection
	ConnectivityManager connec = (ConnectivityManager) 
	this.getSystemService(Context.CONNECTIVITY_SERVICE);

	// Check for network connections
	NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	if (wifiNetwork == null || !wifiNetwork.isConnected()) {
		NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork == null || !mobileNetwork.isConnected()) {
			NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
			if (activeNetwork == null || !activeNetwork.isConnected()) {
				connected = false;
			}
		}
	}
	return connected;
}
	
/**
 * Searches employees by the picked provider's name off the UI thread and copies the details of
 * matching employees into the activity's fields. Only ServiceId is captured when the task is
 * built; everything else comes from shared fields. onPostExecute then chains ProgressTask1 and
 * hands it the fields this task wrote.
 */
class ProgressTask extends AsyncTask<Void, Void, Void> 
{

   int ListLength;
   String ServiceId =  null;
   String FirstName;
   String LastName;
  
   /**
    * Only the service id is fixed at construction. The provider name is read from sprovider when
    * doInBackground runs.
    */
   public ProgressTask(String sserviceid) {
	ServiceId = sserviceid;
}

   @Override
   protected void onPreExecute() {
       super.onPreExecute();
       // Shows the dialog created in the provider click handler; onPostExecute dismisses it.
       dialog.show();

   }

   @Override
   protected Void doInBackground(Void... params) 
   {
       
       // Errors are handled in two layers. The inner try catches only connection and I/O errors,
       // which are printed and leave the fields unchanged. Any other exception reaches the outer
       // catch and opens ExceptionClass.
       try 
       {
       	getIntent();
           
       
       XMLParser parser = new XMLParser();
       // Splits on each single whitespace character and keeps the first two pieces. For Anna Lee,
       // FirstName is Anna and LastName is Lee; for Anna Marie Lee, the piece Lee is dropped.
       if(sprovider.contains(" "))
    	{
    		System.out.println("EQUALS CONTAINS SPACE");
    		
    		String[] name = sprovider.split("\\s");
    		
    		FirstName = name[0];
    		LastName = name[1];
    	}
       
       // The advanced-search request asks for employees by first and last name. The results are
       // narrowed to the current company below.
       String myxml = "<SearchRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><FirstName>"+FirstName+"</FirstName><GetAction>GetAllEmployeesByEmpNameandLastName</GetAction><LastName>"+LastName+"</LastName><TypeOfSearch>AdvancedSearch</TypeOfSearch></SearchRequest>";
       System.out.println(FirstName +" ," + LastName);
       System.out.println(sprovider);
               HttpClient httpClient = new DefaultHttpClient();

               HttpPost httpPost = new HttpPost(
                   "https://www.appbackend.example/Services/Searchservice.svc/json/Search?APIKEY=YOUR_SEARCH_API_KEY");

               Log.i("WCFS", httpPost.toString());
               StringEntity se = null;
               try {
                   se = new StringEntity(myxml, "UTF-8");
               }
               catch (UnsupportedEncodingException e) {

                   e.printStackTrace();
               }
               se.setContentType("text/xml");
               httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
               httpPost.setEntity(se);
               try {
                   // This runs on the AsyncTask worker thread, so no StrictMode change is needed
                   // here.
                   HttpResponse response = httpClient.execute(httpPost);
                   Log.i("WCFS", response.getStatusLine().toString());

                   // The whole status line is compared. Any other protocol version or reason
                   // phrase goes to ExceptionClass with that line as STACK_TRACE, even when the
                   // code is 200.
                   if (!response.getStatusLine().toString().equals(
                       "HTTP/1.1 200 OK")) 
                   {
                       
                       // For a non-matching status line, ExceptionClass gets both the employee and
                       // the user identity extras, null ones included, plus the status line as
                       // STACK_TRACE. No provider fields are updated.
                       Intent in = new Intent(getApplicationContext(), ExceptionClass.class);
                       in.putExtra("EMPLOYEEUSERID",emp_user_id);
                        in.putExtra("EMPLOYEENAME",emp_name);
                        in.putExtra("EMPLOYEEMAILID",emp_email_id);
                        in.putExtra(KEY_USERADDRID,useraddid);
                        
                        in.putExtra(KEY_USERID,userId);
                        in.putExtra(KEY_FIRSTNAME,firstName);
                        in.putExtra(KEY_LASTNAME,lastName);
                        in.putExtra(KEY_EMAIL,emailid);
                    	in.putExtra("STACK_TRACE",response.getStatusLine().toString());

                        startActivity(in);

                   } 
                   else
                   {
                   
                   String xml = EntityUtils.toString(response.getEntity());
                              
                   Document document = parser.getDomElement(xml);
           
                   Element e = document.getDocumentElement();
                   // Each AllEmployeesListbyEmpName element holds employee children. Every child
                   // is checked, but only those whose CompanyName equals cname ignoring case are
                   // kept.
                   NodeList nl = e.getElementsByTagName("AllEmployeesListbyEmpName");
                   System.out.println("LENGTH "+nl.getLength());
                   
                   for (int i = 0; i < nl.getLength(); i++) 
                   {
                       Node property1 = nl.item(i);

                       NodeList idList = property1.getChildNodes();
System.out.println(idList.getLength());
                   
                       int len = idList.getLength();
                       ListLength = idList.getLength();
                   if (len != 0) 
                   {
                       for (int j = 0; j < idList.getLength(); j++) 
                       {
                           // A fresh map per employee, local to this task, which shadows the
                           // activity's map field.
                           HashMap<String, String> map = new HashMap<String, String>();
                           Element e1 = (Element) idList.item(j);

                           System.out.println("Company name "+parser.getValue(e1, KEY_COMPANYNAME));
                           String CompanyName = parser.getValue(e1, KEY_COMPANYNAME).toString();
                           
                           // An employee of another company is skipped entirely, including its
                           // lookup nodes and address fields.
                           if(CompanyName.equalsIgnoreCase(cname))
                        	    {
                           company_name = parser.getValue(e1, KEY_COMPANYNAME).toString();
                           map.put(KEY_COMPANYNAME, parser.getValue(e1, KEY_COMPANYNAME));
    
                           
                           map.put(KEY_SALUTATION, parser.getValue(e1,KEY_SALUTATION));
                           System.out.println("SALUTATION "+parser.getValue(e1, KEY_SALUTATION));
                           Salutation = parser.getValue(e1, KEY_SALUTATION).toString();
                           
                           // Name is recapitalised for the map, so aNNA becomes Anna, but Fname
                           // keeps the raw text. An empty Name makes substring throw, which ends
                           // in the outer catch.
                           String name11 = parser.getValue(e1, "Name").toString();
                           String p_name = name11.substring(0, 1).toUpperCase()+ name11.substring(1).toLowerCase();
                           map.put("Name", p_name);
                           
                         System.out.println("Name "+parser.getValue(e1, "Name").toString());
                          Fname = parser.getValue(e1, "Name").toString();
                          
                           map.put("LastName", parser.getValue(e1, "LastName"));
                          System.out.println("LAstName "+parser.getValue(e1, "LastName"));
                          Lname =parser.getValue(e1, "LastName").toString();
                           
                         // Joins salutation, first name and last name; for example, Dr, anna and
                         // Lee give Dr. anna Lee. When several employees match, each one
                         // overwrites these fields, so the last match is the one passed on to
                         // ProgressTask1.
                         provider_name = Salutation+". "+Fname+" "+Lname; 
                           
                           map.put(KEY_IMAGE, parser.getValue(e1,KEY_IMAGE));
                           image_id = parser.getValue(e1, KEY_IMAGE).toString();
    
    
                       // The employee node is walked child by child to find lookup nodes, and
                       // their names are compared ignoring case.
                       Node property11 = idList.item(j);
                       String name = property11.getNodeName();
                       System.out.println("Name " + name);
    
                       NodeList idLi = property11.getChildNodes();
                       System.out.println("time length "+idLi.getLength());
                   for (int l = 0; l < idLi.getLength(); l++) 
                   {
                       
                       String n = idLi.item(l).getNodeName();
                       if (n.equalsIgnoreCase(KEY_LOOKUP1)) 
                       {
                         Node property2 = idLi.item(l);
                         String name2 = property2.getNodeName();
                         System.out.println("Name " + name2);
                         NodeList idLi1 = property2.getChildNodes();
                         System.out.println("Survey length "+idLi1.getLength());
                 for (int m = 0; m < idLi1.getLength(); m++) {

                     Node ptime1 = idLi1.item(m);
                     String sname = ptime1.getNodeName();
                     // Under a lookup node, a CodeType child sets category and provider_spec,
                     // while a Code child goes only into the map. With several lookup nodes, the
                     // last CodeType wins. An empty element has no first child, so getNodeValue
                     // fails and the outer catch takes over.
                     if (sname.equalsIgnoreCase(KEY_CATEGORY)) 
                     {
                       
                       map.put(KEY_CATEGORY, ptime1.getFirstChild().getNodeValue());
                       System.out.println("specilaty " +ptime1.getFirstChild().getNodeValue());
                       category = ptime1.getFirstChild().getNodeValue().toString();
                       provider_spec = ptime1.getFirstChild().getNodeValue().toString();
                     }
                    
                     if (sname.equalsIgnoreCase(KEY_CODETYPE)) 
                     {
                       
                       map.put(KEY_CODETYPE, ptime1.getFirstChild().getNodeValue());
                       System.out.println("category " +ptime1.getFirstChild().getNodeValue());
                       
                     }
            }
          }
         }

                     
                       // Address fields come straight from the employee element; p_city is
                       // assembled below once the zip has been read.
                       map.put(KEY_STATE, parser.getValue(e1, KEY_STATE));
                       System.out.println("State "+parser.getValue(e1, KEY_STATE));
                       state = parser.getValue(e1, KEY_STATE).toString();
                       
               
                       map.put(KEY_CITY, parser.getValue(e1, KEY_CITY));
                       System.out.println("City "+parser.getValue(e1, KEY_CITY));
                       city = parser.getValue(e1, KEY_CITY).toString();
                       
                       map.put(KEY_LINE1, parser.getValue(e1, KEY_LINE1));
                       System.out.println("Line1 "+parser.getValue(e1, KEY_LINE1));
                       p_line1 = parser.getValue(e1, KEY_LINE1).toString();
                       
                       map.put(KEY_LINE2, parser.getValue(e1, KEY_LINE2));
                       System.out.println("Line2 "+parser.getValue(e1, KEY_LINE2));
                       p_line2 = parser.getValue(e1, KEY_LINE2).toString();
                       
                       
                       map.put(KEY_PHONENO, parser.getValue(e1, KEY_PHONENO));
                       System.out.println("KEY_PHONENO "+parser.getValue(e1, KEY_PHONENO));
                       p_phoneNo = parser.getValue(e1, KEY_PHONENO).toString();
                       
                       
                       map.put(KEY_FAXNO, parser.getValue(e1, KEY_FAXNO));
                       System.out.println("KEY_FAXNO "+parser.getValue(e1, KEY_FAXNO));
                       Faxno = parser.getValue(e1,KEY_FAXNO).toString();
                       
                       
                       map.put(KEY_ZIP, parser.getValue(e1, KEY_ZIP));
                       System.out.println("Zip Code "+parser.getValue(e1, KEY_ZIP));
                       Zip = parser.getValue(e1,KEY_ZIP).toString();
                       
                       // City Austin, State TX and Zip 78701 give Austin, TX 78701. ProgressTask1
                       // receives this string in its country parameter.
                       p_city = city+", "+state+" "+Zip;
                       
                       map.put(KEY_ID, parser.getValue(e1, KEY_ID));
                       // CompanyId is replaced by the employee's Id, and c_id takes the same
                       // value. c_id becomes the company id of the schedule request, and later
                       // logo taps forward the new CompanyId.
                       CompanyId = parser.getValue(e1, KEY_ID).toString();
                       Log.i("id", parser.getValue(e1, KEY_ID).toString());
                       c_id = parser.getValue(e1,KEY_ID).toString();
                       
                       map.put(KEY_EPROVIDERID, parser.getValue(e1, KEY_EPROVIDERID));
                       System.out.println("KEY_EPROVIDERID "+parser.getValue(e1, KEY_EPROVIDERID));
                       p_id = parser.getValue(e1,KEY_EPROVIDERID).toString();
                       
                       providerlist.add(map);
                       
                        }
                   
                      }
                       }
                   }
                   }
                       } 
                   catch (ClientProtocolException e) 
                   {
                       e.printStackTrace();
                   } catch (IOException e) {
                       e.printStackTrace();
                   }
                   }
                   catch (Exception e) 
                   {
                       e.printStackTrace();
                       
                       // Any other failure, such as a bad cast or a missing node, opens
                       // ExceptionClass with a fixed not-found message in place of the actual
                       // error.
                       Intent in = new Intent(getApplicationContext(), ExceptionClass.class);
                         in.putExtra("EMPLOYEEUSERID",emp_user_id);
                           in.putExtra("EMPLOYEENAME",emp_name);
                           in.putExtra("EMPLOYEEMAILID",emp_email_id);
                           in.putExtra(KEY_USERADDRID,useraddid);
                           
                           in.putExtra(KEY_USERID,userId);
                           in.putExtra(KEY_FIRSTNAME,firstName);
                           in.putExtra(KEY_LASTNAME,lastName);
                           in.putExtra(KEY_EMAIL,emailid);
                           in.putExtra("STACK_TRACE", "Sorry! The page you requested could not be found."); 
                      startActivity(in);

                   }
       
   
               return null;
   }

   /**
    * Runs on the UI thread after the search. dialog2 is created here because
    * ProgressTask1.onPreExecute shows it. ProgressTask1 is started after every search, including
    * one that matched nobody, with the provider fields holding whatever they held last.
    */
   @Override
   protected void onPostExecute(Void result) {
       super.onPostExecute(result);
       dialog.dismiss();
       dialog2 = new ProgressDialog(CompanyServices.this);
		dialog2.setMessage("Loading...");
		dialog2.setCancelable(true);
		
		
       new ProgressTask1(provider_name, company_name,
    		   provider_spec,
				p_city, userId,
               p_line1, p_line2, p_id,image_id,c_id,emp_user_id,p_phoneNo,ServiceId).execute();
       
       
   }

}

/**
 * Fetches the provider's work days and specialities in the background, then opens ProviderDetails
 * with the values given to the constructor plus the activity's styling and identity fields. The
 * two result strings go into urlworkdays and urlspecilist, which onPostExecute reads after
 * doInBackground has finished.
 */
class ProgressTask1 extends AsyncTask<Void, Void, Void> 
{
   private String pname;
   private String comname;
   private String pspec;
   private String pcity;
   private String userid;
   private String pline1;
   private String pline2;
   private String pid;
   private String imageid;
   private String cid;
   private String emp_userid;
   private View v1;
   private String phoneno;
   private String Serviceid;
   Intent in = getIntent();
   

  
   /**
    * Copies the provider values that ProgressTask's fields held when it finished, so a later
    * search reassigning those fields does not change them. The parameter named country receives
    * p_city, the combined city, state and zip string.
    */
   public ProgressTask1(String provider_name, String company_name,
		   String provider_spec,
		   
			String country,
			String userId, String p_line1, String p_line2,  String p_id,String image_id,String c_id,String emp_user_id,String p_phoneNo,String serviceId) 
   {
	   userid = userId;
	   emp_userid = emp_user_id;
       pname = provider_name;
       comname = company_name;
       pspec = provider_spec;
       pcity = country;
       pline1 = p_line1;
       pline2 = p_line2;
        pid = p_id;
        imageid = image_id;
        cid = c_id;
        phoneno = p_phoneNo;
        Serviceid = serviceId;

        }

      @Override
      protected void onPreExecute() {
           super.onPreExecute();
           // Created just before execute in ProgressTask.onPostExecute and shown until this task's
           // onPostExecute dismisses it.
           dialog2.show();

      }

  @Override
      protected Void doInBackground(Void... params) 
      {
       
	  System.out.println("SERVICE ID IN ASK2 "+Serviceid);
	  
    	// The two requests run one after the other. Each helper catches its network and I/O errors
    	// and only prints them.
    	urlworkdays = getWorkdays(cid, pid, Serviceid);
    	 System.out.println("urlworkdays "+urlworkdays);
    	 
    	 urlspecilist = getSpecilist(pid);
    	 System.out.println("urlspecilist "+urlspecilist);
      // Returns null; the results reach onPostExecute through the two activity fields.
      return null;
      }

  
  //to get working the selected working days
    String getWorkdays(String cid, String p_id,String servicId)
    {
      // Builds a comma-separated list of three-letter day names. It first asks for the provider's
      // weekly schedule for this company and service; if that response has no LookUp elements, it
      // asks for the company's provider data and reads its lookup elements instead. For Code
      // values Monday, Tuesday and Friday the result is Mon, Tue, Fri.
      String finalString = "";
    	
      System.out.println("WORKING DAYS CID "+cid+" PID"+p_id);
      
      XMLParser parser = new XMLParser();
      String myxml = "<GetProviderScheduleRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"+cid+"</CompanyId><GetAction>ProviderWeeksSelectWithServices</GetAction><ProviderId>"+p_id+"</ProviderId><ServiceId>"+servicId+"</ServiceId></GetProviderScheduleRequest>";
      HttpClient httpClient = new DefaultHttpClient();

      HttpPost httpPost = new HttpPost("https://www.appbackend.example/Services/ProviderScheduleService.svc/json/GetXml?APIKEY=YOUR_PROVIDER_API_KEY");
      Log.i("WCFS", httpPost.toString());
      StringEntity se = null;
      try {
       se = new StringEntity(myxml, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
       e.printStackTrace();
      }
      se.setContentType("text/xml");
      httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
      httpPost.setEntity(se);
      String xml = null;
      try {
       
       // A network or I/O error on this request skips both day lists and is only printed.
       HttpResponse response = httpClient.execute(httpPost);
       Log.i("WCFS", response.getStatusLine().toString());
       xml = EntityUtils.toString(response.getEntity());
           
       Document doc3 = parser.getDomElement(xml); 
       // getElementsByTagName matches case exactly, so only LookUp elements count here; the
       // fallback looks for lookup instead.
       NodeList nl3 = doc3.getElementsByTagName(KEY_LOOKUP);
       System.out.println("No of working days= "+nl3.getLength());
   
       int wdayslen = nl3.getLength();
       if(wdayslen != 0)
       {
    	   String val = null;
        for (int i = 0; i < nl3.getLength(); i++) 
        {
         HashMap<String, String> workdays = new HashMap<String, String>();
         // Each element gives one map with a single Code entry, so the inner loop runs once per
         // element. A Code value shorter than three characters makes substring throw, and neither
         // catch below handles that.
         Element e = (Element) nl3.item(i);
         workdays.put(KEY_CODETYPE,parser.getValue(e, KEY_CODETYPE));
         for (String key: workdays.keySet()) 
         {
          
                   String value = workdays.get(key);
                    val = value.substring(0, 3);
                    System.out.println(val);
                   // The separator is left out only after the element at index wdayslen - 1, so
                   // the result has no trailing comma.
                   if (i == wdayslen -1) 
                   {
                    finalString += val;
                      }
                    else 
                    {
                     finalString += val + ", ";
                    }
          }
          }
          System.out.println("FINALSTRING "+finalString);
          return finalString;
       }
       else
       {
        System.out.println("WDAYSLENGTH "+wdayslen);
        
        // Fallback request by company id only, sent when the schedule has no days.
        String myxml1 = "<GetProviderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"+
        "<CompanyId>"+cid+"</CompanyId></GetProviderRequest>";
        HttpClient httpClient1 = new DefaultHttpClient();
        
        HttpPost httpPost1 = new HttpPost("https://www.appbackend.example/Services/Providerservice.svc/json/GetXml?APIKEY=YOUR_PROVIDER_API_KEY");
        Log.i("WCFS", httpPost1.toString());
        StringEntity se1 = null;
         try {
          se1 = new StringEntity(myxml1, "UTF-8");
         } catch (UnsupportedEncodingException e) {
          
          e.printStackTrace();
         }
         se1.setContentType("text/xml");
         httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
         httpPost1.setEntity(se1);
         
         try {
          HttpResponse response1 = httpClient1.execute(httpPost1);
          Log.i("WCFS", response1.getStatusLine().toString());
          String xml1 = EntityUtils.toString(response1.getEntity());
           Document doc31 = parser.getDomElement(xml1); 
          NodeList nl31 = doc31.getElementsByTagName(KEY_LOOKUP1);
          System.out.println("KEYLOOKUP1 "+nl31.getLength());
             String val = null;
    int len3 = nl31.getLength();
    
    // Same trimming and joining as above, applied to the lookup elements of the company response.
    for (int i = 0; i < nl31.getLength(); i++)
    {
     HashMap<String, String> workdays = new HashMap<String, String>();
     Element e = (Element) nl31.item(i);
     workdays.put(KEY_CODETYPE,parser.getValue(e, KEY_CODETYPE));
     for (String key: workdays.keySet()) 
     {
               String value = workdays.get(key);
               val = value.substring(0, 3);
                 System.out.println(val);
                 if (i == len3 -1) 
                 {
                  finalString += val;
                 }
                 else
                 {
                  finalString += val + ", ";
                 }
                
       }
    }
    System.out.println("FINALSTRING "+finalString);
    return finalString;
   } 
   
    catch (ClientProtocolException e) {
     e.printStackTrace();
    } 
    catch (IOException e) {
     e.printStackTrace();
    }
   }
       return xml;
      } 
      catch (ClientProtocolException e) {
       e.printStackTrace();
      } 
      catch (IOException e) {
       e.printStackTrace();
      }
      
      finalString = xml;
      return finalString;
     }
  
  

    //to get the selected speciality of provider
  String getSpecilist(String providerId) 
  {
	
  		System.out.println("specalitis providerid "+providerId);
  		// Reset on every call before any request is made.
  		FinalString = "";
         
		XMLParser parser = new XMLParser();
		// Asks for the Category codes of the provider with this user id.
		String myxml="<GetProviderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CodeType>Category</CodeType><UserId>"+providerId+"</UserId></GetProviderRequest>";
    		   HttpClient httpClient = new DefaultHttpClient();

           HttpPost httpPost = new HttpPost("https://www.appbackend.example/Services/Providerservice.svc/json/GetXml?APIKEY=YOUR_PROVIDER_API_KEY");
           Log.i("WCFS", httpPost.toString());

           StringEntity se = null;
           try {
      se = new StringEntity(myxml, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      

      e.printStackTrace();
    }
           se.setContentType("text/xml");
           httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
           httpPost.setEntity(se);
           try {
        	   HttpResponse response = httpClient.execute(httpPost);
               Log.i("WCFS", response.getStatusLine().toString());
               String xml = EntityUtils.toString(response.getEntity());
		 Document doc4 = parser.getDomElement(xml); 
         	  // Each Provider element contributes its Code value to the list, separated by a comma
         	  // and a space.
         	  NodeList nl4 = doc4.getElementsByTagName("Provider");
         	  System.out.println("Specalities"+nl4.getLength());
           	  
         	 StringBuilder sb2=new StringBuilder();
          
		   for (int i = 0; i < nl4.getLength(); i++) 
			   
           {
              
              HashMap<String, String> specality = new HashMap<String, String>();
              Element e = (Element) nl4.item(i);
              specality.put(KEY_CODETYPE,parser.getValue(e, KEY_CODETYPE));
              
              for (String key: specality.keySet()) 
              {
                  if (sb2.length() > 0)
                  {
                      sb2.append(", ");
                  } 
                  String value = specality.get(key);
                    System.out.println(value);
                   
                  try 
                  {
                      // The key is always Code, which URL-encodes to itself, so substring(4)
                      // leaves nothing and only the encoded value reaches the builder. Encoding
                      // turns spaces into + and / into %2F, which the replacements after the loop
                      // undo; other escapes such as %26 stay encoded. For Hair Care and Color/Cut
                      // the builder holds Hair+Care, Color%2FCut, and the method returns Hair
                      // Care, Color/Cut.
                      sb2.append(key != null ? URLEncoder.encode(key, "UTF-8").substring(4) : "");
                      sb2.append(MAP_KEYVALUE_SEPERATOR);
                      sb2.append(value != null ? URLEncoder.encode(value, "UTF-8") : "");
                  } 
                  catch (UnsupportedEncodingException e1) 
                  {
                      // Java guarantees UTF-8 support, so this wrapper only satisfies the checked
                      // exception.
                      throw new RuntimeException("Exception Occured", e1);
                  }
                  
              }
           }
                              // On a network error, Str2 keeps its previous value and the
                              // method returns an empty string.
                              Str2 = sb2.toString();
                              String output = Str2.replace("+", " ");
                       FinalString = output.replace("%2F", "/");
                       System.out.println("OUTPUT " +FinalString);
                    System.out.println(Str2);
                  
        } catch (ClientProtocolException e) {
        	

        	e.printStackTrace();
        } catch (IOException e) {
		e.printStackTrace();
        } 
            
		return FinalString;	
  }
  
   
   /**
    * Dismisses the progress dialog and opens ProviderDetails with a role-specific set of extras. A
    * guest gets the provider and styling extras, an employee also gets the employee id, name,
    * address id and email, and a user gets the user id, names, email and address id. When both
    * userId and emp_user_id are set, no branch matches and nothing opens.
    */
   @Override
      protected void onPostExecute(Void result) {
           super.onPostExecute(result);
           dialog2.dismiss();
           
           if (userId == null && emp_user_id == null) {
               Intent in = new Intent(getApplicationContext(),
                       ProviderDetails.class);
               in.putExtra(KEY_COMPANYNAME, comname);
               in.putExtra(KEY_NAME, pname);
               in.putExtra(KEY_LINE1, pline1);
               in.putExtra(KEY_LINE2, pline2);
               in.putExtra(KEY_EPROVIDERID, pid);
               in.putExtra(KEY_ID, cid);
               in.putExtra("WORKDAYS", urlworkdays);
               in.putExtra("SPECALITIES", urlspecilist);
             in.putExtra(KEY_CITY, pcity);
             in.putExtra(KEY_PHONENO, phoneno);
              // category is the last CodeType found by ProgressTask, sent under both the CodeType
              // and the Code key.
              in.putExtra(KEY_CATEGORY, category);
               in.putExtra(KEY_CODETYPE, category);
              in.putExtra("VALUE", Value);
              in.putExtra(KEY_IMAGE, imageid);
              in.putExtra(KEY_COMPANYLOGO, logo);
              in.putExtra(KEY_FAXNO, Faxno);
              in.putExtra("SERVICEID", Serviceid);
              
              
              // Only the guest branch passes AppName on to ProviderDetails.
              in.putExtra(KEY_APPNAME, AppName);
              in.putExtra(KEY_BGCOLOR, bgColor);
              in.putExtra(KEY_FORECOLOR, ForeColor);
              in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
              in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
              in.putExtra(KEY_TABCOLOR, TabColor);
              
              in.putExtra(KEY_FONTSIZE, FontSize);
              in.putExtra(KEY_FONTSTYLE, FontStyle);
              in.putExtra(KEY_FONTWEIGHT, FontWeight);
              in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
              in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
              in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
              in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
              in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
              in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
              
              
              startActivity(in);

          } 
          else if (userId == null && emp_user_id != null) 
          {
              Intent in = new Intent(getApplicationContext(),
                       ProviderDetails.class);
               in.putExtra(KEY_COMPANYNAME, comname);
               in.putExtra(KEY_NAME, pname);
               in.putExtra(KEY_CODETYPE, category);
               in.putExtra("VALUE", Value);
               in.putExtra(KEY_CITY, pcity);
               in.putExtra(KEY_LINE1, pline1);
              in.putExtra(KEY_LINE2, pline2);
               in.putExtra(KEY_EPROVIDERID, pid);
               in.putExtra(KEY_ID, cid);
               in.putExtra(KEY_CATEGORY, category);
               in.putExtra("WORKDAYS", urlworkdays);
               in.putExtra("SPECALITIES", urlspecilist);
              
               in.putExtra("EMPLOYEEUSERID", emp_user_id);
               in.putExtra("EMPLOYEENAME", emp_name);
              in.putExtra("EMPLOYEEADDRID", emp_addr_id);
               in.putExtra("EMPLOYEEMAILID", emp_email_id);
               in.putExtra(KEY_COMPANYLOGO, logo);
               in.putExtra(KEY_PHONENO, phoneno);
               in.putExtra(KEY_IMAGE, imageid);
               in.putExtra(KEY_FAXNO, Faxno);
               in.putExtra("SERVICEID", Serviceid);
              in.putExtra(KEY_BGCOLOR, bgColor);
              in.putExtra(KEY_FORECOLOR, ForeColor);
              in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
              in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
              in.putExtra(KEY_TABCOLOR, TabColor);
              in.putExtra(KEY_FONTSIZE, FontSize);
              in.putExtra(KEY_FONTSTYLE, FontStyle);
              in.putExtra(KEY_FONTWEIGHT, FontWeight);
              in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
              in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
              in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
              in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
              in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
              in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
               
              startActivity(in);
          } 
          else if (userId != null && emp_user_id == null) 
          {
              Intent in = new Intent(getApplicationContext(),
                       ProviderDetails.class);
               in.putExtra(KEY_COMPANYNAME, comname);
               in.putExtra(KEY_NAME, pname);
               in.putExtra(KEY_CODETYPE, category);
               in.putExtra("VALUE", Value);
               in.putExtra(KEY_CITY, pcity);
               in.putExtra(KEY_LINE1, pline1);
              in.putExtra(KEY_LINE2, pline2);
               in.putExtra(KEY_EPROVIDERID, pid);
               in.putExtra(KEY_ID, cid);
               in.putExtra("WORKDAYS", urlworkdays);
               in.putExtra("SPECALITIES", urlspecilist);
              
               in.putExtra(KEY_USERID, userId);
               in.putExtra(KEY_FIRSTNAME, firstName);
               in.putExtra(KEY_LASTNAME, lastName);
               in.putExtra(KEY_EMAIL, emailid);
               in.putExtra(KEY_PHONENO,phoneno);
               in.putExtra(KEY_USERADDRID, useraddid);
               in.putExtra(KEY_CITY, pcity);
               in.putExtra(KEY_IMAGE, imageid);
               in.putExtra(KEY_COMPANYLOGO, logo);
               in.putExtra(KEY_FAXNO, Faxno);
               in.putExtra("SERVICEID", Serviceid);
              in.putExtra(KEY_BGCOLOR, bgColor);
              in.putExtra(KEY_FORECOLOR, ForeColor);
              in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
              in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
              in.putExtra(KEY_TABCOLOR, TabColor);
              in.putExtra(KEY_FONTSIZE, FontSize);
              in.putExtra(KEY_FONTSTYLE, FontStyle);
              in.putExtra(KEY_FONTWEIGHT, FontWeight);
              in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
              in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
              in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
              in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
              in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
              in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
              
              startActivity(in);
          }
          
   }

}


}
