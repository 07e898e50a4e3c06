/*
 * Handles a tap on a row of BusinessHomeHorizontalLower's address-search results. The row's
 * TextViews fill that class's static fields, then the phone number, search count, location name
 * and restaurant details are committed to preferences and copied into GlobalClass. The page titles
 * always come from planets_array, with the tapped location name put first. If
 * BusinessHomeHorizontalLower.listclick is set, the fragment's ProgressTaskList is started after
 * all values are stored.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Holds the ProgressTask5 only to reach its fragment for the activity, the resources and the next
 * task.
 */
class HorizontalLowerAddressSearchItemClickListener
        implements AdapterView.OnItemClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment.ProgressTask5 task;

    HorizontalLowerAddressSearchItemClickListener(BusinessHomeHorizontalLower.PlanetFragment.ProgressTask5 task) {
        this.task = task;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row needs a TextView for every id looked up here. The values land in static
        // fields, so a new tap replaces the last selection.
        BusinessHomeHorizontalLower.imgtxt = ((TextView) view.findViewById(R.id.imgtxt)).getText().toString();
        String Locationname = ((TextView) view.findViewById(R.id.Locationname)).getText().toString();
        // Goes only to GlobalClass as the restaurant location. The restaurantname1 text becomes
        // BusinessHomeHorizontalLower.Restaurant.
        String RestaurantLocation = ((TextView) view.findViewById(R.id.restaurantname)).getText().toString();
        BusinessHomeHorizontalLower.Restaurant = ((TextView) view.findViewById(R.id.restaurantname1)).getText().toString();
        BusinessHomeHorizontalLower.AppId = ((TextView) view.findViewById(R.id.appid)).getText().toString();
        BusinessHomeHorizontalLower.CompanyId = ((TextView) view.findViewById(R.id.companyid)).getText().toString();
        BusinessHomeHorizontalLower.Line1 = ((TextView) view.findViewById(R.id.AppAddressLine1)).getText().toString();
        BusinessHomeHorizontalLower.citysatarzip = ((TextView) view.findViewById(R.id.AppAddress)).getText().toString();
        BusinessHomeHorizontalLower.miles = ((TextView) view.findViewById(R.id.miles)).getText().toString();
        BusinessHomeHorizontalLower.locationid = ((TextView) view.findViewById(R.id.locationid)).getText().toString();
        BusinessHomeHorizontalLower.openclose = ((TextView) view.findViewById(R.id.openclose)).getText().toString();
        BusinessHomeHorizontalLower.contactno = ((TextView) view.findViewById(R.id.contactno)).getText().toString();
        BusinessHomeHorizontalLower.appcuisintypes = ((TextView) view.findViewById(R.id.appcuisintypes)).getText().toString();
        BusinessHomeHorizontalLower.appdescription = ((TextView) view.findViewById(R.id.appdescription)).getText().toString();
        // The phone number is committed on its own into RestaurantPhone and is not repeated in
        // RestaurantName&Icon below.
        String phoneno = BusinessHomeHorizontalLower.contactno;
        SharedPreferences phonePreferences = this.task.fragment.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
        SharedPreferences.Editor phoneEditor = phonePreferences.edit();
        phoneEditor.putString("phoneno", phoneno);
        phoneEditor.commit();
        // Constant 1, so SEARCHCOUNT is written as 1 on each tap, never incremented.
        int count = 1;

        // The default store receives the count and the location name.
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.task.fragment.getActivity());
        SharedPreferences.Editor defaultEditor = defaultPreferences.edit();
        defaultEditor.putInt("SEARCHCOUNT", count);
        defaultEditor.putString("LOCATIONNAME", Locationname);
        defaultEditor.commit();

        // No CheckTables branch here, so the titles always come from planets_array. Entry 0 is
        // then replaced, so tapping a row named X makes X the first title.
        BusinessHomeHorizontalLower.mPlanetTitles = this.task.fragment.getResources().getStringArray(R.array.planets_array);
        BusinessHomeHorizontalLower.mPlanetTitles[0] = Locationname;
        System.out.println("Restaurant" + BusinessHomeHorizontalLower.Restaurant);
        // The setters are static calls, so GlobalClass keeps its own copy of the selection.
        GlobalClass.getInstance();
        GlobalClass.setImgtxt(BusinessHomeHorizontalLower.imgtxt);
        GlobalClass.setRestaurant(BusinessHomeHorizontalLower.Restaurant);
        GlobalClass.setLine1(BusinessHomeHorizontalLower.Line1);
        GlobalClass.setCitysatarzip(BusinessHomeHorizontalLower.citysatarzip);
        GlobalClass.setMiles(BusinessHomeHorizontalLower.miles);
        GlobalClass.setOpenclose(BusinessHomeHorizontalLower.openclose);
        GlobalClass.setContactno(BusinessHomeHorizontalLower.contactno);
        GlobalClass.setAppcuisintypes(BusinessHomeHorizontalLower.appcuisintypes);
        GlobalClass.setAppdescription(BusinessHomeHorizontalLower.appdescription);
        GlobalClass.setRestaurantLocation(RestaurantLocation);
        System.out.println("Line1" + BusinessHomeHorizontalLower.Line1);
        System.out.println("citysatarzip" + BusinessHomeHorizontalLower.citysatarzip);
        // Saves the details except contactno. AppId and CompanyId are kept only in the static
        // fields.
        SharedPreferences restaurantPreferences = this.task.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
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
        // Starts after every commit has returned, so the next step sees saved data. Without
        // listclick the tap only stores values.
        if (BusinessHomeHorizontalLower.listclick)
            this.task.fragment.new ProgressTaskList().execute();
    }
}
