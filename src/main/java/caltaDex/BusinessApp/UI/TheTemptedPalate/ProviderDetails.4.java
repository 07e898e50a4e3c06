package caltaDex.BusinessApp.UI.TheTemptedPalate;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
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

public class ProviderDetails extends Activity {

	TextView AdminPermissions, Cday;

	private ProgressDialog dialog2;

	private int year, month, day;

	String[] wdays;

	HttpClient httpClient11;

	String starttime = null, endtime = null, interval = null;


	// Shows which appointment changes the company does not allow
	private void getAdminIdList(String company_Id, final CharSequence text_City) {

		AdminPermissions = (TextView) findViewById(R.id.adminPermissions);
		// The notice is hidden first so it only shows when a restriction is found. When both flags
		// are "true", or hold any other value, it stays hidden.
		AdminPermissions.setVisibility(View.GONE);

		XMLParser parser = new XMLParser();

		// company_Id is inserted without escaping, so it must not contain XML markup characters
		// such as < or &.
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

		// UTF-8 is a charset every Java platform must support, so the catch above does not leave
		// se1 null.
		se1.setContentType("text/xml");
		// In Apache HttpClient an explicit Content-Type header on the request takes precedence.
		// The entity's "text/xml" is only added when no such header exists.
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
					// Every child of CompanyDescList is cast to Element, so a non-element child,
					// such as whitespace text between tags, throws ClassCastException.
					e11 = (Element) idList.item(j);

					String cancelAccess = parser.getValue(e11, "CancelAccess")
							.toString();
					System.out.println("KEY_CANCELACCESS" + cancelAccess);

					String recheduleAccess = parser.getValue(e11,
							"RescheduleAccess").toString();
					System.out.println("KEY_RESCHEDULEACCESS " + recheduleAccess);

					// Values are compared exactly and case-sensitively. If several entries match,
					// the last one's text stays on screen.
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

		System.out.println("String " + substring);
		// Matching is by substring, so "Mon" matches "Monday". An empty array gives false, and an
		// empty substring matches any entry.
		for (int i = 0; i < wdays2.length; i++) {
			if (wdays2[i].contains(substring)) {
				return true;
			}
		}
		return false;

	}


	/**
	 * Returns the index of the first entry containing Day, or -1 when none does. contains() makes
	 * the match partial, as in checkWeekday.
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
	 * Every entry, including the last, gets a trailing ", ", so {"Monday", "Tuesday"} gives "Mon,
	 * Tue, ". An entry shorter than three characters throws StringIndexOutOfBoundsException.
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

	private Object getweekDay(String strDate) {

		String Week;

		// Expects year, month and day separated by dashes. Fewer than three parts throws
		// ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException. Parts after
		// the third are ignored.
		String[] datesplit = strDate.split("-");

		int year = Integer.parseInt(datesplit[0]);
		int month = Integer.parseInt(datesplit[1]);
		month -= 1; // January is zero
		int day = Integer.parseInt(datesplit[2]);

		// Only the date fields are set, so the current time of day is kept. A lenient Calendar
		// rolls an out-of-range day into the next month instead of failing.
		Calendar cal = Calendar.getInstance();
		cal.set(year, month, day);
		System.out.println();
		System.out.println(year + " " + month + " " + day);
		// Calendar numbers days from SUNDAY = 1 to SATURDAY = 7, so the null branch below is not
		// reached with a valid Calendar.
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

	@Override
	protected Dialog onCreateDialog(int id) {

		DatePickerDialog _date = null;

		// Only id 999 builds a dialog, and any other id returns null. month must already be
		// zero-based, as DatePickerDialog expects.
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
	 * and into the activity fields interval, starttime and endtime.
	 */
	class ProgressTaskForAppointmentTimings extends AsyncTask<Void, Void, Void> {

		/**
		 * These initializers run when the task is constructed, so they read the activity's launch
		 * intent at that moment. The task has to be created after the activity has its intent.
		 */
		final Intent in = getIntent();

		final String UserId = in.getStringExtra("UserId");

		final String Provider_Id = in.getStringExtra("EmployeeId");
		/**
		 * Both ids read the same "EmployeeId" extra, so they always hold the same value.
		 */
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

		ArrayList<HashMap<String, String>> timelist = new ArrayList<HashMap<String, String>>();

		String ProviderId;
		String NewDate1;
		String Week2;

		int count1;

		public ProgressTaskForAppointmentTimings(String company_Id,
				String provider_Id, String newDate1, String week2, int count) {
			// This replaces the CompanyId read from the intent, which is why that field is not
			// final. ProviderId comes only from this argument, not from the "EmployeeId" extra.
			this.CompanyId = company_Id;
			this.ProviderId = provider_Id;
			this.NewDate1 = newDate1;
			this.Week2 = week2;
			this.count1 = count;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			// dialog2 must be created before the task runs. It is shown here, on the UI thread.
			dialog2.show();
		}

		// Looks up the provider's weeks, then loads the time slots and schedule for the chosen date
		@SuppressWarnings("deprecation")
		@Override
		protected Void doInBackground(Void... params) {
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

				// Both branches send the same ProviderCompanyTimesSelectByUser request and parse
				// the reply the same way. The LookUp count only picks the branch, so a change to
				// one branch must be mirrored in the other.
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

					// This local shadows the field httpClient11, and the field is not touched
					// here.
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
									// Only children named TimeStart, in any letter case, add a
									// map. Entries are appended to timelist in document order, and
									// earlier entries are kept. A TimeStart with no child node
									// would make getFirstChild() return null.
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

								// The UserList lookup sits inside the CompanyTimeList loop and
								// behind the listlength check. It runs once per non-empty
								// CompanyTimeList, and not at all when every CompanyTimeList is
								// empty or absent.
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
										// As above, every child of UserList must be an element or
										// the cast throws.
										e11 = (Element) idList1.item(j);

										// interval, starttime and endtime are activity fields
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
	}

}
