/*
 * Builds a contact screen that styles itself from saved page-style preferences, looks up the
 * location's phone number and contact email from a remote XML service or a cached copy, and sends
 * the user's form to that address as an XML email request. onCreate first reads intent extras,
 * then overwrites most style fields from the "PageStyles", "Homesettings" and
 * "RestaurantName&Icon" preferences and applies colours and fonts. It calls getCompanyContactList
 * before formatting the phone number, because that call fills phoneno and ContactEmail. Submit
 * validates the fields and, if all pass, runs ProgressTask, whose val flag picks the success
 * message or a toast. onStop and onRestart start or interrupt the Waiter according to whether the
 * app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.Html;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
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
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Contact screen: it shows the business phone, styles the form from stored page styles, and posts
 * the user's subject, and the comment with the user's name, email and phone, to the email
 * service. The colours and fonts read from the intent are mostly replaced by stored settings in
 * onCreate.
 */
public class ContactUs extends Activity {
	/**
	 * Views bound in onCreate and shared with the anonymous listeners and with ProgressTask, which
	 * reads the form fields when it builds the request.
	 */
	TextView Email, PhoneNo, Header, CPhoneNo, successMessage;
	ImageView Logo,callnow;
	EditText Name, Emailid, Subject, Comment,Phoneno;
	Button SubmitBtn;
	LinearLayout progressLayout;
	/**
	 * value becomes 1 after the email service answers with status 200; ProgressTask copies it into
	 * its own val, and onPostExecute reads val.
	 */
	int count = 6, value = 0;
	int theme;
	/**
	 * Result of the most recent checkemail call; the submit handler reads it straight after
	 * calling checkemail.
	 */
	boolean emailcheck;
	/**
	 * Several of these keys double as XML element names: getCompanyContactList looks up Line1,
	 * City, State, Zip, ContactNumber1 and ContactEmail in each location element. KEY_CONTACTEMAIL
	 * and KEY_BUSINESSEMAIL hold the same string.
	 */
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_CONTACTEMAIL = "ContactEmail";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	static final String KEY_ZIP = "Zip";
	static final String KEY_PHONENO = "ContactNumber1";
	static final String KEY_BUSINESSEMAIL = "ContactEmail";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERID = "UserId";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_ID = "Id";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_APPID = "AppId";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	
	/**
	 * Used as intent extra names; onCreate then overwrites FontStyle, ButtonFontStyle and
	 * HeaderFontStyle from the stored page styles.
	 */
	static 	final String KEY_FONTSIZE="FontSize";
	static 	final String KEY_FONTSTYLE="FontStyle";
	static 	final String KEY_FONTWEIGHT="FontWeight";
	
	static 	final String KEY_BUTTONFONTSIZE="ButtonFontSize";
	static 	final String KEY_BUTTONFONTSTYLE="ButtonFontStyle";
	static 	final String KEY_BUTTONFONTWEIGHT="ButtonFontWeight";
	
	static 	final String KEY_HEADERFONTSIZE="HeaderFontSize";
	static 	final String KEY_HEADERFONTSTYLE="HeaderFontStyle";
	static 	final String KEY_HEADERFONTWEIGHT="HeaderFontWeight";
	
	
	/**
	 * phoneno and ContactEmail start as null and are set only by getCompanyContactList, from the
	 * service or from the "Contact" cache; the phone formatting and both call handlers read
	 * phoneno.
	 */
	String phoneno, ContactEmail, Line11, city1, state1, zipcode1, AppId,
			AppName, bgColor, ForeColor, HeaderTextColor, TabColor,
			BusinessEmail, ButtonTextColor,TitleVisible,LogoVisible,Locationid,CompanyId;
	
