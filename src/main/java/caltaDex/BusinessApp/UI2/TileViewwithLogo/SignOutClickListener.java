/*
 * Asks for confirmation before signing out: YES hands off to SignOutConfirmListener and NO to
 * SignOutCancelListener.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.app.AlertDialog;
import android.view.View;

class SignOutClickListener
  implements View.OnClickListener
{
  final TileViewwithLogo.PlanetFragment fragment;
  
  SignOutClickListener(TileViewwithLogo.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
    builder.setTitle("Confirm Signout...");
    builder.setMessage("Are you sure you want to Signout?");
    // Both handlers receive this listener, so the confirm path reaches the fragment through
    // listener.fragment.
    builder.setPositiveButton("YES", new SignOutConfirmListener(this));
    builder.setNegativeButton("NO", new SignOutCancelListener(this));
    builder.show();
  }
}
