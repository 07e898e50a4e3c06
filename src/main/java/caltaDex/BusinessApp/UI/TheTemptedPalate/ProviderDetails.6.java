package caltaDex.BusinessApp.UI.TheTemptedPalate;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.HttpEntity;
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

public class ProviderDetails extends Activity {
	private ProgressDialog dialog1;
	private ProgressDialog dialog3;
	ProListViewCustomAdapter adapter;

	Spinner VisitReasons;

	int theme, hrs, min;
	String ForeColor, finaltime = null, FontStyle;

	TextView Workdays;
	String finalString = "";
	int length;

	class ProgressTaskForAppointmentTimings extends
			AsyncTask<Void, Void, Void> {
		/**
		 * Converts a "dd-MM-yyyy" string to "yyyy-MM-dd". It returns null if the input does not
		 * parse. SimpleDateFormat is lenient by default, so an out-of-range day rolls over into
		 * the next month instead of failing.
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
		 * Expects "h:mm AM" or "h:mm PM", with one space and one colon, and an integer minute
		 * interval. Other input throws during split indexing or parseInt. Only one hour is ever
		 * carried, because 60 is subtracted once.
		 */
		protected String getEndTime(String timestart, String intervalTime) {
			String[] t1 = timestart.split("\\s");
			System.out.println(t1[0] + " " + t1[1]);
			String[] t2 = t1[0].split(":");
			System.out.println(t2[0] + "," + t2[1]);

			// Morning times other than 12 o'clock. Example: "11:45 AM" plus 30 gives 75 minutes,
			// which becomes "12:15 PM", since reaching 12 flips the suffix.
			if (t1[1].equals("AM") && !t2[0].equals("12")) {

				min = (Integer.parseInt(t2[1])) + (Integer.parseInt(intervalTime));
				// hrs, min and finaltime are fields of the activity, not locals, so every call
				// overwrites the shared values.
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
						finaltime = Integer.toString(hrs) + ":" + Integer.toString(min) + " "
								+ t1[1];	
					}
					

				} else {
					finaltime = t2[0] + ":" + Integer.toString(min) + " "
							+ t1[1];
				}

			} else {
				
				// PM times and 12 AM. Here hours past 12 wrap to 1. Example: "12:50 PM" plus 20
				// gives "1:10 PM".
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
							+ Integer.toString(min) + " " + t1[1];
					}
				} else {
					finaltime = t2[0] + ":" + Integer.toString(min) + " "
							+ t1[1];
				}
			}
			
			System.out.println("END TIME " + finaltime);
			return finaltime;
		}
	}

	class ProgressTaskForVisitReason extends AsyncTask<Void, Void, Void> {
		/**
		 * These initialisers read the activity's intent when the task is constructed. Provider_Id
		 * and EmployeeProvider_Id both come from the "EmployeeId" extra.
		 */
		Intent in = getIntent();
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

			// The explicit request header below takes precedence, because HttpClient copies the
			// entity's content type only when the request has no Content-Type header.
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
					// length is an activity field that keeps the child count of the last
					// CompanyVisitReasonList node only. If the request fails, it keeps its earlier
					// value.
					length = idList.getLength();
					if (length != 0) {
						for (int j = 0; j < idList.getLength(); j++) {
							// Every child must be an Element. A whitespace text node between
							// elements would make this cast throw.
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

			String[] VisitReasons = new String[reasons.size()];
			reasons.toArray(VisitReasons);

			// A zero child count selects the single default reason instead of the server list.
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
	 * Fills the Workdays view with three-letter day codes joined by ", ", for example "Mon, Tue,
	 * Wed". If the provider has no schedule, it asks the company service instead.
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
				// wdayslen stays 0 when the request fails, which sends onPostExecute to the
				// company fallback.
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
			// nl3 is null only when the request failed. In that case wdayslen is 0, so this loop
			// never reads it.
			if (wdayslen != 0) {
				for (int i = 0; i < nl3.getLength(); i++) {

					HashMap<String, String> workdays = new HashMap<String, String>();

					e = (Element) nl3.item(i);

					workdays.put("Code", parser.getValue(e, "Code"));

					// The map holds exactly one entry, so this loop runs once per node.
					for (HashMap.Entry<String, String> entry : workdays
							.entrySet()) {

						String value = entry.getValue();
						// Each Code must be at least three characters long, or substring throws.
						// For example, "Monday" becomes "Mon".
						String val = value.substring(0, 3);
						System.out.println(val);
						// The separator is left out after the last node only.
						if (i == wdayslen - 1) {
							// The text is appended to the activity's finalString, which this task
							// never clears.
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
					// getElementsByTagName is case-sensitive. This service is queried for
					// "lookup", while the provider schedule uses "LookUp".
					System.out.println("KEYLOOKUP1 " + nl31.getLength());

					int len = nl31.getLength();

					for (int k = 0; k < nl31.getLength(); k++) {

						HashMap<String, String> workdays = new HashMap<String, String>();

						Element e1 = (Element) nl31.item(k);

						workdays.put("Code", parser.getValue(e1, "Code"));

						for (HashMap.Entry<String, String> entry : workdays
								.entrySet()) {

							String value = entry.getValue();
							String val = value.substring(0, 3);
							System.out.println(val);
							// len is the node count, so the last node gets no trailing separator.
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
