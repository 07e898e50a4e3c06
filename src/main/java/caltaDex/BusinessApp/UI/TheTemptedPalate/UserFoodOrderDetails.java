/*
 * Shows the details of one placed food order: restaurant, address, pickup or delivery time,
 * payment type, item list and a price breakdown, themed from the stored Homesettings preferences.
 * onCreate reads order values from the launching intent, item lists from FoodOrderAddtoMyOrder and
 * payment amounts from the GlobalClass singleton, then wires the buttons. CallRestaurant dials the
 * restaurant. Directions opens a maps route from the device's geocoded location. shareOrder
 * fetches the order's item names from the order web service and hands a share message to
 * ContactsListActivity. Leaving by the back image or the back key calls resetValues on a new
 * FoodOrderAddtoMyOrder before the activity finishes.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class UserFoodOrderDetails extends ListActivity {

	/**
	 * Restaurant address parts taken from the launching intent; line21, City21, State21 and Zip21
	 * build both the on-screen address and the directions destination.
	 */
	String line21;
	String City21;
	String Line211;
	String State21;
	String Zip21;
	String OrderPrice;
	String PhoneNo21;
	String Ordertype;
	String Restaurant;
	String Orderdate;
	String Orderid;
	/**
	 * Currency symbol read in onCreate from the RestaurantCurrency preferences, "$" when none is
	 * stored, and put in front of every amount shown.
	 */
	String currency;
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_ITEMNAME = "ItemName";
	static final String KEY_ITEMQUANTITY = "Quantity";
	static final String KEY_ONLYITEMID = "ItemId";
	static final String KEY_ONLYITEMPRICE = "Price";
	static final String KEY_SHAREITEMNAME = "ItemName";
	static final String KEY_TIMEPERIOD = "TimePeriodId";
	static final String KEY_LOCATIONID = "LocationId";
	/**
	 * Static, so these lists are shared by every instance of this activity; onCreate replaces them
	 * with copies of the FoodOrderAddtoMyOrder lists.
	 */
	static ArrayList<String> itemqid;
	static ArrayList<String> itemprice;
	static ArrayList<String> itemquan;
	static ArrayList<String> timeperiodid;
	ArrayList<String> itemname;
	ListView lv;
	// Font-style
	Typeface typeface;
	/**
	 * Kept as a field across the header, body and button font blocks in onCreate, so a style name
	 * outside the six known ones reuses the path an earlier block chose, or gets Typeface.DEFAULT
	 * when no block has chosen one yet.
	 */
	String fontpath;
	// Shared preferences values
	String HeaderFontStyle, ButtonFontStyle, FontStyle;
	String ButtonTextColor, HeaderTextColor, ForeColor, bgColor, TabColor;
	String TimePeriodId, LocationId, firstName;
	ArrayList<String> selectedItems;
	/**
	 * Popup that the share-menu item listener dismisses; it must hold the shown popup before an
	 * item is tapped.
	 */
	PopupWindow popupWindowList;
	/**
	 * Item names of this order for the share message; the shareOrder listener clears and refills
	 * it on each tap.
	 */
	ArrayList<String> itemshareName = new ArrayList<String>();
	/**
	 * Listview popup contents for icon
	 */
	String[] popUpContents;
	/**
	 * Builds the whole screen in one pass: reads intent extras and preferences, themes the views,
	 * attaches listeners, then fills the item list and the payment rows. Ordertype and line21 must
	 * be non-null, and Ordertype must carry its label and time at the fixed character positions
	 * read below.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android refuses window feature requests once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_food_order_details);
		GlobalClass globalVariable = GlobalClass.getInstance();
		Intent in = getIntent();
		Restaurant = in.getStringExtra("Restaurant");
		Orderdate = in.getStringExtra("Orderdate");
		line21 = in.getStringExtra("line21");
		Line211 = in.getStringExtra("Line211");
		City21 = in.getStringExtra("City21");
		Zip21 = in.getStringExtra("Zip21");
		State21 = in.getStringExtra("State21");
		OrderPrice = in.getStringExtra("OrderPrice");
		currency = getSharedPreferences("RestaurantCurrency", Context.MODE_PRIVATE).getString("Currency", "$");
		PhoneNo21 = in.getStringExtra("PhoneNo21");
		Ordertype = in.getStringExtra("Ordertype");
		Orderid = in.getStringExtra("Orderid");
		firstName = in.getStringExtra("FirstName");
		TimePeriodId = in.getStringExtra("TimePeriodId");
		LocationId = in.getStringExtra("LocationId");
		
		// Get from share preferences :Fontstyle,buttontextcolor,headertextcolor,forecolor,tabcolor,bgcolor
		globalVariable = GlobalClass.getInstance();
		// Theme values; an empty string means not set and leaves the layout's own style, while a
		// stored colour must be a form Color.parseColor accepts, such as "#RRGGBB".
		SharedPreferences share = getSharedPreferences("Homesettings",
				MODE_PRIVATE);
		HeaderFontStyle = share.getString("HeaderFontStyle", "");
		ButtonFontStyle = share.getString("ButtonFontStyle", "");
		FontStyle = share.getString("FontStyle", "");
		TabColor = share.getString("TabColor", "");
		ButtonTextColor = share.getString("ButtonTextColor", "");
		HeaderTextColor = share.getString("HeaderTextColor", "");
		ForeColor = share.getString("ForeColor", "");
		bgColor = share.getString("bgColor", "");
		String ButtonShadowColor = share.getString("ButtonShadowColor", "");
		String ButtonOpacity = share.getString("ButtonOpacity", "");
		String ButtonHighlightColor = share.getString("ButtonHighlightColor",
				"");
		// Declaring views Orderdetails
		TextView Header = (TextView) findViewById(R.id.Header);
		RelativeLayout titlevisible = (RelativeLayout) findViewById(R.id.title);
		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
		Button feedback = (Button) findViewById(R.id.feedback);
		Button CallRestaurant = (Button) findViewById(R.id.CallRestaurant);
		Button Review = (Button) findViewById(R.id.Review);
		Button shareOrder = (Button) findViewById(R.id.shareOrder);
		TextView RestaurantName = (TextView) findViewById(R.id.RestaurantName);
		TextView PaymeType = (TextView) findViewById(R.id.PaymeType);
		TextView Address = (TextView) findViewById(R.id.Address);
		TextView PickUPorDelivery = (TextView) findViewById(R.id.PickUPorDelivery);
		TextView TotalPrice = (TextView) findViewById(R.id.TotalPrice);
		Button Directions = (Button) findViewById(R.id.Directions);
		TableRow tipid = (TableRow) findViewById(R.id.tipid);
		TableRow deliveryfeeid = (TableRow) findViewById(R.id.deliveryfeeid);
		View view6 = (View) findViewById(R.id.view6);
		View view4 = (View) findViewById(R.id.view4);
		View view5 = (View) findViewById(R.id.view5);

		// Promocode TextViews
		TableRow PromoCode = (TableRow) findViewById(R.id.PromoCode);
		TextView Subtotal = (TextView) findViewById(R.id.Subtotal);
		TextView ServiceTax = (TextView) findViewById(R.id.ServiceTax);
		TextView Tipmoney = (TextView) findViewById(R.id.Tipmoney);
		TextView PromoFee = (TextView) findViewById(R.id.PromoFee);
		TextView PromoTitle = (TextView) findViewById(R.id.PromoTitle);	
		TextView Deliveryfee = (TextView) findViewById(R.id.Deliveryfee);

		// Changing backgroundcolor of title bar
		if (!TabColor.equalsIgnoreCase("")) {
			titlevisible.setBackgroundColor(Color.parseColor(TabColor));
		}
		// Changing font style Orderdetails
		if (!HeaderFontStyle.equalsIgnoreCase("")) {

			// Maps a style name, in any letter case, to a font file in assets; e.g. "verdana"
			// picks fonts/verdana regular.ttf.
			if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
				fontpath = "fonts/arial.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath = "fonts/courier new.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath = "fonts/georgia regular.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath = "fonts/times new roman regular.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath = "fonts/Trebuchet MS.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath = "fonts/verdana regular.ttf";
			}
			typeface = fontpath == null ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), fontpath);
			Header.setTypeface(typeface);

		}
		if (!HeaderTextColor.equalsIgnoreCase("")) {
			Header.setTextColor(Color.parseColor(HeaderTextColor));
		}
		if (!FontStyle.equalsIgnoreCase("")) {

			if (FontStyle.equalsIgnoreCase("Arial")) {
				fontpath = "fonts/arial.ttf";
			} else if (FontStyle.equalsIgnoreCase("Courier New")) {
				fontpath = "fonts/courier new.ttf";
			} else if (FontStyle.equalsIgnoreCase("Georgia")) {
				fontpath = "fonts/georgia regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath = "fonts/times new roman regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath = "fonts/Trebuchet MS.ttf";
			} else if (FontStyle.equalsIgnoreCase("Verdana")) {
				fontpath = "fonts/verdana regular.ttf";
			}
			typeface = fontpath == null ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), fontpath);
			RestaurantName.setTypeface(typeface);
			PaymeType.setTypeface(typeface);
			Address.setTypeface(typeface);
			PickUPorDelivery.setTypeface(typeface);
			TotalPrice.setTypeface(typeface);
			
			// Payment Details
			Subtotal.setTypeface(typeface);
			ServiceTax.setTypeface(typeface);
			Tipmoney.setTypeface(typeface);
			PromoFee.setTypeface(typeface);
			PromoTitle.setTypeface(typeface);
			Deliveryfee.setTypeface(typeface);
		}
		if (!ButtonFontStyle.equalsIgnoreCase("")) {

			if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
				fontpath = "fonts/arial.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath = "fonts/courier new.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath = "fonts/georgia regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath = "fonts/times new roman regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath = "fonts/Trebuchet MS.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath = "fonts/verdana regular.ttf";
			}
			// This block also sets button text colour from ButtonTextColor, when one is stored.
			typeface = fontpath == null ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), fontpath);
			feedback.setTypeface(typeface);
			CallRestaurant.setTypeface(typeface);
			Review.setTypeface(typeface);
			shareOrder.setTypeface(typeface);
			Directions.setTypeface(typeface);
			if (!ButtonTextColor.equalsIgnoreCase("")) {
				feedback.setTextColor(Color
						.parseColor(ButtonTextColor));
				CallRestaurant.setTextColor(Color.parseColor(ButtonTextColor));
				Review.setTextColor(Color.parseColor(ButtonTextColor));
				shareOrder.setTextColor(Color.parseColor(ButtonTextColor));
				Directions.setTextColor(Color.parseColor(ButtonTextColor));
			}
			

		}
		
		// Changing ForeColor Ordertails
		if (!ForeColor.equalsIgnoreCase("")) {

			RestaurantName.setTextColor(Color.parseColor(ForeColor));
			PaymeType.setTextColor(Color.parseColor(ForeColor));
			Address.setTextColor(Color.parseColor(ForeColor));
			PickUPorDelivery.setTextColor(Color.parseColor(ForeColor));
			TotalPrice.setTextColor(Color.parseColor(ForeColor));
			
			// Payment Details
			Subtotal.setTextColor(Color.parseColor(ForeColor));
			ServiceTax.setTextColor(Color.parseColor(ForeColor));
			Tipmoney.setTextColor(Color.parseColor(ForeColor));
			PromoFee.setTextColor(Color.parseColor(ForeColor));
			PromoTitle.setTextColor(Color.parseColor(ForeColor));
			Deliveryfee.setTextColor(Color.parseColor(ForeColor));
			

		}
		
		// Changing ButtonTextColor buttons
		if (!ButtonTextColor.equalsIgnoreCase("")) {
			// Runs whether or not a button font style is stored, so button text colour depends
			// only on ButtonTextColor.
			feedback.setTextColor(Color.parseColor(ButtonTextColor));
			CallRestaurant.setTextColor(Color.parseColor(ButtonTextColor));
			Review.setTextColor(Color.parseColor(ButtonTextColor));
			shareOrder.setTextColor(Color.parseColor(ButtonTextColor));
			Directions.setTextColor(Color.parseColor(ButtonTextColor));
		}
		
		// Changing backgroundcolor of buttons
		if (!TabColor.equalsIgnoreCase("")) {

			// Rounded backgrounds coloured with TabColor, with 8 px corners.
			GradientDrawable buttonenabled = new GradientDrawable();
			buttonenabled.setColor(Color.parseColor(TabColor));
			buttonenabled.setCornerRadius(8);
			GradientDrawable buttonpressed = new GradientDrawable();
			buttonpressed.setColor(Color.parseColor("#00ff00"));
			buttonpressed.setCornerRadius(8);
			buttonpressed.setStroke(1, Color.WHITE);
			StateListDrawable drawable = new StateListDrawable();
			// Both the enabled state and the empty catch-all state map to buttonenabled, so the
			// buttons look the same in every state.
			drawable.addState(new int[] { android.R.attr.state_enabled },
					buttonenabled);
			drawable.addState(new int[] {}, buttonenabled);
			feedback.setBackgroundDrawable(drawable);
			CallRestaurant.setBackgroundDrawable(drawable);
			Review.setBackgroundDrawable(drawable);
			shareOrder.setBackgroundDrawable(drawable);
			Directions.setBackgroundDrawable(drawable);
		}

		// Dials the phone number held in GlobalClass, not the PhoneNo21 extra.
		CallRestaurant.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				GlobalClass globalVariable = GlobalClass.getInstance();
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				// A "+" is added before a stored number written with a country prefix ("1 ...").
				// ACTION_CALL dials directly and needs the CALL_PHONE permission.
				String phone = globalVariable.getRestaurantPhoneno();
				// e.g. "1 5550100" becomes tel:+1 5550100, while "5550100" stays tel:5550100.
				callIntent.setData(Uri.parse("tel:"+(phone != null && phone.contains(" ") ? "+" : "")+ phone));
				startActivity(callIntent);

			}
		});
		
		 
		// Opens a route from the device's current location to the restaurant in the maps app when
		// a network is available, and otherwise shows an alert.
		Directions.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				
				if (isInternetOn() == true) {
					
					String UserAddress = null;
					try {
						// A failed lookup leaves UserAddress null; NullPointerException and
						// IOException from location or geocoding are caught here, so the route
						// still opens with the destination only.
						GPSTracker gps = new GPSTracker(UserFoodOrderDetails.this);
						double latitude = gps.getLatitude();
						double longitude = gps.getLongitude();
						System.out.println("LATITUDE " + gps.getLatitude());
						System.out.println("LONGITUDE " + gps.getLongitude());

						Geocoder geoCoder = new Geocoder(
								UserFoodOrderDetails.this, Locale.getDefault());
						// Asks for at most one address; its address lines at index 0, 1 and 2 are
						// joined with spaces into the start address.
						List<Address> addresses = geoCoder.getFromLocation(
								latitude, longitude, 1);
						if (addresses.size() > 0) {
							String addr = addresses.get(0).getAddressLine(0);
							String city = addresses.get(0).getAddressLine(1);
							String country = addresses.get(0).getAddressLine(2);
							UserAddress = addr + " " + city + " " + country;
						}

					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					// e.g. "12 Main St", "Springfield", "IL" and "62701" give "12 Main St,
					// Springfield, IL,62701".
					String CompanyAddress = line21 + ", " + City21 + ", "
							+ State21 + "," + Zip21;
					System.out.println("USERADDRESS " + UserAddress);
					System.out.println("COMPANY ADDRESS " + CompanyAddress);
					// Uri.encode leaves spaces and commas as they are and escapes other reserved
					// characters; the saddr part is left out when no start address was found.
					String uri = "http://maps.google.com/maps?"
							+ (UserAddress != null ? "saddr=" + Uri.encode(UserAddress, " ,") + "&" : "")
							+ "daddr=" + Uri.encode(CompanyAddress, " ,");

					Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
							Uri.parse(uri));
					// Names the maps activity explicitly, so the intent goes straight to that app
					// instead of a chooser.
					intent.setClassName("com.google.android.apps.maps",
							"com.google.android.maps.MapsActivity");
					startActivity(intent);
				} else {
					// Cant find network connection
					AlertDialog.Builder builder = new AlertDialog.Builder(
							UserFoodOrderDetails.this);
					builder.setMessage(
							"Please check your connection/signal to the internet.")
							.setNegativeButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											dialog.cancel();

										}
									});

					builder.create().show();
				}

			}

			// True when Wi-Fi, mobile data or the active network reports connected, checked in
			// that order; a null NetworkInfo counts as not connected.
			private boolean isInternetOn() {
				// get Connectivity Manager object to check connection
				ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

				// Wifi network information
				NetworkInfo mWifi = connec
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (mWifi != null && mWifi.isConnected()) {
					return true;
				}
				NetworkInfo mMobile = connec
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (mMobile != null && mMobile.isConnected()) {
					return true;
				}
				NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
				if (activeNetwork != null && activeNetwork.isConnected()) {
					return true;
				} else {
					return false;
				}
			}

		});
		// Fetches the order's item names from the order service, joins them and opens
		// ContactsListActivity with the share text; a failed fetch still opens it, with whatever
		// names were read.
		shareOrder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
					try {
						
						// Cleared first so repeated taps do not add the same names again.
						itemshareName.clear();
					
						// Request body carrying Orderid inside GenerateId together with the
						// GetOrderDetails action.
						String myxml1 = "<GetOrderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GenerateId>"
								+ Orderid
								+ "</GenerateId><GetAction>GetOrderDetails</GetAction></GetOrderRequest>";

						// URL Link
						String URL = "https://orders.example/Services/OrderService.svc/json/GetXml?APIKEY=YOUR_API_KEY";

						// Using XMLParser to get Value
						XMLParser parser1 = new XMLParser();
						HttpClient httpClient1;
						httpClient1 = new DefaultHttpClient();
						HttpPost httpPost1 = new HttpPost(URL);

						Log.i("WCFS", httpPost1.toString());
						StringEntity se = new StringEntity(myxml1, HTTP.UTF_8);

						se.setContentType("text/xml");
						httpPost1.setHeader("Content-Type",
								"application/xml;charset=UTF-8");

						httpPost1.setEntity(se);
						// Permits network access on the calling thread, since this request runs on
						// the UI thread inside the click listener and StrictMode would otherwise
						// refuse it.
						StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
						HttpResponse response1 = httpClient1.execute(httpPost1);
						Log.i("WCFS", response1.getStatusLine().toString());
						String xml1 = EntityUtils.toString(response1.getEntity());

						// Get From Parser
						final Document doc1 = parser1.getDomElement(xml1);
						Element e1 = doc1.getDocumentElement();
						// Child nodes of each GetOrderedList element are treated as items, and
						// each item's ItemName value gives one name.
						NodeList nl1 = e1.getElementsByTagName("GetOrderedList");
						System.out.println(nl1.getLength());
						for (int i = 0; i < nl1.getLength(); i++) {

							NodeList idList = nl1.item(i).getChildNodes();
							System.out.println(idList.getLength());
							// GetOrderedList elements with no children are skipped.
							if (!(idList.getLength() == 0)) {
								for (int j = 0; j < idList.getLength(); j++) {
									HashMap<String, String> map = new HashMap<String, String>();
									// Every child node must be an Element; a text node here throws
									// ClassCastException, caught below, leaving only the names
									// read so far.
									Element e11 = (Element) idList.item(j);
									String ItemNAME = parser1.getValue(e11, "ItemName").toString();
									System.out.println(ItemNAME);
									itemshareName.add(parser1.getValue(e11, "ItemName").toString());

								}
							}
						}
					} catch (Exception e) {
						// Any failure from the request or parsing is logged, and the share goes on
						// with the names collected before it.
						System.out.println("service failure in about");
						e.printStackTrace();
					}
					
					StringBuilder commaSepValueBuilder = new StringBuilder();

					// Joins names with ", " except after the last; e.g. two names give "Soup,
					// Salad", and no names give an empty string.
					for ( int i = 0; i< itemshareName.size(); i++){
					    commaSepValueBuilder.append(itemshareName.get(i));

					    if ( i != itemshareName.size()-1){
					        commaSepValueBuilder.append(", ");
					    }
					}
					
					System.out.println(commaSepValueBuilder.toString());
					
					// Passed to ContactsListActivity under ShareMsg with TABLE "OrderSuccess"; the
					// popup menu's share path sends TABLE "Order" with separate fields instead.
					String ShareMsg = "Hey I ordered " +commaSepValueBuilder.toString() + " from " + Restaurant + " on FoodieApp! Check it out at www.foodieapp.example!";
					System.out.println("ShareMsg "+ShareMsg);
					String value= "OrderSuccess";
					Intent in=new Intent(UserFoodOrderDetails.this, ContactsListActivity.class);
					in.putExtra("ShareMsg", ShareMsg);
					in.putExtra("TABLE", value);
					startActivity(in);

			}
		});
		// Shows the Orderid extra as passed, e.g. "Order ID: 1042".
		Header.setText("Order ID: " + Orderid);
		// Get from order placement page Selected item Details from static
		// variable
		lv = getListView();
 
	
		// Orderdetails
			FoodOrderAddtoMyOrder obj = new FoodOrderAddtoMyOrder();
			// A new FoodOrderAddtoMyOrder is created only to read the item lists through its
			// getters.
			System.out.println("ITEM NAMES in UserFood  :" + obj.getItemName());
			System.out.println("ITEM ID :" + obj.getItempid());
			System.out.println("ITEM PRICE :" + obj.getItemprice());
			System.out.println("ITEM QUANTITY :" + obj.getQuantity());
			System.out.println("ITEM TIMEPERIOD :" + obj.gettimePeriodId());

			// Each list is copied into a new ArrayList, so these fields keep a snapshot even if
			// the source lists change afterwards.
			itemname = new ArrayList<String>(obj.getItemName());
			itemprice = new ArrayList<String>(obj.getItemprice());
			itemquan = new ArrayList<String>(obj.getQuantity());
			itemqid = new ArrayList<String>(obj.getItempid());
			timeperiodid = new ArrayList<String>(obj.gettimePeriodId());

			System.out.println("Size "+ FoodOrderAddtoMyOrder.getItem_choices_details().size());

			// Set  Orderdetails
			OrderItemsAdapter1 adapter = new OrderItemsAdapter1(this,itemname, FoodOrderAddtoMyOrder.getItem_choices_details(),FontStyle);
			// The adapter gets item names, the item choice details and FontStyle;
			// updateListViewHeight must run after setAdapter, since it measures the rows through
			// the adapter.
			lv.setAdapter(adapter);
			updateListViewHeight(lv);
			System.out.println("line21" + line21);

			RestaurantName.setText("Restaurant: " + Restaurant);

			// Address with City, State, Zip
			if (line21.equalsIgnoreCase("")) {
				// An empty first address line blanks the whole address label, even if city or zip
				// are set.
				Address.setText("");
			} else {
				Address.setText(line21 + "," + City21 + "," + State21 + " "
						+ Zip21);
			}
			// Pickup or delivery time
			if (Ordertype.contains("Delivery")) {

				// Delivery format: characters 0 to 7 are the label and, for 17-character strings,
				// 9 to 16 the time; e.g. "Delivery 10:30 AM" shows "Delivery by: 10:30 AM on "
				// followed by Orderdate.
				if (Ordertype.length() == 17) {
					PickUPorDelivery.setText(Ordertype.subSequence(0, 8) + " by: "
							+ Ordertype.substring(9, 17) + " on " + Orderdate);
				} else {
					// Other lengths read the time from characters 10 to 17, so the string must be
					// at least 18 characters long.
					PickUPorDelivery.setText(Ordertype.subSequence(0, 8) + " by: "
							+ Ordertype.substring(10, 18) + " on " + Orderdate);
				}

			} else {
				// PickUP order
				deliveryfeeid.setVisibility(View.GONE);
				// Along with the delivery fee row, the tip row and both separators are hidden;
				// their amounts are filled only in the Delivery branch further down.
				tipid.setVisibility(View.GONE);
				view4.setVisibility(View.GONE);
				view6.setVisibility(View.GONE);

				// Pickup format: characters 0 to 5 are the label and, for 15-character strings,
				// characters 8 to 14 the time.
				if (Ordertype.length() == 15) {
					PickUPorDelivery.setText(Ordertype.subSequence(0, 6) + " by: "
							+ Ordertype.substring(8, 15) + " on " + Orderdate);
				} else {
					// Any other length takes its time from characters 8 to 15, so the string must be
					// at least 16 characters long.
					PickUPorDelivery.setText(Ordertype.subSequence(0, 6) + " by: "
							+ Ordertype.substring(8, 16) + " on " + Orderdate);
				}
			}
			// PaymenttypeDetails
			globalVariable = GlobalClass.getInstance();
			// getOrderPaymentType must be non-null; any value other than these three leaves the
			// layout's payment text unchanged.
			if (globalVariable.getOrderPaymentType().equalsIgnoreCase("Cash")) {
				PaymeType.setText("Payment Type: Cash");
			} else if (globalVariable.getOrderPaymentType().equalsIgnoreCase(
					"PayPal")) {
				PaymeType.setText("Payment Type: PayPal");
			} else if (globalVariable.getOrderPaymentType().equalsIgnoreCase(
					"PaywithMunchies")) {
				PaymeType.setText("Payment Type: Munchies");
			}

			// PaymentDetails
			DecimalFormat df = new DecimalFormat("0.00");
			// Null or empty amounts show blank; others are parsed and formatted with two decimals,
			// e.g. "12.5" with currency "$" shows $12.50. A non-numeric value throws
			// NumberFormatException.
			if (globalVariable.getSubTotal() != null) {
				if (!globalVariable.getSubTotal().equalsIgnoreCase("")) {
					Double Subtot = Double.parseDouble(globalVariable.getSubTotal());
					df.setMaximumFractionDigits(2);
					Subtotal.setText("" + currency + String.valueOf(df.format(Subtot)));
				} else {
					Subtotal.setText("");
				}
			} else {
				Subtotal.setText("");
			}
			if (globalVariable.getTaxesBystate() != null) {
				if (!globalVariable.getTaxesBystate().equalsIgnoreCase("")) {
					Double Tax = Double.parseDouble(globalVariable
							.getTaxesBystate());
					df.setMaximumFractionDigits(2);
					ServiceTax
							.setText("" + currency + String.valueOf(df.format(Tax)));
				} else {
					ServiceTax.setText("");
				}
			} else {
				ServiceTax.setText("");
			}
			if (globalVariable.getPromotionCode() != null) {
				// An empty promo code hides the promo row and its separator; a null code does the
				// same in the else branch below.
				if (globalVariable.getPromotionCode().equalsIgnoreCase("")) {
					PromoFee.setText("");
					PromoCode.setVisibility(View.GONE);
					view5.setVisibility(View.GONE);
				} else {
					PromoCode.setVisibility(View.VISIBLE);
					view5.setVisibility(View.VISIBLE);
					// With a code set, the discount amount must parse as a number; e.g. "3" shows
					// -$3.00, with the code itself as the row title.
					Double pcode = Double.parseDouble(globalVariable.getPromotionDiscountAmount());
					df.setMaximumFractionDigits(2);
					PromoFee.setText("-" + currency +df.format(pcode));
					PromoTitle.setText(globalVariable.getPromotionCode());
				}

			} else {
				PromoFee.setText("");
				PromoCode.setVisibility(View.GONE);
				view5.setVisibility(View.GONE);
			}
			// Tip and delivery fee are filled only for delivery orders; for pickup orders their
			// rows were hidden above.
			if (Ordertype.contains("Delivery")) {
				if (globalVariable.getOrderTip() != null) {
					if (!globalVariable.getOrderTip().equalsIgnoreCase("")) {
						Double tip = Double.parseDouble(globalVariable.getOrderTip());
						df.setMaximumFractionDigits(2);
						Tipmoney.setText("" + currency + String.valueOf(df.format(tip)));
					} else {
						Tipmoney.setText("");
					}
				} else {
					Tipmoney.setText("");
				}
				if (globalVariable.getDeliveryFee() != null) {
					if (!globalVariable.getDeliveryFee().equalsIgnoreCase("")) {
						Double del = Double.parseDouble(globalVariable
								.getDeliveryFee());
						df.setMaximumFractionDigits(2);
						Deliveryfee.setText(""+ currency + String.valueOf(df.format(del)));
					} else {
						Deliveryfee.setText("");
					}
				} else {
					Deliveryfee.setText("");
				}
			}
			// OrderPrice is shown exactly as passed in the intent, without the two-decimal
			// formatting used for the other amounts.
			TotalPrice.setText(currency + OrderPrice);
			// The back image resets the order values through FoodOrderAddtoMyOrder before closing,
			// the same as onBackPressed.
			tbackbtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					FoodOrderAddtoMyOrder adapter = new FoodOrderAddtoMyOrder();
					adapter.resetValues();
					finish();
				}
			});
		}

	

	/**
	 * Calls resetValues on a new FoodOrderAddtoMyOrder after the default back handling, so the
	 * back key clears the same values as the back image.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		FoodOrderAddtoMyOrder adapter = new FoodOrderAddtoMyOrder();
		adapter.resetValues();
		finish();
	}
	
/**
 * Pop up window integration for Share options 
 * @return PopuppWindow
 */
