/*
 * Sign-up screen hosted in an ActivityGroup. onCreate reads extras from the start intent and
 * styling values from the "Homesettings" preferences, themes the form with them, and wires the
 * Save button. Save checks connectivity and validates the fields in a fixed order, then runs
 * ProgressTask. ProgressTask posts a registration XML on a background thread and sets val, which
 * onPostExecute reads on the UI thread to show a field error or an activation dialog. That
 * dialog's Activate button posts the code, either typed or filled in by getSmsDetails through the
 * static ActivationCode field, then opens a next screen chosen from Menulogin, OrderType and
 * stored preferences. onStop and onRestart start or interrupt a Waiter, depending on whether the
 * app process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityGroup;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

// UserSignUp using API

public class UserSignUp extends ActivityGroup {
	/**
	 * Key for the location id extra. It is read in onCreate and put back under the same key on the
	 * intents the activation dialog starts. Unlike the other keys it is public and not final.
	 */
	public static String KEY_LOCATIONID = "LocationId";
	/**
	 * The cart comes in as four parallel string lists under these keys. They are forwarded
	 * unchanged under the literal names "Name", "Price", "Quantity" and "Id" when activation leads
	 * to an order screen. KEY_ID holds the same "Id" value.
	 */
	static final String KEY_MENUITEMID = "Id";
	static final String KEY_MENUITEMPRICE = "Price";
	static final String KEY_MENUITEMQUAN = "Quantity";
	static final String KEY_MENUITEMNAME = "Name";
	static final String KEY_ID = "Id";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_COMPANYLOGO = "Logo";
	/**
	 * These four keys are tag names looked up in service responses through XMLParser.getValue, not
	 * intent extra names.
	 */
	static final String KEY_COUNT = "Count";
	static final String KEY_CODE = "Code";
	static final String KEY_SUBJECT = "SubjectResult";
	static final String KEY_EMAILBODY = "BodyEmailforuserResult";
	static final String KEY_APPID = "AppId";
	static final String KEY_STATE = "State";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_NAME = "Name";
	static final String KEY_ZIP = "Zip";
	static final String KEY_CITY = "City";
	static final String KEY_INTERVAL = "Interval";
	static final String KEY_VISITREASON = "VisitReason";
	static final String KEY_TIMESTART = "TimeStart";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_USERID = "UserId";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_COMPANYNAME = "CompanyName";
	/**
	 * KEY_EPROVIDERID holds the same "UserId" value as KEY_USERID.
	 */
	static final String KEY_EPROVIDERID = "UserId";
	static final String KEY_PROVIDERID = "EmployeeId";
	/**
	 * Plain copies of intent extras taken in onCreate. Several of them are replaced straight away
	 * by values from the Homesettings preferences.
	 */
	String AppId;
	String BACKDUMMY;
	String GuestEmail;
	String GuestName;
	String GuestPhone;
	String GuestRegister;
	String LocationId;
	String lastName;
	String Menulogin;
	String Order;
	String OrderType;
	String TitleVisible;
	String TotalSum;
	String CompanyId;
	/**
	 * For each styling string, an empty value means the widget keeps its default. Every use
	 * compares against "" before passing the value to Color.parseColor or the font mapping.
	 */
	String bgColor;
	String FontSize;
	String FontStyle;
	String FontWeight;
	String ButtonFontSize;
	String ButtonFontStyle;
	String ButtonFontWeight;
	String ForeColor;
	String HeaderTextColor;
	String HeaderFontSize;
	String HeaderFontStyle;
	String HeaderFontWeight;
	String LogoVisible;
	String TabColor;
	String ButtonTextColor;
	String AppName;
	String emailid;
	String logo;
	ImageView clogo;
	String emp_user_id;
	String emp_email_id;
	String emp_name;
	String useraddid;
	String firstName;
	String CompanyName;
	String userId;
	/**
	 * Header text view, styled with the header font and HeaderTextColor.
	 */
	TextView TextView6;
	/**
	 * Index 1 belongs to the header, 2 to the input fields, 3 to the buttons. A path stays null
	 * when the style names none of the six known fonts, and setTypeface(null) then leaves the
	 * system default. The path fields persist, so onPostExecute reuses what onCreate set.
	 */
	Typeface typeface1, typeface2, typeface3;
	String fontpath1, fontpath2, fontpath3;
	/**
	 * Form inputs. Their text is read again on the background thread in doInBackground and in the
	 * activation handlers.
	 */
	EditText Contactno;
	EditText EmailId;
	EditText FirstName;
	EditText LastName;
	EditText Password;
	EditText RePassword;
	Button SaveBtn;
	/**
	 * Filled with the picked date by datePickerListener. Its text is not put into the registration
	 * XML.
	 */
	EditText date;
	/**
	 * Read in doInBackground to find the checked gender radio button.
	 */
	RadioGroup RadioGenderGroup;
	LinearLayout Progresslayout;
	RadioButton RadioGenderButton;
	/**
	 * Set by checkemail and read right after it in the same click.
	 */
	boolean emailcheck;
	String tvalue2;
	protected static LocalActivityManager mLocalActivityManager;
	/**
	 * Date picker state. The picker is built from these values and they are overwritten with the
	 * user's choice in onDateSet.
	 */
	int day;
	int month;
	int year;
	String time;
	String dayOfTheWeek;
	String newDateStr;
	int theme;
	/**
	 * Grows by one for each empty-field error found on Save. It is not reset between clicks, and
	 * the invalid-email, mismatch and phone-format errors do not add to it.
	 */
	int count1 = 0;
	/**
	 * Built once with 1800000 and this activity. onStop starts it when the app leaves the
	 * foreground and onRestart interrupts it on return. If start throws, onStop swaps in a fresh
	 * Waiter.
	 */
	Waiter waiter = new Waiter(1800000, this);

	int con = 0;

	/**
	 * These start empty but onCreate replaces them with the intent's lists. A list is null when
	 * its extra is absent, and the null is forwarded as is.
	 */
	ArrayList<String> itemname = new ArrayList<String>();
	ArrayList<String> itemprice = new ArrayList<String>();
	ArrayList<String> itemquan = new ArrayList<String>();
	ArrayList<String> itemqid = new ArrayList<String>();

	/**
	 * Phone number in "+1" plus ten characters form. The Save handler sets it before starting
	 * ProgressTask, and doInBackground reads it into PhoneNo. Example: typed "5551234567" becomes
	 * "+15551234567".
	 */
	String number;

	/**
	 * Loads extras and preferences, applies colours and fonts to the header, fields and button,
	 * then installs the back, date and Save listeners. Styling comes before the try block, so a
	 * failure there ends onCreate. Later failures are printed and leave the remaining listeners
	 * unset.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sign_up);
		AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		// The user, employee, company and styling extras are only passed through to the home
		// screens opened after activation, not used in registration.
		Intent n = getIntent();
		userId = n.getStringExtra(KEY_USERID);
		firstName = n.getStringExtra(KEY_FIRSTNAME);
		lastName = n.getStringExtra(KEY_LASTNAME);
		emailid = n.getStringExtra(KEY_EMAIL);

		emp_user_id = n.getStringExtra("EMPLOYEEUSERID");
		emp_name = n.getStringExtra("EMPLOYEENAME");
		emp_email_id = n.getStringExtra("EMPLOYEEMAILID");
		useraddid = n.getStringExtra(KEY_USERADDRID);
		CompanyName = n.getStringExtra(KEY_COMPANYNAME);
		// The extra name is the literal "KEY_COMPANYID", not a constant. It is read again further
		// down and forwarded under the same literal.
		CompanyId = n.getStringExtra("KEY_COMPANYID");
		logo = n.getStringExtra(KEY_COMPANYLOGO);
		AppId = n.getStringExtra(KEY_APPID);
		bgColor = n.getStringExtra(KEY_BGCOLOR);
		ForeColor = n.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor = n.getStringExtra(KEY_HEADERTEXTCOLR);
		FontSize = n.getStringExtra(KEY_FONTSIZE);
		FontStyle = n.getStringExtra(KEY_FONTSTYLE);
		FontWeight = n.getStringExtra(KEY_FONTWEIGHT);
		ButtonFontSize = n.getStringExtra(KEY_BUTTONFONTSIZE);
		ButtonFontStyle = n.getStringExtra(KEY_BUTTONFONTSTYLE);
		ButtonFontWeight = n.getStringExtra(KEY_BUTTONFONTWEIGHT);
		HeaderFontSize = n.getStringExtra(KEY_HEADERFONTSIZE);
		HeaderFontStyle = n.getStringExtra(KEY_HEADERFONTSTYLE);
		HeaderFontWeight = n.getStringExtra(KEY_HEADERFONTWEIGHT);
		LogoVisible = n.getStringExtra(KEY_LOGOVISIBLE);
		TitleVisible = n.getStringExtra(KEY_TITLEVISIBLE);
		AppName = n.getStringExtra(KEY_APPNAME);
		ButtonTextColor = n.getStringExtra(KEY_BUTTONTEXTCOLOR);
		TabColor = n.getStringExtra(KEY_TABCOLOR);
		GlobalClass.getInstance();
		// The preference values replace the intent extras for these keys, falling back to "".
		// Example: an intent TabColor of "#FF0000" with no TabColor preference ends up as "", so
		// the title bar and fields keep their layout colours.
		SharedPreferences settings = getSharedPreferences("Homesettings", MODE_PRIVATE);

		HeaderFontStyle = settings.getString("HeaderFontStyle", "");
		ButtonFontStyle = settings.getString("ButtonFontStyle", "");
		FontStyle = settings.getString("FontStyle", "");
		TabColor = settings.getString("TabColor", "");
		ButtonTextColor = settings.getString("ButtonTextColor", "");
		HeaderTextColor = settings.getString("HeaderTextColor", "");
		ForeColor = settings.getString("ForeColor", "");
		bgColor = settings.getString("bgColor", "");
		AppId = settings.getString("AppId", "");
		settings.getString("ButtonShadowColor", "");
		settings.getString("ButtonOpacity", "");
		settings.getString("ButtonHighlightColor", "");
		AppName = settings.getString("AppName", "");

		// Guest details only prefill the form, and only when GuestRegister equals "GuestRegister".
		LocationId = n.getStringExtra(KEY_LOCATIONID);
		GuestName = n.getStringExtra("GuestName");
		GuestRegister = n.getStringExtra("GuestRegister");
		GuestEmail = n.getStringExtra("GuestEmail");
		GuestPhone = n.getStringExtra("GuestPhone");

		// Menulogin being non-null or null decides, in onPostExecute, whether activation continues
		// to ordering or to a home screen.
		Menulogin = n.getStringExtra("Menulogin");
		// Order, OrderType, TotalSum and BACKDUMMY are only forwarded on the intents that follow
		// activation. OrderType also picks between the address and order screens.
		Order = n.getStringExtra("ORDER");
		OrderType = n.getStringExtra("OrderType");
		TotalSum = n.getStringExtra("TotalSum");
		BACKDUMMY = n.getStringExtra("BACKDUMMY");
		CompanyId = n.getStringExtra("KEY_COMPANYID");

		itemname = getIntent().getStringArrayListExtra(KEY_MENUITEMNAME);
		itemprice = getIntent().getStringArrayListExtra(KEY_MENUITEMPRICE);
		itemquan = getIntent().getStringArrayListExtra(KEY_MENUITEMQUAN);
		itemqid = getIntent().getStringArrayListExtra(KEY_MENUITEMID);

		// The root of the content view carries the page background, so it is reached through any
		// child view.
		View bgColrview = findViewById(R.id.randomViewInMainLayout);
		View root = bgColrview.getRootView();
		RelativeLayout backgrd = (RelativeLayout) findViewById(R.id.tabsLayout);
		RelativeLayout titlevisible = (RelativeLayout) findViewById(R.id.title);
		ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);

		TextView6 = (TextView) findViewById(R.id.Header);
		// Color.parseColor accepts forms such as "#RRGGBB" or a colour name and throws
		// IllegalArgumentException for anything else. This call runs before the try block.
		if (!TabColor.equalsIgnoreCase("")) {
			titlevisible.setBackgroundColor(Color.parseColor(TabColor));
		}
		// Case-insensitive match of the style name to a bundled font asset. Example: "georgia"
		// matches "Georgia" and gives "fonts/georgia regular.ttf". "Helvetica" matches nothing, so
		// fontpath1 stays null and the header keeps the default typeface.
		if (!HeaderFontStyle.equalsIgnoreCase("")) {
			if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
				fontpath1 = "fonts/arial.ttf";
			}
			else
				if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath1 = "fonts/courier new.ttf";
			}
				else
					if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath1 = "fonts/georgia regular.ttf";
			}
					else
						if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath1 = "fonts/times new roman regular.ttf";
			}
						else
							if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath1 = "fonts/Trebuchet MS.ttf";
			}
							else
								if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath1 = "fonts/verdana regular.ttf";
			}
			typeface1 = fontpath1 == null ? null : Typeface.createFromAsset(getAssets(), fontpath1);
			TextView6.setTypeface(typeface1);
		}
		if (!HeaderTextColor.equalsIgnoreCase("")) {
			TextView6.setTextColor(Color.parseColor(HeaderTextColor));
		}
		// Without a bgColor preference the page is forced to white rather than left to the layout.
		if (!bgColor.equalsIgnoreCase("")) {
			root.setBackgroundColor(Color.parseColor(bgColor));
		}
		else {
			root.setBackgroundColor(Color.WHITE);
		}
		// From here to the end of onCreate, any exception is printed and the remaining setup is
		// skipped.
		try {
			// Back only finishes this screen. Nothing is sent and no result is set.
			backbtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});

			EmailId = (EditText) findViewById(R.id.editText1);
			FirstName = (EditText) findViewById(R.id.editText2);
			LastName = (EditText) findViewById(R.id.editText3);
			Password = (EditText) findViewById(R.id.editText4);
			RePassword = (EditText) findViewById(R.id.editText5);
			Contactno = (EditText) findViewById(R.id.editText6);
			SaveBtn = (Button) findViewById(R.id.imageView1);
			date = (EditText) findViewById(R.id.date);
			// All six inputs share ForeColor. The date field is left out of this and the two
			// styling blocks that follow.
			if (!ForeColor.equalsIgnoreCase("")) {
				EmailId.setTextColor(Color.parseColor(ForeColor));
				FirstName.setTextColor(Color.parseColor(ForeColor));
				LastName.setTextColor(Color.parseColor(ForeColor));
				Password.setTextColor(Color.parseColor(ForeColor));
				RePassword.setTextColor(Color.parseColor(ForeColor));
				Contactno.setTextColor(Color.parseColor(ForeColor));
			}
			// Each field is given the selector drawable, then its background is cast to
			// GradientDrawable so the fill can be cleared and a 2-pixel TabColor outline drawn.
			// The cast only works if that drawable inflates to a GradientDrawable; otherwise the
			// outer catch ends setup.
			if (!TabColor.equalsIgnoreCase("")) {
				EmailId.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable gd1 = (GradientDrawable) EmailId.getBackground();
				gd1.setColor(Color.TRANSPARENT);
				gd1.setStroke(2, Color.parseColor(TabColor));
				FirstName.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable gd2 = (GradientDrawable) FirstName.getBackground();
				gd2.setColor(Color.TRANSPARENT);
				gd2.setStroke(2, Color.parseColor(TabColor));
				LastName.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable gd3 = (GradientDrawable) LastName.getBackground();
				gd3.setColor(Color.TRANSPARENT);
				gd3.setStroke(2, Color.parseColor(TabColor));
				Password.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable gd4 = (GradientDrawable) Password.getBackground();
				gd4.setColor(Color.TRANSPARENT);
				gd4.setStroke(2, Color.parseColor(TabColor));
				RePassword.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable gd5 = (GradientDrawable) RePassword.getBackground();
				gd5.setColor(Color.TRANSPARENT);
				gd5.setStroke(2, Color.parseColor(TabColor));
				Contactno.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable gd25 = (GradientDrawable) Contactno.getBackground();
				gd25.setColor(Color.TRANSPARENT);
				gd25.setStroke(2, Color.parseColor(TabColor));
			}
			if (!FontStyle.equalsIgnoreCase("")) {
				if (FontStyle.equalsIgnoreCase("Arial")) {
					fontpath2 = "fonts/arial.ttf";
				}
				else
					if (FontStyle.equalsIgnoreCase("Courier New")) {
					fontpath2 = "fonts/courier new.ttf";
				}
					else
						if (FontStyle.equalsIgnoreCase("Georgia")) {
					fontpath2 = "fonts/georgia regular.ttf";
				}
						else
							if (FontStyle.equalsIgnoreCase("Times New Roman")) {
					fontpath2 = "fonts/times new roman regular.ttf";
				}
							else
								if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
					fontpath2 = "fonts/Trebuchet MS.ttf";
				}
								else
									if (FontStyle.equalsIgnoreCase("Verdana")) {
					fontpath2 = "fonts/verdana regular.ttf";
				}
				typeface2 = fontpath2 == null ? null : Typeface.createFromAsset(getAssets(), fontpath2);
				EmailId.setTypeface(typeface2);
				FirstName.setTypeface(typeface2);
				LastName.setTypeface(typeface2);
				Password.setTypeface(typeface2);
				RePassword.setTypeface(typeface2);
				Contactno.setTypeface(typeface2);
			}
			// Same name-to-asset mapping as the header, applied to the Save button through
			// fontpath3.
			if (!ButtonFontStyle.equalsIgnoreCase("")) {
				if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
					fontpath3 = "fonts/arial.ttf";
				}
				else
					if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
					fontpath3 = "fonts/courier new.ttf";
				}
					else
						if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
					fontpath3 = "fonts/georgia regular.ttf";
				}
						else
							if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
					fontpath3 = "fonts/times new roman regular.ttf";
				}
							else
								if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
					fontpath3 = "fonts/Trebuchet MS.ttf";
				}
								else
									if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
					fontpath3 = "fonts/verdana regular.ttf";
				}
				typeface3 = fontpath3 == null ? null : Typeface.createFromAsset(getAssets(), fontpath3);
				SaveBtn.setTypeface(typeface3);
			}
			// The Save button is filled with TabColor, while the fields above only get it as an
			// outline.
			if (!TabColor.equalsIgnoreCase("")) {
				SaveBtn.setBackgroundColor(Color.parseColor(TabColor));
			}
			if (!ButtonTextColor.equalsIgnoreCase("")) {
				SaveBtn.setTextColor(Color.parseColor(ButtonTextColor));
			}
			// Guest prefill covers email, first name and phone. Last name and passwords stay empty
			// for the user to complete.
			if (GuestRegister.equalsIgnoreCase("GuestRegister")) {
				EmailId.setText(GuestEmail);
				FirstName.setText(GuestName);
				Contactno.setText(GuestPhone);
			}
			RadioGenderGroup = (RadioGroup) findViewById(R.id.radioGender);
			Progresslayout = (LinearLayout) findViewById(R.id.progress);
			RadioButton radioMale = (RadioButton) findViewById(R.id.radioMale);
			RadioButton radioFemale = (RadioButton) findViewById(R.id.radioFemale);

			// showDialog passes DATE_DIALOG_ID to onCreateDialog the first time. The Activity then
			// keeps that managed dialog and shows the same instance again.
			date.setOnClickListener(new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				public void onClick(View v) {
					showDialog(DATE_DIALOG_ID);
				}
			});

			SaveBtn.setOnClickListener(new View.OnClickListener() {
				
				// Runs only when isInternetOn is true. Checks go in a fixed order (email present,
				// email format, first name, last name, password, re-entry, match, phone present,
				// phone format) and stop at the first failure, which sets an error on one field.
				// ProgressTask starts only when every check passes.
				@Override
				public void onClick(View v) {
					if (isInternetOn()) {
						String emailId = EmailId.getText().toString();
						FirstName.getText().toString();
						LastName.getText().toString();
						String pswd = Password.getText().toString();
						String repswd = RePassword.getText().toString();
						// An empty email is reported without running the pattern check.
						if (EmailId.getText().toString().length() == 0) {
							EmailId.setError(Html.fromHtml("<font color='red'>Enter Emailid</font>"));
							count1 = count1 + 1;
						}
						else {
							checkemail(emailId);
							if (emailcheck == false) {
								EmailId.setError(Html.fromHtml("<font color='red'>Enter Valid Emailid</font>"));
							}
							else
								if (FirstName.getText().toString().length() == 0) {
								FirstName.setError(Html.fromHtml("<font color='red'>Enter FirstName</font>"));
								count1 = count1 + 1;
							}
								else
									if (LastName.getText().toString().length() == 0) {
									LastName.setError(Html.fromHtml("<font color='red'>Enter LastName</font>"));
									count1 = count1 + 1;
								}
									else
										if (Password.getText().toString().length() == 0) {
										Password.setError(Html.fromHtml("<font color='red'>Enter Password</font>"));
										count1 = count1 + 1;
									}
										else
											if (RePassword.getText().toString().length() == 0) {
											RePassword.setError(Html.fromHtml("<font color='red'>Re-Enter Password</font>"));
											count1 = count1 + 1;
										}
											else {
												// The comparison is exact and case-sensitive, and
												// the error is shown on the first password field.
												boolean pswdcheck = pswd.equals(repswd);
												if (pswdcheck == false) {
													Password.setError(Html.fromHtml("<font color='red'>Password must match</font>"));
												}
												else
													if (Contactno.getText().toString().length() == 0) {
													Contactno.setError(Html.fromHtml("<font color='red'>Enter Contact Number</font>"));
													count1 = count1 + 1;
												}
													else {
														// A trimmed "+1" prefix is cut off using the
														// untrimmed text and its full length, and the rest
														// must be exactly 10 characters. Example:
														// "+15551234567" leaves "5551234567" and becomes
														// "+15551234567" again.
														if (Contactno.getText().toString().trim().startsWith("+1")) {
															number = Contactno.getText().toString().substring(2, Contactno.length());
															if (number.length() == 10) {
																number = "+1" + number;

																new ProgressTask().execute();

															}
															else {
																Contactno.setError(Html.fromHtml("<font color='red'>Please Enter Valid Phone Number</font>"));
															}
														}
														else {
															// Without a prefix, only the trimmed length is
															// checked. "555-123-4567" has 12 characters and is
															// rejected; any 10 characters get "+1" added.
															if (Contactno.getText().toString().trim().length() == 10) {
																number = "+1" + Contactno.getText().toString().trim();

																new ProgressTask().execute();

															}
															else {
																Contactno.setError(Html.fromHtml("<font color='red'>Please Enter Valid Phone Number</font>"));
															}
														}

													}
											}
						}
					}
					else {
						// Offline case. Nothing is validated or sent, and the dialog only closes
						// itself.
						AlertDialog.Builder builder = new AlertDialog.Builder(UserSignUp.this);
						builder.setMessage("Please check your connection/signal to the internet.").setNegativeButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
						AlertDialog alert = builder.create();
						alert.show();
					}
				}

				// Writes the result to the emailcheck field instead of returning it, so the caller
				// must read the field right after the call.
				private void checkemail(String emailId) {
					Pattern p = Pattern.compile(".+@.+\\.[a-z]+");
					Matcher m = p.matcher(emailId);
					emailcheck = m.matches();
				}
			});
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * One registration attempt. onPreExecute swaps the button for the progress layout,
	 * doInBackground posts the request and records the outcome in val, and onPostExecute restores
	 * the button and acts on val. val stays 0 when the request or parsing fails, and then only the
	 * button comes back.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		int val = 0;
		/**
		 * A new random UUID per run. It is sent as the account's UserId and later forwarded as
		 * "UserId" to the order and multiple-location screens.
		 */
		String randomUUIDString;
		protected void onPreExecute() {
			super.onPreExecute();
			SaveBtn.setVisibility(View.GONE);
			Progresslayout.setVisibility(View.VISIBLE);
		}

		/**
		 * Runs off the UI thread but still reads the EditTexts and radio group. The generated
		 * code, the normalised number, the escaped names, password and email, and the AppName
		 * preference go into one PostUserRegistrationRequest. The response's Count value decides
		 * val.
		 */
		protected Void doInBackground(Void... arg0) {

			final UUID uuid = UUID.randomUUID();
			randomUUIDString = uuid.toString();
			System.out.println(randomUUIDString);
			// Six-character code from getRandomCode, sent as the new user's Code element.
			String code = getRandomCode();
			System.out.println(code);
			// The checked radio button's hint is taken, and its first character is computed and
			// printed. The request's Gender element is sent empty.
			int selectedId = RadioGenderGroup.getCheckedRadioButtonId();
			RadioGenderButton = (RadioButton) findViewById(selectedId);
			System.out.println(RadioGenderButton.getHint());
			String gender = (String)RadioGenderButton.getHint();
			String gen = gender.substring(0, 1);
			System.out.println(gen);
			System.out.println(EmailId.getText() + " " + FirstName.getText() + " " + LastName.getText());

			XMLParser parser = new XMLParser();

			// AppName is read again here because RegisteredSite is built as AppName followed by "
			// Android App".
			SharedPreferences settings = getSharedPreferences("Homesettings", MODE_PRIVATE);
			AppName = settings.getString("AppName", "");

			GlobalClass.getInstance();
			// Country is fixed to this value. AffiliateId and Gender go out empty, and RoleTypeId
			// is a fixed id carried in the markup.
			String CountryName = "United States";

			// user-entered values are escaped so they cannot alter the request XML
			String myxml = "<PostUserRegistrationRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
					"<EmailAction>" + "SendEmail" + "</EmailAction> <InsertAction>" + "InsertUser" + "</InsertAction> " +
					"<User> <Address><Country>" + CountryName + "</Country></Address> <AffiliateId><" + "/AffiliateId>" +
					"<Code>" + code + "</Code><FirstName>" + TextUtils.htmlEncode(FirstName.getText().toString()) + "</FirstName><Gender>" + "</Gender>" +
					"<LastName>" + TextUtils.htmlEncode(LastName.getText().toString()) + "</LastName><Password>" + TextUtils.htmlEncode(Password.getText().toString()) + "</Password>" +
					"<PhoneNo>" + number + "</PhoneNo>" +
					"<RegisteredSite>" + AppName + " Android App" + "</RegisteredSite>" +
					"<RoleType><RoleTypeId>07bb14fd-fb55-439f-af78-9033b68b47d2</RoleTypeId></RoleType>" +
					"<UserEmail>" + TextUtils.htmlEncode(EmailId.getText().toString()) + "</UserEmail>" +
					"<UserId>" + randomUUIDString + "</UserId>" +
					"</User></PostUserRegistrationRequest>";
			// A new DefaultHttpClient is made per request. The service path and its query
			// parameters are fixed in the URL.
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(
					"https://www.appbackend.example/Services/UserRegistrationService.svc/json/PostXml?APIKEY=YOUR_API_KEY");
			Log.i("WCFS", httpPost.toString());

			// The XML is encoded as UTF-8. The explicit Content-Type header set below takes the
			// place of the entity's "text/xml" type, because the request already carries that
			// header.
			StringEntity se = null;
			try {
				se = new StringEntity(myxml, HTTP.UTF_8);
			}
			catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			se.setContentType("text/xml");
			httpPost.setHeader(HTTP.CONTENT_TYPE, "application/xml;charset=UTF-8");
			httpPost.setEntity(se);

			HttpResponse httpResponse;
			// All AlreadyEmailErrorMessages elements are scanned and the Count of the last one is
			// kept. "3" maps to val 1 (email taken), "7" to val 3 (phone taken), and any other
			// value to val 2 (registered). Without such an element, count stays null, the
			// comparison throws, and the general catch leaves val at 0.
			try {
				httpResponse = httpClient.execute(httpPost);
				Log.i("WCFS", httpResponse.getStatusLine().toString());

				String xml = EntityUtils.toString(httpResponse.getEntity());
				Document doc = parser.getDomElement(xml); // getting DOM element
				Element rootElement = doc.getDocumentElement();
				NodeList items = rootElement.getElementsByTagName("AlreadyEmailErrorMessages");

				String count = null;
				System.out.println("AlreadyEmailErrorMessages " + items.getLength());
				for (int j = 0; j < items.getLength(); j++) {

					Element e = (Element) items.item(j);
					count = parser.getValue(e, KEY_COUNT).toString();
					System.out.println("COUNT " + count);
				}
				if (count.equals("3")) {
					val = 1;
				}
				else
					if (count.equals("7")) {
					val = 3;
				}
					else {
						val = 2;
					}
			}
			catch (ClientProtocolException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Wraps an activation mail in an EmailServiceRequest. Only FirstName's text, userCode (in
		 * the activation link) and toEmail are spliced in; the other parameters are just printed.
		 * Posts it and sets val to 2 when the status line is exactly "HTTP/1.1 200 OK", otherwise
		 * 3.
		 */
		private void sendEmailtoUser(String emailBody, String fromMail, String subject, String toEmail, String userCode) {

			System.out.println("EMAIL BODY " + emailBody);
			System.out.println("FROMAMAIL " + fromMail);
			System.out.println("SUBJECT " + subject);
			System.out.println("TOMAIL " + toEmail);
			System.out.println("USERCODE " + userCode);
			
			// The HTML body is written with &lt; and &gt; entities so that it travels as text
			// inside the Body element and is not parsed as child markup.
			String myxml="<EmailServiceRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><Email><AttachmentId>00000000-0000-0000-0000-000000000000</AttachmentId><Body>&lt;!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'&gt;&lt;html xmlns='http://www.w3.org/1999/xhtml'&gt;&lt;head&gt;&lt;meta http-equiv='Content-Type' content='text/html; charset=utf-8' /&gt;&lt;title&gt;Untitled Document&lt;/title&gt;&lt;/head&gt;&lt;body style='background:#bdd9ef; padding:20px 0px; margin:0px;'&gt;\t&lt;table width='700px' cellspacing='0' cellpadding='0' style='border-radius:10px; margin:0px auto; background:white; color:#2222; padding:20px 0px;' &gt;    &lt;tr&gt;    \t&lt;td style='height:130px; background:#e8e8e8; border-bottom:2px solid #c5c5c5; margin:0px; ' &gt;        \t&lt;table width='100%' cellspacing='0' cellpadding='0'&gt;            \t&lt;tr&gt;                \t&lt;td width='40%' style='padding-left:20px;' &gt;\t\t        \t\t&lt;img src='https://www.appbackend.example/images/icblogo.png'  /&gt;                    &lt;/td&gt;                    &lt;td&gt;                    \t&lt;p style='color:#1b1b1b; margin:0px; font-size:14px; font-family:Arial, Helvetica, sans-serif; line-height:20px; text-align:right; padding-right:20px; ' &gt;Visit Our website&lt;/p&gt;                        &lt;p style='color:#0459df; margin:0px; font-size:14px; font-family:Arial, Helvetica, sans-serif; line-height:20px; text-align:right; padding-right:20px; text-decoration:underline; '&gt;&lt;a href='https://www.appbackend.example' style='color:#0459df; font-weight:bold; ' &gt;203.0.113.10&lt;/a&gt;&lt;/p&gt;                    &lt;/td&gt;               &lt;/tr&gt;        \t&lt;/table&gt;        &lt;/td&gt;            &lt;/tr&gt;    &lt;tr&gt;    \t&lt;td height='20px' &gt;                &lt;/td&gt;    &lt;/tr&gt;\t&lt;tr&gt;    \t&lt;td style='color:#1b1b1b; font-size:14px; text-align:left; font-family:Arial, Helvetica, sans-serif; line-height:24px; padding-left:20px; padding-right:20px; ' &gt;        \t&lt;p style='margin:0px; line-height:30px; ' &gt;Dear &lt;span style='font-weight:bold;' &gt;"
					+ FirstName.getText()
					+ "&lt;/span&gt;&lt;/p&gt;                                    &lt;p style='margin:0px; line-height:24px; padding-top:10px; ' &gt;            \tThis is to confirm that we have received your registration request for your Account. We have created a temporary link listed below. You can use this link to activate your user account.             &lt;/p&gt;                                    &lt;p style='margin:0px; padding-top:10px; ' &gt;You can &lt;a href='http://www.appbackend.example/User/UserVerify.aspx?Code="+userCode+" ' style='color:#0459df; font-weight:bold;' &gt;click hear &lt;/a&gt; to activate your user account. &lt;/p&gt;                        &lt;p style='margin:0px; padding-top:10px;' &gt;Once you confirm your e-mail account, away to make. Note that use your e-mail and password to sign-in.&lt;/p&gt;&lt;p style='margin:0px; font-size:14px; font-weight:bold; padding-top:10px;' &gt;Registration Details :&lt;/p&gt;&lt;p style='margin:0px; padding-top:10px;' &gt;Your registration successfully completed Thanks for your registration&lt;/p&gt;&lt;p style='margin:0px; font-size:16px; padding-top:30px;' &gt;Thanks &amp; Regards&lt;/p&gt;&lt;p style='color:#0080b8; margin:0px; font-size:16px; font-weight:bold; padding-top:10px;' &gt;AppBackend&lt;/p&gt;        &lt;/td&gt;    &lt;/tr&gt;    &lt;/table&gt;    &lt;/body&gt;&lt;/html&gt;</Body><FromEmail>info@appbackend.example</FromEmail><NoteId>00000000-0000-0000-0000-000000000000</NoteId><Subject>TestMail</Subject><ToEmail>"+toEmail+"</ToEmail></Email></EmailServiceRequest>";
			
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(
					"https://www.appbackend.example/Services/EmailService.svc/json/SendEmail?APIKEY=YOUR_API_KEY");
			Log.i("WCFS", httpPost.toString());

			StringEntity se = null;
			try {
				se = new StringEntity(myxml, HTTP.UTF_8);
			}
			catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			se.setContentType("text/xml/html");
			httpPost.setHeader(HTTP.CONTENT_TYPE, "application/xml;charset=UTF-8");
			httpPost.setEntity(se);

			HttpResponse httpResponse = null;
			try {
				httpResponse = httpClient.execute(httpPost);
				Log.i("WCFS", httpResponse.getStatusLine().toString());
			}
			catch (ClientProtocolException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}

			// Success is tested by comparing the whole status line as text. A different protocol
			// version or reason phrase counts as failure even with code 200.
			String code = httpResponse.getStatusLine().toString();
			if (code.equals("HTTP/1.1 200 OK")) {
				val = 2;

			}
			else {
				val = 3;

			}
		}

		/**
		 * Fetches the mail body template by passing userCode and the email text as query
		 * parameters a and b, neither of them URL-encoded. Returns the BodyEmailforuserResult
		 * value found under the response root.
		 */
		private String getEmailBody(String userCode, Editable editable) {
			String emailBody = null;
			XMLParser parser = new XMLParser();
			String xml = parser.getXMLFromUrl("https://www.appbackend.example/services/PropertiesErrorMessagesService.svc/json/MunchemNewRegistration/?a=" + userCode + "&b=" + editable + "&APIKEY=YOUR_SECONDARY_API_KEY"); // getting XML
			Document doc = parser.getDomElement(xml); // getting DOM element
			Element e = doc.getDocumentElement();
			e.getElementsByTagName(KEY_EMAILBODY);

			emailBody = parser.getValue(e, KEY_EMAILBODY).toString();
			System.out.println("SUBJECT " + emailBody);

			return emailBody;
		}

		/**
		 * Fetches the mail subject from a fixed URL and returns the SubjectResult value found
		 * under the response root.
		 */
		private String getSubject() {
			String subject = null;
			XMLParser parser = new XMLParser();
			String xml = parser.getXMLFromUrl("https://www.appbackend.example/Services/PropertiesErrorMessagesService.svc/json/Subject?APIKEY=YOUR_SECONDARY_API_KEY"); // getting XML
			Document doc = parser.getDomElement(xml); // getting DOM element
			Element e = doc.getDocumentElement();
			e.getElementsByTagName(KEY_SUBJECT);

			subject = parser.getValue(e, KEY_SUBJECT).toString();
			System.out.println("SUBJECT " + subject);

			return subject;
		}

		/**
		 * Posts a GetUserRequest for the given email and reads Code from each child of every
		 * UserCodeList element, so the last one read wins. Returns null when nothing is found or
		 * when the request fails before any code is read.
		 */
		private String getUserCode(Editable editable) {

			XMLParser parser = new XMLParser();

			String userCode = null;

			String myxml = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" + "<GetAction>"
					+ "GetUserCode" + "</GetAction><UserEmail>" + editable + "</UserEmail></" + "GetUserRequest>";
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(
					"https://www.appbackend.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			Log.i("WCFS", httpPost.toString());

			StringEntity se = null;
			try {
				se = new StringEntity(myxml, HTTP.UTF_8);
			}
			catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			se.setContentType("text/xml");
			httpPost.setHeader(HTTP.CONTENT_TYPE, "application/xml;charset=UTF-8");
			httpPost.setEntity(se);

			HttpResponse httpResponse;
			try {
				httpResponse = httpClient.execute(httpPost);
				Log.i("WCFS", httpResponse.getStatusLine().toString());

				String xml = EntityUtils.toString(httpResponse.getEntity());
				Document doc = parser.getDomElement(xml); // getting DOM element
				Element rootElement = doc.getDocumentElement();
				NodeList items = rootElement.getElementsByTagName("UserCodeList");

				System.out.println("UserCodeList " + items.getLength());

				for (int i = 0; i < items.getLength(); i++) {
					// Each child node is cast to Element. A non-element child such as whitespace
					// text throws, and the catch below returns whatever code was read before it.
					NodeList properties = items.item(i).getChildNodes();
					System.out.println(properties.getLength());
					for (int j = 0; j < properties.getLength(); j++) {

						Element e = (Element) properties.item(j);
						userCode = parser.getValue(e, KEY_CODE).toString();
						System.out.println("CODE " + userCode);
					}
				}

			}
			catch (ClientProtocolException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			return userCode;
		}

		private String getRandomCode() {

			String AllowedChars = "a,b,c,d,e,f,g,h,j,k,m,n,p,q,r,s,t,u,v,w,x,y,z,";
			AllowedChars += "A,B,C,D,E,F,G,H,J,K,L,M,N,P,Q,R,S,T,U,V,W,X,Y,Z,";
			AllowedChars += "2,3,4,5,6,7,8,9";

			// The pieces are joined by commas with no empty entries between them, so the split
			// yields exactly 55 single-character strings.
			String[] arr = AllowedChars.split(",");

			String CodeString = "";
			SecureRandom r = new SecureRandom();

			for (int j = 0; j < 6; j++) {
				// SecureRandom.nextInt(55) returns a uniform index from 0 to 54. Symbols are
				// picked with replacement, so repeats such as "aa2aZZ" can occur.
				String temp = arr[r.nextInt(arr.length)];
				CodeString = CodeString + temp;

			}
			return CodeString;
		}

		/**
		 * Runs on the UI thread. val 1 and 3 put an error on the email or phone field. val 2
		 * builds the activation dialog and shows the success toast. val 4 shows a bad-request
		 * toast. With val 0, only the Save button returns.
		 */
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			Progresslayout.setVisibility(View.GONE);
			SaveBtn.setVisibility(View.VISIBLE);

			if (val == 1) {
				EmailId.setError(Html.fromHtml("<font color='red'>This email already exists. Please use another email to register</font>"));
			}
			if (val == 3) {
				Contactno.setError(Html.fromHtml("<font color='red'>This Phone Number already exists. Please use another Phone Number to register</font>"));
			}
			if (val == 2) {
				// Both branches build the same non-cancelable activation dialog and differ only in
				// what a successful Activate opens. Non-null Menulogin leads to address or order
				// screens; null leads to a location or home screen.
				if (Menulogin != null) {
					final Dialog activationDialog = new Dialog(UserSignUp.this);
					activationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					activationDialog.setContentView(R.layout.user_account_activation);
					activationDialog.setCancelable(false);
					// Stored in the static field so that getSmsDetails can fill in a code received
					// by message while this dialog is open.
					ActivationCode = (EditText) activationDialog.findViewById(R.id.ActivationCode);
					Button Activate = (Button) activationDialog.findViewById(R.id.Activate);
					Button SignIn = (Button) activationDialog.findViewById(R.id.SignIn);
					RelativeLayout title = (RelativeLayout) activationDialog.findViewById(R.id.title);
					if (!ForeColor.equalsIgnoreCase("")) {
						ActivationCode.setTextColor(Color.parseColor(ForeColor));
					}
					if (!TabColor.equalsIgnoreCase("")) {
						ActivationCode.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable gd1 = (GradientDrawable) ActivationCode.getBackground();
						gd1.setColor(Color.TRANSPARENT);
						gd1.setStroke(2, Color.parseColor(TabColor));

					}
					if (!FontStyle.equalsIgnoreCase("")) {
						if (FontStyle.equalsIgnoreCase("Arial")) {
							fontpath2 = "fonts/arial.ttf";
						}
						else
							if (FontStyle.equalsIgnoreCase("Courier New")) {
							fontpath2 = "fonts/courier new.ttf";
						}
							else
								if (FontStyle.equalsIgnoreCase("Georgia")) {
							fontpath2 = "fonts/georgia regular.ttf";
						}
								else
									if (FontStyle.equalsIgnoreCase("Times New Roman")) {
							fontpath2 = "fonts/times new roman regular.ttf";
						}
									else
										if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
							fontpath2 = "fonts/Trebuchet MS.ttf";
						}
										else
											if (FontStyle.equalsIgnoreCase("Verdana")) {
							fontpath2 = "fonts/verdana regular.ttf";
						}
						typeface2 = fontpath2 == null ? null : Typeface.createFromAsset(getAssets(), fontpath2);
						ActivationCode.setTypeface(typeface2);

					}
					if (!ButtonFontStyle.equalsIgnoreCase("")) {
						if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
							fontpath3 = "fonts/arial.ttf";
						}
						else
							if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
							fontpath3 = "fonts/courier new.ttf";
						}
							else
								if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
							fontpath3 = "fonts/georgia regular.ttf";
						}
								else
									if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
							fontpath3 = "fonts/times new roman regular.ttf";
						}
									else
										if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
							fontpath3 = "fonts/Trebuchet MS.ttf";
						}
										else
											if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
							fontpath3 = "fonts/verdana regular.ttf";
						}
						typeface3 = fontpath3 == null ? null : Typeface.createFromAsset(getAssets(), fontpath3);
						Activate.setTypeface(typeface3);
						SignIn.setTypeface(typeface3);

					}
					// In the dialog, TabColor fills the title bar and both buttons, while the code
					// field only gets a TabColor outline.
					if (!TabColor.equalsIgnoreCase("")) {
						title.setBackgroundColor(Color.parseColor(TabColor));

						Activate.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable gd1 = (GradientDrawable) Activate.getBackground();
						gd1.setColor(Color.parseColor(TabColor));
						SignIn.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable gd2 = (GradientDrawable) SignIn.getBackground();
						gd2.setColor(Color.parseColor(TabColor));
					}
					if (!ButtonTextColor.equalsIgnoreCase("")) {
						SignIn.setTextColor(Color.parseColor(ButtonTextColor));
						Activate.setTextColor(Color.parseColor(ButtonTextColor));
					}
					// Posts an UpdateUserRequest carrying the HTML-escaped code with the
					// ActivateUserAccountByMessage action. This handler runs on the UI thread. On
					// an exact "HTTP/1.1 200 OK" it closes the dialog and opens the next screen;
					// any other status is only printed.
					Activate.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							try {
								String myxml = "<UpdateUserRequest xmlns ='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><User><Action>ActivateUserAccountByMessage</Action><Code>"
										+ TextUtils.htmlEncode(ActivationCode.getText().toString()) + "</Code><Status>true</Status></User></UpdateUserRequest>";
								HttpClient httpClient = new DefaultHttpClient();
								HttpPost httpPost = new HttpPost(
										"https://www.appbackend.example/Services/UserService.svc/json/UpdateXml?APIKEY=YOUR_SECONDARY_API_KEY");
								Log.i("WCFS", httpPost.toString());

								StringEntity se = null;
								try {
									se = new StringEntity(myxml, HTTP.UTF_8);
								}
								catch (UnsupportedEncodingException e1) {
									e1.printStackTrace();
								}
								se.setContentType("text/xml");
								httpPost.setHeader(HTTP.CONTENT_TYPE, "application/xml;charset=UTF-8");
								httpPost.setEntity(se);

								HttpResponse httpResponse = null;
								try {
									// Allows every thread-policy action, so the synchronous
									// network call below is not rejected for running on the main
									// thread.
									StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
									httpResponse = httpClient.execute(httpPost);
									Log.i("WCFS", httpResponse.getStatusLine().toString());
								}
								catch (ClientProtocolException e) {
									e.printStackTrace();
								}
								catch (IOException e) {
									e.printStackTrace();
								}

								// If execute threw, httpResponse is still null here. The resulting
								// exception goes to the outer catch, which prints "Service error",
								// and the dialog stays open.
								String code = httpResponse.getStatusLine().toString();
								if (code.equals("HTTP/1.1 200 OK")) {
									activationDialog.dismiss();
									// "Delivery" (any case) opens UserAddresses and any other
									// order type opens OrderView. Both get the new account's UUID,
									// the typed name and email, an empty Guestlogin, and the cart
									// and order extras received at start.
									if (OrderType.equalsIgnoreCase("Delivery")) {
										String Guestlogin = "";
										Intent menuact = new Intent(getApplicationContext(), UserAddresses.class);
										menuact.putExtra("UserId", randomUUIDString);
										menuact.putExtra("FirstName", FirstName.getText().toString());
										menuact.putExtra("LastName", LastName.getText().toString());
										menuact.putExtra("UserEmail", EmailId.getText().toString());
										menuact.putExtra("Guestlogin", Guestlogin);
										menuact.putExtra("OrderType", OrderType);
										menuact.putExtra("TotalSum", TotalSum);
										menuact.putExtra("BACKDUMMY", BACKDUMMY);
										menuact.putExtra("ORDER", Order);
										menuact.putExtra(KEY_LOCATIONID, LocationId);
										menuact.putExtra("AppId", AppId);
										menuact.putExtra("KEY_COMPANYID", CompanyId);
										menuact.putStringArrayListExtra("Name", itemname);
										menuact.putStringArrayListExtra("Price", itemprice);
										menuact.putStringArrayListExtra("Quantity", itemquan);
										menuact.putStringArrayListExtra("Id", itemqid);
										startActivity(menuact);

									}
									else {
										String Guestlogin = "";
										Intent menuact = new Intent(getApplicationContext(), OrderView.class);
										menuact.putExtra("UserId", randomUUIDString);
										menuact.putExtra("FirstName", FirstName.getText().toString());
										menuact.putExtra("LastName", LastName.getText().toString());
										menuact.putExtra("UserEmail", EmailId.getText().toString());
										menuact.putExtra("Guestlogin", Guestlogin);
										menuact.putExtra("OrderType", OrderType);
										menuact.putExtra("TotalSum", TotalSum);
										menuact.putExtra("BACKDUMMY", BACKDUMMY);
										menuact.putExtra("ORDER", Order);
										menuact.putExtra(KEY_LOCATIONID, LocationId);
										menuact.putExtra("AppId", AppId);
										menuact.putExtra("KEY_COMPANYID", CompanyId);
										menuact.putStringArrayListExtra("Name", itemname);
										menuact.putStringArrayListExtra("Price", itemprice);
										menuact.putStringArrayListExtra("Quantity", itemquan);
										menuact.putStringArrayListExtra("Id", itemqid);
										startActivity(menuact);
									}
								}
								else {
									System.out.println("USER REGISTRATION ID NOT INSERTED ");
								}
							}
							catch (Exception Exe) {
								System.out.println("Service error");

								Exe.printStackTrace();
							}
						}
					});
					// Sign In abandons activation, closing the dialog and finishing this screen.
					// The account posted earlier is left inactive.
					SignIn.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							activationDialog.dismiss();
							finish();
						}
					});
					activationDialog.show();

				}
				else {
					final Dialog activationDialog = new Dialog(UserSignUp.this);
					activationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					activationDialog.setContentView(R.layout.user_account_activation);
					activationDialog.setCancelable(false);
					ActivationCode = (EditText) activationDialog.findViewById(R.id.ActivationCode);
					Button Activate = (Button) activationDialog.findViewById(R.id.Activate);
					Button SignIn = (Button) activationDialog.findViewById(R.id.SignIn);
					RelativeLayout title = (RelativeLayout) activationDialog.findViewById(R.id.title);
					if (!ForeColor.equalsIgnoreCase("")) {
						ActivationCode.setTextColor(Color.parseColor(ForeColor));
					}
					if (!TabColor.equalsIgnoreCase("")) {
						ActivationCode.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable gd1 = (GradientDrawable) ActivationCode.getBackground();
						gd1.setColor(Color.TRANSPARENT);
						gd1.setStroke(2, Color.parseColor(TabColor));

					}
					if (!FontStyle.equalsIgnoreCase("")) {
						if (FontStyle.equalsIgnoreCase("Arial")) {
							fontpath2 = "fonts/arial.ttf";
						}
						else
							if (FontStyle.equalsIgnoreCase("Courier New")) {
							fontpath2 = "fonts/courier new.ttf";
						}
							else
								if (FontStyle.equalsIgnoreCase("Georgia")) {
							fontpath2 = "fonts/georgia regular.ttf";
						}
								else
									if (FontStyle.equalsIgnoreCase("Times New Roman")) {
							fontpath2 = "fonts/times new roman regular.ttf";
						}
									else
										if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
							fontpath2 = "fonts/Trebuchet MS.ttf";
						}
										else
											if (FontStyle.equalsIgnoreCase("Verdana")) {
							fontpath2 = "fonts/verdana regular.ttf";
						}
						typeface2 = fontpath2 == null ? null : Typeface.createFromAsset(getAssets(), fontpath2);
						ActivationCode.setTypeface(typeface2);

					}
					if (!ButtonFontStyle.equalsIgnoreCase("")) {
						if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
							fontpath3 = "fonts/arial.ttf";
						}
						else
							if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
							fontpath3 = "fonts/courier new.ttf";
						}
							else
								if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
							fontpath3 = "fonts/georgia regular.ttf";
						}
								else
									if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
							fontpath3 = "fonts/times new roman regular.ttf";
						}
									else
										if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
							fontpath3 = "fonts/Trebuchet MS.ttf";
						}
										else
											if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
							fontpath3 = "fonts/verdana regular.ttf";
						}
						typeface3 = fontpath3 == null ? null : Typeface.createFromAsset(getAssets(), fontpath3);
						Activate.setTypeface(typeface3);
						SignIn.setTypeface(typeface3);

					}
					if (!TabColor.equalsIgnoreCase("")) {
						title.setBackgroundColor(Color.parseColor(TabColor));

						Activate.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable gd1 = (GradientDrawable) Activate.getBackground();
						gd1.setColor(Color.parseColor(TabColor));
						SignIn.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable gd2 = (GradientDrawable) SignIn.getBackground();
						gd2.setColor(Color.parseColor(TabColor));
					}
					if (!ButtonTextColor.equalsIgnoreCase("")) {
						SignIn.setTextColor(Color.parseColor(ButtonTextColor));
						Activate.setTextColor(Color.parseColor(ButtonTextColor));
					}
					// Same request and status check as the order-flow Activate handler. On
					// success, the NumberOfLocations and ThemeStyle preferences choose the screen
					// instead of OrderType.
					Activate.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							try {
								String myxml = "<UpdateUserRequest xmlns ='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><User><Action>ActivateUserAccountByMessage</Action><Code>"
										+ TextUtils.htmlEncode(ActivationCode.getText().toString()) + "</Code><Status>true</Status></User></UpdateUserRequest>";
								HttpClient httpClient = new DefaultHttpClient();
								HttpPost httpPost = new HttpPost(
										"https://www.appbackend.example/Services/UserService.svc/json/UpdateXml?APIKEY=YOUR_SECONDARY_API_KEY");
								Log.i("WCFS", httpPost.toString());

								StringEntity se = null;
								try {
									se = new StringEntity(myxml, HTTP.UTF_8);
								}
								catch (UnsupportedEncodingException e1) {
									e1.printStackTrace();
								}
								se.setContentType("text/xml");
								httpPost.setHeader(HTTP.CONTENT_TYPE, "application/xml;charset=UTF-8");
								httpPost.setEntity(se);

								HttpResponse httpResponse = null;
								try {
									StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
									httpResponse = httpClient.execute(httpPost);
									Log.i("WCFS", httpResponse.getStatusLine().toString());
								}
								catch (ClientProtocolException e) {
									e.printStackTrace();
								}
								catch (IOException e) {
									e.printStackTrace();
								}

								String code = httpResponse.getStatusLine().toString();
								if (code.equals("HTTP/1.1 200 OK")) {
									activationDialog.dismiss();
									GlobalClass.getInstance();
									SharedPreferences settings = getSharedPreferences("NumberOfLocations", MODE_PRIVATE);
									String NumberOfLocation = settings.getString("NumberOfLocation", "");
									// Only the "Multiple" branch passes the newly registered
									// account: its UUID, typed names and email.
									if (NumberOfLocation.equalsIgnoreCase("Multiple")) {
										Intent homeact = new Intent(getApplicationContext(), MultipleLocations.class);
										homeact.putExtra("UserId", randomUUIDString);
										homeact.putExtra("FirstName", FirstName.getText().toString());
										homeact.putExtra("LastName", LastName.getText().toString());
										homeact.putExtra("UserEmail", EmailId.getText().toString());
										startActivity(homeact);
									}
									else {
										SharedPreferences homesettings = getSharedPreferences("Homesettings", MODE_PRIVATE);
										String Style = homesettings.getString("ThemeStyle", "");
										// These home screens receive the ids this activity was
										// started with (userId, firstName, lastName, emailid), not
										// the account just registered. If ThemeStyle matches no
										// branch (a Theme1-6 app has none), the home the start
										// opens is started.
										if (Style.equals("IconView")) {
											// IconView, ListView, TileView, both Scroll styles and
											// Manorama also forward AddressId. The three UI2 tile
											// or list styles do not.
											Intent homeact = new Intent(getApplicationContext(), BusinessHomeIconColorBg.class);
											homeact.putExtra("UserId", userId);
											homeact.putExtra("FirstName", firstName);
											homeact.putExtra("LastName", lastName);
											homeact.putExtra("UserEmail", emailid);
											homeact.putExtra("AddressId", useraddid);
											homeact.putExtra("EMPLOYEEUSERID", emp_user_id);
											homeact.putExtra("EMPLOYEEMAILID", emp_email_id);
											homeact.putExtra("EMPLOYEENAME", emp_name);
											startActivity(homeact);
										}
										else
											if (Style.equals("TileviewwithLogoandbigbutton")) {
											Intent homeact = new Intent(getApplicationContext(), TileviewwithLogoandbigbutton.class);
											homeact.putExtra("UserId", userId);
											homeact.putExtra("FirstName", firstName);
											homeact.putExtra("LastName", lastName);
											homeact.putExtra("UserEmail", emailid);
											homeact.putExtra("EMPLOYEEUSERID", emp_user_id);
											homeact.putExtra("EMPLOYEEMAILID", emp_email_id);
											homeact.putExtra("EMPLOYEENAME", emp_name);
											startActivity(homeact);
										}
											else
												if (Style.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
											Intent homeact = new Intent(getApplicationContext(), TileviewwithLogoandbigbuttonforBurgerEm.class);
											homeact.putExtra("UserId", userId);
											homeact.putExtra("FirstName", firstName);
											homeact.putExtra("LastName", lastName);
											homeact.putExtra("UserEmail", emailid);
											homeact.putExtra("EMPLOYEEUSERID", emp_user_id);
											homeact.putExtra("EMPLOYEEMAILID", emp_email_id);
											homeact.putExtra("EMPLOYEENAME", emp_name);
											startActivity(homeact);
										}
												else
													if (Style.equals("ListViewWithoutIcon") || Style.equals("ListViewWithoutLogo")) {
											Intent homeact = new Intent(getApplicationContext(), ListViewWithoutIcon.class);
											homeact.putExtra("UserId", userId);
											homeact.putExtra("FirstName", firstName);
											homeact.putExtra("LastName", lastName);
											homeact.putExtra("UserEmail", emailid);
											homeact.putExtra("EMPLOYEEUSERID", emp_user_id);
											homeact.putExtra("EMPLOYEEMAILID", emp_email_id);
											homeact.putExtra("EMPLOYEENAME", emp_name);
											startActivity(homeact);
										}
													else
														if (Style.equals("TileViewwithLogo")) {
											Intent homeact = new Intent(getApplicationContext(), TileViewwithLogo.class);
											homeact.putExtra("UserId", userId);
											homeact.putExtra("FirstName", firstName);
											homeact.putExtra("LastName", lastName);
											homeact.putExtra("UserEmail", emailid);
											homeact.putExtra("EMPLOYEEUSERID", emp_user_id);
											homeact.putExtra("EMPLOYEEMAILID", emp_email_id);
											homeact.putExtra("EMPLOYEENAME", emp_name);
											startActivity(homeact);
										}
														else
															if (Style.equals("ListView")) {
											Intent homeact = new Intent(getApplicationContext(), BusinessHomeListColorBg.class);
											homeact.putExtra("UserId", userId);
											homeact.putExtra("FirstName", firstName);
											homeact.putExtra("LastName", lastName);
											homeact.putExtra("UserEmail", emailid);
											homeact.putExtra("AddressId", useraddid);
											homeact.putExtra("EMPLOYEEUSERID", emp_user_id);
											homeact.putExtra("EMPLOYEEMAILID", emp_email_id);
											homeact.putExtra("EMPLOYEENAME", emp_name);
											startActivity(homeact);
										}
															else
																if (Style.equals("TileView")) {
											Intent homeact = new Intent(getApplicationContext(), BusinessHomeTileColorBg.class);
											homeact.putExtra("UserId", userId);
											homeact.putExtra("FirstName", firstName);
											homeact.putExtra("LastName", lastName);
											homeact.putExtra("UserEmail", emailid);
											homeact.putExtra("AddressId", useraddid);
											homeact.putExtra("EMPLOYEEUSERID", emp_user_id);
											homeact.putExtra("EMPLOYEEMAILID", emp_email_id);
											homeact.putExtra("EMPLOYEENAME", emp_name);
											startActivity(homeact);
										}
																else
																	if (Style.equals("Scroll X")) {
											// "Scroll X" and "Scroll XLower" both open
											// BusinessHomeHorizontalLower with identical extras.
											Intent homeact = new Intent(getApplicationContext(), BusinessHomeHorizontalLower.class);
											homeact.putExtra("UserId", userId);
											homeact.putExtra("FirstName", firstName);
											homeact.putExtra("LastName", lastName);
											homeact.putExtra("UserEmail", emailid);
											homeact.putExtra("AddressId", useraddid);
											homeact.putExtra("EMPLOYEEUSERID", emp_user_id);
											homeact.putExtra("EMPLOYEEMAILID", emp_email_id);
											homeact.putExtra("EMPLOYEENAME", emp_name);
											startActivity(homeact);
										}
																	else
																		if (Style.equals("Scroll XLower")) {
											Intent homeact = new Intent(getApplicationContext(), BusinessHomeHorizontalLower.class);
											homeact.putExtra("UserId", userId);
											homeact.putExtra("FirstName", firstName);
											homeact.putExtra("LastName", lastName);
											homeact.putExtra("UserEmail", emailid);
											homeact.putExtra("AddressId", useraddid);
											homeact.putExtra("EMPLOYEEUSERID", emp_user_id);
											homeact.putExtra("EMPLOYEEMAILID", emp_email_id);
											homeact.putExtra("EMPLOYEENAME", emp_name);
											startActivity(homeact);
										}
																		else
																			if (Style.equals("Manorama")) {
											Intent homeact = new Intent(getApplicationContext(), SingleLocation.class);
											homeact.putExtra("UserId", userId);
											homeact.putExtra("FirstName", firstName);
											homeact.putExtra("LastName", lastName);
											homeact.putExtra("UserEmail", emailid);
											homeact.putExtra("AddressId", useraddid);
											homeact.putExtra("EMPLOYEEUSERID", emp_user_id);
											homeact.putExtra("EMPLOYEEMAILID", emp_email_id);
											homeact.putExtra("EMPLOYEENAME", emp_name);
											startActivity(homeact);
										}
										else {
											startActivity(MultipleLocations.homeIntent(UserSignUp.this));
										}
									}
								}
								else {
									System.out.println("USER REGISTRATION ID NOT INSERTED ");
								}
							}
							catch (Exception Exe) {
								System.out.println("Service error");

								Exe.printStackTrace();
							}
						}
					});
					SignIn.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							activationDialog.dismiss();
							finish();
						}
					});
					activationDialog.show();

				}
				// Shown for every val 2 result, right after the dialog, whichever branch built it.
				Toast.makeText(getBaseContext(), "Registered Sucessfully..You can go to your inbox/spam for activating your account.", Toast.LENGTH_LONG).show();
			}
			if (val == 4) {
				Toast.makeText(getBaseContext(), "HTTP/1.1 400 Bad Request", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * When no process with this app's uid is in the foreground, the Waiter is started. If start
	 * throws, a new Waiter with the same arguments is started and stored, so that onRestart
	 * interrupts the running one.
	 */
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");

		boolean status = isAppForground();
		System.out.println("foregroun" + status);

		if (status == false) {

			Waiter waiterThread = null;
			try {
				waiter.start();
			}
			catch (Exception e) {
				waiterThread = new Waiter(1800000, this);
				waiterThread.start();
				waiter = waiterThread;
			}

		}
	}

	/**
	 * Interrupts the Waiter only when the app process is back in the foreground.
	 */
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean status = isAppForground();
		System.out.println("foregroun" + status);

		if (status == true) {
			waiter.interrupt();
		}

	}

	/**
	 * Walks the running app processes and returns true as soon as one has this app's uid and
	 * IMPORTANCE_FOREGROUND; otherwise it returns false.
	 */
	private boolean isAppForground() {

		ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) i.next();
			if (info.uid == this.getApplicationInfo().uid && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}

		}

		return false;
	}

	/**
	 * Managed-dialog id shared by the date field's showDialog call and the switch in
	 * onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 999;

	/**
	 * Builds the date picker from the year, month and day fields. Any other id returns null, so
	 * showDialog shows nothing for it.
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DATE_DIALOG_ID:
			return new DatePickerDialog(this, datePickerListener, year, month, day);
		}
		return null;
	}

	/**
	 * Stores the chosen date and writes it as year/month/day with a trailing space and no zero
	 * padding. DatePicker months count from 0, so month index 2 is shown as 3.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			date.setText(new StringBuilder().append(year).append("/").append(month + 1).append("/").append(day).append(" "));

		}
	};

	/**
	 * Checks Wi-Fi, then mobile data, then whatever network is active, and returns true at the
	 * first connected one. Connectivity is all it checks; it does not test whether the service can
	 * be reached.
	 */
	private boolean isInternetOn() {
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo Wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if (Wifi != null && Wifi.isConnected()) {
			// if connected with internet

			return true;

		}
		NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobile != null && mobile.isConnected()) {

			return true;
		}
		NetworkInfo eth = connec.getActiveNetworkInfo();
		if (eth != null && eth.isConnected()) {

			return true;
		}
		return false;
	}

	/**
	 * Static so that static getSmsDetails can reach the code field of the most recently built
	 * activation dialog. The other two statics keep the last message passed in.
	 */
	static EditText ActivationCode;
	static String phoneNumber1;
	static String SMSBody1;

	/**
	 * Fills the activation code from an incoming message. The body must contain "activation code"
	 * and the sender must contain "MUNCEM", both case-sensitive. Everything after the last ":" is
	 * trimmed and used. Example: "Your activation code: Ab3xYz" gives "Ab3xYz"; a body without ":"
	 * passes its whole text. An activation dialog must have set ActivationCode first.
	 */
	public static void getSmsDetails(String phoneNumber, String SMSBody) {
		phoneNumber1 = phoneNumber;
		SMSBody1 = SMSBody;
		if (SMSBody1.contains("activation code") && phoneNumber1.contains("MUNCEM")) {
			String code = SMSBody1.substring(SMSBody1.lastIndexOf(":") + 1, SMSBody1.length());
			System.out.println("code " + code);
			ActivationCode.setText(code.trim());
		}

	}

}
