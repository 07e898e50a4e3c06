/*
 * Opens UserAddresses for whichever account is signed in, passing that account's identity fields
 * as extras. An employee gets EMPLOYEE* keys, and a user gets UserId, FirstName, LastName,
 * UserEmail and AddressId. When both ids are null, or both are set, neither branch matches and the
 * click does nothing.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class HorizontalLowerAddressesClickListener implements View.OnClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;

    HorizontalLowerAddressesClickListener(BusinessHomeHorizontalLower.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Employee case: userId is null and emp_user_id is set. The address id goes out under
        // EMPLOYEEADDRID.
        if ((BusinessHomeHorizontalLower.userId == null) && (BusinessHomeHorizontalLower.emp_user_id != null)) {
            Intent addressesIntent = new Intent(this.fragment.getActivity(), UserAddresses.class);
            addressesIntent.putExtra("EMPLOYEEUSERID", BusinessHomeHorizontalLower.emp_user_id);
            addressesIntent.putExtra("EMPLOYEENAME", BusinessHomeHorizontalLower.emp_name);
            addressesIntent.putExtra("EMPLOYEEMAILID", BusinessHomeHorizontalLower.emp_email_id);
            addressesIntent.putExtra("EMPLOYEEADDRID", BusinessHomeHorizontalLower.emp_addr_id);
            this.fragment.startActivity(addressesIntent);
        } else if ((BusinessHomeHorizontalLower.userId != null) && (BusinessHomeHorizontalLower.emp_user_id == null)) {
            System.out.println(new StringBuilder().append(BusinessHomeHorizontalLower.userId).append(" ").append(BusinessHomeHorizontalLower.emp_user_id).toString());
            Intent addressesIntent = new Intent(this.fragment.getActivity(), UserAddresses.class);
            addressesIntent.putExtra("UserId", BusinessHomeHorizontalLower.userId);
            addressesIntent.putExtra("FirstName", BusinessHomeHorizontalLower.firstName);
            addressesIntent.putExtra("LastName", BusinessHomeHorizontalLower.lastName);
            addressesIntent.putExtra("UserEmail", BusinessHomeHorizontalLower.emailid);
            addressesIntent.putExtra("AddressId", BusinessHomeHorizontalLower.useraddid);
            this.fragment.startActivity(addressesIntent);
        }
    }
}
