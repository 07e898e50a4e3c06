/*
 * Handles a tap on an address-search result row by reading the row's hidden TextViews into static
 * fields of BusinessHomeIconColorBg, then saving the details to three SharedPreferences stores and
 * GlobalClass. It also puts the chosen location name at the top of the drawer titles. Each
 * preference editor is committed synchronously before the next step runs. When
 * BusinessHomeIconColorBg.listclick is set, the fragment's ProgressTaskList is started last, after
 * all of the selection has been recorded.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class IconColorBgAddressSearchItemClickListener
  implements AdapterView.OnItemClickListener
{
  /**
   * Kept only to reach the fragment, whose activity and resources supply the preference stores and
   * the title arrays.
   */
  final BusinessHomeIconColorBg.PlanetFragment.ProgressTask5 task;
  
  IconColorBgAddressSearchItemClickListener(BusinessHomeIconColorBg.PlanetFragment.ProgressTask5 task)
  {
    this.task = task;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Every value comes from a view in the tapped row, so the row layout must contain each of
    // these ids; the text is copied as shown, with no parsing.
    BusinessHomeIconColorBg.imgtxt = ((TextView)view.findViewById(R.id.imgtxt)).getText().toString();
    String Locationname = ((TextView)view.findViewById(R.id.Locationname)).getText().toString();
    // Differs from Restaurant below: this reads restaurantname and is only passed on as the
    // restaurant location, while Restaurant reads restaurantname1.
    String RestaurantLocation = ((TextView)view.findViewById(R.id.restaurantname)).getText().toString();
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
    String phoneno = BusinessHomeIconColorBg.contactno;
    
    SharedPreferences phonePreferences = this.task.fragment.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
    SharedPreferences.Editor phoneEditor = phonePreferences.edit();
    phoneEditor.putString("phoneno", phoneno);
    phoneEditor.commit();
    
    // SEARCHCOUNT is always written as 1 here, and LOCATIONNAME holds the tapped row's location
    // name.
    SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.task.fragment.getActivity());
    SharedPreferences.Editor defaultEditor = defaultPreferences.edit();
    defaultEditor.putInt("SEARCHCOUNT", 1);
    defaultEditor.putString("LOCATIONNAME", Locationname);
    defaultEditor.commit();
    // Only the text "false", in any case, picks planets_array4; any other value, such as "true",
    // picks planets_array. Both branches overwrite index 0 with the location name, so the chosen
    // array needs at least one entry.
    if (BusinessHomeIconColorBg.CheckTables.equalsIgnoreCase("false"))
    {
      BusinessHomeIconColorBg.mPlanetTitles = this.task.fragment.getResources().getStringArray(R.array.planets_array4);
      BusinessHomeIconColorBg.mPlanetTitles[0] = Locationname;
    }
    else
    {
      BusinessHomeIconColorBg.mPlanetTitles = this.task.fragment.getResources().getStringArray(R.array.planets_array);
      BusinessHomeIconColorBg.mPlanetTitles[0] = Locationname;
    }
    // The instance is not kept; the setters below are called through the class name.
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
    GlobalClass.setRestaurantLocation(RestaurantLocation);
    
    System.out.println("Line1" + BusinessHomeIconColorBg.Line1);
    System.out.println("citysatarzip" + BusinessHomeIconColorBg.citysatarzip);
    
    // This store receives nine details: name, icon text, address parts, miles, location id, hours,
    // description and cuisine. The phone number went to RestaurantPhone instead, and AppId and
    // CompanyId stay only in the static fields.
    SharedPreferences restaurantPreferences = this.task.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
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
    // With listclick false, the tap only records the selection and nothing else starts.
    if (BusinessHomeIconColorBg.listclick) {
      this.task.fragment.new ProgressTaskList().execute();
    }
  }
}
