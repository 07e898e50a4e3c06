/*
 * Opens the MunchEmPolicies screen with extra "MunchEmPolicies" set to "TermsandConditions". The
 * privacy-policy listener opens the same screen with "PrivacyPolicy" under that key.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class PlanetFragmentTermsClickListener implements View.OnClickListener {
	final BusinessHomeList.PlanetFragment planetFragment;

	PlanetFragmentTermsClickListener(
			BusinessHomeList.PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}

	public void onClick(View v) {

		Intent in = new Intent(planetFragment.getActivity(),
				MunchEmPolicies.class);
		in.putExtra("MunchEmPolicies", "TermsandConditions");
		planetFragment.startActivity(in);
	}
}
