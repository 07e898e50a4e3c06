package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.SimpleAdapter;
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
 * Lets the user pick a date and shows the table's reservation start times for that day in a grid,
 * together with the provider's hours and slot interval.
 */
public class TableDetailsActivity extends Activity {
	static final Object MAP_KEYVALUE_SEPERATOR = "";
	HttpClient httpClient11;
	TextView date1, date2, date3, date4, date5, date6, date7, tv1, tv2, tv3,
	tv4, tv5, tv6, tv7,Warning;
	/**
	 * These fields are written by each date selection and are not cleared, so a later selection
	 * with no UserList entries keeps the previous values.
	 */
	String starttime = null, endtime = null, interval = null, week = null, newDateStr = null;
	TextView ProviderTimings, TimeInterval,Cday,Cdate;
	GridView TimesGridView,TimesGridView1,TimesGridView2,TimesGridView3,TimesGridView4,TimesGridView5,TimesGridView6,TimesGridView7;
	TableTimesAdapter adapter;
	int theme;
	/**
	 * These hold the last picked date; month stays zero-based as DatePicker delivers it.
	 */
	private int year;
	private int month;
	private int day;
	String ForeColor;
	
	/**
	 * Each picked date triggers a company lookup request, then a times request, then a rebuild of
	 * the grid from the TimeStart values returned.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			// DatePicker months run 0 to 11, hence the +1; no zero padding is added, so a month of
			// 2 and day of 7 give "-3-7" here.
			String dtr = (year) + "-" + (month + 1) + "-" + (day);
			System.out.println("DTR " + dtr);
			String newDateStr = null;
			// Parsing and reformatting with the same pattern pads month and day, turning "-3-7"
			// into "-03-07"; if parsing fails, newDateStr stays null.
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
			// The weekday is read back from Cdate, so Cdate must be set before getweekDay runs;
			// Cday later supplies the Week element of both times requests.
			Cdate.setText(newDateStr);
			String changeDate = Cdate.getText().toString();
			String week=(String) getweekDay(changeDate);
			System.out.println("changeweek" + week);
			Cday.setText(week);
			Intent in = getIntent();
			// The "TableId" extra is sent as ProviderId and the "Id" extra as CompanyId.
			String Provider_Id = in.getStringExtra("TableId");
			String Company_Id = in.getStringExtra("Id");
			in.getStringExtra("WORKDAYS");
			System.out.println("Provider_Id "+Provider_Id);
			System.out.println("Company_Id "+Company_Id);
			XMLParser parser = new XMLParser();
			String myxml = "";
			// This request carries only the company; the number of "lookup" elements in its reply
			// decides which branch builds the times request.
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
		    // Both branches add to this list; each TimeStart element becomes one map and one grid
		    // cell.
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
						            		  			Warning.setText("Please click on time to make an Table Reservation");
												   	   // Themes 7 to 11 use ForeColor only when it is
												   	   // non-empty, otherwise the colour set earlier stays;
												   	   // all other themes use black.
												   	   if(theme==7 || theme ==8 || theme ==9 || theme ==10 || theme==11){
								           		   		if(!ForeColor.equalsIgnoreCase("")){
								   			   		Warning.setTextColor(Color.parseColor(ForeColor));
								   			   		}
								   			}
								           		   		else
								           		   		{
								           		   			Warning.setTextColor(Color.parseColor("#000000"));
								           		   		}
								           		   		
						   		           for (int j = 0; j < listlength11; j++) {
												
												Node property = idList11.item(j);
												String name = property.getNodeName();
												System.out.println("Name " + name);
												NodeList times = property.getChildNodes();
												System.out.println("time length "+times.getLength());
												for(int l=0;l < times.getLength();l++){
													Node ptime = times.item(l);
													String name2 = ptime.getNodeName();
													
													// Only children named TimeStart, matched
													// case-insensitively, become grid entries; other
													// time fields are ignored.
													if (name2.equalsIgnoreCase("TimeStart")) {
							            			HashMap<String, String> map = new HashMap<String, String>();
													
													map.put("TimeStart",ptime.getFirstChild().getNodeValue());
													Log.i("KEY_TIMESTART",ptime.getFirstChild().getNodeValue());  
														timelist.add(map); 
														
													}
												}
												
						   		        }
				   						}
				   		          	
				    	          		// UserList is read only when the CompanyTimeList element
				    	          		// has children, that is, only on a working day.
				    	          		NodeList nl112 = root1
				    	          		.getElementsByTagName("UserList");
				    	          		System.out.println("KEY_USERLIST "+nl112.getLength());
				    		      for (int i4 = 0; i4 <  nl112.getLength(); i4++) {
		    		          	
		    		          	Node e22 = nl112.item(i4);
		   						NodeList idList = e22.getChildNodes();
		   					
		   						int listlength=idList.getLength();
		   						System.out.println("list length "+idList.getLength());
	            		  
		   		        for (int j = 0; j < listlength; j++) {
											
								root1 = (Element) idList.item(j);
								
								 // Each UserList child overwrites interval and both times, so the
								 // last child's values are the ones shown.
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
										
									// Shown as "start-end", built from the provider times of the
									// last entry read.
									ProviderTimings.setText(starttime + "-" + endtime);
							   			
								}
						   		      	
				    	          } else {

									// An empty CompanyTimeList element marks a non-working day:
									// placeholder hours, a red warning, and no times are added to
									// the grid.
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
      						// Same rule as the other branch: children mean a working day, none
      						// means the day is closed.
      						if (listlength!=0) {
      							// Unlike the other branch, this warning is always black and
      							// ignores theme and ForeColor.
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
      								Log.i("KEY_TIMESTART",ptime.getFirstChild().getNodeValue());
      								timelist.add(map);
      									}
      								}
					
      		        }

	          		// As above, UserList is read only for a working day, and the last child's
	          		// values win.
	          		NodeList nl112 = root1
	          		.getElementsByTagName("UserList");
	          		System.out.println("KEY_USERLIST "+nl112.getLength());
	      				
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
							// The red warning tells the user to pick another date; the grid is
							// still rebuilt below from the empty list.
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
	// After a date is picked, only TimesGridView stays visible; the other seven grids and their
	// date and label views are hidden.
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
	// Shows the interval from the last UserList entry read, or whatever value an earlier selection
	// left.
	TimeInterval.setText(interval);
	// A new adapter replaces the grid's contents on every selection; the "TimeStart" key is bound
	// to R.id.time in gettime_list.
	SimpleAdapter adapter = new SimpleAdapter(TableDetailsActivity.this,timelist, R.layout.gettime_list,
    		new String[] { "TimeStart", },
    		new int[] { R.id.time });

		TimesGridView.setAdapter(adapter);	

		}
	};

}
