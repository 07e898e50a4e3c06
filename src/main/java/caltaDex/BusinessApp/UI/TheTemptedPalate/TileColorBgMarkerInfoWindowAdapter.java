/*
 * Builds the map info window for a tapped marker by finding the search row whose AppName matches
 * the marker's title. Google Maps calls getInfoWindow first and, because that returns null, then
 * calls getInfoContents. So the place that getInfoWindow copies into static fields of
 * BusinessHomeTileColorBg and into preferences is the one getInfoContents shows.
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

class TileColorBgMarkerInfoWindowAdapter
  implements GoogleMap.InfoWindowAdapter
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  /**
   * Raw list of search rows, each a HashMap<String, String>. Every row needs an AppName entry, or
   * the title lookups throw.
   */
  private final ArrayList searchList;
  
  TileColorBgMarkerInfoWindowAdapter(final BusinessHomeTileColorBg.PlanetFragment fragment, final ArrayList list) {
    this.fragment = fragment;
    this.searchList = list;
  }
  
  public View getInfoContents(final Marker marker) {
    final View infoWindow = fragment.getActivity().getLayoutInflater().inflate(R.layout.info_window_layout, null);
    marker.getPosition();
    final ImageView appIcon = (ImageView)infoWindow.findViewById(R.id.imageView1);
    final TextView appName = (TextView)infoWindow.findViewById(R.id.AppName);
    final TextView cuisine = (TextView)infoWindow.findViewById(R.id.Cuisine);
    TextView viewOnly = (TextView)infoWindow.findViewById(R.id.ViewOnly);
    TextView pickUp = (TextView)infoWindow.findViewById(R.id.PickUp);
    TextView delivery = (TextView)infoWindow.findViewById(R.id.Delivery);
    // The icon, name and cuisine come from the static fields getInfoWindow has just filled, not
    // from the marker.
    AppIconimageLoader.DisplayImage(BusinessHomeTileColorBg.imgtxt, appIcon);
    appName.setText(BusinessHomeTileColorBg.Restaurant);
    cuisine.setText(BusinessHomeTileColorBg.appcuisintypes);
    for (final HashMap<String, String> row : (ArrayList<HashMap<String, String>>)searchList) {
      if (row.get("AppName").equalsIgnoreCase(marker.getTitle()))
      {
        searchList.indexOf(row);
        break;
      }
    }
    
    return infoWindow;
  }
  
  // Stores the tapped place's details; returning null keeps the default window frame
  public View getInfoWindow(final Marker marker) {
    System.out.println("google map" + marker.getTitle());
    // Defaults to 0, so when no AppName matches the title (ignoring case) the first row is used.
    // If several rows match, the first wins, and an empty list makes the get below throw.
    int index = 0;
    for (final HashMap<String, String> row : (ArrayList<HashMap<String, String>>)searchList) {
      if (row.get("AppName").equalsIgnoreCase(marker.getTitle())) {
        index = searchList.indexOf(row);
        break;
      }
    }
    // The chosen row's values are copied field by field. KEY_* constants and literal key names are
    // mixed, so both must match the row's map keys.
    final HashMap<String, String> place = (HashMap<String, String>)searchList.get(index);
    BusinessHomeTileColorBg.imgtxt = place.get(BusinessHomeTileColorBg.KEY_APPICON);
    BusinessHomeTileColorBg.Restaurant = place.get("AppName");
    BusinessHomeTileColorBg.AppId = place.get("AppId");
    BusinessHomeTileColorBg.CompanyId = place.get(BusinessHomeTileColorBg.KEY_COMPANYID);
    BusinessHomeTileColorBg.Line1 = place.get(BusinessHomeTileColorBg.KEY_APPlINE1);
    // City, state and zip are joined with single spaces, so Austin, TX and 78701 give "Austin TX
    // 78701". A missing part prints as "null".
    BusinessHomeTileColorBg.citysatarzip = place.get(BusinessHomeTileColorBg.KEY_APPCITY) + " " + place.get(BusinessHomeTileColorBg.KEY_APPSTATE) + " " + place.get(BusinessHomeTileColorBg.KEY_APPZIP);
    // This is the same distance text the miles comparators parse as a double.
    BusinessHomeTileColorBg.miles = place.get(BusinessHomeTileColorBg.KEY_MILES);
    BusinessHomeTileColorBg.locationid = place.get("LocationId");
    BusinessHomeTileColorBg.openclose = place.get("AppStatus");
    BusinessHomeTileColorBg.contactno = place.get("ContactNumber1");
    BusinessHomeTileColorBg.appcuisintypes = place.get(BusinessHomeTileColorBg.KEY_APPCUISINTYPE);
    BusinessHomeTileColorBg.appdescription = place.get(BusinessHomeTileColorBg.KEY_APPDESCRIPTION);
    System.out.println("Restaurant " + BusinessHomeTileColorBg.Restaurant);
    System.out.println("AppId " + BusinessHomeTileColorBg.AppId);
    System.out.println("CompanyId " + BusinessHomeTileColorBg.CompanyId);
    System.out.println("Line1 " + BusinessHomeTileColorBg.Line1);
    System.out.println("Line1" + BusinessHomeTileColorBg.Line1);
    System.out.println("citysatarzip" + BusinessHomeTileColorBg.citysatarzip);
    // commit writes synchronously, so the values are stored before this
    // method returns.
    final SharedPreferences preferences = fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
    final SharedPreferences.Editor editor = preferences.edit();
    // These are the same nine keys the list tap handler writes, so both routes leave one stored
    // record. The contact number, AppId and CompanyId stay in static fields only.
    editor.putString("Restaurant", BusinessHomeTileColorBg.Restaurant);
    editor.putString("imgtxt", BusinessHomeTileColorBg.imgtxt);
    editor.putString("Line1", BusinessHomeTileColorBg.Line1);
    editor.putString("citysatarzip", BusinessHomeTileColorBg.citysatarzip);
    editor.putString("Miles", BusinessHomeTileColorBg.miles);
    editor.putString("locationid", BusinessHomeTileColorBg.locationid);
    editor.putString("openclose", BusinessHomeTileColorBg.openclose);
    editor.putString("appdescription", BusinessHomeTileColorBg.appdescription);
    editor.putString("appcuisintypes", BusinessHomeTileColorBg.appcuisintypes);
    editor.commit();
    return null;
  }
}
