/*
 * Opens MunchEmPolicies with the extra "MunchEmPolicies" set to "TermsandConditions". getActivity
 * supplies the intent's context, so the fragment must be attached to an activity.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.MunchEmPolicies;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.PlanetFragment;

class TermsClickListener implements View.OnClickListener {
	final PlanetFragment planetFragment;
	TermsClickListener(PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}
	public void onClick(View v) {
		Intent in = new Intent(planetFragment.getActivity(), MunchEmPolicies.class);
		in.putExtra("MunchEmPolicies", "TermsandConditions");
		planetFragment.startActivity(in);
	}
}
