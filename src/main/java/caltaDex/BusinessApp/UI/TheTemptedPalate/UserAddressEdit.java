/*
 * Collects a user's address and either saves it to the remote user service or forwards it as a
 * guest delivery address. onCreate reads the user, order and theme values from the launching
 * intent, applies the theme colours and fonts, and wires three buttons: back, nearby search and
 * save. Whether Guestlogin is null decides the mode. In guest mode, save checks four fields and
 * starts OrderView with no network call. In registered mode, save geocodes the zip to coordinates,
 * reverse-geocodes those coordinates to city, state and country through shared fields, then posts
 * an insert or update XML request depending on AddressId and opens UserAddresses on success.
 * onStop and onRestart start and interrupt a Waiter depending on whether the app is still in the
 * foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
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
 * Screen for adding or editing a user address, or entering a guest delivery
 * address.
 */
public class UserAddressEdit extends Activity {
	// ----------- Address of User fields----------
	String UserId;
	String FirstName;
	String LastName;
	String EmailId;
	String Line1;
	String Line2;
	String State;
	String City;
	String ZipCode;
	/**
	 * Null means the save button inserts a new address. Otherwise it is the id that the update
	 * request changes.
	 */
	String AddressId;
	/**
	 * Preselects a radio button in onCreate: Home, Work, or for any other value Other, with the
	 * value copied into the name field.
	 */
	String AddressName;
	/**
	 * Only null-ness is tested. Any non-null value switches the screen to guest delivery mode:
	 * city and state rows are shown, the button is relabelled, and save forwards to OrderView
	 * instead of posting to the service.
	 */
	String Guestlogin;

	/*--------ListView -----*/
	ArrayList<String> itemname = new ArrayList<String>();
	/**
	 * These order-line lists are replaced in onCreate by whatever the intent carries, which may be
	 * null, and are passed on to the next screen without being read here.
	 */
	ArrayList<String> itemprice = new ArrayList<String>();
	ArrayList<String> itemquan = new ArrayList<String>();
	ArrayList<String> itemqid = new ArrayList<String>();
	ArrayList<String> timeperiodid = new ArrayList<String>();
	ProgressDialog dialog;
	String FontStyle;
	String Note;

	/***********************************************************************************/
	// ----------------XMl fields ----------------------------

	final static String KEY_USERID = "UserId";
	/**
	 * This key and KEY_ADDRESSID and KEY_EMPADDRESSID share the text AddressId, so all three read
	 * and write the same intent extra.
	 */
	final static String KEY_USERADDRID = "AddressId";
	final static String KEY_ADDRESSID = "AddressId";
	final static String KEY_FIRSTNAME = "FirstName";
	final static String KEY_LASTNAME = "LastName";
	/**
	 * The constant name and the extra name differ: the email travels under UserEmail.
	 */
	final static String KEY_EMAIL = "UserEmail";
	final static String KEY_USERIMAGE = "UserImage";
	final static String KEY_LINE1 = "Line1";
	final static String KEY_LINE2 = "Line2";
	final static String KEY_STATE = "State";
	final static String KEY_STATECODE = "Code";
	final static String KEY_CITY = "City";
	final static String KEY_ZIP = "Zip";
	final static String KEY_PHONENO = "PhoneNo";
	final static String KEY_COMPANYLOGO = "Logo";
	final static String KEY_COMPANYNAME = "CompanyName";
	final static String KEY_IMAGE = "Image";
	/**
	 * KEY_NAME and KEY_MENUITEMNAME share the text Name, so a caller using either fills the same
	 * extra.
	 */
	final static String KEY_NAME = "Name";
	final static String KEY_TIMEPERIODID = "TimePeriodId";
	final static String KEY_ADDRESSTYPE = "AddressType";
	final static String KEY_MENUITEMNAME = "Name";
	final static String KEY_MENUITEMPRICE = "Price";
	final static String KEY_MENUITEMQUAN = "Quantity";
	final static String KEY_MENUITEMID = "Id";
	final static String KEY_BGCOLOR = "bgColor";
	final static String KEY_FONTSIZE = "FontSize";
	final static String KEY_FONTSTYLE = "FontStyle";
	final static String KEY_FONTWEIGHT = "FontWeight";
	final static String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	final static String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	final static String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	final static String KEY_HEADERFONTSIZE = "HeaderFontSize";
	final static String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	final static String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	final static String KEY_LOGOVISIBLE = "LogoVisible";
	final static String KEY_TITLEVISIBLE = "TitleVisible";
	/**
	 * The extra name is spelled ForeColour, matching the literal key used when starting OrderView.
	 */
	final static String KEY_FORECOLOR = "ForeColour";
	final static String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	final static String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	final static String KEY_TABCOLOR = "TabColor";
	final static String KEY_APPNAME = "AppName";
	final static String KEY_APPID = "AppId";
	final static String KEY_LOCATIONID = "LocationId";
	final static String KEY_SALUTATION = "Salutation";
	final static String KEY_EMPLASTNAME = "LastName";
	final static String KEY_EMPADDRESSID = "AddressId";
	final static String KEY_LOOKUPID = "LookupId";
	final static String KEY_ROLENAME = "RoleName";
	// ---------------End of the XML Fields------------------------

	protected static LocalActivityManager mLocalActivityManager;

	// AppliationID
	String AppId;
	String CompanyName;
	String CompanyId;

	/**
	 * Its label is changed to Deliver Here in guest mode, and its click handler branches on the
	 * same guest test.
	 */
	Button SaveAddress;

	// -----------RadioGroup--
	RadioGroup RadioGenderGroup;
	RadioButton RadioTypebtn;
	/**
	 * Set by the radio group listener from the checked button's label, which drives whether the
	 * custom name field is shown.
	 */
	String radioText;
	String image, image1, PhoneNo, emp_emailid, emp_userId,
			rolename, emp_name, EmpLastName;
	String Salutation, Order, OrderType, TotalSum, FontWeight, FontSize,
			ButtonFontSize, ButtonFontStyle, ButtonFontWeight, HeaderFontSize,
			HeaderFontStyle, HeaderFontWeight, LogoVisible, TitleVisible,
			TabColor, bgColor, LocationId, ButtonTextColor, HeaderTextColor,
			ForeColor;

