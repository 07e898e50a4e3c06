/*
 * Shows an app's page menu as a list and opens the screen that fits each tapped page. When a
 * network is up, onCreate posts an AppId request to the mobile-app service, fills the shared list
 * from the returned appPageDetails entries, and caches both the list and each page's content in
 * SharedPreferences. Offline, it rebuilds the list from that cache. A tap resolves the row's page
 * content, online by fetching the page list again and offline from the per-page cache. checkPages
 * then picks a target activity by the marker the content contains and forwards the user, employee
 * and company values, first saving them to or restoring them from a preferences file named for
 * that branch.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Relies on ListActivity's built-in list, so the customlist_main layout must hold the ListView
 * that getListView returns.
 */
public class CustomListMain extends ListActivity {
	CustomListLazyAdapter adapter;
	
	TextView CompanyName;
	ListView listView;
	private ArrayList<Object> itemList;

	private ItemBean bean;

	/**
	 * Identity and company values copied from the launching intent; checkPages forwards them, and
	 * the offline restore may overwrite them from a snapshot file.
	 */
	String cname, emp_user_id,emp_email_id,emp_name,emp_addr_id,Companyid;
	/**
	 * Rows handed to the adapter, each a map with a KEY_PAGENAME and a KEY_PAGEICON entry, added
	 * online per parsed page element or offline per cached index.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	HashMap<String, String> map;
	String emailid;
	
	/**
	 * KEY_PAGENAME and KEY_PAGEICON serve both as tag names passed to parser.getValue and as the
	 * row-map keys the adapter receives.
	 */
	static final String KEY_ID = "Id";
	static final String KEY_PAGECONTENT = "PageContent";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_PAGEICON = "PageIcon";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_CITY = "City";
	static final String KEY_ZIP = "Zip";
	static final String KEY_STATE = "State";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_TWITTER = "Twitter";
	static final String KEY_FACEBOOK = "Facebook";
	static final String KEY_LINKEDIN = "LinkedIn";
	static final String KEY_APPID = "AppId";

	/**
	 * Markers that checkPages looks for inside a page's content; the first one found in its test
	 * order decides the screen, so content holding both [CompanySurveys] and [CompanyContact]
	 * opens SurveysList.
	 */
	String ProvidersString = "[CompanyProviders]";
	String SurveysString = "[CompanySurveys]";
	String AboutString = "[CompanyDescription]";
	String PreferencesString = "[CompanyPreferences]";
	String DirectionsString = "[Directions]";
	String ContactString = "[CompanyContact]";
	String ProductsString = "[CompanyProducts]";

	/**
	 * Never assigned in this class, so the adapter is built with the int default 0.
	 */
	int theme;
	int intIndex;

