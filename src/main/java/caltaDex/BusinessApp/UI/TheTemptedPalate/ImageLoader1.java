package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;

/**
 * The photo grid's image loader: loads URLs as ImageLoader2 does.
 */
public class ImageLoader1 extends ImageLoader2 {

	public ImageLoader1(Context context) {
		super(context);
	}
}
