/*
 * Builds Google Map marker info windows from a list of place records, each a HashMap of string
 * fields. getInfoWindow finds the record whose AppName matches the marker title and copies its
 * fields into static fields of TileViewwithLogo. It also saves several of them to the
 * "RestaurantName&Icon" preferences, then returns null so the map falls back to getInfoContents.
 * getInfoContents builds the view from those same static fields, so it depends on getInfoWindow
 * having run first for the same marker, which is the order the map calls them in.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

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

class MapInfoWindowAdapter  implements GoogleMap.InfoWindowAdapter {
	final TileViewwithLogo.PlanetFragment fragment;
	/**
	 * Raw list; every element must be a HashMap<String,String> containing "AppName", or the casts
	 * and comparisons below throw.
	 */
	private final ArrayList searchlist;

		MapInfoWindowAdapter( TileViewwithLogo.PlanetFragment planetFragment, ArrayList searchlist)
		{
			this.fragment = planetFragment;
			this.searchlist = searchlist;
		}

		@Override
		public View getInfoWindow(Marker marker) {

			System.out.println("google map"+marker.getTitle());

			// If no title matches, i stays 0 and the first record is shown. An empty list makes
			// the get below throw.
			int i=0;
			for(HashMap<String, String> hashMap:(ArrayList<HashMap<String, String>>)searchlist)
			{
				// The match ignores case, and the first matching record wins when several share a
				// name.
				if(hashMap.get("AppName").equalsIgnoreCase(marker.getTitle()))
				{
					i=searchlist.indexOf(hashMap);

					break;
				}
			}

			HashMap<String, String> listmap= (HashMap<String, String>)searchlist.get(i);

			TileViewwithLogo.imgtxt = listmap.get(TileViewwithLogo.KEY_APPICON);
			TileViewwithLogo.Restaurant = listmap.get("AppName");
			TileViewwithLogo.AppId = listmap.get("AppId");
			TileViewwithLogo.CompanyId=listmap.get(TileViewwithLogo.KEY_COMPANYID);
			TileViewwithLogo.Line1=listmap.get(TileViewwithLogo.KEY_APPlINE1);
			// Missing parts print as the text "null": city "Austin", no state and zip "78701" give
			// "Austin null 78701".
			TileViewwithLogo.citysatarzip=listmap.get(TileViewwithLogo.KEY_APPCITY)+" "+listmap.get(TileViewwithLogo.KEY_APPSTATE)+" "+listmap.get(TileViewwithLogo.KEY_APPZIP);
			TileViewwithLogo.miles=listmap.get(TileViewwithLogo.KEY_MILES);
			TileViewwithLogo.locationid=listmap.get("LocationId");
			// Overwrites the first entry of mPlanetTitles with this place's location name.
			TileViewwithLogo.mPlanetTitles[0]=listmap.get("LocationName");
			TileViewwithLogo.openclose=listmap.get("AppStatus");
			TileViewwithLogo.contactno=listmap.get("ContactNumber1");
			TileViewwithLogo.appcuisintypes=listmap.get(TileViewwithLogo.KEY_APPCUISINTYPE);
			TileViewwithLogo.appdescription=listmap.get(TileViewwithLogo.KEY_APPDESCRIPTION);

			System.out.println("Restaurant " +TileViewwithLogo.Restaurant);
			System.out.println("AppId " +TileViewwithLogo.AppId);
			System.out.println("CompanyId " +TileViewwithLogo.CompanyId);
			System.out.println("Line1 " +TileViewwithLogo.Line1);
			System.out.println("Line1" +TileViewwithLogo.Line1);
			System.out.println("citysatarzip" +TileViewwithLogo.citysatarzip);

			// The selected place is kept for other screens to read.
			SharedPreferences pref=fragment.getActivity().getSharedPreferences("RestaurantName&Icon",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=pref.edit();

			editor.putString("Restaurant",TileViewwithLogo.Restaurant);
			editor.putString("imgtxt",TileViewwithLogo.imgtxt);
			editor.putString("Line1",TileViewwithLogo.Line1);
			editor.putString("citysatarzip",TileViewwithLogo.citysatarzip);
			editor.putString("Miles",TileViewwithLogo.miles);
			editor.putString("locationid",TileViewwithLogo.locationid);
			editor.putString("openclose",TileViewwithLogo.openclose);
			editor.putString("appdescription",TileViewwithLogo.appdescription);
			editor.putString("appcuisintypes",TileViewwithLogo.appcuisintypes);
			// commit writes synchronously, so the values are stored before the window is drawn.
			editor.commit();
			// null keeps the default frame, filled by getInfoContents
			return null;
		}

		@Override
		public View getInfoContents(Marker marker) {

			// Inflated without a parent because the map renders the returned view itself.
			View v=fragment.getActivity().getLayoutInflater().inflate(R.layout.info_window_layout, null);
			marker.getPosition();

			ImageView Restauranticon =(ImageView) v.findViewById(R.id.imageView1);
			TextView AppName=(TextView) v.findViewById(R.id.AppName);
			TextView Cuisine=(TextView) v.findViewById(R.id.Cuisine);

			TextView ViewOnly=(TextView) v.findViewById(R.id.ViewOnly);
			TextView PickUp=(TextView) v.findViewById(R.id.PickUp);
			TextView Delivery=(TextView) v.findViewById(R.id.Delivery);


			AppIconimageLoader.DisplayImage(TileViewwithLogo.imgtxt,Restauranticon);
			AppName.setText(TileViewwithLogo.Restaurant);

			// Name, icon and cuisine come from the static fields filled in getInfoWindow, not from
			// the marker.
			Cuisine.setText(TileViewwithLogo.appcuisintypes);

			for(HashMap<String, String> hashMap:(ArrayList<HashMap<String, String>>)searchlist)
			{
				if(hashMap.get("AppName").equalsIgnoreCase(marker.getTitle()))
				{
					searchlist.indexOf(hashMap);

					break;
				}
			}

			return v;
		}
	}
