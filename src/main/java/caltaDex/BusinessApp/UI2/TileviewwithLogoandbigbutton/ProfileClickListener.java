/*
 * Opens UserProfile for whichever kind of account is signed in, judged by which of two shared ids
 * is set. With only emp_user_id set it passes the employee id, name, email and address id; with
 * only userId set it passes the user id, first and last name, email and address id.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.UserProfile;

class ProfileClickListener
  implements View.OnClickListener
{
  final TileviewwithLogoandbigbutton.PlanetFragment fragment;

  ProfileClickListener(TileviewwithLogoandbigbutton.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    // When both ids are set, or neither is, no branch matches and the click opens nothing.
    if ((TileviewwithLogoandbigbutton.userId == null) && (TileviewwithLogoandbigbutton.emp_user_id != null))
    {
      Intent profileIntent = new Intent(this.fragment.getActivity(), UserProfile.class);
      profileIntent.putExtra("EMPLOYEEUSERID", TileviewwithLogoandbigbutton.emp_user_id);
      profileIntent.putExtra("EMPLOYEENAME", TileviewwithLogoandbigbutton.emp_name);
      profileIntent.putExtra("EMPLOYEEMAILID", TileviewwithLogoandbigbutton.emp_email_id);
      profileIntent.putExtra("EMPLOYEEADDRID", TileviewwithLogoandbigbutton.emp_addr_id);
      this.fragment.startActivity(profileIntent);
    }
    else if ((TileviewwithLogoandbigbutton.userId != null) && (TileviewwithLogoandbigbutton.emp_user_id == null))
    {
      System.out.println(TileviewwithLogoandbigbutton.userId + " " + TileviewwithLogoandbigbutton.emp_user_id);
      Intent profileIntent = new Intent(this.fragment.getActivity(), UserProfile.class);
      // These extra keys differ from the employee branch's keys, e.g. "UserEmail" versus
      // "EMPLOYEEMAILID", so each branch sends a distinct set.
      profileIntent.putExtra("UserId", TileviewwithLogoandbigbutton.userId);
      profileIntent.putExtra("FirstName", TileviewwithLogoandbigbutton.firstName);
      profileIntent.putExtra("LastName", TileviewwithLogoandbigbutton.lastName);
      profileIntent.putExtra("UserEmail", TileviewwithLogoandbigbutton.emailid);
      profileIntent.putExtra("AddressId", TileviewwithLogoandbigbutton.useraddid);
      this.fragment.startActivity(profileIntent);
    }
  }
}
