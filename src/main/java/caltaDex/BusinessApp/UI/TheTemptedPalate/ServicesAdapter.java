/*
 * Supplies list rows for a screen of company services. Each row comes from one HashMap in the
 * given list: ServiceName, ServiceDescription, Duration, Price and ServiceId are copied into the
 * row's text views. Rows are recycled through convertView. Only theme values 7 to 11 apply the
 * header and fore colors, red duration and price text, and an asset font.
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

public class ServicesAdapter extends BaseAdapter{

	public Activity context;
	public LayoutInflater inflater;
	
	ArrayList<HashMap<String, String>> list;
	
	String UserAddress, CompanyAddress;
	/**
	 * Only theme values 7, 8, 9, 10 and 11 trigger the styling in getView; other values leave the
	 * layout's own colors and fonts.
	 */
	int theme;
	String ForeColor,fontpath,FontStyle,HeaderTextColor;
	Typeface typeface;
	
	/**
	 * The list reference is stored, not copied, so later changes to list2 appear after the adapter
	 * is told its data changed. The inflater is fetched once here and reused for every row.
	 */
	public ServicesAdapter(CompanyServices companyservices, ArrayList<HashMap<String, String>> list2, int themestyle,String Forcolor,String HeaderTextColor,String FontStyle) {
		
		this.context=companyservices;
		this.list=list2;
		
		this.theme=themestyle;
		
		this.FontStyle=FontStyle;
		
		this.ForeColor=Forcolor;
		this.HeaderTextColor=HeaderTextColor;
		
		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		
		return list.size();
	}

	public Object getItem(int position) {
		
		// Returns the position itself as an Integer, not the row's map, so callers wanting the
		// data must index list.
		return position;
	}

	public long getItemId(int position) {
		
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		View vi=convertView;
		if(convertView==null)
			
			vi=inflater.inflate(R.layout.list_services_items, null);
		
	
		TextView servicename = (TextView)vi.findViewById(R.id.lblListHeader); // title
		TextView servicedes = (TextView)vi.findViewById(R.id.lblListHeaderdes); // description
		TextView duration = (TextView)vi.findViewById(R.id.duration); // time
		TextView price = (TextView)vi.findViewById(R.id.price); // price
		
		TextView serviecid = (TextView)vi.findViewById(R.id.serviecid); // service id
		
		// theme is fixed per adapter, so recycled rows always get the same styling.
		if (theme == 7 || theme == 8 || theme == 9|| theme == 10|| theme == 11) {
		
			
			
			if(!HeaderTextColor.equalsIgnoreCase("")){
				servicename.setTextColor(Color.parseColor(HeaderTextColor));
			}
			if(!ForeColor.equalsIgnoreCase("")){
				servicedes.setTextColor(Color.parseColor(ForeColor));
			}
			duration.setTextColor(Color.RED);
			price.setTextColor(Color.RED);
			
			
			//Typface for list item text
			if(!FontStyle.equalsIgnoreCase("")){
				
				if(FontStyle.equalsIgnoreCase("Arial")){
					fontpath="fonts/arial.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Courier New")){
					fontpath="fonts/courier new.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Georgia")){
					fontpath="fonts/georgia regular.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Times New Roman")){
					fontpath="fonts/times new roman regular.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Trebuchet MS")){
					fontpath="fonts/Trebuchet MS.ttf";
				}
				else if(FontStyle.equalsIgnoreCase("Verdana")){
					fontpath="fonts/verdana regular.ttf";
				}
				// fontpath is a field, so it keeps its value across getView calls. The typeface is
				// still reloaded from assets for every themed row.
				if(fontpath!=null){
				typeface=Typeface.createFromAsset(context.getAssets(), fontpath);
				servicename.setTypeface(typeface);
				servicedes.setTypeface(typeface);
				duration.setTypeface(typeface);
				price.setTypeface(typeface);
				}
				
			}
		}
			
		HashMap<String, String> plist = new HashMap<String, String>();            

		plist = list.get(position);
		
		// get returns null for a missing key and toString then throws NullPointerException, so
		// every map needs all five keys.
		String sservicename = plist.get("ServiceName").toString();
		servicename.setText(sservicename);

		String sservicedes = plist.get("ServiceDescription").toString();
		servicedes.setText(sservicedes);

		String sduration = plist.get("Duration").toString();
		String sprice = plist.get("Price").toString();

		String sserviceid = plist.get("ServiceId").toString();

		// A Duration of "45" shows as "45 min"; Price is shown exactly as stored.
		duration.setText(sduration + " " + "min");
		price.setText(sprice);

		serviecid.setText(sserviceid);  

		return vi;
	}

	public static class ViewHolder
	{
		ImageView imgViewLogo;
		TextView txtViewDescription;
	}
}
