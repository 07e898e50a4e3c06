/*
 * Binds a list of page maps to grid cells inflated from icontheme_items, each showing the map's
 * "PageName" and an 80×80 icon. The icon is decoded from the Base64 "PageIcon" value, or taken
 * from the bundled noicon drawable when that decode yields no image. Cells handed back by the grid
 * are reused rather than inflated again.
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

public class GridviewAdapterIconTheme extends BaseAdapter  {
	
	private Activity activity;
	/**
	 * The caller's list itself, so later changes the caller makes are seen on the next getCount or
	 * getView.
	 */
	ArrayList<HashMap<String, String>> list1;
	private ArrayList<String> listFlag;
	private ArrayList<String> listCountry;
	
	
	/**
	 * The inflater belongs to this instance and is set on construction.
	 */
	private LayoutInflater inflater = null;
	public GridviewAdapterIconTheme(BusinessHomeIconTheme businessHomeFifthTheme,ArrayList<HashMap<String, String>> map) {
		activity = businessHomeFifthTheme;
		list1 =map;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return list1.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the page map stored there.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		View vi = convertView;
		
		// Both the title and the icon are set on every call, so a reused cell shows nothing left
		// over from its earlier row.
		if (convertView == null)
			vi = inflater.inflate(R.layout.icontheme_items, null);
		
		TextView txtViewTitle = (TextView) vi.findViewById(R.id.textView1);
		
		ImageView imgViewFlag=(ImageView) vi.findViewById(R.id.imageView1);
		
		
		HashMap<String, String> plist = new HashMap<String, String>();
		plist = list1.get(position);
		
		// The map must hold both "PageName" and "PageIcon"; a missing key gives null and toString
		// throws.
		String pagename=plist.get("PageName").toString();

		txtViewTitle.setText(pagename);
		
		byte[] decodedString = Base64.decode(plist.get("PageIcon").toString(), Base64.DEFAULT);
	    // Returns null when the decoded bytes are not a recognized image, for instance an empty
	    // string that decodes to zero bytes.
	    Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		
	    // Both branches scale to 80×80 with filtering, so every cell's icon has the same size
	    // whatever the source image's dimensions.
	    if(bmp!=null)
	    {
		 Bitmap  mutableBitmap = Bitmap.createScaledBitmap(bmp, 80,80,true);
		 imgViewFlag.setImageBitmap(mutableBitmap);
	    }
	    else
	    {
    	Bitmap noicon = BitmapFactory.decodeResource(activity.getApplicationContext().getResources(), R.drawable.noicon);
    	Bitmap  mutableBitmap = Bitmap.createScaledBitmap(noicon, 80,80,true);
			 imgViewFlag.setImageBitmap(mutableBitmap);
	    }
		
		return vi;
	}

	public static class ViewHolder {
		public TextView txtViewTitle;
		public ImageView imgViewFlag;
	}

}
