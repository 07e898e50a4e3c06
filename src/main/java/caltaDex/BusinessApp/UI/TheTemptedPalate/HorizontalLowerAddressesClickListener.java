package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class HorizontalLowerAddressesClickListener implements View.OnClickListener {
    final BusinessHomeHorizontalLower.PlanetFragment fragment;

    HorizontalLowerAddressesClickListener(BusinessHomeHorizontalLower.PlanetFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Exactly one of userId and emp_user_id must be set for anything to happen. If both are
        // null or both are set, the click does nothing.
        if ((BusinessHomeHorizontalLower.userId == null) && (BusinessHomeHorizontalLower.emp_user_id != null)) {
            Intent profileIntent = new Intent(this.fragment.getActivity(), UserAddresses.class);
            // The employee branch sends its own extra keys, which differ from the keys the user
            // branch sends to the same screen.
            profileIntent.putExtra("EMPLOYEEUSERID", BusinessHomeHorizontalLower.emp_user_id);
            profileIntent.putExtra("EMPLOYEENAME", BusinessHomeHorizontalLower.emp_name);
            profileIntent.putExtra("EMPLOYEEMAILID", BusinessHomeHorizontalLower.emp_email_id);
            profileIntent.putExtra("EMPLOYEEADDRID", BusinessHomeHorizontalLower.emp_addr_id);
            this.fragment.startActivity(profileIntent);
        } else if ((BusinessHomeHorizontalLower.userId != null) && (BusinessHomeHorizontalLower.emp_user_id == null)) {
            // emp_user_id is always null at this point, so the second value printed is "null".
            System.out.println(new StringBuilder().append(BusinessHomeHorizontalLower.userId).append(" ").append(BusinessHomeHorizontalLower.emp_user_id).toString());
            Intent profileIntent = new Intent(this.fragment.getActivity(), UserAddresses.class);
            profileIntent.putExtra("UserId", BusinessHomeHorizontalLower.userId);
            profileIntent.putExtra("FirstName", BusinessHomeHorizontalLower.firstName);
            profileIntent.putExtra("LastName", BusinessHomeHorizontalLower.lastName);
            profileIntent.putExtra("UserEmail", BusinessHomeHorizontalLower.emailid);
            profileIntent.putExtra("AddressId", BusinessHomeHorizontalLower.useraddid);
            this.fragment.startActivity(profileIntent);
        }
    }
}
