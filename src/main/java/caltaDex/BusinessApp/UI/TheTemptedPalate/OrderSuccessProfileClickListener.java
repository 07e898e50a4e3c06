/*
 * Opens the UserProfile screen for whichever account is signed in, reading ids and details from
 * static OrderSuccess fields.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class OrderSuccessProfileClickListener implements View.OnClickListener {
    final OrderSuccess.PlanetFragment fragment;

    OrderSuccessProfileClickListener(OrderSuccess.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Employee case: only emp_user_id is set, so the employee name, email and address id go
        // under EMPLOYEE-prefixed extras.
        if ((OrderSuccess.userId == null)
                && (OrderSuccess.emp_user_id != null)) {
            Intent profileIntent = new Intent(
                    fragment.getActivity(),
                    UserProfile.class);
            profileIntent.putExtra("EMPLOYEEUSERID",
                    OrderSuccess.emp_user_id);
            profileIntent
                    .putExtra("EMPLOYEENAME", OrderSuccess.emp_name);
            profileIntent.putExtra("EMPLOYEEMAILID",
                    OrderSuccess.emp_email_id);
            profileIntent.putExtra("EMPLOYEEADDRID",
                    OrderSuccess.emp_addr_id);
            fragment.startActivity(profileIntent);
        } else if ((OrderSuccess.userId != null)
                && (OrderSuccess.emp_user_id == null)) {
            System.out.println(OrderSuccess.userId + " "
                    + OrderSuccess.emp_user_id);
            Intent profileIntent = new Intent(
                    fragment.getActivity(),
                    UserProfile.class);
            // These extra keys differ from the employee branch's, so a receiver reading one set
            // will not find the other.
            profileIntent.putExtra("UserId", OrderSuccess.userId);
            profileIntent.putExtra("FirstName", OrderSuccess.firstName);
            profileIntent.putExtra("LastName", OrderSuccess.lastName);
            profileIntent.putExtra("UserEmail", OrderSuccess.emailid);
            profileIntent.putExtra("AddressId", OrderSuccess.useraddid);
            fragment.startActivity(profileIntent);
        }
    }
}
