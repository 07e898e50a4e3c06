/*
 * Handles a tap on a row of the location search results by reading the chosen place's details back
 * out of the row's TextViews and spreading them to the places the rest of the app reads from. The
 * values land in static fields of BusinessHomeTileColorBg, the GlobalClass singleton and three
 * SharedPreferences files. The menu titles are reloaded with the location name in the first slot.
 * Last, when listclick is set, ProgressTaskList starts on the fragment reached through the
 * ProgressTask5 that holds this listener.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TileColorBgLocationItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * Used only to reach the fragment, for its activity, its resources and new tasks.
         */
        final BusinessHomeTileColorBg.PlanetFragment.ProgressTask5 task;

        TileColorBgLocationItemClickListener(BusinessHomeTileColorBg.PlanetFragment.ProgressTask5 task) {
            this.task = task;
        }

                // When item inside list view is clicked
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            // Every row layout must contain each of these ids as a TextView, visible or not. A
            // missing one makes findViewById return null and the tap throws.
            BusinessHomeTileColorBg.imgtxt = ((TextView) view
                    .findViewById(R.id.imgtxt)).getText().toString();
            // RestaurantLocation goes only to GlobalClass, and Locationname goes only to
            // preferences and the menu titles.
            String RestaurantLocation = ((TextView) view
                    .findViewById(R.id.restaurantname)).getText().toString();
            String Locationname = ((TextView) view
                    .findViewById(R.id.Locationname)).getText().toString();
            BusinessHomeTileColorBg.Restaurant = ((TextView) view
                    .findViewById(R.id.restaurantname1)).getText().toString();
            BusinessHomeTileColorBg.AppId = ((TextView) view
                    .findViewById(R.id.appid)).getText().toString();
            BusinessHomeTileColorBg.CompanyId = ((TextView) view
                    .findViewById(R.id.companyid)).getText().toString();
            BusinessHomeTileColorBg.Line1 = ((TextView) view
                    .findViewById(R.id.AppAddressLine1)).getText()
                    .toString();
            BusinessHomeTileColorBg.citysatarzip = ((TextView) view
                    .findViewById(R.id.AppAddress)).getText()
                    .toString();
            BusinessHomeTileColorBg.miles = ((TextView) view
                    .findViewById(R.id.miles)).getText().toString();
            BusinessHomeTileColorBg.locationid = ((TextView) view
                    .findViewById(R.id.locationid)).getText()
                    .toString();
            BusinessHomeTileColorBg.openclose = ((TextView) view
                    .findViewById(R.id.openclose)).getText().toString();
            BusinessHomeTileColorBg.contactno = ((TextView) view
                    .findViewById(R.id.contactno)).getText()
                    .toString();
            BusinessHomeTileColorBg.appcuisintypes = ((TextView) view
                    .findViewById(R.id.appcuisintypes)).getText()
                    .toString();
            BusinessHomeTileColorBg.appdescription = ((TextView) view
                    .findViewById(R.id.appdescription)).getText()
                    .toString();

            String phoneno = BusinessHomeTileColorBg.contactno;
            // The phone number is kept in its own preferences file, RestaurantPhone, apart from
            // the other place details.
            SharedPreferences phonePrefs = task.fragment.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
            SharedPreferences.Editor phoneEditor = phonePrefs.edit();
            phoneEditor.putString("phoneno", phoneno);
            phoneEditor.commit();

            int count = 1;
            SharedPreferences searchPrefs = PreferenceManager
                    .getDefaultSharedPreferences(task.fragment.getActivity());
            SharedPreferences.Editor searchEditor = searchPrefs.edit();
            // SEARCHCOUNT is always set to 1 here, next to the chosen location name, in the
            // default preferences.
            searchEditor.putInt("SEARCHCOUNT", count);
            searchEditor.putString("LOCATIONNAME", Locationname);
            searchEditor.commit();

            // The test ignores case, so "FALSE" also selects planets_array4, and any other value
            // selects planets_array. Both arrays must have at least one entry, because slot 0 is
            // overwritten with the location name.
            if (BusinessHomeTileColorBg.CheckTables.equalsIgnoreCase("false")){

                BusinessHomeTileColorBg.mPlanetTitles = task.fragment.getResources().getStringArray(R.array.planets_array4);
                BusinessHomeTileColorBg.mPlanetTitles[0] = Locationname;

            }
            else{
                BusinessHomeTileColorBg.mPlanetTitles = task.fragment.getResources().getStringArray(R.array.planets_array);
                BusinessHomeTileColorBg.mPlanetTitles[0] = Locationname;
            }


            // The setters are called through the class, so the getInstance result is not needed to
            // use them.
            GlobalClass.getInstance();
            GlobalClass.setImgtxt(BusinessHomeTileColorBg.imgtxt);
            GlobalClass.setRestaurant(BusinessHomeTileColorBg.Restaurant);
            GlobalClass.setLine1(BusinessHomeTileColorBg.Line1);
            GlobalClass.setCitysatarzip(BusinessHomeTileColorBg.citysatarzip);
            GlobalClass.setMiles(BusinessHomeTileColorBg.miles);
            GlobalClass.setOpenclose(BusinessHomeTileColorBg.openclose);
            GlobalClass.setContactno(BusinessHomeTileColorBg.contactno);
            GlobalClass.setAppcuisintypes(BusinessHomeTileColorBg.appcuisintypes);
            GlobalClass.setAppdescription(BusinessHomeTileColorBg.appdescription);
            GlobalClass.setRestaurantLocation(RestaurantLocation);
            System.out.println("Line1" + BusinessHomeTileColorBg.Line1);
            System.out.println("citysatarzip" + BusinessHomeTileColorBg.citysatarzip);


            SharedPreferences restaurantPrefs = task.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
            // These nine keys match what the map info window adapter writes, so a place picked
            // from the list or the map leaves the same record. The contact number is kept in
            // RestaurantPhone instead.
            SharedPreferences.Editor editor = restaurantPrefs.edit();
            editor.putString("Restaurant", BusinessHomeTileColorBg.Restaurant);
            editor.putString("imgtxt", BusinessHomeTileColorBg.imgtxt);
            editor.putString("Line1", BusinessHomeTileColorBg.Line1);
            editor.putString("citysatarzip", BusinessHomeTileColorBg.citysatarzip);
            editor.putString("Miles", BusinessHomeTileColorBg.miles);
            editor.putString("locationid", BusinessHomeTileColorBg.locationid);
            editor.putString("openclose", BusinessHomeTileColorBg.openclose);
            editor.putString("appdescription", BusinessHomeTileColorBg.appdescription);
            editor.putString("appcuisintypes", BusinessHomeTileColorBg.appcuisintypes);
            editor.commit();


            // Without listclick, the tap only records the selection and no detail task starts.
            if (BusinessHomeTileColorBg.listclick == true) {
                task.fragment.new ProgressTaskList().execute();


            }
        }


    }
