/*
 * Negative-button handler for the sign-out confirmation dialog. It only cancels the dialog and
 * leaves preferences and session data untouched.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.content.DialogInterface;

class SignOutCancelListener implements DialogInterface.OnClickListener {

final SignOutClickListener signOutListener ;
	
	SignOutCancelListener(
			SignOutClickListener signOutListener)
	{
		 this.signOutListener = signOutListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.cancel();
	}

}
