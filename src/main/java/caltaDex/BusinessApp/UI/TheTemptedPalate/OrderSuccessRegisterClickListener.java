/*
 * Opens UserSignUp prefilled with the guest's name, email and phone, taken from static
 * OrderSuccess fields.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class OrderSuccessRegisterClickListener implements View.OnClickListener {
    final OrderSuccess.PlanetFragment fragment;

    OrderSuccessRegisterClickListener(OrderSuccess.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent in = new Intent(fragment.getActivity(),
                UserSignUp.class);
        in.putExtra("GuestName", OrderSuccess.GuestName);
        // Constant extra whose value equals its key, sent alongside the guest details.
        in.putExtra("GuestRegister", "GuestRegister");
        in.putExtra("GuestEmail", OrderSuccess.GuestEmail);
        in.putExtra("GuestPhone", OrderSuccess.GuestPhone);
        fragment.startActivity(in);

    }
}
