package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

/**
 * Opens UserAddresses with either the employee or the user identity as extras.
 */
class ListColorBgAddressesClickListener implements View.OnClickListener {
	final BusinessHomeListColorBg.PlanetFragment this$1;

	ListColorBgAddressesClickListener(BusinessHomeListColorBg.PlanetFragment fragment) {
		this.this$1 = fragment;
	}

	public void onClick(View arg0) {
	// Exactly one of userId and emp_user_id must be set. If both or neither are set, the click
	// does nothing. Each branch uses different extra keys, so the receiver must read the matching
	// set.
	if(BusinessHomeListColorBg.userId==null&&BusinessHomeListColorBg.emp_user_id!=null){
		
		Intent profilemainintent = new Intent(this.this$1.getActivity(),
				UserAddresses.class);
		profilemainintent.putExtra("EMPLOYEEUSERID", BusinessHomeListColorBg.emp_user_id);
		profilemainintent.putExtra("EMPLOYEENAME", BusinessHomeListColorBg.emp_name);
		profilemainintent.putExtra("EMPLOYEEMAILID", BusinessHomeListColorBg.emp_email_id);
		profilemainintent.putExtra("EMPLOYEEADDRID", BusinessHomeListColorBg.emp_addr_id);
		this.this$1.startActivity(profilemainintent);
	}
	else if(BusinessHomeListColorBg.userId!=null&&BusinessHomeListColorBg.emp_user_id==null){
		
		System.out.println(BusinessHomeListColorBg.userId+" "+BusinessHomeListColorBg.emp_user_id);/////Print for testing
		
		Intent profilemainintent = new Intent(this.this$1.getActivity(),
				UserAddresses.class);
		profilemainintent.putExtra("UserId", BusinessHomeListColorBg.userId);
		profilemainintent.putExtra("FirstName", BusinessHomeListColorBg.firstName);
		profilemainintent.putExtra("LastName", BusinessHomeListColorBg.lastName);
		profilemainintent.putExtra("UserEmail", BusinessHomeListColorBg.emailid);
		profilemainintent.putExtra("AddressId", BusinessHomeListColorBg.useraddid);
		this.this$1.startActivity(profilemainintent);

	}
	
	}
}
