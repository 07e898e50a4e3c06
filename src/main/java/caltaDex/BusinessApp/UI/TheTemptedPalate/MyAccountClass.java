/*
 * Shows a "My Account" screen styled from the "Homesettings" shared preferences, with buttons that
 * open the profile, preferences and addresses screens. onCreate first reads intent extras into
 * fields. It then overwrites the font styles, colours, AppId, AppName and CompanyId with the
 * stored preference values, so for those keys the saved settings win over the extras. The back
 * arrow and the system back key both start SingleLocation with the same set of forwarded extras.
 * Signing out asks for confirmation, then wipes the app's data directory except "lib", stores a
 * false sign-in flag, removes the saved location and opens a home screen chosen by the stored
 * theme settings.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the user identity and styling values as instance fields, so the anonymous click listeners
 * created in onCreate, and onBackPressed, can forward them to the next screen.
 */
public class MyAccountClass extends Activity{

	String AppId,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,Company_Id,rolename;
	String TabColor,ButtonTextColor,HeaderTextColor,ForeColor,bgColor;
	String FontSize,FontStyle,FontWeight,descrption,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,imagetext,Image_code,ThemeStyle;
	ArrayList<HashMap<String, String>> appolist = new ArrayList<HashMap<String, String>>();
	ListView Orderslist;
	TextView noAppointments;
	Typeface typeface1 ,typeface2,typeface3;
	/**
	 * Main is set to null just before each forward, so the "KEY_DUMMY" extra always carries null.
	 */
	String enddate,endtime,val,Main,image_code,appid,appname,couponid,couponname;
	String CompanyId;
	
	int theme;
	String fontpath1,fontpath2,fontpath3;
	/**
	 * Only KEY_COMPANYNAME and KEY_COMPANYLOGO are used as lookup keys here. Every other extra is
	 * read and written with a matching string literal, so renaming a constant does not change
	 * those keys.
	 */
	static final String KEY_PAGETYPE = "PageType";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_VISITREASON = "VisitReason";
	static final String KEY_TABLEID = "TableId";
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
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
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERID = "UserId";

	String UserId,CompanyName,logo,lastName,EmailId,firstName;
	String Provider_Id,Provider_Name,Provider_phoneno,Provider_State,Provider_City;
	String Address_Line1,Address_Line2;
	String AppName;

