/*
 * Shows one table's details and lets a signed-in user, an employee or a guest choose a reservation
 * start time, fetching every piece of data through XML posted over HTTP and reading the replies
 * with XMLParser into lists of maps. onCreate reads the launching Intent's extras, styles the
 * widgets, fetches the company's cancel and reschedule rules, then walks the next seven days and
 * may start one ProgressTaskForAppointmentTimings per working day; each task fills the day slot
 * numbered by its count. Picking a date in the picker hides those slots and shows a single grid
 * for the chosen day instead. A tapped time goes through getFinalTime and getEndTime to
 * alertDialogDisplay, which, for a user or an employee, checks for a phone number and then hands
 * the booking details to the next screen as extras. The interval, time, Timeperiodid and counter
 * fields are shared state that the tasks, grid listeners and dialog write and read in turn.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Screen for table details: holds the widgets, the chosen date and time slots, theme strings and
 * the key names. Keys are exact, case-sensitive strings, and several share one value.
 *
 * Lets the user pick a date and shows the table's reservation start times for that day in a grid,
 * together with the provider's hours and slot interval.
 *
 * Shows one table's details and a grid of bookable times for seven days starting from the current
 * date. Tapping a time refuses past dates and past times; otherwise it opens the booking dialog.
 * Tapping the logo leads to the user menu or a home screen.
 *
 * Booking screen that shows up to seven consecutive days, each with its own date label, interval
 * label, time grid and fully-booked message, filled by one ProgressTaskForAppointmentTimings per
 * day.
 */
public class TableDetailsActivity extends Activity {

	/**
	 * Widgets looked up in onCreate and written later by the tasks and listeners. date1..date7
	 * show a slot's weekday and dd-MM-yyyy date, and tv1..tv7 show that slot's fully-booked text;
	 * slot n belongs to the ProgressTaskForAppointmentTimings whose count1 is n. Warning is the
	 * single status line into which every hint, refusal and failure message is written.
	 */
	TextView Cname, Warning, ProviderName, Cday, FaxNo,AdminPermissions,StateCity,ProviderAddress,PhoneNo,Categories,Specialities,Workdays,ProviderTimings, tv1, tv2, tv3, tv4, tv5, tv6, tv7, logo1, header, date1, date2, date3, date4, date5, date6, date7;
	/**
	 * Cdate holds the chosen date as yyyy-MM-dd and is read back when a time in the single-day
	 * grid is tapped. TimeInterval holds that grid's slot length in minutes. Changedate is looked
	 * up with the same view id as date1, so both fields point at one view.
	 */
	TextView Cdate, Changedate,TimeInterval;
	/**
	 * Interval labels for the seven day slots. Each slot's grid listener reads its own label back
	 * as the minutes argument of getEndTime, so the text must be a plain whole number such as 30.
	 */
	TextView TimeInterval1,TimeInterval2,TimeInterval3,TimeInterval4,TimeInterval5,TimeInterval6,TimeInterval7;
	Button btn,ChangeDate,backBtn;
	/**
	 * Seed for the date picker: onCreate sets it to today and onDateSet to each picked date. month
	 * is zero-based, as Calendar and DatePicker both use it.
	 */
	private int year;
	private int month;
	private int day;
	Spinner VisitReasons;
	EditText CurrentDate;
	/**
	 * Id passed to showDialog by the change-date button and matched in onCreateDialog, which
	 * builds the picker for it.
	 */
	static final int DATE_DIALOG_ID = 999;
	static final int DATE_DIALOG_ID_RETURN = 1;
	/**
	 * Theme number tested by every styling branch: values 7 to 11 take colours and fonts from the
	 * Intent extras, 1 to 5 pick a drawable background on SDK 13 or lower, and other values keep
	 * the layout's own look.
	 */
	int theme;
	ImageView clogo,providerImage;
	/**
	 * Count of the last ProgressTaskForAppointmentTimings started in onCreate; a task hides the
	 * shared spinner only when its own count1 equals this value.
	 */
	int counter = 0;
	/**
	 * Accumulator for the weekday abbreviations joined by ProgressTaskForWorkdays. It starts empty
	 * and is only appended to, so a second run adds to the first run's text.
	 */
	String finalString= "";
	String week = null;
	String week2 = null;
	String newDateStr= null;
	/**
	 * hrs and min, together with finaltime, are scratch fields written by both getEndTime methods;
	 * the last end time computed stays in finaltime after the call returns.
	 */
	int hrs;
	int min;
	/**
	 * Child count of the last non-empty list read by getUserPhoneNo or employeePhoneNo.
	 */
	int length;
	/**
	 * Adapter of the most recently filled day slot. Each grid keeps the adapter it was given, so
	 * replacing this field leaves earlier grids as they are.
	 */
	TableTimesAdapter adapter;
	// Inactivity timeout of 30 minutes
	Waiter waiter = new Waiter(30 * 60 * 1000L,this );
	
	/**
	 * TimesGridView is the single-day grid shown after a date is picked. TimesGridView1..7 are the
	 * seven day-slot grids, which onDateSet hides and the tasks show one by one.
	 */
	GridView TimesGridView,TimesGridView1,TimesGridView2,TimesGridView3,TimesGridView4,TimesGridView5,TimesGridView6,TimesGridView7;
	
	/**
	 * dialog2 is shown by each ProgressTaskForAppointmentTimings and dismissed by the one whose
	 * count1 matches counter; dialog3 is shown and dismissed by ProgressTaskForWorkdays.
	 */
	private ProgressDialog dialog1, dialog2, dialog3;

	/**
	 * Id names the company id extra in the launching Intent; the table's own id arrives under
	 * TableId, the name held by KEY_TABLEID.
	 */
	static final String KEY_ID = "Id";
	static final String KEY_VISITREASON = "VisitReason";
	static final String KEY_SPECALITIES = "Code";
	static final String KEY_USERID = "UserId";
	static final String KEY_NAME = "Name";
	static final String KEY_PROVIDERREVIEW = "ProviderReview";
	static final String KEY_PAGENAME = "PageName";
	static final String KEY_CITY_NAME = "cityName";
	static final String KEY_REGION_NAME = "regionName";
	static final String KEY_USERPHONENO = "PhoneNo";
	static final String KEY_RATING = "RecommendRating";
	static final String KEY_APPOINTMENT_ID = "AppointmentId";
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_CODETYPE = "CodeType";
	
	/**
	 * Phone numbers fetched in the Yes handler of alertDialogDisplay; a null or empty value blocks
	 * the booking and shows a red Warning instead of opening TableBookAppointment.
	 */
	String userPhoneNo;
	String employeePhoneNo;
	/**
	 * Provider start and end times and slot interval as last parsed by onDateSet; each appointment
	 * task keeps its own copies in fields of the same names.
	 */
	String starttime = null;
	String endtime = null;
	String interval = null;
	String finaltime = null;
	HttpClient httpClient11;
	private Activity activity;
	
	/**
	 * Provider phone and fax from the PhoneNo and FaxNo extras, and the background and tab
	 * colours. Whenever TabColor or ButtonTextColor is applied, it must be text that
	 * Color.parseColor accepts, such as #RRGGBB.
	 */
	String Provider_phoneno,Provider_Faxno,bgColor,TabColor;
	
	/**
	 * AppName and AppId come from the extras and are forwarded unchanged to every screen this one
	 * opens.
	 */
	String AppName,AppId;
	
	/**
	 * Working days from the WORKDAYS extra split at comma-space; Mon, Wed, Fri gives three
	 * entries. onCreate compares the first three letters of each coming weekday name against these
	 * entries.
	 */
	String[] wdays;
	String [] apptimes = null;
	/**
	 * Role name from the RoleName extra, forwarded to TableBookAppointment.
	 */
	String rolename ;
	
	/**
	 * Style settings from the extras, passed on unchanged to the next screens. FontStyle,
	 * HeaderFontStyle and ButtonFontStyle are matched against six font names to pick an asset
	 * path.
	 */
	String ForeColor,TitleVisible,LogoVisible,FontSize,FontStyle,FontWeight,ButtonTextColor,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderTextColor,HeaderFontSize,HeaderFontStyle,HeaderFontWeight;
	
	/**
	 * Asset paths picked from the body, header and button font names and turned into typeface1..3.
	 * A name outside the six matched ones leaves its path as it was, null at first.
	 */
	String fontpath1,fontpath2,fontpath3;
	Typeface typeface1,typeface2,typeface3;
	/**
	 * finaldate is a tapped slot's date turned back into yyyy-MM-dd and handed to
	 * alertDialogDisplay; newDate2 is the dd-MM-yyyy form shown in a slot label.
	 */
	String finaldate,newDate2 ;
	// The period of the time last tapped, handed on with it as the reservations list does
	String Timeperiodid;
	
	static final Object MAP_KEYVALUE_SEPERATOR = null;
	static final String KEY_CITY = "City";
	static final String KEY_ZIP = "Zip";
	static final String KEY_STATE = "State";
	static final String KEY_ADDRESS = "Address";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_LOOKUP = "LookUp";
	/**
	 * Unlike the plain tag names around it, this value carries a namespace prefix.
	 */
	static final String KEY_TIMINGS = "a:User";
	static final String KEY_PROVIDER = "Provider";
	static final String KEY_EPROVIDERID = "EmployeeId";
	static final String KEY_TABLENAME = "TableName";
	static final String KEY_EMPLOYEEPHONENO = "PhoneNo";
	static final String KEY_APPID = "AppId";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_ALLEMPLIST = "AllEmployeesListbyEmpName";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_COMPANY = "Company";
	static final String KEY_EMPLOYEE = "User";
	static final String KEY_INTERVAL = "Interval";
	static final String KEY_PSTARTTIME = "ProviderStartTime";
	static final String KEY_PENDTIME = "ProviderEndTime";
	static final String KEY_TIMESTART ="TimeStart";
	static final String KEY_RESCHEDULEACCESS = "RescheduleAccess";
	static final String KEY_CANCELACCESS = "CancelAccess";
	
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_FAXNO = "FaxNo";
	static final String KEY_TABLEID = "TableId";
	
	static final String KEY_LOOKUP1= "lookup";
	static final String KEY_COMPANYLIST = "CompanyallProvidersList";
	static final String KEY_CPROVIDERLIST = "CompanyProviderList";
	static final String KEY_COMPANYTIMELIST = "CompanyTimeList";
	
	static final String KEY_USER = "User";
	static final String KEY_PROVIDERID = "EmployeeId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_ROLENAME= "RoleName";
	static final String KEY_LNAME = "LastName";
	static final String KEY_IMAGE = "Image";
	static final String KEY_DESCRIPTION = "Description";
	
	static final String KEY_WORKDAYS = "Code";
	
	static final String KEY_CATEGORY = "Code";
	
	static final String KEY_PARTYSIZE = "PartySize";
	
