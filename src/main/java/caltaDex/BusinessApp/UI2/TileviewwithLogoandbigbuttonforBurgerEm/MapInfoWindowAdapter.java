/*
 * Builds marker info windows for the Google map from a list of restaurant maps. When the map asks
 * for a window, getInfoWindow finds the entry whose "AppName" matches the marker title, copies its
 * fields into static fields of TileviewwithLogoandbigbuttonforBurgerEm, and saves part of them to
 * the "RestaurantName&Icon" preferences. It returns null, so the map then calls getInfoContents,
 * which inflates info_window_layout and fills it from those static fields. getInfoContents
 * therefore relies on getInfoWindow having run first for the same marker.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import caltaDex.BusinessApp.UI.TheTemptedPalate.AppIconimageLoader;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

import java.util.ArrayList;
import java.util.HashMap;

class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
	/**
	 * Raw list whose items are cast to HashMap<String, String>; both methods scan it by "AppName".
	 */
	private final ArrayList searchlist;

	/**
	 * The list passed in is stored as is, so later changes to it show up in both methods.
	 */
	MapInfoWindowAdapter(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment, ArrayList searchlist) {
		this.fragment = fragment;
		this.searchlist = searchlist;
	}

	// Stores the details of the restaurant behind the marker; the default frame is kept.
	@Override
	public View getInfoWindow(Marker marker) {
		System.out.println("google map" + marker.getTitle());
		// Stays 0 when no title matches, so the first entry is used; the match ignores case, so
		// "Cafe One" matches "CAFE ONE".
		int index = 0;
		for (HashMap<String, String> hashMap : (ArrayList<HashMap<String, String>>) searchlist) {
			if (hashMap.get("AppName").equalsIgnoreCase(marker.getTitle())) {
				index = searchlist.indexOf(hashMap);
				break;
			}
		}
		HashMap<String, String> selected = (HashMap) searchlist.get(index);
		// Keys come from both literal strings and KEY_ constants of
		// TileviewwithLogoandbigbuttonforBurgerEm; a key absent from the map stores null in the
		// field.
		TileviewwithLogoandbigbuttonforBurgerEm.imgtxt = selected.get(TileviewwithLogoandbigbuttonforBurgerEm.KEY_APPICON);
		TileviewwithLogoandbigbuttonforBurgerEm.Restaurant = selected.get("AppName");
		TileviewwithLogoandbigbuttonforBurgerEm.AppId = selected.get("AppId");
		TileviewwithLogoandbigbuttonforBurgerEm.CompanyId = selected.get(TileviewwithLogoandbigbuttonforBurgerEm.KEY_COMPANYID);
		TileviewwithLogoandbigbuttonforBurgerEm.Line1 = selected.get(TileviewwithLogoandbigbuttonforBurgerEm.KEY_APPlINE1);
		// Joins city, state and zip with single spaces, e.g. "Town", "ST", "12345" gives "Town ST
		// 12345"; a missing value appears as "null".
		TileviewwithLogoandbigbuttonforBurgerEm.citysatarzip = new StringBuilder(String.valueOf(selected.get(TileviewwithLogoandbigbuttonforBurgerEm.KEY_APPCITY)))
				.append(" ").append(selected.get(TileviewwithLogoandbigbuttonforBurgerEm.KEY_APPSTATE)).append(" ")
				.append(selected.get(TileviewwithLogoandbigbuttonforBurgerEm.KEY_APPZIP)).toString();
		TileviewwithLogoandbigbuttonforBurgerEm.miles = selected.get(TileviewwithLogoandbigbuttonforBurgerEm.KEY_MILES);
		TileviewwithLogoandbigbuttonforBurgerEm.locationid = selected.get("LocationId");
		// Overwrites the first entry of mPlanetTitles with the selected location's name.
		TileviewwithLogoandbigbuttonforBurgerEm.mPlanetTitles[0] = selected.get("LocationName");
		// My Orders sends Companyid and Locationid, so they follow the chosen marker too
		TileviewwithLogoandbigbuttonforBurgerEm.Companyid = TileviewwithLogoandbigbuttonforBurgerEm.CompanyId;
		TileviewwithLogoandbigbuttonforBurgerEm.Locationid = TileviewwithLogoandbigbuttonforBurgerEm.locationid;
		TileviewwithLogoandbigbuttonforBurgerEm.openclose = selected.get("AppStatus");
		TileviewwithLogoandbigbuttonforBurgerEm.contactno = selected.get("ContactNumber1");
		TileviewwithLogoandbigbuttonforBurgerEm.appcuisintypes = selected.get(TileviewwithLogoandbigbuttonforBurgerEm.KEY_APPCUISINTYPE);
		TileviewwithLogoandbigbuttonforBurgerEm.appdescription = selected.get(TileviewwithLogoandbigbuttonforBurgerEm.KEY_APPDESCRIPTION);
		System.out.println("Restaurant " + TileviewwithLogoandbigbuttonforBurgerEm.Restaurant);
		System.out.println("AppId " + TileviewwithLogoandbigbuttonforBurgerEm.AppId);
		System.out.println("CompanyId " + TileviewwithLogoandbigbuttonforBurgerEm.CompanyId);
		System.out.println("Line1 " + TileviewwithLogoandbigbuttonforBurgerEm.Line1);
		System.out.println("Line1" + TileviewwithLogoandbigbuttonforBurgerEm.Line1);
		System.out.println("citysatarzip" + TileviewwithLogoandbigbuttonforBurgerEm.citysatarzip);
		// commit writes synchronously, so the values are saved before this
		// method returns.
		SharedPreferences preferences = fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Only nine of the copied fields are saved; AppId, CompanyId and contactno stay only in
		// the static fields.
		editor.putString("Restaurant", TileviewwithLogoandbigbuttonforBurgerEm.Restaurant);
		editor.putString("imgtxt", TileviewwithLogoandbigbuttonforBurgerEm.imgtxt);
		editor.putString("Line1", TileviewwithLogoandbigbuttonforBurgerEm.Line1);
		editor.putString("citysatarzip", TileviewwithLogoandbigbuttonforBurgerEm.citysatarzip);
		editor.putString("Miles", TileviewwithLogoandbigbuttonforBurgerEm.miles);
		editor.putString("locationid", TileviewwithLogoandbigbuttonforBurgerEm.locationid);
		editor.putString("openclose", TileviewwithLogoandbigbuttonforBurgerEm.openclose);
		editor.putString("appdescription", TileviewwithLogoandbigbuttonforBurgerEm.appdescription);
		editor.putString("appcuisintypes", TileviewwithLogoandbigbuttonforBurgerEm.appcuisintypes);
		editor.commit();
		// Null tells the map to call getInfoContents for the window body.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Inflated with no parent; the map takes the returned view as the window body.
		View v = fragment.getActivity().getLayoutInflater().inflate(R.layout.info_window_layout, null);
		marker.getPosition();
		ImageView restaurantIcon = (ImageView) v.findViewById(R.id.imageView1);
		TextView appName = (TextView) v.findViewById(R.id.AppName);
		TextView cuisine = (TextView) v.findViewById(R.id.Cuisine);
		TextView viewOnly = (TextView) v.findViewById(R.id.ViewOnly);
		TextView pickUp = (TextView) v.findViewById(R.id.PickUp);
		TextView delivery = (TextView) v.findViewById(R.id.Delivery);
		// These read the static fields set in getInfoWindow, so the window shows the restaurant
		// selected there.
		AppIconimageLoader.DisplayImage(TileviewwithLogoandbigbuttonforBurgerEm.imgtxt, restaurantIcon);
		appName.setText(TileviewwithLogoandbigbuttonforBurgerEm.Restaurant);
		cuisine.setText(TileviewwithLogoandbigbuttonforBurgerEm.appcuisintypes);
		for (HashMap<String, String> hashMap : (ArrayList<HashMap<String, String>>) searchlist) {
			if (hashMap.get("AppName").equalsIgnoreCase(marker.getTitle())) {
				searchlist.indexOf(hashMap);
				break;
			}
		}
		return v;
	}
}
