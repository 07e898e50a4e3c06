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

/**
 * Info-window adapter for search markers. It finds a marker's row in searchList by comparing the
 * row's "AppName" to the marker title, ignoring case.
 */
class TileColorBgMarkerInfoWindowAdapter
  implements GoogleMap.InfoWindowAdapter
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  private final ArrayList searchList;
  
  TileColorBgMarkerInfoWindowAdapter(final BusinessHomeTileColorBg.PlanetFragment fragment, final ArrayList list) {
    this.fragment = fragment;
    this.searchList = list;
  }
  
  /**
   * The map calls getInfoWindow first and uses this method only when that returns null. That is
   * why the static fields read here were just set for this marker.
   */
  public View getInfoContents(final Marker marker) {
    final View inflate = fragment.getActivity().getLayoutInflater().inflate(R.layout.info_window_layout, null);
    marker.getPosition();
    final ImageView imageView = (ImageView)inflate.findViewById(R.id.imageView1);
    final TextView textView = (TextView)inflate.findViewById(R.id.AppName);
    final TextView textView2 = (TextView)inflate.findViewById(R.id.Cuisine);
    TextView textView3 = (TextView)inflate.findViewById(R.id.ViewOnly);
    TextView textView4 = (TextView)inflate.findViewById(R.id.PickUp);
    TextView textView5 = (TextView)inflate.findViewById(R.id.Delivery);
    AppIconimageLoader.DisplayImage(BusinessHomeTileColorBg.imgtxt, imageView);
    textView.setText(BusinessHomeTileColorBg.Restaurant);
    textView2.setText(BusinessHomeTileColorBg.appcuisintypes);
    for (final HashMap<String, String> hashMap : (ArrayList<HashMap<String, String>>)searchList) {
      if (hashMap.get("AppName").equalsIgnoreCase(marker.getTitle()))
      {
        searchList.indexOf(hashMap);
        break;
      }
    }
    
    return inflate;
  }
  
  // Stores the tapped place's details; returning null keeps the default window frame
  public View getInfoWindow(final Marker marker) {
    System.out.println("google map" + marker.getTitle());
    // If no title matches, index stays 0 and the first row's details are stored. An empty list
    // makes get(0) throw.
    int index = 0;
    for (final HashMap<String, String> hashMap : (ArrayList<HashMap<String, String>>)searchList) {
      // Every row needs a non-null "AppName", or equalsIgnoreCase throws here.
      if (hashMap.get("AppName").equalsIgnoreCase(marker.getTitle())) {
        index = searchList.indexOf(hashMap);
        break;
      }
    }
    final HashMap<String, String> value = (HashMap<String, String>)searchList.get(index);
    BusinessHomeTileColorBg.imgtxt = value.get(BusinessHomeTileColorBg.KEY_APPICON);
    BusinessHomeTileColorBg.Restaurant = value.get("AppName");
    BusinessHomeTileColorBg.AppId = value.get("AppId");
    BusinessHomeTileColorBg.CompanyId = value.get(BusinessHomeTileColorBg.KEY_COMPANYID);
    BusinessHomeTileColorBg.Line1 = value.get(BusinessHomeTileColorBg.KEY_APPlINE1);
    // City "Austin", state "TX", zip "78701" gives "Austin TX 78701". A missing key appears as the
    // text "null".
    BusinessHomeTileColorBg.citysatarzip = value.get(BusinessHomeTileColorBg.KEY_APPCITY) + " " + value.get(BusinessHomeTileColorBg.KEY_APPSTATE) + " " + value.get(BusinessHomeTileColorBg.KEY_APPZIP);
    BusinessHomeTileColorBg.miles = value.get(BusinessHomeTileColorBg.KEY_MILES);
    BusinessHomeTileColorBg.locationid = value.get("LocationId");
    BusinessHomeTileColorBg.openclose = value.get("AppStatus");
    BusinessHomeTileColorBg.contactno = value.get("ContactNumber1");
    BusinessHomeTileColorBg.appcuisintypes = value.get(BusinessHomeTileColorBg.KEY_APPCUISINTYPE);
    BusinessHomeTileColorBg.appdescription = value.get(BusinessHomeTileColorBg.KEY_APPDESCRIPTION);
    System.out.println("Restaurant " + BusinessHomeTileColorBg.Restaurant);
    System.out.println("AppId " + BusinessHomeTileColorBg.AppId);
    System.out.println("CompanyId " + BusinessHomeTileColorBg.CompanyId);
    System.out.println("Line1 " + BusinessHomeTileColorBg.Line1);
    System.out.println("Line1" + BusinessHomeTileColorBg.Line1);
    System.out.println("citysatarzip" + BusinessHomeTileColorBg.citysatarzip);
    // commit writes synchronously, so the values are stored before this
    // method returns.
    final SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
    final SharedPreferences.Editor edit = sharedPreferences.edit();
    edit.putString("Restaurant", BusinessHomeTileColorBg.Restaurant);
    edit.putString("imgtxt", BusinessHomeTileColorBg.imgtxt);
    edit.putString("Line1", BusinessHomeTileColorBg.Line1);
    edit.putString("citysatarzip", BusinessHomeTileColorBg.citysatarzip);
    edit.putString("Miles", BusinessHomeTileColorBg.miles);
    edit.putString("locationid", BusinessHomeTileColorBg.locationid);
    edit.putString("openclose", BusinessHomeTileColorBg.openclose);
    edit.putString("appdescription", BusinessHomeTileColorBg.appdescription);
    edit.putString("appcuisintypes", BusinessHomeTileColorBg.appcuisintypes);
    edit.commit();
    return null;
  }
}
