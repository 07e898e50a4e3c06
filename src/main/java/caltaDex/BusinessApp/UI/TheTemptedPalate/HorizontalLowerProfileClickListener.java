/*
 * Reads the signed-in identity from static fields of BusinessHomeHorizontalLower and starts
 * UserProfile from the fragment with whichever identity set is present.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

/**
 * Opens UserProfile for the account that is signed in. Employee and regular-user accounts pass
 * their details under different extra keys.
 */
class HorizontalLowerProfileClickListener implements View.OnClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;

    HorizontalLowerProfileClickListener(BusinessHomeHorizontalLower.PlanetFragment planetFragment) {
        this.fragment = planetFragment;
    }

    public void onClick(View v) {
        // Employee branch: taken only when emp_user_id is set and userId is null.
        if (BusinessHomeHorizontalLower.userId == null && BusinessHomeHorizontalLower.emp_user_id != null) {
            Intent profileIntent = new Intent(this.fragment.getActivity(), UserProfile.class);
            // Extras are read from the static fields at click time, so changes made after the
            // listener was built are picked up, and a null field is sent as a null extra.
            profileIntent.putExtra("EMPLOYEEUSERID", BusinessHomeHorizontalLower.emp_user_id);
            profileIntent.putExtra("EMPLOYEENAME", BusinessHomeHorizontalLower.emp_name);
            profileIntent.putExtra("EMPLOYEEMAILID", BusinessHomeHorizontalLower.emp_email_id);
            profileIntent.putExtra("EMPLOYEEADDRID", BusinessHomeHorizontalLower.emp_addr_id);
            this.fragment.startActivity(profileIntent);
        } else if (BusinessHomeHorizontalLower.userId != null && BusinessHomeHorizontalLower.emp_user_id == null) {
            System.out.println(BusinessHomeHorizontalLower.userId + " " + BusinessHomeHorizontalLower.emp_user_id);
            Intent profileIntent = new Intent(this.fragment.getActivity(), UserProfile.class);
            profileIntent.putExtra("UserId", BusinessHomeHorizontalLower.userId);
            profileIntent.putExtra("FirstName", BusinessHomeHorizontalLower.firstName);
            profileIntent.putExtra("LastName", BusinessHomeHorizontalLower.lastName);
            profileIntent.putExtra("UserEmail", BusinessHomeHorizontalLower.emailid);
            profileIntent.putExtra("AddressId", BusinessHomeHorizontalLower.useraddid);
            this.fragment.startActivity(profileIntent);
        }
    }
}
