/*
 * Lets a user change an existing food order's date, time, phone number and, for delivery orders,
 * its address, then sends the changes to a remote XML service. onCreate copies the order, user and
 * styling values from the launching Intent into fields, fills the form, and switches the address
 * rows between Delivery and PickUp modes. The date and time fields open picker dialogs through
 * showDialog and onCreateDialog, and the pickers' listeners write formatted text back into those
 * fields. Pressing Save runs blocking HTTP posts on the click thread: getAddressId looks up the
 * order's address id, getPreferredemail loads notification addresses into shared fields, the order
 * update is posted, and a delivery order whose update returned 200 then gets a second post for its
 * address. Toasts report the outcome.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Most fields are set once from Intent extras in onCreate, and some are later overwritten by the
 * pickers or by getPreferredemail. The Save handler reads them at click time, so whatever they
 * hold at that moment is what gets sent.
 */
public class FoodOrderingEdit extends Activity {

	
	String pname;
	Bitmap bmp;
	TextView NoAppointments;
	String firstName,name,lastName,rolename, companyName;
	String CompanyName;

	Button cancelApp;
	int theme;
	
	String ProviderId = null;
	String EmployeeProviderId = null;
	
	String CompanyId = null;
	String str1 = null;
	String str2 = null;
	String Company_Name = null;
	String CodeType = null;
	/**
	 * Address and phone values from the Intent. They never change after onCreate, and they refill
	 * the form each time Delivery is chosen again.
	 */
	String State = null,line1 = null,Line2 = null,City = null,Zip = null,PhoneNo=null;
	
	ImageView Companylogo, Logo;
	String logo;
	
	static final Object MAP_KEYVALUE_SEPERATOR = "";
	private ProgressDialog dialog;
	String FinalString = null;
	ListView lv;

	UserFoodOrderCustomAdapter adapter;
	
	ArrayList<HashMap<String, String>> appolist = new ArrayList<HashMap<String, String>>();
	
	String userId, emailId, useraddid;
	
	String emp_userId, emp_name, emp_emailId;

	String address, address1, date, time;
	String status;
	String AppId,HeaderTextColor,ForeColor,bgColor,AppName,ButtonTextColor,TabColor;
	String app_id;
	
	String FontSize,FontStyle,FontWeight;
	
	String ButtonFontSize,ButtonFontStyle,ButtonFontWeight;
	
	String HeaderFontSize,HeaderFontStyle,HeaderFontWeight;
	String LogoVisible, TitleVisible;
	
	/**
	 * Order values from the Intent. OrderPrice must hold a parseable double and Ordertype must be
	 * present, because Save parses the first and onCreate calls equalsIgnoreCase on the second.
	 */
	String Orderid,Ordername,OrderQuantity,Orderdatetime,OrderPrice,itemRealPrice,Ordertime,Orderdate,Orderstatus,Ordertype,OrderAmount;
	String ItemStatus;
	
	TextView orderid,noAppointments;
	/**
	 * Save reads the current text of these inputs rather than the Intent fields, so user edits are
	 * what gets posted.
	 */
	EditText Quantity,DeliveryDate,DeliveryTime,Line11,Line21,City1,State1,Zip1,MobileNumber1;
	
	/**
	 * Holds the Delivery and PickUp buttons. On Save, the checked button's hint text, not its id,
	 * decides which request body is built.
	 */
	RadioGroup RadioGenderGroup;
	RadioButton RadioGenderButton;
	
	Button Save,BacktoAccounts;
	
	
	String Line1;
	static final String KEY_USER="User";
	
	Typeface typeface1,typeface2,typeface3;
	
	String fontpath1,fontpath2,fontpath3;
	
	TextView header;
	
	Waiter waiter = new Waiter(1800000, this);
	String table;
	
	
	static final String KEY_APPID="AppId";
	static final String KEY_APPNAME="AppName";

	static final String KEY_FORECOLOR="ForeColour";
	static final String KEY_BGCOLOR="bgColor";
	static final String KEY_TABCOLOR="TabColor";
	static final String KEY_HEADERTEXTCOLR="HeaderTextColor";
	static final String KEY_BUTTONTEXTCOLOR="ButtonTextColor";
	
	static final String KEY_FONTSIZE="FontSize";
	static final String KEY_FONTSTYLE="FontStyle";
	static final String KEY_FONTWEIGHT="FontWeight";
	
	static final String KEY_BUTTONFONTSIZE="ButtonFontSize";
	static final String KEY_BUTTONFONTSTYLE="ButtonFontStyle";
	static final String KEY_BUTTONFONTWEIGHT="ButtonFontWeight";
	
	static final String KEY_HEADERFONTSIZE="HeaderFontSize";
	static final String KEY_HEADERFONTSTYLE="HeaderFontStyle";
	static final String KEY_HEADERFONTWEIGHT="HeaderFontWeight";
	static final String KEY_LOGOVISIBLE="LogoVisible";
	static final String KEY_TITLEVISIBLE="TitleVisible";
	
	  /**
	   * Ids passed to showDialog and matched in onCreateDialog; they only need to differ from each
	   * other.
	   */
	  static final int TIME_DIALOG_ID = 99;

