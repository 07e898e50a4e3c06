package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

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

public class TableDetailsActivity extends Activity {

	TextView Workdays;

	private ProgressDialog dialog3;
	String finaltime = null;

	private Activity activity;
	int hrs, min;
	String finalString = "";

	/**
	 * Fetches a provider's working days, then shows them in Workdays as three-letter names joined
	 * by commas. When no schedule days come back, it uses the company's provider list instead.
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
			// Shown here and dismissed in onPostExecute, so the dialog stays up for the whole
			// request.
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
			boolean c = false;
			if (wdayslen != 0) {
				c = true;
			} else {
				c = false;
				System.out.println("WDAYSLENGTH " + wdayslen);
				// no schedule days returned: fall back to the provider list
				{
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

						// Tag names are case-sensitive, so this reads "lookup" elements, not the
						// "LookUp" elements of the schedule reply.
						NodeList nl31 = doc31.getElementsByTagName("lookup");
						System.out.println("KEYLOOKUP1 " + nl31.getLength());

						int len = nl31.getLength();

						for (int i = 0; i < nl31.getLength(); i++) {
							HashMap<String, String> workdays = new HashMap<String, String>();
							Element e1 = (Element) nl31.item(i);
							workdays.put("Code", parser.getValue(e1, "Code"));

							// The map holds only "Code", so this loop runs once per element.
							for (String key : workdays.keySet()) {
								String value = workdays.get(key);
								// Each Code must have at least three characters for this
								// abbreviation.
								String val = value.substring(0, 3);
								System.out.println(val);
								// The last code gets no trailing separator, so "Monday" and
								// "Tuesday" become "Mon, Tue".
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

	class ProgressTaskForAppointmentTimings extends AsyncTask<Void, Void, Void> {

		/**
		 * Reads dd-MM-yyyy and returns yyyy-MM-dd. It returns null when the input does not parse.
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
		 * timestart must be "h:mm" plus a space and "AM" or "PM"; time is minutes to add. Only one
		 * hour of carry is applied. The result is also kept in the hrs, min and finaltime fields.
		 */
		protected String getEndTime(String timestart, String time) {
			String[] t1 = timestart.split("\\s");
			System.out.println("" + t1[0] + " " + t1[1]);
			String[] t2 = t1[0].split(":");
			System.out.println("" + t2[0] + "," + t2[1]);
			// Morning times other than 12 take this branch; 12 AM and all PM times use the branch
			// below, which wraps hours past 12.
			if (t1[1].equals("AM") && !(t2[0].equals("12"))) {
				min = Integer.parseInt(t2[1]) + Integer.parseInt(time);
				// Example: "9:45 AM" plus 30 gives min 75, then "10:15 AM"; "11:30 AM" plus 30
				// gives "12:00 PM".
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
								+ Integer.toString(min) + " " + t1[1];
					}

				}
				else {
					finaltime = t2[0] + ":" + Integer.toString(min) + " "
							+ t1[1];
				}
			} else {
				min = Integer.parseInt(t2[1]) + Integer.parseInt(time);
				if (min >= 60) {
					hrs = Integer.parseInt(t2[0]) + 1;
					min = min - 60;
					// Example: "12:50 PM" plus 20 gives hrs 13, shown as "1:10 PM".
					if (hrs > 12) {
						t1[1] = "PM";
						hrs = hrs - 12;
					}
					if (min == 0) {
						finaltime = Integer.toString(hrs) + ":" + "00" + " "
								+ t1[1];
					} else {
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

}
