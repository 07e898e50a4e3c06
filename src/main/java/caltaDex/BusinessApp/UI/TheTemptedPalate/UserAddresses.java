/*
 * Lists a user's or an employee's saved delivery addresses, and when an order is in progress it
 * checks the picked address against the store's delivery radius before opening the order screen.
 * onCreate reads identity, theme and order state from the launching intent and from
 * SharedPreferences. It then fetches the user's phone number synchronously and starts
 * ProgressTask, which posts an XML request and fills the list. Tapping a row either opens the
 * address editor or, when an order extra is present, starts ProgressTask2. That task geocodes the
 * address, loads the store's coordinates and radius, works out the distance and starts OrderView,
 * or shows a refusal toast. The phone number, store details and radius live in activity fields
 * that these steps fill in turn.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ListActivity;
import android.app.LocalActivityManager;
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Screen activity built on ListActivity, so the addresses live in the ListView returned by
 * getListView, and onItemClick there drives the order check.
 */
public class UserAddresses extends ListActivity {

	/**
	 * Bottom button that opens UserAddressEdit, either blank for a new address or carrying the
	 * whole order state.
	 */
	Button AddAddress;
	protected static LocalActivityManager mLocalActivityManager;

	/**
	 * Each name below serves two roles: it is the XML element name handed to XMLParser.getValue,
	 * and it is the Intent extra key used between screens. Renaming one changes both the parsing
	 * and the hand-off.
	 */
	static final String KEY_LOOKUPID = "LookupId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_ADDRESSID = "AddressId";
	/**
	 * KEY_ADDRESSID, KEY_EMPADDRESSID and KEY_USERADDRID all hold "AddressId", so any of them
	 * reads or writes the same extra or tag.
	 */
	static final String KEY_EMPADDRESSID = "AddressId";
	static final String KEY_LOCATIONID = "LocationId";
	/**
	 * Shares its value with KEY_LASTNAME, so both name the same extra.
	 */
	static final String KEY_EMPLASTNAME = "LastName";
	static final String KEY_STATECODE = "Code";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	/**
	 * Holds the same value as KEY_LINE2, which makes the two keys interchangeable.
	 */
	static final String KEY_LINE12 = "Line2";
	static final String KEY_ZIP = "Zip";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_ROLENAME = "RoleName";
	/**
	 * Matches KEY_NAME; the menu item names travel under "Name".
	 */
	static final String KEY_MENUITEMNAME = "Name";
	static final String KEY_MENUITEMPRICE = "Price";
	static final String KEY_MENUITEMQUAN = "Quantity";
	static final String KEY_MENUITEMID = "Id";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_IMAGE = "Image";
	static final String KEY_USERIMAGE = "UserImage";
	static final String KEY_APPLAT = "Latitude";
	static final String KEY_APPLONG = "Longitude";
	static final String KEY_DELEVERYWITHINMILES = "DeliveryWithInMiles";

	// XML node keys

	static final String KEY_USERID = "UserId";
	/**
	 * Key for the per-item time-period list that is forwarded with the cart.
	 */
	static final String KEY_TIMEPERIODID = "TimePeriodId";
	static final String KEY_SALUTATION = "Salutation";
	static final String KEY_NAME = "Name";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_APPID = "AppId";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_ADDRESSTYPE = "AddressType";
	/**
	 * Read and written under the literal extra name "KEY_COMPANYID", not under a constant from
	 * this class.
	 */
	String CompanyId;

	// variables

	String UserId, FirstName, LastName, AppId, ForeColor,
			HeaderTextColor, BACKDUMMY, PhoneNo1,
			HeaderFontWeight, HeaderFontStyle, bgColor, TabColor, LogoVisible,
			TitleVisible, ButtonTextColor, ButtonFontWeight, ButtonFontStyle,
			FontWeight, HeaderFontSize, ButtonFontSize, FontSize, ReOrder,
			FontStyle;
	/**
	 * dialog1 is shown by both background tasks. dialog2 is built in the row click handler.
	 */
	ProgressDialog dialog1, dialog2;
	String city1;
	String state1;
	String zipcode1;
	String applatitude1;
	String applongitude1;
	String Line11, Line22, image, image1, DeliveryWithInMiles, phoneno;
	/**
	 * userlatitude and userlongitude are set by ProgressTask2's geocode step, and they stay NaN
	 * when the geocode finds nothing.
	 */
	double applatitude, applongitude, userlatitude, userlongitude;
	String EmailId, Guestlogin, rolename, emp_userId, emp_name, emp_emailid,
			AddressName, Salutation;
	String Line1, Line2, State, City, ZipCode, PhoneNo, Note;
	String Order, OrderType, TotalSum, LocationId, AddressId;
	String AppName, CompanyName;
	String AffiliateId, ContactEmail, EmpLastName;

	// ArrayList for add header
	ArrayList<String> itemname = new ArrayList<String>();
	ArrayList<String> itemprice = new ArrayList<String>();
	ArrayList<String> itemquan = new ArrayList<String>();
	ArrayList<String> itemqid = new ArrayList<String>();
	ArrayList<String> timeperiodid = new ArrayList<String>();

	/**
	 * Reused as a scratch reference; ProgressTask puts a fresh HashMap in it for each address row
	 * before adding it to list.
	 */
	HashMap<String, String> map;
	/**
	 * Started in onStop and interrupted in onRestart. Its first argument works out to 30 * 60 *
	 * 1000 = 1,800,000.
	 */
	Waiter waiter = new Waiter(30 * 60 * 1000, this);

