package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.view.View;

class BusinessHomeHorizontalLower$PlanetFragment$9 implements View.OnClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;

    BusinessHomeHorizontalLower$PlanetFragment$9(BusinessHomeHorizontalLower.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sign-out needs confirmation. Only YES runs the data wipe and reset in the positive listener,
     * and NO just cancels.
     */
    public void onClick(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.fragment.getActivity());

        alertDialog.setTitle("Confirm Signout...");

        alertDialog.setMessage("Are you sure you want to Signout?");

        alertDialog.setPositiveButton("YES", new BusinessHomeHorizontalLower$PlanetFragment$9$1(this));

        alertDialog.setNegativeButton("NO", new BusinessHomeHorizontalLower$PlanetFragment$9$2(this));

        alertDialog.show();
    }
}
