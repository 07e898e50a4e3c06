package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.DialogInterface;

class ListViewWithoutIcon$PlanetFragment$9$2
  implements DialogInterface.OnClickListener
{
  final ListViewWithoutIcon$PlanetFragment$9 owner;

  ListViewWithoutIcon$PlanetFragment$9$2(ListViewWithoutIcon$PlanetFragment$9 paramOwner)
  {
    this.owner = paramOwner;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The NO button only dismisses the dialog and touches no session data.
    paramDialogInterface.cancel();
  }
}
