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

/**
 * Info window for map markers. A marker is matched to its searchList entry by comparing the marker
 * title with the entry's "AppName", ignoring case.
 */
class HorizontalLowerMarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;
    private final ArrayList searchList;

    HorizontalLowerMarkerInfoWindowAdapter(BusinessHomeHorizontalLower.PlanetFragment planetFragment, ArrayList arrayList) {
        this.fragment = planetFragment;
        this.searchList = arrayList;
    }

    /**
     * Returning null makes the map call getInfoContents for the window body. This method only
     * copies the matched entry into the shared static fields and persists it.
     */
    public View getInfoWindow(Marker arg0) {
        System.out.println("google map" + arg0.getTitle());
        String appnamei;
        // If no title matches, the first entry is used. When names repeat, the first matching
        // entry wins.
        int currentIndex = 0;
        Iterator it = this.searchList.iterator();
        while (it.hasNext()) {
            HashMap<String, String> mapi = (HashMap) it.next();
            appnamei = mapi.get("AppName");
            if (appnamei.equalsIgnoreCase(arg0.getTitle())) {
                currentIndex = this.searchList.indexOf(mapi);
                break;
            }
        }
        HashMap hashMap = (HashMap) this.searchList.get(currentIndex);
        BusinessHomeHorizontalLower.imgtxt = (String) hashMap.get(BusinessHomeHorizontalLower.KEY_APPICON);
        BusinessHomeHorizontalLower.Restaurant = (String) hashMap.get("AppName");
        BusinessHomeHorizontalLower.AppId = (String) hashMap.get("AppId");
        BusinessHomeHorizontalLower.CompanyId = (String) hashMap.get(BusinessHomeHorizontalLower.KEY_COMPANYID);
        BusinessHomeHorizontalLower.Line1 = (String) hashMap.get(BusinessHomeHorizontalLower.KEY_APPlINE1);
        // City, state and zip joined by single spaces, for example "City ST 12345".
        BusinessHomeHorizontalLower.citysatarzip = ((String) hashMap.get(BusinessHomeHorizontalLower.KEY_APPCITY)) + " " + ((String) hashMap.get(BusinessHomeHorizontalLower.KEY_APPSTATE)) + " " + ((String) hashMap.get(BusinessHomeHorizontalLower.KEY_APPZIP));
        BusinessHomeHorizontalLower.miles = (String) hashMap.get(BusinessHomeHorizontalLower.KEY_MILES);
        BusinessHomeHorizontalLower.locationid = (String) hashMap.get(BusinessHomeHorizontalLower.KEY_LOCATIONID);
        BusinessHomeHorizontalLower.openclose = (String) hashMap.get("AppStatus");
        BusinessHomeHorizontalLower.contactno = (String) hashMap.get("ContactNumber1");
        BusinessHomeHorizontalLower.appcuisintypes = (String) hashMap.get(BusinessHomeHorizontalLower.KEY_APPCUISINTYPE);
        BusinessHomeHorizontalLower.appdescription = (String) hashMap.get(BusinessHomeHorizontalLower.KEY_APPDESCRIPTION);
        System.out.println("Restaurant " + BusinessHomeHorizontalLower.Restaurant);
        System.out.println("AppId " + BusinessHomeHorizontalLower.AppId);
        System.out.println("CompanyId " + BusinessHomeHorizontalLower.CompanyId);
        System.out.println("Line1 " + BusinessHomeHorizontalLower.Line1);
        System.out.println("Line1" + BusinessHomeHorizontalLower.Line1);
        System.out.println("citysatarzip" + BusinessHomeHorizontalLower.citysatarzip);
        // commit() writes synchronously, so the values are stored before
        // the window is drawn.
        SharedPreferences detailspref = this.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
        SharedPreferences.Editor detailsnamecred = detailspref.edit();
        detailsnamecred.putString("Restaurant", BusinessHomeHorizontalLower.Restaurant);
        detailsnamecred.putString("imgtxt", BusinessHomeHorizontalLower.imgtxt);
        detailsnamecred.putString("Line1", BusinessHomeHorizontalLower.Line1);
        detailsnamecred.putString("citysatarzip", BusinessHomeHorizontalLower.citysatarzip);
        detailsnamecred.putString("Miles", BusinessHomeHorizontalLower.miles);
        detailsnamecred.putString("locationid", BusinessHomeHorizontalLower.locationid);
        detailsnamecred.putString("openclose", BusinessHomeHorizontalLower.openclose);
        detailsnamecred.putString("appdescription", BusinessHomeHorizontalLower.appdescription);
        detailsnamecred.putString("appcuisintypes", BusinessHomeHorizontalLower.appcuisintypes);
        detailsnamecred.commit();
        return null;
    }

    /**
     * Fills the layout from the static fields that getInfoWindow set just before. The map calls
     * this method only after getInfoWindow returns null.
     */
    public View getInfoContents(Marker arg0) {
        View v = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.info_window_layout, null);
        arg0.getPosition();
        ImageView Restauranticon = (ImageView) v.findViewById(R.id.imageView1);
        TextView AppName = (TextView) v.findViewById(R.id.AppName);
        TextView Cuisine = (TextView) v.findViewById(R.id.Cuisine);
        TextView ViewOnly = (TextView) v.findViewById(R.id.ViewOnly);
        TextView PickUp = (TextView) v.findViewById(R.id.PickUp);
        TextView Delivery = (TextView) v.findViewById(R.id.Delivery);
        AppIconimageLoader.DisplayImage(BusinessHomeHorizontalLower.imgtxt, Restauranticon);
        AppName.setText(BusinessHomeHorizontalLower.Restaurant);
        Cuisine.setText(BusinessHomeHorizontalLower.appcuisintypes);
        Iterator it = this.searchList.iterator();
        while (it.hasNext()) {
            HashMap<String, String> mapi = (HashMap) it.next();
            if (mapi.get("AppName").equalsIgnoreCase(arg0.getTitle())) {
                this.searchList.indexOf(mapi);
                break;
            }
        }
        return v;
    }
}
