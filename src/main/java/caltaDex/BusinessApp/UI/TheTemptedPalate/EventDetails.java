/*
 * Shows one event passed in through the launching Intent's extras and lets the user add it to a
 * calendar or get directions to its venue. onCreate copies the extras into fields, replaces
 * several style values with those stored in the PageStyles preferences, fills the text views, and
 * then applies background, text colours, title bar and fonts in that order. The two button
 * listeners read the same fields later: the calendar button parses the start and end dates and the
 * time range into Calendar objects, and the directions button reverse-geocodes the device position
 * into a start address for a maps query. onStop and onRestart share the waiter field, starting a
 * 30-minute timer when the app is no longer in the foreground and interrupting it when it returns,
 * with isAppForground deciding which case applies.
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
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
import java.util.Locale;

/**
 * Activity whose fields are filled once in onCreate and then read by the click listeners, so the
 * listeners always see the values present when the screen was built.
 */
public class EventDetails extends Activity{

	Context context;
	String category,provider_name,eventhost,CompanyAddress,UserAddress,Zip,AppName,cname;
	/**
	 * Extra keys for the style values; onCreate reads all of them, but eight of the resulting
	 * fields are overwritten afterwards from the PageStyles preferences.
	 */
	static final String KEY_LNAME = "LastName";
	static final String KEY_TITLEVISIBLE = "TitleVisible";
	static final String KEY_LOGOVISIBLE = "LogoVisible";	
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_FORECOLOR = "ForeColour";
	String PageIcon,PageName,PageContent;
	/**
	 * Extra keys for event and user data; some share one string, so KEY_DESCRIPTION and
	 * KEY_EVENTDESCRIPTION read the same extra, as do KEY_USER and KEY_EMPLOYEE, and
	 * KEY_PROVIDERID and KEY_EPROVIDERID.
	 */
	static	final	String KEY_NAME="Name";
	static	final	String KEY_ID="Id";
	static	final	String KEY_IMAGE="Image";
	static	final	String KEY_DESCRIPTION="Description";
	static	final	String KEY_USER="User";
	static	final	String KEY_LOOKUP ="LookUp";
	
	static	final	String KEY_LOOKUP1 ="lookup";
	static	final	String KEY_PROVIDER ="Provider";
	static	final	String KEY_CATEGORY ="CodeType";
	static	final	String KEY_CODETYPE ="Code";
	static	final	String KEY_RATING = "RecommendRating";
	static	final	String KEY_APPID = "AppId";
	static	final	String KEY_APPNAME = "AppName";
	static	final	String KEY_COMPANYNAME = "CompanyName";
	static	final	String KEY_COMPANYLOGO = "Logo";
	static	final	String KEY_PAGENAME = "PageName";
	static	final	String KEY_PAGEICON = "PageIcon";
	static	final	String KEY_PAGECONTENT = "PageContent";
	
	static	final	String KEY_EMPLOYEE= "User";
	
	static	final	String KEY_PROVIDERID="EmployeeId";
	static	final	String KEY_CITY="City";
	static	final	String KEY_STATE="State";
	static	final	String KEY_ADDRESS="Address";
	static	final	String KEY_FIRSTNAME="FirstName";
	static	final	String KEY_LASTNAME="LastName";
	static	final	String KEY_SALUTATION="Salutation";
	static	final	String KEY_LINE1="Line1";
	static	final	String KEY_LINE2="Line2";
	static	final	String KEY_PHONENO="PhoneNo";
	static	final	String KEY_FAXNO="FaxNo";
	static	final	String KEY_EVENTNAME ="EventName";
	static	final	String KEY_EVENTIMAGE ="EventImage";
	static	final	String KEY_EVENTID ="EventId";
	static	final	String KEY_EVENTDATE ="EventDate";
	static	final	String KEY_EVENTDESCRIPTION ="Description";
	static	final	String KEY_EVENTVENUE ="Venue";
	static	final	String KEY_EVENTORGANIZER ="EventOrganizer";
	static	final	String KEY_EVENTTIME ="EventTime";
	static	final	String KEY_EVENTENDDATE ="EventEndDate";
	static final String KEY_TIMESTART = "TimeStart";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_EPROVIDERID = "EmployeeId";
	static final String KEY_PROVIDERREVIEW = "ProviderReview";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_USERID = "UserId";
	static final Object MAP_KEYVALUE_SEPERATOR = "";
	int theme;
	
