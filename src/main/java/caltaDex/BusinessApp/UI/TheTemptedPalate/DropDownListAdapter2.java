/*
 * Supplies rows for TableListActivity's list, one per map in the shared list. Each row shows a
 * party-size label built from customtables at the same position, in the configured font and
 * colour. The map's table, company, address, phone and image fields are copied into the row's
 * other text views. Row count comes from the map list alone, so customtables needs at least as
 * many entries.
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

public class DropDownListAdapter2 extends BaseAdapter {
	private Activity activity;

	/**
	 * The same list object the activity passed, not a copy.
	 */
	ArrayList<HashMap<String, String>> list1;
	/**
	 * Each adapter holds its own inflater, taken from its own activity.
	 */
	private LayoutInflater inflater = null;
	HashMap<String, String> map;
	private ViewHolder holder;
	Typeface typeface;
	/**
	 * fontPath is a field, so once set it keeps its value across getView calls.
	 */
	String fontPath,ForeColor, FontStyle;
	/**
	 * Copied in the constructor, so later changes to the caller's list do not reach the adapter;
	 * entry i gives the number shown on row i.
	 */
	ArrayList<Integer> customtables ;

	public DropDownListAdapter2(TableListActivity petslistactivity, ArrayList<Integer> customtables,ArrayList<HashMap<String, String>> list, String forecolor, String fontstyle) {
		activity = petslistactivity;
		list1 = list;
		ForeColor = forecolor;
		FontStyle = fontstyle;
		this.customtables = new ArrayList<Integer>(customtables);

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// Counts only list1; a position beyond the size of customtables makes getView throw
		// IndexOutOfBoundsException.
		return list1.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {

		public TextView txtViewTitle;
		public ImageView imgViewFlag;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Inflates a new row only when no recycled view is given; all lookups below still run on
		// every call.
		if (convertView == null)
			vi = inflater.inflate(R.layout.drop_down_list_row, null);

		TextView tv = (TextView) vi.findViewById(R.id.selectOption);
		TextView tablesize = (TextView) vi.findViewById(R.id.tablesize);

		TextView comapanyname = (TextView) vi.findViewById(R.id.comapanyname);
		TextView comapanyid = (TextView) vi.findViewById(R.id.comapanyid);
		TextView partysize = (TextView) vi.findViewById(R.id.partysize);
		TextView state = (TextView) vi.findViewById(R.id.state);
		TextView city = (TextView) vi.findViewById(R.id.city);
		TextView line1 = (TextView) vi.findViewById(R.id.line1);
		TextView line2 = (TextView) vi.findViewById(R.id.line2);
		TextView zip = (TextView) vi.findViewById(R.id.zip);
		TextView phoneno = (TextView) vi.findViewById(R.id.phoneno);
		TextView tableid = (TextView) vi.findViewById(R.id.tableid);
		TextView tableimage = (TextView) vi.findViewById(R.id.tableimage);

		HashMap<String, String> map = new HashMap<String, String>();
		map = list1.get(position);

		// The word depends on the position, not the number: with customtables [1, 2, 6], rows read
		// "1 Person", "2 People", "6 People", and a first entry of 3 would still read "3 Person".
		if(position==0)
		{
			tablesize.setText(String.valueOf(customtables.get(position)) +" Person");
		}
		else{
			tablesize.setText(String.valueOf(customtables.get(position)) +" People");	
		}

		// Same six-name lookup as the activity's fonts; only the size label gets the typeface,
		// which is re-created from assets on every getView call.
		if (!FontStyle.equalsIgnoreCase("")) {
			if (FontStyle.equalsIgnoreCase("Arial")) {
				fontPath =  "fonts/arial.ttf" ;
			} else if (FontStyle.equalsIgnoreCase("Courier New")) {
				fontPath =  "fonts/courier new.ttf";
			} else if (FontStyle.equalsIgnoreCase("Georgia")) {
				fontPath = "fonts/georgia regular.ttf" ;
			} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
				fontPath = "fonts/times new roman regular.ttf" ;
			} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontPath =  "fonts/Trebuchet MS.ttf" ;
			} else if (FontStyle.equalsIgnoreCase("Verdana")) {
				fontPath = "fonts/verdana regular.ttf";
			}
			
			
			
			if (fontPath != null) {
				typeface = Typeface.createFromAsset(activity.getAssets(), fontPath);
				tablesize.setTypeface(typeface);
			}

		}
		
		// Only the size label takes ForeColor; a string Color.parseColor rejects makes it throw.
		if (!ForeColor.equalsIgnoreCase("")) {

			tablesize.setTextColor(Color.parseColor(ForeColor));

		}

		// map.get returns null for any key the row map lacks.
		tv.setText(map.get("TableName"));
		comapanyname.setText(map.get("CompanyName"));
		comapanyid.setText(map.get("Id"));
		partysize.setText(map.get("PartySize"));
		state.setText(map.get("State"));
		city.setText(map.get("City"));
		line1.setText(map.get("Line1"));
		line2.setText(map.get("Line2"));
		zip.setText(map.get("Zip"));
		phoneno.setText(map.get("PhoneNo"));
		tableid.setText(map.get("TableId"));
		tableimage.setText(map.get("Image"));

		return vi;
	}

}
