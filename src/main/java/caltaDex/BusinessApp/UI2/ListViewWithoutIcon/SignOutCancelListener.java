/*
 * Negative button of the sign-out dialog. It only cancels the dialog, so nothing is cleared and
 * the user stays signed in.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.DialogInterface;

class SignOutCancelListener
  implements DialogInterface.OnClickListener
{
  final SignOutClickListener owner;

  SignOutCancelListener(SignOutClickListener owner)
  {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
