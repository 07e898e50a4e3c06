/*
 * Opens the UserAddresses screen for whoever is signed in, passing identity details read from
 * static fields of ListViewWithoutIcon. An employee session is recognised by emp_user_id being set
 * while userId is null, and a customer session by the reverse.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.UserAddresses;

class AddressesClickListener
  implements View.OnClickListener
{
  final ListViewWithoutIcon.PlanetFragment fragment;

  AddressesClickListener(ListViewWithoutIcon.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    // Exactly one of the two ids must be non-null. When both are null or both are set, neither
    // branch matches and the tap does nothing.
    if ((ListViewWithoutIcon.userId == null) && (ListViewWithoutIcon.emp_user_id != null))
    {
      Intent intent = new Intent(this.fragment.getActivity(), UserAddresses.class);
      intent.putExtra("EMPLOYEEUSERID", ListViewWithoutIcon.emp_user_id);
      intent.putExtra("EMPLOYEENAME", ListViewWithoutIcon.emp_name);
      intent.putExtra("EMPLOYEEMAILID", ListViewWithoutIcon.emp_email_id);
      intent.putExtra("EMPLOYEEADDRID", ListViewWithoutIcon.emp_addr_id);
      this.fragment.startActivity(intent);
    }
    else if ((ListViewWithoutIcon.userId != null) && (ListViewWithoutIcon.emp_user_id == null))
    {
      System.out.println(ListViewWithoutIcon.userId + " " + ListViewWithoutIcon.emp_user_id);
      // The customer branch sends its details under keys such as UserId and FirstName, which are
      // separate from the EMPLOYEE* keys of the other branch.
      Intent intent = new Intent(this.fragment.getActivity(), UserAddresses.class);
      intent.putExtra("UserId", ListViewWithoutIcon.userId);
      intent.putExtra("FirstName", ListViewWithoutIcon.firstName);
      intent.putExtra("LastName", ListViewWithoutIcon.lastName);
      intent.putExtra("UserEmail", ListViewWithoutIcon.emailid);
      intent.putExtra("AddressId", ListViewWithoutIcon.useraddid);
      this.fragment.startActivity(intent);
    }
  }
}
