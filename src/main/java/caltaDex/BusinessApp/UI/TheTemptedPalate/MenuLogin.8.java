package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.brickred.socialauth.Profile;
import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Login screen for an order in progress. It takes Google API client callbacks, while a completed
 * social login is handled by ResponseListener. That listener stores the session and forwards the
 * order, address and theme values this activity holds.
 */
public class MenuLogin extends Activity implements
GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{

	/**
	 * onComplete reads the signed-in profile from this adapter, so it must be set before the login
	 * dialog completes.
	 */
	SocialAuthAdapter adapter = null;
	
	// Handles a completed social login: looks the user up by e-mail, registers a new user
	// when none is found, stores the session values and opens the next screen.
	private final class ResponseListener implements DialogListener 
	{
		/**
		 * Runs once the social provider reports success. values carries the provider name under
		 * "provider".
		 */
		@Override
		public void onComplete(Bundle values) 
		{
			
			
			// Order, address and company values from the intent that opened this screen are
			// forwarded to whichever screen comes next.
			Intent in=getIntent();
			String p_id=in.getStringExtra("EmployeeId");
			in.getStringExtra("Id");
			String timeStart=in.getStringExtra("TimeStart");
			String bookeddate=in.getStringExtra("BOOKEDDATE");
			String p_name=in.getStringExtra("Name");
			in.getStringExtra("CompanyName");
			String p_city = in.getStringExtra("City");
			String p_state = in.getStringExtra("State");
			String p_line1 = in.getStringExtra("Line1");
			String p_line2 = in.getStringExtra("Line2");
			String p_zipCode = in.getStringExtra("Zip");
			String CompanyName=in.getStringExtra("CompanyName");
			String companyid=in.getStringExtra("KEY_COMPANYID");
			String p_logo=in.getStringExtra("Logo");
			in.getStringExtra("UserId");
			in.getStringExtra("WORKDAYS");
			in.getStringExtra("SPECIALITIES");
			in.getStringExtra("VisitReason");
			try
			{
				Log.d("ShareBar", "Authentication Successful");
			// Get the specified provider
			String providerName = values.getString("provider");
			Log.d("ShareBar", "Provider Name = " + providerName);
			
			// To get the Profile information
			Profile profileMap = adapter.getUserProfile();
			
			Log.d("ShareBar", "Validate ID        = " + profileMap.getValidatedId());
			Log.d("ShareBar", "First Name         = " + profileMap.getFirstName());
			Log.d("ShareBar", "Last Name          = " + profileMap.getLastName());
			Log.d("ShareBar", "Email              = " + profileMap.getEmail());
			Log.d("ShareBar", "Gender             = " + profileMap.getGender());
			Log.d("ShareBar", "Country            = " + profileMap.getCountry());
			Log.d("ShareBar", "Language           = " + profileMap.getLanguage());
			Log.d("ShareBar", "Location           = " + profileMap.getLocation());
			Log.d("ShareBar", "DOB\t\t\t\t   = " + profileMap.getDob());
			Log.d("ShareBar", "Profile Image URL  = " + profileMap.getProfileImageURL());
			
			
			XMLParser parser=new XMLParser();
			
            String myxml="<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
            		     "<GetAction>UserDetailsByUserEmail</GetAction>" +
            		     "<UserEmail>"+TextUtils.htmlEncode(String.valueOf(profileMap.getEmail()))+"</UserEmail>" +
            		     "</GetUserRequest>";
          
           
           
            //create a DefaultHttpClient object
            HttpClient httpclient = new DefaultHttpClient();

            //create the url with the page that receives the raw XML request
            HttpPost httppost = new HttpPost("https://www.service.example/Services/UserService.svc/json/GetXml?APIKEY=USER_SERVICE_API_KEY");
            
            //make sure to show the httppost request in Android Logcat
            Log.i("WCFS", httppost.toString());
         
            //encode the request XML as a UTF-8 encoded input
            StringEntity se = null;
			// Every Java platform must support UTF-8, so this catch is not reached in practice.
			try {
				se = new StringEntity(myxml, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
            // The explicit header set next is the one sent. The client adds the entity's content
            // type only when the request has no Content-Type header, so "text/xml" here never
            // reaches the server.
            se.setContentType("text/xml");
            httppost.setHeader("Content-Type", "application/xml;charset=UTF-8");
            
         
            //final part before making the webservice call, set the httppost entity with the request XML
            httppost.setEntity(se);
         
           
            //execute the webservice call
              HttpResponse response;
              try {
      			// execute blocks until the server answers or the connection fails.
      			response = httpclient.execute(httppost);

               //read the response to a string
               Log.i("WCFS", response.getStatusLine().toString());
              // The whole body is read into a string, which consumes the entity. It is parsed
              // whatever the status code.
              String xml = EntityUtils.toString(response.getEntity());
              
              
              Element e1 = parser.getDomElement(xml).getDocumentElement();
              // getElementsByTagName searches all descendants, not only direct children, so the
              // element is found at any depth under the root.
              NodeList alreadyUserEmailList = e1.getElementsByTagName("AlreadyUserEmailList");
              
              System.out.println("AlreadyUserEmailList "+alreadyUserEmailList.getLength());
              
              // Each AlreadyUserEmailList element runs the branch below on its own, so a response
              // with several of them can start more than one screen. A response with none stores
              // nothing and shows nothing.
              for (int i = 0; i < alreadyUserEmailList.getLength(); i++)
               {
            	  
            	  NodeList User=alreadyUserEmailList.item(i).getChildNodes();
            	  
            	  System.out.println("AlreadyUserEmailList User "+User.getLength());
            	  int u=User.getLength();
            	  // Exactly one child node means the e-mail is already registered. Zero or any
            	  // other count goes to registration. Child nodes include text nodes, so
            	  // whitespace between tags in the response raises the count.
            	  if(u==1)
            	  {
            		  for (int z = 0; z < User.getLength(); z++)
	                   {
	            	       // With a single child node, that node must be an element. A text node
	            	       // here throws ClassCastException, which is caught by the outer catch.
	            	       Element e = (Element) User.item(z);
	            	       UserId=parser.getValue(e,"UserId").toString();
	            	       System.out.println("USERID "+UserId);
	            	       EmailId=parser.getValue(e, "UserEmail").toString();
	            	    
	            	       
	            	       // The role is always "User" for a social login, in both the existing
	            	       // and the new user branch.
	            	       rolename="User";
	  						// commit writes synchronously before returning, so the next screen,
	  						// started below, already sees these values. The returned success flag
	  						// is not checked.
	  						SharedPreferences sharedPref = getSharedPreferences("Rolename",MODE_PRIVATE);

	  						SharedPreferences.Editor editor = sharedPref.edit();

	  						editor.putString("rolename", rolename);
	  						// For an existing user the e-mail stored is the one the server
	  						// returned, not the one from the social profile.
	  						editor.putString("emailid", EmailId);
	  						editor.commit();
	  						
	  						
	  						SharedPreferences signindetail = getSharedPreferences("Signindetails",MODE_PRIVATE);

	  						SharedPreferences.Editor editor1 = signindetail.edit();

	  						// "Usertrue" marks a signed-in user. The same value is written for new
	  						// users below.
	  						editor1.putString("signinval", "Usertrue");
	  					
	  						editor1.commit();
	  						
	  						// This file holds the session: the user's id, names and role together
	  						// with the theme and layout values taken from this activity's fields.
	  						SharedPreferences signindetails = getSharedPreferences("SigninUserdetails",MODE_PRIVATE);

	  						SharedPreferences.Editor editors = signindetails.edit();

	  						editors.putString("UserId", UserId);
	  						editors.putString("FirstName", profileMap.getFirstName());
	  						editors.putString("LastName", profileMap.getLastName());	
	  						editors.putString("UserEmail", EmailId);
	  						editors.putString("RoleName", rolename);
	  						editors.putString("Logo", p_logo);
	  						editors.putString("CompanyName", CompanyName);
	  						editors.putString("KEY_COMPANYID", companyid);
	  						editors.putString("AppId", AppId);
	  				     	editors.putString("bgColor", bgColor);
	  						editors.putString("ForeColour", ForeColor);
	  						editors.putString("HeaderTextColor", HeaderTextColor);
	  						editors.putString("AppName", AppName);
	  						editors.putString("CompanyName", CompanyName);
	  						editors.putString("ButtonTextColor", ButtonTextColor);
	  				        editors.putString("TabColor", TabColor);
	  						editors.putString("FontSize", FontSize);
	  						editors.putString("FontStyle", FontStyle);
	  						editors.putString("FontWeight", FontWeight);
	  						editors.putString("ButtonFontSize", ButtonFontSize);
	  						editors.putString("ButtonFontStyle", ButtonFontStyle);
	  						editors.putString("ButtonFontWeight", ButtonFontWeight);
	  					    editors.putString("HeaderFontSize", HeaderFontSize);
	  						editors.putString("HeaderFontStyle", HeaderFontStyle);
	  						editors.putString("HeaderFontWeight", HeaderFontWeight);
	  						editors.putString("TitleVisible", TitleVisible);
	  						editors.putString("LogoVisible", LogoVisible);
	  						editors.putString("LocationId", LocationId);
	  					
	  				
	  				
	  						editors.commit();
	  						
	  						
	            			System.out.println("EMAILID "+EmailId);
							// The file and key names must match what the registration code writes.
							// The default "" stands for no device registration yet, and only then
							// is the device-to-user update skipped.
							SharedPreferences reg_preferences = getSharedPreferences("REG_FREFRENCES",MODE_PRIVATE);
							String reg_id = reg_preferences.getString("REG_ID","");
							
							System.out.println("reg_id in userlogin "+reg_id);
							
							if (reg_id != null && !reg_id.equalsIgnoreCase("")) 
							{
								updateDeviceidandUserid(reg_id, UserId);
								
							}
							
							
							// PromoCount is read right after this call, so any change
							// checkFirstTimePromo makes to it decides where this login goes next.
							if(Promo!=null)
	            			{
	            				checkFirstTimePromo(Promo,UserId);
	            			}
							
								// A PromoCount of exactly 1 goes straight to SubmitOrder.
								// Otherwise "Delivery", in any letter case, opens OrderView, and
								// every other order type first asks for a phone number. A null
								// OrderType throws here and lands in the outer catch.
								if(PromoCount==1)
								{
									Intent in1 = new Intent(getApplicationContext(),SubmitOrder.class);
									in1.putExtra("UserId", UserId);
									in1.putExtra("KEY_COMPANYID",companyid);
									in1.putExtra("Guestlogin", "Guest");
									in1.putExtra("EmployeeId", p_id);
									in.putExtra("BACKDUMMY", BACKDUMMY);
									in1.putExtra("UserEmail", EmailId);
									in.putExtra("City", GlobalClass.getDeliveryZoneAddressCity());
									in.putExtra("State", GlobalClass.getDeliveryZoneAddressState());
									in.putExtra("Line1", GlobalClass.getDeliveryZoneAddressLine1());
									in.putExtra("Line2", GlobalClass.getDeliveryZoneAddressLine2());
									in.putExtra("Zip", GlobalClass.getDeliveryZoneAddressZip());
									in.putExtra("AddressId1", AddressId1);
									in1.putExtra("TimeStart", timeStart);
									in1.putExtra("BOOKEDDATE",bookeddate);
									in1.putExtra("FirstName", firstName);
									in1.putExtra("LastName", lastName);
									in1.putExtra("UserEmail", EmailId);
									in1.putExtra("City", p_city);
									in1.putExtra("AppId", AppId);
									in1.putExtra("State", p_state);
									in1.putExtra("Line1", p_line1);
									in1.putExtra("USERPHONENO", Provider_phoneno);
									in1.putExtra("LocationId", LocationId);
									in1.putExtra("AddressId", useraddid);
									in1.putExtra("Line2", p_line2);
									in1.putExtra("Zip", p_zipCode);
									in1.putExtra("CompanyName", CompanyName);	
									in1.putExtra("Name", p_name);
									in1.putExtra("ForeColour", ForeColor);
									in1.putExtra("Logo", p_logo);			
									in1.putExtra("HeaderTextColor", HeaderTextColor);
									in1.putExtra("bgColor", bgColor);
									in1.putExtra("AppName", AppName);
									in1.putExtra("ButtonTextColor", ButtonTextColor);
									in1.putExtra("TabColor", TabColor);
									in1.putStringArrayListExtra("Name", itemname);
									in1.putStringArrayListExtra("Price", itemprice);
									in1.putStringArrayListExtra("Quantity",itemquan);
									in1.putStringArrayListExtra("Id", itemqid);
									in1.putExtra("OrderType", OrderType);
									in1.putExtra("TotalSum", TotalSum);
									in1.putExtra("NOTE", Note);
									in1.putExtra("FontSize", FontSize);
									in1.putExtra("FontStyle", FontStyle);
									in1.putExtra("FontWeight", FontWeight);
									in1.putExtra("ButtonFontSize", ButtonFontSize);
									in1.putExtra("ButtonFontStyle", ButtonFontStyle);
									in1.putExtra("ButtonFontWeight", ButtonFontWeight);
								    in1.putExtra("HeaderFontSize", HeaderFontSize);
									in1.putExtra("HeaderFontStyle", HeaderFontStyle);
									in1.putExtra("HeaderFontWeight", HeaderFontWeight);
									in1.putExtra("ORDER", Order);
									in1.putExtra("TitleVisible", TitleVisible);
									in1.putExtra("LogoVisible", LogoVisible);
									startActivity(in1);
								}
								else
								{
								if(OrderType.equalsIgnoreCase("Delivery"))
								{
									Intent in1 = new Intent(getApplicationContext(),OrderView.class);
									in1.putExtra("UserId", UserId);
									in1.putExtra("KEY_COMPANYID",companyid);
									in1.putExtra("Guestlogin", "Guest");
									in1.putExtra("EmployeeId", p_id);
									in.putExtra("BACKDUMMY", BACKDUMMY);
									in1.putExtra("UserEmail", EmailId);
									in.putExtra("City", GlobalClass.getDeliveryZoneAddressCity());
									in.putExtra("State", GlobalClass.getDeliveryZoneAddressState());
									in.putExtra("Line1", GlobalClass.getDeliveryZoneAddressLine1());
									in.putExtra("Line2", GlobalClass.getDeliveryZoneAddressLine2());
									in.putExtra("Zip", GlobalClass.getDeliveryZoneAddressZip());
									in.putExtra("AddressId1", AddressId1);
									in1.putExtra("TimeStart", timeStart);
									in1.putExtra("BOOKEDDATE",bookeddate);
									in1.putExtra("FirstName", firstName);
									in1.putExtra("LastName", lastName);
									in1.putExtra("UserEmail", EmailId);
									in1.putExtra("City", p_city);
									in1.putExtra("AppId", AppId);
									in1.putExtra("State", p_state);
									in1.putExtra("Line1", p_line1);
									in1.putExtra("USERPHONENO", Provider_phoneno);
									in1.putExtra("LocationId", LocationId);
									in1.putExtra("AddressId", useraddid);
									in1.putExtra("Line2", p_line2);
									in1.putExtra("Zip", p_zipCode);
									in1.putExtra("CompanyName", CompanyName);	
									in1.putExtra("Name", p_name);
									in1.putExtra("ForeColour", ForeColor);
									in1.putExtra("Logo", p_logo);			
									in1.putExtra("HeaderTextColor", HeaderTextColor);
									in1.putExtra("bgColor", bgColor);
									in1.putExtra("AppName", AppName);
									in1.putExtra("ButtonTextColor", ButtonTextColor);
									in1.putExtra("TabColor", TabColor);
									in1.putStringArrayListExtra("Name", itemname);
									in1.putStringArrayListExtra("Price", itemprice);
									in1.putStringArrayListExtra("Quantity",itemquan);
									in1.putStringArrayListExtra("Id", itemqid);
									in1.putExtra("OrderType", OrderType);
									in1.putExtra("TotalSum", TotalSum);
									in1.putExtra("NOTE", Note);
									in1.putExtra("FontSize", FontSize);
									in1.putExtra("FontStyle", FontStyle);
									in1.putExtra("FontWeight", FontWeight);
									in1.putExtra("ButtonFontSize", ButtonFontSize);
									in1.putExtra("ButtonFontStyle", ButtonFontStyle);
									in1.putExtra("ButtonFontWeight", ButtonFontWeight);
								    in1.putExtra("HeaderFontSize", HeaderFontSize);
									in1.putExtra("HeaderFontStyle", HeaderFontStyle);
									in1.putExtra("HeaderFontWeight", HeaderFontWeight);
									in1.putExtra("ORDER", Order);
									in1.putExtra("TitleVisible", TitleVisible);
									in1.putExtra("LogoVisible", LogoVisible);
									startActivity(in1);
								}
								else
								{
											// The number is read only when OK is pressed. There is
											// no cancel button, and backing out of the dialog
											// leaves the user on this screen with the session
											// already stored.
											AlertDialog.Builder editalert = new AlertDialog.Builder(MenuLogin.this, AlertDialog.THEME_HOLO_LIGHT);						
											
											editalert.setTitle("Enter Phoneno");
											LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
													ViewGroup.LayoutParams.FILL_PARENT,
													ViewGroup.LayoutParams.FILL_PARENT);
											input.setLayoutParams(lp);
											// setHeight takes pixels, not density-independent
											// units, so the box looks smaller on denser screens.
											input.setHeight(50);
											editalert.setView(input);
											
											editalert.setPositiveButton("OK",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int whichButton) {
														
															Intent in1 = new Intent(MenuLogin.this,OrderView.class);
															in1.putExtra("UserId",UserId);
															in1.putExtra("KEY_COMPANYID",companyid);
															in1.putExtra("Guestlogin", "Guest");
															in1.putExtra("BACKDUMMY", BACKDUMMY);
															in1.putExtra("EmployeeId", p_id);
															in1.putExtra("UserEmail", EmailId);
															in1.putExtra("TimeStart", timeStart);
															in1.putExtra("BOOKEDDATE",bookeddate);
															in1.putExtra("FirstName", firstName);
															in1.putExtra("LastName", lastName);
															in1.putExtra("UserEmail", EmailId);
															in1.putExtra("City", p_city);
															in1.putExtra("AppId", AppId);
															in1.putExtra("State", p_state);
															in1.putExtra("Line1", p_line1);
															// The typed number is sent under both keys, so a
															// receiver reading either one gets it.
															in1.putExtra("USERPHONENO",input.getText().toString());
															in1.putExtra("PhoneNo",input.getText().toString());
															in1.putExtra("AddressId", useraddid);
															in1.putExtra("Line2", p_line2);
															in1.putExtra("Zip", p_zipCode);
															in1.putExtra("CompanyName", CompanyName);	
															in1.putExtra("Name", p_name);
															in1.putExtra("ForeColour", ForeColor);
															in1.putExtra("Logo", p_logo);			
															in1.putExtra("HeaderTextColor", HeaderTextColor);
															in1.putExtra("bgColor", bgColor);
															in1.putExtra("AppName", AppName);
															in1.putExtra("ButtonTextColor", ButtonTextColor);
															in1.putExtra("TabColor", TabColor);
															in1.putStringArrayListExtra("Name", itemname);
															in1.putStringArrayListExtra("Price", itemprice);
															in1.putStringArrayListExtra("Quantity",itemquan);
															in1.putStringArrayListExtra("Id", itemqid);
															in1.putExtra("OrderType", OrderType);
															in1.putExtra("TotalSum", TotalSum);
															in1.putExtra("NOTE", Note);
															in1.putExtra("FontSize", FontSize);
															in1.putExtra("FontStyle", FontStyle);
															in1.putExtra("FontWeight", FontWeight);
															in1.putExtra("ButtonFontSize", ButtonFontSize);
															in1.putExtra("ButtonFontStyle", ButtonFontStyle);
															in1.putExtra("ButtonFontWeight", ButtonFontWeight);
														    in1.putExtra("HeaderFontSize", HeaderFontSize);
															in1.putExtra("HeaderFontStyle", HeaderFontStyle);
															in1.putExtra("HeaderFontWeight", HeaderFontWeight);
															in1.putExtra("LocationId", LocationId);
															in1.putExtra("TitleVisible", TitleVisible);
															in1.putExtra("LogoVisible", LogoVisible);
															startActivity(in1);
														}
													});
											editalert.show();
								}
							
								}
	            		  }
            	  }
            	  else
            	  {
            	   
				   // The user id is made on the device and sent in the registration. The same
				   // value is stored and passed on, so the device and the server hold one id for
				   // the new user.
				   String randomUUIDString = UUID.randomUUID().toString();
                   System.out.println("Random UUID String = " + randomUUIDString);
                  // Only the first character of the gender is sent, so "male" becomes "m". A null
                  // gender throws NullPointerException and an empty one throws
                  // StringIndexOutOfBoundsException. Both end in the outer catch before any
                  // registration request is made.
                  String gen = profileMap.getGender().substring(0,1);
                  System.out.println("EMAIL "+profileMap.getEmail());
                  rolename="User";
				  SharedPreferences sharedPref = getSharedPreferences("Rolename",MODE_PRIVATE);

					SharedPreferences.Editor editor = sharedPref.edit();

					editor.putString("rolename", rolename);
					// For a new user the e-mail comes from the social profile, since the lookup
					// returned no user.
					editor.putString("emailid", profileMap.getEmail());
					editor.commit();
              
					  GlobalClass.getInstance();
                  
                  // register the new user with the profile values
                  String myxml1="<PostUserRegistrationRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" +
                		  "<InsertAction>InsertUserFromFaceBook</InsertAction>" +
                		  "<User><Address></Address><AffiliateId></AffiliateId><Code></Code>" +
                		  "<DOB>"+TextUtils.htmlEncode(String.valueOf(profileMap.getDob()))+"</DOB>" +
                		  "<FirstName>"+TextUtils.htmlEncode(String.valueOf(profileMap.getFirstName()))+"</FirstName>" +
                		  "<Gender>"+gen+"</Gender>" +
                		  "<LastName>"+TextUtils.htmlEncode(String.valueOf(profileMap.getLastName()))+"</LastName>" +
                		  "<PhoneNo></PhoneNo>" +
                		  "<RegisteredSite>"+AppName+" Android App</RegisteredSite>" +
                		  "<RoleType><RoleTypeId>07bb14fd-fb55-439f-af78-9033b68b47d2</RoleTypeId></RoleType>" +
                		  "<UserEmail>"+TextUtils.htmlEncode(String.valueOf(profileMap.getEmail()))+"</UserEmail>" +
                		  "<UserId>"+randomUUIDString+"</UserId>" +
                		  "</User></PostUserRegistrationRequest>";
                  
                  // Registration posts to its own service with its own key, using the same body
                  // and header setup as the lookup. AppName goes into RegisteredSite without
                  // escaping, so it must not contain &, < or >.
                  HttpClient httpclient1 = new DefaultHttpClient();
                  HttpPost httppost1 = new HttpPost("https://www.service.example/Services/UserRegistrationService.svc/json/PostXml?APIKEY=USER_REGISTRATION_API_KEY");
                  Log.i("WCFS", httppost1.toString());
                  StringEntity se1 = null;
                  try {
                	  se1 = new StringEntity(myxml1, "UTF-8");
                  } catch (UnsupportedEncodingException e) {
                	  e.printStackTrace();
                  }
                  se1.setContentType("text/xml");
                  httppost1.setHeader("Content-Type", "application/xml;charset=UTF-8");
                  httppost1.setEntity(se1);
                  try {
                	  // Only the status line of the registration is logged. Its body is not read.
                	  Log.i("WCFS", httpclient1.execute(httppost1).getStatusLine().toString());
                  } catch (ClientProtocolException e) {
                	  e.printStackTrace();
                  } catch (IOException e) {
                	  e.printStackTrace();
                  }
                               
                  System.out.println( randomUUIDString+" "+profileMap.getFirstName()+" "+profileMap.getLastName()+" "+profileMap.getEmail());
        		      
                  // The whole status line must match character for character. "HTTP/1.1 200 OK"
                  // passes, while "HTTP/1.0 200 OK" or a 200 with another reason phrase goes to
                  // the error toast.
                  if (response.getStatusLine().toString().equals("HTTP/1.1 200 OK") )
                	  
                	  
                  {
                	  
                	  SharedPreferences signindetail = getSharedPreferences("Signindetails",MODE_PRIVATE);

  						SharedPreferences.Editor editor1 = signindetail.edit();

  						editor1.putString("signinval", "Usertrue");
  						editor1.commit();
  						SharedPreferences signindetails = getSharedPreferences("SigninUserdetails",MODE_PRIVATE);

  						SharedPreferences.Editor editors = signindetails.edit();

  						// The stored UserId is the generated one, matching the id sent in the
  						// registration request.
  						editors.putString("UserId", randomUUIDString);
  						editors.putString("FirstName", profileMap.getFirstName());
  						editors.putString("LastName", profileMap.getLastName());	
  						editors.putString("UserEmail", profileMap.getEmail());
  						editors.putString("RoleName", rolename);
  						editors.putString("Logo", p_logo);
  						editors.putString("CompanyName", CompanyName);
  						editors.putString("KEY_COMPANYID", companyid);
  						   editors.putString("AppId", AppId);
  				     	editors.putString("bgColor", bgColor);
  						editors.putString("ForeColour", ForeColor);
  						editors.putString("HeaderTextColor", HeaderTextColor);
  						editors.putString("AppName", AppName);
  						editors.putString("CompanyName", CompanyName);
  						editors.putString("ButtonTextColor", ButtonTextColor);
  				        editors.putString("TabColor", TabColor);
  						editors.putString("FontSize", FontSize);
  						editors.putString("FontStyle", FontStyle);
  						editors.putString("FontWeight", FontWeight);
  						editors.putString("ButtonFontSize", ButtonFontSize);
  						editors.putString("ButtonFontStyle", ButtonFontStyle);
  						editors.putString("ButtonFontWeight", ButtonFontWeight);
  					    editors.putString("HeaderFontSize", HeaderFontSize);
  						editors.putString("HeaderFontStyle", HeaderFontStyle);
  						editors.putString("HeaderFontWeight", HeaderFontWeight);
  						editors.putString("TitleVisible", TitleVisible);
  						editors.putString("LogoVisible", LogoVisible);
  						editors.putString("LocationId", LocationId);
  						editors.commit();
  				
 						SharedPreferences reg_preferences = getSharedPreferences("REG_FREFRENCES",MODE_PRIVATE);
						String reg_id = reg_preferences.getString("REG_ID","");
						
						System.out.println("reg_id in userlogin "+reg_id);
						
						if (reg_id != null && !reg_id.equalsIgnoreCase("")) 
						{
							updateDeviceidandUserid(reg_id, randomUUIDString);
							
						}
						
						if(Promo!=null)
            			{
            				checkFirstTimePromo(Promo,UserId);
            			}
                		
      
						
						if(PromoCount==1)
						{
							Intent in1 = new Intent(getApplicationContext(),SubmitOrder.class);
							in1.putExtra("UserId", randomUUIDString);
							in1.putExtra("FirstName", profileMap.getFirstName());
							in1.putExtra("LastName", profileMap.getLastName());	
							in1.putExtra("UserEmail", profileMap.getEmail());
							in1.putExtra("BACKDUMMY", BACKDUMMY);
							in1.putExtra("Guestlogin", "Guest");
							in1.putExtra("KEY_COMPANYID",companyid);
							in1.putExtra("EmployeeId", p_id);
							in1.putExtra("City", GlobalClass.getDeliveryZoneAddressCity());
							in1.putExtra("State", GlobalClass.getDeliveryZoneAddressState());
							in1.putExtra("Line1", GlobalClass.getDeliveryZoneAddressLine1());
							in1.putExtra("Line2", GlobalClass.getDeliveryZoneAddressLine2());
							in1.putExtra("Zip", GlobalClass.getDeliveryZoneAddressZip());
							in1.putExtra("AddressId1", AddressId1);
							in1.putExtra("TimeStart", timeStart);
							in1.putExtra("BOOKEDDATE",bookeddate);
							in1.putExtra("City", p_city);
							in1.putExtra("AppId", AppId);
							in1.putExtra("State", p_state);
							in1.putExtra("Line1", p_line1);
							in1.putExtra("USERPHONENO", Provider_phoneno);			
							in1.putExtra("AddressId", useraddid);
							in1.putExtra("Line2", p_line2);
							in1.putExtra("Zip", p_zipCode);
							in1.putExtra("CompanyName", CompanyName);	
							in1.putExtra("Name", p_name);
							in1.putExtra("ForeColour", ForeColor);
							in1.putExtra("Logo", p_logo);			
							in1.putExtra("HeaderTextColor", HeaderTextColor);
							in1.putExtra("bgColor", bgColor);
							in1.putExtra("AppName", AppName);
							in1.putExtra("ButtonTextColor", ButtonTextColor);
							in1.putExtra("TabColor", TabColor);
							in1.putStringArrayListExtra("Name", itemname);
							in1.putStringArrayListExtra("Price", itemprice);
							in1.putStringArrayListExtra("Quantity",itemquan);
							in1.putStringArrayListExtra("Id", itemqid);
							in1.putExtra("OrderType", OrderType);
							in1.putExtra("TotalSum", TotalSum);
							in1.putExtra("NOTE", Note);
							in1.putExtra("FontSize", FontSize);
							in1.putExtra("FontStyle", FontStyle);
							in1.putExtra("FontWeight", FontWeight);
							in1.putExtra("ButtonFontSize", ButtonFontSize);
							in1.putExtra("ButtonFontStyle", ButtonFontStyle);
							in1.putExtra("ButtonFontWeight", ButtonFontWeight);
						    in1.putExtra("HeaderFontSize", HeaderFontSize);
							in1.putExtra("HeaderFontStyle", HeaderFontStyle);
							in1.putExtra("HeaderFontWeight", HeaderFontWeight);
							in1.putExtra("LocationId", LocationId);
							in1.putExtra("TitleVisible", TitleVisible);
							in1.putExtra("LogoVisible", LogoVisible);
							in1.putExtra("ORDER", Order);
							startActivity(in1);
						
												
						}
						else
						{
							if(OrderType.equalsIgnoreCase("Delivery"))
							{
								Intent in1 = new Intent(getApplicationContext(),OrderView.class);
								in1.putExtra("UserId", randomUUIDString);
								in1.putExtra("FirstName", profileMap.getFirstName());
								in1.putExtra("LastName", profileMap.getLastName());	
								in1.putExtra("UserEmail", profileMap.getEmail());
								in1.putExtra("BACKDUMMY", BACKDUMMY);
								in1.putExtra("Guestlogin", "Guest");
								in1.putExtra("KEY_COMPANYID",companyid);
								in1.putExtra("EmployeeId", p_id);
								in1.putExtra("City", GlobalClass.getDeliveryZoneAddressCity());
								in1.putExtra("State", GlobalClass.getDeliveryZoneAddressState());
								in1.putExtra("Line1", GlobalClass.getDeliveryZoneAddressLine1());
								in1.putExtra("Line2", GlobalClass.getDeliveryZoneAddressLine2());
								in1.putExtra("Zip", GlobalClass.getDeliveryZoneAddressZip());
								in1.putExtra("AddressId1", AddressId1);
								in1.putExtra("TimeStart", timeStart);
								in1.putExtra("BOOKEDDATE",bookeddate);
								in1.putExtra("City", p_city);
								in1.putExtra("AppId", AppId);
								in1.putExtra("State", p_state);
								in1.putExtra("Line1", p_line1);
								in1.putExtra("USERPHONENO", Provider_phoneno);			
								in1.putExtra("AddressId", useraddid);
								in1.putExtra("Line2", p_line2);
								in1.putExtra("Zip", p_zipCode);
								in1.putExtra("CompanyName", CompanyName);	
								in1.putExtra("Name", p_name);
								in1.putExtra("ForeColour", ForeColor);
								in1.putExtra("Logo", p_logo);			
								in1.putExtra("HeaderTextColor", HeaderTextColor);
								in1.putExtra("bgColor", bgColor);
								in1.putExtra("AppName", AppName);
								in1.putExtra("ButtonTextColor", ButtonTextColor);
								in1.putExtra("TabColor", TabColor);
								in1.putStringArrayListExtra("Name", itemname);
								in1.putStringArrayListExtra("Price", itemprice);
								in1.putStringArrayListExtra("Quantity",itemquan);
								in1.putStringArrayListExtra("Id", itemqid);
								in1.putExtra("OrderType", OrderType);
								in1.putExtra("TotalSum", TotalSum);
								in1.putExtra("NOTE", Note);
								in1.putExtra("FontSize", FontSize);
								in1.putExtra("FontStyle", FontStyle);
								in1.putExtra("FontWeight", FontWeight);
								in1.putExtra("ButtonFontSize", ButtonFontSize);
								in1.putExtra("ButtonFontStyle", ButtonFontStyle);
								in1.putExtra("ButtonFontWeight", ButtonFontWeight);
							    in1.putExtra("HeaderFontSize", HeaderFontSize);
								in1.putExtra("HeaderFontStyle", HeaderFontStyle);
								in1.putExtra("HeaderFontWeight", HeaderFontWeight);
								in1.putExtra("LocationId", LocationId);
								in1.putExtra("TitleVisible", TitleVisible);
								in1.putExtra("LogoVisible", LogoVisible);
								in1.putExtra("ORDER", Order);
								startActivity(in1);
								
								
							}
					
						else
								{
									AlertDialog.Builder editalert = new AlertDialog.Builder(MenuLogin.this, AlertDialog.THEME_HOLO_LIGHT);						
									
									editalert.setTitle("User PhoneNo");
									LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.FILL_PARENT,
											ViewGroup.LayoutParams.FILL_PARENT);
									input.setLayoutParams(lp);
									input.setHeight(50);
									editalert.setView(input);
									
									editalert.setPositiveButton("OK",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													
													Intent in1 = new Intent(getApplicationContext(),OrderView.class);
													
													in1.putExtra("UserId", UserId);
													in1.putExtra("KEY_COMPANYID",companyid);
													in1.putExtra("Guestlogin", "Guest");
													in1.putExtra("BACKDUMMY", BACKDUMMY);
													in1.putExtra("EmployeeId", p_id);
													in1.putExtra("UserEmail", EmailId);
													in1.putExtra("TimeStart", timeStart);
													in1.putExtra("BOOKEDDATE",bookeddate);
													in1.putExtra("FirstName", firstName);
													in1.putExtra("LastName", lastName);
													in1.putExtra("UserEmail", EmailId);
													in1.putExtra("City", p_city);
													in1.putExtra("AppId", AppId);
													in1.putExtra("State", p_state);
													in1.putExtra("Line1", p_line1);
													in1.putExtra("USERPHONENO",input.getText().toString());
													in1.putExtra("PhoneNo",input.getText().toString());
													in1.putExtra("AddressId", useraddid);
													in1.putExtra("Line2", p_line2);
													in1.putExtra("Zip", p_zipCode);
													in1.putExtra("CompanyName", CompanyName);	
													in1.putExtra("Name", p_name);
													in1.putExtra("ForeColour", ForeColor);
													in1.putExtra("Logo", p_logo);			
													in1.putExtra("HeaderTextColor", HeaderTextColor);
													in1.putExtra("bgColor", bgColor);
													in1.putExtra("AppName", AppName);
													in1.putExtra("ButtonTextColor", ButtonTextColor);
													in1.putExtra("TabColor", TabColor);
													in1.putStringArrayListExtra("Name", itemname);
													in1.putStringArrayListExtra("Price", itemprice);
													in1.putStringArrayListExtra("Quantity",itemquan);
													in1.putStringArrayListExtra("Id", itemqid);
													in1.putExtra("OrderType", OrderType);
													in1.putExtra("TotalSum", TotalSum);
													in1.putExtra("NOTE", Note);
													in1.putExtra("FontSize", FontSize);
													in1.putExtra("FontStyle", FontStyle);
													in1.putExtra("FontWeight", FontWeight);
													in1.putExtra("ButtonFontSize", ButtonFontSize);
													in1.putExtra("ButtonFontStyle", ButtonFontStyle);
													in1.putExtra("ButtonFontWeight", ButtonFontWeight);
												    in1.putExtra("HeaderFontSize", HeaderFontSize);
													in1.putExtra("HeaderFontStyle", HeaderFontStyle);
													in1.putExtra("HeaderFontWeight", HeaderFontWeight);
													
													in1.putExtra("LocationId", LocationId);
													in1.putExtra("TitleVisible", TitleVisible);
													in1.putExtra("LogoVisible", LogoVisible);
													startActivity(in1);
												}
											});
									editalert.show();
								}
						}
						
                  }
                else
				{
					// The toast text is fixed and does not show the status actually received.
					Toast.makeText(getBaseContext(),"HTTP/1.1 400 Bad Request",Toast.LENGTH_LONG).show();
				}
            	  }
              }
              } 
              
          catch (ClientProtocolException e) 
          {
 			// A network or protocol failure on the lookup is only printed. Nothing is stored and
 			// no screen is opened.
 			e.printStackTrace();
 		} 
          catch (IOException e)
          {
 			e.printStackTrace();
 		}
         
   
		}
		catch (Exception e) 
    	{
			// Any failure in this handler ends up here, including a null adapter, profile or
			// response. The login then stops without leaving this screen or showing a message.
			e.printStackTrace();
		}
			
		}
		
	
	}
	
	/**
	 * These fields are set elsewhere in the activity. Whatever they hold when onComplete runs is
	 * what gets stored and passed on.
	 */
	String rolename,EmailId;
	String UserId;
	String bgColor,ForeColor,HeaderTextColor,AppName,AppId,ButtonTextColor,AddressId1;
	String  TabColor,Order,FontSize,FontStyle,FontWeight,ButtonFontSize,Promo,Note,OrderType,TotalSum;
	String ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,firstName,lastName,LocationId,useraddid;
	String TitleVisible,LogoVisible,Provider_phoneno,BACKDUMMY;
	/**
	 * Starts at 0, so unless it is set elsewhere the SubmitOrder branch is not taken.
	 */
	int PromoCount;
	/**
	 * One EditText serves both phone number dialogs.
	 */
	EditText input;
	/**
	 * The item lists start empty, never null, so the next screen receives an empty list when
	 * nothing was added.
	 */
	ArrayList<String> itemname = new ArrayList<String>();
	ArrayList<String> itemprice = new ArrayList<String>();
	ArrayList<String> itemquan = new ArrayList<String>();
	ArrayList<String> itemqid = new ArrayList<String>();

}
