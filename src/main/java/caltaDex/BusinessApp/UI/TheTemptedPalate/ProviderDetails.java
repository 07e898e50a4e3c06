package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import org.apache.http.HttpEntity;
import org.apache.http.protocol.HTTP;

public class ProviderDetails extends Activity {

	/**
	 * Id for the date picker dialog. The ChangeDate click and onCreateDialog both use the literal
	 * 999 rather than this constant, so changing this value alone does not change which dialog
	 * opens.
	 */
	static final int DATE_DIALOG_ID = 999;

	// XML and intent keys
	static final String KEY_APPID = "AppId";
	static final String KEY_APPNAME = "AppName";
	static final String KEY_APPOINTMENT_ID = "AppointmentId";
	static final String KEY_BGCOLOR = "bgColor";
	static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
	static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
	static final String KEY_CANCELACCESS = "CancelAccess";
	/**
	 * KEY_CATEGORY, KEY_SPECALITIES and KEY_WORKDAYS are all "Code". The working-day LookUp
	 * entries, categories and specialities are all read from a child tag with that name, so the
	 * three constants name the same tag.
	 */
	static final String KEY_CATEGORY = "Code";
	static final String KEY_CITY = "City";
	static final String KEY_CODETYPE = "CodeType";
	static final String KEY_COMPANYLOGO = "Logo";
	static final String KEY_COMPANYNAME = "CompanyName";
	static final String KEY_COMPANYTIMELIST = "CompanyTimeList";
	static final String KEY_CPROVIDERLIST = "CompanyProviderList";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_EMAIL = "UserEmail";
	/**
	 * KEY_EMPLOYEEPHONENO, KEY_PHONENO and KEY_USERPHONENO all equal "PhoneNo". That is both the
	 * tag employeePhoneNo and getUserPhoneNo read from their responses and the extra that carries
	 * the provider's own number into and out of this screen.
	 */
	static final String KEY_EMPLOYEEPHONENO = "PhoneNo";
	/**
	 * KEY_EPROVIDERID and KEY_PROVIDERID are both "EmployeeId". onDateSet reads the provider id
	 * through KEY_PROVIDERID, which is the same extra onCreate reads with the literal string.
	 */
	static final String KEY_EPROVIDERID = "EmployeeId";
	static final String KEY_FAXNO = "FaxNo";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_FONTSIZE = "FontSize";
	static final String KEY_FONTSTYLE = "FontStyle";
	static final String KEY_FONTWEIGHT = "FontWeight";
	static final String KEY_FORECOLOR = "ForeColour";
	static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
	static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
	static final String KEY_ID = "Id";
	static final String KEY_IMAGE = "Image";
	/**
	 * Same value as KEY_TIMEINTERVAL. It names the tag holding the slot length, which getEndTime
	 * adds as a number of minutes, so the server value has to be a plain integer string.
	 */
	static final String KEY_INTERVAL = "Interval";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_LOOKUP = "LookUp";
	/**
	 * Lower-case variant of KEY_LOOKUP. DOM tag searches are case-sensitive, so the company
	 * fallback in ProgressTaskForWorkdays searches for "lookup", while the provider schedule
	 * responses are searched for "LookUp".
	 */
	static final String KEY_LOOKUP1 = "lookup";
	static final String KEY_NAME = "Name";
	static final String KEY_PENDTIME = "ProviderEndTime";
	static final String KEY_PHONENO = "PhoneNo";
	static final String KEY_PROVIDER = "Provider";
	static final String KEY_PROVIDERID = "EmployeeId";
	static final String KEY_PSTARTTIME = "ProviderStartTime";
	static final String KEY_RATING = "RecommendRating";
	static final String KEY_RESCHEDULEACCESS = "RescheduleAccess";
	static final String KEY_ROLENAME = "RoleName";
	static final String KEY_SPECALITIES = "Code";
	static final String KEY_STATE = "State";
	static final String KEY_TABCOLOR = "TabColor";
	static final String KEY_TIMEINTERVAL = "Interval";
	/**
	 * Map key under which each slot's start text is stored in the time lists. The SimpleAdapter in
	 * onDateSet binds it to R.id.time, and the click handlers read the slot back from that view,
	 * not from the map.
	 */
	static final String KEY_TIMESTART = "TimeStart";
	static final String KEY_TIMINGS = "a:User";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_USERID = "UserId";
	static final String KEY_USERPHONENO = "PhoneNo";
	static final String KEY_VISITREASON = "VisitReason";
	static final String KEY_WORKDAYS = "Code";
	static final String KEY_ZIP = "Zip";

	private Activity activity;

	Button backBtn;
	Button btn;	
	Button ChangeDate;
	/**
	 * Started in onStop when the app leaves the foreground and interrupted in onRestart when it
	 * comes back. 30*60000L is 1800000 ms, or thirty minutes, the same span onStop uses when it
	 * has to build a replacement Waiter.
	 */
	Waiter waiter = new Waiter(30*60000L,this);

	ImageView clogo,providerImage ;
	TextView Warning,Cday,Cdate,Changedate,Cname,
	PhoneNo,Workdays,FaxNo,StateCity,Categories,Specialities,AdminPermissions,
	ProviderTimings, ProviderAddress,ProviderName;
	EditText CurrentDate;
	/**
	 * rolename is forwarded to BookAppointment. employeePhoneNo and userPhoneNo are filled by the
	 * phone lookups inside alertDialogDisplay just before they are tested, so they hold the result
	 * of the most recent confirmation.
	 */
	String bgColor,TabColor,rolename,employeePhoneNo,userPhoneNo;
	String Provider_phoneno,Provider_Faxno;
	/**
	 * TimeInterval belongs to the single-day grid that the date picker fills. TimeInterval1 to
	 * TimeInterval7 pair with TimesGridView1 to TimesGridView7. Each holds the slot length as
	 * text, which the click handlers pass to getEndTime.
	 */
	TextView TimeInterval,TimeInterval1,TimeInterval2,TimeInterval3,TimeInterval4,TimeInterval5,TimeInterval6,TimeInterval7;
	/**
	 * TimesGridView shows the date picked in the dialog. TimesGridView1 to 7 show the working days
	 * found from today onward, numbered by their order among working days rather than by day
	 * offset, so grid 1 is the first working day on or after today.
	 */
	GridView TimesGridView,TimesGridView1,TimesGridView2,TimesGridView3,TimesGridView4,TimesGridView5,TimesGridView6,TimesGridView7 ;

	/**
	 * Assigned only in ProgressTaskForVisitReason.onPostExecute. Every slot click handler reads
	 * its selected item, so that task must have finished before a slot can be booked.
	 */
	Spinner VisitReasons;
	ProListViewCustomAdapter adapter;

	String AppId,AppName;
	// Fonts, colors and visibility settings
	String HeaderFontStyle,FontStyle,ButtonFontStyle,FontSize,HeaderFontSize,ButtonFontSize,FontWeight,HeaderFontWeight,ButtonFontWeight,HeaderTextColor,ForeColor,ButtonTextColor,LogoVisible,TitleVisible;
	Typeface typeface1,typeface2,typeface3;
	String fontpath1,fontpath2,fontpath3;

	/**
	 * dialog1 covers the visit reason load and dialog2 covers the appointment time loads. Both are
	 * built in onCreate before the tasks that show them are started.
	 */
	private ProgressDialog dialog1, dialog2,dialog3;

	/**
	 * Scratch values for both versions of getEndTime, which write them and read them back within a
	 * single call.
	 */
	int hrs,min;
	TextView date1,date2,date3,date4,date5,date6,date7,logo1,header,tv1,tv2,tv3,tv4,tv5,tv6,tv7;
	private int year;
	private int month;
	private int day;

	/**
	 * finaldate holds the last clicked week-grid slot's date, converted back to yyyy-MM-dd by
	 * changeDateToINDDate. newDate2 holds the most recent dd-MM-yyyy label date built in
	 * onPostExecute.
	 */
	String finaldate,newDate2;
	/**
	 * Working-day abbreviations from the WORKDAYS extra, split on ", ". For example "Mon, Wed"
	 * gives {"Mon", "Wed"}. onCreate matches each day's first three letters against these elements
	 * exactly.
	 */
	String[] wdays;
	/**
	 * starttime, endtime and interval are overwritten by onDateSet with the values of the last
	 * UserList entry. The timing tasks declare their own fields with the same names and never
	 * touch these.
	 */
	String starttime = null;
	String endtime = null;
	String interval = null;
	/**
	 * End time text built by getEndTime. Both versions of getEndTime write it and return it.
	 */
	String finaltime = null;
	/**
	 * Incremented in onCreate once per working day in the coming week. A timing task's
	 * onPostExecute runs on the main thread only after onCreate has returned, so by then this
	 * holds the total, and the task whose count1 equals it dismisses dialog2.
	 */
	int counter = 0;
	/**
	 * Accumulator for the Workdays label in ProgressTaskForWorkdays. It starts empty and is only
	 * ever appended to, so a second run would add its text after the first run's text.
	 */
	String finalString = "";
	/**
	 * week is today's weekday name, shown in Cday. week2 is the weekday of the day being examined
	 * in onCreate's seven-day loop, and it is passed to each timing task.
	 */
	String week = null;
	String week2 = null;
	String newDateStr = null;
	String[] apptimes = null;

