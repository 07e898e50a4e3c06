/*
 * Supplies spinner rows from a list of strings, one TextView per item. Each is tinted with
 * ForeColor and set in one of six asset fonts when FontStyle names one. BaseAdapter's
 * getDropDownView delegates to getView, so dropdown rows get the same styling.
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

public class CustomSpinnerAdapter extends BaseAdapter {

	ArrayList<String> list1;
	public Activity context;
	public LayoutInflater inflater;
	
	
	String ForeColor, FontStyle;
	Typeface typeface2;
	String fontpath2;
	 int theme;

	/**
	 * An empty or missing (null, as home themes send no style extras) ForeColor1 or FontTypeName
	 * leaves the layout default.
	 */
	public CustomSpinnerAdapter(ProviderDetails cvc,
			ArrayList<String> reasons, int Theme,String ForeColor1,String FontTypeName) {

		
		this.context = cvc;
		list1 = reasons;
		theme = Theme;
		this.FontStyle=FontTypeName==null?"":FontTypeName;
		this.ForeColor=ForeColor1==null?"":ForeColor1;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.spinner_text, null);
		}

		final TextView text = (TextView) vi.findViewById(R.id.visitreason);

		String plist = list1.get(position);

		text.setText(plist);
		
		// A non-empty ForeColor must be a string Color.parseColor accepts, or each call throws
		// IllegalArgumentException.
		if(!ForeColor.equalsIgnoreCase(""))
		{
			text.setTextColor(Color.parseColor(ForeColor));
		}

		// Names match ignoring case; any other name sets no path.
		if(!FontStyle.equalsIgnoreCase(""))
		{

			if(FontStyle.equalsIgnoreCase("Arial"))
			{
				fontpath2 = "fonts/arial.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Courier New"))
			{
				fontpath2 = "fonts/courier new.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Georgia"))
			{
				fontpath2 = "fonts/georgia regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Times New Roman"))
			{
				fontpath2 = "fonts/times new roman regular.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Trebuchet MS"))
			{
				fontpath2 = "fonts/Trebuchet MS.ttf";
			}
			else if(FontStyle.equalsIgnoreCase("Verdana"))
			{
				fontpath2 = "fonts/verdana regular.ttf";
			}



			// fontpath2 is a field, so on an instance where no name ever matched it stays null and
			// the row keeps the layout's typeface. When set, the typeface is rebuilt from assets
			// on every getView call.
			if(fontpath2 != null)
			{
				typeface2 = Typeface.createFromAsset(context.getAssets(),fontpath2);
				text.setTypeface(typeface2);
			}
		}
		return vi;
	}

}
