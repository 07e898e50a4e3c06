package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sign-out button. It asks for confirmation first: YES runs the $9$1 cleanup, and NO only
 * dismisses.
 */
class BusinessHomeListColorBg$PlanetFragment$9 implements View.OnClickListener {
	final BusinessHomeListColorBg.PlanetFragment this$1;

	BusinessHomeListColorBg$PlanetFragment$9(BusinessHomeListColorBg.PlanetFragment fragment) {
		this.this$1 = fragment;
	}

	public void onClick(View arg0) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
			this.this$1.getActivity());

		alertDialog.setTitle("Confirm Signout...");

		alertDialog.setMessage("Are you sure you want to Signout?");

		// On pressing YES button
		alertDialog.setPositiveButton("YES",
			new BusinessHomeListColorBg$PlanetFragment$9$1(this));

		alertDialog.setNegativeButton("NO",
			new BusinessHomeListColorBg$PlanetFragment$9$2(this));

		// Showing Alert Message
		alertDialog.show();
	}
}
