/*
 * Shows and edits the delivery address of whoever is signed in, either a user or an employee,
 * inside an Android Activity. onCreate reads identity, styling, delivery details and cart lists
 * from the launching Intent, binds and styles the form, wires the logo, back and save buttons, and
 * starts ProgressTask1. ProgressTask1 fetches the state list and the stored profile off the UI
 * thread; its onPostExecute fills the state spinner, attaches a listener that reloads city
 * suggestions when the state changes, and copies the loaded values into the form according to its
 * count. The save button checks four required fields and runs ProgressTask, which snapshots the
 * form, posts it as an XML update and reports the result in a toast. onStop and onRestart start
 * and interrupt an idle Waiter depending on whether the app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One screen that both loads and saves the address. State moves between onCreate, the two
 * AsyncTasks and the listeners through the instance fields below, so the order in which they are
 * written matters: onPostExecute of ProgressTask1 reads fields filled by its doInBackground, and
 * ProgressTask reads AddressId, which only ProgressTask1 sets.
 */
public class UserAdressForDelivery extends Activity {
	/**
	 * Keys for the identity extras; the logo listeners reuse the same literal strings when
	 * forwarding them, so renaming one here does not rename it there.
	 */
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";

	/**
	 * Three keys share the text "AddressId". It is both the Intent extra that onCreate reads for
	 * the user and for the employee, and the XML tag that ProgressTask1 reads the address id from.
	 */
	static final String KEY_ADDRESSID = "AddressId";
	/**
	 * Same string as KEY_ADDRESSID, so useraddrid in onCreate reads the same extra as emp_add_id.
	 */
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_SALUTATION = "Salutation";
	static final String KEY_EMPADDRESSID = "AddressId";
	static final String KEY_EMPLASTNAME = "LastName";

	static final String KEY_APPNAME = "AppName";
	static final String KEY_APPID = "AppId";
	static final String KEY_PHONENO = "PhoneNo";
	/**
	 * Tag holding each state's display text in the lookup response; these texts become the state
	 * spinner entries.
	 */
	static final String KEY_STATECODE = "Code";
	private static final int CAMERA_REQUEST = 1888;
	private static int RESULT_LOAD_IMAGE = 1;
	static final String KEY_STATE = "State";
	static final String KEY_CITY = "City";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_ZIP = "Zip";
	/**
	 * Tag holding each state's lookup id; the values are kept in statecodes, in the same order as
	 * the spinner entries that follow the placeholder.
	 */
	static final String KEY_LOOKUPID = "LookupId";
	/**
	 * Tag holding one city name in the city autocomplete response.
	 */
	static final String KEY_NAME = "Name";

	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_IMAGE = "Image";

	/**
	 * Keys for the cart lists passed in the Intent. KEY_MENUITEMNAME has the same text as
	 * KEY_NAME, so the cart item name extra and the city name tag share one key string.
	 */
	static final String KEY_MENUITEMNAME = "Name";
	static final String KEY_MENUITEMQUAN = "Quantity";
	static final String KEY_MENUITEMPRICE = "Price";
	static final String KEY_MENUITEMID = "Id";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_ROLENAME = "RoleName";

	protected static LocalActivityManager mLocalActivityManager;

	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";

	String UserId;
	String FirstName;
	String LastName;
	String EmailId;
	String CompanyId;
	String CompanyName;
	String emp_name;
	String emp_emailid;
	String emp_userId;
	String EmpLastName;
	String AppName;
	String AppId;
	String rolename;
	String HeaderTextColor;
	String bgColor;
	String logo;
	String image;
	String image1;
	String ForeColor;
	String TabColor;
	String ButtonTextColor;
	String LogoVisible;
	String TitleVisible;
	String Line1;
	String Line2;
	String State;
	String City;
	String ZipCode;
	String PhoneNo;
	String AddressId;
	String AffiliateId;
	/**
	 * ProgressTask1 declares its own count field, which hides this one inside the task, so the
	 * branch that onPostExecute fills the form with is chosen by the task's field, not by this
	 * one.
	 */
	int count = 0;
	/**
	 * Compared against 1 to 5 for drawable backgrounds on older platforms and against 7 to 11 for
	 * Intent-supplied colours and fonts; any other value keeps the layout's own styling.
	 */
	int theme;
	/**
	 * Index of the loaded state in the spinner adapter, found by name in
	 * ProgressTask1.onPostExecute for the employee case.
	 */
	int spinnerPosition;
	int spinnerSalutation;
	TextView textname;
	TextView textemail;
	String userrolename;
	String DeliveryDate, DeliveryTime, OrderType;

	String FontWeight;
	String FontSize;
	String FontStyle;
	String HeaderFontSize;
	String HeaderFontWeight;
	String HeaderFontStyle;
	String ButtonFontSize;
	String ButtonFontWeight;
	String ButtonFontStyle;

	Button SaveProfile;
	Button Backbtn;
	ImageView Logo;
	EditText UserFirstName;
	EditText UserLastName;
	EditText UserLine1;
	EditText UserLine2;
	Spinner UserState;
	Spinner Salutation1;
	AutoCompleteTextView UserCity;
	EditText UserZipcode;
	EditText UserPhoneNo;
	EditText UserAffiliateId;
	EditText UserEmailId;
	TextView UserAddressId;

	ProgressDialog dialog;
	LinearLayout progressLayout;
	Button EditProfile;
	ImageView providerimg;
	TableLayout img;
	ImageView LoadImage;

	/**
	 * Lookup id of the state currently chosen, taken from statecodes; null while the placeholder
	 * at position 0 is selected. It is sent as the k parameter of the city request.
	 */
	String lookupid = null;
	/**
	 * Lookup ids parallel to the spinner entries shifted by one, because spinner position 0 is the
	 * placeholder. Spinner position p maps to statecodes[p - 1]. The field stays null if the state
	 * request fails.
	 */
	String[] statecodes = null;
	/**
	 * True until the first onItemSelected call. That first call, which comes from setting up the
	 * spinner, only records lookupid; every later selection clears the city and reloads city
	 * suggestions.
	 */
	private Boolean isUserAction = true;
	String Salutation;
	String encodedImage;
	String picturePath;
	String encodedImage1;
	Typeface typeface1;
	Typeface typeface2;
	Typeface typeface3;
	String fontpath1;
	String fontpath2;
	String fontpath3;
	byte[] bytes;

	/**
	 * Raw bytes of the profile image decoded in the employee branch of
	 * ProgressTask1.onPostExecute, then re-encoded into encodedImage1.
	 */
	byte[] decodedString;

