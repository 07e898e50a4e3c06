/*
 * Asks for confirmation before sign-out. Each tap builds and shows a YES/NO alert on the
 * fragment's activity, with YES handled by SignOutConfirmListener and NO by SignOutCancelListener.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.app.AlertDialog;

class SignOutClickListener implements android.view.View.OnClickListener {
	final caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

	SignOutClickListener(caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment) {
        super();
        this.fragment = fragment;
    }
	
    public void onClick(android.view.View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
        alertDialog.setTitle("Confirm Signout...");
        
        alertDialog.setMessage("Are you sure you want to Signout?");
         
        // Both dialog listeners get this instance so they can reach the fragment. The fragment
        // must still be attached for getActivity to return an activity.
        alertDialog.setPositiveButton("YES",  new SignOutConfirmListener(this));
         
        alertDialog.setNegativeButton("NO", new SignOutCancelListener(this));
        alertDialog.show();
        }
}
