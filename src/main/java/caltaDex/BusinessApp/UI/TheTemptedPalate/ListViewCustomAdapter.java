/*
 * Feeds a page list into rows for the activity given at construction. Each getView call reuses or
 * inflates a row and shows the map's "PageName" text. It decodes the Base64 "PageIcon" into an 80
 * by 80 bitmap, falling back to the bundled no-icon drawable when the bytes are not an image.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewCustomAdapter extends BaseAdapter {

	public Activity context;
	public LayoutInflater inflater;
	ArrayList<HashMap<String, String>> list1;
	ArrayList<Object> itemList;
	int themeval;
	/**
	 * The activity supplies the inflater and, through its resources, the fallback icon. The list
	 * is kept by reference, so later changes to it appear once the adapter is notified.
	 */
	public ListViewCustomAdapter(BusinessHomeFirstTheme businessHomeFirstTheme,
			ArrayList<HashMap<String, String>> list,int theme) {
		super();
		
		context=businessHomeFirstTheme;
		list1=list;
		themeval=theme;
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
		
		View vi=convertView;
		if(convertView==null)
			vi = inflater.inflate(R.layout.themeonelayoutitems, null);

		TextView txtViewTitle = (TextView) vi.findViewById(R.id.txtViewDescription);

		ImageView imgViewFlag = (ImageView) vi.findViewById(R.id.imgViewLogo);



		HashMap<String, String> plist = new HashMap<String, String>();

		plist = list1.get(position);
		// Each map needs "PageName" and "PageIcon". A missing key gives null, and toString then
		// throws NullPointerException.
		String pagename=plist.get("PageName").toString();
		txtViewTitle.setText(pagename);

		
		byte[] decodedString = Base64.decode(plist.get("PageIcon").toString(), Base64.DEFAULT);
		// The icon is decoded on every call, recycled rows included. createScaledBitmap with
		// filtering forces exactly 80 by 80 pixels whatever the source shape, so a 160 by 80 icon
		// is squeezed into a square.
		Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0,decodedString.length);
		if(bmp!=null){
			imgViewFlag.setImageBitmap(Bitmap.createScaledBitmap(bmp, 80, 80, true));
		
		}
		else{
			 bmp=BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.noicon);  
			
				imgViewFlag.setImageBitmap(Bitmap.createScaledBitmap(bmp, 80, 80, true));	
			}
		
			
			return vi;
	}

}
