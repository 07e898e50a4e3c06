/*
 * Shows a web page whose URL arrives in the PAGECONTENT extra, in a WebView with JavaScript
 * enabled that is set as the whole content view. While the page loads, the title reads
 * "Loading..." and the window progress bar follows the page. At 100 the title becomes the name
 * stored under "Restaurant" in the RestaurantName&Icon preferences. Load errors raise a short
 * toast, and onStop and onRestart run the same Waiter start-and-interrupt cycle as Signout.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

public class SocialNetwork extends Activity
{
	static final String KEY_COMPANYNAME = "CompanyName";
	Waiter waiter = new Waiter(1800000L,this);
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent in=getIntent();
        final String pagecontent=in.getStringExtra("PAGECONTENT");
        
        GlobalClass.getInstance();
        final Activity network=this;
        SharedPreferences pref =network.getSharedPreferences("RestaurantName&Icon", MODE_PRIVATE);
		final String Companyname = pref.getString("Restaurant", "");
        // requestFeature has to come before setContentView, or the window throws; it enables the
        // bar that onProgressChanged drives.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        WebView webview = new WebView(this);
        setContentView(webview);
        webview.getSettings().setJavaScriptEnabled(true);
		
        webview.setWebChromeClient(new WebChromeClient() {
          public void onProgressChanged(WebView view, int progress) {
	    // Set on every progress report, then replaced by the stored name once progress reaches
	    // 100.
	    network.setTitle("Loading...");
          // WebView reports 0 to 100 while the window's progress scale ends at 10000; for example,
          // 45 becomes 4500.
          network.setProgress(progress * 100);
	      if(progress == 100)
	    {
	      network.setTitle(Companyname);
	    }
        }
      });
      webview.setWebViewClient(new WebViewClient() {
        public void onReceivedError(WebView view, int errorCode, String description,String failingUrl) 
        {
        // Handle the error
  	      Toast.makeText(network,"Please Check Internet Connection. " + description ,Toast.LENGTH_SHORT).show();
        }
      });
      
      // Loading starts after both clients are attached, so the first progress reports and errors
      // reach them.
      webview.loadUrl(pagecontent);
}
	
  protected void onStop()
  {
	  super.onStop();
		System.out.println("onStop");
		// The waiter starts only when no process with this app's uid is in the foreground.
		boolean foreground=isAppForground();
		System.out.println("foregroun"+foreground);
		if (!foreground)
		{
			try
			{
				waiter.start();
			  }
			catch(Exception e)
			{
				// the timer thread was already started once; replace it
				Waiter waiter1 = new Waiter(1800000L,this);
				// Replaces a Waiter whose start threw, with the same 1800000L argument.
				waiter1.start();
				waiter=waiter1;
			}
		}
		
	  
	    
  }

	 protected void onRestart()
	    {
	    	super.onRestart();
	    	System.out.println("onStop");
			boolean foreground=isAppForground();
			System.out.println("foregroun"+foreground);
			if (foreground){
				// Interrupts the Waiter held in the field, which may be the replacement made in
				// onStop.
				waiter.interrupt();
			}
	    }
	 
	 /**
	  * Returns true at the first running process that has this app's uid and
	  * IMPORTANCE_FOREGROUND, otherwise false.
	  */
	 private boolean isAppForground()
	 {

	         ActivityManager mActivityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
	         List<RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
	         Iterator<RunningAppProcessInfo> i = l.iterator();
	         while (i.hasNext()) 
	         {
	             RunningAppProcessInfo info = i.next();

	        if (info.uid == this.getApplicationInfo().uid) 
	        {
	             if (info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
	             {
	                 return true;  
	             }

	        }

	         }
	         return false;
	} 
	 /**
	  * Finishes on Back without calling super.onBackPressed.
	  */
	 @Override
		public void onBackPressed() 
		{
			Log.i("Tobin","Finishing");
			finish();
		}
  
}
