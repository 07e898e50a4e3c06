/*
 * Opens UserSignUp for a guest registration, passing the guest name, email and phone from
 * OrderSuccess static fields as extras.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class OrderSuccessRegisterLinkClickListener implements View.OnClickListener {
    final OrderSuccess.PlanetFragment fragment;

    OrderSuccessRegisterLinkClickListener(OrderSuccess.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        Intent in = new Intent(this.fragment.getActivity(), UserSignUp.class);
        String value = "GuestRegister";
        in.putExtra("GuestName", OrderSuccess.GuestName);
        // The "GuestRegister" extra holds the fixed value "GuestRegister"; its key and value are
        // the same string.
        in.putExtra("GuestRegister", value);
        in.putExtra("GuestEmail", OrderSuccess.GuestEmail);
        in.putExtra("GuestPhone", OrderSuccess.GuestPhone);
        this.fragment.startActivity(in);
    }
}
