/*
 * Works like EventsClickListener: each click while clickicon is true builds a new ProgressTask2
 * for "Events" on the fragment and executes it. So repeated clicks start repeated tasks.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;

class EventsClickListener2 implements View.OnClickListener {
    final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

    EventsClickListener2(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        GlobalClass.getInstance();
        if (TileviewwithLogoandbigbuttonforBurgerEm.clickicon) {
            this.fragment.new ProgressTask2("Events").execute();
        }
    }
}
