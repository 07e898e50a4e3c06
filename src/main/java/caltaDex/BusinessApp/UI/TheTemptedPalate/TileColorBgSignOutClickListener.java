/*
 * Opens a confirmation dialog when the sign-out button is clicked. The dialog is built on the
 * fragment's activity. Both buttons get listeners that hold this object, so the YES handler
 * reaches the fragment through it to clear data and open the home screen.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.view.View;

class TileColorBgSignOutClickListener implements View.OnClickListener {
    final BusinessHomeTileColorBg.PlanetFragment fragment;

    TileColorBgSignOutClickListener(BusinessHomeTileColorBg.PlanetFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());

        // Setting Dialog Title
        alertDialog.setTitle("Confirm Signout...");

        // Setting Dialog Message
        alertDialog.setMessage("Are you sure you want to Signout?");

        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton("YES", new TileColorBgSignOutConfirmListener(this));

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton("NO", new TileColorBgSignOutCancelListener(this));

        // Showing Alert Message
        alertDialog.show();

    }

}
