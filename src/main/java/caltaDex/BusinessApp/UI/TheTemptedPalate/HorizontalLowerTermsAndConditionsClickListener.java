/*
 * Handles a tap by starting the MunchEmPolicies activity from the enclosing fragment, passing one
 * string extra under the key "MunchEmPolicies".
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class HorizontalLowerTermsAndConditionsClickListener implements View.OnClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;

    HorizontalLowerTermsAndConditionsClickListener(BusinessHomeHorizontalLower.PlanetFragment planetFragment) {
        // The fragment supplies both the Intent's context and startActivity, so it must be
        // attached when the tap arrives.
        this.fragment = planetFragment;
    }

    public void onClick(View v) {
        // Same activity as the privacy button, with "TermsandConditions" as the extra's value.
        Intent in = new Intent(this.fragment.getActivity(), MunchEmPolicies.class);
        in.putExtra("MunchEmPolicies", "TermsandConditions");
        this.fragment.startActivity(in);
    }
}
