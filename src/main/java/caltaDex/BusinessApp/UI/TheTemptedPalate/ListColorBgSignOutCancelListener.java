/*
 * The NO button of the sign-out confirmation cancels the dialog only, so the user stays signed in
 * and nothing is cleared.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

class ListColorBgSignOutCancelListener implements
		DialogInterface.OnClickListener {
	final ListColorBgSignOutClickListener signOutListener;
	
	ListColorBgSignOutCancelListener(
			ListColorBgSignOutClickListener listener) {
		this.signOutListener = listener;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
