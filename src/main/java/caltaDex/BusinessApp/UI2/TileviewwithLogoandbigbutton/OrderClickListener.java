/*
 * Handles a tap on the order control: when the shared clickicon flag is set, it starts the
 * enclosing fragment's ProgressTask2 with the label "Order" and the shared ORDERID.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.ORDERID;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.clickicon;

import android.view.View;

import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.PlanetFragment;

class OrderClickListener implements View.OnClickListener {

final PlanetFragment planetFragment ;
	
	OrderClickListener(
			PlanetFragment planetFragment)
	{
		 this.planetFragment = planetFragment;
	}
	@Override
	public void onClick(View v) {

		GlobalClass.getInstance();
		// While clickicon is false the tap does nothing, so this path depends on that static flag
		// on TileviewwithLogoandbigbutton being turned on.
		if(clickicon){		
			planetFragment.new ProgressTask2("Order",ORDERID).execute();
		}
	}

}
