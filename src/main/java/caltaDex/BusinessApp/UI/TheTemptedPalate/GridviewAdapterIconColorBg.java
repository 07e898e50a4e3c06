/*
 * Binds a list of page maps to grid cells that show the page name and an 80×80 icon, with the
 * title's font and text color chosen by the caller. The font name is matched against a fixed set
 * of asset files. Colors are parsed from the given string, and either setting is skipped when it
 * is empty. The icon is decoded from the map's Base64 "PageIcon" value, with the bundled noicon
 * drawable as fallback. Cells come from icon_colorbg_items and are reused when the grid passes an
 * old view back.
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

public class GridviewAdapterIconColorBg extends BaseAdapter  {
	Typeface typeface;
	/**
	 * Set once in the constructor and applied to every cell; an empty string for either one leaves
	 * the layout's default font or color.
	 */
	String FontStyle,ForeColor;
	/**
	 * Kept as a field between calls; since FontStyle never changes after construction, it resolves
	 * to the same asset path on every call.
	 */
	String fontpath;
	private Activity activity;	
	/**
	 * The caller's list itself, read by position in getCount and getView.
	 */
	ArrayList<HashMap<String, String>> list1;
	private ArrayList<String> listFlag;
	private ArrayList<String> listCountry;
	
	
	private LayoutInflater inflater = null;
	public GridviewAdapterIconColorBg(FragmentActivity businessHomeFifthTheme,ArrayList<HashMap<String, String>> map,String ForeColor1,String FontStyle1) {
		activity = businessHomeFifthTheme;
		list1 =map;
		FontStyle=FontStyle1;
		ForeColor=ForeColor1;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return list1.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		View vi = convertView;
		
		// A reused view keeps its previous typeface and color, which the steps below set again
		// when the settings are non-empty.
		if (convertView == null)
			vi = inflater.inflate(R.layout.icon_colorbg_items, null);
		
		TextView txtViewTitle = (TextView) vi.findViewById(R.id.textView1);
		TextView txtPageId = (TextView) vi.findViewById(R.id.PageId);
		ImageView imgViewFlag=(ImageView) vi.findViewById(R.id.imageView1);
		
		HashMap<String, String> plist = new HashMap<String, String>();
		plist = list1.get(position);
		
		String pagename=plist.get("PageName").toString();
		
		txtViewTitle.setText(pagename);
		
		// Only six names are recognized, ignoring case; any other non-empty name leaves fontpath
		// null, and the title keeps its layout typeface.
		if(!FontStyle.equalsIgnoreCase(""))
		{
		if(FontStyle.equalsIgnoreCase("Arial"))
		{
			fontpath="fonts/arial.ttf";
		}
		else if(FontStyle.equalsIgnoreCase("Courier New"))
		{
					fontpath="fonts/courier new.ttf";
		}
		else if(FontStyle.equalsIgnoreCase("Georgia"))
		{
					fontpath="fonts/georgia regular.ttf";
		}
		else if(FontStyle.equalsIgnoreCase("Times New Roman"))
		{
					fontpath="fonts/times new roman regular.ttf";
		}
		else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
		{
					fontpath="fonts/Trebuchet MS.ttf";
		}
		else if(FontStyle.equalsIgnoreCase("Verdana"))
		{
					fontpath="fonts/verdana regular.ttf";
		}
		if(fontpath!=null)
		{
		// The Typeface is built from the asset file on each getView call rather than kept between
		// calls.
		typeface= Typeface.createFromAsset(activity.getAssets(), fontpath);
		txtViewTitle.setTypeface(typeface);
		}
		}
		
		if(!ForeColor.equalsIgnoreCase(""))
		{
		// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and a few color names;
		// any other string throws IllegalArgumentException out of getView.
		txtViewTitle.setTextColor(Color.parseColor(ForeColor));
		}
		
		byte[] decodedString = Base64.decode(plist.get("PageIcon").toString(), Base64.DEFAULT);
	    // A null result, e.g. from an empty or non-image "PageIcon", selects the placeholder
	    // branch.
	    Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		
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
