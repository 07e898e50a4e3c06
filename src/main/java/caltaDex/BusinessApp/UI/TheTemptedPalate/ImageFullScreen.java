/*
 * Shows one image full screen. The "image" extra goes to ImageLoader2 with a placeholder drawable
 * chosen from the "value" extra, and the back button finishes the activity. A Waiter is started in
 * onStop when the app is not in the foreground and interrupted in onRestart when it is, with
 * isAppForground deciding both.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.List;

public class ImageFullScreen extends Activity {
	int loader;
	Waiter waiter = new Waiter(1800000, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_fullscreen);
		
		ImageLoader2 imageLoader=new ImageLoader2(this);

		Intent intent=getIntent();
		String val=intent.getStringExtra("image");
		String image_value=intent.getStringExtra("value");
		
		// The "value" extra must be present, since equalsIgnoreCase is called on it. "events" in
		// any case picks the event placeholder, and anything else picks the not-available one.
		if(image_value.equalsIgnoreCase("events")){
			loader=R.drawable.eventimage;
		}
		else{
			loader=R.drawable.imgnotavailable;
		}

		ImageView imageView2=(ImageView)findViewById(R.id.image_full_screen);
		Button back=(Button)findViewById(R.id.back_button);

		imageLoader.DisplayImage(val, loader, imageView2);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageFullScreen.this.finish();
			}
		});
	}
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		boolean foreground=isAppForground();
		System.out.println("foregroun"+foreground);
		if(!foreground){
			// If starting the current Waiter throws, a new one with the same arguments is started
			// and stored, so the next onRestart interrupts the running instance.
			try{waiter.start();}
			catch(Exception e){	
				Waiter waiter1=new Waiter(1800000, this);
				waiter1.start();
				waiter=waiter1;}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foreground=isAppForground();
		System.out.println("foregroun"+foreground);
		if(foreground){
			waiter.interrupt();
		}

	}

	private boolean isAppForground(){
		ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while(i.hasNext()){
			ActivityManager.RunningAppProcessInfo info = i.next();

			// Matches on this app's uid, so any of its processes at foreground importance counts.
			if(info.uid == this.getApplicationInfo().uid && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
				return true;
			}
		}
		return false;
	}
}
