/*
 * Binds a list of string maps to career rows. The list view asks getCount for the size, then calls
 * getView for each visible position. getView reuses or inflates a careers_items row and fills its
 * four text views from the map at that position. The constructor keeps the caller's list itself,
 * so later edits to it show up here.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the careers list. Each row map holds "Title", "Description" (HTML),
 * "CreatedDateTime" and "UserName", as RestaurantCareers reads them from BlogDetailsByAppId.
 */
public class RestaurantCareersAdapter extends BaseAdapter {

	public Activity context;
	ArrayList<HashMap<String, String>> list1;
	public LayoutInflater inflater;

	public RestaurantCareersAdapter(Activity careers, ArrayList<HashMap<String, String>> arraylist) {
		context = careers;
		list1 = arraylist;

		// The inflater is looked up once and reused for every new row.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list1.size();
	}

	@Override
	public Object getItem(int position) {
		return list1.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row is refilled, but its four views are still looked up on every call.
		if (vi == null)
			vi = inflater.inflate(R.layout.careers_items, null);

		TextView title = (TextView) vi.findViewById(R.id.careertitle);
		TextView des = (TextView) vi.findViewById(R.id.careerdescription);
		TextView dateandtime = (TextView) vi.findViewById(R.id.careerdate);
		TextView username = (TextView) vi.findViewById(R.id.careerusername);

		HashMap<String, String> map = list1.get(position);
		title.setText(map.get("Title"));
		des.setText(Html.fromHtml(map.get("Description")));
		dateandtime.setText(map.get("CreatedDateTime"));
		username.setText(map.get("UserName"));

		return vi;
	}
}
