/*
 * Receives push messages through the GCM client library and turns matching ones into system
 * notifications. onRegistered saves the registration id in the REG_FREFRENCES preferences and
 * passes it, with BusinessAppId, to ECloudBiz.insertRegid. onMessage compares each message's
 * DeviceId extra with that saved id. For a match, sendGCMIntent posts a notification only when the
 * AppId extra equals BusinessAppId. The message text is kept in the static msg field, which
 * GCMNDisplay reads when the notification is opened.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

import java.util.Date;

public class GCMIntentService extends GCMBaseIntentService {
	// APP ID
	static final String BusinessAppId = "YOUR_BUSINESS_APP_ID";// AppId

	// Company Name
	static final String KEY_COMPANYAME = "Sample Bistro";

	private static final String TAG = "GCMIntentService";
	/**
	 * Holds the text from the latest sendGCMIntent call, including messages later dropped by the
	 * app-id check; GCMNDisplay shows whatever is here when it opens.
	 */
	static String msg = "";
	// Project Id of google
	private static final String PROJECT_ID = "YOUR_GCM_SENDER_ID";

	int N_ID = 1;
	Notification notification;

	/*
	 * GCMIntentService is what receives the Intent, when GCM sends a message
	 * 
	 * PROJECT_ID is the SENDER_ID specified in GCM
	 */
	public GCMIntentService() {
		// Passes PROJECT_ID to the library as the sender id this service registers for.
		super(PROJECT_ID);
		Log.d(TAG, "GCMIntentService init");
	}

	@Override
	protected void onError(Context ctx, String sError) {
		Log.d(TAG, "Error: " + sError);
	}
	

	@Override
	protected void onMessage(Context ctx, Intent intent) {

		Log.d(TAG, "Message Received");
		System.out.println("intent " + intent);
		String message = intent.getStringExtra("message");
		String LocationId = intent.getStringExtra("LocationId");
		String Type = intent.getStringExtra("Type");
		String Appid = intent.getStringExtra("AppId");
		String Id = intent.getStringExtra("Id");
		String DeviceId = intent.getStringExtra("DeviceId");
		System.out.println("SampleDiner NOTIFICATION msg " + message + " "
				+ LocationId + " " + Type + " " + Appid + " " + Id + " "
				+ DeviceId);
		
		SharedPreferences shp = this.getSharedPreferences("REG_FREFRENCES",
				Context.MODE_PRIVATE);
		
		String reg_id =shp.getString("REG_ID",""); 
		
		System.out.println("Saved reg_id " + reg_id);
		
		// Messages that carry no DeviceId extra, or one that differs from the saved registration
		// id, are dropped without a notification.
		if(DeviceId!=null && reg_id!=null && reg_id.equalsIgnoreCase(DeviceId)) {
			sendGCMIntent(ctx, message, LocationId, Type, Appid, Id);
		}
		
		
	}

	private void sendGCMIntent(Context ctx, String message, String locationId,
			String type, String appid, String id) {
		

		msg = message;
		
		
		Date now = new Date();
		// Current time keeps the notification id and action unique
	    long uniqueId = now.getTime();
	    
	    
		// The match against BusinessAppId ignores case; a missing, empty or different AppId
		// produces no notification.
		if (appid != null && !appid.equalsIgnoreCase("")
				&& appid.equalsIgnoreCase(BusinessAppId)) {

			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			long when = System.currentTimeMillis();
			
			Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Notification.Builder mBuilder =
				        new Notification.Builder(this)
				        .setSmallIcon(R.drawable.ic_launcher)
				        .setContentTitle(KEY_COMPANYAME)
				        .setContentText(message)
				        .setStyle(new Notification.BigTextStyle().bigText(message))
				        .setWhen(when)
				        .setAutoCancel(true) 
				        .setSound(notification);     

			Intent notificationIntent = new Intent(GCMIntentService.this,
					GCMNDisplay.class);
			notificationIntent.putExtra("Notification", "Yes");
			notificationIntent.putExtra("uniqueId", String.valueOf(uniqueId));
			//Set action to ensure extras are correctly persisted
			notificationIntent.setAction("com.example.SampleDiner.UI1" + uniqueId);
			// With request code 0 and no flags, getActivity returns an existing PendingIntent when
			// the intents compare equal, and extras are not part of that comparison; the
			// time-based action makes each one distinct, so its own uniqueId extra is kept.
			PendingIntent contentIntent = PendingIntent.getActivity(
					GCMIntentService.this, 0, notificationIntent, 0);
			mBuilder.setContentIntent(contentIntent);
			// The millisecond time cast to int serves as the notification id, so notifications
			// posted in different milliseconds do not replace each other.
			nm.notify((int) uniqueId, mBuilder.build());
		}

	}

	@Override
	protected void onRegistered(Context ctx, String regId) {

		ItemBean  bean = new ItemBean();
		bean.setRegId(regId);
		bean.getAppId();
		
		//localStorage regId

		SharedPreferences reg_preferences = getSharedPreferences(
				"REG_FREFRENCES", Context.MODE_PRIVATE);
		// commit writes synchronously, so REG_ID is stored before insertRegid runs and before
		// later messages are compared against it.
		SharedPreferences.Editor reg_edit = reg_preferences.edit();
		reg_edit.putString("REG_ID", regId);
		reg_edit.putInt("nid", N_ID);

		// Commit the edits!
		reg_edit.commit();
		ECloudBiz appTheme = new ECloudBiz();
		// send reg id to appmanager
        System.out.println("REG ID & APP ID ARE :"+regId+"  ,"+BusinessAppId);
		
		// Sends the app id and registration id to ECloudBiz.insertRegid; the stored REG_ID does
		// not depend on the outcome.
		appTheme.insertRegid(BusinessAppId,regId);
		
		
		 Handler h = new Handler(Looper.getMainLooper());
	        h.post(new Runnable() {
	            @Override
	            public void run() {
	            }
	        });
	        
		System.out.println("Reg Id got at On Register is:" + regId); 
		Log.d(TAG, regId);
	}

	/**
	 * Does nothing, so REG_ID stays in the preferences after unregistration and onMessage keeps
	 * comparing messages against it.
	 */
	@Override
	protected void onUnregistered(Context ctx, String regId) {

	}

	

}
