/*
 * Opens the MunchEmPolicies screen from the fragment, passing the extra "MunchEmPolicies" with the
 * value "TermsandConditions".
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class TermsClickListener implements View.OnClickListener {
    final BusinessHomeListColorBg.PlanetFragment fragment;

    TermsClickListener(BusinessHomeListColorBg.PlanetFragment planetfragment) {
        fragment = planetfragment;
    }

    public void onClick(View v) {
        Intent in = new Intent(fragment.getActivity(), MunchEmPolicies.class);
        in.putExtra("MunchEmPolicies", "TermsandConditions");
        fragment.startActivity(in);
    }
}
