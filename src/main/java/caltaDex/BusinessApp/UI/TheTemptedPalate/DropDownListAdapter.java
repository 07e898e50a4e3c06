/*
 * Turns a list of strings into rows of drop_down_list_row, one row per entry, for any list view
 * that asks getView for each position. The constructor keeps the list, the colour and font names,
 * and the inflater; getView fills the row's tablesize text, then applies a font and a colour, each
 * only when its name is not empty.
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

/**
 * The date dropdown of TableListActivity: each entry is a date label ("Monday March 3, 2025")
 * shown in the row's tablesize text; font and colour settings apply to it.
 */
public class DropDownListAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater = null;

	/**
	 * Kept across getView calls: a font name outside the six below reuses the last matched path,
	 * and before any match it stays null, so no typeface is set.
	 */
	String fontpath2;
	ArrayList<String> list1;
	Typeface typeface2;

	String ForeColor, FontStyle;

	public DropDownListAdapter(Activity tblist,
			ArrayList<String> items, String foreColor2,
			String fontStyle2) {

		activity = tblist;
		list1 = items;
		this.ForeColor = foreColor2;
		this.FontStyle = fontStyle2;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return list1.size();
	}

	public Object getItem(int position) {
		return list1.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		// A recycled row is reused; its text, font and colour are all set again below.
		if (convertView == null)
			vi = inflater.inflate(R.layout.drop_down_list_row, null);
		TextView tv = (TextView) vi.findViewById(R.id.tablesize);

		tv.setText(list1.get(position));

		// FontStyle and ForeColor must not be null, since equalsIgnoreCase is called on them.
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

		if (!ForeColor.equalsIgnoreCase("")) {
			// Color.parseColor throws IllegalArgumentException for a colour string it cannot read,
			// such as an unknown name.
			tv.setTextColor(Color.parseColor(ForeColor));
		}

		return vi;
	}
}