	static final String KEY_TABCOLOR = "TabColor";
	
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	

	
	/**
	 * Runs when the picker closes: shows the picked date and weekday, asks the services for this
	 * table's times on that day, and shows them in the single grid in place of the seven day
	 * slots. The requests run on the main thread, which the StrictMode policy set in onCreate
	 * allows.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// The picked values replace the seed from onCreate. month stays zero-based here, which
			// is why the string below adds one.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			// dtr is unpadded: month index 2 and day 5 become 3 and 5. Parsing and formatting it
			// again with yyyy-MM-dd pads them to 03 and 05, the form that Cdate, the requests and
			// the later comparisons use.
			String dtr = (year) + "-" + (month + 1) + "-" + (day);
			System.out.println("DTR " + dtr);
			// This local hides the field of the same name. If parsing fails it stays null, and
			// Cdate receives that null.
			String newDateStr = null;
			SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
	           Date dateObj;
			try {
				dateObj = curFormater.parse(dtr);
				System.out.println("dateObj " + dateObj);
	        	SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
	        	newDateStr = postFormater.format(dateObj);
	        	 System.out.println("newdateObject " + newDateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			System.out.println();
			Cdate.setText(newDateStr);
			String changeDate = Cdate.getText().toString();
			// getweekDay returns the full English weekday name, which goes into Cday and from
			// there into the Week element of the times request.
			String week=(String) getweekDay(changeDate);
			System.out.println("changeweek" + week);
			Cday.setText(week);
			// The ids are read from the launching Intent each time: TableId names the table and Id
			// the company.
			Intent in = getIntent();
			String Provider_Id = in.getStringExtra("TableId");
			String Company_Id = in.getStringExtra("Id");
			in.getStringExtra("WORKDAYS");
			System.out.println("Provider_Id "+Provider_Id);
			System.out.println("Company_Id "+Company_Id);
			XMLParser parser = new XMLParser();
			// First request: the company's provider record. The number of lookup elements in its
			// reply chooses which of the two branches below fetches the times; both branches send
			// the same ProviderTimesSelectByUser request.
			String myxml = "";
			myxml = myxml + "<GetProviderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' "
					+"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
					+"<CompanyId>" + Company_Id+ "</CompanyId>"
					+ "</GetProviderRequest>";
			String action = "https://www.booking-services.example/Services/Providerservice.svc/json/GetXml?APIKEY=YOUR_API_KEY";
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(action);
			Log.i("WCFS", httpPost.toString());
			StringEntity se = null;
			try {
				se = new StringEntity(myxml, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type",
					"application/xml;charset=UTF-8");
			httpPost.setEntity(se);
		    // TimeStart and TimePeriodId pairs, one map per time; this list backs the
		    // SimpleAdapter of the single grid at the end of the method.
		    ArrayList<HashMap<String, String>> timelist=new ArrayList<HashMap<String, String>>();
			try {
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				String xml = EntityUtils.toString(response.getEntity());
			     Document doc3 = parser.getDomElement(xml);
			        	NodeList nl3 = doc3.getElementsByTagName("lookup");
			        	System.out.println("No of working days= "+nl3.getLength());
			     // Both branches request the provider's times for the selected date
			     if(nl3.getLength()==0){
				          	String myxml11 = "";
				          	// Week carries the weekday name just written to Cday, and Date the
				          	// padded date from Cdate.
				          	myxml11 = myxml11 + "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' "
				    				+"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
				    				+"<CompanyId>" + Company_Id+ "</CompanyId>"
				    				+"<Date>"+Cdate.getText()+"</Date><GetAction>ProviderTimesSelectByUser</GetAction><ProviderId>"+Provider_Id+"</ProviderId><Week>"+Cday.getText()+"</Week>"
				    				+ "</GetUserRequest>";
				    		String action11 = "https://www.booking-services.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY";
				    		HttpClient httpClient11 = new DefaultHttpClient();
				    		HttpPost httpPost11 = new HttpPost(action11);
				    		Log.i("WCFS", httpPost11.toString());
				    		StringEntity se11 = null;
				    		try {
				    			se11 = new StringEntity(myxml11, "UTF-8");
				    		} catch (UnsupportedEncodingException e) {
				    			e.printStackTrace();
				    		}
				    		se11.setContentType("text/xml");
				    		httpPost11.setHeader("Content-Type",
				    				"application/xml;charset=UTF-8");
				    		httpPost11.setEntity(se11);
				    		
				    		try {
				    			HttpResponse response11 = httpClient11.execute(httpPost11);
				    			Log.i("WCFS", response11.getStatusLine().toString());
				    			String xml11 = EntityUtils.toString(response11.getEntity());
				    			Document doc11 = parser.getDomElement(xml11);

				    			Element root1 = doc11.getDocumentElement();
			        			NodeList nl11 = root1
				    	        .getElementsByTagName("CompanyTimeList");
				    	        System.out.println("KEY_COMPANYTIMELIST "+nl11.getLength());
				    	        // A CompanyTimeList element with children means the day has times;
				    	        // one with no children leads to the not-a-working-day message in
				    	        // the else branch below.
				    	        for (int i11 = 0; i11 <  nl11.getLength(); i11++) {
				    	        	
				   						NodeList idList1 = nl11.item(i11).getChildNodes();
				   					
				   						int listlength1=idList1.getLength();
				   						System.out.println("list length "+idList1.getLength());
				   						Cday.getText().toString();
				   		      
				   						if (listlength1!=0) {
				            		  
				   						for (int i111 = 0; i111 < nl11.getLength(); i111++) {
				   		          	
							   						NodeList idList11 = nl11.item(i111).getChildNodes();
							   					
							   						int listlength11=idList11.getLength();
							   						System.out.println("list length "+idList11.getLength());
						            		  			// For themes 7 to 11 the hint takes ForeColor when
						            		  			// that extra is non-empty; any other theme shows it
						            		  			// in black.
						            		  			Warning.setText("Please click on time to make an Table Reservation");
												   	   if(theme==7 || theme ==8 || theme ==9 || theme ==10 || theme==11){
								           		   		if(!ForeColor.equalsIgnoreCase("")){
								   			   		Warning.setTextColor(Color.parseColor(ForeColor));
								   			   		}
								   			}
								           		   		else
								           		   		{
								           		   			Warning.setTextColor(Color.parseColor("#000000"));
								           		   		}
								           		   		
						   		           // Each child is one time period. Its TimeStart child
						   		           // gives the text shown in the grid, and TimePeriodId is
						   		           // read from the same period element, so both values of
						   		           // a map describe one period.
						   		           for (int j = 0; j < listlength11; j++) {
												
												Node property = idList11.item(j);
												String name = property.getNodeName();
												System.out.println("Name " + name);
												NodeList times = property.getChildNodes();
												System.out.println("time length "+times.getLength());
												for(int l=0;l < times.getLength();l++){
													Node ptime = times.item(l);
													String name2 = ptime.getNodeName();
													
													if (name2.equalsIgnoreCase("TimeStart")) {
							            			HashMap<String, String> map = new HashMap<String, String>();
													
													map.put("TimeStart",ptime.getFirstChild().getNodeValue());
													map.put("TimePeriodId",parser.getValue((Element) property,"TimePeriodId"));
													Log.i("KEY_TIMESTART",ptime.getFirstChild().getNodeValue());  
														timelist.add(map); 
														
													}
												}
												
						   		        }
				   						}
				   		          	
				    	          		// UserList supplies the provider's Interval,
				    	          		// ProviderStartTime and ProviderEndTime. Every child
				    	          		// overwrites the three fields, so the values of the last
				    	          		// child remain.
				    	          		NodeList nl112 = root1
				    	          		.getElementsByTagName("UserList");
				    	          		System.out.println("KEY_USERLIST "+nl112.getLength());
				    		      for (int i4 = 0; i4 <  nl112.getLength(); i4++) {
		    		          	
		    		          	Node e22 = nl112.item(i4);
		   						NodeList idList = e22.getChildNodes();
		   					
		   						int listlength=idList.getLength();
		   						System.out.println("list length "+idList.getLength());
	            		  
		   		        for (int j = 0; j < listlength; j++) {
											
								// root1 is reused as the loop variable, so after this loop it no
								// longer refers to the document root.
								root1 = (Element) idList.item(j);
								
								 interval = parser
									.getValue(root1, "Interval").toString();
							System.out.println(interval);
							 starttime = parser.getValue(root1,
									"ProviderStartTime").toString();
							System.out.println(starttime);
							  endtime = parser.getValue(root1,
									"ProviderEndTime").toString();
							System.out.println(endtime);
		    		        }
										
									// Shown as start-end, joined by a hyphen, with the values from
									// the last UserList child.
									ProviderTimings.setText(starttime + "-" + endtime);
							   			
								}
						   		      	
				    	          } else {

									// Shown when the chosen weekday returned no times: a
									// placeholder for the hours and a red notice naming the day.
									ProviderTimings.setText("hrs - hrs");
									Warning.setText(Cday.getText()+" is not a working day, please select a working day. ");
											
											Warning.setTextColor(Color.parseColor("#ff0000"));
												
									}
				    	        }
				    		} catch (ClientProtocolException e) {
				    			e.printStackTrace();
				    		} catch (IOException e) {
				    			e.printStackTrace();
				    		}
				          }
			     else
			     {
			     
			     // Reached when the provider record has lookup elements. It sends the same request
			     // as the branch above but shows the hint in black whatever the theme.
			     XMLParser parser2 = new XMLParser();
			     String myxml1 = "";
		         myxml1 = myxml1 + "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' "
		 				+"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
		 				+"<CompanyId>" + Company_Id+ "</CompanyId>"
		 				+"<Date>"+Cdate.getText()+"</Date><GetAction>ProviderTimesSelectByUser</GetAction><ProviderId>"+Provider_Id+"</ProviderId><Week>"+Cday.getText()+"</Week>"
		 				+ "</GetUserRequest>";
		         String action1 = "https://www.booking-services.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY";
		         HttpClient httpClient1 = new DefaultHttpClient();
		         HttpPost httpPost1 = new HttpPost(action1);
		         Log.i("WCFS", httpPost1.toString());
		 		
		 		StringEntity se1 = null;
		 		try {
		 			se1 = new StringEntity(myxml1, "UTF-8");
		 		} catch (UnsupportedEncodingException e) {
		 			e.printStackTrace();
		 		}
		 		se1.setContentType("text/xml");
		 		httpPost1.setHeader("Content-Type",
		 				"application/xml;charset=UTF-8");
		 		httpPost1.setEntity(se1);
		 		
		 		try {
		 			HttpResponse response1 = httpClient1.execute(httpPost1);
		 			Log.i("WCFS", response1.getStatusLine().toString());
		 			String xml1 = EntityUtils.toString(response1.getEntity());
		 			Document doc1 = parser2.getDomElement(xml1);

		 			Element root1 = doc1.getDocumentElement();
		 			NodeList nl11 = root1
				          .getElementsByTagName("CompanyTimeList");
				          System.out.println("KEY_COMPANYTIMELIST "+nl11.getLength());
				          for (int i4 = 0; i4 <  nl11.getLength(); i4++) {
				          	
				          	Node e22 = nl11.item(i4);
      						NodeList idList = e22.getChildNodes();
      					
      						int listlength=idList.getLength();
      						System.out.println("list length "+idList.getLength());
      						// A non-empty list fills timelist exactly as the branch above does,
      						// one map per period that has a TimeStart.
      						if (listlength!=0) {
      							Warning.setText("Please click on time to Reserve Table");
      							Warning.setTextColor(Color.parseColor("#000000"));
      							for (int j = 0; j < listlength; j++) {
							
      								Node property = idList.item(j);
      								String name = property.getNodeName();
      								System.out.println("Name " + name);
      								NodeList times = property.getChildNodes();
      								System.out.println("time length "+times.getLength());
      								times.getLength();
      								for(int l=0;l < times.getLength();l++){
      									Node ptime = times.item(l);
      									String name2 = ptime.getNodeName();
      									
      									if (name2.equalsIgnoreCase("TimeStart")) {
      		            			HashMap<String, String> map = new HashMap<String, String>();
      								
      								map.put("TimeStart",ptime.getFirstChild().getNodeValue());
      								map.put("TimePeriodId",parser2.getValue((Element) property,"TimePeriodId"));
      								Log.i("KEY_TIMESTART",ptime.getFirstChild().getNodeValue());
      								timelist.add(map);
      									}
      								}
					
      		        }

	          		NodeList nl112 = root1
	          		.getElementsByTagName("UserList");
	          		System.out.println("KEY_USERLIST "+nl112.getLength());
	      				
	      		                    // Here UserList is read once for each CompanyTimeList element,
	      		                    // and only when that element has children.
	      		                    for (int i11 = 0; i11 <  nl112.getLength(); i11++) {

	      		          	Node e23 = nl112.item(i11);
		   						NodeList idList1 = e23.getChildNodes();
		   					
		   						int listlength1=idList1.getLength();
		   						System.out.println("list length "+idList1.getLength());
	                  		  
		   						for (int j = 0; j < listlength1; j++) {
											
								root1 = (Element) idList1.item(j);
								
								 interval = parser
									.getValue(root1, "Interval").toString();
							System.out.println(interval);
							 starttime = parser.getValue(root1,
									"ProviderStartTime").toString();
							System.out.println(starttime);
							  endtime = parser.getValue(root1,
									"ProviderEndTime").toString();
							System.out.println(endtime);
		    				
		    		        }
	      		        
			   			ProviderTimings.setText(starttime + "-" + endtime);
		   		      		}

					} else {

						ProviderTimings.setText("hrs - hrs");
							Warning.setText(Cday.getText()+" is not a working day, please select a working day.");
							Warning.setTextColor(Color.parseColor("#ff0000"));
					}
		          }
		 		} catch (ClientProtocolException e) {
		 			e.printStackTrace();
		 		} catch (IOException e) {
		 			e.printStackTrace();
		 		}
	     }
		}  catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	// After either branch the single-day grid is shown and all seven slot views are hidden, so
	// only the picked day is visible.
	TimesGridView.setVisibility(View.VISIBLE);
	TimesGridView1.setVisibility(View.GONE);
	TimesGridView2.setVisibility(View.GONE);
	TimesGridView3.setVisibility(View.GONE);
	TimesGridView4.setVisibility(View.GONE);
	TimesGridView5.setVisibility(View.GONE);
	TimesGridView6.setVisibility(View.GONE);
	TimesGridView7.setVisibility(View.GONE);
	date1.setVisibility(View.GONE);
	date2.setVisibility(View.GONE);
	date3.setVisibility(View.GONE);
	date4.setVisibility(View.GONE);
	date5.setVisibility(View.GONE);
	date6.setVisibility(View.GONE);
	date7.setVisibility(View.GONE);
	tv1.setVisibility(View.GONE);
	tv2.setVisibility(View.GONE);
	tv3.setVisibility(View.GONE);
	tv4.setVisibility(View.GONE);
	tv5.setVisibility(View.GONE);
	tv6.setVisibility(View.GONE);
	tv7.setVisibility(View.GONE);
	// interval is the activity field. If no UserList was parsed, it keeps its earlier value, which
	// then stays on screen and feeds getEndTime when a time is tapped.
	TimeInterval.setText(interval);
	// SimpleAdapter puts each map's TimeStart into R.id.time and its TimePeriodId into
	// R.id.timeperiodid of a gettime_list row; the single grid's click listener reads these two
	// views back.
	SimpleAdapter adapter = new SimpleAdapter(TableDetailsActivity.this,timelist, R.layout.gettime_list,
    		new String[] { "TimeStart", "TimePeriodId" },
    		new int[] { R.id.time, R.id.timeperiodid });

		TimesGridView.setAdapter(adapter);	

		}
	};

	/**
	 * Builds the screen in order: reads the extras, applies the theme, loads the logo and the
	 * table image, looks up the widgets, shows the company's rules, sets today's date and then
	 * fills up to seven day slots. The widget lookups must come before the loop and the listeners,
	 * which write into them. An exception after the StrictMode and theme setup is caught at the
	 * end and only printed, which leaves the later steps undone.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.table_details_main);
		final Animation a = AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		
		// Permits network calls on the main thread from API level 10 on; the service calls here,
		// in the picker listener and in the booking dialog rely on it.
		if (android.os.Build.VERSION.SDK_INT > 9) {
		      StrictMode.ThreadPolicy policy = 
		        new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		}
		
		// Extras read once and captured by the listeners below. Provider_City and Address both
		// read KEY_ADDRESS, and Provider_State holds the PARY_SIZE extra, which is shown in
		// Categories and forwarded again under PARY_SIZE.
		Intent in=getIntent();
		final String Company_Id=in.getStringExtra("Id");
		final String Provider_City=in.getStringExtra("KEY_ADDRESS");
		final  String Address_Line1=in.getStringExtra("Line1");
		final  String Address_Line2=in.getStringExtra("Line2");
		final String Address=in.getStringExtra("KEY_ADDRESS");
		final String workingdays = in.getStringExtra("WORKDAYS");
		final String Provider_Name=in.getStringExtra("TABLE_NAME");
		final String FirstName=in.getStringExtra("FirstName");
		final String LastName=in.getStringExtra("LastName");
		final String Image_code=in.getStringExtra("Image");
		final String UserId=in.getStringExtra("UserId");
		rolename=in.getStringExtra("RoleName");
		final String emp_userid= in.getStringExtra("EMPLOYEEUSERID");
	
		final	String emp_emailid=in.getStringExtra("EMPLOYEEMAILID");
		final String emp_name=in.getStringExtra("EMPLOYEENAME");
		final String emp_addr_id=in.getStringExtra("EMPLOYEEADDRID");
		final String description = in.getStringExtra("Description");
		
		 AppId=in.getStringExtra("AppId");
	
		final String Provider_Id=in.getStringExtra("TableId");
		in.getStringExtra("EmployeeId");
		in.getStringExtra("CodeType");
		in.getStringExtra("Code");
		final String Provider_State=in.getStringExtra("PARY_SIZE");
		final String Provider_ZipCode=in.getStringExtra("Zip");
		
		final String Provider_WorkDays=in.getStringExtra("WORKDAYS");
		in.getStringExtra("SPECALITIES");
		
		final String useraddid=in.getStringExtra("AddressId");
		
		in.getStringExtra("AppointmentId");
		in.getStringExtra("APPOINTMENT_DATE");
		rolename=in.getStringExtra("RoleName");
		 AppId=in.getStringExtra("AppId");
		 Provider_phoneno=in.getStringExtra("PhoneNo");
		 Provider_Faxno=in.getStringExtra("FaxNo");
		 final String CompanyName=in.getStringExtra("CompanyName");
		final String CompanyId=in.getStringExtra("KEY_COMPANYID");
		final String logo=in.getStringExtra("Logo");
		bgColor=in.getStringExtra("bgColor");
		 ForeColor=in.getStringExtra("ForeColour");
		  HeaderTextColor=in.getStringExtra("HeaderTextColor");
		 AppName=in.getStringExtra("AppName");
		 ButtonTextColor=in.getStringExtra("ButtonTextColor");
		 TabColor=in.getStringExtra("TabColor");
		 final String emailid=in.getStringExtra("UserEmail");
		 AppName=in.getStringExtra("AppName");
		  ButtonTextColor=in.getStringExtra("ButtonTextColor");
		  TabColor=in.getStringExtra("TabColor");
		 FontSize=in.getStringExtra("FontSize");
		 FontStyle=in.getStringExtra("FontStyle");
		 FontWeight=in.getStringExtra("FontWeight");
		
		  ButtonFontSize=in.getStringExtra("ButtonFontSize");
		 ButtonFontStyle=in.getStringExtra("ButtonFontStyle");
		 ButtonFontWeight=in.getStringExtra("ButtonFontWeight");
		 HeaderFontSize=in.getStringExtra("HeaderFontSize");
		 HeaderFontStyle=in.getStringExtra("HeaderFontStyle");
		 HeaderFontWeight=in.getStringExtra("HeaderFontWeight");
		
		View bgColrview=(View)findViewById(R.id.randomViewInMainLayout);
		header=(TextView)findViewById(R.id.Header);
		View root=bgColrview.getRootView();
		
					// Themes 7 to 11 colour the root view from bgColor, or white when it is empty,
					// and the header from HeaderTextColor; both extras must be non-null for
					// equalsIgnoreCase.
					if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11){
					
								if(!bgColor.equalsIgnoreCase("")){
									root.setBackgroundColor(Color.parseColor(bgColor));
								}else{
									root.setBackgroundColor(Color.WHITE);
								}
								if(!HeaderTextColor.equalsIgnoreCase("")){
									header.setTextColor(Color.parseColor(HeaderTextColor));
								}
			}
				 
				 // On SDK 13 or lower, themes 1 to 5 get a drawable background, with themes 2 and
				 // 3 sharing the white one.
				 final int sdkVersion = Build.VERSION.SDK_INT;
				
			  if(sdkVersion<=13 && theme==1)
				 {
						root.setBackgroundResource(R.drawable.iconview_theme);
				 	}else if(sdkVersion<=13 && theme==2)
					 { 
				 		 root.setBackgroundResource(R.drawable.white);
					 }else if(sdkVersion<=13 && theme==3)
					 { 
				 		 root.setBackgroundResource(R.drawable.white);
					 }else if(sdkVersion<=13 && theme==4)
					 { 
				 		 root.setBackgroundResource(R.drawable.theme3); 
					 }else if(sdkVersion<=13 && theme==5)
					 {
				  		 root.setBackgroundResource(R.drawable.themetile);	 
					 }
	
		//Logo	
		try{
			
			// A local backBtn is used here, not the field. It closes this screen and returns to
			// the one below it on the back stack.
			Button backBtn=(Button)findViewById(R.id.pbackbtn);
			
			if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11){
			
			if(!TabColor.equalsIgnoreCase("")){
				
				backBtn.setBackgroundColor(Color.parseColor(TabColor));
				backBtn.setTextColor(Color.parseColor(ButtonTextColor));
				
			}
			}
			backBtn.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{	
					finish();
				}
			});
			
			//Scalable Logo
			
			clogo=(ImageView)findViewById(R.id.plogo);
			
			// Logo branches: themes other than 7 to 11 show the decoded logo, while for themes 7
			// to 11 the LogoVisible and TitleVisible flags choose between logo and header, only
			// one of them, or neither.
			if(theme!=7 && theme!=8 && theme!=9 && theme!=10 && theme!=11){
				// The Logo extra is Base64 image data. decodeByteArray returns null for bytes it
				// cannot decode, and then the layout's own image stays.
				byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
		        
				Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		        
				if (bmp!=null)
				{
					clogo.setImageBitmap(bmp);
				}
				// Tapping the logo routes by who is signed in: an employee id alone goes to
				// UserMenu with the employee extras, and a user id alone goes to UserMenu with the
				// user extras. With neither, the home screen named in the Homesettings preferences
				// opens; with both, nothing starts.
				clogo.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) 
					{
						clogo.startAnimation(a);
						
						if(UserId==null && emp_userid!=null)
						{
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("EMPLOYEEUSERID",emp_userid);
							in.putExtra("EMPLOYEEMAILID",emp_emailid);
							in.putExtra("EMPLOYEENAME",emp_name);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							
							 in.putExtra("CompanyName", CompanyName);
							 in.putExtra("KEY_COMPANYID", CompanyId);
							 in.putExtra("AppId",AppId);
							 in.putExtra("Logo",logo);
							 in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
							 
							 in.putExtra("FontSize", FontSize);
							 in.putExtra("FontStyle", FontStyle);
							 in.putExtra("FontWeight", FontWeight);
							
							 in.putExtra("ButtonFontSize", ButtonFontSize);
							 in.putExtra("ButtonFontStyle", ButtonFontStyle);
							 in.putExtra("ButtonFontWeight", ButtonFontWeight);
							 in.putExtra("HeaderFontSize", HeaderFontSize);
							 in.putExtra("HeaderFontStyle", HeaderFontStyle);
							 in.putExtra("HeaderFontWeight", HeaderFontWeight);
								
							startActivity(in);
						}
						else if(UserId!=null && emp_userid==null)
						{
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("UserId",UserId);
							in.putExtra("FirstName",FirstName);
							in.putExtra("LastName",LastName);
							
							 in.putExtra("AppId",AppId);
							 in.putExtra("AddressId", useraddid);
							 in.putExtra("CompanyName", CompanyName);
							 in.putExtra("KEY_COMPANYID", CompanyId);
							 in.putExtra("Logo",logo);
							 in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
							    in.putExtra("UserEmail",emailid);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
								
								in.putExtra("FontSize", FontSize);
								 in.putExtra("FontStyle", FontStyle);
								 in.putExtra("FontWeight", FontWeight);
								
								 in.putExtra("ButtonFontSize", ButtonFontSize);
								 in.putExtra("ButtonFontStyle", ButtonFontStyle);
								 in.putExtra("ButtonFontWeight", ButtonFontWeight);
								 in.putExtra("HeaderFontSize", HeaderFontSize);
								 in.putExtra("HeaderFontStyle", HeaderFontStyle);
								 in.putExtra("HeaderFontWeight", HeaderFontWeight);
							
							startActivity(in);
						}else if(UserId==null && emp_userid==null){
							
							// With IconsEnable true, ThemeStyle picks the home screen. Some styles
							// are compared ignoring case and others exactly, and a style that
							// matches none starts nothing. With icons off, BusinessHomeList opens.
							SharedPreferences Homesettings=getSharedPreferences("Homesettings", Context.MODE_PRIVATE); 	
							String IconsEnable=Homesettings.getString("IconsEnable", "");
							String ThemeStyle=Homesettings.getString("ThemeStyle","");
							
							if(IconsEnable.equalsIgnoreCase("true")){
								
								if (ThemeStyle.equalsIgnoreCase("IconView"))
							      {
									 Intent in=new Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
				    	 	          startActivity(in);
							      }else if(ThemeStyle.equals("TileviewwithLogoandbigbutton"))
									{
										 Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
									{
										 Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbuttonforBurgerEm.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("ListViewWithoutIcon")||ThemeStyle.equals("ListViewWithoutLogo"))
									{
										 Intent in=new Intent(getApplicationContext(),ListViewWithoutIcon.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("TileViewwithLogo"))
									{
										 Intent in=new Intent(getApplicationContext(),TileViewwithLogo.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equalsIgnoreCase("ListView")){

										 Intent in=new Intent(getApplicationContext(),BusinessHomeListColorBg.class);
					    	 	          startActivity(in);
								
									}	else if(ThemeStyle.equalsIgnoreCase("TileView")){
								
					    	 	          Intent in=new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
					    	 	          startActivity(in);
									}
									else if(ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")  ){
						
					    	 	         Intent in=new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
					    	 	         startActivity(in);
									}
									else if(ThemeStyle.equalsIgnoreCase("Manorama")){
										
					    	 	          Intent in=new Intent(getApplicationContext(),SingleLocation.class);
					    	 	          startActivity(in);
									}
							
							}else{
								
								Intent in=new Intent(getApplicationContext(),BusinessHomeList.class);
								
				    	 	      startActivity(in);
							}
						}
					}
				});
			}else if(LogoVisible.equalsIgnoreCase("true") && TitleVisible.equalsIgnoreCase("true")){
				
				// Same logo and click handling as above, used for themes 7 to 11 when both the
				// logo and the title are visible.
				byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
		        
				Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		        
				if (bmp!=null)
				{
					clogo.setImageBitmap(bmp);
				}
				clogo.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) 
					{
						clogo.startAnimation(a);
						
						if(UserId==null && emp_userid!=null)
						{
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("EMPLOYEEUSERID",emp_userid);
							in.putExtra("EMPLOYEEMAILID",emp_emailid);
							in.putExtra("EMPLOYEENAME",emp_name);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							
							 in.putExtra("CompanyName", CompanyName);
							 in.putExtra("KEY_COMPANYID", CompanyId);
							 in.putExtra("AppId",AppId);
							 in.putExtra("Logo",logo);
							 in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
							 
							 in.putExtra("FontSize", FontSize);
							 in.putExtra("FontStyle", FontStyle);
							 in.putExtra("FontWeight", FontWeight);
							
							 in.putExtra("ButtonFontSize", ButtonFontSize);
							 in.putExtra("ButtonFontStyle", ButtonFontStyle);
							 in.putExtra("ButtonFontWeight", ButtonFontWeight);
							 in.putExtra("HeaderFontSize", HeaderFontSize);
							 in.putExtra("HeaderFontStyle", HeaderFontStyle);
							 in.putExtra("HeaderFontWeight", HeaderFontWeight);
								
							startActivity(in);
						}
						else if(UserId!=null && emp_userid==null)
						{
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("UserId",UserId);
							in.putExtra("FirstName",FirstName);
							in.putExtra("LastName",LastName);
							
							 in.putExtra("AppId",AppId);
							 in.putExtra("AddressId", useraddid);
							 in.putExtra("CompanyName", CompanyName);
							 in.putExtra("KEY_COMPANYID", CompanyId);
							 in.putExtra("Logo",logo);
							 in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
							    in.putExtra("UserEmail",emailid);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
								
								in.putExtra("FontSize", FontSize);
								 in.putExtra("FontStyle", FontStyle);
								 in.putExtra("FontWeight", FontWeight);
								
								 in.putExtra("ButtonFontSize", ButtonFontSize);
								 in.putExtra("ButtonFontStyle", ButtonFontStyle);
								 in.putExtra("ButtonFontWeight", ButtonFontWeight);
								 in.putExtra("HeaderFontSize", HeaderFontSize);
								 in.putExtra("HeaderFontStyle", HeaderFontStyle);
								 in.putExtra("HeaderFontWeight", HeaderFontWeight);
							
							startActivity(in);
						}else if(UserId==null && emp_userid==null){
							
							SharedPreferences Homesettings=getSharedPreferences("Homesettings", Context.MODE_PRIVATE); 	
							String IconsEnable=Homesettings.getString("IconsEnable", "");
							String ThemeStyle=Homesettings.getString("ThemeStyle","");
							
							if(IconsEnable.equalsIgnoreCase("true")){
								
								if (ThemeStyle.equalsIgnoreCase("IconView"))
							      {
									 Intent in=new Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
				    	 	          startActivity(in);
							      }else if(ThemeStyle.equals("TileviewwithLogoandbigbutton"))
									{
										 Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
									{
										 Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbuttonforBurgerEm.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("ListViewWithoutIcon")||ThemeStyle.equals("ListViewWithoutLogo"))
									{
										 Intent in=new Intent(getApplicationContext(),ListViewWithoutIcon.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("TileViewwithLogo"))
									{
										 Intent in=new Intent(getApplicationContext(),TileViewwithLogo.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equalsIgnoreCase("ListView")){

										 Intent in=new Intent(getApplicationContext(),BusinessHomeListColorBg.class);
					    	 	          startActivity(in);
								
									}	else if(ThemeStyle.equalsIgnoreCase("TileView")){
								
					    	 	          Intent in=new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
					    	 	          startActivity(in);
									}
									else if(ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")  ){
						
					    	 	         Intent in=new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
					    	 	         startActivity(in);
									}
									else if(ThemeStyle.equalsIgnoreCase("Manorama")){
										
					    	 	          Intent in=new Intent(getApplicationContext(),SingleLocation.class);
					    	 	          startActivity(in);
									}
							
							}else{
								
								Intent in=new Intent(getApplicationContext(),BusinessHomeList.class);
								
				    	 	      startActivity(in);
							}
						}
					}
				});
			}else if(LogoVisible.equals("true")){
				// Logo only: the header text is hidden, and the logo keeps the same click
				// handling.
				header.setVisibility(View.GONE);
				byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
		        
				Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		        
				if (bmp!=null)
				{
					clogo.setImageBitmap(bmp);
				}
				clogo.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) 
					{
						clogo.startAnimation(a);
						
						if(UserId==null && emp_userid!=null)
						{
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("EMPLOYEEUSERID",emp_userid);
							in.putExtra("EMPLOYEEMAILID",emp_emailid);
							in.putExtra("EMPLOYEENAME",emp_name);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							
							 in.putExtra("CompanyName", CompanyName);
							 in.putExtra("KEY_COMPANYID", CompanyId);
							 in.putExtra("AppId",AppId);
							 in.putExtra("Logo",logo);
							 in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
							 
							 in.putExtra("FontSize", FontSize);
							 in.putExtra("FontStyle", FontStyle);
							 in.putExtra("FontWeight", FontWeight);
							
							 in.putExtra("ButtonFontSize", ButtonFontSize);
							 in.putExtra("ButtonFontStyle", ButtonFontStyle);
							 in.putExtra("ButtonFontWeight", ButtonFontWeight);
							 in.putExtra("HeaderFontSize", HeaderFontSize);
							 in.putExtra("HeaderFontStyle", HeaderFontStyle);
							 in.putExtra("HeaderFontWeight", HeaderFontWeight);
								
							startActivity(in);
						}
						else if(UserId!=null && emp_userid==null)
						{
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("UserId",UserId);
							in.putExtra("FirstName",FirstName);
							in.putExtra("LastName",LastName);
							
							 in.putExtra("AppId",AppId);
							 in.putExtra("AddressId", useraddid);
							 in.putExtra("CompanyName", CompanyName);
							 in.putExtra("KEY_COMPANYID", CompanyId);
							 in.putExtra("Logo",logo);
							 in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
							    in.putExtra("UserEmail",emailid);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
								
								in.putExtra("FontSize", FontSize);
								 in.putExtra("FontStyle", FontStyle);
								 in.putExtra("FontWeight", FontWeight);
								
								 in.putExtra("ButtonFontSize", ButtonFontSize);
								 in.putExtra("ButtonFontStyle", ButtonFontStyle);
								 in.putExtra("ButtonFontWeight", ButtonFontWeight);
								 in.putExtra("HeaderFontSize", HeaderFontSize);
								 in.putExtra("HeaderFontStyle", HeaderFontStyle);
								 in.putExtra("HeaderFontWeight", HeaderFontWeight);
							
							startActivity(in);
						}else if(UserId==null && emp_userid==null){
							
							SharedPreferences Homesettings=getSharedPreferences("Homesettings", Context.MODE_PRIVATE); 	
							String IconsEnable=Homesettings.getString("IconsEnable", "");
							String ThemeStyle=Homesettings.getString("ThemeStyle","");
							
							if(IconsEnable.equalsIgnoreCase("true")){
								
								if (ThemeStyle.equalsIgnoreCase("IconView"))
							      {
									 Intent in=new Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
				    	 	          startActivity(in);
							      }else if(ThemeStyle.equals("TileviewwithLogoandbigbutton"))
									{
										 Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
									{
										 Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbuttonforBurgerEm.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("ListViewWithoutIcon")||ThemeStyle.equals("ListViewWithoutLogo"))
									{
										 Intent in=new Intent(getApplicationContext(),ListViewWithoutIcon.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("TileViewwithLogo"))
									{
										 Intent in=new Intent(getApplicationContext(),TileViewwithLogo.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equalsIgnoreCase("ListView")){

										 Intent in=new Intent(getApplicationContext(),BusinessHomeListColorBg.class);
					    	 	          startActivity(in);
								
									}	else if(ThemeStyle.equalsIgnoreCase("TileView")){
								
					    	 	          Intent in=new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
					    	 	          startActivity(in);
									}
									else if(ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")  ){
						
					    	 	         Intent in=new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
					    	 	         startActivity(in);
									}
									else if(ThemeStyle.equalsIgnoreCase("Manorama")){
										
					    	 	          Intent in=new Intent(getApplicationContext(),SingleLocation.class);
					    	 	          startActivity(in);
									}
							
							}else{
								
								Intent in=new Intent(getApplicationContext(),BusinessHomeList.class);
								
				    	 	      startActivity(in);
							}
						}
					}
				});
			}else if(TitleVisible.equalsIgnoreCase("true")){
				
				// Title only: the logo is hidden and the header stays visible.
				clogo.setVisibility(View.GONE);
			}else if(LogoVisible.equalsIgnoreCase("false") && TitleVisible.equalsIgnoreCase("false")){
				clogo.setVisibility(View.GONE);
				header.setVisibility(View.GONE);
			}
			
			providerImage = (ImageView)findViewById(R.id.providerImage2);
			
			  // The table image arrives Base64 encoded in the Image extra. An inSampleSize of 0 is
			  // treated like 1, so the image is decoded at full size and then scaled to 100 by 100
			  // pixels; bytes that cannot be decoded show the tableimage drawable instead.
			  byte[] decodedString = Base64.decode(Image_code,Base64.DEFAULT);
		      
				final BitmapFactory.Options bounds = new BitmapFactory.Options();
				bounds.inSampleSize = (int) 0;
				 Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length,bounds);
				  if (bmp!=null)
					{
						Bitmap bmpnew=Bitmap.createScaledBitmap(bmp, 100, 100, true);
						providerImage.setImageBitmap(bmpnew);
					providerImage.setAdjustViewBounds(true);
						
					}else
					{	
						providerImage.setImageResource(R.drawable.tableimage);
					}
				
			// These lookups must come before the styling below and before the tasks started later,
			// because all of them write to these views.
			TimesGridView=(GridView)findViewById(R.id.grid_view);
			TimesGridView1=(GridView)findViewById(R.id.grid_view_1);
			TimesGridView2=(GridView)findViewById(R.id.grid_view_2);
			TimesGridView3=(GridView)findViewById(R.id.grid_view_3);
			TimesGridView4=(GridView)findViewById(R.id.grid_view_4);
			TimesGridView5=(GridView)findViewById(R.id.grid_view_5);
			TimesGridView6=(GridView)findViewById(R.id.grid_view_6);
			TimesGridView7=(GridView)findViewById(R.id.grid_view_7);
			
			date1=(TextView)findViewById(R.id.changeDate1);
			date2=(TextView)findViewById(R.id.changeDate2);
			date3=(TextView)findViewById(R.id.changeDate3);
			date4=(TextView)findViewById(R.id.changeDate4);
			date5=(TextView)findViewById(R.id.changeDate5);
			date6=(TextView)findViewById(R.id.changeDate6);
			date7=(TextView)findViewById(R.id.changeDate7);
			
			tv1=(TextView)findViewById(R.id.noAppointmentTimes1);
			tv2=(TextView)findViewById(R.id.noAppointmentTimes2);
			tv3=(TextView)findViewById(R.id.noAppointmentTimes3);
			tv4=(TextView)findViewById(R.id.noAppointmentTimes4);
			tv5=(TextView)findViewById(R.id.noAppointmentTimes5);
			tv6=(TextView)findViewById(R.id.noAppointmentTimes6);
			tv7=(TextView)findViewById(R.id.noAppointmentTimes7);
			
			TimeInterval=(TextView)findViewById(R.id.interval);
			TimeInterval1=(TextView)findViewById(R.id.interval1);
			TimeInterval2=(TextView)findViewById(R.id.interval2);
			TimeInterval3=(TextView)findViewById(R.id.interval3);
			TimeInterval4=(TextView)findViewById(R.id.interval4);
			TimeInterval5=(TextView)findViewById(R.id.interval5);
			TimeInterval6=(TextView)findViewById(R.id.interval6);
			TimeInterval7=(TextView)findViewById(R.id.interval7);
			
			Cdate=(TextView)findViewById(R.id.cDate);
			Cday=(TextView)findViewById(R.id.cDay);
			Changedate=(TextView)findViewById(R.id.changeDate1);
			System.out.println("line1 "+Address_Line1);
			System.out.println("line2 "+Address_Line2);
			ProviderName=(TextView)findViewById(R.id.providername);
			ProviderName.setText(Provider_Name);
			ProviderAddress=(TextView)findViewById(R.id.provideraddress);
			Warning=(TextView)findViewById(R.id.warning);
			// Address_Line1 must be non-null; an empty line hides the address view rather than
			// leaving a blank row.
			if(Address_Line1.equalsIgnoreCase(""))
			{
				ProviderAddress.setVisibility(View.GONE);
			}else{
			ProviderAddress.setText(Address_Line1);
			}
			StateCity = (TextView)findViewById(R.id.statecity);
			StateCity.setText(Address);
			Cname=(TextView)findViewById(R.id.providerCompanyName);
			Cname.setText(CompanyName);
			Workdays=(TextView)findViewById(R.id.providerWorkingDays);
			Workdays.setText(workingdays);
			Categories = (TextView)findViewById(R.id.providerCategories);
			Categories.setText(Provider_State);
			ProviderTimings = (TextView)findViewById(R.id.providerTimings);
			ChangeDate=(Button)findViewById(R.id.bookDate);
			
			// Themes 1 and 5 show the table name in a fixed blue.
			if(theme==1 || theme==5)
			{
				ProviderName.setTextColor(Color.parseColor("#4296EF"));
			}
			
			// Themes 7 to 11 colour the name and date labels from HeaderTextColor and the detail
			// texts from ForeColor, each only when that extra is non-empty.
			if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11){
				if(!HeaderTextColor.equalsIgnoreCase("")){
					ProviderName.setTextColor(Color.parseColor(HeaderTextColor));
					Cdate.setTextColor(Color.parseColor(HeaderTextColor));
					Cday.setTextColor(Color.parseColor(HeaderTextColor));
					
				}
				TextView TextView1=(TextView)findViewById(R.id.textViewCompanyName);
				TextView TextView2=(TextView)findViewById(R.id.textViewCompantTimings);
				TextView TextView3=(TextView)findViewById(R.id.textViewWorkingDays);
				TextView TextView6=(TextView)findViewById(R.id.textViewCategories);
				
				if(!ForeColor.equalsIgnoreCase("")){
	
				ProviderAddress.setTextColor(Color.parseColor(ForeColor));
				StateCity.setTextColor(Color.parseColor(ForeColor));
				Cname.setTextColor(Color.parseColor(ForeColor));
				Workdays.setTextColor(Color.parseColor(ForeColor));
				Categories.setTextColor(Color.parseColor(ForeColor));
				TextView1.setTextColor(Color.parseColor(ForeColor));
				TextView2.setTextColor(Color.parseColor(ForeColor));
				TextView3.setTextColor(Color.parseColor(ForeColor));
				TextView6.setTextColor(Color.parseColor(ForeColor));
			
			}					if(!HeaderFontStyle.equalsIgnoreCase("")){
						
						if(HeaderFontStyle.equalsIgnoreCase("Arial")){
							fontpath1="fonts/arial.ttf";
							
						}else if(HeaderFontStyle.equalsIgnoreCase("Courier New")){
							fontpath1="fonts/courier new.ttf";
							
						}else if(HeaderFontStyle.equalsIgnoreCase("Georgia")){
							fontpath1="fonts/georgia regular.ttf";
							
						}else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman")){
							fontpath1="fonts/times new roman regular.ttf";
						
						}else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")){
							fontpath1="fonts/Trebuchet MS.ttf";
						
						}else if(HeaderFontStyle.equalsIgnoreCase("Verdana")){
							
							fontpath1="fonts/verdana regular.ttf";
							
						}	    	typeface1 = Typeface.createFromAsset(getAssets(),fontpath1 );
							
			    		header.setTypeface(typeface1);
											
					}if(!FontStyle.equalsIgnoreCase("")){
						
						if(FontStyle.equalsIgnoreCase("Arial")){
							fontpath2="fonts/arial.ttf";
							
						}else if(FontStyle.equalsIgnoreCase("Courier New")){
							fontpath2="fonts/courier new.ttf";
							
						}else if(FontStyle.equalsIgnoreCase("Georgia")){
							fontpath2="fonts/georgia regular.ttf";
							
						}else if(FontStyle.equalsIgnoreCase("Times New Roman")){
							fontpath2="fonts/times new roman regular.ttf";
						
						}else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
							fontpath2="fonts/Trebuchet MS.ttf";
						
						}else if(FontStyle.equalsIgnoreCase("Verdana")){
							
							fontpath2="fonts/verdana regular.ttf";
							
						}	    	typeface2 = Typeface.createFromAsset(getAssets(),fontpath2 );
						
							TextView1.setTypeface(typeface2);
							TextView2.setTypeface(typeface2);
							TextView3.setTypeface(typeface2);
							TextView6.setTypeface(typeface2);
							
							ProviderName.setTypeface(typeface2);
							ProviderAddress.setTypeface(typeface2);
							
							StateCity.setTypeface(typeface2);
							Cname.setTypeface(typeface2);
							Workdays.setTypeface(typeface2);
							Categories.setTypeface(typeface2);
							
							Cday.setTypeface(typeface2);
							ProviderTimings.setTypeface(typeface2);
							Warning.setTypeface(typeface2);
							
							date1.setTypeface(typeface2);
							date2.setTypeface(typeface2);
							date3.setTypeface(typeface2);
							date4.setTypeface(typeface2);
							date5.setTypeface(typeface2);
							date6.setTypeface(typeface2);
							date7.setTypeface(typeface2);
							
							tv1.setTypeface(typeface2);
							tv2.setTypeface(typeface2);
							tv3.setTypeface(typeface2);
							tv4.setTypeface(typeface2);
							tv5.setTypeface(typeface2);
							tv6.setTypeface(typeface2);
							tv7.setTypeface(typeface2);
							
							TimeInterval.setTypeface(typeface2);
							TimeInterval1.setTypeface(typeface2);
							TimeInterval2.setTypeface(typeface2);
							TimeInterval3.setTypeface(typeface2);
							TimeInterval4.setTypeface(typeface2);
							TimeInterval5.setTypeface(typeface2);
							TimeInterval6.setTypeface(typeface2);
							TimeInterval7.setTypeface(typeface2);
									
					}
					// The button font applies to the back and change-date buttons.
					if(!ButtonFontStyle.equalsIgnoreCase("")){
						
						if(ButtonFontStyle.equalsIgnoreCase("Arial")){
							fontpath3="fonts/arial.ttf";
							
						}else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){
							fontpath3="fonts/courier new.ttf";
							
						}else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
							fontpath3="fonts/georgia regular.ttf";
							
						}else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){
							fontpath3="fonts/times new roman regular.ttf";
						
						}else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){
							fontpath3="fonts/Trebuchet MS.ttf";
						
						}else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){
							
							fontpath3="fonts/verdana regular.ttf";
							
						}	    	typeface3 = Typeface.createFromAsset(getAssets(),fontpath3 );
						
						backBtn.setTypeface(typeface3);
						
						ChangeDate.setTypeface(typeface3);
									
					}
			}
			
			dialog1=new ProgressDialog(this);
			dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog1.setMessage("Loading...");
			dialog1.setCancelable(true);
			
			// Fetches the company's cancel and reschedule rules and shows a notice about them.
			// Cname already holds CompanyName here, and that text names the company in the notice.
			getAdminIdList(Company_Id,Cname.getText());
			
			final String delemeter = ", "; //commas followed by space
			 // Provider_WorkDays must be non-null, and its parts must use the same three-letter
			 // form that the loop below takes from each weekday name.
			 wdays = Provider_WorkDays.split( delemeter );
			
			// Today in yyyy-MM-dd seeds Cdate and Cday, and the Calendar fields seed the picker;
			// Calendar.MONTH is zero-based, as DatePickerDialog expects.
			final Calendar c = Calendar.getInstance();
			  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			 final String formattedDate = df.format(c.getTime());
			 
			 year  = c.get(Calendar.YEAR); 
			    month = c.get(Calendar.MONTH); 
			    day   = c.get(Calendar.DAY_OF_MONTH); 
			    
			    System.out.println("CHECK DATE "+ formattedDate.toString());
			    Cdate.setText(formattedDate.toString());
				
			   	    String strDate=Cdate.getText().toString();
			   	    System.out.println("strDate "+ strDate);
			    		week=(String) getweekDay(strDate);
					    System.out.println("week"+week);
					    Cday.setText(week);
					   
				    	System.out.println();
				    	
				    	// The change-date button takes TabColor and ButtonTextColor only for
				    	// themes 7 to 11 with a non-empty TabColor.
				    	if((theme==7 || theme==8 || theme==9 || theme==10 || theme==11) && !TabColor.equalsIgnoreCase("")){
							ChangeDate.setBackgroundColor(Color.parseColor(TabColor));
							ChangeDate.setTextColor(Color.parseColor(ButtonTextColor));
						}
			ChangeDate.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) 
				{
					// 999 is the id of the date picker dialog
					showDialog(999);
				}
			});
			
			// Spinner shared by all day tasks and not cancelable by the user. Each task shows it
			// before its work, and the task whose count matches counter hides it.
			dialog2=new ProgressDialog(this);
			dialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog2.setMessage("Loading Table Timings...");
			dialog2.setCancelable(false);
			
			 // Local copy of today's date. Each pass parses it again and adds the pass number in
			 // days, so pass 0 is today and pass 6 the sixth day after it.
			 String newDateStr = Cdate.getText().toString();
			
			int count=0;
		// count numbers only the working days. If today is Tuesday and the working days are Mon,
		// Wed, Fri, passes 1, 3 and 6 match Wednesday, Friday and Monday, which get counts 1, 2
		// and 3 and fill slots one to three.
		for (int i = 0; i < 7; i++) {
		
			SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
			try {
		    Date convertedDate;
			
			convertedDate = df1.parse(newDateStr);
		    Calendar c1 = Calendar.getInstance();
		    c1.setTime(convertedDate);
		    c1.add(Calendar.DATE, i);
		    Date newDate = c1.getTime();
		     String newDate1 = df1.format(newDate);
		     System.out.println("CONVERTDATE "+newDate1);
		     week2=(String)getweekDay(newDate1);
		     System.out.println("week2 "+week2);
		   
		     List<String> wordList = Arrays.asList(wdays);
		     // Both sides must use the same three-letter form and the same case, because
		     // List.contains compares with equals. Only days found in the list get a request, so
		     // count goes up once per working day; counter is set to the count of each task started.
		     if(wordList.contains(week2.substring(0, 3)))
		      {
		    	 count=count+1;
		    	 
		    		 XMLParser parser1 = new XMLParser();  
			 		// The ProviderTimingsCheck reply decides whether this day gets a task. The id
			 		// is passed through htmlEncode, so characters such as < or & cannot break the
			 		// XML around it.
			 		String myxml1 = "<GetProviderScheduleRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>ProviderTimingsCheck</GetAction>"+
			 		"<ProviderId>"+(Provider_Id==null ? null : TextUtils.htmlEncode(Provider_Id))+"</ProviderId>"+"</GetProviderScheduleRequest>";
			 	
			 			HttpClient httpClient1 = new DefaultHttpClient();
			 	        HttpPost httpPost1 = new HttpPost("https://services.example/Services/ProviderScheduleservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			 	        
			 	       Log.i("WCFS", httpPost1.toString());
			 	        
			 	       StringEntity se1 = null;
			 				try {
			 					se1 = new StringEntity(myxml1,"UTF-8");
			 				} catch (UnsupportedEncodingException e2) {
			 					e2.printStackTrace();
			 				}
			 				se1.setContentType("text/xml");
			 				httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8"); 
			 					httpPost1.setEntity(se1);
			 		
			 				try{
			 					 
					            HttpResponse response1 = httpClient1.execute(httpPost1);
			 
					            Log.i("WCFS", response1.getStatusLine().toString());
					        	
					            // Only a status line reading exactly HTTP/1.1 200 OK is accepted.
					            // Any other status skips the day without a message, after count
					            // has already gone up.
					            if(response1.getStatusLine().toString().equals("HTTP/1.1 200 OK"))
					    	{ 
					            
					    	 String xml1 = EntityUtils.toString(response1.getEntity());
					    	 
			 	         		Element e1 = parser1.getDomElement(xml1).getDocumentElement();
			 	         		NodeList nl1=e1.getElementsByTagName("ProviderTimingsCheck");
			 	         		System.out.println(nl1.getLength());
			 	         		for(int i1 = 0; i1 < nl1.getLength(); i1++) 
			 	         		{
			 	         			NodeList idList = (nl1.item(i1).getChildNodes());
			 	         		
			 	         			System.out.println(idList.getLength());	
			 	         			// An empty ProviderTimingsCheck element lets the day through.
			 	         			// counter is set before execute, and onPostExecute runs on the
			 	         			// main thread only after onCreate returns, so every finished
			 	         			// task sees the count of the last task started.
			 	         			if(idList.getLength()==0)
			 	         			{
			 	         				counter=count;
			 	         				new ProgressTaskForAppointmentTimings(Company_Id,Provider_Id,newDate1,week2,count).execute();
			 	         			}else{
			 	         			
			 	         			// A check element with children blocks the day; the slot
			 	         			// numbered by its count then stays empty.
			 	         			Warning.setText("You Can't able to Reserve Table because of same timings for different Restaurant ");
			 	         			
			 	         			Warning.setTextColor(Color.parseColor("#000000"));
			 	         			}
			 	         		}
					    	}
					         }
					         	catch (ClientProtocolException e) {
					         		e.printStackTrace();
					         	} catch (IOException e) {
					         		e.printStackTrace();
					         	}
			 	       }
			} catch (ParseException e) {
				e.printStackTrace();
			}
				}
		System.out.println("CHECK1");
		// Listener for the single-day grid shown after a date is picked. It reads the time and
		// period id from the tapped row and the date from Cdate.
		TimesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		 @SuppressWarnings("deprecation") 
		 @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position,
		    		long id)
		    {
			 System.out.println("CHECK2");
			 String timestart = ((TextView)view.findViewById(R.id.time))
                     .getText()
                     .toString();
			 // Kept in the field because the Yes handler of alertDialogDisplay reads Timeperiodid
			 // later instead of taking it as a parameter.
			 Timeperiodid = ((TextView) view.findViewById(R.id.timeperiodid)).getText().toString();
			 String bdate=Cdate.getText().toString();
			 String workingdays=Workdays.getText().toString();
			 String IntervalTime=TimeInterval.getText().toString();
			// IntervalTime is the minutes text in TimeInterval; for 9:45 AM and 30, getEndTime
			// gives 10:15 AM.
			String  EndTime = getEndTime(timestart, IntervalTime);
			 System.out.println("ENDTIME "+EndTime);
			 final Calendar c = Calendar.getInstance();
			  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			  String currentdate= df.format(c.getTime()).toString();
			  System.out.println("bdate "+bdate);
			  System.out.println("Cdate "+currentdate);
			  System.out.println("timeStart "+timestart);
			  // fstring is the start time in 24-hour form and curTime is now as kk:mm. Both are
			  // parsed on the same base day, so before compares time of day only: 2:30 PM becomes
			  // 14:30, which counts as past at 15:10.
			  String fstring=getFinalTime(timestart);
			  long tim=System.currentTimeMillis();
			  SimpleDateFormat df1=new SimpleDateFormat("kk:mm");
			  String curTime=df1.format(tim);
				System.out.println("Time : "+curTime);
				String result;  
			     String pattern = "kk:mm";
			      String pattern1 = "yyyy-MM-dd";
			      try {
			     SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			     Date time1 = sdf.parse(fstring);
			    
			     Date time2 = sdf.parse(curTime);
			    
			     SimpleDateFormat sdf1 = new SimpleDateFormat(pattern1);
			     Date date1 = sdf1.parse(bdate);
			     Date date2 = sdf1.parse(currentdate);
			     
			     // A date before today is refused. For today, an earlier time is refused, while an
			     // equal or later time opens the booking dialog, as does any later date. The dates
			     // compare as parsed yyyy-MM-dd values, and the today test is a plain string
			     // match.
			     if (date1.before(date2)) {
			       result = "You cannot Reserve Table At past date" ;
			       Warning.setTextColor(Color.parseColor("#ff0000"));
			       Warning.setText(result);
			      }
			     else if (currentdate.equals(bdate))
			      {
			    	  if(time1.before(time2))
			    	  {
				    	   result = "You cannot Reserve Table At past Time";
				       Warning.setTextColor(Color.parseColor("#ff0000"));
				       Warning.setText(result);
				      }
			    	  else{
			    		  alertDialogDisplay(UserId,emp_userid,timestart,Company_Id,Provider_Id,Provider_Name,CompanyName,bdate,workingdays,Provider_City, Provider_State, Address_Line1, Address_Line2,Provider_ZipCode,emp_name,FirstName,LastName,logo,description,EndTime,Image_code,useraddid,emailid,emp_emailid);
					 }
			      }else{
			       alertDialogDisplay(UserId,emp_userid,timestart,Company_Id,Provider_Id,Provider_Name,CompanyName,bdate,workingdays,Provider_City, Provider_State, Address_Line1, Address_Line2,Provider_ZipCode,emp_name,FirstName,LastName,logo,description,EndTime,Image_code,useraddid,emailid,emp_emailid);
			      
			     }} catch (android.net.ParseException e) {
			      e.printStackTrace();
			     } catch (ParseException e) {
			      e.printStackTrace();
		     }
		    }
		});
		
				}catch(Exception ex)
				{
					// Any exception in the setup above is only printed, and the remaining steps of
					// onCreate are skipped.
					ex.printStackTrace();
				}
				
	}


    /**
     * When the screen stops and no process of this app is in the foreground, starts waiter with
     * the 30-minute value. If start throws, a new Waiter is made and started instead.
     */
    protected void onStop() {
        super.onStop();

        System.out.println("onStop");
        boolean ab = isAppForground();
        System.out.println("foregroun" + ab);
        if (ab == false) {
            try {
                waiter.start();
            } catch (Exception e) {
                // 30 * 60 * 1000 is 1,800,000 milliseconds, well inside int range, so this equals
                // the long value the field was created with.
                waiter = new Waiter(30 * 60 * 1000, this);
                waiter.start();
            }

        }

    }

