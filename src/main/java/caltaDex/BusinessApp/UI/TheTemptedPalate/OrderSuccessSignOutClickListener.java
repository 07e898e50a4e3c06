package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sign-out button with confirmation. YES runs OrderSuccessSignOutConfirmListener, which wipes app
 * data and signs out, while NO only closes the dialog.
 */
class OrderSuccessSignOutClickListener implements View.OnClickListener {
    final OrderSuccess.PlanetFragment fragment;

    OrderSuccessSignOutClickListener(OrderSuccess.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                fragment.getActivity());

        alertDialog.setTitle("Confirm Signout...");
        alertDialog.setMessage("Are you sure you want to Signout?");
        alertDialog.setPositiveButton("YES",
                new OrderSuccessSignOutConfirmListener(this));
        alertDialog.setNegativeButton("NO",
                new OrderSuccessSignOutCancelListener(this));
        alertDialog.show();

    }
}
