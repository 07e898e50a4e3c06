/*
 * Opens the MunchEmPolicies screen on click, carrying the extra key "MunchEmPolicies" set to
 * "PrivacyPolicy".
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class HorizontalLowerPrivacyPolicyClickListener implements View.OnClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;

    HorizontalLowerPrivacyPolicyClickListener(BusinessHomeHorizontalLower.PlanetFragment planetFragment) {
        this.fragment = planetFragment;
    }

    public void onClick(View v) {
        // The fragment's activity is the Context for the intent, while startActivity is called on
        // the fragment itself.
        Intent in = new Intent(this.fragment.getActivity(), MunchEmPolicies.class);
        in.putExtra("MunchEmPolicies", "PrivacyPolicy");
        this.fragment.startActivity(in);
    }
}