	RadioButton Home, Work, Other;
	/**
	 * Incremented once for each failed validation check in the registered-user save path.
	 */
	int count = 1;

	// --------Font--------
	String fontpath1;
	Typeface typeface1;
	String AffiliateId, ReOrder;

	/**
	 * Filled by getLatitdudeandLongitude from the zip text. A failed lookup leaves the previous
	 * values in place, so locationResolved, not these numbers, tells whether the latest lookup
	 * succeeded.
	 */
	double searchapplatitude;
	double searchapplongitude;
	boolean locationResolved;
	/**
	 * Started in onStop when no process of this app is in the foreground, and interrupted in
	 * onRestart once it is again.
	 */
	Waiter waiter = new Waiter(1800000, this);

	String AddressType;
	/**
	 * Reverse-geocoded parts filled by getcountyStateCity and placed unescaped into the insert and
	 * update XML.
	 */
	String EditCity, EditCountry, EditState;

	/**
	 * Builds the whole screen in one pass: extras, preferences, theme styling, mode-dependent
	 * visibility, prefill and click handlers. Only the handlers do work after this returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must run before setContentView; the framework rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.user_address_add);
		AnimationUtils.loadAnimation(UserAddressEdit.this,
				R.drawable.scalablelogo);

		// Lets network and disk access run on the main thread. The save handler geocodes and posts
		// HTTP synchronously inside onClick, which would otherwise raise
		// NetworkOnMainThreadException on newer API levels.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();

			StrictMode.setThreadPolicy(policy);
		}

		// Any extra may come back null if the caller did not set it. The theme strings are later
		// compared with the empty string without a null check, so callers must supply them, with
		// an empty string meaning no override.
		Intent in = getIntent();
		UserId = in.getStringExtra(KEY_USERID);
		System.out.println("UserId in user profile" + UserId);
		FirstName = in.getStringExtra(KEY_FIRSTNAME);
		LastName = in.getStringExtra(KEY_LASTNAME);
		EmailId = in.getStringExtra(KEY_EMAIL);
		AddressId = in.getStringExtra(KEY_USERADDRID);
		emp_userId = in.getStringExtra("EMPLOYEEUSERID");
		System.out.println("EMPLOYEEUSERID in user profile" + emp_userId);
		emp_emailid = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		rolename = in.getStringExtra(KEY_ROLENAME);

		Line1 = in.getStringExtra(KEY_LINE1);
		Line2 = in.getStringExtra(KEY_LINE2);
		State = in.getStringExtra(KEY_STATE);
		City = in.getStringExtra(KEY_CITY);
		ZipCode = in.getStringExtra(KEY_ZIP);
		AddressId = in.getStringExtra(KEY_USERADDRID);
		AddressName = in.getStringExtra(KEY_ADDRESSTYPE);
		System.out.println("Addressid in UserAddressEdit " + AddressId);
		Guestlogin = in.getStringExtra("Guestlogin");
		CompanyName = in.getStringExtra("CompanyName");
		// The company id is read under the literal key text KEY_COMPANYID, and the next screens
		// receive it under the same literal.
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		AppId = in.getStringExtra(KEY_APPID);
		image = in.getStringExtra(KEY_COMPANYLOGO);
		AddressId = in.getStringExtra(KEY_USERADDRID);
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
		TabColor = in.getStringExtra(KEY_TABCOLOR);
		ForeColor = in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
		ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
		bgColor = in.getStringExtra(KEY_BGCOLOR);
		LogoVisible = in.getStringExtra(KEY_LOGOVISIBLE);
		TitleVisible = in.getStringExtra(KEY_TITLEVISIBLE);
		LocationId = in.getStringExtra(KEY_LOCATIONID);
		// Order context. A non-null Order makes a successful insert forward the full order and
		// theme state instead of only the user identity.
		ReOrder = in.getStringExtra("REORDER");
		Order = in.getStringExtra("ORDER");
		System.out.println("Order in UserAddress " + Order);
		TotalSum = in.getStringExtra("TotalSum");
		OrderType = in.getStringExtra("OrderType");
		Note = in.getStringExtra("NOTE");
		System.out.println("ORDER TYPE " + OrderType);

		// --------------------------
		itemname = getIntent().getStringArrayListExtra(KEY_MENUITEMNAME);
		itemprice = getIntent().getStringArrayListExtra(KEY_MENUITEMPRICE);

		itemquan = getIntent().getStringArrayListExtra(KEY_MENUITEMQUAN);

		itemqid = getIntent().getStringArrayListExtra(KEY_MENUITEMID);
		timeperiodid = getIntent().getStringArrayListExtra(KEY_TIMEPERIODID);
		// -----------------------------

		// -----------Rolename,mailid,UserId--
		SharedPreferences pref2 = getSharedPreferences("Rolename",
				Context.MODE_PRIVATE);
		// Stored preference values win over the intent. The intent value is used only as the
		// default when the key is missing. The single emailid preference feeds both the employee
		// and the user email.
		rolename = pref2.getString("rolename", rolename);
		emp_emailid = pref2.getString("emailid", emp_emailid);
		EmailId = pref2.getString("emailid", EmailId);

		// ---------UserAddress BackGround------------------
		final RelativeLayout layout = (RelativeLayout) findViewById(R.id.tabsLayout);
		RelativeLayout titlevisible = (RelativeLayout) findViewById(R.id.title);
		final ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
		View bgColrview = findViewById(R.id.randomViewInMainLayout);
		TextView TextView1 = (TextView) findViewById(R.id.textView1);

		// The nearby search button fills the address fields from the device location. Its
		// background follows TabColor like the save button, but with rounded corners.
		final Button nearbysearch = (Button) findViewById(R.id.nearbysearch);

		// Using the same colour for both gradient stops gives a flat fill with 8-pixel rounded
		// corners. Color.parseColor accepts forms such as #RRGGBB and throws
		// IllegalArgumentException for unrecognised text.
		if (!TabColor.equalsIgnoreCase("")) {

			GradientDrawable drawnearby = new GradientDrawable(
					Orientation.BOTTOM_TOP, new int[] {
							Color.parseColor(TabColor),
							Color.parseColor(TabColor) });
			drawnearby.setShape(GradientDrawable.RECTANGLE);
			drawnearby.setCornerRadius(8);
			nearbysearch.setBackgroundDrawable(drawnearby);
		}

		// Colouring the root view makes the background cover the whole window, not just the marker
		// view.
		View v = bgColrview.getRootView();

		if (!TabColor.equalsIgnoreCase(""))
		{
			titlevisible.setBackgroundColor(Color.parseColor(TabColor));
		}

		// Maps six font names, ignoring case, to bundled asset files. An unmatched name leaves
		// fontpath1 unchanged; here it is still null, so the header gets setTypeface(null) and
		// keeps the default face.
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

			// Guards against createFromAsset receiving a null path when no name matched.
			typeface1 = fontpath1 == null ? null : Typeface.createFromAsset(getAssets(), fontpath1);
			TextView1.setTypeface(typeface1);
		}

		if (!HeaderTextColor.equalsIgnoreCase("")) {
			TextView1.setTextColor(Color.parseColor(HeaderTextColor));
		}

		// With no bgColor supplied, the window falls back to white rather than the layout's own
		// background.
		if (!bgColor.equalsIgnoreCase("")) {
			v.setBackgroundColor(Color.parseColor(bgColor));
		} else {
			v.setBackgroundColor(Color.WHITE);
		}

		// -----UserAddress fields -------------
		final EditText addressName = (EditText) findViewById(R.id.addressName);
		final EditText addressLine1 = (EditText) findViewById(R.id.addressLine1);
		final EditText addressLine2 = (EditText) findViewById(R.id.addressLine2);
		final EditText addressZip = (EditText) findViewById(R.id.addressZip);

		final EditText addressCity = (EditText) findViewById(R.id.City);
		final EditText addressState = (EditText) findViewById(R.id.State);

		// A single outlined drawable, with a transparent fill and a 2-pixel TabColor stroke, is
		// set on all six input fields.
		if (!TabColor.equalsIgnoreCase(""))
		{
			GradientDrawable shape = new GradientDrawable();
			shape.setColor(Color.TRANSPARENT);
			shape.setCornerRadius(4);
			shape.setStroke(2, Color.parseColor(TabColor));
			addressName.setBackgroundDrawable(shape);
			addressLine1.setBackgroundDrawable(shape);
			addressLine2.setBackgroundDrawable(shape);
			addressZip.setBackgroundDrawable(shape);

			addressCity.setBackgroundDrawable(shape);
			addressState.setBackgroundDrawable(shape);

		}

		if (!ForeColor.equalsIgnoreCase("")) {
			addressName.setTextColor(Color.parseColor(ForeColor));
			addressLine1.setTextColor(Color.parseColor(ForeColor));
			addressLine2.setTextColor(Color.parseColor(ForeColor));
			addressZip.setTextColor(Color.parseColor(ForeColor));

			addressCity.setTextColor(Color.parseColor(ForeColor));
			addressState.setTextColor(Color.parseColor(ForeColor));

		}
		TableRow CityTableRow = (TableRow) findViewById(R.id.CityTableRow);
		TableRow StateTableRow = (TableRow) findViewById(R.id.StateTableRow);

		System.out.println("Guestlogin " + Guestlogin);
		// City and state rows appear only for guests. Registered users get city and state by
		// geocoding the zip at save time, so those fields are hidden.
		if (Guestlogin != null) {
			TextView1.setText("Delivery Address ");
			CityTableRow.setVisibility(TableRow.VISIBLE);
			StateTableRow.setVisibility(TableRow.VISIBLE);

		} else {
			TextView1.setText("Add/Edit Address ");

			CityTableRow.setVisibility(TableRow.GONE);
			StateTableRow.setVisibility(TableRow.GONE);

		}

		// -----------Button Back
		tbackbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UserAddressEdit.this.finish();
			}
		});

		// -------------Radiogroup-----------
		RadioGenderGroup = (RadioGroup) findViewById(R.id.radioGroup1);

		Home = (RadioButton) findViewById(R.id.HomeRadiobtn);
		Work = (RadioButton) findViewById(R.id.WorkRadiobtn);
		Other = (RadioButton) findViewById(R.id.OtherRadiobtn);

		if (!ForeColor.equalsIgnoreCase("")) {
			Home.setTextColor(Color.parseColor(ForeColor));
			Work.setTextColor(Color.parseColor(ForeColor));
			Other.setTextColor(Color.parseColor(ForeColor));
			
		}

		// fontpath1 is shared with the header block. If FontStyle is non-empty but unmatched, the
		// fields reuse the path chosen for the header; for example, header Arial and FontStyle
		// Tahoma gives Arial fields.
		if (!FontStyle.equalsIgnoreCase("")) {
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

			typeface1 = fontpath1 == null ? null : Typeface.createFromAsset(getAssets(), fontpath1);
			addressName.setTypeface(typeface1);
			addressLine1.setTypeface(typeface1);
			addressLine2.setTypeface(typeface1);
			addressZip.setTypeface(typeface1);

			addressCity.setTypeface(typeface1);
			addressState.setTypeface(typeface1);

			Home.setTypeface(typeface1);
			Work.setTypeface(typeface1);
			Other.setTypeface(typeface1);

		}

		// --------UserAddress Button-------------
		SaveAddress = (Button) findViewById(R.id.SaveAddress);
		// Same flat-fill trick as the nearby button, but without rounded corners.
		if (!TabColor.equalsIgnoreCase(""))
		{
			GradientDrawable draw = new GradientDrawable(Orientation.BOTTOM_TOP,
					new int[] { Color.parseColor(TabColor),
							Color.parseColor(TabColor) });
			draw.setShape(GradientDrawable.RECTANGLE);
			SaveAddress.setBackgroundDrawable(draw);
		}

		if (!ButtonFontStyle.equalsIgnoreCase("")) {
			if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
				fontpath1 = "fonts/arial.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath1 = "fonts/courier new.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath1 = "fonts/georgia regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath1 = "fonts/times new roman regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath1 = "fonts/Trebuchet MS.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath1 = "fonts/verdana regular.ttf";
			}

			typeface1 = fontpath1 == null ? null : Typeface.createFromAsset(getAssets(), fontpath1);
			SaveAddress.setTypeface(typeface1);
		}
		if (!ButtonTextColor.equalsIgnoreCase("")) {
			SaveAddress.setTextColor(Color.parseColor(ButtonTextColor));
			nearbysearch.setTextColor(Color.parseColor(ButtonTextColor));
		}

		// Guests only deliver to the address and do not save it, hence the different label.
		if (Guestlogin != null) {
			SaveAddress.setText("Deliver Here ");
		}

		// Worked cases: home checks Home, because the comparison ignores case. Office checks
		// Other, shows the name field and fills it with Office. A null AddressName leaves every
		// radio button unchecked.
		if (AddressName != null) {
			if (AddressName.equalsIgnoreCase("Home")) {
				Home.setChecked(true);
			} else if (AddressName.equalsIgnoreCase("Work")) {
				Work.setChecked(true);
			} else if (!AddressName.equalsIgnoreCase("Home")
					&& !AddressName.equalsIgnoreCase("Work")) {
				Other.setChecked(true);
				addressName.setVisibility(EditText.VISIBLE);
				addressName.setText(AddressName);
			}

		}

		// Shows the free-text name field only while Other is checked. The choice is made by the
		// checked button's label text, not by its id.
		RadioGenderGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						int checkedId1 = group.getCheckedRadioButtonId();

						RadioTypebtn = (RadioButton) findViewById(checkedId1);

						radioText = RadioTypebtn.getText().toString();
						System.out.println("radioText " + radioText);

						if (radioText.equalsIgnoreCase("Other")) {
							addressName.setVisibility(EditText.VISIBLE);

						} else {
							addressName.setVisibility(EditText.GONE);

						}

					}

				});

		nearbysearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v1) {
				String UserAddress = null, addr = null, city = null, country = null, zipcode = null;

				try {
					GPSTracker gps = new GPSTracker(UserAddressEdit.this);
					double latitude = gps.getLatitude();

					double longitude = gps.getLongitude();

					System.out.println("LATITUDE " + gps.getLatitude());
					System.out.println("LONGITUDE " + gps.getLongitude());

					Geocoder geocoder;
					List<Address> addresses;
					geocoder = new Geocoder(UserAddressEdit.this,
							Locale.getDefault());

					// Requests at most one result. The NullPointerException catch also covers a
					// null result list, and IOException covers an unavailable geocoding service.
					addresses = geocoder.getFromLocation(latitude, longitude, 1);

					if (addresses.size() > 0) {
						addr = addresses.get(0).getAddressLine(0);
						city = addresses.get(0).getAddressLine(1);
						country = addresses.get(0).getAdminArea();
						zipcode = addresses.get(0).getPostalCode();

						UserAddress = addr + " " + city;

					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}

				catch (IOException e) {
					e.printStackTrace();
				}
// Only guests have visible City and State rows, so only they receive the split parts.
if(Guestlogin!=null)
{
	System.out.println("USERADDRESS " + UserAddress);
	System.out.println("ZipCode " + zipcode);
	addressLine1.setText(addr);
	addressCity.setText(city);
	addressState.setText(country);
	addressZip.setText(zipcode);

   }
else{

	System.out.println("USERADDRESS " + UserAddress);
	System.out.println("ZipCode " + zipcode);
	addressLine1.setText(UserAddress);

	addressZip.setText(zipcode);
}
			}

		});

		// Prefills the fields when editing an existing address. Null extras leave the fields as
		// laid out.
		if (Line1 != null) {
			addressLine1.setText(Line1);
		}
		if (Line2 != null) {
			addressLine2.setText(Line2);
		}
		if (ZipCode != null) {
			addressZip.setText(ZipCode);
		}

		// Save has two independent paths chosen by Guestlogin. Guests get inline field errors and
		// a screen change. Registered users get toasts, geocoding and a blocking HTTP request.
		SaveAddress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each empty field gets its own error marker before the combined check below, so
				// every missing field is flagged in a single tap rather than only the first.
				if (Guestlogin != null) {
					// ---validation----
					
					if (addressLine1.getText().toString().length() == 0) {

						addressLine1.setError(Html
								.fromHtml("<font color='red'>Enter Line1</font>"));
					}

					if (addressZip.getText().toString().length() == 0) {

						addressZip.setError(Html
								.fromHtml("<font color='red'>Enter Zip</font>"));
					}
					if (addressCity.getText().toString().length() == 0) {

						addressCity.setError(Html
								.fromHtml("<font color='red'>Enter City</font>"));
					}
					if (addressState.getText().toString().length() == 0) {

						addressState.setError(Html
								.fromHtml("<font color='red'>Enter State</font>"));
					}

					// Line2 is optional. The other four fields must all be non-empty before
					// anything is forwarded.
					if (addressLine1.getText().toString().length() != 0
							&& addressZip.getText().toString().length() != 0
							&& addressCity.getText().toString().length() != 0
							&& addressState.getText().toString().length() != 0) {
						System.out.println("Line1 "
								+ addressLine1.getText().toString());
						System.out.println("Line2 "
								+ addressLine2.getText().toString());
						System.out.println("Zip "
								+ addressZip.getText().toString());
						System.out.println("City "
								+ addressCity.getText().toString());
						System.out.println("State "
								+ addressState.getText().toString());

						// Unlike the registered paths, this intent carries the typed City and
						// State directly and omits timeperiodid and Order.
						Intent viewintent = new Intent(
								getApplicationContext(), OrderView.class);
						viewintent.putExtra(KEY_USERID, UserId);
						viewintent.putExtra("KEY_COMPANYID", CompanyId);
						viewintent.putExtra(KEY_EMAIL, EmailId);
						viewintent.putExtra("Guestlogin", Guestlogin);
						viewintent.putExtra(KEY_FIRSTNAME, FirstName);
						viewintent.putExtra(KEY_LASTNAME, LastName);
						viewintent.putExtra(KEY_LOCATIONID, LocationId);
						viewintent.putExtra(KEY_APPID, AppId);
						viewintent.putExtra(KEY_CITY, addressCity.getText()
								.toString());
						viewintent.putExtra(KEY_STATE, addressState.getText()
								.toString());
						viewintent.putExtra(KEY_LINE1, addressLine1.getText()
								.toString());
						viewintent.putExtra(KEY_LINE2, addressLine2.getText()
								.toString());
						viewintent.putExtra(KEY_ZIP, addressZip.getText()
								.toString());
						viewintent.putExtra(KEY_PHONENO, PhoneNo);
						viewintent.putExtra("CompanyName", CompanyName);
						viewintent.putExtra("ForeColour", ForeColor);
						viewintent.putExtra("HeaderTextColor", HeaderTextColor);

						viewintent.putStringArrayListExtra(
								KEY_MENUITEMNAME, itemname);
						viewintent.putStringArrayListExtra(
								KEY_MENUITEMPRICE, itemprice);

						viewintent.putStringArrayListExtra(
								KEY_MENUITEMQUAN, itemquan);

						viewintent.putStringArrayListExtra(
								KEY_MENUITEMID, itemqid);
						viewintent.putExtra("OrderType", OrderType);
						viewintent.putExtra("TotalSum", TotalSum);
						viewintent.putExtra("NOTE", Note);
						viewintent.putExtra(KEY_FONTSIZE, FontSize);
						viewintent.putExtra(KEY_FONTSTYLE, FontStyle);
						viewintent.putExtra(KEY_FONTWEIGHT, FontWeight);

						viewintent.putExtra(KEY_BUTTONFONTSIZE,
								ButtonFontSize);
						viewintent.putExtra(KEY_BUTTONFONTSTYLE,
								ButtonFontStyle);
						viewintent.putExtra(KEY_BUTTONFONTWEIGHT,
								ButtonFontWeight);

						viewintent.putExtra(KEY_HEADERFONTSIZE,
								HeaderFontSize);
						viewintent.putExtra(KEY_HEADERFONTSTYLE,
								HeaderFontStyle);
						viewintent.putExtra(KEY_HEADERFONTWEIGHT,
								HeaderFontWeight);
						viewintent.putExtra("REORDER", ReOrder);

						viewintent.putExtra(KEY_FONTSTYLE, FontStyle);
						viewintent.putExtra(KEY_BUTTONFONTSTYLE,
								ButtonFontStyle);
						viewintent.putExtra(KEY_HEADERFONTSTYLE,
								HeaderFontStyle);

						viewintent.putExtra(KEY_FORECOLOR, ForeColor);
						viewintent.putExtra(KEY_HEADERTEXTCOLR,
								HeaderTextColor);
						viewintent.putExtra(KEY_BGCOLOR, bgColor);
						viewintent.putExtra(KEY_BUTTONTEXTCOLOR,
								ButtonTextColor);
						viewintent.putExtra(KEY_TABCOLOR, TabColor);
						viewintent.putExtra(KEY_TITLEVISIBLE, TitleVisible);
						viewintent.putExtra(KEY_LOGOVISIBLE, LogoVisible);
						startActivity(viewintent);

					}

				} else {

					System.out.println("Addressid " + AddressId);

					// get selected radio button from radioGroup
					int selectedId = RadioGenderGroup.getCheckedRadioButtonId();

					// find the radiobutton by returned id
					RadioTypebtn = (RadioButton) findViewById(selectedId);

					System.out.println("RadioTypebtn "
							+ RadioTypebtn.getText().toString());

					// Registered-user validation. Line2 and the screen's city and state fields are
					// not checked, because city and state come from geocoding.
					if (addressLine1.getText().toString()
							.equalsIgnoreCase("")) {
						Toast.makeText(UserAddressEdit.this,
								"Please enter Line1", Toast.LENGTH_LONG).show();
						count++;
					}
					if (addressZip.getText().toString().equalsIgnoreCase("")) {
						Toast.makeText(UserAddressEdit.this,
								"Please enter Zip", Toast.LENGTH_LONG).show();
						count++;
					}
					// For Other, the type comes from the name field. For Home or Work, it is the
					// button label itself, for example Work.
					if (RadioTypebtn.getText().toString()
							.equalsIgnoreCase("Other")) {
						System.out.println("AddressType "
								+ addressName.getText().toString());

						// An empty visible name field clears AddressType to null, which makes the
						// gate below skip the save.
						if (addressName.getVisibility() == TextView.VISIBLE) {

							if (addressName.getText().toString()
									.equalsIgnoreCase("")) {
								Toast.makeText(UserAddressEdit.this,
										"Please enter AddressType",
										Toast.LENGTH_LONG).show();
								count++;
								AddressType = null;

							} else {
								AddressType = addressName.getText().toString();

							}

						}
					} else {
						AddressType = RadioTypebtn.getText().toString();
						System.out.println("AddressType "
								+ RadioTypebtn.getText().toString());

					}
					// All three conditions must hold. A failed check has already shown its toast,
					// so nothing else happens on this tap.
					if (addressLine1.getText().toString().length() != 0
							&& addressZip.getText().toString().length() != 0
							&& AddressType != null) {

						// Insert and update share the same validation and geocoding. They differ
						// only in the request wrapper, the AddressId element and the endpoint.
						if (AddressId == null) {
							// ---InsertUserAddress-----
							System.out.println("Insert");

							System.out.println("AddressType " + AddressType);
							System.out.println("Line1 "
									+ addressLine1.getText().toString());
							System.out.println("Line2 "
									+ addressLine2.getText().toString());
							System.out.println("Zip "
									+ addressZip.getText().toString());

							// Order matters: the zip is forward-geocoded first, and
							// getcountyStateCity then reads the coordinates that call stored.
							// Reversing the calls would reverse-geocode stale or zero coordinates.
							getLatitdudeandLongitude(addressZip.getText()
									.toString());
							System.out.println("Latitude "
									+ searchapplatitude);
							System.out.println("Longitude "
									+ searchapplongitude);

							getcountyStateCity(searchapplatitude,
									searchapplongitude);
							System.out.println("City " + EditCity);
							System.out.println("State " + EditState);
							System.out.println("Country " + EditCountry);

							// Aborts when the zip lookup failed or when the reverse lookup
							// produced none of the three parts. The locationResolved test keeps
							// coordinates left over from an earlier tap out of the request.
							if (!locationResolved || (EditCity == null
									&& EditState == null && EditCountry == null)) {
								Toast.makeText(UserAddressEdit.this,
										"Unable to locate this Zip",
										Toast.LENGTH_LONG).show();
								return;
							}

							// User-typed text goes through htmlEncode so markup characters do not
							// break the XML; for example, A&B becomes A&amp;B. Geocoded names,
							// coordinates and UserId are appended as they are. The elements inside
							// Address are in alphabetical order; keep that order when adding
							// fields, since data-contract XML is read in member order.
							String myxml = "<InsertUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'> "
									+ "<user> "
									+ " <Action>InsertMultipleAddress</Action> "
									+ " <Address> "
									+ "   <AddressType>"
									+ TextUtils.htmlEncode(String.valueOf(AddressType))
									+ "</AddressType> "
									+ "   <City>"
									+ EditCity
									+ "</City> "
									+ "   <Country>"
									+ EditCountry
									+ "</Country> "
									+ "   <Latitude>"
									+ searchapplatitude
									+ "</Latitude> "
									+ "   <Line1>"
									+ TextUtils.htmlEncode(addressLine1.getText().toString())
									+ "</Line1> "
									+ "   <Line2>"
									+ TextUtils.htmlEncode(addressLine2.getText().toString())
									+ "</Line2> "
									+ "   <Longitude>"
									+ searchapplongitude
									+ "</Longitude> "
									+ "   <State>"
									+ EditState
									+ "</State> "
									+ "   <Zip>"
									+ TextUtils.htmlEncode(addressZip.getText().toString())
									+ "</Zip> "
									+ " </Address>"
									+ "<UserId>"
									+ UserId
									+ "</UserId>"
									+ "</user>"
									+ "</InsertUserRequest>";

							// The request runs synchronously on the UI thread, so the tap blocks
							// until a response arrives or an IOException is caught and logged.
							HttpClient httpClient = new DefaultHttpClient();

							HttpPost httpPost = new HttpPost(
									"https://api.orderservice.example/Services/UserService.svc/json/PostXml?APIKEY=YOUR_API_KEY");

							HttpResponse response = null;
							Log.i("WCFS", httpPost.getURI().getPath());
							StringEntity se = null;
							try {
								// The body is encoded as UTF-8 to match the charset declared in
								// the Content-Type header below.
								se = new StringEntity(myxml, "UTF-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							// Set HTTP parameters

							se.setContentType("text/xml");
							httpPost.setHeader("Content-Type",
									"application/xml;charset=UTF-8");
							httpPost.setEntity(se);

							try {
								response = httpClient.execute(httpPost);
								Log.i("WCFS", response.getStatusLine()
										.toString());
							} catch (ClientProtocolException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

							// Success is judged by the exact status-line text, so only HTTP/1.1
							// 200 OK counts. A 201 reply or an HTTP/1.0 status line goes to the
							// failure toast, and the response body is never read.
							if (response != null && response.getStatusLine().toString()
									.equals("HTTP/1.1 200 OK")) {
								Toast.makeText(UserAddressEdit.this,
										"Address Inserted", Toast.LENGTH_LONG)
										.show();

								// With no order in progress, only identity and role go to the
								// address list. With an order, the order lines, totals and theme
								// travel along so the ordering flow can continue.
								if (Order == null) {

									Intent i = new Intent(
											UserAddressEdit.this,
											UserAddresses.class);

									i.putExtra(KEY_USERID, UserId);
									i.putExtra(KEY_FIRSTNAME, FirstName);
									i.putExtra(KEY_LASTNAME, LastName);
									i.putExtra(KEY_EMAIL, EmailId);
									i.putExtra(KEY_ROLENAME, rolename);

									startActivity(i);
								} else {
									System.out
											.println("Appid and companyid in AddressEdit "
													+ AppId + " "
													+ CompanyId);

									Intent i = new Intent(
											UserAddressEdit.this,
											UserAddresses.class);

									i.putExtra(KEY_USERID, UserId);
									i.putExtra(KEY_FIRSTNAME, FirstName);
									i.putExtra(KEY_LASTNAME, LastName);
									i.putExtra(KEY_EMAIL, EmailId);
									i.putExtra(KEY_ROLENAME, rolename);
									i.putExtra("KEY_COMPANYID", CompanyId);
									i.putExtra("AppId", AppId);
									i.putExtra(KEY_LOCATIONID, LocationId);

									i.putExtra("CompanyName", CompanyName);

									i.putStringArrayListExtra(
											KEY_MENUITEMNAME, itemname);
									i.putStringArrayListExtra(
											KEY_MENUITEMPRICE, itemprice);

									i.putStringArrayListExtra(
											KEY_MENUITEMQUAN, itemquan);

									i.putStringArrayListExtra(
											KEY_MENUITEMID, itemqid);
									i.putStringArrayListExtra(
											KEY_TIMEPERIODID, timeperiodid);
									i.putExtra("OrderType", OrderType);
									i.putExtra("TotalSum", TotalSum);

									i.putExtra(KEY_FONTSIZE, FontSize);
									i.putExtra(KEY_FONTSTYLE, FontStyle);
									i.putExtra(KEY_FONTWEIGHT, FontWeight);

									i.putExtra(KEY_BUTTONFONTSIZE,
											ButtonFontSize);
									i.putExtra(KEY_BUTTONFONTSTYLE,
											ButtonFontStyle);
									i.putExtra(KEY_BUTTONFONTWEIGHT,
											ButtonFontWeight);

									i.putExtra(KEY_HEADERFONTSIZE,
											HeaderFontSize);
									i.putExtra(KEY_HEADERFONTSTYLE,
											HeaderFontStyle);
									i.putExtra(KEY_HEADERFONTWEIGHT,
											HeaderFontWeight);
									i.putExtra(KEY_TITLEVISIBLE, TitleVisible);
									i.putExtra(KEY_LOGOVISIBLE, LogoVisible);

									i.putExtra("REORDER", ReOrder);
									i.putExtra("ORDER", Order);
									i.putExtra(KEY_BGCOLOR, bgColor);
									i.putExtra(KEY_FORECOLOR, ForeColor);
									i.putExtra(KEY_HEADERTEXTCOLR,
											HeaderTextColor);
									i.putExtra(KEY_BUTTONTEXTCOLOR,
											ButtonTextColor);

									i.putExtra(KEY_TABCOLOR, TabColor);

									i.putExtra(KEY_FONTSTYLE, FontStyle);
									i.putExtra(KEY_BUTTONFONTSTYLE,
											ButtonFontStyle);
									i.putExtra(KEY_HEADERFONTSTYLE,
											HeaderFontStyle);

									startActivity(i);

								}

							}

							else {
								// Reached both on a non-200 status and when execute threw, because
								// response then stays null.
								Toast.makeText(UserAddressEdit.this,
										"Address not inserted",
										Toast.LENGTH_LONG).show();
							}
						} else {

							// UPDATE ADDRESS
							System.out.println("Update");

							System.out.println("AddressType " + AddressType);
							System.out.println("Line1 "
									+ addressLine1.getText().toString());
							System.out.println("Line2 "
									+ addressLine2.getText().toString());
							System.out.println("Zip "
									+ addressZip.getText().toString());

							getLatitdudeandLongitude(addressZip.getText()
									.toString());
							System.out.println("Latitude "
									+ searchapplatitude);
							System.out.println("Longitude "
									+ searchapplongitude);

							getcountyStateCity(searchapplatitude,
									searchapplongitude);
							System.out.println("City " + EditCity);
							System.out.println("State " + EditState);
							System.out.println("Country " + EditCountry);

							if (!locationResolved || (EditCity == null
									&& EditState == null && EditCountry == null)) {
								Toast.makeText(UserAddressEdit.this,
										"Unable to locate this Zip",
										Toast.LENGTH_LONG).show();
								return;
							}

							// Same layout as the insert request, plus AddressId as the first
							// element inside Address. The wrapper element is spelled User here and
							// user in the insert request.
							String myxml = "<UpdateUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
									+ "<User>"
									+ "<Action>UpdateMultipleAddress</Action>"
									+ "<Address>"
									+ "<AddressId>"
									+ AddressId
									+ "</AddressId>"
									+ "    <AddressType>"
									+ TextUtils.htmlEncode(String.valueOf(AddressType))
									+ "</AddressType>"
									+ "    <City>"
									+ EditCity
									+ "</City>"
									+ "    <Country>"
									+ EditCountry
									+ "</Country>"
									+ "    <Latitude>"
									+ searchapplatitude
									+ "</Latitude>"
									+ "    <Line1>"
									+ TextUtils.htmlEncode(addressLine1.getText().toString())
									+ "</Line1>"
									+ "    <Line2>"
									+ TextUtils.htmlEncode(addressLine2.getText().toString())
									+ "</Line2>"
									+ "    <Longitude>"
									+ searchapplongitude
									+ "</Longitude>"
									+ "    <State>"
									+ EditState
									+ "</State>"
									+ "    <Zip>"
									+ TextUtils.htmlEncode(addressZip.getText().toString())
									+ "</Zip>"
									+ "</Address>"
									+ "<UserId>"
									+ UserId
									+ "</UserId>" + "</User>"
									+ "</UpdateUserRequest>";

							// Posts to the update endpoint with the same blocking behaviour and
							// headers as the insert path.
							HttpClient httpClient = new DefaultHttpClient();
							// http post
							HttpPost httpPost = new HttpPost(
									"https://api.orderservice.example/Services/UserService.svc/json/UpdateXml?APIKEY=YOUR_API_KEY");

							HttpResponse response = null;
							Log.i("WCFS", httpPost.getURI().getPath());
							StringEntity se = null;
							try {
								se = new StringEntity(myxml, "UTF-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							// Set HTTP parameters

							se.setContentType("text/xml");
							httpPost.setHeader("Content-Type",
									"application/xml;charset=UTF-8");
							httpPost.setEntity(se);

							try {
								response = httpClient.execute(httpPost);
								Log.i("WCFS", response.getStatusLine()
										.toString());
							} catch (ClientProtocolException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

							// The same exact-text status check as the insert path.
							if (response != null && response.getStatusLine().toString()
									.equals("HTTP/1.1 200 OK")) {
								Toast.makeText(UserAddressEdit.this,
										"Address updated", Toast.LENGTH_LONG)
										.show();

								// Unlike insert, a successful update always forwards the order
								// context, passing nulls when no order is in progress.
								Intent i = new Intent(UserAddressEdit.this,
										UserAddresses.class);

								i.putExtra(KEY_USERID, UserId);
								i.putExtra(KEY_FIRSTNAME, FirstName);
								i.putExtra(KEY_LASTNAME, LastName);
								i.putExtra(KEY_EMAIL, EmailId);
								i.putExtra(KEY_ROLENAME, rolename);
								i.putExtra("ORDER", Order);
								i.putExtra(KEY_APPID, AppId);
								i.putExtra(KEY_LOCATIONID, LocationId);
								i.putExtra("REORDER", ReOrder);

								i.putExtra("CompanyName", CompanyName);
								i.putExtra("KEY_COMPANYID", CompanyId);

								i.putStringArrayListExtra(KEY_MENUITEMNAME, itemname);
								i.putStringArrayListExtra(KEY_MENUITEMPRICE, itemprice);
								i.putStringArrayListExtra(KEY_MENUITEMQUAN, itemquan);
								i.putStringArrayListExtra(KEY_MENUITEMID, itemqid);
								i.putStringArrayListExtra(KEY_TIMEPERIODID, timeperiodid);
								i.putExtra("OrderType", OrderType);
								i.putExtra("TotalSum", TotalSum);

								i.putExtra(KEY_BGCOLOR, bgColor);
								i.putExtra(KEY_FORECOLOR, ForeColor);
								i.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
								i.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
								i.putExtra(KEY_TABCOLOR, TabColor);
								i.putExtra(KEY_FONTSTYLE, FontStyle);
								i.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
								i.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);

								startActivity(i);

							}

							else {
								Toast.makeText(UserAddressEdit.this,
										"Address not Updated", Toast.LENGTH_LONG)
										.show();
							}

						}

					}

				}
			}
		});

	}

	/**
	 * isAppForground runs after super.onStop. If another activity of this app has come forward,
	 * the process is still in the foreground and the Waiter is not started.
	 */
	@Override
	protected void onStop() {
		super.onStop();

		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		// Start the inactivity timer once the app has left the foreground
		if (!foreground) {
			// If start throws, for example because this Waiter was already started, a fresh one
			// with the same argument is built and started instead.
			try {
				waiter.start();
			} catch (Exception e) {
				waiter = new Waiter(1800000, this);
				waiter.start();
			}
		}
	}

