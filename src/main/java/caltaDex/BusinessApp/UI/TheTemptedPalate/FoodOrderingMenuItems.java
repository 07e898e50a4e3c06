/*
 * Displays one menu category as a list. It gathers the caller's user, company and styling values,
 * restyles the screen, then loads the category's items in a background task and binds them to this
 * ListActivity's list. Values come from the launching Intent or, after recreation, from the Bundle
 * written by onSaveInstanceState. Several of them are then replaced by values from the PageStyles,
 * Homesettings and RestaurantName&Icon preference files. ProgressTask posts a request with MenuId,
 * parses the rows and caches them in a per-company preference file, and it rebuilds the list from
 * that file when there is no network or the request fails. Tapping a SubCategory row opens this
 * activity again one level deeper, any other row opens FoodOrderingCategeryItemDetails, and the
 * cart icon leads to SubmitOrder, with each hop forwarding the fields as Intent extras.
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
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * As a ListActivity, its layout must contain a list with the platform's standard list id;
 * getListView returns that list and ProgressTask binds the adapter to it.
 */
public class FoodOrderingMenuItems extends ListActivity {

	// All static variables
	static final String KEY_CITY = "City";
	/**
	 * These keys name Intent extras, Bundle entries and parsed XML tags; what must match the other
	 * side is the string value, not the constant name.
	 */
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_STATE = "State";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_ZIP = "Zip";
	/**
	 * The D-prefixed keys hold the same strings as the keys above, so KEY_DCITY and KEY_CITY
	 * address the same entry in any map or Bundle.
	 */
	static final String KEY_DCITY = "City";
	static final String KEY_DCOMPANYNAME = "CompanyName";
	static final String KEY_DSTATE = "State";
	static final String KEY_DLINE1 = "Line1";
	static final String KEY_DZIP = "Zip";
	static final String KEY_DLINE2 = "Line2";

	/**
	 * KEY_ID, KEY_MENUID and KEY_MENUITEMID are all "Id", and KEY_MENUNAME and KEY_MENUITEMNAME
	 * are both "Name", so a subcategory opened from a row gets its id under the same extra name an
	 * item id uses, and the child's onCreate reads it back as MenuId.
	 */
	static final String KEY_ID = "Id";
	static final String KEY_MENUNAME = "Name";
	static final String KEY_MENUID = "Id";
	static final String KEY_MENUIMAGE = "Image";

	/**
	 * parser.getValue looks these names up as child tags of each returned row, and the same names
	 * serve as keys of the row maps handed to FoodOrderListAdapter.
	 */
	static final String KEY_MENUITEMDESCRIPTION = "Description";
	static final String KEY_MENUITEMPRICE = "Price";
	static final String KEY_MENUITEMIMAGE = "Image";
	static final String KEY_MENUITEMNAME = "Name";
	static final String KEY_MENUITEMID = "Id";
	static final String KEY_MENUENTITYTYPE = "EntityType";
	
	/**
	 * These flags are read from each parsed row and forwarded to the detail screen, but they are
	 * not written to the offline cache.
	 */
	static final String KEY_MENUITEMPOPULAR="PopularItem";
	static final String KEY_MENUITEMSPICY="SpicyItem";
	static final String KEY_MENUITEMVEG="Vegetarian";
	static final String KEY_MENUITEMGF="GlutenFreeItem";
	static final String KEY_MENUITEMRAW="RawItem";
	
	static final String KEY_MENUITEMQUAN = "Quantity";
	// ---------Order Settings-----------

	static final String KEY_TIMEPERIODID = "TimePeriodId";

	// -----AppName Value Keys--------
	static final String KEY_APPNAME = "AppName";

	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";

	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_APPID = "AppId";

	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_BGCOLOR = "bgColor";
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
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_LOGOVISIBLE = "LogoVisible";

	static final String KEY_PAGEID = "PageId";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGEICON = "PageIcon";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";

	// --------MenuContent
	static final String KEY_LOCATIONID = "LocationId";
	
	/**
	 * This value is only carried along: it is read from the Intent or Bundle and put back into
	 * every forwarded Intent and the saved state.
	 */
	static final String KEY_VIEWONLY="ViewOnly";

	// Declaration------
	AlertDialog alertDialog2;
	/**
	 * Nothing in this class assigns it, so it keeps the int default of 0 that ProgressTask passes
	 * to FoodOrderListAdapter.
	 */
	int theme;
	String fontpath1, fontpath3;
	Typeface typeface1, typeface3;
	View root;
	int OrderSettingsStatus;
	TextView ItemNameView;
	/**
	 * Most of these are filled in onCreate and forwarded unchanged as extras when a row or the
	 * cart is tapped; any that the chosen source lacks stay null and are forwarded as null.
	 * Menuitemdesc through Menuditementity are overwritten for each parsed row, so after loading
	 * they hold the last row's values.
	 */
	String CompanyId,CategoryName,bgColor,ForeColor,HeaderTextColor,FontSize 
	,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,
	HeaderFontSize,HeaderFontStyle,HeaderFontWeight,TimeValue,TitleVisible,
	LogoVisible,AppName,ButtonTextColor,TabColor,PageId,LocationId,ItemStatus,
	ButtonHighlightColor,ButtonOpacity,ButtonShadowColor,
	EvenRowColor,EvenRowTextColor,OddRowColor,OddRowTextColor,SectionBarColor,
	SectionBarTextColor,Length,PageName,TimePeriodId,ViewOnly,ReOrder,
	Menuitemdesc,MenuditemImage,Menuditemname,Menuditemprice,Menuditemid,
	Menuditementity,MenuId,logo,AppId;
	Button Order;
	Button backtoMenu;
	String PageIcon, PageContent,CompanyAddress;
	String useraddid, firstName, lastName, emailid, userId;
	TextView CompanyName;
	String cname;
	int count = 0;
	View view = null;
	ImageView SaveBtn;
	RadioGroup RadioGenderGroup;
	RadioButton RadioGenderButton;
	String emp_user_id, emp_email_id, emp_name, emp_addr_id,AboutContent,ProvidersContent,SurveysContent;
	String StartTime,EndTime;
	Animation animation;
	View bgColrview;
	ProgressDialog dialog,dialog1;
	ListView lv,lv1;
	/**
	 * ProgressTask assigns a new map to map1 for each parsed row; the offline and fallback loops
	 * declare a local of the same name instead.
	 */
	HashMap<String, String> map, map1;
	Context context;
	String mMenuId;
	Waiter waiter = new Waiter(1800000, this);
	/**
	 * Assigned in onCreate and again in onSaveInstanceState; the cart click handler checks its
	 * item count.
	 */
	FoodOrderAddtoMyOrder addtoMyOrder;
	ExpandableListView expListView;
	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This call must come before setContentView, because requesting a window feature after the
		// content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.foodordering_menu_alert_list);
		animation = AnimationUtils.loadAnimation(this,R.drawable.scalablelogo);
		ItemNameView = (TextView) findViewById(R.id.ItemName);
		bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		CompanyName = (TextView) findViewById(R.id.Header);

