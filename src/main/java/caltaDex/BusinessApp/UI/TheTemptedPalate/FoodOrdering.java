/*
 * Shows the menu of one restaurant location as an expandable list of categories, keeps a cart
 * counter in the header, and hands the order on to SubmitOrder or back to a themed home screen.
 * onCreate takes identity and cart state from the saved Bundle or the launching Intent. The
 * "PageStyles", "Homesettings" and "RestaurantName&Icon" preferences then override the styling,
 * the app ids and LocationId, and onCreate styles the views and starts ProgressTask4. That task
 * loads the delivery settings and decides from the "MenuRefreshCheck" preferences whether to
 * refetch the categories and menu colours from the web service or to use the Gson copy cached
 * earlier. Its onPostExecute then binds MenuCategoryAdapter to the list. The cart sits behind
 * FoodOrderAddtoMyOrder, which this code creates afresh wherever it reads the order, and
 * preference files shared with other screens carry state between runs, such as the cached
 * categories under "CATEGORIES" and the last loaded location under "LOCATIONID".
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import caltaDex.BusinessApp.UI.TheBurgerSpot.Local.RefreshClass;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Its fields are shared by onCreate, the click listeners, redirecttoAppmain and the inner
 * AsyncTasks. ProgressTask4 writes Categorylist, DeliveryFee, AcceptDelivery,
 * AcceptPickupFoodOrders and the menu colour strings from its worker thread, and its onPostExecute
 * reads the results back on the UI thread once doInBackground has returned, so that ordering is
 * what makes those reads see the new values.
 */
public class FoodOrdering extends Activity{
	
	Animation animation;
	/**
	 * Static, so these lists belong to the class rather than to one screen: their contents outlive
	 * this activity instance and are seen by every FoodOrdering created in the same process.
	 */
	static ArrayList<String> itemname = new ArrayList<String>();
	static ArrayList<String> timePeriodId = new ArrayList<String>();
	/**
	 * Cart-size marker taken from the Intent or the Bundle and saved again in onSaveInstanceState.
	 * redirecttoAppmainBack reads it, treating the text "0" as the signal to reset the cart and go
	 * home, and null or any other value as a plain finish.
	 */
	String Cartsizevalue;
	
	/**
	 * Button styling read from the "PageStyles" preferences in onCreate: the highlight colour is
	 * painted on touch-down, the opacity text is parsed as a float for an animation, and a shadow
	 * colour of "" or "NoShadow" means no shadow drawable is built.
	 */
	String ButtonHighlightColor;
	String ButtonOpacity;
	String ButtonShadowColor;
	
	/**
	 * Minute parts of the opening hours, filled by getOrderStatus from the FromMinute and ToMinute
	 * tags; the single digit "0" is widened to "00" there before it is joined to the hour.
	 */
	String startmin, endmin; 
	String ThemeStyle;
	String IconsEnable;
	String ViewOnly;

	/**
	 * One string used in four roles: Intent extra and Bundle key between screens, XML tag read
	 * from each category node, and map key in each category map handed to MenuCategoryAdapter.
	 */
	static final String KEY_VIEWONLY = "ViewOnly";
	
	String citysatarzip;
	
	String Length;
	Button Order;
	ImageView SaveBtn;
	Context context;
	
	int StarttimeCount;
	static ArrayList<String> StarttimeandEndtime = new ArrayList<String>();
	
	String LogoVisible;
	String TitleVisible;
	
	TextView CompanyName;
	
	String PageContent, PageIcon, PageId;
	LayoutInflater inflater1;
	String userId;
	String useraddid;
	// Employee details
	String emp_addr_id;
	String emp_email_id;
	String emp_user_id;
	String emp_name;
	String firstName, logo;
	String lastName;
	String emailid;
	String cname;
	String AppId, CompanyAddress;
	String AppName;
	String ReOrder;
	String SurveysContent;
	String ProvidersContent;
	String AboutContent;
	ProgressDialog dialog,dialog1,dialog2;
	String CompanyId;
	//LOCATION ID
	String LocationId;
	// theme
	int theme;
	ListView lv1;
	ExpandableListView lv;
	// CLICK BUTTON
	TextView click;
	int count = 0;
	AlertDialog alertDialog2;
	String MenuditemImage, Menuditemid, Menuditemname, mMenuId, Menuditemprice,
			Menuitemdesc;
	static ArrayList<String> itemquan = new ArrayList<String>();
	static ArrayList<String> itemprice = new ArrayList<String>();
	static ArrayList<String> itemId = new ArrayList<String>();

	/**
	 * Category maps shown as the groups of the expandable list. ProgressTask4 clears and refills
	 * it from the service, or replaces the whole reference with the Gson copy cached under
	 * "CATEGORIES"; with no cached copy the reference becomes null.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	// CATEGORY
	ArrayList<HashMap<String, String>> Categorylist = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> top250;
	String OrderStatus;

	// KEYS
	String MenuId;
	HashMap<String, String> map;
	HashMap<String, String> map1;
	HashMap<String, String> map3;

	String openclose, Menuimage, Menuname, Starttime, Endtime;
	String start, end;
	// Colours
	String bgColor, ForeColor, EvenRowColor, EvenRowTextColor, OddRowColor, OddRowTextColor,
			SectionBarColor, SectionBarTextColor, OptionBGColor, OptionTextColor;

	String ButtonTextColor;

	String HeaderTextColor;
	View view = null;
	String FontSize;
	String FontStyle, FontWeight;
	String ButtonFontSize, ButtonFontStyle, ButtonFontWeight;
	String HeaderFontSize, HeaderFontStyle, HeaderFontWeight;
	String CategoryDesc, WorkingTimes, WorkingTimes1;
	String TimePeriodId, TimePeriodName;
	String MobileOrdering;

	// imgtxt
	String imgtxt;
	// miles
	String miles;
	// Line1
	String Line11;
	String week;
	int sdkVersion;
	String TabColor;
	
	LinearLayout titlevisible;
	View root;
	Typeface typeface, typeface1, typeface2, typeface3;
	View bgColrview;
	
	// Taxfee
	String DeliveryFee;
	String AcceptDelivery;
	String AcceptPickupFoodOrders;
	ImageView cartimage;
	TextView cartsize;
	String Restaurant;
	String fontpath, fontpath1, fontpath2, fontpath3;
	Waiter waiter = new Waiter(1800000,this);
	
	ExpandableListView expListView;
	/**
	 * Handle on the cart. onCreate, onResume, onSaveInstanceState and ProgressTask1 each build a
	 * new FoodOrderAddtoMyOrder and read the order from it, so whatever a fresh instance returns
	 * is what this screen treats as the current cart.
	 */
	FoodOrderAddtoMyOrder addtoMyOrder;
	
	/**
	 * Index of the group last expanded, or -1 for none. Being static, the value is kept across
	 * FoodOrdering instances in the same process; the expand listener in
	 * ProgressTask4.onPostExecute uses it to collapse the previously opened group.
	 */
	private static int lastExpandedGroupPosition = -1;
		
		// Values passed between activities
		static final String KEY_APPNAME = "AppName";
		/**
		 * Several keys share one string: KEY_COMPANYNAME and KEY_DCOMPANYNAME are both
		 * "CompanyName", and the address pairs below repeat "Line1", "City", "State" and "Zip". A
		 * map, Intent or Bundle filled with both keys of a pair keeps only the value put last.
		 */
		static final String KEY_COMPANYNAME = "CompanyName";
		static final String KEY_COMPANYLOGO = "Logo";
		static final String KEY_USERID = "UserId";
		static final String KEY_FIRSTNAME = "FirstName";
		static final String KEY_LASTNAME = "LastName";
		static final String KEY_USERADDRID = "AddressId";
		static final String KEY_LOCATIONID = "LocationId";
		static final String KEY_LOGOVISIBLE = "LogoVisible";
		static final String KEY_TITLEVISIBLE = "TitleVisible";
		static final String KEY_ICONSENABLE = "IconsEnable";
		static final String KEY_TABCOLOR = "TabColor";
		static final String KEY_FONTSIZE = "FontSize";
		static final String KEY_FONTSTYLE = "FontStyle";
		static final String KEY_FONTWEIGHT = "FontWeight";
		static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
		static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
		static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
		static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
		static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
		static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
		static final String KEY_PAGECONTENT = "PageContent";
		static final String KEY_PAGEICON = "PageIcon";
		static final String KEY_PAGEID = "PageId";
		static final String KEY_PAGENAME = "PageName";
		
		// Address keys
		static final String KEY_LINE1 = "Line1";
		static final String KEY_CITY = "City";
		static final String KEY_STATE = "State";
		static final String KEY_ZIP = "Zip";
		static final String KEY_DCOMPANYNAME = "CompanyName";
		static final String KEY_DLINE1 = "Line1";
		static final String KEY_DLINE2 = "Line2";
		static final String KEY_DCITY = "City";
		static final String KEY_DSTATE = "State";
		static final String KEY_DZIP = "Zip";
		
		//new values for Menu list
		static final String KEY_MENUID = "Id";
		static final String KEY_MENUNAME = "Name";
		static final String KEY_APPID = "AppId";
		static final String KEY_MENUIMAGE = "Image";
		static final String KEY_MENUENTITYTYPE = "EntityType";
		
		//Constants for Retrieving Email to Call Edit Profile
		static final String KEY_EMAIL = "UserEmail";
		
		// Constants for retrieving On MenuItem
		static final String KEY_MENUITEMNAME = "Name";
		static final String KEY_MENUITEMDESCRIPTION = "Description";
		static final String KEY_MENUITEMPRICE = "Price";
		static final String KEY_MENUITEMIMAGE = "Image";
		static final String KEY_DESCRIPTION = "Description";
		
		// Constants for Hashmap for Menu List
		static final String KEY_MENUITEMID = "Id";
		static final String KEY_MENUITEMQUAN = "Quantity";

		// TAXFEE Keys
		static final String KEY_DELIVERYFEE = "DeliveryFee";
		static final String KEY_ACCEPTDELIVERY = "AcceptDelivery";
		static final String KEY_ACCEPTPICKUP = "AcceptPickupFoodOrders";
		
		// CATEGORY KEY
		static final String KEY_CATEGORYDESC = "Description";
		
		/**
		 * Category timing tags: the "CatTimings" and "WorkingTime" texts are copied from each
		 * category node into its map without change.
		 */
		static final String KEY_WORKINGTIMES = "CatTimings";

		static final String KEY_WORKINGTIMES1 = "WorkingTime";

		// Value for ColorsSettings
		static final String KEY_EVENROWCOLOR = "EvenRowColor";
		static final String KEY_EVENROWTEXTCOLOR = "EvenRowTextColor";
		static final String KEY_ODDROWCOLOR = "OddRowColor";
		static final String KEY_ODDROWTEXTCOLOR = "OddRowTextColor";
		static final String KEY_SECTIONBARCOLOR = "SectionBarColor";
		static final String KEY_SECTIONBARTEXTCOLOR = "SectionBarTextColor";
		static final String KEY_BGCOLOR = "bgColor";
		/**
		 * The value is spelt "ForeColour", unlike the field name ForeColor; any screen reading
		 * this extra has to use the same spelling to find it.
		 */
		static final String KEY_FORECOLOR = "ForeColour";
		static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
		static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
		
		// Restaurant hours and order status keys
		static final String KEY_ID = "Id";
		static final String KEY_CODE = "WeekDay";
		static final String KEY_STARTTIME = "FromHour";
		static final String KEY_FROMMIN = "FromMinute";
		static final String KEY_ENDTIME = "ToHour";
		static final String KEY_TOMIN = "ToMinute";
		static final String KEY_MOBILEORDERING = "MobileOrdering";
		/**
		 * KEY_ORDERSTATUS and KEY_TIMESTATUS are both "TimeStatus"; ProgressTask4 reads that tag
		 * and keeps only the categories whose value is non-empty.
		 */
		static final String KEY_ORDERSTATUS = "TimeStatus";
		static final String KEY_TIMEPERIODID = "TimePeriodId";
		static final String KEY_TIMESTATUS = "TimeStatus";
		static final String KEY_ORDERSTARTTIME = "OrderStarttime";
		static final String KEY_ORDERENDTIME = "OrderEndtime";
		static final String KEY_MENUITEMRAW = "RawItem";
		
