/*
 * Builds a search screen where the user can look for locations nearby or by a typed name. onCreate
 * reads about thirty string extras from the launching intent: user and employee identity, company
 * data, and theme settings. It then styles the screen with those theme values: asset fonts for the
 * header, body text and buttons, button backgrounds with a pressed state, header bar color, window
 * background and text colors. Each of the two buttons starts MultipleLocations with the same
 * forwarded extras plus one "NameSEO" extra. The fields filled in onCreate are read later, at
 * click time, by the two listeners.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SearchMultipleLocations extends Activity {
	
	/**
	 * fontpath is one field shared by the header, body and button font blocks below, so a path
	 * chosen by an earlier block stays set for the later ones.
	 */
	String fontpath,HeaderTextColor,ForeColor;
	Typeface typeface;
	AutoCompleteTextView NameSEO;
	String  AppId,emailid,useraddid,userId,logo,Shared_cid;
	String AppName,cname,Locationid,PageId,PageType,PageIcon,PageContent,Companyid,bgColor,Title,FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,ButtonTextColor,TabColor,BgImage,lastName;
	String emp_user_id,emp_email_id,emp_name,emp_addr_id,firstName,ThemeStyle,AboutContent,PageName,ProvidersContent,SurveysContent;
	/**
	 * These key names are used to read extras from the incoming intent and to write them to the
	 * outgoing one, so MultipleLocations receives the same names this screen was given.
	 */
	static final String KEY_ID = "Id";
	static final String KEY_CITY = "City";
	static final String KEY_PAGEID = "PageId";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_FIRSTNAME="FirstName";
	static final String KEY_LASTNAME="LastName";
	static final String KEY_EMAIL="UserEmail";
	static final String KEY_PAGETYPE = "PageType";
	static final String KEY_USERADDRID="AddressId";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_BGIMAGE = "BgImage";
	static final String KEY_LINE1="Line1";
	static final String KEY_STATE="State";
	static final String KEY_ZIP="Zip";
	static final String KEY_TITLE="Title";
	static final String KEY_COMPANYLOGO="Logo";
	static final String KEY_TABCOLOR="TabColor";
	static final String KEY_APPID="AppId";
	static final String KEY_FONTWEIGHT="FontWeight";
	static final String KEY_FONTSIZE="FontSize";
	 static final String KEY_FONTSTYLE="FontStyle";
		
		
		static final String KEY_BUTTONFONTWEIGHT="ButtonFontWeight";
		static final String KEY_BUTTONFONTSIZE="ButtonFontSize";
		 static final String KEY_BUTTONFONTSTYLE="ButtonFontStyle";
		 static final String KEY_HEADERTEXTCOLR="HeaderTextColor";
		 static final String KEY_HEADERFONTWEIGHT="HeaderFontWeight";
			static final String KEY_HEADERFONTSIZE="HeaderFontSize";
			 static final String KEY_HEADERFONTSTYLE="HeaderFontStyle";
			 static final String KEY_PAGEICON = "PageIcon";
			 static final String KEY_LOGOVISIBLE = "LogoVisible";
			 static final String KEY_TITLEVISIBLE = "TitleVisible";
			 
		 
		 static final String KEY_COMPANYNAME = "CompanyName";
			static final String KEY_USERID = "UserId";
			static final String KEY_DESCRIPTION = "Description";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.multiple_locations);
		
		// getStringExtra returns null for an absent extra. The style fields tested with
		// equalsIgnoreCase below (the three font styles, ButtonTextColor, TabColor,
		// HeaderTextColor, bgColor and ForeColor) must therefore be present, with an empty string
		// meaning unset, or onCreate throws NullPointerException.
		final Intent in=getIntent();
		
		cname=in.getStringExtra(KEY_COMPANYNAME);
		AppName=in.getStringExtra(KEY_APPNAME);
		Title=in.getStringExtra(KEY_TITLE);
		userId=in.getStringExtra(KEY_USERID);
		System.out.println("USER ID "+userId);
		firstName=in.getStringExtra(KEY_FIRSTNAME);
		lastName=in.getStringExtra(KEY_LASTNAME);
		emailid=in.getStringExtra(KEY_EMAIL);
		useraddid=in.getStringExtra(KEY_USERADDRID);
		
		emp_user_id=in.getStringExtra("EMPLOYEEUSERID");
		
		emp_email_id=in.getStringExtra("EMPLOYEEMAILID");
		emp_name=in.getStringExtra("EMPLOYEENAME");
		
		emp_addr_id=in.getStringExtra("EMPLOYEEADDRID");
		// This key is the literal text "KEY_COMPANYID", not a constant's value, so senders must
		// use that exact spelling.
		Companyid=in.getStringExtra("KEY_COMPANYID");
		logo=in.getStringExtra(KEY_COMPANYLOGO);
		AppId=in.getStringExtra(KEY_APPID);
		bgColor=in.getStringExtra(KEY_BGCOLOR);
		ForeColor=in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor=in.getStringExtra(KEY_HEADERTEXTCOLR);
		BgImage=in.getStringExtra(KEY_BGIMAGE);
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
			
			ThemeStyle=in.getStringExtra("ThemeStyle");
		
		
		TextView Header=(TextView) findViewById(R.id.Header);
		TextView welcometxt=(TextView) findViewById(R.id.welcometxt);
		
		TextView ortxt=(TextView) findViewById(R.id.ortxt);
		
		Button NearBySearchBtn=(Button) findViewById(R.id.NearBySearchBtn);
		Button FindBtn=(Button) findViewById(R.id.FindBtn);
		
		ImageView view = (ImageView) findViewById(R.id.CompanyLogo);
		
		// Kept as a field because the Find listener reads its text only when the button is
		// clicked.
		NameSEO=(AutoCompleteTextView) findViewById(R.id.autocomplete);
		
		Header.setText(Title);
		
		//Typface for Header
		if(!HeaderFontStyle.equalsIgnoreCase("")){
			
			// Names match case-insensitively, so "verdana" selects "fonts/verdana regular.ttf". A
			// name outside the six listed leaves fontpath unchanged.
			if(HeaderFontStyle.equalsIgnoreCase("Arial")){
				fontpath="fonts/arial.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Courier New")){
				fontpath="fonts/courier new.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Georgia")){
				fontpath="fonts/georgia regular.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman")){
				fontpath="fonts/times new roman regular.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")){
				fontpath="fonts/Trebuchet MS.ttf";
			}
			else if(HeaderFontStyle.equalsIgnoreCase("Verdana")){
				fontpath="fonts/verdana regular.ttf";
			}
			if(fontpath!=null){
			// createFromAsset loads from the APK assets folder, so each path must match an asset
			// file name exactly, spaces included.
			typeface=Typeface.createFromAsset(getAssets(), fontpath);
			Header.setTypeface(typeface);
			}
		}
		
		//Typface for body text
		if(!FontStyle.equalsIgnoreCase("")){
			
			if(FontStyle.equalsIgnoreCase("Arial")){
				fontpath="fonts/arial.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Courier New")){
				fontpath="fonts/courier new.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Georgia")){
				fontpath="fonts/georgia regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Times New Roman")){
				fontpath="fonts/times new roman regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
				fontpath="fonts/Trebuchet MS.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Verdana")){
				fontpath="fonts/verdana regular.ttf";
			}
			// Because fontpath is shared, an unmatched body style reuses the header's path. For
			// example, header "Georgia" with body "Comic" gives the body text Georgia. If no path
			// was ever set, typeface keeps its previous value when applied to the two labels.
			if(fontpath!=null)
				typeface=Typeface.createFromAsset(getAssets(), fontpath);
			welcometxt.setTypeface(typeface);
			ortxt.setTypeface(typeface);
		}

		//Typface for Buttonname
		if(!ButtonFontStyle.equalsIgnoreCase("")){
			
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
			// Same carry-over as the body block: an unmatched button style falls back to the last
			// path or typeface chosen above.
			if(fontpath!=null)
				typeface=Typeface.createFromAsset(getAssets(), fontpath);
			NearBySearchBtn.setTypeface(typeface);
			FindBtn.setTypeface(typeface);
		}

		//Set Button Text color
		if(!ButtonTextColor.equalsIgnoreCase("")){
			// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and a set of color
			// names; any other string throws IllegalArgumentException.
			NearBySearchBtn.setTextColor(Color.parseColor(ButtonTextColor));
			FindBtn.setTextColor(Color.parseColor(ButtonTextColor));
		}

		
		//Set Button color
		if(!TabColor.equalsIgnoreCase("")){
			
			//Button background states
			GradientDrawable buttonenabled = new GradientDrawable();
			buttonenabled.setColor(Color.parseColor(TabColor));
			// The corner radius and the 1-pixel white stroke are in pixels, so they do not scale
			// with screen density.
			buttonenabled.setCornerRadius(8);
			buttonenabled.setStroke(1, Color.WHITE);
			
			GradientDrawable buttonpressed = new GradientDrawable();
			// The pressed color is fixed and does not depend on TabColor.
			buttonpressed.setColor(Color.parseColor("#00ff00"));
			buttonpressed.setCornerRadius(8);
			buttonpressed.setStroke(1, Color.WHITE);
			
			// Each button gets its own StateListDrawable instance.
			StateListDrawable state = new StateListDrawable();
		
			// StateListDrawable uses the first entry whose states match, in the order added. The
			// pressed entry must come first because a pressed button is also enabled. The empty
			// array matches any state and covers disabled buttons.
			state.addState(new int[] {android.R.attr.state_pressed},buttonpressed);
			state.addState(new int[] {android.R.attr.state_enabled},buttonenabled);
			state.addState(new int[] {}, buttonenabled);
			
			NearBySearchBtn.setBackgroundDrawable(state);
			StateListDrawable findState = new StateListDrawable();
			// newDrawable() creates new drawable objects from the shared constant state, so
			// FindBtn does not reuse NearBySearchBtn's drawable instances, their bounds or their
			// state.
			findState.addState(new int[] {android.R.attr.state_pressed},buttonpressed.getConstantState().newDrawable());
			findState.addState(new int[] {android.R.attr.state_enabled},buttonenabled.getConstantState().newDrawable());
			findState.addState(new int[] {}, buttonenabled.getConstantState().newDrawable());
			FindBtn.setBackgroundDrawable(findState);
						
		}

		//Set Header Color
		RelativeLayout title=(RelativeLayout) findViewById(R.id.title);

		// With no TabColor the header bar is transparent and the window background set below shows
		// through it.
		if(TabColor.equalsIgnoreCase("")){
			title.setBackgroundColor(Color.TRANSPARENT);
		}
		else
		{

			title.setBackgroundColor(Color.parseColor(TabColor));	
		}

		//Set Header Text Color
		if(!HeaderTextColor.equalsIgnoreCase("")){

			Header.setTextColor(Color.parseColor(HeaderTextColor));
		}


		//SetBackGroundColor
		View bgColrview =findViewById(R.id.randomViewInMainLayout);

		// getRootView returns the top view of the window, so the color fills the whole screen
		// rather than only this layout. Without bgColor the screen is white.
		View root = bgColrview.getRootView();

		if(!bgColor.equalsIgnoreCase(""))
		{           
			root.setBackgroundColor(Color.parseColor(bgColor));

		}else{

			root.setBackgroundColor(Color.WHITE);
		}
		
		//Set Forecolor
		if(!ForeColor.equalsIgnoreCase("")){
			
			welcometxt.setTextColor(Color.parseColor(ForeColor));
			ortxt.setTextColor(Color.parseColor(ForeColor));
			
		}
		//Set Button Text color
				if(!ButtonTextColor.equalsIgnoreCase("")){
					NearBySearchBtn.setTextColor(Color.parseColor(ButtonTextColor));
					FindBtn.setTextColor(Color.parseColor(ButtonTextColor));
				}
		
		// This listener differs from the Find listener only in the value it puts under "NameSEO".
		NearBySearchBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				// "Nearby" is a fixed value for the NameSEO extra, in place of typed text.
				String val="Nearby";
				Intent i1=new Intent();
				
				i1.setClass(SearchMultipleLocations.this.getApplicationContext(), MultipleLocations.class);
				
				i1.putExtra(KEY_FIRSTNAME, firstName);
				i1.putExtra(KEY_LASTNAME, lastName);
				i1.putExtra(KEY_EMAIL,emailid);
				i1.putExtra("EMPLOYEEUSERID", emp_user_id);
				i1.putExtra("EMPLOYEENAME", emp_name);
				i1.putExtra("EMPLOYEEMAILID", emp_email_id);
				
				i1.putExtra(KEY_USERID, userId);
				i1.putExtra(KEY_COMPANYNAME, cname);
				i1.putExtra(KEY_APPNAME, AppName);
				i1.putExtra(KEY_USERADDRID,useraddid);
				i1.putExtra(KEY_COMPANYLOGO,logo);
				i1.putExtra("EMPLOYEEADDRID", emp_addr_id);
				i1.putExtra("KEY_COMPANYID", Companyid);
				// An Intent holds one value per key, so these repeated puts replace the earlier
				// entries with the same values.
				i1.putExtra(KEY_FIRSTNAME, firstName);
				i1.putExtra(KEY_LASTNAME, lastName);
				i1.putExtra(KEY_EMAIL,emailid);
				// The key here is "PAGECONTENT", which differs from KEY_PAGECONTENT
				// ("PageContent"). The receiver must read this exact spelling.
				i1.putExtra("PAGECONTENT",PageContent);
				i1.putExtra(KEY_PAGENAME,PageName);
				
				i1.putExtra(KEY_APPNAME,AppName);
				
				i1.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
				i1.putExtra(KEY_TABCOLOR,TabColor);
				i1.putExtra(KEY_APPID,AppId);
				i1.putExtra(KEY_BGCOLOR,bgColor);
				i1.putExtra(KEY_FORECOLOR,ForeColor);
				
				i1.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
				
				i1.putExtra(KEY_FONTSIZE,FontSize);
				 i1.putExtra(KEY_FONTSTYLE,FontStyle);
					i1.putExtra(KEY_FONTWEIGHT,FontWeight);
					
					
					i1.putExtra(KEY_BUTTONFONTSIZE,ButtonFontSize);
					 i1.putExtra(KEY_BUTTONFONTSTYLE,ButtonFontStyle);
						i1.putExtra(KEY_BUTTONFONTWEIGHT,ButtonFontWeight);
						
						
						i1.putExtra(KEY_HEADERFONTSIZE,HeaderFontSize);
						 i1.putExtra(KEY_HEADERFONTSTYLE,HeaderFontStyle);
							i1.putExtra(KEY_HEADERFONTWEIGHT,HeaderFontWeight);
							
							i1.putExtra("ThemeStyle", ThemeStyle);
		
							
							

							// MultipleLocations receives "Nearby" under the same key that the Find
							// button fills with the user's text.
							i1.putExtra("NameSEO", val);
				startActivity(i1);
				
			}
		});
		
		FindBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				Intent i1=new Intent();
				
				i1.setClass(SearchMultipleLocations.this.getApplicationContext(), MultipleLocations.class);
				
				
				i1.putExtra(KEY_FIRSTNAME, firstName);
				i1.putExtra(KEY_LASTNAME, lastName);
				i1.putExtra(KEY_EMAIL,emailid);
				i1.putExtra("EMPLOYEEUSERID", emp_user_id);
				i1.putExtra("EMPLOYEENAME", emp_name);
				i1.putExtra("EMPLOYEEMAILID", emp_email_id);
				i1.putExtra("EMPLOYEEADDRID", emp_addr_id);
				i1.putExtra(KEY_USERID, userId);
				i1.putExtra(KEY_COMPANYNAME, cname);
				i1.putExtra(KEY_APPNAME, AppName);
				i1.putExtra(KEY_USERADDRID,useraddid);
				i1.putExtra(KEY_COMPANYLOGO,logo);
				i1.putExtra("KEY_COMPANYID", Companyid);
				i1.putExtra(KEY_FIRSTNAME, firstName);
				i1.putExtra(KEY_LASTNAME, lastName);
				i1.putExtra(KEY_EMAIL,emailid);
				i1.putExtra("PAGECONTENT",PageContent);
				i1.putExtra(KEY_PAGENAME,PageName);
				
				i1.putExtra(KEY_APPNAME,AppName);
				
				i1.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
				i1.putExtra(KEY_TABCOLOR,TabColor);
				i1.putExtra(KEY_APPNAME,AppName);
				i1.putExtra(KEY_APPID,AppId);
				i1.putExtra(KEY_BGCOLOR,bgColor);
				i1.putExtra(KEY_FORECOLOR,ForeColor);
				
				i1.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
				
				i1.putExtra(KEY_FONTSIZE,FontSize);
				 i1.putExtra(KEY_FONTSTYLE,FontStyle);
					i1.putExtra(KEY_FONTWEIGHT,FontWeight);
					
					
					i1.putExtra(KEY_BUTTONFONTSIZE,ButtonFontSize);
					 i1.putExtra(KEY_BUTTONFONTSTYLE,ButtonFontStyle);
						i1.putExtra(KEY_BUTTONFONTWEIGHT,ButtonFontWeight);
						
						
						i1.putExtra(KEY_HEADERFONTSIZE,HeaderFontSize);
						 i1.putExtra(KEY_HEADERFONTSTYLE,HeaderFontStyle);
							i1.putExtra(KEY_HEADERFONTWEIGHT,HeaderFontWeight);
							
							i1.putExtra("ThemeStyle", ThemeStyle);
							
							// The field is read at click time, so an empty box sends "", and a
							// user who types "Nearby" sends the same value as the other button.
							i1.putExtra("NameSEO", NameSEO.getText().toString());
				startActivity(i1);
				
			}
		});
	}
}
