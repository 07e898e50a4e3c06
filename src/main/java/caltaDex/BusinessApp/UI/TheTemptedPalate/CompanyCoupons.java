/*
 * Shows a restaurant's coupons or special offers in a list, styled from values saved in shared
 * preferences. onCreate reads intent extras, then replaces most of them with values from the
 * "Homesettings", "PageStyles", "MyTheme1" and "RestaurantName&Icon" preference files. It applies
 * the background, title bar and fonts, then starts ProgressTask. When a network is up,
 * ProgressTask posts an XML request, turns each child of every GetAppCouponsList element into a
 * row of the shared list field, and caches the rows in the "Productslist" preferences; when
 * offline, or when the request throws, it rebuilds the rows from that cache. onPostExecute shows a
 * no-coupons message or hands the rows and styling to CouponsListAdapter, while onStop and
 * onRestart start or interrupt a Waiter depending on whether the app's process is in the
 * foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;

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
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The activity's fields are shared with the inner ProgressTask: doInBackground fills list and len
 * on a worker thread, and onPostExecute reads them on the UI thread after AsyncTask has handed
 * over the result.
 */
public class CompanyCoupons  extends Activity{
	 /**
	  * Each row maps COUPON_* keys to strings. Rows are only ever appended here, never removed, so
	  * every run of ProgressTask adds to what is already present.
	  */
	 ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	 /**
	  * Created along with the activity. onStop builds a replacement with the same two arguments
	  * when starting this one throws.
	  */
	 Waiter waiter=new Waiter(1800000,CompanyCoupons.this);
	
	 /**
	  * The KEY_* names serve as intent extra names in onCreate and as cache keys in ProgressTask.
	  * KEY_DESCRIPTION is also the row key for a coupon's description.
	  */
	 static final String KEY_ID = "Id";
     static final String KEY_COMPANYNAME = "CompanyName";
     static final String KEY_DESCRIPTION = "Description";
     static final String KEY_USERID="UserId";
     static final String KEY_EMAIL="UserEmail";
     static final String KEY_FIRSTNAME="FirstName";
     static final String KEY_LASTNAME="LastName";
     static final String KEY_USERADDRID="AddressId";
     static final String KEY_COMPANYLOGO="Logo";
     static final String KEY_WEBPAGEID="WebPageId";
    	static final String KEY_WEBPAGENAME="WebPageName";
    	static final String KEY_PAGETYPE="PageType";
    	static final String KEY_PAGENAME="PageName";
    	static final String KEY_PAGECONTENT="PageContent";
    	static final String KEY_APPID="AppId";
    	
    	static final String KEY_BGCOLOR="bgColor";
        static final String KEY_FORECOLOR="ForeColour";
    	static final String KEY_HEADERTEXTCOLR="HeaderTextColor";
    	static final String KEY_APPNAME="AppName";
    	static final String KEY_BUTTONTEXTCOLOR="ButtonTextColor";
    	static final String KEY_TABCOLOR="TabColor";
    	static final String KEY_FONTSIZE="FontSize";
    	static final String KEY_FONTSTYLE="FontStyle";
    	static final String KEY_FONTWEIGHT="FontWeight";
    	static final String KEY_BUTTONFONTSIZE="ButtonFontSize";
    	static final String KEY_BUTTONFONTSTYLE="ButtonFontStyle";
    	static final String KEY_BUTTONFONTWEIGHT="ButtonFontWeight";
    	static final String KEY_HEADERFONTSIZE="HeaderFontSize";
    	static final String KEY_HEADERFONTSTYLE="HeaderFontStyle";
    	static final String KEY_HEADERFONTWEIGHT="HeaderFontWeight";
    	static final String KEY_TITLEVISIBLE="TitleVisible";
    	static final String KEY_LOGOVISIBLE="LogoVisible";
     
    	/**
    	 * Both request kinds are posted to this one endpoint; only the XML body differs between
    	 * coupons and special offers.
    	 */
    	static  final String URL1 = "https://www.coupon-service.example/Services/CouponService.svc/json/GetXml?APIKEY=YOUR_API_KEY";
    		
	    	 /**
	    	  * Each COUPON_* value is both the XML element name passed to parser.getValue and the
	    	  * key in a row map. COUPON_DESC holds the same text as KEY_DESCRIPTION, so a
	    	  * description stored under one is found under the other.
	    	  */
	    	 static final String COUPON_DESC="Description";
	     	 static final String COUPON_NAME="Title";
	     	 static final String COUPON_IMG="Image";
	     	 /**
	     	  * The value carries a trailing space, so both the XML lookup and the row key use that
	     	  * exact string, and readers of the rows must go through this constant rather than a
	     	  * literal.
	     	  */
	     	 static final String COUPON_PRICE="Price ";
	     	 static final String COUPON_DISCOUNT="Discount";
             static final String COUPON_FROM_DATE="FromDate";
             static final String COUPON_EXP_DATE="ToDate";
             /**
              * Lowercase, unlike the other element names, and matched as written.
              */
             static final String COUPON_CODE="code";
	     