	ArrayList<HashMap<String, String>>providerlist= new ArrayList<HashMap<String, String>>();
	View bgColrview,view,root;
	String eventId,eventname,eventdate,eventtime,eventdescription,eventimage,eventvenue,useraddid,emp_user_id,emp_name,emp_email_id,emp_addr_id;
	private	ProgressDialog dialog;
	private ProgressDialog dialog2;
	AlertDialog alertDialog2;
	 String c_id,CompanyId,logo,p_id,p_line1,p_line2,p_city,p_phoneNo,sprovider,provider_spec;
	 String urlworkdays,servicId,AppId,urlspecilist,image_id,Fname,Lname,emailid,userId,firstName,lastName;
	 String Salutation,Faxno,city,state,ProvidersContent,SurveysContent;
			String Value =  "Services";
	 String Str1 = null;
	 String Str2 = null;	 
	  String FinalString;
	  String sserviceid;
		
	
	 ArrayList<HashMap<String, String>>list = new ArrayList<HashMap<String, String>>();	
	 ArrayList<HashMap<String, String>>list1 = new ArrayList<HashMap<String, String>>();
	 String[] values=new String[40];
	 String EventStartDate,EventEndDate;
	 TextView Eventdate,EventTime;
	 ListView lv1;
	 TextView Eventhost,Eventvenue,tv1,tv3,tv4;
	 TextView CompanyName,Eventdescription;
	 ImageView Eventimage;
	 /**
	  * KEY_SPECALITIES, KEY_WORKDAYS and KEY_CODETYPE all hold "Code", so they name the same key.
	  */
	 static	final	String	KEY_SPECALITIES="Code";
		static	final	String KEY_WORKDAYS="Code";
		static	final	String KEY_COMPANYTIMELIST="CompanyTimeList";
	 
	 String HeaderTextColor,bgColor,ForeColor,TabColor,ButtonTextColor,HeaderFontStyle,HeaderFontWeight,HeaderFontSize,ButtonFontStyle,ButtonFontWeight,ButtonFontSize,FontSize,FontStyle,FontWeight,TitleVisible,LogoVisible,AboutContent;
	 String company_name;
	 Typeface typeface1,typeface2,typeface3;
	    Animation animation;
	ImageLoader2 imageLoader;
	/**
	 * Placeholder drawable handed to ImageLoader2.DisplayImage together with the event image URL.
	 */
	int loader = R.drawable.imgnotavailable;
	String fontpath1,fontpath2,fontpath3;
	HashMap<String, String> map,map1;
	 /**
	  * Timer span 30*60*1000 = 1,800,000 ms, i.e. 30 minutes; onStop starts this instance or
	  * replaces it, and onRestart interrupts whichever instance is stored here.
	  */
	 Waiter waiter=new Waiter(30*60*1000,this);
		