	/**
	 * fontpath3 stays null when ButtonFontStyle matches none of the known names, and then the
	 * button keeps its default typeface.
	 */
	String fontpath3;
	Typeface typeface3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Per the Android rule, requestWindowFeature has to run before setContentView, so this
		// order must be kept.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_addresses);
		AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		// The permissive thread policy lets getUserPhoneNo, which is called later in onCreate,
		// make its blocking HTTP call on the main thread without StrictMode raising
		// NetworkOnMainThreadException (API 11 and up).
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// get Intent..

		Intent in = getIntent();
		// UserId and emp_userId decide the flow throughout. A null UserId together with a non-null
		// emp_userId selects the employee services; every other case takes the user services.
		UserId = in.getStringExtra(KEY_USERID);
		System.out.println("UserId in user profile" + UserId);
		FirstName = in.getStringExtra(KEY_FIRSTNAME);
		LastName = in.getStringExtra(KEY_LASTNAME);
		EmailId = in.getStringExtra(KEY_EMAIL);
		Guestlogin = in.getStringExtra("Guestlogin");
		in.getStringExtra(KEY_USERADDRID);
		emp_userId = in.getStringExtra("EMPLOYEEUSERID");
		System.out.println("EMPLOYEEUSERID in user profile" + emp_userId);
		emp_emailid = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		rolename = in.getStringExtra(KEY_ROLENAME);
		CompanyName = in.getStringExtra(KEY_COMPANYNAME);
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		in.getStringExtra(KEY_COMPANYLOGO);
		in.getStringExtra(KEY_ADDRESSID);
		AppName = in.getStringExtra(KEY_APPNAME);
		AppId = in.getStringExtra(KEY_APPID);
		ForeColor = in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
		BACKDUMMY = in.getStringExtra("BACKDUMMY");
		TabColor = in.getStringExtra(KEY_TABCOLOR);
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
		LogoVisible = in.getStringExtra(KEY_LOGOVISIBLE);
		TitleVisible = in.getStringExtra(KEY_TITLEVISIBLE);

		GlobalClass.getInstance();

