/*
 * Opens the MunchEmPolicies activity from the fragment's activity, setting the "MunchEmPolicies"
 * extra to "PrivacyPolicy". TermsClickListener sets the same key to "TermsandConditions".
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.MunchEmPolicies;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.PlanetFragment;

class PrivacyPolicyClickListener implements View.OnClickListener {

final PlanetFragment planetFragment ;
	
	PrivacyPolicyClickListener(
			PlanetFragment planetFragment)
	{
		 this.planetFragment = planetFragment;
	}
	@Override
	public void onClick(View v) {
		Intent ci=new Intent(planetFragment.getActivity(),MunchEmPolicies.class);
		ci.putExtra("MunchEmPolicies", "PrivacyPolicy");
		planetFragment.startActivity(ci);
	}

}
