/*
 * Shows a screen that lists the current app's customers, styled from saved page-style preferences.
 * onCreate reads intent extras, overwrites most of them with values from the MyTheme1, PageStyles
 * and Homesettings preferences, applies the background, title bar and font choices, and then calls
 * getUserList. getUserList shows a loading dialog that can't be cancelled and starts a chain of
 * four report requests. Each request starts from the previous one's success listener and appends
 * CustomerName, Email and PhoneNumber maps to the shared userslist. The last request removes
 * duplicate maps and binds the list to a UsersListAdapter; a parse or network error at any step
 * shows a toast and dismisses the dialog instead.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields hold the styling strings and the shared list state that the request callbacks below
 * read and append to.
 */
public class UsersList extends Activity{
	String CompanyId,CompanyName,userId,firstName,lastName,emailid,emp_user_id,emp_name,emp_email_id,useraddid,emp_addr_id;
	static final String KEY_COMPANYNAME="CompanyName",KEY_USERID="UserId",KEY_FIRSTNAME="FirstName",
			KEY_LASTNAME="LastName",KEY_EMAIL="UserEmail",KEY_ID="Id",KEY_DESCRIPTION="Description";
	static final String KEY_COMPANYLOGO="Logo";
	static final String KEY_USERADDRID="AddressId";
	static final String KEY_APPID="AppId",KEY_PAGETYPE="PageType";
	static final String KEY_FORECOLOR="ForeColour",KEY_APPNAME="AppName" ,KEY_BGCOLOR="bgColor",KEY_TABCOLOR="TabColor",KEY_TITLEVISIBLE="TitleVisible",
			KEY_LOGOVISIBLE="LogoVisible";
	static final String KEY_FONTSTYLE="FontStyle",KEY_FONTSIZE="FontSize",KEY_FONTWEIGHT="FontWeight",
			KEY_BUTTONTEXTCOLOR="ButtonTextColor",KEY_BUTTONFONTSTYLE="ButtonFontStyle",KEY_BUTTONFONTSIZE="ButtonFontSize",KEY_BUTTONFONTWEIGHT="ButtonFontWeight"
			,KEY_HEADERTEXTCOLR="HeaderTextColor",KEY_HEADERFONTSTYLE="HeaderFontStyle",KEY_HEADERFONTSIZE = "HeaderFontSize",KEY_HEADERFONTWEIGHT="HeaderFontWeight";
	static final String COUPON_CODE = "code";
	static final String COUPON_NAME = "Title";
	static final String COUPON_DESC = "Description";
	static final String COUPON_IMG = "Image";
	static final String COUPON_PRICE = "Price ";
	static final String COUPON_EXP_DATE = "ToDate";
	static final String COUPON_DISCOUNT = "Discount";
	static final String COUPON_FROM_DATE = "FromDate";
	static final String KEY_PAGECONTENT="PageContent",KEY_PAGENAME="PageName";
	static final String KEY_WEBPAGEID="WebPageId",KEY_WEBPAGENAME="WebPageName";

	static final String URL1="https://www.bizservices.example/Services/CouponService.svc/json/GetXml?APIKEY=YOUR_API_KEY";
	/**
	 * getUserList recreates this list empty, and each report callback then fills it in turn; it is
	 * the list the final adapter shows.
	 */
	ArrayList<HashMap<String, String>> userslist;

