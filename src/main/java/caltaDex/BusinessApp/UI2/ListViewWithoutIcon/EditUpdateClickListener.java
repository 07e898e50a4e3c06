/*
 * Toggles a nearby-address field between showing text and editing it. On leaving edit mode it
 * geocodes the entered address into ListViewWithoutIcon's shared latitude and longitude, and it
 * may then start ProgressTask5.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.PlanetFragment;

import java.io.IOException;
import java.util.List;

class EditUpdateClickListener implements View.OnClickListener {
	final PlanetFragment planetFragment;
	EditUpdateClickListener(PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}
	public void onClick(View v) {  	
			// The button's own label holds the mode. "Edit" in any letter case means the field is
			// currently read-only, and any other label means it is being edited.
			if(ListViewWithoutIcon.nearbyeditandupdatebtn.getText().toString().equalsIgnoreCase("Edit"))
			{
				ListViewWithoutIcon.nearbyeditandupdatebtn.setText("Update");
				ListViewWithoutIcon.nearbyeditandupdatetxt.setVisibility(View.GONE);
				ListViewWithoutIcon.nearbyeditandupdateedittxt.setVisibility(View.VISIBLE);
			}
			else
			{
				ListViewWithoutIcon.nearbyeditandupdatebtn.setText("Edit");
				ListViewWithoutIcon.nearbyeditandupdatetxt.setVisibility(View.VISIBLE);
				ListViewWithoutIcon.nearbyeditandupdateedittxt.setVisibility(View.GONE);
				
				// Clearing the shared list drops the old entries before any new search starts.
				ListViewWithoutIcon.list.clear();
				
				
				ListViewWithoutIcon.listview3.setVisibility(View.VISIBLE);
				ListViewWithoutIcon.nearbyeditandupdatetxt.setText(ListViewWithoutIcon.nearbyeditandupdateedittxt.getText());
				String addressStr1 = ListViewWithoutIcon.nearbyeditandupdatetxt.getText().toString();
				
				System.out.println("addressStr1 " + addressStr1);
				// Keep only the part after the label, e.g. "Label:address"
				if(addressStr1.contains(":"))
				{
					// For example, "Home:12 Main St" becomes "12 Main St", and with "a:b:c" only
					// "b" is kept. "Home:" yields an empty string, because limit -1 keeps trailing
					// empty parts.
					String[] companyid = addressStr1.split(":", -1);
					addressStr1 = companyid[1];
				}
				System.out.println("addressStr1 " + addressStr1);
				Geocoder coder1 = new Geocoder(planetFragment.getActivity());
				List<Address> address1;
				try {
					// Asks for at most one match. With no match or an IOException, latitude and
					// longitude keep their earlier values, and ProgressTask5 still starts when
					// clickboolsearch is set.
					address1 = coder1.getFromLocationName(addressStr1, 1);
					if(address1!=null && address1.size()>0)
					{
						ListViewWithoutIcon.latitude=address1.get(0).getLatitude();
						ListViewWithoutIcon.longitude=address1.get(0).getLongitude();
						System.out.println("SEARCHAPPLATITUDE AND SEARCHAPPLONGITUDE : " + ListViewWithoutIcon.latitude + " , " + ListViewWithoutIcon.longitude);
					}
				}
				catch (IOException e) { e.printStackTrace(); }
				if(ListViewWithoutIcon.clickboolsearch)
				{
					planetFragment.new ProgressTask5().execute(planetFragment.getActivity());
				}
			}                 	
		}
	}
