/*
 * Handles a tap on a row of the nearby-search list by reading the text of each labelled TextView
 * in the tapped row. Most values are copied into static fields of ListViewWithoutIcon and
 * GlobalClass, and parts are saved to three SharedPreferences stores. The activity and resources
 * come through the fragment of the ProgressTaskNearbySearch passed in, so that fragment must be
 * attached to an activity when a row is tapped. The tap also refills the title array and, if
 * ListViewWithoutIcon.listclick is set, starts a ProgressTaskList on that fragment.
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

class ItemClickNearbyListener implements AdapterView.OnItemClickListener {
    final ListViewWithoutIcon.PlanetFragment.ProgressTaskNearbySearch progressTask;

    ItemClickNearbyListener(ListViewWithoutIcon.PlanetFragment.ProgressTaskNearbySearch progressTask) {
        this.progressTask = progressTask;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Every lookup expects the row layout to contain a TextView with the given id; a missing
        // view makes findViewById return null and the cast chain throw a NullPointerException.
        ListViewWithoutIcon.imgtxt = ((TextView) view.findViewById(
            R.id.imgtxt)).getText().toString();

        // This reads the restaurantname view, not restaurantname1 used for Restaurant below, and
        // the value is passed only to GlobalClass, never saved to preferences.
        String restaurantLocation = ((TextView) view.findViewById(
            R.id.restaurantname)).getText().toString();

        // Locationname stays local: it is saved as LOCATIONNAME and becomes the first title entry.
        String Locationname = ((TextView) view.findViewById(
            R.id.Locationname)).getText().toString();

        // AppId and CompanyId read below are kept only in these static fields; neither is passed
        // to GlobalClass or saved to preferences.
        ListViewWithoutIcon.Restaurant = ((TextView) view.findViewById(
            R.id.restaurantname1)).getText().toString();

        ListViewWithoutIcon.AppId = ((TextView) view.findViewById(
            R.id.appid)).getText().toString();

        ListViewWithoutIcon.CompanyId = ((TextView) view.findViewById(
            R.id.companyid)).getText().toString();

        ListViewWithoutIcon.Line1 = ((TextView) view.findViewById(
            R.id.AppAddressLine1)).getText().toString();

        ListViewWithoutIcon.citysatarzip = ((TextView) view.findViewById(
            R.id.AppAddress)).getText().toString();

        ListViewWithoutIcon.miles = ((TextView) view.findViewById(
            R.id.miles)).getText().toString();

        ListViewWithoutIcon.locationid = ((TextView) view.findViewById(
            R.id.locationid)).getText().toString();

        ListViewWithoutIcon.openclose = ((TextView) view.findViewById(
            R.id.openclose)).getText().toString();

        ListViewWithoutIcon.contactno = ((TextView) view.findViewById(
            R.id.contactno)).getText().toString();

        ListViewWithoutIcon.appcuisintypes = ((TextView) view.
            findViewById(R.id.appcuisintypes)).getText().toString();

        ListViewWithoutIcon.appdescription = ((TextView) view.
            findViewById(R.id.appdescription)).getText().toString();
        
        // The phone number goes to its own "RestaurantPhone" file, not into "RestaurantName&Icon"
        // below.
        String phoneno = ListViewWithoutIcon.contactno;
		SharedPreferences preferences2 = this.progressTask.fragment.getActivity()
			.getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor11 = preferences2.edit();
		editor11.putString("phoneno", phoneno);
		// commit() writes synchronously, so the number is on disk before the next store is
		// touched.
		editor11.commit();

        // SEARCHCOUNT is set to 1 on every tap rather than incremented, so repeated taps leave it
        // at 1.
        int count = 1;
        SharedPreferences rewardcount = PreferenceManager.
            getDefaultSharedPreferences(this.progressTask.fragment.getActivity());

        SharedPreferences.Editor editor1 = rewardcount.edit();
        editor1.putInt("SEARCHCOUNT", count);

        editor1.putString("LOCATIONNAME", Locationname);
        editor1.commit();

        // Only a value equal to "false", ignoring case (so "FALSE" also matches), selects
        // planets_array4; any other value selects planets_array, and a null CheckTables throws.
        if (ListViewWithoutIcon.CheckTables.equalsIgnoreCase("false")) {
            ListViewWithoutIcon.mPlanetTitles = this.progressTask.fragment.getResources().
                getStringArray(R.array.planets_array4);

            // Slot 0 is overwritten with the tapped location's name, so each array resource needs
            // at least one entry.
            ListViewWithoutIcon.mPlanetTitles[0] = Locationname;
        } else {
        	
            ListViewWithoutIcon.mPlanetTitles = this.progressTask.fragment.getResources().
                getStringArray(R.array.planets_array);

            ListViewWithoutIcon.mPlanetTitles[0] = Locationname;
        }

        System.out.println("Line1" + ListViewWithoutIcon.Line1);
        System.out.println("citysatarzip" + ListViewWithoutIcon.citysatarzip);
        GlobalClass.getInstance();
        // These setters are called statically with the same values just stored in the
        // ListViewWithoutIcon fields.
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

        // This store gets the address, distance, hours and description fields, keyed as written,
        // but not the phone number, AppId or CompanyId.
        SharedPreferences preferences = this.progressTask.fragment.getActivity()
            .getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor4 = preferences.edit();

        editor4.putString("Restaurant", ListViewWithoutIcon.Restaurant);
        editor4.putString("imgtxt", ListViewWithoutIcon.imgtxt);
        editor4.putString("Line1", ListViewWithoutIcon.Line1);
        editor4.putString("citysatarzip", ListViewWithoutIcon.citysatarzip);
        editor4.putString("Miles", ListViewWithoutIcon.miles);
        editor4.putString("locationid", ListViewWithoutIcon.locationid);

        editor4.putString("openclose", ListViewWithoutIcon.openclose);
        editor4.putString("appdescription", ListViewWithoutIcon.appdescription);
        editor4.putString("appcuisintypes", ListViewWithoutIcon.appcuisintypes);
        editor4.commit();

        // The detail task starts only when listclick is true; otherwise the tap just records the
        // selection.
        if (ListViewWithoutIcon.listclick) {
            this.progressTask.fragment.new ProgressTaskList().execute();
        }
    }
}
