package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.MunchEmPolicies;

/**
 * Opens the policies screen. The value "TermsandConditions" under this key tells it apart from the
 * privacy button, which sends "PrivacyPolicy".
 */
class TileViewwithLogo$PlanetFragment$15
  implements View.OnClickListener
{
  final TileViewwithLogo.PlanetFragment fragment;
  
  TileViewwithLogo$PlanetFragment$15(TileViewwithLogo.PlanetFragment fragment)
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
