/*
 * Shows the signed-in user's past food orders on one screen. onCreate reads user and theme values
 * from the launching Intent, colours the window and header, picks a header font, then starts
 * ProgressTaskMyOrders. That task posts an XML request off the main thread and turns each returned
 * order element into a string map in appolist. On the main thread it then hands the list to
 * UserFoodOrderCustomAdapter, or shows the empty-state text. The header back arrow and the
 * hardware back key both open SingleLocation, passing the same user and theme extras on.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MyOrdersClass extends Activity {

	/**
	 * Screen state copied from Intent extras in onCreate; Main and val are only read when building
	 * the intent back to SingleLocation.
	 */
	String CompanyName,  CompanyId, UserId, image_code,
	 logo, Image_code,Main,val,imagetext;
	 String firstName,lastName,EmailId;
	 /**
	  * Intent extra names used both to read incoming values and to forward them, so both screens
	  * must agree on these exact strings.
	  */
	 static final String KEY_COMPANYNAME="CompanyName";
	 static final String KEY_USERID="UserId";
	 static final String KEY_COMPANYLOGO="Logo";
	 static final String KEY_TABLEID="TableId";

	/**
	 * One map per order, written only by doInBackground and read by onPostExecute; AsyncTask runs
	 * onPostExecute on the UI thread after doInBackground has returned, so the reader sees the
	 * finished list.
	 */
	ArrayList<HashMap<String, String>> appolist = new ArrayList<HashMap<String, String>>();

	ListView Orderslist;

	/**
	 * Several of these hold the same strings that onCreate reads as literals, e.g.
	 * KEY_HEADERTEXTCOLR is "HeaderTextColor", so a value read in onCreate goes out under the same
	 * name.
	 */
	static final String KEY_APPNAME="AppName";
	static final String KEY_APPID="AppId";
	static final String KEY_VISITREASON="VisitReason";
	static final String KEY_FORECOLOR="ForeColour";
	static final String KEY_BGCOLOR="bgColor";
	static final String KEY_PHONENO="PhoneNo";
	static final String KEY_FIRSTNAME="FirstName";
	static final String KEY_LASTNAME="LastName";
	static final String KEY_EMAIL="UserEmail";
	static final String KEY_BUTTONTEXTCOLOR="ButtonTextColor";
	static final String KEY_TABCOLOR="TabColor";
	static final String KEY_HEADERTEXTCOLR="HeaderTextColor";
	static final String KEY_FONTSIZE="FontSize";
	static final String KEY_FONTSTYLE="FontStyle";
	static final String KEY_FONTWEIGHT="FontWeight";
	static final String KEY_BUTTONFONTSIZE="ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE="ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT="ButtonFontWeight";
	static final String KEY_HEADERFONTSIZE="HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE="HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT="HeaderFontWeight";
	static final String KEY_PAGETYPE="PageType";



	String Provider_Name,Provider_Id,Address_Line1,Address_Line2,Provider_City,Provider_State,Provider_phoneno;
	String ThemeStyle;
	String HeaderTextColor,bgColor,ButtonTextColor,ForeColor,TabColor,FontStyle,FontSize,FontWeight,AppName,AppId,
	HeaderFontSize,HeaderFontStyle,HeaderFontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight;
/**
 * Made visible only when the order list comes back empty.
 */
