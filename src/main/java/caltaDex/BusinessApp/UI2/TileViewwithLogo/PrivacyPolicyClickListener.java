/*
 * Opens the policies screen on the privacy policy. The "MunchEmPolicies" extra names the document,
 * and the terms listener sends "TermsandConditions" instead.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.MunchEmPolicies;

class PrivacyPolicyClickListener
  implements View.OnClickListener
{
  final TileViewwithLogo.PlanetFragment fragment;
  
  PrivacyPolicyClickListener(TileViewwithLogo.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    Intent intent = new Intent(this.fragment.getActivity(), MunchEmPolicies.class);
    intent.putExtra("MunchEmPolicies", "PrivacyPolicy");
    this.fragment.startActivity(intent);
  }
}
