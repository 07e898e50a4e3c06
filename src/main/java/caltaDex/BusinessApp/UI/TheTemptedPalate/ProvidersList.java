/*
 * Shows a company's providers in a themed list screen. onCreate styles the header, back button,
 * logo and background from intent extras, can split a page of HTML around a marker into two web
 * views, and then starts ProgressTask. ProgressTask asks a web-page service for the provider list
 * and turns each entry into a HashMap row in providerlist. It caches the rows in the
 * "Providerlist" SharedPreferences and falls back to that cache when no network is found or any
 * step throws. On completion it binds the rows to an ImageAdapter, and a tapped row starts
 * ProgressTask1, which fetches that provider's working days and specialities and opens
 * ProviderDetails with them. The tasks share state through activity fields (providerlist, len,
 * CompanyId, urlworkdays, urlspecilist and the two ProgressDialogs), and onStop and onRestart
 * start or interrupt a Waiter depending on whether the app's process is in the foreground.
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
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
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
 * ListActivity supplies getListView, so the layout set in onCreate must hold a ListView with the
 * id android:id/list. Most fields copy extras from the launching intent so that the nested tasks
 * and click listeners can forward them to the next screen.
 */
public class ProvidersList extends ListActivity {
	TextView Header;
	ListView lv;
	TextView noProviders;
	TextView logo1;
	/**
	 * ProgressTask overwrites this with the Id of each parsed provider entry, so after a load it
	 * holds the last entry's Id. The logo listeners forward it, and until the first load finishes
	 * it is still null.
	 */
	String CompanyId;
	WebView wv1,wv2;
	String AppId,bgColor,ForeColor,HeaderTextColor,AppName,TabColor,ButtonTextColor;
	String Str1=null;
	/**
	 * Both getSpecilist methods set this to the comma-joined specialities while they are still
	 * URL-encoded, before '+' and '%2F' are decoded into FinalString.
	 */
	String Str2=null;
	String CompanyName=null;
	String Value="Company";
	/**
	 * Holds the child count of the last ProviderList element parsed, or the cached "len" value
	 * when rows come from SharedPreferences. onPostExecute shows the no-providers message only
	 * when it is 0.
	 */
	int len;
	/**
	 * Theme number from Utils.onActivityCreateSetTheme. Values 7 to 11 turn on the colour, font
	 * and visibility extras, while 1 to 5 pick a background drawable on SDK 13 and below.
	 */
	int theme;
	/**
	 * Position of the providers marker inside ProvidersContent, or -1 when the marker is absent.
	 */
	int intIndex;
	String searchString,pagecontent,LogoVisible,TitleVisible;
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_NAME = "Name";
	/**
	 * Appended between each encoded key and value while getSpecilist builds its text.
	 */
	static final Object MAP_KEYVALUE_SEPERATOR = "";	
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_ADDRESS = "Address";
	static final String KEY_CITY = "City";
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_FAXNO = "FaxNo";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_ID = "Id";
	/**
	 * KEY_CATEGORY, KEY_SPECALITIES and KEY_WORKDAYS all name the same "Code" tag. They therefore
	 * read the same child element, and in one HashMap they share a single entry.
	 */
	static final String KEY_CATEGORY = "Code";
	static final String KEY_CODETYPE = "speciality";
	static final String KEY_SPECALITIES="Code";
	static final String KEY_REGION_NAME = "regionName";
	static final String KEY_CITY_NAME="cityName";
	/**
	 * This has the same value as KEY_LASTNAME, which is why the cache loop can read an entry that
	 * the parser stored under KEY_LASTNAME.
	 */
	static final String KEY_LNAME = "LastName";
	static final String KEY_LOOKUP = "LookUp";
	static final String KEY_WORKDAYS= "Code";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_USERID = "UserId";
	/**
	 * Lower-case twin of KEY_LOOKUP. DOM tag lookups are case-sensitive, so the fallback
	 * working-days reply is scanned for "lookup" elements rather than "LookUp".
	 */
	static final String KEY_LOOKUP1="lookup";
	static final String KEY_TIMESTART="TimeStart";
	/**
	 * Same tag as KEY_EPROVIDERID. The provider's own id comes from the EmployeeId child, while
	 * the Id child is the value copied into CompanyId.
	 */
	static final String KEY_PROVIDERID="EmployeeId";
	static final String KEY_SALUTATION="Salutation";
	static final String KEY_PROVIDERREVIEW="ProviderReview";
	static final String KEY_RATING="RecommendRating";
	static final String KEY_COMPANY="Company";
	static final String KEY_PROVIDER="Provider";
	static final String KEY_ALLEMPLIST="AllEmployeesListbyEmpName";
	static final String KEY_COMPANYLIST="CompanyallProvidersList";
	static final String KEY_COMPANYTIMELIST="CompanyTimeList";
	static final String KEY_USER="User";
	static final String KEY_EMPLOYEE = "User";
	static final String KEY_EPROVIDERID = "EmployeeId";
	static final String KEY_PAGENAME = "PageName";
	/**
	 * Rows for the list adapter, one HashMap per provider keyed by the KEY_ constants.
	 * ProgressTask fills it on its background thread, and ImageAdapter receives it only in
	 * onPostExecute, after the background work is done.
	 */
	ArrayList<HashMap<String, String>> providerlist=new  ArrayList<HashMap<String, String>>();
	static final String KEY_COMPANYLOGO="Logo";
	static final String KEY_LINE1="Line1";
	static final String KEY_LINE2="Line2";
	static final String KEY_IMAGE = "Image";
	static final String KEY_DESCRIPTION="Description";
	static final String KEY_ZIP="Zip";
	static final String KEY_STATE="State";
	ListAdapter adapter;
	
	static final String KEY_APPID = "AppId";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_APPNAME = "AppName";
	/**
	 * The extra's name is the constant's own name. Here it is only written into outgoing intents,
	 * and ProgressTask1 reads it back from this activity's launch intent, so the launcher has to
	 * supply it for ProviderDetails to get a value.
	 */
	private static final String KEY_COMPANYID = "KEY_COMPANYID";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_TABCOLOR = "TabColor";


	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";

	String urlspecilist;
	String urlworkdays;
	String FontStyle,FontSize,FontWeight,HeaderFontStyle,HeaderFontSize,HeaderFontWeight,ButtonFontStyle,ButtonFontSize,ButtonFontWeight;

	/**
	 * ProgressTask shows dialog and ProgressTask1 shows dialog1. Both are created in onCreate, and
	 * each must exist before its task is executed because that task's onPreExecute calls show on
	 * it.
	 */
	private ProgressDialog dialog,dialog1;
	private ImageAdapter imageAdapter;
	/**
	 * Decoded specialities text. Both getSpecilist methods write and return it, so its value
	 * outlives the call that set it.
	 */
	String FinalString;
	String ProvidersContent,PageName;
	Typeface typeface1,typeface2,typeface3;
	String fontpath1,fontpath2,fontpath3;
	/**
	 * Started in onStop when the app has left the foreground and interrupted in onRestart when the
	 * app is back. onStop swaps in a new instance if starting this one throws.
	 */
	Waiter waiter ;
	/**
	 * MIME type and charset that both web views pass to loadDataWithBaseURL.
	 */
	String mimeType = "text/html";
	String encoding = "UTF-8";
	LinearLayout progressLayout;
	Animation logoAnimation;
	TextView progress;
	ImageView clogo;


