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
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TableDetailsActivity extends Activity {

	private int year;
	private int month;
	private int day;

	private ProgressDialog dialog2;

	TextView AdminPermissions;

	String starttime = null;
	String endtime = null;
	String interval = null;

	TextView Cday;

	HttpClient httpClient11;

	int length;

	/**
	 * Posts a UserDataSelectByUserId request and returns the PhoneNo from the reply, or null.
	 */
	protected String getUserPhoneNo(String Userid) {

		String phoneno = null;
		XMLParser parser = new XMLParser();

		// Userid is inserted verbatim, so it must not contain XML markup characters such as < or
		// &.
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
		// The explicit header is what HttpClient sends. The entity's text/xml type is only added
		// when no Content-Type header is set.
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
			// Keeps the child count of the last UserProfileList seen.
			length = sublist.getLength();

			if (length != 0) {

				for (int k = 0; k < sublist.getLength(); k++) {
					// Every child of UserProfileList is cast to Element, so the reply must have no
					// text or whitespace nodes between entries.
					Element e = (Element) sublist.item(k);

					// Each child overwrites phoneno, so the last PhoneNo in the reply is the one
					// returned.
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
		// Reached only after a protocol or I/O failure. The method then returns null, as it also
		// does when no UserProfileList has children.
		return phoneno;
		

	}

	/**
	 * Hides the permission notice, then fetches the company settings and shows a notice when
	 * cancel or reschedule access is off.
	 */
	private void getAdminIdList(String companyId2, CharSequence bName) {

		AdminPermissions = (TextView) findViewById(R.id.adminPermissions);
		// 8 is View.GONE. The notice stays hidden unless one of the three combinations below
		// matches, so both flags "true" show nothing.
		AdminPermissions.setVisibility(8);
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
					// Values are compared as exact lowercase strings. Each matching child
					// overwrites the text set by the previous one.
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
		System.out.println("String " + What);
		// Matching uses contains, so a short key such as "Mon" matches "Monday". An empty array
		// gives false.
		for (int i = 0; i < array2.length; i++) {
			if (array2[i].contains(What)) {
				return true;
			}

		}
		return false;
	}

	/**
	 * Returns the index of the first element containing What, or -1 when none does.
	 */
	private int get(String[] splitid, String What) {
		for (int i = 0; i < splitid.length; i++) {
			if (splitid[i].contains(What))
				return i;
		}
		return -1;
	}

	String[] wdays;

	// Joins the first three letters of each working day into one string
	private String ConvertStringArrayToString(String[] array1) {
		// Each entry must have at least three characters, and a trailing ", " remains; for example
		// {"Monday","Tuesday"} gives "Mon, Tue, ".
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < array1.length; i++) {
			builder.append(array1[i].substring(0, 3));
			builder.append(", ");
		}
		return builder.toString();
	}

	// to Convert Date into weekdays
	private Object getweekDay(String result2) {
		String NewDate = result2;

		int year;
		int month;
		int date;

		int day = 0;

		// Expects at least three dash-separated numeric parts in year, month, day order. Fewer
		// parts or non-numeric text makes parsing throw.
		String[] Date = NewDate.split("-");

		// get the supplied Date

		year = Integer.parseInt(Date[0]);
		month = Integer.parseInt(Date[1]);
		// month start from 0.
		month--;
		date = Integer.parseInt(Date[2]);

		// getInstance keeps the current time of day; only the date fields are set, which is all
		// DAY_OF_WEEK depends on.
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
		// DAY_OF_WEEK is always 1 to 7, so one branch always assigns a name. The result is
		// returned as Object, and callers need toString() or a cast.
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

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// 999 is the only dialog id handled, and other ids return null. The picker opens on the
		// year, month and day fields, and month must be zero-based as DatePickerDialog expects.
		case 999:
			return new DatePickerDialog(this, datePickerListener, year, month,
					day);

		}
		return null;
	}

	/**
	 * Fetches the provider's schedule off the UI thread and fills timelist, interval, starttime
	 * and endtime from the reply.
	 */
	class ProgressTaskForAppointmentTimings extends
			AsyncTask<Void, Void, Void> {

		String NewDate1;
		String ProviderId;

		String Week2;

		int count1;

		Intent in = getIntent();
		/**
		 * Field initializers run before the constructor body, so the intent is read when the task
		 * is constructed, and the CompanyId read from "KEY_COMPANYID" is then replaced by the
		 * constructor argument.
		 */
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

			// Runs on the UI thread before doInBackground, so dialog2 must already exist when the
			// task is executed.
			dialog2.show();

		}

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
				// Searches the whole document, so a LookUp element at any depth counts toward the
				// branch choice.
				NodeList nl = doc
						.getElementsByTagName("LookUp");

				System.out.println("No of working days= " + nl.getLength());
				// An empty LookUp list and a non-empty one both lead to the same
				// ProviderCompanyTimesSelectByUser request with the same fields. The count only
				// selects which branch parses the reply.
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

											// getFirstChild() needs TimeStart to hold text. Each
											// match adds one map with the single key "TimeStart"
											// to timelist, in document order.
											map.put("TimeStart",
													innerkey.getFirstChild()
															.getNodeValue());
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
								// interval and the times keep their previous values; with several,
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
										// These activity fields are written from the background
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

	}

}
