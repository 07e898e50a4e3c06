/*
 * Dialog button handler that closes its dialog by cancelling it, which, unlike dismissing, also
 * runs any OnCancelListener set on that dialog.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

class TileColorBgPageUnavailableCancelListener implements
                    DialogInterface.OnClickListener {
                final BusinessHomeTileColorBg.PlanetFragment.ProgressTask2 task;

                TileColorBgPageUnavailableCancelListener(BusinessHomeTileColorBg.PlanetFragment.ProgressTask2 task) {
                    this.task = task;
                }

                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // cancel the dialog box
                    dialog.cancel();
                }
            }