	/**
	 * Receives the picked date and shows it in Cdate and Cday. It then loads that day's slots
	 * synchronously on the main thread, which the StrictMode policy set in onCreate allows, into
	 * TimesGridView, and hides the seven per-day grids.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener 
	= new DatePickerDialog.OnDateSetListener() {

		// selectedMonth counts from 0, which is why 1 is added below. The year, month and day are
		// stored in the activity fields that onCreateDialog reads.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			// set selected date into textview

			String dtr = new StringBuilder().append(year).append("-")
					.append(month + 1).append("-").append(day).toString();
			System.out.println("DTR "+dtr);
			String newDateStr = null;
			// The date string built above is unpadded: month index 2 and day 7 give "YYYY-3-7".
			// Parsing with yyyy-MM-dd still accepts the single digits, and formatting pads them to
			// "YYYY-03-07", the form the requests and getweekDay expect.
			SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
			Date dateObj;
			try {

				// If parsing fails, newDateStr stays null, and that null is what Cdate receives.
				dateObj = curFormater.parse(dtr);
				System.out.println("dateObj "+dateObj);
				SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
				newDateStr = postFormater.format(dateObj);
				System.out.println("newdateObject "+newDateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			System.out.println();
			Cdate.setText(newDateStr);
			// Cday is derived from the text just written to Cdate, so the date and the weekday
			// name sent in the requests below always agree.
			String changeDate = Cdate.getText().toString();
			String week = (String) getweekDay(changeDate);
			System.out.println("changeweek"+week);
			Cday.setText(week);

			// The ids are read from the launching Intent because onCreate's final locals are not
			// visible inside this field initializer.
			Intent in = getIntent();  
			// Get values from previous intent
			String Provider_Id = in.getStringExtra(KEY_PROVIDERID); 
			String Company_Id = in.getStringExtra(KEY_ID); 	
			in.getStringExtra("WORKDAYS");  	
			System.out.println("Provider_Id "+Provider_Id);
			System.out.println("Company_Id "+Company_Id);


			XMLParser parser = new XMLParser();  

			// The first request asks the provider schedule service for the provider's working-week
			// entries. Only the count of LookUp nodes in the answer is used, and it chooses
			// between the two branches below.
			String myxml="<GetProviderScheduleRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
					"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
					"<CompanyId>"+Company_Id+"</CompanyId>" +
					"<GetAction>ProviderWeeks</GetAction>" +
					"<ProviderId>"+Provider_Id+"</ProviderId>" +
					"</GetProviderScheduleRequest>";



			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("https://www.appointments.example/Services/ProviderScheduleService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			// log without the query string, it holds the API key
			Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
			StringEntity se = null;
			try {
				se = new StringEntity(myxml, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}


			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
			httpPost.setEntity(se);
			// Collects one map per TimeStart node, keyed by KEY_TIMESTART, in document order. If
			// either request fails the list stays empty, and the grid is then given an adapter
			// with no items.
			ArrayList<HashMap<String, String>> timelist = new ArrayList<HashMap<String, String>>();
			try {
				// Blocking call on the main thread. An IOException here skips both branches, and
				// the method falls through to the grid setup with an empty list and the previous
				// interval.
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				String xml = EntityUtils.toString(response.getEntity());

				Document doc3 = parser.getDomElement(xml); // getting DOM element
				// Zero LookUp nodes and a non-zero count lead to the same request body. The two
				// branches differ only in how they color the Warning text.
				NodeList nl3 = doc3.getElementsByTagName(KEY_LOOKUP);
				System.out.println("No of working days= "+nl3.getLength());
				if(nl3.getLength()==0){
					// Asks for the provider's free times on the picked date, sending both the
					// yyyy-MM-dd date and its full weekday name.
					String myxml11="<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
							"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
							"<CompanyId>"+Company_Id+"</CompanyId>" +
							"<Date>"+Cdate.getText()+"</Date>" +
							"<GetAction>ProviderTimesSelectByUser</GetAction>" +
							"<ProviderId>"+Provider_Id+"</ProviderId>" +
							"<Week>"+Cday.getText()+"</Week>" +
							"</GetUserRequest>";
					HttpClient httpClient11 = new DefaultHttpClient();
					HttpPost httpPost11 = new HttpPost("https://www.appointments.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
					Log.i("WCFS", httpPost11.getMethod() + " " + httpPost11.getURI().getPath());
					StringEntity se11 = null;
					try {
						se11 = new StringEntity(myxml11, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}


					se11.setContentType("text/xml");
					httpPost11.setHeader("Content-Type","application/xml;charset=UTF-8");
					httpPost11.setEntity(se11);


					try {
						HttpResponse response11 = httpClient11.execute(httpPost11);
						Log.i("WCFS", response11.getStatusLine().toString());
						String xml11 = EntityUtils.toString(response11.getEntity());


						Element e111 = parser.getDomElement(xml11).getDocumentElement();  
						NodeList nl111 = e111.getElementsByTagName(KEY_COMPANYTIMELIST);
						System.out.println("KEY_COMPANYTIMELIST "+nl111.getLength());
						for (int i = 0; i < nl111.getLength() ; i++) {

							// A CompanyTimeList with children means the day has slots. An empty
							// one marks a day the provider does not work, and the else branch then
							// shows the warning and placeholder timings.
							NodeList idList = nl111.item(i).getChildNodes();
							int listlength = idList.getLength();
							System.out.println("list length "+idList.getLength());
							Cday.getText().toString();

							if(listlength!=0){

								// Runs exactly once, with i1 equal to i, so it reads the same
								// CompanyTimeList node as the outer loop.
								for (int i1 = i; i1 <= i ; i1++) {

									NodeList idList1 = nl111.item(i1).getChildNodes();
									int listlength1 = idList1.getLength();
									System.out.println("list length "+idList1.getLength());
									Warning.setText("Please click on time to make an Appointment");

									// Themes 7 to 11 color the instruction with the
									// server-supplied ForeColor when one was sent. Other themes
									// use black.
									if(theme==7||theme==8||theme==9||theme==10||theme==11)
									{
										if(!ForeColor.equalsIgnoreCase("")){

											Warning.setTextColor(Color.parseColor(ForeColor));
										}

									}
									else
									{

										Warning.setTextColor(Color.parseColor("#000000"));	
									}

									// Each child of the time list holds several nodes, and only
									// those named TimeStart, in any case, become slots. A
									// TimeStart node needs a text child, because the value of its
									// first child is taken as the slot text.
									for (int i11 = 0; i11 < listlength1  ; i11++) {

										Node property = idList1.item(i11);

										String name = property.getNodeName();		
										System.out.println("Name "+name);


										NodeList times = property.getChildNodes();
										System.out.println("time length "+times.getLength());

										for (int l = 0 ; l < times.getLength() ;  l++) {
											Node ptime = times.item(l);
											String name2 = ptime.getNodeName();

											if(name2.equalsIgnoreCase("TimeStart")){

												HashMap<String, String> map = new HashMap<String, String>();

												map.put(KEY_TIMESTART, ptime.getFirstChild().getNodeValue());
												Log.i("KEY_TIMESTART", ptime.getFirstChild().getNodeValue());
												timelist.add(map);
											}
										}

									}

								}

								// UserList entries carry the provider's interval, start time and
								// end time. Each entry overwrites the three activity fields, so
								// the last entry in the document is what gets shown and used.
								NodeList nl112 = e111.getElementsByTagName("UserList");  
								System.out.println("KEY_USERLIST "+nl112.getLength());		

								for (int i4 = 0; i4 < nl112.getLength() ; i4++) 
								{
									NodeList idList2 = nl112.item(i4).getChildNodes();
									int listlength2 = idList2.getLength();
									System.out.println("list length "+idList2.getLength());

									for(int j=0;j<listlength2;j++)
									{

										// The cast requires every child of a UserList entry to be
										// an element, so the response must not carry text nodes
										// between these entries.
										e111 = (Element) idList2.item(j);



										interval = parser.getValue(e111, KEY_INTERVAL).toString();    // Interval  
										System.out.println(interval);
										starttime = parser.getValue(e111,  KEY_PSTARTTIME).toString();  // ProviderStartTime
										System.out.println(starttime);
										endtime = parser.getValue(e111,  KEY_PENDTIME).toString();  // ProviderEndTime
										System.out.println(endtime);



									}
									// Shown as start-end, using the values left by the last entry
									// of the inner loop.
									ProviderTimings.setText(starttime + '-' + endtime);

								}

							} else{
								// Placeholder timings and a red warning shown when the picked
								// day's time list is empty.
								ProviderTimings.setText("hrs - hrs");
								Warning.setText(Cday.getText() + " is not a working day, please select a working day. ");
								Warning.setTextColor(Color.parseColor("#ff0000"));


							}


						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				else{
					XMLParser parser21 = new XMLParser();
					// Same request as the other branch. This branch colors the instruction text
					// black whatever the theme.
					String myxml1="<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
							"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
							"<CompanyId>"+Company_Id+"</CompanyId>" +
							"<Date>"+Cdate.getText()+"</Date>" +
							"<GetAction>ProviderTimesSelectByUser</GetAction>" +
							"<ProviderId>"+Provider_Id+"</ProviderId>" +
							"<Week>"+Cday.getText()+"</Week>" +
							"</GetUserRequest>";
					HttpClient httpClient1 = new DefaultHttpClient();
					HttpPost httpPost1 = new HttpPost("https://www.appointments.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
					Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
					StringEntity se1 = null;
					try {
						se1 = new StringEntity(myxml1, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}


					se1.setContentType("text/xml");
					httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");
					httpPost1.setEntity(se1);

					try {
						HttpResponse response1 = httpClient1.execute(httpPost1);
						Log.i("WCFS", response1.getStatusLine().toString());
						String xml1 = EntityUtils.toString(response1.getEntity());


						Element e11 = parser21.getDomElement(xml1).getDocumentElement();  
						NodeList nl11 = e11.getElementsByTagName(KEY_COMPANYTIMELIST);
						System.out.println("KEY_COMPANYTIMELIST "+nl11.getLength());
						for (int i4 = 0; i4 < nl11.getLength() ; i4++) {

							NodeList idList = nl11.item(i4).getChildNodes();
							int listlength = idList.getLength();
							System.out.println("list length "+idList.getLength());

							if(listlength!=0){

								Warning.setText("Please click on time to make an Appointment");
								Warning.setTextColor(Color.parseColor("#000000"));
								for (int i1 = 0; i1 < listlength  ; i1++) {

									Node property = idList.item(i1);

									String name = property.getNodeName();		
									System.out.println("Name "+name);



									NodeList times = property.getChildNodes();
									System.out.println("time length "+times.getLength());

									times.getLength();

									for (int l = 0 ; l < times.getLength() ;  l++) {
										Node ptime = times.item(l);
										String name2 = ptime.getNodeName();

										if(name2.equalsIgnoreCase("TimeStart")){

											HashMap<String, String> map = new HashMap<String, String>();

											map.put(KEY_TIMESTART, ptime.getFirstChild().getNodeValue());
											Log.i("KEY_TIMESTART", ptime.getFirstChild().getNodeValue());

											timelist.add(map);
										}
									}

								}
								NodeList nl112 = e11.getElementsByTagName("UserList");  
								System.out.println("KEY_USERLIST "+nl112.getLength());		

								for (int i11 = 0; i11 < nl112.getLength() ; i11++) 
								{
									NodeList idList1 = nl112.item(i11).getChildNodes();
									int listlength1 = idList1.getLength();
									System.out.println("list length "+idList1.getLength());

									for(int j1=0;j1<listlength1;j1++)
									{

										e11 = (Element) idList1.item(j1);

										interval = parser.getValue(e11, KEY_INTERVAL).toString();    // Interval 
										System.out.println(interval);
										starttime = parser.getValue(e11,  KEY_PSTARTTIME).toString();  // ProviderStartTime
										System.out.println(starttime);
										endtime = parser.getValue(e11,  KEY_PENDTIME).toString();  // ProviderEndTime
										System.out.println(endtime);



									}

									ProviderTimings.setText(starttime + '-' + endtime);

								}

							} else{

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

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Show only the single-day time grid
			TimesGridView.setVisibility(View.VISIBLE);
			TimesGridView1.setVisibility(View.GONE);
			TimesGridView2.setVisibility(View.GONE);
			TimesGridView3.setVisibility(View.GONE);
			TimesGridView4.setVisibility(View.GONE);
			TimesGridView5.setVisibility(View.GONE);
			TimesGridView6.setVisibility(View.GONE);
			TimesGridView7.setVisibility(View.GONE);
			// The seven day labels and their fully-booked notices belong to the week view, so they
			// are hidden together with its grids.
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

			// interval is the activity field set from the last UserList entry. If this request
			// found no entry it keeps its earlier value. TimesGridView's click handler reads it
			// back from this view as the slot length.
			TimeInterval.setText(interval);

			// Binds each map's TimeStart value into R.id.time of the gettime_list layout. The
			// click handler set up in onCreate reads the slot text back from that view.
			SimpleAdapter adapter = new SimpleAdapter(ProviderDetails.this, timelist,
					R.layout.gettime_list, new String[] { KEY_TIMESTART }, new int[] { R.id.time });

			TimesGridView.setAdapter(adapter);
		}
	};

	//Color themes
	int theme;          
	static final int DATE_DIALOG_ID_RETURN=1;

	int length;
	HttpClient httpClient11;

	/**
	 * Sets up the whole screen in one pass: it reads the extras, styles and fills the views,
	 * starts the visit reason task, checks company permissions, and then walks the next seven days
	 * starting the per-day time loads. Any exception thrown during that pass is caught at the end
	 * and only printed, so the steps after it are skipped.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.provider_details);

		// Scale animation played on the logo each time it is tapped, before the tap navigates
		// away.
		final Animation logoAnimation = AnimationUtils.loadAnimation(this,
				R.drawable.scalablelogo);
		// permitAll lifts the main-thread network check. The synchronous requests in this method,
		// in the date picker listener, in getAdminIdList, in the phone lookups and in
		// ProgressTaskForWorkdays.onPostExecute all run on the main thread and rely on it.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		Intent in = getIntent();
		// UserId and EMPLOYEEUSERID decide the role. Only UserId set means a signed-in user, only
		// the employee id set means an employee, and neither set means a guest. The logo click and
		// alertDialogDisplay branch on exactly these combinations.
		final String UserId = in.getStringExtra("UserId");
		final String Provider_Id = in.getStringExtra("EmployeeId");
		in.getStringExtra("EmployeeId");
		final String Company_Id = in.getStringExtra("Id");
		final String Provider_Name = in.getStringExtra("Name");
		in.getStringExtra("CodeType");
		final String Provider_Category = in.getStringExtra("Code");
		final String Provider_State = in.getStringExtra("State");
		final String Provider_City = in.getStringExtra("City");
		final String Address_Line1 = in.getStringExtra("Line1");
		final String Address_Line2 = in.getStringExtra("Line2");
		final String Provider_ZipCode = in.getStringExtra("Zip");
		// Comma-separated weekday abbreviations. Later they are split on ", " into wdays and shown
		// as they are in Workdays.
		final String Provider_WorkDays = in.getStringExtra("WORKDAYS");
		final String Provider_Speciality = in.getStringExtra("SPECALITIES");
		final String FirstName = in.getStringExtra("FirstName");
		final String LastName = in.getStringExtra("LastName");
		final String Image_code = in.getStringExtra("Image");
		final String useraddid = in.getStringExtra("AddressId");
		in.getStringExtra("AppointmentId");
		in.getStringExtra("APPOINTMENT_DATE");
		rolename = in.getStringExtra("RoleName");
		final String emp_userid = in.getStringExtra("EMPLOYEEUSERID");
		final String emp_emailid = in.getStringExtra("EMPLOYEEMAILID");
		final String emp_name = in.getStringExtra("EMPLOYEENAME");
		final String emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		final String description = in.getStringExtra("Description");
		AppId = in.getStringExtra("AppId");
		Provider_phoneno = in.getStringExtra("PhoneNo");
		Provider_Faxno = in.getStringExtra("FaxNo");
		final String CompanyName = in.getStringExtra("CompanyName");
		final String CompanyId = in.getStringExtra("KEY_COMPANYID");
		final String logo = in.getStringExtra("Logo");
		bgColor = in.getStringExtra("bgColor");
		ForeColor = in.getStringExtra("ForeColour");
		HeaderTextColor = in.getStringExtra("HeaderTextColor");
		AppName = in.getStringExtra("AppName");
		ButtonTextColor = in.getStringExtra("ButtonTextColor");
		TabColor = in.getStringExtra("TabColor");
		FontSize = in.getStringExtra("FontSize");
		FontStyle = in.getStringExtra("FontStyle");
		FontWeight = in.getStringExtra("FontWeight");
		ButtonFontSize = in.getStringExtra("ButtonFontSize");
		ButtonFontStyle = in.getStringExtra("ButtonFontStyle");
		ButtonFontWeight = in.getStringExtra("ButtonFontWeight");
		HeaderFontSize = in.getStringExtra("HeaderFontSize");
		HeaderFontStyle = in.getStringExtra("HeaderFontStyle");
		HeaderFontWeight = in.getStringExtra("HeaderFontWeight");
		// Theme number used throughout this class. Themes 7 to 11 apply the server colors and
		// fonts taken from the extras. Themes 1 to 5 pick background drawables on old SDKs, and
		// themes 1 and 5 also tint the provider's name and phone.
		theme = Utils.onActivityCreateSetTheme(this);
		// Bundle.getString with a default returns "" when the key is absent, so these two values
		// are not null for the equalsIgnoreCase tests below.
		LogoVisible = in.getExtras().getString("LogoVisible", "");
		TitleVisible = in.getExtras().getString("TitleVisible", "");
		final String emailid = in.getStringExtra("UserEmail");
		final View bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		header = (TextView) findViewById(R.id.Header);
		View root = bgColrview.getRootView();
		// For themes 7 to 11 an empty bgColor falls back to white. HeaderTextColor is tested with
		// equalsIgnoreCase, so that extra must be present for these themes.
		if (theme == 7 || theme == 8 || theme == 9 || theme == 10
				|| theme == 11) {
			if (!bgColor.equalsIgnoreCase("")) {
				root.setBackgroundColor(Color.parseColor(bgColor));
			} else {
				root.setBackgroundColor(Color.WHITE);
			}
			if (!HeaderTextColor.equalsIgnoreCase("")) {
				header.setTextColor(Color.parseColor(HeaderTextColor));
			}
		}
		// On SDK 13 and below, themes 1 to 5 replace the root background with a drawable, applied
		// after any color set above.
		final int sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion <= 13) {
			if (theme == 1) {
				 root.setBackgroundResource(R.drawable.iconview_theme);
			} else if (theme == 2) {
				 root.setBackgroundResource(R.drawable.white);
			} else if (theme == 3) {
				root.setBackgroundResource(R.drawable.white);
			} else if (theme == 4) {
			      root.setBackgroundResource(R.drawable.theme3);
			} else if (theme == 5) {
				root.setBackgroundResource(R.drawable.themetile);
			}
		}

		System.out.println("Pro Details USER ID:+" + UserId);
		try {

			// This local hides the backBtn field. The button styling, listener and typeface below
			// all use this local.
			Button backBtn = (Button) findViewById(R.id.pbackbtn);

			// The back button is recolored only when the theme uses server colors and a TabColor
			// was sent. Its text color additionally needs a non-empty ButtonTextColor.
			if ((theme == 7 || theme == 8 || theme == 9 || theme == 10 || theme == 11)
					&& !TabColor.equalsIgnoreCase("")) {
				backBtn.setBackgroundColor(Color.parseColor(TabColor));
				if (ButtonTextColor != null && !ButtonTextColor.equalsIgnoreCase("")) {
					backBtn.setTextColor(Color.parseColor(ButtonTextColor));
				}
			}
			backBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}

			});

			// For themes 7 to 11 the flags select one of four layouts: logo and title, logo only
			// with the header hidden, title only with the logo hidden, or both hidden. Any other
			// pair of values changes nothing. Other themes take the final else branch.
			clogo = (ImageView) findViewById(R.id.plogo);

			if (theme == 7 || theme == 8 || theme == 9 || theme == 10
					|| theme == 11) {

				if (LogoVisible.equalsIgnoreCase("true")
						&& TitleVisible.equalsIgnoreCase("true")) {
					// The logo arrives as Base64 text. When the bytes do not decode to an image,
					// decodeByteArray returns null and the layout's own logo stays in place.
					byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
					Bitmap bmp = BitmapFactory.decodeByteArray(decodedString,
							0, decodedString.length);
					if (bmp != null)
						clogo.setImageBitmap(bmp);
					// Tapping the logo goes home according to the role. An employee or a user
					// returns to UserMenu with their extras, and a guest goes to the home screen
					// chosen by the saved Homesettings. When both ids are set no branch matches
					// and only the animation runs.
					clogo.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							clogo.startAnimation(logoAnimation);

							if (UserId == null && emp_userid != null) {

								final Intent in = new Intent(
										getApplicationContext(), UserMenu.class);

								in.putExtra("EMPLOYEEUSERID", emp_userid);
								in.putExtra("EMPLOYEEMAILID", emp_emailid);
								in.putExtra("EMPLOYEENAME", emp_name);
								in.putExtra("EMPLOYEEADDRID", emp_addr_id);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId", AppId);
								in.putExtra("Logo", logo);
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
								in.putExtra("ButtonFontWeight",
										ButtonFontWeight);
								in.putExtra("HeaderFontSize", HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",
										HeaderFontWeight);

								startActivity(in);
							} else if (UserId != null && emp_userid == null) {
								final Intent in = new Intent(
										getApplicationContext(), UserMenu.class);
								in.putExtra("UserId", UserId);
								in.putExtra("FirstName", FirstName);
								in.putExtra("LastName", LastName);
								in.putExtra("AppId", AppId);
								in.putExtra("AddressId", useraddid);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("Logo", logo);
								in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
								in.putExtra("UserEmail", emailid);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
								in.putExtra("FontSize", FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight", FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight",
										ButtonFontWeight);
								in.putExtra("HeaderFontSize", HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",
										HeaderFontWeight);
								startActivity(in);
							} else if (UserId == null && emp_userid == null) {
								// Homesettings stores the app's home layout. With IconsEnable
								// "true", the ThemeStyle name selects the home activity and an
								// unknown name starts nothing. Any other IconsEnable value goes to
								// BusinessHomeList.
								final SharedPreferences Homesettings = getSharedPreferences(
										"Homesettings", MODE_PRIVATE);

								final String IconsEnable = Homesettings
										.getString("IconsEnable", "");
								final String ThemeStyle = Homesettings
										.getString("ThemeStyle", "");

								if (IconsEnable.equalsIgnoreCase("true")) {

									// Some names are compared ignoring case and others with
									// equals, so a stored ThemeStyle must match the exact case for
									// the equals checks to succeed.
									if (ThemeStyle.equalsIgnoreCase("IconView")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeIconColorBg.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equals("TileviewwithLogoandbigbutton")) {
										final Intent in = new Intent(
												getApplicationContext(),
												TileviewwithLogoandbigbutton.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
										final Intent in = new Intent(
												getApplicationContext(),
												TileviewwithLogoandbigbuttonforBurgerEm.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("ListViewWithoutIcon")
											|| ThemeStyle
													.equals("ListViewWithoutLogo")) {
										final Intent in = new Intent(
												getApplicationContext(),
												ListViewWithoutIcon.class);
										startActivity(in);

									} else if (ThemeStyle
											.equals("TileViewwithLogo")) {
										final Intent in = new Intent(
												getApplicationContext(),
												TileViewwithLogo.class);
										startActivity(in);

									}

									else if (ThemeStyle
											.equalsIgnoreCase("ListView")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeListColorBg.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equalsIgnoreCase("TileView")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeTileColorBg.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equalsIgnoreCase("Scroll X")
											|| ThemeStyle
													.equalsIgnoreCase("Scroll XLower")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeHorizontalLower.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equalsIgnoreCase("Manorama")) {
										final Intent in = new Intent(
												getApplicationContext(),
												SingleLocation.class);
										startActivity(in);
									}
								}

								else {
									final Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeList.class);
									startActivity(in);
								}
							}
						}
					});
				} else if (LogoVisible.equals("true")) {
					header.setVisibility(View.GONE);
					byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
					Bitmap bmp = BitmapFactory.decodeByteArray(decodedString,
							0, decodedString.length);
					if (bmp != null)
						clogo.setImageBitmap(bmp);
					clogo.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							clogo.startAnimation(logoAnimation);

							if (UserId == null && emp_userid != null) {

								final Intent in = new Intent(
										getApplicationContext(), UserMenu.class);

								in.putExtra("EMPLOYEEUSERID", emp_userid);
								in.putExtra("EMPLOYEEMAILID", emp_emailid);
								in.putExtra("EMPLOYEENAME", emp_name);
								in.putExtra("EMPLOYEEADDRID", emp_addr_id);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("AppId", AppId);
								in.putExtra("Logo", logo);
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
								in.putExtra("ButtonFontWeight",
										ButtonFontWeight);
								in.putExtra("HeaderFontSize", HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",
										HeaderFontWeight);

								startActivity(in);
							} else if (UserId != null && emp_userid == null) {
								final Intent in = new Intent(
										getApplicationContext(), UserMenu.class);
								in.putExtra("UserId", UserId);
								in.putExtra("FirstName", FirstName);
								in.putExtra("LastName", LastName);
								in.putExtra("AppId", AppId);
								in.putExtra("AddressId", useraddid);
								in.putExtra("CompanyName", CompanyName);
								in.putExtra("KEY_COMPANYID", CompanyId);
								in.putExtra("Logo", logo);
								in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
								in.putExtra("UserEmail", emailid);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
								in.putExtra("FontSize", FontSize);
								in.putExtra("FontStyle", FontStyle);
								in.putExtra("FontWeight", FontWeight);
								in.putExtra("ButtonFontSize", ButtonFontSize);
								in.putExtra("ButtonFontStyle", ButtonFontStyle);
								in.putExtra("ButtonFontWeight",
										ButtonFontWeight);
								in.putExtra("HeaderFontSize", HeaderFontSize);
								in.putExtra("HeaderFontStyle", HeaderFontStyle);
								in.putExtra("HeaderFontWeight",
										HeaderFontWeight);
								startActivity(in);
							} else if (UserId == null && emp_userid == null) {
								final SharedPreferences Homesettings = getSharedPreferences(
										"Homesettings", MODE_PRIVATE);

								final String IconsEnable = Homesettings
										.getString("IconsEnable", "");
								final String ThemeStyle = Homesettings
										.getString("ThemeStyle", "");

								if (IconsEnable.equalsIgnoreCase("true")) {

									if (ThemeStyle.equalsIgnoreCase("IconView")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeIconColorBg.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equals("TileviewwithLogoandbigbutton")) {
										final Intent in = new Intent(
												getApplicationContext(),
												TileviewwithLogoandbigbutton.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
										final Intent in = new Intent(
												getApplicationContext(),
												TileviewwithLogoandbigbuttonforBurgerEm.class);
										startActivity(in);
									} else if (ThemeStyle
											.equals("ListViewWithoutIcon")
											|| ThemeStyle
													.equals("ListViewWithoutLogo")) {
										final Intent in = new Intent(
												getApplicationContext(),
												ListViewWithoutIcon.class);
										startActivity(in);

									} else if (ThemeStyle
											.equals("TileViewwithLogo")) {
										final Intent in = new Intent(
												getApplicationContext(),
												TileViewwithLogo.class);
										startActivity(in);

									}

									else if (ThemeStyle
											.equalsIgnoreCase("ListView")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeListColorBg.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equalsIgnoreCase("TileView")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeTileColorBg.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equalsIgnoreCase("Scroll X")
											|| ThemeStyle
													.equalsIgnoreCase("Scroll XLower")) {
										final Intent in = new Intent(
												getApplicationContext(),
												BusinessHomeHorizontalLower.class);
										startActivity(in);
									}

									else if (ThemeStyle
											.equalsIgnoreCase("Manorama")) {
										final Intent in = new Intent(
												getApplicationContext(),
												SingleLocation.class);
										startActivity(in);
									}
								}

								else {
									final Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeList.class);
									startActivity(in);
								}
							}
						}
					});
				} else if (TitleVisible.equalsIgnoreCase("true")) {
					clogo.setVisibility(View.GONE);
				}

				else if (LogoVisible.equalsIgnoreCase("false")
						&& TitleVisible.equalsIgnoreCase("false")) {
					clogo.setVisibility(View.GONE);
					header.setVisibility(View.GONE);
				}

			}

			else {
				// Themes outside 7 to 11 decode the logo and attach the same navigation listener
				// whatever LogoVisible and TitleVisible say.
				byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
				Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0,
						decodedString.length);
				if (bmp != null)
					clogo.setImageBitmap(bmp);
				clogo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						clogo.startAnimation(logoAnimation);

						if (UserId == null && emp_userid != null) {

							final Intent in = new Intent(
									getApplicationContext(), UserMenu.class);

							in.putExtra("EMPLOYEEUSERID", emp_userid);
							in.putExtra("EMPLOYEEMAILID", emp_emailid);
							in.putExtra("EMPLOYEENAME", emp_name);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							in.putExtra("CompanyName", CompanyName);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("AppId", AppId);
							in.putExtra("Logo", logo);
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
							final Intent in = new Intent(
									getApplicationContext(), UserMenu.class);
							in.putExtra("UserId", UserId);
							in.putExtra("FirstName", FirstName);
							in.putExtra("LastName", LastName);
							in.putExtra("AppId", AppId);
							in.putExtra("AddressId", useraddid);
							in.putExtra("CompanyName", CompanyName);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("Logo", logo);
							in.putExtra("bgColor", bgColor);
							in.putExtra("ForeColour", ForeColor);
							in.putExtra("UserEmail", emailid);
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
						} else if (UserId == null && emp_userid == null) {
							final SharedPreferences Homesettings = getSharedPreferences(
									"Homesettings", MODE_PRIVATE);

							final String IconsEnable = Homesettings.getString(
									"IconsEnable", "");
							final String ThemeStyle = Homesettings.getString(
									"ThemeStyle", "");

							if (IconsEnable.equalsIgnoreCase("true")) {

								if (ThemeStyle.equalsIgnoreCase("IconView")) {
									final Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeIconColorBg.class);
									startActivity(in);
								}

								else if (ThemeStyle
										.equals("TileviewwithLogoandbigbutton")) {
									final Intent in = new Intent(
											getApplicationContext(),
											TileviewwithLogoandbigbutton.class);
									startActivity(in);
								} else if (ThemeStyle
										.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
									final Intent in = new Intent(
											getApplicationContext(),
											TileviewwithLogoandbigbuttonforBurgerEm.class);
									startActivity(in);
								} else if (ThemeStyle
										.equals("ListViewWithoutIcon")
										|| ThemeStyle
												.equals("ListViewWithoutLogo")) {
									final Intent in = new Intent(
											getApplicationContext(),
											ListViewWithoutIcon.class);
									startActivity(in);

								} else if (ThemeStyle
										.equals("TileViewwithLogo")) {
									final Intent in = new Intent(
											getApplicationContext(),
											TileViewwithLogo.class);
									startActivity(in);

								}

								else if (ThemeStyle.equalsIgnoreCase("ListView")) {
									final Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeListColorBg.class);
									startActivity(in);
								}

								else if (ThemeStyle.equalsIgnoreCase("TileView")) {
									final Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeTileColorBg.class);
									startActivity(in);
								}

								else if (ThemeStyle.equalsIgnoreCase("Scroll X")
										|| ThemeStyle
												.equalsIgnoreCase("Scroll XLower")) {
									final Intent in = new Intent(
											getApplicationContext(),
											BusinessHomeHorizontalLower.class);
									startActivity(in);
								}

								else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
									final Intent in = new Intent(
											getApplicationContext(),
											SingleLocation.class);
									startActivity(in);
								}
							}

							else {
								final Intent in = new Intent(
										getApplicationContext(),
										BusinessHomeList.class);
								startActivity(in);
							}
						}

					}
				});
			}

			providerImage = (ImageView) findViewById(R.id.providerImage2);
			// The provider photo is also Base64. An inSampleSize of 0 is treated like 1, so the
			// image decodes at full size before being scaled to 100 by 100 pixels. Bytes that do
			// not decode fall back to the bundled placeholder picture.
			byte[] imageBytes = Base64.decode(Image_code, Base64.DEFAULT);
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inSampleSize = 0;
			Bitmap providerBitmap = BitmapFactory.decodeByteArray(imageBytes, 0,
					imageBytes.length, bounds);

			if (providerBitmap != null) {
				Bitmap Resized = Bitmap.createScaledBitmap(providerBitmap, 100,
						100, true);
				providerImage.setImageBitmap(Resized);
				providerImage.setAdjustViewBounds(true);
			} else {
				providerImage.setImageResource(R.drawable.provider_pic1);
			}

			// These grids and labels must be looked up before the date picker or any timing task
			// runs, because both assume the fields are set.
			TimesGridView = (GridView) findViewById(R.id.grid_view);
			TimesGridView1 = (GridView) findViewById(R.id.grid_view_1);
			TimesGridView2 = (GridView) findViewById(R.id.grid_view_2);
			TimesGridView3 = (GridView) findViewById(R.id.grid_view_3);
			TimesGridView4 = (GridView) findViewById(R.id.grid_view_4);
			TimesGridView5 = (GridView) findViewById(R.id.grid_view_5);
			TimesGridView6 = (GridView) findViewById(R.id.grid_view_6);
			TimesGridView7 = (GridView) findViewById(R.id.grid_view_7);

			date1 = (TextView) findViewById(R.id.changeDate1);
			date2 = (TextView) findViewById(R.id.changeDate2);
			date3 = (TextView) findViewById(R.id.changeDate3);
			date4 = (TextView) findViewById(R.id.changeDate4);
			date5 = (TextView) findViewById(R.id.changeDate5);
			date6 = (TextView) findViewById(R.id.changeDate6);
			date7 = (TextView) findViewById(R.id.changeDate7);

			tv1 = (TextView) findViewById(R.id.noAppointmentTimes1);
			tv2 = (TextView) findViewById(R.id.noAppointmentTimes2);
			tv3 = (TextView) findViewById(R.id.noAppointmentTimes3);
			tv4 = (TextView) findViewById(R.id.noAppointmentTimes4);
			tv5 = (TextView) findViewById(R.id.noAppointmentTimes5);
			tv6 = (TextView) findViewById(R.id.noAppointmentTimes6);
			tv7 = (TextView) findViewById(R.id.noAppointmentTimes7);

			TimeInterval = (TextView) findViewById(R.id.interval);
			TimeInterval1 = (TextView) findViewById(R.id.interval1);
			TimeInterval2 = (TextView) findViewById(R.id.interval2);
			TimeInterval3 = (TextView) findViewById(R.id.interval3);
			TimeInterval4 = (TextView) findViewById(R.id.interval4);
			TimeInterval5 = (TextView) findViewById(R.id.interval5);
			TimeInterval6 = (TextView) findViewById(R.id.interval6);
			TimeInterval7 = (TextView) findViewById(R.id.interval7);

			Cdate = (TextView) findViewById(R.id.cDate);
			Cday = (TextView) findViewById(R.id.cDay);
			Changedate = (TextView) findViewById(R.id.changeDate1);

			System.out.println("line1 " + Address_Line1);
			System.out.println("line2 " + Address_Line2);
			ProviderName = (TextView) findViewById(R.id.providername);

			ProviderName.setText(Provider_Name);

			ProviderAddress = (TextView) findViewById(R.id.provideraddress);
			Warning = (TextView) findViewById(R.id.warning);
			// An empty first address line hides the address view. Line2 is only logged here and
			// passed on in the booking extras.
			if (Address_Line1.equalsIgnoreCase("")) {
				ProviderAddress.setVisibility(View.GONE);
			} else {

				ProviderAddress.setText(Address_Line1);
			}

			StateCity = (TextView) findViewById(R.id.statecity);
			// Only the city is shown. State and Zip are passed on to the booking screens.
			StateCity.setText(Provider_City);

			PhoneNo = (TextView) findViewById(R.id.provider_phoneno);

			// An empty provider number hides the phone view. A gone view receives no taps, so the
			// call listener below is then never triggered.
			if (Provider_phoneno.equalsIgnoreCase("")) {
				PhoneNo.setVisibility(View.GONE);
			} else {
				PhoneNo.setVisibility(View.VISIBLE);
				PhoneNo.setText(Provider_phoneno);
			}
			PhoneNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					// A '+' is put before a number that starts with a country prefix ("1 ..."), so
					// the stored number must not carry its own '+', or the URI gets "++".
					// ACTION_CALL dials directly and needs the CALL_PHONE permission.
					String dial = PhoneNo.getText().toString().trim();
					callIntent.setData(Uri.parse("tel:" + (dial.startsWith("(") || !dial.contains(" ") ? "" : "+")
							+ dial));
					startActivity(callIntent);
				}

			});

			FaxNo = (TextView) findViewById(R.id.provider_FaxNo);

			// The fax view is hidden only when the extra holds the literal text "FaxNo". Any other
			// value, including an empty one, is shown.
			if (Provider_Faxno.equals("FaxNo")) {
				FaxNo.setVisibility(View.GONE);
			} else {
				FaxNo.setVisibility(View.VISIBLE);
				FaxNo.setText(Provider_Faxno);
			}

			Cname = (TextView) findViewById(R.id.providerCompanyName);
			Cname.setText(CompanyName);

			Workdays = (TextView) findViewById(R.id.providerWorkingDays);
			Workdays.setText(Provider_WorkDays);

			Categories = (TextView) findViewById(R.id.providerCategories);

			Categories.setText(Provider_Category);

			Specialities = (TextView) findViewById(R.id.providerSpecialities);
			ProviderTimings = (TextView) findViewById(R.id.providerTimings);

			Specialities.setText(Provider_Speciality);

			ChangeDate = (Button) findViewById(R.id.bookDate);
			// Themes 1 and 5 tint the provider name and phone with a fixed blue.
			if (theme == 1 || theme == 5) {
				ProviderName.setTextColor(Color.parseColor("#4296EF"));
				PhoneNo.setTextColor(Color.parseColor("#4296EF"));
			}

			if (theme == 7 || theme == 8 || theme == 9 || theme == 10
					|| theme == 11) {

				// For server-colored themes the header color also applies to the name, the phone,
				// and the selected date and weekday.
				if (!HeaderTextColor.equalsIgnoreCase("")) {
					ProviderName.setTextColor(Color.parseColor(HeaderTextColor));
					PhoneNo.setTextColor(Color.parseColor(HeaderTextColor));
					Cdate.setTextColor(Color.parseColor(HeaderTextColor));
					Cday.setTextColor(Color.parseColor(HeaderTextColor));
				}

				TextView TextView1 = (TextView) findViewById(R.id.textViewCompanyName);
				TextView TextView2 = (TextView) findViewById(R.id.textViewCompantTimings);
				TextView TextView3 = (TextView) findViewById(R.id.textViewWorkingDays);
				TextView TextView4 = (TextView) findViewById(R.id.textViewSpecialites);
				TextView TextView5 = (TextView) findViewById(R.id.textViewVisitReason);
				TextView TextView6 = (TextView) findViewById(R.id.textViewCategories);

				// ForeColor colors the section captions and the provider detail values.
				if (!ForeColor.equalsIgnoreCase("")) {

					TextView1.setTextColor(Color.parseColor(ForeColor));
					TextView2.setTextColor(Color.parseColor(ForeColor));
					TextView3.setTextColor(Color.parseColor(ForeColor));
					TextView4.setTextColor(Color.parseColor(ForeColor));
					TextView5.setTextColor(Color.parseColor(ForeColor));
					TextView6.setTextColor(Color.parseColor(ForeColor));
					ProviderAddress.setTextColor(Color.parseColor(ForeColor));
					StateCity.setTextColor(Color.parseColor(ForeColor));
					Cname.setTextColor(Color.parseColor(ForeColor));
					Workdays.setTextColor(Color.parseColor(ForeColor));
					Specialities.setTextColor(Color.parseColor(ForeColor));
					Categories.setTextColor(Color.parseColor(ForeColor));
				}

				if (!HeaderFontStyle.equalsIgnoreCase("")) {

					// Maps the header font name to a bundled asset under fonts/. The match ignores
					// case.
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

					// Only the six listed names set a path. Any other non-empty name leaves
					// fontpath1 at its earlier value, which is null on first use, and a null path
					// keeps the default font. The same rule holds for
					// fontpath2 and fontpath3.
					typeface1 = fontpath1 == null ? null : Typeface.createFromAsset(getAssets(), fontpath1);
					header.setTypeface(typeface1);
				}

				// FontStyle covers the body text, including every date label, fully-booked notice
				// and interval view of the week grids, so those views must already have been
				// looked up above.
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

					typeface2 = fontpath2 == null ? null : Typeface.createFromAsset(getAssets(), fontpath2);
					TextView1.setTypeface(typeface2);
					TextView2.setTypeface(typeface2);
					TextView3.setTypeface(typeface2);
					TextView4.setTypeface(typeface2);
					TextView5.setTypeface(typeface2);
					TextView6.setTypeface(typeface2);
					ProviderName.setTypeface(typeface2);
					ProviderAddress.setTypeface(typeface2);
					StateCity.setTypeface(typeface2);
					Cname.setTypeface(typeface2);
					Workdays.setTypeface(typeface2);
					Specialities.setTypeface(typeface2);
					Categories.setTypeface(typeface2);
					PhoneNo.setTypeface(typeface2);
					Cdate.setTypeface(typeface2);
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

				// ButtonFontStyle applies only to the back button and the date button.
				if (!ButtonFontStyle.equalsIgnoreCase("")) {

					if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
						fontpath3 = "fonts/arial.ttf";
					}

					else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
						fontpath3 = "fonts/courier new.ttf";
					}

					else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
						fontpath3 = "fonts/georgia regular.ttf";
					}

					else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
						fontpath3 = "fonts/times new roman regular.ttf";
					}

					else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
						fontpath3 = "fonts/Trebuchet MS.ttf";
					}

					else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
						fontpath3 = "fonts/verdana regular.ttf";
					}

					typeface3 = fontpath3 == null ? null : Typeface.createFromAsset(getAssets(), fontpath3);
					backBtn.setTypeface(typeface3);
					ChangeDate.setTypeface(typeface3);
				}

			}

			// dialog1 must exist before ProgressTaskForVisitReason starts, because that task's
			// onPreExecute shows it.
			dialog1 = new ProgressDialog(this);
			dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog1.setMessage("Loading...");
			dialog1.setCancelable(true);
			new ProgressTaskForVisitReason().execute();
			// Blocking request on the main thread. The company name already set in Cname is passed
			// as the prefix for the permission notice.
			getAdminIdList(Company_Id, Cname.getText());
			String delemeter = ", ";
			// wdays is needed by the seven-day loop below. A value that uses another separator
			// yields a single element, which matches no day.
			wdays = Provider_WorkDays.split(delemeter);

			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

			String formattedDate = df.format(c.getTime());
			// Today's date is stored in the fields that onCreateDialog reads, so the picker first
			// opens on today.
			this.year = c.get(Calendar.YEAR);
			this.month = c.get(Calendar.MONTH);
			this.day = c.get(Calendar.DAY_OF_MONTH);
			System.out.println("CHECK DATE " + formattedDate);

			/** Setting Current Date **/

