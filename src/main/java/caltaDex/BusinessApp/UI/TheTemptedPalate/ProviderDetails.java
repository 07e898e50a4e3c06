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

/**
 * Activity showing a provider's details. When a date is picked, it fetches that day's bookable
 * start times into a grid.
 */
public class ProviderDetails extends Activity {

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
	 * Several keys share one tag name. KEY_CATEGORY, KEY_SPECALITIES and KEY_WORKDAYS all read
	 * "Code", and the three phone keys all read "PhoneNo".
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
	static final String KEY_EMPLOYEEPHONENO = "PhoneNo";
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
	static final String KEY_INTERVAL = "Interval";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	/**
	 * DOM tag lookup is case-sensitive, so "LookUp" and "lookup" match different elements.
	 */
	static final String KEY_LOOKUP = "LookUp";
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
	 * 30*60000L is 1,800,000 milliseconds, which is 30 minutes. The long literal keeps the product
	 * in long arithmetic.
	 */
	Waiter waiter = new Waiter(30*60000L,this);

	ImageView clogo,providerImage ;
	TextView Warning,Cday,Cdate,Changedate,Cname,
	PhoneNo,Workdays,FaxNo,StateCity,Categories,Specialities,AdminPermissions,
	ProviderTimings, ProviderAddress,ProviderName;
	EditText CurrentDate;
	String bgColor,TabColor,rolename,employeePhoneNo,userPhoneNo;
	String Provider_phoneno,Provider_Faxno;
	TextView TimeInterval,TimeInterval1,TimeInterval2,TimeInterval3,TimeInterval4,TimeInterval5,TimeInterval6,TimeInterval7;
	GridView TimesGridView,TimesGridView1,TimesGridView2,TimesGridView3,TimesGridView4,TimesGridView5,TimesGridView6,TimesGridView7 ;

	Spinner VisitReasons;
	ProListViewCustomAdapter adapter;

	String AppId,AppName;
	// Fonts, colors and visibility settings
	String HeaderFontStyle,FontStyle,ButtonFontStyle,FontSize,HeaderFontSize,ButtonFontSize,FontWeight,HeaderFontWeight,ButtonFontWeight,HeaderTextColor,ForeColor,ButtonTextColor,LogoVisible,TitleVisible;
	Typeface typeface1,typeface2,typeface3;
	String fontpath1,fontpath2,fontpath3;

	private ProgressDialog dialog1, dialog2,dialog3;

	int hrs,min;
	TextView date1,date2,date3,date4,date5,date6,date7,logo1,header,tv1,tv2,tv3,tv4,tv5,tv6,tv7;
	private int year;
	private int month;
	private int day;

	String finaldate,newDate2;
	String[] wdays;
	String starttime = null;
	String endtime = null;
	String interval = null;
	String finaltime = null;
	int counter = 0;
	String finalString = "";
	String week = null;
	String week2 = null;
	String newDateStr = null;
	String[] apptimes = null;

