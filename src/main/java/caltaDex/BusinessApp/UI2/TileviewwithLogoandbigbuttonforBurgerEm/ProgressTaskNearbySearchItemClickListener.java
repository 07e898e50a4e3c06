/*
 * Handles a tap on a nearby-search result row by reading its TextViews and copying the values into
 * shared state: static fields of the outer TileviewwithLogoandbigbuttonforBurgerEm class,
 * GlobalClass setters and three SharedPreferences files. The drawer titles are rebuilt with the
 * tapped location name first. When the outer listclick flag is set, the fragment's
 * ProgressTaskList starts last, after every store is written.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class ProgressTaskNearbySearchItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Supplies the Activity for preferences, the Resources for title arrays, and the enclosing
     * instance that ProgressTaskList needs.
     */
    private final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

    ProgressTaskNearbySearchItemClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int i, long id) {

        // Each lookup expects the row layout to hold this id; if it is missing, findViewById
        // returns null and getText throws NullPointerException. Names without a local declaration
        // are static fields of the outer class.
        imgtxt=((TextView) v.findViewById(R.id.imgtxt)).getText().toString();
        // Locationname and RestaurantLocation stay local and reach other code only through
        // preferences, the title array and GlobalClass.
        String Locationname=((TextView)v.findViewById(R.id.Locationname)).getText().toString();
        String RestaurantLocation=((TextView)v.findViewById(R.id.restaurantname)).getText().toString();
        Restaurant =((TextView) v.findViewById(R.id.restaurantname1)).getText().toString();
        AppId =((TextView) v.findViewById(R.id.appid)).getText().toString();
        CompanyId =((TextView) v.findViewById(R.id.companyid)).getText().toString();

        Line1 =((TextView) v.findViewById(R.id.AppAddressLine1)).getText().toString();
        citysatarzip =((TextView) v.findViewById(R.id.AppAddress)).getText().toString();
        miles =((TextView) v.findViewById(R.id.miles)).getText().toString();
        locationid =((TextView) v.findViewById(R.id.locationid)).getText().toString();
        // My Orders sends Companyid and Locationid, so they follow the tapped row too
        Companyid = CompanyId;
        Locationid = locationid;
        openclose =((TextView) v.findViewById(R.id.openclose)).getText().toString();
        contactno =((TextView) v.findViewById(R.id.contactno)).getText().toString();
        appcuisintypes =((TextView) v.findViewById(R.id.appcuisintypes)).getText().toString();
        appdescription =((TextView) v.findViewById(R.id.appdescription)).getText().toString();
        System.out.println("Line1"+Line1);
        System.out.println("citysatarzip" +citysatarzip);

        String phoneno = contactno;
        // The phone number goes in its own private file, separate from the detail file written
        // below; commit writes synchronously.
        SharedPreferences phonePreferences = fragment.getActivity().getSharedPreferences("RestaurantPhone",Context.MODE_PRIVATE);
        SharedPreferences.Editor phoneEditor = phonePreferences.edit();
        phoneEditor.putString("phoneno", phoneno);
        phoneEditor.commit();

        // SEARCHCOUNT is set to 1 on every tap, in the default preferences, alongside the location
        // name.
        int count=1;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("SEARCHCOUNT", count);
        editor.putString("LOCATIONNAME", Locationname);
        editor.commit();

    // The case-insensitive match means "FALSE" also selects planets_array4, and any other value,
    // including empty, selects planets_array. Either way, slot 0 is overwritten with the location
    // name.
    if (CheckTables.equalsIgnoreCase("false")) {
        mPlanetTitles=fragment.getResources().getStringArray(R.array.planets_array4);
        mPlanetTitles[0] = Locationname;
    } else {
        mPlanetTitles=fragment.getResources().getStringArray(R.array.planets_array);
        mPlanetTitles[0] = Locationname;
    }

        GlobalClass.getInstance();
        GlobalClass.setImgtxt(imgtxt);
        GlobalClass.setRestaurant(Restaurant);
        GlobalClass.setLine1(Line1);
        GlobalClass.setCitysatarzip(citysatarzip);
        GlobalClass.setMiles(miles);
        GlobalClass.setOpenclose(openclose);
        GlobalClass.setContactno(contactno);
        GlobalClass.setAppcuisintypes(appcuisintypes);
        GlobalClass.setAppdescription(appdescription);

        GlobalClass.setRestaurantLocation(RestaurantLocation);

        // Miles is stored under the capitalised key "Miles", unlike the other keys, which match
        // their field names.
        SharedPreferences restaurantPreferences = fragment.getActivity().getSharedPreferences("RestaurantName&Icon",Context.MODE_PRIVATE);
        SharedPreferences.Editor restaurantEditor = restaurantPreferences.edit();
        restaurantEditor.putString("Restaurant", Restaurant);
        restaurantEditor.putString("imgtxt", imgtxt);
        restaurantEditor.putString("Line1", Line1);
        restaurantEditor.putString("citysatarzip", citysatarzip);
        restaurantEditor.putString("Miles", miles);
        restaurantEditor.putString("locationid", locationid);

        restaurantEditor.putString("openclose", openclose);
        restaurantEditor.putString("appdescription", appdescription);
        restaurantEditor.putString("appcuisintypes", appcuisintypes);
        restaurantEditor.commit();
        // Runs only when listclick is true; the fragment.new syntax is required because
        // ProgressTaskList is an inner class of PlanetFragment.
        if(listclick){
            fragment.new ProgressTaskList().execute();
        }

    }
}
