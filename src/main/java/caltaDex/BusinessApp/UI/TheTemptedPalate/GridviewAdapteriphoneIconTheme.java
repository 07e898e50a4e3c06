/*
 * Binds the shared page list to grid cells that each show a page title and an icon decoded from
 * Base64 text. getCount sizes the grid from the list, and getView fills one cell per position,
 * reusing a recycled view when the grid offers one. No font or colour styling is applied; only the
 * title text and the icon change from cell to cell.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class GridviewAdapteriphoneIconTheme extends BaseAdapter {

        private Activity activity;
        private ArrayList<String> listCountry;
        private ArrayList<String> listFlag;
        ArrayList<HashMap<String, String>> pageList;

        private LayoutInflater inflater = null;
        public GridviewAdapteriphoneIconTheme(BusinessHomeiphoneIconTheme businessHomeiphoneiconTheme,
                ArrayList<HashMap<String, String>> pageList) {
            // The list is kept as given rather than copied, so getCount reflects its size at the
            // moment the grid asks.
            activity = businessHomeiphoneiconTheme;
            this.pageList=pageList;

            // Each adapter keeps the inflater of its own activity.
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } 

        public int getCount() {
      return pageList.size();
       

        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
                // A fresh cell is inflated only when no recycled view is passed in; a reused view
                // has its title and icon overwritten.
                if (convertView == null)
                    vi = inflater.inflate(R.layout.iphoneicontheme_items, null);

                TextView txtViewTitle = (TextView) vi.findViewById(R.id.textView1);
                ImageView imgViewFlag = (ImageView) vi.findViewById(R.id.imageView1);
                
                HashMap<String, String> plist =new HashMap<String, String>();
                plist = pageList.get(position);
                
                
                // Each map must hold PageName and PageIcon keys, because a missing key makes
                // toString throw NullPointerException.
                String pagename= plist.get("PageName").toString();
                txtViewTitle.setText(pagename);
                String imagebase64= plist.get("PageIcon").toString();
                
                // Malformed Base64 throws IllegalArgumentException, and bytes that are not a
                // supported image make decodeByteArray return null, which triggers the fallback.
                byte[] decodedString = Base64.decode(imagebase64, Base64.DEFAULT);
        	    Bitmap bmp= BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        	    if (bmp != null)
        		{	
        		 // Decoded icons are forced to exactly 80x80 whatever their source aspect ratio.
        		 imgViewFlag.setImageBitmap(Bitmap.createScaledBitmap(bmp, 80, 80, true));
        		 
        		}
    	    else
    	    {
    	    	// Unlike decoded icons, the placeholder is set at its resource size without being
    	    	// scaled to 80x80.
    	    	imgViewFlag.setImageResource(R.drawable.noicon);
    	    }
              
                return vi;
        }
public static class ViewHolder
{
    public TextView txtViewTitle;
    public ImageView imgViewFlag;

}
}
