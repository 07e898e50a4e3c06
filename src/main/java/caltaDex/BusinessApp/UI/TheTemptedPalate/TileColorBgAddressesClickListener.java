package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Intent;
import android.view.View;

/**
 * Opens the address screen for whichever identity is set, the employee one or the regular user
 * one, and passes that identity's details as extras.
 */
class TileColorBgAddressesClickListener implements View.OnClickListener {
    final BusinessHomeTileColorBg.PlanetFragment fragment;

    TileColorBgAddressesClickListener(BusinessHomeTileColorBg.PlanetFragment planetfragment) {
        super();
        this.fragment = planetfragment;
    }

    @Override
    public void onClick(View v) {
        // Exactly one of userId and emp_user_id must be non-null for anything to happen. When both
        // are set or both are null, the click does nothing.
        if (BusinessHomeTileColorBg.userId == null && BusinessHomeTileColorBg.emp_user_id != null) {
            Intent profileIntent1 = new Intent(fragment.getActivity(), UserAddresses.class);
            profileIntent1.putExtra("EMPLOYEEUSERID", BusinessHomeTileColorBg.emp_user_id);
            profileIntent1.putExtra("EMPLOYEENAME", BusinessHomeTileColorBg.emp_name);
            profileIntent1.putExtra("EMPLOYEEMAILID", BusinessHomeTileColorBg.emp_email_id);
            profileIntent1.putExtra("EMPLOYEEADDRID", BusinessHomeTileColorBg.emp_addr_id);
            fragment.startActivity(profileIntent1);
        }
        else if (BusinessHomeTileColorBg.userId != null && BusinessHomeTileColorBg.emp_user_id == null){
            System.out.println(BusinessHomeTileColorBg.userId + " " + BusinessHomeTileColorBg.emp_user_id);
            Intent profileIntent = new Intent(fragment.getActivity(), UserAddresses.class);
            // These extra keys differ from the employee branch ("UserId" vs "EMPLOYEEUSERID"), so
            // UserAddresses sees a different set of names for each kind of user.
            profileIntent.putExtra("UserId", BusinessHomeTileColorBg.userId);
            profileIntent.putExtra("FirstName", BusinessHomeTileColorBg.firstName);
            profileIntent.putExtra("LastName", BusinessHomeTileColorBg.lastName);
            profileIntent.putExtra("UserEmail", BusinessHomeTileColorBg.emailid);
            profileIntent.putExtra("AddressId", BusinessHomeTileColorBg.useraddid);
            fragment.startActivity(profileIntent);
        }
    }
}
