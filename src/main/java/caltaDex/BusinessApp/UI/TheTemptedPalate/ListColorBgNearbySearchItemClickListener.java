/*
 * Handles a tap on a nearby-search result. It copies the row's text fields into the static fields
 * of BusinessHomeListColorBg, then passes the same values to GlobalClass and to three
 * SharedPreferences files. It also rebuilds the drawer titles around the chosen location name.
 * Other screens pick up the selection from those shared places rather than from this listener.
 * When listclick is set, it finishes by starting the fragment's ProgressTaskList.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ListColorBgNearbySearchItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Held only for its fragment, which supplies the activity and resources used below.
     */
    final BusinessHomeListColorBg.PlanetFragment.ProgressTaskNearbySearch nearbySearch;
    
    ListColorBgNearbySearchItemClickListener(BusinessHomeListColorBg.PlanetFragment.ProgressTaskNearbySearch search) {
        super();
        this.nearbySearch = search;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every id looked up here must exist in the tapped row's layout; a missing view gives
        // null, and the getText call on it fails.
        TextView imgtxtview = (TextView)view.findViewById(R.id.imgtxt);
        String imgtxtText = imgtxtview.getText().toString();
        BusinessHomeListColorBg.imgtxt = imgtxtText;
        TextView restaurantnameview = (TextView)view.findViewById(R.id.restaurantname);
        // The restaurantname text stays local and reaches GlobalClass only as the restaurant
        // location. The restaurantname1 text is what becomes the static Restaurant.
        String restaurantLocation = restaurantnameview.getText().toString();
        TextView locationNameView = (TextView)view.findViewById(R.id.Locationname);
        String locationName = locationNameView.getText().toString();
        TextView restaurantwithbranchview = (TextView)view.findViewById(R.id.restaurantname1);
        String restaurantWithBranch = restaurantwithbranchview.getText().toString();
        BusinessHomeListColorBg.Restaurant = restaurantWithBranch;
        TextView appidview = (TextView)view.findViewById(R.id.appid);
        String appId = appidview.getText().toString();
        BusinessHomeListColorBg.AppId = appId;
        TextView companyidview = (TextView)view.findViewById(R.id.companyid);
        String companyId = companyidview.getText().toString();
        BusinessHomeListColorBg.CompanyId = companyId;
        TextView line1View = (TextView)view.findViewById(R.id.AppAddressLine1);
        String addressLine1 = line1View.getText().toString();
        BusinessHomeListColorBg.Line1 = addressLine1;
        TextView addressView = (TextView)view.findViewById(R.id.AppAddress);
        String cityStateZip = addressView.getText().toString();
        BusinessHomeListColorBg.citysatarzip = cityStateZip;
        TextView milesView = (TextView)view.findViewById(R.id.miles);
        String milesText = milesView.getText().toString();
        BusinessHomeListColorBg.miles = milesText;
        TextView locationidview = (TextView)view.findViewById(R.id.locationid);
        String locationId = locationidview.getText().toString();
        BusinessHomeListColorBg.locationid = locationId;
        TextView openCloseView = (TextView)view.findViewById(R.id.openclose);
        String openClose = openCloseView.getText().toString();
        BusinessHomeListColorBg.openclose = openClose;
        TextView contactnoview = (TextView)view.findViewById(R.id.contactno);
        String contactNo = contactnoview.getText().toString();
        BusinessHomeListColorBg.contactno = contactNo;
        TextView appcuisintypesview = (TextView)view.findViewById(R.id.appcuisintypes);
        String cuisineTypes = appcuisintypesview.getText().toString();
        BusinessHomeListColorBg.appcuisintypes = cuisineTypes;
        TextView appdescriptionview = (TextView)view.findViewById(R.id.appdescription);
        String description = appdescriptionview.getText().toString();
        BusinessHomeListColorBg.appdescription = description;
        // The phone number is read back from the static field just
        // assigned, so it equals contactNo.
        SharedPreferences phonePrefs = this.nearbySearch.fragment.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
        SharedPreferences.Editor phoneEditor = phonePrefs.edit();
        phoneEditor.putString("phoneno", BusinessHomeListColorBg.contactno);
        phoneEditor.commit();
        // SEARCHCOUNT is written as 1 on each tap; it is not incremented.
        int count = 1;
        SharedPreferences searchPrefs = PreferenceManager.getDefaultSharedPreferences(this.nearbySearch.fragment.getActivity());
        SharedPreferences.Editor searchEditor = searchPrefs.edit();
        searchEditor.putInt("SEARCHCOUNT", count);
        // LOCATIONNAME holds the Locationname view's text, the same value placed first in the
        // drawer titles.
        searchEditor.putString("LOCATIONNAME", locationName);
        searchEditor.commit();
        // The drawer titles depend on whether tables are enabled; the first entry shows the chosen location.
        // CheckTables must be non-null by the time a row is tapped. Only "false", in any letter
        // case, selects the no-tables titles; every other value, including an empty string,
        // selects the full list.
        if (BusinessHomeListColorBg.CheckTables.equalsIgnoreCase("false")) {
            String[] titlesWithoutTables = this.nearbySearch.fragment.getResources().getStringArray(R.array.planets_array4);
            BusinessHomeListColorBg.mPlanetTitles = titlesWithoutTables;
            // The resource array is assigned first and its element 0 is then replaced, so the
            // tapped location name shows in place of whatever the resource holds at index 0.
            BusinessHomeListColorBg.mPlanetTitles[0] = locationName;
        }
        else {
            String[] titlesWithTables = this.nearbySearch.fragment.getResources().getStringArray(R.array.planets_array);
            BusinessHomeListColorBg.mPlanetTitles = titlesWithTables;
            // Same replacement as the no-tables branch, so both title lists start with the chosen
            // location.
            BusinessHomeListColorBg.mPlanetTitles[0] = locationName;
        }
        {
            // These two blocks only print the stored address parts to standard output; nothing
            // else reads them.
            String currentLine1 = BusinessHomeListColorBg.Line1;
            String line1Message = "Line1" + currentLine1;
            System.out.println(line1Message);
        }
        {
            String currentCityStateZip = BusinessHomeListColorBg.citysatarzip;
            String cityStateZipMessage = "citysatarzip" + currentCityStateZip;
            System.out.println(cityStateZipMessage);
        }
        // The setters below are static; the instance returned here is not kept.
        GlobalClass.getInstance();
        GlobalClass.setImgtxt(BusinessHomeListColorBg.imgtxt);
        GlobalClass.setRestaurant(BusinessHomeListColorBg.Restaurant);
        GlobalClass.setLine1(BusinessHomeListColorBg.Line1);
        GlobalClass.setCitysatarzip(BusinessHomeListColorBg.citysatarzip);
        GlobalClass.setMiles(BusinessHomeListColorBg.miles);
        GlobalClass.setOpenclose(BusinessHomeListColorBg.openclose);
        GlobalClass.setContactno(BusinessHomeListColorBg.contactno);
        GlobalClass.setAppcuisintypes(BusinessHomeListColorBg.appcuisintypes);
        GlobalClass.setAppdescription(BusinessHomeListColorBg.appdescription);
        // restaurantLocation goes only to GlobalClass and is not written to the preferences below.
        GlobalClass.setRestaurantLocation(restaurantLocation);
        // Keys match the static field names except Miles, which is capitalised. The phone number
        // is not stored in this file but in RestaurantPhone, and the company and app ids are
        // stored in neither.
        SharedPreferences preferences = this.nearbySearch.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String savedRestaurant = BusinessHomeListColorBg.Restaurant;
        editor.putString("Restaurant", savedRestaurant);
        String savedImgtxt = BusinessHomeListColorBg.imgtxt;
        editor.putString("imgtxt", savedImgtxt);
        String savedLine1 = BusinessHomeListColorBg.Line1;
        editor.putString("Line1", savedLine1);
        String savedCityStateZip = BusinessHomeListColorBg.citysatarzip;
        editor.putString("citysatarzip", savedCityStateZip);
        String savedMiles = BusinessHomeListColorBg.miles;
        editor.putString("Miles", savedMiles);
        String savedLocationId = BusinessHomeListColorBg.locationid;
        editor.putString("locationid", savedLocationId);
        String savedOpenClose = BusinessHomeListColorBg.openclose;
        editor.putString("openclose", savedOpenClose);
        String savedDescription = BusinessHomeListColorBg.appdescription;
        editor.putString("appdescription", savedDescription);
        String savedCuisineTypes = BusinessHomeListColorBg.appcuisintypes;
        editor.putString("appcuisintypes", savedCuisineTypes);
        // commit writes synchronously, so every value is on disk before ProgressTaskList can
        // start.
        editor.commit();
        // With listclick false, the tap only records the selection and opens nothing.
        if (BusinessHomeListColorBg.listclick) {
            this.nearbySearch.fragment.new ProgressTaskList().execute();
        }
    }
}