	     /**
	      * Stays null unless ButtonFontStyle matches one of the six font names checked in
	      * onCreate.
	      */
	     String buttonFontPath=null;
	     
	     Typeface typeface1,typeface3; 
	     String emp_user_id,emp_name,emp_email_id,emp_addr_id;
	     
	     String CompanyId,logo,firstName,lastName,emailid,useraddid,userId,pageType;
	     String   PageName,AppId,count,locationId;
	     String bgColor,ForeColor,HeaderTextColor,TabColor,ButtonTextColor,AppName;
	     int theme;
	     TextView Header;
	     String FontSize,FontStyle,FontWeight;
	     String ButtonFontSize,ButtonFontStyle,ButtonFontWeight;
	     String HeaderFontSize,HeaderFontStyle,HeaderFontWeight;
	     String TitleVisible,LogoVisible,CompanyName;
	     ListView listView;  
	     /**
	      * Holds the row being built. It gets a fresh HashMap for every coupon, so each entry
	      * added to list is its own map rather than one shared object.
	      */
	     HashMap<String,String> names;
	     ImageView clogo;
	     /**
	      * Shown only when len is 0 after loading. Its text colour comes from ForeColor when that
	      * preference is set.
	      */
	     TextView NoProducts;
	                          @Override
	                          protected void onCreate(Bundle savedInstanceState) {
			                        super.onCreate(savedInstanceState);
			                        // Window features have to be requested before setContentView,
			                        // so this call must stay ahead of the next line.
			                        requestWindowFeature(Window.FEATURE_NO_TITLE);
			                        setContentView(R.layout.products);
			                        AnimationUtils.loadAnimation(CompanyCoupons.this, R.drawable.scalablelogo);
			                        
			                                        
			                                        // Several values read from these extras are replaced
			                                        // further down by preference values: AppName,
			                                        // CompanyId, CompanyName, bgColor, ForeColor,
			                                        // HeaderTextColor, TabColor, ButtonTextColor,
			                                        // FontStyle, ButtonFontStyle and HeaderFontStyle.
			                                        // The sizes, weights and ids keep their intent
			                                        // values.
			                                        Intent intent=getIntent();
			                                        CompanyId=intent.getStringExtra("KEY_COMPANYID");
			                                        CompanyName=intent.getStringExtra("CompanyName");
			                                        userId=intent.getStringExtra(KEY_USERID);
			                                        firstName=intent.getStringExtra(KEY_FIRSTNAME);
			                                        lastName=intent.getStringExtra(KEY_LASTNAME);
			                                        emailid=intent.getStringExtra(KEY_EMAIL);
			                                        emp_user_id=intent.getStringExtra("EMPLOYEEUSERID");
			                                        emp_name=intent.getStringExtra("EMPLOYEENAME");
			                                        emp_email_id=intent.getStringExtra("EMPLOYEEMAILID");
			                                        useraddid=intent.getStringExtra(KEY_USERADDRID);
			                                        logo=intent.getStringExtra(KEY_COMPANYLOGO);
			                                        PageName=intent.getStringExtra(KEY_PAGENAME);
			                                        AppId=intent.getStringExtra(KEY_APPID);
			                                        bgColor=intent.getStringExtra(KEY_BGCOLOR);
			                                        ForeColor=intent.getStringExtra(KEY_FORECOLOR);
			                                        HeaderTextColor=intent.getStringExtra(KEY_HEADERTEXTCOLR);
			                                        AppName=intent.getStringExtra(KEY_APPNAME);
			                                        ButtonTextColor=intent.getStringExtra(KEY_BUTTONTEXTCOLOR);
			                                        TabColor=intent.getStringExtra(KEY_TABCOLOR);
			                                        FontSize=intent.getStringExtra(KEY_FONTSIZE);
			                                        FontStyle=intent.getStringExtra(KEY_FONTSTYLE);
			                                        FontWeight=intent.getStringExtra(KEY_FONTWEIGHT);
			                                        ButtonFontSize=intent.getStringExtra(KEY_BUTTONFONTSIZE);
			                                        ButtonFontStyle=intent.getStringExtra(KEY_BUTTONFONTSTYLE);
				                                	ButtonFontWeight=intent.getStringExtra(KEY_BUTTONFONTWEIGHT);
				                                	HeaderFontSize=intent.getStringExtra(KEY_HEADERFONTSIZE);
				                                	HeaderFontStyle=intent.getStringExtra(KEY_HEADERFONTSTYLE);
				                                	HeaderFontWeight=intent.getStringExtra(KEY_HEADERFONTWEIGHT);
				                                	// Selects the request built in ProgressTask:
				                                	// "Coupons" asks by location id, and "Special
				                                	// Offers" asks by app id, with case ignored in both
				                                	// checks.
				                                	pageType=intent.getStringExtra(KEY_PAGETYPE);
				                                	View v1=findViewById(R.id.randomViewInMainLayout);
				    		                        GlobalClass.getInstance();
				    		                        
				    		                        // Missing keys default to the empty string. With
				    		                        // AppName "Palate" the header reads "Palate
				    		                        // Coupons"; with no stored name it reads " Coupons".
				    		                        SharedPreferences home= getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
				    		                        
				    		                        AppName= home.getString("AppName", "");
				    		                        Header=(TextView)findViewById(R.id.Header);
				    					            Header.setText(AppName+" Coupons");
				    					            
				    					            NoProducts=(TextView)findViewById(R.id.NoProducts);
				    					            
				    					            CompanyId=home.getString("CompanyId","");
				    		                        
				                                	// Every style value defaults to "", and each styling
				                                	// step below treats "" as "not set" and leaves the
				                                	// layout's own look in place.
				                                	SharedPreferences Pagestyles= getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
				                                	
				                                	
				                                	bgColor = Pagestyles.getString("PageStylesBackgroundColor", "");
				                                	String BgImage=Pagestyles.getString("PageStylesBackgroundImageUrl", "");
				                                	FontStyle=Pagestyles.getString("PageStylesBodyFont", "");
				                                	ForeColor=Pagestyles.getString("PageStylesBodyTextColor", "");
				                                	TabColor=Pagestyles.getString("PageStylesButtonColor", "");
				                                	Pagestyles.getString("PageStylesButtonHighlightColor", "");
				                                	Pagestyles.getString("PageStylesButtonOpacity", "");
				                                	Pagestyles.getString("PageStylesButtonShadowColor", "");
				                                	ButtonTextColor=Pagestyles.getString("PageStylesButtonTextColor", "");
				                                	ButtonFontStyle=Pagestyles.getString("PageStylesButtonTextFont", "");
				                                	String ShowTitle=Pagestyles.getString("PageStylesShowTitle", "");
				                                	HeaderTextColor=Pagestyles.getString("PageStylesTextColor", "");
				                                	String TitleBarColor=Pagestyles.getString("PageStylesTitleBarColor", "");
				                                	HeaderFontStyle=Pagestyles.getString("PageStylesTitleBarFont", "");
				                                	
				                                	
				                                	// The location id goes into the Coupons request.
				                                	// When it is missing, the request carries an empty
				                                	// LocationId element.
				                                	SharedPreferences restaurantdetails= getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
				                                	locationId=restaurantdetails.getString("locationid", "");
				                                	
				                                	// AppIcon is a URL loaded into imgView below. The
				                                	// stored CompanyName here replaces the one taken
				                                	// from the intent.
				                                	SharedPreferences mytheme= getSharedPreferences("MyTheme1", Context.MODE_PRIVATE);
				                                	String AppIcon = mytheme.getString("AppIcon", "");
				    				                 CompanyName = mytheme.getString("CompanyName", "");
				    				           System.out.println("CompanyName "+CompanyName);
				    				           System.out.println("AppName "+AppName);
				    								
				    								ImageView imgView = (ImageView) findViewById(R.id.imgView);
				    								TextView resanamef1=(TextView)findViewById(R.id.RestaurantName);
				    								TextView resaaddress=(TextView)findViewById(R.id.RestaurantAddress);
				    								
				    								
				    								resanamef1.setText(AppName);
				    								// This is the same preference file as
				    								// restaurantdetails. Only Line1 is displayed; the
				    								// city/state/zip value is just logged.
				    								SharedPreferences rest= getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
				    								String addess=rest.getString("Line1", "");
				    								String addess2=rest.getString("citysatarzip", "");
				    								resaaddress.setText(addess);
				    								System.out.println("Line1 "+addess+" "+addess2);
				    								
				    								
				    								// AQuery fetches the icon URL into imgView, with
				    								// ImageOptions.round giving corners of radius 15.
				    								AQuery aquery = new AQuery(this);
				    								ImageOptions options=new ImageOptions();
				    								options.round=15;
				    								aquery.id(imgView).image(AppIcon,options);
				    								
				                                	    // The root view of the window hierarchy is used so
				                                	    // that the chosen background fills the whole screen,
				                                	    // not just the small view found by id.
				                                	    View v = v1.getRootView(); 
				        		                        
				        		                        RelativeLayout title=(RelativeLayout) findViewById(R.id.title);
				        		                       
				                                	    // The order of precedence is: background image URL,
				                                	    // then bgColor, then white. The colour branch runs
				                                	    // only when no image URL is stored, so a failed
				                                	    // download leaves the layout's existing background.
				                                	    if(!BgImage.equalsIgnoreCase("")){
				  		                                 InputStream is;
				  											try {
				  												// The image is fetched synchronously on the UI
				  												// thread. Without relaxing the thread policy,
				  												// Android rejects network access there with
				  												// NetworkOnMainThreadException, and the relaxed
				  												// policy stays in force for this thread afterwards.
				  												StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				  												is = new URL(BgImage).openStream();
				  												try {
				  												// Decodes the downloaded bytes into a Drawable;
				  												// "src" is only the source name given to the
				  												// decoder.
				  												Drawable d = Drawable.createFromStream(is, "src");
				  		                         	            v.setBackground(d);
				  												} finally {
				  													// Closing in finally releases the stream even when
				  													// decoding or setBackground throws.
				  													is.close();
				  												}
				  											} catch (MalformedURLException e) {
				  												// background image is optional; keep the current background
				  											} catch (IOException e) {
				  												// background image is optional; keep the current background
				  											}
				                                	    }else{
				                                	    	  // A non-empty bgColor must be a string that
				                                	    	  // Color.parseColor accepts, such as "#FF8800" or a
				                                	    	  // named colour like "red".
				                                	    	  if(!bgColor.equalsIgnoreCase("")){
				                 	                        	 v.setBackgroundColor(Color.parseColor(bgColor)); 
				                 	                         }else{
				                 	                        	 v.setBackgroundColor(Color.WHITE);
				                 	                         }
				                                	    }
				                                	    
				  		                          // Here ForeColor only tints the no-coupons message;
				  		                          // the same value is also passed on to the list
				  		                          // adapter.
				  		                          if(!ForeColor.equalsIgnoreCase("")){
				                		                        	  
				    		                        	 NoProducts.setTextColor(Color.parseColor(ForeColor));
				                		                        	 
				                		                          }
				                		                          
				                		                         
				                		    int sdk = Build.VERSION.SDK_INT;
				                                	 
				                                	     ImageView backbtn=(ImageView)findViewById(R.id.tbackbtn);

				                		                          // There are three cases. "true" shows the header and
				                		                          // paints the title bar with TitleBarColor. Any other
				                		                          // non-empty value, or an empty one, hides the header
				                		                          // and paints the title bar with bgColor, so with
				                		                          // "#FFFFFF" the bar blends into a white page.
				                		                          if(!ShowTitle.equalsIgnoreCase("")){
					                		                         
				                		                        	  if(ShowTitle.equalsIgnoreCase("true")){
				                		                        		  Header.setVisibility(View.VISIBLE);
				                		                        		  if(!TitleBarColor.equalsIgnoreCase("")){
						                		                        	       // Giving the gradient the same colour at both ends
						                		                        	       // produces a flat fill in that colour.
						                		                        	       int[] gradColor={Color.parseColor(TitleBarColor), Color.parseColor(TitleBarColor)};
			  			    	                        
			  			    	                        GradientDrawable gd=new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
			  			    	                        		gradColor);
		                		                        	
			  			    	                        title.setBackgroundDrawable(gd);
				                		                        		  }
				                		                        		  
				                		                        		  // Only fonts bundled as assets under fonts/ can be
				                		                        		  // applied; the style name is matched
				                		                        		  // case-insensitively, so "arial" and "ARIAL" both
				                		                        		  // select fonts/arial.ttf.
				                		                        		  String headerFontPath=null;
				                		                        		  if(!HeaderFontStyle.equalsIgnoreCase("")){
			                		                        				  
			                		                           	    	        if(HeaderFontStyle.equalsIgnoreCase("Arial")){
			                		                           	     			headerFontPath="fonts/arial.ttf";
			                		                           	     		}else if(HeaderFontStyle.equalsIgnoreCase("Courier New")){
			                		                           	     			headerFontPath="fonts/courier new.ttf";
			                		                           	     		}else if(HeaderFontStyle.equalsIgnoreCase("Georgia")){
			                		                           	     			headerFontPath="fonts/georgia regular.ttf";
			                		                           	     		}else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman")){
			                		                           	     			headerFontPath="fonts/times new roman regular.ttf";
			                		                           	     		}else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")){
			                		                           	     			headerFontPath="fonts/Trebuchet MS.ttf";
			                		                           	     		}else if(HeaderFontStyle.equalsIgnoreCase("Verdana")){
			                		                           	     			headerFontPath="fonts/verdana regular.ttf";
			                		                           	     		}

			                		                           	     	 
			                		                           	     		// Names outside the six listed leave the path null,
			                		                           	     		// and the header keeps its layout font.
			                		                           	     		if (headerFontPath != null) {
			                		                           	     		Typeface typeface = Typeface.createFromAsset(getAssets(), headerFontPath);
			                		                           	     		 Header.setTypeface(typeface);
			                		                           	     		}
			                		                        		 }
				                		                         	    
