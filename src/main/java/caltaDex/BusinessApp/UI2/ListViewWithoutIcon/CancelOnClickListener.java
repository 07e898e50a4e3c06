package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.DialogInterface;

class CancelOnClickListener
  implements DialogInterface.OnClickListener
{
  final ListViewWithoutIcon.PlanetFragment.ProgressTask2 progressTask;

  CancelOnClickListener(ListViewWithoutIcon.PlanetFragment.ProgressTask2 paramProgressTask2)
  {
    this.progressTask = paramProgressTask2;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Dismiss-only button for a ProgressTask2 dialog, and it changes no state.
    paramDialogInterface.cancel();
  }
}
