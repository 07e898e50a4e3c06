package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sign-out button handler that asks for confirmation before anything is cleared.
 */
class ListViewWithoutIcon$PlanetFragment$9
  implements View.OnClickListener
{
  final ListViewWithoutIcon.PlanetFragment fragment;

  ListViewWithoutIcon$PlanetFragment$9(ListViewWithoutIcon.PlanetFragment paramPlanetFragment)
  {
    this.fragment = paramPlanetFragment;
  }

  public void onClick(View paramView)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.fragment.getActivity());
    localBuilder.setTitle("Confirm Signout...");
    localBuilder.setMessage("Are you sure you want to Signout?");
    // YES runs the wipe and redirect in $9$1, while NO only cancels.
    localBuilder.setPositiveButton("YES", new ListViewWithoutIcon$PlanetFragment$9$1(this));
    localBuilder.setNegativeButton("NO", new ListViewWithoutIcon$PlanetFragment$9$2(this));
    localBuilder.show();
  }
}
