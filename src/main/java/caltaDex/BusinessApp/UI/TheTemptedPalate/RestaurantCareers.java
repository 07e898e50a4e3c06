/*
 * Builds a careers screen that lists career posts fetched from a remote blog service for the
 * current app. onCreate reads style values from the launching intent, then replaces most of them
 * with the values stored under the "PageStyles" and "Homesettings" preferences. It uses these to
 * set the page background, the title bar, the header font and colour, and the description text
 * colour. It then posts an XML request built from AppId, turns each returned entry into a map of
 * Description, Title, CreatedDateTime and UserName, and hands the list to the adapter. onStop and
 * onRestart start or interrupt the waiter, depending on whether any process of this app's uid is
 * in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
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
 * Activity behind the careers layout; its state is filled in onCreate and is not rebuilt later.
 */
public class RestaurantCareers extends Activity {
	
	/**
	 * Extra names read from the launching intent.
	 */
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_ID = "Id";
	static final String KEY_USERID = "UserId";
	static final String KEY_WEBPAGENAME= "WebPageName";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME= "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_APPID = "AppId";
	static final String KEY_BGCOLOR="bgColor";
	static final String KEY_FORECOLOR ="ForeColour";
	static final String KEY_HEADERTEXTCOLR="HeaderTextColor";
	static final String KEY_APPNAME="AppName";
	static final String KEY_BUTTONTEXTCOLOR="ButtonTextColor";
	static final String KEY_TABCOLOR="TabColor";
	static final String KEY_FONTSIZE ="FontSize";
	static final String KEY_FONTSTYLE ="FontStyle";
	static final String KEY_FONTWEIGHT ="FontWeight";
	static final String KEY_BUTTONFONTSIZE ="ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE ="ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT ="ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE ="HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE ="HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT ="HeaderFontWeight";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGEID = "PageId";
	static final String KEY_WEBPAGEID = "WebPageId";
	
	
	String PageContent;
	String mimeType = "text/html";
	String encoding = "UTF-8";
	WebView webView;
	private static final String LOG_TAG = "WebViewDemo";
	int intIndex;
	ListView lv;
	TextView TextView1;
	int theme;
	TextView description;
	HashMap<String, String> map;
	String fontpath1,fontpath2,fontpath3;
	String PageId,webPageId,Description,bgColor,AppId,ForeColor;
	String HeaderTextColor,AppName,ButtonTextColor,TabColor,FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight;
	String HeaderFontSize,HeaderFontStyle,HeaderFontWeight,PageName;
	View bgColrview;
	Typeface typeface1;
	Typeface typeface2;
	Typeface typeface3;
	TextView Header;
	ImageView clogo;
	String TitleVisible,LogoVisible;
	int len;
	String CompanyName;
	View root;
	LinearLayout bgImg;
	String searchString;
	private Handler mHandler = new Handler();
	/**
	 * Kept for the activity's lifetime. onStop starts it once the app has left the foreground, and
	 * onRestart interrupts it on return; onStop may swap in a fresh instance with the same
	 * arguments.
	 */
	Waiter waiter = new Waiter(1800000,RestaurantCareers.this);
	/**
	 * Filled only in onCreate, with one new map per career entry, and shared with the adapter. It
	 * stays empty when there is no connection or when the request fails before any entry is
	 * parsed.
	 */
	ArrayList<HashMap<String, String>> careerslist = new ArrayList<HashMap<String, String>>();
	RestaurantCareersAdapter Adapter;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
// Window features must be requested before setContentView below, or the framework throws.
requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		final int sdkVersion = Build.VERSION.SDK_INT;
		setContentView(R.layout.careers_layout);
		System.out.println("sdk Version:" + sdkVersion);
		
		AnimationUtils.loadAnimation( this, R.drawable.scalablelogo );
		
