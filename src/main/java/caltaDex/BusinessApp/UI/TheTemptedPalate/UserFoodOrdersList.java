/*
 * Shows the signed-in user's food orders. onCreate reads the user and theme values from the
 * launching Intent and the app ids from shared preferences, styles the header, background and
 * title bar, then starts ProgressTaskMyOrders. That task shows a blocking dialog, posts an XML
 * order request, and parses each returned order into a map of string fields in the static
 * appolist. Once the task finishes, the list either feeds UserFoodOrderCustomAdapter or leaves it
 * empty and reveals the "no appointments" text; the dialog is closed either way.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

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

public class UserFoodOrdersList extends Activity{
	
	/**
	 * Not the adapter that reaches the list: onPostExecute builds its own local adapter of the
	 * same name, which hides this field.
	 */
	ListAdapter adapter;
	String Str1=null;
	String Str2=null;
	String CompanyId;
	String userId;
	String firstName;
	String lastName;
	String logo;
	String useraddid;
	String CompanyName=null;
	String Value = "Company";
	/**
	 * Static, so every instance of this activity shares one list. ProgressTaskMyOrders clears it
	 * in onPreExecute, fills it in doInBackground and reads it in onPostExecute; each entry is one
	 * order keyed by the response field names below.
	 */
	static ArrayList<HashMap<String, String>> appolist = new ArrayList<HashMap<String, String>>();
	private ProgressDialog dialog;
	private ProgressDialog dialog1;
	String ProvidersContent;
	String Timeperiodid;
	String starttime=null;
	String endtime=null;
	String interval=null;
	String mimeType ="text/html";
	String encoding = "UTF-8";	
	TextView noAppointments;
	String city;
	String state;
	String zip;
	String userPhoneNo;
	String employeePhoneNo;
	String line1;
	String line2;
	String PageName;
	Animation animation;
	static final String KEY_USERID = "UserId";
	static final String KEY_APPNAME="AppName";
	static final String KEY_COMPANYNAME="CompanyName";
	static final String KEY_APPID="AppId";
	static final String KEY_LOCATIONID="LocationId";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_USERPHONENO = "PhoneNo";
	static final String KEY_ZIP = "Zip";	
	/**
	 * Holds the same text as KEY_USERPHONENO, so a map can't keep separate user and employee
	 * numbers under these two keys.
	 */
	static final String KEY_EMPLOYEEPHONENO = "PhoneNo";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_LNAME = "LastName";
	static final String KEY_PENDTIME = "ProviderEndTime";
	static final String KEY_PSTARTTIME = "ProviderStartTime";
	static final String KEY_PROVIDER = "Provider";
	static final String KEY_PROVIDERREVIEW = "ProviderReview";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_COMPANY = "Company";	
	static final String KEY_COMPANYLOGO="Logo";
	public static final String KEY_COMPANYPHONE= "Phone";		
	public static final String KEY_TIMEPERIOD="TimePeriodId";	
	
	 static final String KEY_TITLEVISIBLE = "TitleVisible";	
	 static final String KEY_LOGOVISIBLE = "LogoVisible";
	 static final String KEY_SECTIONBARCOLOR= "SectionBarColor";
	 static final String KEY_SECTIONBARTEXTCOLOR = "SectionBarTextColor";
	 static final String KEY_EVENROWCOLOR = "EvenRowColor";
	 static final String KEY_EVENROWTEXTCOLOR = "EvenRowTextColor";
	 static final String KEY_ODDROWCOLOR = "OddRowColor";
	 static final String KEY_ODDROWTEXTCOLOR = "OddRowTextColor";
	 static final String KEY_BGCOLOR = "bgColor";
	 static final String KEY_FORECOLOR = "ForeColour";
	 static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	 static final String KEY_TABCOLOR = "TabColor";
	 static final String KEY_FONTSIZE = "FontSize";
	 static final String KEY_FONTSTYLE = "FontStyle";
	 static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_ORTERDELIVERYDATE = "DeliveryDate";
	static final String KEY_TIMESTART = "FromHour";
	static final String KEY_ALLEMPLIST = "AllEmployeesListbyEmpName";
	static final String KEY_CATEGORY = "Code";
	static final String KEY_SPECALITIES = "Code";
	static final String KEY_CODETYPE = "speciality";
	static final String KEY_COMPANYTIMELIST = "CompanyTimeList";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_EPROVIDERID = "EmployeeId";
	static final String KEY_FAXNO = "FaxNo";
	static final String KEY_ID = "Id";
	static final String KEY_INTERVAL = "Interval";
	static final String KEY_LOOKUP = "LookUp";
	static final String KEY_LOOKUP1 = "LocationWeekDaysList";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PARTYSIZE = "PartySize";
	static final String KEY_RATING = "RecommendRating";
	static final String KEY_RESERVATIONFUTUREMONTHS = "ReservationFutureTime";
	static final String KEY_TABLEID = "TableId";
	static final String KEY_TABLENAME = "TableName";
	static final String KEY_TIMEFORBLOCKTABLES = "TimeForBlockTables";
	static final String KEY_USER = "User";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_WORKDAYS = "WeekDay";
	 
	 String urlspecilist;
	 final static Object MAP_KEYVALUE_SEPERATOR = "";
	 int theme;
	 String AppId;
	 String AppName;
	 String EvenRowColor;
	 String EvenRowTextColor;
	 String OddRowColor;
	 String OddRowTextColor;
	 String bgColor;
	 String ForeColor;
	 String HeaderTextColor;
	 String SectionBarColor;
	 String SectionBarTextColor;
	 String TabColor;
	 String FontSize;
	 String FontStyle;
	 String FontWeight;
	 String ThemeStyle;
	 String LogoVisible;
	 String TitleVisible;
	 String ButtonTextColor;
	 String ButtonFontSize;
	 String ButtonFontStyle;
	 String fontpath1;
	 String fontpath2;
	 String fontpath3;
	 Typeface typeface1;
	 Typeface typeface2;
	 Typeface typeface3;
	 String ButtonFontWeight;
	 String HeaderFontSize;
	 String HeaderFontStyle;
	 String HeaderFontWeight;
	 String partysize;
	 String searchString;
	 String ReservationFutureMonths;
	 TextView Header;
	 ListView Orderslist;
	 String bookedDate;	
	String tableimage;
	String phoneno;
	String LocationId;
	
	String comapanyid;
	String comapanyname;

	String EndTime;
	String FinalString;
	String Length;
	String TablesList;
	String TimeForBlockTables;
	Button b1;
	Button b2;
	Button b3;
	Button b4;
	String bookdate;
	String bookday;
	ImageView clogo;
	ArrayList<Integer> custom_tables;
	String dateandday;
	private int day;
	private int month;
	private int year;
	String emailid;
	String emp_addr_id;
	String emp_email_id;
	String emp_name;
	String emp_user_id;
	ArrayList<Integer> fixed_tables;
	ArrayList<Integer> fixed_tables1;
	private ImageAdapter imageAdapter;
	int intIndex;
	int len;
	TextView logo1;
	ListView lv1;
	ListView lv2;
	ListView lv3;
	HashMap<String, String> map;
	HashMap<String, String> map1;
	TextView noProviders;
	String pagecontent;
	TextView progress;
	LinearLayout progressLayout;
	ArrayList<HashMap<String, String>> providerlist1;
	String selectOption;
	String[] splitday;
	String table_working_days;
	String tableid;
	String tablesize;
	String timestart;
	TextView warning;
	WebView wv1;
	WebView wv2;
	int count1 = 0;
	int count2 = 0;
	int count3 = 0;
	boolean isb1 = true;
	ArrayList<HashMap<String, String>> providerlist = new ArrayList<HashMap<String, String>>();
	String week = null;
	String week2 = null;
	ArrayList<HashMap<String, String>> Tabletimelist1 = new ArrayList<HashMap<String, String>>();
	ArrayList<String> timelist = new ArrayList<String>();
	ArrayList<String> Tabletimelist = new ArrayList<String>();
	
	static final String KEY_COMPANYLIST="CompanyallProvidersList";
	static final String KEY_EMPLOYEE="User";
	static final String KEY_IMAGE="Image";
	static final String KEY_DESCRIPTION="Description";
	static final String KEY_GENERATEDID="GenerateId";
	static final String KEY_NEWORDERID="NewOrderId";
	static final String KEY_ADDRESS="Address";
	static final String KEY_CITY_NAME="cityName";
	static final String KEY_REGION_NAME="regionName";
	static final String KEY_PHONENO="PhoneNo";
	static final String KEY_TIMEPERIODID="TimePeriodId";
	static final String KEY_ORDERID="OrderId";
	
	static final String KEY_ORDERCREATEDDATE="CreatedDate";
	static final String KEY_ORDERCOMPANYID="CompanyId";
	static final String KEY_ORDER_CITY="City";
	static final String KEY_ORDER_STATE="State";
	static final String KEY_ORDER_LINE1="Line1";
	static final String KEY_ORDER_LINE2="Line2";
	static final String KEY_ORDER_ZIP="Zip";
	static final String KEY_ORDER_APPID="AppId";
	static final String KEY_ORDER_LOCATIONID="LocationId";
	static final String KEY_ORDER_PHONENO="PhoneNumber";
	
	static final String KEY_DELIVERYTIME="Time";
	static final String KEY_ENTITYTYPE="EntityType";
	static final String KEY_ITEMNAME="ItemName";
	/**
	 * Key for TotalPrice, while KEY_ITEMREALPRICE below is the key for ItemPrice; doInBackground
	 * stores both under these exact strings.
	 */
	static final String KEY_ITEMPRICE="TotalPrice";
	static final String KEY_ITEMREALPRICE="ItemPrice";
	static final String KEY_ITEMQUANTITY="Quantity";
	static final String KEY_ITEMSTATE="ItemState";
	static final String KEY_CANCELACCESS="AllowCancellation";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features can't be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.users_food_orders_list);
		Intent in = getIntent();
		// CompanyId and AppId read here are replaced further down by the values in the
		// Homesettings preferences.
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		System.out.println("CompanyId " + CompanyId);
		userId = in.getStringExtra("UserId");
		System.out.println("USER ID " + userId);
		firstName = in.getStringExtra("FirstName");
		lastName = in.getStringExtra("LastName");
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		logo = in.getStringExtra("Logo");
		useraddid = in.getStringExtra("AddressId");
		CompanyName = in.getStringExtra("CompanyName");
		in.getStringExtra("RoleName");
		emailid = in.getStringExtra("UserEmail");
		ProvidersContent = in.getStringExtra("PAGECONTENT");
		in.getStringExtra("PageName");
		AppId = in.getStringExtra("AppId");
		bgColor = in.getStringExtra("bgColor");
		ForeColor = in.getStringExtra("ForeColour");
		HeaderTextColor = in.getStringExtra("HeaderTextColor");
		AppName = in.getStringExtra("AppName");
		ButtonTextColor = in.getStringExtra("ButtonTextColor");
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
		LogoVisible = in.getStringExtra("LogoVisible");
		TitleVisible = in.getStringExtra("TitleVisible");
		ThemeStyle = in.getStringExtra("ThemeStyle");
				
		// LocationId is still null here, so a missing "locationid" key leaves it null; the second
		// read below uses "" as its default and sets the final value.
		SharedPreferences settings = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
		 LocationId = settings.getString("locationid",
		 LocationId);
		 
		 GlobalClass.getInstance();
		 SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE); 
			// A key missing from Homesettings gives "", which overwrites the Intent value read
			// above.
			AppId=Homesettings.getString("AppId", "");
			CompanyId=Homesettings.getString("CompanyId", "");
			// Same preference file and key as the first read; the only difference is the ""
			// default. If the key is absent, LocationId ends up "" instead of null.
			LocationId = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE).getString("locationid", ""); 
						
		Header = (TextView) findViewById(R.id.Header);
		Header.setText("My Orders");
		// An empty HeaderTextColor keeps the layout's colour. Any other value goes to
		// Color.parseColor, which throws IllegalArgumentException for a string it can't read as a
		// colour.
		if(!HeaderTextColor.equalsIgnoreCase("")){		
			Header.setTextColor(Color.parseColor(HeaderTextColor));
			}
		      
			// Maps the six known font names, ignoring case, to files in the app's assets. Any
			// other name leaves fontpath1 null, so the header keeps its default typeface.
			if(!HeaderFontStyle.equalsIgnoreCase("")){
				 
				if(HeaderFontStyle.equalsIgnoreCase("Arial")){
					fontpath1 = "fonts/arial.ttf";
				}else if(HeaderFontStyle.equalsIgnoreCase("Courier New")){
					fontpath1 = "fonts/courier new.ttf";
				}else if(HeaderFontStyle.equalsIgnoreCase("Georgia")){
					fontpath1 = "fonts/georgia regular.ttf";
				}else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman")){
					fontpath1 = "fonts/times new roman regular.ttf";
				}else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")){
					fontpath1 = "fonts/Trebuchet MS.ttf";
				}else if(HeaderFontStyle.equalsIgnoreCase("Verdana")){
					fontpath1 = "fonts/verdana regular.ttf";
				}
				
				if (fontpath1 != null) {
				 typeface1=Typeface.createFromAsset(getAssets(),fontpath1);
				
			    Header.setTypeface(typeface1);
				}
			    
				}
		
		// The background colour goes on the root of the view hierarchy found through this view, so
		// it covers the whole screen and not just one layout.
		View bgColrview=(View)findViewById(R.id.randomViewInMainLayout);
		View root = bgColrview.getRootView();
		
		// "" means no theme colour was given, so white is used; for example "#FF0000" would give a
		// red background.
		if (bgColor.equalsIgnoreCase("")) {
				root.setBackgroundColor(Color.WHITE);
			} else {
				root.setBackgroundColor(Color.parseColor(bgColor));
			}
		
		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
		RelativeLayout titlevisible = (RelativeLayout) findViewById(R.id.title);
		  
		// The back arrow only finishes this activity, which returns to whatever screen started it.
		tbackbtn.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View v) {
					finish();
						}
	     });
		
		// TabColor tints the title bar; an empty value keeps the layout's own background.
		if (!TabColor.equalsIgnoreCase("")) {
			titlevisible.setBackgroundColor(Color.parseColor(TabColor));
		}
		
			// Both views are looked up before the task starts, because onPostExecute uses them
			// without checking for null.
			Orderslist=(ListView)findViewById(R.id.orderslist);
			noAppointments = (TextView) findViewById(R.id.noAppointments);
			 
			          // The orders are loaded off the UI thread. Until onPostExecute runs, the
			          // list stays empty and the dialog blocks input.
			          new ProgressTaskMyOrders().execute();
	}

	// Escapes characters that would otherwise break the XML request body
	private static String escapeXml(String value) {
		// A null value stays null, and string concatenation then writes the text "null" into the
		// request body.
		if (value == null) {
			return null;
		}
		// "&" must be replaced first. Otherwise the "&" inside entities added by later
		// replacements would be escaped again: "a<b" would turn into "a&amp;lt;b" instead of
		// "a&lt;b".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	/**
	 * Follows the AsyncTask order: onPreExecute on the UI thread, doInBackground on a worker
	 * thread, then onPostExecute back on the UI thread. The three steps hand data to each other
	 * only through the static appolist.
	 */
	class ProgressTaskMyOrders extends AsyncTask<Void, Void, Void> {
		/**
		 * This field hides the outer activity's ProgressDialog of the same name; onPreExecute and
		 * onPostExecute both use this one.
		 */
		Dialog dialog;
		
		int count = 0;
		
		@Override
		 protected void onPreExecute() {
	            super.onPreExecute();

	                // Clearing here, on the UI thread before the request, stops a repeat run from
	                // adding to orders left by an earlier run or by another instance, since the
	                // list is static.
	                UserFoodOrdersList.appolist.clear();
	                dialog = new Dialog(UserFoodOrdersList.this);
	                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	                dialog.setContentView(R.layout.dialog);
	                // The dialog can't be dismissed with the back key; only the cancel in
	                // onPostExecute closes it.
	                dialog.setCancelable(false);
	                TextView progresstext = (TextView) dialog
	                        .findViewById(R.id.textView7);
	                progresstext.setText("      Loading Orders ...      ");
	                dialog.show();
	               
	        }
		
		/**
		 * Runs on a worker thread and touches no views. Any failure is printed and swallowed, so
		 * onPostExecute always runs with whatever orders were added before the failure.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			
        	try {
        		XMLParser parser = new XMLParser();
        		String myxml = null;
        		String tag = null;
        		// A request body is built whenever there is a user id. The response tag is set in
        		// the same branch.
        		if (userId != null) {
        			myxml = "<GetOrderRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"
        					+ escapeXml(AppId)
        					+ "</AppId><GetAction>AllOrdersByUserIdandAppId</GetAction><UserId>"
        					+ escapeXml(userId) + "</UserId></GetOrderRequest>";
        			// The response is searched for elements with this name; each one holds the
        			// user's orders as its child nodes.
        			tag = "GetUserOrdersList";
        		}
        		
        		HttpClient httpClient = new DefaultHttpClient();
        		HttpPost httpPost = new HttpPost("https://api.example/Services/OrderService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
        		Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
        		StringEntity se = null;
        		try {
        			// The body is encoded as UTF-8 to match the charset named in the header below.
        			se = new StringEntity(myxml, "UTF-8");
        		} catch (UnsupportedEncodingException e) {
        			e.printStackTrace();
        		}
        		se.setContentType("text/xml");
        		httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
        		httpPost.setEntity(se);
        		
        		try {
        			// Sends the POST and reads the whole response body into a String before it is
        			// parsed.
        			HttpResponse response = httpClient.execute(httpPost);
        			Log.i("WCFS", response.getStatusLine().toString());
        			String responseServer = EntityUtils.toString(response.getEntity());
		            			
               			Document doc = parser.getDomElement(responseServer);
		            			
				doc.getDocumentElement();
			            		
			            // The document is searched for the tag chosen above; no matching element
			            // means no orders and an empty list.
			            NodeList nl=doc.getElementsByTagName(tag);
			            System.out.println("length of the Order list "+ nl.getLength());
			            
			            if(nl.getLength() !=0){
			            
			            	// Two levels of looping: j runs over each matching element and i over
			            	// that element's children. Each child becomes exactly one map, so
			            	// three child orders under one element give three list rows.
			            	for (int j = 0; j < nl.getLength(); j++) {
			            	
			            		NodeList times=nl.item(j).getChildNodes();
			            		System.out.println(times.getLength());
			            	
			            	if(times.getLength() !=0){
								for (int i = 0; i < times.getLength(); i++) {
								
									HashMap<String, String> map = new HashMap<String, String>();
			            		
			            		// Every child of the list element is cast to Element, since
			            		// getValue is called on it to read named fields.
			            		Element e=(Element) times.item(i);
			            		
			            		map.put("GenerateId", parser.getValue(e, "GenerateId"));
								map.put("NewOrderId",parser.getValue(e, "NewOrderId"));
			            		
			            			Node times123=times.item(i);
			            		
			            		String name = times123.getNodeName();
			            		System.out.println("Name "+name);
			            		
			            		NodeList times1234= times123.getChildNodes();
			            		System.out.println("time length " +times1234.getLength());
			            		times1234.getLength();
			            		// Looks only at this order's direct children for a RestaurantOrder
			            		// element. The company, address, app and location fields are read
			            		// from that element rather than through getValue.
			            		for (int k= 0; k< times1234.getLength(); k++) {
			            		  String name2 = times1234.item(k).getNodeName();
			            		  if(name2.equalsIgnoreCase("RestaurantOrder")){
			            		Node times1235=times1234.item(k);
			            		 name = times1235.getNodeName();
			            		System.out.println("Name "+name);
			            		
			            		NodeList times1236= times1235.getChildNodes();			            		
			            		System.out.println("Survey length " +times1236.getLength());
			            	
			            		// Picks fields by name, ignoring case; a child whose name matches
			            		// none of the five checks is skipped.
			            		for (int l= 0; l< times1236.getLength(); l++) {
			            		Node times1238= times1236.item(l);
			            		 String name3 = times1238.getNodeName();
			            		 if(name3.equalsIgnoreCase("CompanyId")){
			            		 // Reads the value of the element's first child node, which for an
			            		 // element holding plain text is that text.
			            		 map.put("CompanyId",times1238.getFirstChild().getNodeValue());
			            		 String cid= times1238.getFirstChild().getNodeValue().toString();
			            		 System.out.println("cid "+cid);
			            		 }
			            		 
			            		 if(name3.equalsIgnoreCase("Address")){
				            		Node times1239= times1236.item(l);
				            		times1239.getNodeName();
				            		
				            		NodeList times11= times1239.getChildNodes();
				            		
									System.out.println("times11.getLength() "
											+ times11.getLength());
				            		  // An Address element with no children still gets all five
				            		  // address keys, each set to "", so every order map holds the
				            		  // same address keys.
				            		  if(times11.getLength() == 0){
				        				  map.put("City","");
				            			  map.put("Line1","");
				            			  map.put("Line2","");
				            			  map.put("State","");
				            			  map.put("Zip","");
	            		              }else{
				            		// Each address child is matched on its own, so the order of
				            		// City, Line1, Line2, State and Zip inside Address doesn't
				            		// matter.
				            		for (int m= 0; m< times11.getLength(); m++) {
				            			
				            		Node times12= times11.item(m);
				            		 String name4 = times12.getNodeName();
				            		 
				            		 // All five fields use getTextContent(), which gives "" for an
				            		 // empty element.
				            		 if(name4.equalsIgnoreCase("City")){
				            		 map.put("City", times12.getTextContent());
												System.out.println("City "
													+ times12.getTextContent());
				            		 }
				            		 if(name4.equalsIgnoreCase("Line1")){
						            		 map.put("Line1", times12.getTextContent());
												System.out.println("Line1 "
														+ times12.getTextContent());
					            		 }
				            			
				            			 if(name4.equalsIgnoreCase("Line2")){
						            		 map.put("Line2", times12.getTextContent());
					            		 System.out.println("Line2 "+times12.getTextContent());
					            		 }
				            			 
				            			 if(name4.equalsIgnoreCase("State")){
						            		 map.put("State", times12.getTextContent());
												System.out.println("State "
													+ times12.getTextContent());
				            		 }
				            			 if(name4.equalsIgnoreCase("Zip")){
						            		 map.put("Zip", times12.getTextContent());
					            		 System.out.println("Zip "+times12.getTextContent());
					            		 }
									}
				            		  }
			            		 
			            		 }
			            		 
			            		 if(name3.equalsIgnoreCase("AppId")){
				            		 map.put("AppId",times1238.getFirstChild().getNodeValue());
				            		 String appid= times1238.getFirstChild().getNodeValue().toString();
				            		 System.out.println("appid "+appid);
				            		 }
			            		 
			            		 if(name3.equalsIgnoreCase("LocationId")){
				            		 map.put("LocationId",times1238.getFirstChild().getNodeValue());
				            		 String locationid= times1238.getFirstChild().getNodeValue().toString();
				            		 System.out.println("LocationId "+locationid);
				            		 }
			            		 
			            		 if(name3.equalsIgnoreCase("AppName")){
				            		 // The response's AppName is stored under the CompanyName key,
				            		 // so a row's company name comes from the app name. The local
				            		 // AppName here hides the activity field of the same name.
				            		 map.put("CompanyName",times1238.getFirstChild().getNodeValue());
				            		 String AppName= times1238.getFirstChild().getNodeValue().toString();
				            		 System.out.println("AppName "+AppName);
				            		 }
			            		  }
			            		}
			            }
			            		
			            		// These order-level fields are read straight from the order
			            		// element e through the parser, after the nested RestaurantOrder
			            		// scan has filled the company and address keys.
			            		map.put("Phone", parser.getValue(e, "Phone"));
								map.put("TimePeriodId",parser.getValue(e, "TimePeriodId"));	
								map.put("ItemName", parser.getValue(e, "ItemName"));
								map.put("TotalPrice", parser.getValue(e, "TotalPrice"));
								map.put("ItemPrice", parser.getValue(e, "ItemPrice"));
								map.put("Quantity", parser.getValue(e, "Quantity"));
								map.put("ItemState", parser.getValue(e, "ItemState"));
								map.put("CreatedDate", parser.getValue(e, "CreatedDate"));
								map.put("DeliveryDate", parser.getValue(e, "DeliveryDate"));
								map.put("Time", parser.getValue(e, "Time"));
								map.put("EntityType", parser.getValue(e, "EntityType"));
								map.put("PhoneNumber", parser.getValue(e, "PhoneNumber"));
								
								// The map is added only after every field is set, so each entry in
								// appolist is complete when onPostExecute reads it.
								UserFoodOrdersList.appolist.add(map);
							}
			                       		               }
			                       		            }
			            	// Returning here still runs the finally block below, so the connection
			            	// manager is shut down on this path as well.
			            	return null;
			                       		               }
        		} catch (ClientProtocolException e) {
        			e.printStackTrace();
        		} catch (IOException e) {
        			e.printStackTrace();
        		} finally {
        			// Runs after success, an early return or a caught network error, and closes
        			// the client's connections; a new client is made for each run.
        			httpClient.getConnectionManager().shutdown();
        		}
        	} catch (Exception e) {
			e.printStackTrace();
		}
       return null;
		}

		/**
		 * Runs on the UI thread once doInBackground returns, so this is where the list view and
		 * empty-state text can be changed.
		 */
		@Override
		protected void onPostExecute(Void result){
			super.onPostExecute(result);
		
    	// No orders, whether none came back or the request failed before adding any, makes the "no
    	// appointments" text visible and leaves the list without an adapter.
    	if(UserFoodOrdersList.appolist.size() == 0){
    		System.out.println("SIZEZERO");
			noAppointments.setVisibility(View.VISIBLE);
		}else{
			
			// The adapter gets the shared static list along with the user and employee details and
			// the theme colours and font, for it to use in its rows.
			UserFoodOrderCustomAdapter adapter = new UserFoodOrderCustomAdapter(UserFoodOrdersList.this, UserFoodOrdersList.appolist,emp_user_id,emp_name,emp_email_id,userId,firstName,lastName,emailid,TabColor,ForeColor,FontStyle);
		       
			Orderslist.setAdapter(adapter);
		}
		
		// Reached in both branches, so the blocking dialog opened in onPreExecute is always closed
		// once loading ends.
		dialog.cancel();
		}
		}

}
