/*
 * Handles a tap on a row of the fragment's list. It copies the text of about a dozen labelled
 * views in the tapped row into static fields of TileviewwithLogoandbigbutton. Those values then go
 * to three places: two private preference files and the default preferences, the class-level
 * setters of GlobalClass, and the first slot of the drawer title array. Only if the listclick flag
 * is set does the tap then start a list task on the fragment. That task runs last, after every
 * shared value has been written.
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

class ItemClick5Listener implements AdapterView.OnItemClickListener{
                /**
                 * Supplies the activity for preference access and the resources for the title
                 * arrays, and is the outer instance the list task is created on.
                 */
                final TileviewwithLogoandbigbutton.PlanetFragment fragment;

                ItemClick5Listener(TileviewwithLogoandbigbutton.PlanetFragment fragment) {
                this.fragment = fragment;
                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {

                // Every id read below must exist in the row layout. A missing view makes
                // findViewById return null, and the text read then throws. Values are kept as
                // displayed text, so miles and ids stay strings.
                TileviewwithLogoandbigbutton.imgtxt = ((TextView) view.findViewById(R.id.imgtxt))
                .getText().toString();
                // Kept local: Locationname feeds the default preferences and the title array,
                // while RestaurantLocation, taken from the restaurantname view, goes only to
                // GlobalClass.
                String Locationname = ((TextView) view
                .findViewById(R.id.Locationname)).getText().toString();
                String RestaurantLocation = ((TextView) view
                .findViewById(R.id.restaurantname)).getText().toString();
                TileviewwithLogoandbigbutton.Restaurant = ((TextView) view
                .findViewById(R.id.restaurantname1)).getText().toString();
                // AppId and CompanyId are set only on the static fields; none of the stores below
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

                 // The phone number has its own preferences file, apart from the other row
                 // details, under the key phoneno.
                 String phoneno = TileviewwithLogoandbigbutton.contactno;
                 SharedPreferences getNumber = fragment.getActivity().getSharedPreferences("RestaurantPhone",Context.MODE_PRIVATE);
                 SharedPreferences.Editor putNumber = getNumber.edit();
                 putNumber.putString("phoneno", phoneno);
                 // commit() writes before returning, so the number is stored before the later
                 // steps run.
                 putNumber.commit();
                 // SEARCHCOUNT is set to 1 on every tap, replacing any earlier value rather than
                 // adding to it.
                 int count = 1;

                  SharedPreferences rewardcount = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
                  SharedPreferences.Editor editor = rewardcount.edit();
                  editor.putInt("SEARCHCOUNT",count);
                  editor.putString("LOCATIONNAME",Locationname);
                  editor.commit();

                  // The test ignores case, so "FALSE" also selects planets_array4. Any other
                  // value, including an empty string, selects planets_array. A null CheckTables
                  // throws here.
                  if(TileviewwithLogoandbigbutton.CheckTables.equalsIgnoreCase("false"))
                  {
                  TileviewwithLogoandbigbutton.mPlanetTitles = fragment.getResources().getStringArray(R.array.planets_array4);
                  // Slot 0 is replaced by the tapped location name, so the chosen resource array
                  // needs at least one entry.
                  TileviewwithLogoandbigbutton.mPlanetTitles[0]=Locationname;

                  }
                  else
                  {
                  TileviewwithLogoandbigbutton.mPlanetTitles = fragment.getResources().getStringArray(R.array.planets_array);
                  TileviewwithLogoandbigbutton.mPlanetTitles[0]=Locationname;

                  }
                 // The setters are called on the class itself, so they write class-level state
                 // whatever getInstance returns.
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

                 System.out.println("Line1"+TileviewwithLogoandbigbutton.Line1);
                  System.out.println("citysatarzip"+TileviewwithLogoandbigbutton.citysatarzip);

                  // These row details are stored under fixed keys. contactno is left out because
                  // it is already in RestaurantPhone. Distance is stored under "Miles",
                  // capitalised.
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

                // The task is created as an inner instance of this fragment. Without listclick,
                // the tap only records the selection.
                if(TileviewwithLogoandbigbutton.listclick)
                fragment.new ProgressTaskList().execute();

                }
    }