TextView noAppointments;

	 String appname;
	 String appid;
	 String Company_Id;


	String rolename,descrption,couponname,couponid,enddate,endtime;

	/**
	 * Only typeface1 and fontpath1 are set, and only for the header text.
	 */
	Typeface typeface1,typeface2,typeface3;
	String fontpath1,fontpath2,fontpath3;
	int theme;



	  /**
	   * requestWindowFeature has to run before setContentView, because Android rejects feature
	   * requests once content is added; every findViewById below needs the layout set first.
	   */
	  @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.single_food_orders);

			Intent in = getIntent();
			CompanyName = in.getStringExtra(KEY_COMPANYNAME);

			// CompanyId is read under the literal key "KEY_COMPANYID", not a constant, so a sender
			// has to use that exact string.
			CompanyId = in.getStringExtra("KEY_COMPANYID");
			logo = in.getStringExtra(KEY_COMPANYLOGO);

		   UserId = in.getStringExtra(KEY_USERID);
		   

			AppId = in.getStringExtra(KEY_APPID);
		    ForeColor = in.getStringExtra(KEY_FORECOLOR);
			HeaderTextColor = in.getStringExtra("HeaderTextColor");
			bgColor = in.getStringExtra(KEY_BGCOLOR);
			Provider_phoneno = in.getStringExtra(KEY_PHONENO);

			AppName = in.getStringExtra(KEY_APPNAME);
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
			  firstName = in.getStringExtra("FirstName");
			  lastName = in.getStringExtra("LastName");
			  EmailId =  in.getStringExtra("UserEmail");
			  

			Orderslist = (ListView) findViewById(R.id.orderslist);
			noAppointments=(TextView)findViewById(R.id.noAppointments);
			// getRootView climbs to the top of the view tree, so the colour covers the whole
			// window and not just this one view.
			View bgColrview = findViewById(R.id.randomViewInMainLayout);
			View root = bgColrview.getRootView();
			 // An empty string gives a white background; anything else goes to Color.parseColor,
			 // which accepts forms like "#FF0000" for red and throws IllegalArgumentException for
			 // text it can't read.
			 if(!(bgColor.equalsIgnoreCase("")))
			    {
			    	root.setBackgroundColor(Color.parseColor(bgColor));
			    }
			    else
			    {
			    	root.setBackgroundColor(Color.WHITE);
			    }

			 RelativeLayout	titlevisible=(RelativeLayout)findViewById(R.id.title);

			 ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
			 // Builds the same intent as onBackPressed, so the arrow and the hardware back key
			 // lead to the same place with the same extras.
			 tbackbtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					  // Main is cleared first, so KEY_DUMMY always goes out as null.
					  Main = null;
					 Intent in = new Intent(MyOrdersClass.this,SingleLocation.class);
					 in .putExtra("Table", val);
					 in.putExtra("KEY_DUMMY", Main); 
					 
					in.putExtra(KEY_USERID, UserId);
					in.putExtra(KEY_FIRSTNAME, firstName);
					in.putExtra(KEY_LASTNAME, lastName);
					in.putExtra(KEY_EMAIL, EmailId);
					in.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
					in.putExtra(KEY_TABCOLOR,TabColor);
					in.putExtra(KEY_APPID, AppId);
					in.putExtra(KEY_BGCOLOR,bgColor);
					in.putExtra(KEY_FORECOLOR,ForeColor);
					in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
					in.putExtra(KEY_FONTSIZE,FontSize);
					in.putExtra(KEY_FONTSTYLE,FontStyle);
					in.putExtra(KEY_FONTWEIGHT, FontWeight);
					in.putExtra(KEY_BUTTONFONTSIZE,ButtonFontSize);
					in.putExtra(KEY_BUTTONFONTSTYLE,ButtonFontStyle);
					in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
					in.putExtra(KEY_HEADERFONTSIZE,HeaderFontSize);
					in.putExtra(KEY_HEADERFONTSTYLE,HeaderFontStyle);
					in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
					in.putExtra("ThemeStyle",ThemeStyle);
					// finish() is not called, so this screen stays on the back stack under
					// SingleLocation.
					startActivity(in);

				}
					});

			  TextView headerView = (TextView) findViewById(R.id.header);
				
				headerView.setText("My Orders");
				// The title bar is only coloured when TabColor is non-empty; otherwise it keeps
				// the colour set in the layout.
				if(!(TabColor.equalsIgnoreCase("")))
			    {
			    	titlevisible.setBackgroundColor(Color.parseColor(TabColor));
				
			    }
			    
				if(!(HeaderTextColor.equalsIgnoreCase("")))
			    {
				headerView.setTextColor(Color.parseColor(HeaderTextColor));
			    }
				// The font name is matched ignoring case, e.g. "georgia" gives "fonts/georgia
				// regular.ttf". A name that matches none of the six leaves fontpath1 null, so the
				// header keeps its default typeface.
				if(!(HeaderFontStyle.equalsIgnoreCase("")))
			    {
			    		if(HeaderFontStyle.equalsIgnoreCase("Arial"))
			    	    {
			    			fontpath1="fonts/arial.ttf";
			    	    }
			    		else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
			    	    {
			    			fontpath1="fonts/courier new.ttf";
			    	    }
			    		else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
			    	    {
			    			fontpath1="fonts/georgia regular.ttf";
			    	    }
			    		else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
			    	    {
			    			fontpath1="fonts/times new roman regular.ttf";
			    	    }
			    		else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
			    	    {
			    			fontpath1="fonts/Trebuchet MS.ttf";
			    	    }
			    		else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
			    	    {
			    			fontpath1="fonts/verdana regular.ttf";
			    	    }
			    	    
			    		if(fontpath1 != null)
			    		{
			    	     // createFromAsset loads the file from the app's assets folder by its
			    	     // relative path, spaces included.
			    	     typeface1= Typeface.createFromAsset(getAssets(), fontpath1);
			    	      headerView.setTypeface(typeface1);
			    		}
			    }

				if(!(bgColor.equalsIgnoreCase("")))
			    {
			    	root.setBackgroundColor(Color.parseColor(bgColor));
			    }
			    else
			    {
			    	root.setBackgroundColor(Color.WHITE);
			    }
			  

			// Starts loading without waiting for it; the list is filled later in onPostExecute.
			new ProgressTaskMyOrders().execute();
		}

		// Escapes a value before it is placed into the request XML
		private static String escapeXml(String value) {
			return value == null ? null : TextUtils.htmlEncode(value);
		}

		/**
		 * Loads the orders in three steps: a loading dialog on the UI thread, the request and
		 * parse on a worker thread, then binding on the UI thread.
		 */
		class ProgressTaskMyOrders extends AsyncTask<Void, Void, Void> {

			/**
			 * Created in onPreExecute and cancelled at the end of onPostExecute.
			 */
			Dialog dialog;

			int count = 0;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = new Dialog(MyOrdersClass.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog);
				// Not cancelable, so the user can't dismiss the dialog while loading; only
				// onPostExecute closes it.
				dialog.setCancelable(false);
				TextView tx = (TextView)dialog.findViewById(R.id.textView7);
				tx.setText("      Loading Orders ...      ");
				dialog.show();
				
				
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {

					XMLParser parser = new XMLParser();
					String myxml = null;
					String tag = null;
					
					
					
					// The request asks for every order with this app id and user id, and tag names
					// the response element that groups the orders.
					if ((UserId!=null)) {
						myxml="<GetOrderRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><AppId>"+escapeXml(AppId)+"</AppId><GetAction>AllOrdersByUserIdandAppId</GetAction><UserId>"+escapeXml(UserId)+"</UserId></GetOrderRequest>";	          
						
						tag = "GetUserOrdersList";
					}

					
					HttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost("https://www.orders.example/Services/OrderService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
					Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());

					StringEntity se = null;
					try {
						se = new StringEntity(myxml, "UTF-8");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}

					se.setContentType("text/xml");
					// This header sets the request's Content-Type to application/xml with UTF-8,
					// matching how the body was encoded.
					httpPost.setHeader("Content-Type",
							"application/xml;charset=UTF-8");

					httpPost.setEntity(se);

					try {
						HttpResponse response = httpClient.execute(httpPost);
						Log.i("WCFS", response.getStatusLine().toString());
						String xml = EntityUtils.toString(response.getEntity());

						// Parses the whole response body into a DOM Document before any lookup.
						Document doc = parser.getDomElement(xml); // getting DOM
																	// element
						doc.getDocumentElement();

						// getElementsByTagName returns every descendant with this name, in
						// document order.
						NodeList nl = doc.getElementsByTagName(tag);

						System.out.println("length of the Order list "+nl.getLength());
						if (nl.getLength() != 0) {
							// Two levels: each group element found by tag, and within it each
							// direct child, which becomes one order map.
							for (int i = 0; i < nl.getLength(); i++) {

								NodeList nl1 = nl.item(i).getChildNodes();
								System.out.println(nl1.getLength());
								if (nl1.getLength() != 0) {
								
									for (int k = 0; k < nl1.getLength(); k++) {

										// A new map per order, so entries never share values
										// across orders.
										HashMap<String, String> map = new HashMap<String, String>();

										// Each child is cast to Element; the field lookups below
										// read values from it by tag name.
										Element Appointmentlist = (Element) nl1.item(k);

										map.put("GenerateId",
												parser.getValue(Appointmentlist,
														"GenerateId"));
										map.put("NewOrderId",
												parser.getValue(Appointmentlist,
														"NewOrderId"));
										
										Node n = nl1.item(k);
									String name = n.getNodeName();

					                System.out.println("Name "+name);
					                
									NodeList time_list = n.getChildNodes();

									System.out.println("time length "+time_list.getLength());

									time_list.getLength();
									  // Scans the order's direct children for RestaurantOrder
									  // blocks and copies four of their fields into the same map.
									  for (int p = 0; p < time_list.getLength(); p++)
								        {
								        	Node n1 = time_list.item(p);
								        	String name1 = n1.getNodeName();
								        	
								                if (name1.equalsIgnoreCase("RestaurantOrder")) {
								        	
								        	Node n2 = time_list.item(p);
								        	String name2 = n2.getNodeName();
								        		System.out.println("Name "+name2);
								        		NodeList survey_list = n2.getChildNodes();
								        		
								        		System.out.println("Survey length "+survey_list.getLength());
								        		
												// If an order holds more than one RestaurantOrder
												// block, map.put overwrites, so the last block's
												// values are kept.
												for (int q = 0; q < survey_list.getLength(); q++)
										        {
								        		
								        			Node n3 = survey_list.item(q);
										        	String name3 = n3.getNodeName();
										        	
								        		
								        			
								        		if (name3.equalsIgnoreCase("CompanyId")) {

								                    // getFirstChild().getNodeValue() reads the element's
								                    // text, e.g. <CompanyId>12</CompanyId> gives "12".
								                    map.put("CompanyId", n3.getFirstChild().getNodeValue());
								                    String cid = n3.getFirstChild().getNodeValue().toString();
								                    System.out.println("cid "+cid);


								        	
								                    }
										        	
								        		if (name3.equalsIgnoreCase("AppId")) {

									                    map.put("AppId", n3.getFirstChild().getNodeValue());
									                    String appid = n3.getFirstChild().getNodeValue().toString();
									                    System.out.println("appid "+appid);

									                    }
										        		
										        	if (name3.equalsIgnoreCase("LocationId")) {

											                    map.put("LocationId", n3.getFirstChild().getNodeValue());
											                    String locationid = n3.getFirstChild().getNodeValue().toString();
											                    System.out.println("LocationId "+locationid);

											                    }
										        
										        	if (name3.equalsIgnoreCase("AppName")) {

											                    // The app name is stored under the "CompanyName"
											                    // key, not "AppName".
											                    map.put("CompanyName", n3.getFirstChild().getNodeValue());
											                    // This local shadows the AppName field, so the field
											                    // read from the Intent stays unchanged.
											                    String AppName = n3.getFirstChild().getNodeValue().toString();
											                    System.out.println("AppName "+AppName);

											                    }
								        	}       
								        	
								        }
								                
								        }
								        
										// The rest are flat fields read straight from the order
										// element; each lookup runs whether or not a
										// RestaurantOrder block was found.
										map.put("Phone",
												parser.getValue(Appointmentlist,
														"Phone"));
										
										map.put("TimePeriodId",
												parser.getValue(Appointmentlist,
														"TimePeriodId"));
										
										map.put("ItemName",
												parser.getValue(Appointmentlist,
														"ItemName"));
										
										map.put("TotalPrice",
												parser.getValue(Appointmentlist,
														"TotalPrice"));
										
										map.put("ItemPrice",
												parser.getValue(Appointmentlist,
														"ItemPrice"));
										
										map.put("Quantity",
												parser.getValue(Appointmentlist,
														"Quantity"));
										
										map.put("ItemState",
												parser.getValue(Appointmentlist,
														"ItemState"));
										
										map.put("CreatedDate",
												parser.getValue(Appointmentlist,
														"CreatedDate"));
										
										map.put("DeliveryDate",
												parser.getValue(Appointmentlist,
														"DeliveryDate"));
										
										map.put("Time",
												parser.getValue(Appointmentlist,
														"Time"));
										
										map.put("EntityType",
												parser.getValue(Appointmentlist,
														"EntityType"));
										
										
										map.put("City",
												parser.getValue(Appointmentlist,
														"City"));
										
										map.put("Line1",
												parser.getValue(Appointmentlist,
														"Line1"));
										
										map.put("Line2",
												parser.getValue(Appointmentlist,
														"Line2"));
										
										map.put("State",
												parser.getValue(Appointmentlist,
														"State"));
										
										map.put("Zip",
												parser.getValue(Appointmentlist,
														"Zip"));

										map.put("PhoneNumber",
												parser.getValue(Appointmentlist,
														"PhoneNumber"));

										// adding HashList to ArrayList
										appolist.add(map);

									}
								}
							}
						}

					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						// Runs on success and on failure alike, releasing the client's connections
						// each time.
						httpClient.getConnectionManager().shutdown();
					}

				} catch (Exception e) {
					// Any other failure is only printed; the task still returns, and onPostExecute
					// shows whatever orders were added so far.
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(final Void result) {
				super.onPostExecute(result);

				// An empty list shows the empty-state text and sets no adapter.
				if ((appolist.size()==0)) {
					System.out.println("SIZEZERO");
					noAppointments.setVisibility(View.VISIBLE);
				} else {

					

					// These three are passed to the adapter as null.
					String emp_user_id = null,emp_name = null,emp_email_id = null;

					// Getting adapter by passing xml data ArrayList
					UserFoodOrderCustomAdapter adapter=new UserFoodOrderCustomAdapter(MyOrdersClass.this, appolist,emp_user_id,emp_name,emp_email_id,UserId,firstName,lastName,EmailId,TabColor);
			        Orderslist.setAdapter(adapter);
				}

				// The dialog is closed in both branches, once the list or the empty-state text is
				// in place.
				dialog.cancel();
			}

		}

		@Override
		public void onBackPressed() {
			  Main = null;
			 Intent in = new Intent(MyOrdersClass.this,SingleLocation.class);
			 in .putExtra("Table", val);
			 in.putExtra("KEY_DUMMY", Main); 
			 
			in.putExtra(KEY_USERID, UserId);
			in.putExtra(KEY_FIRSTNAME, firstName);
			in.putExtra(KEY_LASTNAME, lastName);
			in.putExtra(KEY_EMAIL, EmailId);
			in.putExtra(KEY_BUTTONTEXTCOLOR,ButtonTextColor);
			in.putExtra(KEY_TABCOLOR,TabColor);
			in.putExtra(KEY_APPID, AppId);
			in.putExtra(KEY_BGCOLOR,bgColor);
			in.putExtra(KEY_FORECOLOR,ForeColor);
			in.putExtra(KEY_HEADERTEXTCOLR,HeaderTextColor);
			in.putExtra(KEY_FONTSIZE,FontSize);
			in.putExtra(KEY_FONTSTYLE,FontStyle);
			in.putExtra(KEY_FONTWEIGHT, FontWeight);
			in.putExtra(KEY_BUTTONFONTSIZE,ButtonFontSize);
			in.putExtra(KEY_BUTTONFONTSTYLE,ButtonFontStyle);
			in.putExtra(KEY_BUTTONFONTWEIGHT, ButtonFontWeight);
			in.putExtra(KEY_HEADERFONTSIZE,HeaderFontSize);
			in.putExtra(KEY_HEADERFONTSTYLE,HeaderFontStyle);
			in.putExtra(KEY_HEADERFONTWEIGHT, HeaderFontWeight);
			in.putExtra("ThemeStyle",ThemeStyle);
			startActivity(in);
		}
	
}
