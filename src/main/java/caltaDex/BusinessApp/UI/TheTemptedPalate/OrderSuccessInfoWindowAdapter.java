/*
 * Feeds the Google Maps info window for a restaurant marker. The map calls getInfoWindow first,
 * which finds the searchlist row whose app name matches the marker title, copies its fields into
 * static OrderSuccess fields and saves them to the "RestaurantName&Icon" preferences. Returning
 * null there makes the map call getInfoContents, which builds the popup from those same statics.
 * The two methods therefore depend on that call order and on the shared static state.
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

class OrderSuccessInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    final OrderSuccess.PlanetFragment fragment;
    /**
     * Raw list of HashMap rows keyed by the OrderSuccess KEY_ constants; every element must be a
     * HashMap holding a String app name.
     */
    private final ArrayList searchlist;

    OrderSuccessInfoWindowAdapter(OrderSuccess.PlanetFragment fragment, ArrayList searchlist) {
        this.fragment = fragment;
        this.searchlist = searchlist;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        System.out.println("google map" + marker.getTitle());
        // Defaults to 0, so a title that matches no row shows the first row's data; searchlist
        // must hold at least one row for the get below.
        int searchindex = 0;
        for (Object item : this.searchlist) {
            HashMap map = (HashMap) item;
            if (((String) map.get(OrderSuccess.KEY_APPNAME))
                    .equalsIgnoreCase(marker.getTitle())) {
                // indexOf uses HashMap equality, so if two rows have equal contents the first
                // one's index is taken.
                searchindex = this.searchlist.indexOf(map);
                break;
            }
        }

        HashMap map = (HashMap) this.searchlist.get(searchindex);

        OrderSuccess.imgtxt = (String) map.get(OrderSuccess.KEY_APPICON);
        OrderSuccess.Restaurant = (String) map.get(OrderSuccess.KEY_APPNAME);
        OrderSuccess.AppId = (String) map.get(OrderSuccess.KEY_APPID);
        OrderSuccess.CompanyId = (String) map.get(OrderSuccess.KEY_COMPANYID);
        OrderSuccess.Line1 = (String) map.get(OrderSuccess.KEY_APPlINE1);

        // Joins city, state and zip with single spaces, e.g. "Austin", "TX", "78701" gives "Austin
        // TX 78701"; a missing part appears as the text null.
        OrderSuccess.citysatarzip = new StringBuilder().append((String) map.get(OrderSuccess.KEY_APPCITY))
                .append(" ").append((String) map.get(OrderSuccess.KEY_APPSTATE)).append(" ")
                .append((String) map.get(OrderSuccess.KEY_APPZIP)).toString();

        OrderSuccess.miles = (String) map.get(OrderSuccess.KEY_MILES);
        OrderSuccess.locationid = (String) map.get(OrderSuccess.KEY_LOCATIONID);
        OrderSuccess.openclose = (String) map.get("AppStatus");
        OrderSuccess.contactno = (String) map.get("ContactNumber1");
        OrderSuccess.appcuisintypes = (String) map.get(OrderSuccess.KEY_APPCUISINTYPE);
        OrderSuccess.appdescription = (String) map.get(OrderSuccess.KEY_APPDESCRIPTION);
        System.out.println("Restaurant " + OrderSuccess.Restaurant);

        System.out.println("AppId " + OrderSuccess.AppId);
        System.out.println("CompanyId " + OrderSuccess.CompanyId);
        System.out.println("Line1 " + OrderSuccess.Line1);
        System.out.println("Line1" + OrderSuccess.Line1);
        System.out.println("citysatarzip" + OrderSuccess.citysatarzip);

        SharedPreferences preferences = fragment.getActivity()
                .getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Restaurant", OrderSuccess.Restaurant);
        editor.putString("imgtxt", OrderSuccess.imgtxt);
        editor.putString("Line1", OrderSuccess.Line1);
        editor.putString("citysatarzip", OrderSuccess.citysatarzip);
        editor.putString("Miles", OrderSuccess.miles);
        editor.putString("locationid", OrderSuccess.locationid);
        editor.putString("openclose", OrderSuccess.openclose);
        editor.putString("appdescription", OrderSuccess.appdescription);
        editor.putString("appcuisintypes", OrderSuccess.appcuisintypes);
        // commit writes synchronously and returns a success flag that is not checked here.
        editor.commit();

        // Null tells the map to keep its default frame and ask getInfoContents for the inner view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A new view is inflated on each call; its text and icon come from the statics
        // getInfoWindow just filled, not from this marker directly.
        View v = fragment.getActivity()
                .getLayoutInflater().inflate(R.layout.info_window_layout, null);

        marker.getPosition();

        ImageView Restauranticon = (ImageView) v
                .findViewById(R.id.imageView1);
        TextView AppName = (TextView) v.findViewById(R.id.AppName);
        TextView Cuisine = (TextView) v.findViewById(R.id.Cuisine);
        TextView view = (TextView) v.findViewById(R.id.ViewOnly);
        TextView view1 = (TextView) v.findViewById(R.id.PickUp);
        TextView view2 = (TextView) v.findViewById(R.id.Delivery);
        AppIconimageLoader.DisplayImage(OrderSuccess.imgtxt,
                Restauranticon);

        AppName.setText(OrderSuccess.Restaurant);
        Cuisine.setText(OrderSuccess.appcuisintypes);

        for (Object item : this.searchlist) {
            HashMap map = (HashMap) item;
            if (((String) map.get(OrderSuccess.KEY_APPNAME))
                    .equalsIgnoreCase(marker.getTitle())) {
                this.searchlist.indexOf(map);
                break;
            }
        }

        return v;
    }
}
