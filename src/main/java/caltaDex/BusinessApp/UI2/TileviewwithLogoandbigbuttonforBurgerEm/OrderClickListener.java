/*
 * Opens the "Order" page on click by having the fragment run a new ProgressTask2, gated on the
 * static clickicon flag.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;

class OrderClickListener implements View.OnClickListener {
   final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

   OrderClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      GlobalClass.getInstance();
		// No task starts while clickicon is false.
		if(TileviewwithLogoandbigbuttonforBurgerEm.clickicon == true)
		{
          fragment.new ProgressTask2("Order").execute();
		}
   }
}
