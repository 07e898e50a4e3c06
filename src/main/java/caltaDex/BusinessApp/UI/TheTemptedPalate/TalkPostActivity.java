/*
 * Lets a signed-in user write a comment, optionally attach a small picture from the camera or the
 * gallery, and post both to a web service as an XML request. onCreate first reads user and style
 * values from the launching intent. It then replaces most style values, the app id and the company
 * id with values stored in SharedPreferences, styles the title bar and the Post button, and wires
 * the listeners. A context menu on the camera image starts a capture or a gallery pick;
 * onActivityResult shrinks the result to 40 by 40, shows it, Base64-encodes it into encodedImage
 * and sets count to 1, which the Post handler reads to decide whether to send the picture. After a
 * reply whose status line is exactly HTTP/1.1 200 OK, the handler opens the home screen named by
 * the stored ThemeStyle, while onStop and onRestart start and interrupt the shared waiter thread
 * depending on whether the app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

/**
 * Activity for the talk_post layout. Its state lives in fields shared by the listeners made in
 * onCreate and the result callbacks, and all of it runs on the UI thread, including the network
 * post.
 */
public class TalkPostActivity extends Activity{

	Button Post;
	EditText Comment;
	ImageView clogo,Camera;
	TextView Header;
	WebView wv1, wv2;
	ListView lv; 
	/**
	 * count is 0 until onActivityResult stores a picture, then 1; nothing in this class sets it
	 * back, so once a picture is picked every later post from this screen includes encodedImage.
	 */
	int len, theme, count=0;
	String emailid, emp_user_id, emp_name, emp_email_id, emp_addr_id, useraddid, firstName;
	/**
	 * encodedImage holds the Base64 text of the last picked picture as PNG; it stays null until
	 * count becomes 1.
	 */
	String lastName,userId,encodedImage;
	ArrayList<HashMap<String, String>> list= new ArrayList<HashMap<String, String>>();
	HashMap<String, String> map;
	HashMap<String, String> names;
	final static String KEY_DESCRIPTION = "Description";
	final static String COUPON_NAME = "Title";
	final static String COUPON_EXP_DATE = "ToDate";
	final static String COUPON_CODE = "code";
	final static String KEY_COMPANYLOGO = "Logo";
	final static String KEY_COMPANYNAME = "CompanyName";
	final static String COUPON_DESC = "Description";
	final static String COUPON_DISCOUNT = "Discount";
	final static String COUPON_IMG = "Image";
	final static String COUPON_PRICE="Price ";
	final static String KEY_USERID="UserId";
	final static String KEY_FIRSTNAME="FirstName";
	final static String KEY_LASTNAME="LastName";
	final static String KEY_EMAIL="UserEmail";
	final static String KEY_USERADDRID="AddressId";
	final static String KEY_PAGECONTENT="PageContent";
	final static String KEY_ID="Id";
	final static String KEY_WEBPAGEID="WebPageId";
	final static String KEY_WEBPAGENAME="WebPageName";
	final static String KEY_APPNAME="AppName";
	final static String KEY_APPID="AppId";
	final static String KEY_TABCOLOR="TabColor";
	final static String KEY_BGCOLOR="bgColor";
	final static String KEY_HEADERTEXTCOLR="HeaderTextColor";
	final static String KEY_FORECOLOR="ForeColour";
	final static String KEY_USERPICTURE="UserPicture";
	final static String KEY_FONTSIZE="FontSize";
	final static String KEY_FONTSTYLE="FontStyle";
	final static String KEY_FONTWEIGHT="FontWeight";
	final static String KEY_BUTTONFONTSIZE="ButtonFontSize";
	final static String KEY_BUTTONFONTSTYLE="ButtonFontStyle";
	final static String KEY_BUTTONFONTWEIGHT="ButtonFontWeight";
	final static String KEY_HEADERFONTSIZE="HeaderFontSize";
	final static String KEY_HEADERFONTSTYLE="HeaderFontStyle";
	final static String KEY_HEADERFONTWEIGHT="HeaderFontWeight";
	final static String KEY_COMMENTS="Comments";
	final static String KEY_TITLEVISIBLE="TitleVisible";
	final static String KEY_LOGOVISIBLE="LogoVisible";
	final static String KEY_USERNAME="UserName";
	final static String KEY_BUTTONTEXTCOLOR="ButtonTextColor";
	/**
	 * Empty string means "not set" in every style check below, because the preference reads in
	 * onCreate default to ""; the fields taken only from the intent (sizes, weights, visibility
	 * flags, AppName) may be null and are only forwarded to the next screen.
	 */
	String CompanyId,LogoVisible,TitleVisible,HeaderFontWeight,HeaderFontStyle,HeaderFontSize,ButtonFontWeight,ButtonFontStyle,ButtonFontSize,FontSize,FontStyle,FontWeight,ButtonTextColor,HeaderTextColor,TabColor, bgColor, ForeColor, AppName, AppId,ButtonOpacity,ButtonHighlightColor,ButtonShadowColor;
	/**
	 * typeface3 stays null unless ButtonFontStyle names one of the six fonts mapped in onCreate.
	 */
	Typeface typeface1,typeface3;

