/*
 * Toggles the nearby address between a label and an edit box. On the second press it geocodes the
 * typed text into BusinessHomeHorizontalLower's latitude and longitude. The button text holds the
 * state: "Edit" means the label is showing. When clickboolsearch is set, a new ProgressTask5 is
 * then started with the activity.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import java.io.IOException;
import java.util.List;

class HorizontalLowerEditUpdateClickListener implements View.OnClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;

    HorizontalLowerEditUpdateClickListener(BusinessHomeHorizontalLower.PlanetFragment planetFragment) {
        this.fragment = planetFragment;
    }

    public void onClick(View v) {
        // Button reading "Edit" in any casing: switch to editing and label the button "Update".
        if (BusinessHomeHorizontalLower.nearbyeditandupdatebtn.getText().toString().equalsIgnoreCase("Edit")) {
            BusinessHomeHorizontalLower.nearbyeditandupdatebtn.setText("Update");
            BusinessHomeHorizontalLower.nearbyeditandupdatetxt.setVisibility(View.GONE);
            BusinessHomeHorizontalLower.nearbyeditandupdateedittxt.setVisibility(View.VISIBLE);
        } else {
            // Any other text is taken as "Update". The list is cleared and the edited text is
            // copied into the label.
            BusinessHomeHorizontalLower.nearbyeditandupdatebtn.setText("Edit");
            BusinessHomeHorizontalLower.nearbyeditandupdatetxt.setVisibility(View.VISIBLE);
            BusinessHomeHorizontalLower.nearbyeditandupdateedittxt.setVisibility(View.GONE);
            BusinessHomeHorizontalLower.list.clear();
            BusinessHomeHorizontalLower.listview3.setVisibility(View.VISIBLE);
            BusinessHomeHorizontalLower.nearbyeditandupdatetxt.setText(BusinessHomeHorizontalLower.nearbyeditandupdateedittxt.getText());
            String addressStr1 = BusinessHomeHorizontalLower.nearbyeditandupdatetxt.getText().toString();
            System.out.println("addressStr1 " + addressStr1);
            // Keeps only the text between the first and second colons. For example, "Near: 5 Oak
            // Rd" gives " 5 Oak Rd" with its leading space, and "a:b:c" gives "b".
            if (addressStr1.contains(":")) {
                addressStr1 = addressStr1.split(":", -1)[1];
            }
            System.out.println("addressStr1 " + addressStr1);
            // Asks for at most one match. With no match, or on an IOException, latitude and
            // longitude keep their previous values.
            Geocoder geocoder = new Geocoder(this.fragment.getActivity());
            try {
                List<Address> addresses = geocoder.getFromLocationName(addressStr1, 1);
                if (addresses != null && addresses.size() > 0) {
                    BusinessHomeHorizontalLower.latitude = addresses.get(0).getLatitude();
                    BusinessHomeHorizontalLower.longitude = addresses.get(0).getLongitude();
                    System.out.println("SEARCHAPPLATITUDE AND SEARCHAPPLONGITUDE : " + BusinessHomeHorizontalLower.latitude + " , " + BusinessHomeHorizontalLower.longitude);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The task starts even when geocoding failed, so it then uses the earlier coordinates.
            if (BusinessHomeHorizontalLower.clickboolsearch) {
                this.fragment.new ProgressTask5().execute(this.fragment.getActivity());
            }
        }
    }
}
