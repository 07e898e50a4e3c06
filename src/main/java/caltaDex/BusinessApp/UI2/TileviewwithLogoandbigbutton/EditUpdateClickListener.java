/*
 * Toggles the nearby-address editor between an edit mode and a read mode, using the shared
 * button's label as the state: "Edit" switches to the edit field, and any other label commits it.
 * On commit the edited text is copied to the label view, trimmed to what follows a colon, and
 * geocoded with Android's Geocoder to set the shared latitude and longitude. When the shared
 * search flag is true, the fragment's ProgressTask5 is then started with the activity.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import java.io.IOException;
import java.util.List;

class EditUpdateClickListener
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbutton.PlanetFragment fragment;

  EditUpdateClickListener(TileviewwithLogoandbigbutton.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    // The comparison ignores case, so a label of "EDIT" also enters edit mode.
    if (TileviewwithLogoandbigbutton.nearbyeditandupdatebtn.getText().toString().equalsIgnoreCase("Edit"))
    {
      TileviewwithLogoandbigbutton.nearbyeditandupdatebtn.setText("Update");
      TileviewwithLogoandbigbutton.nearbyeditandupdatetxt.setVisibility(View.GONE);
      TileviewwithLogoandbigbutton.nearbyeditandupdateedittxt.setVisibility(View.VISIBLE);
    }
    else
    {
      TileviewwithLogoandbigbutton.nearbyeditandupdatebtn.setText("Edit");
      TileviewwithLogoandbigbutton.nearbyeditandupdatetxt.setVisibility(View.VISIBLE);
      TileviewwithLogoandbigbutton.nearbyeditandupdateedittxt.setVisibility(View.GONE);
      // Empties the shared list even when no search follows, so earlier entries are gone after any
      // commit.
      TileviewwithLogoandbigbutton.list.clear();
      TileviewwithLogoandbigbutton.listview3.setVisibility(View.VISIBLE);
      TileviewwithLogoandbigbutton.nearbyeditandupdatetxt.setText(TileviewwithLogoandbigbutton.nearbyeditandupdateedittxt.getText());
      String addressStr1 = TileviewwithLogoandbigbutton.nearbyeditandupdatetxt.getText().toString();
      System.out.println("addressStr1 " + addressStr1);
      // Only the part after the first colon is kept, so "Home: 5 Main St" becomes " 5 Main St".
      // Any parts after a second colon are dropped, and text ending in the colon leaves an empty
      // address.
      if (addressStr1.contains(":"))
      {
        String[] splitAddress = addressStr1.split(":", -1);
        addressStr1 = splitAddress[1];
      }
      System.out.println("addressStr1 " + addressStr1);
      Geocoder geocoder = new Geocoder(this.fragment.getActivity());
      try
      {
        // Asks for at most one match; getFromLocationName runs synchronously on the click's thread
        // and may wait on the network.
        List<Address> addresses = geocoder.getFromLocationName(addressStr1, 1);
        // With no match, latitude and longitude keep their previous values.
        if (addresses != null && addresses.size() > 0)
        {
          TileviewwithLogoandbigbutton.latitude = addresses.get(0).getLatitude();
          TileviewwithLogoandbigbutton.longitude = addresses.get(0).getLongitude();
          System.out.println("SEARCHAPPLATITUDE AND SEARCHAPPLONGITUDE : " + TileviewwithLogoandbigbutton.latitude + " , " + TileviewwithLogoandbigbutton.longitude);
        }
      }
      catch (IOException e)
      {
        // On IOException the coordinates also stay unchanged, and the task below still starts when
        // the flag is set.
        e.printStackTrace();
      }
      if (TileviewwithLogoandbigbutton.clickboolsearch == true)
        this.fragment.new ProgressTask5().execute(this.fragment.getActivity());
    }
  }
}
