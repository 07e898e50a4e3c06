/*
 * Opens the MunchEmPolicies screen with extra "MunchEmPolicies" set to "PrivacyPolicy". The terms
 * listener opens the same screen with "TermsandConditions" under that key.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class PlanetFragmentPrivacyPolicyClickListener implements View.OnClickListener {
	final BusinessHomeList.PlanetFragment planetFragment;

	PlanetFragmentPrivacyPolicyClickListener(
			BusinessHomeList.PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}

	public void onClick(View v) {

		Intent in = new Intent(planetFragment.getActivity(),
				MunchEmPolicies.class);
		in.putExtra("MunchEmPolicies", "PrivacyPolicy");
		planetFragment.startActivity(in);
	}
}
