/*
 * Shows a form where a user asks for their own mobile app, prefilled with the device's line-1
 * phone number. onCreate reads user, company and styling extras from the launching Intent, then
 * overwrites most styling fields with values from the "PageStyles" preferences. It applies those
 * values to the root background, text colours, typefaces, the submit button and the title bar. On
 * submit it posts an XML InsertAppRequest to a web service on the UI thread and reports the
 * outcome in a toast. onStop starts the Waiter and onRestart interrupts it, each depending on
 * whether the app's process is in the foreground.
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
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

public class GetMyOwnMobileApp  extends Activity{
	String cname;
	EditText name,phoneno;
	ImageView clogo;
	Button Get_Own_app;
	String userId,firstName,lastName,emailid,useraddid,emp_user_id,emp_email_id,emp_name,emp_addr_id,logo;
	/**
	 * Styling strings are compared with "" throughout, so an empty value means "not configured"
	 * and leaves the layout's own look in place.
	 */
	String AppId,bgColor,ForeColor,HeaderTextColor,AppName,ButtonTextColor,FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,TabColor;
	String PageName,PageContent,PageIcon,LogoVisible,TitleVisible,fontpath1,fontpath2,fontpath3;
	Typeface  typeface1, typeface2,typeface3;
	int theme;
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_ZIP = "Zip";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_EMAIL= "UserEmail";
	static final String KEY_CITY= "City";
	static final String KEY_STATE= "State";
	static final String KEY_LINE1= "Line1";
	static final String KEY_USERADDRID= "AddressId";
	static final String KEY_PAGENAME= "PageName";
	static final String KEY_PAGECONTENT= "PageContent";
	static final String KEY_PAGEICON= "PageIcon";
	static final String KEY_ID = "Id";
	static final String KEY_LASTNAME = "LastName";
	/*MOBILE APP CONFIGURATION DETAILS*/
	static final String KEY_APPNAME = "AppName";
	static final String KEY_APPID = "AppId";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_HEADERTEXTCOLR  = "HeaderTextColor";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_TABCOLOR = "TabColor";
	/*MOBILE APP CONFIGURATION DETAILS*/
	String Companyid;
	String AboutContent;
	String SurveysContent;
	String ProvidersContent;
	String ButtonHighlightColor;
	String ButtonOpacity;
	String ButtonShadowColor;
	 /**
	  * onStop starts this instance and onRestart interrupts it; onStop may replace it with a fresh
	  * Waiter built with the same arguments.
	  */
	 Waiter waiter=new Waiter(1800000,this);	
	@Override
	protected void onCreate(Bundle savedInstanceState) {     
    	super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.getmy_ownapp);
    	 TelephonyManager tm =(TelephonyManager)getSystemService(TELEPHONY_SERVICE);
    	// The number read here becomes the initial text of the phone field, so the user can
    	// usually submit without typing.
    	String number =tm.getLine1Number();
    	
    	phoneno=(EditText) findViewById(R.id.phoneno);
    	name=(EditText) findViewById(R.id.name);
    	phoneno.setText(number);
    	Get_Own_app=(Button) findViewById(R.id.get_app);
    	int sdk = android.os.Build.VERSION.SDK_INT;
    	 final Animation shalableAnim = AnimationUtils.loadAnimation(GetMyOwnMobileApp.this, R.drawable.scalablelogo);
	     Intent in = getIntent();
	    cname = in.getStringExtra(KEY_COMPANYNAME);
	    userId = in.getStringExtra(KEY_USERID);
		System.out.println("USER ID "+userId);
		firstName = in.getStringExtra(KEY_FIRSTNAME);
		lastName = in.getStringExtra(KEY_LASTNAME);
		emailid = in.getStringExtra(KEY_EMAIL);
		useraddid = in.getStringExtra(KEY_USERADDRID);
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		// The extra name is the literal string "KEY_COMPANYID", not a KEY_ constant. This value is
		// the only company identifier put into the submitted XML.
		Companyid =  in.getStringExtra("KEY_COMPANYID");
		logo=in.getStringExtra(KEY_COMPANYLOGO);
		
		AppId=in.getStringExtra(KEY_APPID);
		bgColor=in.getStringExtra(KEY_BGCOLOR);
		ForeColor=in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor=in.getStringExtra(KEY_HEADERTEXTCOLR);
		AppName=in.getStringExtra(KEY_APPNAME);
		ButtonTextColor=in.getStringExtra(KEY_BUTTONTEXTCOLOR);
		
		FontSize=in.getStringExtra(KEY_FONTSIZE);
		FontStyle=in.getStringExtra(KEY_FONTSTYLE);
		FontWeight=in.getStringExtra(KEY_FONTWEIGHT);
		
		ButtonFontSize=in.getStringExtra(KEY_BUTTONFONTSIZE);
		ButtonFontStyle=in.getStringExtra(KEY_BUTTONFONTSTYLE);
		ButtonFontWeight=in.getStringExtra(KEY_BUTTONFONTWEIGHT);
		
		HeaderFontSize=in.getStringExtra(KEY_HEADERFONTSIZE);
		HeaderFontStyle=in.getStringExtra(KEY_HEADERFONTSTYLE);
		HeaderFontWeight=in.getStringExtra(KEY_HEADERFONTWEIGHT);
		TabColor=in.getStringExtra(KEY_TABCOLOR);
	    
		// Preference reads default to "", so these fields are non-empty only when a style was
		// saved. Intent values for bgColor, FontStyle, ForeColor, TabColor, ButtonTextColor,
		// ButtonFontStyle, HeaderTextColor and HeaderFontStyle are replaced by what is read here.
		SharedPreferences PageStyles =getSharedPreferences("PageStyles",MODE_PRIVATE);
		bgColor=PageStyles.getString("PageStylesBackgroundColor", "");
        String BgImage=PageStyles.getString("PageStylesBackgroundImageUrl", "");
        FontStyle=PageStyles.getString("PageStylesBodyFont", "");
        ForeColor=PageStyles.getString("PageStylesBodyTextColor", "");
        TabColor=PageStyles.getString("PageStylesButtonColor", "");
        ButtonHighlightColor=PageStyles.getString("PageStylesButtonHighlightColor", "");
        ButtonOpacity=PageStyles.getString("PageStylesButtonOpacity", "");
        ButtonShadowColor=PageStyles.getString("PageStylesButtonShadowColor", "");
        ButtonTextColor=PageStyles.getString("PageStylesButtonTextColor", "");
        ButtonFontStyle=PageStyles.getString("PageStylesButtonTextFont", "");
        String ShowTitle=PageStyles.getString("PageStylesShowTitle", "");
        HeaderTextColor=PageStyles.getString("PageStylesTextColor", "");
        String TitleBarColor=PageStyles.getString("PageStylesTitleBarColor", "");
        HeaderFontStyle=PageStyles.getString("PageStylesTitleBarFont", "");
        
        TextView TextView1=(TextView) findViewById(R.id.textView1);
        TextView TextView2=(TextView) findViewById(R.id.textView2);
        TextView TextView3=(TextView) findViewById(R.id.textView3);
        TextView TextView4=(TextView) findViewById(R.id.textView4);
        TextView TextView5=(TextView) findViewById(R.id.textView5);
        
        View bgColrview = findViewById(R.id.randomViewInMainLayout);   
        View root = bgColrview.getRootView();
        RelativeLayout title=(RelativeLayout) findViewById(R.id.title);
        // Permitting all thread operations lets the background image load below and the submit
        // request run on the main thread without StrictMode stopping them.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // A background image URL takes priority over bgColor; the colour or plain white is used
        // only when no URL is saved.
        if(!BgImage.equalsIgnoreCase(""))
        {
        	
        	try
    		{
    			// The download blocks onCreate until it finishes. A malformed URL or any I/O
    			// failure is silently ignored, leaving the layout's default background, and the
    			// stream is closed in finally even if decoding fails.
    			InputStream is = (InputStream) new URL(BgImage).openStream();
    			try {
    			Drawable d = Drawable.createFromStream(is, "src");
    			root.setBackground(d);
    			} finally {
    				is.close();
    			}
    		} 
    		catch (MalformedURLException e) {} 
    		catch (IOException e) {}
        }
        else
        {
        if(!bgColor.equalsIgnoreCase(""))
        {
    		  // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; any other unknown
    		  // string throws IllegalArgumentException and aborts onCreate.
    		  root.setBackgroundColor(Color.parseColor(bgColor));
        }else {
            root.setBackgroundColor(Color.WHITE);      
        	}
        }
		
		
		// One ForeColor value colours the four body labels and both input fields; the title label
		// TextView1 is handled separately.
		if(!ForeColor.equalsIgnoreCase(""))
		{
			TextView2.setTextColor(Color.parseColor(ForeColor));
			TextView3.setTextColor(Color.parseColor(ForeColor));
			TextView4.setTextColor(Color.parseColor(ForeColor));
			TextView5.setTextColor(Color.parseColor(ForeColor));
			phoneno.setTextColor(Color.parseColor(ForeColor));
			name.setTextColor(Color.parseColor(ForeColor));
		}
		
		ImageView backbtn=(ImageView) findViewById(R.id.tbackbtn);
		// Everything in this block depends on TabColor. Without it the button keeps its layout
		// background and shadow, opacity and field borders are all skipped.
		if(!TabColor.equalsIgnoreCase(""))
		{
			
			GradientDrawable buttonenabled1 = new GradientDrawable();
			buttonenabled1.setColor(Color.parseColor(TabColor));
			buttonenabled1.setCornerRadius(8);
			buttonenabled1.setStroke(1, Color.WHITE);
			StateListDrawable state = new StateListDrawable();
			// An empty state set matches every state, so the button shows this rounded TabColor
			// fill whether pressed or not.
			state.addState(new int[] {}, buttonenabled1);
			Get_Own_app.setBackgroundDrawable(state);
			// ButtonTextColor, when set, must be a parseable colour, because Color.parseColor
			// throws IllegalArgumentException on an unknown string.
			if(!ButtonTextColor.equalsIgnoreCase(""))
			{
				Get_Own_app.setTextColor(Color.parseColor(ButtonTextColor));
			}
			// A shadow, when configured and not "NoShadow", replaces the plain StateListDrawable
			// set just above with whatever ButtonShadow builds from TabColor.
			if(ButtonShadowColor!=null && !ButtonShadowColor.equalsIgnoreCase("") && !ButtonShadowColor.equalsIgnoreCase("NoShadow"))
			{
				ButtonShadow but=new ButtonShadow();
				Get_Own_app.setBackgroundDrawable(but.ButtonShadow(TabColor,ButtonShadowColor));
			}
			if(ButtonOpacity!=null && !ButtonOpacity.equalsIgnoreCase(""))
			{
				ButtonShadow but=new ButtonShadow();
				// ButtonOpacity must parse as a float, for example "0.5", or Float.parseFloat
				// throws NumberFormatException.
				Get_Own_app.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity)));
			}
		
			GradientDrawable buttonenabled11 = new GradientDrawable();
			buttonenabled11.setColor(Color.TRANSPARENT);
			buttonenabled11.setCornerRadius(4);
			buttonenabled11.setStroke(2, Color.parseColor(TabColor));
			// A single drawable instance with a transparent fill and a 2px TabColor outline
			// borders both input fields.
			name.setBackgroundDrawable(buttonenabled11);
			phoneno.setBackgroundDrawable(buttonenabled11);
			
		}
    	
		
		
		// Returning false from onTouch lets the event go on, so the click listener below still
		// fires after the highlight is shown.
		Get_Own_app.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					// On press, a plain highlight colour replaces the rounded or shadowed
					// background.
					if(ButtonHighlightColor!=null && !ButtonHighlightColor.equalsIgnoreCase(""))
					{
						Get_Own_app.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
					}
				} 
				else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
					if(!TabColor.equalsIgnoreCase(""))
					{
						if(!ButtonTextColor.equalsIgnoreCase(""))
						{
							Get_Own_app.setTextColor(Color.parseColor(ButtonTextColor));
						}
						// On release or cancel the selector resource is reloaded and tinted with
						// TabColor. The cast assumes that resource inflates to a GradientDrawable;
						// any other drawable type throws ClassCastException.
						Get_Own_app.setBackgroundResource(R.drawable.sample_btn_selector);
						GradientDrawable drawable = (GradientDrawable)Get_Own_app.getBackground();
						drawable.setColor(Color.parseColor(TabColor));
					} 
				}
				return false;
			}
		});
		// The title label is shown only when ShowTitle equals "true" ignoring case; an empty value
		// or any other text hides it and paints the bar with bgColor.
		if(!ShowTitle.equalsIgnoreCase(""))
        {
        	if(ShowTitle.equalsIgnoreCase("true"))
        	{
        		TextView1.setVisibility(View.VISIBLE);
        		if(!TitleBarColor.equalsIgnoreCase(""))
        		{
		        	 // Giving both gradient stops the same colour yields a solid fill.
		        	 GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {Color.parseColor(TitleBarColor),Color.parseColor(TitleBarColor)});
		             title.setBackgroundDrawable(cd);
        		}
        		if(!HeaderFontStyle.equalsIgnoreCase(""))
				{
        			
					// Only six font names map to asset files. Any other name leaves the path null,
					// and setTypeface(null) falls back to the default typeface.
					String fontpath =null;
					if(HeaderFontStyle.equalsIgnoreCase("Arial"))
					{
						fontpath ="fonts/arial.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
					{
						fontpath ="fonts/courier new.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
					{
						fontpath ="fonts/georgia regular.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
					{
						fontpath ="fonts/times new roman regular.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
					{
						fontpath ="fonts/Trebuchet MS.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
					{
						fontpath ="fonts/verdana regular.ttf";
					}
					Typeface typeface = fontpath != null ? Typeface.createFromAsset(getAssets(), fontpath) : null;
					TextView1.setTypeface(typeface);
				}
        		if(!HeaderTextColor.equalsIgnoreCase(""))
        		{
        			TextView1.setTextColor(Color.parseColor(HeaderTextColor));
        		}
        	}
        	else
        	{
        		TextView1.setVisibility(View.GONE);
        		if(!bgColor.equalsIgnoreCase(""))
		        {
              	  // The hidden-title branch is gated on bgColor and fills the bar with bgColor.
              	  GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {Color.parseColor(bgColor),Color.parseColor(bgColor)});
              	  title.setBackgroundDrawable(cd);
		        }
        	}
        }
		else
		{
			// Also used when ShowTitle is unset: the title is hidden and the bar is coloured only
			// when bgColor is set.
			TextView1.setVisibility(View.GONE);
    		if(!bgColor.equalsIgnoreCase(""))
	        {
          	  GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {Color.parseColor(bgColor),Color.parseColor(bgColor)});
          	  title.setBackgroundDrawable(cd);
	        }
		}
		// Same name-to-asset mapping as the header font, stored in fontpath2/typeface2 and applied
		// to the body labels and both inputs.
		if(!FontStyle.equalsIgnoreCase(""))
		{
			if(FontStyle.equalsIgnoreCase("Arial"))
			{
				fontpath2 ="fonts/arial.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Courier New"))
			{
				fontpath2 ="fonts/courier new.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Georgia"))
			{
				fontpath2 ="fonts/georgia regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Times New Roman"))
			{
				fontpath2 ="fonts/times new roman regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
			{
				fontpath2 ="fonts/Trebuchet MS.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Verdana"))
			{
				fontpath2 ="fonts/verdana regular.ttf";
			}
			typeface2 = fontpath2 != null ? Typeface.createFromAsset(getAssets(), fontpath2) : null;
	
			TextView2.setTypeface(typeface2);
			TextView3.setTypeface(typeface2);
			TextView4.setTypeface(typeface2);
			TextView5.setTypeface(typeface2);
			name.setTypeface(typeface2);
			phoneno.setTypeface(typeface2);
		}
		// Same mapping again for the submit button, using fontpath3/typeface3.
		if(!ButtonFontStyle.equalsIgnoreCase(""))
		{
			if(ButtonFontStyle.equalsIgnoreCase("Arial"))
			{
				fontpath3 ="fonts/arial.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
			{
				fontpath3 ="fonts/courier new.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
			{
				fontpath3 ="fonts/georgia regular.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
			{
				fontpath3 ="fonts/times new roman regular.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
			{
				fontpath3 ="fonts/Trebuchet MS.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
			{
				fontpath3 ="fonts/verdana regular.ttf";
			}
			typeface3 = fontpath3 != null ? Typeface.createFromAsset(getAssets(), fontpath3) : null;
			Get_Own_app.setTypeface(typeface3);
		}
		// The back image simply closes this activity and returns to the previous one.
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});
		clogo=(ImageView) findViewById(R.id.glogo);
    	Get_Own_app.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty phone field shows an inline error and sends nothing; any non-empty text
				// is accepted as is.
				if(phoneno.getText().toString().length()==0)
				{
					phoneno.setError("Enter Phone Number");
				}
				else
				{
				// The phone text is HTML-encoded, so "&" becomes "&amp;", while Companyid is
				// concatenated raw; a null Companyid becomes the text "null".
				String myxml="<InsertMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><Action>InsertAppRequest</Action><CompanyId>"+Companyid+"</CompanyId><mobileAppRequest>" +
						"<ReqMobileNum>"+TextUtils.htmlEncode(phoneno.getText().toString())+"</ReqMobileNum>" +
						 "</mobileAppRequest></InsertMobileAppRequest>";
	        	HttpClient httpClient = new DefaultHttpClient();
	            // The POST runs synchronously on the UI thread, relying on the StrictMode policy
	            // set in onCreate, so the screen freezes until the server answers or the request
	            // fails.
	            HttpPost httpPost = new HttpPost("https://www.app-backend.example/Services/MobileAppservice." +
	            		"svc/json/PostXml?APIKEY=YOUR_API_KEY");
	            Log.i("WCFS", httpPost.getMethod()+" "+httpPost.getURI().getPath());
	            StringEntity se = null;
				try {
					se = new StringEntity( myxml,HTTP.UTF_8);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
	             
				se.setContentType("text/xml");
				
				// This explicit header is added alongside the entity's own text/xml content type.
				httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
				
				httpPost.setEntity(se);
				HttpResponse response = null;
				try {
					// On a protocol or I/O failure the exception is only printed, response stays
					// null, and control drops through to the failure toast.
					response = httpClient.execute(httpPost);
				
				
				Log.i("WCFS", response.getStatusLine().toString());
				} catch (ClientProtocolException e) {
					
					e.printStackTrace();
				} catch (IOException e) {
					
					e.printStackTrace();
				}
				
				// Success needs the full status line to equal "HTTP/1.1 200 OK" exactly. For
				// example, "HTTP/1.1 201 Created" or a 200 with a different reason phrase also
				// takes the failure branch.
				if(response!=null && response.getStatusLine().toString().equals("HTTP/1.1 200 OK")){
					
					Toast.makeText(getBaseContext(),"Thank You" ,
							Toast.LENGTH_LONG).show();
					
				}else{
					
					// The same fixed text is shown for every failure, whatever the real status or
					// even when no response arrived.
					Toast.makeText(getBaseContext(), "HTTP/1.1 400 Bad Request",
							Toast.LENGTH_LONG).show();
					
				}
			}
			}
		});
    	
	}
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		// The check runs after super.onStop, so it reflects whether any part of this app's process
		// is still foreground, not just this activity.
		boolean activityVisible=isAppForground();
		System.out.println("foregroun"+activityVisible);
		// Start the inactivity timer once the app has left the foreground
		if(!activityVisible){
			// If start throws, a new Waiter with the same arguments is started and stored, so the
			// later interrupt in onRestart reaches the running instance.
			try{
				waiter.start();
				
			}catch(Exception e){
				Waiter w=new Waiter(1800000, GetMyOwnMobileApp.this);
				w.start();
				waiter=w;
			}
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean activityVisible=isAppForground();
		System.out.println("foregroun"+activityVisible);
		// The waiter is interrupted only when the process is foreground again on restart;
		// otherwise it is left running.
		if(activityVisible){
			waiter.interrupt();
		}
	}
	
	/**
	 * Scans all running processes and returns true as soon as one has this app's uid and
	 * IMPORTANCE_FOREGROUND; with no such process it returns false.
	 */
	private boolean isAppForground(){
		ActivityManager mActivityManager = (ActivityManager) getSystemService(
			ACTIVITY_SERVICE);
		List < ActivityManager.RunningAppProcessInfo > l = mActivityManager.getRunningAppProcesses();
		Iterator < ActivityManager.RunningAppProcessInfo > i = l.iterator();
		while (i.hasNext())
		{
			ActivityManager.RunningAppProcessInfo info = i.next();
			if (info.uid == getApplicationInfo().uid
					&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
}
