/*
 * Switches the nearby-address area between showing and editing, and on commit geocodes the typed
 * address into the shared latitude and longitude. The button's own label holds the mode, and every
 * view and value it touches is a static field of BusinessHomeListColorBg. On commit it clears the
 * shared list, copies the edit text into the display text, strips any "label:" prefix, looks up
 * the first geocoder match and, when clickboolsearch is true, starts the fragment's ProgressTask5
 * with the activity.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import java.io.IOException;
import java.util.List;

class ListColorBgEditUpdateClickListener implements View.OnClickListener {
    final BusinessHomeListColorBg.PlanetFragment fragment;

    ListColorBgEditUpdateClickListener(BusinessHomeListColorBg.PlanetFragment planetfragment) {
        fragment = planetfragment;
    }

    public void onClick(View v) {

        // A label of "Edit" in any case means enter edit mode. Any other label commits the typed
        // address.
        if (BusinessHomeListColorBg.nearbyeditandupdatebtn.getText().toString().equalsIgnoreCase("Edit")) {

            BusinessHomeListColorBg.nearbyeditandupdatebtn.setText("Update");
            BusinessHomeListColorBg.nearbyeditandupdatetxt.setVisibility(View.GONE);
            BusinessHomeListColorBg.nearbyeditandupdateedittxt.setVisibility(View.VISIBLE);

        } else {
            BusinessHomeListColorBg.nearbyeditandupdatebtn.setText("Edit");
            BusinessHomeListColorBg.nearbyeditandupdatetxt.setVisibility(View.VISIBLE);
            BusinessHomeListColorBg.nearbyeditandupdateedittxt.setVisibility(View.GONE);

            // The shared result list is emptied before any new search fills it, and listview3 is
            // shown again.
            BusinessHomeListColorBg.list.clear();
            BusinessHomeListColorBg.listview3.setVisibility(View.VISIBLE);
            // The committed text is copied into the display view first and then read back from it,
            // so the string that is geocoded is exactly what the user now sees.
            BusinessHomeListColorBg.nearbyeditandupdatetxt.setText(BusinessHomeListColorBg.nearbyeditandupdateedittxt.getText());

            String addressStr1 = BusinessHomeListColorBg.nearbyeditandupdatetxt.getText().toString();
            System.out.println("addressStr1 " + addressStr1);

            // Drop a leading "label:" prefix before geocoding
            if (addressStr1.contains(":")) {
                // Example: "Home: 12 Main St" splits into ["Home", " 12 Main St"], so the leading
                // space is kept. "a:b:c" keeps only "b", and "Home:" splits into one element and
                // stays unchanged.
                String addeditarray[] = addressStr1.split(":");
                if (addeditarray.length > 1) {
                    addressStr1 = addeditarray[1];
                }
            }

            System.out.println("addressStr1 " + addressStr1);

            Geocoder geocoder = new Geocoder(fragment.getActivity());

            try {
                // At most one match is requested.
                List<Address> addresses = geocoder.getFromLocationName(
                        addressStr1, 1);
                // When nothing matches, latitude and longitude keep their earlier values.
                if (addresses != null && addresses.size() > 0) {

                    BusinessHomeListColorBg.latitude = addresses.get(0).getLatitude();
                    BusinessHomeListColorBg.longitude = addresses.get(0).getLongitude();

                    System.out
                            .println("SEARCHAPPLATITUDE AND SEARCHAPPLONGITUDE : "
                                    + BusinessHomeListColorBg.latitude + " , " + BusinessHomeListColorBg.longitude);

                }
            } catch (IOException e) {
                // A geocoder IOException is only printed, so the coordinates stay as they were and
                // the search below still starts.
                e.printStackTrace();
            }

            // The task is started whether or not geocoding found a match.
            if (BusinessHomeListColorBg.clickboolsearch == true) {
                fragment.new ProgressTask5().execute(fragment.getActivity());
            }

        }
    }
}