	/**
	 * The Waiter argument 1*60*1000*30 evaluates to 1,800,000. Creating the Waiter in the
	 * constructor means onStop and onRestart find one even on the first stop.
	 */
	public ProvidersList() {
		waiter = new Waiter(1*60*1000*30,this);
	}
	/**
	 * Reads the launch extras, applies theme colours, fonts and visibility, wires the back button
	 * and the logo, prepares the list and web views, and then starts ProgressTask. dialog has to
	 * be assigned before each execute call, because execute runs onPreExecute on this thread
	 * before it returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_providers_list);
		logoAnimation = AnimationUtils.loadAnimation(this,R.drawable.scalablelogo);


		// The final locals below are captured by the anonymous logo click listeners. userId,
		// firstName and lastName are never reassigned, which lets those listeners read them too.
		Intent in = getIntent();
		String userId=in.getStringExtra(KEY_USERID);
		System.out.println("USER ID "+userId);
		String firstName = in.getStringExtra(KEY_FIRSTNAME);
		String lastName = in.getStringExtra(KEY_LASTNAME);
		final String emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		final String emp_email_id=in.getStringExtra("EMPLOYEEMAILID");
		final String emp_name=in.getStringExtra("EMPLOYEENAME");
		final String emp_addr_id=in.getStringExtra("EMPLOYEEADDRID");
		final String logo=in.getStringExtra(KEY_COMPANYLOGO);
		final String useraddid=in.getStringExtra(KEY_USERADDRID);
		final String CompanyName=in.getStringExtra(KEY_COMPANYNAME);
		String Role=in.getStringExtra(KEY_ROLENAME);
		final String emailid=in.getStringExtra(KEY_EMAIL);
		ProvidersContent=in.getStringExtra("PAGECONTENT");
		// This local shadows the PageName field, which stays null. Only this local decides further
		// down whether the page HTML is shown.
		String PageName=in.getStringExtra("PageName");
		AppId=in.getStringExtra(KEY_APPID);
		bgColor=in.getStringExtra(KEY_BGCOLOR);
		ForeColor=in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor=in.getStringExtra(KEY_HEADERTEXTCOLR);
		AppName=in.getStringExtra(KEY_APPNAME);
		ButtonTextColor=in.getStringExtra(KEY_BUTTONTEXTCOLOR);
		TabColor=in.getStringExtra(KEY_TABCOLOR);

		FontSize=in.getStringExtra(KEY_FONTSIZE);
		FontStyle=in.getStringExtra(KEY_FONTSTYLE);
		FontWeight=in.getStringExtra(KEY_FONTWEIGHT);
		ButtonFontSize=in.getStringExtra(KEY_BUTTONFONTSIZE);
		ButtonFontStyle=in.getStringExtra(KEY_BUTTONFONTSTYLE);
		ButtonFontWeight=in.getStringExtra(KEY_BUTTONFONTWEIGHT);
		HeaderFontSize=in.getStringExtra(KEY_HEADERFONTSIZE);
		HeaderFontStyle=in.getStringExtra(KEY_HEADERFONTSTYLE);
		HeaderFontWeight=in.getStringExtra(KEY_HEADERFONTWEIGHT);
		// theme has to be known before any styling below, since every colour, font and visibility
		// branch tests it.
		theme = Utils.onActivityCreateSetTheme(this);
		// The "" defaults let the equalsIgnoreCase checks further down run when these extras are
		// absent.
		LogoVisible = in.getExtras().getString("LogoVisible", "");
		TitleVisible = in.getExtras().getString("TitleVisible", "");


		Header=(TextView) findViewById(R.id.Header);
		// The header reads AppName followed by " Providers"; for an AppName of "Spa" it shows "Spa
		// Providers".
		Header.setText(AppName+" "+"Providers");

		System.out.println("Providers List COMPANY NAME "+CompanyName);

		View bgColrview=findViewById(R.id.randomViewInMainLayout); 
		// Colours go on the window's root view, reached through any view in the layout, so the
		// whole screen behind the list changes.
		final View root=bgColrview.getRootView(); 

		// bgColor must be text that Color.parseColor accepts, such as "#RRGGBB". An empty value
		// gives a white background, and parseColor throws IllegalArgumentException on text it
		// cannot read.
		if((theme==7)||(theme==8)||(theme==9)||(theme==10)||(theme==11))		{
			if(!(bgColor.equalsIgnoreCase(""))){
				root.setBackgroundColor(Color.parseColor(bgColor));
			}else{
				root.setBackgroundColor(Color.WHITE);	
			}
		}


		// On SDK 13 and below, themes 1 to 5 get a drawable background. For newer versions or any
		// other theme number this chain does nothing and the layout's background stays.
		int sdkVersion = Build.VERSION.SDK_INT;
		if((sdkVersion <= 13)&&(theme==1))
		{
			root.setBackgroundResource(R.drawable.iconview_theme);
		}
		else if((sdkVersion <= 13)&&(theme==2))
		{
			root.setBackgroundResource(R.drawable.white);      
		}
		else if((sdkVersion <= 13)&&(theme==3))
		{
			root.setBackgroundResource(R.drawable.white);      
		}
		else if((sdkVersion <= 13)&&(theme==4))
		{
			root.setBackgroundResource(R.drawable.theme3);      
		}
		else if((sdkVersion <= 13)&&(theme==5))
		{
			root.setBackgroundResource(R.drawable.themetile);      
		}
		System.out.println("Pro LIST USER ID:+"+userId);
		

		System.out.println("Providers PageContent "+ProvidersContent);
		Button backbtn=(Button) findViewById(R.id.cpbackbtn);

		// Only themes 7 to 11 take the back-button colours and the header and button fonts from
		// the extras. Other themes keep the layout's styling for these views.
		if((theme==7)||(theme==8)||(theme==9)||(theme==10)||(theme==11))		{

			// The back button colours are applied only when TabColor is set. ButtonTextColor, when
			// set, is parsed at the same time and must then be a valid colour.
			if(!(TabColor.equalsIgnoreCase(""))){

				backbtn.setBackgroundColor(Color.parseColor(TabColor));
				if(ButtonTextColor!=null && !ButtonTextColor.equalsIgnoreCase("")) {
					backbtn.setTextColor(Color.parseColor(ButtonTextColor));
				}
			}
			// Maps a font name, compared case-insensitively, to a file under assets/fonts. A name
			// other than the six listed leaves fontpath1 null, so the header keeps its layout
			// font.
			if(!(HeaderFontStyle.equalsIgnoreCase(""))){
				if(HeaderFontStyle.equalsIgnoreCase("Arial"))
				{
					fontpath1="fonts/arial.ttf";

				}
				else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
				{
					fontpath1="fonts/courier new.ttf";

				}

				else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
				{
					fontpath1="fonts/georgia regular.ttf";

				}
				else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
				{
					fontpath1="fonts/times new roman regular.ttf";

				}
				else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
				{
					fontpath1="fonts/Trebuchet MS.ttf";

				}
				else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
				{
					fontpath1="fonts/verdana regular.ttf";

				}

				// Typeface.createFromAsset throws when the file is missing from assets, so every
				// mapped path must exist there under exactly that name.
				if(fontpath1!=null){
					typeface1=Typeface.createFromAsset(getAssets(),fontpath1);
					Header.setTypeface(typeface1);
				}
			}
			// Uses the same name-to-file mapping as the header font, but the result goes into
			// fontpath3 and is applied to the back button.
			if(!(ButtonFontStyle.equalsIgnoreCase(""))){
				if(ButtonFontStyle.equalsIgnoreCase("Arial"))
				{
					fontpath3="fonts/arial.ttf";

				}
				else if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
				{
					fontpath3="fonts/courier new.ttf";

				}
				else if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
				{
					fontpath3="fonts/georgia regular.ttf";

				}
				else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
				{
					fontpath3="fonts/times new roman regular.ttf";

				}
				else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
				{
					fontpath3="fonts/Trebuchet MS.ttf";

				}
				else if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
				{
					fontpath3="fonts/verdana regular.ttf";

				}
				if(fontpath3!=null){
					typeface3=Typeface.createFromAsset(getAssets(),fontpath3);
					backbtn.setTypeface(typeface3);
				}
			}
		}


		// finish returns to whichever screen started this one, without passing anything back.
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});



		// Logo handling depends on the theme. Outside 7 to 11 the logo is always decoded and
		// clickable, while themes 7 to 11 follow the LogoVisible and TitleVisible extras.
		clogo=(ImageView) findViewById(R.id.cplogo);
		if(!((theme==7)||(theme==8)||(theme==9)||(theme==10)||(theme==11))){
			if(logo!=null){

				// The logo extra is Base64 text of an image. BitmapFactory returns null for bytes
				// it cannot decode, which leaves the ImageView empty.
				byte[] decodedString=Base64.decode(logo, Base64.DEFAULT);

				Bitmap bmp=BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
				clogo.setImageBitmap(bmp);
			}

			// Tapping the logo plays the scale animation and then navigates. With EMPLOYEEUSERID
			// set and UserId absent, UserMenu opens with the employee extras plus the style
			// extras. With UserId set and EMPLOYEEUSERID absent, UserMenu opens with the user
			// extras instead. With neither set, the home screen named in the Homesettings
			// preferences opens.
			clogo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					clogo.startAnimation(logoAnimation);
					if(userId==null && emp_user_id!=null){
						Intent in=new Intent(getApplicationContext(),UserMenu.class);
						in.putExtra("EMPLOYEEUSERID", emp_user_id);
						in.putExtra("EMPLOYEEMAILID", emp_email_id);
						in.putExtra("EMPLOYEENAME", emp_name);
						in.putExtra("EMPLOYEEADDRID", emp_addr_id);
						in.putExtra(KEY_COMPANYNAME, CompanyName);
						in.putExtra(KEY_BGCOLOR, bgColor);
						in.putExtra(KEY_APPID,AppId);
						in.putExtra(KEY_COMPANYID, CompanyId);
						in.putExtra(KEY_COMPANYLOGO, logo);
						in.putExtra(KEY_FORECOLOR,ForeColor);
						in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
						in.putExtra(KEY_APPNAME,AppName);
						in.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
						in.putExtra(KEY_TABCOLOR,TabColor);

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
					else if(userId!=null && emp_user_id==null){
						Intent in=new Intent(getApplicationContext(),UserMenu.class);
						in.putExtra(KEY_USERID, userId);
						in.putExtra(KEY_FIRSTNAME, firstName);
						in.putExtra(KEY_LASTNAME, lastName);
						in.putExtra(KEY_USERADDRID, useraddid);
						in.putExtra(KEY_BGCOLOR, bgColor);
						in.putExtra(KEY_APPID,AppId);
						in.putExtra(KEY_COMPANYNAME, CompanyName);
						in.putExtra(KEY_COMPANYID, CompanyId);
						in.putExtra(KEY_EMAIL, emailid);
						in.putExtra(KEY_COMPANYLOGO, logo);
						in.putExtra(KEY_FORECOLOR,ForeColor);
						in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
						in.putExtra(KEY_APPNAME,AppName);
						in.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
						in.putExtra(KEY_TABCOLOR,TabColor);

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
					else if(userId==null && emp_user_id==null){
						// With no signed-in identity, the home screen comes from Homesettings.
						// ThemeStyle matters only when IconsEnable is "true", and a ThemeStyle
						// outside the names tested starts nothing. Some names are compared
						// case-insensitively and some exactly: "listview" matches ListView, but
						// "tileviewwithlogo" matches no branch.
						SharedPreferences Homesettings=getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
						String IconsEnable=Homesettings.getString("IconsEnable", "");
						String ThemeStyle=Homesettings.getString("ThemeStyle", "");
						if(IconsEnable.equalsIgnoreCase("true")){
							if(ThemeStyle.equalsIgnoreCase("IconView")){

								Intent in=new Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
								startActivity(in);
							}
							else if(ThemeStyle.equals("TileviewwithLogoandbigbutton")){

								Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
								startActivity(in);
							}
							else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")){

								Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbuttonforBurgerEm.class);
								startActivity(in);
							}
							else if(ThemeStyle.equals("ListViewWithoutIcon") || ThemeStyle.equals("ListViewWithoutLogo")){

								Intent in=new Intent(getApplicationContext(),ListViewWithoutIcon.class);
								startActivity(in);
							}
							else if(ThemeStyle.equals("TileViewwithLogo")){

								Intent in=new Intent(getApplicationContext(),TileViewwithLogo.class);
								startActivity(in);
							}
							else if(ThemeStyle.equalsIgnoreCase("ListView")){


								Intent in=new Intent(getApplicationContext(),BusinessHomeListColorBg.class);
								startActivity(in);
							}
							else if(ThemeStyle.equalsIgnoreCase("TileView")){


								Intent in=new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
								startActivity(in);
							}
							else if(ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")){


								Intent in=new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
								startActivity(in);
							}
							else if(ThemeStyle.equalsIgnoreCase("Manorama")){


								Intent in=new Intent(getApplicationContext(),SingleLocation.class);
								startActivity(in);
							}

						}
						else{
							// When IconsEnable is anything other than "true", including absent,
							// BusinessHomeList opens.
							Intent in=new Intent(getApplicationContext(),BusinessHomeList.class);
							startActivity(in);
						}


					}
				}
			});
		}else{
			// With logo and title both visible, the header stays and the logo gets the same
			// decoding and click routing as in the themes outside 7 to 11.
			if((LogoVisible.equalsIgnoreCase("true") && TitleVisible.equalsIgnoreCase("true"))){
				if(logo!=null){

					byte[] decodedString=Base64.decode(logo, Base64.DEFAULT);

					Bitmap bmp=BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					clogo.setImageBitmap(bmp);
				}

				// Uses the same three-way routing as the logo listener for the themes outside 7 to
				// 11.
				clogo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						clogo.startAnimation(logoAnimation);
						if(userId==null && emp_user_id!=null){
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("EMPLOYEEUSERID", emp_user_id);
							in.putExtra("EMPLOYEEMAILID", emp_email_id);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							in.putExtra(KEY_COMPANYNAME, CompanyName);
							in.putExtra(KEY_BGCOLOR, bgColor);
							in.putExtra(KEY_APPID,AppId);
							in.putExtra(KEY_COMPANYID, CompanyId);
							in.putExtra(KEY_COMPANYLOGO, logo);
							in.putExtra(KEY_FORECOLOR,ForeColor);
							in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
							in.putExtra(KEY_APPNAME,AppName);
							in.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
							in.putExtra(KEY_TABCOLOR,TabColor);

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
						else if(userId!=null && emp_user_id==null){
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra(KEY_USERID, userId);
							in.putExtra(KEY_FIRSTNAME, firstName);
							in.putExtra(KEY_LASTNAME, lastName);
							in.putExtra(KEY_USERADDRID, useraddid);
							in.putExtra(KEY_BGCOLOR, bgColor);
							in.putExtra(KEY_APPID,AppId);
							in.putExtra(KEY_COMPANYNAME, CompanyName);
							in.putExtra(KEY_COMPANYID, CompanyId);
							in.putExtra(KEY_EMAIL, emailid);
							in.putExtra(KEY_COMPANYLOGO, logo);
							in.putExtra(KEY_FORECOLOR,ForeColor);
							in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
							in.putExtra(KEY_APPNAME,AppName);
							in.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
							in.putExtra(KEY_TABCOLOR,TabColor);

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
						else if(userId==null && emp_user_id==null){
							SharedPreferences Homesettings=getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
							String IconsEnable=Homesettings.getString("IconsEnable", "");
							String ThemeStyle=Homesettings.getString("ThemeStyle", "");
							if(IconsEnable.equalsIgnoreCase("true")){
								if(ThemeStyle.equalsIgnoreCase("IconView")){

									Intent in=new Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileviewwithLogoandbigbutton")){

									Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")){

									Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbuttonforBurgerEm.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("ListViewWithoutIcon") || ThemeStyle.equals("ListViewWithoutLogo")){

									Intent in=new Intent(getApplicationContext(),ListViewWithoutIcon.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileViewwithLogo")){

									Intent in=new Intent(getApplicationContext(),TileViewwithLogo.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("ListView")){


									Intent in=new Intent(getApplicationContext(),BusinessHomeListColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("TileView")){


									Intent in=new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")){


									Intent in=new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("Manorama")){


									Intent in=new Intent(getApplicationContext(),SingleLocation.class);
									startActivity(in);
								}

							}
							else{
								Intent in=new Intent(getApplicationContext(),BusinessHomeList.class);
								startActivity(in);
							}


						}
					}
				});

			}else if((LogoVisible.equals("true"))){
				// With only the logo visible, the header is set to GONE, so it takes no space in
				// the layout.
				Header.setVisibility(View.GONE);

				if(logo!=null){

					byte[] decodedString=Base64.decode(logo, Base64.DEFAULT);

					Bitmap bmp=BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					clogo.setImageBitmap(bmp);
				}

				// Uses the same routing as the other logo listeners.
				clogo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						clogo.startAnimation(logoAnimation);
						if(userId==null && emp_user_id!=null){
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("EMPLOYEEUSERID", emp_user_id);
							in.putExtra("EMPLOYEEMAILID", emp_email_id);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							in.putExtra(KEY_COMPANYNAME, CompanyName);
							in.putExtra(KEY_BGCOLOR, bgColor);
							in.putExtra(KEY_APPID,AppId);
							in.putExtra(KEY_COMPANYID, CompanyId);
							in.putExtra(KEY_COMPANYLOGO, logo);
							in.putExtra(KEY_FORECOLOR,ForeColor);
							in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
							in.putExtra(KEY_APPNAME,AppName);
							in.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
							in.putExtra(KEY_TABCOLOR,TabColor);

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
						else if(userId!=null && emp_user_id==null){
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra(KEY_USERID, userId);
							in.putExtra(KEY_FIRSTNAME, firstName);
							in.putExtra(KEY_LASTNAME, lastName);
							in.putExtra(KEY_USERADDRID, useraddid);
							in.putExtra(KEY_BGCOLOR, bgColor);
							in.putExtra(KEY_APPID,AppId);
							in.putExtra(KEY_COMPANYNAME, CompanyName);
							in.putExtra(KEY_COMPANYID, CompanyId);
							in.putExtra(KEY_EMAIL, emailid);
							in.putExtra(KEY_COMPANYLOGO, logo);
							in.putExtra(KEY_FORECOLOR,ForeColor);
							in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
							in.putExtra(KEY_APPNAME,AppName);
							in.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
							in.putExtra(KEY_TABCOLOR,TabColor);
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
						else if(userId==null && emp_user_id==null){
							SharedPreferences Homesettings=getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
							String IconsEnable=Homesettings.getString("IconsEnable", "");
							String ThemeStyle=Homesettings.getString("ThemeStyle", "");
							if(IconsEnable.equalsIgnoreCase("true")){
								if(ThemeStyle.equalsIgnoreCase("IconView")){

									Intent in=new Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileviewwithLogoandbigbutton")){

									Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")){

									Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbuttonforBurgerEm.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("ListViewWithoutIcon") || ThemeStyle.equals("ListViewWithoutLogo")){

									Intent in=new Intent(getApplicationContext(),ListViewWithoutIcon.class);
									startActivity(in);
								}
								else if(ThemeStyle.equals("TileViewwithLogo")){

									Intent in=new Intent(getApplicationContext(),TileViewwithLogo.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("ListView")){


									Intent in=new Intent(getApplicationContext(),BusinessHomeListColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("TileView")){


									Intent in=new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")){


									Intent in=new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
									startActivity(in);
								}
								else if(ThemeStyle.equalsIgnoreCase("Manorama")){


									Intent in=new Intent(getApplicationContext(),SingleLocation.class);
									startActivity(in);
								}

							}
							else{
								Intent in=new Intent(getApplicationContext(),BusinessHomeList.class);
								startActivity(in);
							}

						}
					}
				});
			}else if((TitleVisible.equalsIgnoreCase("true"))){

				// With only the title visible, the logo is hidden and gets no click listener.
				clogo.setVisibility(View.GONE);
			}else if((LogoVisible.equalsIgnoreCase("false") &&  TitleVisible.equalsIgnoreCase("false"))){

				// Both views are hidden here. Any other pair of values, for example both extras
				// empty, leaves both views as the layout defines them, with no logo decoded and no
				// listener.
				clogo.setVisibility(View.GONE);
				Header.setVisibility(View.GONE);
			}
		}


		if((theme==7)||(theme==8)||(theme==9)||(theme==10)||(theme==11)){
			// HeaderTextColor follows the same parseColor rule as bgColor. An empty value keeps
			// the layout's text colour.
			if(!(HeaderTextColor.equalsIgnoreCase("")))
			{
				Header.setTextColor(Color.parseColor(HeaderTextColor));
			}
		}

		progressLayout=(LinearLayout)findViewById(R.id.progress);
		progress=(TextView) findViewById(R.id.textView7);
		wv1=(WebView) findViewById(R.id.webView1);
		// Transparent web views let the background set above show through the page HTML.
		wv1.setBackgroundColor(Color.TRANSPARENT);
		wv2=(WebView) findViewById(R.id.webView2);
		wv2.setBackgroundColor(Color.TRANSPARENT);
		lv = getListView();
		// A transparent cache colour hint keeps the list from drawing a solid colour behind its
		// rows while scrolling.
		getListView().setCacheColorHint(Color.TRANSPARENT);
		if((theme==7)||(theme==8)||(theme==9)||(theme==10)||(theme==11)){
			lv.setBackgroundColor(Color.TRANSPARENT);

		}


		// Without a PageName extra, no page HTML is shown and the provider list loads straight
		// away.
		if(PageName==null){
			// dialog must be assigned before execute, because execute calls onPreExecute, which
			// shows it, before returning. dialog1 only has to exist before a row can be tapped.
			dialog = new ProgressDialog(ProvidersList.this);
			dialog.setMessage("Loading Providers...");
			dialog.setCancelable(false);
			new ProgressTask().execute();
			dialog1 = new ProgressDialog(ProvidersList.this);
			dialog1.setMessage("Loading Provider Details...");
			dialog1.setCancelable(false);



		}
		else{
			// With a PageName extra, PAGECONTENT decides what happens. Missing content shows the
			// message and skips loading the list entirely.
			noProviders=(TextView) findViewById(R.id.noProviders);
			if(ProvidersContent==null)
			{
				noProviders.setVisibility(View.VISIBLE);
				noProviders.setText("This Company doesn't have any providers");

			}
			else
			{
				wv1.setVisibility(View.VISIBLE);
				wv2.setVisibility(View.VISIBLE);
				// The page HTML is split at the first "[CompanyProviders]" marker, which is 18
				// characters long. For "ab[CompanyProviders]cd", intIndex is 2, wv1 gets "ab", and
				// wv2 gets substring(20, 22), which is "cd". Without the marker, wv1 gets the whole
				// content and wv2 gets nothing.
				searchString = "[CompanyProviders]";   

				intIndex = ProvidersContent.indexOf(searchString);
				if(intIndex == -1)
				{
					// Only logs the search result. The ternaries below handle the -1 case on their
					// own.
					System.out.println("CompanySurveys not found");   
				}
				else
				{

					System.out.println("CompanySurveys Hello at index " + intIndex);
				}
				// Page content before and after the providers placeholder
				wv1.loadDataWithBaseURL("", intIndex == -1 ? ProvidersContent : ProvidersContent.substring(0,intIndex), mimeType, encoding,"");
				wv2.loadDataWithBaseURL("", intIndex == -1 ? "" : ProvidersContent.substring(intIndex+searchString.length(),ProvidersContent.length()), mimeType, encoding,"");

				// Same order rule as in the branch above: dialog first, then execute, then
				// dialog1.
				dialog = new ProgressDialog(ProvidersList.this);
				dialog.setMessage("Loading Providers...");
				dialog.setCancelable(false);
				new ProgressTask().execute();
				dialog1 = new ProgressDialog(ProvidersList.this);
				dialog1.setMessage("Loading Provider Details...");
				dialog1.setCancelable(false);
			}
		}


	}

	/**
	 * Checks on each stop whether the whole app has gone to the background. While another of this
	 * app's activities is in front, the process stays foreground and the Waiter is not started.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if(!foreground){
			// If start throws for any reason, a fresh Waiter with the same argument is started and
			// stored in the field, so later onRestart calls interrupt the new one.
			try{
				waiter.start();
			}catch(Exception e){

				Waiter waiter1 = new Waiter(1*60*1000*30,this);
				waiter1.start();
				waiter = waiter1;
			}
		}


	}
	/**
	 * Interrupts the Waiter only when the app's process is in the foreground again.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if(foreground){
			waiter.interrupt();
		}

	}
	/**
	 * Scans the running processes for one with this app's uid and IMPORTANCE_FOREGROUND. The first
	 * match returns true, and if none matches the result is false.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while(i.hasNext()){
			ActivityManager.RunningAppProcessInfo info = i.next();
			if(info.uid == getApplicationInfo().uid && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ){
				return true;
			}
		}
		return false;
	}	

	/**
	 * Builds a comma-separated list of the provider's working days from the schedule service, and
	 * when that service lists none, from the company-wide provider service. On failure it prints
	 * the error and returns xml3, which is null if the first request never completed and the raw
	 * first response if a later step failed.
	 */
	String getWorkdays(String cid,String p_id){
		String finalString="";
		System.out.println("WORKING DAYS CID "+cid+" PID"+p_id);
		XMLParser parser = new XMLParser();
		// Asks the schedule service for ProviderWeeks of provider p_id in company cid.
		String myxml1="<GetProviderScheduleRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"+cid+"</CompanyId><GetAction>ProviderWeeks</GetAction><ProviderId>"+p_id+"</ProviderId></GetProviderScheduleRequest>"; 
		HttpClient httpClient=new DefaultHttpClient();
		HttpPost httpPost=new HttpPost("https://www.api-host.example/Services/ProviderScheduleService.svc/json/GetXml?APIKEY=YOUR_PROVIDER_API_KEY");
		Log.i("WCFS",httpPost.toString());		
		StringEntity se = null;
		try {
			se = new StringEntity(myxml1,"UTF-8");
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}		
		se.setContentType("text/xml");
		httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
		httpPost.setEntity(se);

		// making POST request.
		String xml3=null;
		try {
			HttpResponse response3=httpClient.execute(httpPost);
			Log.i("WCFS",response3.getStatusLine().toString());

			xml3  =     EntityUtils.toString(response3.getEntity());

			// Each LookUp element stands for one working day, and its Code child is shortened
			// below.
			Document doc3 = parser.getDomElement(xml3);
			NodeList nl3 = doc3.getElementsByTagName(KEY_LOOKUP);
			System.out.println("No of working days= "+nl3.getLength()); 
			int wdayslen=nl3.getLength();
			if(wdayslen!=0){
				StringBuilder sb = new StringBuilder();
				for(int i=0;i<nl3.getLength();i++){
					// creating new HashMap
					HashMap<String, String> map3 = new HashMap<String, String>();									
					Element e3 = (Element) nl3.item(i);
					// adding each value from child nodes to HashMap map
					map3.put(KEY_WORKDAYS, parser.getValue(e3, KEY_WORKDAYS));

					for (String key : map3.keySet()) {
						String value = map3.get(key);
						// Only the first three characters are kept, so the codes "Monday",
						// "Tuesday" and "Friday" become "Mon", "Tue" and "Fri". The HashMap holds
						// one entry, so this inner loop runs once per element.
						String val=value.substring(0, 3);
						System.out.println(val);
						// The last element gets no ", ", so those three days give "Mon, Tue, Fri"
						// instead of ending in a comma.
						if(i==wdayslen-1){
							finalString=finalString+val;
						}else{
							finalString=finalString+val+", ";
						}
						
					}
				}
				System.out.println("FINALSTRING "+finalString);
				return finalString;
			}else{
				System.out.println("WDAYSLENGTH "+wdayslen);
				// Fallback for when the provider has no LookUp days. The request carries only the
				// company id, and the reply's lower-case lookup elements are joined the same way.
				String myxml2="<GetProviderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"+cid+"</CompanyId></GetProviderRequest>"; 
				HttpClient httpClient1=new DefaultHttpClient();
				HttpPost httpPost1=new HttpPost("https://www.api-host.example/Services/Providerservice.svc/json/GetXml?APIKEY=YOUR_PROVIDER_API_KEY");
				Log.i("WCFS",httpPost1.toString());		
				StringEntity se2 = null;
				try {
					se2 = new StringEntity(myxml2,"UTF-8");
				} catch (UnsupportedEncodingException e2) {
					e2.printStackTrace();
				}		
				se2.setContentType("text/xml");
				httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");
				httpPost1.setEntity(se2);

				// making POST request.
				try {
					HttpResponse response4=httpClient1.execute(httpPost1);
					Log.i("WCFS",response4.getStatusLine().toString());

					String xml4  =     EntityUtils.toString(response4.getEntity());

					Document doc31 = parser.getDomElement(xml4);
					NodeList nl31 = doc31.getElementsByTagName(KEY_LOOKUP1);
					System.out.println("KEYLOOKUP1 "+nl31.getLength());
					int Len1=nl31.getLength();
					for(int i=0;i<nl31.getLength();i++){
						// creating new HashMap
						HashMap<String, String> map31 = new HashMap<String, String>();									
						Element e3 = (Element) nl31.item(i);
						// adding each value from child nodes to HashMap map
						map31.put(KEY_WORKDAYS, parser.getValue(e3, KEY_WORKDAYS));

						for (String key : map31.keySet()) {
							String value = map31.get(key);
							String val=value.substring(0, 3);
							System.out.println(val);
							if(i==Len1-1){
								finalString=finalString+val;
							}else{
								finalString=finalString+val+", ";
							}
						}
					}
					System.out.println("FINALSTRING "+finalString);
					return finalString;
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return xml3;
	}
	/**
	 * Fetches the Category codes for one provider user and joins them as "A, B, C". The result is
	 * also kept in FinalString, and on failure the method returns whatever FinalString held before
	 * the call.
	 */
	String getSpecilist(String providerId){
		System.out.println("specalitis providerid "+providerId);
		XMLParser parser = new XMLParser();
		// Sends CodeType Category together with the provider id as UserId.
		String workdays="<GetProviderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CodeType>Category</CodeType><UserId>"+providerId+"</UserId></GetProviderRequest>"; 
		HttpClient httpClient=new DefaultHttpClient();
		HttpPost httpPost=new HttpPost("https://www.api-host.example/Services/Providerservice.svc/json/GetXml?APIKEY=YOUR_PROVIDER_API_KEY");
		Log.i("WCFS",httpPost.toString());		
		StringEntity se = null;
		try {
			se = new StringEntity(workdays,"UTF-8");
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}		
		se.setContentType("text/xml");
		httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
		httpPost.setEntity(se);

		// making POST request.
		try {
			HttpResponse response=httpClient.execute(httpPost);
			Log.i("WCFS",response.getStatusLine().toString());

			String xml  =     EntityUtils.toString(response.getEntity());

			Document doc4 = parser.getDomElement(xml);
			// Each Provider element in the reply contributes its Code child.
			NodeList nl4 = doc4.getElementsByTagName(KEY_PROVIDER);
			System.out.println("Specalities"+nl4.getLength()); 
			StringBuilder sb = new StringBuilder();
			for(int i=0;i<nl4.getLength();i++){

				// creating new HashMap
				HashMap<String, String> map4 = new HashMap<String, String>();									
				Element e4 = (Element) nl4.item(i);
				// adding each value from child nodes to HashMap map
				map4.put(KEY_SPECALITIES, parser.getValue(e4, KEY_SPECALITIES));

				for (String key : map4.keySet()) {
					// A separator goes in before every entry except the first, so a single code
					// produces no comma.
					if (sb.length() > 0) {
						sb.append(", ");
					}
					String value = map4.get(key);
					System.out.println(value);
					try {
						// The key is always "Code", which URL-encodes to itself, so substring(4)
						// leaves nothing and only the encoded value reaches the text.
						sb.append(key != null ? URLEncoder.encode(key, "UTF-8").substring(4) : "");
						sb.append(MAP_KEYVALUE_SEPERATOR);
						sb.append(value != null ? URLEncoder.encode(value, "UTF-8") : "");
					} catch (UnsupportedEncodingException e1) {
						throw new RuntimeException("Exception Occured", e1);
					}

				}
			}

			Str2 = sb.toString();
			// URL encoding turns spaces into '+' and '/' into %2F, and only those two are turned
			// back. "Eye Care/Vision" comes out as it went in, while "A&B" stays as "A%26B".
			String output = Str2.replace("+", " ");
			FinalString = output.replace("%2F", "/");
			System.out.println("OUTPUT "+FinalString);
			System.out.println(Str2);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return FinalString;
	}


	/**
	 * Loads the provider list off the UI thread. dialog must already be assigned when execute is
	 * called, and the results reach onPostExecute only through providerlist and len.
	 */
	class ProgressTask extends AsyncTask<Void, Void,Void> {
		int count = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();


			// The dialog cannot be cancelled, so the screen stays covered until onPostExecute
			// dismisses it.
			dialog.show();

		}

		/**
		 * Reads the extras again from the activity's intent because the task takes no parameters.
		 * Only CompanyName and PageName shape the request.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			Intent in = getIntent();
			String CompanyName=in.getStringExtra(KEY_COMPANYNAME);
			String firstName = in.getStringExtra(KEY_FIRSTNAME);
			String lastName=in.getStringExtra(KEY_LNAME);
			String emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
			String emp_email_id=in.getStringExtra("EMPLOYEEMAILID");
			String emp_name=in.getStringExtra("EMPLOYEENAME");
			String emp_addr_id=in.getStringExtra("EMPLOYEEADDRID");
			String logo=in.getStringExtra(KEY_COMPANYLOGO);
			final String useraddid=in.getStringExtra(KEY_USERADDRID);
			final String userId=in.getStringExtra(KEY_USERID);
			String Role=in.getStringExtra(KEY_ROLENAME);
			String Content=in.getStringExtra("PROVIDER_PAGECONTENT");
			String emailid=in.getStringExtra(KEY_EMAIL);
			String pageName=in.getStringExtra("PageName");

			try{

				// When offline, the network is skipped and the cached list is loaded. When online,
				// any exception in the request or the parsing drops to the catch at the end, which
				// also loads the cache.
				if(isInternetOn()){

					XMLParser parser1=new XMLParser();

					String myxml1;
					String URL;

					// & is escaped as &amp; so that a name like "Smith & Co" keeps the request
					// valid XML. A missing CompanyName extra makes this line throw, which leads to
					// the cache fallback.
					CompanyName=CompanyName.replaceAll("&", "&amp;");
					// Without a PageName extra the page named "Providers" is requested; otherwise
					// the page with the given name is requested.
					if(pageName==null){
						myxml1="<GetWebPageRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>WebPageByCompanynameAndPageName</GetAction><WebPage><CompanyName>"+CompanyName+"</CompanyName><DeviceName>Android</DeviceName><WebPageName>Providers</WebPageName></WebPage></GetWebPageRequest>";
						URL="https://www.api-host.example/Services/WebPageservice.svc/json/GetXml?APIKEY=YOUR_WEBPAGE_API_KEY";

					}else{
						myxml1="<GetWebPageRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>WebPageByCompanynameAndPageName</GetAction><WebPage><CompanyName>"+CompanyName+"</CompanyName><DeviceName>Android</DeviceName><WebPageName>"+pageName+"</WebPageName></WebPage></GetWebPageRequest>";
						URL="https://www.api-host.example/Services/WebPageService.svc/json/GetXml?APIKEY=YOUR_WEBPAGE_API_KEY";
					}
					HttpClient httpClient1=new DefaultHttpClient();
					HttpPost httpPost1=new HttpPost(URL);
					Log.i("WCFS",httpPost1.toString());		
					StringEntity se1;
					se1=new StringEntity(myxml1,"UTF-8");		
					se1.setContentType("text/xml");
					httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");
					httpPost1.setEntity(se1);

					// making POST request.
					HttpResponse response1=httpClient1.execute(httpPost1);

					Log.i("WCFS",response1.getStatusLine().toString());

					String xml1  =     EntityUtils.toString(response1.getEntity());
					// XMLParser turns the reply text into a DOM. Every ProviderList element under
					// the root is read, and each child node of one becomes one row.
					Document doc = parser1.getDomElement(xml1);

					Element rootElement = doc.getDocumentElement();
					NodeList nl1 = rootElement.getElementsByTagName("ProviderList");
					System.out.println(nl1.getLength());
					for(int i=0;i<nl1.getLength();i++)
					{
						NodeList idList = nl1.item(i).getChildNodes();
						System.out.println(idList.getLength());
						// len ends up as the child count of the last ProviderList. When the reply
						// has no ProviderList elements, len keeps its earlier value, which is 0 on
						// a first load.
						len=idList.getLength();
						if(len!=0)
						{

							for(int j=0;j<idList.getLength();j++)
							{
								HashMap<String, String> map1 = new HashMap<String, String>();
								// Every child is cast to Element, so a ProviderList may hold only
								// element children. A text node between them would throw and send
								// the whole load to the cache fallback.
								Element e1 = (Element) idList.item(j);
								map1.put(KEY_SALUTATION, parser1.getValue(e1, KEY_SALUTATION));
								System.out.println("SALUTATION "+parser1.getValue(e1, KEY_SALUTATION));
								String name1=parser1.getValue(e1, KEY_NAME).toString();
								// The name is rewritten as one capital followed by lower case, so
								// "aNNA" becomes "Anna". An empty Name makes substring throw here.
								String p_name=name1.substring(0, 1).toUpperCase()+name1.substring(1).toLowerCase();
								map1.put(KEY_NAME,p_name);  

								System.out.println("Name "+parser1.getValue(e1, "Name").toString());
								map1.put(KEY_LASTNAME, parser1.getValue(e1, KEY_LASTNAME));
								System.out.println("LastNaeme "+parser1.getValue(e1, "LastName"));
								Node property=idList.item(j);
								String name=property.getNodeName();
								System.out.println("Name1 "+name);
								NodeList times=property.getChildNodes();
								System.out.println("time length "+times.getLength());

								int len1=times.getLength();
								// Company name is nested under provider/Company/CompanyName
								for(int l=0;l<times.getLength();l++)

								{
									String name2=times.item(l).getNodeName();

									// Tag names on this walk are matched case-insensitively,
									// unlike the getElementsByTagName lookups. If no CompanyName
									// is found, the row has no KEY_COMPANYNAME entry.
									if(name2.equalsIgnoreCase("provider")) 

									{
										Node property1=times.item(l);
										String name11=property1.getNodeName();
										System.out.println("Name2 "+name11);
										NodeList times1=property1.getChildNodes();
										System.out.println("Provider length "+times1.getLength());
										int len11=times1.getLength();
										for(int m=0;m<times1.getLength();m++)

										{
											String name21=times1.item(m).getNodeName();

											if(name21.equalsIgnoreCase("Company")) 

											{
												Node property11=times1.item(m);
												String name111=property11.getNodeName();
												System.out.println("Name3 "+name111);
												NodeList times11=property11.getChildNodes();
												System.out.println("Provider length "+times11.getLength());
												int len111=times11.getLength();
												for(int n=0;n<times11.getLength();n++)

												{
													Node ptime11= times11.item(n);
													String name211=ptime11.getNodeName();

													if(name211.equalsIgnoreCase("CompanyName")) 

													{
														// getFirstChild returns the element's text node. An
														// empty CompanyName element has no child, so this
														// line would throw.
														map1.put(KEY_COMPANYNAME, ptime11.getFirstChild().getNodeValue());
														System.out.println("COMPANYNAME "+ptime11.getFirstChild().getNodeValue());
														String timechunk52 = ptime11.getFirstChild().getNodeValue();


													}}}}}}
								map1.put(KEY_ID, parser1.getValue(e1, KEY_ID));
								System.out.println("KEY_ID "+parser1.getValue(e1, KEY_ID));
								// Each row overwrites CompanyId, so only the last provider's Id
								// remains after the loop.
								CompanyId=parser1.getValue(e1, KEY_ID).toString();
								System.out.println("COMPANY ID "+CompanyId);


								map1.put(KEY_CATEGORY, parser1.getValue(e1, KEY_CATEGORY));
								System.out.println("KEY_CATEGORY "+parser1.getValue(e1, KEY_CATEGORY));
								map1.put(KEY_CODETYPE, parser1.getValue(e1, KEY_CODETYPE));
								System.out.println("specilaty "+parser1.getValue(e1, KEY_CODETYPE));
								map1.put(KEY_STATE, parser1.getValue(e1, KEY_STATE));
								System.out.println("State "+parser1.getValue(e1, KEY_STATE));
								map1.put(KEY_CITY, parser1.getValue(e1, KEY_CITY));
								System.out.println("City "+parser1.getValue(e1, KEY_CITY));
								map1.put(KEY_LINE1, parser1.getValue(e1, KEY_LINE1));
								System.out.println("Line1 "+parser1.getValue(e1, KEY_LINE1));
								map1.put(KEY_LINE2, parser1.getValue(e1, KEY_LINE2));
								String pline2=parser1.getValue(e1, KEY_LINE2).toString();
								System.out.println("Line2 "+pline2);
								map1.put(KEY_ZIP, parser1.getValue(e1, KEY_ZIP));
								System.out.println("Zip Code "+parser1.getValue(e1, KEY_ZIP));
								map1.put(KEY_PHONENO, parser1.getValue(e1, KEY_PHONENO));
								System.out.println("PHONENO "+parser1.getValue(e1, KEY_PHONENO));
								map1.put(KEY_FAXNO, parser1.getValue(e1, KEY_FAXNO));
								System.out.println("KEY_FAXNO "+parser1.getValue(e1, KEY_FAXNO));
								// Looked up by the literal "EmployeeId", which is the same text as
								// KEY_PROVIDERID.
								map1.put(KEY_PROVIDERID, parser1.getValue(e1, "EmployeeId"));
								System.out.println("KEY_PROVIDERID "+parser1.getValue(e1, KEY_PROVIDERID));
								// The Image text is kept in the row and cached under "KEY_IMAGE"
								// plus the row index like the other fields.
								map1.put(KEY_IMAGE, parser1.getValue(e1, KEY_IMAGE));





								// providerlist is cleared only when the response fails, so each
								// successful run of the task adds to the same list.
								providerlist.add(map1);

							}
							// Cache the list for offline use
							SharedPreferences providers=getSharedPreferences("Providerlist", Context.MODE_PRIVATE);
							// The cache is rewritten from the whole providerlist after each
							// non-empty ProviderList, so cached index t always matches row t of
							// the list.
							SharedPreferences.Editor edit=providers.edit();
							int i111=providerlist.size();

							// ListLength tells the loader how many indexed entries to read.
							// Entries past it that remain from an earlier, longer list stay in the
							// file but are never read.
							edit.putInt("ListLength",providerlist.size());
							edit.putString("KEY_APPID", AppId);
							edit.putString("KEY_BGCOLOR",bgColor );
							edit.putString("KEY_FORECOLOR",ForeColor);
							edit.putString("KEY_HEADERTEXTCOLR",HeaderTextColor);
							// len is cached so that an offline load decides on the no-providers
							// message the same way an online one does.
							edit.putInt("len",len);
							for(int t=0;t<providerlist.size();t++){
								edit.putString("KEY_SALUTATION"+t, providerlist.get(t).get(KEY_SALUTATION));
								edit.putString("KEY_NAME"+t, providerlist.get(t).get(KEY_NAME));
								edit.putString("KEY_IMAGE"+t, providerlist.get(t).get(KEY_IMAGE));
								edit.putString("KEY_PROVIDERID"+t, providerlist.get(t).get(KEY_PROVIDERID));
								edit.putString("KEY_PHONENO"+t, providerlist.get(t).get(KEY_PHONENO));
								edit.putString("KEY_ZIP"+t, providerlist.get(t).get(KEY_ZIP));
								edit.putString("KEY_LINE2"+t, providerlist.get(t).get(KEY_LINE2));
								edit.putString("KEY_LINE1"+t, providerlist.get(t).get(KEY_LINE1));
								edit.putString("KEY_CITY"+t, providerlist.get(t).get(KEY_CITY));
								edit.putString("KEY_STATE"+t, providerlist.get(t).get(KEY_STATE));
								edit.putString("KEY_CODETYPE"+t, providerlist.get(t).get(KEY_CODETYPE));
								edit.putString("KEY_CATEGORY"+t, providerlist.get(t).get(KEY_CATEGORY));
								edit.putString("KEY_ID"+t, providerlist.get(t).get(KEY_ID));
								edit.putString("KEY_COMPANYNAME"+t, providerlist.get(t).get(KEY_COMPANYNAME));
								edit.putString("KEY_LNAME"+t, providerlist.get(t).get(KEY_LNAME));
								edit.putString("KEY_FAXNO"+t, providerlist.get(t).get(KEY_FAXNO));


							}
							// commit writes to storage before returning. It runs here on the
							// task's background thread, not on the UI thread.
							edit.commit();
						}
					}

				}else{
					// Offline: load the cached provider list
					SharedPreferences providers=getSharedPreferences("Providerlist", Context.MODE_PRIVATE);
					// A missing cache gives ListLength 0 and len 1, so the list is empty and the
					// no-providers message stays hidden.
					int listlen=providers.getInt("ListLength", 0);
					len=providers.getInt("len", 1);
					for(int t=0;t<listlen;t++){
						HashMap<String, String> map = new HashMap<String, String>();
						// Each default is the cache key itself, so a missing "KEY_CITY2" reads
						// back as the text "KEY_CITY2".
						map.put(KEY_SALUTATION, providers.getString("KEY_SALUTATION"+t, "KEY_SALUTATION"+t));
						map.put(KEY_NAME, providers.getString("KEY_NAME"+t, "KEY_NAME"+t));
						map.put(KEY_IMAGE, providers.getString("KEY_IMAGE"+t, "KEY_IMAGE"+t));
						map.put(KEY_FAXNO,providers.getString("KEY_FAXNO"+t, "KEY_FAXNO"+t));
						map.put(KEY_PROVIDERID, providers.getString("KEY_PROVIDERID"+t, "KEY_PROVIDERID"+t));
						map.put(KEY_PHONENO, providers.getString("KEY_PHONENO"+t, "KEY_PHONENO"+t));
						map.put(KEY_ZIP, providers.getString("KEY_ZIP"+t, "KEY_ZIP"+t));
						map.put(KEY_LINE2, providers.getString("KEY_LINE2"+t, "KEY_LINE2"+t));
						map.put(KEY_LINE1, providers.getString("KEY_LINE1"+t, "KEY_LINE1"+t));
						map.put(KEY_CITY, providers.getString("KEY_CITY"+t, "KEY_CITY"+t));
						map.put(KEY_STATE, providers.getString("KEY_STATE"+t, "KEY_STATE"+t));
						map.put(KEY_CODETYPE, providers.getString("KEY_CODETYPE"+t, "KEY_CODETYPE"+t));
						map.put(KEY_CATEGORY, providers.getString("KEY_CATEGORY"+t, "KEY_CATEGORY"+t));
						map.put(KEY_ID, providers.getString("KEY_ID"+t, "KEY_ID"+t));
						map.put(KEY_COMPANYNAME, providers.getString("KEY_COMPANYNAME"+t, "KEY_COMPANYNAME"+t));
						map.put(KEY_LNAME, providers.getString("KEY_LNAME"+t, "KEY_LNAME"+t));
						providerlist.add(map);
					}
				}

			}catch(Exception e){
				System.out.println("Service error in providerlist");
				// Rows added before the failure are dropped, so cached rows are not mixed with a
				// partial online list.
				providerlist.clear();
				e.printStackTrace();
				SharedPreferences providers=getSharedPreferences("Providerlist", Context.MODE_PRIVATE);
				int listlen=providers.getInt("ListLength", 0);
				len=providers.getInt("len", 1);
				for(int t=0;t<listlen;t++){
					HashMap<String, String> map = new HashMap<String, String>();
					map.put(KEY_SALUTATION, providers.getString("KEY_SALUTATION"+t, "KEY_SALUTATION"+t));
					map.put(KEY_NAME, providers.getString("KEY_NAME"+t, "KEY_NAME"+t));
					map.put(KEY_IMAGE, providers.getString("KEY_IMAGE"+t, "KEY_IMAGE"+t));
					map.put(KEY_FAXNO,providers.getString("KEY_FAXNO"+t, "KEY_FAXNO"+t));
					map.put(KEY_PROVIDERID, providers.getString("KEY_PROVIDERID"+t, "KEY_PROVIDERID"+t));
					map.put(KEY_PHONENO, providers.getString("KEY_PHONENO"+t, "KEY_PHONENO"+t));
					map.put(KEY_ZIP, providers.getString("KEY_ZIP"+t, "KEY_ZIP"+t));
					map.put(KEY_LINE2, providers.getString("KEY_LINE2"+t, "KEY_LINE2"+t));
					map.put(KEY_LINE1, providers.getString("KEY_LINE1"+t, "KEY_LINE1"+t));
					map.put(KEY_CITY, providers.getString("KEY_CITY"+t, "KEY_CITY"+t));
					map.put(KEY_STATE, providers.getString("KEY_STATE"+t, "KEY_STATE"+t));
					map.put(KEY_CODETYPE, providers.getString("KEY_CODETYPE"+t, "KEY_CODETYPE"+t));
					map.put(KEY_CATEGORY, providers.getString("KEY_CATEGORY"+t, "KEY_CATEGORY"+t));
					map.put(KEY_ID, providers.getString("KEY_ID"+t, "KEY_ID"+t));
					map.put(KEY_COMPANYNAME, providers.getString("KEY_COMPANYNAME"+t, "KEY_COMPANYNAME"+t));
					map.put(KEY_LNAME, providers.getString("KEY_LNAME"+t, "KEY_LNAME"+t));
					providerlist.add(map);
				}

			}
			// Returns nothing; results travel through providerlist and len.
			return null;
		}
		/**
		 * Returns true when Wi-Fi or mobile data is connected, or, failing both, when the active
		 * network is connected. Only when all three checks fail is the result false.
		 */
		private boolean isInternetOn() {
			boolean haveConnectedWifi = false;
			boolean haveConnectedMobile = false;

			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (netInfo != null && netInfo.isConnected()) {
				haveConnectedWifi = true; 
			}
			netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (netInfo != null && netInfo.isConnected()) {
				haveConnectedMobile = true;
			}
			if(haveConnectedWifi){
				return true;


			} else if(haveConnectedMobile){

				return true;
			}
			// Covers connected networks of other types, such as Ethernet, that the two checks
			// above do not ask about.
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (activeNetwork != null && activeNetwork.isConnected()) {
				return true;
			}
			return false;
		}
		/**
		 * Runs on the UI thread after the load, so all view work for the list happens here.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismissing comes first, so the dialog goes away even if binding the list below
			// throws.
			dialog.dismiss();
			Intent in = getIntent();
			String userId=in.getStringExtra(KEY_USERID);
			System.out.println("USER ID "+userId);
			String firstName=in.getStringExtra(KEY_FIRSTNAME);
			String lastName=in.getStringExtra(KEY_LNAME);
			String emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
			String emp_email_id=in.getStringExtra("EMPLOYEEMAILID");
			String emp_name=in.getStringExtra("EMPLOYEENAME");
			String emp_addr_id=in.getStringExtra("EMPLOYEEADDRID");
			String logo=in.getStringExtra(KEY_COMPANYLOGO);
			String CompanyName=in.getStringExtra(KEY_COMPANYNAME);
			String useraddid=in.getStringExtra(KEY_USERADDRID);
			String uId=in.getStringExtra(KEY_USERID);
			String Description =in.getStringExtra(KEY_DESCRIPTION);
			String Role=in.getStringExtra(KEY_ROLENAME);
			String emailid=in.getStringExtra(KEY_EMAIL);

			System.out.println("PROVIDERLIST LOGO "+logo);
			try{
				noProviders=(TextView) findViewById(R.id.noProviders);
				// A len of 0 shows the message, but the adapter is set with providerlist whatever
				// len is.
				if(len==0)
				{
					noProviders.setVisibility(View.VISIBLE);
					noProviders.setText("This Company didn't have any providers");  
				}
				// Value ("Company"), the theme number, ForeColor, HeaderTextColor and FontStyle go
				// to ImageAdapter together with the rows.
				imageAdapter = new ImageAdapter(ProvidersList.this, providerlist,Value,theme,ForeColor,HeaderTextColor,FontStyle);
				lv.setAdapter(imageAdapter);

				// A row tap reads the provider's details back from the row's TextViews, not from
				// providerlist. ImageAdapter therefore has to supply every view id read below on
				// each row, or findViewById returns null and the tap throws.
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							final int pos, long id) {

						// getting values from selected ListItem and to another screen
						String provider_name = ((TextView) view.findViewById(R.id.Name))
								.getText().toString();
						String company_name = ((TextView) view.findViewById(R.id.CompanyName))
								.getText().toString();
						String provider_spec = ((TextView) view.findViewById(R.id.Specialization))
								.getText().toString();
						String provider_Category = ((TextView) view.findViewById(R.id.Categories))
								.getText().toString();
						String p_city= ((TextView) view.findViewById(R.id.Address))
								.getText().toString();

						String p_line1= ((TextView) view.findViewById(R.id.Line1))
								.getText().toString();

						String p_line2= ((TextView) view.findViewById(R.id.Line2))
								.getText().toString();

						// providerId and companyId are read as row text too, so they reach the
						// detail requests only if the row shows them.
						String p_id= ((TextView) view.findViewById(R.id.providerId))
								.getText().toString();

						String image_id= ((TextView) view.findViewById(R.id.imagetext))
								.getText().toString();
						String c_id= ((TextView) view.findViewById(R.id.companyId))
								.getText().toString();
						String p_phoneNo= ((TextView) view.findViewById(R.id.phoneNo))
								.getText().toString();
						String p_pFaxNo= ((TextView) view.findViewById(R.id.FaxNo))
								.getText().toString();


						// ProgressTask1 starts only with a connection. Its constructor copies the
						// row values, and its onPreExecute shows dialog1, which onCreate created.
						if(isInternetOn()){
							new ProgressTask1(view,provider_name,company_name,provider_spec,p_city,userId,p_line1,p_line2,p_id,image_id,c_id,emp_user_id,p_phoneNo,emailid,provider_Category,p_pFaxNo).execute();
						}
						else{
							// An offline tap shows this dialog instead, and its OK button only
							// closes it.
							AlertDialog.Builder builder=new AlertDialog.Builder(ProvidersList.this);						
							builder.setMessage("Please check your connection/signal to the internet. We have difficulty in reaching your provider cloud")				        
							.setNegativeButton("OK", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
							AlertDialog alert=builder.create();
							alert.show();	

						}

					}
				});

			}catch(Exception e){
				e.printStackTrace();
			}
		}

	}


	/**
	 * Loads working days and specialities for one tapped provider and then opens ProviderDetails.
	 * The results pass from doInBackground to onPostExecute through the activity fields
	 * urlworkdays and urlspecilist.
	 */
	class ProgressTask1 extends AsyncTask<Void, Void,Void> {
		private View v1;
		private String pname;
		private String comname;
		private String pspec;
		private String pcate;
		private String pline1;
		private String pline2;
		private String pid;
		private String imageid;
		private String cid;
		private String phoneno;
		private String pFaxNo;
		private String pcity;
		private String emp_userid;
		private String Emailid;

		/**
		 * These initialisers run when the task is constructed on the UI thread, inside the row
		 * tap. They take identity, logo and description extras from the activity's launch intent.
		 */
		Intent in = getIntent();
		final String userId=in.getStringExtra(KEY_USERID);
		final String firstName=in.getStringExtra(KEY_FIRSTNAME);
		final String lastName=in.getStringExtra(KEY_LNAME);
		final String emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		final String emp_email_id=in.getStringExtra("EMPLOYEEMAILID");
		final String emp_name=in.getStringExtra("EMPLOYEENAME");
		final String emp_addr_id=in.getStringExtra("EMPLOYEEADDRID");
		final String logo=in.getStringExtra(KEY_COMPANYLOGO);
		final String cname=in.getStringExtra("COMPANYNAME");
		final String useraddid=in.getStringExtra(KEY_USERADDRID);
		final String CompanyName=in.getStringExtra(KEY_COMPANYNAME);
		/**
		 * This field shadows the activity's CompanyId, so ProviderDetails gets the launch intent's
		 * KEY_COMPANYID extra, not the id parsed from the list.
		 */
		final String CompanyId=in.getStringExtra(KEY_COMPANYID);

		final String rolename=in.getStringExtra(KEY_ROLENAME);
		final String emailid=in.getStringExtra(KEY_EMAIL);
		final String description =in.getStringExtra(KEY_DESCRIPTION);



		/**
		 * Copies the tapped row's values. emp_user_id becomes emp_userid, which onPostExecute
		 * tests, and emailid2 becomes Emailid for the user branch.
		 */
		public ProgressTask1(View v, String provider_name,
				String company_name, String provider_spec, String p_city,
				String userId, String p_line1, String p_line2, String p_id, String image_id,
				String c_id, String emp_user_id, String p_phoneNo,
				String emailid2, String provider_Category, String p_pFaxNo) {
			v1=v;
			pFaxNo=p_pFaxNo;
			pcate=provider_Category;
			emp_userid=emp_user_id;
			pname=provider_name;
			comname=company_name;
			pspec=provider_spec;
			pcity=p_city;
			pline1=p_line1;
			pline2=p_line2;
			pid=p_id;
			imageid=image_id;
			cid=c_id;
			phoneno=p_phoneNo;
			Emailid=emailid2;


		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();


			// dialog1 is assigned in onCreate, which runs before any row can be tapped, so it
			// exists by the time this runs.
			dialog1.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// The two requests run one after the other on this thread, working days first. Each
			// result lands in an activity field for onPostExecute.
			urlworkdays=getWorkdays(cid,pid);
			System.out.println("urlworkdays "+urlworkdays);
			urlspecilist=getSpecilist(pid);
			System.out.println("urlspecilist "+urlspecilist);

			return null;
		}
		/**
		 * This copy is the one doInBackground calls. It returns the same shape as the activity's
		 * getWorkdays on success, and an empty string on failure.
		 */
		String getWorkdays(String cid,String p_id){
			// Starts empty, so each call builds a new list.
			String finalString="";
			System.out.println("WORKING DAYS CID "+cid+" PID"+p_id);
			XMLParser parser = new XMLParser();
			String myxml1="<GetProviderScheduleRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"+cid+"</CompanyId><GetAction>ProviderWeeks</GetAction><ProviderId>"+p_id+"</ProviderId></GetProviderScheduleRequest>"; 
			HttpClient httpClient=new DefaultHttpClient();
			HttpPost httpPost=new HttpPost("https://www.api-host.example/Services/ProviderScheduleService.svc/json/GetXml?APIKEY=YOUR_PROVIDER_API_KEY");
			Log.i("WCFS",httpPost.toString());		
			StringEntity se = null;
			try {
				se = new StringEntity(myxml1,"UTF-8");
			} catch (UnsupportedEncodingException e2) {
				e2.printStackTrace();
			}		
			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
			httpPost.setEntity(se);

			// making POST request.
			String xml3=null;
			try {
				HttpResponse response3=httpClient.execute(httpPost);
				Log.i("WCFS",response3.getStatusLine().toString());

				xml3  =     EntityUtils.toString(response3.getEntity());

				Document doc3 = parser.getDomElement(xml3);
				// A count of zero sends the request down the company-wide fallback below.
				NodeList nl3 = doc3.getElementsByTagName(KEY_LOOKUP);
				System.out.println("No of working days= "+nl3.getLength()); 
				int wdayslen=nl3.getLength();
				if(wdayslen!=0){
					StringBuilder sb = new StringBuilder();
					for(int i=0;i<nl3.getLength();i++){
						// creating new HashMap
						HashMap<String, String> map3 = new HashMap<String, String>();									
						Element e3 = (Element) nl3.item(i);
						// adding each value from child nodes to HashMap map
						map3.put(KEY_WORKDAYS, parser.getValue(e3, KEY_WORKDAYS));

						for (String key : map3.keySet()) {
							String value = map3.get(key);
							// Uses the same three-character cut as the activity's version. A code
							// shorter than three characters throws, and the method then returns
							// "".
							String val=value.substring(0, 3);
							System.out.println(val);
							if(i==wdayslen-1){
								finalString=finalString+val;
							}else{
								finalString=finalString+val+", ";
							}
							
						}
					}
					System.out.println("FINALSTRING "+finalString);
					return finalString;
				}else{
					System.out.println("WDAYSLENGTH "+wdayslen);
					// The fallback asks the provider service for the company's lookup entries,
					// sending only cid.
					String myxml2="<GetProviderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"+cid+"</CompanyId></GetProviderRequest>"; 
					HttpClient httpClient1=new DefaultHttpClient();
					HttpPost httpPost1=new HttpPost("https://www.api-host.example/Services/Providerservice.svc/json/GetXml?APIKEY=YOUR_PROVIDER_API_KEY");
					Log.i("WCFS",httpPost1.toString());		
					StringEntity se2 = null;
					try {
						se2 = new StringEntity(myxml2,"UTF-8");
					} catch (UnsupportedEncodingException e2) {
						e2.printStackTrace();
					}		
					se2.setContentType("text/xml");
					httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");
					httpPost1.setEntity(se2);

					// making POST request.
					try {
						HttpResponse response4=httpClient1.execute(httpPost1);
						Log.i("WCFS",response4.getStatusLine().toString());

						String xml4  =     EntityUtils.toString(response4.getEntity());

						Document doc31 = parser.getDomElement(xml4);
						NodeList nl31 = doc31.getElementsByTagName(KEY_LOOKUP1);
						System.out.println("KEYLOOKUP1 "+nl31.getLength());
						int Len1=nl31.getLength();
						for(int i=0;i<nl31.getLength();i++){
							// creating new HashMap
							HashMap<String, String> map31 = new HashMap<String, String>();									
							Element e3 = (Element) nl31.item(i);
							// adding each value from child nodes to HashMap map
							map31.put(KEY_WORKDAYS, parser.getValue(e3, KEY_WORKDAYS));

							for (String key : map31.keySet()) {
								String value = map31.get(key);
								String val=value.substring(0, 3);
								System.out.println(val);
								if(i==Len1-1){
									finalString=finalString+val;
								}else{
									finalString=finalString+val+", ";
								}
							}
						}
						System.out.println("FINALSTRING "+finalString);
						return finalString;
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} 
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
			// Every failure path ends on this line, so callers get "" instead of null.
			return "";
		}
		/**
		 * Like the activity's getSpecilist, this writes the activity fields Str2 and FinalString
		 * and returns FinalString. If this call fails, the result is an empty string.
		 */
		String getSpecilist(String providerId){
			System.out.println("specalitis providerid "+providerId);
			// Resetting first means a failed request returns "" instead of the specialities of a
			// provider tapped earlier.
			FinalString="";
			XMLParser parser = new XMLParser();
			String workdays="<GetProviderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CodeType>Category</CodeType><UserId>"+providerId+"</UserId></GetProviderRequest>"; 
			HttpClient httpClient=new DefaultHttpClient();
			HttpPost httpPost=new HttpPost("https://www.api-host.example/Services/Providerservice.svc/json/GetXml?APIKEY=YOUR_PROVIDER_API_KEY");
			Log.i("WCFS",httpPost.toString());		
			StringEntity se = null;
			try {
				se = new StringEntity(workdays,"UTF-8");
			} catch (UnsupportedEncodingException e2) {
				e2.printStackTrace();
			}		
			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
			httpPost.setEntity(se);

			// making POST request.
			try {
				HttpResponse response=httpClient.execute(httpPost);
				Log.i("WCFS",response.getStatusLine().toString());

				String xml  =     EntityUtils.toString(response.getEntity());

				Document doc4 = parser.getDomElement(xml);
				// Uses the same Provider and Code parsing and the same joining as the activity's
				// getSpecilist.
				NodeList nl4 = doc4.getElementsByTagName(KEY_PROVIDER);
				System.out.println("Specalities"+nl4.getLength()); 
				StringBuilder sb = new StringBuilder();
				for(int i=0;i<nl4.getLength();i++){

					// creating new HashMap
					HashMap<String, String> map4 = new HashMap<String, String>();									
					Element e4 = (Element) nl4.item(i);
					// adding each value from child nodes to HashMap map
					map4.put(KEY_SPECALITIES, parser.getValue(e4, KEY_SPECALITIES));

					for (String key : map4.keySet()) {
						if (sb.length() > 0) {
							sb.append(", ");
						}
						String value = map4.get(key);
						System.out.println(value);
						try {
							sb.append(key != null ? URLEncoder.encode(key, "UTF-8").substring(4) : "");
							sb.append(MAP_KEYVALUE_SEPERATOR);
							sb.append(value != null ? URLEncoder.encode(value, "UTF-8") : "");
						} catch (UnsupportedEncodingException e1) {
							throw new RuntimeException("Exception Occured", e1);
						}

					}
				}

				// Str2 keeps the still-encoded text, and FinalString gets the decoded form that is
				// returned to doInBackground.
				Str2 = sb.toString();
				String output = Str2.replace("+", " ");
				FinalString = output.replace("%2F", "/");
				System.out.println("OUTPUT "+FinalString);
				System.out.println(Str2);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
			return FinalString;
		}
		/**
		 * Chooses the extras for ProviderDetails by who is signed in: no one, an employee
		 * (emp_userid), or a user (userId from the launch intent).
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);


			// The dialog is dismissed before any screen opens, and also when no branch below
			// matches.
			dialog1.dismiss();
			try{
				// With no identity, only the provider, company, schedule, logo and style extras go
				// along.
				if(userId==null && emp_userid==null){
					Intent in = new Intent(v1.getContext(),
							ProviderDetails.class);
					in.putExtra(KEY_COMPANYNAME, comname);
					in.putExtra(KEY_NAME, pname);
					in.putExtra(KEY_CODETYPE, pspec);
					in.putExtra(KEY_CATEGORY, pcate);
					in.putExtra(KEY_LINE1, pline1);
					in.putExtra(KEY_LINE2, pline2);
					in.putExtra(KEY_PROVIDERID, pid);
					in.putExtra(KEY_ID, cid);
					// WORKDAYS and SPECALITIES carry the strings built in doInBackground, for
					// example "Mon, Tue, Fri".
					in.putExtra("WORKDAYS",urlworkdays);
					in.putExtra("SPECALITIES",urlspecilist);
					in.putExtra(KEY_COMPANYID, CompanyId);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra(KEY_CITY, pcity);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_IMAGE, imageid);

					in.putExtra(KEY_DESCRIPTION, description);
					in.putExtra(KEY_APPID,AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_FORECOLOR,ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
					in.putExtra(KEY_PHONENO, phoneno);
					in.putExtra(KEY_FAXNO, pFaxNo);
					in.putExtra(KEY_APPNAME,AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
					in.putExtra(KEY_TABCOLOR,TabColor);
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
				else if(userId==null && emp_userid!=null){
					// The employee branch adds the EMPLOYEE extras, taken from the launch intent,
					// on top of the provider and style extras.
					Intent in = new Intent(v1.getContext(),
							ProviderDetails.class);

					in.putExtra(KEY_COMPANYNAME, comname);
					in.putExtra(KEY_NAME, pname);
					in.putExtra(KEY_CODETYPE, pspec);
					in.putExtra(KEY_CATEGORY, pcate);
					in.putExtra(KEY_LINE1, pline1);
					in.putExtra(KEY_LINE2, pline2);
					in.putExtra(KEY_PROVIDERID, pid);
					in.putExtra(KEY_ID, cid);
					in.putExtra("WORKDAYS",urlworkdays);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra("SPECALITIES",urlspecilist);


					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra("EMPLOYEEADDRID", emp_addr_id);


					in.putExtra(KEY_CITY, pcity);
					in.putExtra(KEY_IMAGE, imageid);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPID,AppId);

					in.putExtra(KEY_APPNAME,AppName);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra(KEY_COMPANYID, CompanyId);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra(KEY_DESCRIPTION, description);
					in.putExtra(KEY_FORECOLOR,ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
					in.putExtra(KEY_PHONENO, phoneno);
					in.putExtra(KEY_FAXNO, pFaxNo);

					in.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
					in.putExtra(KEY_TABCOLOR,TabColor);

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
				else if(userId!=null && emp_userid==null){
					// The user branch adds UserId, first and last name, and the email passed to
					// the constructor.
					Intent in = new Intent(v1.getContext(),
							ProviderDetails.class);
					in.putExtra(KEY_COMPANYNAME, comname);
					in.putExtra(KEY_NAME, pname);
					in.putExtra(KEY_CODETYPE, pspec);
					in.putExtra(KEY_CATEGORY, pcate);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra(KEY_USERADDRID, useraddid);

					in.putExtra(KEY_LINE1, pline1);
					in.putExtra(KEY_LINE2, pline2);
					in.putExtra(KEY_PROVIDERID, pid);
					in.putExtra(KEY_ID, cid);
					in.putExtra("WORKDAYS",urlworkdays);

					in.putExtra("SPECALITIES",urlspecilist);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LNAME, lastName);

					in.putExtra(KEY_CITY, pcity);
					in.putExtra(KEY_IMAGE, imageid);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPID,AppId);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_EMAIL, Emailid);
					in.putExtra(KEY_DESCRIPTION, description);
					in.putExtra(KEY_COMPANYID, CompanyId);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra(KEY_FORECOLOR,ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
					in.putExtra(KEY_PHONENO, phoneno);
					in.putExtra(KEY_FAXNO, pFaxNo);
					in.putExtra(KEY_APPNAME,AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
					in.putExtra(KEY_TABCOLOR,TabColor);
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

			}catch(Exception e){
				// Any exception while building or starting the intent is only printed, and no
				// screen opens.
				e.printStackTrace();
			}

		}

	}


}