	/**
	 * Views are looked up before the listeners and styling code use them, and extras are read
	 * before preferences so that a stored preference replaces the matching extra.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		
			super.onCreate(savedInstanceState);
			context=this;
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.event_details);
		
			animation = AnimationUtils.loadAnimation(EventDetails.this, R.drawable.scalablelogo);
			bgColrview = (View)findViewById(R.id.randomViewInMainLayout);
			root = bgColrview.getRootView();
			LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			int i =	 Build.VERSION.SDK_INT;
		
			CompanyName =(TextView)findViewById(R.id.Header);
			Eventdescription =(TextView)findViewById(R.id.eventdescription);
			Eventhost=(TextView)findViewById(R.id.eventhost);
			Eventimage=(ImageView)findViewById(R.id.eventimage);
			Eventdate =(TextView)findViewById(R.id.eventdate);
			EventTime=(TextView)findViewById(R.id.eventTime);
			Eventvenue=(TextView)findViewById(R.id.eventlocation);
			Button Directions=(Button)findViewById(R.id.Directions);
			Button SavetoCalender=(Button)findViewById(R.id.SavetoCalender);
			tv1 = (TextView)findViewById(R.id.textView1);
			tv3 = (TextView)findViewById(R.id.textView3);
			tv4 = (TextView)findViewById(R.id.textView4);
			
			
			Intent in = getIntent();
			
			// getStringExtra gives null for an absent key; eventimage, EventStartDate,
			// EventEndDate and eventtime are dereferenced later, so the launching Intent must
			// carry them.
			eventId = in.getStringExtra(KEY_EVENTID);
			eventname = in.getStringExtra(KEY_EVENTNAME);
			eventdate = in.getStringExtra(KEY_EVENTDATE);
			eventdescription = in.getStringExtra(KEY_DESCRIPTION);
			eventhost = in.getStringExtra(KEY_EVENTORGANIZER);
			eventimage = in.getStringExtra(KEY_EVENTIMAGE);
			eventvenue = in.getStringExtra(KEY_EVENTVENUE);
			eventtime = in.getStringExtra(KEY_EVENTTIME);
			EventEndDate = in.getStringExtra(KEY_EVENTENDDATE);
			// Read with a literal key and later split on hyphens into numeric year, month and day.
			EventStartDate = in.getStringExtra("EventStartDate");
			PageName = in.getStringExtra("PageName");
			AppName = in.getStringExtra(KEY_APPNAME);
			cname = in.getStringExtra(KEY_COMPANYNAME);
			userId = in.getStringExtra(KEY_USERID);
			System.out.println("USER ID "+userId);
			firstName = in.getStringExtra(KEY_FIRSTNAME);
			lastName = in.getStringExtra(KEY_LASTNAME);
			emailid = in.getStringExtra(KEY_EMAIL);
			useraddid = in.getStringExtra(KEY_USERADDRID);
			emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
			
			emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
			emp_name = in.getStringExtra("EMPLOYEENAME");
			emp_addr_id =in.getStringExtra("EMPLOYEEADDRID");
			// The key here is the literal text KEY_COMPANYID, not the value of a constant.
			CompanyId = in.getStringExtra("KEY_COMPANYID");	
			logo = in.getStringExtra(KEY_COMPANYLOGO);
			AppId = in.getStringExtra(KEY_APPID);
			
			FontSize = in.getStringExtra(KEY_FONTSIZE);
			FontStyle = in.getStringExtra(KEY_FONTSTYLE);
			FontWeight = in.getStringExtra(KEY_FONTWEIGHT);
			ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);
			ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);
			ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);
			HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);
			HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);
			HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
			ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
			TabColor = in.getStringExtra(KEY_TABCOLOR);
			bgColor = in.getStringExtra(KEY_BGCOLOR);
			ForeColor = in.getStringExtra(KEY_FORECOLOR);
			HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
			
			// These reads replace bgColor, FontStyle, ForeColor, TabColor, ButtonTextColor,
			// ButtonFontStyle, HeaderTextColor and HeaderFontStyle from the extras; a missing
			// preference yields an empty string, which each styling check below skips.
			SharedPreferences styles = getSharedPreferences(
					"PageStyles", Context.MODE_PRIVATE);
			
			bgColor = styles.getString(
					"PageStylesBackgroundColor", "");
			String BgImage= styles.getString(
					"PageStylesBackgroundImageUrl", "");
			FontStyle = styles
					.getString("PageStylesBodyFont", "");

			ForeColor = styles.getString(
					"PageStylesBodyTextColor", "");
			TabColor = styles.getString(
					"PageStylesButtonColor", "");
			String ButtonHighlightColor = styles.getString(
					"PageStylesButtonHighlightColor", "");
			String ButtonOpacity = styles.getString(
					"PageStylesButtonOpacity", "");
			String ButtonShadowColor = styles.getString(
					"PageStylesButtonShadowColor", "");
			ButtonTextColor = styles
					.getString("PageStylesButtonTextColor", "");
			ButtonFontStyle = styles.getString(
					"PageStylesButtonTextFont", "");

			String ShowTitle = styles.getString(
					"PageStylesShowTitle", "");

			HeaderTextColor = styles.getString(
					"PageStylesTextColor", "");
			String TitleBarColor = styles.getString(
					"PageStylesTitleBarColor", "");
			HeaderFontStyle = styles.getString(
					"PageStylesTitleBarFont", "");
			
			// AppName taken from the extras is replaced here by the Homesettings value.
			SharedPreferences sh = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
			AppName = sh.getString("AppName", "");
			// Texts come straight from the extras; the header view shows the event name.
			Eventdescription.setText(eventdescription);
			Eventdate.setText(eventdate);
			EventTime.setText(eventtime);
			Eventhost.setText(eventhost);
			Eventvenue.setText(eventvenue);
			CompanyName.setText(eventname);
			SavetoCalender.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					
					final Calendar cal = Calendar.getInstance();
					System.out.println("eventdate:"+eventdate);
					System.out.println("eventtime:"+eventtime);
					System.out.println("EventStartDate:"+EventStartDate);
					System.out.println("EventEndDate:"+EventEndDate);
					// Both dates must split into at least three numeric parts; fewer parts or a
					// non-number throws an unchecked exception that this listener does not catch.
					String eventstartdate[] = EventStartDate.split("-");
					int eventstartyear = Integer.valueOf(eventstartdate[0]);
					int eventstartmonth =Integer.valueOf(eventstartdate[1]);
					int eventstartdate1 = Integer.valueOf(eventstartdate[2]);
					System.out.println("eventstartyear:"+eventstartyear);
					System.out.println("eventstartmonth:"+eventstartmonth);
					System.out.println("eventstartdate:"+eventstartdate1);
					String eventenddate[] = EventEndDate.split("-");
					int eventendyear = Integer.valueOf(eventenddate[0]);
					int eventendmonth =Integer.valueOf(eventenddate[1]);
					int eventenddate1 = Integer.valueOf(eventenddate[2]);
					System.out.println("eventendyear:"+eventendyear);
					System.out.println("eventendmonth:"+eventendmonth);
					System.out.println("eventenddate:"+eventenddate1);
					// eventtime is "hh:mm AM - hh:mm PM"
					String eventstarttime[] = eventtime.split(" ");
					// Splitting on single spaces gives five tokens: start time, start marker, a
					// hyphen, end time, end marker; "10:30 AM - 01:15 PM" yields hour 10, minute
					// 30, AM, then hour 01, minute 15, PM, and index 2 is never read.
					String eventstartsplittime[] = eventstarttime[0].split(":");
					String finalstatrttimehour = eventstartsplittime[0];
					String finalstatrttimemin = eventstartsplittime[1];
					 String finalStamp = eventstarttime[1];
					System.out.println("finalstatrttimehour:"+Integer.valueOf(finalstatrttimehour));
					System.out.println("finalstatrttimemin:"+Integer.valueOf(finalstatrttimemin));
					
					String eventendtime[] = eventstarttime[3].split(":");
					String finalendtimehour = eventendtime[0];
					String finalendtimemin = eventendtime[1];
					 String finalendStamp = eventstarttime[4];
					System.out.println("finalendtimehour:"+Integer.valueOf(finalendtimehour));
					System.out.println("finalendtimemin:"+Integer.valueOf(finalendtimemin));
					
								
					final SimpleDateFormat timeSDF = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
					final Calendar startTime = Calendar.getInstance();
					 
					 // Only AM or PM in any case sets the marker; any other token leaves the
					 // marker of the current time taken by Calendar.getInstance().
					 if(finalStamp.equalsIgnoreCase("AM")){
						 
							startTime.set(Calendar.AM_PM, Calendar.AM);
				        }
				        else if(finalStamp.equalsIgnoreCase("PM"))
				        {
				        	startTime.set(Calendar.AM_PM, Calendar.PM);
				        	
				        }
					// MONTH is zero-based, so month 3 is stored as 2; HOUR is the 12-hour field
					// combined with AM_PM, so hour 01 with PM resolves to 13:00. Seconds and
					// milliseconds are not set and keep those of the moment getInstance ran.
					startTime.set(Calendar.YEAR,eventstartyear);
					startTime.set(Calendar.MONTH,(eventstartmonth-1));
					startTime.set(Calendar.DATE,eventstartdate1);
					startTime.set(Calendar.HOUR,Integer.valueOf(finalstatrttimehour));
					startTime.set(Calendar.MINUTE, Integer.valueOf(finalstatrttimemin));
					final Calendar endTime = Calendar.getInstance();
					// The end time follows the same marker rule as the start, using the fifth
					// token.
					if(finalendStamp.equalsIgnoreCase("AM")){
						 
						 endTime.set(Calendar.AM_PM, Calendar.AM);
				        }
				        else if(finalendStamp.equalsIgnoreCase("PM"))
				        {
				        	endTime.set(Calendar.AM_PM, Calendar.PM);
				        	
				        }
					endTime.set(Calendar.YEAR,eventendyear);
					endTime.set(Calendar.MONTH,(eventendmonth-1));
					endTime.set(Calendar.DATE,eventenddate1);
					endTime.set(Calendar.HOUR,Integer.valueOf(finalendtimehour));
					endTime.set(Calendar.MINUTE, Integer.valueOf(finalendtimemin));
				 
						// ACTION_EDIT with the calendar event item type asks a calendar app to
						// open a prefilled event; beginTime and endTime are epoch milliseconds,
						// and FREQ=DAILY;COUNT=1 limits the rule to one occurrence.
						Intent intent = new Intent(Intent.ACTION_EDIT);
					    intent.setType("vnd.android.cursor.item/event");
					    intent.putExtra("beginTime", startTime.getTimeInMillis());
					    intent.putExtra("allDay", false);
					    intent.putExtra("rrule", "FREQ=DAILY;COUNT=1");				    
					    intent.putExtra("endTime", endTime.getTimeInMillis());
					    intent.putExtra("title", eventname);
					    intent.putExtra("eventLocation", eventvenue);
					    intent.putExtra("description",eventdescription);
					    startActivity(intent);

					    
				}
			});
			//for direction to reach destination from source
				Directions.setOnClickListener(new View.OnClickListener() {
					
					// Builds a maps query from the device's current position to the event venue
					// and opens it.
					public void onClick(View v) {
						
						try {
							double latt, lonn;
							// GPSTracker supplies the coordinates, and Geocoder turns them into at
							// most one address because the result limit is 1.
							GPSTracker gps = new GPSTracker(EventDetails.this);
						    latt = gps.getLatitude();
						    lonn = gps.getLongitude();
						  System.out.println("LATITUDE "+gps.getLatitude());
						  System.out.println("LONGITUDE "+gps.getLongitude());
						    Geocoder geocoder = new Geocoder(EventDetails.this, Locale.getDefault());
				            List<Address> addresses;
				            
				                addresses = geocoder.getFromLocation(latt, lonn, 1);
				                // The first three address lines are joined with spaces into
				                // UserAddress, which stays a field so a later click can reuse it.
				                if (addresses.size() > 0) {   
				                    String address = addresses.get(0).getAddressLine(0);
				                    String city1 = addresses.get(0).getAddressLine(1);
				                    String country = addresses.get(0).getAddressLine(2);
				                    UserAddress = address+" "+city1  + " " + country;
				               
				            }
				        }
				        catch (NullPointerException e){
				            e.printStackTrace();
				        
				        } catch (IOException e) {
							e.printStackTrace();
						}
						System.out.println("USERADDRESS "+UserAddress);
						  System.out.println("COMPANY ADDRESS "+eventvenue);  
						// Start and destination are encoded into the query, keeping spaces and
						// commas. A null address is left empty.
						Intent i = new Intent(android.content.Intent.ACTION_VIEW, 
						Uri.parse("http://maps.google.com/maps?saddr="+(UserAddress == null ? "" : Uri.encode(UserAddress, " ,"))+"&daddr="+(eventvenue == null ? "" : Uri.encode(eventvenue, " ,"))));
						// setClassName makes the intent explicit, so it resolves only to that maps
						// activity instead of any handler for the URL.
						i.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");  
						startActivity(i);
						}
				});
		
				// The title bar layout is painted later by the ShowTitle branches.
				RelativeLayout title=(RelativeLayout) findViewById(R.id.title);
				Eventimage.setImageBitmap(null);
				imageLoader = new ImageLoader2(getApplicationContext());
				// A non-empty image URL is loaded by ImageLoader2 with the placeholder; an empty
				// one hides the view. equals is called on eventimage, so it must not be null.
				if(!eventimage.equals(""))
					{
						
						imageLoader.DisplayImage(eventimage,loader, Eventimage);
						
					}
					else
					{
						Eventimage.setVisibility(View.GONE);
						Eventimage.setImageBitmap(null);
					}
				
				
				ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);
				
				// Background precedence is the image URL, then bgColor, then white. The stream is
				// opened on the main thread, so the thread policy is relaxed with permitAll first,
				// otherwise StrictMode rejects the network access.
				if (!BgImage.equalsIgnoreCase("")) {
					try {
						
						StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
						InputStream is = (InputStream) new URL(BgImage).openStream();
						 try {
						 // The stream is closed in finally even if decoding or setBackground
						 // fails; a bad URL or an I/O error is swallowed and the root keeps its
						 // layout background.
						 Drawable d = Drawable.createFromStream(is, "src");
						  root.setBackground(d);
						 } finally {
						 	is.close();
						 }
						
					} catch (MalformedURLException e) {
				
					
					} catch (IOException e) {
				
					}

				} else if (!bgColor.equalsIgnoreCase("")) {
					// Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a colour name
					// and throws IllegalArgumentException for anything else.
					root.setBackgroundColor(Color.parseColor(bgColor));

				} else {
					root.setBackgroundColor(Color.WHITE);
				}

				
				// The body colour goes to the eight text views other than the header.
				if (!ForeColor.equalsIgnoreCase("")) {
					
					Eventdescription.setTextColor(Color.parseColor(ForeColor));
					Eventhost.setTextColor(Color.parseColor(ForeColor));
					Eventdate.setTextColor(Color.parseColor(ForeColor));
					EventTime.setTextColor(Color.parseColor(ForeColor));
					Eventvenue.setTextColor(Color.parseColor(ForeColor));
					tv1.setTextColor(Color.parseColor(ForeColor));
					tv3.setTextColor(Color.parseColor(ForeColor));
					tv4.setTextColor(Color.parseColor(ForeColor));
				}  
				
		// Only the value true shows the header; any other value, empty included, hides it and
		// paints the title bar with bgColor when one is set.
		if (!ShowTitle.equalsIgnoreCase("")) {
			if (ShowTitle.equalsIgnoreCase("true")) {

						CompanyName.setVisibility(View.VISIBLE);
					
						if (!TitleBarColor.equalsIgnoreCase("")) {
						
						// Two gradient stops of the same colour give a solid fill.
						GradientDrawable cd = new GradientDrawable(
								GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {
										Color.parseColor(TitleBarColor),
										Color.parseColor(TitleBarColor) });
						title.setBackgroundDrawable(cd);

					}

					// Six font names map to bundled asset files; any other name leaves fontpath
					// null and the header keeps its current typeface.
					String fontpath = null;
					if (!HeaderFontStyle.equalsIgnoreCase("")) {

						if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
							fontpath = "fonts/arial.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Courier New")) {
							fontpath = "fonts/courier new.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
							fontpath = "fonts/georgia regular.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Times New Roman")) {
							fontpath = "fonts/times new roman regular.ttf";
						} else if (HeaderFontStyle
								.equalsIgnoreCase("Trebuchet MS")) {
							fontpath = "fonts/Trebuchet MS.ttf";
						} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
							fontpath = "fonts/verdana regular.ttf";
						}
						if (fontpath != null) {
						Typeface typeface = Typeface.createFromAsset(
								getAssets(), fontpath);
						CompanyName.setTypeface(typeface);
						}
					}

					if (!HeaderTextColor.equalsIgnoreCase("")) {
						CompanyName.setTextColor(Color
								.parseColor(HeaderTextColor));

					}

				} else {
					
					CompanyName.setVisibility(View.GONE);
					
					if (!bgColor.equalsIgnoreCase("")) {
						
						GradientDrawable cd = new GradientDrawable(
								GradientDrawable.Orientation.TOP_BOTTOM,
								new int[] {
										Color.parseColor(bgColor),
										Color.parseColor(bgColor) });
						title.setBackgroundDrawable(cd);

					}
				}

			} else {

				CompanyName.setVisibility(View.GONE);
				
				if (!bgColor.equalsIgnoreCase("")) {
					

				GradientDrawable cd = new GradientDrawable(
						GradientDrawable.Orientation.TOP_BOTTOM,
						new int[] {Color.parseColor(bgColor),
								Color.parseColor(bgColor) });
				title.setBackgroundDrawable(cd);

			}

			}
		
		
		// Same six-name table for body text. fontpath2 and typeface2 start null, so an unknown
		// name passes null to setTypeface, which leaves the views on the default typeface.
		if (!FontStyle.equalsIgnoreCase("")) {
			if (FontStyle.equalsIgnoreCase("Arial")) {
				fontpath2 = "fonts/arial.ttf";
			} else if (FontStyle.equalsIgnoreCase("Courier New")) {
				fontpath2 = "fonts/courier new.ttf";
			} else if (FontStyle.equalsIgnoreCase("Georgia")) {
				fontpath2 = "fonts/georgia regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath2 = "fonts/times new roman regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath2 = "fonts/Trebuchet MS.ttf";
			} else if (FontStyle.equalsIgnoreCase("Verdana")) {
				fontpath2 = "fonts/verdana regular.ttf";
			}
			if (fontpath2 != null) typeface2 = Typeface.createFromAsset(getAssets(), fontpath2);
			Eventdescription.setTypeface(typeface2);
			Eventdate.setTypeface(typeface2);
			EventTime.setTypeface(typeface2);
			Eventvenue.setTypeface(typeface2);
			Eventhost.setTypeface(typeface2);
			tv1.setTypeface(typeface2);
			tv3.setTypeface(typeface2);
			tv4.setTypeface(typeface2);
			

		}

		// Resolves the button font into the typeface3 field with the same six-name table.
		if (!ButtonFontStyle.equalsIgnoreCase("")) {
			if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
				fontpath3 = "fonts/arial.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath3 = "fonts/courier new.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath3 = "fonts/georgia regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath3 = "fonts/times new roman regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath3 = "fonts/Trebuchet MS.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath3 = "fonts/verdana regular.ttf";
			}
			if (fontpath3 != null) typeface3 = Typeface.createFromAsset(getAssets(), fontpath3);

		}

		// The back image closes this screen and returns to the previous one.
		backbtn.setOnClickListener(new View.OnClickListener() {

			

			public void onClick(View v) {
			
				finish();
			}
		});
		ImageView view=(ImageView)findViewById(R.id.dlogo);
			}
		
		
		
		
		



		
		// start the inactivity timer when the app goes to the background
		@Override
		protected void onStop() {
			// Starts waiter only when isAppForground reports false. If start throws, a new Waiter
			// with the same 30-minute span is started and stored, so onRestart interrupts the
			// running instance.
			super.onStop();
			System.out.println("onStop");
			boolean flag =isAppForground();
			System.out.println("foregroun"+flag);
			if(!flag){
				try{
					waiter.start();
					
				}
				catch(Exception e){
					Waiter waiter1=new Waiter(30*60*1000,this);
					waiter1.start();
					waiter=waiter1;
				}
				
			}
		}
		
		
		// stop the inactivity timer when the app is back in the foreground
		@Override
		protected void onRestart() {
			// Interrupts waiter only when the app is in the foreground again; the instance is
			// kept, so the next onStop calls start on it and falls back to a new Waiter if that
			// throws.
			super.onRestart();
			System.out.println("onStop");
			boolean flag =isAppForground();
			System.out.println("foregroun"+flag);
			if(flag){
				
				waiter.interrupt();
			}
		}
		
		
		// Checking for is activity in foreground or background
		private boolean isAppForground(){
			
			// Scans the running processes for one with this app's uid and importance 100, the
			// value of RunningAppProcessInfo.IMPORTANCE_FOREGROUND; the first match returns true
			// and an exhausted list returns false.
			ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
			Iterator<RunningAppProcessInfo> i = l.iterator();
			
			
			while(i.hasNext()){
				RunningAppProcessInfo info = (RunningAppProcessInfo)i.next();
				
				// Matching on uid means any process of this app that is in the foreground counts.
				if(info.uid == this.getApplicationInfo().uid && info.importance == 100){
					
					return true;
				}
				
			}
			
			return false;
			
		}
             
		
}
