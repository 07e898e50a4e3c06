/*
 * Handles a tap on a row of the nearby-search results in the same way as the address search. Text
 * is read from the row's TextViews into BusinessHomeList's static fields, then written to
 * RestaurantPhone, the default preferences, GlobalClass and RestaurantName&Icon. The page titles
 * are reloaded with the row's location name as their first entry. If BusinessHomeList.listclick is
 * true, the owning fragment's ProgressTaskList is started last, once the data is saved.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Holds the ProgressTaskNearbySearch only to reach its fragment, which supplies the activity for
 * preferences, the resources for the titles, and the follow-up task.
 */
class BusinessHomeListNearbySearchItemClickListener implements AdapterView.OnItemClickListener {
    final BusinessHomeList.PlanetFragment.ProgressTaskNearbySearch search;

    BusinessHomeListNearbySearchItemClickListener(BusinessHomeList.PlanetFragment.ProgressTaskNearbySearch search) {
        this.search = search;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Fixed at 1, so SEARCHCOUNT is reset to 1 on every tap, not incremented.
        int count = 1;
        // The row must contain a TextView for each id read here. A value not shown on screen still
        // has to be set on the row's views to reach these fields.
        BusinessHomeList.imgtxt = ((TextView) view.findViewById(R.id.imgtxt)).getText().toString();
        // Used only for GlobalClass.setRestaurantLocation, while restaurantname1 below fills
        // BusinessHomeList.Restaurant.
        String RestaurantLocation = ((TextView) view.findViewById(R.id.restaurantname)).getText().toString();
        String Locationname = ((TextView) view.findViewById(R.id.Locationname)).getText().toString();
        BusinessHomeList.Restaurant = ((TextView) view.findViewById(R.id.restaurantname1)).getText().toString();
        BusinessHomeList.AppId = ((TextView) view.findViewById(R.id.appid)).getText().toString();
        BusinessHomeList.CompanyId = ((TextView) view.findViewById(R.id.companyid)).getText().toString();
        BusinessHomeList.Line1 = ((TextView) view.findViewById(R.id.AppAddressLine1)).getText().toString();
        BusinessHomeList.citysatarzip = ((TextView) view.findViewById(R.id.AppAddress)).getText().toString();
        BusinessHomeList.miles = ((TextView) view.findViewById(R.id.miles)).getText().toString();
        BusinessHomeList.locationid = ((TextView) view.findViewById(R.id.locationid)).getText().toString();
        BusinessHomeList.openclose = ((TextView) view.findViewById(R.id.openclose)).getText().toString();
        BusinessHomeList.contactno = ((TextView) view.findViewById(R.id.contactno)).getText().toString();
        BusinessHomeList.appcuisintypes = ((TextView) view.findViewById(R.id.appcuisintypes)).getText().toString();
        BusinessHomeList.appdescription = ((TextView) view.findViewById(R.id.appdescription)).getText().toString();
        String phoneno = BusinessHomeList.contactno;
        // commit() writes synchronously, so the phone number is stored
        // before the handler continues.
        SharedPreferences phonePreferences = this.search.fragment.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
        SharedPreferences.Editor phoneEditor = phonePreferences.edit();
        phoneEditor.putString("phoneno", phoneno);
        phoneEditor.commit();
        // A second store, the default one, which takes the search count and the location name.
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.search.fragment.getActivity());
        SharedPreferences.Editor defaultEditor = defaultPreferences.edit();
        defaultEditor.putInt("SEARCHCOUNT", count);
        defaultEditor.putString("LOCATIONNAME", Locationname);
        defaultEditor.commit();
        // "false" in any casing selects planets_array4, and everything else selects planets_array.
        // Slot 0 of the loaded array is then overwritten, so a row whose Locationname reads X
        // makes X the first title. CheckTables must be non-null for the call.
        if (BusinessHomeList.CheckTables.equalsIgnoreCase("false")) {
            BusinessHomeList.mPlanetTitles = this.search.fragment.getResources().getStringArray(R.array.planets_array4);
            BusinessHomeList.mPlanetTitles[0] = Locationname;
        } else {
            BusinessHomeList.mPlanetTitles = this.search.fragment.getResources().getStringArray(R.array.planets_array);
            BusinessHomeList.mPlanetTitles[0] = Locationname;
        }
        System.out.println("Line1" + BusinessHomeList.Line1);
        System.out.println("citysatarzip" + BusinessHomeList.citysatarzip);
        // Static setters on GlobalClass, so these copies live beside the BusinessHomeList fields.
        GlobalClass.getInstance();
        GlobalClass.setImgtxt(BusinessHomeList.imgtxt);
        GlobalClass.setRestaurant(BusinessHomeList.Restaurant);
        GlobalClass.setLine1(BusinessHomeList.Line1);
        GlobalClass.setCitysatarzip(BusinessHomeList.citysatarzip);
        GlobalClass.setMiles(BusinessHomeList.miles);
        GlobalClass.setOpenclose(BusinessHomeList.openclose);
        GlobalClass.setContactno(BusinessHomeList.contactno);
        GlobalClass.setAppcuisintypes(BusinessHomeList.appcuisintypes);
        GlobalClass.setAppdescription(BusinessHomeList.appdescription);
        GlobalClass.setRestaurantLocation(RestaurantLocation);
        // Stores the selection except contactno, which is already in RestaurantPhone. AppId and
        // CompanyId are held only in the static fields.
        SharedPreferences restaurantPreferences = this.search.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
        SharedPreferences.Editor restaurantEditor = restaurantPreferences.edit();
        restaurantEditor.putString("Restaurant", BusinessHomeList.Restaurant);
        restaurantEditor.putString("imgtxt", BusinessHomeList.imgtxt);
        restaurantEditor.putString("Line1", BusinessHomeList.Line1);
        restaurantEditor.putString("citysatarzip", BusinessHomeList.citysatarzip);
        restaurantEditor.putString("Miles", BusinessHomeList.miles);
        restaurantEditor.putString("locationid", BusinessHomeList.locationid);
        restaurantEditor.putString("openclose", BusinessHomeList.openclose);
        restaurantEditor.putString("appdescription", BusinessHomeList.appdescription);
        restaurantEditor.putString("appcuisintypes", BusinessHomeList.appcuisintypes);
        restaurantEditor.commit();
        // Runs last, so the task starts with every commit already done. When listclick is false,
        // nothing further happens.
        if (BusinessHomeList.listclick) {
            this.search.fragment.new ProgressTaskList().execute();
        }
    }
}
