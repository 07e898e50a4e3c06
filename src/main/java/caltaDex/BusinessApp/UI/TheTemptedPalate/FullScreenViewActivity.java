/*
 * Displays a pager of full-screen images, opening at the image the launching intent chose.
 * onCreate relaxes StrictMode thread checks and reads the "position" extra (default 0) and the
 * "Cid" extra. It then builds a FullScreenImageAdapter over the paths ImageActivity.getFilePaths
 * returns for that Cid. onStop and onRestart share one Waiter: it is started when the app has left
 * the foreground and interrupted when the activity restarts with the app in front.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.view.ViewPager;

import java.util.Iterator;
import java.util.List;

public class FullScreenViewActivity extends Activity {
	
	private ImageActivity activity1;
	private FullScreenImageAdapter adapter;
	private ViewPager viewPager;	
	Waiter waiter = new Waiter(1800000,FullScreenViewActivity.this);
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_view);
		// On API levels above 9, permitAll lifts every thread-policy check on the main thread, so
		// disk or network work done on it is not flagged.
		if (Build.VERSION.SDK_INT > 9) {
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		    }
		
		viewPager = (ViewPager) findViewById(R.id.pager);

	    activity1 = new ImageActivity();

		Intent i = getIntent();
		int position = i.getIntExtra("position", 0);
		String cid = i.getStringExtra("Cid");

		adapter = new FullScreenImageAdapter(FullScreenViewActivity.this, activity1.getFilePaths(cid));
		viewPager.setAdapter(adapter);

		// displaying selected image first
		viewPager.setCurrentItem(position);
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
				// If start throws, a new Waiter with the same arguments replaces the field and is
				// started, so the field always refers to the Waiter that onRestart will interrupt.
				waiter = new Waiter(1800000,FullScreenViewActivity.this);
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
	 * Returns true only when some running process has this app's uid and foreground importance; a
	 * process that is visible but not in the foreground does not count.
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
