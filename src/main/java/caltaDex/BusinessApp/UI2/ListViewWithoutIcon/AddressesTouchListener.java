/*
 * Highlights the addresses button while it is pressed and restores its tab styling on release or
 * cancel, reading every colour from static fields of ListViewWithoutIcon.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.PlanetFragment;

	class AddressesTouchListener implements View.OnTouchListener {
		final PlanetFragment planetFragment;
		private final Button addresses;
		AddressesTouchListener(PlanetFragment planetFragment, Button addresses) {
			this.planetFragment = planetFragment;
			this.addresses = addresses;
		}
		public boolean onTouch(View v, MotionEvent event) 
	    {
	    		// Down highlights the button; up or a cancelled touch gives the tab colours back.
	    		if(event.getAction() == MotionEvent.ACTION_DOWN)
	    		{ 
	    			// Null or empty means no highlight. A set value becomes a flat background,
	    			// which replaces the shaped drawable until the up branch puts it back.
	    			if (ListViewWithoutIcon.ButtonHighlightColor!=null && !ListViewWithoutIcon.ButtonHighlightColor.equalsIgnoreCase("")) {
	    				addresses.setBackgroundColor(Color.parseColor(ListViewWithoutIcon.ButtonHighlightColor));
		    		}
	          	}
	          	else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
	          	{
	          		// Whenever TabColor is set, a set ButtonTextColor must also be a string
	          		// Color.parseColor accepts.
	          		if (!ListViewWithoutIcon.TabColor.equalsIgnoreCase("")) {
	          			if (!ListViewWithoutIcon.ButtonTextColor.equalsIgnoreCase("")) {
	          				addresses.setTextColor(Color.parseColor(ListViewWithoutIcon.ButtonTextColor));
	          			}
	          			// Reapplying the resource first makes getBackground return that drawable,
	          			// which must be a GradientDrawable for the cast. setColor then fills its
	          			// shape with TabColor.
	          			addresses.setBackgroundResource(R.drawable.sample_btn_selector);
		    			GradientDrawable drawable = (GradientDrawable) addresses.getBackground();
		    			drawable.setColor(Color.parseColor(ListViewWithoutIcon.TabColor));
	    			}
	          	}
	        	// Returning false leaves the event unconsumed, so the button's own click handling
	        	// still runs.
	        	return false; 
		}
	}
