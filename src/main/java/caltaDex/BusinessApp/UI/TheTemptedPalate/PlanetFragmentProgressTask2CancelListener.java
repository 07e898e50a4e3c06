/*
 * Dialog button handler built around a ProgressTask2 instance. Clicking it only cancels the
 * dialog, and the stored task is never read.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

class PlanetFragmentProgressTask2CancelListener implements
		DialogInterface.OnClickListener {
	final BusinessHomeList.PlanetFragment.ProgressTask2 progressTask2;

	PlanetFragmentProgressTask2CancelListener(
			BusinessHomeList.PlanetFragment.ProgressTask2 progressTask2) {
		this.progressTask2 = progressTask2;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
