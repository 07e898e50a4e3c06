/*
 * Opens the MunchEmPolicies screen when the privacy policy button is tapped, passing
 * "PrivacyPolicy" under the extra key "MunchEmPolicies". Unlike the profile and addresses buttons,
 * it sends no user identity.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class TileColorBgPrivacyPolicyClickListener
  implements View.OnClickListener
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  
  TileColorBgPrivacyPolicyClickListener(final BusinessHomeTileColorBg.PlanetFragment fragment) {
    this.fragment = fragment;
  }
  
  public void onClick(final View view) {
    final Intent intent = new Intent(fragment.getActivity(), MunchEmPolicies.class);
    intent.putExtra("MunchEmPolicies", "PrivacyPolicy");
    fragment.startActivity(intent);
  }
}