		// This lifts the main-thread network ban so that the background image below can be fetched
		// with URL.openStream inside onCreate; on API 9 and lower the policy is left unchanged.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		 // This instance serves only the cart restore in the saved-state branch; the badge further
		 // down reads from a separate instance.
		 FoodOrderAddtoMyOrder addtomyorder = new FoodOrderAddtoMyOrder();
		// ----------getting parameters from saved state or intent-----------
		if (savedInstanceState != null) {
			 System.out.println("Inside SavedInstance Condition");
			 cname = savedInstanceState.getString(KEY_COMPANYNAME);
			 AppName= savedInstanceState.getString(KEY_APPNAME);
			 userId = savedInstanceState.getString(KEY_USERID);
			 firstName= savedInstanceState.getString(KEY_FIRSTNAME);
			 lastName= savedInstanceState.getString(KEY_LASTNAME);
			 emailid=  savedInstanceState.getString(KEY_EMAIL);
			 useraddid= savedInstanceState.getString(KEY_USERADDRID);
			 emp_user_id= savedInstanceState.getString("EMPLOYEEUSERID");
			 emp_email_id= savedInstanceState.getString("EMPLOYEEMAILID");
			 emp_name= savedInstanceState.getString("EMPLOYEENAME");
			 emp_addr_id= savedInstanceState.getString("EMPLOYEEADDRID");
			 logo = savedInstanceState.getString("Logo");
			 GlobalClass.getInstance();
			 ReOrder= savedInstanceState.getString("REORDER");
			 CategoryName = savedInstanceState.getString(KEY_MENUNAME);
			 MenuId = savedInstanceState.getString(KEY_MENUID);
			 EvenRowColor = savedInstanceState.getString("EvenRowColor");
			 EvenRowTextColor = savedInstanceState.getString("EvenRowTextColor");
			 OddRowColor = savedInstanceState.getString("OddRowColor");
			 OddRowTextColor = savedInstanceState.getString("OddRowTextColor");
			 SectionBarColor = savedInstanceState.getString("SectionBarColor");
			 SectionBarTextColor = savedInstanceState.getString("SectionBarTextColor");
			 Length = savedInstanceState.getString("Length");
			 TimePeriodId = savedInstanceState.getString(KEY_TIMEPERIODID);
			 ViewOnly = savedInstanceState.getString(KEY_VIEWONLY);
			 StartTime = savedInstanceState.getString("StartTime");
			 EndTime = savedInstanceState.getString("EndTime");
			 ItemStatus= savedInstanceState.getString("ItemStatus");
			 TimeValue= savedInstanceState.getString("TIMEVALUE");
			 // restore the cart only if it is empty
			 if( addtomyorder.getItemName().isEmpty())
			 {
				 // Each unchecked cast assumes the entry is the ArrayList saved under that key; a
				 // missing key gives null, which goes to the setter as is.
				 addtomyorder.setStartTime((ArrayList<String>) savedInstanceState.getSerializable("StartTimeCart"));
				 addtomyorder.setEndTime((ArrayList<String>) savedInstanceState.getSerializable("EndTimeCart"));
				 addtomyorder.setItemprice((ArrayList<String>) savedInstanceState.getSerializable("itemprice"));
				 addtomyorder.setItemName((ArrayList<String>) savedInstanceState.getSerializable("itemName"));
				 addtomyorder.setItempid((ArrayList<String>) savedInstanceState.getSerializable("itempid"));
				 addtomyorder.setQuantity((ArrayList<String>) savedInstanceState.getSerializable("quantity"));
				 addtomyorder.setItemDesc((ArrayList<String>) savedInstanceState.getSerializable("itemdesc"));
				 addtomyorder.setimagetext((ArrayList<String>) savedInstanceState.getSerializable("imagetext"));
				 addtomyorder.setOprice((ArrayList<String>) savedInstanceState.getSerializable("Oprice"));
				 addtomyorder.setTimePeriodid((ArrayList<String>) savedInstanceState.getSerializable("timePeriodId"));
				 addtomyorder.setInstruction((ArrayList<String>) savedInstanceState.getSerializable("instruction"));
				 addtomyorder.setItem_details((ArrayList<ArrayList<String>>) savedInstanceState.getSerializable("item_details"));
				 addtomyorder.setItem_choices_details((ArrayList<ArrayList<String>>) savedInstanceState.getSerializable("item_choices_details"));
			 }
			 
		} else {
			// On a first launch every value comes from extras set by the opener, such as the
			// Intents built in ProgressTask's click handler, which use the same keys.
			Intent in = getIntent();
			PageName= in.getStringExtra(KEY_PAGENAME);
			cname = in.getStringExtra(KEY_COMPANYNAME);
			userId = in.getStringExtra(KEY_USERID);
			System.out.println("USER ID "+userId);
			firstName = in.getStringExtra(KEY_FIRSTNAME);
			lastName = in.getStringExtra(KEY_LASTNAME);
			emailid = in.getStringExtra(KEY_EMAIL);
			useraddid = in.getStringExtra(KEY_USERADDRID);
			emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
			emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
			emp_name = in.getStringExtra("EMPLOYEENAME");
			emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
			// The company id travels under the literal key "KEY_COMPANYID" rather than a constant,
			// and Homesettings replaces it a few lines below.
			CompanyId = in.getStringExtra("KEY_COMPANYID");
			logo = in.getStringExtra("Logo");
			AppId = in.getStringExtra(KEY_APPID);
			bgColor = in.getStringExtra(KEY_BGCOLOR);
			ForeColor = in.getStringExtra(KEY_FORECOLOR);
			HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
			FontSize = in.getStringExtra(KEY_FONTSIZE);
			FontStyle = in.getStringExtra(KEY_FONTSTYLE);
			FontWeight = in.getStringExtra(KEY_FONTWEIGHT);
			ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
			ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);
			ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);
			HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
			HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);
			HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
			TimeValue=in.getStringExtra("TIMEVALUE");

			LogoVisible = in.getStringExtra(KEY_LOGOVISIBLE);
			TitleVisible = in.getStringExtra(KEY_TITLEVISIBLE);
			AppName = in.getStringExtra(KEY_APPNAME);
			ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
			TabColor = in.getStringExtra(KEY_TABCOLOR);
			PageId = in.getStringExtra(KEY_PAGEID);
			CategoryName = in.getStringExtra(KEY_MENUNAME);
			MenuId = in.getStringExtra(KEY_MENUID);
			LocationId = in.getStringExtra(KEY_LOCATIONID);
			EvenRowColor = in.getStringExtra("EvenRowColor");
			EvenRowTextColor = in.getStringExtra("EvenRowTextColor");
			OddRowColor = in.getStringExtra("OddRowColor");
			OddRowTextColor = in.getStringExtra("OddRowTextColor");
			SectionBarColor = in.getStringExtra("SectionBarColor");
			SectionBarTextColor = in.getStringExtra("SectionBarTextColor");
			Length = in.getStringExtra("Length");
			TimePeriodId  = in.getStringExtra(KEY_TIMEPERIODID);
			ViewOnly = in.getStringExtra(KEY_VIEWONLY);
			ReOrder = in.getStringExtra("REORDER");
			StartTime = in.getStringExtra("StartTime");
			EndTime = in.getStringExtra("EndTime");
			ItemStatus= in.getStringExtra("ItemStatus");
			GlobalClass.getInstance();

		}
		
		// These preference values override whatever the Intent or Bundle supplied for background,
		// fonts and colours. Each defaults to an empty string, which the checks below treat as not
		// set.
		SharedPreferences PageStyles = this.getSharedPreferences("PageStyles",Context.MODE_PRIVATE);
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		String BgImage=PageStyles.getString("PageStylesBackgroundImageUrl","");
		FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		ButtonHighlightColor = PageStyles.getString("PageStylesButtonHighlightColor", "");
		ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
		ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor", "");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
		String ShowTitle=PageStyles.getString("PageStylesShowTitle", "");
		HeaderTextColor=PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");
		HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");
		// The header text is the category name, not the company name.
		CompanyName.setText(CategoryName);
		
		// AppId, CompanyId and LocationId are also replaced from preferences. CompanyId picks the
		// offline cache file that ProgressTask reads and writes, so it has to be set before that
		// task starts at the end of onCreate.
		SharedPreferences Homesettings = this.getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		AppId = Homesettings.getString("AppId", "");
		CompanyId = Homesettings.getString("CompanyId", "");
		
		SharedPreferences locationidpref = this.getSharedPreferences("RestaurantName&Icon",Context.MODE_PRIVATE);
		LocationId = locationidpref.getString("locationid", "");
		
		// The banner needs both times. ItemStatus then picks the case: "Order Now" gives for
		// example "Available: NOW  (11:00 - 14:00)" for StartTime "11:00" and EndTime "14:00",
		// "Order Later" gives the advance-order text, an empty status hides the banner, and any
		// other status leaves the banner as the layout defines it.
		if(StartTime!=null&&EndTime!=null)
		{
		if(ItemStatus.equalsIgnoreCase("Order Now"))
		{
			ItemNameView.setText("Available: NOW  (" +StartTime+" - "+EndTime+")");
			ItemNameView.setBackgroundColor(Color.parseColor("#00B050"));
		}
		else if(ItemStatus.equalsIgnoreCase("Order Later"))
		{
			ItemNameView.setText("Advance Orders Only, Available:  (" +StartTime+" - "+EndTime+")");
			ItemNameView.setBackgroundColor(Color.parseColor("#ED7D31"));
		}
		else if(ItemStatus.equalsIgnoreCase(""))
		{
			ItemNameView.setVisibility(View.GONE);
		}
		}
		else
		{
			ItemNameView.setVisibility(View.GONE);
		}
		System.out.println("MenuId in items " + MenuId);
		System.out.println("TimePeriodId in items " + TimePeriodId);

		// getRootView climbs to the window's top view, so the background covers the whole screen
		// and not just bgColrview.
		root = bgColrview.getRootView();
		// A background image URL wins over a colour. If the URL is malformed or the download
		// fails, the exception is swallowed and the root keeps its existing background, because
		// the colour branch is not tried.
		if(!BgImage.equalsIgnoreCase(""))
		{
		  try {
	            URL url = new URL(BgImage);
	            // This download runs on the main thread, which the StrictMode policy above
	            // permits, so onCreate waits until it finishes.
	            InputStream is = url.openStream();
	            Drawable d = Drawable.createFromStream(is, "src");
	            is.close();
	            root.setBackground(d);
	        } catch (MalformedURLException e) {

	        } catch (IOException e) {

	        }
		}
		else 
		{
		// Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
		// text it cannot parse, which would end onCreate with that exception.
		if (!bgColor.equalsIgnoreCase("")) 
		{
			root.setBackgroundColor(Color.parseColor(bgColor));
		} 
		else 
		{
			root.setBackgroundColor(Color.WHITE);
		}
		}

		
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;

		ImageView cartimage = (ImageView) findViewById(R.id.cartimage);
		TextView cartsize = (TextView)findViewById(R.id.cartsize);
		cartsize.setTextColor(Color.WHITE);
		// The badge is set once here from the number of item names the cart holds.
		addtoMyOrder= new FoodOrderAddtoMyOrder();
		System.out.println("ITEM SIZE :" +addtoMyOrder.getItemName().size());
		cartsize.setText(String.valueOf(addtoMyOrder.getItemName().size()));
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.tabsLayout);
		RelativeLayout titlevisible = (RelativeLayout) findViewById(R.id.title);
		ImageView tbackbtn= (ImageView)findViewById(R.id.tbackbtn);

		
