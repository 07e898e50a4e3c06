/*
 * Shows one menu item's name in a white header and its image through ImageLoader2, both read from
 * the intent's "Name" and "Image" extras. The not-available drawable is the placeholder, and the
 * back image finishes the activity.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemImageEnlarge extends Activity {
	
	
	static final String KEY_MENUITEMNAME = "Name";
	static final String KEY_MENUITEMIMAGE = "Image";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		
		setContentView(R.layout.itemimage_enlarge);
		
		// From API 10 up, this permits every thread operation on the UI thread, so StrictMode does
		// not flag disk or network work done there.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = 
					new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		TextView ItemName1=(TextView)findViewById(R.id.Header);
		ImageView  ItemImage=(ImageView)findViewById(R.id.itemimage1);
		int loader = R.drawable.imgnotavailable; 
		
		
		RelativeLayout layout =(RelativeLayout)findViewById(R.id.title);
		ImageView tbackbtn = (ImageView) findViewById(R.id.tbackbtn);
		
		ItemName1.setTextColor(Color.WHITE);

		tbackbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ItemImageEnlarge.this.finish();			}
		});
		
		
Intent in = getIntent();
		
		String ItemName=in.getStringExtra(KEY_MENUITEMNAME);
		// A missing extra gives null: the header then shows nothing, and null is passed on to
		// ImageLoader2.
		String ItemImage1=in.getStringExtra(KEY_MENUITEMIMAGE);
		ItemName1.setText(ItemName);
		
		
		
		

		ImageLoader2 imageLoader=new ImageLoader2(ItemImageEnlarge.this);

	

		imageLoader.DisplayImage(ItemImage1, loader, ItemImage);
		
	
		
	}

}
