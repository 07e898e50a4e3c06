package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HorizontalLowerAddressSearchItemClickListener
        implements AdapterView.OnItemClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment.ProgressTask5 task;

    HorizontalLowerAddressSearchItemClickListener(BusinessHomeHorizontalLower.PlanetFragment.ProgressTask5 task) {
        this.task = task;
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // All values are read from TextViews inside the clicked row. The row layout must contain
        // every id used here, or findViewById returns null.
        BusinessHomeHorizontalLower.imgtxt = ((TextView) arg1.findViewById(R.id.imgtxt)).getText().toString();
        String Locationname = ((TextView) arg1.findViewById(R.id.Locationname)).getText().toString();
        String RestaurantLocation = ((TextView) arg1.findViewById(R.id.restaurantname)).getText().toString();
        BusinessHomeHorizontalLower.Restaurant = ((TextView) arg1.findViewById(R.id.restaurantname1)).getText().toString();
        BusinessHomeHorizontalLower.AppId = ((TextView) arg1.findViewById(R.id.appid)).getText().toString();
        BusinessHomeHorizontalLower.CompanyId = ((TextView) arg1.findViewById(R.id.companyid)).getText().toString();
        BusinessHomeHorizontalLower.Line1 = ((TextView) arg1.findViewById(R.id.AppAddressLine1)).getText().toString();
        BusinessHomeHorizontalLower.citysatarzip = ((TextView) arg1.findViewById(R.id.AppAddress)).getText().toString();
        BusinessHomeHorizontalLower.miles = ((TextView) arg1.findViewById(R.id.miles)).getText().toString();
        BusinessHomeHorizontalLower.locationid = ((TextView) arg1.findViewById(R.id.locationid)).getText().toString();
        BusinessHomeHorizontalLower.openclose = ((TextView) arg1.findViewById(R.id.openclose)).getText().toString();
        BusinessHomeHorizontalLower.contactno = ((TextView) arg1.findViewById(R.id.contactno)).getText().toString();
        BusinessHomeHorizontalLower.appcuisintypes = ((TextView) arg1.findViewById(R.id.appcuisintypes)).getText().toString();
        BusinessHomeHorizontalLower.appdescription = ((TextView) arg1.findViewById(R.id.appdescription)).getText().toString();
        // The phone number goes to its own "RestaurantPhone" preferences file, not to
        // "RestaurantName&Icon" below.
        String phoneno = BusinessHomeHorizontalLower.contactno;
        SharedPreferences preferences2 = this.task.this$1.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor11 = preferences2.edit();
        editor11.putString("phoneno", phoneno);
        editor11.commit();
        // SEARCHCOUNT is always written as 1 on a selection.
        int count = 1;

        SharedPreferences rewardcount = PreferenceManager.getDefaultSharedPreferences(this.task.this$1.getActivity());
        SharedPreferences.Editor editor1 = rewardcount.edit();
        editor1.putInt("SEARCHCOUNT", count);
        editor1.putString("LOCATIONNAME", Locationname);
        editor1.commit();

        // The titles are reloaded from resources on every click, so only slot 0 reflects the
        // chosen location. The other entries keep their resource values.
        BusinessHomeHorizontalLower.mPlanetTitles = this.task.this$1.getResources().getStringArray(R.array.planets_array);
        BusinessHomeHorizontalLower.mPlanetTitles[0] = Locationname;
        System.out.println("Restaurant" + BusinessHomeHorizontalLower.Restaurant);
        GlobalClass.getInstance();
        GlobalClass.setImgtxt(BusinessHomeHorizontalLower.imgtxt);
        GlobalClass.setRestaurant(BusinessHomeHorizontalLower.Restaurant);
        GlobalClass.setLine1(BusinessHomeHorizontalLower.Line1);
        GlobalClass.setCitysatarzip(BusinessHomeHorizontalLower.citysatarzip);
        GlobalClass.setMiles(BusinessHomeHorizontalLower.miles);
        GlobalClass.setOpenclose(BusinessHomeHorizontalLower.openclose);
        GlobalClass.setContactno(BusinessHomeHorizontalLower.contactno);
        GlobalClass.setAppcuisintypes(BusinessHomeHorizontalLower.appcuisintypes);
        GlobalClass.setAppdescription(BusinessHomeHorizontalLower.appdescription);
        // RestaurantLocation is kept only in GlobalClass. It is neither stored in a static field
        // nor persisted.
        GlobalClass.setRestaurantLocation(RestaurantLocation);
        System.out.println("Line1" + BusinessHomeHorizontalLower.Line1);
        System.out.println("citysatarzip" + BusinessHomeHorizontalLower.citysatarzip);
        // This persists the chosen restaurant's details so they can be read back later. AppId,
        // CompanyId, contactno and RestaurantLocation are not written to this file.
        SharedPreferences preferences = this.task.this$1.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor4 = preferences.edit();
        editor4.putString("Restaurant", BusinessHomeHorizontalLower.Restaurant);
        editor4.putString("imgtxt", BusinessHomeHorizontalLower.imgtxt);
        editor4.putString("Line1", BusinessHomeHorizontalLower.Line1);
        editor4.putString("citysatarzip", BusinessHomeHorizontalLower.citysatarzip);
        editor4.putString("Miles", BusinessHomeHorizontalLower.miles);
        editor4.putString("locationid", BusinessHomeHorizontalLower.locationid);
        editor4.putString("openclose", BusinessHomeHorizontalLower.openclose);
        editor4.putString("appdescription", BusinessHomeHorizontalLower.appdescription);
        editor4.putString("appcuisintypes", BusinessHomeHorizontalLower.appcuisintypes);
        editor4.commit();
        // The list task runs only when listclick is set. Otherwise the click just records the
        // selection.
        if (BusinessHomeHorizontalLower.listclick)
            this.task.this$1.new ProgressTaskList().execute(new Void[0]);
    }
}