	/**
	 * Runs on each date pick. It rewrites the date and weekday labels, requests the provider's
	 * times for that day, and refills the single-day grid.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener 
	= new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// DatePicker months are zero-based, so the string built below adds 1. For example,
			// selectedMonth 2 and selectedDay 5 give "...-3-5". The parse and format round trip
			// that follows pads this to "...-03-05", the form sent as Date.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			// set selected date into textview

			String dtr = new StringBuilder().append(year).append("-")
					.append(month + 1).append("-").append(day).toString();
			System.out.println("DTR "+dtr);
			// This local shadows the field of the same name, so the field keeps its old value. The
			// same holds for the local week a few lines below.
			String newDateStr = null;
			SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
			Date dateObj;
			try {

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
			// The weekday is read back from Cdate, so Cdate must be set first. Cday then supplies
			// the Week element of both schedule requests below.
			String changeDate = Cdate.getText().toString();
			String week = (String) getweekDay(changeDate);
			System.out.println("changeweek"+week);
			Cday.setText(week);

			Intent in = getIntent();  
			// Get values from previous intent
			String Provider_Id = in.getStringExtra(KEY_PROVIDERID); 
			String Company_Id = in.getStringExtra(KEY_ID); 	
			in.getStringExtra("WORKDAYS");  	
			System.out.println("Provider_Id "+Provider_Id);
			System.out.println("Company_Id "+Company_Id);


			XMLParser parser = new XMLParser();  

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
				// UTF-8 is a charset every Java platform must support, so this catch is not
				// reached in practice.
				se = new StringEntity(myxml, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}


			se.setContentType("text/xml");
			// This header takes precedence over the entity's text/xml type. The client adds the
			// entity's type only when no Content-Type header is already present.
			httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
			httpPost.setEntity(se);
			ArrayList<HashMap<String, String>> timelist = new ArrayList<HashMap<String, String>>();
			try {
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				// With no charset given, EntityUtils uses the charset named by the response
				// entity. If none is named, it falls back to ISO-8859-1.
				String xml = EntityUtils.toString(response.getEntity());

				Document doc3 = parser.getDomElement(xml); // getting DOM element
				NodeList nl3 = doc3.getElementsByTagName(KEY_LOOKUP);
				System.out.println("No of working days= "+nl3.getLength());
				// The ProviderWeeks response decides which branch runs. Both branches send the
				// same GetUserRequest for the chosen date and weekday. Only this branch colours
				// the prompt by theme.
				if(nl3.getLength()==0){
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

							NodeList idList = nl111.item(i).getChildNodes();
							int listlength = idList.getLength();
							System.out.println("list length "+idList.getLength());
							Cday.getText().toString();

							// An empty CompanyTimeList means the chosen weekday is not a working
							// day. The timings then show the "hrs - hrs" placeholder and the
							// warning turns red.
							if(listlength!=0){

								for (int i1 = 0; i1 < nl111.getLength() ; i1++) {

									NodeList idList1 = nl111.item(i1).getChildNodes();
									int listlength1 = idList1.getLength();
									System.out.println("list length "+idList1.getLength());
									Warning.setText("Please click on time to make an Appointment");

									// Themes 7 to 11 colour the prompt with ForeColor unless it is
									// empty. Color.parseColor throws IllegalArgumentException on a
									// value it cannot parse.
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

									for (int i11 = 0; i11 < listlength1  ; i11++) {

										Node property = idList1.item(i11);

										String name = property.getNodeName();		
										System.out.println("Name "+name);


										NodeList times = property.getChildNodes();
										System.out.println("time length "+times.getLength());

										for (int l = 0 ; l < times.getLength() ;  l++) {
											Node ptime = times.item(l);
											String name2 = ptime.getNodeName();

											// Only TimeStart children become grid entries. Each
											// one needs a text child, since its first child's
											// value is read directly.
											if(name2.equalsIgnoreCase("TimeStart")){

												HashMap<String, String> map = new HashMap<String, String>();

												map.put(KEY_TIMESTART, ptime.getFirstChild().getNodeValue());
												Log.i("KEY_TIMESTART", ptime.getFirstChild().getNodeValue());
												timelist.add(map);
											}
										}

									}

								}

								NodeList nl112 = e111.getElementsByTagName("UserList");  
								System.out.println("KEY_USERLIST "+nl112.getLength());		

								for (int i4 = 0; i4 < nl112.getLength() ; i4++) 
								{
									NodeList idList2 = nl112.item(i4).getChildNodes();
									int listlength2 = idList2.getLength();
									System.out.println("list length "+idList2.getLength());

									for(int j=0;j<listlength2;j++)
									{

										// Every child of UserList must be an Element, or this cast
										// throws. Each pass overwrites interval, starttime and
										// endtime, so only the last child's values are shown.
										e111 = (Element) idList2.item(j);



										// These are instance fields. If a later response has no
										// UserList, the interval and timings from the previous
										// pick stay and are shown again.
										interval = parser.getValue(e111, KEY_INTERVAL).toString();    // Interval  
										System.out.println(interval);
										starttime = parser.getValue(e111,  KEY_PSTARTTIME).toString();  // ProviderStartTime
										System.out.println(starttime);
										endtime = parser.getValue(e111,  KEY_PENDTIME).toString();  // ProviderEndTime
										System.out.println(endtime);



									}
									// For example, a ProviderStartTime of 09:00 and a
									// ProviderEndTime of 17:00 display as "09:00-17:00".
									ProviderTimings.setText(starttime + '-' + endtime);

								}

							} else{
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
				// Request and I/O failures are only printed. The code after this still runs and
				// shows whatever times were collected before the failure.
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

			TimeInterval.setText(interval);

			// The single key KEY_TIMESTART is bound to R.id.time in each cell. With no working day
			// or a failed request, timelist is empty and the grid is cleared.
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
}
