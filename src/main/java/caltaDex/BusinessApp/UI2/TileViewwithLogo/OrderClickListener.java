/*
 * Runs the fragment's ProgressTask2 for page name "Order" with the current ORDERID, the same
 * action as the nearby-order button.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;

class OrderClickListener
  implements View.OnClickListener
{
  final TileViewwithLogo.PlanetFragment fragment;
  
  OrderClickListener(TileViewwithLogo.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    GlobalClass.getInstance();
    // Nothing happens while clickicon is false.
    if (TileViewwithLogo.clickicon) {
      this.fragment.new ProgressTask2("Order", TileViewwithLogo.ORDERID).execute();
    }
  }
}
