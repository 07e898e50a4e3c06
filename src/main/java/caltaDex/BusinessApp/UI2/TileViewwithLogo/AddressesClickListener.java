/*
 * Opens the address screen for whichever kind of user is signed in, reading the session from
 * static fields on TileViewwithLogo and passing it on as intent extras.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.UserAddresses;

class AddressesClickListener
  implements View.OnClickListener
{
  final TileViewwithLogo.PlanetFragment fragment;
  
  AddressesClickListener(TileViewwithLogo.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    // Employee session, where only the employee id is set. If both ids are set, or both are null,
    // neither branch runs and the click does nothing.
    if ((TileViewwithLogo.userId == null) && (TileViewwithLogo.emp_user_id != null))
    {
      Intent intent = new Intent(this.fragment.getActivity(), UserAddresses.class);
      intent.putExtra("EMPLOYEEUSERID", TileViewwithLogo.emp_user_id);
      intent.putExtra("EMPLOYEENAME", TileViewwithLogo.emp_name);
      intent.putExtra("EMPLOYEEMAILID", TileViewwithLogo.emp_email_id);
      intent.putExtra("EMPLOYEEADDRID", TileViewwithLogo.emp_addr_id);
      this.fragment.startActivity(intent);
    }
    else if ((TileViewwithLogo.userId != null) && (TileViewwithLogo.emp_user_id == null))
    {
      System.out.println(TileViewwithLogo.userId + " " + TileViewwithLogo.emp_user_id);
      Intent intent = new Intent(this.fragment.getActivity(), UserAddresses.class);
      // Regular user session, sent under a different set of extra keys than the employee branch
      // uses.
      intent.putExtra("UserId", TileViewwithLogo.userId);
      intent.putExtra("FirstName", TileViewwithLogo.firstName);
      intent.putExtra("LastName", TileViewwithLogo.lastName);
      intent.putExtra("UserEmail", TileViewwithLogo.emailid);
      intent.putExtra("AddressId", TileViewwithLogo.useraddid);
      this.fragment.startActivity(intent);
    }
  }
}
