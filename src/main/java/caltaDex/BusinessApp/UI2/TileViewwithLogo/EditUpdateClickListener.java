/*
 * Toggles the nearby-address field between a read-only TextView and an EditText, using the button
 * caption as the mode. Pressing Update copies the edited text back and clears the shared result
 * list. It then geocodes the address into TileViewwithLogo.latitude and longitude and, when
 * clickboolsearch is set, starts ProgressTask5 with the activity.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import java.io.IOException;
import java.util.List;

class EditUpdateClickListener implements View.OnClickListener {
		final TileViewwithLogo.PlanetFragment fragment;

		EditUpdateClickListener( TileViewwithLogo.PlanetFragment planetFragment)
		{
			this.fragment = planetFragment;
		}

		@Override
		public void onClick(View v) {
			// The caption is the only mode state, and it is compared ignoring case.
			if(TileViewwithLogo.nearbyeditandupdatebtn.getText().toString().equalsIgnoreCase("Edit"))
			{
				TileViewwithLogo.nearbyeditandupdatebtn.setText("Update");
				TileViewwithLogo.nearbyeditandupdatetxt.setVisibility(View.GONE);
				TileViewwithLogo.nearbyeditandupdateedittxt.setVisibility(View.VISIBLE);

			}
			else 
			{
			TileViewwithLogo.nearbyeditandupdatebtn.setText("Edit");
			TileViewwithLogo.nearbyeditandupdatetxt.setVisibility(View.VISIBLE);
			TileViewwithLogo.nearbyeditandupdateedittxt.setVisibility(View.GONE);
			// Old results are dropped before the new address is looked up.
			TileViewwithLogo.list.clear();

			TileViewwithLogo.listview3.setVisibility(View.VISIBLE);

			TileViewwithLogo.nearbyeditandupdatetxt.setText(TileViewwithLogo.nearbyeditandupdateedittxt.getText());
			String addressStr1 = TileViewwithLogo.nearbyeditandupdatetxt.getText().toString();

			System.out.println("addressStr1 " +addressStr1);

			// Uses the text after the ':' label
			if(addressStr1.contains(":"))
			{
				// Only the part between the first and second colon is kept: "Work: 12 Main St"
				// gives " 12 Main St" with its leading space, and "Home:" gives an empty string.
				String[] s = addressStr1.split(":", -1);
				addressStr1=s[1];
			}

			System.out.println("addressStr1 " +addressStr1);
			Geocoder gc = new Geocoder(fragment.getActivity());

			try {  
				// This is a synchronous lookup on the click thread, asking for at most one match.
				// On IOException or no match, latitude and longitude keep their previous values.
				List<Address> addressList = gc.getFromLocationName(addressStr1, 1);
				if (addressList != null && addressList.size() > 0) {
					TileViewwithLogo.latitude=addressList.get(0).getLatitude();
					TileViewwithLogo.longitude = addressList.get(0).getLongitude();
					System.out.println("SEARCHAPPLATITUDE AND SEARCHAPPLONGITUDE : "+TileViewwithLogo.latitude+" , "+TileViewwithLogo.longitude);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Without clickboolsearch the coordinates change but no search task runs.
			if(TileViewwithLogo.clickboolsearch) {
				fragment.new ProgressTask5().execute(fragment.getActivity());
			}



		}

	}
	}
