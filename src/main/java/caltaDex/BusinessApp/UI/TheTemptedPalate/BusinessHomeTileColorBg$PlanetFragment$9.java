package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sign-out button. Nothing is cleared here; all clearing happens in the YES listener, so answering
 * NO or dismissing the dialog leaves the user signed in.
 */
class BusinessHomeTileColorBg$PlanetFragment$9 implements View.OnClickListener {
    final BusinessHomeTileColorBg.PlanetFragment fragment;

    BusinessHomeTileColorBg$PlanetFragment$9(BusinessHomeTileColorBg.PlanetFragment planetfragment) {
        super();
        this.fragment = planetfragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());

        // Setting Dialog Title
        alertDialog.setTitle("Confirm Signout...");

        // Setting Dialog Message
        alertDialog.setMessage("Are you sure you want to Signout?");

        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton("YES", new BusinessHomeTileColorBg$PlanetFragment$9$1(this));

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton("NO", new BusinessHomeTileColorBg$PlanetFragment$9$2(this));

        // Showing Alert Message
        alertDialog.show();

    }

}
