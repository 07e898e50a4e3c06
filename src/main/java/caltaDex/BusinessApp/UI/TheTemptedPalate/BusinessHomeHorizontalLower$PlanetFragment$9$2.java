package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

class BusinessHomeHorizontalLower$PlanetFragment$9$2 implements DialogInterface.OnClickListener {
    final BusinessHomeHorizontalLower$PlanetFragment$9 listener;

    BusinessHomeHorizontalLower$PlanetFragment$9$2(BusinessHomeHorizontalLower$PlanetFragment$9 listener) {
        this.listener = listener;
    }

    /**
     * NO only closes the dialog. No sign-out state is touched.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
