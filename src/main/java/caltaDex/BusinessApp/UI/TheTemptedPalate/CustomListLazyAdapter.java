/*
 * Fills a list of page entries. Each row map supplies a "PageName" label and a Base64 "PageIcon"
 * image, shown at 80 by 80 pixels, with a bundled icon when it does not decode. Row backgrounds
 * alternate by position.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomListLazyAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * The inflater belongs to this instance and is set on construction.
	 */
	private LayoutInflater inflater = null;


	public CustomListLazyAdapter(Activity list,
			ArrayList<HashMap<String, String>> Values, int theme) {

		activity = list;
		data = Values;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		if (convertView == null) {
			vi = inflater.inflate(R.layout.customlist_items, null);
		}

		RelativeLayout ln = (RelativeLayout) vi
				.findViewById(R.id.thumbnail1);
		
		// Even positions get selectortwo and odd ones selector, so rows 0, 2, 4 share one look and
		// 1, 3, 5 the other. One branch runs on every call, so a recycled row takes the right
		// background.
		if (position % 2 == 0) {
			ln
			.setBackgroundResource(R.drawable.customlist_list_selectortwo);
		}
		else
		{
			
			ln.setBackgroundResource(R.drawable.customlist_list_selector);
		}

		TextView txtViewDescription = (TextView) vi
				.findViewById(R.id.txtViewDescription);
		ImageView imgViewLogo = (ImageView) vi
				.findViewById(R.id.imgViewLogo);
		ImageView arrow = (ImageView)vi.findViewById(R.id.arrow);

		HashMap<String, String> productlist = new HashMap<String, String>();
		productlist = data.get(position);
		// This local String shadows the data field from here to the end of the method; the field
		// read on the line above happens before it.
		String data = productlist.get("PageName").toString();
		txtViewDescription.setText(data);
		// PageName and PageIcon must both be in the map, since toString is called on them.
		// Base64.decode throws IllegalArgumentException on invalid input.
		String encodedImage = productlist.get("PageIcon").toString();
		byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
		Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0,
				decodedString.length);
		// decodeByteArray returns null for bytes that are not an image. The fallback icon is
		// scaled to the same 80 by 80 size so rows line up.
		if (bmp != null) {
			imgViewLogo.setImageBitmap(Bitmap.createScaledBitmap(bmp, 80,
					80, true));
		}
		else
		{
			imgViewLogo.setImageBitmap(Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(activity.getApplicationContext()
							.getResources(), R.drawable.noicon), 80, 80, true));
		}

		return vi;
	}
	public static class ViewHolder
	{
		RelativeLayout ln;
		TextView txtViewDescription;
		ImageView imgViewLogo;
		ImageView arrow;

	}
}
