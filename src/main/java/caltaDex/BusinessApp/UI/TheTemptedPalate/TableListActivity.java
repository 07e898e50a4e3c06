/*
 * Runs a table reservation screen. onCreate applies page styling from shared preferences, then
 * makes blocking XML-over-HTTP calls on the UI thread to load the location's working weekdays, its
 * tables with party sizes and its reservation settings. The working weekdays filter the next seven
 * days into the date dropdown. The tables' party sizes become a guest-count dropdown in which each
 * count maps to the smallest table that fits, and choosing a count fetches that table's time slots
 * for the chosen date. The buttons must be used in the order date, guests, time, reserve, because
 * each later step reads fields the earlier one set, and the reserve button hands everything to a
 * login or booking activity through Intent extras; onStop and onRestart start or interrupt a
 * Waiter depending on whether the app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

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
 * All screen state lives in instance fields shared by onCreate, the dropdown click listeners and
 * the network helpers. The listeners run later on the UI thread and read whatever the previous
 * selection step left in those fields, so the fields act as the hand-off between steps.
 */
public class TableListActivity extends Activity{

	/**
	 * These names serve both as Intent extra keys and as XML tag names passed to
	 * XMLParser.getValue. Constants with equal values, such as the three holding PhoneNo or the
	 * two holding Code, address the same extra or the same tag.
	 */
	static final String KEY_USER = "User";
	static final String KEY_EMPLOYEE = "User";
	static final String KEY_ID = "Id";
	static final String KEY_COMPANY ="Company";
	static final String KEY_COMPANYNAME ="CompanyName";
	static final String KEY_SPECALITIES ="Code";
	static final String KEY_CITY = "City";
	static final String KEY_CODETYPE ="speciality";
	static final String KEY_TABLENAME = "TableName";
	static final String KEY_TABLEID = "TableId";
	static final String KEY_TIMEPERIODID = "TimePeriodId";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_TIMESTART = "FromHour";
	static final String KEY_PSTARTTIME = "ProviderStartTime";
	static final String KEY_PENDTIME = "ProviderEndTime";
	static final String KEY_PROVIDER = "Provider";
	static final String KEY_ADDRESS = "Address";
	static final String KEY_STATE = "State";
	static final String KEY_CITY_NAME = "cityName";
	static final String KEY_INTERVAL = "Interval";	
	static final String KEY_REGION_NAME = "regionName";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_LNAME = "LastName";	
	static final String KEY_CANCELACCESS = "AllowCancellation";
	static final String KEY_EPROVIDERID = "EmployeeId";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_ZIP = "Zip";
	static final String KEY_CATEGORY = "Code";
	static final String KEY_RATING = "RecommendRating";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_USERPHONENO = "PhoneNo";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMPLOYEEPHONENO = "PhoneNo";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_PROVIDERREVIEW = "ProviderReview";
	static final String KEY_FAXNO = "FaxNo";
	static final String KEY_COMPANYTIMELIST = "CompanyTimeList";
	static final String KEY_USERID = "UserId";
	static final String KEY_COMPANYLIST = "CompanyallProvidersList";
	static final String KEY_WORKDAYS = "WeekDay";
	static final String KEY_LOOKUP = "LookUp";
	static final String KEY_LOOKUP1 = "LocationWeekDaysList";
	static final Object MAP_KEYVALUE_SEPERATOR = "";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_APPID = "AppId";
	static final String KEY_ALLEMPLIST = "AllEmployeesListbyEmpName";
	static final String KEY_IMAGE = "Image";
	static final String KEY_LOCATIONID = "LocationId";
	static final String KEY_EVENROWTEXTCOLOR = "EvenRowTextColor";
	static final String KEY_ODDROWTEXTCOLOR = "OddRowTextColor";
	static final String KEY_EVENROWCOLOR = "EvenRowColor";
	static final String KEY_ODDROWCOLOR = "OddRowColor";
	static final String KEY_SECTIONBARCOLOR = "SectionBarColor";
	static final String KEY_SECTIONBARTEXTCOLOR = "SectionBarTextColor";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_PAGENAME = "PageName";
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
	static final String KEY_PARTYSIZE = "PartySize";
	static final String KEY_RESERVATIONFUTUREMONTHS = "ReservationFutureTime";
	static final String KEY_TIMEFORBLOCKTABLES = "TimeForBlockTables";
	static final String KEY_ROLENAME = "RoleName";
	ListAdapter adapter;
	private ImageAdapter imageAdapter; 
	ListView lv1,lv2,lv3;
	/**
	 * One map per table returned by getpartySize, in server order; its index matches the index of
	 * the same table's party size in fixed_tables.
	 */
	ArrayList<HashMap<String, String>> providerlist = new ArrayList<HashMap<String, String>>();
	/**
	 * Rebuilt on each opening of the guest dropdown: entry i is the table offered for i+1 guests,
	 * so it lines up position by position with custom_tables.
	 */
	ArrayList<HashMap<String, String>> providerlist1;
	LinearLayout progressLayout;
	Button b1,b2,b3,b4;
	String LocationId,ProvidersContent,Str1=null,Str2=null,ForeColor,ButtonHighlightColor,ButtonOpacity,ButtonShadowColor,HeaderTextColor,phoneno,TabColor,ButtonTextColor,SectionBarTextColor,SectionBarColor,OddRowTextColor,EvenRowTextColor,OddRowColor,EvenRowColor,bgColor;
	String encoding="UTF-8",mimeType="text/html",ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,LogoVisible,TitleVisible;
	String FontSize,FontStyle,FontWeight,PageName,FinalString,searchString;
	String ReservationFutureMonths,TimeForBlockTables;
	String CompanyName=null;
	TextView Header;
	String Value="Company";
	TextView noProviders;
	String dateandday;
	String emp_user_id;
	String emp_email_id;
	String emp_name;
	String emp_addr_id;
	ImageView clogo;
	String logo;
	TextView logo1;
	Animation logoAnimation;
	/**
	 * count2 and count3 are click counters used only by parity, so an even count means the
	 * matching dropdown is about to open and an odd count means it is about to close.
	 */
	int count1 =0,count2 = 0,count3=0;
	/**
	 * Open/closed toggle for the date dropdown; true means the next click on b1 opens it.
	 */
	boolean isb1 = true;
	String starttime = null,endtime = null,city,interval=null;
	String firstName,lastName;
	String emailid,timestart,tableid,pagecontent,comapanyname,AppId,AppName,tableimage,tablesize,Timeperiodid,partysize,bookedDate,comapanyid;
	String userId,userPhoneNo,bookday,bookdate;
	/**
	 * Date entries shown in the date dropdown, each formatted as the weekday name, a space, then
	 * the date from parseDateToddMMyyyy; the date dropdown's listener and the code after the b2
	 * listener split these strings on spaces.
	 */
	ArrayList<String> Tabletimelist = new ArrayList<String>();
	/**
	 * fixed_tables holds party sizes parallel to providerlist; fixed_tables1 is the same sizes
	 * sorted with duplicates removed; custom_tables is 1 up to the largest size.
	 */
	ArrayList<Integer> fixed_tables,custom_tables,fixed_tables1;
	/**
	 * Time slots for the selected table and date, each map holding FromHour and TimePeriodId;
	 * gettableTimings clears and refills this same list object in place.
	 */
	ArrayList<HashMap<String, String>> Tabletimelist1 = new ArrayList<HashMap<String, String>>();
	int intIndex,len;
	String Length,employeePhoneNo;
	private ProgressDialog dialog,dialog1;
	 /**
	  * Set by getpartySize: "1" once any table row is read, "0" when the table list element is
	  * empty, and left null when no such element arrives at all.
	  */
	 String state,TablesList;
	WebView wv1, wv2;
	String [] splitday;
	HashMap<String, String> map,map1;
	String selectOption,line1,line2,zip,useraddid,table_working_days ,EndTime,CompanyId,ThemeStyle;
	int theme;
	Typeface typeface1,typeface2,typeface3;
	String fontpath1,fontpath2,fontpath3;
	TextView progress,warning;
	/**
	 * Scratch values written by getEndTime; they keep the last computed minutes and hours between
	 * calls.
	 */
	int min;
	int hrs;
	String urlspecilist;
	/**
	 * Started in onStop when the app leaves the foreground and interrupted in onRestart when it is
	 * back, so it only runs while the user is away from the app.
	 */
	Waiter waiter = new Waiter(30*60000,this);
	String finaltime=null;
	private int year;
	private int month;
	private int day;
	String week = null;String week2 = null;
	/**
	 * Weekday names filled by getWorkingdays from the server; the seven-day loop in onCreate and
	 * the workdays extra for the table details screen both read it.
	 */
	ArrayList<String> timelist =  new ArrayList<String>();
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tablelist_main);
		logoAnimation = AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		Intent in = getIntent();
		// Many values are read from the Intent first and then overwritten below by shared
		// preferences, so for those keys the stored preference wins over the extra.
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		System.out.println("CompanyId "+CompanyId);
		userId = in.getStringExtra(KEY_USERID);
		System.out.println("USER ID "+userId);
		firstName = in.getStringExtra(KEY_FIRSTNAME);
		lastName = in.getStringExtra(KEY_LNAME);
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		logo = in.getStringExtra(KEY_COMPANYLOGO);
		useraddid = in.getStringExtra(KEY_USERADDRID);
		CompanyName = in.getStringExtra(KEY_COMPANYNAME);
		String rolename = in.getStringExtra(KEY_ROLENAME);
		emailid = in.getStringExtra(KEY_EMAIL);
		ProvidersContent = in.getStringExtra("PAGECONTENT");
		in.getStringExtra(KEY_PAGENAME);
		AppId = in.getStringExtra(KEY_APPID);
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
		LogoVisible = in.getStringExtra(KEY_LOGOVISIBLE);
		TitleVisible = in.getStringExtra(KEY_TITLEVISIBLE);
		ThemeStyle = in.getStringExtra("ThemeStyle");
		SharedPreferences preferences2 =this.getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
		// LocationId is still null at this point, so this call's default is null; the value is
		// read again below with an empty-string default.
		LocationId=preferences2.getString("locationid", LocationId);
		GlobalClass.getInstance();
		Header=(TextView)findViewById(R.id.Header);
		Header.setText("Reservations");
		
		SharedPreferences PageStyles =this.getSharedPreferences("PageStyles", Context.MODE_PRIVATE);						
		// Every style value uses "" as its default, so none of these fields is null afterwards,
		// and each later check treats "" as meaning not configured.
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		String BgImage=PageStyles.getString("PageStylesBackgroundImageUrl", "");	
		FontStyle=PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		ButtonHighlightColor = PageStyles.getString("PageStylesButtonHighlightColor", "");
		ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
		ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor", "");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle= PageStyles.getString("PageStylesButtonTextFont", "");
		String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");
		HeaderFontStyle= PageStyles.getString("PageStylesTitleBarFont", "");
		SharedPreferences Homesettings = this.getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		ThemeStyle = Homesettings.getString("ThemeStyle", "");
		AppName=Homesettings.getString("AppName", "");
		AppId=Homesettings.getString("AppId", "");
		// The CompanyId read from Homesettings replaces the one taken from the Intent; when the
		// preference is missing, the result is "".
		CompanyId=Homesettings.getString("CompanyId", "");
		
		SharedPreferences locationidpref =this.getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
		// This second read from the same preference file is the one that stays, so a missing
		// location id becomes "" rather than null.
		LocationId=locationidpref.getString("locationid", "");
		View bgColrview = findViewById(R.id.randomViewInMainLayout);
		View root = bgColrview.getRootView();
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.tabsLayout);
		
		RelativeLayout titlevisible = (RelativeLayout)findViewById(R.id.title);
		ImageView tbackbtn = (ImageView)findViewById(R.id.tbackbtn);						
		
		// An empty ShowTitle hides the header just like any value other than "true"; in both
		// hidden cases the title bar takes the page background color instead of TitleBarColor.
		if (!ShowTitle.equalsIgnoreCase("")){				
			if (ShowTitle.equalsIgnoreCase("true")){
				Header.setVisibility(View.VISIBLE);
				if (!TitleBarColor.equalsIgnoreCase("")){
					 // A two-stop gradient from one color to the same color fills the title bar
					 // with a single solid color. Each non-empty color string must be in a form
					 // Color.parseColor accepts, such as #RRGGBB, or it throws.
					 GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor(TitleBarColor),Color.parseColor(TitleBarColor)});
			    	 titlevisible.setBackgroundDrawable(cd); 
				}
				// Six font names map to bundled asset files; any other name leaves fontpath null,
				// and the header then keeps its current typeface.
				String fontpath = null;
		    	if (!HeaderFontStyle.equalsIgnoreCase(""))
				{
		    		if(HeaderFontStyle.equalsIgnoreCase("Arial")){
						fontpath = "fonts/arial.ttf";
					}else if(HeaderFontStyle.equalsIgnoreCase("Courier New")){
						fontpath = "fonts/courier new.ttf";
					}else if(HeaderFontStyle.equalsIgnoreCase("Georgia")){
						fontpath = "fonts/georgia regular.ttf";
					}else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman")){
						fontpath = "fonts/times new roman regular.ttf";
					}else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")){
						fontpath = "fonts/Trebuchet MS.ttf";
					}else if(HeaderFontStyle.equalsIgnoreCase("Verdana")){
						fontpath = "fonts/verdana regular.ttf";
					}
					Typeface typeface = fontpath != null ? Typeface.createFromAsset(getAssets(), fontpath) : Header.getTypeface();
					Header.setTypeface(typeface);										 				
				}	
		    	if (!HeaderTextColor.equalsIgnoreCase(""))
				{
					Header.setTextColor(Color.parseColor(HeaderTextColor));
				}			
			}else{
				Header.setVisibility(View.GONE);
				if (!bgColor.equalsIgnoreCase("")){
					GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor(bgColor),Color.parseColor(bgColor)});
					titlevisible.setBackgroundDrawable(cd);
					}
		    	}
		}else{			
			Header.setVisibility(View.GONE);	
			if (!bgColor.equalsIgnoreCase("")){
				GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor(bgColor),Color.parseColor(bgColor)});
				titlevisible.setBackgroundDrawable(cd);
				}
		} 		
    	// permitAll turns off StrictMode's thread checks, so the blocking URL download and HTTP
    	// posts that follow can run on the UI thread without being rejected.
    	StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    	// The page background is chosen in priority order: an image downloaded from BgImage, else
    	// bgColor, else white.
    	if (!BgImage.equalsIgnoreCase("")){ 				 
         	try{ 
         	// The stream is read fully by createFromStream and closed in the finally block,
         	// whether or not decoding succeeds.
         	InputStream is = (InputStream) new URL(BgImage).openStream(); 
         	Drawable d;
         	try {
         	d = Drawable.createFromStream(is, "src"); 
         	} finally {
         	is.close();
         	}
         	// If the URL is malformed or the download fails, the empty catches leave the root
         	// view's background as the layout set it, and the color fallbacks are not tried.
         	root.setBackground(d);         	 
         	}catch(MalformedURLException e1){        	
         	}catch (IOException e2){
         	}	         	
         }else if(!bgColor.equalsIgnoreCase("")){
        	root.setBackgroundColor(Color.parseColor(bgColor));
        }else{
         root.setBackgroundColor(Color.WHITE);
        }
		b1=(Button)findViewById(R.id.button1);
		
		b2=(Button)findViewById(R.id.button2);
		
		b3=(Button)findViewById(R.id.button3);
		
		b4=(Button)findViewById(R.id.button4);
				
		warning = (TextView)findViewById(R.id.WarningMesseage);
		
		lv1 = (ListView)findViewById(R.id.listView1);
		lv2 = (ListView)findViewById(R.id.listView2);		
		lv3 = (ListView)findViewById(R.id.listView3);
	
	   // The button font follows the same six-name mapping as the header; an unknown name falls
	   // back to b1's current typeface for all four buttons.
	   if(!ButtonFontStyle.equalsIgnoreCase("")){ 
	    	
	    	if(ButtonFontStyle.equalsIgnoreCase("Arial")){
				fontpath3 = "fonts/arial.ttf";
			}else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){
				fontpath3 = "fonts/courier new.ttf";
			}else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
				fontpath3 = "fonts/georgia regular.ttf";
			}else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){
				fontpath3 = "fonts/times new roman regular.ttf";
			}else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){
				fontpath3 = "fonts/Trebuchet MS.ttf";
			}else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){
				fontpath3 = "fonts/verdana regular.ttf";
			}
	    	
	    	typeface3 = fontpath3 != null ? Typeface.createFromAsset(getAssets(), fontpath3) : b1.getTypeface();
	    	b1.setTypeface(typeface3);
	    	b2.setTypeface(typeface3);	    	
	    	b3.setTypeface(typeface3);
	    	b4.setTypeface(typeface3); 
		}
		if (!ButtonTextColor.equalsIgnoreCase(""))
		{
			b1.setTextColor(Color.parseColor(ButtonTextColor));  
	        b2.setTextColor(Color.parseColor(ButtonTextColor)); 
	        b3.setTextColor(Color.parseColor(ButtonTextColor)); 
	        b4.setTextColor(Color.parseColor(ButtonTextColor));
		}
		// TabColor overrides the title bar background set above, because this runs after the
		// ShowTitle branch.
		if (!TabColor.equalsIgnoreCase(""))
		{ 
		    titlevisible.setBackgroundColor(Color.parseColor(TabColor));
		    b1.setBackgroundResource(R.drawable.sample_btn_selector);
		    b2.setBackgroundResource(R.drawable.sample_btn_selector);
		    b3.setBackgroundResource(R.drawable.sample_btn_selector);
		    b4.setBackgroundColor(Color.parseColor(TabColor));
		   		   
		    // These casts require the sample_btn_selector resource to yield a GradientDrawable, so
		    // that its fill can be recolored to TabColor; b4 gets a plain color background
		    // instead.
		    GradientDrawable drawable = (GradientDrawable) b1.getBackground();
		    GradientDrawable drawable1 = (GradientDrawable) b2.getBackground();
		    GradientDrawable drawable2 = (GradientDrawable) b3.getBackground();					    
		    
		    drawable.setColor(Color.parseColor(TabColor));				    
		    drawable1.setColor(Color.parseColor(TabColor));
		    drawable2.setColor(Color.parseColor(TabColor));
		    		    
		    // A shadow setting replaces all four backgrounds, including the recolored selector
		    // drawables, with drawables built by ButtonShadow.
		    if (ButtonShadowColor!=null && !ButtonShadowColor.equalsIgnoreCase("") && !ButtonShadowColor.equalsIgnoreCase("NoShadow"))					
			{
                    
					ButtonShadow but=new ButtonShadow();
				   	final Drawable d1 = but.ButtonShadow(TabColor,ButtonShadowColor);										    	
				   	b1.setBackgroundDrawable(d1);
				   	final Drawable d2 = but.ButtonShadow(TabColor,ButtonShadowColor);
				   	b2.setBackgroundDrawable(d2);
				   	final Drawable d3 = but.ButtonShadow(TabColor,ButtonShadowColor);
				   	b3.setBackgroundDrawable(d3);
				   	final Drawable d4=but.ButtonShadow(TabColor,ButtonShadowColor);										    	
				   	b4.setBackgroundDrawable(d4);										    									
			}							
		    // ButtonOpacity must parse as a float; Float.parseFloat throws NumberFormatException
		    // on any other non-empty text.
		    if (ButtonOpacity!=null && !ButtonOpacity.equalsIgnoreCase(""))
			{
				
		        ButtonShadow but=new ButtonShadow();
		       	final Animation  aa1 = but.buttonOPacity(Float.parseFloat(ButtonOpacity));										    	
		       	b1.startAnimation(aa1);
		       	final Animation  aa2= but.buttonOPacity(Float.parseFloat(ButtonOpacity));
		       	b2.startAnimation(aa2);
		       	final Animation  aa3= but.buttonOPacity(Float.parseFloat(ButtonOpacity));
		       	b3.startAnimation(aa3);
		       	final Animation  aa4= but.buttonOPacity(Float.parseFloat(ButtonOpacity));
		        b4.startAnimation(aa4);
		    }					
		}
		 //to change button color when pressed
	    b1.setOnTouchListener(new View.OnTouchListener() {
	        
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	        	// On press the button shows the highlight color; on release, if TabColor is set,
	        	// it goes back to the selector drawable refilled with TabColor. Other touch
	        	// actions change nothing.
	        	if(event.getAction() == MotionEvent.ACTION_DOWN){
	        		if (ButtonHighlightColor!=null && !ButtonHighlightColor.equalsIgnoreCase(""))
	        		{
	        	     b1.setBackgroundColor(Color.parseColor(ButtonHighlightColor));	        	     
	        		}
	        	}
	        	else if(event.getAction() == MotionEvent.ACTION_UP){
	        		 if (!TabColor.equalsIgnoreCase(""))
					  { 

						 if (!ButtonTextColor.equalsIgnoreCase(""))
						 {
							 b1.setTextColor(Color.parseColor(ButtonTextColor));  
						 }
						 b1.setBackgroundResource(R.drawable.sample_btn_selector);
					     GradientDrawable drawable = (GradientDrawable) b1.getBackground();
					     
					     drawable.setColor(Color.parseColor(TabColor));
					  }
	        	}
	            // Returning false leaves the event unconsumed, so the button's own click handling
	            // and its OnClickListener still run after the color change.
	            return false;
	        }
	    });
	    
	    //to change button color when pressed
	    b2.setOnTouchListener(new View.OnTouchListener() {
	        
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	        	if(event.getAction() == MotionEvent.ACTION_DOWN){
	        		if (ButtonHighlightColor!=null && !ButtonHighlightColor.equalsIgnoreCase(""))
	        		{                         
	        	     b2.setBackgroundColor(Color.parseColor(ButtonHighlightColor));	        	     
	        		} 
	        	}
	        	else if(event.getAction() == MotionEvent.ACTION_UP){
	        		 if (!TabColor.equalsIgnoreCase(""))
					  { 
						 if (!ButtonTextColor.equalsIgnoreCase(""))
						 {
							 b2.setTextColor(Color.parseColor(ButtonTextColor));  
						 }
						 b2.setBackgroundResource(R.drawable.sample_btn_selector);
					     GradientDrawable drawable = (GradientDrawable) b2.getBackground();
					     drawable.setColor(Color.parseColor(TabColor));
					  }
	        	}
	            return false;
	        }
	    });
	    
	    b3.setOnTouchListener(new View.OnTouchListener() {
	        
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	        	if(event.getAction() == MotionEvent.ACTION_DOWN){
	        		if (ButtonHighlightColor!=null && !ButtonHighlightColor.equalsIgnoreCase(""))
	        		{
	        	     b3.setBackgroundColor(Color.parseColor(ButtonHighlightColor));	        	     
	        		} 
	        	}
	        	else if(event.getAction() == MotionEvent.ACTION_UP){
	        		 if (!TabColor.equalsIgnoreCase(""))
					  { 
						 if (!ButtonTextColor.equalsIgnoreCase(""))
						 {
							 b3.setTextColor(Color.parseColor(ButtonTextColor));  
						 }
						 b3.setBackgroundResource(R.drawable.sample_btn_selector);
					     GradientDrawable drawable = (GradientDrawable) b3.getBackground();
					     drawable.setColor(Color.parseColor(TabColor));
					  }
	        	}
	            return false;
	        }
	    });
	    
	    b4.setOnTouchListener(new View.OnTouchListener() {
	        
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	        	if(event.getAction() == MotionEvent.ACTION_DOWN){
	        		if (ButtonHighlightColor!=null && !ButtonHighlightColor.equalsIgnoreCase(""))
	        		{
	        	     b4.setBackgroundColor(Color.parseColor(ButtonHighlightColor));	        	     
	        		} 
	        	}
	        	else if(event.getAction() == MotionEvent.ACTION_UP){
	        		 if (!TabColor.equalsIgnoreCase(""))
					  { 
						 if (!ButtonTextColor.equalsIgnoreCase(""))
						 {
							 b4.setTextColor(Color.parseColor(ButtonTextColor));  
						 }
						 b4.setBackgroundResource(R.drawable.sample_btn_selector);
					     GradientDrawable drawable = (GradientDrawable) b4.getBackground();				     
					     drawable.setColor(Color.parseColor(TabColor));
					  }
	        	}
	            return false;
	        }
	    });
		// A transparent cache hint stops the lists from painting a solid cache color over the
		// custom page background while scrolling.
		lv1.setCacheColorHint(Color.TRANSPARENT);
		lv2.setCacheColorHint(Color.TRANSPARENT);
		lv3.setCacheColorHint(Color.TRANSPARENT);
		final int sdkVersion = Build.VERSION.SDK_INT;		  
	    System.out.println("Pro LIST USER ID:+"+userId);
	    System.out.println("Providers PageContent "+ProvidersContent);	
	    tbackbtn.setOnClickListener(new View.OnClickListener() {
						
			@Override
			public void onClick(View v) {
				// The back image simply closes this activity and returns to whatever started it.
				finish();
				
			}
		});

		clogo = (ImageView)findViewById(R.id.cplogo);
		
		Calendar c = Calendar.getInstance(); 
	
		// Today's date in yyyy-MM-dd is the base for the seven-day window and for getweekDay,
		// which expects exactly that dash-separated form.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());		
		
		year  = c.get(Calendar.YEAR);
	    month = c.get(Calendar.MONTH);
	    day   = c.get(Calendar.DAY_OF_MONTH);
	    
	    System.out.println("CHECK DATE "+formattedDate);

	    parseDateToddMMyyyy(formattedDate);
	  
	    String strDate = formattedDate;	    
	    	    
	    System.out.println("strDate "+strDate);
	    
	   week = (String) getweekDay(strDate);
	
	   System.out.println("week"+week);
	   
	   // getWorkingdays must run before the loop below, because the loop keeps only days whose
	   // names are in timelist.
	   getWorkingdays(LocationId);
	 
		
		// Builds the date dropdown from today and the next six days. For example, if timelist
		// holds Monday and Friday, at most two entries are added, one per matching weekday, in
		// calendar order starting today.
		for(int i = 0; i < 7; i++){
			
			SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
			
			Date convertedDate;
			try {
				convertedDate = df1.parse(formattedDate);
				Calendar c1 = Calendar.getInstance();  
		        c1.setTime(convertedDate); 
		        c1.add(Calendar.DATE, i);  // number of days to add
		        Date newDate =  c1.getTime(); 
		        String newDate1 = df1.format(newDate);
		        System.out.println("CONVERTDATE "+newDate1);
		        String newDateFormat = parseDateToddMMyyyy(newDate1);
		        
		        week2 =  (String)getweekDay(newDate1);
		        System.out.println("week2 "+week2);
		        
		        // The match is an exact, case-sensitive List.contains, so the server's WeekDay
		        // values must use the same English names that getweekDay produces.
		        if(timelist.contains(week2)){
		        	
		        	// For example, an entry reads as the weekday, a space, the full month name,
		        	// the day, a comma and the four-digit year, which yields four space-separated
		        	// tokens.
		        	Tabletimelist.add(week2+" "+newDateFormat);
		        }
		       
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
		}
		
		
		
		// The first working day becomes the default selection. If none of the next seven days is a
		// working day, Tabletimelist is empty and no default is set.
		if (!Tabletimelist.isEmpty()) {
		b1.setText(Tabletimelist.get(0));
		}
		
		b1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 
				// The first click opens the list and fills it from Tabletimelist; the next click
				// only hides it, and the list is rebuilt on each opening.
				if(isb1){
					isb1 = false;	
				count1++;
				lv1.setVisibility(View.VISIBLE);
				initiatePopUp1(Tabletimelist);

				}
				else{
					isb1 = true;
					lv1.setVisibility(View.GONE);
				}

				
			}
		});		
		
		
		// getpartySize is called with LocationId and fills providerlist, fixed_tables and
		// TablesList before the table list adapter below is created from providerlist.
		getpartySize(LocationId);
		
		// Each table of the location opens its seven-day time grid.
		ListView tables = (ListView)findViewById(R.id.tablesList);
		tables.setAdapter(new TableAdapter(this, providerlist, theme, ForeColor, HeaderTextColor, FontStyle));
		tables.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				HashMap<String, String> table = providerlist.get(arg2);
				// For example, with timelist holding Monday and Friday, the text becomes "Mon,
				// Fri, ", keeping the trailing separator. Each weekday value needs at least three
				// characters for substring.
				String workdays = "";
				for (String weekday : timelist) {
					workdays = workdays + weekday.substring(0, 3) + ", ";
				}
				Intent in = new Intent(getApplicationContext(), TableDetailsActivity.class);
				in.putExtra(KEY_ID, table.get("Id"));
				in.putExtra("KEY_COMPANYID", CompanyId);
				in.putExtra(KEY_TABLEID, table.get(KEY_TABLEID));
				in.putExtra("TABLE_NAME", table.get(KEY_TABLENAME));
				in.putExtra("PARY_SIZE", table.get("PartySize"));
				// The address extra joins city, state and zip from the clicked table's map, for
				// example "City, ST 12345".
				in.putExtra("KEY_ADDRESS", table.get(KEY_CITY) + ", " + table.get(KEY_STATE) + " " + table.get(KEY_ZIP));
				in.putExtra(KEY_LINE1, table.get(KEY_LINE1));
				in.putExtra(KEY_LINE2, table.get(KEY_LINE2));
				in.putExtra(KEY_ZIP, table.get(KEY_ZIP));
				in.putExtra(KEY_PHONENO, table.get(KEY_PHONENO));
				in.putExtra(KEY_IMAGE, table.get(KEY_IMAGE));
				in.putExtra("WORKDAYS", workdays);
				in.putExtra(KEY_COMPANYNAME, table.get("CompanyName"));
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LNAME, lastName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra("EMPLOYEEADDRID", emp_addr_id);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BGCOLOR, bgColor);
				in.putExtra(KEY_FORECOLOR, ForeColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				startActivity(in);
			}
		});
		
		   
        b2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				
				// A null TablesList, meaning no table list element came back, and "0", meaning the
				// list was empty, both block the guest dropdown.
				if(TablesList == null || TablesList.equalsIgnoreCase("0")){
				
					Toast.makeText(TableListActivity.this, "No Tables for Reservation", Toast.LENGTH_LONG).show();
				}
				else {
					// providerlist1 is replaced on every click, even a closing one, so the opening
					// path always starts from an empty list.
					providerlist1 = new ArrayList<HashMap<String, String>>();
					if(count2%2 == 0){
					count2++;
					lv2.setVisibility(View.VISIBLE);
					
					
					custom_tables = new ArrayList<Integer>();
					
					// The TreeSet sorts the party sizes and drops duplicates; fixed_tables1 is
					// that sorted list, and last() is the largest size.
					TreeSet<Integer> fixed_tables2 = new TreeSet<Integer>(fixed_tables);
					
					fixed_tables1 = new ArrayList<Integer>(fixed_tables2);
					
					System.out.println("FIXED TABLE VALUES :"+fixed_tables);
					System.out.println("TREESET TABLE VALUES :"+fixed_tables2);
					System.out.println("FIXED 1 TABLE VALUES :"+fixed_tables1);
					
					// One guest-count option is made for every count from 1 up to the largest
					// table; with a largest size of 6, custom_tables is 1 through 6.
					for(int k=1; k<=fixed_tables2.last(); k++){
						custom_tables.add(k);
					}
					
					// for each guest count, pick the smallest table that fits
					for(int j = 0; j < custom_tables.size(); j++){
						// For each guest count, the scan walks the sizes in ascending order and
						// stops at the first one that is at least the count. With sizes 4, 2, 4, 6
						// in server order, counts 1 and 2 pick size 2, counts 3 and 4 pick size 4,
						// and counts 5 and 6 pick size 6. A match always exists before the scan
						// reaches the end, because the largest size ends the sorted list.
						for(int l = 0 ; l < fixed_tables.size(); l++){
						
						if(custom_tables.get(j) <= fixed_tables1.get(l)){
							
							// indexOf returns the first table in server order with that size, so
							// when several tables share a size, the earliest one listed is the one
							// offered.
							int index = fixed_tables.indexOf(fixed_tables1.get(l));
							
							providerlist1.add(providerlist.get(index));
							break;
						}
						}
					}
					
					
					System.out.println("Custom Table Values :"+custom_tables);
					
					System.out.println("PROVIDER LIST 1 Values :"+providerlist1);
					
					// custom_tables and providerlist1 now have equal length and matching
					// positions, which initiatePopUp2 relies on to turn a clicked row into a party
					// size.
					initiatePopUp2(providerlist1);
					
					}else{
						count2++;
						lv2.setVisibility(View.GONE);
					}
				}
			}
		});
        
        
        // This sets the initial booking day and date from the default selection, so time slots can
        // be fetched before the user opens the date dropdown.
        dateandday = b1.getText().toString();
        System.out.println("Button text "+dateandday);
        
        splitday = dateandday.split(" ");
        
        // With four tokens, token 0 is the weekday and tokens 1 to 3 rebuild the date as month
        // name, "d," and year. With no working day in the window, b1 keeps its layout text, this
        // guard skips, and bookday and bookdate stay null.
        if (splitday.length > 3) {
        bookday = splitday[0];
		
        bookdate = splitday[1]+" "+splitday[2]+" "+splitday[3];
        }
        
        System.out.println("bookday "+bookday); 
        System.out.println("bookdate "+bookdate); 
        
        // With a null bookdate, parsing throws inside parseDateToYYYYMMDD, which catches it and
        // returns null, so bookdate stays null.
        String newDateFormat = parseDateToYYYYMMDD(bookdate);
        
        
        bookdate = newDateFormat;
        
        System.out.println("bookdate2 "+bookdate);  

		
		// Loads ReservationFutureMonths and TimeForBlockTables; initiatePopUp3 reads the latter
		// for its same-day minimum lead time.
		getAdminIdList(LocationId,CompanyName); 
        
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// The time list depends on the chosen table, so it only opens after b2 shows a
				// guest count instead of its placeholder text.
				if(!b2.getText().toString().equalsIgnoreCase("-Number of Guests-")){
					if(count3%2 == 0){
						count3++;
						lv3.setVisibility(View.VISIBLE);
						// The adapter receives the same Tabletimelist1 object that the last guest
						// selection filled, so it shows the slots for the current table and date.
						initiatePopUp3(Tabletimelist1);
						
						}else{
							count3++;
							lv3.setVisibility(View.GONE);
						}
				}else
				{
					Toast.makeText(TableListActivity.this, "Please select no.of Guests to get Times" ,Toast.LENGTH_LONG).show();
				}
			}
		});
		
		b4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {				
				
					// Reserving needs both a guest count and a time; the values passed on come
					// from fields set by initiatePopUp2 and initiatePopUp3.
					if(!b2.getText().toString().equalsIgnoreCase("-Number of Guests-")
							&& !b3.getText().toString().equalsIgnoreCase("-Time-"))						
					{
					System.out.println(userId + " " + emp_user_id + " " + timestart + " "
							+ CompanyId + " " + tableid + " " + selectOption
							+ " " + CompanyName + " " + bookedDate + " "
							+ city + " " + partysize + " " + line1 + " "
							+ line2 + " " + zip + " " + emp_name + " "
							+ firstName + " " + lastName + "  " + EndTime
							+ " " + tableimage + " " + useraddid + " "
							+ emailid+" "+emp_email_id);
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							TableListActivity.this);

					// set title
					alertDialogBuilder.setTitle("Reserve Table");

					// set dialog message
					alertDialogBuilder
							.setMessage(
									"Do you want to Reserve Table at "
											+ timestart)
							.setCancelable(false)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
										
											// The target depends on who is signed in: with no user
											// id and no employee id, the login screen opens; with
											// only a user id, or only an employee id, the booking
											// screen opens. When both ids are non-null, none of
											// the branches matches and nothing starts.
											if(userId == null && emp_user_id == null)
											{ 
												System.out.println("KEYCOMPANYID "+CompanyId);
												
												String val="Table";
												String Main="MainTable";
												// The login screen receives the full selection,
												// including the Table and Main markers, so it has
												// everything needed to continue the booking
												// afterwards.
												Intent in = new Intent(getApplicationContext(),UserLogin.class);											
												in.putExtra(KEY_LOCATIONID,LocationId);
												in.putExtra(KEY_USERID, userId);
												in.putExtra(KEY_COMPANYNAME,CompanyName);
												in.putExtra("KEY_COMPANYID",CompanyId);
												in.putExtra(KEY_COMPANYLOGO,logo);
												in.putExtra("Table",val);
												in.putExtra("Main",Main);
												in.putExtra(KEY_TIMESTART, timestart);
												in.putExtra(KEY_IMAGE, tableimage);
												in.putExtra("BOOKEDDATE",bookedDate);									
												in.putExtra(KEY_CITY,city);
												in.putExtra(KEY_FIRSTNAME,firstName);
												in.putExtra(KEY_LNAME,lastName);
												in.putExtra(KEY_TIMEPERIODID,Timeperiodid);
												in.putExtra(KEY_APPID,AppId);
												in.putExtra(KEY_LINE1,line1);
												in.putExtra(KEY_LINE2,line2);
												in.putExtra(KEY_TABLEID,tableid);
												in.putExtra(KEY_ID,CompanyId);
												in.putExtra("PARY_SIZE",partysize);
												in.putExtra("TABLE_NAME",selectOption);
												in.putExtra("KEY_ADDRESS",city);
												in.putExtra(KEY_IMAGE,tableimage);
												in.putExtra(KEY_USERADDRID,useraddid);
												in.putExtra("KEY_ENDTIME",EndTime);												
												in.putExtra(KEY_BGCOLOR,bgColor);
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
												in.putExtra(KEY_TITLEVISIBLE,TitleVisible);
												in.putExtra(KEY_LOGOVISIBLE,LogoVisible);
												in.putExtra("ThemeStyle",ThemeStyle);								
												startActivity(in);
											}											
											else if(userId != null && emp_user_id == null)
											{
												System.out.println("USER PHONE NO "+userPhoneNo);
												
												System.out.println("GO TO BOOK APPOINTMENT");
												
												// The booking screen gets the customer's ids, the
												// selected table, time and date, and all styling
												// values, so it can render with the same look.
												Intent in = new Intent(getApplicationContext(),TableBookAppointment.class);											

												in.putExtra(KEY_USERID, userId);
												in.putExtra("KEY_COMPANYID",CompanyId);
												in.putExtra(KEY_TIMEPERIODID,Timeperiodid);
												in.putExtra(KEY_COMPANYNAME,CompanyName);
												in.putExtra(KEY_TIMESTART, timestart);
												in.putExtra(KEY_IMAGE, tableimage);
												in.putExtra(KEY_ID,CompanyId);
												in.putExtra(KEY_TABLEID,tableid);												
												in.putExtra("BOOKEDDATE",bookedDate);
												in.putExtra(KEY_FIRSTNAME,firstName);
												in.putExtra(KEY_LNAME,lastName);											
												in.putExtra(KEY_EMAIL,emailid);
												in.putExtra(KEY_USERADDRID,useraddid);
												in.putExtra(KEY_LINE1,line1);
												in.putExtra(KEY_LINE2,line2);
												in.putExtra("PARY_SIZE",partysize);
												in.putExtra("TABLE_NAME",selectOption);
												in.putExtra("KEY_ADDRESS",city);
												in.putExtra(KEY_COMPANYLOGO,logo);
												in.putExtra(KEY_ROLENAME,rolename);
												in.putExtra("KEY_ENDTIME",EndTime);
												in.putExtra(KEY_APPID,AppId);
												in.putExtra(KEY_LOCATIONID,LocationId);
												in.putExtra("USERPHONENO",userPhoneNo);
												in.putExtra(KEY_BGCOLOR,bgColor);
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
												in.putExtra(KEY_TITLEVISIBLE,TitleVisible);
												in.putExtra(KEY_LOGOVISIBLE,LogoVisible);
												in.putExtra("ThemeStyle",ThemeStyle);	
												
												startActivity(in);
											}
											else if(userId == null && emp_user_id != null)
											{												
												System.out.println("EMPLOYEE PHONE NO "+employeePhoneNo);
												
												System.out.println("GO TO BOOK APPOINTMENT");
												
												// This branch passes the employee's id, name, email
												// and phone extras in place of the customer's user
												// fields.
												Intent in = new Intent(getApplicationContext(),TableBookAppointment.class);											
												in.putExtra("EMPLOYEEUSERID", emp_user_id);
												in.putExtra("KEY_COMPANYID",CompanyId);
												in.putExtra("EMPLOYEEMAILID",emp_email_id);
												in.putExtra(KEY_ID,CompanyId);
												in.putExtra(KEY_TABLEID,tableid);
												in.putExtra(KEY_LOCATIONID,LocationId);
												in.putExtra(KEY_TIMEPERIODID,Timeperiodid);
												in.putExtra(KEY_COMPANYNAME,CompanyName);
												in.putExtra(KEY_TIMESTART, timestart);
												in.putExtra(KEY_IMAGE, tableimage);												
												in.putExtra("BOOKEDDATE",bookedDate);												
												in.putExtra("EMPLOYEENAME",emp_name);
												in.putExtra(KEY_APPID,AppId);
												in.putExtra("KEY_ADDRESS",city);
												in.putExtra(KEY_LINE1,line1);
												in.putExtra(KEY_LINE2,line2);
												in.putExtra("PARY_SIZE",partysize);
												in.putExtra("TABLE_NAME",selectOption);												
												in.putExtra(KEY_COMPANYLOGO,logo);
												in.putExtra(KEY_USERADDRID,useraddid);
												in.putExtra("KEY_ENDTIME",EndTime);
												in.putExtra(KEY_ROLENAME,rolename);
												in.putExtra("EMPLOYEEPHONENO",employeePhoneNo);
												in.putExtra(KEY_BGCOLOR,bgColor);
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
												in.putExtra(KEY_TITLEVISIBLE,TitleVisible);
												in.putExtra(KEY_LOGOVISIBLE,LogoVisible);
												in.putExtra("ThemeStyle",ThemeStyle);	
												startActivity(in);
											}
										}										

										// Posts a GetEmployeeName request for the given employee
										// id and reads PhoneNo from every child of each
										// EmployeenameselectList element. The last value read is
										// returned, and null comes back when nothing matches or
										// the request throws.
										private String employeePhoneNo(String emp_userid) {
											String phoneno = null;
											// get employee phone number from company details
											try {

												XMLParser parser = new XMLParser();

												// The id is concatenated straight into the XML
												// request body that the service parses.
												String myxml1 = "<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><EmpId>"
														+ emp_userid
														+ "</EmpId><GetAction>GetEmployeeName</GetAction></GetEmployeeRequest>";

												HttpClient httpClient1 = new DefaultHttpClient();

												HttpPost httpPost1 = new HttpPost(
														"https://api.service.example/Services/EmployeeService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

												Log.i("WCFS", httpPost1.toString());

												StringEntity se1 = null;

												try {
													se1 = new StringEntity(
															myxml1, HTTP.UTF_8);
												} catch (UnsupportedEncodingException e) {

													e.printStackTrace();

												}

												// The entity is typed text/xml, while the request
												// header declares application/xml with UTF-8.
												se1.setContentType("text/xml");

												httpPost1
														.setHeader(
																"Content-Type",
																"application/xml;charset=UTF-8");

												httpPost1.setEntity(se1);

												HttpResponse response1 = httpClient1
														.execute(httpPost1);

												Log.i("WCFS", response1
														.getStatusLine()
														.toString());

												HttpEntity entity1 = response1
														.getEntity();

												String xml1 = EntityUtils
														.toString(entity1);

												Document doc1 = parser
														.getDomElement(xml1);

												Element e11 = doc1
														.getDocumentElement();

												NodeList nl11 = e11
														.getElementsByTagName("EmployeenameselectList");

												System.out.println(nl11
														.getLength());

												// Each child node is cast to Element and read in
												// turn, so when several children exist, the phone
												// number of the last one is kept.
												for (int i = 0; i < nl11
														.getLength(); i++) {

													NodeList idList = nl11
															.item(i)
															.getChildNodes();

													System.out
															.println("list length "
																	+ idList.getLength());

													if (idList.getLength() != 0) {

														for (int j = 0; j < idList
																.getLength(); j++) {

															Element e111 = (Element) idList
																	.item(j);

															phoneno = parser
																	.getValue(
																			e111,
																			"PhoneNo")
																	.toString();

															System.out
																	.println("phoneno "
																			+ parser.getValue(
																					e111,
																					"PhoneNo"));

														}
													}

												}
											} catch (ClientProtocolException e) {

												e.printStackTrace();

											} catch (IOException e) {

												e.printStackTrace();

											}
											return phoneno;

										}

										// Same request-and-parse pattern as employeePhoneNo, but
										// it looks up a user by UserId and reads PhoneNo from the
										// children of each UserProfileList element; the last value
										// wins, and null comes back on no match or on an IO
										// failure.
										private String getUserPhoneNo(
												String userId) {

											String phoneno = null;

											try {

												XMLParser parser = new XMLParser();

												String myxml1 = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>UserDataSelectByUserId</GetAction><UserId>"
														+ userId
														+ "</UserId></GetUserRequest>";

												HttpClient httpClient1 = new DefaultHttpClient();

												HttpPost httpPost1 = new HttpPost(
														"https://api.service.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

												Log.i("WCFS", httpPost1
														.toString());

												StringEntity se1 = null;

												try {
													se1 = new StringEntity(
															myxml1, HTTP.UTF_8);
												} catch (UnsupportedEncodingException e) {

													e.printStackTrace();

												}

												se1.setContentType("text/xml");

												httpPost1
														.setHeader(
																"Content-Type",
																"application/xml;charset=UTF-8");

												httpPost1.setEntity(se1);

												HttpResponse response1 = httpClient1
														.execute(httpPost1);

												Log.i("WCFS", response1
														.getStatusLine()
														.toString());

												HttpEntity entity1 = response1
														.getEntity();

												String xml1 = EntityUtils
														.toString(entity1);

												Document doc1 = parser
														.getDomElement(xml1);

												Element e11 = doc1
														.getDocumentElement();
												NodeList nl11 = e11
														.getElementsByTagName("UserProfileList");

												System.out.println(nl11
														.getLength());

												for (int i = 0; i < nl11
														.getLength(); i++) {

													NodeList idList = nl11
															.item(i)
															.getChildNodes();

													System.out
															.println("list length "
																	+ idList.getLength());

													if (idList.getLength() != 0) {

														for (int j = 0; j < idList
																.getLength(); j++) {

															Element e111 = (Element) idList
																	.item(j);

															phoneno = parser
																	.getValue(
																			e111,
																			"PhoneNo")
																	.toString();

															System.out
																	.println("phoneno "
																			+ parser.getValue(
																					e111,
																					"PhoneNo"));

														}
													}

												}
											} catch (ClientProtocolException e) {

												e.printStackTrace();

											} catch (IOException e) {

												e.printStackTrace();
											}

											return phoneno;

										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// Cancelling only closes the dialog; the selected
											// guest count and time stay on b2 and b3, so the user
											// can press reserve again.
											dialog.cancel();
										}
									});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
					}
					else
					{
						if(b2.getText().toString().equalsIgnoreCase("-Number of Guests-"))						
						{
						// Both checks run independently, so when neither a guest count nor a time
						// is chosen, two toasts are queued.
						Toast.makeText(TableListActivity.this,"Please select no.of Guests to Reserve Table" ,Toast.LENGTH_LONG).show();
						}if(b3.getText().toString().equalsIgnoreCase("-Time-"))						
						{
						Toast.makeText(TableListActivity.this,"Please select Time to Reserve Table" ,Toast.LENGTH_LONG).show();
						}
						
					}
										
			}				
		});		
			
		}
	
	/**
	 * Posts GetReservationSettingsbyLocationId for the location and stores ReservationFutureMonths
	 * and TimeForBlockTables from the reply. Both stay null when no settings element comes back,
	 * and when several children are present, the last one's values remain.
	 */
	private void getAdminIdList(String locationid, CharSequence text) {		

		XMLParser parser = new XMLParser();

		String myxml1 = "<GetRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetReservationSettingsbyLocationId</GetAction><LocationId>"
				+ locationid + "</LocationId></GetRestaurantAppRequest>";

		HttpClient httpClient1 = new DefaultHttpClient();

		HttpPost httpPost1 = new HttpPost(
				"https://api.service.example/services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

		Log.i("WCFS", httpPost1.toString());

		StringEntity se1 = null;

		try {
			// HTTP.UTF_8 names a charset every Java runtime supports, so this catch does not leave
			// se1 null in practice.
			se1 = new StringEntity(myxml1, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		se1.setContentType("text/xml");

		httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");

		httpPost1.setEntity(se1);

		HttpResponse response1;
		try {
			response1 = httpClient1.execute(httpPost1);

			Log.i("WCFS", response1.getStatusLine().toString());
			
			String xml1 = EntityUtils
					.toString(response1.getEntity());

			Document doc1 = parser.getDomElement(xml1);

			Element e11 = doc1.getDocumentElement();

			NodeList nl11 = e11
					.getElementsByTagName("ReservationSettingsListByLocationId");

			System.out.println("CompanyDescList " + nl11.getLength());

			// An absent settings element clears both fields, so the lead-time check in
			// initiatePopUp3 is skipped when there are no settings.
			if (nl11.getLength() == 0) {

				ReservationFutureMonths = null;
				TimeForBlockTables=null;
				
			} else {

				for (int i = 0; i < nl11.getLength(); i++) {

					NodeList idList = nl11.item(i).getChildNodes();

					System.out.println("list length " + idList.getLength());
					for (int j = 0; j < idList.getLength(); j++) {

						Element e111 = (Element) idList.item(j);

						// Reading AllowCancellation only feeds the log output; it is not stored.
						String cancelAccess = parser.getValue(e111, KEY_CANCELACCESS).toString();

						System.out.println("KEY_CANCELACCESS" + cancelAccess);

						ReservationFutureMonths = parser.getValue(e111, KEY_RESERVATIONFUTUREMONTHS).toString();

						System.out.println("KEY_RESERVATIONFUTUREMONTHS " + ReservationFutureMonths);

						TimeForBlockTables = parser.getValue(e111,
								KEY_TIMEFORBLOCKTABLES).toString();

						System.out.println("KEY_TIMEFORBLOCKTABLES "
								+ TimeForBlockTables);
						

					}

				}
			}
		} catch (ClientProtocolException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		}

	}	
	
 	/**
 	 * When the app's process is no longer in the foreground, the Waiter is started. When start
 	 * throws, for example because it has already been started, a fresh Waiter with the same
 	 * arguments is started and replaces the field, so onRestart interrupts the one that is
 	 * running.
 	 */
 	protected void onStop() {		
		super.onStop();
		
			System.out.println("onStop");
			boolean b = isAppForground();
			System.out.println("foregroun" + b);
			if(!b){
			
			try{				
				waiter.start();		
				
			}catch(Exception e){
				 Waiter waiter1 = new Waiter(30*60000, this);			
				waiter1.start();
				waiter = waiter1;
			}	
					
			}
		
		
		
		}
	/**
	 * Coming back while the app is in the foreground interrupts the Waiter started in onStop.
	 */
	protected void onRestart() {	
		super.onRestart();
		
			System.out.println("onStop");
			boolean b = isAppForground();
			System.out.println("foregroun" + b);
			if(b){
			waiter.interrupt();	
			} 
	
	}
	
	/**
	 * Walks the running app processes and returns true as soon as one with this app's uid has
	 * foreground importance; when no such process is found, it returns false.
	 */
	private boolean isAppForground() {

		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();

		while (i.hasNext()) {

			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) i
					.next();
			
			if (info.uid == this.getApplicationInfo().uid) {

				if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}

		return false;
	}
	
	/**
	 * The reverse of parseDateToddMMyyyy: it turns "month-name d, yyyy" back into yyyy-MM-dd using
	 * the default locale. Unparseable or null input is caught, and the method returns null.
	 */
	private String parseDateToYYYYMMDD(String bookdate) {
		String inputPattern = "MMMMM d, yyyy";
	    String outputPattern = "yyyy-MM-dd";
	    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
	    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
	    String str = null;
		try {
			Date date = inputFormat.parse(bookdate);
			str = outputFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    return str;
	}
	

	/**
	 * Fetches the time slots for one table on one date and weekday, and rebuilds Tabletimelist1 in
	 * place so adapters already holding that list see the new contents.
	 */
	private void gettableTimings(String locationid, String tableid, String bookday, String bookdate) {	
		
		
		// Clearing first means any failure below leaves the list empty or partly filled, which
		// initiatePopUp2 then reports as all tables booked.
		Tabletimelist1.clear();
		
		System.out.println("locationid in method"+locationid);
		
		System.out.println("tableid in method"+tableid);
		
		System.out.println("bookdate in method"+bookdate);
		
		System.out.println("bookday in method"+bookday);
		
		Tabletimelist1.clear();
		
		try {	
			
			XMLParser parser = new XMLParser();
		 
		  	HttpClient httpClient1 = new DefaultHttpClient();		  	
		  	// The request carries the yyyy-MM-dd date, the location, the table and the weekday
		  	// name that came from the date dropdown.
		  	String myxml =  "<GetRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><Date>"+bookdate+"</Date><GetAction>GetLocationTimesByLocationId</GetAction><LocationId>"+locationid+"</LocationId><TableId>"+tableid+"</TableId><WeekDay>"+bookday+"</WeekDay></GetRestaurantAppRequest>";
		  	
		  	HttpPost httpPost1 = new HttpPost("https://api.service.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
		  	
		  	Log.i("WCFS",httpPost1.toString());
		  	
		  	StringEntity se1 = new StringEntity(myxml,HTTP.UTF_8);
		  	
		  	se1.setContentType("text/xml");
		   
		  	httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");    
		   
		  	httpPost1.setEntity(se1);
		  	
		  	HttpResponse response1 = httpClient1.execute(httpPost1);
		 
		  	Log.i("WCFS",response1.getStatusLine().toString()); 
		  	
		  
		  	HttpEntity entity1 = response1.getEntity();
		  	
		  	String xml1 = EntityUtils.toString(entity1);	
		  	
		  	Document doc1 = parser.getDomElement(xml1); 	
		  	
		  	Element e1 = doc1.getDocumentElement(); 
		  	
		  	NodeList nl1 = e1.getElementsByTagName("RestaurantHoursList");
		  	
		  	System.out.println(nl1.getLength());
		  	

		  	
		  	for (int i = 0; i < nl1.getLength(); i++) {
		  		

		  		NodeList idList = nl1.item(i).getChildNodes();   
				System.out.println(idList.getLength());
				if(idList.getLength()!=0)
				{	
			  	for (int j = 0; j < idList.getLength(); j++) {
			  		// map1 is a field reassigned for each slot; each map added to the list is a
			  		// new object, so earlier entries are not overwritten.
			  		map1 = new HashMap<String, String>();
			  		Element e11 = (Element) idList.item(j);		  		
					map1.put(KEY_TIMESTART, parser.getValue(e11,KEY_TIMESTART));
					map1.put(KEY_TIMEPERIODID, parser.getValue(e11,KEY_TIMEPERIODID));
					
					Tabletimelist1.add(map1);
			  	}
				}
		  	}
		  	
		 } catch (Exception e) {	
				
			 // Every failure, whether network, parsing or a cast of a non-element child, is caught
			 // here, and the method returns with whatever slots were added so far.
			 e.printStackTrace();
			
				
		 }
		
	}
	
	/**
	 * Called with LocationId. It posts GetRestaurantsTablesByLocationId and, for each table row,
	 * appends a map of its details to providerlist and its party size to fixed_tables, so both
	 * lists share indexes.
	 */
	private void getpartySize(String companyName2) {		

		
		fixed_tables = new ArrayList<Integer>();
		try {		

			XMLParser parser = new XMLParser();
			
			
	    	String myxml1 = "<GetRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetRestaurantsTablesByLocationId</GetAction><LocationId>"+companyName2+"</LocationId></GetRestaurantAppRequest>";
	    	   		
	    			
			String URL="https://api.service.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY"; 
	    	
			HttpClient httpClient1 = new DefaultHttpClient();
	    	HttpPost httpPost1 = new HttpPost(URL);
	    	Log.i("WCFS",httpPost1.toString());
	    	StringEntity se1 = null;
			try {
				se1 = new StringEntity(myxml1,HTTP.UTF_8);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
	    	se1.setContentType("text/xml");
	    	httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");    
	    	httpPost1.setEntity(se1);
	    	HttpResponse response1 = null;
			try {
				response1 = httpClient1.execute(httpPost1);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    	Log.i("WCFS",response1.getStatusLine().toString());
	    	
	    	String xml1 = EntityUtils.toString(response1.getEntity());
	    	
	    	
	    	Document doc1 = parser.getDomElement(xml1); 
			 
			Element e1 = doc1.getDocumentElement();
			NodeList nl1 = e1.getElementsByTagName("RestaurantTablesListByCompanyId");
			System.out.println(nl1.getLength());
			for (int i = 0; i < nl1.getLength(); i++) {
				
				NodeList idList = nl1.item(i).getChildNodes();   
				System.out.println(idList.getLength());
				// An empty table list element marks TablesList as "0" and shows a toast; because
				// this runs during onCreate, the toast appears as the screen opens.
				if(idList.getLength()==0)
				{
					TablesList = "0";
					Toast.makeText(getApplicationContext(), "Doesn't have Tables to Reserve.", Toast.LENGTH_LONG).show();
					
				}
				else
				{	
				for (int j = 0; j < idList.getLength(); j++) {
					
					// TablesList is set to "1" before the row is parsed, so it stays "1" even when
					// a later step in this row throws.
					TablesList = "1";
					
					HashMap<String, String> map = new HashMap<String, String>();
					Element e11 = (Element) idList.item(j);
					map.put("CompanyName",parser.getValue(e11,"CompanyName"));
					System.out.println("KEY_COMPANYNAME "+parser.getValue(e11,"CompanyName"));
					map.put("Id", parser.getValue(e11,"Id"));
					System.out.println("KEY_ID "+parser.getValue(e11,"Id"));
					String CompanyId = parser.getValue(e11,"Id").toString();
					System.out.println("COMPANY ID "+CompanyId);
					map.put("PartySize", parser.getValue(e11,"PartySize"));
					System.out.println("KEY_PARTYSIZE "+parser.getValue(e11,"PartySize"));
					
					// PartySize must be an integer string. Integer.parseInt throws otherwise, and
					// the outer catch ends the whole loop, so later rows are skipped.
					fixed_tables.add(Integer.parseInt(parser.getValue(e11,"PartySize"))); 
					
					map.put(KEY_STATE, parser.getValue(e11,KEY_STATE));
					System.out.println("State "+parser.getValue(e11,KEY_STATE));
					map.put(KEY_CITY, parser.getValue(e11, KEY_CITY));
					System.out.println("City "+parser.getValue(e11, KEY_CITY));
					map.put(KEY_LINE1, parser.getValue(e11, KEY_LINE1));
					System.out.println("Line1 "+parser.getValue(e11, KEY_LINE1));
					map.put(KEY_LINE2, parser.getValue(e11, KEY_LINE2));
					String pline2=parser.getValue(e11, KEY_LINE2).toString();
					System.out.println("Line2 "+pline2);
					map.put(KEY_ZIP, parser.getValue(e11, KEY_ZIP));
					System.out.println("Zip Code "+parser.getValue(e11, KEY_ZIP));
					map.put(KEY_PHONENO,parser.getValue(e11, KEY_PHONENO));
					System.out.println("PHONENO "+parser.getValue(e11, KEY_PHONENO));
					map.put(KEY_TABLENAME, parser.getValue(e11, KEY_TABLENAME));
					System.out.println("KEY_TABLENAME "+parser.getValue(e11, KEY_TABLENAME));
					map.put(KEY_TABLEID, parser.getValue(e11, KEY_TABLEID));
					System.out.println("KEY_TABLEID "+parser.getValue(e11, KEY_TABLEID));
					map.put(KEY_IMAGE, parser.getValue(e11, KEY_IMAGE));
					// providerlist is appended to and never cleared here, so each call adds to
					// whatever rows are already in the list.
					providerlist.add(map);
				}
				}
				
			}
			
		} catch (Exception e) {			
		 
			e.printStackTrace();		
		}		
	}    
	
	/**
	 * Turns yyyy-MM-dd into the full month name, the day without a leading zero, a comma and the
	 * year, in the default locale; on failure it returns null.
	 */
	private String parseDateToddMMyyyy(String eventDate) {
		String inputPattern = "yyyy-MM-dd";
	    String outputPattern = "MMMMM d, yyyy";
	    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
	    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
	    String str = null;
		try {
			Date date = inputFormat.parse(eventDate);
			str = outputFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    return str;
	}
	
	/**
	 * Called with LocationId. It posts LocationWeekDaysList and appends each child's WeekDay value
	 * to timelist; on a network failure, timelist is left as it was.
	 */
	private void getWorkingdays(String companyId2) {		

		  	XMLParser parser = new XMLParser();
		  	
			String myxml1 = "<GetRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>LocationWeekDaysList</GetAction><LocationId>"+ companyId2 +"</LocationId></GetRestaurantAppRequest>";
			
			HttpClient httpClient1 = new DefaultHttpClient();
			
			HttpPost httpPost1 = new HttpPost("https://api.service.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_WEEKDAYS_API_KEY");
			
			Log.i("WCFS",httpPost1.toString());
			
			
	    	StringEntity se1 = null;
			try {
				se1 = new StringEntity(myxml1,HTTP.UTF_8);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
	    	
			se1.setContentType("text/xml");
			httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");    
			httpPost1.setEntity(se1);
			
			try {
					HttpResponse response1 = httpClient1.execute(httpPost1);
	                Log.i("WCFS",response1.getStatusLine().toString());
	                
	                String xml1 = EntityUtils.toString(response1.getEntity());
	                
	                Document doc31 = parser.getDomElement(xml1);
	                
					// The tag is searched from the document root, so matching elements at any
					// depth are included.
					NodeList nl31 = doc31.getElementsByTagName("LocationWeekDaysList"); 
					 System.out.println("KEYLOOKUP1 "+nl31.getLength());
					int length4 =nl31.getLength();
					
					
				   for (int i = 0; i < nl31.getLength(); i++) {
									NodeList idList = nl31.item(i).getChildNodes(); 
							
									System.out.println(idList.getLength());
									
									 int length3 = idList.getLength();
										
									 for (int k = 0; k < idList.getLength(); k++) {						
									    
										 HashMap<String, String> map4 = new HashMap<String, String>();
										 Element e1 = (Element) idList.item(k);		
										 
										 System.out.println("WORKING DAYS "+parser.getValue(e1, KEY_WORKDAYS).toString());		 
										 
										 // Values are appended without a duplicate check, so a
										 // weekday sent twice appears twice, which does not change
										 // the contains test in onCreate.
										 timelist.add(parser.getValue(e1, KEY_WORKDAYS).toString());
										 
									 }					
							
				   }
			   } catch (ClientProtocolException e) {
						
						e.printStackTrace();
						
					} catch (IOException e) {
						e.printStackTrace();
					}									

		}
	 
		
	
	/**
	 * Expects yyyy-MM-dd. It builds a Calendar for that date and maps DAY_OF_WEEK, which runs 1
	 * for Sunday to 7 for Saturday, to an English weekday name. A string without three
	 * dash-separated numbers throws.
	 */
	private Object getweekDay(String strDate) {		
		
		String [] datesplit = strDate.split("-");
		
		int year = Integer.parseInt(datesplit[0]);
		
		int month = Integer.parseInt(datesplit[1]);
		// Calendar months start at zero, so the month parsed from the string is reduced by one
		// before cal.set.
		month = month-1;
		
		int day = Integer.parseInt(datesplit[2]);

	     Calendar cal = Calendar.getInstance();
	     cal.set(year, month, day);
	    
	     
	     
	     System.out.println();
	     System.out.println(""+year+" "+month+" "+day);
	     
	     int weekday = cal.get(Calendar.DAY_OF_WEEK);
	     	     
	     System.out.println("weekday "+weekday);
	     
	     String dayOfTheWeek = null;
	     
	     if (weekday == 1)
	         dayOfTheWeek = "Sunday";
	     else if (weekday == 2)
	         dayOfTheWeek = "Monday";
	     else if (weekday == 3)
	         dayOfTheWeek = "Tuesday";
	     else if (weekday == 4)
	         dayOfTheWeek = "Wednesday";
	     else if (weekday == 5)
	         dayOfTheWeek = "Thursday";
	     else if (weekday == 6)
	         dayOfTheWeek = "Friday";
	     else if (weekday == 7)
	         dayOfTheWeek = "Saturday";
	     	     
	     
	     System.out.println(dayOfTheWeek);
	     
	     return dayOfTheWeek;
	}
	
	/**
	 * Fills the date dropdown. Picking a date resets the guest and time buttons to their
	 * placeholders, because the slots already fetched belong to the previous date.
	 */
	protected void initiatePopUp1(ArrayList<String> items) {
	     DropDownListAdapter adapter = new DropDownListAdapter(this,items, ForeColor, FontStyle);		     
	     lv1.setAdapter(adapter);
	     lv1.setOnItemClickListener(new OnItemClickListener() {						

							@Override
							public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
								
								String selectOption = ((TextView)arg1.findViewById(R.id.tablesize)).getText().toString();
								
								
								b1.setText(selectOption);
								b2.setText("-Number of Guests-");
								b3.setText("-Time-");
								lv1.setVisibility(View.GONE);
								
								
								dateandday = b1.getText().toString();
						        System.out.println("Button text "+dateandday);
						        
						        splitday = dateandday.split(" ");
						        
						        // Entries come from Tabletimelist and always have four
						        // space-separated tokens, so indexing up to 3 holds here without
						        // the length guard used in onCreate.
						        bookday = splitday[0];
								
						        bookdate = splitday[1]+" "+splitday[2]+" "+splitday[3];
						        
						        System.out.println("bookday "+bookday); 
						        System.out.println("bookdate "+bookdate); 
						        
						        // bookdate ends in yyyy-MM-dd, the form that gettableTimings sends
						        // and that initiatePopUp3 compares against today.
						        String newDateFormat = parseDateToYYYYMMDD(bookdate);
						        
						        
						        bookdate = newDateFormat;
						        
						        System.out.println("bookdate2 "+bookdate);
								
							}						
				});
 
	 }
		
	/**
	 * Fills the guest dropdown with one row per guest count. Picking a row copies the matched
	 * table's details from hidden row views into fields, then fetches that table's slots for the
	 * current bookdate.
	 */
	protected void initiatePopUp2(ArrayList<HashMap<String, String>> providerlist2) {

			DropDownListAdapter2 adapter = new DropDownListAdapter2(TableListActivity.this, custom_tables, providerlist2, ForeColor, FontStyle);		     
			lv2.setAdapter(adapter);
			lv2.setOnItemClickListener(new OnItemClickListener() {
			
				@Override
				public void onItemClick(AdapterView<?> arg0, View vi, int arg2, long arg3) {
					
			    tablesize = ((TextView)vi.findViewById(R.id.tablesize)).getText().toString();
			    
			    selectOption = ((TextView)vi.findViewById(R.id.selectOption)).getText().toString();
				
				comapanyname = ((TextView)vi.findViewById(R.id.comapanyname)).getText().toString();			
				
				comapanyid = ((TextView)vi.findViewById(R.id.comapanyid)).getText().toString();
								
				// The party size comes from the guest count at the clicked position, not from the
				// table's own size. With tables of 2 and 4, picking row 2 gives 3 guests on the
				// size-4 table.
				partysize = String.valueOf(custom_tables.get(arg2));
				
				state = ((TextView)vi.findViewById(R.id.state)).getText().toString();
				
				city = ((TextView)vi.findViewById(R.id.city)).getText().toString();
				
				line1 = ((TextView)vi.findViewById(R.id.line1)).getText().toString();
				
				line2 = ((TextView)vi.findViewById(R.id.line2)).getText().toString();
				
				zip = ((TextView)vi.findViewById(R.id.zip)).getText().toString();				
				
				phoneno = ((TextView)vi.findViewById(R.id.phoneno)).getText().toString();
				
				tableid = ((TextView)vi.findViewById(R.id.tableid)).getText().toString();
				
				tableimage = ((TextView)vi.findViewById(R.id.tableimage)).getText().toString();
								
				// city is rebuilt into "City, State Zip"; this combined string is what the reserve
				// step passes as the address.
				city = city + ", "+ state +" "+ zip;
				
				b2.setText(tablesize);
				
				lv2.setVisibility(View.GONE);	
				
				// The fetch is synchronous, so Tabletimelist1 is already complete when the size
				// check below runs.
				gettableTimings(LocationId,tableid,bookday,bookdate);
				
				if(Tabletimelist1.size()==0){
					warning.setVisibility(View.VISIBLE);
					
					warning.setText("All Tables have been booked for this day..");
				}
				else
				{
					warning.setVisibility(View.GONE);
				}
				
			}
			});
 
	 }
		
	/**
	 * Fills the time dropdown from the fetched slots. A chosen slot is rejected when the booked
	 * date is before today, when the date is today and the time has passed, or when the date is
	 * today and the slot is within TimeForBlockTables minutes of now.
	 */
	protected void initiatePopUp3(ArrayList<HashMap<String, String>> tabletimelist12) {
	     DropDownListAdapter3 adapter = new DropDownListAdapter3(this,tabletimelist12, ForeColor, FontStyle);		     
	     lv3.setAdapter(adapter);
	     lv3.setOnItemClickListener(new OnItemClickListener() {
	    	
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				timestart = ((TextView)arg1.findViewById(R.id.tablesize)).getText().toString();
				
				Timeperiodid = ((TextView)arg1.findViewById(R.id.timeperiodid)).getText().toString();
								
				b3.setText(timestart);
				
				lv3.setVisibility(View.GONE);
				
				// bookedDate copies bookdate at the moment a time is picked, so it is the date the
				// reserve step sends.
				bookedDate = bookdate;		
				String interval1 = interval;				
				System.out.println("ENDTIME "+EndTime);
				
				Calendar c = Calendar.getInstance(); 
				
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				
				String currentdate = df.format(c.getTime()).toString();
				
				System.out.println("bdate "+bookedDate);
				System.out.println("Cdate "+currentdate); 
				System.out.println("timeStart "+timestart);
				
				 // getFinalTime turns the slot's "h:mm AM/PM" text into a 24-hour "H:mm" string,
				 // so the result can be parsed with the kk:mm pattern below.
				 String fstring = getFinalTime(timestart);
				
				long tim = System.currentTimeMillis();
		        SimpleDateFormat df1 = new SimpleDateFormat("kk:mm");
		        String curTime = df1.format(tim); 
				
				System.out.println("Time : "+curTime);
				
				String pattern = "kk:mm";
				
				String pattern1 = "yyyy-MM-dd";
				
				try {
					
					SimpleDateFormat sdf = new SimpleDateFormat(pattern);
					
					// Both times are parsed without a date, so before() compares only the time of
					// day; this is why the past-time check also requires the booked date to equal
					// today.
					Date time1 = sdf.parse(fstring);
					
                  	Date time2 = sdf.parse(curTime);
					
					SimpleDateFormat sdf1 = new SimpleDateFormat(pattern1);
					
					 Date date1 = sdf1.parse(bookedDate);
		              
		             Date date2 = sdf1.parse(currentdate);
					
		      // Dates are compared as parsed yyyy-MM-dd values for the past-date check, while the
		      // same-day test below compares the two date strings directly.
		      if(date1.before(date2)){
		    	 
		    	  b3.setText("-Time-");
			    warning.setVisibility(View.VISIBLE);
			    warning.setText("You cannot Reserve Table At past date");
		      }
		      else	if(currentdate.equals(bookedDate) && time1.before(time2)){
		    	  
		    	  b3.setText("-Time-");
		    	  warning.setVisibility(View.VISIBLE);
				    warning.setText("You cannot Reserve Table At past Time");
		      }
		      else{
		    	  warning.setVisibility(View.GONE);
		    	  Calendar cal = Calendar.getInstance();
					// Locale.US keeps the AM and PM markers in English, to match the slot text
					// appended to bookedDate in finalclickdate.
					SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
					String formattedDate1 = datef.format(cal.getTime());
					System.out.println("bookedDate"+bookedDate);
					String finalclickdate = bookedDate + " " + timestart;
					System.out.println("finalclickdate"+finalclickdate);
					System.out.println("formattedDate1"+formattedDate1);									
					// The first space-separated token of each string is its yyyy-MM-dd date, so
					// the lead-time check runs only for a slot on today's date.
					String compareformattedDate1 = formattedDate1.split(" ")[0];
					String comparefinalclickdate = finalclickdate.split(" ")[0];
					// same-day reservations must be at least TimeForBlockTables minutes ahead
					if (TimeForBlockTables != null && !TimeForBlockTables.equalsIgnoreCase("") && comparefinalclickdate.compareTo(compareformattedDate1)==0) {
							  try {							    
								    Date d1 = datef.parse(formattedDate1);							    
								    Date d2 = datef.parse(finalclickdate);							    
								    // Get msec from each, and subtract.
								    long diff = d2.getTime() - d1.getTime();
								    long diffSeconds = diff / 1000 % 60;
								    long diffMinutes = diff / (60 * 1000) % 60;
								    long diffHours = diff / (60 * 60 * 1000) % 24;
								    long diffDays = diff / (24 * 60 * 60 * 1000);
								    long month = diffDays/30;
								    // Whole minutes between now and the slot; the per-unit values
								    // above feed only the log output.
								    long totalMinutes = diff / (60 * 1000);
								    System.out.println("diffMinutes "+diffMinutes);    
								    System.out.println("diffHours "+diffHours);
								    System.out.println("diffDays "+diffDays);
								    
								    System.out.println("month "+month);
								    
								   
								    // For example, at 6:50 PM with a 60-minute setting, a 7:30 PM
								    // slot is 40 minutes ahead and is cleared with a toast, while
								    // 8:00 PM, at 70 minutes, is kept. A non-numeric setting
								    // throws, and the empty catch then keeps the slot.
								    if(Math.abs(totalMinutes) < Integer.parseInt(TimeForBlockTables))
								    	{
								    	  b3.setText("-Time-");
									    Toast.makeText(getApplicationContext(), "You cant Reserve Table within "+TimeForBlockTables +" miniutes", Toast.LENGTH_LONG).show();
								    	}
								    }
							catch (Exception e)
								    {
								    }
					}
						  
		      }
		
		} catch (org.apache.http.ParseException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
			}						
		});
 
	 }

	/**
	 * Expects "h:mm AM" or "h:mm PM". PM hours other than 12 gain 12, and all other hours stay as
	 * written: "7:30 PM" gives "19:30", "12:15 PM" gives "12:15" and "9:05 AM" gives "9:05".
	 */
	protected String getFinalTime(String timestart) {
		
		String[] time = timestart.split(":");	    	
		 
    	String[] tm = time[1].split("\\s");
    	
    	
		
		String fstring;
    	// time[1] is the "mm AM" part, so tm[0] holds the minutes and tm[1] holds the marker.
    	// Input without a space after the minutes throws ArrayIndexOutOfBoundsException.
    	if(tm[1].toString().equals("PM") && !time[0].equals("12")){
		   int hour = Integer.parseInt(time[0].toString())+ 12;
		   System.out.println(hour);
		  fstring = new Integer(hour).toString()+":"+ tm[0].toString();
		  Log.i("fstring", fstring);
    	}else{
    		 fstring = time[0].toString()+":"+ tm[0].toString();
   		  Log.i("fstring", fstring);
       	}
    	System.out.println("Fstring "+fstring);
		return fstring;
	}
	
	 /**
	  * Adds intervalTime minutes to an "h:mm AM/PM" start and returns the end in the same form,
	  * storing it in finaltime. The carry adds one hour and subtracts 60 minutes once.
	  */
	 @SuppressWarnings("static-access")
		protected String getEndTime(String timestart,String intervalTime) {
	    	
	    	String[] t1= timestart.split("\\s");
	    	System.out.println(t1[0]+" "+t1[1]);
	    	
	    	String[] t2 = t1[0].split(":");
	    	System.out.println(t2[0]+","+t2[1]);
	    
		// The first branch handles AM hours other than 12. For example, "11:45 AM" plus 30 gives
		// 75 minutes, which carries to hour 12 and 15 minutes, and because the hour reached 12 the
		// marker becomes PM, giving "12:15 PM". "10:20 AM" plus 15 gives "10:35 AM".
		if(t1[1].equals("AM") && !t2[0].equals("12"))
		   {
			   min = Integer.parseInt(t2[1]) + Integer.parseInt(intervalTime);
			   if(min>=60)
			   {
				   hrs = Integer.parseInt(t2[0])+1;
				   min = min-60;
				   if(hrs>=12)
		    			t1[1]="PM";
				   if(min == 0){
			    	   finaltime = Integer.toString(hrs)+":"+"00" +" "+ t1[1];
			       }
				   else{
				   finaltime = Integer.toString(hrs)+":"+(min<10?"0":"")+Integer.toString(min)+" "+ t1[1];
				   }
			   }
			   else{
			   // Without a carry, the original hour text is kept and minutes below 10 get a
			   // leading zero, so 9:00 plus 5 becomes "9:05".
			   finaltime = t2[0]+":"+(min<10?"0":"")+Integer.toString(min)+" "+ t1[1];
			   }
		    }
			else
		   {
				// This branch covers PM times and 12 AM. An hour that passes 12 wraps back by 12
				// with the marker set to PM: "12:50 PM" plus 20 gives 70 minutes, hour 13, then
				// "1:10 PM".
				min = Integer.parseInt(t2[1]) + Integer.parseInt(intervalTime);
				if(min>=60)
				   {
					   hrs = Integer.parseInt(t2[0])+1;
					   min = min-60;
					   if(hrs>12){
							t1[1]="PM";
							hrs = hrs-12;
				        }
					   if(min == 0){
					    	   finaltime = Integer.toString(hrs)+":"+"00" +" "+ t1[1];
					       }
						   else{
							    finaltime = Integer.toString(hrs)+":"+(min<10?"0":"")+Integer.toString(min)+" "+ t1[1];
						   }
					  
				   }else
					   {
					finaltime = t2[0]+":"+(min<10?"0":"")+Integer.toString(min)+" "+ t1[1];
					   }
			
		   }
		System.out.println("END TIME "+finaltime);				
		// The result is both returned and kept in the finaltime field, next to the min and hrs
		// values from this call.
		return finaltime;
	}
	 
}