	ListView listView;
	/**
	 * Created once with 1800000 and this activity; onStop may swap in a new instance built with
	 * the same arguments.
	 */
	Waiter waiter = new Waiter(1800000, this);
	String AppId,locationId,PageName,pageType,bgColor,ForeColor,TabColor,AppName,HeaderTextColor
	,logo,FontStyle,FontSize,FontWeight,ButtonTextColor,ButtonFontStyle,ButtonFontSize,ButtonFontWeight,TitleVisible,
	LogoVisible,HeaderFontStyle,HeaderFontSize,HeaderFontWeight,count;
	int theme,len;
	TextView Header;
	ImageView clogo;
	Dialog dialog;
	HashMap<String, String> names;
	String fontpath3;
	String fontpath1;
	Typeface typeface3;
	Typeface typeface1;
	/**
	 * Backing list for the adapter that ProgressTask binds; it is a separate list from userslist.
	 */
	ArrayList<HashMap<String, String>> list= new ArrayList<HashMap<String, String>>();
	/**
	 * Reassigned to a new HashMap for every report entry, so each map added to userslist is its
	 * own object even though this field is shared by all callbacks.
	 */
	HashMap<String, String> map; 
	TextView NoProducts;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.users_list);

		AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);

		Intent in = getIntent();
		// Extras are read first, but the preference reads further down overwrite CompanyName,
		// AppName, AppId, CompanyId and several colour and font fields, so the preference values
		// win wherever both exist.
		CompanyId = in.getStringExtra("KEY_COMPANYID");
		CompanyName = in.getStringExtra(KEY_COMPANYNAME);
		in.getStringExtra(KEY_USERID);
		in.getStringExtra(KEY_FIRSTNAME);
		in.getStringExtra(KEY_LASTNAME);
		in.getStringExtra(KEY_EMAIL);
		in.getStringExtra("EMPLOYEEUSERID");
		in.getStringExtra("EMPLOYEENAME");
		in.getStringExtra("EMPLOYEEMAILID");
		in.getStringExtra(KEY_USERADDRID);
		logo=in.getStringExtra(KEY_COMPANYLOGO);
		PageName=in.getStringExtra(KEY_PAGENAME);
		AppId=in.getStringExtra(KEY_APPID);

		bgColor=in.getStringExtra(KEY_BGCOLOR);
		ForeColor=in.getStringExtra(KEY_FORECOLOR);
		HeaderTextColor=in.getStringExtra(KEY_HEADERTEXTCOLR);
		AppName=in.getStringExtra(KEY_APPNAME);
		ButtonTextColor=in.getStringExtra(KEY_BUTTONTEXTCOLOR);
		TabColor=in.getStringExtra(KEY_TABCOLOR);
		FontStyle=in.getStringExtra(KEY_FONTSTYLE);
		FontSize=in.getStringExtra(KEY_FONTSIZE);
		FontWeight=in.getStringExtra(KEY_FONTWEIGHT);			
		ButtonFontSize=in.getStringExtra(KEY_BUTTONFONTSIZE);
		ButtonFontStyle=in.getStringExtra(KEY_BUTTONFONTSTYLE);
		ButtonFontWeight=in.getStringExtra(KEY_BUTTONFONTWEIGHT);
		HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
		HeaderFontStyle=in.getStringExtra(KEY_HEADERFONTSTYLE);
		HeaderFontWeight= in.getStringExtra(KEY_HEADERFONTWEIGHT);
		pageType=in.getStringExtra(KEY_PAGETYPE);
		GlobalClass.getInstance();
		
		Header=(TextView)findViewById(R.id.Header);
		// Uses the AppName extra, because AppName is only replaced from preferences after this
		// line; a missing extra shows as "null Users".
		Header.setText(AppName+" "+"Users");
		
		NoProducts = (TextView)findViewById(R.id.NoProducts);
		
		//**********get the values from static data sharedpreference**********
		SharedPreferences names = getSharedPreferences("MyTheme1",Context.MODE_PRIVATE);
		names.getString("AppIcon","");
		CompanyName=names.getString("CompanyName","");
		AppName=names.getString("AppName","");
		
		System.out.println("CompanyName "+CompanyName);
		System.out.println("AppName "+AppName);
		
		//**********get the values from StyleUrl sharedpreference**********
		SharedPreferences Styleurls = getSharedPreferences("PageStyles",Context.MODE_PRIVATE);
		// Every preference here defaults to an empty string, and each check below treats "" as not
		// configured and falls back.
		bgColor=Styleurls.getString("PageStylesBackgroundColor", "");
		String BgImage=Styleurls.getString("PageStylesBackgroundImageUrl", "");
		FontStyle=Styleurls.getString("PageStylesBodyFont", "");
		ForeColor=Styleurls.getString("PageStylesBodyTextColor", "");
		TabColor=Styleurls.getString("PageStylesButtonColor", "");
		Styleurls.getString("PageStylesButtonHighlightColor", "");
		Styleurls.getString("PageStylesButtonOpacity", "");
		Styleurls.getString("PageStylesButtonShadowColor", "");
		ButtonTextColor=Styleurls.getString("PageStylesButtonTextColor", "");
		ButtonFontStyle=Styleurls.getString("PageStylesButtonTextFont", "");
		String ShowTitle=Styleurls.getString("PageStylesShowTitle", "");
		HeaderTextColor=Styleurls.getString("PageStylesTextColor", "");
		String TitleBarColor=Styleurls.getString("PageStylesTitleBarColor", "");
		HeaderFontStyle=Styleurls.getString("PageStylesTitleBarFont", "");
		
		SharedPreferences pager = getSharedPreferences("Homesettings",Context.MODE_PRIVATE);
		AppName=pager.getString("AppName", "");
		// This AppId is the one sent in every report request; it is empty if Homesettings has no
		// entry.
		AppId = pager.getString("AppId", "");
		CompanyId = pager.getString("CompanyId", "");
		
		SharedPreferences locationidpref = getSharedPreferences("RestaurantName&Icon",Context.MODE_PRIVATE);
		locationId=locationidpref.getString("locationid", "");

		//**********set the bgcolor values to pagelayout**********
		View bgColrview=(View) findViewById(R.id.randomViewInMainLayout);
		View root = bgColrview.getRootView();

		// The background is chosen in this order: image, then bgColor, then white. For example, an
		// empty BgImage with bgColor "#336699" gives a solid colour, while a string
		// Color.parseColor can't read throws IllegalArgumentException out of onCreate.
		if(!BgImage.equalsIgnoreCase("")){
			try {
				// permitAll lifts the thread policy, so StrictMode does not reject the blocking
				// openStream call made here on the UI thread.
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				InputStream is = (InputStream) new URL(BgImage).openStream();
				try {
					Drawable d = Drawable.createFromStream(is, "src");
					root.setBackground(d);
				} finally {
					is.close();
				}
			} catch (MalformedURLException e1) {
				// keep the default background
			} catch (IOException e1) {
				// keep the default background
			}

		}else  if(!bgColor.equalsIgnoreCase("")){
			root.setBackgroundColor(Color.parseColor(bgColor));
		}else{
			root.setBackgroundColor(Color.WHITE);
		}
		RelativeLayout title = (RelativeLayout) findViewById(R.id.title);

		if(!ForeColor.equalsIgnoreCase("")){
			NoProducts.setTextColor(Color.parseColor(ForeColor));
		}

		ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);

		// Only a ShowTitle of "true", in any case, shows the header and paints the bar with
		// TitleBarColor. Any other value, including empty, hides the header and paints the bar
		// with bgColor instead.
		if(!ShowTitle.equalsIgnoreCase("")){
			if(ShowTitle.equalsIgnoreCase("true")){
				Header.setVisibility(View.VISIBLE);
				if(!TitleBarColor.equalsIgnoreCase("")){
					// Both gradient stops use the same colour, so the bar comes out solid.
					GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] {Color.parseColor(TitleBarColor),Color.parseColor(TitleBarColor)
					});

					//**set the cd to pagelayout**
					title.setBackgroundDrawable(cd);
				}

				// This local shadows the fontpath3 field, so the header's choice does not carry
				// into the button-font block below. A name outside the six listed leaves it null,
				// and the header keeps its default typeface.
				String fontpath3 = null;
				if(!HeaderFontStyle.equalsIgnoreCase(""))	  {
					if(HeaderFontStyle.equalsIgnoreCase("Arial"))
						fontpath3 = "fonts/arial.ttf";

					else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
						fontpath3 = "fonts/courier new.ttf";

					else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
						fontpath3 = "fonts/georgia regular.ttf";

					else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
						fontpath3 = "fonts/times new roman regular.ttf";

					else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
						fontpath3 = "fonts/Trebuchet MS.ttf";

					else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
						fontpath3 = "fonts/verdana regular.ttf";

					if(fontpath3 != null){
						Typeface typeface = Typeface.createFromAsset(getAssets(),fontpath3);

						Header.setTypeface(typeface);
					}
				}

				if(!HeaderTextColor.equalsIgnoreCase("")){
					Header.setTextColor(Color.parseColor(HeaderTextColor));
				}

			}else{
				Header.setVisibility(View.GONE);
				if(!bgColor.equalsIgnoreCase("")){
					GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
							new int[] {Color.parseColor(bgColor),Color.parseColor(bgColor)
					});
					//**set the cd to pagelayout** 
					title.setBackgroundDrawable(cd);
				}      
			}
		}else{
			Header.setVisibility(View.GONE);
			if(!bgColor.equalsIgnoreCase("")){
				GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
						new int[] {Color.parseColor(bgColor),Color.parseColor(bgColor)
				});
				//**set the cd to pagelayout** 
				title.setBackgroundDrawable(cd);
			}      
		}
		// This block writes the fontpath3 and typeface3 fields. A non-empty name outside the list
		// leaves fontpath3 at its prior value, so typeface3 is only created when that value is
		// non-null.
		if(!ButtonFontStyle.equalsIgnoreCase("")){
			if(ButtonFontStyle.equalsIgnoreCase("Arial"))
				fontpath3 = "fonts/arial.ttf";

			else if(ButtonFontStyle.equalsIgnoreCase("Courier New"))
				fontpath3 = "fonts/courier new.ttf";

			else if(ButtonFontStyle.equalsIgnoreCase("Georgia"))
				fontpath3 = "fonts/georgia regular.ttf";

			else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman"))
				fontpath3 = "fonts/times new roman regular.ttf";

			else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS"))
				fontpath3 = "fonts/Trebuchet MS.ttf";

			else if(ButtonFontStyle.equalsIgnoreCase("Verdana"))
				fontpath3 = "fonts/verdana regular.ttf";

			if(fontpath3 != null)
				typeface3 = Typeface.createFromAsset(getAssets(),fontpath3);
		}
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish() ends this screen; its onStop still runs afterwards and may start the
				// waiter.
				finish();

			}
		});     
		clogo = (ImageView)findViewById(R.id.plogo);		
		listView = (ListView)findViewById(R.id.list);
		// The views are bound first because the last callback in the chain sets the adapter on
		// listView.
		getUserList();
	}
	/**
	 * Must run on the UI thread, because it builds and shows the dialog, and setCancelable(false)
	 * keeps the dialog up until a callback dismisses it. Recreating userslist here means a repeat
	 * call starts from an empty list instead of adding to earlier results.
	 */
	private void  getUserList()
	{
		dialog = new Dialog(UsersList.this);	
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		dialog.setCancelable(false);
		TextView text = (TextView) dialog.findViewById(R.id.textView7);
		text.setText("       Loading Users...     ");
		dialog.show();
		
		userslist =  new ArrayList<HashMap<String,String>>();
		// the report requests run one after another, the last one fills the list
		GetOrderedUsersReportByAppId();
	}
	
	/**
	 * First link of the chain: it posts AppId and EntityType "Total" as the JSON body. On success
	 * it appends one map per ReportsList entry and only then starts the guest-ordered request, so
	 * the requests never overlap and only one callback touches userslist at a time.
	 */
	private void GetOrderedUsersReportByAppId()
	{
		try{
			String WebMethod = "https://www.bizservices.example/Services/ReportsService.svc/json/GetOrderedUsersReportByAppId?APIKEY=YOUR_API_KEY";
			JSONObject param;
			
			param = new JSONObject();
			param.put("AppId", AppId);
			param.put("EntityType", "Total");

			JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,WebMethod, param,  
					new Response.Listener<JSONObject>() { 

				@Override
				public void onResponse(JSONObject response) {

					try {

						// getJSONArray and getString throw JSONException when a key is missing.
						// For example, an entry without PhoneNumber stops the loop after the
						// earlier entries were added, shows the toast and ends the chain without
						// setting an adapter.
						JSONArray jsonArray = response.getJSONArray("ReportsList");
						for(int i=0;i<jsonArray.length();i++)  
						{				

							JSONObject jsonObject = jsonArray.getJSONObject(i);

							map = new HashMap<String, String>();
							map.put("CustomerName", jsonObject.getString("CustomerName"));
							map.put("Email",jsonObject.getString("Email"));
							map.put("PhoneNumber",jsonObject.getString("PhoneNumber"));
							
							userslist.add(map);
						}
						GetGuestOrderedUsersReportByAppId();
					}
					catch(JSONException e)
					{
						e.printStackTrace();
						Toast.makeText(getApplicationContext(),
								"Error: " + e.getMessage(),
								Toast.LENGTH_LONG).show();
						dialog.dismiss();
					}
				}

			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// Volley delivers this callback on the main thread, so the toast and dismiss
					// can run here directly.
					Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
					dialog.dismiss();

				}
			});


			// The request runs asynchronously, so this method returns at once; the chain continues
			// only from onResponse.
			AppController.getInstance().addToRequestQueue(jsonObjReq);


		} catch (Exception e) {
			// request could not be built; nothing is loaded
		}
	}
	