	String FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight;
	Typeface typeface1,typeface2,typeface3;
	/**
	 * Each font path is set only when the stored font name matches one of the six names handled in
	 * onCreate, and stays null otherwise.
	 */
	String fontpath1,fontpath2;
	String fontpath3;
	/**
	 * Button styling strings from "PageStyles"; ButtonOpacity must parse as a float, and the
	 * "NoShadow" value of ButtonShadowColor counts as no shadow.
	 */
	String ButtonOpacity;
	String ButtonShadowColor;
	String ButtonHighlightColor;
	/**
	 * Constructed with 30 * 60 * 1000 = 1,800,000 ms, that is 30 minutes, and this activity;
	 * onStop starts it and onRestart interrupts it.
	 */
	Waiter waiter = new Waiter(30 * 60 * 1000, this);
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contact_us);
		AnimationUtils.loadAnimation(this,R.drawable.scalablelogo);
		// The device's own number, which may be null or empty, prefills the phone field of the
		// form further down.
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String number = tm.getLine1Number();
		Intent in = getIntent();
		// Overwritten by the "Homesettings" value before it is used.
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		in.getStringExtra("CompanyName");
		in.getStringExtra("UserId");
		in.getStringExtra("FirstName");
		in.getStringExtra("LastName");
		in.getStringExtra("UserEmail");
		in.getStringExtra("EMPLOYEEUSERID");
		in.getStringExtra("EMPLOYEENAME");
		in.getStringExtra("EMPLOYEEMAILID");
		in.getStringExtra("AddressId");
		in.getStringExtra("Logo");
		in.getStringExtra("RoleName");
		BusinessEmail = in.getStringExtra("ContactEmail");
		bgColor = in.getStringExtra("bgColor");
		ForeColor = in.getStringExtra("ForeColour");
		HeaderTextColor = in.getStringExtra("HeaderTextColor");
		AppId = in.getStringExtra("AppId");
		AppName = in.getStringExtra("AppName");
		ButtonTextColor = in.getStringExtra("ButtonTextColor");
		TabColor = in.getStringExtra("TabColor");
		
		
		FontSize = in.getStringExtra(KEY_FONTSIZE);
		  FontStyle = in.getStringExtra(KEY_FONTSTYLE);
		  FontWeight = in.getStringExtra(KEY_FONTWEIGHT);
		  
		  ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
		  ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);
		  ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);
		  
		  HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
		  HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);
		  HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
		 
		
		// Backgrounds are set on the root of this view's hierarchy, so they cover the whole screen
		// rather than one layout.
		View bgColrview = (View) this.findViewById(R.id.randomViewInMainLayout);
        View rootView = bgColrview.getRootView();
        GlobalClass.getInstance();
        // Stored page styles override the values passed in the intent
        SharedPreferences PageStyles=getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
		 // Every lookup defaults to "", so the checks below treat an empty string as "not
		 // configured" and can call equalsIgnoreCase without a null check.
		 String BgImage=PageStyles.getString("PageStylesBackgroundImageUrl", "");
		 bgColor=PageStyles.getString("PageStylesBackgroundColor", "");
		 FontStyle=PageStyles.getString("PageStylesBodyFont", "");
		 ForeColor=PageStyles.getString("PageStylesBodyTextColor", "");
		 TabColor=PageStyles.getString("PageStylesButtonColor", "");
		 ButtonHighlightColor=PageStyles.getString("PageStylesButtonHighlightColor", "");
		 ButtonOpacity=PageStyles.getString("PageStylesButtonOpacity", "");
		 ButtonShadowColor=PageStyles.getString("PageStylesButtonShadowColor", "");
		 ButtonTextColor=PageStyles.getString("PageStylesButtonTextColor", "");
		 ButtonFontStyle=PageStyles.getString("PageStylesButtonTextFont", "");
		 String ShowTitle=PageStyles.getString("PageStylesShowTitle", "");
		 HeaderTextColor=PageStyles.getString("PageStylesTextColor", "");
		 String TitleBarColor=PageStyles.getString("PageStylesTitleBarColor", "");
		 HeaderFontStyle=PageStyles.getString("PageStylesTitleBarFont", "");
		 
		 // AppName, CompanyId and AppId from the intent are replaced here; AppName ends up in the
		 // header text.
		 SharedPreferences Homesettings=getSharedPreferences("Homesettings",Context.MODE_PRIVATE);
		 AppName=Homesettings.getString("AppName", "");
		 CompanyId=Homesettings.getString("CompanyId", "");
		 AppId=Homesettings.getString("AppId", "");
		 
		 // The location id, not CompanyId, is what the contact lookup sends to the service.
		 SharedPreferences locationidpref=getSharedPreferences("RestaurantName&Icon",Context.MODE_PRIVATE);
		 Locationid=locationidpref.getString("locationid","");
		 // Lets the main thread do network I/O, which both the background image download below and
		 // getCompanyContactList do synchronously during onCreate.
		 StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		 // Precedence is image URL, then bgColor, then white; if the image fails with a malformed
		 // URL or an I/O error, the exception is swallowed and no colour is applied instead.
		 if (!BgImage.equalsIgnoreCase(""))
			{
				 try 
					 {
					    // The stream is closed in the finally block even when decoding or
					    // setBackground throws.
					    InputStream is =  new URL(BgImage).openStream();				  		
					    try {
					    Drawable d = Drawable.createFromStream(is, "src" );
					    rootView.setBackground(d);
					    } finally {
					    	is.close();
					    }
					 } catch (MalformedURLException e1) {
					 		} catch (IOException e1) {
	 							} 
			}
		else if(!bgColor.equalsIgnoreCase(""))
		{
		// Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
		// IllegalArgumentException on anything else; this call sits outside the try block that
		// follows.
		rootView.setBackgroundColor(Color.parseColor(bgColor));
		}
		else
		{
		rootView.setBackgroundColor(Color.WHITE);
		}
        int i=Build.VERSION.SDK_INT;
	
		// Any exception in here, such as a bad colour string, a non-numeric opacity or a missing
		// font asset, is printed and skips every later step, including the handlers set further
		// down.
		try {
			Header = (TextView) findViewById(R.id.Header);
			TextView emailtxt = (TextView) findViewById(R.id.emailtext);
			System.out.println("USERBUSINESS MAIL " + BusinessEmail);
			ImageView backBtn = (ImageView) findViewById(R.id.tbackbtn);
			RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
			backBtn.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					finish();
				}
			});

			Logo = (ImageView) findViewById(R.id.clogo);
			// fromHtml turns "<br>" into a line break, so the header shows "Contact" on one line
			// and the app name under it.
			Header.setText(Html.fromHtml("Contact" + "<br>" + AppName));
			successMessage = (TextView) findViewById(R.id.successMessage);
			progressLayout = (LinearLayout) findViewById(R.id.progress);
			CPhoneNo = (TextView) findViewById(R.id.cphoneno);
			Email = (TextView) findViewById(R.id.cemail);
			Name = (EditText) findViewById(R.id.name);
			Emailid = (EditText) findViewById(R.id.email);
			Subject = (EditText) findViewById(R.id.subject);
			Comment = (EditText) findViewById(R.id.comments);
			Phoneno=(EditText)findViewById(R.id.phoneno);
			callnow=(ImageView)findViewById(R.id.call);
			 TableRow phonerow = (TableRow) findViewById(R.id.tableRow1);
			  TableRow Emailrow = (TableRow) findViewById(R.id.tableRow2);
			Phoneno.setText(number);
			
			SubmitBtn = (Button) findViewById(R.id.submit);
			// When TabColor is set, a non-empty ButtonTextColor is parsed too.
			if (!TabColor.equalsIgnoreCase("")) {
				if (!ButtonTextColor.equalsIgnoreCase("")) {
					SubmitBtn.setTextColor(Color.parseColor(ButtonTextColor));
				}
				// The selector's background is cast to GradientDrawable so it can be tinted with
				// TabColor; a shadow drawable, if configured, then replaces this background
				// entirely.
				SubmitBtn.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable drawable = (GradientDrawable) SubmitBtn
						.getBackground();
				drawable.setColor(Color.parseColor(TabColor));
				if (ButtonShadowColor !=null && !ButtonShadowColor.equalsIgnoreCase("") && !ButtonShadowColor.equalsIgnoreCase("NoShadow"))
				 {
					 ButtonShadow but=new ButtonShadow();
					// ButtonShadow receives the button colour and the shadow colour and returns
					// the drawable used as the new background.
					SubmitBtn.setBackgroundDrawable(but.ButtonShadow(TabColor, ButtonShadowColor));
				 }
				if (ButtonOpacity !=null && !ButtonOpacity.equalsIgnoreCase(""))
				 {
					 ButtonShadow but=new ButtonShadow();
					// The opacity string must parse as a float; a NumberFormatException lands in
					// the outer catch.
					SubmitBtn.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity)));
				 }
			}
			SubmitBtn.setOnTouchListener(new OnTouchListener() 
			{
				
				public boolean onTouch(View v, MotionEvent event) 
				{
					if (event.getAction() == MotionEvent.ACTION_DOWN) 
						{
							if (ButtonHighlightColor !=null && !ButtonHighlightColor.equalsIgnoreCase(""))
							 {
								SubmitBtn.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
								}
					
						} 
					else if (event.getAction() == MotionEvent.ACTION_UP) 
						{
						 if (!TabColor.equalsIgnoreCase("")) 
							{
									if (!ButtonTextColor.equalsIgnoreCase("")) {
										SubmitBtn.setTextColor(
																				Color.parseColor(ButtonTextColor));
									}
								SubmitBtn.setBackgroundResource(R.drawable.sample_btn_selector);
								GradientDrawable drawable = (GradientDrawable) SubmitBtn.getBackground();
								drawable.setColor(Color.parseColor(TabColor));
							}
						}
					return false;
				}
			});

			// An empty TabColor keeps the rows' and fields' default backgrounds.
			if (!TabColor.equalsIgnoreCase("")) {
			// Both rows share one drawable: a 4 px corner radius with a 2 px outline, filled and
			// stroked in TabColor.
			GradientDrawable buttonenabled = new GradientDrawable();
			buttonenabled.setColor(Color.parseColor(TabColor));
			buttonenabled.setCornerRadius(4);
			buttonenabled.setStroke(2,
					Color.parseColor(TabColor));
			phonerow.setBackgroundDrawable(buttonenabled);
			Emailrow.setBackgroundDrawable(buttonenabled);

			// Input fields get a transparent fill with only a TabColor outline, so the screen
			// background shows through them.
			GradientDrawable buttonenabled1 = new GradientDrawable();
			buttonenabled1.setColor(Color.TRANSPARENT);
			buttonenabled1.setCornerRadius(4);
			buttonenabled1.setStroke(2,
					Color.parseColor(TabColor));
			Name.setBackgroundDrawable(buttonenabled1);
			Emailid.setBackgroundDrawable(buttonenabled1);
			Subject.setBackgroundDrawable(buttonenabled1);
			Comment.setBackgroundDrawable(buttonenabled1);
			Phoneno.setBackgroundDrawable(buttonenabled1);
			}
			if (!ForeColor.equalsIgnoreCase("")) {
				emailtxt.setTextColor(Color.parseColor(ForeColor));
				Name.setTextColor(Color.parseColor(ForeColor));
				Emailid.setTextColor(Color.parseColor(ForeColor));
				Subject.setTextColor(Color.parseColor(ForeColor));
				Comment.setTextColor(Color.parseColor(ForeColor));
				Phoneno.setTextColor(Color.parseColor(ForeColor));
			}
			
			// Only "true", in any case, shows the header with the title bar colour, header font
			// and header text colour (also applied to the phone and email text); any other value,
			// including empty, hides it, paints the title bar with bgColor and colours those texts
			// with ForeColor.
			if (!ShowTitle.equalsIgnoreCase(""))
			{
				if(ShowTitle.equalsIgnoreCase("true"))
				{
					Header.setVisibility(View.VISIBLE);
					
					if (!TitleBarColor.equalsIgnoreCase(""))
					{
						
						// Two identical colours give a flat fill through the gradient drawable.
						int[] colors = { Color.parseColor(TitleBarColor) , Color.parseColor(TitleBarColor)  };
						GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, colors); 
						title.setBackgroundDrawable(cd);
					}
					
					if (!HeaderFontStyle.equalsIgnoreCase(""))
					{
						
						// A name outside these six leaves fontpath1 null, so setTypeface receives
						// null and the view keeps the default typeface; a matched name whose asset
						// file is missing makes createFromAsset throw.
						if(HeaderFontStyle.equalsIgnoreCase("Arial"))
							{
								fontpath1="fonts/arial.ttf";
							}
						else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
							{
								 fontpath1="fonts/courier new.ttf";
							}
						else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
						{
							 fontpath1="fonts/georgia regular.ttf";
						}
						else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
						{
							 fontpath1="fonts/times new roman regular.ttf";
						}
						else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
						{
							 fontpath1="fonts/Trebuchet MS.ttf";
						}
						else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
						{
							 fontpath1="fonts/verdana regular.ttf";
						}
						
						Typeface	typeface = fontpath1 != null ? Typeface.createFromAsset(getAssets(), fontpath1) : null;
						Header.setTypeface(typeface);
					}
					if (!HeaderTextColor.equalsIgnoreCase(""))
					 {
					Header.setTextColor(Color.parseColor(HeaderTextColor));
						CPhoneNo.setTextColor(Color.parseColor(HeaderTextColor));
						Email.setTextColor(Color.parseColor(HeaderTextColor));
					 }
					
				}
				else
				{
					Header.setVisibility(View.GONE);
				
					if (!bgColor.equalsIgnoreCase(""))
					{
						int[] colors = { Color.parseColor(bgColor) , Color.parseColor(bgColor)  };
						GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, colors); 
						title.setBackgroundDrawable(cd);
					}
					
					
					if (!ForeColor.equalsIgnoreCase(""))
					 {
						CPhoneNo.setTextColor(Color.parseColor(ForeColor));
						Email.setTextColor(Color.parseColor(ForeColor));
					 
					 }
					 }
				
			}
			else
			{
				Header.setVisibility(View.GONE);
				if (!bgColor.equalsIgnoreCase(""))
				{
					int[] colors = { Color.parseColor(bgColor) , Color.parseColor(bgColor)  };
					GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, colors); 
					title.setBackgroundDrawable(cd);
				}
				
				if (!ForeColor.equalsIgnoreCase(""))
				 {
						CPhoneNo.setTextColor(Color.parseColor(ForeColor));
					Email.setTextColor(Color.parseColor(ForeColor));
				
				 }
			}
			
			// The body font goes to the success message, the contact texts, the email label and
			// every input field.
			if (!FontStyle.equalsIgnoreCase(""))
			{
				
				if(FontStyle.equalsIgnoreCase("Arial"))
					{
						fontpath2="fonts/arial.ttf";
					}
				else if(FontStyle.equalsIgnoreCase("Courier New"))
					{
						 fontpath2="fonts/courier new.ttf";
					}
				else if(FontStyle.equalsIgnoreCase("Georgia"))
				{
					 fontpath2="fonts/georgia regular.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Times New Roman"))
				{
					 fontpath2="fonts/times new roman regular.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
				{
					 fontpath2="fonts/Trebuchet MS.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Verdana"))
				{
					 fontpath2="fonts/verdana regular.ttf";
				}
				
				typeface2 = fontpath2 != null ? Typeface.createFromAsset(getAssets(), fontpath2) : null;
				successMessage.setTypeface(typeface2);
				CPhoneNo.setTypeface(typeface2);
				Email.setTypeface(typeface2);
				Name.setTypeface(typeface2);
				Emailid.setTypeface(typeface2);
				Subject.setTypeface(typeface2);
				Comment.setTypeface(typeface2);
				Phoneno.setTypeface(typeface2);
				emailtxt.setTypeface(typeface2);
			
			}
			
			// Same six-way name-to-asset mapping as above, applied only to the submit button.
			if (!ButtonFontStyle.equalsIgnoreCase(""))
			{
				
				if(ButtonFontStyle.equalsIgnoreCase("Arial"))
					{
					fontpath3="fonts/arial.ttf";
					}
				else if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
					{
					 fontpath3="fonts/courier new.ttf";
					}
				else if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
					{
					 fontpath3="fonts/georgia regular.ttf";
					}
				else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
					{
					 fontpath3="fonts/times new roman regular.ttf";
					}
				else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
				{
				 fontpath3="fonts/Trebuchet MS.ttf";
				}
				else if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
				{
				 fontpath3="fonts/verdana regular.ttf";
				}
				
				typeface3 = fontpath3 != null ? Typeface.createFromAsset(getAssets(), fontpath3) : null;
				SubmitBtn.setTypeface(typeface3);
			}
			
			System.out.println("CompanyId" + CompanyId);
			// Must run before the phone formatting and the email check below, because it is what
			// sets phoneno and ContactEmail; with no network it falls back to the cached values.
			getCompanyContactList(CompanyId);
			// Both branches end with the email views hidden; a found address is only copied into
			// the Email text.
			if (ContactEmail != null && !ContactEmail.equalsIgnoreCase(""))
				{
					Email.setText(ContactEmail);
			      Email.setVisibility(View.GONE);
					emailtxt.setVisibility(View.GONE);
					Emailrow.setVisibility(View.GONE);
				}
			else
			 {
				 Email.setVisibility(View.GONE);
				 emailtxt.setVisibility(View.GONE);
				 Emailrow.setVisibility(View.GONE);
			 }
			// A number shorter than ten digits (after "+1") cannot be formatted below.
			if(phoneno==null || phoneno.replace("+1", "").length() < 10)
			{
				CPhoneNo.setText("");
			}
			else if (phoneno.contains("+1")) {
				// Format as "+1 (XXX) XXX-XXXX"
				String mobile = phoneno;
				// Assumes "+1" is the prefix; for example "+15551234567" gives "+1", "555", "123"
				// and "4567", shown as "Call Now +1 (555) 123-4567".
				StringBuilder fmtMobileNoBuilder = new StringBuilder(
						mobile.substring(0, 2));
				fmtMobileNoBuilder.append(" ").append("(")
						.append(mobile.substring(2, 5)).append(") ")
						.append(mobile.substring(5, 8)).append("-")
						.append(mobile.substring(8, 12));
				mobile = fmtMobileNoBuilder.toString();
				CPhoneNo.setText("Call Now " + mobile);
			} else {
				// A bare ten-digit number such as "5551234567" gets the prefix added in text, also
				// giving "+1 (555) 123-4567"; characters past the tenth are dropped.
				String mobile = phoneno;
				mobile = "+1 " + ("(") + mobile.substring(0, 3) + ") "
						+ mobile.substring(3, 6) + "-"
						+ mobile.substring(6, 10);
				CPhoneNo.setText("Call Now " + mobile);
			}

			// ACTION_CALL places the call directly rather than opening the dialer and needs the
			// CALL_PHONE permission; a number without "+1" is dialled with it prepended, so
			// "5551234567" becomes "tel:+15551234567".
			callnow.setOnClickListener(new OnClickListener()
			{
				public void onClick(View arg0)
				{
					if (phoneno.contains("+1")) {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:" + phoneno));
						startActivity(callIntent);
					} else {
						String mobile = "+1" + phoneno;
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:" + mobile));
						startActivity(callIntent);
					}
				}
			});
			
			// Tapping the phone row does the same as tapping the call icon.
			phonerow.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if (phoneno.contains("+1")) {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:" + phoneno));
						startActivity(callIntent);
					} else {
						String mobile = "+1" + phoneno;
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:" + mobile));
						startActivity(callIntent);
					}
				}
			});

			
			if (!TabColor.equalsIgnoreCase(""))
			{
				// A plain colour is set first; a configured shadow drawable then replaces it as
				// the background.
				SubmitBtn.setBackgroundColor(Color.parseColor(TabColor));
				if (!ButtonTextColor.equalsIgnoreCase("")) {
					SubmitBtn.setTextColor(Color.parseColor(ButtonTextColor));
				}
				if (ButtonShadowColor !=null && !ButtonShadowColor.equalsIgnoreCase("") && !ButtonShadowColor.equalsIgnoreCase("NoShadow"))
				 {
					 ButtonShadow but=new ButtonShadow();
					SubmitBtn.setBackgroundDrawable(but.ButtonShadow(TabColor, ButtonShadowColor));
				 }
				if (ButtonOpacity !=null && !ButtonOpacity.equalsIgnoreCase(""))
				 {
					 ButtonShadow but=new ButtonShadow();
					SubmitBtn.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity)));
				 }
			}
			// On press the button is painted flat in the highlight colour; on release or cancel
			// the TabColor-tinted selector is restored, and cancel is handled so a press dragged
			// off the button is also restored. Returning false lets the click listener still
			// receive the tap.
			SubmitBtn.setOnTouchListener(new OnTouchListener() {
				
				public boolean onTouch(View v, MotionEvent event) 
				{
					if (event.getAction() == MotionEvent.ACTION_DOWN) 
						{
						 if (ButtonHighlightColor !=null && !ButtonHighlightColor.equalsIgnoreCase(""))
							 {
								SubmitBtn.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
							 }
						} 
					else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) 
						{
							if (!TabColor.equalsIgnoreCase("")) 
							{
								if (!ButtonTextColor.equalsIgnoreCase("")) {
									SubmitBtn.setTextColor(Color.parseColor(ButtonTextColor));
								}
								SubmitBtn.setBackgroundResource(R.drawable.sample_btn_selector);
								GradientDrawable drawable = (GradientDrawable) SubmitBtn.getBackground();
								drawable.setColor(Color.parseColor(TabColor));
							}
					
						}
						return false;
					}
				});
			
			
			
			// Offline, only the dialog is shown and nothing is validated. Online, every empty
			// field gets its own error so all problems show at once, and the request starts only
			// if every field is filled and the email matches.
			SubmitBtn.setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {
					if (isInternetOn()) {
						if (Name.getText().toString().length() == 0) {
							Name.setError("Enter Name");
						}
						if (Emailid.getText().toString().length() == 0) {
							Emailid.setError("Enter EmailId");
						}
						if (Phoneno.getText().toString().length() == 0) {
							Phoneno.setError("Enter Phoneno");
						}
						if (Subject.getText().toString().length() == 0) {
							Subject.setError("Enter Subject");
						}
						if (Comment.getText().toString().length() == 0) {
							Comment.setError("Enter Comment");
						}

						// An empty email also fails the pattern, so its "Enter EmailId" error is
						// replaced by "Enter Valid Emailid", since setError keeps only the last
						// message.
						checkemail(Emailid.getText().toString());

						if (emailcheck == false) {
							Emailid.setError("Enter Valid Emailid");
						}

						if (Name.getText().toString().length() != 0) {
							if (emailcheck == true) {
								if (Phoneno.getText().toString().length() != 0) {
									if (Subject.getText().toString().length() != 0) {
										if (Comment.getText().toString().length() != 0) {

											// Each valid tap creates a new task; onPreExecute
											// hides the button, so a second tap cannot start
											// another one while this one runs.
											new ProgressTask().execute();
										}
									}
								}
							}
						}
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								ContactUs.this);
						builder.setMessage(
								"Please check your connection/signal to the internet.")
								.setNegativeButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												dialog.cancel();
											}
										});
						AlertDialog alertDialog = builder.create();
						alertDialog.show();
					}
				}

				private void checkemail(String string) {
					Pattern pattern;
					Matcher matcher;
					final String EMAIL_PATTERN = ".+@.+\\.[a-z]+";
					pattern = Pattern.compile(EMAIL_PATTERN);
					matcher = pattern.matcher(string);
					emailcheck = matcher.matches();
				}

			});

		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
  /**
   * The Waiter starts only if no process with this app's uid is in the foreground after this
   * activity stops; moving to another activity of the same app keeps the process in the
   * foreground, so nothing starts.
   */
  @Override
  protected void onStop()
   {
	super.onStop();
	System.out.println("onStop");
	boolean foregroun = isAppForground();
	System.out.println("foregroun" + foregroun);
	if (!foregroun)
	 {

		try
			{
			waiter.start();
			} 
		catch (Exception e)
			{
			// A finished thread cannot be restarted, so start a fresh one
			waiter = new Waiter(30 * 60 * 1000, this);
			waiter.start();

		}
	  }
	}
	
	/**
	 * Coming back while the process is in the foreground interrupts the Waiter started in onStop.
	 */
	@Override
	protected void onRestart() 
	{
		super.onRestart();
		
		System.out.println("onStop");
		boolean foregroun = isAppForground();
		System.out.println("foregroun" + foregroun);
		if (foregroun) 
		{

			waiter.interrupt();
		}
	}
	/**
	 * Scans the running processes for one with this app's uid and IMPORTANCE_FOREGROUND; it
	 * returns true on the first match and false if none matches.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			RunningAppProcessInfo info = (RunningAppProcessInfo) i.next();

			if (info.uid == this.getApplicationInfo().uid
					&& info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Online, it posts a GetLocationAddressByLocationId request for Locationid and reads the
	 * address, phone and email from each AppLocationsList element, caching them in the "Contact"
	 * preferences; offline or after any exception it reloads the cache instead. It runs on the
	 * calling thread, which is the main thread in onCreate.
	 */
	private void getCompanyContactList(String companyId) 
	{
		Intent in = getIntent();
		in.getStringExtra("KEY_COMPANYID");
		in.getStringExtra("CompanyName");
		in.getStringExtra("UserId");
		in.getStringExtra("FirstName");
		in.getStringExtra("LastName");
		in.getStringExtra("UserEmail");
		in.getStringExtra("EMPLOYEEUSERID");
		in.getStringExtra("EMPLOYEENAME");
		in.getStringExtra("EMPLOYEEMAILID");
		in.getStringExtra("AddressId");
		in.getStringExtra("Logo");
		in.getStringExtra("RoleName");
		try {
			boolean internetPresent = false;
			if (isInternetOn()) {
				internetPresent = true;
			}
			if (internetPresent) {
				XMLParser parser = new XMLParser();
				String myxml = "";
				GlobalClass.getInstance();
				// Locationid is concatenated into the XML as it is; an empty id still sends a
				// request with an empty LocationId element.
				myxml = "<GetRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<GetAction>GetLocationAddressByLocationId</GetAction><LocationId>"
						+ Locationid
						+ "</LocationId></GetRestaurantAppRequest>";

				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(
						"https://services.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_RESTAURANT_API_KEY");
				System.out.println("myxml " + myxml);
				Log.i("WCFS", httpPost.getMethod());
				StringEntity se = new StringEntity(myxml, HTTP.UTF_8);
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(se);

				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				String xml = EntityUtils.toString(response
						.getEntity());
				// getElementsByTagName searches all descendants, so location elements are found at
				// any depth of the response.
				Document doc = parser.getDomElement(xml);
				Element e1 = doc.getDocumentElement();
				NodeList nl = e1.getElementsByTagName("AppLocationsList");
				System.out.println(nl.getLength());
				// Each match overwrites the fields, so with several locations the last one wins;
				// with none, the fields stay as they were and nothing is cached.
				for (int i = 0; i < nl.getLength(); i++) {
					Element e = (Element) nl.item(i);
					
					Line11 = parser.getValue(e, KEY_LINE1).toString();
					System.out.println("LINE1 " + Line11);

					city1 = parser.getValue(e, KEY_CITY).toString();
					System.out.println("CITY " + city1);

					state1 = parser.getValue(e, KEY_STATE).toString();
					System.out.println("STATE " + state1);

					zipcode1 = parser.getValue(e, KEY_ZIP).toString();
					System.out.println("ZIP " + zipcode1);

					phoneno = parser.getValue(e, KEY_PHONENO).toString();
					System.out.println("PHONE NO " + phoneno);

					ContactEmail = parser.getValue(e,
							KEY_CONTACTEMAIL).toString();
					System.out.println("ContactEmail " + ContactEmail);
					// Cache the contact details for offline use
					SharedPreferences preferences = getSharedPreferences(
							"Contact", MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					// The style values and AppId are stored next to the contact details, and
					// commit writes them synchronously on every iteration.
					editor.putString("KEY_APPID", AppId);
					editor.putString("KEY_BGCOLOR", bgColor);
					editor.putString("KEY_FORECOLOR", ForeColor);
					editor.putString("KEY_HEADERTEXTCOLR", HeaderTextColor);
					editor.putString("KEY_LINE1", Line11);
					editor.putString("KEY_CITY", city1);
					editor.putString("KEY_STATE", state1);
					editor.putString("KEY_ZIP", zipcode1);
					editor.putString("KEY_PHONENO", phoneno);
					editor.putString("KEY_CONTACTEMAIL", ContactEmail);
					editor.commit();
				}

			} else {
				// The current field values serve as defaults, so a missing key leaves a field
				// unchanged, which is null on a first run with no cache.
				SharedPreferences preferences2 = getSharedPreferences(
						"Contact", MODE_PRIVATE);

				Line11 = preferences2.getString("KEY_LINE1", Line11);
				city1 = preferences2.getString("KEY_CITY", city1);
				state1 = preferences2.getString("KEY_STATE", state1);
				zipcode1 = preferences2.getString("KEY_ZIP", zipcode1);
				phoneno = preferences2.getString("KEY_PHONENO", phoneno);
				ContactEmail = preferences2.getString("KEY_CONTACTEMAIL",
						ContactEmail);

			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Service failure in contact");
			SharedPreferences preferences2 = getSharedPreferences("Contact",
					MODE_PRIVATE);

			Line11 = preferences2.getString("KEY_LINE1", Line11);
			city1 = preferences2.getString("KEY_CITY", city1);
			state1 = preferences2.getString("KEY_STATE", state1);
			zipcode1 = preferences2.getString("KEY_ZIP", zipcode1);
			phoneno = preferences2.getString("KEY_PHONENO", phoneno);
			ContactEmail = preferences2.getString("KEY_CONTACTEMAIL",
					ContactEmail);

		}
	}

	/**
	 * Returns true if Wi-Fi, mobile data or the active network reports a connection, checked in
	 * that order; a missing network type counts as not connected.
	 */
	private boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections
		NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			return true;
		}
		NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected()) {
			return true;
		}
		NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}

	/**
	 * Created on the UI thread by the submit handler: onPreExecute swaps the button for the
	 * progress view, doInBackground posts the email and sets val on status 200, and onPostExecute
	 * swaps them back and reports the result.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void>
	{
		Intent in = getIntent();
		String CompanyId = in.getStringExtra("KEY_COMPANYID");
		String CompanyName = in.getStringExtra("CompanyName");
		final String userId = in.getStringExtra("UserId");
		final String firstName = in.getStringExtra("FirstName");
		final String lastName = in.getStringExtra("LastName");
		final String emailid = in.getStringExtra("UserEmail");
		final String emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		final String emp_name = in.getStringExtra("EMPLOYEENAME");
		final String emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		final String useraddid = in.getStringExtra("AddressId");
		final String logo = in.getStringExtra("Logo");
		final String rolename = in.getStringExtra("RoleName");
		/**
		 * val starts at 0 for each new task and becomes 1 only after a 200 response.
		 */
		int countval = 0, val;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			SubmitBtn.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				System.out.println("Comment" + Comment.getText());
				System.out.println("Emailid:" + Emailid.getText());
				System.out.println("Subject:" + Subject.getText());
				System.out.println("USERBUSINESS MAIL " + BusinessEmail);
				System.out.println("ContactEmail " + ContactEmail);
				// The body carries the sender's name, email and phone ahead of the comment, so the
				// business can answer. Body and subject go through htmlEncode so that characters
				// like "&" and "<" cannot break the XML. ContactEmail is inserted as it is.
				String myxml = "<EmailServiceRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<Email><AttachmentId>00000000-0000-0000-0000-000000000000</AttachmentId><Body>"
						+ TextUtils.htmlEncode("Name: " + Name.getText() + "\nEmail: " + Emailid.getText()
								+ "\nPhone: " + Phoneno.getText() + "\n\n" + Comment.getText())
						+ "</Body><FromEmail>info@mail.example</FromEmail><NoteId>00000000-0000-0000-0000-000000000000</NoteId><Subject>"
						+ TextUtils.htmlEncode(Subject.getText().toString())
						+ "</Subject><ToEmail>"
						+ ContactEmail
						+ "</ToEmail></Email></EmailServiceRequest>";

				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(
						"https://services.example/Services/EmailService.svc/json/SendEmail?APIKEY=YOUR_EMAIL_API_KEY");
				Log.i("WCFS", httpPost.getMethod());
				StringEntity se = null;
				try {
					se = new StringEntity(myxml, HTTP.UTF_8);
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();

				}
				// If the UTF-8 encoding were unsupported, se would stay null and this call would
				// throw into the outer catch, leaving val at 0.
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(se);

				// If execute throws, response stays null; the status check below then throws into
				// the outer catch, val stays 0 and the failure toast appears.
				HttpResponse response = null;
				try {
					response = httpClient.execute(httpPost);
					Log.i("WCFS", response.getStatusLine().toString());

				} catch (ClientProtocolException e1) {
					e1.printStackTrace();

				} catch (IOException e1) {
					e1.printStackTrace();

				}
				// The whole status line is compared as text, so only exactly "HTTP/1.1 200 OK"
				// counts; "HTTP/1.1 202 Accepted", for example, is treated as a failure.
				if (response.getStatusLine().toString()
						.equals("HTTP/1.1 200 OK")) {
					value = 1;
					val = value;

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * Runs on the UI thread. Any failure, whatever the real cause, shows the same fixed toast
		 * text, and once shown the success message stays visible on later sends.
		 */
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressLayout.setVisibility(View.GONE);
			SubmitBtn.setVisibility(View.VISIBLE);
			if (val == 1) {
				successMessage.setVisibility(View.VISIBLE);
			} else {
				Toast.makeText(ContactUs.this.getBaseContext(),
						"HTTP/1.1 400 Bad Request", Toast.LENGTH_LONG).show();
			}

		}

	}
}
