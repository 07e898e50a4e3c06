/*
 * Fetches display settings for the app from a remote XML service and caches them in two private
 * SharedPreferences stores, "PageStyles" and "Navigation". Each public method follows the same
 * path: it clears its store and commits, builds an XML request body, POSTs it, and parses the
 * reply into a DOM. It then copies named child values of each matching record into the editor and
 * commits. The methods share no fields; the only state each one touches is the preference store it
 * fills. Calls block on the network, and every exception is logged and swallowed, so callers get
 * neither a result nor an error.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GlobalcalssService {
	public void Themevalues(String appid, String pageid,FragmentActivity activity) {
		SharedPreferences Pagestyles=activity.getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
		SharedPreferences.Editor Pagestyleseditor=Pagestyles.edit();
		// Clearing and committing before the try means the old styles are gone even when the fetch
		// fails, so readers then find no PageStyles keys rather than stale ones.
		Pagestyleseditor.clear();
		Pagestyleseditor.commit();
		try
		{
			XMLParser parser = new XMLParser();
			HttpClient httpClient=new DefaultHttpClient();
			 // The app id and page name are concatenated into the XML text as given and become the
			 // contents of the AppId and PageName elements.
			 String  myxml="<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel'"+
					 " xmlns:i ='http://www.w3.org/2001/XMLSchema-instance'><AppId>"+appid+"</AppId>"+
					 "<GetAction>GetPageSettingsByPageType</GetAction><PageName>"+pageid+"</PageName></GetMobileAppRequest>";
			
			HttpPost httppost = new HttpPost("https://www.app-service.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");         
			System.out.println("GetPageSettingsByPageId "+myxml);
			Log.i("WCFS", httppost.getURI().getPath()); 
			StringEntity se = new StringEntity(myxml, "UTF-8"); 
			se.setContentType("text/xml");
			httppost.setHeader("Content-Type","application/xml;charset=UTF-8");
			httppost.setEntity(se); 

			// The status line is only logged; the body is read and parsed whatever the status code
			// is.
			HttpResponse httpresponse = httpClient.execute(httppost);
			Log.i("WCFS", httpresponse.getStatusLine().toString());
			
		     String xml = EntityUtils.toString(httpresponse.getEntity());
		 
		     Element e = parser.getDomElement(xml).getDocumentElement(); // root element
		     // getElementsByTagName searches every descendant of the root, so matching records are
		     // found at any depth, in document order.
		     NodeList nl = e.getElementsByTagName("GetPageSettingsDetails");
		     System.out.println(nl.getLength());
		    
		     // Worked case: if one GetPageSettingsDetails record has two child rows, the second
		     // row's values are written under the same keys as the first, so only the last child
		     // of the last non-empty record is left in the store.
		     for (int i = 0; i < nl.getLength(); i++) {
		       NodeList nl1=nl.item(i).getChildNodes(); 
	           //Each Row
	            System.out.println(nl1.getLength());
		         // A record with no child nodes writes nothing and skips its commit.
		         if(nl1.getLength()!=0)
		         {
		         for(int j=0;j<nl1.getLength();j++)
		         {
		        	 HashMap<String, String> map1 = new HashMap<String, String>();
		             // Each child node is cast to Element, so the reply must have only element
		             // children here; any other node type throws, control jumps to the catch, and
		             // records committed earlier stay saved.
		             Element e1 = (Element) nl1.item(j);
		             // Stored keys are the tag name with "PageStyles" in front, e.g. the
		             // ButtonColor tag is kept under PageStylesButtonColor.
		             Pagestyleseditor.putString("PageStylesBackgroundColor", parser.getValue(e1, "BackgroundColor")); 
		             Pagestyleseditor.putString("PageStylesBackgroundImageUrl", parser.getValue(e1, "BackgroundImageUrl")); 
		             Pagestyleseditor.putString("PageStylesBodyFont", parser.getValue(e1, "BodyFont")); 
		             Pagestyleseditor.putString("PageStylesBodyTextColor", parser.getValue(e1, "BodyTextColor")); 
		             Pagestyleseditor.putString("PageStylesButtonColor", parser.getValue(e1, "ButtonColor")); 
		             Pagestyleseditor.putString("PageStylesButtonHighlightColor", parser.getValue(e1, "ButtonHighlightColor")); 
		             Pagestyleseditor.putString("PageStylesButtonOpacity", parser.getValue(e1, "ButtonOpacity")); 
		             Pagestyleseditor.putString("PageStylesButtonShadowColor", parser.getValue(e1, "ButtonShadowColor")); 
		             Pagestyleseditor.putString("PageStylesButtonTextColor", parser.getValue(e1, "ButtonTextColor")); 
		             Pagestyleseditor.putString("PageStylesButtonTextFont", parser.getValue(e1, "ButtonTextFont")); 
		             Pagestyleseditor.putString("PageStylesButtonType", parser.getValue(e1, "ButtonType")); 
		             Pagestyleseditor.putString("PageStylesShowTitle", parser.getValue(e1, "ShowTitle")); 
		             Pagestyleseditor.putString("PageStylesTextColor", parser.getValue(e1, "TextColor")); 
		             Pagestyleseditor.putString("PageStylesTitleBarColor", parser.getValue(e1, "TitleBarColor")); 
		             Pagestyleseditor.putString("PageStylesTitleBarFont", parser.getValue(e1, "TitleBarFont")); 
		        	 }
		         // The commit runs once per record, after all its children, so a failure in a
		         // later record leaves the earlier records' values saved.
		         Pagestyleseditor.commit();
		         }
		        }

		}
		catch(Exception e)
		{
			// Network, parsing and cast errors all end here; the method returns normally with the
			// store either empty or partly filled.
			Log.e("WCFS", "Page style fetch failed", e);
			
		}
}


/**
 * Same flow as the page-style fetch, but it fills the "Navigation" store from the
 * GetNavigationMenuDetails records for one app id.
 */
