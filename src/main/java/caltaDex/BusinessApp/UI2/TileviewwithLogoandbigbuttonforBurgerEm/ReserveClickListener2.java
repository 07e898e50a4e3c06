/*
 * Handles reserve taps: while clickicon is true, each tap launches a new ProgressTask2 labelled
 * "Reserve Table".
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;

class ReserveClickListener2 implements View.OnClickListener {
    final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

    ReserveClickListener2(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        GlobalClass.getInstance();
        if (TileviewwithLogoandbigbuttonforBurgerEm.clickicon) {
            // ProgressTask2 is an inner class of the fragment, so every tap creates a separate
            // instance bound to this fragment.
            this.fragment.new ProgressTask2("Reserve Table").execute();
        }
    }
}
