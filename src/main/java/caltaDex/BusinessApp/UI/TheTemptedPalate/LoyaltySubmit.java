/*
 * Shows a signed-in customer's loyalty progress: purchased total, reward price, reward item and
 * today's bill. Each value is read from the launching Intent and written into the layout with a
 * stored currency prefix. onCreate reads the Intent extras first, then replaces most style and app
 * values with ones saved in the "PageStyles" and "Homesettings" preferences, and uses the result
 * to paint the window background, title bar, text colours and fonts. The toolbar back image and
 * the device back key both start LoyaltyActivity with the same set of extras. onStop and onRestart
 * start or interrupt a Waiter depending on whether the app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Fields keep the values read in onCreate so that the back-button listener and onBackPressed can
 * still forward them after onCreate has returned.
 */
public class LoyaltySubmit extends Activity {
	TextView Header;
	TextView TextView1;
	TextView  description;
	int loader = R.drawable.loader;
	int theme;
	LinearLayout bgImg;
	WebView webView;
	WebView wv1, wv2;
	View root;
	View bgColrview;
	String CompanyName;	
	ImageView clogo;
	int len;
	int intIndex;
	/**
	 * Customer identity copied from the Intent; both back paths send these on under the same extra
	 * names they were read from.
	 */
	String webPageId,useraddid,userId,firstName,lastName,emailid;
	String Description, PageContent;
	
	static final String KEY_ID       = "Id";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_TITLEVISIBLE = "TitleVisible"; 

	String CompanyId;
	static final String KEY_COMPANYLOGO = "Logo";
	
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_BGCOLOR = "bgColor";

	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_WEBPAGENAME = "WebPageName";
	static final String KEY_WEBPAGEID = "WebPageId";
	
	static final String KEY_EMAIL     = "UserEmail";
	static final String KEY_USERID       = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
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
	String mimeType = "text/html";
	String encoding = "UTF-8";
	
	static final String KEY_USERADDRID = "AddressId"; 
	
	static final String KEY_LOYALITYPRICE = "Price"; 
	static final String KEY_LOYALITYREWARD= "Reward"; ; 
	static final String KEY_LOYALITYUSERPURCHASE= "UserPurchasedAmount"; ; 
	
	/**
	 * Loyalty amounts are kept as text and concatenated, never parsed, so a missing extra shows as
	 * the word "null" after the currency symbol.
	 */
	String Price,Reward,UserPurchasedAmount,todaysBill;

	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		theme =  Utils.onActivityCreateSetTheme(this);
		//Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The title-bar removal just above must come before this call, because Android refuses
		// requestWindowFeature once content has been set.
		setContentView(R.layout.loyalty_request_submit);	

		int sdk = android.os.Build.VERSION.SDK_INT;
		   
