/*
 * Opens the MunchEmPolicies screen, passing an extra that selects the privacy policy.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
	private final BusinessHomeIconColorBg.PlanetFragment fragment;

	PrivacyPolicyClickListener(BusinessHomeIconColorBg.PlanetFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent in = new Intent(fragment.getActivity(), MunchEmPolicies.class);
		// The "MunchEmPolicies" extra tells the shared policies screen which text to show. Here it
		// is "PrivacyPolicy".
		in.putExtra("MunchEmPolicies", "PrivacyPolicy");
		fragment.startActivity(in);
	
	}
}