	/**
	 * Builds the screen in a fixed order: read extras, style the root view, then inside one try
	 * block wire the back button, the logo, the image picker, look up the fields, style them,
	 * create the dialog, start ProgressTask1 and attach the save listener. Views must be found
	 * before ProgressTask1 runs, because its onPostExecute writes into them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or every lookup below returns null.
		setContentView(R.layout.user_delivery_edit_profile);
		// Loaded once and replayed on the logo each time it is tapped, before the home navigation
		// starts.
		final Animation logoAnimation = AnimationUtils.loadAnimation(this,
				R.drawable.scalablelogo);

		// Getting All items in Intent
		Intent in = getIntent();
		// getStringExtra returns null for any key the caller did not supply. The null checks on
		// UserId and emp_userId later decide whether the person is a user, an employee or neither.
		UserId = in.getStringExtra(KEY_USERID);
		FirstName = in.getStringExtra(KEY_FIRSTNAME);
		LastName = in.getStringExtra(KEY_LASTNAME);
		EmailId = in.getStringExtra(KEY_EMAIL);

		// Forwarded under "AddressId" when the logo is tapped. Because emp_add_id is put under the
		// same key afterwards and putExtra replaces the earlier value, the next screen receives
		// emp_add_id.
		String useraddrid = in.getStringExtra(KEY_USERADDRID);

		emp_userId = in.getStringExtra("EMPLOYEEUSERID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_emailid = in.getStringExtra("EMPLOYEEMAILID");
		// This local hides the rolename field, and the logo listeners capture the local, so the
		// field itself stays null here.
		String rolename = in.getStringExtra(KEY_ROLENAME);

		CompanyName = in.getStringExtra(KEY_COMPANYNAME);
		// The key is the literal text "KEY_COMPANYID", not a constant from this class, and the
		// logo listeners forward it under the same literal.
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		logo = in.getStringExtra(KEY_COMPANYLOGO);
		String emp_add_id = in.getStringExtra(KEY_EMPADDRESSID);

		AppId = in.getStringExtra(KEY_APPID);
		bgColor = in.getStringExtra(KEY_BGCOLOR);
		ForeColor = in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
		AppName = in.getStringExtra(KEY_APPNAME);
		ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
		TabColor = in.getStringExtra(KEY_TABCOLOR);

		// Any view of the layout will do here; it is used only to reach the root view whose
		// background is set below.
		View bgColrview = (View) findViewById(R.id.randomViewInMainLayout);

		TextView TextView1 = (TextView) findViewById(R.id.textView1);

		// Ordering time
		DeliveryDate = in.getStringExtra("Deliverydate");
		// The delivery date, time and order type are read only to be printed in onCreate.
		DeliveryTime = in.getStringExtra("DeliveryTime");
		OrderType = in.getStringExtra("OrderType");

		/** attributes **/
		FontSize = in.getStringExtra(KEY_FONTSIZE);
		FontStyle = in.getStringExtra(KEY_FONTSTYLE);
		FontWeight = in.getStringExtra(KEY_FONTWEIGHT);

		ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
		ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);
		ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);

		HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
		HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);
		HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);

		System.out.println("ORDER TYPE " + OrderType + " " + DeliveryDate
				+ " " + DeliveryTime);

		// Replaces the empty default lists with the cart lists from the Intent;
		// getStringArrayListExtra returns null when the caller sent no list under that key.
		itemname = (ArrayList<String>) getIntent().getStringArrayListExtra(
				KEY_MENUITEMNAME);
		itemprice = (ArrayList<String>) getIntent().getStringArrayListExtra(
				KEY_MENUITEMPRICE);
		itemquan = (ArrayList<String>) getIntent().getStringArrayListExtra(
				KEY_MENUITEMQUAN);
		itemqid = (ArrayList<String>) getIntent().getStringArrayListExtra(
				KEY_MENUITEMID);
		UserState = (Spinner) findViewById(R.id.userState);

		View root = bgColrview.getRootView();
		// Themes 7 to 11 colour the whole root view from bgColor, falling back to white when it is
		// empty. Color.parseColor accepts forms such as "#RRGGBB", so "#FF0000" gives red.
		if (theme == 7 || theme == 8 || theme == 9 || theme == 10
				|| theme == 11) {
			if (!bgColor.equalsIgnoreCase("")) {
				root.setBackgroundColor(Color.parseColor(bgColor));
			} else {
				root.setBackgroundColor(Color.WHITE);
			}
		}
		// On API level 13 or lower, themes 1 to 5 use a drawable background instead of a colour;
		// on newer levels, or any other theme, the layout background stays.
		int sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion <= 13 && theme == 1) {
			root.setBackgroundResource(R.drawable.iconview_theme);
		} else if (sdkVersion <= 13 && theme == 2) {
			root.setBackgroundResource(R.drawable.white);
		} else if (sdkVersion <= 13 && theme == 3) {
			root.setBackgroundResource(R.drawable.white);
		} else if (sdkVersion <= 13 && theme == 4) {
			root.setBackgroundResource(R.drawable.theme3);
		} else if (sdkVersion <= 13 && theme == 5) {
			root.setBackgroundResource(R.drawable.themetile);
		}
		System.out.println("Employee ADDRESS ID " + emp_add_id);

		// Everything from here to the save listener sits in one try block, so an exception at any
		// step prints its stack trace and skips every step after it, including starting
		// ProgressTask1 and attaching the save listener.
		try {
			Button backbtn = (Button) findViewById(R.id.ubackbtn);
			if (theme == 7 || theme == 8 || theme == 9 || theme == 10
					|| theme == 11) {
				// The back button is recoloured only when a tab colour was sent; ButtonTextColor
				// is parsed in the same step, so it must also be a valid colour string then.
				if (!TabColor.equalsIgnoreCase("")) {
					backbtn.setBackgroundColor(Color.parseColor(TabColor));
					backbtn.setTextColor(Color.parseColor(ButtonTextColor));
				}
			}

			// Closes this screen and returns to whichever activity started it; nothing typed is
			// saved.
			backbtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});

			// Three ways to set up the logo: for themes 7 to 11 the LogoVisible and TitleVisible
			// flags choose what is shown, and for any other theme the logo is decoded whenever
			// logo is not null and is always clickable.
			Logo = (ImageView) findViewById(R.id.ulogo);
			if (theme == 7 || theme == 8 || theme == 9 || theme == 10
					|| theme == 11) {
				// Both flags true keeps the title and shows the logo, which also works as a home
				// button.
				if (LogoVisible.equalsIgnoreCase("true")
						&& TitleVisible.equalsIgnoreCase("true")) {
					// logo holds the image as Base64 text. decodeByteArray returns null when the
					// bytes are not a supported image, in which case the view is given no bitmap.
					byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
					Bitmap bmp1 = BitmapFactory.decodeByteArray(decodedString,
							0, decodedString.length);
					Logo.setImageBitmap(bmp1);
					// Adding Bitmap to ImageView
					if (bmp1 != null) {
						Logo.setImageBitmap(bmp1);
					}

					// Tapping the logo plays the animation, then goes to the user menu when
					// someone is signed in, or to the home screen chosen in saved settings
					// otherwise.
					Logo.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Logo.startAnimation(logoAnimation);
							System.out.println("HOMEPAGE");

							// A non-null user id or employee id counts as signed in. The user menu
							// receives every identity, colour and font value so it can keep the
							// same styling.
							if (UserId != null || emp_userId != null) { // Login by user or Employee

								Intent in = new Intent(getApplicationContext(),
										UserMenu.class);
								in.putExtra("EMPLOYEEUSERID", emp_userId);
								in.putExtra("EMPLOYEENAME", emp_name);
								in.putExtra("EMPLOYEEMAILID", emp_emailid);
								in.putExtra("UserId", UserId);
								in.putExtra("AppId", AppId);
								in.putExtra("FirstName", FirstName);
								in.putExtra("LastName", LastName);
								in.putExtra("UserEmail", EmailId);
								in.putExtra("RoleName", rolename);
								in.putExtra("AddressId", useraddrid);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("AddressId", emp_add_id);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("Logo", logo);
								in.putExtra(KEY_BGCOLOR, bgColor);
								in.putExtra(KEY_FORECOLOR, ForeColor);
								in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
								in.putExtra(KEY_APPNAME, AppName);
								in.putExtra(KEY_BUTTONTEXTCOLOR,
										ButtonTextColor);
								in.putExtra(KEY_TABCOLOR, TabColor);
								// attributes
								in.putExtra(KEY_FONTSIZE, FontSize);
								in.putExtra(KEY_FONTSTYLE, FontStyle);
								in.putExtra(KEY_FONTWEIGHT, FontWeight);

								in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
								in.putExtra(KEY_BUTTONFONTSTYLE,
										ButtonFontStyle);
								in.putExtra(KEY_BUTTONFONTWEIGHT,
										ButtonFontWeight);

								in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
								in.putExtra(KEY_HEADERFONTSTYLE,
										HeaderFontStyle);
								in.putExtra(KEY_HEADERFONTWEIGHT,
										HeaderFontWeight);
								startActivity(in);
							} else if (UserId == null && emp_userId == null) {
								// Settings saved under "Homesettings". A missing key reads as "",
								// so IconsEnable "" goes to the plain list home, while IconsEnable
								// "true" with a ThemeStyle that matches no name below starts
								// nothing and only the animation plays.
								SharedPreferences Homesettings = getSharedPreferences(
										"Homesettings", Context.MODE_PRIVATE);
								final String IconsEnable = Homesettings
										.getString("IconsEnable", "");
								final String ThemeStyle = Homesettings
										.getString("ThemeStyle", "");
								if (IconsEnable.equalsIgnoreCase("true")) {
									// Some names are matched ignoring case and others exactly:
									// "iconview" matches here, but "tileviewwithlogo" does not
									// match "TileViewwithLogo" further down.
									if (ThemeStyle.equalsIgnoreCase("IconView")) // iconviewwithcolorandbg
									{
										Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeIconColorBg.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("TileviewwithLogoandbigbutton"))
									{
										Intent in = new Intent(
												getApplicationContext(),
												TileviewwithLogoandbigbutton.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
									{
										Intent in = new Intent(
												getApplicationContext(),
												TileviewwithLogoandbigbuttonforBurgerEm.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("ListViewWithoutIcon")
											|| ThemeStyle
													.equals("ListViewWithoutLogo"))
									{
										Intent in = new Intent(
												getApplicationContext(),
												ListViewWithoutIcon.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("TileViewwithLogo"))
									{
										Intent in = new Intent(
												getApplicationContext(),
												TileViewwithLogo.class);
										startActivity(in);
									} else if (ThemeStyle
											.equalsIgnoreCase("ListView")) // ListViewwithcolorandbg
									{
										Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeListColorBg.class);
										startActivity(in);
									} else if (ThemeStyle
											.equalsIgnoreCase("TileView")) // TileViewwithcolorandbg
									{
										Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeTileColorBg.class);
										startActivity(in);
									} else if (ThemeStyle
											.equalsIgnoreCase("Scroll X")
											|| ThemeStyle
													.equalsIgnoreCase("Scroll XLower")) {
										// Both horizontal scroll styles open the same activity.
										Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeHorizontalLower.class);
										startActivity(in);
									} else if (ThemeStyle
											.equalsIgnoreCase("Manorama")) // Manorama Theme
									{
										Intent in = new Intent(
												getApplicationContext(),
												SingleLocation.class);
										startActivity(in);
									}
								} else // default home without icons
								{
									Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeList.class);
									startActivity(in);

								}
							}
						}
					});
				}

				else if (LogoVisible.equals("true")) {

					// Logo without title: the header text is hidden, the logo is decoded and it
					// gets the same home navigation as above. This test uses equals, so "TRUE"
					// does not match here although the first test ignores case.
					TextView1.setVisibility(View.GONE);
					byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
					Bitmap bmp1 = BitmapFactory.decodeByteArray(decodedString,
							0, decodedString.length);
					Logo.setImageBitmap(bmp1);
					// Adding Bitmap to ImageView
					if (bmp1 != null) {
						Logo.setImageBitmap(bmp1);
					}

					Logo.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Logo.startAnimation(logoAnimation);
							System.out.println("HOMEPAGE");

							if (UserId != null || emp_userId != null) { // Login by user or Employee

								Intent in = new Intent(getApplicationContext(),
										UserMenu.class);
								in.putExtra("EMPLOYEEUSERID", emp_userId);
								in.putExtra("EMPLOYEENAME", emp_name);
								in.putExtra("EMPLOYEEMAILID", emp_emailid);
								in.putExtra("UserId", UserId);
								in.putExtra("AppId", AppId);
								in.putExtra("FirstName", FirstName);
								in.putExtra("LastName", LastName);
								in.putExtra("UserEmail", EmailId);
								in.putExtra("RoleName", rolename);
								in.putExtra("AddressId", useraddrid);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("AddressId", emp_add_id);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("Logo", logo);
								in.putExtra(KEY_BGCOLOR, bgColor);
								in.putExtra(KEY_FORECOLOR, ForeColor);
								in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
								in.putExtra(KEY_APPNAME, AppName);
								in.putExtra(KEY_BUTTONTEXTCOLOR,
										ButtonTextColor);
								in.putExtra(KEY_TABCOLOR, TabColor);
								// attributes
								in.putExtra(KEY_FONTSIZE, FontSize);
								in.putExtra(KEY_FONTSTYLE, FontStyle);
								in.putExtra(KEY_FONTWEIGHT, FontWeight);

								in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
								in.putExtra(KEY_BUTTONFONTSTYLE,
										ButtonFontStyle);
								in.putExtra(KEY_BUTTONFONTWEIGHT,
										ButtonFontWeight);

								in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
								in.putExtra(KEY_HEADERFONTSTYLE,
										HeaderFontStyle);
								in.putExtra(KEY_HEADERFONTWEIGHT,
										HeaderFontWeight);
								startActivity(in);
							} else if (UserId == null && emp_userId == null) {
								SharedPreferences Homesettings = getSharedPreferences(
										"Homesettings", Context.MODE_PRIVATE);
								final String IconsEnable = Homesettings
										.getString("IconsEnable", "");
								final String ThemeStyle = Homesettings
										.getString("ThemeStyle", "");
								if (IconsEnable.equalsIgnoreCase("true")) {
									if (ThemeStyle.equalsIgnoreCase("IconView")) // iconviewwithcolorandbg
									{
										Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeIconColorBg.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("TileviewwithLogoandbigbutton"))
									{
										Intent in = new Intent(
												getApplicationContext(),
												TileviewwithLogoandbigbutton.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
									{
										Intent in = new Intent(
												getApplicationContext(),
												TileviewwithLogoandbigbuttonforBurgerEm.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("ListViewWithoutIcon")
											|| ThemeStyle
													.equals("ListViewWithoutLogo"))
									{
										Intent in = new Intent(
												getApplicationContext(),
												ListViewWithoutIcon.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("TileViewwithLogo"))
									{
										Intent in = new Intent(
												getApplicationContext(),
												TileViewwithLogo.class);
										startActivity(in);
									} else if (ThemeStyle
											.equalsIgnoreCase("ListView")) // ListViewwithcolorandbg
									{
										Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeListColorBg.class);
										startActivity(in);
									} else if (ThemeStyle
											.equalsIgnoreCase("TileView")) // TileViewwithcolorandbg
									{
										Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeTileColorBg.class);
										startActivity(in);
									} else if (ThemeStyle
											.equalsIgnoreCase("Scroll X")
											|| ThemeStyle
													.equalsIgnoreCase("Scroll XLower")) {
										Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeHorizontalLower.class);
										startActivity(in);
									} else if (ThemeStyle
											.equalsIgnoreCase("Manorama")) // Manorama Theme
									{
										Intent in = new Intent(
												getApplicationContext(),
												SingleLocation.class);
										startActivity(in);
									}
								} else // default home without icons
								{
									Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeList.class);
									startActivity(in);

								}
							}
						}
					});
				} else if (TitleVisible.equalsIgnoreCase("true")) {
					// Title only: the logo view is hidden and no click listener is attached.
					Logo.setVisibility(View.GONE);
				}

				else if (LogoVisible.equalsIgnoreCase("false")
						&& TitleVisible.equalsIgnoreCase("false")) {
					// Both flags false hides the header entirely. Any other mix, such as
					// LogoVisible "TRUE" with TitleVisible "false", matches no branch and leaves
					// both views as the layout has them.
					Logo.setVisibility(View.GONE);
					TextView1.setVisibility(View.GONE);
				}
			} else {
				// Outside themes 7 to 11 a null logo simply leaves the view without a bitmap, yet
				// the click listener below is attached either way.
				if (logo != null) {
				byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
				Bitmap bmp1 = BitmapFactory.decodeByteArray(decodedString,
						0, decodedString.length);
				Logo.setImageBitmap(bmp1);
				// Adding Bitmap to ImageView
				if (bmp1 != null) {
					Logo.setImageBitmap(bmp1);
				}
				}

				// Same routing as in the themed branches: user menu when signed in, otherwise the
				// home screen taken from saved settings.
				Logo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Logo.startAnimation(logoAnimation);
						System.out.println("HOMEPAGE");

						if (UserId != null || emp_userId != null) { // Login by user or Employee

							Intent in = new Intent(getApplicationContext(),
									UserMenu.class);
							in.putExtra("EMPLOYEEUSERID", emp_userId);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("EMPLOYEEMAILID", emp_emailid);
							in.putExtra("UserId", UserId);
							in.putExtra("AppId", AppId);
							in.putExtra("FirstName", FirstName);
							in.putExtra("LastName", LastName);
							in.putExtra("UserEmail", EmailId);
							in.putExtra("RoleName", rolename);
							in.putExtra("AddressId", useraddrid);
							in.putExtra("CompanyName", CompanyName);
							in.putExtra("AddressId", emp_add_id);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("Logo", logo);
							in.putExtra(KEY_BGCOLOR, bgColor);
							in.putExtra(KEY_FORECOLOR, ForeColor);
							in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
							in.putExtra(KEY_APPNAME, AppName);
							in.putExtra(KEY_BUTTONTEXTCOLOR,
									ButtonTextColor);
							in.putExtra(KEY_TABCOLOR, TabColor);
							// attributes
							in.putExtra(KEY_FONTSIZE, FontSize);
							in.putExtra(KEY_FONTSTYLE, FontStyle);
							in.putExtra(KEY_FONTWEIGHT, FontWeight);

							in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
							in.putExtra(KEY_BUTTONFONTSTYLE,
									ButtonFontStyle);
							in.putExtra(KEY_BUTTONFONTWEIGHT,
									ButtonFontWeight);

							in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
							in.putExtra(KEY_HEADERFONTSTYLE,
									HeaderFontStyle);
							in.putExtra(KEY_HEADERFONTWEIGHT,
									HeaderFontWeight);
							startActivity(in);
						} else if (UserId == null && emp_userId == null) {
							SharedPreferences Homesettings = getSharedPreferences(
									"Homesettings", Context.MODE_PRIVATE);
							final String IconsEnable = Homesettings
									.getString("IconsEnable", "");
							final String ThemeStyle = Homesettings
									.getString("ThemeStyle", "");
							if (IconsEnable.equalsIgnoreCase("true")) {
								if (ThemeStyle.equalsIgnoreCase("IconView")) // iconviewwithcolorandbg
								{
									Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeIconColorBg.class);
									startActivity(in);
								} else if (ThemeStyle
										.equals("TileviewwithLogoandbigbutton"))
								{
									Intent in = new Intent(
											getApplicationContext(),
											TileviewwithLogoandbigbutton.class);
									startActivity(in);
								} else if (ThemeStyle
										.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
								{
									Intent in = new Intent(
											getApplicationContext(),
											TileviewwithLogoandbigbuttonforBurgerEm.class);
									startActivity(in);
								} else if (ThemeStyle
										.equals("ListViewWithoutIcon")
										|| ThemeStyle
												.equals("ListViewWithoutLogo"))
								{
									Intent in = new Intent(
											getApplicationContext(),
											ListViewWithoutIcon.class);
									startActivity(in);
								} else if (ThemeStyle
										.equals("TileViewwithLogo"))
								{
									Intent in = new Intent(
											getApplicationContext(),
											TileViewwithLogo.class);
									startActivity(in);
								} else if (ThemeStyle
										.equalsIgnoreCase("ListView")) // ListViewwithcolorandbg
								{
									Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeListColorBg.class);
									startActivity(in);
								} else if (ThemeStyle
										.equalsIgnoreCase("TileView")) // TileViewwithcolorandbg
								{
									Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeTileColorBg.class);
									startActivity(in);
								} else if (ThemeStyle
										.equalsIgnoreCase("Scroll X")
										|| ThemeStyle
												.equalsIgnoreCase("Scroll XLower")) {
									Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeHorizontalLower.class);
									startActivity(in);
								} else if (ThemeStyle
										.equalsIgnoreCase("Manorama")) // Manorama Theme
								{
									Intent in = new Intent(
											getApplicationContext(),
											SingleLocation.class);
									startActivity(in);
								}
							} else // default home without icons
							{
								Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeList.class);
								startActivity(in);

							}
						}
					}
				});
			}

			// The view is registered for a context menu so that a plain tap can open that menu
			// through openContextMenu; without registration the tap would show nothing.
			LoadImage = (ImageView) findViewById(R.id.imgView);
			registerForContextMenu(LoadImage);
			LoadImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					openContextMenu(arg0);

				}
			});

			// Shown by ProgressTask while the update is posted and hidden again when it finishes.
			progressLayout = (LinearLayout) findViewById(R.id.progress);

			System.out.println(emp_userId + " " + emp_emailid + " " + emp_name);

			// The form fields are looked up here, after the logo setup, so the styling below and
			// ProgressTask1.onPostExecute can write into them.
			UserEmailId = (EditText) findViewById(R.id.userEmail);
			UserFirstName = (EditText) findViewById(R.id.userFirstName);
			UserLastName = (EditText) findViewById(R.id.userLastName);
			UserLine1 = (EditText) findViewById(R.id.userLine1);
			UserLine2 = (EditText) findViewById(R.id.userLine2);
			UserZipcode = (EditText) findViewById(R.id.userZipCode);
			UserAffiliateId = (EditText) findViewById(R.id.userAffiliateId);
			UserState = (Spinner) findViewById(R.id.userState);
			Salutation1 = (Spinner) findViewById(R.id.spinner1);

			UserCity = (AutoCompleteTextView) findViewById(R.id.userCity);
			UserPhoneNo = (EditText) findViewById(R.id.userPhoneNo);
			UserAddressId = (TextView) findViewById(R.id.addressid);

			System.out.println(UserId + " " + FirstName + " " + LastName + " "
					+ EmailId);
			System.out.println("USER ROLENAME " + rolename);

			// Same view id as LoadImage, so the profile picture and the tappable image are the
			// same view.
			providerimg = (ImageView) findViewById(R.id.imgView);
			img = (TableLayout) findViewById(R.id.frameLayout1);
			SaveProfile = (Button) findViewById(R.id.userProfileSave);
			textname = (TextView) findViewById(R.id.textView9);
			textemail = (TextView) findViewById(R.id.textView10);

			// Intent-supplied text colours and fonts apply only for themes 7 to 11; each part is
			// skipped when its value is empty.
			if (theme == 7 || theme == 8 || theme == 9 || theme == 10
					|| theme == 11) {
				if (!HeaderTextColor.equalsIgnoreCase("")) {
					TextView1.setTextColor(Color.parseColor(HeaderTextColor));
				}

				// One colour is used for every editable field and for the two info labels,
				// textname and textemail.
				if (!ForeColor.equalsIgnoreCase("")) {
					UserFirstName.setTextColor(Color.parseColor(ForeColor));
					UserLastName.setTextColor(Color.parseColor(ForeColor));

					UserEmailId.setTextColor(Color.parseColor(ForeColor));
					UserLine1.setTextColor(Color.parseColor(ForeColor));
					UserLine2.setTextColor(Color.parseColor(ForeColor));
					UserZipcode.setTextColor(Color.parseColor(ForeColor));
					UserPhoneNo.setTextColor(Color.parseColor(ForeColor));
					UserAffiliateId.setTextColor(Color.parseColor(ForeColor));
					UserCity.setTextColor(Color.parseColor(ForeColor));
					textname.setTextColor(Color.parseColor(ForeColor));
					textemail.setTextColor(Color.parseColor(ForeColor));
				}

				// The font name is mapped to an asset file by exact name, ignoring case. For
				// example "Georgia" picks "fonts/georgia regular.ttf". A name outside the six
				// known ones leaves fontpath1 unset, so the typeface becomes null and the view
				// falls back to its default font.
				if (!HeaderFontStyle.equalsIgnoreCase("")) {

					if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
						fontpath1 = "fonts/arial.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
						fontpath1 = "fonts/courier new.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
						fontpath1 = "fonts/georgia regular.ttf";
					} else if (HeaderFontStyle
							.equalsIgnoreCase("Times New Roman")) {
						fontpath1 = "fonts/times new roman regular.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
						fontpath1 = "fonts/Trebuchet MS.ttf";
					} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
						fontpath1 = "fonts/verdana regular.ttf";
					}

					// The typeface is built from the app's assets only when a path was chosen.
					typeface1 = fontpath1 == null ? null : Typeface
							.createFromAsset(getAssets(), fontpath1);
					TextView1.setTypeface(typeface1);
				}

				// The same six-name mapping as for the header, applied to every form field and
				// both info labels.
				if (!FontStyle.equalsIgnoreCase("")) {
					if (FontStyle.equalsIgnoreCase("Arial")) {
						fontpath2 = "fonts/arial.ttf";
					} else if (FontStyle.equalsIgnoreCase("Courier New")) {
						fontpath2 = "fonts/courier new.ttf";
					} else if (FontStyle.equalsIgnoreCase("Georgia")) {
						fontpath2 = "fonts/georgia regular.ttf";
					} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
						fontpath2 = "fonts/times new roman regular.ttf";
					} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
						fontpath2 = "fonts/Trebuchet MS.ttf";
					} else if (FontStyle.equalsIgnoreCase("Verdana")) {
						fontpath2 = "fonts/verdana regular.ttf";
					}
					typeface2 = fontpath2 == null ? null : Typeface
							.createFromAsset(getAssets(), fontpath2);
					UserEmailId.setTypeface(typeface2);
					UserFirstName.setTypeface(typeface2);
					UserLastName.setTypeface(typeface2);
					UserLine1.setTypeface(typeface2);
					UserLine2.setTypeface(typeface2);
					UserZipcode.setTypeface(typeface2);
					UserAffiliateId.setTypeface(typeface2);
					UserCity.setTypeface(typeface2);
					UserPhoneNo.setTypeface(typeface2);
					UserAddressId.setTypeface(typeface2);
					textname.setTypeface(typeface2);
					textemail.setTypeface(typeface2);

				}
				// The same mapping again, for the save and back buttons.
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

					typeface3 = fontpath3 == null ? null : Typeface
							.createFromAsset(getAssets(), fontpath3);
					SaveProfile.setTypeface(typeface3);
					backbtn.setTypeface(typeface3);
				}

			}

			// The dialog is created before ProgressTask1 starts because its onPreExecute shows it;
			// setCancelable(false) keeps it on screen until onPostExecute dismisses it.
			dialog = new ProgressDialog(UserAdressForDelivery.this,
					ProgressDialog.THEME_HOLO_LIGHT);
			dialog.setCancelable(false);
			dialog.setMessage("Loading Address..");

			// Starts loading states and the stored address; the form is filled only when this task
			// finishes.
			new ProgressTask1().execute();

			// For themes 7 to 11 with a tab colour, the save button gets that colour and every
			// input gets an outline in it.
			if (theme == 7 || theme == 8 || theme == 9 || theme == 10
					|| theme == 11) {
				if (!TabColor.equalsIgnoreCase("")) {
					SaveProfile.setBackgroundColor(Color.parseColor(TabColor));
					SaveProfile.setTextColor(Color.parseColor(ButtonTextColor));

					// A transparent fill with a 2 pixel stroke and 4 pixel corners draws only a
					// border. The same drawable object is set on all nine fields.
					GradientDrawable buttonenabled11 = new GradientDrawable();
					buttonenabled11.setColor(Color.TRANSPARENT);
					buttonenabled11.setCornerRadius(4);
					buttonenabled11.setStroke(2,
							Color.parseColor(TabColor));
					UserFirstName.setBackgroundDrawable(buttonenabled11);
					UserLastName.setBackgroundDrawable(buttonenabled11);

					UserEmailId.setBackgroundDrawable(buttonenabled11);
					UserLine1.setBackgroundDrawable(buttonenabled11);
					UserLine2.setBackgroundDrawable(buttonenabled11);
					UserZipcode.setBackgroundDrawable(buttonenabled11);
					UserPhoneNo.setBackgroundDrawable(buttonenabled11);
					UserAffiliateId.setBackgroundDrawable(buttonenabled11);
					UserCity.setBackgroundDrawable(buttonenabled11);

				}
			}

			// onClick Listener
			SaveProfile.setOnClickListener(new View.OnClickListener() {

				// Each empty required field is marked separately, so every missing field is
				// flagged at once. The save runs only when first name, last name, city and phone
				// are all non-empty; address lines, zip, state and affiliate id may stay empty.
				// For example, with only the city empty, just the city shows an error and nothing
				// is sent.
				@Override
				public void onClick(View arg0) {
					if (UserFirstName.getText().toString().length() == 0) {
						UserFirstName.setError("Enter FirstName");
					}
					if (UserLastName.getText().toString().length() == 0) {
						UserLastName.setError("Enter LastName");
					}

					if (UserCity.getText().toString().length() == 0) {
						UserCity.setError("Enter City");
					}
					if (UserPhoneNo.getText().toString().length() == 0) {
						UserPhoneNo.setError("Enter PhoneNo");
					}

					// Executes when all fields are filled properly
					if (UserFirstName.getText().toString().length() != 0
							&& UserLastName.getText().toString().length() != 0
							&& UserCity.getText().toString().length() != 0
							&& UserPhoneNo.getText().toString().length() != 0) {
						// Hiding the button prevents a second save while one is running;
						// ProgressTask.onPostExecute shows it again.
						SaveProfile.setVisibility(View.GONE);
						// A new ProgressTask is needed on every tap, since its fields copy the
						// form text when the object is built.
						new ProgressTask().execute();
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Empty lists by default. The field initialisers run before onCreate, which then replaces
	 * these lists with the Intent's cart lists.
	 */
	ArrayList<String> itemname = new ArrayList<String>();
	ArrayList<String> itemprice = new ArrayList<String>();
	ArrayList<String> itemquan = new ArrayList<String>();
	ArrayList<String> itemqid = new ArrayList<String>();

	
	// Idle timer of 30 minutes, started when the app leaves the foreground
		Waiter waiter = new Waiter(1800000, this);

		/**
		 * When the screen stops and no process of this app is in the foreground, the idle Waiter
		 * is started. If start throws, for example because this Waiter was already started, a new
		 * one is built and started instead.
		 */
		protected void onStop() {
			super.onStop();
			System.out.println("onStop");
			boolean foreground = isAppForground();
			System.out.println("foregroun" + foreground);
			if (!foreground) {
				try {
					waiter.start();
				} catch (Exception e) {

					waiter = new Waiter(1800000, this);

					waiter.start();
				}
			}

		}

		/**
		 * Coming back while the app is in the foreground interrupts the idle Waiter.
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

		/**
		 * Walks the running processes and returns true as soon as one with this app's uid has
		 * IMPORTANCE_FOREGROUND; it returns false when none does.
		 */
		private boolean isAppForground() {
			ActivityManager mActivityManager = (ActivityManager) this
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager
					.getRunningAppProcesses();
			Iterator<ActivityManager.RunningAppProcessInfo> processIterator = processes
					.iterator();
			boolean isForeground = false;
			while (processIterator.hasNext()) {
				ActivityManager.RunningAppProcessInfo info = processIterator.next();
				if (info.uid == this.getApplicationInfo().uid) {
					if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						isForeground = true; // Application Running in
												// foreground
						return isForeground;
					}
				}
			}
			return isForeground;
		}
		
	/**
	 * Saves the edited address. The field initialisers copy the form on the UI thread when the
	 * task is built, doInBackground sends only those copies plus the ids, and onPostExecute
	 * restores the buttons and reports the result.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {

		int value = 0;
		boolean saved;
		/**
		 * Read from the textname label rather than the email field, and used only in the log line
		 * below.
		 */
		String emailid = textname.getText().toString();
		String firstname = UserFirstName.getText().toString();
		String lastname = UserLastName.getText().toString();
		String line1 = UserLine1.getText().toString();

		String line2 = UserLine2.getText().toString();
		/**
		 * The selected state text; the placeholder "-Select State-" is sent as an empty State
		 * element.
		 */
		String state = UserState.getSelectedItem().toString();
		String city = UserCity.getText().toString();
		String zip = UserZipcode.getText().toString();
		String phoneno = UserPhoneNo.getText().toString();
		String affliateid = UserAffiliateId.getText().toString();
		/**
		 * Read from the address id view but not sent; the XML uses the AddressId field that
		 * ProgressTask1 filled from the loaded profile.
		 */
		String addrid = UserAddressId.getText().toString();
		String Saluation = Salutation1.getSelectedItem().toString();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressLayout.setVisibility(View.VISIBLE);
			System.out.println("IMG:" + bytes);

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			System.out.println(emailid + " " + firstname + " " + lastname + " "
					+ line1 + " " + line2 + " " + state + " " + city + " "
					+ zip + " " + phoneno + " " + UserId);

			System.out.println("EMPLOYEE ID " + emp_userId);
			// value records which kind of login is active: 1 for employee, 2 for user, 0 for both
			// or neither.
			if (UserId == null && emp_userId != null) {
				// Only value 1 sends the employee id in the UserId element; values 0 and 2 send
				// UserId. String.valueOf of a null String gives the text "null", so with both ids
				// null the element holds "null".
				value = 1;
			} else if (UserId != null && emp_userId == null) {
				value = 2;
			}
			// Every value passes through TextUtils.htmlEncode, so characters such as < or & typed
			// in a field are escaped and cannot change the XML structure. Before ProgressTask1
			// sets AddressId, that element also holds the text "null".
			String myxml = "<UpdateUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<User><Action>UpdateUserProfile</Action>"
					+ "<AddressId>" + TextUtils.htmlEncode(String.valueOf(AddressId)) + "</AddressId>"
					+ "<AffiliateId>" + TextUtils.htmlEncode(affliateid) + "</AffiliateId>"
					+ "<City>" + TextUtils.htmlEncode(city) + "</City>"
					+ "<FirstName>" + TextUtils.htmlEncode(firstname) + "</FirstName>"
					+ "<LastName>" + TextUtils.htmlEncode(lastname) + "</LastName>"
					+ "<Line1>" + TextUtils.htmlEncode(line1) + "</Line1>"
					+ "<Line2>" + TextUtils.htmlEncode(line2) + "</Line2>"
					+ "<PhoneNo>" + TextUtils.htmlEncode(phoneno) + "</PhoneNo>"
					+ "<Salutation>" + TextUtils.htmlEncode(Saluation) + "</Salutation>"
					+ "<State>" + TextUtils.htmlEncode(state.equals("-Select State-") ? "" : state) + "</State>"
					+ "<UserId>" + TextUtils.htmlEncode(String.valueOf(value == 1 ? emp_userId : UserId)) + "</UserId>"
					+ "<Zip>" + TextUtils.htmlEncode(zip) + "</Zip>"
					+ "</User></UpdateUserRequest>";
			try {
				// saved becomes true only when UserLogin.post returns a non-null result; an
				// IOException is printed and leaves saved false.
				saved = UserLogin.post("https://api.storesuite.example/Services/Userservice.svc/json/UpdateXml?APIKEY=YOUR_API_KEY",
						myxml) != null;
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;

		}

		/**
		 * After completing background task hide the progress layout
		 * **/
		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Runs on the UI thread after the post, undoing the hide done in the save listener and
			// onPreExecute.
			progressLayout.setVisibility(View.GONE);
			SaveProfile.setVisibility(View.VISIBLE);
			Toast.makeText(UserAdressForDelivery.this, saved ? "Profile Updated" : "Profile not Updated", Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * Loads the state list and then the stored profile in two requests, one after the other on the
	 * background thread; onPostExecute fills the spinner and the form from the results.
	 */
	class ProgressTask1 extends AsyncTask<Void, Void, Void> {

		/**
		 * Starts as the placeholder alone, so the spinner still has one entry when the state
		 * request fails.
		 */
		String[] states = { "-Select State-" };
		/**
		 * Hides the activity's count. Values: 0 means nothing to fill, 1 an employee address, 2 a
		 * user address, 3 a profile element that had children.
		 */
		int count = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();

		}

		@SuppressWarnings("deprecation")
		@Override
		protected Void doInBackground(Void... arg0) {

			// One parser turns the response text into a DOM Document and reads child tag values.
			XMLParser parser = new XMLParser();
			// Fetch the state list

			String myxml = "<GetLookUpRequest xmlns = 'http://schemas.datacontract.org/2004/07/StoreSuite.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CodeType>State</CodeType><GetAction>GetStates</GetAction></GetLookUpRequest>";
			// The state lookup is sent as a POST with an XML body, and the response text is parsed
			// as XML below.
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(
					"https://api.storesuite.example/Services/LookupService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

			StringEntity se = null;
			try {
				se = new StringEntity(myxml, HTTP.UTF_8);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}

			// The entity and the request header both declare an XML body.
			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type",
					"application/xml;charset=UTF-8");
			httpPost.setEntity(se);
			HttpResponse response = null;

			try {
				response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				String xml = EntityUtils.toString(response.getEntity());
				Document doc = parser.getDomElement(xml);
				Element ele = doc.getDocumentElement();
				/* Parsing Logic */
				NodeList nl = ele.getElementsByTagName("lookupcategorylist");
				System.out.println("lookupcategorylist" + " " + nl.getLength());

				ArrayList<String> stateid = new ArrayList<String>();
				// For each list element, states is rebuilt with one extra slot for the
				// placeholder. With 3 state entries, states has length 4, statecodes length 3, and
				// states[2] pairs with statecodes[1].
				for (int i = 0; i < nl.getLength(); i++) {
					Node activitynode = nl.item(i);
					NodeList idList = activitynode.getChildNodes();
					int listlength1 = idList.getLength();
					states = new String[listlength1 + 1];
					states[0] = "-Select State-";
					System.out.println("list length " + idList.getLength());
					for (int l = 0; l < listlength1; l++) {
						Element ele1 = (Element) idList.item(l);
						String state = parser.getValue(ele1, KEY_STATECODE)
								.toString();
						// Shifted by one so that states[0] stays the placeholder.
						states[l + 1] = state;
						stateid.add(parser.getValue(ele1, KEY_LOOKUPID));
						System.out.println("State "
								+ parser.getValue(ele1, KEY_STATECODE));
						System.out.println("id "
								+ parser.getValue(ele1, KEY_LOOKUPID));
					}

					System.out.println(stateid.size());
					// Copies the collected ids into a plain array; the spinner listener indexes it
					// by spinner position minus one.
					statecodes = new String[stateid.size()];
					stateid.toArray(statecodes);
				}
			} catch (ClientProtocolException e) {
				// A failed request is printed only; states keeps what it had, and the address
				// request below still runs.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Load the address of the user, or of the employee when no user
			// id is set

			XMLParser parser1 = new XMLParser();
			String myxml1;
			HttpClient httpClient1;
			HttpPost httpPost1;
			String element, address;

			// The employee request is used only when no user id is set and an employee id is; in
			// every other case, including both ids set, the user request is sent.
			if (UserId == null && emp_userId != null) {
				myxml1 = "<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/StoreSuite.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><EmpId>"
						+ emp_userId + "</EmpId></GetEmployeeRequest>";
				httpClient1 = new DefaultHttpClient();

				httpPost1 = new HttpPost(
						"https://api.storesuite.example/Services/Employeeservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				// Tag names differ between the two services: element is the profile entry whose
				// children are tested, and address is the list holding the address entries.
				element = "EmpListByRoleId";
				address = "EmployeeAddressListByEmpId";
			} else {
				myxml1 = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/StoreSuite.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><UserId>"
						+ UserId + "</UserId></GetUserRequest>";
				httpClient1 = new DefaultHttpClient();

				httpPost1 = new HttpPost(
						"https://api.storesuite.example/Services/Userservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				// Tag names for the user response, used in the same way as the employee pair
				// above.
				element = "UserProfileList";
				address = "UserProfileListWithLookup";

			}
			Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
			StringEntity se1 = null;
			try {
				se1 = new StringEntity(myxml1, HTTP.UTF_8);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}

			se1.setContentType("text/xml");
			httpPost1.setHeader("Content-Type",
					"application/xml;charset=UTF-8");
			httpPost1.setEntity(se1);
			HttpResponse response1 = null;

			try {
				response1 = httpClient1.execute(httpPost1);
				Log.i("WCFS", response1.getStatusLine().toString());
				String xml1 = EntityUtils.toString(response1.getEntity());
				Document doc1 = parser1.getDomElement(xml1);
				Element ele1 = doc1.getDocumentElement();
				NodeList nl = ele1.getElementsByTagName(element);
				int len = nl.getLength();
				// For each profile element without child nodes, the addresses are read from the
				// separate address list; a profile element that has children only sets count to 3.
				for (int m = 0; m < len; m++) {
					Node activitynode = nl.item(m);
					NodeList idList = activitynode.getChildNodes();
					int listlength = idList.getLength();
					System.out.println("list length " + idList.getLength());
					if (listlength == 0) {
						NodeList nl1 = ele1.getElementsByTagName(address);
						for (int i = 0; i < nl1.getLength(); i++) {
							Node activitynode1 = nl1.item(i);
							NodeList idList1 = activitynode1.getChildNodes();
							int listlength1 = idList1.getLength();
							System.out.println("list length1 "
									+ idList1.getLength());
							// Every address entry overwrites the same fields, so when several are
							// returned the last one is what the form shows.
							for (int k = 0; k < listlength1; k++) {
								ele1 = (Element) idList1.item(k);
								EmpLastName = parser1.getValue(ele1,
										KEY_EMPLASTNAME).toString();
								Line1 = parser1
										.getValue(ele1, KEY_LINE1).toString();
								Line2 = parser1
										.getValue(ele1, KEY_LINE2).toString();
								State = parser1
										.getValue(ele1, KEY_STATE).toString();
								City = parser1
										.getValue(ele1, KEY_CITY).toString();
								ZipCode = parser1.getValue(ele1, KEY_ZIP)
										.toString();
								PhoneNo = parser1.getValue(ele1, KEY_PHONENO)
										.toString();
								// AddressId set here is the one ProgressTask later sends in the
								// update.
								AddressId = parser1.getValue(ele1,
										KEY_ADDRESSID).toString();
								Salutation = parser1.getValue(ele1,
										KEY_SALUTATION).toString();
								image = parser1.getValue(ele1, KEY_IMAGE)
										.toString();
								System.out.println(Line1 + " " + Line2 + " "
										+ State + " " + City + " " + ZipCode
										+ " " + PhoneNo);

							}
							System.out.println(Line1 + " " + Line2 + " "
									+ State + " " + City + " " + ZipCode + " "
									+ PhoneNo);
							// Chooses which form branch runs after loading. When both ids are set
							// neither test holds, count keeps its earlier value, and with no
							// earlier value it stays 0, so no form branch runs.
							if (UserId == null && emp_userId != null) {
								count = 1;
							} else if (UserId != null && emp_userId == null) {
								count = 2;
							}
						}
					} else {
						// The profile element had children, so only names and email from the
						// Intent are shown.
						count = 3;
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Runs on the UI thread: closes the dialog, installs the state list, attaches the
		 * selection listener, then fills the form for the branch count chose.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();
			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
					UserAdressForDelivery.this,
					android.R.layout.simple_spinner_item, states);
			spinnerArrayAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			UserState.setAdapter(spinnerArrayAdapter);
			// Android calls this listener once after the adapter is set, which the isUserAction
			// flag treats as setup rather than a choice by the user.
			UserState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// After the first call, choosing a state clears the city and fetches its
					// cities straight away, in this handler.
					if (isUserAction == false) {
						System.out.println("TEST");
						// position 0 is the "-Select State-" entry
						lookupid = arg2 > 0 ? statecodes[arg2 - 1] : null;
						// With the placeholder at position 0, picking position 3 reads
						// statecodes[2].
						System.out.println("LOOKUPID2 " + lookupid);
						UserCity.setText("");
						XMLParser parser = new XMLParser();
						// permitAll lets the city request run on the main thread inside this
						// handler; without it newer Android versions throw
						// NetworkOnMainThreadException.
						StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
						// p carries the city text, which was just cleared and so is empty; k
						// carries the lookup id between percent-encoded braces. When the
						// placeholder is chosen, lookupid is null and "null" is placed between
						// them.
						String xml = parser
								.getXMLFromUrl("https://api.storesuite.example/Services/AutoCompleteService.svc/json/GetCities/?p="
										+ UserCity.getText()
										+ "&k="
										+ "%7b"
										+ lookupid
										+ "%7d&APIKEY=YOUR_API_KEY");
						Document doc = parser.getDomElement(xml);
						NodeList nl = doc.getDocumentElement()
								.getElementsByTagName("AutoCompleteList");
						System.out.println("AutoCompleteList" + " "
								+ nl.getLength());
						ArrayList<String> names = new ArrayList<String>();
						// Each child of an AutoCompleteList element gives one city name, kept in
						// response order.
						for (int i = 0; i < nl.getLength(); i++) {
							Node statenode = nl.item(i);
							NodeList idList = statenode.getChildNodes();
							System.out.println(idList.getLength());
							for (int l = 0; l < idList.getLength(); l++) {
								Element ele1 = (Element) idList.item(l);

								names.add(parser.getValue(ele1, KEY_NAME));
								System.out.println("Names "
										+ parser.getValue(ele1, KEY_NAME));
							}
						}
						String[] AutocompleteService;
						AutocompleteService = new String[names.size()];
						names.toArray(AutocompleteService);

						// The city suggestions replace any earlier adapter on the city field.
						ArrayAdapter adapter1 = new ArrayAdapter(
								UserAdressForDelivery.this,
								android.R.layout.simple_dropdown_item_1line,
								AutocompleteService);
						// AutoCompleteTextView treats a threshold of 0 or less as 1, so
						// suggestions appear after one typed character.
						UserCity.setThreshold(0);
						UserCity.setAdapter(adapter1);

					} else {
						// position 0 is the "-Select State-" entry
						lookupid = arg2 > 0 ? statecodes[arg2 - 1] : null;
						System.out.println("LOOKUPID1 " + lookupid);
						// During setup the flow only records lookupid and logs the chosen entry;
						// the city list is not loaded.
						String selected = arg0.getItemAtPosition(arg2)
								.toString();
						System.out.println("POSITION " + selected);
					}

					// From now on every selection counts as a choice by the user.
					isUserAction = false;
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					System.out.println("storesuite");
				}
			});

			// Employee branch: email and first name come from the Intent, the rest from the loaded
			// address.
			if (count == 1) {
				System.out.println(UserId + " " + FirstName + " " + LastName
						+ " " + emp_emailid);
				UserEmailId.setVisibility(View.VISIBLE);
				UserEmailId.setText(emp_emailid);
				UserFirstName.setText(emp_name);
				UserLastName.setText(EmpLastName);
				UserLine1.setText(Line1);
				UserLine2.setText(Line2);
				ArrayAdapter myAdap = (ArrayAdapter) UserState.getAdapter();
				// ArrayAdapter.getPosition returns -1 when the loaded state name is not one of the
				// spinner entries. The false argument asks for the change without animation.
				spinnerPosition = myAdap.getPosition(State);
				UserState.setSelection(spinnerPosition, false);
				System.out.println("Spiner Position" + spinnerPosition);
				UserState.setSelection(spinnerPosition, false);
				// The salutation is found by text in the Salutation1 spinner's own list.
				ArrayAdapter mySalutation = (ArrayAdapter) Salutation1
						.getAdapter();
				spinnerSalutation = mySalutation.getPosition(Salutation);
				Salutation1.setSelection(spinnerSalutation);
				UserCity.setText(City);
				UserZipcode.setText(ZipCode);
				UserPhoneNo.setText(PhoneNo);
				// A null image shows the default drawable; otherwise the Base64 text is decoded
				// for display and encoded again into encodedImage1.
				if (image == null) {
					providerimg.setBackgroundResource(R.drawable.img);
				} else {
					decodedString = Base64.decode(image, Base64.DEFAULT);
					Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0,
							decodedString.length);
					providerimg.setImageBitmap(bmp);
					encodedImage1 = Base64.encodeToString(decodedString,
							Base64.DEFAULT);

				}
			}
			// User branch: names and email come from the Intent, the address from the response;
			// the profile image is not touched here.
			if (count == 2) {
				System.out.println(UserId + " " + FirstName + " " + LastName
						+ " " + EmailId);
				UserEmailId.setVisibility(View.VISIBLE);
				UserEmailId.setText(EmailId);
				UserFirstName.setText(FirstName);
				UserLastName.setText(LastName);
				UserLine1.setText(Line1);
				UserLine2.setText(Line2);
				ArrayAdapter myAdap = (ArrayAdapter) UserState.getAdapter();
				int spinnerPosition = myAdap.getPosition(State);
				UserState.setSelection(spinnerPosition, false);
				ArrayAdapter mySalutation = (ArrayAdapter) Salutation1
						.getAdapter();
				Salutation1.setSelection(mySalutation.getPosition(Salutation));
				UserCity.setText(City);
				UserZipcode.setText(ZipCode);
				UserPhoneNo.setText(PhoneNo);

			}
			// Only the Intent's names and email are filled, and the two info labels show the
			// employee's name and email.
			if (count == 3) {
				UserEmailId.setText(EmailId);
				UserFirstName.setText(FirstName);
				UserLastName.setText(LastName);
				textname.setText(emp_name);
				textemail.setText(emp_emailid);
			}
		}

	}

}
