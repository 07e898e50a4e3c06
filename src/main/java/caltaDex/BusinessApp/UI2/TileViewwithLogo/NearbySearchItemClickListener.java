/*
 * Handles a tap on a row in the nearby-search results. It copies the text of the tapped row's
 * TextViews into static fields of TileViewwithLogo, then writes those values to two private
 * preference files, the default preferences and GlobalClass. It also reloads mPlanetTitles from a
 * resource array picked by CheckTables and puts the location name in slot 0. When listclick is
 * true, it then starts the fragment's ProgressTaskList.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class NearbySearchItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The task is only used to reach its fragment, which supplies the activity, the resources and
	 * the ProgressTaskList to run.
	 */
	final TileViewwithLogo.PlanetFragment.ProgressTaskNearbySearch search;

	NearbySearchItemClickListener(TileViewwithLogo.PlanetFragment.ProgressTaskNearbySearch search){
		this.search=search;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id)  {
		// Each row layout must contain every one of these ids. A missing id makes findViewById
		// return null, and the getText call then throws. Values come from the row's TextViews, not
		// from the adapter's data, and position and id are ignored.
		TileViewwithLogo.imgtxt = ((TextView) view.findViewById(R.id.imgtxt)).getText()
				.toString();
		String Locationname=((TextView)view.findViewById(R.id.Locationname)).getText()
				.toString();
		String RestaurantLocation=((TextView)view.findViewById(R.id.restaurantname)).getText()
				.toString();
		TileViewwithLogo.Restaurant = ((TextView) view.findViewById(R.id.restaurantname1)).getText()
				.toString();
		TileViewwithLogo.AppId= ((TextView) view.findViewById(R.id.appid)).getText().toString();
		TileViewwithLogo.CompanyId = ((TextView) view.findViewById(R.id.companyid)).getText().toString();
		TileViewwithLogo.Line1 = ((TextView) view.findViewById(R.id.AppAddressLine1)).getText().toString();
		TileViewwithLogo.citysatarzip = ((TextView) view.findViewById(R.id.AppAddress)).getText().toString();
		TileViewwithLogo.miles = ((TextView) view.findViewById(R.id.miles)).getText().toString();
		TileViewwithLogo.locationid=((TextView)view.findViewById(R.id.locationid)).getText().toString();
		TileViewwithLogo.openclose=((TextView)view.findViewById(R.id.openclose)).getText().toString();
		TileViewwithLogo.contactno=((TextView)view.findViewById(R.id.contactno)).getText().toString();
		TileViewwithLogo.appcuisintypes=((TextView)view.findViewById(R.id.appcuisintypes)).getText().toString();
		TileViewwithLogo.appdescription=((TextView)view.findViewById(R.id.appdescription)).getText().toString();

		// The phone number goes to its own "RestaurantPhone" file and is left out of the
		// restaurant file written below. commit writes synchronously on the click thread.
		String phoneno=TileViewwithLogo.contactno;
		SharedPreferences phonePreferences = search.fragment.getActivity().getSharedPreferences(
				"RestaurantPhone" , Context.MODE_PRIVATE);
		SharedPreferences.Editor phoneEditor = phonePreferences.edit();
		phoneEditor.putString("phoneno", phoneno);
		phoneEditor.commit();

		System.out.println("Line1"+TileViewwithLogo.Line1);
		System.out.println("citysatarzip"+TileViewwithLogo.citysatarzip);

		// SEARCHCOUNT is stored as the fixed value 1 on every tap, next to the tapped location
		// name in the default preferences.
		int count=1;

		SharedPreferences searchPreferences = PreferenceManager.getDefaultSharedPreferences(search.fragment
				.getActivity());
		SharedPreferences.Editor searchEditor = searchPreferences.edit();

		searchEditor.putInt("SEARCHCOUNT", count);
		searchEditor.putString("LOCATIONNAME", ""+Locationname);
		searchEditor.commit();

		// Only a CheckTables value equal to "false", ignoring case, selects planets_array4. Any
		// other value, such as "true", selects planets_array, and a null CheckTables throws. The
		// chosen array needs at least one element for slot 0 to be overwritten.
		if(!TileViewwithLogo.CheckTables.equalsIgnoreCase("false")) {
			TileViewwithLogo.mPlanetTitles = search.fragment.getResources().getStringArray(R.array.planets_array);
			TileViewwithLogo.mPlanetTitles[0] = Locationname;
		}
		else
		{
			TileViewwithLogo.mPlanetTitles = search.fragment.getResources().getStringArray(R.array.planets_array4);
			TileViewwithLogo.mPlanetTitles[0] = Locationname;
		}

		// The instance returned here is discarded. The setters that follow are called statically.
		GlobalClass.getInstance();
		GlobalClass.setImgtxt(TileViewwithLogo.imgtxt);
		GlobalClass.setRestaurant(TileViewwithLogo.Restaurant);
		GlobalClass.setLine1(TileViewwithLogo.Line1);
		GlobalClass.setCitysatarzip(TileViewwithLogo.citysatarzip);
		GlobalClass.setMiles(TileViewwithLogo.miles);
		GlobalClass.setOpenclose(TileViewwithLogo.openclose);
		GlobalClass.setContactno(TileViewwithLogo.contactno);
		GlobalClass.setAppcuisintypes(TileViewwithLogo.appcuisintypes);
		GlobalClass.setAppdescription(TileViewwithLogo.appdescription);
		GlobalClass.setRestaurantLocation(RestaurantLocation);

		// AppId and CompanyId are kept only in the static fields. Neither this file nor
		// GlobalClass receives them.
		SharedPreferences restaurantPreferences = search.fragment.getActivity().getSharedPreferences(
				"RestaurantName&Icon", Context.MODE_PRIVATE);
		SharedPreferences.Editor restaurantEditor = restaurantPreferences.edit();
		restaurantEditor.putString("Restaurant", TileViewwithLogo.Restaurant);
		restaurantEditor.putString("imgtxt", TileViewwithLogo.imgtxt);
		restaurantEditor.putString("Line1", TileViewwithLogo.Line1);
		restaurantEditor.putString("citysatarzip", TileViewwithLogo.citysatarzip);
		restaurantEditor.putString("Miles", TileViewwithLogo.miles);
		restaurantEditor.putString("locationid",TileViewwithLogo.locationid);
		restaurantEditor.putString("openclose",TileViewwithLogo.openclose);
		restaurantEditor.putString("appdescription",TileViewwithLogo.appdescription);
		restaurantEditor.putString("appcuisintypes",TileViewwithLogo.appcuisintypes);
		restaurantEditor.commit();

		// The refresh runs only after all the writes above have been committed. When listclick is
		// false, the tap only updates stored state.
		if (TileViewwithLogo.listclick == true) {
			search.fragment.new ProgressTaskList().execute();

		}

	}

}
