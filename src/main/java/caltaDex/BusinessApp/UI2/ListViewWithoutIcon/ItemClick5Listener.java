package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

/**
 * Copies the clicked location's fields into ListViewWithoutIcon statics, GlobalClass and
 * preference files, then optionally loads ProgressTaskList.
 */
class ItemClick5Listener
  implements AdapterView.OnItemClickListener
{
  final ListViewWithoutIcon.PlanetFragment.ProgressTask5 progressTask;

  ItemClick5Listener(ListViewWithoutIcon.PlanetFragment.ProgressTask5 paramProgressTask5)
  {
    this.progressTask = paramProgressTask5;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Every value comes from a TextView in the clicked row. A missing id makes findViewById return
    // null and the call throw.
    ListViewWithoutIcon.imgtxt = ((TextView)paramView.findViewById(R.id.imgtxt)).getText().toString();
    String restaurantLocation = ((TextView)paramView.findViewById(R.id.restaurantname)).getText().toString();
    String locationName = ((TextView)paramView.findViewById(R.id.Locationname)).getText().toString();
    ListViewWithoutIcon.Restaurant = ((TextView)paramView.findViewById(R.id.restaurantname1)).getText().toString();
    ListViewWithoutIcon.AppId = ((TextView)paramView.findViewById(R.id.appid)).getText().toString();
    ListViewWithoutIcon.CompanyId = ((TextView)paramView.findViewById(R.id.companyid)).getText().toString();
    ListViewWithoutIcon.Line1 = ((TextView)paramView.findViewById(R.id.AppAddressLine1)).getText().toString();
    ListViewWithoutIcon.citysatarzip = ((TextView)paramView.findViewById(R.id.AppAddress)).getText().toString();
    ListViewWithoutIcon.miles = ((TextView)paramView.findViewById(R.id.miles)).getText().toString();
    ListViewWithoutIcon.locationid = ((TextView)paramView.findViewById(R.id.locationid)).getText().toString();
    ListViewWithoutIcon.openclose = ((TextView)paramView.findViewById(R.id.openclose)).getText().toString();
    ListViewWithoutIcon.contactno = ((TextView)paramView.findViewById(R.id.contactno)).getText().toString();
    ListViewWithoutIcon.appcuisintypes = ((TextView)paramView.findViewById(R.id.appcuisintypes)).getText().toString();
    ListViewWithoutIcon.appdescription = ((TextView)paramView.findViewById(R.id.appdescription)).getText().toString();
    String phoneNo = ListViewWithoutIcon.contactno;
    SharedPreferences localSharedPreferences2 = this.progressTask.fragment.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
    SharedPreferences.Editor localEditor2 = localSharedPreferences2.edit();
    localEditor2.putString("phoneno", phoneNo);
    localEditor2.commit();
    SharedPreferences localSharedPreferences3 = PreferenceManager.getDefaultSharedPreferences(this.progressTask.fragment.getActivity());
    SharedPreferences.Editor localEditor3 = localSharedPreferences3.edit();
    // These two values go to default preferences, unlike the named files used elsewhere in this
    // handler.
    localEditor3.putInt("SEARCHCOUNT", 1);
    localEditor3.putString("LOCATIONNAME", locationName);
    localEditor3.commit();
    // CheckTables "false" (any case) selects planets_array4, and anything else selects
    // planets_array. Either array needs at least one entry, because entry 0 is replaced by the
    // location name.
    if (ListViewWithoutIcon.CheckTables.equalsIgnoreCase("false"))
    {
      ListViewWithoutIcon.mPlanetTitles = this.progressTask.fragment.getResources().getStringArray(R.array.planets_array4);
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
    // Locationid is persisted only here and not in GlobalClass. RestaurantLocation goes only to
    // GlobalClass, and contactno goes to RestaurantPhone instead.
    SharedPreferences localSharedPreferences1 = this.progressTask.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
    SharedPreferences.Editor localEditor1 = localSharedPreferences1.edit();
    localEditor1.putString("Restaurant", ListViewWithoutIcon.Restaurant);
    localEditor1.putString("imgtxt", ListViewWithoutIcon.imgtxt);
    localEditor1.putString("Line1", ListViewWithoutIcon.Line1);
    localEditor1.putString("citysatarzip", ListViewWithoutIcon.citysatarzip);
    localEditor1.putString("Miles", ListViewWithoutIcon.miles);
    localEditor1.putString("locationid", ListViewWithoutIcon.locationid);
    localEditor1.putString("openclose", ListViewWithoutIcon.openclose);
    localEditor1.putString("appdescription", ListViewWithoutIcon.appdescription);
    localEditor1.putString("appcuisintypes", ListViewWithoutIcon.appcuisintypes);
    localEditor1.commit();
    // Runs last, after every value above is stored, and is skipped entirely when listclick is
    // false.
    if (ListViewWithoutIcon.listclick)
      this.progressTask.fragment.new ProgressTaskList().execute(new Void[0]);
  }
}
