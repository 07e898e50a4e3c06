/*
 * Opens MunchEmPolicies when clicked, passing the extra "MunchEmPolicies" set to "PrivacyPolicy";
 * the terms listener sends the same key with "TermsandConditions".
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class OrderSuccessPrivacyPolicyClickListener implements View.OnClickListener {
    final OrderSuccess.PlanetFragment fragment;

    OrderSuccessPrivacyPolicyClickListener(OrderSuccess.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent in = new Intent(fragment.getActivity(),
                MunchEmPolicies.class);
        in.putExtra("MunchEmPolicies", "PrivacyPolicy");
        fragment.startActivity(in);
    }
}
