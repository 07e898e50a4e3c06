/*
 * Launches the UserAddresses screen on a tap, filling the Intent from identity values held in
 * static fields of BusinessHomeIconColorBg rather than from the view. Those statics must be set
 * before the tap, and the fragment must be attached so getActivity() can build the Intent.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class IconColorBgAddressesClickListener
  implements View.OnClickListener
{
  final BusinessHomeIconColorBg.PlanetFragment fragment;
  
  IconColorBgAddressesClickListener(BusinessHomeIconColorBg.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }
  
  /**
   * Opens UserAddresses for whichever identity is set: employee extras when only emp_user_id is
   * present, customer extras when only userId is present. When both or neither are set, the tap
   * does nothing.
   */
  public void onClick(View view)
  {
    if ((BusinessHomeIconColorBg.userId == null) && (BusinessHomeIconColorBg.emp_user_id != null))
    {
      Intent addressesIntent = new Intent(this.fragment.getActivity(), UserAddresses.class);
      // Employee extras use upper-case keys such as EMPLOYEEUSERID, and the receiving screen must
      // read these exact names to get them.
      addressesIntent.putExtra("EMPLOYEEUSERID", BusinessHomeIconColorBg.emp_user_id);
      addressesIntent.putExtra("EMPLOYEENAME", BusinessHomeIconColorBg.emp_name);
      addressesIntent.putExtra("EMPLOYEEMAILID", BusinessHomeIconColorBg.emp_email_id);
      addressesIntent.putExtra("EMPLOYEEADDRID", BusinessHomeIconColorBg.emp_addr_id);
      this.fragment.startActivity(addressesIntent);
    }
    else if ((BusinessHomeIconColorBg.userId != null) && (BusinessHomeIconColorBg.emp_user_id == null))
    {
      System.out.println(BusinessHomeIconColorBg.userId + " " + BusinessHomeIconColorBg.emp_user_id);
      Intent addressesIntent = new Intent(this.fragment.getActivity(), UserAddresses.class);
      // Customer extras use a separate key set, UserId through AddressId, and no EMPLOYEE keys are
      // added in this branch.
      addressesIntent.putExtra("UserId", BusinessHomeIconColorBg.userId);
      addressesIntent.putExtra("FirstName", BusinessHomeIconColorBg.firstName);
      addressesIntent.putExtra("LastName", BusinessHomeIconColorBg.lastName);
      addressesIntent.putExtra("UserEmail", BusinessHomeIconColorBg.emailid);
      addressesIntent.putExtra("AddressId", BusinessHomeIconColorBg.useraddid);
      this.fragment.startActivity(addressesIntent);
    }
  }
}
