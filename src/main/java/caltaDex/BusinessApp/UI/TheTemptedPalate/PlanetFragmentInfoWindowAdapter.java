/*
 * Supplies marker info windows for the map. getInfoWindow finds the search row whose "AppName"
 * matches the marker title, copies its fields into static fields on BusinessHomeList, and saves
 * them to the "RestaurantName&Icon" preferences. It then returns null, so the map calls
 * getInfoContents. getInfoContents builds the view from those same static fields, so it relies on
 * getInfoWindow having just run for the same marker.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;

class PlanetFragmentInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	final BusinessHomeList.PlanetFragment planetFragment;

	PlanetFragmentInfoWindowAdapter(BusinessHomeList.PlanetFragment planetFragment,
			ArrayList searchlist) {
		this.planetFragment = planetFragment;
		this.searchlist = searchlist;
	}

	/**
	 * Rows are HashMap<String, String> entries held in a raw list and cast wherever they are read.
	 */
	private final ArrayList searchlist;

	@Override
	public View getInfoWindow(Marker marker) {

		System.out.println("google map" + marker.getTitle());

		// Starts at row 0, so a marker title that matches no row shows the first result's data.
		int usePosition = 0;

		for (HashMap<String, String> map : (ArrayList<HashMap<String, String>>) searchlist) {
			// The comparison ignores case and the loop stops at the first hit, so duplicate names
			// always resolve to the earliest row. Every row must carry an "AppName" value, or this
			// call throws.
			if (map.get("AppName").equalsIgnoreCase(
					marker.getTitle())) {
				usePosition = searchlist.indexOf(map);
				break;
			}
		}

		HashMap<String, String> map = (HashMap<String, String>) searchlist
				.get(usePosition);

		BusinessHomeList.imgtxt = map.get(BusinessHomeList.KEY_APPICON);
		BusinessHomeList.Restaurant = map.get("AppName");
		BusinessHomeList.AppId = map.get("AppId");
		BusinessHomeList.CompanyId = map.get(BusinessHomeList.KEY_COMPANYID);
		BusinessHomeList.Line1 = map.get(BusinessHomeList.KEY_APPlINE1);
		// Joined with single spaces: city "Austin", state "TX" and zip "78701" give "Austin TX
		// 78701". A missing part shows up as the text "null".
		BusinessHomeList.citysatarzip = map.get(BusinessHomeList.KEY_APPCITY) + " "
				+ map.get(BusinessHomeList.KEY_APPSTATE) + " "
				+ map.get(BusinessHomeList.KEY_APPZIP);
		BusinessHomeList.miles = map.get(BusinessHomeList.KEY_MILES);
		BusinessHomeList.locationid = map.get("LocationId");
		BusinessHomeList.openclose = map.get("AppStatus");

		BusinessHomeList.contactno = map.get("ContactNumber1");

		BusinessHomeList.appcuisintypes = map.get(BusinessHomeList.KEY_APPCUISINTYPE);
		BusinessHomeList.appdescription = map.get(BusinessHomeList.KEY_APPDESCRIPTION);

		System.out.println("Restaurant " + BusinessHomeList.Restaurant);
		System.out.println("AppId " + BusinessHomeList.AppId);
		System.out.println("CompanyId " + BusinessHomeList.CompanyId);
		System.out.println("Line1 " + BusinessHomeList.Line1);
		System.out.println("Line1" + BusinessHomeList.Line1);
		System.out.println("citysatarzip" + BusinessHomeList.citysatarzip);

		// The selection is persisted so later screens can read it after the map is gone. commit
		// writes it synchronously before the method returns.
		SharedPreferences restaurantname = planetFragment.getActivity()
				.getSharedPreferences(
						"RestaurantName&Icon",
						Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = restaurantname.edit();
		editor.putString("Restaurant", BusinessHomeList.Restaurant);
		editor.putString("imgtxt", BusinessHomeList.imgtxt);
		editor.putString("Line1", BusinessHomeList.Line1);
		editor.putString("citysatarzip", BusinessHomeList.citysatarzip);
		editor.putString("Miles", BusinessHomeList.miles);
		editor.putString("locationid", BusinessHomeList.locationid);
		editor.putString("openclose", BusinessHomeList.openclose);
		editor.putString("appdescription", BusinessHomeList.appdescription);
		editor.putString("appcuisintypes", BusinessHomeList.appcuisintypes);
		editor.commit();

		// Returning null keeps the default window frame, and the map then asks getInfoContents for
		// what goes inside it.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {

		View v = planetFragment.getActivity().getLayoutInflater()
				.inflate(R.layout.info_window_layout, null);
		marker.getPosition();
		ImageView Restauranticon = (ImageView) v.findViewById(R.id.imageView1);
		TextView AppName = (TextView) v.findViewById(R.id.AppName);
		TextView Cuisine = (TextView) v.findViewById(R.id.Cuisine);
		TextView ViewMenu = (TextView) v.findViewById(R.id.ViewOnly);
		TextView PickUp = (TextView) v.findViewById(R.id.PickUp);
		TextView Delivery = (TextView) v.findViewById(R.id.Delivery);
		// The icon, name and cuisine come from the static fields filled by getInfoWindow for this
		// marker. ViewMenu, PickUp and Delivery are looked up but left as the layout defines them.
		AppIconimageLoader.DisplayImage(BusinessHomeList.imgtxt, Restauranticon);
		AppName.setText(BusinessHomeList.Restaurant);
		Cuisine.setText(BusinessHomeList.appcuisintypes);

		for (HashMap<String, String> map : (ArrayList<HashMap<String, String>>) searchlist) {
			if (map.get("AppName").equalsIgnoreCase(
					marker.getTitle())) {
				int usePosition = searchlist.indexOf(map);
				break;
			}
		}

		return v;
	}

}
