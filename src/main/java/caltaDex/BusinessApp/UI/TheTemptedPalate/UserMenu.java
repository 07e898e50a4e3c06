/*
 * Builds the signed-in tab screen: a logo header, a themed background and three tabs (Home, My
 * Account, Signout), each hosting an activity started by an intent. onCreate copies the caller's
 * extras into fields, several of them static and so shared with later instances, and gets a theme
 * number from Utils. It styles the screen, then calls setupTabHost before setupTab, because
 * setupTab and the static createTabView read mTabHost and theme. The identity is either a user
 * (UserId extra) or an employee (EMPLOYEEUSERID extra), and each intent built here forwards only
 * the set that is present. onStop and onRestart start or interrupt a Waiter depending on whether
 * the app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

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
import org.w3c.dom.NodeList;

/**
 * A TabActivity, so the layout's android.R.id.tabhost can host one child activity per tab. All
 * setup happens in onCreate, and the other lifecycle hooks only manage the Waiter.
 */
public class UserMenu extends TabActivity
{
	/**
	 * Intent extra keys read in onCreate and setupTab and written to every forwarded intent;
	 * sender and receiver must share the string values, not the constant names. Some constants
	 * share a value: KEY_USERID and KEY_EPROVIDERID are both "UserId", and KEY_USERADDRID and
	 * KEY_EMPADDRESSID are both "AddressId", so either name reads and writes the same extra.
	 */
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_COMPANYNAME = "CompanyName";
	/**
	 * Used both as an extra key and as the key inside the per-app SharedPreferences file that
	 * onCreate reads for colour themes.
	 */
	static final String KEY_BGIMAGE = "BgImage";
static final String KEY_APPID = "AppId";
static final String KEY_FORECOLOR = "ForeColour";
static final String KEY_TABCOLOR = "TabColor";
static final String KEY_COMPANYLOGO = "Logo";
 static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
static final String KEY_BGCOLOR = "bgColor";
static final String KEY_APPNAME = "AppName";
static final String KEY_TITLE = "Title";
static final String KEY_FONTSIZE = "FontSize";
static final String KEY_FONTSTYLE = "FontStyle";
static final String KEY_FONTWEIGHT = "FontWeight";

static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";

static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_TIMESTART = "TimeStart";
	static final String KEY_INTERVAL = "Interval";
	static final String KEY_ID = "Id";
	static final String KEY_EPROVIDERID = "UserId";
	/**
	 * Maps to "EmployeeId". The employee's own id travels under the literal "EMPLOYEEUSERID" key,
	 * not under this constant.
	 */
	static final String KEY_PROVIDERID = "EmployeeId"; 
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERID = "UserId";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	static final String KEY_EMPADDRESSID = "AddressId";
	static final String KEY_NAME = "Name";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	/**
	 * Theme number from Utils.onActivityCreateSetTheme, set in onCreate. It is static so the
	 * static createTabView can read it, which also means every instance sees the value set by the
	 * most recently created one.
	 */
	static int theme;
	/**
	 * Created with each activity instance and started from onStop once the app is no longer in the
	 * foreground; onRestart interrupts it. The same object is reused across stops unless starting
	 * it throws, in which case onStop replaces it.
	 */
	Waiter waiter = new Waiter(1800000, this);
	 /**
	  * Asset path of the button font chosen in onCreate. Because it is static, a button font name
	  * outside the six known ones leaves the path from an earlier instance in place, or null if no
	  * instance ever chose one.
	  */
	 static String fontpath;
	 /**
	  * Per-instance copies of the styling and company extras. BgImage is filled only from
	  * SharedPreferences for themes 7 to 11 and otherwise stays null, yet it is still forwarded to
	  * other screens. logo is written only by getCompanyLogo.
	  */
	 String  	 BgImage,bgColor,Title,CompanyName,
	 			FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,AppId,LogoVisible,logo;

	 /**
	  * Static, so a UserMenu created later overwrites these for every instance. setupTab and the
	  * logo click handlers read them when they run, not when the handler was created.
	  */
	 static String ForeColor,HeaderTextColor,ButtonTextColor,TabColor,Logo1,AppName,ButtonFontStyle; 
		View topview;
		View bottomview;
	 /**
	  * Drawable id passed as the second argument to ImageLoader2.DisplayImage when a background
	  * image is shown.
	  */
	 int loader = R.drawable.loader; 
	 ImageView Logo;
	 /**
	  * Built from fontpath in onCreate; static, so it keeps the last font created by any instance.
	  */
	 static Typeface typeface; 
	 ImageLoader2 imageloader; 
	/**
	 * Assigned by setupTabHost and null until then, so setupTab, which calls
	 * mTabHost.getContext(), must not run first.
	 */
	private TabHost mTabHost;

