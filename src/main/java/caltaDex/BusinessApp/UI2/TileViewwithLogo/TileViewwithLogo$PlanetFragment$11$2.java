package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.content.DialogInterface;

/**
 * NO handler of the sign-out dialog. It closes the dialog and leaves the session and stored data
 * untouched.
 */
class TileViewwithLogo$PlanetFragment$11$2
  implements DialogInterface.OnClickListener
{
  final TileViewwithLogo$PlanetFragment$11 listener;
  
  TileViewwithLogo$PlanetFragment$11$2(TileViewwithLogo$PlanetFragment$11 listener)
  {
    this.listener = listener;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
