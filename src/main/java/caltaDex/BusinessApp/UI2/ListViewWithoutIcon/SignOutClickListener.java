/*
 * Shows a YES/NO sign-out confirmation when the control is tapped. Both button listeners receive
 * this object so they can reach its fragment and activity.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.app.AlertDialog;
import android.view.View;

class SignOutClickListener
  implements View.OnClickListener
{
  final ListViewWithoutIcon.PlanetFragment fragment;

  SignOutClickListener(ListViewWithoutIcon.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    // The builder takes the fragment's activity as its context, so the fragment must be attached
    // to an activity when the tap arrives.
    AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
    builder.setTitle("Confirm Signout...");
    builder.setMessage("Are you sure you want to Signout?");
    // YES runs the wipe and redirect in SignOutConfirmListener, while NO only cancels.
    builder.setPositiveButton("YES", new SignOutConfirmListener(this));
    builder.setNegativeButton("NO", new SignOutCancelListener(this));
    builder.show();
  }
}
