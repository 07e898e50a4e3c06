package caltaDex.BusinessApp.UI.TheTemptedPalate;
import android.app.ListActivity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// Order submission fields and a background task that loads convenience fees,
// coupons, and customer or employee contact details from the web services.
public class SubmitOrder extends ListActivity {

	String LocationId, InPersonPayments, OnlinePayment, ConvenienceFeePercentage, CommissionPercentage, ConvenienceType;
	boolean delivery = false;
	String userId, firstName, employeePhoneNo, PhoneNo;
	String Line1, Line2, State, City, ZipCode, Mailid;
	String addr;
	String usrid, name;
	String emp_user_id, emp_name;
	/**
	 * Replaced by getCoupons on every run of ProgressTask. Each map holds one coupon's fields
	 * keyed by their XML tag names.
	 */
	ArrayList<HashMap<String, String>> Couponslist = new ArrayList<HashMap<String, String>>();

	/**
	 * Runs the fee, coupon and contact lookups off the UI thread. Its results are left in the
	 * outer fields and in GlobalClass.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected Void doInBackground(Void... params) 
		{
			// Coupons are fetched first and on their own. Their failures are swallowed inside
			// getCoupons, so the fee lookup below always runs.
			getCoupons();
			XMLParser parser1;
			try
			{
				parser1= new XMLParser();
				HttpClient httpClient1 = new DefaultHttpClient();  
				// LocationId is concatenated without escaping, and a null value is sent as the
				// text "null".
				String myxml1 = "<GetRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetRestaurantAppInfoExceptCusineTypesByLocationId</GetAction><LocationId>"+LocationId+"</LocationId></GetRestaurantAppRequest>";
				HttpPost httpPost1 = new HttpPost("https://www.orderservice.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost1.getURI().getPath());
				StringEntity se1 = new StringEntity(myxml1, "UTF-8");
				se1.setContentType("text/xml");
				// A Content-Type header set on the request takes precedence over the entity's
				// text/xml type, so the service receives application/xml.
				httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");               
				httpPost1.setEntity(se1);
				HttpResponse response1 = httpClient1.execute(httpPost1);
				Log.i("WCFS", response1.getStatusLine().toString());

				String xml1 = EntityUtils.toString(response1.getEntity());
				Element e1 = parser1.getDomElement(xml1).getDocumentElement();
				NodeList nl1 = e1.getElementsByTagName("RestaurantAppInfoListByLocationId");

				for (int i = 0; i < nl1.getLength(); i++) 
				{
					NodeList idList =nl1.item(i).getChildNodes();
					if(idList.getLength() != 0)
					{
						// Each child overwrites the same fields, so only the last child's values
						// survive. A child that is not an Element fails the cast and goes to the
						// catch below, which resets the fee defaults.
						for (int j1 = 0; j1 < idList.getLength(); j1++) 
						{	
							Element e11 = (Element) idList.item(j1);

							InPersonPayments = parser1.getValue(e11, "InPersonPayments").toString();
							OnlinePayment=parser1.getValue(e11, "OnlinePayments").toString();
							ConvenienceFeePercentage=parser1.getValue(e11, "ConvenienceFeePercentage").toString();
							ConvenienceType=parser1.getValue(e11, "ConvenienceType").toString();
							CommissionPercentage=parser1.getValue(e11, "CommissionPercentage").toString();
						}

						// Only the exact text "0.0" is turned into "0". For example, "0.00" or
						// "2.5" pass through unchanged.
						if(ConvenienceFeePercentage==null)
						{
							ConvenienceFeePercentage="0";
						}
						else if(ConvenienceFeePercentage.equalsIgnoreCase("0.0"))
						{
							ConvenienceFeePercentage="0";
						}
						// Both a null and an empty type fall back to "% Convenience".
						if(ConvenienceType== null)
						{
							ConvenienceType="% Convenience";
						}
						else if(ConvenienceType.equalsIgnoreCase(""))
						{
							ConvenienceType="% Convenience";
						}
					}
					else
					{
						// An info entry with no children means no fee. The payment flags are
						// cleared rather than left from an earlier entry.
						ConvenienceFeePercentage="0";
						OnlinePayment=null;
						InPersonPayments=null;
						ConvenienceType="% Convenience";
					}
					// This is published once per info entry, so the last entry wins. If the
					// response has no such entry, GlobalClass is not updated on this path at all.
					GlobalClass.getInstance();
					GlobalClass.setConvenienceFee(ConvenienceFeePercentage);
					GlobalClass.setConvenienceType(ConvenienceType);

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Any failure (network, parse or cast) publishes a zero fee and the default type.
				// InPersonPayments, OnlinePayment and CommissionPercentage keep whatever they last
				// held.
				ConvenienceFeePercentage="0";
				ConvenienceType="% Convenience";
				GlobalClass.getInstance();
				GlobalClass.setConvenienceFee(ConvenienceFeePercentage);
				GlobalClass.setConvenienceType(ConvenienceType);
			}
			// A fresh parser is used for the profile lookups after the fee lookup.
			parser1= new XMLParser();
						
			
				// Delivery orders need the full address as well as the phone number. Other orders
				// only look up the phone number.
				if(delivery==true)
				{
					// Exactly one of userId and emp_user_id must be set. If both or neither are
					// set, no branch runs and usrid, name and the contact fields keep their
					// previous values.
					if(userId!=null && emp_user_id==null)
					{
						usrid= userId;
						name=firstName;  
						String myxml1="<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><UserId>"+userId+"</UserId></GetUserRequest>";
						HttpClient httpClient1 = new DefaultHttpClient();    
						HttpPost httpPost1 = new HttpPost("https://www.orderservice.example/Services/Userservice.svc/json/GetXml?APIKEY=YOUR_PROFILE_API_KEY");
						Log.i("WCFS",httpPost1.getURI().getPath()); 
			            StringEntity se1 = null;
						try 
						{
							se1 = new StringEntity(myxml1, "UTF-8");
						} 
						catch (UnsupportedEncodingException e) 
						{
							e.printStackTrace();
						}   
			            se1.setContentType("text/xml");
			            httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8"); 
			            httpPost1.setEntity(se1); 
			            // Only protocol and I/O errors are caught here. A parse or cast error
			            // propagates out of doInBackground.
			            try 
			            {
							HttpResponse response = httpClient1.execute(httpPost1);
							Log.i("WCFS", response.getStatusLine().toString());
						    String     xml = EntityUtils.toString(response.getEntity());
					        Element e = parser1.getDomElement(xml).getDocumentElement();
					        NodeList  nl = e.getElementsByTagName("UserProfileList");
					                          
					        final int   len = nl.getLength();
					        for (int i = 0; i < len; i++) 
					        {
					        	NodeList idList = nl.item(i).getChildNodes();

					        	final int idlength = idList.getLength();
					        	
					        	System.out.println("list length " + idList.getLength());
					        	// Address data is read only when a UserProfileList entry has no
					        	// children. The lookup list is then searched from e.
					        	if(idlength == 0)
					        	{
					        		NodeList nl1 = e.getElementsByTagName("UserProfileListWithLookup");
					        	
					        		for (int j1 = 0; j1 < nl1.getLength(); j1++) 
					        		{
					        			idList = nl1.item(j1).getChildNodes();
					        			final int listlength = idList.getLength();
					        			System.out.println("list length1 " + idList.getLength());

					        			for (int j = 0; j < listlength; j++) 
					        			{
					        				// e is reassigned here, so on a later outer pass the
					        				// search above is scoped to the last element read
					        				// instead of the whole document.
					        				e = (Element) idList.item(j);
					        				Line1 = parser1.getValue(e, "Line1").toString();
					        				State = parser1.getValue(e, "State").toString();
					        				City = parser1.getValue(e, "City").toString();
					        				ZipCode = parser1.getValue(e, "Zip").toString();
					        				PhoneNo = parser1.getValue(e, "PhoneNo").toString();
					        				Mailid = parser1.getValue(e, "UserEmail").toString();
					        				System.out.println(Line1+" "+Line2+" "+State+" "+City+" "+ZipCode+" "+PhoneNo);
					        				// For example, City "Springfield", State "IL" and
					        				// ZipCode "62701" give "Springfield, IL 62701". Line1
					        				// and Line2 are not part of addr.
					        				addr=City+", "+State+" "+ZipCode;
					        			}
					        	
					        			System.out.println(Line1+" "+Line2+" "+State+" "+City+" "+ZipCode+" "+PhoneNo);
								    
					        		}
					        	}
					        }
					        
							
						}
						catch (ClientProtocolException e1) 
						{
							e1.printStackTrace();
						} 
						catch (IOException e1)
						{
							e1.printStackTrace();
						}
					}
					// This branch mirrors the user branch but uses the employee service and the
					// employee's "Email" field.
					if(userId==null && emp_user_id!=null)
					{
						usrid= emp_user_id;
						name=emp_name;
						String myxml1="<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><EmpId>"+emp_user_id+"</EmpId></GetEmployeeRequest>";
						HttpClient httpClient = new DefaultHttpClient();    
						HttpPost httpPost1 = new HttpPost("https://www.orderservice.example/Services/Employeeservice.svc/json/GetXml?APIKEY=YOUR_PROFILE_API_KEY");
						Log.i("WCFS", httpPost1.getURI().getPath());
			            StringEntity se1 = null;
						try {
							se1 = new StringEntity(myxml1, "UTF-8");
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}          
			            se1.setContentType("text/xml");
			            httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");                   
			            httpPost1.setEntity(se1);
			            try 
			            {
							HttpResponse response = httpClient.execute(httpPost1);
							Log.i("WCFS", response.getStatusLine().toString());
							String    xml = EntityUtils.toString(response.getEntity());
							Element e = parser1.getDomElement(xml).getDocumentElement();
							NodeList  nl = e.getElementsByTagName("EmpListByRoleId");
							final int len = nl.getLength();
							for (int i = 0; i < len; i++) 
							{
								NodeList idList = nl.item(i).getChildNodes();

								final int idlength = idList.getLength();

								System.out.println("list length " + idList.getLength());
								// As in the user branch, the address list is read only when an
								// EmpListByRoleId entry has no children.
								if(idlength == 0)
								{
									NodeList nl1 = e.getElementsByTagName("EmployeeAddressListByEmpId");
									for (int j1 = 0; j1 < nl1.getLength(); j1++) 
									{
										idList = nl1.item(j1).getChildNodes();
										final int listlength = idList.getLength();
										System.out.println("list length1 " + idList.getLength());

										for (int j = 0; j < listlength; j++) 
										{
											e = (Element) idList.item(j);
											Line1 = parser1.getValue(e, "Line1").toString();
											State = parser1.getValue(e, "State").toString();
											City = parser1.getValue(e, "City").toString();
											ZipCode = parser1.getValue(e, "Zip").toString();
											PhoneNo = parser1.getValue(e, "PhoneNo").toString();
											Mailid = parser1.getValue(e, "Email").toString();
											System.out.println(Line1+" "+Line2+" "+State+" "+City+" "+ZipCode+" "+PhoneNo);
											addr=City+", "+State+" "+ZipCode;
										}

										System.out.println(Line1+" "+Line2+" "+State+" "+City+" "+ZipCode+" "+PhoneNo);

									}
								}
							}
						}
						catch (ClientProtocolException e1) 
						{
							e1.printStackTrace();
						} 
						catch (IOException e1) 
						{
							e1.printStackTrace();
						}

					}

				}
				else
				{
				// For non-delivery orders, only the phone number is fetched, and usrid and name
				// are taken from whichever id is set.
				if(userId!=null && emp_user_id==null)
				{
					usrid= userId;
					name=firstName;
					PhoneNo= getUserPhoneNo(userId);
					System.out.println("USER PHONE NO "+PhoneNo);
				}
				if(userId==null && emp_user_id!=null)
				{	
				
					usrid= emp_user_id;
					name=emp_name;
					PhoneNo= employeePhoneNo(emp_user_id);
					System.out.println("EMPLOYEE PHONE NO "+PhoneNo);
				}
				}
			return null;
			
		}
		
		/**
		 * Each child of a GetAppCouponsList entry becomes one map with eleven fixed keys. On
		 * failure, the list keeps the coupons added before the error.
		 */
		public void getCoupons()
		{
			// A new list is assigned rather than the old one cleared, so any code still holding
			// the earlier list keeps its old contents.
			Couponslist = new ArrayList<HashMap<String,String>>();
			try
			{
				XMLParser parser1= new XMLParser();
				HttpClient httpClient1 = new DefaultHttpClient();  
				String myxml1 = "<GetCouponRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetCouponsbyLocationId</GetAction><LocationId>"+LocationId+"</LocationId><coupons><Type>Coupon</Type></coupons></GetCouponRequest>";
				HttpPost httpPost1 = new HttpPost("https://www.orderservice.example/Services/CouponService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost1.getURI().getPath());
				StringEntity se1 = new StringEntity(myxml1, "UTF-8");
				se1.setContentType("text/xml");
				httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");               
				httpPost1.setEntity(se1);
				HttpResponse response1 = httpClient1.execute(httpPost1);
				Log.i("WCFS", response1.getStatusLine().toString());

				String xml1 = EntityUtils.toString(response1.getEntity());
				Element e1 = parser1.getDomElement(xml1).getDocumentElement();
				NodeList nl1 = e1.getElementsByTagName("GetAppCouponsList");

				for (int i = 0; i < nl1.getLength(); i++) 
				{
					NodeList idList =nl1.item(i).getChildNodes();
					if(idList.getLength() != 0)
					{
						for (int j1 = 0; j1 < idList.getLength(); j1++) 
						{	
							Element e11 = (Element) idList.item(j1);
							HashMap<String, String> map= new HashMap<String, String>();

							map.put("CompanyId",parser1.getValue(e11, "CompanyId").toString());
							map.put("Description",parser1.getValue(e11, "Description").toString());
							map.put("Discount",parser1.getValue(e11, "Discount").toString());
							map.put("DiscountType",parser1.getValue(e11, "DiscountType").toString());
							map.put("FromDate",parser1.getValue(e11, "FromDate").toString());
							map.put("Id",parser1.getValue(e11, "Id").toString());
							map.put("MaxAmount",parser1.getValue(e11, "MaxAmount").toString());
							map.put("Title",parser1.getValue(e11, "Title").toString());
							map.put("ToDate",parser1.getValue(e11, "ToDate").toString());
							map.put("Type",parser1.getValue(e11, "Type").toString());
							map.put("code",parser1.getValue(e11, "code").toString());
							Couponslist.add(map);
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
		 * Returns the PhoneNo of the last child in the last UserProfileList entry. Returns null
		 * when no entry has children or the request fails.
		 */
		protected String getUserPhoneNo(String userId)
		{
			String phoneno = null;
			XMLParser parser = new XMLParser();
			String myxml1="<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>UserDataSelectByUserId</GetAction><UserId>"+userId+"</UserId></GetUserRequest>";
			HttpClient httpClient1 = new DefaultHttpClient();    
			HttpPost httpPost1 = new HttpPost("https://www.orderservice.example/Services/UserService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			Log.i("WCFS", httpPost1.getURI().getPath());
            StringEntity se1 = null;
			try {
				se1 = new StringEntity(myxml1, "UTF-8");
			} catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			}    
            se1.setContentType("text/xml");
            httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8"); 
            httpPost1.setEntity(se1);
            try 
            {
				HttpResponse response1 = httpClient1.execute(httpPost1);
				Log.i("WCFS", response1.getStatusLine().toString());
				String    xml1 = EntityUtils.toString(response1.getEntity());
				
				Element e11 = parser.getDomElement(xml1).getDocumentElement();
				NodeList  nl11 = e11.getElementsByTagName("UserProfileList");
				                          
				
				System.out.println(nl11.getLength());
				for (int i = 0; i < nl11.getLength(); i++) 
		        {
		        	NodeList idList = nl11.item(i).getChildNodes();
		        	
		        	
		        	System.out.println("list length " + idList.getLength());
		        	if(idList.getLength() != 0)
					{
						for (int j1 = 0; j1 < idList.getLength(); j1++) 
						{	
							Element e111 = (Element) idList.item(j1);

							// Each child overwrites phoneno, so the last one wins.
							phoneno = parser.getValue(e111, "PhoneNo").toString();
								
							System.out.println("phoneno "+parser.getValue(e111, "PhoneNo"));
						
						}
					}
		        }
            }
            catch (ClientProtocolException e) 
            {
				e.printStackTrace();
			}
            catch (IOException e)
            {
            	e.printStackTrace();
            }
			
            
			return phoneno;
			
		}
			
			/**
			 * Same contract as getUserPhoneNo, but it reads EmployeenameselectList from the
			 * employee service. It returns null when nothing is found or the request fails.
			 */
			protected String employeePhoneNo(String emp_userid)
			{
				String phoneno = null;
				XMLParser parser = new XMLParser();
				// Here EmpId comes before GetAction, the reverse of the order getUserPhoneNo uses
				// for its own request.
				String myxml1="<GetEmployeeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><EmpId>"+emp_userid+"</EmpId><GetAction>GetEmployeeName</GetAction></GetEmployeeRequest>";
				HttpClient httpClient1 = new DefaultHttpClient();    
				HttpPost httpPost1 = new HttpPost("https://www.orderservice.example/Services/EmployeeService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost1.getURI().getPath());
	            StringEntity se1 = null;
				try {
					se1 = new StringEntity(myxml1, "UTF-8");
				} catch (UnsupportedEncodingException e) 
				{
					e.printStackTrace();
				}    
	            se1.setContentType("text/xml");
	            httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8"); 
	            httpPost1.setEntity(se1);
	            try 
	            {
					HttpResponse response1 = httpClient1.execute(httpPost1);
					Log.i("WCFS", response1.getStatusLine().toString());
					String    xml1 = EntityUtils.toString(response1.getEntity());
					
					Element e11 = parser.getDomElement(xml1).getDocumentElement();
					NodeList  nl11 = e11.getElementsByTagName("EmployeenameselectList");
					                          
					
					System.out.println(nl11.getLength());
					for (int i = 0; i < nl11.getLength(); i++) 
			        {
			        	NodeList idList = nl11.item(i).getChildNodes();
			        	
			        	
			        	System.out.println("list length " + idList.getLength());
			        	if(idList.getLength() != 0)
						{
							for (int j1 = 0; j1 < idList.getLength(); j1++) 
							{	
								Element e111 = (Element) idList.item(j1);

								phoneno = parser.getValue(e111, "PhoneNo").toString();
									
								System.out.println("phoneno "+parser.getValue(e111, "PhoneNo"));
							
							}
						}
			        }
	            }
	            catch (ClientProtocolException e) 
	            {
					e.printStackTrace();
				}
	            catch (IOException e)
	            {
	            	e.printStackTrace();
	            }
				
	            
				return phoneno;
	            
				
		}
		
	}
}
