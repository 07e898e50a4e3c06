package caltaDex.BusinessApp.UI.TheTemptedPalate;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SubmitOrder extends ListActivity
{
	String ItemState;
	String ItemPickupState;
	String ItemDeliveryState;
	static ArrayList<String> itemname;
	static ArrayList<String> itemstate = new ArrayList<String>();
	static ArrayList<String> itemstatePickupState = new ArrayList<String>();
	static ArrayList<String> itemstateDeliveryState = new ArrayList<String>();
	static ArrayList<String> itemqid;
	String OrderType=null;

	ProgressDialog dialog;
	String StartTime = null;
	String Endtime = null;

	class ProgressTaskforItemState extends AsyncTask<Void, Void, Void>
	{
		Dialog dialog1;
		StringBuffer responseText1 = new StringBuffer();
		StringBuffer responseText2 = new StringBuffer();
		StringBuffer responseText3 = new StringBuffer();

		String DeliveryStarttime, DeliveryEndtime;
		String WorkingPeriod = null;
		String DeliveryTimePeriodId = null;

		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog1 = new Dialog(SubmitOrder.this);

			// Android requires window features to be requested before setContentView, so this call
			// has to stay ahead of the next line.
			dialog1.requestWindowFeature(1);
			dialog1.setContentView(R.layout.dialog);
			// The back key cannot close this dialog; onPostExecute dismisses it on every path.
			dialog1.setCancelable(false);
			dialog1.show();

		}

		protected Void doInBackground(Void... unused)
		{

			// These lists are static and shared by every instance of the activity, so each run
			// starts them empty; otherwise earlier results would still block the order.
			itemstate.clear();
			itemstatePickupState.clear();
			itemstateDeliveryState.clear();

			// Index i has to mean the same item in itemname and itemqid, and itemqid must hold at
			// least as many entries as itemname.
			for (int i = 0; i < itemname.size(); i++)
			{

				// A failed request or parse for one item is caught below and the loop goes on.
				// That item then adds nothing to the state lists and cannot block the order.
				try
				{

					XMLParser parser = new XMLParser();

					HttpClient httpClient = new DefaultHttpClient();

					// "myxml" is the request parameter for GetXml api of MobileAppService

					String myxml = "<GetMobileAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetMenuDetailsByTypeAndId</GetAction><Id>"
							+ itemqid.get(i)
							+ "</Id><Subject>Item</Subject></GetMobileAppRequest>";

					HttpPost httpPost = new HttpPost(
							"https://www.backend.example/Services/MobileAppService.svc/json/GetXml?APIKEY=API_KEY_PLACEHOLDER_1");

					// the request URI carries the API key, so only its path is logged
					Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
					StringEntity se = new StringEntity(myxml, "UTF-8");
					se.setContentType("text/xml");
					httpPost.setHeader("Content-Type",
							"application/xml;charset=UTF-8");
					httpPost.setEntity(se);
					HttpResponse response = httpClient.execute(httpPost);
					Log.i("WCFS", response.getStatusLine().toString());
					String xml = EntityUtils.toString(response.getEntity());

					Document doc = parser.getDomElement(xml);

					Element root = doc.getDocumentElement();

					NodeList menuList = root
							.getElementsByTagName("restuarantMenuList");

					System.out.println(menuList.getLength());

					for (int menuIndex = 0; menuIndex < menuList.getLength(); menuIndex++)
					{

						NodeList idList = menuList.item(menuIndex)
								.getChildNodes();

						System.out.println(idList.getLength());

						if (idList.getLength() != 0)
						{

							for (int j = 0; j < idList.getLength(); j++)
							{

								// Every child node is cast to Element, so a text node between
								// elements throws, and the catch drops the rest of this item.
								Element element = (Element) idList.item(j);

								ItemState = parser.getValue(element, "Active")
										.toString();
								System.out.println("ItemState " + ItemState);
								itemstate.add(ItemState);

								ItemPickupState = parser.getValue(element,
										"PickUp").toString();
								System.out.println("ItemPickupState "
										+ ItemPickupState);
								itemstatePickupState.add(ItemPickupState);

								ItemDeliveryState = parser.getValue(element,
										"Ordering").toString();
								System.out.println("ItemDeliveryState "
										+ ItemDeliveryState);
								itemstateDeliveryState.add(ItemDeliveryState);

								// An item name is added once for each matching child, so the same
								// name can appear more than once in the message.
								if (ItemState.equalsIgnoreCase("false"))
								{

									responseText1.append(itemname.get(i) + "\n");

								}

								if (ItemPickupState.equalsIgnoreCase("false"))
								{

									responseText2.append(itemname.get(i) + "\n");

								}

								if (ItemDeliveryState.equalsIgnoreCase("false"))
								{

									responseText3.append(itemname.get(i) + "\n");

								}

							}
						}
					}

				}

				catch (Exception e)
				{
					System.out.println("Service error");
					e.printStackTrace();
				}

			}

			return null;
		}

		protected void onPostExecute(Void unused)
		{
			super.onPostExecute(unused);

			// Checks run in this order and only the first failing one is reported: inactive items,
			// then PickUp, then Delivery. The delivery-type checks compare OrderType, so it has to
			// be set before this task runs.
			if (itemstate.contains("false"))
			{
				System.out.println("can't order");
				Toast.makeText(
						getApplicationContext(),
						responseText1 + ". Items are inactive, delete from Cart",
						Toast.LENGTH_LONG).show();

			} else if (itemstatePickupState.contains("false")
					&& OrderType.equalsIgnoreCase("PickUp"))
			{
				System.out.println("can't order for PickUp");
				Toast.makeText(
						getApplicationContext(),
						responseText2
								+ ". Items in your cart are not available for PickUp",
						Toast.LENGTH_LONG).show();


			} else if (itemstateDeliveryState.contains("false")
					&& OrderType.equalsIgnoreCase("Delivery"))
			{
				System.out.println("can't order for Delivery");
				Toast.makeText(
						getApplicationContext(),
						responseText3
								+ ". Items in your cart are not available for Delivery",
						Toast.LENGTH_LONG).show();
			}

			else
			{


				// The order goes on only when no check above blocks it.
				new ProgressTask1().execute();

			}

			dialog1.dismiss();


		}

		/**
		 * Only "Open-Close" periods whose WeekDay matches the date's weekday, ignoring case, are
		 * used. When several match, the last one wins. start and end are not reset between lists,
		 * so a match found in an earlier list still counts for later ones.
		 */
		private void getEndtimebyLocationId(String timePeriodId,
				String formattedDate1)
		{

			String start = null, end = null, startmin = null, endmin = null;

			String strDate = formattedDate1;
			System.out.println("strDate " + strDate);

			String week = getweekDay(strDate);

			System.out.println("week" + week);

			try
			{

				XMLParser parser = new XMLParser();

				String myxml = "<GetRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetRestaurantHoursAndTimePeriodsByLocationId</GetAction><LocationId>"
						+ timePeriodId
						+ "</LocationId></GetRestaurantAppRequest>";

				HttpClient httpClient = new DefaultHttpClient();

				HttpPost httpPost = new HttpPost(
						"https://www.backend.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=API_KEY_PLACEHOLDER_2");

				// the request URI carries the API key, so only its path is logged
				Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
				StringEntity se = new StringEntity(myxml, "UTF-8");
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(se);
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				String xml = EntityUtils.toString(response.getEntity());

				Document doc = parser.getDomElement(xml);

				doc.getDocumentElement();

				NodeList nl = doc
						.getElementsByTagName("GetRestaurantTimePeriodsList");

				System.out.println("length of the Order list "
						+ nl.getLength());

				if (nl.getLength() != 0)
				{

					for (int i = 0; i < nl.getLength(); i++)
					{

						NodeList idList = nl.item(i).getChildNodes();



						System.out.println(idList.getLength());

						if (idList.getLength() != 0)
						{

							for (int j = 0; j < idList.getLength(); j++)
							{

								Element element = (Element) idList.item(j);

								String TimePeriodName = parser.getValue(
										element, "TimePeriodName").toString();

								if (TimePeriodName.equalsIgnoreCase("Open-Close"))

								{

									if (week.equalsIgnoreCase(parser.getValue(
											element, "WeekDay")))
									{

										start = parser
												.getValue(element, "FromHour")
												.toString();

										startmin = parser.getValue(element,
												"FromMinute").toString();

										end = parser.getValue(element, "ToHour")
												.toString();

										endmin = parser
												.getValue(element, "ToMinute")
												.toString();

									}

								}

							}

						}



						if ((start != null) && (end != null))
						{
							StartTime = start;
							Endtime = end;

							// FromHour and ToHour must have the form "<hour> <suffix>" with one
							// space, or index 1 is out of range. For example, "9 AM" with a minute
							// of "30" gives "9:30 AM". A minute of "0" is not padded here and
							// gives "9:0 AM".
							String[] stime = StartTime.split(" ");
							String[] etime = Endtime.split(" ");

							StartTime = stime[0] + ":" + startmin + " "
									+ stime[1];
							Endtime = etime[0] + ":" + endmin + " " + etime[1];
							System.out.println("StartTime " + StartTime);
							System.out.println("EndTime " + Endtime);

						}

						else
						{
							// An empty StartTime and Endtime mark a day that is not a working day.
							Endtime = "";
							StartTime = "";
							System.out.println("NOT WORKING DAY");
						}

					}

				}

			}

			catch (Exception e)
			{
				e.printStackTrace();
			}

		}

		/**
		 * strDate must be "yyyy-MM-dd". Calendar months start at zero, so "03" becomes 2, which is
		 * March. Only the date fields are set; the time of day stays at the current time.
		 */
		private String getweekDay(String strDate)
		{

			String[] datesplit = strDate.split("-");
			int year1 = Integer.parseInt(datesplit[0]);
			int month1 = Integer.parseInt(datesplit[1]);
			month1 = month1 - 1;
			int day1 = Integer.parseInt(datesplit[2]);

			String dayOfTheWeek = null;
			Calendar cal = Calendar.getInstance();
			cal.set(year1, month1, day1);
			System.out.println();
			System.out.println(year1 + " " + month1 + " " + day1);

			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Any other value leaves the
			// result null.
			int weekday = cal.get(Calendar.DAY_OF_WEEK);
			System.out.println("weekday " + weekday);

			if (weekday == 1)
				dayOfTheWeek = "Sunday";
			else if (weekday == 2)
				dayOfTheWeek = "Monday";
			else if (weekday == 3)
				dayOfTheWeek = "Tuesday";
			else if (weekday == 4)
				dayOfTheWeek = "Wednesday";
			else if (weekday == 5)
				dayOfTheWeek = "Thursday";
			else if (weekday == 6)
				dayOfTheWeek = "Friday";
			else if (weekday == 7)
				dayOfTheWeek = "Saturday";

			System.out.println(dayOfTheWeek);

			return dayOfTheWeek;

		}

		/**
		 * The caller's isallowed is returned unchanged unless some hours list has no entry for the
		 * weekday, in which case it becomes false. If the request or parsing throws, the value
		 * passed in is returned.
		 */
		private boolean getEndtime(String timePeriodId, String formattedDate1,
				boolean isallowed)
		{

			System.out.println("TimePeriodid in getEndtime " + timePeriodId);
			String start = null, end = null, startmin = null, endmin = null;

			String strDate = formattedDate1;
			System.out.println("strDate " + strDate);

			String week = getweekDay(strDate);

			System.out.println("week" + week);

			try
			{

				XMLParser parser = new XMLParser();

				String myxml = "<GetRestaurantAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>RestauranthourByTimePeriodId</GetAction><TimePeriodId>"
						+ timePeriodId
						+ "</TimePeriodId></GetRestaurantAppRequest>";

				HttpClient httpClient = new DefaultHttpClient();

				HttpPost httpPost = new HttpPost(
						"https://www.backend.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=API_KEY_PLACEHOLDER_1");

				// the request URI carries the API key, so only its path is logged
				Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
				StringEntity se = new StringEntity(myxml, "UTF-8");
				se.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(se);
				HttpResponse response = httpClient.execute(httpPost);
				Log.i("WCFS", response.getStatusLine().toString());
				String xml = EntityUtils.toString(response.getEntity());

				Document doc = parser.getDomElement(xml);

				doc.getDocumentElement();

				NodeList nl = doc
						.getElementsByTagName("RestaurantHoursList");

				System.out.println("length of the Order list "
						+ nl.getLength());

				if (nl.getLength() != 0)
				{

					for (int i = 0; i < nl.getLength(); i++)
					{

						NodeList idList = nl.item(i).getChildNodes();



						System.out.println(idList.getLength());

						if (idList.getLength() != 0)
						{

							for (int j = 0; j < idList.getLength(); j++)
							{

								Element element = (Element) idList.item(j);

								System.out.println("DAY in OrderView "
										+ parser.getValue(element, "WeekDay")
												.toString());

								// Entries are matched on WeekDay alone, with no filter on period
								// name, and the last match wins.
								if (week.equalsIgnoreCase(parser.getValue(
										element, "WeekDay")))
								{

									System.out.println("DAY in OrderView1 "
											+ parser.getValue(element, "WeekDay")
													.toString());

									start = parser.getValue(element, "FromHour")
											.toString();

									startmin = parser.getValue(element,
											"FromMinute").toString();

									end = parser.getValue(element, "ToHour")
											.toString();

									endmin = parser.getValue(element, "ToMinute")
											.toString();

								}

							}

						}



						if ((start != null) && (end != null))
						{
							// For example, "10 PM" with a minute of "0" gives "10:00 PM", and "10
							// PM" with "45" gives "10:45 PM".
							StartTime = start;
							Endtime = end;

							String[] stime = StartTime.split(" ");
							String[] etime = Endtime.split(" ");

							// a zero minute value is padded to "00"
							if (startmin.equalsIgnoreCase("0"))
							{

								StartTime = stime[0] + ":" + startmin + "0"
										+ " " + stime[1];

							}

							else
							{
								StartTime = stime[0] + ":" + startmin + " "
										+ stime[1];
							}

							if (endmin.equalsIgnoreCase("0"))
							{

								Endtime = etime[0] + ":" + endmin + "0" + " "
										+ etime[1];

							}

							else
							{
								Endtime = etime[0] + ":" + endmin + " "
										+ etime[1];
							}

							System.out.println("StartTime " + StartTime);
							System.out.println("EndTime " + Endtime);

						}

						else
						{
							Endtime = "";
							StartTime = "";
							System.out.println("NOT WORKING DAY");
							isallowed = false;
						}

					}

				}

			}

			catch (Exception e)
			{
				e.printStackTrace();
			}

			return isallowed;
		}

	}

}
