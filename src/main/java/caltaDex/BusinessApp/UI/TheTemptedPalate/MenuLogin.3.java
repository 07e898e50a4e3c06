package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

// Handles the Google sign-in flow, saving activity state, app foreground checks with a
// session waiter, and registering the device id with the notification service.
// Members used here but declared elsewhere in the class:
//   private void updateUI(boolean isSignedIn)
//   private void getProfileInformation()
public class MenuLogin extends Activity implements
GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener{

	String AppId,AppName,CompanyName,UserId,useraddid,Order,OrderType,BACKDUMMY,logo;
    private boolean mIntentInProgress;
	private boolean mSignInClicked;
	private ConnectionResult mConnectionResult;
	private GoogleApiClient mGoogleApiClient;
	String firstName, lastName,EmailId;
    Waiter waiter = new Waiter(1800000L, MenuLogin.this);
   
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		FoodOrderAddtoMyOrder fc=new FoodOrderAddtoMyOrder();
		// Everything already in the bundle is dropped first, and super runs last so the
		// framework's own view state is added after the clear and survives.
		savedInstanceState.clear();
		GlobalClass.getInstance();
		System.out.println("Inside SavedInstance method");
	
		savedInstanceState.putString("CompanyName", CompanyName);
		savedInstanceState.putString("AppName", AppName);
		savedInstanceState.putString("UserId", UserId);
		savedInstanceState.putString("FirstName", firstName);
		savedInstanceState.putString("LastName", lastName);
		savedInstanceState.putString("UserEmail", EmailId);
		savedInstanceState.putString("AddressId", useraddid);
		
		savedInstanceState.putString("Logo", logo);
		savedInstanceState.putString("OrderType", OrderType);
		savedInstanceState.putString("ORDER", Order);
		savedInstanceState.putString("BACKDUMMY", BACKDUMMY);
		// Keys mix getters on the new instance fc and static getters on FoodOrderAddtoMyOrder; a
		// restore must read back these exact key names.
		savedInstanceState.putSerializable("StartTime",fc.getStartTime());
		savedInstanceState.putSerializable("EndTime",fc.getEndTime());
		savedInstanceState.putSerializable("itemprice",fc.getItemprice());
		savedInstanceState.putSerializable("itemName",fc.getItemName());
		savedInstanceState.putSerializable("itempid",fc.getItempid());
		savedInstanceState.putSerializable("quantity",fc.getQuantity());
		savedInstanceState.putSerializable("itemdesc",FoodOrderAddtoMyOrder.getItemdesc());
		savedInstanceState.putSerializable("imagetext",FoodOrderAddtoMyOrder.getimagetext());
		savedInstanceState.putSerializable("Oprice",FoodOrderAddtoMyOrder.getOprice());
		savedInstanceState.putSerializable("timePeriodId",fc.gettimePeriodId());
		savedInstanceState.putSerializable("instruction",fc.getInstruction());
		savedInstanceState.putSerializable("item_details",FoodOrderAddtoMyOrder.getItem_details());
		savedInstanceState.putSerializable("item_choices_details",FoodOrderAddtoMyOrder.getItem_choices_details());
		
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		// The waiter starts only when no process with this app's uid is in the foreground, so
		// moving between the app's own activities does not start it.
		boolean foreground=isAppForground();
		System.out.println("foregroun" + foreground);
		if(!foreground){
			try{
				// If start throws, a new Waiter with the same arguments takes its place and is
				// started instead.
				waiter.start();
			}catch(Exception e){
				Waiter newWaiter = new Waiter(1800000L, MenuLogin.this);
				newWaiter.start();
				waiter = newWaiter;
			}
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foreground=isAppForground();
		System.out.println("foregroun"+foreground);
		// The waiter is interrupted only if the app is back in the foreground on restart.
		if(foreground){
			waiter.interrupt();
		}
	}
	
	/**
	 * Any process sharing the app's uid counts. This returns false when no such process has
	 * foreground importance.
	 */
	private boolean isAppForground() {
		boolean isForeground = false;
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appProcess : processes){
			if (appProcess.uid == getApplicationInfo().uid
					&& appProcess.importance ==ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
				isForeground = true;
				break;
			}
		}
		return isForeground;
	}	
	

	
	private void signInWithGplus() {
	    if (!mGoogleApiClient.isConnecting()) {
	      mSignInClicked = true;
	      resolveSignInError();
	    }
	}
	
	protected void updateDeviceidandUserid(String reg_id, String userId2) {
		System.out.println("reg_id "+reg_id);
		System.out.println("userId2 "+userId2);
		
		// htmlEncode escapes markup characters so values cannot break the XML. String.valueOf
		// turns a null argument into the text "null".
		String myxml="<PutAppNotificationRequest xmlns ='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
				+ "<AppId>"+TextUtils.htmlEncode(String.valueOf(AppId))+"</AppId>"
				+ "<DeviceReqId>"
				+ TextUtils.htmlEncode(String.valueOf(reg_id))
				+ "</DeviceReqId>"
				+ "<GetAction>UpdateUserId</GetAction>"
				+ "<UserId>"+TextUtils.htmlEncode(String.valueOf(userId2))+"</UserId>"
				+ "</PutAppNotificationRequest>";
		
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(
				"https://www.ecloudbiz.example/Services/AppNotificationservice.svc/json/PutXml?APIKEY=YOUR_API_KEY");
		// log without the query string so the API key stays out of the log
		Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
		StringEntity se=null;
		try {
			se = new StringEntity(myxml,"UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
        }
		se.setContentType("text/xml");
		httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
		httpPost.setEntity(se);
		HttpResponse response = null;
		try {
			response=httpClient.execute(httpPost);
			Log.i("WCFS", response.getStatusLine().toString());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Only the exact status line "HTTP/1.1 200 OK" counts as success; another protocol version
		// or reason phrase is reported as not inserted.
		if (response != null && response.getStatusLine().toString().equals("HTTP/1.1 200 OK")) {
			System.out.println("USER REGISTRATION ID INSERTED SUCCESSFULL");
		} else {
			System.out.println("USER REGISTRATION ID NOT INSERTED ");
		}
	}

	/**
	 * Request code 0 must match the check in onActivityResult. mIntentInProgress stays true while
	 * the resolution screen is shown.
	 */
	private void resolveSignInError() {
		if (mConnectionResult.hasResolution()) {
			try {
				mIntentInProgress = true;
				mConnectionResult.startResolutionForResult(this, 0);
			} catch (IntentSender.SendIntentException e) {
				// If the resolution cannot be launched, the flag is reset and connect is retried
				// to get a new result.
				mIntentInProgress = false;
				mGoogleApiClient.connect();
			}
		}
	}	
	
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		  if (!result.hasResolution()) {
			    GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this,
			        0).show();
			    return;
			  }
		    // While a resolution is in progress, the stored result is kept rather than replaced.
		    if (!mIntentInProgress) {
		      mConnectionResult = result;
		      if (mSignInClicked) {
		        resolveSignInError();
		      }
		    }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		  if (requestCode == 0) {
			    // A cancelled or failed resolution clears the sign-in request, so later connection
			    // failures do not reopen the resolution screen by themselves.
			    if (responseCode != RESULT_OK) {
			      mSignInClicked = false;
			    }

			    mIntentInProgress = false;

			    if (!mGoogleApiClient.isConnecting()) {
			      mGoogleApiClient.connect();
			    }
			  }
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// The flag is cleared so a later disconnect does not start resolution without a new click.
		mSignInClicked = false;
		Toast.makeText(this, "User is connected!", Toast.LENGTH_LONG).show();
		getProfileInformation();
		// Update the UI after signin
		updateUI(true);

	}

}
