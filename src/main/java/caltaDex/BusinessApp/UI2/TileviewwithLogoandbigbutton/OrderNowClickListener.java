/*
 * On click, starts the fragment's ProgressTask2 with the page name "Order" and the shared ORDERID,
 * but only while the shared clickicon flag is true; otherwise the click does nothing.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;

class OrderNowClickListener
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbutton.PlanetFragment fragment;

  OrderNowClickListener(TileviewwithLogoandbigbutton.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    GlobalClass.getInstance();
    if (TileviewwithLogoandbigbutton.clickicon == true)
      this.fragment.new ProgressTask2("Order", TileviewwithLogoandbigbutton.ORDERID).execute();
  }
}