	/**
	 * Values of the last page handled; the parse loops, the click handler and the offline restore
	 * all overwrite them, and checkPages reads them when it builds intents.
	 */
	String PageContent;
	String AppId;
	String PageName;
	String PageIcon;
	String PageId;
	String firstName, lastName, useraddid,logo;
	String userId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {

			setContentView(R.layout.customlist_main);

			CompanyName = (TextView) findViewById(R.id.companyname);

			// Every extra is optional; a missing one leaves its field null.
			Intent in = getIntent();
			cname = in.getStringExtra("CompanyName");

			CompanyName.setText(cname);
			userId = in.getStringExtra(KEY_USERID);
			System.out.println("USER ID" + " " + userId);
			firstName = in.getStringExtra(KEY_FIRSTNAME);
			lastName = in.getStringExtra(KEY_LASTNAME);
			emailid = in.getStringExtra(KEY_EMAIL);
			useraddid = in.getStringExtra(KEY_USERADDRID);
			emp_user_id=in.getStringExtra("EMPLOYEEUSERID");			
			emp_email_id=in.getStringExtra("EMPLOYEEMAILID");			
			emp_name=in.getStringExtra("EMPLOYEENAME");		
			emp_addr_id=in.getStringExtra("EMPLOYEEADDRID");		
			// Read under the literal key KEY_COMPANYID, the same literal checkPages uses when
			// passing it on.
			Companyid = in.getStringExtra("KEY_COMPANYID");			
			logo = in.getStringExtra(KEY_COMPANYLOGO);
			AppId = in.getStringExtra(KEY_APPID);   //retrieve values from previous classes..
			
			
			// Lets the network calls below run on the main thread without StrictMode stopping
			// them; both this request and the one made on each tap are synchronous.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
			// The online branch rebuilds the list from the service and refreshes the cache; the
			// offline branch reads only that cache.
			if(isInternetOn())
	        {
	        XMLParser parser = new XMLParser(); 
	        HttpClient httpClient = new DefaultHttpClient();					
	        // Names the app by AppId and asks for its page details; the click handler sends the
	        // same body on every tap.
	        String myxml = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"+AppId+"</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";
		   		
	        HttpPost httpPost = new HttpPost("https://services.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILE_APP_API_KEY");
	        Log.i("WCFS", httpPost.toString());
	        
	        StringEntity entity = null;
			try {
				entity = new StringEntity(myxml, HTTP.UTF_8);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			entity.setContentType("text/xml");
	        
	        httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
	        httpPost.setEntity(entity);
	        
				try {
					HttpResponse response = httpClient.execute(httpPost);
					// The status line is only logged; the body is parsed whatever the status is.
					Log.i("WCFS", response.getStatusLine().toString());
					HttpEntity resEntity = response.getEntity();
					
					// A network or read failure jumps to the IOException handler and leaves list
					// holding the rows added so far.
					String xml = EntityUtils.toString(resEntity);
					Document doc = parser.getDomElement(xml);
					 Element root = doc.getDocumentElement();

					// looping through specified  elements by tag name
					NodeList n1 = root.getElementsByTagName("appPageDetails");
					System.out.println(n1.getLength());
					 // Each child node of an appPageDetails element is cast to Element and yields
					 // one row, so n2.getLength() children give that many rows.
					 for (int i = 0; i < n1.getLength(); i++) {
						 NodeList n2 = n1.item(i).getChildNodes();
						 System.out.println(n2.getLength());
						 if(n2.getLength() !=0){
						 for (int j=0;j<n2.getLength();j++){
							 map = new HashMap<String, String>();
					 Element e = (Element) n2.item(j);
					// Once the loop ends, PageName and PageContent hold the last parsed page.
					PageName = parser.getValue(e, "PageName").toString();
					PageContent = parser.getValue(e, "PageContent").toString();
					// cache each page's content under its own name for offline use
					SharedPreferences sharedPreference1 = getSharedPreferences(Utils.pagePrefsName(PageName),
							Context.MODE_PRIVATE);

					SharedPreferences.Editor editor2 = sharedPreference1.edit();
					editor2.putString("PageName",PageName);
					editor2.putString("PageContent",PageContent);
					editor2.commit();
					System.out.println("PageName"+" "+PageName);
					PageIcon = parser.getValue(e, "PageIcon").toString();									
					map.put(KEY_PAGENAME, parser.getValue(e, KEY_PAGENAME));
					 map.put(KEY_PAGEICON, parser.getValue(e, KEY_PAGEICON));
					list.add(map);
					// store the whole page list for the offline case
					SharedPreferences MyTheme3 = this.getSharedPreferences(
			    	        "MyTheme3", Context.MODE_PRIVATE);
			    	    SharedPreferences.Editor editor3 = MyTheme3.edit();
			    	    // The snapshot is rewritten after every added row, so after the loop it
			    	    // matches list; with three pages the file ends with ListLength 3 and keys
			    	    // PageName0 to PageName2 and PageIcon0 to PageIcon2.
			    	    editor3.putInt("ListLength", list.size());
			    	    for(int k=0;k<list.size();k++){
			    		    editor3.putString(("PageName"+k), list.get(k).get("PageName"));//PageName
			    		    editor3.putString(("PageIcon"+k), list.get(k).get("PageIcon"));//PageIcon
						}
			    	    editor3.commit();					
					}}}
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
	       
	        
	        }
			else{
				SharedPreferences MyTheme4 = getSharedPreferences(
		    	        "MyTheme3", Context.MODE_PRIVATE);
		    	    // Defaults to 0, so a device that has never loaded the list online gets an
		    	    // empty list.
		    	    int ListLength= MyTheme4.getInt("ListLength",0);
		    	    // Keeps the intent value unless the MyTheme3 file holds a Companyid key; the
		    	    // online branch above writes no such key.
		    	    Companyid=MyTheme4.getString("Companyid",Companyid);		  
		    	    for(int k=0;k<ListLength;k++){
		    	    	 HashMap<String, String> map1 = new HashMap<String, String>();
		    	    	 // A missing index falls back to the key text itself, e.g. PageName2 for k
		    	    	 // = 2.
		    	    	 map1.put(KEY_PAGENAME, MyTheme4.getString(("PageName"+k), "PageName"+k));
		    	    	 map1.put(KEY_PAGEICON, MyTheme4.getString(("PageIcon"+k), "PageIcon"+k));
					    list.add(map1);
					}
				
			}
			
			
			// Getting listview
			listView = getListView();
			// A transparent cache hint lets the list background show through while scrolling.
			getListView().setCacheColorHint(Color.TRANSPARENT);;
			// Built only after list is complete on either branch.
			adapter = new CustomListLazyAdapter(this, list,theme);
			listView.setAdapter(adapter);

			// The listener and its helpers read and write the activity's fields directly, so a tap
			// changes PageName, PageContent and, offline, the identity fields for later taps too.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, final View view,
						int position, long id) {
					// The page is found by the row's shown text, so the matches below depend on
					// txtViewDescription holding the page name exactly as the service or cache
					// gave it.
					String pageName = ((TextView) view
							.findViewById(R.id.txtViewDescription)).getText()
							.toString();
					
					// Network state is checked again at tap time, so a list built offline can be
					// resolved online, and the other way round.
					if(isInternetOn())
			        {
			        XMLParser parser = new XMLParser(); 
			        HttpClient httpClient = new DefaultHttpClient();					
			        String myxml = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"+AppId+"</AppId><GetAction>AppPageDetailsByAppId</GetAction></GetMobileAppRequest>";
				   		
			        HttpPost httpPost = new HttpPost("https://services.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_MOBILE_APP_API_KEY");
			        Log.i("WCFS", httpPost.toString());
			        
			        StringEntity entity = null;
					try {
						entity = new StringEntity(myxml, HTTP.UTF_8);
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					entity.setContentType("text/xml");
			        
			        httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
			        httpPost.setEntity(entity);
			        
						try {
							HttpResponse response = httpClient.execute(httpPost);
							Log.i("WCFS", response.getStatusLine().toString());
							HttpEntity resEntity = response.getEntity();
							
							String xml = EntityUtils.toString(resEntity);
							Document doc = parser.getDomElement(xml);
							 Element root = doc.getDocumentElement();

							// looping through specified  elements by tag name
							NodeList n1 = root.getElementsByTagName("appPageDetails");
							System.out.println(n1.getLength());
							 for (int i = 0; i < n1.getLength(); i++) {
								 NodeList n2 = n1.item(i).getChildNodes();
								 System.out.println(n2.getLength());
								 if(n2.getLength() !=0){
								 for (int j=0;j<n2.getLength();j++){
									 map = new HashMap<String, String>();
							 Element e = (Element) n2.item(j);
							 PageName = parser.getValue(e, "PageName").toString();
								 // Only elements whose PageName equals the tapped text are used;
								 // if several match, checkPages runs once per match, and each run
								 // may start an activity.
								 if(PageName.equals(pageName)){
								  PageContent=parser.getValue(e, "PageContent").toString();
								  // PageId is passed on only by the AboutUs branch.
								  PageId=parser.getValue(e, "PageId");
								  checkPages(PageContent);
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
					else{
						// Offline, reads the per-page file that onCreate wrote; if this page was
						// never cached, each field keeps its earlier value, and the name check
						// below normally fails, so nothing opens.
						SharedPreferences sharedPreference11 = getSharedPreferences(Utils.pagePrefsName(pageName),
								Context.MODE_PRIVATE);
						PageContent=sharedPreference11.getString("PageContent", PageContent);
						PageName=sharedPreference11.getString("PageName", PageName);
						if(PageName.equals(pageName))
						{
				    	checkPages(PageContent);
						}
				    	
					}

				}

				// Tests markers in a fixed order. Every branch except Directions first saves
				// (online) or restores (offline) the identity snapshot in a file named for that
				// branch, then starts its activity with the resulting field values.
				private void checkPages(String PageContent) {
					// contains is a plain substring test, so a marker anywhere in the content
					// selects the branch.
					if (PageContent.contains(ProvidersString)) {
						if(isInternetOn())
						{
						SharedPreferences sharedPreferencess = getSharedPreferences("Providerspage",
						        Context.MODE_PRIVATE);
						preferencesMethodInternetOn(sharedPreferencess);
						}else{
					    	SharedPreferences sharedPreferencess = getSharedPreferences("Providerspage",
							        Context.MODE_PRIVATE);
					    	preferencesMethodInternetOff(sharedPreferencess); 
					    }
				    	
						Intent in = new Intent(getApplicationContext(),
								ProvidersList.class);
				    	// Extra keys such as UserId and CompanyLogo differ from the KEY_ names
				    	// used in the snapshot file; receivers read these extra names.
				    	in.putExtra("CompanyName", cname);
				    	in.putExtra("EMPLOYEEUSERID",emp_user_id);
				    	in.putExtra("EMPLOYEENAME",emp_name);
				    	in.putExtra("EMPLOYEEMAILID",emp_email_id);
				        in.putExtra("UserId", userId);
				        in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("CompanyLogo",logo);
						in.putExtra("AddressId", useraddid);
						in.putExtra("KEY_COMPANYID",Companyid);
						in.putExtra("PAGECONTENT", PageContent);
						in.putExtra("PageName", PageName);
						in.putExtra("AppId", AppId);
						startActivity(in);

					} else if (PageContent.contains(SurveysString)) {
						if(isInternetOn())
						{
						SharedPreferences sharedPreferencess = getSharedPreferences("SurveysString",
						        Context.MODE_PRIVATE);
						preferencesMethodInternetOn(sharedPreferencess);
						}else{
					    	SharedPreferences sharedPreferencess = getSharedPreferences("SurveysString",
							        Context.MODE_PRIVATE);
					    	preferencesMethodInternetOff(sharedPreferencess); 
					    }
						Intent in = new Intent(getApplicationContext(),
								SurveysList.class);
						in.putExtra("CompanyName", cname);
				    	in.putExtra("EMPLOYEEUSERID",emp_user_id);
				    	in.putExtra("EMPLOYEENAME",emp_name);
				    	in.putExtra("EMPLOYEEMAILID",emp_email_id);
				        in.putExtra("UserId", userId);
				        in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("CompanyLogo",logo);
						in.putExtra("AddressId", useraddid);
						in.putExtra("KEY_COMPANYID",Companyid);
						in.putExtra("PAGECONTENT", PageContent);
						in.putExtra("PageName", PageName);
						in.putExtra("AppId", AppId);
						startActivity(in);

					} else if (PageContent.contains(AboutString)) {
						
						if(isInternetOn())
						{
						SharedPreferences sharedPreferencess = getSharedPreferences("AboutString",
						        Context.MODE_PRIVATE);
						preferencesMethodInternetOn(sharedPreferencess);
						}else{
					    	SharedPreferences sharedPreferencess = getSharedPreferences("AboutString",
							        Context.MODE_PRIVATE);
					    	preferencesMethodInternetOff(sharedPreferencess); 
					    }
						Intent in = new Intent(getApplicationContext(),
								AboutUs.class);
						in.putExtra("CompanyName", cname);
				    	in.putExtra("EMPLOYEEUSERID",emp_user_id);
				    	in.putExtra("EMPLOYEENAME",emp_name);
				    	in.putExtra("EMPLOYEEMAILID",emp_email_id);
				        in.putExtra("UserId", userId);
				        in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("CompanyLogo",logo);
						in.putExtra("AddressId", useraddid);
						in.putExtra("KEY_COMPANYID",Companyid);
						in.putExtra("PAGECONTENT", PageContent);
						in.putExtra("PageName", PageName);
						in.putExtra("AppId", AppId);
						// Only AboutUs also receives PageId; offline it keeps whatever the field
						// last held.
						in.putExtra("PageId", PageId);
						startActivity(in);

					} else if (PageContent.contains(PreferencesString)) {
						if(isInternetOn())
						{
						SharedPreferences sharedPreferencess = getSharedPreferences("PreferencesString",
						        Context.MODE_PRIVATE);
						preferencesMethodInternetOn(sharedPreferencess);
						}else{
					    	SharedPreferences sharedPreferencess = getSharedPreferences("PreferencesString",
							        Context.MODE_PRIVATE);
					    	preferencesMethodInternetOff(sharedPreferencess); 
					    }

						Intent in = new Intent(getApplicationContext(),
								Preferences.class);
						in.putExtra("CompanyName", cname);
				    	in.putExtra("EMPLOYEEUSERID",emp_user_id);
				    	in.putExtra("EMPLOYEENAME",emp_name);
				    	in.putExtra("EMPLOYEEMAILID",emp_email_id);
				        in.putExtra("UserId", userId);
				        in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("CompanyLogo",logo);
						in.putExtra("AddressId", useraddid);
						in.putExtra("KEY_COMPANYID",Companyid);
						// Preferences gets UserEmail but no PAGECONTENT or PageName extras.
						in.putExtra("UserEmail",emailid);
						in.putExtra("AppId", AppId);
						startActivity(in);

					} else if (PageContent.contains(DirectionsString)) {
						if (isInternetOn()) {
							 // Directions needs the company lookup and location services, so it
							 // has no offline path and only shows a dismissable alert.
							 getDirections(cname);

						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									CustomListMain.this);
							builder.setMessage(
									"Please check your connection/signal to the internet.")
									.setNegativeButton("OK",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();
												}
											});
							AlertDialog alertDialog = builder.create();
							alertDialog.show();
						}

					} else if (PageContent.contains(ContactString)) {
						if(isInternetOn())
						{
						SharedPreferences sharedPreferencess = getSharedPreferences("ContactString",
						        Context.MODE_PRIVATE);
						preferencesMethodInternetOn(sharedPreferencess);
						}else{
					    	SharedPreferences sharedPreferencess = getSharedPreferences("ContactString",
							        Context.MODE_PRIVATE);
					    	preferencesMethodInternetOff(sharedPreferencess); 
					    }
						Intent in = new Intent(getApplicationContext(),
								ContactUs.class);
						in.putExtra("CompanyName", cname);
				    	in.putExtra("EMPLOYEEUSERID",emp_user_id);
				    	in.putExtra("EMPLOYEENAME",emp_name);
				    	in.putExtra("EMPLOYEEMAILID",emp_email_id);
				        in.putExtra("UserId", userId);
				        in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("CompanyLogo",logo);
						in.putExtra("AddressId", useraddid);
						in.putExtra("KEY_COMPANYID",Companyid);
						// ContactUs receives no PAGECONTENT or PageName.
						in.putExtra("AppId", AppId);
						startActivity(in);

					}
					else if (PageContent.contains(ProductsString)) {
						
						if(isInternetOn())
						{
						SharedPreferences sharedPreferencess = getSharedPreferences("ProductsString",
						        Context.MODE_PRIVATE);
						preferencesMethodInternetOn(sharedPreferencess);
						}else{
					    	SharedPreferences sharedPreferencess = getSharedPreferences("ProductsString",
							        Context.MODE_PRIVATE);
					    	preferencesMethodInternetOff(sharedPreferencess); 
					    }
						Intent in = new Intent(getApplicationContext(),
								BusinessProducts.class);
						in.putExtra("CompanyName", cname);
				    	in.putExtra("EMPLOYEEUSERID",emp_user_id);
				    	in.putExtra("EMPLOYEENAME",emp_name);
				    	in.putExtra("EMPLOYEEMAILID",emp_email_id);
				        in.putExtra("UserId", userId);
				        in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("CompanyLogo",logo);
						in.putExtra("AddressId", useraddid);
						in.putExtra("KEY_COMPANYID",Companyid);
						in.putExtra("PAGECONTENT", PageContent);
						in.putExtra("PageName", PageName);
						in.putExtra("AppId", AppId);
						startActivity(in);

					} else {
						 // Content with no known marker is saved or restored under the
						 // DefualtClass file before it is tested as a link.
						 if(isInternetOn())
			                {
			                    SharedPreferences sharedPreferencess = getSharedPreferences("DefualtClass",
			                            Context.MODE_PRIVATE);
			                    preferencesMethodInternetOn(sharedPreferencess);
			                }
			                else
			                {
			                    
			                    SharedPreferences sharedPreferencess = getSharedPreferences("DefualtClass",
			                            Context.MODE_PRIVATE);
			                    preferencesMethodInternetOff(sharedPreferencess);
			                }
						
						
						 // Offline, PageContent here is the value just restored from the
						 // "DefualtClass" file, so the patterns test the content saved on an
						 // earlier online tap of this branch by the same user id and employee id.
						 Pattern facebook = Pattern.compile("^http.*://.*facebook.com/.*$");
				            Matcher mfacebook = facebook.matcher(PageContent);
				            boolean res = mfacebook.matches();
				            
				            Pattern twitter = Pattern.compile("^http.*://.*twitter.com/.*$");
				            Matcher mtwitter = twitter.matcher(PageContent);
				            boolean restwitter = mtwitter.matches();
				            
				            Pattern linkedin = Pattern.compile("^http.*://.*linkedin.com/.*$");
				            Matcher mlinkedin = linkedin.matcher(PageContent);
				            boolean reslinkedin = mlinkedin.matches();
				            
				            Pattern youtube = Pattern.compile("^http.*://.*youtube.com/.*$");
				            Matcher myoutube = youtube.matcher(PageContent);
				            boolean resyoutube = myoutube.matches();
				            
				            System.out.println("boolean"+res);
				            
				            // matches() needs the whole string to fit, and every site pattern also
				            // starts with http on one line, so any content a site pattern matches
				            // is matched here too; in effect this test alone picks the target.
				            // Because '.' stops at a line break, content that starts with http but
				            // spans lines goes to DefualtClass.
				            Pattern httpLink = Pattern.compile("^http.*$");
				            Matcher mhttpLink = httpLink.matcher(PageContent);
				            boolean reshttpLink = mhttpLink.matches();
				            System.out.println("boolean"+res);
				            
				            if(res == false && restwitter == false && reslinkedin == false && resyoutube == false && reshttpLink == false)
				            {
				                 Intent in = new Intent(getApplicationContext(),
							      DefualtClass.class);
				                 in.putExtra("PAGECONTENT", PageContent);
							     in.putExtra("PageName", PageName);
							     in.putExtra("CompanyName", cname);
								 in.putExtra("EMPLOYEEUSERID",emp_user_id);
								 in.putExtra("EMPLOYEENAME",emp_name);
								 in.putExtra("EMPLOYEEMAILID",emp_email_id);
								 in.putExtra("UserId", userId);
							     in.putExtra("FirstName", firstName);
							     in.putExtra("LastName", lastName);
								 in.putExtra("CompanyLogo",logo);
								 in.putExtra("AddressId", useraddid);
								 in.putExtra("KEY_COMPANYID",Companyid);
								 in.putExtra("AppId", AppId);
							     startActivity(in);
				            }
				            else
				            {
				                 // Link content gets a second save or restore under the
				                 // SocialNetwork file, so offline PageContent may be replaced
				                 // twice, first from DefualtClass and then from this file.
				                 if(isInternetOn())
				                {
				                    SharedPreferences sharedPreferencess = getSharedPreferences("SocialNetwork",
				                            Context.MODE_PRIVATE);
				                    preferencesMethodInternetOn(sharedPreferencess);
				                }
				                else
				                {
				                    
				                    SharedPreferences sharedPreferencess = getSharedPreferences("SocialNetwork",
				                            Context.MODE_PRIVATE);
				                    preferencesMethodInternetOff(sharedPreferencess);
				                }
				                
				                Intent in = new Intent(getApplicationContext(),
				                        SocialNetwork.class);
				                // SocialNetwork receives only the content and the company name.
				                in.putExtra("PAGECONTENT", PageContent);
				                in.putExtra("CompanyName", cname);
				                startActivity(in);
				            
				            }
				       

					} // end of else
				}// end checkPages()
				
				// Restores the snapshot that preferencesMethodInternetOn wrote to the same file.
				// Each field keeps its current value where its key is absent. This runs before the
				// intent is built, so offline the PageContent and PageName passed on come from the
				// snapshot, if it was saved for the same user id and employee id, rather than from
				// the tapped row.
				private void preferencesMethodInternetOff(
						SharedPreferences sharedPreferencess) {
					// When Utils.savedFor returns false for this file and the current user id and
					// employee id, every field is left as it is.
					if (!Utils.savedFor(sharedPreferencess, userId, emp_user_id)) {
						return;
					}
					PageContent = sharedPreferencess.getString(
					        "PAGECONTENT", PageContent);
					 PageName = sharedPreferencess.getString(
						        "KEY_PAGENAME", PageName);
					 cname= sharedPreferencess.getString(
						        "KEY_COMPANYNAME", cname);
					 // userId and emp_user_id are also replaced here, after the check above has
					 // used their earlier values.
					 emp_user_id = sharedPreferencess.getString(
						        "EMPLOYEEUSERID", emp_user_id);
					 emp_name= sharedPreferencess.getString(
						        "EMPLOYEENAME", emp_name);
					 emp_email_id= sharedPreferencess.getString(
						        "EMPLOYEEMAILID", emp_email_id);
					 userId= sharedPreferencess.getString(
						        "KEY_USERID", userId);
					 firstName= sharedPreferencess.getString(
						        "KEY_FIRSTNAME", firstName);
					 lastName= sharedPreferencess.getString(
						        "KEY_LASTNAME", lastName);
					 logo= sharedPreferencess.getString(
						        "KEY_COMPANYLOGO", logo);
					 useraddid= sharedPreferencess.getString(
						        "KEY_USERADDRID",useraddid);
					 Companyid=sharedPreferencess.getString(
						        "KEY_COMPANYID", Companyid);
					 AppId= sharedPreferencess.getString(
						        "KEY_APPID", AppId);
					
				}//END OF PREFERENCE INTERNETOFF

				private void preferencesMethodInternetOn(
						SharedPreferences sharedPreferencess) {
					// Writes the same thirteen keys that preferencesMethodInternetOff reads back,
					// so the key names in the two methods must stay in step.
					SharedPreferences.Editor editor = sharedPreferencess.edit();
				    editor.putString("KEY_COMPANYNAME",cname);
				   	editor.putString("EMPLOYEEUSERID",emp_user_id);
			    	editor.putString("EMPLOYEENAME",emp_name);
			    	editor.putString("EMPLOYEEMAILID",emp_email_id);
			        editor.putString("KEY_USERID", userId);
					editor.putString("KEY_FIRSTNAME",firstName);
					editor.putString("KEY_LASTNAME", lastName);
					editor.putString("KEY_COMPANYLOGO", logo);
					editor.putString("KEY_USERADDRID", useraddid);
					editor.putString("KEY_COMPANYID", Companyid);
					editor.putString("PAGECONTENT", PageContent);
					editor.putString("KEY_PAGENAME", PageName);
					editor.putString("KEY_APPID",AppId);			
					// commit writes synchronously, so the snapshot is stored before the branch
					// starts the next screen.
					editor.commit();
					
				}//END OF PREFERENCE INTERNETON()

			});
		}
		
		catch(Exception e){
			// Any exception while building the screen, such as a parse or cast failure, sends the
			// user to ExceptionClass with a fixed message, and this activity is not finished.
			// Exceptions raised later in the click handler are outside this try.
			e.printStackTrace();
			Intent in1 = new Intent(getApplicationContext(),
                    ExceptionClass.class);
			 in1.putExtra("ERROR_MESSAGE",
     "Sorry! The page you requested could not be found.");
             startActivity(in1);
		}

	}

	/**
	 * Returns true as soon as Wi-Fi, then mobile data, then the active network reports connected;
	 * a null NetworkInfo for a type counts as not connected.
	 */
	private boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) 
				getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections: wifi, then mobile, then the active network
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
	 * Builds a maps route from the device's position to the company. The company address comes
	 * from a company-service lookup by name, the start comes from reverse geocoding the GPS
	 * position, and either part left null becomes an empty parameter.
	 */
	protected void getDirections(String companyName) {
	    	String CompanyAddress,UserAddress;
	    	CompanyAddress=null;
	    	UserAddress=null;
	    	System.out.println("COMPANY NAME"+" "+companyName);
	         XMLParser parser = new XMLParser(); 
	         HttpClient httpClient = new DefaultHttpClient();
	         // escape the name so it cannot break the request XML
	         String safeCompanyName = companyName == null ? null : TextUtils.htmlEncode(companyName);
	         // htmlEncode turns characters such as & and < into entities, e.g. A&B is sent as
	         // A&amp;B.
	         String myxml = "<GetCompanyRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><CompanyName>" +safeCompanyName
	                       + "</CompanyName><GetAction>Getcompanynamedetail</GetAction></GetCompanyRequest>";
	     
	         HttpPost httpPost = new HttpPost("https://services.example/Services/CompanyService.svc/json/GetXml?APIKEY=YOUR_COMPANY_API_KEY");//WCF link
	         Log.i("WCFS", httpPost.toString());
	  
	         StringEntity entity = null;
	         try {
	          entity = new StringEntity(myxml, HTTP.UTF_8);
	         } catch (UnsupportedEncodingException e1) {
	          e1.printStackTrace();
	         }
	         entity.setContentType("text/xml");
	  
	         httpPost.setHeader("Content-Type",
	           "application/xml;charset=UTF-8");
	         httpPost.setEntity(entity);
	  
	         try {
	          HttpResponse response = httpClient.execute(httpPost);
	          Log.i("WCFS", response.getStatusLine().toString());
	          HttpEntity resEntity = response.getEntity();
	  
	          String xml = EntityUtils.toString(resEntity);
	          Document doc = parser.getDomElement(xml);
	          Element root = doc.getDocumentElement();
	  
	          // looping through specified elements by tag name
	          NodeList n1 = root.getElementsByTagName("Getcompanynamedetails");
	          System.out.println(n1.getLength());
	          // Reads Line1, City, State and Zip from each child of every Getcompanynamedetails
	          // element.
	          for (int i = 0; i < n1.getLength(); i++) {
	           NodeList n2 = n1.item(i).getChildNodes();
	           System.out.println(n2.getLength());
	           if (n2.getLength() != 0) {
	            for (int j = 0; j < n2.getLength(); j++) {
	             HashMap<String, String> map = new HashMap<String, String>();
	             Element e = (Element) n2.item(j);
	             String companyline1 = parser.getValue(e,"Line1").toString(); 
	            
	              String companycity=parser.getValue(e,"City").toString();
	              String companystate=parser.getValue(e,"State").toString();
	              String companyZip = parser.getValue(e,"Zip").toString();
	  
	              // Each child element overwrites CompanyAddress, so the last one wins; the parts
	              // are joined with bare commas as Line1,City,State,Zip.
	              CompanyAddress = companyline1+","+companycity+","+companystate+","+companyZip;  //proper formatting purpose
	            } 
	  
	           }
	           
	          } 
	          
	         } catch (ClientProtocolException e) {
	          e.printStackTrace();
	         } catch (IOException e) {
	          e.printStackTrace();
	         }

		  // Get user current location
					try{
	        // The tracker's coordinates are used as returned, and the Geocoder is asked for at
	        // most one address.
	        GPSTracker gps1 = new GPSTracker(this);
				final double calcLat = gps1.getLatitude();  
				final double calcLng = gps1.getLongitude();  
				
				 System.out.println("LATITUDE"+" "+gps1.getLatitude());
				 System.out.println("LONGITUDE"+" "+gps1.getLongitude());
				// Reverse geocoding of the user's position
				Geocoder geocoder = new Geocoder(this, Locale.getDefault());  
				List <Address> addresses = geocoder.getFromLocation(calcLat, calcLng, 1);
				if(addresses.size() > 0) {
				String AddressLine1 = addresses.get(0).getAddressLine(0);
				String AddressLine2 = addresses.get(0).getAddressLine(1);
				String AddressLine3 = addresses.get(0).getAddressLine(2);
				// The first three lines of that address, joined with spaces, become the start
				// address.
				UserAddress = AddressLine1+" "+AddressLine2+" "+AddressLine3;
				 
				}
				}catch(NullPointerException az){ az.printStackTrace(); } 
	         catch (IOException ui) {
				ui.printStackTrace();
			}
				 
				 // A NullPointerException or IOException in the location block leaves UserAddress
				 // null, which yields an empty saddr.
				 System.out.println("USERADDRESS"+" "+UserAddress);
				 System.out.println("COMPANY ADDRESS"+" "+CompanyAddress);
					
				 // Uri.encode keeps spaces and commas literal and percent-encodes the rest, so an
				 // & in an address becomes %26 and cannot split the query.
				 String request = "http://maps.google.com/maps?saddr="+(UserAddress == null ? "" : Uri.encode(UserAddress, " ,"))+"&daddr="+(CompanyAddress == null ? "" : Uri.encode(CompanyAddress, " ,"));
			        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(request));
			        // setClassName pins the intent to the maps app's activity instead of letting
			        // the system choose a handler.
			        intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
			          startActivity(intent);
	      
	     }
	
	
	
	@Override
	public void onBackPressed() {
	    Log.i("Alex", "Finishing");
	    // Back opens the home screen instead of finishing, so this activity stays in its task
	    // underneath.
	    Intent intent = new Intent(Intent.ACTION_MAIN);
	    intent.addCategory(Intent.CATEGORY_HOME);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    startActivity(intent);
	}

}
