/*
 * On each click, starts a ProgressTask2 for "Order" on the fragment if clickicon is true, and
 * otherwise does nothing.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;

class OrderClickListener2 implements View.OnClickListener {
    final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

    OrderClickListener2(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        GlobalClass.getInstance();
        if (TileviewwithLogoandbigbuttonforBurgerEm.clickicon) {
            // A new task object per click; the page name is the only argument passed.
            this.fragment.new ProgressTask2("Order").execute();
        }
    }
}
