/*
 * Opens MunchEmPolicies when clicked, with the extra "MunchEmPolicies" set to
 * "TermsandConditions", the same key the privacy policy listener fills with "PrivacyPolicy".
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class OrderSuccessTermsClickListener implements View.OnClickListener {
    final OrderSuccess.PlanetFragment fragment;

    OrderSuccessTermsClickListener(OrderSuccess.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent in = new Intent(fragment.getActivity(),
                MunchEmPolicies.class);
        in.putExtra("MunchEmPolicies", "TermsandConditions");
        fragment.startActivity(in);
    }
}