/**
 * Second link: same request body and parsing as the first, and on success it starts
 * GetRegisteredUsersReportByAppId.
 */
private void GetGuestOrderedUsersReportByAppId()
{
	try{
		String WebMethod = "https://www.bizservices.example/Services/ReportsService.svc/json/GetOrderedUsersReportByAppId?APIKEY=YOUR_API_KEY";
		JSONObject param;
		
		param = new JSONObject();
		param.put("AppId", AppId);
		param.put("EntityType", "Total");

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,WebMethod, param,  
				new Response.Listener<JSONObject>() { 

			@Override
			public void onResponse(JSONObject response) {

				try {

					JSONArray jsonArray = response.getJSONArray("ReportsList");
					for(int i=0;i<jsonArray.length();i++)  
					{				

						JSONObject jsonObject = jsonArray.getJSONObject(i);

						map = new HashMap<String, String>();
						map.put("CustomerName", jsonObject.getString("CustomerName"));
						map.put("Email",jsonObject.getString("Email"));
						map.put("PhoneNumber",jsonObject.getString("PhoneNumber"));
						
						userslist.add(map);
					}
					GetRegisteredUsersReportByAppId();
				}
				catch(JSONException e)
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"Error: " + e.getMessage(),
							Toast.LENGTH_LONG).show();
					dialog.dismiss();
				}
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
				dialog.dismiss();

			}
		});


		AppController.getInstance().addToRequestQueue(jsonObjReq);


	} catch (Exception e) {
		// request could not be built; nothing is loaded
	}

}
/**
 * Last link, started from GetRegisteredUsersReportByAppId even though it is declared before it.
 * After appending its entries it dismisses the dialog, removes duplicate maps and binds the
 * adapter.
 */
