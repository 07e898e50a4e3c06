/*
 * Starts the fragment's ProgressTask2, labelled "Reserve Table", on each tap, but only while the
 * static clickicon flag on TileviewwithLogoandbigbuttonforBurgerEm is true.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;

class ReserveClickListener
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

  ReserveClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    GlobalClass.getInstance();
    if (TileviewwithLogoandbigbuttonforBurgerEm.clickicon)
      this.fragment.new ProgressTask2("Reserve Table").execute();
  }
}
