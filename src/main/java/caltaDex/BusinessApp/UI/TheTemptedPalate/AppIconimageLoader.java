/*
 * Turns a Base64 string into a 64 by 64 ARGB_8888 bitmap and shows it in the given ImageView. The
 * static DisplayImage does all the work and needs no instance.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

public class AppIconimageLoader { 
	 
    private Activity activity;
	

 

    public AppIconimageLoader(Context context){

       
    }
    

    public static void DisplayImage(String payslip, ImageView imgViewFlag)
    {
    	
    	// A null string only prints a line, and the ImageView is left as it was.
    	if(payslip==null)
 	   {
 		   System.out.println("NULL IMAGE ");
 	   }
 	   else
 	   {	
 		   imgViewFlag.setAdjustViewBounds(true);
 		   byte[] decodedString = Base64.decode(payslip, Base64.DEFAULT);
 		   
 		   BitmapFactory.Options options = new BitmapFactory.Options();
 	    	options.inSampleSize = 0;
 	    	final Bitmap.Config mBitmapConfig =Bitmap.Config.ARGB_8888;
 	    	
 	    	
 	    	BitmapFactory.Options op = new BitmapFactory.Options();
 	    	op.inPreferredConfig = mBitmapConfig;
 	    	// decodeByteArray returns null for bytes that are not an image, and then the view is
 	    	// not changed. Base64.decode throws IllegalArgumentException on malformed input.
 	    	Bitmap bmp=BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, op);
 	    	if(bmp!=null)
 	    	{
 	    		bmp=Bitmap.createScaledBitmap(bmp, 64, 64, true);
 	    	imgViewFlag.setImageBitmap(bmp); 
 	    	imgViewFlag.setAdjustViewBounds(true);
 	    	}
 	    	
      
 	   }
    	
    }
 
   
        
   
 
}
