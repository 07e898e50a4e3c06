/*
 * Supplies ViewPager pages from a list of string maps, one page per map. instantiateItem inflates
 * the page, starts its image load through one ImageLoader2 shared by every page, adds the page to
 * the container and returns the view itself as the page key; destroyItem removes that same view.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.util.ArrayList;
import java.util.HashMap;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The pages of FullScreenViewActivity: one full-screen image per map of the gallery, loaded from
 * its "FilePath" URL.
 */
public class FullScreenImageAdapter extends PagerAdapter {

	private Activity _activity;
	private ArrayList<HashMap<String, String>> _imagePaths;
	private ImageLoader2 imageLoader;

	public FullScreenImageAdapter(Activity activity, ArrayList<HashMap<String, String>> imagePaths) {
		this._activity = activity;
		this._imagePaths = imagePaths;
		imageLoader = new ImageLoader2(activity);
	}

	@Override
	public int getCount() {
		return this._imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Since the page view is its own key, a view belongs only to the object it was returned
		// as.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) _activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot false so the view is added exactly once, by addView below.
		View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container, false);

		ImageView imgDisplay = (ImageView) viewLayout.findViewById(R.id.imgDisplay);
		// Each map must hold a "FilePath" entry; the load itself is left to the shared
		// ImageLoader2.
		imageLoader.DisplayImage(_imagePaths.get(position).get("FilePath"), R.drawable.loader, imgDisplay);

		((ViewPager) container).addView(viewLayout);
		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
