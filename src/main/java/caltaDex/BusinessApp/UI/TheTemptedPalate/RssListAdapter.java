/*
 * Renders feed-item JSONObjects as rss_list_item rows. ArrayAdapter holds the list and serves
 * getItem, while getView fills in the title, date and url. When ForeColor is given, it also tints
 * the title and date.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.List;

import org.json.JSONObject;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * One row per feed item of RssReader: its title, date and, in R.id.url, its link, which
 * RssActivity reads back when the row is tapped.
 */
public class RssListAdapter extends ArrayAdapter<JSONObject> {

	int theme;
	String HeaderTextColor, ForeColor;

	public RssListAdapter(Activity activity, List<JSONObject> imageAndTexts, int theme,
			String HeaderTextColor, String ForeColor) {
		// Resource id 0 is passed because getView inflates its own layout, so ArrayAdapter never
		// builds a view itself.
		super(activity, 0, imageAndTexts);
		this.theme = theme;
		this.HeaderTextColor = HeaderTextColor;
		this.ForeColor = ForeColor;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		if (convertView == null)
			vi = LayoutInflater.from(getContext()).inflate(R.layout.rss_list_item, null);

		TextView title = (TextView) vi.findViewById(R.id.rsstitle);
		TextView date = (TextView) vi.findViewById(R.id.rssdate);
		TextView url = (TextView) vi.findViewById(R.id.url);

		JSONObject item = getItem(position);
		// optString returns "" for a missing key, so a sparse item shows blank fields instead of
		// throwing.
		title.setText(item.optString("title"));
		date.setText(item.optString("date"));
		url.setText(item.optString("url"));

		// An unparsable colour such as "blue-ish" makes parseColor throw, and the url text keeps
		// its layout colour.
		if (ForeColor != null && !ForeColor.equalsIgnoreCase("")) {
			title.setTextColor(Color.parseColor(ForeColor));
			date.setTextColor(Color.parseColor(ForeColor));
		}
		return vi;
	}
}
