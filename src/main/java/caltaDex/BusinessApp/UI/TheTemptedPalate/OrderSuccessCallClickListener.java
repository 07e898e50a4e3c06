/*
 * Places a phone call to the restaurant number stored under "phoneno" in the "RestaurantPhone"
 * preferences, adding a country code when the stored number has none.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class OrderSuccessCallClickListener implements View.OnClickListener {
    final OrderSuccess.PlanetFragment fragment;

    OrderSuccessCallClickListener(OrderSuccess.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        String phoneno = null;
        SharedPreferences pref = this.fragment.getActivity().getSharedPreferences(
                "RestaurantPhone", Context.MODE_PRIVATE);
        phoneno = pref.getString("phoneno", phoneno);

        // A number that already holds "+" is dialled exactly as stored.
        if (phoneno.contains("+")) {
            System.out.println("Restaurant Phone no: " + phoneno);
            Intent callIntent = new Intent("android.intent.action.CALL");
            callIntent.setData(Uri.parse("tel:" + phoneno));
            this.fragment.startActivity(callIntent);
        } else {
            String phoneno1;
            // Without "+", the prefix comes from OrderSuccess.Currency: "India" in any letter case
            // gives +91, and anything else or null gives +1, so "5551234" becomes "tel:+15551234".
            if(OrderSuccess.Currency != null) {
                if (OrderSuccess.Currency.equalsIgnoreCase("India")) {
                    phoneno1 = "+91" + phoneno;
                } else {
                    phoneno1 = "+1" + phoneno;
                }
            }
            else
            {
                phoneno1 = "+1" + phoneno;
            }
            System.out.println("Restaurant Phone no: " + phoneno);
            Intent callIntent = new Intent("android.intent.action.CALL");
            // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it
            // startActivity throws SecurityException.
            callIntent.setData(Uri.parse("tel:" + phoneno1));
            this.fragment.startActivity(callIntent);
        }

    }
}
