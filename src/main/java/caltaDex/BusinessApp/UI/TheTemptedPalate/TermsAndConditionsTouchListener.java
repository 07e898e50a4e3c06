/*
 * Recolours the terms-and-conditions button while it is pressed, using theme colours shared as
 * static fields of BusinessHomeIconColorBg. A press paints the highlight colour, and a release or
 * cancel restores the text colour and the tab-coloured background.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import static caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeIconColorBg.*;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class TermsAndConditionsTouchListener implements View.OnTouchListener {
private final Button termsAndConditions;

	TermsAndConditionsTouchListener(Button termsAndConditions2) {
		this.termsAndConditions = termsAndConditions2;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
	// Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
	// highlight must be a form such as "#RRGGBB".
	if (event.getAction() == MotionEvent.ACTION_DOWN) 
	{	
		if (ButtonHighlightColor != null && !ButtonHighlightColor.equalsIgnoreCase("")) {
			
			termsAndConditions.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
		}
	}
	
	else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
	{
		// An empty tab colour skips the restore, so the highlight stays on after release.
		if(!TabColor.equalsIgnoreCase(""))
		{
			if (ButtonTextColor != null && !ButtonTextColor.equalsIgnoreCase("")) {
				termsAndConditions.setTextColor(Color.parseColor(ButtonTextColor));
			}
			termsAndConditions.setBackgroundResource(R.drawable.sample_btn_selector);
			// The cast needs the new resource to inflate to a GradientDrawable, which is then
			// tinted with the tab colour.
			GradientDrawable drawable = (GradientDrawable) termsAndConditions.getBackground();
			drawable.setColor(Color.parseColor(TabColor));
			
		}
	}
	// The event is not consumed, so the terms click listener still opens its screen.
	return false;
	}
}
