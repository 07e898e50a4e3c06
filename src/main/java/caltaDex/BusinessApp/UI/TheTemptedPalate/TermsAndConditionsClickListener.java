/*
 * Opens the MunchEmPolicies screen, passing an extra that selects the terms and conditions.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class TermsAndConditionsClickListener implements View.OnClickListener {
	private final BusinessHomeIconColorBg.PlanetFragment fragment;

	TermsAndConditionsClickListener(BusinessHomeIconColorBg.PlanetFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		
		Intent in = new Intent(fragment.getActivity(), MunchEmPolicies.class);
		// The same extra key is used by the privacy-policy listener. Only the value,
		// "TermsandConditions", picks which text is shown.
		in.putExtra("MunchEmPolicies", "TermsandConditions");
		fragment.startActivity(in);
	}

}
