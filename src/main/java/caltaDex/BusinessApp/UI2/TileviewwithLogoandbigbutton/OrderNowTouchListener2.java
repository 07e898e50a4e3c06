/*
 * Gives a second order button the same press feedback as OrderNowTouchListener. ACTION_DOWN
 * applies the highlight color. ACTION_UP or ACTION_CANCEL applies the sample_btn_selector
 * background tinted with TabColor, and ButtonTextColor for the text when it is set.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.ButtonHighlightColor;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.ButtonTextColor;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.TabColor;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class OrderNowTouchListener2 implements View.OnTouchListener {

final Button orderNow ;
	
	OrderNowTouchListener2(
			Button orderNow)
	{
		 this.orderNow = orderNow;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// The highlight is skipped when no highlight color is set.
			if( ButtonHighlightColor!= null && !ButtonHighlightColor.equalsIgnoreCase("")){
				this.orderNow.setBackgroundColor(Color.parseColor(ButtonHighlightColor));
			}
			
		}else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
			
			// Only the highlight color is null-checked, so TabColor and ButtonTextColor must be
			// non-null. An empty TabColor skips the restore and leaves the highlight in place.
			if( !TabColor.equalsIgnoreCase("") ){
				
				if(!ButtonTextColor.equalsIgnoreCase("")) {
					this.orderNow.setTextColor(Color.parseColor(ButtonTextColor));
				}
				this.orderNow.setBackgroundResource(R.drawable.sample_btn_selector);
				GradientDrawable btnShape = (GradientDrawable) this.orderNow.getBackground();
				// Color.parseColor throws IllegalArgumentException on an unrecognized color
				// string, so a malformed TabColor fails here on release.
				btnShape.setColor(Color.parseColor(TabColor));
			}
			
		}
		return false;
	}

}