private PopupWindow popupWindow() {
		
		// initialize a pop up window type
		PopupWindow popupWindow = new PopupWindow(this);
		
		// the drop down list is a list view
		ListView listView = new ListView(this);
		
		// Popup styling: dividers in the button colour, 1 px high, over a dark rounded background.
		ColorDrawable sage = new ColorDrawable(getResources().getColor(R.color.button));
		listView.setDivider(sage);
		listView.setDividerHeight(1);
		GradientDrawable buttonenabled1 = new GradientDrawable();
		buttonenabled1.setColor(Color.parseColor("#262626"));
		buttonenabled1.setCornerRadius(8);
		StateListDrawable state1 = new StateListDrawable();
		state1.addState(new int[]{}, buttonenabled1);
		popupWindow.setBackgroundDrawable(state1);
		// set our adapter and pass our pop up window contents
		listView.setAdapter(Adapter(popUpContents));
		// Acts on the tapped row's visible text, which Adapter sets to the part of each
		// popUpContents entry before "::".
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				popupWindowList.dismiss();

				String selectedItemText = ((TextView) arg1).getText().toString();
				System.out.println("  "+selectedItemText);
					
				if(selectedItemText.equalsIgnoreCase("Call Restaurant")){
					
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					// Unlike the CallRestaurant button, this dials the PhoneNo21 extra, with the
					// same "+" rule for numbers containing a space.
					callIntent.setData(Uri.parse("tel:"+(PhoneNo21 != null && PhoneNo21.contains(" ") ? "+" : "")+PhoneNo21));
					startActivity(callIntent);
				}
				else if(selectedItemText.equalsIgnoreCase("Share to Contacts")){
					// Sends the first name, order date and restaurant with TABLE "Order", instead
					// of a ready-made message.
					String value = "Order";
					Intent in=new Intent(UserFoodOrderDetails.this, ContactsListActivity.class);
					in.putExtra("FirstName", firstName );
					in.putExtra("BookDate", Orderdate);
					in.putExtra("RestaurantName", Restaurant);
					in.putExtra("TABLE", value);
					startActivity(in);

					
				}
				else if(selectedItemText.equalsIgnoreCase("Re-Order")){
					
				}					
				
			}

		});
		// Focusable so the popup receives key and touch focus while shown.
		popupWindow.setFocusable(true);
		int width;
		// Width comes from Display.getSize above SDK level 13 and from the older getWidth
		// otherwise.
		if (Build.VERSION.SDK_INT > 13) {
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			int width1 = 0;
			int height1 = 0;
			display.getSize(size);
			width1 = size.x;
			height1 = size.y;
			width = width1;

		} else {
			// Similar Operation for Older devices here.
			Display display = getWindowManager().getDefaultDisplay();
			width = display.getWidth();
			display.getHeight();
		}
		
		
			// Half the screen width plus 60 px; e.g. a screen 1080 px wide gives 600.
			popupWindow.setWidth(width / 2 + 60);
		
		
		// some other visual settings for popup window
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// set the list view as pop up window content
		popupWindow.setContentView(listView);
		return popupWindow;
	}

