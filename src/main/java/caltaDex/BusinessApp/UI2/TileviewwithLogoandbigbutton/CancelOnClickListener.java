/*
 * Dialog button handler whose click cancels the dialog it is attached to.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.content.DialogInterface;

class CancelOnClickListener implements
                DialogInterface.OnClickListener {
                final TileviewwithLogoandbigbutton.PlanetFragment.ProgressTask2 task;

                CancelOnClickListener(TileviewwithLogoandbigbutton.PlanetFragment.ProgressTask2 task) {
                this.task = task;
                }

                @Override
                public void onClick(DialogInterface dialog, int id) {
                // cancel() is used rather than dismiss(), so the dialog closes through its cancel
                // path instead of a plain dismissal.
                dialog.cancel();

                }
                }
