/*
 * Opens the policies screen on the terms and conditions, selected by the "TermsandConditions"
 * value of the "MunchEmPolicies" extra. The privacy listener uses the same key.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.MunchEmPolicies;

class TermsClickListener
  implements View.OnClickListener
{
  final TileViewwithLogo.PlanetFragment fragment;
  
  TermsClickListener(TileViewwithLogo.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    Intent intent = new Intent(this.fragment.getActivity(), MunchEmPolicies.class);
    intent.putExtra("MunchEmPolicies", "TermsandConditions");
    this.fragment.startActivity(intent);
  }
}
