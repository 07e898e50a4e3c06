/*
 * Opens the UserProfile screen for the signed-in person, read from static fields of
 * BusinessHomeTileColorBg. Employee and customer identities use different extra keys, so the tap
 * acts only when exactly one of userId and emp_user_id is non-null.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

class TileColorBgProfileClickListener
  implements View.OnClickListener
{
  final BusinessHomeTileColorBg.PlanetFragment fragment;
  
  TileColorBgProfileClickListener(final BusinessHomeTileColorBg.PlanetFragment fragment) {
    this.fragment = fragment;
  }
  
  public void onClick(final View view) {
    // Employee case: the EMPLOYEE-prefixed keys carry the id, name, email and address id.
    if (BusinessHomeTileColorBg.userId == null && BusinessHomeTileColorBg.emp_user_id != null) {
      final Intent intent = new Intent(fragment.getActivity(), UserProfile.class);
      intent.putExtra("EMPLOYEEUSERID", BusinessHomeTileColorBg.emp_user_id);
      intent.putExtra("EMPLOYEENAME", BusinessHomeTileColorBg.emp_name);
      intent.putExtra("EMPLOYEEMAILID", BusinessHomeTileColorBg.emp_email_id);
      intent.putExtra("EMPLOYEEADDRID", BusinessHomeTileColorBg.emp_addr_id);
      fragment.startActivity(intent);
    }
    else if (BusinessHomeTileColorBg.userId != null && BusinessHomeTileColorBg.emp_user_id == null) {
      // Customer case: the user id, first and last name, email and address id go under the
      // customer keys.
      System.out.println(BusinessHomeTileColorBg.userId + " " + BusinessHomeTileColorBg.emp_user_id);
      final Intent intent = new Intent(fragment.getActivity(), UserProfile.class);
      intent.putExtra("UserId", BusinessHomeTileColorBg.userId);
      intent.putExtra("FirstName", BusinessHomeTileColorBg.firstName);
      intent.putExtra("LastName", BusinessHomeTileColorBg.lastName);
      intent.putExtra("UserEmail", BusinessHomeTileColorBg.emailid);
      intent.putExtra("AddressId", BusinessHomeTileColorBg.useraddid);
      fragment.startActivity(intent);
    }
  }
}
