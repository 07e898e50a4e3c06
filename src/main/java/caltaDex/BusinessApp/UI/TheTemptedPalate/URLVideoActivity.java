/*
 * Plays the video whose path or URL arrives in the launching Intent's "URL" extra, in a VideoView
 * with a MediaController. It also ties a Waiter to the stop and restart callbacks. onStop starts
 * the Waiter only when isAppForground finds no foreground process with this app's uid. onRestart
 * interrupts it when the app is back in front.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.Iterator;
import java.util.List;

public class URLVideoActivity extends Activity {
	/**
	 * Built with 30*60000 = 1,800,000 and this activity; onStop may replace it with a fresh
	 * instance.
	 */
	Waiter waiter = new Waiter(30*60000, URLVideoActivity.this);
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.url_activity_video);
		
		Intent in = getIntent();
		String video_url = in.getStringExtra("URL");
		
		VideoView videoView = (VideoView)findViewById(R.id.videoView);
	    videoView.setVideoPath(video_url);
	    videoView.setMediaController(new MediaController(URLVideoActivity.this));
		videoView.requestFocus();
		System.out.println("  "+videoView.requestFocus());
		videoView.start();
	}
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean forgroundApp = isAppForground();
		System.out.println("foregroun"+forgroundApp);
		if(!forgroundApp){
			 // If start() throws, a new Waiter with the same arguments replaces the field and is
			 // started.
			 try {
		    	 waiter.start();
		      } catch (Exception e) {
		    	  waiter = new Waiter(30*60000, URLVideoActivity.this);
		    	  waiter.start();
		      }
		}
	}
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean forgroundApp = isAppForground();
		System.out.println("foregroun"+forgroundApp);
		if(forgroundApp){
			 waiter.interrupt();
		}
	}


	private boolean isAppForground() {
		boolean forground = false;
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			RunningAppProcessInfo info = i.next();

			// True once any running process has this app's uid at foreground importance.
			if (info.uid == this.getApplicationInfo().uid && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				forground = true;
				break;
			} 
		}
		return forground;
	}
}