private void GetGuestUsersReportByAppId()
{
	try{
		String WebMethod = "https://www.bizservices.example/Services/ReportsService.svc/json/GetOrderedUsersReportByAppId?APIKEY=YOUR_API_KEY";
		JSONObject param;
		
		param = new JSONObject();
		param.put("AppId", AppId);
		param.put("EntityType", "Total");

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,WebMethod, param,  
				new Response.Listener<JSONObject>() { 

			@Override
			public void onResponse(JSONObject response) {

				try {

					JSONArray jsonArray = response.getJSONArray("ReportsList");
					for(int i=0;i<jsonArray.length();i++)  
					{				

						JSONObject jsonObject = jsonArray.getJSONObject(i);

						map = new HashMap<String, String>();
						map.put("CustomerName", jsonObject.getString("CustomerName"));
						map.put("Email",jsonObject.getString("Email"));
						map.put("PhoneNumber",jsonObject.getString("PhoneNumber"));
						
						userslist.add(map);
					}
					dialog.dismiss();

					System.out.println("userslist "+userslist);

					// drop duplicate users collected by the report requests
					Set<HashMap<String, String>> hs = new HashSet<HashMap<String, String>>();

					// HashMap equality compares all entries, so two maps with the same
					// CustomerName, Email and PhoneNumber collapse to one. For example, four
					// reports that each return the same three entries give 12 maps and leave 3
					// rows. A HashSet keeps no order, so the rows no longer follow report order.
					hs.addAll(userslist);
					userslist.clear();

					userslist.addAll(hs);

					System.out.println("userslist "+userslist);


					// Passes the de-duplicated list together with the styling strings resolved in
					// onCreate.
					UsersListAdapter adapter = new UsersListAdapter(UsersList.this,userslist,ForeColor,HeaderTextColor,FontStyle,bgColor,ButtonTextColor,TabColor,FontSize,FontWeight);
					listView.setAdapter(adapter);
				}
				catch(JSONException e)
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"Error: " + e.getMessage(),
							Toast.LENGTH_LONG).show();
					dialog.dismiss();
				}
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
				dialog.dismiss();

			}
		});


		AppController.getInstance().addToRequestQueue(jsonObjReq);


	} catch (Exception e) {
		// request could not be built; nothing is loaded
	}

}	
	
