/*
 * Starts the MunchEmPolicies activity from the fragment's host activity when the view is clicked,
 * asking it for the privacy policy document.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class ListColorBgPrivacyPolicyClickListener implements View.OnClickListener {
    final BusinessHomeListColorBg.PlanetFragment fragment;

    ListColorBgPrivacyPolicyClickListener(BusinessHomeListColorBg.PlanetFragment planetfragment) {
        fragment = planetfragment;
    }

    public void onClick(View v) {
        // The "MunchEmPolicies" extra selects the document shown. The value must be exactly
        // "PrivacyPolicy".
        Intent in = new Intent(fragment.getActivity(), MunchEmPolicies.class);
        in.putExtra("MunchEmPolicies", "PrivacyPolicy");
        // The fragment must be attached to an activity both for this call and for the
        // getActivity() call above.
        fragment.startActivity(in);
    }
}