	/**
	 * Looks up the framework tab host id in the current content view. It only works after
	 * setContentView(R.layout.main) and must run before any tab is added.
	 */
	private void setupTabHost() {
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before every findViewById below. The logo animation is loaded
		// once here and reused by both click handlers.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	    final Animation logoAnimation = AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
	    
		// Two identities can arrive: a user (UserId, names, email, role, address) or an employee
		// (EMPLOYEEUSERID, name, email, address). Missing extras read as null, and later code
		// tests userId and emp_user_id for null to decide which set to forward.
		Intent in = getIntent();

		final String userId = in.getStringExtra(KEY_USERID);
		String firstName = in.getStringExtra(KEY_FIRSTNAME);
		String lastName = in.getStringExtra(KEY_LASTNAME);
		String EmailId = in.getStringExtra(KEY_EMAIL);
		in.getStringExtra(KEY_PROVIDERID);
		in.getStringExtra(KEY_ID);
		String rolename = in.getStringExtra(KEY_ROLENAME);
		String userAddrid = in.getStringExtra(KEY_USERADDRID);
		// The extra key is the literal text "KEY_COMPANYID", not a constant. Every intent in this
		// class writes the company id under that same literal.
		final String CompanyId = in.getStringExtra("KEY_COMPANYID");
		final String emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		final String emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		final String emp_name = in.getStringExtra("EMPLOYEENAME");
		final String emp_add_id = in.getStringExtra("EMPLOYEEADDRID");
		
		// Styling extras are copied into fields before the theme is read. The static ones
		// (ForeColor, TabColor, ButtonFontStyle and the rest) replace whatever an earlier instance
		// stored.
		AppId = in.getStringExtra(KEY_APPID);
		bgColor =in.getStringExtra(KEY_BGCOLOR);
	   ForeColor  = in.getStringExtra(KEY_FORECOLOR);
	   HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
	   ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
	   TabColor = in.getStringExtra(KEY_TABCOLOR);
	   Logo1 = in.getStringExtra(KEY_COMPANYLOGO);
	   AppName = in.getStringExtra(KEY_APPNAME);
	   CompanyName  = in.getStringExtra(KEY_COMPANYNAME);
	   Title = in.getStringExtra(KEY_TITLE);
	   FontSize = in.getStringExtra(KEY_FONTSIZE);
	   FontStyle = in.getStringExtra(KEY_FONTSTYLE);
	   FontWeight = in.getStringExtra(KEY_FONTWEIGHT);
	   ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
	   ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);
	   ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);
	   HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
	   HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);
	   HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
	   // Utils chooses the theme number, and this class acts on the values 1 to 11. The result is
	   // kept in the static theme, which createTabView reads later.
	   theme = Utils.onActivityCreateSetTheme(this);
	   // Read with an empty-string default, so a missing LogoVisible extra does not equal "true"
	   // and hides the logo for colour themes.
	   LogoVisible = in.getExtras().getString("LogoVisible", "");
      System.out.println("COMPANYNAME and AppNAME "+CompanyName+" "+AppName);
      // root is the window's root view, so the background colour or image set below covers the
      // whole screen, not only randomViewInMainLayout.
      final View bgColrview =findViewById( R.id.randomViewInMainLayout); 
	    topview = findViewById(R.id.topview);
	    bottomview = findViewById(R.id.bottomview);
	    View root=bgColrview.getRootView();
      // Themes 7 to 11 take their colours and background from extras and preferences instead of
      // fixed drawables.
      if(theme==7 || theme==8|| theme==9|| theme==10|| theme==11)
      {
		
	    // The preference file is per app id. AppId "12" gives the file "MyTheme112". A missing key yields "", which means no stored image.
	    SharedPreferences preferences2=getSharedPreferences("MyTheme1"+AppId,Context.MODE_PRIVATE);
			BgImage = preferences2.getString(KEY_BGIMAGE,"");
      // Color.parseColor needs a colour string such as "#336699". The top and bottom bars both
      // take ForeColor.
      topview.setBackgroundColor(Color.parseColor(ForeColor));
		bottomview.setBackgroundColor(Color.parseColor(ForeColor));
		// Background precedence is a stored image first, then the bgColor extra, then white. For
		// example, BgImage "" and bgColor "#FFEEDD" paint the root #FFEEDD; both empty give white.
		if(!BgImage.equalsIgnoreCase(""))
		{
			// ImageLoader2 is built with the application context, not the activity, and is asked
			// to show BgImage on the root view.
			imageloader = new ImageLoader2(getApplicationContext());
			imageloader.DisplayImage(BgImage,loader,root);
			
			
		}
		else if(!bgColor.equalsIgnoreCase(""))
		{
			// Reached only when no image is stored. bgColor comes straight from the extras and
			// must be a parseable colour string.
			root.setBackgroundColor(Color.parseColor(bgColor));
		}
		else
		{
			root.setBackgroundColor(Color.WHITE);
		}
			 
	    
	    // The button font name is matched case-insensitively against six names, each mapped to a
	    // .ttf file under the assets fonts folder. For example, "verdana" selects fonts/verdana
	    // regular.ttf, while an unknown name changes nothing.
	    if(!ButtonFontStyle.equalsIgnoreCase("")){
	    	if(ButtonFontStyle.equalsIgnoreCase("Arial")){
	    		fontpath = "fonts/arial.ttf";
	    	}else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){
	    		fontpath = "fonts/courier new.ttf";
	    	}else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
	    		fontpath = "fonts/georgia regular.ttf";
	    	}else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){
	    		fontpath = "fonts/times new roman regular.ttf";
	    	}else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){
	    		fontpath = "fonts/Trebuchet MS.ttf";
	    	}else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){
	    		fontpath = "fonts/verdana regular.ttf";
	    	}
	    	// typeface is static and is rebuilt here only for colour themes with a non-empty
	    	// button font name, once a font path has been chosen.
	    	if(fontpath != null)
	    	typeface = Typeface.createFromAsset(getAssets(), fontpath);
	    }
	 
      }
	    // Fixed background drawables apply only when the API level is at most HONEYCOMB_MR2 (13)
	    // and the theme is 1 to 5. On newer devices, or for other themes, this chain sets nothing
	    // and leaves the background the earlier code or the layout gave.
	    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    if (currentapiVersion <= android.os.Build.VERSION_CODES.HONEYCOMB_MR2 && theme==1)
       {
		
	    	  root.setBackgroundResource(R.drawable.iconview_theme);
		
	     }
       else if (currentapiVersion <= android.os.Build.VERSION_CODES.HONEYCOMB_MR2 && theme==2)
       {
       // Themes 2 and 3 share the same white drawable.
       root.setBackgroundResource(R.drawable.white);
	
  }
  
       else if (currentapiVersion <= android.os.Build.VERSION_CODES.HONEYCOMB_MR2 && theme==3)
       {
          root.setBackgroundResource(R.drawable.white);
	
  }
  
  else if (currentapiVersion <= android.os.Build.VERSION_CODES.HONEYCOMB_MR2 && theme==4)
  {
	  root.setBackgroundResource(R.drawable.theme3);
	
     }
		
		else if (currentapiVersion <= android.os.Build.VERSION_CODES.HONEYCOMB_MR2 && theme==5)
		{
			// Theme 5 gets the tiled drawable; theme 6 has no case here on any API level.
			root.setBackgroundResource(R.drawable.themetile);
		  
	  }
      
		System.out.println("User Menu User Email " + EmailId);

		System.out.println("LOGO: "+Logo1);
		// Everything from the logo to the last addTab runs in one try block. An exception at any
		// step is printed, and the steps after it, tabs included, do not run.
		try{
		

	      
		  
	      Logo = (ImageView)findViewById(R.id.mlogo); 
	
	      // Colour themes show the logo only when LogoVisible is "true". Every other theme always
	      // decodes the logo and wires the click handler.
	      if(theme==7 || theme==8||theme==9|| theme==10|| theme==11)
	      {
	    	  if(LogoVisible.equalsIgnoreCase("true"))
	    	  {
		    	  // Logo1 holds Base64 text of the image bytes. BitmapFactory returns null for
		    	  // bytes it cannot decode, and then the ImageView keeps whatever the layout gave
		    	  // it.
		    	  byte[] decodedString = Base64.decode(Logo1, Base64.DEFAULT);
	  			Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
	  			if(bmp !=null)
	  			{
	  				Logo.setImageBitmap(bmp);
	  			} 
		 
		        // Tapping the logo plays the scale animation and starts a new UserMenu that
		        // carries the same identity and styling extras, so the whole tab screen is
		        // rebuilt.
		        Logo.setOnClickListener(new View.OnClickListener() {
			      

					public void onClick(View arg0) {
			      Logo.startAnimation(logoAnimation);
			
			    	  
			         System.out.println("HOMEPAGE");	
					// Exactly one id must be set: an employee when only EMPLOYEEUSERID is present,
					// a user when only UserId is. If both or neither are present, neither branch
					// runs and the tap only animates.
					if(userId==null && emp_user_id!=null)
		    	{
					Intent in=new Intent(getApplicationContext(),UserMenu.class);
					 // Employee relaunch: the employee id, name, email and address go under their
					 // upper-case literal keys, which onCreate reads back.
					 in.putExtra("EMPLOYEEUSERID",emp_user_id);
					  in.putExtra("EMPLOYEENAME", emp_name);
					  in.putExtra("EMPLOYEEMAILID",emp_email_id );
					  in.putExtra("EMPLOYEEADDRID", emp_add_id);
				     // "CompanyName" is the same string as KEY_COMPANYNAME, so the new instance
				     // reads it back into CompanyName.
				     in.putExtra("CompanyName", CompanyName);
				     
				     in.putExtra(KEY_APPID, AppId);
				   	// In this handler the theme is 7 to 11, so BgImage is the value read from
				   	// preferences, possibly "".
				   	in.putExtra(KEY_BGIMAGE, BgImage); 
				   	in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYLOGO, Logo1); 

					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					
					// Started from inside the click handler, so it uses the extras as they stand
					// in the fields at tap time.
					startActivity(in);
					
		    	}
		    	else if(userId!=null && emp_user_id==null)
		    	{
		    	
		    	// The user relaunch forwards the user's names, email, role and address id instead
		    	// of the employee keys. Neither branch forwards Title, so the new instance reads
		    	// it as null.
		    	Intent in=new Intent(getApplicationContext(),UserMenu.class);
				
				
			     in.putExtra(KEY_USERID, userId);
			     in.putExtra(KEY_FIRSTNAME, firstName);
			     in.putExtra(KEY_LASTNAME, lastName);
			     in.putExtra(KEY_EMAIL, EmailId);
			     in.putExtra(KEY_ROLENAME, rolename);
			     in.putExtra(KEY_BGIMAGE, BgImage); 
			     in.putExtra(KEY_USERADDRID, userAddrid);
			     in.putExtra(KEY_COMPANYLOGO, Logo1); 
			     in.putExtra(KEY_COMPANYNAME, CompanyName);
			     in.putExtra(KEY_APPID, AppId);
			     in.putExtra("KEY_COMPANYID", CompanyId);
			     in.putExtra(KEY_BGCOLOR, bgColor);
			     in.putExtra(KEY_FORECOLOR, ForeColor);
			     in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			     in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			     in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				
			startActivity(in);
		    	}
			      
						
					
					
			      }});
		      }
		      else
		      {
			      // GONE rather than INVISIBLE, so the logo takes no space in the header and has
			      // no click handler.
			      Logo.setVisibility(View.GONE);  
		      }
	     
 
			
	      }
	      else
	      {
		      // Same decode as the colour-theme branch but without the LogoVisible check. A null
		      // Logo1 throws here, which ends the try block before the tabs are built.
		      byte[] decodedString = Base64.decode(Logo1, Base64.DEFAULT);
	  			Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
	  			if(bmp !=null)
	  			{
	  				Logo.setImageBitmap(bmp);
	  			} 
		 
		        
		      // Same behaviour as the colour-theme handler. Both handlers must change together if
		      // the forwarded extras change.
		      Logo.setOnClickListener(new View.OnClickListener() {
			      

					public void onClick(View arg0) {
			      Logo.startAnimation(logoAnimation);
			
			    	  
			         System.out.println("HOMEPAGE");	
					if(userId==null && emp_user_id!=null)
		    	{
					Intent in=new Intent(getApplicationContext(),UserMenu.class);
					 in.putExtra("EMPLOYEEUSERID",emp_user_id);
					  in.putExtra("EMPLOYEENAME", emp_name);
					  in.putExtra("EMPLOYEEMAILID",emp_email_id );
					  in.putExtra("EMPLOYEEADDRID", emp_add_id);
				     in.putExtra("CompanyName", CompanyName);
				     
				     in.putExtra(KEY_APPID, AppId);
				   	// The theme here is outside 7 to 11, so BgImage was never loaded and is
				   	// forwarded as null.
				   	in.putExtra(KEY_BGIMAGE, BgImage); 
				   	in.putExtra("KEY_COMPANYID", CompanyId);
					in.putExtra(KEY_COMPANYLOGO, Logo1); 

					in.putExtra(KEY_BGCOLOR, bgColor);
					in.putExtra(KEY_FORECOLOR, ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
					in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
					in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					
					startActivity(in);
					
		    	}
		    	else if(userId!=null && emp_user_id==null)
		    	{
		    	
		    	Intent in=new Intent(getApplicationContext(),UserMenu.class);
				
				
			     in.putExtra(KEY_USERID, userId);
			     in.putExtra(KEY_FIRSTNAME, firstName);
			     in.putExtra(KEY_LASTNAME, lastName);
			     in.putExtra(KEY_EMAIL, EmailId);
			     in.putExtra(KEY_ROLENAME, rolename);
			     in.putExtra(KEY_BGIMAGE, BgImage); 
			     in.putExtra(KEY_USERADDRID, userAddrid);
			     in.putExtra(KEY_COMPANYLOGO, Logo1); 
			     in.putExtra(KEY_COMPANYNAME, CompanyName);
			     in.putExtra(KEY_APPID, AppId);
			     in.putExtra("KEY_COMPANYID", CompanyId);
			     in.putExtra(KEY_BGCOLOR, bgColor);
			     in.putExtra(KEY_FORECOLOR, ForeColor);
			     in.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			     in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			     in.putExtra(KEY_TABCOLOR, TabColor);
					in.putExtra(KEY_APPNAME, AppName);
					in.putExtra(KEY_FONTSIZE, FontSize);
					in.putExtra(KEY_FONTSTYLE, FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
				
			startActivity(in);
		    	}
			      
						
					
					
			      }});
	      }
		    
		    
      

	
			// Must run before setupTab, which builds each indicator from mTabHost's context.
			setupTabHost(); 
	 		mTabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);
    // setShowDividers exists from API 11 (HONEYCOMB). Older devices keep the tab_divider drawable
    // set on the line above.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
    	mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);

    } 
	         
		 // The Home activity depends on the theme: 1 BusinessHomeIconTheme, 2
		 // BusinessHomeFirstTheme, 3 BusinessHomeFifthTheme, 4 BusinessHomeiphonelistview, 5
		 // BusinessHomeiphoneIconTheme, 6 CustomListMain, and 7 to 11 the colour-background and
		 // horizontal variants. Each test calls Utils again instead of reading theme. For any
		 // value outside 1 to 11, spec stays null.
		 TabSpec spec=null;
	     if(Utils.onActivityCreateSetTheme(this) == 1){
		
    	 spec = setupTab(new TextView(this), "Home","BusinessHomeIconTheme.class");
	}

	else if(Utils.onActivityCreateSetTheme(this) == 2){
		
		 spec = setupTab(new TextView(this), "Home","BusinessHomeFirstTheme.class");
	         
	}
    else if(Utils.onActivityCreateSetTheme(this) == 3){
		
    	 spec = setupTab(new TextView(this), "Home","BusinessHomeFifthTheme.class");
	}
    else if (Utils.onActivityCreateSetTheme(this) == 5) {
		
    	
    	spec = setupTab(new TextView(this), "Home","BusinessHomeiphoneIconTheme.class");	
    }
    else if (Utils.onActivityCreateSetTheme(this) == 4) {
		
    	
    	spec = setupTab(new TextView(this), "Home","BusinessHomeiphonelistview.class");	
    }
    else if (Utils.onActivityCreateSetTheme(this) == 6) {
		
    	
    	spec = setupTab(new TextView(this), "Home","CustomListMain.class");	
    }
    else if (Utils.onActivityCreateSetTheme(this) == 7) {
		
    	
    	spec = setupTab(new TextView(this), "Home","BusinessHomeIconColorBg.class");	
    }
    else if (Utils.onActivityCreateSetTheme(this) == 8) {
		
    	
    	spec = setupTab(new TextView(this), "Home","BusinessHomeListColorBg.class");	
    }
    else if (Utils.onActivityCreateSetTheme(this) == 9) {
		
    	
    	spec = setupTab(new TextView(this), "Home","BusinessHomeTileColorBg.class");	
    }

    else if (Utils.onActivityCreateSetTheme(this) == 10) {
		
    	
    	spec = setupTab(new TextView(this), "Home","BusinessHomeHorizontalTop.class");	
    }
    else if (Utils.onActivityCreateSetTheme(this) == 11) {
		
    	
    	spec = setupTab(new TextView(this), "Home","BusinessHomeHorizontalLower.class");	
    }
		// setupTab compares the class name with equals against fixed literals, so it must match
		// exactly, ".class" suffix included. These two tabs use the same classes for every theme.
		TabSpec spec2= setupTab(new TextView(this), "My Account","UserAccount.class");	
		TabSpec spec3= setupTab(new TextView(this), "Signout","Signout.class");	

		
	
		// Tabs are added in this order, so Home is the first tab, My Account the second and
		// Signout the third.
		mTabHost.addTab(spec);
		mTabHost.addTab(spec2);
		mTabHost.addTab(spec3);
	}catch(Exception e){
		e.printStackTrace();
	}
		
		
	}

	

	/**
	 * Each stop checks whether any process of this app is still in the foreground. The Waiter
	 * starts only when none is.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		
		
		
		
	
			if(!foreground)
			{
				try{
					 
						// If starting the current Waiter throws, the catch builds a fresh Waiter
						// with the same arguments, starts it and stores it in the field, so a
						// later onRestart interrupts the new one.
						waiter.start();
				}catch(Exception e){
					Waiter temp = new Waiter(1800000, this);
					 temp.start(); 
					 waiter = temp;
				}
			}
	}

	@Override
	protected void onRestart() {
		// Interrupts the Waiter only when the app is back in the foreground; otherwise it is left
		// alone.
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		
		if(foreground)
		{
			waiter.interrupt();
			
		}
		
	}
	/**
	 * Returns true at the first running process that has this app's uid and IMPORTANCE_FOREGROUND.
	 * It returns false when none matches, including when the list is empty.
	 */
	private boolean isAppForground()  
    {  
        ActivityManager mActivityManager = (ActivityManager)this.getSystemService(ACTIVITY_SERVICE);  
        List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();  
        Iterator<RunningAppProcessInfo> i = l.iterator();  
          
        while(i.hasNext())  
        {  
            RunningAppProcessInfo info = i.next();  
              
              // The uid match means any process of this app counts, not only the one running this
              // activity.
              if(info.uid == getApplicationInfo().uid && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND)  
            {  
                return true;  
                
            }  
        }  
          
        return false;   
    }   
	/**
	 * Decodes the bytes and scales each axis independently to exactly newWidth by newHeight. For
	 * example, a 200x100 image asked for 100x100 gets scaleWidth 0.5 and scaleHeight 1.0, so it is
	 * squeezed horizontally and keeps its height.
	 */
	private Bitmap getResizedBitmap(final byte[] byteArray, final int newWidth, final int newHeight) {
	    // decodeByteArray returns null for bytes that are not an image, so the getWidth call below
	    // needs valid image data.
	    final Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
	    final int width = bitmap.getWidth();
	    final int height = bitmap.getHeight();
	    // The float cast keeps the fraction: integer division would turn 100/200 into 0, and the
	    // bitmap would scale to nothing.
	    final float scaleWidth = ((float) newWidth) / width;
	    final float scaleHeight = ((float) newHeight) / height;
	    // CREATE A MATRIX FOR THE MANIPULATION
	    final Matrix matrix = new Matrix();
	    // RESIZE THE BIT MAP
	    matrix.postScale(scaleWidth, scaleHeight);

	    // "RECREATE" THE NEW BITMAP
	    final Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
	    return resizedBitmap;
	}
	
	/**
	 * Posts an XML GetCompanyRequest that carries the company id, then reads CompanyContactList
	 * elements from the XML reply. Each element overwrites logo and CompanyName, so with several
	 * elements the last one wins, and with none both fields keep their old values. Any network or
	 * parsing failure is printed and stops the method at that point.
	 */
	private void getCompanyLogo(String mCompanyID) {
		try {
			XMLParser parser1 = new XMLParser();
			// The request names the action GetCompanyContactList, and mCompanyID is inserted as
			// plain text between the CompanyId tags.
			String myxml1 = "<GetCompanyRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " + "xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" + "<CompanyId>" + mCompanyID + "</CompanyId>" + "<GetAction>GetCompanyContactList</GetAction></GetCompanyRequest>";
			HttpClient httpClient1 = new DefaultHttpClient();
			HttpPost httpPost1 = new HttpPost("https://api.business-app.example/Services/CompanyService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			// log without the query string so the API key stays out of the log
			Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
			// The XML body is encoded as UTF-8, and the explicit Content-Type header declares
			// application/xml with the same charset.
			StringEntity se1 = new StringEntity(myxml1, HTTP.UTF_8);
			se1.setContentType("text/xml");
			httpPost1.setHeader(HTTP.CONTENT_TYPE, "application/xml;charset=UTF-8");
			httpPost1.setEntity(se1);

			// execute blocks until the reply arrives, so the call must not be made on the main
			// thread on API levels that forbid network access there.
			HttpResponse response1 = httpClient1.execute(httpPost1);
			Log.i("WCFS", response1.getStatusLine().toString());
			HttpEntity httpEntity1 = response1.getEntity();
			// EntityUtils.toString reads the whole reply body into one string before parsing.
			String xml1 = EntityUtils.toString(httpEntity1);
			// XMLParser turns the text into a DOM Document. The lookup then collects every
			// CompanyContactList element below the root, at any depth.
			Document doc1 = parser1.getDomElement(xml1);
			NodeList nl1 = doc1.getDocumentElement().getElementsByTagName("CompanyContactList");

			System.out.println(nl1.getLength());
			for (int i = 0; i < nl1.getLength(); i++) {
				Element e1 = (Element) nl1.item(i);

				logo = parser1.getValue(e1, "Logo").toString();
				CompanyName = parser1.getValue(e1, "CompanyName").toString();
			
				
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("INSIDE BUSINESSAPPMAIN SERVICE");

		}
	}
		
	/**
	 * Builds one tab: a TextView indicator labelled with tag and an intent for the activity named
	 * by ClassName. The identity extras are reread from getIntent(), and the styling values come
	 * from the fields. If ClassName matches no literal, or both or neither of UserId and
	 * EMPLOYEEUSERID are set, intent stays null and the spec gets a null content intent.
	 */
	private TabHost.TabSpec setupTab(final View view, final String tag, String ClassName) {
		Intent in = getIntent();

		// The extras are read again on each call, three times per onCreate, because setupTab does
		// not receive onCreate's locals.
		String userId = in.getStringExtra(KEY_USERID);
		String firstName = in.getStringExtra(KEY_FIRSTNAME);
		String lastName = in.getStringExtra(KEY_LASTNAME);
		String EmailId1 = in.getStringExtra(KEY_EMAIL);
		in.getStringExtra(KEY_PROVIDERID);
		in.getStringExtra(KEY_ID);
		String rolename = in.getStringExtra(KEY_ROLENAME);
		final String emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		final String emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		final String emp_name = in.getStringExtra("EMPLOYEENAME");
		
		String userAddrid = in.getStringExtra(KEY_USERADDRID);
		String CompanyId = in.getStringExtra("KEY_COMPANYID");
		final String emp_add_id = in.getStringExtra("EMPLOYEEADDRID");

 

		// createTabView is static and reads the static theme, which onCreate has already set by
		// now.
		View tabview = createTabView(mTabHost.getContext(), tag, mTabHost);

		getTabHost();
		// Starts as null. Only a matching class block whose identity test passes assigns it.
		Intent intent = null;
		// Themes 1 to 6 (this block through BusinessHomeIconTheme) get only identity, company, app
		// and Title extras. The colour-theme screens, UserAccount and Signout also get every
		// colour, font and background extra.
		if(ClassName.equals("BusinessHomeFirstTheme.class") )
		{
		// The employee branch sends the name and email, and files the employee address id under
		// KEY_USERADDRID ("AddressId") instead of "EMPLOYEEADDRID" as onCreate's relaunch does. No
		// UserId is put, so the target finds it null.
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, BusinessHomeFirstTheme.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_TITLE, Title);
			
		}
		else if(userId!=null && emp_user_id==null)
		{
			intent = new Intent().setClass(this, BusinessHomeFirstTheme.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);	
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_TITLE, Title);
			
		}
		}
		// Same extras as the BusinessHomeFirstTheme block; only the target class differs.
		if(ClassName.equals("BusinessHomeiphoneIconTheme.class") )
		{
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, BusinessHomeiphoneIconTheme.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);	
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_TITLE, Title);
			
		}
		else if(userId!=null && emp_user_id==null)
		{
			intent = new Intent().setClass(this, BusinessHomeiphoneIconTheme.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);	
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_TITLE, Title);
			
		}
		}
		// Same basic extra set again, here for the theme 4 Home screen.
		if(ClassName.equals("BusinessHomeiphonelistview.class") )
		{
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, BusinessHomeiphonelistview.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);	
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_TITLE, Title);
			
		}
		else if(userId!=null && emp_user_id==null)
		{
			intent = new Intent().setClass(this, BusinessHomeiphonelistview.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);	
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_TITLE, Title);
			
		}
		}
		// CustomListMain is the theme 6 Home screen and gets the same basic extras.
		if(ClassName.equals("CustomListMain.class") )
		{
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, CustomListMain.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);	
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_TITLE, Title);
			
		}
		else if(userId!=null && emp_user_id==null)
		{
			intent = new Intent().setClass(this, CustomListMain.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);	
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_TITLE, Title);
			
		}
		}
		
		// Theme 3 Home screen, with the same basic extras as the other non-colour themes.
		if(ClassName.equals("BusinessHomeFifthTheme.class") )
		{
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, BusinessHomeFifthTheme.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);		
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_TITLE, Title);
			
		}
		else if(userId!=null && emp_user_id==null)
		{
			intent = new Intent().setClass(this, BusinessHomeFifthTheme.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);		
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_TITLE, Title);
			
		}
		
		}
		
		// Theme 1 Home screen. This is the last of the blocks without colour or font extras.
		if(ClassName.equals("BusinessHomeIconTheme.class") )
		{
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, BusinessHomeIconTheme.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_TITLE, Title);
			
		}
		else if(userId!=null && emp_user_id==null)
		{
			intent = new Intent().setClass(this, BusinessHomeIconTheme.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_TITLE, Title);
			
		}
		
		}
		
		// Colour-theme screens receive the basic extras plus every colour, font and background
		// extra, including BgImage as read from preferences, which may be "".
		if(ClassName.equals("BusinessHomeIconColorBg.class") )
		{
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, BusinessHomeIconColorBg.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			// These four puts repeat the four just above with identical values, so the resulting
			// extras are unchanged by them.
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			   intent.putExtra(KEY_BGCOLOR, bgColor);
			   intent.putExtra(KEY_FORECOLOR, ForeColor);
			   intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			   intent.putExtra(KEY_BGIMAGE, BgImage);
			   intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			   intent.putExtra(KEY_TITLE, Title);
			   intent.putExtra(KEY_TABCOLOR, TabColor);
			   intent.putExtra(KEY_APPNAME, AppName);
			   intent.putExtra(KEY_FONTSIZE, FontSize);
			   intent.putExtra(KEY_FONTSTYLE, FontStyle);
			   intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			   intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			   intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			   intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			   intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			   intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			   intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);

			
		}
		else if(userId!=null && emp_user_id==null)
		{
			// The user branch adds the user's address id, which the basic blocks leave out.
			intent = new Intent().setClass(this, BusinessHomeIconColorBg.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			// userAddrid is put here and again a few lines below, so the second put writes the
			// same value again.
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			   intent.putExtra(KEY_BGCOLOR, bgColor);
			   intent.putExtra(KEY_FORECOLOR, ForeColor);
			   intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			   intent.putExtra(KEY_BGIMAGE, BgImage);
			   intent.putExtra(KEY_TITLE, Title);
			   intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			   intent.putExtra(KEY_TABCOLOR, TabColor);
			   intent.putExtra(KEY_APPNAME, AppName);
			   intent.putExtra(KEY_FONTSIZE, FontSize);
			   intent.putExtra(KEY_FONTSTYLE, FontStyle);
			   intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			   intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			   intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			   intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			   intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			   intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			   intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);

			
		}
		
		}
		
		// Same extras as the BusinessHomeIconColorBg block; only the target class differs.
		if(ClassName.equals("BusinessHomeListColorBg.class") )
		{
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, BusinessHomeListColorBg.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			   intent.putExtra(KEY_BGCOLOR, bgColor);
			   intent.putExtra(KEY_FORECOLOR, ForeColor);
			   intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			   intent.putExtra(KEY_BGIMAGE, BgImage);
			   intent.putExtra(KEY_TITLE, Title);
			   intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			   intent.putExtra(KEY_TABCOLOR, TabColor);
			   intent.putExtra(KEY_APPNAME, AppName);
			   intent.putExtra(KEY_FONTSIZE, FontSize);
			   intent.putExtra(KEY_FONTSTYLE, FontStyle);
			   intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			   intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			   intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			   intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			   intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			   intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			   intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);

			
		}
		else if(userId!=null && emp_user_id==null)
		{
			intent = new Intent().setClass(this, BusinessHomeListColorBg.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			   intent.putExtra(KEY_BGCOLOR, bgColor);
			   intent.putExtra(KEY_FORECOLOR, ForeColor);
			   intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			   intent.putExtra(KEY_BGIMAGE, BgImage);
			   intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			   intent.putExtra(KEY_TITLE, Title);
			   intent.putExtra(KEY_TABCOLOR, TabColor);
			   intent.putExtra(KEY_APPNAME, AppName);
			   intent.putExtra(KEY_FONTSIZE, FontSize);
			   intent.putExtra(KEY_FONTSTYLE, FontStyle);
			   intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			   intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			   intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			   intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			   intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			   intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			   intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			
		}
		
		}
		
		// Theme 9 Home screen, with the same colour-theme extra set.
		if(ClassName.equals("BusinessHomeTileColorBg.class") )
		{
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, BusinessHomeTileColorBg.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			   intent.putExtra(KEY_BGCOLOR, bgColor);
			   intent.putExtra(KEY_FORECOLOR, ForeColor);
			   intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			   intent.putExtra(KEY_BGIMAGE, BgImage);
			   intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			   intent.putExtra(KEY_TITLE, Title);
			   intent.putExtra(KEY_TABCOLOR, TabColor);
			   intent.putExtra(KEY_APPNAME, AppName);
			   intent.putExtra(KEY_FONTSIZE, FontSize);
			   intent.putExtra(KEY_FONTSTYLE, FontStyle);
			   intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			   intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			   intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			   intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			   intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			   intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			   intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);

			
		}
		else if(userId!=null && emp_user_id==null)
		{
			intent = new Intent().setClass(this, BusinessHomeTileColorBg.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			   intent.putExtra(KEY_BGCOLOR, bgColor);
			   intent.putExtra(KEY_FORECOLOR, ForeColor);
			   intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			   intent.putExtra(KEY_BGIMAGE, BgImage);
			   intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			   intent.putExtra(KEY_TITLE, Title);
			   intent.putExtra(KEY_TABCOLOR, TabColor);
			   intent.putExtra(KEY_APPNAME, AppName);
			   intent.putExtra(KEY_FONTSIZE, FontSize);
			   intent.putExtra(KEY_FONTSTYLE, FontStyle);
			   intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			   intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			   intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			   intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			   intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			   intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			   intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			
		}
		
		}
		
		// Theme 10 Home screen, with the same colour-theme extra set.
		if(ClassName.equals("BusinessHomeHorizontalTop.class") )
		{
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, BusinessHomeHorizontalTop.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			   intent.putExtra(KEY_BGCOLOR, bgColor);
			   intent.putExtra(KEY_FORECOLOR, ForeColor);
			   intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			   intent.putExtra(KEY_BGIMAGE, BgImage);
			   intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			   intent.putExtra(KEY_TITLE, Title);
			   intent.putExtra(KEY_TABCOLOR, TabColor);
			   intent.putExtra(KEY_APPNAME, AppName);
			   intent.putExtra(KEY_FONTSIZE, FontSize);
			   intent.putExtra(KEY_FONTSTYLE, FontStyle);
			   intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			   intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			   intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			   intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			   intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			   intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			   intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);

			
		}
		else if(userId!=null && emp_user_id==null)
		{
			intent = new Intent().setClass(this, BusinessHomeHorizontalTop.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			   intent.putExtra(KEY_BGCOLOR, bgColor);
			   intent.putExtra(KEY_FORECOLOR, ForeColor);
			   intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			   intent.putExtra(KEY_BGIMAGE, BgImage);
			   intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			   intent.putExtra(KEY_TITLE, Title);
			   intent.putExtra(KEY_TABCOLOR, TabColor);
			   intent.putExtra(KEY_APPNAME, AppName);
			   intent.putExtra(KEY_FONTSIZE, FontSize);
			   intent.putExtra(KEY_FONTSTYLE, FontStyle);
			   intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			   intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			   intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			   intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			   intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			   intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			   intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			
		}
		
		}
		// Theme 11 Home screen, with the same colour-theme extra set.
		if(ClassName.equals("BusinessHomeHorizontalLower.class") )
		{
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, BusinessHomeHorizontalLower.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			   intent.putExtra(KEY_BGCOLOR, bgColor);
			   intent.putExtra(KEY_FORECOLOR, ForeColor);
			   intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			   intent.putExtra(KEY_BGIMAGE, BgImage);
			   intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			   intent.putExtra(KEY_TITLE, Title);
			   intent.putExtra(KEY_TABCOLOR, TabColor);
			   intent.putExtra(KEY_APPNAME, AppName);
			   intent.putExtra(KEY_FONTSIZE, FontSize);
			   intent.putExtra(KEY_FONTSTYLE, FontStyle);
			   intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			   intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			   intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			   intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			   intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			   intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			   intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);

			
		}
		else if(userId!=null && emp_user_id==null)
		{
			intent = new Intent().setClass(this, BusinessHomeHorizontalLower.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			   intent.putExtra(KEY_BGCOLOR, bgColor);
			   intent.putExtra(KEY_FORECOLOR, ForeColor);
			   intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			   intent.putExtra(KEY_BGIMAGE, BgImage);
			   intent.putExtra(KEY_TITLE, Title);
			   intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			   intent.putExtra(KEY_TABCOLOR, TabColor);
			   intent.putExtra(KEY_APPNAME, AppName);
			   intent.putExtra(KEY_FONTSIZE, FontSize);
			   intent.putExtra(KEY_FONTSTYLE, FontStyle);
			   intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			   intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			   intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			   intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			   intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			   intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			   intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			
		}
		
		}
		
		// UserAccount gets the full colour and font extras but, unlike the Home screens, no Title.
		if(ClassName.equals("UserAccount.class") )
		{
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, UserAccount.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			   intent.putExtra(KEY_BGCOLOR, bgColor);
			   intent.putExtra(KEY_FORECOLOR, ForeColor);
			   intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			   intent.putExtra(KEY_BGIMAGE, BgImage);
			   intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			   intent.putExtra(KEY_TABCOLOR, TabColor);
			   intent.putExtra(KEY_APPNAME, AppName);
			   intent.putExtra(KEY_FONTSIZE, FontSize);
			   intent.putExtra(KEY_FONTSTYLE, FontStyle);
			   intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			   intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			   intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			   intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			   intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			   intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			   intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);

			
		}
		else if(userId!=null && emp_user_id==null)
		{
			intent = new Intent().setClass(this, UserAccount.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			   intent.putExtra(KEY_BGCOLOR, bgColor);
			   intent.putExtra(KEY_FORECOLOR, ForeColor);
			   intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			   intent.putExtra(KEY_BGIMAGE, BgImage);
			   intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			   intent.putExtra(KEY_TABCOLOR, TabColor);
			   intent.putExtra(KEY_APPNAME, AppName);
			   intent.putExtra(KEY_FONTSIZE, FontSize);
			   intent.putExtra(KEY_FONTSTYLE, FontStyle);
			   intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			   intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			   intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			   intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			   intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			   intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			   intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			
		}
		
		}
		// Signout gets the same extra set as UserAccount, again without Title.
		if(ClassName.equals("Signout.class") )
		{
		if(userId==null && emp_user_id!=null)
		{
			intent = new Intent().setClass(this, Signout.class);
			intent.putExtra("EMPLOYEEUSERID",emp_user_id);
			intent.putExtra("EMPLOYEENAME", emp_name);
			intent.putExtra("EMPLOYEEMAILID",emp_email_id );
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, emp_add_id);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_BGCOLOR, bgColor);
			intent.putExtra(KEY_FORECOLOR, ForeColor);
			intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			intent.putExtra(KEY_BGIMAGE, BgImage);
			intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			intent.putExtra(KEY_TABCOLOR, TabColor);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_FONTSIZE, FontSize);
			intent.putExtra(KEY_FONTSTYLE, FontStyle);
			intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			
		}
		else if(userId!=null && emp_user_id==null)
		{
			intent = new Intent().setClass(this, Signout.class);
			intent.putExtra(KEY_USERID, userId);
			intent.putExtra(KEY_FIRSTNAME, firstName);
			intent.putExtra(KEY_LASTNAME, lastName);
			intent.putExtra(KEY_EMAIL, EmailId1);
			intent.putExtra(KEY_ROLENAME, rolename);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_COMPANYLOGO, Logo1); 
			intent.putExtra(KEY_COMPANYNAME, CompanyName);
			intent.putExtra(KEY_USERADDRID, userAddrid);
			intent.putExtra("KEY_COMPANYID", CompanyId);
			intent.putExtra(KEY_APPID, AppId);
			intent.putExtra(KEY_BGCOLOR, bgColor);
			intent.putExtra(KEY_FORECOLOR, ForeColor);
			intent.putExtra(KEY_HEADERTEXTCOLR, HeaderTextColor);
			intent.putExtra(KEY_BGIMAGE, BgImage);
			intent.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor);
			intent.putExtra(KEY_TABCOLOR, TabColor);
			intent.putExtra(KEY_APPNAME, AppName);
			intent.putExtra(KEY_FONTSIZE, FontSize);
			intent.putExtra(KEY_FONTSTYLE, FontStyle);
			intent.putExtra(KEY_FONTWEIGHT, FontWeight);
			intent.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
			intent.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
			intent.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			intent.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
			intent.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
			intent.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			
		}
		
		}
		
		
	


		
		// tag is the tab's id and, through createTabView, also its label. The tab's content is the
		// intent chosen above, which may be null.
		return mTabHost.newTabSpec(tag).setIndicator(tabview)
		.setContent(intent);
	}

	/**
	 * Returns a centred TextView, created in the given context and labelled with text.
	 */
	private static View createTabView(final Context context, final String text, final TabHost mTabHost2) {
		 // The tab's indicator: its label text (a null indicator made addTab throw, so no tab showed).
		 TextView tabIndicator = new TextView(context);
		 tabIndicator.setText(text);
		 tabIndicator.setGravity(Gravity.CENTER);
		 // Every case, 1 through 11 and default, breaks without touching the indicator, so all
		 // themes get the same plain label.
		 switch (theme) {
		 case 1:
		 case 2:
		 case 3:
		 case 4:
		 case 5:
		 case 6:
		 case 7:
		 case 8:
		 case 9:
		 case 10:
		 case 11:
			 break;
		 default:
			 break;
		 } 


	

return tabIndicator;
	}
	
}
