package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.content.Intent;
import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.UserProfile;

class ProfileClickListener implements View.OnClickListener {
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

				Intent i=new Intent(fragment.getActivity(),UserProfile.class);
				i.putExtra("EMPLOYEEUSERID",TileViewwithLogo.emp_user_id);
				i.putExtra("EMPLOYEENAME",TileViewwithLogo.emp_name);
				i.putExtra("EMPLOYEEMAILID",TileViewwithLogo.emp_email_id);
				i.putExtra("EMPLOYEEADDRID",TileViewwithLogo.emp_addr_id);

				fragment.startActivity(i);

			}
			else if(TileViewwithLogo.userId!=null && TileViewwithLogo.emp_user_id==null)
			{
				System.out.println(TileViewwithLogo.userId+" "+TileViewwithLogo.emp_user_id);

				Intent i=new Intent(fragment.getActivity(),UserProfile.class);
				i.putExtra("UserId",TileViewwithLogo.userId);
				i.putExtra("FirstName",TileViewwithLogo.firstName);
				i.putExtra("LastName",TileViewwithLogo.lastName);
				i.putExtra("UserEmail",TileViewwithLogo.emailid);
				i.putExtra("AddressId",TileViewwithLogo.useraddid);

				fragment.startActivity(i);


			}
		}


	}
