/*
 * Supplies the Google Maps info window for a marker from searchList, a list of string maps keyed
 * by field names. getInfoWindow finds the entry whose AppName matches the marker title, copies its
 * fields into static fields of ListViewWithoutIcon and saves a subset to shared preferences. It
 * then returns null, so the map calls getInfoContents, which builds the view from those same
 * static fields. For one marker the two calls must therefore run in that order.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import caltaDex.BusinessApp.UI.TheTemptedPalate.AppIconimageLoader;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.PlanetFragment;

import java.util.ArrayList;
import java.util.HashMap;

class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter
{
	final PlanetFragment planetFragment;
	/**
	 * Raw list; every element is cast to HashMap<String, String> and must carry a non-null
	 * "AppName".
	 */
	private final ArrayList searchList;
	MapInfoWindowAdapter(PlanetFragment planetFragment, ArrayList searchList) {
		this.planetFragment = planetFragment;
		this.searchList = searchList;
	}
	public View getInfoWindow(Marker marker) 
	{
		System.out.println("google map"+marker.getTitle());
		
		// The title match ignores case. With AppNames "Cafe A" and "Bistro B", a marker titled
		// "bistro b" gives pos 1. With no match pos stays 0 and the first entry is used, so the
		// list must not be empty.
		int pos = 0;
		for (HashMap<String, String> item : (ArrayList<HashMap<String, String>>) searchList) {
			if(item.get("AppName").equalsIgnoreCase(marker.getTitle())){
				pos = searchList.indexOf(item);
				break;
			}
		}
		
		HashMap<String, String> item = (HashMap<String, String>) searchList.get(pos);
		ListViewWithoutIcon.imgtxt=item.get(ListViewWithoutIcon.KEY_APPICON);
		ListViewWithoutIcon.Restaurant=item.get("AppName");
		ListViewWithoutIcon.AppId=item.get("AppId");
		ListViewWithoutIcon.CompanyId=item.get(ListViewWithoutIcon.KEY_COMPANYID);
		ListViewWithoutIcon.Line1=item.get(ListViewWithoutIcon.KEY_APPlINE1);
		// Joined with single spaces, so "Austin", "TX" and "78701" give "Austin TX 78701"; a
		// missing key appears as "null".
		ListViewWithoutIcon.citysatarzip=item.get(ListViewWithoutIcon.KEY_APPCITY)+ " "+item.get(ListViewWithoutIcon.KEY_APPSTATE)+" "+item.get(ListViewWithoutIcon.KEY_APPZIP);
		ListViewWithoutIcon.miles =item.get(ListViewWithoutIcon.KEY_MILES);
		ListViewWithoutIcon.locationid=item.get("LocationId");
		// Overwrites the first entry of the shared mPlanetTitles array with this location's name.
		ListViewWithoutIcon.mPlanetTitles[0]=item.get("LocationName");
		ListViewWithoutIcon.openclose=item.get("AppStatus");
		ListViewWithoutIcon.contactno=item.get("ContactNumber1");
		ListViewWithoutIcon.appcuisintypes=item.get(ListViewWithoutIcon.KEY_APPCUISINTYPE);
		ListViewWithoutIcon.appdescription=item.get(ListViewWithoutIcon.KEY_APPDESCRIPTION);
		
		System.out.println("Restaurant " + ListViewWithoutIcon.Restaurant);
		System.out.println("AppId " + ListViewWithoutIcon.AppId);
		System.out.println("CompanyId " + ListViewWithoutIcon.CompanyId);
		System.out.println("Line1 " + ListViewWithoutIcon.Line1);
		System.out.println("Line1" + ListViewWithoutIcon.Line1);
		System.out.println("citysatarzip" + ListViewWithoutIcon.citysatarzip);
		SharedPreferences preferences1 = planetFragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = preferences1.edit();
		editor1.putString("Restaurant", ListViewWithoutIcon.Restaurant);
		editor1.putString("imgtxt", ListViewWithoutIcon.imgtxt);
		editor1.putString("Line1", ListViewWithoutIcon.Line1);
		editor1.putString("citysatarzip", ListViewWithoutIcon.citysatarzip);
		editor1.putString("Miles", ListViewWithoutIcon.miles);
		editor1.putString("locationid", ListViewWithoutIcon.locationid);
		editor1.putString("openclose", ListViewWithoutIcon.openclose);
		editor1.putString("appdescription", ListViewWithoutIcon.appdescription);
		editor1.putString("appcuisintypes", ListViewWithoutIcon.appcuisintypes);
		// commit writes synchronously, so the values are stored before the window is drawn.
		editor1.commit();
		// Null tells the map to keep its default window frame and ask getInfoContents for the
		// inner view.
		return null;
	}
	public View getInfoContents(Marker marker) 
	{
		View v = planetFragment.getActivity().getLayoutInflater().inflate(R.layout.info_window_layout, null);	
				
		marker.getPosition();
		
		ImageView Restauranticon  = (ImageView) v.findViewById(R.id.imageView1);
		TextView AppName = (TextView)v.findViewById(R.id.AppName);
		TextView Cuisine = (TextView)v.findViewById(R.id.Cuisine);
		TextView ViewOnly = (TextView)v.findViewById(R.id.ViewOnly);
		TextView PickUp = (TextView)v.findViewById(R.id.PickUp);
		TextView Delivery = (TextView)v.findViewById(R.id.Delivery);
		
		// Relies on getInfoWindow having just stored this marker's icon, name and cuisine in the
		// static fields.
		AppIconimageLoader.DisplayImage(ListViewWithoutIcon.imgtxt, Restauranticon);
		AppName .setText(ListViewWithoutIcon.Restaurant);
		Cuisine.setText(ListViewWithoutIcon.appcuisintypes);
		
		int pos = 0;
		for (HashMap<String, String> item : (ArrayList<HashMap<String, String>>) searchList) {
			if(item.get("AppName").equalsIgnoreCase(marker.getTitle())){
				pos = searchList.indexOf(item);
				break;
			}
		}
		 return v;		
	}
}
