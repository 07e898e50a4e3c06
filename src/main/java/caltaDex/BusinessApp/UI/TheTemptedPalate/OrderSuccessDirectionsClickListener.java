/*
 * Opens Google Maps directions from the device's current address to the selected restaurant. The
 * restaurant address comes from the "RestaurantName&Icon" preferences that
 * OrderSuccessNearbyItemClickListener writes when a row is tapped. The start point is found by
 * reverse-geocoding the GPSTracker position. Both addresses are encoded into a maps.google.com
 * URL, which is sent straight to the Maps app activity.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.view.View;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class OrderSuccessDirectionsClickListener implements View.OnClickListener {
    final OrderSuccess.PlanetFragment fragment;

    OrderSuccessDirectionsClickListener(OrderSuccess.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        String Line1 = null;
        String citysatarzip = null;
        String appdescription = null;
        String appcuisintypes = null;
        String Restaurant = null;
        String imgtxt = null;
        String miles = null;
        String openclose = null;
        // Line1 and citysatarzip, joined below, form the destination; a key that was never written
        // keeps its null default.
        SharedPreferences preferences2 = this.fragment.getActivity().getSharedPreferences(
                "RestaurantName&Icon", Context.MODE_PRIVATE);
        Restaurant = preferences2.getString("Restaurant", Restaurant);
        imgtxt = preferences2.getString("imgtxt", imgtxt);
        Line1 = preferences2.getString("Line1", Line1);
        citysatarzip = preferences2.getString("citysatarzip", citysatarzip);
        miles = preferences2.getString("Miles", miles);
        openclose = preferences2.getString("openclose", openclose);
        appdescription = preferences2.getString("appdescription", appdescription);
        appcuisintypes = preferences2.getString("appcuisintypes", appcuisintypes);
        String lat = null;
        String longi = null;
        // Saved coordinates are read from the "Lat&Long" store under the LATITUDE and LONGITUDE
        // keys.
        SharedPreferences preferences21 = this.fragment.getActivity().getSharedPreferences(
                "Lat&Long", Context.MODE_PRIVATE);
        lat = preferences21.getString("LATITUDE", lat);
        longi = preferences21.getString("LONGITUDE", longi);
        // Stored coordinates that are present must be numeric. A missing one defaults to null
        // and is read as NaN.
        final double dlat = lat == null ? Double.NaN : Double.parseDouble(lat);
        final double dlongi = longi == null ? Double.NaN : Double.parseDouble(longi);
        String UserAddress = null;

        // Only NullPointerException and IOException are caught. On either one, or when the
        // geocoder returns no match, UserAddress stays null and the start address is left out of
        // the request.
        try {
            // The start position is taken from GPSTracker, not from the saved coordinates above.
            GPSTracker gps = new GPSTracker(this.fragment.getActivity());
            double latitude1 = gps.getLatitude();
            double longitude1 = gps.getLongitude();
            System.out.println("LATITUDE " + gps.getLatitude());
            System.out.println("LONGITUDE " + gps.getLongitude());
            Geocoder geocoder = new Geocoder(this.fragment.getActivity(), Locale.getDefault());
            // At most one match is requested; an empty list leaves UserAddress null.
            List<Address> addresses = geocoder.getFromLocation(latitude1, longitude1, 1);
            if(addresses.size() > 0) {
                String addr = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getAddressLine(1);
                String country = addresses.get(0).getAddressLine(2);
                // The first three address lines are joined with single spaces, so "12 Main St",
                // "Springfield" and "USA" give "12 Main St Springfield USA".
                UserAddress = addr + " " + city + " " + country;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The destination is the street line, then one space, then the city/state/zip line, e.g.
        // "12 Main St Springfield, IL 62701".
        String companyAddress = Line1 + " " + citysatarzip;
        System.out.println("USERADDRESS " + UserAddress);
        System.out.println("COMPANY ADDRESS " + companyAddress);
        // Start and destination are encoded into the saddr and daddr query
        // parameters; spaces and commas stay as they are.
        String uri = "http://maps.google.com/maps?"
                + (UserAddress != null ? "saddr=" + Uri.encode(UserAddress, " ,") + "&" : "")
                + "daddr=" + Uri.encode(companyAddress, " ,");
        // Uri.encode leaves spaces and commas alone but escapes other reserved characters, so
        // "Unit #4" is sent as "Unit %234".
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        // setClassName makes the intent explicit. If that package or activity is not installed,
        // startActivity throws ActivityNotFoundException, and this method does not catch it.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        this.fragment.startActivity(intent);
    }
}
