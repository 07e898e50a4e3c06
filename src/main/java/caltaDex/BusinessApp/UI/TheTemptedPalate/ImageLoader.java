/*
 * Turns a Base64 string into a bitmap for an ImageView, decoding with ARGB_8888 and falling back
 * to a fixed provider picture when the bytes are not an image.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

public class ImageLoader {
	
	private Activity activity;
	public ImageLoader(Context context){
		
	}

	// Decodes a Base64-encoded image into the view, or shows a placeholder if it cannot be decoded.
	public void DisplayImage(String url, ImageView thumb_image) {
		
		// A null string only logs, and the view keeps whatever it already shows, which for a
		// recycled row may be the previous row's image.
		if(url==null){
			System.out.println("NULL IMAGE ");
		}else{
			
			thumb_image.setAdjustViewBounds(true);
			// Malformed Base64 makes decode throw IllegalArgumentException, so the placeholder
			// branch covers only bytes that decode but do not form an image.
			byte[] decodedString = Base64.decode(url, Base64.DEFAULT);
			BitmapFactory.Options mBitmapOptions = new BitmapFactory.Options();
			Bitmap.Config mBitmapConfig = Bitmap.Config.ARGB_8888;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = mBitmapConfig;
			
			 Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0,decodedString.length,options);
			if(bmp!=null){
				thumb_image.setImageBitmap(bmp);
				thumb_image.setAdjustViewBounds(true);
			}else{
				int placeholder=R.drawable.provider_pic1;
				thumb_image.setImageResource(placeholder);
				
			}
		}
	
	}

}
