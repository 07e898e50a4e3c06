/*
 * Handles a tap on a row of the location list. It copies the row's TextViews into static fields of
 * TileviewwithLogoandbigbuttonforBurgerEm, then records the choice in three places: the
 * "RestaurantPhone" preferences, the default preferences (SEARCHCOUNT, LOCATIONNAME), and both
 * GlobalClass setters and the "RestaurantName&Icon" preferences. It reloads the drawer titles with
 * the location name first. When listclick is set, it finally starts a ProgressTaskList on the
 * owning fragment.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class ProgressTask5ItemClickListener
  implements AdapterView.OnItemClickListener
{
  /**
   * The running task, used only to reach its fragment for the Activity, the resources and the
   * inner ProgressTaskList class.
   */
  final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment.ProgressTask5 task;

  ProgressTask5ItemClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment.ProgressTask5 task)
  {
    this.task = task;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Each read dereferences findViewById directly, so the row layout must contain every id used
    // below, or the tap throws a NullPointerException.
    TileviewwithLogoandbigbuttonforBurgerEm.imgtxt = ((TextView)view.findViewById(R.id.imgtxt)).getText().toString();
    String locationName = ((TextView)view.findViewById(R.id.Locationname)).getText().toString();
    
    // This value comes from the restaurantname view and goes only to
    // GlobalClass.setRestaurantLocation, while the Restaurant field is read from restaurantname1.
    String RestaurantLocation = ((TextView)view.findViewById(R.id.restaurantname)).getText().toString();
    TileviewwithLogoandbigbuttonforBurgerEm.Restaurant = ((TextView)view.findViewById(R.id.restaurantname1)).getText().toString();
    
    TileviewwithLogoandbigbuttonforBurgerEm.AppId = ((TextView)view.findViewById(R.id.appid)).getText().toString();
    TileviewwithLogoandbigbuttonforBurgerEm.CompanyId = ((TextView)view.findViewById(R.id.companyid)).getText().toString();

    TileviewwithLogoandbigbuttonforBurgerEm.Line1 = ((TextView)view.findViewById(R.id.AppAddressLine1)).getText().toString();
    TileviewwithLogoandbigbuttonforBurgerEm.citysatarzip = ((TextView)view.findViewById(R.id.AppAddress)).getText().toString();
    TileviewwithLogoandbigbuttonforBurgerEm.miles = ((TextView)view.findViewById(R.id.miles)).getText().toString();
    TileviewwithLogoandbigbuttonforBurgerEm.locationid = ((TextView)view.findViewById(R.id.locationid)).getText().toString();
    // My Orders sends Companyid and Locationid, so they follow the tapped row too
    TileviewwithLogoandbigbuttonforBurgerEm.Companyid = TileviewwithLogoandbigbuttonforBurgerEm.CompanyId;
    TileviewwithLogoandbigbuttonforBurgerEm.Locationid = TileviewwithLogoandbigbuttonforBurgerEm.locationid;
    TileviewwithLogoandbigbuttonforBurgerEm.openclose = ((TextView)view.findViewById(R.id.openclose)).getText().toString();
    TileviewwithLogoandbigbuttonforBurgerEm.contactno = ((TextView)view.findViewById(R.id.contactno)).getText().toString();
    
    TileviewwithLogoandbigbuttonforBurgerEm.appcuisintypes = ((TextView)view.findViewById(R.id.appcuisintypes)).getText().toString();
    TileviewwithLogoandbigbuttonforBurgerEm.appdescription = ((TextView)view.findViewById(R.id.appdescription)).getText().toString();
 
    String phoneno=TileviewwithLogoandbigbuttonforBurgerEm.contactno;

    // The phone number is stored on its own here, not with the other
    // location fields below.
    SharedPreferences phonePreferences = task.fragment.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
	SharedPreferences.Editor phoneEditor = phonePreferences.edit();
	   
	phoneEditor.putString("phoneno", phoneno);
	// commit writes synchronously on this click thread, and its boolean result is ignored.
	phoneEditor.commit();
	
    // The count is fixed, so every tap stores SEARCHCOUNT as 1 rather than adding to it.
    int count = 1;
	
	SharedPreferences settings = PreferenceManager
	.getDefaultSharedPreferences(task.fragment.getActivity());
    SharedPreferences.Editor editor = settings.edit();
	editor.putInt("SEARCHCOUNT", count);
	editor.putString("LOCATIONNAME", locationName);

	editor.commit();
	
    // The first menu title shows the chosen location
    if(TileviewwithLogoandbigbuttonforBurgerEm.CheckTables.equalsIgnoreCase("false"))
    {
        // CheckTables must be non-null. "false" in any case selects planets_array4, and any other
        // value selects planets_array. Either way mPlanetTitles is replaced by the array loaded
        // from resources, and its first entry is overwritten, so that array needs at least one
        // element.
        TileviewwithLogoandbigbuttonforBurgerEm.mPlanetTitles= task.fragment.getResources().getStringArray(R.array.planets_array4);
        TileviewwithLogoandbigbuttonforBurgerEm.mPlanetTitles[0] = locationName;
    }
    else 
    {
      TileviewwithLogoandbigbuttonforBurgerEm.mPlanetTitles= task.fragment.getResources().getStringArray(R.array.planets_array);
      TileviewwithLogoandbigbuttonforBurgerEm.mPlanetTitles[0] = locationName;
    }
   
      // The returned instance is discarded; the setters below are called statically on
      // GlobalClass.
      GlobalClass.getInstance();
       
      GlobalClass.setImgtxt(TileviewwithLogoandbigbuttonforBurgerEm.imgtxt);
      GlobalClass.setRestaurant(TileviewwithLogoandbigbuttonforBurgerEm.Restaurant);
      GlobalClass.setLine1(TileviewwithLogoandbigbuttonforBurgerEm.Line1);
      GlobalClass.setCitysatarzip(TileviewwithLogoandbigbuttonforBurgerEm.citysatarzip);
      GlobalClass.setMiles(TileviewwithLogoandbigbuttonforBurgerEm.miles);
      GlobalClass.setOpenclose(TileviewwithLogoandbigbuttonforBurgerEm.openclose);
      GlobalClass.setContactno(TileviewwithLogoandbigbuttonforBurgerEm.contactno);
     
      GlobalClass.setAppcuisintypes(TileviewwithLogoandbigbuttonforBurgerEm.appcuisintypes);
      GlobalClass.setAppdescription(TileviewwithLogoandbigbuttonforBurgerEm.appdescription);
      GlobalClass.setRestaurantLocation(RestaurantLocation);

      // Debug output of the two address lines to standard output.
      System.out.println("Line1"+TileviewwithLogoandbigbuttonforBurgerEm.Line1);
      System.out.println("citysatarzip"+TileviewwithLogoandbigbuttonforBurgerEm.citysatarzip);
      
      // Holds the location fields for later reads. AppId and CompanyId are kept only in the static
      // fields, not written here.
      SharedPreferences preferences = task.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
      SharedPreferences.Editor restaurantEditor = preferences.edit();
   	     
      restaurantEditor.putString("Restaurant", TileviewwithLogoandbigbuttonforBurgerEm.Restaurant);
      restaurantEditor.putString("imgtxt", TileviewwithLogoandbigbuttonforBurgerEm.imgtxt);
      restaurantEditor.putString("Line1", TileviewwithLogoandbigbuttonforBurgerEm.Line1);
      restaurantEditor.putString("citysatarzip", TileviewwithLogoandbigbuttonforBurgerEm.citysatarzip);
      restaurantEditor.putString("Miles", TileviewwithLogoandbigbuttonforBurgerEm.miles);
      restaurantEditor.putString("locationid", TileviewwithLogoandbigbuttonforBurgerEm.locationid);
      restaurantEditor.putString("openclose", TileviewwithLogoandbigbuttonforBurgerEm.openclose);
      restaurantEditor.putString("appdescription", TileviewwithLogoandbigbuttonforBurgerEm.appdescription);
      restaurantEditor.putString("appcuisintypes", TileviewwithLogoandbigbuttonforBurgerEm.appcuisintypes);
      restaurantEditor.commit();

      // The task is started last, after every static field and preference above has been written.
      // It is created through the fragment because ProgressTaskList is an inner class of it.
      if(TileviewwithLogoandbigbuttonforBurgerEm.listclick)
	  {
		  task.fragment.new ProgressTaskList().execute();
	  } 
  }
}
