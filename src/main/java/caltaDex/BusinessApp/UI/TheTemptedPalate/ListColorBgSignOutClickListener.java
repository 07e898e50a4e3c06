package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sign-out button. It asks for confirmation first: YES runs the ListColorBgSignOutConfirmListener
 * cleanup, and NO only dismisses.
 */
class ListColorBgSignOutClickListener implements View.OnClickListener {
	final BusinessHomeListColorBg.PlanetFragment this$1;

	ListColorBgSignOutClickListener(BusinessHomeListColorBg.PlanetFragment fragment) {
		this.this$1 = fragment;
	}

	public void onClick(View arg0) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
			this.this$1.getActivity());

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
