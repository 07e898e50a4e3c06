/*
 * Starts a ProgressTask2 for the "Loyalty" page on the fragment each time the view is clicked,
 * provided clickicon is set.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;

class LoyaltyClickListener2 implements View.OnClickListener {
    final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

    LoyaltyClickListener2(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        GlobalClass.getInstance();
        // A false clickicon makes the click a no-op, with no message shown.
        if (TileviewwithLogoandbigbuttonforBurgerEm.clickicon) {
            this.fragment.new ProgressTask2("Loyalty").execute();
        }
    }
}
