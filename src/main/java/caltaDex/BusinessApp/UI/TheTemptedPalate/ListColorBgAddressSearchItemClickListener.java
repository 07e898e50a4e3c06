/*
 * Handles a tap on a list-theme address-search row by copying the row's hidden TextViews into
 * BusinessHomeListColorBg's static fields. It then records the phone number, the search count and
 * location name, and the restaurant details in SharedPreferences, and mirrors the details into
 * GlobalClass. The drawer titles are reloaded with the location name first. Each store is
 * committed synchronously in turn, and ProgressTaskList is started only when listclick is set.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ListColorBgAddressSearchItemClickListener implements
		AdapterView.OnItemClickListener {
	/**
	 * Serves only as a route to the fragment, for its activity and resources.
	 */
	final BusinessHomeListColorBg.PlanetFragment.ProgressTask5 task;

	ListColorBgAddressSearchItemClickListener(
			BusinessHomeListColorBg.PlanetFragment.ProgressTask5 task) {
		this.task = task;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The row layout must contain every id read below; each value is taken as the displayed
		// text.
		BusinessHomeListColorBg.imgtxt = ((TextView) view.findViewById(R.id.imgtxt))
			.getText().toString();

		// Read from restaurantname, this is only passed to GlobalClass as the restaurant location;
		// the Restaurant field comes from restaurantname1.
		String RestaurantLocation = ((TextView) view
			.findViewById(R.id.restaurantname)).getText()
			.toString();

		String Locationname = ((TextView) view
			.findViewById(R.id.Locationname)).getText()
			.toString();

		BusinessHomeListColorBg.Restaurant = ((TextView) view.findViewById(R.id.restaurantname1))
			.getText().toString();

		BusinessHomeListColorBg.AppId = ((TextView) view.findViewById(R.id.appid)).getText()
			.toString();

		BusinessHomeListColorBg.CompanyId = ((TextView) view.findViewById(R.id.companyid)).getText()
			.toString();

		BusinessHomeListColorBg.Line1 = ((TextView) view.findViewById(R.id.AppAddressLine1))
			.getText().toString();

		BusinessHomeListColorBg.citysatarzip = ((TextView) view.findViewById(R.id.AppAddress))
			.getText().toString();

		BusinessHomeListColorBg.miles = ((TextView) view.findViewById(R.id.miles))
			.getText().toString();
		BusinessHomeListColorBg.locationid = ((TextView) view.findViewById(R.id.locationid))
			.getText().toString();
		BusinessHomeListColorBg.openclose = ((TextView) view.findViewById(R.id.openclose))
			.getText().toString();
		BusinessHomeListColorBg.contactno = ((TextView) view.findViewById(R.id.contactno))
			.getText().toString();

		BusinessHomeListColorBg.appcuisintypes = ((TextView) view
			.findViewById(R.id.appcuisintypes)).getText()
			.toString();

		BusinessHomeListColorBg.appdescription = ((TextView) view
			.findViewById(R.id.appdescription)).getText()
			.toString();
		String phoneno = BusinessHomeListColorBg.contactno;

		SharedPreferences phonePrefs = task.fragment
			.getActivity().getSharedPreferences("RestaurantPhone",
				Context.MODE_PRIVATE);
		// declaring shared preferences
		SharedPreferences.Editor phoneEditor = phonePrefs.edit();
		// Storing restaurant phone number
		phoneEditor.putString("phoneno", phoneno);

		// Committing preferences
		phoneEditor.commit();

		// The saved search count is always 1 and is paired with the tapped location name.
		int count = 1;

		SharedPreferences searchPrefs = PreferenceManager
			.getDefaultSharedPreferences(task.fragment
				.getActivity());
		android.content.SharedPreferences.Editor searchEditor = searchPrefs
			.edit();
		searchEditor.putInt("SEARCHCOUNT", count);
		searchEditor.putString("LOCATIONNAME", Locationname);
		searchEditor.commit();
		// A case-insensitive match on "false" loads planets_array4, and any other value loads
		// planets_array. Slot 0 then becomes the location name, so either array must be non-empty.
		if (BusinessHomeListColorBg.CheckTables.equalsIgnoreCase("false")) {

			BusinessHomeListColorBg.mPlanetTitles = task.fragment.getResources()
				.getStringArray(R.array.planets_array4);

			BusinessHomeListColorBg.mPlanetTitles[0] = Locationname;
		} else {
			BusinessHomeListColorBg.mPlanetTitles = task.fragment.getResources()
				.getStringArray(R.array.planets_array);

			BusinessHomeListColorBg.mPlanetTitles[0] = Locationname;
		}
		// Unlike the IconColorBg listeners, the setters here are called on the returned instance.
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

		// Nine fields go into RestaurantName&Icon; the phone number sits in RestaurantPhone, while
		// AppId and CompanyId are held only in the static fields.
		SharedPreferences settings = task.fragment
			.getActivity().getSharedPreferences(
				"RestaurantName&Icon", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("Restaurant", BusinessHomeListColorBg.Restaurant);

		editor.putString("imgtxt", BusinessHomeListColorBg.imgtxt);
		// / These are separate to get address seperately
		editor.putString("Line1", BusinessHomeListColorBg.Line1);
		editor.putString("citysatarzip", BusinessHomeListColorBg.citysatarzip);
		editor.putString("Miles", BusinessHomeListColorBg.miles);
		editor.putString("locationid", BusinessHomeListColorBg.locationid);
		editor.putString("openclose", BusinessHomeListColorBg.openclose);
		editor.putString("appdescription", BusinessHomeListColorBg.appdescription);
		editor.putString("appcuisintypes", BusinessHomeListColorBg.appcuisintypes);

		editor.commit();

		// Without listclick, the tap only records the selection.
		if (BusinessHomeListColorBg.listclick) {

			task.fragment.new ProgressTaskList().execute();
		}

	}
}