//--------------show title styles--------------
		if(!ShowTitle.equalsIgnoreCase(""))
		{
		if(ShowTitle.equalsIgnoreCase("true"))
		{
			CompanyName.setVisibility(View.VISIBLE);

		 if (!TitleBarColor.equalsIgnoreCase("")) 
			{
			  // A GradientDrawable with two equal colour stops paints the bar one solid colour.
			  GradientDrawable cd = new GradientDrawable(
	                   GradientDrawable.Orientation.TOP_BOTTOM,
	                   new int[]{android.graphics.Color.parseColor(TitleBarColor),
	                      android.graphics.Color.parseColor(TitleBarColor)});
	          titlevisible.setBackgroundDrawable(cd);
			} 
		
		 // Only the six listed names map to font assets. Any other name leaves fontpath null, and
		 // setTypeface(null) then puts the header and badge back on the default typeface.
		 String fontpath = null;

			if (!HeaderFontStyle.equalsIgnoreCase("")) {
				if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
					fontpath = "fonts/arial.ttf";
				} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
					fontpath = "fonts/courier new.ttf";
				} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
					fontpath = "fonts/georgia regular.ttf";
				} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
					fontpath = "fonts/times new roman regular.ttf";
				} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
					fontpath = "fonts/Trebuchet MS.ttf";
				} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
					fontpath = "fonts/verdana regular.ttf";
				}
				Typeface typeface = fontpath == null ? null : Typeface.createFromAsset(getAssets(),fontpath);
				CompanyName.setTypeface(typeface);
				cartsize.setTypeface(typeface);

			}
			// The header text colour also applies to the cart badge, replacing the white set
			// earlier.
			if (!HeaderTextColor.equalsIgnoreCase("")) {
				CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
				cartsize.setTextColor(Color.parseColor(HeaderTextColor));

			}
		}
		else
		{
			CompanyName.setVisibility(View.GONE);
			if (!bgColor.equalsIgnoreCase("")) 
			{
				  GradientDrawable cd = new GradientDrawable(
		                   GradientDrawable.Orientation.TOP_BOTTOM,
		                   new int[]{android.graphics.Color.parseColor(bgColor),
		                      android.graphics.Color.parseColor(bgColor)});
		          titlevisible.setBackgroundDrawable(cd);
			} 
		}
		}
		else
		{
			CompanyName.setVisibility(View.GONE);
			if (!bgColor.equalsIgnoreCase("")) 
			{
				  GradientDrawable cd = new GradientDrawable(
		                   GradientDrawable.Orientation.TOP_BOTTOM,
		                   new int[]{android.graphics.Color.parseColor(bgColor),
		                      android.graphics.Color.parseColor(bgColor)});
		          titlevisible.setBackgroundDrawable(cd);
			} 
		}	
		
		
		//-------------------- Body Styles-------------------
	
		if (!FontStyle.equalsIgnoreCase("")) {
			// The body font uses the same name-to-asset mapping as the header but applies only to
			// the availability banner; the list rows get the FontStyle name itself through
			// FoodOrderListAdapter's constructor.
			if (FontStyle.equalsIgnoreCase("Arial")) {
				fontpath1 = "fonts/arial.ttf";
			} else if (FontStyle.equalsIgnoreCase("Courier New")) {
				fontpath1 = "fonts/courier new.ttf";
			} else if (FontStyle.equalsIgnoreCase("Georgia")) {
				fontpath1 = "fonts/georgia regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath1 = "fonts/times new roman regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath1 = "fonts/Trebuchet MS.ttf";
			} else if (FontStyle.equalsIgnoreCase("Verdana")) {
				fontpath1 = "fonts/verdana regular.ttf";
			}
			typeface1 = fontpath1 == null ? null : Typeface.createFromAsset(getAssets(),
					fontpath1);
			ItemNameView.setTypeface(typeface1);
		}
		
		
		// -----------------Button Font-Styles-------------------

		if (!ButtonFontStyle.equalsIgnoreCase("")) {
			if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
				fontpath3 = "fonts/arial.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath3 = "fonts/courier new.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath3 = "fonts/georgia regular.ttf";
			} else if (ButtonFontStyle
					.equalsIgnoreCase("Times New Roman")) {
				fontpath3 = "fonts/times new roman regular.ttf";
			} else if (ButtonFontStyle
					.equalsIgnoreCase("Trebuchet MS")) {
				fontpath3 = "fonts/Trebuchet MS.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath3 = "fonts/verdana regular.ttf";
			}
			typeface3 = fontpath3 == null ? null : Typeface.createFromAsset(getAssets(), fontpath3);
		}
		
		// This closes only the current level. Nested categories are separate activities, so going
		// back returns to the parent category.
		tbackbtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
	
		ImageView view = (ImageView) findViewById(R.id.dlogo);
	
		// An empty cart only shows a toast. Otherwise dialog1 is built here, before execute,
		// because ProgressTask1 shows it in onPreExecute and dismisses it after its wait.
		cartimage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if(addtoMyOrder.getItemName().size() == 0){
					Toast.makeText(FoodOrderingMenuItems.this, "Please make Order", Toast.LENGTH_LONG).show();
				}else{
				dialog1 = new ProgressDialog(FoodOrderingMenuItems.this, 3);
				dialog1.setCancelable(false);
				dialog1.setMessage("Loading ..");
					new ProgressTask1().execute();				
			}
			}
		});

		
		// lv1 keeps the ListActivity's list for ProgressTask.onPostExecute, which attaches the
		// adapter and the row click handler.
		lv1 = getListView();
		// A transparent cache hint lets the root background show through behind the list while it
		// scrolls.
		getListView().setCacheColorHint(Color.TRANSPARENT);
		// The dialog must exist before execute, because ProgressTask.onPreExecute shows it and
		// onPostExecute dismisses it.
		dialog = new ProgressDialog(this,3);
		dialog.setCancelable(false);
		dialog.setMessage("Loading " +CategoryName+" items");
		// The task receives the sublist field itself, so the rows it collects land in that same
		// list.
		new ProgressTask(sublist).execute();
	}

	/**
	 * Field initialisers run when the instance is built, before onCreate, so this list already
	 * exists when onCreate hands it to ProgressTask; it holds one map per displayed row.
	 */
	ArrayList<HashMap<String, String>> sublist = new ArrayList<HashMap<String, String>>();


