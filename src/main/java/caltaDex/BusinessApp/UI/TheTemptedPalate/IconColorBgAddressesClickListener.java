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
      Intent somethihg3 = new Intent(this.fragment.getActivity(), UserAddresses.class);
      somethihg3.putExtra("EMPLOYEEUSERID", BusinessHomeIconColorBg.emp_user_id);
      somethihg3.putExtra("EMPLOYEENAME", BusinessHomeIconColorBg.emp_name);
      somethihg3.putExtra("EMPLOYEEMAILID", BusinessHomeIconColorBg.emp_email_id);
      somethihg3.putExtra("EMPLOYEEADDRID", BusinessHomeIconColorBg.emp_addr_id);
      this.fragment.startActivity(somethihg3);
    }
    else if ((BusinessHomeIconColorBg.userId != null) && (BusinessHomeIconColorBg.emp_user_id == null))
    {
      System.out.println(BusinessHomeIconColorBg.userId + " " + BusinessHomeIconColorBg.emp_user_id);
      Intent somethihg3 = new Intent(this.fragment.getActivity(), UserAddresses.class);
      somethihg3.putExtra("UserId", BusinessHomeIconColorBg.userId);
      somethihg3.putExtra("FirstName", BusinessHomeIconColorBg.firstName);
      somethihg3.putExtra("LastName", BusinessHomeIconColorBg.lastName);
      somethihg3.putExtra("UserEmail", BusinessHomeIconColorBg.emailid);
      somethihg3.putExtra("AddressId", BusinessHomeIconColorBg.useraddid);
      this.fragment.startActivity(somethihg3);
    }
  }
}