/**
 * Third link; on success it starts GetGuestUsersReportByAppId, which ends the chain.
 */
private void GetRegisteredUsersReportByAppId()
{
	try{
		String WebMethod = "https://www.bizservices.example/Services/ReportsService.svc/json/GetOrderedUsersReportByAppId?APIKEY=YOUR_API_KEY";
		JSONObject param;
		
		param = new JSONObject();
		param.put("AppId", AppId);
		param.put("EntityType", "Total");

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,WebMethod, param,  
				new Response.Listener<JSONObject>() { 

			@Override
			public void onResponse(JSONObject response) {

				try {

					JSONArray jsonArray = response.getJSONArray("ReportsList");
					for(int i=0;i<jsonArray.length();i++)  
					{				

						JSONObject jsonObject = jsonArray.getJSONObject(i);

						map = new HashMap<String, String>();
						map.put("CustomerName", jsonObject.getString("CustomerName"));
						map.put("Email",jsonObject.getString("Email"));
						map.put("PhoneNumber",jsonObject.getString("PhoneNumber"));
						
						userslist.add(map);
					}
					GetGuestUsersReportByAppId();
				}
				catch(JSONException e)
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"Error: " + e.getMessage(),
							Toast.LENGTH_LONG).show();
					dialog.dismiss();
				}
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
				dialog.dismiss();

			}
		});


		AppController.getInstance().addToRequestQueue(jsonObjReq);


	} catch (Exception e) {
		// request could not be built; nothing is loaded
	}
}
	
	
	/**
	 * Shows the shared dialog, does no background work, then dismisses the dialog and binds an
	 * adapter over the list field instead of userslist. It needs getUserList to have created
	 * dialog first, since the field is null until then.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();
		}
 
		
		@Override
		protected Void doInBackground(Void... params) {
			return null;
 
		}
 
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();

			UsersListAdapter adapter = new UsersListAdapter(UsersList.this,list,ForeColor,HeaderTextColor,FontStyle,bgColor,ButtonTextColor,TabColor,FontSize,FontWeight);
			listView.setAdapter(adapter);
		}
 
	}

	/**
	 * The waiter is started only when no process with this app's uid is at foreground importance.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foregroun =isAppForground();
		System.out.println("foregroun"+foregroun);
		if(!foregroun){
			try
			{
				waiter.start();
			}
			catch(Exception e)
			{
				// the old waiter can't be restarted, use a new one
				Waiter waiter1 = new Waiter(1800000, this);
				waiter1.start();
				waiter = waiter1;
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foregroun =isAppForground();
		System.out.println("foregroun"+foregroun);
		if(foregroun){
			// Interrupts the waiter only once the app's process is back at foreground importance.
			waiter.interrupt();
		}
	}
	/**
	 * Walks the running processes and returns true on the first one whose uid matches this app's
	 * and whose importance is IMPORTANCE_FOREGROUND; returns false if none match.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)i.next();
			if(info.uid == this.getApplicationInfo().uid && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
				return true;
			}
		}
		return false;
	}
	/**
	 * getNetworkInfo returns null for a network type the device does not support, hence the null
	 * checks. Returns true as soon as any of the three reports a connection, and false otherwise.
	 */
	private boolean isInternetOn() {

		ConnectivityManager connec =
				(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check wifi, then mobile, then the active network
		NetworkInfo wifiNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			return true;
		}

		NetworkInfo mobileNetwork = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected()) {
			return true;
		}

		NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			return true;
		}
		return false;
	}


}
