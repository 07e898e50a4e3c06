/*
 * Recolours the privacy policy button while it is pressed, using colour strings held in static
 * fields of ListViewWithoutIcon, and leaves click handling to the button.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.PlanetFragment;

class PrivacyPolicyTouchListener implements View.OnTouchListener {
	final PlanetFragment planetFragment;
	private final Button privacyPolicy;
	PrivacyPolicyTouchListener(PlanetFragment planetFragment, Button privacyPolicy) {
		this.planetFragment = planetFragment;
		this.privacyPolicy = privacyPolicy;
	}
	public boolean onTouch(View v, MotionEvent event) 
    {
    		// Down highlights the button; up or a cancelled touch gives the tab colours back.
    		if(event.getAction() == MotionEvent.ACTION_DOWN)
    		{ 
	    		// A null or empty ButtonHighlightColor skips the highlight, and a set one must be
	    		// a colour Color.parseColor accepts, such as "#FF0000". The flat colour replaces
	    		// the button's drawable.
	    		if (ListViewWithoutIcon.ButtonHighlightColor!=null && !ListViewWithoutIcon.ButtonHighlightColor.equalsIgnoreCase("")) {
	    			privacyPolicy.setBackgroundColor(Color.parseColor(ListViewWithoutIcon.ButtonHighlightColor));
	    		}
          	}
          	else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
          	{
          		// Whenever TabColor is set, a set ButtonTextColor must also be a string Color.parseColor
          		// accepts.
          		if (!ListViewWithoutIcon.TabColor.equalsIgnoreCase("")) {
          			if (!ListViewWithoutIcon.ButtonTextColor.equalsIgnoreCase("")) {
          				privacyPolicy.setTextColor(Color.parseColor(ListViewWithoutIcon.ButtonTextColor));
          			}
          			// The drawable is reloaded because the down branch replaced it with a flat
          			// colour. The resource must inflate to a GradientDrawable for the cast, and
          			// setColor fills its shape with TabColor.
          			privacyPolicy.setBackgroundResource(R.drawable.sample_btn_selector);
          			GradientDrawable drawable = (GradientDrawable) privacyPolicy.getBackground();
          			drawable.setColor(Color.parseColor(ListViewWithoutIcon.TabColor));
          		}
          	}
        	// Returning false lets the touch carry on to the button's click listener.
        	return false; 
	} 
}