/**
 * Builds an ArrayAdapter whose getView creates a new centred, white, 16-size TextView for every
 * row on each call, instead of inflating share_items or reusing convertView.
 */
private ArrayAdapter<String> Adapter(String[] Array) {
	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			R.layout.share_items, Array) {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each entry must look like "text::id"; e.g. "Share to Contacts::2" shows Share to
			// Contacts with tag "2". An entry without "::" throws ArrayIndexOutOfBoundsException
			// at itemArr[1].
			String[] itemArr = getItem(position).split("::");
			String text = itemArr[0];
			String id = itemArr[1];
			TextView listItem = new TextView(UserFoodOrderDetails.this);
			listItem.setText(text);
			listItem.setTag(id);
			listItem.setTextSize(16);
			listItem.setGravity(Gravity.CENTER);
			listItem.setPadding(10, 10, 10, 10);
			listItem.setTextColor(Color.WHITE);
			return listItem;
		}
	};
	return adapter;
}

/*
 * 
 * Sets the listview height to fit all of its items
 */
public static void updateListViewHeight(ListView myListView) {
	// Each row is built afresh through getView with no recycled view, so this costs one view per
	// item; nothing changes when the list has no adapter.
	ListAdapter myListAdapter = myListView.getAdapter();
	if (myListAdapter != null) {
		int totalHeight = 0;
		int adapterCount = myListAdapter.getCount();
		for (int size = 0; size < adapterCount; size++) {
			View listItem = myListAdapter.getView(size, null, myListView);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
			// regardless of the list's width.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = myListView.getLayoutParams();
		// e.g. three 50 px rows with 1 px dividers give 150 + 2 = 152; with no rows the sum is 0
		// and the divider term is negative.
		params.height = totalHeight
				+ (myListView.getDividerHeight() * (adapterCount - 1));
		myListView.setLayoutParams(params);
	}
}

}
