/*
 * Toggles the nearby-location box between showing the address and editing it, using the button's
 * own caption, "Edit" or "Update", as the mode. Pressing Update copies the typed text to the label
 * and geocodes it into the shared latitude and longitude. When clickboolsearch is set, it then
 * starts ProgressTask5, only after those coordinates are updated.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import java.io.IOException;
import java.util.List;

class TileColorBgEditUpdateClickListener
  implements View.OnClickListener
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  
  TileColorBgEditUpdateClickListener(final BusinessHomeTileColorBg.PlanetFragment fragment) {
    this.fragment = fragment;
  }
  
  public void onClick(final View view) {
    if (BusinessHomeTileColorBg.nearbyeditandupdatebtn.getText().toString().equalsIgnoreCase("Edit")) {
      BusinessHomeTileColorBg.nearbyeditandupdatebtn.setText("Update");
      BusinessHomeTileColorBg.nearbyeditandupdatetxt.setVisibility(View.GONE);
      BusinessHomeTileColorBg.nearbyeditandupdateedittxt.setVisibility(View.VISIBLE);
    }
    else {
      BusinessHomeTileColorBg.nearbyeditandupdatebtn.setText("Edit");
      BusinessHomeTileColorBg.nearbyeditandupdatetxt.setVisibility(View.VISIBLE);
      BusinessHomeTileColorBg.nearbyeditandupdateedittxt.setVisibility(View.GONE);
      // The shared result list is emptied and listview3 shown before any new search starts.
      BusinessHomeTileColorBg.list.clear();
      BusinessHomeTileColorBg.listview3.setVisibility(View.VISIBLE);
      BusinessHomeTileColorBg.nearbyeditandupdatetxt.setText(BusinessHomeTileColorBg.nearbyeditandupdateedittxt.getText());
      String address = BusinessHomeTileColorBg.nearbyeditandupdatetxt.getText().toString();
      System.out.println("addressStr1 " + address);
      // Keep only the part after the "label:" prefix
      if (address.contains(":")) {
        // Drops a label before the first colon, so "Home: 12 Main St" becomes " 12 Main St". With
        // more colons, only the text between the first and second colon is kept.
        address = address.split(":", -1)[1];
      }
      System.out.println("addressStr1 " + address);
      final Geocoder geocoder = new Geocoder(fragment.getActivity());
      try {
        // At most one match is requested. If none comes back or the lookup throws IOException, the
        // previous coordinates stay.
        final List<Address> addresses = geocoder.getFromLocationName(address, 1);
        if (addresses != null && addresses.size() > 0) {
          BusinessHomeTileColorBg.latitude = addresses.get(0).getLatitude();
          BusinessHomeTileColorBg.longitude = addresses.get(0).getLongitude();
          System.out.println("SEARCHAPPLATITUDE AND SEARCHAPPLONGITUDE : " + BusinessHomeTileColorBg.latitude + " , " + BusinessHomeTileColorBg.longitude);
        }
      }
      catch (IOException ex) {
        ex.printStackTrace();
      }
      if (BusinessHomeTileColorBg.clickboolsearch) {
        fragment.new ProgressTask5().execute(fragment.getActivity());
      }
    }
  }
}