@Override
protected void onSaveInstanceState(Bundle outState){
	 // A new FoodOrderAddtoMyOrder is created to read the cart lists; several of its getters are
	 // static and are called on the class directly below.
	 addtoMyOrder = new FoodOrderAddtoMyOrder();
	 // Clearing first drops anything already in the Bundle, so only the entries written below and
	 // what super adds afterwards are kept.
	 outState.clear();
	 GlobalClass.getInstance();
		System.out.println("Inside SavedInstance method");
		outState.putString(KEY_COMPANYNAME,cname);
		outState.putString(KEY_APPNAME,AppName);
		outState.putString(KEY_USERID, userId);
		outState.putString(KEY_FIRSTNAME,firstName );
		outState.putString(KEY_LASTNAME,lastName );
		outState.putString(KEY_EMAIL,emailid );
		outState.putString(KEY_USERADDRID,useraddid );
		outState.putString("EMPLOYEEUSERID", emp_user_id);
		outState.putString("EMPLOYEEMAILID", emp_email_id);
		outState.putString("EMPLOYEENAME", emp_name);
		outState.putString("EMPLOYEEADDRID", emp_addr_id);
		outState.putString("Logo", logo);
		outState.putString("REORDER", ReOrder);
		outState.putString(KEY_MENUNAME, CategoryName);
		outState.putString(KEY_MENUID, MenuId);
		outState.putString("EvenRowColor", EvenRowColor);
		outState.putString("EvenRowTextColor", EvenRowTextColor);
		outState.putString("OddRowColor", OddRowColor);
		outState.putString("OddRowTextColor", OddRowTextColor);
		outState.putString("SectionBarColor", SectionBarColor);
		outState.putString("SectionBarTextColor", SectionBarTextColor);
		outState.putString("Length", Length);
		outState.putString(KEY_TIMEPERIODID, TimePeriodId);
		outState.putString(KEY_VIEWONLY, ViewOnly);
		outState.putString("StartTime", StartTime);
		outState.putString("EndTime", EndTime);
		outState.putString("ItemStatus", ItemStatus);
		outState.putString("TIMEVALUE", TimeValue);
		outState.putSerializable("StartTimeCart", addtoMyOrder.getStartTime());
		outState.putSerializable("EndTimeCart", addtoMyOrder.getEndTime());
		outState.putSerializable("itemprice", addtoMyOrder.getItemprice());
		outState.putSerializable("itemName", addtoMyOrder.getItemName());
		outState.putSerializable("itempid", addtoMyOrder.getItempid());
		outState.putSerializable("quantity", addtoMyOrder.getQuantity());
		outState.putSerializable("itemdesc", FoodOrderAddtoMyOrder.getItemdesc());
		outState.putSerializable("imagetext", FoodOrderAddtoMyOrder.getimagetext());
		outState.putSerializable("Oprice", FoodOrderAddtoMyOrder.getOprice());
		outState.putSerializable("timePeriodId",addtoMyOrder.gettimePeriodId() );
		outState.putSerializable("instruction", addtoMyOrder.getInstruction());
		outState.putSerializable("item_details", FoodOrderAddtoMyOrder.getItem_details());
		outState.putSerializable("item_choices_details",FoodOrderAddtoMyOrder.getItem_choices_details());
			
	 // super runs last, so the framework's view-hierarchy state is added after the clear instead
	 // of being wiped by it.
	 super.onSaveInstanceState(outState);
	}

	 private boolean isAppForground(){ 
		      ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE); 
		      List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses(); 
		      Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator(); 
		      while(i.hasNext()){ 
		          ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)i.next(); 

		          if(info.uid == getApplicationInfo().uid && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){ 
		              return true; 
		          } 
		      } 
		      return false; 
		 } 