    /**
     * When the screen comes back with the app in the foreground, interrupts waiter.
     */
    protected void onRestart() {
        super.onRestart();

        System.out.println("onStop");

        boolean ab = isAppForground();
        System.out.println("foregroun" + ab);
        if (ab == true) {

            waiter.interrupt();

        }
    }

    /**
     * Returns true at the first running process that has this app's uid and foreground importance.
     * It checks processes, not which activity is on top.
     */
    private boolean isAppForground() {

        ActivityManager mActivityManager = (ActivityManager) this
                .getSystemService(ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> l = mActivityManager
                .getRunningAppProcesses();

        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();

        while (i.hasNext()) {

            ActivityManager.RunningAppProcessInfo info = i.next();

            if (info.uid == this.getApplicationInfo().uid
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                return true;
            }
        }

        return false;

    }

    // Get End Time: adds intervalTime minutes to a "h:mm AM/PM" start time
    protected String getEndTime(String timestart, String intervalTime) {

        // Input must be h:mm, a space, then AM or PM, as the grid rows show it; the minutes are
        // split off the hour at the colon.
        String timeParts[] = timestart.split("\\s");        
        System.out.println(timeParts[0] + " " + timeParts[1]);
        String hourMinute[] = timeParts[0].split(":");
        System.out.println(hourMinute[0] + "," + hourMinute[1]);

        // AM hours other than 12 carry into the next hour at 60 minutes and switch to PM on
        // reaching 12. 9:45 AM plus 30 gives min 75, hrs 10, min 15, so 10:15 AM; 11:30 AM plus 30
        // gives 12:00 PM.
        if (timeParts[1].equals("AM") && !(hourMinute[0].equals("12"))) {


            min = Integer.parseInt(hourMinute[1]) + Integer.parseInt(intervalTime);

            if (min >= 60) {
                hrs = Integer.parseInt(hourMinute[0]) + 1;
                min = min - 60;
                if (hrs >= 12) {
                    timeParts[1] = "PM";
                }

                // A carry that leaves min at 0 prints 00; the general form also pads a one-digit
                // minute with a leading zero.
                if (min == 0) {
                    finaltime = Integer.toString(hrs) + ":" + "00" + " " + timeParts[1];
                } else {
                    finaltime = Integer.toString(hrs) + ":" + (min < 10 ? "0" : "") + Integer.toString(min) + " " + timeParts[1];
                }

            } else {
                // No carry: the hour text is kept as given and only the minutes change, so 9:05 AM
                // plus 10 gives 9:15 AM.
                finaltime = hourMinute[0] + ":" + (min < 10 ? "0" : "") + Integer.toString(min) + " " + timeParts[1];
            }

        } else {
            // The 12 AM hour and all PM times: a carry past 12 wraps the hour, so 12:30 PM plus 45
            // gives min 75, hrs 13, and then 1:15 PM.
            min = Integer.parseInt(hourMinute[1]) + Integer.parseInt(intervalTime);

            if (min >= 60) {
                hrs = Integer.parseInt(hourMinute[0]) + 1;
                min = min - 60;
                if (hrs > 12) {
                    timeParts[1] = "PM";                                                
                    hrs = hrs - 12;

                }

                if (min == 0) {
                    finaltime = Integer.toString(hrs) + ":" + "00" + " " + timeParts[1];
                } else {
                    finaltime = Integer.toString(hrs) + ":" + (min < 10 ? "0" : "") + Integer.toString(min) + " " + timeParts[1];
                }

            } else {
                finaltime = hourMinute[0] + ":" + (min < 10 ? "0" : "") + Integer.toString(min) + " " + timeParts[1];
            }
        }


        System.out.println("END TIME " + finaltime);
        return finaltime;
    }

    /**
     * Reads the whole stream line by line into one string. Line breaks are dropped, and a read
     * error returns what was read up to that point.
     */
    private String convertStreamToString(InputStream is) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    // To Get Final Time (24-hour "HH:mm" from "h:mm AM/PM")
    protected String getFinalTime(String timestart) {

        // Splits at the colon and then at the space: 2:30 PM gives 2 plus 12, so 14:30, while
        // 12:05 PM stays 12:05 and 9:15 AM gives 9:15. The result is fed to the kk:mm past-time
        // check.
        String[] hourParts = timestart.split(":");
        String[] minuteParts = hourParts[1].split("\\s");        
        String fstring;
        if (minuteParts[1].toString().equals("PM")&&!(hourParts[0].equals("12"))) {
            int fnal = Integer.parseInt(hourParts[0].toString()) + 12;
            System.out.println(fnal);
            Integer datestring = new Integer(fnal);
            fstring = datestring.toString() + ":" + minuteParts[0].toString();
            Log.i("fstring", fstring);
        } else {
            fstring = hourParts[0].toString() + ":" + minuteParts[0].toString();
            Log.i("fstring", fstring);

        }


        System.out.println("Fstring " + fstring);

        return fstring;
    }

    // To change date format
    public String changeDateToUSDate(String newDate1) {

        // Reorders yyyy-MM-dd into dd-MM-yyyy for the slot labels, or returns null if the text
        // does not parse; changeDateToINDDate in the task reverses it.
        DateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String finalString = null;

        try {
            date = (Date) formatter.parse(newDate1);
            String _dateFormat = "dd-MM-yyyy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(_dateFormat);
            finalString = dateFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return finalString;
    }

    // alert dialog box
    protected void alertDialogDisplay(final String UserId, final String emp_userid, final String timestart, final String Company_Id, final String Provider_Id, final String Provider_Name, final String CompanyName, final String bookedDate, final String workingdays, final String Provider_City, final String Provider_State, final String Address_Line1, final String Address_Line2, final String Provider_ZipCode, final String emp_name, final String FirstName, final String LastName, final String logo, final String description,final String EndTime,final String image_code,final String useraddid,final String emailid2,final String emp_emailid) {

        // Builds a Yes/No dialog for the tapped time that cannot be dismissed with the back key.
        // On Yes, a guest goes to UserLogin with the booking details, while a user or an employee
        // must have a phone number on file before going to TableBookAppointment. With both ids
        // set, Yes does nothing; No closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title for the alert dialog
        alertDialogBuilder.setTitle("Reserve Table");
        // set dialog message
        alertDialogBuilder.setMessage("Do you want to Reserve Table at " + timestart).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Going to next activity
                if (UserId == null && emp_userid == null) {                    
                    System.out.println("KEYCOMPANYID " + Company_Id);
                    // The login screen receives the Table marker together with the booking
                    // details, the style extras and the chosen time.
                    String val = "Table";
                    Intent in = new Intent(getApplicationContext(), UserLogin.class);                    	
                    in.putExtra("UserId", UserId);
                    in.putExtra("EmployeeId", Provider_Id);
                    in.putExtra("Name", Provider_Name);
                    in.putExtra("CompanyName", CompanyName);
                    in.putExtra("KEY_COMPANYID", Company_Id);                    
                    in.putExtra("Logo", logo);
                    in.putExtra("Table", val);
                    in.putExtra("FromHour", timestart);
                    // Read from the field, so it is the period of the time tapped just before this
                    // dialog opened.
                    in.putExtra("TimePeriodId", Timeperiodid);
                    in.putExtra("Image", image_code);
                    in.putExtra("BOOKEDDATE", bookedDate);
                    // A later put with the same key replaces the earlier one; City, Line1, Line2
                    // and Image are put twice with the same values.
                    in.putExtra("City", Provider_City);
                    in.putExtra("FirstName", FirstName);
                    in.putExtra("LastName", LastName);
                    in.putExtra("City", Provider_City);
                    in.putExtra("State", Provider_State);
                    in.putExtra("Line1", Address_Line1);
                    in.putExtra("AppId", AppId);
                    in.putExtra("Line2", Address_Line2);
                    in.putExtra("Zip", Provider_ZipCode);
                    in.putExtra("Line1", Address_Line1);
                    in.putExtra("Line2", Address_Line2);
                    in.putExtra("TableId", Provider_Id);
                    in.putExtra("Id", Company_Id);
                    in.putExtra("WORKDAYS", workingdays);
                    in.putExtra("PARY_SIZE", Provider_State);
                    // LocationId comes from the RestaurantName&Icon preferences and is an empty
                    // string when no locationid is stored.
                    in.putExtra("LocationId", getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE).getString("locationid", ""));
                    in.putExtra("TABLE_NAME", Provider_Name); 
                    in.putExtra("KEY_ADDRESS", Provider_City); 
                    in.putExtra("Image", image_code);
                    in.putExtra("AddressId", useraddid);
                    in.putExtra("Description", description);
                    in.putExtra("KEY_ENDTIME", EndTime);
                    in.putExtra("PhoneNo", Provider_phoneno);
                    in.putExtra("bgColor", bgColor);
                    in.putExtra("ForeColour", ForeColor);
                    in.putExtra("HeaderTextColor", HeaderTextColor);
                    in.putExtra("AppName", AppName);
                    in.putExtra("ButtonTextColor", ButtonTextColor);
                    in.putExtra("TabColor", TabColor);
                    in.putExtra("FontSize", FontSize);
                    in.putExtra("FontStyle", FontStyle);
                    in.putExtra("FontWeight", FontWeight);
                    in.putExtra("ButtonFontSize", ButtonFontSize);
                    in.putExtra("ButtonFontStyle", ButtonFontStyle);
                    in.putExtra("ButtonFontWeight", ButtonFontWeight);
                    in.putExtra("HeaderFontSize", HeaderFontSize);
                    in.putExtra("HeaderFontStyle", HeaderFontStyle);
                    in.putExtra("HeaderFontWeight", HeaderFontWeight);
                    startActivity(in);
                } else if (UserId != null && emp_userid == null) {

                    // Looks up the user's profile phone over the network on the main thread. A
                    // null or empty number stops the booking and shows a red request to update the
                    // profile.
                    userPhoneNo = getUserPhoneNo(UserId);
                    System.out.println("USER PHONE NO " + userPhoneNo);
                    if (userPhoneNo != null && !userPhoneNo.equalsIgnoreCase("")) {
                        System.out.println("GO TO BOOK APPOINTMENT");                      

                        Intent in = new Intent(getApplicationContext(), TableBookAppointment.class);
                        in.putExtra("UserId", UserId);
                        in.putExtra("KEY_COMPANYID", Company_Id);
                        in.putExtra("TABLE_NAME", Provider_Name);
                        in.putExtra("CompanyName", CompanyName);
                        in.putExtra("FromHour", timestart);
                        in.putExtra("TimePeriodId", Timeperiodid);
                        in.putExtra("Image", image_code);
                        in.putExtra("Id", Company_Id);
                        in.putExtra("TableId", Provider_Id);
                        in.putExtra("BOOKEDDATE", bookedDate);
                        in.putExtra("KEY_ADDRESS", Provider_City);
                        in.putExtra("FirstName", FirstName);
                        in.putExtra("LastName", LastName);
                        in.putExtra("UserEmail", emailid2);
                        in.putExtra("KEY_ADDRESS", Provider_City);
                        in.putExtra("PARY_SIZE", Provider_State);
                        in.putExtra("LocationId", getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE).getString("locationid", ""));
                        in.putExtra("Line1", Address_Line1);
                        in.putExtra("Line2", Address_Line2);
                        in.putExtra("Zip", Provider_ZipCode);
                        in.putExtra("PhoneNo", Provider_phoneno);
                        in.putExtra("AddressId", useraddid);
                        in.putExtra("Logo", logo);
                        in.putExtra("Description", description);
                        in.putExtra("KEY_ENDTIME", EndTime);
                        in.putExtra("RoleName", rolename);
                        in.putExtra("AppId", AppId);
                        in.putExtra("USERPHONENO", userPhoneNo);
                        in.putExtra("bgColor", bgColor);
                        in.putExtra("ForeColour", ForeColor);
                        in.putExtra("HeaderTextColor", HeaderTextColor);
                        in.putExtra("AppName", AppName);
                        in.putExtra("ButtonTextColor", ButtonTextColor);
                        in.putExtra("TabColor", TabColor);
                        in.putExtra("FontSize", FontSize);
                        in.putExtra("FontStyle", FontStyle);
                        in.putExtra("FontWeight", FontWeight);
                        in.putExtra("ButtonFontSize", ButtonFontSize);
                        in.putExtra("ButtonFontStyle", ButtonFontStyle);
                        in.putExtra("ButtonFontWeight", ButtonFontWeight);
                        in.putExtra("HeaderFontSize", HeaderFontSize);
                        in.putExtra("HeaderFontStyle", HeaderFontStyle);
                        in.putExtra("HeaderFontWeight", HeaderFontWeight);                        
                        startActivity(in);
                    } else {
                        System.out.println("Please Update your contact number in your profile before reserving Table");
                        Warning.setTextColor(Color.parseColor("#FF0000"));
                        Warning.setText("Please Update your contact number in your profile before reserving Table ");

                    }

                } else if (UserId == null && emp_userid != null) {
                    // Same check for an employee, made through the employee service.
                    employeePhoneNo = employeePhoneNo(emp_userid);
                    System.out.println("EMPLOYEE PHONE NO " + employeePhoneNo);
                    if (employeePhoneNo != null && !employeePhoneNo.equalsIgnoreCase("")) {

                        System.out.println("GO TO BOOK APPOINTMENT");                        
                        Intent in = new Intent(getApplicationContext(), TableBookAppointment.class);
                        in.putExtra("EMPLOYEEUSERID", emp_userid);
                        in.putExtra("KEY_COMPANYID", Company_Id);
                        in.putExtra("EMPLOYEEMAILID", emp_emailid);
                        in.putExtra("Id", Company_Id);
                        in.putExtra("TableId", Provider_Id);                        
                        in.putExtra("TABLE_NAME", Provider_Name);
                        in.putExtra("CompanyName", CompanyName);
                        in.putExtra("FromHour", timestart);
                        in.putExtra("TimePeriodId", Timeperiodid);
                        in.putExtra("Image", image_code);
                        in.putExtra("BOOKEDDATE", bookedDate);
                        in.putExtra("KEY_ADDRESS", Provider_City);
                        in.putExtra("EMPLOYEENAME", emp_name);  
                        in.putExtra("AppId", AppId);
                        in.putExtra("PARY_SIZE", Provider_State);
                        in.putExtra("LocationId", getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE).getString("locationid", ""));
                        in.putExtra("Line1", Address_Line1);
                        in.putExtra("Line2", Address_Line2);
                        in.putExtra("Zip", Provider_ZipCode);
                        in.putExtra("PhoneNo", Provider_phoneno);                       
                        in.putExtra("Logo", logo);                        
                        in.putExtra("Description", description);
                        in.putExtra("AddressId", useraddid);
                        in.putExtra("KEY_ENDTIME", EndTime);                        
                        in.putExtra("RoleName", rolename);
                        in.putExtra("EMPLOYEEPHONENO", employeePhoneNo);       
                        in.putExtra("bgColor", bgColor);
                        in.putExtra("ForeColour", ForeColor);
                        in.putExtra("HeaderTextColor", HeaderTextColor);
                        in.putExtra("AppName", AppName);                        
                        in.putExtra("ButtonTextColor", ButtonTextColor);
                        in.putExtra("TabColor", TabColor);
                        in.putExtra("FontSize", FontSize);
                        in.putExtra("FontStyle", FontStyle);
                        in.putExtra("FontWeight", FontWeight);
                        in.putExtra("ButtonFontSize", ButtonFontSize);
                        in.putExtra("ButtonFontStyle", ButtonFontStyle);
                        in.putExtra("ButtonFontWeight", ButtonFontWeight);
                        in.putExtra("HeaderFontSize", HeaderFontSize);
                        in.putExtra("HeaderFontStyle", HeaderFontStyle);
                        in.putExtra("HeaderFontWeight", HeaderFontWeight);
                        startActivity(in);
                    } else {

                        System.out.println("Please Update your contact number in your profile before reserving Table");
                        Warning.setTextColor(Color.parseColor("#FF0000"));
                        Warning.setText("Please Update your contact number in your profile before reserving Table");
                    }

                }

            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    // Get Employee Phone Number
    protected String employeePhoneNo(String emp_userid) {       
        // Posts a GetEmployeeName request for the employee id and returns the PhoneNo of the last
        // child in the last non-empty EmployeenameselectList. It returns null when there is no
        // such child or the call fails, and it runs on the calling thread.
        String phoneno = null;
        // WCF request for the employee's details
        XMLParser parser = new XMLParser();
        String request = "<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><EmpId>"
                + emp_userid
                + "</EmpId><GetAction>GetEmployeeName</GetAction></GetEmployeeRequest>";


        String httpOrdersUrl = "https://services.example/Services/EmployeeService.svc/json/GetXml?APIKEY=YOUR_API_KEY";

        HttpClient client = new DefaultHttpClient();

        HttpPost post = new HttpPost(httpOrdersUrl);

        Log.i("WCFS", post.getMethod() + " " + post.getURI().getPath());

        StringEntity sendInfo = null;
        try {
            sendInfo = new StringEntity(request, "UTF-8");

        } catch (UnsupportedEncodingException e1) {

            e1.printStackTrace();

        }

        sendInfo.setContentType("text/xml");

        post.setHeader("Content-Type",
                "application/xml;charset=UTF-8");

        post.setEntity(sendInfo);

        try {

            HttpResponse response = client.execute(post);
            Log.i("WCFS", response.getStatusLine().toString());
            String xml = EntityUtils.toString(response.getEntity());
         
            Document doc = parser.getDomElement(xml); // getting DOM element
            Element e = doc.getDocumentElement();
            NodeList nl = e.getElementsByTagName("EmployeenameselectList");
            System.out.println(nl.getLength());
            // looping through all EmployeenameselectList nodes
            for (int i = 0; i < nl.getLength(); i++) {

                NodeList children = nl.item(i).getChildNodes();
                System.out.println("list length " + children.getLength());
                // Also stores the child count in the shared length field.
                length = children.getLength();
                if (length != 0) {


                    for (int j = 0; j < children.getLength(); j++) {

                        Element e1 = (Element) children.item(j);                        
                        phoneno = parser.getValue(e1, "PhoneNo").toString();
                        System.out.println("phoneno " + parser.getValue(e1, "PhoneNo"));                       

                    }

                }

            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return phoneno;
    }

	protected String getUserPhoneNo(String Userid) {

		// Same pattern for a user: UserDataSelectByUserId, reading PhoneNo from the
		// UserProfileList children. The last child read wins, and null means there was no profile
		// or the call failed.
		String phoneno = null;
		XMLParser parser = new XMLParser();

		String xml = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>UserDataSelectByUserId</GetAction><UserId>"
				+ Userid + "</UserId></GetUserRequest>";
		HttpClient httpClient = new DefaultHttpClient();

		HttpPost httpPost = new HttpPost(
				"https://api.booking-host.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY_1");
		// Log without the query string so the API key is not written to the log
		Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

		StringEntity se = null;

		try {
			se = new StringEntity(xml, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Set HTTPHeader
		se.setContentType("text/xml");
		httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
		httpPost.setEntity(se);
		HttpResponse httpResponse;
		try {
			httpResponse = httpClient.execute(httpPost);
		
		Log.i("WCFS", httpResponse.getStatusLine().toString());
		String XML = EntityUtils.toString(httpResponse.getEntity());
		Document doc = parser.getDomElement(XML);
		Element elem=doc.getDocumentElement();
		NodeList nl = elem.getElementsByTagName("UserProfileList");
		System.out.println(nl.getLength());
		for (int i = 0; i < nl.getLength(); i++) {
			Node item = nl.item(i);

			NodeList sublist = item.getChildNodes();
			System.out.println("list length " + sublist.getLength());
			length = sublist.getLength();

			if (length != 0) {

				for (int k = 0; k < sublist.getLength(); k++) {
					Element e = (Element) sublist.item(k);

					phoneno = parser.getValue(e, "PhoneNo").toString();

					System.out.println("phoneno " + parser.getValue(e, "PhoneNo"));

				}
			}

		}
		return phoneno;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return phoneno;
		

	}

	/**
	 * Asks for the company's CancelAccess and RescheduleAccess flags and shows a notice naming
	 * bName when either is false. Each flag is compared case-sensitively with true and false, so
	 * any other text counts as neither.
	 */
	private void getAdminIdList(String companyId2, CharSequence bName) {

		AdminPermissions = (TextView) findViewById(R.id.adminPermissions);
		// The notice stays hidden unless one of the three combinations below
		// matches, so both flags "true" show nothing.
		AdminPermissions.setVisibility(View.GONE);
		// creating XML Parser instance
		XMLParser parser = new XMLParser();

		String CompanyId = companyId2;
		String xml = "<GetCompanyRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
				+ CompanyId
				+ "</CompanyId><GetAction>CompanyDescSelect</GetAction></GetCompanyRequest>";
		HttpClient httpClient = new DefaultHttpClient();

		HttpPost httpPost = new HttpPost(
				"https://api.booking-host.example/Services/CompanyService.svc/json/GetXml?APIKEY=YOUR_API_KEY_2");
		// Log without the query string so the API key is not written to the log
		Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

		StringEntity se = null;
		try {
			se = new StringEntity(xml, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}// Set HTTPHeader
		se.setContentType("text/xml");
		httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
		httpPost.setEntity(se);
		HttpResponse httpResponse;
		try {
			httpResponse = httpClient.execute(httpPost);

			Log.i("WCFS", httpResponse.getStatusLine().toString());
			String XML = EntityUtils.toString(httpResponse.getEntity());
			Document doc = parser.getDomElement(XML);
			Element elem=doc.getDocumentElement();
			NodeList nl = elem.getElementsByTagName("CompanyDescList");
			System.out.println("CompanyDescList " + nl.getLength());
			for (int i = 0; i < nl.getLength(); i++) {
				Node item = nl.item(i);

				NodeList sublist = item.getChildNodes();
				System.out.println("list length " + sublist.getLength());
				for (int k = 0; k < sublist.getLength(); k++) {
					Element e = (Element) sublist.item(k);
					String KEY_ADM_CANCELACCESS = parser
							.getValue(e, "CancelAccess").toString();
					System.out.println("KEY_CANCELACCESS"
							+ KEY_ADM_CANCELACCESS);
					String KEY_ADM_RESCHEDULEACCESS = parser.getValue(e,
							"RescheduleAccess").toString();
					System.out.println("KEY_RESCHEDULEACCESS "
							+ KEY_ADM_RESCHEDULEACCESS);
					// CancelAccess false with RescheduleAccess true shows the cancel notice, and
					// both false shows the combined notice. Each child can overwrite the text, so
					// the last matching child decides.
					if (KEY_ADM_CANCELACCESS.equals("false")
							&& KEY_ADM_RESCHEDULEACCESS.equals("true")) {
						AdminPermissions.setVisibility(View.VISIBLE);
						AdminPermissions
								.setText(bName
										+ " doesn't allows users to Cancel Reservations");
					}
					if (KEY_ADM_CANCELACCESS.equals("false")
							&& KEY_ADM_RESCHEDULEACCESS.equals("false")) {
						AdminPermissions.setVisibility(View.VISIBLE);
						AdminPermissions
								.setText(bName
										+ " doesn't allows users to Reschedule/Cancel Reservations");
					}
					if (KEY_ADM_CANCELACCESS.equals("true")
							&& KEY_ADM_RESCHEDULEACCESS.equals("false")) {
						AdminPermissions.setVisibility(View.VISIBLE);
						AdminPermissions
								.setText(bName
										+ " doesn't allows users to Reschedule the  Reservations");
					}

				}
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// Checking Provider WorkingDays

	private boolean checkWeekday(String What, String[] array2) {
		// Returns true when any entry contains What as a substring, so Mon matches Monday. An
		// empty array returns false.
		System.out.println("String " + What);
		for (int i = 0; i < array2.length; i++) {
			if (array2[i].contains(What)) {
				return true;
			}

		}
		return false;
	}

	private int get(String[] splitid, String What) {
		// Index of the first entry that contains What, or -1 when none does.
		for (int i = 0; i < splitid.length; i++) {
			if (splitid[i].contains(What))
				return i;
		}
		return -1;
	}


	// Joins the first three letters of each working day into one string
	private String ConvertStringArrayToString(String[] array1) {
		// Each entry needs at least three characters. Monday and Friday give Mon, Fri, with the
		// separator also written after the last entry.
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < array1.length; i++) {
			builder.append(array1[i].substring(0, 3));
			builder.append(", ");
		}
		return builder.toString();
	}

	// to Convert Date into weekdays
	private Object getweekDay(String result2) {
		// Expects year, month and day separated by hyphens, padded or not. Calendar.set keeps the
		// current time of day, which DAY_OF_WEEK does not depend on; the name is returned as
		// Object, so callers cast it to String.
		String NewDate = result2;

		int year;
		int month;
		int date;

		int day = 0;

		String[] Date = NewDate.split("-");

		// get the supplied Date

		year = Integer.parseInt(Date[0]);
		month = Integer.parseInt(Date[1]);
		// month start from 0.
		month--;
		date = Integer.parseInt(Date[2]);

		Calendar c = Calendar.getInstance();
		// set the calendar to the given Date
		c.set(year, month, date);
		System.out.println();
		// print year, zero-based month and day
		System.out.println(year + " " + month + " " + date);
		// get the supplied Date's weekday.
		// Note that the week starts from 1.
		// Thus Sunday = 1, Saturday = 7.
		day = c.get(Calendar.DAY_OF_WEEK);
		System.out.println("weekday " + day);
		String dayOfTheWeek = null;
		if (day == 1) {
			dayOfTheWeek = "Sunday";
		} else if (day == 2) {
			dayOfTheWeek = "Monday";
		} else if (day == 3) {
			dayOfTheWeek = "Tuesday";
		} else if (day == 4) {
			dayOfTheWeek = "Wednesday";
		} else if (day == 5) {
			dayOfTheWeek = "Thursday";
		} else if (day == 6) {
			dayOfTheWeek = "Friday";
		} else if (day == 7) {
			dayOfTheWeek = "Saturday";
		}

		System.out.println(dayOfTheWeek);
		return dayOfTheWeek;

	}

	/**
	 * Builds the date picker for id 999, seeded from the year, month and day fields; any other id
	 * gets null. Activity keeps a managed dialog after the first showDialog, so later opens reuse
	 * the same picker instead of coming back here.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 999:
			return new DatePickerDialog(this, datePickerListener, year, month,
					day);

		}
		return null;
	}

	/**
	 * Loads one working day's times in the background and fills the day slot numbered by count1.
	 * Its field initializers read the launching Intent when the task is constructed, on the main
	 * thread inside onCreate.
	 */
	class ProgressTaskForAppointmentTimings extends
			AsyncTask<Void, Void, Void> {

		/**
		 * Set by the constructor: NewDate1 is the day as yyyy-MM-dd, Week2 its full weekday name,
		 * and count1 the slot number.
		 */
		String NewDate1;
		String ProviderId;

		String Week2;

		int count1;

		/**
		 * Hours and interval parsed in doInBackground and shown in onPostExecute; AsyncTask makes
		 * field writes in doInBackground visible in onPostExecute.
		 */
		String interval, starttime, endtime;

		Intent in = getIntent();
		final String UserId = in.getStringExtra("UserId");

		final String EmployeeProvider_Id = in
				.getStringExtra("EmployeeId");
		String Provider_Spec = in.getStringExtra("CodeType");
		final String Provider_ZipCode = in.getStringExtra("Zip");
		final String Provider_WorkDays = in.getStringExtra("WORKDAYS");
		String Provider_Speciality = in.getStringExtra("SPECALITIES");
		final String FirstName = in.getStringExtra("FirstName");
		final String LastName = in.getStringExtra("LastName");

		final String useraddid = in.getStringExtra("AddressId");
		final String Company_Id = in.getStringExtra("Id");
		final String Address_Line1 = in.getStringExtra("Line1");
		final String Address_Line2 = in.getStringExtra("Line2");
		final String Provider_City = in.getStringExtra("KEY_ADDRESS");
		final String workingdays = in.getStringExtra("WORKDAYS");
		final String Provider_Name = in.getStringExtra("TABLE_NAME");
		final String Provider_State = in.getStringExtra("PARY_SIZE");
		final String Image_code = in.getStringExtra("Image");
		final String Provider_Id = in.getStringExtra("TableId");
		final String CompanyName = in.getStringExtra("CompanyName");
		/**
		 * CompanyId first takes the KEY_COMPANYID extra, but field initializers run before the
		 * constructor body, which replaces it with the id passed in.
		 */
		String CompanyId = in.getStringExtra("KEY_COMPANYID");
		final String logo = in.getStringExtra("Logo");
		final String Appointment_Id = in.getStringExtra("AppointmentId");
		String Appointment_Date = in.getStringExtra("APPOINTMENT_DATE");
		final String emailid = in.getStringExtra("UserEmail");
		final String emp_userid = in.getStringExtra("EMPLOYEEUSERID");
		final String emp_emailid = in.getStringExtra("EMPLOYEEMAILID");
		final String emp_name = in.getStringExtra("EMPLOYEENAME");
		final String emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		final String description = in.getStringExtra("Description");
		final String rolename = in.getStringExtra("RoleName");

		/**
		 * This day's periods, one map each with TimeStart and TimePeriodId, as TableTimesAdapter
		 * receives them.
		 */
		ArrayList<HashMap<String, String>> timelist = new ArrayList<HashMap<String, String>>();

		public ProgressTaskForAppointmentTimings(String companyid1,
				String providerid1, String newdate1, String week1, int count) {
			CompanyId = companyid1;
			ProviderId = providerid1;
			NewDate1 = newdate1;
			Week2 = week1;
			count1 = count;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Every task shows the same spinner, so it stays up until the task whose count1 equals
			// counter hides it.
			dialog2.show();

		}

		/**
		 * First asks for the provider's ProviderWeeks; the number of LookUp elements picks the
		 * branch. Both branches then send the same ProviderCompanyTimesSelectByUser request for
		 * NewDate1 and Week2 and parse its reply in the same way. Failures are only printed and
		 * leave timelist empty, which onPostExecute shows as fully booked.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {

			// creating XML Parser instance
			XMLParser parser = new XMLParser();

			String xml = "<GetProviderScheduleRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
					+ CompanyId
					+ "</CompanyId>"
					+ "<GetAction>ProviderWeeks</GetAction>"
					+ "<ProviderId>"
					+ ProviderId
					+ "</ProviderId>" + "</GetProviderScheduleRequest>";
			HttpClient httpClient = new DefaultHttpClient();

			HttpPost httpPost = new HttpPost(
					"https://api.booking-host.example/Services/ProviderScheduleService.svc/json/GetXml?APIKEY=YOUR_API_KEY_2");
			// Log without the query string so the API key is not written to the log
			Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

			StringEntity se = null;
			try {
				se = new StringEntity(xml, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Set HTTPHeader
			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
			httpPost.setEntity(se);
			HttpResponse httpResponse;
			try {
				httpResponse = httpClient.execute(httpPost);

				Log.i("WCFS", httpResponse.getStatusLine().toString());
				String XML = EntityUtils.toString(httpResponse.getEntity());

				Document doc = parser.getDomElement(XML);
				NodeList nl = doc
						.getElementsByTagName("LookUp");

				System.out.println("No of working days= " + nl.getLength());
				if (nl.getLength() == 0) {
					System.out.println(CompanyId + " " + NewDate1 + " "
							+ ProviderId + " " + Week2);
					String xml2 = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
							+ CompanyId
							+ "</CompanyId><Date>"
							+ NewDate1
							+ "</Date>"
							+ "<GetAction>ProviderCompanyTimesSelectByUser</GetAction>"
							+ "<ProviderId>"
							+ ProviderId
							+ "</ProviderId>"
							+ "<Week>" + Week2 + "</Week></GetUserRequest>";

					HttpClient httpClient2 = new DefaultHttpClient();

					HttpPost httpPost2 = new HttpPost(
							"https://api.booking-host.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY_2");
					// Log without the query string so the API key is not written to the log
					Log.i("WCFS", httpPost2.getMethod() + " " + httpPost2.getURI().getPath());

					StringEntity se2 = null;
					try {
						se2 = new StringEntity(xml2, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// Set HTTPHeader
					se2.setContentType("text/xml");
					httpPost2.setHeader("Content-Type",
							"application/xml;charset=UTF-8");
					httpPost2.setEntity(se2);
					HttpResponse httpResponse2;
					try {
						httpResponse2 = httpClient2.execute(httpPost2);

						Log.i("WCFS", httpResponse2.getStatusLine().toString());
						System.out.println("ERRORFINDER");

						String XML2 = EntityUtils
								.toString(httpResponse2.getEntity());
						Document doc2 = parser.getDomElement(XML2);
						Element elem2=doc2.getDocumentElement();
						NodeList nl2 = elem2
								.getElementsByTagName("CompanyTimeList");
						System.out.println("KEY_COMPANYTIMELIST "
								+ nl2.getLength());
						// Each CompanyTimeList child is a period. A period with a TimeStart
						// element adds one map, with its TimePeriodId read from that same period.
						for (int i = 0; i < nl2.getLength(); i++) {
							Node item = nl2.item(i);

							NodeList sublist = item.getChildNodes();
							int listlength = sublist.getLength();
							System.out.println("list length "
									+ sublist.getLength());
							if (listlength != 0) {

								for (int j = 0; j < listlength; j++) {

									Node secondlevel = sublist.item(j);
									String name = secondlevel.getNodeName();
									System.out.println("Name " + name);

									NodeList sublist2 = secondlevel
											.getChildNodes();
									System.out.println("time length "
											+ sublist2.getLength());
									sublist2.getLength();
									for (int k = 0; k < sublist2.getLength(); k++) {
										Node innerkey = sublist2.item(k);
										String name2 = innerkey.getNodeName();
										if (name2
												.equalsIgnoreCase("TimeStart")) {
											HashMap<String, String> map = new HashMap<String, String>();

											map.put("TimeStart",
													innerkey.getFirstChild()
															.getNodeValue());
											map.put("TimePeriodId", parser.getValue((Element) secondlevel, "TimePeriodId"));
											Log.i("KEY_TIMESTART",
													innerkey.getFirstChild()
															.getNodeValue());

											// Adding value HashMap key => value
											timelist.add(map);

										}
									}
								}
								// UserList is read inside the CompanyTimeList loop, and only when
								// that list has children. With no populated CompanyTimeList,
								// interval and the times stay null; with several,
								// the last one parsed wins.
								NodeList nl3 = elem2.getElementsByTagName(
										"UserList");
								System.out.println("KEY_USERLIST "
										+ nl3.getLength());

								for (int k = 0; k < nl3.getLength(); k++) {
									Node item2 = nl3.item(k);

									NodeList slotlist = item2.getChildNodes();
									int slotlength = slotlist.getLength();
									System.out.println("list length "
											+ slotlist.getLength());

									for (int m = 0; m < slotlength; m++) {
										Element e1 = (Element) slotlist.item(m);
										// These task fields are written from the background
										// thread. Each UserList child overwrites them, so only the
										// last child's Interval, ProviderStartTime and
										// ProviderEndTime remain.
										interval = parser
												.getValue(e1,
														"Interval")
												.toString();

										System.out.println("time Interval "
												+ interval);

										starttime = parser
												.getValue(
														e1,
														"ProviderStartTime")
												.toString();
										System.out.println(starttime);

										endtime = parser.getValue(e1,
												"ProviderEndTime").toString();
										System.out.println(endtime);

									}
								}
							}
						}

					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else {

					// Branch for a provider whose reply has LookUp elements; the request below
					// matches the one in the other branch.
					Intent i = getIntent();
					i.getStringExtra("WORKDAYS");

					XMLParser parser2 = new XMLParser();

					String xml2 = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
							+ CompanyId
							+ "</CompanyId><Date>"
							+ NewDate1
							+ "</Date>"
							+ "<GetAction>ProviderCompanyTimesSelectByUser</GetAction>"
							+ "<ProviderId>"
							+ ProviderId
							+ "</ProviderId>"
							+ "<Week>"
							+ Week2
							+ "</Week>"
							+ "</GetUserRequest>";

					HttpClient httpClient2 = new DefaultHttpClient();

					HttpPost httpPost2 = new HttpPost(
							"https://api.booking-host.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY_2");
					// Log without the query string so the API key is not written to the log
					Log.i("WCFS", httpPost2.getMethod() + " " + httpPost2.getURI().getPath());

					StringEntity se2 = null;
					try {
						se2 = new StringEntity(xml2, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// Set HTTPHeader
					se2.setContentType("text/xml");
					httpPost2.setHeader("Content-Type",
							"application/xml;charset=UTF-8");
					httpPost2.setEntity(se2);
					HttpResponse httpResponse2;
					try {
						httpResponse2 = httpClient2.execute(httpPost2);

						Log.i("WCFS", httpResponse2.getStatusLine().toString());
						String XML2 = EntityUtils.toString(httpResponse2.getEntity());
						Document doc2 = parser2.getDomElement(XML2);

						Element elem2 = doc2.getDocumentElement();
						NodeList nl4 = elem2
								.getElementsByTagName("CompanyTimeList");
						System.out.println("KEY_COMPANYTIMELIST "
								+ nl4.getLength());
						for (int i2 = 0; i2 < nl4.getLength(); i2++) {
							Node item2 = nl4.item(i2);
							NodeList sublist = item2.getChildNodes();
							int listlength = sublist.getLength();
							System.out.println("list length "
									+ sublist.getLength());
							Cday.getText().toString();
							if (listlength != 0) {

								for (int j = 0; j < listlength; j++) {

									Node secondlevel = sublist.item(j);
									String name = secondlevel.getNodeName();
									System.out.println("Name " + name);

									NodeList sublist2 = secondlevel
											.getChildNodes();
									System.out.println("time length "
											+ sublist2.getLength());
									sublist2.getLength();
									for (int k = 0; k < sublist2.getLength(); k++) {
										Node innerkey = sublist2.item(k);
										String name2 = innerkey.getNodeName();
										if (name2
												.equalsIgnoreCase("TimeStart")) {
											HashMap<String, String> map = new HashMap<String, String>();

											map.put("TimeStart",
													innerkey.getFirstChild()
															.getNodeValue());
											map.put("TimePeriodId", parser.getValue((Element) secondlevel, "TimePeriodId"));
											Log.i("KEY_TIMESTART",
													innerkey.getFirstChild()
															.getNodeValue());

											// Adding value HashMap key => value
											timelist.add(map);

										}
									}
								}
								NodeList nl3 = elem2.getElementsByTagName(
										"UserList");
								System.out.println("KEY_USERLIST "
										+ nl3.getLength());
								for (int k = 0; k < nl3.getLength(); k++) {
									Node item3 = nl3.item(k);

									NodeList slotlist = item3.getChildNodes();
									int slotlength = slotlist.getLength();
									System.out.println("list length "
											+ slotlist.getLength());
									for (int m = 0; m < slotlength; m++) {
										// elem2 is reused for each UserList child; the document
										// root it held is not needed once the UserList lookup is
										// done.
										elem2 = (Element) slotlist.item(m);

										interval = parser
												.getValue(elem2,
														"Interval")
												.toString();

										System.out.println("time Interval "
												+ interval);

										starttime = parser
												.getValue(
														elem2,
														"ProviderStartTime")
												.toString();
										System.out.println(starttime);

										endtime = parser.getValue(elem2,
												"ProviderEndTime").toString();
										System.out.println(endtime);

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

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;

		}


		/**
		 * Runs on the main thread for each finished task. It hides the spinner if this is the task
		 * counter names, resets the hint, and fills slot count1 with its date label, its interval
		 * and either the fully-booked text or a grid of times. A count outside 1 to 7 changes only
		 * the hint.
		 */
		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			System.out.println("COUNT " + count1);
			System.out.println("COUNTER " + counter);
			// Only the task whose count1 equals counter, the count of the last task started in
			// onCreate, hides the spinner.
			if (count1 == counter) {
				dialog2.dismiss();
			}
			
			// For themes 7 to 11 the hint takes ForeColor when that extra is non-empty; other
			// themes show it in black.
			Warning.setText("Please click on time to Reserve Table");
			if(theme==7||theme==8||theme==9||theme==10||theme==11){
				if(!ForeColor.equalsIgnoreCase("")){
					Warning.setTextColor(Color.parseColor(ForeColor));
				}
				}else{
			Warning.setTextColor(Color.parseColor("#000000"));
				}

			// Slot one holds the earliest working day counted from today and is the only slot that
			// can be today. It therefore also shows the hours and checks for past dates and times.
			if (count1 == 1) {
				ProviderTimings.setText(starttime+"-"+endtime);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!ForeColor.equalsIgnoreCase("")){
						ProviderTimings.setTextColor(Color.parseColor(ForeColor));
					}
					}
				// The label is the weekday followed by the dd-MM-yyyy date in brackets, as in
				// Friday (dd-MM-yyyy); the click listener cuts the date back out of this text.
				newDate2 = changeDateToUSDate(NewDate1);
				date1.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval1.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date1.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				
				System.out.println("TIMELIST SIZE " + timelist.size());
				// A day with no periods shows the fully-booked text and keeps its grid hidden.
				if (timelist.size() == 0){
					tv1.setVisibility(View.VISIBLE);
					tv1.setText("All Appointments have been booked for this day..");
				}
			
				else{
					TimesGridView1.setVisibility(View.VISIBLE);
					
					// Each slot gets its own adapter over this task's timelist.
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView1.setAdapter(adapter);
					
					if (TimesGridView1.getVisibility() == View.VISIBLE) {
						
							
						TimesGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							public void onItemClick(AdapterView<?> Table,
									View view, int position, long id) {
								TextView time = (TextView) view.findViewById(R.id.time);
								String timestart = ((TextView) view.findViewById(R.id.time))
										.getText().toString();
								Timeperiodid = ((TextView) view.findViewById(R.id.timeperiodid)).getText().toString();
								if(theme==7||theme==8||theme==9||theme==10||theme==11){
									if(!ForeColor.equalsIgnoreCase("")){
										time.setTextColor(Color.parseColor(ForeColor));
									}
									}
								String bookedDate = date1.getText().toString();
								String workingdays = Workdays.getText().toString();
								String IntervalTime = TimeInterval1.getText().toString();
								// Splitting at the bracket and keeping ten characters gives the
								// dd-MM-yyyy date, which changeDateToINDDate turns back into
								// yyyy-MM-dd for the comparison and the dialog.
								String[] datesplit = bookedDate.split("\\(");
								System.out.println(datesplit[0] + ","+ datesplit[1]);
								String bdate2 = datesplit[1].substring(0, 10);
								finaldate = changeDateToINDDate(bdate2);
								// Resolves to the task's own getEndTime, which writes the
								// activity's shared hrs, min and finaltime fields.
								String EndTime = getEndTime(timestart, IntervalTime);
								System.out.println("ENDTIME "+EndTime);
								Calendar c = Calendar.getInstance();
								SimpleDateFormat df = new SimpleDateFormat(
												"yyyy-MM-dd");
								String Cdate = df.format(c.getTime());
								String currentdate = Cdate.toString();
								System.out.println("bdate " + finaldate);
								System.out.println("Cdate " + currentdate);
								System.out.println("timeStart " + timestart);
								// Same past-date and past-time test as the single-day grid:
								// earlier days, and earlier times today, are refused with a red
								// Warning.
								String fstring = getFinalTime(timestart);
								long tim = System.currentTimeMillis();
								SimpleDateFormat df1 = new SimpleDateFormat(
												"kk:mm");
								String curTime = df1.format(tim);

								System.out.println("Time : " + curTime);
								String pattern = "kk:mm";
								String pattern1 = "yyyy-MM-dd";

								try {
									SimpleDateFormat sdf = new SimpleDateFormat(
													pattern);
									Date time1 = sdf.parse(fstring);
									Date time2 = sdf.parse(curTime);
									SimpleDateFormat sdf1 = new SimpleDateFormat(
											pattern1);
									// This date1 is a local Date that hides the date1 label field
									// inside the try block.
									Date date1 = sdf1.parse(finaldate);
									Date date2 = sdf1.parse(currentdate);

									if (date1.before(date2)) {
										Warning.setTextColor(Color
												.parseColor("#ff0000"));
										Warning.setText("You cannot Reserve Table At past date");
									}

									else if (currentdate.equals(finaldate)) {
										if (time1.before(time2)) {
											Warning.setTextColor(Color
													.parseColor("#ff0000"));
											Warning.setText("You cannot Reserve Table At past Time");

										} else {
																					
											// CompanyId here is the task field, which holds the id
											// passed to the constructor.
											alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
													CompanyName, finaldate,workingdays,Provider_City,Provider_State,
													Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
													logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
										}
									}

									else {
										
										alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
												CompanyName, finaldate,workingdays,Provider_City,Provider_State,
												Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
												logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
									}

								} catch (android.net.ParseException e) {
									e.printStackTrace();
								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
						});
					}
				}
			}
			// Slots two to seven always hold days after today, because slot one takes the earliest
			// working day counted from today, so their listeners open the booking dialog without a
			// past check.
			if (count1 == 2) {
				// Slot two also rewrites the hours line with its own day's start and end.
				ProviderTimings.setText(starttime+"-"+endtime);
				newDate2 = changeDateToUSDate(NewDate1);
				date2.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval2.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date2.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				System.out.println("TIMELIST SIZE " + timelist.size());
				if (timelist.size() == 0){
					tv2.setVisibility(View.VISIBLE);
					tv2.setText("All Appointments have been booked for this day..");
				}
			
				else {
					TimesGridView2.setVisibility(View.VISIBLE);
					
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView2.setAdapter(adapter);
					TimesGridView2
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								public void onItemClick(AdapterView<?> Table,
										View view, int position, long id) {
									String timestart = ((TextView) view
											.findViewById(R.id.time)).getText()
											.toString();
									Timeperiodid = ((TextView) view.findViewById(R.id.timeperiodid)).getText().toString();
									TextView time = (TextView) view.findViewById(R.id.time);
									if(theme==7||theme==8||theme==9||theme==10||theme==11){
										if(!ForeColor.equalsIgnoreCase("")){
											time.setTextColor(Color.parseColor(ForeColor));
										}
										}
									String bookedDate = date2.getText().toString();
									String workingdays = Workdays.getText().toString();
									String[] datesplit = bookedDate.split("\\(");
									System.out.println(datesplit[0] + ","+ datesplit[1]);
									String bdate2 = datesplit[1]
											.substring(0, 10);
									finaldate = changeDateToINDDate(bdate2);
									// IntervalTime comes from this slot's own interval label, so
									// each day can have a different slot length.
									String IntervalTime = TimeInterval2.getText().toString();
									String EndTime = getEndTime(timestart, IntervalTime);
									System.out.println("ENDTIME "+EndTime);
									Calendar c = Calendar.getInstance();
									SimpleDateFormat df = new SimpleDateFormat(
											"yyyy-MM-dd");
									String Cdate = df.format(c.getTime());
									String currentdate = Cdate.toString();
									System.out.println("bdate " + finaldate);
									System.out.println("Cdate "
											+ currentdate);
									System.out.println("timeStart "
											+ timestart);
									getFinalTime(timestart);
									
alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
		CompanyName, finaldate,workingdays,Provider_City,Provider_State,
		Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
		logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								}
							});
				}
			}
			// Slots three to seven follow the pattern of slot two with their own label, interval
			// and grid, and leave the hours line as it is.
			if (count1 == 3) {
				newDate2 = changeDateToUSDate(NewDate1);
				date3.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval3.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date3.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				
				
				if (timelist.size() == 0){
					tv3.setVisibility(View.VISIBLE);
					tv3.setText("All Appointments have been booked for this day..");
				}
			
				else {
					TimesGridView3.setVisibility(View.VISIBLE);
					
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView3.setAdapter(adapter);
					TimesGridView3
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								public void onItemClick(AdapterView<?> Table,
										View view, int position, long id) {
									String timestart = ((TextView) view
											.findViewById(R.id.time)).getText()
											.toString();
									Timeperiodid = ((TextView) view.findViewById(R.id.timeperiodid)).getText().toString();
									String bookedDate = date3.getText().toString();
									String workingdays = Workdays.getText().toString();
									String IntervalTime = TimeInterval3.getText().toString();
									String[] datesplit = bookedDate.split("\\(");
									System.out.println(datesplit[0] + ","+ datesplit[1]);
									String bdate2 = datesplit[1].substring(0,10);
									finaldate = changeDateToINDDate(bdate2);
									String EndTime = getEndTime(timestart, IntervalTime);
									System.out.println("ENDTIME "+EndTime);
									Calendar c = Calendar.getInstance();
									SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
									String Cdate = df.format(c.getTime());
									String currentdate = Cdate.toString();
									System.out.println("bdate " + finaldate);
									System.out.println("Cdate "+ currentdate);
									System.out.println("timeStart "+ timestart);
									getFinalTime(timestart);
									
									alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
											CompanyName, finaldate,workingdays,Provider_City,Provider_State,
											Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
											logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								}
							});
				}
			}
			// Slot four: the same steps as slot three, using date4, TimeInterval4, tv4 and
			// TimesGridView4.
			if (count1 == 4) {
				newDate2 = changeDateToUSDate(NewDate1);
				date4.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval4.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date4.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				
				
				if (timelist.size() == 0){
					tv4.setVisibility(View.VISIBLE);
					tv4.setText("All Appointments have been booked for this day..");
				}
			
				else {
					TimesGridView4.setVisibility(View.VISIBLE);
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView4.setAdapter(adapter);
					TimesGridView4
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								public void onItemClick(AdapterView<?> Table,
										View view, int position, long id) {
									String timestart = ((TextView) view
											.findViewById(R.id.time)).getText()
											.toString();
									Timeperiodid = ((TextView) view.findViewById(R.id.timeperiodid)).getText().toString();
									String bookedDate = date4.getText().toString();
									String workingdays = Workdays.getText().toString();
									String IntervalTime = TimeInterval4.getText().toString();
									String[] datesplit = bookedDate.split("\\(");
									System.out.println(datesplit[0] + ","+ datesplit[1]);
									String bdate2 = datesplit[1].substring(0, 10);
									finaldate = changeDateToINDDate(bdate2);
                                    String EndTime = getEndTime(timestart, IntervalTime);
                                    System.out.println("ENDTIME "+EndTime);
									Calendar c = Calendar.getInstance();
									SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
									String Cdate = df.format(c.getTime());
									String currentdate = Cdate.toString();
									System.out.println("bdate " + finaldate);
									System.out.println("Cdate "+ currentdate);
									System.out.println("timeStart "+ timestart);
									getFinalTime(timestart);
									
									alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
											CompanyName, finaldate,workingdays,Provider_City,Provider_State,
											Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
											logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								}
							});
				}
			}
			// Slot five: the same steps, using date5, TimeInterval5, tv5 and TimesGridView5.
			if (count1 == 5) {
				newDate2 = changeDateToUSDate(NewDate1);
				date5.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval5.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date5.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				if (timelist.size() == 0){
					tv5.setVisibility(View.VISIBLE);
					tv5.setText("All Appointments have been booked for this day..");
				}
			
				else {
					TimesGridView5.setVisibility(View.VISIBLE);
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView5.setAdapter(adapter);
					TimesGridView5
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								public void onItemClick(AdapterView<?> Table,
										View view, int position, long id) {
									String timestart = ((TextView) view
											.findViewById(R.id.time)).getText()
											.toString();
									Timeperiodid = ((TextView) view.findViewById(R.id.timeperiodid)).getText().toString();
									String bookedDate = date5.getText().toString();
									String workingdays = Workdays.getText().toString();
									String IntervalTime = TimeInterval5.getText().toString();
									String[] datesplit = bookedDate.split("\\(");
									System.out.println(datesplit[0] + ","+ datesplit[1]);
									String bdate2 = datesplit[1].substring(0, 10);
									finaldate = changeDateToINDDate(bdate2);
                                    String EndTime = getEndTime(timestart, IntervalTime);
                                    System.out.println("ENDTIME "+EndTime);
									Calendar c = Calendar.getInstance();
									SimpleDateFormat df = new SimpleDateFormat(
											"yyyy-MM-dd");
									String Cdate = df.format(c.getTime());
									String currentdate = Cdate.toString();
									System.out.println("bdate " + finaldate);
									System.out.println("Cdate " + currentdate);
									System.out.println("timeStart "+ timestart);
									getFinalTime(timestart);
									
									alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
											CompanyName, finaldate,workingdays,Provider_City,Provider_State,
											Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
											logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								}
							});
				}
			}
			// Slot six: the same steps, using date6, TimeInterval6, tv6 and TimesGridView6.
			if (count1 == 6) {
				newDate2 = changeDateToUSDate(NewDate1);
				date6.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval6.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date6.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				if (timelist.size() == 0){
					tv6.setVisibility(View.VISIBLE);
					tv6.setText("All Appointments have been booked for this day..");
				}
			
				else {
					TimesGridView6.setVisibility(View.VISIBLE);
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView6.setAdapter(adapter);
					TimesGridView6
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								public void onItemClick(AdapterView<?> Table,
										View view, int position, long id) {
									String timestart = ((TextView) view
											.findViewById(R.id.time)).getText()
											.toString();
									Timeperiodid = ((TextView) view.findViewById(R.id.timeperiodid)).getText().toString();
									String bookedDate = date6.getText().toString();
									String workingdays = Workdays.getText().toString();

									// The split needs the bracket written into this slot's label;
									// without it datesplit would hold one element.
									String[] datesplit = bookedDate.split("\\(");
									System.out.println(datesplit[0] + ","+ datesplit[1]);
									String bdate2 = datesplit[1].substring(0, 10);
									finaldate = changeDateToINDDate(bdate2);
									String IntervalTime = TimeInterval6.getText().toString();
                                    String EndTime = getEndTime(timestart, IntervalTime);
                                    System.out.println("ENDTIME "+EndTime);
									Calendar c = Calendar.getInstance();
									SimpleDateFormat df = new SimpleDateFormat(
											"yyyy-MM-dd");
									String Cdate = df.format(c.getTime());
									String currentdate = Cdate.toString();
									System.out.println("bdate " + finaldate);
									System.out.println("Cdate " + currentdate);
									System.out.println("timeStart "
											+ timestart);
									getFinalTime(timestart);
									
                                    alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
	CompanyName, finaldate,workingdays,Provider_City,Provider_State,
	Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
	logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								}
							});
				}
			}
			// Slot seven, the last one; a seventh working day within the seven days means every
			// day of the week is a working day.
			if (count1 == 7) {
				newDate2 = changeDateToUSDate(NewDate1);
				date7.setText(Week2 + " (" + newDate2 + ")");
				TimeInterval7.setText(interval);
				if(theme==7||theme==8||theme==9||theme==10||theme==11){
					if(!HeaderTextColor.equalsIgnoreCase("")){
						 date7.setTextColor(Color.parseColor(HeaderTextColor));
					}
					}
				
				if (timelist.size() == 0){
					tv7.setVisibility(View.VISIBLE);
					tv7.setText("All Appointments have been booked for this day..");
				}
			
				else {
					TimesGridView7.setVisibility(View.VISIBLE);
					
					adapter = new TableTimesAdapter(TableDetailsActivity.this, timelist, theme, ForeColor, FontStyle);
					TimesGridView7.setAdapter(adapter);
					TimesGridView7
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								public void onItemClick(AdapterView<?> Table,
										View view, int position, long id) {
									String timestart = ((TextView) view
											.findViewById(R.id.time)).getText()
											.toString();
									Timeperiodid = ((TextView) view.findViewById(R.id.timeperiodid)).getText().toString();
									String bookedDate = date7.getText().toString();
									String workingdays = Workdays.getText().toString();
									String[] datesplit = bookedDate.split("\\(");
									System.out.println(datesplit[0] + ","+ datesplit[1]);
									String bdate2 = datesplit[1].substring(0, 10);
									finaldate = changeDateToINDDate(bdate2);
									String IntervalTime = TimeInterval7.getText().toString();
                                    String EndTime = getEndTime(timestart, IntervalTime);
                                    System.out.println("ENDTIME "+EndTime);
									Calendar c = Calendar.getInstance();
									SimpleDateFormat df = new SimpleDateFormat(
											"yyyy-MM-dd");
									String Cdate = df.format(c.getTime());
									String currentdate = Cdate.toString();
									System.out.println("bdate " + finaldate);
									System.out.println("Cdate " + currentdate);
									System.out.println("timeStart "+ timestart);
									getFinalTime(timestart);
									
                                    alertDialogDisplay(UserId,emp_userid, timestart,CompanyId, Provider_Id, Provider_Name,
	CompanyName, finaldate,workingdays,Provider_City,Provider_State,
	Address_Line1,Address_Line2, Provider_ZipCode,emp_name, FirstName, LastName,
	logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								}
							});
				}
			}
		}

		/**
		 * Reverses changeDateToUSDate, turning dd-MM-yyyy back into yyyy-MM-dd, or returns null
		 * when the text does not parse.
		 */
		protected String changeDateToINDDate(String bdate2) {
			DateFormat formatter;
			String finalString = null ;
			Date date;
			formatter = new SimpleDateFormat("dd-MM-yyyy");
			try {
				date = formatter.parse(bdate2);
				SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
				finalString = newFormat.format(date);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			return finalString;
		}

		/**
		 * Same steps and results as the activity's getEndTime; calls from this task and its
		 * listeners resolve here. 1:50 PM plus 15 gives min 65, hrs 2, min 5, so 2:05 PM.
		 */
		protected String getEndTime(String timestart, String time) {
			String[] t1 = timestart.split("\\s");
			System.out.println("" + t1[0] + " " + t1[1]);
			String[] t2 = t1[0].split(":");
			System.out.println("" + t2[0] + "," + t2[1]);
			if (t1[1].equals("AM") && !(t2[0].equals("12"))) {
				min = Integer.parseInt(t2[1]) + Integer.parseInt(time);
				if (min >= 60) {
					hrs = Integer.parseInt(t2[0]) + 1;
					min = min - 60;
					if (hrs >= 12) {
						t1[1] = "PM";
					}
					if (min == 0) {
						finaltime = Integer.toString(hrs) + ":" + "00" + " "
								+ t1[1];
					} else {
						finaltime = Integer.toString(hrs) + ":"
								+ (min < 10 ? "0" : "") + Integer.toString(min) + " " + t1[1];
					}

				}
				else {
					finaltime = t2[0] + ":" + (min < 10 ? "0" : "") + Integer.toString(min) + " "
							+ t1[1];
				}
			} else {
				min = Integer.parseInt(t2[1]) + Integer.parseInt(time);
				if (min >= 60) {
					hrs = Integer.parseInt(t2[0]) + 1;
					min = min - 60;
					if (hrs > 12) {
						t1[1] = "PM";
						hrs = hrs - 12;
					}
					if (min == 0) {
						finaltime = Integer.toString(hrs) + ":" + "00" + " "
								+ t1[1];
					} else {
						finaltime = Integer.toString(hrs) + ":"
								+ (min < 10 ? "0" : "") + Integer.toString(min) + " " + t1[1];
					}
				} else {
					finaltime = t2[0] + ":" + (min < 10 ? "0" : "") + Integer.toString(min) + " "
							+ t1[1];
				}
			}

			System.out.println("END TIME " + finaltime);
			return finaltime;
		}
	}

	/**
	 * Fetches the provider's working days and writes their three-letter forms into the Workdays
	 * view. The background part only counts the LookUp elements; onPostExecute builds the text on
	 * the main thread.
	 */
	class ProgressTaskForWorkdays extends AsyncTask<Void, Void, Void> {
		NodeList nl3;
		Element e;
		XMLParser parser = new XMLParser();
		int wdayslen;
		String workdyas;

		String CompanyId, ProviderId;

		public ProgressTaskForWorkdays(String c_id, String p_id) {
			CompanyId = c_id;
			ProviderId = p_id;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog3.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			System.out.println("WORKING DAYS CID " + CompanyId + " PID"
					+ ProviderId);

			String myxml = "<GetProviderScheduleRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
					+ CompanyId
					+ "</CompanyId><GetAction>ProviderWeeks</GetAction><ProviderId>"
					+ ProviderId
					+ "</ProviderId></GetProviderScheduleRequest>";
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(
					"https://www.booking-service.example/Services/ProviderScheduleService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			// the query string carries the API key, so only the path is logged
			Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
			StringEntity se = null;
			try {
				se = new StringEntity(myxml, HTTP.UTF_8);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			se.setContentType("text/xml");
			httpPost.setHeader(HTTP.CONTENT_TYPE,
					"application/xml;charset=UTF-8");
			httpPost.setEntity(se);
			try {
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				HttpEntity httpEntity = response.getEntity();
				String xml = EntityUtils.toString(httpEntity);
				Document doc3 = parser.getDomElement(xml);
				nl3 = doc3.getElementsByTagName("LookUp");
				System.out.println("No of working days= " + nl3.getLength());
				// wdayslen stays 0 if the call fails, which sends onPostExecute to the
				// provider-list fallback.
				wdayslen = nl3.getLength();
			} catch (ClientProtocolException e11) {
				e11.printStackTrace();
			} catch (IOException e11) {
				e11.printStackTrace();
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog3.dismiss();
			// c records whether the schedule reply listed days; with none, the company's provider
			// list supplies lookup codes instead.
			boolean c = false;
			if (wdayslen != 0) {
				c = true;
			} else {
				c = false;
				System.out.println("WDAYSLENGTH " + wdayslen);
				// no schedule days returned: fall back to the provider list
				{
					// This fallback request runs on the main thread inside onPostExecute.
					String myxml = "<GetProviderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
							+ CompanyId + "</CompanyId></GetProviderRequest>";
					HttpClient httpClient1 = new DefaultHttpClient();
					HttpPost httpPost1 = new HttpPost(
							"https://www.booking-service.example/Services/Providerservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
					Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
					StringEntity se1 = null;
					try {
						se1 = new StringEntity(myxml, HTTP.UTF_8);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					se1.setContentType("text/xml");
					httpPost1.setHeader(HTTP.CONTENT_TYPE,
							"application/xml;charset=UTF-8");
					httpPost1.setEntity(se1);
					try {
						HttpResponse response1 = httpClient1
								.execute(httpPost1);
						Log.i("WCFS", response1.getStatusLine().toString());
						String xml1 = EntityUtils.toString(response1
								.getEntity());
						Document doc31 = parser.getDomElement(xml1);

						NodeList nl31 = doc31.getElementsByTagName("lookup");
						System.out.println("KEYLOOKUP1 " + nl31.getLength());

						int len = nl31.getLength();

						for (int i = 0; i < nl31.getLength(); i++) {
							HashMap<String, String> workdays = new HashMap<String, String>();
							Element e1 = (Element) nl31.item(i);
							workdays.put("Code", parser.getValue(e1, "Code"));

							// The map holds a single key, so this inner loop runs once per lookup,
							// and the last item gets no separator: Monday and Wednesday give Mon,
							// Wed.
							for (String key : workdays.keySet()) {
								String value = workdays.get(key);
								String val = value.substring(0, 3);
								System.out.println(val);
								if (i == len - 1) {
									finalString += val;
								} else
									finalString += val + ", ";
							}

						}
						System.out.println("FINAL STRING " + finalString);
						Workdays.setText(finalString);

					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e11) {
						e11.printStackTrace();
					}
				}
			}
			if (c) {
				// Same joining over the LookUp elements from doInBackground, using wdayslen to
				// tell which item is last.
				for (int i = 0; i < nl3.getLength(); i++) {
					HashMap<String, String> workdays = new HashMap<String, String>();
					e = (Element) nl3.item(i);
					workdays.put("Code", parser.getValue(e, "Code"));

					for (String key : workdays.keySet()) {
						String value = workdays.get(key);
						String val = value.substring(0, 3);
						System.out.println(val);
						if (i == wdayslen - 1) {
							finalString += val;
						} else
							finalString += val + ", ";
					}

				}
				System.out.println("FINAL STRING " + finalString);
				Workdays.setText(finalString);
			}

		}

	}
}