public void NavigationSettings(String businessappid,Activity activity1) {
	SharedPreferences Navigation=activity1.getSharedPreferences("Navigation", Context.MODE_PRIVATE);
	SharedPreferences.Editor Navigationeditor=Navigation.edit();
	Navigationeditor.clear();
	// As with page styles, the cleared store is committed before the fetch, so a failed request
	// leaves no navigation keys at all.
	Navigationeditor.commit();
	try
	{
		XMLParser parser = new XMLParser();
		HttpClient httpClient=new DefaultHttpClient();
		 // Unlike the page-settings request, this body carries an Action element and has no
		 // PageName.
		 String  myxml="<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel'"+
				 " xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><Action>RestaurantManager</Action>"+
				"<AppId>"+businessappid+"</AppId><GetAction>GetNavigationMenuDetailsByAppId</GetAction></GetMobileAppRequest>";
		
		HttpPost httppost = new HttpPost("https://www.app-service.example/Services/MobileAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");         
		Log.i("WCFS", httppost.getURI().getPath()); 
		StringEntity se = new StringEntity(myxml, "UTF-8"); 
		se.setContentType("text/xml");
		httppost.setHeader("Content-Type","application/xml;charset=UTF-8");
		httppost.setEntity(se); 

		HttpResponse httpresponse = httpClient.execute(httppost);
		Log.i("WCFS", httpresponse.getStatusLine().toString());
		
	     String xml = EntityUtils.toString(httpresponse.getEntity());
	 
	     Element e = parser.getDomElement(xml).getDocumentElement(); // root element
	     // Each matching record is walked the same way as the page styles: children in order,
	     // later children overwriting earlier ones under the same keys.
	     NodeList nl = e.getElementsByTagName("GetNavigationMenuDetails");
	     System.out.println(nl.getLength());
	    
	     for (int i = 0; i < nl.getLength(); i++) {
	       NodeList nl1=nl.item(i).getChildNodes(); 
           //Each Row
            System.out.println(nl1.getLength());
	         if(nl1.getLength()!=0)
	         {
	         for(int j=0;j<nl1.getLength();j++)
	         {
	        	 HashMap<String, String> map1 = new HashMap<String, String>();
	             Element e1 = (Element) nl1.item(j);
	             // Navigation values are stored under exactly the tag names they are read from, so
	             // the store's keys match the reply's tags one for one.
	             Navigationeditor.putString("NavigationBgColor", parser.getValue(e1, "NavigationBgColor")); 
	             Navigationeditor.putString("NavigationDividerLineColor", parser.getValue(e1, "NavigationDividerLineColor")); 
	             Navigationeditor.putString("NavigationDividerLineThickness", parser.getValue(e1, "NavigationDividerLineThickness")); 
	             Navigationeditor.putString("NavigationTextFont", parser.getValue(e1, "NavigationTextFont")); 
	             Navigationeditor.putString("NavigationTextcolor", parser.getValue(e1, "NavigationTextcolor")); 
	             Navigationeditor.putString("NavigationHighlightColor", parser.getValue(e1, "NavigationHighlightColor")); 
	             }
	         // One commit per non-empty record; an exception in a later record keeps what this
	         // commit saved.
	         Navigationeditor.commit();
	         }
	        }

	}
	catch(Exception e)
	{
		Log.e("WCFS", "Navigation settings fetch failed", e);
		
	}
}
/**
 * Does the same steps as the FragmentActivity overload, with the same store and keys. Java chooses
 * that overload when the argument's static type is FragmentActivity and this one for any other
 * Activity.
 */
