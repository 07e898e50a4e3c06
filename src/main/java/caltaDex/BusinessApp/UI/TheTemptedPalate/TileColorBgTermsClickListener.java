/*
 * Opens the policies activity on a click and passes a string extra whose value is
 * "TermsandConditions". The fragment supplies both the context and the startActivity call.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class TileColorBgTermsClickListener
  implements View.OnClickListener
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  
  TileColorBgTermsClickListener(final BusinessHomeTileColorBg.PlanetFragment fragment) {
    this.fragment = fragment;
  }
  
  public void onClick(final View view) {
    final Intent intent = new Intent(fragment.getActivity(), MunchEmPolicies.class);
    intent.putExtra("MunchEmPolicies", "TermsandConditions");
    fragment.startActivity(intent);
  }
}
