/*
 * Opens the UserAddresses screen for whoever is signed in, taking the identity from static fields
 * of BusinessHomeTileColorBg. Employee and customer sessions pass different extra keys, so exactly
 * one of userId and emp_user_id must be set. When both or neither are set, the tap does nothing.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class TileColorBgAddressesClickListener implements View.OnClickListener {
    final BusinessHomeTileColorBg.PlanetFragment fragment;

    TileColorBgAddressesClickListener(BusinessHomeTileColorBg.PlanetFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Employee session: the id, name, email and address id travel under the EMPLOYEE-prefixed
        // keys.
        if (BusinessHomeTileColorBg.userId == null && BusinessHomeTileColorBg.emp_user_id != null) {
            Intent intent = new Intent(fragment.getActivity(), UserAddresses.class);
            intent.putExtra("EMPLOYEEUSERID", BusinessHomeTileColorBg.emp_user_id);
            intent.putExtra("EMPLOYEENAME", BusinessHomeTileColorBg.emp_name);
            intent.putExtra("EMPLOYEEMAILID", BusinessHomeTileColorBg.emp_email_id);
            intent.putExtra("EMPLOYEEADDRID", BusinessHomeTileColorBg.emp_addr_id);
            fragment.startActivity(intent);
        }
        else if (BusinessHomeTileColorBg.userId != null && BusinessHomeTileColorBg.emp_user_id == null){
            // Customer session: the same screen gets the user's id, first and last name, email and
            // address id under its own keys.
            System.out.println(BusinessHomeTileColorBg.userId + " " + BusinessHomeTileColorBg.emp_user_id);
            Intent intent = new Intent(fragment.getActivity(), UserAddresses.class);
            intent.putExtra("UserId", BusinessHomeTileColorBg.userId);
            intent.putExtra("FirstName", BusinessHomeTileColorBg.firstName);
            intent.putExtra("LastName", BusinessHomeTileColorBg.lastName);
            intent.putExtra("UserEmail", BusinessHomeTileColorBg.emailid);
            intent.putExtra("AddressId", BusinessHomeTileColorBg.useraddid);
            fragment.startActivity(intent);
        }
    }
}
