/*
 * Builds the About screen. onCreate styles the window from the "PageStyles" preferences and picks
 * asset fonts. It then posts an XML request for the intent's PageId and shows the returned
 * PageContent HTML in a WebView. Each fetched page is saved under "PageContent" in the "MyTheme5"
 * preferences, and that saved copy is shown when no network is connected or any step of the fetch
 * throws. The background image download and the HTTP post both run on the UI thread, which the
 * permitAll StrictMode policy allows. onStop starts the shared Waiter and onRestart interrupts it,
 * each depending on whether a process of this app's uid is in the foreground.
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
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

//This class manages the functionality of About Us Page

public class AboutUs extends Activity {

	private static final String LOG_TAG = "WebViewDemo";

	/**
	 * Asset paths chosen by the font-name mapping in onCreate. They start null, so a font name
	 * outside the six known ones leaves both the path and the typeface null.
	 */
	String headerFontPath;
	String fontPath;
	String buttonFontPath;
	Typeface headerTypeface;
	Typeface fontTypeface;
	Typeface buttonTypeface;
	
	/**
	 * KEY_PAGEID names the intent extra holding the page to fetch, and KEY_PAGECONTENT names the
	 * response element whose value becomes the WebView body.
	 */
	static final String KEY_PAGEID = "PageId";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_WEBPAGEID = "WebPageId";
	static final String KEY_WEBPAGENAME = "WebPageName";
	
	/* Data Keys for Fetching the Data and storing it in Shared Preferences */
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_ROLENAME= "RoleName";
	static final String KEY_APPID = "AppId";
	
	/* Keys for fetching Design Attributes */
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
    static final String KEY_APPNAME = "AppName";
    static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
    
    /* Keys for Body fonts */
    static final String KEY_FONTSIZE = "FontSize";
    static final String KEY_FONTSTYLE = "FontStyle";
    static final String KEY_FONTWEIGHT = "FontWeight";
    
    /* Keys for Button Fonts */
    static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
    static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
    static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
    
    /* Header Font Keys */
    static final String KEY_HEADERFONTSIZE= "HeaderFontSize";
    static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
    static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
    
    static final String KEY_ID = "Id";
	
	//variables for data storing and sending to other classes
	String ForeColor;
	TextView description;
	TextView Header;
	ImageView clogo;
	String AppName;
	String Description;
	String PageContent; 
	String PageId;
	String ButtonTextColor;
	String TabColor;
	String HeaderTextColor;
	View bgColrview;
	String bgColor;
	View root;
	int theme;
	int intIndex;
	
	String AppId;
	
	String FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight;
	
	LinearLayout bgImg;
	String searchString;
	TextView TextView1;
	
	String LogoVisible;
	String TitleVisible;
	
	String webPageId;
	
	WebView webView;	
	
	 /**
	  * MIME type and charset passed to every loadDataWithBaseURL call, so each HTML string is
	  * rendered as UTF-8 text/html.
	  */
	 String mimeType = "text/html";
	 String encoding = "UTF-8";

	 private Handler mHandler = new Handler();
	    /**
	     * Shared by onStop and onRestart. 30*60*1000 is 1800000, the same value onStop uses when
	     * it builds a replacement Waiter.
	     */
	    Waiter waiter = new Waiter(30*60*1000,this);
	    /**
	     * Child-node count of the appPageDetails element being processed. Zero triggers the
	     * no-description toast.
	     */
	    int len;

	    
	    //method for layout design attributes
	protected void onCreate(Bundle savedInstanceState) 
		{		    
	        super.onCreate(savedInstanceState);
	        
	        // FEATURE_NO_TITLE has to be requested before setContentView on the next lines,
	        // because Android rejects window features requested after content is added.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	        setContentView(R.layout.about_us);
	        System.out.println("sdk Version:"+currentapiVersion);

	        
	        
	        //Animation for Logo Image
	        AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
			
	        Intent i = getIntent();
	     // Read the extras passed from the previous screen
			i.getStringExtra(KEY_ID);
			i.getStringExtra(KEY_USERID);
		 	i.getStringExtra(KEY_FIRSTNAME);
		 	i.getStringExtra(KEY_LASTNAME);
		 	i.getStringExtra(KEY_EMAIL);
		 	i.getStringExtra("EMPLOYEEUSERID");
			i.getStringExtra("EMPLOYEENAME");
			i.getStringExtra("EMPLOYEEMAILID");
			i.getStringExtra(KEY_USERADDRID);
			i.getStringExtra(KEY_COMPANYLOGO);
		 	i.getStringExtra("KEY_COMPANYID");
		 	i.getStringExtra(KEY_ROLENAME);
		 	i.getStringExtra("PAGECONTENT");
			
		 	// Several of these intent values (bgColor, ForeColor, TabColor, ButtonTextColor,
		 	// HeaderTextColor and the three font styles) are overwritten below by PageStyles
		 	// preferences, so the preferences win for those.
		 	bgColor = i.getStringExtra("bgColor");
	 		// Store the following data in fields
		 	AppId = i.getStringExtra("AppId");
		 	ForeColor = i.getStringExtra("ForeColour");
		 	HeaderTextColor = i.getStringExtra("HeaderTextColor");
			bgColrview=findViewById(R.id.randomViewInMainLayout);
			AppName=i.getStringExtra("AppName");
			ButtonTextColor = i.getStringExtra("ButtonTextColor");
			TabColor = i.getStringExtra("TabColor");
			FontSize = i.getStringExtra("FontSize");
			FontStyle = i.getStringExtra("FontStyle");
			FontWeight = i.getStringExtra("FontWeight");
			ButtonFontSize = i.getStringExtra("ButtonFontSize");
			ButtonFontStyle = i.getStringExtra("ButtonFontStyle");
			ButtonFontWeight = i.getStringExtra("ButtonFontWeight");
			HeaderFontSize = i.getStringExtra("HeaderFontSize");
			HeaderFontStyle = i.getStringExtra("HeaderFontStyle");
			HeaderFontWeight = i.getStringExtra("HeaderFontWeight");
			PageId = i.getStringExtra(KEY_PAGEID);
			
			SharedPreferences Homesettings = getSharedPreferences("Homesettings", Activity.MODE_PRIVATE);
			
				 // AppName is replaced by the Homesettings value, which defaults to the empty
				 // string. In that case the header shows only "About" above an empty line.
				 AppName=Homesettings.getString("AppName", "");
			// The page background goes on the root view, so it covers the whole window rather than
			// one child view.
			root=bgColrview.getRootView();
		    
			SharedPreferences PageStyles = getSharedPreferences("PageStyles", Activity.MODE_PRIVATE);
			
			// Every PageStyles read defaults to the empty string, and each check below treats
			// empty as not set.
			bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
			
		      String bgImgUrl = PageStyles.getString("PageStylesBackgroundImageUrl", "");
		      FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		      ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		      TabColor = PageStyles.getString("PageStylesButtonColor", "");
		    
		      PageStyles.getString("PageStylesButtonHighlightColor", "");
		      PageStyles.getString("PageStylesButtonOpacity", "");
		      PageStyles.getString("PageStylesButtonShadowColor", "");
		      ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		    
		      ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
		      String title = PageStyles.getString("PageStylesShowTitle", "");
		     
		      HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		    
		      String titleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");
		      HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");
		      
    		    RelativeLayout title_layout=(RelativeLayout)findViewById(R.id.title);
		    
		       // Lifts the StrictMode thread policy so the URL stream below and the HTTP post
		       // later in onCreate are allowed on this thread.
		       StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		       // Background precedence is an image URL, then a background color, then white. If
		       // the URL is malformed or reading it fails, the exception is caught and neither
		       // color branch runs.
		       if(!bgImgUrl.equalsIgnoreCase(""))
			      {
			    	   Drawable drawable = null;
			    	   InputStream is;
			    	   try
			    	   {
							is = new URL(bgImgUrl).openStream();
					   
							try {
							// The stream is closed in the finally block whether or not decoding
							// and setBackground succeed.
							drawable = Drawable.createFromStream(is, "src");
							root.setBackground(drawable);
							} finally {
								is.close();
							}
					 
							
			    	   } 
			    	   catch (MalformedURLException e) 
			    	   {
					  } 
					  catch (IOException e)
					  {
					  }
			      
		  
			      }
			      else if(!bgColor.equalsIgnoreCase(""))
		   		  {
		   			// Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or names like red,
		   			// and throws IllegalArgumentException for other text.
		   			root.setBackgroundColor(Color.parseColor(bgColor));
		   		  }
					else
					{
					root.setBackgroundColor(Color.WHITE);
					}
		   
		   description = (TextView)findViewById(R.id.description);
		   Header = (TextView)findViewById(R.id.Header);
		   // Html.fromHtml turns the br tag into a line break, so the header reads "About" on one
		   // line and the app name on the next.
		   Header.setText(Html.fromHtml("About"+"<br>"+AppName));
		  final ImageView backbtn = (ImageView)findViewById(R.id.tbackbtn);
		   
		   // PageStylesShowTitle controls the title bar. "true", compared ignoring case, shows the
		   // header with its own bar color, font and text color. Empty or any other value hides
		   // the header text and paints the bar in the page background color.
		   if(title.equalsIgnoreCase(""))
		   {
			   Header.setVisibility(View.GONE);
			   if(!bgColor.equalsIgnoreCase(""))
		   		  {
		   			// Both gradient stops use the same color, which gives a flat fill: for bgColor
		   			// #FF0000 the bar is solid red.
		   			GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {Color.parseColor(bgColor),Color.parseColor(bgColor)});
		   	  		title_layout.setBackgroundDrawable(gd);
		   		  }
			   
			   
		    }
		   else if(title.equalsIgnoreCase("true"))
		   {
			   Header.setVisibility(View.VISIBLE);
			   if(!titleBarColor.equalsIgnoreCase(""))
		   		  {
		   			GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {Color.parseColor(titleBarColor),Color.parseColor(titleBarColor)});
		   	  		title_layout.setBackgroundDrawable(gd);
		   		  }
			   // Maps six font names, compared ignoring case, to TTF files under assets/fonts. For
			   // example, "verdana" gives fonts/verdana regular.ttf.
			   if(!HeaderFontStyle.equalsIgnoreCase(""))
			    { 
				   Typeface myTypeface=null;
				   if(HeaderFontStyle.equalsIgnoreCase("Arial"))
				   {
					   headerFontPath="fonts/arial.ttf";
				   }
				   else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
				   {
					   headerFontPath="fonts/courier new.ttf"; 
				   }
				   else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
				   {
					   headerFontPath="fonts/georgia regular.ttf"; 
				   }
				   else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
				   {
					   headerFontPath="fonts/times new roman regular.ttf"; 
				   }
				   else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
				   {
					   headerFontPath="fonts/Trebuchet MS.ttf"; 
				   }
				   else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
				   {
					   headerFontPath="fonts/verdana regular.ttf"; 
				   }
				   // An unmatched name leaves headerFontPath null, so setTypeface receives null
				   // and the header keeps the default typeface.
				   myTypeface = headerFontPath != null ? Typeface.createFromAsset(getAssets(), headerFontPath) : null;
		   	    Header.setTypeface(myTypeface);
		    
		           }
			   if(!HeaderTextColor.equalsIgnoreCase(""))
		   		  {
		   			Header.setTextColor(Color.parseColor(HeaderTextColor));
		   		  }
			   
			   
			   
			    
		   }  
		    else
		    {
		    	 Header.setVisibility(View.GONE);
		    	 if(!bgColor.equalsIgnoreCase(""))
		   		  {
		   			GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {Color.parseColor(bgColor),Color.parseColor(bgColor)});
		   	  		title_layout.setBackgroundDrawable(gd);
		   		  }
		    }
		   
		   // The body font uses the same mapping. The result is only kept in fontTypeface and is
		   // not applied to a view here.
		   if(!FontStyle.equalsIgnoreCase(""))
		    { 
			   Typeface myTypeface2=null;
			   if(FontStyle.equalsIgnoreCase("Arial"))
			   {
				   fontPath="fonts/arial.ttf";
			   }
			   else if(FontStyle.equalsIgnoreCase("Courier New"))
			   {
				   fontPath="fonts/courier new.ttf"; 
			   }
			   else if(FontStyle.equalsIgnoreCase("Georgia"))
			   {
				   fontPath="fonts/georgia regular.ttf"; 
			   }
			   else if(FontStyle.equalsIgnoreCase("Times New Roman"))
			   {
				   fontPath="fonts/times new roman regular.ttf"; 
			   }
			   else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
			   {
				   fontPath="fonts/Trebuchet MS.ttf"; 
			   }
			   else if(FontStyle.equalsIgnoreCase("Verdana"))
			   {
				   fontPath="fonts/verdana regular.ttf"; 
			   }
			   myTypeface2 = fontPath != null ? Typeface.createFromAsset(getAssets(), fontPath) : null;
	           fontTypeface = myTypeface2;
	    }
		   
		   // The button font uses the same mapping too, and the result is stored in
		   // buttonTypeface.
		   if(!ButtonFontStyle.equalsIgnoreCase(""))
		    { 
			   Typeface myTypeface3=null;
			   if(ButtonFontStyle.equalsIgnoreCase("Arial"))
			   {
				   buttonFontPath="fonts/arial.ttf";
			   }
			   else if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
			   {
				   buttonFontPath="fonts/courier new.ttf"; 
			   }
			   else if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
			   {
				   buttonFontPath="fonts/georgia regular.ttf"; 
			   }
			   else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
			   {
				   buttonFontPath="fonts/times new roman regular.ttf"; 
			   }
			   else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
			   {
				   buttonFontPath="fonts/Trebuchet MS.ttf"; 
			   }
			   else if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
			   {
				   buttonFontPath="fonts/verdana regular.ttf"; 
			   }
			   myTypeface3 = buttonFontPath != null ? Typeface.createFromAsset(getAssets(), buttonFontPath) : null;
	           buttonTypeface = myTypeface3;
	    }
		   
		   // backbutton click event listener
		   backbtn.setOnClickListener(new View.OnClickListener() {
				
				      
				      public void onClick(View v)
				      {
				    	  // Finishing returns to the screen that launched this one, without
				    	  // setting a result.
				    	  finish();
				      }
				      
				    	  });
		    
		        clogo = (ImageView)findViewById(R.id.alogo);
		       
		  webView = (WebView) findViewById(R.id.aboutUs_webview);
	    	
          // A color value of 0 is fully transparent, so the root background image or color shows
          // behind the page HTML.
          webView.setBackgroundColor(0);
          // JavaScript and DOM storage are on for the loaded HTML, while access through file URLs
          // is off.
          webView.getSettings().setJavaScriptEnabled(true);
   	      webView.getSettings().setAllowFileAccess(false);
   	      webView.getSettings().setAllowFileAccessFromFileURLs(false);
   	      webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
   	      webView.getSettings().setPluginState(WebSettings.PluginState.ON);
   	      webView.getSettings().setDomStorageEnabled(true);
   	      
   	      // The body text color also tints the description TextView. The WebView gets the same
   	      // color separately through the font wrapper below.
   	      if (!ForeColor.equalsIgnoreCase("")) {
				description.setTextColor(Color.parseColor(ForeColor));
			}
		 	try {
		 			// Offline, the else branch skips the request and shows the cached copy.
		 			// Online, any exception from the request, parsing or rendering falls to the
		 			// catch, which shows the same cache.
		 			if (isInternetOn() == true) {					
					
			 			/* Fill the request data into XML format and call the WCF Service to fetch the page details */
						
			 			String myXML1  ="<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
				 		  		+"<GetAction>AppPageDetailsByPageId</GetAction>"
						  		+"<PageId>"+(PageId == null ? null : TextUtils.htmlEncode(PageId))+"</PageId>"
						  		+"</GetMobileAppRequest>";
				 		  
				 		String wcf1 = "https://www.service.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY";
				 		System.out.println("myxml1 "+myXML1);
				 		 	
					 	// Service for fetching the page details
				 		XMLParser parser = new XMLParser();  
				 		  
				 		HttpClient httpclient = new DefaultHttpClient();
			            HttpPost httppost = new HttpPost(wcf1);
			            Log.i("WCFS", httppost.getMethod() + " " + httppost.getURI().getPath());
			    
			            // The body is encoded as UTF-8 to match the charset in the Content-Type
			            // header. HttpClient adds the entity's text/xml type only when the request
			            // has no Content-Type header, so the explicit header is the one sent.
			            StringEntity se1 = new StringEntity(myXML1, "UTF-8");
			     
			            se1.setContentType("text/xml"); 
			            httppost.setHeader("Content-Type", "application/xml;charset=UTF-8");
			            httppost.setEntity(se1);
			            // execute blocks this thread until the response arrives. EntityUtils then
			            // reads the whole body into a string for the DOM parser.
			            HttpResponse httpresponse = httpclient.execute(httppost);
			            Log.i("WCFS", httpresponse.getStatusLine().toString());
			            String res1 = EntityUtils.toString(httpresponse.getEntity());
			            
			            Document doc = parser.getDomElement(res1);
			            Element rootElem = doc.getDocumentElement();
			            
			            // Every appPageDetails element at any depth under the root is processed in
			            // document order.
			            NodeList Businessitems = rootElem.getElementsByTagName("appPageDetails");
			            
			            System.out.println(Businessitems.getLength());
						
					    for(int itemIndex=0;itemIndex<Businessitems.getLength();itemIndex++)
					    {  
							 NodeList cuisine = Businessitems.item(itemIndex).getChildNodes();
							 System.out.println(cuisine.getLength());
							 // len holds the count for the current element. An element with no
							 // children shows a centered long toast and loads nothing.
							 len = cuisine.getLength();
							 if(len==0){

								 Toast toast = Toast.makeText(getBaseContext(), "This Restaurant didn't have any Description", Toast.LENGTH_LONG);
								 toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
									toast.show();
							 }
							 else{
							
							for(int j=0;j<cuisine.getLength();j++)
							{
								
								 HashMap<String, String> business = new HashMap<String, String>();
								 // Each child node is cast to Element, so a text or other
								 // non-element child throws ClassCastException and sends control
								 // to the catch.
								 Element e1 = (Element)cuisine.item(j);
								// Read the page content
								 PageContent = parser.getValue((Element) e1, KEY_PAGECONTENT).toString();
								 System.out.println(PageContent);
								
								 System.out.println("about page content"+PageContent);
									// With a body color set, the HTML is wrapped in a font tag.
									// For ForeColor #333333 and content <p>Hi</p>, the loaded page
									// is <font color="#333333"><p>Hi</p></font>.
									if (!ForeColor.equalsIgnoreCase("")) {
										 
										 String str = "<font color=\"" + ForeColor +"\">" + PageContent + "</font>";
										// Empty base and history URLs are passed. When several
										// children arrive, each load replaces the previous one, so
										// the last child's content is the one left shown.
										webView.loadDataWithBaseURL("", str, mimeType, encoding, "");	
										 
									 }
									else
									{
										webView.loadDataWithBaseURL("", PageContent, mimeType, encoding, "");
									}
									
								 
									// Each content value is committed synchronously to the
									// MyTheme5 cache, overwriting the earlier copy. This is what
									// the offline and failure paths read back.
									SharedPreferences prefs2 = getSharedPreferences(
											"MyTheme5", Activity.MODE_PRIVATE);
									SharedPreferences.Editor editor2 = prefs2.edit();
									editor2.putString("PageContent", PageContent);
									
									editor2.commit();
								  
							
							}
						}
					}
		 		}
		 	else
				{
				
		 			SharedPreferences prefs4 = getSharedPreferences("MyTheme5",
		 					Activity.MODE_PRIVATE);
		 			// The fallback default is the current PageContent field, which is still null
		 			// here when nothing has been cached.
		 			PageContent = prefs4.getString("PageContent", PageContent);
						webView.loadDataWithBaseURL("", PageContent, mimeType, encoding, "");	
					}
}
		 	catch (Exception e) {
				
				System.out.println("service failure in about");
				e.printStackTrace();
				// If the exception came after PageContent was assigned, that newer value is the
				// default used when the cache has no entry.
				SharedPreferences prefs4 = getSharedPreferences("MyTheme5",
						Activity.MODE_PRIVATE);
				 PageContent = prefs4.getString("PageContent", PageContent);
				webView.loadDataWithBaseURL("", PageContent, mimeType, encoding, "");

			}		
		
		}
		   
		   protected void onStop() 
	       {
	           super.onStop();
	           System.out.println("onStop");
	    /*
	           Start the idle timer when the app goes to the background
	    */
	           boolean foregrount = isAppForground();
	           System.out.println("foregroun"+foregrount);
	          // The waiter starts only when no running process with this app's uid reports
	          // foreground importance.
	          if (foregrount==false) {
	        	   
	        	   try {
	        	        waiter.start();
	        	    } 
	        	   
	        	   catch(Exception e)
	        	   {
	        		   // If start throws, a new Waiter with the same 1800000 value replaces the
	        		   // shared field and is started. Later interrupts from onRestart then reach
	        		   // this new instance.
	        		   waiter = new Waiter(1800000,this);
	        	        waiter.start();
	        	   }
	              
	           }
	           }
	           protected void onRestart() 
	           {
	               super.onRestart();
	               System.out.println("onStop");
	               boolean foregrount = isAppForground();
		           System.out.println("foregroun"+foregrount);
	              // The waiter is interrupted only if the app's process is in the foreground
	              // again; otherwise it keeps running.
	              if (foregrount==true) {
	                   waiter.interrupt();
	               }
	              
	           }
	       /**
	        * Returns true at the first running process whose uid equals this app's uid and whose
	        * importance is IMPORTANCE_FOREGROUND. Visible or background importance counts as not
	        * foreground.
	        */
	       private boolean isAppForground() 
	       {
	       ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
	       List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
	       Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
	       while(i.hasNext())
	       {
	              
	              ActivityManager.RunningAppProcessInfo info=(ActivityManager.RunningAppProcessInfo)(i.next());
	              if(info.uid == getApplicationInfo().uid && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
	                     return true;
	       }
	       return false;
	       }  
	       private boolean isInternetOn() {



           // Checks Wi-Fi, then mobile, then the active network, and returns true as soon as one
           // reports connected. A null NetworkInfo counts as not connected, and the active-network
           // check covers other connection types.
           ConnectivityManager connec =  (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);

           android.net.NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
           android.net.NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

           if ((wifi != null) && (wifi.isConnected())) {
               return true;
           }
           if((mobile != null) && (mobile.isConnected()))
           {
               return true;
           }
           
           if(((connec.getActiveNetworkInfo() != null) && 
                   (connec.getActiveNetworkInfo().isConnected())))
               {
                   return true;
               }
           return false;
       }
	       
}