			Cdate.setText(formattedDate);
			String strDate = Cdate.getText().toString();
			System.out.println("strDate " + strDate);
			// getweekDay returns an Object, hence the cast. Cday shows the full weekday name.
			week = (String) getweekDay(strDate);
			System.out.println("week" + week);
			Cday.setText(week);
			System.out.println();

			// The date button follows the same coloring rule as the back button.
			if ((theme == 7 || theme == 8 || theme == 9 || theme == 10 || theme == 11)
					&& !TabColor.equalsIgnoreCase("")) {
				ChangeDate.setBackgroundColor(Color.parseColor(TabColor));
				if (ButtonTextColor != null && !ButtonTextColor.equalsIgnoreCase("")) {
					ChangeDate.setTextColor(Color.parseColor(ButtonTextColor));
				}

			}

			// Opens the date picker. 999 is the id that onCreateDialog handles.
			ChangeDate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showDialog(999);
				}
			});

			// This dialog is not cancelable, so it stays up until the timing task whose count1
			// equals counter dismisses it.
			dialog2 = new ProgressDialog(this);
			dialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog2.setMessage("Loading Appointment Timings...");
			dialog2.setCancelable(false);

			// Every iteration parses today's date again from Cdate and adds i days, so the loop
			// covers today and the six days after it.
			String newDateStr = Cdate.getText().toString();
			int count = 0;
			for (int i = 0; i < 7; i++) {

				SimpleDateFormat inputFormat = new SimpleDateFormat(
						"yyyy-MM-dd");

				try {

					Date date2 = inputFormat.parse(newDateStr);
					Calendar newCalendar = Calendar.getInstance();
					newCalendar.setTime(date2);
					newCalendar.add(Calendar.DATE, i);
					Date newDate = newCalendar.getTime();
					String newDate1 = inputFormat.format(newDate);
					System.out.println("CONVERTDATE " + newDate1);
					week2 = (String) getweekDay(newDate1);
					System.out.println("week2 " + week2);
					// Matches the first three letters of the weekday name exactly. For example
					// "Wednesday" becomes "Wed", which must appear as its own element in wdays.
					List<String> wordList = Arrays.asList(wdays);
					if (wordList.contains(week2.substring(0, 3))) {
						// count numbers the working days in order and is passed to the task to
						// choose its grid. counter reaches the same total. With working days Mon,
						// Wed and Fri and today a Tuesday, Wednesday gets 1, Friday gets 2 and
						// Monday gets 3.
						count++;
						counter = counter + 1;

						XMLParser parser = new XMLParser();
						String xml = null;

						String URL2 = "https://api.example/Services/ProviderScheduleservice.svc/json/GetXml?APIKEY=YOUR_API_KEY";

						// Asks whether the provider's timings clash with another company's. The
						// provider id is HTML-encoded before it goes into the XML, and a null id
						// is written as the text "null".
						String req = "<GetProviderScheduleRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>ProviderTimingsCheck</GetAction><ProviderId>"
								+ (Provider_Id == null ? null : TextUtils.htmlEncode(Provider_Id))
								+ "</ProviderId></GetProviderScheduleRequest>";
						HttpClient httpClient = new DefaultHttpClient();
						HttpPost httpPost = new HttpPost(URL2);
						// the query string carries the API key, so only the path is logged
						Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
						StringEntity stringEntity = null;
						try {
							stringEntity = new StringEntity(req, "UTF-8");
						} catch (UnsupportedEncodingException e) {

							e.printStackTrace();
						}
						stringEntity.setContentType("text/xml");
						httpPost.setHeader("Content-Type",
								"application/xml;charset=UTF-8");
						httpPost.setEntity(stringEntity);
						HttpResponse response;
						try {
							response = httpClient.execute(httpPost);
							Log.i("WCFS", response.getStatusLine().toString());

							// Only an exact "HTTP/1.1 200 OK" status line is parsed. Any other
							// status line skips this day without a message.
							if (response.getStatusLine().toString()
									.equals("HTTP/1.1 200 OK")) {

								xml = EntityUtils.toString(response.getEntity());

								Element Entry = parser.getDomElement(xml)
										.getDocumentElement();

								NodeList nl = Entry
										.getElementsByTagName("ProviderTimingsCheck");
								System.out.println(nl.getLength());

								// An empty ProviderTimingsCheck node means no clash, and the time
								// load for this day starts in the background. If the node has any
								// child, the clash message goes into Warning instead.
								for (int j = 0; j < nl.getLength(); j++) {

									NodeList nl1 = nl.item(j).getChildNodes();

									System.out.println(nl1.getLength());
									if (nl1.getLength() == 0) {

										new ProgressTaskForAppointmentTimings(
												Company_Id, Provider_Id,
												newDate1, week2, count)
												.execute();
									}

									else {
										Warning.setText("You Can't able to book appointment because of same timings for different Companies ");
										Warning.setTextColor(Color
												.parseColor("#000000"));
									}
								}

							}
						}

						catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							// Shutting down the connection manager releases this iteration's
							// client. The tasks build their own clients.
							httpClient.getConnectionManager().shutdown();
						}

					}

				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			}
			System.out.println("CHECK1");
			// Handles taps on the single-day grid that the date picker fills. It reads the date
			// from Cdate and the slot length from TimeInterval.
			TimesGridView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> Table,
								View view, int position, long id) {
							System.out.println("CHECK2");

							TextView textview = (TextView) view
									.findViewById(R.id.time);
							String timestart = textview.getText().toString();
							String bookedDate = Cdate.getText().toString();
							String workingdays = Workdays.getText().toString();
							String specialities = Specialities.getText()
									.toString();
							String visitReason = VisitReasons.getSelectedItem()
									.toString();

							String IntervalTime = TimeInterval.getText()
									.toString();

							// The end time is computed before the checks below and is passed to
							// the confirmation dialog for the booking extras.
							String EndTime = getEndTime(timestart, IntervalTime);
							System.out.println("ENDTIME " + EndTime);

							/**** Checking PAST DATE and TIME *******/
							Calendar c = Calendar.getInstance();
							SimpleDateFormat df = new SimpleDateFormat(
									"yyyy-MM-dd");
							String currentdate = df.format(c.getTime())
									.toString();
							System.out.println("bdate " + bookedDate);
							System.out.println("Cdate " + currentdate);
							System.out.println("timeStart " + timestart);
							// Converts the slot to 24-hour "kk:mm" so it can be compared with the
							// current time. For example "2:30 PM" becomes "14:30".
							String fstring = getFinalTime(timestart);

							long tim = System.currentTimeMillis();

							SimpleDateFormat timeFormat = new SimpleDateFormat(
									"kk:mm");
							String curTime = timeFormat.format(tim);
							System.out.println("Time : " + curTime);

							String pattern = "kk:mm";
							String pattern1 = "yyyy-MM-dd";
							try {
								SimpleDateFormat sdf = new SimpleDateFormat(
										pattern);
								// Both times are parsed onto the same base day, so before()
								// compares only clock times. The dates are compared separately
								// just below.
								Date time1 = sdf.parse(fstring);
								Date time2 = sdf.parse(curTime);

								SimpleDateFormat sdf1 = new SimpleDateFormat(
										pattern1);
								Date date1 = sdf1.parse(bookedDate);
								Date date2 = sdf1.parse(currentdate);

								// A past date is refused outright. On today's date only a start
								// time earlier than now is refused. Anything else opens the
								// booking confirmation.
								if (date1.before(date2)) {
									Warning.setTextColor(Color
											.parseColor("#ff0000"));
									Warning.setText("You cannot Make Appointment At past date");
								} else if ((currentdate.equals(bookedDate))
										&& (time1.before(time2))) {
									Warning.setTextColor(Color
											.parseColor("#ff0000"));
									Warning.setText("You cannot Make Appointment At past Time");
								} else {
									alertDialogDisplay(UserId, emp_userid,
											timestart, Company_Id, Provider_Id,
											Provider_Name, CompanyName,
											bookedDate, workingdays,
											visitReason, specialities,
											Provider_City, Provider_State,
											Address_Line1, Address_Line2,
											Provider_ZipCode, emp_name,
											FirstName, LastName, logo,
											description, EndTime, Image_code,
											useraddid, emailid, emp_emailid);
								}

							} catch (android.net.ParseException e) {
								e.printStackTrace();
							} catch (ParseException e) {

								e.printStackTrace();
							}
						}
					});

		}

		catch (Exception ex) {

			// Any exception from the setup above lands here and is only printed, and the views
			// keep whatever state they reached.
			ex.printStackTrace();
		}
	}

    /**
     * When the stop leaves this app with no foreground process, the Waiter is started. If start
     * throws, a new Waiter of 1800000 ms (thirty minutes) is started and replaces the field, so a
     * later interrupt in onRestart reaches the running one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("onStop");
        boolean isForeground = isAppForground();
        System.out.println("foregroun"+isForeground);
        if (!isForeground) {
            try{
            waiter.start();
            }
            catch(Exception e)
            {
                Waiter newWaiter = new Waiter(1800000L, ProviderDetails.this);
                newWaiter.start();
                waiter = newWaiter;

            }
        }

    }
    /**
     * Interrupts the Waiter started in onStop once the app's process is in the foreground again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("onStop");
        boolean isForeground = isAppForground();
        System.out.println("foregroun"+isForeground);
        if (isForeground) {
            waiter.interrupt();
        }

    }

    /**
     * Walks the running processes and returns true only for one that has this app's uid and
     * IMPORTANCE_FOREGROUND. An empty list gives false.
     */
    private  boolean isAppForground() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            if (info.uid == getApplicationInfo().uid && info.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
    /**
     * Adds intervalTime minutes to a start such as "10:45 AM" and returns the end in the same
     * 12-hour form, also leaving it in finaltime. The input must be "h:mm AM" or "h:mm PM" with a
     * single space. Example: "10:45 AM" with "30" gives min 75, so hrs becomes 11 and min 15,
     * giving "11:15 AM".
     */
    protected String getEndTime(String timestart, String intervalTime) {

        String[] t1 = timestart.split("\\s");
        System.out.println(t1[0] + " " + t1[1]);
        String[] t2 = t1[0].split(":");
        System.out.println(t2[0] + "," + t2[1]);
        // AM times other than 12 come here. Reaching hour 12 switches the suffix to PM without
        // subtracting, so "11:45 AM" plus 30 gives "12:15 PM".
        if (t1[1].equals("AM") && !t2[0].equals("12")) {
            min = Integer.parseInt(t2[1])
                    + Integer.parseInt(intervalTime);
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

            } else {
                // No hour carry: the original hour text is kept and minutes under 10 get a leading
                // zero, so "9:00 AM" plus 5 gives "9:05 AM".
                finaltime = t2[0] + ":" + (min < 10 ? "0" : "") + Integer.toString(min)
                        + " " + t1[1];
            }
        } else {
            // PM times and hour-12 AM times come here. Past 12 the hour wraps and the suffix
            // becomes PM: "12:50 PM" plus 15 gives min 65 and hrs 13, so the result is "1:05 PM".
            min = Integer.parseInt(t2[1])
                    + Integer.parseInt(intervalTime);
            if (min >= 60) {
                hrs = Integer.parseInt(t2[0]) + 1;
                min = min - 60;
                if (hrs > 12) {
                    t1[1] = "PM";
                    hrs = hrs - 12;
                }
                if (min == 0) {
                    finaltime = Integer.toString(hrs) + ":" + "00"
                            + " " + t1[1];

                } else {
                    finaltime = Integer.toString(hrs) + ":"
                            + (min < 10 ? "0" : "") + Integer.toString(min) + " " + t1[1];
                }

            } else {
                finaltime = t2[0] + ":" + (min < 10 ? "0" : "") + Integer.toString(min)
                        + " " + t1[1];
            }
        }
        System.out.println("END TIME " + finaltime);
        return finaltime;
    }
    /**
     * Reads the stream line by line and joins the lines with no separator, so line breaks are
     * dropped. An IOException returns whatever was read up to that point.
     */
    private String convertStreamToString(InputStream is) {

        BufferedReader r = new BufferedReader(new InputStreamReader(
                is));
        StringBuilder total = new StringBuilder();
        String line;

        try {
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return total.toString();

    }
    /**
     * Turns "h:mm AM" or "h:mm PM" into 24-hour text for comparison with kk:mm. PM adds 12 except
     * for 12 PM, so "2:30 PM" gives "14:30" and "12:15 PM" stays "12:15". AM keeps its hour, so
     * "9:00 AM" gives "9:00".
     */
    protected String getFinalTime(String timestart) {
        String[] time = timestart.split(":");
        // AM and PM split
        String[] tm = time[1].split("\\s");
        String fstring;
        if (tm[1].toString().equals("PM") && !time[0].equals("12")) {

            int i = Integer.parseInt(time[0].toString()) + 12;
            System.out.println(i);
            fstring = new Integer(i).toString() + ":"
                    + tm[0].toString();
            Log.i("fstring", fstring);
        }

        else {

            fstring = time[0].toString() + ":" + tm[0].toString();
            Log.i("fstring", fstring);
        }
        System.out.println("Fstring " + fstring);
        return fstring;
    }
    /**
     * Reorders a yyyy-MM-dd date into dd-MM-yyyy for the week labels, or returns null if the input
     * does not parse. changeDateToINDDate in the timing task reverses it.
     */
    public  String changeDateToUSDate(String newDate1){
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date date;
        String finalString = null;
        try {
            date = formatter.parse(newDate1);
            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
            finalString = newFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return finalString;
    }
    /**
     * Asks the user to confirm the slot. Yes routes by role and No just closes the dialog. The
     * dialog is not cancelable, so one of the two buttons must be used to dismiss it.
     */
    protected void alertDialogDisplay(final String UserId, final String emp_userid,String timestart, final String Company_Id,
                                      final String Provider_Id, final String Provider_Name, final String CompanyName, final String bookedDate, String workingdays, final String visitReason, final String specialities, final String Provider_City,
                                      final String Provider_State, final String Address_Line1, final String Address_Line2, final String Provider_ZipCode, final String emp_name, final String FirstName, final String LastName, final String logo, final String description,final String EndTime, final String image_code,String useraddid,String emailid2,String emp_emailid) {
        // Booking Appointments
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProviderDetails.this);
        // set title
        alertDialogBuilder.setTitle("Make an Appointment");
        // set dialog message
        alertDialogBuilder.setMessage("Do you want to book the appointment at "+timestart)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {

                        String val = "";
                        // Guest: goes to UserLogin with the slot, provider and style details,
                        // passing the null UserId along. The Table extra is an empty string.
                        if(UserId==null && emp_userid==null)
                        {

                            System.out.println("KEYCOMPANYID "+Company_Id);
                            Intent in = new Intent(getApplicationContext(), UserLogin.class);
                            in.putExtra("UserId", UserId);
                            in.putExtra("EmployeeId", Provider_Id);
                            in.putExtra("Name", Provider_Name);
                            in.putExtra("CompanyName", CompanyName);
                            in.putExtra("KEY_COMPANYID",Company_Id);
                            in.putExtra("Logo", logo);
                            in.putExtra("TimeStart", timestart);
                            in.putExtra("Image", image_code);
                            in.putExtra("BOOKEDDATE", bookedDate);
                            in.putExtra("City", Provider_City);
                            in.putExtra("FirstName", FirstName);
                            in.putExtra("LastName", LastName);
                            in.putExtra("City", Provider_City);
                            in.putExtra("State", Provider_State);
                            in.putExtra("Line1", Address_Line1);
                            in.putExtra("AppId", AppId);
                            in.putExtra("Line2", Address_Line2);
                            in.putExtra("Zip", Provider_ZipCode);
                            in.putExtra("VisitReason", visitReason);
                            in.putExtra("AddressId",useraddid);
                            in.putExtra("Description", description);
                            in.putExtra("KEY_ENDTIME", EndTime);
                            in.putExtra("PhoneNo",Provider_phoneno);
                            in.putExtra("bgColor", bgColor);
                            in.putExtra("ForeColour", ForeColor);
                            in.putExtra("HeaderTextColor", HeaderTextColor);
                            in.putExtra("AppName", AppName);
                            in.putExtra("ButtonTextColor", ButtonTextColor);
                            in.putExtra("TabColor", TabColor);
                            in.putExtra("Table", val);
                            in.putExtra("FontSize",FontSize);
                            in.putExtra("FontStyle",FontStyle);
                            in.putExtra("FontWeight",FontWeight);
                            in.putExtra("ButtonFontSize",ButtonFontSize);
                            in.putExtra("ButtonFontStyle",ButtonFontStyle);
                            in.putExtra("ButtonFontWeight",ButtonFontWeight);
                            in.putExtra("HeaderFontSize",HeaderFontSize);
                            in.putExtra("HeaderFontStyle",HeaderFontStyle);
                            in.putExtra("HeaderFontWeight",HeaderFontWeight);

                            startActivity(in);

                        }else if(UserId!=null && emp_userid==null)
                        {
                            //user
                            userPhoneNo = getUserPhoneNo(UserId);
                            System.out.println("USER PHONE NO "+userPhoneNo);
                            // A signed-in user needs a stored phone number before booking.
                            // getUserPhoneNo runs a blocking request on the main thread, and a
                            // null or empty result shows the profile message in Warning instead of
                            // moving on.
                            if(userPhoneNo != null && !userPhoneNo.equalsIgnoreCase(""))
                            {
                                System.out.println("GO TO BOOK APPOINTMENT");

                                // BookAppointment receives the slot end from getEndTime under
                                // KEY_ENDTIME and the user's number under USERPHONENO.
                                Intent in = new Intent(getApplicationContext(), BookAppointment.class);
                                in.putExtra("UserId", UserId);
                                in.putExtra("KEY_COMPANYID",Company_Id);
                                in.putExtra("EmployeeId", Provider_Id);
                                in.putExtra("Name", Provider_Name);
                                in.putExtra("CompanyName", CompanyName);
                                in.putExtra("TimeStart", timestart);
                                in.putExtra("Image", image_code);
                                in.putExtra("BOOKEDDATE", bookedDate);
                                in.putExtra("City", Provider_City);
                                in.putExtra("FirstName", FirstName);
                                in.putExtra("LastName", LastName);
                                in.putExtra("UserEmail", emailid2);

                                in.putExtra("City", Provider_City);
                                in.putExtra("State", Provider_State);
                                in.putExtra("Line1", Address_Line1);
                                in.putExtra("Line2", Address_Line2);
                                in.putExtra("Zip", Provider_ZipCode);
                                in.putExtra("PhoneNo", Provider_phoneno);

                                in.putExtra("VisitReason", visitReason);
                                in.putExtra("AddressId",useraddid);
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
                                in.putExtra("FontSize",FontSize);
                                in.putExtra("FontStyle",FontStyle);
                                in.putExtra("FontWeight",FontWeight);
                                in.putExtra("ButtonFontSize",ButtonFontSize);
                                in.putExtra("ButtonFontStyle",ButtonFontStyle);
                                in.putExtra("ButtonFontWeight",ButtonFontWeight);
                                in.putExtra("HeaderFontSize",HeaderFontSize);
                                in.putExtra("HeaderFontStyle",HeaderFontStyle);
                                in.putExtra("HeaderFontWeight",HeaderFontWeight);
                                startActivity(in);

                            }
                            else
                            {
                                System.out.println("Please Update your contact number in your profile before booking appointment");
                                Warning.setTextColor(Color.parseColor("#FF0000"));
                                Warning.setText("Please Update your contact number in your profile before booking appointment");
                            }
                        }
                        else if(UserId==null && emp_userid!=null)
                        {
                            //Employee
                            employeePhoneNo = employeePhoneNo(emp_userid);
                            System.out.println("EMPLOYEE PHONE NO "+employeePhoneNo);
                            // The employee path mirrors the user path, using the number from
                            // employeePhoneNo and the employee extras. Both Id and KEY_COMPANYID
                            // carry the company id.
                            if(employeePhoneNo != null && !employeePhoneNo.equalsIgnoreCase(""))
                            {

                                System.out.println("GO TO BOOK APPOINTMENT");

                                Intent in = new Intent(getApplicationContext(), BookAppointment.class);
                                in.putExtra("EMPLOYEEUSERID", emp_userid);
                                in.putExtra("KEY_COMPANYID", Company_Id);
                                in.putExtra("EMPLOYEEMAILID", emp_emailid);
                                in.putExtra("Id", Company_Id);
                                in.putExtra("EmployeeId", Provider_Id);
                                in.putExtra("Name", Provider_Name);
                                in.putExtra("CompanyName", CompanyName);
                                in.putExtra("TimeStart", timestart);
                                in.putExtra("Image", image_code);
                                in.putExtra("BOOKEDDATE", bookedDate);
                                in.putExtra("City", Provider_City);
                                in.putExtra("EMPLOYEENAME", emp_name);
                                in.putExtra("AppId", AppId);
                                in.putExtra("State", Provider_State);
                                in.putExtra("Line1", Address_Line1);
                                in.putExtra("Line2", Address_Line2);
                                in.putExtra("Zip", Provider_ZipCode);
                                in.putExtra("PhoneNo", Provider_phoneno);
                                in.putExtra("VisitReason", visitReason);
                                in.putExtra("Logo", logo);
                                in.putExtra("Description", description);
                                in.putExtra("AddressId",useraddid);
                                in.putExtra("KEY_ENDTIME", EndTime);
                                in.putExtra("RoleName", rolename);
                                in.putExtra("EMPLOYEEPHONENO", employeePhoneNo);
                                in.putExtra("bgColor", bgColor);
                                in.putExtra("ForeColour", ForeColor);
                                in.putExtra("HeaderTextColor", HeaderTextColor);
                                in.putExtra("AppName", AppName);
                                in.putExtra("ButtonTextColor", ButtonTextColor);
                                in.putExtra("TabColor", TabColor);
                                in.putExtra("FontSize",FontSize);
                                in.putExtra("FontStyle",FontStyle);
                                in.putExtra("FontWeight",FontWeight);
                                in.putExtra("ButtonFontSize",ButtonFontSize);
                                in.putExtra("ButtonFontStyle",ButtonFontStyle);
                                in.putExtra("ButtonFontWeight",ButtonFontWeight);
                                in.putExtra("HeaderFontSize",HeaderFontSize);
                                in.putExtra("HeaderFontStyle",HeaderFontStyle);
                                in.putExtra("HeaderFontWeight",HeaderFontWeight);

                                startActivity(in);
                            }
                            else
                            {
                                System.out.println("Please Update your contact number in your profile before booking appointment");
                                Warning.setTextColor(Color.parseColor("#FF0000"));
                                Warning.setText("Please Update your contact number in your profile before booking appointment");
                            }
                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();


    }

    /**
     * Fetches the employee record and returns the PhoneNo of the last child of the last non-empty
     * EmployeenameselectList. It returns null when no list is present or the call fails. It also
     * writes the shared length field.
     */
    protected String employeePhoneNo(String emp_userid) {
        String phoneno = null;
        XMLParser parser = new XMLParser();
        // String.valueOf turns a null id into the text "null" before it is HTML-encoded into the
        // XML body.
        String SOAP = "<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><EmpId>"+TextUtils.htmlEncode(String.valueOf(emp_userid))+"</EmpId><GetAction>GetEmployeeName</GetAction></GetEmployeeRequest>";
        // Creating HTTP client
        HttpClient httpClient = new DefaultHttpClient();
        // Creating HTTP Post
        HttpPost httpPost = new HttpPost("https://services.example/Services/EmployeeService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
        Log.i("WCFS", httpPost.toString());

        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(SOAP,HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        stringEntity.setContentType("text/xml");

        httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");

        httpPost.setEntity(stringEntity);
        try {
            // Making HTTP call
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Log.i("WCFS", httpResponse.getStatusLine().toString());
            String strResponse = EntityUtils.toString(httpResponse.getEntity());

            Element e = parser.getDomElement(strResponse).getDocumentElement();
            NodeList list1 = e.getElementsByTagName("EmployeenameselectList");
            System.out.println(list1.getLength());
            for (int i = 0; i < list1.getLength(); i++) {
                NodeList childList = list1.item(i).getChildNodes();
                System.out.println("list length " + childList.getLength());
                length = childList.getLength();
                if (length != 0) {
                    for (int j = 0; j < childList.getLength(); j++) {
                        Element child = (Element) childList
                                .item(j);


                        phoneno = (parser.getValue(child,
                                "PhoneNo")).toString();

                        System.out.println("phoneno "
                                + parser.getValue(child,
                                "PhoneNo"));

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
     * The same lookup as employeePhoneNo, made against the user service and reading PhoneNo from
     * the UserProfileList entries. The last entry wins, and null means none was found or the call
     * failed.
     */
    protected String getUserPhoneNo(String userId) {
        String phoneno = null;
        XMLParser parser = new XMLParser();
        String SOAP = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>UserDataSelectByUserId</GetAction><UserId>"+TextUtils.htmlEncode(String.valueOf(userId))+"</UserId></GetUserRequest>";
        // Creating HTTP client
        HttpClient httpClient = new DefaultHttpClient();
        // Creating HTTP Post
        HttpPost httpPost = new HttpPost("https://services.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
        Log.i("WCFS", httpPost.toString());

        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(SOAP,HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        stringEntity.setContentType("text/xml");

        httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");

        httpPost.setEntity(stringEntity);
        try {
            // Making HTTP call
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Log.i("WCFS", httpResponse.getStatusLine().toString());
            String strResponse = EntityUtils.toString(httpResponse.getEntity());

            Element e = parser.getDomElement(strResponse).getDocumentElement();

            NodeList list1 = e.getElementsByTagName("UserProfileList");
            System.out.println(list1.getLength());

            for (int i = 0; i < list1.getLength(); i++) {
                NodeList childList = list1.item(i).getChildNodes();
                System.out.println("list length " + childList.getLength());
                length = childList.getLength();
                if (length != 0) {
                    for (int j = 0; j < childList.getLength(); j++) {
                        Element child = (Element) childList
                                .item(j);


                        phoneno = (parser.getValue(child,
                                "PhoneNo")).toString();

                        System.out.println("phoneno "
                                + parser.getValue(child,
                                "PhoneNo"));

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


	// Shows which appointment changes the company does not allow
	private void getAdminIdList(String company_Id, final CharSequence text_City) {

		// The notice is hidden first, so an empty answer, a failed call, or a company that allows
		// both kinds of change leaves no notice. Only the three combinations that contain a
		// "false" show a message.
		AdminPermissions = (TextView) findViewById(R.id.adminPermissions);
		AdminPermissions.setVisibility(View.GONE);

		XMLParser parser = new XMLParser();

		// Requests the company description list, whose entries carry CancelAccess and
		// RescheduleAccess as the strings true or false.
		String myxml1 = "<GetCompanyRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
				+ company_Id
				+ "</CompanyId><GetAction>CompanyDescSelect</GetAction></GetCompanyRequest>";

		HttpClient httpClient1 = new DefaultHttpClient();

		HttpPost httpPost1 = new HttpPost(
				"https://www.booking-service.example/Services/CompanyService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

		Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());

		StringEntity se1 = null;
		try {
			se1 = new StringEntity(myxml1, HTTP.UTF_8);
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

			Document doc11 = parser.getDomElement(xml1);
			Element e11 = doc11.getDocumentElement();
			NodeList nl11 = e11.getElementsByTagName("CompanyDescList");
			System.out.println("CompanyDescList " + nl11.getLength());
			for (int i = 0; i < nl11.getLength(); i++) {
				Node property = nl11.item(i);
				NodeList idList = property.getChildNodes();

				int listlength = idList.getLength();
				System.out.println("list length " + idList.getLength());
				for (int j = 0; j < listlength; j++) {
					e11 = (Element) idList.item(j);

					String cancelAccess = parser.getValue(e11, "CancelAccess")
							.toString();
					System.out.println("KEY_CANCELACCESS" + cancelAccess);

					String recheduleAccess = parser.getValue(e11,
							"RescheduleAccess").toString();
					System.out.println("KEY_RESCHEDULEACCESS " + recheduleAccess);

					// The comparisons are exact and case-sensitive, and later entries overwrite
					// the text set by earlier ones. For example, CancelAccess "false" with
					// RescheduleAccess "true" shows "<company> doesn't allows users to Cancel
					// Appointments".
					if (cancelAccess.equals("false")
							&& recheduleAccess.equals("true")) {
						AdminPermissions.setVisibility(View.VISIBLE);
						AdminPermissions.setText(text_City
								+ " doesn't allows users to Cancel Appointments");
					}

					if (cancelAccess.equals("false")
							&& recheduleAccess.equals("false")) {
						AdminPermissions.setVisibility(View.VISIBLE);
						AdminPermissions.setText(text_City
								+ " doesn't allows users to Reschedule/Cancel Appointments");
					}

					if (cancelAccess.equals("true")
							&& recheduleAccess.equals("false")) {
						AdminPermissions.setVisibility(View.VISIBLE);
						AdminPermissions.setText(text_City
								+ " doesn't allows users to Reschedule Appointments");
					}
				}
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// To check the provider is working or not
	private boolean checkWeekday(String substring, String[] wdays2) {

		// Returns true when any element of wdays2 contains substring. This is a partial match, so
		// "Mon" finds "Monday" as well as "Mon". An empty array gives false.
		System.out.println("String " + substring);
		for (int i = 0; i < wdays2.length; i++) {
			if (wdays2[i].contains(substring)) {
				return true;
			}
		}
		return false;

	}


	/**
	 * Returns the index of the first element that contains Day, or -1 when none does. Like
	 * checkWeekday, this is a partial match.
	 */
	private int get(String[] days, String Day) {
		for (int i = 0; i < days.length; i++) {
			if (days[i].contains(Day)) {
				return i;
			}

		}
		return -1;
	}

	/**
	 * Joins the first three letters of each day with ", " and leaves a trailing separator:
	 * {"Monday", "Tuesday"} gives "Mon, Tue, ". Each element needs at least three characters.
	 */
	private String ConvertStringArrayToString(String[] wdays) {
		// Create an empty string builder
		StringBuilder builder = new StringBuilder();
		// Loop through each string in your array
		for (int i = 0; i < wdays.length; i++) {
			// Append the first three letters of the day
			builder.append(wdays[i].substring(0, 3));
			// Append the seperator to the string builder
			builder.append(", ");
		}

		return builder.toString();

	}

	/**
	 * Splits a yyyy-MM-dd string on "-" and returns the English weekday name. The declared type is
	 * Object, so callers cast to String. Calendar numbers DAY_OF_WEEK from 1 for Sunday to 7 for
	 * Saturday, and the chain below maps those numbers to names.
	 */
	private Object getweekDay(String strDate) {

		String Week;

		String[] datesplit = strDate.split("-");

		int year = Integer.parseInt(datesplit[0]);
		int month = Integer.parseInt(datesplit[1]);
		month -= 1; // January is zero
		int day = Integer.parseInt(datesplit[2]);

		Calendar cal = Calendar.getInstance();
		// Only year, month and day are set. The time of day left over from getInstance does not
		// affect the weekday.
		cal.set(year, month, day);
		System.out.println();
		System.out.println(year + " " + month + " " + day);
		int weekday = cal.get(Calendar.DAY_OF_WEEK);
		System.out.println("weekday " + weekday);
		// the day of the week is an integer between 1 and 7:
		if (weekday == 1)
			Week = "Sunday";
		else if (weekday == 2)
			Week = "Monday";
		else if (weekday == 3)
			Week = "Tuesday";
		else if (weekday == 4)
			Week = "Wednesday";
		else if (weekday == 5)
			Week = "Thursday";
		else if (weekday == 6)
			Week = "Friday";
		else if (weekday == 7)
			Week = "Saturday";
		else
		{
			Week=null;
		}
		System.out.println(Week);
		
		return Week;

	}

	/**
	 * Builds the date picker for id 999 at the stored year, month and day, and returns null for
	 * any other id. Managed dialogs are created once per id, so later showDialog calls reuse this
	 * picker with the date it last held.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		DatePickerDialog _date = null;

		switch (id) {
		case 999:

			_date = new DatePickerDialog(ProviderDetails.this,
					datePickerListener, year, month, day);

			break;
		}
		return _date;
	}
	
	/**
	 * Loads the time slots for one provider and date off the UI thread. Results go into timelist
	 * and into this task's own fields interval, starttime and endtime.
	 */
	class ProgressTaskForAppointmentTimings extends AsyncTask<Void, Void, Void> {

		/**
		 * These fields are read from the activity's Intent when the task is constructed on the
		 * main thread. CompanyId starts from KEY_COMPANYID, but the constructor replaces it.
		 */
		final Intent in = getIntent();

		final String UserId = in.getStringExtra("UserId");

		final String Provider_Id = in.getStringExtra("EmployeeId");
		final String EmployeeProvider_Id = in.getStringExtra("EmployeeId");
		final String Provider_Name = in.getStringExtra("Name");

		String Provider_Spec = in.getStringExtra("CodeType");
		final String Provider_State = in.getStringExtra("State");
		final String Provider_City = in.getStringExtra("City");
		final String Address_Line1 = in.getStringExtra("Line1");
		final String Address_Line2 = in.getStringExtra("Line2");
		final String Provider_ZipCode = in.getStringExtra("Zip");

		final String Provider_WorkDays = in.getStringExtra("WORKDAYS");

		String Provider_Speciality = in.getStringExtra("SPECALITIES");
		final String FirstName = in.getStringExtra("FirstName");
		final String LastName = in.getStringExtra("LastName");
		final String useraddid = in.getStringExtra("AddressId");
		final String CompanyName = in.getStringExtra("CompanyName");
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
		final String Image_code = in.getStringExtra("Image");
		final String rolename = in.getStringExtra("RoleName");

		/**
		 * Each task has its own slot list, so each day's grid gets its own data.
		 */
		ArrayList<HashMap<String, String>> timelist = new ArrayList<HashMap<String, String>>();

		String ProviderId;
		String NewDate1;
		String Week2;
		/**
		 * These fields hide the activity fields with the same names, so this task writes only its
		 * own copies.
		 */
		String interval, starttime, endtime;

		int count1;

		/**
		 * count is the working-day ordinal from onCreate, 1 for the first working day found. It
		 * selects which numbered grid, label and interval view onPostExecute fills.
		 */
		public ProgressTaskForAppointmentTimings(String company_Id,
				String provider_Id, String newDate1, String week2, int count) {
			this.CompanyId = company_Id;
			this.ProviderId = provider_Id;
			this.NewDate1 = newDate1;
			this.Week2 = week2;
			this.count1 = count;
		}

		/**
		 * Every task shows the same dialog2. Calling show on a dialog that is already showing
		 * keeps it up, and only one task dismisses it.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			dialog2.show();
		}

		// Looks up the provider's weeks, then loads the time slots and schedule for the chosen date
		@SuppressWarnings("deprecation")
		@Override
		protected Void doInBackground(Void... params) {
			// Runs the working-week lookup, then the day's time request. Both branches after the
			// LookUp count send the same body, asking for ProviderCompanyTimesSelectByUser with
			// this task's date and weekday.
			XMLParser parser = new XMLParser();

			String myxml = "<GetProviderScheduleRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
					+ CompanyId
					+ "</CompanyId><GetAction>ProviderWeeks</GetAction><ProviderId>"
					+ ProviderId
					+ "</ProviderId></GetProviderScheduleRequest>";

			HttpClient httpClient = new DefaultHttpClient();

			HttpPost httpPost = new HttpPost(
					"https://www.booking-service.example/Services/ProviderScheduleService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

			Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

			StringEntity se = null;
			try {
				se = new StringEntity(myxml, HTTP.UTF_8);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
			httpPost.setEntity(se);
			
			try {
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				String xml = EntityUtils.toString(response.getEntity());

				
				Document doc3 = parser.getDomElement(xml);
				NodeList nl3 = doc3.getElementsByTagName("LookUp");
				System.out.println("No of working days= " + nl3.getLength());

				if (nl3.getLength() == 0) {
					
					System.out.println(CompanyId + " " + NewDate1 + " "
							+ ProviderId + " " + Week2);

					String myxml11 = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
							+ CompanyId
							+ "</CompanyId><Date>"
							+ NewDate1
							+ "</Date><GetAction>ProviderCompanyTimesSelectByUser</GetAction><ProviderId>"
							+ ProviderId + "</ProviderId><Week>" + Week2
							+ "</Week></GetUserRequest>";

					HttpClient httpClient11 = new DefaultHttpClient();

					HttpPost httpPost11 = new HttpPost(
							"https://www.booking-service.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

					Log.i("WCFS", httpPost11.getMethod() + " " + httpPost11.getURI().getPath());

					StringEntity se11 = null;
					try {
						se11 = new StringEntity(myxml11, HTTP.UTF_8);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					se11.setContentType("text/xml");
					httpPost11.setHeader("Content-Type",
							"application/xml;charset=UTF-8");
					httpPost11.setEntity(se11);

					try {
						HttpResponse response11 = httpClient11
								.execute(httpPost11);
						Log.i("WCFS", response11.getStatusLine().toString());
						System.out.println("ERRORFINDER");
						String xml11 = EntityUtils.toString(response11
								.getEntity());

						Document doc11 = parser.getDomElement(xml11);
						Element e11 = doc11.getDocumentElement();
						NodeList nl11 = e11
								.getElementsByTagName("CompanyTimeList");
						System.out.println("KEY_COMPANYTIMELIST "
								+ nl11.getLength());
						// Each non-empty CompanyTimeList contributes its TimeStart values. An
						// empty one leaves timelist empty, and onPostExecute then reports the day
						// as fully booked.
						for (int i = 0; i < nl11.getLength(); i++) {
							Node property = nl11.item(i);
							NodeList idList = property.getChildNodes();
							int listlength = idList.getLength();
							System.out.println("list length "
									+ idList.getLength());
							
							if (listlength != 0) {
								for (int j = 0; j < listlength; j++) {
									Node Property = idList.item(j);
									String name = Property.getNodeName();
									System.out.println("Name " + name);
									NodeList times = Property.getChildNodes();
									System.out.println("time length "
											+ times.getLength());
									times.getLength();
									for (int l = 0; l < times.getLength(); l++) {
										Node Ptime = times.item(l);
										String name2 = Ptime.getNodeName();
										if (name2.equalsIgnoreCase("TimeStart")) {
											HashMap<String, String> map = new HashMap<String, String>();
											map.put("TimeStart", Ptime
													.getFirstChild()
													.getNodeValue());
											Log.i("KEY_TIMESTART", Ptime
													.getFirstChild()
													.getNodeValue());
											timelist.add(map);
										}
									}
								}

								NodeList nl112 = e11
										.getElementsByTagName("UserList");
								System.out.println("KEY_USERLIST "
										+ nl112.getLength());
								for (int i1 = 0; i1 < nl112.getLength(); i1++) {
									Node property1 = nl112.item(i1);
									NodeList idList1 = property1
											.getChildNodes();

									int listlength1 = idList1.getLength();
									System.out.println("list length "
											+ idList1.getLength());
									for (int j = 0; j < listlength1; j++) {
										e11 = (Element) idList1.item(j);

										// interval, starttime and endtime are fields of this task,
										// written from the background thread. Each UserList entry
										// overwrites them, so the last entry wins.
										interval = parser.getValue(e11,
												"Interval").toString();
										System.out.println("time Interval "
												+ interval);
										starttime = parser.getValue(e11,
												"ProviderStartTime").toString();
										System.out.println(starttime);
										endtime = parser.getValue(e11,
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
					Intent in = getIntent();
					in.getStringExtra("WORKDAYS");
					XMLParser parser2 = new XMLParser();

					String myxml1 = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><CompanyId>"
							+ CompanyId
							+ "</CompanyId><Date>"
							+ NewDate1
							+ "</Date><GetAction>ProviderCompanyTimesSelectByUser</GetAction><ProviderId>"
							+ ProviderId
							+ "</ProviderId><Week>"
							+ Week2
							+ "</Week></GetUserRequest>";

					HttpClient httpClient1 = new DefaultHttpClient();

					HttpPost httpPost1 = new HttpPost(
							"https://www.booking-service.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

					Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());

					StringEntity se1 = null;
					try {
						se1 = new StringEntity(myxml1, HTTP.UTF_8);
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

						String xml1 = EntityUtils.toString(response1
								.getEntity());

						Document doc11 = parser2.getDomElement(xml1);
						Element e11 = doc11.getDocumentElement();
						NodeList nl11 = e11
								.getElementsByTagName("CompanyTimeList");
						System.out.println("KEY_COMPANYTIMELIST "
								+ nl11.getLength());
						for (int i = 0; i < nl11.getLength(); i++) {
							Node property = nl11.item(i);
							NodeList idList = property.getChildNodes();
							int listlength = idList.getLength();
							System.out.println("list length "
									+ idList.getLength());
							Cday.getText().toString();
							
							if (listlength != 0) {
								for (int j = 0; j < listlength; j++) {
									Node Property = idList.item(j);
									String name = Property.getNodeName();
									System.out.println("Name " + name);
									NodeList times = Property.getChildNodes();
									System.out.println("time length "
											+ times.getLength());
									times.getLength();
									for (int l = 0; l < times.getLength(); l++) {
										Node Ptime = times.item(l);
										String name2 = Ptime.getNodeName();
										if (name2.equalsIgnoreCase("TimeStart")) {
											HashMap<String, String> map = new HashMap<String, String>();
											map.put("TimeStart", Ptime
													.getFirstChild()
													.getNodeValue());
											Log.i("KEY_TIMESTART", Ptime
													.getFirstChild()
													.getNodeValue());
											timelist.add(map);
										}
									}
								}

								NodeList nl112 = e11
										.getElementsByTagName("UserList");
								System.out.println("KEY_USERLIST "
										+ nl112.getLength());
								for (int i1 = 0; i1 < nl112.getLength(); i1++) {
									Node property1 = nl112.item(i1);
									NodeList idList1 = property1
											.getChildNodes();

									int listlength1 = idList1.getLength();
									System.out.println("list length "
											+ idList1.getLength());
									for (int j = 0; j < listlength1; j++) {
										e11 = (Element) idList1.item(j);

										interval = parser.getValue(e11,
												"Interval").toString();
										System.out.println("time Interval "
												+ interval);
										starttime = parser.getValue(e11,
												"ProviderStartTime").toString();
										System.out.println(starttime);
										endtime = parser.getValue(e11,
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
		 * Runs on the main thread. It sets the instruction text and fills the grid, label and
		 * interval view numbered by count1. Only the task whose count1 equals the final counter
		 * dismisses dialog2.
		 */
		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);

			System.out.println("COUNT "+count1);
			System.out.println("COUNTER "+counter);
			if(count1==counter)
			{
				dialog2.dismiss();
			}
			
			
			Warning.setText("Please click on time to make an Appointment");
			if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
			{
				if(!ForeColor.equalsIgnoreCase(""))
				{
					Warning.setTextColor(Color.parseColor(ForeColor));
				}
			}
			
			else
			{
				Warning.setTextColor(Color.parseColor("#000000"));
			}
			
			
			
			// Tasks 1 and 2 also write ProviderTimings, so the text shown comes from whichever of
			// the two finishes last. The first day's handler checks for a past date or time, while
			// the handlers of grids 2 to 7 go straight to the confirmation.
			if(count1==1)
			{
				ProviderTimings.setText(starttime+"-"+endtime);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!ForeColor.equalsIgnoreCase(""))
					{
						ProviderTimings.setTextColor(Color.parseColor(ForeColor));
					}
				}
				
				
				
				newDate2 = changeDateToUSDate(NewDate1);	
				// The label text is "<weekday> (dd-MM-yyyy)". The click handler recovers the date
				// from the ten characters after the parenthesis, so this format must stay.
				date1.setText(Week2+" ("+newDate2+")");				
				TimeInterval1.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase(""))
					{
						date1.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				
				
				System.out.println("TIMELIST SIZE "+timelist.size());
				// An empty slot list shows the fully-booked notice instead of the grid.
				if(timelist.size()==0)
				{
					tv1.setVisibility(View.VISIBLE);
					tv1.setText("All Appointments have been booked for this day..");
				}
				else
				{
				TimesGridView1.setVisibility(View.VISIBLE);
		    	// ProListViewCustomAdapter receives the theme, color and font so the slots match
		    	// the rest of the screen.
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView1.setAdapter(adapter);
				 
				 if(TimesGridView1.getVisibility()==View.VISIBLE)
				 {
					 TimesGridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {


							@Override
							public void onItemClick(AdapterView<?> Table, View view,
									int position, long id) {
								 
									TextView time = (TextView) view.findViewById(R.id.time);
									String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();
									
									if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
									{
										if(!ForeColor.equalsIgnoreCase(""))
										{
											time.setTextColor(Color.parseColor(ForeColor));
										}
									}
									
									
									String bookedDate = date1.getText().toString();
									String workingdays = Workdays.getText().toString();
									String specialities = Specialities.getText().toString();
									String visitReason = VisitReasons.getSelectedItem().toString();
									String IntervalTime = TimeInterval1.getText().toString();
									// the booked date is the part in parentheses after the weekday
									String datesplit[]=bookedDate.split("\\(");
									System.out.println(datesplit[0]+","+datesplit[1]);
									// dd-MM-yyyy is exactly ten characters. changeDateToINDDate
									// turns it back into yyyy-MM-dd for the comparison and for the
									// booking extras.
									String bdate2=datesplit[1].substring(0, 10);
									finaldate=changeDateToINDDate(bdate2);
									// Inside this task getEndTime resolves to the task's own copy,
									// which computes the same way as the activity's version.
									String EndTime = getEndTime(timestart,IntervalTime);
									System.out.println("ENDTIME "+EndTime);
								    Calendar c = Calendar.getInstance();
								    
								    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
								    String currentdate = df.format(c.getTime()).toString();
									System.out.println("bdate "+finaldate);
									
									System.out.println("Cdate "+currentdate);
									System.out.println("timeStart "+timestart);	
									
									String fstring=getFinalTime(timestart);
							    	
							    	 long tim = System.currentTimeMillis();
							    	 java.text.SimpleDateFormat df1 = new java.text.SimpleDateFormat("kk:mm");
							    	 String curTime = df1.format(tim);
							    	 System.out.println("Time : " + curTime);
							    	 
							    	 String pattern ="kk:mm";
							    	 String pattern1="yyyy-MM-dd";
							    	 
							    	 
										try {
												java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(pattern);
												java.util.Date time1 = sdf.parse(fstring);//timestart
												java.util.Date time2 = sdf.parse(curTime);
												
												
												java.text.SimpleDateFormat sdf1 = new java.text.SimpleDateFormat(pattern1);
												java.util.Date date1 = sdf1.parse(finaldate);//bookingdate
												java.util.Date date2 = sdf1.parse(currentdate);//current date
												
								    	 // A past date is refused. On today's date only a past
								    	 // start time is refused. A future date, or a later time
								    	 // today, opens the confirmation.
								    	 if (date1.before(date2))
								    	 {
								    		 Warning.setTextColor(Color.parseColor("#ff0000"));
								    		 Warning.setText("You cannot Make Appointment At past date");
								    	 }
								    	 else if (currentdate.equals(finaldate))
								    	 {
								    		 if(time1.before(time2)) 
								    		 {
								    			 Warning.setTextColor(Color.parseColor("#ff0000"));
									    		 Warning.setText("You cannot Make Appointment At past Time");
								    		 }
								    		 else
								    		 {
								    			 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
									    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
									    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								    		 }
								    		 
								    	 }
								    	 else
								    	 {
								    		 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
								    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
								    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								    	 }
										}
											catch (android.net.ParseException e)
											{
												e.printStackTrace();
											}
											catch (ParseException e)
											{
												e.printStackTrace();
											}
									 
									
								 
							}

								
						});
				 }


				}
				
			}
			
			if(count1==2)
			{
				ProviderTimings.setText(starttime+"-"+endtime);
				newDate2 = changeDateToUSDate(NewDate1);
				date2.setText(Week2+" ("+newDate2+")");
				TimeInterval2.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase(""))
					{
						date2.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				
				System.out.println("TIMELIST SIZE "+timelist.size());
				if(timelist.size()==0)
				{
					tv2.setVisibility(View.VISIBLE);
					tv2.setText("All Appointments have been booked for this day..");
				}
				else
				{
				TimesGridView2.setVisibility(View.VISIBLE);
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView2.setAdapter(adapter);
				 
				
					 TimesGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> Table, View view,
								int position, long id) {
							 
								String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();
								TextView time = (TextView) view.findViewById(R.id.time);
								if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
								{
									if(!ForeColor.equalsIgnoreCase(""))
									{
										time.setTextColor(Color.parseColor(ForeColor));
									}
								}
								
								String bookedDate = date2.getText().toString();
								String workingdays = Workdays.getText().toString();
								String specialities = Specialities.getText().toString();
								String visitReason = VisitReasons.getSelectedItem().toString();
								// the booked date is the part in parentheses after the weekday
								String datesplit[]=bookedDate.split("\\(");
								System.out.println(datesplit[0]+","+datesplit[1]);
								String bdate2=datesplit[1].substring(0, 10);
								finaldate=changeDateToINDDate(bdate2);
								String IntervalTime = TimeInterval2.getText().toString();
								String EndTime = getEndTime(timestart,IntervalTime);
								System.out.println("ENDTIME "+EndTime);
							    Calendar c = Calendar.getInstance();
							    
							    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
							    String currentdate = df.format(c.getTime()).toString();
								System.out.println("bdate "+finaldate);
								
								System.out.println("Cdate "+currentdate);
								System.out.println("timeStart "+timestart);	
								
								getFinalTime(timestart);
								
								 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
								    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
								    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
						}

							
					});
				

				}
				
			}
			
			// Days 3 to 7 follow the same pattern with their own numbered views and leave
			// ProviderTimings unchanged.
			if(count1==3)
			{
				newDate2 = changeDateToUSDate(NewDate1);
				date3.setText(Week2+" ("+newDate2+")");
				TimeInterval3.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase(""))
					{
						date3.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				if(timelist.size()==0)
				{
					tv3.setVisibility(View.VISIBLE);
					tv3.setText("All Appointments have been booked for this day..");
				}
				else
				{
				TimesGridView3.setVisibility(View.VISIBLE);
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView3.setAdapter(adapter);
				 
				
					 TimesGridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> Table, View view,
								int position, long id) {
							 
								String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();

								String bookedDate = date3.getText().toString();
								String workingdays = Workdays.getText().toString();
								String specialities = Specialities.getText().toString();
								String visitReason = VisitReasons.getSelectedItem().toString();
								String IntervalTime = TimeInterval3.getText().toString();
								// the booked date is the part in parentheses after the weekday
								String datesplit[]=bookedDate.split("\\(");
								System.out.println(datesplit[0]+","+datesplit[1]);
								String bdate2=datesplit[1].substring(0, 10);
								finaldate=changeDateToINDDate(bdate2);
								String EndTime = getEndTime(timestart,IntervalTime);
								System.out.println("ENDTIME "+EndTime);
							    Calendar c = Calendar.getInstance();
							    
							    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
							    String currentdate = df.format(c.getTime()).toString();
								System.out.println("bdate "+finaldate);
								
								System.out.println("Cdate "+currentdate);
								System.out.println("timeStart "+timestart);	
								getFinalTime(timestart);
								
								 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
								    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
								    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
						}

							
					});
				

				}
				
			}
			
			if(count1==4)
			{
				newDate2 = changeDateToUSDate(NewDate1);
				date4.setText(Week2+" ("+newDate2+")");
				TimeInterval4.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase("") && !HeaderTextColor.equalsIgnoreCase(""))
					{
						date4.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				
				if(timelist.size()==0)
				{
					tv4.setVisibility(View.VISIBLE);
					tv4.setText("All Appointments have been booked for this day..");
				}
				else
				{
				TimesGridView4.setVisibility(View.VISIBLE);
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView4.setAdapter(adapter);
				 
					 
					 TimesGridView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> Table, View view,
									int position, long id) {
							 
									String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();

									String bookedDate = date4.getText().toString();
									String workingdays = Workdays.getText().toString();
									String specialities = Specialities.getText().toString();
									String visitReason = VisitReasons.getSelectedItem().toString();
									String IntervalTime = TimeInterval4.getText().toString();
									// the booked date is the part in parentheses after the weekday
									String datesplit[]=bookedDate.split("\\(");
									System.out.println(datesplit[0]+","+datesplit[1]);
									String bdate2=datesplit[1].substring(0, 10);
									finaldate=changeDateToINDDate(bdate2);
									String EndTime = getEndTime(timestart,IntervalTime);
									System.out.println("ENDTIME "+EndTime);
								    Calendar c = Calendar.getInstance();
								    
								    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
								    String currentdate = df.format(c.getTime()).toString();
									System.out.println("bdate "+finaldate);
									
									System.out.println("Cdate "+currentdate);
									System.out.println("timeStart "+timestart);	
									getFinalTime(timestart);
									
									 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
									    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
									    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
							}
								
						});
				

				}
				
			}
			
			if(count1==5)
			{
				newDate2 = changeDateToUSDate(NewDate1);
				date5.setText(Week2+" ("+newDate2+")");
				TimeInterval5.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase(""))
					{
						date5.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				
				if(timelist.size()==0)
				{
					tv5.setVisibility(View.VISIBLE);
					tv5.setText("All Appointments have been booked for this day..");
				}
				else
				{
				TimesGridView5.setVisibility(View.VISIBLE);
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView5.setAdapter(adapter);
				 
				 TimesGridView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> Table, View view,
								int position, long id) {
						 
								String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();

								String bookedDate = date5.getText().toString();
								String workingdays = Workdays.getText().toString();
								String specialities = Specialities.getText().toString();
								String visitReason = VisitReasons.getSelectedItem().toString();
								String IntervalTime = TimeInterval5.getText().toString();
								// the booked date is the part in parentheses after the weekday
								String datesplit[]=bookedDate.split("\\(");
								System.out.println(datesplit[0]+","+datesplit[1]);
								String bdate2=datesplit[1].substring(0, 10);
								finaldate=changeDateToINDDate(bdate2);
								String EndTime = getEndTime(timestart,IntervalTime);
								System.out.println("ENDTIME "+EndTime);
							    Calendar c = Calendar.getInstance();
							    
							    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
							    String currentdate = df.format(c.getTime()).toString();
								System.out.println("bdate "+finaldate);
								
								System.out.println("Cdate "+currentdate);
								System.out.println("timeStart "+timestart);	
								
								getFinalTime(timestart);
								
								 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
								    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
								    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
						}

							
						
						
				 
						
				});
				
				}
				
			}
			
			if(count1==6)
			{
				newDate2 = changeDateToUSDate(NewDate1);
				date6.setText(Week2+" ("+newDate2+")");
				TimeInterval6.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase(""))
					{
						date6.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				
				
				
				if(timelist.size()==0)
				{
					tv6.setVisibility(View.VISIBLE);
					tv6.setText("All Appointments have been booked for this day..");
				}
				else
				{
				TimesGridView6.setVisibility(View.VISIBLE);
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView6.setAdapter(adapter);
				 
					 TimesGridView6.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> Table, View view,
								int position, long id) {
							 
								String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();

								String bookedDate = date6.getText().toString();
								String workingdays = Workdays.getText().toString();
								String specialities = Specialities.getText().toString();
								String visitReason = VisitReasons.getSelectedItem().toString();
								// the booked date is the part in parentheses after the weekday
								String datesplit[]=bookedDate.split("\\(");
								System.out.println(datesplit[0]+","+datesplit[1]);
								String bdate2=datesplit[1].substring(0, 10);
								finaldate=changeDateToINDDate(bdate2);
								String IntervalTime = TimeInterval6.getText().toString();
								String EndTime = getEndTime(timestart,IntervalTime);
								System.out.println("ENDTIME "+EndTime);
							    Calendar c = Calendar.getInstance();
							    
							    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
							    String currentdate = df.format(c.getTime()).toString();
								System.out.println("bdate "+finaldate);
								
								System.out.println("Cdate "+currentdate);
								System.out.println("timeStart "+timestart);	
								
								getFinalTime(timestart);
								
								 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
								    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
								    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								
						}

							
					});
					 

				}
				
			}
			
			if(count1==7)
			{
				newDate2 = changeDateToUSDate(NewDate1);
				date7.setText(Week2+" ("+newDate2+")");
				TimeInterval7.setText(interval);
				
				if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11)
				{
					if(!HeaderTextColor.equalsIgnoreCase(""))
					{
						date7.setTextColor(Color.parseColor(HeaderTextColor));
					}
				}
				
				if(timelist.size()==0)
				{
					tv7.setVisibility(View.VISIBLE);
					tv7.setText("All Appointments have been booked for this day..");
				}
				else
				{
				
				TimesGridView7.setVisibility(View.VISIBLE);
		    	adapter=new ProListViewCustomAdapter(ProviderDetails.this, timelist,theme,ForeColor,FontStyle);
				 TimesGridView7.setAdapter(adapter);
				 
				
					 TimesGridView7.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> Table, View view,
								int position, long id) {
							 
								String timestart = ((TextView) view.findViewById(R.id.time)).getText().toString();

								String bookedDate = date7.getText().toString();
								String workingdays = Workdays.getText().toString();
								String specialities = Specialities.getText().toString();
								String visitReason = VisitReasons.getSelectedItem().toString();
								// the booked date is the part in parentheses after the weekday
								String datesplit[]=bookedDate.split("\\(");
								System.out.println(datesplit[0]+","+datesplit[1]);
								String bdate2=datesplit[1].substring(0, 10);
								finaldate=changeDateToINDDate(bdate2);
								String IntervalTime = TimeInterval7.getText().toString();
								String EndTime = getEndTime(timestart,IntervalTime);
								System.out.println("ENDTIME "+EndTime);
							    Calendar c = Calendar.getInstance();
							    
							    java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
							    String currentdate = df.format(c.getTime()).toString();
								System.out.println("bdate "+finaldate);
								
								System.out.println("Cdate "+currentdate);
								System.out.println("timeStart "+timestart);	
								
								getFinalTime(timestart);
								
								 alertDialogDisplay(UserId, emp_userid, timestart, CompanyId, Provider_Id, Provider_Name, CompanyName, 
								    					finaldate, workingdays, visitReason, specialities, Provider_City, Provider_State, Address_Line1, Address_Line2, Provider_ZipCode,
								    					emp_name, FirstName, LastName, logo, description,EndTime,Image_code,useraddid,emailid,emp_emailid);
								
						}

							
						
						
					});
					
				

				}
				
			}
			
		}


		/**
		 * Inverse of changeDateToUSDate: turns dd-MM-yyyy back into yyyy-MM-dd, or returns null if
		 * the input does not parse.
		 */
		protected String changeDateToINDDate(String bdate2) {
			DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
			String finalString = null;
			try {
				Date date = formatter.parse(bdate2);
				SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");

				finalString = newFormat.format(date);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			return finalString;
		}

		/**
		 * Same arithmetic as the activity's getEndTime, writing the activity's min, hrs and
		 * finaltime fields. The click handlers in this task call this copy.
		 */
		protected String getEndTime(String timestart, String intervalTime) {
			String[] t1 = timestart.split("\\s");
			System.out.println(t1[0] + " " + t1[1]);
			String[] t2 = t1[0].split(":");
			System.out.println(t2[0] + "," + t2[1]);

			if (t1[1].equals("AM") && !t2[0].equals("12")) {

				min = (Integer.parseInt(t2[1])) + (Integer.parseInt(intervalTime));
				if (min >= 60) {
					hrs = (Integer.parseInt(t2[0])) + 1;
					min = min - 60;

					if (hrs >= 12) {
						t1[1] = "PM";
					}
					if(min == 0){
						finaltime = Integer.toString(hrs) + ":" + "00" + " "
								+ t1[1];
					}
					else{
						finaltime = Integer.toString(hrs) + ":" + (min < 10 ? "0" : "") + Integer.toString(min) + " "
								+ t1[1];	
					}
					

				} else {
					finaltime = t2[0] + ":" + (min < 10 ? "0" : "") + Integer.toString(min) + " "
							+ t1[1];
				}

			} else {
				
				min = (Integer.parseInt(t2[1])) + (Integer.parseInt(intervalTime));

				// check if minutes is at least 60 mins, if true then
				// increment hours by 1 and minutes is set to remaining
				// minutes.
				if (min >= 60) {
					hrs = (Integer.parseInt(t2[0])) + 1;
					min = min - 60;
					// if hours is greater than 12, set AM to PM and hours-12
					if (hrs > 12) {
						t1[1] = "PM";
						hrs = hrs - 12;
					}
					
					if(min == 0){
						finaltime = Integer.toString(hrs) + ":"
								+ "00" + " " + t1[1];
					}else{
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
	 * Loads the company's visit reasons in the background and fills the VisitReasons spinner
	 * afterwards, falling back to a single "General Consultation" entry when there are none.
	 */
	class ProgressTaskForVisitReason extends AsyncTask<Void, Void, Void> {
		Intent in = getIntent();
		/**
		 * Company_Id comes from the Id extra, the same value onCreate passes to getAdminIdList.
		 */
		final String UserId = in.getStringExtra("UserId");
		final String Provider_Id = in.getStringExtra("EmployeeId");
		final String EmployeeProvider_Id = in.getStringExtra("EmployeeId");
		final String Company_Id = in.getStringExtra("Id");
		ArrayList<String> reasons = new ArrayList<String>();
		ArrayList<String> dreasons = new ArrayList<String>();
		ArrayAdapter<CharSequence> adapter;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog1.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			XMLParser parser = new XMLParser();

			String myxml1 = "<GetCompanyVisitReasonRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<CompanyId>"
					+ Company_Id
					+ "</CompanyId>"
					+ "<GetAction>GetCompanyVisitReasons</GetAction></GetCompanyVisitReasonRequest>";
			HttpClient httpClient1 = new DefaultHttpClient();
			HttpPost httpPost1 = new HttpPost(
					"https://www.service-host.example/Services/CompanyVisitReasonService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

			Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());

			StringEntity se1 = null;
			try {
				se1 = new StringEntity(myxml1, "UTF-8");
			} catch (UnsupportedEncodingException e11) {
				e11.printStackTrace();
			}

			se1.setContentType("text/xml");
			httpPost1
					.setHeader("Content-Type",
							"application/xml;charset=UTF-8");
			httpPost1.setEntity(se1);

			try {

				HttpResponse response1 = httpClient1.execute(httpPost1);
				Log.i("WCFS", response1.getStatusLine().toString());

				HttpEntity httpEntity1 = response1.getEntity();
				String xml1 = EntityUtils.toString(httpEntity1);

				// creating new instance of document
				Document doc11 = parser.getDomElement(xml1);

				// collecting the visit reasons from every CompanyVisitReasonList node
				Element e11 = doc11.getDocumentElement();
				NodeList nl11 = e11
						.getElementsByTagName("CompanyVisitReasonList");
				System.out.println(nl11.getLength());
				for (int k = 0; k < nl11.getLength(); k++) {

					Node statenode = nl11.item(k);

					NodeList idList = statenode.getChildNodes();

					System.out.println("list length " + idList.getLength());
					// length is an activity field that the phone lookups also write. Here it ends
					// as the child count of the last CompanyVisitReasonList node, and
					// onPostExecute reads it to decide on the fallback.
					length = idList.getLength();
					if (length != 0) {
						for (int j = 0; j < idList.getLength(); j++) {
							Element e111 = (Element) idList.item(j);
							reasons.add(parser.getValue(e111, "VisitReason"));
							System.out.println("Reason "
									+ parser.getValue(e111, "VisitReason"));
						}
					}

				}

				return null;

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

			dialog1.dismiss();

			// The local array named VisitReasons hides the Spinner field, which is why the field
			// is reached through ProviderDetails.this.
			String[] VisitReasons = new String[reasons.size()];
			reasons.toArray(VisitReasons);

			// With no reasons, meaning length is 0, the spinner offers only "General
			// Consultation". Otherwise it shows the server list in document order.
			if (length == 0) {

				ProviderDetails.this.VisitReasons = (Spinner) findViewById(R.id.providerVisitReason);

				final int theColor1 = theme;

				if (theColor1 == 7 || theColor1 == 8 || theColor1 == 9
						|| theColor1 == 10) {

				}

				dreasons.add("General Consultation");
				CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(
						ProviderDetails.this, dreasons, theme, ForeColor,
						FontStyle);
				ProviderDetails.this.VisitReasons.setAdapter(adapter);

			} else {

				ProviderDetails.this.VisitReasons = (Spinner) findViewById(R.id.providerVisitReason);
				CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(
						ProviderDetails.this, reasons, theme, ForeColor,
						FontStyle);
				ProviderDetails.this.VisitReasons.setAdapter(adapter);

			}

		}

	}

	/**
	 * Counts the provider's working-week LookUp nodes in the background. Then, on the main thread,
	 * it writes their three-letter codes into Workdays, or, when there are none, makes a blocking
	 * request for the company's lookup codes instead.
	 */
	class ProgressTaskForWorkdays extends AsyncTask<Void, Void, Void> {
		XMLParser parser = new XMLParser();
		NodeList nl3;
		Element e;
		String CompanyId, ProviderId, workdyas;
		int wdayslen;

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
		protected Void doInBackground(Void... params) {

			System.out.println("WORKING DAYS CID " + CompanyId + " PID"
					+ ProviderId);

			String myxml = "<GetProviderScheduleRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
					+ "<CompanyId>"
					+ CompanyId
					+ "</CompanyId>"
					+ "<GetAction>ProviderWeeks</GetAction>"
					+ "<ProviderId>"
					+ ProviderId
					+ "</ProviderId>"
					+ "</GetProviderScheduleRequest>";

			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(
					"https://www.service-host.example/Services/ProviderScheduleService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			
			Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
			StringEntity se = null;
			try {
				se = new StringEntity(myxml, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}

			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
			httpPost.setEntity(se);

			try {

				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());

				HttpEntity httpEntity = response.getEntity();
				String xml = EntityUtils.toString(httpEntity);

				// creating new instance of document
				Document doc3 = parser.getDomElement(xml);

				// getting the working day LookUp nodes
				nl3 = doc3.getElementsByTagName("LookUp");
				System.out.println("No of working days= " + nl3.getLength());
				// wdayslen stays 0 after a network error, which sends onPostExecute to the company
				// fallback.
				wdayslen = nl3.getLength();
			}

			catch (ClientProtocolException ex) {
				ex.printStackTrace();

			}

			catch (IOException ex) {
				ex.printStackTrace();
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog3.dismiss();
			if (wdayslen != 0) {
				for (int i = 0; i < nl3.getLength(); i++) {

					HashMap<String, String> workdays = new HashMap<String, String>();

					e = (Element) nl3.item(i);

					workdays.put("Code", parser.getValue(e, "Code"));

					// The map holds a single entry, so this loop runs once per node. The separator
					// is left off only after the last node, so codes "Monday" and "Wednesday" give
					// "Mon, Wed".
					for (HashMap.Entry<String, String> entry : workdays
							.entrySet()) {

						String value = entry.getValue();
						String val = value.substring(0, 3);
						System.out.println(val);
						if (i == wdayslen - 1) {
							finalString = finalString + val;
						} else {
							finalString = finalString + val + ", ";
						}

					}
				}
				System.out.println("FINAL STRING " + finalString);

				Workdays.setText(finalString);

			} else {
				// no provider schedule found, fall back to the company's working days
				System.out.println("WDAYSLENGTH " + wdayslen);
				// This fallback request runs on the main thread, which the StrictMode policy set
				// in onCreate allows.
				String myxml1 = "<GetProviderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
						+ "<CompanyId>" + CompanyId + "</CompanyId>" + "</GetProviderRequest>";

				HttpClient httpClient1 = new DefaultHttpClient();
				HttpPost httpPost1 = new HttpPost(
						"https://www.service-host.example/Services/Providerservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());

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

					HttpEntity httpEntity1 = response1.getEntity();
					String xml1 = EntityUtils.toString(httpEntity1);
					// creating new instance of document
					Document doc31 = parser.getDomElement(xml1);

					// getting the working day lookup nodes
					NodeList nl31 = doc31.getElementsByTagName("lookup");
					System.out.println("KEYLOOKUP1 " + nl31.getLength());

					int len = nl31.getLength();

					for (int k = 0; k < nl31.getLength(); k++) {

						HashMap<String, String> workdays = new HashMap<String, String>();

						Element e1 = (Element) nl31.item(k);

						workdays.put("Code", parser.getValue(e1, "Code"));

						for (HashMap.Entry<String, String> entry : workdays
								.entrySet()) {

							String value = entry.getValue();
							// Each Code value needs at least three characters for substring(0, 3).
							// The separator rule is the same as in the provider branch above.
							String val = value.substring(0, 3);
							System.out.println(val);
							if (k == len - 1) {
								finalString = finalString + val;
							} else {
								finalString = finalString + val + ", ";
							}

						}
					}
					System.out.println("FINAL STRING " + finalString);

					Workdays.setText(finalString);

				}

				catch (ClientProtocolException ex) {
					ex.printStackTrace();

				}

				catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
