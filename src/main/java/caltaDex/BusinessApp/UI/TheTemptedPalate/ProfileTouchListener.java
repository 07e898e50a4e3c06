/*
 * Recolours the profile button while it is pressed, using theme colours shared as static fields of
 * BusinessHomeIconColorBg. A press paints the highlight colour, and a release or cancel restores
 * the text colour and the tab-coloured background.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeIconColorBg.*;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class ProfileTouchListener implements View.OnTouchListener {
private final Button profile;

	ProfileTouchListener(Button profile2) {
		this.profile = profile2;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
	// Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
	// highlight must be a form such as "#RRGGBB".
	if (event.getAction() == MotionEvent.ACTION_DOWN) 
	{	
		if (ButtonHighlightColor != null && !ButtonHighlightColor.equalsIgnoreCase("")) {
			
			profile.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
		}
	}
	
	else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
	{
		// An empty tab colour skips the restore, so the highlight stays on.
		if(!TabColor.equalsIgnoreCase(""))
		{
			if (ButtonTextColor != null && !ButtonTextColor.equalsIgnoreCase("")) {
				profile.setTextColor(Color.parseColor(ButtonTextColor));
			}
			profile.setBackgroundResource(R.drawable.sample_btn_selector);
			// The cast needs the new resource to inflate to a GradientDrawable, which is then
			// tinted with the tab colour.
			GradientDrawable drawable = (GradientDrawable) profile.getBackground();
			drawable.setColor(Color.parseColor(TabColor));
			
		}
	}
	// The event is not consumed, so the button's click listener still fires.
	return false;
	}
}
