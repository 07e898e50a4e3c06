package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that loads app-wide settings into shared preferences and runs an inactivity timer while
 * the app is in the background.
 */
public class ECloudBiz extends Activity {

	String CompanyName;
	String Title;
	String BgImage;
	static String AppId;
	String TabColor;
	String AppIcon;
	String bgColor;
	String ButtonTextColor;
	String ButtonFontStyle;
	String ButtonShadowColor;
	String ForeColor;
	String FontStyle;
	String ButtonOpacity;
	String ButtonHighlightColor;
	String IconsEnable;
	String CheckTables;
	String ThemeStyle;
	String AppThemeName;
	String CompanyId;
	String AppName;

	/**
	 * Clears both preference files, stores AppId, then posts the settings request. The response is
	 * parsed into the "Navigation" and "Homesettings" files and into this activity's fields.
	 * ProgressTask starts only after all three response arrays parse without error.
	 */
	private void getAppSettings(final String businessAppId) {
		{
			String XmlUrl = null;
			JSONObject jsonObject1 = null;
			final SharedPreferences Navigation = getSharedPreferences(
					"Navigation", 0);
			final SharedPreferences.Editor Navigationeditor = Navigation.edit();
			// Both files are emptied before the request, so keys from an earlier run never
			// survive. If the request or parsing fails, "Homesettings" holds only AppId and
			// "Navigation" stays empty.
			Navigationeditor.clear();
			Navigationeditor.commit();
			final SharedPreferences Homesettings = getSharedPreferences(
					"Homesettings", 0);
			final SharedPreferences.Editor Homesettingseditor = Homesettings
					.edit();
			Homesettingseditor.clear();
			Homesettingseditor.commit();
			XmlUrl = "https://www.appservices.example/Services/MobileAppservice.svc/json/getAppDetailsByAppId?APIKEY=YOUR_API_KEY";
			// Written right after the clear so AppId exists even when the response never arrives.
			Homesettingseditor.putString("AppId", "YOUR_APP_ID");
			Homesettingseditor.commit();
			
			try {
				{

					String jsonObject = "{\"AppId\":\"YOUR_APP_ID\",\"DeviceName\":\"iPhone\"}";
					jsonObject1 = new JSONObject(jsonObject);

					JsonObjectRequest jsonObjReq = new JsonObjectRequest(
							Request.Method.POST, XmlUrl, jsonObject1,
							new Response.Listener<JSONObject>() {

								@Override
								public void onResponse(
										JSONObject response) {
									try {
										JSONArray GetNavigationMenuDetails = new JSONArray();
										// getJSONArray throws JSONException when the key is
										// missing. That jumps to the catch below and skips every
										// later step, including ProgressTask.
										GetNavigationMenuDetails = response
												.getJSONArray("GetNavigationMenuDetails");
										// Every element writes the same keys, so the last
										// element's values are the ones kept.
										for (int i = 0; i < GetNavigationMenuDetails
												.length(); i++) {
											JSONObject jsonObject = GetNavigationMenuDetails
													.getJSONObject(i);
											// A missing or JSON-null value is stored as "" so
											// readers always find the key once an element is
											// parsed.
											if (!jsonObject
													.isNull("NavigationBgColor")) {
												Navigationeditor
														.putString(
																"NavigationBgColor",
																jsonObject
																		.getString("NavigationBgColor"));
												Navigationeditor.commit();
											} else {
												Navigationeditor
														.putString(
																"NavigationBgColor",
																"");
												Navigationeditor.commit();
											}
											if (!jsonObject
													.isNull("NavigationDividerLineColor")) {
												Navigationeditor
														.putString(
																"NavigationDividerLineColor",
																jsonObject
																		.getString("NavigationDividerLineColor"));
												Navigationeditor.commit();
											} else {
												Navigationeditor
														.putString(
																"NavigationDividerLineColor",
																"");
												Navigationeditor.commit();
											}
											if (!jsonObject
													.isNull("NavigationDividerLineThickness")) {
												Navigationeditor
														.putString(
																"NavigationDividerLineThickness",
																jsonObject
																		.getString("NavigationDividerLineThickness"));
												Navigationeditor.commit();
											} else {
												Navigationeditor
														.putString(
																"NavigationDividerLineThickness",
																"");
												Navigationeditor.commit();
											}
											if (!jsonObject
													.isNull("NavigationTextFont")) {
												Navigationeditor
														.putString(
																"NavigationTextFont",
																jsonObject
																		.getString("NavigationTextFont"));
												Navigationeditor.commit();
											} else {
												Navigationeditor
														.putString(
																"NavigationTextFont",
																"");
												Navigationeditor.commit();
											}
											if (!jsonObject
													.isNull("NavigationTextcolor")) {
												Navigationeditor
														.putString(
																"NavigationTextcolor",
																jsonObject
																		.getString("NavigationTextcolor"));
												Navigationeditor.commit();
											} else {
												Navigationeditor
														.putString(
																"NavigationTextcolor",
																"");
												Navigationeditor.commit();
											}
											if (!jsonObject
													.isNull("NavigationHighlightColor")) {
												Navigationeditor
														.putString(
																"NavigationHighlightColor",
																jsonObject
																		.getString("NavigationHighlightColor"));
												Navigationeditor.commit();
											} else {
												Navigationeditor
														.putString(
																"NavigationHighlightColor",
																"");
												Navigationeditor.commit();
											}
										}
										JSONArray GetPageSettingsDetails = new JSONArray();
										GetPageSettingsDetails = response
												.getJSONArray("GetPageSettingsDetails");
										// Fields are overwritten on each pass and end up holding
										// the last element's values. If the array is empty, none
										// of the page keys below are written.
										for (int i = 0; i < GetPageSettingsDetails
												.length(); i++) {
											JSONObject jsonObject = GetPageSettingsDetails
													.getJSONObject(i);
											// Not guarded by isNull, so a missing AppId throws and
											// aborts the rest of the parse.
											AppId = jsonObject
													.getString("AppId");
											if (!jsonObject
													.isNull("BackgroundColor")) {
												bgColor = jsonObject
														.getString("BackgroundColor");
											} else {
												bgColor = "";
											}

											if (!jsonObject
													.isNull("BackgroundImageUrl")) {
												BgImage = jsonObject
														.getString("BackgroundImageUrl");
											} else {
												BgImage = "";
											}

											if (!jsonObject
													.isNull("ButtonColor")) {
												TabColor = jsonObject
														.getString("ButtonColor");
											} else {
												TabColor = "";
											}
											if (!jsonObject
													.isNull("ButtonTextColor")) {
												ButtonTextColor = jsonObject
														.getString("ButtonTextColor");
											} else {
												ButtonTextColor = "";
											}
											if (!jsonObject
													.isNull("ButtonTextFont")) {
												ButtonFontStyle = jsonObject
														.getString("ButtonTextFont");
											} else {
												ButtonFontStyle = "";
											}
											if (!jsonObject
													.isNull("ButtonShadowColor")) {
												ButtonShadowColor = jsonObject
														.getString("ButtonShadowColor");
											} else {
												ButtonShadowColor = "";
											}
											if (!jsonObject
													.isNull("BodyTextColor")) {
												ForeColor = jsonObject
														.getString("BodyTextColor");
											} else {
												ForeColor = "";
											}
											if (!jsonObject.isNull("BodyFont")) {
												FontStyle = jsonObject
														.getString("BodyFont");
											} else {
												FontStyle = "";
											}
											if (!jsonObject
													.isNull("ButtonOpacity")) {
												ButtonOpacity = jsonObject
														.getString("ButtonOpacity");
											} else {
												ButtonOpacity = "";
											}
											if (!jsonObject
													.isNull("ButtonHighlightColor")) {
												ButtonHighlightColor = jsonObject
														.getString("ButtonHighlightColor");
											} else {
												ButtonHighlightColor = "";
											}
											// Header settings are stored only when ShowTitle
											// equals "true" in any letter case. Any other value,
											// or no value, stores "false" and blanks all three
											// header keys.
											if (!jsonObject.isNull("ShowTitle")) {
												if (jsonObject
														.getString("ShowTitle")
														.equalsIgnoreCase("true")) {
													// The raw string is stored, so readers may see
													// "True" or "TRUE" as well as "true".
													Homesettingseditor
															.putString(
																	"ShowTitle",
																	jsonObject
																			.getString("ShowTitle"));
													Homesettingseditor
															.commit();
													if (!jsonObject
															.isNull("TextColor")) {
														Homesettingseditor
																.putString(
																		"HeaderTextColor",
																		jsonObject
																				.getString("TextColor"));
														Homesettingseditor
																.commit();
													} else {
														// Fixed fallback header text color, used only when
														// the title is shown.
														Homesettingseditor
																.putString(
																		"HeaderTextColor",
																		"#000000");
														Homesettingseditor
																.commit();
													}

													if (!jsonObject
															.isNull("TitleBarColor")) {
														Homesettingseditor
																.putString(
																		"TitleBarColor",
																		jsonObject
																				.getString("TitleBarColor"));
														Homesettingseditor
																.commit();
													} else {
														// Fixed fallback title bar color, used only when the
														// title is shown.
														Homesettingseditor
																.putString(
																		"TitleBarColor",
																		"#7F7F7F");
														Homesettingseditor
																.commit();
													}
													if (!jsonObject
															.isNull("TitleBarFont")) {
														Homesettingseditor
																.putString(
																		"HeaderFontStyle",
																		jsonObject
																				.getString("TitleBarFont"));
														Homesettingseditor
																.commit();
													} else {
														Homesettingseditor
																.putString(
																		"HeaderFontStyle",
																		"");
														Homesettingseditor
																.commit();
													}
												} else {
													Homesettingseditor
															.putString(
																	"ShowTitle",
																	"false");
													Homesettingseditor
															.putString(
																	"TitleBarColor",
																	"");
													Homesettingseditor
															.putString(
																	"HeaderFontStyle",
																	"");
													Homesettingseditor
															.putString(
																	"HeaderTextColor",
																	"");
													Homesettingseditor.commit();
												}
											} else {
												Homesettingseditor.putString(
														"ShowTitle", "false");
												Homesettingseditor.putString(
														"TitleBarColor", "");
												Homesettingseditor.putString(
														"HeaderFontStyle", "");
												Homesettingseditor.putString(
														"HeaderTextColor", "");
												Homesettingseditor.commit();
											}
											Homesettingseditor.putString(
													"AppId", AppId);
											Homesettingseditor.putString(
													"bgColor", bgColor);
											Homesettingseditor.putString(
													"BgImage", BgImage);
											Homesettingseditor.putString(
													"TabColor", TabColor);
											Homesettingseditor
													.putString(
															"ButtonTextColor",
															ButtonTextColor);
											Homesettingseditor.putString(
													"ButtonFontStyle",
													ButtonFontStyle);
											Homesettingseditor
													.putString(
															"ButtonShadowColor",
															ButtonShadowColor);
											Homesettingseditor.putString(
													"ForeColor", ForeColor);
											Homesettingseditor.putString(
													"FontStyle", FontStyle);
											Homesettingseditor.putString(
													"ButtonOpacity",
													ButtonOpacity);
											Homesettingseditor
													.putString(
															"ButtonHighlightColor",
															ButtonHighlightColor);
											Homesettingseditor.commit();
										}
										JSONArray appDetailsList = new JSONArray();
										appDetailsList = response
												.getJSONArray("appDetailsList");
										for (int i = 0; i < appDetailsList
												.length(); i++) {
											// theme, CompanyId, AppName, CompanyName, Title and
											// CustomAppIconUrl have no isNull guard. A missing one
											// throws and skips ProgressTask.
											JSONObject jsonObject = appDetailsList
													.getJSONObject(i);
											AppThemeName = jsonObject
													.getString("theme");
											CompanyId = jsonObject
													.getString("CompanyId");
											AppName = jsonObject
													.getString("AppName");
											CompanyName = jsonObject
													.getString("CompanyName");
											Title = jsonObject
													.getString("Title");
											AppIcon = jsonObject
													.getString("CustomAppIconUrl");
											if (!jsonObject
													.isNull("ThemeStyle")) {
												ThemeStyle = jsonObject
														.getString("ThemeStyle");
											} else {
												ThemeStyle = "";
											}

											if (!jsonObject
													.isNull("CheckTables")) {
												CheckTables = jsonObject
														.getString("CheckTables");
											} else {
												// Defaults to the string "false", not "", unlike the
												// other optional fields.
												CheckTables = "false";
											}
										}
										// Always "true", whatever the response contains.
										IconsEnable = "true";
										Homesettingseditor.putString(
												"ThemeStyle", ThemeStyle);
										// Same BgImage value as written in the page loop. If that
										// loop never ran, the field is still unset here.
										Homesettingseditor.putString("BgImage",
												BgImage);
										Homesettingseditor.putString(
												"CompanyId", CompanyId);
										Homesettingseditor.putString("AppName",
												AppName);
										Homesettingseditor.putString("Title",
												Title);
										Homesettingseditor.putString(
												"CheckTables", CheckTables);
										Homesettingseditor.putString(
												"IconsEnable", IconsEnable);
										Homesettingseditor.commit();
										// Reached only when all three arrays parsed and were
										// committed.
										new ECloudBiz.ProgressTask()
												.execute();
									} catch (JSONException e) {
										e.printStackTrace();
									}

								}
							}, new Response.ErrorListener() {

								@Override
								public void onErrorResponse(VolleyError error) {
									error.printStackTrace();
								}
							});
					// Adding request to volley request queue
					AppController.getInstance().addToRequestQueue(jsonObjReq);

					// The arguments are the initial timeout in ms, the maximum retries and the
					// backoff multiplier. With a zero base timeout, the multiplier adds nothing to
					// later attempts.
					jsonObjReq
							.setRetryPolicy(new DefaultRetryPolicy(
									0,
									1,
									1));

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * Returns true if Wi-Fi or mobile data is connected. Otherwise it falls back to whatever
	 * network is active, which covers other transport types.
	 */
	private boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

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
		return activeNetwork != null && activeNetwork.isConnected();

	}

    
    /**
     * 1800000 ms = 30 min × 60 s × 1000 ms.
     */
    Waiter waiter=new Waiter(1800000, this);//1800000 30 minutes

	@Override
	protected void onStop() {
		super.onStop();
         System.out.println("onStop");
         // onStop also fires when moving to another activity of this app. The process importance
         // check starts the timer only when the app itself left the foreground.
         boolean foreground=isAppForground();
         System.out.println("foregroun"+foreground);
             if(!foreground)
           { 
  
             try{
             // If start throws, a new Waiter with the same 30-minute value is started and stored.
             // That way a later interrupt reaches the running instance.
             waiter.start();
             }catch (Exception e) {
            	
            	 Waiter w1=new Waiter(1800000, this);
            	 w1.start();
    waiter=w1;
			}
         }	
		
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
        boolean foreground=isAppForground();
        System.out.println("foregroun"+foreground);
        // Stops the timer only when the app is back in the foreground.
        if(foreground)
       
        {  
       	 waiter.interrupt();
        	
        	
        }	
		
	}
	 /**
	  * True only if some process with this app's uid reports foreground importance. Any process
	  * sharing the uid counts.
	  */
	 private boolean isAppForground(){
	        ActivityManager mActivityManager = (ActivityManager)this.getSystemService(ACTIVITY_SERVICE);
	        List<RunningAppProcessInfo> runningProcesses = mActivityManager.getRunningAppProcesses();
	        for (RunningAppProcessInfo appProcess : runningProcesses) {
	            if (appProcess.uid == getApplicationInfo().uid) {
	                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	                    return true;
	                }
	            }
	        }
	        return false;
	        
}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ecloudbiz, menu);
		return true;
	}

