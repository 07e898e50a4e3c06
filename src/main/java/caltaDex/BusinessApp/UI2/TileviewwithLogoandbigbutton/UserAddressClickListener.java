/*
 * Opens the UserAddresses screen for the signed-in account, reading identity values kept as
 * statics on TileviewwithLogoandbigbutton. Exactly one of userId and emp_user_id must be non-null
 * for anything to happen. An employee session passes the EMPLOYEE-prefixed extras. A customer
 * session passes UserId, FirstName, LastName, UserEmail and AddressId.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.emailid;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.emp_addr_id;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.emp_email_id;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.emp_name;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.emp_user_id;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.firstName;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.lastName;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.useraddid;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.userId;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.UserAddresses;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.PlanetFragment;

class UserAddressClickListener implements View.OnClickListener {

final PlanetFragment planetFragment ;
	
	UserAddressClickListener(
			PlanetFragment planetFragment)
	{
		 this.planetFragment = planetFragment;
	}

/**
 * The branch is chosen by which id is non-null. When both ids are null, or both are set, neither
 * branch matches and the tap starts nothing.
 */
@Override
public void onClick(View v) {
	// Employee login and customer login pass different extras
	if(userId==null && emp_user_id!=null){
		
	// Employee extras use their own key names, such as EMPLOYEEMAILID, so UserAddresses must read
	// the key set that matches the login type.
	Intent editprofile = new Intent(planetFragment.getActivity(),UserAddresses.class);
	editprofile.putExtra("EMPLOYEEUSERID",emp_user_id);
	editprofile.putExtra("EMPLOYEENAME",emp_name);
	editprofile.putExtra("EMPLOYEEMAILID",emp_email_id);
	editprofile.putExtra("EMPLOYEEADDRID",emp_addr_id);
	planetFragment.startActivity(editprofile);
	}
	else if(userId!=null && emp_user_id==null){
		
		System.out.println(userId+" "+emp_user_id);
		// Customer extras carry the user id, first and last name, email and address id, under keys
		// distinct from the employee ones above.
		Intent editprofile = new Intent(planetFragment.getActivity(),UserAddresses.class);
		editprofile.putExtra("UserId",userId);
		editprofile.putExtra("FirstName",firstName);
		editprofile.putExtra("LastName",lastName);
		editprofile.putExtra("UserEmail",emailid);
		editprofile.putExtra("AddressId",useraddid);
		planetFragment.startActivity(editprofile);
	}
	
}

}
