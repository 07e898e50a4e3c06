/*
 * Opens UserProfile with either employee or customer identity extras, chosen by which of the
 * static ids userId and emp_user_id on BusinessHomeList is set.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class PlanetFragmentProfileClickListener implements View.OnClickListener {
	final BusinessHomeList.PlanetFragment planetFragment;

	PlanetFragmentProfileClickListener(BusinessHomeList.PlanetFragment planetFragment) {
		this.planetFragment = planetFragment;
	}

	public void onClick(View v) {

		// Employee branch: no customer id is present, but an employee id is. The employee id,
		// name, email and address id are passed under the EMPLOYEE* keys.
		if (BusinessHomeList.userId == null && BusinessHomeList.emp_user_id != null) {
			Intent in = new Intent(planetFragment.getActivity(),
					UserProfile.class);
			in.putExtra("EMPLOYEEUSERID", BusinessHomeList.emp_user_id);
			in.putExtra("EMPLOYEENAME", BusinessHomeList.emp_name);
			in.putExtra("EMPLOYEEMAILID", BusinessHomeList.emp_email_id);
			in.putExtra("EMPLOYEEADDRID", BusinessHomeList.emp_addr_id);
			planetFragment.startActivity(in);
		} else if (BusinessHomeList.userId != null && BusinessHomeList.emp_user_id == null) {
			System.out.println(BusinessHomeList.userId + " " + BusinessHomeList.emp_user_id);
			Intent in = new Intent(planetFragment.getActivity(),
					UserProfile.class);
			in.putExtra("UserId", BusinessHomeList.userId);
			in.putExtra("FirstName", BusinessHomeList.firstName);
			in.putExtra("LastName", BusinessHomeList.lastName);
			in.putExtra("UserEmail", BusinessHomeList.emailid);
			in.putExtra("AddressId", BusinessHomeList.useraddid);

			planetFragment.startActivity(in);
		}

	}

}
