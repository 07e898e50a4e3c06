/*
 * Starts the fragment's ProgressTask2 with the fixed page name "Order" and the current ORDERID
 * when the nearby-order button is clicked.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;

class NearbyOrderClickListener
  implements View.OnClickListener
{
  final TileViewwithLogo.PlanetFragment fragment;
  
  NearbyOrderClickListener(TileViewwithLogo.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    GlobalClass.getInstance();
    // Clicks are ignored while the shared clickicon flag is false.
    if (TileViewwithLogo.clickicon) {
      this.fragment.new ProgressTask2("Order", TileViewwithLogo.ORDERID).execute();
    }
  }
}
