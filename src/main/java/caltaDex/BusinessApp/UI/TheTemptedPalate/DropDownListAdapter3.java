/*
 * Adapts a list of string maps into drop-down rows, each showing the map's "FromHour" value and
 * its "TimePeriodId". The constructor stores the rows along with a fore color and a font name.
 * getView applies both only to the hour text. It loads a bundled font asset when the name matches
 * one of six known fonts. A non-null convertView is reused instead of inflating a new row.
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
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class DropDownListAdapter3 extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater = null;
	private ViewHolder holder;
	HashMap<String, String> map;

	String fontpath2;
	ArrayList<HashMap<String, String>> list1;
	Typeface typeface2;

	public static class ViewHolder {
		public TextView txtViewTitle;
		public ImageView imgViewFlag;
	}

	String ForeColor, FontStyle;

	public DropDownListAdapter3(TableListActivity tblist,
			ArrayList<HashMap<String, String>> providerlist2, String foreColor2,
			String fontStyle2) {

		activity = tblist;
		list1 = providerlist2;
		this.ForeColor = foreColor2;
		this.FontStyle = fontStyle2;
		// Each adapter keeps its own activity's inflater.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return list1.size();
	}

	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the row map, so it matches getItemId.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.drop_down_list_row, null);
		TextView tv = (TextView) vi.findViewById(R.id.tablesize);
		TextView timeperiodid = (TextView) vi.findViewById(R.id.timeperiodid);

		HashMap<String, String> data = new HashMap<String, String>();
		data = list1.get(position);
		tv.setText(data.get("FromHour"));
		timeperiodid.setText(data.get("TimePeriodId"));


		// FontStyle must be non-null; an empty string keeps the layout's default font. Because
		// fontpath2 is a field, an unmatched name reuses the path set by an earlier call, or sets
		// no typeface while the path is still null.
		if (!FontStyle.equalsIgnoreCase("")) {
			if (FontStyle.equalsIgnoreCase("Arial")) {
				fontpath2 = "fonts/arial.ttf";
			} else if (FontStyle.equalsIgnoreCase("Courier New")) {
				fontpath2 = "fonts/courier new.ttf";
			} else if (FontStyle.equalsIgnoreCase("Georgia")) {
				fontpath2 = "fonts/georgia regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath2 = "fonts/times new roman regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath2 = "fonts/Trebuchet MS.ttf";
			} else if (FontStyle.equalsIgnoreCase("Verdana")) {
				fontpath2 = "fonts/verdana regular.ttf";
			}

			if (fontpath2 != null) {
				typeface2 = Typeface.createFromAsset(activity.getAssets(),
						fontpath2);

				tv.setTypeface(typeface2);
			}

		}

		// ForeColor must be non-null and in a form Color.parseColor accepts, such as "#FF0000";
		// other strings throw IllegalArgumentException.
		if (!ForeColor.equalsIgnoreCase("")) {
			tv.setTextColor(Color.parseColor(ForeColor));
		}

		return vi;
	}
}