	/**
	 * requestWindowFeature has to run before setContentView, because Android rejects window
	 * features requested after content is added. The rest of the method runs in order: read
	 * extras, override values from preferences, then style the views and attach listeners.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.single_user_account);
// getStringExtra returns null for any extra the caller did not supply. The fields that preferences
// do not overwrite below (FontSize, FontWeight, the size and weight fields, the user names) can
// therefore stay null.
Intent in=getIntent();

CompanyName=in.getStringExtra(KEY_COMPANYNAME);
CompanyId=in.getStringExtra("KEY_COMPANYID");
logo=in.getStringExtra(KEY_COMPANYLOGO);
UserId=in.getStringExtra("UserId");
AppId=in.getStringExtra("AppId");
ForeColor=in.getStringExtra("ForeColour");
HeaderTextColor=in.getStringExtra("HeaderTextColor");
bgColor=in.getStringExtra("bgColor");
Provider_phoneno=in.getStringExtra("PhoneNo");
AppName=in.getStringExtra("AppName");
ButtonTextColor=in.getStringExtra("ButtonTextColor");
TabColor=in.getStringExtra("TabColor");
FontSize=in.getStringExtra("FontSize");
FontStyle=in.getStringExtra("FontStyle");
FontWeight=in.getStringExtra("FontWeight");
ButtonFontSize=in.getStringExtra("ButtonFontSize");
ButtonFontStyle=in.getStringExtra("ButtonFontStyle");
ButtonFontWeight=in.getStringExtra("ButtonFontWeight");
HeaderFontSize=in.getStringExtra("HeaderFontSize");
HeaderFontStyle=in.getStringExtra("HeaderFontStyle");
HeaderFontWeight=in.getStringExtra("HeaderFontWeight");
firstName = in.getStringExtra("FirstName");
lastName = in.getStringExtra("LastName");
EmailId = in.getStringExtra("UserEmail");
GlobalClass.getInstance();

// Restore preferences
SharedPreferences settings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
// Each read replaces the value taken from the intent and defaults to "" when the key was never
// saved. The checks below treat "" as "not set" and skip that styling step.
HeaderFontStyle = settings.getString("HeaderFontStyle","");
ButtonFontStyle = settings.getString("ButtonFontStyle","");
FontStyle = settings.getString("FontStyle","");

TabColor=settings.getString("TabColor","");
ButtonTextColor=settings.getString("ButtonTextColor","");
HeaderTextColor=settings.getString("HeaderTextColor","");
ForeColor=settings.getString("ForeColor","");
bgColor=settings.getString("bgColor","");
AppId=settings.getString("AppId","");
settings.getString("ButtonShadowColor","");
settings.getString("ButtonOpacity","");
settings.getString("ButtonHighlightColor","");
AppName=settings.getString("AppName","");
ThemeStyle=settings.getString("ThemeStyle","");

// Overwrites the "KEY_COMPANYID" extra read above, so the stored CompanyId is the value this
// screen keeps.
CompanyId=settings.getString("CompanyId","");
Orderslist = (ListView) findViewById(R.id.orderslist);
noAppointments = (TextView) findViewById(R.id.noAppointments);

// The colour is applied to the root of the view tree, so the whole window shows it.
// Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on text it
// cannot parse. An empty setting falls back to white.
View bgColrview=(View) findViewById(R.id.randomViewInMainLayout);
View root = bgColrview.getRootView();
if(!bgColor.equalsIgnoreCase("")){
root.setBackgroundColor(Color.parseColor(bgColor));
}else{
	root.setBackgroundColor(Color.WHITE);
}

RelativeLayout titlevisible=(RelativeLayout) findViewById(R.id.title);
// When TabColor is empty, the title bar keeps whatever background the layout gives it.
if(!TabColor.equalsIgnoreCase("")){
	titlevisible.setBackgroundColor(Color.parseColor(TabColor));
}

// The on-screen back arrow performs the same navigation as onBackPressed, including the same
// extras.
ImageView tbackbtn = (ImageView)findViewById(R.id.tbackbtn);
tbackbtn.setOnClickListener(new View.OnClickListener() {
    public void onClick(View arg0) {
    	Main=null;
    	Intent in = new Intent(MyAccountClass.this,SingleLocation.class);
		   				
    	in.putExtra("Table", val);
		in.putExtra("KEY_DUMMY", Main);
		in.putExtra("UserId",UserId);
		in.putExtra("FirstName",firstName);
		in.putExtra("LastName",lastName);
		in.putExtra("UserEmail",EmailId);
		in.putExtra("ButtonTextColor",ButtonTextColor);
		in.putExtra("TabColor",TabColor);
		in.putExtra("AppId",AppId);
		in.putExtra("bgColor",bgColor);
		in.putExtra("ForeColour",ForeColor);
		in.putExtra("HeaderTextColor",HeaderTextColor);
		
		
		in.putExtra("FontSize",FontSize);
		in.putExtra("FontStyle",FontStyle);
		in.putExtra("FontWeight",FontWeight);
		in.putExtra("ButtonFontSize",ButtonFontSize);
		in.putExtra("ButtonFontStyle",ButtonFontStyle);
		in.putExtra("ButtonFontWeight",ButtonFontWeight);
		in.putExtra("HeaderFontSize",HeaderFontSize);
		in.putExtra("HeaderFontStyle",HeaderFontStyle);
		in.putExtra("HeaderFontWeight",HeaderFontWeight);
		in.putExtra("ThemeStyle",ThemeStyle);
	
		startActivity(in);
    }
 }); 

TextView TextView1 = (TextView)findViewById(R.id.header);
TextView1.setText("My Account");

Button profile, preferences, signout, addresses, paymentmethods;

profile = (Button)findViewById(R.id.profile);
preferences = (Button)findViewById(R.id.preferences);
signout = (Button)findViewById(R.id.signout);
addresses = (Button) findViewById(R.id.addresses);
paymentmethods = (Button) findViewById(R.id.paymentmethods);

// fontpath starts as null and is set only when ButtonFontStyle names one of the six listed faces.
// Matching ignores case, so any casing of a listed name picks the same asset. Any other non-empty
// name leaves fontpath null, and a null typeface is then set on all five buttons.
String fontpath = null;

if(!ButtonFontStyle.equalsIgnoreCase(""))
{
if(ButtonFontStyle.equalsIgnoreCase("Arial")){
	fontpath="fonts/arial.ttf";
}
else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){
	fontpath="fonts/courier new.ttf";
}
else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
	fontpath="fonts/georgia regular.ttf";
}
else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){
	fontpath="fonts/times new roman regular.ttf";
}
else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){
	fontpath="fonts/Trebuchet MS.ttf";
}
else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){
	fontpath="fonts/verdana regular.ttf";
}
// Typeface.createFromAsset throws if the named file is not in the APK assets, so each path here
// must match an asset file exactly, including spaces and case.
Typeface typeface = fontpath != null ? Typeface.createFromAsset(getAssets(),fontpath) : null;

profile.setTypeface(typeface);
preferences.setTypeface(typeface);
signout.setTypeface(typeface);
addresses.setTypeface(typeface);
paymentmethods.setTypeface(typeface);
 
}
// fontpath1 is a field that no other code in this class assigns, so an unrecognised header style
// leaves it null and the header receives a null typeface.
if(!HeaderFontStyle.equalsIgnoreCase(""))
{
if(HeaderFontStyle.equalsIgnoreCase("Arial")){
	fontpath1="fonts/arial.ttf";
}
else if(HeaderFontStyle.equalsIgnoreCase("Courier New")){
	fontpath1="fonts/courier new.ttf";
}
else if(HeaderFontStyle.equalsIgnoreCase("Georgia")){
	fontpath1="fonts/georgia regular.ttf";
}
else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman")){
	fontpath1="fonts/times new roman regular.ttf";
}
else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")){
	fontpath1="fonts/Trebuchet MS.ttf";
}
else if(HeaderFontStyle.equalsIgnoreCase("Verdana")){
	fontpath1="fonts/verdana regular.ttf";
}

typeface1=fontpath1 != null ? Typeface.createFromAsset(getAssets(),fontpath1) : null;
TextView1.setTypeface(typeface1);

}
// Only the header title is recoloured. Button text colour is handled separately just below.
if(!HeaderTextColor.equalsIgnoreCase(""))
{
TextView1.setTextColor(Color.parseColor(HeaderTextColor));

}

// The same colour string is parsed once per button. A malformed value throws on the first call,
// before any button is recoloured.
if(!ButtonTextColor.equalsIgnoreCase(""))
{
profile.setTextColor(Color.parseColor(ButtonTextColor));
preferences.setTextColor(Color.parseColor(ButtonTextColor));
signout.setTextColor(Color.parseColor(ButtonTextColor));
addresses.setTextColor(Color.parseColor(ButtonTextColor));
paymentmethods.setTextColor(Color.parseColor(ButtonTextColor));
}

// Builds one state-list background and shares it across all five buttons, but only when a tab
// colour is set. StateListDrawable uses the first entry whose states match the view. The pressed
// entry must come first: an enabled button that is pressed also matches state_enabled, so listing
// that entry first would hide the pressed look. The empty state set is the fallback for disabled
// buttons.
if(!TabColor.equalsIgnoreCase(""))
{
GradientDrawable buttonenabled = new GradientDrawable();
buttonenabled.setColor(Color.parseColor(TabColor));
buttonenabled.setCornerRadius(8f);
buttonenabled.setStroke(1, Color.WHITE);

GradientDrawable buttonpressed = new GradientDrawable();
// The pressed fill is a fixed green that does not follow TabColor. Corner radius and the 1-pixel
// white stroke match the normal state so the shape does not change when pressed.
buttonpressed.setColor(Color.parseColor("#00ff00"));
buttonpressed.setCornerRadius(8f);
buttonpressed.setStroke(1, Color.WHITE);

StateListDrawable drawable = new StateListDrawable();
drawable.addState(new int[] { android.R.attr.state_pressed}, buttonpressed);
drawable.addState(new int[] { android.R.attr.state_enabled},buttonenabled);
drawable.addState(new int[] {}, buttonenabled);

profile.setBackgroundDrawable(drawable);
preferences.setBackgroundDrawable(drawable);
addresses.setBackgroundDrawable(drawable);
signout.setBackgroundDrawable(drawable);
paymentmethods.setBackgroundDrawable(drawable);

}

// The profile, preferences and addresses screens each receive only the user's id, names and email,
// not the styling values.
profile.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent profileIntent = new Intent(MyAccountClass.this, UserProfile.class);
		profileIntent.putExtra("UserId",UserId);
		profileIntent.putExtra("FirstName",firstName);
		profileIntent.putExtra("LastName",lastName);
		profileIntent.putExtra("UserEmail",EmailId);
		startActivity(profileIntent);
	}
});

preferences.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent preferencesIntent = new Intent(MyAccountClass.this, UserPreferences.class);
		preferencesIntent.putExtra("UserId",UserId);
		preferencesIntent.putExtra("FirstName",firstName);
		preferencesIntent.putExtra("LastName",lastName);
		preferencesIntent.putExtra("UserEmail",EmailId);
		startActivity(preferencesIntent);
	}
});

addresses.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent addressesIntent = new Intent(MyAccountClass.this, UserAddresses.class);
		addressesIntent.putExtra("UserId",UserId);
		addressesIntent.putExtra("FirstName",firstName);
		addressesIntent.putExtra("LastName",lastName);
		addressesIntent.putExtra("UserEmail",EmailId);
		startActivity(addressesIntent);
	}
});

// Sign-out does nothing until the user confirms with YES in the dialog.
signout.setOnClickListener(new android.view.View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyAccountClass.this);

         // Setting Dialog Title
         alertDialog.setTitle("Confirm Signout...");

         // Setting Dialog Message
         alertDialog.setMessage("Are you sure you want to Signout?");

         // On pressing YES button
         alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
             // The data wipe runs before the preference writes. The sign-in flag and the location
             // removal are therefore written after the wipe rather than being erased by it.
             public void onClick(DialogInterface dialog, int which) {

                 {
                	 clearApplicationData();
                	 SharedPreferences signsettings = getSharedPreferences("Signindetails", Context.MODE_PRIVATE);
                     SharedPreferences.Editor signeditor = signsettings.edit();
                     signeditor.putString("signinval","false");
                     signeditor.commit();
                     
                	 SharedPreferences preferences = getSharedPreferences("LocationFoodOrder", Context.MODE_PRIVATE);
                     preferences.edit().remove("LOCATIONID").commit();
                     
                     SharedPreferences settings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
                     // Both values are read again from "Homesettings", and this local ThemeStyle
                     // shadows the field. If IconsEnable is anything other than "true" (ignoring
                     // case), including empty, BusinessHomeList opens whatever the theme is.
                     String IconsEnable=settings.getString("IconsEnable", "");
         			String ThemeStyle=settings.getString("ThemeStyle", "");
         			
             		if(IconsEnable.equalsIgnoreCase("true")){
             			// Some branches compare with equalsIgnoreCase and others with equals. For
             			// example, "scroll x" opens BusinessHomeHorizontalLower, but
             			// "tileviewwithlogo" matches no branch, so no activity is started.
             			if(ThemeStyle.equalsIgnoreCase("IconView")){
             				Intent in = new Intent(getApplicationContext(), BusinessHomeIconColorBg.class);

         	   				startActivity(in);
             			}else if(ThemeStyle.equals("TileviewwithLogoandbigbutton")){
             				Intent in = new Intent(getApplicationContext(), TileviewwithLogoandbigbutton.class);
         	   				startActivity(in);
             			}else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")){
             				Intent in = new Intent(getApplicationContext(), TileviewwithLogoandbigbuttonforBurgerEm.class);
         	   				startActivity(in);
             			}else if(ThemeStyle.equals("ListViewWithoutIcon") || ThemeStyle.equals("ListViewWithoutLogo")){
             				Intent in = new Intent(getApplicationContext(), ListViewWithoutIcon.class);
         	   				startActivity(in);
             			}else if(ThemeStyle.equals("TileViewwithLogo")){
             				Intent in = new Intent(getApplicationContext(), TileViewwithLogo.class);
         	   				startActivity(in);
             			}else if(ThemeStyle.equalsIgnoreCase("ListView")){
             				Intent in = new Intent(getApplicationContext(), BusinessHomeListColorBg.class);

         	   				startActivity(in);
             			}else if(ThemeStyle.equalsIgnoreCase("TileView")){
             				Intent in = new Intent(getApplicationContext(), BusinessHomeTileColorBg.class);

         	   				startActivity(in);
             			}else if(ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")){
             				Intent in = new Intent(getApplicationContext(), BusinessHomeHorizontalLower.class);

         	   				startActivity(in);
             			}else if(ThemeStyle.equalsIgnoreCase("Manorama")){
             				Intent in = new Intent(getApplicationContext(), SingleLocation.class);
         	   				startActivity(in);
             			}
             		}else{
             			Intent in = new Intent(getApplicationContext(), BusinessHomeList.class);

         				startActivity(in);
         
             		}
			}
        		 
			}
        		 // The parent of the cache directory is the app's private data directory. Every
        		 // entry in it except "lib" is deleted recursively, and each deleted name is
        		 // logged.
        		 private void clearApplicationData() {
        			    File cache    = getCacheDir();
        			    File appDir   = new File(cache.getParent());
        			    if(appDir.exists()){
        			        String[] children = appDir.list();
        			        for(String s : children){
        			            if(!s.equals("lib")){
        			                deleteDir(new File(appDir, s));
        			                Log.i("TAG", "**** File /data/data/APP_PACKAGE/" + s + " DELETED ****");
        			            }
        			        }
        			    }
        			}

        			// Deletes depth-first: the children of a directory go before the directory
        			// itself. For a directory "a" holding file "b", "b" is deleted, then "a". The
        			// first child that fails stops the walk and returns false, leaving any
        			// remaining siblings in place. Otherwise the result is whether dir itself
        			// could be deleted.
        			public boolean deleteDir(File dir) {
        			    if (dir != null && dir.isDirectory()) {
        			        String[] children = dir.list();
        			        for (int i = 0; i < children.length; i++) {
        			            boolean success = deleteDir(new File(dir, children[i]));
        			            if (!success) {
        			                return false;
        			            }
        			        }
        			    }
        			    return dir.delete();
        			}
                 
               });

         // on pressing cancel button
         alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
             // NO only closes the dialog and leaves all data and preferences untouched.
             public void onClick(DialogInterface dialog, int which) {
             dialog.cancel();
             }
         });

         // Showing Alert Message
         alertDialog.show();
		
	}});

	}

  /**
   * Replaces the default back behaviour. super.onBackPressed is not called, so this activity is
   * not finished here. Instead SingleLocation is started with the same extras the back arrow
   * sends.
   */
  public void onBackPressed() {
	  Main=null;
	  	Intent in = new Intent(MyAccountClass.this,SingleLocation.class);
				   				
     	in.putExtra("Table", val);
		in.putExtra("KEY_DUMMY", Main);
		in.putExtra("UserId",UserId);
		in.putExtra("FirstName",firstName);
		in.putExtra("LastName",lastName);
		in.putExtra("UserEmail",EmailId);
		in.putExtra("ButtonTextColor",ButtonTextColor);
		in.putExtra("TabColor",TabColor);
		in.putExtra("AppId",AppId);
		in.putExtra("bgColor",bgColor);
		in.putExtra("ForeColour",ForeColor);
		in.putExtra("HeaderTextColor",HeaderTextColor);
		
		
		in.putExtra("FontSize",FontSize);
		in.putExtra("FontStyle",FontStyle);
		in.putExtra("FontWeight",FontWeight);
		in.putExtra("ButtonFontSize",ButtonFontSize);
		in.putExtra("ButtonFontStyle",ButtonFontStyle);
		in.putExtra("ButtonFontWeight",ButtonFontWeight);
		in.putExtra("HeaderFontSize",HeaderFontSize);
		in.putExtra("HeaderFontStyle",HeaderFontStyle);
		in.putExtra("HeaderFontWeight",HeaderFontWeight);
		in.putExtra("ThemeStyle",ThemeStyle);
		
		startActivity(in);
		}


}