	  /**
	   * These are never set in onCreate, so they default to 0 until the time listener stores a
	   * picked value.
	   */
	  int hour;
	  int minute;
	  
	static final int DATE_DIALOG_ID = 999;
	/**
	 * Set to today in onCreate and updated by the date listener. month keeps Calendar's zero-based
	 * numbering.
	 */
	int year;
	int month;
	int day;
	
	
	Date date12,date2,time1,time2;
	
	String AdminCancel,AdminReschedule;
	
	static final String KEY_COMPANYNAME = "CompanyName";
	
	static final String KEY_COMPANYLOGO = "Logo";
	
	/**
	 * Intent extra names that carry the order being edited.
	 */
	static final String KEY_ORDERID = "OrderId";
	static final String KEY_ITEMNAME = "ItemName";
	static final String KEY_ITEMQUANTITY = "Quantity";
	static final String KEY_ITEMPRICE = "TotalPrice";
	static final String KEY_APPOINTMENT_TIME = "TimeStart";
	static final String KEY_APPOINTMENT_CNAME = "CompanyName";
	static final String KEY_ORTERDELIVERYDATE = "DeliveryDate";
	static final String KEY_DELIVERYTIME = "Time";
	
	static final String KEY_CANCELACCESS = "CancelAccess";
	static final String KEY_RESCHEDULEACCESS = "RescheduleAccess";
	
	static final String KEY_ORDERCREATEDDATE = "CreatedDate";
	
	static final String KEY_ITEMSTATE = "ItemState";
	static final String KEY_ENTITYTYPE = "EntityType";
	static final String KEY_ITEMREALPRICE = "ItemPrice";
	
	static final String KEY_ADDRESS = "Address";
	
	static final String KEY_LINE1 = "Line1";
	static final String KEY_LINE2 = "Line2";
	static final String KEY_CITY = "City";
	static final String KEY_STATE = "State";
	
	static final String KEY_NAME = "Name";
	static final String KEY_EMAIL = "UserEmail";
	static final String KEY_ORDER_PHONENO = "PhoneNumber";
	
	/**
	 * These hold the same strings as KEY_LINE1, KEY_LINE2, KEY_CITY and KEY_STATE, so either name
	 * reads the same extra. As a result, Orderstatus and State both come from the State extra.
	 */
	static final String KEY_ORDER_LINE1 = "Line1";
	static final String KEY_ORDER_LINE2 = "Line2";
	static final String KEY_ORDER_CITY = "City";
	static final String KEY_ORDER_STATE = "State";
	static final String KEY_ORDER_ZIP = "Zip";
	
	static final String KEY_USERID = "UserId";
	static final String KEY_FIRSTNAME = "FirstName";
	static final String KEY_LASTNAME = "LastName";
	static final String KEY_USERADDRID = "AddressId";
	static final String KEY_ROLENAME = "RoleName";
	
	/**
	 * Lookup keys used inside each OrdersSettingsListByAppId child by getPreferredemail.
	 */
	static final String KEY_PICKUPEMAILID = "PickupEmailAddress";
	static final String KEY_DELIVERYEMAILID = "DeliveryEmailAddress";
	
	/**
	 * Some of these share a value: KEY_PROVIDERID with KEY_EPROVIDERID, and KEY_SPECALITIES with
	 * KEY_WORKDAYS. Each pair is interchangeable as a lookup key.
	 */
	static final String KEY_ALLEMPLIST = "AllEmployeesListbyEmpName";
	static final String KEY_CODETYPE = "CodeType";
	static final String KEY_COMPANY = "Company";
	static final String KEY_COMPANYLIST = "CompanyallProvidersList";
	static final String KEY_COMPANYTIMELIST = "CompanyTimeList";
	static final String KEY_DESCRIPTION = "Description";
	static final String KEY_EMPLOYEE = "User";
	static final String KEY_EPROVIDERID = "EmployeeId";
	static final String KEY_ID = "Id";
	static final String KEY_LOOKUP = "lookup";
	static final String KEY_PROVIDER = "Provider";
	static final String KEY_PROVIDERID = "EmployeeId";
	static final String KEY_PROVIDERREVIEW = "ProviderReview";
	static final String KEY_RATING = "RecommendRating";
	static final String KEY_SPECALITIES = "Code";
	static final String KEY_TIMESTART = "TimeStart";
	static final String KEY_WORKDAYS = "Code";
	