	/**
	 * Request code for the camera capture; it must differ from RESULT_LOAD_IMAGE so
	 * onActivityResult can tell the two replies apart.
	 */
	private static final int CAMERA_REQUEST = 1888; 
	/**
	 * Request code for the gallery pick, matched in onActivityResult.
	 */
	private static int RESULT_LOAD_IMAGE = 1;
	byte[] bytes;
	byte[] decodedString;
	/**
	 * Built with 1000*60*30 = 1,800,000 and this activity; it is only started in onStop,
	 * interrupted in onRestart, and swapped for a fresh instance when starting it throws.
	 */
	Waiter waiter = new Waiter((1000*60*30),this);
	String fontpath1, fontpath3;
	static final String URL1 = "https://www.bizservice.example/Services/WebPageService.svc/json/GetXml?APIKEY=YOUR_API_KEY";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.talk_post);
		AnimationUtils.loadAnimation(TalkPostActivity.this, R.drawable.scalablelogo);	

		Intent in=getIntent();
		// CompanyId and AppId read here are overwritten below from the Homesettings preferences,
		// so the intent values only matter until then.
		CompanyId=in.getStringExtra("KEY_COMPANYID");
		String CompanyName=in.getStringExtra("CompanyName");
		// These finals are locals that shadow the fields of the same names; the Post listener
		// captures the locals, so the matching fields keep their default null.
		final String userId=in.getStringExtra("UserId");
		final String firstName=in.getStringExtra("FirstName");
		final String lastName=in.getStringExtra("LastName");
		final String emailid=in.getStringExtra("UserEmail");
		in.getStringExtra("EMPLOYEEUSERID");
		in.getStringExtra("EMPLOYEENAME");
		in.getStringExtra("EMPLOYEEMAILID");
		final String useraddid=in.getStringExtra("AddressId");
		String logo=in.getStringExtra("Logo");
		in.getStringExtra("PageName");

		// bgColor, ForeColor, HeaderTextColor, ButtonTextColor, TabColor, FontStyle,
		// ButtonFontStyle and HeaderFontStyle are replaced a few lines below by PageStyles values;
		// the remaining extras keep the intent values.
		AppId=in.getStringExtra("AppId");
		bgColor=in.getStringExtra("bgColor");
		ForeColor=in.getStringExtra("ForeColour");
		HeaderTextColor=in.getStringExtra("HeaderTextColor");
		AppName=in.getStringExtra("AppName");
		ButtonTextColor=in.getStringExtra("ButtonTextColor");
		TabColor=in.getStringExtra("TabColor");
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
		View bgColrview=(View)findViewById(R.id.randomViewInMainLayout);
		Header=(TextView)findViewById(R.id.Header);
		// The header text is fixed here; whether it shows depends on PageStylesShowTitle below.
		Header.setText("Talk Post");
		System.out.println("In Talk Post");
		System.out.println("AppId"+AppId);
		System.out.println("CompanyId"+CompanyId);
		System.out.println("UserId"+userId);

		// PageStyles wins over the intent for every key read here, and a missing key yields "".
		// Colors must be strings Color.parseColor accepts, such as "#FF0000"; any other non-empty
		// text throws IllegalArgumentException when applied.
		SharedPreferences PageStyles = getSharedPreferences("PageStyles", MODE_PRIVATE);
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		PageStyles.getString("PageStylesBackgroundImageUrl", "");
		FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		ButtonHighlightColor = PageStyles.getString("PageStylesButtonHighlightColor", "");
		ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
		ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor", "");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
		String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");
		HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");

		// Read last, so these ids are the ones the post sends; both become "" when the preference
		// is missing.
		SharedPreferences Homesettings = getSharedPreferences("Homesettings", MODE_PRIVATE);
		AppId=Homesettings.getString("AppId","");
		CompanyId = Homesettings.getString("CompanyId","");

		SharedPreferences locationidpref=getSharedPreferences("RestaurantName&Icon", MODE_PRIVATE);
		locationidpref.getString("locationid", "");
		// The color goes on the root view so it fills the whole window, not just the marker view.
		View root = bgColrview.getRootView();

		Comment=(EditText)findViewById(R.id.Commenttext);
		Camera=(ImageView)findViewById(R.id.camara);
		Post =(Button)findViewById(R.id.Post);
		// Registering the camera image lets openContextMenu in its click listener show the menu
		// built in onCreateContextMenu.
		registerForContextMenu(Camera);
		// With no stored background color the page falls back to white.
		if(!bgColor.equalsIgnoreCase(""))
			root.setBackgroundColor(Color.parseColor(bgColor));
		else
			root.setBackgroundColor(Color.WHITE);
		// The header color is set even if the header is hidden further down.
		if(!HeaderTextColor.equalsIgnoreCase(""))
			Header.setTextColor(Color.parseColor(HeaderTextColor));
		final int sdkVersion = Build.VERSION.SDK_INT;
		final Button backbtn =(Button)findViewById(R.id.pbackbtn);
		RelativeLayout layout=(RelativeLayout)findViewById(R.id.tabsLayout);
		RelativeLayout titlevisible = (RelativeLayout) findViewById(R.id.title);
		Button tbackbtn =(Button)findViewById(R.id.tbackbtn);
		// ShowTitle "true" in any case shows the header and paints the title bar with
		// TitleBarColor; any other value, or none, hides the header and paints the bar with the
		// page background so it blends into the page.
		if (!ShowTitle.equalsIgnoreCase(""))
		{
			if (ShowTitle.equalsIgnoreCase("true"))
			{
				Header.setVisibility(View.VISIBLE); 

				if (!TitleBarColor.equalsIgnoreCase(""))
				{
					// Both gradient stops use the same color, so this draws a flat fill.
					GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(TitleBarColor),Color.parseColor(TitleBarColor)});
					titlevisible.setBackgroundDrawable(cd);
				}
				// fontpath stays null for a font name outside the six below, leaving the header's
				// default typeface.
				String fontpath = null;

				if (!HeaderFontStyle.equalsIgnoreCase(""))
				{
					if(HeaderFontStyle.equalsIgnoreCase("Arial"))
					{
						fontpath = "fonts/arial.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
					{
						fontpath = "fonts/courier new.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
					{
						fontpath = "fonts/georgia regular.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
					{
						fontpath = "fonts/times new roman regular.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
					{
						fontpath = "fonts/Trebuchet MS.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
					{
						fontpath = "fonts/verdana regular.ttf";
					}
					if (fontpath != null) {
					Typeface typeface = Typeface.createFromAsset(getAssets(), fontpath);
					Header.setTypeface(typeface);
					}


				}

				if (!HeaderTextColor.equalsIgnoreCase(""))
				{
					Header.setTextColor(Color.parseColor(HeaderTextColor));
				}
			}
			else
			{
				Header.setVisibility(View.GONE);

				// With no background color the title bar keeps the layout's own background.
				if (!bgColor.equalsIgnoreCase(""))
				{
					GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(bgColor),Color.parseColor(bgColor)});
					titlevisible.setBackgroundDrawable(cd);
				}

			}
		}
		else
		{
			Header.setVisibility(View.GONE);
			if (!bgColor.equalsIgnoreCase(""))
			{
				GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(bgColor),Color.parseColor(bgColor)});
				titlevisible.setBackgroundDrawable(cd);
			}

		}
		// The button is restyled only when a button color is stored; without TabColor the layout's
		// own look, text color, shadow and opacity stay as they are.
		if(!TabColor.equalsIgnoreCase(""))
		{
			// A rounded rectangle with an 8 pixel corner radius, filled with TabColor.
			GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.parseColor(TabColor),Color.parseColor(TabColor)});
			gradient.setShape(GradientDrawable.RECTANGLE);
			gradient.setCornerRadius(8);
			Post.setBackgroundDrawable(gradient);
			if (!ButtonTextColor.equalsIgnoreCase("")) Post.setTextColor(Color.parseColor(ButtonTextColor));

			// A shadow drawable from ButtonShadow replaces the rounded gradient; "" and "NoShadow"
			// both keep the gradient.
			if( ButtonShadowColor != null ){
				if(!ButtonShadowColor.equalsIgnoreCase("") && !ButtonShadowColor.equalsIgnoreCase("NoShadow")){
					ButtonShadow but = new ButtonShadow();
					Post.setBackgroundDrawable(but.ButtonShadow(TabColor, ButtonShadowColor));
				}
			}

			// ButtonOpacity must parse as a float such as "0.5"; non-numeric text throws
			// NumberFormatException here. The animation built from it is started on the button.
			if (ButtonOpacity != null) {
				if (!ButtonOpacity.equalsIgnoreCase("")) {
					ButtonShadow but = new ButtonShadow();
					Post.startAnimation(but.buttonOPacity(Float.parseFloat(ButtonOpacity)));
				}
			}
		}

		// Press feedback: a press paints the highlight color, and a release or cancel restores the
		// selector recolored with TabColor.
		Post.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) { 
					// PRESSED 
					if( ButtonHighlightColor != null ){
						if(!ButtonHighlightColor.equalsIgnoreCase("")){
							Post.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
						}
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					// RELEASED 

					if(!TabColor.equalsIgnoreCase(""))
					{
						if (!ButtonTextColor.equalsIgnoreCase("")) Post.setTextColor(Color.parseColor(ButtonTextColor));
						// The selector is reloaded because the press replaced the background with
						// a plain color; the cast below relies on getBackground returning a
						// GradientDrawable for sample_btn_selector.
						Post.setBackgroundResource(R.drawable.sample_btn_selector);
						Drawable background = Post.getBackground();
						((GradientDrawable) background).setColor(Color.parseColor(TabColor));	
					}				
					
				}
				return false; // don't consume, so the click still fires
			}
		});

		// Button font style
		if (!ButtonFontStyle.equalsIgnoreCase(""))
		{
			// Same six-name mapping as the header. fontpath3 is a field starting at null; if no
			// name matches, typeface3 stays null and setTypeface(null) gives the buttons the
			// default typeface.
			if(ButtonFontStyle.equalsIgnoreCase("Arial"))
			{
				fontpath3 = "fonts/arial.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
			{
				fontpath3 = "fonts/courier new.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
			{
				fontpath3 = "fonts/georgia regular.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
			{
				fontpath3 = "fonts/times new roman regular.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
			{
				fontpath3 = "fonts/Trebuchet MS.ttf";
			}
			else if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
			{
				fontpath3 = "fonts/verdana regular.ttf";
			}

			if (fontpath3 != null) typeface3 = Typeface.createFromAsset(getAssets(), fontpath3);

			// All three buttons share the one typeface.
			backbtn.setTypeface(typeface3);
			tbackbtn.setTypeface(typeface3);
			Post.setTypeface(typeface3);

		}
		// Both back buttons only finish this activity, returning to the screen that started it.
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

		clogo=(ImageView)findViewById(R.id.plogo);
		// A plain tap opens the same context menu a long press would.
		Camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				openContextMenu(arg0);
			}
		});

		// Runs wholly on the UI thread: check the text, build the XML, send it synchronously, then
		// open a home screen or show a failure toast.
		Post.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only an empty box is rejected; whitespace-only text is sent as it is.
				if(Comment.getText().length()==0)
				{
					Toast.makeText(getApplicationContext(), "Please Enter The Comment in Box", Toast.LENGTH_LONG).show();
				}
				else
				{
					String myxml="";
					// count 1 means a picture was picked. TextUtils.htmlEncode escapes <, >, & and
					// quotes so a comment cannot break the XML, and String.valueOf turns a null id
					// into the text "null". encodedImage goes in unescaped; Base64 output holds
					// only letters, digits, +, / and =, plus the line breaks Base64.DEFAULT adds.
					if(count == 1){
						myxml = "<PostTalkRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
								"<PostAction>InsertTalkProcess</PostAction>" +
								"<Talk><AppId>"+TextUtils.htmlEncode(String.valueOf(AppId))+"</AppId>" +
								"<Comments>"+TextUtils.htmlEncode(Comment.getText().toString())+"</Comments>" +
								"<CompanyId>"+TextUtils.htmlEncode(String.valueOf(CompanyId))+"</CompanyId>" +
								"<UserId>"+TextUtils.htmlEncode(String.valueOf(userId))+"</UserId>" +
								"<UserPicture>"+encodedImage+"</UserPicture></Talk></PostTalkRequest>";
					}else{
						// Same request with an empty UserPicture element when no picture has been
						// picked.
						myxml = "<PostTalkRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
								"<PostAction>InsertTalkProcess</PostAction>" +
								"<Talk><AppId>"+TextUtils.htmlEncode(String.valueOf(AppId))+"</AppId>" +
								"<Comments>"+TextUtils.htmlEncode(Comment.getText().toString())+"</Comments>" +
								"<CompanyId>"+TextUtils.htmlEncode(String.valueOf(CompanyId))+"</CompanyId>" +
								"<UserId>"+TextUtils.htmlEncode(String.valueOf(userId))+"</UserId>" +
								"<UserPicture></UserPicture></Talk></PostTalkRequest>";
					}
					final String TALK_URL = "https://www.bizservice.example/Services/TalkService.svc/json/PostXml?APIKEY=YOUR_API_KEY";

					HttpClient httpClient=new DefaultHttpClient();
					HttpPost httpPost=new HttpPost(TALK_URL);	
					Log.i("WCFS", httpPost.toString());
					HttpResponse response;
					StringEntity se = null;
					try {
						// UTF-8 matches the charset named in the Content-Type header set below.
						se = new StringEntity(myxml,HTTP.UTF_8);
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					se.setContentType("text/xml");
					httpPost.setHeader("Content-Type","application/xml;charset=UTF-8"); 
					httpPost.setEntity(se);
					response = null;
					try{
						// permitAll lifts StrictMode's thread policy so the blocking execute below
						// may run on the UI thread instead of failing with
						// NetworkOnMainThreadException; the screen does not respond until a reply
						// or an I/O error arrives.
						StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
						response= httpClient.execute(httpPost);
						Log.i("WCFS", response.getStatusLine().toString());
					}
					catch(ClientProtocolException e){
						e.printStackTrace();
					}
					catch(IOException e){
						e.printStackTrace();
					}
						// Success needs the exact status-line text HTTP/1.1 200 OK; any other
						// code, protocol version or reason phrase counts as a failure.
						if(response != null && response.getStatusLine().toString().equals("HTTP/1.1 200 OK"))
						{
							System.out.println("SUCCESSFULLY INSERTED");
							Toast.makeText(getApplicationContext(), "Posted Successfully", Toast.LENGTH_LONG).show();
							
							// Restaurant details are read with null defaults, so a missing key
							// sends null as that extra.
							String Restaurant = null ,imgtxt = null,Line1 = null,citysatarzip = null,Miles = null,openclose = null;

							SharedPreferences preferences2 = getSharedPreferences("RestaurantName&Icon", MODE_PRIVATE);
							Restaurant = preferences2.getString("Restaurant", Restaurant);
							imgtxt = preferences2.getString("imgtxt", imgtxt);
							Line1 = preferences2.getString("Line1", Line1);
							citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
							Miles = preferences2.getString("Miles", Miles);
							openclose = preferences2.getString("openclose", openclose);
							GlobalClass.getInstance();

							SharedPreferences Homesettings = getSharedPreferences("Homesettings", MODE_PRIVATE);
							// ThemeStyle picks the home screen. IconView, ListView, TileView,
							// Scroll X and Scroll XLower match in any case; the other names must
							// match exactly. An unknown or empty style opens nothing, so this
							// screen stays with the success toast shown and the text still in the
							// box.
							String ThemeStyle = Homesettings.getString("ThemeStyle","");

							if(ThemeStyle.equalsIgnoreCase("IconView")){

								// Every branch sends the same extras and only the target class
								// differs, so a new extra must be added to each branch.
								Intent in = new Intent(getApplicationContext(), BusinessHomeIconColorBg.class);
								in.putExtra("UserId",userId);
								in.putExtra("FirstName", firstName);
								in.putExtra("LastName", lastName);
								in.putExtra("UserEmail", emailid);
								in.putExtra("AddressId", useraddid);
								in.putExtra("Logo",logo);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId",AppId);
								in.putExtra("bgColor",bgColor);
								in.putExtra("ForeColour",ForeColor);
								in.putExtra("HeaderTextColor",HeaderTextColor);
								in.putExtra("AppName",AppName);
								in.putExtra("ButtonTextColor",ButtonTextColor);
								in.putExtra("TabColor",TabColor);
								in.putExtra("FontSize",FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight",FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight", ButtonFontWeight);
								in.putExtra("HeaderFontSize",HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",HeaderFontWeight);
								in.putExtra("TitleVisible",TitleVisible);
								in.putExtra("LogoVisible",LogoVisible);
								in.putExtra("Restaurant",Restaurant);
								in.putExtra("imgtxt",imgtxt);
								in.putExtra("Line1", Line1);
								in.putExtra("citysatarzip",citysatarzip);
								in.putExtra("Miles",Miles);	
								in.putExtra("openclose",openclose);
								in.putExtra("ThemeStyle", ThemeStyle);
								startActivity(in);

							}
							else if (ThemeStyle.equals("TileviewwithLogoandbigbutton")) {
								Intent in = new Intent(getApplicationContext(), TileviewwithLogoandbigbutton.class);
								in.putExtra("UserId",userId);
								in.putExtra("FirstName", firstName);
								in.putExtra("LastName", lastName);
								in.putExtra("UserEmail", emailid);
								in.putExtra("AddressId", useraddid);
								in.putExtra("Logo",logo);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId",AppId);
								in.putExtra("bgColor",bgColor);
								in.putExtra("ForeColour",ForeColor);
								in.putExtra("HeaderTextColor",HeaderTextColor);
								in.putExtra("AppName",AppName);
								in.putExtra("ButtonTextColor",ButtonTextColor);
								in.putExtra("TabColor",TabColor);
								in.putExtra("FontSize",FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight",FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight", ButtonFontWeight);
								in.putExtra("HeaderFontSize",HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",HeaderFontWeight);
								in.putExtra("TitleVisible",TitleVisible);
								in.putExtra("LogoVisible",LogoVisible);
								in.putExtra("Restaurant",Restaurant);
								in.putExtra("imgtxt",imgtxt);
								in.putExtra("Line1", Line1);
								in.putExtra("citysatarzip",citysatarzip);
								in.putExtra("Miles",Miles);	
								in.putExtra("openclose",openclose);
								in.putExtra("ThemeStyle", ThemeStyle);
								startActivity(in);

							}
							else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
								Intent in = new Intent(getApplicationContext(), TileviewwithLogoandbigbuttonforBurgerEm.class);
								in.putExtra("UserId",userId);
								in.putExtra("FirstName", firstName);
								in.putExtra("LastName", lastName);
								in.putExtra("UserEmail", emailid);
								in.putExtra("AddressId", useraddid);
								in.putExtra("Logo",logo);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId",AppId);
								in.putExtra("bgColor",bgColor);
								in.putExtra("ForeColour",ForeColor);
								in.putExtra("HeaderTextColor",HeaderTextColor);
								in.putExtra("AppName",AppName);
								in.putExtra("ButtonTextColor",ButtonTextColor);
								in.putExtra("TabColor",TabColor);
								in.putExtra("FontSize",FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight",FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight", ButtonFontWeight);
								in.putExtra("HeaderFontSize",HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",HeaderFontWeight);
								in.putExtra("TitleVisible",TitleVisible);
								in.putExtra("LogoVisible",LogoVisible);
								in.putExtra("Restaurant",Restaurant);
								in.putExtra("imgtxt",imgtxt);
								in.putExtra("Line1", Line1);
								in.putExtra("citysatarzip",citysatarzip);
								in.putExtra("Miles",Miles);	
								in.putExtra("openclose",openclose);
								in.putExtra("ThemeStyle", ThemeStyle);
								startActivity(in);

							}
							else if(ThemeStyle.equals("ListViewWithoutIcon") || ThemeStyle.equals("ListViewWithoutLogo")){
								Intent in = new Intent(getApplicationContext(), ListViewWithoutIcon.class);
								in.putExtra("UserId",userId);
								in.putExtra("FirstName", firstName);
								in.putExtra("LastName", lastName);
								in.putExtra("UserEmail", emailid);
								in.putExtra("AddressId", useraddid);
								in.putExtra("Logo",logo);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId",AppId);
								in.putExtra("bgColor",bgColor);
								in.putExtra("ForeColour",ForeColor);
								in.putExtra("HeaderTextColor",HeaderTextColor);
								in.putExtra("AppName",AppName);
								in.putExtra("ButtonTextColor",ButtonTextColor);
								in.putExtra("TabColor",TabColor);
								in.putExtra("FontSize",FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight",FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight", ButtonFontWeight);
								in.putExtra("HeaderFontSize",HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",HeaderFontWeight);
								in.putExtra("TitleVisible",TitleVisible);
								in.putExtra("LogoVisible",LogoVisible);
								in.putExtra("Restaurant",Restaurant);
								in.putExtra("imgtxt",imgtxt);
								in.putExtra("Line1", Line1);
								in.putExtra("citysatarzip",citysatarzip);
								in.putExtra("Miles",Miles);	
								in.putExtra("openclose",openclose);
								in.putExtra("ThemeStyle", ThemeStyle);
								startActivity(in);
							}
							else if(ThemeStyle.equals("TileViewwithLogo")){
								Intent in = new Intent(getApplicationContext(),TileViewwithLogo.class);
								in.putExtra("UserId",userId);
								in.putExtra("FirstName", firstName);
								in.putExtra("LastName", lastName);
								in.putExtra("UserEmail", emailid);
								in.putExtra("AddressId", useraddid);
								in.putExtra("Logo",logo);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId",AppId);
								in.putExtra("bgColor",bgColor);
								in.putExtra("ForeColour",ForeColor);
								in.putExtra("HeaderTextColor",HeaderTextColor);
								in.putExtra("AppName",AppName);
								in.putExtra("ButtonTextColor",ButtonTextColor);
								in.putExtra("TabColor",TabColor);
								in.putExtra("FontSize",FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight",FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight", ButtonFontWeight);
								in.putExtra("HeaderFontSize",HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",HeaderFontWeight);
								in.putExtra("TitleVisible",TitleVisible);
								in.putExtra("LogoVisible",LogoVisible);
								in.putExtra("Restaurant",Restaurant);
								in.putExtra("imgtxt",imgtxt);
								in.putExtra("Line1", Line1);
								in.putExtra("citysatarzip",citysatarzip);
								in.putExtra("Miles",Miles);	
								in.putExtra("openclose",openclose);
								in.putExtra("ThemeStyle", ThemeStyle);
								startActivity(in);
							}
							else  if(ThemeStyle.equalsIgnoreCase("ListView"))
							{
								Intent in = new Intent(getApplicationContext(),BusinessHomeListColorBg.class);

								in.putExtra("UserId",userId);
								in.putExtra("FirstName", firstName);
								in.putExtra("LastName", lastName);
								in.putExtra("UserEmail", emailid);
								in.putExtra("AddressId", useraddid);
								in.putExtra("Logo",logo);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId",AppId);
								in.putExtra("bgColor",bgColor);
								in.putExtra("ForeColour",ForeColor);
								in.putExtra("HeaderTextColor",HeaderTextColor);
								in.putExtra("AppName",AppName);
								in.putExtra("ButtonTextColor",ButtonTextColor);
								in.putExtra("TabColor",TabColor);
								in.putExtra("FontSize",FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight",FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight", ButtonFontWeight);
								in.putExtra("HeaderFontSize",HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",HeaderFontWeight);
								in.putExtra("TitleVisible",TitleVisible);
								in.putExtra("LogoVisible",LogoVisible);
								in.putExtra("Restaurant",Restaurant);
								in.putExtra("imgtxt",imgtxt);
								in.putExtra("Line1", Line1);
								in.putExtra("citysatarzip",citysatarzip);
								in.putExtra("Miles",Miles);	
								in.putExtra("openclose",openclose);
								in.putExtra("ThemeStyle", ThemeStyle);
								startActivity(in);

							}
							else if(ThemeStyle.equalsIgnoreCase("TileView")){
								Intent in = new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);

								in.putExtra("UserId",userId);
								in.putExtra("FirstName", firstName);
								in.putExtra("LastName", lastName);
								in.putExtra("UserEmail", emailid);
								in.putExtra("AddressId", useraddid);
								in.putExtra("Logo",logo);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId",AppId);
								in.putExtra("bgColor",bgColor);
								in.putExtra("ForeColour",ForeColor);
								in.putExtra("HeaderTextColor",HeaderTextColor);
								in.putExtra("AppName",AppName);
								in.putExtra("ButtonTextColor",ButtonTextColor);
								in.putExtra("TabColor",TabColor);
								in.putExtra("FontSize",FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight",FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight", ButtonFontWeight);
								in.putExtra("HeaderFontSize",HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",HeaderFontWeight);
								in.putExtra("TitleVisible",TitleVisible);
								in.putExtra("LogoVisible",LogoVisible);
								in.putExtra("Restaurant",Restaurant);
								in.putExtra("imgtxt",imgtxt);
								in.putExtra("Line1", Line1);
								in.putExtra("citysatarzip",citysatarzip);
								in.putExtra("Miles",Miles);	
								in.putExtra("openclose",openclose);
								in.putExtra("ThemeStyle", ThemeStyle);
								startActivity(in);

							}
							else if(ThemeStyle.equalsIgnoreCase("Scroll X")){
								// "Scroll X" and "Scroll XLower" both open
								// BusinessHomeHorizontalLower.
								Intent in = new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);

								in.putExtra("UserId",userId);
								in.putExtra("FirstName", firstName);
								in.putExtra("LastName", lastName);
								in.putExtra("UserEmail", emailid);
								in.putExtra("AddressId", useraddid);
								in.putExtra("Logo",logo);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId",AppId);
								in.putExtra("bgColor",bgColor);
								in.putExtra("ForeColour",ForeColor);
								in.putExtra("HeaderTextColor",HeaderTextColor);
								in.putExtra("AppName",AppName);
								in.putExtra("ButtonTextColor",ButtonTextColor);
								in.putExtra("TabColor",TabColor);
								in.putExtra("FontSize",FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight",FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight", ButtonFontWeight);
								in.putExtra("HeaderFontSize",HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",HeaderFontWeight);
								in.putExtra("TitleVisible",TitleVisible);
								in.putExtra("LogoVisible",LogoVisible);
								in.putExtra("Restaurant",Restaurant);
								in.putExtra("imgtxt",imgtxt);
								in.putExtra("Line1", Line1);
								in.putExtra("citysatarzip",citysatarzip);
								in.putExtra("Miles",Miles);	
								in.putExtra("openclose",openclose);
								in.putExtra("ThemeStyle", ThemeStyle);
								startActivity(in);

							}
							else  if(ThemeStyle.equalsIgnoreCase("Scroll XLower"))
							{
								Intent in = new Intent(getApplicationContext(), BusinessHomeHorizontalLower.class);

								in.putExtra("UserId",userId);
								in.putExtra("FirstName", firstName);
								in.putExtra("LastName", lastName);
								in.putExtra("UserEmail", emailid);
								in.putExtra("AddressId", useraddid);
								in.putExtra("Logo",logo);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId",AppId);
								in.putExtra("bgColor",bgColor);
								in.putExtra("ForeColour",ForeColor);
								in.putExtra("HeaderTextColor",HeaderTextColor);
								in.putExtra("AppName",AppName);
								in.putExtra("ButtonTextColor",ButtonTextColor);
								in.putExtra("TabColor",TabColor);
								in.putExtra("FontSize",FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight",FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight", ButtonFontWeight);
								in.putExtra("HeaderFontSize",HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",HeaderFontWeight);
								in.putExtra("TitleVisible",TitleVisible);
								in.putExtra("LogoVisible",LogoVisible);
								in.putExtra("Restaurant",Restaurant);
								in.putExtra("imgtxt",imgtxt);
								in.putExtra("Line1", Line1);
								in.putExtra("citysatarzip",citysatarzip);
								in.putExtra("Miles",Miles);	
								in.putExtra("openclose",openclose);
								in.putExtra("ThemeStyle", ThemeStyle);
								startActivity(in);	
							}

						}
						else
						{
							// Every failed send ends here; the comment stays in the box so the
							// user can press Post again.
							Toast.makeText(getApplicationContext(), "Posted UnSuccessfully", Toast.LENGTH_LONG).show();
							System.out.println("FAILED TO INSERT");
						}	
				}

			}

		});

	}

	// WAITER //

		@Override
		protected void onStop() {
			// Runs each time this activity leaves view. The thread starts only when no process of
			// the app is in the foreground, for example after Home is pressed, not when another
			// screen of this app covers this one.
			super.onStop();
			System.out.println("onStop");
			boolean foreground1 = isAppForground();

			System.out.println("foregroun"+foreground1);

			if(foreground1==false)
			{
				try{
					waiter.start();
				}
				catch (Exception e) {
					// a finished thread can't be restarted, so start a fresh one
					Waiter w=new Waiter((1000*60*30),this);
					w.start();
					// Storing the new thread lets onRestart interrupt the one that is actually
					// running.
					waiter=w;
				}
			}
		}
		@Override
		protected void onRestart() {
			// When the user returns and the app is in the foreground, the waiter is interrupted;
			// interrupting a thread that never started or has already ended does nothing.
			super.onRestart();

			System.out.println("onStop");
			boolean foreground1 = isAppForground();

			System.out.println("foregroun"+foreground1);

			if(foreground1==true)
			{
				waiter.interrupt();
			}
		}

		/**
		 * Scans the running processes for one with this app's uid and foreground importance, and
		 * returns false when none matches.
		 */
		private boolean isAppForground() 

		{

			ActivityManager mActivityManager = (ActivityManager) this

			.getSystemService(Context.ACTIVITY_SERVICE);

			List<RunningAppProcessInfo> l = mActivityManager

			.getRunningAppProcesses();

			Iterator<RunningAppProcessInfo> i = l.iterator();

			while (i.hasNext()) {

				RunningAppProcessInfo info = (RunningAppProcessInfo) i.next();

				// Matching by uid rather than process name means any process sharing the app's uid
				// counts.
				if (info.uid == getApplicationInfo().uid
						&& info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

					return true;

				}

			}

			return false;

		}

	//end WAITER

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) 
	{
		// Both branches end alike: a 40 by 40 picture shown in the camera image, its PNG bytes
		// Base64-encoded into encodedImage, and count set to 1. A cancelled result changes
		// nothing, so an earlier picture stays in place.
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == CAMERA_REQUEST 
				&& resultCode == RESULT_OK) 
		{
			
			// The photo's file is taken as the last row of the MediaStore external images table;
			// the query gives no sort order.
			final String[] imageColumns={MediaStore.Images.Media.DATA};
			
			final Cursor cursor= managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
											imageColumns, null, null, null);
			
			final int column_index_data=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			
			cursor.moveToLast();	

			String imagePath=cursor.getString(column_index_data);
			
			final File file=new File(imagePath);
			
			// Size in kilobytes for the log only, e.g. 204800 bytes gives 200.0.
			final double n=(file.length()/1024.0);
				System.out.println("Length:" + n);
			// What is shown and sent is the thumbnail Bitmap the camera app returns in the "data"
			// extra, not the file.
			final Bitmap photo = (Bitmap) intent.getExtras().get("data"); 
			
			decodeFile(file);
			
			// createScaledBitmap with filtering gives a smoothed 40 by 40 image whatever the
			// source shape, so a non-square photo is stretched.
			final Bitmap resized = Bitmap.createScaledBitmap(photo, 40, 40,true);
			Camera.setImageBitmap(resized);
			
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			
			// PNG is lossless, so the quality value 100 has no effect on the output.
			resized.compress(Bitmap.CompressFormat.PNG, 100, bos);
			
			bytes=bos.toByteArray();
			
			encodedImage=Base64.encodeToString(bytes, Base64.DEFAULT);
			
			count=1;
		}

		if(requestCode==RESULT_LOAD_IMAGE && resultCode==RESULT_OK)
		{
			// A null Uri skips the whole branch, leaving count and encodedImage as they were.
			final Uri _uri=intent.getData();
			if(_uri!=null)
			{
				final String[] filePathColumn={MediaStore.Images.Media.DATA};
				// Querying the DATA column of the picked Uri yields a file path, and the first row
				// is used.
				final Cursor cursor=getContentResolver().query(_uri, filePathColumn, null, null, null);
				cursor.moveToFirst();

				final String imageFilePath=cursor.getString(0);
				Log.v("imageFilePath", imageFilePath);

				final File file=new File(imageFilePath);

				// The file is first decoded downsampled by decodeFile, then scaled to exactly 40
				// by 40.
				Bitmap b=decodeFile(file);
				final Bitmap resized = Bitmap.createScaledBitmap(b, 40, 40,true);
				
				final double n=(file.length()/(1024.0));

				cursor.close();
				
				Camera.setImageBitmap(resized);

				final ByteArrayOutputStream bos=new ByteArrayOutputStream();
				resized.compress(Bitmap.CompressFormat.PNG, 100, bos);
				bytes=bos.toByteArray();

				encodedImage=Base64.encodeToString(bytes, Base64.DEFAULT);
				count=1;

			}
		}
	}



	/**
	 * Two-pass decode: the first pass reads only the image bounds, the second decodes with a
	 * sample size so a large image is never loaded at full size.
	 */
	private Bitmap decodeFile(File f){
		Bitmap b = null;
		//Decode image size
		BitmapFactory.Options o = new BitmapFactory.Options();
		// In bounds-only mode decodeStream fills outWidth and outHeight without allocating pixels.
		o.inJustDecodeBounds = true;

		FileInputStream fis;
		try {
			fis = new FileInputStream(f);
			BitmapFactory.decodeStream(fis, null, o);
			fis.close();


			// Example: 1000 by 800 halves to 500 by 400 (scale 2), 250 by 200 (scale 3), 125 by
			// 100 (scale 4), then stops because 62 is below 70, giving scale 4.
			final int IMAGE_MAX_SIZE = 70;
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			// halve the size while both sides stay at least IMAGE_MAX_SIZE
			while (width_tmp / 2 >= IMAGE_MAX_SIZE && height_tmp / 2 >= IMAGE_MAX_SIZE) {
				width_tmp /= 2;
				height_tmp /= 2;
				scale++;
			}

			//Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			// The decoder treats inSampleSize as a power of two, rounding down, so 4 gives a
			// quarter per side (1000 by 800 becomes 250 by 200) while 3 acts as 2.
			o2.inSampleSize = scale;
			// A fresh stream is needed because the first pass consumed the previous one.
			fis = new FileInputStream(f);
			b = BitmapFactory.decodeStream(fis, null, o2);
			fis.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		// b is null when the file cannot be opened or read before the second decode returns.
		return b;
	}

	/**
	 * Builds the menu shown for the camera image from R.menu.talk_post; its camera and gallery
	 * items are handled in onContextItemSelected.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) 
	{
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.talk_post, menu);
		menu.setHeaderTitle("Upload from ");
		menu.setHeaderIcon(R.drawable.ic_launcher);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) 
	{
		// Each choice starts an activity for result with its own request code, which
		// onActivityResult matches.
		switch (item.getItemId()) {
		case R.id.camera:
			Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE); 
			startActivityForResult(cameraIntent, CAMERA_REQUEST); 
			return true;
		case R.id.gallery:
			// Any image type may be picked; the result handler reads only the Uri from getData.
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
			intent.setType("image/*");
			intent.putExtra("return-data", true);
			startActivityForResult(intent, RESULT_LOAD_IMAGE);
			return true;

		default:
			// Items not listed fall back to the default handling.
			return super.onContextItemSelected(item);
		}
	}
	
}