	/**
	 * Interrupts the running Waiter only when the app is back in the foreground.
	 */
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

	// Whether a process of this app is currently in the foreground
	private boolean isAppForground() {
		// Checks every running process and returns true if any has this app's uid and
		// IMPORTANCE_FOREGROUND. On newer Android versions the list holds only the caller's own
		// processes, which is enough for this test.
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();
		boolean result = false;
		while (i.hasNext()) {
			RunningAppProcessInfo info = (RunningAppProcessInfo) i.next();

			if (info.uid == getApplicationInfo().uid
					&& info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

				result = true;

			}
		}
		return result;
	}

	/**
	 * doInBackground does nothing, so running this task only dismisses dialog on the UI thread
	 * afterwards. dialog must be assigned before the task is executed.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {

		/* UI Thread */
		@Override
		protected void onPreExecute() {

			super.onPreExecute();

		}

		/* New Thread */
		@Override
		protected Void doInBackground(Void... params) {

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			/* UI Thread */
			super.onPostExecute(result);
			dialog.dismiss();

		}
	}

	// -------------City, state and country of a location-------------------------------
	protected void getcountyStateCity(double latitude, double longitude) {
		// Clearing all three first means a failed or empty lookup leaves them null rather than
		// holding a previous tap's values, which the caller's all-null check relies on.
		EditCity = null;
		EditCountry = null;
		EditState = null;

		try {
			GPSTracker gps = new GPSTracker(UserAddressEdit.this);

			Geocoder geocoder;
			List<Address> addresses;
			geocoder = new Geocoder(this, Locale.getDefault());

			addresses = geocoder.getFromLocation(latitude, longitude, 1);

			if (addresses.size() > 0) {
				String addr = addresses.get(0).getAddressLine(0);
				// Uses locality, country name and admin area; for example, a point in Austin
				// typically yields Austin, United States and Texas. The nearby search handler
				// instead uses raw address lines.
				EditCity = addresses.get(0).getLocality();
				EditCountry = addresses.get(0).getCountryName();
				EditState = addresses.get(0).getAdminArea();

				String UserAddress = addr + " " + EditCity + " "
						+ EditCountry + " " + EditState;

			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		catch (IOException e) {
			e.printStackTrace();
		}

	}

	// /-------------------------------Latitude and Longitude--------
	protected void getLatitdudeandLongitude(String zipcode) {

		Geocoder coder = new Geocoder(UserAddressEdit.this);
		List<Address> address = null;
		// Reset before every lookup, so only a lookup that actually returns a result sets it back
		// to true.
		locationResolved = false;

		try {

			// The zip text is sent as a free-form place query with at most one result, so any text
			// the geocoder can match will resolve, not only postal codes.
			address = coder.getFromLocationName(zipcode, 1);

			if (address != null && address.size() > 0) {
				
				searchapplatitude = address.get(0).getLatitude();
				
				searchapplongitude = address.get(0).getLongitude();
				locationResolved = true;
				
				System.out.println("SEARCHAPPLATITUDE "
						+ "AND SEARCHAPPLONGITUDE : " + searchapplatitude
						+ " , " + searchapplongitude);

			}
		} catch (IOException e) {

			// On an IOException, the coordinates keep their previous values and locationResolved
			// stays false, which stops the caller from saving.
			e.printStackTrace();
		}

	}
}
