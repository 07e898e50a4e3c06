/*
 * Shows a restaurant location's opening hours in a list, styled from stored page settings, and
 * starts an inactivity timer when the app leaves the foreground. onCreate reads intent extras and
 * the "PageStyles", "Homesettings" and "RestaurantName&Icon" preferences, applies the background
 * and title bar, then launches ProgressTaskForHours. That task posts two XML requests for the
 * stored location id in a fixed order: the first collects the names of default time periods into
 * timePeriodList, and the second keeps only hour entries whose period name is in that list,
 * building one map per entry in list1. onPostExecute passes list1 and today's weekday name to
 * WorkingDaysAdapter for the ListView, while onStop and onRestart start or interrupt the Waiter
 * depending on isAppForground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HoursActivity extends Activity{
	
	/**
	 * These names serve both as XML element names passed to parser.getValue and as keys of the row
	 * maps in list1; KEY_CODE ("WeekDay") is also compared with today's weekday name.
	 */
	static final String KEY_ID = "Id";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_COMPANYNAME = "CompanyName";	
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";	
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_DEFALUT_TIMEPERIODNAME = "DefaultTimePeriod";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_CODE = "WeekDay";
	static final String KEY_TIMEPERIODNAME = "TimePeriodName";	
	static final String KEY_STARTTIME = "FromHour";	
	static final String KEY_ENDTIME = "ToHour";
	static final String KEY_FROMMIN = "FromMinute";	
	static final String KEY_TOMIN = "ToMinute";
	ProgressDialog dialog3;
	/**
	 * One map per accepted hours entry, holding WeekDay, FromHour, FromMinute, ToHour, ToMinute
	 * and TimePeriodName; it is filled on the background thread and read in onPostExecute.
	 */
	ArrayList<HashMap<String, String>> list1 = new ArrayList<HashMap<String, String>>();
     HashMap<String, String> map;
     HashMap<String, String> map1;
     HashMap<String, String> map3;
     /**
      * Names of the time periods flagged as default by the first request; the second request keeps
      * only entries whose period name appears here.
      */
     ArrayList<String> timePeriodList = new ArrayList<String>();
     /**
      * Period names that already have a row; only the first row of a period carries its name, so
      * later rows of the same period get an empty name.
      */
     ArrayList<String> temptimePeriodList = new ArrayList<String>();
     ListView lv;
       /**
        * Filled in doInBackground: the date parts from the current Calendar, and week as the
        * English weekday name from getweekDay.
        */
       int year, month, day;
      String week ;
      String cname,userId,firstName,lastName,emailid,useraddid,emp_user_id,emp_email_id,emp_name,emp_addr_id,AppName;
      View root,bgColrview;
      String bgColor, ForeColor, FontStyle, HeaderTextColor, HeaderFontStyle, TabColor, BgImage, ThemeStyle ;
		String ButtonTextColor, ButtonFontStyle ,fontpath1,Title,RestaurantLocation;
		Typeface typeface ;
		String Locationid;
		String AppId;
		String Companyid;
		/**
		 * The timeout is 1800000 ms; the waiter is started from onStop and interrupted from
		 * onRestart.
		 */
		Waiter waiter = new Waiter(1800000L, this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.workingdays_list_main);
		
		// Any extra the caller did not put is null; AppName read here is replaced below by the
		// value stored in Homesettings.
		Intent in=getIntent();
		cname=in.getStringExtra("CompanyName");
		AppName=in.getStringExtra("AppName");
		userId=in.getStringExtra("UserId");
		firstName=in.getStringExtra("FirstName");
		lastName=in.getStringExtra("LastName");
		emailid=in.getStringExtra("UserEmail");
		useraddid=in.getStringExtra("AddressId");
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		GlobalClass gc = GlobalClass.getInstance();
		RestaurantLocation = gc.getRestaurantLocation();
		// Using the root view makes the background cover the whole window content rather than just
		// this view.
		bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		root = bgColrview.getRootView();
		TextView Header=(TextView)findViewById(R.id.Header);
		RelativeLayout title=(RelativeLayout)findViewById(R.id.title);
		ImageView backbtn=(ImageView)findViewById(R.id.tbackbtn);
		// Every style value defaults to "", and throughout this method an empty string means "not
		// configured".
		SharedPreferences PageStyles=getSharedPreferences("PageStyles",Context.MODE_PRIVATE);
			bgColor = PageStyles.getString("PageStylesBackgroundColor", "");
			String BgImage = PageStyles.getString("PageStylesBackgroundImageUrl", "");	
			FontStyle = PageStyles.getString("PageStylesBodyFont", "");
			ForeColor= PageStyles.getString("PageStylesBodyTextColor", "");
			TabColor = PageStyles.getString("PageStylesButtonColor", "");		 
			String ButtonHighLightColor	= PageStyles.getString("PageStylesButtonHighlightColor", "");
			String ButtonOpacity = PageStyles.getString("PageStylesButtonOpacity", "");
			String ButtonShadowColor = PageStyles.getString("PageStylesButtonShadowColor", "");	
			ButtonTextColor = PageStyles.getString("PageStylesButtonTextColor", "");	
			ButtonFontStyle = PageStyles.getString("PageStylesButtonTextFont", "");			
			String ShowTitle = PageStyles.getString("PageStylesShowTitle", "");		
			HeaderTextColor = PageStyles.getString("PageStylesTextColor", "");
			String TitleBarColor = PageStyles.getString("PageStylesTitleBarColor", "");
			HeaderFontStyle = PageStyles.getString("PageStylesTitleBarFont", "");
			final SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE); 
			ThemeStyle = Homesettings.getString("ThemeStyle", "");
			AppName = Homesettings.getString("AppName", "");
			AppId = Homesettings.getString("AppId", "");
			Companyid = Homesettings.getString("CompanyId", "");
			SharedPreferences locationidpref = getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
			Locationid = locationidpref.getString("locationid", "");
			// A background image takes precedence over bgColor; if the URL is malformed or the
			// download fails, the catches leave the root with no background change at all, not
			// even the white default.
			if (!BgImage.equalsIgnoreCase("")) {
				try {
					 URL imageurl = new URL(BgImage);
					 // The image is read on the main thread, so the thread policy is relaxed to
					 // let StrictMode allow the network access here.
					 StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
					 InputStream is=imageurl.openStream();
					 try {
					 Drawable d= Drawable.createFromStream(is, "src");
						root.setBackground(d);
					 } finally {
					 	// The finally block closes the stream even when decoding the drawable
					 	// throws.
					 	is.close();
					 }
				} catch (MalformedURLException e1) {
				} catch (IOException e1) {	}
				  }else {
				        if (!bgColor.equalsIgnoreCase("")) {
						   // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
						   // throws IllegalArgumentException on anything it cannot parse.
						   root.setBackgroundColor(Color.parseColor(bgColor));
				       } else {
							root.setBackgroundColor(Color.WHITE);
						}
				 }	
			// Three cases: "true" shows the header with TitleBarColor; any other non-empty value
			// or an empty value hides the header and tints the bar with bgColor instead.
			if (!ShowTitle.equalsIgnoreCase("")) {
				if (ShowTitle.equalsIgnoreCase("true")) {
					Header.setVisibility(View.VISIBLE);
					if (!TitleBarColor.equalsIgnoreCase("")) {
						// Giving the gradient the same colour at both ends yields a solid fill.
						GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
								Color.parseColor(TitleBarColor),
								Color.parseColor(TitleBarColor)});
						
						title.setBackgroundDrawable(cd);
					} 
					// Each supported font name maps to a file under the assets "fonts" folder;
					// fontpath1 is a field that stays null until one of these branches sets it.
					if (!HeaderFontStyle.equalsIgnoreCase("")) {
						if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
							fontpath1 = "fonts/arial.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
							fontpath1 = "fonts/courier new.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
							fontpath1 = "fonts/georgia regular.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
							fontpath1 = "fonts/times new roman regular.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
							fontpath1 = "fonts/Trebuchet MS.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
							fontpath1 = "fonts/verdana regular.ttf";
						}
						// Unknown font names keep the default typeface
						if (fontpath1 != null) {
							Typeface typeface = Typeface.createFromAsset(getAssets(),fontpath1);
							Header.setTypeface(typeface);
						}
					}
					if (!HeaderTextColor.equalsIgnoreCase("")) {
						Header.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}else{
					Header.setVisibility(View.GONE);
					if (!bgColor.equalsIgnoreCase("")) {
						// With the title hidden, the title bar is coloured from bgColor,
						// and only when a background color is stored.
						GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
								Color.parseColor(bgColor),
								Color.parseColor(bgColor)});
						
						title.setBackgroundDrawable(cd);
					} 
				}
			}else{
				Header.setVisibility(View.GONE);
				if (!bgColor.equalsIgnoreCase("")) {
					GradientDrawable cd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
							Color.parseColor(bgColor),
							Color.parseColor(bgColor)});
					
					title.setBackgroundDrawable(cd);
				} 
			}
		// The back image simply finishes this activity and returns to the previous screen.
		backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
		lv=(ListView)findViewById(R.id.listview2);
		// The dialog is not cancelable, so the user waits until onPostExecute dismisses it.
		dialog3 = new ProgressDialog(HoursActivity.this,AlertDialog.THEME_HOLO_LIGHT);	
		dialog3.setMessage("Loading Hours..");
		dialog3.setCancelable(false);
		
		// The hours are loaded anew every time the activity is created.
		new ProgressTaskForHours().execute();
		
	}
	
	
	/**
	 * Runs the two requests off the UI thread and writes straight into the enclosing activity's
	 * fields (list1, timePeriodList, week), which onPostExecute then reads on the UI thread.
	 */
	class ProgressTaskForHours extends AsyncTask<Void,  Void, Void>
	{
		String TimePeriodName,TimePeriodName1;
		String start,end,startmin,endmin;
		
		
		protected void onPreExecute() {
			super.onPreExecute();
			 
			// onPreExecute runs on the UI thread before doInBackground, so the dialog is visible
			// for the whole load.
			dialog3.show();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			
			// Clearing first keeps a repeated run from appending duplicate rows.
			list1.clear();
			timePeriodList.clear();
    	 	 
    	 	 Calendar c = Calendar.getInstance();
    	        // The date is formatted as yyyy-MM-dd only so getweekDay can split it back into
    	        // numeric parts.
    	        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    	        String formattedDate = df.format(c.getTime());
    	        
    	       
    	         year = c.get(Calendar.YEAR);
    	         month = c.get(Calendar.MONTH);
    	         day = c.get(Calendar.DAY_OF_MONTH);       
    
    	        System.out.println("CHECK DATE "+formattedDate);
    	        	String strDate = formattedDate;
    	      
    	        	
    	        	System.out.println("strDate "+strDate);
    	        	
    	        	week=getweekDay(strDate);
    	        	System.out.println("week"+week);
    	       
    	        	
    	         // First request: the default time periods of the location. Any exception
    	         // (network, parse or cast) is printed and the second request still runs with
    	         // whatever timePeriodList holds; if it stays empty, no rows are added.
    	         try {
    		    		  /////// xml parsin start here /////////////
    			            XMLParser parser = new XMLParser();	            
    			    		HttpClient httpClient = new DefaultHttpClient();
    			    		       		// Locationid is concatenated into the XML as is; an empty
    			    		       		// stored id sends an empty LocationId element.
    			    		       		String myxml1="<GetRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>RestaurantTimePeriodsByLocationId</GetAction><LocationId>"+Locationid+"</LocationId></GetRestaurantAppRequest>";
    			    		 	HttpPost httpPost = new HttpPost("https://www.restaurant-services.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_TIME_PERIODS_API_KEY");	
    			    				Log.i("WCFS",httpPost.toString());
    			    			
    			    				 System.out.println("myxml1 "+myxml1);
    			    		StringEntity se = new StringEntity(myxml1, HTTP.UTF_8);
    			    		 
    			    		se.setContentType("text/xml");	    			    				    				
    			    		httpPost.setHeader("Content-Type","application/xml;charset=UTF-8"); 
    			    		httpPost.setEntity(se); 
    			    		HttpResponse httpResponse = httpClient.execute(httpPost); 	    	
    			    		Log.i("WCFS",httpResponse.getStatusLine().toString());
    			    		 String xmlstr = null;
    		    		        	HttpEntity HEntity = httpResponse.getEntity();  
    		    		           xmlstr = EntityUtils.toString(HEntity);
    		    		           Document doc = parser.getDomElement(xmlstr);
    		    		           Element docElement = doc.getDocumentElement();
    		    		           
    		    		      
    		    		       // getElementsByTagName matches every descendant with this tag; each
    		    		       // child of a match is cast to Element, so a non-element child makes
    		    		       // the cast throw and ends this request's parsing through the catch
    		    		       // below.
    		    		       NodeList	RestaurantTimePeriodsList = docElement.getElementsByTagName("GetRestaurantTimePeriodsList");
    		    		       System.out.println( RestaurantTimePeriodsList.getLength());
    		    		      for (int i = 0; i < RestaurantTimePeriodsList.getLength(); i++) {
								Node RestaurantTimePeriod = RestaurantTimePeriodsList.item(i);
    		    		     		    		      	 
    		    		         NodeList RestaurantTimePeriod1 = RestaurantTimePeriod.getChildNodes();
    		    		         System.out.println( RestaurantTimePeriod1.getLength());
    		    		    	  
				  		       // An element with no children contributes nothing.
				  		       if( RestaurantTimePeriod1.getLength() == 0){
							 }else{
    		    		         	for (int j = 0; j < RestaurantTimePeriod1.getLength(); j++) { 
    		    		         		map1=new HashMap<String, String>();
    		    		         		Element entry =(Element) RestaurantTimePeriod1.item(j);
    		    		         		 System.out.println("KEY_DEFALUT_TIMEPERIODNAME "+parser.getValue(entry, KEY_DEFALUT_TIMEPERIODNAME).toString());
    		    		         		// Only entries whose DefaultTimePeriod reads "true", in
    		    		         		// any letter case, add their name; the same name can be
    		    		         		// added more than once.
    		    		         		if(parser.getValue(entry, KEY_DEFALUT_TIMEPERIODNAME).toString().equalsIgnoreCase("true"))
    		    		         		{
    		    		         			TimePeriodName1 = parser.getValue(entry, KEY_TIMEPERIODNAME).toString();
    		    		         			System.out.println("TimePeriodName1 "+TimePeriodName1);
    	    		    		             timePeriodList.add(TimePeriodName1);
    		    		         		}
    		    		         		
    		    		         	
    		    		         		} 
    		    		         	
							}
						}
    
    	         }catch (Exception e) {
    	    		  System.out.println("Service error");
    	    		  e.printStackTrace();
    	    	  }
    	         
    	         
    	         // Second request: all hours for the location, filtered by the period names
    	         // gathered above, so it has to run after the first request.
    	         try {
	        	      	 /////// xml parsin start here /////////////
    			            XMLParser parser = new XMLParser();	            
    			    		HttpClient httpClient = new DefaultHttpClient();
    			    		 
    			    		String myxml1="<GetRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetRestaurantHoursAndTimePeriodsByLocationId</GetAction><LocationId>"+Locationid+"</LocationId></GetRestaurantAppRequest>";
    			    			                                       
    			    		 	HttpPost httpPost = new HttpPost("https://www.restaurant-services.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_HOURS_API_KEY");	
    			    				Log.i("WCFS",httpPost.toString());
    			    			
    			    		 
    			    		StringEntity se = new StringEntity(myxml1, HTTP.UTF_8);
    			    		 
    			    		se.setContentType("text/xml");	    			    				    				
    			    		httpPost.setHeader("Content-Type","application/xml;charset=UTF-8"); 
    			    		httpPost.setEntity(se); 
    			    		HttpResponse httpResponse = httpClient.execute(httpPost); 	    	
    			    		Log.i("WCFS",httpResponse.getStatusLine().toString());
    			    		 String xmlstr = null;
    		    		        	HttpEntity HEntity = httpResponse.getEntity();  
    		    		           xmlstr = EntityUtils.toString(HEntity);
    		    		           Document doc = parser.getDomElement(xmlstr);
    		    		           Element docElement = doc.getDocumentElement();
    		    		           
    		    		      
    		    		       NodeList	RestaurantTimePeriodsList = docElement.getElementsByTagName("GetRestaurantTimePeriodsList");
    		    		       System.out.println( RestaurantTimePeriodsList.getLength());
    		    		      for (int i = 0; i < RestaurantTimePeriodsList.getLength(); i++) {
								Node RestaurantTimePeriod = RestaurantTimePeriodsList.item(i);
    		    		     
    		    		         NodeList RestaurantTimePeriod1 = RestaurantTimePeriod.getChildNodes();
    		    		         System.out.println( RestaurantTimePeriod1.getLength());
    		    		    	  
				  		       if( RestaurantTimePeriod1.getLength() == 0){
							 }else{
    		    		         	for (int j = 0; j < RestaurantTimePeriod1.getLength(); j++) { 
    		    		         		map1=new HashMap<String, String>();
    		    		         		Element entry =(Element) RestaurantTimePeriod1.item(j);
    		    		         		 TimePeriodName=parser.getValue(entry, KEY_TIMEPERIODNAME).toString();    		    		         	
    		    		         		// An entry is added once for each matching name in
    		    		         		// timePeriodList. With timePeriodList ["Lunch", "Dinner"],
    		    		         		// an entry named "dinner" matches at k = 1 because the
    		    		         		// comparison ignores case and is added once, while an
    		    		         		// entry named "Brunch" matches nothing and is skipped.
    		    		         		for (int k= 0; k < timePeriodList.size(); k++) 
										{
    		    		         			  if(timePeriodList.get(k).equalsIgnoreCase(TimePeriodName))
  		    		                        {
  		    		         				    // For today's weekday only, the times are also
  		    		         				    // copied into the task's start, startmin, end and
  		    		         				    // endmin fields.
  		    		         				    if(week.equalsIgnoreCase(parser.getValue(entry, KEY_CODE)))
								          {
								        	                  start=parser.getValue(entry, KEY_STARTTIME).toString();
										                      startmin=parser.getValue(entry, KEY_FROMMIN).toString();
 										                      end=parser.getValue(entry, KEY_ENDTIME).toString();
										                      endmin=parser.getValue(entry, KEY_TOMIN).toString();
								            
								            }
  		    		                     
    		    		                     	 // Entries for every weekday are added, not just
    		    		                     	 // today; the adapter receives week separately to
    		    		                     	 // tell today's row apart.
    		    		                     	 map1.put(KEY_CODE, parser.getValue(entry, KEY_CODE));
    		    		                     	 map1.put(KEY_STARTTIME, parser.getValue(entry, KEY_STARTTIME));
        		    		                     map1.put(KEY_FROMMIN, parser.getValue(entry, KEY_FROMMIN));
        		    		                     map1.put(KEY_ENDTIME, parser.getValue(entry, KEY_ENDTIME));
        		    		                     map1.put(KEY_TOMIN, parser.getValue(entry, KEY_TOMIN));
        		    		                    
        		    		                     
        		    		                     
        		    		                     // Unlike the match above, contains is
        		    		                     // case-sensitive. If Monday and Tuesday entries both
        		    		                     // belong to "Lunch", the first one added keeps
        		    		                     // "Lunch" and the second gets "".
        		    		                     if(temptimePeriodList.contains(parser.getValue(entry, KEY_TIMEPERIODNAME)))
    		    		                        	{
        		    		                        	map1.put(KEY_TIMEPERIODNAME, "");
    		    		                        	}
    		    		                        	else{
    		    		                        		map1.put(KEY_TIMEPERIODNAME, parser.getValue(entry, KEY_TIMEPERIODNAME));
    		    		                        		temptimePeriodList.add(parser.getValue(entry, KEY_TIMEPERIODNAME));
    		    		                        	}
        		    		                     
        		    		                     list1.add(map1);
									  }
								  }
    		    		         		
    		    		         	}
    		    		         	
							}
						}
    
    	         }catch (Exception e) {
    	    		  System.out.println("Service error");
    	    		  e.printStackTrace();
    	    	  }
    			    		  
    	          // The result is unused; onPostExecute reads the shared fields instead.
    	          return null;
    		    	  
    	      }
	    	  

	  /**
	   * Splits a yyyy-MM-dd string into numbers, sets a Calendar to that day and maps DAY_OF_WEEK,
	   * which runs from 1 for Sunday to 7 for Saturday, to an English day name.
	   */
	  private String getweekDay(String strDate) {
	      	
		  String[] datesplit = strDate.split("-");
		  int year = Integer.parseInt(datesplit[0]);
		  int month = Integer.parseInt(datesplit[1]);
		  // Calendar months are zero-based, so a month part of "07" becomes 6, which Calendar
		  // treats as July.
		  month=month-1;
			int day = Integer.parseInt(datesplit[2]);
	        Calendar cal = Calendar.getInstance();
	        cal.set(year, month, day);
	        System.out.println();
	        System.out.println(year+" "+month+" "+day);
	        int weekday = cal.get(Calendar.DAY_OF_WEEK);
	        System.out.println("weekday "+weekday);
        String dayOfTheWeek=null;
	        if (weekday == 1) {
	        	dayOfTheWeek= "Sunday";
	          
	        } else if (weekday == 2) {
	        	dayOfTheWeek= "Monday";
	        } else if (weekday == 3) {
	        	dayOfTheWeek= "Tuesday";
	       
	        } else if (weekday == 4) {
	        	dayOfTheWeek= "Wednesday";
	      
	        } else if (weekday == 5) {
	        	dayOfTheWeek= "Thursday";
	     
	        } else if (weekday == 6) {
	        	dayOfTheWeek= "Friday";
	        
	        } else if (weekday == 7) {
	        	dayOfTheWeek="Saturday";
	        }
	        System.out.println(dayOfTheWeek);
	   return dayOfTheWeek;
	
	      }

	  /**
	   * Runs on the UI thread after doInBackground finishes, even if both requests failed, in
	   * which case the adapter receives an empty list.
	   */
	  protected void onPostExecute(Void result) {
	    	  super.onPostExecute(result);
	    	  
			   dialog3.dismiss();		 
			 
			    WorkingDaysAdapter days=new WorkingDaysAdapter(HoursActivity.this, list1,week);
			   lv.setAdapter(days);
		
	      }
	  
	 
	}
	/**
	 * When no process of this app is in the foreground importance state, the inactivity waiter is
	 * started.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foregroun = isAppForground();
		System.out.println("foregroun" + foregroun);
		
		if(foregroun==false)
		{
			// in the background: start the 30-minute inactivity timer

			     try{
					 waiter.start();
				 }
				 catch (Exception e)
				 {
					 // If starting the existing waiter throws, a new Waiter with the same 1800000
					 // ms timeout replaces it and is started.
					 waiter = new Waiter(1800000,HoursActivity.this);
					 waiter.start();
				 }
			
		}
	}
	
	
	

	  /**
	   * Interrupts the waiter when the app is back in the foreground, stopping the countdown
	   * started in onStop.
	   */
	  @Override
	  protected void onRestart() {
	    super.onRestart();
	    System.out.println("onStop");
			boolean foregroun = isAppForground();
			System.out.println("foregroun" + foregroun);
				
				if(foregroun){
					waiter.interrupt();
				}
	  }

		 ////////////////////////app forground ////////////////
		 private boolean isAppForground() {
				
				// Scans the running processes for one with this app's uid and foreground
				// importance; the first such match returns true, and false means none was found.
				ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
				  List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
				  Iterator<RunningAppProcessInfo> i = l.iterator();
				  while(i.hasNext()){
				    RunningAppProcessInfo info = (RunningAppProcessInfo)i.next();
						
				    if(info.uid == getApplicationInfo().uid && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
				     
				      return true;
				    }}
				  return false;
			}
}
