/*
 * Toggles the nearby-address field between a read-only label and an editable box. When leaving
 * edit mode it copies the typed text to the label and geocodes it into the static latitude and
 * longitude on BusinessHomeList. It then starts the fragment's ProgressTask5 if a search click is
 * pending. All the state it reads and writes is static on BusinessHomeList, and the button's
 * current text decides which branch runs.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import java.io.IOException;
import java.util.List;

class PlanetFragmentEditClickListener implements View.OnClickListener {
	final BusinessHomeList.PlanetFragment planetFragment;

	PlanetFragmentEditClickListener(BusinessHomeList.PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}

	public void onClick(View v) {

		// The button label doubles as the mode flag: "Edit" in any letter case means enter
		// editing, and any other text means commit the edit.
		if (BusinessHomeList.nearbyeditandupdatebtn.getText().toString()
				.equalsIgnoreCase("Edit")) {
			BusinessHomeList.nearbyeditandupdatebtn.setText("Update");
			BusinessHomeList.nearbyeditandupdatetxt.setVisibility(View.GONE);
			BusinessHomeList.nearbyeditandupdateedittxt.setVisibility(View.VISIBLE);

		} else {
			BusinessHomeList.nearbyeditandupdatebtn.setText("Edit");
			BusinessHomeList.nearbyeditandupdatetxt.setVisibility(View.VISIBLE);
			BusinessHomeList.nearbyeditandupdateedittxt.setVisibility(View.GONE);
			// The shared result list is emptied before the new location is resolved, so stale
			// results never mix with the coming search.
			BusinessHomeList.list.clear();

			BusinessHomeList.listview3.setVisibility(View.VISIBLE);
			BusinessHomeList.nearbyeditandupdatetxt.setText(BusinessHomeList.nearbyeditandupdateedittxt.getText());

			String addressStr1 = BusinessHomeList.nearbyeditandupdatetxt.getText().toString();
			System.out.println("addressStr1 " + addressStr1);

			// Keeps only the text between the first and second colon. For example, "Near: Main St"
			// becomes " Main St", and "a:b:c" becomes "b".
			if (addressStr1.contains(":")) {
				String[] separated = addressStr1.split(":", -1);
				addressStr1 = separated[1].toString(); // this will contain our
														// location
			}
			System.out.println("addressStr1 " + addressStr1);

			Geocoder geocoder = new Geocoder(planetFragment.getActivity());

			List<Address> addresses = null;

			try {
				// At most one match is requested; if none is found or an IOException occurs,
				// latitude and longitude keep their previous values.
				addresses = geocoder.getFromLocationName(addressStr1, 1);
				if (addresses != null && addresses.size() > 0) {
					BusinessHomeList.latitude = addresses.get(0).getLatitude();
					BusinessHomeList.longitude = addresses.get(0).getLongitude();
					System.out
							.println("SEARCHAPPLATITUDE AND SEARCHAPPLONGITUDE : "
									+ BusinessHomeList.latitude + " , " + BusinessHomeList.longitude);

				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Without clickboolsearch set, only the coordinates and label change and no search
			// task runs.
			if (BusinessHomeList.clickboolsearch) {

				planetFragment.new ProgressTask5().execute(planetFragment.getActivity());
			}

		}

	}

}
