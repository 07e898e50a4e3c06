/*
 * Dialog button handler that only cancels the dialog; the task given to the constructor is never
 * stored.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

class IconColorBgPageUnavailableCancelListener
  implements DialogInterface.OnClickListener
{
  IconColorBgPageUnavailableCancelListener(BusinessHomeIconColorBg.PlanetFragment.ProgressTask2 task) {}
  
  public void onClick(DialogInterface dialog, int id)
  {
    dialog.cancel();
  }
}
