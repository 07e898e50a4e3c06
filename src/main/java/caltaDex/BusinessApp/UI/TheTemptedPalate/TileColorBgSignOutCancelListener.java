/*
 * Handles the NO button of the sign-out dialog built by TileColorBgSignOutClickListener. It only
 * cancels the dialog, so the session and the stored sign-in state stay as they were.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

class TileColorBgSignOutCancelListener implements DialogInterface.OnClickListener {
    final TileColorBgSignOutClickListener signOutListener;

    TileColorBgSignOutCancelListener(TileColorBgSignOutClickListener signOutListener) {
        super();
        this.signOutListener = signOutListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();

    }

}
