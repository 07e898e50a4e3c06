/*
 * Asks for sign-out confirmation in an AlertDialog built on the fragment's activity. YES goes to
 * SignOutConfirmListener and NO to SignOutCancelListener. Both receive this listener, and the
 * confirm path reaches the fragment through it.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.app.AlertDialog;
import android.view.View;

import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.PlanetFragment;

class SignOutClickListener implements View.OnClickListener {


	final PlanetFragment planetFragment ;
	
	SignOutClickListener(
			PlanetFragment planetFragment)
	{
		 this.planetFragment = planetFragment;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(planetFragment.getActivity());
		alertDialog.setTitle("Confirm Signout...");
		alertDialog.setMessage("Are you sure you want to Signout?");
		alertDialog.setPositiveButton("YES",new SignOutConfirmListener(this));
		alertDialog.setNegativeButton("NO", new SignOutCancelListener(this));
		alertDialog.show(); 
		
	}

}
