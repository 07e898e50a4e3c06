/*
 * Supplies Google Map marker info windows from a list of place rows. The map calls getInfoWindow
 * first: it finds the row whose "AppName" matches the marker title, copies that row's fields into
 * static fields of BusinessHomeHorizontalLower, saves most of them to the "RestaurantName&Icon"
 * preferences and returns null. The map then calls getInfoContents, which inflates the window body
 * and fills it from those same static fields. getInfoContents is only correct when getInfoWindow
 * has just run for the same marker.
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

class HorizontalLowerMarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;
    /**
     * Rows are HashMaps keyed by column names such as "AppName" and "AppId"; the list is held by
     * reference, not copied, and every row needs a non-null "AppName" or the title match throws.
     */
    private final ArrayList searchList;

    HorizontalLowerMarkerInfoWindowAdapter(BusinessHomeHorizontalLower.PlanetFragment planetFragment, ArrayList places) {
        this.fragment = planetFragment;
        this.searchList = places;
    }

    public View getInfoWindow(Marker marker) {
        System.out.println("google map" + marker.getTitle());
        String appnamei;
        // Stays 0 when no title matches, so an unknown marker shows the first row's data; an empty
        // list makes the get below throw.
        int currentIndex = 0;
        Iterator it = this.searchList.iterator();
        while (it.hasNext()) {
            HashMap<String, String> mapi = (HashMap) it.next();
            appnamei = mapi.get("AppName");
            // The match ignores case, so "Cafe" and "CAFE" are the same place; the loop stops at
            // the first matching row.
            if (appnamei.equalsIgnoreCase(marker.getTitle())) {
                currentIndex = this.searchList.indexOf(mapi);
                break;
            }
        }
        HashMap place = (HashMap) this.searchList.get(currentIndex);
        BusinessHomeHorizontalLower.imgtxt = (String) place.get(BusinessHomeHorizontalLower.KEY_APPICON);
        BusinessHomeHorizontalLower.Restaurant = (String) place.get("AppName");
        BusinessHomeHorizontalLower.AppId = (String) place.get("AppId");
        BusinessHomeHorizontalLower.CompanyId = (String) place.get(BusinessHomeHorizontalLower.KEY_COMPANYID);
        BusinessHomeHorizontalLower.Line1 = (String) place.get(BusinessHomeHorizontalLower.KEY_APPlINE1);
        // Joins city, state and zip with single spaces, e.g. "Austin", "TX" and "78701" give
        // "Austin TX 78701"; a missing key puts the text "null" in its slot.
        BusinessHomeHorizontalLower.citysatarzip = ((String) place.get(BusinessHomeHorizontalLower.KEY_APPCITY)) + " " + ((String) place.get(BusinessHomeHorizontalLower.KEY_APPSTATE)) + " " + ((String) place.get(BusinessHomeHorizontalLower.KEY_APPZIP));
        BusinessHomeHorizontalLower.miles = (String) place.get(BusinessHomeHorizontalLower.KEY_MILES);
        BusinessHomeHorizontalLower.locationid = (String) place.get(BusinessHomeHorizontalLower.KEY_LOCATIONID);
        BusinessHomeHorizontalLower.openclose = (String) place.get("AppStatus");
        // contactno, AppId and CompanyId live only in the static fields; the preferences written
        // below do not store them.
        BusinessHomeHorizontalLower.contactno = (String) place.get("ContactNumber1");
        BusinessHomeHorizontalLower.appcuisintypes = (String) place.get(BusinessHomeHorizontalLower.KEY_APPCUISINTYPE);
        BusinessHomeHorizontalLower.appdescription = (String) place.get(BusinessHomeHorizontalLower.KEY_APPDESCRIPTION);
        System.out.println("Restaurant " + BusinessHomeHorizontalLower.Restaurant);
        System.out.println("AppId " + BusinessHomeHorizontalLower.AppId);
        System.out.println("CompanyId " + BusinessHomeHorizontalLower.CompanyId);
        System.out.println("Line1 " + BusinessHomeHorizontalLower.Line1);
        System.out.println("Line1" + BusinessHomeHorizontalLower.Line1);
        System.out.println("citysatarzip" + BusinessHomeHorizontalLower.citysatarzip);
        // commit() writes synchronously, so the values are stored before
        // the window is drawn.
        SharedPreferences restaurantPreferences = this.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
        SharedPreferences.Editor restaurantEditor = restaurantPreferences.edit();
        restaurantEditor.putString("Restaurant", BusinessHomeHorizontalLower.Restaurant);
        restaurantEditor.putString("imgtxt", BusinessHomeHorizontalLower.imgtxt);
        restaurantEditor.putString("Line1", BusinessHomeHorizontalLower.Line1);
        restaurantEditor.putString("citysatarzip", BusinessHomeHorizontalLower.citysatarzip);
        restaurantEditor.putString("Miles", BusinessHomeHorizontalLower.miles);
        restaurantEditor.putString("locationid", BusinessHomeHorizontalLower.locationid);
        restaurantEditor.putString("openclose", BusinessHomeHorizontalLower.openclose);
        restaurantEditor.putString("appdescription", BusinessHomeHorizontalLower.appdescription);
        restaurantEditor.putString("appcuisintypes", BusinessHomeHorizontalLower.appcuisintypes);
        restaurantEditor.commit();
        // Returning null keeps the map's default window frame and makes the map ask
        // getInfoContents for the body.
        return null;
    }

    public View getInfoContents(Marker marker) {
        // Inflated without a parent view; the map draws the returned view inside its own window
        // frame.
        View v = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.info_window_layout, null);
        marker.getPosition();
        ImageView Restauranticon = (ImageView) v.findViewById(R.id.imageView1);
        TextView AppName = (TextView) v.findViewById(R.id.AppName);
        TextView Cuisine = (TextView) v.findViewById(R.id.Cuisine);
        TextView ViewOnly = (TextView) v.findViewById(R.id.ViewOnly);
        TextView PickUp = (TextView) v.findViewById(R.id.PickUp);
        TextView Delivery = (TextView) v.findViewById(R.id.Delivery);
        // imgtxt, Restaurant and appcuisintypes were set by getInfoWindow for this marker just
        // before this call.
        AppIconimageLoader.DisplayImage(BusinessHomeHorizontalLower.imgtxt, Restauranticon);
        AppName.setText(BusinessHomeHorizontalLower.Restaurant);
        Cuisine.setText(BusinessHomeHorizontalLower.appcuisintypes);
        Iterator it = this.searchList.iterator();
        while (it.hasNext()) {
            HashMap<String, String> mapi = (HashMap) it.next();
            if (mapi.get("AppName").equalsIgnoreCase(marker.getTitle())) {
                this.searchList.indexOf(mapi);
                break;
            }
        }
        return v;
    }
}
