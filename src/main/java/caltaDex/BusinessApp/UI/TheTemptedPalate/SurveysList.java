/*
 * Shows the surveys of one app as a list and opens a tapped survey. onCreate reads styling and
 * identity values from the launching intent and then from the PageStyles and Homesettings
 * preferences, paints the title bar and background, and starts ProgressTask. With a network,
 * ProgressTask posts an XML request, turns each returned element into a map in Surveylist and
 * caches the list in the Surveyslist preferences. Offline, or when the request throws, it rebuilds
 * the list from that cache. onPostExecute binds the list and opens SurveyQuestions for a tapped
 * row, while onStop and onRestart start or interrupt the Waiter.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.util.InetAddressUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SurveysList extends ListActivity{
	/**
	 * Passed to the list adapter as its theme argument; nothing in this class assigns it, so the
	 * adapter always receives the int default 0.
	 */
	int theme;
	LinearLayout progressLayout;
	private ProgressDialog dialog;
	//XML node keys
	static final String KEY_APPNAME = "AppName";
	static final String KEY_SURVEYID = "Id";
	static final String KEY_SURVEY_TITLE = "Title";
	static final String KEY_SURVEY_TYPE = "SurveyType";
	static final String KEY_SURVEYEXPIREDATE="ExpirationDate";
	static final String KEY_DESCRIPTION="Description";


	//Customer
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_USERID="UserId";
	static final String KEY_FIRSTNAME="FirstName";
	static final String KEY_LASTNAME="LastName";
	static final String KEY_EMAIL ="UserEmail";


	//App
	static final String KEY_PAGENAME="PageName";
	static final String KEY_BGCOLOR="bgColor";
	static final String KEY_FORECOLOR="ForeColour";
	static final String KEY_HEADERTEXTCOLR="HeaderTextColor";
	static final String KEY_APPID="AppId";
	static final String KEY_ROLENAME="RoleName";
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


	//User
	static final String KEY_USERADDRID="AddressId";	


	Typeface typeface1;
	Typeface typeface2;

	Typeface typeface3;
	ImageView Logo;
	/**
	 * Filled by ProgressTask.doInBackground and read afterwards by onPostExecute and the row click
	 * handler. AsyncTask runs onPostExecute only after doInBackground returns, so the UI thread
	 * never reads a list that is still being filled.
	 */
	ArrayList<HashMap<String, String>> Surveylist = new ArrayList<HashMap<String, String>>();
	ImageView backBtn;
	ListViewCustomAdapterListSurveyslist adapter;
	String TitleVisible, LogoVisible, bgColor, FontStyle, HeaderFontStyle, ButtonFontStyle, TabColor, ButtonTextColor,
	FontSize, FontWeight, ButtonFontSize, ButtonFontWeight, HeaderFontSize, HeaderFontWeight,CompanyId;
	String fontpath1, fontpath2, fontpath3,AppName, AppId, searchString, ForeColor, HeaderTextColor;
	ListView lv;
	/**
	 * len holds the child-node count of the last parsed list element, or the cached value when
	 * offline; onPostExecute treats 0 as "no surveys". intIndex is not read in this class.
	 */
	int len,intIndex;
	String mimeType = "text/html";
	String encoding = "UTF-8";
	String ipaddress;

	/**
	 * 30*60000 is 1,800,000, the same value onStop uses (30*60*1000) when it has to build a fresh
	 * Waiter.
	 */
	Waiter waiter = new Waiter(30*60000,SurveysList.this);

	//Will get called when activity is created first time
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay above
		// the next line.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.survey_list);

		//Logo scaling animation, loaded but not applied
		AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);


		// Read once here and forwarded to SurveyQuestions as KEY_IPADDRESS on each row tap; it is
		// an empty string when no interface yields a non-loopback IPv4 address.
		ipaddress = getLocalIpv4Address();
		System.out.println("ipaddress"+ipaddress);
		//Get intent extrs here
		Intent in = getIntent();


		String UserId=in.getStringExtra(KEY_USERID);

		String customerFirstName=in.getStringExtra(KEY_FIRSTNAME);

		String customerLastName=in.getStringExtra(KEY_LASTNAME);

		String customerEmail=in.getStringExtra(KEY_EMAIL);

		String  emp_user_id=in.getStringExtra("EMPLOYEEUSERID");

		String  emp_name=in.getStringExtra("EMPLOYEENAME");

		String  emp_email_id=in.getStringExtra("EMPLOYEEMAILID");

		String company=in.getStringExtra(KEY_COMPANYNAME);

		String useraddid = in.getStringExtra(KEY_USERADDRID);	

		String logo=in.getStringExtra(KEY_COMPANYLOGO);

		String companyname=in.getStringExtra(KEY_COMPANYNAME);

		// Read with the literal key "KEY_COMPANYID", not KEY_COMPANYNAME; the value is replaced a
		// few lines below by the Homesettings preference.
		CompanyId=in.getStringExtra("KEY_COMPANYID");
		String rolename=in.getStringExtra(KEY_ROLENAME);


		String pagecontent=in.getStringExtra("PAGECONTENT");
		String pagename=in.getStringExtra(KEY_PAGENAME);

		AppId=in.getStringExtra(KEY_APPID);

		bgColor=in.getStringExtra("bgColor");
		ForeColor=in.getStringExtra("ForeColour");

		HeaderTextColor =in.getStringExtra("HeaderTextColor");

		AppName =in.getStringExtra("AppName");


		ButtonTextColor=in.getStringExtra(KEY_BUTTONTEXTCOLOR);
		TabColor=in.getStringExtra(KEY_TABCOLOR);
		FontSize = in.getStringExtra(KEY_FONTSIZE);
		FontStyle= in.getStringExtra(KEY_FONTSTYLE);
		FontWeight=in.getStringExtra(KEY_FONTWEIGHT);

		ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
		ButtonFontStyle= in.getStringExtra(KEY_BUTTONFONTSTYLE);
		ButtonFontWeight= in.getStringExtra(KEY_BUTTONFONTWEIGHT);

		HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
		HeaderFontStyle= in.getStringExtra(KEY_HEADERFONTSTYLE);
		HeaderFontWeight= in.getStringExtra(KEY_HEADERFONTWEIGHT);

		// Set Page Styles
						GlobalClass sv  = GlobalClass.getInstance();
						// These preference reads overwrite bgColor, FontStyle, ForeColor,
						// TabColor, ButtonTextColor, ButtonFontStyle, HeaderTextColor and
						// HeaderFontStyle, so the intent values for these fields are discarded. A
						// missing preference becomes "", which the checks below treat as "not
						// set".
						final SharedPreferences sSettings = getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
						bgColor = sSettings.getString("PageStylesBackgroundColor", "");
						String BgImage = sSettings.getString("PageStylesBackgroundImageUrl", "");
						FontStyle = sSettings.getString("PageStylesBodyFont", "");
						ForeColor = sSettings.getString("PageStylesBodyTextColor", "");
						TabColor = sSettings.getString("PageStylesButtonColor", "");
						String ButtonHighlightColor = sSettings.getString("PageStylesButtonHighlightColor", "");
						String ButtonOpacity = sSettings.getString("PageStylesButtonOpacity", "");
						String ButtonShadowColor = sSettings.getString("PageStylesButtonShadowColor", "");
						ButtonTextColor = sSettings.getString("PageStylesButtonTextColor", "");
						ButtonFontStyle = sSettings.getString("PageStylesButtonTextFont", "");
						// Show Title
						String ShowTitle = sSettings.getString("PageStylesShowTitle", "");	
						HeaderTextColor = sSettings.getString("PageStylesTextColor", "");					
						String TitleBarColor = sSettings.getString("PageStylesTitleBarColor", "");
						HeaderFontStyle = sSettings.getString("PageStylesTitleBarFont", "");


						final SharedPreferences desc = getSharedPreferences("Homesettings",Context.MODE_PRIVATE);
						// AppName, AppId and CompanyId also come from preferences in the end;
						// AppId here is the value inserted into the survey request in
						// ProgressTask.
						AppName = desc.getString("AppName", "");
						AppId = desc.getString("AppId", "");
						CompanyId = desc.getString("CompanyId", "");



		TextView Header = (TextView) findViewById(R.id.Header);
		// With AppName "Cafe" the header reads "Cafe Surveys"; an empty AppName gives " Surveys".
		Header.setText(AppName+" Surveys");

		View bgColrview = findViewById(R.id.randomViewInMainLayout);
		// The background colour or image is applied to the root of this view's hierarchy, so it
		// covers the whole window content and not only this view.
		View rootView = bgColrview.getRootView();

		RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
		// The header is shown only when ShowTitle is "true" in any case. An empty or other value
		// hides it and, when a background colour is set, paints the title bar with
		// bgColor.
		if(!ShowTitle.equalsIgnoreCase("")){
			if(ShowTitle.equalsIgnoreCase("true")){
				Header.setVisibility(View.VISIBLE);
				if(!TitleBarColor.equalsIgnoreCase("")){
					// Both gradient stops use the same colour, so the drawable is a solid fill of
					// TitleBarColor.
					GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						Color.parseColor(TitleBarColor),Color.parseColor(TitleBarColor)});
					title.setBackgroundDrawable(cd);
				}

				if(!HeaderFontStyle.equalsIgnoreCase("")){
					// Only six font names map to files under assets/fonts; any other name leaves
					// fontpath null and the header keeps its default typeface.
					String fontpath = null;
					if(HeaderFontStyle.equalsIgnoreCase("Arial")){
						fontpath ="fonts/arial.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Courier New")){
						fontpath ="fonts/courier new.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Georgia")){
						fontpath ="fonts/georgia regular.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman")){
						fontpath ="fonts/times new roman regular.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")){
						fontpath ="fonts/Trebuchet MS.ttf";
					}
					else if(HeaderFontStyle.equalsIgnoreCase("Verdana")){
						fontpath ="fonts/verdana regular.ttf";

					}
					if(fontpath != null){
						Typeface typeface = Typeface.createFromAsset(getAssets(),fontpath);
						Header.setTypeface(typeface);
					}
				}
				if(!HeaderTextColor.equalsIgnoreCase("")){
					Header.setTextColor(Color.parseColor(HeaderTextColor));
				}
			}else{
				Header.setVisibility(View.GONE);
				if(!bgColor.equalsIgnoreCase("")){
					// The hidden-title branch paints the title bar with the page background colour
					// instead of TitleBarColor, so the bar blends into the page.
					GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						Color.parseColor(bgColor),Color.parseColor(bgColor)});
					title.setBackgroundDrawable(cd);
				}
			}
		}else{
			Header.setVisibility(View.GONE);
			if(!bgColor.equalsIgnoreCase("")){
				GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
					Color.parseColor(bgColor),Color.parseColor(bgColor)});
				title.setBackgroundDrawable(cd);
			}
		}



		// if Background image URL exists or not
		if(!BgImage.equalsIgnoreCase("")){
			URL newurl;
			try {
				newurl = new URL(BgImage);
				// openStream below does network I/O on the UI thread, which StrictMode would
				// otherwise reject; this call lifts that check for the thread for the rest of its
				// life.
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				InputStream is = newurl.openStream();
				try {
					// Any failure to parse the URL, read the stream or decode the image is caught
					// and ignored, so the root view then keeps the background it already had.
					Drawable d = Drawable.createFromStream(is, "src");
					rootView.setBackground(d);
				} finally {
					is.close();
				}
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			} catch (RuntimeException e) {
			}
		}
		else{
			if(!bgColor.equalsIgnoreCase("")){
				rootView.setBackgroundColor(Color.parseColor(bgColor));
			}
			else{
				// 0xFFFFFFFF is opaque white, used when neither a background image nor a
				// background colour is configured.
				rootView.setBackgroundColor(0xFFFFFFFF);
			}
		}

		int sdkVersion = Build.VERSION.SDK_INT;
		try {
			backBtn  = (ImageView) findViewById(R.id.tbackbtn);
			// Same font-name-to-asset mapping as for the header; the result is stored in typeface3
			// only when a name matches.
			if(!ButtonFontStyle.equalsIgnoreCase("")){
				if(ButtonFontStyle.equalsIgnoreCase("Arial")){
					fontpath3 ="fonts/arial.ttf";
				}
				else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){
					fontpath3 ="fonts/courier new.ttf";
				}
				else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
					fontpath3 ="fonts/georgia regular.ttf";
				}
				else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){
					fontpath3 ="fonts/times new roman regular.ttf";
				}
				else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){
					fontpath3 ="fonts/Trebuchet MS.ttf";
				}
				else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){
					fontpath3 ="fonts/verdana regular.ttf";
				}
				if(fontpath3 != null){
					typeface3 = Typeface.createFromAsset(getAssets(),fontpath3);
				}
			}

			backBtn.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					// The back image simply closes this activity, returning to whichever activity
					// started it.
					finish();

				}
			});


			Logo = (ImageView) findViewById(R.id.sllogo);


			// Getting List View
			lv = getListView(); 

			// A transparent cache colour hint and background let the root view's colour or image
			// show through the list rows while scrolling.
			getListView().setCacheColorHint(Color.TRANSPARENT);
			lv.setBackgroundColor(Color.TRANSPARENT);
			// The dialog is shown in onPreExecute and dismissed in onPostExecute, so it must be
			// created before execute() starts the task. Being cancelable, it can be dismissed
			// early without stopping the task.
			dialog = new ProgressDialog(this);
			dialog.setMessage("Loading Surveys...");
			dialog.setCancelable(true);
			//Background task to load the surveys
			new ProgressTask().execute();


		}  catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	@Override
	protected void onStop() {
		// When the activity stops while no process of this app is in the foreground, the Waiter is
		// started with a 30-minute value.
		super.onStop();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if (!foreground){
			try{
				// If start throws, a new Waiter with the same 1,800,000 value replaces the old one
				// and is started instead.
				waiter.start();
			}catch(Exception e){
				waiter = new Waiter(30*60*1000,SurveysList.this);
				waiter.start();
			}
		}
	}

	@Override
	protected void onRestart() {
		// Returning to this activity while the app is in the foreground interrupts the Waiter
		// started in onStop.
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun"+foreground);
		if (foreground){
			waiter.interrupt();
		}

	}
	/**
	 * Scans the running processes for one with this application's uid and IMPORTANCE_FOREGROUND.
	 * It returns true on the first match, and false when none matches or the list is empty.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) i
					.next();

			if (info.uid == this.getApplicationInfo().uid
					&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
	private String getLocalIpv4Address() {
		try {
			List<NetworkInterface>  nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
			if (nilist.size() > 0) {
				for (NetworkInterface ni: nilist) {
					List<InetAddress>  ialist = Collections.list(ni.getInetAddresses());
					if (ialist.size()>0) {
						for (InetAddress address: ialist){
							if (!address.isLoopbackAddress()){
								String ipv4 = address.getHostAddress();
								if ( InetAddressUtils.isIPv4Address(ipv4) ) {
									return ipv4;
								}
							}
						}
					}
				}
			}
		} catch (SocketException ex) {
		}
		return "";
	}


	/**
	 * Field initialisers run when the task is constructed in onCreate, so these values are copied
	 * from the launching intent once. The click handler in onPostExecute reads them later.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		Intent in = getIntent(); 

		String CompanyId=in.getStringExtra("KEY_COMPANYID");
		String CompanyName = in.getStringExtra("CompanyName");
		final String userId=in.getStringExtra("UserId");
		final String firstName=in.getStringExtra("FirstName");
		final String lastName=in.getStringExtra("LastName");
		final String emailid=in.getStringExtra("UserEmail");
		final String emp_user_id=in.getStringExtra("EMPLOYEEUSERID");
		final String emp_name=in.getStringExtra("EMPLOYEENAME");
		final String emp_email_id= in.getStringExtra("EMPLOYEEMAILID");
		final String useraddid = in.getStringExtra(KEY_USERADDRID);	
		final String logo=in.getStringExtra(KEY_COMPANYLOGO);
		final String PageName = in.getStringExtra(KEY_PAGENAME);
		final String rolename = in.getStringExtra("RoleName");
		String surveyname;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();
		}
		@Override
		protected Void doInBackground(Void... params) {
			try {
				// isInternetOn decides between fetching from the service and rebuilding Surveylist
				// from the Surveyslist preferences.
				if(isInternetOn()){
					XMLParser parser = new XMLParser();
					String xml = null;
					// The body carries only AppId and the action name inside a GetSurveyRequest
					// element. AppId is concatenated as-is, so it is not XML-escaped.
					String xmlRequest = "<GetSurveyRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
							"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
									"<AppId>"+AppId+"</AppId>" +
											"<GetAction>GetSurveyForAppsbyAppId</GetAction>" +
											"</GetSurveyRequest>";
					
					String URL ="https://surveys.example/Services/SurveyService.svc/json/GetXml?APIKEY=YOUR_API_KEY";

					HttpResponse httpResponse;
					HttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(URL);
					Log.i("WCFS", httpPost.getMethod());

					// The entity is encoded as UTF-8, and the explicit Content-Type header
					// declares application/xml with the same charset.
					StringEntity entity = new StringEntity(xmlRequest, "UTF-8");

					entity.setContentType("text/xml");
					// Set HTTP parameters
					httpPost.setHeader("Content-Type",
									"application/xml;charset=UTF-8");

					httpPost.setEntity(entity);
					httpResponse = httpClient.execute(httpPost);

					Log.i("WCFS", httpResponse.getStatusLine().toString());

					xml = EntityUtils.toString(httpResponse.getEntity());
					Document doc = parser.getDomElement(xml);

					Element ele = doc.getDocumentElement();

					// Surveys are read from every GetTitlesbyAppIdList element in the response.
					// Each child node of such an element becomes one map in Surveylist.
					NodeList nodescategorisName = ele.getElementsByTagName("GetTitlesbyAppIdList");
					System.out.println(nodescategorisName.getLength());
					
					for (int j = 0; j < nodescategorisName.getLength(); j++) {

						NodeList cateChildrenElements = nodescategorisName .item(j).getChildNodes();
						System.out.println(cateChildrenElements.getLength());
						// len is overwritten for each list element, so after the loop it holds the
						// child count of the last one. A last list with no children makes
						// onPostExecute show the "no surveys" toast.
						len = cateChildrenElements.getLength();
						if(len!=0){
						for (int i = 0; i < cateChildrenElements.getLength(); i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						// Each child node is cast to Element, so the loop expects list children to
						// be elements only. Any other node type makes the cast throw, and the
						// catch below rebuilds the list from the cache instead.
						Element e = (Element) cateChildrenElements.item(i);
				
						   Node node = cateChildrenElements.item(i);
					               String Name = node.getNodeName();
					               System.out.println("Name "+Name);
					               NodeList itemPropertiesList = node.getChildNodes();
					               System.out.println("time length "+itemPropertiesList.getLength());
					               int length = itemPropertiesList.getLength();
					             
					               // Description and Id are read only from children named
					               // "Survey"; other child names still get a map, but without
					               // those two keys.
					               if(Name.equalsIgnoreCase("Survey")){
					            
					          
					            String Nodename = i < length ? itemPropertiesList.item(i).getNodeName() : null;
					            System.out.println("Name "+Nodename);
					            for(int s = 0;s<length;s++){
						    	Node property = itemPropertiesList.item(s);
						            	String propertyname = property.getNodeName();
								if(propertyname.equalsIgnoreCase("Description")){
									Node descText = property.getFirstChild();
									// A Description element with no text child is stored as "",
									// not null.
									map.put(KEY_DESCRIPTION, descText != null ? descText.getNodeValue() : "");
									System.out.println("Description :"+map.get(KEY_DESCRIPTION));
							
								}
								if(propertyname.equalsIgnoreCase(KEY_SURVEYID)){
									map.put(KEY_SURVEYID, property.getFirstChild().getNodeValue());
									System.out.println("SurveyId "+property.getFirstChild().getNodeValue().toString());
								}

									}
						 
					               }
					               
						// Title, SurveyType and ExpirationDate are read through XMLParser.getValue
						// for every child, whatever its name.
						map.put(KEY_SURVEY_TITLE, parser.getValue(e, KEY_SURVEY_TITLE));
						map.put(KEY_SURVEY_TYPE, parser.getValue(e, KEY_SURVEY_TYPE));
						System.out.println("SurveyType "+parser.getValue(e, KEY_SURVEY_TYPE));
						map.put(KEY_SURVEYEXPIREDATE, parser.getValue(e, KEY_SURVEYEXPIREDATE));
						System.out.println("Survey ExpireDate "+parser.getValue(e, KEY_SURVEYEXPIREDATE));
					
					     
							// Maps are appended, never replaced, so two list elements in one
							// response yield both sets of surveys in order.
							Surveylist.add(map);
							}
						// The cache is rewritten after each non-empty list element and holds the
						// cumulative list. For three surveys the keys are KEY_SURVEY_TITLE0 to
						// KEY_SURVEY_TITLE2 (and likewise for type, id, description and expiry
						// date), plus ListLength 3 and len.
						SharedPreferences Surveyslist = getSharedPreferences("Surveyslist", Context.MODE_PRIVATE);
						SharedPreferences.Editor Surveyeditor = Surveyslist.edit();
							Surveyeditor.putInt("ListLength", Surveylist.size());
							Surveyeditor.putString("KEY_APPID",AppId );
							Surveyeditor.putString("KEY_BGCOLOR",bgColor);
							Surveyeditor.putString("KEY_FORECOLOR",ForeColor);
							Surveyeditor.putString("KEY_HEADERTEXTCOLR",HeaderTextColor);
							Surveyeditor.putInt("len",len);
							for (int j1 = 0; j1 < Surveylist.size(); j1++) {
							Surveyeditor.putString("KEY_SURVEY_TITLE"+j1,Surveylist.get(j1).get(KEY_SURVEY_TITLE));
						    Surveyeditor.putString("KEY_SURVEY_TYPE"+j1,Surveylist.get(j1).get(KEY_SURVEY_TYPE));
							Surveyeditor.putString("KEY_SURVEYID"+j1, Surveylist.get(j1).get(KEY_SURVEYID));
							Surveyeditor.putString("KEY_DESCRIPTION"+j1,Surveylist.get(j1).get(KEY_DESCRIPTION));
							Surveyeditor.putString("KEY_SURVEYEXPIREDATE"+j1,Surveylist.get(j1).get(KEY_SURVEYEXPIREDATE));
								}
							
							// commit writes the preferences synchronously, which is acceptable
							// here because this runs on the background thread.
							Surveyeditor.commit();
						
					}
					}
				}
				else{
					SharedPreferences Surveyslist = getSharedPreferences("Surveyslist", Context.MODE_PRIVATE);
					// A local len shadows the field: it counts cached surveys (ListLength), while
					// the field gets the stored "len" value.
					int len = Surveyslist.getInt("ListLength", 0);
					// The default of 1 means that with no cache at all the list is empty but len
					// is not 0. In that case onPostExecute binds an empty adapter instead of
					// showing the "no surveys" toast.
					SurveysList.this.len = Surveyslist.getInt("len", 1);

					for (int i = 0; i < len; i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						
						// Each getString falls back to its own key, so a missing entry appears as
						// its key text, e.g. "KEY_SURVEY_TITLE2", rather than null.
						map.put(KEY_SURVEY_TITLE, Surveyslist.getString("KEY_SURVEY_TITLE"+i, "KEY_SURVEY_TITLE"+i));
						map.put(KEY_SURVEY_TYPE,Surveyslist.getString("KEY_SURVEY_TYPE"+i, "KEY_SURVEY_TYPE"+i));
						map.put(KEY_SURVEYID,Surveyslist.getString("KEY_SURVEYID"+i, "KEY_SURVEYID"+i));
						map.put(KEY_DESCRIPTION,Surveyslist.getString("KEY_DESCRIPTION"+i, "KEY_DESCRIPTION"+i));
						map.put(KEY_SURVEYEXPIREDATE,Surveyslist.getString("KEY_SURVEYEXPIREDATE"+i, "KEY_SURVEYEXPIREDATE"+i));
							Surveylist.add(map);
					 
					 
				}
			}
		 }catch(Exception e)
		 {
			 e.printStackTrace();
				System.out.println("Service failure in survylist");
			
			 // Any maps already added from a partial response are dropped before the cached list
			 // is loaded, so the screen never mixes fresh and cached entries.
			 Surveylist.clear();
			 SharedPreferences Surveyslist = getSharedPreferences("Surveyslist", Context.MODE_PRIVATE);
				int len = Surveyslist.getInt("ListLength", 0);
					SurveysList.this.len = Surveyslist.getInt("len", 1);
				for (int i = 0; i < len; i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					
					map.put(KEY_SURVEY_TITLE, Surveyslist.getString("KEY_SURVEY_TITLE"+i, "KEY_SURVEY_TITLE"+i));
					map.put(KEY_SURVEY_TYPE,Surveyslist.getString("KEY_SURVEY_TYPE"+i, "KEY_SURVEY_TYPE"+i));
					map.put(KEY_SURVEYID,Surveyslist.getString("KEY_SURVEYID"+i, "KEY_SURVEYID"+i));
					map.put(KEY_DESCRIPTION,Surveyslist.getString("KEY_DESCRIPTION"+i, "KEY_DESCRIPTION"+i));
					map.put(KEY_SURVEYEXPIREDATE,Surveyslist.getString("KEY_SURVEYEXPIREDATE"+i, "KEY_SURVEYEXPIREDATE"+i));
						Surveylist.add(map);
			}

		}

		return null;

	}
		/**
		 * Checks Wi-Fi first, then mobile, then whatever network is active. It returns true as
		 * soon as one of them reports isConnected, and false when all are null or disconnected.
		 */
		private boolean isInternetOn() {
			// get Connectivity Manager object to check connection
			boolean connected = false;
			ConnectivityManager connec = (ConnectivityManager) getSystemService(SurveysList.this.CONNECTIVITY_SERVICE);
			NetworkInfo ni = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (ni != null && ni.isConnected()) {
				connected = true;
			} else {
				NetworkInfo na = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (na != null && na.isConnected()) {
					connected = true;
				} else {
					NetworkInfo test = connec.getActiveNetworkInfo();
					if (test != null && test.isConnected()) {
						connected = true;
					}
				}
			}
			return connected;
		}
		
		/**
		 * Posts a request carrying the company name, survey id and survey name, then reads the
		 * Description of each child of every SurveyTitleList element. It returns the last
		 * description found, or null when none is found or the request throws.
		 */
		private String getDescription(String cname,String surname,String value){
			System.out.println("cname,surname,survey id are"+cname+","+surname+","+value);
			String description = null;
			XMLParser parser = new XMLParser();
			String xml = null;
			String xmlRequest = "<GetSurveyRequest " +
					"xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
					"xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"+
							"<CompanyName>"+cname+"</CompanyName>" +
							"<GetAction>SurveyDetailsGetBySurveyNameAndCompanyName</GetAction>" +
							"<SurveyId>"+value+"</SurveyId>"+
							"<SurveyName>"+surname+"</SurveyName>"+
							"</GetSurveyRequest>";


			HttpResponse httpResponse;
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("https://surveys.example/Services/SurveyService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			Log.i("WCFS", httpPost.getMethod());

			StringEntity entity = null;
			try {
				entity = new StringEntity(xmlRequest,"UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}

			entity.setContentType("text/xml");
			// Set HTTP parameters
			httpPost.setHeader("Content-Type",
					"application/xml;charset=UTF-8");

			httpPost.setEntity(entity);
			try {
				httpResponse = httpClient.execute(httpPost);
				Log.i("WCFS", httpResponse.getStatusLine().toString());
				xml = EntityUtils.toString(httpResponse.getEntity());
				Document doc = parser.getDomElement(xml);
				Element ele = doc.getDocumentElement();
				NodeList nodescategorisName = ele.getElementsByTagName("SurveyTitleList");
				System.out.println(nodescategorisName.getLength());
				for (int j = 0; j < nodescategorisName.getLength(); j++) {
					
					NodeList cateChildrenElements = nodescategorisName .item(j).getChildNodes();
					System.out.println(cateChildrenElements.getLength());
					// This also overwrites the outer activity's len field, the same field
					// onPostExecute checks.
					len = cateChildrenElements.getLength();
					if(len!=0){
					for (int i = 0; i < cateChildrenElements.getLength(); i++) {
					Element e = (Element) cateChildrenElements.item(i);
					description = parser.getValue(e, "Description").toString();
					System.out.println("Surey Description is:"+description);
					
					}
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Only the description from the last child of the last SurveyTitleList survives the
			// loop above.
			return description;


		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {

				// The dialog is dismissed before anything else, so it closes even when the adapter
				// setup below throws.
				dialog.dismiss();

				Intent in = getIntent();  
				String CompanyId=in.getStringExtra("KEY_COMPANYID");
				String CompanyName = in.getStringExtra("CompanyName");
				// updating UI from Background Thread
				if(len==0){
					// Shown when len is 0, i.e. the last fetched list had no children. An empty
					// offline cache sets len to 1 and does not reach this branch.
					Toast toast = Toast.makeText(getBaseContext(), AppName+" doesn't have any Surveys", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.show();
				}
				else{
					// The adapter receives the shared Surveylist together with the colours and
					// font style resolved in onCreate.
					adapter=new   ListViewCustomAdapterListSurveyslist(SurveysList.this,Surveylist,theme,ForeColor,HeaderTextColor,FontStyle);
					lv.setAdapter(adapter);



					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								final View view,  int position, long id) {
                            // Name, id, expiry date and description are read from the tapped row's
                            // TextViews. Only the survey type is taken from Surveylist by
                            // position, so the adapter's row order must match the list order.
                            String SurveyName = ((TextView) view.findViewById(R.id.surveyName)).getText().toString();
							String SurveyId = ((TextView) view.findViewById(R.id.surveyid)).getText().toString();
							String SurveyExpireDate = ((TextView) view.findViewById(R.id.surveyexpireDate)).getText().toString();
							String Surveydesc = ((TextView) view.findViewById(R.id.surveydesccription)).getText().toString();
							// Connectivity is checked again at tap time, because the list may have
							// come from the offline cache.
							if(isInternetOn()){
								// Starting new intent

							Intent in = new Intent(getApplicationContext(),SurveyQuestions.class);
							in.putExtra("Description", Surveydesc); 
							// CompanyName here is the intent's "CompanyName" extra read in
							// onPostExecute, not the ProgressTask field of the same name.
							in.putExtra("CompanyName", CompanyName); 
							in.putExtra(KEY_SURVEY_TITLE, SurveyName);  
							in.putExtra(KEY_SURVEYID, SurveyId);  
							in.putExtra(KEY_SURVEYEXPIREDATE, SurveyExpireDate);  
							in.putExtra(KEY_SURVEY_TYPE, Surveylist.get(position).get(KEY_SURVEY_TYPE));
							in.putExtra("EMPLOYEEUSERID",emp_user_id);
							in.putExtra("EMPLOYEENAME",emp_name);
							in.putExtra("EMPLOYEEMAILID",emp_email_id);	
							in.putExtra(KEY_EMAIL,emailid);
							in.putExtra(KEY_USERID,userId);
							in.putExtra(KEY_APPID,AppId);
							in.putExtra(KEY_FIRSTNAME,firstName);
							in.putExtra(KEY_LASTNAME,lastName);
							in.putExtra(KEY_USERADDRID,useraddid);
							in.putExtra("KEY_IPADDRESS",ipaddress);
							in.putExtra(KEY_COMPANYLOGO,logo);
							in.putExtra(KEY_COMPANYNAME,CompanyName);
							in.putExtra("KEY_COMPANYID",CompanyId);
							in.putExtra(KEY_BGCOLOR,bgColor);
							in.putExtra(KEY_FORECOLOR,ForeColor);
							in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
							in.putExtra(KEY_APPNAME,AppName);
							in.putExtra(KEY_BUTTONTEXTCOLOR, ButtonTextColor); 
							in.putExtra(KEY_TABCOLOR, TabColor);
							in.putExtra(KEY_FONTSIZE, FontSize);
							in.putExtra(KEY_FONTSTYLE, FontStyle);
							in.putExtra(KEY_FONTWEIGHT, FontWeight);

							in.putExtra(KEY_BUTTONFONTSIZE, ButtonFontSize);
							in.putExtra(KEY_BUTTONFONTSTYLE, ButtonFontStyle);
							in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
							
							in.putExtra(KEY_HEADERFONTSIZE, HeaderFontSize);
							in.putExtra(KEY_HEADERFONTSTYLE, HeaderFontStyle);
							in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
							// The next screen gets every styling value forwarded, including those
							// overwritten from PageStyles in onCreate, and the IP address found at
							// start-up.
							startActivity(in);
							}else{
								// Offline taps only show this alert; OK cancels it, and the user
								// stays on the list.
								AlertDialog.Builder builder = new AlertDialog.Builder(SurveysList.this);
								builder.setMessage("Please check your connection/signal to the internet. We have difficulty in reaching your Surveys cloud")
								.setNegativeButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
								AlertDialog alertDialog1 = builder.create();
								alertDialog1.show();
							}
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
