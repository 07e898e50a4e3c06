/*
 * Handles a dialog button created within ProgressTask2 by cancelling that dialog and doing nothing
 * more.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.DialogInterface;

class CancelOnClickListener
  implements DialogInterface.OnClickListener
{
  final ListViewWithoutIcon.PlanetFragment.ProgressTask2 progressTask;

  CancelOnClickListener(ListViewWithoutIcon.PlanetFragment.ProgressTask2 progressTask)
  {
    this.progressTask = progressTask;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
