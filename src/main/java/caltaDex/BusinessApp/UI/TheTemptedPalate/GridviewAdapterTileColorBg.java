/*
 * Binds a list of page records to grid tiles, each showing a page title and an 80x80 icon decoded
 * from Base64 text. The owning activity passes the shared page list and styling strings at
 * construction. getCount sizes the grid from that list, and getView fills one tile per position,
 * reusing a recycled view when the grid offers one. A non-empty font name picks a bundled font
 * asset, and in the same branch a foreground colour is parsed for the title. Icons that fail to
 * decode fall back to a bundled placeholder.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class GridviewAdapterTileColorBg extends BaseAdapter {

        private Activity activity;
        private ArrayList<String> listCountry;
        private ArrayList<String> listFlag;
        ArrayList<HashMap<String, String>> pageList;
        private LayoutInflater inflater = null;
        String FontStyle;
        String ForeColor;
        Typeface typeface ;
        String fontpath;
        int theme;
        /**
         * Both constructors do the same work and differ only in the host type they accept; the
         * list is stored as given rather than copied, so later changes to it show up once the grid
         * refreshes.
         */
        public GridviewAdapterTileColorBg(BusinessHomeTileColorBg businessHome,
                ArrayList<HashMap<String, String>> pageList,int theme,String ForeColor,String FontStyle) {
            activity = businessHome;
            this.pageList=pageList;
            this.theme=theme;
            this.FontStyle=FontStyle;
            this.ForeColor=ForeColor;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } 

        public GridviewAdapterTileColorBg(FragmentActivity businessHome,
                ArrayList<HashMap<String, String>> pageList,int theme,String ForeColor,String FontStyle) {
            activity = businessHome;
            this.pageList=pageList;
            this.theme=theme;
            this.FontStyle=FontStyle;
            this.ForeColor=ForeColor;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } 

        public int getCount() {
      return pageList.size();
       

        }

        /**
         * Returns the position itself rather than the page map, so callers that want the record
         * must index pageList directly.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
                // The tile layout is inflated only when the grid has no recycled view to offer;
                // otherwise the title text and icon below are written over the old view's
                // contents.
                if (convertView == null)
                    vi = inflater.inflate(R.layout.tile_colorbg_items, null);

                TextView txtViewTitle = (TextView) vi.findViewById(R.id.textView1);
                ImageView imgViewFlag = (ImageView) vi.findViewById(R.id.imageView1);
                
                HashMap<String, String> plist =new HashMap<String, String>();
                plist = pageList.get(position);
                
                
                // Each map must hold PageName and PageIcon keys, because a missing key makes
                // toString throw NullPointerException.
                String pagename= plist.get("PageName").toString();
                txtViewTitle.setText(pagename);
                
                // Map the configured font name to a bundled font asset
                if (!FontStyle.equalsIgnoreCase("")) {
                // Names are compared ignoring case, so "verdana" also maps to the Verdana asset; a
                // name matching none of these leaves fontpath null and keeps the layout's default
                // typeface.
                if(FontStyle.equalsIgnoreCase("Arial"))
    	        {
    	        	fontpath = "fonts/arial.ttf";

    	        }
    	        else if(FontStyle.equalsIgnoreCase("Courier New"))
    	        {
    	        	fontpath = "fonts/courier new.ttf";
    	        	

    	        }
    	        else if(FontStyle.equalsIgnoreCase("Georgia"))
    	        {
    	        	fontpath = "fonts/georgia regular.ttf";
    	        	

    	        }
    	        else if(FontStyle.equalsIgnoreCase("Times New Roman"))
    	        {
    	        	fontpath = "fonts/times new roman regular.ttf";
    	        	

    	        }
    	        else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
    	        {
    	        	fontpath = "fonts/Trebuchet MS.ttf";
    	        	

    	        }
    	        else if(FontStyle.equalsIgnoreCase("Verdana"))
    	        {
    	        	fontpath = "fonts/verdana regular.ttf";
    	        	

    	        }
                // createFromAsset runs on every bind, so the font file is loaded again each time a
                // tile is shown.
                if (fontpath != null) {
                typeface = Typeface.createFromAsset(activity.getAssets(), fontpath);
                txtViewTitle.setTypeface(typeface);
                }
                // This check sits inside the font branch, so the colour is applied only when
                // FontStyle is non-empty; parseColor accepts forms such as #FF0000 and throws
                // IllegalArgumentException on text it cannot read.
                if (!ForeColor.equalsIgnoreCase("")) {
                	txtViewTitle.setTextColor(Color.parseColor(ForeColor));

                	}
                }
                
                String imagebase64= plist.get("PageIcon").toString();
                
                // Base64.decode throws IllegalArgumentException on malformed text, and
                // decodeByteArray returns null when the bytes are not a supported image, which
                // selects the placeholder below.
                byte[] decodedString = Base64.decode(imagebase64, Base64.DEFAULT);
        	    Bitmap bmp= BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        	    if (bmp != null)
        		{	
        		 // Icons of any source size are scaled with filtering to exactly 80x80, so a
        		 // 160x120 image is squashed to 80x80 and loses its aspect ratio.
        		 imgViewFlag.setImageBitmap(Bitmap.createScaledBitmap(bmp, 80, 80, true));
        		 
        		}
    	    else
    	    {
    	    	 // The placeholder resource is decoded and scaled to the same 80x80 size, so
    	    	 // fallback tiles match the size of decoded ones.
    	    	 imgViewFlag.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
     	    			activity.getApplicationContext().getResources(),
     	    			R.drawable.noicon), 80, 80,true));
    	    }
              
                return vi;
        }
public static class ViewHolder
{
    public TextView txtViewTitle;
    public ImageView imgViewFlag;

}
}
