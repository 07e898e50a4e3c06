/*
 * A dialog button handler, built with a ProgressTask2, that only cancels the dialog and leaves the
 * current screen in place.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

class ListColorBgPageUnavailableCancelListener implements
		DialogInterface.OnClickListener {
	final BusinessHomeListColorBg.PlanetFragment.ProgressTask2 task;

	ListColorBgPageUnavailableCancelListener(
			BusinessHomeListColorBg.PlanetFragment.ProgressTask2 task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
