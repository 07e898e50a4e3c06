package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sign-out button handler that asks for confirmation before anything is cleared.
 */
class SignOutClickListener
  implements View.OnClickListener
{
  final ListViewWithoutIcon.PlanetFragment fragment;

  SignOutClickListener(ListViewWithoutIcon.PlanetFragment paramPlanetFragment)
  {
    this.fragment = paramPlanetFragment;
  }

  public void onClick(View paramView)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.fragment.getActivity());
    localBuilder.setTitle("Confirm Signout...");
    localBuilder.setMessage("Are you sure you want to Signout?");
    // YES runs the wipe and redirect in SignOutConfirmListener, while NO only cancels.
    localBuilder.setPositiveButton("YES", new SignOutConfirmListener(this));
    localBuilder.setNegativeButton("NO", new SignOutCancelListener(this));
    localBuilder.show();
  }
}