			                		                         	     // Header text colour is applied only in the
			                		                         	     // visible-header branch; a hidden header keeps its
			                		                         	     // layout colour.
			                		                         	     if(!HeaderTextColor.equalsIgnoreCase("")){
			                		                         	    	
			                		                         	    	Header.setTextColor(Color.parseColor(HeaderTextColor));
			                		                         	     }
				                		                        	  }else{
				                		                        		 
				                		                        		 // With the header hidden, the title bar takes the
				                		                        		 // page colour instead of TitleBarColor.
				                		                        		 Header.setVisibility(View.GONE);
				                		                        		
				                		                        		 if(!bgColor.equalsIgnoreCase("")){
						                		                        	       int[] gradColor={Color.parseColor(bgColor), Color.parseColor(bgColor)};
			  			    	                        
			  			    	                                       GradientDrawable gd=new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,gradColor);
		                		                        	
			  			    	                                         title.setBackgroundDrawable(gd);
				                		                        		  }
				                		                        	 }
																	 }else{
							
													// An empty ShowTitle is handled like a value other
													// than "true": the header is hidden and the bar gets
													// bgColor.
													Header.setVisibility(View.GONE);
													
													 if(!bgColor.equalsIgnoreCase("")){
	                		                        	       int[] gradColor={Color.parseColor(bgColor), Color.parseColor(bgColor)};
	                			    	                        
	                			    	                        GradientDrawable gd=new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
	                			    	                        		 gradColor);
                		                        	
	                			    	                        title.setBackgroundDrawable(gd);
		                		                        		  }

														   }
				                		                          
				                		                          
				                		                          // Uses the same six-name mapping as the header font.
				                		                          // The result goes only into buttonFontPath and
				                		                          // typeface3; the adapter receives the style name
				                		                          // ButtonFontStyle, not the Typeface.
				                		                          if(!ButtonFontStyle.equalsIgnoreCase("")){
		                		                        				  
		                		                           	    	        if(ButtonFontStyle.equalsIgnoreCase("Arial")){
		                		                           	     			buttonFontPath="fonts/arial.ttf";
		                		                           	     		}else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){
		                		                           	     			buttonFontPath="fonts/courier new.ttf";
		                		                           	     		}else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
		                		                           	     			buttonFontPath="fonts/georgia regular.ttf";
		                		                           	     		}else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){
		                		                           	     			buttonFontPath="fonts/times new roman regular.ttf";
		                		                           	     		}else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){
		                		                           	     			buttonFontPath="fonts/Trebuchet MS.ttf";
		                		                           	     		}else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){
		                		                           	     			buttonFontPath="fonts/verdana regular.ttf";
		                		                           	     		}

		                		                           	     	 
			                		                           	     		if (buttonFontPath != null) typeface3 = Typeface.createFromAsset(getAssets(), buttonFontPath);
		                		                        		 }
				                		        
				                	 	// Finishing returns to the previous activity. This
				                	 	// activity's onStop still runs as a result, so the Waiter
				                	 	// check applies here as well.
				                	 	backbtn.setOnClickListener(new View.OnClickListener() {
																		@Override
																		public void onClick(View v) {
																			CompanyCoupons.this.finish();
																		}
																	});
				                                   
				                	            clogo=(ImageView)findViewById(R.id.plogo);
				                	            
				                	            listView=(ListView)findViewById(R.id.list);
                                          
				                        // The dialog must exist before execute, because
				                        // onPreExecute shows it right away on the UI thread.
				                        dialog = new ProgressDialog(CompanyCoupons.this);
						      		    dialog.setMessage("Loading Coupons...");
						      			// Non-cancelable, so the user cannot dismiss it; it stays
						      			// up until onPostExecute dismisses it.
						      			dialog.setCancelable(false);
						      			new ProgressTask().execute();
				
	}
	                        
	                        
	                        ProgressDialog dialog;
	        	            
	        		  		/**
	        		  		 * A non-static inner class, so it reads and writes the activity's
	        		  		 * fields directly, including list, pageType, AppId, locationId and the
	        		  		 * style strings.
	        		  		 */
	        		  		class ProgressTask extends AsyncTask<Void, Void, Void>{
	        		  			
	        		  			  /**
	        		  			   * The child-node count of the last GetAppCouponsList element
	        		  			   * processed, or the cached "len" value when offline. A value of
	        		  			   * 0 is what triggers the no-coupons message.
	        		  			   */
	        		  			  int len;
	      	        		  
	        		  			@Override
	        		  			protected void onPreExecute() {
	        		  				super.onPreExecute();
	        		  				dialog.show();
	        		  			}
	        		  			@Override
	        		  			protected Void doInBackground(Void... voids) {
	        		  		
	        		  				// Any exception in the online path, whether from a network
	        		  				// failure, parsing or a missing pageType, falls through to the
	        		  				// outer catch, which loads the cached rows instead.
	        		  				try{
	        		  			 // Returns true when Wi-Fi, mobile or the active network reports
	        		  			 // connected. Otherwise the else branch reads the cache without
	        		  			 // attempting a request.
	        		  			 if((isInternetOn())==true){
	        		  		     	 XMLParser parser = new XMLParser();
	        		  		     	   
	        		  		     	  String xml =null;
	        		  		     	  System.out.println("PAGETYPE IN COUPONS "+pageType);
	        		  		     	if(pageType.equalsIgnoreCase("Coupons")){
				        		  			     		
	        		  		     		// Asks for items of type Coupon at the stored location id.
	        		  		     		// Latitude and longitude are sent as empty elements.
	        		  		     		xml ="<GetCouponRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetCouponsbyLocationId</GetAction><Latitude></Latitude><LocationId>"+locationId+"</LocationId><Longitude></Longitude><coupons><Type>Coupon</Type></coupons></GetCouponRequest>";
	        		  		         
	        		  		     	}else if(pageType.equalsIgnoreCase("Special Offers")){
	        		  		     		 // Asks for items of type Special Offer belonging to the
	        		  		     		 // AppId from the intent.
	        		  		     		 xml=" <GetCouponRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"+AppId+"</AppId><GetAction>GetCouponsbyAppId</GetAction><coupons><Type>Special Offer</Type></coupons></GetCouponRequest>";
	        		  		     		}
	        		  			    
	        		  	            // A new client is built for every run; nothing is reused
	        		  	            // between requests.
	        		  	            HttpClient httpclient = new DefaultHttpClient();
	        		  	            HttpPost httppost = new HttpPost(URL1);
	        		  	            
	        		  	            // The body is encoded as UTF-8, which matches the charset
	        		  	            // named in the header below.
	        		  	            StringEntity se = new StringEntity( xml,"UTF-8");  
	        		  	            se.setContentType("text/xml");
	        		  	            // HttpClient copies the entity's content type into the request
	        		  	            // only when no Content-Type header is already present, so this
	        		  	            // explicit header is the one sent.
	        		  	            httppost.setHeader("Content-Type","application/xml;charset=UTF-8");
	        		  			   
	        		  	            
	        		  	            httppost.setEntity(se); 
	       		  	                // Blocks the worker thread until the reply arrives. An HTTP
	       		  	                // error status does not throw here; it is only logged, and the
	       		  	                // body is parsed anyway.
	       		  	                HttpResponse response = httpclient.execute(httppost);
	       		  	            
	                               Log.i("WCFS",  response.getStatusLine().toString());  
	               		  	            // Reads the whole response body into one string before
	               		  	            // parsing.
	               		  	            String result2 = EntityUtils.toString(response.getEntity()); 
	               		  	         
	               		  	     Document doc = parser.getDomElement(result2); // getting DOM element
	        		              Element e = doc.getDocumentElement();
	        		              doc.getDocumentElement();
	        		              
	        		              // getElementsByTagName matches elements at any depth below the
	        		              // root, in document order, so nested lists are also picked up.
	        		              NodeList nl= e.getElementsByTagName("GetAppCouponsList");
	        		              int len1=nl.getLength();	              
	        		              System.out.println(len1);
	        		              
	        		              	  for (int i = 0; i < nl.getLength(); i++) {
	        		                     Element e2 = (Element) nl.item(i);
	        		                     // getChildNodes returns every child node, text nodes
	        		                     // included, so len counts those too. The loop below casts
	        		                     // each child to Element.
	        		                     NodeList NL = e2.getChildNodes();
	        		                     System.out.println(NL.getLength());
	        		                     // Overwritten on each pass. After the loop it reflects
	        		                     // only the last list element; for example, two lists with
	        		                     // 3 and 0 children leave len at 0.
	        		                     len=NL.getLength();
	    		               
	    		                // A failure inside one list element is printed and the outer loop
	    		                // moves on to the next element, so rows added before the failure
	    		                // are kept.
	    		                try{
	    		                if(len!=0){
	        		             for(int k=0;k<NL.getLength();k++){
	        		              	Element e1 = (Element) NL.item(k);
	        		              	// This count is only logged; each row's fields are read
	        		              	// directly from e1.
	        		              	NodeList NL1 = e1.getElementsByTagName("Coupons");  
	        		              	System.out.println("Productlist Length  is :"+NL1.getLength());
	        		  	 			// One coupon per child: for example, three coupon elements
	        		  	 			// under one list produce three rows with keys Description,
	        		  	 			// Title, Image and so on.
	        		  	 			names=new HashMap<String,String>();
	        		  	 		
	        		  	 			names.put(KEY_DESCRIPTION, parser.getValue(e1,KEY_DESCRIPTION));
	                                names.put(COUPON_NAME,parser.getValue(e1,COUPON_NAME));     
	                                names.put(COUPON_IMG,parser.getValue(e1,COUPON_IMG));     
	                                names.put(COUPON_PRICE,parser.getValue(e1,COUPON_PRICE));     
	                                names.put(COUPON_DISCOUNT,parser.getValue(e1,COUPON_DISCOUNT));  
	                                names.put(COUPON_FROM_DATE, parser.getValue(e1,COUPON_FROM_DATE));
	                                names.put(COUPON_EXP_DATE,parser.getValue(e1, COUPON_EXP_DATE));
	                                names.put(COUPON_CODE, parser.getValue(e1, COUPON_CODE));
	        		  					list.add(names);
	        		  		      
	        		              }
	        		              
	    		                     // The cache is rewritten after each list element. Because
	    		                     // list keeps growing, the final write holds every row from
	    		                     // the response.
	    		                     SharedPreferences addproductlist= getSharedPreferences("Productslist", Context.MODE_PRIVATE);

	           						// creating Editor Obj
	           					SharedPreferences.Editor edit2 = addproductlist.edit();

	           						// ListLength records list.size(), the count of rows
	           						// written below. The offline path reads back exactly that
	           						// many indexed entries.
	           						edit2.putInt("ListLength", list.size());
	           						// These style and id values are cached alongside the rows but
	           						// are not read back anywhere in this activity.
	           						edit2.putString("KEY_APPID", AppId);

	           						edit2.putString("KEY_BGCOLOR", bgColor);
	           						edit2.putString("KEY_FORECOLOR", ForeColor);
	           						edit2.putString("KEY_HEADERTEXTCOLR",HeaderTextColor);
	           						 // Caching len lets an offline run reproduce the last online
	           						 // outcome, including showing the no-coupons message when that
	           						 // result was empty.
	           						 edit2.putInt("len", len);
	           						
	           						
	           						 // Entries are keyed by field name plus list position, for
	           						 // example COUPON_NAME0 and COUPON_NAME1.
	           						 for (int j = 0; j < list.size(); j++) {
	           							 // Reading with COUPON_DESC finds the value stored under
	           							 // KEY_DESCRIPTION, because both constants hold
	           							 // "Description".
	           							 edit2.putString("COUPON_DESC" + j,
	           								list.get(j).get(COUPON_DESC));
	           							 edit2.putString("COUPON_NAME" + j,
	           									list.get(j).get(COUPON_NAME));
	           							edit2.putString("COUPON_IMG" + j,
	           									list.get(j).get(COUPON_IMG));
	           							edit2.putString("COUPON_PRICE" + j,
	           									list.get(j).get(COUPON_PRICE));
	           							edit2.putString("COUPON_DISCOUNT" + j,
		           								list.get(j).get(COUPON_DISCOUNT));
	           							edit2.putString("COUPON_EXP_DATE" + j,
		           								list.get(j).get(COUPON_EXP_DATE));
	           							edit2.putString("COUPON_CODE" + j,
		           								list.get(j).get(COUPON_CODE));
	           							edit2.putString("COUPON_FROM_DATE" + j,
		           								list.get(j).get(COUPON_FROM_DATE));
	           					     
	           					     }  
	           					// commit writes synchronously and returns a success flag, which is
	           					// ignored here. The write runs on the worker thread, so it does
	           					// not block the UI.
	           					edit2.commit();  	
	    		            }
	        		  	      }catch(Exception ex){
	        		  	    	  // Only printed. Any rows added before the exception stay in
	        		  	    	  // list, and the earlier cache write, if any, stands.
	        		  	    	  System.out.println(ex);
	        		    	  }
	        		                
	        		              }
	        		  	          	      
	        		  	      return null;
	        		  		           
	        		  			 }else{
	        		  				 
	        			        	 // no connection: load the coupons cached in shared preferences
	        	        	  		SharedPreferences addproductlist = getSharedPreferences("Productslist", Context.MODE_PRIVATE);

	        	        				 // With nothing cached, ListLength is 0, so no rows are
	        	        				 // added, and len defaults to 1, so onPostExecute shows an
	        	        				 // empty list rather than the no-coupons message.
	        	        				 int listlength = addproductlist.getInt("ListLength", 0);
	        	        				 len = addproductlist.getInt("len", 1);
	        	        				 
	        	        				for (int i = 0; i < listlength; i++) {
	        	        					
	        	        					HashMap<String, String> map = new HashMap<String, String>();
	        	        					
	        	        					// A missing cached field defaults to its own key text,
	        	        					// such as "COUPON_NAME2" for row 2. The from-date
	        	        					// field is the only one that defaults to "".
	        	        					map.put(COUPON_DESC, addproductlist.getString("COUPON_DESC"
	        	        							+ i, "COUPON_DESC" + i));
	        	        					map.put(COUPON_NAME, addproductlist.getString("COUPON_NAME"
	        	        							+ i, "COUPON_NAME" + i));
	        	        					map.put(COUPON_IMG, addproductlist.getString("COUPON_IMG"
	        	        							+ i, "COUPON_IMG" + i));
	        	        					map.put(COUPON_PRICE, addproductlist.getString("COUPON_PRICE"
	        	        							+ i, "COUPON_PRICE" + i));
	        	        					map.put(COUPON_DISCOUNT, addproductlist.getString("COUPON_DISCOUNT"
	        	        							+ i, "COUPON_DISCOUNT" + i));
	        	        					map.put(COUPON_EXP_DATE, addproductlist.getString("COUPON_EXP_DATE"
	        	        							+ i, "COUPON_EXP_DATE" + i));
	        	        					map.put(COUPON_CODE, addproductlist.getString("COUPON_CODE"
	        	        							+ i, "COUPON_CODE" + i));
	        	        					map.put(COUPON_FROM_DATE, addproductlist.getString("COUPON_FROM_DATE"
	        	        							+ i, ""));
	        	        					
	        	        					list.add(map);
    		                   			}
	        							 
	        		  			 }

	        		  	         } catch (Exception e) {
	        		  			e.printStackTrace();
	        		  			System.out.println("service falure in products");
	        		  			SharedPreferences addproductlist = getSharedPreferences("Productslist", Context.MODE_PRIVATE);

	        	    				 int listlength = addproductlist.getInt("ListLength", 0);
	        	    				 len = addproductlist.getInt("len", 1);

	        	    				for (int i = 0; i < listlength; i++) {
	        	        					
	        	        					HashMap<String, String> map = new HashMap<String, String>();
	        	        					
	        	        					map.put(COUPON_DESC, addproductlist.getString("COUPON_DESC"
	        	        							+ i, "COUPON_DESC" + i));
	        	        					map.put(COUPON_NAME, addproductlist.getString("COUPON_NAME"
	        	        							+ i, "COUPON_NAME" + i));
	        	        					map.put(COUPON_IMG, addproductlist.getString("COUPON_IMG"
	        	        							+ i, "COUPON_IMG" + i));
	        	        					map.put(COUPON_PRICE, addproductlist.getString("COUPON_PRICE"
	        	        							+ i, "COUPON_PRICE" + i));
	        	        					map.put(COUPON_DISCOUNT, addproductlist.getString("COUPON_DISCOUNT"
	        	        							+ i, "COUPON_DISCOUNT" + i));
	        	        					map.put(COUPON_EXP_DATE, addproductlist.getString("COUPON_EXP_DATE"
	        	        							+ i, "COUPON_EXP_DATE" + i));
	        	        					map.put(COUPON_CODE, addproductlist.getString("COUPON_CODE"
	        	        							+ i, "COUPON_CODE" + i));
	        	        					map.put(COUPON_FROM_DATE, addproductlist.getString("COUPON_FROM_DATE"
	        	        							+ i, ""));
	        	        					
	        	        					list.add(map);
	    		                   			}

	        	                	}
	        	                	// The task returns no result; its outcome is carried in list
	        	                	// and len.
	        	                	return null;
	        	                	}
	        		  			@Override
	        		  			protected void onPostExecute(Void result) {
	        		  				super.onPostExecute(result);
	        		  				dialog.dismiss();
	        		  				 // Only an exact 0 shows the message. A cached or default len
	        		  				 // of 1 with no rows gives an empty list view instead.
	        		  				 if(len==0){
	        				                	NoProducts.setVisibility(View.VISIBLE); 
	        	                       NoProducts.setText("This Restaurant doesn't contain any Coupons.");
	        			                }else {
										// The rows are passed along with every identity and
										// styling string resolved in onCreate and from the intent,
										// so the adapter styles each row itself.
										CouponsListAdapter adapter = new CouponsListAdapter(CompanyCoupons.this,list,theme,ForeColor,HeaderTextColor,FontStyle,
								                                 CompanyName,emp_user_id,emp_name,emp_email_id,userId,firstName,emailid
								                                 ,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,
																HeaderFontSize,HeaderFontStyle,HeaderFontWeight,
																TitleVisible,LogoVisible,lastName,logo,
																useraddid,CompanyId,PageName,
																AppId,bgColor,AppName,ButtonTextColor,TabColor,FontSize,FontWeight);
											listView.setAdapter(adapter);
	        			                      }
									}
	        		  			
	        		  		}
	        		  
	        		  		
				
				@Override
				protected void onStop() {
					super.onStop();
					System.out.println("onStop");
					boolean validate = isAppForground();
					System.out.println("foregroun" + validate);

					// The Waiter is started only when no process with this app's uid is in the
					// foreground, so moving between the app's own screens does not start it.
					if (validate == false) {

						try {
							waiter.start();
						} catch (Exception e) {
							// If start throws, for example because this Waiter was started before,
							// a fresh one with the same arguments replaces it and is started.
							waiter = new Waiter(1800000, CompanyCoupons.this);
							waiter.start();

						}
					}
				}
				@Override
				protected void onRestart() {
					super.onRestart();
					System.out.println("onStop");
					boolean validate = isAppForground();
					System.out.println("foregroun" + validate);
			        if (validate == true) {

			        	waiter.interrupt();
			        
			        }
				}
                /**
                 * Returns true as soon as one running process shares this app's uid and has
                 * foreground importance; if no process matches, it returns false.
                 */
                private  boolean isAppForground(){
			        ActivityManager mActivityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
			        List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
			        Iterator<ActivityManager.RunningAppProcessInfo> i = processes.iterator();
			                         while(i.hasNext()){
			                                 ActivityManager.RunningAppProcessInfo info = i.next();
			                                 if(info.uid == getApplicationInfo().uid && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
			                                          return true;
			                                 }
			                         }
			                         return false;
			     }
				
				/**
				 * Checks Wi-Fi first, then mobile, then whatever network is active, and returns
				 * true at the first one that reports connected. For example, with Wi-Fi off and
				 * mobile connected, the second check sets the result to true.
				 */
				private boolean isInternetOn() {
					boolean isConnected=false;
					ConnectivityManager conMgr =  (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
					NetworkInfo netInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				    if (netInfo != null && netInfo.isConnected()) {
				       isConnected=true;
				    }
				   
				    else {
				        netInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				        if (netInfo != null && netInfo.isConnected()) 
				        {    
				        	isConnected=true;
				         } 
				         else {
				        	  NetworkInfo internet= conMgr.getActiveNetworkInfo();
			                       
			                         if(internet !=null && internet.isConnected()){  
			                        	 isConnected=true;
			                               }  
			                         else{
			                     
				                        	 isConnected=false;
				                             
				                           } 
				             }
				     }
					
					return isConnected;
				}

}
