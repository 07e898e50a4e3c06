package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.UserProfile;

/**
 * Opens UserProfile for whoever is signed in, either an employee or a user.
 */
class ProfileClickListener
  implements View.OnClickListener
{
  final ListViewWithoutIcon.PlanetFragment fragment;

  ProfileClickListener(ListViewWithoutIcon.PlanetFragment paramPlanetFragment)
  {
    this.fragment = paramPlanetFragment;
  }

  public void onClick(View paramView)
  {
    // Exactly one of userId and emp_user_id must be set. If both or neither are set, the click
    // does nothing.
    if ((ListViewWithoutIcon.userId == null) && (ListViewWithoutIcon.emp_user_id != null))
    {
      Intent localIntent = new Intent(this.fragment.getActivity(), UserProfile.class);
      localIntent.putExtra("EMPLOYEEUSERID", ListViewWithoutIcon.emp_user_id);
      localIntent.putExtra("EMPLOYEENAME", ListViewWithoutIcon.emp_name);
      localIntent.putExtra("EMPLOYEEMAILID", ListViewWithoutIcon.emp_email_id);
      localIntent.putExtra("EMPLOYEEADDRID", ListViewWithoutIcon.emp_addr_id);
      this.fragment.startActivity(localIntent);
    }
    else if ((ListViewWithoutIcon.userId != null) && (ListViewWithoutIcon.emp_user_id == null))
    {
      System.out.println(ListViewWithoutIcon.userId + " " + ListViewWithoutIcon.emp_user_id);
      Intent localIntent = new Intent(this.fragment.getActivity(), UserProfile.class);
      // The user branch uses different extra keys from the employee branch, so renaming either set
      // changes what reaches UserProfile.
      localIntent.putExtra("UserId", ListViewWithoutIcon.userId);
      localIntent.putExtra("FirstName", ListViewWithoutIcon.firstName);
      localIntent.putExtra("LastName", ListViewWithoutIcon.lastName);
      localIntent.putExtra("UserEmail", ListViewWithoutIcon.emailid);
      localIntent.putExtra("AddressId", ListViewWithoutIcon.useraddid);
      this.fragment.startActivity(localIntent);
    }
  }
}
