/*
 * Shows a company's gallery images in a grid. onCreate reads display settings from the launching
 * intent and then replaces most of them with values stored in the "PageStyles" and "Homesettings"
 * preferences. It applies the background, title bar and fonts, and then starts ProgressTask.
 * ProgressTask shows a blocking dialog while getImages posts an XML request and appends one
 * FilePath map per returned entry to images. When loading finishes it either shows a toast, if
 * Count was set to 1, or hands images and CompanyId to CustomImageGridAdapter. onStop starts the
 * Waiter when the app process leaves the foreground, and onRestart interrupts it once the app is
 * back in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ImageActivity extends Activity {
	/**
	 * Used both as the child tag read from each response entry and as the map key under which the
	 * normalized URL is stored.
	 */
	static final String KEY_IMAGE_URL = "FilePath";
	// ALL XML node names
	//====================Image===================//
	CustomImageGridAdapter adapter;
	ProgressDialog dialog;
	Typeface typeface1;
	Typeface typeface3;
	String fontpath1,fontpath3;
	String logo,emp_user_id,emp_email_id,emp_name,emp_addr_id;
	String LogoVisible, TitleVisible, AboutContent, firstName, lastName,
	 emailid,cname,userId,useraddid,AppId,CompanyId,CompanyAddress;
	/**
	 * Set to 1 by getImages or getFilePaths when a SelectUploadDetailList node has no children,
	 * and never reset; onPostExecute then shows the empty-gallery toast instead of the grid.
	 */
	int Count=0;
	/**
	 * Started from onStop when the app leaves the foreground and interrupted from onRestart when
	 * it returns; onStop may replace this instance with a new one.
	 */
	Waiter waiter = new Waiter(1800000,this);
	// KEYS
	static final String KEY_APPNAME = "AppName";
	static final String KEY_APPID = "AppId";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_DLINE1 = "Line1";
	static final String KEY_DLINE2 = "Line2";
	static final String KEY_DCITY = "City";
	static final String KEY_DZIP = "Zip";
	static final String KEY_DSTATE = "State";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	
	//User
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERID = "UserId";
	static final String KEY_USERADDRID = "AddressId";
	// XML node keys in Pagelist
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGECONTENT = "PageContent";
	//XML node keys in Dlist
	static final String KEY_ID = "Id";
	static final String KEY_DCOMPANYNAME = "CompanyName";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	static final String KEY_ZIP = "Zip";
	static final String KEY_PAGEICON = "PageIcon";
	static final String KEY_VIDEOPATH = "FilePath";
	static final String KEY_VIDEOTITLE = "AttachmentName";
	static final String KEY_VIDEODERSCRIPTION = "Description";
	String FontSize, FontStyle, FontWeight, ForeColor,ButtonFontStyle,
	ButtonFontSize,ButtonTextColor,ButtonFontWeight,HeaderFontStyle,HeaderFontSize,
	HeaderTextColor,HeaderFontWeight,bgColor,AppName,TabColor;
	TextView CompanyName;
	Animation logoAnimation;
	/**
	 * Filled on the background thread by getImages and read only in onPostExecute, which AsyncTask
	 * runs after doInBackground has returned, so the adapter receives the complete list.
	 */
	ArrayList<HashMap<String, String>> images = new ArrayList<HashMap<String, String>>();
	
	private GridView gridView;
	View root, bgColrview;
	/**
	 * Indexed by grid position through downloadBitmap, which inserts at that index rather than
	 * replacing.
	 */
	public ArrayList<Bitmap> imgbmp = new ArrayList<Bitmap>();
	int theme;
	String PageContent, PageName, PageIcon,SurveysContent,ProvidersContent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_activity);
		logoAnimation = AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		bgColrview = (View)findViewById (R.id.randomViewInMainLayout);
		CompanyName=(TextView)findViewById(R.id.Header);
		Intent in=getIntent();
		// Several of these extras are overwritten below from preferences: bgColor, FontStyle,
		// ForeColor, TabColor, ButtonTextColor, ButtonFontStyle, HeaderTextColor, HeaderFontStyle,
		// AppName, AppId and CompanyId. For those, the intent value only matters until they are
		// reassigned.
		PageName=in.getStringExtra("PageName");
	     cname=in.getStringExtra("CompanyName");
		userId=in.getStringExtra("UserId");
		System.out.println("USER ID "+ userId);
		firstName=in.getStringExtra("FirstName");
		lastName=in.getStringExtra("LastName");
		emailid=in.getStringExtra("UserEmail");
		useraddid=in.getStringExtra("AddressId");
		//====Employees==========//
		emp_user_id=in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id=in.getStringExtra("EMPLOYEEMAILID");
		emp_name=in.getStringExtra("EMPLOYEENAME");
		emp_addr_id=in.getStringExtra("EMPLOYEEADDRID");	
		CompanyId=in.getStringExtra("KEY_COMPANYID");
		logo=in.getStringExtra("Logo");
		AppId=in.getStringExtra("AppId");
		bgColor=in.getStringExtra("bgColor");
		ForeColor=in.getStringExtra("ForeColour");
		HeaderTextColor=in.getStringExtra("HeaderTextColor");
		bgColrview = (View)findViewById (R.id.randomViewInMainLayout);
		AppName=in.getStringExtra("AppName");
		FontSize=in.getStringExtra("FontSize");
		FontStyle=in.getStringExtra("FontStyle");
		FontWeight=in.getStringExtra("FontWeight");
		ButtonFontSize=in.getStringExtra("ButtonFontSize");
		ButtonFontStyle=in.getStringExtra("ButtonFontStyle");
		ButtonFontWeight=in.getStringExtra("ButtonFontWeight");
		HeaderFontSize=in.getStringExtra("HeaderFontSize");
		HeaderFontStyle=in.getStringExtra("HeaderFontStyle");
		HeaderFontWeight=in.getStringExtra("HeaderFontWeight");
		ButtonTextColor=in.getStringExtra("ButtonTextColor");
		TabColor=in.getStringExtra("TabColor");
		root = bgColrview.getRootView();
		GlobalClass.getInstance();
		// Uses AppName as received in the intent, before Homesettings replaces it, while the
		// empty-gallery toast later uses the stored name, so the two texts can differ.
		CompanyName.setText(AppName+" Photos");
		SharedPreferences PageStyles=getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
		// Each getString falls back to the empty string, which is what every check below treats as
		// "not set".
		bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
		String BgImage = PageStyles.getString("PageStylesBackgroundImageUrl", "");
		FontStyle = PageStyles.getString("PageStylesBodyFont", "");
		ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		TabColor = PageStyles.getString("PageStylesButtonColor", "");
		PageStyles.getString("PageStylesButtonHighlightColor", "");
		PageStyles.getString("PageStylesButtonOpacity", "");
		PageStyles.getString("PageStylesButtonShadowColor", "");
		ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");
		String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");
		HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
		String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");
		HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");
		SharedPreferences Homesettings =getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		AppName=Homesettings.getString("AppName", "");
		
	
		AppId = Homesettings.getString("AppId", "");
		CompanyId= Homesettings.getString("CompanyId", "");
		// permitAll lets this UI thread perform network access, which the synchronous
		// background-image fetch below needs whenever an image URL is stored.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		if(!BgImage.equalsIgnoreCase(""))
		{
			try {
				// The image is downloaded on the UI thread before the activity is drawn. A
				// malformed URL or read error is swallowed and leaves the root's existing
				// background, without falling back to bgColor.
				InputStream is = (InputStream) new URL(BgImage).openStream();
				try {
				Drawable d = Drawable.createFromStream(is, "src");
				root.setBackground(d);
				} finally {
					is.close();
				}
				}
				catch (MalformedURLException e) {
				} catch (IOException e) {
				}
		}
		else
		{
		// With no background image, a stored bgColor is used and white is the fallback.
		if(!bgColor.equalsIgnoreCase(""))
		{
			// Color.parseColor accepts forms such as "#RRGGBB" or a named color; a stored value it
			// cannot parse throws IllegalArgumentException out of onCreate.
			root.setBackgroundColor(Color.parseColor(bgColor));
		}
		else
		{
			root.setBackgroundColor(Color.WHITE);
		}
		}
		RelativeLayout title=(RelativeLayout)findViewById(R.id.title);
		ImageView backbtn=(ImageView)findViewById(R.id.tbackbtn);
	
		// Only the text "true", compared ignoring case, shows the title. Any other non-empty
		// value, and an empty one, hide it and tint the bar with bgColor when bgColor is set.
		if(!ShowTitle.equalsIgnoreCase(""))
		{
			if(ShowTitle.equalsIgnoreCase("true"))
			{
			CompanyName.setVisibility(View.VISIBLE);
			if(!TitleBarColor.equalsIgnoreCase(""))
			{
				// Both gradient stops are the same color, so the bar gets a solid fill.
				GradientDrawable cd = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM,
						new int[] {
								Color.parseColor(TitleBarColor),
								Color.parseColor(TitleBarColor) });

				title
						.setBackgroundDrawable(cd);
			}
			if(!HeaderFontStyle.equalsIgnoreCase(""))
			{
				String fontpath = null;
					// Maps a font name, compared ignoring case, to a bundled asset path; for
					// example "verdana" yields "fonts/verdana regular.ttf".
					if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
						
						fontpath = "fonts/arial.ttf";}
					else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
						fontpath = "fonts/courier new.ttf";}
					else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
						fontpath = "fonts/georgia regular.ttf";}
					else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
						fontpath = "fonts/times new roman regular.ttf";}
					else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
						fontpath = "fonts/Trebuchet MS.ttf";}
					else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
						fontpath = "fonts/verdana regular.ttf";}
					// unknown font names keep the default typeface
					if (fontpath != null) {
						Typeface typeface = Typeface.createFromAsset(getAssets(),fontpath);
						CompanyName.setTypeface(typeface);
					}
			}
			
			if(!HeaderTextColor.equalsIgnoreCase(""))
			{
				CompanyName.setTextColor(Color.parseColor(HeaderTextColor));
			}
			}
			else
			{
				// With the title hidden, the bar is filled with bgColor whenever bgColor
				// is non-empty.
				CompanyName.setVisibility(View.GONE);
				if(!bgColor.equalsIgnoreCase(""))
				{
					GradientDrawable cd = new GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] {
									Color.parseColor(bgColor),
									Color.parseColor(bgColor) });

					title
							.setBackgroundDrawable(cd);
				}
			}
		}
		else
		{
			// No stored ShowTitle value is handled the same way as a value other than "true".
			CompanyName.setVisibility(View.GONE);
			if(!bgColor.equalsIgnoreCase(""))
			{
				GradientDrawable cd = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM,
						new int[] {
								Color.parseColor(bgColor),
								Color.parseColor(bgColor) });

				title
						.setBackgroundDrawable(cd);
			}
			
		}
		
		
		// Uses the same name-to-asset mapping as the header and keeps the result in typeface3. For
		// an unlisted name fontpath3 stays null, so no typeface is created.
		if(!ButtonFontStyle.equalsIgnoreCase(""))
		{
			if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
				
				fontpath3 = "fonts/arial.ttf";}
			else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath3 = "fonts/courier new.ttf";}
			else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath3 = "fonts/georgia regular.ttf";}
			else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath3 = "fonts/times new roman regular.ttf";}
			else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath3 = "fonts/Trebuchet MS.ttf";}
			else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath3 = "fonts/verdana regular.ttf";}
			if (fontpath3 != null) {
				typeface3 = Typeface.createFromAsset(getAssets(),fontpath3);
			}
		}
		backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ImageView view= (ImageView)findViewById(R.id.dlogo);
		
		// Not cancelable, so the user cannot dismiss it while loading; ProgressTask shows it
		// before the request and dismisses it afterwards.
		dialog = new ProgressDialog(this);
		dialog.setMessage("Loading Images..");
		dialog.setCancelable(false);
		
		// Started last, because onPreExecute shows the dialog immediately and onPostExecute needs
		// the views looked up above.
		new ProgressTask().execute();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		// Leaving this activity alone does not start the waiter; it starts only when no process of
		// this app is in the foreground.
		boolean foregroun=isAppForground();
		System.out.println("foregroun"+foregroun);
		
		
		if(!foregroun){
		// If start throws, a fresh Waiter with the same arguments is started and stored in the
		// field, so onRestart interrupts the instance that is actually running.
		try{
			    waiter.start();
		   }
		 catch(Exception e){
			 
		     Waiter waiter1 = new Waiter(1800000,ImageActivity.this ); 
		     waiter1.start();
		     waiter = waiter1;
		        }
		}
	
	
		
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foregroun=isAppForground();
		System.out.println("foregroun"+foregroun);
		
		// Interrupts only when the app is in the foreground again; otherwise the waiter keeps
		// running.
		if(foregroun){
		waiter.interrupt();
	
			
		}	
	}
	
	/**
	 * Returns true as soon as any running process with this app's uid reports
	 * IMPORTANCE_FOREGROUND, and false when none does.
	 */
	private boolean isAppForground(){
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while(i.hasNext()){
			ActivityManager.RunningAppProcessInfo info = i.next();
			if(info.uid == getApplicationInfo().uid &&
					info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Sends the same request as getImages for the given id but collects the entries into a new
	 * list that it returns, leaving images untouched; it still sets Count. On a different status
	 * line or a network error the returned list is empty.
	 */
	public ArrayList<HashMap<String, String>> getFilePaths(String cid) {
		ArrayList<HashMap<String, String>> filePaths = new ArrayList<HashMap<String, String>>();
		// htmlEncode escapes characters such as < and & so the id cannot break the XML; a null id
		// is sent as the text "null" through String.valueOf.
		String myxml1 = "<GetUploadRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel'"
				+ " xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyParentId>"
				+ TextUtils.htmlEncode(String.valueOf(cid))
				+ "</CompanyParentId>"
				+ "<GetAction>GetMobileAppImageFilesByCompanyId</GetAction></GetUploadRequest>";
		XMLParser parser1 = new XMLParser();

		HttpClient httpClient1 = new DefaultHttpClient();
		HttpPost httpPost1 = new HttpPost(
				"https://www.upload-service.example/Services/UploadService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
		Log.i("WCFS", httpPost1.toString());
		StringEntity se1 = null;
		try {
			se1 = new StringEntity(myxml1, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		se1.setContentType("text/xml");
		httpPost1.setHeader("Content-Type",
				"application/xml;charset=UTF-8");
		httpPost1.setEntity(se1);
		try {
			HttpResponse response1 = httpClient1.execute(httpPost1);
			Log.i("WCFS", response1.getStatusLine().toString());

			// Compares the whole status line text, so only a response reading exactly "HTTP/1.1
			// 200 OK" is parsed; any other line leaves the result empty.
			if (response1.getStatusLine().toString()
					.equals("HTTP/1.1 200 OK")) {
				String xml1 = EntityUtils.toString(response1.getEntity());

				Document doc1 = parser1.getDomElement(xml1);
				// get document root element
				Element e1 = doc1.getDocumentElement();
				NodeList nl1 = e1
						.getElementsByTagName("SelectUploadDetailList");
				System.out.println(nl1.getLength());
				for (int i = 0; i < nl1.getLength(); i++) {
					
					// Every child node is cast to Element, so each child of a list is expected to
					// be an entry element.
					NodeList idList = nl1.item(i)
								.getChildNodes();
					System.out.println(idList.getLength());
					if(idList.getLength()==0)
					{
						Count=1;
						
					}
					else
					{
					for (int j = 0; j < idList.getLength(); j++) {

						HashMap<String, String> map = new HashMap<String, String>();
						Element e11 = (Element) idList
								.item(j);
						
						
						String imgcode = parser1
								.getValue(e11, KEY_IMAGE_URL).toString();
						imgcode = imgcode.replaceAll(" ", "%20");
						imgcode = imgcode.replaceAll("^http:", "https:");

						System.out.println("URLS " + imgcode);
						
						
						map.put( KEY_IMAGE_URL, imgcode);

						// adding HashList to ArrayList
						filePaths.add(map);

					}
					}
				}
				return filePaths;
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return filePaths;
	}


	/**
	 * Class to perform the loading action asynchronously in the background
	 * thread. Once finished load the grid view.
	 */

	class ProgressTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the UI thread, so the dialog appears before any network work
			// starts.
			dialog.show();  
		}
		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the UI thread; getImages only fills fields and touches no views.
			getImages();

			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result); 
			dialog.dismiss();
// Example: if one SelectUploadDetailList has three entries and another is empty, images holds
// three maps but Count is 1, so the toast appears and no grid is built. If the request fails,
// Count stays 0 and the grid is set up with an empty list.
if(Count==1)
{
	Toast toast = Toast.makeText(getBaseContext(), AppName+" doesn't have any Gallery Images", Toast.LENGTH_LONG);
     toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
     	toast.show();
}
else
{
				gridView = (GridView) findViewById(R.id.gridView);

				// Receives the same images list instance that getImages filled, not a copy made
				// here.
				adapter = new CustomImageGridAdapter(ImageActivity.this,
						images,CompanyId);

				
				

				gridView.setAdapter(adapter);
			}
		}
	}

	/**
	 * Appends to the images field and sets Count instead of returning a list; it is called from
	 * doInBackground, and onPostExecute reads both fields afterwards.
	 */
	private void getImages() {
		System.out.println("getImages");
		String myxml1 = "<GetUploadRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel'"
				+ " xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyParentId>"
				+ TextUtils.htmlEncode(String.valueOf(CompanyId))
				+ "</CompanyParentId>"
				+ "<GetAction>GetMobileAppImageFilesByCompanyId</GetAction></GetUploadRequest>";
		XMLParser parser1 = new XMLParser();

		HttpClient httpClient1 = new DefaultHttpClient();
		HttpPost httpPost1 = new HttpPost(
				"https://www.upload-service.example/Services/UploadService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
		Log.i("WCFS", httpPost1.toString());
		StringEntity se1 = null;
		try {
			se1 = new StringEntity(myxml1, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		se1.setContentType("text/xml");
		httpPost1.setHeader("Content-Type",
				"application/xml;charset=UTF-8");
		httpPost1.setEntity(se1);
		try {
			HttpResponse response1 = httpClient1.execute(httpPost1);
			Log.i("WCFS", response1.getStatusLine().toString());

			if (response1.getStatusLine().toString()
					.equals("HTTP/1.1 200 OK")) {
				String xml1 = EntityUtils.toString(response1.getEntity());

				Document doc1 = parser1.getDomElement(xml1);
				// get document root element
				Element e1 = doc1.getDocumentElement();
				// Every SelectUploadDetailList element under the root is processed, and entries
				// from several lists are appended in document order.
				NodeList nl1 = e1
						.getElementsByTagName("SelectUploadDetailList");
				System.out.println(nl1.getLength());
				for (int i = 0; i < nl1.getLength(); i++) {
					
					NodeList idList = nl1.item(i)
								.getChildNodes();
					System.out.println(idList.getLength());
					if(idList.getLength()==0)
					{
						Count=1;
						
					}
					else
					{
					for (int j = 0; j < idList.getLength(); j++) {

						HashMap<String, String> map = new HashMap<String, String>();
						Element e11 = (Element) idList
								.item(j);
						
						
						String imgcode = parser1
								.getValue(e11, KEY_IMAGE_URL).toString();
						imgcode = imgcode.replaceAll(" ", "%20");
						imgcode = imgcode.replaceAll("^http:", "https:");

						System.out.println("URLS " + imgcode);
						
						
						map.put( KEY_IMAGE_URL, imgcode);

						// adding HashList to ArrayList
						images.add(map);

					}
					}
				}

			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	// Downloads a Bitmap from the given URL and returns it
	private Bitmap downloadBitmap(String url,int position) {
		// Returns null without recording anything when the status is not 200. Otherwise the
		// decoded bitmap is inserted into imgbmp at position; it is null if decoding or the
		// request failed.
		System.out.println("inside download");
		Bitmap image = null;
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet getRequest = new HttpGet(url);

		try {
			HttpResponse response = httpClient.execute(getRequest);

			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				Log.w("ImageDownloader", "Error " + statusCode
						+ " while retrieving bitmap from " + url);
				return null;
			}

			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream inputStream = null;

				try {
					// getting contents from the stream
					inputStream = entity.getContent();

					// decoding stream data back into image Bitmap that android
					// understands
					image = BitmapFactory.decodeStream(inputStream);

				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					// Releases the connection after the stream is closed, and runs even if
					// decoding threw.
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// Aborting frees the connection on failure; execution then falls through and records a
			// null bitmap at position.
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while"
					+ " retrieving bitmap from " + url + e.toString());
		}
		// ArrayList.add(index, element) shifts later entries and throws IndexOutOfBoundsException
		// when position exceeds the current size. Positions must therefore arrive in order: on an
		// empty list position 0 works, but position 1 throws.
		imgbmp.add(position, image);
		return image;
	}

}