/**
 * The task loads the rows for MenuId off the main thread and binds them on the main thread. It
 * fills the list given to its constructor, which is the activity's sublist field.
 */
class ProgressTask extends AsyncTask<Void, Void, Void>{

	/**
	 * The constructor replaces this fresh list with its argument, so the task writes into the
	 * caller's list.
	 */
	ArrayList<HashMap<String, String>> sublist1 = new ArrayList<HashMap<String, String>>();
	public ProgressTask(ArrayList<HashMap<String, String>> sublist) {
		sublist1 = sublist;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}
	@Override
	protected Void doInBackground(Void... params) {
		try{
			// With a network connection the task fetches and parses; without one it reads the
			// cached copy straight away. Any exception on either path ends in the catch below,
			// which rebuilds the list from the cache.
			if(isInternetOn()){
				
			XMLParser parser = new XMLParser();         
        	HttpClient httpClient = new DefaultHttpClient(); 
        	  
            // MenuId is HTML-escaped before it goes into the Id element, so characters such as <
            // and & cannot break the request XML. A null MenuId is sent as the text "null".
            String Xml = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
            		"<GetAction>GetCategoryItemsByCategoryId</GetAction>" +
            		      "<Id>"+TextUtils.htmlEncode(String.valueOf(MenuId))+"</Id>"+
            		      "</GetMobileAppRequest>";
        	
            HttpPost httpPost = new HttpPost("https://services.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
            Log.i("WCFS",httpPost.getMethod()+" "+httpPost.getURI().getPath());
            StringEntity se = new StringEntity(Xml,HTTP.UTF_8);
            se.setContentType("text/xml");
            httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
            httpPost.setEntity(se);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Log.i("WCFS",httpResponse.getStatusLine().toString());
            
            HttpEntity httpEntity = httpResponse.getEntity();
            
            String xml2 = EntityUtils.toString(httpEntity);
            
            Document doc2 = parser.getDomElement(xml2);
           
            Node statenode;
            
            Element e2=doc2.getDocumentElement();
            // getElementsByTagName finds restuarantMenuList elements at any depth, and each child
            // node of one is handled as one menu row.
            NodeList nodes2 = e2.getElementsByTagName("restuarantMenuList");
            System.out.println(nodes2.getLength());
		for (int i = 0; i < nodes2.getLength(); i++) 
		{
		 statenode= nodes2.item(i);
		 NodeList idList = statenode.getChildNodes();
		 System.out.println(idList.getLength());
		 if(idList.getLength()==0) 
		 {

		 }
		 else
		 {
			 // The ##.## pattern keeps at most two decimals and drops trailing zeros: "12.50"
			 // becomes "12.5", "7.00" becomes "7" and "3.456" becomes "3.46". The output uses the
			 // default locale's decimal separator. A price that is not a number throws and sends
			 // the task to the cache fallback.
			 DecimalFormat newFormat = new DecimalFormat("##.##");
		 for (int j = 0; j < idList.getLength(); j++) 
		  {
			 map1 = new HashMap<String, String>();
		      // The cast assumes every child node is an element; a text node between rows would
		      // throw ClassCastException and end in the catch.
		      Element e1 = (Element) idList.item(j);
		      map1.put(KEY_MENUITEMDESCRIPTION, parser.getValue(e1,KEY_MENUITEMDESCRIPTION));
		      System.out.println("KEY_MENUITEMDESCRIPTION "+parser.getValue(e1, KEY_MENUITEMDESCRIPTION));
		      map1.put(KEY_MENUITEMIMAGE, parser.getValue(e1,KEY_MENUITEMIMAGE));
		      System.out.println("KEY_MENUITEMIMAGE "+parser.getValue(e1, KEY_MENUITEMIMAGE));
		      map1.put(KEY_MENUITEMNAME, parser.getValue(e1,KEY_MENUITEMNAME));
		      System.out.println("KEY_MENUITEMNAME "+parser.getValue(e1, KEY_MENUITEMNAME));
		      
		      System.out.println("KEY_MENUITEMPRICE "+newFormat.format(Double.parseDouble(parser.getValue(e1,KEY_MENUITEMPRICE).toString())));
		      map1.put(KEY_MENUITEMPRICE, String.valueOf(newFormat.format(Double.parseDouble(parser.getValue(e1,KEY_MENUITEMPRICE).toString()))));
		            
		      map1.put(KEY_MENUITEMID, parser.getValue(e1,KEY_MENUITEMID));
		      System.out.println("KEY_MENUITEMID "+parser.getValue(e1,KEY_MENUITEMID));
		      
		      map1.put(KEY_MENUENTITYTYPE, parser.getValue(e1, KEY_MENUENTITYTYPE));
		      System.out.println("KEY_MENUENTITYTYPE "+parser.getValue(e1, KEY_MENUENTITYTYPE));
		      
		      map1.put(KEY_MENUITEMPOPULAR, parser.getValue(e1,KEY_MENUITEMPOPULAR));
		      System.out.println("KEY_MENUITEMPOPULAR "+parser.getValue(e1,KEY_MENUITEMPOPULAR));
		      
		      map1.put(KEY_MENUITEMSPICY, parser.getValue(e1, KEY_MENUITEMSPICY));
		      System.out.println("KEY_MENUITEMSPICY "+parser.getValue(e1, KEY_MENUITEMSPICY));
		      
		      map1.put(KEY_MENUITEMVEG, parser.getValue(e1, KEY_MENUITEMVEG));
		      System.out.println("KEY_MENUITEMVEG "+parser.getValue(e1, KEY_MENUITEMVEG));
		      
		      map1.put(KEY_MENUITEMGF, parser.getValue(e1, KEY_MENUITEMGF));
		      System.out.println("KEY_MENUITEMGF "+parser.getValue(e1, KEY_MENUITEMGF));
		      
		      map1.put(KEY_MENUITEMRAW, parser.getValue(e1, KEY_MENUITEMRAW));
		      System.out.println("KEY_MENUITEMRAW "+parser.getValue(e1, KEY_MENUITEMRAW));
		     
		      Menuitemdesc = parser.getValue(e1, KEY_MENUITEMDESCRIPTION).toString();
		      MenuditemImage = parser.getValue(e1, KEY_MENUITEMIMAGE).toString();
		      Menuditemname = parser.getValue(e1, KEY_MENUITEMNAME).toString();
		      Menuditemprice = parser.getValue(e1, KEY_MENUITEMPRICE).toString();
		      Menuditemid = parser.getValue(e1, KEY_MENUITEMID).toString();
		      Menuditementity = parser.getValue(e1, KEY_MENUENTITYTYPE).toString();

		      // sublist1 is the activity's sublist, so the adapter built in onPostExecute sees
		      // every row added here.
		      sublist1.add(map1);
		      
		      // cache the list so it can be shown offline
		      SharedPreferences FoodOrderingItems = getSharedPreferences(CompanyId+"FoodorderingItems",Context.MODE_PRIVATE);
		      // The file is named by CompanyId alone. For example, CompanyId "42" gives
		      // "42FoodorderingItems", so each company has one cached list, overwritten by
		      // whichever category was loaded last.
		      SharedPreferences.Editor editor = FoodOrderingItems.edit();
			    // This runs after every row and rewrites all rows so far; after the third row,
			    // ListLength is 3 and indices 0 to 2 are stored. Each row stores six fields under
			    // a name plus its index, such as Menuditemname0. If parsing fails midway, the
			    // cache keeps the rows written before the failure.
			    editor.putInt("ListLength", sublist1.size());
			    for(int k =0;k<sublist1.size();k++)
			    {
			    	
			    	editor.putString("Menuitemdesc"+k, sublist1.get(k).get(KEY_MENUITEMDESCRIPTION));
			    	editor.putString("MenuditemImage"+k, sublist1.get(k).get(KEY_MENUITEMIMAGE));
			    	editor.putString("Menuditemname"+k, sublist1.get(k).get(KEY_MENUITEMNAME));
			    	editor.putString("Menuditemprice"+k, sublist1.get(k).get(KEY_MENUITEMPRICE));
			    	editor.putString("Menuditemid"+k, sublist1.get(k).get(KEY_MENUITEMID));
			    	editor.putString("Menuditementity"+k, sublist1.get(k).get(KEY_MENUENTITYTYPE));
			    }
			    // commit writes synchronously on this background thread and returns whether the
			    // write succeeded.
			    editor.commit();
		   	}
		  
		 }
		}
			
		}
		else
		{
			// no connection: rebuild the list from the cached copy
			SharedPreferences SubCategeryItems = getSharedPreferences(CompanyId+"FoodorderingItems",Context.MODE_PRIVATE);
			// ListLength defaults to 0 when nothing was cached, which leaves the list empty.
			int listlen=SubCategeryItems.getInt("ListLength", 0);
			// The current CompanyId is kept unless the file holds a CompanyId entry.
			CompanyId = SubCategeryItems.getString("CompanyId", CompanyId);
		
			for(int k =0;k<listlen;k++)
			{
    		// This local map shadows the map1 field.
    		HashMap<String, String> map1 = new HashMap<String, String>();
    			// Each lookup falls back to its own key name, so a missing name at index 2 shows
    			// as the text "Menuditemname2".
    			map1.put(KEY_MENUITEMDESCRIPTION, SubCategeryItems.getString("Menuitemdesc"+k, "Menuitemdesc"+k));
    			map1.put(KEY_MENUITEMIMAGE, SubCategeryItems.getString("MenuditemImage"+k, "MenuditemImage"+k));
    			map1.put(KEY_MENUITEMNAME, SubCategeryItems.getString("Menuditemname"+k, "Menuditemname"+k));
    			map1.put(KEY_MENUITEMPRICE, SubCategeryItems.getString("Menuditemprice"+k, "Menuditemprice"+k));
    			map1.put(KEY_MENUITEMID, SubCategeryItems.getString("Menuditemid"+k, "Menuditemid"+k));
    			map1.put(KEY_MENUENTITYTYPE, SubCategeryItems.getString("Menuditementity"+k, "Menuditementity"+k));
    			
    			sublist1.add(map1);
    				
			}
		}
		}catch(Exception e){
			// Reached from a network, parse or number-format failure on either path; after this
			// point the rows come only from the cache.
			e.printStackTrace();
			// The cache already holds the rows parsed before the failure, so they are not kept twice.
			sublist1.clear();
			SharedPreferences SubCategeryItems = getSharedPreferences(CompanyId+"FoodorderingItems",Context.MODE_PRIVATE);
			int listlen=SubCategeryItems.getInt("ListLength", 0);
			CompanyId = SubCategeryItems.getString("CompanyId", CompanyId);
		
			// The rebuild here matches the offline branch, including the key-name defaults for
			// missing entries.
			for(int k =0;k<listlen;k++)
			{
    		HashMap<String, String> map1 = new HashMap<String, String>();
    			map1.put(KEY_MENUITEMDESCRIPTION, SubCategeryItems.getString("Menuitemdesc"+k, "Menuitemdesc"+k));
    			map1.put(KEY_MENUITEMIMAGE, SubCategeryItems.getString("MenuditemImage"+k, "MenuditemImage"+k));
    			map1.put(KEY_MENUITEMNAME, SubCategeryItems.getString("Menuditemname"+k, "Menuditemname"+k));
    			map1.put(KEY_MENUITEMPRICE, SubCategeryItems.getString("Menuditemprice"+k, "Menuditemprice"+k));
    			map1.put(KEY_MENUITEMID, SubCategeryItems.getString("Menuditemid"+k, "Menuditemid"+k));
    			map1.put(KEY_MENUENTITYTYPE, SubCategeryItems.getString("Menuditementity"+k, "Menuditementity"+k));
    			
    			sublist1.add(map1);
    				
			}
		}
		// Results reach the UI only through sublist1, which onPostExecute reads on the main
		// thread.
		return null;
	
	}
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		dialog.dismiss();
		// The row list and the styling strings go to FoodOrderListAdapter, with theme still at 0.
		FoodOrderListAdapter adapter1 = new FoodOrderListAdapter(FoodOrderingMenuItems.this, sublist1,theme,ForeColor,bgColor,FontStyle,EvenRowColor,EvenRowTextColor,OddRowColor,OddRowTextColor,SectionBarColor,SectionBarTextColor,Length);
		lv1.setAdapter(adapter1);
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The handler reads the item's data from the TextViews of the tapped row, not from
				// sublist1, so the row layout the adapter inflates must contain every id looked up
				// here.
				final String itemName=((TextView) view.findViewById(R.id.productname)).getText().toString();
				final String itemdesc=((TextView) view.findViewById(R.id.producydesc)).getText().toString();
				String itemId=((TextView) view.findViewById(R.id.itemId)).getText().toString();
				String itemprice=((TextView)view.findViewById(R.id.pastprice)).getText().toString();
				String imagetext =((TextView)view.findViewById(R.id.imagetext)).getText().toString();
				String entitytype =((TextView)view.findViewById(R.id.entitytype)).getText().toString();
				
				String popular =((TextView)view.findViewById(R.id.Checkpopular)).getText().toString();
				String spicy = ((TextView)view.findViewById(R.id.Checkspicy)).getText().toString();
				String vegetarian =((TextView)view.findViewById(R.id.Checkveg)).getText().toString();
				String glutenfree =((TextView)view.findViewById(R.id.Checkgf)).getText().toString();
				String raw = ((TextView)view.findViewById(R.id.Checkraw)).getText().toString();
				System.out.println("ENTITYTYPE "+entitytype);
					
				// An entity type of "SubCategory", in any case, reopens this activity with the
				// row's name and id as the new category, so nesting goes as deep as the data does.
				// Every other type, including an empty one, opens the item detail screen.
				if(entitytype.equalsIgnoreCase("SubCategory"))
				{
					Intent in = new Intent(FoodOrderingMenuItems.this,FoodOrderingMenuItems.class);
					// In the child's onCreate, "Name" and "Id" become CategoryName and MenuId.
					in.putExtra(KEY_MENUNAME,itemName);
					in.putExtra(KEY_MENUID,itemId);
					in.putExtra(KEY_TIMEPERIODID,TimePeriodId);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra("StartTime", StartTime);
					in.putExtra("EndTime", EndTime);
					in.putExtra("ItemStatus", ItemStatus);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_LASTNAME, lastName);
					// KEY_COMPANYLOGO is "Logo", the same key onCreate reads the logo from.
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_PAGENAME, PageName);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);	
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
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
					in.putExtra("TIMEVALUE",TimeValue);
					in.putExtra(KEY_LOCATIONID,LocationId);
			    	in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
		    		in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
		    		in.putExtra(KEY_VIEWONLY, ViewOnly);	
		    		in.putExtra("EvenRowColor",EvenRowColor);
		    		in.putExtra("EvenRowTextColor",EvenRowTextColor);
		    		in.putExtra("OddRowColor",OddRowColor);
		    		in.putExtra("OddRowTextColor",OddRowTextColor);
		    		in.putExtra("SectionBarColor",SectionBarColor);
		    		in.putExtra("SectionBarTextColor",SectionBarTextColor);
		    		in.putExtra("Length",Length);
		    		in.putExtra("REORDER",ReOrder);
					startActivity(in);
				}
				else
				{
					System.out.println("Item price in FoodOrderingMenuItems "+itemprice);
					Intent in = new Intent(FoodOrderingMenuItems.this,FoodOrderingCategeryItemDetails.class);
					in.putExtra(KEY_MENUNAME,itemName);
					in.putExtra(KEY_MENUITEMDESCRIPTION, itemdesc);
					in.putExtra(KEY_MENUITEMID,itemId);
					// The price is the text the row shows, so for network-loaded rows it has
					// already passed through the ##.## format.
					in.putExtra(KEY_MENUITEMPRICE,itemprice);
					in.putExtra(KEY_MENUITEMIMAGE,imagetext);
					in.putExtra(KEY_TIMEPERIODID,TimePeriodId);
					in.putExtra("StartTime", StartTime);
					in.putExtra("EndTime", EndTime);
					in.putExtra("ItemStatus", ItemStatus);
					in.putExtra(KEY_COMPANYNAME, cname);
					in.putExtra("EMPLOYEEUSERID", emp_user_id);
					in.putExtra("EMPLOYEENAME", emp_name);
					in.putExtra("EMPLOYEEMAILID", emp_email_id);
					in.putExtra("TIMEVALUE",TimeValue);
					in.putExtra(KEY_USERID, userId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_EMAIL, emailid);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_COMPANYLOGO, logo);
					in.putExtra(KEY_USERADDRID, useraddid);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_PAGENAME, PageName);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR, bgColor);	
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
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
					in.putExtra(KEY_LOCATIONID,LocationId);
					in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
		    		in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
		    		in.putExtra(KEY_VIEWONLY, ViewOnly);	
		    		in.putExtra("REORDER",ReOrder);
		    		// Rows rebuilt from the cache have no flag entries in their maps.
		    		in.putExtra(KEY_MENUITEMPOPULAR, popular);
					in.putExtra(KEY_MENUITEMSPICY, spicy);
					in.putExtra(KEY_MENUITEMVEG, vegetarian);
					in.putExtra(KEY_MENUITEMGF, glutenfree);
					in.putExtra(KEY_MENUITEMRAW, raw);
					startActivity(in);
				}
			}
		});
	}
	protected void getOrderSetting(String locid)
	{
		
		try
		{
			XMLParser parser = new XMLParser();
		
			HttpClient httpClient = new DefaultHttpClient(); 
        	  
            String Xml = "<GetOrderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
            		"<GetAction>GetOrdersSettingsbyLocationId</GetAction>" +
            		"<LocationId>"+TextUtils.htmlEncode(String.valueOf(locid))+"</LocationId>" +
            		"</GetOrderRequest>";
            HttpPost httpPost = new HttpPost("https://services.example/Services/OrderService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
            Log.i("WCFS",httpPost.getMethod()+" "+httpPost.getURI().getPath());
            StringEntity se = new StringEntity(Xml,HTTP.UTF_8);
            se.setContentType("text/xml");
            httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
            httpPost.setEntity(se);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Log.i("WCFS",httpResponse.getStatusLine().toString());
            
            HttpEntity httpEntity = httpResponse.getEntity();
            String xml2 = EntityUtils.toString(httpEntity);
            
            Document doc2 = parser.getDomElement(xml2);// returns the xml
            Node statenode;
            
            Element e2=doc2.getDocumentElement();
            NodeList nodes2 = e2.getElementsByTagName("OrdersSettingsListByAppId");
            System.out.println(nodes2.getLength());

		for (int i = 0; i < nodes2.getLength(); i++) 
		{
		 statenode= nodes2.item(i);
		 NodeList idList = statenode.getChildNodes();
		 System.out.println(idList.getLength());
		 int len = idList.getLength();
		 if(len == 0){
			 OrderSettingsStatus =0;
		 }else{
			 OrderSettingsStatus =1;
		 }
			
		}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("Service error");
		}
	}
	/**
	 * The method checks Wi-Fi, then mobile, then the active network, and returns true at the first
	 * one that is connected. The null checks cover devices that lack a radio type. It does not
	 * test whether the server can be reached; a connected network with no service still makes the
	 * request, and the failure then falls back to the cache.
	 */
	private boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo wifi = connec
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		android.net.NetworkInfo mobile = connec
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (wifi != null && wifi.isConnected()) {
			return true;
		} else if (mobile != null && mobile.isConnected()) {
			return true;
		} else {

			android.net.NetworkInfo activeNetwork = connec
					.getActiveNetworkInfo();
			if (activeNetwork != null && activeNetwork.isConnected()) {
				return true;
			} else {
				return false;
			}
		}
	}
	 }


