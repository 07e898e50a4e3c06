/*
 * The "NO" handler of the sign-out confirmation dialog. It only cancels the dialog, leaving
 * sign-in state and app data untouched; the stored click listener is not read.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

class PlanetFragmentSignoutCancelListener implements DialogInterface.OnClickListener {
	final PlanetFragmentSignoutClickListener signoutClickListener;

	PlanetFragmentSignoutCancelListener(
			PlanetFragmentSignoutClickListener signoutClickListener) {
		this.signoutClickListener = signoutClickListener;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
