/*
 * Asks before signing out: a click builds an alert dialog on the fragment's activity, with YES
 * handled by HorizontalLowerSignOutConfirmListener and NO by HorizontalLowerSignOutCancelListener.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.view.View;

class HorizontalLowerSignOutClickListener implements View.OnClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;

    HorizontalLowerSignOutClickListener(BusinessHomeHorizontalLower.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.fragment.getActivity());

        alertDialog.setTitle("Confirm Signout...");

        alertDialog.setMessage("Are you sure you want to Signout?");

        // Both dialog listeners receive this instance and reach the fragment through its field.
        alertDialog.setPositiveButton("YES", new HorizontalLowerSignOutConfirmListener(this));

        alertDialog.setNegativeButton("NO", new HorizontalLowerSignOutCancelListener(this));

        alertDialog.show();
    }
}
