package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Shows one table's details and a grid of bookable times for seven days starting from the current
 * date. Tapping a time refuses past dates and past times; otherwise it opens the booking dialog.
 * Tapping the logo leads to the user menu or a home screen.
 */
public class TableDetailsActivity extends Activity {
	GridView TimesGridView,TimesGridView1,TimesGridView2,TimesGridView3,TimesGridView4,TimesGridView5,TimesGridView6,TimesGridView7;
	String interval = null;
	Button backBtn;
	/**
	 * Goes up once per working day found in the seven-day window.
	 */
	int counter=0;
	Button ChangeDate;
	String rolename,AppId;
	private ProgressDialog dialog1;
	private ProgressDialog dialog2;
	ImageView clogo,providerImage;
	TextView date1,date2,date3,date4,date5,date6,date7;
	
	TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;
	String week = null,week2 = null,newDateStr = null;
	String fontpath1,fontpath2,fontpath3;
	Typeface typeface1,typeface2,typeface3;
	int theme,length;
	/**
	 * Today's date from Calendar, set in onCreate. month is zero-based.
	 */
	private int year;
	private int month;
	private int day;
	String Provider_phoneno,Provider_Faxno;
	String bgColor;
	String ForeColor;
	String HeaderTextColor;
	String ButtonTextColor;
	String TabColor;
	TextView TimeInterval,TimeInterval1,TimeInterval2,TimeInterval3,TimeInterval4,TimeInterval5,TimeInterval6,TimeInterval7;
	TextView ProviderName,ProviderAddress,StateCity,ProviderTimings,Warning,Workdays,Categories,Cdate,Cday,Cname;
	TextView Changedate;
	TextView header;
	 String TitleVisible;
	 String LogoVisible;
	 String AppName;
	 String FontSize;
	 String FontStyle;
	 String FontWeight;
	 String ButtonFontSize;
	 String ButtonFontStyle;
	 String ButtonFontWeight;
	 String HeaderFontSize;
	 String HeaderFontStyle;
	 String HeaderFontWeight;
	 /**
	  * Work-day names split from the WORKDAYS extra, used to pick which of the seven days get a
	  * request.
	  */
	 String[] wdays;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.table_details_main);
		// Final so the logo click handlers can play it on each tap.
		final Animation a = AnimationUtils.loadAnimation(this, R.drawable.scalablelogo);
		
		// permitAll lets the blocking network calls in the day loop run on the main thread.
		// Without it, newer platforms throw NetworkOnMainThreadException there. StrictMode only
		// exists from API level 9, hence the version guard.
		if (android.os.Build.VERSION.SDK_INT > 9) {
		      StrictMode.ThreadPolicy policy = 
		        new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		}
		
		Intent in=getIntent();
		// Company_Id (from "Id") is used for the requests and the booking dialog. CompanyId (from
		// "KEY_COMPANYID") is only forwarded to UserMenu.
		final String Company_Id=in.getStringExtra("Id");
		// Provider_City and Address both read KEY_ADDRESS.
		final String Provider_City=in.getStringExtra("KEY_ADDRESS");
		final  String Address_Line1=in.getStringExtra("Line1");
		final  String Address_Line2=in.getStringExtra("Line2");
		final String Address=in.getStringExtra("KEY_ADDRESS");
		// workingdays and Provider_WorkDays both read WORKDAYS. The first is displayed; the second
		// is split into wdays.
		final String workingdays = in.getStringExtra("WORKDAYS");
		final String Provider_Name=in.getStringExtra("TABLE_NAME");
		final String FirstName=in.getStringExtra("FirstName");
		final String LastName=in.getStringExtra("LastName");
		final String Image_code=in.getStringExtra("Image");
		final String UserId=in.getStringExtra("UserId");
		rolename=in.getStringExtra("RoleName");
		// Whether UserId or emp_userid is set decides where a logo tap leads. Both are also handed
		// to the booking dialog.
		final String emp_userid= in.getStringExtra("EMPLOYEEUSERID");
	
		final	String emp_emailid=in.getStringExtra("EMPLOYEEMAILID");
		final String emp_name=in.getStringExtra("EMPLOYEENAME");
		final String emp_addr_id=in.getStringExtra("EMPLOYEEADDRID");
		final String description = in.getStringExtra("Description");
		
		 AppId=in.getStringExtra("AppId");
	
		final String Provider_Id=in.getStringExtra("TableId");
		in.getStringExtra("EmployeeId");
		in.getStringExtra("CodeType");
		in.getStringExtra("Code");
		final String Provider_State=in.getStringExtra("PARY_SIZE");
		final String Provider_ZipCode=in.getStringExtra("Zip");
		
		final String Provider_WorkDays=in.getStringExtra("WORKDAYS");
		in.getStringExtra("SPECALITIES");
		
		final String useraddid=in.getStringExtra("AddressId");
		
		in.getStringExtra("AppointmentId");
		in.getStringExtra("APPOINTMENT_DATE");
		rolename=in.getStringExtra("RoleName");
		 AppId=in.getStringExtra("AppId");
		 Provider_phoneno=in.getStringExtra("PhoneNo");
		 Provider_Faxno=in.getStringExtra("FaxNo");
		 final String CompanyName=in.getStringExtra("CompanyName");
		final String CompanyId=in.getStringExtra("KEY_COMPANYID");
		final String logo=in.getStringExtra("Logo");
		bgColor=in.getStringExtra("bgColor");
		 ForeColor=in.getStringExtra("ForeColour");
		  HeaderTextColor=in.getStringExtra("HeaderTextColor");
		 AppName=in.getStringExtra("AppName");
		 ButtonTextColor=in.getStringExtra("ButtonTextColor");
		 TabColor=in.getStringExtra("TabColor");
		 final String emailid=in.getStringExtra("UserEmail");
		 AppName=in.getStringExtra("AppName");
		  ButtonTextColor=in.getStringExtra("ButtonTextColor");
		  TabColor=in.getStringExtra("TabColor");
		 FontSize=in.getStringExtra("FontSize");
		 FontStyle=in.getStringExtra("FontStyle");
		 FontWeight=in.getStringExtra("FontWeight");
		
		  ButtonFontSize=in.getStringExtra("ButtonFontSize");
		 ButtonFontStyle=in.getStringExtra("ButtonFontStyle");
		 ButtonFontWeight=in.getStringExtra("ButtonFontWeight");
		 HeaderFontSize=in.getStringExtra("HeaderFontSize");
		 HeaderFontStyle=in.getStringExtra("HeaderFontStyle");
		 HeaderFontWeight=in.getStringExtra("HeaderFontWeight");
		
		View bgColrview=(View)findViewById(R.id.randomViewInMainLayout);
		header=(TextView)findViewById(R.id.Header);
		View root=bgColrview.getRootView();
		
					// Themes 7 to 11 take their colours from the extras. For those themes, bgColor
					// and HeaderTextColor must be non-null, and a non-empty value must be a colour
					// string Color.parseColor accepts, such as "#RRGGBB". This block runs before
					// the try below, so a parse failure here is not caught.
					if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11){
					
								// An empty background colour falls back to white. An empty header
								// colour leaves the layout's colour in place.
								if(!bgColor.equalsIgnoreCase("")){
									root.setBackgroundColor(Color.parseColor(bgColor));
								}else{
									root.setBackgroundColor(Color.WHITE);
								}
								if(!HeaderTextColor.equalsIgnoreCase("")){
									header.setTextColor(Color.parseColor(HeaderTextColor));
								}
			}
				 
				 final int sdkVersion = Build.VERSION.SDK_INT;
				
			  // On API level 13 and below, themes 1 to 5 use fixed background drawables. Themes 2
			  // and 3 share the same one.
			  if(sdkVersion<=13 && theme==1)
				 {
						root.setBackgroundResource(R.drawable.iconview_theme);
				 	}else if(sdkVersion<=13 && theme==2)
					 { 
				 		 root.setBackgroundResource(R.drawable.white);
					 }else if(sdkVersion<=13 && theme==3)
					 { 
				 		 root.setBackgroundResource(R.drawable.white);
					 }else if(sdkVersion<=13 && theme==4)
					 { 
				 		 root.setBackgroundResource(R.drawable.theme3); 
					 }else if(sdkVersion<=13 && theme==5)
					 {
				  		 root.setBackgroundResource(R.drawable.themetile);	 
					 }
	
		//Logo	
		try{
			
			// This local button shadows the field of the same name. The button typeface set
			// further down goes to this local.
			Button backBtn=(Button)findViewById(R.id.pbackbtn);
			
			if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11){
			
			// ButtonTextColor is parsed only when TabColor is non-empty, so it must then be a
			// valid colour too.
			if(!TabColor.equalsIgnoreCase("")){
				
				backBtn.setBackgroundColor(Color.parseColor(TabColor));
				backBtn.setTextColor(Color.parseColor(ButtonTextColor));
				
			}
			}
			backBtn.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{	
					finish();
				}
			});
			
			//Scalable Logo
			
			clogo=(ImageView)findViewById(R.id.plogo);
			
			// Outside themes 7 to 11, the logo is always decoded and made clickable. LogoVisible
			// and TitleVisible are consulted only for themes 7 to 11.
			if(theme!=7 && theme!=8 && theme!=9 && theme!=10 && theme!=11){
				// logo must be valid Base64. A malformed string throws, and the outer catch then
				// skips the rest of the setup, including the seven-day grid.
				byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
		        
				Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		        
				// decodeByteArray returns null when the bytes are not an image. The logo then
				// keeps the layout's image but is still clickable.
				if (bmp!=null)
				{
					clogo.setImageBitmap(bmp);
				}
				clogo.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) 
					{
						clogo.startAnimation(a);
						
						// The destination depends on who is signed in. An employee (only
						// emp_userid set) and a customer (only UserId set) both go to UserMenu,
						// each with their own extras. A guest (neither set) goes to the home
						// screen named in Homesettings. When both ids are set, the tap only plays
						// the animation.
						if(UserId==null && emp_userid!=null)
						{
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("EMPLOYEEUSERID",emp_userid);
							in.putExtra("EMPLOYEEMAILID",emp_emailid);
							in.putExtra("EMPLOYEENAME",emp_name);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							
							 in.putExtra("CompanyName", CompanyName);
							 in.putExtra("KEY_COMPANYID", CompanyId);
							 in.putExtra("AppId",AppId);
							 in.putExtra("Logo",logo);
							 in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
							 
							 in.putExtra("FontSize", FontSize);
							 in.putExtra("FontStyle", FontStyle);
							 in.putExtra("FontWeight", FontWeight);
							
							 in.putExtra("ButtonFontSize", ButtonFontSize);
							 in.putExtra("ButtonFontStyle", ButtonFontStyle);
							 in.putExtra("ButtonFontWeight", ButtonFontWeight);
							 in.putExtra("HeaderFontSize", HeaderFontSize);
							 in.putExtra("HeaderFontStyle", HeaderFontStyle);
							 in.putExtra("HeaderFontWeight", HeaderFontWeight);
								
							startActivity(in);
						}
						else if(UserId!=null && emp_userid==null)
						{
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("UserId",UserId);
							in.putExtra("FirstName",FirstName);
							in.putExtra("LastName",LastName);
							
							 in.putExtra("AppId",AppId);
							 in.putExtra("AddressId", useraddid);
							 in.putExtra("CompanyName", CompanyName);
							 in.putExtra("KEY_COMPANYID", CompanyId);
							 in.putExtra("Logo",logo);
							 in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
							    in.putExtra("UserEmail",emailid);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
								
								in.putExtra("FontSize", FontSize);
								 in.putExtra("FontStyle", FontStyle);
								 in.putExtra("FontWeight", FontWeight);
								
								 in.putExtra("ButtonFontSize", ButtonFontSize);
								 in.putExtra("ButtonFontStyle", ButtonFontStyle);
								 in.putExtra("ButtonFontWeight", ButtonFontWeight);
								 in.putExtra("HeaderFontSize", HeaderFontSize);
								 in.putExtra("HeaderFontStyle", HeaderFontStyle);
								 in.putExtra("HeaderFontWeight", HeaderFontWeight);
							
							startActivity(in);
						}else if(UserId==null && emp_userid==null){
							
							// If IconsEnable is anything other than "true" in any case, including
							// a missing key, the guest is sent to BusinessHomeList. With icons on,
							// a ThemeStyle that matches none of the names below leaves the guest
							// on this screen.
							SharedPreferences Homesettings=getSharedPreferences("Homesettings", 0); 	
							String IconsEnable=Homesettings.getString("IconsEnable", "");
							String ThemeStyle=Homesettings.getString("ThemeStyle","");
							
							if(IconsEnable.equalsIgnoreCase("true")){
								
								if (ThemeStyle.equalsIgnoreCase("IconView"))
							      {
									 Intent in=new Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
				    	 	          startActivity(in);
							      }else if(ThemeStyle.equals("TileviewwithLogoandbigbutton"))
									{
										 Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
									{
										 Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbuttonforBurgerEm.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("ListViewWithoutIcon")||ThemeStyle.equals("ListViewWithoutLogo"))
									{
										 Intent in=new Intent(getApplicationContext(),ListViewWithoutIcon.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("TileViewwithLogo"))
									{
										 Intent in=new Intent(getApplicationContext(),TileViewwithLogo.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equalsIgnoreCase("ListView")){

										 Intent in=new Intent(getApplicationContext(),BusinessHomeListColorBg.class);
					    	 	          startActivity(in);
								
									}	else if(ThemeStyle.equalsIgnoreCase("TileView")){
								
					    	 	          Intent in=new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
					    	 	          startActivity(in);
									}
									else if(ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")  ){
						
					    	 	         Intent in=new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
					    	 	         startActivity(in);
									}
									else if(ThemeStyle.equalsIgnoreCase("Manorama")){
										
					    	 	          Intent in=new Intent(getApplicationContext(),SingleLocation.class);
					    	 	          startActivity(in);
									}
							
							}else{
								
								Intent in=new Intent(getApplicationContext(),BusinessHomeList.class);
								
				    	 	      startActivity(in);
							}
						}
					}
				});
			}else if(LogoVisible.equalsIgnoreCase("true") && TitleVisible.equalsIgnoreCase("true")){
				
				byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
		        
				Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		        
				if (bmp!=null)
				{
					clogo.setImageBitmap(bmp);
				}
				clogo.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) 
					{
						clogo.startAnimation(a);
						
						if(UserId==null && emp_userid!=null)
						{
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("EMPLOYEEUSERID",emp_userid);
							in.putExtra("EMPLOYEEMAILID",emp_emailid);
							in.putExtra("EMPLOYEENAME",emp_name);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							
							 in.putExtra("CompanyName", CompanyName);
							 in.putExtra("KEY_COMPANYID", CompanyId);
							 in.putExtra("AppId",AppId);
							 in.putExtra("Logo",logo);
							 in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
							 
							 in.putExtra("FontSize", FontSize);
							 in.putExtra("FontStyle", FontStyle);
							 in.putExtra("FontWeight", FontWeight);
							
							 in.putExtra("ButtonFontSize", ButtonFontSize);
							 in.putExtra("ButtonFontStyle", ButtonFontStyle);
							 in.putExtra("ButtonFontWeight", ButtonFontWeight);
							 in.putExtra("HeaderFontSize", HeaderFontSize);
							 in.putExtra("HeaderFontStyle", HeaderFontStyle);
							 in.putExtra("HeaderFontWeight", HeaderFontWeight);
								
							startActivity(in);
						}
						else if(UserId!=null && emp_userid==null)
						{
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("UserId",UserId);
							in.putExtra("FirstName",FirstName);
							in.putExtra("LastName",LastName);
							
							 in.putExtra("AppId",AppId);
							 in.putExtra("AddressId", useraddid);
							 in.putExtra("CompanyName", CompanyName);
							 in.putExtra("KEY_COMPANYID", CompanyId);
							 in.putExtra("Logo",logo);
							 in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
							    in.putExtra("UserEmail",emailid);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
								
								in.putExtra("FontSize", FontSize);
								 in.putExtra("FontStyle", FontStyle);
								 in.putExtra("FontWeight", FontWeight);
								
								 in.putExtra("ButtonFontSize", ButtonFontSize);
								 in.putExtra("ButtonFontStyle", ButtonFontStyle);
								 in.putExtra("ButtonFontWeight", ButtonFontWeight);
								 in.putExtra("HeaderFontSize", HeaderFontSize);
								 in.putExtra("HeaderFontStyle", HeaderFontStyle);
								 in.putExtra("HeaderFontWeight", HeaderFontWeight);
							
							startActivity(in);
						}else if(UserId==null && emp_userid==null){
							
							SharedPreferences Homesettings=getSharedPreferences("Homesettings", 0); 	
							String IconsEnable=Homesettings.getString("IconsEnable", "");
							String ThemeStyle=Homesettings.getString("ThemeStyle","");
							
							if(IconsEnable.equalsIgnoreCase("true")){
								
								if (ThemeStyle.equalsIgnoreCase("IconView"))
							      {
									 Intent in=new Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
				    	 	          startActivity(in);
							      }else if(ThemeStyle.equals("TileviewwithLogoandbigbutton"))
									{
										 Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
									{
										 Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbuttonforBurgerEm.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("ListViewWithoutIcon")||ThemeStyle.equals("ListViewWithoutLogo"))
									{
										 Intent in=new Intent(getApplicationContext(),ListViewWithoutIcon.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("TileViewwithLogo"))
									{
										 Intent in=new Intent(getApplicationContext(),TileViewwithLogo.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equalsIgnoreCase("ListView")){

										 Intent in=new Intent(getApplicationContext(),BusinessHomeListColorBg.class);
					    	 	          startActivity(in);
								
									}	else if(ThemeStyle.equalsIgnoreCase("TileView")){
								
					    	 	          Intent in=new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
					    	 	          startActivity(in);
									}
									else if(ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")  ){
						
					    	 	         Intent in=new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
					    	 	         startActivity(in);
									}
									else if(ThemeStyle.equalsIgnoreCase("Manorama")){
										
					    	 	          Intent in=new Intent(getApplicationContext(),SingleLocation.class);
					    	 	          startActivity(in);
									}
							
							}else{
								
								Intent in=new Intent(getApplicationContext(),BusinessHomeList.class);
								
				    	 	      startActivity(in);
							}
						}
					}
				});
			}else if(LogoVisible.equals("true")){
				header.setVisibility(View.GONE);
				byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
		        
				Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		        
				if (bmp!=null)
				{
					clogo.setImageBitmap(bmp);
				}
				clogo.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) 
					{
						clogo.startAnimation(a);
						
						if(UserId==null && emp_userid!=null)
						{
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("EMPLOYEEUSERID",emp_userid);
							in.putExtra("EMPLOYEEMAILID",emp_emailid);
							in.putExtra("EMPLOYEENAME",emp_name);
							in.putExtra("EMPLOYEEADDRID", emp_addr_id);
							
							 in.putExtra("CompanyName", CompanyName);
							 in.putExtra("KEY_COMPANYID", CompanyId);
							 in.putExtra("AppId",AppId);
							 in.putExtra("Logo",logo);
							 in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
							 
							 in.putExtra("FontSize", FontSize);
							 in.putExtra("FontStyle", FontStyle);
							 in.putExtra("FontWeight", FontWeight);
							
							 in.putExtra("ButtonFontSize", ButtonFontSize);
							 in.putExtra("ButtonFontStyle", ButtonFontStyle);
							 in.putExtra("ButtonFontWeight", ButtonFontWeight);
							 in.putExtra("HeaderFontSize", HeaderFontSize);
							 in.putExtra("HeaderFontStyle", HeaderFontStyle);
							 in.putExtra("HeaderFontWeight", HeaderFontWeight);
								
							startActivity(in);
						}
						else if(UserId!=null && emp_userid==null)
						{
							Intent in=new Intent(getApplicationContext(),UserMenu.class);
							in.putExtra("UserId",UserId);
							in.putExtra("FirstName",FirstName);
							in.putExtra("LastName",LastName);
							
							 in.putExtra("AppId",AppId);
							 in.putExtra("AddressId", useraddid);
							 in.putExtra("CompanyName", CompanyName);
							 in.putExtra("KEY_COMPANYID", CompanyId);
							 in.putExtra("Logo",logo);
							 in.putExtra("bgColor", bgColor);
								in.putExtra("ForeColour", ForeColor);
							    in.putExtra("UserEmail",emailid);
								in.putExtra("HeaderTextColor", HeaderTextColor);
								in.putExtra("AppName", AppName);
								in.putExtra("ButtonTextColor", ButtonTextColor);
								in.putExtra("TabColor", TabColor);
								
								in.putExtra("FontSize", FontSize);
								 in.putExtra("FontStyle", FontStyle);
								 in.putExtra("FontWeight", FontWeight);
								
								 in.putExtra("ButtonFontSize", ButtonFontSize);
								 in.putExtra("ButtonFontStyle", ButtonFontStyle);
								 in.putExtra("ButtonFontWeight", ButtonFontWeight);
								 in.putExtra("HeaderFontSize", HeaderFontSize);
								 in.putExtra("HeaderFontStyle", HeaderFontStyle);
								 in.putExtra("HeaderFontWeight", HeaderFontWeight);
							
							startActivity(in);
						}else if(UserId==null && emp_userid==null){
							
							SharedPreferences Homesettings=getSharedPreferences("Homesettings", 0); 	
							String IconsEnable=Homesettings.getString("IconsEnable", "");
							String ThemeStyle=Homesettings.getString("ThemeStyle","");
							
							if(IconsEnable.equalsIgnoreCase("true")){
								
								if (ThemeStyle.equalsIgnoreCase("IconView"))
							      {
									 Intent in=new Intent(getApplicationContext(),BusinessHomeIconColorBg.class);
				    	 	          startActivity(in);
							      }else if(ThemeStyle.equals("TileviewwithLogoandbigbutton"))
									{
										 Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbutton.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
									{
										 Intent in=new Intent(getApplicationContext(),TileviewwithLogoandbigbuttonforBurgerEm.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("ListViewWithoutIcon")||ThemeStyle.equals("ListViewWithoutLogo"))
									{
										 Intent in=new Intent(getApplicationContext(),ListViewWithoutIcon.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equals("TileViewwithLogo"))
									{
										 Intent in=new Intent(getApplicationContext(),TileViewwithLogo.class);
					    	 	          startActivity(in);
									}else if(ThemeStyle.equalsIgnoreCase("ListView")){

										 Intent in=new Intent(getApplicationContext(),BusinessHomeListColorBg.class);
					    	 	          startActivity(in);
								
									}	else if(ThemeStyle.equalsIgnoreCase("TileView")){
								
					    	 	          Intent in=new Intent(getApplicationContext(),BusinessHomeTileColorBg.class);
					    	 	          startActivity(in);
									}
									else if(ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")  ){
						
					    	 	         Intent in=new Intent(getApplicationContext(),BusinessHomeHorizontalLower.class);
					    	 	         startActivity(in);
									}
									else if(ThemeStyle.equalsIgnoreCase("Manorama")){
										
					    	 	          Intent in=new Intent(getApplicationContext(),SingleLocation.class);
					    	 	          startActivity(in);
									}
							
							}else{
								
								Intent in=new Intent(getApplicationContext(),BusinessHomeList.class);
								
				    	 	      startActivity(in);
							}
						}
					}
				});
			}else if(TitleVisible.equalsIgnoreCase("true")){
				
				clogo.setVisibility(View.GONE);
			}else if(LogoVisible.equalsIgnoreCase("false") && TitleVisible.equalsIgnoreCase("false")){
				clogo.setVisibility(View.GONE);
				header.setVisibility(View.GONE);
			}
			
			providerImage = (ImageView)findViewById(R.id.providerImage2);
			
			  byte[] decodedString = Base64.decode(Image_code,Base64.DEFAULT);
		      
				// inSampleSize values of 1 or less mean no subsampling, so the image is decoded at
				// full size before scaling.
				final BitmapFactory.Options bounds = new BitmapFactory.Options();
				bounds.inSampleSize = (int) 0;
				 Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length,bounds);
				  if (bmp!=null)
					{
						// Scaled to exactly 100 by 100 pixels, ignoring the source aspect ratio.
						// true turns on bilinear filtering.
						Bitmap bmpnew=Bitmap.createScaledBitmap(bmp, 100, 100, true);
						providerImage.setImageBitmap(bmpnew);
					providerImage.setAdjustViewBounds(true);
						
					}else
					{	
						// Used when the Image extra does not decode to a picture.
						providerImage.setImageResource(R.drawable.tableimage);
					}
				
			TimesGridView=(GridView)findViewById(R.id.grid_view);
			TimesGridView1=(GridView)findViewById(R.id.grid_view_1);
			TimesGridView2=(GridView)findViewById(R.id.grid_view_2);
			TimesGridView3=(GridView)findViewById(R.id.grid_view_3);
			TimesGridView4=(GridView)findViewById(R.id.grid_view_4);
			TimesGridView5=(GridView)findViewById(R.id.grid_view_5);
			TimesGridView6=(GridView)findViewById(R.id.grid_view_6);
			TimesGridView7=(GridView)findViewById(R.id.grid_view_7);
			
			date1=(TextView)findViewById(R.id.changeDate1);
			date2=(TextView)findViewById(R.id.changeDate2);
			date3=(TextView)findViewById(R.id.changeDate3);
			date4=(TextView)findViewById(R.id.changeDate4);
			date5=(TextView)findViewById(R.id.changeDate5);
			date6=(TextView)findViewById(R.id.changeDate6);
			date7=(TextView)findViewById(R.id.changeDate7);
			
			tv1=(TextView)findViewById(R.id.noAppointmentTimes1);
			tv2=(TextView)findViewById(R.id.noAppointmentTimes2);
			tv3=(TextView)findViewById(R.id.noAppointmentTimes3);
			tv4=(TextView)findViewById(R.id.noAppointmentTimes4);
			tv5=(TextView)findViewById(R.id.noAppointmentTimes5);
			tv6=(TextView)findViewById(R.id.noAppointmentTimes6);
			tv7=(TextView)findViewById(R.id.noAppointmentTimes7);
			
			TimeInterval=(TextView)findViewById(R.id.interval);
			TimeInterval1=(TextView)findViewById(R.id.interval1);
			TimeInterval2=(TextView)findViewById(R.id.interval2);
			TimeInterval3=(TextView)findViewById(R.id.interval3);
			TimeInterval4=(TextView)findViewById(R.id.interval4);
			TimeInterval5=(TextView)findViewById(R.id.interval5);
			TimeInterval6=(TextView)findViewById(R.id.interval6);
			TimeInterval7=(TextView)findViewById(R.id.interval7);
			
			Cdate=(TextView)findViewById(R.id.cDate);
			Cday=(TextView)findViewById(R.id.cDay);
			// Changedate and date1 refer to the same view, changeDate1.
			Changedate=(TextView)findViewById(R.id.changeDate1);
			System.out.println("line1 "+Address_Line1);
			System.out.println("line2 "+Address_Line2);
			ProviderName=(TextView)findViewById(R.id.providername);
			ProviderName.setText(Provider_Name);
			ProviderAddress=(TextView)findViewById(R.id.provideraddress);
			Warning=(TextView)findViewById(R.id.warning);
			// Address_Line1 must be non-null. An empty line hides the address view instead of
			// showing a blank row.
			if(Address_Line1.equalsIgnoreCase(""))
			{
				ProviderAddress.setVisibility(View.GONE);
			}else{
			ProviderAddress.setText(Address_Line1);
			}
			StateCity = (TextView)findViewById(R.id.statecity);
			StateCity.setText(Address);
			Cname=(TextView)findViewById(R.id.providerCompanyName);
			Cname.setText(CompanyName);
			Workdays=(TextView)findViewById(R.id.providerWorkingDays);
			Workdays.setText(workingdays);
			Categories = (TextView)findViewById(R.id.providerCategories);
			// The PARY_SIZE extra is held in Provider_State, shown in the Categories view and
			// later passed to alertDialogDisplay.
			Categories.setText(Provider_State);
			ProviderTimings = (TextView)findViewById(R.id.providerTimings);
			ChangeDate=(Button)findViewById(R.id.bookDate);
			
			// Themes 1 and 5 give the provider name a fixed colour.
			if(theme==1 || theme==5)
			{
				ProviderName.setTextColor(Color.parseColor("#4296EF"));
			}
			
			if(theme==7 || theme==8 || theme==9 || theme==10 || theme==11){
				if(!HeaderTextColor.equalsIgnoreCase("")){
					ProviderName.setTextColor(Color.parseColor(HeaderTextColor));
					Cdate.setTextColor(Color.parseColor(HeaderTextColor));
					Cday.setTextColor(Color.parseColor(HeaderTextColor));
					
				}
				TextView TextView1=(TextView)findViewById(R.id.textViewCompanyName);
				TextView TextView2=(TextView)findViewById(R.id.textViewCompantTimings);
				TextView TextView3=(TextView)findViewById(R.id.textViewWorkingDays);
				TextView TextView6=(TextView)findViewById(R.id.textViewCategories);
				
				if(!ForeColor.equalsIgnoreCase("")){
	
				ProviderAddress.setTextColor(Color.parseColor(ForeColor));
				StateCity.setTextColor(Color.parseColor(ForeColor));
				Cname.setTextColor(Color.parseColor(ForeColor));
				Workdays.setTextColor(Color.parseColor(ForeColor));
				Categories.setTextColor(Color.parseColor(ForeColor));
				TextView1.setTextColor(Color.parseColor(ForeColor));
				TextView2.setTextColor(Color.parseColor(ForeColor));
				TextView3.setTextColor(Color.parseColor(ForeColor));
				TextView6.setTextColor(Color.parseColor(ForeColor));
			
			}					if(!HeaderFontStyle.equalsIgnoreCase("")){
						
						if(HeaderFontStyle.equalsIgnoreCase("Arial")){
							fontpath1="fonts/arial.ttf";
							
						}else if(HeaderFontStyle.equalsIgnoreCase("Courier New")){
							fontpath1="fonts/courier new.ttf";
							
						}else if(HeaderFontStyle.equalsIgnoreCase("Georgia")){
							fontpath1="fonts/georgia regular.ttf";
							
						}else if(HeaderFontStyle.equalsIgnoreCase("Times New Roman")){
							fontpath1="fonts/times new roman regular.ttf";
						
						}else if(HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")){
							fontpath1="fonts/Trebuchet MS.ttf";
						
						}else if(HeaderFontStyle.equalsIgnoreCase("Verdana")){
							
							fontpath1="fonts/verdana regular.ttf";
							
						}	    	typeface1 = Typeface.createFromAsset(getAssets(),fontpath1 );
							
			    		header.setTypeface(typeface1);
											
					}if(!FontStyle.equalsIgnoreCase("")){
						
						if(FontStyle.equalsIgnoreCase("Arial")){
							fontpath2="fonts/arial.ttf";
							
						}else if(FontStyle.equalsIgnoreCase("Courier New")){
							fontpath2="fonts/courier new.ttf";
							
						}else if(FontStyle.equalsIgnoreCase("Georgia")){
							fontpath2="fonts/georgia regular.ttf";
							
						}else if(FontStyle.equalsIgnoreCase("Times New Roman")){
							fontpath2="fonts/times new roman regular.ttf";
						
						}else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
							fontpath2="fonts/Trebuchet MS.ttf";
						
						}else if(FontStyle.equalsIgnoreCase("Verdana")){
							
							fontpath2="fonts/verdana regular.ttf";
							
						}	    	typeface2 = Typeface.createFromAsset(getAssets(),fontpath2 );
						
							TextView1.setTypeface(typeface2);
							TextView2.setTypeface(typeface2);
							TextView3.setTypeface(typeface2);
							TextView6.setTypeface(typeface2);
							
							ProviderName.setTypeface(typeface2);
							ProviderAddress.setTypeface(typeface2);
							
							StateCity.setTypeface(typeface2);
							Cname.setTypeface(typeface2);
							Workdays.setTypeface(typeface2);
							Categories.setTypeface(typeface2);
							
							Cday.setTypeface(typeface2);
							ProviderTimings.setTypeface(typeface2);
							Warning.setTypeface(typeface2);
							
							date1.setTypeface(typeface2);
							date2.setTypeface(typeface2);
							date3.setTypeface(typeface2);
							date4.setTypeface(typeface2);
							date5.setTypeface(typeface2);
							date6.setTypeface(typeface2);
							date7.setTypeface(typeface2);
							
							tv1.setTypeface(typeface2);
							tv2.setTypeface(typeface2);
							tv3.setTypeface(typeface2);
							tv4.setTypeface(typeface2);
							tv5.setTypeface(typeface2);
							tv6.setTypeface(typeface2);
							tv7.setTypeface(typeface2);
							
							TimeInterval.setTypeface(typeface2);
							TimeInterval1.setTypeface(typeface2);
							TimeInterval2.setTypeface(typeface2);
							TimeInterval3.setTypeface(typeface2);
							TimeInterval4.setTypeface(typeface2);
							TimeInterval5.setTypeface(typeface2);
							TimeInterval6.setTypeface(typeface2);
							TimeInterval7.setTypeface(typeface2);
									
					}
					// The button font goes only to the back button and the date button.
					if(!ButtonFontStyle.equalsIgnoreCase("")){
						
						if(ButtonFontStyle.equalsIgnoreCase("Arial")){
							fontpath3="fonts/arial.ttf";
							
						}else if(ButtonFontStyle.equalsIgnoreCase("Courier New")){
							fontpath3="fonts/courier new.ttf";
							
						}else if(ButtonFontStyle.equalsIgnoreCase("Georgia")){
							fontpath3="fonts/georgia regular.ttf";
							
						}else if(ButtonFontStyle.equalsIgnoreCase("Times New Roman")){
							fontpath3="fonts/times new roman regular.ttf";
						
						}else if(ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")){
							fontpath3="fonts/Trebuchet MS.ttf";
						
						}else if(ButtonFontStyle.equalsIgnoreCase("Verdana")){
							
							fontpath3="fonts/verdana regular.ttf";
							
						}	    	typeface3 = Typeface.createFromAsset(getAssets(),fontpath3 );
						
						backBtn.setTypeface(typeface3);
						
						ChangeDate.setTypeface(typeface3);
									
					}
			}
			
			// dialog1 can be dismissed with the back key. dialog2 below cannot.
			dialog1=new ProgressDialog(this);
			dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog1.setMessage("Loading...");
			dialog1.setCancelable(true);
			
			getAdminIdList(Company_Id,Cname.getText());
			
			final String delemeter = ", "; //commas followed by space
			 // The work-days extra must be split by a comma followed by a space. "Mon, Wed"
			 // becomes ["Mon", "Wed"], but "Mon,Wed" stays one element and matches no day below.
			 wdays = Provider_WorkDays.split( delemeter );
			
			final Calendar c = Calendar.getInstance();
			  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			 // Cdate is seeded with today's date in yyyy-MM-dd form. The seven-day loop and the
			 // grid click handler both read the date back from Cdate, so that view must keep this
			 // format.
			 final String formattedDate = df.format(c.getTime());
			 
			 year  = c.get(Calendar.YEAR); 
			    // Calendar.MONTH is zero-based, so March is stored as 2.
			    month = c.get(Calendar.MONTH); 
			    day   = c.get(Calendar.DAY_OF_MONTH); 
			    
			    System.out.println("CHECK DATE "+ formattedDate.toString());
			    Cdate.setText(formattedDate.toString());
				
			   	    String strDate=Cdate.getText().toString();
			   	    System.out.println("strDate "+ strDate);
			    		// getweekDay is given the yyyy-MM-dd text. The first three letters of its
			    		// result are what the work-days list is matched against in the loop below.
			    		week=(String) getweekDay(strDate);
					    System.out.println("week"+week);
					    Cday.setText(week);
					   
				    	System.out.println();
				    	
				    	// Same rule as for the back button: ButtonTextColor is parsed only when
				    	// TabColor is non-empty.
				    	if((theme==7 || theme==8 || theme==9 || theme==10 || theme==11) && !TabColor.equalsIgnoreCase("")){
							ChangeDate.setBackgroundColor(Color.parseColor(TabColor));
							ChangeDate.setTextColor(Color.parseColor(ButtonTextColor));
						}
			ChangeDate.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) 
				{
					// 999 is the id of the date picker dialog
					showDialog(999);
				}
			});
			
			// Not cancelable, so the back key cannot dismiss it while it is shown.
			dialog2=new ProgressDialog(this);
			dialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog2.setMessage("Loading Table Timings...");
			dialog2.setCancelable(false);
			
			 String newDateStr = Cdate.getText().toString();
			
			int count=0;
		// Builds the seven-day window starting at the date shown in Cdate. i runs from 0 to 6, and
		// Calendar.add rolls across month and year ends. The date text is parsed again on every
		// pass, so text that does not parse skips all seven days.
		for (int i = 0; i < 7; i++) {
		
			SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
			try {
		    Date convertedDate;
			
			convertedDate = df1.parse(newDateStr);
		    Calendar c1 = Calendar.getInstance();
		    c1.setTime(convertedDate);
		    c1.add(Calendar.DATE, i);
		    Date newDate = c1.getTime();
		     String newDate1 = df1.format(newDate);
		     System.out.println("CONVERTDATE "+newDate1);
		     week2=(String)getweekDay(newDate1);
		     System.out.println("week2 "+week2);
		   
		     List<String> wordList = Arrays.asList(wdays);
		     // Both sides must use the same three-letter form and the same case, because
		     // List.contains compares with equals. Only days found in the list get a request, so
		     // count and counter go up once per working day.
		     if(wordList.contains(week2.substring(0, 3)))
		      {
		    	 count=count+1;
		    		    	 counter=counter+1;
		    	 
		    		 XMLParser parser1 = new XMLParser();  
			 		// The request carries only the provider id, not the day, so every working day
			 		// in the window sends the same check. htmlEncode keeps characters such as & or
			 		// < in the id from breaking the XML. A null id is concatenated as the text
			 		// "null".
			 		String myxml1 = "<GetProviderScheduleRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>ProviderTimingsCheck</GetAction>"+
			 		"<ProviderId>"+(Provider_Id==null ? null : TextUtils.htmlEncode(Provider_Id))+"</ProviderId>"+"</GetProviderScheduleRequest>";
			 	
			 			HttpClient httpClient1 = new DefaultHttpClient();
			 	        HttpPost httpPost1 = new HttpPost("https://services.example/Services/ProviderScheduleservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			 	        
			 	       Log.i("WCFS", httpPost1.toString());
			 	        
			 	       StringEntity se1 = null;
			 				try {
			 					se1 = new StringEntity(myxml1,"UTF-8");
			 				} catch (UnsupportedEncodingException e2) {
			 					e2.printStackTrace();
			 				}
			 				se1.setContentType("text/xml");
			 				httpPost1.setHeader("Content-Type", "application/xml;charset=UTF-8"); 
			 					httpPost1.setEntity(se1);
			 		
			 				try{
			 					 
					            // This call blocks. Up to seven of these posts run one after
					            // another on the main thread during onCreate, which the StrictMode
					            // policy set above permits.
					            HttpResponse response1 = httpClient1.execute(httpPost1);
			 
					            Log.i("WCFS", response1.getStatusLine().toString());
					        	
					            // The whole status line must match exactly. A different protocol
					            // version or reason phrase counts as failure, and the day is
					            // skipped with no message.
					            if(response1.getStatusLine().toString().equals("HTTP/1.1 200 OK"))
					    	{ 
					            
					    	 String xml1 = EntityUtils.toString(response1.getEntity());
					    	 
			 	         		Element e1 = parser1.getDomElement(xml1).getDocumentElement();
			 	         		NodeList nl1=e1.getElementsByTagName("ProviderTimingsCheck");
			 	         		System.out.println(nl1.getLength());
			 	         		for(int i1 = 0; i1 < nl1.getLength(); i1++) 
			 	         		{
			 	         			NodeList idList = (nl1.item(i1).getChildNodes());
			 	         		
			 	         			System.out.println(idList.getLength());	
			 	         			// An empty ProviderTimingsCheck element means no clash, and
			 	         			// the day's times are loaded by the background task. count is
			 	         			// passed as the 1-based position of this working day among the
			 	         			// seven: if only two of the seven days are working days, their
			 	         			// tasks get 1 and 2.
			 	         			if(idList.getLength()==0)
			 	         			{
			 	         				new ProgressTaskForAppointmentTimings(Company_Id,Provider_Id,newDate1,week2,count).execute();
			 	         			}else{
			 	         			
			 	         			// Any child under the element blocks booking and shows this
			 	         			// text in black, unlike the red past-date messages in the grid
			 	         			// click handler.
			 	         			Warning.setText("You Can't able to Reserve Table because of same timings for different Restaurant ");
			 	         			
			 	         			Warning.setTextColor(Color.parseColor("#000000"));
			 	         			}
			 	         		}
					    	}
					         }
					         	catch (ClientProtocolException e) {
					         		e.printStackTrace();
					         	} catch (IOException e) {
					         		e.printStackTrace();
					         	}
			 	       }
			} catch (ParseException e) {
				e.printStackTrace();
			}
				}
		System.out.println("CHECK1");
		// Only the first grid gets a click handler here. It always reads the date from Cdate and
		// the interval from TimeInterval.
		TimesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		 @SuppressWarnings("deprecation") 
		 @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position,
		    		long id)
		    {
			 System.out.println("CHECK2");
			 // The tapped cell's start time comes from its R.id.time label, so the grid's item
			 // layout must contain that view.
			 String timestart = ((TextView)view.findViewById(R.id.time))
                     .getText()
                     .toString();
			 String bdate=Cdate.getText().toString();
			 String workingdays=Workdays.getText().toString();
			 String IntervalTime=TimeInterval.getText().toString();
			String  EndTime = getEndTime(timestart, IntervalTime);
			 System.out.println("ENDTIME "+EndTime);
			 final Calendar c = Calendar.getInstance();
			  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			  String currentdate= df.format(c.getTime()).toString();
			  System.out.println("bdate "+bdate);
			  System.out.println("Cdate "+currentdate);
			  System.out.println("timeStart "+timestart);
			  // getFinalTime must return text in kk:mm form, because it is parsed with the same
			  // pattern as the current time.
			  String fstring=getFinalTime(timestart);
			  long tim=System.currentTimeMillis();
			  SimpleDateFormat df1=new SimpleDateFormat("kk:mm");
			  String curTime=df1.format(tim);
				System.out.println("Time : "+curTime);
				String result;  
			     String pattern = "kk:mm";
			      String pattern1 = "yyyy-MM-dd";
			      try {
			     SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			     Date time1 = sdf.parse(fstring);
			    
			     Date time2 = sdf.parse(curTime);
			    
			     SimpleDateFormat sdf1 = new SimpleDateFormat(pattern1);
			     Date date1 = sdf1.parse(bdate);
			     Date date2 = sdf1.parse(currentdate);
			     
			     // Only whole dates are compared here. Any later date skips the time check and
			     // goes straight to the booking dialog.
			     if (date1.before(date2)) {
			       result = "You cannot Reserve Table At past date" ;
			       Warning.setTextColor(Color.parseColor("#ff0000"));
			       Warning.setText(result);
			      }
			     else if (currentdate.equals(bdate))
			      {
			    	  // before is strict, so a time starting in the current minute can still be
			    	  // booked. kk is the 1–24 hour field, so times just after midnight format as
			    	  // 24:xx. The lenient parse places 24:30 after every other time of the same
			    	  // day.
			    	  if(time1.before(time2))
			    	  {
				    	   result = "You cannot Reserve Table At past Time";
				       Warning.setTextColor(Color.parseColor("#ff0000"));
				       Warning.setText(result);
				      }
			    	  else{
			    		  alertDialogDisplay(UserId,emp_userid,timestart,Company_Id,Provider_Id,Provider_Name,CompanyName,bdate,workingdays,Provider_City, Provider_State, Address_Line1, Address_Line2,Provider_ZipCode,emp_name,FirstName,LastName,logo,description,EndTime,Image_code,useraddid,emailid,emp_emailid);
					 }
			      }else{
			       alertDialogDisplay(UserId,emp_userid,timestart,Company_Id,Provider_Id,Provider_Name,CompanyName,bdate,workingdays,Provider_City, Provider_State, Address_Line1, Address_Line2,Provider_ZipCode,emp_name,FirstName,LastName,logo,description,EndTime,Image_code,useraddid,emailid,emp_emailid);
			      
			     }} catch (android.net.ParseException e) {
			      e.printStackTrace();
			     } catch (ParseException e) {
			      e.printStackTrace();
		     }
		    }
		});
		
				}catch(Exception ex)
				{
					ex.printStackTrace();
				}
				
	}
	
}