	/**
	 * Registers a device ID for notifications under the given app ID. The request runs
	 * synchronously, so callers must be off the main thread, because Android rejects network I/O
	 * there.
	 */
	@SuppressWarnings("deprecation")
	void insertRegid(String appId, String regId) {
		// appId and regId are escaped so characters like < or & cannot break the XML body.
		String myxml = "<PostAppNotificationRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><Action>InsertDeviceInfo</Action><AppNotificationDeviceInfo><AppId>"
				+ TextUtils.htmlEncode(appId)
				+ "</AppId><DeviceReqId>"
				+ TextUtils.htmlEncode(regId)
				+ "</DeviceReqId></AppNotificationDeviceInfo></PostAppNotificationRequest>";

		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(
				"https://www.appservices.example/Services/AppNotificationservice.svc/json/PostXml?APIKEY=YOUR_API_KEY");
		HttpResponse response = null;
		// log without the query string, which carries the API key
		Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
		System.out.println("myxml " + myxml);
		StringEntity se = null;
		try {
			se = new StringEntity(myxml, HTTP.UTF_8);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		se.setContentType("text/xml");
		httpPost.setHeader("Content-Type",
				"application/xml;charset=UTF-8");
		httpPost.setEntity(se);
		try {
			// Protocol and I/O failures are only logged, leaving response null.
			response = httpClient.execute(httpPost);
			Log.i("WCFS", response.getStatusLine().toString());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Success requires an exact status line match. A different protocol version or reason
		// phrase is treated as failure even with code 200.
		if (response != null && response.getStatusLine().toString().equals("HTTP/1.1 200 OK"))

			System.out.println("REGISTRATION ID INSERTED SUCCESSFULL");
	}
	
	
}
