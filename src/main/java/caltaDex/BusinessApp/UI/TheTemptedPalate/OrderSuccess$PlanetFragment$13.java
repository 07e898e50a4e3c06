package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sign-out button with confirmation. YES runs OrderSuccess$PlanetFragment$13$1, which wipes app
 * data and signs out, while NO only closes the dialog.
 */
class OrderSuccess$PlanetFragment$13 implements View.OnClickListener {
    final OrderSuccess.PlanetFragment fragment;

    OrderSuccess$PlanetFragment$13(OrderSuccess.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                fragment.getActivity());

        alertDialog.setTitle("Confirm Signout...");
        alertDialog.setMessage("Are you sure you want to Signout?");
        alertDialog.setPositiveButton("YES",
                new OrderSuccess$PlanetFragment$13$1(this));
        alertDialog.setNegativeButton("NO",
                new OrderSuccess$PlanetFragment$13$2(this));
        alertDialog.show();

    }
}
