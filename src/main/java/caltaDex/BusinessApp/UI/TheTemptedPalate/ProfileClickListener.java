/*
 * Opens UserProfile for whichever kind of login is present, chosen by which of the static ids in
 * BusinessHomeListColorBg is set. When only emp_user_id is set, the employee id, name, email and
 * address id go under "EMPLOYEE…" keys. When only userId is set, the user id, first and last name,
 * email and address id go under their own keys. When both or neither are set, the click does
 * nothing.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final BusinessHomeListColorBg.PlanetFragment fragment;

    ProfileClickListener(BusinessHomeListColorBg.PlanetFragment planetfragment) {
        fragment = planetfragment;
    }

    public void onClick(View v) {
        if (BusinessHomeListColorBg.userId == null && BusinessHomeListColorBg.emp_user_id != null) {
            Intent profileIntent = new Intent(fragment.getActivity(), UserProfile.class);
            profileIntent.putExtra("EMPLOYEEUSERID", BusinessHomeListColorBg.emp_user_id);
            profileIntent.putExtra("EMPLOYEENAME", BusinessHomeListColorBg.emp_name);
            profileIntent.putExtra("EMPLOYEEMAILID", BusinessHomeListColorBg.emp_email_id);
            profileIntent.putExtra("EMPLOYEEADDRID", BusinessHomeListColorBg.emp_addr_id);
            fragment.startActivity(profileIntent);
        } else if (BusinessHomeListColorBg.userId != null && BusinessHomeListColorBg.emp_user_id == null) {
            // Logs both ids. emp_user_id is null on this path, so it prints as "null".
            System.out.println((new StringBuilder(String.valueOf(BusinessHomeListColorBg.userId))).append(" ").append(BusinessHomeListColorBg.emp_user_id).toString());
            Intent profileIntent = new Intent(fragment.getActivity(), UserProfile.class);
            profileIntent.putExtra("UserId", BusinessHomeListColorBg.userId);
            profileIntent.putExtra("FirstName", BusinessHomeListColorBg.firstName);
            profileIntent.putExtra("LastName", BusinessHomeListColorBg.lastName);
            profileIntent.putExtra("UserEmail", BusinessHomeListColorBg.emailid);
            profileIntent.putExtra("AddressId", BusinessHomeListColorBg.useraddid);
            fragment.startActivity(profileIntent);
        }
    }
}
