package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.DialogInterface;

/**
 * NO button of the sign-out confirmation. It only dismisses the dialog, so the session stays as it
 * was.
 */
class BusinessHomeTileColorBg$PlanetFragment$9$2 implements DialogInterface.OnClickListener {
    final BusinessHomeTileColorBg$PlanetFragment$9 nineth;

    BusinessHomeTileColorBg$PlanetFragment$9$2(BusinessHomeTileColorBg$PlanetFragment$9 nineth) {
        super();
        this.nineth = nineth;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();

    }

}
