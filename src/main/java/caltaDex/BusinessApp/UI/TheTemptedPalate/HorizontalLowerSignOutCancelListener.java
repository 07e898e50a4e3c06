/*
 * Handles the NO button of the sign-out dialog by cancelling the dialog; nothing is cleared and
 * the stored listener is not used.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

class HorizontalLowerSignOutCancelListener implements DialogInterface.OnClickListener {
    final HorizontalLowerSignOutClickListener listener;

    HorizontalLowerSignOutCancelListener(HorizontalLowerSignOutClickListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
