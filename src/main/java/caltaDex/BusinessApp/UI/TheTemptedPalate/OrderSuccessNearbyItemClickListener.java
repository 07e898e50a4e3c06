/*
 * Handles a tap on a nearby-restaurant row by reading the restaurant's details from the row's
 * TextViews and publishing them to each place the screen reads them from. The values go into
 * OrderSuccess static fields, GlobalClass setters and three SharedPreferences stores.
 * "RestaurantPhone" serves the call button, the default preferences hold the search count and
 * location name, and "RestaurantName&Icon" serves the directions and share buttons. The task field
 * is used only to reach its fragment.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OrderSuccessNearbyItemClickListener implements AdapterView.OnItemClickListener {
    final OrderSuccess.PlanetFragment.ProgressTask5 task;

    OrderSuccessNearbyItemClickListener(OrderSuccess.PlanetFragment.ProgressTask5 task) {
        this.task = task;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each id below must exist in the row layout. findViewById returns null for a missing one,
        // and the getText call then throws NullPointerException.
        OrderSuccess.imgtxt = ((TextView)view.findViewById(R.id.imgtxt)).getText().toString();
        // Locationname and RestaurantLocation are not kept in static fields; they travel only
        // through the preferences, the titles array and GlobalClass below.
        String Locationname = ((TextView)view.findViewById(R.id.Locationname)).getText().toString();
        String RestaurantLocation = ((TextView)view.findViewById(R.id.restaurantname)).getText().toString();
        OrderSuccess.Restaurant = ((TextView)view.findViewById(R.id.restaurantname1)).getText().toString();
        OrderSuccess.AppId = ((TextView)view.findViewById(R.id.appid)).getText().toString();
        OrderSuccess.CompanyId = ((TextView)view.findViewById(R.id.companyid)).getText().toString();
        OrderSuccess.Line1 = ((TextView)view.findViewById(R.id.AppAddressLine1)).getText().toString();
        OrderSuccess.citysatarzip = ((TextView)view.findViewById(R.id.AppAddress)).getText().toString();
        OrderSuccess.miles = ((TextView)view.findViewById(R.id.miles)).getText().toString();
        OrderSuccess.locationid = ((TextView)view.findViewById(R.id.locationid)).getText().toString();
        OrderSuccess.openclose = ((TextView)view.findViewById(R.id.openclose)).getText().toString();
        OrderSuccess.contactno = ((TextView)view.findViewById(R.id.contactno)).getText().toString();
        OrderSuccess.appcuisintypes = ((TextView)view.findViewById(R.id.appcuisintypes)).getText().toString();
        OrderSuccess.appdescription = ((TextView)view.findViewById(R.id.appdescription)).getText().toString();
        String phoneno = OrderSuccess.contactno;
        // The number is stored without a country code; OrderSuccessCallClickListener adds one when
        // it dials.
        SharedPreferences preferences2 = this.task.fragment.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor11 = preferences2.edit();
        editor11.putString("phoneno", phoneno);
        // commit() writes synchronously, so the number is on disk before this method continues.
        editor11.commit();
        int count = 1;
        SharedPreferences rewardcount = PreferenceManager.getDefaultSharedPreferences(this.task.fragment.getActivity());
        SharedPreferences.Editor editor1 = rewardcount.edit();
        // SEARCHCOUNT is set to 1 on every tap, not incremented.
        editor1.putInt("SEARCHCOUNT", count);
        editor1.putString("LOCATIONNAME", Locationname);
        editor1.commit();
        OrderSuccess.mPlanetTitles = this.task.fragment.getResources().getStringArray(R.array.planets_array1);
        // Only the first entry of the freshly loaded planets_array1 titles is replaced, with this
        // row's location name.
        OrderSuccess.mPlanetTitles[0] = Locationname;
        GlobalClass.getInstance();
        GlobalClass.setImgtxt(OrderSuccess.imgtxt);
        GlobalClass.setLine1(OrderSuccess.Line1);
        GlobalClass.setCitysatarzip(OrderSuccess.citysatarzip);
        GlobalClass.setMiles(OrderSuccess.miles);
        GlobalClass.setOpenclose(OrderSuccess.openclose);
        GlobalClass.setContactno(OrderSuccess.contactno);
        GlobalClass.setAppcuisintypes(OrderSuccess.appcuisintypes);
        GlobalClass.setAppdescription(OrderSuccess.appdescription);
        GlobalClass.setRestaurantLocation(RestaurantLocation);
        System.out.println("Line1" + OrderSuccess.Line1);
        System.out.println("citysatarzip" + OrderSuccess.citysatarzip);
        // These keys match the ones OrderSuccessDirectionsClickListener and
        // OrderSuccessShareClickListener read, including the capitalised "Miles", so renaming a
        // key on one side breaks the other.
        SharedPreferences preferences = this.task.fragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor4 = preferences.edit();
        editor4.putString("Restaurant", OrderSuccess.Restaurant);
        editor4.putString("imgtxt", OrderSuccess.imgtxt);
        editor4.putString("Line1", OrderSuccess.Line1);
        editor4.putString("citysatarzip", OrderSuccess.citysatarzip);
        editor4.putString("Miles", OrderSuccess.miles);
        editor4.putString("locationid", OrderSuccess.locationid);
        editor4.putString("openclose", OrderSuccess.openclose);
        editor4.putString("appdescription", OrderSuccess.appdescription);
        editor4.putString("appcuisintypes", OrderSuccess.appcuisintypes);
        editor4.commit();
        // ProgressTaskList starts only when listclick is set, and only after all three stores
        // above have been committed.
        if(OrderSuccess.listclick) {
            this.task.fragment.new ProgressTaskList().execute();
        }

    }
}
