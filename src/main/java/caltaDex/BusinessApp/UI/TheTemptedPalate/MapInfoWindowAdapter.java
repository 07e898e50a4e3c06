/*
 * Builds the info window for a tapped map marker from searchList, a list of HashMaps of strings,
 * and picks the entry whose "AppName" equals the marker title, ignoring case. The map calls
 * getInfoWindow first. It copies the chosen entry's fields into static fields of
 * BusinessHomeListColorBg and saves several of them to the "RestaurantName&Icon" preferences, then
 * returns null. The map then calls getInfoContents, which inflates info_window_layout and fills
 * the icon, name and cuisine from those static fields. It therefore shows the entry that
 * getInfoWindow chose for the same marker.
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
import java.util.Iterator;

class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    final BusinessHomeListColorBg.PlanetFragment fragment;
    private final ArrayList searchList;

    MapInfoWindowAdapter(BusinessHomeListColorBg.PlanetFragment planetfragment, ArrayList arraylist) {
        fragment = planetfragment;
        searchList = arraylist;
    }

    public View getInfoWindow(Marker arg0) {
        System.out.println("google map" + arg0.getTitle());
        // The index defaults to 0, so when no AppName matches the title, the first entry in
        // searchList is used.
        int i = 0;
        HashMap<String, String> hashmap1;
        for (Iterator iterator = searchList.iterator(); iterator.hasNext(); ) {
            hashmap1 = (HashMap) iterator.next();
            // The first matching entry wins.
            if (hashmap1.get("AppName").equalsIgnoreCase(arg0.getTitle())) {
                i = searchList.indexOf(hashmap1);
                break;
            }
        }

        HashMap hashmap = (HashMap) searchList.get(i);
        BusinessHomeListColorBg.imgtxt = (String) hashmap.get(BusinessHomeListColorBg.KEY_APPICON);
        BusinessHomeListColorBg.Restaurant = (String) hashmap.get("AppName");
        BusinessHomeListColorBg.AppId = (String) hashmap.get("AppId");
        BusinessHomeListColorBg.CompanyId = (String) hashmap.get(BusinessHomeListColorBg.KEY_COMPANYID);
        BusinessHomeListColorBg.Line1 = (String) hashmap.get(BusinessHomeListColorBg.KEY_APPlINE1);
        // Joins city, state and zip with single spaces, e.g. "Springfield", "IL", "62701" gives
        // "Springfield IL 62701". A null part is written as the text "null".
        BusinessHomeListColorBg.citysatarzip = (new StringBuilder(String.valueOf((String) hashmap
                .get(BusinessHomeListColorBg.KEY_APPCITY)))).append(" ").append((String) hashmap
                .get(BusinessHomeListColorBg.KEY_APPSTATE)).append(" ").append((String) hashmap
                .get(BusinessHomeListColorBg.KEY_APPZIP)).toString();
        BusinessHomeListColorBg.miles = (String) hashmap.get(BusinessHomeListColorBg.KEY_MILES);
        BusinessHomeListColorBg.locationid = (String) hashmap.get("LocationId");
        BusinessHomeListColorBg.openclose = (String) hashmap.get("AppStatus");
        BusinessHomeListColorBg.contactno = (String) hashmap.get("ContactNumber1");

        BusinessHomeListColorBg.appcuisintypes = (String) hashmap.get(BusinessHomeListColorBg.KEY_APPCUISINTYPE);
        BusinessHomeListColorBg.appdescription = (String) hashmap.get(BusinessHomeListColorBg.KEY_APPDESCRIPTION);

        System.out.println((new StringBuilder("Restaurant ")).append(BusinessHomeListColorBg.Restaurant)
                .toString());
        System.out.println((new StringBuilder("AppId ")).append(BusinessHomeListColorBg.AppId)
                .toString());
        System.out.println((new StringBuilder("CompanyId ")).append(BusinessHomeListColorBg.CompanyId)
                .toString());
        System.out.println((new StringBuilder("Line1 ")).append(BusinessHomeListColorBg.Line1)
                .toString());
        System.out.println((new StringBuilder("Line1")).append(BusinessHomeListColorBg.Line1)
                .toString());
        System.out.println((new StringBuilder("citysatarzip"))
                .append(BusinessHomeListColorBg.citysatarzip).toString());

        // Only the listed display fields are saved. AppId, CompanyId and contactno are kept in the
        // static fields alone.
        SharedPreferences sharedPreferences = fragment.getActivity()
                .getSharedPreferences("RestaurantName&Icon",
                        Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPreferences
                .edit();

        editor.putString("Restaurant", BusinessHomeListColorBg.Restaurant);
        editor.putString("imgtxt", BusinessHomeListColorBg.imgtxt);
        editor.putString("Line1", BusinessHomeListColorBg.Line1);
        editor.putString("citysatarzip", BusinessHomeListColorBg.citysatarzip);
        editor.putString("Miles", BusinessHomeListColorBg.miles);
        editor.putString("locationid", BusinessHomeListColorBg.locationid);
        editor.putString("openclose", BusinessHomeListColorBg.openclose);

        editor.putString("appdescription", BusinessHomeListColorBg.appdescription);
        editor.putString("appcuisintypes", BusinessHomeListColorBg.appcuisintypes);

        // commit writes synchronously, and its boolean success result is not checked.
        editor.commit();

        // Returning null lets the map use getInfoContents inside the default frame
        return null;
    }

    public View getInfoContents(Marker arg0) {
        // Inflated with no parent because the map adds the returned view into its own default
        // frame.
        View v = fragment.getActivity().getLayoutInflater().inflate(
                R.layout.info_window_layout, null);
        arg0.getPosition();
        ImageView Restauranticon = (ImageView) v.findViewById(R.id.imageView1);
        TextView AppName = (TextView) v.findViewById(R.id.AppName);
        TextView Cuisine = (TextView) v.findViewById(R.id.Cuisine);
        TextView ViewOnly = (TextView) v.findViewById(R.id.ViewOnly);
        TextView PickUp = (TextView) v.findViewById(R.id.PickUp);
        TextView Delivery = (TextView) v.findViewById(R.id.Delivery);

        // The icon and texts come from the static fields that getInfoWindow filled for this
        // marker, not from the marker itself.
        AppIconimageLoader.DisplayImage(BusinessHomeListColorBg.imgtxt, Restauranticon);
        AppName.setText(BusinessHomeListColorBg.Restaurant);
        Cuisine.setText(BusinessHomeListColorBg.appcuisintypes);

        int i = 0;
        for (Iterator iterator = searchList.iterator(); iterator.hasNext(); ) {
            HashMap<String, String> hashmap = (HashMap<String, String>) iterator
                    .next();

            if (hashmap.get("AppName").equalsIgnoreCase(arg0.getTitle())) {
                i = searchList.indexOf(hashmap);
                break;
            }
        }

        return v;
    }
}
