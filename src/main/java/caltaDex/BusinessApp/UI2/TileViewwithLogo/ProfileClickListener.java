/*
 * Opens the UserProfile screen for whoever is signed in, reading the session from
 * TileViewwithLogo's static fields, which must be filled before a tap. An employee session and a
 * regular-user session send their details under different extra keys.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.UserProfile;

class ProfileClickListener implements View.OnClickListener {
		/**
		 * The fragment supplies the context for the intent and starts the activity.
		 */
		final TileViewwithLogo.PlanetFragment fragment;

		ProfileClickListener( TileViewwithLogo.PlanetFragment planetFragment)
		{
			this.fragment = planetFragment;
		}

		@Override
		public void onClick(View v) {

			// The employee login sends EMPLOYEE* extras and the user login sends user extras. If
			// both ids are set, or neither, nothing opens.
			if(TileViewwithLogo.userId==null && TileViewwithLogo.emp_user_id!=null) {

				Intent intent=new Intent(fragment.getActivity(),UserProfile.class);
				intent.putExtra("EMPLOYEEUSERID",TileViewwithLogo.emp_user_id);
				intent.putExtra("EMPLOYEENAME",TileViewwithLogo.emp_name);
				intent.putExtra("EMPLOYEEMAILID",TileViewwithLogo.emp_email_id);
				intent.putExtra("EMPLOYEEADDRID",TileViewwithLogo.emp_addr_id);

				fragment.startActivity(intent);

			}
			else if(TileViewwithLogo.userId!=null && TileViewwithLogo.emp_user_id==null)
			{
				// Prints both ids to standard output; only userId is non-null here.
				System.out.println(TileViewwithLogo.userId+" "+TileViewwithLogo.emp_user_id);

				Intent intent=new Intent(fragment.getActivity(),UserProfile.class);
				// These keys match the ones AddressesClickListener sends, so both screens get the
				// same user details.
				intent.putExtra("UserId",TileViewwithLogo.userId);
				intent.putExtra("FirstName",TileViewwithLogo.firstName);
				intent.putExtra("LastName",TileViewwithLogo.lastName);
				intent.putExtra("UserEmail",TileViewwithLogo.emailid);
				intent.putExtra("AddressId",TileViewwithLogo.useraddid);

				fragment.startActivity(intent);


			}
		}


	}
