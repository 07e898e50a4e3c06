/*
 * Handles a tap on a nearby-search result row. The place's details are read back from TextViews in
 * the tapped row into static fields of BusinessHomeHorizontalLower. They are then copied into
 * several stores in turn: the "RestaurantPhone" preferences, the default preferences, the first
 * drawer title, the GlobalClass singleton and the "RestaurantName&Icon" preferences. Only when the
 * static listclick flag is set does the tap also start the fragment's ProgressTaskList. Because
 * everything comes from the row view, the row layout must hold every id looked up here.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HorizontalLowerNearbySearchItemClickListener implements AdapterView.OnItemClickListener {
	final BusinessHomeHorizontalLower.PlanetFragment.ProgressTaskNearbySearch progressTask;

	HorizontalLowerNearbySearchItemClickListener (BusinessHomeHorizontalLower.PlanetFragment.ProgressTaskNearbySearch progressTask){
		this.progressTask = progressTask;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
    			 // fragment that owns the nearby search task
    			 BusinessHomeHorizontalLower.PlanetFragment planetFragment = progressTask.planetFragment;
    
    			 // Each lookup assumes the id exists in the row layout; a missing id makes getText
    			 // throw a NullPointerException.
    			 BusinessHomeHorizontalLower.imgtxt=((TextView)view.findViewById(R.id.imgtxt)).getText().toString();
    			 // Locationname becomes both the saved LOCATIONNAME and the first drawer title;
    			 // RestaurantLocation is passed only to GlobalClass.
    			 String Locationname=((TextView)view.findViewById(R.id.Locationname)).getText().toString();
    			 String RestaurantLocation=((TextView)view.findViewById(R.id.restaurantname)).getText().toString();
    			 BusinessHomeHorizontalLower.Restaurant=((TextView)view.findViewById(R.id.restaurantname1)).getText().toString();
    			 BusinessHomeHorizontalLower.AppId=((TextView)view.findViewById(R.id.appid)).getText().toString();
    			 BusinessHomeHorizontalLower.CompanyId=((TextView)view.findViewById(R.id.companyid)).getText().toString();
    			 BusinessHomeHorizontalLower.Line1=((TextView)view.findViewById(R.id.AppAddressLine1)).getText().toString();
    		     BusinessHomeHorizontalLower.citysatarzip=((TextView)view.findViewById(R.id.AppAddress)).getText().toString();
    			 BusinessHomeHorizontalLower.miles=((TextView)view.findViewById(R.id.miles)).getText().toString();
    			 BusinessHomeHorizontalLower.locationid=((TextView)view.findViewById(R.id.locationid)).getText().toString();
    			 BusinessHomeHorizontalLower.openclose=((TextView)view.findViewById(R.id.openclose)).getText().toString();
    			 BusinessHomeHorizontalLower.contactno=((TextView)view.findViewById(R.id.contactno)).getText().toString();
    			 BusinessHomeHorizontalLower.appcuisintypes=((TextView)view.findViewById(R.id.appcuisintypes)).getText().toString();
    			 BusinessHomeHorizontalLower.appdescription=((TextView)view.findViewById(R.id.appdescription)).getText().toString();
    			
    			 String phoneno=BusinessHomeHorizontalLower.contactno;
					
				
				       // The phone number goes to its own preferences file, apart from the name
				       // and icon record written further down.
				       SharedPreferences  phonePreferences=planetFragment.getActivity().getSharedPreferences("RestaurantPhone", Context.MODE_PRIVATE);
				       
				        
				        SharedPreferences.Editor phoneEditor= phonePreferences.edit();
				        
				        phoneEditor.putString("phoneno", phoneno);
				      						
				        phoneEditor.commit();

    			  // SEARCHCOUNT is written as 1 on every tap, whatever value it held before.
    			  int count=1;
    			  System.out.println("Restaurant"+BusinessHomeHorizontalLower.Restaurant);
    			
    			  SharedPreferences  defaultPreferences = PreferenceManager.getDefaultSharedPreferences(planetFragment.getActivity());
						
						SharedPreferences.Editor defaultEditor= defaultPreferences.edit();
						defaultEditor.putInt("SEARCHCOUNT", count);
						defaultEditor.putString("LOCATIONNAME", Locationname);
						defaultEditor.commit();
					
    			// CheckTables equal to "false" in any case picks planets_array4, any other text,
    			// "true" included, picks planets_array, and a null CheckTables throws.
    			if (BusinessHomeHorizontalLower.CheckTables.equalsIgnoreCase("false")) {
						BusinessHomeHorizontalLower.mPlanetTitles = planetFragment.getResources().getStringArray(R.array.planets_array4); 
						// Slot 0 of the chosen array is overwritten with the tapped location name,
						// so the array resource must have at least one entry.
						BusinessHomeHorizontalLower.mPlanetTitles[0] = Locationname; 
						
					}else{
						BusinessHomeHorizontalLower.mPlanetTitles = planetFragment.getResources().getStringArray(R.array.planets_array); 
						BusinessHomeHorizontalLower.mPlanetTitles[0] = Locationname; 
					}
				// GlobalClass gets the same values as the static fields plus RestaurantLocation;
				// AppId, CompanyId and locationid are not passed to it.
				GlobalClass global=GlobalClass.getInstance();
				
				 global.setImgtxt(BusinessHomeHorizontalLower.imgtxt);
				 global.setRestaurant(BusinessHomeHorizontalLower.Restaurant);
				 global.setLine1(BusinessHomeHorizontalLower.Line1);
				 global.setCitysatarzip(BusinessHomeHorizontalLower.citysatarzip);
				 global.setMiles(BusinessHomeHorizontalLower.miles);
				 global.setOpenclose(BusinessHomeHorizontalLower.openclose);
				 global.setContactno(BusinessHomeHorizontalLower.contactno);
				 global.setAppcuisintypes(BusinessHomeHorizontalLower.appcuisintypes);
				 global.setAppdescription(BusinessHomeHorizontalLower.appdescription);
				 global.setRestaurantLocation(RestaurantLocation);
				 System.out.println("Line1"+BusinessHomeHorizontalLower.Line1);
					System.out.println("citysatarzip"+BusinessHomeHorizontalLower.citysatarzip);
				 
					// Same preferences file and keys that the marker info window adapter writes,
					// so a list tap and a marker window leave the same record behind.
					SharedPreferences  restaurantPreferences= planetFragment.getActivity().getSharedPreferences("RestaurantName&Icon", Context.MODE_PRIVATE);
					       
				        
					SharedPreferences.Editor restaurantEditor= restaurantPreferences.edit();
				        
					restaurantEditor.putString("Restaurant", BusinessHomeHorizontalLower.Restaurant);
				    restaurantEditor.putString("imgtxt", BusinessHomeHorizontalLower.imgtxt);
				    restaurantEditor.putString("Line1", BusinessHomeHorizontalLower.Line1);
				    restaurantEditor.putString("citysatarzip", BusinessHomeHorizontalLower.citysatarzip);
				    restaurantEditor.putString("Miles", BusinessHomeHorizontalLower.miles);
				    restaurantEditor.putString("locationid", BusinessHomeHorizontalLower.locationid);
				    restaurantEditor.putString("openclose", BusinessHomeHorizontalLower.openclose);
				    restaurantEditor.putString("appdescription", BusinessHomeHorizontalLower.appdescription);
					restaurantEditor.putString("appcuisintypes", BusinessHomeHorizontalLower.appcuisintypes);
			   					      						
				    restaurantEditor.commit();
					// With listclick false the tap only stores the selection and starts no task.
					if (BusinessHomeHorizontalLower.listclick) {
						
						planetFragment.new ProgressTaskList().execute();
				}
 }
	
    }
