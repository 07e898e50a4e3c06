/*
 * Binds a page list to coloured-background rows, with a text colour and font name fixed at
 * construction and applied to each row's title. getView reuses or inflates a row and sets the
 * "PageName" text. It then maps the font name to an asset typeface and parses the colour. Finally
 * it decodes the Base64 "PageIcon" into an 80 by 80 bitmap, with the no-icon drawable as fallback.
 * Both constructors, one taking the home activity and one a FragmentActivity, leave the adapter in
 * the same state.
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

public class ListViewCustomAdapterListColorBg extends BaseAdapter {

	public Activity context;
	public LayoutInflater inflater;
	ArrayList<HashMap<String, String>> list1;
	ArrayList<Object> itemList;
	Typeface typeface;
	String fontpath;
	String ForeColor, FontStyle;
	/**
	 * Both style strings must be non-null, since getView calls equalsIgnoreCase on them. An empty
	 * string turns that styling off.
	 */
	public ListViewCustomAdapterListColorBg(
			BusinessHomeListColorBg businessHomeListColorBg,
			ArrayList<HashMap<String, String>> list, String forecolor,
			String fontstyle) {
		super();
		context = businessHomeListColorBg;
		list1 = list;
		FontStyle = fontstyle;
		ForeColor = forecolor;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public ListViewCustomAdapterListColorBg(FragmentActivity fragmentActivity,
			ArrayList<HashMap<String, String>> list2, String forecolor,
			String fontstyle) {
		super();
		context = fragmentActivity;
		list1 = list2;
		FontStyle = fontstyle;
		ForeColor = forecolor;
		inflater = (LayoutInflater) context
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

	public static class ViewHolder {
		TextView txtViewDescription;

		ImageView imgViewLogo;

	}

	public String userId1;
	public String firstName1;
	public String lastName1;
	public String logo1;
	public String cname1;
	public String emp_name1;
	public String emailid1;
	public String Companyid1;
	public String useraddid1;
	public String emp_email_id1;
	public String emp_addr_id1;
	public String emp_user_id1;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.list_colorbg_items, null);

		TextView txtViewTitle = (TextView) vi
				.findViewById(R.id.txtViewDescription);

		ImageView imgViewFlag = (ImageView) vi.findViewById(R.id.imgViewLogo);

		HashMap<String, String> plist = new HashMap<String, String>();
		plist = list1.get(position);
		// A missing "PageName" or "PageIcon" key gives null, and toString then throws
		// NullPointerException.
		String pagename = plist.get("PageName").toString();
		txtViewTitle.setText(pagename);
		
		// FontStyle never changes after construction, so every row resolves to the same path. An
		// unmatched name leaves fontpath null and the title in its default typeface. The asset is
		// loaded again on each call.
		if (!FontStyle.equalsIgnoreCase("")) {
			if (FontStyle.equalsIgnoreCase("Arial")) {
				fontpath = "fonts/arial.ttf";
			} else if (FontStyle.equalsIgnoreCase("Courier New")) {
				fontpath = "fonts/courier new.ttf";
			} else if (FontStyle.equalsIgnoreCase("Georgia")) {
				fontpath = "fonts/georgia regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath = "fonts/times new roman regular.ttf";

			} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath = "fonts/Trebuchet MS.ttf";

			} else if (FontStyle.equalsIgnoreCase("Verdana")) {
				fontpath = "fonts/verdana regular.ttf";

			}

			if (fontpath != null) {
				typeface = Typeface.createFromAsset(context.getAssets(), fontpath);

				txtViewTitle.setTypeface(typeface);
			}

		}
		// Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and some colour names.
		// "#FF0000" makes the title red, while unparseable text throws IllegalArgumentException.
		if (!ForeColor.equalsIgnoreCase("")) {

			txtViewTitle.setTextColor(Color.parseColor(ForeColor));
		}

		byte[] decodedString = Base64.decode(plist.get("PageIcon")
				.toString(), Base64.DEFAULT);
		// Decoded again on every call. Both the icon and the fallback are scaled to exactly 80 by
		// 80 pixels, so non-square icons are stretched.
		Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0,
				decodedString.length);
		if (bmp != null) {
			imgViewFlag.setImageBitmap(Bitmap.createScaledBitmap(bmp, 80, 80, true));

		} else {
			bmp = BitmapFactory.decodeResource(context.getApplicationContext()
					.getResources(), R.drawable.noicon);

			imgViewFlag.setImageBitmap(Bitmap.createScaledBitmap(bmp, 80, 80, true));
		}

		return vi;
	}

}
