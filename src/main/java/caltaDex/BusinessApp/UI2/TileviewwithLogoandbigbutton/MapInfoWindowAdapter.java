/*
 * Supplies Google Maps marker info windows from a list of place records, each a HashMap of strings
 * keyed by field name. The map calls getInfoWindow first; it finds the record whose AppName
 * matches the marker title, copies its fields into static fields of TileviewwithLogoandbigbutton
 * and into the "RestaurantName&Icon" shared preferences, and returns null. Because of that null,
 * the map then calls getInfoContents, which inflates info_window_layout and fills the icon, name
 * and cuisine from those same static fields, so the window shows the tapped place only because the
 * calls come in this order.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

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

class MapInfoWindowAdapter
  implements GoogleMap.InfoWindowAdapter
{
  final TileviewwithLogoandbigbutton.PlanetFragment fragment;
  /**
   * Raw list whose elements must be HashMap<String, String>; both loops cast it unchecked, so any
   * other element type fails with ClassCastException.
   */
  private final ArrayList searchlist;

  MapInfoWindowAdapter(TileviewwithLogoandbigbutton.PlanetFragment fragment, ArrayList searchlist)
  {
    this.fragment = fragment;
    this.searchlist = searchlist;
  }

  public View getInfoContents(Marker marker)
  {
    // Inflated without a parent because the map places the returned view inside its own default
    // frame.
    View infoView = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.info_window_layout, null);
    marker.getPosition();
    ImageView iconView = (ImageView)infoView.findViewById(R.id.imageView1);
    TextView appNameText = (TextView)infoView.findViewById(R.id.AppName);
    TextView cuisineText = (TextView)infoView.findViewById(R.id.Cuisine);
    TextView viewOnlyText = (TextView)infoView.findViewById(R.id.ViewOnly);
    TextView pickUpText = (TextView)infoView.findViewById(R.id.PickUp);
    TextView deliveryText = (TextView)infoView.findViewById(R.id.Delivery);
    // imgtxt, Restaurant and appcuisintypes were set for this marker by getInfoWindow just before
    // this call.
    AppIconimageLoader.DisplayImage(TileviewwithLogoandbigbutton.imgtxt, iconView);
    appNameText.setText(TileviewwithLogoandbigbutton.Restaurant);
    cuisineText.setText(TileviewwithLogoandbigbutton.appcuisintypes);
    for (HashMap<String, String> entry : (ArrayList<HashMap<String, String>>)this.searchlist)
    {
      // Matching ignores case; an entry with no AppName value throws NullPointerException here.
      if (entry.get("AppName").equalsIgnoreCase(marker.getTitle()))
      {
        this.searchlist.indexOf(entry);
        break;
      }
    }
    return infoView;
  }

  public View getInfoWindow(Marker marker)
  {
    System.out.println("google map" + marker.getTitle());
    // Defaults to 0, so when no AppName matches the title, e.g. a marker titled "Cafe" with no
    // "Cafe" entry, the first record is used; an empty list makes the get below throw
    // IndexOutOfBoundsException.
    int index = 0;
    for (HashMap<String, String> entry : (ArrayList<HashMap<String, String>>)this.searchlist)
    {
      // Same case-insensitive match as in getInfoContents; the break keeps the first matching
      // entry when two share a name.
      if (entry.get("AppName").equalsIgnoreCase(marker.getTitle()))
      {
        index = this.searchlist.indexOf(entry);
        break;
      }
    }
    HashMap<String, String> selected = (HashMap<String, String>)this.searchlist.get(index);
    TileviewwithLogoandbigbutton.imgtxt = selected.get(TileviewwithLogoandbigbutton.KEY_APPICON);
    TileviewwithLogoandbigbutton.Restaurant = selected.get("AppName");
    TileviewwithLogoandbigbutton.AppId = selected.get("AppId");
    TileviewwithLogoandbigbutton.CompanyId = selected.get(TileviewwithLogoandbigbutton.KEY_COMPANYID);
    TileviewwithLogoandbigbutton.Line1 = selected.get(TileviewwithLogoandbigbutton.KEY_APPlINE1);
    // Joins city, state and zip with single spaces, e.g. "Austin TX 78701"; a missing key
    // contributes the text "null".
    TileviewwithLogoandbigbutton.citysatarzip = selected.get(TileviewwithLogoandbigbutton.KEY_APPCITY) + " " + selected.get(TileviewwithLogoandbigbutton.KEY_APPSTATE) + " " + selected.get(TileviewwithLogoandbigbutton.KEY_APPZIP);
    TileviewwithLogoandbigbutton.miles = selected.get(TileviewwithLogoandbigbutton.KEY_MILES);
    TileviewwithLogoandbigbutton.locationid = selected.get("LocationId");
    // Only the first entry of mPlanetTitles is overwritten.
    TileviewwithLogoandbigbutton.mPlanetTitles[0] = selected.get("LocationName");
    TileviewwithLogoandbigbutton.openclose = selected.get("AppStatus");
    TileviewwithLogoandbigbutton.contactno = selected.get("ContactNumber1");
    TileviewwithLogoandbigbutton.appcuisintypes = selected.get(TileviewwithLogoandbigbutton.KEY_APPCUISINTYPE);
    TileviewwithLogoandbigbutton.appdescription = selected.get(TileviewwithLogoandbigbutton.KEY_APPDESCRIPTION);
    System.out.println("Restaurant " + TileviewwithLogoandbigbutton.Restaurant);
    System.out.println("AppId " + TileviewwithLogoandbigbutton.AppId);
    System.out.println("CompanyId " + TileviewwithLogoandbigbutton.CompanyId);
    System.out.println("Line1 " + TileviewwithLogoandbigbutton.Line1);
    System.out.println("Line1" + TileviewwithLogoandbigbutton.Line1);
    System.out.println("citysatarzip" + TileviewwithLogoandbigbutton.citysatarzip);
    // Nine of the copied fields are persisted, with miles stored under "Miles"; AppId, CompanyId,
    // contactno and the location name stay only in the static fields, and commit writes
    // synchronously before returning.
    SharedPreferences.Editor editor = this.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE).edit();
    editor.putString("Restaurant", TileviewwithLogoandbigbutton.Restaurant);
    editor.putString("imgtxt", TileviewwithLogoandbigbutton.imgtxt);
    editor.putString("Line1", TileviewwithLogoandbigbutton.Line1);
    editor.putString("citysatarzip", TileviewwithLogoandbigbutton.citysatarzip);
    editor.putString("Miles", TileviewwithLogoandbigbutton.miles);
    editor.putString("locationid", TileviewwithLogoandbigbutton.locationid);
    editor.putString("openclose", TileviewwithLogoandbigbutton.openclose);
    editor.putString("appdescription", TileviewwithLogoandbigbutton.appdescription);
    editor.putString("appcuisintypes", TileviewwithLogoandbigbutton.appcuisintypes);
    editor.commit();
    // Null keeps the default window frame; the content comes from getInfoContents
    return null;
  }
}
