/*
 * Binds a list of time maps to rows, and restyles each start time when the theme is 7 to 11. The
 * constructor stores the list, theme, ForeColor and FontStyle and gets the inflater. getView
 * reuses or inflates a row, fills it from the map at that position, and then applies the color and
 * font.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists one start time per row from the TimeStart key in the gettime_list layout, with its
 * TimePeriodId in a hidden view.
 */
public class TableTimesAdapter extends BaseAdapter {
	public Activity context;
	public LayoutInflater inflater=null;
	ArrayList<HashMap<String, String>> list1;
	String fontpath2;
	Typeface typeface2;
	int theme;
	String ForeColor,FontStyle;
	
	public static class ViewHolder{
		TextView time;
	}
	
	public TableTimesAdapter(TableDetailsActivity Timinglist,
			ArrayList<HashMap<String, String>> list,int theme,String ForeColor,String FontStyle) {
		context=Timinglist;
		// Held by reference, not copied, so getCount and getView read the caller's list as it
		// stands at each call.
		list1=list;
		this.theme=theme;
		this.ForeColor=ForeColor;
		this.FontStyle=FontStyle;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return list1.size();
	}

	public Object getItem(int position) {
		 return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if(convertView == null){
			vi = inflater.inflate(R.layout.gettime_list, null);
		}
		TextView time = (TextView) vi.findViewById(R.id.time);
		String time1 = list1.get(position).get("TimeStart").toString();
		time.setText(time1);
		((TextView) vi.findViewById(R.id.timeperiodid)).setText(list1.get(position).get("TimePeriodId"));
		// Styling runs after the texts are set and only for themes 7 to 11. An empty ForeColor or
		// FontStyle skips that part and leaves the layout's own look.
		if(theme==7||theme==8||theme==9||theme==10||theme==11)
		{
			if(!ForeColor.equalsIgnoreCase(""))
			{
				time.setTextColor(Color.parseColor(ForeColor));
			}
			if(!FontStyle.equalsIgnoreCase("")){
				if(FontStyle.equalsIgnoreCase("Arial"))
					fontpath2="fonts/arial.ttf";
				else if(FontStyle.equalsIgnoreCase("Courier New"))
						fontpath2="fonts/courier new.ttf";
				else if(FontStyle.equalsIgnoreCase("Georgia"))
					fontpath2="fonts/georgia regular.ttf";
				else if(FontStyle.equalsIgnoreCase("Times New Roman"))
					fontpath2="fonts/times new roman regular.ttf";
				else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
					fontpath2="fonts/Trebuchet MS.ttf";
				else if(FontStyle.equalsIgnoreCase("Verdana"))
						fontpath2="fonts/verdana regular.ttf";
				
				// fontpath2 and typeface2 are fields, so a font matched on an earlier row stays in
				// use when a later FontStyle matches none of the six names. The asset file is
				// loaded again on every call that matched.
				if(fontpath2!=null)
					typeface2 = Typeface.createFromAsset(context.getAssets(), fontpath2);
				
				time.setTypeface(typeface2);
			}	
		}
		return vi;
	}

}
