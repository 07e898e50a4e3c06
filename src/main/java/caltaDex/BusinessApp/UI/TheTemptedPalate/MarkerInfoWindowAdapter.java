/*
 * Builds info windows for map markers from a list of string maps keyed by field name.
 * getInfoWindow finds the entry whose "AppName" matches the marker title. It copies that entry
 * into static fields of BusinessHomeIconColorBg and into the "RestaurantName&Icon" preferences,
 * then returns null. The Maps API then calls getInfoContents, which fills the layout from those
 * static fields. getInfoContents depends on getInfoWindow having run first for the same marker.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import static caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeIconColorBg.*;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;

class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	private final BusinessHomeIconColorBg.PlanetFragment fragment;
	private final ArrayList searchlist;

	MarkerInfoWindowAdapter(BusinessHomeIconColorBg.PlanetFragment fragment, ArrayList searchlist2) {
		this.fragment = fragment;
		this.searchlist = searchlist2;
	}

	

	@Override
	public View getInfoWindow(Marker marker) {
		System.out.println("google map"+marker.getTitle());

			// When no title matches, the index stays 0 and the first entry is shown. An empty list
			// makes get(0) throw IndexOutOfBoundsException.
			int indexlist = 0;

			// find the entry whose app name matches the marker title
			for (HashMap<String, String> map : (ArrayList<HashMap<String, String>>) searchlist) {
				// Each entry needs an "AppName" value, because a null here throws
				// NullPointerException. The match ignores case.
				if (map.get("AppName").equalsIgnoreCase(
						marker.getTitle())) {
					indexlist = searchlist.indexOf(map);
					break;
				}

			}
			HashMap<String, String> hm;
			hm = (HashMap<String, String>) searchlist.get(indexlist);
			
			imgtxt = hm.get(KEY_APPICON);
			Restaurant = hm.get("AppName");
			AppId = hm.get("AppId");
			CompanyId = hm.get(BusinessHomeIconColorBg.KEY_COMPANYID);
			Line1 = hm.get(BusinessHomeIconColorBg.KEY_APPlINE1);
			// Joins city, state and zip with spaces, e.g. "Springfield IL 62701". A missing part
			// appears as the text "null".
			citysatarzip = hm.get(KEY_APPCITY) + " " + hm.get(KEY_APPSTATE)
					+ " " + hm.get(KEY_APPZIP);
			miles = hm.get(BusinessHomeIconColorBg.KEY_MILES);
			locationid=hm.get("LocationId");
			openclose=hm.get("AppStatus");
			contactno=hm.get("ContactNumber1");
			appcuisintypes=hm.get(KEY_APPCUISINTYPE);
			appdescription=hm.get(KEY_APPDESCRIPTION);
			System.out.println("Restaurant " + Restaurant);
			System.out.println("AppId " + AppId);
			System.out.println("CompanyId " + CompanyId);
			System.out.println("Line1 " + Line1);
			System.out.println("Line1" + Line1);
			System.out.println("citysatarzip" + citysatarzip);
			SharedPreferences sp = fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit1 = sp.edit();
			edit1.putString("Restaurant", Restaurant);
			edit1.putString("imgtxt", imgtxt);
			edit1.putString("Line1", Line1);
			edit1.putString("citysatarzip", citysatarzip);
			edit1.putString("Miles", miles);
			edit1.putString("locationid", locationid);
			edit1.putString("openclose", openclose);
			edit1.putString("appdescription", appdescription);
			edit1.putString("appcuisintypes", appcuisintypes);
			// commit() writes synchronously, so the preferences are up to date before the contents
			// view is built.
			edit1.commit();
		
		// null lets the map use the default frame with getInfoContents
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Inflated fresh on each call with no parent, because the map draws the returned view as
		// an image.
		View v = fragment.getActivity().getLayoutInflater().inflate(R.layout.info_window_layout, null);
		LatLng position = marker.getPosition();
		
		
		
		ImageView Restauranticon = (ImageView)v.findViewById(R.id.imageView1);
		TextView AppName = (TextView) v.findViewById(R.id.AppName);
	    TextView Cuisine = (TextView) v.findViewById(R.id.Cuisine);
	    TextView ViewOnly = (TextView) v.findViewById(R.id.ViewOnly);
	    TextView PickUp = (TextView) v.findViewById(R.id.PickUp);
	    TextView Delivery = (TextView) v.findViewById(R.id.Delivery);
		// Reads the icon, name and cuisine set by getInfoWindow, not values taken from this
		// marker.
		AppIconimageLoader.DisplayImage(imgtxt,Restauranticon);
		AppName.setText(Restaurant);
		Cuisine.setText(appcuisintypes);
		

		int indexlist = 0;

		for (HashMap<String, String> map : (ArrayList<HashMap<String, String>>) searchlist) {
			if (map.get("AppName").equalsIgnoreCase(
					marker.getTitle())) {
				indexlist = searchlist.indexOf(map);
				break;
			}

		}

		return v;
	}
}
