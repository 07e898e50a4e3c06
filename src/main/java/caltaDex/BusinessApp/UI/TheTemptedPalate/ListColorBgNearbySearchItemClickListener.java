package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.AdapterView;

/**
 * Handles a tap on a nearby-search result row. It copies the row's text fields into static fields
 * of BusinessHomeListColorBg, then into GlobalClass and shared preferences. If listclick is set,
 * it finally starts ProgressTaskList.
 */
class ListColorBgNearbySearchItemClickListener implements AdapterView.OnItemClickListener {
    final caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.PlanetFragment.ProgressTaskNearbySearch nearbySearch;
    
    ListColorBgNearbySearchItemClickListener(caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.PlanetFragment.ProgressTaskNearbySearch search) {
        super();
        this.nearbySearch = search;
    }
    
    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        // Every findViewById result is dereferenced without a check, so the row layout must
        // contain all of these ids. A missing one throws NullPointerException before anything is
        // saved.
        android.widget.TextView imgtxtview = (android.widget.TextView)view.findViewById(R.id.imgtxt);
        String imgtxtText = imgtxtview.getText().toString();
        caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.imgtxt = imgtxtText;
        android.widget.TextView restaurantnameview = (android.widget.TextView)view.findViewById(R.id.restaurantname);
        // The restaurantname view feeds GlobalClass.setRestaurantLocation only, while
        // restaurantname1 becomes Restaurant. Swapping these ids changes which text is stored
        // where.
        String restaurantLocation = restaurantnameview.getText().toString();
        android.widget.TextView locationNameView = (android.widget.TextView)view.findViewById(R.id.Locationname);
        // This text becomes both the LOCATIONNAME preference and the first drawer title.
        String locationName = locationNameView.getText().toString();
        android.widget.TextView restaurantwithbranchview = (android.widget.TextView)view.findViewById(R.id.restaurantname1);
        String restaurantWithBranch = restaurantwithbranchview.getText().toString();
        caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.Restaurant = restaurantWithBranch;
        android.widget.TextView appidview = (android.widget.TextView)view.findViewById(R.id.appid);
        String appId = appidview.getText().toString();
        caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.AppId = appId;
        android.widget.TextView companyidview = (android.widget.TextView)view.findViewById(R.id.companyid);
        String companyId = companyidview.getText().toString();
        caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.CompanyId = companyId;
        android.widget.TextView line1View = (android.widget.TextView)view.findViewById(R.id.AppAddressLine1);
        String addressLine1 = line1View.getText().toString();
        caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.Line1 = addressLine1;
        android.widget.TextView addressView = (android.widget.TextView)view.findViewById(R.id.AppAddress);
        String cityStateZip = addressView.getText().toString();
        caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.citysatarzip = cityStateZip;
        android.widget.TextView milesView = (android.widget.TextView)view.findViewById(R.id.miles);
        String milesText = milesView.getText().toString();
        caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.miles = milesText;
        android.widget.TextView locationidview = (android.widget.TextView)view.findViewById(R.id.locationid);
        String locationId = locationidview.getText().toString();
        caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.locationid = locationId;
        android.widget.TextView openCloseView = (android.widget.TextView)view.findViewById(R.id.openclose);
        String openClose = openCloseView.getText().toString();
        caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.openclose = openClose;
        android.widget.TextView contactnoview = (android.widget.TextView)view.findViewById(R.id.contactno);
        String contactNo = contactnoview.getText().toString();
        caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.contactno = contactNo;
        android.widget.TextView appcuisintypesview = (android.widget.TextView)view.findViewById(R.id.appcuisintypes);
        String cuisineTypes = appcuisintypesview.getText().toString();
        caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.appcuisintypes = cuisineTypes;
        android.widget.TextView appdescriptionview = (android.widget.TextView)view.findViewById(R.id.appdescription);
        String description = appdescriptionview.getText().toString();
        caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.appdescription = description;
        String restaurantphoneno = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.contactno;
        // The phone number is read back from the static field just
        // assigned, so it equals contactNo.
        android.content.SharedPreferences phonePrefs = this.nearbySearch.fragment.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor phoneEditor = phonePrefs.edit();
        phoneEditor.putString("phoneno", restaurantphoneno);
        // commit() writes synchronously on the UI thread, and its success result is ignored.
        phoneEditor.commit();
        int count = 1;
        SharedPreferences searchPrefs = PreferenceManager.getDefaultSharedPreferences(this.nearbySearch.fragment.getActivity());
        android.content.SharedPreferences.Editor searchEditor = searchPrefs.edit();
        // SEARCHCOUNT is always set to 1 by this handler.
        searchEditor.putInt("SEARCHCOUNT", count);
        searchEditor.putString("LOCATIONNAME", locationName);
        searchEditor.commit();
        // The drawer titles depend on whether tables are enabled; the first entry shows the chosen location.
        String checkTables = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.CheckTables;
        // CheckTables must be non-null by the time a row is tapped. Only "false", in any letter
        // case, selects the no-tables titles; every other value, including an empty string,
        // selects the full list.
        boolean tablesDisabled = checkTables.equalsIgnoreCase("false");
        if (tablesDisabled) {
            String[] titlesWithoutTables = this.nearbySearch.fragment.getResources().getStringArray(R.array.planets_array4);
            caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.mPlanetTitles = titlesWithoutTables;
            // Index 0 is overwritten with the tapped location's name, so both title arrays need at
            // least one entry.
            caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.mPlanetTitles[0] = locationName;
        }
        else {
            String[] titlesWithTables = this.nearbySearch.fragment.getResources().getStringArray(R.array.planets_array);
            caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.mPlanetTitles = titlesWithTables;
            caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.mPlanetTitles[0] = locationName;
        }
        {
            // Debug output to standard out only; it has no effect on stored state.
            String currentLine1 = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.Line1;
            String line1Message = new StringBuilder("Line1").append(currentLine1).toString();
            System.out.println(line1Message);
        }
        {
            String currentCityStateZip = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.citysatarzip;
            String cityStateZipMessage = new StringBuilder("citysatarzip").append(currentCityStateZip).toString();
            System.out.println(cityStateZipMessage);
        }
        // The returned instance is unused; the setters below are called statically.
        GlobalClass.getInstance();
        String globalImgtxt = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.imgtxt;
        GlobalClass.setImgtxt(globalImgtxt);
        String globalRestaurant = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.Restaurant;
        GlobalClass.setRestaurant(globalRestaurant);
        String globalLine1 = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.Line1;
        GlobalClass.setLine1(globalLine1);
        String globalCityStateZip = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.citysatarzip;
        GlobalClass.setCitysatarzip(globalCityStateZip);
        String globalMiles = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.miles;
        GlobalClass.setMiles(globalMiles);
        String globalOpenClose = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.openclose;
        GlobalClass.setOpenclose(globalOpenClose);
        String globalContactNo = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.contactno;
        GlobalClass.setContactno(globalContactNo);
        String globalCuisineTypes = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.appcuisintypes;
        GlobalClass.setAppcuisintypes(globalCuisineTypes);
        String globalDescription = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.appdescription;
        GlobalClass.setAppdescription(globalDescription);
        GlobalClass.setRestaurantLocation(restaurantLocation);
        // These keys must match whatever reads this file. "Miles" is capitalised here, unlike the
        // static field name. locationid is saved here but not passed to GlobalClass. contactno
        // goes to GlobalClass but is stored in the separate "RestaurantPhone" file.
        android.content.SharedPreferences preferences = this.nearbySearch.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        String savedRestaurant = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.Restaurant;
        editor.putString("Restaurant", savedRestaurant);
        String savedImgtxt = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.imgtxt;
        editor.putString("imgtxt", savedImgtxt);
        String savedLine1 = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.Line1;
        editor.putString("Line1", savedLine1);
        String savedCityStateZip = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.citysatarzip;
        editor.putString("citysatarzip", savedCityStateZip);
        String savedMiles = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.miles;
        editor.putString("Miles", savedMiles);
        String savedLocationId = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.locationid;
        editor.putString("locationid", savedLocationId);
        String savedOpenClose = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.openclose;
        editor.putString("openclose", savedOpenClose);
        String savedDescription = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.appdescription;
        editor.putString("appdescription", savedDescription);
        String savedCuisineTypes = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.appcuisintypes;
        editor.putString("appcuisintypes", savedCuisineTypes);
        editor.commit();
        // This runs last, after every static field and preference above has been written. If
        // listclick is false, the tap only records the selection.
        boolean listClick = caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.listclick;
        if (listClick) {
            // A fresh task is created on each tap because an AsyncTask instance can be executed
            // only once.
            this.nearbySearch.fragment.new ProgressTaskList().execute(new Void[0]);
        }
    }
}
