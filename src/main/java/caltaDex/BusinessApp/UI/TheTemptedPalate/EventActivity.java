/*
 * Shows a list of company events for the app: during onCreate it restyles the screen from saved
 * preferences, posts an XML request carrying the AppId, parses each returned event into a map of
 * text fields, and hands those maps to EventsAdapter. Control runs once, top to bottom, in
 * onCreate; the network call blocks the UI thread until the response has been parsed. Tapping a
 * row copies the texts shown in that row, plus the user and style values gathered in onCreate,
 * into an Intent for EventDetails. onStop and onRestart share the waiter field, starting it when
 * the app leaves the foreground and interrupting it when the app comes back.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class EventActivity extends ListActivity {
	ListView lv1;
	ArrayList<HashMap<String, String>> providerlist = new ArrayList<HashMap<String, String>>();
	HashMap<String, String> map, map1;
	String servicId;
	String Value="Services";
	String Str1 = null;
	String Str2 = null;
	View view = null;
	int theme;
	/**
	 * Rows for the adapter, one map per parsed event; onCreate fills it before the adapter is
	 * built and nothing adds to it afterwards.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> list1 = new ArrayList<HashMap<String, String>>();
	String eventid;
	String[] values = new String[40];
	/**
	 * KEY_SPECALITIES, KEY_WORKDAYS and KEY_CODETYPE share the value "Code", so if used as keys of
	 * one map they address the same entry.
	 */
	static final String KEY_SPECALITIES = "Code";
	static final String KEY_WORKDAYS = "Code";
	static final String KEY_USER = "User";
	static final String KEY_EMPLOYEE = "User";
	static final String KEY_PROVIDER = "Provider";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_SALUTATION = "Salutation";
	static final String KEY_LNAME = "LastName";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_CODETYPE = "Code";
	static final String KEY_NAME = "Name";
	static final String KEY_CATEGORY = "CodeType";
	static final String KEY_PROVIDERID = "EmployeeId";
	static final String KEY_ID = "Id";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_PAGEICON = "PageIcon";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_IMAGE = "Image";
	static final String KEY_CITY = "City";
	static final Object MAP_KEYVALUE_SEPERATOR = "";
	static final String KEY_LOOKUP = "LookUp";

	static final String KEY_FONTSIZE = "FontSize";

	static final String KEY_FONTSTYLE = "FontStyle";

	static final String KEY_FONTWEIGHT = "FontWeight";

	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_LOGOVISIBLE = "LogoVisible";

	/*************** Events parameters start****************/
	static final String KEY_APPID = "AppId";
	/**
	 * The event keys below serve twice: as the child tag names passed to parser.getValue and as
	 * the keys of each row map, so a row holds entries such as "EventName" -> its text.
	 */
	static final String KEY_EVENTID = "EventId";
	static final String KEY_EVENTDATE = "EventDate";
	static final String KEY_EVENTENDDATE = "EventEndDate";
	static final String KEY_EVENTNAME = "EventName";
	/**
	 * KEY_EVENTDESCRIPTION and KEY_DESCRIPTION both equal "Description" and are interchangeable as
	 * map keys.
	 */
	static final String KEY_EVENTDESCRIPTION = "Description";
	static final String KEY_EVENTTIME = "EventTime";
	static final String KEY_EVENTVENUE = "Venue";
	static final String KEY_EVENTORGANIZER = "EventOrganizer";
	static final String KEY_EVENTIMAGE = "EventImage";
	static final String KEY_EVENTENDTIME = "EventEndTime";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_COMPANYTIMELIST = "CompanyTimeList";
	static final String KEY_TIMESTART = "TimeStart";
	static final String KEY_DESCRIPTION = "Description";
	/*************** Events parameters end****************/


	static final String KEY_USERADDRID="AddressId";
	static final String KEY_USERID="UserId";


	static final String KEY_ADDRESS = "Address";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_STATE = "State";
	static final String KEY_ZIP = "Zip";
	String CompanyId;
	String AppName;
	String AppId;
	String urlworkdays;
	static final String KEY_LOOKUP1 = "lookup";
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_FAXNO = "FaxNo";
	static final String KEY_EMAIL = "UserEmail";

	static final String KEY_PROVIDERREVIEW = "ProviderReview";
	static final String KEY_EPROVIDERID = "EmployeeId";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_RATING = "RecommendRating";
	String emp_user_id,c_id,emp_email_id,
	emp_name,cname,FontSize,FontStyle,FontWeight,
	ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,
	HeaderFontWeight,ButtonTextColor,TabColor,HeaderTextColor,TitleVisible,LogoVisible,emp_addr_id;
	private ProgressDialog dialog;
	String company_name;
	String urlspecilist;
	String AboutContent;
	String Zip;
	String provider_name;
	String provider_spec;
	String p_id;
	String p_line1;
	String p_line2;
	String p_phoneNo;
	String Faxno;
	String p_city;
	String city;
	String state;
	String category;
	String image_id;
	String PageIcon;
	String PageContent;
	String PageName;
	String CompanyAddress;
	String bgColor;
	String Lname;
	String Fname;
	String Salutation;
	String ProvidersContent;
	String SurveysContent;

	String userId;
	String firstName,useraddid;
	String lastName;
	String FinalString;
	String ForeColor;
	String emailid;
	String sserviceid,sprovider;
	String logo;
	/****************Progress dialogue**********************/
	private ProgressDialog dialog2;
	AlertDialog alertDialog2;
	Animation logoAnimation;
	Context context;
	View root,bgColrview;
	TextView CompanyName;
	public EventActivity() {
	}
	/**
	 * Set only by the button-font block in onCreate; fontpath3 stays null when the saved font name
	 * matches none of the six known names, and typeface3 then stays null too.
	 */
	String fontpath1, fontpath3;
	Typeface typeface1,typeface3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;

		// Must run before setContentView, because Android rejects window features requested after
		// the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.services_main);
		logoAnimation = AnimationUtils.loadAnimation(this,R.drawable.scalablelogo);
		bgColrview=(View)findViewById(R.id.randomViewInMainLayout);
		// The root of the view hierarchy, so the background set below covers the whole window
		// rather than one child view.
		root=bgColrview.getRootView();

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int sdkVersion = Build.VERSION.SDK_INT;

		CompanyName = (TextView) findViewById(R.id.Header);
		// Extras come from the launching screen; several of them (colours, fonts, AppName, AppId,
		// CompanyId) are overwritten a few lines down by stored preferences.
		Intent in = getIntent();
		PageName = in.getStringExtra("PageName");
		AppName = in.getStringExtra("AppName");


		cname = in.getStringExtra("CompanyName");
		userId = in.getStringExtra("UserId");
		System.out.println("USER ID "+userId);
		firstName = in.getStringExtra("FirstName");
		lastName = in.getStringExtra("LastName");
		emailid = in.getStringExtra("UserEmail");
		useraddid = in.getStringExtra("AddressId");
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		logo = in.getStringExtra("Logo");
		AppId  = in.getStringExtra("AppId");
		FontSize = in.getStringExtra("FontSize");
		FontStyle = in.getStringExtra("FontStyle");
		FontWeight = in.getStringExtra("FontWeight");
		ButtonFontSize = in.getStringExtra("ButtonFontSize");
		ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
		ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
		HeaderFontSize = in.getStringExtra("HeaderFontSize");
		HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
		HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
		ButtonTextColor = in.getStringExtra("ButtonTextColor");
		TabColor = in.getStringExtra("TabColor");
		bgColor = in.getStringExtra("bgColor");
		ForeColor = in.getStringExtra("ForeColour");
		HeaderTextColor = in.getStringExtra("HeaderTextColor");
		GlobalClass.getInstance();
	    // The PageStyles preferences win over the intent extras read above; any missing key yields
	    // "", which the checks below treat as "not set".
	    SharedPreferences saved_values = getSharedPreferences("PageStyles", MODE_PRIVATE);

	    bgColor = saved_values.getString("PageStylesBackgroundColor", "");
	    String BgImage = saved_values.getString("PageStylesBackgroundImageUrl", "");
	    FontStyle = saved_values.getString("PageStylesBodyFont","");
	    ForeColor = saved_values.getString("PageStylesBodyTextColor","");
	    TabColor = saved_values.getString("PageStylesButtonColor","");
	    String ButtonHighlightColor = saved_values.getString("PageStylesButtonHighlightColor","");
	    String PageStylesButtonOpacity = saved_values.getString("PageStylesButtonOpacity","");
	    String PageStylesButtonShadowColor = saved_values.getString("PageStylesButtonShadowColor","");
	    ButtonTextColor = saved_values.getString("PageStylesButtonTextColor","");
	    ButtonFontStyle = saved_values.getString("PageStylesButtonTextFont","");
	    String ShowTitle = saved_values.getString("PageStylesShowTitle","");
	    HeaderTextColor = saved_values.getString("PageStylesTextColor","");
	    String TitleBarColor = saved_values.getString("PageStylesTitleBarColor","");
	    HeaderFontStyle = saved_values.getString("PageStylesTitleBarFont","");
	    
	    // AppName, AppId and CompanyId also come from stored settings; with AppName "Demo" the
	    // header reads "Demo Events", and with nothing stored it reads " Events".
	    SharedPreferences homesettings = getSharedPreferences("Homesettings", MODE_PRIVATE);
	    AppName = homesettings.getString("AppName", "");
	    AppId = homesettings.getString("AppId", "");
	    CompanyId = homesettings.getString("CompanyId", "");
	    CompanyName.setText(AppName+" Events");
	    /*back btn*/
		ImageView backbtn=(ImageView)findViewById(R.id.tbackbtn);
	    final RelativeLayout	title=(RelativeLayout)findViewById(R.id.title);
		
		System.out.println("BgImage " + BgImage);
		// Lifting every thread restriction lets the image download and HTTP POST below run on the
		// main thread without StrictMode throwing NetworkOnMainThreadException.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		// A background image URL takes precedence over the colour; if the download fails or the
		// URL is malformed, the errors are swallowed and no colour fallback is applied.
		if (!BgImage.equalsIgnoreCase(""))
		{
			URL url;
			try {
				url = new URL(BgImage);

				try {
					InputStream is = url.openStream();
					try {
					Drawable d = Drawable.createFromStream(is, "src");
					root.setBackground(d);
					} finally {
						// The finally block closes the stream even when decoding or setBackground
						// throws.
						is.close();
					}

				} catch (IOException e) {

				}
			} catch (MalformedURLException e1) {

			}
		}
		else
		{
			// bgColor must be a string Color.parseColor accepts (for example "#FF0000"); an
			// invalid value throws here, outside any try block.
			if (!bgColor.equalsIgnoreCase(""))
			{
				root.setBackgroundColor(Color.parseColor(bgColor));
			}
			else{
				root.setBackgroundColor(Color.WHITE);
			}
		}
		//Remove the Title bar
		if (!ShowTitle.equalsIgnoreCase("")) {
			if (ShowTitle.equalsIgnoreCase("true")) {
				CompanyName.setVisibility(View.VISIBLE);
				//SET TITLEBARCOLOR
				if (!TitleBarColor.equalsIgnoreCase("")) {
					// Both gradient stops use the same colour, so the title bar gets a flat fill.
					GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { Color.parseColor(TitleBarColor),Color.parseColor(TitleBarColor) });
					title.setBackgroundDrawable(cd);
				}
				String getfrmapis = HeaderFontStyle;
				Typeface typeface = null;
				String fontpath = null;
				// Maps six font names to files under assets/fonts; an unknown name leaves fontpath
				// null and the header keeps its layout typeface.
				if (!getfrmapis.equalsIgnoreCase("")) {
					if (getfrmapis.equalsIgnoreCase("Arial")) {
						fontpath = "fonts/arial.ttf";
					} else if (getfrmapis.equalsIgnoreCase("Courier New")) {
						fontpath = "fonts/courier new.ttf";
					} else if (getfrmapis.equalsIgnoreCase("Georgia")) {
						fontpath = "fonts/georgia regular.ttf";
					} else if (getfrmapis.equalsIgnoreCase("Times New Roman")) {
						fontpath = "fonts/times new roman regular.ttf";
					} else if (getfrmapis.equalsIgnoreCase("Trebuchet MS")) {
						fontpath = "fonts/Trebuchet MS.ttf";
					} else if (getfrmapis.equalsIgnoreCase("Verdana")) {
						fontpath = "fonts/verdana regular.ttf";
					}
					if (fontpath != null) {
					typeface = Typeface.createFromAsset(getAssets(), fontpath);
					CompanyName.setTypeface(typeface);
					}

				}
				if (!HeaderTextColor.equalsIgnoreCase("")) {
					CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
				}
			} else {
				// With the header hidden, the title bar is painted with the page background colour
				// so it merges into the page.
				CompanyName.setVisibility(View.GONE);
				if (!bgColor.equalsIgnoreCase("")) {
					GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { Color.parseColor(bgColor),Color.parseColor(bgColor) });
					title.setBackgroundDrawable(cd);
				
				}
			}
		} else {
			CompanyName.setVisibility(View.GONE);
			if (!bgColor.equalsIgnoreCase("")) {
				GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { Color.parseColor(bgColor),Color.parseColor(bgColor) });
				title.setBackgroundDrawable(cd);

			}
		}
		/*BUTTON FONTS*/
		if (!ButtonFontStyle.equalsIgnoreCase(""))
		{
			if (ButtonFontStyle.equalsIgnoreCase("Arial"))
			{
				fontpath3 = "fonts/arial.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath3 = "fonts/courier new.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath3 = "fonts/georgia regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath3 = "fonts/times new roman regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath3 = "fonts/Trebuchet MS.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath3 = "fonts/verdana regular.ttf";
			}
			if (fontpath3 != null) typeface3 = Typeface.createFromAsset(getAssets(), fontpath3);
		}
		// The back icon only closes this screen, returning to whichever activity started it.
		backbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ImageView view=(ImageView)findViewById(R.id.dlogo);
		try{
			// The request is sent only when isInternetOn reports a connected network; otherwise
			// cached page values are read instead.
			if(isInternetOn()==true)
			{
				XMLParser parser = new XMLParser(); 
				HttpClient httpClient = new DefaultHttpClient();
				// AppId is placed straight into the XML body; an empty stored AppId produces an
				// empty AppId element.
				String
				myxml = "<GetEventRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><AppId>"+AppId+"</AppId><GetAction>CompanyEventsByAppId</GetAction></GetEventRequest>";		  

				String url="https://www.eventsbackend.example/Services/EventService.svc/json/GetXml?APIKEY=YOUR_API_KEY";
				HttpPost httpPost = new HttpPost(url);
				Log.i("WCFS", httpPost.toString());
				StringEntity se; 
				se = new StringEntity(myxml,HTTP.UTF_8);  

				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");  
				httpPost.setEntity(se);  
				// Blocking call; the list below stays empty until the response has arrived and
				// been parsed.
				HttpResponse httpResponse = httpClient.execute(httpPost);
				Log.i("WCFS", httpResponse.getStatusLine().toString());
				String xml = EntityUtils.toString(httpResponse.getEntity()); 
				// Any parse or network failure in this try block jumps to the catch, which keeps
				// whatever maps were already added to list.
				org.w3c.dom.Document doc = parser.getDomElement(xml); 
				NodeList nl;
				Element e=doc.getDocumentElement();
				// Looks for CompanyEventsListByAppId at any depth; if none is found the loop does
				// nothing, no toast appears, and the list shows no rows.
				nl = e.getElementsByTagName("CompanyEventsListByAppId");
				System.out.println(nl.getLength());
				for (int i = 0; i < nl.getLength(); i++) { 
					NodeList id=nl.item(i).getChildNodes();
					System.out.println(id.getLength());
					/* adding each child node to HashMap key  => value */
					if(id.getLength()==0){
						Toast.makeText(getApplicationContext(),"There is no current events at this time", Toast.LENGTH_LONG).show();
					}else{
						for (int j = 0; j < id.getLength(); j++) { 
							map = new HashMap<String, String>();
							// Every child node is cast to Element and read as one event; a
							// non-element child such as whitespace text would throw
							// ClassCastException and end parsing through the catch below.
							Element e1 = (Element) id.item(j); 
							map.put(KEY_EVENTNAME, parser.getValue(e1, KEY_EVENTNAME));
							map.put(KEY_EVENTDESCRIPTION, parser.getValue(e1, KEY_EVENTDESCRIPTION));
							map.put(KEY_EVENTDATE, parser.getValue(e1, KEY_EVENTDATE));
							map.put(KEY_EVENTENDDATE, parser.getValue(e1, KEY_EVENTENDDATE));
							map.put(KEY_EVENTID, parser.getValue(e1, KEY_EVENTID));
							map.put(KEY_EVENTTIME, parser.getValue(e1, KEY_EVENTTIME));
							map.put(KEY_EVENTENDTIME, parser.getValue(e1, KEY_EVENTENDTIME));
							map.put(KEY_EVENTVENUE, parser.getValue(e1, KEY_EVENTVENUE));
							map.put(KEY_EVENTIMAGE, parser.getValue(e1, KEY_EVENTIMAGE));
							map.put(KEY_EVENTORGANIZER, parser.getValue(e1, KEY_EVENTORGANIZER));
							// Each event gets a fresh map, so rows never share an instance.
							list.add(map);
						}
					}
				}
			}else{
				// The preferences file name is derived from PageName; these reads only refresh
				// PageContent and PageName and add nothing to list.
				final SharedPreferences reader = getSharedPreferences(Utils.pagePrefsName(PageName),MODE_PRIVATE);
				PageContent = reader.getString("PageContent", PageContent);
				PageName = reader.getString("PageName", PageName);
			}			
		}catch (Exception e) {
			System.out.println("Service error");
			e.printStackTrace();
			//from local file
			final SharedPreferences reader = getSharedPreferences(Utils.pagePrefsName(PageName),MODE_PRIVATE);
			PageContent = reader.getString("PageContent", PageContent);
			PageName = reader.getString("PageName", PageName);
		}
		ListView lv=getListView();
		// A transparent cache colour hint keeps the window background visible while the list
		// scrolls.
		this.getListView().setCacheColorHint(Color.TRANSPARENT);
		
		// theme is not assigned in this class, so unless set elsewhere the adapter receives the
		// int default 0.
		EventsAdapter listAdapter=new EventsAdapter(this,list,theme,HeaderTextColor,ForeColor,FontStyle);
		lv.setAdapter(listAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				// Event data is read back from the tapped row's TextViews, not from list, so the
				// row layout the adapter inflates must contain every id used here.
				TextView serviceid = (TextView)arg1.findViewById(R.id.eventid);
				eventid=serviceid.getText().toString();

				// This local eventid hides the field assigned just above; both hold the same text.
				final String eventid=((TextView)arg1.findViewById(R.id.eventid)).getText().toString();
				String eventname=((TextView)arg1.findViewById(R.id.eventname)).getText().toString();
				String eventdescription=((TextView)arg1.findViewById(R.id.eventdescription)).getText().toString();
				String eventdate=((TextView)arg1.findViewById(R.id.eventdate)).getText().toString();
				String eventtime=((TextView)arg1.findViewById(R.id.eventtime)).getText().toString();
				String eventorganizer=((TextView)arg1.findViewById(R.id.eventorganizer)).getText().toString();
				String eventimage=((TextView)arg1.findViewById(R.id.imagetext)).getText().toString();
				String eventlocation=((TextView)arg1.findViewById(R.id.eventlocation)).getText().toString();
				String EventEndDate = (((TextView)arg1.findViewById(R.id.EventEndDate)).getText().toString());
				String EventStartDate =(((TextView)arg1.findViewById(R.id.EventStartDate)).getText().toString());

				// Forwards the row's event texts and the user, company and style values collected
				// in onCreate, after the preference overrides, so EventDetails sees the same
				// styling.
				Intent in = new Intent(EventActivity.this,
						EventDetails.class);
				in.putExtra("EventName",eventname);
				in.putExtra("EventId",eventid);
				in.putExtra("Description", eventdescription);
				in.putExtra("EventDate",eventdate);
				in.putExtra("EventTime", eventtime);
				in.putExtra("EventOrganizer", eventorganizer);
				in.putExtra("EventImage", eventimage);
				in.putExtra("Venue", eventlocation);
				in.putExtra("EventEndDate", EventEndDate);
				in.putExtra("EventStartDate", EventStartDate);
				in.putExtra("CompanyName",cname);
				in.putExtra("EMPLOYEEUSERID",emp_user_id);
				in.putExtra("EMPLOYEENAME",emp_name);
				in.putExtra("EMPLOYEEMAILID",emp_email_id);
				in.putExtra("UserId",userId);
				in.putExtra("FirstName",firstName);
				in.putExtra("UserEmail",emailid);
				in.putExtra("LastName",lastName);
				in.putExtra("Logo", logo);
				in.putExtra("AddressId",useraddid);
				in.putExtra("KEY_COMPANYID",CompanyId);
				in.putExtra("PageName",PageName);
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
		});

	}
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		
		if (!foreground)
	    {
			try
			{
				// If starting the current waiter throws, for example because it was started
				// before, a new one with the same arguments is created, started and stored, so
				// onRestart interrupts the running instance.
				waiter.start();
			}
			catch (Exception e)
			{
				Waiter waiter_2 = new Waiter(20 * 90 * 1000,this);
				waiter_2.start();
				waiter = waiter_2;
			}
		}
		
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
	    boolean foreground = isAppForground();
	    System.out.println("foregroun" + foreground);

	    if (foreground)
	    {
	 	    waiter.interrupt();
	    }
	}
	/**
	 * Created together with the activity and given this activity; onStop may later replace it.
	 */
	Waiter waiter = new Waiter(20 * 90 * 1000,this);

	/**
	 * Scans the running processes and returns true only when one with this app's uid reports
	 * IMPORTANCE_FOREGROUND; an app with no such entry counts as background.
	 */
	private boolean isAppForground()
	{
	   ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
	  List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
	  Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
	  
	  ActivityManager.RunningAppProcessInfo info;
	  
	  while(i.hasNext()){
	       info = i.next();
	       // Matching on uid rather than process name means any process of this app that is in the
	       // foreground counts.
	       if(info.uid == getApplicationInfo().uid && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
	           return true;
	       }
	  }
	  return false;
	}
	/**
	 * Checks Wi-Fi, then mobile, then the active network, returning true at the first connected
	 * one; for example, with Wi-Fi off and mobile data connected, the second check returns true.
	 */
	private boolean isInternetOn() {
		// get Connectivity Manager object to check connection
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections
		NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Each NetworkInfo can be null on devices lacking that radio, hence the null checks before
		// isConnected.
		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			return true;
		}
		NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected()) {
			return true;
		}
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// The active network covers connection types the two fixed checks above do not test.
		if (activeNetwork != null && activeNetwork.isConnected()) {
			return true;
		}
		return false;
	}
}
