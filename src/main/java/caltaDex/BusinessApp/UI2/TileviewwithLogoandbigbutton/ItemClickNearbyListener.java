/*
 * Handles a tap on a row of the nearby-search list. It reads the tapped row's labelled text views
 * into static fields of TileviewwithLogoandbigbutton and logs two address fields. It then records
 * the selection in three preference stores and in GlobalClass, and puts the location name at the
 * head of the drawer titles. All of this must finish before the list task, started only when the
 * listclick flag is set, reads the shared state.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class ItemClickNearbyListener implements AdapterView.OnItemClickListener{
                  /**
                   * Gives access to the hosting activity's preferences and resources, and serves
                   * as the enclosing instance for the task started at the end.
                   */
                  final TileviewwithLogoandbigbutton.PlanetFragment fragment;

                  ItemClickNearbyListener(TileviewwithLogoandbigbutton.PlanetFragment fragment) {
                  this.fragment = fragment;
                  }

                  @Override
                  public void onItemClick(AdapterView<?> parent, View view, int position,
                  long id) {

                  // Each id must be present in the row layout. If one is missing, findViewById
                  // yields null and the chained text read throws. Everything is captured as
                  // display text, distance included.
                  TileviewwithLogoandbigbutton.imgtxt = ((TextView) view.findViewById(R.id.imgtxt))
                  .getText().toString();
                  // Locationname and RestaurantLocation are locals. The first feeds the default
                  // preferences and the title array; the second, taken from the restaurantname
                  // view, reaches only GlobalClass.
                  String Locationname = ((TextView) view
                  .findViewById(R.id.Locationname)).getText().toString();
                  String RestaurantLocation = ((TextView) view
                  .findViewById(R.id.restaurantname)).getText().toString();
                  TileviewwithLogoandbigbutton.Restaurant = ((TextView) view
                  .findViewById(R.id.restaurantname1)).getText().toString();
                  // AppId and CompanyId only update the static fields; no store in this method
                  // receives them.
                  TileviewwithLogoandbigbutton.AppId = ((TextView) view.findViewById(R.id.appid))
                  .getText().toString();
                  TileviewwithLogoandbigbutton.CompanyId = ((TextView) view.findViewById(R.id.companyid))
                  .getText().toString();
                  TileviewwithLogoandbigbutton.Line1 = ((TextView) view.findViewById(R.id.AppAddressLine1))
                  .getText().toString();
                  TileviewwithLogoandbigbutton.citysatarzip = ((TextView) view.findViewById(R.id.AppAddress))
                  .getText().toString();
                  TileviewwithLogoandbigbutton.miles = ((TextView) view.findViewById(R.id.miles))
                  .getText().toString();
                   TileviewwithLogoandbigbutton.locationid = ((TextView) view.findViewById(R.id.locationid))
                  .getText().toString();
                   TileviewwithLogoandbigbutton.openclose = ((TextView) view.findViewById(R.id.openclose))
                  .getText().toString();
                   TileviewwithLogoandbigbutton.contactno = ((TextView) view.findViewById(R.id.contactno))
                  .getText().toString();
                  TileviewwithLogoandbigbutton.appcuisintypes = ((TextView) view.findViewById(R.id.appcuisintypes))
                   .getText().toString();
                  TileviewwithLogoandbigbutton.appdescription = ((TextView) view.findViewById(R.id.appdescription))
                   .getText().toString();
                   // The two address fields are printed to standard output after capture.
                   System.out.println("Line1"+TileviewwithLogoandbigbutton.Line1);
                    System.out.println("citysatarzip"+TileviewwithLogoandbigbutton.citysatarzip);

                  // The contact number goes to its own RestaurantPhone file under phoneno, apart
                  // from the other details.
                  String phoneno = TileviewwithLogoandbigbutton.contactno;
                  SharedPreferences getNumber = fragment.getActivity().getSharedPreferences("RestaurantPhone",Context.MODE_PRIVATE);
                  SharedPreferences.Editor putNumber = getNumber.edit();
                  putNumber.putString("phoneno", phoneno);
                  // commit() writes before returning, so the number is stored before the next
                  // steps.
                  putNumber.commit();
                  // Each tap writes 1 to SEARCHCOUNT, overwriting rather than incrementing.
                  int count = 1;

                    SharedPreferences rewardcount = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
                    SharedPreferences.Editor editor = rewardcount.edit();
                    editor.putInt("SEARCHCOUNT",count);
                    editor.putString("LOCATIONNAME",Locationname);
                    editor.commit();

                    // A case-insensitive "false" picks planets_array4. Anything else, even an
                    // empty string, picks planets_array, and a null CheckTables throws.
                    if(TileviewwithLogoandbigbutton.CheckTables.equalsIgnoreCase("false"))
                    {
                    TileviewwithLogoandbigbutton.mPlanetTitles = fragment.getResources().getStringArray(R.array.planets_array4);
                    // The tapped location name overwrites slot 0, which requires the resource
                    // array to be non-empty.
                    TileviewwithLogoandbigbutton.mPlanetTitles[0]=Locationname;

                    }
                    else
                    {
                    TileviewwithLogoandbigbutton.mPlanetTitles = fragment.getResources().getStringArray(R.array.planets_array);
                    TileviewwithLogoandbigbutton.mPlanetTitles[0]=Locationname;

                    }
                  // The setters are invoked through the class name, so they update class-level
                  // state regardless of the instance obtained here.
                  GlobalClass.getInstance();
                  GlobalClass.setImgtxt(TileviewwithLogoandbigbutton.imgtxt);
                  GlobalClass.setRestaurant(TileviewwithLogoandbigbutton.Restaurant);
                  GlobalClass.setLine1(TileviewwithLogoandbigbutton.Line1);
                  GlobalClass.setCitysatarzip(TileviewwithLogoandbigbutton.citysatarzip);
                  GlobalClass.setMiles(TileviewwithLogoandbigbutton.miles);
                  GlobalClass.setOpenclose(TileviewwithLogoandbigbutton.openclose);
                  GlobalClass.setContactno(TileviewwithLogoandbigbutton.contactno);
                  GlobalClass.setAppcuisintypes(TileviewwithLogoandbigbutton.appcuisintypes);
                  GlobalClass.setAppdescription(TileviewwithLogoandbigbutton.appdescription);
                  GlobalClass.setRestaurantLocation(RestaurantLocation);



                  // The same details are saved under fixed keys, with distance under "Miles".
                  // contactno is omitted here since RestaurantPhone already holds it.
                  SharedPreferences shared = fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
                  SharedPreferences.Editor put = shared.edit();
                  put.putString("Restaurant", TileviewwithLogoandbigbutton.Restaurant);
                  put.putString("imgtxt", TileviewwithLogoandbigbutton.imgtxt);
                  put.putString("Line1", TileviewwithLogoandbigbutton.Line1);
                  put.putString("citysatarzip", TileviewwithLogoandbigbutton.citysatarzip);
                  put.putString("Miles", TileviewwithLogoandbigbutton.miles);
                  put.putString("locationid", TileviewwithLogoandbigbutton.locationid);
                  put.putString("openclose", TileviewwithLogoandbigbutton.openclose);
                  put.putString("appdescription", TileviewwithLogoandbigbutton.appdescription);
                  put.putString("appcuisintypes", TileviewwithLogoandbigbutton.appcuisintypes);

                  put.commit();
                  // When listclick is false, the tap ends after recording the selection and no
                  // task is created on the fragment.
                  if(TileviewwithLogoandbigbutton.listclick)
                  fragment.new ProgressTaskList().execute();

                  }
    }