		// The reads below overwrite the intent values for the same style fields. Because each one
		// defaults to "", the later equalsIgnoreCase checks on TabColor, HeaderTextColor, bgColor
		// and ButtonFontStyle never see null.
		SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);

		HeaderFontStyle = Homesettings.getString("HeaderFontStyle", "");
		ButtonFontStyle = Homesettings.getString("ButtonFontStyle", "");
		FontStyle = Homesettings.getString("FontStyle", "");
		TabColor = Homesettings.getString("TabColor", "");
		ButtonTextColor = Homesettings.getString("ButtonTextColor", "");
		HeaderTextColor = Homesettings.getString("HeaderTextColor", "");
		ForeColor = Homesettings.getString("ForeColor", "");
		bgColor = Homesettings.getString("bgColor", "");
		AppId = Homesettings.getString("AppId", "");

		Homesettings.getString("ButtonShadowColor", "");
		Homesettings.getString("ButtonOpacity", "");
		Homesettings.getString("ButtonHighlightColor", "");
		AppName = Homesettings.getString("AppName", "");

		// Order state. A non-null Order means an order is underway, which changes what the add
		// button and row taps do.
		LocationId = in.getStringExtra(KEY_LOCATIONID);
		ReOrder = in.getStringExtra("REORDER");
		Order = in.getStringExtra("ORDER");
		System.out.println("Order in UserAddress " + Order);
		TotalSum = in.getStringExtra("TotalSum");
		OrderType = in.getStringExtra("OrderType");
		Note = in.getStringExtra("NOTE");
		System.out.println("ORDER TYPE " + OrderType);

		// GET it ArrayList for add header
		itemname = getIntent().getStringArrayListExtra("Name");
		itemprice = getIntent().getStringArrayListExtra("Price");
		itemquan = getIntent().getStringArrayListExtra("Quantity");
		itemqid = getIntent().getStringArrayListExtra("Id");
		timeperiodid = getIntent().getStringArrayListExtra("TimePeriodId");

		// A stored "rolename" or "emailid" wins over the intent value, which serves only as the
		// default. The one stored "emailid" fills both emp_emailid and EmailId.
		SharedPreferences shrd = getSharedPreferences("Rolename", Context.MODE_PRIVATE);
		rolename = shrd.getString("rolename", rolename);
		emp_emailid = shrd.getString("emailid", emp_emailid);
		EmailId = shrd.getString("emailid", EmailId);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.tabsLayout);
		RelativeLayout titlevisible = (RelativeLayout) findViewById(R.id.title);
		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
		TextView TextView1 = (TextView) findViewById(R.id.textView1);

		// TabColor has to be in a form Color.parseColor accepts, for example "#FF8800". An empty
		// string means no override, so the layout colours stay.
		if (!TabColor.equalsIgnoreCase("")) {
			titlevisible.setBackgroundColor(Color.parseColor(TabColor));
			GradientDrawable gradient = new GradientDrawable(
					GradientDrawable.Orientation.BOTTOM_TOP, new int[] {
							Color.parseColor(TabColor),
							Color.parseColor(TabColor) });
			gradient.setShape(GradientDrawable.RECTANGLE);
			gradient.setCornerRadius(4);

		}

		if (!HeaderTextColor.equalsIgnoreCase("")) {
			TextView1.setTextColor(Color.parseColor(HeaderTextColor));

		}

		// bgcolor for random tab
		View bgColrview = findViewById(R.id.randomViewInMainLayout);
		// Painting the root view instead of the single view colours the whole window. When bgColor
		// is empty the window falls back to white.
		View root = bgColrview.getRootView();
		if (!bgColor.equalsIgnoreCase("")) {

			root.setBackgroundColor(Color.parseColor(bgColor));
		} else {
			root.setBackgroundColor(Color.WHITE);
		}

		// Back arrow. This does the same as onBackPressed, so any change has to be made in both
		// places.
		tbackbtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// A BACKDUMMY extra on the launching intent makes back go to SubmitOrder with the
				// cart and theme; without it the screen just finishes.
				if (BACKDUMMY != null) {

					Intent in = new Intent(getApplicationContext(),
							SubmitOrder.class);
					in.putExtra(KEY_USERID, UserId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_EMAIL, EmailId);
					in.putExtra(KEY_FIRSTNAME, FirstName);
					in.putExtra(KEY_LASTNAME, LastName);
					in.putExtra(KEY_COMPANYNAME, CompanyName);

					in.putExtra(KEY_LOCATIONID, LocationId);

					in.putStringArrayListExtra(KEY_MENUITEMNAME, itemname);
					in.putStringArrayListExtra(KEY_MENUITEMPRICE, itemprice);
					in.putStringArrayListExtra(KEY_MENUITEMQUAN, itemquan);
					in.putStringArrayListExtra(KEY_MENUITEMID, itemqid);
					in.putStringArrayListExtra(KEY_TIMEPERIODID, timeperiodid);
					in.putExtra("OrderType", OrderType);
					in.putExtra("TotalSum", TotalSum);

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

					in.putExtra("REORDER", ReOrder);
					in.putExtra("ORDER", Order);

					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);

					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_BGCOLOR, bgColor);

					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);

					startActivity(in);
				} else {
					finish();
				}

			}
		});
		// Runs synchronously on the main thread, before the list task starts, so PhoneNo1 is
		// already set by the time any row can be tapped and ProgressTask2 reads it.
		getUserPhoneNo(UserId);

		// lv and dialog1 have to exist before execute. onPreExecute shows dialog1, and
		// onPostExecute binds the adapter to lv.
		lv = getListView();
		dialog1 = new ProgressDialog(this);
		dialog1.setMessage("Loading Address..");
		dialog1.setCancelable(false);
		new ProgressTask().execute();

		System.out.println("Appid and Locationid in UserAddress " + AppId + " "
				+ LocationId);

		AddAddress = (Button) findViewById(R.id.AddAddress);
		// Maps the configured font name to a bundled asset, matching without regard to case. For
		// example "verdana" picks "fonts/verdana regular.ttf", while a name such as "Tahoma"
		// leaves fontpath3 null.
		if (!ButtonFontStyle.equalsIgnoreCase("")) {

			if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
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

			if (fontpath3 != null) {
				typeface3 = Typeface.createFromAsset(getAssets(), fontpath3);
				AddAddress.setTypeface(typeface3);
			}

		}

		// A StateListDrawable whose only state set is empty matches every state, so the button
		// keeps the same flat TabColor fill whether pressed or not.
		if (!TabColor.equalsIgnoreCase("")) {

			GradientDrawable buttonenabled1 = new GradientDrawable();
			buttonenabled1.setColor(Color.parseColor(TabColor)); // tabcolor

			StateListDrawable state1 = new StateListDrawable();
			state1.addState(new int[] {}, buttonenabled1);
			AddAddress.setBackgroundDrawable(state1);

		}

		if (!ButtonTextColor.equalsIgnoreCase("")) {
			AddAddress.setTextColor(Color.parseColor(ButtonTextColor));
		}

		// With no Order, the editor gets only identity and theme. With an Order it also gets the
		// cart, totals and location, and it is marked Guestlogin "Guest" so it can carry the order
		// on.
		AddAddress.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Starting new intent
				if (Order == null) {

					Intent in = new Intent(UserAddresses.this,
							UserAddressEdit.class);
					in.putExtra(KEY_USERID, UserId);
					in.putExtra(KEY_FIRSTNAME, FirstName);
					in.putExtra(KEY_LASTNAME, LastName);
					in.putExtra(KEY_EMAIL, EmailId);
					in.putExtra(KEY_ROLENAME, rolename);

					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);

					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_BGCOLOR, bgColor);

					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					startActivity(in);

				} else {
					Intent in = new Intent(UserAddresses.this,
							UserAddressEdit.class);
					in.putExtra(KEY_USERID, UserId);
					in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra("Guestlogin", "Guest");

					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_EMAIL, EmailId);
					in.putExtra(KEY_FIRSTNAME, FirstName);
					in.putExtra(KEY_LASTNAME, LastName);
					in.putExtra(KEY_COMPANYNAME, CompanyName);

					in.putExtra(KEY_LOCATIONID, LocationId);

					in.putStringArrayListExtra(KEY_MENUITEMNAME, itemname);
					in.putStringArrayListExtra(KEY_MENUITEMPRICE, itemprice);
					in.putStringArrayListExtra(KEY_MENUITEMQUAN, itemquan);
					in.putStringArrayListExtra(KEY_MENUITEMID, itemqid);
					in.putStringArrayListExtra(KEY_TIMEPERIODID, timeperiodid);
					in.putExtra("OrderType", OrderType);
					in.putExtra("TotalSum", TotalSum);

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

					in.putExtra("REORDER", ReOrder);
					in.putExtra("ORDER", Order);

					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);

					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_BGCOLOR, bgColor);

					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					startActivity(in);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		if (BACKDUMMY != null) {
			Intent in = new Intent(getApplicationContext(), SubmitOrder.class);
			in.putExtra(KEY_USERID, UserId);
			in.putExtra("KEY_COMPANYID", CompanyId);
			in.putExtra(KEY_APPID, AppId);
			in.putExtra(KEY_EMAIL, EmailId);
			in.putExtra(KEY_FIRSTNAME, FirstName);
			in.putExtra(KEY_LASTNAME, LastName);
			in.putExtra(KEY_COMPANYNAME, CompanyName);

			in.putExtra(KEY_LOCATIONID, LocationId);

			in.putStringArrayListExtra(KEY_MENUITEMNAME, itemname);
			in.putStringArrayListExtra(KEY_MENUITEMPRICE, itemprice);
			in.putStringArrayListExtra(KEY_MENUITEMQUAN, itemquan);
			in.putStringArrayListExtra(KEY_MENUITEMID, itemqid);
			in.putStringArrayListExtra(KEY_TIMEPERIODID, timeperiodid);
			in.putExtra("OrderType", OrderType);
			in.putExtra("TotalSum", TotalSum);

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

			in.putExtra("REORDER", ReOrder);
			in.putExtra("ORDER", Order);

			in.putExtra(KEY_FONTSTYLE, FontStyle);
			in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);

			in.putExtra(KEY_FORECOLOR, ForeColor);
			in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			in.putExtra(KEY_BGCOLOR, bgColor);

			in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			in.putExtra(KEY_TABCOLOR, TabColor);

			startActivity(in);
		} else {
			finish();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		if (!foreground) {
			try {
				// If start throws, for example because this Waiter was already started before, a
				// new one built with the same arguments takes its place and is started.
				waiter.start();
			} catch (Exception e) {
				waiter = new Waiter(30 * 60 * 1000, this);
				waiter.start();
			}

		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		if (foreground) {

			waiter.interrupt();
		}
	}

	/**
	 * Returns true as soon as any running process with this app's uid reports
	 * IMPORTANCE_FOREGROUND, and false when the loop ends without a match.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			RunningAppProcessInfo info = i.next();
			if (info.uid == getApplicationInfo().uid
					&& info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}

		return false;
	}

	// Get User PhoneNo
	private void getUserPhoneNo(String userId) {
		String myXMLUSERNO;
		XMLParser parserUSERNO = new XMLParser();
		HttpClient httpClientUSERNO;
		HttpPost httpPostUSERNO;
		String parenttagUSERNO = null, childtagUSERNO = null;

		// Employee branch: used only when UserId is null and emp_userId is set. Otherwise a
		// GetUserRequest is sent with UserId, even when UserId is null.
		if (UserId == null && emp_userId != null) {

			myXMLUSERNO = "<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<EmpId>"
					+ escapeXml(emp_userId)
					+ "</EmpId>"
					+ "</GetEmployeeRequest>";

			httpClientUSERNO = new DefaultHttpClient();
			httpPostUSERNO = new HttpPost(
					"https://www.orderservices.example/Services/Employeeservice.svc/json/GetXml?APIKEY=YOUR_API_KEY_1");
			parenttagUSERNO = "EmpListByRoleId";
			childtagUSERNO = "EmployeeAddressListByEmpId";

		}

		else {

			myXMLUSERNO = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<UserId>"
					+ escapeXml(UserId)
					+ "</UserId>"
					+ "</GetUserRequest>";

			httpClientUSERNO = new DefaultHttpClient();
			httpPostUSERNO = new HttpPost(
					"https://www.orderservices.example/Services/Userservice.svc/json/GetXml?APIKEY=YOUR_API_KEY_1");
			parenttagUSERNO = "UserProfileList";
			childtagUSERNO = "UserProfileListWithLookup";

		}
		// The request goes out as a UTF-8 XML body. The POST's Content-Type header names
		// application/xml, which the entity's own text/xml content type does not replace.
		Log.i("WCFS", httpPostUSERNO.getURI().getPath());
		StringEntity seUSERNO = null;
		try {
			seUSERNO = new StringEntity(myXMLUSERNO, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		seUSERNO.setContentType("text/xml");
		httpPostUSERNO.setHeader("Content-Type",
				"application/xml;charset=UTF-8");
		httpPostUSERNO.setEntity(seUSERNO);
		try {
			HttpResponse respsonseUSERNO = httpClientUSERNO
					.execute(httpPostUSERNO);

			Log.i("WCFS", respsonseUSERNO.getStatusLine().toString());

			String xmlSpecial = EntityUtils.toString(respsonseUSERNO
					.getEntity());

			// Only when a parenttag element has no child nodes at all does the code read the
			// childtag elements. getElementsByTagName searches the whole subtree under e1, not
			// just the parent element.
			Element e1 = parserUSERNO.getDomElement(xmlSpecial).getDocumentElement();

			NodeList nl = e1.getElementsByTagName(parenttagUSERNO);

			int jjlength = nl.getLength();
			for (int i = 0; i < jjlength; i++) {
				NodeList idList = ((Element) nl.item(i)).getChildNodes();

				int listlength = idList.getLength();
				System.out.println("list length " + idList.getLength());
				if (listlength == 0) {
					NodeList nl1 = e1.getElementsByTagName(childtagUSERNO);
					int jjlength4 = nl1.getLength();
					for (int j = 0; j < jjlength4; j++) {
						NodeList idList1 = ((Element) nl1.item(j))
								.getChildNodes();

						int listlength1 = idList1.getLength();
						System.out.println("list length1 " + idList1.getLength());

						for (int k = 0; k < listlength1; k++) {

							e1 = (Element) idList1.item(k);

							// Every child element overwrites PhoneNo1, so with several records the
							// phone number of the last one is kept.
							PhoneNo1 = parserUSERNO.getValue(e1, KEY_PHONENO)
									.toString();

							System.out.println("PhoneNo1 " + PhoneNo1);

						}
					}
				}

			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// Escapes XML special characters in values placed into request bodies
	private static String escapeXml(String value) {
		// For example, "O'Neil & Co" becomes "O&apos;Neil &amp; Co".
		if (value == null) {
			return null;
		}
		// The ampersand is replaced first so that the entities produced by the later replacements
		// are not escaped again. With this order "<" becomes "&lt;" and not "&amp;lt;". A null
		// value is returned unchanged, and string concatenation then writes the text "null" into
		// the request.
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	// List
	ListView lv;
	/**
	 * Rows for the adapter. Each map holds AddressType, Line1, Line2, State, City, Zip and
	 * AddressId as the server returned them. The list is only appended to, and ProgressTask runs
	 * once per onCreate.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

	/**
	 * Loads the address list off the main thread and then binds it to the ListView. Rows are
	 * appended to the activity's list field in doInBackground, and only onPostExecute, back on the
	 * UI thread, hands that list to the adapter.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog1.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			String myXML;
			XMLParser parser = new XMLParser();
			HttpClient httpClient;
			HttpPost httpPost;
			String parenttag = null, childtag = null;

			if (UserId == null && emp_userId != null) {

				myXML = "<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<EmpId>"
						+ escapeXml(emp_userId)
						+ "</EmpId>"
						+ "</GetEmployeeRequest>";

				httpClient = new DefaultHttpClient();
				httpPost = new HttpPost(
						"https://www.orderservices.example/Services/Employeeservice.svc/json/GetXml?APIKEY=YOUR_API_KEY_1");
				parenttag = "EmpListByRoleId";
				childtag = "EmployeeAddressListByEmpId";

			}

			else {

				myXML = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>GetUserAllAddressesByUserId</GetAction>"
						+ "<UserId>"
						+ escapeXml(UserId)
						+ "</UserId>"
						+ "</GetUserRequest>";

				httpClient = new DefaultHttpClient();
				httpPost = new HttpPost(
						"https://www.orderservices.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY_2");
				parenttag = "UserProfileList";
				childtag = "UserAllAddressesListByUserId";

			}

			// From here on the steps mirror getUserPhoneNo: post the XML, parse the reply, and
			// read childtag entries only when a parenttag element is empty.
			Log.i("WCFS", httpPost.getURI().getPath());
			StringEntity se = null;
			try {
				se = new StringEntity(myXML, HTTP.UTF_8);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type",
					"application/xml;charset=UTF-8");
			httpPost.setEntity(se);
			try {
				HttpResponse respsonse = httpClient.execute(httpPost);

				Log.i("WCFS", respsonse.getStatusLine().toString());

				String xmlSpecial = EntityUtils.toString(respsonse.getEntity());

				Element e1 = parser.getDomElement(xmlSpecial).getDocumentElement();

				NodeList nl = e1.getElementsByTagName(parenttag);

				int jjlength = nl.getLength();
				for (int i = 0; i < jjlength; i++) {
					NodeList idList = ((Element) nl.item(i)).getChildNodes();

					int listlength = idList.getLength();
					System.out.println("list length " + idList.getLength());
					if (listlength == 0) {
						NodeList nl1 = e1.getElementsByTagName(childtag);

						int jjlength4 = nl1.getLength();
						for (int j = 0; j < jjlength4; j++) {
							NodeList idList1 = ((Element) nl1.item(j))
									.getChildNodes();

							int listlength1 = idList1.getLength();
							System.out.println("list length1 "
									+ idList1.getLength());

							// Each child element of a childtag node becomes one row. An address
							// whose tags are missing still produces a row with whatever getValue
							// returns for them.
							for (int k = 0; k < listlength1; k++) {
								map = new HashMap<String, String>();
								e1 = (Element) idList1.item(k);
								map.put(KEY_ADDRESSTYPE,
										parser.getValue(e1, KEY_ADDRESSTYPE));
								map.put(KEY_LINE1, parser.getValue(e1, KEY_LINE1));
								map.put(KEY_LINE2, parser.getValue(e1, KEY_LINE2));
								map.put(KEY_STATE, parser.getValue(e1, KEY_STATE));
								map.put(KEY_CITY, parser.getValue(e1, KEY_CITY));
								map.put(KEY_ZIP, parser.getValue(e1, KEY_ZIP));
								map.put(KEY_ADDRESSID,
										parser.getValue(e1, KEY_ADDRESSID));

								list.add(map);

							}
						}
					}

				}

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			dialog1.dismiss();

			UserAddressesAdapter adapter = new UserAddressesAdapter(
					UserAddresses.this, list, UserId, FirstName, LastName,
					EmailId, Order, AppId, LocationId, CompanyName,
					OrderType, TotalSum, ReOrder, CompanyId, itemname,
					itemprice, itemquan, itemqid, timeperiodid, ForeColor,
					FontStyle, TabColor, HeaderTextColor, HeaderFontStyle,
					ButtonFontStyle, ButtonTextColor, bgColor);
			lv.setAdapter(adapter);

			// selecting single ListView item
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, final View view,
						int position, long id) {

					// getting values from selected ListItem
					Line1 = ((TextView) view.findViewById(R.id.AddresLine1))
							.getText().toString();
					Line2 = ((TextView) view.findViewById(R.id.Addresline2))
							.getText().toString();
					State = ((TextView) view.findViewById(R.id.AddresState))
							.getText().toString();
					City = ((TextView) view.findViewById(R.id.AddresCity))
							.getText().toString();
					ZipCode = ((TextView) view.findViewById(R.id.AddresZip))
							.getText().toString();
					AddressId = ((TextView) view.findViewById(R.id.AddresId))
							.getText().toString();
					AddressName = ((TextView) view.findViewById(R.id.addressName))
							.getText().toString();

					// Without an order, a tap opens the editor on that address; the row's
					// addressName text goes under KEY_ADDRESSTYPE. With an order, the tap starts
					// the delivery check.
					if (Order == null) {

						Intent in = new Intent(UserAddresses.this,
								UserAddressEdit.class);
						in.putExtra(KEY_LINE1, Line1);
						in.putExtra(KEY_LINE2, Line2);
						in.putExtra(KEY_STATE, State);
						in.putExtra(KEY_CITY, City);
						in.putExtra(KEY_ZIP, ZipCode);
						in.putExtra(KEY_ADDRESSID, AddressId);
						in.putExtra(KEY_ADDRESSTYPE, AddressName);
						in.putExtra(KEY_USERID, UserId);

						in.putExtra(KEY_FIRSTNAME, FirstName);
						in.putExtra(KEY_LASTNAME, LastName);
						in.putExtra(KEY_EMAIL, EmailId);
						in.putExtra(KEY_ROLENAME, rolename);

						in.putExtra(KEY_FONTSTYLE, FontStyle);
						in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);

						in.putExtra(KEY_FORECOLOR, ForeColor);
						in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
						in.putExtra(KEY_BGCOLOR, bgColor);

						in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
						in.putExtra(KEY_TABCOLOR, TabColor);

						startActivity(in);

					} else {

						dialog2 = new ProgressDialog(UserAddresses.this);
						dialog2.setMessage("Loading..");

						dialog2.setCancelable(false);
						// The task must be built here, after Line1, Line2, State, City, ZipCode
						// and AddressId are set, because its field initialisers copy those values
						// when it is constructed.
						new ProgressTask2().execute();
					}

				}
			});

		}
	}

	/**
	 * Checks whether the store can deliver to the tapped address and, when it can, starts
	 * OrderView. The fields below capture the tapped address when the task is created, so a later
	 * tap that overwrites Line1 and the others does not change a run already in progress.
	 */
	class ProgressTask2 extends AsyncTask<Void, Void, Void> {
		String emailid = EmailId;
		String firstname = FirstName;
		String lastname = LastName;
		String line1 = Line1;
		String line2 = Line2;
		String state = State;
		String city = City;
		String zip = ZipCode;
		String AddressId1 = AddressId;
		/**
		 * Outcome flags read in onPostExecute. value 1 means the employee path may order, value 2
		 * means the customer path may order, and milevalue 1 means the address is out of range.
		 */
		int value = 0, milevalue = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog1.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			System.out.println("Address in UserAddress " + emailid + " "
					+ firstname + " " + lastname + " " + line1 + " " + line2
					+ " " + state + " " + city + " " + zip + " " + UserId + " "
					+ AddressId1);

			System.out.println("EMPLOYEE ID " + emp_userId);

			String address = line1 + "," + line2 + "," + city + "," + state;

			Geocoder coder = new Geocoder(UserAddresses.this);
			List<Address> addresses;
			// The coordinates are reset to NaN on every run so that a result from an earlier tap
			// cannot count for this address.
			userlatitude = Double.NaN;
			userlongitude = Double.NaN;

			try {
				// Asks for at most one match. The query leaves out the zip, and with an empty
				// Line2 it reads like "12 Main St,,Springfield,IL". When nothing matches, or the
				// geocoder throws IOException, userlatitude and userlongitude stay NaN, so no
				// radius check can pass.
				addresses = coder.getFromLocationName(address, 1);
				if (addresses != null && addresses.size() > 0) {

					userlatitude = addresses.get(0).getLatitude();

					userlongitude = addresses.get(0).getLongitude();

					System.out.println("USERLATITUDE AND USERLONGITUDE : "
							+ userlatitude + " , " + userlongitude);
				}
			} catch (IOException e) {

				e.printStackTrace();
			}

			// Reads store details for LocationId. Each GetAppDetailsByLocationIdList element
			// overwrites the store fields, so the last one wins. If the call throws, the fields
			// keep earlier values, or null on the first run.
			try {

				XMLParser parserCRDT = new XMLParser();
				HttpClient httpClientCRDT = new DefaultHttpClient();
				String myXMLCRDT = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>GetAppLocationDetailsByLocationId</GetAction>"
						+ "<LocationId>"
						+ escapeXml(LocationId)
						+ "</LocationId>"
						+ "</GetMobileAppRequest>";

				HttpPost httpPostCRDT = new HttpPost(
						"https://www.orderservices.example/Services/MobileAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY_3");

				Log.i("WCFS", httpPostCRDT.getURI().getPath());
				StringEntity seCRDT = new StringEntity(myXMLCRDT, HTTP.UTF_8);
				seCRDT.setContentType("text/xml");
				httpPostCRDT.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPostCRDT.setEntity(seCRDT);
				HttpResponse respsonseCRDT = httpClientCRDT
						.execute(httpPostCRDT);

				Log.i("WCFS", respsonseCRDT.getStatusLine().toString());

				String xmlSpecialCRDT = EntityUtils.toString(respsonseCRDT
						.getEntity());

				Element e1 = parserCRDT.getDomElement(xmlSpecialCRDT)
						.getDocumentElement();

				NodeList nl1 = e1
						.getElementsByTagName("GetAppDetailsByLocationIdList");
				System.out.println(nl1.getLength());

				for (int i = 0; i < nl1.getLength(); i++) {
					Element ee1 = (Element) nl1.item(i);

					Line11 = parserCRDT.getValue(ee1, KEY_LINE1).toString();
					System.out.println("LINE1 " + Line11);
					Line22 = parserCRDT.getValue(ee1, KEY_LINE2).toString();
					System.out.println("LINE2 " + Line22);
					city1 = parserCRDT.getValue(ee1, KEY_CITY).toString();
					System.out.println("CITY " + city1);
					state1 = parserCRDT.getValue(ee1, KEY_STATE).toString();
					System.out.println("STATE " + state1);
					zipcode1 = parserCRDT.getValue(ee1, KEY_ZIP).toString();
					System.out.println("ZIP " + zipcode1);
					applatitude1 = parserCRDT.getValue(ee1, KEY_APPLAT)
							.toString();
					System.out.println("KEY_APPLAT " + applatitude1);
					applongitude1 = parserCRDT.getValue(ee1, KEY_APPLONG)
							.toString();
					System.out.println("KEY_APPLONG " + applongitude1);
					phoneno = parserCRDT.getValue(ee1, KEY_PHONENO).toString();
					System.out.println("PHONE NO " + phoneno);

				}
			}

			catch (Exception e) {
				e.printStackTrace();
				System.out.println("Service failure in contact");
			}

			// Get MILES

			double lat1 = userlatitude;
			// The store coordinates come from applatitude1 and applongitude1, which the
			// location-details call above fills, so that call has to run first. The user
			// coordinates are NaN unless the geocode above succeeded.
			double lat2 = applatitude1 != null ? Double.parseDouble(applatitude1) : Double.NaN;
			double lon1 = userlongitude;
			double lon2 = applongitude1 != null ? Double.parseDouble(applongitude1) : Double.NaN;
			// Uses the spherical law of cosines. Math.min clamps the cosine to 1 so that rounding
			// cannot push acos outside its domain. The central angle in degrees times 60 gives
			// nautical miles, and times 1.1515 gives statute miles. For example, two points on the
			// equator 1 degree apart give 1 degree, so 60 * 1.1515 = 69.09 miles, and identical
			// points give 0. A NaN coordinate makes Miles NaN.
			double theta = lon1 - lon2;
			double Miles = Math.acos(Math.min(1.0, Math.sin(deg2rad(lat1))
					* Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1))
					* Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta))));
			Miles = rad2deg(Miles);
			Miles = Miles * 60 * 1.1515;

			System.out.println("Distance " + Miles);
			System.out.println("Miles " + Miles);

			// Loads the store's delivery radius into DeliveryWithInMiles. If the call throws, the
			// field keeps its value from a previous run, or null on the first run.
			try {

				XMLParser parserCRDT = new XMLParser();
				HttpClient httpClientCRDT = new DefaultHttpClient();
				String myXMLCRDT = "<GetOrderRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>GetOrdersSettingsbyLocationId</GetAction>"
						+ "<LocationId>"
						+ escapeXml(LocationId)
						+ "</LocationId>"
						+ "</GetOrderRequest>";

				HttpPost httpPostCRDT = new HttpPost(
						"https://www.orderservices.example/Services/OrderService.svc/json/GetXml?APIKEY=YOUR_API_KEY_2");

				Log.i("WCFS", httpPostCRDT.getURI().getPath());
				StringEntity seCRDT = new StringEntity(myXMLCRDT, HTTP.UTF_8);
				seCRDT.setContentType("text/xml");
				httpPostCRDT.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPostCRDT.setEntity(seCRDT);
				HttpResponse respsonseCRDT = httpClientCRDT
						.execute(httpPostCRDT);

				Log.i("WCFS", respsonseCRDT.getStatusLine().toString());

				String xmlSpecialCRDT = EntityUtils.toString(respsonseCRDT
						.getEntity());

				Element e1 = parserCRDT.getDomElement(xmlSpecialCRDT)
						.getDocumentElement();

				NodeList nl1 = e1
						.getElementsByTagName("OrdersSettingsListByAppId");
				System.out.println(nl1.getLength());

				for (int i = 0; i < nl1.getLength(); i++) {
					NodeList idList = ((Element) nl1.item(i)).getChildNodes();

					System.out.println(idList.getLength());

					// An OrdersSettingsListByAppId element with no children sets the radius to
					// null, which means no limit. Otherwise each child overwrites it, so the last
					// one wins.
					if (idList.getLength() == 0) {

						String DeliveryWithInMiles1 = null;
						DeliveryWithInMiles = DeliveryWithInMiles1;

					} else {

						for (int j = 0; j < idList.getLength(); j++) {
							Element e11 = (Element) idList.item(j);

							DeliveryWithInMiles = parserCRDT.getValue(e11,
									KEY_DELEVERYWITHINMILES);
							System.out.println("KEY_DELEVERYWITHINMILES "
									+ parserCRDT.getValue(e11,
											KEY_DELEVERYWITHINMILES));

						}

					}
				}
			}

			catch (Exception e) {
				e.printStackTrace();
				System.out.println("Service error");
			}
			// Employee path, taken only when UserId is null and emp_userId is set. For example, a
			// radius of "5" and Miles 4.2 give value 1, while Miles 7.8 or NaN gives milevalue 1,
			// because every comparison with NaN is false.
			if (UserId == null && emp_userId != null) {

				// A missing or empty DeliveryWithInMiles means there is no radius limit, so the
				// order goes ahead with value 1.
				if (DeliveryWithInMiles != null) {
					if (!DeliveryWithInMiles.equalsIgnoreCase("")) {
						int deliverymile = Integer
								.parseInt(DeliveryWithInMiles);

						if (Miles <= deliverymile) {
							System.out
									.println("Miles less than DeliveryWithInMiles");
							value = 1;

						} else {
							System.out
									.println("Miles greater than DeliveryWithInMiles");
							milevalue = 1;
						}
					} else {
						value = 1;
					}

				} else {
					value = 1;
				}

			}

			else if (UserId != null && emp_userId == null) {

				if (DeliveryWithInMiles != null) {
					if (!DeliveryWithInMiles.equalsIgnoreCase("")) {
						int deliverymile = Integer
								.parseInt(DeliveryWithInMiles);

						if (Miles <= deliverymile) {
							System.out
									.println("Miles less than DeliveryWithInMiles");
							value = 2;

						} else {
							System.out
									.println("Miles greater than DeliveryWithInMiles");
							milevalue = 1;
						}
					} else {
						value = 2;
					}

				} else {
					value = 2;
				}
			}

			return null;
		}

		// Degree/radian conversion
		private double deg2rad(double deg) {
			return (deg * Math.PI / 180.0);
		}

		/**
		 * Radians to degrees, used to turn the central angle into degrees before applying the 60 *
		 * 1.1515 miles factor.
		 */
		private double rad2deg(double rad) {
			return (rad * 180.0 / Math.PI);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog1.dismiss();
			System.out.println("USERPhoneNo " +PhoneNo1);

			if (milevalue == 1) {
				// The duration argument 1 is the value of Toast.LENGTH_LONG.
				Toast.makeText(
						UserAddresses.this,
						"Sorry cannot Deliver within your area. Try another location",
						1).show();

			}
			// Employee path. The cart and the chosen address go to OrderView under the EMPLOYEE
			// extras, with the name joined as "first last", for example "Ann Lee". KEY_PHONENO
			// carries the user's own PhoneNo1, and EMPLOYEEPHONENO carries the store number.
			if (value == 1) {
				// Go to OrderView for Guest login
				Intent in = new Intent(getApplicationContext(), OrderView.class);
				in.putExtra("EMPLOYEEUSERID", emp_userId);
				in.putExtra("KEY_COMPANYID", CompanyId);
				in.putExtra("Guestlogin", "Guest");

				in.putExtra("EMPLOYEEMAILID", emailid);
				in.putExtra("EMPLOYEENAME", firstname + " " + lastname);
				in.putExtra(KEY_CITY, city);
				in.putExtra(KEY_STATE, state);
				in.putExtra(KEY_LINE1, line1);
				in.putExtra(KEY_LINE2, line2);
				in.putExtra(KEY_ZIP, zip);
				in.putExtra(KEY_PHONENO, PhoneNo1);
				in.putExtra(KEY_COMPANYNAME, CompanyName);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra("EMPLOYEEPHONENO", phoneno);

				in.putExtra("KEY_COMPANYID", CompanyId);
				in.putExtra(KEY_FORECOLOR, ForeColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
				in.putExtra(KEY_APPNAME, AppName);
				in.putExtra(KEY_LOCATIONID, LocationId);

				in.putStringArrayListExtra(KEY_MENUITEMNAME, itemname);
				in.putStringArrayListExtra(KEY_MENUITEMPRICE, itemprice);
				in.putStringArrayListExtra(KEY_MENUITEMQUAN, itemquan);
				in.putStringArrayListExtra(KEY_MENUITEMID, itemqid);
				in.putExtra("OrderType", OrderType);
				in.putExtra("TotalSum", TotalSum);
				in.putExtra("NOTE", Note);

				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);

				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);

				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra("REORDER", ReOrder);
				// AddressId1 is the id captured when the task was created, so it always matches
				// line1, line2, city, state and zip above.
				in.putExtra(KEY_ADDRESSID, AddressId1);

				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);

				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);

				in.putExtra(KEY_FORECOLOR, ForeColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
				in.putExtra(KEY_BGCOLOR, bgColor);

				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);

				startActivity(in);

			}
			// Every in-range or unlimited customer case above sets value 2. This branch forwards the
			// customer identity and the snapshot of the chosen address. It passes the store phone
			// number under KEY_PHONENO and the user's own number under USERPHONENO.
			if (value == 2) {
				Intent in = new Intent(getApplicationContext(), OrderView.class);
				// UserId is passed alongside the Guestlogin "Guest" marker, so OrderView receives
				// both.
				in.putExtra(KEY_USERID, UserId);
				in.putExtra("KEY_COMPANYID", CompanyId);
				in.putExtra(KEY_EMAIL, emailid);
				in.putExtra("Guestlogin", "Guest");
				in.putExtra(KEY_FIRSTNAME, firstname);
				in.putExtra(KEY_LASTNAME, lastname);
				in.putExtra(KEY_LOCATIONID, LocationId);
				in.putExtra(KEY_APPID, AppId);
				in.putExtra(KEY_CITY, city);
				in.putExtra(KEY_STATE, state);
				in.putExtra(KEY_LINE1, line1);
				in.putExtra(KEY_LINE2, line2);
				in.putExtra(KEY_ZIP, zip);
				in.putExtra(KEY_PHONENO, phoneno);
				in.putExtra(KEY_COMPANYNAME, CompanyName);
				in.putExtra("USERPHONENO", PhoneNo1);

				in.putExtra(KEY_FORECOLOR, ForeColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
				in.putExtra(KEY_APPNAME, AppName);

				// GET ARRAYLIST VALUE AND PUT THEM
				in.putStringArrayListExtra(KEY_MENUITEMNAME, itemname);
				in.putStringArrayListExtra(KEY_MENUITEMPRICE, itemprice);
				in.putStringArrayListExtra(KEY_MENUITEMQUAN, itemquan);
				in.putStringArrayListExtra(KEY_MENUITEMID, itemqid);
				in.putExtra("OrderType", OrderType);
				in.putExtra("TotalSum", TotalSum);
				in.putExtra("NOTE", Note);

				in.putExtra(KEY_FONTSIZE, FontSize);
				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_FONTWEIGHT, FontWeight);

				in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);

				in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
				in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				in.putExtra("REORDER", ReOrder);
				in.putExtra(KEY_ADDRESSID, AddressId1);

				in.putExtra(KEY_TITLEVISIBLE, TitleVisible);
				in.putExtra(KEY_LOGOVISIBLE, LogoVisible);

				in.putExtra(KEY_FONTSTYLE, FontStyle);
				in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
				in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);

				in.putExtra(KEY_FORECOLOR, ForeColor);
				in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
				in.putExtra(KEY_BGCOLOR, bgColor);

				in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
				in.putExtra(KEY_TABCOLOR, TabColor);

				startActivity(in);
			}
		}
	}

}
