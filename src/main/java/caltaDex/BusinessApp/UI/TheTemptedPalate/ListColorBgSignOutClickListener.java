package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sign-out button. It asks for confirmation first: YES runs the ListColorBgSignOutConfirmListener
 * cleanup, and NO only dismisses.
 */
class ListColorBgSignOutClickListener implements View.OnClickListener {
	final BusinessHomeListColorBg.PlanetFragment fragment;

	ListColorBgSignOutClickListener(BusinessHomeListColorBg.PlanetFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
			fragment.getActivity());

		alertDialog.setTitle("Confirm Signout...");

		alertDialog.setMessage("Are you sure you want to Signout?");

		// On pressing YES button
		alertDialog.setPositiveButton("YES",
			new ListColorBgSignOutConfirmListener(this));

		alertDialog.setNegativeButton("NO",
			new ListColorBgSignOutCancelListener(this));

		// Showing Alert Message
		alertDialog.show();
	}
}
