/*
 * Handles a tap on a row of the list filled by ProgressTask5, with the same steps as the
 * nearby-search listener. It reads every labelled TextView of the tapped row into
 * TileViewwithLogo's static fields and stores the phone number, location name and restaurant
 * details in preferences and GlobalClass. It also rebuilds mPlanetTitles with the location name
 * first. If listclick is set, it finally runs ProgressTaskList on the task's fragment.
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

class ProgressTask5ItemClickListener implements AdapterView.OnItemClickListener{
	/**
	 * Holds the task only to reach its fragment for the activity, the resources and the inner
	 * ProgressTaskList class.
	 */
	final TileViewwithLogo.PlanetFragment.ProgressTask5 task;

	ProgressTask5ItemClickListener(TileViewwithLogo.PlanetFragment.ProgressTask5 task){
		this.task=task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

		// All of these ids must exist in the row view, or getText is called on null and throws.
		// The data is read from on-screen text only, and the position and id arguments go unused.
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

		// The phone number is committed to the separate "RestaurantPhone" file before anything
		// else is stored.
		String phoneno=TileViewwithLogo.contactno;
		SharedPreferences phonePreferences = task.fragment.getActivity().getSharedPreferences(
				"RestaurantPhone" , Context.MODE_PRIVATE);
		SharedPreferences.Editor phoneEditor = phonePreferences.edit();
		phoneEditor.putString("phoneno", phoneno);
		phoneEditor.commit();

		// The count written is always 1, and LOCATIONNAME holds the tapped row's location text.
		int count=1;

		SharedPreferences searchPreferences = PreferenceManager.getDefaultSharedPreferences(task.fragment
				.getActivity());
		SharedPreferences.Editor searchEditor = searchPreferences.edit();

		searchEditor.putInt("SEARCHCOUNT", count);
		searchEditor.putString("LOCATIONNAME", ""+Locationname);
		searchEditor.commit();

		// CheckTables must be non-null. Only "false", in any case, picks planets_array4, and every
		// other value picks planets_array. Slot 0 of the loaded array is then replaced by the
		// location name.
		if(!TileViewwithLogo.CheckTables.equalsIgnoreCase("false")) {
			TileViewwithLogo.mPlanetTitles = task.fragment.getResources().getStringArray(R.array.planets_array);
			TileViewwithLogo.mPlanetTitles[0] = Locationname;
		}
		else
		{
			TileViewwithLogo.mPlanetTitles = task.fragment.getResources().getStringArray(R.array.planets_array4);
			TileViewwithLogo.mPlanetTitles[0] = Locationname;
		}
		// The returned instance is unused, since every setter below is static.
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
		System.out.println("Line1"+TileViewwithLogo.Line1);
		System.out.println("citysatarzip"+TileViewwithLogo.citysatarzip);

		// This file gets every value above except the phone number, AppId and CompanyId, which
		// stay only in the static fields.
		SharedPreferences restaurantPreferences = task.fragment.getActivity().getSharedPreferences(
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

		// ProgressTaskList is an inner class of the fragment, so it is created through
		// task.fragment, and it starts only when listclick is true.
		if( TileViewwithLogo.listclick == true) {
			task.fragment.new ProgressTaskList().execute();
		}
	}

	}
