package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

/**
 * NO button of the sign-out dialog. It only closes the dialog and changes no state.
 */
class BusinessHomeListColorBg$PlanetFragment$9$2 implements
		DialogInterface.OnClickListener {
	final BusinessHomeListColorBg$PlanetFragment$9 this$2;
	
	BusinessHomeListColorBg$PlanetFragment$9$2(
			BusinessHomeListColorBg$PlanetFragment$9 listener) {
		this.this$2 = listener;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
