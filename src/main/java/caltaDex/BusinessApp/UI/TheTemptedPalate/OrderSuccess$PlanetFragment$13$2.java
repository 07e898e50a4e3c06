package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

/**
 * NO button: only closes the dialog, so the user stays signed in.
 */
class OrderSuccess$PlanetFragment$13$2 implements DialogInterface.OnClickListener {
    OrderSuccess$PlanetFragment$13$2(OrderSuccess$PlanetFragment$13 listener) {
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.cancel();
    }
}
