/*
 * Fills a ListView with notification rows. Each row map supplies a description and a creation
 * time, which getView writes into a recycled or freshly inflated notification_items row. A colour
 * and a font name fixed at construction restyle both text views on every call.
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

public class NotificationAdapter extends BaseAdapter{

	public Activity context;
	int theme;
	String ForeColor,HeaderTextColor,FontStyle,UserAddress,CompanyAddress,fontpath;
	ArrayList<HashMap<String, String>> list1;
	public LayoutInflater inflater;

	Typeface typeface;

	/**
	 * ForeColor and FontStyle must not be null, since getView calls equalsIgnoreCase on them.
	 * ForeColor must be empty or a string Color.parseColor accepts.
	 */
	public NotificationAdapter(NotificationList RestaurantList,ArrayList<HashMap<String, String>> arraylist,int theme,String ForeColor,
			String FontStyle) {
		context=RestaurantList;
		list1=arraylist;
		this.theme=theme;
		this.ForeColor=ForeColor;
		this.FontStyle=FontStyle;

		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		// Inflates a new row only when no recycled view is offered; both text views are rewritten
		// below.
		if(vi==null)
			vi = inflater.inflate(R.layout.notification_items, null);

		TextView  des = (TextView)vi.findViewById(R.id.desctription);
		TextView dateandtime = (TextView)vi.findViewById(R.id.dateandtime);


		if(!ForeColor.equalsIgnoreCase(""))
		{
			des.setTextColor(Color.parseColor(ForeColor));
			dateandtime.setTextColor(Color.parseColor(ForeColor));
		}

		// An unrecognised font name leaves fontpath null. Because FontStyle never changes, it
		// stays null, and the layout's own font is kept.
		if(!FontStyle.equalsIgnoreCase(""))
		{
			if(FontStyle.equalsIgnoreCase("Arial"))
				fontpath = "fonts/arial.ttf";
			else if(FontStyle.equalsIgnoreCase("Courier New"))
				fontpath = "fonts/courier new.ttf";
			else if(FontStyle.equalsIgnoreCase("Georgia"))
				fontpath = "fonts/georgia regular.ttf";

			else if(FontStyle.equalsIgnoreCase("Times New Roman"))
				fontpath = "fonts/times new roman regular.ttf";

			else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
				fontpath = "fonts/Trebuchet MS.ttf";

			else if(FontStyle.equalsIgnoreCase("Verdana"))
				fontpath = "fonts/verdana regular.ttf";

			if(fontpath != null)
			{
				typeface = Typeface.createFromAsset(context.getAssets(), fontpath);
				des.setTypeface(typeface);
				dateandtime.setTypeface(typeface);
			}
		}

		HashMap<String, String> map = new HashMap<String, String>();
		map=list1.get(position);

		String desctription = "";
		String datetime = "";



		// Each row map must hold the Description and CreatedDateTime keys; a missing key makes
		// toString throw NullPointerException. Both values are shown as stored, with no date
		// formatting.
		desctription=(map.get("Description")).toString();
		datetime=(map.get("CreatedDateTime")).toString();

		des.setText(desctription);
		dateandtime.setText(datetime);
		return vi;

	}

}
