/*
 * Shows the page at the Intent's "URL" extra in a full-screen WebView with JavaScript on. Load
 * progress is shown in the window's progress bar. The title reads "Loading..." until loading
 * reaches 100, then shows the "CompanyName" extra. Load errors raise a short toast. When the
 * activity stops while the app is not in the foreground, a Waiter thread is started. When the
 * activity restarts with the app back in the foreground, that thread is interrupted.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

public class RSSwebView extends Activity {
	/**
	 * Holds the current Waiter; onStop may replace it, so onRestart always interrupts the most
	 * recently started one.
	 */
	Waiter waiter = new Waiter(1800000L, this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Activity activity = this;
		Intent intent=getIntent();
		String pagecontent=intent.getStringExtra("URL");
		final String CompanyName=intent.getStringExtra("CompanyName");
		
		// requestFeature must run before setContentView, or the framework throws.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);

		System.out.println("PAGE CONTENT "+pagecontent);
		WebView webview = new WebView(this);
	    setContentView(webview);
	    
	    webview.getSettings().setJavaScriptEnabled(true);
	    
	    webview.setWebChromeClient(new WebChromeClient() {
	      @Override
	      public void onProgressChanged(WebView view, int progress) {
	 
	        activity.setTitle("Loading...");
	        // The window progress bar runs from 0 to 10000, so a page progress of 50 becomes 5000.
	        activity.setProgress(progress * 100);
	 
	        if (progress == 100){
	          activity.setTitle(CompanyName);
	          
	        }
	      }
	    });
	    
	    webview.setWebViewClient(new WebViewClient() {
	      @Override
	      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	       
	        // Shows the WebView's own error description after a fixed prompt about the connection.
	        Toast.makeText(activity, "Please Check Internet Connection. " + description, Toast.LENGTH_SHORT).show();
	      }
	    });
	    
	    webview.loadUrl(pagecontent);
	}
	@Override
    protected void onStop() {
           super.onStop();
           System.out.println("onStop");
           boolean foreground = isAppForground();
           System.out.println("foregroun"+foreground);
           
           
           
           
           if(!foreground)
           {
        		  
        	 
        	   // A thread can be started only once, so a second start throws and a new Waiter is
        	   // started and stored in its place.
        	   try{
        	   waiter.start();
        	   }catch(Exception e3){
        		   // a started thread cannot be restarted, so use a fresh one
        		   Waiter waiter2 = new Waiter(1800000L, this);
        		   waiter2.start();
        		   waiter=waiter2;
        		   
        	   }
           }
    }
	
	@Override
	protected void onRestart() {
	super.onRestart();

	System.out.println("onStop");
     boolean foreground = isAppForground();
     System.out.println("foregroun"+foreground);

	// Only an app back in the foreground interrupts the waiter; otherwise it keeps running.
	if(foreground)
	{
		Waiter w = waiter;
		w.interrupt();
		
		

	}
	}


	/**
	 * Scans the running processes for one with this app's uid at foreground importance, returning
	 * true at the first match and false if none matches.
	 */
	private boolean isAppForground() {
		 ActivityManager mActivityManager = (ActivityManager) 
                 this.getSystemService(Context.ACTIVITY_SERVICE);
		 List<ActivityManager.RunningAppProcessInfo> l
        = mActivityManager.getRunningAppProcesses();
		 Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		 ActivityManager.RunningAppProcessInfo info;
		 boolean b1=false;
		 while(i.hasNext()){
			 info = i.next();
			 if(info.uid == this.getApplicationInfo().uid && info.importance == 
		          ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
		         return true;
		     }
			 
		 }
		 
        return b1;
	}

	@Override
    public void onBackPressed() {
     Log.i("RSSwebView","Finishing");
     // Finishes the activity directly instead of calling the superclass handler.
     finish();
    }

}
