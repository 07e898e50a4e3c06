/*
 * Toggles the nearby-address field of the home screen between showing and editing. When leaving
 * edit mode, it geocodes the typed text into the shared latitude and longitude. All state lives in
 * statics on TileviewwithLogoandbigbuttonforBurgerEm, and the button's own label, Edit or Update,
 * records the current mode. When clickboolsearch is set, the fragment's ProgressTask5 starts once
 * the list is cleared and the new coordinates are stored.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import java.io.IOException;
import java.util.List;

class EditUpdateClickListener
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

  EditUpdateClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    // An "Edit" label means view mode: hide the text and show the field.
    if (TileviewwithLogoandbigbuttonforBurgerEm.nearbyeditandupdatebtn.getText().toString().equalsIgnoreCase("Edit"))
    {
      TileviewwithLogoandbigbuttonforBurgerEm.nearbyeditandupdatebtn.setText("Update");
      TileviewwithLogoandbigbuttonforBurgerEm.nearbyeditandupdatetxt.setVisibility(View.GONE);
      TileviewwithLogoandbigbuttonforBurgerEm.nearbyeditandupdateedittxt.setVisibility(View.VISIBLE);
    }
    else
    {
      // Leaving edit mode: the text view takes the edited value first, because the geocoding below
      // reads it from there.
      TileviewwithLogoandbigbuttonforBurgerEm.nearbyeditandupdatebtn.setText("Edit");
      TileviewwithLogoandbigbuttonforBurgerEm.nearbyeditandupdatetxt.setVisibility(View.VISIBLE);
      TileviewwithLogoandbigbuttonforBurgerEm.nearbyeditandupdateedittxt.setVisibility(View.GONE);
      // The shared results list is emptied before any new search fills it.
      TileviewwithLogoandbigbuttonforBurgerEm.list.clear();
      TileviewwithLogoandbigbuttonforBurgerEm.listview3.setVisibility(View.VISIBLE);
      TileviewwithLogoandbigbuttonforBurgerEm.nearbyeditandupdatetxt.setText(TileviewwithLogoandbigbuttonforBurgerEm.nearbyeditandupdateedittxt.getText());
      String addressStr = TileviewwithLogoandbigbuttonforBurgerEm.nearbyeditandupdatetxt.getText().toString();
      System.out.println("addressStr1 " + addressStr);
      // keep only the part after the label
      if (addressStr.contains(":"))
      {
        // Example: "Label:value:extra" splits into three parts and keeps "value". Any text after a
        // second colon is dropped, and a leading space after the colon is kept.
        String[] addressParts = addressStr.split(":", -1);
        addressStr = addressParts[1];
      }
      System.out.println("addressStr1 " + addressStr);
      Geocoder geocoder = new Geocoder(this.fragment.getActivity());
      try
      {
        // getFromLocationName blocks until it answers and asks for at most one match. If nothing
        // matches or it throws IOException, latitude and longitude keep their previous values.
        List<Address> addresses = geocoder.getFromLocationName(addressStr, 1);
        if (addresses != null && addresses.size() > 0)
        {
          TileviewwithLogoandbigbuttonforBurgerEm.latitude = addresses.get(0).getLatitude();
          TileviewwithLogoandbigbuttonforBurgerEm.longitude = addresses.get(0).getLongitude();
          System.out.println("SEARCHAPPLATITUDE AND SEARCHAPPLONGITUDE : " + TileviewwithLogoandbigbuttonforBurgerEm.latitude + " , " + TileviewwithLogoandbigbuttonforBurgerEm.longitude);
        }
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      // ProgressTask5 uses whatever coordinates are current, so they may be the old ones if
      // geocoding found nothing.
      if (TileviewwithLogoandbigbuttonforBurgerEm.clickboolsearch)
        this.fragment.new ProgressTask5().execute(this.fragment.getActivity());
    }
  }
}
