/*
 * Handles the NO button of the sign-out dialog by cancelling the dialog, leaving session data
 * untouched.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.content.DialogInterface;

class SignOutCancelListener
  implements DialogInterface.OnClickListener
{
  final SignOutClickListener listener;
  
  SignOutCancelListener(SignOutClickListener listener)
  {
    this.listener = listener;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