		String FirstItemStarttime, FirstItemEndtime;
		String PageName;
		
		static final String KEY_MENUITEMGF = "GlutenFreeItem";
		static final String KEY_MENUITEMSPICY = "SpicyItem";
		static final String KEY_MENUITEMVEG = "Vegetarian";
		static final String KEY_MENUITEMPOPULAR = "PopularItem";
		
				
		/**
		 * Builds the screen in a fixed order: window feature and layout first, then identity and
		 * cart from the Bundle on recreation or from the Intent on first launch, then preference
		 * values that override styling, AppId, CompanyId and LocationId, then view styling and
		 * listeners. ProgressTask4 starts near the end and reads LocationId and AppId on its
		 * worker thread, so both are settled before it is executed.
		 */
		@SuppressWarnings("deprecation")
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			context=this;
			// requestWindowFeature has to come before setContentView; the framework rejects a
			// window feature requested after the content has been set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			sdkVersion = Build.VERSION.SDK_INT;
			String sdkversion = Integer.toString(sdkVersion);
			setContentView(R.layout.foodorder_activity_main);
			if (Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			//	Initialize Animation
			animation = AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
			bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
			
			// The header TextView also receives the title font and colours below and the
			// section-bar text colour in ProgressTask4.onPostExecute.
			CompanyName = (TextView) findViewById(R.id.Header);
		// Initialize the inflater
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		inflater1 = inflater;
		// Created before the Bundle check because the restore branch asks this instance whether
		// the cart is already empty.
		addtoMyOrder=new FoodOrderAddtoMyOrder();
		// A non-null Bundle means the system is recreating the screen; only then are the values
		// written by onSaveInstanceState used, and the Intent extras are not read at all.
		if (savedInstanceState != null) {
			System.out.println("Inside SavedInstance Condition");
			cname = savedInstanceState.getString(KEY_COMPANYNAME);
			AppName = savedInstanceState.getString(KEY_APPNAME);

			// Grab userId, firstname, lastname, Email from last SavedInstance
			userId = savedInstanceState.getString(KEY_USERID);
			firstName = savedInstanceState.getString(KEY_FIRSTNAME);

			lastName = savedInstanceState.getString(KEY_LASTNAME);
			emailid = savedInstanceState.getString(KEY_EMAIL);
			useraddid = savedInstanceState.getString(KEY_USERADDRID);
			// grab Employee email, emailid, name, addrid
			emp_user_id = savedInstanceState.getString("EMPLOYEEUSERID");
			emp_email_id = savedInstanceState.getString("EMPLOYEEMAILID");
			emp_name = savedInstanceState.getString("EMPLOYEENAME");
			emp_addr_id = savedInstanceState.getString("EMPLOYEEADDRID");
			logo = savedInstanceState.getString(KEY_COMPANYLOGO);
			GlobalClass.getInstance();
			ViewOnly = savedInstanceState.getString(KEY_VIEWONLY);
			
			// REORDER
			Cartsizevalue = savedInstanceState.getString("Cartsizevalue");
			ReOrder = savedInstanceState.getString("REORDER");
			
			
			// The cart lists are restored only when the cart is empty, so a cart that still holds
			// items is not replaced by the older snapshot. Each key here must match the one
			// written in onSaveInstanceState, and each raw ArrayList cast takes whatever list was
			// serialized under that key.
			if (addtoMyOrder.getItemName().isEmpty()) {
				addtoMyOrder.setStartTime((ArrayList) savedInstanceState
						.getSerializable("StartTime"));
				addtoMyOrder.setEndTime((ArrayList) savedInstanceState
						.getSerializable("EndTime"));
				addtoMyOrder.setItemprice((ArrayList) savedInstanceState
						.getSerializable("itemprice"));
				addtoMyOrder.setItemName((ArrayList) savedInstanceState
						.getSerializable("itemName"));
				addtoMyOrder.setItempid((ArrayList) savedInstanceState
						.getSerializable("itempid"));
				addtoMyOrder.setQuantity((ArrayList) savedInstanceState
						.getSerializable("quantity"));
				addtoMyOrder.setItemDesc((ArrayList) savedInstanceState
						.getSerializable("itemdesc"));
				addtoMyOrder.setimagetext((ArrayList) savedInstanceState
						.getSerializable("imagetext"));
				addtoMyOrder.setOprice((ArrayList) savedInstanceState
						.getSerializable("Oprice"));
				addtoMyOrder.setTimePeriodid((ArrayList) savedInstanceState
						.getSerializable("timePeriodId"));
				addtoMyOrder.setInstruction((ArrayList) savedInstanceState
						.getSerializable("instruction"));
				addtoMyOrder.setItem_details((ArrayList) savedInstanceState
						.getSerializable("item_details"));
				addtoMyOrder.setItem_choices_details((ArrayList) savedInstanceState
						.getSerializable("item_choices_details"));
			}
		} else {
			// Grab values passed from the previous Activity
			Intent in = getIntent();			
			PageName = in.getStringExtra(KEY_PAGENAME);
			cname = in.getStringExtra(KEY_COMPANYNAME);
			AppName = in.getStringExtra(KEY_APPNAME);
			// Grab userId, firstname, lastname, Email from last Activity
			userId = in.getStringExtra(KEY_USERID);
			
			System.out.println("USER ID " + userId);
			firstName = in.getStringExtra(KEY_FIRSTNAME);

			lastName = in.getStringExtra(KEY_LASTNAME);
			emailid = in.getStringExtra(KEY_EMAIL);

			useraddid = in.getStringExtra(KEY_USERADDRID);
			
			// Grab Employee email, emailid, name, addrid from last Activity
			emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
			emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
			emp_name = in.getStringExtra("EMPLOYEENAME");
			emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
			// The company id is read under the literal key "KEY_COMPANYID", not a constant, and
			// redirecttoAppmain and ProgressTask1 send it on under the same literal.
			CompanyId = in.getStringExtra("KEY_COMPANYID");
			logo = in.getStringExtra(KEY_COMPANYLOGO);
			AppId = in.getStringExtra(KEY_APPID);
			
			// Grab theme colours
			
			bgColor= in.getStringExtra(KEY_BGCOLOR);
			ForeColor=in.getStringExtra(KEY_FORECOLOR);
			HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
			bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
			
			// Grab Font Style, Font Size, FontWeight
			// for para
			FontSize = in.getStringExtra(KEY_FONTSIZE);
			FontStyle = in.getStringExtra(KEY_FONTSTYLE);
			FontWeight = in.getStringExtra(KEY_FONTWEIGHT);

			// for button
			ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
			ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);
			ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);
			