	/**
	 * Written by getPreferredemail and read by the Save handler right after that call. They are
	 * placed into PreferredEmails as is, so a null field becomes the text null in the request.
	 */
	String PickupEmailAddess, DeliveryEmailAddress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.edit_food_orders);
		
				
		AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		
		     Intent in = getIntent();
		     
		     
				
		     // Each extra is read once here. A missing extra leaves its field null; setText shows
		     // that as empty, while XML concatenation writes it as the text null.
		     userId = in.getStringExtra(KEY_USERID);
		     firstName = in.getStringExtra(KEY_FIRSTNAME);
		     lastName = in.getStringExtra(KEY_LASTNAME);
		     emailId = in.getStringExtra(KEY_EMAIL);
		     emp_userId = in.getStringExtra("EMPLOYEEUSERID");
		     emp_name = in.getStringExtra("EMPLOYEENAME");
		     emp_emailId = in.getStringExtra("EMPLOYEEMAILID");
		     useraddid = in.getStringExtra(KEY_USERADDRID);
		     CompanyName = in.getStringExtra(KEY_COMPANYNAME);
		     // The extra name here is the literal text KEY_COMPANYID, not the value of a constant.
		     CompanyId = in.getStringExtra("KEY_COMPANYID");
		     
		     logo = in.getStringExtra(KEY_COMPANYLOGO);
		     
		     rolename = in.getStringExtra(KEY_ROLENAME);
		     
		     AppId = in.getStringExtra(KEY_APPID);
	
		     
		     bgColor = in.getStringExtra(KEY_BGCOLOR);
		     ForeColor = in.getStringExtra(KEY_FORECOLOR);
		     
		     HeaderTextColor = in.getStringExtra(KEY_HEADERTEXTCOLR);
		     
		    
		     AppName = in.getStringExtra(KEY_APPNAME);
		     
		     ButtonTextColor = in.getStringExtra(KEY_BUTTONTEXTCOLOR);
		     TabColor = in.getStringExtra(KEY_TABCOLOR);
		     
		     FontSize = in.getStringExtra(KEY_FONTSIZE);					        
		     FontStyle = in.getStringExtra(KEY_FONTSTYLE);					        
		     FontWeight = in.getStringExtra(KEY_FONTWEIGHT);
		     
		     ButtonFontSize = in.getStringExtra(KEY_BUTTONFONTSIZE);					        
		     ButtonFontStyle = in.getStringExtra(KEY_BUTTONFONTSTYLE);					        
		     ButtonFontWeight = in.getStringExtra(KEY_BUTTONFONTWEIGHT);
		     
		     HeaderFontSize = in.getStringExtra(KEY_HEADERFONTSIZE);					        
		     HeaderFontStyle = in.getStringExtra(KEY_HEADERFONTSTYLE);					        
		     HeaderFontWeight = in.getStringExtra(KEY_HEADERFONTWEIGHT);
		     
		     LogoVisible = in.getStringExtra(KEY_LOGOVISIBLE);
		     TitleVisible = in.getStringExtra(KEY_TITLEVISIBLE);
		     Orderid = in.getStringExtra(KEY_ORDERID);
		     Ordername = in.getStringExtra(KEY_ITEMNAME);
		        OrderQuantity = in.getStringExtra(KEY_ITEMQUANTITY);
		        OrderPrice = in.getStringExtra(KEY_ITEMPRICE);
		        
		        itemRealPrice = in.getStringExtra(KEY_ITEMREALPRICE);
		     Ordertime = in.getStringExtra(KEY_DELIVERYTIME);
		     Orderdate = in.getStringExtra(KEY_ORTERDELIVERYDATE);
		     Orderstatus = in.getStringExtra(KEY_ORDER_STATE);
		     Ordertype = in.getStringExtra(KEY_ENTITYTYPE);
		     
		     
		     line1 = in.getStringExtra(KEY_LINE1);
		     Line2 = in.getStringExtra(KEY_LINE2);
		     
		     State = in.getStringExtra(KEY_STATE);
		     City = in.getStringExtra(KEY_CITY);
		     Zip = in.getStringExtra(KEY_ORDER_ZIP);
		     
		     PhoneNo = in.getStringExtra(KEY_ORDER_PHONENO);
		     
		     View bgColrview = (View) this.findViewById(R.id.randomViewInMainLayout);

			header = (TextView) findViewById(R.id.Header);
			

			bgColrview.getRootView();
			
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.tabsLayout);

			RelativeLayout titlevisible = (RelativeLayout) findViewById(R.id.title);
			Button tbackbtn = (Button) findViewById(R.id.tbackbtn);
			
			// The only entry in this StateListDrawable has an empty state set, which matches every
			// state. The title bar therefore keeps this color whether pressed, focused or idle.
			GradientDrawable buttonenabled = new GradientDrawable();
			buttonenabled.setColor(Color.parseColor("#8B0000"));
			StateListDrawable state = new StateListDrawable();
			state.addState(new int[] {}, buttonenabled);
			titlevisible.setBackgroundDrawable(state);
			header.setTextColor(Color.WHITE);
			
			// If the back button view is absent, setOnClickListener throws. The catch lets
			// onCreate carry on, but Logo is then left unassigned.
			try{
			
				Button button = (Button) findViewById(R.id.dbackbtn);

			tbackbtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					// Closes the screen without saving anything.
					finish();
					
				}
			});
			
			
			Logo =  (ImageView) findViewById(R.id.aplogo);
			
			}
			catch(Exception e1)
			{
				e1.printStackTrace();
			}
			
	
		  	RadioGenderGroup = (RadioGroup) findViewById(R.id.radioOrderType);
		  	RadioButton Delivery = (RadioButton) findViewById(R.id.radioFemale);
		  	RadioButton PickUp = (RadioButton) findViewById(R.id.radioMale);
		  	
		  	  orderid = (TextView) findViewById(R.id.orderid);
		  	Quantity = (EditText) findViewById(R.id.Quantity);
		  	
		  	
		  	DeliveryDate = (EditText) findViewById(R.id.DeliveryDate);
		  	DeliveryTime = (EditText) findViewById(R.id.DeliveryTime);
		  	
		  	
		  	Line11 = (EditText) findViewById(R.id.Line11);
		  	Line21 = (EditText) findViewById(R.id.Line21);
		  	City1 = (EditText) findViewById(R.id.City1);
		  	State1 = (EditText) findViewById(R.id.State1);
		  	Zip1 = (EditText) findViewById(R.id.Zip1);
		  	MobileNumber1 = (EditText) findViewById(R.id.MobileNumber1);
		   
		  	 // These rows are hidden in pickup mode. The mobile number row is not among them, so
		  	 // it stays visible in both modes.
		  	 TableRow line11 = (TableRow) findViewById(R.id.line1);
		  	 TableRow line2 = (TableRow) findViewById(R.id.line2);
		  	 TableRow city = (TableRow) findViewById(R.id.city);
		  	 TableRow state1 = (TableRow) findViewById(R.id.state);
		  	 TableRow zip = (TableRow) findViewById(R.id.zip);
		  	 TableRow row = (TableRow) findViewById(R.id.mnumber);
			
			TextView view1 = (TextView) findViewById(R.id.textView1);
			TextView view2 = (TextView) findViewById(R.id.textView2);
			TextView view3 = (TextView) findViewById(R.id.textView3);
			TextView view4 = (TextView) findViewById(R.id.textView4);
			TextView view5 = (TextView) findViewById(R.id.textView5);
			TextView view6 = (TextView) findViewById(R.id.textView6);
			TextView view7 = (TextView) findViewById(R.id.textView7);
			TextView view8 = (TextView) findViewById(R.id.textView8);
			TextView view9 = (TextView) findViewById(R.id.textView9);
			TextView view10 = (TextView) findViewById(R.id.textView10);
			TextView view11 = (TextView) findViewById(R.id.textView11);
			
			Save = (Button) findViewById(R.id.save);
			
			
			// Same single-state technique as the title bar, with corners rounded by 8 pixels.
			GradientDrawable buttonenabled1 = new GradientDrawable();
			buttonenabled1.setColor(Color.parseColor("#980707"));
			buttonenabled1.setCornerRadius(8);
			StateListDrawable dar = new StateListDrawable();
			dar.addState(new int[] {}, buttonenabled1);
			Save.setBackgroundDrawable(dar);
				
			
			// The date and time fields keep the order's stored text until a picker replaces it.
			orderid.setText(Orderid);
		  	Quantity.setText(OrderQuantity);
		  	DeliveryDate.setText(Orderdate);
		  	DeliveryTime.setText(Ordertime);
			
			
			// get current date time with Calendar()
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			df.format(c.getTime());
			
			// These values seed the date dialog, so it first opens on today. Calendar.MONTH is
			// zero-based, so March is 2.
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
			
			// showDialog builds each dialog once through onCreateDialog and reuses it afterwards,
			// so a later opening keeps the last picked value.
			DeliveryDate.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

				
					showDialog(DATE_DIALOG_ID);

				}
			});
			
			// set time from time picker
			
			DeliveryTime.setOnClickListener(new View.OnClickListener() {
                
		
				public void onClick(View v) {

				
					showDialog(TIME_DIALOG_ID);

				}
			});
			
			// Ordertype picks the starting mode. Only a case-insensitive match of Delivery selects
			// delivery; anything else, including PickUp or an unexpected value, selects pickup.
			if(Ordertype.equalsIgnoreCase("Delivery"))
			{
				Delivery.setChecked(true);
				
				Line11.setText(line1);
				 Line21.setText(Line2);
				 City1.setText(City);
				 State1.setText(State);
				 Zip1.setText(Zip);
				 MobileNumber1.setText(PhoneNo);
					
			}
			else
			{
				PickUp.setChecked(true);
				
				// Pickup hides the address rows and frees their space. The
				// mobile number row stays visible and filled in either mode.
				line11.setVisibility(View.GONE);
				line2.setVisibility(View.GONE);
				city.setVisibility(View.GONE);
				state1.setVisibility(View.GONE);
				zip.setVisibility(View.GONE);
			
				MobileNumber1.setText(PhoneNo);
			}
		  	
			// Runs on each change of the checked button. Switching to Delivery refills the address
			// fields from the Intent values, replacing any text typed earlier. Switching to PickUp
			// only hides the rows and leaves their text, which Save does not send for pickup.
			RadioGenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					
					if(Delivery.isChecked())
					{
						 // This undoes the GONE set for pickup.
						 line11.setVisibility(View.VISIBLE);
						line2.setVisibility(View.VISIBLE);
						city.setVisibility(View.VISIBLE);
						state1.setVisibility(View.VISIBLE);
						zip.setVisibility(View.VISIBLE);
					    
					    Line11.setText(line1);
					    Line21.setText(Line2);
					    City1.setText(City);
					    State1.setText(State);
					    Zip1.setText(Zip);
					    MobileNumber1.setText(PhoneNo);
						
					}
					else if(PickUp.isChecked())
					{
						  
						 line11.setVisibility(View.GONE);
						line2.setVisibility(View.GONE);
						city.setVisibility(View.GONE);
						state1.setVisibility(View.GONE);
						zip.setVisibility(View.GONE);
					
						MobileNumber1.setText(PhoneNo);
					    
					}
				}

			});
			
			
			
		  	        // get selected radio button from radioGroup
		  	        int selectedId = RadioGenderGroup.getCheckedRadioButtonId();

		  	        // find the radiobutton by returned id
		  	        RadioGenderButton = (RadioButton) findViewById(selectedId);
			
			Save.setOnClickListener(new View.OnClickListener() {

				// The whole save runs on the click thread in this order: address id lookup, price
				// parse, email settings fetch, order post, and for delivery the address post. Each
				// later step relies on state left by the earlier ones.
				public void onClick(View v) {

					   // get selected radio button from radioGroup
		  	        int selectedId = RadioGenderGroup.getCheckedRadioButtonId();

		  	        // find the radiobutton by returned id
		  	        RadioGenderButton = (RadioButton) findViewById(selectedId);
					
		  	        // This runs first, so the StrictMode policy set inside getAddressId also
		  	        // covers the posts that follow in this handler. A null result is sent as the
		  	        // text null in AddressId.
		  	        String addressid = getAddressId(orderid.getText().toString());
		  	        
		  	        System.out.println("AddressId "+addressid);
					
						System.out.println(RadioGenderButton.getHint());
		  	        // The request type comes from the hint, so each button needs one; calling
		  	        // toString on a null hint throws here, before any request is sent.
		  	        String OrderType = RadioGenderButton.getHint().toString();
		  	        
		  			// OrderPrice must parse as a double. A null value throws NullPointerException
		  			// and malformed text throws NumberFormatException, both outside the try below.
		  			Double price = Double.parseDouble(OrderPrice);
		  			
		  			System.out.println("PRICE1 "+price);
		  			
		  			
		  			 // Fills PickupEmailAddess and DeliveryEmailAddress before the XML below reads
		  			 // them, which is why it must come first.
		  			 getPreferredemail(AppId);
		  			 
		  			 System.out.println("PickupEmailAddess "+PickupEmailAddess);
		  			 System.out.println("DeliveryEmailAddress "+DeliveryEmailAddress);
		  	     	
		  	 System.out.println("OrderType "+OrderType);
		  	        
		  	        
		  	     	String myxml3="";
		  	     	
		  	     	// The two bodies differ only in EntityType and in which preferred email is
		  	     	// sent. Neither carries the address, which goes in a second request.
		  	     	if(OrderType.equalsIgnoreCase("Delivery"))
		  	     	{
		  	     	
		  	   	 // GenerateId takes Orderid from the Intent rather than the displayed orderid
		  	   	 // text; both start equal and only the Intent field is read here.
		  	   	 myxml3="<PutRestaurantAppRequest " +
		  	    			"xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
		  	    			"xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
		  	    			"<PutAction>UpdateUpNewOrders</PutAction>" +
		  	    			"<Restaurant>" +
		  	    			
		  	    			"<RestaurantOrder>" +
		  	    			
		  	    			"<DeliveryDate>"+escapeXml(DeliveryDate.getText().toString())+"</DeliveryDate>" +
		  	    			"<EntityType>Delivery</EntityType>" +
		  	    			"<GenerateId>"+Orderid+"</GenerateId>" +
		  	    			"<OrderEmailAction>UpdateEmailAction</OrderEmailAction>" +
		  	    			"<PhoneNumber>"+escapeXml(MobileNumber1.getText())+"</PhoneNumber>" +
		  	    			"<PreferredEmails>"+DeliveryEmailAddress+"</PreferredEmails>" +
		  	    			"<Time>"+escapeXml(DeliveryTime.getText().toString())+"</Time>" +
		  	    			"<UserEmail>"+escapeXml(emailId)+"</UserEmail>" +
		  	    			"<UserName>"+escapeXml(firstName)+"</UserName>" +
		  	    			
		  	    			"</RestaurantOrder>" +
		  	    			
		  	    			"</Restaurant>" +
		  	    			"</PutRestaurantAppRequest>";
		  	    		 
		  	   	 
		  	     	}
		  	     	else
		  	     	{
		  	     		
		  	     		myxml3="<PutRestaurantAppRequest " +
			  	    			"xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
			  	    			"xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
			  	    			"<PutAction>UpdateUpNewOrders</PutAction>" +
			  	    			"<Restaurant>" +
			  	    			
			  	    			"<RestaurantOrder>" +
			  	    			
			  	    			"<DeliveryDate>"+escapeXml(DeliveryDate.getText().toString())+"</DeliveryDate>" +
			  	    			"<EntityType>PickUp</EntityType>" +
			  	    			"<GenerateId>"+Orderid+"</GenerateId>" +
			  	    			"<OrderEmailAction>UpdateEmailAction</OrderEmailAction>" +
			  	    			"<PhoneNumber>"+escapeXml(MobileNumber1.getText())+"</PhoneNumber>" +
			  	    			"<PreferredEmails>"+PickupEmailAddess+"</PreferredEmails>" +
			  	    			"<Time>"+escapeXml(DeliveryTime.getText().toString())+"</Time>" +
			  	    			"<UserEmail>"+escapeXml(emailId)+"</UserEmail>" +
			  	    			"<UserName>"+escapeXml(firstName)+"</UserName>" +
			  	    			
			  	    			
			  	    		
			  	    			"</RestaurantOrder>" +
			  	    			
			  	    			"</Restaurant>" +
			  	    			"</PutRestaurantAppRequest>";
		  	     		
		  	     		
		  	     	}
		  	        
		  	     	 try {
		         		
		         		
		         		// A new client is made per click, and execute blocks until the server
		         		// answers or the call fails.
		         		HttpClient httpClient3 = new DefaultHttpClient();
		         		HttpPost httpPost3 = new HttpPost(
		         				"https://www.backend.example/Services/RestaurantAppService.svc/json/PutXml?APIKEY=YOUR_API_KEY");
		         		// getPath leaves out the query string, so the logged line does not contain
		         		// the APIKEY parameter.
		         		Log.i("WCFS", httpPost3.getMethod() + " " + httpPost3.getURI().getPath());

		         		StringEntity se3 = null;
		         		try {
		         			se3 = new StringEntity(myxml3, "UTF-8");
		         		} catch (UnsupportedEncodingException e) {
		         			e.printStackTrace();
		         		}
		         		// The explicit header set below takes precedence over the entity's content
		         		// type. The server therefore sees application/xml with UTF-8.
		         		se3.setContentType("text/xml");
		         		
		         		
		         		httpPost3.setHeader("Content-Type",
		         				"application/xml;charset=UTF-8");
		         		
		         		httpPost3.setEntity(se3);
		         		HttpResponse response3 = null;

		         		try {
		         			// If execute throws, response3 stays null and the status check below
		         			// throws in turn. The outer catch then prints the trace, and no toast
		         			// is shown.
		         			response3 = httpClient3.execute(httpPost3);
		         			Log.i("WCFS", response3.getStatusLine().toString());

		         		} catch (ClientProtocolException e) {
		         			e.printStackTrace();
		         		} catch (IOException e) {
		         			e.printStackTrace();
		         		}
		         		

		         		// Success means an exact match of the full status line text. A 200 with a
		         		// different reason phrase or protocol text, or any other status code,
		         		// takes the not-updated branch.
		         		if (response3.getStatusLine().toString().equals("HTTP/1.1 200 OK")) {
		         			
		         			// A delivery order sends its address only after the order update
		         			// succeeds. A pickup order is reported as updated at this point.
		         			if(OrderType.equalsIgnoreCase("Delivery"))
		         			{
		         			
		         			// Updates the stored address found by getAddressId, using the current
		         			// text of the address fields.
		         			String myxml31 = "<PutRestaurantAppRequest " +
                     				"xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
                     				"xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
                     				"<PutAction>UpdateTotalOrderAddress</PutAction>" +
                     				"<Restaurant>" +
                     				"<RestaurantOrder>" +
                     				"<Address>" +
                     				"<City>"+escapeXml(City1.getText())+"</City>" +
                     				"<Line1>"+escapeXml(Line11.getText())+"</Line1>" +
                     				"<Line2>"+escapeXml(Line21.getText())+"</Line2>" +
                     				"<State>"+escapeXml(State1.getText())+"</State>" +
                     				"<Zip>"+escapeXml(Zip1.getText())+"</Zip>" +
                     				"</Address>" +
                     				"<AddressId>"+addressid+"</AddressId>" +
                     				"</RestaurantOrder>" +
                     				"</Restaurant>" +
                     				"</PutRestaurantAppRequest>";
                     		
                     		
                     		try {
                         		
                         		
                         		HttpClient httpClient31 = new DefaultHttpClient();
                         		HttpPost httpPost31 = new HttpPost(
                         				"https://www.backend.example/Services/RestaurantAppService.svc/json/PutXml?APIKEY=YOUR_API_KEY");
                         		Log.i("WCFS", httpPost31.getMethod() + " " + httpPost31.getURI().getPath());

                         		StringEntity se31 = null;
                         		try {
                         			se31 = new StringEntity(myxml31, "UTF-8");
                         		} catch (UnsupportedEncodingException e) {
                         			e.printStackTrace();
                         		}
                         		se31.setContentType("text/xml");
                         		
                         		
                         		httpPost31.setHeader("Content-Type",
                         			"application/xml;charset=UTF-8");
                         		
                         		httpPost31.setEntity(se31);
                         		HttpResponse response31 = null;

                         		try {
                         			response31 = httpClient31.execute(httpPost31);
                         			Log.i("WCFS", response31.getStatusLine().toString());

                         		} catch (ClientProtocolException e) {
                         			e.printStackTrace();
                         		} catch (IOException e) {
                         			e.printStackTrace();
                         		}
                         		
                         		// The order post has already succeeded by now, so a failure here
                         		// shows not updated even though the order fields were saved.
                         		if (response31.getStatusLine().toString().equals("HTTP/1.1 200 OK")) {
                         			
                         			System.out.println("order Updated");
                         			
                         			 Toast.makeText(getApplicationContext(), "Order Updated", Toast.LENGTH_LONG).show();
                         		}
                         		else
                         		{
                         			 Toast.makeText(getApplicationContext(), "Order not Updated", Toast.LENGTH_LONG).show();
                         			System.out.println("order not Updated");
                         		}
                         	
                     		
                         		
                         		
                         	} catch (Exception e) {
                         		e.printStackTrace();
                         		System.out.println("Exception");
                         	}
		         			
		         			}
		         			else
		         			{
		         				
		         				System.out.println("order Updated");
		         				
		         				 Toast.makeText(getApplicationContext(), "Order Updated", Toast.LENGTH_LONG).show();
		         				
		         			}
		         			
		         		}
		         		else
		         		{
		         			 Toast.makeText(getApplicationContext(), "Order not Updated", Toast.LENGTH_LONG).show();
		         			System.out.println("order not Updated");
		         		}
		         	
		         		
		         		
		         	} catch (Exception e) {
		         		e.printStackTrace();
		         		System.out.println("Exception");
		         	}
		  	        
		  	        
		  	        
		  	       }          
               });

	}
	
	/**
	 * Posts a GetOrdersSettingsbyAppId request for appId2 and stores the pickup and delivery
	 * notification addresses in fields. For each OrdersSettingsListByAppId node, every child is
	 * read in turn and overwrites both fields, so the last child of the last node wins. A node
	 * with no children resets both fields to null, and when no node matches they keep their
	 * previous values. Network and protocol errors are printed and leave the fields unchanged;
	 * other exceptions propagate to the caller.
	 */
	protected void getPreferredemail(String appId2) {
		 
		 XMLParser parser1 = new XMLParser();
			
		 HttpClient httpClient1 = new DefaultHttpClient();
				HttpPost httpPost1 = null;

				String myxml1 =
						 "<GetRestaurantAppRequest " +
					 		"xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
					 		"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
					 "<AppId>"+appId2+"</AppId>" +
					 "<GetAction>GetOrdersSettingsbyAppId</GetAction>" +
					 "</GetRestaurantAppRequest>";
					 		
				
				 httpPost1 = new HttpPost(
							"https://www.backend.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
				StringEntity se1 = null;

				try {
					se1 = new StringEntity(myxml1, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Every Java platform must support UTF-8, so the catch above is not expected to
				// run and se1 is non-null here.
				se1.setContentType("text/xml");
				httpPost1.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				
				httpPost1.setEntity(se1);
				HttpResponse response1 = null;

				
				try {
					response1 = httpClient1.execute(httpPost1);
					Log.i("WCFS", response1.getStatusLine().toString());

					 // EntityUtils to get the response content
	                String xml1 =   EntityUtils.toString(response1.getEntity());
	                
	                Element e1 = parser1.getDomElement(xml1).getDocumentElement(); // lets get root element

					 // getElementsByTagName searches all descendants of the root in document
					 // order, not only its direct children.
					 NodeList nl1 = e1.getElementsByTagName("OrdersSettingsListByAppId");
					 
					 System.out.println(nl1.getLength());
					 
					for (int i2 = 0; i2 < nl1.getLength(); i2++) {
						
						NodeList idList = nl1.item(i2).getChildNodes();
						
						System.out.println(idList.getLength());
						
						// A settings node with no children clears both addresses, so Save then
						// sends the text null as PreferredEmails.
						if(idList.getLength() == 0)
						{
							PickupEmailAddess = null;
							DeliveryEmailAddress = null;
						}
						else
						{
						for(int j=0;j<idList.getLength();j++)
						{
							// Each child must be an element. A text node, such as whitespace
							// between tags, fails this cast, and the ClassCastException is not
							// caught in this method.
							Element e11 = (Element) idList.item(j);
							
							PickupEmailAddess = parser1.getValue(e11, KEY_PICKUPEMAILID);
							System.out.println("KEY_PICKUPEMAILID "+parser1.getValue(e11, KEY_PICKUPEMAILID));
							
						
						DeliveryEmailAddress = parser1.getValue(e11, KEY_DELIVERYEMAILID);
						System.out.println("KEY_DELIVERYEMAILID "+parser1.getValue(e11, KEY_DELIVERYEMAILID));
							
						}
					}
					}

				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
		 
	}

	/**
	 * Returns true when any running process with this app's uid reports IMPORTANCE_FOREGROUND. An
	 * empty process list returns false.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = i.next();

			if (info.uid == this.getApplicationInfo().uid
					&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Posts a GetOrderDetailsByOrderId request for the given order id and returns the text of an
	 * AddressId child of a RestaurantOrder node. When several match, the last one seen wins. With
	 * no match or an empty response the result is null; any exception returns whatever was found
	 * before it, which may be null. Callers must handle null.
	 */
	protected String getAddressId(String string) {

		String addressId = null;
		
		try {

			XMLParser parser1 = new XMLParser();

			String myxml1 =
					"<GetRestaurantAppRequest " +
					"xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
					"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
					"<GetAction>GetOrderDetailsByOrderId</GetAction>" +
					
					"<OrderId>"+string+"</OrderId>" +
					
					"</GetRestaurantAppRequest>";

			
			
			String URL = "https://www.backend.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY";
			HttpClient httpClient1 = new DefaultHttpClient();
			HttpPost httpPost1 = null;

			httpPost1 = new HttpPost(URL);
			Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath());
			StringEntity se1 = null;

			se1 = new StringEntity(myxml1, "UTF-8");
			se1.setContentType("text/xml");
			
			httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8");

			httpPost1.setEntity(se1);
			HttpResponse response1;
			// Lifts StrictMode's thread checks, including the network-on-main-thread check, for
			// the current thread. The policy stays in force after this method returns.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
			response1 = httpClient1.execute(httpPost1);
			Log.i("WCFS", response1.getStatusLine().toString());

			 // EntityUtils to get the response content
            String xml1 =   EntityUtils.toString(response1.getEntity());
            
            Element e1 = parser1.getDomElement(xml1).getDocumentElement(); // lets get root element

           NodeList nl1 = e1.getElementsByTagName("RestaurantOrder");
           
           System.out.println(nl1.getLength());
			for (int i2 = 0; i2 < nl1.getLength(); i2++) {

				NodeList idList = nl1.item(i2).getChildNodes();
				
				System.out.println(idList.getLength());
				
				if(idList.getLength() != 0)
				{
				
				for(int j=0;j<idList.getLength();j++)
				{
					
					// Each child is cast to Element before its name is checked. A non-element
					// child throws, and the catch below ends the search.
					Element e11 = (Element) idList.item(j);
					
						Node ptime11 = idList.item(j);
						
						String name211 = ptime11.getNodeName();
        		   
					      if (name211.equalsIgnoreCase("AddressId"))
					      {
					    		 // getFirstChild is the text content. An empty AddressId element
					    		 // has no child and throws here, leaving addressId unchanged.
					    		 System.out.println("addressid"+ptime11.getFirstChild().getNodeValue());
					    		 
					    		 addressId = ptime11.getFirstChild().getNodeValue();
					      }
					
					   
						}
					
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return addressId;
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// showDialog calls this once per id and reuses the returned dialog afterwards. Any other
		// id returns null.
		switch (id) {
		case TIME_DIALOG_ID:

			// hour and minute are still 0 when the dialog is first built, and false selects
			// 12-hour display, so it opens at 12:00 AM.
			return new TimePickerDialog(this, timePickerListener, hour, minute,
					false);
		case DATE_DIALOG_ID:

			// set date picker as current date
			return new DatePickerDialog(this, datePickerListener, year,
					month, day);
		}
		return null;
	}

	/**
	 * Writes the chosen time as HH:mm in 24-hour form, whatever the dialog displays. For example,
	 * 9 and 5 give 09:05, and 14 and 30 give 14:30.
	 */
	private TimePickerDialog.OnTimeSetListener timePickerListener = 
            new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int selectedHour,
				int selectedMinute) {
			hour = selectedHour;
			minute = selectedMinute;

			// set selected time into textview
			DeliveryTime.setText(new StringBuilder().append(pad(hour))
					.append(":").append(pad(minute)));

			
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener = 
            new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			// set selected date into textview
			
			
			String mon,monthchange,da,datechange;
			
			// month is zero-based. A one-digit month from 0 to 8 becomes 01 to 09 after adding
			// one. Month 9 is October and becomes 10 with no prefix. Months 10 and 11 have two
			// digits and become 11 and 12.
			mon = String.valueOf(month);
			da = String.valueOf(day);
			
			if(mon.length()==1)
			{
				if(month==9)
				{
					monthchange = (""+(month+1));
				}
				else
				{
				monthchange = ("0"+(month+1));
				}
			}
			else
			{
				monthchange = (""+(month+1));
			}
			
			
			// Days 1 to 9 get a leading zero, so 7 gives 07. Two-digit days are used as they are.
			if(da.length()==1)
			{
				if(day==10)
				{
					datechange = (""+day);
				}
				else
				{
				datechange = ("0"+day);
				}
			}
			else
			{
				datechange = (""+day);
			}
			
			// The text matches the yyyy-MM-dd shape used in onCreate and is sent to the server as
			// the DeliveryDate text.
			DeliveryDate.setText(new StringBuilder().append(year).append("-")
					.append(monthchange).append("-").append(datechange));

		
		}
	};
			

	/**
	 * Pads hour and minute values to two digits: values below 10 get a leading zero, so 7 gives 07
	 * and 12 stays 12.
	 */
	private static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	// Escapes text for an XML element body; null is written as "null" like plain concatenation
	private static String escapeXml(CharSequence text) {
		// The ampersand is replaced first. Replacing it later would double-escape the entities
		// made by the other replacements; for example, < would become &amp;lt;.
		String value = String.valueOf(text);
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
