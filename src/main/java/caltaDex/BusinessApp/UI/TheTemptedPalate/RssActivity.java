/*
 * Shows an RSS feed as a styled list, or hands the content to a browser when it yields no entries.
 * onCreate reads styling and feed content from the launching Intent, then takes most styling from
 * the "PageStyles" shared preferences. It applies a background, sets up the title bar and parses
 * the feed with RssReader. A list row's URL is passed to RSSwebView. onStop and onRestart use
 * isAppForground to decide whether to start or interrupt the Waiter field, so the two lifecycle
 * methods share that one instance.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.ActivityManager;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class RssActivity extends ListActivity {
    // All static variables
    static final String KEY_ID = "Id";
	
    static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	
	
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_COMPANYLOGO = "Logo";
	
	
	static final String KEY_WEBPAGEID = "WebPageId";
	static final String KEY_WEBPAGENAME = "WebPageName";

	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_PAGECONTENT = "PageContent";
	
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_APPID = "AppId";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_ROLENAME = "RoleName";
	
		static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
		static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
		static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
		static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
		static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
		static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	
	private RssListAdapter adapter; 
	String CompanyName, LogoVisible, TitleVisible,AppName,AppId,bgColor,ForeColor,ButtonTextColor,HeaderTextColor,TabColor,FontStyle,FontSize,FontWeight,
	ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight;
	ListView lv ; 
	
	View root;
	View bgColrview;
	/**
	 * Never assigned in this class, so the adapter below receives the int default of 0.
	 */
	int theme;

	
	/**
	 * Built with the activity. onStop starts it when the app has left the foreground, and
	 * onRestart interrupts it once the app is back in front.
	 */
	Waiter waiter = new Waiter(1800000, this);
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		 super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.rss_activity_list);
		    
		 // getup cutom loader from resorce
		 AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		    
		 // get data from intent 
		 Intent in = getIntent();
			in.getStringExtra(KEY_ID);
			CompanyName = in.getStringExtra(KEY_COMPANYNAME);
			in.getStringExtra(KEY_USERID);
			in.getStringExtra(KEY_FIRSTNAME);
			in.getStringExtra(KEY_LASTNAME);
			in.getStringExtra(KEY_EMAIL);
			in.getStringExtra("EMPLOYEEUSERID");
			in.getStringExtra("EMPLOYEENAME");
			in.getStringExtra("EMPLOYEEMAILID");
			in.getStringExtra(KEY_USERADDRID);
			in.getStringExtra(KEY_COMPANYLOGO);
			in.getStringExtra("KEY_COMPANYID");
			in.getStringExtra(KEY_ROLENAME);
			// The raw feed text handed to RssReader. If parsing yields nothing, the same string is
			// opened as a URL instead.
			String RssContent = in.getStringExtra("PAGECONTENT");
			 in.getStringExtra(KEY_PAGENAME);
			 // bgColor, ForeColor, TabColor, ButtonTextColor, the font styles and HeaderTextColor
			 // from the Intent are all overwritten by PageStyles values further down, so those
			 // Intent values never reach the screen.
			 bgColor = in.getStringExtra(KEY_BGCOLOR);
			 AppId = in.getStringExtra(KEY_APPID);
			 ForeColor = in.getStringExtra(KEY_FORECOLOR);
			  HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
			  // root is derived from this view at the root-view call below, so the lookup must
			  // succeed before that point. Every background change targets root.
			  bgColrview = (View)findViewById(R.id.randomViewInMainLayout);
			  AppName = in.getStringExtra(KEY_APPNAME);
			  ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
			 TabColor = in.getStringExtra(KEY_TABCOLOR);
			 FontSize = in.getStringExtra(KEY_FONTSIZE);
			 FontStyle = in.getStringExtra(KEY_FONTSTYLE);
			 FontWeight = in.getStringExtra(KEY_FONTWEIGHT);
			 ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
			   ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);
			   ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);
			   HeaderFontSize= in.getStringExtra(KEY_HEADERFONTSIZE);
			   HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);
			   HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
			 
			    System.out.println("RssContent"+RssContent);
			    root = bgColrview.getRootView();
			     
			    
			 // end data from intent
			
		
			   
			    // title bar
			    TextView header = (TextView) findViewById(R.id.Header);
			 
				 String ShowTitle,BgImage;
				 // An empty string marks a style as not set. Each equalsIgnoreCase("") check below
				 // relies on that default.
				 SharedPreferences PageStyles = getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
				 bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
				 BgImage = PageStyles.getString("PageStylesBackgroundImageUrl", "");
				 FontStyle = PageStyles.getString("PageStylesBodyFont", "");
				 ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
				 TabColor = PageStyles.getString("PageStylesButtonColor", "");
				 PageStyles.getString("PageStylesButtonHighlightColor", "");
				 PageStyles.getString("PageStylesButtonOpacity", "");
				 PageStyles.getString("PageStylesButtonShadowColor", "");
				 ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
				 ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
				 ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
				 HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
				 String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");
				 HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");
				 
				 
				  SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
				  // Replaces any app name taken from the Intent.
				  AppName = Homesettings.getString("AppName", "");
				
		    // Allowing everything on this thread lets the background image download below run on
		    // the UI thread without a NetworkOnMainThreadException.
		    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		    // An image URL wins over a colour, and a colour wins over white. For example, an empty
		    // image URL with bgColor "#FF0000" gives a red background. If the image download or
		    // URL parsing fails, the exception is swallowed and the colour branch is not tried.
		    if(!BgImage.equalsIgnoreCase("")){
				URL url;
				try {
					url = new URL(BgImage);
				
					InputStream is = url.openStream();
					try {
					Drawable d = Drawable.createFromStream(is, "src");
					root.setBackground(d);
					} finally {
						// Runs even when decoding or setBackground throws, so the stream is closed
						// in every case.
						is.close();
					}
					
				    } catch (MalformedURLException e) {
				} catch (IOException e) {
				  }
			  }else if(!bgColor.equalsIgnoreCase("")){
		    		 // Color.parseColor accepts forms such as "#RRGGBB" and a set of colour names.
		    		 // Any other text throws IllegalArgumentException, and nothing here catches
		    		 // it.
		    		 root.setBackgroundColor(Color.parseColor(bgColor));
		    	 }else{
			    		 root.setBackgroundColor(Color.WHITE);
					}
			    	 
					
				     
				// title bar 
					RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
			    	 // Only a value equal to "true" (ignoring case) shows the header. Any other
			    	 // non-empty value, and the empty default, hide it and paint the title bar
			    	 // with the page background colour.
			    	 if(!ShowTitle.equalsIgnoreCase("")){
			    		if(ShowTitle.equalsIgnoreCase("true")){
			    			header.setVisibility(View.VISIBLE);
			    			
			    			// banner color
			    			if(!TitleBarColor.equalsIgnoreCase("")){
			    				// Giving both gradient stops the same colour produces a flat fill.
			    				GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{Color.parseColor(TitleBarColor),Color.parseColor(TitleBarColor)});
			    				
					         	title.setBackgroundDrawable(cd);
			    			 } 
			    			
			    			// banner font text
			    			String fontpath = null;
			    	    	// Each recognised name maps to a file in the app's assets.
			    	    	// Typeface.createFromAsset throws if that file is missing.
			    	    	if(!HeaderFontStyle.equalsIgnoreCase("")){
			    	    		if(HeaderFontStyle.equalsIgnoreCase("Arial")){
			    		    		 fontpath = "fonts/arial.ttf";
			    	    		} else if(HeaderFontStyle.equalsIgnoreCase("Courier New")){
			    		    		 fontpath = "fonts/courier new.ttf";
			    	    		} else if(HeaderFontStyle.equalsIgnoreCase("Georgia")){
			    		    		 fontpath = "fonts/georgia regular.ttf";
			    	    		} else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman")){
			    		    		 fontpath = "fonts/times new roman regular.ttf";
			    	    		} else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")){
			    		    		 fontpath = "fonts/Trebuchet MS.ttf";
			    	    		} else if(HeaderFontStyle.equalsIgnoreCase("Verdana")){
			    		    		 fontpath = "fonts/verdana regular.ttf";
			    	    		} 
			    				
			    	    		// unknown font names keep the default typeface
			    	    		if(fontpath != null){
			    		    Typeface typeface = Typeface.createFromAsset(getAssets(), fontpath);
			    			header.setTypeface(typeface);
			    	    		}
			    	    	} 
			    	    	// The header text colour is only applied when the title is shown.
			    	    	if(!HeaderTextColor.equalsIgnoreCase("")){
			    			header.setTextColor(Color.parseColor(HeaderTextColor));
			    	    	}
			    			
			    		} else{
			    			header.setVisibility(View.GONE);
			    			if(!bgColor.equalsIgnoreCase("")){
			    			GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{Color.parseColor(bgColor),Color.parseColor(bgColor)});
			 	        	title.setBackgroundDrawable(cd);
			    			}
			    		}
			    	 }else{
		    			header.setVisibility(View.GONE);
		    			if(!bgColor.equalsIgnoreCase("")){
		    			GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{Color.parseColor(bgColor),Color.parseColor(bgColor)});
		 	        	title.setBackgroundDrawable(cd);
		    			}
			    	 }
			    	// back button
			    	     ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);
			    		    backbtn.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								// Closes this screen and returns to whatever activity started it.
								finish();
								
							}
						});
					     
					    // end title bar 
		
	ImageView view = (ImageView) findViewById(R.id.alogo);
	   
		// Starts empty so that, if RssReader throws, the size check below still sees zero entries
		// and falls back to the browser.
		List<JSONObject> jobs = new ArrayList<JSONObject>();
		 
		try {
		 	jobs = RssReader.getLatestRssFeed(RssContent);
		 	}
			 catch (Exception e)
			 {
			 	Log.e("RSS ERROR", "Error loading RSS Feed Stream >> " + e.getMessage()+ " //" + e.toString());
			 }
		
		 // With zero parsed entries, RssContent is treated as a web address and opened with
		 // ACTION_VIEW. This activity stays open underneath.
		 if (jobs.size() == 0 ) {
			
			 Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(RssContent));
				startActivity(browserIntent);
			
		 }else {
			 lv= getListView();
			 // The list colours are the PageStyles values read above, not the Intent values.
			 adapter = new RssListAdapter(this, jobs,theme,HeaderTextColor,ForeColor);
			
			 lv.setAdapter(adapter);
		 
		 lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				 @Override
				 public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
					// The link is read back from the row's R.id.url TextView, so the adapter must
					// put each item's URL in that view.
					TextView url = (TextView)arg1.findViewById(R.id.url);
					
					String URLs = url.getText().toString();
			
					System.out.println("Rss Activity URL:"+URLs);
					
					
					 // RSSwebView receives the clicked link as "URL" and the CompanyName taken
					 // from the launching Intent.
					 Intent i = new Intent(getApplicationContext(), RSSwebView.class);
			           
			            i.putExtra("URL",URLs);
			           
			            i.putExtra("CompanyName",CompanyName);
			           
					 startActivity(i);
				 
				 		}
			 });
		 
	
	 
	 }
	}
	

	@Override
	protected void onStop() {
		super.onStop();

		System.out.println("onStop");

		// detect is application in forground
		// ---------------------------------------------
		boolean foreground = isAppForground();

		System.out.println("foregroun" + foreground);

		// The waiter is only started once no process of this app is in the foreground, for example
		// after the user switches to another app.
		if (foreground == false) {

			try {

				waiter.start();

			} catch (Exception e) {

				// If start throws, a new Waiter with the same arguments replaces the old one and
				// is started. The field then holds the instance that onRestart will interrupt.
				waiter = new Waiter(1800000, this);
				waiter.start();
			}
		}

	}

	@Override
	protected void onRestart() {

		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();

		System.out.println("foregroun" + foreground);

		// Interrupts the running waiter only when this app's process is foreground again.
		if (foreground == true) {

			waiter.interrupt();
		}
	}

	// --------------- for apps is runig in forground check-------
	private boolean isAppForground() {
		// Scans the running processes for one with this app's uid and an importance of 100, the
		// value of RunningAppProcessInfo.IMPORTANCE_FOREGROUND. The first match returns true.
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();

		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();

		while (i.hasNext()) {

			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) i
					.next();

			if (info.uid == getApplicationInfo().uid && info.importance == 100) {

				return true;
			}
		}

		// Reached when no process of this app is at foreground importance.
		return false;

	}
}
