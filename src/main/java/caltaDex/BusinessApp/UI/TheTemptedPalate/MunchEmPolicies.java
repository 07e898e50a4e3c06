/*
 * Shows either the privacy policy or the terms page. The intent extra "MunchEmPolicies" picks the
 * header text and the page request, and the request is posted synchronously inside onCreate. The
 * returned PageContent HTML is loaded into a WebView. Header and tab colours come from the
 * "Homesettings" preferences. Because the fetch runs on the main thread, the screen does not
 * finish setting up until the response arrives or the request fails.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MunchEmPolicies extends Activity
{
	static final String KEY_PAGECONTENT = "PageContent";
	 
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.webview_layout);
		ImageView tbackbtn = (ImageView)findViewById(R.id.tbackbtn);
		TextView Header = (TextView)findViewById(R.id.Header);
		SharedPreferences Homesettings =  MunchEmPolicies.this. getSharedPreferences(
				"Homesettings", Context.MODE_PRIVATE);
		String TabColor = Homesettings.getString("TabColor", "");
		String HeaderTextColor = Homesettings.getString("HeaderTextColor", "");
		String ButtonShadowColor = Homesettings.getString("ButtonShadowColor", "");
		String ButtonOpacity = Homesettings.getString("ButtonOpacity", "");
		String ButtonHighlightColor = Homesettings.getString("ButtonHighlightColor", "");
		GlobalClass globelvaribaleobj = GlobalClass.getInstance();
		// An empty preference leaves the layout's own header colour.
		if(!HeaderTextColor.equalsIgnoreCase(""))
		{
			Header.setTextColor(Color.parseColor(HeaderTextColor));
		}
		
	
		RelativeLayout title = (RelativeLayout)findViewById(R.id.title);
	
		 if(!TabColor.equalsIgnoreCase(""))
		 {	    
	    // Both gradient stops use the same colour, so the title bar is filled with a solid colour.
	    GradientDrawable gradient = new GradientDrawable(Orientation.BOTTOM_TOP, new int[]{Color.parseColor(TabColor),Color.parseColor(TabColor)}); 
	    gradient.setShape(GradientDrawable.RECTANGLE); 
	    title.setBackgroundDrawable(gradient);
		 }
		Intent in = getIntent();
		
		// Selects the page; a missing extra makes the equalsIgnoreCase call below throw
		// NullPointerException, which the catch block absorbs, leaving the page blank.
		String HeaderText = in.getStringExtra("MunchEmPolicies");
		
		WebView mWebView = (WebView)findViewById(R.id.mwebview);
		mWebView.setBackgroundColor(Color.TRANSPARENT);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setDomStorageEnabled(true);
		try
		{
			String myxml1 = null;
			// Matching ignores case; a value other than "PrivacyPolicy" or "TermsandConditions"
			// leaves myxml1 null and no header text is set.
			if(HeaderText.equalsIgnoreCase("PrivacyPolicy")){
				Header.setText("Privacy Policy");
				 myxml1 = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>AppPageDetailsByPageId</GetAction><PageId>4D6457B7-51F7-45DF-8DCC-B8DF6D59E1AB</PageId></GetMobileAppRequest>";
			}
			else if(HeaderText.equalsIgnoreCase("TermsandConditions")){
				Header.setText("Terms & Conditions");
				 myxml1 = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>AppPageDetailsByPageId</GetAction><PageId>402F957E-316F-4888-95D5-192231201C11</PageId></GetMobileAppRequest>";
			}

			String URL = "https://services.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY";
			XMLParser parser1 = new XMLParser();
			HttpClient httpClient1 = new DefaultHttpClient(); 

			HttpPost httpPost1 = new HttpPost(URL);
			Log.i("WCFS", httpPost1.toString());
			StringEntity se1 = new StringEntity(myxml1, HTTP.UTF_8); 
			se1.setContentType("text/xml");
			httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");
			httpPost1.setEntity(se1); 
			// Lifts StrictMode's ban on network calls on the main thread; without it the execute
			// call below throws NetworkOnMainThreadException on newer Android versions.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
			HttpResponse response1 = httpClient1.execute(httpPost1);
			Log.i("WCFS", response1.getStatusLine().toString());
			HttpEntity entity1 = response1.getEntity();
			String xml1 = EntityUtils.toString(entity1);
			Element e1 = parser1.getDomElement(xml1).getDocumentElement();  
			NodeList nl1 = e1.getElementsByTagName("appPageDetails");
			// Each child Element of an appPageDetails node supplies PageContent. Every load
			// replaces the previous one, so the last child's HTML is the one displayed.
			for (int i = 0; i < nl1.getLength(); i++) {
				Node n=nl1.item(i);
				NodeList idList=n.getChildNodes();
				if(idList.getLength()!=0)
				{
					for(int j=0;j<idList.getLength();j++)
					{
						HashMap<String, String> map1=new HashMap<String, String>();	
						Node n1=idList.item(j);
						Element e2 = (Element) n1;
						String PageContent = parser1.getValue(e2, "PageContent").toString();
					
						// Empty base and history URLs mean the HTML is rendered on its own, with
						// no origin to resolve relative links against.
						mWebView.loadDataWithBaseURL("", PageContent, "text/html", "UTF-8","");
					}
				}
			}
		}
		catch(Exception e)
		{
			// On any failure the WebView stays empty and the activity remains open.
			e.printStackTrace();
		}
		
		// Registered outside the try block, so the back button works even when the fetch fails; it
		// is attached only after the network call returns.
		tbackbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MunchEmPolicies.this.finish();
			}
		});
	}
}
