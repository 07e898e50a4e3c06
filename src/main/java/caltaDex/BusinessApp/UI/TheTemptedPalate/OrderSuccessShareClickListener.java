/*
 * Builds a share message that lists the ordered items and the restaurant name, then opens
 * ContactsListActivity with it. Nothing happens unless OrderSuccess.successCount is exactly 1.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class OrderSuccessShareClickListener implements View.OnClickListener {
    final OrderSuccess.PlanetFragment fragment;

    OrderSuccessShareClickListener(OrderSuccess.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        String Restaurant = null;
        SharedPreferences preferences2 = this.fragment.getActivity().getSharedPreferences(
                "RestaurantName&Icon", Context.MODE_PRIVATE);
        // The restaurant name is the one saved by a nearby-row tap. If it was never saved it stays
        // null and appears as "null" in the message.
        Restaurant = preferences2.getString("Restaurant", Restaurant);
        if(OrderSuccess.successCount == 1) {
            StringBuilder commaSepValueBuilder = new StringBuilder();

            // Items are joined with ", " and nothing follows the last one, so ["Pizza","Soda"]
            // gives "Pizza, Soda", and an empty list gives "".
            for (int i = 0; i < OrderSuccess.itemname.size(); ++i) {
                commaSepValueBuilder.append(OrderSuccess.itemname.get(i));
                if (i != OrderSuccess.itemname.size() - 1) {
                    commaSepValueBuilder.append(", ");
                }
            }

            System.out.println(commaSepValueBuilder.toString());
            String ShareMsg = "Hey I ordered " + commaSepValueBuilder.toString() + " from " + Restaurant + " on Snackly! Check it out at www.snackly.example";
            System.out.println("ShareMsg " + ShareMsg);
            String value = "OrderSuccess";
            Intent in = new Intent(this.fragment.getActivity(),
                    ContactsListActivity.class);
            in.putExtra("ShareMsg", ShareMsg);
            // The message and a fixed TABLE value of "OrderSuccess" are passed as extras.
            in.putExtra("TABLE", value);
            this.fragment.startActivity(in);
        }
    }
}
