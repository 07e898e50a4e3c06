/*
 * Shows a screen where a visitor subscribes to or unsubscribes from a company's mailing list.
 * onCreate reads user and style values from the launching intent, then overwrites most style
 * values from the "PageStyles" shared preferences and applies them to the layout. It then wires
 * two buttons that each build an XML request and POST it synchronously with Apache HttpClient. A
 * null "UserId" extra selects the guest form, whose typed name and email are checked by a regex;
 * otherwise the request is keyed by the intent's user id and email. onStop starts the Waiter when
 * the app's process is not foreground, and onRestart interrupts it when the process is foreground
 * again.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

public class Preferences extends Activity {

	// All static variables
	static final String KEY_ID = "Id";
	/**
	 * Keys under which the launching intent carries the company, user and style values that
	 * onCreate reads.
	 */
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_SUBSCRIPTION = "Subscription";
	static final String KEY_SUBSCRIPTIONFORSURVEYS = "SubscriptionforSurveys";
	static final String KEY_SUBSCRIPTIONFORPRODUCTS = "SubscriptionforProductes";
	static final String KEY_EMAILPREFERENCE = "EmailPreferences";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";

	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_WEBPAGEID = "WebPageId";
	static final String KEY_WEBPAGENAME = "WebPageName";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGENAME = "PageName";
	/**
	 * Style strings that start from intent extras; bgColor, ForeColor, TabColor, FontStyle,
	 * ButtonTextColor, ButtonFontStyle, HeaderTextColor and HeaderFontStyle are then replaced from
	 * PageStyles, and AppName from Homesettings, while the size and weight fields keep their
	 * intent values.
	 */
	String AppId, bgColor, ForeColor, TabColor, AppName, ButtonTextColor,
			HeaderTextColor, FontWeight, FontSize, FontStyle;
	/**
	 * Filled only from PageStyles, where a missing key yields "", and "" is treated as "not set"
	 * by every check below.
	 */
	String ButtonShadowColor, ButtonHighlightColor, ButtonOpacity;
	String HeaderFontStyle, HeaderFontSize, HeaderFontWeight;
	String ButtonFontStyle, ButtonFontWeight, ButtonFontSize;
	Button subscribeBtn, unsubscribeBtn;
	RadioButton rb1, rb2, rb3;
	TextView TextView1, TextView2, TextView3, TextView4, TextView5, TextView6,
			TextView7;
	ImageView clogo;
	/**
	 * Captured once in onCreate from the hint of whichever radio button is checked at that moment;
	 * no listener updates it when the selection changes later.
	 */
	CharSequence EmailPreferences;
	EditText FirstName, LastName, SubEmail, UnsubEmail;
	String fname, lname, subemail, unsubemail, emailid;
	String count = "0";
	String LogoVisible, TitleVisible;
	/**
	 * Results of the most recent regex check for the subscribe and the unsubscribe email; both are
	 * false until a check runs.
	 */
	boolean emailcheck, emailcheck1;
	String firstName, lastName;
	/**
	 * Built with 30 * 60 * 1000 = 1,800,000 ms (thirty minutes) and this activity; onStop starts
	 * it and onRestart interrupts it.
	 */
	Waiter waiter = new Waiter( 30*60*1000,this);
	int theme;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window must be set to have no title before setContentView, because Android rejects
		// window features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.preferences);
		AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		Intent in = getIntent();
		in.getStringExtra(KEY_ID);
		String companyName = in.getStringExtra(KEY_COMPANYNAME);
		// Null means a guest; this one value decides the request type in both click handlers and
		// whether the form is prefilled.
		String userId = in.getStringExtra(KEY_USERID);		
		
		firstName = in.getStringExtra(KEY_FIRSTNAME);
		lastName = in.getStringExtra(KEY_LASTNAME);
		emailid = in.getStringExtra(KEY_EMAIL);
		in.getStringExtra("EMPLOYEEUSERID");
		in.getStringExtra("EMPLOYEENAME");
		in.getStringExtra("EMPLOYEEMAILID");
		in.getStringExtra(KEY_USERADDRID);
		in.getStringExtra(KEY_COMPANYLOGO);
		in.getStringExtra("KEY_COMPANYID");
		in.getStringExtra("RoleName");
		in.getStringExtra("PageName");
		in.getStringExtra("PREFERENCES_PAGECONTENT");
		AppId = in.getStringExtra(KEY_APPID);
		bgColor = in.getStringExtra(KEY_BGCOLOR);
		AppName = in.getStringExtra(KEY_APPNAME);
		ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);

		TabColor = in.getStringExtra(KEY_TABCOLOR);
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

		
		View bgColrview = findViewById(R.id.randomViewInMainLayout);
		// The root of the window is styled, so the background covers the whole screen and not just
		// this view.
		View root = bgColrview.getRootView();
		// Every read below defaults to "" for a missing key, and the values replace any intent
		// extras read above.
		SharedPreferences PageStyles = getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		String BgImage = PageStyles.getString("PageStylesBackgroundImageUrl",
				"");
		FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		ButtonHighlightColor = PageStyles.getString(
				"PageStylesButtonHighlightColor", "");
		ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
		ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor",
				"");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");

		String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor",
				"");
		HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");

		// Only AppName is taken from this store; it replaces the AppName extra.
		SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		AppName = Homesettings.getString("AppName", "");
		FirstName=(EditText)findViewById(R.id.firstName);
		LastName=(EditText)findViewById(R.id.lastName);
		SubEmail=(EditText)findViewById(R.id.editText1);
		TextView1=(TextView)findViewById(R.id.textView1);
	
		TextView4=(TextView)findViewById(R.id.textView4);
		TextView5=(TextView)findViewById(R.id.textView5);
		TextView7=(TextView)findViewById(R.id.textView7);
		TextView3=(TextView)findViewById(R.id.textView3);
		TextView6=(TextView)findViewById(R.id.textView6);
		
		 subscribeBtn=(Button)findViewById(R.id.subscribeBtn);
		 UnsubEmail=(EditText)findViewById(R.id.editText4);
		 unsubscribeBtn=(Button)findViewById(R.id.unsubscribeBtn);
		 
		

		// Permitting everything lets the image download below and the HTTP posts in the click
		// handlers run on the UI thread, which the default StrictMode policy would otherwise
		// reject with NetworkOnMainThreadException.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		// The image URL wins over the color, and white is used only when both are empty; if the
		// URL is set but the download fails, both exceptions are swallowed and neither the color
		// nor white is applied.
		if (BgImage.equalsIgnoreCase("") == false) {
			try {
				InputStream is = (InputStream) new URL(BgImage).openStream();
				try {
					// The stream is closed in the finally block even when decoding or
					// setBackground throws.
					Drawable d = Drawable.createFromStream(is, "src");
					root.setBackground(d);
				} finally {
					is.close();
				}
			} catch (MalformedURLException e1) {
			} catch (IOException e1) {
			}
		} else if (bgColor.equalsIgnoreCase("") == false) {
			// Color.parseColor accepts forms such as "#RRGGBB"; any other text throws
			// IllegalArgumentException, and this line sits outside the try that starts below.
			root.setBackgroundColor(Color.parseColor(bgColor));
		} else {
			root.setBackgroundColor(Color.WHITE);
		}
	
		int sdkVersion = Build.VERSION.SDK_INT;
		System.out.println("Preferences User Email " + emailid);

		// All remaining setup shares one try, so the first exception skips everything after it;
		// for example, an unparseable TabColor stops at the input styling, and the back button and
		// both button handlers never get listeners.
		try {

			ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);

			
			
			// ForeColor here is PageStylesBodyTextColor and is applied to the four input fields
			// only.
			if (ForeColor.equalsIgnoreCase("") == false) {
				FirstName.setTextColor(Color.parseColor(ForeColor));
				LastName.setTextColor(Color.parseColor(ForeColor));
				SubEmail.setTextColor(Color.parseColor(ForeColor));
				UnsubEmail.setTextColor(Color.parseColor(ForeColor));
				}

			// Input fields get a transparent fill with a border in the button color
			if (TabColor.equalsIgnoreCase("") == false) {
				GradientDrawable buttonenabled11 = new GradientDrawable();
				buttonenabled11.setColor(android.graphics.Color.TRANSPARENT);
				buttonenabled11.setCornerRadius(4);
				buttonenabled11.setStroke(2, Color.parseColor(TabColor));
				// A single drawable instance serves as the background of all four fields.
				FirstName.setBackgroundDrawable(buttonenabled11);
				LastName.setBackgroundDrawable(buttonenabled11);
				SubEmail.setBackgroundDrawable(buttonenabled11);
				UnsubEmail.setBackgroundDrawable(buttonenabled11);
			}
			
			// The back icon simply finishes this activity, returning to whatever screen launched
			// it.
			backbtn.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					finish();
					
				}
			});
			
			clogo = (ImageView) findViewById(R.id.plogo);
			TextView2 = (TextView) findViewById(R.id.textView2);

			RelativeLayout title = (RelativeLayout) findViewById(R.id.title);

			// ShowTitle "true" paints the bar with TitleBarColor when set. Any other non-empty
			// value, or an empty one, paints it with the page bgColor. For example, ShowTitle
			// "false" with bgColor "#FFFFFF" gives a white bar that matches the page.
			if (ShowTitle.equalsIgnoreCase("") == false) {
				if (ShowTitle.equalsIgnoreCase("true")) {
					if (TitleBarColor.equalsIgnoreCase("") == false) {
						// Two identical gradient stops produce a flat fill of that one color.
						GradientDrawable cd = new GradientDrawable(
								Orientation.TOP_BOTTOM, new int[] {
										Color.parseColor(TitleBarColor),
										Color.parseColor(TitleBarColor) });
						title.setBackgroundDrawable(cd);

					}
					// Six font names are matched case-insensitively to asset paths; any other name
					// leaves fontpath null and skips loading.
					String fontpath = null;
					if (HeaderFontStyle.equalsIgnoreCase("") == false) {

						if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
							fontpath = "fonts/arial.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Courier New")) {
							fontpath = "fonts/courier new.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
							fontpath = "fonts/georgia regular.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Times New Roman")) {
							fontpath = "fonts/times new roman regular.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Trebuchet MS")) {
							fontpath = "fonts/Trebuchet MS.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
							fontpath = "fonts/verdana regular.ttf";
						}
						if (fontpath != null)
							Typeface.createFromAsset(getAssets(), fontpath);

					}
					if (HeaderTextColor.equalsIgnoreCase("") == false) {
					}

				} else {
					// This branch and the one below give the same result: when the title bar is
					// not explicitly shown, it takes the page background color.
					if (bgColor.equalsIgnoreCase("") == false) {
						GradientDrawable cd = new GradientDrawable(
								Orientation.TOP_BOTTOM, new int[] {
										Color.parseColor(bgColor),
										Color.parseColor(bgColor) });
						title.setBackgroundDrawable(cd);
					}
				}
			} else {

				if (bgColor.equalsIgnoreCase("") == false) {
					GradientDrawable cd = new GradientDrawable(
							Orientation.TOP_BOTTOM, new int[] {
									Color.parseColor(bgColor),
									Color.parseColor(bgColor) });
					title.setBackgroundDrawable(cd);
				}
			}

			
		
		rb1 = (RadioButton) findViewById(R.id.radio0);
		rb2 = (RadioButton) findViewById(R.id.radio1);
			
			
			// companyName comes straight from the intent, so a missing extra shows the word "null"
			// in this sentence.
			TextView1.setText("This page allows you "+"to subscribe and unsubscribe from "+companyName);
		
			
	
			// Both buttons are styled only when a button color exists; shadow and opacity are
			// nested here, so they apply only alongside a button color.
			if (TabColor.equalsIgnoreCase("") == false) {
				GradientDrawable buttonenabled11 = new GradientDrawable();
				buttonenabled11.setColor(Color.parseColor(TabColor));
				buttonenabled11.setCornerRadius(4);
				buttonenabled11.setStroke(2, Color.parseColor(TabColor));
				unsubscribeBtn.setBackgroundDrawable(buttonenabled11);
				subscribeBtn.setBackgroundDrawable(buttonenabled11);
				if (ButtonTextColor.equalsIgnoreCase("") == false) {
					subscribeBtn.setTextColor(Color.parseColor(ButtonTextColor));
					unsubscribeBtn.setTextColor(Color.parseColor(ButtonTextColor));
				}
				// The shadow drawable replaces the plain fill set just above; the value "NoShadow"
				// keeps the plain fill.
				if ((ButtonShadowColor != null)
						&& (ButtonShadowColor
								.equalsIgnoreCase("") == false)
						&& (!ButtonShadowColor.equalsIgnoreCase("NoShadow"))) {
					ButtonShadow but = new ButtonShadow();
					unsubscribeBtn.setBackgroundDrawable(but.ButtonShadow(
							TabColor, ButtonShadowColor));
					subscribeBtn.setBackgroundDrawable(but.ButtonShadow(
							TabColor, ButtonShadowColor));
					
				}

				// The opacity text is parsed with Float.parseFloat; non-numeric text throws
				// NumberFormatException into the outer catch, which skips the touch and click
				// listeners below.
				if ((ButtonOpacity != null)
						&& (ButtonOpacity.equalsIgnoreCase("") == false)
						) {
					ButtonShadow but = new ButtonShadow();
					unsubscribeBtn
							.startAnimation(but.buttonOPacity(Float
									.parseFloat(ButtonOpacity)));
					subscribeBtn
							.startAnimation(but.buttonOPacity(Float
									.parseFloat(ButtonOpacity)));
				}

			}
	
			
			// Highlight on press, restore the button color on release
			unsubscribeBtn.setOnTouchListener(new OnTouchListener() {
				// On press the highlight color is shown; on release or cancel the text color and
				// the TabColor fill are restored. Returning false leaves the event unconsumed, so
				// the click listener still fires.
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						if ((ButtonHighlightColor != null)
								&& (ButtonHighlightColor
										.equalsIgnoreCase("") == false)) {
							unsubscribeBtn.setBackgroundColor(Color
									.parseColor(ButtonHighlightColor));
						}
					} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
						if (TabColor.equalsIgnoreCase("") == false) {

							if (ButtonTextColor.equalsIgnoreCase("") == false) {
								unsubscribeBtn
										.setTextColor(Color.parseColor(ButtonTextColor));
							}
							// The background is reset from the resource before recoloring, and the
							// cast depends on that resource giving a GradientDrawable as the
							// button background.
							unsubscribeBtn.setBackgroundResource(R.drawable.sample_btn_selector);
							GradientDrawable drawable = (GradientDrawable) unsubscribeBtn.getBackground();
							drawable.setColor(Color.parseColor(TabColor));

						}

					}

					return false;
				}
			});
			
		
		
			// Same press and release handling as the unsubscribe button, applied to the subscribe
			// button.
			subscribeBtn.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						if ((ButtonHighlightColor != null)
								&& (ButtonHighlightColor
										.equalsIgnoreCase("") == false)) {
							subscribeBtn.setBackgroundColor(Color
									.parseColor(ButtonHighlightColor));
						}
					} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
						if (TabColor.equalsIgnoreCase("") == false) {

							if (ButtonTextColor.equalsIgnoreCase("") == false) {
								subscribeBtn
										.setTextColor(Color.parseColor(ButtonTextColor));
							}
							subscribeBtn.setBackgroundResource(R.drawable.sample_btn_selector);
							GradientDrawable drawable = (GradientDrawable) subscribeBtn.getBackground();
							drawable.setColor(Color.parseColor(TabColor));

						}

					}

					return false;
				}
			});
			// The hint text of the checked radio button is the value sent as EmailPreferences; rb2
			// is used whenever rb1 is not checked.
			if (rb1.isChecked()) {
				EmailPreferences = rb1.getHint();

			} else {
				EmailPreferences = rb2.getHint();

			}
			
			// Signed-in users get the fields prefilled from the intent; guests start with empty
			// fields.
			if (userId != null) {
								
				FirstName.setText(firstName);
				LastName.setText(lastName);
				SubEmail.setText(emailid);
				UnsubEmail.setText(emailid);
			}

			// Builds and sends a subscribe request: an InsertContactRequest from the typed fields
			// for guests, or an InsertUserRequest from the intent values for signed-in users.
			subscribeBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {

					String myxml;
					// Without a connection nothing is validated or sent; only the alert below is
					// shown.
					if (isInternetOn()) {	
					
					// Guests subscribe as a contact, signed-in users by user id
					if (userId == null) {
						// The else-if chain reports one problem at a time, checking first name,
						// then last name, then email, and runs the regex only when all three are
						// filled.
						if (FirstName.getText().toString().length() == 0) {
							FirstName.setError("Enter First Name");
						}

						else if (LastName.getText().toString().length() == 0) {
							LastName.setError("Enter Last Name");
						}

						else if (SubEmail.getText().toString().length() == 0) {
							SubEmail.setError("Enter Email");
						} else if (SubEmail.getText().toString().length() != 0) {
							checkemail(SubEmail.getText().toString());
							if (emailcheck == false) {
								SubEmail.setError("Enter Valid Emailid");
							}
						}

						// The request is sent only when the last email check passed and both names
						// are non-empty.
						if ((emailcheck == true)
								&& (FirstName.getText().toString().length() != 0)
								&& (LastName.getText().toString().length() != 0)) {

							 fname =FirstName.getText().toString();
							 lname =LastName.getText().toString();
							 subemail= SubEmail.getText().toString();
							// Typed values are HTML-encoded so characters such as < and & cannot
							// break the XML; EmailPreferences is inserted as is.
							myxml = "<InsertContactRequest "
									+ " xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' "
									+ "xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" 
									+ "<Comment></Comment>"
									+ "<Contact>" 
									+ "<Action>InsertContact</Action>" 
									+ "<Address></Address>"
									+ "<BusinessName></BusinessName>"
									+ "<Company></Company>" 
									+ "<ContactType>Individual</ContactType>" 
									+ "<Email>"+TextUtils.htmlEncode(subemail)+"</Email>"
									+"<EmailPreferences>"+EmailPreferences+"</EmailPreferences>"
									+"<FirstName>"+TextUtils.htmlEncode(fname)+"</FirstName>"
									+"<LastName>"+TextUtils.htmlEncode(lname)+"</LastName>"
									+"<ListName>Subscribed Users</ListName>"
									+ "</Contact>"
									+ "</InsertContactRequest>";

							HttpClient httpClient = new DefaultHttpClient();
							HttpPost httpPost = new HttpPost(
									"https://www.appservices.example/Services/ContactService.svc/json/PostXml?APIKEY=YOUR_API_KEY");

							Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

							StringEntity se = null;
							try {
								// The XML body is encoded as UTF-8 bytes.
								se = new StringEntity(myxml, HTTP.UTF_8);
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}

							// Because the request already carries its own Content-Type header,
							// HttpClient does not add the entity's "text/xml" type, so the server
							// sees "application/xml;charset=UTF-8".
							se.setContentType("text/xml");
							httpPost.setHeader(HTTP.CONTENT_TYPE,
									"application/xml;charset=UTF-8");
							httpPost.setEntity(se);

							HttpResponse response = null;

							try {
								// execute blocks the UI thread until a reply or failure; on either
								// exception the trace is printed and response stays null, so no
								// message appears.
								response = httpClient.execute(httpPost);
								Log.i("WCFS", response.getStatusLine()
										.toString());
							} catch (ClientProtocolException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

					
							// Success means the status line equals exactly "HTTP/1.1 200 OK"; for
							// example, "HTTP/1.0 200 OK" or any other reason phrase shows no
							// toast.
							if (response != null && response.getStatusLine().toString()
									.equals("HTTP/1.1 200 OK")) {
								Toast.makeText(getApplicationContext(),"Your Successfully Subscribed", Toast.LENGTH_SHORT).show();

								// clearComposingText removes only pending input-method composition
								// and does not empty the fields; the hints shown below appear only
								// once a field is empty.
								FirstName.clearComposingText();
								LastName.clearComposingText();
								SubEmail.clearComposingText();
								FirstName.setHint("First Name");
								LastName.setHint("Last Name");
								SubEmail.setHint("Email");

							}
							
						}
					} else {

						// The signed-in path ignores the text fields and sends the intent's
						// company name, email and user id; xmlText passes null through, so a
						// missing value becomes the text "null".
						myxml = "<InsertUserRequest "
								+ " xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' "
								+ "xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
								+ " <user>"
								+ "<Action>UserSubscription</Action>"
								+ "<Company>"
								+ "<CompanyName>"
								+ xmlText(companyName)
								+ "</CompanyName>"
								+ "</Company>"

								+ "<EmailPreferences>"
								+ EmailPreferences
								+ "</EmailPreferences>"
								+ "<Provider>"
								+ "<ProviderReview></ProviderReview>"
								+ "</Provider>"
								+ "<UserBusiness></UserBusiness>"
								+ "<UserEmail>"
								+ xmlText(emailid)
								+ "</UserEmail>"
								+ "<UserId>"
								+ xmlText(userId)
								+ "</UserId>"
								+ "<UserNotes></UserNotes>"
								+ "<UserPreferences></UserPreferences>"
								+ "<UserSubscription>"
								+ "<Subscription>true</Subscription>"

								+ "</UserSubscription>"
								+ "<WatchList></WatchList>" + "</user>"
								+ "</InsertUserRequest>";

						HttpClient httpClient = new DefaultHttpClient();
						HttpPost httpPost = new HttpPost(
								"https://www.appservices.example/Services/ContactService.svc/json/PostXml?APIKEY=YOUR_API_KEY");

						Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

						StringEntity se = null;

						try {
							se = new StringEntity(myxml, HTTP.UTF_8);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

						se.setContentType("text/xml");
						httpPost.setHeader(HTTP.CONTENT_TYPE,
								"application/xml;charset=UTF-8");
						httpPost.setEntity(se);

						HttpResponse response = null;

						try {
							response = httpClient.execute(httpPost);
							Log.i("WCFS", response.getStatusLine().toString());
						} catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

				
				if (response != null && response.getStatusLine().toString()
						.equals("HTTP/1.1 200 OK")) {

					Toast.makeText(getApplicationContext(),"Your Successfully Subscribed", Toast.LENGTH_SHORT).show();
					FirstName.clearComposingText();
					LastName.clearComposingText();
					SubEmail.clearComposingText();
					FirstName.setHint("First Name");
					LastName.setHint("Last Name");
					SubEmail.setHint("Email");

				}
					}
					}else {
						AlertDialog.Builder builder = new AlertDialog.Builder(Preferences.this);
						builder.setMessage(
								"Please check your connection/signal to the internet.")
								.setNegativeButton("OK",new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,int id) {
										dialog.cancel();
									}
								});

						AlertDialog alertDialog = builder.create();
						alertDialog.show();
					}

				}

				private void checkemail(String string) {

					Pattern pattern = Pattern.compile(".+@.+\\.[a-z]+");
					Matcher matcher = pattern.matcher(string);
					emailcheck = matcher.matches();

				}

			});
			// Builds and sends an unsubscribe request: keyed by the typed email for guests, or by
			// the intent's user id for signed-in users, with Subscription false in both.
			unsubscribeBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					String myxml1;
						if (isInternetOn()) {		
						// Guests need only a valid email here; no names are asked for.
						if (userId == null) {

							if (UnsubEmail.getText().toString().length() == 0) {
								UnsubEmail.setError("Enter Email");
							} else if (UnsubEmail.getText().toString().length() != 0) {
								checkemail1(UnsubEmail.getText().toString());
								if (emailcheck1 == false) {
									UnsubEmail.setError("Enter Valid Emailid");
								}
							}

							if (emailcheck1 == true) {

							
					unsubemail = UnsubEmail.getText().toString();
					// The guest request identifies the subscriber by email alone and always sends
					// EmailPreferences "HTML", whatever radio button is chosen.
					myxml1 = "<UpdateUserRequest "
							+ " xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' "
							+ "xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
							+ "<User>"

							+ "<Action>UserSubscriptionStatusUpdateByContactId</Action>"

							+ "<Company><CompanyName>"+ xmlText(companyName)
							+ "</CompanyName></Company>"

							+ "<Employee></Employee>" + "<UserEmail>"
							+ TextUtils.htmlEncode(unsubemail) + "</UserEmail>"

							+ "<UserNotes></UserNotes>" + "<UserSubscription>"

							+ "<EmailPreferences>HTML</EmailPreferences>"
							+ "<Provider></Provider>"

							+ "<Subscription>false</Subscription>"
							+ "</UserSubscription>"

							+ "</User>"

							+ "</UpdateUserRequest>";

					HttpClient httpClient = new DefaultHttpClient();
					// Unsubscribe requests go to the user service's UpdateXml endpoint, while
					// subscribe requests go to the contact service.
					HttpPost httpPost = new HttpPost(
							"https://www.appservices.example/Services/UserService.svc/json/UpdateXml?APIKEY=YOUR_API_KEY");

					Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

					StringEntity se = null;

					try {
						se = new StringEntity(myxml1, HTTP.UTF_8);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					se.setContentType("text/xml");
					httpPost.setHeader(HTTP.CONTENT_TYPE,
							"application/xml;charset=UTF-8");
					httpPost.setEntity(se);

					HttpResponse response = null;

					try {
						// As in subscribe, a thrown error leaves response null and is only
						// printed, so the user sees nothing.
						response = httpClient.execute(httpPost);
						Log.i("WCFS", response.getStatusLine().toString());
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					

							// The same exact "HTTP/1.1 200 OK" comparison decides whether the
							// unsubscribe toast is shown.
							if (response != null && response.getStatusLine().toString()
									.equals("HTTP/1.1 200 OK")) {
								Toast.makeText(getApplicationContext(),"Your Successfully UnSubscribed", Toast.LENGTH_SHORT).show();
								UnsubEmail.clearComposingText();
								UnsubEmail.setHint("Email");
							}

				}
						} else {
							// The field is overwritten with the intent's email before sending, so
							// whatever the user typed is discarded.
							UnsubEmail.setText(emailid);
							myxml1 = "<UpdateUserRequest "
									+ " xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel'  "
									+ "xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
									+ "<User>"

									+ "<Action>UserSubscriptionStatusUpdate</Action>"

									+ "<Company><CompanyName>"
									+ xmlText(companyName)
									+ "</CompanyName></Company>"

									+ "<UserSubscription>"

									+ "<EmailPreferences>HTML</EmailPreferences>"

									+ "<Subscription>false</Subscription>"
									+ "<UserId>" + xmlText(userId) + "</UserId>"
									+ "</UserSubscription>"

									+ "</User>"

									+ "</UpdateUserRequest>";

							HttpClient httpClient = new DefaultHttpClient();
							HttpPost httpPost = new HttpPost(
									"https://www.appservices.example/Services/UserService.svc/json/UpdateXml?APIKEY=YOUR_API_KEY");

							Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

							StringEntity se = null;

							try {
								se = new StringEntity(myxml1, HTTP.UTF_8);
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}

							se.setContentType("text/xml");
							httpPost.setHeader(HTTP.CONTENT_TYPE,
									"application/xml;charset=UTF-8");
							httpPost.setEntity(se);

							HttpResponse response = null;

							try {
								response = httpClient.execute(httpPost);
								Log.i("WCFS", response.getStatusLine()
										.toString());
							} catch (ClientProtocolException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

							

									if (response != null && response.getStatusLine().toString()
											.equals("HTTP/1.1 200 OK")) {
										Toast.makeText(getApplicationContext(),"Your Successfully UnSubscribed", Toast.LENGTH_SHORT).show();
										UnsubEmail.clearComposingText();
										UnsubEmail.setHint("Email");
									}

									}
								}else {
									// Offline users get the same dismiss-only alert as in the
									// subscribe handler.
									AlertDialog.Builder builder = new AlertDialog.Builder(Preferences.this);
									builder.setMessage("Please check your connection/signal to the internet.")
											.setNegativeButton("OK",new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog,int id) {
													dialog.cancel();
												}
											});

									AlertDialog alertDialog = builder.create();
									alertDialog.show();
								}

				}
				
				// Same pattern as checkemail, but it writes emailcheck1, so the subscribe and
				// unsubscribe forms keep separate results.
				private void checkemail1(String string) {

					Pattern pattern = Pattern.compile(".+@.+\\.[a-z]+");
					Matcher matcher = pattern.matcher(string);
					emailcheck1 = matcher.matches();

				}

			});


		} catch (Exception e1) {
			e1.printStackTrace();
		}

}
	
	 /**
	  * When this activity stops and no process of this app is foreground, the Waiter is started;
	  * if start throws, a new one replaces it.
	  */
	 @Override

		protected void onStop() {

		super.onStop();

		System.out.println("onStop");

		boolean foregroun = isAppForground();

		System.out.println("foregroun" + foregroun);

		if (!foregroun) {

		try {

		waiter.start();

		} catch (Exception e) {

		// A thread can only be started once, so use a fresh one
		Waiter waiter1 = new Waiter( 30 * 60 * 1000,Preferences.this);

		waiter1.start();

		// The field is switched to the running replacement so that onRestart interrupts that
		// instance.
		waiter = waiter1;

		}

		 }
		}
	 /**
	  * Coming back while the app is foreground interrupts the current Waiter; if the app is not
	  * foreground, it is left running.
	  */
	 @Override

		protected void onRestart() {

		super.onRestart();

		System.out.println("onStop");
		boolean foregroun = isAppForground();

		System.out.println("foregroun" + foregroun);

		if (foregroun) {

		waiter.interrupt();

		  }
		 }
	 /**
	  * Scans running processes for one with this app's uid at IMPORTANCE_FOREGROUND importance;
	  * the first match returns true, and no match returns false.
	  */
	 private boolean isAppForground() {
			ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> l = mActivityManager
					.getRunningAppProcesses();
			Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
			while (i.hasNext()) {
				ActivityManager.RunningAppProcessInfo info = i.next();
				if (info.uid == this.getApplicationInfo().uid
						&& info.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
			return false;
		}
	 /**
	  * A null value stays null and is concatenated into the XML as "null". Any other value has <,
	  * >, &, and quotes escaped, so "A&B" becomes "A&amp;B".
	  */
	 private static String xmlText(String value) {
			return value == null ? null : TextUtils.htmlEncode(value);
		}
	 /**
	  * Returns true as soon as Wi-Fi, then mobile, then the active network reports connected; each
	  * NetworkInfo can be null and is checked before use.
	  */
	 private boolean isInternetOn() {

			// get Connectivity Manager object to check connection
			ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

			// Check for network connections
			NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifiNetwork != null && wifiNetwork.isConnected()) {

				return true;

			}
			NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobileNetwork != null && mobileNetwork.isConnected()) {

				return true;

			}
			// The active-network check covers connection types other than Wi-Fi and mobile, such
			// as Ethernet.
			NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
			if (activeNetwork != null && activeNetwork.isConnected()) {

				return true;

			}

			return false;
		}

}
