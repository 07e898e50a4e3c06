/*
 * Responds to a tap on a nearby-search result row by reading its hidden TextViews into
 * BusinessHomeIconColorBg's static fields. The same details then go to the RestaurantPhone store,
 * the default preferences, GlobalClass and the RestaurantName&Icon store. The drawer titles are
 * rebuilt from a string array chosen by CheckTables, with the location name in slot 0. Each editor
 * is committed synchronously before the next step, and if listclick is set the fragment's
 * ProgressTaskList is started last.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class IconColorBgNearbySearchItemClickListener
  implements AdapterView.OnItemClickListener
{
  /**
   * Used only for its fragment, which provides the activity for preferences and the resources for
   * the title arrays.
   */
  final BusinessHomeIconColorBg.PlanetFragment.ProgressTaskNearbySearch nearbySearchTask;

  IconColorBgNearbySearchItemClickListener(BusinessHomeIconColorBg.PlanetFragment.ProgressTaskNearbySearch search)
  {
    nearbySearchTask = search;
  }

  // Copies the tapped restaurant's details into shared state and preferences
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Each id must exist in the row layout; the displayed text is copied as is, so a blank view
    // yields an empty string.
    BusinessHomeIconColorBg.imgtxt = ((TextView)view.findViewById(R.id.imgtxt)).getText().toString();
    String locationName = ((TextView)view.findViewById(R.id.Locationname)).getText().toString();
    // restaurantname feeds only GlobalClass's restaurant location, whereas Restaurant below is
    // read from restaurantname1.
    String restaurantLocation = ((TextView)view.findViewById(R.id.restaurantname)).getText().toString();
    BusinessHomeIconColorBg.Restaurant = ((TextView)view.findViewById(R.id.restaurantname1)).getText().toString();
    BusinessHomeIconColorBg.AppId = ((TextView)view.findViewById(R.id.appid)).getText().toString();
    BusinessHomeIconColorBg.CompanyId = ((TextView)view.findViewById(R.id.companyid)).getText().toString();
    BusinessHomeIconColorBg.Line1 = ((TextView)view.findViewById(R.id.AppAddressLine1)).getText().toString();
    BusinessHomeIconColorBg.citysatarzip = ((TextView)view.findViewById(R.id.AppAddress)).getText().toString();
    BusinessHomeIconColorBg.miles = ((TextView)view.findViewById(R.id.miles)).getText().toString();
    BusinessHomeIconColorBg.locationid = ((TextView)view.findViewById(R.id.locationid)).getText().toString();
    BusinessHomeIconColorBg.openclose = ((TextView)view.findViewById(R.id.openclose)).getText().toString();
    BusinessHomeIconColorBg.contactno = ((TextView)view.findViewById(R.id.contactno)).getText().toString();
    BusinessHomeIconColorBg.appcuisintypes = ((TextView)view.findViewById(R.id.appcuisintypes)).getText().toString();
    BusinessHomeIconColorBg.appdescription = ((TextView)view.findViewById(R.id.appdescription)).getText().toString();
    String phoneNo = BusinessHomeIconColorBg.contactno;
    // The phone number gets its own store under the key phoneno instead of going into
    // RestaurantName&Icon.
    SharedPreferences phonePreferences = this.nearbySearchTask.fragment.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
    SharedPreferences.Editor phoneEditor = phonePreferences.edit();
    phoneEditor.putString("phoneno", phoneNo);
    phoneEditor.commit();
    System.out.println("Line1" + BusinessHomeIconColorBg.Line1);
    System.out.println("citysatarzip" + BusinessHomeIconColorBg.citysatarzip);
    // The search count written is always 1, stored alongside the tapped location name.
    int count = 1;
    SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.nearbySearchTask.fragment.getActivity());
    SharedPreferences.Editor defaultEditor = defaultPreferences.edit();
    defaultEditor.putInt("SEARCHCOUNT", count);
    defaultEditor.putString("LOCATIONNAME", locationName);
    defaultEditor.commit();
    // Matching is case-insensitive against "false" only: that picks planets_array4, and anything
    // else picks planets_array. Either way slot 0 is overwritten, so the array needs at least one
    // entry.
    if (BusinessHomeIconColorBg.CheckTables.equalsIgnoreCase("false"))
    {
      BusinessHomeIconColorBg.mPlanetTitles = this.nearbySearchTask.fragment.getResources().getStringArray(R.array.planets_array4);
      BusinessHomeIconColorBg.mPlanetTitles[0] = locationName;
    }
    else
    {
      BusinessHomeIconColorBg.mPlanetTitles = this.nearbySearchTask.fragment.getResources().getStringArray(R.array.planets_array);
      BusinessHomeIconColorBg.mPlanetTitles[0] = locationName;
    }
    // Its return value is unused; the setters are invoked through the class name.
    GlobalClass.getInstance();
    GlobalClass.setImgtxt(BusinessHomeIconColorBg.imgtxt);
    GlobalClass.setRestaurant(BusinessHomeIconColorBg.Restaurant);
    GlobalClass.setLine1(BusinessHomeIconColorBg.Line1);
    GlobalClass.setCitysatarzip(BusinessHomeIconColorBg.citysatarzip);
    GlobalClass.setMiles(BusinessHomeIconColorBg.miles);
    GlobalClass.setOpenclose(BusinessHomeIconColorBg.openclose);
    GlobalClass.setContactno(BusinessHomeIconColorBg.contactno);
    GlobalClass.setAppcuisintypes(BusinessHomeIconColorBg.appcuisintypes);
    GlobalClass.setAppdescription(BusinessHomeIconColorBg.appdescription);
    GlobalClass.setRestaurantLocation(restaurantLocation);
    // Nine details are saved here; AppId and CompanyId remain only in the static fields, and the
    // phone number lives in RestaurantPhone.
    SharedPreferences restaurantPreferences = this.nearbySearchTask.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
    SharedPreferences.Editor restaurantEditor = restaurantPreferences.edit();
    restaurantEditor.putString("Restaurant", BusinessHomeIconColorBg.Restaurant);
    restaurantEditor.putString("imgtxt", BusinessHomeIconColorBg.imgtxt);
    restaurantEditor.putString("Line1", BusinessHomeIconColorBg.Line1);
    restaurantEditor.putString("citysatarzip", BusinessHomeIconColorBg.citysatarzip);
    restaurantEditor.putString("Miles", BusinessHomeIconColorBg.miles);
    restaurantEditor.putString("locationid", BusinessHomeIconColorBg.locationid);
    restaurantEditor.putString("openclose", BusinessHomeIconColorBg.openclose);
    restaurantEditor.putString("appdescription", BusinessHomeIconColorBg.appdescription);
    restaurantEditor.putString("appcuisintypes", BusinessHomeIconColorBg.appcuisintypes);
    restaurantEditor.commit();
    // When listclick is false, the tap ends after recording the selection.
    if (BusinessHomeIconColorBg.listclick)
    {
      this.nearbySearchTask.fragment.new ProgressTaskList().execute();
    }
  }
}
