/*
 * Closes the dialog its button belongs to by cancelling it when pressed.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.content.DialogInterface;

class PageUnavailableOkListener
  implements DialogInterface.OnClickListener
{
  PageUnavailableOkListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment.ProgressTask2 task) {}

  public void onClick(DialogInterface dialog, int id)
  {
    // cancel() also triggers any cancel listener set on the dialog, unlike dismiss().
    dialog.cancel();
  }
}
