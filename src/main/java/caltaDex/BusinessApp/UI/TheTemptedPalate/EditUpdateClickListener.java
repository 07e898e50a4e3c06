/*
 * Toggles an address field between display and edit mode, keyed on the text of the shared toggle
 * button. In edit mode the label is swapped for an edit box. On "Update" the edited text is copied
 * back, any "Label:" prefix is cut off, and the address is geocoded into the shared latitude and
 * longitude fields. ProgressTask5 is then started when clickboolsearch is set, so it sees the new
 * coordinates.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeIconColorBg.*;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import java.io.IOException;
import java.util.List;

class EditUpdateClickListener implements View.OnClickListener {
	private final BusinessHomeIconColorBg.PlanetFragment fragment;

	EditUpdateClickListener(BusinessHomeIconColorBg.PlanetFragment fragment) {
		this.fragment = fragment;
	}

		@Override
		public void onClick(View v) {
		
			// The button text is the only mode state: "Edit" (in any case) means enter edit mode,
			// and any other text means commit.
			if(nearbyeditandupdatebtn.getText().toString().equalsIgnoreCase("Edit"))
			{
				nearbyeditandupdatebtn.setText("Update");
				nearbyeditandupdatetxt.setVisibility(View.GONE);
				nearbyeditandupdateedittxt.setVisibility(View.VISIBLE);
			}
			else
			{	
				nearbyeditandupdatebtn.setText("Edit");
				nearbyeditandupdatetxt.setVisibility(View.VISIBLE);
				nearbyeditandupdateedittxt.setVisibility(View.GONE);	
				// The shared list is emptied before the new search, so results from the old
				// location are not kept.
				list.clear();
				listview3.setVisibility(View.VISIBLE);
				nearbyeditandupdatetxt.setText(nearbyeditandupdateedittxt.getText());
				String addressStr1=nearbyeditandupdatetxt.getText().toString();
				System.out.println("addressStr1 "+addressStr1);
				
				// keep only the part after the label, e.g. "Label:address"
				if(addressStr1.contains(":"))
				{
				// "Home:12 Main St" splits to ["Home", "12 Main St"] and keeps "12 Main St";
				// "A:B:C" keeps only "B".
				String strarray[]=addressStr1.split(":");
				 if(strarray.length>1)
				 addressStr1=strarray[1];
				}
				System.out.println("addressStr1 "+addressStr1);
		        Geocoder coder = new Geocoder(fragment.getActivity());
		        List<Address> address;
		        
		        try {
					// Asks for at most one match, so only the first result is used.
					address = coder.getFromLocationName(addressStr1,1);
			      
			       // With no match, or after an IOException, latitude and longitude keep their
			       // previous values.
			       if (address != null && address.size() >0) {
			    	   latitude=address.get(0).getLatitude();
			    	   longitude =address.get(0).getLongitude();
			               	System.out.println("SEARCHAPPLATITUDE AND SEARCHAPPLONGITUDE : "+latitude+" , "+longitude);
			            	}
					}
		        	catch (IOException e) {
					e.printStackTrace();
					}
		        
		        if(clickboolsearch)
					fragment.new ProgressTask5().execute(fragment.getActivity()); 
				}

			}
	}