public void Themevalues(String appid, String pageid, Activity activity1) {
	SharedPreferences Pagestyles=activity1.getSharedPreferences("PageStyles", Context.MODE_PRIVATE);
	SharedPreferences.Editor Pagestyleseditor=Pagestyles.edit();
	Pagestyleseditor.clear();
	Pagestyleseditor.commit();
	try
	{
		XMLParser parser = new XMLParser();
		HttpClient httpClient=new DefaultHttpClient();
		 String  myxml="<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel'"+
				 " xmlns:i ='http://www.w3.org/2001/XMLSchema-instance'><AppId>"+appid+"</AppId>"+
				 "<GetAction>GetPageSettingsByPageType</GetAction><PageName>"+pageid+"</PageName></GetMobileAppRequest>";
		
		HttpPost httppost = new HttpPost("https://www.app-service.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");         
		System.out.println("GetPageSettingsByPageId "+myxml);
		Log.i("WCFS", httppost.getURI().getPath()); 
		StringEntity se = new StringEntity(myxml, "UTF-8"); 
		se.setContentType("text/xml");
		httppost.setHeader("Content-Type","application/xml;charset=UTF-8");
		httppost.setEntity(se); 

		HttpResponse httpresponse = httpClient.execute(httppost);
		Log.i("WCFS", httpresponse.getStatusLine().toString());
		
	     String xml = EntityUtils.toString(httpresponse.getEntity());
	 
	     Element e = parser.getDomElement(xml).getDocumentElement(); // root element
	     NodeList nl = e.getElementsByTagName("GetPageSettingsDetails");
	     System.out.println(nl.getLength());
	    
	     for (int i = 0; i < nl.getLength(); i++) {
	       NodeList nl1=nl.item(i).getChildNodes(); 
           //Each Row
            System.out.println(nl1.getLength());
	         if(nl1.getLength()!=0)
	         {
	         for(int j=0;j<nl1.getLength();j++)
	         {
	        	 HashMap<String, String> map1 = new HashMap<String, String>();
	             Element e1 = (Element) nl1.item(j);
	             Pagestyleseditor.putString("PageStylesBackgroundColor", parser.getValue(e1, "BackgroundColor")); 
	             Pagestyleseditor.putString("PageStylesBackgroundImageUrl", parser.getValue(e1, "BackgroundImageUrl")); 
	             Pagestyleseditor.putString("PageStylesBodyFont", parser.getValue(e1, "BodyFont")); 
	             Pagestyleseditor.putString("PageStylesBodyTextColor", parser.getValue(e1, "BodyTextColor")); 
	             Pagestyleseditor.putString("PageStylesButtonColor", parser.getValue(e1, "ButtonColor")); 
	             Pagestyleseditor.putString("PageStylesButtonHighlightColor", parser.getValue(e1, "ButtonHighlightColor")); 
	             Pagestyleseditor.putString("PageStylesButtonOpacity", parser.getValue(e1, "ButtonOpacity")); 
	             Pagestyleseditor.putString("PageStylesButtonShadowColor", parser.getValue(e1, "ButtonShadowColor")); 
	             Pagestyleseditor.putString("PageStylesButtonTextColor", parser.getValue(e1, "ButtonTextColor")); 
	             Pagestyleseditor.putString("PageStylesButtonTextFont", parser.getValue(e1, "ButtonTextFont")); 
	             Pagestyleseditor.putString("PageStylesButtonType", parser.getValue(e1, "ButtonType")); 
	             Pagestyleseditor.putString("PageStylesShowTitle", parser.getValue(e1, "ShowTitle")); 
	             Pagestyleseditor.putString("PageStylesTextColor", parser.getValue(e1, "TextColor")); 
	             Pagestyleseditor.putString("PageStylesTitleBarColor", parser.getValue(e1, "TitleBarColor")); 
	             Pagestyleseditor.putString("PageStylesTitleBarFont", parser.getValue(e1, "TitleBarFont")); 
	        	 }
	         Pagestyleseditor.commit();
	         }
	        }

	}
	catch(Exception e)
	{
		Log.e("WCFS", "Page style fetch failed", e);
		
	}
}
}
