package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MenuLogin extends Activity implements
GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{
	
	ProgressDialog dialog2;

	String UserId,EmailId,useraddid,rolename,AuthorizationError,SuccessMsg;
	String firstName,lastName;
	EditText username,password;
	int PromoCount;

	private GoogleApiClient mGoogleApiClient;

	/*
	 * Asks the promotion service whether the user may still use the promo code;
	 * PromoCount becomes 1 and the stored promotion is cleared when it may not.
	 */
	private void checkFirstTimePromo(String strPromoCode, String userid) 
	 {
	  try
	  {
	   XMLParser parser = new XMLParser();
	   
// Both values pass through htmlEncode, so characters such as < or & in the code or the id cannot
// break the request XML.
String xmldata="<GetPromotionCodeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>PromocodeMaxLimitByUserid</GetAction><PromoCode>"
+TextUtils.htmlEncode(strPromoCode)+"</PromoCode><UserId>"+TextUtils.htmlEncode(userid)+"</UserId></GetPromotionCodeRequest>";

	   HttpClient httpClient = new DefaultHttpClient();
	   HttpPost httpPost = new HttpPost("https://www.orderservice.example/Services/PromotionCodeService.svc/json/GetXml?APIKEY=YOUR_PROMOTION_API_KEY");
	   Log.i("WCFS", httpPost.getURI().getPath());
	   StringEntity entity = new StringEntity(xmldata, "UTF-8");
	   entity.setContentType("text/xml");
	   httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
	   httpPost.setEntity(entity);
	   HttpResponse httpResponse = httpClient.execute(httpPost);
	   Log.i("WCFS", httpResponse.getStatusLine().toString());
	   HttpEntity htpentity = httpResponse.getEntity();
	   String responseText = EntityUtils.toString(htpentity);

	   Document doc = parser.getDomElement(responseText);
	   Element root = doc.getDocumentElement();
	   
	   NodeList nl =  root.getElementsByTagName("Already10Questions");
	   System.out.println(nl.getLength());
	   
	   for (int ii = 0; ii < nl.getLength(); ii++) {
		   NodeList nl1= nl .item(ii).getChildNodes();
		   System.out.println("Already10Questions "+nl1.getLength());
		   
		   // The error and success texts are read only when the element has children. Otherwise
		   // they keep whatever values they held before.
		   if(nl1.getLength() != 0)
		   {
		    AuthorizationError = parser.getValue(root,"AuthorizationError").toString();  
		    SuccessMsg = parser.getValue(root,"SuccessMsg").toString();
		    System.out.println("AuthorizationError "+AuthorizationError);
		    System.out.println("SuccessMsg "+SuccessMsg);
		   }
		  
		   System.out.println("AuthorizationError "+AuthorizationError);
		   System.out.println("SuccessMsg "+SuccessMsg);
		   
	   }
	   
	   // State changes only when exactly one of the two messages is non-empty. When both are empty
	   // or both are set, PromoCount and the stored promotion stay as they were.
	   if (AuthorizationError.equalsIgnoreCase("") && !SuccessMsg.equalsIgnoreCase(""))
	   {
	    PromoCount = 0;
	   }
	   else if (!AuthorizationError.equalsIgnoreCase("") && SuccessMsg.equalsIgnoreCase(""))
	   {
	    PromoCount = 1;
	    Toast.makeText(this,AuthorizationError, Toast.LENGTH_LONG).show();
	    
	    // Every promotion field is reset together and the promo count set to 0, so no part of the
	    // refused promotion stays in GlobalClass.
	    GlobalClass.getInstance();
		GlobalClass.setPromoFee(null);
		GlobalClass.setPromoTitle(null); 
		
		GlobalClass.setPromotionCode(null);  //For discount Title
		GlobalClass.setDiscountAmount(null);
		GlobalClass.setDiscountAmountValue(null);
		GlobalClass.setDiscountType(null);  //PromoTYpe
		GlobalClass.setPromotionType(null);
		
		GlobalClass.setPromocount(0);
		
		GlobalClass.setUserFirstorder(null);
		GlobalClass.setPromotionCodeName(null);
	   }
	 
	  }
	  catch (Exception e)
	  {
	   e.printStackTrace();
	  }
	 }

	/**
	 * Runs the email and password login off the main thread. dialog2 must be assigned before
	 * execute(), because onPreExecute shows it.
	 */
	class ProgressTask extends AsyncTask<Void, Void, Void>{

		int Employeelength,UserLength = 0;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog2.show();
		}


		@Override
		protected Void doInBackground(Void... params) {
		 	  	XMLParser parser = new XMLParser();
				
				// The password and email are encoded the same way before being placed in the XML.
				String obxml = "<GetUserRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
						"<Password>"+TextUtils.htmlEncode(password.getText().toString())+"</Password><UserEmail>"+TextUtils.htmlEncode(username.getText().toString())+"</UserEmail></GetUserRequest>";
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost("https://www.orderservice.example/Services/Userservice.svc/json/GetXml?APIKEY=YOUR_USER_API_KEY");
				Log.i("WCFS", httpPost.getURI().getPath());
				StringEntity entity = null;
				try {
					entity = new StringEntity(obxml, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				entity.setContentType("text/xml");
				httpPost.setHeader("Content-Type",
						"application/xml;charset=UTF-8");
				httpPost.setEntity(entity);

				HttpResponse httpResponse = null;
				try {
					httpResponse = httpClient.execute(httpPost);
					
					Log.i("WCFS", httpResponse.getStatusLine().toString());
					HttpEntity htpentity = httpResponse.getEntity();
					String responseText = EntityUtils.toString(htpentity);
					Document doc = parser.getDomElement(responseText); // getting DOM element
					Element root = doc.getDocumentElement();

					NodeList nl = root.getElementsByTagName("UserList");
					
					System.out.println(nl.getLength());
					System.out.println("Userid "+nl.getLength());
					for (int i = 0; i < nl.getLength(); i++) {
						
						NodeList nl1= nl .item(i).getChildNodes();					
						System.out.println(nl1.getLength());
					
						// UserLength reflects only the last UserList element: 1 if it had
						// children, 0 if it was empty.
						if(nl1.getLength() == 0)
						{
							UserLength = 0;
						}
						else
						{
							UserLength = 1 ;
							// Each child overwrites the user fields and rewrites the preferences,
							// so the last child's values remain.
							for(int j=0; j < nl1.getLength();j++)
							{
								
								Element d = (Element)nl1.item(j);
								UserId =  parser.getValue(d, "UserId").toString();
								 firstName =  parser.getValue(d, "FirstName").toString();
								lastName =  parser.getValue(d, "LastName").toString();
								
								 EmailId =  parser.getValue(d, "UserEmail").toString();
								 useraddid =  parser.getValue(d, "AddressId").toString();
								 rolename =  parser.getValue(d, "RoleName").toString();
								 
								   // commit() writes synchronously, which is acceptable here
								   // because this runs off the main thread.
								   SharedPreferences rolenamesp = getSharedPreferences("Rolename", 0);
								     SharedPreferences.Editor roleedit = rolenamesp.edit();
								     roleedit.putString("rolename", rolename);
								     roleedit.putString("emailid", EmailId);
								     roleedit.commit();
								     
								     SharedPreferences sp = getSharedPreferences("REG_FREFRENCES", 0);
										String reg_id = sp.getString("REG_ID", "");
										System.out.println("reg_id in userlogin "	+ reg_id);
										// The device registration is sent only when a non-empty
										// REG_ID is stored.
										if(reg_id != null && !reg_id.equalsIgnoreCase(""))
										{
											updateDeviceidandUserid(reg_id, UserId);									
										}
							}
						}
						
					}
					
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			return null ;
		}
	}

	/**
	 * Fetching user's information name, email, profile pic
	 * */
	private void getProfileInformation() {
		try {

			// The client must be connected. When no person is returned, a toast is shown and
			// firstName and EmailId are left unchanged.
			if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) {
				Person currentPerson = Plus.PeopleApi
						.getCurrentPerson(mGoogleApiClient);
				
				firstName = currentPerson.getDisplayName();
				System.out.println("currentPerson.getDisplayName()"+currentPerson.getDisplayName());
				String personPhotoUrl = currentPerson.getImage().getUrl();
				currentPerson.getUrl();
				
				EmailId = Plus.AccountApi.getAccountName(mGoogleApiClient);

				// Drops the last two characters and appends 400, so a URL ending in "sz=50"
				// becomes "sz=400".
				personPhotoUrl = personPhotoUrl.substring(0, personPhotoUrl.length() - 2)
						+ 400;

			} else {
				Toast.makeText(getApplicationContext(),
						"Person information is null", Toast.LENGTH_LONG)
						.show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		// Reconnects at once after a suspension and calls updateUI(false) in the meantime.
		mGoogleApiClient.connect();
		updateUI(false);

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// mGoogleApiClient must already be built when onStart runs.
		mGoogleApiClient.connect();
	}

	public void signOutFromGplus() {
		// Does nothing when the client is not connected.
		if (mGoogleApiClient.isConnected()) {
			// The default account is cleared while the client is still connected. Reconnecting
			// afterwards lets an account be chosen again.
			Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			mGoogleApiClient.disconnect();
			mGoogleApiClient.connect();
			updateUI(false);
		}
	}
}
