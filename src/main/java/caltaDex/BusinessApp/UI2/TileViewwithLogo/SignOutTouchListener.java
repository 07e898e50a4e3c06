/*
 * Gives the sign-out button touch feedback from static colors in TileViewwithLogo. Touch down
 * applies ButtonHighlightColor as a plain background. Touch up or cancel puts back the
 * sample_btn_selector drawable tinted with TabColor and sets the text to ButtonTextColor.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import caltaDex.BusinessApp.UI.TheTemptedPalate.R;

class SignOutTouchListener implements View.OnTouchListener {
		final TileViewwithLogo.PlanetFragment fragment;
		private final Button signout;

		SignOutTouchListener( TileViewwithLogo.PlanetFragment planetFragment, Button signout)
		{
			this.fragment = planetFragment;
			this.signout = signout;
		}

		@Override 
		public boolean onTouch(View v, MotionEvent event) {
			// ACTION_DOWN paints the highlight color. ACTION_UP or ACTION_CANCEL restores the selector shape tinted
			// with TabColor.
			if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {

				// The null test covers the highlight color alone; TabColor and ButtonTextColor are
				// dereferenced on release and must be set by then.
				if(TileViewwithLogo.ButtonHighlightColor!=null && !TileViewwithLogo.ButtonHighlightColor.equalsIgnoreCase(""))
					signout.setBackgroundColor(Color.parseColor(TileViewwithLogo.ButtonHighlightColor));

			} else if (event.getAction() == android.view.MotionEvent.ACTION_UP || event.getAction() == android.view.MotionEvent.ACTION_CANCEL) {
				if(!TileViewwithLogo.TabColor.equalsIgnoreCase("")) {
					if (!TileViewwithLogo.ButtonTextColor.equalsIgnoreCase("")) {
						signout.setTextColor(Color.parseColor(TileViewwithLogo.ButtonTextColor));
					}
					// Setting a plain color on press discarded the selector, so it is reapplied
					// before tinting. The cast expects a GradientDrawable as its current drawable.
					signout.setBackgroundResource(R.drawable.sample_btn_selector);
					GradientDrawable shape=(GradientDrawable)signout.getBackground();
					shape.setColor(Color.parseColor(TileViewwithLogo.TabColor));
				}

			}

			// The event is left unconsumed so the button's click listener still runs.
			return false;
		}

	}