		 Animation myZoomAnimation = AnimationUtils.loadAnimation(LoyaltySubmit.this, R.drawable.scalablelogo);
			// Lifts all StrictMode thread checks on API levels above 9, which lets the background
			// image below be downloaded with URL.openStream on the main thread.
			if (android.os.Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			 
			Intent in = getIntent();
		//  to get values from intent
			String Id = in.getStringExtra("Id"); 
			
			 CompanyName = in.getStringExtra("CompanyName");
			 userId = in.getStringExtra("UserId"); 
			 firstName = in.getStringExtra("FirstName"); 
			 lastName = in.getStringExtra("LastName"); 
			 emailid = in.getStringExtra("UserEmail");
			 String EMPLOYEEUSERID = in.getStringExtra("EMPLOYEEUSERID");
			String EMPLOYEENAME = in.getStringExtra("EMPLOYEENAME");
			String EMPLOYEEMAILID = in.getStringExtra("EMPLOYEEMAILID");
			 useraddid = in.getStringExtra("AddressId"); 
			 String Logo = in.getStringExtra("Logo");
			 // The CompanyId taken from this extra is replaced further down by the value stored in
			 // "Homesettings".
			 CompanyId = in.getStringExtra("KEY_COMPANYID");

			  final String RoleName = in.getStringExtra("RoleName"); 
			 
			 final String PAGECONTENT = in.getStringExtra("PAGECONTENT");	
			 final String PageName =in.getStringExtra("PageName"); 
			 bgColor= in.getStringExtra("bgColor");
			 AppId = in.getStringExtra("AppId");
			
			 ForeColor= in.getStringExtra("ForeColour");
				HeaderTextColor= in.getStringExtra("HeaderTextColor");
				bgColrview = (View) findViewById(R.id.randomViewInMainLayout); 
			AppName = in.getStringExtra("AppName");
			ButtonTextColor = in.getStringExtra("ButtonTextColor");
			TabColor=in.getStringExtra("TabColor");
			Main=in.getStringExtra("Main");
			ThemeStyle=in.getStringExtra("ThemeStyle");
			FontSize=in.getStringExtra("FontSize");
			FontStyle=in.getStringExtra("FontStyle");
			FontWeight=in.getStringExtra("FontWeight");
			ButtonFontSize=in.getStringExtra("ButtonFontSize");
			ButtonFontStyle=in.getStringExtra("ButtonFontStyle");
			ButtonFontWeight=in.getStringExtra("ButtonFontWeight");
			HeaderFontSize=in.getStringExtra("HeaderFontSize");
			HeaderFontStyle=in.getStringExtra("HeaderFontStyle");
			HeaderFontWeight=in.getStringExtra("HeaderFontWeight");
			LogoVisible=in.getStringExtra("LogoVisible");
			TitleVisible=in.getStringExtra("TitleVisible");
			GlobalClass item = GlobalClass.getInstance();
			
			
			 Price =  in.getStringExtra("Price");
			 Reward =  in.getStringExtra("Reward");
			 UserPurchasedAmount =  in.getStringExtra("UserPurchasedAmount");
			 // The bill arrives under the literal extra name "KEY_LOYALITYTODYSBILL", which
			 // matches none of the constants declared in this class.
			 todaysBill = in.getStringExtra("KEY_LOYALITYTODYSBILL");
			 
			 // Stored page styles override the values passed in the intent
			 SharedPreferences PageStyles = getSharedPreferences("PageStyles", MODE_PRIVATE);
				// Every read below defaults to the empty string, so these fields are never null
				// after this point even when the Intent lacked them. The equalsIgnoreCase("")
				// checks further down are what treat a missing setting as "keep the default". Any
				// Intent values for these keys are discarded.
				bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
				String BgImage = PageStyles.getString("PageStylesBackgroundImageUrl", "");
				FontStyle = PageStyles.getString("PageStylesBodyFont", "");
				ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
				TabColor = PageStyles.getString("PageStylesButtonColor", "");
				String ButtonHoverColor = PageStyles.getString("PageStylesButtonHighlightColor", "");
				String ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
				String ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor", "");
			     ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
				ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
				String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
				HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
				String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");
				HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");
				
				
				// ThemeStyle, AppName, AppId and CompanyId are overridden here too, so the values
				// both back paths forward come from preferences, not from the launching Intent.
				SharedPreferences Homesettings = getSharedPreferences("Homesettings", MODE_PRIVATE);
			    ThemeStyle = Homesettings.getString("ThemeStyle", "");
			    AppName = Homesettings.getString("AppName", "");
			    AppId = Homesettings.getString("AppId", "");
			    CompanyId = Homesettings.getString("CompanyId", "");
			 
				Header = (TextView) findViewById(R.id.Header); 
				
				TextView text1=(TextView) findViewById(R.id.text1);
				TextView text2=(TextView) findViewById(R.id.text2);
				 TextView usernametext=(TextView) findViewById(R.id.usernametext);
				 TextView totalpurchasetext=(TextView) findViewById(R.id.totalpurchasetext);
				 EditText totalpurchases=(EditText) findViewById(R.id.totalpurchases);
				 TextView totalamtrewardtext=(TextView) findViewById(R.id.totalamtrewardtext);
				 EditText totalamtreward=(EditText) findViewById(R.id.totalamtreward);
				 TextView amountpendingtxt=(TextView) findViewById(R.id.amountpendingtxt);
				 EditText amountpending=(EditText) findViewById(R.id.amountpending);
				 TextView notificationtxt=(TextView) findViewById(R.id.notificationtxt);
				 TextView rewardtext=(TextView) findViewById(R.id.rewardtext);
				 TextView rewarditem=(TextView) findViewById(R.id.reward);	
				 
			RelativeLayout layout=(RelativeLayout)findViewById(R.id.tabsLayout);
		RelativeLayout titlevisible=(RelativeLayout)findViewById(R.id.title);
		
		

			// Painting the root of bgColrview's hierarchy, rather than bgColrview itself, makes
			// the background cover the whole window.
			root = (View) bgColrview.getRootView();
			
			 // Background precedence is a non-empty image URL, then a non-empty bgColor, then
			 // white. If opening or reading the URL throws, the exception is swallowed and no
			 // background is set, so the layout's own background stays; the colour branches are
			 // not tried as a fallback.
			 if(!BgImage.equalsIgnoreCase("")){
						try {
							URL newurl = new URL(BgImage);
							InputStream is = newurl.openStream();
							
							Drawable d = Drawable.createFromStream(is, "src");
							is.close();
							root.setBackground(d);
							
						} catch (MalformedURLException e) {
						} catch (IOException e) {
						}
				} else if(!bgColor.equalsIgnoreCase("")){
					// Color.parseColor accepts forms such as "#336699" or "#FF336699". A non-empty
					// value it cannot read throws IllegalArgumentException, which nothing here
					// catches, so onCreate ends there; the same holds for every parseColor call
					// below.
					root.setBackgroundColor(Color.parseColor(bgColor));
				}else{
					root.setBackgroundColor(Color.WHITE);
				}
				 
			// Only the text "true" (in any case) shows the header. An empty ShowTitle and every
			// other value, such as "false", hide it and paint the title bar with bgColor instead
			// of TitleBarColor.
			if(ShowTitle.equalsIgnoreCase("")) {
				Header.setVisibility(LinearLayout.GONE);
				
				if(!bgColor.equalsIgnoreCase("")){
					// Two equal gradient stops give a solid fill of bgColor.
					GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {Color.parseColor(bgColor), Color.parseColor(bgColor)});
					titlevisible.setBackgroundDrawable(gd);
				}
				} else {
					if(ShowTitle.equalsIgnoreCase("true")) {
						Header.setVisibility(LinearLayout.VISIBLE);
						if(!TitleBarColor.equalsIgnoreCase("")){
							GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {Color.parseColor(TitleBarColor), Color.parseColor(TitleBarColor)});
							titlevisible.setBackgroundDrawable(gd);
						}
						
						// Local header font path. It stays null when HeaderFontStyle names none of
						// the six bundled fonts, and the header then keeps its layout typeface.
						String fontpath = null;
						if(!HeaderFontStyle.equalsIgnoreCase("")){
				  			// Each name maps to a .ttf file under the assets "fonts" folder. The
				  			// checks are separate ifs, but the names are distinct, so at most one
				  			// matches.
				  			if(HeaderFontStyle.equalsIgnoreCase("Arial"))
				  			{
				  				fontpath = "fonts/arial.ttf";
				  			}
				  			if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
				  			{
				  				fontpath = "fonts/courier new.ttf";
				  			}
				  			if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
				  			{
				  				fontpath = "fonts/georgia regular.ttf";
				  			}
				  			if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
				  			{
				  				fontpath = "fonts/times new roman regular.ttf";
				  			}
				  			if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
				  			{
				  				fontpath = "fonts/Trebuchet MS.ttf";
				  			}
				  			if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
				  			{
				  				fontpath = "fonts/verdana regular.ttf";
				  			}
				  		if (fontpath != null) {
				  		Typeface	typeface = Typeface.createFromAsset(getAssets(), fontpath);
							
				  			Header.setTypeface(typeface);
				  		}
						}
						
						if(!HeaderTextColor.equalsIgnoreCase("")){
							Header.setTextColor(Color.parseColor(HeaderTextColor));
						}
						
						
					}
					else {
						Header.setVisibility(LinearLayout.GONE);
						if(!bgColor.equalsIgnoreCase("")){
							GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {Color.parseColor(bgColor), Color.parseColor(bgColor)});
							titlevisible.setBackgroundDrawable(gd);
						}
					}
				}
			
			// The caption is set only when a user id arrived. For firstName "Sam" it reads "Sam's
			// Progress"; a null firstName would read "null's Progress".
			if(userId!=null){
				
				usernametext.setText(firstName+"'s Progress");
				
			}
			
			 // Currency falls back to "$" when nothing is stored, so with UserPurchasedAmount "40"
			 // the field shows "$40".
			 SharedPreferences RestaurantCurrency = getSharedPreferences("RestaurantCurrency", MODE_PRIVATE);
			    String Currency = RestaurantCurrency.getString("Currency", "$");
			    
			    totalpurchases.setText(Currency+UserPurchasedAmount);
				 totalamtreward.setText(Currency+Price);
				 // The reward is shown as plain text with no currency prefix.
				 rewarditem.setText(Reward);
				 amountpending.setText(Currency+todaysBill); 
		    
			ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
			
			// A single colour is applied to every body label and amount field. An empty ForeColor
			// leaves the colours from the layout.
			if(!ForeColor.equalsIgnoreCase("")){
				text1.setTextColor(Color.parseColor(ForeColor));
				text2.setTextColor(Color.parseColor(ForeColor));
				usernametext.setTextColor(Color.parseColor(ForeColor));
				totalpurchasetext.setTextColor(Color.parseColor(ForeColor));
				totalpurchases.setTextColor(Color.parseColor(ForeColor));
				totalamtrewardtext.setTextColor(Color.parseColor(ForeColor));
				totalamtreward.setTextColor(Color.parseColor(ForeColor));
				amountpendingtxt.setTextColor(Color.parseColor(ForeColor));
				amountpending.setTextColor(Color.parseColor(ForeColor));
				notificationtxt.setTextColor(Color.parseColor(ForeColor));
				rewardtext.setTextColor(Color.parseColor(ForeColor));
				rewarditem.setTextColor(Color.parseColor(ForeColor));
			}
			
			
			// The body font uses the field fontpath2. When FontStyle matches none of the six
			// names, fontpath2 and typeface2 stay null, and typeface2 is still passed to each
			// listed view.
			if(!FontStyle.equalsIgnoreCase("")){
				if(FontStyle.equalsIgnoreCase("Arial"))
	  			{
	  				fontpath2 = "fonts/arial.ttf";
	  			}
	  			if(FontStyle.equalsIgnoreCase("Courier New"))
	  			{
	  				fontpath2 = "fonts/courier new.ttf";
	  			}
	  			if(FontStyle.equalsIgnoreCase("Georgia"))
	  			{
	  				fontpath2 = "fonts/georgia regular.ttf";
	  			}
	  			if(FontStyle.equalsIgnoreCase("Times New Roman"))
	  			{
	  				fontpath2 = "fonts/times new roman regular.ttf";
	  			}
	  			if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
	  			{
	  				fontpath2 = "fonts/Trebuchet MS.ttf";
	  			}
	  			if(FontStyle.equalsIgnoreCase("Verdana"))
	  			{
	  				fontpath2 = "fonts/verdana regular.ttf";
	  			}
				
	  			if (fontpath2 != null) typeface2 = Typeface.createFromAsset(getAssets(), fontpath2);
				
				text1.setTypeface(typeface2);
				text2.setTypeface(typeface2);
				usernametext.setTypeface(typeface2);
				totalpurchasetext.setTypeface(typeface2);
				totalpurchases.setTypeface(typeface2);
				totalamtrewardtext.setTypeface(typeface2);
				totalamtreward.setTypeface(typeface2);
				amountpendingtxt.setTypeface(typeface2);
				
				notificationtxt.setTypeface(typeface2);
				rewardtext.setTypeface(typeface2);
				
				rewarditem.setTypeface(typeface2);
				
			}
			// Resolves the button font into typeface3 with the same six-name table as the header
			// and body fonts.
			if(!ButtonFontStyle.equalsIgnoreCase("")){
				if(ButtonFontStyle.equalsIgnoreCase("Arial"))
	  			{
	  				fontpath3 = "fonts/arial.ttf";
	  			}
	  			if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
	  			{
	  				fontpath3 = "fonts/courier new.ttf";
	  			}
	  			if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
	  			{
	  				fontpath3 = "fonts/georgia regular.ttf";
	  			}
	  			if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
	  			{
	  				fontpath3 = "fonts/times new roman regular.ttf";
	  			}
	  			if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
	  			{
	  				fontpath3 = "fonts/Trebuchet MS.ttf";
	  			}
	  			if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
	  			{
	  				fontpath3 = "fonts/verdana regular.ttf";
	  			}
	  			if (fontpath3 != null) typeface3 = Typeface.createFromAsset(getAssets(), fontpath3);
				
			}
			
			// This runs after the ShowTitle branch, so a non-empty TabColor replaces any title-bar
			// background set there, including TitleBarColor.
			if(!TabColor.equalsIgnoreCase("")){
			titlevisible.setBackgroundColor(Color.parseColor(TabColor));
		}
			
			
			
	//*****************Back button *************//
   tbackbtn.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
