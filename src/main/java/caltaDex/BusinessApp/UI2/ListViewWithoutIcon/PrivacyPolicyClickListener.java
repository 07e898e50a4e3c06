/*
 * Opens the MunchEmPolicies screen with the extra "MunchEmPolicies" set to "PrivacyPolicy".
 * TermsClickListener sends "TermsandConditions" under the same key, so the value is what tells the
 * two requests apart.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.MunchEmPolicies;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.PlanetFragment;

class PrivacyPolicyClickListener implements View.OnClickListener {
	final PlanetFragment planetFragment;
	PrivacyPolicyClickListener(PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}
	public void onClick(View v) {
		Intent in = new Intent(planetFragment.getActivity(), MunchEmPolicies.class);
		in.putExtra("MunchEmPolicies", "PrivacyPolicy");
		planetFragment.startActivity(in);
	}
}
