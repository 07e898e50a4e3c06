package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Row tap handler. It copies the row's text fields into static fields, the GlobalClass singleton
 * and three preference files, then reloads the list when listclick is set.
 */
class ListColorBgAddressSearchItemClickListener implements
		AdapterView.OnItemClickListener {
	final BusinessHomeListColorBg.PlanetFragment.ProgressTask5 this$2;

	ListColorBgAddressSearchItemClickListener(
			BusinessHomeListColorBg.PlanetFragment.ProgressTask5 task) {
		this.this$2 = task;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		// Each id read below must exist in the row layout. All values come from TextView text, so
		// miles and ids are kept as strings.
		BusinessHomeListColorBg.imgtxt = ((TextView) arg1.findViewById(R.id.imgtxt))
			.getText().toString();

		String RestaurantLocation = ((TextView) arg1
			.findViewById(R.id.restaurantname)).getText()
			.toString();

		String Locationname = ((TextView) arg1
			.findViewById(R.id.Locationname)).getText()
			.toString();

		BusinessHomeListColorBg.Restaurant = ((TextView) arg1.findViewById(R.id.restaurantname1))
			.getText().toString();

		BusinessHomeListColorBg.AppId = ((TextView) arg1.findViewById(R.id.appid)).getText()
			.toString();

		BusinessHomeListColorBg.CompanyId = ((TextView) arg1.findViewById(R.id.companyid)).getText()
			.toString();

		BusinessHomeListColorBg.Line1 = ((TextView) arg1.findViewById(R.id.AppAddressLine1))
			.getText().toString();

		BusinessHomeListColorBg.citysatarzip = ((TextView) arg1.findViewById(R.id.AppAddress))
			.getText().toString();

		BusinessHomeListColorBg.miles = ((TextView) arg1.findViewById(R.id.miles))
			.getText().toString();
		BusinessHomeListColorBg.locationid = ((TextView) arg1.findViewById(R.id.locationid))
			.getText().toString();
		BusinessHomeListColorBg.openclose = ((TextView) arg1.findViewById(R.id.openclose))
			.getText().toString();
		BusinessHomeListColorBg.contactno = ((TextView) arg1.findViewById(R.id.contactno))
			.getText().toString();

		BusinessHomeListColorBg.appcuisintypes = ((TextView) arg1
			.findViewById(R.id.appcuisintypes)).getText()
			.toString();

		BusinessHomeListColorBg.appdescription = ((TextView) arg1
			.findViewById(R.id.appdescription)).getText()
			.toString();
		// The phone number is also kept alone in "RestaurantPhone" under "phoneno".
		String phoneno = BusinessHomeListColorBg.contactno;

		SharedPreferences rewardcounts = this.this$2.this$1
			.getActivity().getSharedPreferences("RestaurantPhone",
				Context.MODE_PRIVATE);
		// declaring shared preferences
		SharedPreferences.Editor editor11 = rewardcounts.edit();
		// Storing restaurant phone number
		editor11.putString("phoneno", phoneno);

		// Committing preferences
		editor11.commit();

		// SEARCHCOUNT is always written as 1 here, next to the tapped location name.
		int count = 1;

		SharedPreferences rewardcount = PreferenceManager
			.getDefaultSharedPreferences(this.this$2.this$1
				.getActivity());
		android.content.SharedPreferences.Editor editor1 = rewardcount
			.edit();
		editor1.putInt("SEARCHCOUNT", count);
		editor1.putString("LOCATIONNAME", Locationname);
		editor1.commit();
		// CheckTables picks the title array. Any value other than "false" (ignoring case) uses
		// planets_array. In both cases the first title is replaced with the tapped location name.
		if (BusinessHomeListColorBg.CheckTables.equalsIgnoreCase("false")) {

			BusinessHomeListColorBg.mPlanetTitles = this.this$2.this$1.getResources()
				.getStringArray(R.array.planets_array4);

			BusinessHomeListColorBg.mPlanetTitles[0] = Locationname;
		} else {
			BusinessHomeListColorBg.mPlanetTitles = this.this$2.this$1.getResources()
				.getStringArray(R.array.planets_array);

			BusinessHomeListColorBg.mPlanetTitles[0] = Locationname;
		}
		// The singleton and the "RestaurantName&Icon" preferences hold mostly the same values.
		// Only the singleton gets contactno and RestaurantLocation, and only the preferences get
		// locationid.
		GlobalClass gc = GlobalClass.getInstance();
		gc.setImgtxt(BusinessHomeListColorBg.imgtxt);
		gc.setRestaurant(BusinessHomeListColorBg.Restaurant);
		gc.setLine1(BusinessHomeListColorBg.Line1);
		gc.setCitysatarzip(BusinessHomeListColorBg.citysatarzip);
		gc.setMiles(BusinessHomeListColorBg.miles);
		gc.setOpenclose(BusinessHomeListColorBg.openclose);
		gc.setContactno(BusinessHomeListColorBg.contactno);
		gc.setAppcuisintypes(BusinessHomeListColorBg.appcuisintypes);
		gc.setAppdescription(BusinessHomeListColorBg.appdescription);
		gc.setRestaurantLocation(RestaurantLocation);
		System.out.println("Line1" + BusinessHomeListColorBg.Line1);
		System.out.println("citysatarzip" + BusinessHomeListColorBg.citysatarzip);

		SharedPreferences settings = this.this$2.this$1
			.getActivity().getSharedPreferences(
				"RestaurantName&Icon", Context.MODE_PRIVATE);
		SharedPreferences.Editor RestaurantName = settings.edit();
		RestaurantName.putString("Restaurant", BusinessHomeListColorBg.Restaurant);

		RestaurantName.putString("imgtxt", BusinessHomeListColorBg.imgtxt);
		// / These are separate to get address seperately
		RestaurantName.putString("Line1", BusinessHomeListColorBg.Line1);
		RestaurantName.putString("citysatarzip", BusinessHomeListColorBg.citysatarzip);
		RestaurantName.putString("Miles", BusinessHomeListColorBg.miles);
		RestaurantName.putString("locationid", BusinessHomeListColorBg.locationid);
		RestaurantName.putString("openclose", BusinessHomeListColorBg.openclose);
		RestaurantName.putString("appdescription", BusinessHomeListColorBg.appdescription);
		RestaurantName.putString("appcuisintypes", BusinessHomeListColorBg.appcuisintypes);

		RestaurantName.commit();

		// Started last, once every value above has been stored and committed.
		if (BusinessHomeListColorBg.listclick) {

			this.this$2.this$1.new ProgressTaskList().execute();
		}

	}
}
