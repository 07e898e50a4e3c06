/*
 * Toggles the nearby-search address between display and editing, using the button's own label as
 * the state. Pressing "Edit" swaps in the edit field. Pressing "Update" copies the typed text
 * back, clears the shared result list and geocodes the address into OrderSuccess.latitude and
 * longitude. When clickboolsearch is set, it then starts ProgressTask5 to search again.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import java.io.IOException;
import java.util.List;

class OrderSuccessEditUpdateClickListener implements View.OnClickListener {
	final OrderSuccess.PlanetFragment fragment;

	OrderSuccessEditUpdateClickListener(OrderSuccess.PlanetFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		// The label is compared ignoring case, and any label other than "Edit" takes the update
		// branch.
		if(OrderSuccess.nearbyeditandupdatebtn.getText().toString().equalsIgnoreCase("Edit")) {
			OrderSuccess.nearbyeditandupdatebtn.setText("Update");
			OrderSuccess.nearbyeditandupdatetxt.setVisibility(View.GONE);
			OrderSuccess.nearbyeditandupdateedittxt.setVisibility(View.VISIBLE);
		} else {
			OrderSuccess.nearbyeditandupdatebtn.setText("Edit");
			OrderSuccess.nearbyeditandupdatetxt.setVisibility(View.VISIBLE);
			OrderSuccess.nearbyeditandupdateedittxt.setVisibility(View.GONE);
			OrderSuccess.list.clear();
			OrderSuccess.listview3.setVisibility(View.VISIBLE);
			// The text view is set first and then read back, so the string that is geocoded is
			// exactly the one shown.
			OrderSuccess.nearbyeditandupdatetxt.setText(OrderSuccess.nearbyeditandupdateedittxt.getText());
			String addressStr = OrderSuccess.nearbyeditandupdatetxt.getText().toString();
			System.out.println("addressStr1 " + addressStr);
			// Only the text after the first colon is geocoded, so "Home: 12 Main St" gives " 12
			// Main St". A colon with nothing after it leaves no element 1, so an empty address is used.
			if (addressStr.contains(":")) {
				String coord1[] = addressStr.split(":");
				addressStr = coord1.length > 1 ? coord1[1] : "";
			}
			System.out.println("addressStr1 " + addressStr);
			Geocoder geocoder = new Geocoder(this.fragment.getActivity());

			try {
				List<Address> addresses = geocoder.getFromLocationName(addressStr, 1);
				if (addresses != null && addresses.size() > 0) {
					// With no match or an IOException, the previous coordinates are kept, so the
					// search below runs against the old location.
					OrderSuccess.latitude = addresses.get(0).getLatitude();
					OrderSuccess.longitude = addresses.get(0).getLongitude();
					System.out.println("SEARCHAPPLATITUDE AND SEARCHAPPLONGITUDE : " + OrderSuccess.latitude + " , " + OrderSuccess.longitude);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(OrderSuccess.clickboolsearch)
			{
				// The task is an inner class of the fragment and receives the activity as its
				// execute parameter.
				this.fragment.new ProgressTask5().execute(this.fragment.getActivity());
			}
		}
	}
}
