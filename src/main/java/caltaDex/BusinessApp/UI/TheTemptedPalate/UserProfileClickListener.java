/*
 * Opens UserProfile for whichever kind of account is signed in, judged by shared static ids. An
 * employee id with no user id sends the employee extras, and a user id with no employee id sends
 * the user extras. If both ids are set, or neither is, nothing happens.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeIconColorBg.*;

import android.content.Intent;
import android.view.View;

class UserProfileClickListener implements View.OnClickListener {
	private final BusinessHomeIconColorBg.PlanetFragment fragment;

	UserProfileClickListener(BusinessHomeIconColorBg.PlanetFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		
		// Employee branch: only userId must be null. The other employee fields are passed as they
		// are, even when null.
		if (userId == null && emp_user_id != null) {
			// initialize intent
			Intent i = new Intent(fragment.getActivity(),
					UserProfile.class);

			// pass employee details to the profile screen
			i.putExtra("EMPLOYEEUSERID", emp_user_id); 
			i.putExtra("EMPLOYEENAME", emp_name);
			i.putExtra("EMPLOYEEMAILID", emp_email_id);
			i.putExtra("EMPLOYEEADDRID", emp_addr_id);

			fragment.startActivity(i);
		}
		
		else if (userId != null  && emp_user_id == null) {
			// initialize intent
			System.out.println(userId +" "+ emp_user_id);
			// User branch: UserProfile gets user keys ("UserId" and the rest) in place of the
			// employee keys, so it can tell which branch sent it.
			Intent i = new Intent(fragment.getActivity(),
					UserProfile.class);

			// pass user details to the profile screen
			i.putExtra("UserId", userId);
			i.putExtra("FirstName", firstName);
			i.putExtra("LastName", lastName);
			i.putExtra("UserEmail", emailid);
			i.putExtra("AddressId", useraddid);

			fragment.startActivity(i);

		}
	
	}
}
