/*
 * Builds a restaurant detail screen in three steps: look settings from the "Homesettings"
 * preferences style the views, the address, description and cuisine text come from the shared
 * GlobalClass instance, and ProgressTask posts an XML request keyed by the stored location id.
 * ProgressTask fills in the price range, wifi, waiter service and kid-friendly rows on the UI
 * thread when it finishes. The fields dialog, task and the row TextViews are shared by onCreate,
 * ProgressTask's callbacks and onDestroy. onCreate must create the dialog and look up every view
 * before it calls task.execute(), because onPreExecute shows the dialog and onPostExecute writes
 * to those views.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MoreInfoActivity extends Activity
{
    /**
     * Read from the "RestaurantName&Icon" preferences under "locationid" and placed verbatim
     * inside the request body; it is an empty string when the preference is absent.
     */
    String Locationid;
	String bgColor;
	String Shared_cid;
	String BgImage;
	String ForeColor;
	String FontStyle;
	String FontWeight;
	String FontSize;
	String ButtonTextColor;
	String ButtonFontStyle;
	String ButtonFontWeight;
	String ButtonFontSize;
	String PageType;
	String ThemeStyle;
	String HeaderTextColor;
	String HeaderFontStyle;
	String HeaderFontWeight;
	String HeaderFontSize;
	String TabColor;
	/**
	 * Identity values copied from intent extras in onCreate; they are only stored and printed.
	 */
	String Companyid,cname,userId,firstName,lastName,emailid,useraddid,emp_user_id,emp_email_id,emp_name,emp_addr_id;
	static final String KEY_COMPANYNAME="CompanyName",KEY_USERID="UserId",
			KEY_FIRSTNAME="FirstName",KEY_LASTNAME="LastName",KEY_EMAIL="UserEmail",
			KEY_USERADDRID="AddressId",KEY_PRICERANGE="PriceRange",KEY_WIFISERVICE="Wifiavailable",KEY_WAITERSERVICE="Waiterservice",KEY_KIDFRIENDLY="Kidfriendly";
	HashMap<String, String> map1;
	/**
	 * Created in onCreate, shown by onPreExecute and dismissed by either onPostExecute or
	 * onDestroy.
	 */
	ProgressDialog dialog;
	ProgressTask task;
	String AppId;
	String AppName;
	String Title;
	/**
	 * Stays null when the style name matches none of the six known fonts, so no typeface is
	 * applied; fontpath2 works the same way for the body text.
	 */
	String fontpath1;
	String fontpath2;
	String RestaurantLocation;
    String appdescription,appcuisintypes,line1,citystatezip;
    /**
     * These are fields rather than locals because onPostExecute writes to them after onCreate has
     * returned.
     */
    TextView Pricerange,FreeWifi,WaiterService,KidsFrendly,FoodTypes,Description;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window feature requests once content
		// has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.moreinfo);
		Intent in = getIntent();
		cname = in.getStringExtra("CompanyName");
		userId = in.getStringExtra(KEY_USERID);
		System.out.println("USER ID "+userId);
		firstName = in.getStringExtra(KEY_FIRSTNAME);
		lastName = in.getStringExtra(KEY_LASTNAME);
		emailid = in.getStringExtra(KEY_EMAIL);
		useraddid = in.getStringExtra(KEY_USERADDRID);
		emp_user_id = in.getStringExtra("EMPLOYEEUSERID");
		emp_email_id = in.getStringExtra("EMPLOYEEMAILID");
		emp_name = in.getStringExtra("EMPLOYEENAME");
		emp_addr_id = in.getStringExtra("EMPLOYEEADDRID");
		// The description, cuisine and address come from this singleton and not from the network
		// response, so they show even if the request fails.
		GlobalClass globvarobbj=GlobalClass.getInstance();
		RestaurantLocation = globvarobbj.getRestaurantLocation();	
		appdescription = globvarobbj.getAppdescription();
		appcuisintypes = globvarobbj.getAppcuisintypes();	
		line1 = globvarobbj.getLine1();
		citystatezip = globvarobbj.getCitysatarzip();	
	   View bgColrview=(View)findViewById(R.id.randomViewInMainLayout); 
	   // Colouring the root view rather than the found view makes the background cover the whole
	   // window.
	   View root= bgColrview.getRootView();
	  // Every lookup defaults to "", so each check below treats an empty string as "not
	  // configured".
	  SharedPreferences Homesettings =  MoreInfoActivity.this.getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
	  HeaderFontStyle=Homesettings.getString("HeaderFontStyle", "");
	  ButtonFontStyle=Homesettings.getString("ButtonFontStyle", "");
	  FontStyle=Homesettings.getString("FontStyle", ""); 
	  TabColor=Homesettings.getString("TabColor", "");
	  ButtonTextColor=Homesettings.getString("ButtonTextColor", "");
	  BgImage=Homesettings.getString("BgImage", "");
	  HeaderTextColor=Homesettings.getString("HeaderTextColor", "");
	  ForeColor=Homesettings.getString("ForeColor", "");
	  bgColor=Homesettings.getString("bgColor", "");
	  AppId = Homesettings.getString("AppId","");
	  String ButtonShadowColor=Homesettings.getString("ButtonShadowColor", "");
	  String ButtonOpacity=Homesettings.getString("ButtonOpacity", "");
	  String ButtonHighlightColor=Homesettings.getString("ButtonHighlightColor", "");	  
	  AppName=Homesettings.getString("AppName", "");
	  ThemeStyle=Homesettings.getString("ThemeStyle", "");
	  Title=Homesettings.getString("Title","");
	  Companyid=Homesettings.getString("CompanyId","");
	  SharedPreferences locationidpref = MoreInfoActivity.this.getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
	  Locationid = locationidpref.getString("locationid", "");
	 
	  /************************************************FOR BACKGROUND COLOR SETTING**************************************/
	  if(!bgColor.equalsIgnoreCase(""))
	  {
		// A value such as "#FF0000" fills the screen red; a string Color.parseColor cannot read
		// throws IllegalArgumentException out of onCreate.
		root.setBackgroundColor(Color.parseColor(bgColor));
	  }
	else
	{
		// With no configured colour the screen falls back to white.
		root.setBackgroundColor(Color.WHITE);	
	}	  
	/************************************TOP RELATIVE LAYOUT AND HEADER TEXT SETTINGS***********************************/
	TextView Header = (TextView)findViewById(R.id.Header);
	ImageView backBtn = (ImageView)findViewById(R.id.tbackbtn);
	RelativeLayout title = (RelativeLayout)findViewById(R.id.title);

	if(!TabColor.equalsIgnoreCase(""))
	 {
			  title.setBackgroundColor(Color.parseColor(TabColor));
	 }
	 
	 if(!HeaderFontStyle.equalsIgnoreCase(""))
	 {		 
		    
		   // Names match case-insensitively, so "verdana" and "Verdana" both load fonts/verdana
		   // regular.ttf from the assets.
		   if(HeaderFontStyle.equalsIgnoreCase("Arial"))
		   {
			   fontpath1 ="fonts/arial.ttf";
		   }
		   else if(HeaderFontStyle.equalsIgnoreCase("Courier New"))
		   {
			   fontpath1 ="fonts/courier new.ttf";
		   }
		   else if(HeaderFontStyle.equalsIgnoreCase("Georgia"))
		   {
			   fontpath1 ="fonts/georgia regular.ttf";
		   }
		   else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman"))
		   {
			   fontpath1 ="fonts/times new roman regular.ttf";
		   }
		   else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS"))
		   {
			   fontpath1 ="fonts/Trebuchet MS.ttf";
		   }
		   else if(HeaderFontStyle.equalsIgnoreCase("Verdana"))
		   {
			   fontpath1="fonts/verdana regular.ttf";
		   }
		  
			if(fontpath1 != null)
			{
				Typeface typeface1 = Typeface.createFromAsset(getAssets(),fontpath1 );
				Header.setTypeface(typeface1);
			}
	 
	 }
	 if(!HeaderTextColor.equalsIgnoreCase(""))
	 {
		 Header.setTextColor(Color.parseColor(HeaderTextColor));
	 }
	 
	// Finishing the activity triggers onDestroy, which cancels a request that is still running.
	backBtn.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			MoreInfoActivity.this.finish();
		}
	});
	
	
	TextView line = (TextView)findViewById(R.id.line1);
	TextView citystatezip1 = (TextView)findViewById(R.id.citystatezip);
	TextView Addresstext = (TextView)findViewById(R.id.Addresstext);
	TextView FoodTypestxt = (TextView)findViewById(R.id.FoodTypestxt);
	TextView Descriptiontxt = (TextView)findViewById(R.id.Descriptiontxt);
	Pricerange = (TextView)findViewById(R.id.Pricerange);
	FreeWifi = (TextView)findViewById(R.id.FreeWifi);
	WaiterService = (TextView)findViewById(R.id.WaiterService);
	KidsFrendly= (TextView)findViewById(R.id.KidsFrendly);
	FoodTypes = (TextView)findViewById(R.id.FoodTypes);
	Description = (TextView)findViewById(R.id.Description);
	/*************************************Font Settings for Details************************************************/	
	if(!FontStyle.equalsIgnoreCase(""))
	{		
	   // Same name-to-asset mapping as the header, but kept in fontpath2 so the header choice does
	   // not carry over to the body text.
	   if(FontStyle.equalsIgnoreCase("Arial"))
	   {
		   fontpath2 ="fonts/arial.ttf";
	   }
	   else if(FontStyle.equalsIgnoreCase("Courier New"))
	   {
		   fontpath2 ="fonts/courier new.ttf";
	   }
	   else if(FontStyle.equalsIgnoreCase("Georgia"))
	   {
		   fontpath2 ="fonts/georgia regular.ttf";
	   }
	   else if(FontStyle.equalsIgnoreCase("Times New Roman"))
	   {
		   fontpath2 ="fonts/times new roman regular.ttf";
	   }
	   else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
	   {
		   fontpath2 ="fonts/Trebuchet MS.ttf";
	   }
	   else if(FontStyle.equalsIgnoreCase("Verdana"))
	   {
		   fontpath2="fonts/verdana regular.ttf";
	   }		  
		if(fontpath2 != null)
		{
			Typeface typeface2 = Typeface.createFromAsset(getAssets(),fontpath2 );
			line.setTypeface(typeface2);
			Pricerange.setTypeface(typeface2);
			FreeWifi.setTypeface(typeface2);
			WaiterService.setTypeface(typeface2);
			KidsFrendly.setTypeface(typeface2);
			Description.setTypeface(typeface2);
			FoodTypes.setTypeface(typeface2);
			Addresstext.setTypeface(typeface2);
			FoodTypestxt.setTypeface(typeface2);
			Descriptiontxt.setTypeface(typeface2);
		}
	}
	// ForeColor styles the value lines, while HeaderTextColor below styles the section labels so
	// they match the header.
	if(!ForeColor.equalsIgnoreCase(""))
	{	   
		 line.setTextColor(Color.parseColor(ForeColor));
		 Pricerange.setTextColor(Color.parseColor(ForeColor));
		 FreeWifi.setTextColor(Color.parseColor(ForeColor));
		 WaiterService.setTextColor(Color.parseColor(ForeColor));
		 KidsFrendly.setTextColor(Color.parseColor(ForeColor));
		 Description.setTextColor(Color.parseColor(ForeColor));
		 FoodTypes.setTextColor(Color.parseColor(ForeColor));
		 line.setTextColor(Color.parseColor(ForeColor));
		 citystatezip1.setTextColor(Color.parseColor(ForeColor));
	}
	if(!HeaderTextColor.equalsIgnoreCase(""))
	{
		 Addresstext.setTextColor(Color.parseColor(HeaderTextColor));	
		 FoodTypestxt.setTextColor(Color.parseColor(HeaderTextColor));
		 Descriptiontxt.setTextColor(Color.parseColor(HeaderTextColor));

	}
	// Both address lines come from GlobalClass and are set at once, before the request starts.
	line.setText(line1);
	citystatezip1.setText(citystatezip);
	dialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_LIGHT);
	 dialog.setMessage("Loading ..");
	 // Not cancelable, so the user cannot dismiss it while the request runs; only onPostExecute or
	 // onDestroy closes it.
	 dialog.setCancelable(false);
	 task = new ProgressTask();
	 // Started last, after every view the task touches has been looked up.
	 task.execute();
	
	}
	@Override
	protected void onDestroy()
	{
		if(task != null)
		{
			// cancel(true) interrupts the background thread, and AsyncTask then calls onCancelled
			// instead of onPostExecute, so no cancelled task writes to the views.
			task.cancel(true);
		}
		if(dialog != null && dialog.isShowing())
		{
			// Dismissing a dialog that is still showing before the activity is destroyed avoids a
			// leaked window.
			dialog.dismiss();
		}
		super.onDestroy();
	}
	class ProgressTask extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Written by doInBackground and read by onPostExecute; a value left null means the service
		 * did not supply it, and the matching row is hidden.
		 */
		String PriceRange1,Wifiavailable1,Waiterservice1,Kidfriendly1;
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog.show();
		}
		@SuppressWarnings("deprecation")
		@Override
		protected Void doInBackground(Void... params)
		{
			// A new client is built for each run and its connection manager is shut down in the
			// finally block.
			HttpClient httpClient1 = new DefaultHttpClient(); 
			try 
			{
				XMLParser parser1 = new XMLParser();
                
			 // The location id is concatenated directly into the body, so a Locationid of "42"
			 // produces <LocationId>42</LocationId>.
			 String myxml1 = "<GetRestaurantAppRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' " +
				 		"xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetRestaurantAppInfoByLocationId</GetAction><LocationId>"+Locationid+"</LocationId></GetRestaurantAppRequest>";
			HttpPost httpPost1 = new HttpPost("https://services.example/Services/RestaurantAppService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
				Log.i("WCFS", httpPost1.toString());
			 StringEntity se1 = new StringEntity(myxml1, HTTP.UTF_8); 
			 se1.setContentType("text/xml");
			 httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");
			 httpPost1.setEntity(se1); 
			 HttpResponse response1 = httpClient1.execute(httpPost1);
			 Log.i("WCFS", response1.getStatusLine().toString());
			 HttpEntity entity1 = response1.getEntity();
			 String xml1 = EntityUtils.toString(entity1);
			 // The XMLParser helper parses the response text into a DOM, and the search for
			 // records starts from the document's root element.
			 Element e1 = parser1.getDomElement(xml1).getDocumentElement();  
			 NodeList nl1 = e1.getElementsByTagName("RestaurantAppInfoListByLocationId");
			 
			 System.out.println(nl1.getLength());
				
			
			 // Each child of every matching node is cast to Element and read. Values are
			 // overwritten on each pass, so onPostExecute shows the last child's values. A child
			 // that is not an Element throws ClassCastException and ends parsing in the catch
			 // block.
			 for (int i = 0; i < nl1.getLength(); i++) 
			 {
				Node n=nl1.item(i);
				NodeList idList=n.getChildNodes();
				
				System.out.println(idList.getLength());
				if(idList.getLength()!=0)
				{
					for(int j=0;j<idList.getLength();j++)
			 		{
						map1 = new HashMap<String, String>();	
						Node n1=idList.item(j);
						Element e2 = (Element) n1;
					
						PriceRange1 = parser1.getValue(e2, "PriceRange").toString();
						System.out.println("PriceRange " + PriceRange1);
						Wifiavailable1 = parser1.getValue(e2, "Wifiavailable").toString();
						System.out.println("Wifiavailable " + Wifiavailable1);
						Waiterservice1 = parser1.getValue(e2, "Waiterservice").toString();
						System.out.println("Waiterservice " + Waiterservice1);
						Kidfriendly1 = parser1.getValue(e2, "Kidfriendly").toString();
						System.out.println("Kidfriendly " + Kidfriendly1);
						
						
					}
				}
			 }
		 
			}
			catch(Exception e) 
			{
			 // Any network or parse failure ends up here; whatever fields were already set stay
			 // set, and those still null hide their rows.
			 System.out.println("Service error");
			 e.printStackTrace();
			 }
			finally
			{
				// Runs on both success and failure, releasing the client's connections.
				httpClient1.getConnectionManager().shutdown();
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			dialog.dismiss();
			// Maps the service bands to dollar signs; for example "(10 to 20$)" becomes "Price
			// Range:$$". A non-null value matching none of the four keeps the layout's original
			// text.
			if(PriceRange1!=null)
			{
				if(PriceRange1.equalsIgnoreCase("(0 to 10$)"))
				{
					Pricerange.setText("Price Range:"+"$");
					
				}
				else if(PriceRange1.equalsIgnoreCase("(10 to 20$)"))
				{
					Pricerange.setText("Price Range:"+"$$");
					
				}
				else if(PriceRange1.equalsIgnoreCase("(20 to 40$)"))
				{
					Pricerange.setText("Price Range:"+"$$$");
					
				}
				else if(PriceRange1.equalsIgnoreCase("(40 and more)"))
				{
					Pricerange.setText("Price Range:"+"$$$$");
					
				}
			}
			else
			{
				Pricerange.setVisibility(View.GONE);
			}				
			if(Wifiavailable1!=null)
			{
				// Only "true", ignoring case, shows Yes; any other value, including "false" or "",
				// shows No. The two rows below follow the same rule.
				if(Wifiavailable1.equalsIgnoreCase("true"))
				{
					FreeWifi.setText("Free Wifi: "+"Yes");
					
				}
				else
				{
					FreeWifi.setText("Free Wifi: "+"No");
					
				}
			}
			else
			{
				FreeWifi.setVisibility(View.GONE);
			}				
			if(Kidfriendly1!=null)
			{
				if(Kidfriendly1.equalsIgnoreCase("true"))
				{
					KidsFrendly.setText("Kid Freindly: "+"Yes");
					
				}
				else
				{
					KidsFrendly.setText("Kid Freindly: "+"No");
					
				}
			}
			else
			{
				KidsFrendly.setVisibility(View.GONE);
			}				
			if(Waiterservice1!=null)
			{
				if(Waiterservice1.equalsIgnoreCase("true"))
				{
					WaiterService.setText("Waiter Service: "+"Yes");
					
				}
				else
				{
					WaiterService.setText("Waiter Service: "+"No");
					
				}
			}
			else
			{
				WaiterService.setVisibility(View.GONE);
			}				
					// Set whatever the request returned, since both values come from GlobalClass.
					Description.setText(appdescription);
					FoodTypes.setText(appcuisintypes);
			
		}
		
	}
}
