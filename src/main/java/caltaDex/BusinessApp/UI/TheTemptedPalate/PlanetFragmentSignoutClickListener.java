/*
 * Shows a YES/NO dialog to confirm signing out. YES goes to PlanetFragmentSignoutConfirmListener,
 * which performs the sign-out and reaches the fragment's activity through this listener. NO goes
 * to PlanetFragmentSignoutCancelListener, which just closes the dialog.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.view.View;

class PlanetFragmentSignoutClickListener implements View.OnClickListener {
	final BusinessHomeList.PlanetFragment planetFragment;

	PlanetFragmentSignoutClickListener(BusinessHomeList.PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}

	public void onClick(View v) {

		// Showing Alert Message
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				planetFragment.getActivity());

		alertDialog.setTitle("Confirm Signout...");

		alertDialog.setMessage("Are you sure you want to Signout?");

		alertDialog.setPositiveButton("YES",
				new PlanetFragmentSignoutConfirmListener(this));

		alertDialog.setNegativeButton("NO",
				new PlanetFragmentSignoutCancelListener(this));

		alertDialog.show();
	}

}
