/*
 * Asks a remote service whether app content has changed and records the answer in
 * SharedPreferences. Each of the three methods posts the same XML request to the same endpoint,
 * differing only in the Action text. Each one parses the XML reply and walks every
 * GetRefreshStatusList element. The stored value is a comma-separated string whose second part is
 * a timestamp in MM/dd/yyyy hh:mm:ss a form. The Splash and Menu checks compare that timestamp
 * with the server's and store "True" or "False" followed by the server timestamp, while the Home
 * check stores the server string unchanged. All work, including the network call, runs on the
 * caller's thread, and any exception is printed and swallowed.
 */
package caltaDex.BusinessApp.UI.TheBurgerSpot.Local;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import caltaDex.BusinessApp.UI.TheTemptedPalate.ECloudBiz;
import caltaDex.BusinessApp.UI.TheTemptedPalate.FoodOrdering;
import caltaDex.BusinessApp.UI.TheTemptedPalate.XMLParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RefreshClass {

	/**
	 * Uses preferences file "SplashRefreshCheck", key SplashRefreshStatusList; the ecloudbiz
	 * argument serves only as the Context that opens it.
	 */
	public void SplashRefreshCheck(ECloudBiz ecloudbiz,String businessappid) {

		SharedPreferences RefreshValue;
		SharedPreferences.Editor RefreshValueeditor;
		RefreshValue = ecloudbiz.getSharedPreferences( "SplashRefreshCheck", Context.MODE_PRIVATE);
		RefreshValueeditor = RefreshValue.edit();

		// On API levels above 9 the thread policy is replaced with one that permits everything, so
		// the blocking HTTP call below is not stopped by StrictMode on the calling thread.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		try {
			String SplashRefresh = "SplashRefreshCheck";
			XMLParser parser = new XMLParser();
			HttpClient httpClient = new DefaultHttpClient();

			// The Action and AppId elements are filled by plain string concatenation into the
			// request body.
			String myxml1 = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><Action>"
				+ SplashRefresh
				+ "</Action><AppId>"
				+ businessappid
				+ "</AppId></GetMobileAppRequest>";
			HttpPost httpPost = new HttpPost(
			"https://api.example/Services/MobileAppservice.svc/json/GetRefreshStatusById?APIKEY=YOUR_API_KEY");
			System.out.println("SplashRefreshCheck " + myxml1);
			Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
			StringEntity se;
			se = new StringEntity(myxml1, "UTF-8");
			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
			httpPost.setEntity(se);
			// This blocks until a response arrives. The status line is only logged, so a
			// non-success reply is still read and parsed.
			HttpResponse httpResponse = httpClient.execute(httpPost);
			Log.i("WCFS", httpResponse.getStatusLine().toString());
			String xml = EntityUtils.toString(httpResponse.getEntity());
			Document doc = parser.getDomElement(xml);

			Element e = doc.getDocumentElement();
			// This searches all descendants; with no match the loop body never runs and the stored
			// preference is left as it was.
			NodeList nl = e.getElementsByTagName("GetRefreshStatusList");
			System.out.println(nl.getLength());

			for (int i = 0; i < nl.getLength(); i++) {
				Element e2 = (Element) nl.item(i);
				System.out.println("GetRefreshStatusList "
						+ parser.getValue(e2, "a:string"));
				// The value is re-read on each pass, and commit writes synchronously, so a later
				// element is compared with what an earlier element just stored.
				String SplashRefreshStatusList=RefreshValue.getString("SplashRefreshStatusList", "");
				System.out.println("GetRefreshStatusList1 "
						+ SplashRefreshStatusList);
				

				// An empty value means nothing has been stored yet, so the server string is saved
				// as-is in the else branch and its first part becomes the initial flag.
				if(!SplashRefreshStatusList.equalsIgnoreCase("")) {
					// Both strings need a comma; without one, index 1 throws, the catch below ends
					// the method and nothing is stored for that element.
					String[] PreviousRefreshStatusList = SplashRefreshStatusList.split(",");
					String[] CurrentRefreshStatusList = parser.getValue(e2, "a:string").toString().split(",");
					// Locale.US keeps the AM/PM marker parseable whatever the device language is.
					SimpleDateFormat dateformate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
					Date d1 = dateformate.parse(PreviousRefreshStatusList[1]);
					Date d2 = dateformate.parse(CurrentRefreshStatusList[1]);
					// Only the timestamps are compared; the flag the server sent is dropped. The
					// same instant stores "False,<server time>", and any difference, earlier or
					// later, stores "True,<server time>".
					if(d1.equals(d2)){
						RefreshValueeditor.putString("SplashRefreshStatusList","False"+","+CurrentRefreshStatusList[1]);
						RefreshValueeditor.commit();
					} else{
						RefreshValueeditor.putString("SplashRefreshStatusList","True"+","+CurrentRefreshStatusList[1]);
						RefreshValueeditor.commit();
					} 
				} else{
					RefreshValueeditor.putString("SplashRefreshStatusList",parser.getValue(e2, "a:string"));
					RefreshValueeditor.commit();

				}

			}

		}catch (Exception e) {

			// An exception ends the whole method, so later elements are skipped while values
			// committed for earlier elements stay.
			e.printStackTrace();

		}
	}

	/**
	 * Uses preferences file "HomeRefreshCheck", key HomeRefreshStatusList, and stores the server
	 * value with no comparison.
	 */
	public void HomeRefreshCheck(ECloudBiz ecloudbiz,String businessappid) {

		SharedPreferences RefreshValue;
		SharedPreferences.Editor RefreshValueeditor;
		RefreshValue = ecloudbiz.getSharedPreferences( "HomeRefreshCheck", Context.MODE_PRIVATE);
		RefreshValueeditor = RefreshValue.edit();

		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		try {
			String HomeRefresh = "HomeRefreshCheck";
			XMLParser parser = new XMLParser();
			HttpClient httpClient = new DefaultHttpClient();

			String myxml1 = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><Action>"
				+ HomeRefresh
				+ "</Action><AppId>"
				+ businessappid
				+ "</AppId></GetMobileAppRequest>";
			HttpPost httpPost = new HttpPost(
			"https://api.example/Services/MobileAppservice.svc/json/GetRefreshStatusById?APIKEY=YOUR_API_KEY");
			System.out.println("SplashRefreshCheck " + myxml1);
			Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
			StringEntity se;
			se = new StringEntity(myxml1, "UTF-8");
			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
			httpPost.setEntity(se);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			Log.i("WCFS", httpResponse.getStatusLine().toString());
			String xml = EntityUtils.toString(httpResponse.getEntity());
			Document doc = parser.getDomElement(xml);

			Element e = doc.getDocumentElement();
			NodeList nl = e.getElementsByTagName("GetRefreshStatusList");
			System.out.println(nl.getLength());

			for (int i = 0; i < nl.getLength(); i++) {
				Element e2 = (Element) nl.item(i);
				System.out.println("GetRefreshStatusList "
						+ parser.getValue(e2, "a:string"));

				// Each element overwrites the key, so with several GetRefreshStatusList elements
				// the last one wins.
				RefreshValueeditor.putString("HomeRefreshStatusList",parser.getValue(e2, "a:string"));
				RefreshValueeditor.commit();

			}

		}catch (Exception e) {

			e.printStackTrace();

		}
	}	
	
	/**
	 * Uses preferences file "MenuRefreshCheck", key MenuRefreshStatusList, with foodOrdering
	 * serving as the Context.
	 */
	public void MenuRefreshCheck(FoodOrdering foodOrdering,String businessappid) {

		SharedPreferences RefreshValue;
		SharedPreferences.Editor RefreshValueeditor;
		RefreshValue = foodOrdering.getSharedPreferences( "MenuRefreshCheck", Context.MODE_PRIVATE);
		RefreshValueeditor = RefreshValue.edit();

		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		try {
			// The request goes out with an empty Action element.
			String MenuRefresh = "";
			XMLParser parser = new XMLParser();
			HttpClient httpClient = new DefaultHttpClient();

			String myxml1 = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><Action>"
				+ MenuRefresh
				+ "</Action><AppId>"
				+ businessappid
				+ "</AppId></GetMobileAppRequest>";
			HttpPost httpPost = new HttpPost(
			"https://api.example/Services/MobileAppservice.svc/json/GetRefreshStatusById?APIKEY=YOUR_API_KEY");
			System.out.println("SplashRefreshCheck " + myxml1);
			Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
			StringEntity se;
			se = new StringEntity(myxml1, "UTF-8");
			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
			httpPost.setEntity(se);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			Log.i("WCFS", httpResponse.getStatusLine().toString());
			String xml = EntityUtils.toString(httpResponse.getEntity());
			Document doc = parser.getDomElement(xml);

			Element e = doc.getDocumentElement();
			NodeList nl = e.getElementsByTagName("GetRefreshStatusList");
			System.out.println(nl.getLength());

			for (int i = 0; i < nl.getLength(); i++) {
				Element e2 = (Element) nl.item(i);
				System.out.println("GetRefreshStatusList "
						+ parser.getValue(e2, "a:string"));
				String MenuRefreshStatusList=RefreshValue.getString("MenuRefreshStatusList", "");

				if(!MenuRefreshStatusList.equalsIgnoreCase("")) {
					String[] PreviousRefreshStatusList = MenuRefreshStatusList.split(",");
					String[] CurrentRefreshStatusList = parser.getValue(e2, "a:string").toString().split(",");
					SimpleDateFormat dateformate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
					Date d1 = dateformate.parse(PreviousRefreshStatusList[1]);
					Date d2 = dateformate.parse(CurrentRefreshStatusList[1]);
					// Unlike the Splash check, a change is flagged only when the stored time is
					// before the server time. If the server time is earlier, nothing is written,
					// so the previous flag and timestamp remain, including a previous "True".
					if(d1.equals(d2)){
						RefreshValueeditor.putString("MenuRefreshStatusList","False"+","+CurrentRefreshStatusList[1]);
						RefreshValueeditor.commit();
					} else if(d1.before(d2)) {
						RefreshValueeditor.putString("MenuRefreshStatusList","True"+","+CurrentRefreshStatusList[1]);
						RefreshValueeditor.commit();
					} 
				} else{
					RefreshValueeditor.putString("MenuRefreshStatusList",parser.getValue(e2, "a:string"));
					RefreshValueeditor.commit();
				}

			}

		}catch (Exception e) {

			e.printStackTrace();

		}
	}	

}