		Intent in = getIntent();
		in.getStringExtra(KEY_ID);
		CompanyName =in.getStringExtra(KEY_COMPANYNAME);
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
		in.getStringExtra("PAGECONTENT");
		bgColor= in.getStringExtra(KEY_BGCOLOR);
		AppId = in.getStringExtra(KEY_APPID);
		ForeColor =in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor =in.getStringExtra(KEY_HEADERTEXTCOLR);
		bgColrview= (View)findViewById(R.id.randomViewInMainLayout);
		AppName = in.getStringExtra(KEY_APPNAME);
		ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
		TabColor=in.getStringExtra(KEY_TABCOLOR);
		FontSize = in.getStringExtra(KEY_FONTSIZE);
		FontStyle = in.getStringExtra(KEY_FONTSTYLE);
		FontWeight = in.getStringExtra(KEY_FONTWEIGHT);;
		ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
		ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);
		ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);;
		HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
		HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);
		HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
		PageId = in.getStringExtra(KEY_PAGEID);
		
		 GlobalClass.getInstance();
		 
		 // These reads run after the intent extras, so for each field assigned here the stored
		 // page style replaces the intent value. A missing key yields "", which every later check
		 // treats as not set.
		 SharedPreferences settings = getSharedPreferences("PageStyles",
				 MODE_PRIVATE); 
		 bgColor=settings.getString("PageStylesBackgroundColor","");
		 String BgImage=settings.getString("PageStylesBackgroundImageUrl","");
		 FontStyle=settings.getString("PageStylesBodyFont","");
		 ForeColor=settings.getString("PageStylesBodyTextColor","");
		 TabColor=settings.getString("PageStylesButtonColor","");
		 settings.getString("PageStylesButtonHighlightColor","");
		 settings.getString("PageStylesButtonOpacity","");
		 settings.getString("PageStylesButtonShadowColor","");
		 ButtonTextColor=settings.getString("PageStylesButtonTextColor","");
		 ButtonFontStyle=settings.getString("PageStylesButtonTextFont","");
		 String ShowTitle=settings.getString("PageStylesShowTitle","");
		 HeaderTextColor=settings.getString("PageStylesTextColor","");
		 String TitleBarColor=settings.getString("PageStylesTitleBarColor","");
		 HeaderFontStyle=settings.getString("PageStylesTitleBarFont","");
		
		SharedPreferences sp1 = getSharedPreferences("Homesettings",
				Context.MODE_PRIVATE);

		// AppName and AppId likewise take the stored values; AppId is the one inserted into the
		// service request further down.
		AppName = sp1.getString("AppName", "");
		AppId=sp1.getString("AppId", "");
		sp1.getString("CompanyId", "");
		
		
		// background image or colour
				root = this.bgColrview.getRootView();
				RelativeLayout title=(RelativeLayout)findViewById(R.id.title);
				
				// Lifts the thread policy so that the URL read and the HTTP post below, both done
				// on this calling thread inside onCreate, are not refused.
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				// A background image URL takes precedence over a background colour; with neither
				// set, the root view is painted white.
				if(!BgImage.equalsIgnoreCase(""))
				{
					  try {
						   InputStream is = (InputStream) new URL(BgImage).openStream();
						   try {
						   // The stream is closed in finally even if decoding fails. A bad URL or
						   // a read error is caught and ignored, so the root keeps whatever
						   // background it already had.
						   Drawable d = Drawable.createFromStream(is, "src");
						   root.setBackground(d);
						   } finally {
						   	is.close();
						   }
						  } catch(MalformedURLException e) {
						  
						  } catch(IOException e) {
						    
						  

				}} else{
					
					
					if(!bgColor.equalsIgnoreCase("")){
						
						root.setBackgroundColor(Color.parseColor(bgColor));
				 }else{root.setBackgroundColor(Color.WHITE);}}
				
		
		
		description = (TextView) findViewById(R.id.description);
		Header=(TextView)findViewById(R.id.Header);
		Header.setText(Html.fromHtml("Careers"));
		
		lv=  (ListView) findViewById(R.id.listview);
		ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);
		// Title bar rules: ShowTitle "true" shows the header and fills the bar with TitleBarColor.
		// Any other non-empty value, or an empty one, hides the header and fills the bar with
		// bgColor instead.
		if(!ShowTitle.equalsIgnoreCase("")){
			  if(ShowTitle.equalsIgnoreCase("true"))
			  {
			    Header.setVisibility(View.VISIBLE);
			    
			    if(!TitleBarColor.equalsIgnoreCase("")){
					
					// Both gradient ends use the same colour, so the bar is a solid fill; e.g.
					// "#336699" gives #336699 from top to bottom.
					int[] colors1 = {Color.parseColor(TitleBarColor),Color.parseColor(TitleBarColor)};
							GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors1);
							
							title.setBackgroundDrawable(cd);
					
				       }
			    
			    // Only six font names, matched case-insensitively, map to bundled asset files. Any
			    // other name leaves fontpath null, so the header is given a null typeface.
			    String fontpath = null;
			    if(!HeaderFontStyle.equalsIgnoreCase(""))
			    	{
			    	  
			    		if(HeaderFontStyle.equalsIgnoreCase("Arial")){
			    			
			    			  fontpath = "fonts/arial.ttf";
			    			  
			    		  }else if(HeaderFontStyle.equalsIgnoreCase("Courier New")){
			    			  
			    			  fontpath ="fonts/courier new.ttf";
			    			  
			    		  }else if(HeaderFontStyle.equalsIgnoreCase("Georgia")){
			    			  
			    			  fontpath = "fonts/georgia regular.ttf";
			    			  
			    		  }else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman")){
			    			  
			    			  fontpath = "fonts/times new roman regular.ttf";
			    			  
			    		  }else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")){
			    			  
			    			  fontpath = "fonts/Trebuchet MS.ttf";
			    			  
			    		  }else if(HeaderFontStyle.equalsIgnoreCase("Verdana")){
			    			  
			    			  fontpath = "fonts/verdana regular.ttf";
			    			  
			    		  }
			    		
			    		Typeface typeface = fontpath != null ? Typeface.createFromAsset(getAssets(), fontpath) : null;
							Header.setTypeface(typeface);
							


			    	}
			    
			    if(!HeaderTextColor.equalsIgnoreCase("")){
				
				  // An unparsable colour string makes Color.parseColor throw
				  // IllegalArgumentException, and nothing around these colour calls catches it.
				  Header.setTextColor(Color.parseColor(HeaderTextColor));
			    }
			  }else
			  {
			    // With the header hidden but a background colour set, the title bar is filled with
			    // bgColor instead of TitleBarColor.
			    Header.setVisibility(View.GONE);
			    if(!bgColor.equalsIgnoreCase("")){
					
					
					int[] colors = {Color.parseColor(bgColor),Color.parseColor(bgColor)};
							GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
							title.setBackgroundDrawable(cd);
					
				}}
			
			
			
		}else{
			
			Header.setVisibility(View.GONE);
			if(!bgColor.equalsIgnoreCase("")){
				
				
				int[] colors = {Color.parseColor(bgColor),Color.parseColor(bgColor)};
						GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
						title.setBackgroundDrawable(cd);
				}}
		
		  
		 
			// Same name-to-asset mapping as the header font. fontpath2 is a field that is only
			// assigned here, so an unknown name leaves it null and typeface2 null.
			if(!FontStyle.equalsIgnoreCase(""))
			{
				      
				      if(FontStyle.equalsIgnoreCase("Arial")){
	    				
	    				  fontpath2 = "fonts/arial.ttf";
	    				  
	    			  }else if(FontStyle.equalsIgnoreCase("Courier New")){
	    				  
	    				  fontpath2 ="fonts/courier new.ttf";
	    				  
	    			  }else if(FontStyle.equalsIgnoreCase("Georgia")){
	    				  
	    				  fontpath2 = "fonts/georgia regular.ttf";
	    				  
	    			  }else if(FontStyle.equalsIgnoreCase("Times New Roman")){
	    				  
	    				  fontpath2 = "fonts/times new roman regular.ttf";
	    				  
	    			  }else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
	    				  
	    				  fontpath2 = "fonts/Trebuchet MS.ttf";
	    				  
	    			  }else if(FontStyle.equalsIgnoreCase("Verdana")){
	    				  
	    				  fontpath2 = "fonts/verdana regular.ttf";
	    				  
	    			  }
				      
					typeface2 = fontpath2 != null ? Typeface.createFromAsset(getAssets(), fontpath2) : null;
					
				
				
			}
			
			
		/***
		 * 
		 * fonts for buttons
		 * 
		 */
		
		if(!ButtonFontStyle.equalsIgnoreCase("")){
			  
			  // Same mapping again, this time for button text, producing typeface3.
			  if(ButtonFontStyle.equalsIgnoreCase("Arial")){
				  
				  fontpath3 = "fonts/arial.ttf";
				  
			  }else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){
				  
				  fontpath3 ="fonts/courier new.ttf";
				  
			  }else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
				  
				  fontpath3 = "fonts/georgia regular.ttf";
				  
			  }else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){
				  
				  fontpath3 = "fonts/times new roman regular.ttf";
				  
			  }else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){
				  
				  fontpath3 = "fonts/Trebuchet MS.ttf";
				  
			  }else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){
				  
				  fontpath3 = "fonts/verdana regular.ttf";
				  
			  }
			  
			  typeface3 = fontpath3 != null ? Typeface.createFromAsset(getAssets(), fontpath3) : null;
	
		}
		
		if(!TabColor.equalsIgnoreCase("")){
			
			
			
				
		}
			
		
		//---back button---
		backbtn.setOnClickListener(new View.OnClickListener() { 
	        public void onClick(View v) {
	        	// Closes only this activity, returning to whichever screen launched it.
	        	finish();
	        }});
		
				clogo = (ImageView) findViewById(R.id.alogo);
		
		
		
		webView = (WebView) findViewById(R.id.aboutUs_webview);
		// Fully transparent (alpha 0), so the root background chosen above shows through the web
		// view.
		webView.setBackgroundColor(0x00000000);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
	    	
	    	webView.getSettings().setPluginState( WebSettings.PluginState.ON);
			webView.getSettings().setDomStorageEnabled(true);
		
		if(!ForeColor.equalsIgnoreCase(""))
		 {
		   // Only the description text takes the body text colour; the list rows are styled by the
		   // adapter.
		   description.setTextColor(Color.parseColor(ForeColor));
		 }
		
		System.out.println("PAGENAME "+PageName);
		

		try 
		{
			// With no connected network the request is skipped entirely, and the list is shown
			// empty.
			if(isInternetOn())
			{
				String myxml;
				// Request body for the blog service: AppId is concatenated in as-is and the
				// category is fixed to Career, so an AppId containing XML characters changes the
				// markup.
				myxml ="<GetBlogRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><AppId>"+AppId+"</AppId><Category>Career</Category><GetAction>BlogDetailsByAppId</GetAction></GetBlogRequest>";
				
				String URL = "https://www.appbackend.example/services/BlogService.svc/json/GetXml?APIKEY=YOUR_API_KEY";
				XMLParser parser = new XMLParser();
				HttpClient httpClient = new DefaultHttpClient();
			    HttpPost httpPost = new HttpPost(URL);
			    Log.i("WCFS",""+httpPost);
			    StringEntity se = new StringEntity(myxml, HTTP.UTF_8);
			    se.setContentType("text/xml");
			    httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
			    httpPost.setEntity(se);
			    // Blocks until the service answers. Any network failure throws and falls through
			    // to the catch below.
			    HttpResponse httpResponse = httpClient.execute(httpPost);
			    Log.i("WCFS",""+httpResponse.getStatusLine());
			    String xml = EntityUtils.toString(httpResponse.getEntity());
				Document doc = parser.getDomElement(xml); // getting DOM element
				Element e = doc.getDocumentElement();
			// Collects every element with this name at any depth under the root; each one's
			// children are treated as career entries.
			NodeList nl = e.getElementsByTagName("BlogDetailsListByAppId");
			
			System.out.println(nl.getLength());
			for (int i = 0; i < nl.getLength(); i++) {
			    Node node = nl.item(i);
			    NodeList idList = node.getChildNodes();
			    System.out.println(idList.getLength());
			    len = idList.getLength();
			    
			    // An entry list with no child nodes adds nothing to the list.
			    if(len==0){
			    	
			    }else{
			    	
			    	 for (int j = 0; j < idList.getLength(); j++) {
 				    	map = new HashMap<String, String>();
				    	// Each child must be an Element; any other node type (such as whitespace
				    	// text) makes this cast throw, which ends parsing through the outer catch
				    	// while keeping the entries already added.
				    	Element e1 = (Element) idList.item(j);
				    	// PageContent and map are fields, so after the loop they hold the last
				    	// entry parsed.
				    	PageContent = parser.getValue(e1, "Description").toString();
				    	map.put("Description", PageContent);
				    	 
				    	 map.put("Title", parser.getValue(e1, "Title").toString());
				    	 map.put("CreatedDateTime", parser.getValue(e1, "CreatedDateTime").toString());
				    	 map.put("UserName", parser.getValue(e1, "UserName").toString());
				    	 
				    	 careerslist.add(map);
			    	 }
			    	
			    }
			}	
				
			}
			
			
		 }
		catch (Exception e) {
			// Any failure in building, sending or parsing only prints a trace, and onCreate still
			// goes on to show whatever entries were collected.
			System.out.println("service failure in about");
			e.printStackTrace();
		}
		
		
		
		// Set outside the try, so the list view always gets an adapter, possibly over an empty
		// list.
		Adapter = new RestaurantCareersAdapter(this, careerslist); 
        lv.setAdapter(Adapter);
			
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		System.out.println("onStop");
	 	 // Checks whether any process of this app is still in the foreground, so that switching
	 	 // between this app's own screens does not start the waiter.
	 	 boolean back= isAppForground();
		
	 	 System.out.println("foregroun"+back);
		 if(!back)
		 {
			 // a thread can only be started once, so replace it when needed
			 try{
			     // If start throws (for example when this instance was already started by an
			     // earlier stop), a new instance with the same arguments replaces it and is
			     // started instead.
			     waiter.start();
			 }catch(Exception e)
			 {
				 waiter = new Waiter(1800000,RestaurantCareers.this);
				 waiter.start();
			 }
			 
		 }
	
	
	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
		
		System.out.println("onStop");
	 	 boolean back= isAppForground();
		
	 	 System.out.println("foregroun"+back);
		 if(back)
		 {
			 // Interrupts the current instance once the app is in the foreground again; if onStop
			 // never started it, there is nothing running to stop.
			 waiter.interrupt();
			
		 }
	}
	
	/**
	 * Returns true as soon as one running process shares this app's uid and has foreground
	 * importance; if none matches, it returns false.
	 */
	private boolean isAppForground() {
		   ActivityManager mActivityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		   List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		   Iterator<RunningAppProcessInfo> i = l.iterator();
		    while(i.hasNext()){
		     RunningAppProcessInfo info = i.next();
		     // Matching on uid rather than on process name also counts any other process that runs
		     // under this app's uid.
		     if(info.uid == this.getApplicationInfo().uid && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
		      return true;
		     }
		    }
		   return false;
		 }
	/**
	 * Tries Wi-Fi, then mobile, then the active network, and returns true on the first one
	 * reported connected. A null NetworkInfo for a type counts as not connected.
	 */
	private boolean isInternetOn() {

	    ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    if (wifiNetwork != null && wifiNetwork.isConnected()) {
	        return true;
	    }
	    NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    if (mobileNetwork != null && mobileNetwork.isConnected()) {
	        return true;
	    }
	    // The final check catches a connected network of any other type, one that is neither Wi-Fi
	    // nor mobile.
	    NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
	    if (activeNetwork != null && activeNetwork.isConnected()) {
	        return true;
	    }
	    return false;
	  }
	
	
}