// Returns by starting LoyaltyActivity anew with the current field values; this activity is not
// finished here. The extra list must match the one in onBackPressed, since either path can lead
// back.
Intent in = new Intent(LoyaltySubmit.this, LoyaltyActivity.class); 
			
			in.putExtra("UserId",userId);
			in.putExtra("FirstName", firstName); 
			in.putExtra("LastName", lastName);
			in.putExtra("UserEmail", emailid);
			in.putExtra("AddressId", useraddid);
			in.putExtra("CompanyName", CompanyName);
			// CompanyId is sent under the literal name "KEY_COMPANYID", the same name onCreate
			// reads it from.
			in.putExtra("KEY_COMPANYID", CompanyId);
			in.putExtra("AppId", AppId); 
			in.putExtra("bgColor", bgColor);
			in.putExtra("ForeColour", ForeColor);
			in.putExtra("HeaderTextColor", HeaderTextColor); 
			 in.putExtra("AppName", AppName);
			in.putExtra("ButtonTextColor", ButtonTextColor);
			in.putExtra("TabColor", TabColor);
			
			
			in.putExtra("FontSize", FontSize);
			in.putExtra("FontStyle", FontStyle);
			in.putExtra("FontWeight", FontWeight);
			
			in.putExtra("ButtonFontSize", ButtonFontSize);
			in.putExtra("ButtonFontStyle", ButtonFontStyle);
			in.putExtra("ButtonFontWeight", ButtonFontWeight);
			
			in.putExtra("HeaderFontSize", HeaderFontSize);
			in.putExtra("HeaderFontStyle", HeaderFontStyle);
			in.putExtra("HeaderFontWeight", HeaderFontWeight);
			
			in.putExtra("TitleVisible", TitleVisible);
			in.putExtra("LogoVisible", LogoVisible);
			
			in.putExtra("Main", Main);
			in.putExtra("ThemeStyle", ThemeStyle);	
			
			startActivity(in);
		}
	
   });
   
		}

		@Override
		public void onBackPressed() {
			
			
			Intent in = new Intent(LoyaltySubmit.this, LoyaltyActivity.class); 
			
			in.putExtra("UserId",userId);
			in.putExtra("FirstName", firstName); 
			in.putExtra("LastName", lastName);
			in.putExtra("UserEmail", emailid);
			in.putExtra("AddressId", useraddid);
			in.putExtra("CompanyName", CompanyName);
			in.putExtra("KEY_COMPANYID", CompanyId);
			in.putExtra("AppId", AppId);
			in.putExtra("bgColor", bgColor);
			in.putExtra("ForeColour", ForeColor);
			in.putExtra("HeaderTextColor", HeaderTextColor);
			
			 in.putExtra("AppName", AppName);
			in.putExtra("ButtonTextColor", ButtonTextColor);
			in.putExtra("TabColor", TabColor);
			
			
			in.putExtra("FontSize", FontSize);
			in.putExtra("FontStyle", FontStyle);
			in.putExtra("FontWeight", FontWeight);
			
			in.putExtra("ButtonFontSize", ButtonFontSize);
			in.putExtra("ButtonFontStyle", ButtonFontStyle);
			in.putExtra("ButtonFontWeight", ButtonFontWeight);
			
			in.putExtra("HeaderFontSize", HeaderFontSize);
			in.putExtra("HeaderFontStyle", HeaderFontStyle);
			in.putExtra("HeaderFontWeight", HeaderFontWeight);
			
			in.putExtra("TitleVisible", TitleVisible);
			in.putExtra("LogoVisible", LogoVisible);
			
			in.putExtra("Main", Main);
			in.putExtra("ThemeStyle", ThemeStyle);	
			startActivity(in);
		}




		private static final String LOG_TAG = "WebViewDemo";
		
		/**
		 * Style fields filled in onCreate. Those overridden from preferences are non-null by then,
		 * while the rest (FontSize, Main, TitleVisible and others) hold whatever the Intent
		 * carried and may be null when forwarded.
		 */
		String ForeColor,HeaderTextColor,AppName,bgColor,ButtonTextColor,AppId,TabColor,Main,ThemeStyle,FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,LogoVisible,TitleVisible,fontpath1,fontpath2,fontpath3;
	     Typeface typeface1, typeface2, typeface3;
		String searchString;

		/**
		 * Created together with the activity; its first argument is 30*60*1000 = 1,800,000.
		 */
		Waiter waiter = new Waiter(30*60*1000, this);


		@Override
		protected void onStop() {
			super.onStop();
			
			System.out.println("onStop");

			boolean forgroundvalur = isAppForground();
			System.out.println("foregroun"+forgroundvalur);

			// Starts the waiter only when no process of this app has foreground importance, so
			// moving to another screen of the same app does not start it. If start throws, a new
			// Waiter with the same argument replaces the old one and is started.
			if (!forgroundvalur)
			{
				try{
					waiter.start();
				}catch(Exception e){
					waiter = new Waiter(30*60*1000, this);
					waiter.start();
				}

			}

		}

	 @Override
		protected void onRestart() {
			super.onRestart();
			System.out.println("onStop");

			boolean forgroundvalur = isAppForground();
			System.out.println("foregroun"+forgroundvalur);

			// Interrupts the waiter once the app's process is back at foreground importance,
			// undoing the start made in onStop.
			if (forgroundvalur)
			{  
				waiter.interrupt();
			}
		}

	 /**
	  * Returns true as soon as one running process has this app's uid and IMPORTANCE_FOREGROUND
	  * importance. It returns false when none does, including when the list is empty.
	  */
	 private boolean isAppForground(){

		 ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		 List<ActivityManager.RunningAppProcessInfo> mRunningProcesses = mActivityManager
				 .getRunningAppProcesses();

		 for (ActivityManager.RunningAppProcessInfo runningProcess : mRunningProcesses) {
			 if (runningProcess.uid == getApplicationInfo().uid && runningProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				 return true;
			 }
		 }
		 return false;
	 }
	
		

}
