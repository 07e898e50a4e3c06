package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.DialogInterface;

class SignOutCancelListener
  implements DialogInterface.OnClickListener
{
  final SignOutClickListener owner;

  SignOutCancelListener(SignOutClickListener paramOwner)
  {
    this.owner = paramOwner;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The NO button only dismisses the dialog and touches no session data.
    paramDialogInterface.cancel();
  }
}
