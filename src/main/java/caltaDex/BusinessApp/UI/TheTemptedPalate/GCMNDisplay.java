/*
 * Shows the latest push message text held in GCMIntentService.msg, on the screen that its
 * notifications open. Its Waiter handling matches FullScreenViewActivity. onStop starts the Waiter
 * once the app has left the foreground, replacing it with a new one if start throws. onRestart
 * interrupts it when the app is back in front.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

public class GCMNDisplay extends Activity{
	
	Waiter waiter = new Waiter(1800000,GCMNDisplay.this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mylayout);
		
		// msg is read once, here, so a message that arrives while this screen is open does not
		// change the text shown.
		TextView txt = (TextView)findViewById(R.id.textView1);
		txt.setText(GCMIntentService.msg);
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		if (!foreground) {
			try
			{
				waiter.start();
			}
			catch(Exception e)
			{
				waiter = new Waiter(1800000,GCMNDisplay.this);
				waiter.start();
			}
			
		}

	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		if (foreground) {

			waiter.interrupt();
		}


	}

	/**
	 * Performs the same check as FullScreenViewActivity: true only for a running process with this
	 * app's uid at foreground importance.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();
		RunningAppProcessInfo info;

		while (i.hasNext()) {
			info = (RunningAppProcessInfo) i.next();
			if (info.uid == this.getApplicationInfo().uid
					&& info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

}
