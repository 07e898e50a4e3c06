/*
 * Binds a list of page maps to text-only rows inflated from list_text_items, showing each map's
 * "PageName". When the caller's font name matches one of six known fonts, that font is loaded from
 * the assets; a non-empty color string is applied to the text. Rows handed back by the list are
 * reused instead of inflated again.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class GridviewAdapterList extends BaseAdapter  {
	Typeface typeface;
	/**
	 * Fixed at construction and applied to every row; an empty string for either leaves the layout
	 * default.
	 */
	String FontStyle,ForeColor;
	/**
	 * Stays between getView calls; because FontStyle does not change, it always resolves to the
	 * same path, or stays null for an unknown name.
	 */
	String fontpath;
	private Activity activity;
	ArrayList<HashMap<String, String>> list1;
	private ArrayList<String> listFlag;
	private ArrayList<String> listCountry;
	
	private LayoutInflater inflater = null;
	public GridviewAdapterList(FragmentActivity businessHomeFifthTheme,ArrayList<HashMap<String, String>> map,String ForeColor1,String FontStyle1) {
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
		// Returns the position, not the page map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		View vi = convertView;
		
		// A reused row keeps its earlier font and color, and these are set again below only when
		// the matching setting is non-empty.
		if (convertView == null)
			vi = inflater.inflate(R.layout.list_text_items, null);
		
		TextView txtViewTitle = (TextView) vi.findViewById(R.id.textView1);
		
		
		
		HashMap<String, String> plist = new HashMap<String, String>();
		plist = list1.get(position);
		
		// A map without "PageName" yields null here, and toString throws.
		String pagename=plist.get("PageName").toString();
		
		
		txtViewTitle.setText(pagename);

		
	
		// Names are compared ignoring case, so "arial" and "ARIAL" both map to fonts/arial.ttf.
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
		// Null only when no known name matched, in which case the title keeps the typeface from
		// its layout.
		if(fontpath!=null)
		{
		typeface= Typeface.createFromAsset(activity.getAssets(), fontpath);
		txtViewTitle.setTypeface(typeface);
		}
		}
		
		if(!ForeColor.equalsIgnoreCase(""))
		{
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
		// one missing its leading "#".
		txtViewTitle.setTextColor(Color.parseColor(ForeColor));
		}
		
		
		return vi;
	}

	public static class ViewHolder {
		public TextView txtViewTitle;
		public ImageView imgViewFlag;
	}

}