/**
 * The task holds dialog1 on screen for a fixed four seconds and then opens SubmitOrder; nothing is
 * loaded during the wait.
 */
class ProgressTask1 extends AsyncTask<Void, Void, Void> {
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog1.show();

	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// The wait is 4000 ms. An interrupt cuts it short, and the task still goes on to open
			// SubmitOrder.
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
		// This new instance is used only to log the cart. The Intent below carries no cart data,
		// only user, company and styling extras.
		FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();
		System.out.println("ITEM NAMES :" +addtoMyOrder.getItemName());
		System.out.println("ITEM ID :" +addtoMyOrder.getItempid());
		System.out.println("ITEM PRICE :" +addtoMyOrder.getItemprice());
		System.out.println("ITEM Quantity :" +addtoMyOrder.getQuantity());
		Intent in = new Intent(FoodOrderingMenuItems.this,SubmitOrder.class);
		// The literal "CompanyName" is the same string as KEY_COMPANYNAME.
		in.putExtra("CompanyName", cname);
		in.putExtra("EMPLOYEEUSERID", emp_user_id);
		in.putExtra("EMPLOYEENAME", emp_name);
		in.putExtra("EMPLOYEEMAILID", emp_email_id);
		in.putExtra(KEY_USERID, userId);
		in.putExtra(KEY_FIRSTNAME, firstName);
		in.putExtra(KEY_LASTNAME, lastName);
		in.putExtra(KEY_EMAIL, emailid);
		in.putExtra("Logo", logo);
		in.putExtra(KEY_USERADDRID, useraddid);
		in.putExtra("KEY_COMPANYID", CompanyId);
		in.putExtra(KEY_PAGENAME, PageName);
		in.putExtra(KEY_APPID, AppId);
		in.putExtra(KEY_BGCOLOR, bgColor);	
		in.putExtra(KEY_FORECOLOR, ForeColor);
		in.putExtra(KEY_APPNAME, AppName);
		in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
		in.putExtra(KEY_TABCOLOR, TabColor);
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
		in.putExtra(KEY_LOCATIONID,LocationId);
		in.putExtra("REORDER",ReOrder);
		in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
		in.putExtra(KEY_LOGOVISIBLE, LogoVisible);
		startActivity(in);
		
		
	}
}

}
