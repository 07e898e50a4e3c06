/*
 * Shows one content page whose look is configured at run time. onCreate reads style extras from
 * the launching intent, then overwrites most of them with values from the "PageStyles" and
 * "Homesettings" preferences. It uses those values to style the title bar and root background, map
 * font names to bundled asset paths, and render the page HTML in a WebView. onStop and onRestart
 * share the waiter field: the first starts it when the app has left the foreground, the second
 * interrupts it once the app is foreground again, and both ask isAppForground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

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
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

/**
 * Its fields hold the resolved style strings and views that onCreate sets up; onStop and onRestart
 * only touch waiter.
 */
public class DefualtClass  extends android.app.Activity{
	/**
	 * Names of intent extras read in onCreate; a few other extras, such as "PAGECONTENT" and
	 * "EMPLOYEEUSERID", are read by literal names instead of constants.
	 */
	static final String KEY_ID = "Id";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_APPID = "AppId";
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

	static final String KEY_WEBPAGEID = "WebPageId";
	static final String KEY_WEBPAGENAME = "WebPageName";

	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_DESCRIPTION = "Description";
	int theme;
	TextView	Header;
	ImageView clogo;
	/**
	 * The fields reassigned from preferences hold "" rather than null when a key is missing, which
	 * is what the later equalsIgnoreCase("") checks depend on.
	 */
	String bgColor,ForeColor,HeaderTextColor,ButtonTextColor,FontSize,TabColor,FontStyle,FontWeight,ButtonFontSize
	,ButtonFontStyle,ButtonFontWeight,AppName,AppId,fontpath1,fontpath2,fontpath3,TitleVisible,LogoVisible,HeaderFontSize,HeaderFontStyle,HeaderFontWeight;
	WebView webView;
	/**
	 * Built once per activity instance; if starting it in onStop throws, onStop swaps in a fresh
	 * Waiter built with the same arguments.
	 */
	Waiter waiter = new Waiter(1800000, this);
	Typeface typeface1,typeface2,typeface3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sample);

		Animation animRotate = null;
		// load the animation
		animRotate = AnimationUtils.loadAnimation(this,
				R.drawable.scalablelogo);
		Intent myintent=getIntent();
		myintent.getStringExtra(DefualtClass.KEY_ID);

		myintent.getStringExtra(DefualtClass.KEY_COMPANYNAME);

		myintent.getStringExtra(DefualtClass.KEY_USERID);

		myintent.getStringExtra(DefualtClass.KEY_FIRSTNAME);

		myintent.getStringExtra(DefualtClass.KEY_LASTNAME);

		myintent.getStringExtra(DefualtClass.KEY_EMAIL);

		myintent.getStringExtra("EMPLOYEEUSERID");

		myintent.getStringExtra("EMPLOYEENAME");

		myintent.getStringExtra("EMPLOYEEMAILID");

		myintent.getStringExtra(DefualtClass.KEY_USERADDRID);

		myintent.getStringExtra(DefualtClass.KEY_COMPANYLOGO);

		myintent.getStringExtra("KEY_COMPANYID");

		myintent.getStringExtra(DefualtClass.KEY_ROLENAME);

		// Only a fallback: later the "MyTheme4" preference "PageContent" replaces it whenever that
		// key exists.
		String PageContent=myintent.getStringExtra("PAGECONTENT");

		String PageName=myintent.getStringExtra(DefualtClass.KEY_PAGENAME);

		// AppId and AppName from the intent are overwritten below by the "Homesettings" values,
		// even when those are "".
		AppId=myintent.getStringExtra(DefualtClass.KEY_APPID);

		bgColor=myintent.getStringExtra(DefualtClass.KEY_BGCOLOR);


		ForeColor=myintent.getStringExtra(DefualtClass.KEY_FORECOLOR);

		HeaderTextColor=myintent.getStringExtra(DefualtClass.KEY_HEADERTEXTCOLR);
		AppName=myintent.getStringExtra(DefualtClass.KEY_APPNAME);

		ButtonTextColor=myintent.getStringExtra(DefualtClass.KEY_BUTTONTEXTCOLOR);

		TabColor=myintent.getStringExtra(DefualtClass.KEY_TABCOLOR);

		FontSize=myintent.getStringExtra(DefualtClass.KEY_FONTSIZE);

		FontStyle=myintent.getStringExtra(DefualtClass.KEY_FONTSTYLE);

		FontWeight=myintent.getStringExtra(DefualtClass.KEY_FONTWEIGHT);

		ButtonFontSize=myintent.getStringExtra(DefualtClass.KEY_BUTTONFONTSIZE);

		ButtonFontStyle=myintent.getStringExtra(DefualtClass.KEY_BUTTONFONTSTYLE);

		ButtonFontWeight=myintent.getStringExtra(DefualtClass.KEY_BUTTONFONTWEIGHT);

		HeaderFontSize=myintent.getStringExtra(DefualtClass.KEY_HEADERFONTSIZE);

		HeaderFontStyle=myintent.getStringExtra(DefualtClass.KEY_HEADERFONTSTYLE);

		HeaderFontWeight=myintent.getStringExtra(DefualtClass.KEY_HEADERFONTWEIGHT);
		// The page background goes on the root of this view's hierarchy, so it covers the whole
		// window rather than one child view.
		View bgColrView=(View)findViewById(R.id.randomViewInMainLayout);
		Header=(TextView)findViewById(R.id.dHeader);
		GlobalClass aui = null;
		aui=GlobalClass.getInstance();
		View root=bgColrView.getRootView();

		// page styles stored in preferences override the values passed in the intent
		SharedPreferences pref1=getSharedPreferences("PageStyles", MODE_PRIVATE);

		// With no stored background color this becomes "", which later selects a plain white root
		// background.
		bgColor=pref1.getString("PageStylesBackgroundColor", "");

		String BgImage=pref1.getString("PageStylesBackgroundImageUrl", "");
		FontStyle=pref1.getString("PageStylesBodyFont", "");
		ForeColor=pref1.getString("PageStylesBodyTextColor", "");
		TabColor=pref1.getString("PageStylesButtonColor", "");
		String ButtonHighColor=pref1.getString("PageStylesButtonHighlightColor", "");
		String ButtonOpacity=pref1.getString("PageStylesButtonOpacity", "");
		String ButtonShadowColor=pref1.getString("PageStylesButtonShadowColor", "");
		ButtonTextColor=pref1.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle=pref1.getString("PageStylesButtonTextFont", "");
		String ShowTitle=pref1.getString("PageStylesShowTitle", "");
		HeaderTextColor=pref1.getString("PageStylesTextColor", "");
		String TitleBarColor=pref1.getString("PageStylesTitleBarColor", "");
		HeaderFontStyle=pref1.getString("PageStylesTitleBarFont", "");
		SharedPreferences pref=getSharedPreferences("Homesettings", MODE_PRIVATE);
		AppName=pref.getString("AppName", "");
		AppId=pref.getString("AppId", "");
		String CompanyId=pref.getString("CompanyId", "");
		RelativeLayout title=(RelativeLayout)findViewById(R.id.title);

		// An empty ShowTitle and any value other than "true" (matched case-insensitively, so
		// "TRUE" counts) both hide the header and paint the title bar with the page background
		// color; only "true" shows the header with its own bar color, font and text color.
		if(ShowTitle.equalsIgnoreCase(""))
		{
			Header.setVisibility(View.GONE);
			if(!bgColor.equalsIgnoreCase(""))
			{
				// Both gradient stops use one color, so the drawable is a solid fill; a string
				// Color.parseColor cannot read throws IllegalArgumentException, and this part of
				// onCreate has no catch around it.
				GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(bgColor), Color.parseColor(bgColor)});
				title.setBackgroundDrawable(cd);
			}
		}
		else if(ShowTitle.equalsIgnoreCase("true"))
		{
			Header.setVisibility(View.VISIBLE);
			if(!TitleBarColor.equalsIgnoreCase(""))
			{
				GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(TitleBarColor), Color.parseColor(TitleBarColor)});
				title.setBackgroundDrawable(cd);
			}
			if(!HeaderFontStyle.equalsIgnoreCase(""))
			{
				// Font names map case-insensitively to files under the assets fonts folder; an
				// unlisted name leaves fontpath null, so the header keeps its default typeface.
				String fontpath=null;
				if(HeaderFontStyle.equalsIgnoreCase("Arial"))
				{
					fontpath= "fonts/arial.ttf";
				}
				else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
				{
					fontpath= "fonts/courier new.ttf";
				}
				
				else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
				{
					fontpath= "fonts/georgia regular.ttf";
				}
				
				else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
				{
					fontpath= "fonts/times new roman regular.ttf";
				}
				
				else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
				{
					fontpath= "fonts/Trebuchet MS.ttf";
				}
				
				else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
				{
					fontpath= "fonts/verdana regular.ttf";
				}
				if(fontpath!=null)
				{
					final Typeface typeface = Typeface.createFromAsset(getAssets(), fontpath);
					Header.setTypeface(typeface);
				}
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
				GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(bgColor), Color.parseColor(bgColor)});
				title.setBackgroundDrawable(cd);
			}			}

		// Background precedence is image URL first, then bgColor, then white; a failed image load
		// ends in the catch blocks and applies neither fallback.
		if(!BgImage.equalsIgnoreCase(""))
		{
			try
			{
				URL newurl = new URL(BgImage);
				// Relaxes the thread policy so the blocking openStream call that follows runs on
				// this thread without StrictMode rejecting the network access.
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				InputStream is=newurl.openStream();
				// The finally block closes the stream even when decoding or setBackground throws.
				try {
				Drawable d = Drawable.createFromStream(is, "src");

				root.setBackground(d);
				} finally {
					is.close();
				}
			} catch (MalformedURLException e) {

			} catch (IOException e) {


			}
		}
		else if(!bgColor.equalsIgnoreCase(""))
		{
			root.setBackgroundColor(Color.parseColor(bgColor));
		}
		else
		{
			root.setBackgroundColor(Color.WHITE);
		}



		int sdk = Build.VERSION.SDK_INT;


		// Everything from the fonts to the WebView shares one try, so an exception at any step
		// skips all the steps after it.
		try{
			ImageView backbtn=(ImageView)findViewById(R.id.tbackbtn);	

			if(!FontStyle.equalsIgnoreCase(""))
			{
				if(FontStyle.equalsIgnoreCase("Arial"))
				{

					fontpath2= "fonts/arial.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Courier New"))
				{
					fontpath2= "fonts/courier new.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Georgia"))
				{
					fontpath2= "fonts/georgia regular.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Times New Roman"))
				{
					fontpath2= "fonts/times new roman regular.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
				{
					fontpath2= "fonts/Trebuchet MS.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Verdana"))
				{
					fontpath2= "fonts/verdana regular.ttf";
				}


				// FontStyle values outside the six listed names leave fontpath2 null, and
				// typeface2 then stays null instead of loading an asset.
				typeface2=fontpath2 == null ? null : Typeface.createFromAsset(getAssets(), fontpath2);

			}


			if(!ButtonFontStyle.equalsIgnoreCase(""))
			{
				if(ButtonFontStyle.equalsIgnoreCase("Arial"))
				{
					fontpath3= "fonts/arial.ttf";
				}
				else if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
				{
					fontpath3= "fonts/courier new.ttf";
				}
				else if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
				{
					fontpath3= "fonts/georgia regular.ttf";
				}
				else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
				{
					fontpath3= "fonts/times new roman regular.ttf";
				}
				else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
				{
					fontpath3= "fonts/Trebuchet MS.ttf";
				}
				else if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
				{
					fontpath3= "fonts/verdana regular.ttf";
				}


				// Same mapping as the body font; an unlisted ButtonFontStyle yields a null
				// typeface3.
				typeface3=fontpath3 == null ? null : Typeface.createFromAsset(getAssets(), fontpath3);

			}

			// The back arrow just finishes this activity, returning to whatever started it.
			backbtn.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					finish();
				}
			});
			clogo=(ImageView)findViewById(R.id.dlogo);
			// Page name and app name appear on two lines through the <br> tag; a null PageName is
			// concatenated as the text "null".
			Header.setText(Html.fromHtml(PageName+"<br>"+AppName));
			SharedPreferences pref11;
			pref11=getSharedPreferences("MyTheme4", MODE_PRIVATE);
			// The stored preference wins; the intent value passed as default is used only when the
			// key is absent.
			PageContent=pref11.getString("PageContent", PageContent);

			webView = (WebView) findViewById(R.id.webView1);
			webView.getSettings().setJavaScriptEnabled(true);
			
			// JavaScript and DOM storage are on, while file-URL access is off for the page
			// content.
			webView.getSettings().setAllowFileAccess(false);
			webView.getSettings().setAllowFileAccessFromFileURLs(false);
			webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			webView.getSettings().setDomStorageEnabled(true);
			// A fully transparent WebView background lets the root's image or color show behind
			// the HTML.
			webView.setBackgroundColor(0x00000000);
			System.out.println("Page Content"+PageContent);
			// With a text color, the content is wrapped in a font tag, plus a face attribute when
			// a body font is set; e.g. FontStyle "Verdana" and ForeColor "#333333" give <font
			// face="Verdana" color="#333333">…</font>. The face is the font name handed to the
			// WebView, not the bundled asset file.
			if(!ForeColor.equalsIgnoreCase(""))
			{
				if(!FontStyle.equalsIgnoreCase(""))
				{
					String message = "<font  face=\""+FontStyle+"\" color=\""+ForeColor+"\">"+PageContent+"</font>";
					// An empty base URL and empty history URL are passed; the HTML itself comes
					// from the message string.
					webView.loadDataWithBaseURL("",message, "text/html", "UTF-8", "");
				}
				else
				{
					String message = "<font  color=\""+ForeColor+"\">"+PageContent+"</font>";
					webView.loadDataWithBaseURL("",message, "text/html", "UTF-8", "");
				}
			}
			else
			{
				// Without a text color the stored content is loaded unchanged.
				webView.loadDataWithBaseURL("",PageContent, "text/html", "UTF-8", "");
			}


		}
		catch(Exception e)
		{

		}


	}

	@Override
	protected void onStop() {
		super.onStop();

		System.out.println("onStop");

		// onStop also runs when another activity of this app covers this one, so the foreground
		// check decides whether the whole app has gone to the background.
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		// The waiter starts only when no process of this app is in the foreground.
		if(!foreground)
		{
			try {
				// this will call if user exited the app
				waiter.start();
			} catch (Exception e) {
				// A fresh instance replaces the one whose start call threw, and the field keeps
				// the new one so onRestart interrupts that instance.
				Waiter waiter1 = new Waiter(1800000, this);
				waiter1.start();
				waiter=waiter1;
			}
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);

		// Returning to the app while it is foreground interrupts the waiter started in onStop.
		if (foreground) {
			waiter.interrupt();
		}


	}



	/**
	 * Scans the running processes for any entry with this app's uid at IMPORTANCE_FOREGROUND; the
	 * loop never stops early, so one match anywhere makes the result true, and no match leaves it
	 * false.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();
		boolean isFgrnd = false;
		while (i.hasNext()) {
			RunningAppProcessInfo info = (RunningAppProcessInfo) i.next();
			if (info.uid == this.getApplicationInfo().uid) {
				if (info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					isFgrnd = true;

				}

			}
		}
		return isFgrnd;
	}

}
