/*
 * Opens the saved-addresses screen for whoever is signed in, an employee or a user, and passes
 * that person's details as intent extras.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class ListColorBgAddressesClickListener implements View.OnClickListener {
	final BusinessHomeListColorBg.PlanetFragment fragment;

	ListColorBgAddressesClickListener(BusinessHomeListColorBg.PlanetFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
	// The branch depends on which id is set. Only emp_user_id gives the EMPLOYEE* extras, and only
	// userId gives the user extras. When both or neither are set, the tap does nothing.
	if(BusinessHomeListColorBg.userId==null&&BusinessHomeListColorBg.emp_user_id!=null){
		
		Intent intent = new Intent(fragment.getActivity(),
				UserAddresses.class);
		intent.putExtra("EMPLOYEEUSERID", BusinessHomeListColorBg.emp_user_id);
		intent.putExtra("EMPLOYEENAME", BusinessHomeListColorBg.emp_name);
		intent.putExtra("EMPLOYEEMAILID", BusinessHomeListColorBg.emp_email_id);
		intent.putExtra("EMPLOYEEADDRID", BusinessHomeListColorBg.emp_addr_id);
		fragment.startActivity(intent);
	}
	else if(BusinessHomeListColorBg.userId!=null&&BusinessHomeListColorBg.emp_user_id==null){
		
		System.out.println(BusinessHomeListColorBg.userId+" "+BusinessHomeListColorBg.emp_user_id);/////Print for testing
		
		Intent intent = new Intent(fragment.getActivity(),
				UserAddresses.class);
		// The user branch uses different extra names (UserId, FirstName, AddressId and so on) from
		// the employee branch.
		intent.putExtra("UserId", BusinessHomeListColorBg.userId);
		intent.putExtra("FirstName", BusinessHomeListColorBg.firstName);
		intent.putExtra("LastName", BusinessHomeListColorBg.lastName);
		intent.putExtra("UserEmail", BusinessHomeListColorBg.emailid);
		intent.putExtra("AddressId", BusinessHomeListColorBg.useraddid);
		fragment.startActivity(intent);

	}
	
	}
}
