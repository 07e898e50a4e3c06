/*
 * Opens UserAddresses for whichever account the statics on TileviewwithLogoandbigbuttonforBurgerEm
 * describe. If only emp_user_id is set, it opens the employee screen, and if only userId is set,
 * it opens the regular user screen. Each case sends its own set of extra keys, so the receiving
 * screen can tell them apart by which keys are present. When both ids are null, or both are set,
 * the click does nothing.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.UserAddresses;

class AddressesClickListener
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;

  AddressesClickListener(TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    // Example: userId null with emp_user_id "42" takes this branch and sends the four EMPLOYEE
    // extras.
    if ((TileviewwithLogoandbigbuttonforBurgerEm.userId == null) && (TileviewwithLogoandbigbuttonforBurgerEm.emp_user_id != null))
    {
      Intent employeeIntent = new Intent(this.fragment.getActivity(), UserAddresses.class);
      employeeIntent.putExtra("EMPLOYEEUSERID", TileviewwithLogoandbigbuttonforBurgerEm.emp_user_id);
      employeeIntent.putExtra("EMPLOYEENAME", TileviewwithLogoandbigbuttonforBurgerEm.emp_name);
      employeeIntent.putExtra("EMPLOYEEMAILID", TileviewwithLogoandbigbuttonforBurgerEm.emp_email_id);
      employeeIntent.putExtra("EMPLOYEEADDRID", TileviewwithLogoandbigbuttonforBurgerEm.emp_addr_id);
      this.fragment.startActivity(employeeIntent);
      return;
    }
    if ((TileviewwithLogoandbigbuttonforBurgerEm.userId != null) && (TileviewwithLogoandbigbuttonforBurgerEm.emp_user_id == null))
    {
      System.out.println(TileviewwithLogoandbigbuttonforBurgerEm.userId + " " + TileviewwithLogoandbigbuttonforBurgerEm.emp_user_id);
      // This branch sends UserId, FirstName, LastName, UserEmail and AddressId, and no employee
      // keys.
      Intent userIntent = new Intent(this.fragment.getActivity(), UserAddresses.class);
      userIntent.putExtra("UserId", TileviewwithLogoandbigbuttonforBurgerEm.userId);
      userIntent.putExtra("FirstName", TileviewwithLogoandbigbuttonforBurgerEm.firstName);
      userIntent.putExtra("LastName", TileviewwithLogoandbigbuttonforBurgerEm.lastName);
      userIntent.putExtra("UserEmail", TileviewwithLogoandbigbuttonforBurgerEm.emailid);
      userIntent.putExtra("AddressId", TileviewwithLogoandbigbuttonforBurgerEm.useraddid);
      this.fragment.startActivity(userIntent);
    }
  }
}
