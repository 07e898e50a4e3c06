/*
 * Shows a screen with four notification checkboxes (deals, newsletter, lunch, dinner), loads the
 * signed-in user's saved choices from a remote preferences service and saves them back. onCreate
 * posts an XML lookup keyed by the userId extra, ticks the boxes whose stored value reads "true",
 * and records in Count whether a stored record exists. The save button then sends either an insert
 * or an update body depending on Count, and closes the screen only when the status line matches
 * exactly. onStop and onRestart start or interrupt a Waiter thread based on whether this app's
 * process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UserPreferences extends Activity {

	/**
	 * Identity values copied from the launching Intent's extras in onCreate; of these, only userId
	 * goes into the request bodies.
	 */
	String emp_user_id,emp_name,emp_email_id,emp_addr_id;
	String rolename,userId,firstName,lastName,emailid,useraddid;
	
	/**
	 * Theme strings read from the "Homesettings" preferences file in onCreate, each defaulting to
	 * an empty string when the key is absent.
	 */
	String	FontStyle, ButtonFontStyle,HeaderFontStyle,HeaderTextColor,ButtonTextColor,TabColor,ForeColor,bgColor;
	
	/**
	 * Started from onStop when the app has left the foreground, and interrupted from onRestart
	 * when it is back; onStop may replace it with a fresh instance.
	 */
	Waiter waiter = new Waiter(1800000L, this);
	
	// 0 when the user has no stored preferences yet (insert), 1 when they exist (update)
	int Count;
	/**
	 * Bound to the layout's four checkboxes in onCreate; the load step only ever checks them, and
	 * the save handler reads their state.
	 */
	CheckBox ForDeals,ForNewsletter,ForLunch,ForDinner;
	
	static final String KEY_USERID="UserId";
	static final String KEY_ROLENAME="RoleName";
	static final String KEY_FIRSTNAME="FirstName";
	static final String KEY_LASTNAME="LastName";
	static final String KEY_EMAIL="UserEmail";
	static final String KEY_USERADDRID="AddressId";
	
	/**
	 * Child element names read from each preferences record in the lookup response; the insert and
	 * update bodies write the same names.
	 */
	static final String KEY_DEALS="Deals";
	static final String KEY_DINNERREMAINDER="DinnerRemainder";
	static final String KEY_LUNCHREMAINDER="LunchRemainder";
	static final String KEY_NEWSLETTERNOTIFICATION="NewsLetterNotification";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_preferences);
		
		Intent in = getIntent();
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		rolename=in.getStringExtra(KEY_ROLENAME);
		userId=in.getStringExtra(KEY_USERID);
		firstName=in.getStringExtra(KEY_FIRSTNAME);
		lastName=in.getStringExtra(KEY_LASTNAME);
		emailid=in.getStringExtra(KEY_EMAIL);
		useraddid=in.getStringExtra(KEY_USERADDRID);
		
		GlobalClass.getInstance();
		
		SharedPreferences Homesettings = getSharedPreferences("Homesettings",Context.MODE_PRIVATE);
		HeaderFontStyle=Homesettings.getString("HeaderFontStyle", "");
		ButtonFontStyle=Homesettings.getString("ButtonFontStyle", "");
		FontStyle=Homesettings.getString("FontStyle", "");
		TabColor=Homesettings.getString("TabColor", "");
		ButtonTextColor=Homesettings.getString("ButtonTextColor", "");
		HeaderTextColor=Homesettings.getString("HeaderTextColor", "");
		ForeColor=Homesettings.getString("ForeColor", "");
		bgColor=Homesettings.getString("bgColor", "");
		Homesettings.getString("ButtonShadowColor", "");
		Homesettings.getString("ButtonOpacity", "");
		Homesettings.getString("ButtonHighlightColor", "");
		
		ForDeals=(CheckBox)findViewById(R.id.checkBox1);
		ForNewsletter=(CheckBox)findViewById(R.id.checkBox2);
		ForLunch=(CheckBox)findViewById(R.id.checkBox3);
		ForDinner=(CheckBox)findViewById(R.id.checkBox4);
		
		Button savepreferences=(Button)findViewById(R.id.savepreferences);
		
		Button tbackbtn=(Button)findViewById(R.id.tbackbtn);
		// Closes the screen without saving anything.
		tbackbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		try
		{
			XMLParser parser = new XMLParser();
			// Lookup body. userId is escaped, so a missing extra is sent as the text "null" rather
			// than causing an exception.
			String postData = "<GetUserPreferenceRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>MunchemUserPreferencesByUserId</GetAction><UserId>"+xmlEscape(userId)+"</UserId></GetUserPreferenceRequest>";
	
			HttpClient httpclient = new DefaultHttpClient();
	        
	        HttpPost httppost = new HttpPost("https://www.services.example/Services/UserPreferenceService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
	       
	        Log.i("WCFS", httppost.getMethod()+" "+httppost.getURI().getPath());
	        
	        StringEntity se  = new StringEntity(postData,"UTF-8");
	        se.setContentType("text/xml");
	        httppost.setHeader("Content-Type","application/xml;charset=UTF-8");  
	        httppost.setEntity(se);
	        
	        // Relaxes the thread policy so the blocking execute below can run on the thread that
	        // runs onCreate without StrictMode rejecting it.
	        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
	        // Execute HTTP Post Request
	        HttpResponse response = httpclient.execute(httppost);
	        Log.i("WCFS", response.getStatusLine().toString());
	      
		  // Any failure from here on, whether network, parse or cast, jumps to the catch below,
		  // leaving Count at its default 0 so a later save takes the insert path.
		  String getData = EntityUtils.toString(response.getEntity());
		  Document doc = parser.getDomElement(getData);
	  
		  // getElementsByTagName matches at any depth under the root; if several list elements
		  // come back, the last one processed decides Count.
		  NodeList parentNode = doc.getDocumentElement().getElementsByTagName("MunchemUserPreferencesList");
		  System.out.println(parentNode.getLength());
		  
		  
		  for (int i = 0; i < parentNode.getLength(); i++)
		  {
			   Node temp = parentNode.item(i);
			   NodeList childNodes = temp.getChildNodes();
			   System.out.println(childNodes.getLength());
			   // An empty list element means the user has no stored record, so a save must insert;
			   // any child means a record exists and a save must update.
			   if(childNodes.getLength()==0)
			   {
				   Count=0;
			   }
			   else
			   {
				   Count=1;
				   for (int j = 0; j < childNodes.getLength(); j++)
				   {
				    	// Each child is treated as one record. A non-element child, such as
				    	// whitespace text, makes this cast throw, which ends the parse in the
				    	// outer catch.
				    	Element e = (Element) childNodes.item(j);
		    
				    	System.out.println("KEY_DEALS "+parser.getValue(e, KEY_DEALS).toString());
			    
				    	System.out.println("KEY_DINNERREMAINDER "+parser.getValue(e, KEY_DINNERREMAINDER).toString());
			    
				    	System.out.println("KEY_LUNCHREMAINDER "+parser.getValue(e, KEY_LUNCHREMAINDER).toString());
			    
				    	System.out.println("KEY_NEWSLETTERNOTIFICATION "+parser.getValue(e, KEY_NEWSLETTERNOTIFICATION).toString());
			    
				    	// The comparison ignores case, so "True" or "TRUE" ticks the box. Any
				    	// other value leaves the box in its layout state rather than clearing it.
				    	if(parser.getValue(e, KEY_DEALS).toString().equalsIgnoreCase("true"))
				    	{
				    		ForDeals.setChecked(true);
				    	}
				    	if(parser.getValue(e, KEY_DINNERREMAINDER).toString().equalsIgnoreCase("true"))
				    	{
				    		ForDinner.setChecked(true);
				    	}
				    	if(parser.getValue(e, KEY_LUNCHREMAINDER).toString().equalsIgnoreCase("true"))
				    	{
				    		ForLunch.setChecked(true);
				    	}
				    	if(parser.getValue(e, KEY_NEWSLETTERNOTIFICATION).toString().equalsIgnoreCase("true"))
				    	{
				    		ForNewsletter.setChecked(true);
				    	}
				   }
			   }
		  }
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		savepreferences.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String Deals,Dinner,Lunch,Newsletter;
				// Each checkbox becomes the literal text "true" or "false", the same form the load
				// step tests for.
				if(ForDeals.isChecked())
				{
					Deals="true";
				}
				else
				{
					Deals="false";
				}
				
				if(ForNewsletter.isChecked())
				{
					Newsletter="true";
				}
				else
				{
					Newsletter="false";
				}
				
				if(ForLunch.isChecked())
				{
					Lunch="true";
				}
				else
				{
					Lunch="false";
				}
				
				if(ForDinner.isChecked())
				{
					Dinner="true";
				}
				else
				{
					Dinner="false";
				}
				
				// Count chooses the service call. 0 posts to PostXml with an InsertAction, and 1
				// posts to PutXml with a PutAction placed after the record.
				if(Count==0)
				{
					try
					{
						// The four flags are fixed literals, so only userId needs escaping.
						String postData = "<PostUserPreferenceRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><InsertAction>InsertMunchemUserPreferences</InsertAction><MunchemUserPreferences><Deals>"+Deals+"</Deals><DinnerRemainder>"+Dinner+"</DinnerRemainder><LunchRemainder>"+Lunch+"</LunchRemainder><NewsLetterNotification>"+Newsletter+"</NewsLetterNotification><UserId>"+xmlEscape(userId)+"</UserId></MunchemUserPreferences></PostUserPreferenceRequest>";

						HttpClient httpclient = new DefaultHttpClient();
				        
				        HttpPost httppost = new HttpPost("https://www.services.example/Services/UserPreferenceService.svc/json/PostXml?APIKEY=YOUR_API_KEY");
				       
				        Log.i("WCFS", httppost.getMethod()+" "+httppost.getURI().getPath());
				        
				        StringEntity se  = new StringEntity(postData,"UTF-8");
				        se.setContentType("text/xml");
				        httppost.setHeader("Content-Type","application/xml;charset=UTF-8");  
				        httppost.setEntity(se);
				        
				        // Execute HTTP Post Request
				        HttpResponse response = httpclient.execute(httppost);
				        Log.i("WCFS", response.getStatusLine().toString());
				      
				       // Check if it is a valid response from server
						  if(response.getStatusLine().toString().equals("HTTP/1.1 200 OK"))
						  {
							  System.out.println("inserted");
							  // The screen closes only after a successful insert; on failure the
							  // user stays on it with the boxes as they were.
							  finish();
						  }
						  else
						  {
							  Toast.makeText(getBaseContext(), "HTTP/1.1 400 Bad Request to Insert", Toast.LENGTH_LONG).show();
						  }
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
				else if(Count==1)
				{
					try
					{
						String postData = "<PutUserPreferencesRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><MunchemUserPreferences><Deals>"+Deals+"</Deals><DinnerRemainder>"+Dinner+"</DinnerRemainder><LunchRemainder>"+Lunch+"</LunchRemainder><NewsLetterNotification>"+Newsletter+"</NewsLetterNotification><UserId>"+xmlEscape(userId)+"</UserId></MunchemUserPreferences><PutAction>UpdateMunchemUserPreferences</PutAction></PutUserPreferencesRequest>";

						HttpClient httpclient = new DefaultHttpClient();
				        
				        HttpPost httppost = new HttpPost("https://www.services.example/Services/UserPreferenceService.svc/json/PutXml?APIKEY=YOUR_API_KEY");
				       
				        Log.i("WCFS", httppost.getMethod()+" "+httppost.getURI().getPath());
				        
				        StringEntity se  = new StringEntity(postData,"UTF-8");
				        se.setContentType("text/xml");
				        httppost.setHeader("Content-Type","application/xml;charset=UTF-8");  
				        httppost.setEntity(se);
				        
				        // Execute HTTP Post Request
				        HttpResponse response = httpclient.execute(httppost);
				        Log.i("WCFS", response.getStatusLine().toString());
				      
				       // Check if it is a valid response from server
						  if(response.getStatusLine().toString().equals("HTTP/1.1 200 OK"))
						  {
							  System.out.println("updated");
							  finish();
						  }
						  else
						  {
							  Toast.makeText(getBaseContext(), "HTTP/1.1 400 Bad Request to Update", Toast.LENGTH_LONG).show();
						  }
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		       
	    System.out.println("onStop");
	     
	    
	    // Only when no process of this app is in the foreground does the waiter get started.
	    boolean isAppForground = isAppForground();
	    System.out.println("foregroun"+isAppForground);
	    if(!isAppForground)
	    {
	    	try {
	    		    		    		
	    		waiter.start();
				
			} 
	    	catch (Exception ex) 
	    	{
				// a finished thread cannot be restarted, so start a fresh one
				Waiter waiterNew = new Waiter(1800000L, this);
				 waiterNew.start();
				 waiter = waiterNew;
			}
	    }
	     
	    
	}
	
	/**
	 * Interrupts the current waiter, which is the fresh instance if onStop replaced it, only when
	 * the app is found to be in the foreground again.
	 */
	protected void onRestart()
	{
		super.onRestart();
	    System.out.println("onStop");
	    boolean isAppForground = isAppForground();
	    System.out.println("foregroun"+isAppForground);
	    if (isAppForground) 
	    {
			waiter.interrupt();
			
		} 
	    
	}
	
	private boolean isAppForground()
	{
	    // Scans running processes for one sharing this app's uid with IMPORTANCE_FOREGROUND, and
	    // stops at the first match. If no process matches, the result is false.
	    ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
	    List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
	    Iterator<RunningAppProcessInfo> i = l.iterator();
	    boolean isForeground = false;
	    while(i.hasNext())
	    {
	       RunningAppProcessInfo info = (RunningAppProcessInfo)i.next();

	        if(info.uid == this.getApplicationInfo().uid && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
	        {
	            isForeground =  true;
	            break;
	        }

	    }
	    return isForeground;
	}
	
	/**
	 * Escapes markup characters so a value cannot break the XML body, e.g. "a&b" becomes
	 * "a&amp;b". A null value becomes the literal text "null", the same text plain string
	 * concatenation would give.
	 */
	private static String xmlEscape(String value)
	{
		// Returning the same text that concatenation would give keeps the request bodies unchanged
		// for a null userId.
		if(value == null)
		{
			return "null";
		}
		// htmlEncode also escapes both quote characters, so a value may contain apostrophes or
		// double quotes inside the single-quoted namespace attributes' document.
		return TextUtils.htmlEncode(value);
	}
}
