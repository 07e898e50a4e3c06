/*
 * Handles NO on the sign-out confirmation: it only cancels the dialog, leaving all app state as it
 * was.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

class OrderSuccessSignOutCancelListener implements DialogInterface.OnClickListener {
    OrderSuccessSignOutCancelListener(OrderSuccessSignOutClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.cancel();
    }
}
