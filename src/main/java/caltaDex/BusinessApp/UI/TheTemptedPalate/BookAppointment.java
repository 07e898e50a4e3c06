/*
 * Books an appointment as soon as the screen is created, then shows a confirmation and sends
 * notices. onCreate reads everything from the launching Intent, styles views by theme, and posts
 * the booking on the main thread. On an exact 200 OK it fills in the confirmation, mails the
 * booker and the provider when their profiles allow it, and parses the booked time in
 * setRemainder. A null User_Id marks an employee booking, otherwise a customer booking, and most
 * requests and navigations branch on it. onStop and onRestart start or interrupt a 30-minute
 * Waiter depending on whether the app is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BookAppointment extends Activity
{
	/**
	 * Booker phone numbers from the Intent. sendmailtoProvider gets emp_phoneNo for an employee
	 * booking (User_Id null) and user_phoneNo for a customer booking.
	 */
	String emp_phoneNo,user_phoneNo	;
	/**
	 * Hour (0–23) and minute of the booked start time, written by setRemainder after a successful
	 * booking.
	 */
	int hrs,min;
	/**
	 * Button that leads back to UserMenu. It is styled and wired near the end of onCreate, after
	 * all the booking requests have returned.
	 */
	Button back;

	/**
	 * Header view. It is assigned only inside the theme 7–11 branch, and the logo-visibility code
	 * that hides it runs only for those same themes.
	 */
	TextView TextView1;
	
	/**
	 * Customer identity from the Intent. FirstName and LastName also decide the greeting: when
	 * both are null, the employee name is used instead.
	 */
	String FirstName,LastName,EmailId,useraddid,EmailId1;
	/**
	 * Employee identity fields. onCreate reads the company id into a final local of the same name,
	 * which shadows this field in onCreate and in its listeners.
	 */
	String Company_Id,User_Id,EmpUser_Id,EmpEmail_Id,EmployeeName;
	/**
	 * Role, app and colour settings. The colour strings go to Color.parseColor, so any non-empty
	 * value must be in a form it accepts, such as #RRGGBB.
	 */
	String rolename,AppId,AppName, bgColor,ForeColor,HeaderTextColor;
	ImageView logo;
	
	/**
	 * Typefaces for the header, for the three body texts, and for both buttons, in that order.
	 */
	Typeface typeface1,typeface2,typeface3;
	/**
	 * Asset paths chosen from the font style names. Each stays null when the name matches none of
	 * the six known fonts, and the typeface passed on is then null. The visibility flags hold
	 * "true", "false", or "" when the extra is absent.
	 */
	String fontpath1,fontpath2,fontpath3,TitleVisible,LogoVisible;
	
	TextView Success;
	/**
	 * Theme number from Utils.onActivityCreateSetTheme. Themes 7–11 apply the colours and fonts
	 * from the Intent, and themes 1–5 get a drawable background on SDK 13 and below.
	 */
	int theme;
	
	/**
	 * Button and tab colours. They are applied to both buttons only for themes 7–11 and only when
	 * TabColor is non-empty.
	 */
	String ButtonTextColor, TabColor;
	String FontSize,FontStyle, FontWeight,ButtonFontSize,ButtonFontWeight, ButtonFontStyle;
	
	String HeaderFontSize,HeaderFontStyle,HeaderFontWeight;
	
	/**
	 * These keys serve both as Intent extra names and as XML tag names. Several share a value:
	 * KEY_EMAIL and KEY_USEREMAIL are both "UserEmail", KEY_USERADDRID and KEY_ADDRESSID are both
	 * "AddressId", KEY_EPROVIDERID and KEY_USERID are both "UserId", and KEY_PHONENO and
	 * KEY_PROVIDERNO are both "PhoneNo". Putting either key of a pair writes the same extra.
	 */
	static final String KEY_APPID="AppId";
	static final String KEY_NAME="Name";
	/**
	 * Tag in each user profile entry. The value "true" makes onCreate mail the booker.
	 */
	static final String KEY_SUBSCRIPTION="Subscription";
	/**
	 * Tags in the message service replies, read by sendmailtoUser and sendmailtoProvider to get
	 * the mail text.
	 */
	static final String KEY_BODY="UserAppointmentBookingResult";
	static final String KEY_BODY1="AppointmentforProviderResult";
	static final String KEY_EMAIL="UserEmail";
	/**
	 * Tag in each provider entry that holds the address the provider notice is sent to.
	 */
	static final String KEY_PROVIDEREMAIL="Email";
	static final String KEY_USEREMAIL="UserEmail";
	static final String KEY_USERADDRID="AddressId";
	static final String KEY_ADDRESSID="AddressId";
	static final String KEY_USERID="UserId";
	static final String KEY_ROLENAME="RoleName";
	static final String KEY_CITY="City";
	static final String KEY_STATE="State";
	static final String KEY_ZIP="Zip";
	static final String KEY_LINE1="Line1";
	static final String KEY_LINE2="Line2";
	
	static final String KEY_FIRSTNAME="FirstName";
	static final String KEY_LASTNAME="LastName";

	static final String KEY_COMPANYLOGO="Logo";
	static final String KEY_COMPANYNAME="CompanyName";
	static final String KEY_PHONENO="PhoneNo";
	/**
	 * Same value as KEY_USERID, so User_Id is read from the "UserId" extra.
	 */
	static final String KEY_EPROVIDERID="UserId";
	/**
	 * Provider_Id is read from the "EmployeeId" extra. It is sent as ProviderId in the booking and
	 * as UserId in the provider lookup.
	 */
	static final String KEY_PROVIDERID="EmployeeId";
	static final String KEY_PROVIDERNO="PhoneNo";
	static final String KEY_INTERVAL="Interval";
	static final String KEY_TIMESTART="TimeStart";
	static final String KEY_VISITREASON="VisitReason";
	static final String KEY_IMAGE ="Image";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_BGCOLOR="bgColor";
	
	/**
	 * The value is spelled "ForeColour". Whatever starts this screen must use the same spelling,
	 * or ForeColor is null.
	 */
	static final String KEY_FORECOLOR="ForeColour";
	static final String KEY_HEADERTEXTCOLR="HeaderTextColor";
	static final String KEY_BUTTONTEXTCOLOR="ButtonTextColor";
	static final String KEY_TABCOLOR="TabColor";
	/**
	 * Tag in each provider entry. The value "true" makes onCreate mail the provider.
	 */
	static final String KEY_PROVIDERSUBSCRIPTION="AppointmentMail";

	static final String KEY_FONTSIZE="FontSize";
	static final String KEY_FONTSTYLE="FontStyle";
	static final String KEY_FONTWEIGHT="FontWeight";
	static final String KEY_BUTTONFONTSIZE="ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE="ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT="ButtonFontWeight";
	
	
	static final String KEY_HEADERFONTSIZE="HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE="HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT="HeaderFontWeight";
	
	/**
	 * Constructed with 1000*60*30 = 1,800,000 ms, which is 30 minutes, and with this activity.
	 * onStop starts it when the app has left the foreground, and onRestart interrupts it when the
	 * app is back.
	 */
	Waiter waiter=new Waiter((1000*60*30),this);
	
	/**
	 * Does all the work of the screen in one pass: read extras, style the views, book, confirm,
	 * notify, and then wire the back button. The HTTP calls made directly here block the main
	 * thread until they return.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appbooked_success);
		// Loaded once and captured by the logo listeners, which replay it on each tap.
		final Animation logoAnimation = AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		// On API levels above 9, the thread policy is opened with permitAll so the blocking HTTP
		// calls below may run on the main thread. For apps targeting API 11 or later, the default
		// policy throws NetworkOnMainThreadException for such calls.
		if (android.os.Build.VERSION.SDK_INT > 9) 
	    {
	        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        StrictMode.setThreadPolicy(policy);
	    }
	         
		Intent in=getIntent();
		// Values captured by the anonymous listeners are kept in final locals rather than in
		// fields.
		final String Provider_Id=in.getStringExtra(KEY_PROVIDERID);
		final String Company_Id=in.getStringExtra("KEY_COMPANYID");
        
		// A null User_Id means an employee is making the booking, using EmpUser_Id and the related
		// extras. Otherwise it is a customer booking. The request bodies, greeting, mails and
		// navigation all branch on this.
		User_Id=in.getStringExtra(KEY_EPROVIDERID);
        FirstName=in.getStringExtra(KEY_FIRSTNAME);
        LastName=in.getStringExtra(KEY_LASTNAME);
        // Start time string. setRemainder expects the form "h:mm AM" or "h:mm PM", and the
        // confirmation shows it unchanged.
        final String TimeStart=in.getStringExtra(KEY_TIMESTART);
        EmailId=in.getStringExtra(KEY_USEREMAIL);
        EmployeeName=in.getStringExtra("EMPLOYEENAME");
        EmpUser_Id=in.getStringExtra("EMPLOYEEUSERID");
        EmpEmail_Id=in.getStringExtra("EMPLOYEEMAILID");
        final String EmpAddr_Id=in.getStringExtra("EMPLOYEEADDRID");
        // Base64 company logo. It is decoded with Base64.DEFAULT wherever the logo is shown, and
        // it is forwarded unchanged to UserMenu.
        final String logo1=in.getStringExtra(KEY_COMPANYLOGO);
        final String BookDate=in.getStringExtra("BOOKEDDATE");
        final String Provider_Name=in.getStringExtra(KEY_NAME);
        final String Company_Name=in.getStringExtra(KEY_COMPANYNAME);
        final String Provider_City=in.getStringExtra(KEY_CITY);
        final String Provider_State=in.getStringExtra(KEY_STATE);
        final String Provider_Line1=in.getStringExtra(KEY_LINE1);
        final String Provider_Line2=in.getStringExtra(KEY_LINE2);
        final String Provider_ZipCode=in.getStringExtra(KEY_ZIP);
        // Read under "WORKDAYS" and "SPECALITIES". The back button forwards them under "WORKDAYS"
        // and "SPECIALITIES".
        final String workingdays=in.getStringExtra("WORKDAYS");
        final String specialities=in.getStringExtra("SPECALITIES");
        
        final String visitReason=in.getStringExtra(KEY_VISITREASON);
        // End time and provider image. A null image selects the bundled placeholder picture.
        final String endtime=in.getStringExtra("KEY_ENDTIME");
        final String image_code=in.getStringExtra(KEY_IMAGE);
        useraddid=in.getStringExtra(KEY_USERADDRID);
        rolename=in.getStringExtra("RoleName");
        AppId=in.getStringExtra(KEY_APPID);
		bgColor=in.getStringExtra(KEY_BGCOLOR);
		ForeColor=in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor=in.getStringExtra(KEY_HEADERTEXTCOLR);
		AppName=in.getStringExtra(KEY_APPNAME);
	    ButtonTextColor=in.getStringExtra(KEY_BUTTONTEXTCOLOR);
	    TabColor=in.getStringExtra(KEY_TABCOLOR);
	    FontSize=in.getStringExtra(KEY_FONTSIZE);
	    FontStyle=in.getStringExtra(KEY_FONTSTYLE);
	    FontWeight=in.getStringExtra(KEY_FONTWEIGHT);
	    ButtonFontSize=in.getStringExtra(KEY_BUTTONFONTSIZE);
	    ButtonFontStyle=in.getStringExtra(KEY_BUTTONFONTSTYLE);
	    ButtonFontWeight=in.getStringExtra(KEY_BUTTONFONTWEIGHT);
	    HeaderFontSize=in.getStringExtra(KEY_HEADERFONTSIZE);
	    HeaderFontStyle=in.getStringExtra(KEY_HEADERFONTSTYLE);
	    HeaderFontWeight=in.getStringExtra(KEY_HEADERFONTWEIGHT);
	    // Must run before the theme checks below, because they read theme.
	    theme = Utils.onActivityCreateSetTheme(this);
	    // Read with an empty default, so a missing flag is "" and matches none of the visibility
	    // cases.
	    LogoVisible = in.getExtras().getString("LogoVisible", "");
	    TitleVisible = in.getExtras().getString("TitleVisible", "");
	    
	    System.out.println("TabColor"+TabColor);
	    
	    // Booker phone numbers, passed on to the provider notice.
	    emp_phoneNo=in.getStringExtra("EMPLOYEEPHONENO");
	    user_phoneNo=in.getStringExtra("USERPHONENO");
	    
       final String Provider_PhoneNo=in.getStringExtra(KEY_PHONENO);
       
       // Backgrounds are set on the root of the view hierarchy, so they cover all the window
       // content rather than one child view.
       View bgColrview = findViewById(R.id.randomViewInMainLayout);
		View root = bgColrview.getRootView();
		
		back=(Button)findViewById(R.id.back);
		
		// Themes 7–11 take colours and fonts from the Intent. Here bgColor, HeaderTextColor,
		// ForeColor, HeaderFontStyle and FontStyle must be non-null. An empty value keeps the
		// layout's setting, except the background, which falls back to white. These lines run
		// before the try below, so a failure here does not reach the ExceptionClass handler.
		if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
		{
			if(!bgColor.equalsIgnoreCase(""))
			{
				root.setBackgroundColor(Color.parseColor(bgColor));
			}
			else
			{
				root.setBackgroundColor(Color.WHITE);
			}
	    	// TextView1 is a field because the logo-visibility code later hides it. textView11 to
	    	// textView13 get the body colour and font.
	    	TextView1=(TextView)findViewById(R.id.AppDetails);
			final TextView TextView2 = (TextView)findViewById(R.id.textView11);
			final TextView TextView3 = (TextView)findViewById(R.id.textView12);
			final TextView TextView4 = (TextView)findViewById(R.id.textView13);
			
			if(!HeaderTextColor.equalsIgnoreCase(""))
	    	{
			
					TextView1.setTextColor(Color.parseColor(HeaderTextColor));
	    	}
			
	    	if(!ForeColor.equalsIgnoreCase(""))
	    	{
	    		TextView2.setTextColor(Color.parseColor(ForeColor));
	    		TextView3.setTextColor(Color.parseColor(ForeColor));
	    		TextView4.setTextColor(Color.parseColor(ForeColor));
	    	}
	    	// Case-insensitive match on six font names; for example, "verdana" selects
	    	// fonts/verdana regular.ttf. Any other name leaves fontpath1 null, and the header gets
	    	// a null typeface.
	    	if(!HeaderFontStyle.equalsIgnoreCase(""))
	    	{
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
	    		 typeface1=fontpath1 == null ? null : Typeface.createFromAsset(getAssets(), fontpath1);
	     		   TextView1.setTypeface(typeface1);
	    	}
	    	// The same six-name mapping, for the body texts. The chosen typeface goes to all three
	    	// body views.
	    	if(!FontStyle.equalsIgnoreCase(""))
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
	    		 typeface2=fontpath2 == null ? null : Typeface.createFromAsset(getAssets(), fontpath2);
	     		   TextView2.setTypeface(typeface2);
	     		  TextView3.setTypeface(typeface2);
	     		  TextView4.setTypeface(typeface2);
	    	}
		}
		
		// Drawable backgrounds for themes 1–5 on SDK 13 and below; themes 2 and 3 both use the
		// white drawable. On newer SDKs, or for other themes, the background is whatever the
		// layout or the themed branch above set.
		int sdkVersion = Build.VERSION.SDK_INT;
        if(sdkVersion <= 13 && theme==1)
        {
        	root.setBackgroundResource(R.drawable.iconview_theme);	  
        }
        else if(sdkVersion <= 13 && theme==2)
        {
        	root.setBackgroundResource(R.drawable.white);	    
        }
        else if(sdkVersion <= 13 && theme==3)
        {
        	root.setBackgroundResource(R.drawable.white);	    
        }
        else if(sdkVersion <= 13 && theme==4)
        {
        	root.setBackgroundResource(R.drawable.theme3);	    
        }
        else if(sdkVersion <= 13 && theme==5)
        {
        	root.setBackgroundResource(R.drawable.themetile);	    
        }
		
		
		// Everything from here to the end of onCreate runs under one catch. Any exception not
		// handled inside, such as a null booking response, ends in ExceptionClass.
		try {
			System.out.println("Pro Details USER ID:+"+User_Id);
			// apbbackbtn only finishes this activity, which returns to whatever is below it. The
			// back field (R.id.back) opens UserMenu instead.
			Button backbtn=(Button)findViewById(R.id.apbbackbtn);
			// Button colours and fonts, for themes 7–11 only. TabColor and ButtonFontStyle must be
			// non-null there.
			if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
			{
			if(!TabColor.equalsIgnoreCase(""))
	    	{
				
				backbtn.setBackgroundColor(Color.parseColor(TabColor));
				// ButtonTextColor, when set, is parsed whenever TabColor is set.
				if(ButtonTextColor!=null && !ButtonTextColor.equalsIgnoreCase(""))
				{
					backbtn.setTextColor(Color.parseColor(ButtonTextColor));
				}
				
	    	}
			
			// The same six-name font mapping, applied to both buttons so they match.
			if(!ButtonFontStyle.equalsIgnoreCase(""))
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
	    		 typeface3=fontpath3 == null ? null : Typeface.createFromAsset(getAssets(), fontpath3);
	    		   backbtn.setTypeface(typeface3);
	    		   back.setTypeface(typeface3);

			}
			}
				
			backbtn.setOnClickListener(new OnClickListener() {
  				public void onClick(View v) 
  				{
  					finish();
  				}
  			});
			
			// Logo display and tap handling. For themes 7–11, the visibility flags choose among
			// four cases. For every other theme, the logo is decoded and made tappable.
			logo=(ImageView)findViewById(R.id.apblogo);
			if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
	    	{
				// Both flags are "true": show the decoded logo and keep the header.
				if(LogoVisible.equalsIgnoreCase("true") && TitleVisible.equalsIgnoreCase("true"))
				{
					// decodeByteArray returns null when the bytes are not a decodable image, and
					// the view then keeps its layout drawable.
					byte[] decodedString1 = Base64.decode(logo1, Base64.DEFAULT);
			        Bitmap bmp1=BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
			        if(bmp1!=null)
			        {
			        	logo.setImageBitmap(bmp1);
			        }
			        // A tap plays the animation and then opens UserMenu. It sends employee extras
			        // when only EmpUser_Id is set and customer extras when only User_Id is set.
			        // When both ids are set, or both are null, only the animation runs.
			        logo.setOnClickListener(new OnClickListener() {

			            @Override
			            public void onClick(View v) {
			            	logo.startAnimation(logoAnimation);
			        	if(User_Id==null && EmpUser_Id!=null)
			    		{
			    			// The employee extras use literal keys equal to the KEY_ constants'
			    			// values; for example, "Logo" matches KEY_COMPANYLOGO, so UserMenu
			    			// reads both cases the same way.
			    			Intent in = new Intent(getApplicationContext(), UserMenu.class);
			    			in.putExtra("EMPLOYEEUSERID", EmpUser_Id);
			    			in.putExtra("EMPLOYEEMAILID", EmpEmail_Id);
			    			in.putExtra("EMPLOYEENAME", EmployeeName);
			    			in.putExtra("EMPLOYEEADDRID", EmpAddr_Id);
			    			in.putExtra("Logo",logo1);
			    			in.putExtra("CompanyName",Company_Name);
			    			in.putExtra("KEY_COMPANYID",Company_Id);
			      			in.putExtra("AppId", AppId);
			      			in.putExtra("bgColor", bgColor);
			    			in.putExtra("ForeColour", ForeColor);
			    			in.putExtra("HeaderTextColor",HeaderTextColor);
			    			in.putExtra("FontSize", FontSize);
			    			in.putExtra("FontStyle", FontStyle);
			    			in.putExtra("FontWeight",FontWeight);
			    			in.putExtra("ButtonFontSize", ButtonFontSize);
							in.putExtra("ButtonFontStyle", ButtonFontStyle);
							in.putExtra("ButtonFontWeight", ButtonFontWeight);
							in.putExtra("HeaderFontSize", HeaderFontSize);
							in.putExtra("HeaderFontStyle", HeaderFontStyle);
							in.putExtra("HeaderFontWeight", HeaderFontWeight);
					        startActivity(in);
			    		}
			    		else if(User_Id!=null && EmpUser_Id==null)
	    					{
			    				Intent in = new Intent(getApplicationContext(), UserMenu.class);
				    			in.putExtra(KEY_USERID, User_Id);
				    			in.putExtra(KEY_FIRSTNAME, FirstName);
				    			in.putExtra(KEY_LASTNAME, LastName);
				    			in.putExtra(KEY_USERADDRID,useraddid);
				    			in.putExtra("Logo", logo1);
				    			in.putExtra(KEY_COMPANYNAME,Company_Name);
				    			in.putExtra("KEY_COMPANYID",Company_Id);
				    			in.putExtra(KEY_APPID, AppId);
				    			in.putExtra(KEY_BGCOLOR, bgColor);
				    			in.putExtra(KEY_EMAIL, EmailId);
				    			in.putExtra(KEY_FORECOLOR, ForeColor);
				    			in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
				    			in.putExtra("FontSize", FontSize);
				    			in.putExtra("FontStyle", FontStyle);
				    			in.putExtra("FontWeight",FontWeight);
				    			in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight", ButtonFontWeight);
								in.putExtra("HeaderFontSize", HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight", HeaderFontWeight);
					            startActivity(in);
	    					}
	    					else if(User_Id==null)
	    					{
	    						
				        }
			           }
			        });
				}
				else if(LogoVisible.equals("true"))
				{
					// Logo only, where the flag is compared case-sensitively, unlike in the first
					// case. The header is hidden, and the logo gets the same tap handling as
					// above.
					TextView1.setVisibility(View.GONE);
					byte[] decodedString1 = Base64.decode(logo1, Base64.DEFAULT);
			        Bitmap bmp1=BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
			        if(bmp1!=null)
			        {
			        	logo.setImageBitmap(bmp1);
			        }
			        logo.setOnClickListener(new OnClickListener() {

			            @Override
			            public void onClick(View v) {
			            	logo.startAnimation(logoAnimation);
			        	if(User_Id==null && EmpUser_Id!=null)
			    		{
			    			Intent in = new Intent(getApplicationContext(), UserMenu.class);
			    			in.putExtra("EMPLOYEEUSERID", EmpUser_Id);
			    			in.putExtra("EMPLOYEEMAILID", EmpEmail_Id);
			    			in.putExtra("EMPLOYEENAME", EmployeeName);
			    			in.putExtra("EMPLOYEEADDRID", EmpAddr_Id);
			    			in.putExtra("Logo",logo1);
			    			in.putExtra("CompanyName",Company_Name);
			    			in.putExtra("KEY_COMPANYID",Company_Id);
			      			in.putExtra("AppId", AppId);
			      			in.putExtra("bgColor", bgColor);
			    			in.putExtra("ForeColour", ForeColor);
			    			in.putExtra("HeaderTextColor",HeaderTextColor);
			    			in.putExtra("FontSize", FontSize);
			    			in.putExtra("FontStyle", FontStyle);
			    			in.putExtra("FontWeight",FontWeight);
			    			in.putExtra("ButtonFontSize", ButtonFontSize);
							in.putExtra("ButtonFontStyle", ButtonFontStyle);
							in.putExtra("ButtonFontWeight", ButtonFontWeight);
							in.putExtra("HeaderFontSize", HeaderFontSize);
							in.putExtra("HeaderFontStyle", HeaderFontStyle);
							in.putExtra("HeaderFontWeight", HeaderFontWeight);
					        startActivity(in);
			    		}
			    		else if(User_Id!=null && EmpUser_Id==null)
	    					{
			    				Intent in = new Intent(getApplicationContext(), UserMenu.class);
				    			in.putExtra(KEY_USERID, User_Id);
				    			in.putExtra(KEY_FIRSTNAME, FirstName);
				    			in.putExtra(KEY_LASTNAME, LastName);
				    			in.putExtra(KEY_USERADDRID,useraddid);
				    			in.putExtra("Logo", logo1);
				    			in.putExtra(KEY_COMPANYNAME,Company_Name);
				    			in.putExtra("KEY_COMPANYID",Company_Id);
				    			in.putExtra(KEY_APPID, AppId);
				    			in.putExtra(KEY_BGCOLOR, bgColor);
				    			in.putExtra(KEY_EMAIL, EmailId);
				    			in.putExtra(KEY_FORECOLOR, ForeColor);
				    			in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
				    			in.putExtra("FontSize", FontSize);
				    			in.putExtra("FontStyle", FontStyle);
				    			in.putExtra("FontWeight",FontWeight);
				    			in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight", ButtonFontWeight);
								in.putExtra("HeaderFontSize", HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight", HeaderFontWeight);
					            startActivity(in);
	    					}
	    					else if(User_Id==null)
	    					{
	    						
				        }
			           }
			        });
					
				}
				else if(TitleVisible.equalsIgnoreCase("true"))
				{
					// Title only: the logo view is removed from the layout, and no tap handler is
					// set.
					logo.setVisibility(View.GONE);
				}
				else if(LogoVisible.equalsIgnoreCase("false") && TitleVisible.equalsIgnoreCase("false"))
				{
					// Both flags are "false": hide the logo and the header. Any other combination,
					// such as both flags absent, changes neither view and sets no tap handler.
					logo.setVisibility(View.GONE);
					TextView1.setVisibility(View.GONE);
				}
	    	}
			else
			{
			// Themes other than 7–11 ignore the visibility flags and show the logo.
			byte[] decodedString1 = Base64.decode(logo1, Base64.DEFAULT);
	        Bitmap bmp1=BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
	        if(bmp1!=null)
	        {
	        	logo.setImageBitmap(bmp1);
	        }
	        logo.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	            	logo.startAnimation(logoAnimation);
	        	if(User_Id==null && EmpUser_Id!=null)
	    		{
	    			Intent in = new Intent(getApplicationContext(), UserMenu.class);
	    			in.putExtra("EMPLOYEEUSERID", EmpUser_Id);
	    			in.putExtra("EMPLOYEEMAILID", EmpEmail_Id);
	    			in.putExtra("EMPLOYEENAME", EmployeeName);
	    			in.putExtra("EMPLOYEEADDRID", EmpAddr_Id);
	    			in.putExtra("Logo",logo1);
	    			in.putExtra("CompanyName",Company_Name);
	    			in.putExtra("KEY_COMPANYID",Company_Id);
	      			in.putExtra("AppId", AppId);
	      			in.putExtra("bgColor", bgColor);
	    			in.putExtra("ForeColour", ForeColor);
	    			in.putExtra("HeaderTextColor",HeaderTextColor);
	    			in.putExtra("FontSize", FontSize);
	    			in.putExtra("FontStyle", FontStyle);
	    			in.putExtra("FontWeight",FontWeight);
	    			in.putExtra("ButtonFontSize", ButtonFontSize);
					in.putExtra("ButtonFontStyle", ButtonFontStyle);
					in.putExtra("ButtonFontWeight", ButtonFontWeight);
					in.putExtra("HeaderFontSize", HeaderFontSize);
					in.putExtra("HeaderFontStyle", HeaderFontStyle);
					in.putExtra("HeaderFontWeight", HeaderFontWeight);
			        startActivity(in);
	    		}
	    		else if(User_Id!=null && EmpUser_Id==null)
    					{
		    				Intent in = new Intent(getApplicationContext(), UserMenu.class);
			    			in.putExtra(KEY_USERID, User_Id);
			    			in.putExtra(KEY_FIRSTNAME, FirstName);
			    			in.putExtra(KEY_LASTNAME, LastName);
			    			in.putExtra(KEY_USERADDRID,useraddid);
			    			in.putExtra("Logo", logo1);
			    			in.putExtra(KEY_COMPANYNAME,Company_Name);
			    			in.putExtra("KEY_COMPANYID",Company_Id);
			    			in.putExtra(KEY_APPID, AppId);
			    			in.putExtra(KEY_BGCOLOR, bgColor);
			    			in.putExtra(KEY_EMAIL, EmailId);
			    			in.putExtra(KEY_FORECOLOR, ForeColor);
			    			in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
			    			in.putExtra("FontSize", FontSize);
			    			in.putExtra("FontStyle", FontStyle);
			    			in.putExtra("FontWeight",FontWeight);
			    			in.putExtra("ButtonFontSize", ButtonFontSize);
							in.putExtra("ButtonFontStyle", ButtonFontStyle);
							in.putExtra("ButtonFontWeight", ButtonFontWeight);
							in.putExtra("HeaderFontSize", HeaderFontSize);
							in.putExtra("HeaderFontStyle", HeaderFontStyle);
							in.putExtra("HeaderFontWeight", HeaderFontWeight);
				            startActivity(in);
    					}
    					else if(User_Id==null)
    					{
    						
    						
	        }
           }
        });
			}
	        
	        // inSampleSize 2 decodes at half width and half height, which is a quarter of the
	        // pixels; a 400×300 image becomes 200×150. A null image_code shows the bundled
	        // placeholder instead.
	        ImageView providerImage = (ImageView) findViewById(R.id.providerImage3);
	         if(image_code!=null)
	        {
		    byte[] decodedString = Base64.decode(image_code, Base64.DEFAULT);
			 Options bounds = new Options();
		     bounds.inSampleSize = 2;
	         Bitmap bmp=BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, bounds);
	         providerImage.setImageBitmap(bmp);   
	         providerImage.setAdjustViewBounds(true);
	        }
	        else
	        {
	        providerImage.setImageResource(R.drawable.provider_pic1);
	        }
	       
	            
			// Today's date as month/day/four-digit year. It is only printed; the booking uses
			// BookDate from the Intent.
			final Calendar cal = Calendar.getInstance();
	     	SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	     	final String currentDate=sdf.format(cal.getTime());
	        System.out.println(currentDate);
	        System.out.println("EMPLOYEE NAME "+EmployeeName);
	        System.out.println("EMPOLYEE ID "+EmpUser_Id);
	        System.out.println("EMPLOYEE MAIL "+EmpEmail_Id);
	        System.out.println("USER ID "+User_Id);
	        System.out.println("CID "+Company_Id);
	        System.out.println("BookDate "+BookDate);
	        
	    
			System.out.println("Provider_Id "+Provider_Id);
			System.out.println("visitReason "+visitReason);
			System.out.println("TimeStart "+TimeStart);
			
			// Request body for the booking. An employee booking uses EmpUser_Id as both
			// CreatedUser and UserId, and puts EmployeeName in FirstName with an empty LastName. A
			// customer booking uses User_Id and both names. escapeXml keeps &, < and quotes in
			// values from breaking the XML, and a null value becomes the text "null" through
			// concatenation.
			final String myxml;
			if(User_Id==null)
			{
				myxml="<InsertAppointmentRequest  xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><InsertAction>InsertAppointment</InsertAction><appointment><CreatedUser>"+escapeXml(EmpUser_Id)+"</CreatedUser><CompanyId>"+escapeXml(Company_Id)+"</CompanyId><Date>"+escapeXml(BookDate)+"</Date><ProviderId>"+escapeXml(Provider_Id)+"</ProviderId><Reason>"+escapeXml(visitReason)+"</Reason><TimeEnd>"+escapeXml(endtime)+"</TimeEnd><TimeStart>"+escapeXml(TimeStart)+"</TimeStart><User><DOB></DOB><FirstName>"+escapeXml(EmployeeName)+"</FirstName><Gender></Gender><LastName></LastName></User><UserId>"+escapeXml(EmpUser_Id)+"</UserId></appointment></InsertAppointmentRequest>";
			}
			else
			{
				myxml="<InsertAppointmentRequest  xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><InsertAction>InsertAppointment</InsertAction><appointment><CreatedUser>"+escapeXml(User_Id)+"</CreatedUser><CompanyId>"+escapeXml(Company_Id)+"</CompanyId><Date>"+escapeXml(BookDate)+"</Date><ProviderId>"+escapeXml(Provider_Id)+"</ProviderId><Reason>"+escapeXml(visitReason)+"</Reason><TimeEnd>"+escapeXml(endtime)+"</TimeEnd><TimeStart>"+escapeXml(TimeStart)+"</TimeStart><User><DOB></DOB><FirstName>"+escapeXml(FirstName)+"</FirstName><Gender></Gender><LastName>"+escapeXml(LastName)+"</LastName></User><UserId>"+escapeXml(User_Id)+"</UserId></appointment></InsertAppointmentRequest>";
			}
			// Booking call: a fresh client makes a blocking POST, and only the status line of the
			// reply is checked. The reply body is never read.
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("https://api.appointments.example/Services/Appointmentservice.svc/json/PostXml?APIKEY=API_KEY_APPOINTMENT");
			 
		    Log.i("WCFS", httpPost.getURI().getPath());
		    
		    StringEntity se = null;
			try {
				se = new StringEntity(myxml,HTTP.UTF_8);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		    // The Content-Type header set next is the one sent. HttpClient adds the entity's own
		    // content type only when the request has no such header.
		    se.setContentType("text/xml");
		    httpPost.setHeader(HTTP.CONTENT_TYPE,"application/xml"+ ";charset=UTF-8");
		    httpPost.setEntity(se);
		    HttpResponse response = null;
		    
		    try {
		    	// Network or protocol failures are printed and leave response null.
		    	response = httpClient.execute(httpPost);
		    	Log.i("WCFS",response.getStatusLine().toString());
			} catch (ClientProtocolException e) 
		    {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		    
		    // Shutting the client down frees the connection. The status line can still be read
		    // because it has already been received.
		    httpClient.getConnectionManager().shutdown();
		    // Success needs an exact string match. "HTTP/1.1 200 OK" passes, while "HTTP/1.1 201
		    // Created", or a 200 with another reason phrase, leads to the failure toast. A null
		    // response throws here and is caught by the outer handler.
		    if(response.getStatusLine().toString().equals("HTTP/1.1 200 OK"))
		    {
		            // The confirmation shows values from the Intent, not from the service reply.
		            // The displayed texts are then reused as inputs to the mails and to
		            // setRemainder.
		            TextView Providername=(TextView)findViewById(R.id.pname);
		            TextView CompanyName=(TextView)findViewById(R.id.cnames);
		            TextView AppointmentDate=(TextView)findViewById(R.id.appDate);
		            TextView AppointmentTime=(TextView)findViewById(R.id.appTime);
		            TextView ProviderCity=(TextView)findViewById(R.id.appcity);
		            TextView AddressLine1=(TextView)findViewById(R.id.appLine1);
		            TextView Addressline2=(TextView)findViewById(R.id.appLine2);
		            
		            TextView MessageName=(TextView)findViewById(R.id.dearname);
		            TextView Message=(TextView)findViewById(R.id.dearmsg);
		            
		          
		            Providername.setText(Provider_Name);
		            CompanyName.setText(Company_Name);
		            AppointmentDate.setText(BookDate);
		            AppointmentTime.setText(TimeStart);
		            ProviderCity.setText(Provider_City);
		            AddressLine1.setText(Provider_Line1);
		            Addressline2.setText(Provider_Line2);
		            
		            // Themes 7–11: the header colour goes on all detail fields and the greeting,
		            // and the fore colour goes on the message.
		            if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
		       	 	{
		            if(!HeaderTextColor.equalsIgnoreCase(""))
		       	    {
		       				Providername.setTextColor(Color.parseColor(HeaderTextColor));
		       				CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
		       				AppointmentDate.setTextColor(Color.parseColor(HeaderTextColor));
		       				AppointmentTime.setTextColor(Color.parseColor(HeaderTextColor));
		       				ProviderCity.setTextColor(Color.parseColor(HeaderTextColor));
		       				AddressLine1.setTextColor(Color.parseColor(HeaderTextColor));
		       				Addressline2.setTextColor(Color.parseColor(HeaderTextColor));
		       				MessageName.setTextColor(Color.parseColor(HeaderTextColor));
		       				
		       	    }
		            if(!ForeColor.equalsIgnoreCase(""))
			    	{
		            	
		            	Message.setTextColor(Color.parseColor(ForeColor));
	   				}
		            }
		      // An empty second address line hides both its label and its value.
		      if(Addressline2.getText().equals(""))
		      {
		    	  TextView line2 = (TextView)findViewById(R.id.line2);
		    	  line2.setVisibility(View.GONE);
		    	  Addressline2.setVisibility(View.GONE);
		      }
		      System.out.println("EMPLOYEE NAME2 "+EmployeeName);
		        // When both names are null, the employee name is used. Otherwise the two names are
		        // joined, so a customer with only FirstName "Sam" gets "Dear Sam null".
		        if(FirstName==null && LastName==null)
		    		{
		    			MessageName.setText("Dear "+EmployeeName);
			            Message.setText("Your Appointment was successfully booked");
		    		}
		    		else
		    		{
		    			MessageName.setText("Dear "+FirstName+" "+LastName);
			            Message.setText("Your Appointment was successfully booked");
		    		}
		        
		      /*-----------------------mail by appointmentDate, Appointment time, providername--------------------------*/
		        XMLParser parser1 = new XMLParser();
		        
		        // Looks up the booker's profile by the same id used for the booking. The reply
		        // decides whether the booker is mailed.
		        String myxml1;
		    	if(User_Id==null)
		    	{
		    		 myxml1="<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>UserDataSelectByUserId</GetAction><UserId>"+escapeXml(EmpUser_Id)+"</UserId></GetUserRequest>";
		    	}
		    	else
		    	{
		    		myxml1="<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>UserDataSelectByUserId</GetAction><UserId>"+escapeXml(User_Id)+"</UserId></GetUserRequest>";
		    	}
		    	// Same request pattern as the booking, on a separate client. This time the reply
		    	// body is read and parsed.
		    	HttpClient httpClient1 = new DefaultHttpClient();
				HttpPost httpPost1 = new HttpPost("https://api.appointments.example/Services/UserService.svc/json/GetXml?APIKEY=API_KEY_SERVICES");
	           Log.i("WCFS", httpPost1.getURI().getPath());
	            
	            StringEntity se1 = null;
				try {
					se1 = new StringEntity(myxml1,HTTP.UTF_8);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
	            se1.setContentType("text/xml");
	            httpPost1.setHeader(HTTP.CONTENT_TYPE,"application/xml"+ ";charset=UTF-8");
	            httpPost1.setEntity(se1);

				try {
					HttpResponse response1 = httpClient1.execute(httpPost1);
					Log.i("WCFS",response1.getStatusLine().toString());
			     	String xml1= EntityUtils.toString(response1.getEntity());
			     	
					Document doc = parser1.getDomElement(xml1);
					Element e = doc.getDocumentElement(); 
					// Each UserProfileList child is cast to Element, so all children must be
					// elements. Each entry whose Subscription is "true" triggers one
					// sendmailtoUser call, so two such entries send two mails. A list with no
					// children shows a toast instead.
					NodeList nl = e.getElementsByTagName("UserProfileList");
					System.out.println(nl.getLength());
					for (int i = 0 ; i < nl.getLength(); i++)
					{
						NodeList idList = nl.item(i).getChildNodes();
						System.out.println(idList.getLength());
						if(idList.getLength()==0)
						{
							Toast toast =Toast.makeText(getBaseContext(), "This Company didn't have any providers", Toast.LENGTH_LONG);
							  toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
							  toast.show();
						}
						else
						{
							for(int j = 0 ; j < idList.getLength() ; j++)
							{
	                            Element e1 = (Element)idList.item(j);
	                            
	                            String subscription=parser1.getValue(e1,KEY_SUBSCRIPTION).toString();
	                            if(subscription.equals("true"))
	                            {
		                            if(User_Id==null)
									{
								
										
										System.out.println(EmpUser_Id+" "+Providername.getText().toString()+" "+EmployeeName+" "+CompanyName.getText().toString()+" "+AppointmentDate.getText().toString()+" "+AppointmentTime.getText().toString()+" "+Company_Id+" "+EmpEmail_Id);
										
										// The employee mail uses the employee's name, id and
										// email. The address, city and phone are the provider's
										// values from the Intent.
										sendmailtoUser(EmpUser_Id,Providername.getText().toString(),EmployeeName,CompanyName.getText().toString(),AppointmentDate.getText().toString(),AppointmentTime.getText().toString(),Company_Id,EmpEmail_Id,Provider_Line1,Provider_Line2,Provider_City,Provider_State,Provider_ZipCode,Provider_PhoneNo);
									}
									else
									{
										
										System.out.println(User_Id+" "+Providername.getText().toString()+" "+FirstName+" "+CompanyName.getText().toString()+" "+AppointmentDate.getText().toString()+" "+AppointmentTime.getText().toString()+" "+Company_Id+" "+EmailId+" "+Provider_Line1+" "+Provider_Line2+" "+Provider_City+" "+Provider_State+" "+Provider_ZipCode+" "+Provider_PhoneNo);
										sendmailtoUser(User_Id,Providername.getText().toString(),FirstName,CompanyName.getText().toString(),AppointmentDate.getText().toString(),AppointmentTime.getText().toString(),Company_Id,EmailId,Provider_Line1,Provider_Line2,Provider_City,Provider_State,Provider_ZipCode,Provider_PhoneNo);
									}
	                            }
							}
						}
					}
					
				} 
				catch (ClientProtocolException e2) 
				{
					// Only network and protocol errors are caught here. Parse and cast failures go
					// to the outer handler.
					e2.printStackTrace();
				} 
				catch (IOException e2) {
					e2.printStackTrace();
				}
				
				
				
				// The provider mail step runs whether or not the user mail step worked.
				httpClient1.getConnectionManager().shutdown();
		        /*------------------------------mail for Provider------------------*/
		        String Addressid=getAddressId(Provider_Name,Company_Name);
		        
		        // Addressid comes from getAddressId. It is null when the provider name has one
		        // word or no entry matches, and it is then sent as the text "null". The provider's
		        // own id goes in as UserId.
		        XMLParser parser11 = new XMLParser();
		        myxml1="<GetProviderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><AddressId>"+escapeXml(Addressid)+"</AddressId><GetAction>LoadDoctorData</GetAction><UserId>"+escapeXml(Provider_Id)+"</UserId></GetProviderRequest>";
		        HttpClient httpClient11 = new DefaultHttpClient();
				HttpPost httpPost11 = new HttpPost("https://api.appointments.example/Services/ProviderService.svc/json/GetXml?APIKEY=API_KEY_SERVICES");
	           Log.i("WCFS", httpPost11.getURI().getPath());
	            
	            StringEntity se11 = null;
				try {
					se11 = new StringEntity(myxml1,HTTP.UTF_8);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
	            se11.setContentType("text/xml");
	            httpPost11.setHeader(HTTP.CONTENT_TYPE,"application/xml"+ ";charset=UTF-8");
	            httpPost11.setEntity(se11);

				try {
					HttpResponse response11 = httpClient11.execute(httpPost11);
					Log.i("WCFS",response11.getStatusLine().toString());
			     	String xml11= EntityUtils.toString(response11.getEntity());
			     	
					Document doc = parser11.getDomElement(xml11);
					Element e = doc.getDocumentElement(); 
					// Same walk as for the profile reply. Each ProviderList child whose
					// AppointmentMail is "true" gets one notice, sent to that entry's Email.
					NodeList nl = e.getElementsByTagName("ProviderList");
					System.out.println(nl.getLength());
					for (int i = 0 ; i < nl.getLength(); i++)
					{
						NodeList idList = nl.item(i).getChildNodes();
						System.out.println(idList.getLength());
						if(idList.getLength()==0)
						{
							
						}
						else
						{
							for(int j = 0 ; j < idList.getLength() ; j++)
							{
	                            
	                            Element e1 = (Element)idList.item(j);
	                            String subscription=parser11.getValue(e1,KEY_PROVIDERSUBSCRIPTION).toString();
	                            if(subscription.equals("true"))
	                            {
		                            String ProviderEmail=parser11.getValue(e1,KEY_PROVIDEREMAIL).toString();
		                            parser11.getValue(e1,KEY_PROVIDERNO).toString();
		                            System.out.println("ProviderEmail, ProviderPhoneno "+ProviderEmail);
		                            // The phone passed on is the booker's, from the Intent. An
		                            // employee booking passes EmployeeName as the name, and a
		                            // customer booking passes "First Last".
		                            if(User_Id==null)
									{
		                            	
		                            	sendmailtoProvider(Providername.getText().toString(),EmployeeName,CompanyName.getText().toString(),AppointmentDate.getText().toString(),AppointmentTime.getText().toString(),ProviderEmail,emp_phoneNo);
									}
									else
									{
										String username=FirstName+" "+LastName;
										System.out.println("USER NAME " + username+" "+user_phoneNo);
										sendmailtoProvider(Providername.getText().toString(),username,CompanyName.getText().toString(),AppointmentDate.getText().toString(),AppointmentTime.getText().toString(),ProviderEmail,user_phoneNo);
									}
	                            }
							}
						}
					}
					
				} 
				catch (ClientProtocolException e3) {
					e3.printStackTrace();
				} 
				catch (IOException e3) 
				{
					e3.printStackTrace();
				}
				
				
				
				
				httpClient11.getConnectionManager().shutdown();
				// Parses the displayed date and time. The name follows the same employee/customer
				// split as the mails.
				if(User_Id==null)
				{
					setRemainder(AppointmentDate.getText().toString(),AppointmentTime.getText().toString(),Providername.getText().toString(),EmployeeName,Company_Name);
				}
				else
				{
					setRemainder(AppointmentDate.getText().toString(),AppointmentTime.getText().toString(),Providername.getText().toString(),FirstName,Company_Name);
				}
				
				
				
		    } 
		    else
			{
				// The toast text is fixed and does not reflect the actual status line.
				Toast.makeText(getBaseContext(), "HTTP/1.1 400 Bad Request", Toast.LENGTH_LONG).show();
			}
		    
		    
		    // The back button colours are applied only after all the network calls have returned.
		    if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
			{
		    if(!TabColor.equalsIgnoreCase(""))
	    	{
				
				back.setBackgroundColor(Color.parseColor(TabColor));
				if(ButtonTextColor!=null && !ButtonTextColor.equalsIgnoreCase(""))
				{
					back.setTextColor(Color.parseColor(ButtonTextColor));
				}
				
	    	}
	    	
				 
			}
			// Unlike the logo, this checks only User_Id. Null sends employee extras and anything
			// else sends customer extras; both carry the provider details and the style settings.
			back.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View arg0) 
				{
					if(User_Id==null)
					{
		    			Intent in1 = new Intent(getApplicationContext(), UserMenu.class);
		    			in1.putExtra("EMPLOYEEUSERID", EmpUser_Id);
		    			in1.putExtra(KEY_PROVIDERID,Provider_Id);
		    			in1.putExtra("EMPLOYEENAME", EmployeeName);
		    			in1.putExtra("EMPLOYEEMAILID", EmpEmail_Id);
		    			in1.putExtra("EMPLOYEEADDRID", EmpAddr_Id);
		    			in1.putExtra(KEY_CITY, Provider_City);
			    		in1.putExtra(KEY_STATE, Provider_State);
			    		in1.putExtra(KEY_LINE1, Provider_Line1);
			    		in1.putExtra(KEY_LINE2, Provider_Line2);
			    		in1.putExtra(KEY_NAME, Provider_Name);
			    		in1.putExtra("WORKDAYS",workingdays);
			    		in1.putExtra("SPECIALITIES", specialities);
			    		
		    			in1.putExtra(KEY_COMPANYLOGO, logo1);
		    			in1.putExtra(KEY_COMPANYNAME,Company_Name);
		    			in1.putExtra("KEY_COMPANYID",Company_Id);
		    			in1.putExtra(KEY_APPID, AppId);
		    			in1.putExtra(KEY_BGCOLOR, bgColor);
		    			in1.putExtra(KEY_FORECOLOR, ForeColor);
		    			in1.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
		    			in1.putExtra(KEY_APPNAME, AppName);
		    			in1.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
		    			in1.putExtra(KEY_TABCOLOR, TabColor);
		    			in1.putExtra(KEY_FONTSIZE, FontSize);
		    			in1.putExtra(KEY_FONTSTYLE, FontStyle);
		    			in1.putExtra(KEY_FONTWEIGHT,FontWeight);
		    			in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
						in1.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
						in1.putExtra(KEY_BUTTONFONTWEIGHT,ButtonFontWeight);
						in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
						in1.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
						in1.putExtra(KEY_HEADERFONTWEIGHT,HeaderFontWeight);
				        startActivity(in1);
			    		}
			    		else 
	    			{
			    				Intent in1 = new Intent(getApplicationContext(), UserMenu.class);
				    			in1.putExtra(KEY_USERID, User_Id);
				    			in1.putExtra(KEY_PROVIDERID,Provider_Id);
				    			in1.putExtra(KEY_FIRSTNAME, FirstName);
				    			in1.putExtra(KEY_LASTNAME, LastName);
				    			in1.putExtra(KEY_USEREMAIL, EmailId);
			    				in1.putExtra(KEY_CITY, Provider_City);
			    		
			    				in1.putExtra(KEY_STATE, Provider_State);
			    				in1.putExtra(KEY_LINE1, Provider_Line1);
			    				in1.putExtra(KEY_LINE2, Provider_Line2);
			    				in1.putExtra(KEY_COMPANYNAME, Company_Name);
			    				in1.putExtra(KEY_NAME, Provider_Name);
			    				in1.putExtra("WORKDAYS",workingdays);
					    		in1.putExtra("SPECIALITIES", specialities);
				    			in1.putExtra(KEY_USERADDRID,useraddid);
				    			in1.putExtra(KEY_COMPANYLOGO, logo1);
				    			in1.putExtra(KEY_COMPANYNAME,Company_Name);
				    			in1.putExtra("KEY_COMPANYID",Company_Id);
				    			in1.putExtra(KEY_APPID, AppId);
				    			in1.putExtra(KEY_BGCOLOR, bgColor);
				    			in1.putExtra(KEY_FORECOLOR, ForeColor);
				    			in1.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
				    			in1.putExtra(KEY_APPNAME, AppName);
				    			in1.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
				    			in1.putExtra(KEY_TABCOLOR, TabColor);
				    			in1.putExtra(KEY_FONTSIZE, FontSize);
				    			in1.putExtra(KEY_FONTSTYLE, FontStyle);
				    			in1.putExtra(KEY_FONTWEIGHT,FontWeight);
				    			in1.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
								in1.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
								in1.putExtra(KEY_BUTTONFONTWEIGHT,ButtonFontWeight);
								in1.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
								in1.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
								in1.putExtra(KEY_HEADERFONTWEIGHT,HeaderFontWeight);
				            startActivity(in1);
    					}
				}
			});
		} catch (Exception e) 
		{
			// Sends the identity and colour extras to ExceptionClass. STACK_TRACE carries a fixed
			// message, and the actual trace goes only to standard error.
			e.printStackTrace();
			Intent in1 = new Intent(getApplicationContext(), ExceptionClass.class);
			in1.putExtra(KEY_USERID, User_Id);
			in1.putExtra(KEY_PROVIDERID,Provider_Id);
			in1.putExtra(KEY_FIRSTNAME, FirstName);
  			in1.putExtra(KEY_LASTNAME, LastName);
  			in1.putExtra(KEY_EMAIL, EmailId);
			in1.putExtra("EMPLOYEEUSERID", EmpUser_Id);
			
			in1.putExtra(KEY_PROVIDERID,Provider_Id);
			in1.putExtra("EMPLOYEENAME", EmployeeName);
			in1.putExtra("EMPLOYEEMAILID", EmpEmail_Id);
			
  			in1.putExtra(KEY_BGCOLOR, bgColor);
  			in1.putExtra(KEY_APPID, AppId);
  			in1.putExtra(KEY_FORECOLOR, ForeColor);
  			in1.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
  			in1.putExtra(KEY_ADDRESSID,useraddid);
  			in1.putExtra("RoleName", rolename);
  			in1.putExtra(KEY_USEREMAIL, EmailId);
  			in1.putExtra("STACK_TRACE", "Sorry! The page you requested could not be found.");
  			startActivity(in1);
		}
	}
	/**
	 * Checks the foreground state after super.onStop and starts the waiter only when no process of
	 * this app is in the foreground.
	 */
	protected void onStop()
	{
		super.onStop();    	
    	System.out.println("onStop");
    	boolean foreground=isAppForground();
        System.out.println("foregroun"+foreground);
        if(!foreground)
        {
        	try
        	{
        		waiter.start();
        	}
        	catch(Exception e)
        	{
        		// A finished thread cannot be restarted, so a fresh one replaces it
        		Waiter waiter1=new Waiter((1000*60*30),this);
         		waiter1.start();
         		waiter=waiter1;
        	}
        }
	}
	/**
	 * When the app has returned to the foreground, interrupts the waiter that onStop started.
	 */
	protected void onRestart()
    {
		super.onRestart();    	
    	System.out.println("onStop");
    	boolean foreground=isAppForground();
        System.out.println("foregroun"+foreground);
        if(foreground)
        {
        	waiter.interrupt();
         }
    }
    /**
     * Returns true when any running process with this app's uid reports IMPORTANCE_FOREGROUND. A
     * process with the same uid that is in the background does not count.
     */
    private boolean isAppForground() {
	    ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
	    List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
	    Iterator<RunningAppProcessInfo> i = l.iterator();
	    RunningAppProcessInfo info;

	    while (i.hasNext()) {
	        info = i.next();
	        if (info.uid == getApplicationInfo().uid
	                && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	            return true;
	        }
	    }
	    return false;
    }
	/**
	 * Fetches the user's confirmation text from the appointment-booking service and posts it as an
	 * email request. appTime must be non-null because replaceAll is called on it, and a null
	 * pname, userName or cname is sent as "null". City, address lines and phone may be null and
	 * are sent empty.
	 */
	private void sendmailtoUser(String empUser_Id, String pname, String userName,
			String cname, String appDate, String appTime,String company_Id,String Email_Id,String provider_Line1,String provider_Line2,String provider_City,String provider_State,String provider_ZipCode,String provider_Phone) throws ClientProtocolException, IOException
	{
		
		System.out.println("EMAIL ID "+Email_Id);
		XMLParser parser1 = new XMLParser();
		
     	 // Names are percent-encoded whole. In the other values only spaces are, and every other
     	 // character goes into the query string as it is.
     	 String encPname = Uri.encode(pname);
         String encUserName = Uri.encode(userName);
         String encCname = Uri.encode(cname);
         // Only the spaces in the time are encoded: "10:30 AM" becomes "10:30%20AM".
         String encAppTime = appTime.replaceAll(" ", "%20");
         String encCity = provider_City==null?"":provider_City.replaceAll(" ", "%20");
         // '#' is swapped for a token so it survives the query string; the token is turned back below
         String encLine1 = provider_Line1==null?"":provider_Line1.replaceAll(" ", "%20").replaceAll("#", "071A0539");
         String encLine2 = provider_Line2==null?"":provider_Line2.replaceAll(" ", "%20").replaceAll("#", "071A0539");
         String encPhone = provider_Phone==null?"":provider_Phone.replaceAll(" ", "%20");
         System.out.println("BEFORE SERVICE");
         
         // Query letters: a is the booker's name, b the time, c the provider, d and e the address
         // lines, f the city, g and h are empty, i the phone, j the company name, and k the
         // company id as it is.
         String xml = parser1.getXMLFromUrl("https://api.appointments.example/Services/PropertiesErrorMessagesService.svc/json/UserAppointmentBooking/?a="+encUserName+"&b="+encAppTime+"&c="+encPname+"&d="+encLine1+"&e="+encLine2+"&f="+encCity+"&g=&h="
                 +"&i="+encPhone+"&j="+encCname+"&k="+company_Id+"&APIKEY=API_KEY_SEARCH");
         StringEntity se = null;
                 try {
                     se = new StringEntity(xml,HTTP.UTF_8);
                 } catch (UnsupportedEncodingException e1) {
                     e1.printStackTrace();
                 }
         se.setContentType("text/xml");
		 // The reply is parsed, and its KEY_BODY text becomes the mail body, with newlines turned
		 // into spaces.
		 Document doc = parser1.getDomElement(xml); 
	     Element e = doc.getDocumentElement();
	     String body=parser1.getValue(e, KEY_BODY).toString().replaceAll("\n", " ");
	     // Ampersands and angle brackets are escaped so the text stays element content. The '#'
	     // token is restored only after that step.
	     body=body.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("071A0539", "#");
	     
	     System.out.println("EMAIL BODY "+body);

         // Email_Id is inserted as it is, so it must not contain characters that are special in
         // XML.
         String emailRequest = "<EmailServiceRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<Email><AttachmentId>00000000-0000-0000-0000-000000000000</AttachmentId>"
					+ "<Body>"+body+"</Body>"
					+ "<FromEmail>info@appointments.example</FromEmail><NoteId>00000000-0000-0000-0000-000000000000</NoteId>"
					+ "<Subject>Your Appointment</Subject>"
					+ "<ToEmail>"+Email_Id+"</ToEmail>"
	                
	                +"</Email></EmailServiceRequest>";
	     
         
         // The reply is not checked here, unlike in sendmailtoProvider.
         postEmail(emailRequest);
	}
	/**
	 * Fetches the provider's notification text and posts it to the email service. A null
	 * providerName, employeeName, companyName, appDate or appTime is sent as "null", and a null
	 * phone number is sent empty.
	 */
	private void sendmailtoProvider(String providerName,String employeeName, String companyName, String appDate, String appTime,String providerEmail, String phoneno) 
	{
		// The toast is shown before any request, so it appears even if the lookup fails.
		Toast.makeText(getBaseContext(), "IN SEND MAIL provider", Toast.LENGTH_LONG).show();
		System.out.println("EMAIL ID "+providerEmail);
		XMLParser parser1 = new XMLParser();
		
		// Every value is percent-encoded whole with Uri.encode. Spaces, # and & therefore cannot
		// break the query, and no token swap is needed.
		String xml=parser1.getXMLFromUrl("https://api.appointments.example/Services/PropertiesErrorMessagesService.svc/json/AppointmentforProvider/"+ 
                "?q="+Uri.encode(providerName)+"&p="+Uri.encode(employeeName)+"&r="+Uri.encode(companyName)+"&s="+Uri.encode(appDate)+"&t="+Uri.encode(appTime)+"&ph="+(phoneno==null?"":Uri.encode(phoneno))+"&APIKEY=API_KEY_SERVICES");
		 Document doc = parser1.getDomElement(xml); 
	     Element e = doc.getDocumentElement();
	     // Reads KEY_BODY1 from the reply, with newlines turned into spaces.
	     String body=parser1.getValue(e, KEY_BODY1).toString().replaceAll("\n", " ");
	     // & is escaped first, because escaping it after < and > would turn &lt; into &amp;lt;.
	     // Example: "A & B <x>" becomes "A &amp; B &lt;x&gt;".
	     body=body.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
	     
	     System.out.println("EMAIL BODY "+body);
         // providerEmail is inserted without escaping. The subject literal holds a zero-width
         // space (U+200B) inside the word, so it displays normally but differs from the plain
         // text.
         String req = "<EmailServiceRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<Email><AttachmentId>00000000-0000-0000-0000-000000000000</AttachmentId>"
					+ "<Body>"+body+"</Body>"
					+ "<FromEmail>info@appointments.example</FromEmail><NoteId>00000000-0000-0000-0000-000000000000</NoteId>"
					+ "<Subject>You have a new appoi\u200bntment!</Subject>"
					+ "<ToEmail>"+providerEmail+"</ToEmail>"
	                
	                +"</Email></EmailServiceRequest>";
                HttpResponse response = postEmail(req);
     		    // Success is an exact match on the status line. A failed post gives a null
     		    // response, which counts as a failure.
     		    if(response!=null && response.getStatusLine().toString().equals("HTTP/1.1 200 OK"))
     		    {
     		            Toast.makeText(getBaseContext(), "Provider Thank You", Toast.LENGTH_LONG).show();
     		    }
     		    else
     		    {
     		    		Toast.makeText(getBaseContext(), "HTTP/1.1 400 Bad Request", Toast.LENGTH_LONG).show();
     		    }
	}
	/**
	 * Posts an EmailServiceRequest to the email service. Returns the service's response, or null
	 * when the post failed.
	 */
	private HttpResponse postEmail(String request)
	{
		// One client is used per post and shut down in finally, so callers get the status line but
		// cannot read the body afterwards.
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost("https://api.appointments.example/Services/EmailService.svc/json/SendEmail?APIKEY=API_KEY_SERVICES");
		Log.i("WCFS", httpPost.getURI().getPath());
		HttpResponse response = null;
		try {
			// UnsupportedEncodingException is an IOException, so one catch covers both building
			// the entity and making the call.
			StringEntity se = new StringEntity(request,HTTP.UTF_8);
			se.setContentType("text/xml");
			httpPost.setHeader(HTTP.CONTENT_TYPE,"application/xml"+ ";charset=UTF-8");
			httpPost.setEntity(se);
			response = httpClient.execute(httpPost);
			Log.i("WCFS",response.getStatusLine().toString());
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return response;
	}
	/**
	 * Finds a provider's address id by searching employees by first and last name, keeping only
	 * entries whose company name matches. Returns null for a one-word name or when nothing
	 * matches.
	 */
	private String getAddressId(String provider_Name,String company_Name) 
	{
		String AddressId=null;
		XMLParser parser1 = new XMLParser();
		System.out.println("Providername "+provider_Name);
			
			// Provider names look like "<title>. <first> <last>"
			String[] parts=provider_Name.split("\\. ");
			String Pname=parts.length>1?parts[1]:parts[0];
			// "Dr. First Last" gives "First Last" and then First and Last. Only the first two
			// words are used. A name without ". " is taken whole, and a single word finds nothing.
			String[] name=Pname.split("\\s");	
		
			// FirstName1 and LastName1 are locals, separate from the FirstName and LastName
			// fields.
			String FirstName1=name[0];
			if(name.length<2)
			{
				return null;
			}
			String LastName1=name[1];
				  
		 String myxml;
				
					 // Advanced search by both name parts, with the values escaped like those in
					 // the other requests.
					 myxml = "<SearchRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><FirstName>"+escapeXml(FirstName1)+"</FirstName><GetAction>GetAllEmployeesByEmpNameandLastName</GetAction><LastName>"+escapeXml(LastName1)+"</LastName><TypeOfSearch>AdvancedSearch</TypeOfSearch></SearchRequest>";
				
					System.out.println(FirstName1+" ,"+LastName1);
					
					HttpClient httpClient = new DefaultHttpClient();
				    HttpPost httpPost = new HttpPost("https://api.appointments.example/Services/Searchservice.svc/json/Search?APIKEY=API_KEY_SEARCH");
		        
		     Log.i("WCFS", httpPost.getURI().getPath());
		        
		        StringEntity se = null;
				try {
					se = new StringEntity(myxml,HTTP.UTF_8);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
		        se.setContentType("text/xml");
		        httpPost.setHeader(HTTP.CONTENT_TYPE,"application/xml"+ ";charset=UTF-8");
		        httpPost.setEntity(se);

				try {
					HttpResponse response = httpClient.execute(httpPost);
					Log.i("WCFS",response.getStatusLine().toString());
			     	String xml= EntityUtils.toString(response.getEntity());
				
			     	
					Document doc = parser1.getDomElement(xml);
					Element e = doc.getDocumentElement(); 
					// Walks AllEmployeesListbyEmpName, then each entry, then Provider, then
					// Company, down to AddressId.
					NodeList nl = e.getElementsByTagName("AllEmployeesListbyEmpName");
					System.out.println("LENGTH "+nl.getLength());
					for (int i = 0 , len=nl.getLength(); i < len; i++)
					{
						NodeList idList = nl.item(i).getChildNodes();
						System.out.println(idList.getLength());
						if(idList.getLength()==0)
						{
							
						}
						else
						{
							for(int j = 0 ; j < idList.getLength() ; j++)
							{
	                            HashMap<String, String> map = new HashMap<String, String>();
	                            
	                            Element e1 = (Element)idList.item(j);
	                            
	                            System.out.println("Company name "+parser1.getValue(e1, KEY_COMPANYNAME));
	                            String cname=parser1.getValue(e1, KEY_COMPANYNAME).toString();
	                            // Case-insensitive company match: "acme dental" matches "Acme
	                            // Dental". Because of the cast above, each child of a list must be
	                            // an element.
	                            if(cname.equalsIgnoreCase(company_Name))
	                            {
		                            Node property = idList.item(j);
						        String propertyName = property.getNodeName();
						         System.out.println("Name "+propertyName);
						         
						            NodeList times = property.getChildNodes();
						            System.out.println("time length "+ times.getLength());
						            for (int l = 0; l<times.getLength(); l++)
						 			  {
						 				String name2 = times.item(l).getNodeName();
						   				if(name2.equalsIgnoreCase("Provider")) 
						   				{
						   					Node property1 = times.item(l);
						   					String name1 = property1.getNodeName();
						   					System.out.println("Name "+name1);
						   					
						   						
						   						NodeList times1 = property1.getChildNodes();
						   						System.out.println("Survey length "+ times1.getLength());
						   						for (int m = 0; m<times1.getLength(); m++)
												  {
													String name21 = times1.item(m).getNodeName();
													if(name21.equalsIgnoreCase("Company"))
													{
														   Node property11 = times1.item(m);
														   String name11 = property11.getNodeName();
														   System.out.println("Name "+name11);
														   
														   NodeList times11 = property11.getChildNodes();
														   System.out.println("Survey length2 "+ times11.getLength());
														   for (int m1 = 0; m1<times11.getLength(); m1++)
															  {
																 Node ptime11 = times11.item(m1);
																 String name211 = ptime11.getNodeName();
																 // Each AddressId found overwrites the previous one,
																 // so the last match in document order is returned.
																 if(name211.equalsIgnoreCase("AddressId"))
																 {
																 System.out.println("AddressId"+" "+ ptime11.getFirstChild().getNodeValue());
																 AddressId=ptime11.getFirstChild().getNodeValue().toString();
																 }
															  }
													}
												  }
						   				}
						            }
	                   
	                            }
	                            
	                            
							}
						}
					}
					
				} 
				catch (ClientProtocolException e2) 
				{
					e2.printStackTrace();
				} 
				catch (IOException e2) {
					e2.printStackTrace();
				}
				// The client is shut down after parsing even when the search failed; AddressId
				// then stays null.
				httpClient.getConnectionManager().shutdown();
				return AddressId;
	}
	/**
	 * Splits the booked time into hours and minutes. It also builds a bundle with the company name
	 * and a message such as "Sam you have an appointment with Dr. Lee at 3:45 PM".
	 */
	private void setRemainder(String appDate, String appTime, String pname,
			String ename,String company_Name) 
	{
		try
		{
		
		appDate.split("-");
   	 	Bundle bundle = new Bundle();
   	 	bundle.putString("CompanyName", company_Name);
   	 	bundle.putString("msg",ename+" you have an appointment with "+pname + " at "+appTime);
   	 	
   	 	String atime = appTime;
   	 	
   	 	// Splits on whitespace: "3:45 PM" gives ["3:45", "PM"]. A time without a second part
   	 	// throws and goes to the catch below.
   	 	String[] t1=atime.split("\\s");
		System.out.println(t1[0]+" "+t1[1]);
		
		// Splits on the colon: "3:45" gives hour "3" and minute "45".
		String[] t2=t1[0].split(":");
		System.out.println(t2[0]+","+t2[1]);
		// PM adds 12 to the hour, e.g. "3:45 PM" gives hrs 15. AM keeps it, e.g. "9:05 AM" gives
		// hrs 9. An hour of 12 counts as 0 first, so noon gives 12 and midnight 0.
		if(t1[1].equals("PM")) 
		{
			 // The PM match is case-sensitive, so "pm" is handled as AM: "3:45 pm" gives hrs 3.
			 hrs = Integer.parseInt(t2[0])%12+12;
		}
		else
		{
			 hrs=Integer.parseInt(t2[0])%12;
		}
		 // Minutes are taken as written: "3:05 PM" gives min 5.
		 min=	Integer.parseInt(t2[1]);
		}
		catch(Exception e)
		{
			// Any failure here opens ExceptionClass, even though the booking and the mails have
			// already gone out.
			e.printStackTrace();
			Intent in1 = new Intent(getApplicationContext(), ExceptionClass.class);
			in1.putExtra(KEY_USERID, User_Id);
  			in1.putExtra(KEY_FIRSTNAME, FirstName);
  			in1.putExtra(KEY_LASTNAME, LastName);
  			in1.putExtra(KEY_EMAIL, EmailId);
			in1.putExtra("EMPLOYEEUSERID", EmpUser_Id);
			in1.putExtra("EMPLOYEENAME", EmployeeName);
			in1.putExtra("EMPLOYEEMAILID", EmpEmail_Id);
  			in1.putExtra(KEY_FORECOLOR, ForeColor);
  			in1.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
  			in1.putExtra(KEY_ADDRESSID,useraddid);
  			in1.putExtra("RoleName", rolename);
  			in1.putExtra(KEY_APPID, AppId);
  			in1.putExtra(KEY_USEREMAIL, EmailId);
  			in1.putExtra("STACK_TRACE", "Sorry! The page you requested could not be found.");
  			startActivity(in1);
		}
	}
	
	// Escapes XML special characters in a request value; null stays null
	private static String escapeXml(String value)
	{
		// TextUtils.htmlEncode replaces &, <, >, ' and ". For example, "O'Neil & Co" becomes
		// "O&#39;Neil &amp; Co".
		return value==null?null:TextUtils.htmlEncode(value);
	}
	
}
