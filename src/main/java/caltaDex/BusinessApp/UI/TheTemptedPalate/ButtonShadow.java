package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The page settings' button look: a fill colour over a shadow colour, and the button opacity.
 */
public class ButtonShadow {

	public ButtonShadow() {
	}

	/**
	 * A rounded button of the fill colour, lifted over a shadow of the shadow colour; with no
	 * shadow ("" or "NoShadow") just the fill.
	 */
	public Drawable ButtonShadow(String fillColor, String shadowColor) {
		GradientDrawable fill = new GradientDrawable();
		fill.setColor(Color.parseColor(fillColor));
		fill.setCornerRadius(6);
		if (shadowColor == null || shadowColor.equalsIgnoreCase("") || shadowColor.equalsIgnoreCase("NoShadow")) {
			return fill;
		}
		GradientDrawable shadow = new GradientDrawable();
		shadow.setColor(Color.parseColor(shadowColor));
		shadow.setCornerRadius(6);
		LayerDrawable layers = new LayerDrawable(new Drawable[] { shadow, fill });
		layers.setLayerInset(0, 3, 3, 0, 0);
		layers.setLayerInset(1, 0, 0, 3, 3);
		return layers;
	}

	/** Fades a view to the given opacity and keeps it there. */
	public Animation buttonOPacity(float opacity) {
		AlphaAnimation alpha = new AlphaAnimation(opacity, opacity);
		alpha.setDuration(0);
		alpha.setFillAfter(true);
		return alpha;
	}
}
