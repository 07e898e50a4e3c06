/*
 * Opens MunchEmPolicies from the fragment's activity with the "MunchEmPolicies" extra set to
 * "TermsandConditions". PrivacyPolicyClickListener sets the same key to "PrivacyPolicy".
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.MunchEmPolicies;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.PlanetFragment;

class TermsClickListener implements View.OnClickListener {

final PlanetFragment planetFragment ;
	
	TermsClickListener(
			PlanetFragment planetFragment)
	{
		 this.planetFragment = planetFragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent ci=new Intent(planetFragment.getActivity(),MunchEmPolicies.class);
		ci.putExtra("MunchEmPolicies", "TermsandConditions");
		planetFragment.startActivity(ci);
	}
}
