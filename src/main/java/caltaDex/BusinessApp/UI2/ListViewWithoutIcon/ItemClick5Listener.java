/*
 * Handles a tap on a location row. Every value shown in the row's TextViews is copied into static
 * fields of ListViewWithoutIcon, then copied again into GlobalClass and into two private
 * preference files so that later screens can read the chosen location. The drawer title array is
 * reloaded with the location name in slot 0. When listclick is set, a new ProgressTaskList is
 * started on the owning fragment. Values come from the tapped view rather than from adapter data,
 * so the row layout must contain every id used here.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class ItemClick5Listener
  implements AdapterView.OnItemClickListener
{
  final ListViewWithoutIcon.PlanetFragment.ProgressTask5 progressTask;

  ItemClick5Listener(ListViewWithoutIcon.PlanetFragment.ProgressTask5 progressTask)
  {
    this.progressTask = progressTask;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Each lookup assumes the id exists in the row layout. A missing view returns null, and the
    // chained getText call then fails.
    ListViewWithoutIcon.imgtxt = ((TextView)view.findViewById(R.id.imgtxt)).getText().toString();
    String restaurantLocation = ((TextView)view.findViewById(R.id.restaurantname)).getText().toString();
    String locationName = ((TextView)view.findViewById(R.id.Locationname)).getText().toString();
    ListViewWithoutIcon.Restaurant = ((TextView)view.findViewById(R.id.restaurantname1)).getText().toString();
    ListViewWithoutIcon.AppId = ((TextView)view.findViewById(R.id.appid)).getText().toString();
    ListViewWithoutIcon.CompanyId = ((TextView)view.findViewById(R.id.companyid)).getText().toString();
    ListViewWithoutIcon.Line1 = ((TextView)view.findViewById(R.id.AppAddressLine1)).getText().toString();
    ListViewWithoutIcon.citysatarzip = ((TextView)view.findViewById(R.id.AppAddress)).getText().toString();
    ListViewWithoutIcon.miles = ((TextView)view.findViewById(R.id.miles)).getText().toString();
    ListViewWithoutIcon.locationid = ((TextView)view.findViewById(R.id.locationid)).getText().toString();
    ListViewWithoutIcon.openclose = ((TextView)view.findViewById(R.id.openclose)).getText().toString();
    ListViewWithoutIcon.contactno = ((TextView)view.findViewById(R.id.contactno)).getText().toString();
    ListViewWithoutIcon.appcuisintypes = ((TextView)view.findViewById(R.id.appcuisintypes)).getText().toString();
    ListViewWithoutIcon.appdescription = ((TextView)view.findViewById(R.id.appdescription)).getText().toString();
    String phoneNo = ListViewWithoutIcon.contactno;
    // The phone number goes into its own "RestaurantPhone" file under the key phoneno, apart from
    // the other restaurant details written below.
    SharedPreferences phonePrefs = this.progressTask.fragment.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
    SharedPreferences.Editor phoneEditor = phonePrefs.edit();
    phoneEditor.putString("phoneno", phoneNo);
    phoneEditor.commit();
    // In the default preferences, SEARCHCOUNT is set to 1 and LOCATIONNAME to the row's location
    // name. commit writes synchronously before the method goes on.
    SharedPreferences searchPrefs = PreferenceManager.getDefaultSharedPreferences(this.progressTask.fragment.getActivity());
    SharedPreferences.Editor searchEditor = searchPrefs.edit();
    searchEditor.putInt("SEARCHCOUNT", 1);
    searchEditor.putString("LOCATIONNAME", locationName);
    searchEditor.commit();
    // The test ignores case, so "FALSE" or "False" also select planets_array4. Any other value,
    // including "true", selects planets_array.
    if (ListViewWithoutIcon.CheckTables.equalsIgnoreCase("false"))
    {
      ListViewWithoutIcon.mPlanetTitles = this.progressTask.fragment.getResources().getStringArray(R.array.planets_array4);
      // Slot 0 of the newly loaded array is overwritten, so the first title shown is the chosen
      // location rather than the resource's first entry.
      ListViewWithoutIcon.mPlanetTitles[0] = locationName;
    }
    else
    {
      ListViewWithoutIcon.mPlanetTitles = this.progressTask.fragment.getResources().getStringArray(R.array.planets_array);
      ListViewWithoutIcon.mPlanetTitles[0] = locationName;
    }
    GlobalClass.getInstance();
    GlobalClass.setImgtxt(ListViewWithoutIcon.imgtxt);
    GlobalClass.setRestaurant(ListViewWithoutIcon.Restaurant);
    GlobalClass.setLine1(ListViewWithoutIcon.Line1);
    GlobalClass.setCitysatarzip(ListViewWithoutIcon.citysatarzip);
    GlobalClass.setMiles(ListViewWithoutIcon.miles);
    GlobalClass.setOpenclose(ListViewWithoutIcon.openclose);
    GlobalClass.setContactno(ListViewWithoutIcon.contactno);
    GlobalClass.setAppcuisintypes(ListViewWithoutIcon.appcuisintypes);
    GlobalClass.setAppdescription(ListViewWithoutIcon.appdescription);
    GlobalClass.setRestaurantLocation(restaurantLocation);
    System.out.println("Line1" + ListViewWithoutIcon.Line1);
    System.out.println("citysatarzip" + ListViewWithoutIcon.citysatarzip);
    // The same values are also written to the "RestaurantName&Icon" file. locationid is stored
    // here but is not given to GlobalClass, while contactno and restaurantLocation go to
    // GlobalClass but not to this file.
    SharedPreferences restaurantPrefs = this.progressTask.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
    SharedPreferences.Editor restaurantEditor = restaurantPrefs.edit();
    restaurantEditor.putString("Restaurant", ListViewWithoutIcon.Restaurant);
    restaurantEditor.putString("imgtxt", ListViewWithoutIcon.imgtxt);
    restaurantEditor.putString("Line1", ListViewWithoutIcon.Line1);
    restaurantEditor.putString("citysatarzip", ListViewWithoutIcon.citysatarzip);
    restaurantEditor.putString("Miles", ListViewWithoutIcon.miles);
    restaurantEditor.putString("locationid", ListViewWithoutIcon.locationid);
    restaurantEditor.putString("openclose", ListViewWithoutIcon.openclose);
    restaurantEditor.putString("appdescription", ListViewWithoutIcon.appdescription);
    restaurantEditor.putString("appcuisintypes", ListViewWithoutIcon.appcuisintypes);
    restaurantEditor.commit();
    // ProgressTaskList is an inner class of the fragment, which is why the qualified new is used.
    // It runs only when the static listclick flag is true, and only after all the values above
    // have been stored.
    if (ListViewWithoutIcon.listclick)
      this.progressTask.fragment.new ProgressTaskList().execute();
  }
}