			// for header
			HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
			HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);
			HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
			
			// LocationId from the Intent is likewise overwritten from the "RestaurantName&Icon"
			// preferences after this block.
			LocationId = in.getStringExtra(KEY_LOCATIONID);
			
			// HOW TO SHOW LOGO OR TITLE
			LogoVisible = in.getStringExtra(KEY_LOGOVISIBLE);
			TitleVisible = in.getStringExtra(KEY_TITLEVISIBLE);
			ReOrder = in.getStringExtra("REORDER");
			Cartsizevalue = in.getStringExtra("Cartsizevalue");
			
			ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
			TabColor = in.getStringExtra(KEY_TABCOLOR);
			PageId = in.getStringExtra(KEY_PAGEID);
			GlobalClass.getInstance();
			ViewOnly = in.getStringExtra(KEY_VIEWONLY);
		}
		
		// Page styling from the "PageStyles" preferences takes precedence over anything read
		// above. Each getString has an "" default, so these fields hold text rather than null,
		// which the equalsIgnoreCase("") tests below rely on; "" means the setting is absent and
		// the matching styling step is skipped.
		SharedPreferences PageStyles = getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		String BgImage = PageStyles.getString("PageStylesBackgroundImageUrl", "");
		FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		ButtonHighlightColor = PageStyles.getString("PageStylesButtonHighlightColor", "");
		ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
		ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor", "");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		
		// ShowTitle and TitleBarColor are locals used only by the title-bar styling further down.
		ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
		String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");
		HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");
		
		// IconsEnable and ThemeStyle choose the home screen in redirecttoAppmain; AppName, AppId
		// and CompanyId replace whatever the Intent or Bundle provided, so every request made by
		// this screen uses the stored app ids.
		SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		IconsEnable = Homesettings.getString("IconsEnable", "");
		ThemeStyle = Homesettings.getString("ThemeStyle","");
		AppName = Homesettings.getString("AppName", "");
		AppId = Homesettings.getString("AppId", "");
		CompanyId = Homesettings.getString("CompanyId", "");
		
		// The location chosen elsewhere in the app; ProgressTask4, getDeliveryandTaxfee and
		// MenuCategoryAdapter all work with this LocationId.
		SharedPreferences locationidpref = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
		LocationId = locationidpref.getString("locationid", "");
		
		// The header always reads "Order", whatever company name arrived.
		CompanyName.setText("Order");
		System.out.println("PAGEID " + PageId);
		click = (TextView) findViewById(R.id.click);
		// The root view of the window, so a background set on it covers the whole screen rather
		// than one child view.
		root = ((View) bgColrview).getRootView();
		
		GlobalClass.getInstance();
		// The expandable list that ProgressTask4.onPostExecute fills with MenuCategoryAdapter and
		// whose expand and collapse it controls.
		lv = (ExpandableListView) findViewById(R.id.listview1);
		
		// Background image or colour
		
		if(!BgImage.equalsIgnoreCase("")) {
			try {
				InputStream is = (InputStream) new URL(BgImage).openStream();
				try {
					// createFromStream decodes the whole stream into a Drawable; the finally block
					// closes the stream even when decoding throws.
					Drawable d = Drawable.createFromStream(is, "src");
					root.setBackground(d);
				} finally {
					is.close();
				}
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			}
		} else if (!bgColor.equalsIgnoreCase("")) {
			// Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour and throws
			// IllegalArgumentException for anything else; nothing here catches it.
			root.setBackgroundColor(Color.parseColor(bgColor));
		} else {
			root.setBackgroundColor(Color.WHITE);
		}
		System.out.println("LocationId in food ordering " +LocationId);
		
		if(LocationId == null) {
			SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
			LocationId = preferences2.getString("locationid", LocationId);
		}
		
		System.out.println("LocationId in food ordering " +LocationId);
		
		Order = (Button) findViewById(R.id.orderbtn);
		cartimage = (ImageView) findViewById(R.id.cartimage);
		cartsize = (TextView) findViewById(R.id.cartsize);
		// White is the default count colour; the title styling below and
		// ProgressTask4.onPostExecute may replace it with the header or section-bar text colour.
		cartsize.setTextColor(Color.WHITE);
		
		// A second cart instance replaces the one made above. The count set here is the number of
		// item lines; onResume, which runs after onCreate, replaces it with the sum of quantities.
		// With two lines of quantity 2 and 3, onCreate writes 2 and onResume then shows 5.
		addtoMyOrder=new FoodOrderAddtoMyOrder();
		System.out.println("ITEM SIZE :"+addtoMyOrder.getItemName().size());
		cartsize.setText(String.valueOf(addtoMyOrder.getItemName().size()));
		
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.tabsLayout); 
		titlevisible = (LinearLayout) findViewById(R.id.title);
		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
		Button dbackbtn = (Button) findViewById(R.id.dbackbtn);
		
		
		// Three title cases: "true" shows the header with the title-bar colour, header font and
		// header text colour; any other non-empty value hides the header text; "" hides it too. In
		// both hidden cases the bar is filled with the page background colour when one is set, so
		// it blends with the page.
		if (!ShowTitle.equalsIgnoreCase("")) {
			if(ShowTitle.equalsIgnoreCase("true")){
				CompanyName.setVisibility(View.VISIBLE);
				if (!TitleBarColor.equalsIgnoreCase("")) {  
					// Two equal colour stops make the GradientDrawable paint a flat fill of
					// TitleBarColor.
					int colors[] = {Color.parseColor(TitleBarColor),Color.parseColor(TitleBarColor)};  					
					GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors); 
					titlevisible.setBackgroundDrawable(cd); 					
				}
				
				// Maps the configured header font name, matched case-insensitively, to a bundled
				// asset under fonts/. A name outside the six listed leaves font_typeface null, and
				// both texts keep their default typeface.
				String font_typeface = null;
				if (!HeaderFontStyle.equalsIgnoreCase("")) {
					if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
						font_typeface = "fonts/arial.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
						font_typeface = "fonts/courier new.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
						font_typeface = "fonts/georgia regular.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
						font_typeface = "fonts/times new roman regular.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
						font_typeface = "fonts/Trebuchet MS.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
						font_typeface = "fonts/verdana regular.ttf";
					}
					if (font_typeface != null) {
						// This local shadows the typeface2 field; the header font goes on the
						// header text and on the cart count, so the badge matches the title.
						Typeface typeface2 = Typeface.createFromAsset(getAssets(), font_typeface);
						CompanyName.setTypeface(typeface2);
						cartsize.setTypeface(typeface2);
					}
					
					
				}

				
				// The header text colour is applied to the count as well, replacing the white set
				// earlier.
				if (!HeaderTextColor.equalsIgnoreCase("")) {
					CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
					cartsize.setTextColor(Color.parseColor(HeaderTextColor));
				}
			} else {
				CompanyName.setVisibility(View.INVISIBLE);
				if (!bgColor.equalsIgnoreCase("")) { 
					int colors[] = {Color.parseColor(bgColor),Color.parseColor(bgColor)};
					GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors); 
					titlevisible.setBackgroundDrawable(cd); 
				}
				
			}
		} else {
			// An absent ShowTitle setting behaves like any value other than "true".
			CompanyName.setVisibility(View.INVISIBLE);
			
			if (!bgColor.equalsIgnoreCase("")) { 
				int colors[] = {Color.parseColor(bgColor),Color.parseColor(bgColor)};
				GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors); 
				titlevisible.setBackgroundDrawable(cd); 
			}
			
		}
		
		// FontStyle
		
		if (!FontStyle.equalsIgnoreCase("")) {

			if (FontStyle.equalsIgnoreCase("Arial")) {
				fontpath = "fonts/arial.ttf";
			} else if (FontStyle.equalsIgnoreCase("Courier New")) {
				fontpath = "fonts/courier new.ttf";
			} else if (FontStyle.equalsIgnoreCase("Georgia")) {
				fontpath = "fonts/georgia regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath = "fonts/times new roman regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath = "fonts/Trebuchet MS.ttf";
			} else if (FontStyle.equalsIgnoreCase("Verdana")) {
				fontpath = "fonts/verdana regular.ttf";
			}

			if (fontpath != null) {
				typeface = Typeface.createFromAsset(getAssets(), fontpath);
			}
			
		}
		
		// Back arrow in the title bar, with the same decision as onBackPressed. A positive count
		// means the cart holds items, so the user is sent to the themed home screen with the order
		// kept; a zero count closes this screen.
		tbackbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon",Context.MODE_PRIVATE);
				Restaurant = preferences2.getString("Restaurant", Restaurant);
				
				String cartsize_string = cartsize.getText().toString();
				// The count text is only ever written by this class from an int through
				// String.valueOf, so parseInt sees digits here; a count of 0 takes the finish
				// path.
				int cart_int = Integer.parseInt(cartsize_string);
				System.out.println("CART INT SIZE :"+cart_int);
				if(cart_int>0)
				redirecttoAppmain();
				else
					finish();
			}
		});
		
		ImageView view = (ImageView) findViewById(R.id.dlogo);
		
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// Today's date is formatted as yyyy-MM-dd and handed to getweekDay, which splits it back
		// into year, month and day to find the weekday name.
		String formattedDate = df.format(c.getTime());

		int year1 = c.get(Calendar.YEAR);
		int month1 = c.get(Calendar.MONTH);
		int day1 = c.get(Calendar.DAY_OF_MONTH);
		
		System.out.println("CHECK DATE " + formattedDate);
		
		String strDate = formattedDate; 
		System.out.println("strDate " + strDate);
		
		// week holds an English weekday name from Sunday to Saturday; getOrderStatus compares it
		// with the WeekDay tag sent by the service.
		week = getweekDay(strDate);
		System.out.println("week in FoodOrdering" +week);
		
		// The menu load starts here on a background thread. Its onPostExecute runs on the UI
		// thread, which is busy with onCreate until it returns, so the adapter is attached only
		// after the rest of this method has run.
		new ProgressTask4().execute();
		
		// The Order button is styled only when a button colour exists: a solid fill with 4 px
		// rounded corners, the button text colour, then optionally a shadow drawable from
		// ButtonShadow that replaces the fill, and an opacity animation built from ButtonOpacity.
		if(!TabColor.equalsIgnoreCase("")) {
     		
			int colors[] = {Color.parseColor(TabColor),Color.parseColor(TabColor)};  					
			GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,colors); 
			gradient.setShape(GradientDrawable.RECTANGLE);
			gradient.setCornerRadius(4.0f); 
			Order.setBackgroundDrawable(gradient); 
			if (!ButtonTextColor.equalsIgnoreCase("")) {
				Order.setTextColor(Color.parseColor(ButtonTextColor));
			}
			// A shadow colour of "NoShadow" is treated like no setting at all.
			if(ButtonShadowColor != null) {
				if (!ButtonShadowColor.equalsIgnoreCase("") && !ButtonShadowColor.equalsIgnoreCase("NoShadow")) {
					ButtonShadow but = new ButtonShadow();
					Order.setBackgroundDrawable(but.ButtonShadow(TabColor, ButtonShadowColor));
				}
			}
			
			// ButtonOpacity must parse as a float; Float.parseFloat throws NumberFormatException
			// for any other text, and nothing here catches it.
			if(ButtonOpacity != null) {
				if (!ButtonOpacity.equalsIgnoreCase("")) {
					ButtonShadow but = new ButtonShadow();
					Order.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity)));
				}
			}
			
		}

		// Press feedback drawn by hand: touch-down paints the highlight colour, touch-up restores
		// the selector background tinted with TabColor. Returning false leaves the event
		// unconsumed, so the button's own touch handling still runs.
		Order.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					if(ButtonHighlightColor != null) {
						if(!ButtonHighlightColor.equalsIgnoreCase("")) {
							Order.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
						}
					}
					
				}
				else if(event.getAction() == MotionEvent.ACTION_UP) {
					
						// The restore on touch-up happens only when a button colour exists; with
						// no TabColor the highlight colour painted on touch-down stays.
						if(!TabColor.equalsIgnoreCase("")) {
							
							if (!ButtonTextColor.equalsIgnoreCase("")) {
								Order.setTextColor(Color.parseColor(ButtonTextColor));
							}
				        	
				        	// The selector resource is set again before tinting because the
				        	// touch-down step replaced the background with a plain colour.
				        	Order.setBackgroundResource(R.drawable.sample_btn_selector);
				        	GradientDrawable drawable = (GradientDrawable) Order.getBackground();
				        	drawable.setColor(Color.parseColor(TabColor));
						}
						
					}
				
				return false;
			}
			
		});
		
		// Cart icon: with no items it only shows a toast; otherwise it goes to checkout through
		// ProgressTask1.
		cartimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (addtoMyOrder.getItemName().size() == 0) {
					Toast.makeText(FoodOrdering.this,
							"Please add items to your order", Toast.LENGTH_LONG).show();
				} else {
					// Removing LOCATIONID forgets which location last loaded its menu, so the next
					// ProgressTask4.onPostExecute compares LocationId with "" and can show the
					// no-menu toast again.
					SharedPreferences preferences1 = getSharedPreferences("LocationFoodOrder",Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences1.edit();
							 editor.remove("LOCATIONID").commit(); 
					// dialog1 has to exist before the task starts, because
					// ProgressTask1.onPreExecute shows it.
					dialog1 = new ProgressDialog(FoodOrdering.this,
							ProgressDialog.THEME_HOLO_LIGHT);
					dialog1.setCancelable(false);
					dialog1.setMessage("Loading ..");
					new ProgressTask1().execute();
				}
			}

		});
		
		
	}
	
	/**
	 * Recomputes the badge as the sum of all item quantities each time the screen comes to the
	 * front, so changes made on other screens show up here. An empty cart gives 0; a quantity
	 * string that is not an integer makes parseInt throw NumberFormatException.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		addtoMyOrder = new FoodOrderAddtoMyOrder();
		int CartSum = 0;
		for (int i = 0; i < addtoMyOrder.getItemQuant().size(); i++) {
			CartSum += Integer.parseInt(addtoMyOrder.getItemQuant().get(i));
		}
		cartsize.setText(String.valueOf(CartSum));
		
	}

	/**
	 * Writes identity and the whole cart into the Bundle under the keys the restore branch of
	 * onCreate reads. outState is cleared first and super is called last, so the framework's own
	 * view state is added after the clear and survives it.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		addtoMyOrder = new FoodOrderAddtoMyOrder();
		outState.clear();
		GlobalClass.getInstance();
		System.out.println("Inside SavedInstance method");
		outState.putString(KEY_COMPANYNAME, cname);
		outState.putString(KEY_APPNAME, AppName);

		// Save UserID, FirstName, LastName, Email from Last Activity
		outState.putString(KEY_USERID, userId);
		outState.putString(KEY_FIRSTNAME, firstName);
		outState.putString(KEY_LASTNAME, lastName);
		outState.putString(KEY_VIEWONLY, ViewOnly);
		
		outState.putString(KEY_EMAIL, emailid);
		outState.putString(KEY_USERADDRID, useraddid);

		// Save UserId, Name, Addrid for EMPLOYEE information
		outState.putString("EMPLOYEEUSERID", emp_user_id);
		outState.putString("EMPLOYEEMAILID", emp_email_id);
		outState.putString("EMPLOYEENAME", emp_name);
		outState.putString("EMPLOYEEADDRID", emp_addr_id);
		outState.putString(KEY_COMPANYLOGO, logo);
		
		outState.putString("REORDER", ReOrder);
		outState.putString("Cartsizevalue", Cartsizevalue);
		
		// Save data for AddtoMyOrder
		outState.putSerializable("StartTime", addtoMyOrder.getStartTime());
		outState.putSerializable("EndTime", addtoMyOrder.getEndTime());
		outState.putSerializable("itemprice", addtoMyOrder.getItemprice());
		outState.putSerializable("itemName", addtoMyOrder.getItemName());
		outState.putSerializable("itempid", addtoMyOrder.getItempid());
		outState.putSerializable("quantity", addtoMyOrder.getQuantity());
		outState.putSerializable("itemdesc",
				addtoMyOrder.getItemdesc());
		outState.putSerializable("imagetext",
				addtoMyOrder.getimagetext());
		outState.putSerializable("Oprice", addtoMyOrder.getOprice());
		outState.putSerializable("timePeriodId", addtoMyOrder.gettimePeriodId());

		outState.putSerializable("instruction",addtoMyOrder.getInstruction());
		outState.putSerializable("item_details", addtoMyOrder.getItem_details());
		outState.putSerializable("item_choices_details",addtoMyOrder.getItem_choices_details());
		 
		super.onSaveInstanceState(outState);
	}
	
	/** Function to get the value of week day **/
	private String getweekDay(String strDate) {
		// Returns the English weekday name for a yyyy-MM-dd string by splitting it on "-" and
		// setting a Calendar to that day. A string with fewer than three parts throws
		// ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException.
		String datesplit[] = strDate.split("-");
		int year1 = Integer.parseInt(datesplit[0]);
		int month1 = Integer.parseInt(datesplit[1]);
		// Calendar months start at 0, so a month part of "01" becomes 0 and "12" becomes 11.
		month1 = month1-1;
		int day1 = Integer.parseInt(datesplit[2]);
		
		Calendar cal = Calendar.getInstance();
		cal.set(year1,month1,day1);
		System.out.println();
		System.out.println(year1 + " " + month1 + " " + day1);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, the order of the chain below; for
		// example 4 yields "Wednesday".
		int weekday = cal.get(Calendar.DAY_OF_WEEK);
		System.out.println("weekday " +weekday);
		
		String dayOfTheWeek = null;
		
		if(weekday == 1) {
			dayOfTheWeek = "Sunday";
		} else if(weekday == 2) {
			dayOfTheWeek = "Monday";
		}else if(weekday == 3) {
			dayOfTheWeek = "Tuesday";
		}else if(weekday == 4) {
			dayOfTheWeek = "Wednesday";
		}else if(weekday == 5) {
			dayOfTheWeek = "Thursday";
		}else if(weekday == 6) {
			dayOfTheWeek = "Friday";
		}else if(weekday == 7) {
			dayOfTheWeek = "Saturday";
		}
		
		System.out.println(dayOfTheWeek);
		
		return dayOfTheWeek;
	}
	
	/**
	 * Back handling keyed on Cartsizevalue: "0" clears the cart through
	 * FoodOrderAddtoMyOrder.resetValues and then opens the themed home screen; null or any other
	 * value closes this screen without touching the cart.
	 */
	protected void redirecttoAppmainBack() {
		
		System.out.println("inside redirecttoAppmainBack");
		System.out.println("Cartsizevalue "+Cartsizevalue);
		
		if(Cartsizevalue!=null){
				if(Cartsizevalue.equalsIgnoreCase("0"))
				{
					FoodOrderAddtoMyOrder adapter = new FoodOrderAddtoMyOrder();
					adapter.resetValues();
					redirecttoAppmain();
				}
				else
				{
					
					finish();
				}
		}
		else
		{
			finish();
		}
		
	}
	
	//Method to redirect to other home activities
	protected void redirecttoAppmain() {
		// Opens the home screen that matches the configured theme and hands on identity, styling
		// and the current restaurant details. The restaurant values come from
		// "RestaurantName&Icon" with the current fields as defaults, so a missing preference keeps
		// what the field held. This method does not call finish().
		SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon",Context.MODE_PRIVATE);
		Restaurant = preferences2.getString("Restaurant", Restaurant);
		imgtxt = preferences2.getString("imgtxt", imgtxt);
		Line11 = preferences2.getString("Line1", Line11);
		citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
		miles = preferences2.getString("Miles", miles);
		openclose = preferences2.getString("openclose", openclose);
		// Every target receives "BackString" with this same value.
		String Value = "BackString";
		GlobalClass.getInstance();
		//Redirect to the themed home screen
		if (IconsEnable.equalsIgnoreCase("true")) {
						
			// With icons enabled, ThemeStyle picks the target class. The first five styles are
			// compared ignoring case and the rest exactly; a style matching none of them starts
			// nothing. Inside each style the identity picks one of three extra sets, and when
			// userId and emp_user_id are both non-null no case matches and nothing starts either.
			if (ThemeStyle.equalsIgnoreCase("IconView")) {
				//if call from employee side tab bar
				if (userId == null && emp_user_id != null) {
					// Employee case: only the EMPLOYEE* user id, email and name identify the
					// caller, and emp_addr_id is not forwarded; no user id, name, email or address
					// extras are put.
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeIconColorBg.class);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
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
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				} 
				//if call from user side tab bar
				else if (userId != null && emp_user_id == null) {
					// Signed-in user case: user id, names, email and address id go along in place
					// of the employee extras.
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeIconColorBg.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				} 
				//call for anonymous user on Back Button
				else if (userId == null && emp_user_id == null) {
					// Anonymous case: the user extras are put though they hold null, and only this
					// case adds "KEYFROM" with the value "FoodOrder". AppId and the company id are
					// put twice; the second put replaces the first with the same value.
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeIconColorBg.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("KEYFROM","FoodOrder");
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("openclose", openclose);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("LocationId", LocationId);
					in.putExtra("BackString", Value);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				}
		
			} else if(ThemeStyle.equalsIgnoreCase("ListView")) {
				//if call from employee side tab bar
				if (userId == null && emp_user_id != null) {
					// ListView style: the same three identity cases and extra sets, aimed at
					// BusinessHomeListColorBg.
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeListColorBg.class);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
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
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				} 
				//if call from user side tab bar
				else if (userId != null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeListColorBg.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
	
				}
				//call for anonymous user on Back Button
				else if (userId == null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeListColorBg.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("KEYFROM","FoodOrder");
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("openclose", openclose);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("LocationId", LocationId);
					in.putExtra("BackString", Value);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				}
			} else if(ThemeStyle.equalsIgnoreCase("TileView")) {
				//if call from employee side tab bar
				if (userId == null && emp_user_id != null) {
					// TileView style goes to BusinessHomeTileColorBg with the same extras.
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeTileColorBg.class);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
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
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				} 
				//if call from user side tab bar
				else if (userId != null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeTileColorBg.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
	
				}
				//call for anonymous user on Back Button
				else if (userId == null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeTileColorBg.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("KEYFROM","FoodOrder");
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("openclose", openclose);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("LocationId", LocationId);
					in.putExtra("BackString", Value);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				}
			} else if(ThemeStyle.equalsIgnoreCase("Scroll X")) {
				//if call from employee side tab bar
				if (userId == null && emp_user_id != null) {
					// Scroll X style targets BusinessHomeHorizontalLower.
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeHorizontalLower.class);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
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
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				} 
				//if call from user side tab bar
				else if (userId != null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeHorizontalLower.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
	
				}
				//call for anonymous user on Back Button
				else if (userId == null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeHorizontalLower.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("KEYFROM","FoodOrder");
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("openclose", openclose);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("LocationId", LocationId);
					in.putExtra("BackString", Value);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				}
				
			} else if(ThemeStyle.equalsIgnoreCase("Scroll XLower")) {
				//if call from employee side tab bar
				if (userId == null && emp_user_id != null) {
					// Scroll XLower lands on the same BusinessHomeHorizontalLower class as Scroll
					// X; only the ThemeStyle extra differs.
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeHorizontalLower.class);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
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
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				} 
				//if call from user side tab bar
				else if (userId != null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeHorizontalLower.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
	
				}
				//call for anonymous user on Back Button
				else if (userId == null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							BusinessHomeHorizontalLower.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("KEYFROM","FoodOrder");
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("openclose", openclose);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("LocationId", LocationId);
					in.putExtra("BackString", Value);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				}
				
			} else if(ThemeStyle.equals("TileviewwithLogoandbigbutton")) {
				
				//if call from employee side tab bar
				if (userId == null && emp_user_id != null) {
					// From here on the style names are compared with equals, so their case must
					// match exactly.
					Intent in = new Intent(getApplicationContext(),
							TileviewwithLogoandbigbutton.class);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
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
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				} 
				//if call from user side tab bar
				else if (userId != null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							TileviewwithLogoandbigbutton.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
	
				}
				//call for anonymous user on Back Button
				else if (userId == null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							TileviewwithLogoandbigbutton.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("KEYFROM","FoodOrder");
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("openclose", openclose);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("LocationId", LocationId);
					in.putExtra("BackString", Value);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				}
				
			} else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
				//if call from employee side tab bar
				if (userId == null && emp_user_id != null) {
					// Exact-name style with its own home class,
					// TileviewwithLogoandbigbuttonforBurgerEm, and the same three identity cases.
					Intent in = new Intent(getApplicationContext(),
							TileviewwithLogoandbigbuttonforBurgerEm.class);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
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
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				} 
				//if call from user side tab bar
				else if (userId != null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							TileviewwithLogoandbigbuttonforBurgerEm.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
	
				}
				//call for anonymous user on Back Button
				else if (userId == null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							TileviewwithLogoandbigbuttonforBurgerEm.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("KEYFROM","FoodOrder");
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("openclose", openclose);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("LocationId", LocationId);
					in.putExtra("BackString", Value);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				}
				
			}  else if(ThemeStyle.equals("ListViewWithoutIcon") || ThemeStyle.equals("ListViewWithoutLogo"))  {
				//if call from employee side tab bar
				if (userId == null && emp_user_id != null) {
					// Two style names, ListViewWithoutIcon and ListViewWithoutLogo, share the
					// ListViewWithoutIcon screen.
					Intent in = new Intent(getApplicationContext(),
							ListViewWithoutIcon.class);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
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
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				} 
				//if call from user side tab bar
				else if (userId != null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							ListViewWithoutIcon.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
	
				}
				//call for anonymous user on Back Button
				else if (userId == null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							ListViewWithoutIcon.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("KEYFROM","FoodOrder");
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("openclose", openclose);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("LocationId", LocationId);
					in.putExtra("BackString", Value);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				}
				
			} else if(ThemeStyle.equals("TileViewwithLogo")) {
				//if call from employee side tab bar
				if (userId == null && emp_user_id != null) {
					// Last icon style, TileViewwithLogo; any other ThemeStyle value falls through
					// without starting an activity.
					Intent in = new Intent(getApplicationContext(),
							TileViewwithLogo.class);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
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
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				} 
				//if call from user side tab bar
				else if (userId != null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							TileViewwithLogo.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("openclose", openclose);
					in.putExtra("BackString", Value);
					in.putExtra("LocationId", LocationId);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
	
				}
				//call for anonymous user on Back Button
				else if (userId == null && emp_user_id == null) {
					Intent in = new Intent(getApplicationContext(),
							TileViewwithLogo.class);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
					in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("KEYFROM","FoodOrder");
					in.putExtra("Restaurant", Restaurant);
					in.putExtra("imgtxt", imgtxt);
					in.putExtra("Line1", Line11);
					in.putExtra("openclose", openclose);
					in.putExtra("citysatarzip", citysatarzip);
					in.putExtra("Miles", miles);
					in.putExtra("LocationId", LocationId);
					in.putExtra("BackString", Value);
					in.putExtra("REORDER", ReOrder);
					in.putExtra("ThemeStyle", ThemeStyle);
					startActivity(in);
				}
				
			}
		} else {
			//Redirect to Normal Home Screen
			//if call from employee side tab bar
			if(userId == null && emp_user_id != null)
			{
				// Icons disabled, which includes an IconsEnable of "" when the preference is
				// missing: every style goes to BusinessHomeList, split by the same three identity
				// cases.
				Intent in = new Intent(getApplicationContext(),
						BusinessHomeList.class);
				in.putExtra("EMPLOYEEUSERID", emp_user_id);
				in.putExtra("EMPLOYEEMAILID", emp_email_id);
				in.putExtra("EMPLOYEENAME", emp_name);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra("KEY_COMPANYID", CompanyId);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra(KEY_FORECOLOR, ForeColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_BGCOLOR, bgColor);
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
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra("Restaurant", Restaurant);
				in.putExtra("imgtxt", imgtxt);
				in.putExtra("Line1", Line11);
				in.putExtra("citysatarzip", citysatarzip);
				in.putExtra("Miles", miles);
				in.putExtra("openclose", openclose);
				in.putExtra("BackString", Value);
				in.putExtra("LocationId", LocationId);
				in.putExtra("REORDER", ReOrder);
				in.putExtra("ThemeStyle", ThemeStyle);
				startActivity(in);
			}
			//if call from user side tab bar
			else if(userId != null && emp_user_id == null)
			{
				// User case for BusinessHomeList, with the same extras as the themed user
				// branches.
				Intent in = new Intent(getApplicationContext(),
						BusinessHomeList.class);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra("KEY_COMPANYID", CompanyId);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_BGCOLOR, bgColor);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FORECOLOR, ForeColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra("Restaurant", Restaurant);
				in.putExtra("imgtxt", imgtxt);
				in.putExtra("Line1", Line11);
				in.putExtra("citysatarzip", citysatarzip);
				in.putExtra("Miles", miles);
				in.putExtra("openclose", openclose);
				in.putExtra("BackString", Value);
				in.putExtra("LocationId", LocationId);
				in.putExtra("REORDER", ReOrder);
				in.putExtra("ThemeStyle", ThemeStyle);
				startActivity(in);
			}
			//call for anonymous user on Back Button
			else if(userId == null && emp_user_id == null)
			{
				// Anonymous case for BusinessHomeList: the extras are put in a different order and
				// AppId and the company id are put twice, but the resulting set of keys matches
				// the anonymous themed branches.
				Intent in = new Intent(getApplicationContext(),
						BusinessHomeList.class);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra("KEY_COMPANYID", CompanyId);
				in.putExtra("KEYFROM","FoodOrder");
				in.putExtra("Restaurant", Restaurant);
				in.putExtra("imgtxt", imgtxt);
				in.putExtra("Line1", Line11);
				in.putExtra("openclose", openclose);
				in.putExtra("citysatarzip", citysatarzip);
				in.putExtra("Miles", miles);
				in.putExtra("LocationId", LocationId);
				in.putExtra("BackString", Value);
				in.putExtra("REORDER", ReOrder);
				in.putExtra(KEY_USERID, userId);
				in.putExtra(KEY_FIRSTNAME, firstName);
				in.putExtra(KEY_LASTNAME, lastName);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra(KEY_USERADDRID, useraddid);
				in.putExtra(KEY_COMPANYLOGO, logo);
				in.putExtra("KEY_COMPANYID", CompanyId);
				in.putExtra(KEY_COMPANYNAME, cname);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_BGCOLOR, bgColor);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);
				in.putExtra(KEY_FORECOLOR, ForeColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);
				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				in.putExtra("ThemeStyle", ThemeStyle);
				startActivity(in);
			}
			
		}
	}

		/**
		 * Replaces the default back behaviour, since super.onBackPressed is not called: the screen
		 * either finishes here or stays open while redirecttoAppmain starts the home screen.
		 * setValues is called on a fresh FoodOrderListAdapter first; then a non-zero badge sends
		 * the user home with the cart kept, and zero finishes.
		 */
		@Override
		public void onBackPressed() {
			FoodOrderListAdapter adapter=new FoodOrderListAdapter(this);
			adapter.setValues();
			SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon",Context.MODE_PRIVATE);
			Restaurant = preferences2.getString("Restaurant", Restaurant);
			
			// The badge text is the decision input, so it reflects the quantity sum last written
			// by onResume.
			String cartsize_string = cartsize.getText().toString();
			int cart_int = Integer.parseInt(cartsize_string);
			System.out.println("CART INT SIZE :"+cart_int);
			if(cart_int>0)
			redirecttoAppmain();
			else
				finish();
		}

		
		/**
		 * Checkout hand-off: shows dialog1, waits four seconds on a worker thread, then on the UI
		 * thread dismisses the dialog and starts SubmitOrder with identity, styling, LocationId,
		 * REORDER and ViewOnly. No data is loaded during the wait, and the cart lists are not put
		 * in the Intent.
		 */
		class ProgressTask1 extends AsyncTask<Void, Void, Void> {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog1.show();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				
				try {
					// 4000 ms of sleep; an interrupt ends the wait early and only prints the stack
					// trace before the hand-off goes ahead.
					Thread.sleep(4000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				 dialog1.dismiss();
				// A fresh cart instance is used here only to print the order's names, ids, prices,
				// quantities and time-period ids before leaving.
				FoodOrderAddtoMyOrder addtoMyOrder=new FoodOrderAddtoMyOrder();
				System.out.println("ITEM NAMES :"+addtoMyOrder.getItemName());
				System.out.println("ITEM ID :"+addtoMyOrder.getItempid());
				System.out.println("ITEM PRICE :"+addtoMyOrder.getItemprice());
				System.out.println("ITEM Quantity :"+addtoMyOrder.getQuantity());
				System.out.println("ITEM TimePeriodId :"+addtoMyOrder.gettimePeriodId());
				
				Intent in1 = new Intent(context,
					SubmitOrder.class);
				// ""+KEY_COMPANYNAME is the same string as the constant itself; the concatenation
				// changes nothing.
				in1.putExtra((""+KEY_COMPANYNAME), cname);
				in1.putExtra("EMPLOYEEUSERID", emp_user_id);
				in1.putExtra("EMPLOYEENAME", emp_name);
				in1.putExtra("EMPLOYEEMAILID", emp_email_id);
				in1.putExtra(KEY_USERID, userId);
				in1.putExtra(KEY_FIRSTNAME, firstName);
				in1.putExtra(KEY_LASTNAME, lastName);
				in1.putExtra(KEY_EMAIL, emailid);
				in1.putExtra((""+KEY_COMPANYLOGO), logo);
				in1.putExtra((""+KEY_USERADDRID), useraddid);
				in1.putExtra("KEY_COMPANYID", CompanyId);
				in1.putExtra(KEY_PAGENAME, PageName);
				in1.putExtra(KEY_APPID, AppId);
				in1.putExtra(KEY_BGCOLOR, bgColor);
				in1.putExtra(KEY_FORECOLOR, ForeColor);
				in1.putExtra(KEY_APPNAME, AppName);
				in1.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in1.putExtra(KEY_TABCOLOR, TabColor);
				in1.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
				
				in1.putExtra(KEY_FONTSIZE, FontSize);
				in1.putExtra(KEY_FONTSTYLE, FontStyle);
				in1.putExtra(KEY_FONTWEIGHT, FontWeight);
				in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in1.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in1.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
				in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in1.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in1.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in1.putExtra(KEY_LOCATIONID, LocationId);
				in1.putExtra("REORDER", ReOrder);
				in1.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in1.putExtra(KEY_LOGOVISIBLE, LogoVisible);
				// ViewOnly carries the value last written by ProgressTask4 from a category node,
				// otherwise the one from the Intent or Bundle.
				in1.putExtra(KEY_VIEWONLY, ViewOnly);
				startActivity(in1);
				
					
			}

			
		}
		
		/**
		 * Loads the items of the category mMenuId from the service into the caller's list and
		 * caches every item in a per-company preference file, so the same list can be rebuilt
		 * offline or after a service error. onPreExecute shows and onPostExecute dismisses the
		 * dialog field, so that field must hold a dialog before execute() is called.
		 */
		class ProgressTask extends AsyncTask<Void, Void, Void> {
			ArrayList<HashMap<String, String>> sublist1 = new ArrayList<HashMap<String, String>>();
			AlertDialog.Builder alertDialogBuilder2;
			
			/**
			 * sublist1 is replaced by the caller's list, so items are appended to that list object
			 * and the caller sees them once the task has run.
			 */
			public ProgressTask(ArrayList<HashMap<String, String>> sublist){
				sublist1 = sublist;
				
				// Above SDK level 11 the builder gets the light Holo dialog theme; older devices
				// use the default theme.
				if (sdkVersion > 11) {
					alertDialogBuilder2 = new AlertDialog.Builder(
							context, AlertDialog.THEME_HOLO_LIGHT);
				}
				else
				{
					alertDialogBuilder2 = new AlertDialog.Builder(context);	
				}
				
			}
			

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog.show();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				/**** Initialize the inlayout ****/
				view = inflater1
						.inflate(R.layout.foodorder_menu_alert_list, null);
				lv1 = (ListView) view.findViewById(R.id.menu_list);
				try {
					// Online: fetch from the service; offline: rebuild from the cache written on
					// an earlier successful run.
					if (isInternetOn()) {
						/**** Initialize xml parser,http client to process on xml request & response ****/
						XMLParser parser = new XMLParser();
						HttpClient httpClient = new DefaultHttpClient();

						/**** Creating  xml request : How xml soap request is build ****/
						String requestXml = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetCategoryItemsByCategoryId</GetAction><Id>"
								+ mMenuId
								+ "</Id></GetMobileAppRequest>";
						HttpPost httpPost = new HttpPost(
								"https://services.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
						// The query string carries the API key, so only the path is logged
						Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
						
						StringEntity entity = new StringEntity(requestXml,
								"UTF-8");
						entity.setContentType("text/xml");
						httpPost.setHeader("Content-Type",
								"application/xml;charset=UTF-8");
						httpPost.setEntity(entity);
						// The XML request goes out as a POST body; the status line is logged and
						// the response body is parsed into a DOM.
						HttpResponse response = httpClient.execute(httpPost);
						Log.i("WCFS", response.getStatusLine().toString());
						/**** Response is receiving from xml file ****/
						String responseXml = EntityUtils.toString(response
								.getEntity());
							/**** Get the root element of the response ****/
							Element xmlRoot = parser.getDomElement(responseXml)
									.getDocumentElement();
							// Each restuarantMenuList element's child nodes are the items; every
							// child is cast to Element and read field by field.
							NodeList lists = xmlRoot
									.getElementsByTagName("restuarantMenuList");
							System.out.println(lists.getLength());

							for (int i = 0; i < lists.getLength(); i++) {
								NodeList idList = lists.item(i).getChildNodes();
								System.out.println(idList.getLength());
								if (idList.getLength() != 0) {

									/**** Looping from list i.e father to its inner nodes****/
									for (int j = 0; j < idList.getLength(); j++) {
										// A new map per item, because sublist1 holds references
										// and reusing one map would make every entry show the last
										// item.
										map1 = new HashMap<String, String>();
										/**** Dom node is catches value one by one ****/
										Element child = (Element) idList.item(j);
										
										map1.put(KEY_MENUITEMDESCRIPTION, parser
														.getValue(child,
																"Description"));
										System.out.println("KEY_MENUITEMDESCRIPTION "
												+ parser.getValue(child,
														"Description"));
										
										map1.put(KEY_MENUITEMIMAGE, parser
												.getValue(child,
														"Image"));
										System.out.println("KEY_MENUITEMIMAGE "
												+ parser.getValue(child,
														"Image"));
										
										map1.put(KEY_MENUITEMNAME, parser
														.getValue(child,
																"Name"));
										System.out.println("KEY_MENUITEMNAME "
												+ parser.getValue(child,
														"Name"));
										
										map1.put(KEY_MENUITEMPRICE, parser
												.getValue(child,
														"Price"));
										System.out.println("KEY_MENUITEMPRICE "
												+ parser.getValue(child,
														"Price"));
										
										map1.put(KEY_MENUITEMID, parser
												.getValue(child,
														"Id"));
										System.out.println("KEY_MENUITEMID "
												+ parser.getValue(child,
														"Id"));
										
										Menuitemdesc = parser.getValue(
												child, (""+KEY_MENUITEMDESCRIPTION))
												.toString();
										
										MenuditemImage = parser.getValue(child, (""+KEY_MENUITEMIMAGE)).toString();		    							
										
										Menuditemname = parser.getValue(child, (""+KEY_MENUITEMNAME))
				    							.toString();
				    					
										Menuditemprice = parser.getValue(child, (""+KEY_MENUITEMPRICE))
				                                .toString();
										
										Menuditemid = parser.getValue(child, (""+KEY_MENUITEMID)).toString();
				                                
										
										
										// Hashmap sublist is added to list
										sublist1.add(map1);
										// After each item the whole list so far is rewritten to
										// preferences named CompanyId + "restuarantMenuList", with
										// ListLength and index-suffixed keys. With three items the
										// file ends with ListLength 3 and Menuitemdesc0 to
										// Menuitemdesc2, and the same for image, name, price and
										// id.
										SharedPreferences preferences = getSharedPreferences(CompanyId+""+"restuarantMenuList", Context.MODE_PRIVATE);
										SharedPreferences.Editor editor = preferences.edit();
										editor.putInt("ListLength",
												sublist1.size());
										for (int k = 0; k < sublist1.size(); k++) {
											editor.putString(
													"Menuitemdesc" + k,
													sublist1.get(k).get(
															KEY_MENUITEMDESCRIPTION));
											editor.putString(
													"MenuditemImage" + k,
													sublist1.get(k).get(KEY_MENUITEMIMAGE));
											editor.putString(
													"Menuditemname" + k,
													sublist1.get(k).get(KEY_MENUITEMNAME));
											editor.putString(
													"Menuditemprice" + k,
													sublist1.get(k).get(KEY_MENUITEMPRICE));
											editor.putString(
													"Menuditemid" + k,
													sublist1.get(k).get(KEY_MENUITEMID));
											
										}
										// Committing inside the loop writes the file once per
										// item; the last commit holds the complete list.
										editor.commit();
									}
								} 

								
							}

					} else {
						// Offline rebuild from the same file. A missing ListLength gives 0 and so
						// an empty list.
						SharedPreferences preferences = getSharedPreferences(CompanyId+""+"restuarantMenuList", Context.MODE_PRIVATE);
						int listlen = preferences.getInt("ListLength", 0);
						CompanyId = preferences.getString("CompanyId",
								CompanyId);
						String Menuitemdesc;
						String MenuditemImage;
						String Menuditemname;
						String Menuditemprice;
						String Menuditemid;

						for (int j = 0; j < listlen; j++) {
							HashMap<String, String> map1 = new HashMap<String, String>();

							// Each lookup's default is the key name itself, so an index with no
							// stored value yields text such as "Menuditemname2" instead of null.
							Menuitemdesc = "Menuitemdesc" + j;
							Menuitemdesc = preferences.getString(
									"Menuitemdesc" + j, Menuitemdesc);
							MenuditemImage = "MenuditemImage" + j;
							MenuditemImage = preferences.getString(
									"MenuditemImage" + j, MenuditemImage);	
							Menuditemname = "Menuditemname" + j;
							Menuditemname = preferences.getString("Menuditemname"
			                                		+ j, Menuditemname);		    		
							Menuditemprice = "Menuditemprice" + j;
							Menuditemprice = preferences.getString(
									"Menuditemprice" + j, Menuditemprice);
							Menuditemid = "Menuditemid" + j;
							Menuditemid = preferences.getString(
									"Menuditemid" + j, Menuditemid);

							map1.put(KEY_MENUITEMDESCRIPTION, Menuitemdesc);
							map1.put(KEY_MENUITEMIMAGE, MenuditemImage);
							map1.put(KEY_MENUITEMNAME, Menuditemname);
							map1.put(KEY_MENUITEMPRICE, Menuditemprice);
							map1.put(KEY_MENUITEMID, Menuditemid);

							sublist1.add(map1);
							
						}
					}
				} catch (Exception e) {
					// Any failure in the online path, including a parse or cast error, falls back
					// to the cache. sublist1 is not cleared first, so items parsed before the
					// failure stay and the cached items are appended after them.
					e.printStackTrace();
					System.out.println("Service error");
					SharedPreferences preferences = getSharedPreferences(CompanyId+""+"restuarantMenuList", Context.MODE_PRIVATE);
					int listlen = preferences.getInt("ListLength", 0);
					CompanyId = preferences.getString("CompanyId", CompanyId);
					String Menuitemdesc;
					String MenuditemImage;
					String Menuditemname;
					String Menuditemprice;
					String Menuditemid;

					for (int j = 0; j < listlen; j++) {
						HashMap<String, String> map1 = new HashMap<String, String>();

						Menuitemdesc = "Menuitemdesc" + j;
						Menuitemdesc = preferences.getString("Menuitemdesc" + j,
								Menuitemdesc);
						MenuditemImage = "MenuditemImage" + j;
						MenuditemImage = preferences.getString("MenuditemImage"
								+ j, MenuditemImage);		    		
						Menuditemname = "Menuditemname" + j;
						Menuditemname = preferences.getString("Menuditemname"
		                                		+ j, Menuditemname);	
						Menuditemprice = "Menuditemprice" + j;
						Menuditemprice = preferences.getString("Menuditemprice"
								+ j, Menuditemprice);
						Menuditemid = "Menuditemid" + j;
						Menuditemid = preferences.getString("Menuditemid" + j,
								Menuditemid);

						map1.put(KEY_MENUITEMDESCRIPTION, Menuitemdesc);
						map1.put(KEY_MENUITEMIMAGE, MenuditemImage);
						map1.put(KEY_MENUITEMNAME, Menuditemname);
						map1.put(KEY_MENUITEMPRICE, Menuditemprice);
						map1.put(KEY_MENUITEMID, Menuditemid);

						sublist1.add(map1);
					}
				}
				
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				dialog.dismiss();
			}

			// CHECK INTERNET
			private boolean isInternetOn() {
				// Starts true and turns false only when Wi-Fi, then mobile, then the active
				// network each report no connection; a null NetworkInfo counts as not connected.
				boolean connected = true;
				ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

				// Wifi first, then mobile, then whatever network is active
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
		}
		
		
		/**
		 * Reports whether a running process with this app's uid has foreground importance, by
		 * walking the list from ActivityManager.getRunningAppProcesses; it returns at the first
		 * such process.
		 */
		private boolean isAppForground() {
			ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
			Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
			while (i.hasNext()) {
				ActivityManager.RunningAppProcessInfo info = i.next();
				if (info.uid == getApplicationInfo().uid
						&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Same three checks as the one inside ProgressTask, written the other way round: starts
		 * false and becomes true at the first connected network. ProgressTask4 has no method of
		 * its own with this name, so its call resolves to this one.
		 */
		private boolean isInternetOn() {
			boolean connected = false;
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (ni != null) {
				if (ni.isConnected())
					connected = true;
			}

			if (!connected) {
				ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (ni != null) {
					if (ni.isConnected())
						connected = true;
				}
			}

			if (!connected) {
				ni = cm.getActiveNetworkInfo();
				if (ni != null) {
					if (ni.isConnected()) {
						connected = true;
					}
				}
			}
			return connected;
		}
		
		// DELIVERY FEE OF LOCATION
		public void getDeliveryandTaxfee(String parlocationId) {
			
			// Fetches the order settings of one location into DeliveryFee, AcceptDelivery and
			// AcceptPickupFoodOrders. The HTTP call runs on the calling thread, which in this
			// class is ProgressTask4's worker. If the response has no OrdersSettingsListByAppId
			// element, or the call fails, the three fields keep whatever they held, null at first.
			XMLParser parser = new XMLParser();

			/**** Initialize http client to process on SOAP request****/
			HttpClient httpClient = new DefaultHttpClient();

			/**** Creating  xml request : How xml soap request is build ****/
			String requestXml = "<GetOrderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetOrdersSettingsbyLocationId</GetAction><LocationId>"
					+ parlocationId + "</LocationId></GetOrderRequest>";
			HttpPost httpPost = new HttpPost(
					"https://services.example/Services/OrderService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

			// The query string carries the API key, so only the path is logged
			Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
			StringEntity entity1 = null;
			try {
				// StringEntity throws UnsupportedEncodingException only for an unknown charset
				// name, and every Java platform supports UTF-8.
				entity1 = new StringEntity(requestXml, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			entity1.setContentType("text/xml");
			httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
			httpPost.setEntity(entity1);

			try {
				// Only protocol and I/O errors are caught here; any other exception, such as a
				// ClassCastException from the Element casts, propagates to the caller.
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());

				/**** Response is receiving from xml file ****/
				String response1 = EntityUtils.toString(response.getEntity());
		
					/**** Get the root element of the response ****/
					Element root1 = parser.getDomElement(response1).getDocumentElement();
					NodeList xmlChildern = root1.getElementsByTagName("OrdersSettingsListByAppId");
					System.out.println(xmlChildern.getLength());
					
					if (xmlChildern != null) {
					   for (int i = 0; i < xmlChildern.getLength(); i++) {
						NodeList idList = xmlChildern.item(i).getChildNodes();
						System.out.println(idList.getLength());
						
						// An element with no children clears all three settings, and with them
						// null ProgressTask4 puts no ViewOnly entry into the category maps.
						if(idList.getLength() == 0) {
							DeliveryFee = null;
							AcceptDelivery = null;
							AcceptPickupFoodOrders = null;
						}
					   // Each child overwrites the three fields, so with several children the last
					   // one's settings win.
					   for (int j = 0; j < idList.getLength(); j++) {
						
							 /**** Dom node is catches value one by one ****/
							  Element child = (Element) idList.item(j);
							  
							  AcceptDelivery = parser.getValue(child, (""+KEY_ACCEPTDELIVERY));
							  System.out.println("KEY_ACCEPTDELIVERY "+ parser.getValue(child, (""+KEY_ACCEPTDELIVERY)));
							  
							  AcceptPickupFoodOrders = parser.getValue(child, (""+KEY_ACCEPTPICKUP));
							  System.out.println("KEY_ACCEPTPICKUP "+ parser.getValue(child, (""+KEY_ACCEPTPICKUP)));
							  DeliveryFee = parser.getValue(child, (""+KEY_DELIVERYFEE));
							  System.out.println("KEY_DELIVERYFEE "+ parser.getValue(child, (""+KEY_DELIVERYFEE)));
							  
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
		 * Loads the menu categories for LocationId and the app's menu colours, then builds the
		 * expandable list. Whether it calls the service or reads the cached copy depends on the
		 * first comma-separated entry of "MenuRefreshStatusList", read right after
		 * RefreshClass.MenuRefreshCheck has run for this location.
		 */
		class ProgressTask4 extends AsyncTask<Void, Void, Void> {
			// for grouplist view
			List<String> listDataHeader = new ArrayList<String>();
			List<String> listMenuID = new ArrayList<String>();
			List<String> listDataHeader1 = new ArrayList<String>();
			List<String> listDataHeaderId = new ArrayList<String>();
			
			 List<String> categorytimes = new ArrayList<String>();
			 List<String> listDataTimePeriodId = new ArrayList<String>();
			 List<String> listDataViewonly = new ArrayList<String>();
			 
			 List<String> workingtimes = new ArrayList<String>();
			 List<String> workingtimes2 = new ArrayList<String>();
			 /**
			  * Set to 1 when a restuarantMenuList element has no children; onPostExecute uses it
			  * for the no-menu toast.
			  */
			 int count1;
			HashMap<String, ArrayList<HashMap<String, String>>> listDataChild = new HashMap<String, ArrayList<HashMap<String, String>>>();
			
			Dialog dialog4;
			/**
			 * len is the child count of the last MenuColorsList element seen.
			 */
			int len, repeatcount = 0;
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				
			 // A plain Dialog with the shared dialog layout; it cannot be cancelled, so the user
			 // waits until onPostExecute dismisses it.
			 dialog4 = new Dialog(FoodOrdering.this);
			 
			dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);	
			dialog4.setContentView(R.layout.dialog);
			dialog4.setCancelable(false);
			 TextView tv = (TextView) dialog4.findViewById(R.id.textView7);
			 tv.setText("Loading Menu..");
			dialog4.show();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				
				// Delivery settings are loaded first because the view-only decision for each
				// category below reads AcceptDelivery and AcceptPickupFoodOrders.
				getDeliveryandTaxfee(LocationId);
				SharedPreferences preferences1 = getSharedPreferences("LocationFoodOrder",Context.MODE_PRIVATE);
				String mylocationid = preferences1.getString("LOCATIONID", "");
				
				RefreshClass gs = new RefreshClass();
				gs.MenuRefreshCheck(FoodOrdering.this, LocationId);
					
				SharedPreferences RefreshValue = FoodOrdering.this.getSharedPreferences("MenuRefreshCheck", Context.MODE_PRIVATE);
				String SplashRefreshStatusList = RefreshValue.getString("MenuRefreshStatusList", "");

				// The status list is split on commas and only the first entry is used. An empty
				// preference splits into one "" entry, which takes the cached path; "true,false"
				// takes the refresh path.
				String SplashRefreshStatusList1[] = SplashRefreshStatusList.split(",");
				System.out.println("SplashRefreshStatusList1[0] " +SplashRefreshStatusList1[0]);
						
				if(SplashRefreshStatusList1[0].equalsIgnoreCase("true")) {
					
					// The list is emptied before fetching so categories from an earlier load are
					// not shown again.
					Categorylist.clear();
					try {
						
						if (isInternetOn()) {
							
							//Main menu
							System.out.println("Appid and locationid "+AppId+" "+LocationId);
							/**** Initialize xml parser,http client to process on xml request & response ****/
							XMLParser parser = new XMLParser();
							HttpClient httpClient = new DefaultHttpClient();
			
							/****  Creating  xml request : How xml soap request is build ****/
							String requestXml = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"+AppId+"</AppId><GetAction>GetNewMenuCategoriesByLocationId</GetAction><LocationId>"+LocationId+"</LocationId></GetMobileAppRequest>";
							
							HttpPost httpPost = new HttpPost("https://services.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
											
							// The query string carries the API key, so only the path is logged
							Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
			
							StringEntity entity1 = new StringEntity(requestXml,"UTF-8");
							entity1.setContentType("text/xml");
							httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
							httpPost.setEntity(entity1);
			
							HttpResponse response = httpClient.execute(httpPost);
							Log.i("WCFS", response.getStatusLine().toString());
			
							/**** Response is receiving from xml file ****/
							
							String response1 = EntityUtils.toString(response.getEntity());
							
								/**** Get the root element of the response ****/
								Element root1 = parser.getDomElement(response1).getDocumentElement();
								// Categories arrive as children of restuarantMenuList elements;
								// each child becomes one map, and its values are also copied into
								// single fields such as MenuId and OrderStatus, which end up
								// holding the last category's values.
								NodeList xmlChildern = root1.getElementsByTagName("restuarantMenuList");
								
								
								System.out.println(xmlChildern.getLength());
							   for (int i = 0; i < xmlChildern.getLength(); i++) {
								NodeList idList = xmlChildern.item(i).getChildNodes();
								System.out.println(idList.getLength());
								if (idList.getLength() != 0) {
							   for (int j = 0; j < idList.getLength(); j++) {
									/****  HashMap is accepting String as a input and it return string as an argument ****/
									map3 = new HashMap<String, String>();
									
									 /**** Dom node is catches value one by one ****/
									  Element child = (Element) idList.item(j);
									  						  
									map3.put(KEY_MENUID, parser.getValue(child,
											(""+KEY_MENUID)));	    						
									MenuId = parser.getValue(child, (""+KEY_MENUID)).toString();
			    					System.out.println("KEY_MENUID "+ parser.getValue(child,
											(""+KEY_MENUID)));
			    				
		    						map3.put(KEY_MENUIMAGE, parser.getValue(child, (""+KEY_MENUIMAGE)));	    						
											Menuimage = parser.getValue(child, (""+KEY_MENUIMAGE)).toString();
							    					System.out.println("KEY_MENUIMAGE "+ parser.getValue(child,
											(""+KEY_MENUIMAGE)));
							    	
		    						map3.put(KEY_MENUNAME, parser.getValue(child, (""+KEY_MENUNAME)));	    						
							    		Menuname = parser.getValue(child, (""+KEY_MENUNAME)).toString();
									System.out.println("KEY_MENUNAME "+ parser.getValue(child,
											(""+KEY_MENUNAME)));
								
		    						map3.put(KEY_TIMEPERIODID, parser.getValue(child, (""+KEY_TIMEPERIODID)));	    						
											TimePeriodId = parser.getValue(child, (""+KEY_TIMEPERIODID)).toString();
							    					System.out.println("KEY_TIMEPERIODID "+ parser.getValue(child,
											(""+KEY_TIMEPERIODID)));
												
		    						map3.put(KEY_TIMESTATUS, parser.getValue(child, (""+KEY_TIMESTATUS)));	    						
											OrderStatus = parser.getValue(child, (""+KEY_TIMESTATUS)).toString();
							    					System.out.println("KEY_ORDERSTATUS "+ parser.getValue(child,
											(""+KEY_TIMESTATUS)));
		    						
		    						// When both settings were loaded and both are "false", meaning
		    						// no delivery and no pickup, the category's map is marked
		    						// view-only with "true". Otherwise the node's own ViewOnly
		    						// value is used. When either setting is null, no ViewOnly
		    						// entry is put and nothing is added to listDataViewonly.
		    						if(AcceptDelivery != null && AcceptPickupFoodOrders != null) {
			                			  if(AcceptDelivery.equalsIgnoreCase("false") && AcceptPickupFoodOrders.equalsIgnoreCase("false")) {
			                				  map3.put(KEY_VIEWONLY, "true");
			                				  
			                				  ViewOnly = parser.getValue(child, (""+KEY_VIEWONLY)).toString();
							    					System.out.println("KEY_VIEWONLY "+ parser.getValue(child,
											(""+KEY_VIEWONLY)));
											listDataViewonly.add("true");
			                			  } else {
			                				  map3.put(KEY_VIEWONLY, parser.getValue(child, (""+KEY_VIEWONLY)));
			                				  
			                				  ViewOnly = parser.getValue(child, (""+KEY_VIEWONLY)).toString();
									    		 System.out.println("KEY_VIEWONLY "+ parser.getValue(child,
											(""+KEY_VIEWONLY)));
			                				  listDataViewonly.add(parser.getValue(child, (""+KEY_VIEWONLY)));
			                			  }
			                		  }
							    	
							    	
		    						map3.put(KEY_CATEGORYDESC, parser.getValue(child, (""+KEY_CATEGORYDESC)));	    						
											CategoryDesc = parser.getValue(child, (""+KEY_CATEGORYDESC)).toString();
							    					System.out.println("KEY_CATEGORYDESC "+ parser.getValue(child,
											(""+KEY_CATEGORYDESC)));
		    						  
		    						map3.put(KEY_WORKINGTIMES, parser.getValue(child, (""+KEY_WORKINGTIMES)));	    						
											WorkingTimes = parser.getValue(child, (""+KEY_WORKINGTIMES)).toString();
							    					System.out.println("KEY_WORKINGTIMES "+ parser.getValue(child,
											(""+KEY_WORKINGTIMES)));
		    						
		    						map3.put(KEY_WORKINGTIMES1, parser.getValue(child, (""+KEY_WORKINGTIMES1)));	    						
											WorkingTimes1 = parser.getValue(child, (""+KEY_WORKINGTIMES1)).toString();
						    					System.out.println("KEY_WORKINGTIMES1 "+ parser.getValue(child,
										(""+KEY_WORKINGTIMES1)));
									
									// Categories whose TimeStatus value is null or empty are
									// dropped; a node whose TimeStatus is "" never reaches the
									// adapter.
									if(OrderStatus != null && !OrderStatus.equalsIgnoreCase("")) {
										Categorylist.add(map3);
									}
									   }
									
									   // Cache the categories in preferences
				    					SharedPreferences.Editor collection1 = PreferenceManager.getDefaultSharedPreferences(FoodOrdering.this).edit();
				    					// After each non-empty element the full list is saved as
				    					// JSON under "CATEGORIES" in the default preferences; this
				    					// is the copy read back on the offline, error and
				    					// no-refresh paths.
				    					Gson gson1 = new Gson();
				    					String arrayList11 = gson1.toJson(Categorylist);
				    					collection1.putString("CATEGORIES", arrayList11);

				    					collection1.commit();
				    					
				    					// LOCATIONID records which location's menu was loaded;
				    					// onPostExecute compares it with LocationId before showing
				    					// the no-menu toast.
				    					SharedPreferences.Editor editor1 = getSharedPreferences(
												"LocationFoodOrder", Context.MODE_PRIVATE).edit();
										editor1.putString("LOCATIONID",
												LocationId);
										editor1.commit();
								} else {
									// An element with no children leaves the list and the cache
									// untouched and only raises the flag.
									count1 = 1;
								}
							   }
						
						} else {
							// Offline: the cached JSON replaces the list. Gson.fromJson returns
							// null for a null string, so with nothing cached Categorylist becomes
							// null.
							Categorylist.clear();
							
							SharedPreferences db = PreferenceManager.getDefaultSharedPreferences(FoodOrdering.this);
							Gson gson = new Gson();
							String arrayListString = db.getString("CATEGORIES", null);
							Type type = new TypeToken<ArrayList<HashMap<String, String>>>()
							{
							}.getType();
							Categorylist = gson.fromJson(arrayListString, type);
							
						} 
					} catch(Exception e) {
						// Any error in the fetch, including one halfway through parsing, discards
						// what was parsed and falls back to the cached JSON as in the offline
						// case.
						System.out.println("Service error");
						e.printStackTrace();
						Categorylist.clear();
						SharedPreferences db = PreferenceManager.getDefaultSharedPreferences(FoodOrdering.this);
						Gson gson = new Gson();
						String arrayListString = db.getString("CATEGORIES", null);
						Type type = new TypeToken<ArrayList<HashMap<String, String>>>()
						{
						}.getType();
						Categorylist = gson.fromJson(arrayListString, type);
					}
				
					// Menu colours are refreshed in this branch only, and apart from the category
					// fetch: a failure here is printed and does not affect the categories already
					// loaded.
					try {
						
						// The colour preferences are cleared and committed before the request, so
						// if the request fails Length is gone, reads as 0, and onPostExecute uses
						// the header styling instead of stale colours.
						SharedPreferences.Editor MenuColorssettingseditor = getSharedPreferences("MenuColorssettings", Context.MODE_PRIVATE).edit();
						MenuColorssettingseditor.clear();
						MenuColorssettingseditor.commit();
						/**** Initialize xml parser,http client to process on xml request & response ****/
						XMLParser parser = new XMLParser();
						HttpClient httpClient = new DefaultHttpClient();

						/**** Creating  xml request : How xml soap request is build ****/
						String requestXml = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><AppId>"+AppId+"</AppId><GetAction>GetMenuColorsByAppId</GetAction></GetMobileAppRequest>";
						HttpPost httpPost = new HttpPost(
								"https://services.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");

						// The query string carries the API key, so only the path is logged
						Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

						StringEntity entity = new StringEntity(requestXml,
								"UTF-8");
						entity.setContentType("text/xml");
						httpPost.setHeader("Content-Type",
								"application/xml;charset=UTF-8");
						httpPost.setEntity(entity);

						System.out.println("Menu Adapter");
						HttpResponse response = httpClient.execute(httpPost);
						Log.i("WCFS", response.getStatusLine().toString());

						/**** Response is receiving from xml file ****/
						String responseXml = EntityUtils.toString(response.getEntity());
							/**** Get the root element of the response ****/
							Element xmlRoot = parser.getDomElement(responseXml).getDocumentElement();
							NodeList lists = xmlRoot.getElementsByTagName("MenuColorsList");
							System.out.println(lists.getLength());

							for (int i = 0; i < lists.getLength(); i++) {
								NodeList idList = lists.item(i).getChildNodes();
								System.out.println(idList.getLength());
								
								len = idList.getLength();

								// A non-empty element stores its child count as Length, then each
								// child overwrites the eight colour fields, so the last child's
								// colours are the ones saved.
								if(len != 0) {
									MenuColorssettingseditor.putInt("Length",len);	
									MenuColorssettingseditor.commit();
									// CONDITION FOR NO.OF NODES PRESENT OR NOT
									for (int j = 0; j < idList.getLength(); j++) {
										/**** Dom node is catches value one by one ****/
										Element child = (Element) idList.item(j);

										
										EvenRowColor = parser
												.getValue(child,
														"EvenRowColor").toString();
					
										EvenRowTextColor = parser.getValue(child,
												"EvenRowTextColor").toString();									

										OddRowColor = parser.getValue(child,
												"OddRowColor").toString();
										
										OddRowTextColor = parser.getValue(child,
												"OddRowTextColor").toString();
										
										SectionBarColor = parser.getValue(child,
												"SectionBarColor").toString();
										
										SectionBarTextColor = parser.getValue(child,
												"SectionBarTextColor").toString();
										
										OptionBGColor = parser.getValue(child,
												"OptionBGColor").toString();
										
										OptionTextColor = parser.getValue(child,
												"OptionTextColor").toString();
										
									}
									MenuColorssettingseditor.putString("EvenRowColor", EvenRowColor);
									MenuColorssettingseditor.putString("EvenRowTextColor", EvenRowTextColor);
									MenuColorssettingseditor.putString("OddRowColor", OddRowColor);
									MenuColorssettingseditor.putString("OddRowTextColor", OddRowTextColor);
									MenuColorssettingseditor.putString("OptionBGColor", OptionBGColor);
									MenuColorssettingseditor.putString("OptionTextColor", OptionTextColor);
									MenuColorssettingseditor.putString("SectionBarColor", SectionBarColor);
									MenuColorssettingseditor.putString("SectionBarTextColor", SectionBarTextColor);
									MenuColorssettingseditor.commit();
								} else {
									// An empty element stores Length 0, which onPostExecute reads
									// as no menu colours.
									MenuColorssettingseditor.putInt("Length",len);	
									MenuColorssettingseditor.commit();
								}
								
							}
						
					} catch(Exception e) {
						e.printStackTrace();
					}
				} else {
					// No refresh requested: categories come from the cached JSON, and the colour
					// preferences stay as an earlier run stored them.
					Categorylist.clear();
					
					SharedPreferences db = PreferenceManager.getDefaultSharedPreferences(FoodOrdering.this);
					Gson gson = new Gson();
					String arrayListString = db.getString("CATEGORIES", null);
					Type type = new TypeToken<ArrayList<HashMap<String, String>>>()
					{
					}.getType();
					Categorylist = gson.fromJson(arrayListString, type);
					
				} 
				 
				return null;
			}

			/**
			 * Runs on the UI thread after the load: dismisses the dialog, styles the header from
			 * the menu colours or the page styles, shows the no-menu toast when due, and binds
			 * MenuCategoryAdapter to the list.
			 */
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				dialog4.dismiss();
				
				SharedPreferences MenuColorssettings = getSharedPreferences("MenuColorssettings", Context.MODE_PRIVATE);
				int length = MenuColorssettings.getInt("Length", 0);
				if(length != 0) {
					// With menu colours stored, the section-bar colours override the header text
					// colour, count colour and bar background set in onCreate.
					String SectionBarColor = MenuColorssettings.getString("SectionBarColor", "");
					String SectionBarTextColor = MenuColorssettings.getString("SectionBarTextColor", "");
					
					if (!SectionBarTextColor.equalsIgnoreCase("")) {
						CompanyName.setTextColor(Color.parseColor(SectionBarTextColor));
						cartsize.setTextColor(Color.parseColor(SectionBarTextColor));
					} 
					
					if (!SectionBarColor.equalsIgnoreCase("")) {
						// setBackgroundColor replaces the gradient drawable put on the title bar
						// in onCreate.
						titlevisible.setBackgroundColor(Color.parseColor(SectionBarColor));
					} 
				} else {
					
					// Without menu colours only the count is restyled, with the header text colour
					// and the header font chosen the same way as in onCreate.
					if (!HeaderTextColor.equalsIgnoreCase("")) {
						cartsize.setTextColor(Color.parseColor(HeaderTextColor));
					}
					
					if (!HeaderFontStyle.equalsIgnoreCase("")) {

						if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
							fontpath1 = "fonts/arial.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
							fontpath1 = "fonts/courier new.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
							fontpath1 = "fonts/georgia regular.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
							fontpath1 = "fonts/times new roman regular.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
							fontpath1 = "fonts/Trebuchet MS.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
							fontpath1 = "fonts/verdana regular.ttf";
						}

						if (fontpath1 != null) {
							typeface1 = Typeface.createFromAsset(getAssets(), fontpath1);
							cartsize.setTypeface(typeface1);
						}
					}
				}
				
				SharedPreferences preferences1 = getSharedPreferences("LocationFoodOrder",Context.MODE_PRIVATE);
				String mylocationid = preferences1.getString("LOCATIONID", "");
				
				// The toast appears only when this location's id differs from the one last
				// recorded in LOCATIONID and an empty category element was seen. A location whose
				// menu loaded before keeps its LOCATIONID, so a later empty reply for it shows no
				// toast.
				if(!mylocationid.equalsIgnoreCase(LocationId)) {
				
				if(count1 == 1) {
					Toast.makeText(getApplicationContext(), "Restaurant doesn't have menu to order.", Toast.LENGTH_LONG).show();
				}
				}
				 
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);

				int width = metrics.widthPixels;
				
				// Moves the group arrow to the right edge, from 50 dp to 10 dp short of the screen
				// width, converted to pixels. On a 1080-pixel-wide screen at density 2.0 that is
				// 1080 - 100 = 980 to 1080 - 20 = 1060.
				lv.setIndicatorBounds(width - GetDipsFromPixel(50),
		               width - GetDipsFromPixel(10)); 
				
				// The adapter gets the categories plus identity and styling, and also serves as
				// the group click listener; Categorylist may be null here when nothing was cached.
				MenuCategoryAdapter adapter = new MenuCategoryAdapter(FoodOrdering.this,Categorylist,cname,emp_user_id,emp_name,emp_email_id,
						userId,firstName,emailid,lastName,logo,CompanyId,PageName,AppId,AppName,LocationId,ReOrder,useraddid,
						bgColor,ForeColor,ButtonTextColor,TabColor,HeaderTextColor,FontStyle,ButtonFontStyle,HeaderFontStyle);
				lv.setOnGroupClickListener(adapter);
				lv.setAdapter(adapter);
				// Expanding a group collapses the one this listener opened before and scrolls the
				// list to the new group.
				lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
					
					@Override
					public void onGroupExpand(int groupPosition) {
						// Keep only one group expanded at a time
						if (lastExpandedGroupPosition != -1
			                    && groupPosition != lastExpandedGroupPosition) {
			                lv.collapseGroup(lastExpandedGroupPosition);
			            }
			            lv.setSelection(groupPosition);
			            lastExpandedGroupPosition = groupPosition;
					}
				});
				
				// Collapsing scrolls to the collapsed group; lastExpandedGroupPosition is left
				// unchanged, and collapsing an already collapsed group later has no visible
				// effect.
				lv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
					
					@Override
					public void onGroupCollapse(int groupPosition) {
						lv.setSelection(groupPosition);
					}
				});
				 
			}
			
			/**
			 * Converts a length in dp to pixels by multiplying by the screen density and rounding:
			 * 10 at density 1.5 is 15.0, plus 0.5 is 15.5, and the int cast gives 15.
			 */
			public int GetDipsFromPixel(float pixels)
			{
			    // Get the screen's density scale
			    final float scale = getResources().getDisplayMetrics().density;
			    // Convert the dps to pixels, based on density scale
			    return (int) (pixels * scale + 0.5f);
			}
			
			/**
			 * Sets OrderStatus for a time period by fetching its opening hours, picking the entry
			 * whose WeekDay matches week, and comparing that day's opening and closing times with
			 * the current time. The result is "Order Now" inside the window, "Order Later" outside
			 * it, and "" when the list has entries but none for this weekday; errors are printed
			 * and leave OrderStatus as it was.
			 */
			private void getOrderStatus(String string, String week) {
				
				try 
				{
					// start and end are locals, separate from the fields of the same names; only a
					// matching WeekDay entry sets them.
					String start = null;
					String end = null;
					System.out.println("TimePeriod id in getOrderStatus "+string);
					/**** Initialize xml parser,http client to process on xml request & response ****/
					XMLParser parser = new XMLParser();
					HttpClient httpClient = new DefaultHttpClient();
	
					/**** Creating  xml request : How xml soap request is build ****/
					String requestXml = "<GetRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>RestauranthourByTimePeriodId</GetAction><TimePeriodId>"+string+"</TimePeriodId></GetRestaurantAppRequest>";
					HttpPost httpPost = new HttpPost("https://services.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
									
					// The query string carries the API key, so only the path is logged
					Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
	
					StringEntity entity1 = new StringEntity(requestXml,"UTF-8");
					entity1.setContentType("text/xml");
					httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
					httpPost.setEntity(entity1);
	
					HttpResponse response = httpClient.execute(httpPost);
					Log.i("WCFS", response.getStatusLine().toString());
	
					/**** Response is receiving from xml file ****/
					
					String response1 = EntityUtils.toString(response.getEntity());
					
						/**** Get the root element of the response ****/
						Element root1 = parser.getDomElement(response1).getDocumentElement();
						NodeList xmlChildern = root1.getElementsByTagName("RestaurantHoursList");
						
						
						System.out.println(xmlChildern.getLength());
					   for (int i = 0; i < xmlChildern.getLength(); i++) {
						NodeList idList = xmlChildern.item(i).getChildNodes();
						System.out.println(idList.getLength());
						
						if (idList.getLength() != 0) {
							
					   for (int j = 0; j < idList.getLength(); j++) {
						
							 /**** Dom node is catches value one by one ****/
							  Element child = (Element) idList.item(j);
							  System.out.println("DAY in FoodAdapter "+parser.getValue(child, (""+"WeekDay")).toString());
							
							  // Case-insensitive match against the English name from getweekDay;
							  // if several entries match, the last one wins.
							  if(week.equalsIgnoreCase(parser.getValue(child, (""+"WeekDay")))) {
								  System.out.println("DAY in FoodAdapter1 "+parser.getValue(child, (""+"WeekDay")).toString());
								  start = parser.getValue(child, (""+"FromHour")).toString();
								  startmin = parser.getValue(child, (""+"FromMinute")).toString();
								  end = parser.getValue(child, (""+"ToHour")).toString();
								  endmin = parser.getValue(child, (""+"ToMinute")).toString();
								  
							  } else {
								  System.out.println("INSIDE ELSE");
								// A non-matching entry clears the Starttime and Endtime fields but
								// not start and end, so a match earlier in the list still sets
								// them below.
								Starttime = null;
								Endtime = null;
								
							  }
						   }
							
							Calendar c = Calendar.getInstance();
							// The pattern uses English AM/PM markers, as the service sends them. Opening hours
							// and the current time are both parsed with this one format, so they
							// are compared as times of day on the same date.
							SimpleDateFormat df = new SimpleDateFormat("hh:mm a", Locale.US);
							df.setTimeZone(c.getTimeZone());
							String formattedDate = df.format(c.getTime());
		
							System.out.println("formattedDate"+formattedDate);
							
							// FromHour and ToHour are expected as an hour and an AM/PM marker
							// separated by a space; without the space, index 1 is out of bounds
							// and the outer catch prints the error.
							if(start != null && end != null) {
								Starttime = start;
								Endtime = end;
								
								String stime[] = Starttime.split(" ");
								String etime[] = Endtime.split(" ");
								
								// A single "0" minute becomes "00" so the joined time reads like
								// "9:00".
								if(startmin.equalsIgnoreCase("0")) {
									startmin = "00";
								}
								
								if(endmin.equalsIgnoreCase("0")) {
									endmin = "00";
								}
							
								// For FromHour "9 AM" with minute "0" and ToHour "10 PM" with
								// minute "30", this builds "9:00 AM" and "10:30 PM".
								Starttime = stime[0] + ":" + startmin + " " + stime[1];
								Endtime = etime[0] + ":" + endmin + " " + etime[1];
							}
							
							System.out.println("start"+start);
							System.out.println("end"+end);
							
							System.out.println("Starttime in food ordering" +Starttime);
							System.out.println("Endtime in food ordering" +Endtime);
							
							
							if(Starttime == null || Endtime == null) {
								OrderStatus = "";
							} else {
								try {
							        // Inclusive at both ends: at 11:15 AM the window 9:00 AM to
							        // 10:30 PM gives "Order Now", and at 11:15 PM it gives "Order
							        // Later". A parse failure is swallowed and OrderStatus keeps
							        // its previous value.
							        if (df.parse(Starttime).compareTo(df.parse(formattedDate)) <= 0 && df.parse(Endtime).compareTo(df.parse(formattedDate)) >= 0)
							        {
							            OrderStatus = "Order Now";
									} else {
										OrderStatus = "Order Later";
									}
								} catch(Exception e) {
									
								}
							}
						} else {
							// A RestaurantHoursList element with no children clears the times but
							// leaves OrderStatus untouched.
							Starttime = null;
							Endtime = null;
						}
					  }
				} catch(Exception e) {
					System.out.println("Service error");
					e.printStackTrace();
				}
				
				
			}
			
		}
}
