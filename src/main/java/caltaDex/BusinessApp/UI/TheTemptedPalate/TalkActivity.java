/*
 * Shows an app's talk posts as a list and sends the user on to post, comment or sign in. onCreate
 * takes user and style values from the launching intent, replaces most style values with those
 * saved under "PageStyles" and AppId and CompanyId with those under "Homesettings", styles the
 * screen, then starts ProgressTask. ProgressTask posts an XML request for that AppId, turns the
 * reply into one map per talk in the shared list field, then on the UI thread binds that list to
 * the ListView and wires the Click to Talk button. onStop and onRestart start or interrupt a
 * Waiter depending on whether the app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TalkActivity extends ListActivity {

	
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_USERID = "UserId";
	
	static final String COUPON_PRICE = "Price ";
	static final String COUPON_DISCOUNT = "Discount";
	static final String COUPON_EXP_DATE = "ToDate";
	static final String COUPON_NAME = "Title";
	static final String COUPON_DESC = "Description";
	static final String COUPON_CODE = "code";
	static final String COUPON_IMG = "Image";
	
	/**
	 * Keys of each talk map; doInBackground stores values under literal strings equal to these,
	 * and the resulting list of maps is handed to CustomTalkAdapter.
	 */
	static final String KEY_TALKID="TalkId";
	static final String KEY_USERNAME="UserName";
	static final String KEY_TALKCREATEDDATETIME= "CreatedDateTime";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_COMMENTS="Comments";
	static final String KEY_LIKESCOUNT="LikesCount";
	static final String KEY_USERPICTURE="UserPicture";
	static final String KEY_COMMENTSCOUNT="CommentsCount";
	
	static final String KEY_PAGECONTENT= "PageContent";
	static final String KEY_WEBPAGEID= "WebPageId";
	static final String KEY_WEBPAGENAME= "WebPageName";
	static final String KEY_PAGENAME= "PageName";
	

	static final String KEY_APPID = "AppId";
	static final String KEY_ID = "Id";
	static final String KEY_APPNAME = "AppName";
	
	static final String KEY_BGCOLOR = "bgColor";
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
	static final String KEY_LOGOVISIBLE = "LogoVisible";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	 /* URLs */
    static final String URL1 = "https://www.service-host.example/Services/WebPageService.svc/json/GetXml?APIKEY=YOUR_API_KEY";
  

	/**
	 * emp_user_id comes from the "EMPLOYEEUSERID" extra; the Click to Talk handler only tests it
	 * for null, and only when userId is null, to choose the permission toast.
	 */
	String emp_user_id,emp_name,emp_email_id,emp_addr_id,useraddid;

	int len;
	String lastName,emailid,logo,UserName,UserPicture,count,Comments;
	Button ClicktoTalk;
	int theme;
	/**
	 * Created with the activity; onStop starts it when the app has left the foreground, onRestart
	 * interrupts it when the app is back in front, and onStop swaps in a fresh one if start
	 * throws.
	 */
	Waiter waiter = new Waiter(1800000,this);
	
	String AppId,CompanyId,CompanyName,bgColor,ForeColor,HeaderTextColor,AppName,
	ButtonTextColor,TabColor,FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight
	,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,LogoVisible,TitleVisible,fontpath1,fontpath3;
	
	Typeface typeface1,typeface3;
	HashMap<String, String> names;
	HashMap<String, String> map;
	/**
	 * Filled by ProgressTask.doInBackground on a worker thread and read in onPostExecute, which
	 * AsyncTask runs only after the background work has returned, so the two never touch it at the
	 * same time.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	WebView wv1,wv2;
	
	ListView lv;
	
	/**
	 * Shown in ProgressTask.onPreExecute and dismissed in onPostExecute, so it covers the whole
	 * load.
	 */
	ProgressDialog dialog1;
	String firstName;
	String userId,ButtonShadowColor,ButtonOpacity,ButtonHighlightColor;
	ImageView clogo;
	TextView Header;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		    
		setContentView(R.layout.talk_view);
		AnimationUtils.loadAnimation(TalkActivity.this, R.drawable.scalablelogo);
		Intent in=getIntent();
			
		CompanyId=in.getStringExtra("KEY_COMPANYID");
		 CompanyName = in.getStringExtra("CompanyName");	
		
		userId = in.getStringExtra("UserId");
		firstName = in.getStringExtra("FirstName");
		lastName=in.getStringExtra("LastName");
		emailid=in.getStringExtra("UserEmail");
		
		emp_user_id=in.getStringExtra("EMPLOYEEUSERID");
		emp_name=in.getStringExtra("EMPLOYEENAME");
		emp_email_id=in.getStringExtra("EMPLOYEEMAILID");
		useraddid=in.getStringExtra("AddressId");
		
		logo = in.getStringExtra("Logo");
		String pageName = in.getStringExtra("PageName");
		
		AppId = in.getStringExtra("AppId");
		bgColor = in.getStringExtra("bgColor");
		ForeColor = in.getStringExtra("ForeColour");
		HeaderTextColor=in.getStringExtra("HeaderTextColor");		
		AppName=in.getStringExtra("AppName");
		ButtonTextColor = in.getStringExtra("ButtonTextColor");
		TabColor=in.getStringExtra("TabColor");
		
		FontSize = in.getStringExtra("FontSize");
		FontStyle = in.getStringExtra("FontStyle");
		FontWeight = in.getStringExtra("FontWeight");
		
		ButtonFontSize = in.getStringExtra("ButtonFontSize");
		ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
		ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
		
		HeaderFontSize = in.getStringExtra("HeaderFontSize");
		HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
		HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
		
		LogoVisible = in.getStringExtra("LogoVisible");
		TitleVisible = in.getStringExtra("TitleVisible");

		// Any view of the layout is enough here, since only its root view is used, and the
		// background set below covers that whole root.
		View randomViewInlayout = findViewById(R.id.randomViewInMainLayout);
		
		Header = (TextView)findViewById(R.id.Header);
		Header.setText("Talk View");
		View root = randomViewInlayout.getRootView();
		
		// Saved page styles win over the intent: a missing key gives "", which every check below
		// treats as "not set".
		SharedPreferences PageStyles = getSharedPreferences("PageStyles",Context.MODE_PRIVATE);
		
		// bgColor, FontStyle, ForeColor, TabColor, ButtonTextColor, ButtonFontStyle,
		// HeaderTextColor and HeaderFontStyle from the intent are overwritten here; FontSize,
		// FontWeight and the other size and weight extras keep their intent values and are passed
		// on unchanged by the Click to Talk handler.
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
       	String BgImage = PageStyles.getString("PageStylesBackgroundImageUrl", "");
       	FontStyle   = PageStyles.getString("PageStylesBodyFont", "");
       	ForeColor   = PageStyles.getString("PageStylesBodyTextColor", "");
       	TabColor = PageStyles.getString("PageStylesButtonColor", "");
       	ButtonHighlightColor = PageStyles.getString("PageStylesButtonHighlightColor", "");
       	ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
       	ButtonShadowColor  = PageStyles.getString("PageStylesButtonShadowColor", "");
       	ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
       	ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
       	
       	String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
       	HeaderTextColor   = PageStyles.getString("PageStylesTextColor", "");
       	String TitleBarColor   = PageStyles.getString("PageStylesTitleBarColor", "");
       	HeaderFontStyle  = PageStyles.getString("PageStylesTitleBarFont", "");
 	   
 	   // AppId and CompanyId from the intent are replaced too; this AppId is the one sent to the
 	   // talk service, and if the key is missing the request carries an empty AppId.
 	   SharedPreferences Homesettings = getSharedPreferences("Homesettings",Context.MODE_PRIVATE);
       AppId = Homesettings.getString("AppId", "");
       CompanyId = Homesettings.getString("CompanyId", "");
        
 	 SharedPreferences locationidpref = getSharedPreferences("RestaurantName&Icon",Context.MODE_PRIVATE);
   	 String LocationId  = locationidpref.getString("locationid", "");
        
   	RelativeLayout layout = (RelativeLayout) findViewById(R.id.title);
 	      	
        // A background image URL takes priority over a background colour, and white is used when
        // neither is saved.
        if(!BgImage.equalsIgnoreCase("")){
       	//To add background image
       	 try {
  		      // Lets the image be fetched on the UI thread; without this, StrictMode's default
  		      // policy on newer Android rejects network calls here.
  		      StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
  		      // The image is downloaded and decoded before the screen appears; a malformed URL or
  		      // a failed read falls into the empty catches, leaving the layout's own background.
  		      InputStream is = new URL(BgImage).openStream();
  		      try {
  		      Drawable d = Drawable.createFromStream(is, "src");
  		        root.setBackground(d);
  		      } finally {
  		      	// Closed in finally so the stream is released even when decoding throws.
  		      	is.close();
  		      }
  		    } 
       	 catch (MalformedURLException e) {
  			} 
       	 catch (IOException e) {
  			}
      }
      else
      {
          if(!bgColor.equalsIgnoreCase(""))
          {
       	   // The saved value must be a colour string Color.parseColor accepts, such as "#RRGGBB",
       	   // or parseColor throws and onCreate fails; the same holds for every colour parsed
       	   // below.
       	   root.setBackgroundColor(Color.parseColor(bgColor));
          } 
          else
          {
       	   root.setBackgroundColor(Color.WHITE);
          }
      }
       
       
    
       
       
        ClicktoTalk=(Button) findViewById(R.id.button1);
        
        int sdkVersion = Build.VERSION.SDK_INT;
		     
	       Button backbtn = (Button)findViewById(R.id.pbackbtn);
	       RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.tabsLayout);
	       RelativeLayout titlevisible = (RelativeLayout) findViewById(R.id.title);
	       ImageView tbackbtn = (ImageView)findViewById(R.id.tbackbtn);
	       
	       
	       // Only the exact text "true", in any case, shows the header; any other value, or none,
	       // hides it and paints the title bar in the page colour.
	       if(!ShowTitle.equalsIgnoreCase("")){
	    	     if(ShowTitle.equalsIgnoreCase("true")){
	    	    	 Header.setVisibility(View.VISIBLE);
	    	    	 if(!TitleBarColor.equalsIgnoreCase(""))
	    	    	 {  
	    	    		 // A gradient whose two stops are the same colour fills the title bar with
	    	    		 // one solid colour.
	    	    		 GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor(TitleBarColor), Color.parseColor(TitleBarColor)});
	    	    		 titlevisible.setBackgroundDrawable(cd);
	    	    	}
	       
	    	    	 String fontpath = null;
	    	    	 // Font names map to bundled asset files; a name outside these six leaves
	    	    	 // fontpath null and the header keeps its layout typeface.
	    	    	 if(!HeaderFontStyle.equalsIgnoreCase("")){
	    	    			if(HeaderFontStyle.equalsIgnoreCase("Arial")){
	    	    				fontpath = "fonts/arial.ttf";
	    	    			} 
	    	    			else if(HeaderFontStyle.equalsIgnoreCase("Courier New")){
	    	    				fontpath = "fonts/courier new.ttf";
	    	    			} 
	    	    			else if(HeaderFontStyle.equalsIgnoreCase("Georgia")){
	    	    				fontpath = "fonts/georgia regular.ttf";
	    	    			} 
	    	    			else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman")){
	    	    				fontpath = "fonts/times new roman regular.ttf";
	    	    			} 
	    	    			else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")){
	    	    				fontpath = "fonts/Trebuchet MS.ttf";
	    	    			} 
	    	    			else if(HeaderFontStyle.equalsIgnoreCase("Verdana")){
	    	    				fontpath = "fonts/verdana regular.ttf";
	    	    				
	    	    				
	    	    			}
	    	    		

	    	    	     	
	    	    			if (fontpath != null) {
	    	    			Typeface typeface = Typeface.createFromAsset(getAssets(),fontpath);
	    	    			
	    	    			Header.setTypeface(typeface);
	    	    			}
	    	    		}
	    	     
	    	    	 if(!HeaderTextColor.equalsIgnoreCase(""))
	    	    	 {
	    	    		 
	    	    		 Header.setTextColor(Color.parseColor(HeaderTextColor));
	    	    	}
	    	     }else
	    	     {
	    	    	 // Hidden header: the title bar takes the page background colour so it does
	    	    	 // not stand out; the empty-ShowTitle case below does the same.
	    	    	 Header.setVisibility(View.GONE);
	    	    	 if(!bgColor.equalsIgnoreCase(""))
	    	    	 {
	    	    		 GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor(bgColor), Color.parseColor(bgColor)});
	    	    		 titlevisible.setBackgroundDrawable(cd);
	    	    	}
	    	     }
	       }
	       else{

	    	   Header.setVisibility(View.GONE);
	    	   if(!bgColor.equalsIgnoreCase(""))
	    	   {
	    		   GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor(bgColor), Color.parseColor(bgColor)});
	    		   titlevisible.setBackgroundDrawable(cd);
	    	   }
	       }
	       
	       // Button styling happens only when a button colour is saved; for example TabColor
	       // "#336699" gives a solid rectangle in that colour with corners of radius 8.
	       if(!TabColor.equalsIgnoreCase("")){
	    	    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
	    	      new int[] { Color.parseColor(TabColor),Color.parseColor(TabColor)});
	    	    gradient.setShape(GradientDrawable.RECTANGLE);
	    	    gradient.setCornerRadius(8);
	    	    ClicktoTalk.setBackgroundDrawable(gradient);
	    	    if (!ButtonTextColor.equalsIgnoreCase("")) ClicktoTalk.setTextColor(Color.parseColor(ButtonTextColor));
	    	    
	    	    // A shadow colour, unless it is the literal "NoShadow", replaces the plain
	    	    // gradient with the drawable built by ButtonShadow from both colours.
	    	    if(ButtonShadowColor!=null && !ButtonShadowColor.equalsIgnoreCase("") && !ButtonShadowColor.equalsIgnoreCase("NoShadow")){
	    	       
	    	    	ButtonShadow but = new ButtonShadow();
	    	        ClicktoTalk.setBackgroundDrawable(but.ButtonShadow(TabColor,ButtonShadowColor));
	    	        
	    	       } 
	    	    
	    	    
	    	    if(ButtonOpacity!=null && !ButtonOpacity.equalsIgnoreCase("")){
	    	    	ButtonShadow but = new ButtonShadow();
	    	      // ButtonOpacity must parse as a float or this throws; the opacity is applied as
	    	      // an animation from ButtonShadow rather than by changing the background.
	    	      ClicktoTalk.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity)));
	    	    }
						      
	       }
	       
	       // Gives the button a pressed look by swapping its background on touch, since the custom
	       // drawables set above replace any pressed state from the layout.
	       ClicktoTalk.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// On press the button turns the highlight colour, if one is saved; without it the
				// background stays as it was.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
			    	  if(ButtonHighlightColor!=null && !ButtonHighlightColor.equalsIgnoreCase("")){
			    		  ClicktoTalk.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
			    		 
			    	  }
			    	  
			        
			       }
			    else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) { 
			    	// On release or cancel the original colour comes back, but only when TabColor
			    	// is set, the same condition under which the button was styled.
			    	if(!TabColor.equalsIgnoreCase("")){
			    		

			    		if (!ButtonTextColor.equalsIgnoreCase("")) ClicktoTalk.setTextColor(Color.parseColor(ButtonTextColor));
		    			ClicktoTalk.setBackgroundResource(R.drawable.sample_btn_selector);
			    		// The cast needs the background from sample_btn_selector to be a
			    		// GradientDrawable; recolouring it restores TabColor.
			    		GradientDrawable drawable = (GradientDrawable) ClicktoTalk.getBackground();
							
								  
								  drawable.setColor(Color.parseColor(TabColor));
			    		
		    		
			    	}
						   
			       }
				
				// Returning false leaves the event unconsumed, so normal handling goes on and the
				// click listener set in onPostExecute still fires.
				return false;
			}
	       });
	       
	       // Same name-to-asset mapping as the header font, applied to both the back button and
	       // Click to Talk.
	       if(!ButtonFontStyle.equalsIgnoreCase("")){
	        	
	        	
					
					if(ButtonFontStyle.equalsIgnoreCase("Arial")){
						
						fontpath3 = "fonts/arial.ttf";
					} else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){
						fontpath3 = "fonts/courier new.ttf";
					} else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
						fontpath3 = "fonts/georgia regular.ttf";
					} else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){
						fontpath3 = "fonts/times new roman regular.ttf";
					} else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){
						fontpath3 = "fonts/Trebuchet MS.ttf";
					} else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){
						fontpath3 = "fonts/verdana regular.ttf";
						
						
					}
				

			        	
	    			// If the name matches none of the six, typeface3 stays null and both buttons
	    			// get setTypeface(null).
	    			if (fontpath3 != null) typeface3 = Typeface.createFromAsset(getAssets(),fontpath3);
	    			
	    			backbtn.setTypeface(typeface3);
	    			ClicktoTalk.setTypeface(typeface3);
	    		}
	      
	       
       
        // The text back button and the image back button both just close this screen.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
         	  
         	  finish();
         
         	
         	  
            }

        });
        tbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
         	  
         	  finish();
         
         	
         	  
            }

        });
        
        clogo = (ImageView)findViewById(R.id.plogo);
        
        
        dialog1= new ProgressDialog(this);
  	  dialog1.setMessage("Loading...");
  	// Not cancelable, so the user cannot dismiss it while loading; the task started next is given
  	// the AppId from Homesettings, not the one from the intent.
  	dialog1.setCancelable(false);
  		//progress dialog
  			new ProgressTask(AppId).execute();

    }
    
    
  
    /**
     * Loads the talks for one AppId: the request and parsing run in doInBackground off the UI
     * thread, while showing the dialog, building the list and wiring Click to Talk run on the UI
     * thread before and after.
     */
    class ProgressTask extends AsyncTask<Void, Void, Void>

	{

		String Appid;
	   
		public ProgressTask(String appId) {
			Appid=appId;
		}

		protected void onPreExecute()
	    
	    {
		super.onPreExecute();
	    // onPreExecute runs on the UI thread before doInBackground starts, so the dialog is up
	    // before any network work begins.
	    dialog1.show();
	 
	    }
		
	    protected Void doInBackground(Void... arg0)
	    {
	            try {
	            
	            	XMLParser parser1 = new XMLParser();
					HttpClient httpClient1 = new DefaultHttpClient();
					
					// AppId is inserted as is into the request XML and the action name selects
					// talks by app; an empty AppId still sends a request.
					String myxml1 = "<GetTalkRequest " +
							"xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
									"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
									"<AppId>"+Appid+"</AppId><GetAction>TalksSelectByAppId</GetAction></GetTalkRequest>";
				
					HttpPost httpPost1 = new HttpPost("https://www.service-host.example/Services/TalkService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				    Log.i("WCFS", httpPost1.toString());  
				    StringEntity se1 = new StringEntity(myxml1,"UTF-8");
					se1.setContentType("text/xml");
					// This header gives the server an XML content type with UTF-8, matching the
					// UTF-8 encoding of the body entity above.
					httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");  
				     httpPost1.setEntity(se1);  
				    HttpResponse response1 = httpClient1.execute(httpPost1);  
				    Log.i("WCFS", response1.getStatusLine().toString());
				    
				    
				    // The whole reply body is read into one string and then parsed into a DOM by
				    // XMLParser.
				    String xml1 = EntityUtils.toString(response1.getEntity());
				    
				    
					/* parsing the response from xml */			
					
					Document doc1 = parser1.getDomElement(xml1); // getting DOM element
					
					Element e11 = doc1.getDocumentElement();
					
		    		// Talks are grouped under TalksListByAppId elements, at any depth, and every
		    		// child of each one is treated as a single talk.
		    		NodeList repo1 = e11.getElementsByTagName("TalksListByAppId");

		    		System.out.println(repo1.getLength());
		    		
		    		
					for (int i = 0; i < repo1.getLength(); i++) {
					
		    			Node n1 = repo1.item(i);
					
		    			NodeList s1 = ((Node) n1).getChildNodes();
		    			
		    			System.out.println(s1.getLength());
		    		
		    			// A group with no children adds nothing to the list.
		    			if (s1.getLength() == 0) {
		    				
		    			
		    			} else 
		    			
		    			{
							              
							// Each child must be an Element; a text node such as whitespace would
							// make the cast throw, and the catch below then ends parsing with the
							// rows added so far kept.
							for (int j = 0; j < s1.getLength(); j++) {
								
								// A new map for each row, so each list entry is a separate map
								// even though the map field is reused.
								map = new HashMap<String, String>();
			    				Element e4 = (Element) s1.item(j);
			    				
			    				map.put("UserName", parser1.getValue(e4, "UserName"));
			    				System.out.println("KEY_USERNAME "+parser1.getValue(e4, "UserName"));
			    				
			    				map.put("UserPicture", parser1.getValue(e4, "UserPicture"));
			    				System.out.println("KEY_USERPICTURE "+parser1.getValue(e4, "UserPicture"));
			    				
			    				map.put("Comments", parser1.getValue(e4, "Comments"));
			    				System.out.println("KEY_COMMENTS "+parser1.getValue(e4, "Comments"));
			    				
			    				map.put("CommentsCount", parser1.getValue(e4, "CommentsCount"));
			    				System.out.println("KEY_COMMENTSCOUNT "+parser1.getValue(e4, "CommentsCount"));
			    				
			    				map.put("LikesCount", parser1.getValue(e4, "LikesCount"));
			    				System.out.println("KEY_LIKESCOUNT "+parser1.getValue(e4, "LikesCount"));
			    				
			    				map.put("TalkId", parser1.getValue(e4, "TalkId"));
			    				System.out.println("KEY_TALKID "+parser1.getValue(e4, "TalkId"));
			    				
			    				map.put("CreatedDateTime", parser1.getValue(e4, "CreatedDateTime"));
			    				System.out.println("KEY_TALKCREATEDDATETIME "+parser1.getValue(e4, "CreatedDateTime"));
			    				
			    			
			    				// Rows keep reply order, which is the order the adapter receives
			    				// them in.
			    				list.add(map);
			                   
	            
							}
		    			}
					}
	    			
	    	    
	            
	            }catch (Exception e){
	            	// Any network or parse failure ends up here; the error is printed, and
	            	// onPostExecute still runs with whatever rows were added, possibly none, so
	            	// the list shows empty instead of an error.
	            	System.out.println("Service error");
	            	e.printStackTrace();
	            }
				// The result type is Void, so onPostExecute receives nothing and reads the list
				// field instead.
				return null;
	    		
	            
	    }

		protected void onPostExecute(Void result)
	    {  
			
			super.onPostExecute(result);
			
			// Dismissed first so the dialog does not stay up behind the list being built.
			dialog1.dismiss(); 
			
			lv=getListView();
	    	// A transparent cache hint lets the page background set in onCreate show through the
	    	// list while it scrolls.
	    	getListView().setCacheColorHint(Color.TRANSPARENT);
	    	// The adapter also gets userId, firstName and the ListView, so its rows can act for
	    	// the signed-in user.
	    	CustomTalkAdapter adapter1 = new CustomTalkAdapter(TalkActivity.this,list,userId,lv,firstName);
			lv.setAdapter(adapter1);
			
			
			// The click handler is set only here, so until the load finishes a tap on Click to
			// Talk runs only the touch listener.
			ClicktoTalk.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	         	
	              // Three routes: a signed-in user goes to posting, an employee without a user id
	              // gets a toast, and anyone else goes to sign-in.
	              if(userId!=null)
	              {
	         	  // Forwards identity and style extras so the posting screen can style itself the
	         	  // same way; the style values are the ones taken from "PageStyles" in onCreate.
	         	  Intent in = new Intent(getApplicationContext(),TalkPostActivity.class);
	         		 	 
	         	  in.putExtra("UserId", userId);
	         	  in.putExtra("FirstName", firstName);
	         	  in.putExtra("LastName", lastName);
	         	  in.putExtra("UserEmail", emailid);
	         	  in.putExtra("AddressId", useraddid);
	         	  in.putExtra("Logo",logo );
	         	  in.putExtra("CompanyName", CompanyName);
	         	  in.putExtra("KEY_COMPANYID", CompanyId);
		   		
	         	  in.putExtra("AppId", AppId);
	         	  in.putExtra("bgColor", bgColor);
	         	  in.putExtra("ForeColour", ForeColor);
	         	  in.putExtra("HeaderTextColor",HeaderTextColor);
	        	   in.putExtra("AppName",AppName);
	        	   in.putExtra("ButtonTextColor",ButtonTextColor);
	        	   in.putExtra("TabColor",TabColor);
	         		 in.putExtra("FontSize",FontSize);
	         		 in.putExtra("FontStyle",FontStyle);
	         		 in.putExtra("FontWeight",FontWeight);
	         		 in.putExtra("ButtonFontSize",ButtonFontSize);
	         		 in.putExtra("ButtonFontStyle",ButtonFontStyle);
	         		 in.putExtra("ButtonFontWeight",ButtonFontWeight);
	         		 in.putExtra("HeaderFontSize",HeaderFontSize);
	         		 in.putExtra("HeaderFontStyle",HeaderFontStyle);
	         		 in.putExtra("HeaderFontWeight",HeaderFontWeight);
	        		 in.putExtra("TitleVisible",TitleVisible);
	        		 in.putExtra("LogoVisible",LogoVisible);
	        		 
	        		
	         		 
	         	 
	        		 startActivity(in);
	        		 }
	              else if(emp_user_id!=null){
	      	    	   
              	    	 
	      	    	 // Reached when an employee id came in the intent but no user id, so employees
	      	    	 // cannot post from here.
	      	    	 Toast.makeText(getApplicationContext(), "You doesn't have permissions to access", Toast.LENGTH_LONG).show();
	      	     }
	      	     else
	      	     {
	      	     // "Talk" is passed as both Table and Main to UserLogin, which receives every
	      	     // other extra the posting screen does as well.
	      	     String val = "Talk",Main = "Talk";
	      	    	
		           Intent in = new Intent(getApplicationContext(),UserLogin.class);
			   		
	         	  in.putExtra("UserId", userId);
	         	  in.putExtra("FirstName", firstName);
	         	  in.putExtra("LastName", lastName);
	         	  in.putExtra("UserEmail", emailid);
	         	  in.putExtra("AddressId", useraddid);
	         	  in.putExtra("Logo",logo );
	         	  in.putExtra("CompanyName", CompanyName);
	         	  in.putExtra("KEY_COMPANYID", CompanyId);
		         	  
	         		 in.putExtra("AppId", AppId);
	         		 in.putExtra("bgColor", bgColor);
	         		 in.putExtra("ForeColour", ForeColor);
	         		 in.putExtra("HeaderTextColor",HeaderTextColor);
	        		 in.putExtra("AppName",AppName);
	        		 in.putExtra("ButtonTextColor",ButtonTextColor);
	        		 in.putExtra("TabColor",TabColor);
	         		 in.putExtra("FontSize",FontSize);
	         		 in.putExtra("FontStyle",FontStyle);
	         		 in.putExtra("FontWeight",FontWeight);
	         		 in.putExtra("ButtonFontSize",ButtonFontSize);
	         		 in.putExtra("ButtonFontStyle",ButtonFontStyle);
	         		 in.putExtra("ButtonFontWeight",ButtonFontWeight);
	         		 in.putExtra("HeaderFontSize",HeaderFontSize);
	         		 in.putExtra("HeaderFontStyle",HeaderFontStyle);
	         		 in.putExtra("HeaderFontWeight",HeaderFontWeight);
	         		 in.putExtra("Table",val);
	         		 in.putExtra("Main",Main);
	        		 in.putExtra("TitleVisible",TitleVisible);
	        		 in.putExtra("LogoVisible",LogoVisible);
	        	 
	         		 startActivity(in);
	      	     
	      		 }

	            }

	         });
			
			
}
}

	
	/**
	 * A post's row opens its comments, from the row's hidden talkid and imgtext views, for the
	 * signed-in user; signed out, the tap goes through sign-in as "Click to Talk" does.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// With no signed-in user, the row tap reuses the Click to Talk routing; rows exist only
		// after onPostExecute, which is where that click handler is set.
		if (userId == null) {
			ClicktoTalk.performClick();
			return;
		}
		Intent in = new Intent(TalkActivity.this, TalkDetailsComment.class);
		// Values are read back from the row's views as the adapter filled them, not from list; a
		// row layout without one of these ids makes findViewById return null and this line throw.
		in.putExtra("talkid", ((TextView) v.findViewById(R.id.talkid)).getText().toString());
		in.putExtra("Username", ((TextView) v.findViewById(R.id.UserName)).getText().toString());
		in.putExtra("UserComment", ((TextView) v.findViewById(R.id.UserComment)).getText().toString());
		in.putExtra("imgtext", ((TextView) v.findViewById(R.id.imgtext)).getText().toString());
		in.putExtra("Firstname", firstName);
		in.putExtra("UserId", userId);
		startActivity(in);
	}

    @Override
	protected void onStop() {
		super.onStop();
		
		System.out.println("onStop");
		// Another activity of this app may be taking over, so the app's foreground state decides
		// whether to start the waiter.
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		
		if(foreground==false)
		{
			try{
				
				// The field's waiter is started only when no process of this app is in the
				// foreground.
				waiter.start();
			}
			catch (Exception e) { 
				// If start throws, a new Waiter with the same arguments is started and stored, so
				// a later onRestart interrupts the one that is running.
				Waiter waiter1 = new Waiter(1800000,this);
				waiter1.start();
				waiter= waiter1;
			}

		}	
							
	}
    @Override
	protected void onRestart() {
		super.onRestart();
		
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		// Interrupting only when the app is in front again stops the waiter that onStop started;
		// when it is false the waiter keeps running.
		if(foreground==true)
		{
			
			waiter.interrupt();
		}
		
		
	}
    /**
     * True when a running process with this app's uid reports IMPORTANCE_FOREGROUND; onStop starts
     * the waiter only when this is false, and onRestart interrupts it only when this is true.
     */
    private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();
		while(i.hasNext()){
			RunningAppProcessInfo info = i.next();
			if(info.uid == getApplicationInfo().uid && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND ){
				return true;
			}
		}
		return false;
	}

    
    
    
}
