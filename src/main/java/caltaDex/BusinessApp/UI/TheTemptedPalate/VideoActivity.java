/*
 * Shows a list of a company's videos and opens the chosen one in URLVideoActivity. onCreate reads
 * identity and style values from the launching intent, then replaces most style values with those
 * from the "PageStyles" preferences. It then paints the background and title bar, posts an XML
 * request to the upload service, and turns each child of every SelectUploadDetailList element into
 * a row map in list, which VideosAdapter renders. A tap passes that row's video path on as the
 * "URL" extra. onStop and onRestart start or interrupt waiter, depending on whether the app's
 * process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityManager;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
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
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class VideoActivity extends ListActivity {

	 View root ;
	    /**
	     * Row maps holding KEY_VIDEOTITLE and KEY_VIDEOPATH. The list is filled only in onCreate,
	     * before the adapter is built, and the adapter keeps this same list object, so these maps
	     * are exactly the rows shown.
	     */
	    ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	   static final String KEY_PAGENAME = "PageName";
	   static final String KEY_PAGECONTENT = "PageContent";
		
	   // intent extra keys
		static final String KEY_USERID = "UserId";
		static final String KEY_COMPANYNAME = "CompanyName";
		static final String KEY_FIRSTNAME = "FirstName";
		static final String KEY_LASTNAME = "LastName";
		static final String KEY_EMAIL = "UserEmail";
		
		static final String KEY_PAGEICON = "PageIcon";
		
		
		String PageContent,PageName;
		
		TextView  CompanyName;
		String logo;
		String AppId,AppName,FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,CompanyId;
		String HeaderFontSize,HeaderFontStyle,HeaderFontWeight,ButtonTextColor,ForeColor;
		 View bgColrview;
		String bgColor,emailid,useraddid,HeaderTextColor,TitleVisible,LogoVisible,CompanyAddress;
		
		String SurveysContent,ProvidersContent,AboutContent,TabColor,cname,firstName,lastName,userId;
		 HashMap<String, String> map;
	    int theme;
	    String emp_name,emp_user_id,emp_email_id,emp_addr_id;
	    
	    
	    //fonts
	    String buttonFontPath,headerFontPath,bodyFontPath; //relative path
	    
	  	Typeface buttonTypeface,headerTypeface,bodyTypeface; //TypeFaces
	    
	    /* Logo animation */
		Animation logoAnimation;
		
		/**
		 * Started from onStop when the app leaves the foreground and interrupted from onRestart.
		 * onStop replaces it with a new instance if start throws.
		 */
		Waiter waiter = new Waiter(1800000,this);
		
		// XML node keys - videos
		static final String KEY_VIDEOPATH = "FilePath";
		/**
		 * Child element names read from each upload entry. The title becomes the row text, and the
		 * path becomes the URL handed to URLVideoActivity.
		 */
		static final String KEY_VIDEOTITLE ="AttachmentName";
		static final String KEY_VIDEODERSCRIPTION = "Description";
	  
	    /** Called when the activity is first created. */
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	       requestWindowFeature(Window.FEATURE_NO_TITLE);
	       setContentView(R.layout.video_main);
	       logoAnimation = AnimationUtils.loadAnimation(this,
					R.drawable.scalablelogo);
			
	       bgColrview = (View) findViewById(R.id.randomViewInMainLayout); 
	       CompanyName = (TextView) findViewById(R.id.Header);
			
	       Intent in = getIntent();
	       
	       // PageName also names the per-page preferences that are read when the service call is
	       // skipped or fails.
	       PageName = in.getStringExtra(KEY_PAGENAME);
			
			cname = in.getStringExtra(KEY_COMPANYNAME);
			
			userId = in.getStringExtra(KEY_USERID);
			System.out.println("USER ID "+userId);
			
			firstName = in.getStringExtra(KEY_FIRSTNAME);
			
			lastName = in.getStringExtra(KEY_LASTNAME);
			
			emailid = in.getStringExtra(KEY_EMAIL);
			
			useraddid = in.getStringExtra("AddressId");
			
			emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
			
			emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
			
			emp_name = in.getStringExtra("EMPLOYEENAME");
			
			emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
			
			// The extra key is the literal string "KEY_COMPANYID", not one of the constants. If it
			// is absent, CompanyId stays null and the request sends the text "null" through
			// String.valueOf.
			CompanyId = in.getStringExtra("KEY_COMPANYID");
			
			logo = in.getStringExtra("Logo");
			
			AppId = in.getStringExtra("AppId");
			
			bgColor = in.getStringExtra("bgColor");
			
			ForeColor = in.getStringExtra("ForeColour");
			
			
			
			HeaderTextColor = in.getStringExtra("HeaderTextColor");
			 bgColrview = (View) findViewById(R.id.randomViewInMainLayout); 
			
			FontSize = in.getStringExtra("FontSize");
			FontStyle = in.getStringExtra("FontStyle");
			FontWeight = in.getStringExtra("FontWeight");
			
			ButtonFontSize = in.getStringExtra("ButtonFontSize");
			ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
			ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
			
			
			HeaderFontSize = in.getStringExtra("HeaderFontSize");
			HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
			HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
			
			
			AppName = in.getStringExtra("AppName");
			
			ButtonTextColor = in.getStringExtra("ButtonTextColor");
			
			TabColor = in.getStringExtra("TabColor");
			
			
			// Uses the AppName from the intent, because the Homesettings value read below replaces
			// the field only after the header text is already set.
			CompanyName.setText(AppName+" "+"Videos");
			
			root = bgColrview.getRootView();
			
			//FOR PAGE STYLES FROM LOCAL DB
			SharedPreferences pagestyles = getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
			bgColor = pagestyles.getString("PageStylesBackgroundColor", "");
			String BgImage = pagestyles.getString("PageStylesBackgroundImageUrl", "");
			FontStyle = pagestyles.getString("PageStylesBodyFont", "");
			ForeColor = pagestyles.getString("PageStylesBodyTextColor", "");
			TabColor = pagestyles.getString("PageStylesButtonColor", "");
			String ButtonHighLightColor = pagestyles.getString("PageStylesButtonHighlightColor", "");
			String ButtonOpacity = pagestyles.getString("PageStylesButtonOpacity", "");
			String ButtonShadowColor = pagestyles.getString("PageStylesButtonShadowColor", "");
			ButtonTextColor = pagestyles.getString("PageStylesButtonTextColor", "");
			ButtonFontStyle = pagestyles.getString("PageStylesButtonTextFont", "");
			String ShowTitle = pagestyles.getString("PageStylesShowTitle", "");
			HeaderTextColor = pagestyles.getString("PageStylesTextColor", "");
			String TitleBarColor = pagestyles.getString("PageStylesTitleBarColor", "");
			HeaderFontStyle = pagestyles.getString("PageStylesTitleBarFont", "");
		
			//FOR APP NAME FROM LOCAL DB
			SharedPreferences homesetting = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
			AppName = homesetting.getString("AppName", "");
			
			// Permits network work on the main thread, which both the background image download
			// and the service POST below perform inside onCreate. It must run before either of
			// them.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
			//set Ui for Background:
			if(!(BgImage.equalsIgnoreCase("")))
			{
				URL url;
				try {
					url = new URL(BgImage);
				
				InputStream is = (InputStream) url.openStream();
			      try {
			      Drawable d = Drawable.createFromStream(is, "src");
			      root.setBackground(d);
			      } finally {
			      	is.close();
			      }
			     }
				
				catch (MalformedURLException e) {
						

					} 
					catch (IOException e) {
						
					}
			}
			else if(!(bgColor.equalsIgnoreCase("")))
			{
				// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
				// IllegalArgumentException for other text, which is not caught here.
				root.setBackgroundColor(Color.parseColor(bgColor));
			}
			else
			{
				root.setBackgroundColor(Color.WHITE);
			}
			
			
			final int sdk = Build.VERSION.SDK_INT; 
			
			
			//Title back button
					ImageView backbtn = (ImageView)findViewById(R.id.tbackbtn);
					
					RelativeLayout title = (RelativeLayout)findViewById(R.id.title);
					//set Ui for Header:
					if(!(ShowTitle.equalsIgnoreCase("")))
					{
					   if(ShowTitle.equalsIgnoreCase("true"))
					    {
						   CompanyName.setVisibility(View.VISIBLE);
						   if(!(TitleBarColor.equalsIgnoreCase("")))
							{
						   	{
						   		// A gradient with the same colour at both ends gives a solid fill.
						   		GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {Color.parseColor(TitleBarColor),Color.parseColor(TitleBarColor)});
								title.setBackgroundDrawable(cd);
						   	}
							}
						 //header font

						   	if(!(HeaderFontStyle.equalsIgnoreCase("")))
							{

								// Font names match case-insensitively to bundled asset files. An
								// unlisted name leaves headerFontPath null, so headerTypeface
								// becomes null and the header keeps the default typeface.
								if(HeaderFontStyle.equalsIgnoreCase("Arial"))
									 headerFontPath =	"fonts/arial.ttf";
								
								else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
										headerFontPath = ("fonts/courier new.ttf");
								
								else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
										headerFontPath = ("fonts/georgia regular.ttf");
								else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
										headerFontPath = ("fonts/times new roman regular.ttf");
								else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
										headerFontPath =  ("fonts/Trebuchet MS.ttf");
								else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
										headerFontPath = ("fonts/verdana regular.ttf");
							   
								headerTypeface =	headerFontPath != null ? Typeface.createFromAsset(getAssets(), headerFontPath) : null;
								  CompanyName.setTypeface(headerTypeface);
							}
						   
						
						   if(!(HeaderTextColor.equalsIgnoreCase("")))
						   {
							   CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
						   }
					    }
					   else
					   {
						   CompanyName.setVisibility(View.GONE);
						   if(!(bgColor.equalsIgnoreCase("")))
							{
				   				{
				   					GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {Color.parseColor(bgColor),Color.parseColor(bgColor)});
				   					title.setBackgroundDrawable(cd);
				   				}
							}
					   }
					   			
					}
					else
					{
						CompanyName.setVisibility(View.GONE);
						if(!(bgColor.equalsIgnoreCase("")))
						{
			   				{
			   					GradientDrawable cd = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {Color.parseColor(bgColor),Color.parseColor(bgColor)});
			   					title.setBackgroundDrawable(cd);
			   				}
						}
					}
					
					//create font from path
				   	//set Ui for button:
				   	if(!(ButtonFontStyle.equalsIgnoreCase("")))
					{
						// Uses the same name-to-asset mapping as the header font and fills
						// buttonFontPath and buttonTypeface.
						if(ButtonFontStyle.equalsIgnoreCase("Arial"))
							 buttonFontPath =	"fonts/arial.ttf";
						
						else if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
								buttonFontPath = ("fonts/courier new.ttf");
						
						else if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
								buttonFontPath = ("fonts/georgia regular.ttf");
						else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
								buttonFontPath = ("fonts/times new roman regular.ttf");
						else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
								buttonFontPath =  ("fonts/Trebuchet MS.ttf");
						else if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
								buttonFontPath = ("fonts/verdana regular.ttf");
					   
						buttonTypeface =	buttonFontPath != null ? Typeface.createFromAsset(getAssets(), buttonFontPath) : null;
						
						  
					}
					
					backbtn.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// The back arrow closes this activity, returning to whichever activity
							// started it.
							finish();
							
						}
					});
					
					
					 ImageView dlogoView = (ImageView) findViewById(R.id.dlogo);

					try {
						
						// When isInternetOn reports no connection, the request is skipped and list
						// stays empty, so the screen shows no rows.
						if(isInternetOn())
						{
						XMLParser parser = new XMLParser();
						 HttpClient httpClient =new DefaultHttpClient();
						 
						 // company id is escaped so it cannot alter the request XML
						 String requestXML = "<GetUploadRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
						 		"<CompanyParentId>"+TextUtils.htmlEncode(String.valueOf(CompanyId))+"</CompanyParentId><GetAction>GetMobileAppVideoFilesByCompanyId</GetAction>" +
						 				"</GetUploadRequest>";
						 
							HttpPost httppost = new HttpPost("https://api.service-host.example/Services/UploadService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
					        // log without the query string, which carries the API key
					        Log.i("WCFS", httppost.getMethod() + " " + httppost.getURI().getPath());
							StringEntity se;
							// The body is encoded as UTF-8 to match the charset named in the
							// Content-Type header set on the request next.
							se = new StringEntity(requestXML,"UTF-8"); 
							se.setContentType("text/xml");
					        httppost.setHeader("Content-Type","application/xml;charset=UTF-8");
						 httppost.setEntity(se);
						 // Runs synchronously on the UI thread. The status line is only logged, so
						 // a non-success response is still read and parsed.
						 HttpResponse  httpresponse = httpClient.execute(httppost);
							Log.i("WCFS", httpresponse.getStatusLine().toString());
					          
							String xmlString = EntityUtils.toString(httpresponse.getEntity());
							Document doc = parser.getDomElement(xmlString); // getting
																			// DOM
																			// element

							Element mainelement = doc.getDocumentElement();

							// Each child node of each SelectUploadDetailList element becomes one
							// row. For example, two such elements with three children each yield
							// six rows, in document order.
							NodeList nl = mainelement.getElementsByTagName("SelectUploadDetailList"); // parent node
							
							System.out.println(""+nl.getLength());
							for (int i = 0; i < nl.getLength(); i++) {
								Element s = (Element) nl.item(i);
								NodeList e = s.getChildNodes();
								
						System.out.println(""+e.getLength());
								if(e.getLength() != 0)
								{
									
									for (int j = 0; j < e.getLength(); j++) {
										
										// creating new HashMap
										map = new HashMap<String, String>();
										// A new map per child keeps each row's values separate.
										// Both values come from named child elements of h through
										// parser.getValue.
										Element h = (Element) e.item(j);
										
										// adding each child node to HashMap key => value
										
									    map.put(KEY_VIDEOTITLE, parser.getValue(h, KEY_VIDEOTITLE));
									    System.out.println("KEY_VIDEOTITLE "+parser.getValue(h, KEY_VIDEOTITLE));
									    map.put(KEY_VIDEOPATH, parser.getValue(h, KEY_VIDEOPATH));
									    System.out.println("KEY_VIDEOPATH "+parser.getValue(h, KEY_VIDEOPATH));
									    
										// adding HashList to ArrayList
										list.add(map);
										}
								}
							}
							
						}
						else
						{
							// Offline path: loads cached PageContent and PageName from the
							// preferences named by Utils.pagePrefsName, using the current values
							// as defaults. The video list is not filled from this cache.
							SharedPreferences pageStyles = getSharedPreferences(PageName == null ? null : Utils.pagePrefsName(PageName), Context.MODE_PRIVATE);
							PageContent = pageStyles.getString(KEY_PAGECONTENT, PageContent);
							PageName = pageStyles.getString(KEY_PAGENAME, PageName);
						}

					} catch (Exception e) {
						// Any failure in the request or parsing lands here. Rows added before the
						// failure stay in list and are still shown, and then the same per-page
						// cache is read as in the offline branch.
						System.out.println("Service error");
						e.printStackTrace();
						SharedPreferences pageStyles = getSharedPreferences(PageName == null ? null : Utils.pagePrefsName(PageName), Context.MODE_PRIVATE);
						PageContent = pageStyles.getString(KEY_PAGECONTENT, PageContent);
						PageName = pageStyles.getString(KEY_PAGENAME, PageName);
						
					}
					
					
					final ListView lv = getListView();

					// A transparent cache hint keeps the page background visible behind the rows
					// while scrolling.
					getListView().setCacheColorHint(Color.TRANSPARENT);
					// Getting adapter by passing xml data ArrayList
					VideosAdapter adapter = new VideosAdapter(this, list,theme,ForeColor,FontStyle);
					// The adapter receives the list filled above, plus the body text colour and
					// font taken from PageStyles.
					lv.setAdapter(adapter);
					
					lv.setOnItemClickListener(new OnItemClickListener() {
			
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							
							// R.id.imgurl is the TextView the adapter fills with the row's
							// KEY_VIDEOPATH, so its text is the tapped row's video path.
							TextView time1 = (TextView) view.findViewById(R.id.imgurl);
							
							String URL =time1.getText().toString();
							
							Intent i = new Intent(getApplicationContext(), URLVideoActivity.class);
							i.putExtra("URL", URL);
							startActivity(i);
									
						}
					});

	    }
	    
	    @Override
	    protected void onStop() {
	    	super.onStop();
	    	System.out.println("onStop");
	    	boolean foreground = isAppForground();
			System.out.println("foregroun" + foreground);
			// Starts waiter only when isAppForground finds no foreground process with this app's
			// uid.
			if(foreground != true)
			{
				try
				{
					waiter.start();
				}
				catch(Exception e)
				{
					// If start throws, a fresh Waiter with the same arguments is created and
					// started in its place.
					waiter = new Waiter(1800000,this);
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
			// Interrupts waiter only if the app is in the foreground again when this activity
			// restarts.
			if(foreground == true)
			{
				waiter.interrupt();
			}
	    }
	    
	    /**
	     * Scans the running processes and returns true as soon as one has this app's uid and
	     * foreground importance. Returns false when none match.
	     */
	    private boolean isAppForground(){
	    	 
	        ActivityManager mActivityManager = (ActivityManager)    this.getSystemService(Context.ACTIVITY_SERVICE);
	        List <ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
	        Iterator <ActivityManager.RunningAppProcessInfo> i = l.iterator();
	        while(i.hasNext()){
	             ActivityManager.RunningAppProcessInfo info = i.next();
	             
	               if(info.uid == this.getApplicationInfo().uid&&info.importance== ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
	                       return true;
	                  }
	    }
	         return false;
	    }
	    
	    private boolean isInternetOn() {

			// get Connectivity Manager object to check connection
			ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

			// wifi first, then mobile, then whichever network is active
			NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// A null NetworkInfo for a type counts as not connected. The method returns false only
			// when all three checks fail.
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

}
